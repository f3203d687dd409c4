/*
 * Builds the panel where the user enters an 8-character unlock code, shows the remaining attempt
 * count and offers OK and Cancel. Construction reads the current state from SimLockCommService;
 * the text field must be created in getEnableSimLockPanel before getSouthPanel attaches its
 * listeners, so initPanel's order matters. OK is enabled only at exactly 8 characters and submits
 * the quoted code through setSimLockCode. On success it updates shared flags in PublicConfig and
 * NetworkThread, re-enables frame controls and starts a background refresh. On failure it branches
 * on the reported lock status. Cancel asks for confirmation, sets PublicConfig.simLockState to "1"
 * and disposes the owning dialog.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.simLock.SimLockDO;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.data.comm.service.SimLockCommService;
import com.huawei.mobilePartner.gui.ui.smsui.UpdateSmsTreeNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

@SuppressWarnings({ "serial", "unchecked" })
public class SimLockPanel extends JPanel{
	private JButton cancel;
	private JDialog dialog;
	
	private static HashMap telmap = null;
	private Thread threadGetTelInfo = null;
	private AppFrame appFrame = null;
	
	// The code sent to the service is read from this field's tempPass, not from getText().
	private PinUpperCaseField enableSimLockText = null;
	
	private JLabel numberLab = new JLabel();
	
	private String numberStr;
	
	// Static and reassigned from getInstance() on every build, so all instances share the last one
	// fetched.
	private static SimLockCommService simLockService;
	
	private JButton okButton = new JButton();
	
	static LanguageBean lb = CustomizeInit.getLanguageBean();
	 private static LogConfig  log = Log.getLog(SimLockPanel.class);
	// Copy of the last accepted text, used by the key helpers to restore the field after a
	// rejected key.
	private char[] c = null;
	String path ="";
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	// Last text seen by the key helpers; starts empty.
	String text1 = "";
		
	private Thread doctureThread = null;
		
	// The button handlers dispose dialog and use appFrame, so this is the constructor to use when
	// OK or Cancel will be pressed; the no-argument one leaves both null.
	public SimLockPanel(JDialog parent) {
		dialog = parent;
		appFrame = AppFrame.getAppFrameInit();
		initPanel();
	}

	public SimLockPanel() {
		initPanel();
	}

	private void initPanel(){
		
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath()+"/config/images/";
	        path = TextUtil.replaceStr1(path, "\\/", "/");
	        path = TextUtil.replaceStr1(path, "\\", "/");
		
		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(3, 12, 0, 12));
		// A failure while reading the code state is only logged and leaves the centre empty;
		// getSouthPanel still dereferences enableSimLockText.
		try {
			this.add( getEnableSimLockPanel(), BorderLayout.CENTER );
		} catch (Exception e1) {
            log.error(e1.toString());
		}
		this.add( this.getSouthPanel(), BorderLayout.SOUTH );
	}
	private JPanel getEnableSimLockPanel() throws Exception {
		SimLockDO simLockDOGet = null;
		
        simLockService = SimLockCommService.getInstance();
        // Queries the service once at build time; getSpareTimes gives the text shown as the
        // remaining-attempts count.
        simLockDOGet = simLockService.getSimLockCode();
        String spareTimes = simLockDOGet.getSpareTimes();
		
		// The OK button is passed to the field.
		enableSimLockText = new PinUpperCaseField(8, okButton,8);
		
		enableSimLockText.getDocument().addDocumentListener(new PinUpperDocumentListener(enableSimLockText));
    	enableSimLockText.setText("");
        numberLab.setText("");
        numberLab.setText(spareTimes);
        enableSimLockText.setMinimumSize(new Dimension(60, 22));
        
		JPanel enableSimLockPanel = new JPanel(new BorderLayout());
		enableSimLockPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		JLabel lbSimLock = new JLabel(SimLockPanel.lb.getTools_6_EnterSimLock());
		lbSimLock.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        lbSimLock.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
		enableSimLockPanel.add( lbSimLock , BorderLayout.NORTH);
		enableSimLockPanel.add( enableSimLockText, BorderLayout.CENTER );
		
		JPanel numberLabPanel = new JPanel();
		numberLabPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		numberLabPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0,5));
		JLabel lbNumLock = new JLabel(SimLockPanel.lb.getTools_6_numberSimLockStr());
		lbNumLock.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        lbNumLock.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
		numberLabPanel.add(lbNumLock);
		numberLabPanel.add(numberLab);
		enableSimLockPanel.add( numberLabPanel, BorderLayout.SOUTH );
		
		
		return enableSimLockPanel;
	}
	
	private JPanel getSouthPanel() {
		simLockService = SimLockCommService.getInstance();
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
		okButton.setText(SimLockPanel.lb.getTools_3_OK());
		okButton.setEnabled(false);
		
		
		// Each key release re-measures the text: 8 characters enables OK, any other length (e.g. 7
		// or 9) disables it.
		enableSimLockText.addKeyListener(new KeyListener() {	
			int lenghPuk = 0;
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e3) {					
				lenghPuk = enableSimLockText.getText().length();
				
				if(lenghPuk == 8){
					okButton.setEnabled(true);
				}else{
					okButton.setEnabled(false);
				}
				
			}

			public void keyTyped(KeyEvent e3) {
								
			}
		});

		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButton_actionPerformed();
				
			}
		});	
		
		// Enter pressed while OK has focus submits the same way a click does.
		okButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					okButton_actionPerformed();
				}
			}
		});
		
		cancel = new JButton(lb.getTools_3_Cancel());
		cancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e1) {				
				// Option type 0; only a YES answer changes state and closes, anything else leaves
				// the dialog open.
				int i = JUTPSOptionDialog.showConfirmDialog(dialog,
						lb.getTools_6_Error_4(),
						"", 0);				

				if (i == JOptionPane.YES_OPTION) {
					PublicConfig.simLockState = "1";
					if(appFrame.connButton!=null){
						Tools.logToControl("err","simLock------appFrame.connButton.setEnabled(true)-------------");
					}
					dialog.dispose();
				}
				
			}
		});	
		
		cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					int i = JUTPSOptionDialog.showConfirmDialog(dialog,
							lb.getTools_6_Error_4(),
							"", 0);				

						if (i == JOptionPane.YES_OPTION) {
							PublicConfig.simLockState = "1";
							if(appFrame.connButton!=null){
								Tools.logToControl("err","simLock------appFrame.connButton.setEnabled(true)-------------");
							}
							dialog.dispose();
						}
				}
			}
		});
		
		Tools.macButton(southPanel, okButton, cancel);
		
		return southPanel;
	}
	// Sends tempPass without the quotes that okButton_actionPerformed adds. The unlocked, busy and
	// no-card checks are separate ifs, so more than one message can appear in one call. The state
	// is then re-read, and either reports the permanent lock or refreshes the remaining count.
	void ok_actionPerformed(ActionEvent e) {
        String unlock_code = enableSimLockText.tempPass;
        SimLockDO simLockDOGet = null;
        SimLockDO simLockDOSet = null;
        simLockDOSet = simLockService.setSimLockCode(unlock_code);
        boolean falg = simLockDOSet.isUnlocked();
        Tools.logToControl("err","falg========================================"+falg);
        if(falg){
        	PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Right(), "", JOptionPane.OK_CANCEL_OPTION);
            appFrame.simLockMenuItem.setEnabled(false);
        	dialog.dispose();
        }
        if(simLockDOSet.isBusy()){
        	PinPrompt.showConfirmDialog(dialog,lb.getTools_6_Error_1() , "", JOptionPane.OK_CANCEL_OPTION);
        }
        if(simLockDOSet.isNotCard()){
        	PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_2(), "", JOptionPane.OK_CANCEL_OPTION);
            dialog.dispose();
        	
        }
        simLockDOSet.isErrPassWord();
        simLockDOGet = simLockService.getSimLockCode();
        if(simLockDOGet.isForeverlocked()){
        	PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_3(), "", JOptionPane.OK_CANCEL_OPTION);
        	appFrame.simLockMenuItem.setEnabled(false);
        	dialog.dispose();
        	
        }else{
        	String spareTimes = simLockDOGet.getSpareTimes();
        	enableSimLockText.setText("");
            numberLab.setText("");
            numberLab.setText(spareTimes);
        }
	}
        
	// Printable ASCII keys (32 to 126) are split into digits and others. For a digit, a length of
	// 8 enables OK, and more than 8 is cut back to the first 8 characters. Another printable key
	// restores text1 and puts the caret at lenghPuk. Any other key, such as Backspace, reads
	// c.length, so c must already have been set by an earlier digit.
	void simLockText_keyReleased(KeyEvent e3,int lenghPuk) {
		
		if((e3.getKeyChar()>=32)&&(e3.getKeyChar()<127)){				
			if(String.valueOf(e3.getKeyChar()).matches("[0-9]")){
				if(8==lenghPuk){
					okButton.setEnabled(true);
				}else if(lenghPuk>8){
					String temppuk = enableSimLockText.getText().substring(0,8);
					enableSimLockText.setText(temppuk);
					enableSimLockText.setCaretPosition(8);
					okButton.setEnabled(true);
				}else{
					okButton.setEnabled(false);
				}	
				text1 = enableSimLockText.getText();											
				if(!"".equals(text1)){
					// The array allocated here is replaced at once by toCharArray's result.
					c = new char[text1.length()];
					c = text1.toCharArray();
				}
			}else{									
				enableSimLockText.setText(text1);
				enableSimLockText.setCaretPosition(lenghPuk);
			}													
		}else{
			
			// When the field has grown by more than one character since the snapshot c was taken,
			// the snapshot is put back and its length used.
			if(text1.length()-c.length>1){
				lenghPuk = c.length;
				enableSimLockText.setText(new String(c));
				
			}
			if(lenghPuk == 8){
				okButton.setEnabled(true);
			}else{
				okButton.setEnabled(false);
			}
			text1 = enableSimLockText.getText();
			if(!"".equals(text1)){
				c = new char[text1.length()];
				c = text1.toCharArray();
			}else{
				c = null;
			}
				
		}
		
	}
	// Same digit and length rule as the release helper; a rejected printable key restores the
	// snapshot c when it exists, else text1.
	void simLockText_keyTyped(KeyEvent e3,int lenghPuk) {
		if((e3.getKeyChar()>=32)&&(e3.getKeyChar()<127)){				
			if(String.valueOf(e3.getKeyChar()).matches("[0-9]")){
				if(8==lenghPuk){
					okButton.setEnabled(true);
				}else if(lenghPuk>8){
					String temppuk = enableSimLockText.getText().substring(0,8);
					enableSimLockText.setText(temppuk);
					enableSimLockText.setCaretPosition(8);
					okButton.setEnabled(true);
				}else{
					okButton.setEnabled(false);
				}
			}else{						
				if(c!=null){
					text1 = String.valueOf(c);
				}
				enableSimLockText.setText(text1);
				enableSimLockText.setCaretPosition(lenghPuk);
			}						
		}else{
			if(lenghPuk == 8){
				okButton.setEnabled(true);
			}else{
				okButton.setEnabled(false);
			}
		}
			
	}
	public void okButton_actionPerformed() {
		 String unlock_code = enableSimLockText.tempPass;
		 // Wraps the code in double quotes before sending, e.g. 12345678 becomes "12345678"
		 // including the quote characters.
		 unlock_code = '"'+unlock_code+'"';
		 Tools.logToControl("err","unlock_code entered");
		 SimLockDO simLockDO = simLockService.setSimLockCode(unlock_code);
		 Tools.logToControl("err","simLockDO.isUnlocked()========================"+simLockDO.isUnlocked());
		
		 if(simLockDO.isUnlocked()){
			 // These shared flags are set before the dialog closes, so other code that reads them
			 // sees the success.
			 PublicConfig.simLockState = "0";
			 NetworkThread.PukRefreshTel = "2";
			 NetworkThread.firstMiddleFreshFlag = "middle";
	        PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Right(), "", JOptionPane.OK_CANCEL_OPTION);
	        appFrame.simLockMenuItem.setEnabled(false);
	        dialog.dispose();        
	        
	        // Re-fetches the frame so the re-enabled buttons belong to the current AppFrame
	        // instance.
	        appFrame = AppFrame.getAppFrameInit();
	        if(appFrame.connButton!=null){
	        	Tools.logToControl("err","simLock------appFrame.connButton.setEnabled(true)-------------");
        		appFrame.connButton.setEnabled(true);
        		appFrame.choiceMenuItem.setEnabled(true);
        	}
			 // The refresh runs on its own thread so this handler returns without waiting;
			 // exceptions are only printed.
			 doctureThread = new Thread(new Runnable(){
				 public void run(){
					 try {
						NetworkThread.refreshDoctureByDirect();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
				 }
		     });
			 doctureThread.start();
			 UpdateSmsTreeNode.updateDriveTreeNode();
			 
			 // Only when deviceType contains "e220" is the device mode re-initialised via
			 // simLockInit.
			 if(TextUtil.checkContainStr(PublicConfig.deviceType, "e220")){
				 
					 simLockInit();
				 
			 }
	    }else{
	    	PublicConfig.simLockState = "1";
        	int LockStatus = simLockDO.getLockstatus();
        	
	    	// Only statuses 1, 2 and 3 are handled; any other value leaves the dialog open with
	    	// state "1".
	    	switch(LockStatus){
        	case 1 :
        		String spareTimes = simLockDO.getSpareTimes();
        		// Zero attempts left shows the same message as status 3 and closes; otherwise the
        		// field is cleared and the new count shown.
        		if("0".equals(spareTimes)){
	    			PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_3(), "", JOptionPane.OK_CANCEL_OPTION);
	            	appFrame.simLockMenuItem.setEnabled(false);
	            	dialog.dispose();
	    		}else{
	    			enableSimLockText.setText("");
	                numberLab.setText("");
	                numberLab.setText(spareTimes);
	    		}
	    		break;
        	case 2:
	    		// Status 2 shows the success message and closes, but simLockState stays "1".
	    		PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Right(), "", JOptionPane.OK_CANCEL_OPTION);
	            appFrame.simLockMenuItem.setEnabled(false);
	        	dialog.dispose();
	    		break;
        	case 3:
	    		PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_3(), "", JOptionPane.OK_CANCEL_OPTION);
            	appFrame.simLockMenuItem.setEnabled(false);
            	dialog.dispose();
            	// Status 3 ends the whole process with exit code 0 after the message is dismissed.
            	System.gc();			
            	System.exit(0);			
	    		break;
    		
        	}
        }
	}
	public static void simLockInit(){
  		   try {
  			  // toString of the returned value is bracketed, e.g. "[abc]"; stripping the brackets
  			  // and trimming leaves "abc" for sysInit. Exceptions are only printed.
  			  String SMMode = DeviceDataXMlUtil.getSMSMedium("SMMode").toString();
			  SMMode = SMMode.replace("[", "").replace("]","").trim();			  
  			  NetCommService.getInstance().sysInit(SMMode);
	} catch (Exception e) {
		e.printStackTrace();
	}
	
}
public String getNumberStr() {
	return numberStr;
}

// Keeps the field and the visible count label in step.
public void setNumberStr(String numberStr) {
	this.numberStr = numberStr;
	numberLab.setText(numberStr);
}



}
