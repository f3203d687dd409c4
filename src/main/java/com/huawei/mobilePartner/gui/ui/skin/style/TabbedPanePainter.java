/*
 * Draws a Synth tabbed pane's whole tab strip and content frame from skin images in one pass,
 * inside the content-background callback; the tab, tab-area and pane background callbacks draw
 * nothing. Each tab is a 2-pixel left cap, a stretched middle and a 2-pixel right cap, sized from
 * its title's text width, and the selected tab uses taller images and a different text color. The
 * language bean's layout style decides whether tabs start at the left edge or are pushed toward
 * the right edge. Images are loaded in the constructor and colors when the instance is created.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.ColorReader;
import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.synth.SynthContext;

class TabbedPanePainter extends DefaultPainter
{
    Image tabbedPaneTabT = null;

    Image tabbedPaneTabTL = null;

    Image tabbedPaneTabTR = null;

    Image tabbedPaneTabL = null;

    Image tabbedPaneTab = null;

    Image tabbedPaneTabB = null;

    Image tabbedPaneTabR = null;

    Image tabbedPaneTabSelectedT = null;

    Image tabbedPaneTabSelectedL = null;

    Image tabbedPaneTabSelected = null;

    Image tabbedPaneTabSelectedB = null;

    Image tabbedPaneTabSelectedR = null;

    Image tabbedPaneBorder = null;

    Graphics g = null;

    /**
     * Used for the selected tab's title, while unselected tabs use selectionForegroundColor, so
     * the two names are swapped relative to where they are applied.
     */
    Color defaultForegroundColor = ColorReader.getColorManagerInit()
            .getColor("tabbedPaneTitleText", "defaultForegroundColor");

    Color selectionForegroundColor = ColorReader.getColorManagerInit()
            .getColor("tabbedPaneTitleText", "selectionForegroundColor");

    /**
     * Loads the seven images this painter draws, looked up under tabbedPane/ in the button image
     * resource; the other image fields are not loaded here and stay null.
     */
    public TabbedPanePainter() {
        tabbedPaneTabL = ImageResManager.getInstance().buttonImageResource
                .getImageResource("tabbedPane/tabbedPaneTabL");
        tabbedPaneTab = ImageResManager.getInstance().buttonImageResource
                .getImageResource("tabbedPane/tabbedPaneTab");
        tabbedPaneTabR = ImageResManager.getInstance().buttonImageResource
                .getImageResource("tabbedPane/tabbedPaneTabR");
        tabbedPaneTabSelectedL = ImageResManager.getInstance().buttonImageResource
                .getImageResource("tabbedPane/tabbedPaneTabSelectedL");
        tabbedPaneTabSelected = ImageResManager.getInstance().buttonImageResource
                .getImageResource("tabbedPane/tabbedPaneTabSelected");
        tabbedPaneTabSelectedR = ImageResManager.getInstance().buttonImageResource
                .getImageResource("tabbedPane/tabbedPaneTabSelectedR");
        tabbedPaneBorder = ImageResManager.getInstance().buttonImageResource
                .getImageResource("tabbedPane/tabbedPaneBorder");
    }

    /**
     * Left empty so that no tab paints itself; every tab is drawn by
     * paintTabbedPaneContentBackground below.
     */
    @Override
    public void paintTabbedPaneTabBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h, int pos) {
    }

    @Override
    public void paintTabbedPaneContentBackground(SynthContext context,
            Graphics g, int x, int y, int w, int h) {
        JTabbedPane tabbedPane = (JTabbedPane) context.getComponent();
        int count = tabbedPane.getTabCount();
        // Tabs are a fixed 24 pixels tall, so the strip's bottom line sits at y = 23 and the
        // content frame starts at y = 24.
        int tabHeight = 24;
        int tabWidth = 0;
        int tabStart = 0;
        String strTitle = null;
        int tabsWidth = 0;

        // Fills the whole area first, so the 2-pixel gaps between tabs and the 3 pixels above each
        // unselected tab show the content background.
        g.drawImage(contentPanel, 0, 0, w, h, null);
        LanguageBean lb = CustomizeInit.getLanguageBean();

        // Only an "LTR" layout style (any case) lays tabs from x = 0 rightward; every other value
        // takes the right-aligned branch.
        if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
            for (int i = 0; i < count; i++) {
                strTitle = tabbedPane.getTitleAt(i);
                // Tab width is the title's pixel width plus 12: a 40-pixel title gives a 52-pixel
                // tab, drawn as caps at 0 and 50 with a 48-pixel middle at 2.
                tabWidth = SwingUtilities.computeStringWidth(g.getFontMetrics(),
                        strTitle) + 12;
                // The selected tab is drawn from y = 0 at full height with its text baseline at
                // 17; unselected tabs start at y = 3, are 21 pixels tall and use baseline 18, so
                // the selected tab stands 3 pixels higher.
                if (i == tabbedPane.getSelectedIndex()) {
                    g.setColor(defaultForegroundColor);
                    g.drawImage(tabbedPaneTabSelectedL, tabStart, 0, 2,
                            tabHeight, null);
                    g.drawImage(tabbedPaneTabSelected, tabStart + 2, 0,
                            tabWidth - 4, tabHeight, null);
                    g.drawImage(tabbedPaneTabSelectedR, tabStart + tabWidth - 2, 0, 2,
                            tabHeight, null);
                    g.drawString(strTitle, tabStart + 5, 17);
                    tabStart = tabStart + tabWidth + 2;
                } else {

                    g.setColor(selectionForegroundColor);
                    g.drawImage(tabbedPaneTabL, tabStart, 3, 2, tabHeight - 3,
                            null);
                    g.drawImage(tabbedPaneTab, tabStart + 2, 3, tabWidth - 4,
                            tabHeight - 3, null);
                    g.drawImage(tabbedPaneTabR, tabStart + tabWidth - 2, 3, 2,
                            tabHeight - 3, null);
                    g.drawString(strTitle, tabStart + 5, 18);
                    tabStart = tabStart + tabWidth + 2;
                }

                // Draws the 2-pixel baseline piece under the gap just after this tab; tabStart
                // already points past that gap.
                g.drawImage(tabbedPaneBorder, tabStart - 2, tabHeight - 1, 2, 1, null);
            }
            // Continues the baseline from the last gap to the right edge. With tabs of 52 and 72
            // pixels, tabStart ends at 128 and the line runs from x = 126 for w - 126 pixels.
            g.drawImage(tabbedPaneBorder, tabStart - 2, tabHeight - 1, w
                    - tabStart + 2, 1, null);
        } else {
            for (int i = 0; i < count; i++) {
                strTitle = tabbedPane.getTitleAt(i);
                tabWidth = SwingUtilities.computeStringWidth(g.getFontMetrics(),
                        strTitle) + 12;
                // This sum holds only the tab widths, not the 2-pixel gaps between them.
                tabsWidth = tabsWidth + tabWidth;
            }

            if (count != 1) {
                // Shifts the row so that it ends near the right edge. With two tabs of 52 and 72
                // pixels and w = 300, tabsWidth is 124, the first tab starts at 174, the second at
                // 228, and it ends at 300.
                tabStart = tabStart + w - tabsWidth - 2;
                for (int i = 0; i < count; i++) {
                    strTitle = tabbedPane.getTitleAt(i);
                    tabWidth = SwingUtilities.computeStringWidth(g
                            .getFontMetrics(), strTitle) + 12;
                    if (i != tabbedPane.getSelectedIndex()) {
                        g.setColor(selectionForegroundColor);
                        g.drawImage(tabbedPaneTabL, tabStart, 3, 2,
                                tabHeight - 3, null);
                        g.drawImage(tabbedPaneTab, tabStart + 2, 3,
                                tabWidth - 4, tabHeight - 3, null);
                        g.drawImage(tabbedPaneTabR, tabStart + tabWidth - 2, 3, 2,
                                tabHeight - 3, null);
                        g.drawString(strTitle, tabStart + 5, 18);
                        tabStart = tabStart + tabWidth + 2;
                    } else {
                        g.setColor(defaultForegroundColor);
                        g.drawImage(tabbedPaneTabSelectedL, tabStart, 0, 2,
                                tabHeight, null);
                        g.drawImage(tabbedPaneTabSelected, tabStart + 2, 0,
                                tabWidth - 4, tabHeight, null);
                        g.drawImage(tabbedPaneTabSelectedR, tabStart + tabWidth - 2,
                                0, 2, tabHeight, null);
                        g.drawString(strTitle, tabStart + 5, 17);
                        tabStart = tabStart + tabWidth + 2;
                    }
                    g.drawImage(tabbedPaneBorder, tabStart - 2, tabHeight - 1, 2, 1, null);
                }
            } else {
                // With a single tab, it sits flush against the right edge and is always drawn in
                // the selected style. It reuses strTitle and tabWidth left over from the summing
                // loop above.
                tabStart = tabStart + w - tabsWidth;
                g.setColor(defaultForegroundColor);
                g.drawImage(tabbedPaneTabSelectedL, tabStart, 0, 2, tabHeight,
                        null);
                g.drawImage(tabbedPaneTabSelected, tabStart + 2, 0,
                        tabWidth - 4, tabHeight, null);
                g.drawImage(tabbedPaneTabSelectedR, tabStart + tabWidth - 2,
                        0, 2, tabHeight, null);
                g.drawString(strTitle, tabStart + 5, 17);
                tabStart = tabStart + tabWidth + 2;

                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    g.drawImage(tabbedPaneBorder, tabStart - 2, tabHeight - 1, w
                            - tabStart + 2, 1, null);
                } else {
                    // Draws the baseline from x to the left edge of the lone tab.
                    g.drawImage(tabbedPaneBorder, x, tabHeight - 1, w
                            - tabsWidth, 1, null);
                }

            }

            // Draws the baseline across the empty space to the left of the right-aligned tabs.
            g.drawImage(tabbedPaneBorder, x, tabHeight - 1, w - tabsWidth - 1,
                    1, null);

        }

        // Repaints background over the 22-pixel-high strip from just past the last tab to the
        // right edge, above the baseline.
        g.drawImage(contentPanel, tabStart - 2, 0, w - tabStart + 3, 22, null);
        // Fills the content area below the tab strip, leaving 1 pixel on each side for the frame
        // lines.
        g.drawImage(contentPanel, 1, tabHeight, w - 2, h + 3, null);
        // The left, bottom and right frame lines are drawn by stretching the border image to 1
        // pixel wide or tall.
        g.drawImage(tabbedPaneBorder, 0, tabHeight, 1, y + h, null);
        g.drawImage(tabbedPaneBorder, x, y + h - 1, x + w - 1, 1, null);
        g.drawImage(tabbedPaneBorder, x + w - 1, tabHeight, 1, y + h, null);
    }

    @Override
    public void paintTabbedPaneTabAreaBackground(SynthContext context,
            Graphics g, int x, int y, int w, int h, int pos) {
    }

    @Override
    public void paintTabbedPaneBackground(SynthContext context, Graphics graphics,
            int x, int y, int w, int h) {
    }

}
