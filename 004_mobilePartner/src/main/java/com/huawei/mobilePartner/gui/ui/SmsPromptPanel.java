/*
 * Builds a borderless, non-modal new-message popup showing a prompt, the sender's contact name or
 * number, and View and Cancel buttons. The constructor resolves the display name through
 * CommonMethodByTelBook, builds the components in init and places them on a GridBagLayout. It
 * neither sizes nor shows the dialog, which is left to the caller. View switches the main frame to
 * the SMS panel, selects the first row of its box table and stops the alert sound. Cancel disposes
 * the dialog and then stops the sound. getSmsPromptPanel stores each new dialog in the static
 * instance, and close clears it.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;

/**
 * @category New TelNum Instance
 * 
 */
public class SmsPromptPanel extends JDialog
{

    /**
     * The lb.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * The text label.
     */
    private JLabel textLabel;

    /**
     * The tel num label.
     */
    public static JLabel telNumLabel;

    /**
     * The view button.
     */
    private JButton viewButton;

    /**
     * The cancel button.
     */
    private JButton cancelButton;

    /**
     * 联系人名称（无联系人时为号码）
     */
    private String telNumName;

    /**
     * SmsPromptPanel
     */
    private static SmsPromptPanel instance = null;

    /**
     * 主窗口
     */
    private AppFrame appFrame;

    /**
     * 获取窗口并写入文本
     *
     * @param telNum
     *            the tel num
     * @param frame
     *            the frame
     */
    public static SmsPromptPanel getSmsPromptPanel(String telNum, JFrame frame)
    {
        // Every call builds a fresh dialog and overwrites instance; an earlier dialog is not
        // disposed here.
        instance = new SmsPromptPanel(telNum, frame);

        return instance;
    }

    /**
     * 构造方法.
     *
     * @param telNum
     *            the tel num
     * @param frame
     *            the frame
     */
    private SmsPromptPanel(String telNum, JFrame frame)
    {
        CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
        // The CALL_NO_NUMBER marker skips the contact lookup, leaving telNumName null so the
        // fallback below uses telNum. telNum must not be null, or equals throws.
        if (!telNum.equals(CommonConfigCallInfo.CALL_NO_NUMBER))
        {
            telNumName = commonMethodByTelBook.getContactName(telNum);
        }
        // A missing or blank contact name falls back to the raw number, so the label always shows
        // something for a known number.
        if (telNumName == null || "".equals(telNumName.trim()))
        {
            telNumName = telNum;
        }
        // frame must be an AppFrame, or this cast throws ClassCastException.
        this.appFrame = (AppFrame) frame;
        // init reads telNumName and creates every component used by the add calls below, so it
        // must run after the name is resolved and before layout.
        init();

        // 无标题
        this.setUndecorated(true);
        this.setModal(false);
        this.setResizable(false);
        this.getRootPane().setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));
        this.getRootPane().setWindowDecorationStyle(JRootPane.NONE);

        // Layout
        setLayout(new GridBagLayout());
        getContentPane().setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        // The prompt sits in row 0, the name in row 1, and View and Cancel in row 2 at columns 0
        // and 1; only the insets position them, since every weight is 0.
        add(textLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 40, 5, -10), 0, 0));
        add(telNumLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 40, 5, -35), 0, 0));
        add(viewButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 50, 20, 0), 0, 0));

        add(cancelButton, new GridBagConstraints(1, 2, 1, 1, 0.0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 20, 50), 0, 0));
    }

    /**
     * 初始化窗口
     */
    public void init()
    {
        textLabel = new JLabel();
        textLabel.setText(lb.getNew_Message_Prompt());
        // 设置字体
        textLabel.setFont(Tools.setFont());
        textLabel.setMaximumSize(new Dimension(120, 20));
        textLabel.setMinimumSize(new Dimension(120, 20));
        textLabel.setPreferredSize(new Dimension(120, 20));

        textLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));

        // The name label is fixed at 100x20, so a long name may not fit in the space given.
        telNumLabel = new JLabel(telNumName, SwingConstants.CENTER);
        telNumLabel.setText(telNumName);
        // 设置字体
        telNumLabel.setFont(Tools.setFont());
        telNumLabel.setMaximumSize(new Dimension(100, 20));
        telNumLabel.setMinimumSize(new Dimension(100, 20));
        telNumLabel.setPreferredSize(new Dimension(100, 20));

        telNumLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));

        // 设置按钮的背景
        viewButton = new JButton();
        GetButtonBackground.setButtonBackground(viewButton);
        viewButton.setText(lb.getNew_Message_View());
        // 设置字体
        viewButton.setFont(Tools.setFont());
        // 设置按钮的大小
        viewButton.setMaximumSize(new Dimension(80, 20));
        viewButton.setMinimumSize(new Dimension(80, 20));
        viewButton.setPreferredSize(new Dimension(80, 20));
        viewButton.setFocusable(true);
        // 设置按钮的背景
        cancelButton = new JButton();
        GetButtonBackground.setButtonBackground(cancelButton);
        cancelButton.setText(lb.getTools_3_Cancel());
        // 设置字体
        cancelButton.setFont(Tools.setFont());
        // 设置按钮的大小
        cancelButton.setMaximumSize(new Dimension(80, 20));
        cancelButton.setMinimumSize(new Dimension(80, 20));
        cancelButton.setPreferredSize(new Dimension(80, 20));

        /**
         * Action Listener for viewButton.
         */
        viewButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {

                // View switches panels but does not call close, so the popup remains open after it
                // is clicked.
                appFrame.smsChangePanel();
                // smsPanel and boxTable are null-checked because they may not exist yet.
                // setRowSelectionInterval(0, 0) expects the table to have at least one row, or it
                // throws IllegalArgumentException.
                if (appFrame.smsPanel != null && appFrame.smsPanel.boxTable != null)
                {
					appFrame.smsPanel.boxTable.setRowSelectionInterval(0, 0);
				}

                Tools.stopAuditonSound();
            }
        });

        // Enter on the focused View button repeats the click steps.
        viewButton.addKeyListener(new KeyAdapter()
        {

            @Override
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    appFrame.smsChangePanel();
                    if (appFrame.smsPanel != null && appFrame.smsPanel.boxTable != null)
                    {
						appFrame.smsPanel.boxTable.setRowSelectionInterval(0, 0);
					}

                    Tools.stopAuditonSound();
                }
            }
        });

        /**
         * Action Listener for cancelButton.
         */
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {

                // The dialog is closed before the sound is stopped, matching the View path, which
                // also stops the sound last.
                close();
                Tools.stopAuditonSound();
            }
        });

        cancelButton.addKeyListener(new KeyAdapter()
        {

            @Override
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    close();
                    Tools.stopAuditonSound();
                }
            }
        });

    }

    /**
     * 关闭窗口
     */
    public void close()
    {
        // Clearing instance drops the static reference so the disposed dialog is not kept
        // reachable through it.
        instance = null;
        this.dispose();
    }

}
