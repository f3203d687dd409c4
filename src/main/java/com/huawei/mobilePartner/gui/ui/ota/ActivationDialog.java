/*
 * Runs a modal Swing wizard that activates the device over the air, either through one automatic
 * attempt or through a manual sequence of code entries. All step panels are built once when the
 * content pane is created. They are stacked at the same bounds and shown one at a time, while the
 * static manualStep records which manual step is on screen. The Back, Next and Cancel buttons
 * drive ManulBackActionPerformed, ManulNextActionPerformed, AutoNextActionPerformed and
 * CancelActionPerformed. The first manual step depends on the code state read from
 * NetCommService.checkOTAState, and each entered code goes in a map to an OTAManage check whose
 * boolean picks the next input panel or a failure panel. Cancel, and closing the window, hang up
 * any OTA call on a worker thread, drop the shared instance and, after a successful manual
 * activation, restart the device on another thread.
 */
package com.huawei.mobilePartner.gui.ui.ota;

import com.huawei.mobilePartner.business.ota.OTAManage;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.data.comm.service.STKService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.PinUpperCaseField;
import com.huawei.mobilePartner.gui.ui.PinUpperDocumentListener;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJRadioButton;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Dialog with nine stacked panels under one null-layout pane: the mode choice, seven manual step
 * panels and the automatic panel. Navigation works by toggling visibility and updating manualStep,
 * never by adding or removing panels after construction.
 */
public class ActivationDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Shared instance handed out by getInstance. CancelActionPerformed disposes it and sets it
     * back to null, so the next getInstance builds a new dialog that rereads the OTA state.
     */
    private static ActivationDialog otaDialog = null;

    public boolean flag = true;

    public RTLJPanel otaPane = null;

    /**
     * Status line of the automatic panel, created in getAutoPanel with the begin text.
     * AutoNextActionPerformed overwrites it with the failure text when the connection attempt
     * fails. It is public, so code outside this class can change it too.
     */
    public RTLJLabel AutoStatusMsg = null;

    /**
     * Entry field for the OTKSL code on manual step 1. Its key listener enables Next at six
     * characters, and checkOTKSLCode reads its tempPass value rather than its visible text.
     */
    private PinUpperCaseField OTKSLcodetext = null;

    /**
     * Entry field for the MSL code on manual step 3, with the same six-character rule;
     * checkMSLCode reads its tempPass value.
     */
    private PinUpperCaseField MSLcodetext = null;

    /**
     * MINText, MDNText and SIDText are the rows of manual step 5. codesEntered requires 10, 10 and
     * 5 characters in the shown rows, and checkMINMDNSIDCode cuts their temp values to those same
     * lengths.
     */
    private OTACodeJTextField MINText = null;

    private OTACodeJTextField MDNText = null;

    private OTACodeJTextField SIDText = null;

    /**
     * Current manual step, static so every instance shares it: 0 mode choice, 1 OTKSL entry, 2
     * OTKSL rejected, 3 MSL entry, 4 MSL rejected, 5 MIN/MDN/SID entry, 6 activation failed, 7
     * activation succeeded. Only 0, 1, 3 and 5 react to Next. getOTAPane resets it to 0 whenever a
     * new pane is built.
     */
    public static int manualStep = 0;

    /**
     * Set only when the MIN/MDN/SID check succeeds. The restart thread in CancelActionPerformed
     * restarts the device and clears it. Because it is static, it outlives the disposed dialog
     * until that thread has run.
     */
    public static boolean needRestart = false;

    /**
     * Enabled only on the input steps 1, 3 and 5. Its listener does nothing unless the manual
     * radio is selected.
     */
    public JButton backButton = null;

    /**
     * Created at field initialisation rather than in getNextButton. getManualPanelStep1 and
     * getManualPanelStep3 pass it to their entry fields, and their key listeners enable it. Both
     * run inside getOTAPane before getNextButton does, so the button must already exist.
     */
    public JButton nextButton = new JButton();

    /**
     * Its label changes to the finish text whenever the flow reaches an end panel (2, 4, 6, 7, or
     * 6 from a null code state). Its action stays CancelActionPerformed.
     */
    public JButton cancelButton = null;

    private STKService stkSer = STKService.getInstance();

    /**
     * The radios and message components assigned here are replaced by new ones in getPanelStep0.
     * Only those later instances are added to the panel and grouped.
     */
    private RTLJRadioButton autoRadio = new RTLJRadioButton();

    private RTLJRadioButton manualRadio = new RTLJRadioButton();

    private RTLJLabel autoLabel = new RTLJLabel();

    private RTLJTextArea manualLabel = new RTLJTextArea();

    /**
     * Makes the auto and manual radios mutually exclusive. Auto starts selected, so a plain Next
     * at step 0 runs the automatic path unless checkActiveType returns "1".
     */
    private javax.swing.ButtonGroup group;

    /**
     * Mode choice panel, visible while manualStep is 0 and after Back.
     */
    private RTLJPanel panelStep0;

    /**
     * manualPanelStep1 through manualPanelStep7 match manualStep values 1 to 7. Each occupies
     * bounds 25,25,435,225, so visibility alone decides which one the user sees.
     */
    private RTLJPanel manualPanelStep1;

    private RTLJPanel manualPanelStep2;

    private RTLJPanel manualPanelStep3;

    private RTLJPanel manualPanelStep4;

    private RTLJPanel manualPanelStep5;

    private RTLJPanel manualPanelStep6;

    private RTLJPanel manualPanelStep7;

    /**
     * Panel shown by AutoNextActionPerformed. No manual step leads back from it.
     */
    private RTLJPanel autoPanel;

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    LanguageBean lb;

    /**
     * Decides which ESN, MIN, MDN and SID fields appear, validates each entered code and runs the
     * automatic activation calls.
     */
    OTAManage otaManage;

    /**
     * Source of the OTA state array, the OTA call check and hang-up, and the device restart.
     */
    NetCommService comm;

    /**
     * Second item of the OTA state array, shown as the remaining attempts on manual step 1. It
     * keeps its previous value, or the default "2", when checkOTAState returns fewer than two
     * items.
     */
    private static String remaintimes = "2";

    /**
     * First item of the OTA state array. ManulNextActionPerformed maps "1" to step 1, "2" to step
     * 3, "0" to step 5 and null to the failure panel. With the default "1" and a short state
     * array, the manual path starts at OTKSL entry; being static, a value read by one dialog
     * carries over to the next.
     */
    private static String codestate = "1";

    /**
     * The language bean, otaManage and comm are assigned before getOTAPane because every panel
     * builder reads them for texts, field visibility and the ESN value.
     */
    public ActivationDialog(Frame owner) {
        super(owner);
        CustomizeInit.getCustomizeInit();
        lb = CustomizeInit.getLanguageBean();
        otaManage = OTAManage.getInstance();
        comm = NetCommService.getInstance();

        setResizable(false);
        // The fixed 490 by 360 size matches otaPane's bounds. Panels span y 25 to 250 (25 + 225)
        // and the buttons sit at y 280, all inside it.
        setSize(new Dimension(490, 360));
        // Modal, so a caller's setVisible(true) blocks until the dialog is disposed.
        setModal(true);
        setContentPane(getOTAPane());

        Tools.showWindowCenter(this);
        setTitle(lb.getIDS_DLG_TITLE());
        setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));

    }

    /**
     * Same setup as the public constructor but with no owner frame; getInstance uses the public
     * one.
     */
    private ActivationDialog() {
        CustomizeInit.getCustomizeInit();
        lb = CustomizeInit.getLanguageBean();
        otaManage = OTAManage.getInstance();
        comm = NetCommService.getInstance();

        setResizable(false);
        setSize(new Dimension(490, 360));
        setModal(true);
        setContentPane(getOTAPane());

        Tools.showWindowCenter(this);
        setTitle(lb.getIDS_DLG_TITLE());
        setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
    }

    /**
     * Lazily creates the dialog owned by AppFrame's instance and returns the same one until
     * CancelActionPerformed clears it.
     */
    public static ActivationDialog getInstance() {
        if (otaDialog == null) {
            otaDialog = new ActivationDialog(AppFrame.getInstance());
        }
        return otaDialog;
    }

    /**
     * Reads the OTA state first, so codestate and remaintimes are current before
     * getManualPanelStep1 copies remaintimes into its label. Builds the panels and buttons only
     * while otaPane is null, then leaves only the mode choice visible with manualStep at 0.
     */
    private JPanel getOTAPane() {
        // The result is used without a null check. Only an array of two or more items updates the
        // two statics; a shorter one leaves them as they were.
        final String[] otaState = comm.checkOTAState();
        if (otaState.length > 1) {
            System.err.println("=============otaState[0]==========" + otaState[0]);
            System.err.println("=============otaState[1]==========" + otaState[1]);
            codestate = otaState[0];
            remaintimes = otaState[1];
        }
        if (otaPane == null) {
            otaPane = new RTLJPanel();
            otaPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
            // Null layout: every panel and button is placed by its own setBounds.
            otaPane.setLayout(null);
            if (panelStep0 == null) {
                panelStep0 = new RTLJPanel();
                panelStep0 = getPanelStep0();
            }
            if (manualPanelStep1 == null) {
                manualPanelStep1 = new RTLJPanel();
                manualPanelStep1 = getManualPanelStep1();
            }
            if (manualPanelStep2 == null) {
                manualPanelStep2 = new RTLJPanel();
                manualPanelStep2 = getManualPanelStep2();
            }
            if (manualPanelStep3 == null) {
                manualPanelStep3 = new RTLJPanel();
                manualPanelStep3 = getManualPanelStep3();
            }
            if (manualPanelStep4 == null) {
                manualPanelStep4 = new RTLJPanel();
                manualPanelStep4 = getManualPanelStep4();
            }
            if (manualPanelStep5 == null) {
                manualPanelStep5 = new RTLJPanel();
                manualPanelStep5 = getManualPanelStep5();
            }
            if (manualPanelStep6 == null) {
                manualPanelStep6 = new RTLJPanel();
                manualPanelStep6 = getManualPanelStep6();
            }
            if (manualPanelStep7 == null) {
                manualPanelStep7 = new RTLJPanel();
                manualPanelStep7 = getManualPanelStep7();
            }
            if (autoPanel == null) {
                autoPanel = new RTLJPanel();
                autoPanel = getAutoPanel();
            }
            otaPane.add(panelStep0);
            otaPane.add(manualPanelStep1);
            otaPane.add(manualPanelStep2);
            otaPane.add(manualPanelStep3);
            otaPane.add(manualPanelStep4);
            otaPane.add(manualPanelStep5);
            otaPane.add(manualPanelStep6);
            otaPane.add(manualPanelStep7);
            otaPane.add(autoPanel);
            // Reset here because manualStep is static and may still hold an end step from an
            // earlier dialog.
            manualStep = 0;
            panelStep0.setVisible(true);
            manualPanelStep1.setVisible(false);
            manualPanelStep2.setVisible(false);
            manualPanelStep3.setVisible(false);
            manualPanelStep4.setVisible(false);
            manualPanelStep5.setVisible(false);
            manualPanelStep6.setVisible(false);
            manualPanelStep7.setVisible(false);
            autoPanel.setVisible(false);
            otaPane.add(getBackButton());
            otaPane.add(getNextButton());
            otaPane.add(getCancelButton());

            otaPane.setBounds(0, 1, 490, 360);
        }
        return otaPane;
    }

    /**
     * Builds the mode choice: each radio with its message, the radios grouped, and the
     * window-closing listener registered on the dialog. getOTAPane calls this only once per
     * dialog, so the listener is added once.
     */
    private RTLJPanel getPanelStep0() {
        autoRadio = new RTLJRadioButton(lb.getIDS_BTN_AUTO());
        autoRadio.setSize(200, 26);
        autoRadio.setFont(Tools.setFont());
        autoRadio.setSelected(true);
        manualRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        manualRadio = new RTLJRadioButton(lb.getIDS_BTN_MANUAL());
        manualRadio.setSize(200, 26);
        manualRadio.setFont(Tools.setFont());
        manualRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        autoLabel = new RTLJLabel(lb.getIDS_AUTO_MSG());

        manualLabel = new RTLJTextArea(lb.getIDS_MANUAL_MSG());
        manualLabel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        manualLabel.setWrapStyleWord(true);
        manualLabel.setEditable(false);
        manualLabel.setLineWrap(true);
        manualLabel.setFocusable(false); // 使组件不获得焦点
        manualLabel.setDragEnabled(false);

        if (lb != null) {
            // Any layout style other than "LTR", compared case-insensitively, gets the
            // right-to-left coordinates. Each panel builder below repeats this same split.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                autoRadio.setBounds(new Rectangle(30, 25, 200, 25));
                autoLabel.setBounds(new Rectangle(30, 55, 400, 25));
                manualRadio.setBounds(new Rectangle(30, 130, 150, 25));
                manualLabel.setBounds(new Rectangle(30, 150, 400, 60));
            } else {
                autoRadio.setBounds(new Rectangle(270, 25, 130, 25));
                autoLabel.setBounds(new Rectangle(100, 55, 300, 25));
                manualRadio.setBounds(new Rectangle(280, 130, 120, 25));
                manualLabel.setBounds(new Rectangle(4, 155, 400, 60));
            }
        }

        // A new group holding the new radios; manualRadio.isSelected() is what the listeners use
        // to tell the modes apart.
        group = new ButtonGroup();
        group.add(autoRadio);
        group.add(manualRadio);
        RTLJPanel contentPanel = new RTLJPanel();
        contentPanel.setLayout(null);
        contentPanel.setBounds(new Rectangle(25, 25, 435, 225));
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
        contentPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        contentPanel.add(autoRadio);
        contentPanel.add(autoLabel);
        contentPanel.add(manualRadio);
        contentPanel.add(manualLabel);

        // 关闭窗口时按取消处理
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                CancelActionPerformed();
            }
        });

        return contentPanel;
    }

    /**
     * Builds manual step 1: the ESN explanation and value, the OTKSL prompt and entry field, and
     * the remaining-attempts count.
     */
    private RTLJPanel getManualPanelStep1() {
        JTextArea ESNMsgLabel = new JTextArea(lb.getIDS_ESN_MSG());
        ESNMsgLabel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        ESNMsgLabel.setWrapStyleWord(true);
        ESNMsgLabel.setEditable(false);
        ESNMsgLabel.setLineWrap(true);
        ESNMsgLabel.setFocusable(false); // 使组件不获得焦点
        ESNMsgLabel.setDragEnabled(false);

        RTLJLabel ESNLabel = new RTLJLabel(lb.getIDS_ESN_PROMPT());
        // The ESN is read from otaManage once, when the panel is built.
        RTLJLabel ESNNumLabel = new RTLJLabel(otaManage.getESN());

        JTextArea MSLMsgLabel = new JTextArea(lb.getIDS_MSL_MSG());
        MSLMsgLabel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        MSLMsgLabel.setWrapStyleWord(true);
        MSLMsgLabel.setEditable(false);
        MSLMsgLabel.setLineWrap(true);
        MSLMsgLabel.setFocusable(false); // 使组件不获得焦点
        MSLMsgLabel.setDragEnabled(false);
        RTLJLabel OTKSLLabel = new RTLJLabel(lb.getIDS_OTKSL_PROMPT_PWD());
        OTKSLcodetext = new PinUpperCaseField(6, nextButton, 6);
        OTKSLcodetext.setBorder(BorderFactory.createLoweredBevelBorder());
        // The document listener is notified of every change to the field's text, including the
        // setText("") clearing done in ManulNextActionPerformed.
        PinUpperDocumentListener pdl = new PinUpperDocumentListener(OTKSLcodetext);
        OTKSLcodetext.getDocument().addDocumentListener(pdl);
        OTKSLcodetext.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
            }

            // Six or more characters enable Next. Shorter text leaves Next as it is;
            // ManulNextActionPerformed disabled it on entering this step. Enter (key code 10,
            // KeyEvent.VK_ENTER) advances like Next, but only with the manual radio selected. The
            // button background helper runs after every release, whatever the length.
            public void keyReleased(KeyEvent e) {
                if (OTKSLcodetext.getText().length() >= 6) {
                    nextButton.setEnabled(true);
                    if (e.getKeyCode() == 10) {
                        if (manualRadio.isSelected()) {
                            System.err.println("=====manual=====");
                            ManulNextActionPerformed();
                        }
                    }
                }
                GetButtonBackground.setButtonBackground(nextButton);
            }

            public void keyTyped(KeyEvent e) {
            }
        });

        RTLJLabel RmainLabel = new RTLJLabel(lb.getIDS_DEVICE_REMAIN_PROMPT());
        // Copies remaintimes as it stands when the panel is built. Later state reads in
        // ManulNextActionPerformed change the static but not this label's text.
        RTLJLabel RmainTimes = new RTLJLabel(remaintimes);

        RTLJPanel contentPanel = new RTLJPanel();
        contentPanel.setLayout(null);
        contentPanel.setBounds(new Rectangle(25, 25, 435, 225));
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
        contentPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
            .getNetWorkPanel_1()));

        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                ESNMsgLabel.setBounds(new Rectangle(30, 20, 400, 50));
                ESNLabel.setBounds(new Rectangle(30, 70, 70, 25));
                ESNNumLabel.setBounds(new Rectangle(120, 70, 200, 25));
                MSLMsgLabel.setBounds(new Rectangle(30, 105, 400, 40));
                OTKSLLabel.setBounds(new Rectangle(30, 150, 100, 25));
                OTKSLcodetext.setBounds(new Rectangle(150, 150, 200, 25));
                RmainLabel.setBounds(new Rectangle(30, 185, 150, 50));
                RmainTimes.setBounds(new Rectangle(190, 185, 50, 50));
            } else {
                ESNMsgLabel.setBounds(new Rectangle(140, 20, 280, 50));
                ESNLabel.setBounds(new Rectangle(330, 70, 70, 25));
                ESNNumLabel.setBounds(new Rectangle(150, 70, 200, 25));
                MSLMsgLabel.setBounds(new Rectangle(170, 105, 260, 40));
                OTKSLLabel.setBounds(new Rectangle(300, 150, 100, 25));
                OTKSLcodetext.setBounds(new Rectangle(90, 150, 200, 25));
                RmainLabel.setBounds(new Rectangle(250, 185, 150, 50));
                RmainTimes.setBounds(new Rectangle(240, 185, 50, 50));
            }
        }

        contentPanel.add(ESNMsgLabel);
        // With a null layout, the ESN row's space at y 70 stays empty when showESN is false; the
        // other rows keep their fixed positions.
        if(otaManage.showESN()){
            contentPanel.add(ESNLabel);
            contentPanel.add(ESNNumLabel);
        }
        contentPanel.add(MSLMsgLabel);
        contentPanel.add(OTKSLLabel);
        contentPanel.add(OTKSLcodetext);
        contentPanel.add(RmainLabel);
        contentPanel.add(RmainTimes);
        return contentPanel;
    }

    /**
     * End panel for a rejected OTKSL code, shown at manualStep 2. ManulNextActionPerformed
     * disables Back and Next and relabels Cancel before showing it.
     */
    private RTLJPanel getManualPanelStep2() {
        RTLJPanel contentPanel = new RTLJPanel();
        contentPanel.setLayout(null);
        contentPanel.setBounds(new Rectangle(25, 25, 435, 225));
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
        contentPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        RTLJLabel CodeIncorrectMsg = new RTLJLabel(lb.getIDS_SPC_FAILED());

        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                CodeIncorrectMsg.setBounds(new Rectangle(30, 25, 400, 50));
            } else {
                CodeIncorrectMsg.setBounds(new Rectangle(10, 25, 400, 50));
            }
        }
        contentPanel.add(CodeIncorrectMsg);
        return contentPanel;
    }

    /**
     * Builds manual step 3: the MSL explanation, prompt and entry field. It is reached from step 0
     * when codestate is "2".
     */
    private RTLJPanel getManualPanelStep3() {
        RTLJPanel contentPanel = new RTLJPanel();
        contentPanel.setLayout(null);
        contentPanel.setBounds(new Rectangle(25, 25, 435, 225));
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
        contentPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JTextArea MSLMsgLabel = new JTextArea(lb.getIDS_MSL_MSG());
        MSLMsgLabel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        MSLMsgLabel.setWrapStyleWord(true);
        MSLMsgLabel.setEditable(false);
        MSLMsgLabel.setLineWrap(true);
        MSLMsgLabel.setFocusable(false); // 使组件不获得焦点
        MSLMsgLabel.setDragEnabled(false);
        RTLJLabel MSLLabel = new RTLJLabel(lb.getIDS_MSL_PROMPT_MSL());
        MSLcodetext = new PinUpperCaseField(6, nextButton, 6);
        MSLcodetext.setBorder(BorderFactory.createLoweredBevelBorder());
        PinUpperDocumentListener mdl = new PinUpperDocumentListener(MSLcodetext);
        MSLcodetext.getDocument().addDocumentListener(mdl);
        MSLcodetext.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
            }

            // Same rule as the OTKSL field: six characters enable Next, and Enter advances only
            // while the manual radio is selected.
            public void keyReleased(KeyEvent e) {
                if (MSLcodetext.getText().length() >= 6) {
                    nextButton.setEnabled(true);
                    if (e.getKeyCode() == 10) {
                        if (manualRadio.isSelected()) {
                            System.err.println("=====manual=====");
                            ManulNextActionPerformed();
                        }
                    }
                }
                GetButtonBackground.setButtonBackground(nextButton);
            }

            public void keyTyped(KeyEvent e) {
            }
        });

        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                MSLMsgLabel.setBounds(new Rectangle(30, 30, 400, 40));
                MSLLabel.setBounds(new Rectangle(30, 100, 100, 25));
                MSLcodetext.setBounds(new Rectangle(150, 100, 200, 25));
            } else {
                MSLMsgLabel.setBounds(new Rectangle(180, 30, 250, 40));
                MSLLabel.setBounds(new Rectangle(300, 100, 100, 25));
                MSLcodetext.setBounds(new Rectangle(120, 100, 200, 25));
            }
        }

        contentPanel.add(MSLMsgLabel);
        contentPanel.add(MSLLabel);
        contentPanel.add(MSLcodetext);
        return contentPanel;
    }

    /**
     * End panel for a rejected MSL code, shown at manualStep 4.
     */
    private RTLJPanel getManualPanelStep4() {
        RTLJPanel contentPanel = new RTLJPanel();
        contentPanel.setLayout(null);
        contentPanel.setBounds(new Rectangle(25, 25, 435, 225));
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
        contentPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        RTLJTextArea CodeIncorrectMsg = new RTLJTextArea(lb.getIDS_MSL_FAILED());
        CodeIncorrectMsg.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        CodeIncorrectMsg.setWrapStyleWord(true);
        CodeIncorrectMsg.setEditable(false);
        CodeIncorrectMsg.setLineWrap(true);
        CodeIncorrectMsg.setFocusable(false); // 使组件不获得焦点
        CodeIncorrectMsg.setDragEnabled(false);
        
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                CodeIncorrectMsg.setBounds(new Rectangle(30, 25, 400, 50));
            } else {
                CodeIncorrectMsg.setBounds(new Rectangle(3, 25, 400, 50));
            }
        }
        contentPanel.add(CodeIncorrectMsg);
        return contentPanel;
    }

    /**
     * Builds manual step 5 with MIN, MDN and SID rows, each added only when otaManage says to show
     * it. It is reached from step 0 when codestate is "0", or after an accepted OTKSL or MSL code.
     */
    private RTLJPanel getManualPanelStep5() {
        RTLJPanel contentPanel = new RTLJPanel();
        // FlowLayout stacks the rows. Each row prefers 400 wide and the panel is 435, so two rows
        // (800 plus gaps) never share a line and each wraps onto its own. Rows that are not added
        // take no space.
        contentPanel.setLayout(new FlowLayout());
        contentPanel.setBounds(new Rectangle(25, 25, 435, 225));
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
        contentPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        RTLJPanel MINPanel = new RTLJPanel();

        // Each row panel uses a null layout, so its label and field get the bounds set further
        // down.
        MINPanel.setLayout(null);
        MINPanel.setPreferredSize(new Dimension(400, 60));

        final RTLJLabel MINLabel = new RTLJLabel(lb.getIDS_ACTIVE_OTKSL_MIN_PROMPT());
        MINText = new OTACodeJTextField(10); // MIN
        MINText.setBorder(BorderFactory.createLoweredBevelBorder());
        OTACodeJTextFieldListener mdl = new OTACodeJTextFieldListener(MINText);
        MINText.getDocument().addDocumentListener(mdl);
        MINText.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                // Next is enabled only while each shown MIN and MDN row holds at least 10
                // characters and a shown SID row at least 5, and disabled otherwise. Here Enter
                // advances without checking manualRadio. The MDN and SID listeners repeat the same
                // check.
                if (codesEntered()) {
                    nextButton.setEnabled(true);
                    if (e.getKeyCode() == 10) {
                        ManulNextActionPerformed();
                    }
                } else {
                    nextButton.setEnabled(false);
                }
            }

            public void keyTyped(KeyEvent e) {
            }
        });

        MINPanel.add(MINLabel);
        MINPanel.add(MINText);
        MINPanel.add(new JLabel("========="));

        RTLJPanel MDNPanel = new RTLJPanel();

        MDNPanel.setLayout(null);
        MDNPanel.setPreferredSize(new Dimension(400, 60));

        final RTLJLabel MDNLabel = new RTLJLabel(lb.getIDS_ACTIVE_OTKSL_MDN_PROMPT());
        MDNText = new OTACodeJTextField(10); // MDN
        MDNText.setBorder(BorderFactory.createLoweredBevelBorder());
        OTACodeJTextFieldListener mdl1 = new OTACodeJTextFieldListener(MDNText);
        MDNText.getDocument().addDocumentListener(mdl1);
        MDNText.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                if (codesEntered()) {
                    nextButton.setEnabled(true);
                    if (e.getKeyCode() == 10) {
                        ManulNextActionPerformed();
                    }
                } else {
                    nextButton.setEnabled(false);
                }
            }

            public void keyTyped(KeyEvent e) {
            }
        });

        MDNPanel.add(MDNLabel);
        MDNPanel.add(MDNText);

        RTLJPanel SIDPanel = new RTLJPanel();
        SIDPanel.setLayout(null);
        SIDPanel.setPreferredSize(new Dimension(400, 60));

        final RTLJLabel SIDLabel = new RTLJLabel(lb.getIDS_ACTIVE_OTKSL_SID_PROMPT());
        SIDText = new OTACodeJTextField(5); // SID
        SIDText.setBorder(BorderFactory.createLoweredBevelBorder());
        OTACodeJTextFieldListener mdl2 = new OTACodeJTextFieldListener(SIDText);
        SIDText.getDocument().addDocumentListener(mdl2);
        SIDText.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                if (codesEntered()) {
                    nextButton.setEnabled(true);
                    if (e.getKeyCode() == 10) {
                        ManulNextActionPerformed();
                    }
                } else {
                    nextButton.setEnabled(false);
                }
            }

            public void keyTyped(KeyEvent e) {
            }
        });

        SIDPanel.add(SIDLabel);
        SIDPanel.add(SIDText);

        // Every row has its own panel, so in each direction all three rows can use almost the same
        // coordinates.
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                MINLabel.setBounds(new Rectangle(60, 20, 50, 25));
                MINText.setBounds(new Rectangle(120, 20, 200, 25));
                MDNLabel.setBounds(new Rectangle(60, 20, 50, 25));
                MDNText.setBounds(new Rectangle(120, 20, 200, 25));
                SIDLabel.setBounds(new Rectangle(60, 20, 50, 25));
                SIDText.setBounds(new Rectangle(120, 20, 200, 25));
            } else {
                MINLabel.setBounds(new Rectangle(270, 20, 50, 25));
                MINText.setBounds(new Rectangle(80, 20, 200, 25));
                MDNLabel.setBounds(new Rectangle(272, 20, 50, 25));
                MDNText.setBounds(new Rectangle(80, 20, 200, 25));
                SIDLabel.setBounds(new Rectangle(270, 20, 50, 25));
                SIDText.setBounds(new Rectangle(80, 20, 200, 25));
            }
        }

        // The same showMIN, showMDN and showSID answers decide which rows codesEntered requires.
        if(otaManage.showMIN())
            contentPanel.add(MINPanel);
        if(otaManage.showMDN())
            contentPanel.add(MDNPanel);
        if(otaManage.showSID())
            contentPanel.add(SIDPanel);
        return contentPanel;
    }

    /**
     * True when every shown row is long enough: MIN and MDN at least 10 characters, SID at least
     * 5; a hidden row always passes. Example: with SID hidden and MIN and MDN at 10 characters
     * each, the result is true. With MIN at 9 characters it is false, whatever the other rows
     * hold.
     */
    private boolean codesEntered() {
        return (!otaManage.showMIN() || MINText.getText().length() >= 10)
            && (!otaManage.showMDN() || MDNText.getText().length() >= 10)
            && (!otaManage.showSID() || SIDText.getText().length() >= 5);
    }

    /**
     * Activation failure panel. It is shown after a rejected MIN/MDN/SID check (manualStep 6), and
     * also straight from step 0 when the state read gives a null code state.
     */
    private RTLJPanel getManualPanelStep6() {
        RTLJPanel contentPanel = new RTLJPanel();
        contentPanel.setLayout(null);
        contentPanel.setBounds(new Rectangle(25, 25, 435, 225));
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
        contentPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        RTLJLabel CodeIncorrectMsg = new RTLJLabel(lb.getIDS_ACTIVE_FAILED());

        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                CodeIncorrectMsg.setBounds(new Rectangle(30, 25, 400, 50));
            } else {
                CodeIncorrectMsg.setBounds(new Rectangle(3, 25, 400, 50));
            }
        }
        contentPanel.add(CodeIncorrectMsg);
        return contentPanel;
    }

    /**
     * Success panel for manualStep 7. The transition that shows it also sets needRestart and
     * relabels Cancel.
     */
    private RTLJPanel getManualPanelStep7() {
        RTLJPanel contentPanel = new RTLJPanel();
        contentPanel.setLayout(null);
        contentPanel.setBounds(new Rectangle(25, 25, 435, 225));
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
        contentPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        RTLJTextArea ManualSuccessMsg = new RTLJTextArea(lb.getIDS_ACTIVE_SUCCESS());
        ManualSuccessMsg.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        ManualSuccessMsg.setWrapStyleWord(true);
        ManualSuccessMsg.setEditable(false);
        ManualSuccessMsg.setLineWrap(true);
        ManualSuccessMsg.setFocusable(false); // 使组件不获得焦点
        ManualSuccessMsg.setDragEnabled(false);
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                ManualSuccessMsg.setBounds(new Rectangle(30, 25, 400, 50));
            } else {
                ManualSuccessMsg.setBounds(new Rectangle(3, 25, 400, 50));
            }
        }
        contentPanel.add(ManualSuccessMsg);
        return contentPanel;
    }

    /**
     * Automatic panel holding only AutoStatusMsg, which starts with the begin text.
     */
    private RTLJPanel getAutoPanel() {
        RTLJPanel contentPanel = new RTLJPanel();
        contentPanel.setLayout(null);
        contentPanel.setBounds(new Rectangle(25, 25, 435, 225));
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
        contentPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        AutoStatusMsg = new RTLJLabel(lb.getIDS_AUTOACT_BEGIN());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                AutoStatusMsg.setBounds(new Rectangle(30, 25, 400, 50));
            } else {
                AutoStatusMsg.setBounds(new Rectangle(3, 25, 400, 50));
            }
        }
        contentPanel.add(AutoStatusMsg);
        return contentPanel;
    }

    /**
     * Disabled at first because step 0 has nowhere to go back to. In the right-to-left layout it
     * swaps places with Cancel (x 330 versus x 25).
     */
    private JButton getBackButton() {
        backButton = new JButton();
        backButton.setText(lb.getIDS_STK_BTN_BACK());
        GetButtonBackground.setButtonBackground(backButton);
        backButton.setEnabled(false);
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (manualRadio.isSelected()) {
                    ManulBackActionPerformed();                    
                }
            }
        });
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                backButton.setBounds(new Rectangle(25, 280, 130, 25));
            } else {
                backButton.setBounds(new Rectangle(330, 280, 130, 25));
            }
        }
        return backButton;
    }

    /**
     * Next sits at x 178 in both layouts, between Back and Cancel, and is enabled by default so
     * step 0 can proceed. Its listener takes the manual path when the manual radio is selected or
     * when checkActiveType returns "1". That answer therefore forces the manual flow even with
     * auto selected; otherwise the automatic path runs.
     */
    private JButton getNextButton() {
        nextButton.setBounds(new Rectangle(178, 280, 130, 25));
        nextButton.setText(lb.getUpdate_Next_Button());
        GetButtonBackground.setButtonBackground(nextButton);

        nextButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (manualRadio.isSelected() || "1".equals(otaManage.checkActiveType())) {
                    ManulNextActionPerformed();
                } else if (autoRadio.isSelected()) {
                    AutoNextActionPerformed();
                }
            }
        });
        return nextButton;
    }

    /**
     * Builds the button once, right-aligned in the left-to-right layout and left-aligned
     * otherwise. A click runs CancelActionPerformed, the same handler the window-closing listener
     * uses.
     */
    private JButton getCancelButton() {

        if (cancelButton == null) {
            cancelButton = new JButton();
            if (lb != null) {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    cancelButton.setBounds(new Rectangle(330, 280, 130, 25));
                } else {
                    cancelButton.setBounds(new Rectangle(25, 280, 130, 25));
                }
            }
            cancelButton.setText(lb.getUpdate_Cancel_Button());
            GetButtonBackground.setButtonBackground(cancelButton);
        }
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                CancelActionPerformed();
            }
        });
        cancelButton.addKeyListener(new KeyAdapter() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                CancelActionPerformed();
            }
        });
        return cancelButton;
    }

    /**
     * Returns to the mode choice from any input step. From 1, 3 or 5 it subtracts that same
     * amount, so manualStep always lands on 0. It then shows panelStep0, disables Back and
     * re-enables Next for a new choice. Other steps are left alone; Back is disabled on them.
     */
    public void ManulBackActionPerformed() {
        if (1 == manualStep) {
            manualStep--;
            panelStep0.setVisible(true);
            manualPanelStep1.setVisible(false);
            manualPanelStep2.setVisible(false);
            manualPanelStep3.setVisible(false);
            manualPanelStep4.setVisible(false);
            manualPanelStep5.setVisible(false);
            manualPanelStep6.setVisible(false);
            manualPanelStep7.setVisible(false);
            backButton.setEnabled(false);
            nextButton.setEnabled(true);
        } else if (3 == manualStep) {
            manualStep -= 3;
            panelStep0.setVisible(true);
            manualPanelStep1.setVisible(false);
            manualPanelStep2.setVisible(false);
            manualPanelStep3.setVisible(false);
            manualPanelStep4.setVisible(false);
            manualPanelStep5.setVisible(false);
            manualPanelStep6.setVisible(false);
            manualPanelStep7.setVisible(false);
            backButton.setEnabled(false);
            nextButton.setEnabled(true);
        } else if (5 == manualStep) {
            manualStep -= 5;
            panelStep0.setVisible(true);
            manualPanelStep1.setVisible(false);
            manualPanelStep2.setVisible(false);
            manualPanelStep3.setVisible(false);
            manualPanelStep4.setVisible(false);
            manualPanelStep5.setVisible(false);
            manualPanelStep6.setVisible(false);
            manualPanelStep7.setVisible(false);
            backButton.setEnabled(false);
            nextButton.setEnabled(true);
        }
    }

    /**
     * Advances the manual flow according to manualStep. At 0 it rereads the OTA state and jumps by
     * code state. At 1, 3 and 5 it validates the entered code through OTAManage, moving to the
     * next input step on success or to the matching end panel on failure. An end panel disables
     * Back and Next and relabels Cancel.
     */
    public void ManulNextActionPerformed() {
        if (0 == manualStep) {
            // Reread on every visit, so a new choice after Back reflects the device's current
            // state. Both statics keep their old values if fewer than two items come back.
            final String[] otaState = comm.checkOTAState();
            if (otaState.length > 1) {
                System.err.println("=============codestate=========="+ otaState[0]);
                System.err.println("=============remaintimes=========="+ otaState[1]);
                codestate = otaState[0];
                remaintimes = otaState[1];
            }
            // A null code state shows the activation failure panel without changing manualStep,
            // which leaves only Cancel usable.
            if (codestate == null) {
                panelStep0.setVisible(false);
                manualPanelStep1.setVisible(false);
                manualPanelStep2.setVisible(false);
                manualPanelStep3.setVisible(false);
                manualPanelStep4.setVisible(false);
                manualPanelStep5.setVisible(false);
                manualPanelStep6.setVisible(true);
                manualPanelStep7.setVisible(false);
                backButton.setEnabled(false);
                nextButton.setEnabled(false);
                cancelButton.setText(lb.getUpdate_Finish_Button());
            } else {
                if ("1".equals(codestate)) { // 第2步，输入OTKSL
                    manualStep++;
                    panelStep0.setVisible(false);
                    manualPanelStep1.setVisible(true);
                    manualPanelStep2.setVisible(false);
                    manualPanelStep3.setVisible(false);
                    manualPanelStep4.setVisible(false);
                    manualPanelStep5.setVisible(false);
                    // Clears text left from an earlier visit through Back, so the six-character
                    // rule starts from empty.
                    if (!"".equals(OTKSLcodetext.getText()))
                        OTKSLcodetext.setText("");
                } else if ("2".equals(codestate)) {
                    // 第4步， 输入MSL
                    manualStep += 3;
                    // Code state "2": 0 + 3 gives step 3, MSL entry, and the MSL field is cleared
                    // the same way.
                    panelStep0.setVisible(false);
                    manualPanelStep1.setVisible(false);
                    manualPanelStep2.setVisible(false);
                    manualPanelStep3.setVisible(true);
                    manualPanelStep4.setVisible(false);
                    manualPanelStep5.setVisible(false);
                    if (!"".equals(MSLcodetext.getText()))
                        MSLcodetext.setText("");
                } else if ("0".equals(codestate)) {
                    // 第6步 输入MIN
                    manualStep += 5;
                    // Code state "0": 0 + 5 gives step 5, MIN/MDN/SID entry, with all three fields
                    // cleared.
                    panelStep0.setVisible(false);
                    manualPanelStep1.setVisible(false);
                    manualPanelStep2.setVisible(false);
                    manualPanelStep3.setVisible(false);
                    manualPanelStep4.setVisible(false);
                    manualPanelStep5.setVisible(true);
                    if (!"".equals(MINText.getText()))
                        MINText.setText("");
                    if (!"".equals(MDNText.getText()))
                        MDNText.setText("");
                    if (!"".equals(SIDText.getText()))
                        SIDText.setText("");

                }
                // On an input step Back becomes available, and Next waits for that step's key
                // listener to enable it.
                backButton.setEnabled(true);
                nextButton.setEnabled(false);
            }
        } else if (1 == manualStep) {
            // OTKSL accepted: 1 + 4 gives step 5, skipping MSL entry, and Back stays enabled.
            // OTKSL rejected: 1 + 1 gives step 2, an end panel.
            boolean checkOTKSLCode = checkOTKSLCode();
            if (checkOTKSLCode) {
                manualStep = manualStep + 4;
                panelStep0.setVisible(false);
                manualPanelStep1.setVisible(false);
                manualPanelStep2.setVisible(false);
                manualPanelStep3.setVisible(false);
                manualPanelStep4.setVisible(false);
                manualPanelStep5.setVisible(true);
                nextButton.setEnabled(false);
            } else {
                manualStep++;
                panelStep0.setVisible(false);
                manualPanelStep1.setVisible(false);
                manualPanelStep2.setVisible(true);
                manualPanelStep3.setVisible(false);
                manualPanelStep4.setVisible(false);
                manualPanelStep5.setVisible(false);
                backButton.setEnabled(false);
                nextButton.setEnabled(false);
                cancelButton.setText(lb.getUpdate_Finish_Button());
            }
        } else if (3 == manualStep) {
            // MSL accepted: 3 + 2 gives step 5. MSL rejected: 3 + 1 gives step 4, an end panel.
            boolean checkMSLCode = checkMSLCode();
            if (checkMSLCode) {
                manualStep += 2;
                panelStep0.setVisible(false);
                manualPanelStep1.setVisible(false);
                manualPanelStep2.setVisible(false);
                manualPanelStep3.setVisible(false);
                manualPanelStep4.setVisible(false);
                manualPanelStep5.setVisible(true);
                nextButton.setEnabled(false);
            } else {
                manualStep++;
                panelStep0.setVisible(false);
                manualPanelStep1.setVisible(false);
                manualPanelStep2.setVisible(false);
                manualPanelStep3.setVisible(false);
                manualPanelStep4.setVisible(true);
                manualPanelStep5.setVisible(false);
                backButton.setEnabled(false);
                nextButton.setEnabled(false);
                cancelButton.setText(lb.getUpdate_Finish_Button());
            }
        } else if (5 == manualStep) {
            // Codes accepted: 5 + 2 gives step 7, success, and needRestart is set so Cancel, now
            // labelled finish, restarts the device. Codes rejected: 5 + 1 gives step 6.
            boolean checkMINMDNSIDCode = checkMINMDNSIDCode();
            if (checkMINMDNSIDCode) {
                manualStep += 2;
                panelStep0.setVisible(false);
                manualPanelStep1.setVisible(false);
                manualPanelStep2.setVisible(false);
                manualPanelStep3.setVisible(false);
                manualPanelStep4.setVisible(false);
                manualPanelStep5.setVisible(false);
                manualPanelStep6.setVisible(false);
                manualPanelStep7.setVisible(true);
                backButton.setEnabled(false);
                nextButton.setEnabled(false);
                cancelButton.setText(lb.getUpdate_Finish_Button());
                needRestart = true;
            } else {
                manualStep++;
                panelStep0.setVisible(false);
                manualPanelStep1.setVisible(false);
                manualPanelStep2.setVisible(false);
                manualPanelStep3.setVisible(false);
                manualPanelStep4.setVisible(false);
                manualPanelStep5.setVisible(false);
                manualPanelStep6.setVisible(true);
                manualPanelStep7.setVisible(false);
                backButton.setEnabled(false);
                nextButton.setEnabled(false);
                cancelButton.setText(lb.getUpdate_Finish_Button());
            }
        }
    }

    /**
     * Shows the automatic panel and disables Back and Next, so only Cancel remains afterwards.
     * OTAManage.finish is cleared before the attempt, and CancelActionPerformed sets it back to
     * true. The status check runs before otaConnect, and the end-status check runs only if the
     * connection succeeds. A failed connection puts the activation failure text in AutoStatusMsg.
     */
    public void AutoNextActionPerformed() {
        panelStep0.setVisible(false);
        manualPanelStep1.setVisible(false);
        manualPanelStep2.setVisible(false);
        manualPanelStep3.setVisible(false);
        manualPanelStep4.setVisible(false);
        manualPanelStep5.setVisible(false);
        manualPanelStep6.setVisible(false);
        manualPanelStep7.setVisible(false);
        autoPanel.setVisible(true);
        backButton.setEnabled(false);
        nextButton.setEnabled(false);

        boolean connectResult = false;
        OTAManage.finish = false;
        otaManage.CheckAutoActivateStatus();
        connectResult = otaManage.otaConnect();
        if (connectResult) {
            otaManage.CheckEndStatus();
        } else {
            AutoStatusMsg.setText(lb.getIDS_ACTIVE_FAILED());
        }
    }

    /**
     * Starts the OTA call check and hang-up on its own thread, then disposes and forgets the
     * shared dialog without waiting for that thread. It marks OTAManage.finish and starts a second
     * thread that restarts the device only when needRestart is set. The window-closing listener
     * also calls it.
     */
    public void CancelActionPerformed() {
        Thread calloffthr = new Thread(new Runnable() {
            public void run() {
                boolean callExist = comm.CheckOTACallStatus();
                if (callExist) {
                    System.err.println("============OTA Call Exists!!!===========");
                    comm.OTACallOff();
                }
            }
        });
        calloffthr.start();
        // Clearing the shared reference makes the next getInstance build a fresh dialog, which
        // rereads the OTA state and resets manualStep.
        otaDialog.dispose();
        otaDialog = null;
        OTAManage.finish = true;
        
        Thread restartthr = new Thread(new Runnable() {
            public void run() {
                // needRestart is read when the thread runs and cleared right after the restart
                // call, so one success causes at most one restart.
                if (needRestart){
                    comm.restartDevice();
                    needRestart = false;                    
                }
            }
        });
        restartthr.start();       
    }

    /**
     * Puts the field's tempPass value under the key "OTKSLCode" and returns OTAManage's verdict.
     * True sends the flow to step 5, false to step 2.
     */
    private boolean checkOTKSLCode() {
        boolean check = false;
        HashMap map = new HashMap();
        String OTKSLCode = OTKSLcodetext.tempPass;
        map.put("OTKSLCode", OTKSLCode);
        check = otaManage.otkslEfficacy(map);
        return check;
    }

    /**
     * Puts the field's tempPass value under the key "MSLCode" and returns OTAManage's verdict.
     * True sends the flow to step 5, false to step 4.
     */
    private boolean checkMSLCode() {
        boolean check = false;
        HashMap map = new HashMap();
        String MSLCode = MSLcodetext.tempPass;
        map.put("MSLCode", MSLCode);
        check = otaManage.mslEfficacy(map);
        return check;
    }

    /**
     * Reads each field's temp value and cuts it to the required length before sending: MIN and MDN
     * to 10 characters, SID to 5. Example: a 12-character MIN "123456789012" goes out as
     * "1234567890", while shorter values pass unchanged. The keys are MINCode, MDNCode and
     * SIDCode.
     */
    private boolean checkMINMDNSIDCode() {
        boolean check = false;
        HashMap map = new HashMap();
        String MINCode = MINText.temp;
        if(MINCode.length()>10) MINCode = MINCode.substring(0,10);
        String MDNCode = MDNText.temp;
        if(MDNCode.length()>10) MDNCode = MDNCode.substring(0,10);
        String SIDCode = SIDText.temp;
        if(SIDCode.length() > 5) SIDCode = SIDCode.substring(0,5);
        map.put("MINCode", MINCode);
        map.put("MDNCode", MDNCode);
        map.put("SIDCode", SIDCode);
        check = otaManage.MinMdnSidEfficacy(map);
        return check;
    }

    /**
     * Only disposes this dialog. Unlike CancelActionPerformed, it leaves the shared instance,
     * OTAManage.finish, any OTA call and needRestart untouched.
     */
    public void closeDialog() {
        this.dispose();
    }

    /**
     * Action listener that closes the dialog given to its constructor through closeDialog.
     */
    class CloseActionListener implements ActionListener {

        private ActivationDialog activationDialog;

        public CloseActionListener(ActivationDialog activationDialog) {
            this.activationDialog = activationDialog;
        }

        public void actionPerformed(ActionEvent e) {
            activationDialog.closeDialog();
        }
    }
}
