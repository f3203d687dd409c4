/*
 * Moves the messages selected in the SMS table to local storage once the user confirms. execute
 * shows a confirm dialog. moveSelectToLocal turns each selected row into a map, appends it to
 * listMap, and picks one of four workers by PublicConfig.simMenuListValue. Each worker opens a
 * progress panel and starts a thread. The thread calls the matching moveMessageToLacal for each
 * map while ParameterConfigServer.cycleFlag stays true, and it removes moved entries from the
 * cached lists in commonMethodBySMS by matching the index at position 5. It then pauses, disposes
 * the panel and rebuilds the table model of smsCon. In every worker the thread is started before
 * the panel is made visible.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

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
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.TableModel;

/**
 * Command object run through execute; listMap, dest and dest2 are instance state shared between
 * moveSelectToLocal, the worker methods and their background threads.
 */
public class MoveSelectSimToLocal implements ICommand{
    /**
     * Panel whose boxTable selection and rowContent are read to build the batch, and whose
     * rowContent, tableHeader and table model the workers replace when a move ends.
     */
    public SmsContentPanel smsCon = null;

    /**
     * One HashMap per selected row, with keys number, content, date, index, state, row and the box
     * type key; moveSelectToLocal only appends here and the worker threads walk it by position.
     */
    public List listMap = new ArrayList();
    
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * Shared holder of the cached message lists (readSMSList, sendSMSList, readDeviceList,
     * unSendDeviceList) that the workers prune after each successful move and rebuild the table
     * from.
     */
    public static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    
    AppFrame appFrame = AppFrame.getAppFrameInit();
    
    /**
     * Destination handed from moveSelectToLocal to the workers; it is set to "3" before any worker
     * runs.
     */
    public String dest = null;

    public HashMap map = new HashMap();

    /**
     * Destination actually passed to moveMessageToLacal. The SIM workers overwrite it per message
     * with "3" or "5" by box. The device workers copy it from dest and keep it for the whole
     * batch.
     */
    public String dest2 = null;
    
    
    
    /**
     * Keeps the panel reference only; no row is read until moveSelectToLocal runs.
     */
    public MoveSelectSimToLocal(SmsContentPanel smsCon)
    {
        this.smsCon = smsCon;
    }
    
    /**
     * Only an OK answer starts the batch; Cancel or closing the dialog returns without touching
     * listMap or the table.
     */
    public void execute()
    {
        if (JUTPSOptionDialog.showConfirmDialog(appFrame, lb.getMove_Sms_To_Local(), lb.getHelp_1_Prompt(), JOptionPane.OK_CANCEL_OPTION)==JOptionPane.OK_OPTION) {
            moveSelectToLocal();
        }
    }

    /**
     * 将选中的信息批量转移到PC。
     */
    public void moveSelectToLocal()
    {

        // 批量导出
        // 获取列表选中的行
        int row[] = smsCon.boxTable.getSelectedRows();

        // Each selected index is used directly as a position in rowContent, so the selection
        // indexes and the order of rowContent must agree for the right messages to be taken.
        Vector rowsSms = smsCon.rowContent;
        dest = "3";
        // Worked case: selecting rows 0 and 2 reads rowContent entries 0 and 2 and appends two
        // maps whose "row" values are 0 and 1, because "row" stores the loop position i, not the
        // table row.
        for (int i = 0; i < row.length; i++)
        {
            // A fresh map per row is required; reusing one map would make every listMap entry
            // point at the last row's values.
            HashMap map = new HashMap();
            Vector rowSms = (Vector)rowsSms.get(row[i]);
            SmsEvent smsEvent = getSmsEvent(rowSms);
            map.put("number", Tools.checkNull(smsEvent.getNumber()));
            map.put("content", Tools.checkNull(smsEvent.getContent()));
            map.put("date", Tools.checkNull(smsEvent.getDate()));
            map.put("index", Tools.checkNull(smsEvent.getIndex()));
            // The box type decides the state flag: "6" gives state "1", any other value gives "0".
            if(smsEvent.getBoxType().equals("6"))
            {
                map.put("state", "1");
            }
            else
            {
                map.put("state", "0");
            }
            map.put("row", i);
            // The box type is stored under the ParameterConfigServer.boxType key; the mixed-box
            // workers read it back to choose the inbox or sendbox implementation and the cache
            // list to prune.
            map.put(ParameterConfigServer.boxType, Tools.checkNull(smsEvent.getBoxType()));
            listMap.add(map);
        }
        
        // Dispatch on the menu value: "12" goes to the mixed SIM worker, "13" to the mixed device
        // worker, and "6" or "7" to the single-box SIM worker. Every other value goes to the
        // single-box device worker, which acts only on "8" or "9".
        if ("12".equalsIgnoreCase(PublicConfig.simMenuListValue))
        {// SIM收件箱与发件箱混合选中导出
            moveSimSelectToLocalFromInboxSendBox(listMap, dest);
        }
        else if ("13".equalsIgnoreCase(PublicConfig.simMenuListValue))
        {
            moveDeviceSelectToLocalFromInboxSendBox(listMap, dest);
        }
        else if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue) || "7".equalsIgnoreCase(PublicConfig.simMenuListValue))
        {// SIM收件箱或发件箱
            moveSimSelectToLocal(listMap, dest);
        }
        else
        {// 设备收件箱或发件箱
            moveDeviceSelectToLocal(listMap, dest);
        }
        
    }
    
    /**
     * 将表格行数据封装到SmsEvent中。
     * @param rowSms
     * @return
     */
    public SmsEvent getSmsEvent(Vector rowSms)
    {
        // Maps table columns to an event: column 8 is the number, 1 the content, 2 the date, 3 the
        // id, 5 the index, 6 the state and 7 the box type, while the name is set to an empty
        // string. Column 5 is the same position the workers match in the cached lists.
        SmsEvent smsEvent = new SmsEvent();
        smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));
        smsEvent.setContent(Tools.checkNull(rowSms.get(1)));
        smsEvent.setDate(Tools.checkNull(rowSms.get(2)));
        smsEvent.setId(Tools.checkNull(rowSms.get(3)));
        smsEvent.setName("");       
        smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
        smsEvent.setState(Tools.checkNull(rowSms.get(6)));
        smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));
        return smsEvent;
    }
    
    /**
     * 单卡SIM信息转移到本地。
     * 
     * @param list
     * @param dest
     */
    public void moveSimSelectToLocal(final List list,final String dest)
    {
        // Cleared here because the thread sets dest2 itself before each call, "3" for the inbox
        // branch and "5" for the sendbox branch.
        dest2 = null;
        // The bar range runs from 0 to list.size(). moveSelectToLocal passes listMap, which is the
        // list the thread walks, so the maximum equals the number of messages to move.
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0,list.size());
        Tools.logToControl("out", "----------PublicConfig.simMenuListValue-------="+PublicConfig.simMenuListValue);
        // The bar and count label are reached as static members of JProgressBarPanel, while the
        // message label belongs to this instance; the text starts at "0%" before any message is
        // moved.
        JProgressBarPanel.jProgressBar.setString("0%");
        // SmsContentPanel.ctrlFlag only switches the label between the copy and the move message;
        // the calls made afterwards are the same either way.
        if (SmsContentPanel.ctrlFlag)
        {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }
        else
        {
            jProgressBar.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
        }
        
        
        // The moves run on a separate thread so that the caller can go on to show the panel. The
        // thread then updates the panel and the table itself.
        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                HashMap map = new HashMap();
                SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
                // The menu value is read again when the thread runs. "6" takes the branch marked
                // as inbox and "7" the one marked as sendbox, and any other value does nothing in
                // this thread.
                if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    // 收件箱
                    boolean returnfalg = false;
                    // totalNum is fixed at the start and is the denominator shown in the "n/total"
                    // label.
                    int totalNum = listMap.size();
                    int succeedNum = 0;
                    for (int i = 0; i < listMap.size(); i++)
                    {
                        // cycleFlag is checked before each message. Once it is false the loop
                        // stops, and messages moved before that point stay moved and pruned.
                        if (ParameterConfigServer.cycleFlag)
                        {
                            map = (HashMap)listMap.get(i);
                            String index = Tools.checkNull(map.get("index"));
                            returnfalg = false;

                            dest2 = "3";
                            // Only a true result prunes the cache and advances the progress. For
                            // example, if 3 of 5 messages succeed, the label ends at "3/5" and the
                            // bar value at 3.
                            returnfalg = smsObj.getISimInboxInterImpl().moveMessageToLacal(map, dest2);
                            if (returnfalg)
                            {
                                List listSmsinfo = null;
                                List list = commonMethodBySMS.readSMSList;
                                // A cached entry is removed when its column 5 value equals the
                                // map's index, compared case-insensitively after both sides pass
                                // through Tools.checkNull.
                                for (int m = 0; m < list.size(); m++)
                                {
                                    listSmsinfo = (List)list.get(m);
                                    if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5))))
                                    {
                                        commonMethodBySMS.readSMSList.remove(listSmsinfo);
                                    }
                                }
                                // succeedNum drives the count label, the bar value and the percent
                                // text, so all three stay in step.
                                succeedNum++;
                                JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"+totalNum);
                                JProgressBarPanel.jProgressBar.setValue(succeedNum);
                                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                            }
                        }
                        else
                        {
                            break;
                        }
                    }
                    try {
                        // The caller shows the panel after starting this worker. The pause keeps
                        // a worker that ends at once from disposing the panel before it is shown.
                        Thread.currentThread().sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The panel is closed before the table is rebuilt, so the rebuilt rows are set
                    // after the progress display is gone.
                    jProgressBar.dispose();
                    // The table is rebuilt from what is left in readSMSList. Each entry is cast to
                    // Vector, so the cache must hold Vector rows for this copy to work.
                    List readSMSList = commonMethodBySMS.readSMSList;
                    Vector coloumVector = new Vector();
                    for (int i = 0; i < readSMSList.size(); i++)
                    {
                        coloumVector.add((Vector)readSMSList.get(i));
                    }
                    Vector localAll = coloumVector;
                    // Rows are ordered by Tools.sortSimContent and stored back into
                    // smsCon.rowContent. Later selections then index into this new order.
                    Vector sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = smsCon.getTableHeader();
                    // A new SmsTableModel on the sorted rows and a freshly fetched header replaces
                    // the table's model instead of editing the old one.
                    TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    // The SIM workers refresh the diagnosis info after the table changes; the
                    // device workers do not make this call.
                    QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
                    Tools.logToControl("out", "==========moveSelectToLocal===收件箱==select==============");
                    smsCon.boxTable.updateUI();
                }
                else if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    // 发件箱
                    boolean returnfalg = false;
                    // Mirrors the inbox branch with the SIM sendbox implementation, dest2 "5" and
                    // sendSMSList as the list that is pruned and shown.
                    int totalNum = listMap.size();
                    int succeedNum = 0;
                    for (int i = 0; i < listMap.size(); i++)
                    {
                        if (ParameterConfigServer.cycleFlag)
                        {
                            map = (HashMap)listMap.get(i);
                            String index = Tools.checkNull(map.get("index"));
                            returnfalg = false;

                            dest2 = "5";
                            // The result decides, as in the inbox branch, whether sendSMSList is
                            // pruned and the progress counters advance.
                            returnfalg = smsObj.getISimSendBoxImpl().moveMessageToLacal(map, dest2);
                            if (returnfalg)
                            {
                                List listSmsinfo = null;
                                // Matching uses column 5 of each cached sendbox entry against the
                                // map's index.
                                List list = commonMethodBySMS.sendSMSList;
                                for (int m = 0; m < list.size(); m++)
                                {
                                    listSmsinfo = (List)list.get(m);

                                    if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5))))
                                    {
                                        commonMethodBySMS.sendSMSList.remove(listSmsinfo);
                                    }
                                }
                                succeedNum++;
                                JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"+totalNum);
                                JProgressBarPanel.jProgressBar.setValue(succeedNum);
                                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                            }
                        }
                        else
                        {
                            break;
                        }

                    }

                    try {
                        // The caller shows the panel after starting this worker. The pause keeps
                        // a worker that ends at once from disposing the panel before it is shown.
                        Thread.currentThread().sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    jProgressBar.dispose();
                    // The sendbox table is rebuilt from the remaining sendSMSList rows, cast to
                    // Vector and sorted as in the inbox branch.
                    List unSendSMSList = commonMethodBySMS.sendSMSList;
                    Vector coloumVector = new Vector();
                    for (int i = 0; i < unSendSMSList.size(); i++)
                    {
                        coloumVector.add((Vector)unSendSMSList.get(i));
                    }
                    Vector localAll = coloumVector;
                    Vector sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = smsCon.getTableHeader();
                    TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
                    Tools.logToControl("out", "==========moveSelectToLocal===发件箱==select===============");
                    smsCon.boxTable.updateUI();
                }
            }
        });
        // The thread starts first and the panel is shown second; the pause before dispose in each
        // branch depends on this order.
        thread.start();
        jProgressBar.setVisible(true);
    }
    /**
     * SIM收件箱与发件箱混合信息转移到本地。
     * 
     * @param list
     * @param dest
     */
    public void moveSimSelectToLocalFromInboxSendBox(final List list, final String dest) {
        // The starting value of dest2 is dest, but the thread replaces it per message with "3" or
        // "5" from that message's box type.
        dest2 = dest;
        // Here the bar range comes straight from listMap.size(), the same list the thread walks.
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame,
                0, listMap.size());
        Tools.logToControl("out", "--------PublicConfig.simMenuListValue-="
                + PublicConfig.simMenuListValue + "  listMap.size()=" + listMap.size());
        JProgressBarPanel.jProgressBar.setString("0%");
        if (SmsContentPanel.ctrlFlag) {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        } else {
            jProgressBar.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
                HashMap map = new HashMap();
                SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
                boolean returnfalg = false;
                // One pass covers both SIM boxes, so totalNum counts the inbox and sendbox
                // messages together.
                int totalNum = listMap.size();
                int succeedNum = 0;
                for (int i = 0; i < listMap.size(); i++) {
                    if (ParameterConfigServer.cycleFlag) {
                        map = (HashMap) listMap.get(i);
                        String index = Tools.checkNull(map.get("index"));
                        // Each map carries its own box type, so a single batch can mix inbox and
                        // sendbox messages.
                        String boxType = Tools.checkNull(map.get(ParameterConfigServer.boxType));
                        returnfalg = false;
                        // Box type "6" goes to the SIM inbox implementation with dest2 "3"; any
                        // other value goes to the SIM sendbox implementation with dest2 "5".
                        if ("6".equals(boxType)) {
                            // 收件箱
                            dest2 = "3";
                            returnfalg = smsObj.getISimInboxInterImpl().moveMessageToLacal(map, dest2);

                        } else {
                            // 发件箱
                            dest2 = "5";
                            returnfalg = smsObj.getISimSendBoxImpl().moveMessageToLacal(map, dest2);
                        }
                        if (returnfalg) {
                            List listSmsinfo = null;
                            Tools.logToControl("out", "==========moveSimSelectToLocalFromInboxSendBox===============boxType=" + boxType);
                            // The same box type test picks which cache to prune: readSMSList for
                            // "6", sendSMSList otherwise.
                            if ("6".equals(boxType)) {
                                // 收件箱
                                List list = commonMethodBySMS.readSMSList;
                                for (int m = 0; m < list.size(); m++) {
                                    listSmsinfo = (List) list.get(m);
                                    if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) {
                                        commonMethodBySMS.readSMSList.remove(listSmsinfo);
                                    }
                                }
                            } else {
                                // 发件箱
                                listSmsinfo = null;
                                List list = commonMethodBySMS.sendSMSList;
                                for (int m = 0; m < list.size(); m++) {
                                    listSmsinfo = (List) list.get(m);
                                    // The compared indexes and each removal are written to
                                    // standard error as well as the regular log.
                                    System.err.println("index===" + index);
                                    System.err.println("Tools.checkNull(listSmsinfo.get(5))===" + Tools.checkNull(listSmsinfo.get(5)));
                                    if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) {
                                        System.err.println("remove(listSmsinfo)::");
                                        commonMethodBySMS.sendSMSList.remove(listSmsinfo);
                                    }
                                }
                            }
                        }
                        // In this worker the counter advances for every message the loop reaches,
                        // whether or not moveMessageToLacal returned true. With 5 selected and 2
                        // failures, the label still ends at "5/5".
                        succeedNum++;
                        Tools.logToControl("out", "==========moveSimSelectToLocalFromInboxSendBox===============succeedNum++="
                                + succeedNum);
                        JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/"
                                + totalNum);
                        JProgressBarPanel.jProgressBar.setValue(succeedNum);
                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                    } else {
                        break;
                    }

                }
                try {
                    Thread.currentThread().sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The panel closes after the pause, and only then is the table content reloaded.
                jProgressBar.dispose();
                

                // The rows come from SmsFactory's "simAll" content, not from one cached list, so
                // the rebuilt table lists both SIM boxes. getSmsAllContent is called twice, once
                // for the log line and once for the rows.
                SmsFactory smsFactory = new SmsFactory();
               ISmsContentInter iSms = smsFactory.getSmsContent("simAll");
               Tools.logToControl("out", "==========iSms.getSmsAllContent()==============" + iSms.getSmsAllContent());
               Vector localAll = iSms.getSmsAllContent();
               // The combined rows are sorted with Tools.sortSimContent and become
               // smsCon.rowContent before the new model is built on them.
               Vector sumRowContent = Tools.sortSimContent(localAll);
               smsCon.rowContent = sumRowContent;
                smsCon.tableHeader = smsCon.getTableHeader();
                TableModel defaultTableModel =new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                smsCon.boxTable.setModel(defaultTableModel);
                Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                Tools.logToControl("out", "==========moveSelectToLocal===混合==============");
                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
                smsCon.boxTable.updateUI();
            }
        });
        thread.start();
        jProgressBar.setVisible(true);
    }
    /**
     * 设备收件箱与发件箱混合信息转移到本地。
     * 
     * @param list
     * @param dest
     */
    public void moveDeviceSelectToLocalFromInboxSendBox(final List list, final String dest) {
        // dest2 takes dest and, unlike the SIM mixed worker, keeps it for every message in the
        // batch.
        dest2 = dest;
        // The bar range is listMap.size(), the number of maps the thread walks.
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame,
                0, listMap.size());
        Tools.logToControl("out", "--------PublicConfig.simMenuListValue-="
                + PublicConfig.simMenuListValue + "  listMap.size()=" + listMap.size());
        JProgressBarPanel.jProgressBar.setString("0%");
        if (SmsContentPanel.ctrlFlag) {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        } else {
            jProgressBar.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
                HashMap map = new HashMap();
                SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
                boolean returnfalg = false;
                int totalNum = listMap.size();
                int succeedNum = 0;
                for (int i = 0; i < listMap.size(); i++) {
                    // The loop breaks as soon as cycleFlag reads false; earlier moves are kept.
                    if (ParameterConfigServer.cycleFlag) {
                        map = (HashMap) listMap.get(i);
                        String index = Tools.checkNull(map.get("index"));
                        String boxType = Tools.checkNull(map.get(ParameterConfigServer.boxType));
                        returnfalg = false;
                        // Every message in the mixed device view is moved with dest2. The box type
                        // selects the device inbox or sendbox and which cached device list is pruned.
                        if ("6".equals(boxType)) {
                            returnfalg = smsObj.getIDeviceInboxInterImpl().moveMessageToLacal(map, dest2);
                        } else {
                            returnfalg = smsObj.getIDeviceSendboxInterImpl().moveMessageToLacal(map, dest2);
                        }
                        // Unlike the mixed SIM worker, this one advances the counter only after a
                        // successful move, so failures leave the label short of the total.
                        if (returnfalg) {
                            List listSmsinfo = null;
                            Tools.logToControl("out", "==========moveDeviceSelectToLocalFromInboxSendBox===============boxType=" + boxType);
                            if ("6".equals(boxType)) {
                                // 收件箱
                                List list = commonMethodBySMS.readDeviceList;
                                for (int m = 0; m < list.size(); m++) {
                                    listSmsinfo = (List) list.get(m);
                                    if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) {
                                        commonMethodBySMS.readDeviceList.remove(listSmsinfo);
                                    }
                                }
                            } else {
                                // 发件箱
                                listSmsinfo = null;
                                List list = commonMethodBySMS.unSendDeviceList;
                                for (int m = 0; m < list.size(); m++) {
                                    listSmsinfo = (List) list.get(m);
                                    if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) {
                                        commonMethodBySMS.unSendDeviceList.remove(listSmsinfo);
                                    }
                                }
                            }
                            succeedNum++;
                            Tools.logToControl("out", "==========moveDeviceSelectToLocalFromInboxSendBox===============succeedNum++="
                                    + succeedNum);
                            JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/"
                                    + totalNum);
                            JProgressBarPanel.jProgressBar.setValue(succeedNum);
                            JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                        }
                    } else {
                        break;
                    }

                }
                try {
                    Thread.currentThread().sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                jProgressBar.dispose();
                SmsFactory smsFactory = new SmsFactory();
               // The rows come from getDeviceAllContent of the "deviceAll" content, while the log
               // line prints getSmsAllContent of the same object.
               ISmsContentInter iSms = smsFactory.getSmsContent("deviceAll");
               Tools.logToControl("out", "==========iSms.getSmsAllContent()==============" + iSms.getSmsAllContent());
               Vector localAll = iSms.getDeviceAllContent();
               // The combined device rows are sorted with Tools.sortSimContent before they replace
               // smsCon.rowContent.
               Vector sumRowContent = Tools.sortSimContent(localAll);
               smsCon.rowContent = sumRowContent;
                smsCon.tableHeader = smsCon.getTableHeader();
                TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                smsCon.boxTable.setModel(defaultTableModel);
                Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                Tools.logToControl("out", "==========moveSelectToLocal===混合==============");
                // No diagnosis refresh follows in the device path; the table is only repainted
                // after the new model is set.
                smsCon.boxTable.updateUI();
            }
        });
        thread.start();
        jProgressBar.setVisible(true);
    }
    
    /**
     * 单卡设备信息转移到本地。
     * 
     * @param list
     * @param dest
     */
    public void moveDeviceSelectToLocal(final List list,final String dest)
    {
        // The single-box device worker passes dest unchanged to every moveMessageToLacal call
        // through dest2.
        dest2 = dest;
        // The range is taken from listMap.size(), which matches the number of maps the thread
        // processes.
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0,listMap.size());
        JProgressBarPanel.jProgressBar.setString("0%");
        if (SmsContentPanel.ctrlFlag)
        {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }
        else
        {
            jProgressBar.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
        }
        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                HashMap map = new HashMap();
                SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
                // "8" takes the branch marked as inbox and "9" the one marked as sendbox; any
                // other menu value leaves the thread with nothing to do.
                if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    // 收件箱
                    boolean returnfalg = false;
                    int totalNum = listMap.size();
                    int succeedNum = 0;
                    for (int i = 0; i < listMap.size(); i++)
                    {
                        if (ParameterConfigServer.cycleFlag)
                        {
                            map = (HashMap)listMap.get(i);
                            String idx = Tools.checkNull(map.get("index"));
                            returnfalg = false;

                            // The device inbox implementation receives each map with the
                            // batch-wide dest2; only a true result prunes readDeviceList and
                            // advances the counters.
                            returnfalg = smsObj.getIDeviceInboxInterImpl().moveMessageToLacal(map, dest2);
                            if (returnfalg)
                            {
                                List listSmsinfo = null;
                                // Entries whose column 5 matches the moved message's index are
                                // removed from readDeviceList.
                                List list = commonMethodBySMS.readDeviceList;
                                for (int m = 0; m < list.size(); m++)
                                {
                                    listSmsinfo = (List)list.get(m);

                                    if (idx.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5))))
                                    {
                                        commonMethodBySMS.readDeviceList.remove(listSmsinfo);
                                    }
                                }
                                succeedNum++;
                                JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"+totalNum);
                                JProgressBarPanel.jProgressBar.setValue(succeedNum);
                                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                            }
                        }
                        else
                        {
                            break;
                        }

                    }
                    try {
                        // The caller shows the panel after starting this worker. The pause keeps
                        // a worker that ends at once from disposing the panel before it is shown.
                        Thread.currentThread().sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    jProgressBar.dispose();
                    // The inbox table is rebuilt from the remaining readDeviceList rows, each cast
                    // to Vector and then sorted.
                    List readDeviceList = commonMethodBySMS.readDeviceList;
                    Vector coloumVector = new Vector();
                    for (int i = 0; i < readDeviceList.size(); i++)
                    {
                        coloumVector.add((Vector)readDeviceList.get(i));
                    }
                    Vector localAll = coloumVector;
                    Vector sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = smsCon.getTableHeader();
                    // The new model replaces the old one, and the column setup is applied to the
                    // fresh rows.
                    TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);                    
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    Tools.logToControl("out", "==========moveDeviceSelectToLocal===收件箱==select==============");
                    smsCon.boxTable.updateUI();
                    
                }
                else if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    // 发件箱
                    boolean returnfalg = false;
                    int totalNum = listMap.size();
                    int succeedNum = 0;
                    for (int i = 0; i < listMap.size(); i++)
                    {
                        if (ParameterConfigServer.cycleFlag)
                        {
                            map = (HashMap)listMap.get(i);
                            String index = Tools.checkNull(map.get("index"));
                            returnfalg = false;

                            // The device sendbox implementation gets the same dest2 as the inbox
                            // branch, unlike the SIM sendbox path, which uses "5".
                            returnfalg = smsObj.getIDeviceSendboxInterImpl().moveMessageToLacal(map, dest2);
                            if (returnfalg)
                            {
                                List listSmsinfo = null;
                                // On success, entries in unSendDeviceList with a matching column 5
                                // index are removed.
                                List list = commonMethodBySMS.unSendDeviceList;
                                for (int m = 0; m < list.size(); m++)
                                {
                                    listSmsinfo = (List)list.get(m);

                                    if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5))))
                                    {
                                        commonMethodBySMS.unSendDeviceList.remove(listSmsinfo);
                                    }
                                }
                                succeedNum++;
                                JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"+totalNum);
                                JProgressBarPanel.jProgressBar.setValue(succeedNum);
                                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                            }
                        }
                        else
                        {
                            break;
                        }
                    }
                    try {
                        // The caller shows the panel after starting this worker. The pause keeps
                        // a worker that ends at once from disposing the panel before it is shown.
                        Thread.currentThread().sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    jProgressBar.dispose();
                    // The sendbox table is rebuilt from what remains in unSendDeviceList, in the
                    // same way as the inbox branch.
                    List unSendDeviceList = commonMethodBySMS.unSendDeviceList;
                    Vector coloumVector = new Vector();
                    for (int i = 0; i < unSendDeviceList.size(); i++)
                    {
                        coloumVector.add((Vector)unSendDeviceList.get(i));
                    }
                    Vector localAll = coloumVector;
                    Vector sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = smsCon.getTableHeader();
                    TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);                    
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    Tools.logToControl("out", "==========moveDeviceSelectToLocal===发件箱==select===============");
                    smsCon.boxTable.updateUI();
                }
            }
        });
        // As in the other workers, the thread is started before the panel is made visible.
        thread.start();
        jProgressBar.setVisible(true);
    }
}
