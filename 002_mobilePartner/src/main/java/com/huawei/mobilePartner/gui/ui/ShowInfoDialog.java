/*
 * Shows a small modal message dialog and keeps one shared instance of it in a static field. The
 * static factory hides and disposes any existing instance before it builds a new one. The new
 * dialog is owned by the frame when one is given, or else by the dialog. Each instance starts its
 * own thread in its constructor, and that thread builds the content and calls setVisible(true), so
 * the caller of the factory is not blocked by the modal dialog. The volatile hidden flag is shared
 * by the factory, the auto-close thread and the window listener, so a dialog hidden before it
 * opened hides itself again when it opens.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ShowInfoDialog extends JDialog implements Runnable{
	private static final long serialVersionUID = 1L;
	private JPanel panel;
	private static final int width = 320;
    private static final int height = 140;
    private CustomizeBean cb = (CustomizeBean)CustomizeInit.getCustomizeBean();
    private String infoContent = "";
    private JFrame frame = null;
    private JLabel jbNetwork = null;
    
    /**
     * Created during field initialisation but started only at the end of each constructor, so
     * infoContent and the owner are set before initPanel reads them.
     */
    Thread thr = new Thread(this);
	
	public static LogATConfig log = (LogATConfig)Log.getATLog(ShowInfoDialog.class);
    
    private JDialog dialog;
	/**
	 * Guards every read and replacement of showInfoDialog, so two concurrent factory calls cannot
	 * both replace the instance.
	 */
	private static Object myLcok = new Object();
	private static ShowInfoDialog showInfoDialog = null;
	/**
	 * Volatile because it is written by the factory and the auto-close thread and read in
	 * windowOpened on the event thread.
	 */
	private volatile boolean hidden = false;

	/**
	 * @return dialog
	 */
	public static ShowInfoDialog getShowInfoDialog(JFrame frame, JDialog dialog, String info) {
		synchronized (myLcok) {
			Tools.logToControl("out", "frame=" + frame);
			Tools.logToControl("out", "dialog=" + dialog);
			Tools.logToControl("out", "info=" + info);
			// k selects the owner: 0 uses the frame, 1 uses the dialog. When frame is null the
			// dialog must be non-null, because its position is read to place the new dialog.
			int k=0;
			if (frame == null ) {
				k=1;
			}
			if (showInfoDialog != null) {
				boolean flag = true;
				// In this branch showInfoDialog is already non-null, so the single iteration takes
				// the continue path, flag stays true, and the replacement below runs.
				for (int i = 0; i < 1; i++) {
					if (showInfoDialog != null) {
						continue;
					} else {
						if (k==0) {
							showInfoDialog = new ShowInfoDialog(frame, info);
						} else {
							showInfoDialog = new ShowInfoDialog(dialog, info);
						}
						flag = false;
						break;
					}
				}
            	// The previous dialog is hidden and disposed before a new one replaces it in the
            	// static field.
            	if (flag) {
            		// hidden is set before hiding, so if this instance's thread has not yet opened
            		// the window, windowOpened will hide it again.
            		showInfoDialog.hidden = true;
            		showInfoDialog.setVisible(false);
            		showInfoDialog.dispose();
            		if (k==0) {
    					showInfoDialog = new ShowInfoDialog(frame, info);
    				} else {
    					showInfoDialog = new ShowInfoDialog(dialog, info);
    				}
            	}
			} else {
				if (k==0) {
					showInfoDialog = new ShowInfoDialog(frame, info);
				} else {
					showInfoDialog = new ShowInfoDialog(dialog, info);
				}
			}
			
			try {
				log.error("CustomizeInit.getLanguageBean().getCardInit_1()====="+CustomizeInit.getLanguageBean().getCardInit_1());
				log.error("info====="+ info);
				// For the card-init message, a helper thread closes this dialog after 3 s.
				if (CustomizeInit.getLanguageBean().getCardInit_1().equals(info)) {
					// Captured in a final local so the timer closes this particular dialog even if
					// a later call has already replaced the static field.
					final ShowInfoDialog shown = showInfoDialog;
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							log.error("SIM/USIM Card INFO  BEGIN");
							try {
								// If interrupted, the stack trace is printed and the dialog is
								// closed at once instead of after 3 s.
								Thread.sleep(3000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							log.error("SIM/USIM Card INFO  BEGIN===" + shown);
							shown.hidden = true;
							shown.setVisible(false);
							shown.dispose();
							
							log.error("SIM/USIM Card INFO  END");
						}
					}).start();
				}
			} catch (Exception ex){
				ex.printStackTrace();
			}
			return (showInfoDialog);
        }
    }
	
	private ShowInfoDialog(JDialog dialog, String info) {
		super(dialog);
		Tools.changeDialogAppearance(this);
		this.dialog = dialog;
		infoContent = info;
		// Being modal, setVisible(true) blocks its caller until the dialog is hidden, which is why
		// initPanel calls it on thr and the constructor does not.
		setModal(true);
        setSize(new Dimension(width,height));
        // Centres on the owner dialog, e.g. owner x=100 and width 400 give x = 100 + (400-320)/2 =
        // 140; y works the same with 140.
        setLocation(dialog.getX() + (dialog.getWidth() - width) / 2, dialog.getY() + (dialog.getHeight() - height) / 2);
        setResizable(false);
        thr.start();
	}
	
	private ShowInfoDialog(JFrame frame, String info) {
		super(frame);
		Tools.changeDialogAppearance(this);
		setBackground(ChangeColor.getColor(cb
                .getDialogBackground()));
		this.frame = frame;
        infoContent = info;
        setModal(true);
        setSize(new Dimension(width,height));
        Tools.showWindowCenter(this);
        setResizable(false);
        thr.start();
    }
	
	// close requests are ignored; the dialog is hidden by code only
	protected void processWindowEvent(WindowEvent e) { 
		// WINDOW_CLOSING is dropped so the title-bar close does nothing; all other window events
		// are handled normally.
		if (e.getID()!=WindowEvent.WINDOW_CLOSING) {
			super.processWindowEvent(e); 
		}
    }
	
	private void initPanel() {
		try {
			thr.setPriority(Thread.MAX_PRIORITY);
			panel = (JPanel)getContentPane();
			panel.setLayout(new BorderLayout());
			panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getShowInfoDialog_1()));
			// The HTML wrapper lets the label wrap long messages within the 320-pixel width;
			// infoContent is inserted without escaping.
			jbNetwork = new RTLJLabel("<html><body>" + infoContent + "<body><html>", SwingConstants.CENTER);
			// The two empty, disabled 30-pixel labels act as left and right padding around the
			// centred message.
			JLabel jLabel = new RTLJLabel("");
			JLabel jLabel1 = new RTLJLabel("");
			jLabel.setPreferredSize(new Dimension(30, 10));
			jLabel1.setPreferredSize(new Dimension(30, 10));
			jLabel.setEnabled(false);
			jLabel1.setEnabled(false);
			
			panel.add(jLabel, BorderLayout.WEST);
			panel.add(jLabel1, BorderLayout.EAST);
			panel.add(jbNetwork, BorderLayout.CENTER);
			
			setTitle("");
			this.addWindowListener(new WindowAdapter() { 			
                public void windowClosing(WindowEvent arg0) { 
				} 
                // A dialog hidden before this thread showed it is hidden again at once.
                public void windowOpened(WindowEvent arg0) {
                	if (hidden) {
                		setVisible(false);
                	}
                }
			});
			// Blocks thr until the dialog is hidden, because the dialog is modal.
			setVisible(true);
		} catch (Exception ex) {
			log.info(ex.toString());
		}
	}

	public void run() {
		initPanel();
	}
}
