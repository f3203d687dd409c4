/*
 * Shows a modal dialog that cannot be closed from the window frame: an icon, an HTML message label
 * and one cancel button. The constructor stores the arguments and creates the static label, then
 * starts a thread that runs init to build and show the dialog. getShellDialog keeps one shared
 * instance. Cancel resets connection flags held in AppFrame, NetworkThread, TimerCall and this
 * class, then tears the link down for the current OS. re_con redials on Linux or Mac if a device
 * server is present, and otherwise shows a no-device dialog; discon disconnects only when the
 * connect button carries the given name.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.data.comm.server.NdisServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.shell.InspectSystemDialUp;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellCall;
import com.huawei.mobilePartner.shell.shellOff;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RedialDialog extends JDialog implements Runnable{

	private String message = "";

	private Icon icon = null;

	private String title;

	/**
	 * Button captions; init reads element 1 as the cancel label, so the array needs at least two
	 * entries.
	 */
	private Object obj[];

	private static final int width = 300;

	private static final int height = 140;
	
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	public void run(){
		init();
	}
	
	private JPanel jp;

	public JPanel jp2;

	private String path = "";

	private XMLTool xmltool;
	
	AppFrame appFrame = AppFrame.getAppFrameInit();
	
	LanguageBean lb = CustomizeInit.getLanguageBean();

	LanguageSelect ls = new LanguageSelect();

	/**
	 * These fields read AppFrame once, when the dialog is built, so later changes to the phone
	 * number, user, password, APN or protocol are not seen by re_con's dial thread.
	 */
	String phone = appFrame.phoneNumber;
	
	String user = appFrame.userName;
	
	String pass = appFrame.password;
	
	JButton button = appFrame.connButton;

	String deviceName;
	
	String apn = appFrame.apn;
	
	String pror = appFrame.prorocol;
	
	String objInfo = "";
	
	public JButton cancel;

	/**
	 * Set to true when cancel is pressed; it is static, so it outlives this dialog instance.
	 */
	static boolean flag = false;
	
	/**
	 * re_con sets this to 1 and cancel resets it to 0.
	 */
	public static int shellDialogFlag = 0;
	
	public static JLabel jLabel2;

	private int buttonSize;

	/**
	 * Created with every instance but started only by the full constructor, so a dialog from the
	 * no-argument constructor never runs init.
	 */
	Thread thr = new Thread(this);
	
	private RedialDialog() {
		setModal(true);
	}
	
	 public static RedialDialog redialDialog=null;
	 
	 public static boolean errorAPN = false;
	 
	 /**
	  * Returns the shared instance if one exists; otherwise it makes a bare modal dialog with no
	  * content.
	  */
	 public static RedialDialog getShellDialog(){
		 if(redialDialog==null){
			 redialDialog=new RedialDialog();
		 }
		 
		 return redialDialog;
	
	 }
	  
	 /**
	  * The arguments are used only when no instance exists yet; later calls ignore them and just
	  * recenter the existing dialog.
	  */
	 public static RedialDialog getShellDialog(AppFrame appFrame,
	      String message, String title, javax.swing.Icon icon, Object obj[],
	      String objInfo,int buttonSize){
		  if(redialDialog==null){
			  redialDialog=new RedialDialog(appFrame,message,title, icon, obj,objInfo,buttonSize);
		  }
		  Tools.showWindowCenter(redialDialog);
		  return redialDialog;
	  }
	  
	  // Ignore window-closing requests
	  protected void processWindowEvent(WindowEvent e) {
		  if(e.getID() != WindowEvent.WINDOW_CLOSING) {
	    	super.processWindowEvent(e);
		  }
	  }
	
	private RedialDialog(AppFrame appFrame, String message, String title,javax.swing.Icon icon, Object obj[],String objInfo,int buttonSize) {
		super(appFrame);
		
		Tools.changeDialogAppearance(this);
		
		setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		
		this.buttonSize = buttonSize;

		this.message = message;
		this.title = title;
		this.icon = icon;
		addWindowListener(new WindowAdapter() {
			/**
			 * Close the switch when the window is closed
			 */
			public void windowClosing(WindowEvent e) {
				AppFrame.REDIAL_DIALOG_FLAG = false;
			}
			
			// Runs after dispose, so REDIAL_DIALOG_FLAG is cleared whichever path closes the
			// dialog.
			public void windowClosed(WindowEvent e) { 
				AppFrame.REDIAL_DIALOG_FLAG = false;
			}
		});
		
		 this.obj = obj;

		setResizable(false);
		setModal(true);
		
		setSize(new Dimension(width, height));
		
		Tools.showWindowCenter(this);

		// The HTML wrapper lets long messages wrap; jLabel2 is static so other code can change
		// the text of the shown dialog, and is made here, as callers use it once this returns.
		jLabel2 = new RTLJLabel("<html><body>" + message + "<body><html>", JLabel.CENTER);

		// Started last, so init sees message, title, icon, obj and jLabel2 already set.
		thr.start();

	
	}
	
	/**
	 * Runs on the thread started by the constructor. The setVisible(true) at the end blocks that
	 * thread, because the dialog is modal, until the dialog is closed.
	 */
	public void init(){
		 XMLTool.setImportExport(true);
	        xmltool = new XMLTool();
	        
	        // path stays empty until init runs; re_con builds the connectIcon.gif location from
	        // it.
	        path = XMLTool.getClassPath() + "/config/images/";
			
			path = TextUtil.replaceStr1(path, "\\/","/");

			path = TextUtil.replaceStr1(path, "\\","/");
			
			JPanel all = new RTLJPanel(new BorderLayout(2,2));
			
			all.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));

			  jp = new RTLJPanel();
			  jp2= new RTLJPanel();
			  
			  jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
			  jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
			  JPanel ceterPanel = new RTLJPanel();
			  ceterPanel.setLayout(new BorderLayout());
			  ceterPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));

			  JLabel jLabel = new RTLJLabel();		

			  
			  JLabel jLabel3=new RTLJLabel();
			  
			  int j = 5;
			  
			  jLabel.setIcon(icon);
			  jLabel3.setText("   ");
			  
			  //
			  //... Lay out the dialog.
			  //
			  ceterPanel.add(jLabel,BorderLayout.WEST);
			  
			  ceterPanel.add(jLabel2,BorderLayout.CENTER);
			  
			  ceterPanel.add(jLabel3,BorderLayout.EAST);
			 
			  setTitle(title);
				 
				  cancel = new JButton(obj[1].toString());
				  
				  GetButtonBackground.setButtonBackground(cancel);
				  
				  cancel.setActionCommand("cancel");
				  
				  JLabel label;
				  
				  // A row of spaces to the left of the button pushes it sideways; Linux gets a few
				  // more spaces.
				  if(System.getProperty("os.name").equals("Linux")){
					  label = new JLabel("                                                      ");
				  }else{
					  label = new JLabel("                                                   ");
				  }
				  
				  jp2.add(label);
				  
				  jp2.add(cancel);
				  
				  cancel.addActionListener(new ActionListener() {
					 
					  AppFrame appFrame = AppFrame.getAppFrameInit();
					  
					  public void actionPerformed(ActionEvent e) {   
						  
						  // Clears the auto-connect, redial and dialog flags so no timer or
						  // network thread starts another attempt once the user has cancelled.
						  AppFrame.REDIAL_DIALOG_FLAG = false;
						  
						  NetworkThread.autoConnectionFlag = false;
						  
						  TimerCall.checkButton = false;
						  
						  TimerCall.redialFlag = false;	
						  
						  RedialDialog.shellDialogFlag = 0;
						  
						  appFrame.j = 0;
						  
						  flag = true;
						  
						  String mac = "Mac OS X";
						  
						  // Mac uses MacOff. Every other OS calls disCall on the AppFrame's
						  // current device name and then getCGACT on the comm service.
						  if (System.getProperty("os.name").equals(mac)) {
							  shellOff off = new shellOff();
							  off.MacOff();
				        } else {
				        	  shellOff off = new shellOff();	
							  deviceName = appFrame.deviceName;
							  off.disCall(deviceName);
							  
							  NetCommService netCommService = NetCommService.getInstance();
				     	     netCommService.getCGACT();
				        }
						  
							// In dial mode 1 the NDIS link is opened and its status read; any
							// status other than 0 leads to a disconnect.
							if (1 == PublicConfig.DIALMODE) {
								int cntFlag = -1;
								NdisServer ndisServer = NdisServer.getInstance();
								ndisServer.ndisOpen();
								cntFlag = ndisServer.getStatus();
								if (cntFlag != 0) {
									ndisServer.disconnect();
								}
							}
							
						  appFrame.connButton.setEnabled(true);
						  
						  InspectSystemDialUp.isNdisConnecting = false;
						  
						  // discon and re_con test or set this name, so cancel leaves the button
						  // in the "ok" state with dialing marked as stopped.
						  appFrame.connButton.setName("ok");
						  
						  close();
					  }   
				  }); 
				  
				  // Enter does what a click does.
				  cancel.addKeyListener(new KeyAdapter(){
					  
					  public void keyPressed(KeyEvent e) {
						  
						  if (e.getKeyCode() == KeyEvent.VK_ENTER){
							  cancel.doClick();
						  }   
					  }
				  });
				  all.add(ceterPanel,BorderLayout.CENTER);
				 
				  all.add(jp2,BorderLayout.SOUTH);    	
				 
				  add(all);
					  
				  setVisible(true);
	}
	
	public void close() {
		dispose();
	}

	public void discon(String success){
		
		// Acts only when the connect button's name equals the argument. Linux calls disCall and
		// Mac calls MacOff; on any other OS only the auto-connect flag is cleared.
		if(button.getName().equals(success)){

			NetworkThread.autoConnectionFlag = false;

			String win = "Windows XP";
			String win2000 = "Windows 2000";
			String linux = "Linux";
			String mac = "Mac OS X";
			if (System.getProperty("os.name").equals(linux)) {
				shellOff off = new shellOff();
				deviceName = appFrame.deviceName;
	        	off.disCall(deviceName);
	        }
			if (System.getProperty("os.name").equals(mac)) { 
				shellOff off = new shellOff();
				off.MacOff();
	        }
		}
	}
	
	
	/**
	 * Marks the dialog as redialing and refreshes the device list before deciding how to dial.
	 */
	public void re_con() {
		
		appFrame.thr = null;
		RedialDialog.shellDialogFlag = 1;
		
		appFrame.connButton.setName("ok");
		
		boolean call = false;
		
		
		DeviceService device = DeviceService.getInstance();
		device.getAllDevices();
        
        // Without a current device server, the no-device branch below disposes this dialog and
        // shows a prompt instead of dialing.
        if(MutiDeviceService.curServer != null){ 
			String win = "Windows XP";
			String win2000 = "Windows 2000";
			String linux = "Linux";
			String mac = "Mac OS X";
			
			if (System.getProperty("os.name").equals(linux)) {
				Object[] apn = new String[2];
				apn[0] = lb.getOperation_1_Connect_Redial();
				apn[1] = lb.getOperation_1_Connect_Cancel();
				 ShellDialog.shellDialog = null;
				 
				// For WCDMA devices the APN context is queried again before it is checked.
				if("WCDMA".equalsIgnoreCase(appFrame.deviceType)){
					 NetCommService netCommService = NetCommService.getInstance();
					 appFrame.context = netCommService.getAPN(appFrame.apn);
	    			}
				// Dialing goes ahead only if the context reply contains "ok", in any case.
				// Otherwise a connect-failed dialog with redial and cancel buttons is shown and
				// re_con returns without dialing.
				if(appFrame.context.toLowerCase().indexOf("ok") > -1){
					
					 DialInfoPanel.instance = null;
					 
					 if(AppFrame.CONNECTION_DIALOG_FLAG){
										    
						 appFrame.conn = DialInfoPanel
							.getDialInfoPanel(appFrame, lb.getOperation_1_Connecting());
					 }
					 ShellDialog.shellDialog = null;
				}else{
					 ShellDialog.
					  getShellDialog(AppFrame.getAppFrameInit(),
							  lb.getOperation_1_Connect_Fail(),
							  lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
							  Tools.pictureLevelRetroflexion(path+"connectIcon.gif"),apn,"");
				      	return; 
				}
				deviceName = appFrame.deviceName;
				
				// The dial runs on its own thread so the caller is not blocked; it uses the phone,
				// user, password and protocol captured when the dialog was built.
				Thread thrCall = new Thread(){
					public void run(){
				    	shellCall shellcall = new shellCall();
				    	shellcall.call(deviceName,phone,user,pass,pror);
				    } 
				};
				thrCall.start(); 
				
				
			}
	
	        if(System.getProperty("os.name").equals(mac)){ 
	        	 ShellDialog.shellDialog = null;
	            	AppFrame.getAppFrameInit().malCallTest();
	        }
        
        }else{
     	   // Builds redial and cancel captions for the no-device prompt, disposes this dialog,
     	   // then shows the prompt.
     	   Object[] apn = new String[2];
			apn[0] = lb.getOperation_1_Connect_Redial();
			apn[1] = lb.getOperation_1_Connect_Cancel();
				 
			ShellDialog.shellDialog = null;
			dispose();
	        ShellDialog.getShellDialog(appFrame,lb.getOperation_1_Connect_No_device(), lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
					  Tools.pictureLevelRetroflexion(path+"connectIcon.gif"),apn,"");
	        
	        
		 ShellDialog.shellDialog.setVisible(true);
		 }
        
	}
}
