/*
 * Builds a PIN-change form with three PIN fields, a remaining-attempts label and right-aligned OK
 * and Cancel buttons. Key listeners on the three fields enable OK only once every field's tempPass
 * has at least four characters, and Enter in any field then submits through okActionPerformed.
 * okActionPerformed checks the PIN status and reads the maximum PIN length from PinManage. It
 * compares the new PIN with its confirmation and calls updatePin; failures refresh the attempt
 * counts kept in PublicConfig and open the unlock dialog when none remain. The ok button,
 * numberLab, lb and cb are field initializers, so they exist before the constructors call
 * initPanel.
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
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * The functional class which is PIN modify in the PIN management function
 */
public class ModifyPINPanel extends JPanel {

   private PinUpperCaseField oldPINText;

    private PinUpperCaseField newPINText;

    private PinUpperCaseField newConPINText;

    /**
     * Label for the current-PIN row; its text and color are set in getModifyPINPanel.
     */
    public JLabel currentJlabel;

    /**
     * Remaining PIN attempts as text, first taken from PublicConfig.initpintimes and later
     * overwritten with the count queried after a failed update.
     */
    String pincount;

    public JButton cancel;

    /**
     * The dialog is the window that Cancel and a successful change dispose, and the parent of
     * every prompt.
     */
    public ModifyPINPanel(JDialog dialog) {
        // getSouthPanel replaces this button with a labelled one, so its listeners and styling end
        // up on that later instance.
        cancel = new JButton();
        currentJlabel = new JLabel();
        oldPINText = null;
        newPINText = null;
        newConPINText = null;
        this.dialog = dialog;
        initPanel();
    }

    /**
     * No dialog is stored here, so dialog stays null for panels built this way.
     */
    public ModifyPINPanel() {
        cancel = new JButton();
        currentJlabel = new JLabel();
        oldPINText = null;
        newPINText = null;
        newConPINText = null;
        initPanel();
    }

    private void initPanel() {
        XMLTool.setImportExport(true);
        new XMLTool();
        path = (new StringBuilder(String.valueOf(XMLTool.getClassPath()))).append("/config/images/").toString();
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        setLayout(new BorderLayout(0, 0));
        // If the center panel throws, the error is only logged and the south buttons are still
        // added, leaving a form without PIN fields.
        try {
            JTextField hide = new JTextField();
            hide.setFocusable(true);
            add(getModifyPINPanel(), "Center");
        } catch (Exception e) {
            log.error(e.toString());
        }
        add(getSouthPanel(), "South");
        // Styling is applied after getSouthPanel has run, so it reaches the replacement cancel
        // button rather than the one from the constructor.
        GetButtonBackground.setButtonBackground(ok);
        GetButtonBackground.setButtonBackground(cancel);
        Tools.setPinButtonSize(ok);
        Tools.setPinButtonSize(cancel);
    }

    private JPanel getModifyPINPanel() throws Exception {
        oldPINText = new PinUpperCaseField(8, ok, 4);
        // Each field is built with the shared ok button, so the fields are created only after ok
        // exists.
        pincount = Tools.checkNull(PublicConfig.initpintimes);
        // When the stored count equals the usimFailure or deviceFailure marker, the label shows
        // "3" instead of the marker.
        if (PublicConfig.usimFailure.equals(pincount) || PublicConfig.deviceFailure.equals(pincount)) {
            pincount = "3";
        }
        numberLab.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        numberLab.setText("");
        numberLab.setText(pincount);
        newPINText = new PinUpperCaseField(8, ok, 4);
        newConPINText = new PinUpperCaseField(8, ok, 4);
        oldPINText.addKeyListener(new KeyListener() {

            @Override
            public void keyPressed(KeyEvent e) {

            }

            @Override
            public void keyReleased(KeyEvent e) {
                // All three lengths must reach four; for example, old 4, new 6 and confirm 3
                // leaves OK disabled.
                if (oldPINText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4
                        && newConPINText.tempPass.length() >= 4) {
                    ok.setEnabled(true);
                } else {
                    ok.setEnabled(false);
                }
                if (oldPINText.tempPass.length() >= 4
                        && newPINText.tempPass.length() >= 4
                        && newConPINText.tempPass.length() >= 4) {
                    // Key code 10 is KeyEvent.VK_ENTER, so Enter submits only when the length
                    // check above has also passed.
                    if (e.getKeyCode() == 10) {
                        okActionPerformed();
                    }
                }
                // The background is reapplied after the enabled state changes.
                GetButtonBackground.setButtonBackground(ok);
            }

            @Override
            public void keyTyped(KeyEvent e) {
            }
        });
        // The same enable and Enter logic as on the old-PIN field, so typing in any field can
        // enable OK.
        newPINText.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                if (oldPINText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4
                        && newConPINText.tempPass.length() >= 4) {
                    ok.setEnabled(true);
                } else {
                    ok.setEnabled(false);
                }
                if (oldPINText.tempPass.length() >= 4
                        && newPINText.tempPass.length() >= 4
                        && newConPINText.tempPass.length() >= 4) {
                    if (e.getKeyCode() == 10) {
                        okActionPerformed();
                    }
                }
                GetButtonBackground.setButtonBackground(ok);
            }
        });
        // The confirm field repeats the same check, so the three fields behave alike.
        newConPINText.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent e) {
                if (oldPINText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4
                        && newConPINText.tempPass.length() >= 4) {
                    ok.setEnabled(true);
                } else {
                    ok.setEnabled(false);
                }
                if (oldPINText.tempPass.length() >= 4
                        && newPINText.tempPass.length() >= 4
                        && newConPINText.tempPass.length() >= 4) {
                    if (e.getKeyCode() == 10) {
                        okActionPerformed();
                    }
                }
                GetButtonBackground.setButtonBackground(ok);
            }
        });
        currentJlabel.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        currentJlabel.setText((new StringBuilder("  ")).append(lb.getTools_2_3_Current()).toString());
        // Each field gets its own PinUpperDocumentListener bound to that field.
        oldPINText.getDocument().addDocumentListener(new PinUpperDocumentListener(oldPINText));
        newPINText.getDocument().addDocumentListener(new PinUpperDocumentListener(newPINText));
        newConPINText.getDocument().addDocumentListener(new PinUpperDocumentListener(newConPINText));
        // Four rows of label and field pairs, filled in add order: current PIN, new PIN,
        // confirmation, remaining attempts.
        modifyPINPanel = new JPanel(new GridLayout(4, 2, 0, 0));
        modifyPINPanel.setBorder(new EmptyBorder(3, 5, 0, 5));
        modifyPINPanel.add(currentJlabel);
        modifyPINPanel.add(oldPINText);
        JLabel lbPinNew = new JLabel((new StringBuilder("  ")).append(lb.getTools_2_3_New()).toString());
        lbPinNew.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        modifyPINPanel.add(lbPinNew);
        modifyPINPanel.add(newPINText);
        JLabel lbConfirm = new JLabel((new StringBuilder("  ")).append(lb.getTools_2_3_Confirm()).toString());
        lbConfirm.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        modifyPINPanel.add(lbConfirm);
        modifyPINPanel.add(newConPINText);
        JLabel lbPin = new JLabel((new StringBuilder("  ")).append(lb.getTools_2_2_numberPINStr()).toString());
        lbPin.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        modifyPINPanel.add(lbPin);
        modifyPINPanel.add(numberLab);
        modifyPINPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        return modifyPINPanel;
    }

    private JPanel getSouthPanel() {
        // Alignment 2 is FlowLayout.RIGHT, with 12-pixel horizontal and vertical gaps.
        JPanel southPanel = new JPanel(new FlowLayout(2, 12, 12));
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        ok.setText(lb.getTools_3_OK());
        // OK starts disabled and only the field key listeners enable it.
        ok.setEnabled(false);
        ok.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                okActionPerformed();
            }
        });
        // Enter while OK has focus also submits; clicks arrive through the ActionListener above.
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
        cancel.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == 10) {
                    dialog.dispose();
                }
            }
        });
        // No add call is made here, so the buttons reach southPanel only through Tools.macButton.
        Tools.macButton(southPanel, ok, cancel);
        return southPanel;
    }

    /**
     * Called by ModifyTextListener on each key press in the old-PIN field; it keeps at most the
     * first 8 characters unless the key is backspace, so "123456789" becomes "12345678".
     */
    public void judge(KeyEvent e) {
        int passLengh = oldPINText.getText().length();
        if (passLengh >= 8 && e.getKeyChar() != '\b') {
            String newpass = oldPINText.getText().substring(0, 8);
            oldPINText.setText("");
            oldPINText.setText(newpass);
        }
        oldPINText.setCaretPosition(8);
    }

    public void judgenew(KeyEvent e) {
        int passLengh = newPINText.getText().length();
        if (passLengh >= 8 && e.getKeyChar() != '\b') {
            String newpass = newPINText.getText().substring(0, 8);
            newPINText.setText("");
            newPINText.setText(newpass);
        }
        newPINText.setCaretPosition(8);
    }

    public void judgeconf(KeyEvent e) {
        int passLengh = newConPINText.getText().length();
        if (passLengh >= 8 && e.getKeyChar() != '\b') {
            String newpass = newConPINText.getText().substring(0, 8);
            newConPINText.setText("");
            newConPINText.setText(newpass);
        }
        newConPINText.setCaretPosition(8);
    }

    /**
     * The whole submission runs only when PublicConfig.PinStatus contains pinStateFlag2; otherwise
     * the user gets the Tools_6 error prompt and nothing is sent.
     */
    public void okActionPerformed() {
        if (TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag2)) {
            pinManage = PinManage.getInstance();
            // A fresh map is built on each submission, so no codes carry over from earlier
            // attempts.
            pinHashMap = new HashMap();
            HashMap map = null;
            int pinLengh = 0;
            oldText = oldPINText.tempPass;
            newText = Tools.checkNull(newPINText.tempPass);
            newConText = Tools.checkNull(newConPINText.tempPass);
            // Each empty field raises its own error prompt.
            if ("".equals(oldText)) {
                PinPrompt.showConfirmDialog(dialog, lb.getTools_2_3_Error4(),
                                               "", 2);
            }
            if ("".equals(newText)) {
                PinPrompt.showConfirmDialog(dialog, lb.getTools_2_3_Error5(),
                                               "", 2);
            }
            if ("".equals(newConText)) {
                PinPrompt.showConfirmDialog(dialog, lb.getTools_2_3_Error6(),
                                               "", 2);
            }
            try {
                // The "SC" entry of the query result is taken as the maximum PIN length; if the
                // query or parse throws, pinLengh stays 0 and the range check below fails.
                map = pinManage.queryPwdLength(new HashMap());
                pinLengh = Integer.parseInt(Tools.checkNull(map.get("SC")));
                System.out
                        .println((new StringBuilder("=======ModifyPINPanel============================pinLengh="))
                                          .append(pinLengh).toString());
            } catch (Exception e1) {
                log.error(e1.toString());
            }
            pinHashMap.put("pszNewPinCode", oldPINText.tempPass);
            // On a mismatch the else branch clears both new fields and shows the Error2 prompt.
            if (newText.equals(newConText)) {
                pinHashMap.put("pszOldPinCode", oldText);
                pinHashMap.put("pszNewPinCode", newText);
                int lengthstr = newText.length();
                // The new PIN must be 4 to pinLengh characters long; with pinLengh 8, a 9-digit
                // PIN clears the new fields without a prompt.
                if (lengthstr >= 4 && lengthstr <= pinLengh) {
                    // On success the dialog closes before NetworkThread.getPinPukInic is called.
                    if (pinManage.updatePin(pinHashMap)) {
                        dialog.dispose();
                        NetworkThread.getPinPukInic();
                    }else {
                        // Any rejected update sets pukisOpen to "true" before the counts are
                        // re-queried.
                        PublicConfig.pukisOpen = "true";
                        try {
                            // pin_times and puk_times are read from the fresh query after the
                            // error prompt is shown.
                            map = PinManage.getInstance().queryPinPukCount(new HashMap());
                            PinPrompt.showConfirmDialog(dialog, lb.getTools_2_3_Error(),
                                                           "", 2);
                            pincount = Tools.checkNull(map.get("pin_times"));
                            String pukcount2 = Tools.checkNull(map.get("puk_times"));
                            // A failure marker leaves the label at the last stored count; a real
                            // count is saved into PublicConfig and shown.
                            if (PublicConfig.usimFailure.equals(pincount)
                                        || PublicConfig.deviceFailure.equals(pincount)) {
                                numberLab.setText(PublicConfig.initpintimes);
                            } else {
                                PublicConfig.initpintimes = pincount;
                                PublicConfig.initpuktimes = pukcount2;
                                numberLab.setText(pincount);
                                // A non-numeric count throws here, is logged by the catch below,
                                // and skips the field reset.
                                if ((new Integer(pincount)).intValue() == 0) {
                                    // With no attempts left, this dialog closes and
                                    // UnlockPINDialog opens over the main AppFrame.
                                    dialog.dispose();
                                    AppFrame appFrame = AppFrame.getAppFrameInit();
                                    UnlockPINDialog unlock = new UnlockPINDialog(appFrame);
                                    unlock.setVisible(true);
                                    NetworkThread.PukRefreshTel = "1";
                                }
                            }
                            // Stored and displayed values are cleared and focus returns to the
                            // old-PIN field for a retry.
                            oldText = "";
                            newText = "";
                            newConText = "";
                            oldPINText.setText("");
                            newPINText.setText("");
                            newConPINText.setText("");
                            oldPINText.requestFocus();
                            oldPINText.grabFocus();
                        } catch (Exception e1) {
                            log.error(e1.toString());
                        }
                    }
                } else {
                    newPINText.setText("");
                    newConPINText.setText("");
                    newPINText.requestFocus();
                    newPINText.grabFocus();
                }
            } else {
                newPINText.setText("");
                newConPINText.setText("");
                System.err
                        .println((new StringBuilder("wwwwwwwwwwwwww=============tools_2_3_Error2========="))
                                          .append(cb.getSystemIcon()).toString());
                PinPrompt.showConfirmDialog(dialog, lb.getTools_2_3_Error2(),
                                               "", 2);
                newPINText.requestFocus();
                newPINText.grabFocus();
            }
            // After any attempt in the allowed state OK is disabled until a key release in a field
            // passes the length check again.
            ok.setEnabled(false);
        } else {
            PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_2(),
                                           "", 2);
            return;
        }
    }

    /**
     * Last submitted old PIN; it is reset to empty after a rejected update.
     */
    String oldText = "";

    String newText = "";

    String newConText = "";

    /**
     * Parent of prompts and the window closed by Cancel and by a successful change.
     */
    private JDialog dialog;

    private PinManage pinManage;

    private HashMap pinHashMap;

    /**
     * Created as a field initializer so it exists before getModifyPINPanel hands it to the PIN
     * fields.
     */
    private JButton ok = new JButton();

    JPanel modifyPINPanel;

    String path = "";

    /**
     * Shows the remaining PIN attempts.
     */
    private JLabel numberLab = new JLabel();

    private LogConfig log = Log.getLog(ModifyPINPanel.class);

    /**
     * Source of every localized label and prompt text in the panel.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Source of the foreground color applied to the labels.
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    DisablePINPanel disable = new DisablePINPanel();

    private Thread doctureThread = null;

}
