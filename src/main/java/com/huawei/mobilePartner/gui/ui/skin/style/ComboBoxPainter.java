/*
 * Paints the edit area of combo boxes and styles their drop-down lists, using colors from the
 * comboBox section of the color configuration and a single edge image. The background paint draws
 * a one-pixel frame and fills the inside with a state color. The fill leaves room for the arrow
 * button on the side set by the language layout style. It also sets the component's foreground to
 * the matching text color. List painting draws nothing; it only applies the configured colors to
 * the JList.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.ColorReader;
import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JList;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

class ComboBoxPainter extends DefaultPainter
{
    /**
     * 下拉框的边框图片
     */
    Image comboboxLabel = null;
    
    /**
     * 默认的背景
     */
    protected Color defaultBackgroundColor = null;
    
    /**
     * 默认的前景色
     */
    protected Color defaultForegroundColor = null;

    /**
     * 选中时的背景色
     */
    protected Color selectionBackgroundColor = null;

    /**
     * 选中时的前景色
     */
    protected Color selectionForegroundColor = null;
    
    /**
     * 失效时的背景色
     */
    protected Color disabledBackgroundColor = null;
    
    /**
     * 失效时的前景色
     */
    protected Color disabledForegroundColor = null;
    
    public ComboBoxPainter()
    {
        defaultBackgroundColor = ColorReader.getColorManagerInit().getColor("comboBox","defaultBackgroundColor");
        
        defaultForegroundColor = ColorReader.getColorManagerInit().getColor("comboBox","defaultForegroundColor");
            
        selectionBackgroundColor = ColorReader.getColorManagerInit().getColor("comboBox","selectionBackgroundColor");
        
        selectionForegroundColor = ColorReader.getColorManagerInit().getColor("comboBox","selectionForegroundColor");
        
        disabledBackgroundColor = ColorReader.getColorManagerInit().getColor("comboBox","disabledBackgroundColor");
        
        disabledForegroundColor = ColorReader.getColorManagerInit().getColor("comboBox","disabledForegroundColor");
        
        // Loaded from the button resource group, the same group that supplies the combo arrow
        // images in ButtonPainter.
        comboboxLabel = ImageResManager.getInstance().buttonImageResource.getImageResource("comboBox/comboboxLabel");
    }
    
    public void paintComboBoxBackground(SynthContext context , Graphics g, int x, int y, int w, int h)
    {
        // FOCUSED, SELECTED or PRESSED take the selection colors first. DISABLED is checked only
        // when none of those is set, and every other state gets the default colors.
        int state = context.getComponentState();
        
        // Read on every paint, so a layout change applies from the next repaint onwards.
        LanguageBean lb = CustomizeInit.getLanguageBean();
        
        // The frame is placed from 0,0 and sized from w and h alone: top and bottom rows of width
        // w, left and right columns of height h.
        g.drawImage(comboboxLabel, 0, 0, w, 1, null);
        
        g.drawImage(comboboxLabel, 0, 0, 1, h, null);
        
        g.drawImage(comboboxLabel, w-1, 0, 1, h, null);
        g.drawImage(comboboxLabel, 0, h-1, w, 1, null);
        
        // 填充区域避开下拉按钮，按钮位置随布局方向而定
        if ((state & SynthConstants.FOCUSED) != 0 || (state & SynthConstants.SELECTED) != 0 
                || (state & SynthConstants.PRESSED) != 0) {
            g.setColor(selectionBackgroundColor);
            // Layout style "LTR", in any case, leaves a 20 px strip on the right. With w=120, h=24
            // the fill is (3,3,97,18), covering x 3 to 99. Any other value, null included, fills
            // (23,3,94,18) and leaves x 0 to 22 on the left.
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                g.fillRect(3, 3, w-23, h-6);
            else
                g.fillRect(23, 3, w-26, h-6);
            
            // The text color is set on the component during painting, so it follows the same state
            // as the fill.
            context.getComponent().setForeground(selectionForegroundColor);
            
        }else if((state & SynthConstants.DISABLED) != 0){
            g.setColor(disabledBackgroundColor);
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                g.fillRect(3, 3, w-23, h-6);
            else
                g.fillRect(23, 3, w-26, h-6);
            context.getComponent().setForeground(disabledForegroundColor);
        }else {
            g.setColor(defaultBackgroundColor);
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                g.fillRect(3, 3, w-23, h-6);
            else
                g.fillRect(23, 3, w-26, h-6);
            context.getComponent().setForeground(defaultForegroundColor);
        }
         
    }
    
    
    public void paintListBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // Components other than JList are left untouched. For a JList, the three colors are set on
        // every paint, and nothing is drawn with g.
        if (context.getComponent() instanceof JList)
        {
            JList list = (JList) context.getComponent();
            
//          设置选中部分的背景
            list.setSelectionBackground(selectionBackgroundColor);
            
//          设置前景色
            list.setForeground(defaultForegroundColor);
            
//          设置背景色
            list.setBackground(defaultBackgroundColor);
        }
    }
}
