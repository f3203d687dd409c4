/*
 * Modal dialog built in its constructor. Both public constructors pass a language title and an id
 * (empty for a new contact) to one private constructor, which creates DeviceContactPanel, sizes
 * the window and shows it. Because the dialog is modal, construction returns only after it closes.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JDialog;

/**
 * 新建/修改设备联系人的模态对话框，内容为DeviceContactPanel。
 */
public class DeviceContactDialog extends JDialog {

	private DeviceContactPanel panel;

	private static final int width = 450;

	private static final int height = 150;

	public AppFrame frame = null;

	/**
	 * Read when each dialog is created, before the constructor body runs, so the background colour
	 * can use it.
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * 新建设备联系人
	 */
	public DeviceContactDialog(AppFrame frame) {
		this(frame, "", CustomizeInit.getLanguageBean().getTitle_NewContact());
	}

	/**
	 * 修改设备联系人
	 */
	public DeviceContactDialog(AppFrame frame, String id) {
		this(frame, id, CustomizeInit.getLanguageBean().getTitle_ModifyContact());
	}

	private DeviceContactDialog(AppFrame frame, String id, String title) {
		super(frame);
		setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.frame = frame;
		panel = new DeviceContactPanel(this, this.frame, id);
		this.setModal(true);
		this.setTitle(title);
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		this.getContentPane().setLayout(new BorderLayout());
		Tools.showWindowCenter(this);
		this.getContentPane().add(panel);
		// 设备电话本有e-mail字段时加高
		if (CommonMethodByTelBook.getPhonebookMemoryByME().toLowerCase().indexOf("email") != -1) {
			this.setSize(new Dimension(width, height + 30));
		}
		// Kept as the last step, since a modal dialog blocks here until it is closed.
		this.setVisible(true);
	}
}
