/*
 * Draws phone book tree nodes on top of the default renderer. Unless the skin type is
 * skin_custom_enable or mac_skin, it sets the selection background from the customize config and
 * white selected text. Non-leaf nodes whose text contains the local, SIM or device label get the
 * open icon when selected and the closed icon otherwise. Any other node gets the inbox icon.
 * Alignment and orientation then follow the language layout style. Both folder icons are loaded
 * once in the constructor from config/images under the class path.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class TelTreeCellRenderer extends DefaultTreeCellRenderer {
    public String path = "";

    LanguageBean lb = CustomizeInit.getLanguageBean();

    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    Icon localIcon;

    Icon simIcon;

    Icon inBoxIcon;


    private String imgPath = "";

    Icon imgDeviceOpen = null;

    Icon imgDeviceClose = null;

    public TelTreeCellRenderer(Icon localIcon, Icon inBoxIcon, Icon simIcon) {

        this.localIcon = localIcon;
        this.inBoxIcon = inBoxIcon;
        this.simIcon = simIcon;

        // The path is normalised with TextUtil.replaceStr1 before the configured image file names
        // are added to it.
        imgPath = XMLTool.getClassPath() + "/config/images/";
        imgPath = TextUtil.replaceStr1(imgPath, "\\/", "/");
        imgPath = TextUtil.replaceStr1(imgPath, "\\", "/");

        imgDeviceOpen = Tools.pictureLevelRetroflexion(imgPath
                + cb.getImages_file_open());
        
        imgDeviceClose = Tools.pictureLevelRetroflexion(imgPath
                + cb.getImages_local());
        
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean sel, boolean expanded, boolean leaf, int row,
            boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
                row, hasFocus);
        if (!SkinCustomVariable.skin_type
                .equalsIgnoreCase("skin_custom_enable")
                && !SkinCustomVariable.skin_type
                        .equalsIgnoreCase("mac_skin")) {
            // The colours go onto whatever renderer the tree reports, which need not be this
            // instance.
            DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) tree
                    .getCellRenderer();

            cell
                    .setBackgroundSelectionColor(ChangeColor.getColor(cb
                            .getTree_ChooseBackground()));

            cell.setTextSelectionColor(Color.WHITE);
        }
        // A substring match, so any non-leaf node whose text contains the label also matches. The
        // local label is tested first, then SIM, then device.
        if (lb != null && (value.toString().indexOf(lb.getOperation_3_Local()) > -1)
                && !leaf) {
            if (sel) {
                this.setIcon(imgDeviceOpen);
            } else {
                this.setIcon(imgDeviceClose);
            }
        } else if (lb != null && (value.toString().indexOf(lb.getOperation_3_Sim()) > -1)
                && !leaf) {
            if (sel) {
                this.setIcon(imgDeviceOpen);
            } else {
                this.setIcon(imgDeviceClose);
            }
        } else if (lb != null && (value.toString().indexOf(lb.getOperation_3_Device()) > -1)
                && !leaf) {
            if (sel) {
                this.setIcon(imgDeviceOpen);
            } else {
                this.setIcon(imgDeviceClose);
            }
        } else if (SkinCustomVariable.skin_type
                .equalsIgnoreCase("skin_custom_enable")) {
            this.setIcon(inBoxIcon);
        } else
            this.setLeafIcon(inBoxIcon);

        if (lb != null) {
            // Any layout value other than "LTR", including null, gives right alignment and
            // right-to-left orientation. When lb is null, both are left as they are.
            if ("LTR".equalsIgnoreCase(lb
                    .getIDS_LAYOUT_STYLE())) {
                this.setHorizontalAlignment(LEFT);
                this
                        .applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            } else {
                this.setHorizontalAlignment(RIGHT);
                this
                        .applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
        return this;

    }

}
