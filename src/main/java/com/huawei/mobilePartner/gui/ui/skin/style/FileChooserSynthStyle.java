package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

/**
 * <p>
 * Title: File Chooser Synth Style
 * </p>
 * <p>
 * Description: The configuration of the icon in the file chooser box
 * </p>
 * 
 */
public class FileChooserSynthStyle extends DefaultSynthStyle{
    SynthPainter painter = null;

    String resPath = "";

    /**directory icon*/
    ImageIcon closedFolder = null;

    /**computer icon*/
    ImageIcon computer = null;

    /**default file’s icon*/
    ImageIcon file = null;

    /**hard driver icon*/
    ImageIcon hardDrive = null;

    /**new folder icon*/
    ImageIcon newFolder = null;

    /**up directory icon*/
    ImageIcon upLevel = null;

    /**desktop icon*/
    ImageIcon desktop = null;

    /**
     * <p>
     * Title: File chooser synth style
     * </p>
     * <p>
     * Description: Constructor, loads the file chooser icons from the skin icon directory
     * </p>
     * 
     */
    public FileChooserSynthStyle(){
        // These calls run before the class path is read below. Keep them ahead of the getClassPath
        // call.
        XMLTool.setImportExport(true);
        XMLTool xmlTool = null;
        xmlTool = new XMLTool();
        resPath = XMLTool.getClassPath()+"/config/images/SkinPlugin/icon/";
        // The first pass turns a backslash followed by a slash into one slash. The second pass
        // converts any remaining backslashes, so a class path such as C:\app ends up as
        // C:/app/config/images/SkinPlugin/icon/.
        resPath = TextUtil.replaceStr1(resPath,"\\/","/");
        resPath = TextUtil.replaceStr1(resPath,"\\","/");
        
        // All icons are loaded once, when the style is built. The file names are matched exactly
        // as written, which matters on case-sensitive file systems.
        closedFolder = Tools.pictureLevelRetroflexion(resPath + "ClosedFolder.png");
        computer = Tools.pictureLevelRetroflexion(resPath + "Computer.png");
        file = Tools.pictureLevelRetroflexion(resPath + "File.png");
        hardDrive = Tools.pictureLevelRetroflexion(resPath + "HardDrive.png");
        newFolder = Tools.pictureLevelRetroflexion(resPath + "NewFolder.png");
        upLevel = Tools.pictureLevelRetroflexion(resPath + "Uplevel.png");
        desktop = Tools.pictureLevelRetroflexion(resPath + "Desktop.png");
        
    }
    
    /**
     * <p>
     * Title: Get painter
     * </p>
     * <p>
     * Description: Get painter
     * </p>
     * 
     * @param context
     *            : SynthContext
     *@return the painter
     */
    public SynthPainter getPainter(SynthContext context)
    {
        if(painter == null){
            // Created on first request and reused for every file chooser painted through this
            // style.
            painter = new FilePainterPainter();
        }
        
        return painter;
    }

    /**
     * <p>
     * Title: Get icon
     * </p>
     * <p>
     * Description: Get icon
     * </p>
     * 
     * @param context
     *            : SynthContext
     * @param key
     *            : Object
     *@return the icon
     */
    public Icon getIcon(SynthContext context,Object key){
      //Computer 
        if(key.toString().equalsIgnoreCase("FileView.computerIcon")){
            // Keys are compared through toString() ignoring case, so a null key throws
            // NullPointerException before any match.
            return computer;
        //direction
        }else if(key.toString().equalsIgnoreCase("FileView.directoryIcon")){
            return closedFolder;
        //File    
        }else if(key.toString().equalsIgnoreCase("FileView.fileIcon")){
            return file;
        //Driver    
        }else if(key.toString().equalsIgnoreCase("FileView.hardDriveIcon")){
            return hardDrive;
        //create direction
        }else if(key.toString().equalsIgnoreCase("FileChooser.newFolderIcon")){
            return newFolder;
        //Enter Up directory
        }else if(key.toString().equalsIgnoreCase("FileChooser.upFolderIcon")){
            return upLevel;    
        //Desktop   
        }else if(key.toString().equalsIgnoreCase("FileChooser.homeFolderIcon")){
            // The home folder button shows the desktop icon.
            return desktop;
        }else{
        // Keys not listed here use the inherited lookup.
        return super.getIcon(context,key);
        
        }
    }
}
