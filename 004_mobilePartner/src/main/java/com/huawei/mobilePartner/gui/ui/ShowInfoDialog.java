/*
 * Shows a modal, fixed-size 320×140 dialog holding one HTML-wrapped message, and keeps at most one
 * live instance in a static field guarded by a static lock. getShowInfoDialog hides any earlier
 * instance and builds a new one parented to the frame, or to the dialog when the frame is null.
 * Each constructor ends by starting its own thread, whose run builds the content pane and calls
 * setVisible(true). Because the dialog is modal, that worker thread blocks while the caller
 * returns at once. The window's close button is swallowed, so the dialog goes away only through
 * setVisible(false).
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ShowInfoDialog extends JDialog implements Runnable{
	private static final long serialVersionUID = 1L;

	private JPanel panel;
	
    private static final int width = 320;
    private static final int height = 140;
    
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	private String infoContent = "";
	
	private JFrame frame = null;
	
    
    private JLabel jbNetwork = null;
  	/**
  	 * Created with the instance and started as the last step of each constructor, so infoContent
  	 * and the size are already set when run builds the panel.
  	 */
  	Thread thr = new Thread (this);
    private LogConfig log = Log.getLog(ShowInfoDialog.class);
    private JDialog dialog;
    /**
     * Written by the factory thread and read in the windowOpened callback on the event thread;
     * volatile makes the write visible there.
     */
    private volatile boolean hidden = false;
    
    /**
     * Static monitor that serializes every getShowInfoDialog call, so the
     * replace-old-then-create-new step is never interleaved.
     */
    private static Object myLcok = new Object();
    
    private static ShowInfoDialog showInfoDialog = null;
    
    public static ShowInfoDialog getShowInfoDialog(JFrame frame, JDialog dialog,String info){
    	// ctype 0 parents the dialog to frame; it becomes 1 only when frame is null, and the
    	// dialog constructor then reads dialog.getX(), so dialog must be non-null in that case.
    	int ctype = 0;
    	synchronized(myLcok) {
    		
    		Tools.logToControl("out","frame="+frame);
    		Tools.logToControl("out","dialog="+dialog);
    		Tools.logToControl("out","info="+info);
        	
        	if(frame == null) {
        		ctype = 1;
        	}
        	if(showInfoDialog != null){
        		boolean flag = true;
        		// Runs once; inside this branch showInfoDialog is already non-null, so continue is
        		// taken and flag stays true, leading to the replacement below.
        		for (int i = 0; i < 1; i++) {
        			if(showInfoDialog != null){
        				continue;
        			}
        			else{
        				if(ctype == 0) {
        					showInfoDialog = new ShowInfoDialog(frame,info);
        				} else {
        					showInfoDialog = new ShowInfoDialog(dialog,info);
        				}
        				flag = false;
        				break;
        			}
        			
				}
        		if(flag){
        			// hidden is set before hiding: if the old instance's thread has not opened it
        			// yet, its windowOpened listener sees the flag and hides it right after it
        			// appears.
        			showInfoDialog.hidden = true;
        			showInfoDialog.setVisible(false);
        			if(ctype == 0) {
        				showInfoDialog = new ShowInfoDialog(frame,info);
        			} else {
        				showInfoDialog = new ShowInfoDialog(dialog,info);
        			}
        		}
        	}
        	else{
        		if(ctype == 0) {
        			showInfoDialog = new ShowInfoDialog(frame,info);
				} else {
					showInfoDialog = new ShowInfoDialog(dialog,info);
				}
        	}
    	
    		return showInfoDialog;
    	}
    	
    }
    private ShowInfoDialog (JDialog dialog,String info) {
    	super(dialog);
    	Tools.changeDialogAppearance(this);
    	this.dialog = dialog;
    	
    	this.infoContent = info;
    	this.setModal(true);
    	
    	this.setSize(new Dimension(width, height));
    	// Centres on the parent dialog, e.g. parent x=100 width=520 gives 100+(520-320)/2 = 200.
    	this.setLocation(dialog.getX() +(dialog.getWidth()-width)/2,dialog.getY()+(dialog.getHeight()-height)/2);
    	this.setResizable(false);
    	
    	
    	thr.start();
    }
	private ShowInfoDialog(JFrame frame,String info){
		super(frame);
		Tools.changeDialogAppearance(this);
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.frame = frame;
		
		this.infoContent = info;
    	this.setModal(true);
    	
    	this.setSize(new Dimension(width, height));
    	
    	// Frame-parented dialogs are centred on the screen by Tools rather than on the frame.
    	Tools.showWindowCenter(this);
    	
    	this.setResizable(false);
    	
    	
    	thr.start();
		
	}
	 protected void processWindowEvent(WindowEvent e1) {
	        // WINDOW_CLOSING is dropped before super sees it, so listeners and the default close
	        // operation never run for the title-bar close.
	        if (e1.getID() == WindowEvent.WINDOW_CLOSING) {	
	        return;
		}
		 super.processWindowEvent(e1);
	 }
	 
	 private void initPanel() {
	    	try
	        {
	    		thr.setPriority(Thread.MAX_PRIORITY);

	    		panel = (JPanel) getContentPane();
	            panel.setLayout(new BorderLayout());
	            panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getShowInfoDialog_1()));
	    		// The html wrapper lets the JLabel render markup and wrap lines; infoContent is
	    		// inserted as is, so any tags in it are interpreted.
	    		jbNetwork = new JLabel("<html><body>"+infoContent+"<body><html>",JLabel.CENTER);
	          
	       	    jbNetwork.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
	            // Disabled blank 30-pixel labels pad the text away from the east and west edges.
	            JLabel westJLabel = new JLabel("");
	            JLabel eastJLabel = new JLabel("");
	            westJLabel.setPreferredSize(new Dimension(30, 10));
	            eastJLabel.setPreferredSize(new Dimension(30, 10));
	            westJLabel.setEnabled(false);
	            eastJLabel.setEnabled(false);
	            panel.add(westJLabel, BorderLayout.WEST);
	            panel.add(eastJLabel, BorderLayout.EAST);
	    		
				panel.add(jbNetwork, BorderLayout.CENTER);
				this.setTitle("");
				this.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent arg0) {
						
					}
					public void windowOpened(WindowEvent arg0) {
						if (hidden) {
							ShowInfoDialog.this.setVisible(false);
						}
					}
				});

				// Modal show: this blocks the worker thread, not the caller of getShowInfoDialog,
				// until the dialog is hidden.
				this.setVisible(true);
	           
	        }
	        catch(Exception e)
	        {
	            // Any failure while building is only logged; the dialog then never appears.
	            log.error(e.toString());
	        }
	    }
	public void run() {
		this.initPanel();		
		
	}

}
