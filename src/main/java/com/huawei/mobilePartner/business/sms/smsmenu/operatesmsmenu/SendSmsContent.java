/*
 * Sends or forwards the message being edited in the SMS send dialog. It closes the dialog,
 * prepares a progress panel on the main frame, then starts a background thread. That thread builds
 * a field map from the dialog text and the selected message. It hands the map to one box
 * implementation chosen by the global pair PublicConfig.simSendType and
 * PublicConfig.simMenuListValue. Every branch reports its boolean result first to
 * updateSimLocalState and then to showJProgressBar, which shows the counters, waits and closes the
 * panel. Some branches then refresh the outbox tip or rebuild the message table on the main frame.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

import java.awt.ComponentOrientation;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Command run through ICommand.execute; each instance keeps the dialog and selected message it was
 * built with and reads them again from the worker thread on every execute.
 */
public class SendSmsContent implements ICommand
{
    /**
     * Static logger shared by every instance; showJProgressBar writes the send result and the
     * multi-message counters to it.
     */
    private static LogATConfig log = Log.getATLog(CommServer.class);

    /**
     * The worker thread reads the number and content fields of this dialog after execute has
     * already closed it.
     */
    private SendSmsDialog dialog = null; // the dialog now shown

    /**
     * Language bean taken when the instance is built; showJProgressBar builds its success and fail
     * labels from it, while sendSimInfoSaveToLocalSendBox fetches its own copy.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Supplies the name, id, date, index and box type put into the map, so it must be non-null by
     * the time the worker runs.
     */
    private SmsEvent smsEvent = null; // the selected message

    /**
     * Worker created by each sendSimInfoSaveToLocalSendBox call; a later call replaces the
     * reference without touching a thread that is still running.
     */
    public Thread thread;

    /**
     * Static, so all instances share one slot and the last assigned map wins; run assigns it
     * before any box call, so it is set even when that call throws.
     */
    public static Map smsMap; // the last message handed over for sending

    /**
     * Frame captured when the instance is built; the progress panel and setSmsTableModel both use
     * it.
     */
    AppFrame appFrame=AppFrame.getAppFrameInit();

    /**
     * Only stores the arguments, without checks; nothing is sent until execute is called.
     */
    public SendSmsContent(SendSmsDialog dialog, SmsEvent msg)
    {
        this.dialog = dialog;
        this.smsEvent = msg;
    }

    /**
     * The dialog is closed before the send starts, and the send runs on its own thread, so execute
     * returns before any result is known.
     */
    public void execute()
    {
        dialog.close();
        sendSimInfoSaveToLocalSendBox();
    }

    /**
     * Prepares the progress panel on the calling thread, starts the worker that does the actual
     * send and makes the panel visible only after the worker has started.
     */
    private void sendSimInfoSaveToLocalSendBox()
    {
        // The frame is fetched again only when AppFrame.frame is set; otherwise the one captured
        // at construction is kept.
        if(AppFrame.frame!=null)
        {
            appFrame=AppFrame.getAppFrameInit();
        }
        final JProgressBarPanel jProgressBar = JProgressBarPanel.getJProgressBarPanel1(appFrame);
        // The panel is also stored in the static JProgressBarPanel.jProgressBarModel, so it can be
        // reached without this reference.
        JProgressBarPanel.jProgressBarModel = jProgressBar;
        LanguageBean lb = CustomizeInit.getLanguageBean();
        // Orientation is set only when both the language bean and the static bar exist; any layout
        // value other than "LTR", compared ignoring case and including null, gives right-to-left.
        if (lb != null && JProgressBarPanel.jProgressBar != null)
        {
            String LAYOUT_STYLE = lb.getIDS_LAYOUT_STYLE();
            if ("LTR".equalsIgnoreCase(LAYOUT_STYLE))
            {
                JProgressBarPanel.jProgressBar
                        .applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
            else
            {
                JProgressBarPanel.jProgressBar
                        .applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
        // The percent text is reset and the label set to the sending text before the worker
        // starts, so a previous run's result is not shown.
        JProgressBarPanel.jProgressBar.setString("0%");
        jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Text_SmsMessage());
        // The Runnable reads this instance's dialog and smsEvent and the shared PublicConfig
        // values when it runs, not when it is created.
        thread = new Thread(new Runnable()
        {

            public void run()
            {
                // Every value goes through Tools.checkNull before it is stored, and all keys are
                // written before dispatch, so each box implementation gets the same set of fields.
                HashMap map = new HashMap();
                map.put("number", Tools.checkNull(dialog.SendTojTextField.getText()));
                map.put("content", Tools.checkNull(dialog.connectjTextField.getText()));
                map.put("name", Tools.checkNull(smsEvent.getName()));
                map.put("id", Tools.checkNull(smsEvent.getId()));
                // Tools.isEmpty decides: an empty date is replaced by the current time in
                // PublicConfig.dataFormatStr rather than stored empty, so every map carries a
                // date.
                if (!Tools.isEmpty(smsEvent.getDate()))
                {
                    //sim original date
                    map.put("date", Tools.checkNull(smsEvent.getDate()));
                }
                else
                {
                    //sim current date
                    map.put("date", DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr));
                }
                map.put("index", Tools.checkNull(smsEvent.getIndex()));
                // The state field is always "1", whichever box takes the message.
                map.put("state", "1");
                // Stored under the key from ParameterConfigServer.boxType; the "14" branch further
                // down reads it back from the map.
                map.put(ParameterConfigServer.boxType,Tools.checkNull(smsEvent.getBoxType()));
                // Starts as false, so if a box call throws before assigning it, the catch reports
                // failure.
                boolean returnflag = false;
                SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
                smsMap = map;
                TelFactory telFactory = TelFactory.getTelFactory();
                // First stage: only simSendType "1" or "2" can match here. "1" calls backMessage
                // and "2" calls transmitMessage on the implementation the menu value selects, and
                // every matched branch returns. For example "2" with menu "13" goes to the device
                // send box, while "1" with "13" goes to the device inbox.
                try
                {
                    if ("1".equals(PublicConfig.simSendType)
                            && "14".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getILocalInboxInterImpl().backMessage(map);
                        // The state update runs before the panel call, so a failed SIM record is
                        // marked before the panel's 2.5 second wait and close.
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("2".equals(PublicConfig.simSendType)
                            && "14".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getILocalInboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("1".equals(PublicConfig.simSendType)
                            && "12".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getISimInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("2".equals(PublicConfig.simSendType)
                            && "12".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getISimInboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("1".equals(PublicConfig.simSendType)
                            && "13".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getIDeviceInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("2".equals(PublicConfig.simSendType)
                            && "13".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        // The device send box is used here, unlike the device inbox in the
                        // matching "1" branch above.
                        returnflag = smsObj.getIDeviceSendboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("1".equals(PublicConfig.simSendType)
                            && "3".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getILocalInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("2".equals(PublicConfig.simSendType)
                            && "3".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getILocalInboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("1".equals(PublicConfig.simSendType)
                            && "6".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getISimInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("2".equals(PublicConfig.simSendType)
                            && "6".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getISimInboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }

                    else if ("1".equals(PublicConfig.simSendType)
                            && "7".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getISimSendBoxImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("2".equals(PublicConfig.simSendType)
                            && "7".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getISimSendBoxImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("1".equals(PublicConfig.simSendType)
                            && "8".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getIDeviceInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("2".equals(PublicConfig.simSendType)
                            && "8".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        // As with "13", simSendType "2" with menu "8" switches to the device send
                        // box.
                        returnflag = smsObj.getIDeviceSendboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("1".equals(PublicConfig.simSendType)
                            && "9".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        returnflag = smsObj.getIDeviceInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                    else if ("2".equals(PublicConfig.simSendType)
                            && "9".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        // With menu "9" both simSendType values use the device inbox
                        // implementation.
                        returnflag = smsObj.getIDeviceInboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    Tools.logToControl("err","=========回复=======转发========出错================");
                    updateSimLocalState(returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                // Second stage, reached only when no first-stage pair matched. A menu value "14"
                // arriving here therefore has a simSendType other than "1" or "2", for example
                // "3", and is sent as a new message through the local send box.
                if ("14".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    // The id and box type are read back from the map; the box type is parsed to an
                    // int for the zero check, and an unparsable or empty value leaves -1 after
                    // printing the parse message.
                    String id=Tools.checkNull(map.get("id"));
                    String boxType=Tools.checkNull(map.get(ParameterConfigServer.boxType));
                    int iBoxType=-1;
                    try
                    {
                        iBoxType=Integer.parseInt(boxType);
                    }
                    catch (Exception ee)
                    {
                        System.err.println(ee.getMessage());
                    }
                    returnflag = smsObj.getILocalSendBoxImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======本地根上发送========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    // After success, box type "5" (string compare) refreshes the outbox tip from
                    // LocalSendBox.xml. A box type that parses to 0, such as "0" or "00", instead
                    // deletes the message by id from local box "0" and rebuilds the table.
                    if(returnflag&&boxType.equals("5"))
                    {				
                        String nodeName = CustomizeInit.getLanguageBean().getOperation_3_Outbox();
                        String fileName = ParameterConfigServer.userdata_dir
                                + "userdata/sim/LocalSendBox.xml";
                        NewSimTipServer.responseSmsInboxContent(nodeName,
                                fileName);
                    }else if(returnflag&&iBoxType==0){
                        //本地全部->本地收件箱发送成功，删除本地全部中该短信
                        boolean deleteflag=SimMessageSendServer.deleteMessageToLocalBox(id,"0");
                        Tools.logToControl("out","==SendSmsContent===sendSimInfoSaveToLocalSendBox====deleteflag===="+deleteflag);
                        // The file path is ignored for "localAll", so null is passed; the rebuild
                        // includes a 3 second pause on this worker thread.
                        setSmsTableModel("localAll",null);
                    }
                    return;
                }
                else if ("6".equals(PublicConfig.simSendType)
                        && "12".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    returnflag = smsObj.getISimInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim卡根上发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("3".equals(PublicConfig.simSendType)
                        && "12".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    returnflag = smsObj.getISimInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim卡根上发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("3".equals(PublicConfig.simSendType)
                        && "13".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    returnflag = smsObj.getISimInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim卡根上发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("3".equals(PublicConfig.simSendType)
                        && "6".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    returnflag = smsObj.getISimInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim in===发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("6".equals(PublicConfig.simSendType)
                        && "6".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    returnflag = smsObj.getISimInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim in===发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("3".equals(PublicConfig.simSendType)
                        && "7".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    returnflag = smsObj.getISimSendBoxImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim out===发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("6".equals(PublicConfig.simSendType)
                        && "7".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    returnflag = smsObj.getISimSendBoxImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim out===发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("4".equals(PublicConfig.simSendType)
                        && "10".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    // Simsendtype "4" with menu "10" and "5" with menu "11" both go through the
                    // TelFactory SIM implementation fetched before the first stage.
                    returnflag = telFactory.getISimInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======telhome===发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("5".equals(PublicConfig.simSendType)
                        && "11".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    returnflag = telFactory.getISimInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======telhome===发送名片========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                // Third stage, chosen by the menu value alone, for any simSendType that matched no
                // earlier pair. For example simSendType "1" with menu "0" skips the first stage,
                // which has no "0" branch, and lands here.
                if ("0".equalsIgnoreCase(PublicConfig.simMenuListValue))
                { // 草稿
                    returnflag = smsObj.getILocalDraftInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===草稿==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    // After a draft is sent, the table is rebuilt from LocalDraft.xml whatever the
                    // result.
                    setSmsTableModel("local", ParameterConfigServer.userdata_dir
                            + "userdata/sim/LocalDraft.xml");
                    return;
                }
                else if ("1".equalsIgnoreCase(PublicConfig.simMenuListValue))
                { // 收藏
                    returnflag = smsObj.getILocalFavoriteInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===收藏==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("2".equalsIgnoreCase(PublicConfig.simMenuListValue))
                { // 垃圾
                    returnflag = smsObj.getILocalTrashInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===垃圾==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("3".equalsIgnoreCase(PublicConfig.simMenuListValue))
                { // 收件
                    returnflag = smsObj.getILocalInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===收件==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("4".equalsIgnoreCase(PublicConfig.simMenuListValue))
                { // report box
                    returnflag = smsObj.getILocalInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===report Box new sim send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("5".equalsIgnoreCase(PublicConfig.simMenuListValue))
                { // 发件
                    returnflag = smsObj.getILocalSendBoxImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===发件==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);				
                    // Unlike the "14" path, the outbox tip is refreshed here without checking
                    // returnflag.
                    String nodeName = CustomizeInit.getLanguageBean().getOperation_3_Outbox();
                    String fileName = ParameterConfigServer.userdata_dir
                            + "userdata/sim/LocalSendBox.xml";
                    NewSimTipServer.responseSmsInboxContent(nodeName,
                            fileName);
                    return;
                }
                else if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
                { // 收件箱
                    returnflag = smsObj.getIDeviceInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======device===收件箱==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue))
                { // 发件箱
                    returnflag = smsObj.getIDeviceSendboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======device===发件箱==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
                else
                {
                    returnflag = smsObj.getIDeviceSendboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","=====texuqingkuang=not match==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                }
            }
        });
        // The worker starts first and the panel is shown afterwards, so the panel becomes visible
        // while the send may already be running.
        thread.start();
        jProgressBar.setVisible(true);
    }

    /**
     * Acts only on failure when the product net type is "WCDMA", ignoring case. On success the net
     * type is not even read, because of the short-circuit &&. Any exception, including a null net
     * type, is printed and swallowed, so callers always go on to the panel.
     */
    private void updateSimLocalState(boolean returnflag)
    {
        try {
            if(!returnflag&&CommonMethodBySMS.getProductNetType()
                    .equalsIgnoreCase("WCDMA"))
            {
                // The record updated is the one whose id SimMessageSendServer last left in its
                // static simWriteIDsequere field.
                String id=SimMessageSendServer.simWriteIDsequere;
                SimMessageSendServer.updateSimSateLocal(id,"5","2");
            }
        } catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    /**
     * Shows the outcome on the panel label, holds it for 2.5 seconds on the calling thread and
     * closes the panel in finally, so the panel closes even when building the text throws.
     */
    public void showJProgressBar(JProgressBarPanel jProgressBar, boolean returnflag)
    {
        log.info("-----send  sim  return  result:="+ returnflag);
        try
        {
            // On a "CDMA" product the label shows either the success or the fail count, and both
            // static counters are then reset to zero, so the next send counts from nothing.
            if (CommonMethodBySMS.getProductNetType()
                    .equalsIgnoreCase("CDMA"))
            {
                if (returnflag)
                {
                    jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Success_Text_SmsMessage()
                            + ":" + SmsCommService.successSMS );
                }
                else
                {
                    jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Fail_Text_SmsMessage()
                            + ":" + SmsCommService.failSMS );
                    System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^ failSms=" + SmsCommService.failSMS);
                }
                SmsCommService.successSMS = 0;
                SmsCommService.failSMS = 0;
                Thread.sleep(2500);
            }
            else
            {
                // On other net types, a single-part send (isMore shorter than 2 and len below 2)
                // shows one count. Anything larger, for example an isMore of length 3, shows both
                // counts and clears isMore and len. isMore must be non-null here, or .length
                // throws into the catch.
                int sum = SmsCommService.isMore.length;
                int len = SmsCommService.len;
                // In the single-part case the success and fail counters are not reset, unlike the
                // CDMA path.
                if (sum < 2 && len < 2)
                {
                    if (returnflag)
                    {
                        jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Success_Text_SmsMessage()
                                + ":" + SmsCommService.successSMS );
                    }
                    else
                    {
                        jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Fail_Text_SmsMessage()
                                + ":" + SmsCommService.failSMS );
                    }
                }
                else
                {
                    log.info("send .... messages");
                    log.info("send.....SUM:" + sum + "  len:" + SmsCommService.len);
                    jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Success_Text_SmsMessage()
                            + ":" + SmsCommService.successSMS+"    "+lb.getOperation_4_Send_Fail_Text_SmsMessage()
                            + ":" + SmsCommService.failSMS );
                    log.info("..............successSMS: "+ SmsCommService.successSMS);
                    SmsCommService.isMore = null;
                    SmsCommService.len = 0;
                    len = 0;
                }
                Thread.sleep(2500);
            }
        }
        catch (Exception e)
        {
            // Covers an exception from building the text and an interrupted sleep; either way the
            // fail count is shown before the panel is closed.
            jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Fail_Text_SmsMessage()
                    + ":" + SmsCommService.failSMS );
            e.printStackTrace();
        }
        finally
        {
            jProgressBar.close();
        }
    }

    /**
     * Rebuilds the main frame's message table. "local" loads rows from filePath, and "localAll"
     * waits 3 seconds and loads all local content. Both sort the rows with Tools.sortSimContent.
     * Any other type loads nothing and reuses the panel's current rows, and the header, model,
     * column widths and buttons are then reset in every case.
     */
    private void setSmsTableModel(String smsType, String filePath)
    {
        if (smsType.equals("local"))
        {
            SmsFactory smsFactory = new SmsFactory();
            ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
            Vector localAll = iSms.getSmsContent(filePath);

            Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
            appFrame.smsPanel.rowContent = sumRowContent;
        }
        else if(smsType.equals("localAll")){
            SmsFactory smsFactory = new SmsFactory();
            ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
            try
            {
                // The pause holds the calling thread; when called from run it is the worker, not
                // the dialog's thread.
                Thread.sleep(3000);                 //1000 milliseconds is one second.
            }
            catch(Exception e)
            {
                // 可添加处理方法，如输出错误信息。
            }
            Vector localAll = iSms.getLocalAllContent();

            Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
            appFrame.smsPanel.rowContent = sumRowContent;
        }
        // The header is fetched again and a new SmsTableModel is wrapped around the current rows,
        // so the table shows exactly what rowContent now holds.
        appFrame.smsPanel.tableHeader = SmsContentPanel.getTableHeader();
        TableModel defaultTableModel = new SmsTableModel(appFrame.smsPanel.rowContent,
                appFrame.smsPanel.tableHeader);
        appFrame.smsPanel.boxTable.setModel(defaultTableModel);
        Tools.setTableColumn(appFrame.smsPanel.rowContent, appFrame.smsPanel.boxTable);
        // 设置table中元素内容属性
        Tools.setSmsButtonAndTextArea(appFrame.smsPanel);
        appFrame.smsPanel.boxTable.updateUI();
        // The selection counter is reset after the model is replaced, keeping the listener in step
        // with a table that starts with nothing selected.
        SmsListSelectionListener.selectionCount = 0;
    }
}
