/*
 * Copies the SMS rows selected in a panel's table into local message boxes. execute asks for
 * confirmation, copySelectToLocal turns each selected row into a HashMap in listMap, and
 * PublicConfig.simMenuListValue picks one of four copy methods. Each copy method opens a
 * JProgressBarPanel and starts a worker thread. The thread walks listMap, calls
 * CopySmsFunction.copyMessageToLacal with a box code held in dest2, updates the progress labels
 * after each success, and may reload the table and reselect the rows saved in row. State shared
 * across threads includes the static ParameterConfigServer.cycleFlag, the static
 * copySelectSimToLocalFlag and the instance fields listMap, dest2 and row.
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

import javax.swing.JOptionPane;
import javax.swing.table.TableModel;

/**
 * Command object bound to one SmsContentPanel; its fields are filled on the calling thread and
 * then read by the worker thread started by a copy method.
 */
public class CopySelectSimToLocal implements ICommand {
	
	/**
	 * Panel whose boxTable selection and rowContent are read before copying, and whose table model
	 * is replaced when a worker refreshes the view.
	 */
	public SmsContentPanel smsCon = null;
    /**
     * One HashMap per selected row, appended by copySelectToLocal and iterated by every worker
     * loop; the list parameter of the copy methods is read only for its size.
     */
    public List listMap = new ArrayList();
    /**
     * Supplies the localized dialog, label and button texts used below.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * Shared static helper whose readSMSList feeds the table refresh in the menu value "6" branch.
     */
    public static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    AppFrame appFrame = AppFrame.getAppFrameInit();
    /**
     * Box code handed to the dispatched copy method; copySelectToLocal sets it to "3" before
     * dispatching.
     */
    public String dest = null;
    public HashMap map = new HashMap();
    
    /**
     * Box code actually passed to copyMessageToLacal; a field rather than a local so that the
     * anonymous Runnable can read it, and the mixed-box workers overwrite it per message.
     */
    public String dest2 = null;
    /**
     * Selected table row indices captured at the start of a copy, reused by every worker at the
     * end to restore the selection.
     */
    private int[] row = null;
    /**
     * Static flag set true on the worker thread for the duration of each copyMessageToLacal call
     * and false again right after, even when the call throws.
     */
    public static boolean copySelectSimToLocalFlag = false;
    
    
    /**
     * Stores the panel only; nothing is read or copied until execute runs.
     */
    public CopySelectSimToLocal(SmsContentPanel smsCon) {
        super();
        this.smsCon = smsCon;
    }
	
	/**
	 * Runs the copy only when the user answers OK in the confirm dialog; Cancel or closing the
	 * dialog leaves all state untouched.
	 */
	public void execute() {
		if (JUTPSOptionDialog.showConfirmDialog(appFrame, lb.getCopy_Sms_To_Local(), lb.getHelp_1_Prompt(),
                    JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
               	
            // Resets the stop flag before any worker starts;
            // copyDeviceSelectToLocalFromInboxSendBox does not reset it itself, so for menu value
            // "13" this assignment is what lets its loop run.
            ParameterConfigServer.cycleFlag = true;
            copySelectToLocal();
        }
	}
	
    /**
     * Builds one map per selected row and dispatches on the menu value. With no rows selected,
     * nothing new is added to listMap, but a copy method is still called and opens its progress
     * dialog.
     */
    public void copySelectToLocal() {

        // JTable.getSelectedRows returns view indices, and they index rowContent directly, so they
        // match the stored rows only while the view order equals the model order.
        row = smsCon.boxTable.getSelectedRows();
        
        //表格中所有短信的容器
        Vector rowsSms = smsCon.rowContent;

        //默认目标箱位
        dest = "3";
        
        for (int i = 0; i < row.length; i++) {
            // A fresh map per row, so the entries in listMap never share one map instance.
            HashMap map = new HashMap();
            
            // Each element of rowContent is a Vector of column values for one message; getSmsEvent
            // reads fixed positions from it.
            Vector rowSms = (Vector) rowsSms.get(row[i]);
            //建立短信实体类
            SmsEvent smsEvent = getSmsEvent(rowSms);
            
            map.put("number", Tools.checkNull(smsEvent.getNumber()));       //收发件人电话号码
            map.put("content", Tools.checkNull(smsEvent.getContent()));     //短信内容

            map.put("date", Tools.checkNull(smsEvent.getDate()));           //短信发送/接收时间

            // index and state are kept as strings; state later decides box "3" or "5" in the two
            // mixed-box copy methods.
            map.put("index", Tools.checkNull(smsEvent.getIndex()));
            map.put("state", Tools.checkNull(smsEvent.getState()));
            // Stores the loop position, not the table row: selecting table rows 4 and 9 gives
            // "row" values 0 and 1.
            map.put("row", i);
            // The key for the box type is the ParameterConfigServer.boxType constant, not a
            // literal, so readers must use that same constant.
            map.put(ParameterConfigServer.boxType, Tools.checkNull(smsEvent.getBoxType()));

            // Appended to the instance field listMap, which the worker threads iterate instead of
            // the list argument.
            listMap.add(map);
        }
        
        // Dispatch: "12" goes to the SIM mixed copy, "13" to the device mixed copy, "6" or "7" to
        // the SIM copy with a fixed box, and any other value to the device copy with a fixed box.
        if("12".equalsIgnoreCase(PublicConfig.simMenuListValue)){
        	copySimSelectToLocalFromInboxSendBox(listMap,dest);
        }else if("13".equalsIgnoreCase(PublicConfig.simMenuListValue)){
        	copyDeviceSelectToLocalFromInboxSendBox(listMap,dest);
        }else if("6".equalsIgnoreCase(PublicConfig.simMenuListValue) || "7".equalsIgnoreCase(PublicConfig.simMenuListValue)){
        	copySimSelectToLocal(listMap,dest);
        }else{
        	copyDeviceSelectToLocal(listMap,dest);
        }       
    }
	
	/**
	 * Maps fixed column positions of one table row to an SmsEvent: 8 number, 1 content, 2 date, 3
	 * id, 5 index, 6 state, 7 box type; columns 0 and 4 are not read, and the name is set empty.
	 * Vector.get throws if the row has fewer than nine elements.
	 */
	public SmsEvent getSmsEvent(Vector rowSms){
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
     * 复制Sim选中短信
     *
     * @param list 选中的短信
     * @param dest 目标路径
     */
    public void copySimSelectToLocal(final List list, String dest) {
        // Clears any earlier stop request so the loop below starts running.
        ParameterConfigServer.cycleFlag = true;

        // Chooses the box by menu value, "6" gives "3" and "7" gives "5"; when reached from
        // copySelectToLocal the value is one of these two, so the dest argument is replaced.
        if (PublicConfig.simMenuListValue.equals("6")) {
            dest = "3";
        } else
        if (PublicConfig.simMenuListValue.equals("7")) {
            dest = "5";
        }

        // The reassigned parameter cannot be captured by the anonymous Runnable, so the value
        // travels through the dest2 field.
        dest2 = dest;

        // Progress maximum is the list size; the worker sets the bar value to the running success
        // count.
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, list.size());
        // With an empty list the cancel button starts disabled; the worker enables it again when
        // it finishes.
        if (list.size() < 1) {
            JProgressBarPanel.canceljButton.setEnabled(false);
        } else {
            JProgressBarPanel.canceljButton.setEnabled(true);
        }
        Tools.logToControl("out","----------PublicConfig.simMenuListValue-------="+ PublicConfig.simMenuListValue);
        // canceljButton, jProgressBar and countjLabel are static members of JProgressBarPanel, so
        // the text is reset here in case an earlier copy left it filled.
        JProgressBarPanel.jProgressBar.setString("0%");
        if(SmsContentPanel.ctrlFlag){
        	jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }else{
        	jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }
        // The copy loop runs on a new thread that is started before the dialog is made visible.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                HashMap map = new HashMap();
                SmsObjectFactory.getSmsObjectFactory();
                // The branch is chosen from the menu value as read when the thread runs, not when
                // this method was called.
                if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    // Progress shows successes over the total: with 5 entries and 2 successes the
                    // label reads "2/5" and the bar value is 2. Failed copies do not advance the
                    // bar, so it can end below its maximum.
                    int totalNum = listMap.size();
                    int succeedNum = 0;
                    for (int i = 0; i < listMap.size(); i++) {
                    	
                    	// Checked before each message; once the flag is false the remaining
                    	// entries are skipped, but the refresh after the loop still runs.
                    	if(!ParameterConfigServer.cycleFlag){
                    		break;
                    	}

                        map = (HashMap) listMap.get(i);

                        Tools.checkNull(map.get("index"));

            			copySelectSimToLocalFlag = true;
                        boolean returnfalg = false;
                        try{
                        	new CopySmsFunction();
                            // copyMessageToLacal is invoked statically with the row map and the
                            // box code from dest2; its boolean result counts a success.
                            returnfalg = CopySmsFunction.copyMessageToLacal(map, dest2);
                        }catch(Exception e){
                        	e.printStackTrace();
                        	returnfalg = false;
                        }
                        copySelectSimToLocalFlag = false;

                        if (returnfalg) {
                            succeedNum++;
                            JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
                            JProgressBarPanel.jProgressBar.setValue(succeedNum);
                            JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                        }

                    }
                    //刷新本地收件箱
                    List readSMSList = commonMethodBySMS.readSMSList;
                    // Elements of readSMSList may be Vectors or other Lists; the non-Vector ones
                    // are copied element by element into new Vectors so that every row handed to
                    // sortSimContent is a Vector.
                    Vector coloumVector = new Vector();
                    for (int i = 0; i < readSMSList.size(); i++) {
                        if (readSMSList.get(i) instanceof Vector) {
                            coloumVector.add((Vector) (readSMSList.get(i)));
                        } else {
                            Vector tempVec = new Vector();
                            List tempLis = (List) (readSMSList.get(i));
                            for (int j = 0; j < tempLis.size(); j++) {
                                tempVec.add(tempLis.get(j));
                            }
                            coloumVector.add(tempVec);
                        }
                    }
                    Vector localAll = coloumVector;
                    // The sorted rows become the panel's rowContent and back the new
                    // SmsTableModel.
                    Vector sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = SmsContentPanel.getTableHeader();
                    //获取列宽
                    List temp = Tools.getTableWidth(smsCon.boxTable);
                    // Column widths are read before setModel, because JTable rebuilds its columns
                    // for a new model by default and the old widths would be lost; they are put
                    // back afterwards.
                    TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);
                    //设置内容列宽
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    //重新设置列宽
                    Tools.setTableWidth(smsCon.boxTable, temp);
                    //刷新首页对应数量
                    QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
                    Tools.logToControl("out", "==========moveSelectToLocal===收件箱==select==============");
                    smsCon.boxTable.updateUI();
                    // The cancel button becomes the OK button once the loop has finished.
                    JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    //防止刷新过快
                    SmsTreeTransferHandler.setPauseTime();
                    // Called after the success loop and before the selection is restored, so the
                    // row selection is set once the dialog is gone.
                    jProgressBar.dispose();
                  //在模块返回页面后将焦点放在选中的行
                    try {
                            // Restores the selection saved at the start; exceptions are swallowed,
                            // for example when the refreshed table has fewer rows than the saved
                            // indices.
                            Tools.setRowSelected(smsCon, row, 1);
                    } catch (Exception e1) {
                    }
                    return;
                } else if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    // Same copy loop for menu value "7", with box code "5"; this branch does not
                    // rebuild the table or refresh the home page counts.
                    int totalNum = listMap.size();
                    int succeedNum = 0;
                    for (int i = 0; i < listMap.size(); i++) {
                    	
                    	if(!ParameterConfigServer.cycleFlag){
                    		break;
                    	}

                        map = (HashMap) listMap.get(i);

                        Tools.checkNull(map.get("index"));

            			copySelectSimToLocalFlag = true;
                        boolean returnfalg = false;
                        try{
                        	new CopySmsFunction();
                            returnfalg = CopySmsFunction.copyMessageToLacal(map, dest2);
                        }catch(Exception e){
                        	e.printStackTrace();
                        	returnfalg = false;
                        }
                        copySelectSimToLocalFlag = false;

                        if (returnfalg) {
                            succeedNum++;
                            JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
                            JProgressBarPanel.jProgressBar.setValue(succeedNum);
                            JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                        }

                    }

                    JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    //防止刷新过快
                    SmsTreeTransferHandler.setPauseTime();
                    jProgressBar.dispose();
                  //在模块返回页面后将焦点放在选中的行
                    try {
                            Tools.setRowSelected(smsCon, row, 1);
                    } catch (Exception e1) {
                    }    
                    return;
                }
            }
        });
        thread.start();
        jProgressBar.setVisible(true);
    }
	
	/**拷贝SIM选中的短信到本地箱
     * @param list
     * @param dest
     */
    public void copySimSelectToLocalFromInboxSendBox(final List list, String dest){
    	//赋值到全局变量
    	dest2 = dest;    
        // Clears any earlier stop request; the dest argument only seeds dest2, because the worker
        // sets dest2 again for every message.
        ParameterConfigServer.cycleFlag = true;

        // Unlike the SIM copy with a fixed box, the progress maximum here is taken from listMap
        // itself.
        JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
        if (list.size() < 1) {
            JProgressBarPanel.canceljButton.setEnabled(false);
        } else {
            JProgressBarPanel.canceljButton.setEnabled(true);
        }
        Tools.logToControl("out","--------PublicConfig.simMenuListValue-="+ PublicConfig.simMenuListValue + "  listMap.size()=" + listMap.size());
        
        JProgressBarPanel.jProgressBar.setString("0%");
        if(SmsContentPanel.ctrlFlag){
        	jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }else{
        	jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
                HashMap map = new HashMap();
                SmsObjectFactory.getSmsObjectFactory();

                    int totalNum = listMap.size();
                    int succeedNum = 0;
                    for (int i = 0; i < listMap.size(); i++) {
                    	
                    	if(!ParameterConfigServer.cycleFlag){
                    		break;
                    	}

                        map = (HashMap) listMap.get(i);

                        Tools.checkNull(map.get("index"));
                        // The state stored from column 6 of the row chooses the destination box
                        // for this message.
                        String state = Tools.checkNull(map.get("state"));

            			copySelectSimToLocalFlag = true;
                        boolean returnfalg = false;
                        try {
                        	//状态为"1"的复制到箱位3，其余复制到箱位5
                        	if("1".equals(state)){
                    			// dest2 is written from the worker thread here, so its value after
                    			// the run is the box of the last message processed.
                    			dest2 = "3";
                    			new CopySmsFunction();
                    	        returnfalg = CopySmsFunction.copyMessageToLacal(map, dest2);
                        	}else{
                    			dest2 = "5";
                    			new CopySmsFunction();
                    	        returnfalg = CopySmsFunction.copyMessageToLacal(map, dest2);
                        	}
						} catch (Exception e) {
							e.printStackTrace();
							returnfalg = false;
						}
                        // Cleared after each message, whether the copy succeeded, failed or threw.
                        copySelectSimToLocalFlag = false;
                    	

                        if (returnfalg) {
                            succeedNum++;
                            Tools.logToControl("out", "==========moveSimSelectToLocalFromInboxSendBox===============succeedNum++=" + succeedNum);

                            JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
                            JProgressBarPanel.jProgressBar.setValue(succeedNum);
                            JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                        }

                    }

                    JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    //防止刷新过快
                    SmsTreeTransferHandler.setPauseTime();
                    jProgressBar.dispose();
                    // The table is reloaded from the "simAll" content source rather than from
                    // readSMSList.
                    SmsFactory smsFactory = new SmsFactory();
                    ISmsContentInter iSms = smsFactory.getSmsContent("simAll");
                    Tools.logToControl("out", "==========iSms.getSmsAllContent()==============" + iSms.getSmsAllContent());
                    
                    // getSmsAllContent is called once for the log line and again here for the rows
                    // shown.
                    Vector localAll = iSms.getSmsAllContent();
                    Vector sumRowContent = Tools.sortSimContent(localAll);


                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = SmsContentPanel.getTableHeader();
                    //获取列宽
                    List temp = Tools.getTableWidth(smsCon.boxTable);
                    TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);
                    //重新设置列宽
                    Tools.setTableWidth(smsCon.boxTable, temp);
                    //设置内容列宽
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    Tools.logToControl("out", "==========moveSelectToLocal===混合==============");
                    //刷新首页对应数量
                    QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
                    smsCon.boxTable.updateUI();
          //在模块返回页面后将焦点放在选中的行
                    try {
                            Tools.setRowSelected(smsCon, row, 1);
                    } catch (Exception e1) {
                    }
                

            }
        });
        thread.start();
        jProgressBar.setVisible(true);
    }
    
    /**拷贝Device选中的短信到本地箱
     * @param list
     * @param dest
     */
    public void copyDeviceSelectToLocalFromInboxSendBox(final List list, String dest){
    	// This method does not reset ParameterConfigServer.cycleFlag; it depends on execute having
    	// set it before dispatching.
    	dest2 = dest;
        
        // Progress maximum comes from listMap, the same list the worker iterates.
        JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
        if (list.size() < 1) {
            JProgressBarPanel.canceljButton.setEnabled(false);
        } else {
            JProgressBarPanel.canceljButton.setEnabled(true);
        }
        Tools.logToControl("out","--------PublicConfig.simMenuListValue-="+ PublicConfig.simMenuListValue + "  listMap.size()=" + listMap.size());
        JProgressBarPanel.jProgressBar.setString("0%");
        if(SmsContentPanel.ctrlFlag){
        	jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }else{
        	jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
                HashMap map = new HashMap();
                SmsObjectFactory.getSmsObjectFactory();

                    int totalNum = listMap.size();
                    int succeedNum = 0;
                    for (int i = 0; i < listMap.size(); i++) {
                    	
                    	if(!ParameterConfigServer.cycleFlag){
                    		break;
                    	}

                        map = (HashMap) listMap.get(i);

                        Tools.checkNull(map.get("index"));
                        // As in the SIM mixed copy, state "1" selects box "3" and every other
                        // state selects box "5".
                        String state = Tools.checkNull(map.get("state"));

            			copySelectSimToLocalFlag = true;
                        boolean returnfalg = false;
                        try {
                            // Prints each message's state to standard error before the copy.
                            System.err.println("state="+state);
                        	if("1".equals(state)){
                    			dest2 = "3";
                    			new CopySmsFunction();
                    	        returnfalg = CopySmsFunction.copyMessageToLacal(map, dest2);
                        	}else{
                    			dest2 = "5";
                    			new CopySmsFunction();
                    	        returnfalg = CopySmsFunction.copyMessageToLacal(map, dest2);
                        	}
						} catch (Exception e) {
							e.printStackTrace();
							returnfalg = false;
						}
                        copySelectSimToLocalFlag = false;
                    	

                        if (returnfalg) {
                            succeedNum++;
                            Tools.logToControl("out", "==========moveDeviceSelectToLocalFromInboxSendBox===============succeedNum++=" + succeedNum);

                            JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
                            JProgressBarPanel.jProgressBar.setValue(succeedNum);
                            JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                        }

                    }

                // Unlike the other refreshes, this one does not update the home page counts
                // afterwards.
                JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
                JProgressBarPanel.canceljButton.setEnabled(true);
                SmsTreeTransferHandler.setPauseTime();
                jProgressBar.dispose();
                SmsFactory smsFactory = new SmsFactory();
                //get the deviceAll message
                ISmsContentInter iSms = smsFactory.getSmsContent("deviceAll");
                Tools.logToControl("out", "==========iSms.getSmsAllContent()==============" + iSms.getSmsAllContent());
                Vector localAll = iSms.getDeviceAllContent();
                // The device rows are sorted with the same sortSimContent call used for the SIM
                // tables.
                Vector sumRowContent = Tools.sortSimContent(localAll);
                smsCon.rowContent = sumRowContent;
                smsCon.tableHeader = SmsContentPanel.getTableHeader();
                //获取列宽
                List temp = Tools.getTableWidth(smsCon.boxTable);
                TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                smsCon.boxTable.setModel(defaultTableModel);
                //重新设置列宽
                Tools.setTableWidth(smsCon.boxTable, temp);
                //设置内容列宽
                Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                Tools.logToControl("out", "==========moveSelectToLocal===混合==============");
                smsCon.boxTable.updateUI();
                //在模块返回页面后将焦点放在选中的行
                try {
                        // Restores the selection saved at the start; failures are ignored.
                        Tools.setRowSelected(smsCon, row, 1);
                } catch (Exception e1) {
                }
            }
        });
        thread.start();
        jProgressBar.setVisible(true);
    
    }
    
    
	/**
     * 复制Device选中短信
     *
     * @param list 选中的短信
     * @param dest 目标路径
     */
    public void copyDeviceSelectToLocal(final List list, String dest) {
        // Clears any earlier stop request before the worker starts.
        ParameterConfigServer.cycleFlag = true;
        // "8" gives box "3" and "9" gives box "5"; for any other value dest keeps the caller's
        // "3", and the worker's two branches cover only "8" and "9".
        if (PublicConfig.simMenuListValue.equals("8")) {
            dest = "3";
        } else
        if (PublicConfig.simMenuListValue.equals("9")) {
            dest = "5";
        }
        dest2 = dest;
        // Progress maximum is taken from listMap, although the empty check below reads the list
        // argument.
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
        if (list.size() < 1) {
            JProgressBarPanel.canceljButton.setEnabled(false);
        } else {
            JProgressBarPanel.canceljButton.setEnabled(true);
        }
        JProgressBarPanel.jProgressBar.setString("0%");
        if(SmsContentPanel.ctrlFlag){
        	jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }else{
        	jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
                HashMap map = new HashMap();
                SmsObjectFactory.getSmsObjectFactory();
                // Device copy for menu value "8"; the table is then reloaded from
                // NetworkThread.cdmaMsgList.
                if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    int totalNum = listMap.size();
                    int succeedNum = 0;

                    for (int i = 0; i < listMap.size(); i++) {
                    	
                    	// Stops before the next message once the flag is false; the refresh below
                    	// still runs.
                    	if(!ParameterConfigServer.cycleFlag){
                    		break;
                    	}

                        map = (HashMap) listMap.get(i);
                        Tools.checkNull(map.get("index"));
                        copySelectSimToLocalFlag = true;
                        boolean returnfalg = false;
                        try{
                        	new CopySmsFunction();
                        	// Copies one message to the box in dest2; a false result or an
                        	// exception leaves the success count unchanged.
                        	returnfalg = CopySmsFunction.copyMessageToLacal(map, dest2);
                        }catch(Exception e){
                        	e.printStackTrace();
                        	returnfalg = false;
                        }
                        copySelectSimToLocalFlag = false;

                        if (returnfalg) {
                            succeedNum++;
                            JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
                            JProgressBarPanel.jProgressBar.setValue(succeedNum);
                            JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                        }

                    }

                    JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    //防止刷新过快
                    SmsTreeTransferHandler.setPauseTime();
                    jProgressBar.dispose();
                    // The shared message list is copied into a new ArrayList before sorting, so
                    // the list that sortSimContent receives is separate from
                    // NetworkThread.cdmaMsgList.
                    List readDeviceList = NetworkThread.cdmaMsgList;
                    List coloumVector = new ArrayList();
                    for (int i = 0; i < readDeviceList.size(); i++) {
                        coloumVector.add(readDeviceList.get(i));
                    }
                    List localAll = coloumVector;
                    Vector sumRowContent = Tools.sortSimContent(localAll);
                    // Logs the sorted rows to the error console before they replace rowContent.
                    Tools.logToControl("err",sumRowContent);
                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = SmsContentPanel.getTableHeader();

                    //获取列宽
                    List temp = Tools.getTableWidth(smsCon.boxTable);

                    TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                    // The widths saved just before are applied again after the new model replaces
                    // the columns.
                    smsCon.boxTable.setModel(defaultTableModel);
                    //重新设置列宽
                    Tools.setTableWidth(smsCon.boxTable, temp);
                    //设置内容列宽
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    Tools.logToControl("out", "==========moveDeviceSelectToLocal===收件箱==select==============");
                    smsCon.boxTable.updateUI();
                    //在模块返回页面后将焦点放在选中的行
                    try {
                            Tools.setRowSelected(smsCon, row, 1);
                    } catch (Exception e1) {
                    }
                    return;
                } else if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    int totalNum = listMap.size();
                    int succeedNum = 0;

                    for (int i = 0; i < listMap.size(); i++) {
                    	
                    	// Stops before the next message once the flag is false; the refresh below
                    	// still runs.
                    	if(!ParameterConfigServer.cycleFlag){
                    		break;
                    	}

                        map = (HashMap) listMap.get(i);

                        Tools.checkNull(map.get("index"));
                        copySelectSimToLocalFlag = true;
                        boolean returnfalg = false;
                        try{
                        	new CopySmsFunction();
                        	// Same static copy call as the "8" branch; only the box code in dest2
                        	// differs.
                        	returnfalg = CopySmsFunction.copyMessageToLacal(map, dest2);
                        }catch(Exception e){
                        	e.printStackTrace();
                        	returnfalg = false;
                        }
                        copySelectSimToLocalFlag = false;

                        if (returnfalg) {
                            succeedNum++;
                            JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
                            JProgressBarPanel.jProgressBar.setValue(succeedNum);
                            JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                        }
                    }
                    JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    //防止刷新过快
                    SmsTreeTransferHandler.setPauseTime();
                    jProgressBar.dispose();

                  //刷新设备发件箱列表
                    List unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;

                    // The outbox entries are copied into a new list before sorting, the same way
                    // as the "8" branch.
                    List coloumVector = new ArrayList();
                    for (int i = 0; i < unSendDeviceList.size(); i++) {
                        coloumVector.add(unSendDeviceList.get(i));
                    }
                    List localAll = coloumVector;
                    Vector sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;
                    smsCon.tableHeader = SmsContentPanel.getTableHeader();

                    //获取列宽
                    List temp = Tools.getTableWidth(smsCon.boxTable);

                    TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);
                    //重新设置列宽
                    Tools.setTableWidth(smsCon.boxTable, temp);
                    //设置内容列宽
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    Tools.logToControl("out", "==========moveDeviceSelectToLocal===发件箱==select===============");
                    smsCon.boxTable.updateUI();
                    //在模块返回页面后将焦点放在选中的行
                    try {
                            // Restores the selection saved at the start; an exception here is
                            // ignored, so the method still returns normally.
                            Tools.setRowSelected(smsCon, row, 1);
                    } catch (Exception e1) {
                    }
                    return;
                }
            }
        });
        // The worker is started before the dialog is shown, so the first progress updates can
        // arrive before the dialog appears.
        thread.start();
        jProgressBar.setVisible(true);
    }

}
