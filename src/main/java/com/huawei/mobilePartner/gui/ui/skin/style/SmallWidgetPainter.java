/*
 * Paints the skin for small Swing widgets (check boxes, radio buttons and text components) by
 * drawing the inherited contentPanel image as a background and swapping icons and colors to match
 * each component's Synth state. The constructor loads every check-box and radio-button image once
 * through ImageResManager. Radio images are first clipped to rounded corners by getRoundRectImage.
 * Synth calls the paint methods with a SynthContext: check boxes keep their last state in the
 * "checkBoxState" client property, so their icon is replaced only on a change, while radio buttons
 * get an icon on every paint. Text-area colors are chosen by comparing the shown text with
 * localized strings from CustomizeInit.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.ColorReader;
import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;
import com.huawei.mobilePartner.gui.ui.telbookui.TelPanelRemark;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * SmallWidgetSynthStyle.getPainter creates an instance lazily, and every component styled by that
 * style shares it, so anything kept per component must live on the component itself.
 */
class SmallWidgetPainter extends DefaultPainter
{
    
    Image checkBoxIcon = null;
    
    Image checkBoxIconSelected = null;
    
    Image checkBoxIconMouseOver = null;
    
    Image checkBoxIconMouseOverSelected = null;
    
    Image checkBoxIconDisabled = null;
    
    Image checkBoxIconDisabledSelected = null;
    
    Image textEditorBorder = null;
    
    ImageIcon radioButtonIcon = null;
    
    ImageIcon radioButtonSelected = null;
    
    ImageIcon radioButtonMouseOver = null;
    
    ImageIcon radioButtonMouseOverSelected = null;
    
    ImageIcon radioButtonDisabled = null;
    
    ImageIcon radioButtonDisabledSelected = null;
    
    TextEditorBorder textBorder = null;
    
    /**
     * Holds the last state seen by paintCheckBoxBackground across all check boxes. The value that
     * actually decides whether a box's icon is replaced is that box's own "checkBoxState" client
     * property.
     */
    int checkBoxState = -1;
    
    // 默认背景色
    protected Color aboutLicenseDefaultBackgroundColor = ColorReader.getColorManagerInit()
        .getColor("aboutLicenseText", "defaultBackgroundColor");
    
    // 默认前景色
    protected Color aboutLicenseDefaultForegroundColor = ColorReader.getColorManagerInit()
        .getColor("aboutLicenseText", "defaultForegroundColor");
    
    // 文本选中时背景色
    protected Color aboutLicenseSelectBackgroundColor = ColorReader.getColorManagerInit()
        .getColor("aboutLicenseText", "selectionBackgroundColor");
    
    // 文本选中时前景色
    protected Color aboutLicenseSelectForegroundColor = ColorReader.getColorManagerInit()
        .getColor("aboutLicenseText", "selectionForegroundColor");
    
    // 统计文本 普通背景色
    protected Color staticticsDefaultBackgroundColor = ColorReader.getColorManagerInit()
        .getColor("statisticsText", "defaultBackgroundColor");
    
    // 统计文本 普通前景色
    protected Color staticticsDefaultForegroundColor = ColorReader.getColorManagerInit()
        .getColor("statisticsText", "defaultForegroundColor");
    
    // 统计文本 选中背景色
    protected Color staticticsSelectBackgroundColor = ColorReader.getColorManagerInit()
        .getColor("statisticsText", "selectionBackgroundColor");
    
    // 统计文本 选中前景色
    protected Color staticticsSelectForegroundColor = ColorReader.getColorManagerInit()
        .getColor("statisticsText", "selectionForegroundColor");
    
    /**
     * Foreground used only for the drag-prompt text area in paintTextAreaBackground.
     */
    Color fieldMappingTextColor = ColorReader.getColorManagerInit().getColor("label", "fieldMappingTextColor");
    
    /**
     * Loads every image eagerly, so painting never goes back to the resource manager. Radio images
     * are rounded and wrapped as ImageIcons once here, while check-box images are kept raw and
     * wrapped anew each time a box's icon changes.
     */
    public SmallWidgetPainter()
    {
        checkBoxIcon = ImageResManager.getInstance().buttonImageResource
            .getImageResource("checkBox/checkBoxIcon");
        
        checkBoxIconSelected = ImageResManager.getInstance().buttonImageResource
            .getImageResource("checkBox/checkBoxIconSelected");
        
        checkBoxIconMouseOver = ImageResManager.getInstance().buttonImageResource
            .getImageResource("checkBox/checkBoxIconMouseOver");
        
        checkBoxIconMouseOverSelected = ImageResManager.getInstance().buttonImageResource
            .getImageResource("checkBox/checkBoxIconMouseOverSelected");
        
        checkBoxIconDisabled = ImageResManager.getInstance().buttonImageResource
            .getImageResource("checkBox/checkBoxIconDisabled");
        
        checkBoxIconDisabledSelected = ImageResManager.getInstance().buttonImageResource
            .getImageResource("checkBox/checkBoxIconDisabledSelected");
        
        textEditorBorder = ImageResManager.getInstance().buttonImageResource
            .getImageResource("textEditor/textEditorBorder");
        
        // Rounding happens once here, so every radio icon handed out later already has transparent
        // corners.
        radioButtonIcon = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource
            .getImageResource("radioButton/radioButtonIcon")));
        
        radioButtonSelected = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource
            .getImageResource("radioButton/radioButtonSelected")));
        
        radioButtonMouseOver = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource
            .getImageResource("radioButton/radioButtonMouseOver")));
        
        radioButtonMouseOverSelected = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource
            .getImageResource("radioButton/radioButtonMouseOverSelected")));
        
        radioButtonDisabled = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource
            .getImageResource("radioButton/radioButtonDisabled")));
        
        radioButtonDisabledSelected = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource
            .getImageResource("radioButton/radioButtonDisabledSelected")));
        
        textBorder = new TextEditorBorder();
        
    }
    
    @Override
    public void paintCheckBoxBackground(SynthContext context, Graphics g, int x, int y, int w,
        int h)
    {
        
        int state = context.getComponentState();
        
        // The background is drawn on every call, independent of the icon caching below.
        g.drawImage(contentPanel, x, y, w, h, null);
        
        // 状态变化时才重新设置图标
        if (!Integer.valueOf(state).equals(context.getComponent().getClientProperty("checkBoxState")))
        {
            
            // On the first paint the client property is null, so the equals test fails and an icon
            // is always installed. Afterwards the icon changes only when the state bits differ
            // from the stored value, which avoids a setIcon call on every paint.
            JCheckBox checkBox = ((JCheckBox)context.getComponent());
            checkBoxState = state;
            checkBox.putClientProperty("checkBoxState", Integer.valueOf(state));
            
            // Branch order matters because the combined mouse-over plus selected case is tested
            // before the plain selected and plain mouse-over cases. Example: state
            // ENABLED|MOUSE_OVER|SELECTED picks checkBoxIconMouseOverSelected, while
            // ENABLED|SELECTED picks checkBoxIconSelected.
            if (((state & SynthConstants.MOUSE_OVER) != 0)
                && ((state & SynthConstants.SELECTED) != 0))
            {
                checkBox.setIcon(new ImageIcon(checkBoxIconMouseOverSelected));
            }
            else if (((state & SynthConstants.DISABLED) != 0)
                && ((state & SynthConstants.SELECTED) != 0))
            {
                checkBox.setIcon(new ImageIcon(checkBoxIconDisabledSelected));
            }
            else if (((state & SynthConstants.ENABLED) != 0)
                && ((state & SynthConstants.SELECTED) != 0))
            {
                checkBox.setIcon(new ImageIcon(checkBoxIconSelected));
            }
            else if ((state & SynthConstants.MOUSE_OVER) != 0)
            {
                checkBox.setIcon(new ImageIcon(checkBoxIconMouseOver));
            }
            else if ((state & SynthConstants.DISABLED) != 0)
            {
                checkBox.setIcon(new ImageIcon(checkBoxIconDisabled));
            }
            else
            {
                // Reached for unselected, unhovered, non-disabled states such as plain ENABLED.
                checkBox.setIcon(new ImageIcon(checkBoxIcon));
            }
            
        }
        
    }
    
    /**
     * The panel image is drawn for text areas that are neither inside a viewport nor a
     * TelPanelRemark, unless the area is named SaveNumberRemarkText. Areas named QueryBalancePanel
     * or QueryMSISDNPanel get it wherever they sit. The area is then recolored when its text
     * equals a known localized message.
     */
    @Override
    public void paintTextAreaBackground(SynthContext context, Graphics g, int x, int y, int w,
        int h)
    {
        // The null-name test comes first so that the second branch can call getName() without a
        // null check. An area outside a viewport that is not a TelPanelRemark only reaches the
        // second branch with a non-null name. Example: an unnamed area placed directly in a panel
        // takes this branch, while an area inside a JScrollPane skips both branches and is drawn
        // only if the name check below matches.
        if (!(context.getComponent().getParent() instanceof JViewport)
            && !(context.getComponent() instanceof TelPanelRemark)
            && context.getComponent().getName() == null)
        {
            g.drawImage(contentPanel, x, y, w, h, null);
        }
        else if (!(context.getComponent().getParent() instanceof JViewport)
            && !(context.getComponent() instanceof TelPanelRemark)
            && !context.getComponent().getName().equalsIgnoreCase("SaveNumberRemarkText"))
        {
            g.drawImage(contentPanel, x, y, w, h, null);
        }
        else if (context.getComponent().getName() != null
            && (context.getComponent().getName().equalsIgnoreCase("QueryBalancePanel") || context
                .getComponent().getName().equalsIgnoreCase("QueryMSISDNPanel")))
        {
            g.drawImage(contentPanel, x, y, w, h, null);
        }
        
        Graphics2D g2D = ((Graphics2D)g);
        
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        // Assumes the component is a JTextArea; any other component type would fail this cast.
        JTextArea area = ((JTextArea)context.getComponent());
        
        // 帮助警告文本
        if ((area.getText() != null)
            && (area.getText().length() != 0)
            && area.getText().equalsIgnoreCase(
                CustomizeInit.getLanguageBean().getHelp_2_Warning()))
        {
            
            // The whole text is matched, ignoring case, so any edit to the message stops this
            // recoloring on the next paint.
            area.setForeground(aboutLicenseDefaultForegroundColor);
            area.setBackground(aboutLicenseDefaultBackgroundColor);
            area.setSelectedTextColor(aboutLicenseSelectForegroundColor);
            area.setSelectionColor(aboutLicenseSelectBackgroundColor);
        }
        
        // 操作提示文本
        else if ((area.getText() != null)
            && (area.getText().length() != 0)
            && area.getText().equalsIgnoreCase(
                CustomizeInit.getLanguageBean().getOperation_2_Clew()))
        {
            
            // Operation hint text takes the statisticsText palette instead.
            area.setForeground(staticticsDefaultForegroundColor);
            area.setBackground(staticticsDefaultBackgroundColor);
            area.setSelectedTextColor(staticticsSelectForegroundColor);
            area.setSelectionColor(staticticsSelectBackgroundColor);
        }
        // 拖放提示文本
        else if ((area.getText() != null)
            && area.getText().equalsIgnoreCase(
                CustomizeInit.getLanguageBean().getPrompt_drag()))
        {
            // Only the foreground changes here; background and selection colors keep whatever the
            // area already had.
            area.setForeground(fieldMappingTextColor);
        }
        
    }
    
    /**
     * Only a borderless, disabled field gets the panel image, and bordered or enabled fields get
     * no background from this painter. SmallWidgetSynthStyle.getPainter decides the border: it
     * leaves a null border null and replaces any other border with TextEditorBorder.
     */
    @Override
    public void paintTextFieldBackground(SynthContext context, Graphics g, int x, int y, int w,
        int h)
    {
        if (context.getComponent().getBorder() == null)
        {
        	if(!context.getComponent().isEnabled())
        	{
        		g.drawImage(contentPanel, x, y, w, h, null);
        	}
        }
        
        // Antialiasing is switched on for the passed Graphics, so later drawing with it in this
        // paint pass is smoothed.
        Graphics2D g2D = ((Graphics2D)g);
        
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }
    
    @Override
    public void paintTextPaneBackground(SynthContext context, Graphics g, int x, int y, int w,
        int h)
    {
        // Text panes get no background here, only the antialiasing hint.
        Graphics2D g2D = ((Graphics2D)g);
        
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }
    
    /**
     * Password fields get neither a background nor rendering hints from this painter.
     */
    @Override
    public void paintPasswordFieldBackground(SynthContext context, Graphics g, int x, int y, int w,
        int h)
    {
    }
    
    @Override
    public void paintEditorPaneBackground(SynthContext context, Graphics g, int x, int y, int w,
        int h)
    {
        Graphics2D g2D = ((Graphics2D)g);
        
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        // Only the editor pane named OnlineValuePINPanel receives the panel image; the null check
        // lets unnamed panes pass without error.
        if (( context.getComponent().getName() != null )
                && context.getComponent().getName().equalsIgnoreCase("OnlineValuePINPanel"))
        {
        	g.drawImage(contentPanel, x, y, w, h, null);
        }
        
    }
    
    @Override
    public void paintFormattedTextFieldBackground(SynthContext context, Graphics g, int x, int y,
        int w, int h)
    {
        // Formatted fields are treated like text panes and receive only the hint.
        Graphics2D g2D = ((Graphics2D)g);
        
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }
    
    /**
     * Unlike check boxes, radio buttons have their icon set on every paint with no state caching.
     */
    @Override
    public void paintRadioButtonBackground(SynthContext context, Graphics g, int x, int y, int w,
        int h)
    {
        
        int state = context.getComponentState();
        
        if (context.getComponent() instanceof JRadioButton)
        {
            
            JRadioButton radioButton = ((JRadioButton)context.getComponent());
            
            g.drawImage(contentPanel, x, y, w, h, null);
            
            // Uses the same precedence as the check-box logic. The disabled cases call
            // setDisabledSelectedIcon and setDisabledIcon instead of setIcon, because Swing shows
            // those slots while the button is disabled, and they leave the normal icon untouched.
            if (((state & SynthConstants.MOUSE_OVER) != 0)
                && ((state & SynthConstants.SELECTED) != 0))
            {
                
                radioButton.setIcon(radioButtonMouseOverSelected);
            }
            else if (((state & SynthConstants.DISABLED) != 0)
                && ((state & SynthConstants.SELECTED) != 0))
            {
                radioButton.setDisabledSelectedIcon(radioButtonDisabledSelected);
            }
            else if (((state & SynthConstants.ENABLED) != 0)
                && ((state & SynthConstants.SELECTED) != 0))
            {
                radioButton.setIcon(radioButtonSelected);
            }
            else if ((state & SynthConstants.MOUSE_OVER) != 0)
            {
                radioButton.setIcon(radioButtonMouseOver);
            }
            else if ((state & SynthConstants.DISABLED) != 0)
            {
                radioButton.setDisabledIcon(radioButtonDisabled);
            }
            else
            {
                radioButton.setIcon(radioButtonIcon);
            }
        }
    }
    
    /**
     * Copies the image into a new buffer with its corners clipped to a rounded rectangle whose arc
     * width and height are 7 pixels. For a 16×16 image, each corner loses a curve about 3.5 pixels
     * deep and the rest of the image is unchanged.
     */
    public BufferedImage getRoundRectImage(Image image)
    {
        int w = image.getWidth(null);
        int h = image.getHeight(null);
        
        BufferedImage bimage = null;
        // A screen-compatible image with BITMASK transparency is tried first. Without a display,
        // getDefaultScreenDevice throws HeadlessException, which is swallowed, so bimage stays
        // null.
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        try
        {
            int transparency = Transparency.OPAQUE;
            transparency = Transparency.BITMASK;
            GraphicsDevice gs = ge.getDefaultScreenDevice();
            GraphicsConfiguration gc = gs.getDefaultConfiguration();
            bimage = gc.createCompatibleImage(image.getWidth(null), image.getHeight(null),
                transparency);
        }
        catch (HeadlessException e)
        {
        }
        
        // The headless fallback is a plain ARGB image, which also has an alpha channel for the
        // clipped corners.
        if (bimage == null)
        {
            int type = BufferedImage.TYPE_INT_RGB;
            type = BufferedImage.TYPE_INT_ARGB;
            bimage = new BufferedImage(image.getWidth(null), image.getHeight(null), type);
        }
        
        Graphics g = bimage.createGraphics();
        // Because the clip is set before drawing, pixels outside the rounded shape are never
        // written by drawImage.
        g.setClip(new RoundRectangle2D.Double(0, 0, w, h, 7, 7));
        g.drawImage(image, 0, 0, null);
        // Releases the Graphics created for the buffer once the copy is complete.
        g.dispose();
        
        return bimage;
    }
    
}
