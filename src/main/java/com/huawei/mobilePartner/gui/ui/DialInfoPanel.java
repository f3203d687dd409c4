/*
 * Shows a modal, fixed 300×140 dialog with an HTML message and a Cancel button for a connection in
 * progress; closing it from the title bar is ignored. Each constructor starts a thread that runs
 * initPanel, which builds the content and calls setVisible. Cancel is added only when the main
 * window's connection button is named "ok", and it stays disabled for the first four seconds.
 * Cancel clears the TimerCall redial flags and hangs up, through the macOS path or through the
 * selected device followed by a CGACT query. It then disposes the dialog and clears the shared
 * instance.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellOff;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialInfoPanel extends JDialog implements Runnable {

    private static final long serialVersionUID = 1L;

    private JPanel panel;

    private static final int width = 300; // 对话框宽度

    private static final int height = 140; // 对话框高度

    private String infoContent = ""; // 内容

    private Frame frame = null; // 父窗口

    private JLabel jbNetwork = null;

    private JButton cancel = new JButton();

    String deviceName;
    AppFrame appFrame = AppFrame.getAppFrameInit();

    /**
     * Started by each constructor, so initPanel, including the modal setVisible, runs on this
     * thread and blocks it rather than the constructor's caller.
     */
    Thread thr = new Thread(this);
    private LogConfig log = Log.getLog(DialInfoPanel.class);
    LanguageBean lb = CustomizeInit.getLanguageBean();

    private JDialog dialog;

    /**
     * Set only by getDialInfoPanel and cleared by close; the public constructors do not store
     * themselves here.
     */
    public static DialInfoPanel instance = null;

    /**
     * While a dialog exists it is returned as is, and the new frame and info are ignored.
     */
    public static DialInfoPanel getDialInfoPanel(Frame frame, String info) {
        if (instance == null) {
            instance = new DialInfoPanel(frame, info);
        }
        return instance;
    }

    public DialInfoPanel(JDialog dialog, String info) {
        super(dialog);
        Tools.changeDialogAppearance(this);
        this.dialog = dialog;
        infoContent = info;
        setModal(true);
        setSize(new Dimension(width, height));
        Tools.showWindowCenter(this);
        setResizable(false);
        thr.start();
    }

    public DialInfoPanel(Frame frame, String info) {
        super(frame);
        Tools.changeDialogAppearance(this);
        this.frame = frame;
        infoContent = info;
        setModal(true);
        setSize(new Dimension(width, height));
        Tools.showWindowCenter(this);
        setResizable(false);
        thr.start();
    }

    /**
     * 屏蔽对话框标题栏关闭按钮的关闭事件
     */
    protected void processWindowEvent(WindowEvent e) {
        // Only WINDOW_CLOSING is swallowed, so the title-bar close button does nothing; other
        // window events are processed normally.
        int eventId = e.getID();
        if (eventId != WindowEvent.WINDOW_CLOSING)
            super.processWindowEvent(e);
    }

    private void initPanel() {
        try {
            thr.setPriority(Thread.MAX_PRIORITY);
            panel = (JPanel) getContentPane();
            panel.setLayout(new BorderLayout());
            panel.setBackground(ChangeColor.getColor(CustomizeInit
                    .getCustomizeBean().getShowInfoDialog_1()));
            // The html wrapper makes the JLabel render infoContent as HTML.
            jbNetwork = new JLabel("<html><body>" + infoContent
                    + "<body><html>", JLabel.CENTER);

            JPanel southPanel = new JPanel();
            southPanel.setBackground(ChangeColor.getColor(CustomizeInit
                    .getCustomizeBean().getShowInfoDialog_1()));
            cancel.setText(lb.getTools_3_Cancel());
            // A one-thread scheduler enables Cancel four seconds later.
            cancel.setEnabled(false);
            ScheduledExecutorService sch=Executors.newScheduledThreadPool(1);
            sch.schedule(new Runnable(){
                public void run(){
                    cancel.setEnabled(true);
                }
            },4,TimeUnit.SECONDS);
            southPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

            String Linux = "Linux";
            String MAC = "Mac OS X";
            // Both operating-system branches add Cancel the same way; it is left out whenever
            // connButton's name is not "ok", ignoring case.
            if (appFrame.connButton.getName().equalsIgnoreCase("ok")) {
            if (System.getProperty("os.name").equals(MAC)) {
                 // MacBook    
                southPanel.add(cancel);
            }else{
                southPanel.add(cancel);
                }
             }
            
            cancel.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // The redial flags are cleared before hanging up.
                    TimerCall.redialFlag = false;
                    TimerCall.checkButton = false;
                    String mac = "Mac OS X";
                    // The check uses an exact match on "Mac OS X"; there concalConnectionFlag is
                    // set and MacOff runs, while elsewhere appFrame's selected device is
                    // disconnected and then getCGACT is called.
                    if (System.getProperty("os.name").equals(mac)) 
                    {
                        // MacBook  
                        SmsConfigInfo.concalConnectionFlag = true;
                        shellOff off = new shellOff();
                        off.MacOff();
                    }else{
                        shellOff off = new shellOff();
                        // 设置所选相应的设备
                        deviceName = appFrame.deviceName;
                        // 执行取消命令 
                        off.disCall(deviceName);
                        NetCommService netCommService = NetCommService.getInstance();
                        netCommService.getCGACT();
                    }
                    // Runs after either path, so the dialog always closes on Cancel.
                    close();
                }
            });

            panel.add(jbNetwork, BorderLayout.CENTER);
            panel.add(southPanel, BorderLayout.SOUTH);

            setSize(new Dimension(width, height));
            Tools.showWindowCenter(this); // 窗口居中
            setTitle(""); // 标题Label
            // This listener does nothing, since processWindowEvent already blocks closing.
            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent arg0) {
                    // 当点击对话框右上角关闭按钮时执行该方法
                }
            });
            // Shown only after layout and centring, because this call blocks the thread while the
            // modal dialog is open.
            setVisible(true);
        } catch (Exception ex) {
            log.error(ex.toString());
        }
    }

    public void close() {
        dispose(); // 销毁对话框
        // Clearing the shared instance lets getDialInfoPanel build a fresh dialog next time.
        instance = null;
    }

    
    public void run() {
        initPanel();
    }
}
