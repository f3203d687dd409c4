/*
 * Builds and shows a fixed 400 by 250 modal dialog holding a DiagnosisPanel, after starting a
 * background thread that asks the net comm service to check and refresh SIM and device
 * information.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.NetCommService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

public class DiagnosisDialog extends JDialog{
	
	LanguageBean lb = CustomizeInit.getCustomizeInit().getLanguageBean();
	
	private DiagnosisPanel panel;
	
	private static final int width = 400;
	private static final int height = 250;
	
	private Frame frame = null;
	private DeviceService dev;
	
	/**
	 * 构造
	 * 
	 */
	public DiagnosisDialog(Frame frame) {
		super(frame);
		
		dev = DeviceService.getInstance();
		
		Tools.changeDialogAppearance(this);
		
		this.frame = frame;
		
		panel = new DiagnosisPanel(this);
		
		this.setModal(true);
		
		this.setTitle(lb.getDiagnosis_Promt());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		// The refresh starts before setVisible because, with the dialog modal, the constructor
		// blocks at that call until the dialog closes.
		new Thread(new Runnable() {
			public void run() {
				NetCommService.getInstance().checkRefreshSimAndDeviceInfo();
		}}).start();
		initPanel();
		// Because the dialog is modal, this returns only once the dialog is closed.
		this.setVisible(true);
	}

	
	private void initPanel(){
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(panel);
		
		Tools.showWindowCenter(this);
	}
	
	
}
