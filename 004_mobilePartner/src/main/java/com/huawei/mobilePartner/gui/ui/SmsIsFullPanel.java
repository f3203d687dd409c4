/*
 * Shows a borderless, non-modal dialog in the top-right corner of the screen with the language
 * bean's sim_full text and a single Cancel button that disposes it. The constructor does the whole
 * job: init builds the label and button row, then the three panels are coloured and added, and the
 * dialog is sized, packed and made visible. Creating an instance is therefore enough to display
 * it. telNumLabel is static, so each new dialog replaces the label reference that all instances
 * share.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * @category sms is full panel
 * 
 */
public class SmsIsFullPanel extends JDialog
{

    // Language
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * The cancel button.
     */
    private JButton cancelButton;

    /**
     * The tel num label.
     */
    public static JLabel telNumLabel;

    private String telNum;

    /**
     * 按钮面板
     */
    private JPanel downPanel = new JPanel();

    /**
     * 上沿面板
     */
    private JPanel topPanel = new JPanel();

    /**
     * 中部面板
     */
    private JPanel centerPanel = new JPanel();

    /**
     * 主窗口
     */
    private AppFrame appFrame;

    /**
     * 构造方法
     * 
     * @param frame
     *            frame
     */
    public SmsIsFullPanel(JFrame frame)
    {
        // setUndecorated must run before the dialog becomes displayable; pack below makes it
        // displayable, and calling this afterwards would throw IllegalComponentStateException.
        this.setUndecorated(true);
        this.getRootPane().setBorder(BorderFactory.createEmptyBorder());
        this.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
        // The frame passed in must be an AppFrame, or this cast throws ClassCastException.
        this.appFrame = (AppFrame) frame;
        this.setModal(false);

        // Layout
        setLayout(new BorderLayout());
        // init creates the label and button, so it must run before the panels are added and
        // coloured.
        init();

        topPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        centerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        downPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        add(topPanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
        add(downPanel, BorderLayout.SOUTH);

        // 获取屏幕的长、宽
        AppFrame.getAppFrameInit().getSize();
        // x is the screen width minus the dialog's 330-pixel width, which puts the right edge
        // flush with the screen. For example, a 1920-pixel screen gives x = 1590 and y = 0.
        setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 330, 0);

        // 设置显示面板大小、边距
        setPreferredSize(new Dimension(330, 180));
        // pack sizes the dialog to the 330x180 preferred size set just above.
        pack();
        setVisible(true);
    }

    /**
     * 初始化窗口
     */
    public void init()
    {
        // 中部面板
        topPanel.setLayout(new BorderLayout());
        centerPanel.setLayout(new BorderLayout());

        // 提示文字
        telNumLabel = new JLabel("<html><body>" + lb.getSim_full() + "<body><html>", SwingConstants.CENTER);
        // The message is wrapped in HTML so a long text can wrap inside the centred label instead
        // of running on one line.
        telNumLabel.setFont(Tools.setFont());
        telNumLabel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        telNumLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
        centerPanel.add(telNumLabel, BorderLayout.CENTER);

        // 按钮面板
        downPanel.setLayout(new GridBagLayout());

        // 按钮左侧的占位文本框
        JTextField label = new JTextField("         ");
        // The disabled, borderless text field holds nine spaces as a spacer that sits to the left
        // of the Cancel button in the GridBagLayout row.
        label.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        label.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
        // 去掉输入框的边框
        label.setBorder(null);
        label.setEnabled(false);
        // 取消按钮
        cancelButton = new JButton();
        GetButtonBackground.setButtonBackground(cancelButton);
        cancelButton.setText(lb.getTools_3_Cancel());
        cancelButton.setFont(Tools.setFont());

        downPanel.add(label);
        downPanel.add(cancelButton);

        /**
         * Action Listener.
         */
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {
                close();
            }
        });

        // Pressing Enter while the Cancel button has focus closes the dialog the same way a click
        // does.
        cancelButton.addKeyListener(new KeyAdapter()
        {

            @Override
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    close();
                }
            }
        });

    }

    public void close()
    {
        // Only disposes the window; unlike SmsPromptPanel, there is no static instance here to
        // clear.
        this.dispose();
    }
}
