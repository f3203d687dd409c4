/*
 * Builds an absolutely positioned Swing panel that shows the current data volume and/or time
 * volume as progress bars with captions and unit labels, plus a set-limit button, a reset-counter
 * button and a read-only description. Which groups appear depends on two RecurrenceBean flags read
 * once in the constructor. Every x coordinate has a left-to-right form and a mirrored form
 * computed from the application frame's width. The constructor does the first layout.
 * displayLTRStyle and displayRTLStyle reapply the same coordinates later, reSetText reloads the
 * strings, and paint draws a separator and a rounded frame around each shown group.
 */
package com.huawei.mobilePartner.gui.model;

import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.business.statistics.RecurrenceBean;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.OptionDialog;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTextArea;

public class ProgressBarPanel extends RTLJPanel
{
    
    /**
     * Static, so it is read once when the class loads and shared by every panel. The layout style
     * "LTR" (any case) selects left-anchored coordinates, and any other value selects mirrored
     * ones.
     */
    private static LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private JLabel currentDataLabel = new RTLJLabel();
    
    private JLabel mbLabel = new RTLJLabel();
    
    private JLabel currentTimeLabel = new RTLJLabel();
    
    private JLabel hoursLabel = new RTLJLabel();
    
    /**
     * Public and static, so every panel shares this one button; each new ProgressBarPanel restyles
     * and moves it again.
     */
    public static CommandButton resetCounterButton = new CommandButton();
    
    private CommandButton setLimitButton = new CommandButton();
    
    private JLabel info = new RTLJLabel();
    
    private JTextArea desInfoArea = null;
    
    private RecurrenceBean bean = RecurrenceBean.getRecurrenceBean();
    
    /**
     * Both flags are copied only in the constructor and never change afterwards in this class, so
     * later relayouts and paint follow the same choice of groups.
     */
    private boolean showDataVolumeBar = false;    
    
    private boolean showTimeVolumeBar = false;    
    
    /**
     * Stays null when the data group is hidden; setMaxValue and displayLTRStyle/displayRTLStyle
     * check for null before using it.
     */
    private DataVolumeProgressBar dataVolumeBar = null;    
    
    /**
     * Stays null when the time group is hidden; the relayout methods use it only inside the
     * showTimeVolumeBar branch, where the constructor has created it.
     */
    private TimeVolumeProgressBar timeVolumeBar = null;    
    
    public Object oneWarnBeforePrompt = new Object();
    
    public Object oneWarnReachedPrompt = new Object();
    
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    private AppFrame appFrame = AppFrame.getAppFrameInit();

    public ProgressBarPanel()
    {
        // The frame width is read once here and drives every mirrored position, e.g. with a width
        // of 800 the caption goes to x 470 and the bar to x 530.
        int width = appFrame.getWidth();

        showDataVolumeBar = bean.getShowDataVolumeBar();
        showTimeVolumeBar = bean.getShowTimeVolumeBar();
        // With a null layout no layout manager sizes children, so each component needs its own
        // setBounds call or it has zero size.
        setLayout(null);
		/* 数据量显示 */  
        if ( showDataVolumeBar )
        {
            if ( lb != null )
            {
                if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )// 根据语言包显示信息
                {
                    currentDataLabel.setBounds(new Rectangle(20, 20, 260, 20));
                }
                else
                {
                    currentDataLabel.setBounds(new Rectangle(width - 330, 20,
                            260, 20));
                }
            }
            currentDataLabel.setText(lb.getTools_operation_2_Current_Total_Data_volume());
            currentDataLabel.setFont(Tools.setFont());
            add(currentDataLabel);
            // The bar is given this panel as its constructor argument.
            dataVolumeBar = new DataVolumeProgressBar(this);

            if ( lb != null )
            {
                if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )// 根据语言包显示信息
                {
                    dataVolumeBar.setBounds(new Rectangle(20, 40, 200, 20));
                }
                else
                {
                    dataVolumeBar.setBounds(new Rectangle(width - 270, 40, 200,
                            20));
                }
            }
            add(dataVolumeBar);
            if ( lb != null )
            {
                if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )// 根据语言包显示信息
                {
                    // The bar spans x 20 to 220, so the unit label at 232 sits 12 pixels to its
                    // right.
                    mbLabel.setBounds(new Rectangle(232, 40, 40, 20));
                }
                else
                {
                    // In mirrored layout the label ends at width - 282 and the bar starts at width
                    // - 270, so the label sits 12 pixels to the bar's left.
                    mbLabel.setBounds(new Rectangle(width - 322, 40, 40, 20));
                }
            }
            mbLabel.setFont(Tools.setFont());
            add(mbLabel);
        }
        /* 时间量显示 */
        if ( showTimeVolumeBar )
        {
            // When both groups are shown, the time group stacks below the data group at y 80
            // (caption) and 100 (bar). When it is shown alone, it takes the top slot at y 20 and
            // 40.
            if ( showDataVolumeBar )
            {
                if ( lb != null )
                {   
            		/* 根据语言包显示信息 */
                    if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )
                    {
                        currentTimeLabel.setBounds(new Rectangle(20, 80, 260, 20));
                    }
                    else
                    {
                        currentTimeLabel.setBounds(new Rectangle(width - 330,
                                80, 260, 20));
                    }
                }
            }
            else
            {
                if ( lb != null )// 根据语言包显示信息
                {
                    if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )
                    {
                        currentTimeLabel.setBounds(new Rectangle(20, 20, 260, 20));
                    }
                    else
                    {
                        currentTimeLabel.setBounds(new Rectangle(width - 330,
                                20, 260, 20));
                    }
                }
            }
            currentTimeLabel.setText(lb.getTools_operation_2_Current_Total_Time_volume());
            currentTimeLabel.setFont(Tools.setFont());
            add(currentTimeLabel);
            timeVolumeBar = new TimeVolumeProgressBar(this);
            // Same rule as the caption: bar at y 40 when alone, y 100 when below the data group.
            if ( !showDataVolumeBar )
            {
                if ( lb != null )
                {
                    if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )// 根据语言包显示信息
                    {
                        timeVolumeBar.setBounds(new Rectangle(20, 40, 200, 20));
                    }
                    else
                    {
                        timeVolumeBar.setBounds(new Rectangle(width - 270, 40,
                                200, 20));
                    }
                }
            }
            else
            {
                if ( lb != null )
                {
                    if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )// 根据语言包显示信息
                    {
                        timeVolumeBar.setBounds(new Rectangle(20, 100, 200, 20));
                    }
                    else
                    {
                        timeVolumeBar.setBounds(new Rectangle(width - 270, 100,
                                200, 20));
                    }
                }
            }
            add(timeVolumeBar);
            // The hours label follows its bar's row, staying at the same 12-pixel gap from the bar
            // in each direction.
            if ( showDataVolumeBar )
            {
                if ( lb != null )// 根据语言包显示信息
                {
                    if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )
                    {
                        hoursLabel.setBounds(new Rectangle(232, 100, 40, 20));
                    }
                    else
                    {
                        hoursLabel.setBounds(new Rectangle(width - 322, 100,
                                40, 20));
                    }
                }
            }
            else
            {
                if ( lb != null )// 根据语言包显示信息
                {
                    if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )
                    {
                        hoursLabel.setBounds(new Rectangle(232, 40, 40, 20));
                    }
                    else
                    {
                        hoursLabel.setBounds(new Rectangle(width - 322, 40, 40,
                                20));
                    }
                }
            }
            // Set as plain text here; reSetText later sets the same string wrapped in html tags.
            hoursLabel.setText(lb.getTimeVolumeHours());
            hoursLabel.setFont(Tools.setFont());
            add(hoursLabel);
        }
        setLimitButton.setFont(Tools.setFont());
        setLimitButton.setText(lb.getSetLimit());
        if ( lb != null )
        {
            if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )// 根据语言包显示信息
            {
                // Default button row at y 140 sits beneath two stacked groups, which end at y 120.
                setLimitButton.setBounds(new Rectangle(10, 140, 155, 25));
            }
            else
            {
                setLimitButton.setBounds(new Rectangle(width - 215, 140, 155,
                        25));
            }
        }
        GetButtonBackground.setButtonBackground(setLimitButton);
        resetCounterButton.setFont(Tools.setFont());
        resetCounterButton.setText(lb.getTools_operation_2_Reset_Counter());
        if ( lb != null )
        {
            if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )// 根据语言包显示信息
            {
                resetCounterButton.setBounds(new Rectangle(180, 140, 160, 25));
            }
            else
            {
                resetCounterButton.setBounds(new Rectangle(width - 390, 140,
                        160, 25));
            }
        }
        GetButtonBackground.setButtonBackground(resetCounterButton);
        // When at most one group is shown, both buttons move up to y 100, overriding the y 140
        // bounds set just above. This also applies when neither group is shown.
        if ( !showDataVolumeBar || !showTimeVolumeBar )
        {
            if ( lb != null )// 根据语言包显示信息
            {
                if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )
                {
                    setLimitButton.setBounds(new Rectangle(10, 100, 155, 25));
                    resetCounterButton.setBounds(new Rectangle(180, 100, 160, 25));
                }
                else
                {
                    setLimitButton.setBounds(new Rectangle(width - 215, 100, 155, 25));                   
                    resetCounterButton.setBounds(new Rectangle(width - 390, 100, 160, 25));
                }
            }
        } 
        add(setLimitButton);
        add(resetCounterButton);
        // Read-only, word-wrapped text whose colors come from the customize bean's background and
        // foreground settings.
        desInfoArea = new RTLJTextArea();
        desInfoArea.setColumns(80);
        desInfoArea.setEditable(false);
        desInfoArea.setLineWrap(true);
        desInfoArea.setWrapStyleWord(true);
        desInfoArea.setText(lb.getVolume_limit_info());
        desInfoArea.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
        desInfoArea.setForeground(ChangeColor.getColor(cb.getText_Foreground_Color()));
        add(desInfoArea);
        if ( lb != null )
        {
            if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )// 根据语言包显示信息
            {
                desInfoArea.setBounds(new Rectangle(15, 170, 330, 60));
                // The panel's own bounds: 280 by 300 at x 10 in left-to-right layout, or at x
                // width - 340 when mirrored.
                setBounds(new Rectangle(10, 12, 280, 300));
            }
            else
            {
                desInfoArea.setBounds(new Rectangle(400, 170, 330, 60));
                setBounds(new Rectangle(width - 340, 12, 280, 300));
            }
        }
        setBackground(Color.white);
        // Only the set-limit button gets a listener here; each click opens the options dialog.
        setLimitButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                optionVolumeLimit();
            }
        });
    }

    /**
     * Opens the options dialog on the volume limit page.
     */
    private void optionVolumeLimit()
    {
        // A new dialog is built on every click, owned by AppFrame.frame. It is switched to the
        // volume limit page before being shown.
        OptionDialog optionDialog = new OptionDialog(AppFrame.frame);
        optionDialog.setVolumeLimitTree();
        optionDialog.setVisible(true);
        
    }

    /**
     * Replaces the unit label's text; the constructor gives mbLabel no text, so it stays empty
     * until this is called.
     */
    public void setMbLabel(String text)
    {
        mbLabel.setText(text);
    }

    /**
     * Forwards to whichever bars exist; with both flags off it does nothing.
     */
    public void setMaxValue()
    {
        if ( dataVolumeBar != null )
        {
            dataVolumeBar.setMaxValue();
        }
        if ( timeVolumeBar != null )
        {
            timeVolumeBar.setMaxValue();
        }
            
    }

    /**
     * Reloads every caption and button text from the shared language bean, so the panel shows the
     * bean's current strings without being rebuilt. The hours label gets html wrapping here,
     * unlike in the constructor.
     */
    public void reSetText()
    {
        if ( currentDataLabel != null )
        {
            currentDataLabel.setText(lb.getTools_operation_2_Current_Total_Data_volume());
        }
        if ( currentTimeLabel != null )
        {
            currentTimeLabel.setText(lb.getTools_operation_2_Current_Total_Time_volume());
        }
        if ( resetCounterButton != null )
        {
            resetCounterButton.setText(lb.getTools_operation_2_Reset_Counter());
        }
        if ( setLimitButton != null )
        {
            setLimitButton.setText(lb.getSetLimit());
        }
        if ( desInfoArea != null )
        {
            desInfoArea.setText(lb.getVolume_limit_info());
        }
        if ( hoursLabel != null )
        {
            String text = "<html><body>" + lb.getTimeVolumeHours() + "</body></html>";
            hoursLabel.setText(text);
        }
                    
    }
    
    /**
     * Reapplies the constructor's left-to-right coordinates without consulting the language bean;
     * the two show flags alone decide which group positions are set.
     */
    public void displayLTRStyle()
    {
        if ( showDataVolumeBar )
        {
            currentDataLabel.setBounds(new Rectangle(20, 20, 260, 20));
            mbLabel.setBounds(new Rectangle(232, 40, 40, 20));
        }
        if ( dataVolumeBar != null )
        {
            dataVolumeBar.setBounds(new Rectangle(20, 40, 200, 20));
        }
        if ( showTimeVolumeBar )
        {
            if ( showDataVolumeBar )
            {
                currentTimeLabel.setBounds(new Rectangle(20, 80, 260, 20));
            }
            else
            {
                currentTimeLabel.setBounds(new Rectangle(20, 20, 260, 20));
            }
            if ( !showDataVolumeBar )
            {
                // Not null here, because showTimeVolumeBar being true means the constructor
                // created the bar.
                timeVolumeBar.setBounds(new Rectangle(20, 40, 200, 20));
            }
            else
            {
                timeVolumeBar.setBounds(new Rectangle(20, 100, 200, 20));
            }
            if ( showDataVolumeBar )
            {
                hoursLabel.setBounds(new Rectangle(232, 100, 40, 20));
            }
            else
            {
                hoursLabel.setBounds(new Rectangle(232, 40, 40, 20));
            }
        }
        // Buttons first take the default y 140 row and are then moved to y 100 below when a group
        // is hidden, matching the constructor's order.
        setLimitButton.setBounds(new Rectangle(10, 140, 155, 25));
        resetCounterButton.setBounds(new Rectangle(180, 140, 160, 25));
        // Positions the info label, which the constructor never adds to the panel.
        info.setBounds(new Rectangle(15, 160, 280, 60));
        setBounds(new Rectangle(10, 12, 280, 300));
        
        if ( !showDataVolumeBar || !showTimeVolumeBar )
        {
            setLimitButton.setBounds(new Rectangle(10, 100, 155, 25));
            resetCounterButton.setBounds(new Rectangle(180, 100, 160, 25));
        }
        // Same description bounds as in the constructor's left-to-right branch.
        desInfoArea.setBounds(new Rectangle(15, 170, 330, 60));
    }

    /**
     * Mirrored counterpart of displayLTRStyle. It uses the same offsets from the frame width as
     * the constructor, except for the description area.
     */
    public void displayRTLStyle()
    {
        // Re-read on each call, so the mirrored layout follows the frame's width at the time of
        // the call, not at construction.
        int width = appFrame.getWidth();
        if ( showDataVolumeBar )
        {
            currentDataLabel.setBounds(new Rectangle(width - 330, 20, 260, 20));
            mbLabel.setBounds(new Rectangle(width - 322, 40, 40, 20));
        }
        if ( dataVolumeBar != null )
        {
            dataVolumeBar.setBounds(new Rectangle(width - 270, 40, 200, 20));
        }
        if ( showTimeVolumeBar )
        {
            if ( showDataVolumeBar )
            {
                currentTimeLabel.setBounds(new Rectangle(width - 330, 80, 260,
                        20));
            }
            else
            {
                currentTimeLabel.setBounds(new Rectangle(width - 330, 20, 260,
                        20));
            }
            if ( !showDataVolumeBar )
            {
                timeVolumeBar.setBounds(new Rectangle(width - 270, 40, 200, 20));
            }
            else
            {
                timeVolumeBar.setBounds(new Rectangle(width - 270, 100, 200, 20));
            }
            if ( showDataVolumeBar )
            {
                hoursLabel.setBounds(new Rectangle(width - 322, 100, 40, 20));
            }
            else
            {
                hoursLabel.setBounds(new Rectangle(width - 322, 40, 40, 20));
            }
        }
        setLimitButton.setBounds(new Rectangle(width - 215, 140, 155, 25));
        resetCounterButton.setBounds(new Rectangle(width - 390, 140, 160, 25));
        info.setBounds(new Rectangle(width - 345, 160, 280, 60));
        setBounds(new Rectangle(width - 340, 12, 280, 300));
        
        // Same override as in displayLTRStyle: a single shown group, or none, pulls both buttons
        // up to y 100.
        if ( !showDataVolumeBar || !showTimeVolumeBar )
        {
            setLimitButton.setBounds(new Rectangle(width - 215, 100, 155, 25));
            resetCounterButton
                    .setBounds(new Rectangle(width - 390, 100, 160, 25));
        }
        // Here the description x is width - 390, whereas the constructor's mirrored branch used a
        // fixed x of 400.
        desInfoArea.setBounds(new Rectangle(width - 390, 170, 330, 60));
    }

    /**
     * Calls super.paint first so children and background are drawn, then draws decoration on top
     * with the same layout test as the constructor.
     */
    public void paint(Graphics g)
    {
        super.paint(g);
        int width = appFrame.getWidth();
        if ( lb != null )
        {
            if ( "LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )// 根据语言包显示信息
            {
                // Two adjacent one-pixel lines at y 5 and 6 form a two-pixel separator in the
                // graphics context's current color, before the color switches to gray.
                g.drawLine(2, 5, 330, 5);
                g.drawLine(2, 6, 330, 6);
                g.setColor(Color.GRAY);
                // A 300 by 50 gray rounded box spans y 20 to 70 and frames the first group,
                // whichever one is shown. It is drawn even when neither group is shown.
                g.drawRoundRect(10, 20, 300, 50, 8, 8);
                // The second box (y 80 to 130) is drawn only when both groups are stacked.
                if ( showDataVolumeBar && showTimeVolumeBar )
                {
                    g.drawRoundRect(10, 80, 300, 50, 8, 8);
                }
            }
            else
            {
                // The mirrored separator runs from width - 362 to width - 32, the same 330-pixel
                // length as in the left-to-right layout.
                g.drawLine(width - 362, 5, width - 32, 5);
                g.drawLine(width - 362, 6, width - 32, 6);
                g.setColor(Color.GRAY);
                g.drawRoundRect(width - 360, 20, 300, 50, 8, 8);  
                if ( showDataVolumeBar && showTimeVolumeBar )
                {
                    g.drawRoundRect(width - 360, 80, 300, 50, 8, 8);  
                }
            }
        }
    }
}
