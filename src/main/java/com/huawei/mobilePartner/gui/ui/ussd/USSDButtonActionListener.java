/*
 * Sends the USSD request chosen by SendUssdNumberThread when a button using this listener is
 * clicked. It then replaces the right side of the shared split pane with a panel built from the
 * reply for the current tree node.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JButton;

public class USSDButtonActionListener implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if (obj instanceof JButton) {
			try {
				ShowUssdTreePanel.sp.setDividerLocation(200);
				ExecutorService service = Executors.newFixedThreadPool(1);
				SendUssdNumberThread sendThread = new SendUssdNumberThread();
				// f.get() below waits on the thread that delivered the click, so the panel is
				// swapped only after the reply arrives.
				Future<String> f = service.submit(sendThread);
				service.shutdown();
				ShowUssdTreePanel.sp.setRightComponent(ShowUssdTreePanel.ussdTree
						.getBackPanel(USSDStaticVariable.treeNodeName, f.get()
								.toString()));
			} catch (Exception ex) {
				// On any failure, including a failed request or an interrupted wait, the panel
				// shows the balance label text instead of a reply.
				ShowUssdTreePanel.sp.setRightComponent(ShowUssdTreePanel.ussdTree
						.getBackPanel(USSDStaticVariable.treeNodeName,
								USSDStaticVariable.lb
										.getUssd_Select_Balance_label()));
			}
		}
	}
}
