/*
 * A modal prompt that offers redial or cancel, kept as one shared instance in the static field
 * shellDialog. The argument constructor stores the message, icon and button labels, then starts
 * thr, whose run calls init to build the panels, wire the buttons and show the dialog. Redial
 * disposes the dialog, reloads the devices and dials again, through shellCall on Linux or
 * malCallTest on Mac OS X. Cancel resets the TimerCall and AppFrame flags. Both buttons call
 * discon first when TimerCall.statusCall is 0.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellCall;
import com.huawei.mobilePartner.shell.shellOff;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
public class ShellDialog extends JDialog implements Runnable

{
	private String message = "";

	private Icon icon = null;

	private String title;

	private Object[] obj;

	private static final int width = 300;

	private static final int height = 140;

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private JPanel jp, jp2;
 
	private String path = "";

	private XMLTool xmltool;
	
	AppFrame appFrame = AppFrame.getAppFrameInit();
	LanguageBean lb = CustomizeInit.getLanguageBean();
	LanguageSelect ls = new LanguageSelect();
	
	/**
	 * These connection settings are copied from the frame when the dialog object is built, so the
	 * dial in re_con uses those values and not any set later.
	 */
	String phone = appFrame.phoneNumber;
	String user = appFrame.userName;
	String pass = appFrame.password;
	JButton button = appFrame.connButton;
	/**
	 * deviceName starts null and is read from appFrame in discon and re_con just before it is
	 * used.
	 */
	String deviceName, apn = appFrame.apn;
	String pror = appFrame.prorocol;
	String objInfo = "";
	JButton re_dial, cancel;
	static boolean flag = false;
	/**
	 * Set to 1 by re_con and to 0 by cancel.
	 */
	public static int shellDialogFlag = 0;
	/**
	 * Created during field initialization, which runs before the constructor body, and started at
	 * the end of that body.
	 */
	Thread thr = new Thread(this);
	
	public void run(){
		init();
	}
	
	/**
	 * Builds a bare modal dialog: no thread is started and init is not run, so nothing is built or
	 * shown.
	 */
	private ShellDialog(){
		super();
		this.setModal(true);
	}
	public static ShellDialog shellDialog = null;
	/**
	 * While true, the redial button does nothing.
	 */
	public static boolean errorAPN = false;
	public static ShellDialog getShellDialog(){
		if(shellDialog ==null){
			shellDialog = new ShellDialog();
		}
		return shellDialog;
	}
	/**
	 * The arguments are used only when no instance exists; otherwise they are ignored and the
	 * existing dialog is returned. This is why re_con clears shellDialog before asking for a new
	 * prompt.
	 */
	public static ShellDialog getShellDialog(AppFrame appFrame, String message, String title, Icon icon, Object[] obj, String objInfo){
		if(shellDialog ==null){
			shellDialog = new ShellDialog(appFrame, message, title, icon, obj, objInfo);
		}
		return shellDialog;
	}

	/**
	 * Drops WINDOW_CLOSING so the title-bar close has no effect and the user must pick a button.
	 */
	protected void processWindowEvent(WindowEvent e)
	{
		if (e.getID() != WindowEvent.WINDOW_CLOSING)
		{
			super.processWindowEvent(e);
		}
	}

	private ShellDialog(AppFrame appFrame, String message, String title, Icon icon, Object[] obj, String objInfo)
	{

		super(appFrame);
		Tools.changeDialogAppearance(this);
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.message = message;
		this.title = title;
		this.icon = icon;
		this.obj = obj;
		
		this.setResizable(false);
		this.setModal(true);
		this.setSize(new Dimension(width, height));
		Tools.showWindowCenter(this);
		// 界面在独立线程中构建并显示
		thr.start();
	}

	
	public void init(){
		XMLTool.setImportExport(true);
        this.xmltool = new XMLTool();
        this.path = (XMLTool.getClassPath() + "/config/images/");
        path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
        JPanel all = new JPanel(new BorderLayout(2, 2));

        all.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));

        this.jp = new JPanel();
        this.jp2 = new JPanel();
         
        jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        
        JPanel ceterPanel = new JPanel();
        ceterPanel.setLayout(new BorderLayout());
        ceterPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        JLabel jLabel = new JLabel();
        // The message is wrapped in HTML so the label renders any markup it contains.
        JLabel  jLabel2 = new JLabel("<html><body>"+message+"<body><html>",SwingConstants.CENTER);
        JLabel jLabel3 = new JLabel();
        int j = 5;
        jLabel.setIcon(icon);
        jLabel3.setText("   ");
        ceterPanel.add(jLabel,BorderLayout.WEST);
        ceterPanel.add(jLabel2,BorderLayout.CENTER);
        ceterPanel.add(jLabel3,BorderLayout.EAST);
        this.setTitle(title);

        // obj must hold at least two entries: the redial label first, then the cancel label.
        re_dial = new JButton(obj[0].toString());
        cancel = new JButton(obj[1].toString());
        GetButtonBackground.setButtonBackground(re_dial);
        GetButtonBackground.setButtonBackground(cancel);
        cancel.setActionCommand("cancel");
        // Button order depends on the platform: redial comes first on Linux and cancel comes first
        // elsewhere.
        if (CommServerThread.currentSystem.equals("Linux")) {
            jp2.add(re_dial);
            jp2.add(cancel);
        } else {
            jp2.add(cancel);
            jp2.add(re_dial);

        }
        this.re_dial.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {

            	if(errorAPN){
            		return;
            	}
            	// Marks a redial as chosen before any teardown, then reconnects.
            	TimerCall.redialFlag = true;
            	TimerCall.checkButton = true;
                if (TimerCall.statusCall == 0) {
                    discon("Success");
                    
                }
                
               re_con();
            }
        });

        cancel.addActionListener(new ActionListener() {// 取消的点击事件。
        			AppFrame appFrame = AppFrame.getAppFrameInit();

					public void actionPerformed(ActionEvent arg0) {
						// Clears both redial markers, resets the frame's counter j and names
						// connButton 'ok' before the dialog is disposed.
						TimerCall.checkButton = false;
						TimerCall.redialFlag = false;
						shellDialogFlag = 0;
						appFrame.j = 0;
						flag = true;
						if (TimerCall.statusCall == 0) {
							discon("Success");
						}
						appFrame.connButton.setName("ok");
						close();
					}

				});
        
        cancel.addKeyListener(new KeyAdapter()
		{
			AppFrame appFrame = AppFrame.getAppFrameInit();

			public void keyPressed(KeyEvent e)
			{
				// Pressing Enter on cancel repeats the click steps, except that
				// TimerCall.checkButton is left unchanged.
				if (e.getKeyCode()==KeyEvent.VK_ENTER)
				{
					TimerCall.redialFlag = false;
					shellDialogFlag = 0;
					appFrame.j = 0;
					flag = true;
					if (TimerCall.statusCall == 0) {
						discon("Success");
					}
					appFrame.connButton.setName("ok");
					close();
				}
			} 
		});
        all.add(ceterPanel,BorderLayout.CENTER);
        all.add(jp2, BorderLayout.SOUTH);
        this.add(all);
        re_dial.addKeyListener(new KeyAdapter(){		
        	public void keyPressed(KeyEvent e){
				if (e.getKeyCode()==KeyEvent.VK_ENTER)
				{
					// Enter on redial goes through the same listener as a mouse click.
					re_dial.doClick();//点击键盘回车产生重拨的事件。
				}
			}
		});
        // Focus starts on redial, so Enter redials. setVisible blocks this thread while the modal
        // dialog stays open.
        re_dial.requestFocus();
        this.setVisible(true); 
       

	}

	public void close(){
		this.dispose();
	}

	public void discon(String success) {

		// Acts only while connButton's name equals the passed value; platforms other than Linux
		// and Mac OS X get no teardown.
		if (this.button.getName().equals(success)) {
			String xp = "Windows XP";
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

	public void re_con() {
		// Drops the frame's thread reference, marks a redial, closes this dialog and refreshes the
		// device list before choosing how to dial.
		appFrame.thr = null;
		shellDialogFlag = 1;
		this.dispose();
		appFrame.connButton.setName("ok");
		boolean call = false;
		DeviceService devSrv = DeviceService.getInstance();
		devSrv.getAllDevices();
		Thread thrCall = null;
		if (MutiDeviceService.curServer != null) {
			String xp = "Windows XP";
			String win2000 = "Windows 2000";
			String linux = "Linux";
			String mac = "Mac OS X";

			if (System.getProperty("os.name").equals(linux)) {
				Object[] apn = { lb.getOperation_1_Connect_Redial(),
						lb.getOperation_1_Connect_Cancel() };
				// Clearing the singleton makes the getShellDialog call below build a new prompt
				// instead of returning this disposed one.
				shellDialog = null;
				// For WCDMA devices, appFrame.context is refreshed from NetCommService.getAPN. Any
				// context whose lowercase form lacks 'ok' stops the redial and shows a failure
				// prompt.
				if("WCDMA".equalsIgnoreCase(appFrame.deviceType))
				{
					NetCommService netSrv = NetCommService.getInstance();
					appFrame.context = netSrv.getAPN(appFrame.apn);
				}
				if (appFrame.context.toLowerCase().indexOf("ok")<=-1) {
					ShellDialog.getShellDialog(AppFrame.getAppFrameInit(),lb.getOperation_1_Connect_Fail(),
									lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
									new ImageIcon(this.path
											+ "connectIcon.gif"), apn, "");
					return;
				}
				// Clearing the panel singleton makes getDialInfoPanel build a new connecting
				// panel.
				DialInfoPanel.instance = null;
				appFrame.conn = DialInfoPanel.getDialInfoPanel(appFrame, lb.getOperation_1_Connecting());
				ShellDialog.shellDialog=null;
				deviceName = appFrame.deviceName;
				// Dialing runs on its own thread so the click handler can return; it uses the
				// phone, user, pass and pror captured at construction.
				thrCall = new Thread() {
					public void run() {
						shellCall shellcall = new shellCall();
						shellcall.call(deviceName, phone, user, pass, pror);
					}
				};
				thrCall.start();
			}
		
			
			// On Mac OS X the frame runs executeDateTime and then its own malCallTest path.
			if (System.getProperty("os.name").equals(mac)) {
				appFrame.executeDateTime();
				shellDialog = null;
				AppFrame.getAppFrameInit().malCallTest();
			}

			

		} else {
			// With no current server a fresh prompt is shown, offering redial again.
			Object[] apn = { lb.getOperation_1_Connect_Redial(),
					lb.getOperation_1_Connect_Cancel() };
				shellDialog =null;
				ShellDialog.getShellDialog(appFrame, lb.getOperation_1_Connect_No_device(), 
								lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
								new ImageIcon(this.path + "connectIcon.gif"),
								apn, "");
			
		}

	}
}
