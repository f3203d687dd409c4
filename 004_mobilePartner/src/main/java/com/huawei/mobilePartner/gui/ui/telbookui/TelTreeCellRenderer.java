/*
 * Picks icons for phonebook tree nodes by searching the node's text for localized labels: a node
 * whose text holds the local label gets the local icon, one holding the SIM label gets the SIM
 * icon, and any other node changes the leaf icon to the inbox icon. The default renderer does the
 * base work first. After that, the selection colors are set on whichever renderer the tree
 * currently holds.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * 
 * 类描述：树形渲染
 */
public class TelTreeCellRenderer extends DefaultTreeCellRenderer {

    /**
     * 路径
     */
    public String path = "";

    /**
     * 语言
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * The bean is read once, at construction, and supplies the selection background color on each
     * render.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * 本地图标
     */
    Icon localIcon;

    /**
     * SIM图标
     */
    Icon simIcon;

    /**
     * 项
     */
    Icon inBoxIcon;

    /**
     * @param localIcon
     *            本地图标
     * @param inBoxIcon
     *            项
     * @param simIcon
     *            SIM图标
     */
    public TelTreeCellRenderer(Icon localIcon, Icon inBoxIcon,
            Icon simIcon) {
        // The three icons are only stored here; they are used in getTreeCellRendererComponent.
        super();
        this.localIcon = localIcon;
        this.inBoxIcon = inBoxIcon;
        this.simIcon = simIcon;
    }

    /**
     * 返回表示指定接口的结点的组件（本函数用于指定图标及样式）
     */
    public Component getTreeCellRendererComponent(JTree jTree1, Object value,
            boolean sel, boolean expanded, boolean leaf, int rownumber,
            boolean focus) {
        // The superclass call comes first so that its default text, colors and icon are in place
        // before the icons below override them.
        super.getTreeCellRendererComponent(jTree1, value, sel, expanded, leaf,
                rownumber, focus);
        // The tree's current renderer is cast directly, so a tree using a renderer that is not a
        // DefaultTreeCellRenderer makes this throw ClassCastException.
        DefaultTreeCellRenderer dtc = (DefaultTreeCellRenderer) jTree1
                .getCellRenderer();
        dtc.setBackgroundSelectionColor(ChangeColor.getColor(cb
                .getTree_ChooseBackground()));
        dtc.setTextSelectionColor(Color.WHITE);
        // A null node value throws NullPointerException here.
        String temp = value.toString();
        // The local label is tested before the SIM label, so text that contains both gets the
        // local icon.
        if (temp.indexOf(lb.getOperation_3_Local()) > -1) {
            setIcon(localIcon);
        } else if (temp.indexOf(lb.getOperation_3_Sim()) > -1) {
            setIcon(simIcon);
        } else {
            setLeafIcon(inBoxIcon);
        }
        return this;
    }
}
