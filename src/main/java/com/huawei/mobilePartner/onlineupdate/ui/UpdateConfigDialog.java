/*
 * Non-modal, always-on-top online-update settings dialog that hosts an UpdateConfigPanel built
 * with this dialog as its owner. getUpdateConfigDlgInit returns one shared instance owned by the
 * main application frame and builds it on first use. setInstanceNULL drops that reference, so the
 * next call builds a new dialog. Closing the window with the X button disposes it but keeps the
 * shared reference, so a later getUpdateConfigDlgInit returns the same disposed dialog.
 */
package com.huawei.mobilePartner.onlineupdate.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * 在线升级设置对话框，内容由UpdateConfigPanel完成
 */
public class UpdateConfigDialog extends JDialog
{
	private static final long serialVersionUID = 1L;

	public UpdateConfigPanel panel;
	
	private JDialog dialog;

	private static final int width = 610;
	
	private static final int height = 415;
	
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private static UpdateConfigDialog instance = null;
    
    public static UpdateConfigDialog getUpdateConfigDlgInit(){
    	if(instance == null)
    		instance = new UpdateConfigDialog(AppFrame.getAppFrameInit());
    	return instance;
    }

	/**
	 * 构造函数，调用UpdateConfigPanel类完成具体功能
	 * 
	 * @param frame
	 *            该对话框所属的主界面
	 */
	public UpdateConfigDialog(Frame frame)
	{
		super(frame);
		Tools.changeDialogAppearance(this);
		// close() disposes through this field, which always refers to this dialog.
		dialog = this;

		panel = new UpdateConfigPanel(this);

		setTitle(lb.getOnlineupdate_menu_setting());
		//设置对话框为非模态
		setModal(false);
		setAlwaysOnTop(true);
		setSize(new Dimension(width, height));
		setResizable(false);
		/**
		 * 选择“X”时关闭对话框
		 */
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
            	close();
            }
        });
		/** 初始化弹出的窗口内容 */
		initPanel();
	}

	/** 初始化弹出的窗口内容 */
	private void initPanel()
	{
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(panel);
		// initPanel runs after setSize, so the centering call sees the fixed 610 by 415 size.
		Tools.showWindowCenter(this);
	}// end initPanel

	/** The next getUpdateConfigDlgInit builds a new dialog (after OK or Cancel). */
	public void setInstanceNULL()
	{
		instance = null;
	}

	/** 关闭弹出窗口 */
	private void close()
	{
		// Disposing frees the window's native resources, but the object and the shared instance
		// remain and it can be shown again.
		dialog.dispose();
	}
}
