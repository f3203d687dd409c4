/*
 * Paints panel and scroll pane backgrounds from skin images, choosing the image by the component's
 * name or by its border type. A panel whose name matches one of the fixed names gets a single
 * stretched image and nothing else. Otherwise, a panel with a TitledBorder gets a content fill and
 * a one-pixel frame with a gap left for the title, mirrored according to the language bean's
 * layout style. Any other panel gets the content image if it is opaque. A LineBorder on such a
 * panel, or on a scroll pane, is swapped for a PanelBorder while painting. paintPanelBorder only
 * turns on antialiasing.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.ColorReader;
import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.synth.SynthContext;

class PanelPainter extends DefaultPainter {
    Image statusBar = null;

    Image toolbarBG = null;

    Image treeBorder = null;

    Image menubarBG = null;

    Color titleBorderColor = null;

    Image callPanel = null;

    Image callScreen = null;

    /**
     * Images come from several resource groups and the title colour from ColorReader, each loaded
     * once here and reused on every paint.
     */
    public PanelPainter() {
        menubarBG = ImageResManager.getInstance().menubarImageResource
                .getImageResource("menu/menubarBG");
        statusBar = ImageResManager.getInstance().statusImageResource
                .getImageResource("panel/statusBar");
        toolbarBG = ImageResManager.getInstance().toolbarImageResource
                .getImageResource("panel/toolbarBG");
        treeBorder = ImageResManager.getInstance().buttonImageResource
                .getImageResource("panel/treeBorder");
        callPanel = ImageResManager.getInstance().callModuleImageResource
                .getImageResource("panel/callPanel");
        callScreen = ImageResManager.getInstance().callModuleImageResource
                .getImageResource("panel/callScreen");

        titleBorderColor = ColorReader.getColorManagerInit()
                .getColor("titleBorder", "foreground");
    }

    @Override
    public void paintPanelBackground(SynthContext context, Graphics g, int x,
            int y, int w, int h) {
        // 找到有Name
        String name = context.getComponent().getName();
        // Names are compared case-insensitively and each matching branch returns, so a named panel
        // skips the border handling below; a name that matches none of them falls through to it.
        if (name != null) {

            if (name.equalsIgnoreCase("frame_status_bar_name")) {// 状态栏
                g.drawImage(statusBar, x, y, w, h, null);
                return;
            } else if (name.equalsIgnoreCase("frame_content_name")) {// 内容区
                g.drawImage(contentPanel, x, y, w, h, null);
                return;
            } else if (name.equalsIgnoreCase("frame_tool_bar_name")) {// 工具栏
                g.drawImage(toolbarBG, x, y, w, h, null);
                return;
            } else if (name.equalsIgnoreCase("frame_menu_bar_name")) {// 菜单栏
                g.drawImage(menubarBG, x, y, w, h, null);
                return;
            }else if(name.equalsIgnoreCase("call_panel_name")){
                g.drawImage(callPanel, x, y, w, h, null);
                return;
            }else if(name.equalsIgnoreCase("call_screen_name")){
                g.drawImage(callScreen, x, y, w, h, null);
                return;
            }
        }
        if (context.getComponent().getBorder() instanceof TitledBorder) {

            TitledBorder tb = (TitledBorder) context.getComponent()
                    .getBorder();
            // The title colour is written into the border object on every paint, so it overrides
            // any colour set on that border elsewhere.
            tb.setTitleColor(titleBorderColor);

            LanguageBean lb = CustomizeInit.getLanguageBean();
            // This is the title's pixel width in the current font; the top line leaves a gap of
            // this width next to a 7-pixel stub so the title text shows through.
            int width = SwingUtilities.computeStringWidth(
                    g.getFontMetrics(), tb.getTitle());
            g.drawImage(contentPanel, 0, 0, w, h, null);
            int originY = 8;
            int originX = 7;
            // In the LTR layout, the stub sits at the left and the gap follows it; for example, w
            // = 200 and width = 50 draw columns 0 to 6, leave 7 to 56 open, and draw 57 to 199.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                g.drawImage(treeBorder, 0, originY, originX, 1, null);
                g.drawImage(treeBorder, originX + width, originY, w - width
                        - originX, 1, null);

                // The side lines start on the title line's row (originY) rather than at the top,
                // so the frame begins below the title text.
                g.drawImage(treeBorder, 0, originY, 1, h, null);
                g.drawImage(treeBorder, w - 1, originY, 1, h, null);

                g.drawImage(treeBorder, 0, h - 1, w, 1, null);
            } else {
                // In any other layout, the stub moves to the right end; with w = 200 and width =
                // 50, the segments are 0 to 142 and 193 to 199, leaving the gap at 143 to 192.
                g.drawImage(treeBorder, w - originX, originY, originX, 1, null);
                g.drawImage(treeBorder, 0, originY, w - width - originX, 1,
                        null);

                g.drawImage(treeBorder, 0, originY, 1, h, null);
                g.drawImage(treeBorder, w - 1, originY, 1, h, null);

                g.drawImage(treeBorder, 0, h - 1, w, 1, null);
            }
        }
        else {
            

            if (context.getComponent().isOpaque()) {

                g.drawImage(contentPanel, x, y, w, h, null);

            } else {

                g.drawImage(null, x, y, w, h, null);

            }

            // Because the border is replaced during painting, later paints find a PanelBorder and
            // this swap happens once per component.
            if (context.getComponent().getBorder() instanceof LineBorder) {
                context.getComponent().setBorder(new PanelBorder());
            }
        }
    }

    @Override
    public void paintPanelBorder(SynthContext context, Graphics g, int x,
            int y, int width, int height) {

        // The cast requires the Graphics passed in to be a Graphics2D; the hint stays set on that
        // object for any drawing done with it afterwards.
        Graphics2D g2D = (Graphics2D) g;

        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

    }

    @Override
    public void paintScrollPaneBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h) {
        // The fill is drawn from the origin, and the one-pixel outline traces the x, y, w, h
        // rectangle.
        g.drawImage(contentPanel, 0, 0, w, h, null);
        g.drawImage(treeBorder, x, y, 1, h, null);
        g.drawImage(treeBorder, x, y, w, 1, null);

        g.drawImage(treeBorder, x + w - 1, y, 1, h, null);

        g.drawImage(treeBorder, x, y + h - 1, w, 1, null);

        if (context.getComponent().getBorder() instanceof LineBorder) {
            context.getComponent().setBorder(new PanelBorder());
        }
    }
}
