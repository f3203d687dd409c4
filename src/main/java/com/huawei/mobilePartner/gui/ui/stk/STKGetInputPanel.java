/*
 * Builds the body of a text-input prompt: a read-only, wrapping text area with the prompt above a
 * STKGetInputTextField, framed by 12-pixel side strips, with OK and Cancel below. OK starts
 * disabled and is re-checked on each key release in the field. Once the text has at least SizeMin
 * characters, OK is enabled and Enter submits. OK writes the text to STKService.inputStrig and 0
 * to STKService.inputResult, Cancel writes 1, and both dispose the owning dialog, so the static
 * fields carry the answer back.
 */
package com.huawei.mobilePartner.gui.ui.stk;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.STKService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * STK输入面板
 */
public class STKGetInputPanel extends RTLJPanel implements Runnable {

    // 构造函数参数
    private JDialog dialog;
    private String TextInfo;
    private String inputCodeType;
    private int SizeMin;
    private int SizeMax;
    private String closeEcho;

    public static int result = 0;
    private JButton cancelButton = new JButton();
    private JButton okButton = new JButton();
    private JLabel jlabel = null;
    private AppFrame appFrame = AppFrame.getAppFrameInit();
    private STKGetInputTextField inputTextField = null;
    private STKService stkSer = STKService.getInstance();
    private JTextArea textArea = new RTLJTextArea();

    LanguageBean lb = CustomizeInit.getLanguageBean();
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private LogConfig log = Log.getLog(STKGetInputPanel.class);

    /**
     * 构造函数
     * 
     * @param dialog dialog
     * @param TextInfo TextInfo
     * @param inputCodeType inputCodeType
     * @param SizeMin SizeMin
     * @param SizeMax SizeMax
     * @param closeEcho closeEcho
     */
    public STKGetInputPanel(JDialog dialog, String TextInfo, String inputCodeType, int SizeMin,
            int SizeMax, String closeEcho) {

        this.dialog = dialog;
        this.TextInfo = TextInfo;
        this.inputCodeType = inputCodeType;
        this.SizeMin = SizeMin;
        this.SizeMax = SizeMax;
        this.closeEcho = closeEcho;

        initPanel();
    }

    /**
     * Same setup without an owning dialog, so dialog stays null.
     */
    public STKGetInputPanel(String TextInfo, String inputCodeType, int SizeMin, int SizeMax,
            String closeEcho) {

        this.TextInfo = TextInfo;
        this.inputCodeType = inputCodeType;
        this.SizeMin = SizeMin;
        this.SizeMax = SizeMax;
        this.closeEcho = closeEcho;

        initPanel();
    }

    /**
     * initPanel
     */
    private void initPanel() {
        // BorderLayout with a 1-pixel horizontal gap; the 12-pixel-wide east and west strips act
        // as side margins in the configured colour.
        setLayout(new BorderLayout(1, 0)); // 画面的整体布局
        JPanel jp = new RTLJPanel();
        JPanel jp2 = new RTLJPanel();
        jp.setPreferredSize(new Dimension(12, 0));
        jp2.setPreferredSize(new Dimension(12, 0));
        jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        add(jp, BorderLayout.EAST);
        add(jp2, BorderLayout.WEST);
        add(getSTKInputPanel(TextInfo, inputCodeType, SizeMin, SizeMax), BorderLayout.CENTER);
        add(getSouthPanel(), BorderLayout.SOUTH);
        // Button backgrounds and the 110x25 sizes are applied after both panels are built;
        // getSouthPanel has already set the texts and listeners.
        GetButtonBackground.setButtonBackground(okButton);
        GetButtonBackground.setButtonBackground(cancelButton);
        okButton.setPreferredSize(new Dimension(110, 25));
        cancelButton.setPreferredSize(new Dimension(110, 25));

        okButton.setFont(Tools.setFont());
        cancelButton.setFont(Tools.setFont());
        this.setFont(Tools.setFont());
    }

    /**
     * getSTKInputPanel
     * 
     * @param title title
     * @param inputCodeType inputCodeType
     * @param SizeMin SizeMin
     * @param SizeMax SizeMax
     * @return STKInputPanel
     */
    private JPanel getSTKInputPanel(String title, String inputCodeType, final int SizeMin,
            final int SizeMax) {

        // Only the codes "0", "2" and "3" create the field; any other code leaves inputTextField
        // null when it is used just below.
        if ("0".equals(inputCodeType))
        {
            // The field is built from SizeMax, the code type and closeEcho; how it limits or
            // echoes input is left to STKGetInputTextField.
            inputTextField = new STKGetInputTextField(SizeMax, inputCodeType, closeEcho);

            inputTextField.getDocument().addDocumentListener(
                    new STKGetInputTextFieldListener(inputTextField));

        } else if ("2".equals(inputCodeType))
        {
            inputTextField = new STKGetInputTextField(SizeMax, inputCodeType, closeEcho);
            inputTextField.getDocument().addDocumentListener(
                    new STKGetInputTextFieldListener(inputTextField));

        } else if ("3".equals(inputCodeType))
        {
            inputTextField = new STKGetInputTextField(SizeMax, inputCodeType, closeEcho);
            inputTextField.getDocument().addDocumentListener(
                    new STKGetInputTextFieldListener(inputTextField));

        }
        // Registered for every code type, so for "0", "2" and "3" the document carries two such
        // listeners.
        inputTextField.getDocument().addDocumentListener(
                new STKGetInputTextFieldListener(inputTextField));

        JPanel inputTextPanel = new RTLJPanel(new BorderLayout());
        inputTextPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        inputTextPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

        // The area is not focusable, so Tab skips the prompt and typing goes to the input field;
        // wrapping keeps long prompts within the fixed dialog width.
        textArea.setFocusable(false);
        textArea.setWrapStyleWord(true);
        textArea.setLineWrap(true);

        textArea.setText(title);

        inputTextPanel.add(textArea, BorderLayout.NORTH);
        // An empty label fills the centre, which keeps the prompt at the top and the field at the
        // bottom.
        inputTextPanel.add(new RTLJLabel(), BorderLayout.CENTER);
        inputTextPanel.add(inputTextField, BorderLayout.SOUTH);

        inputTextField.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent e) {
                // Re-evaluated on every key release. With SizeMin 4, after typing "123" OK is
                // disabled and Enter does nothing; after "1234" OK is enabled and Enter submits.
                // Because OK starts disabled, even SizeMin 0 needs one key release before OK can
                // be used.
                if ((inputTextField.getText().length() >= SizeMin)) {
                    okButton.setEnabled(true);

                    if (e.getKeyCode() == KeyEvent.VK_ENTER) // 响应回车
                    {
                        okActionPerformed();
                    }
                } else {
                    okButton.setEnabled(false);
                }
                GetButtonBackground.setButtonBackground(okButton);
            }

            public void keyTyped(KeyEvent e) {
            }
        });

        return inputTextPanel;
    }

    /**
     * 获取southPanel
     * 
     * @return jpanel
     */
    private JPanel getSouthPanel() {
        JPanel southPanel = null;
        if (null != lb) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                // Buttons align right for left-to-right layouts and left otherwise.
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
            } else {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
            }
        }
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));

        okButton.setText(lb.getTools_3_OK());
        GetButtonBackground.setButtonBackground(okButton);
        // Starts disabled; only the field's key listener enables it.
        okButton.setEnabled(false);

        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                okActionPerformed();
            }
        });

        // Enter on the focused OK button submits, just like a click.
        okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == e.VK_ENTER) {
                    okActionPerformed();
                }
            }
        });

        cancelButton.setText(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancelButton);

        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                cancleActionPerformed();
            }
        });

        // Enter on the focused Cancel button cancels, just like a click.
        cancelButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == e.VK_ENTER) {
                    cancleActionPerformed();
                }
            }
        });
        // Final placement of the two buttons in the panel is left to Tools.macButton.
        Tools.macButton(southPanel, okButton, cancelButton);

        return southPanel;
    }

    /**
     * cancle按键处理
     */
    public void cancleActionPerformed() {

        // 1 marks a cancel; the dialog's window-closing listener writes the same value.
        STKService.inputResult = 1; // cancel
        dialog.dispose();

    }

    /**
     * ok按键处理
     */
    public void okActionPerformed() {
        // Only the length of the input is logged, not the text.
        String inputtext = inputTextField.getText();
        log.info("======================the input string length is:======="
                + inputtext.length());

        // inputStrig is set before inputResult becomes 0 and before dispose, so code that resumes
        // once the modal dialog closes finds both values in place.
        STKService.inputStrig = inputtext;

        STKService.inputResult = 0;

        dialog.dispose();

    }

    /**
     * 线程函数
     */
    public void run() {

    }

}
