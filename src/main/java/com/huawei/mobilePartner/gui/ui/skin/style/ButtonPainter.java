/*
 * Paints Synth look-and-feel backgrounds for push buttons, toolbar buttons, dial-pad buttons and
 * the arrow buttons of combo boxes, scroll bars and spinners, using bitmaps from the skin. The
 * constructor loads every bitmap once from the ImageResManager singleton into instance fields, and
 * the paint hooks only read those fields. Each hook reads the Synth component state bits and
 * checks them in a fixed order: pressed, then mouse-over, then disabled, then normal. Wide buttons
 * are drawn as three slices: a narrow left border, a stretched centre and a narrow right border.
 * Arrow direction comes from comparing the screen positions of the arrow button and its parent.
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
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Only the background, border and arrow-button background hooks are overridden here, and every
 * other painting hook is inherited from DefaultPainter.
 */
class ButtonPainter extends DefaultPainter
{
    /**
     * Normal-state button slices: this centre image is stretched to the full width minus the two
     * borders, and the L and R border images are drawn at a fixed 1 px width.
     */
    Image buttonBG = null;
    
    Image buttonBGLBorder = null;
    
    Image buttonBGRBorder = null;
    
    /**
     * Mouse-over slices, drawn like the pressed slices with 2 px borders inset one pixel at the
     * top and bottom.
     */
    Image buttonMouseOverBG = null;
    
    Image buttonMouseOverBGLBorder = null;
    
    Image buttonMouseOverBGRBorder = null;
    
    /**
     * Pressed slices, which also serve a CommandButton and a plain JButton while the PRESSED bit
     * is set.
     */
    Image buttonPressBG = null;
    
    Image buttonPressBGLBorder = null;
    
    Image buttonPressBGRBorder = null;
    
    /**
     * Disabled slices, laid out with 1 px borders the same way as the normal state.
     */
    Image buttonDisableBG = null;
    
    Image buttonDisableBGLBorder = null;
    
    Image buttonDisableBGRBorder = null;
    
    /**
     * Toolbar button slices, used only for buttons named "frame_tool_bar_button_name". The centre
     * is stretched, and the L and R parts are 2 px wide at full height.
     */
    Image toolbtnMouseOverBG = null;
    
    Image toolbtnMouseOverBGL = null;
    
    Image toolbtnMouseOverBGR = null;
    
    Image toolbtnPressBG = null;
    
    Image toolbtnPressBGL = null;
    
    Image toolbtnPressBGR = null;
    
    /**
     * Whole-rectangle images for a combo box arrow button in its normal, pressed and disabled
     * states.
     */
    Image comboboxBtn = null;
    
    Image comboboxPressBtn = null;
    
    Image comboboxDisableBtn = null;
    
    /**
     * Horizontal scroll bar arrow images. L is used for the button at the bar's left edge and R
     * for the other one, each with a selected, disabled and mouse-over variant.
     */
    Image hScrollArrowButtonL = null;
    
    Image hScrollArrowButtonLSelected = null;
    
    Image hScrollArrowButtonLDisabled = null;
    
    Image hScrollArrowButtonLMouseOver = null;
    
    Image hScrollArrowButtonR = null;
    
    Image hScrollArrowButtonRSelected = null;
    
    Image hScrollArrowButtonRDisabled = null;
    
    Image hScrollArrowButtonRMouseOver = null;
    
    /**
     * Vertical arrow images. T is used for the upper button and B for the lower, and the spinner
     * arrows reuse them as well.
     */
    Image vScrollArrowButtonT = null;
    
    Image vScrollArrowButtonTSelected = null;
    
    Image vScrollArrowButtonTDisabled = null;
        
    Image vScrollArrowButtonTMouseOver = null;
    
    Image vScrollArrowButtonB = null;
    
    Image vScrollArrowButtonBSelected = null;
    
    Image vScrollArrowButtonBDisabled = null;
        
    Image vScrollArrowButtonBMouseOver = null;
    
    /**
     * Menubar images used to fill dial-pad buttons: press while pressed, mouse-over in every other
     * state.
     */
    Image menubarMouseOverBG = null;
    
    Image menubarPressBG = null;
    
    /**
     * Component names treated as dial-pad keys by isDialButton; names are compared exactly and
     * case-sensitively.
     */
    private String[] btnStr = {"oneBtn", "twoBtn", "threeBtn",
			"fourBtn", "fiveBtn", "sixBtn",
			"sevenBtn", "eightBtn", "nineBtn",
			"zeroBtn", "starBtn", "poundBtn", "plusBtn", "returnBtn",
			"phoneBookBtn", "deleteBtn"};

    /**
     * Loads each image eagerly so that painting does no lookups. The keys are "folder/name" paths
     * within the button, toolbar or menubar resource group of the singleton.
     */
    public ButtonPainter()
    {
        super();
        // Button frame images come from the button resource group, and so do the combo box and
        // scroll arrow images below.
        this.buttonBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonBGLBorder");
        this.buttonBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonBG");
        this.buttonBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonBGRBorder");
        this.buttonPressBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonPressBGLBorder");
        this.buttonPressBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonPressBG");
        this.buttonPressBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonPressBGRBorder");
        this.buttonMouseOverBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonMouseOverBGLBorder");
        this.buttonMouseOverBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonMouseOverBG");
        this.buttonMouseOverBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonMouseOverBGRBorder");
        this.buttonDisableBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonDisableBGLBorder");
        this.buttonDisableBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonDisableBG");
        this.buttonDisableBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonDisableBGRBorder");
        
        this.comboboxBtn = ImageResManager.getInstance().buttonImageResource.getImageResource("comboBox/comboboxBtn");
        this.comboboxPressBtn = ImageResManager.getInstance().buttonImageResource.getImageResource("comboBox/comboboxPressBtn");
        this.comboboxDisableBtn = ImageResManager.getInstance().buttonImageResource.getImageResource("comboBox/comboboxDisableBtn");
        
        // Toolbar button images come from a different group, toolbarImageResource, than the
        // ordinary buttons.
        this.toolbtnMouseOverBG = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnMouseOverBG");
        this.toolbtnMouseOverBGL = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnMouseOverBGL");
        this.toolbtnMouseOverBGR = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnMouseOverBGR");
        this.toolbtnPressBG = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnPressBG");
        this.toolbtnPressBGL = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnPressBGL");
        this.toolbtnPressBGR = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnPressBGR");
        
        // The four variants of each arrow image are loaded here; the painters choose between them
        // by state bit and by button position.
        this.hScrollArrowButtonL = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonL");
        this.hScrollArrowButtonLSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonLSelected");
        this.hScrollArrowButtonLMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonLMouseOver");
        this.hScrollArrowButtonLDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonLDisabled");
        
        this.hScrollArrowButtonR = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonR");
        this.hScrollArrowButtonRSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonRSelected");
        this.hScrollArrowButtonRMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonRMouseOver");
        this.hScrollArrowButtonRDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonRDisabled");
        
        this.vScrollArrowButtonT = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonT");
        this.vScrollArrowButtonTSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonTSelected");
        this.vScrollArrowButtonTMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonTMouseOver");
        this.vScrollArrowButtonTDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonTDisabled");
        
        this.vScrollArrowButtonB = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonB");
        this.vScrollArrowButtonBSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonBSelected");
        this.vScrollArrowButtonBMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonBMouseOver");
        this.vScrollArrowButtonBDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonBDisabled");
        
        
        // Dial-pad backgrounds are taken from the menubar group, so dial keys share their look
        // with menubar items.
        this.menubarMouseOverBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarMouseOverBG");
        this.menubarPressBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarPressBG");
    }
    
    
    
    /**
     * Picks the image set from the component's class, name, icon and text, then from its state
     * bits, and fills the rectangle (x, y, w, h). Components that are neither a CommandButton nor
     * a JButton, and any JTree, get no background here.
     */
    @Override
    public void paintButtonBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
        // State is a bit mask, so several bits can be set at once. The if/else order decides which
        // one wins: pressed over mouse-over over disabled over normal.
        int state = context.getComponentState();
        // The name is read once here for the toolbar check further down; button.getName() below
        // reads the same component.
        String name = context.getComponent().getName();
        JButton button = null;
        // A JTree gets no button background at all, so none of the branches below run for it.
        if(!(context.getComponent() instanceof JTree))
        {
        	// A CommandButton is tested before JButton, so it always gets the plain three-slice
        	// frame whatever its name, icon or text.
        	if(context.getComponent() instanceof CommandButton)
        	{
        		// Pressed and mouse-over frames use 2 px borders drawn from y + 1 with height h -
        		// 2. For w = 80 and h = 24, the left border covers x..x+2 and rows 1..23, the
        		// centre covers x+2..x+78 at full height, and the right border covers x+78..x+80.
        		if((state & SynthConstants.PRESSED) != 0)
                {
                    
                    g.drawImage(this.buttonPressBGLBorder, x, y + 1, 2, h - 2, null);
                    g.drawImage(this.buttonPressBG, x + 2, y, w - 4, h, null);
                    g.drawImage(this.buttonPressBGRBorder, x + w - 2, y + 1, 2, h - 2, null);
                }
                else if((state & SynthConstants.MOUSE_OVER) != 0)
                {
                    g.drawImage(this.buttonMouseOverBGLBorder, x, y + 1, 2, h - 2, null);
                    g.drawImage(this.buttonMouseOverBG, x + 2, y, w - 4, h, null);
                    g.drawImage(this.buttonMouseOverBGRBorder, x + w - 2, y + 1, 2, h - 2, null);
                }
                else if((state & SynthConstants.DISABLED) != 0)
                {
                    // Disabled and normal frames use 1 px borders at full height, so the centre is
                    // w - 2 wide. For w = 80 it starts at x + 1 and ends at x + 79.
                    g.drawImage(this.buttonDisableBGLBorder, x, y, 1, h, null);
                    g.drawImage(this.buttonDisableBG, x + 1, y, w - 2, h, null);
                    g.drawImage(this.buttonDisableBGRBorder, x + w - 1, y, 1, h, null);
                }
                else
                {
                    g.drawImage(this.buttonBGLBorder, x, y, 1, h, null);
                    g.drawImage(this.buttonBG, x + 1, y, w - 2, h, null);
                    g.drawImage(this.buttonBGRBorder, x + w - 1, y, 1, h, null);
                }
        		
        	}
        	else if(context.getComponent() instanceof JButton)
            {
                // The cast is safe because of the instanceof test just above.
                button = (JButton)context.getComponent();
                // The null check must come first, because isDialButton calls equals on the name. A
                // dial key matches before any icon, toolbar or state branch is considered.
                if(button.getName() != null && this.isDialButton(button.getName()))
                {
                	// Dial keys have only two looks. Pressed shows the menubar press image, and
                	// every other state, including disabled and idle, shows the mouse-over image
                	// stretched over the whole rectangle.
                	if(((state & SynthConstants.PRESSED) !=0))
                	{
                		g.drawImage(this.menubarPressBG, x, y, w, h, null);
                	}
                	else
                	{
                 		g.drawImage(this.menubarMouseOverBG, x, y, w, h, null);	
                 	}
                }
                else if(button.getIcon() != null && button.getText() == null)
                {
                    // An icon button whose text is null gets this call, which carries no image,
                    // instead of a frame. The check comes before the length test below, so
                    // getText() is never dereferenced when it returns null.
                    g.drawImage(null,
                            x,
                            y,
                            w,
                            h,
                            null);
                	
                }
                else if(button.getIcon() != null && button.getText().length() == 0)
                {
                	// An icon button with empty text ("") is handled the same way as the null-text
                	// case above. Buttons without an icon fall through to the toolbar and frame
                	// branches even when they have no text.
                	g.drawImage(null,
                            x,
                            y,
                            w,
                            h,
                            null);
                }
                else if(name != null && name.equalsIgnoreCase("frame_tool_bar_button_name"))
                {
                    // For the toolbar button a selected state comes first and shows the pressed
                    // slices, so a toggled tool stays visibly pressed even when the mouse is not
                    // over it.
                    if(button.isSelected())
                    {
                        g.drawImage(this.toolbtnPressBGL, x, y, 2, h, null);
                        g.drawImage(this.toolbtnPressBG, x + 2, y, w - 4, h, null);
                        g.drawImage(this.toolbtnPressBGR, x + w - 2, y, 2, h, null);
                    }
                    else if((state & SynthConstants.PRESSED) != 0)
                    {
                        g.drawImage(this.toolbtnPressBGL, x, y, 2, h, null);
                        g.drawImage(this.toolbtnPressBG, x + 2, y, w - 4, h, null);
                        g.drawImage(this.toolbtnPressBGR, x + w - 2, y, 2, h, null);
                    }
                    else if((state & SynthConstants.MOUSE_OVER) != 0)
                    {
                        // The mouse-over slices use the same 2 px full-height border layout as the
                        // pressed toolbar slices.
                        g.drawImage(this.toolbtnMouseOverBGL, x, y, 2, h, null);
                        g.drawImage(this.toolbtnMouseOverBG, x + 2, y, w - 4, h, null);
                        g.drawImage(this.toolbtnMouseOverBGR, x + w - 2, y, 2, h, null);
                    }
                    else
                    {
                        // An idle toolbar button gets a call with no image, so no skin bitmap is
                        // drawn behind it, unlike the framed states above.
                        g.drawImage(null,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                }
                else if((state & SynthConstants.PRESSED) != 0)
                {
                    
                    // The ordinary JButton path repeats the CommandButton frame logic exactly,
                    // with the same state order and the same slice geometry.
                    g.drawImage(this.buttonPressBGLBorder, x, y + 1, 2, h - 2, null);
                    g.drawImage(this.buttonPressBG, x + 2, y, w - 4, h, null);
                    g.drawImage(this.buttonPressBGRBorder, x + w - 2, y + 1, 2, h - 2, null);
                }
                else if((state & SynthConstants.MOUSE_OVER) != 0)
                {
                    g.drawImage(this.buttonMouseOverBGLBorder, x, y + 1, 2, h - 2, null);
                    g.drawImage(this.buttonMouseOverBG, x + 2, y, w - 4, h, null);
                    g.drawImage(this.buttonMouseOverBGRBorder, x + w - 2, y + 1, 2, h - 2, null);
                }
                else if((state & SynthConstants.DISABLED) != 0)
                {
                    g.drawImage(this.buttonDisableBGLBorder, x, y, 1, h, null);
                    g.drawImage(this.buttonDisableBG, x + 1, y, w - 2, h, null);
                    g.drawImage(this.buttonDisableBGRBorder, x + w - 1, y, 1, h, null);
                }
                else
                {
                    // The normal state is reached only when none of the pressed, mouse-over or
                    // disabled bits is set.
                    g.drawImage(this.buttonBGLBorder, x, y, 1, h, null);
                    g.drawImage(this.buttonBG, x + 1, y, w - 2, h, null);
                    g.drawImage(this.buttonBGRBorder, x + w - 1, y, 1, h, null);
                }
                
            }   
        	
        }
        
    }



	/**
	 * Returns true when the name is one of the btnStr entries or is "callBtn" or "hangupBtn". For
	 * example, "fiveBtn" matches at i = 4 and "deleteBtn" at i = 15. The caller guarantees a
	 * non-null name.
	 */
	private boolean isDialButton(String btnName) {
		for(int i=0;i<btnStr.length;i++)
		{
			// The "callBtn" and "hangupBtn" tests sit inside the loop and do not depend on i.
			// Because btnStr is non-empty, those names return true on the first pass, at i = 0.
			if(btnName.equals(btnStr[i]) 
					|| btnName.equals("callBtn") 
					|| btnName.equals("hangupBtn"))
			{
				return true;
			}
			
		}
		return false;
	}
    
    /**
     * Draws nothing, so any visible frame comes entirely from the slices in paintButtonBackground.
     */
    @Override
    public void paintButtonBorder(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
    }

    /**
     * Selects an image by the arrow button's parent type: JComboBox, JScrollBar or JSpinner. Any
     * other parent gets no background. Each image is stretched over the full rectangle.
     */
    @Override
    public void paintArrowButtonBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
        int state = context.getComponentState();
        // The combo box arrow has no mouse-over image, so hovering over it shows the normal
        // bitmap.
        if(context.getComponent().getParent() instanceof JComboBox)
        {
            if((state & SynthConstants.PRESSED) != 0)
            {
                g.drawImage(this.comboboxPressBtn,
                        x,
                        y,
                        w,
                        h,
                        null);
            }
            else if((state & SynthConstants.DISABLED) != 0)
            {
                // The disabled image is drawn one pixel higher than the other states, at y - 1,
                // with the same height h.
                g.drawImage(this.comboboxDisableBtn,
                        x,
                        y - 1,
                        w,
                        h,
                        null);
            }
            else
            {
                g.drawImage(this.comboboxBtn,
                        x,
                        y,
                        w,
                        h,
                        null);
            }
        }
        else if(context.getComponent().getParent() instanceof JScrollBar)
        {
            // Both the scroll bar and the arrow button must be showing on screen, because
            // getLocationOnScreen throws IllegalComponentStateException for a component that is
            // not showing.
            JScrollBar scrollBar = (JScrollBar)context.getComponent().getParent();
            if(scrollBar.getOrientation() == JScrollBar.HORIZONTAL)
            {
                // The screen x of the bar's left edge is the reference point. The decrement arrow
                // sits at the bar's start, so its x equals barX, while the increment arrow lies
                // further right.
                int barX = scrollBar.getLocationOnScreen().x;
                JButton arrowButton = (JButton)context.getComponent();
                int buttonX = arrowButton.getLocationOnScreen().x;
                if((state & SynthConstants.PRESSED) != 0)
                {
                    // Worked example: with the bar at screen x = 300 and 16 px arrow buttons on a
                    // 200 px wide bar, the left button at 300 gets an L image and the right button
                    // at 484 gets an R image. The same comparison repeats in every state branch.
                    if(buttonX <= barX)
                    {
                        g.drawImage(this.hScrollArrowButtonLSelected,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                    else
                    {
                        g.drawImage(this.hScrollArrowButtonRSelected,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                }
                else if((state & SynthConstants.MOUSE_OVER) != 0)
                {
                    // Hovering uses the same position test as the pressed branch, so each arrow
                    // keeps its direction in every state.
                    if(buttonX <= barX)
                    {
                        g.drawImage(this.hScrollArrowButtonLMouseOver,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                    else
                    {
                        g.drawImage(this.hScrollArrowButtonRMouseOver,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                }
                else if((state & SynthConstants.DISABLED) != 0)
                {
                    if(buttonX <= barX)
                    {
                        g.drawImage(this.hScrollArrowButtonLDisabled,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                    else
                    {
                        g.drawImage(this.hScrollArrowButtonRDisabled,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                }
                else if(buttonX <= barX)
                {
                    // No state bit is set, so the plain arrow is drawn, still chosen by the same
                    // position test.
                    g.drawImage(this.hScrollArrowButtonL,
                            x,
                            y,
                            w,
                            h,
                            null);
                }
                else
                {
                    g.drawImage(this.hScrollArrowButtonR,
                            x,
                            y,
                            w,
                            h,
                            null);
                }
            }
            else if(scrollBar.getOrientation() == JScrollBar.VERTICAL)
            {
                // The vertical case mirrors the horizontal one on the y axis: the button whose top
                // is at or above the bar's top gets a T image, and the other gets a B image.
                int barY = scrollBar.getLocationOnScreen().y;
                JButton arrowButton = (JButton)context.getComponent();
                int buttonY = arrowButton.getLocationOnScreen().y;
                if((state & SynthConstants.PRESSED) != 0)
                {
                    // Pressed vertical arrows use the Selected variants, just as in the horizontal
                    // case.
                    if(buttonY <= barY)
                    {
                        g.drawImage(this.vScrollArrowButtonTSelected,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                    else
                    {
                        g.drawImage(this.vScrollArrowButtonBSelected,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                }
                else if((state & SynthConstants.MOUSE_OVER) != 0)
                {
                    if(buttonY <= barY)
                    {
                        g.drawImage(this.vScrollArrowButtonTMouseOver,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                    else
                    {
                        g.drawImage(this.vScrollArrowButtonBMouseOver,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                }
                else if((state & SynthConstants.DISABLED) != 0)
                {
                    if(buttonY <= barY)
                    {
                        g.drawImage(this.vScrollArrowButtonTDisabled,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                    else
                    {
                        g.drawImage(this.vScrollArrowButtonBDisabled,
                                x,
                                y,
                                w,
                                h,
                                null);
                    }
                }
                else if(buttonY <= barY)
                {
                    g.drawImage(this.vScrollArrowButtonT,
                            x,
                            y,
                            w,
                            h,
                            null);
                }
                else
                {
                    g.drawImage(this.vScrollArrowButtonB,
                            x,
                            y,
                            w,
                            h,
                            null);
                }
            }
        }
        else if(context.getComponent().getParent() instanceof JSpinner)
        {
            // A spinner's arrows are stacked vertically, so the vertical scroll arrow images are
            // reused, compared against the spinner's own top edge.
            JSpinner spinner = (JSpinner)context.getComponent().getParent();
            // The upper arrow button shares the spinner's top y and passes the <= test. The lower
            // button sits further down and gets the B images. For example, with the spinner at y =
            // 100 and each arrow 10 px high, the buttons are at 100 (T) and 110 (B).
            int barY = spinner.getLocationOnScreen().y;
            JButton arrowButton = (JButton)context.getComponent();
            int buttonY = arrowButton.getLocationOnScreen().y;
            if((state & SynthConstants.PRESSED) != 0)
            {
                // The state order is the same as for the scroll bar: pressed, then mouse-over,
                // then disabled, then plain.
                if(buttonY <= barY)
                {
                    g.drawImage(this.vScrollArrowButtonTSelected,
                            x,
                            y,
                            w,
                            h,
                            null);
                }
                else
                {
                    g.drawImage(this.vScrollArrowButtonBSelected,
                            x,
                            y,
                            w,
                            h,
                            null);
                }
            }
            else if((state & SynthConstants.MOUSE_OVER) != 0)
            {
                if(buttonY <= barY)
                {
                    g.drawImage(this.vScrollArrowButtonTMouseOver,
                            x,
                            y,
                            w,
                            h,
                            null);
                }
                else
                {
                    g.drawImage(this.vScrollArrowButtonBMouseOver,
                            x,
                            y,
                            w,
                            h,
                            null);
                }
            }
            else if((state & SynthConstants.DISABLED) != 0)
            {
                if(buttonY <= barY)
                {
                    g.drawImage(this.vScrollArrowButtonTDisabled,
                            x,
                            y,
                            w,
                            h,
                            null);
                }
                else
                {
                    g.drawImage(this.vScrollArrowButtonBDisabled,
                            x,
                            y,
                            w,
                            h,
                            null);
                }
            }
            else if(buttonY <= barY)
            {
                // The plain T or B image is drawn when no state bit applies, chosen by the same
                // screen-position comparison.
                g.drawImage(this.vScrollArrowButtonT,
                        x,
                        y,
                        w,
                        h,
                        null);
            }
            else
            {
                g.drawImage(this.vScrollArrowButtonB,
                        x,
                        y,
                        w,
                        h,
                        null);
            }
        }
    }
}
