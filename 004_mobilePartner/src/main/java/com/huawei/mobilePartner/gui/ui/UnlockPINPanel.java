/*
 * Builds the panel where a PUK and a new PIN, typed twice, are entered to unlock a blocked card,
 * and carries out the unlock. The constructors lay out a four-row grid of labels and fields above
 * an OK/Cancel row. Key listeners on the three fields enable OK only once the PUK holds at least 8
 * characters and each PIN at least 4, and Enter then calls okActionPerformed. That method sends
 * the codes through PinManage and, depending on the result string, resets or re-reads the retry
 * counts and updates the label, the menu items and the dialog. State is shared through static
 * fields of PublicConfig and NetworkThread. pinEffrunFirstTelThread separately reads the card's
 * phonebook in batches on a background thread into a local XML file.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.commserver.GetSimTelWriteToLocalXml;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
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
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByGSM;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * This class provides the "unlock PIN" panel.
 * It is the main part of the "unlock PIN" dialog.
 */
public class UnlockPINPanel extends JPanel{
    
	 /**
	  * Replaced by a new JButton inside getSouthPanel, so the styling and sizing in initPanel run
	  * after that call to reach the button that is actually shown.
	  */
	 public JButton cancel = new JButton();
	/**
	 * Stays null when the panel is built with the map-only constructor; the warning dialogs and
	 * dispose calls below use it.
	 */
	private JDialog dialog;			// the "unlock PIN" dialog which includes this panel

	public static String iscloseflag = null;
	/**
	 * Holds the background thread started by pinEffrunFirstTelThread; that thread sets this back
	 * to null itself when it stops early because NetworkThread.readTelFlag turned false.
	 */
	private Thread threadGetTelInfo = null;
	private static HashMap telmap = null;
   
    
    /**
     * Set only by the constructors that take a dialog; the menu item updates in refreshMenu and
     * okActionPerformed go through it.
     */
    private AppFrame appFrame = null;				// the global object of AppFrame
    
    /** the fields for the PUK, the new PIN and the new PIN again */
    private PinUpperCaseField pukText = null;
    /**
     * Both PIN fields, like pukText, are created anew by whichever getEnablePINPanel runs; every
     * length check reads their tempPass rather than getText().
     */
    private PinUpperCaseField newPINText = null;
    private PinUpperCaseField newConPINText = null;
    
	/** "ok" button */
	JButton ok = new JButton();
	/**
	 * Shows the remaining PUK attempts; it is filled when the panel is built and rewritten after
	 * each failed unlock in okActionPerformed.
	 */
	private JLabel numberLab = new JLabel();
	private LogConfig log = Log.getLog(UnlockPINPanel.class);
	private Thread doctureThread = null;
	/**
	 * Five menu flags built in okActionPerformed when the card or device reports failure, then
	 * handed to refreshMenu.
	 */
	private List list = null;
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Built in the dialog constructors from the class path plus "/config/images/".
	 */
	String path = "";
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * 
	 * Construction Method.<br>
	 * 
	 * <p>
	 * This is the unlock PIN panel.<br>
	 * 
	 * @param dialog  
	 */
	public UnlockPINPanel(JDialog dialog,HashMap ma) {
		XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		// The two-character backslash-slash sequence is replaced before lone backslashes, so such
		// a pair becomes one slash rather than two.
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		// Sets the shared pukisOpen flag to "true"; okActionPerformed and cancleActionPerformed
		// set it to "true" again.
		PublicConfig.pukisOpen  = "true";
        this.dialog = dialog;
        appFrame = AppFrame.getAppFrameInit();
        
        // The map variant takes the remaining PUK attempts from the "puk_times" entry of ma, so ma
        // must not be null.
        initPanel(ma);
    }
	
	/**
	 * Same setup as the map constructor, but the remaining attempts shown come from
	 * PublicConfig.initpuktimes instead of a map.
	 */
	public UnlockPINPanel(JDialog dialog){
		XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		PublicConfig.pukisOpen  = "true";
		 this.dialog = dialog;
	     appFrame = AppFrame.getAppFrameInit();
	     initPanel();
	}
	
	/**
	 * Skips the image path, the pukisOpen flag and the dialog and appFrame lookups, so dialog and
	 * appFrame stay null for this instance.
	 */
	public UnlockPINPanel(HashMap ma){
		initPanel(ma);
	}
	
	/**
	 * Fields go in the centre and buttons in the south; the button styling follows getSouthPanel
	 * because that method swaps in a new cancel button.
	 */
	private void initPanel() {
		this.setLayout(new BorderLayout(0, 0));
		
	    this.add(getEnablePINPanel(), BorderLayout.CENTER);
	    this.add(getSouthPanel(), BorderLayout.SOUTH);
	    GetButtonBackground.setButtonBackground(ok);
	    GetButtonBackground.setButtonBackground(cancel);   
	    Tools.setPinButtonSize(ok);
	    Tools.setPinButtonSize(cancel);
	}
    private void initPanel(HashMap ma) {
		this.setLayout(new BorderLayout(0, 0));
		JTextField jtf = new JTextField();
		jtf.setFocusable(true);

	    this.add(getEnablePINPanel(ma), BorderLayout.CENTER);
	    this.add(getSouthPanel(), BorderLayout.SOUTH);
	    
	    GetButtonBackground.setButtonBackground(ok);
	    GetButtonBackground.setButtonBackground(cancel); 
	    Tools.setPinButtonSize(ok);
	    Tools.setPinButtonSize(cancel);
	}
    
    /** "ENABLE PIN" panel */
    private JPanel getEnablePINPanel() {
    	// Creates the three fields, wires their listeners and returns the 4x2 grid; the remaining
    	// PUK attempts shown come from PublicConfig.initpuktimes.
    	pukText 		= new PinUpperCaseField(8,ok,8);
		HashMap mapnum = null;
		String pukcount = ""; 
		String pincount = "";
	
		pukcount = Tools.checkNull(PublicConfig.initpuktimes);        	  	    	
		
		pincount = Tools.checkNull(PublicConfig.initpintimes);
		// When the stored count is the card-failure or device-failure code rather than a number,
		// the label shows "10" instead.
		if(PublicConfig.usimFailure.equals(pukcount) || PublicConfig.deviceFailure.equals(pukcount) ){
			pukcount = "10";
			pincount = "3";
		}
		
		numberLab.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
		numberLab.setText(""); 
		numberLab.setText(pukcount);
		
    	// In this variant both PIN fields get 4 as the last constructor argument, while the map
    	// variant passes 8.
    	newPINText 		= new PinUpperCaseField(8,ok,4);
    	newConPINText 	= new PinUpperCaseField(8,ok,4);
    	
    	// All three fields carry the same release logic, so a change to the length rule must be
    	// made in every listener of both getEnablePINPanel methods. OK is enabled only when the
    	// PUK holds at least 8 characters and both PINs at least 4; for example PUK "12345678",
    	// new PIN "123" and confirmation "1234" leave it disabled.
    	pukText.addKeyListener(new KeyListener(){

			public void keyPressed(KeyEvent e) {
				
			}

			public void keyReleased(KeyEvent e) {
				if(pukText.tempPass.length()<8 || newPINText.tempPass.length()<4 || newConPINText.tempPass.length()<4){
					 ok.setEnabled(false);
				 }else{
					 ok.setEnabled(true);
				}
				 
				if(pukText.tempPass.length()>=8 && newPINText.tempPass.length()>=4 && newConPINText.tempPass.length()>=4)
				{
					// Enter is acted on at key release and only when the length rule holds, so
					// Enter on a short entry does nothing.
					if (e.getKeyCode() == KeyEvent.VK_ENTER){
						okActionPerformed();
					}
				}
				// Button styling is reapplied after every release, once the enabled state may have
				// changed.
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}

			public void keyTyped(KeyEvent e) {
				
			}
		});
		
		newPINText.addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){
				 if(pukText.tempPass.length()<8 || newPINText.tempPass.length()<4 || newConPINText.tempPass.length()<4){
					 ok.setEnabled(false);
				 }else{
					 ok.setEnabled(true);
				}
				 
				if(pukText.tempPass.length()>=8 && newPINText.tempPass.length()>=4 && newConPINText.tempPass.length()>=4)
				{
					if (e.getKeyCode() == KeyEvent.VK_ENTER){
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}
		});
		
		newConPINText.addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){
	
				 if(pukText.tempPass.length()<8 || newPINText.tempPass.length()<4 || newConPINText.tempPass.length()<4){
					 ok.setEnabled(false);
				 }else{
					 ok.setEnabled(true);
				}
				 
				if(pukText.tempPass.length()>=8 && newPINText.tempPass.length()>=4 && newConPINText.tempPass.length()>=4)
				{
					if (e.getKeyCode() == KeyEvent.VK_ENTER){
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}
		});
        
		pukText.getDocument().addDocumentListener (new PinUpperDocumentListener(pukText));
		newPINText.getDocument().addDocumentListener (new PinUpperDocumentListener(newPINText));
		newConPINText.getDocument().addDocumentListener (new PinUpperDocumentListener(newConPINText));
		
		
    	// GridLayout fills row by row from left to right, so the add order below fixes the pairs:
    	// PUK, new PIN, confirmation, then the remaining-attempts label.
    	JPanel modifyPINPanel = new JPanel(new GridLayout(4, 2, 0, 0));
    	modifyPINPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        
 		modifyPINPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		JLabel lblPuk = new JLabel("  "+lb.getPuk());
		lblPuk.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
 		modifyPINPanel.add(lblPuk);
 		modifyPINPanel.add(pukText);
 		
		JLabel lblNew = new JLabel("  "+lb.getTools_2_3_New());
		lblNew.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
 		modifyPINPanel.add(lblNew);
 		modifyPINPanel.add(newPINText);
 		
		JLabel lblCrm = new JLabel("  "+lb.getTools_2_3_Confirm());
		lblCrm.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
 		modifyPINPanel.add(lblCrm);
 		modifyPINPanel.add(newConPINText);
 		
 		JLabel lblPukNum = new JLabel("  "+lb.getPuk_Number());
 		lblPukNum.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
 		modifyPINPanel.add(lblPukNum);
 		modifyPINPanel.add(numberLab);
		
		return modifyPINPanel;
    }
    
    /**
     * Same grid as the no-argument variant, but the remaining attempts come from ma's "puk_times",
     * the labels carry no leading spaces and the border adds a small inset.
     */
    private JPanel getEnablePINPanel(HashMap ma) {
           
    	pukText 		= new PinUpperCaseField(8,ok,8);
		String pukcount = "";
		HashMap mapnum = ma;
        
        	pukcount = Tools.checkNull(mapnum.get("puk_times"));        	  	
        	
        	numberLab.setText("");
        	
        	// A failure code in place of a count is shown as "10".
        	if(PublicConfig.usimFailure.equals(pukcount) || PublicConfig.deviceFailure.equals(pukcount)){
        		pukcount="10";
        	}
        
        numberLab.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        numberLab.setText(pukcount);
    	newPINText 		= new PinUpperCaseField(8,ok,8);
    	newConPINText 	= new PinUpperCaseField(8,ok,8);
    	
    	pukText.addKeyListener(new KeyListener(){

			public void keyPressed(KeyEvent e) {
				
			}

			public void keyReleased(KeyEvent e) {
				if(pukText.tempPass.length()<8 || newPINText.tempPass.length()<4 || newConPINText.tempPass.length()<4){
					 ok.setEnabled(false);
				 }else{
					 ok.setEnabled(true);
				}
				 
				if(pukText.tempPass.length()>=8 && newPINText.tempPass.length()>=4 && newConPINText.tempPass.length()>=4)
				{
					if (e.getKeyCode() == KeyEvent.VK_ENTER){
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}

			public void keyTyped(KeyEvent e) {
				
			}
		});
		
		newPINText.addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){
				 if(pukText.tempPass.length()<8 || newPINText.tempPass.length()<4 || newConPINText.tempPass.length()<4){
					 ok.setEnabled(false);
				 }else{
					 ok.setEnabled(true);
				}
				 
				if(pukText.tempPass.length()>=8 && newPINText.tempPass.length()>=4 && newConPINText.tempPass.length()>=4)
				{
					if (e.getKeyCode() == KeyEvent.VK_ENTER){
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}
		});
		
		newConPINText.addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){
	
				 if(pukText.tempPass.length()<8 || newPINText.tempPass.length()<4 || newConPINText.tempPass.length()<4){
					 ok.setEnabled(false);
				 }else{
					 ok.setEnabled(true);
				}
				 
				if(pukText.tempPass.length()>=8 && newPINText.tempPass.length()>=4 && newConPINText.tempPass.length()>=4)
				{
					if (e.getKeyCode() == KeyEvent.VK_ENTER){
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}
		});
        
		pukText.getDocument().addDocumentListener (new PinUpperDocumentListener(pukText));
		newPINText.getDocument().addDocumentListener (new PinUpperDocumentListener(newPINText));
		newConPINText.getDocument().addDocumentListener (new PinUpperDocumentListener(newConPINText));
		
		
    	JPanel modifyPINPanel = new JPanel(new GridLayout(4, 2, 0, 0));
    	modifyPINPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        
 		modifyPINPanel.setBorder(new EmptyBorder(3, 5, 0, 5));
		JLabel lbPuk = new JLabel(lb.getPuk());
		lbPuk.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
 		modifyPINPanel.add(lbPuk);
 		modifyPINPanel.add(pukText);
 		
		JLabel lbNew = new JLabel(lb.getTools_2_3_New());
		lbNew.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
 		modifyPINPanel.add(lbNew);
 		modifyPINPanel.add(newPINText);
 		
		JLabel lbCrm = new JLabel(lb.getTools_2_3_Confirm());
		lbCrm.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
 		modifyPINPanel.add(lbCrm);
 		modifyPINPanel.add(newConPINText);
 		
 		JLabel lbPukNum = new JLabel(lb.getPuk_Number());
 		lbPukNum.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
 		modifyPINPanel.add(lbPukNum);
 		modifyPINPanel.add(numberLab);
		
		return modifyPINPanel;
    }

	/** create the south Panel which have "ok" and  "cancel" Button */
	private JPanel getSouthPanel() {
   	
		// Buttons are right-aligned with 12-pixel gaps; OK starts disabled and is enabled only by
		// the field listeners.
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		//Set the JButton"ok"
		ok.setText(lb.getTools_3_OK());
		ok.setEnabled(false);
		ok.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				okActionPerformed();
			}
		});
		
		// Enter on the focused OK or Cancel button runs the same action as clicking it.
		ok.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					okActionPerformed();
					}
				}
		});

		// This replaces the button created at the field declaration.
		cancel = new JButton(lb.getTools_3_Cancel());
    	
		cancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				cancleActionPerformed();
			}
		});
    	
		cancel.addKeyListener(new KeyAdapter(){
			 public void keyPressed(KeyEvent e) {
				 if (e.getKeyCode() == KeyEvent.VK_ENTER){
	            			cancleActionPerformed();
			 	} 
			 }
		});
        // The buttons are not added to southPanel here; Tools.macButton receives the panel and
        // both buttons.
        Tools.macButton(southPanel,ok,cancel);
		return southPanel;
    } 
    
	/*
	 * judge JTextFild if has 8 character
	 */
    public void judge(KeyEvent e)
    {
	// Cuts the PUK field to its first 8 characters when it holds 8 or more and the key is not
	// backspace; for example "ABCDEFGHIJ" becomes "ABCDEFGH". The caret is then put at position 8,
	// which Swing accepts only when the text holds at least 8 characters and otherwise rejects
	// with IllegalArgumentException.
	int passLengh = pukText.getText().length();
    if(passLengh >= 8  && e.getKeyChar() != KeyEvent.VK_BACK_SPACE)
    {
    	String newpass = pukText.getText().substring(0,8);
    	pukText.setText("");
    	pukText.setText(newpass);
    }
    pukText.setCaretPosition(8);
    }
    /**
     * Same 8-character cut and caret rule as judge, applied to the new PIN field.
     */
    public void judgenew(KeyEvent e)
    {
	int passLengh = newPINText.getText().length();
    if(passLengh >= 8  && e.getKeyChar() != KeyEvent.VK_BACK_SPACE)
    {
    	String newpass = newPINText.getText().substring(0,8);
    	newPINText.setText("");
    	newPINText.setText(newpass);
    }
    newPINText.setCaretPosition(8);
    }
    /**
     * Same 8-character cut and caret rule as judge, applied to the confirmation field.
     */
    public void judgenewCon(KeyEvent e)
    {
	int passLengh = newConPINText.getText().length();
    if(passLengh >= 8  && e.getKeyChar() != KeyEvent.VK_BACK_SPACE)
    {
    	String newpass = newConPINText.getText().substring(0,8);
    	newConPINText.setText("");
    	newConPINText.setText(newpass);
    }
    newConPINText.setCaretPosition(8);
    }  
    /**
	 * This KeyListener is used to check the input.
	 */
    class UnlockTextListener implements KeyListener {
    
	   	/**
	   	 * The constructor casts its JPanel argument to UnlockPINPanel, so any other panel throws
	   	 * ClassCastException; only keyPressed does work, forwarding the event to judge.
	   	 */
	   	private UnlockPINPanel unlockPINPanel = null;

		public UnlockTextListener( JPanel unlockPINPanel ) {
			this.unlockPINPanel = (UnlockPINPanel)unlockPINPanel;
		}

		public void keyPressed( KeyEvent arg0 ) {
			unlockPINPanel.judge(arg0);
		}

		public void keyReleased( KeyEvent arg0 ) {
        
		}

		public void keyTyped( KeyEvent arg0 ) {
        
		}
	}//end KeyListener
    /**
     * Like UnlockTextListener, but forwards key presses to judgenew.
     */
    class UnlockNewTextListener implements KeyListener {
        
	   	private UnlockPINPanel unlockPINPanel = null;

		public UnlockNewTextListener( JPanel unlockPINPanel ) {
			this.unlockPINPanel = (UnlockPINPanel)unlockPINPanel;
		}

		public void keyPressed( KeyEvent arg0 ) {
			unlockPINPanel.judgenew(arg0);
		}

		public void keyReleased( KeyEvent arg0 ) {
        
		}

		public void keyTyped( KeyEvent arg0 ) {
        
		}
	}//end KeyListener
    /**
     * Like UnlockTextListener, but forwards key presses to judgenewCon.
     */
    class UnlockNewConListener implements KeyListener {
        
	   	private UnlockPINPanel unlockPINPanel = null;

		public UnlockNewConListener( JPanel unlockPINPanel ) {
			this.unlockPINPanel = (UnlockPINPanel)unlockPINPanel;
		}

		public void keyPressed( KeyEvent arg0 ) {
			unlockPINPanel.judgenewCon(arg0);
		}

		public void keyReleased( KeyEvent arg0 ) {
        
		}

		public void keyTyped( KeyEvent arg0 ) {
        
		}
	}//end KeyListener
    
    /**
     * Expects at least five flags: index 0 drives enpinverMenuItem, 1 dispinverMenuItem, 2
     * enterPINMenuItem, 3 modifyPINMenuItem and 4 unlockPINMenuItem. An entry equal to
     * menuHideFlag, ignoring case, disables its item and anything else enables it; for example
     * [hide, hide, hide, hide, show] leaves only the unlock item enabled. Any exception, such as a
     * shorter list, is logged and items already updated keep their new state.
     */
    public void refreshMenu(List list) {
    	try {
    	String menu = "";
    	
    	menu = Tools.checkNull(list.get(0));
    	if(menu.equalsIgnoreCase(PublicConfig.menuHideFlag))
        {
    			appFrame.enpinverMenuItem.setEnabled(false);
        }else{
        	
        	
        	appFrame.enpinverMenuItem.setEnabled(true);
        	
        }
        appFrame.enpinverMenuItem.updateUI();
        
    	menu = Tools.checkNull(list.get(1));
    	if(menu.equalsIgnoreCase(PublicConfig.menuHideFlag))
        {
    			appFrame.dispinverMenuItem.setEnabled(false);
        }else{
        	
        	appFrame.dispinverMenuItem.setEnabled(true);
        	
        }
        appFrame.dispinverMenuItem.updateUI();
        
        
    	// Index 3 is handled before index 2; the outcome is the same because each item reads only
    	// its own entry.
    	menu = Tools.checkNull(list.get(3));
    	if(menu.equalsIgnoreCase(PublicConfig.menuHideFlag))
        {
    			appFrame.modifyPINMenuItem.setEnabled(false);
        }else{
        	appFrame.modifyPINMenuItem.setEnabled(true);
        	
        }
    	appFrame.modifyPINMenuItem.updateUI();
        
    	menu = Tools.checkNull(list.get(2));
    	if(menu.equalsIgnoreCase(PublicConfig.menuHideFlag))
        {
    			appFrame.enterPINMenuItem.setEnabled(false);
        }else{
        	appFrame.enterPINMenuItem.setEnabled(true);
        	
        }
    	appFrame.enterPINMenuItem.updateUI();
        
    	menu = Tools.checkNull(list.get(4));
    	if(menu.equalsIgnoreCase(PublicConfig.menuHideFlag))
        {
    			appFrame.unlockPINMenuItem.setEnabled(false);
        }else{
        	appFrame.unlockPINMenuItem.setEnabled(true);
        }
    	appFrame.unlockPINMenuItem.updateUI();
    	
    	} catch(Exception e) {
    		log.error(e.toString());
    	}
    }
    
	/**
	 * 功能描述：查询通讯录参数，并开启线程分批读取SIM卡通讯录写入本地文件.<br>
	 *
	 */
	public void pinEffrunFirstTelThread(){
		
	// The first parameter query and both sleeps run on the calling thread, so this call blocks for
	// at least 2 seconds, and for 10 when a size is still "0" after the first query.
	log.info("**************************EnterPinPanel   runFirstTelThread****************************************=");
	Tools.logToControl("err", "**************************EnterPinPanel   runFirstTelThread************************************************=");
		
//		查询通讯录参数
		TelFactory.getTelFactory().getISimInterImpl().queryAllTel(2, 0);

		
		try {
			Thread.sleep(2000);
			// A size still "0" after two seconds triggers a single retry after eight more seconds.
			if(PublicConfig.userAccessSize.equals("0") || PublicConfig.accessMaxSize.equals("0")){
				Thread.sleep(8000);
				
				Tools.logToControl("err", "========================第二次取参数=====================");
				TelFactory.getTelFactory().getISimInterImpl().queryAllTel(2, 0);
				log.info("***********UnlockPINPanel*****second  get parameter PublicConfig.accessMaxSize="+PublicConfig.accessMaxSize+
						"   PublicConfig.userAccessSize="+PublicConfig.userAccessSize);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			// The reading thread is started only when simLockState is "0" and a non-zero user size
			// was obtained.
			if ("0".equals(PublicConfig.simLockState) && !PublicConfig.userAccessSize.equals("0")) {
					//当通讯录参数取不到时 不去读通讯录
							threadGetTelInfo = new Thread(new Runnable() {
								public void run() {

                             try {
							NetworkThread.pinPukRefreshTel="1";
							if (!Tools.isEmpty(PublicConfig.accessMaxSize) && !Tools.isEmpty(PublicConfig.userAccessSize)) {

								int m = Integer.parseInt(PublicConfig.userAccessSize);
								if(m==0){
									log.error("runFirstTelThread():PublicConfig.userAccessSize=0");
								}

								// One batch more than the count of full batches: with
								// userAccessSize 250 and readTelSize 100, n = 250/100 + 1 = 3, so
								// batches 0, 1 and 2 are queried. A non-numeric size makes
								// parseInt throw, which the outer catch prints before the refresh
								// below still runs.
								int n = m / PublicConfig.readTelSize + 1;
								for (int i = 0; i < n; i++) {
									// Checked before each batch; when readTelFlag is false the
									// loop stops and the thread field is cleared.
									if (!NetworkThread.readTelFlag) {
										Thread.interrupted();
										threadGetTelInfo = null;
										log.info("*******************device  remove  break  read  telhome  thread[unlockPin]***************");		
										Tools.logToControl("err", "*******************device  remove  break  read  telhome  thread[unlockPin]***************"); 
										
										
										break;

									}
                                   Thread.sleep(PublicConfig.pinfirsGetParaSleepTime1);
									TelFactory.getTelFactory().getISimInterImpl().queryAllTel(3, i);
									Thread.sleep(PublicConfig.pinfirsGetParaSleepTime2);

									Tools.logToControl("err", "CommServer.telhomeStr===UnlockPINPanel==第 " + (i + 1) + "次循环=="
											+ TextUtil.replaceStr(CommServer.telhomeStr, "null", ""));
									// An empty response gets one extra wait before it is checked
									// again.
									if(Tools.isEmpty(CommServer.telhomeStr)){
									Thread.sleep(PublicConfig.pinfirsGetParaSleepTime2);
									}
                                   if(!Tools.isEmpty(CommServer.telhomeStr)){
                                   	 List returnList = null;
							try {
								returnList = TelBookInterImplByGSM.getTelInfo(TextUtil.replaceStr2(
										CommServer.telhomeStr, "null", ""));
								// The shared response string is cleared after parsing so the next
								// batch does not parse the same data again.
								CommServer.telhomeStr = null;
								
										// Batch 0 creates the local phonebook file and later
										// batches update it, so the batches must run in order.
										if (i == 0) {
											Tools.logToControl("err", "******************生成新的文件****************************");
											log.info("**************UnlockPINPanel****create  new  file SimTelBook.xml***************************returnList.size()="+returnList.size());
											
										GetSimTelWriteToLocalXml.createSimTelWriteToLocalXml(returnList);
										
										} else {
											Tools.logToControl("err", "******************更新文件****************************");
											log.info("************UnlockPINPanel******update  file SimTelBook.xml****************************returnList.size()="+returnList.size());
											
										GetSimTelWriteToLocalXml.updateSimTelWriteToLocalXml(returnList, new HashMap());
										

										}
								Thread.sleep(2000);

							
							} catch (Exception e) {
								e.printStackTrace();
							}

								    } 
							}
						}

						} catch (Exception e) {
							e.printStackTrace();

						}
						
						// Runs once the loop ends normally, breaks early or throws an Exception,
						// so the message and call-log views refresh in each of those cases.
						SimMessageSendServer.refreshTel();
						
						CallLogContentPanel clg = CallLogContentPanel.getCallLogPanelInstance();
						if (clg != null) {
							clg.refreshButtonState();
						}
					}
								
							});

							threadGetTelInfo.start();

			}

}
 
    /**
     * Refuses to proceed unless PublicConfig.PinStatus contains pinStateFlag2. The confirmation is
     * compared before PinManage is called; a mismatch warns, clears both PIN fields and focuses
     * the new PIN, keeping the PUK.
     */
    public void okActionPerformed() {
    	 PublicConfig.pukisOpen  = "true";
 		
 		if(!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag2)){
        	String text = lb.getTools_6_Error_2();
        	
        	PinPrompt.showConfirmDialog(dialog,text,"",JOptionPane.WARNING_MESSAGE);
        	return;
 		}
		

		// The keys "pszPuk" and "pszNewPinCode" carry the two codes to usePuKUndoPin.
		HashMap puk=new HashMap();
		puk.put("pszPuk", Tools.checkNull(pukText.tempPass));
		puk.put("pszNewPinCode", Tools.checkNull(newPINText.tempPass));
		HashMap mapnum_fir = null;
		HashMap mapnum_sec = null;
		String pukcount2 = "";
    	if (newPINText.tempPass.equals(newConPINText.tempPass))
    	{
    		String pin = PinManage.getInstance().usePuKUndoPin(puk);
    		Tools.logToControl("err", "======================puk ========="+"UnlockPINPanel========="+"result:====="+pin);
    		
    		log.info("======================puk ========="+"UnlockPINPanel========="+"result:====="+pin);
    		// On success the retry counts go back to 3 PIN and 10 PUK tries, the PIN status is set
    		// to not requested and the menus allow only disabling and modifying the PIN.
    		if(PublicConfig.pukEfficacySuccess.equals(pin))
    		{
    			
    			NetworkThread.doctureTrunI = 0;
    			
				NetworkThread.telBookInitializeFlag = false;

    			NetworkThread.pinPukRefreshTel = "1";
    			PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
    			
    			try {
	    			PublicConfig.initpintimes="3";
	    			PublicConfig.initpuktimes="10";
					PublicConfig.pintimes="3";
					PublicConfig.puktimes="10";
    				PinManage.getInstance();
    				appFrame.dispinverMenuItem.setEnabled(true);
    		        appFrame.enpinverMenuItem.setEnabled(false);
    		        appFrame.modifyPINMenuItem.setEnabled(true);
    		        appFrame.unlockPINMenuItem.setEnabled(false);
    		        appFrame.enterPINMenuItem.setEnabled(false);
				
	    						dialog.dispose();
	    					    			
		    			} catch (Exception e) {
		    				log.error(e.toString());
		    				// If anything in the success block throws, the dialog is still
		    				// disposed and NetworkThread.getPinPukInic is called.
		    				dialog.dispose();
		    				NetworkThread.getPinPukInic();
						}			
							
    			// Runs after the success block whether or not it threw.
    			DriveEvulsionSearch.simInit();

    		}
    		else
    		{
				
            	PublicConfig.pukisOpen  = "true";
            	// Any other result leaves the card needing the PUK and re-reads the counts from
            	// the device.
            	PublicConfig.PinStatus = PublicConfig.requirePukDecode;
				
				try {
					mapnum_sec = PinManage.getInstance().queryPinPukCount(new HashMap());
				}catch (Exception event12) {
		    		log.error(event12.toString());
		    	}
			   	pukcount2 = Tools.checkNull(mapnum_sec.get("puk_times"));
			   	String pincount2 = Tools.checkNull(mapnum_sec.get("pin_times"));
			   
			   	// A failure code instead of a count leaves only the unlock menu item enabled and
			   	// shows the stored initpuktimes; a numeric count is stored as the new initial PIN
			   	// and PUK counts.
			   	if(PublicConfig.usimFailure.equals(pukcount2) || PublicConfig.deviceFailure.equals(pukcount2)){
			   		Tools.logToControl("err","=============UnlockPINPanel  device  or  simcard  failure=======================");
			   		log.info("=============UnlockPINPanel  device  or  simcard  failure=======================");

			   		list= new ArrayList();
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuShowFlag);
					refreshMenu(list); 
						
			   		numberLab.setText(PublicConfig.initpuktimes);
			   	}else{
			   		PublicConfig.initpintimes = pincount2;
			   		PublicConfig.initpuktimes = pukcount2;
			   	}
			   	
			   	int i = 0; 
			   	Tools.logToControl("out","mapnum_fir========="+"pukcount2=================");
		    	
				// For example a count of "3" is shown in the label, while "0" warns that the PIN
				// is locked and closes the dialog.
				i = Integer.parseInt(pukcount2);
				PublicConfig.puktimes =pukcount2;

				if(i>0){
					numberLab.setText("");
					numberLab.setText(pukcount2.trim());
				}else{
					// 首先提示PIN码锁死，不能用Puk更新 
					PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_3(),"", JOptionPane.WARNING_MESSAGE);
					
					dialog.dispose();					
				}
				
				// The result string selects an extra message: pukInputError reports a wrong PUK
				// and failure reports a busy device, both compared ignoring case.
				if(PublicConfig.pukInputError.equalsIgnoreCase(pin)){
					PinPrompt.showConfirmDialog(dialog, lb.getPuk_Error(),"", JOptionPane.WARNING_MESSAGE);
				}
				
	    		if(PublicConfig.failure.equalsIgnoreCase(pin)){
	    			PinPrompt.showConfirmDialog(dialog, lb.getPuk_Is_Busy(),"", JOptionPane.WARNING_MESSAGE);
				}

    		}

			// The fields are cleared after every attempt with matching PINs, success or failure;
			// OK is disabled by hand because setText does not fire the key listeners that normally
			// recompute it.
			pukText.setText("");
			newPINText.setText("");
			newConPINText.setText("");
			pukText.requestFocus();
			pukText.grabFocus();
			
			ok.setEnabled(false);
    	}
    	else
    	{
    		PinPrompt.showConfirmDialog(dialog,lb.getTools_2_3_Error2(),"",JOptionPane.WARNING_MESSAGE);
			newPINText.setText("");
			newConPINText.setText("");
			newPINText.requestFocus();
			newPINText.grabFocus();

    	}
    }

	/** If Cancel Button is selected then the next window is show */
	public void cancleActionPerformed(){

			// The PUK status and the diagnosis refresh are set before the question is asked, so
			// they hold even if the prompt is closed. Yes or No both hide every PIN menu item
			// except unlock through DisablePINPanel.refreshMenu; only Yes (value 0) records
			// pukCancel, closes the dialog and calls DriveEvulsionSearch.deviceInit, so No leaves
			// the dialog open.
			PublicConfig.PinStatus = PublicConfig.requirePukDecode;
        	QueryDiagnosisInfoManage.refreshDoctorByPinPUkSimInfoByCancel();
			int i = JUTPSOptionDialog.showConfirmDialog(dialog,lb.getTools_2_4_Cancel(),"",JOptionPane.YES_NO_OPTION);
			if(i==JOptionPane.YES_OPTION||i==JOptionPane.NO_OPTION){
				PublicConfig.pukisOpen= "true";
		    	List list = null;
				try{
					list=new ArrayList();
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuShowFlag);
					DisablePINPanel.refreshMenu(list);


		    	}
				catch (Exception e) {
					e.printStackTrace();
		    	}
			  	if(i==0){
			  	PublicConfig.pukCancel=true;
			    dialog.dispose();
			    DriveEvulsionSearch.deviceInit();

			  	}
		   }
		   
    }
}
