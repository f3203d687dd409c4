/*
 * Sends the text typed in the send dialog as an SMS and reports the outcome in a progress panel.
 * execute closes the dialog, then a worker thread packs the recipient, the content and the source
 * event's fields into a map. It picks a storage interface from two shared settings,
 * PublicConfig.simSendType and PublicConfig.simMenuListValue: send types 1 and 2 call backMessage
 * or transmitMessage, and every other case goes through a sendMessage chain keyed mostly on the
 * menu value. After each attempt a failure is recorded through SimMessageSendServer, and
 * showJProgressBar writes the success or failure counts from SmsCommService, waits, and disposes
 * the panel. Some branches then reload the SMS table or the outbox node on the shared AppFrame.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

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
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Command that holds one dialog and event pair; each execute call starts a new worker thread and
 * stores it in thread, replacing the earlier reference.
 */
public class SendSmsContent implements ICommand {

    /**
     * Shared logger, used only by showJProgressBar to record send results.
     */
    private static LogATConfig log = Log.getATLog(CommServer.class);

    /**
     * Source of the typed content; its connectjTextField is read later by the worker thread, after
     * execute has already closed the dialog.
     */
    private SendSmsDialog dialog = null;

    /**
     * Language bean that supplies the localized labels written to the progress panel.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Event whose name, id, date, index and box type are copied into the send map.
     */
    private SmsEvent smsEvent = null;

    /**
     * Set anew on each send and exposed as a public field.
     */
    public Thread thread;

    /**
     * Main frame; its smsPanel is rebuilt by setSmsTableModel after some sends.
     */
    AppFrame appFrame = AppFrame.getAppFrameInit();

    /**
     * Nothing is read from the dialog or the event here; their values are taken only when the
     * worker runs.
     */
    public SendSmsContent(SendSmsDialog dialog, SmsEvent smsEvent){
        this.dialog = dialog;
        this.smsEvent = smsEvent;
    }

    /**
     * The dialog is closed before the send starts, and execute returns as soon as the worker
     * thread has been started, without waiting for the result.
     */
    public void execute() {
        dialog.close();
        sendSimInfoSaveToLocalSendBox();
    }

    /**
     * Prepares the progress panel on the calling thread and then starts the worker; each branch in
     * the worker that reaches showJProgressBar ends with the panel disposed.
     */
    private void sendSimInfoSaveToLocalSendBox(){

        // appFrame is fetched again only when a frame instance exists; otherwise the value set
        // when the field was initialized stays.
        if (AppFrame.frame != null){
            appFrame = AppFrame.getAppFrameInit();
        }
        final JProgressBarPanel jProgressBar = JProgressBarPanel.getJProgressBarPanel1(appFrame);
        // The percentage text goes on the static jProgressBar of JProgressBarPanel, while the
        // label text goes on the returned instance.
        JProgressBarPanel.jProgressBar.setString("0%");
        jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Text_SmsMessage());

        thread = new Thread(new Runnable() {
            public void run() {

                // Raw HashMap passed to every box interface, with the keys number, content, name,
                // id, date, index and state plus the boxType key from ParameterConfigServer.
                HashMap map = new HashMap();

                // The recipient comes from the static SendTojTextField of SendSmsDialog, not from
                // this dialog instance.
                map.put("number", Tools.checkNull(SendSmsDialog.SendTojTextField.getText()));
                map.put("content", Tools.checkNull(dialog.connectjTextField.getText()));
                map.put("name", Tools.checkNull(smsEvent.getName()));
                // The id is read back by the menu 14 branch to delete the source message.
                map.put("id", Tools.checkNull(smsEvent.getId()));
                // An empty event date is replaced by the current time, formatted with
                // PublicConfig.dataFormatStr, so the map always carries a date.
                if(!Tools.isEmpty(smsEvent.getDate()))
                    map.put("date", Tools.checkNull(smsEvent.getDate()));
                else
                    map.put("date", DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr));
                map.put("index", Tools.checkNull(smsEvent.getIndex()));
                // State is fixed at 1 for every send.
                map.put("state", "1");
                // The box type decides the follow-up step in the menu 14 branch.
                map.put(ParameterConfigServer.boxType, Tools.checkNull(smsEvent.getBoxType()));

                boolean returnflag = false;

                // Both factories are obtained once per send; each branch below takes a
                // box-specific interface from one of them.
                SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
                TelFactory telFactory = TelFactory.getTelFactory();
                try {
                    // First chain: send type 1 calls backMessage and type 2 calls transmitMessage
                    // on the interface that the menu value picks. For example, type 2 with menu 13
                    // uses the device sendbox, while type 2 with menu 9 uses the device inbox.
                    // Each matched branch records a failure, shows the result and returns.
                    if("1".equals(PublicConfig.simSendType) && "14".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getILocalInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("2".equals(PublicConfig.simSendType) && "14".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getILocalInboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("1".equals(PublicConfig.simSendType) && "12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getISimInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("2".equals(PublicConfig.simSendType) && "12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getISimInboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("1".equals(PublicConfig.simSendType) && "13".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getIDeviceInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("2".equals(PublicConfig.simSendType) && "13".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getIDeviceSendboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }else if("1".equals(PublicConfig.simSendType) && "3".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getILocalInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("2".equals(PublicConfig.simSendType) && "3".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getILocalInboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("1".equals(PublicConfig.simSendType) && "6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getISimInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("2".equals(PublicConfig.simSendType) && "6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getISimInboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("1".equals(PublicConfig.simSendType) && "7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getISimSendBoxImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("2".equals(PublicConfig.simSendType) && "7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getISimSendBoxImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("1".equals(PublicConfig.simSendType) && "8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getIDeviceInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("2".equals(PublicConfig.simSendType) && "8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getIDeviceSendboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("1".equals(PublicConfig.simSendType) && "9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getIDeviceInboxInterImpl().backMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    } else if("2".equals(PublicConfig.simSendType) && "9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        returnflag = smsObj.getIDeviceInboxInterImpl().transmitMessage(map);
                        updateSimLocalState(returnflag);
                        showJProgressBar(jProgressBar, returnflag);
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Tools.logToControl("err","=========回复=======转发========出错================");
                }
                // Menu 14 sends through the local send box for any send type that reaches this
                // point. The box type is parsed only for the delete check, and a non-numeric value
                // leaves iBoxType at -1.
                if ("14".equalsIgnoreCase(PublicConfig.simMenuListValue)){
                    String boxType = Tools.checkNull(map.get(ParameterConfigServer.boxType));
                    int iBoxType = -1;
                    try {
                        iBoxType = Integer.parseInt(boxType);
                    } catch (Exception ee) {
                        System.err.println(ee.getMessage());
                    }
                    returnflag = smsObj.getILocalSendBoxImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======本地根上发送========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    // After a successful send, box type 5 refreshes the outbox node from
                    // LocalSendBox.xml. Box type 0, or an empty box type, deletes the message with
                    // the event id through deleteMessageToLocalBox and reloads the full local
                    // table. For example, boxType "" fails to parse and iBoxType stays -1, but the
                    // empty-string test still selects the delete branch.
                    if (returnflag && boxType.equals("5")) {
                        String nodeName = CustomizeInit.getLanguageBean().getOperation_3_Outbox();
                        String fileName = "userdata/sim/LocalSendBox.xml";
                        NewSimTipServer.responseSmsInboxContent(nodeName,fileName);
                    } else if (returnflag && (iBoxType == 0 || "".equals(boxType))) {
                        String id = Tools.checkNull(map.get("id"));
                        //将邮箱箱里的信息删除
                        boolean deleteflag = SimMessageSendServer.deleteMessageToLocalBox(id, "0");

                        Tools.logToControl("out","==SendSmsContent===sendSimInfoSaveToLocalSendBox====deleteflag===="+deleteflag);
                        setSmsTableModel("localAll", null);
                    }
                    return;

                } else if("6".equals(PublicConfig.simSendType) && "12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = smsObj.getISimInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim卡根上发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if("3".equals(PublicConfig.simSendType) && "12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = smsObj.getISimInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim卡根上发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if("3".equals(PublicConfig.simSendType) && "13".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = smsObj.getISimInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim卡根上发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if("3".equals(PublicConfig.simSendType) && "6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = smsObj.getISimInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim in===发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if("6".equals(PublicConfig.simSendType) && "6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = smsObj.getISimInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim in===发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if("3".equals(PublicConfig.simSendType) && "7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = smsObj.getISimSendBoxImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim out===发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if("6".equals(PublicConfig.simSendType) && "7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = smsObj.getISimSendBoxImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======sim out===发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if("4".equals(PublicConfig.simSendType) && "10".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = telFactory.getISimInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======telhome===发送短信========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if("5".equals(PublicConfig.simSendType) && "11".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = telFactory.getISimInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======telhome===发送名片========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if ("0".equalsIgnoreCase(PublicConfig.simMenuListValue)){
                    // Menu 0 sends through the draft interface, and it is the only menu-only
                    // branch that reloads the table, from LocalDraft.xml.
                    returnflag = smsObj.getILocalDraftInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===草稿==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    setSmsTableModel("local", "userdata/sim/LocalDraft.xml");
                    return;
                } else if ("1".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = smsObj.getILocalFavoriteInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===收藏==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if ("2".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = smsObj.getILocalTrashInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===垃圾==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if ("3".equalsIgnoreCase(PublicConfig.simMenuListValue)){
                    returnflag = smsObj.getILocalInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===收件==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if ("4".equalsIgnoreCase(PublicConfig.simMenuListValue)){
                    // Menu 4 uses the local inbox interface, the same one as menu 3.
                    returnflag = smsObj.getILocalInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===report Box new sim send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if ("5".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = smsObj.getILocalSendBoxImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======local===发件==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    // Menu 5 also refreshes the outbox node from LocalSendBox.xml, whatever the
                    // send result.
                    String nodeName = CustomizeInit.getLanguageBean().getOperation_3_Outbox();
                    String fileName = "userdata/sim/LocalSendBox.xml";
                    NewSimTipServer.responseSmsInboxContent(nodeName,fileName);
                    return;
                } else if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)){
                    returnflag = smsObj.getIDeviceInboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======device===收件箱==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    returnflag = smsObj.getIDeviceSendboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","======device===发件箱==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                    return;
                } else {    // no menu matched: send through the device outbox
                    returnflag = smsObj.getIDeviceSendboxInterImpl().sendMessage(map);
                    updateSimLocalState(returnflag);
                    Tools.logToControl("err","=====texuqingkuang=not match==send========returnflag="+returnflag);
                    showJProgressBar(jProgressBar, returnflag);
                }
            }
        });
        // The panel is made visible after the thread starts; the worker closes it again through
        // dispose in showJProgressBar.
        thread.start();
        jProgressBar.setVisible(true);
    }

    /**
     * Acts only on failure. The id comes from the shared SimMessageSendServer.simWriteIDsequere,
     * not from the map, and that record is updated with the values 5 and 2. Exceptions are printed
     * and swallowed, so the result display still follows.
     */
    private void updateSimLocalState(boolean returnflag) {
        try {
            if (!returnflag) {
                String id = SimMessageSendServer.simWriteIDsequere;
                SimMessageSendServer.updateSimSateLocal(id, "5", "2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the label from the SmsCommService counters. A single send, where the isMore length
     * and len are both below 2, shows one success or failure count, and a batch shows both counts.
     * For example, an isMore of length 3 takes the batch branch and prints successSMS and failSMS
     * together.
     */
    public void showJProgressBar(JProgressBarPanel jProgressBar, boolean returnflag){

        log.info("-----send  sim  return  result:="+returnflag);
        try {
            log.info("00000000000-send sim --middle --  exit -- 0000000000000000");
            int sum = SmsCommService.isMore.length;
            int len = SmsCommService.len;
            if (sum < 2 && len < 2) {
                if (returnflag)
                    {
                    jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Success_Text_SmsMessage()+":"+SmsCommService.successSMS);
                }
                else {
                    jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Fail_Text_SmsMessage()+":"+SmsCommService.failSMS);
                }

            } else {
                log.info("send .... messages");
                log.info("send.....SUM:" + sum + "  len:" + SmsCommService.len);
                jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Success_Text_SmsMessage()+":"+SmsCommService.successSMS+"    "+lb.getOperation_4_Send_Fail_Text_SmsMessage()+":"+SmsCommService.failSMS);
                log.info("..............successSMS: "+SmsCommService.successSMS);
                // Batch state is cleared after display, so the next send starts with a null isMore
                // and a len of zero. A null isMore makes the length read above throw, which is
                // caught and shows the failure label.
                SmsCommService.isMore = null;
                SmsCommService.len = 0;
                len = 0;
            }
            // Keeps the result visible for 2.5 seconds on the worker thread before the panel is
            // closed.
            Thread.sleep(2500);

        } catch (Exception e) {
            // Any exception, including an interrupt during the sleep, replaces the label with the
            // failure count.
            jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Fail_Text_SmsMessage()+":"+SmsCommService.failSMS);
            e.printStackTrace();
        } finally {
            // Disposed on every path, so the panel shown for this send is always closed.
            jProgressBar.dispose();
        }
    }

    /**
     * Rebuilds the SMS table from the given source. "local" reads the file at filePath, and
     * "localAll" reads all local content and ignores filePath. Both sort the rows with
     * sortSimContent before storing them on smsPanel. Any other type keeps the current rows but
     * still rebuilds the model.
     */
    private void setSmsTableModel(String smsType, String filePath){
        if (smsType.equals("local")) {
            SmsFactory smsFactory = new SmsFactory();
            ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
            Vector localAll = iSms.getSmsContent(filePath);
            Vector localAllContent = localAll;
            Vector<Vector> sumRowContent = Tools.sortSimContent(localAllContent);
            appFrame.smsPanel.rowContent = sumRowContent;
        } else if (smsType.equals("localAll")) {
            SmsFactory smsFactory = new SmsFactory();
            ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
            Vector localAll = iSms.getLocalAllContent();
            Vector localAllContent = localAll;
            Vector<Vector> sumRowContent = Tools.sortSimContent(localAllContent);
            appFrame.smsPanel.rowContent = sumRowContent;
        }

        // The model is rebuilt from rowContent and a fresh header, and then the column layout, the
        // buttons and the text area are refreshed to match it.
        appFrame.smsPanel.tableHeader = appFrame.smsPanel.getTableHeader();
        TableModel defaultTableModel = new SmsTableModel(appFrame.smsPanel.rowContent, appFrame.smsPanel.tableHeader);
        appFrame.smsPanel.boxTable.setModel(defaultTableModel);
        Tools.setTableColumn(appFrame.smsPanel.rowContent, appFrame.smsPanel.boxTable);
        Tools.setSmsButtonAndTextArea(appFrame.smsPanel);
        // Resets the shared temp counter of the selection listener to 0 after the model change.
        SmsListSelectionListener.temp = 0;
        // updateUI repaints the table with its new model.
        appFrame.smsPanel.boxTable.updateUI();
    }
}
