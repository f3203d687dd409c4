/*
 * Wraps Synth's text drawing so that each text call first turns on antialiasing on the given
 * Graphics and, for some components, sets the text colour before delegating. Colours come from
 * static fields of MenuSynthStyle and ButtonSynthStyle, so no style instance is needed. The
 * graphics object is cast to Graphics2D, so it must be one.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthGraphicsUtils;

/**
 * 自定义文本绘制工具
 */
class CustomSynthGraphicsUtils extends SynthGraphicsUtils
{

    /**
     * 绘制
     */
    @Override
    public void paintText(SynthContext ss, Graphics g, String text, Icon icon, int hAlign, int vAlign, 
        int hTextPosition, int vTextPosition, int iconTextGap, int mnemonicIndex, int textOffset)
    {
        // The rendering hint is set on the caller's Graphics and stays set after this returns.
        Graphics2D g2D = (Graphics2D)g;
        
        //设置抗锯齿
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        
        super.paintText(ss, g, text, icon, hAlign, vAlign, hTextPosition, vTextPosition, 
                iconTextGap, mnemonicIndex, textOffset);
    }

    /**
     * 设置字体的颜色
     */
    @Override
    public void paintText(SynthContext ss, Graphics g, String text, int x, int y, int mnemonicIndex)
    {
        Graphics2D g2D = (Graphics2D)g;
        
        /**
         * 设置JMenuItem的字体颜色（不含JRadioButtonMenuItem）
         */
        if (ss.getComponent() instanceof JMenuItem
                && !(ss.getComponent() instanceof JRadioButtonMenuItem))
        {
            // JMenu extends JMenuItem, so menus in the bar and in popups are coloured here too,
            // while radio items are excluded. A state matching neither test leaves whatever colour
            // g already holds.
            int state = ss.getComponentState();
            // A disabled item that is also hovered gets the selection colour, because this test
            // comes first.
            if ((state & SynthConstants.SELECTED) != 0 || (state & SynthConstants.FOCUSED) != 0
					|| (state & SynthConstants.MOUSE_OVER) != 0)
            {
            	g2D.setColor(MenuSynthStyle.staticSelectionForegroundColor);
            }

            else if ((state & SynthConstants.DISABLED) != 0)
            {
                g2D.setColor(MenuSynthStyle.staticDisabledForegroundColor);
            }
        }
        
        //设置抗锯齿
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintText(ss, g, text, x, y, mnemonicIndex);
    }

    /**
     * 设置无图标button在按下、选中、鼠标经过时的文本颜色
     */
    @Override
    public void paintText(SynthContext ss, Graphics g, String text, 
            Rectangle bounds, int mnemonicIndex)
    {
        Graphics2D g2D = (Graphics2D)g;
        
        if (ss.getComponent() instanceof JButton)
        {
            int state = ss.getComponentState();
            // Only buttons without an icon are recoloured here, and only when pressed, selected or
            // hovered. Buttons with an icon, and other states, keep g's current colour.
            if (((state & SynthConstants.PRESSED) != 0 || (state & SynthConstants.SELECTED) != 0
					|| (state & SynthConstants.MOUSE_OVER) != 0)
                    && ((JButton)ss.getComponent()).getIcon() == null)
            {
                g2D.setColor(ButtonSynthStyle.staticSelectionForegroundColor);
            }
        }
        
        //设置抗锯齿
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintText(ss, g, text, bounds, mnemonicIndex);
    }
}
