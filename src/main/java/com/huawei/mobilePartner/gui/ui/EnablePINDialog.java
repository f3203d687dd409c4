/*
 * Fixed-size, modal dialog titled with the localized enable-PIN text that holds an EnablePINPanel.
 * It passes itself to the panel so the panel's OK and Cancel handling can dispose it.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

public class EnablePINDialog extends JDialog {
	LanguageBean lb = CustomizeInit.getLanguageBean();
	private EnablePINPanel panel;

	private static final int width = 270;

	private static final int height = 153;

	private Frame frame = null;
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	public EnablePINDialog(Frame frame) {
		super(frame);
		Tools.changeDialogAppearance(this);
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.frame = frame;
		// The panel is built before the modal, title and size settings; initPanel centers the
		// dialog after its size is set, so centering uses 270x153.
		panel = new EnablePINPanel(this);
		this.setModal(true);
		this.setTitle(lb.getEnable_Pin());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		this.initPanel();

	}

	private void initPanel() {
		this.getContentPane().setLayout(new BorderLayout());
		Tools.showWindowCenter(this);
		this.getContentPane().add(panel);
	}
}
