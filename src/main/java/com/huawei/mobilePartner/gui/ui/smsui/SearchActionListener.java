/*
 * Forwards every action event it receives to the SmsContentPanel given at construction by calling
 * its setUpper method.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SearchActionListener implements ActionListener{
	private SmsContentPanel smsContentPanel;
	public SearchActionListener(SmsContentPanel smsContentPanel){
		this.smsContentPanel=smsContentPanel;
	}
	public void actionPerformed(ActionEvent e){
		smsContentPanel.setUpper();
	}
}
