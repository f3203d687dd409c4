/*
 * Builds the change-PIN form: three PIN fields for the current, new and confirmation entries, plus
 * a label with the remaining attempts, above an OK/Cancel row. Key listeners on the three fields
 * enable OK only while each field holds at least four characters, and Enter then submits. Every
 * submit path ends in okActionPerformed. That method asks PinManage for the device's maximum PIN
 * length, checks the new PIN against the confirmation and against that range, and calls updatePin.
 * When the change is rejected, it re-reads the PIN and PUK counts into the shared PublicConfig
 * fields and opens the PUK unlock dialog once no PIN attempts remain.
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

public class ModifyPINPanel extends RTLJPanel
{

    public  JButton cancel = new JButton();
    /**
     * Host window that Cancel and a successful change dispose; only the one-argument constructor
     * sets it.
     */
    private JDialog dialog;
    private PinManage pinManage;
    private HashMap pinHashMap;
    private JButton ok = new JButton();
    private PinUpperCaseField oldPINText = null;
    private PinUpperCaseField newPINText = null;
    private PinUpperCaseField newConPINText = null;
    public JLabel currentJlabel = new RTLJLabel();
    /**
     * Remaining PIN attempts as text, shown in numberLab and refreshed after each rejected change.
     */
    String pincount;
    JPanel modifyPINPanel;
    private JLabel numberLab = new RTLJLabel();

    private LogConfig log = Log
        .getLog(ModifyPINPanel.class);

    LanguageBean lb = CustomizeInit.getLanguageBean();
    String path = "";
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    DisablePINPanel disable = new DisablePINPanel();
    private Thread doctureThread = null;


    public ModifyPINPanel(JDialog host)
    {
        super();
        this.dialog = host;
        initPanel();
    }

    public ModifyPINPanel()
    {
        super();
        initPanel();
    }

    /**
     * Builds the form in a fixed order: the PIN grid and its listeners in the centre, then the
     * button row in the south, then shared button styling and sizes.
     */
    private void initPanel()
    {
        XMLTool.setImportExport(true);
        @SuppressWarnings("unused")
		XMLTool ms = new XMLTool();
        // path points at the config/images/ folder under the class path.
        path = XMLTool.getClassPath() + "/" + "config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");

        this.setLayout(new BorderLayout(1, 1));

        // A failure while building the PIN grid is only logged, so the panel still gets its button
        // row.
        try
        {
            JTextField hide = new RTLJTextField();
            hide.setFocusable(true);
            this.add(getModifyPINPanel(), "Center");
        } catch (Exception e1)
        {
            log.info(e1.toString());
        }

        this.add(getSouthPanel(), "South");
        GetButtonBackground.setButtonBackground(ok);
        GetButtonBackground.setButtonBackground(cancel);
        // Outside left-to-right layouts Cancel gets a fixed 60x25 size; OK then copies Cancel's
        // preferred size, so both buttons match in either layout.
        if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
        {
            cancel.setPreferredSize(new Dimension(60, 25));
        }
        ok.setPreferredSize(cancel.getPreferredSize());
    }

    private JPanel getModifyPINPanel()
        throws Exception
    {
        oldPINText = new PinUpperCaseField(8, cancel,4);
        // Starts from the attempt count cached in PublicConfig.initpintimes; if it holds either of
        // the two failure values, 3 is shown instead.
        pincount = Tools.checkNull(PublicConfig.initpintimes);
        if (PublicConfig.usimFailure.equals(pincount) ||PublicConfig.deviceFailure.equals(pincount))
        {
            pincount = "3";
        }
        numberLab.setText("");
        numberLab.setText(pincount);


        newPINText = new PinUpperCaseField(8, cancel,4);
        newConPINText = new PinUpperCaseField(8, cancel,4);
        // Runs on key release, so the typed character is already in the field when tempPass is
        // read. OK is enabled only when all three PINs have at least four characters, and Enter
        // (key code 10) then submits. The other two fields repeat this exact rule, so change all
        // three together.
        oldPINText.addKeyListener(new KeyListener()
        {

            public void keyPressed(KeyEvent e)
            {
            }


            public void keyReleased(KeyEvent e)
            {
                if (oldPINText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4
                    && newConPINText.tempPass.length() >= 4)
                {
                    ok.setEnabled(true);
                }else{
                    ok.setEnabled(false);
                }
                if (oldPINText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4
                    && newConPINText.tempPass.length() >= 4 && e.getKeyCode() == 10)
                {
                    okActionPerformed();
                }
                GetButtonBackground.setButtonBackground(ok);
            }


            public void keyTyped(KeyEvent e)
            {
            }
        });

        // Same enable-and-submit rule as on the current-PIN field.
        newPINText.addKeyListener(new KeyAdapter()
        {

            public void keyReleased(KeyEvent e)
            {
                if (oldPINText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4
                    && newConPINText.tempPass.length() >= 4)
                {
                    ok.setEnabled(true);
                }else{
                    ok.setEnabled(false);
                }
                if (oldPINText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4
                    && newConPINText.tempPass.length() >= 4 && e.getKeyCode() == 10)
                {
                    okActionPerformed();
                }
                GetButtonBackground.setButtonBackground(ok);
            }
        });

       newConPINText.addKeyListener(new KeyAdapter()
       {
           public void keyReleased(KeyEvent e)
           {
               if (oldPINText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4
                   && newConPINText.tempPass.length() >= 4)
               {
                   ok.setEnabled(true);
               }else{
                   ok.setEnabled(false);
               }
               if (oldPINText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4
                   && newConPINText.tempPass.length() >= 4 && e.getKeyCode() == 10)
               {
                   okActionPerformed();
               }
               GetButtonBackground.setButtonBackground(ok);
           }
       });

        currentJlabel.setText("  " + lb.getTools_2_3_Current());

        oldPINText.getDocument().addDocumentListener(new PinUpperDocumentListener(oldPINText));
        newPINText.getDocument().addDocumentListener(new PinUpperDocumentListener(newPINText));
        newConPINText.getDocument().addDocumentListener(new PinUpperDocumentListener(newConPINText));

        // The custom skin puts a 4-pixel vertical gap between the four rows; other skins use no
        // gap.
        if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            modifyPINPanel = new RTLJPanel(new GridLayout(4, 2, 0, 0));
        }
        else
        {
            modifyPINPanel = new RTLJPanel(new GridLayout(4, 2, 0, 4));
        }
        modifyPINPanel.setBorder(new EmptyBorder(3, 5, 0, 5));
        // GridLayout fills its two columns row by row, so each label must be added directly before
        // its field: current, new, confirm, then the attempt count.
        modifyPINPanel.add(currentJlabel);
        modifyPINPanel.add(oldPINText);
        modifyPINPanel.add(new RTLJLabel("  " + lb.getTools_2_3_New()));
        modifyPINPanel.add(newPINText);
        modifyPINPanel.add(new RTLJLabel("  " + lb.getTools_2_3_Confirm()));
        modifyPINPanel.add(newConPINText);
        modifyPINPanel.add(new RTLJLabel("  " + lb.getTools_2_2_numberPINStr()));
        modifyPINPanel.add(numberLab);

        modifyPINPanel.setBackground(ChangeColor.getColor(CustomizeInit
            .getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        return modifyPINPanel;
    }

    /**
     * Last values read from the fields by okActionPerformed; they are cleared after a rejected
     * update.
     */
    String oldText = "";
    String newText = "";
    String newConText = "";

    /**
     * Builds the OK/Cancel row, aligned right in left-to-right layouts and left otherwise. OK
     * starts disabled until the field listeners see three PINs of at least four characters.
     */
    private JPanel getSouthPanel()
    {
        JPanel buttonPanel = null;
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                buttonPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
            }
            else
            {
                buttonPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
            }
        }
        buttonPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
            .getAppFrame_createConnManagePanel_2()));

        ok.setText(lb.getTools_3_OK());
        ok.setEnabled(false);
        ok.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okActionPerformed();
            }
        });

        // Pressing Enter while OK has focus also submits, in addition to the normal button press.
        ok.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == 10)
                {
                    okActionPerformed();
                }
            }
        });
        // Clicking Cancel, or pressing Enter while it has focus, disposes the host dialog without
        // changing the PIN.
        cancel = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dialog.dispose();
            }
        });

        cancel.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == 10)
                {
                    dialog.dispose();
                }
            }
        });

        Tools.macButton(buttonPanel, ok, cancel);
        return buttonPanel;
    }
    /**
     * 输入超过8位且不是回删键时，截取前8位，并把光标移到第8位
     *
     * @param e
     */
    public void judge(KeyEvent e)
    {
        int passLengh = oldPINText.getText().length();
        if (passLengh >= 8 && !(e.getKeyChar() == '\b'))
        {
            String newpass = oldPINText.getText().substring(0, 8);
            oldPINText.setText("");
            oldPINText.setText(newpass);
        }
        oldPINText.setCaretPosition(8);
    }
    /**
     * Same truncation and caret move for the new-PIN field.
     */
    public void judgenew(KeyEvent e)
    {
        int passLengh = newPINText.getText().length();
        if (passLengh >= 8 && !(e.getKeyChar() == '\b'))
        {
            String newpass = newPINText.getText().substring(0, 8);
            newPINText.setText("");
            newPINText.setText(newpass);
        }
        newPINText.setCaretPosition(8);
    }
    /**
     * Same truncation and caret move for the confirmation field.
     */
    public void judgeconf(KeyEvent e)
    {
        int passLengh = newConPINText.getText().length();
        if (passLengh >= 8 && !(e.getKeyChar() == '\b'))
        {
            String newpass = newConPINText.getText().substring(0, 8);
            newConPINText.setText("");
            newConPINText.setText(newpass);
        }
        newConPINText.setCaretPosition(8);
    }

    /**
     * Works only when PublicConfig.PinStatus contains pinStateFlag2; otherwise it just shows the
     * Tools_6_Error_2 message. Every path through the main branch ends with OK disabled, so each
     * field needs four characters again before the next attempt.
     */
    public void okActionPerformed()
    {
        if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag2))
        {
            pinManage = PinManage.getInstance();
            pinHashMap = new HashMap();
            int pinLengh = 0;
            oldText = oldPINText.tempPass;
            newText = Tools.checkNull(newPINText.tempPass);
            newConText = Tools.checkNull(newConPINText.tempPass);
            if ("".equals(oldText))
            {
                PinPrompt.showConfirmDialog(dialog, lb.getTools_2_3_Error4(), "",
                    2);
            }
            if ("".equals(newText))
            {
                PinPrompt.showConfirmDialog(dialog, lb.getTools_2_3_Error5(), "",
                    2);
            }
            if ("".equals(newConText))
            {
                PinPrompt.showConfirmDialog(dialog, lb.getTools_2_3_Error6(), "",
                    2);
            }

            HashMap map = null;
            try
            {
                // The maximum PIN length comes from the SC entry of the length query. If the query
                // or the parse throws, pinLengh stays 0 and the range check below rejects every
                // new PIN.
                map = pinManage.queryPwdLength(new HashMap());//查询密码长度结果集
                pinLengh = Integer.parseInt(Tools.checkNull(map.get("SC")));
                Tools.logToControl("err", "=======ModifyPINPanel============================pinLengh="+pinLengh);
            } catch (Exception e1)
            {
                log.info(e1.toString());
            }
            pinHashMap.put("pszNewPinCode", oldPINText.tempPass);

            // If the new PIN differs from the confirmation, all three fields are cleared, Error2
            // is shown and focus returns to the current PIN.
            if (newText.equals(newConText))
            {
                pinHashMap.put("pszOldPinCode", oldText);
                pinHashMap.put("pszNewPinCode", newText);
                int lengthstr = newText.length();
                // For example, with a maximum of 8, a new PIN of 4 to 8 characters such as 1234 is
                // sent, while 123 or 123456789 falls to the else branch.
                if (lengthstr >= 4 && lengthstr <= pinLengh)// 新PIN码长度为4位到设备允许的最大长度
                {

                    // On success the dialog closes and NetworkThread.getPinPukInic runs.
                    if (pinManage.updatePin(pinHashMap))
                    {
                        dialog.dispose();
                        NetworkThread.getPinPukInic();
                    }
                    else
                    {
                        // A rejected change sets PublicConfig.pukisOpen to true and re-reads the
                        // remaining counts from pin_times and puk_times.
                        PublicConfig.pukisOpen = "true";

                        try
                        {
                            map = PinManage.getInstance().queryPinPukCount(new HashMap());
                            PinPrompt.showConfirmDialog(dialog, lb.getTools_2_3_Error(), "",
                                2);
                            pincount = Tools.checkNull(map.get("pin_times"));
                            String pukcount2 = Tools.checkNull(map.get("puk_times"));
                            // If pin_times holds a failure value, the stored counts are left alone
                            // and the cached count is shown again; otherwise both counts are
                            // stored in PublicConfig and the PIN count is displayed.
                            if (PublicConfig.usimFailure.equals(pincount) ||PublicConfig.deviceFailure.equals(pincount))
                            {
                                numberLab.setText(PublicConfig.initpintimes);
                            }else{
                                PublicConfig.initpintimes = pincount;
                                PublicConfig.initpuktimes = pukcount2;
                                numberLab.setText(pincount);
                                // PIN码剩余次数为0时，转入PUK码解锁
                                int pinNum = new Integer(pincount).intValue();
                                // With no PIN attempts left, this dialog closes, the PUK unlock
                                // dialog opens on the main frame and NetworkThread.PukRefreshTel
                                // is set to 1.
                                if (pinNum == 0)
                                {
                                    dialog.dispose();
                                    AppFrame appFrame = AppFrame.getAppFrameInit();
                                    UnlockPINDialog unlock = new UnlockPINDialog(appFrame);
                                    unlock.setVisible(true);
                                    NetworkThread.PukRefreshTel = "1";
                                }
                            }
                            // Clears the stored and displayed PINs and puts focus back on the
                            // current-PIN field for the next attempt.
                            oldText = "";
                            newText = "";
                            newConText = "";
                            oldPINText.setText("");
                            newPINText.setText("");
                            newConPINText.setText("");

                            oldPINText.requestFocus();
                            oldPINText.grabFocus();
                        } catch (Exception e1)
                        {
                            log.info(e1.toString());
                        }
                    }
                }
                else
                { // 新PIN码输入错误
                    // A new PIN outside the allowed length keeps the current PIN and clears only
                    // the new and confirmation fields.
                    newPINText.setText("");
                    newConPINText.setText("");
                    newPINText.requestFocus();
                    newPINText.grabFocus();
                }
            }
            else
            {
                oldPINText.setText("");
                newPINText.setText("");
                newConPINText.setText("");

                Tools.logToControl("err", "wwwwwwwwwwwwww=============tools_2_3_Error2========="+cb.getSystemIcon());
                PinPrompt.showConfirmDialog(dialog, lb.getTools_2_3_Error2(), "",
                    2);
                oldPINText.requestFocus();
                oldPINText.grabFocus();
            }
            ok.setEnabled(false);
        }
        else
        {
            PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_2(), "",
                2);
        }
    }
}
