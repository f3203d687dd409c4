/*
 * Shows a modal failure prompt with a redial and a cancel button, and carries out the redial
 * itself. The constructor sizes and centres the dialog, then starts a thread that builds and shows
 * the content through init. The button handlers then drive discon, re_con and close. One static
 * instance, shellDialog, is handed out by the getShellDialog factories; re_con sets it to null
 * before opening a new prompt, so each later prompt is a fresh window. State is shared through
 * static flags here and on TimerCall, NetworkThread, CommServerThread and AppFrame, and through
 * profile fields copied from AppFrame. On Linux with a current server, re_con dials on a
 * background thread, through shellCall in modem mode and NdisServer otherwise.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNFunctionBean;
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
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.NdisServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.encrypt.Encrypt;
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
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Runnable only so that the content is built on thr: run calls init, and the setVisible(true) at
 * the end of init blocks that worker thread, not the constructor's caller.
 */
public class ShellDialog extends JDialog implements Runnable {

    /**
     * Shown wrapped in HTML as the centred text of the prompt.
     */
    private String message = "";

    /**
     * Put on the leading side of the message, left or right depending on the language layout.
     */
    private Icon icon = null;

    private String title;

    /**
     * obj[0] labels the redial button and obj[1] the cancel button, so init needs at least two
     * non-null elements.
     */
    private Object[] obj;

    /**
     * Fixed size of 300 by 140; the constructor also turns resizing off.
     */
    private static final int width = 300;

    private static final int height = 140;

    /**
     * Read once per instance; supplies the dialog background colour and the icon file name used
     * for RedialDialog.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    private JPanel jp;

    private JPanel jp2;

    /**
     * Image directory built by init; re_con reuses it to load connectIcon.gif for the prompts it
     * opens.
     */
    private String path = "";

    private XMLTool xmltool;

    /**
     * Frame singleton whose fields the handlers and re_con read and change: connButton, j, thr,
     * conn, context and the profile.
     */
    AppFrame appFrame = AppFrame.getAppFrameInit();

    /**
     * Gives the localized texts and the layout style; when it is null, init puts nothing in the
     * centre panel.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    LanguageSelect ls = new LanguageSelect();

    /**
     * These fields copy the AppFrame values when the instance is created; re_con reads them again
     * from AppFrame before it dials.
     */
    String phone = appFrame.phoneNumber;

    String user = appFrame.userName;

    String pass = appFrame.password;

    String strSty = appFrame.strStyle;

    /**
     * Captures appFrame.connButton at creation; discon compares this button's name with its
     * argument.
     */
    JButton button = appFrame.connButton;

    /**
     * Filled from appFrame.deviceName just before it is handed to shellOff.disCall or
     * shellCall.call.
     */
    String deviceName;

    String dialapn = appFrame.apn;

    String pror = appFrame.prorocol;

    String objInfo = "";

    JButton re_dial;

    JButton cancel;

    /**
     * Set to true on both cancel paths, by click and by Enter.
     */
    static boolean flag = false;

    /* 临时标志：重拨时置 1，取消时置 0 */
    public static int shellDialogFlag = 0;

    /**
     * Created in field initialization with this as its target, so each instance owns one thread
     * that runs init; only the argument constructor starts it.
     */
    Thread thr = new Thread(this);

    /**
     * Builds and shows the dialog; it runs on thr, so the modal wait stays on that thread.
     */
    public void run() {
        this.init();
    }

    /**
     * Used by the no-argument factory; it only makes the dialog modal, with no size, content or
     * started thread.
     */
    private ShellDialog() {
        this.setModal(true);

    }

    /**
     * The cached prompt. Both factories return it while it is non-null and then ignore their
     * arguments, so code that needs a new message sets it to null first.
     */
    public static ShellDialog shellDialog = null;

    /**
     * While true, a Redial click returns at once and changes nothing.
     */
    public static boolean errorAPN = false;

    /**
     * Creates the cached instance lazily through the bare constructor, so the dialog it returns
     * has no content unless one already existed.
     */
    public static ShellDialog getShellDialog() {

        if (null == shellDialog) {

            shellDialog = new ShellDialog();

        }

        return shellDialog;

    }
    
    /**
     * Only the call that finds shellDialog null uses its arguments. For example, if re_con did not
     * null the field, a later failure prompt would return the old, already disposed dialog and
     * show nothing new.
     */
    public static ShellDialog getShellDialog(AppFrame frame, String message, String title, Icon icon, Object[] obj, String objInfo) {

        if (shellDialog == null) {
            shellDialog = new ShellDialog(frame, message, title, icon, obj, objInfo);
        }
        return shellDialog;
        
    }
    
    /**
     * Drops WINDOW_CLOSING, so the title-bar close button does nothing and the user has to choose
     * Redial or Cancel; every other window event is handled normally.
     */
    @Override
    protected void processWindowEvent(WindowEvent e) {

        if (e.getID() != WindowEvent.WINDOW_CLOSING) {
            super.processWindowEvent(e);
        }
    }

    /**
     * Order matters: the fields and size are set before centring, and thr is started last so init
     * sees message, icon and obj already assigned.
     */
    private ShellDialog(AppFrame frame, String message, String title, Icon icon, Object[] obj, String objInfo) {

        super(frame);

        Tools.changeDialogAppearance(this);
        this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        
        this.message = message;
        this.icon = icon;
        this.obj = obj;
        this.setResizable(false);
        this.setModal(true);

        this.setSize(new Dimension(width, height));
        Tools.showWindowCenter(this);
        thr.start();

    }

    public void init() {

        XMLTool.setImportExport(true);
        xmltool = new XMLTool();

        // The two replaceStr1 calls take the text backslash-slash, then a lone backslash, and pass
        // "/" in their place, so that the image path uses forward slashes.
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");

        JPanel all = new RTLJPanel(new BorderLayout(2, 2));

        all.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        jp = new RTLJPanel();
        jp2 = new RTLJPanel();

        jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        JPanel ceterPanel = new RTLJPanel();
        ceterPanel.setLayout(new BorderLayout());
        ceterPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        JLabel jLabel = new RTLJLabel();
        // The HTML wrapper lets a long message wrap inside the 300-pixel width.
        JLabel jLabel2 = new RTLJLabel("<html><body>" + message + "<body><html>", SwingConstants.CENTER);
        JLabel jLabel3 = new RTLJLabel();

        int j = 5;
        jLabel.setIcon(icon);

        jLabel3.setText("   ");

        // LTR puts the icon west and the blank spacer label east; any other style mirrors them.
        // The message always stays in the centre.
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                ceterPanel.add(jLabel, BorderLayout.WEST);
                ceterPanel.add(jLabel2, BorderLayout.CENTER);
                ceterPanel.add(jLabel3, BorderLayout.EAST);
            } else {
                ceterPanel.add(jLabel, BorderLayout.EAST);
                ceterPanel.add(jLabel2, BorderLayout.CENTER);
                ceterPanel.add(jLabel3, BorderLayout.WEST);
            }
        }

        this.setTitle(title);

        // obj entries are turned into button texts with toString, so a null entry throws here
        // before anything is added.
        re_dial = new JButton(obj[0].toString());
        cancel = new JButton(obj[1].toString());
        GetButtonBackground.setButtonBackground(re_dial);
        GetButtonBackground.setButtonBackground(cancel);
        
        cancel.setActionCommand("cancel");

        // Button order follows CommServerThread.currentSystem: on Linux Redial comes first, on
        // other systems Cancel comes first.
        if (CommServerThread.currentSystem.equals("Linux")) {
            jp2.add(re_dial);
            jp2.add(cancel);
        } else {
            jp2.add(cancel);
            jp2.add(re_dial);
        }

        // Marks a user-driven redial on TimerCall. If statusCall is 0, the value re_con sets after
        // a successful NDIS connect, the current link is taken down through discon before re_con
        // dials again.
        re_dial.addActionListener(new ActionListener() { // 失败对话框上的"重拨"按钮

                    public void actionPerformed(ActionEvent e) {
                        if (ShellDialog.errorAPN) {
                            return;
                        }
                        TimerCall.redialFlag = true;
                        TimerCall.checkButton = true;
                        
                        if (TimerCall.statusCall == 0) {
                            discon("Success");
                        }

                        re_con();
                    }
                });

        // Stops auto-connect and redial, resets shellDialogFlag and appFrame.j, and disconnects
        // when statusCall is 0. It then gives connButton back the name "ok" and enables it before
        // disposing the dialog.
        cancel.addActionListener(new ActionListener() { // 失败对话框上的"取消"按钮

                    AppFrame appFrame = AppFrame.getAppFrameInit();

                    public void actionPerformed(ActionEvent e) {
                        NetworkThread.autoConnectionFlag = false;
                        TimerCall.checkButton = false;
                        TimerCall.redialFlag = false;
                        
                        shellDialogFlag = 0;
                        appFrame.j = 0;
                        flag = true;

                        if (TimerCall.statusCall == 0) {
                            discon("Success");
                        }
                        appFrame.connButton.setName("ok");
                        appFrame.connButton.setEnabled(true);
                        close();
                    }
                });

        // Key code 10 is Enter. This repeats the cancel click's steps, except that it leaves
        // TimerCall.checkButton unchanged.
        cancel.addKeyListener(new KeyAdapter() {// 添加回车键功能

                    AppFrame appFrame = AppFrame.getAppFrameInit();

                    public void keyPressed(KeyEvent e) {

                        if (e.getKeyCode() == 10) {

                            NetworkThread.autoConnectionFlag = false;
                            TimerCall.redialFlag = false;

                            shellDialogFlag = 0;
                            appFrame.j = 0;
                            flag = true;

                            if (TimerCall.statusCall == 0) {
                                discon("Success");
                            }
                            appFrame.connButton.setName("ok");
                            appFrame.connButton.setEnabled(true);
                            close();

                        }
                    }
                });

        all.add(ceterPanel, BorderLayout.CENTER);
        all.add(jp2, BorderLayout.SOUTH);
        this.add(all);
        re_dial.addKeyListener(new KeyAdapter() {// 添加回车键功能

                    public void keyPressed(KeyEvent e) {

                        // Enter runs the Redial click itself, with its errorAPN check,
                        // checkButton and discon before re_con.
                        if (e.getKeyCode() == 10) {

                            re_dial.doClick();
                        }

                    }
                });
        // Focus starts on Redial, so Enter redials by default. setVisible comes last, after every
        // component is added, and blocks thr because the dialog is modal.
        re_dial.requestFocus();
        this.setVisible(true);

    }

    /**
     * Disposes only; shellDialog keeps pointing at this instance, so the argument factory keeps
     * returning it until someone nulls the field.
     */
    public void close() {

        this.dispose();

    }

    /**
     * Acts only when connButton's name equals the argument; every caller here passes "Success".
     * The os.name property must match "Linux" or "Mac OS X" exactly; on any other system nothing
     * is torn down.
     */
    public void discon(String success) {

        if (button.getName().equals(success)) { // 根据按钮的名字判断此时是连接成功还是失败

            NetworkThread.autoConnectionFlag = false;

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

    /**
     * Order: it clears appFrame.thr, reloads the profile, sets shellDialogFlag to 1, disposes this
     * prompt and names connButton "ok". Only then does it branch on MutiDeviceService.curServer,
     * dialing when there is a server and showing the no-device prompt when there is none.
     */
    public void re_con() {
        
        appFrame.thr = null;

        // dial with the profile AppFrame holds now (setApn may have changed it since)
        phone = appFrame.phoneNumber;
        user = appFrame.userName;
        pass = appFrame.password;
        strSty = appFrame.strStyle;
        dialapn = appFrame.apn;
        pror = appFrame.prorocol;
        
        shellDialogFlag = 1;
        
        this.dispose();

        appFrame.connButton.setName("ok");

        boolean call = false;

        DeviceService device = DeviceService.getInstance();
        device.getAllDevices();

        // Only an exact "Linux" or "Mac OS X" os.name leads to a dial; on other systems, with a
        // server, the method ends after disposing the prompt.
        if (MutiDeviceService.curServer != null) {

            String xp = "Windows XP";

            String win2000 = "Windows 2000";

            String linux = "Linux";

            String mac = "Mac OS X";

            if (System.getProperty("os.name").equals(linux)) {

                // Nulling the cached instance lets the failure prompts below be built fresh with
                // their own message.
                shellDialog = null;
                if (null != appFrame.conn) {
                    appFrame.conn.dispose();
                }
                
                Object[] apn = new String[2];
                
                apn[0] = lb.getOperation_1_Connect_Redial();
                apn[1] = lb.getOperation_1_Connect_Cancel();
                
                shellDialog = null;
                
                // WCDMA devices refresh appFrame.context from NetCommService first. For every
                // device type, dialing goes on only if context contains "ok" in any case, for
                // example "OK". Otherwise the connect-fail prompt opens and nothing is dialed.
                if ("WCDMA".equalsIgnoreCase(appFrame.deviceType)) {

                    NetCommService netCommService = NetCommService.getInstance();
                    appFrame.context = netCommService.getAPN(appFrame.apn);
                }
                if (appFrame.context.toLowerCase().indexOf("ok") > -1) {
                    DialInfoPanel.instance = null;

                    // With STR_AUTO_REDIAL set to "1", no connecting panel is created; otherwise
                    // the old DialInfoPanel instance is dropped and a new one is shown.
                    if ("1".equals(PublicConfig.STR_AUTO_REDIAL)) {
                    }

                    else {

                        appFrame.conn = DialInfoPanel.getDialInfoPanel(appFrame, lb.getOperation_1_Connecting());
                    }

                } else {
                    getShellDialog(AppFrame.getAppFrameInit(), lb.getOperation_1_Connect_Fail(), lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(), Tools.pictureLevelRetroflexion(path + "connectIcon.gif"), apn, "");
                    return;
                }
                shellDialog = null;
                deviceName = appFrame.deviceName;
                // The dial runs on its own thread so that re_con, called from a button handler,
                // returns without waiting for the connection.
                Thread thrCall = new Thread() {

                    public void run() {
                        
                        // A card that supports both modes (DEVICE_DIAL_TYPE 2) falls back to
                        // modem, DIALMODE 0, when OptionPanel.isShow is false. A DIALMODE of 1
                        // takes the NDIS path; any other value uses the modem path.
                        if (PublicConfig.DEVICE_DIAL_TYPE == 2)
                        {
                            System.err.println("==========datacard support both ndis and modem=========");
                            if (!OptionPanel.isShow())
                            {
                                System.err.println("==========system support only modem=========");
                                PublicConfig.DIALMODE = 0;
                            }
                        }
                        
                        if (PublicConfig.DIALMODE != 1) 
                        {
                            System.err.println("==========modem redial!=========");
                            shellCall shellcall = new shellCall();

                            // The modem path gets pror as stored text; only the NDIS path maps it
                            // to a code.
                            shellcall.call(deviceName, phone, user, pass, pror);
                        }
                        else
                        {
                            System.err.println("==========ndis redial!=========");
                            /*
                             * 自动重拨前创建等待画面
                             */
                            if(null != RedialDialog.redialDialog && RedialDialog.redialDialog.isVisible())
                            {
                                new Thread(new Runnable(){
                                    public void run()
                                    {
                                        Object[] apn = new String[2];
                                        
                                        apn[0] = lb.getOperation_1_Connect_Redial();
                                        apn[1] = lb.getOperation_1_Connect_Cancel();
                                        
                                        RedialDialog.getShellDialog(AppFrame.getAppFrameInit(), lb.getOperation_1_Connecting(),
                                                lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                                                Tools.pictureLevelRetroflexion(path + cb.getImages_connectIcon()), apn, "", 1);
                                        if(null != RedialDialog.jLabel2)
                                        {
                                            RedialDialog.jLabel2.setText("<html><body>" + lb.getOperation_1_Connecting() + "<body><html>");
                                        }
                                        if (null != RedialDialog.redialDialog) 
                                        {
                                            RedialDialog.redialDialog.repaint();
                                            RedialDialog.redialDialog.setVisible(true);
                                        }
                                    }
                                }).start();
                            }
                            NdisServer ndisServer = null;
                            try
                            {
                                ndisServer = NdisServer.getInstance();
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                            
                            // isNdisConnecting and statusCall 2 mark a connect in progress until
                            // connect returns; isNdisConnecting is cleared right after, whatever
                            // the result.
                            ndisServer.ndisOpen();
                            InspectSystemDialUp.isNdisConnecting = true;
                            TimerCall.statusCall = 2; 
                            int retval;
                            System.err.println("=====pror==========pror:" + pror);
                            
                            // The field pror is overwritten with the dial code. "-PAP" (CHAP) or
                            // "+CHAP" becomes "2", and anything else ("-chap", PAP) becomes "1".
                            if (pror.equalsIgnoreCase("-PAP") || (pror.equalsIgnoreCase("+CHAP"))) {
                                pror = "2";
                            } else {
                                pror = "1";
                            }
                            // Decryption depends on strSty: "0x10000001" always decrypts pass, ""
                            // decrypts only when APNFunctionBean reports encryption, and any other
                            // style sends pass as stored.
                            if ("".equals(strSty) || "0x10000001".equals(strSty)) {
                                if("".equals(strSty))
                                {
                                    if (APNFunctionBean.getInstance().isBEncrypt())
                                    {
                                        Encrypt encrypt = new Encrypt();
                                        pass = encrypt.DecryptStr(pass);
                                    }
                                }
                                else
                                {
                                    Encrypt encrypt = new Encrypt();
                                    pass = encrypt.DecryptStr(pass);
                                }
                            }
                            
                            retval = ndisServer.connect(dialapn, user, pass, pror);
                            
                            InspectSystemDialUp.isNdisConnecting = false;
                            
                            /* 关闭ndis连接界面 */
                            if (AppFrame.CONNECTION_DIALOG_FLAG &&
                            		! ("1".equals(PublicConfig.STR_AUTO_REDIAL))) {
                            	appFrame.conn.dispose();
                            }
                            // A return value of 1 counts as connected; any other value is treated
                            // as a failure.
                            if (retval == 1) {
                                // Connected: both status codes go to 0, and any RedialDialog is
                                // disposed with its flag cleared.
                                TimerCall.statusCall = 0;
                                CommServerThread.pppdStatus = 0;
                                if (null != RedialDialog.redialDialog) {
                                    RedialDialog.redialDialog.dispose();
                                    AppFrame.REDIAL_DIALOG_FLAG = false;
                                }
                            }
                            else
                            {
                                // Failed: statusCall becomes 4, pppdStatus 2 and connectionFlag
                                // true. Without auto redial a new ShellDialog is shown; with auto
                                // redial and REDIAL_DIALOG_FLAG set, the RedialDialog is reopened
                                // on its own thread.
                                TimerCall.statusCall = 4;
                                AppFrame.connectionFlag = true;
                                CommServerThread.pppdStatus = 2;
                                if (!("1".equals(PublicConfig.STR_AUTO_REDIAL))) {
                                    // 提示连接失败dialog
                                    XMLTool.setImportExport(true);
                                    String imagepath = "";
                                    // Rebuilt here the same way init builds path, to locate
                                    // connectIcon.gif.
                                    imagepath = XMLTool.getClassPath() + "/config/images/";
                                    
                                    imagepath = TextUtil.replaceStr1(imagepath, "\\/", "/");
                                    imagepath = TextUtil.replaceStr1(imagepath, "\\", "/");

                                    Object[] buttonName = new String[2];
                                    
                                    buttonName[0] = lb.getOperation_1_Connect_Redial();
                                    buttonName[1] = lb.getOperation_1_Connect_Cancel();
                                    
                                    // shellDialog was set to null before the thread started, so
                                    // this normally builds a new prompt whose constructor starts
                                    // its own init thread.
                                    getShellDialog(AppFrame.getAppFrameInit(), lb.getOperation_1_Connect_Fail(),
                                            lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                                            Tools.pictureLevelRetroflexion(imagepath + "connectIcon.gif"), buttonName, "");
                                } else {
                                    if(AppFrame.REDIAL_DIALOG_FLAG && 
                                            ("1".equals(PublicConfig.STR_AUTO_REDIAL)))
                                    {                                      
                                        new Thread(new Runnable(){
                                            public void run()
                                            {


                                                Object[] apn2 = new String[2];
                                                
                                                apn2[0] = lb.getOperation_1_Connect_Redial();
                                                apn2[1] = lb.getOperation_1_Connect_Cancel();
                                                
                                                RedialDialog.getShellDialog(AppFrame.getAppFrameInit(), lb.getOperation_1_Connect_Fail(),
                                                        lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                                                        Tools.pictureLevelRetroflexion(""),
                                                        apn2, "", 2);
                                                RedialDialog.jLabel2.setText("<html><body>" + lb.getOperation_1_Connect_Fail() + "<body><html>");
                                                RedialDialog.redialDialog.repaint();
                                                RedialDialog.redialDialog.setVisible(true);
                                            }
                                        }).start();
                                    }
                                }
                            }
                            
                            // Runs after both outcomes, but only on the NDIS path; the modem path
                            // does not reach it.
                            CommServerThread.commServerThread.dialStatusUpdate();
                        }
                    	
                    }
                    
                };
                thrCall.start();

            }

            // On Mac OS X the frame's malCallTest does the dialing on the calling thread, with no
            // APN check.
            if (System.getProperty("os.name").equals(mac)) {

                shellDialog = null;

                AppFrame.getAppFrameInit().malCallTest();

            }

        } else {
            // No current server: the cached prompt is cleared and a new one shows the no-device
            // message with the same Redial and Cancel buttons.
            Object[] apn = new String[2];
            
            apn[0] = lb.getOperation_1_Connect_Redial();
            apn[1] = lb.getOperation_1_Connect_Cancel();
            
            shellDialog = null;
            
            ShellDialog.getShellDialog(appFrame, lb.getOperation_1_Connect_No_device(),
                    lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                    Tools.pictureLevelRetroflexion(path + "connectIcon.gif"), apn, "");
        }

    }

}
