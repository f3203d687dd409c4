package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.business.call.options.CallCueEvent;
import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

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

/**
 * The incoming call popup box should be bottom right.
 */
public class CallMessagePromptDialog extends JDialog
{
    /**
     * language text
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * The answer button
     */
    private JButton answerButton = null;

    /**
     * The refuse button
     */
    private JButton refuseButton = null;

    /**
     * The new hint JLabel
     */
    private JLabel textLabel = null;

    /**
     * The Phone JLabel
     */
    private JLabel telLabel = null;

    /**
     * The Phone number
     */
    private String telName = "";

    /**
     * The logInfo
     */
    private LogConfig logInfo = Log.getLog(CallMessagePromptDialog.class);

    /**
     * The mainPanel
     */
    private JPanel mainPanel = new JPanel();

    /**
     * The call panel
     */
    private CallContentPanel callPanel = null;

    /**
     * The show in XML
     */
    private boolean isShow = true;

    /**
     * The constructor of class
     * @param panel This is the call panel.
     * @param telName This is the call name.
     */
    public CallMessagePromptDialog(JPanel panel, String telName)
    {
        // The cue settings are created before they are read, so listToCueEvent on the same
        // singleton always has settings to return.
        CallCueOperation.getInstance().createCallCueXml();

        CallCueOperation callCueOper = CallCueOperation.getInstance();

        CallCueEvent callCue = callCueOper.listToCueEvent();

        // do not display
        if ("false".equals(callCue.getVisionCue()))
        {
            this.isShow = false;
            return;
        }
        // display
        else
        {
            this.isShow = true;
            this.telName = telName;
            // The panel must be a CallContentPanel, or this cast throws ClassCastException.
            this.callPanel = (CallContentPanel) panel;
            // init() must run before the mainPanel.add calls below, because it creates the labels
            // and buttons they place.
            init();

            // Initialize the window.
            this.setUndecorated(true);
            this.setModal(false);
            this.setResizable(false);
            this.getRootPane().setBorder(BorderFactory.createLineBorder(
                    ChangeColor.getColor(
                    CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));
            this.getRootPane().setWindowDecorationStyle(JRootPane.NONE);

            mainPanel.setLayout(new GridBagLayout());
            mainPanel.setBackground(ChangeColor.getColor(
                    CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
            // Layout: row 0 holds the prompt text, row 1 the number, row 2 the answer button in
            // column 0 and the refuse button in column 1.
            mainPanel.add(textLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(25, 40, 5, -10), 0, 0));
            mainPanel.add(telLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.EAST,
                    GridBagConstraints.NONE, new Insets(5, 40, 5, -35), 0, 0));
            mainPanel.add(answerButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(5, 50, 20, 0), 0, 0));
            mainPanel.add(refuseButton, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.EAST,
                    GridBagConstraints.NONE, new Insets(5, 0, 20, 50), 0, 0));

            this.getContentPane().add(mainPanel);
        }
    }

    /**
     * Get the value of isShow.
     * @return The value of isShow.
     */
    public boolean getShow()
    {
        // False means the constructor stopped early and no components exist.
        return isShow;
    }

    /**
     * The initialize
     */
    private void init()
    {
        /**
         * The dialog shows the prompt text and the number,
         * then the Answer and Decline buttons.
         */
        textLabel = new JLabel();
        textLabel.setText(lb.getNew_Call_Prompt());
        textLabel.setFont(Tools.setFont());
        textLabel.setMaximumSize(new Dimension(120, 20));
        textLabel.setMinimumSize(new Dimension(120, 20));
        textLabel.setPreferredSize(new Dimension(120, 20));

        telLabel = new JLabel(telName, SwingConstants.CENTER);
        telLabel.setFont(Tools.setFont());
        telLabel.setMaximumSize(new Dimension(100, 20));
        telLabel.setMinimumSize(new Dimension(100, 20));
        telLabel.setPreferredSize(new Dimension(100, 20));

        answerButton = new JButton();
        GetButtonBackground.setButtonBackground(answerButton);
        answerButton.setText(lb.getAnswer_Call_Button());
        answerButton.setFont(Tools.setFont());
        answerButton.setMaximumSize(new Dimension(80, 20));
        answerButton.setMinimumSize(new Dimension(80, 20));
        answerButton.setPreferredSize(new Dimension(80, 20));
        answerButton.setFocusable(true);

        refuseButton = new JButton();
        GetButtonBackground.setButtonBackground(refuseButton);
        refuseButton.setText(lb.getRefuse_Call_Button());
        refuseButton.setFont(Tools.setFont());
        refuseButton.setMaximumSize(new Dimension(80, 20));
        refuseButton.setMinimumSize(new Dimension(80, 20));
        refuseButton.setPreferredSize(new Dimension(80, 20));

        // When the Answer is pressed, the call panel is told to answer (type 0)
        answerButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                callPanel.onCallPanel(0, null);
            }
        });
        // Enter answers too while this button has focus, in addition to the look-and-feel's own
        // key for pressing a button.
        answerButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    callPanel.onCallPanel(0, null);
                }
            }
        });

        // When the Reject is pressed, the call panel is told to reject (type 1)
        refuseButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                callPanel.onCallPanel(1, null);
            }
        });
        refuseButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    callPanel.onCallPanel(1, null);
                }
            }
        });
    }

    /**
     * The initialize
     * @param isVisible The value of whether this panel should be displayed or hidden.
     */
    @Override
    public void setVisible(boolean isVisible)
    {
        Toolkit toolKit = Toolkit.getDefaultToolkit();
        Dimension size = toolKit.getScreenSize();
        double dimX = size.getWidth();
        double dimY = size.getHeight();
        // The dialog is 240 wide (see setSize below), so its right edge meets the screen's right
        // edge. It starts at the screen height, just below the visible area. On a 1280x800 screen
        // it starts at (1040, 800).
        double shellX = dimX - 240;
        double shellY = dimY;

        try
        {
            // The thread is started before the first setLocation, so both may move the dialog; the
            // thread's later moves decide where it ends up.
            CallPromptThread thread = new CallPromptThread(dimX, dimY, shellX, shellY);
            thread.start();

            this.setLocation((int) shellX, (int) shellY);
            // The width must stay equal to the 240 subtracted from the screen width above.
            this.setSize(240, 110);

            super.setVisible(isVisible);
        } catch (Exception e)
        {
            logInfo.error("CallMessageTipDilog's setVisible() is error");
        }
    }

    /**
     * The close method
     */
    public void close()
    {
        // Fields are released before dispose. The instance must not be shown again, because init()
        // is not rerun and the logger used by setVisible is gone.
        lb = null;
        logInfo = null;
        answerButton = null;
        refuseButton = null;
        textLabel = null;
        telLabel = null;
        telName = null;
        mainPanel = null;
        this.dispose();
    }

    /**
     * Thread that slides the prompt dialog up from the bottom of the screen
     */
    class CallPromptThread extends Thread
    {
        /**
         * Logger for thisclass
         */
        private LogConfig log = Log.getLog(CallPromptThread.class);

        /**
         * The dimX
         */
        private double dimX = 0;

        /**
         * The dimY
         */
        private double dimY = 0;

        /**
         * The shellX
         */
        private double shellX = 0;

        /**
         * The shellY
         */
        private double shellY = 0;

        /**
         * The condition
         */
        private boolean flag = true;

        /**
         * The constructor of class
         * @param dimx The value of x.
         * @param dimY The value of y.
         * @param shellX The value of x.
         * @param shellY The value of y.
         */
        public CallPromptThread(double dimx, double dimY, double shellX, double shellY)
        {
            this.dimX = dimx;
            this.dimY = dimY;
            this.shellX = shellX;
            this.shellY = shellY;
        }

        /**
         * Run this thread
         */
        public void run()
        {
            // Each step first raises the dialog by 10 px, then waits 500 ms. The loop stops once
            // shellY <= dimY - 140, which takes 14 steps (about 7 s). Because setLocation still
            // runs on the last pass, the 110-high dialog ends 30 px above the bottom of the
            // screen.
            do
            {
                shellY = shellY - 10;
                try
                {
                    // 500 ms
                    Thread.sleep(500);
                } catch (InterruptedException e)
                {
                    // An interrupt closes the dialog, releasing its fields and disposing it.
                    close();
                    log.info("The call prompt is error" + e.toString());
                }
                if (shellY <= (dimY - 140))
                {
                    flag = false;
                }
                setLocation((int) shellX, (int) shellY);
            } while (flag);
        }
    }
}// CallMessagePromptDialog
