/*
 * Shows an incoming call popup with a prompt text, the caller string, and Answer and Refuse
 * buttons. A click or Enter on these buttons passes 0 or 1 to the owning CallContentPanel's
 * onCallPanel. The constructor first regenerates the call cue XML and reads the visual cue
 * setting. When that setting is exactly "false", it returns before building any component, so
 * callers must check getShow before showing the dialog. setVisible places the 240x110 window just
 * below the bottom-right screen edge and starts CallPromptThread, which slides it upward.
 */
package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.business.call.options.CallCueEvent;
import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;

public class CallMessagePromptDialog extends JDialog
{
    
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private JButton answerButton = null;
    
    private JButton refuseButton = null;
    
    private JLabel textLabel = null;
    
    private JLabel telLabel = null;
    
    private String telName = "";
    
    private LogConfig logInfo = Log.getLog(CallMessagePromptDialog.class);
    
    private JPanel mainPanel = new RTLJPanel();
    
    private CallContentPanel callPanel = null;
    
    /**
     * False when the visual cue is off, in which case the dialog has no content.
     */
    private boolean isShow = true;
    
    public CallMessagePromptDialog(JPanel panel, String telName)
    {
        super(AppFrame.getInstance());
        CallCueOperation.getInstance().createCallCueXml();
        CallCueOperation callCueOper = CallCueOperation
            .getInstance();
        CallCueEvent callCue = callCueOper.listToCueEvent();
        // Only the exact string "false" suppresses the popup; any other value, including null,
        // lets it be built.
        if ("false".equals(callCue.getVisionCue()))

        {
            
            isShow = false;
            return;
        }
        isShow = true;
        this.telName = telName;
        // panel must be a CallContentPanel, otherwise this cast throws ClassCastException.
        callPanel = (CallContentPanel) panel;
        init();
        // No title bar or frame is drawn; the line border set on the root pane is the only
        // outline.
        setUndecorated(true);
        setModal(false);
        setResizable(false);
        getRootPane().setBorder(
            BorderFactory.createLineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getDialogBorderBlackColor())));
        getRootPane().setWindowDecorationStyle(JRootPane.NONE);
        
        mainPanel.setLayout(new GridBagLayout());
        mainPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
            .getAppFrame_createConnManagePanel_2()));
        
        // Row 0 holds the prompt text, row 1 the caller, and row 2 both buttons side by side in
        // columns 0 and 1. Zero weights and fill NONE keep every component at its fixed size.
        mainPanel.add(textLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25,
                40, 5, -10), 0, 0));
        
        mainPanel.add(telLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 40,
                5, -35), 0, 0));
        mainPanel.add(answerButton, new GridBagConstraints(0, 2, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
                50, 20, 0), 0, 0));
        
        mainPanel.add(refuseButton, new GridBagConstraints(1, 2, 1, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0,
                20, 50), 0, 0));
        
        this.getContentPane().add(mainPanel);
    }
    
    public boolean getShow()
    {
        return isShow;
    }
    
    private void init()
    {
        textLabel = new RTLJLabel();
        textLabel.setText(lb.getNew_Call_Prompt());
        textLabel.setFont(Tools.setFont());
        // Equal minimum, maximum and preferred sizes pin the label to 150x20 whatever the text
        // length.
        textLabel.setMaximumSize(new Dimension(150, 20));
        textLabel.setMinimumSize(new Dimension(150, 20));
        textLabel.setPreferredSize(new Dimension(150, 20));
        
        telLabel = new RTLJLabel(telName, SwingConstants.CENTER);
        telLabel.setFont(Tools.setFont());
        telLabel.setMaximumSize(new Dimension(150, 20));
        telLabel.setMinimumSize(new Dimension(150, 20));
        telLabel.setPreferredSize(new Dimension(150, 20));
        
        answerButton = new JButton();
        GetButtonBackground.setButtonBackground(answerButton);
        answerButton.setText(lb.getAnswer_Call_Button());
        answerButton.setFont(Tools.setFont());
        answerButton.setMaximumSize(new Dimension(95, 20));
        answerButton.setMinimumSize(new Dimension(95, 20));
        answerButton.setPreferredSize(new Dimension(95, 20));
        answerButton.setFocusable(true);
        
        refuseButton = new JButton();
        GetButtonBackground.setButtonBackground(refuseButton);
        refuseButton.setText(lb.getRefuse_Call_Button());
        refuseButton.setFont(Tools.setFont());
        refuseButton.setMaximumSize(new Dimension(95, 20));
        refuseButton.setMinimumSize(new Dimension(95, 20));
        refuseButton.setPreferredSize(new Dimension(95, 20));
        
        // Answer passes 0 and Refuse passes 1; the second argument is null in all four handlers.
        answerButton.addActionListener(new ActionListener()
        {
            
            public void actionPerformed(ActionEvent e)
            {
                callPanel.onCallPanel(0, null);
            }
        });
        
        // Enter on the focused button triggers the same call as a click.
        answerButton.addKeyListener(new KeyAdapter()
        {
            
            @Override
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    callPanel.onCallPanel(0, null);
                    
                }
            }
            
        });
        
        refuseButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                callPanel.onCallPanel(1, null);
            }
        });
        
        refuseButton.addKeyListener(new KeyAdapter()
        {
            
            @Override
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    callPanel.onCallPanel(1, null);
                }
            }
            
        });
    }
    
    @Override
    public void setVisible(boolean isVisible)
    {
        // The window is placed 240 pixels in from the right edge with its top at the screen's
        // bottom edge. On a 1920x1080 screen that is (1680, 1080), fully off screen, and the
        // window is exactly 240 wide.
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension area = tk.getScreenSize();
        double dimX = area.getWidth();
        double dimY = area.getHeight();
        double shellX = dimX - 240;
        double shellY = dimY;
        try
        {
            // The thread changes the position first and then sleeps 50 ms before applying it, so
            // the location and size set below take effect before the first move.
            CallPromptThread thread = new CallPromptThread(dimX, dimY, shellX,
                shellY);
            thread.start();
            this.setLocation((int) shellX, (int) shellY);
            this.setSize(240, 110);
            super.setVisible(isVisible);
        }
        catch (Exception e)
        {
            // Any exception is logged with a fixed message; if it is thrown before
            // super.setVisible, the dialog is not shown.
            logInfo.error("CallMessageTipDilog's setVisible() is error");
        }
    }
    
    public void close()
    {
        // After close, all four components created in init are null, as are the label text and
        // mainPanel.
        this.lb = null;
        this.logInfo = null;
        this.answerButton = null;
        this.refuseButton = null;
        this.textLabel = null;
        this.telLabel = null;
        this.telName = null;
        this.mainPanel = null;
        this.dispose();
    }
    
    /**
     * Slides the prompt dialog up from the bottom edge of the screen.
     */
    class CallPromptThread extends Thread
    {
        private LogConfig log = Log.getLog(CallPromptThread.class);
        
        private double dimX = 0;
        
        private double dimY = 0;
        
        private double shellX = 0;
        
        /**
         * Current top y of the window. It is lowered on each pass until it reaches dimY - 140.
         */
        private double shellY = 0;
        
        private boolean flag = true;
        
        public CallPromptThread(double dimx, double dimY, double shellX,
            double shellY)
        {
            this.dimX = dimx;
            this.dimY = dimY;
            this.shellX = shellX;
            this.shellY = shellY;
        }
        
        @Override
        public void run()
        {
            // Each pass lowers y, waits 50 ms, then applies the new position. On a 1080-pixel
            // screen with 10-pixel steps, y goes 1070, 1060 down to 940, stopping after 14 passes
            // (about 700 ms). The 110-pixel window then ends with its bottom 30 pixels above the
            // screen edge.
            while (flag)
            {
                
                // On Mac OS X the step is 60 pixels, so from 1080 the window moves to 1020, 960
                // and 900. It stops after three passes, 40 pixels higher than with 10-pixel steps.
                if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
                {
                    shellY = shellY - 60;
                }
                else
                {
                    
                    shellY = shellY - 10;
                }
                
                try
                {
                    sleep(50);
                }
                catch (InterruptedException e)
                {
                    // An interrupt closes the dialog and logs the exception text, and the loop
                    // then goes on with the next step.
                    close();
                    log.info("The call prompt is error" + e.toString());
                }
                if (shellY <= dimY - 140)
                {
                    flag = false;
                }
                // The final position is applied too, because flag is checked only at the top of
                // the loop.
                setLocation((int) shellX, (int) shellY);
            }
        }
    }
}
