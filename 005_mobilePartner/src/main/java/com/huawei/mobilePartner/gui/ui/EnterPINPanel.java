/*
 * Builds the PIN entry panel that sits in a dialog: a prompt, a PinUpperCaseField, a
 * remaining-tries label, and OK and Cancel buttons laid out for left-to-right or right-to-left
 * text. Three actions lead to okActionPerformed: pressing Enter in the field with at least four
 * characters, pressing Enter on OK, or clicking OK. That method hands the entered PIN to PinManage
 * and rewrites static flags in PublicConfig and NetworkThread. It then either refreshes the PIN
 * menu and closes the dialog, or shows prompts and resets the field. Cancel starts a diagnosis
 * refresh thread and asks for confirmation before closing. The remaining-tries value moves between
 * PublicConfig.initpintimes, the PinManage count query and numberLab.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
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

/**
 * 
 * 输入PIN即通过PIN码校验,其界面分2部份：一是PIN输入框，二是确定、取消按钮
 * 
 */

public class EnterPINPanel extends RTLJPanel implements Runnable
{

    /**
     * Created in getSouthPanel, so it is null until that runs; initPanel styles and sizes it only
     * after the south panel has been added.
     */
    private JButton cancel;

    private Thread threadGetTelInfo = null;

    /**
     * Holds the most recent background thread started by cancleActionPerformed to refresh
     * diagnosis data; each cancel replaces it with a new thread.
     */
    private Thread doctureThread = null;

    private static HashMap telmap = null;

    /**
     * The dialog that hosts this panel; it is disposed after a successful check, after a confirmed
     * cancel answered with 0, or when no PIN tries remain. Only the one-argument constructor sets
     * it, and the no-argument constructor leaves it null.
     */
    private JDialog dialog;

    private JPanel numberLabPanel = null;

    private JLabel jlabel = null;

    /**
     * Shows the remaining PIN tries, first from PublicConfig.initpintimes when the panel is built,
     * then from the count queried after each failed check.
     */
    private JLabel numberLab = new RTLJLabel();

    private String numberStr;

    /**
     * Shared application frame; its pinPnlFlag is cleared when this dialog closes through OK or
     * Cancel, and its connect button is enabled after a successful check.
     */
    private AppFrame appFrame = AppFrame.getAppFrameInit();

    DisablePINPanel disable = new DisablePINPanel();

    /**
     * The PIN input; okActionPerformed sends its tempPass field to the verifier rather than the
     * displayed text, and the key listeners read getText() only to count characters.
     */
    private PinUpperCaseField enablePINText = null;

    /**
     * Starts disabled; keyReleased enables it once the field holds four or more characters, and a
     * failed check disables it again.
     */
    JButton ok = new JButton();

    /**
     * Supplies the label and message texts and the layout direction; "LTR" selects left-to-right
     * alignment, and any other value selects right-to-left.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    String kkk = "";

    /**
     * Set by initPanel to the config/images directory under XMLTool's class path, with separators
     * normalised through TextUtil.replaceStr1.
     */
    String path = "";

    CustomizeBean cb =

    CustomizeInit.getCustomizeBean();

    private LogConfig log = Log.getLog(EnterPINPanel.class);

    /**
     * The thread started here runs this panel's run method, which is empty, so it ends at once;
     * the panel is then built on the calling thread.
     */
    public EnterPINPanel(JDialog dialog)
    {
        this.dialog = dialog;
        Thread thread = new Thread(this);
        thread.start();
        initPanel();

    }

    public EnterPINPanel()
    {
        initPanel();
    }

    /**
     * Besides building the layout, each new panel sets PublicConfig.pukisOpen to "true" and turns
     * on XMLTool import/export mode as side effects.
     */
    private void initPanel()
    {
        GetButtonBackground.setButtonBackground(ok);
        PublicConfig.pukisOpen = "true";
        XMLTool.setImportExport(true);
        XMLTool xml = new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        this.setLayout(new BorderLayout(1, 0));

        JTextField hide = new RTLJTextField();
        hide.setFocusable(true);
        JPanel jp = new RTLJPanel();
        JPanel jp2 = new RTLJPanel();
        // Twelve-pixel strips on the east and west give the centre content side margins in the
        // same background colour as the rest of the panel.
        jp.setPreferredSize(new Dimension(12, 0));
        jp2.setPreferredSize(new Dimension(12, 0));
        jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));

        this.add(jp, BorderLayout.EAST);
        this.add(jp2, BorderLayout.WEST);
        this.add(getEnablePINPanel(), BorderLayout.CENTER);
        // getSouthPanel must run before the button styling below, because it is the only place
        // cancel is created.
        this.add(getSouthPanel(), BorderLayout.SOUTH);

        // 自定义按钮样式
        GetButtonBackground.setButtonBackground(ok);
        GetButtonBackground.setButtonBackground(cancel);
        // Outside left-to-right layouts, cancel is fixed at 80 by 25 pixels; ok then copies
        // cancel's preferred size, so the two buttons match in either layout.
        if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
        {
            cancel.setPreferredSize(new Dimension(80, 25));
        }
        ok.setPreferredSize(cancel.getPreferredSize());

        ok.setFont(Tools.setFont());
        cancel.setFont(Tools.setFont());

        this.setFont(Tools.setFont());
    }

    /**
     * Set when Enter is pressed in the PIN field with at least four characters. Because it is
     * static, it carries across panels, and nothing in this class resets it. While it is true,
     * okActionPerformed skips the busy prompt for a failure result.
     */
    private static boolean keyFlag = false;
    // 键盘监听器中的处理以此对象同步
    public static Object keySynObj = new Object();

    private JPanel getEnablePINPanel()
    {
        enablePINText = new PinUpperCaseField(8, this.ok, 4);
        enablePINText.addKeyListener(new KeyListener()
        {

            @Override
            public void keyPressed(KeyEvent e)
            {
                // Both key handlers lock keySynObj, so press and release processing in this field
                // cannot interleave.
                synchronized (keySynObj)
                {
                    // An Enter press with four or more characters verifies at once. A failed check
                    // clears the field, so the release of the same Enter sees fewer than four
                    // characters and does not verify a second time.
                    if (enablePINText.getText().length() >= 4)
                    {
                        if (e.getKeyCode() == KeyEvent.VK_ENTER)
                        {
                            keyFlag = true;
                            okActionPerformed();
                        }
                    }
                    GetButtonBackground.setButtonBackground(ok);
                }
            }

            @Override
            public void keyReleased(KeyEvent e)
            {
                synchronized (keySynObj)
                {
                    // OK is enabled here, on key release, once four characters are present, for
                    // example after typing the fourth digit of "1234"; an Enter release also
                    // verifies.
                    if (enablePINText.getText().length() >= 4)
                    {
                        ok.setEnabled(true);
                        if (e.getKeyCode() == KeyEvent.VK_ENTER)
                        {
                            okActionPerformed();
                        }
                    }
                    GetButtonBackground.setButtonBackground(ok);
                }
            }

            @Override
            public void keyTyped(KeyEvent e)
            {

            }
        });

        enablePINText.getDocument().addDocumentListener(
                new PinUpperDocumentListener(enablePINText));
        numberLab.setText("");
        // A count equal to the USIM or device failure marker is not a real number of tries, so the
        // label shows 3 instead.
        String pincount = Tools.checkNull(PublicConfig.initpintimes);
        if ((PublicConfig.usimFailure.equals(pincount))
                || (PublicConfig.deviceFailure.equals(pincount)))
        {
            pincount = "3";
        }
        numberLab.setText(pincount);
        enablePINText.setMinimumSize(new Dimension(60, 22));

        JPanel enablePINPanel = new RTLJPanel(new BorderLayout());
        enablePINPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2()));

        // Only the custom skin gets vertical padding: 7 pixels above, and 10 below on Mac OS X or
        // 5 elsewhere; other skins get none.
        if (SkinCustomVariable.skin_type
                .equalsIgnoreCase("skin_custom_enable"))
        {
            if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
            {
                enablePINPanel.setBorder(new EmptyBorder(7, 0, 10, 0));
            } else
            {
                enablePINPanel.setBorder(new EmptyBorder(7, 0, 5, 0));
            }
        } else
        {
            enablePINPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        }

        enablePINPanel
                .add(new RTLJLabel(lb.getTools_3_EnterPin()), BorderLayout.NORTH);
        enablePINPanel.add(enablePINText, BorderLayout.CENTER);
        // 添加“剩余次数”标签

        numberLabPanel = new RTLJPanel();
        numberLabPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        if (lb != null)
        {
            // The remaining-tries row aligns left in left-to-right layouts and right otherwise,
            // with no horizontal gap and a 5-pixel vertical gap.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                numberLabPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
            else
                numberLabPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));
        }
        // 设置剩余次数标签
        jlabel = new RTLJLabel(lb.getTools_2_2_numberPINStr());
        numberLabPanel.add(jlabel);
        // 设置次数值
        numberLabPanel.add(numberLab);
        enablePINPanel.add(numberLabPanel, BorderLayout.SOUTH);

        numberLabPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        return enablePINPanel;

    }

    private JPanel getSouthPanel()
    {

        JPanel southPanel = null;
        if (lb != null)
        {
            // Buttons sit on the right in left-to-right layouts and on the left otherwise, with 12
            // pixels between them and from the edges.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12,
                        12));
            else
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12,
                        12));
        }
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        ok.setText(lb.getTools_3_OK());
        ok.setEnabled(false);// 未输入pin之前不可编辑
        ok.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okActionPerformed();
            }
        });
        // ==============按钮焦点，键盘实现==================//
        ok.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                // Enter while OK has keyboard focus verifies the PIN as well, not just a mouse
                // click.
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    okActionPerformed();
                }
            }

        });
        // 取消按钮
        cancel = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancleActionPerformed();

            }
        });
        // ==============按钮焦点，键盘实现==================//
        cancel.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                // Enter on the focused Cancel button runs the same cancel path as a click.
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    cancleActionPerformed();
                }
            }

        });
        Tools.macButton(southPanel, ok, cancel);
        return southPanel;
    }

    /**
     * Caps the field at 8 characters. With 8 or more present and a key other than backspace (char
     * 8), the text is cut to its first 8, e.g. "123456789" becomes "12345678". The caret is then
     * set to 8, or to the end of shorter text.
     */
    public void judge(KeyEvent e)
    {

        int passLengh = enablePINText.getText().length();

        if (passLengh >= 8 && e.getKeyChar() != 8)
        {
            String newpass = enablePINText.getText().substring(0, 8);
            enablePINText.setText("");
            enablePINText.setText(newpass);
        }
        enablePINText.setCaretPosition(Math.min(8, enablePINText.getText().length()));
    }

    /**
     * 取消事件
     */
    public void cancleActionPerformed()
    {
        // The status goes back to requiring PIN verification before the user answers, and the
        // diagnosis refresh runs in the background whatever the answer is.
        PublicConfig.PinStatus = PublicConfig.requirePinEfficacy;
        doctureThread = new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    QueryDiagnosisInfoManage.refreshDoctorByPinPUkSimInfoByCancel();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        doctureThread.start();
        int i = JUTPSOptionDialog.showConfirmDialog(dialog, lb
                .getTools_2_4_Cancel(), "", "", true);
        // Answers 0 and 1 both restore the menu pattern hide, hide, show, hide, hide and set
        // pinisOpen. Only 0 also clears pinPnlFlag, closes the dialog and reinitialises device
        // detection. Any other answer changes nothing further.
        if (i == 0 || i == 1)
        {
            PublicConfig.pinisOpen = "true";
            List list = null;
            list = new ArrayList();
            list.add(PublicConfig.menuHideFlag);
            list.add(PublicConfig.menuHideFlag);
            list.add(PublicConfig.menuShowFlag);
            list.add(PublicConfig.menuHideFlag);
            list.add(PublicConfig.menuHideFlag);
            DisablePINPanel.refreshMenu(list);
            if (i == 0)
            {
                appFrame.pinPnlFlag = false;
                this.dialog.dispose();
                DriveEvulsionSearch.deviceInit();
            }
        }
    }

    /**
     * 点击“OK”按钮 按钮角式 成功 取消密码框，对PIN管理菜单进行操作 失败 弹出提示框，如果没有剩余次数了，就取消密码框，切换到PUK界面
     */
    public void okActionPerformed()
    {

        // PIN状态不允许校验时弹出提示
        if (!TextUtil.checkContainStr(PublicConfig.PinStatus,
                PublicConfig.pinStateFlag2))
        {

            // When PinStatus does not pass TextUtil.checkContainStr against pinStateFlag2, the
            // user sees only an error and no verification is attempted.
            PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_2(), "", 2,
                    "0");
            return;
        }
        HashMap map = new HashMap();
        String enabletext = enablePINText.tempPass;
        map.put("pszPinCode", enabletext);
        // The returned string is compared with pinEfficacySuccess, then with failure and
        // pinInputError. Any other value takes the failure branch and resets the field without a
        // specific message.
        String pin = PinManage.getInstance().pinEfficacy(map);

        log
                .info("======================pin Efficacy=========EnterPINPanel==========result:====="
                        + pin);
        // Success resets the stored tries to 3 for PIN and 10 for PUK and sets PinStatus to
        // pinPukNotRequest. It then closes the dialog before applying the menu pattern hide, show,
        // hide, show, hide, enabling the connect button and reinitialising the SIM.
        if (PublicConfig.pinEfficacySuccess.equals(pin))
        {
            NetworkThread.doctureTrunI = 0;
            NetworkThread.pinPukRefreshTel = "1";
            NetworkThread.PinRefreshTel = "1";
            PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
            appFrame.pinPnlFlag = false;
            this.dialog.dispose();

            PublicConfig.initpintimes = "3";
            PublicConfig.initpuktimes = "10";

            PublicConfig.pintimes = "3";

            PublicConfig.puktimes = "10";

            List list = null;
            list = new ArrayList();
            list.add(PublicConfig.menuHideFlag);
            list.add(PublicConfig.menuShowFlag);
            list.add(PublicConfig.menuHideFlag);
            list.add(PublicConfig.menuShowFlag);
            list.add(PublicConfig.menuHideFlag);
            Tools
                    .logToControl("err",
                            "----------------***********************EnterPINPanel*******refresh  pin  menu******************************---------");
            DisablePINPanel.refreshMenu(list);
            appFrame.connButton.setEnabled(true);
            GetButtonBackground.setButtonBackground(appFrame.connButton);
            PublicConfig.doctureRefresh = "true";
            NetworkThread.telBookInitializeFlag = false;
            DriveEvulsionSearch.simInit();
        } else
        {
            // After a failure the status returns to requiring verification and the remaining
            // counts are queried. If the query throws, the stored initpintimes and initpuktimes
            // are used instead, so the label still gets a value.
            PublicConfig.pinisOpen = "true";
            PublicConfig.pukisOpen = "true";
            PublicConfig.PinStatus = PublicConfig.requirePinEfficacy;
            HashMap mappin = null;
            String pincount2 = "";
            String pukcount2 = "";
            try
            {
                mappin = new PinManage().queryPinPukCount(new HashMap());
            } catch (Exception e1)
            {
                log.info(e1.toString());
                mappin = new HashMap();
                mappin.put("pin_times", PublicConfig.initpintimes);
                mappin.put("puk_times", PublicConfig.initpuktimes);
            }

            pincount2 = Tools.checkNull(mappin.get("pin_times"));
            pukcount2 = Tools.checkNull(mappin.get("puk_times"));
            // Parsed before the marker check below, so "2" gives 2 and "0" gives 0; on an input
            // error, 0 leads to the unlock dialog.
            int number = (new Integer(pincount2)).intValue();
            // On a failure marker, the stored counts are kept and shown; otherwise the queried PIN
            // and PUK counts replace them.
            if ((PublicConfig.usimFailure.equals(pincount2))
                    || (PublicConfig.deviceFailure.equals(pincount2)))
            {
                log
                        .info("=============EnterPINPanel  device  or  simcard  failure=======================");
                Tools
                        .logToControl("err",
                                "=============EnterPINPanel  device  or  simcard  failure=======================");
                numberLab.setText(PublicConfig.initpintimes);
            } else
            {
                PublicConfig.initpintimes = pincount2;
                PublicConfig.initpuktimes = pukcount2;
                numberLab.setText("");
                numberLab.setText(pincount2);
            }

            JOptionPane test = null;
            test = new JOptionPane();

            // The busy prompt appears only for a failure result, compared ignoring case, and only
            // while keyFlag is still false.
            if (PublicConfig.failure.equalsIgnoreCase(pin) && !keyFlag)
            {
                Tools.logToControl("err", "pin码效验失败=======" + "7777777777777777777777777777"
                        + "===========pin=====" + pin);
                PinPrompt.showConfirmDialog(dialog, lb.getPin_Is_Busy(), "", 2,
                        "0");
            }

            if (PublicConfig.pinInputError.equalsIgnoreCase(pin))
            {
                // With no tries left, for example pin_times "0", the error is shown, this dialog
                // closes and UnlockPINDialog opens. With tries left, only the error is shown and
                // the field is reset for another attempt.
                if (number <= 0)
                {

                    PinPrompt.showConfirmDialog(dialog, lb.getTools_2_4_Error(),
                            "", 2, "0");
                    this.dialog.dispose();
                    UnlockPINDialog unlock = new UnlockPINDialog(appFrame);
                    unlock.setVisible(true);
                    NetworkThread.PukRefreshTel = "1";
                } else
                {
                    PinPrompt.showConfirmDialog(dialog, lb.getTools_2_4_Error(),
                            "", 2, "0");
                }
            }
            // The field is cleared and OK gets focus first. A thread then waits 100 ms and moves
            // focus back to the field, and OK stays disabled until four new characters are typed.
            enablePINText.setText("");
            ok.requestFocus();
            ok.grabFocus();
            enablePINText.setEditable(true);

            log
                    .error("==================enablePINText.requestFocus-1===================");
            // 启动一个线程延时获取焦点
            new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        Thread.sleep(100);
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    log
                            .error("==================enablePINText.requestFocus-2===================");
                    enablePINText.requestFocus();
                    enablePINText.setRequestFocusEnabled(true);
                    enablePINText.grabFocus();
                }
            }).start();
            ok.setEnabled(false);
        }
    }

    public void run()
    {
    }

}
