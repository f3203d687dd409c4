/*
 * Modal, fixed-size 400 by 330 window that hosts an ImportContactPanel for importing contacts into
 * the phone book. Each constructor builds the panel first, passing itself and the frame, and then
 * initPanel centers the window, adds the panel and shows it. Because the dialog is modal,
 * setVisible(true) blocks the constructor's caller until the panel disposes the dialog.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

public class ImportContactDialog extends JDialog
{
	private ImportContactPanel panel;

	/** 窗口宽度范围 */
	private static final int width = 400;
	
	/** 窗口高度范围 */
	private static final int height = 330;

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/** 中转窗口 */
	public AppFrame frame = null;

	public ImportContactDialog(AppFrame frame)
	{
		super(frame);
		this.frame = frame;
		setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		panel = new ImportContactPanel(this, this.frame,null);
		// Modality is set before initPanel calls setVisible, so showing the dialog blocks input to
		// the frame.
		super.setModal(true);
		LanguageBean lb = CustomizeInit.getLanguageBean();
		this.setTitle(lb.getTitle_TelBookImport());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}

	/**
	 * 根据拖拽的文件地址
	 * 默认拖拽到系统选中树节点组
	 * 拖拽到非系统选中树节点组需修改
	 * @param frame
	 * @param xlsFileDir
	 */
	public ImportContactDialog(AppFrame frame,String xlsFileDir)
	{
		super(frame);
		this.frame = frame;
		// The dropped file's path goes to the panel, which fills both tables from it and later
		// imports it.
		panel = new ImportContactPanel(this, this.frame,xlsFileDir);
		super.setModal(true);
		LanguageBean lb = CustomizeInit.getLanguageBean();
		this.setTitle(lb.getTitle_TelBookImport());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}

	private void initPanel()
	{
		this.getContentPane().setLayout(new BorderLayout());
		Tools.showWindowCenter(this);
		this.getContentPane().add(panel);
		this.setVisible(true);
		
	}

	public Frame getFrame()
	{
		return frame;
	}

	public void setFrame(AppFrame frame)
	{
		this.frame = frame;
	}

	public ImportContactPanel getPanel()
	{
		return panel;
	}

	public void setPanel(ContactPanel panel)
	{
		this.panel = new ImportContactPanel(this, frame,null);
	}

}
