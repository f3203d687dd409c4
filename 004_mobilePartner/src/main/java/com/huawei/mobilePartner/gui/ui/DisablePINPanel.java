/*
 * Builds the panel placed in a dialog for turning off PIN verification: a PIN field, a line with
 * the remaining PIN attempts, and an OK/Cancel row. OK starts disabled, and the field's key
 * listener enables it once four or more characters are typed. OK, clicked or triggered by Enter,
 * sends the field's PIN to the PIN manager. On success the shared PIN status and the main window's
 * PIN menu items are updated and the dialog closes. On failure the PIN and PUK counts are queried
 * again into PublicConfig, and when no PIN attempts remain the unlock dialog opens instead.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.TextField;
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
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class DisablePINPanel extends JPanel {

    /**
     * Created in getSouthPanel and null until then, so initPanel can only style it and size OK
     * from it after that call.
     */
    private JButton cancel;

    /**
     * Set only by the one-argument constructor; it is disposed on Cancel, on a successful disable
     * and when no attempts remain.
     */
    private JDialog dialog;

    /**
     * Its tempPass field, not getText, supplies the PIN that okActionPerformed sends.
     */
    private PinUpperCaseField enablePINText = null;

    /**
     * Shared by the field's key listener, the attempt-count check and okActionPerformed, each of
     * which switches its enabled state.
     */
    private JButton ok = new JButton();

    /**
     * Shows the remaining PIN attempts, filled from PublicConfig.initpintimes and replaced after
     * each failed attempt.
     */
    private JLabel numberLab = new JLabel();

    private String numberStr;

    private PinManage pinManage;

    /**
     * Request map reused for every attempt; the "pszPinCode" entry is overwritten each time.
     */
    private HashMap hashMap;

    /**
     * Character snapshot of the last accepted text, used by PIN_keyReleased and PIN_keyTyped to
     * restore the field; null means nothing accepted yet.
     */
    private char[] c = null;

    private char[] cnew = null;

    private char[] cnewcon = null;

    private AppFrame appFrame = null;

    /**
     * Last accepted field text, written by PIN_keyReleased and restored when a non-digit printable
     * key is typed.
     */
    public String text1 = "";// 存放PIN码

    LanguageBean lb = CustomizeInit.getLanguageBean();

    private LogConfig log = Log.getLog(DisablePINPanel.class);

    String path = "";

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Keeps the host dialog for disposal and takes the shared AppFrame, which is the owner of the
     * unlock dialog opened when attempts run out.
     */
    public DisablePINPanel(JDialog dialog) {
        this.dialog = dialog;
        appFrame = AppFrame.getAppFrameInit();
        initPanel();
    }

    /**
     * Leaves dialog and appFrame null.
     */
    public DisablePINPanel() {
        initPanel();
    }

    /**
     * 初始化Panel
     */
    private void initPanel() {
        // 动态加载图标resources
        XMLTool.setImportExport(true);
        new XMLTool();

        // Image folder under the class path; the two replacements below rewrite its backslash
        // sequences.
        path = XMLTool.getClassPath() + "/config/images/";

        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");

        this.setLayout(new BorderLayout(1, 0));
        
        JTextField hide=new JTextField();
        hide.setFocusable
        (true);
        
        JPanel jp = new JPanel();
        JPanel jp2 = new JPanel();
        // Twelve-pixel strips on the east and west sides pad the content in the same background
        // colour.
        jp.setPreferredSize(new Dimension(12, 0));
        jp2.setPreferredSize(new Dimension(12, 0));
        jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        this.add(jp, BorderLayout.EAST);
        this.add(jp2, BorderLayout.WEST);
        this.add(getDisablePINPanel(), BorderLayout.CENTER);
        this.add(getSouthPanel(), BorderLayout.SOUTH);

        // 按钮背景
        GetButtonBackground.setButtonBackground(ok);
        GetButtonBackground.setButtonBackground(cancel);
        // Must follow getSouthPanel; copying Cancel's preferred size makes both buttons the same
        // size.
        ok.setPreferredSize(cancel.getPreferredSize());
    }

    private JPanel getDisablePINPanel() {
        // The two failure markers are replaced by "3" so the parse below gets a number; for
        // example, a USIM-failure value shows 3 attempts and leaves OK untouched.
        numberStr = Tools.checkNull(PublicConfig.initpintimes);
        if (PublicConfig.usimFailure.equals(numberStr)
                || PublicConfig.deviceFailure.equals(numberStr)) {
            numberStr = "3";
        }
        numberLab.setText("");
        numberLab.setText(numberStr);

        int number = new Integer(numberStr).intValue();
        // Zero or fewer attempts disables OK.
        if (number <= 0) {
            ok.setEnabled(false);
        }
        enablePINText = new PinUpperCaseField(8, ok, 4);
        enablePINText.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {
            }

            // At four or more characters OK is enabled, and Enter then acts as OK; shorter text
            // does not disable OK here. The buttons are restyled after each release because their
            // enabled state may have changed.
            public void keyReleased(KeyEvent e) {
                if (enablePINText.getText().length() >= 4) {
                    ok.setEnabled(true);
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        okActionPerformed();
                    }
                }
                GetButtonBackground.setButtonBackground(ok);
                GetButtonBackground.setButtonBackground(cancel);
            }

            public void keyTyped(KeyEvent e) {
            }

        });
        enablePINText.getDocument().addDocumentListener(
                new PinUpperDocumentListener(enablePINText));

        enablePINText.setPreferredSize(new Dimension(60, 22));
        JPanel disablePINPanel = new JPanel(new BorderLayout());
        disablePINPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        disablePINPanel.add(new JLabel(lb.getTools_3_EnterPin()),
                BorderLayout.NORTH);
        disablePINPanel.add(enablePINText, BorderLayout.CENTER);
        disablePINPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2()));

        // Attempts row: the caption label followed by numberLab, left-aligned with a 5-pixel
        // vertical gap.
        JPanel numberLabPanel = new JPanel();
        numberLabPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        numberLabPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
        numberLabPanel.add(new JLabel(lb.getTools_2_2_numberPINStr()));
        numberLabPanel.add(numberLab);

        disablePINPanel.add(numberLabPanel, BorderLayout.SOUTH);
        numberLabPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        return disablePINPanel;
    }

    private JPanel getSouthPanel() {
        // okActionPerformed uses pinManage and hashMap, so it cannot run before this method.
        pinManage = PinManage.getInstance();
        hashMap = new HashMap();
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12,
                12));
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2()));

        ok.setText(lb.getTools_3_OK());
        // OK starts disabled whatever the attempt count; only the field's key listener enables it.
        ok.setEnabled(false);
        ok.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                okActionPerformed();
            }
        });
        // Enter while OK has focus does the same as a click.
        ok.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    okActionPerformed();
                }
            }
        });

        cancel = new JButton(lb.getTools_3_Cancel());

        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                dialog.dispose();
            }
        });
        // Enter on Cancel disposes the dialog just as a click does.
        cancel.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    dialog.dispose();
                }
            }
        });
        Tools.macButton(southPanel, ok, cancel);
        return southPanel;
    }

    /**
     * 刷新菜单是否隐藏
     */
    public static void refreshMenu(List list) {
        // Needs at least five flags, or list.get throws IndexOutOfBoundsException: index 0
        // enable-verify, 1 disable-verify, 2 enter-PIN, 3 modify-PIN, 4 unlock. Each item is
        // disabled when its flag equals menuHideFlag, ignoring case, and enabled otherwise. The
        // success path's list [show, hide, hide, hide, hide] leaves only enable-verify enabled.
        AppFrame appFrame = AppFrame.getAppFrameInit();

        // The parent PIN menu is enabled whatever the list holds.
        appFrame.pinMenuItem.setEnabled(true);

        // enable PIN verify
        String menu0 = Tools.checkNull(list.get(0));
        if (menu0.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
            appFrame.enpinverMenuItem.setEnabled(false);
        } else {
            appFrame.enpinverMenuItem.setEnabled(true);
        }
        appFrame.enpinverMenuItem.updateUI();
        // disable PIN verify
        String menu1 = Tools.checkNull(list.get(1));
        if (menu1.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
            appFrame.dispinverMenuItem.setEnabled(false);
        } else {
            appFrame.dispinverMenuItem.setEnabled(true);
        }
        appFrame.dispinverMenuItem.updateUI();
        // modify PIN
        String menu2 = Tools.checkNull(list.get(3));
        if (menu2.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
            appFrame.modifyPINMenuItem.setEnabled(false);
        } else {
            appFrame.modifyPINMenuItem.setEnabled(true);
        }
        appFrame.modifyPINMenuItem.updateUI();

        // enter pin
        String menu3 = Tools.checkNull(list.get(2));
        if (menu3.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
            appFrame.enterPINMenuItem.setEnabled(false);
        } else {
            appFrame.enterPINMenuItem.setEnabled(true);
        }
        appFrame.enterPINMenuItem.updateUI();
        // unlock pin
        String menu4 = Tools.checkNull(list.get(4));
        if (menu4.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
            appFrame.unlockPINMenuItem.setEnabled(false);
        } else {
            appFrame.unlockPINMenuItem.setEnabled(true);
        }
        appFrame.unlockPINMenuItem.updateUI();
    }

    /**
     * 判断输入PIN码的长度
     */
    public void judge(KeyEvent e) {
        // Text of eight or more characters is cut to its first eight unless the key was backspace;
        // for example, nine digits keep the first eight. The caret is then put at position 8.
        int passLengh = enablePINText.getText().length();
        if (passLengh >= 8) {
            if (e.getKeyChar() != '\b') {
                String newpass = enablePINText.getText().substring(0, 8);
                enablePINText.setText("");
                enablePINText.setText(newpass);
            }
        }
        enablePINText.setCaretPosition(8);
    }

    /**
     * 判断 pin+
     */
    public void PIN_keyReleased(KeyEvent e3, JButton ok, int lenghConNew,
            TextField pinText) {
        // Keys below 32 or at 127 and above, such as backspace, take this branch.
        if (e3.getKeyChar() < 32 || e3.getKeyChar() >= 127) {
            if (c == null) {
                // lenghConNew is a parameter, so assigning it here only affects the checks later
                // in this call.
                lenghConNew = 0;
                pinText.setText("");
                return;
            }
            if (!("").equals(text1) && c != null) {
                // If the saved text is more than one character longer than the snapshot, the
                // snapshot is restored; for example, text1 "123456" with c "1234" differs by 2, so
                // the field becomes "1234".
                if (text1.length() - c.length > 1) {
                    lenghConNew = c.length;
                    pinText.setText(new String(c));
                }
                // check new pin text
                if (lenghConNew <= 8 && lenghConNew >= 4) {
                    ok.setEnabled(true);
                } else {
                    ok.setEnabled(false);
                }
                text1 = pinText.getText();
                // The snapshot is rebuilt from the field, or cleared when the field is empty.
                if (!("").equals(text1)) {
                    c = new char[text1.length()];
                    c = text1.toCharArray();
                } else {
                    c = null;
                }
            }
        } else if (String.valueOf(e3.getKeyChar()).matches("[0-9]")) {
            if (lenghConNew <= 8 && lenghConNew >= 4) {
                ok.setEnabled(true);
            } else if (lenghConNew > 8) {
                String temppuk = pinText.getText().substring(0, 8);
                pinText.setText(temppuk);
                pinText.setCaretPosition(8);
                ok.setEnabled(true);
            } else {
                ok.setEnabled(false);
            }

            text1 = pinText.getText();

            if (!("").equals(text1)) {
                c = new char[text1.length()];
                c = text1.toCharArray();
            }
        } else {
            // Any other printable key puts back the last accepted text and moves the caret to
            // lenghConNew.
            pinText.setText(text1);
            pinText.setCaretPosition(lenghConNew);
        }
    }

    /**
     * 判断 pin+
     */
    public void PIN_keyTyped(KeyEvent e3, JButton ok, int lenghConNew,
            TextField pinText) {
        // Control keys only re-evaluate OK from the 4–8 length rule.
        if (e3.getKeyChar() < 32 || e3.getKeyChar() >= 127) {
            if (lenghConNew <= 8 && lenghConNew >= 4) {
                ok.setEnabled(true);
            } else {
                ok.setEnabled(false);
            }
        } else if (String.valueOf(e3.getKeyChar()).matches("[0-9]")) {
            // A digit gets the same 4–8 check; above 8 the text is cut to its first eight
            // characters.
            if (lenghConNew <= 8 && lenghConNew >= 4) {
                ok.setEnabled(true);
            } else if (lenghConNew > 8) {
                String temppuk = "";
                if (pinText.getText().length() >= 0) {
                    temppuk = pinText.getText().substring(0, 8);
                }
                pinText.setText(temppuk);
                pinText.setCaretPosition(8);
                ok.setEnabled(true);
            } else {
                ok.setEnabled(false);
            }
        } else {
            // Any other printable key restores the snapshot, when there is one, and moves the
            // caret to lenghConNew.
            if (c != null) {
                text1 = String.valueOf(c);
            }
            pinText.setText(text1);
            pinText.setCaretPosition(lenghConNew);
        }
    }

    /**
     * 确定禁用PIN码
     */
    public void okActionPerformed() {
        // Unless PinStatus contains pinStateFlag2, an error prompt is shown and no PIN is sent.
        if (!TextUtil.checkContainStr(PublicConfig.PinStatus,
                PublicConfig.pinStateFlag2)) {
            PinPrompt
                    .showConfirmDialog(dialog, lb.getTools_6_Error_2(), "", 2);
            return;
        }

        // 获取输入的pin码
        hashMap.put("pszPinCode", Tools.checkNull(enablePINText.tempPass));
        // 禁用pin码
        boolean pin = pinManage.forbidPinEfficacy(hashMap);
        // Success sets the status to pinForbid, leaves only the enable-verify menu item enabled,
        // refreshes the counts and closes the dialog. An exception here is only printed and leaves
        // the dialog open.
        if (pin) {
            PublicConfig.PinStatus = PublicConfig.pinForbid;
            List list = null;
            try {
                list = new ArrayList();
                list.add(PublicConfig.menuShowFlag);
                list.add(PublicConfig.menuHideFlag);
                list.add(PublicConfig.menuHideFlag);
                list.add(PublicConfig.menuHideFlag);
                list.add(PublicConfig.menuHideFlag);
                refreshMenu(list);

                // 刷新PIN/PUK次数
                NetworkThread.getPinPukInic();
                dialog.dispose();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // pin+ 解锁/禁用pin码操作失败
            PublicConfig.pukisOpen = "true";
            HashMap map = null;
            try {
                // A new PinManage queries the counts; if that throws, the counts already stored in
                // PublicConfig are used instead.
                map = new PinManage().queryPinPukCount(new HashMap());
            } catch (Exception e1) {
                log.info(e1.toString());
                map = new HashMap();
                map.put("pin_times", PublicConfig.initpintimes);
                map.put("puk_times", PublicConfig.initpuktimes);
            }
            PinPrompt.showConfirmDialog(dialog, lb.getTools_2_2_Error(), "", 2);
            String pincount = Tools.checkNull(map.get("pin_times"));
            String pukcount2 = Tools.checkNull(map.get("puk_times"));
            enablePINText.setText("");
            numberLab.setText("");
            // On a USIM or device failure marker the label shows the stored count and PublicConfig
            // is left as it was; otherwise the new counts are stored and shown.
            if (PublicConfig.usimFailure.equals(pincount)
                    || PublicConfig.deviceFailure.equals(pincount)) {
                numberLab.setText(PublicConfig.initpintimes);
                log
                        .info("=======queryPinPukCount======DisablePINPanel  device  or  simcard  failure======================map="
                                + map);
                Tools
                        .logToControl("err",
                                "==queryPinPukCount===========DisablePINPanel  device  or  simcard  failure======================map="
                                        + map);
            } else {
                String initpintimes = pincount;
                PublicConfig.initpintimes = initpintimes;
                PublicConfig.initpuktimes = pukcount2;
                numberLab.setText(initpintimes);
                int number = new Integer(initpintimes).intValue();

                // No attempts left, for example pin_times "0": this dialog closes, the unlock
                // dialog opens, and PukRefreshTel is set to "1".
                if (number <= 0) {
                    dialog.dispose();
                    UnlockPINDialog unlock = new UnlockPINDialog(appFrame);
                    unlock.setVisible(true);
                    ok.setEnabled(false);
                    NetworkThread.PukRefreshTel = "1";
                }
            }

            // Focus returns to the now empty field for the next try.
            enablePINText.requestFocus();
            enablePINText.grabFocus();
        }
        // OK is disabled after every attempt, so another key release with four or more characters
        // is needed before retrying.
        ok.setEnabled(false);
    }
}
