/*
 * A Swing panel that reads a PIN and submits it through PinManage, then updates shared PIN state,
 * the PIN menu items and the remaining-attempts label from the outcome. initPanel builds the input
 * area first and then the button row; getSouthPanel also creates pinManage and hashMap, which
 * okActionPerformed uses on every attempt. On success the owning dialog closes and a PIN/PUK
 * refresh starts. On failure the remaining counts are queried again, stored in PublicConfig and
 * shown, and when no attempts are left the unlock dialog opens instead.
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

public class EnablePINPanel extends RTLJPanel
{
   
    private AppFrame appFrame = null;
    /**
     * Created in getEnablePINPanel; okActionPerformed reads its tempPass value as the PIN to
     * submit and clears it after a failed attempt.
     */
    private PinUpperCaseField enablePINText = null;
    

    /**
     * 获取“取消”按钮
     */
    public JButton cancel = new JButton();
    /**
     * 获取“确定”按钮
     */
    private JButton ok = new JButton();
    /**
     * 锁定PIN限制次数
     */
    private JLabel numberLab = new RTLJLabel();
    /**
     * PIN限制次数
     */
    private String numberStr;
    /**
     * Set in getSouthPanel, so the button row must be built before okActionPerformed can run.
     */
    private PinManage pinManage;
    /**
     * Reused on every attempt; the single pszPinCode entry is overwritten each time rather than
     * added to.
     */
    private HashMap hashMap;
    private Thread doctureThread = null;
    DisablePINPanel disable = new DisablePINPanel();
    LanguageBean lb = CustomizeInit.getLanguageBean();
    String path = "";
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private LogConfig log = Log.getLog(EnablePINPanel.class);
    private JDialog dialog;
    
    /**
     * Keeps the dialog that the Cancel button and okActionPerformed close, and the AppFrame that a
     * locked-out PIN passes to UnlockPINDialog.
     */
    public EnablePINPanel(JDialog dialog)
    {
        this.dialog = dialog;
        appFrame = AppFrame.getAppFrameInit();
        initPanel();
    }
    
    /**
     * Builds the same layout without a dialog or AppFrame; both fields stay null.
     */
    public EnablePINPanel()
    {
        initPanel();
    }
    
    private void initPanel()
    {
        ok.setEnabled(false);
        GetButtonBackground.setButtonBackground(ok);
        XMLTool.setImportExport(true);
        XMLTool xmlt = new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        this.setLayout(new BorderLayout());
        // If building the input area throws, the exception is only logged and the center region
        // stays empty while the rest of the layout is still added.
        try
        {
            JTextField hide = new RTLJTextField();
            hide.setFocusable(true);
            this.add(getEnablePINPanel(), BorderLayout.CENTER);
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        
        // Two 12-pixel-wide strips in the panel background color act as left and right margins.
        JPanel jp = new RTLJPanel();
        JPanel jp2 = new RTLJPanel();
        jp.setPreferredSize(new Dimension(12,0));
        jp2.setPreferredSize(new Dimension(12,0));
        jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        this.add(jp,BorderLayout.EAST);
        this.add(jp2,BorderLayout.WEST);
        this.add(getSouthPanel(), BorderLayout.SOUTH);
        // Styling and sizing come after getSouthPanel because that method replaces cancel with a
        // new JButton; styling it earlier would be lost.
        GetButtonBackground.setButtonBackground(ok);
        GetButtonBackground.setButtonBackground(cancel);
        Tools.setPinButtonSize(ok);
        Tools.setPinButtonSize(cancel);
    }
    
    /**
     * 创建PIN输入面板
     * @return 含输入框的JPanel
     * @throws Exception 异常
     */
    private JPanel getEnablePINPanel() throws Exception
    {
        // The label starts from the count stored globally by a previous attempt; if that value is
        // the USIM or device failure marker, "3" is shown instead.
        numberStr = Tools.checkNull(PublicConfig.initpintimes);
        if (PublicConfig.usimFailure.equals(numberStr) || PublicConfig.deviceFailure.equals(numberStr))
        {
            numberStr = "3";
        }
        numberLab.setText("");
        numberLab.setText(numberStr);
        enablePINText = new PinUpperCaseField(8, ok, 4);
        enablePINText.addKeyListener(new KeyListener()
        {
        
            @Override
            public void keyTyped(KeyEvent e)
            {
            }
        
            @Override
            public void keyReleased(KeyEvent e)
            {
                // OK is enabled once the field holds 4 or more characters. Pressing Enter (key
                // code 10) at that length submits at once, while Enter with fewer characters does
                // nothing.
                if (enablePINText.getText().length() >= 4)
                {
                    ok.setEnabled(true);
                    Tools.logToControl("err", "enablePINText.getText().length()=======" + e.getKeyCode());
                    if (e.getKeyCode() == 0x0A)
                    {
                        Tools.logToControl("out", "e.getKeyCode() == 10");
                        okActionPerformed();
                    }
                }
                // Reapplied on every key release so the button look follows its enabled state.
                GetButtonBackground.setButtonBackground(ok);
            }
        
            public void keyPressed(KeyEvent e)
            {
            }
        });
        enablePINText.getDocument().addDocumentListener(new PinUpperDocumentListener(enablePINText));
        enablePINText.setMinimumSize(new Dimension(60 , 22));
        
         JPanel enablePINPanel = new RTLJPanel(new BorderLayout());
         enablePINPanel.setBorder(new EmptyBorder(0,0,0,0));
         enablePINPanel.add(new RTLJLabel(lb.getTools_3_EnterPin()), BorderLayout.NORTH);
         enablePINPanel.add(enablePINText, BorderLayout.CENTER);
         enablePINPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
         JPanel numberLabPanel = new RTLJPanel();
         // Only the custom skin gets 7 pixels of padding above and below the attempts row.
         if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
         {
             numberLabPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
         }
         else
         {
             numberLabPanel.setBorder(new EmptyBorder(7, 0, 7, 0));
         }
         if (lb!=null)
         {
             // Left-to-right layouts align the attempts row to the left; any other layout style
             // aligns it to the right.
             if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
             {
                 numberLabPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0, 5));
             }
             else
             {
                 numberLabPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,0, 5));    
             }
         }
         numberLabPanel.add(new RTLJLabel(lb.getTools_2_2_numberPINStr()));
         numberLabPanel.add(numberLab);
         enablePINPanel.add(numberLabPanel, BorderLayout.SOUTH);
         numberLabPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        return enablePINPanel;
    }
    
    /**
     * Also creates the PinManage instance and the parameter map that okActionPerformed uses, so it
     * must run before any submit.
     */
    private JPanel getSouthPanel()
    {
        pinManage = PinManage.getInstance();
        hashMap = new HashMap();
        JPanel southPanel = null;
        if (lb!=null)
        {
            // Mirrors the input row: left-to-right layouts put the buttons on the right, others on
            // the left.
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
            }
            else
            {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
            }
        }
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        ok.setText(lb.getTools_3_OK());
        ok.setEnabled(false);
        ok.addActionListener(new ActionListener()
        {
        
            public void actionPerformed(ActionEvent e)
            {
                okActionPerformed();
            }
        
        });
        // Enter pressed while OK has focus submits the same way as a click.
        ok.addKeyListener(new KeyAdapter()
        {
        
            public void keyPressed(final KeyEvent e)
            {
                if (e.getKeyCode() == 0x0A)
                {
                    okActionPerformed();
                }        
            }
        });
        
        // Replaces the button created by the field initializer; listeners and labels are set only
        // on this new instance.
        cancel = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener()
        {
        
            public void actionPerformed(ActionEvent e)
            {
            	// Closes the dialog without touching any PIN state.
            	dialog.dispose();
            }
        
        });
        
        cancel.addKeyListener(new KeyAdapter()
        {
        
            public void keyPressed(final KeyEvent e)
            {
                if (e.getKeyCode() == 0x0A)
                {
                	dialog.dispose();
                }
            }
        });
      
        // The custom skin fixes both buttons at 60 by 22 pixels.
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            ok.setPreferredSize(new Dimension(60, 22));
            cancel.setPreferredSize(new Dimension(60, 22));
        }
        Tools.macButton(southPanel, ok, cancel);
        return southPanel;
    }
    
    /**
     * Cuts the field to its first 8 characters when it holds 8 or more and the key is not
     * backspace, then puts the caret at position 8. For example, "123456789" becomes "12345678".
     */
    public void judge(KeyEvent e)
    {
        int passLengh = enablePINText.getText().length();
        if (passLengh >= 8 && e.getKeyChar() != '\b')
        {
            String newpass = enablePINText.getText().substring(0, 8);
            enablePINText.setText("");
            enablePINText.setText(newpass);
        }
        
        enablePINText.setCaretPosition(8);
    }
    
    /**
     * Rejects the attempt with an error prompt when PinStatus does not contain pinStateFlag2. That
     * early return skips the final disable, so OK stays enabled.
     */
    public void okActionPerformed()
    {
        if (!(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag2)))
        {
            PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_2(), "", JOptionPane.CANCEL_OPTION);
            return;
        }
        hashMap.put("pszPinCode", Tools.checkNull(enablePINText.tempPass));
        // The boolean result selects the branch: true updates state and menus and closes the
        // dialog, false shows the retry or lock-out handling.
        boolean pin = pinManage.activationPinEfficacy(hashMap);
        Tools.logToControl("err", "pin============================pinManage.activationPinEfficacy(hashMap)==================================="+ pin);
        HashMap map = null;
        if (pin)
        {
            try
            {
                // Marks a refresh as pending and records that neither PIN nor PUK is now
                // requested.
                PublicConfig.doctureRefresh = "true";
                PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
                List list = null;
                // Indices 0 to 4 hold hide, show, hide, show, hide. Below, tools_2_1 reads index
                // 0, tools_2_2 index 1, tools_2_3 index 3, tools_2_4 index 2 and tools_2_5 index
                // 4, so only tools_2_2 and tools_2_3 end up enabled.
                list = new ArrayList();
                list.add(PublicConfig.menuHideFlag);
                list.add(PublicConfig.menuShowFlag);
                list.add(PublicConfig.menuHideFlag);
                list.add(PublicConfig.menuShowFlag);
                list.add(PublicConfig.menuHideFlag);
                // 设置PIN
                String menu0 = Tools.checkNull(list.get(0));
                if (menu0.equalsIgnoreCase(PublicConfig.menuHideFlag))
                {
                    Tools.getMenuItem("tools_2_1").setEnabled(false);
                    Tools.getMenuItem("tools_2_1").updateUI();
                }
                else
                {
                    Tools.getMenuItem("tools_2_1").setEnabled(true);
                    Tools.getMenuItem("tools_2_1").updateUI();
                }
                // 输入PIN
                String menu1 = Tools.checkNull(list.get(1));
                if (menu1.equalsIgnoreCase(PublicConfig.menuHideFlag))
                {
                    Tools.getMenuItem("tools_2_2").setEnabled(false);
                    Tools.getMenuItem("tools_2_2").updateUI();
                }
                else
                {
                    Tools.getMenuItem("tools_2_2").setEnabled(true);
                    Tools.getMenuItem("tools_2_2").updateUI();
                }
                // 禁止PIN
                String menu2 = Tools.checkNull(list.get(3));
                if (menu2.equalsIgnoreCase(PublicConfig.menuHideFlag))
                {
                    Tools.getMenuItem("tools_2_3").setEnabled(false);
                    Tools.getMenuItem("tools_2_3").updateUI();
                }
                else
                {
                    Tools.getMenuItem("tools_2_3").setEnabled(true);
                    Tools.getMenuItem("tools_2_3").updateUI();
                }
                // 修改PIN
                String menu3 = Tools.checkNull(list.get(2));
                if (menu3.equalsIgnoreCase(PublicConfig.menuHideFlag))
                {
                    Tools.getMenuItem("tools_2_4").setEnabled(false);
                    Tools.getMenuItem("tools_2_4").updateUI();
                }
                else
                {
                    Tools.getMenuItem("tools_2_4").setEnabled(true);
                    Tools.getMenuItem("tools_2_4").updateUI();
                }
                // 解锁PIN
                String menu4 = Tools.checkNull(list.get(4));
                if (menu4.equalsIgnoreCase(PublicConfig.menuHideFlag))
                {
                    Tools.getMenuItem("tools_2_5").setEnabled(false);
                    Tools.getMenuItem("tools_2_5").updateUI();
                }
                else
                {
                    Tools.getMenuItem("tools_2_5").setEnabled(true);
                    Tools.getMenuItem("tools_2_5").updateUI();
                }
                
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                log.info(ex.toString());
            }
            dialog.dispose();
            // Runs after the dialog is disposed so the PIN/PUK refresh starts once the panel is
            // gone.
            NetworkThread.getPinPukInic();
        }
        else
        {
            enablePINText.setText("");
            // Set before querying counts, so it is raised on every failed attempt whatever the
            // remaining count.
            PublicConfig.pukisOpen = "true";
            int number = 0;
            try
            {
                // If the query throws, map stays null and the exception is only logged.
                map = PinManage.getInstance().queryPinPukCount(new HashMap());
                Tools.logToControl("err", "pin============================pinManage.activationPinEfficacy(hashMap)================================map===" + map);
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
                log.info(e1.toString());
            }
            JOptionPane test = null;
            test = new JOptionPane();
            // The error prompt is shown before the attempts label is updated.
            PinPrompt.showConfirmDialog(dialog, lb.getTools_2_1_Error(), "", JOptionPane.CANCEL_OPTION);
            
            numberStr = Tools.checkNull(map.get("pin_times"));
            Tools.logToControl("err", "pin===========================numberStr===============================numberStr===" + numberStr);
            String pukcount2 = Tools.checkNull(map.get("puk_times"));
            // A failure marker in place of the count leaves the stored counts as they are, and the
            // label goes back to the last stored PIN count.
            if (PublicConfig.usimFailure.equals(numberStr) || PublicConfig.deviceFailure.equals(numberStr))
            {
                log.info("=============EnablePINPanel  device  or  simcard  failure=======================");
                Tools.logToControl("err", "=============EnablePINPanel  device  or  simcard  failure=======================");
                numberLab.setText("");
                numberLab.setText(PublicConfig.initpintimes);
            }
            else
            {
                numberLab.setText("");
                numberLab.setText(numberStr);
                // A count that is not a number makes this parse throw NumberFormatException, and
                // the label has already been set to that text.
                number = new Integer(numberStr).intValue();
                // Stored globally so the next panel built by getEnablePINPanel starts with these
                // counts.
                PublicConfig.initpintimes = numberStr;
                PublicConfig.initpuktimes = pukcount2;
                // A result of "2" keeps the dialog open for another try; "0", or any value not
                // above zero, takes the else branch.
                if (0 < number)
                {
                    
                }
                else
                {
                    // no PIN attempts left: switch to PUK unlock
                    dialog.dispose();
                    UnlockPINDialog unlock = new UnlockPINDialog(appFrame);
                    unlock.setVisible(true);
                    // Marks a PUK refresh for the network side after the unlock dialog is shown.
                    NetworkThread.PukRefreshTel = "1";
                }
            }
            // Returns focus to the cleared field so the next PIN can be typed without clicking.
            enablePINText.requestFocus();
            enablePINText.grabFocus();
        }
        // After each processed attempt OK is disabled again; only a key release with at least 4
        // characters in the field enables it.
        ok.setEnabled(false);
    }
}
