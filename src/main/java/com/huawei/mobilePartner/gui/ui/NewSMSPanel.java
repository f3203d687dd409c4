/*
 * Builds a panel with three labelled text fields and a row of Send, Recieve and Cancel buttons.
 * The fields hold a service-centre number, a recipient number and the message text. Both Send and
 * Recieve read the fields and encode them into a PDU string with PduPack using coding 8. They wrap
 * that string in an SmsParametersBean with a fixed mobile number and pass it to
 * SimMessageSendServer; Recieve also logs the encoded string first. Cancel disposes the dialog
 * given to the constructor. initPanel must build the centre panel before the south panel, because
 * the south panel attaches a listener to a text field created in the centre panel.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * @Title:短消息新增短消息
 * @ClassName: NewSMSPanel
 */
public class NewSMSPanel extends com.huawei.mobilePartner.gui.ui.RTLJPanel
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    private JButton cancel; // 取消按钮

    /**
     * The dialog that Cancel disposes; only the one-argument constructor sets it.
     */
    private JDialog dialog; // 本对话框

    /** The smsLabel label. */
    private JLabel smsLabel = new RTLJLabel("\u00c1\u00fc\u2260\u2030\u00f8\u00b0\u2030\u220f\u2260\u00c2\u00f8\u00c9\u00c2\u00e8\u2211\u00c1\u2020\u00c5");

    /**
     * Created in getEnableSimLockPanel, and null until that method runs.
     */
    private TextField smscText = null; // 短信中心号码

    /** The addrLabel label. */
    private JLabel addrLabel = new RTLJLabel("\u00ca\u00ee\u2202\u2030\u00aa\u2202\u2030\u222b\u222b");

    private TextField addrText = null; // 接收号码

    /** The messageLabel label. */
    private JLabel messageLabel = new RTLJLabel("\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5\u00ca\u2202\u00e0\u00ca\u00c5\u00d8");

    private TextField messageText = null; // 短信内容

    private JButton okButton;

    private JButton RecieveButtton;

    /**
     * Static, so all instances share this bundle, which is read once when the class loads.
     */
    static LanguageBean lb = CustomizeInit.getLanguageBean();

    private static LogConfig log = Log.getLog(NewSMSPanel.class);

    // 共用方法类
    static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

    String text1 = "";

    /**
     * @Title: NewSMSPanel
     * @Description: The constructor.
     * @param dialog
     */
    public NewSMSPanel(JDialog dialog)
    {
        this.dialog = dialog;
        initPanel();
    }

    /**
     * Builds the same layout but does not set an owning dialog.
     */
    public NewSMSPanel()
    {
        initPanel();
    } // end method NewSMSPanel

    /**
     * @Title: initPanel
     * @Description: Initializes the Panel add componnent.
     */
    private void initPanel()
    {
        this.setLayout(new BorderLayout());
        this.setBorder(new EmptyBorder(3, 12, 0, 12));

        // Any exception while the centre panel is built is only logged, and construction goes on
        // to the south panel.
        try
        {
            this.add(getEnableSimLockPanel(), BorderLayout.CENTER);
        }
        catch (Exception e)
        {
            log.info(e.toString());
        } // end try-catch

        // Must come after the centre panel, because getSouthPanel attaches a key listener to
        // smscText, which is created there.
        this.add(getSouthPanel(), BorderLayout.SOUTH);
    }

    /**
     * @Title: getEnableSimLockPanel
     * @Description: Returns content panel(centre panel).
     * @return JPanel
     */
    private JPanel getEnableSimLockPanel()
        throws Exception
    {

        smscText = new TextField();// 短信中心号码
        this.smscText.setText("");
        smscText.setMinimumSize(new Dimension(160, 22));

        addrText = new TextField();// 接收号码
        this.addrText.setText("");
        addrText.setMinimumSize(new Dimension(160, 22));

        smsLabel.setSize(new Dimension(60, 22));
        addrLabel.setSize(new Dimension(60, 22));
        messageLabel.setSize(new Dimension(60, 22));

        messageText = new TextField();// 短信内容
        this.messageText.setText("");
        messageText.setMinimumSize(new Dimension(160, 22));

        // Labels stack NORTH, CENTER and SOUTH in a WEST column, and the fields stack the same way
        // in the CENTER column. Each label lines up with its field by region, not by explicit
        // alignment.
        JPanel newSMSPanel = new RTLJPanel(new BorderLayout());
        newSMSPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

        JPanel smscSMSPanel = new RTLJPanel(new BorderLayout());
        smscSMSPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

        JPanel addrPanel = new RTLJPanel(new BorderLayout());
        addrPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

        smscSMSPanel.add(smsLabel, BorderLayout.NORTH);
        smscSMSPanel.add(addrLabel, BorderLayout.CENTER);
        smscSMSPanel.add(messageLabel, BorderLayout.SOUTH);
        addrPanel.add(smscText, BorderLayout.NORTH);
        addrPanel.add(addrText, BorderLayout.CENTER);
        addrPanel.add(messageText, BorderLayout.SOUTH);
        newSMSPanel.add(smscSMSPanel, BorderLayout.WEST);
        newSMSPanel.add(addrPanel, BorderLayout.CENTER);

        return newSMSPanel;
    } // end method getEnableSimLockPanel

    /**
     * @Title: getSouthPanel
     * @Description: Returns south panel.
     * @return JPanel
     */
    private JPanel getSouthPanel()
    {

        JPanel southPanel = null;

        if (lb != null)
        {

            // For the LTR layout style the buttons align right, and for any other style they align
            // left, with 12-pixel horizontal and vertical gaps.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
            }
            else
            {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
            }

        }
        // The Send and Recieve captions are fixed English text, while the Cancel caption comes
        // from the language bundle.
        okButton = new JButton("Send");
        GetButtonBackground.setButtonBackground(okButton);

        RecieveButtton = new JButton("Recieve");
        GetButtonBackground.setButtonBackground(RecieveButtton);

        // 短信中心号码输入框的键盘监听（不做处理）
        smscText.addKeyListener(new KeyListener()
        {

            public void keyPressed(KeyEvent e)
            {

            } // end method keyPressed

            public void keyReleased(KeyEvent e)
            {
            } // end method keyReleased

            public void keyTyped(KeyEvent e)
            {

            } // end method keyTyped
        });

        okButton.addActionListener(new ActionListener()
        {
            // event handler
            public void actionPerformed(ActionEvent e)
            {
                okEvent();
            }// end method actionPerformed
        });

        // Enter on a focused button runs the same action as a mouse click.
        okButton.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    okEvent();
                }
            }
        });

        RecieveButtton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                RecieveEvent();
            }
        });

        RecieveButtton.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    RecieveEvent();
                }
            }
        });

        // Cancel disposes the dialog given to the constructor, on a click or on Enter.
        cancel = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel);

        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dialog.dispose();
            }
        });

        cancel.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    dialog.dispose();
                }
            }
        });

        southPanel.add(okButton);
        southPanel.add(RecieveButtton);
        southPanel.add(cancel);

        return southPanel;
    } // end method getSouthPanel

    /**
     * Reads all three fields when called, so it sends the current text; empty fields are passed to
     * PduPack unchanged.
     */
    public void okEvent()
    {
        String smscTxt = smscText.getText();
        String addText = addrText.getText();
        String messagText = messageText.getText();

        String message = "";
        PduPack pduPack = new PduPack();
        pduPack.setSmsc(smscTxt);
        pduPack.setAddr(addText);
        pduPack.setMsgContent(messagText);
        pduPack.setMsgCoding(8);
        // The encoded string is read only after all four setters, so it reflects every field
        // value.
        message = pduPack.getCodedResult();

        // 设置
        SmsParametersBean smsBean = new SmsParametersBean();

        // The bean's mobile number is fixed in the code. The recipient typed by the user is
        // carried only inside the encoded PDU content.
        smsBean.setMobileNumber("13800138000");
        smsBean.setSmsContent(message);
        // Nothing is returned to the panel, and the dialog stays open after sending.
        SimMessageSendServer.SimMessageSend(smsBean);

    }
    /**
     * Encodes and sends exactly as okEvent does, but logs the encoded string to the "out" channel
     * before sending.
     */
    public void RecieveEvent()
    {
        String smscTxt = smscText.getText();
        String addText = addrText.getText();
        String messagText = messageText.getText();
        
        String message = "";
        PduPack pduPack = new PduPack();
        pduPack.setSmsc(smscTxt);
        pduPack.setAddr(addText);
        pduPack.setMsgContent(messagText);
        pduPack.setMsgCoding(8);
        message = pduPack.getCodedResult();
        
        Tools.logToControl("out", "sms.message=========" + message);

	    // 设置
	    SmsParametersBean smsBean = new SmsParametersBean();
	
	    smsBean.setMobileNumber("13800138000");
	    smsBean.setSmsContent(message);
	    SimMessageSendServer.SimMessageSend(smsBean);
	    
    }
}
