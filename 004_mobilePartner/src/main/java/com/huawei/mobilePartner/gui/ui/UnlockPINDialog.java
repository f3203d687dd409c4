/*
 * Modal, fixed-size 330x200 dialog that hosts an UnlockPINPanel. The two constructors differ only
 * in whether a map is passed on to the panel. A window-close request asks for confirmation. On
 * "yes" it sets two PublicConfig flags, enables or disables the PIN menu items on the shared
 * AppFrame, and disposes itself. On any other answer the dialog stays open.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JDialog;

/**
 * 解锁PIN主界面
 */
public class UnlockPINDialog extends JDialog{
	/**
	 * Initialized before the constructor body runs, so the title and the confirm text can use it.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	public UnlockPINPanel panel ;
	private static final int width = 330;
	private static final int height = 200;
	private Frame frame = null;
	private AppFrame appFrame = AppFrame.getAppFrameInit();

	/**
	 * 
	 * @param frame - Parent Frame
	 * @param map - Input/Output Map
	 */
	public UnlockPINDialog(Frame frame,HashMap map){
		super(frame);
		Tools.changeDialogAppearance(this);

		this.frame = frame;

		// The panel receives this dialog and the caller's map, which the constructor's javadoc
		// describes as input/output.
		panel = new UnlockPINPanel(this,map);
		
		this.setModal(true);
		this.setSize(new Dimension(width, height));
		this.setTitle(lb.getUnlock_Pin());
		this.setResizable(false);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{
				close();
			}
		});

		initPanel();
	}

	/**
	 * 
	 * @param frame - Parent Frame
	 */
	public UnlockPINDialog(Frame frame)
	{
		super(frame);
		Tools.changeDialogAppearance(this);

		this.frame = frame;

		panel = new UnlockPINPanel(this);
		
		this.setModal(true);
		this.setSize(new Dimension(width, height));
		this.setTitle(lb.getUnlock_Pin());
		this.setResizable(false);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{
				close();
			}
		});

		initPanel();
	}
	
	private void initPanel(){
		this.getContentPane().setLayout(new BorderLayout());
		// Centering runs after setSize, so it uses the 330x200 bounds; the panel is added
		// afterwards.
		Tools.showWindowCenter(this);
		this.getContentPane().add(this.panel);
	}

	private void close()
	{
		this.dispose();
	}

	protected void processWindowEvent(WindowEvent e) {
		// Event.WINDOW_DESTROY has the same id as WindowEvent.WINDOW_CLOSING, so a close request
		// is handled here and is not passed to super.
		if(e.getID()==Event.WINDOW_DESTROY){
			// 0: yes/no option, 0: yes
			int i = JUTPSOptionDialog.showConfirmDialog(this, lb.getTools_2_4_Cancel(), "", 0);
			// Any answer other than 0 ends the method without disposing, so the dialog stays open.
			if(i == 0){
				PublicConfig.doctureRefresh = "true";
				PublicConfig.pukisOpen = "true";
				List list = null;
				try {
					// The list is fixed at four hide flags followed by one show flag.
					list = new ArrayList();
					list.add(PublicConfig.menuHideFlag);
		            list.add(PublicConfig.menuHideFlag);
		            list.add(PublicConfig.menuHideFlag);
		            list.add(PublicConfig.menuHideFlag);
		            list.add(PublicConfig.menuShowFlag);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				
				// The five checks map indexes to menu items as enpinver 0, dispinver 1, enterPIN
				// 2, modifyPIN 3, unlockPIN 4. With the list above, the first four items are
				// disabled and only unlockPINMenuItem is enabled.
				String menu0 = Tools.checkNull(list.get(0));
				if(menu0.equalsIgnoreCase(PublicConfig.menuHideFlag)){
					appFrame.enpinverMenuItem.setEnabled(false);
				}else{
					appFrame.enpinverMenuItem.setEnabled(true);
				}
				String menu1 = Tools.checkNull(list.get(1));
				if(menu1.equalsIgnoreCase(PublicConfig.menuHideFlag)){
					appFrame.dispinverMenuItem.setEnabled(false);
				}else{
					appFrame.dispinverMenuItem.setEnabled(true);
				}
				String menu2 = Tools.checkNull(list.get(3));
				if(menu2.equalsIgnoreCase(PublicConfig.menuHideFlag)){
					appFrame.modifyPINMenuItem.setEnabled(false);
				}else{
					appFrame.modifyPINMenuItem.setEnabled(true);
				}
				String menu3 = Tools.checkNull(list.get(2));
				if(menu3.equalsIgnoreCase(PublicConfig.menuHideFlag)){
					appFrame.enterPINMenuItem.setEnabled(false);
				}else{
					appFrame.enterPINMenuItem.setEnabled(true);
				}
				String menu4 = Tools.checkNull(list.get(4));
				if(menu4.equalsIgnoreCase(PublicConfig.menuHideFlag)){
					appFrame.unlockPINMenuItem.setEnabled(false);
				}else{
					appFrame.unlockPINMenuItem.setEnabled(true);
				}
				this.dispose();
			}
		}
		else {
			super.processWindowEvent(e);
		}
	}
}
