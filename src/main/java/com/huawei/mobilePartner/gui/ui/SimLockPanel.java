/*
 * Builds the panel for entering a SIM-lock unlock code inside a dialog. When the panel is built,
 * the remaining attempt count is read from SimLockCommService, and an entry field is shown with OK
 * and Cancel buttons; OK is enabled only while the field holds exactly 8 characters. OK sends the
 * entered code in quotes. On success it updates shared status flags in PublicConfig and
 * NetworkThread, enables the connect button, starts a background refresh and closes the dialog. On
 * failure it acts on the reported lock status, by updating the count, closing the dialog, or
 * ending the application. Cancel asks for confirmation, marks the lock state "1" and closes the
 * dialog.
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
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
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

public class SimLockPanel extends RTLJPanel {
    private JButton cancel;
	private JDialog dialog;
	private static HashMap telmap = null;
    private Thread threadGetTelInfo = null;
    
    private AppFrame appFrame = null;
    private PinUpperCaseField enableSimLockText = null;
    private JLabel numberLab = new RTLJLabel();
    private String numberStr;
    /**
     * Static and shared by all instances; it is assigned while the panel is built, and the OK
     * handlers rely on that assignment.
     */
    private static SimLockCommService simLockService;
    private JButton okButton = new JButton();
    static LanguageBean lb = CustomizeInit.getLanguageBean();
    
    
    private static LogConfig log = Log.getLog(SimLockPanel.class);
    
    private char[] c = null;
    String path = "";
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    String text1 = "";
    private Thread doctureThread = null;
    /**
     * Only this constructor sets dialog and appFrame; the no-argument constructor leaves both
     * null, while the button handlers prompt over and dispose dialog.
     */
    public SimLockPanel(JDialog dialog) {
    	this.dialog = dialog;
    	appFrame = AppFrame.getAppFrameInit();
        initPanel();
    }
	public SimLockPanel() {
        initPanel();
    }
	
	private void initPanel(){
		XMLTool.setImportExport(true);
		new XMLTool();
    	
        // The image path is built from the XMLTool class path; the backslash-slash pair and then
        // lone backslashes are passed to TextUtil.replaceStr1 for replacement by forward slashes.
        path = XMLTool.getClassPath()+"/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
			this.setLayout(new BorderLayout());
			this.setBorder(new EmptyBorder(3,12,0,12));
			this.setBackground(ChangeColor.getColor(cb
		                .getNetWorkPanel_1()));
			// If building the entry panel throws, the error is only logged. The centre panel must
			// still be built before getSouthPanel, because that method attaches a listener to
			// enableSimLockText.
			try {
				this.add(getEnableSimLockPanel(), BorderLayout.CENTER);
			} catch (Exception e) {
				log.info(e.toString());
			}
			this.add(getSouthPanel(), BorderLayout.SOUTH);

		
	}
    private JPanel getEnableSimLockPanel()throws Exception {		
    	SimLockDO simLockDOGet = null;
    	simLockService = SimLockCommService.getInstance();
    	// The remaining attempt count is read once here and shown in numberLab; afterwards it is
    	// refreshed only by the OK handlers.
    	simLockDOGet = simLockService.getSimLockCode();
		String spareTimes = simLockDOGet.getSpareTimes();
		
		enableSimLockText = new PinUpperCaseField(8, okButton, 8);
		// The code to send is later read from the field's tempPass, not from getText.
		enableSimLockText.getDocument().addDocumentListener(new PinUpperDocumentListener(enableSimLockText));
		enableSimLockText.setText("");
		numberLab.setText("");
		numberLab.setText(spareTimes);
		enableSimLockText.setMinimumSize(new Dimension(60, 22));
		JPanel enableSimLockPanel = new RTLJPanel(new BorderLayout());
		// A 7-pixel top border is used only with the custom skin on Mac OS X; other systems with
		// that skin get 0 top and 5 bottom, and the default skin gets no border.
		if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
			if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
			    enableSimLockPanel.setBorder(new EmptyBorder(7, 0, 5, 0));
			} else {
				enableSimLockPanel.setBorder(new EmptyBorder(0, 0, 5, 0));
			}
		} else {
			enableSimLockPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		}

		enableSimLockPanel.setBackground(ChangeColor.getColor(cb
                .getNetWorkPanel_1()));
		enableSimLockPanel.add(new RTLJLabel(lb.getTools_6_EnterSimLock()),BorderLayout.NORTH);
		enableSimLockPanel.add(enableSimLockText,BorderLayout.CENTER);
		JPanel numberLabPanel = new RTLJPanel();
		numberLabPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		numberLabPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0,5));
		numberLabPanel.setBackground(ChangeColor.getColor(cb
                .getNetWorkPanel_1()));
		numberLabPanel.add(new RTLJLabel(lb.getTools_6_numberSimLockStr()));
		numberLabPanel.add(numberLab);
		enableSimLockPanel.add(numberLabPanel,BorderLayout.SOUTH);
		
		return enableSimLockPanel;

    }
     
    private JPanel getSouthPanel() {
    	simLockService = SimLockCommService.getInstance();
		JPanel southPanel = null;
		if (lb != null) {
			// An LTR layout style aligns the button row to the right; any other value aligns it to
			// the left.
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
			     	southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
			else
					southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
		}
		
		southPanel.setBackground(ChangeColor.getColor(cb
                .getNetWorkPanel_1()));
		okButton.setText(lb.getTools_3_OK());
        // OK starts disabled until the key listener below sees exactly 8 characters.
        okButton.setEnabled(false);
        GetButtonBackground.setButtonBackground(okButton);
        okButton.setPreferredSize(new Dimension(85,25));
		okButton.setFont(Tools.setFont());
		enableSimLockText.addKeyListener(new KeyListener() {
        	int lenghPuk = 0;

			public void keyPressed(KeyEvent arg0) {}

			public void keyReleased(KeyEvent arg0) {
				// Length is checked after every key release, e.g. 8 characters enable OK and 7 or
				// 9 disable it; the button background is reapplied after each change so it matches
				// the enabled state.
				lenghPuk = enableSimLockText.getText().length();
				if (lenghPuk == 8) {
					okButton.setEnabled(true);
					GetButtonBackground.setButtonBackground(okButton);
				} else {
					okButton.setEnabled(false);
					GetButtonBackground.setButtonBackground(okButton);
				}
			}

			public void keyTyped(KeyEvent arg0) {}

        });
        okButton.addActionListener(new java.awt.event.ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		okButton_actionPerformed();
        	}
		});
        // Pressing Enter while OK has focus runs the same handler as a click.
        okButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					okButton_actionPerformed();
				}
			}
		});
    	cancel = new JButton(lb.getTools_3_Cancel());
    	GetButtonBackground.setButtonBackground(cancel);
    	cancel.setPreferredSize(new Dimension(100,25));
		cancel.setFont(Tools.setFont());
    	cancel.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		    	int i = JUTPSOptionDialog.showConfirmDialog(dialog,lb.getTools_6_Error_4(), "", JOptionPane.YES_NO_OPTION);
		    	// 0 matches JOptionPane.YES_OPTION, so only a confirmed cancel changes the state
		    	// and closes the dialog.
		    	if(i == 0){
		    		// "1" records that the SIM is still locked; this path only logs about the
		    		// connect button and does not enable it.
		    		PublicConfig.simLockState = "1";
		    		if (appFrame.connButton != null) {
						Tools.logToControl("err", "simLock------appFrame.connButton.setEnabled(true)-------------");
					}
            
            dialog.dispose();
            }
		    }
		});
        // This Enter-key path repeats the cancel click handler, so changes to one must be made to
        // the other.
        cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					int i = JUTPSOptionDialog.showConfirmDialog(dialog,lb.getTools_6_Error_4(), "", JOptionPane.YES_NO_OPTION);
			    	if(i == 0){
			    		PublicConfig.simLockState = "1";
			    		if (appFrame.connButton != null) {
							Tools.logToControl("err", "simLock------appFrame.connButton.setEnabled(true)-------------");
	            	}
			    		dialog.dispose();
			    	}
				}
			}
		});
        // Both buttons are placed into southPanel by Tools.macButton rather than added directly
        // here.
        Tools.macButton(southPanel, okButton, cancel);
		return southPanel;
    }
    
    /**
     * Sends tempPass without the surrounding quotes that okButton_actionPerformed adds. The checks
     * run one after another, so more than one prompt can appear, and the count is read again even
     * after the dialog has been disposed.
     */
    void ok_actionPerformed(ActionEvent e) {
    	String unlock_code = enableSimLockText.tempPass;
    	SimLockDO simLockDOGet = null;
    	SimLockDO simLockDOSet = null;
    	simLockDOSet = simLockService.setSimLockCode(unlock_code);
    	boolean falg = simLockDOSet.isUnlocked();
    	Tools.logToControl("err", "falg========================================" + falg);
    	if (falg) {
    		PinPrompt.showConfirmDialog(dialog,lb.getTools_6_Right(), "", 2);
    		dialog.dispose();
    	}
    	if (simLockDOSet.isBusy()) {
    		PinPrompt.showConfirmDialog(dialog,lb.getTools_6_Error_1(), "", 2);
    	}
    	if (simLockDOSet.isNotCard()) {
    		PinPrompt.showConfirmDialog(dialog,lb.getTools_6_Error_2(), "", 2);
    		dialog.dispose();
    	}
    	
    	simLockDOSet.isErrPassWord();
    	simLockDOGet = simLockService.getSimLockCode();
		// A permanent lock stops here, so the label and field are not updated.
		if (simLockDOGet.isForeverlocked()) {
			PinPrompt.showConfirmDialog(dialog,lb.getTools_6_Error_3(), "", 2);
			dialog.dispose();
			return;
		}
		String spareTimes = simLockDOGet.getSpareTimes();
		enableSimLockText.setText("");
		numberLab.setText("");
		numberLab.setText(spareTimes);
    }
    
    /**
     * Keeps text1 and the char snapshot c as the last accepted text. A printable non-digit
     * restores text1 with the caret at lenghPuk. For a digit typed at length 9, the text is cut to
     * its first 8 characters, the caret is set to 8, and OK is enabled.
     */
    void simLockText_keyReleased(KeyEvent e3, int lenghPuk) {
		if (e3.getKeyChar() >= 32 && e3.getKeyChar() < 127) {
			if (String.valueOf(e3.getKeyChar()).matches("[0-9]")) {
				if (8 == lenghPuk) {
					okButton.setEnabled(true);
				} else if (lenghPuk > 8) {
					String temppuk = enableSimLockText.getText().substring(0, 8);
					enableSimLockText.setText(temppuk);
					enableSimLockText.setCaretPosition(8);
					okButton.setEnabled(true);
				} else {
					okButton.setEnabled(false);
				}
				text1 = enableSimLockText.getText();
				if (!"".equals(text1)) {
					c = new char[text1.length()];
					c = text1.toCharArray();
				}
			} else {
				enableSimLockText.setText(text1);
				enableSimLockText.setCaretPosition(lenghPuk);
			}
		} else {
			// For non-printable keys such as Backspace, if text1 is more than one character longer
			// than the snapshot, the field is rolled back to c; c must be non-null here.
			if (text1.length() - c.length > 1) {
				lenghPuk = c.length;
				enableSimLockText.setText(new String(c));
			}
			if (lenghPuk == 8) {
				okButton.setEnabled(true);
			} else {
				okButton.setEnabled(false);
			}
			text1 = enableSimLockText.getText();
			if (!"".equals(text1)) {
				c = new char[text1.length()];
				c = text1.toCharArray();
			} else {
				c = null;
			}
		}
	}
    
    /**
     * Same length rules as the key-release variant, but a rejected key restores the snapshot c
     * when there is one, and otherwise text1.
     */
    void simLockText_keyTyped(KeyEvent e3, int lenghPuk) {
		if (e3.getKeyChar() >= 32 && e3.getKeyChar() < 127) {
			if (String.valueOf(e3.getKeyChar()).matches("[0-9]")) {
				if (8 == lenghPuk) {
					okButton.setEnabled(true);
				} else if (lenghPuk > 8) {
					String temppuk = enableSimLockText.getText().substring(0, 8);
					enableSimLockText.setText(temppuk);
					enableSimLockText.setCaretPosition(8);
					okButton.setEnabled(true);
				} else {
					okButton.setEnabled(false);
				}
			} else {
				if (c != null) {
					text1 = String.valueOf(c);
				}
				enableSimLockText.setText(text1);
				enableSimLockText.setCaretPosition(lenghPuk);
			}
		} else {
			if (lenghPuk == 8) {
				okButton.setEnabled(true);
			} else {
				okButton.setEnabled(false);
			}
		}
	}
    
    public void okButton_actionPerformed() {
    	String unlock_code = enableSimLockText.tempPass;
    	// the device expects the code in double quotes
    	unlock_code = '"' + unlock_code + '"';
    	Tools.logToControl("err", "unlock_code set");
    	// For example, tempPass 12345678 is sent as the 10-character string with a quote at each
    	// end.
    	SimLockDO simLockDO = simLockService.setSimLockCode(unlock_code);
    	
    	Tools.logToControl("err", "simLockDO.isUnlocked()========================" + simLockDO.isUnlocked());
    	
    	if (simLockDO.isUnlocked()) {
    		// "0" records the unlock, and the NetworkThread statics are set here for the network
    		// refresh code to read.
    		PublicConfig.simLockState = "0";
    		NetworkThread.PukRefreshTel= "2";
    		NetworkThread.firstMiddleFreshFlag = "middle";
    		
    		PinPrompt.showConfirmDialog(dialog,lb.getTools_6_Right(), "", 2);
    		dialog.dispose();
    		appFrame = AppFrame.getAppFrameInit();
    		if (appFrame.connButton != null) {
				Tools.logToControl("err", "simLock------appFrame.connButton.setEnabled(true)-------------");
				appFrame.connButton.setEnabled(true);
    		}
    		// The refresh runs on its own thread so this handler returns at once; its exceptions
    		// are only printed.
    		doctureThread = new Thread(new Runnable() {
				public void run() {
					try {
						NetworkThread.refreshDoctureByDirect();
					} catch (Exception e) {
						e.printStackTrace();
					}
                    
				}});
    		doctureThread.start();
    		UpdateSmsTreeNode.updateDriveTreeNode();
    		
    		// The extra init runs only when TextUtil.checkContainStr finds "e220" in the device
    		// type.
    		if (TextUtil.checkContainStr(PublicConfig.deviceType, "e220")) {
    			simLockInit();
    		}
        } else {
        	PublicConfig.simLockState = "1";
        	// simLockState is set to "1" before the status is examined, so it stays "1" even for
        	// status 2, which shows the success message; any other status does nothing more.
        	int lockStatus = simLockDO.getLockstatus();
        	switch (lockStatus) {
			case 1:
				String spareTimes = simLockDO.getSpareTimes();
				
				// For example, "0" remaining shows the permanent-lock message and closes the
				// dialog, while "2" clears the field and shows 2.
				if("0".equals(spareTimes)){
					PinPrompt.showConfirmDialog(dialog,lb.getTools_6_Error_3(), "", 2);
		    		dialog.dispose();
					break;
				}
				enableSimLockText.setText("");
				numberLab.setText("");
				numberLab.setText(spareTimes);
				break;
			case 2:
				//解锁
				PinPrompt.showConfirmDialog(dialog,lb.getTools_6_Right(), "", 2);
				dialog.dispose();
				break;
			case 3:
				//永久锁
				PinPrompt.showConfirmDialog(dialog,lb.getTools_6_Error_3(), "", 2);
				dialog.dispose();
				System.gc();
				// After the permanent-lock message, the whole application exits with status 0.
				System.exit(0);
				break;

			default:
				break;
			}
        	
        	
        }
    }
    public static void simLockInit(){
    	try {
        	String SMMode = DeviceDataXMlUtil.getSMSMedium("SMMode").toString();
        	// Strips list brackets and surrounding spaces from the value's string form, e.g. "[ 1
        	// ]" becomes "1", before passing it to sysInit; any failure is only printed.
        	SMMode = SMMode.replace("[", "").replace("]", "").trim();
        	NetCommService.getInstance().sysInit(SMMode);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }
    
    public String getNumberStr() {
        return numberStr;
    }

    public void setNumberStr(String numberStr) {
    	this.numberStr = numberStr;
    	// Also updates the label, so the new value is shown at once.
    	this.numberLab.setText(numberStr);
    }
    

}
