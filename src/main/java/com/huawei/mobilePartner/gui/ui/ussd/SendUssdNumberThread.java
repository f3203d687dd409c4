/*
 * Works out which USSD command to send, and its parameter, from shared static state and the text
 * fields of other panels. It sends the command through UssdManage and returns the reply string.
 * The dialogs and the button listener submit it to single-thread executors.
 * USSDStaticVariable.threadSign chooses a command first. USSDStaticVariable.treeNodeName is then
 * compared with the localized tree node labels, and a match there replaces whatever the sign
 * chose.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.UssdManage;

import java.util.concurrent.Callable;

public class SendUssdNumberThread implements Callable<String> {

	@Override
	public String call() throws Exception {
		String command = null;
		String para = null;
		// Each comparison calls equals on the literal, so a null sign matches nothing and leaves
		// command null.
		String sign = USSDStaticVariable.threadSign;
		UssdManage ussdManage = new UssdManage();
		if ("Topup".equals(sign)) {
			command = "LoadAirtime";
			para = TopupDialog.valueNumber.getText();
		}

		// "BalanceDialog" and "CheckBalance" both map to CheckBalance with no parameter.
		if ("BalanceDialog".equals(sign)) {
			command = "CheckBalance";
			para = null;
		}
		if ("CheckBalance".equals(sign)) {
			command = "CheckBalance";
			para = null;
		}
		if ("LoadAirtime".equals(sign)) {
			command = "LoadAirtime";
			para = USSDPanel.loadAirtimeText.getText();
		}
		if ("PurchaseBundle".equals(sign)) {
			// When both bundle values are set, meaning neither is "-1", two requests go out in
			// order, SMS then data. The method returns their combined text at once and skips the
			// tree node check. For example, replies "OK" and "Done" give "<SMS label>:OK<br><data
			// label>:Done".
			if (!USSDStaticVariable.PurchaseBundleSMS.equals("-1")
					&& !USSDStaticVariable.PurchaseBundleDATA.equals("-1")) {
				// 1. Send USSD SMS result 2. Send USSD DATA result.
				String s1 = ussdManage
						.sendUssdRequest(
								"PurchaseSms",
								USSDStaticVariable.PurchaseBundleSMS);
				String s2 = ussdManage
						.sendUssdRequest(
								"PurchaseData",
								USSDStaticVariable.PurchaseBundleDATA);
				return USSDStaticVariable.lb.getUssd_Button_Panel3_Sms() + ":"
						+ s1 + "<br>"
						+ USSDStaticVariable.lb.getUssd_Button_Panel3_Data()
						+ ":" + s2;
			}
			// Only one bundle value is set. If both are "-1", the sign sets no command here.
			if (!USSDStaticVariable.PurchaseBundleSMS.equals("-1")) {
				command = "PurchaseSms";
				para = USSDStaticVariable.PurchaseBundleSMS;
			} else if (!USSDStaticVariable.PurchaseBundleDATA.equals("-1")) {
				command = "PurchaseData";
				para = USSDStaticVariable.PurchaseBundleDATA;
			}

		}

		// This check runs for every sign except the two-request bundle, so a tree node label match
		// overrides the command and parameter chosen above.
		if (USSDStaticVariable.treeNodeName
				.equals(USSDStaticVariable.lb.getUssd_First_Tree_Node1())) {
			command = "InitialBalance";
			para = null;
		} else if (USSDStaticVariable.treeNodeName
				.equals(USSDStaticVariable.lb.getUssd_First_Tree_Node2())) {
			command = "BalanceCheck";
			para = null;
		} else if (USSDStaticVariable.treeNodeName
				.equals(USSDStaticVariable.lb.getUssd_First_Tree_Node3())) {
			command = "RechargeCardActivation";
			para = USSDTreeJPanel.activateRCAText.getText();
		} else if (USSDStaticVariable.treeNodeName
				.equals(USSDStaticVariable.lb.getUssd_First_Tree_Node4())) {
			command = "MyNumber";
			para = null;
		} else if (USSDStaticVariable.treeNodeName
				.equals(USSDStaticVariable.lb.getUssd_First_Tree_Node5())) {
			command = "TopBalance";
			para = USSDTreeJPanel.topSubPhoneText.getText();
		} else if (USSDStaticVariable.treeNodeName
				.equals(USSDStaticVariable.lb.getUssd_Second_Tree_Node1())) {
			command = "ServiceManagement";
			para = null;
		} else if (USSDStaticVariable.treeNodeName
				.equals(USSDStaticVariable.lb.getUssd_Second_Tree_Node2())) {
			command = "PricePlanChange";
			para = USSDTreeJPanel.ppcRequestText.getText();
		} else if (USSDStaticVariable.treeNodeName
				.equals(USSDStaticVariable.lb.getUssd_Second_Tree_Node3())) {
			command = "SignUpForServices";
			para = USSDTreeJPanel.sufsRequestText.getText();
		}

		// If neither the sign nor the node name matched, command is still null and is passed on as
		// it is.
		return ussdManage.sendUssdRequest(command, para);
	}

}
