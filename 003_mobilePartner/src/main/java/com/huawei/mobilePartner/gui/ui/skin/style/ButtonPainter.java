/*
 * Paints the skinned backgrounds of buttons, and of the arrow buttons inside combo boxes, scroll
 * bars and spinners, using bitmap images. The constructor loads every image once from
 * ImageResManager's button and toolbar resource groups. The paint methods then pick an image set
 * by component type, name, selection and the Synth state bits, testing PRESSED before MOUSE_OVER
 * before DISABLED. Ordinary buttons are drawn in three slices: a narrow left edge, a stretched
 * middle and a narrow right edge. Each arrow button gets one image stretched over its whole area.
 * For scroll-bar and spinner arrows, the direction is worked out by comparing the button's screen
 * position with its parent's.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JScrollBar;
import javax.swing.JSpinner;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Each image field is assigned once in the constructor and is only read afterwards by the paint
 * methods of this class.
 */
class ButtonPainter extends DefaultPainter
{
    /**
     * button 正常模式下的背景
     */
    Image buttonBG = null;

    /**
     * button 正常模式下的左边框
     */
    Image buttonBGLBorder = null;

    /**
     * button 正常模式下的右边框
     */
    Image buttonBGRBorder = null;

    /**
     * button 鼠标经过状态背景
     */
    Image buttonMouseOverBG = null;

    /**
     * button 鼠标经过状态左边框
     */
    Image buttonMouseOverBGLBorder = null;

    /**
     * button 鼠标经过状态右边框
     */
    Image buttonMouseOverBGRBorder = null;

    /**
     * button 按下状态背景
     */
    Image buttonPressBG = null;

    /**
     * button 按下状态左边框
     */
    Image buttonPressBGLBorder = null;

    /**
     * button 按下状态右边框
     */
    Image buttonPressBGRBorder = null;

    /**
     * button 失效状态背景
     */
    Image buttonDisableBG = null;

    /**
     * button 失效状态左边框
     */
    Image buttonDisableBGLBorder = null;

    /**
     * button 失效状态右边框
     */
    Image buttonDisableBGRBorder = null;

    /**
     * 工具栏按钮鼠标经过状态背景
     */
    Image toolbtnMouseOverBG = null;

    /**
     * 工具栏按钮鼠标经过状态左边
     */
    Image toolbtnMouseOverBGL = null;

    /**
     * 工具栏按钮鼠标经过状态右边
     */
    Image toolbtnMouseOverBGR = null;

    /**
     * 工具栏按钮按下状态背景
     */
    Image toolbtnPressBG = null;

    /**
     * 工具栏按钮按下状态左边
     */
    Image toolbtnPressBGL = null;

    /**
     * 工具栏按钮按下状态右边
     */
    Image toolbtnPressBGR = null;
    
    /**
     * Combobox 按键背景
     */
    Image comboboxBtn = null;
    
    /**
     * Combobox 按键按下背景
     */
    Image comboboxPressBtn = null;
    
    /**
     * Combobox 按键失效背景
     */
    Image comboboxDisableBtn = null;
    
    /**
     * 左右滚动条向左的按钮图片
     */
    Image hScrollArrowButtonL = null;
    
    /**
     * 左右滚动条向左按钮图片被选择后的背景
     */
    Image hScrollArrowButtonLSelected = null;
    /**
     * Left arrow of a horizontal scroll bar whose state has DISABLED but neither PRESSED nor
     * MOUSE_OVER.
     */
    Image hScrollArrowButtonLDisabled = null;
    /**
     * Left arrow of a horizontal scroll bar while hovered and not pressed.
     */
    Image hScrollArrowButtonLMouseOver = null;
    
    /**
     * 左右滚动条向右的按钮图片
     */
    Image hScrollArrowButtonR = null;
    
    /**
     * 左右滚动条向右按钮图片被选择后的背景
     */
    Image hScrollArrowButtonRSelected = null;
    /**
     * Right arrow of a horizontal scroll bar whose state has DISABLED but neither PRESSED nor
     * MOUSE_OVER.
     */
    Image hScrollArrowButtonRDisabled = null;
    /**
     * Right arrow of a horizontal scroll bar while hovered and not pressed.
     */
    Image hScrollArrowButtonRMouseOver = null;
    
    /**
     * 上下滚动条向上的按钮图片
     */
    Image vScrollArrowButtonT = null;
    
    /**
     * 上下滚动条向上按钮图片被选择后的背景
     */
    Image vScrollArrowButtonTSelected = null;
    /**
     * Up arrow when disabled; the spinner branch uses it too.
     */
    Image vScrollArrowButtonTDisabled = null;
    /**
     * Up arrow while hovered and not pressed; the spinner branch uses it too.
     */
    Image vScrollArrowButtonTMouseOver = null;
    
    /**
     * 上下滚动条向下的按钮图片
     */
    Image vScrollArrowButtonB = null;
    
    /**
     * 上下滚动条向下按钮图片被选择后的背景
     */
    Image vScrollArrowButtonBSelected = null;
    /**
     * Down arrow when disabled; the spinner branch uses it too.
     */
    Image vScrollArrowButtonBDisabled = null;
    /**
     * Down arrow while hovered and not pressed; the spinner branch uses it too.
     */
    Image vScrollArrowButtonBMouseOver = null;
    
    /**
     * Every lookup goes through ImageResManager.getInstance() with a folder/name key. The six
     * toolButton images come from toolbarImageResource, and all others come from
     * buttonImageResource.
     */
    public ButtonPainter()
    {
       buttonBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonBGLBorder");
       buttonBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonBG");
       buttonBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonBGRBorder");
       buttonPressBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonPressBGLBorder");
       buttonPressBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonPressBG");
       buttonPressBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonPressBGRBorder");
       buttonMouseOverBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonMouseOverBGLBorder");
       buttonMouseOverBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonMouseOverBG");
       buttonMouseOverBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonMouseOverBGRBorder");
       buttonDisableBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonDisableBGLBorder");
       buttonDisableBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonDisableBG");
       buttonDisableBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonDisableBGRBorder");
       comboboxBtn = ImageResManager.getInstance().buttonImageResource.getImageResource("comboBox/comboboxBtn");
       comboboxPressBtn = ImageResManager.getInstance().buttonImageResource.getImageResource("comboBox/comboboxPressBtn");
       comboboxDisableBtn = ImageResManager.getInstance().buttonImageResource.getImageResource("comboBox/comboboxDisableBtn");
       
       //工具栏初始值
       toolbtnMouseOverBG = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnMouseOverBG");
       toolbtnMouseOverBGL = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnMouseOverBGL");
       toolbtnMouseOverBGR = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnMouseOverBGR");
       toolbtnPressBG = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnPressBG");
       toolbtnPressBGL = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnPressBGL");
       toolbtnPressBGR = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnPressBGR");

       //初始化左右滚动条按钮图片
       hScrollArrowButtonL = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonL");
       hScrollArrowButtonLSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonLSelected");
       hScrollArrowButtonLMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonLMouseOver");
       hScrollArrowButtonLDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonLDisabled");
       hScrollArrowButtonR = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonR");
       hScrollArrowButtonRSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonRSelected");
       hScrollArrowButtonRMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonRMouseOver"); 
       hScrollArrowButtonRDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonRDisabled"); 
       
       //初始化上下滚动条按钮图片
       vScrollArrowButtonT = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonT");
       vScrollArrowButtonTSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonTSelected");
       vScrollArrowButtonTMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonTMouseOver");
       vScrollArrowButtonTDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonTDisabled");
       vScrollArrowButtonB = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonB"); 
       vScrollArrowButtonBSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonBSelected");
       vScrollArrowButtonBMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonBMouseOver");
       vScrollArrowButtonBDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonBDisabled");
    }
       
    /**
     * Fills the button area with the image set that matches the component and its state. JTree
     * gets nothing. CommandButton always gets one of the four standard sets. Icon-only JButtons
     * get nothing. JButtons named as toolbar buttons get the toolbar sets, and every other JButton
     * gets the standard sets.
     */
    public void paintButtonBackground(SynthContext context, Graphics g,
        int x, int y, int w, int h)
    {
        // This is a bit mask, and several bits can be set at once, so each if-chain below tests
        // them in a fixed priority order.
        int state = context.getComponentState();
        String name = context.getComponent().getName();
        // This is assigned only in the JButton branch, where the icon, text and selection checks
        // need the typed reference.
        JButton b = null;

        // A component that is neither a JTree, a CommandButton nor a JButton also falls through
        // with nothing drawn.
        if (context.getComponent() instanceof JTree)
        {
            //JTree 不涂按钮背景
        }
        else if (context.getComponent() instanceof CommandButton)
        {
            // The CommandButton test comes before the general JButton test, so these components
            // never reach the icon-only and toolbar checks.
            if ((state & SynthConstants.PRESSED) != 0)
            {
                // Pressed and hover edges are 2 px wide and inset one pixel at the top and bottom
                // (y + 1, h - 2), while the middle spans w - 4 from x + 2. For example, x=0, w=80,
                // h=24 puts 22 px tall edges at 0 and 78 and a 76 px middle between them.
                g.drawImage(buttonPressBGLBorder, x, y + 1, 2, h - 2, null);
                g.drawImage(buttonPressBG, x + 2, y, w-4, h, null);
                g.drawImage(buttonPressBGRBorder, x+w-2, y + 1, 2, h - 2, null);
            }
            else if ((state & SynthConstants.MOUSE_OVER) != 0)
            {
                g.drawImage(buttonMouseOverBGLBorder, x, y + 1, 2, h - 2, null);
                g.drawImage(buttonMouseOverBG, x + 2, y, w - 4, h, null);
                g.drawImage(buttonMouseOverBGRBorder, x+w-2, y + 1, 2, h - 2, null);
            }
            else if ((state & SynthConstants.DISABLED) != 0)
            {
                // Disabled and normal sets use 1 px edges at full height, so the middle covers w -
                // 2 from x + 1. With w=80, the right edge lands at x + 79.
                g.drawImage(buttonDisableBGLBorder, x, y, 1, h, null);
                g.drawImage(buttonDisableBG, x + 1, y, w - 2, h, null);
                g.drawImage(buttonDisableBGRBorder, x  + w-1, y, 1, h, null);
            }
            else
            {
                g.drawImage(buttonBGLBorder, x, y, 1, h, null);
                g.drawImage(buttonBG, x + 1, y, w - 2, h, null);
                g.drawImage(buttonBGRBorder, x  + w-1, y, 1, h, null);
            }
        }
        else if (context.getComponent() instanceof JButton)
        {
            // This cast holds because of the instanceof test just above.
            b = (JButton) context.getComponent();

            // A button with an icon and null or empty text gets no skin background. The null test
            // must run first, so that a null text never reaches the length() call in the next
            // condition.
            if ((null != b.getIcon()) && (null == b.getText()))
            {
                /* 按钮上加了一个icon，而且文字为null, 不涂背景*/
                g.drawImage(null, x, y, w, h, null);

                // Returning here skips the toolbar and standard branches, so an icon-only toolbar
                // button stays bare even when hovered or pressed.
                return;
            }
            else if ((null != b.getIcon())
                      && (0 == b.getText().length()))
            {
                //按钮上加了一个icon，而且文字为空, 不涂背景
                g.drawImage(null, x, y, w, h, null);

                return;
            }
            else if ((name != null)
                      && name.equalsIgnoreCase("frame_tool_bar_button_name"))
            {
                // 工具栏按钮
                if (b.isSelected()) 
                {
                    // A selected toolbar button keeps the pressed look whatever its hover or press
                    // state. Toolbar edges are 2 px wide at full height, with no one-pixel inset.
                    g.drawImage(toolbtnPressBGL, x, y, 2, h, null);
                    g.drawImage(toolbtnPressBG, x + 2, y, w - 4, h, null);
                    g.drawImage(toolbtnPressBGR, x+w-2, y, 2, h, null);
                }
                else
                {
                    // An unselected toolbar button tests PRESSED before MOUSE_OVER. DISABLED has
                    // no separate look here.
                    if ((state & SynthConstants.PRESSED) != 0)
                    {
                        g.drawImage(toolbtnPressBGL, x, y, 2, h, null);
                        g.drawImage(toolbtnPressBG, x + 2, y, w - 4, h, null);
                        g.drawImage(toolbtnPressBGR, x+w-2, y, 2, h, null);
                    }
                    else if ((state & SynthConstants.MOUSE_OVER) != 0)
                    {
                        g.drawImage(toolbtnMouseOverBGL, x, y, 2, h, null);
                        g.drawImage(toolbtnMouseOverBG, x + 2, y, w - 4, h, null);
                        g.drawImage(toolbtnMouseOverBGR, x+w-2, y, 2, h, null);
                    }
                    else
                    {
                        // In any other state, an unselected toolbar button receives no background
                        // image.
                        g.drawImage(null, x, y, w, h, null);
                    }
                }

                // Returning here keeps toolbar buttons from also receiving the standard images
                // below.
                return;
            }

            // Other JButtons use the same four image sets and the same slice geometry as the
            // CommandButton branch above.
            if ((state & SynthConstants.PRESSED) != 0)
            {
                g.drawImage(buttonPressBGLBorder, x, y + 1, 2, h - 2, null);
                g.drawImage(buttonPressBG, x + 2, y, w-4, h, null);
                g.drawImage(buttonPressBGRBorder, x+w-2, y + 1, 2, h - 2, null);
            }
            else if ((state & SynthConstants.MOUSE_OVER) != 0)
            {
                g.drawImage(buttonMouseOverBGLBorder, x, y + 1, 2, h-2, null);
                g.drawImage(buttonMouseOverBG, x + 2, y, w - 4, h, null);
                g.drawImage(buttonMouseOverBGRBorder, x+w-2, y + 1, 2, h-2, null);
            }
            else if ((state & SynthConstants.DISABLED) != 0)
            {
                g.drawImage(buttonDisableBGLBorder, x, y, 1, h, null);
                g.drawImage(buttonDisableBG, x + 1, y, w - 2, h, null);
                g.drawImage(buttonDisableBGRBorder, x  + w-1, y, 1, h, null);
            }
            else
            {
                g.drawImage(buttonBGLBorder, x, y, 1, h, null);
                g.drawImage(buttonBG, x + 1, y, w - 2, h, null);
                g.drawImage(buttonBGRBorder, x  + w-1, y, 1, h, null);
            }
        }
    }

    /**
     * Draws nothing for the border. The left and right edge strips painted by
     * paintButtonBackground serve as the visible button edges.
     */
    public void paintButtonBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
      
    }
    
    /**
     * Chooses images by the parent of the arrow button: JComboBox, JScrollBar or JSpinner. Any
     * other parent gets nothing drawn. Each image is stretched to the full x, y, w, h area.
     */
    public void paintArrowButtonBackground(SynthContext context, Graphics g,
        int x, int y, int w, int h)
    {
        JScrollBar scroll = null;
        JSpinner spinner = null;

        // The priority is PRESSED, then MOUSE_OVER, then DISABLED, then normal. The combo box has
        // no hover image, so a hovered combo arrow shows its normal image.
        int state = context.getComponentState();
        if (context.getComponent().getParent() instanceof JComboBox)
        {
            if ((state & SynthConstants.PRESSED) != 0)
            {
                g.drawImage(comboboxPressBtn, x, y, w, h, null);
            }
            else if ((state & SynthConstants.DISABLED) != 0)
            {
                // The disabled combo image alone is drawn one pixel higher (y - 1).
                g.drawImage(comboboxDisableBtn, x, y - 1, w, h, null);
            }
            else
            {
                g.drawImage(comboboxBtn, x, y, w, h, null);
            }
        }
        else if (context.getComponent().getParent() instanceof JScrollBar)
        {
            scroll = (JScrollBar)context.getComponent().getParent();
            
            // An orientation value that is neither HORIZONTAL nor VERTICAL paints nothing.
            if(scroll.getOrientation() == SwingConstants.HORIZONTAL)
            {
                // 按钮在滚动条起点处即为向左按钮
                int scrollX = (int)scroll.getLocationOnScreen().getX();
                // Both positions are screen coordinates, so they are directly comparable.
                // getLocationOnScreen requires both components to be showing, and throws
                // IllegalComponentStateException otherwise. The cast requires the arrow component
                // to be a JButton.
                int buttonX = (int)((JButton)context.getComponent()).getLocationOnScreen().getX();
            
                if ((state & SynthConstants.PRESSED) != 0)
                {
                    // Take a bar at screen x 100, 200 px wide, with 16 px buttons. The start
                    // button sits at 100 (100 <= 100) and gets the left images. The end button
                    // sits at 284 and gets the right images.
                    if(buttonX <= scrollX)
                    {
                        g.drawImage(hScrollArrowButtonLSelected, x, y, w, h, null);
                    }
                    else{ 
                        g.drawImage(hScrollArrowButtonRSelected, x, y, w, h, null);
                    }
                }
                else if ((state & SynthConstants.MOUSE_OVER) != 0)
                {
                    if(buttonX <= scrollX)
                    {
                        g.drawImage(hScrollArrowButtonLMouseOver, x, y, w, h, null);
                    }
                    else{ 
                        g.drawImage(hScrollArrowButtonRMouseOver, x, y, w, h, null);
                    }
                }
                else if ((state & SynthConstants.DISABLED) != 0)
                {
                    if(buttonX <= scrollX) 
                    {
                        g.drawImage(hScrollArrowButtonLDisabled, x, y, w, h, null);
                    }
                    else {
                        g.drawImage(hScrollArrowButtonRDisabled, x, y, w, h, null);
                    }
                }
                else{
                    if(buttonX <= scrollX) 
                    {
                        g.drawImage(hScrollArrowButtonL, x, y, w, h, null);
                    }
                    else {
                        g.drawImage(hScrollArrowButtonR, x, y, w, h, null);
                    }
                }
            }  
            else if(scroll.getOrientation() == SwingConstants.VERTICAL)
            {
                // 按钮在滚动条起点处即为向上按钮
                int scrollY = (int)scroll.getLocationOnScreen().getY();
                // Same rule on the y axis: a button whose top is at or above the bar's top gets
                // the up images, and any lower button gets the down images.
                int buttonY = (int)((JButton)context.getComponent()).getLocationOnScreen().getY();
            
                if ((state & SynthConstants.PRESSED) != 0)
                {
                    // This branch and the ones below repeat the horizontal state order with the
                    // up/down image pairs.
                    if(buttonY <= scrollY)
                    {
                        g.drawImage(vScrollArrowButtonTSelected, x, y, w, h, null);
                    }
                    else{ 
                        g.drawImage(vScrollArrowButtonBSelected, x, y, w, h, null);
                    }
                }
                else if ((state & SynthConstants.MOUSE_OVER) != 0)
                {
                    if(buttonY <= scrollY)
                    {
                        g.drawImage(vScrollArrowButtonTMouseOver, x, y, w, h, null);
                    }
                    else{ 
                        g.drawImage(vScrollArrowButtonBMouseOver, x, y, w, h, null);
                    }
                }
                else if ((state & SynthConstants.DISABLED) != 0)
                {
                    if(buttonY <= scrollY)
                    {
                        g.drawImage(vScrollArrowButtonTDisabled, x, y, w, h, null);
                    }
                    else{
                        g.drawImage(vScrollArrowButtonBDisabled, x, y, w, h, null);
                    }
                }
                else{
                    if(buttonY <= scrollY)
                    {
                        g.drawImage(vScrollArrowButtonT, x, y, w, h, null);
                    }
                    else{
                        g.drawImage(vScrollArrowButtonB, x, y, w, h, null);
                    }
                }
            }
        }
        else if (context.getComponent().getParent() instanceof JSpinner)
        {
            // Spinner buttons reuse the vertical scroll bar images. The rule is the same: the same
            // showing and JButton requirements apply to the screen lookups.
            spinner = (JSpinner)context.getComponent().getParent();
            int spinnerY = (int)spinner.getLocationOnScreen().getY();
            // Take a spinner at screen y 300, 24 px tall, with two 12 px buttons. The upper button
            // at 300 gets the up images, and the lower one at 312 gets the down images.
            int buttonY = (int)((JButton)context.getComponent()).getLocationOnScreen().getY();
        
            if ((state & SynthConstants.PRESSED) != 0)
            {
                if(buttonY <= spinnerY)
                {
                    g.drawImage(vScrollArrowButtonTSelected, x, y, w, h, null);
                }
                else{ 
                    g.drawImage(vScrollArrowButtonBSelected, x, y, w, h, null);
                }
            }
            else if ((state & SynthConstants.MOUSE_OVER) != 0)
            {
                if(buttonY <= spinnerY)
                {
                    g.drawImage(vScrollArrowButtonTMouseOver, x, y, w, h, null);
                }
                else{ 
                    g.drawImage(vScrollArrowButtonBMouseOver, x, y, w, h, null);
                }
            }
            else if ((state & SynthConstants.DISABLED) != 0)
            {
                if(buttonY <= spinnerY)
                {
                    g.drawImage(vScrollArrowButtonTDisabled, x, y, w, h, null);
                }
                else{
                    g.drawImage(vScrollArrowButtonBDisabled, x, y, w, h, null);
                }
            }
            else{
                if(buttonY <= spinnerY)
                {
                    g.drawImage(vScrollArrowButtonT, x, y, w, h, null);
                }
                else{
                    g.drawImage(vScrollArrowButtonB, x, y, w, h, null);
                }
            }
        }
    }
}
