/*
 * Shows a form with fields for the SMS centre, the recipient and the message text, and Send,
 * Recieve and Cancel buttons. Both Send and Recieve read the three fields, pass them to PduPack,
 * and hand the coded result to SimMessageSendServer.SimMessageSend inside a SmsParametersBean.
 * Recieve also logs the coded string before sending, and Cancel disposes the dialog given to the
 * constructor. The fields are shared state that the field panel creates and that the button panel
 * and both handlers then use.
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

public class NewSMSPanel extends JPanel{
	private static final long serialVersionUID = 1L;
	private JButton    cancel;   
	private JDialog    dialog;
	private JLabel smsLabel = new JLabel("短信中心号码");
	private TextField  smscText = null;
	private JLabel addrLabel = new JLabel("收件人");
	private TextField  addrText = null;
	private JLabel messageLabel = new JLabel("发送消息");
	private TextField  messageText = null;
	private JButton    okButton;   
	private JButton	   RecieveButtton;
	/**
	 * Read once when the class loads; it supplies only the Cancel caption, while the other labels
	 * and buttons use fixed text.
	 */
	static LanguageBean lb = CustomizeInit.getLanguageBean();
	private static LogConfig log = Log.getLog(NewSMSPanel.class);
	static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
	String text1 = "";
	
	public NewSMSPanel(JDialog dlg){
	    this.dialog =dlg;
	    initPanel();
	}
	public NewSMSPanel(){
	    initPanel();
	}
	
	/**
	 * The field panel must be built before the button panel, because getSouthPanel attaches a
	 * listener to smscText, which is still null until getEnableSimLockPanel runs.
	 */
	private void initPanel(){
		 setLayout(new BorderLayout());
		 setBorder(new EmptyBorder(3, 12, 0, 12));
		 // A failure while building the fields is only logged, and the panel is then shown without
		 // its centre area.
		 try {
			 add(getEnableSimLockPanel(),
					 java.awt.BorderLayout.CENTER);
		 } catch (Exception e1) {
			log.info(e1.toString());
		 }
		 add(getSouthPanel(), java.awt.BorderLayout.SOUTH);	
	}
	
	/**
	 * Builds the panel with the SMS center, recipient and message fields.
	 * 
	 * @return JPanel
	 */
	private JPanel getEnableSimLockPanel() throws Exception {

		smscText = new TextField();
		smscText.setText("");
		smscText.setMinimumSize(new Dimension(160, 22));
		addrText = new TextField();
		addrText.setText("");
		addrText.setMinimumSize(new Dimension(160, 22));
		smsLabel.setSize(new Dimension(60, 22));
		addrLabel.setSize(new Dimension(60, 22));
		messageLabel.setSize(new Dimension(60, 22));
		messageText = new TextField();
		messageText.setText("");
		messageText.setMinimumSize(new Dimension(160, 22));
		// The labels form a west column and the fields a centre column, each stacked north, centre
		// and south. A label therefore lines up with its field only while both columns keep the
		// same three-slot order.
		JPanel newSMSPanel = new JPanel(new BorderLayout());
		newSMSPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		JPanel smscSMSPanel = new JPanel(new BorderLayout());
		smscSMSPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		JPanel addrPanel= new JPanel(new BorderLayout());
		addrPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		smscSMSPanel.add(smsLabel,BorderLayout.NORTH);
		smscSMSPanel.add(addrLabel,BorderLayout.CENTER);
		smscSMSPanel.add(messageLabel,BorderLayout.SOUTH);
		addrPanel.add(smscText,BorderLayout.NORTH);
		addrPanel.add(addrText,BorderLayout.CENTER);
		addrPanel.add(messageText,BorderLayout.SOUTH);
		newSMSPanel.add(smscSMSPanel, BorderLayout.WEST);
		newSMSPanel.add(addrPanel, BorderLayout.CENTER);
		return newSMSPanel;
		
	}
	
	/**
	 * generate button panel
	 * @return JPanel
	 */
	private JPanel getSouthPanel(){
	    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
	    
		okButton = new JButton("Send");
		GetButtonBackground.setButtonBackground(okButton);
		RecieveButtton = new JButton("Recieve");
		GetButtonBackground.setButtonBackground(RecieveButtton);

		smscText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e3) {
			}
			
			public void keyTyped(KeyEvent e3) {
			}
		});
		
		//	添加按钮监听器.
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
			    okEvent();
			}
		});
		// Enter on the focused button runs the same handler as a click, so each action can be
		// triggered from the keyboard as well as the mouse.
		okButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				    okEvent();
				}
			}
		});
		RecieveButtton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				RecieveEvent();
			}
		});
		RecieveButtton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					RecieveEvent();
				}
			}
		});

		//	添加按钮监听器.
		cancel = new JButton(lb.getTools_3_Cancel());
		GetButtonBackground.setButtonBackground(cancel);
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Closes the dialog that was passed to the JDialog constructor.
				dialog.dispose();
			}
		});
		cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				    dialog.dispose();
				}
			}
		});

		southPanel.add(okButton);
		southPanel.add(RecieveButtton);
		southPanel.add(cancel);
	    
	    return southPanel;
	}
	
	/**
	 * Builds the message from whatever the fields hold when the method is called. Empty fields are
	 * passed through as empty strings, with no checks here.
	 */
	public void okEvent() {
	    String smscTxt = smscText.getText();
		String addText = addrText.getText();
		String messagText = messageText.getText();
		String message = "";
		
	    PduPack pduPack = new PduPack();
	    pduPack.setSmsc(smscTxt);
	    pduPack.setAddr(addText);
	    pduPack.setMsgContent(messagText);
	    // getCodedResult encodes whatever the four setters stored, so every setter must run before
	    // it is called.
	    pduPack.setMsgCoding(8);
	    
	    message = pduPack.getCodedResult();
		
	    SmsParametersBean smsBean = new SmsParametersBean();
	    // The bean carries a fixed mobile number rather than the recipient field. The entered
	    // recipient reaches the send only inside the coded string from PduPack.
	    smsBean.setMobileNumber("13800138000");
	    smsBean.setSmsContent(message);

	    SimMessageSendServer.SimMessageSend(smsBean);
	}
	
	/**
	 * Goes through the same steps as okEvent, with the same fixed number, and differs only in
	 * logging the coded string before it is sent.
	 */
	public void RecieveEvent() {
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
	    
	    // Writes the full coded string to the "out" log channel, so each message's content shows
	    // up in that log.
	    Tools.logToControl("out", "sms.message========="+message);
		
	    SmsParametersBean smsBean = new SmsParametersBean();
	    smsBean.setMobileNumber("13800138000");
	    smsBean.setSmsContent(message);

	    SimMessageSendServer.SimMessageSend(smsBean);
	}
}
