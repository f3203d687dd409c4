/*
 * Lets the user disable PIN checking. It shows a PIN field, the remaining attempt count taken from
 * PublicConfig.initpintimes, and OK/Cancel buttons. OK starts disabled and is enabled by key
 * release once the field holds at least four characters. okActionPerformed requires PinStatus to
 * contain pinStateFlag2, then sends the PIN to PinManage.forbidPinEfficacy. On success it marks
 * the PIN forbidden, refreshes the Tools menu and closes the dialog. On failure it re-queries the
 * PIN/PUK counts into PublicConfig and opens UnlockPINDialog when no PIN attempts remain.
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
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class DisablePINPanel extends RTLJPanel {
    /**
     * okActionPerformed submits this field's tempPass, not its getText().
     */
    private PinUpperCaseField enablePINText = null;

    /**
     * Created at construction because getDisablePINPanel hands it to the PIN field and may disable
     * it before getSouthPanel gives it text and listeners.
     */
    private JButton ok = new JButton();

    /**
     * Stays null until getSouthPanel runs, so initPanel can style and size it only after that
     * call.
     */
    private JButton cancel;

    /**
     * Shows the remaining PIN attempts; okActionPerformed rewrites it after a failed attempt.
     */
    private JLabel numberLab = new RTLJLabel();

    private String numberStr;

    private PinManage pinManage;

    /**
     * Request parameters for forbidPinEfficacy, created in getSouthPanel and reused on each OK,
     * with the pszPinCode entry overwritten every time.
     */
    private HashMap hashMap;

    /**
     * Null when the no-argument constructor is used; Cancel and a successful or exhausted OK
     * dispose it.
     */
    private JDialog dialog;

    /**
     * Last accepted PIN text as characters, used by the PIN_key* helpers to restore the field;
     * PIN_keyReleased resets it to null when the text becomes empty.
     */
    private char[] c = null;

    private char[] cnew = null;

    private char[] cnewcon = null;

    private AppFrame appFrame = null;

    /**
     * Last accepted text of the field handed to the PIN_key* helpers; non-digit keys restore the
     * field to it.
     */
    public String text1 = "";

    LanguageBean lb = CustomizeInit.getLanguageBean();

    private static LogConfig log = Log.getLog(DisablePINPanel.class);

    /**
     * Directory of config images, normalised in initPanel to forward slashes.
     */
    String path = "";

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * The AppFrame instance is kept as the owner for UnlockPINDialog when attempts run out.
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

    private void initPanel() {
        XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        // Layout: 12-pixel coloured strips east and west, the PIN area in the centre, buttons in
        // the south.
        setLayout(new BorderLayout(1, 0));

        JTextField hide = new RTLJTextField();
        hide.setFocusable(true);

        JPanel jp = new RTLJPanel();
        JPanel jp2 = new RTLJPanel();
        jp.setPreferredSize(new Dimension(12, 0));
        jp2.setPreferredSize(new Dimension(12, 0));
        jp.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2()));
        jp2.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2()));

        add(jp, BorderLayout.EAST);
        add(jp2, BorderLayout.WEST);

        // getDisablePINPanel must run before getSouthPanel, which resets OK to disabled and
        // creates cancel.
        add(getDisablePINPanel(), BorderLayout.CENTER);
        add(getSouthPanel(), BorderLayout.SOUTH);

        // Both buttons are styled here because cancel does not exist until getSouthPanel has
        // returned.
        GetButtonBackground.setButtonBackground(ok);
        GetButtonBackground.setButtonBackground(cancel);
        // Outside LTR layouts cancel gets a fixed 60x25 size. OK then copies cancel's preferred
        // size in every layout, so the two buttons match.
        if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
            cancel.setPreferredSize(new Dimension(60, 25));
        }
        ok.setPreferredSize(cancel.getPreferredSize());
    }

    private JPanel getDisablePINPanel() {
        // The failure markers are replaced by "3" so that the count can be parsed as an integer
        // below.
        numberStr = Tools.checkNull(PublicConfig.initpintimes);
        if (PublicConfig.usimFailure.equals(numberStr)
                || PublicConfig.deviceFailure.equals(numberStr)) {
            numberStr = "3";
        }
        numberLab.setText("");
        numberLab.setText(numberStr);
        int number = new Integer(numberStr).intValue();
        // When no attempts remain, OK is disabled.
        if (number <= 0) {
            ok.setEnabled(false);
        }

        enablePINText = new PinUpperCaseField(8, ok, 4);

        enablePINText
                .addKeyListener(new KeyListener() {

                    public void keyPressed(KeyEvent e) {
                    }

                    // Once four or more characters are present, release enables OK, and Enter (key
                    // code 10) submits at once. Shorter text does not disable OK here. Both
                    // buttons are restyled because the enabled state may have changed.
                    public void keyReleased(KeyEvent e) {

                        if (enablePINText.getText().length() >= 4) {
                            ok.setEnabled(true);
                            if (e.getKeyCode() == 10) {
                                okActionPerformed();
                            }
                        }
                        GetButtonBackground.setButtonBackground(ok);
                        GetButtonBackground.setButtonBackground(cancel);
                    }

                    public void keyTyped(KeyEvent e) {
                    }

                });

        enablePINText.getDocument().addDocumentListener(new PinUpperDocumentListener(enablePINText));

        enablePINText.setPreferredSize(new Dimension(60, 22));

        JPanel disablePINPanel = new RTLJPanel(new BorderLayout());
        disablePINPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

        disablePINPanel.add(new RTLJLabel(lb.getTools_3_EnterPin()),
                BorderLayout.NORTH);
        disablePINPanel.add(enablePINText, BorderLayout.CENTER);
        disablePINPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2()));

        JPanel numberLabPanel = new RTLJPanel();
        // Only the skin_custom_enable skin gets 7-pixel top and bottom padding around the attempt
        // count.
        if (!SkinCustomVariable.skin_type
                .equalsIgnoreCase("skin_custom_enable")) {
            numberLabPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        } else {
            numberLabPanel.setBorder(new EmptyBorder(7, 0, 7, 0));
        }

        // The attempt label aligns with reading direction: left for LTR, right otherwise.
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                numberLabPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
            } else {
                numberLabPanel
                        .setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));
            }
        }

        numberLabPanel
                .add(new RTLJLabel(lb.getTools_2_2_numberPINStr()));
        numberLabPanel.add(numberLab);
        disablePINPanel.add(numberLabPanel, BorderLayout.SOUTH);

        numberLabPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        return disablePINPanel;
    }

    private JPanel getSouthPanel() {
        JPanel southPanel = null;
        // The request map is created here, so OK depends on this method having run.
        pinManage = PinManage.getInstance();
        hashMap = new HashMap();

        // Buttons sit at the trailing edge: right-aligned for LTR, left-aligned otherwise, with
        // 12-pixel gaps.
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                southPanel = new RTLJPanel(new FlowLayout(
                        FlowLayout.RIGHT, 12, 12));

            } else {
                southPanel = new RTLJPanel(new FlowLayout(
                        FlowLayout.LEFT, 12, 12));
            }
        }
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2()));

        ok.setText(lb.getTools_3_OK());
        // Disabled until the PIN field's key listener sees at least four characters.
        ok.setEnabled(false);
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okActionPerformed();
            }
        });

        // Enter on the focused OK button submits just like a click.
        ok.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == 10) {
                    okActionPerformed();
                }
            }
        });

        cancel = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        // Enter on the focused Cancel button closes the dialog without submitting.
        cancel.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == 10) {
                    dialog.dispose();
                }
            }
        });
        Tools.macButton(southPanel, ok, cancel);
        return southPanel;
    }

    /**
     * Expects five flags. An element equal, ignoring case, to menuHideFlag disables its item and
     * anything else enables it. Index 0 drives tools_2_1, 1 drives tools_2_2, 3 drives tools_2_3,
     * 2 drives tools_2_4 and 4 drives tools_2_5. For example, [show, hide, hide, hide, hide] from
     * okActionPerformed leaves only tools_2_1 enabled. A shorter list throws partway through,
     * after the earlier items were set, and the exception is only logged.
     */
    public static void refreshMenu(List list) {
        try {
            AppFrame.getAppFrameInit();
            // The parent tools_2 menu is enabled before any child is set.
            Tools.getMenuItem("tools_2").setEnabled(true);
            String menu0 = Tools.checkNull(list.get(0));
            if (menu0.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
                Tools.getMenuItem("tools_2_1").setEnabled(false);
            } else {
                Tools.getMenuItem("tools_2_1").setEnabled(true);
            }
            // updateUI repaints each item so the new enabled state shows at once.
            Tools.getMenuItem("tools_2_1").updateUI();
            String menu1 = Tools.checkNull(list.get(1));
            if (menu1.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
                Tools.getMenuItem("tools_2_2").setEnabled(false);
            } else {
                Tools.getMenuItem("tools_2_2").setEnabled(true);
            }
            Tools.getMenuItem("tools_2_2").updateUI();
            String menu2 = Tools.checkNull(list.get(3));
            if (menu2.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
                Tools.getMenuItem("tools_2_3").setEnabled(false);
            } else {
                Tools.getMenuItem("tools_2_3").setEnabled(true);
            }
            Tools.getMenuItem("tools_2_3").updateUI();
            String menu3 = Tools.checkNull(list.get(2));
            if (menu3.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
                Tools.getMenuItem("tools_2_4").setEnabled(false);
            } else {
                Tools.getMenuItem("tools_2_4").setEnabled(true);
            }
            Tools.getMenuItem("tools_2_4").updateUI();
            String menu4 = Tools.checkNull(list.get(4));
            if (menu4.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
                Tools.getMenuItem("tools_2_5").setEnabled(false);
            } else {
                Tools.getMenuItem("tools_2_5").setEnabled(true);
            }
            Tools.getMenuItem("tools_2_5").updateUI();
        } catch (Exception ex) {
            log.info(ex.toString());
        }
    }

    /**
     * Cuts the field to its first 8 characters unless the key was backspace, then places the caret
     * at position 8.
     */
    public void judge(KeyEvent e) {
        int passLengh = enablePINText.getText().length();
        if (passLengh >= 8) {
            if (e.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
                String newpass = enablePINText.getText().substring(0, 8);
                enablePINText.setText("");
                enablePINText.setText(newpass);
            }
        }
        enablePINText.setCaretPosition(8);
    }

    /**
     * Works on a caller-supplied AWT TextField, whose length the caller passes as lenghConNew. For
     * control or non-ASCII keys with no stored text, it clears the field and returns. For such
     * keys with stored text, it restores the field from c when text1 is more than one character
     * longer than c. It then sets OK by the 4–8 length rule and snapshots the field into text1 and
     * c.
     */
    public void PIN_keyReleased(KeyEvent e3, JButton ok, int lenghConNew,
            TextField pinText) {
        if (e3.getKeyChar() < 32 || e3.getKeyChar() >= 127) {
            if (c != null) {
                if (!("".equals(text1)) && c != null) {
                    if (text1.length() - c.length > 1) {
                        lenghConNew = c.length;
                        pinText.setText(new String(c));
                    }
                    if ((lenghConNew <= 8) && (lenghConNew >= 4)) {
                        ok.setEnabled(true);
                    } else {
                        ok.setEnabled(false);
                    }
                    text1 = pinText.getText();
                    if (!("".equals(text1))) {
                        c = new char[text1.length()];
                        c = text1.toCharArray();
                    } else {
                        c = null;
                    }
                }
            } else {
                lenghConNew = 0;
                pinText.setText("");
                return;
            }
        } else {

        	// Digit: lengths 4–8 enable OK. A length of 9 cuts the text to its first 8 characters,
        	// puts the caret at the end and enables OK. Shorter lengths disable OK. The result is
        	// then saved as the new snapshot.
        	if (String.valueOf(e3.getKeyChar()).matches("[0-9]")) {

                if ((lenghConNew <= 8) && (lenghConNew >= 4)) {
                    ok.setEnabled(true);
                } else if (lenghConNew > 8) {
                    String temppuk = (pinText.getText()).substring(0, 8);
                    pinText.setText(temppuk);
                    pinText.setCaretPosition(8);
                    ok.setEnabled(true);
                } else {
                    ok.setEnabled(false);
                }
                text1 = pinText.getText();
                if (!("".equals(text1))) {
                    c = new char[text1.length()];
                    c = text1.toCharArray();
                }
            } else {
                // Any other printable key reverts the field to the last snapshot and puts the
                // caret at lenghConNew.
                pinText.setText(text1);
                pinText.setCaretPosition(lenghConNew);
            }

        }
    }

    /**
     * Same 4–8 length rule as PIN_keyReleased, but a digit does not update the snapshot. A
     * non-printable key only toggles OK. A printable non-digit rebuilds text1 from c and restores
     * the field from it.
     */
    public void PIN_keyTyped(KeyEvent e3, JButton ok, int lenghConNew,
            TextField pinText) {
        if (e3.getKeyChar() < 32 || e3.getKeyChar() >= 127) {
            if ((lenghConNew <= 8) && (lenghConNew >= 4)) {
                ok.setEnabled(true);
            } else {
                ok.setEnabled(false);
            }
        } else {

        	if (String.valueOf(e3.getKeyChar()).matches("[0-9]")) {

                if ((lenghConNew <= 8) && (lenghConNew >= 4)) {
                    ok.setEnabled(true);
                } else if (lenghConNew > 8) {
                    String temppuk = "";
                    if (pinText.getText().length() >= 0) {
                        temppuk = (pinText.getText()).substring(0, 8);
                    }
                    pinText.setText(temppuk);
                    pinText.setCaretPosition(8);
                    ok.setEnabled(true);
                } else {
                    ok.setEnabled(false);
                }
            } else {
                if (c != null) {
                    text1 = String.valueOf(c);
                }
                pinText.setText(text1);
                pinText.setCaretPosition(lenghConNew);
            }
        }
    }

    public void okActionPerformed() {
        // The PIN state must contain pinStateFlag2; otherwise an error prompt is shown and nothing
        // is sent.
        if (!TextUtil.checkContainStr(PublicConfig.PinStatus,
                PublicConfig.pinStateFlag2)) {
            PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_2(), "",
                    JOptionPane.OK_CANCEL_OPTION);
            return;
        }
        // checkNull keeps the request value non-null even if the field has no tempPass.
        hashMap.put("pszPinCode",
                Tools.checkNull(enablePINText.tempPass));
        boolean pin = pinManage.forbidPinEfficacy(hashMap);
        if (pin) {
            // On success the global PIN state becomes forbidden, so this dialog's precondition
            // fails on the next attempt.
            PublicConfig.PinStatus = PublicConfig.pinForbid;

            List list = null;
            try {
                // Order matches refreshMenu's indexes: only the first flag is show, so only
                // tools_2_1 stays enabled.
                list = new ArrayList();
                list.add(PublicConfig.menuShowFlag);
                list.add(PublicConfig.menuHideFlag);
                list.add(PublicConfig.menuHideFlag);
                list.add(PublicConfig.menuHideFlag);
                list.add(PublicConfig.menuHideFlag);
                refreshMenu(list);
                NetworkThread.getPinPukInic();
                // The dialog is disposed only after the menu refresh; an exception before this
                // line leaves it open and only prints a stack trace.
                dialog.dispose();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Failure path: a fresh PinManage queries the current PIN and PUK counts, and the
            // error prompt is shown before the counts are applied.
            PublicConfig.pukisOpen = "true";
            HashMap map = null;
            try {
                map = new PinManage().queryPinPukCount(new HashMap());
            } catch (Exception e1) {
                log.info(e1.toString());
            }
            PinPrompt.showConfirmDialog(dialog, lb.getTools_2_2_Error(), "",
                    JOptionPane.OK_CANCEL_OPTION);

            String pincount = Tools.checkNull(map.get("pin_times"));
            String pukcount2 = Tools.checkNull(map.get("puk_times"));
            enablePINText.setText("");
            numberLab.setText("");

            // If the query reports a device or SIM failure, the label reverts to the previously
            // stored initpintimes, the stored counts stay unchanged and the map is logged.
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
                // 得到剩余次数
                PublicConfig.initpintimes = pincount;
                // The PUK count is stored as well so the unlock flow can read it.
                PublicConfig.initpuktimes = pukcount2;
                numberLab.setText(pincount);
                int number = new Integer(pincount).intValue();
                // For example, pin_times "0" closes this dialog, opens UnlockPINDialog over the
                // main frame and sets PukRefreshTel to "1"; "2" just shows 2.
                if (number <= 0) {
                    dialog.dispose();

                    UnlockPINDialog unlock = new UnlockPINDialog(appFrame);
                    unlock.setVisible(true);
                    ok.setEnabled(false);
                    NetworkThread.PukRefreshTel = "1";
                }
            }
            // Focus returns to the cleared field so the user can retry.
            enablePINText.requestFocus();
            enablePINText.grabFocus();
        }
        // After each attempt that passes the status check, OK is disabled again until key release
        // sees four or more characters.
        ok.setEnabled(false);
    }
}
