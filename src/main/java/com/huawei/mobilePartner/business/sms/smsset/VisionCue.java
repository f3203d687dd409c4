/*
 * Placeholder command for the visual cue option; execute does nothing and the panel is only
 * stored.
 */
package com.huawei.mobilePartner.business.sms.smsset;

import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;

import javax.swing.JPanel;

/**
 * 
 * VisionCue.java,暂时不使用
 */
public class VisionCue implements ICommand {
	protected JPanel panel;
	public VisionCue(JPanel panel){
		this.panel = panel;
	}
	public void execute() {
		//在本页面中暂时不需要实现
	}
}
