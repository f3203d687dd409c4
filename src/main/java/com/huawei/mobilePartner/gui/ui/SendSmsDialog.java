/*
 * Builds and runs a non-modal Swing dialog for writing a text message. It has a recipients field
 * with a button that opens SelectNumber, a body area limited to 2048 characters with a counter,
 * and Send, Save and Close buttons. Global values in PublicConfig (simSendType, simMenuListValue,
 * PinStatus, simLockState, serviceFlag) and MutiDeviceService.curServer decide how the fields are
 * prefilled and which buttons are enabled. After construction, key listeners on both fields call
 * two methods: valueChange() compares the fields with a baseline snapshot to set Save and then
 * recomputes Send, and setcountjLabelText() asks SMSHelper how many segments the body needs and
 * updates the counter and the shared JProgressBarPanel. Each dialog adds itself to
 * SmsConfigInfo.sendDialogList once shown and removes itself in dispose().
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.commserver.SpecialAlphabetCode;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.smsmenu.editsmsmenu.EditSmsContent;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SendSmsContent;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The components are public fields, and the Send, Save and Close commands are built with this
 * dialog, so code outside the class can reach them. Both constructors build every component
 * through initialize() before any prefill step touches them.
 */
public class SendSmsDialog extends JDialog {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Language bean for label texts and layout direction. Each layout step checks
     * getIDS_LAYOUT_STYLE() for "LTR" and mirrors positions otherwise. When the bean is null, the
     * null-guarded steps are skipped and components keep their defaults.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private JPanel jContentPane = null;
    
    /**
     * Static flag shared by all dialogs. getClosejButton() sets it to true when it first builds
     * the Close button, and nothing in this class sets it back.
     */
    public static boolean savaorcancelFlag = false;
    
    private JPanel topjPanel = null;
    
    private JPanel downjPanel = null;
    
    private JPanel connectjPanel = null;
    
    /**
     * Message body area. Its text feeds the counter and the Save baseline comparison.
     */
    public SmsConnectText connectjTextField = null;
    
    public JButton SendTojLabel = null;
    
    /**
     * Recipient field. Several numbers are separated by ';', and it is built with
     * AppFrame.frame.getMaxLimitReceiver() as its argument.
     */
    public SendSmsField SendTojTextField = null;
    
    public JLabel countjLabel = null;
    
    public CommandButton closejButton = null;
    
    public CommandButton SavejButton = null;
    
    public CommandButton SendjButton = null;
    
    /**
     * Baseline recipient text, captured after prefilling; it holds the full string, not a length.
     * valueChange() enables Save only when the current text differs from this baseline or from the
     * body baseline.
     */
    public String SendTojTextFieldLength = "";
    
    /**
     * Baseline body text. It starts null and is set on the same paths as the recipient baseline.
     */
    public String connectjTextFieldLength = null;
    
    /**
     * Current recipient text, read at the start of each valueChange() call and compared with its
     * baseline.
     */
    public String SendTojTextFieldLengthnew = null;
    
    /**
     * Current body text, read alongside the recipient text in valueChange().
     */
    public String connectjTextFieldLengthnew = null;
    
    /**
     * Segment count of the text in the dialog (1 when it does not split). Only setcountjLabelText()
     * writes it.
     */
    public static int smsLength = 1;
    
    /**
     * Numbers parsed from the second constructor's semicolon-separated argument. They are passed
     * to SelectNumber when there are more of them than the receiver limit.
     */
    List telList = new ArrayList();
    
    private JFrame jFrame;
    
    /**
     * Always this dialog. It is used as the owner when a SelectNumber picker is opened from inner
     * classes and constructors.
     */
    private JDialog jDialog;
    
    public SmsContentPanel smsCont = null;
    
    static String text = "";
    /**
     * PinStatus values under which sending is allowed. Whenever
     * TextUtil.checkContainStr(PublicConfig.PinStatus, pinStateFlag) is false, the Send button is
     * disabled.
     */
    public static String[] pinStateFlag = {"4","1"};
    
    static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
            .getCommonMethodBySMS();
    /**
     * Message the dialog was opened for. The first constructor replaces this default; the second
     * keeps the empty instance created here. getSendjButton() hands whichever one is held to
     * SendSmsContent.
     */
    public SmsEvent smsEvent = new SmsEvent();
    
    /**
     * Bottom row holding Send, Save and Close, in that order.
     */
    public JPanel buttonJPanel;
    
    /**
     * Opens the dialog for an existing or new message. The steps run in this order: build the
     * components, show an initial counter, prefill by PublicConfig.simSendType, recount, apply the
     * connection and PIN check, then show and register. The dialog is non-modal, so
     * setVisible(true) returns at once and the last valueChange() runs after the dialog is on
     * screen.
     */
    public SendSmsDialog(JFrame jFrame, JPanel smsCont, SmsEvent smsEvent) {
        super(jFrame);
        Tools.changeDialogAppearance(this);
        this.smsCont = (SmsContentPanel)smsCont;
        this.jFrame = jFrame;
        this.jDialog = this;
        // Must be assigned before initialize(), because getSendjButton() passes this.smsEvent to
        // the SendSmsContent command it builds.
        this.smsEvent = smsEvent;
        setResizable(false);
        initialize();
        
        // Initial counter from the body length with one segment. For example, 0 characters gives
        // "0/2048(1)" for LTR and "(1)0/2048" otherwise. setcountjLabelText() later replaces it
        // with the real segment count.
        int number = 0;
        number = this.connectjTextField.getText().length();
        if (null != lb)
        {
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                countjLabel.setText(String.valueOf(number) + "/2048(" + 1 + ")");
            }
            else
            {
                countjLabel.setText("(" + 1 + ")" + String.valueOf(number) + "/2048");
            }
        }
        
        // ----------------新建短信--------------
        if ("6".equalsIgnoreCase(PublicConfig.simSendType)) {
            Tools.logToControl("out", "==============新建短信==============");
            // Clears both fields and disables Save and Send, then snapshots the empty texts as the
            // baseline. valueChange() therefore enables the buttons only after the user types.
            connectjTextField.setText("");
            this.SendTojTextField.setText("");
            SavejButton.setEnabled(false);
            SendjButton.setEnabled(false);
            SendTojTextFieldLength = SendTojTextField.getText();
            connectjTextFieldLength = connectjTextField.getText();
            valueChange();
        }
        // ----------------编辑短信--------------
        if ("7".equalsIgnoreCase(PublicConfig.simSendType)) {
            Tools.logToControl("out", "==============编辑短信==============");
            
            // Prefills number and body from the event. Send starts enabled only when
            // simMenuListValue is "0" and serviceFlag is set, but valueChange() below recomputes
            // it.
            this.connectjTextField.setText(this.smsEvent.getContent());
            this.SendTojTextField.setText(this.smsEvent.getNumber());
            if (PublicConfig.simMenuListValue.equalsIgnoreCase("0")) {
                this.SavejButton.setEnabled(false);
                if(PublicConfig.serviceFlag == true){
                    this.SendjButton.setEnabled(true);
                }else{
                    this.SendjButton.setEnabled(false);
                }
            }
            else{
                this.SavejButton.setEnabled(false);
                this.SendjButton.setEnabled(false);
            }
            
            // The baseline is captured after prefilling, so the loaded message itself does not
            // count as a change and Save stays off until an edit.
            SendTojTextFieldLength = SendTojTextField.getText();
            connectjTextFieldLength = connectjTextField.getText();
            valueChange();
            
        }
        // -----------------回复短信--------------
        if ("1".equalsIgnoreCase(PublicConfig.simSendType)) {
            Tools.logToControl("out", "==============回复短信==============");
            // This chain is separate from the two checks above. Only one value of simSendType can
            // match, so at most one prefill runs. This branch fills only the recipient from the
            // event and moves focus to the body; no baseline is captured on this path.
            this.SendTojTextField.setText(this.smsEvent.getNumber());
            this.connectjTextField.requestFocus();
            this.SavejButton.setEnabled(false);
            this.SendjButton.setEnabled(false);
            valueChange();
        }
        // ----------------转发短信--------------
        else if ("2".equalsIgnoreCase(PublicConfig.simSendType)) {
            Tools.logToControl("out", "==============转发短信==============");
            this.SendTojTextField.grabFocus();
            // The body is copied from the event, the recipient is left empty, and focus is
            // requested on the recipient field.
            this.connectjTextField.setText(this.smsEvent.getContent());
            this.SavejButton.setEnabled(false);
            this.SendjButton.setEnabled(false);
            valueChange();
        }
        
        // ----------------发送短信--------------
        else if ("3".equalsIgnoreCase(PublicConfig.simSendType)) {
            Tools.logToControl("out", "==============发送短\ufffd?=============");
            
            // Prefills both fields and snapshots them. Send is not touched here and is settled by
            // the checks that follow.
            this.SendTojTextField.setText(this.smsEvent.getNumber());
            this.connectjTextField.setText(this.smsEvent.getContent());
            this.SavejButton.setEnabled(false);
            
            SendTojTextFieldLength = SendTojTextField.getText();
            connectjTextFieldLength = connectjTextField.getText();
            valueChange();
        }
        
        // Recount after prefilling, so the counter and the progress panel reflect the loaded body.
        setcountjLabelText("keyReleased");
        // Send stays disabled without a current device connection, or when PinStatus is not one of
        // pinStateFlag. valueChange() applies the same rule again below.
        if(MutiDeviceService.curServer != null){
        	if(TextUtil.checkContainStr(PublicConfig.PinStatus, pinStateFlag) == false)
            {
                SendjButton.setEnabled(false);
            }
        }
        else{
        	SendjButton.setEnabled(false);
        }
        this.SendTojTextField.setFocusable(true);
        this.SendTojTextField.grabFocus();
        // Non-modal, so this returns at once. valueChange() then re-evaluates both buttons with
        // the final field contents.
        setVisible(true);
        valueChange();
        
        // Registered only after being shown. dispose() removes it again, including when the user
        // closes the dialog.
        SmsConfigInfo.sendDialogList.add(this);
    }
    
    /**
     * Opens the dialog from the phone book with a recipient string and body text; `number` may
     * hold several numbers separated by ';'. simMenuListValue "10" or "11" chooses the prefill and
     * the simSendType that valueChange() will later key on. Any other value leaves both fields
     * empty.
     */
    public SendSmsDialog(JFrame jFrame, JPanel smsCont, String number, String connect) {
        super(jFrame);
        Tools.changeDialogAppearance(this);
        this.smsCont = (SmsContentPanel)smsCont;
        this.jFrame = jFrame;
        this.jDialog = this;
        // In this constructor smsEvent is never assigned, so the Send command built inside
        // initialize() gets the default instance from the field initializer.
        initialize();
        setResizable(false);
        
        int number2 = 0;
        number2 = this.connectjTextField.getText().length();
        if (null != lb)
        {
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                countjLabel.setText(String.valueOf(number2) + "/2048(" + 1 + ")");
            }
            else
            {
                countjLabel.setText("(" + 1 + ")" + String.valueOf(number2) + "/2048");
            }
        }
       
        // Splits the numbers. For example, "111;222;333" gives three entries, and a trailing ';'
        // adds no entry because String.split drops trailing empty strings.
        if ("10".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            String[] tel = number.split(";");
            
            for (int i = 0; i < tel.length; i++) {
                telList.add(tel[i]);

            }
            
            // More numbers than AppFrame.frame.getMaxLimitReceiver() allows: instead of filling
            // the field, SelectNumber is opened with the whole list and Save stays disabled. The
            // fields stay empty and SendTojTextFieldLength stays "", so Send is disabled further
            // down.
            if (telList.size() > AppFrame.frame.getMaxLimitReceiver()) {
                final SelectNumber selectNumber = new SelectNumber(jDialog, telList, this);
                // A background thread waits 500 ms, then re-selects the current item of the static
                // SelectNumber.teljComboBox and repaints the picker's content pane. It does this
                // only if the combo box exists and has items.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if(null!=SelectNumber.teljComboBox&&SelectNumber.teljComboBox.getItemCount()>0){
                            System.err.println("---------@@@@@@----------");
                            SelectNumber.teljComboBox.setSelectedItem(SelectNumber.teljComboBox.getSelectedItem());
                            selectNumber.jContentPane.repaint();
                            selectNumber.jContentPane.updateUI();
                        }
                    }
                }).start();
               
                selectNumber.setVisible(true);
                SavejButton.setEnabled(false);
            }
            else {
                Tools.logToControl("out", "==============电话本发送短\ufffd?============"+"number="+number);
                // Within the limit: fill both fields, put the caret at the start of the body, and
                // snapshot the baseline.
                this.SendTojTextField.setText(number);
                this.connectjTextField.setText(connect);
                this.connectjTextField.requestFocus();
                this.connectjTextField.setCaretPosition(0);
                this.SavejButton.setEnabled(false);
                
                this.SendTojTextFieldLength = SendTojTextField.getText();
                connectjTextFieldLength = connectjTextField.getText();
                // These global values select the "4"/"10" branch of valueChange() for every later
                // keystroke in this dialog. Because they are static in PublicConfig, they remain
                // set after the dialog closes.
                PublicConfig.simMenuListValue = "10";
                PublicConfig.simSendType = "4";
            }
        }
        if ("11".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            Tools.logToControl("out", "==============电话本发送名\ufffd?============="+"number="+number);
            // Same prefill and baseline as the branch above, except that Send starts disabled and
            // the recipient field gets focus. simSendType becomes "5" to select the matching
            // valueChange() branch.
            this.SendTojTextField.setText(number);
            this.connectjTextField.setText(connect);
            this.connectjTextField.setCaretPosition(0);
            this.SendTojTextField.requestFocus();
            this.SavejButton.setEnabled(false);
            this.SendjButton.setEnabled(false);
            this.SendTojTextFieldLength = SendTojTextField.getText();
            connectjTextFieldLength = connectjTextField.getText();
            
            PublicConfig.simMenuListValue = "11";
            PublicConfig.simSendType = "5";
        }
        // Recount for the prefilled body. This also resets the progress panel if it exists.
        setcountjLabelText("keyReleased");
        
        if(MutiDeviceService.curServer != null){
        	if(TextUtil.checkContainStr(PublicConfig.PinStatus, pinStateFlag) == false)
            {
                SendjButton.setEnabled(false);
            }
        }
        else{
        	SendjButton.setEnabled(false);
        }
        this.SendTojTextField.setFocusable(true);
        this.SendTojTextField.grabFocus();
        // An empty baseline recipient keeps Send disabled at this point. That covers both no
        // number filled in and the over-limit path.
        if(this.SendTojTextFieldLength.equals("")){
            this.SendjButton.setEnabled(false);
        }
        Tools.logToControl("err", "SendTojTextFieldLength=======["+this.SendTojTextFieldLength+"]");
        setVisible(true);
        // The non-modal show returns immediately. valueChange() then sets Save and Send from the
        // fields.
        valueChange();
        
        SmsConfigInfo.sendDialogList.add(this);
    }
    
    /**
     * Handles the window's close box itself. With unsaved edits (Save enabled) it calls the close
     * command's tipCreateSim() and does not dispose here; otherwise it disposes, which also
     * unregisters the dialog. WINDOW_CLOSING never reaches super, so JDialog's default close
     * operation does not apply; all other events do reach super.
     */
    protected void processWindowEvent(WindowEvent windowEvent) {
        if (windowEvent.getID() == WindowEvent.WINDOW_CLOSING) {
            if (SavejButton.isEnabled()) {
                EditSmsContent editContent = new EditSmsContent(this,
                    ParameterConfigServer.close);
                
                editContent.tipCreateSim();
            }
            else {
                dispose();
            }
        }
        else {
            super.processWindowEvent(windowEvent);
        }
    }
    
    /**
     * Recomputes the counter label and smsLength from the body text, and resets the shared
     * progress bar to the expected number of sends. `type` selects the "keyPressed" or
     * "keyReleased" branch, which do the same work; any other value updates only the progress bar.
     * On keyPressed the typed character is normally not yet in the document, so the keyReleased
     * call gives the final figure.
     */
    private void setcountjLabelText(String type) {
        // This local shadows the static field text. On the non-CDMA path it may be converted
        // before measuring, while `number` keeps the raw character count shown in the label.
        String text = connectjTextField.getText();
        int number = this.connectjTextField.getText().length();
        
        // Segments are computed only with a connected device. Otherwise the else branch shows one
        // segment and disables Send.
        if (MutiDeviceService.curServer != null) {
            
            // Stays empty when the text fits one message, and the code below reads an empty list
            // as one segment.
            List longSMSList = new ArrayList();
            
            // Single-message limits from the SMS standard: 160 GSM 7-bit characters or 70 UCS-2
            // characters. CDMA products replace them with SMSHelper's constants.
            int gsm_7bit = 160;
            int ucs2 = 70;
            if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                gsm_7bit = SMSHelper.GSM7_LEN;
                ucs2 = SMSHelper.UCS2_LEN;
            }
            
            if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                // CDMA: the result of msgContentJudgmentByCDMA picks the threshold, which is
                // gsm_7bit for "01", 140 characters for "3" and ucs2 otherwise. Only text longer
                // than the threshold is handed to SMSHelper.longSMS for splitting.
                if ((SMSHelper.msgContentJudgmentByCDMA(text)).equals("01")) {
                    if (text.toCharArray().length > gsm_7bit) {
                        longSMSList = SMSHelper.longSMS("01", text);
                    }
                }
                else {
                    if ((SMSHelper.msgContentJudgmentByCDMA(text)).equals("3")) {
                        if (text.toCharArray().length > 140) {
                            longSMSList = SMSHelper.longSMS("3", text);
                        }
                    }
                    else {
                        if (text.toCharArray().length > ucs2) {
                            longSMSList = SMSHelper.longSMS("08", text);
                        }
                    }
                }
            }
            else {
                
                // Other networks: when SMS_LANG_CHAR is 1, the text is first passed through
                // SpecialAlphabetCode.spainshChar, and the converted text is what gets measured.
                if (1 == SMSHelper.SMS_LANG_CHAR) {
                    text = SpecialAlphabetCode.spainshChar(text);
                }
                // For "00" the measure is the length of getServentBitContent(text), split when
                // over 320. For any other result, more than 70 characters is split as "08". For
                // example, 100 characters that are not "00" exceed 70, so the segment count
                // becomes the size of longSMS's list.
                if ((SMSHelper.msgContentJudgment(text)).equals("00")) {
                    String tempByServentBit = SMSHelper
                        .getServentBitContent(text);
                    if (tempByServentBit.length() > 320) {
                        longSMSList = SMSHelper.longSMS("00", tempByServentBit);
                    }
                }
                else {
                    if (text.toCharArray().length > 70) {
                        longSMSList = SMSHelper.longSMS("08", text);
                    }
                }
            }
            
            // Both branches write the label the same way. LTR reads characters/2048(segments): a
            // 200-character text that longSMS splits into 2 parts shows "200/2048(2)" for LTR and
            // "(2)200/2048" otherwise. smsLength takes the same segment count.
            if ("keyPressed".equals(type)) {
                
                if (longSMSList.size() > 0) {
                    
                    if (null != lb)
                    {
                        if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                        {
                            countjLabel.setText(String.valueOf(number) + "/2048("
                                + longSMSList.size() + ")");
                        }
                        else
                        {
                            countjLabel.setText("(" + longSMSList.size()
                                + ")" + String.valueOf(number) + "/2048");
                        }
                    }
                    smsLength = longSMSList.size();
                }
                else {
                    // An empty list means the text is sent as a single message.
                    smsLength = 1;
                    if (null != lb)
                    {
                        if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                        {
                            countjLabel
                            .setText(String.valueOf(number) + "/2048(" + 1 + ")");
                        }
                        else
                        {
                            countjLabel
                            .setText("(" + 1 + ")" + String.valueOf(number) + "/2048");
                        }
                    }
                }
            }
            else if ("keyReleased".equals(type)) {
                // Same work as the keyPressed branch, run after the key has changed the document.
                if (longSMSList.size() > 0) {
                    
                    if (null != lb)
                    {
                        if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                        {
                            countjLabel.setText(String.valueOf(number) + "/2048("
                                + longSMSList.size() + ")");
                        }
                        else
                        {
                            countjLabel.setText("(" + longSMSList.size()
                                + ")" + String.valueOf(number) + "/2048");
                        }
                    }
                    
                    smsLength = longSMSList.size();
                }
                else {
                    smsLength = 1;
                    if (null != lb)
                    {
                        if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                        {
                            countjLabel
                            .setText(String.valueOf(number) + "/2048(" + 1 + ")");
                        }
                        else
                        {
                            countjLabel
                            .setText("(" + 1 + ")" + String.valueOf(number) + "/2048");
                        }
                    }
                }
            }
            
            // Number of recipients, used to size the progress bar.
            String[] isMore = isMore(SendTojTextField.getText());
            
            if (JProgressBarPanel.countjLabel == null) {
                // no progress dialog built yet: SmsCommService sets it up when sending
            }
            else if (longSMSList.size() > 0) {
                // Total sends are segments times recipients. For example, 3 segments to 2 numbers
                // gives a maximum of 6 and the label "0/6", and the bar restarts at 0%.
                JProgressBarPanel.jProgressBar.setMaximum(longSMSList.size() * isMore.length);
                JProgressBarPanel.countjLabel.setText("0/"+(longSMSList.size() * isMore.length));
                JProgressBarPanel.jProgressBar.setValue(0);
                JProgressBarPanel.jProgressBar.setString("0%");
                
            }
            else {
                // Unsplit text means one send per recipient, so two numbers give "0/2".
                JProgressBarPanel.countjLabel.setText("0/"+isMore.length);
                JProgressBarPanel.jProgressBar.setMaximum(isMore.length);
                JProgressBarPanel.jProgressBar.setValue(0);
                JProgressBarPanel.jProgressBar.setString("0%");
            }
            
        }
        else {
            // No device: the count is shown with one segment and Send is disabled.
            if (null != lb)
            {
                if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    countjLabel
                    .setText(String.valueOf(number) + "/2048(" + 1 + ")");
                }
                else
                {
                    countjLabel
                    .setText("(" + 1 + ")" + String.valueOf(number) + "/2048");
                }
            }
            
            SendjButton.setEnabled(false);
        }
        
    }
    
    /**
     * Splits the recipient text into numbers after trimming and removing one leading and one
     * trailing ';'. Example: " ;123;456; " trims to ";123;456;", loses both ends to become
     * "123;456", and yields two entries. Empty text, or ";;" which reduces to "", yields a
     * one-element array holding "".
     */
    private String[] isMore(String smsBean) {
        String[] flag = (String[])null;
        String tel = smsBean.trim();
        if (tel.length() > 0) {
            String temp = tel.substring(0, 1);
            if (temp.indexOf(";") > -1) {
                tel = tel.substring(1, tel.length());
            }
            if (tel.length() > 0) {
                temp = tel.substring(tel.length() - 1, tel.length());
                if (temp.indexOf(";") > -1) {
                    tel = tel.substring(0, tel.length() - 1);
                }
            }
        }
        if (tel.indexOf(";") > -1) {
            flag = tel.split(";");
        }
        else {
            flag = new String[1];
            flag[0] = tel;
        }
        
        return flag;
    }
    
    /**
     * Fixed 400x255 size, centered. The dialog is non-modal, so the constructors continue past
     * setVisible(true). The content pane is built only once.
     */
    private void initialize() {
        setSize(400, 255);
        Tools.showWindowCenter(this);
        this.setModal(false);
        setContentPane(getJContentPane());
    }
    
    /**
     * The button row goes south and the absolute-layout compose panel goes in the centre.
     * setAttribute() runs last because it writes text into the buttons, the Send To button and the
     * counter, which the two getters create.
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            
            jContentPane = new RTLJPanel();
            jContentPane.setLayout(new java.awt.BorderLayout());
            jContentPane.add(getButtonjPanel(),"South");
            jContentPane.add(getConnectjPanel(), java.awt.BorderLayout.CENTER);
            // On the mac_skin skin, the pane takes the same configured background as the inner
            // panels.
            if(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
            {
                jContentPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
            }
            
            setAttribute();
        }
        
        return jContentPane;
    }
    
    /**
     * GridBag panel with the configured background, created on the first call.
     */
    private JPanel getTopjPanel() {
        if (topjPanel == null) {
            topjPanel = new RTLJPanel();
            topjPanel.setLayout(new java.awt.GridBagLayout());
            topjPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        }
        return topjPanel;
    }
    
    /**
     * GridBag panel with the configured background, created on the first call.
     */
    private JPanel getDownjPanel() {
        if (downjPanel == null) {
            downjPanel = new RTLJPanel();
            downjPanel.setLayout(new java.awt.GridBagLayout());
            downjPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        }
        return downjPanel;
    }
    
    /**
     * Builds the compose area with a null layout, so every child is placed by absolute bounds
     * within the 400-pixel-wide dialog. RTL layouts mirror the x positions: the counter sits at x
     * 285, right-aligned, for LTR and at x 12, left-aligned, otherwise.
     */
    private JPanel getConnectjPanel() {
        if (connectjPanel == null) {
            countjLabel = new RTLJLabel();
            countjLabel.setFont(Tools.setFont());
            if (null != lb)
            {
                if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    countjLabel.setBounds(new java.awt.Rectangle(285, 39, 95, 23));
                    countjLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                }
                else
                {
                    countjLabel.setBounds(new java.awt.Rectangle(12, 39, 95, 23));
                    countjLabel.setHorizontalAlignment(SwingConstants.LEFT);
                }
            }
           

            SendTojLabel = new JButton();
            GetButtonBackground.setButtonBackground(SendTojLabel);
            SendTojLabel.setFont(Tools.setFont());
            // The Send To button is enabled only when PublicConfig.phoneBookFlag is set.
            if (!PublicConfig.phoneBookFlag) {
                SendTojLabel.setEnabled(false);
            }
            else {
                SendTojLabel.setEnabled(true);
            }
            
            if (null != lb)
            {
                if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    // The custom skin uses SkinCustomVariable.BUTTON_HEIGHT + 2 for the height at
                    // y 7; other skins use a fixed 33 pixels at y 5.
                    if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                    {
                        SendTojLabel.setBounds(new java.awt.Rectangle(12, 7, 116, SkinCustomVariable.BUTTON_HEIGHT + 2));
                    }
                    else
                    {
                        SendTojLabel.setBounds(new java.awt.Rectangle(12, 5, 116, 33));
                    }
                }
                else
                {
                    if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                    {
                        SendTojLabel.setBounds(new java.awt.Rectangle(266, 7, 116, SkinCustomVariable.BUTTON_HEIGHT + 2));
                    }
                    else
                    {
                        SendTojLabel.setBounds(new java.awt.Rectangle(266, 5, 116, 33));
                    }
                }
            }

            // Clicking the button, or releasing Enter while it has focus, opens the number picker.
            SendTojLabel.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    openSendToDialog();
                }
            });
            
            SendTojLabel.addKeyListener(new java.awt.event.KeyAdapter() {
                
                public void keyPressed(KeyEvent event) {
                }
                
                public void keyReleased(KeyEvent event) {
                    if (event.getKeyChar() == '\n') {
                        openSendToDialog();
                    }
                }
            });
            
            connectjPanel = new RTLJPanel();
            connectjPanel.setLayout(null);
            SmsConnectText connectText = getConnectjTextField();
            // The text area is added here and then set as the scroll pane's viewport below. A
            // Swing component has only one parent, so it ends up inside the scroll pane.
            connectjPanel.add(connectText, null);
            connectjPanel.add(SendTojLabel, null);
            // Left out of Tab traversal at first; the body field's Tab handler makes it focusable
            // again.
            SendTojLabel.setFocusable(false);
            // getSendTojTextField() creates a new field on every call, so it is called only here.
            connectjPanel.add(getSendTojTextField(), null);
           
            connectjPanel.add(countjLabel, null);
            connectjPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
            connectjPanel.add(getConnectjScrollPane(),null);
        }
        return connectjPanel;
    }
    
    /**
     * Buttons are added in Send, Save, Close order. They flow from the right for LTR and from the
     * left otherwise, with 10-pixel horizontal and 5-pixel vertical gaps.
     */
    private JPanel getButtonjPanel() {
        if (buttonJPanel == null) {
            buttonJPanel = new RTLJPanel();
            if (null != lb)
            {
                if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    buttonJPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,
                            10, 5));
                }
                else
                {
                    buttonJPanel.setLayout(new FlowLayout(FlowLayout.LEFT,
                            10, 5));
                }
            }
            
            buttonJPanel.add(getSendjButton());
            buttonJPanel.add(getSavejButton());
            buttonJPanel.add(getClosejButton());
            getLengthMax();
            buttonJPanel
                    .setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        }
        return buttonJPanel;
    }
    
    /**
     * Keeps whichever Dimension is wider, comparing Send with Save and then the winner with the
     * Close button. It also prints the Send size to standard error.
     */
    private Dimension getLengthMax() {
        Dimension temp = SendjButton.getPreferredSize();
        System.err.println("temp==="+temp);
        temp = (temp.width > SavejButton.getPreferredSize().width) ? temp
                : SavejButton.getPreferredSize();
        temp = (temp.width > closejButton.getSize().width) ? temp
                : closejButton.getPreferredSize();
        return temp;
    }
    
    /**
     * Passes the numbers currently in the recipient field to a new SelectNumber picker owned by
     * this dialog. An empty field gives a list with one empty string, because splitting "" returns
     * [""].
     */
    private void openSendToDialog(){
        
        List telList = new ArrayList();
        String telNum = this.SendTojTextField.getText();
        String[] tel = telNum.split(";");
        
        for (int i = 0; i < tel.length; i++) {
            telList.add(tel[i]);
        }
        SelectNumber selectNumber = new SelectNumber(jDialog, telList, this);
        
        // Same delayed refresh as in the phone book constructor: after 500 ms the picker's current
        // combo item is re-selected and its content pane repainted.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if(null!=SelectNumber.teljComboBox&&SelectNumber.teljComboBox.getItemCount()>0){
                    System.err.println("---------@@@@@@----------");
                    SelectNumber.teljComboBox.setSelectedItem(SelectNumber.teljComboBox.getSelectedItem());
                    selectNumber.jContentPane.repaint();
                    selectNumber.jContentPane.updateUI();
                }
            }
        }).start();
        selectNumber.setVisible(true);
    }
    
    private JScrollPane leftjScrollPane = null;
    
    /**
     * Creates the body area on the first call with a 2048-character argument, matching the /2048
     * in the counter. It also attaches a document listener and key and mouse handlers.
     */
    private SmsConnectText getConnectjTextField() {
        if (connectjTextField == null) {
            connectjTextField = new SmsConnectText(2048, this);
            connectjTextField.setBounds(new java.awt.Rectangle(18, 63, 368, 119));
            
            connectjTextField.setLineWrap(true);
            connectjTextField.setRows(10);
            
            connectjTextField.getDocument().addDocumentListener(
                new SmsConnectTextListener(connectjTextField));
            
            connectjTextField.addKeyListener(new java.awt.event.KeyAdapter() {
                
                public void keyPressed(KeyEvent e) {
                    // Key code 9 is Tab. Focus moves on instead of inserting a tab, and the Send
                    // To button becomes reachable by keyboard.
                    if (e.getKeyCode() == 9) {
                        connectjTextField.transferFocus();
                        SendTojLabel.setFocusable(true);
                    }
                    // Counted on press for quick feedback; the press normally comes before the
                    // character is inserted.
                    setcountjLabelText("keyPressed");
                }
                
                public void keyReleased(KeyEvent e) {
                    // After the edit has landed: refresh the buttons, recount, then restyle Send
                    // and Save through GetButtonBackground.
                    valueChange();
                    setcountjLabelText("keyReleased");
                    GetButtonBackground.setButtonBackground(SendjButton);
                    GetButtonBackground.setButtonBackground(SavejButton);
                }
                
            });
            connectjTextField.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent e) {
                    connectjTextField.setFocusable(true);
                }
            });
        }
        return connectjTextField;
    }
    
    /**
     * Sets Save and Send from the current fields. Save compares the texts with the baselines in a
     * branch chosen by the global simSendType and simMenuListValue. Send is then decided by the
     * connection block at the end. This runs on every key event in the recipient field, on key
     * release in the body, and at the end of both constructors.
     */
    public void valueChange() {
        SendTojTextFieldLengthnew = SendTojTextField.getText();
        connectjTextFieldLengthnew = connectjTextField.getText();
        
        // 电话本
        if ("5".equals(PublicConfig.simSendType) && "11".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            Tools.logToControl("err", "111111111111111111111111111111111111111111111111111111111111111");
            // Save is on only when either field differs from its baseline. For example, adding one
            // character to the prefilled body enables it, and deleting that character again
            // disables it.
            if (SendTojTextFieldLengthnew.equals(SendTojTextFieldLength)
                && connectjTextFieldLengthnew.equals(connectjTextFieldLength)) {
                SavejButton.setEnabled(false);
            }
            else {
                SavejButton.setEnabled(true);
            }
            
            // Send is off with no recipient. It is turned on only when simLockState is "0" and
            // serviceFlag is set.
            if (SendTojTextFieldLengthnew.equals("")) {
                SendjButton.setEnabled(false);
            }
            else if("0".equals(PublicConfig.simLockState))
            {
                if(PublicConfig.serviceFlag == true){
                    SendjButton.setEnabled(true);
                }else{
                    SendjButton.setEnabled(false);
                }
            }

            
            // Both fields empty overrides the above and turns both buttons off.
            if (SendTojTextFieldLengthnew.equals("")
                && connectjTextFieldLengthnew.equals("")) {
                SendjButton.setEnabled(false);
                SavejButton.setEnabled(false);
            }
            
        }
        else if ("4".equals(PublicConfig.simSendType) && "10".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            Tools.logToControl("err", "222222222222222222222222222222222222222222222222222222222");
            // Same rules for the "4"/"10" pair that the phone book constructor sets for a list of
            // numbers.
            if (SendTojTextFieldLengthnew.equals(SendTojTextFieldLength)
                && connectjTextFieldLengthnew.equals(connectjTextFieldLength)) {
                SavejButton.setEnabled(false);
            }
            else {
                SavejButton.setEnabled(true);
            }
            
            if (SendTojTextFieldLengthnew.equals("")) {
                SendjButton.setEnabled(false);
            }
            else if("0".equals(PublicConfig.simLockState))
            {
                if(PublicConfig.serviceFlag == true){
                    SendjButton.setEnabled(true);
                }else{
                    SendjButton.setEnabled(false);
                }
            }
            
            if (SendTojTextFieldLengthnew.equals("")
                && connectjTextFieldLengthnew.equals("")) {
                SendjButton.setEnabled(false);
                SavejButton.setEnabled(false);
            }
        }
        else if ("6".equalsIgnoreCase(PublicConfig.simSendType)) {
            Tools.logToControl("err", "3333333333333333333333333333333333333333333333333333333333333");
            // "6": unchanged fields keep both buttons off. Any change enables Save and, when
            // simLockState is "0", sets Send from serviceFlag.
            if (SendTojTextFieldLengthnew.equals(SendTojTextFieldLength)
                && connectjTextFieldLengthnew.equals(connectjTextFieldLength)) {
                SendjButton.setEnabled(false);
                SavejButton.setEnabled(false);
            }
            else {
                if("0".equals(PublicConfig.simLockState))
                {
                    if(PublicConfig.serviceFlag == true){
                        SendjButton.setEnabled(true);
                    }else{
                        SendjButton.setEnabled(false);
                    }
                }
                SavejButton.setEnabled(true);
            }
        }
        else if ((!SendTojTextFieldLengthnew.equals(SendTojTextFieldLength) || !connectjTextFieldLengthnew.equals(connectjTextFieldLength))
            && !(connectjTextFieldLengthnew.length() <= 0 && SendTojTextFieldLengthnew.length() <= 0)) {
            
            // Any other mode: Save is on when either field changed from its baseline and at least
            // one field is not empty.
            SavejButton.setEnabled(true);
        }
        else {
            
            SavejButton.setEnabled(false);
        }
        
        
        // Sets Send on every path, so this block gives its final state. Send needs a device
        // connection, a PinStatus in pinStateFlag, at least one recipient character, simLockState
        // "0" and serviceFlag; anything else disables it. A body is not required.
        if (MutiDeviceService.curServer != null) {
            if(TextUtil.checkContainStr(PublicConfig.PinStatus, pinStateFlag) == true)
            {
                if (SendTojTextField.getText().length() > 0) {
                    
                    if("0".equals(PublicConfig.simLockState))
                    {
                        if(PublicConfig.serviceFlag == true){
                            SendjButton.setEnabled(true);
                        }else{
                            SendjButton.setEnabled(false);
                        }
                    }
                    else {
                        SendjButton.setEnabled(false);
                    }
                }
                else {
                    SendjButton.setEnabled(false);
                }
            } else
            {
                Tools.logToControl("err", "555555555555555555555555555555555555555555555555555");
                SendjButton.setEnabled(false);
            }
            
        }
        else {
            Tools.logToControl("err", "666666666666666666666666666666666666666666666666666666666666666");
            SendjButton.setEnabled(false);
        }
        // Restyle both buttons now that their enabled state may have changed.
        GetButtonBackground.setButtonBackground(SendjButton);
        GetButtonBackground.setButtonBackground(SavejButton);
        
    }
    
    /**
     * Builds a new recipient field on each call, with AppFrame.frame.getMaxLimitReceiver() as its
     * argument and a SendSmsFieldDocumentListener attached. It sits to the right of the Send To
     * button for LTR and at the left edge otherwise.
     */
    private JTextField getSendTojTextField() {
        SendTojTextField = new SendSmsField(AppFrame.frame.getMaxLimitReceiver());
        
        SendTojTextField.getDocument()
            .addDocumentListener(new SendSmsFieldDocumentListener(SendTojTextField));
        
        if (null != lb)
        {
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                {
                    SendTojTextField.setBounds(new java.awt.Rectangle(135, 7, 245, 27));
                }
                else
                {
                    SendTojTextField.setBounds(new java.awt.Rectangle(135, 5, 245, 33));
                }
            }
            else
            {
                if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                {
                    SendTojTextField.setBounds(new java.awt.Rectangle(12, 7, 245, 27));
                }
                else
                {
                    SendTojTextField.setBounds(new java.awt.Rectangle(12, 5, 245, 33));
                }
            }
        }
       
        // valueChange() runs on press, typed and release, so the Save and Send state follows the
        // field on every key event. Only release also recounts, because the recipient count feeds
        // the progress total.
        SendTojTextField.addKeyListener(new KeyListener() {
            
            public void keyPressed(KeyEvent e) {
                valueChange();
                // Tab: make the body focusable so focus can move to it.
                if (e.getKeyCode() == 9) {
                    connectjTextField.setFocusable(true);
                }
            }
            
            public void keyReleased(KeyEvent e) {
                valueChange();
                setcountjLabelText("keyReleased");
                Tools.logToControl("err", "------------------SendTojTextField-----------keyReleased---------");
            }
            
            public void keyTyped(KeyEvent e) {
                valueChange();
            }
            
        });
        
        return SendTojTextField;
    }
    
    /**
     * Creating the Close button sets savaorcancelFlag. The button carries an EditSmsContent close
     * command through setCommand and has an ActionExecutant action listener. Its keys go to a
     * CloseKeyListener that is given this dialog.
     */
    private JButton getClosejButton() {
        if (closejButton == null) {
            savaorcancelFlag = true;
            closejButton = new CommandButton();
            GetButtonBackground.setButtonBackground(closejButton);
            EditSmsContent editContent = new EditSmsContent(this,
                ParameterConfigServer.close);
            this.closejButton.setCommand(editContent);
            this.closejButton.addActionListener(new ActionExecutant());
            closejButton.addKeyListener(new CloseKeyListener(this));
            closejButton.setFont(Tools.setFont());
        }
        return closejButton;
    }
    
    /**
     * Built anew on each call, unlike Close. Its command is EditSmsContent in save mode, paired
     * with an ActionExecutant listener and a SaveKeyListener.
     */
    private JButton getSavejButton() {
        SavejButton = new CommandButton();
        
        EditSmsContent editContent = new EditSmsContent(this,
            ParameterConfigServer.save);
        SavejButton.setCommand(editContent);
        SavejButton.addActionListener(new ActionExecutant());
        SavejButton.addKeyListener(new SaveKeyListener(this));
        SavejButton.setFont(Tools.setFont());
        return SavejButton;
    }
    
    /**
     * Built anew on each call. SendSmsContent receives this dialog and the current smsEvent, which
     * is why the first constructor sets smsEvent before initialize().
     */
    private JButton getSendjButton() {
        
        SendjButton = new CommandButton();
        SendSmsContent sendSmsContent = null;
        sendSmsContent = new SendSmsContent(this, smsEvent);
        SendjButton.setCommand(sendSmsContent);
        SendjButton.addActionListener(new ActionExecutant());
        SendjButton.addKeyListener(new SendKeyListener(this));
        SendjButton.setFont(Tools.setFont());
        
        return SendjButton;
    }
    
    /**
     * Fills the button texts and the Send To text from the language bean. It then sets the counter
     * to zero characters and one segment, in the reading order of the layout.
     */
    private void setAttribute() {
        this.SendjButton.setText(lb.getOperation_3_Send());
        this.SavejButton.setText(lb.getOperation_3_Save());
        this.closejButton.setText(lb.getOperation_3_Close());
        SendTojLabel.setText(lb.getOperation_3_SendTo());
        if (null != lb)
        {
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                countjLabel.setText("0/2048(1)");
            }
            else
            {
                countjLabel.setText("(1)0/2048");
            }
        }
    }
    
    /**
     * Goes through dispose(), so the dialog also leaves SmsConfigInfo.sendDialogList.
     */
    public void close() {
        this.dispose();
    }
    
    public JScrollPane connectjScrollPane = null;
    
    /**
     * Wraps the body area at the same 368x119 size. Custom scroll bar UIs are installed except on
     * Mac OS X or the custom skin. The orientation follows the layout direction, so with
     * RIGHT_TO_LEFT the vertical bar is laid out on the left.
     */
    private JScrollPane getConnectjScrollPane() {
        if (connectjScrollPane == null) {
            connectjScrollPane = new RTLJScrollPane();
            if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")&&!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
            {
                JScrollBar bar3 = connectjScrollPane.getHorizontalScrollBar();
                JScrollBar bar4 = connectjScrollPane.getVerticalScrollBar();
                bar3.setUI(new VScrollBarUI());
                bar4.setUI(new HScrollBarUI());
            }
            connectjScrollPane.setBounds(new Rectangle(13,63,368,119));
            Tools.logToControl("out", "getVerticalScrollBarPolicy() ="+
                    connectjScrollPane.getVerticalScrollBarPolicy());
            if (null != lb)
            {
                if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    connectjScrollPane
                    .setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                }
                else
                {
                    connectjScrollPane
                    .setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                }
            }
            
            // Moves the body area into the viewport; this is where it is actually shown.
            connectjScrollPane.setViewportView(getConnectjTextField());
        }
        return connectjScrollPane;
    }
    
    /**
     * Keyboard counterpart of Close: builds a fresh close command for this dialog and calls
     * execute() directly.
     */
    public void closeKeyListener() {
        EditSmsContent editContent = new EditSmsContent(this,
            ParameterConfigServer.close);
        editContent.execute();
    }
    
    /**
     * Keyboard counterpart of Save: a fresh save command, executed at once.
     */
    public void saveKeyListener() {
        EditSmsContent editContent = new EditSmsContent(this,
            ParameterConfigServer.save);
        editContent.execute();
    }
    
    /**
     * Keyboard counterpart of Send: a fresh SendSmsContent with the current smsEvent, executed at
     * once.
     */
    public void sendKeyListener() {
        SendSmsContent sendSmsContent = new SendSmsContent(this, smsEvent);
        
        sendSmsContent.execute();
    }
    
    /**
     * Called from dispose(), so the list is updated however the dialog is closed.
     */
    public void removeListObject() {
        SmsConfigInfo.sendDialogList.remove(this);
    }
    
    /**
     * Unregisters before the Swing disposal, so the dialog leaves SmsConfigInfo.sendDialogList
     * whether it is closed by close(), by the window close box or by a command.
     */
    public void dispose() {
        removeListObject();
        super.dispose();
    }
    
}
