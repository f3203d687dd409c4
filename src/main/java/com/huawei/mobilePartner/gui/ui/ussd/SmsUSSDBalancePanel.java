/*
 * Shows a balance query screen whose label, info text, scroll pane and update button take their
 * sizes, visibility and spacing from the first entry of the shared panel configuration. Pressing
 * the button disables it and starts a background thread that, when a device is connected on a
 * WCDMA network, sends the configured balance command either as a USSD request or as an SMS,
 * writing progress and result into a static text area. The constructor order matters: the language
 * bean is loaded before setResoure and init, which both read it.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.data.comm.service.UssdService;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.ussd.smsussd.ItemControlBean;
import com.huawei.mobilePartner.gui.ui.ussd.smsussd.PanelContentBean;
import com.huawei.mobilePartner.gui.ui.ussd.smsussd.PanelValueBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * show the balance panel when you click the smsussd
 */

public class SmsUSSDBalancePanel extends JPanel{

	private static final long serialVersionUID = 1L;
	private JLabel label = new RTLJLabel();
	private JTextArea textArea = new RTLJTextArea();
	private JScrollPane scrollPane =new RTLJScrollPane();
	/**
	 * Static, so every instance shows and overwrites the same result area; setResoure clears it
	 * whenever a panel is built.
	 */
	private static JTextArea returnResult =new RTLJTextArea();
	private CommandButton updateBtn = new CommandButton();
	private LanguageBean lb = null;
	/**
	 * These three come from the fourth configured item in init and are read later by the query
	 * thread; the type selects USSD or SMS.
	 */
	private String sms_ussd = "";
	private String BalanceCommand ="";
	private String smsTelNumber = "";
	
	
	public SmsUSSDBalancePanel(){
		lb = CustomizeInit.getLanguageBean();
		setResoure();
		init();
	}

	
	/**
	 * Uses lb without a null check, so the language bean must already be loaded when this runs.
	 */
	private void setResoure() {
		
		label.setText(lb.getUSSD_SMS_BALANCE());
		returnResult.setText("");
		textArea.setColumns(62);
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setText(lb.getUSSD_SMS_INFO());
		textArea.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		scrollPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		updateBtn.setFont(Tools.setFont());
		updateBtn.setText(lb.getIDS_BUTTON_UPDATA());
		GetButtonBackground.setButtonBackground(updateBtn);
	}


	
	/**
	 * Expects at least four items in the first panel entry, in the order label, text area, scroll
	 * pane, button; fewer raise an index error and non-numeric sizes raise a
	 * NumberFormatException.
	 */
	private void init() {
		PanelValueBean panelBean = PanelValueBean.getInstance();
		List<PanelContentBean> parmeterList = panelBean.getPanelItenList();
		PanelContentBean panelContent = parmeterList.get(0);
		List<ItemControlBean> listItem = panelContent.getItemControl();
		
		ItemControlBean itemBean = listItem.get(0);
		System.err.println("itemBeanitemBeanitemBean11111="+itemBean.toString());
		int labelWidth = Integer.parseInt(itemBean.getWidth());
		int labelHeight = Integer.parseInt(itemBean.getHeight());
		int labelPosx = Integer.parseInt(itemBean.getPosx());
		int labelPosy = Integer.parseInt(itemBean.getPosy());
		// Boolean.parseBoolean yields true only for the text true in any case, so a missing or
		// misspelt value hides the component.
		boolean labelTrue = Boolean.parseBoolean(itemBean.getVisible());
		
		itemBean = listItem.get(1);
		System.err.println("itemBeanitemBeanitemBean2222="+itemBean.toString());
		int textAreaWidth = Integer.parseInt(itemBean.getWidth());
		int textAreaHeight =  Integer.parseInt(itemBean.getHeight());
		int textAreaPosx = Integer.parseInt(itemBean.getPosx());
		int textAreaPosy = Integer.parseInt(itemBean.getPosy());
		boolean textAreaTrue = Boolean.parseBoolean(itemBean.getVisible());
		
		itemBean = listItem.get(2);
		System.err.println("itemBeanitemBeanitemBean33333="+itemBean.toString());
		int scrollPaneWidth = Integer.parseInt(itemBean.getWidth());
		int scrollPaneHeight =  Integer.parseInt(itemBean.getHeight());
		int scrollPanePosx = Integer.parseInt(itemBean.getPosx());
		int scrollPanePosy = Integer.parseInt(itemBean.getPosy());
		boolean scrollPaneTrue = Boolean.parseBoolean(itemBean.getVisible());
		
		itemBean = listItem.get(3);
		System.err.println("itemBeanitemBeanitemBean44444="+itemBean.toString());
		int updateBtnidth = Integer.parseInt(itemBean.getWidth());
		int updateBtnHeight =  Integer.parseInt(itemBean.getHeight());
		int updateBtnPosx = Integer.parseInt(itemBean.getPosx());
		int updateBtnPosy = Integer.parseInt(itemBean.getPosy());
		boolean updateBtnTrue = Boolean.parseBoolean(itemBean.getVisible());
		// trim requires these getters to return non-null text; the values stay fixed for the
		// panel's lifetime.
		sms_ussd = itemBean.getType().trim();
		BalanceCommand = itemBean.getCommand().trim();
		smsTelNumber =  itemBean.getNumber().trim();
		
		setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// Setting minimum, preferred and maximum to the same dimension pins each component to its
		// configured size under GridBagLayout.
		label.setMinimumSize(new Dimension(labelWidth,labelHeight));
		label.setPreferredSize(new Dimension(labelWidth,labelHeight));
		label.setMaximumSize(new Dimension(labelWidth,labelHeight));
		
		textArea.setMinimumSize(new Dimension(textAreaWidth,textAreaHeight));
		textArea.setPreferredSize(new Dimension(textAreaWidth,textAreaHeight));
		textArea.setMaximumSize(new Dimension(textAreaWidth,textAreaHeight));
		
		scrollPane.setMinimumSize(new Dimension(scrollPaneWidth,scrollPaneHeight));
		scrollPane.setPreferredSize(new Dimension(scrollPaneWidth,scrollPaneHeight));
		scrollPane.setMaximumSize(new Dimension(scrollPaneWidth,scrollPaneHeight));
		
		updateBtn.setMinimumSize(new Dimension(updateBtnidth,updateBtnHeight));
		updateBtn.setPreferredSize(new Dimension(updateBtnidth,updateBtnHeight));
		updateBtn.setMaximumSize(new Dimension(updateBtnidth,updateBtnHeight));
		
		this.setLayout(new GridBagLayout());
		// Insets are top, left, bottom, right, so the configured posx and posy become the bottom
		// and right gaps rather than coordinates; for example posx 10 and posy 5 leave 10 pixels
		// below and 5 to the right.
		add(label,		new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, labelPosx, labelPosy), 0, 0));
		add(textArea,	new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, textAreaPosx, textAreaPosy), 0, 0));
		add(returnResult,	new GridBagConstraints(0, 2, 1, 6, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, scrollPanePosx, scrollPanePosy), 0, 0));
	
		if(labelTrue){
			label.setVisible(true);
		}else{
			label.setVisible(false);
		}
		
		if(textAreaTrue){
			textArea.setVisible(true);
		}else{
			textArea.setVisible(false);
		} 
		
		if(scrollPaneTrue){
			scrollPane.setVisible(true);
		}else{
			scrollPane.setVisible(false);
		}
		
		
		if(updateBtnTrue){
			updateBtn.setVisible(true);
		}else{
			updateBtn.setVisible(false);
		}
		
		
		
        if(lb != null){
        	if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){    //Layout style is LTR
        		// Left-to-right uses fixed insets, while right-to-left takes its bottom and right
        		// gaps from the button's configured posx and posy.
        		add(updateBtn,new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(220, 200, 0, 30), 0, 0));
        	}else{                                                    //Layout style is RTL
        		add(updateBtn,new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(220, 0, updateBtnPosx, updateBtnPosy), 0, 0));
        	}
        }
        updateBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
            	// Disabling before starting the thread keeps a second click from launching an
            	// overlapping query; the thread re-enables it when done.
            	updateBtn.setEnabled(false);
            	QueryBalanceThread queryThread = new QueryBalanceThread();
            	queryThread.start();
            }
    		
    	});
        
        // Transparent, so the surrounding panel's background shows through.
        this.setPreferredSize(new Dimension(300, 320));
        this.setOpaque(false);
		
	}
	
	/**
	 * Runs the query off the event thread so the dialog stays responsive while the device answers.
	 */
	class QueryBalanceThread extends Thread{

		@Override
		public void run() {
		    UssdManage ussdManage = new UssdManage();
		    // Without a connected device or on a non-WCDMA network nothing is sent and the tree
		    // stays enabled; only the final line below re-enables the button.
		    if(MutiDeviceService.curServer != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("WCDMA")){
				// The tree is locked during the request so no other entry can be picked mid-query;
				// it is unlocked after either branch, and also when the type is neither USSD nor
				// SMS.
				SmsUSSDTreePanel.tree.setEnabled(false);
			    if("USSD".equalsIgnoreCase(sms_ussd)){
			    	updateBtn.setEnabled(false);
				    returnResult.setText(lb.getUSSD_CODE_WAITTING());
				    System.err.println("PublicConfig.Balance_Command="+BalanceCommand);
					// The command is registered under a fixed key and the request is sent by that
					// key, so each query overwrites the earlier command.
					UssdService.ussdCommands.put("SMS_BANLANCE_COMMAND", BalanceCommand);
				    String balanceResult=ussdManage.sendUssdRequest("SMS_BANLANCE_COMMAND", null);
				    // Both the text failed and an empty reply count as failure: the failure text
				    // shows for two seconds and is then cleared, while an interruption leaves it
				    // visible.
				    if ("failed".equals(balanceResult)||"".equals(balanceResult)) { 
				    	returnResult.setText(lb.getUSSD_CODE_FAILED());
				    	try {
							Thread.sleep(2000);
							returnResult.setText("");
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
				    } else {
				    	returnResult.setText(balanceResult);
				    } 
				    updateBtn.setEnabled(true);
			    }else if("SMS".equalsIgnoreCase(sms_ussd)){
			    	updateBtn.setEnabled(false);
			    	returnResult.setText(lb.getUSSD_CODE_WAITTING());
					SmsUSSDRecharge.send_sms_charge = 1;
					SmsParametersBean smsBean = new SmsParametersBean();
					smsBean.setMobileNumber(smsTelNumber);
					smsBean.setSmsContent(BalanceCommand);
					// The SMS carries the configured command as its text to the configured number;
					// success only clears the waiting text, since no reply is shown here.
					boolean smsResult = SmsCommService.getInstance().sendMessage(smsBean);
					if (smsResult) { 
						returnResult.setText("");
					} else {
						returnResult.setText(lb.getUSSD_CODE_FAILED());
				    	try {
							Thread.sleep(2000);
							returnResult.setText("");
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
		    		updateBtn.setEnabled(true);
			    }
			    SmsUSSDTreePanel.tree.setEnabled(true);
		    }
		    // Re-enables the button even when the guard above skipped the query.
		    updateBtn.setEnabled(true);
		}
		
	}



}
