/*
 * Shows a modal, borderless dialog with a status text, a "done/selected" count label, a progress
 * bar and a cancel button. The count label, progress bar, cancel button and counts are static
 * fields, so code outside the dialog can update progress through the class while the modal dialog
 * is open. The constructor stores the counts, builds the content pane and then resets the bar's
 * range. Cancelling, by a click or by Enter, starts a thread that changes the status text, sets
 * stopFlag and clears ParameterConfigServer.cycleFlag.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;

/**
 * Progress dialog with a count label and a cancel button.
 * 
 */
public class JProgressBarPanel extends JDialog{
	/**
	 * Set to true by either cancel handler.
	 */
	public static boolean stopFlag = false;
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	public JLabel DelTextjLabel = null;
	/**
	 * Replaced by each new dialog's content pane, so it always refers to the most recently built
	 * dialog's label.
	 */
	public static JLabel countjLabel = null;	
	/**
	 * Static and created only on first use, so every dialog shows the same bar instance.
	 */
	public static JProgressBar jProgressBar = null;
	private static JProgressBarPanel jProgressBarPanel = null;
	/**
	 * One button shared by every dialog; its text, bounds and listeners are reapplied each time a
	 * dialog is built.
	 */
	public static CommandButton canceljButton = new CommandButton();
	/**
	 * Keep the listeners added last so that the next dialog can remove them before adding its own.
	 */
	private static ActionListener cancelActionListener = null;
	private static KeyAdapter cancelKeyListener = null;
	private JFrame jFrame;	
	/**
	 * Written by the constructor; because it is static, the most recent dialog's counts are what
	 * the label, the bar and the demo loop read.
	 */
	public static int selectNum;
	public static int successNum;
	public static Thread thread;

	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	public LogConfig log = null;
	
	/**
	 * Returns the cached dialog when one is set; otherwise it builds a new dialog from the current
	 * static counts without storing it in jProgressBarPanel.
	 */
	public static JProgressBarPanel getJProgressBarPanel1(JFrame jFrame){
		if(jProgressBarPanel == null){
			return new JProgressBarPanel(jFrame,successNum,selectNum);
		}
		return jProgressBarPanel;
	}
	
	@Override
	protected void processWindowEvent(WindowEvent e)
	{
		// 201 is WindowEvent.WINDOW_CLOSING, so a close request from the window system is ignored;
		// every other window event is handled normally.
		if (e.getID() != 201) super.processWindowEvent(e);
	}

	/**
	 * Creates the modal progress dialog for the given counts.
	 */
	public JProgressBarPanel(JFrame jFrame, int successNum, int selectNum) {
	
		super(jFrame);
		this.jFrame = jFrame;

		log = Log.getLog(JProgressBarPanel.class);

		// Logs the argument, then the static value from the previous dialog, before that value is
		// overwritten.
		log.debug("selectNum=================" + selectNum);
		
		log.debug("this.selectNum=================" + this.selectNum);
		
		// Although written through this, these assignments set the static fields shared by all
		// dialogs.
		this.selectNum = selectNum;
		this.successNum = successNum;
		
        // Modal, so setVisible(true) blocks the caller until the dialog is disposed.
        setModal(true);
        setResizable(false);

		// With no title bar, the line border on the root pane is the dialog's only visible edge.
		setUndecorated(true);
		getRootPane().setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));
		getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		initialize();
		
		// The bar is built once and then reused, so these lines reset its range for each dialog;
		// for example, counts 0 and 10 give a bar at 0 of 10 that shows the fixed text "0%" until
		// someone else sets it.
		jProgressBar.setMaximum(selectNum);
		jProgressBar.setValue(successNum);
		jProgressBar.setString("0%");
	}
		

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// 350x125 fits the absolute bounds used below: the bar spans y 52–77 and the button spans
		// y 87–112.
		this.setSize(350,125);
		this.getContentPane().setLayout(new BorderLayout());

		Tools.showWindowCenter(this);
		this.setContentPane(this.getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once per dialog instance; countjLabel is created here each time, so the static
		// label always belongs to the latest pane.
		if (jContentPane == null) {
			countjLabel = new JLabel();
			countjLabel.setBounds(new Rectangle(161, 32, 89, 20));
			// For example, successNum 0 and selectNum 10 give "0/10".
			countjLabel.setText(successNum + "/" + selectNum);
			countjLabel.setFont(Tools.setFont());
			countjLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
			
			DelTextjLabel = new JLabel("",JLabel.CENTER);
			DelTextjLabel.setBounds(new Rectangle(30, 8, 300, 20));
			DelTextjLabel.setFont(Tools.setFont());
			DelTextjLabel.setText(lb.getOperation_4_Del_Text_SmsMessage());
			DelTextjLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
			jContentPane = new JPanel();

			jContentPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
			// With a null layout, every child has to be placed with setBounds.
			jContentPane.setLayout(null);
			jContentPane.add(DelTextjLabel, null);			
			jContentPane.add(countjLabel, null);
			jContentPane.add(getJProgressBar(), null);
			jContentPane.add(getCanceljButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jProgressBar
	 * 
	 * @return javax.swing.JProgressBar
	 */
	private JProgressBar getJProgressBar() {
		if (jProgressBar == null) {
			jProgressBar = new JProgressBar();
			jProgressBar.setStringPainted(true);
			jProgressBar.setMaximum(selectNum);
			jProgressBar.setString("0%");
			jProgressBar.setBounds(new Rectangle(13, 52, 324, 25));
			jProgressBar.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderGreenColor()));
		}
		return jProgressBar;
	}

	/**
	 * This method initializes canceljButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCanceljButton() {
		// The button is a static shared instance, so the previous dialog's action and key
		// listeners are removed before this dialog's are added.
		canceljButton.setText(lb.getTools_3_Cancel());
		canceljButton.setBounds(new Rectangle(134, 87, 80, 25));
		canceljButton.setFont(Tools.setFont());
		canceljButton.setEnabled(true);
		
		GetButtonBackground.setButtonBackground(canceljButton);
		
		// On the first call the stored listener is still null, and removing a null listener has no
		// effect.
		canceljButton.removeActionListener(cancelActionListener);
		canceljButton.addActionListener(cancelActionListener = new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// The status text and the flags are changed on a new thread, while the button is
				// disabled immediately on the event thread so further clicks do nothing.
				Thread t = new Thread(new Runnable()
				{
					public void run()
					{
						DelTextjLabel.setText(lb.getOperation_4_Del_Text_SmsMessage_Cancel());
						DelTextjLabel.updateUI();
						stopFlag = true;
						
						ParameterConfigServer.cycleFlag = false;						
					}
				});
				t.start();
				canceljButton.setEnabled(false);
				
			}
		});
		
		canceljButton.removeKeyListener(cancelKeyListener);
		canceljButton.addKeyListener(cancelKeyListener = new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				// Only the Enter key cancels; it runs the same steps as a click.
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					Thread t = new Thread(new Runnable()
					{
						public void run()
						{
							DelTextjLabel.setText(lb.getOperation_4_Del_Text_SmsMessage_Cancel());
							DelTextjLabel.updateUI();
							stopFlag = true;
							
							ParameterConfigServer.cycleFlag = false;
						}
					});
					t.start();
					canceljButton.setEnabled(false);
				}
			}
		});
		
		return canceljButton;
	}

	/**
	 * Demo: clicking "hello" opens the dialog while a thread updates the count label.
	 */
	public static void main(String[] args) {

		final JFrame jframe = new JFrame();
		JButton jbuton = new JButton("hello");
		jframe.add(jbuton);
		jframe.setSize(200,200);
		jframe.setLocation(200,200);
		jframe.setVisible(true);
		jbuton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Starts at 1 done out of 10000 selected.
				final JProgressBarPanel test = new JProgressBarPanel(jframe,1,10000);
				thread = new Thread(new Runnable() {
					public void run() {
						// The loop runs selectNum times, setting the label before each increment:
						// first "1/10000", last "10000/10000". The bar's value is not changed
						// here.
						for (int i = 0; i < selectNum; i++) {
							Tools.logToControl("out","\t"+ "jProgressBar.setValue(successNum);");
							countjLabel.setText(String.valueOf(successNum) + "/"+ String.valueOf(selectNum));
							successNum++;
						}
					}
				});
				// The thread is started before setVisible(true), because the modal call blocks
				// this handler until the dialog closes.
				thread.start();
				test.setVisible(true);
			}
		});
	}

}
