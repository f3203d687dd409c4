/*
 * Builds the custom title bar of an undecorated AppFrame: a logo, a title image chosen by
 * language, and minimize and close buttons, and lets the user drag the window by it. One shared
 * instance is made through getAppFrameTitleInit, and the first frame passed in is kept in a static
 * field used by the button handlers. The close button asks for confirmation; on OK it disconnects
 * if needed, stops the scheduled task, shuts down NDIS on Mac OS X and Linux, ends threads and
 * closes the device port, then exits the JVM.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.server.NdisServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.mainui.ButtonControl;
import com.huawei.mobilePartner.shell.TimerCall;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AppFrameTitle extends JPanel {

	JPanel controlPanel;
	JPanel titlePanel;
	JPanel logoPanel;
	/**
	 * Set only by the first construction, so later constructions keep the first frame; origin
	 * holds the mouse-press point in this panel's coordinates for dragging.
	 */
	static AppFrame appFrame = null;
	static Point origin = new Point();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	LanguageBean lb = CustomizeInit.getLanguageBean();
    LogConfig log = Log.getLog(AppFrame.class);
    DriveEvulsionSearch d = new DriveEvulsionSearch("test");
	String imgPath ;
	static AppFrameTitle instance=null;

	/**
	 * Lazily creates the single instance; after the first call the parentFrame argument is
	 * ignored.
	 */
	public static AppFrameTitle getAppFrameTitleInit(AppFrame parentFrame){
		if(instance==null){
			instance = new AppFrameTitle(parentFrame);
		}
		return instance;
	}

	final int BUTTON_WIDTH =  17;
	final int BUTTON_HEIGTH =  17;

	final int APP_TITLE_SIZE = 16;
	Image backgroundImage = null;
	AppFrameTitle(AppFrame parentFrame) {
		if (appFrame==null) appFrame = parentFrame;

		XMLTool.setImportExport(true);
		String str = XMLTool.getClassPath()+"/config/images/";
		String path = TextUtil.replaceStr1(str, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		imgPath = path;
		backgroundImage = new ImageIcon(imgPath+"VIPCustom/"+cb.getTitle_panel()).getImage();
        // Must run before the frame becomes displayable, since Frame.setUndecorated throws once it
        // is; this panel therefore has to be built before the frame is packed or shown.
        parentFrame.setUndecorated(true);

		// Only the 110 px height takes effect here; getWidth is 0 for a component not yet laid
		// out.
		setPreferredSize(new Dimension(getWidth(), 110));
		setBorder(null);
		setOpaque(false);

		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				origin.x = e.getX();
				origin.y = e.getY();
			}

			// Double clicks are consumed with no action, so they neither maximize nor restore the
			// window.
			public void mouseClicked(MouseEvent e){
				if(e.getClickCount()==2){
					return;
				}
			}

		});



		// dragging the title bar moves the undecorated frame, unless it is maximized
		addMouseMotionListener(new MouseMotionAdapter() {
			// Moves the frame by the drag distance from the press point; pressing at (100,20) and
			// dragging to (130,25) shifts the frame by (30,5).
			public void mouseDragged(MouseEvent e) {
				if(6==appFrame.getExtendedState()) return;
				Point p = parentFrame.getLocation();
				parentFrame.setLocation(p.x + e.getX() - origin.x, p.y + e.getY()
						- origin.y);

			}
		});

		// Each child gets center attachments: logo at x=75, title at x=270, and the control panel
		// 40 px left of the right edge (1.0f, -40), so it follows the frame's width.
		setLayout(new CenterLayout());
		FormData fd = new FormData();
		fd.centerX = new FormAttachment(0.0f,75);
		fd.centerY = new FormAttachment(0.0f,55);
		add(CreateLogoPanel(),fd);
		
		FormData fd2 = new FormData();
		fd2.centerX = new FormAttachment(0.0f,270);
		fd2.centerY = new FormAttachment(0.0f,60);
		add(CreateTitlePanel(),fd2);
		

		FormData fd3 = new FormData();
		fd3.centerX = new FormAttachment(1.0f,-40);
		fd3.centerY = new FormAttachment(0.0f,55);
		add(CreateControlPanel(),fd3);
	}

	/**
	 * Loads the logo from the customized image folder; if building the label throws, the empty
	 * 64x64 panel is still returned.
	 */
	private JPanel CreateLogoPanel(){
		logoPanel = new JPanel();
		logoPanel.setLayout(new BorderLayout(20, 20));
		logoPanel.setPreferredSize(new Dimension(64, 64));
	    logoPanel.setMaximumSize(new Dimension(64,64));
		logoPanel.setOpaque(false);
		logoPanel.setName("bottomPanel");
		try {
			JLabel logoLabel=new JLabel();
			Icon logoIcon = new ImageIcon(imgPath+"VIPCustom/"+cb.getLogo());
			logoLabel.setIcon(logoIcon);
			logoPanel.add(logoLabel,BorderLayout.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return logoPanel;
	}

	/**
	 * Only the Russian and English language files get a title image; any other language leaves the
	 * label without an icon. The null layout needs the explicit 200x30 bounds.
	 */
	private JPanel CreateTitlePanel() {
		titlePanel = new JPanel();
		titlePanel.setOpaque(false);
		titlePanel.setPreferredSize(new Dimension(200,30));
		titlePanel.setLayout(null);
		
		String langType = LanguageSelect.getRunInfoLanguageType2();
		JLabel label= new JLabel();
		if(langType.equals("language_ru.xml")){
			label.setIcon(new ImageIcon(XMLTool.getClassPath()+"/config/images/VIPCustom/title_ru.png"));
		}else if(langType.equals("language_en.xml")){
			label.setIcon(new ImageIcon(XMLTool.getClassPath()+"/config/images/VIPCustom/title_en.png"));
		}
		label.setBounds(0, 0, 200, 30);
		titlePanel.add(label);
		return titlePanel;
	}
	
	/**
	 * Rebuilds the title label for the language now selected, with the same choice as
	 * CreateTitlePanel.
	 */
	public void setTitle(){
		titlePanel.removeAll();
		String langType = LanguageSelect.getRunInfoLanguageType2();
		JLabel label =  new JLabel();
		if(langType.equals("language_ru.xml")){
			label.setIcon(new ImageIcon(XMLTool.getClassPath()+"/config/images/VIPCustom/title_ru.png"));
		}else if(langType.equals("language_en.xml")){
			label.setIcon(new ImageIcon(XMLTool.getClassPath()+"/config/images/VIPCustom/title_en.png"));
		}
		label.setBounds(0, 0, 200, 30);
		titlePanel.add(label);
		titlePanel.repaint();
	}
	

	/**
	 * Holds the minimize button at centerX 30 and the close button at centerX 50, both at centerY
	 * 30.
	 */
	private JPanel CreateControlPanel() {
		controlPanel = new JPanel();
		controlPanel.setOpaque(false);

		controlPanel.setLayout(new CenterLayout());
		controlPanel.setPreferredSize(new Dimension(70, 120));

		JButton b1 = new ButtonControl(2);
		b1.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGTH));
		b1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// OR-ing ICONIFIED keeps any maximized bits, so restoring from the taskbar returns
				// the window to its earlier maximized or normal state.
				appFrame.setExtendedState(appFrame.getExtendedState() | AppFrame.ICONIFIED);
			}
		});

		FormData fd1 = new FormData();
		fd1.centerX = new FormAttachment(0.0f,10);
		fd1.centerY = new FormAttachment(0.0f,30);

		FormData fd = new FormData();
		fd.centerX = new FormAttachment(0.0f, 30);
		fd.centerY = new FormAttachment(0.0f, 30);
		controlPanel.add(b1, fd);

		JButton b2 = new JButton();
		b2.setBorder(null);
		b2.setFocusable(false);
		b2.setOpaque(false);
		b2.setBorderPainted(false);
		b2.setIcon(new ImageIcon(imgPath+"VIPCustom/"+cb.getMax_button()));

		b2.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGTH));

		b2.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGTH));
		b2.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGTH));
		b2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if(appFrame.getExtendedState()==AppFrame.NORMAL){
					appFrame.setExtendedState(AppFrame.MAXIMIZED_BOTH);
				}else{
					appFrame.setExtendedState(AppFrame.NORMAL);
				}
			}
		});



		JButton b3 = new ButtonControl();
		b3.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Both branches show the same OK/Cancel prompt with OK as default; the Linux
				// branch first calls appFrame.isLoadCall. Only i==0 goes on to shut down.
				int i = 0;
				if(CommServerThread.currentSystem.equals("Linux")){
					appFrame.isLoadCall();
					Object[] object = {lb.getTools_3_OK(), lb.getTools_3_Cancel()};
                    String mess = lb.getApplication_unload_information();
                    String ti = lb.getTools_5_ProfileManagement_Delete_Prompt();
                    i = Tools.showMessage(appFrame, mess, ti, new ImageIcon(appFrame.getIconImage()), object, object[0].toString());
				}else{
					Object[] object = {lb.getTools_3_OK(), lb.getTools_3_Cancel()};
                    String mess = lb.getApplication_unload_information();
                    String ti = lb.getTools_5_ProfileManagement_Delete_Prompt();
                    i = Tools.showMessage(appFrame, mess, ti, new ImageIcon(appFrame.getIconImage()), object, object[0].toString());
				}
				Tools.logToControl("err", "i==============================" + i);
				String success = "Success";
				
				if(i==0){
					log.info("close the application,the PublicConfig.isDSFLOWRPT:["+PublicConfig.isDSFLOWRPT+"]");
					log.info("close the application,the TimerCall.statusCall:["+TimerCall.statusCall+"]");

					// Disconnects through ShellDialog when TimerCall.statusCall is 0 or the
					// DSFLOWRPT flag is "1"; otherwise exit proceeds without this step.
					if(TimerCall.statusCall == 0 || PublicConfig.isDSFLOWRPT.equals("1")){
						Object[] obj = {lb.getTools_3_OK(), lb.getTools_3_Cancel()};
						
			            lb.getApplication_connect_information();
			            lb.getTools_5_ProfileManagement_Delete_Prompt();
			            log.info("down the net ,press ok is 0 or cancel is 1:["+appFrame.connButton.getText()+"]");
			            ShellDialog dis = ShellDialog.getShellDialog();		               				            
			            dis.discon(success);
					}
				
					// Stops the scheduled statistics task before any network or port teardown.
					ScheduledTask.stopScheduledTask();		
					
					NetCommService netCommService = NetCommService.getInstance();
					Object closeAt = null;
					try {
						// closeAt is fetched only when the SendCfun item in Config.xml is "true";
						// a failure reading the config is printed and shutdown continues.
						if(Tools.getConfigValueFromXML("config/data/Config.xml", "utpsdoc/function/item", "SendCfun").equals("true")) {
							closeAt = netCommService.getcloseAt();
						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					
					// On Mac OS X and Linux, raises the NdisServer exit flag, disconnects when its
					// status is 1, then closes NDIS.
					if (System.getProperty("os.name").equals("Mac OS X") || System.getProperty("os.name").equals("Linux")) {
						NdisServer.exit = true;
						if (NdisServer.getInstance().getStatus() == 1) NdisServer.getInstance().disconnect();
						NdisServer.getInstance().ndisClose();
					}
                    	
					// With a current device server, every thread found is asked to stop before its
					// port is closed; the finally block makes the JVM exit even if closing the
					// port throws. Without one the JVM exits directly.
					if(MutiDeviceService.curServer != null){
						try	{						
							Thread[] thr = Tools.findAllThreads();
							Thread thread;
							for (int thrIndex = 0; thrIndex < thr.length; thrIndex++) {
								thread = thr[thrIndex];

								Thread.yield();
								try {
									thr[thrIndex].destroy();
								} catch (Throwable destroyErr) {
									// destroy is not supported by the VM; continue so the port is closed
								}
							}
							d.portIdClose(MutiDeviceService.curServer.portIDStr);
	
						}catch(Exception e1){
							log.info("close "  + MutiDeviceService.curServer.portIDStr + " faile " + e1.toString());
						}finally{
							System.gc();
							System.exit(0);
						}
					}else{
						System.gc();
						System.exit(0);
					}
				}
					else{
					// On Cancel or a closed dialog, the frame's close operation is set to do
					// nothing so the window stays open.
					appFrame.setDefaultCloseOperation(AppFrame.DO_NOTHING_ON_CLOSE);
				}
			}
		});


		FormData fd3 = new FormData();
		fd3.centerX = new FormAttachment(0.0f,50);
		fd3.centerY = new FormAttachment(0.0f,30);
		controlPanel.add(b3, fd3);
		
		return controlPanel;
	}


}
