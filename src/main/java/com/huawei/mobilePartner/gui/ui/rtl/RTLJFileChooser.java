/*
 * A JFileChooser whose whole dialog content is laid out in the direction set by the language
 * settings. Each constructor builds the chooser through the matching JFileChooser constructor and
 * then applies the orientation. A style of "LTR", in any letter case, gives left-to-right. Any
 * other value gives right-to-left. No change is made when no language bean exists.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

/**
 * FileChooser Common Header Class
 * 
 */
public class RTLJFileChooser extends JFileChooser implements IdsLayoutStyleRTLImpl
{
    /**
     * @see javax.swing.JFileChooser#JFileChooser()
     */
    public RTLJFileChooser()
    {
        // The superclass constructor builds the chooser's child components before this runs, so
        // the orientation reaches them as well.
        idsLayoutStyleRTL();
    }
    
    /**
     * @param currentDirectory
     * @see javax.swing.JFileChooser#JFileChooser(File)
     */
    public RTLJFileChooser(File currentDirectory)
    {
        super(currentDirectory);
        // Orientation is set after the starting directory is chosen, and it does not depend on
        // that directory.
        idsLayoutStyleRTL();
    }
    
    /**
     * @param currentDirectory
     * @param fsv
     * @see javax.swing.JFileChooser#JFileChooser(java.io.File, javax.swing.filechooser.FileSystemView)
     */
    public RTLJFileChooser(File currentDirectory, FileSystemView fsv)
    {
        super(currentDirectory, fsv);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param fsv
     * @see javax.swing.JFileChooser#JFileChooser(javax.swing.filechooser.FileSystemView)
     */
    public RTLJFileChooser(FileSystemView fsv)
    {
        super(fsv);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param currentDirectoryPath
     * @see javax.swing.JFileChooser#JFileChooser(String)
     */
    public RTLJFileChooser(String currentDirectoryPath)
    {
        super(currentDirectoryPath);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param currentDirectoryPath
     * @param fsv
     * @see javax.swing.JFileChooser#JFileChooser(String, javax.swing.filechooser.FileSystemView)
     */
    public RTLJFileChooser(String currentDirectoryPath, FileSystemView fsv)
    {
        super(currentDirectoryPath, fsv);
        idsLayoutStyleRTL();
    }
    
    /**
     * @see com.huawei.mobilePartner.gui.ui.rtl.IdsLayoutStyleRTLImpl#idsLayoutStyleRTL()
     */
    public void idsLayoutStyleRTL()
    {
        LanguageBean lb = CustomizeInit.getLanguageBean();
        // With no language bean, the chooser keeps Swing's default orientation.
        if (lb != null)
        {
            // The check ignores letter case, and a null style falls to right-to-left.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                // applyComponentOrientation walks the whole chooser, so its buttons, lists and
                // fields all take the same direction.
                applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
            else
            {
                applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
    }
}
