/*
 * Moves every message of the SIM or device box now selected in the menu into a local inbox or
 * sendbox, after the user confirms. execute reads PublicConfig.simMenuListValue and picks one of
 * four routines. Each routine turns shared message lists into listMap, one map per message with
 * number, content, date, index, state and box type. It then opens a progress dialog and starts a
 * worker thread. The worker passes each map to a move method from SmsObjectFactory, removes moved
 * rows from the shared list, advances the progress bar and finally rebuilds the table model of the
 * panel's boxTable, stopping early once ParameterConfigServer.cycleFlag turns false.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * 移动全部SIM短信到本地类
 */
public class MoveAllSimToLocal implements ICommand {

    /**
     * sms content panel
     */
    private SmsContentPanel smsCon = null;

    /**
     * destination box of the moved messages
     */
    public String dest = null;

    /**
     * list of sms to move, one map per message
     */
    public List listMap = new ArrayList();

    /**
     * Refers to CommonMethodBySMS.readSMSList once a SIM inbox move starts, not to a private copy;
     * each row is a list with number at 0, content at 1, date at 2, index at 5 and state at 6.
     */
    private List readSMSList;

    private List unSendSMSList;

    /**
     * Refers to CommonMethodBySMS.sendSMSList during SIM sendbox moves; rows use the same column
     * positions as readSMSList.
     */
    private List sendSMSList;

    /**
     * Refers to the static NetworkThread.cdmaMsgList while device inbox messages are moved.
     */
    private List readDeviceList;

    /**
     * Refers to the static DeviceShortMessageImplByCDMA.outBoxList while device sendbox messages
     * are moved; the "9" worker in moveDeviceAllToLocal reads rows back through this field.
     */
    private List unSendDeviceList;

    /**
     * Holds the source list of the current move; moveDeviceAllToLocal uses its size as the
     * progress bar maximum. The workers declare a local list0 that hides this field.
     */
    private List list0;

    /**
     * Set from CommonMethodBySMS.getCommonMethodBySMS() by the SIM routines and by
     * moveDeviceToLocalFromInboxSendBoxAll; workers read its lists after the routine returns.
     */
    public CommonMethodBySMS commonMethodBySMS = null;

    /**
     * Supplies the localized texts for the confirm dialog, the progress label and the OK caption.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Parent window for the confirm dialog and each progress dialog.
     */
    AppFrame appFrame = AppFrame.getAppFrameInit();

    // get selected row
    private int[] row = null;

    /**
     * constructor
     * 
     * @param smsCon sms content panel
     */
    public MoveAllSimToLocal(SmsContentPanel smsCon) {
        // The panel's boxTable is both read (row count, selection, column widths) and given a new
        // model when a move ends.
        this.smsCon = smsCon;
    }

    /**
     * command execute method
     */
    public void execute() {
         // get selected row
        row = smsCon.boxTable.getSelectedRows();
        // The selection is read before the dialog opens; a worker later passes this same array to
        // Tools.setRowSelected.
        int saveSimSMS = JUTPSOptionDialog.showConfirmDialog(appFrame, lb
                .getMove_All_Sms_To_Local(), lb.getHelp_1_Prompt(),
                2);
        // Only a dialog result of 0 starts a move; any other result leaves every list and the
        // table unchanged.
        if (saveSimSMS == 0) {
            // Reset here so that a cancel from an earlier run does not stop the new loop at once;
            // moveSimToLocalFromInboxSendBoxAll does not set the flag itself and relies on this
            // line.
            ParameterConfigServer.cycleFlag = true;
            // menu values: 12 SIM inbox and sendbox, 13 device inbox and
            // sendbox, 6/7 SIM inbox/sendbox, 8/9 device inbox/sendbox
            if ("12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                moveSimToLocalFromInboxSendBoxAll();
            } else if ("13".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                moveDeviceToLocalFromInboxSendBoxAll();
            } else if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)
                    || "7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                moveSimAllToLocal();
            } else {
                // Every value other than 12, 13, 6 and 7 lands here; for a value other than 8 or
                // 9, dest keeps whatever an earlier run left in it.
                if (PublicConfig.simMenuListValue.equals("8")) {
                    // local inbox
                    dest = "3";
                } else if (PublicConfig.simMenuListValue.equals("9")) {
                    // local sendbox
                    dest = "5";
                }
                moveDeviceAllToLocal();
            }
        }
    }

    /**
     * move all sms of P inbox or P sendbox to local
     */
    public void moveSimAllToLocal() {
        // Fresh lists are created first, but readSMSList or sendSMSList is then pointed at the
        // shared singleton list below, so removals in the worker change the shared data.
        this.listMap = new ArrayList();
        this.readSMSList = new ArrayList();
        this.list0 = new ArrayList();
        this.sendSMSList = new ArrayList();
        ParameterConfigServer.cycleFlag = true;
        // get table data
        int rowCount = smsCon.boxTable.getRowCount();
        // create progress dialog
        JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0,
                rowCount);
        // if the sms doesn't contain sms, disable cancel button
        if (rowCount < 1) {
            // With an empty table the cancel button starts disabled; the worker re-enables it as
            // an OK button when the loop ends.
            jProgressBar.canceljButton.setEnabled(false);
        } else {
            jProgressBar.canceljButton.setEnabled(true);
        }
        // get sms implement class
        this.commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        // 本地收件箱
        if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            // For the SIM inbox, dest "3" is sent to moveMessageToLacal and each map is tagged
            // with box type "6".
            this.dest = "3";
            this.readSMSList = commonMethodBySMS.readSMSList;
            list0 = readSMSList;
            Tools.logToControl("out", "readSMSList.size()="
                    + this.readSMSList.size());
            // Builds one map per row. Example: a row [num, text, date, x, y, 7, 1] gives
            // number=num, content=text, date=date, index=7, state=1; columns 3 and 4 are not
            // copied.
            for (int i = 0; i < readSMSList.size(); i++) {
                HashMap map = null;
                map = new HashMap();
                List vo1 = (List) this.readSMSList.get(i);
                map.put("number", Tools.checkNull(vo1.get(0)));
                map.put("content", Tools.checkNull(vo1.get(1)));
                map.put("date", Tools.checkNull(vo1.get(2)));
                map.put("index", Tools.checkNull(vo1.get(5)));
                map.put(ParameterConfigServer.boxType, "6");
                map.put("state", Tools.checkNull(vo1.get(6)));
                this.listMap.add(map);
            }
        }

        // 本地发件箱
        if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            // For the SIM sendbox, dest "5" is used and each map is tagged with box type "7"; the
            // state still comes from column 6.
            this.dest = "5";
            this.sendSMSList = commonMethodBySMS.sendSMSList;
            list0 = sendSMSList;
            Tools.logToControl("out", "sendSMSList.size()="
                    + this.sendSMSList.size());
            for (int i = 0; i < sendSMSList.size(); i++) {
                HashMap map = null;
                map = new HashMap();
                List vo1 = (List) this.sendSMSList.get(i);
                map.put("number", Tools.checkNull(vo1.get(0)));
                map.put("content", Tools.checkNull(vo1.get(1)));
                map.put("date", Tools.checkNull(vo1.get(2)));
                map.put("index", Tools.checkNull(vo1.get(5)));
                map.put(ParameterConfigServer.boxType,
                        "7");
                map.put("state", Tools.checkNull(vo1.get(6)));
                this.listMap.add(map);
            }
        }
        // The bar text starts at 0% before any move happens, because the worker only changes it
        // after a success.
        jProgressBar.jProgressBar.setString("0%");
        // ctrlFlag on SmsContentPanel changes only the label text between the copy and move
        // wording; the move calls stay the same.
        if (SmsContentPanel.ctrlFlag) {
            jProgressBar.DelTextjLabel.setText(this.lb
                    .getCopy_Sms_To_Local_Message());
        } else
            jProgressBar.DelTextjLabel.setText(this.lb
                    .getMove_Sms_To_Local_Message());

        /* create a thread to move sms to phone */
        Thread thread = new Thread(new Runnable() {
            // The menu value is read again when the thread runs, so the branch follows
            // PublicConfig.simMenuListValue at that moment, not the value seen when listMap was
            // built.
            public void run() {

                HashMap map = new HashMap();
                SmsObjectFactory smsObj = SmsObjectFactory
                        .getSmsObjectFactory();
                if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    int totalNum = listMap.size();
                    int succeedNum = 0;
                    // Each step checks cycleFlag as well, so clearing it ends the loop after the
                    // current message; messages not yet reached keep their rows.
                    for (int i = 0; i < listMap.size()
                            && ParameterConfigServer.cycleFlag; i++) {
                        map = (HashMap) listMap.get(i);
                        String index = Tools.checkNull(map.get("index"));
                        // 移动sim卡短信到本地
                        boolean returnfalg = smsObj
                                .getISimInboxInterImpl().moveMessageToLacal(
                                        map, dest);
                        // Only a successful move removes the row and counts toward progress; a
                        // failed message stays in readSMSList and the bar stops short of its
                        // maximum.
                        if (returnfalg) {

                            List listSmsinfo = null;
                            List list0 = commonMethodBySMS.readSMSList;
                            // Removes every row whose column 5 equals the moved index, compared
                            // ignoring case. Because removal happens while m still advances, the
                            // row that slides into place m is not checked on that pass.
                            for (int m = 0; m < list0.size(); m++) {
                                listSmsinfo = (List) list0.get(m);
                                if (index.equalsIgnoreCase(Tools
                                        .checkNull(listSmsinfo
                                                .get((5))))) {
                                    commonMethodBySMS.readSMSList
                                            .remove(listSmsinfo);
                                }
                            }
                            // Example: with 4 maps and the 3rd success, the label reads 3/4 and
                            // the bar value is 3 on a 0 to 4 scale.
                            succeedNum++;
                            jProgressBar.countjLabel.setText(String
                                    .valueOf(succeedNum)
                                    + "/" + totalNum);
                            jProgressBar.jProgressBar
                                    .setValue(succeedNum);
                            jProgressBar.jProgressBar.setString(Tools.returnPercent(
                                    succeedNum, totalNum));
                        }
                    }
                    // When the loop ends the cancel button becomes an enabled OK button, just
                    // before dispose closes the dialog.
                    jProgressBar.canceljButton
                            .setText(lb.getTools_3_OK());
                    jProgressBar.canceljButton.setEnabled(true);

                    // 设置下一次操作时停顿时间
                    SmsTreeTransferHandler.setPauseTime();

                    jProgressBar.dispose();
                    // The table is rebuilt from what remains in the shared inbox list; each row is
                    // cast to Vector, so a row of any other List type would fail here.
                    List readSMSList = commonMethodBySMS.readSMSList;
                    Vector coloumVector = new Vector();
                    for (int i = 0; i < readSMSList.size(); i++) {
                        coloumVector.add((Vector) readSMSList.get(i));
                    }
                    Vector localAll = coloumVector;
                    Vector sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = SmsContentPanel
                            .getTableHeader();
                    // Widths are saved before setModel and restored after it, because a new JTable
                    // model normally rebuilds the columns at default widths.
                    List temp = Tools.getTableWidth(smsCon.boxTable);
                    TableModel defaultTableModel = new SmsTableModel(
                            smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);
                    Tools.setTableWidth(smsCon.boxTable, temp);
                    Tools.setTableColumn(smsCon.rowContent,
                            smsCon.boxTable);
                    smsCon.boxTable.updateUI();
                    // Reselects the rows captured in execute; the inbox branch does this, the
                    // sendbox branch below does not.
                    Tools.setRowSelected(smsCon, row,
                            2);
                } else if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    int totalNum = listMap.size();
                    int succeedNum = 0;

                    for (int i = 0; i < listMap.size()
                            && ParameterConfigServer.cycleFlag; i++) {
                        map = (HashMap) listMap.get(i);
                        String index = Tools.checkNull(map.get("index"));
                        // 移动sim卡短信到本地
                        boolean returnfalg = smsObj
                                .getISimInboxInterImpl().moveMessageToLacal(
                                        map, dest);
                        if (returnfalg) {
                            List listSmsinfo = null;
                            // Same removal rule as the inbox branch, applied to
                            // CommonMethodBySMS.sendSMSList.
                            List list0 = commonMethodBySMS.sendSMSList;
                            for (int m = 0; m < list0.size(); m++) {
                                listSmsinfo = (List) list0.get(m);
                                if (index.equalsIgnoreCase(Tools
                                        .checkNull(listSmsinfo
                                                .get((5))))) {
                                    commonMethodBySMS.sendSMSList
                                            .remove(listSmsinfo);
                                }
                            }
                            succeedNum++;
                            jProgressBar.countjLabel.setText(String
                                    .valueOf(succeedNum)
                                    + "/" + totalNum);
                            jProgressBar.jProgressBar
                                    .setValue(succeedNum);
                            jProgressBar.jProgressBar.setString(Tools.returnPercent(
                                    succeedNum, totalNum));
                        }
                    }
                    // Moves then end the same way as the inbox branch: an OK button, a pause time
                    // for the next operation, and closing the dialog.
                    jProgressBar.canceljButton
                            .setText(lb.getTools_3_OK());
                    jProgressBar.canceljButton.setEnabled(true);

                    // 设置下一次操作时停顿时间
                    SmsTreeTransferHandler.setPauseTime();

                    jProgressBar.dispose();

                    // 通过读取的方式再一次刷新界面

                    List unSendSMSList = commonMethodBySMS.sendSMSList;
                    Vector coloumVector = new Vector();
                    for (int i = 0; i < unSendSMSList.size(); i++) {
                        // Sendbox rows may be Vectors or other Lists; both kinds are added
                        // unchanged, whereas the inbox branch casts every row to Vector.
                        if (unSendSMSList.get(i) instanceof Vector) {
                            Vector temp = (Vector) unSendSMSList.get(i);
                            coloumVector.add(temp);
                        } else {
                            List temp = (List) unSendSMSList.get(i);
                            coloumVector.add(temp);
                        }
                    }
                    Vector localAll = coloumVector;
                    Vector sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = SmsContentPanel
                            .getTableHeader();
                    // This branch neither saves nor restores column widths, so the columns keep
                    // whatever widths the new model gives them.
                    TableModel defaultTableModel = new SmsTableModel(
                            smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);
                    Tools.setTableColumn(smsCon.rowContent,
                            smsCon.boxTable);
                    smsCon.boxTable.updateUI();
                }

            }
        });

        // run the thread and show progress dialog
        thread.start();
        // The worker starts before setVisible, so moving is already under way when the dialog
        // appears.
        jProgressBar.setVisible(true);
    }

    /**
     * move all sms in SIM inbox and SIM sendbox to local
     */
    public void moveSimToLocalFromInboxSendBoxAll() {
        // Collects the SIM inbox and the SIM sendbox into one listMap, inbox first, so a single
        // run moves both boxes.
        this.listMap = new ArrayList();
        this.readSMSList = new ArrayList();
        this.sendSMSList = new ArrayList();
        this.commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        this.dest = "3";
        // get table data
        this.readSMSList = commonMethodBySMS.readSMSList;
        list0 = readSMSList;
        // sim sms list count
        int count = this.readSMSList.size()
                + commonMethodBySMS.sendSMSList.size();
        // create progress dialog
        JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0,
                count);
        // if there is no record, disable the delete button
        int rowCount = this.smsCon.boxTable.getRowCount();
        // The cancel state follows the visible table's row count, not the count of messages about
        // to be moved.
        if (rowCount < 1) {
            jProgressBar.canceljButton.setEnabled(false);
        } else {
            jProgressBar.canceljButton.setEnabled(true);
        }
        // Inbox maps always get state "1" and box type "6", whatever column 6 of the row holds.
        for (int i = 0; i < readSMSList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) this.readSMSList.get(i);
            map.put("number", Tools.checkNull(vo1.get(0)));
            map.put("content", Tools.checkNull(vo1.get(1)));
            map.put("date", Tools.checkNull(vo1.get(2)));
            map.put("index", Tools.checkNull(vo1.get(5)));
            map.put("state", "1");
            map.put(ParameterConfigServer.boxType, "6");
            this.listMap.add(map);
        }

        this.sendSMSList = commonMethodBySMS.sendSMSList;

        // Debug output of both list sizes on standard error; it does not affect the move.
        System.err
                .println("commonMethodBySMS.unSendSMSList=="
                        + commonMethodBySMS.unSendSMSList.size());
        System.err.println("commonMethodBySMS.sendSMSList=="
                + commonMethodBySMS.sendSMSList.size());
        // Sendbox maps always get state "0" and box type "7". Vector rows and other List rows give
        // the same fields, so the two branches differ only in the cast.
        for (int i = 0; i < sendSMSList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = null;
            if (sendSMSList.get(i) instanceof Vector) {
                vo1 = (Vector) sendSMSList.get(i);
                map.put("number", Tools.checkNull(vo1.get(0)));
                map.put("content", Tools.checkNull(vo1.get(1)));
                map.put("date", Tools.checkNull(vo1.get(2)));
                map.put("index", Tools.checkNull(vo1.get(5)));
            } else {
                vo1 = (List) sendSMSList.get(i);
                map.put("number", Tools.checkNull(vo1.get(0)));
                map.put("content", Tools.checkNull(vo1.get(1)));
                map.put("date", Tools.checkNull(vo1.get(2)));
                map.put("index", Tools.checkNull(vo1.get(5)));

            }
            map.put("state", "0");
            map.put(ParameterConfigServer.boxType, "7");
            this.listMap.add(map);
        }
        jProgressBar.jProgressBar.setString("0%");
        if (SmsContentPanel.ctrlFlag) {
            jProgressBar.DelTextjLabel.setText(this.lb
                    .getCopy_Sms_To_Local_Message());
        } else
            jProgressBar.DelTextjLabel.setText(this.lb
                    .getMove_Sms_To_Local_Message());
        /* create a thread to move sms to phone */
        Thread thread = new Thread(new Runnable() {
            // The worker walks listMap in order; with the earlier example the first 2 maps go to
            // the inbox path and the last 3 to the sendbox path.
            public void run() {

                HashMap map = new HashMap();
                boolean returnfalg = false;
                SmsObjectFactory smsObj = SmsObjectFactory
                        .getSmsObjectFactory();
                int totalNum = listMap.size();
                int succeedNum = 0;
                for (int i = 0; i < listMap.size()
                        && ParameterConfigServer.cycleFlag; i++) {
                    map = (HashMap) listMap.get(i);
                    String boxType = Tools
                            .checkNull(map.get(ParameterConfigServer.boxType));
                    // Box type "6" moves through the SIM inbox interface with dest "3"; any other
                    // type uses the SIM sendbox interface with dest "5".
                    if ("6".equals(boxType)) {
                        dest = "3";
                        // 移动sim卡短信到本地
                        returnfalg = smsObj.getISimInboxInterImpl()
                                .moveMessageToLacal(map, dest);
                        // Drops the head of the shared inbox list on every attempt, success or
                        // not; as listMap was built in list order this keeps the head matched to
                        // the next map.
                        commonMethodBySMS.readSMSList.remove(0);
                    } else {
                        dest = "5";
                        returnfalg = smsObj.getISimSendBoxImpl()
                                .moveMessageToLacal(map, dest);
                        // Same head removal for the sendbox list; an early stop by cycleFlag
                        // leaves the unreached rows in place.
                        commonMethodBySMS.sendSMSList.remove(0);
                    }

                    // Only successes advance the counter, so with one failure out of 5 the label
                    // ends at 4/5.
                    if (returnfalg) {
                        succeedNum++;
                        jProgressBar.countjLabel.setText(String
                                .valueOf(succeedNum)
                                + "/" + totalNum);
                        jProgressBar.jProgressBar.setValue(succeedNum);
                        jProgressBar.jProgressBar.setString(Tools.returnPercent(
                                succeedNum, totalNum));
                    }
                }
                jProgressBar.canceljButton
                        .setText(lb.getTools_3_OK());
                jProgressBar.canceljButton.setEnabled(true);

                // 设置下一次操作时停顿时间
                SmsTreeTransferHandler.setPauseTime();

                jProgressBar.dispose();
                // 获取消息
                commonMethodBySMS.readSMSList.clear();
                commonMethodBySMS.sendSMSList.clear();
                SmsFactory smsFactory = new SmsFactory();
                ISmsContentInter iSms = smsFactory.getSmsContent("simAll");
                Vector localAll = iSms.getSmsAllContent();
                Vector sumRowContent = Tools.sortSimContent(localAll);
                smsCon.rowContent = sumRowContent;
                smsCon.tableHeader = SmsContentPanel.getTableHeader();
                // Column widths are saved before the model swap and restored after it, as in the
                // single box routine.
                List temp = Tools.getTableWidth(smsCon.boxTable);
                TableModel defaultTableModel = new SmsTableModel(
                        smsCon.rowContent, smsCon.tableHeader);
                smsCon.boxTable.setModel(defaultTableModel);
                Tools.setTableWidth(smsCon.boxTable, temp);
                Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                // Diagnosis info is refreshed after the reload, before the table repaints and the
                // old selection is reapplied.
                QueryDiagnosisInfoManage.refreshDiagnosisInfo();
                smsCon.boxTable.updateUI();
                Tools
                        .setRowSelected(smsCon, row,
                                2);
            }
        });

        // run the thread
        thread.start();
        jProgressBar.setVisible(true);
    }
    /**
     * move sms in device inbox and device sendbox to local
     */
    public void moveDeviceToLocalFromInboxSendBoxAll() {
        // Device version of the combined move: the inbox rows come from NetworkThread.cdmaMsgList
        // and the sendbox rows from DeviceShortMessageImplByCDMA.outBoxList.
        this.listMap = new ArrayList();
        this.commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        this.dest = "3";
        // get table data
        this.readDeviceList = NetworkThread.cdmaMsgList;
        // Sets cycleFlag itself, unlike the SIM combined routine, so the flag is already true when
        // the worker starts.
        ParameterConfigServer.cycleFlag = true;
        // device sms list count
        int count = NetworkThread.cdmaMsgList.size()
                + DeviceShortMessageImplByCDMA.outBoxList.size();
        // create progress dialog
        JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0,
                count);
        // if there is no record, disable the delete button
        int rowCount = this.smsCon.boxTable.getRowCount();
        if (rowCount < 1) {
            jProgressBar.canceljButton.setEnabled(false);
        } else {
            jProgressBar.canceljButton.setEnabled(true);
        }
        // Every inbox row here is cast to Vector, and the state is copied from column 6 instead of
        // being fixed as in the SIM routine.
        for (int i = 0; i < readDeviceList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            Vector vo1 = (Vector) this.readDeviceList.get(i);
            map.put("number", Tools.checkNull(vo1.get(0)));
            map.put("content", Tools.checkNull(vo1.get(1)));
            map.put("date", Tools.checkNull(vo1.get(2)));
            map.put("index", Tools.checkNull(vo1.get(5)));
            map.put("state", Tools.checkNull(vo1.get(6)));
            map.put(ParameterConfigServer.boxType, "6");
            this.listMap.add(map);
        }

        // Sendbox rows may be Vector or other List; both give the same five fields, and each map
        // is tagged with box type "7" after the branch.
        this.unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
        for (int i = 0; i < unSendDeviceList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = null;
            if (unSendDeviceList.get(i) instanceof Vector) {
                vo1 = (Vector) unSendDeviceList.get(i);
                map.put("number", Tools.checkNull(vo1.get(0)));
                map.put("content", Tools.checkNull(vo1.get(1)));
                map.put("date", Tools.checkNull(vo1.get(2)));
                map.put("index", Tools.checkNull(vo1.get(5)));
                map.put("state", Tools.checkNull(vo1.get(6)));
            } else {
                vo1 = (List) unSendDeviceList.get(i);
                map.put("number", Tools.checkNull(vo1.get(0)));
                map.put("content", Tools.checkNull(vo1.get(1)));
                map.put("date", Tools.checkNull(vo1.get(2)));
                map.put("index", Tools.checkNull(vo1.get(5)));
                map.put("state", Tools.checkNull(vo1.get(6)));
            }
            map.put(ParameterConfigServer.boxType, "7");
            this.listMap.add(map);
        }
        jProgressBar.jProgressBar.setString("0%");
        if (SmsContentPanel.ctrlFlag) {
            jProgressBar.DelTextjLabel.setText(this.lb
                    .getCopy_Sms_To_Local_Message());
        } else
            jProgressBar.DelTextjLabel.setText(this.lb
                    .getMove_Sms_To_Local_Message());
        /* create a thread to move sms to phone */
        Thread thread = new Thread(new Runnable() {
            // Uses the same SIM inbox and sendbox move interfaces as the SIM routine, chosen per
            // map by its box type.
            public void run() {
                HashMap map = new HashMap();
                boolean returnfalg = false;
                SmsObjectFactory smsObj = SmsObjectFactory
                        .getSmsObjectFactory();
                int totalNum = listMap.size();
                int succeedNum = 0;
                for (int i = 0; i < listMap.size()
                        && ParameterConfigServer.cycleFlag; i++) {
                    map = (HashMap) listMap.get(i);
                    String index = Tools.checkNull(map.get("index"));
                    String boxType = Tools
                            .checkNull(map.get(ParameterConfigServer.boxType));
                    // Box type "6" goes to dest "3", anything else to dest "5"; the local index
                    // read above is not used in this loop.
                    if ("6".equals(boxType)) {
                        dest = "3";
                        // 移动设备备份短信到本地
                        returnfalg = smsObj.getISimInboxInterImpl()
                                .moveMessageToLacal(map, dest);
                        // Drops the head of the static device inbox list for each attempt,
                        // whatever the result, matching the order in which listMap was filled.
                        NetworkThread.cdmaMsgList.remove(0);
                    } else {
                        dest = "5";
                        returnfalg = smsObj.getISimSendBoxImpl()
                                .moveMessageToLacal(map, dest);

                        // Head removal on the static device sendbox list, mirroring the inbox
                        // branch.
                        DeviceShortMessageImplByCDMA.outBoxList.remove(0);
                    }

                    if (returnfalg) {
                        succeedNum++;
                        jProgressBar.countjLabel.setText(String
                                .valueOf(succeedNum)
                                + "/" + totalNum);
                        jProgressBar.jProgressBar.setValue(succeedNum);
                        jProgressBar.jProgressBar.setString(Tools.returnPercent(
                                succeedNum, totalNum));
                    }
                }
                jProgressBar.canceljButton
                        .setText(lb.getTools_3_OK());
                jProgressBar.canceljButton.setEnabled(true);
                // 设置下一次操作时停顿时间
                SmsTreeTransferHandler.setPauseTime();
                jProgressBar.dispose();
                // 获取消息
                commonMethodBySMS.readDeviceList = new ArrayList();
                commonMethodBySMS.unSendDeviceList = new ArrayList();
                SmsFactory smsFactory = new SmsFactory();
                // Reloads every device message through SmsFactory with "deviceAll" and
                // getDeviceAllContent, then sorts it with the same sortSimContent used for SIM
                // rows.
                ISmsContentInter iSms = smsFactory.getSmsContent("deviceAll");
                Vector localAll = iSms.getDeviceAllContent();
                Vector sumRowContent = Tools.sortSimContent(localAll);
                smsCon.rowContent = sumRowContent;
                smsCon.tableHeader = SmsContentPanel.getTableHeader();
                List temp = Tools.getTableWidth(smsCon.boxTable);
                TableModel defaultTableModel = new SmsTableModel(
                        smsCon.rowContent, smsCon.tableHeader);
                smsCon.boxTable.setModel(defaultTableModel);
                Tools.setTableWidth(smsCon.boxTable, temp);
                Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                // The diagnosis refresh and the width restore follow the same order as in the SIM
                // combined routine.
                QueryDiagnosisInfoManage.refreshDiagnosisInfo();
                smsCon.boxTable.updateUI();
                Tools
                        .setRowSelected(smsCon, row,
                                2);
            }
        });

        // run the thread
        thread.start();
        jProgressBar.setVisible(true);
    }
    /**
     * move all sms in device inbox or device sendbox to local
     */
    public void moveDeviceAllToLocal() {
        // Moves only one device box: "8" is the device inbox and "9" the device sendbox, as
        // execute decides before calling.
        this.listMap = new ArrayList();
        ParameterConfigServer.cycleFlag = true;
        // list count
        if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            // list0 is chosen early only to size the progress bar; it is set again to the same
            // list inside the branches below.
            list0 = NetworkThread.cdmaMsgList;
        } else {
            list0 = DeviceShortMessageImplByCDMA.outBoxList;
        }

        // create progress dialog
        JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0,
                list0.size());
        // if there is no record, disable the delete button
        int rowCount = this.smsCon.boxTable.getRowCount();
        if (rowCount < 1) {
            jProgressBar.canceljButton.setEnabled(false);
        } else {
            jProgressBar.canceljButton.setEnabled(true);
        }
        // Device inbox rows need at least 8 columns: column 7 is turned into a String with
        // toString, so a null there throws a NullPointerException.
        if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            this.dest = "3";
            this.readDeviceList = NetworkThread.cdmaMsgList;
            list0 = readDeviceList;
            System.out.println("readDeviceList.size()="
                    + readDeviceList.size());
            for (int i = 0; i < readDeviceList.size(); i++) {
                HashMap map = null;
                map = new HashMap();
                List vo1 = null;
                if (readDeviceList.get(i) instanceof Vector) {
                    vo1 = (Vector) this.readDeviceList.get(i);
                    map.put("number", Tools.checkNull(vo1.get(0)));
                    map.put("content", Tools.checkNull(vo1.get(1)));
                    map.put("date", Tools.checkNull(vo1.get(2)));
                    map.put("index", Tools.checkNull(vo1.get(5)));
                    // The state comes from column 6 whatever column 7 holds; column 7 itself
                    // becomes the map's box type.
                    if (vo1.get(7).toString().equals(
                            "6")) {
                        map.put("state", Tools.checkNull(vo1
                                .get(6)));
                    } else
                        map.put("state", Tools.checkNull(vo1
                                .get(6)));
                    // Records the row's position in cdmaMsgList under "row", alongside the fields
                    // that the other routines store.
                    map.put("row", i);
                    map.put(ParameterConfigServer.boxType, Tools.checkNull(vo1
                            .get(7).toString()));
                } else {
                    vo1 = (List) this.readDeviceList.get(i);
                    map.put("number", Tools.checkNull(vo1.get(0)));
                    map.put("content", Tools.checkNull(vo1.get(1)));
                    map.put("date", Tools.checkNull(vo1.get(2)));
                    map.put("index", Tools.checkNull(vo1.get(5)));

                    if (vo1.get(7).toString().equals(
                            "6")) {
                        map.put("state", Tools.checkNull(vo1
                                .get(6)));
                    } else
                        map.put("state", Tools.checkNull(vo1
                                .get(6)));
                    map.put("row", i);
                    map.put(ParameterConfigServer.boxType, Tools.checkNull(vo1
                            .get(7).toString()));
                }
                this.listMap.add(map);
            }
        }

        // Sendbox maps in this routine get no box type key; the "9" worker does not read one.
        if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            this.dest = "5";
            this.unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
            list0 = unSendDeviceList;
            Tools.logToControl("out", "unSendDeviceList.size()="
                    + unSendDeviceList.size());
            // Vector rows and other List rows give identical maps; only the cast differs.
            for (int i = 0; i < unSendDeviceList.size(); i++) {
                HashMap map = null;
                map = new HashMap();
                if (unSendDeviceList.get(i) instanceof Vector) {
                    List vo1 = null;
                    vo1 = (Vector) this.unSendDeviceList.get(i);
                    map.put("number", Tools.checkNull(vo1.get(0)));
                    map.put("content", Tools.checkNull(vo1.get(1)));
                    map.put("date", Tools.checkNull(vo1.get(2)));
                    map.put("index", Tools.checkNull(vo1.get(5)));
                    map.put("state", Tools.checkNull(vo1.get(6)));
                } else {
                    List vo1 = null;
                    vo1 = (List) this.unSendDeviceList.get(i);
                    map.put("number", Tools.checkNull(vo1.get(0)));
                    map.put("content", Tools.checkNull(vo1.get(1)));
                    map.put("date", Tools.checkNull(vo1.get(2)));
                    map.put("index", Tools.checkNull(vo1.get(5)));
                    map.put("state", Tools.checkNull(vo1.get(6)));
                }
                this.listMap.add(map);
            }
        }
        jProgressBar.jProgressBar.setString("0%");
        if (SmsContentPanel.ctrlFlag) {
            jProgressBar.DelTextjLabel.setText(this.lb
                    .getCopy_Sms_To_Local_Message());
        } else
            jProgressBar.DelTextjLabel.setText(this.lb
                    .getMove_Sms_To_Local_Message());
        /* create a thread to move sms to phone */
        Thread thread = new Thread(new Runnable() {
            public void run() {

                HashMap map = new HashMap();
                SmsObjectFactory smsObj = SmsObjectFactory
                        .getSmsObjectFactory();
                // As in moveSimAllToLocal, the branch follows the menu value at run time, and dest
                // was fixed before the thread started.
                if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    int totalNum = listMap.size();
                    int succeedNum = 0;

                    for (int i = 0; i < listMap.size()
                            && ParameterConfigServer.cycleFlag; i++) {
                        map = (HashMap) listMap.get(i);
                        String index = Tools.checkNull(map.get("index"));
                        // 移动sim卡短信到本地
                        boolean returnfalg = smsObj
                                .getISimInboxInterImpl().moveMessageToLacal(
                                        map, dest); // 本地短信收件箱
                        if (returnfalg) {
                            List listSmsinfo = null;
                            List list0 = NetworkThread.cdmaMsgList;
                            for (int m = 0; m < list0.size(); m++) {
                                listSmsinfo = (List) list0.get(m);
                                // Rows that are null or empty are skipped before column 5 is read
                                // for the index match.
                                if (listSmsinfo != null
                                        && listSmsinfo.size() >= 1) {
                                    if (index.equalsIgnoreCase(Tools
                                            .checkNull(listSmsinfo
                                                    .get((5))))) {
                                        // A matching row is removed from the static list while the
                                        // scan goes on, so the row that slides into place m is not
                                        // checked on that pass.
                                        NetworkThread.cdmaMsgList
                                                .remove(listSmsinfo);
                                    }
                                }
                            }
                            succeedNum++;
                            jProgressBar.countjLabel.setText(String
                                    .valueOf(succeedNum)
                                    + "/" + totalNum);
                            jProgressBar.jProgressBar
                                    .setValue(succeedNum);
                            jProgressBar.jProgressBar.setString(Tools
                                    .returnPercent(succeedNum, totalNum));
                        }
                    }
                    jProgressBar.canceljButton
                            .setText(lb.getTools_3_OK());
                    jProgressBar.canceljButton.setEnabled(true);
                    // 设置下一次操作时停顿时间
                    SmsTreeTransferHandler.setPauseTime();
                    jProgressBar.dispose();
                    // 通过读取的方式再一次刷新界面
                    List readDeviceList = NetworkThread.cdmaMsgList;
                    List coloumVector = new ArrayList();
                    for (int i = 0; i < readDeviceList.size(); i++) {
                        coloumVector.add(readDeviceList.get(i));
                    }
                    List localAll = coloumVector;
                    Vector sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = SmsContentPanel
                            .getTableHeader();
                    List temp = Tools.getTableWidth(smsCon.boxTable);
                    TableModel defaultTableModel = new SmsTableModel(
                            smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);
                    Tools.setTableWidth(smsCon.boxTable, temp);
                    Tools.setTableColumn(smsCon.rowContent,
                            smsCon.boxTable);
                    smsCon.boxTable.updateUI();
                    // Reselects the rows captured in execute, as in the SIM inbox branch.
                    Tools.setRowSelected(smsCon, row,
                            2);
                } else if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    int totalNum = listMap.size();
                    int succeedNum = 0;
                    for (int i = 0; i < listMap.size()
                            && ParameterConfigServer.cycleFlag; i++) {
                        map = (HashMap) listMap.get(i);
                        String index = Tools.checkNull(map.get("index"));
                        // The device sendbox also moves through the SIM inbox interface; dest, set
                        // to "5" earlier, decides where the message ends up.
                        boolean returnfalg = smsObj
                                .getISimInboxInterImpl().moveMessageToLacal(
                                        map, dest);
                        if (returnfalg) {
                            List listSmsinfo = null;
                            // On success every row of outBoxList whose column 5 matches the index
                            // is removed, with the same null and empty guard as the inbox branch.
                            List list0 = DeviceShortMessageImplByCDMA.outBoxList;
                            for (int m = 0; m < list0.size(); m++) {
                                listSmsinfo = (List) list0.get(m);
                                if (listSmsinfo != null
                                        && listSmsinfo.size() >= 1) {
                                    if (index.equalsIgnoreCase(Tools
                                            .checkNull(listSmsinfo
                                                    .get((5))))) {
                                        DeviceShortMessageImplByCDMA.outBoxList
                                                .remove(listSmsinfo);
                                    }
                                }
                            }
                            succeedNum++;
                            jProgressBar.countjLabel.setText(String
                                    .valueOf(succeedNum)
                                    + "/" + totalNum);
                            jProgressBar.jProgressBar
                                    .setValue(succeedNum);
                            jProgressBar.jProgressBar.setString(Tools
                                    .returnPercent(succeedNum, totalNum));
                        }
                    }
                    jProgressBar.canceljButton
                            .setText(lb.getTools_3_OK());
                    jProgressBar.canceljButton.setEnabled(true);
                    // 设置下一次操作时停顿时间
                    SmsTreeTransferHandler.setPauseTime();
                    jProgressBar.dispose();
                    // 通过读取的方式再一次刷新界面
                    List unSendSMSList = DeviceShortMessageImplByCDMA.outBoxList;
                    List coloumVector = new ArrayList();
                    for (int i = 0; i < unSendSMSList.size(); i++) {
                        coloumVector.add(unSendDeviceList.get(i));
                    }
                    List localAll = coloumVector;
                    // The sorted rows become the panel's rowContent and feed the new
                    // SmsTableModel; this branch does not reselect rows afterwards.
                    Vector sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = SmsContentPanel
                            .getTableHeader();
                    List temp = Tools.getTableWidth(smsCon.boxTable);
                    TableModel defaultTableModel = new SmsTableModel(
                            smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);
                    Tools.setTableWidth(smsCon.boxTable, temp);
                    Tools.setTableColumn(smsCon.rowContent,
                            smsCon.boxTable);
                    smsCon.boxTable.updateUI();
                }

            }
        });

        // run the thread
        thread.start();
        // As in the other routines, the worker is started before the progress dialog is shown.
        jProgressBar.setVisible(true);
    }

    /**
     * get sms event
     * 
     * @param rowSms sms to one vector
     * @return sms event
     */
    public SmsEvent getSmsEvent(Vector rowSms) {
        // Builds an SmsEvent from a table row that must have at least 9 elements: the number is
        // read from column 8, not column 0, and the name is always empty.
        SmsEvent smsEvent = new SmsEvent();
        smsEvent.setNumber(Tools.checkNull(rowSms
                .get(8)));
        smsEvent.setContent(Tools.checkNull(rowSms
                .get(1)));
        smsEvent.setDate(Tools.checkNull(rowSms
                .get(2)));
        // Column 3 becomes the event id; the map-building routines above do not copy this column.
        smsEvent.setId(Tools.checkNull(rowSms.get(3)));
        smsEvent.setName("");
        smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
        smsEvent.setState(Tools.checkNull(rowSms.get(6)));
        // Column 7 holds the box type, the same column moveDeviceAllToLocal reads for device inbox
        // rows.
        smsEvent.setBoxType(Tools.checkNull(rowSms
                .get(7)));
        return smsEvent;
    }
}
