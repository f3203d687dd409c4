/*
 * Shows a modal 400 by 150 dialog that waits for a USSD balance reply. run starts the query on a
 * one-thread pool, and a helper thread puts the result into the message label while the dialog is
 * shown. Closing the window or pressing the button disposes the dialog.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BalanceDialog extends JDialog implements Runnable{
	public JButton okButton;
	private final int WIDTH = 400;
	private final int HEIGHT = 150;
	private JFrame frame;
	public JLabel messageLabel;
	public BalanceDialog(JFrame frame) {
        super(frame);
        this.frame = frame;
        // Text, title and button label come from USSDStaticVariable.lb, which has to be loaded
        // before this constructor runs.
        messageLabel = new RTLJLabel(USSDStaticVariable.lb.getUssd_Select_Balance_label());
        messageLabel.setFont(Tools.setFont());
        this.setModal(true);  //设为对话框为模态的
        this.setTitle(USSDStaticVariable.lb.getUssd_Memu_Two());  //设置Dialog的Title
        okButton=new JButton(USSDStaticVariable.lb.getUssd_Select_Balance_button_name());  //new 一个button的实例
        okButton.setPreferredSize(new Dimension(80, 25));
        okButton.setSize(80, 25);
        GetButtonBackground.setButtonBackground(okButton);
        // Called only after okButton is created, because getBalanceJPanel registers its listener
        // and constraints on it.
        JPanel panel = this.getBalanceJPanel();
        panel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getDialogBackground()));
        this.getContentPane().add(panel);  //把该panel加入到Dialog中去
        this.setSize(WIDTH, HEIGHT);  //设置对话框窗口的大小
        this.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getDialogBackground()));
        Tools.showWindowCenter(this);  //对话框居中显示
        this.setResizable(false);
        okButton.setFont(Tools.setFont());
        this.addWindowListener(new WindowAdapter() {  //关闭事件的监听
            @Override
            public void windowClosing(WindowEvent e) {
                close();
            }
        });
        
    }
	/**
	 * 将整个dialog中的组件放入一个panel中
	 * @return
	 */
	public JPanel getBalanceJPanel() {
		// Each call adds another close listener to okButton.
		JPanel balanceJPanel = null;
		okButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                	close(); 
                }
            });
		balanceJPanel = new RTLJPanel(new BorderLayout());//创建面板并设置布局方式
		GridBagLayout gridBagLayout = new GridBagLayout();
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0);
		// The BorderLayout given above is replaced here, so only the grid-bag constraints place
		// the components.
		balanceJPanel.setLayout(gridBagLayout);
		gridBagLayout.setConstraints(messageLabel, gridBagConstraints);  //设置gird的组件的大小，位置
		// The button sits in row 1 at its 80x25 preferred size, centred, with 50 pixels above it
		// and 100 on each side.
		gridBagConstraints = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(50, 100, 10, 100), 0, 0);
		gridBagLayout.setConstraints(okButton, gridBagConstraints);  //设置gird的组件的大小，位置
		balanceJPanel.add(messageLabel); 
		balanceJPanel.add(okButton);  //把okButton加入到panel中
		return balanceJPanel;
	}
	public void close() {
        this.dispose();
    }
	/**
	 * Runs SendUssdNumberThread on a single-thread pool, shows the dialog and puts its result
	 * in the label.
	 */
	public void run() {
		ExecutorService executor = Executors.newFixedThreadPool(1);
		SendUssdNumberThread thread = new SendUssdNumberThread();
		messageLabel.setText(USSDStaticVariable.lb.getUSSD_CODE_WAITTING());
		final Future poolThread=executor.submit(thread);
		// shutdown lets the submitted query finish but accepts no more tasks, so the pool's thread
		// ends after the query.
		executor.shutdown();
		// The wait runs on its own thread because setVisible(true) on the modal dialog blocks
		// until the dialog closes. On failure the trace is printed and the waiting text stays.
		new Thread(new Runnable() {
			public void run() {
				try{
					messageLabel.setText(poolThread.get().toString());
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		this.setVisible(true);
	}
	
}
