/*
 * Renders each node of the options tree with the default Swing look, then changes colours and
 * icons. Unless the custom or mac skin is active, it sets fixed selection and text colours on the
 * tree's renderer. It chooses the icon by comparing the node's text with strings from the language
 * bundle. For each recognised label, a flag from the constructor decides between the image named
 * by the customize bean's file-open entry, loaded from the images directory on the class path, and
 * the fallback icon given by the caller. A node whose text matches no label keeps the icon the
 * default renderer chose. The directory path is built once in the constructor and reused on every
 * render.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * @ClassName: OptionPanelTree
 */
public class OptionPanelTree extends DefaultTreeCellRenderer
{

    /**
     * Fallback icon for any recognised node whose flag is false.
     */
    Icon localIcon;

    /**
     * Chooses the icon of the node whose label equals the General text from the language bundle.
     */
    boolean ndisLeaf;
    
    boolean profileLeaf;

    boolean textLeaf;

    boolean networkLeaf;

    boolean callLeaf;

    boolean volumeListLeaf;

    boolean generalLeaf;

    /* 自定义语言包 */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Directory of option images, filled in by the constructor and ending in a slash, so an image
     * name can be appended directly.
     */
    String path = "";

    /* 自定义CustomizeBean */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    /**
     * @Title: OptionPanelTree
     * @Description: The constructor.
     * @param localIcon
     * @param ndisLeaf
     * @param textLeaf
     * @param profileLeaf
     * @param networkLeaf
     * @param callLeaf
     * @param volumeListLeaf
     * @param generalLeaf
     */
    public OptionPanelTree(Icon localIcon, boolean ndisLeaf, boolean textLeaf, boolean profileLeaf, boolean networkLeaf, boolean callLeaf, boolean volumeListLeaf, boolean generalLeaf)
    {
        new XMLTool();
        // The separators are normalised in two steps. First each escaped "\/" becomes "/", then
        // any remaining backslashes become "/". For example, a class path of C:\app\ gives
        // C:\app\/config/images/, then C:\app/config/images/, then C:/app/config/images/.
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        this.localIcon = localIcon;
        this.textLeaf = textLeaf;
        this.profileLeaf = profileLeaf;
        this.networkLeaf = networkLeaf;
        this.callLeaf = callLeaf;
        this.volumeListLeaf = volumeListLeaf;
        this.generalLeaf = generalLeaf;
        this.ndisLeaf = ndisLeaf;
    }

    @Override
    public Component getTreeCellRendererComponent(
            JTree tree,
            Object value,
            boolean sel,
            boolean expanded,
            boolean leaf,
            int row,
            boolean hasFocus)
    {
        // The default renderer sets the text, selection state and default icon first. This method
        // only overrides colours and the icon afterwards, then returns this.
        super.getTreeCellRendererComponent(
                tree,
                value,
                sel,
                expanded,
                leaf,
                row,
                hasFocus);

        // 设置皮肤背景色
        DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) tree.getCellRenderer();
        // Only the other skins get these fixed colours. With skin_custom_enable or mac_skin, the
        // colours the skin set are left as they are.
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable") && !SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
        {
            cell.setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
            cell.setTextSelectionColor(Color.WHITE);
            // The unselected background follows the tree's own background, so unselected rows
            // blend into it.
            cell.setBackgroundNonSelectionColor(tree.getBackground());
            cell.setTextNonSelectionColor(Color.BLACK);
        }
        
        // A node matches only when its toString text equals the localised string exactly. Branches
        // are tested in order and the first match wins.
        if (value.toString().equals(lb.getTools_5_General()))
        {
            if (ndisLeaf)
            {
                // When the flag is true, the image comes from path plus the configured file name.
                // When it is false, the caller's fallback icon is used.
                setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()));
            }
            else
            {
                setIcon(localIcon);
            }
        }
        else if (value.toString().equals(lb.gettabTitle_quickLink()))
        {
            if (generalLeaf)
            {
                setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()));
            }
            else
            {
                setIcon(localIcon);
            }
        }
        else if (value.toString().equals(lb.getTools_5_TextMessage()))
        {
            if (textLeaf)
            {
                setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()));
            }
            else
            {
                setIcon(localIcon);
            }
        }        
        else if (value.toString().equals(lb.getTools_5_ProfileManagement()))
        {
            if (profileLeaf)
            {
                setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()));
            }
            else
            {
                setIcon(localIcon);
            }
        }        
        else if (value.toString().equals(lb.getTools_5_Network()))
        {
            if (networkLeaf)
            {
                setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()));
                
            }
            else
            {
                setIcon(localIcon);
            }
        }
        else if (value.toString().equals(lb.getCallInfo()))
        {
            if (callLeaf)
            {
                setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()));
            }
            else
            {
                setIcon(localIcon);
            }
        }
        else if (value.toString().equals(lb.getVolumeInfo()))
        {
            if (volumeListLeaf)
            {
                setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()));
            }
            else
            {
                setIcon(localIcon);
            }
        }
        else if (value.toString().equals(lb.gettabTitle_quickLink()))
        {
            if (generalLeaf)
            {
                setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()));
            }
            else
            {
                setIcon(localIcon);
            }
        }

        // The renderer returns itself as the component Swing paints for this cell.
        return this;
    }

}
