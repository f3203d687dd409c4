/*
 * Builds the self-service backup and restore panel: a title, a status label, a progress bar and
 * two buttons. Button clicks go to ILocalGroupInter, which receives the component given to the
 * constructor and this panel's progress bar. The bar is constructed with a reference to this
 * panel, and setStatusLbl and setBtnEnable let other code update the status text and lock both
 * buttons. When an operation reports failure, the listener shows a failure text and resets the bar
 * to 0.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.business.telephoneBook.telinterface.ILocalGroupInter;
import com.huawei.mobilePartner.business.telephoneBook.telinterfaceimpl.ILocalGroupInterImpl;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * 
 * <p>Title: BackupAndRestorePanel.java</p>
 *
 * <p>Description: 自助服务备份/还原界面界面</p>
 *
 */
public class BackupAndRestorePanel extends JPanel{

	/**
	 * 标题
	 */
	private JLabel titleLbl = new RTLJLabel();
	
	/**
	 * 备份状态标签
	 */
	private JLabel statusLbl = new RTLJLabel();
	
	/**
	 * 可见的进度条
	 */
	private JProgressBar statusBar = null;
	
	/**
	 * 备份按钮
	 */
	private JButton backupBtn = new CommandButton();
	
	/**
	 * 还原按钮
	 */
	private JButton restoreBtn = new CommandButton();

	/**
	 * 语言包信息
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	/**
	 * 操作数据库的接口
	 */
	private ILocalGroupInter iLocalGroupInter = null;
	
	/**
	 * 触发操作的组件
	 */
	private JPanel optPanel = null;
	
	/**
	 * 构造备份/还原面板
	 */
	public BackupAndRestorePanel(JComponent component){
		
		// The field initializer has just set this to null, so each panel gets its own
		// ILocalGroupInterImpl.
		if (iLocalGroupInter == null) {
			iLocalGroupInter = new ILocalGroupInterImpl();
		}
		
		// The component must be a JPanel, or this cast throws from the constructor.
		this.optPanel = (JPanel)component;
		
		// Must come before initPanel, which adds statusBar to the layout; adding a null component
		// would throw.
		statusBar = new BackupRestoreProgressBar(this);
		statusBar.setBackground(Color.white);
		
		initPanel();
	}
	
	/**
	 * 初始化主页面
	 */
	private void initPanel(){
		
		JPanel mainPanel = new RTLJPanel(new GridBagLayout());
		mainPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		mainPanel.setBorder(BorderFactory.createTitledBorder(""));
		
		titleLbl.setText(lb.getTitle_DataBackup_Restore());
		titleLbl.setFont(Tools.setFont());
		titleLbl.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		
		// A single space rather than an empty string gives the label a text line's height before
		// any status is shown.
		statusLbl.setText(" ");
		statusLbl.setFont(Tools.setFont());
		statusLbl.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		
		// One column with rows 0 to 3; only the button row has weight 1.0, so it takes any extra
		// space.
		mainPanel.add(titleLbl, 
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(25, 15, 0, 0), 0, 0));
		
		mainPanel.add(statusLbl, 
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(35, 15, 0, 0), 0, 0));
		
		mainPanel.add(statusBar, 
				new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(2, 15, 2, 12), 0, 0));
		
		mainPanel.add(getBtnPanel(), 
				new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(2, 0, 0, 0), 0, 0));
		
		this.setLayout(new GridBagLayout());
		
		this.add(mainPanel, 
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.NORTHWEST,
						GridBagConstraints.HORIZONTAL, new Insets(12, 0, 10, 0), 0, 0));
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
	}
	
	/**
	 * 添加按钮面板
	 * 
	 * @return 包含备份和还原按钮的面板
	 */
	private JPanel getBtnPanel() {
		JPanel southPanel = null;
		
		if (lb != null) {
			// An "LTR" layout right-aligns the buttons and any other style left-aligns them, with
			// 12-pixel gaps.
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT,
						12, 12));
			} else {
				southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT,
						12, 12));
			}
		}
		
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		
		GetButtonBackground.setButtonBackground(restoreBtn);
		restoreBtn.setFont(Tools.setFont());
		// BtnAction dispatches on these names ("restore" and "backup"), so renaming either button
		// breaks its action.
		restoreBtn.setName("restore");
		restoreBtn.setText(lb.getRestore_Btn());
		restoreBtn.addActionListener(new BtnAction());
		
		GetButtonBackground.setButtonBackground(backupBtn);
		backupBtn.setFont(Tools.setFont());
		backupBtn.setName("backup");
		backupBtn.setText(lb.getBackup_Btn());
		backupBtn.addActionListener(new BtnAction());
				
		// Backup is added before restore, so it is placed first in the flow.
		southPanel.add(backupBtn);
		southPanel.add(restoreBtn);
		
		return southPanel;
	}
	
	/**
	 * 备份/还原
	 */
	class BtnAction implements ActionListener {
		/**
		 * Success is not handled here; status text for progress and success comes through
		 * setStatusLbl.
		 */
		public void actionPerformed(ActionEvent e) {
			if (((JButton) e.getSource()).getName().equals("backup")) {
				boolean isSucceed = iLocalGroupInter.backupData(optPanel, statusBar);
				
				if (!isSucceed) {
					statusLbl.setText(lb.getBackup_Failed());
					statusBar.setValue(0);
				}
			} else if (((JButton) e.getSource()).getName().equals("restore")) {
				boolean isSucceed = iLocalGroupInter.restoreData(optPanel, statusBar);
				
				if (!isSucceed) {
					statusLbl.setText(lb.getRestore_Failed());
					statusBar.setValue(0);
				}
			}
		}
	}
	
	
	/**
	 * 设置做某项操作(备份或还原)的状态lbl(进行中,成功,失败).
	 *
	 */
	public void setStatusLbl(String str){
		statusLbl.setText(str);
	}
	
	/**
	 * 设置两个备份和还原按钮的Enable属性
	 */
	public void setBtnEnable(boolean flag){
		backupBtn.setEnabled(flag);
		restoreBtn.setEnabled(flag);
	}
}
