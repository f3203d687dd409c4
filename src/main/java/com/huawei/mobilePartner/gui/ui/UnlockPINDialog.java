/*
 * Shows a fixed 440×200 modal dialog that hosts an UnlockPINPanel, titled with the language bean's
 * unlock-PIN text. The two constructors build it the same way and differ only in whether a prompt
 * map is passed to the panel. Each one first drops an active NDIS connection, then lays out and
 * centers the dialog. Closing the window asks for confirmation. On a yes answer it sets
 * PublicConfig flags, sets the enabled state of the tools_2_1 to tools_2_5 menu items and disposes
 * the dialog.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.NdisServer;
import com.huawei.mobilePartner.shell.TimerCall;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class UnlockPINDialog extends JDialog {

    private LogConfig log = Log.getLog(UnlockPINPanel.class);

    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Public. Each constructor creates it with this dialog passed in.
     */
    public UnlockPINPanel panel;

    private final static int width = 440;

    private final static int height = 200;

    private Frame frame = null;

    private AppFrame appFrame = AppFrame.getAppFrameInit();

    /**
     * 构造方法,初始化
     */
    public UnlockPINDialog(Frame frame, HashMap promptInfo) {
        super(frame);
        Tools.changeDialogAppearance(this);
        this.frame = frame;
        panel = new UnlockPINPanel(this, promptInfo);
        // Modal, so once shown it blocks input to its owner until disposed. The constructor does
        // not show it; the caller must.
        setModal(true);
        this.setSize(new Dimension(width, height));
        this.setTitle(lb.getUnlock_Pin());
        this.setResizable(false);

        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent arg0) {
                close();
            }
        });
        
        /** Disconnect Network */
        ndisDisConnection();
        // The disconnect runs before the panel is laid out, while the dialog is not yet visible.
        initPanel();

    }

    public UnlockPINDialog(Frame frame) {
        super(frame);
        Tools.changeDialogAppearance(this);
        this.frame = frame;
        // Same setup as the other constructor, but the panel gets no prompt map.
        panel = new UnlockPINPanel(this);
        setModal(true);
        this.setSize(new Dimension(width, height));
        this.setTitle(lb.getUnlock_Pin());
        this.setResizable(false);

        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent arg0) {
                close();
            }
        });
        
        /** Disconnect Network */
        ndisDisConnection();
        initPanel();

    }

    private void ndisDisConnection() {
        try {
            
            System.err.println("TimerCall.statusCall========"+TimerCall.statusCall);
            // Acts only when statusCall is 0 and DIALMODE is 1; in every other state nothing
            // happens. A disconnecting prompt stays up around the NdisServer disconnect and close,
            // then is closed and disposed. Any exception is logged, and construction continues.
            if (TimerCall.statusCall == 0 && PublicConfig.DIALMODE == 1) {
                DialInfoPanel ndisConnPromptWin = new DialInfoPanel(
                        AppFrame.getInstance(), CustomizeInit
                                .getLanguageBean().getOperation_disconnecting());

                NdisServer.getInstance().disconnect();
                NdisServer.getInstance().ndisClose();

                // close prompt win
                ndisConnPromptWin.close();
                ndisConnPromptWin.dispose();
            }
        } catch (Exception ex) {
            log.error("ndis disconnect error.");
        }
    }

    /**
     * 设置布局,居中显示并添加面板
     * 
     */
    private void initPanel() {
        this.getContentPane().setLayout(new BorderLayout());
        // show window on the center of the screen.
        Tools.showWindowCenter(this);
        this.getContentPane().add(panel);
    }

    /**
     * 窗口关闭时处理
     */
    private void close() {
        dispose();
    }

    protected void processWindowEvent(WindowEvent e) {
        // WINDOW_CLOSING is handled here and not passed to super, so it does not reach the
        // registered window listeners. All other events go through the normal path.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            int i = 0;

            i = JUTPSOptionDialog.showConfirmDialog(this, lb.getTools_2_4_Cancel(),
                    "", JOptionPane.YES_NO_OPTION);
            // OK_OPTION and YES_OPTION share the value 0, so this branch is the yes answer. Any
            // other answer leaves the dialog open.
            if (i == JOptionPane.OK_OPTION) {

                PublicConfig.doctureRefresh = "true";

                PublicConfig.pukisOpen = "true";

                List list = null;

                try {

                    // The list gets four menuHideFlag entries and then menuShowFlag. Indices 0 to
                    // 3 therefore disable tools_2_1 to tools_2_4, and tools_2_5 is enabled unless
                    // menuShowFlag equals menuHideFlag ignoring case.
                    list = new ArrayList();

                    list.add(PublicConfig.menuHideFlag);
                    list.add(PublicConfig.menuHideFlag);
                    list.add(PublicConfig.menuHideFlag);

                    list.add(PublicConfig.menuHideFlag);
                    list.add(PublicConfig.menuShowFlag);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                String authenPwd = Tools.checkNull(list.get(0));

                if (authenPwd.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
                    Tools.getMenuItem("tools_2_1").setEnabled(false);
                } else {
                    Tools.getMenuItem("tools_2_1").setEnabled(true);
                }

                String networkSel = Tools.checkNull(list.get(1));

                if (networkSel.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
                    Tools.getMenuItem("tools_2_2").setEnabled(false);
                } else {
                    Tools.getMenuItem("tools_2_2").setEnabled(true);
                }

                // Index 3 drives tools_2_3 and index 2 drives tools_2_4. Both hold menuHideFlag.
                String simUnlock = Tools.checkNull(list.get(3));

                if (simUnlock.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
                    Tools.getMenuItem("tools_2_3").setEnabled(false);
                } else {
                    Tools.getMenuItem("tools_2_3").setEnabled(true);
                }

                String changeSimPin = Tools.checkNull(list.get(2));

                if (changeSimPin.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
                    Tools.getMenuItem("tools_2_4").setEnabled(false);
                }

                else {
                    Tools.getMenuItem("tools_2_4").setEnabled(true);
                }

                String simLock = Tools.checkNull(list.get(4));

                if (simLock.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
                    Tools.getMenuItem("tools_2_5").setEnabled(false);
                } else {
                    Tools.getMenuItem("tools_2_5").setEnabled(true);
                }
                // Disposed only on a yes answer, after all five menu states are set.
                dispose();
            }
        } else {
            super.processWindowEvent(e);
        }
    }
}
