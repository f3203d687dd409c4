/*
 * Offers a pair of radio buttons that choose whether an SMS is saved locally or on the SIM, and
 * mirrors the choice in the static smsSaveFlage. The constructor only creates the buttons. smsSave
 * then styles and groups them, places them on the caller's panel, loads the stored choice through
 * setValues, and attaches listeners that rewrite the flag on each click.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJRadioButton;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SaveSmsToLocalOrSim {
	private ButtonGroup saveGroup;
	private JRadioButton smsSaveToLocal;
	private JRadioButton smsSaveInSim;
	
	private LanguageBean lb=CustomizeInit.getLanguageBean();
	/**
	 * Static, so one value is shared by all instances; whichever click or setValues call ran last
	 * decides it.
	 */
	public static String smsSaveFlage="1";//保存短信时的路径标志 1:本地 0:SIM卡
	public  SaveSmsToLocalOrSim(){
			init();
	}
		
		private void init(){
		
			// The group makes the two buttons mutually exclusive once smsSave adds them to it.
			saveGroup = new ButtonGroup();
			smsSaveToLocal=new RTLJRadioButton(lb.getSaveToLocal());
			smsSaveInSim=new RTLJRadioButton(lb.getSaveInSim());
		}
		
		public  void  smsSave(JPanel panel){
		
			smsSaveToLocal.setFont(Tools.setFont());
			smsSaveInSim.setFont(Tools.setFont());

			smsSaveToLocal.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
			smsSaveInSim.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
			
			saveGroup.add(smsSaveToLocal);
			saveGroup.add(smsSaveInSim);
			// Rows 3 and 4 of column 0 assume the caller's panel uses GridBagLayout and leaves
			// those cells free.
			panel.add(smsSaveToLocal, new GridBagConstraints(
			0, 3, 1, 1, 12, 12,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(2, 4, 2, 2), 0,
			0));
			panel.add(smsSaveInSim, new GridBagConstraints(
			0, 4, 1, 1, 90, 90,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(2, 4, 2, 2), 0,
			5));
			
			setValues();
			
			smsSaveToLocal.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				smsSaveFlage="1";
				Tools.logToControl("err","1smsSaveFlage="+smsSaveFlage);
			}
			});
			smsSaveInSim.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				smsSaveFlage="0";
			}
			});
		}
		public void setValues(){
		  SMSHelper smsXml = new SMSHelper();
		  // Only "1" from isSaveToLocal selects local storage; any other value selects the SIM.
		  if(smsXml.isSaveToLocal().equals("1"))
		  {
		  	smsSaveFlage="1";
			smsSaveToLocal.setSelected(true);
		  }
		  else{
		    	smsSaveFlage="0";
			smsSaveInSim.setSelected(true);
		  }	  
		}
}
