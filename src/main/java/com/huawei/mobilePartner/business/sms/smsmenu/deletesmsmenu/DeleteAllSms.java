/*
 * Deletes SMS messages in bulk from whichever box the SMS panel is showing, as an ICommand run
 * from a menu. execute asks for confirmation, then picks a routine from
 * PublicConfig.simMenuListValue, SmsConfigInfo.treeNodeName and SmsConfigInfo.shiftFlag. Local
 * boxes are edited as XML files through XMLTool; SIM and device messages go through
 * SmsObjectFactory deleteMessage calls and are then pruned from shared in-memory lists. Each
 * routine copies message ids from the rows into smsIdList on the calling thread, then starts a
 * worker thread that handles one id at a time, advances sumFlag and a JProgressBarPanel, rebuilds
 * smsCon's table model and disposes the dialog. Fields such as smsIdList, sumFlag, comm, map and
 * deleteFlag are shared between the calling thread and that worker.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceInboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceSendboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimInboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimSendBox;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.sms.smssearch.UpperDocumentListener;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * Holds per-instance working state in fields rather than locals so that the anonymous Runnable
 * workers started by the delete routines can read and update it after the starting method has
 * returned.
 */
public class DeleteAllSms implements ICommand{
    /**
     * Shared singleton whose readSMSList and sendSMSList are the in-memory SIM message lists; the
     * SIM delete routines remove entries from them and rebuild the table from what remains.
     */
    public static CommonMethodBySMS commonMethodBySMS=CommonMethodBySMS.getCommonMethodBySMS(); 
    LanguageBean lb = CustomizeInit.getLanguageBean();
    AppFrame af = AppFrame.getAppFrameInit();
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private SmsContentPanel smsCon = null;	
    /**
     * Running count shown as "done/total" and as the progress bar value. The local routines add
     * one only for a successful delete, while the SIM and device routines add one for every id
     * attempted.
     */
    public int sumFlag = 0;
	/**
	 * Result of the most recent deleteMessage call. It starts true, and when no menu branch in the
	 * worker assigns it, the previous value decides whether the in-memory lists are pruned.
	 */
	boolean deleteFlag = true;
	/**
	 * A fresh map is built for each message, with the single key "index" holding the id passed to
	 * deleteMessage; the pruning loops then read that same key back.
	 */
	HashMap map = null;
    public LogConfig log = com.huawei.mobilePartner.common.log.Log.getLog(DeleteAllSms.class);
    /**
     * The class path with a trailing slash. It is static, so every constructor call rewrites the
     * same shared value.
     */
    private static String configXmlPath = Tools.getClassPath()+"/";
    /**
     * Ids gathered from table rows before a worker starts. The worker indexes it in step with the
     * row vectors, so the order of adding must match row order from index 0.
     */
    Vector smsIdList = new Vector();
    /**
     * XMLTool for the local file being edited; removeAllSms swaps it per row according to the
     * row's box index.
     */
    XMLTool comm = null;
    /**
     * XMLTool opened on LocalTrash.xml, used only by removeToLocalDelete to append the moved rows.
     */
    XMLTool rubbishComm = null;
    /**
     * Kept as fields because the worker Runnables read these row vectors after the enclosing
     * method returns.
     */
    Vector rowsAllSms = null;
    Vector rowsSms ;
    /**
     * Keeps the panel whose rowContent, boxTable and tree every routine reads and replaces.
     */
    public DeleteAllSms(SmsContentPanel smsCon) {
        this.smsCon = smsCon;
        //compatible with linux
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }
	public void execute() {
	    // Only a return of 0, the value JOptionPane uses for OK, starts a deletion. Any other
	    // answer skips every branch but still falls through to the UI refresh below.
	    if(0 == JUTPSOptionDialog.showConfirmDialog(smsCon.appFrame, lb.getOperation_4_Del_SmsMessage(),lb.getHelp_1_Prompt(), JOptionPane.OK_CANCEL_OPTION)) {
	        // Values "6" and "7" choose the SIM routine, which calls the SIM inbox or SIM send-box
	        // implementation respectively.
	        if("6".equalsIgnoreCase(PublicConfig.simMenuListValue) || "7".equalsIgnoreCase(PublicConfig.simMenuListValue)){
	                deleteAllSimCardInfo();
	        }else if("8".equalsIgnoreCase(PublicConfig.simMenuListValue) || "9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
	                // Values "8" and "9" choose the device routine, using the device inbox or
	                // device send-box implementation.
	                deleteDeviceInfo();
	        }
	        else if("12".equalsIgnoreCase(PublicConfig.simMenuListValue)){
                // Returns at once, so the invokeLater refresh below is skipped; deleteSimAllSms
                // calls updateUI itself at the end of its worker.
                deleteSimAllSms();
                return;
        }
	        else if("13".equalsIgnoreCase(PublicConfig.simMenuListValue)){
	        	// Writes a marker line to standard error before the combined device deletion.
	        	System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
                // Returns early for the same reason as the "12" branch: the worker refreshes the
                // table on its own.
                deleteDeviceAllSms();
                return;
        }
	        else if("2".equals(PublicConfig.simMenuListValue)
            		 ||"4".equals(PublicConfig.simMenuListValue)){
        	    // Values "2" and "4" permanently delete rows from the single file named by
        	    // SmsConfigInfo.SaveSelectNodePath.
        	    deleteLocalSmsInfo(); 
        }else if(SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb.getOperation_3_Local())){
            removeAllSms();
        }else{
            	// In any other local box, shiftFlag chooses between permanent deletion and moving
            	// rows to the trash file. Both paths reset it to false, so it affects only this
            	// one command.
            	if(SmsConfigInfo.shiftFlag){
            		deleteLocalSmsInfo();
            		SmsConfigInfo.shiftFlag = false;
            	}else
            	{
            		removeToLocalDelete();
            		SmsConfigInfo.shiftFlag = false;
            	}
        }
	    }    
	    // Queued on the event dispatch thread. The worker threads started above may still be
	    // running when this runs, so the final rows shown come from the worker's own table
	    // rebuild.
	    SwingUtilities.invokeLater(new Runnable(){
	        public void run() {
	            smsCon.boxTable.updateUI();
	            smsCon.smsTree.updateUI();
	         }
	    });
	}
    /**
     * Deletes every row of the combined local view. Column 3 of each row supplies the id and
     * column 7 the box index that picks the XML file.
     */
    private void removeAllSms() {
        rowsAllSms = smsCon.rowContent;
        for(int i = 0; i < rowsAllSms.size(); i++) {
            Vector rowInfo = (Vector)rowsAllSms.get(i);
            smsIdList.add(rowInfo.get(3).toString());
        }
        // The progress range is 0 to the number of ids. Cancel is disabled when there are zero or
        // one messages, because there is nothing left to interrupt.
        final JProgressBarPanel test = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
        test.jProgressBar.setString("0%");
        if(smsIdList.size() <= 1) {
            test.canceljButton.setEnabled(false);
        }
        else {
            test.canceljButton.setEnabled(true);
        }
        // Cleared before the worker starts; the loop reads stopFlag before each message and stops
        // as soon as it is true.
        test.stopFlag = false;
        try {
            XMLTool.setImportExport(true);
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    try {
                        // Walks rowsAllSms and reads smsIdList at the same index i, which relies
                        // on both having been filled in the same order.
                        for(int i = 0; i < rowsAllSms.size(); i++) {
                            if(test.stopFlag)
                                break;
                            Vector addInfo = (Vector) rowsAllSms.get(i);
                            // Column 7 must parse as an integer. Any exception here or later in
                            // the loop is swallowed by the empty catch, which ends the loop but
                            // still lets the table refresh below run.
                            int tempAddBoxIndex = Integer.parseInt(addInfo.get(7).toString());
                            // the box index selects the local XML file holding the message
                            switch (tempAddBoxIndex) {
                                // Example: a row with box index 2 opens LocalTrash.xml, and 3
                                // opens LocalInbox.xml. Any value outside 0 to 5, such as 9, falls
                                // to the default case and opens LocalDraft.xml like case 0.
                                case 0:
                                    XMLTool.setImportExport(true);
                                    comm = new XMLTool(ParameterConfigServer.userdata_dir
                                            + "userdata/sim/LocalDraft.xml");
                                    break;
                                case 1:
                                    XMLTool.setImportExport(true);
                                    comm = new XMLTool(ParameterConfigServer.userdata_dir
                                            + "userdata/sim/LocalFavorite.xml");
                                    break;
                                case 2:
                                    XMLTool.setImportExport(true);
                                    comm = new XMLTool(ParameterConfigServer.userdata_dir
                                            + "userdata/sim/LocalTrash.xml");
                                    break;
                                case 3:
                                    XMLTool.setImportExport(true);
                                    comm = new XMLTool(ParameterConfigServer.userdata_dir
                                            + "userdata/sim/LocalInbox.xml");
                                    break;
                                case 4:
                                    XMLTool.setImportExport(true);
                                    comm = new XMLTool(ParameterConfigServer.userdata_dir
                                            + "userdata/sim/LocalReport.xml");
                                    break;
                                case 5:
                                    XMLTool.setImportExport(true);
                                    comm = new XMLTool(ParameterConfigServer.userdata_dir
                                            + "userdata/sim/LocalSendBox.xml");
                                    break;
                                default:
                                    XMLTool.setImportExport(true);
                                    comm = new XMLTool(ParameterConfigServer.userdata_dir
                                            + "userdata/sim/LocalDraft.xml");
                                    break;
                            }
                            // For id 57 the XPath is root/local[@id="57"]. The counter rises only
                            // when batchDeleteNode reports a removal, so ids that are not found
                            // leave sumFlag short of the total.
                            if(comm.batchDeleteNode("root/local[@id=\"" + smsIdList.get(i).toString()
                                    + "\"]")) {
                                sumFlag++;
                            }
                            // Saves after every row, so rows deleted before a cancel or an
                            // exception are already written to disk.
                            comm.saveFile();
                            // Example: after 3 successful deletions out of 10 ids, the label reads
                            // "3/10" and the bar text comes from Tools.returnPercent(3, 10).
                            test.countjLabel.setText(String.valueOf(sumFlag) + "/" + String.valueOf(smsIdList.size()));
                            test.jProgressBar.setValue(sumFlag);
                            test.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
                            // Re-queries the unread count after each row and switches the status
                            // icon between the flashing image and the plain one; smsflashFlag is
                            // only ever set to true here.
                            int count = NewSimTipServer.queryNotReadSimCount(new HashMap());
	    					if(count>0){
	    						PublicConfig.smsflashFlag=true;
	    						af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path + cb.getImages_SimFlush()));
	    					}else{
	    						af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path));
	    					}
                        }
                    }
                    catch(Exception e) {
                    }
                    // Reloads the rows of all local files after the loop or the swallowed
                    // exception, so the table shows what is left on disk.
                    setAllLocalSmsTableModel("localAll",null);
                    // Must run after the table reload, because the new search listener is built
                    // from the freshly assigned rowContent and header.
                    changeLinstener();
                    // Writes the local label and the new row count into the box info area.
                    setBoxInfoContent(lb.getOperation_3_Local());
                    SmsTreeSelectionListener.draftFlag = false;
                    test.canceljButton.setText(lb.getTools_3_OK());
                    test.canceljButton.setEnabled(true); 
                    SmsTreeTransferHandler.setPauseTime();
                    // Closes the progress dialog from the worker thread once the refresh is done.
                    test.dispose();
                }
            });
            thread.start();
            // The thread starts before setVisible, so deletion proceeds while the dialog is being
            // shown.
            test.setVisible(true);
        }
        catch(Exception ex) {
            ex.printStackTrace();
            log.info("delete sms xml file failed : " + ex.getMessage());
        }
    }
    /**
     * Moves the rows of the current local file to LocalTrash.xml: each id is deleted from
     * SaveSelectNodePath and, only if that succeeds, the row is appended to the trash file.
     */
    private void removeToLocalDelete() {
        rowsSms = smsCon.rowContent;
        for(int i = 0; i < rowsSms.size(); i++) {
            Vector rowInfo = (Vector) rowsSms.get(i);
            smsIdList.add(rowInfo.get(3).toString());
        }
        final JProgressBarPanel test = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
        test.jProgressBar.setString("0%");
        if(smsIdList.size() <= 1) {
            test.canceljButton.setEnabled(false);
        }
        else {
            test.canceljButton.setEnabled(true);
        }
        test.stopFlag = false;
        try {
            XMLTool.setImportExport(true);
            // Both files are opened once on the calling thread and saved once after the loop,
            // unlike removeAllSms, which saves per row.
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
            rubbishComm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml");
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    for(int i = 0; i < smsIdList.size(); i++) {
                        if(test.stopFlag)
                            break;
                        boolean tempFlag = false;
                        if(comm.batchDeleteNode("root/local[@id=\"" + smsIdList.get(i).toString()
                                + "\"]")) {
                            tempFlag = true;
                        }
                        if(tempFlag) {
                            Vector content = (Vector)rowsSms.get(i);
                            // Builds the trash record slot by slot from row columns: a new
                            // transaction id, then columns 4, 8 and 1, the column 2 date parsed
                            // with PublicConfig.dateTimeFormat, and columns 5 and 6. The literal
                            // "2" in the last slot is the same number that removeAllSms maps to
                            // LocalTrash.xml.
                            String strPropertiesValue[] = new String[SmsConfigInfo.PROPERTIES_NAME.length];
                            // A fresh transaction id is generated, so the trash copy does not
                            // reuse the row's old id from column 3.
                            strPropertiesValue[0] = String.valueOf(Tools.getTransactionID());
                            strPropertiesValue[1] = Tools.checkNull(content.get(4));
                            strPropertiesValue[2] = Tools.checkNull(content.get(8));
                            strPropertiesValue[3] = Tools.checkNull(content.get(1));
                            // The displayed date text is turned back into a number by
                            // DateFormatUtil using the configured display format, and stored as
                            // that number's string.
                            long time = DateFormatUtil.stringParselong(Tools.checkNull(content.get(2)), PublicConfig.dateTimeFormat) ;
                            strPropertiesValue[4] = String.valueOf(time);
                            strPropertiesValue[5] = Tools.checkNull(content.get(5));
                            strPropertiesValue[6] = Tools.checkNull(content.get(6));
                            strPropertiesValue[7] = "2";
                            if(rubbishComm.createNodePropertiesValueToDoc("root/local",
                                    SmsConfigInfo.PROPERTIES_NAME, strPropertiesValue)) {
                                // Counts only rows that were both removed from the source file and
                                // written to the trash file.
                                sumFlag++;
                            }
                        }
                        test.countjLabel.setText(String.valueOf(sumFlag) + "/" + String.valueOf(smsIdList.size()));
                        test.jProgressBar.setValue(sumFlag);
                        test.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
                    }
                    // A stopFlag break leaves only the loop, so whatever was processed before a
                    // cancel is still saved to both files.
                    comm.saveFile();
                    rubbishComm.saveFile();
                    // Clears the shared XMLTool references so that a later routine opens its files
                    // afresh.
                    comm = null;
                    rubbishComm = null;
                    // Reloads the table from the same source file, now without the moved rows.
                    setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
                    test.canceljButton.setText(lb.getTools_3_OK());
                    test.canceljButton.setEnabled(true); 
                    SmsTreeTransferHandler.setPauseTime();
                    int count = NewSimTipServer.queryNotReadSimCount(new HashMap());
					if(count>0){
						PublicConfig.smsflashFlag=true;
						af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path + cb.getImages_SimFlush()));
					}else{
						af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path));
					}
                    test.dispose();
                }
            });
            thread.start();
            test.setVisible(true);
         }
        catch(Exception ex) {
            log.info("delete sms xml file failed : " + ex.getMessage());
        }
    }
    /**
     * Permanently removes the current local file's rows with deleteNode. Row ids come from column
     * 3, and this local rowsSms hides the field of the same name.
     */
    private void deleteLocalSmsInfo() {
        Vector rowsSms = smsCon.rowContent;
        for(int i = 0; i < rowsSms.size(); i++) {
            Vector rowInfo = (Vector) rowsSms.get(i);
            smsIdList.add(rowInfo.get(3).toString());
        }
        final JProgressBarPanel test = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
        test.jProgressBar.setString("0%");
        if(smsIdList.size() <= 1) {
            test.canceljButton.setEnabled(false);
        }
        else {
            test.canceljButton.setEnabled(true);
        }
        test.stopFlag = false;
        try {
            XMLTool.setImportExport(true);
            // Opens the single file shown in the panel; every id in smsIdList is looked up in this
            // one file.
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    for(int i = 0; i < smsIdList.size(); i++) {
                        if(test.stopFlag)
                            break;
                        if(comm.deleteNode("root/local[@id=\"" + smsIdList.get(i).toString()
                                + "\"]")) {
                            sumFlag++;
                        }
                        test.countjLabel.setText(String.valueOf(sumFlag) + "/" + String.valueOf(smsIdList.size()));
                        test.jProgressBar.setValue(sumFlag);
                        test.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
                    }
                    setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
                    // The OK label is set only when every id was deleted. Otherwise the button is
                    // disabled just before the dialog is disposed.
                    if(sumFlag == smsIdList.size()) {
                        test.canceljButton.setText(lb.getTools_3_OK());
                        test.canceljButton.setEnabled(true); 
                    }else{
                    	test.canceljButton.setEnabled(false); 
                    }
                    SmsTreeTransferHandler.setPauseTime();
                    int count = NewSimTipServer.queryNotReadSimCount(new HashMap());
					if(count>0){
						PublicConfig.smsflashFlag=true;
						af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path + cb.getImages_SimFlush()));
					}else{
						af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path));
					}
                    test.dispose();
                }
            });
            thread.start();
            test.setVisible(true);
        }
        catch(Exception ex) {
            log.info("delete sms xml file failed : " + ex.getMessage());
        }
    }
    /**
     * Deletes the SIM inbox ("6") or SIM send-box ("7") rows shown. Column 5 of each row supplies
     * the index passed to deleteMessage, and cycleFlag is set to true before starting.
     */
    public void deleteAllSimCardInfo() {
		
		ParameterConfigServer.cycleFlag=true;
		Vector rowsSms = smsCon.rowContent;
		  for(int i=0; i<rowsSms.size(); i++){
			  Vector rowInfo = (Vector)rowsSms.get(i);
			  smsIdList.add(rowInfo.get(5).toString());
			  
	       }
		  final JProgressBarPanel test = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
		  test.jProgressBar.setString("0%");
		  if(smsIdList.size() <= 1) {
	            test.canceljButton.setEnabled(false);
		  }
		  else {
	          test.canceljButton.setEnabled(true);
		  }
	        test.stopFlag = false;
	        try {
	            Thread thread = new Thread(new Runnable() {
	                public void run() {
	                    for(int i = 0; i < smsIdList.size(); i++) {
	                        if(test.stopFlag)
	                            break;
	                    map = new HashMap();
	                    map.put("index", smsIdList.get(i));
	                    // The implementation is chosen inside the loop from the current menu
	                    // value, so it is read again for every message.
	                    if("6".equalsIgnoreCase(PublicConfig.simMenuListValue)){
	                            ISimInboxInter dd =SmsObjectFactory.getSmsObjectFactory().getISimInboxInterImpl();
	                            deleteFlag = dd.deleteMessage(map);  
	                    }
	                    if("7".equalsIgnoreCase(PublicConfig.simMenuListValue)){
	                            ISimSendBox dd =SmsObjectFactory.getSmsObjectFactory().getISimSendBoxImpl();
	                            deleteFlag = dd.deleteMessage(map);  
	                    }
	                    if("12".equalsIgnoreCase(PublicConfig.simMenuListValue)){
                            ISimSendBox dd =SmsObjectFactory.getSmsObjectFactory().getISimSendBoxImpl();
                            deleteFlag = dd.deleteMessage(map);  
	                    }
	                    // On success, entries whose column 5 equals the index, compared
	                    // case-insensitively after Tools.checkNull, are removed from the matching
	                    // shared list.
	                    if(deleteFlag){
                            List listSmsinfo = null;
                            List list0=null;
                            if("6".equalsIgnoreCase(PublicConfig.simMenuListValue)){     
                                    list0=commonMethodBySMS.readSMSList;
                                    for(int m=0 ;m<list0.size();m++){
                                            listSmsinfo = (List)list0.get(m);
                                            if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))){
                                            	commonMethodBySMS.readSMSList.remove(listSmsinfo);
                                            }
                                    } 
                            }
                            else if("7".equalsIgnoreCase(PublicConfig.simMenuListValue)){             
                                    list0=commonMethodBySMS.sendSMSList;
                                    for(int m=0 ;m<list0.size();m++){
                                            listSmsinfo = (List)list0.get(m);
                                            if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))){
                                            	commonMethodBySMS.sendSMSList.remove(listSmsinfo);
                                            }
                                    }  
                            }else{
                            	commonMethodBySMS.sendSMSList.clear();
                            	commonMethodBySMS.readSMSList.clear();
                            }
                    }  
	                    // Increments for every attempted id whatever deleteFlag was, so the bar
	                    // reaches the total even when deletions fail.
	                    sumFlag++;
	                    test.countjLabel.setText(String.valueOf(sumFlag) + "/" + String.valueOf(smsIdList.size()));
	                    test.jProgressBar.setValue(sumFlag);
	                    test.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
	                    }
	                    // Rebuilds the table from a copy of the pruned shared list. For a value
	                    // other than "6" or "7" the copy stays empty and the table shows no rows.
	                    List readSMSList = null;
	                    List unSendSMSList =null;
	                    List coloumVector =null;
	                    if("6".equalsIgnoreCase(PublicConfig.simMenuListValue)){
	                            readSMSList =commonMethodBySMS.readSMSList;
	        					coloumVector=new ArrayList();
	                              for (int i=0; i<readSMSList.size(); i++){
	                              coloumVector.add(readSMSList.get(i)); 
	                              }
	                    } else if("7".equalsIgnoreCase(PublicConfig.simMenuListValue)){
	                            // For "7" the table is rebuilt from sendSMSList, the same list the
	                            // loop above pruned.
	                            unSendSMSList =commonMethodBySMS.sendSMSList;
	                            coloumVector=new ArrayList();
	                             for(int i=0; i<unSendSMSList.size(); i++){
		  		                             coloumVector.add(unSendSMSList.get(i)); 
		  		                        }
	                    }else{
	                    	coloumVector=new ArrayList();
	                    }
	        			List localAll=coloumVector;
	        			Vector sumRowContent = Tools.sortSimContent(localAll) ;
	       					smsCon.rowContent=sumRowContent;
	        	   			smsCon.tableHeader = SmsContentPanel.getTableHeader();
	        	   			// Column widths are read before the model is replaced and restored
	        	   			// afterwards, because JTable.setModel rebuilds its columns by default
	        	   			// and would lose the widths.
	        	   			List temp=Tools.getTableWidth(smsCon.boxTable);
	        	   			TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
	        	   			smsCon.boxTable.setModel(defaultTableModel);
	        	   			Tools.setTableWidth(smsCon.boxTable,temp);
	        	   			Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
	        	   			Tools.setSmsButtonAndTextArea(smsCon);
	        	   			test.canceljButton.setText(lb.getTools_3_OK());
	        	   			test.canceljButton.setEnabled(true);
	        	   			SmsTreeTransferHandler.setPauseTime();
	        	   			// The previous selection count refers to rows of the old model, so it
	        	   			// is reset to zero.
	        	   			SmsListSelectionListener.selectionCount =0;
	        	   			//update diagnosis status
	        	   			test.dispose();
	        	   			// Refreshes the diagnosis information after the SIM message count has
	        	   			// changed.
	        	   			QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
	        	   			SmsListSelectionListener s =new SmsListSelectionListener();
	        	   			s.tipShow();
	        	   			smsCon.boxTable.updateUI();
	         }
	        });
	            thread.start();
	            test.setVisible(true);
	        }
	        catch(Exception ex) {
	            ex.printStackTrace();
	        }
	  }
    
    /**
     * Deletes every SIM message shown, through the send-box implementation for each index, and
     * prunes the index from both shared SIM lists.
     */
    public void deleteSimAllSms() {
		
		// This routine uses cycleFlag rather than stopFlag as its cancel signal: it is set to true
		// here, and the loop stops once something sets it to false.
		ParameterConfigServer.cycleFlag=true;//if cancel delete, exit
		Vector rowsSms = smsCon.rowContent;
		  for(int i=0; i<rowsSms.size(); i++){
			  Vector rowInfo = (Vector)rowsSms.get(i);
			  smsIdList.add(rowInfo.get(5).toString());
			  
	       }
		  final JProgressBarPanel test = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
		  test.jProgressBar.setString("0%");
		  if(smsIdList.size() <= 1) {
	            test.canceljButton.setEnabled(false);
		  }
		  else {
	          test.canceljButton.setEnabled(true);
		  }
	        try {
	            Thread thread = new Thread(new Runnable() {
	                public void run() {
	                    for(int i = 0; i < smsIdList.size(); i++) {
	                       if(!ParameterConfigServer.cycleFlag){
	                    	    break;
	                       } 
	                    map = new HashMap();
	                    map.put("index", smsIdList.get(i));
	                    ISimSendBox dd =SmsObjectFactory.getSmsObjectFactory().getISimSendBoxImpl();
	                    deleteFlag = dd.deleteMessage(map);  
	                    // Both lists are checked for each successful index, since the combined
	                    // view mixes inbox and send-box entries.
	                    if(deleteFlag){
                            List listSmsinfo = null;
                            List list0=null;
                                   list0 = commonMethodBySMS.readSMSList;
                                    for(int m = 0; m < list0.size(); m++) {
                                        listSmsinfo = (List)list0.get(m);
                                        if(Tools.checkNull(map.get("index")).equalsIgnoreCase(
                                        		Tools.checkNull(listSmsinfo.get(5)))) {
                                        	commonMethodBySMS.readSMSList.remove(listSmsinfo);
                                        }
                                    }
                                    list0 = commonMethodBySMS.sendSMSList;
                                    for(int m = 0; m < list0.size(); m++) {
                                        listSmsinfo = (List)list0.get(m);
                                        if(Tools.checkNull(map.get("index")).equalsIgnoreCase(
                                        		Tools.checkNull(listSmsinfo.get(5)))) {
                                        	commonMethodBySMS.sendSMSList.remove(listSmsinfo);
                                        }
                                    }
                            }  
	                    sumFlag++;
	                    test.countjLabel.setText(String.valueOf(sumFlag) + "/" + String.valueOf(smsIdList.size()));
	                    test.jProgressBar.setValue(sumFlag);
	                    test.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
	                    }
	                    List readSMSList = null;
	                    List sendSMSList =null;
	                    List coloumVector =null;
	                        // The table is rebuilt from the remaining read entries followed by the
	                        // remaining send entries, then sorted by Tools.sortSimContent.
	                        readSMSList =commonMethodBySMS.readSMSList;
	                        coloumVector=new ArrayList();
	                        if(readSMSList.size()>0){
		                        for (int i=0; i<readSMSList.size(); i++){
		                        	coloumVector.add(readSMSList.get(i));   	
		                        }
	                        }
	                        sendSMSList=commonMethodBySMS.sendSMSList;
	                        if(sendSMSList.size()>0){
                               for (int i=0; i<sendSMSList.size(); i++){
                                   coloumVector.add(sendSMSList.get(i));     
                               }
                        	}  
	        			List localAll=coloumVector;
	        			Vector sumRowContent = Tools.sortSimContent(localAll) ;
	       					smsCon.rowContent=sumRowContent;
	        	   			smsCon.tableHeader = SmsContentPanel.getTableHeader();
	        	   			List temp=Tools.getTableWidth(smsCon.boxTable);
	        	   			TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
	        	   			smsCon.boxTable.setModel(defaultTableModel);
	        	   			Tools.setTableWidth(smsCon.boxTable,temp);
	        	   			Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
	        	   			Tools.setSmsButtonAndTextArea(smsCon);
	        	   			test.canceljButton.setText(lb.getTools_3_OK());
	        	   			test.canceljButton.setEnabled(true);
	        	   			SmsTreeTransferHandler.setPauseTime();
	        	   			SmsListSelectionListener.selectionCount =0;
	        	   			//update diagnosis status
	        	   			test.dispose();
	        	   			QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
	        	   			SmsListSelectionListener s =new SmsListSelectionListener();
	        	   			s.tipShow();
	        	   			smsCon.boxTable.updateUI();
	         }
	        });
	            thread.start();
	            test.setVisible(true);
	        }
	        catch(Exception ex) {
	             ex.printStackTrace();
	             }
	  }
    
    
    /**
     * Deletes every device message, gathering ids from column 5 of the inbox list
     * NetworkThread.cdmaMsgList and then the out-box list DeviceShortMessageImplByCDMA.outBoxList.
     * Rows that are null or empty are skipped.
     */
    public void deleteDeviceAllSms() {
		
		ParameterConfigServer.cycleFlag=true;//if cancel delete, exit
		// Rows are first copied into a new list, so the ids are fixed before the worker starts
		// removing entries from the shared lists.
		List rowsSms = new ArrayList();
		 List inBoxList=NetworkThread.cdmaMsgList;
		 List outBoxList=DeviceShortMessageImplByCDMA.outBoxList;
		 for(int i=0; i<inBoxList.size(); i++){
			  rowsSms.add(inBoxList.get(i));
		 }
		 for(int j=0; j<outBoxList.size(); j++){
			  rowsSms.add(outBoxList.get(j));
		 }
		  for(int i=0; i<rowsSms.size(); i++){
			  List rowInfo = (List)rowsSms.get(i);
			  if (rowInfo != null && rowInfo.size() >= 1) {
				  smsIdList.add(rowInfo.get(5).toString()); 
			  }
			  
	       }
		  final JProgressBarPanel test = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
		  test.jProgressBar.setString("0%");
		  if(smsIdList.size() <= 1) {
	            test.canceljButton.setEnabled(false);
		  }
		  else {
	          test.canceljButton.setEnabled(true);
		  }
	        try {
	            Thread thread = new Thread(new Runnable() {
	                public void run() {
	                    for(int i = 0; i < smsIdList.size(); i++) {
	                       if(!ParameterConfigServer.cycleFlag){
	                    	    break;
	                       } 
	                    map = new HashMap();
	                    map.put("index", smsIdList.get(i));
	                    // The device inbox implementation handles every id, including those
	                    // gathered from the out-box list.
	                    IDeviceInboxInter dd =SmsObjectFactory.getSmsObjectFactory().getIDeviceInboxInterImpl();
	                    deleteFlag = dd.deleteMessage(map);  
	                    if(deleteFlag){
                            List listSmsinfo = null;
                            List list0=null;
                            // After a successful delete, the index is pruned from both shared
                            // device lists, in the same order the ids were gathered.
                            list0 = NetworkThread.cdmaMsgList;
                            for(int m = 0; m < list0.size(); m++) {
                                listSmsinfo = (List)list0.get(m);
                                if(Tools.checkNull(map.get("index")).equalsIgnoreCase(
                                		Tools.checkNull(listSmsinfo.get(5)))) {
                                	NetworkThread.cdmaMsgList.remove(listSmsinfo);
                                }
                            }
                            list0 =DeviceShortMessageImplByCDMA.outBoxList;
                            for(int m = 0; m < list0.size(); m++) {
                                listSmsinfo = (List)list0.get(m);
                                if(Tools.checkNull(map.get("index")).equalsIgnoreCase(
                                		Tools.checkNull(listSmsinfo.get(5)))) {
                                	DeviceShortMessageImplByCDMA.outBoxList.remove(listSmsinfo);
                                }
                            }
                            }  
	                    sumFlag++;
	                    test.countjLabel.setText(String.valueOf(sumFlag) + "/" + String.valueOf(smsIdList.size()));
	                    test.jProgressBar.setValue(sumFlag);
	                    test.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
	                    }
	                    // Unlike the SIM routines, the table is reloaded through SmsFactory's
	                    // "deviceAll" content rather than copied from the pruned lists.
	                    SmsFactory smsFactory = new SmsFactory();
        				ISmsContentInter iSms = smsFactory
        						.getSmsContent("deviceAll");
        				List localAll = iSms.getDeviceAllContent();
        				Vector sumRowContent = Tools.sortSimContent(localAll);
    					smsCon.rowContent = sumRowContent;
    		   			smsCon.tableHeader = SmsContentPanel.getTableHeader();
    		   			List temp = Tools.getTableWidth(smsCon.boxTable);
    		   			TableModel defaultTableModel = new SmsTableModel(
    		   					smsCon.rowContent, smsCon.tableHeader);
    		   			smsCon.boxTable.setModel(defaultTableModel);
    		   			Tools.setTableWidth(smsCon.boxTable, temp);
    		   			Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
    		   			Tools.setSmsButtonAndTextArea(smsCon);
    		   			smsCon.boxTable.updateUI();
    		   			test.canceljButton.setText(lb.getTools_3_OK());
    		   			test.canceljButton.setEnabled(true);
    		   			SmsTreeTransferHandler.setPauseTime();
    		   			SmsListSelectionListener.selectionCount =0;
    		   			test.dispose();
    		   			SmsListSelectionListener s =new SmsListSelectionListener();
    		   			s.tipShow();
    		   			smsCon.boxTable.updateUI();
	         }
	        });
	            thread.start();
	            test.setVisible(true);
	        }
	        catch(Exception ex) {
	             // Any exception while starting the worker is only logged, with a fixed message.
	             log.info("delete all sms");
	             }
	  }
   /**
    * Deletes the rows of the device inbox ("8") or, for any other value, the out-box. rowsSms
    * points at the live shared list itself, but the ids are copied out before the worker begins
    * pruning it.
    */
   public void deleteDeviceInfo() {
		
		ParameterConfigServer.cycleFlag=true;
		List rowsSms =new ArrayList();
		// Prints the current menu value to standard error for diagnosis.
		System.err.println("ParameterConfigServer.deviceInbox===8");
		System.err.println("PublicConfig.simMenuListValue======="+PublicConfig.simMenuListValue);
		if("8".equalsIgnoreCase(PublicConfig.simMenuListValue)){
			rowsSms = NetworkThread.cdmaMsgList;
		}else{
			rowsSms = DeviceShortMessageImplByCDMA.outBoxList;
		}
		  for(int i=0; i<rowsSms.size(); i++){
			  List rowInfo = (List)rowsSms.get(i);
			  if (rowInfo != null && rowInfo.size() >= 1) {
				  smsIdList.add(rowInfo.get(5).toString()); 
			  }
			  
	       }
		  final JProgressBarPanel test = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
		  test.jProgressBar.setString("0%");
		  if(smsIdList.size() <= 1) {
	            test.canceljButton.setEnabled(false);
		  }
		  else {
	          test.canceljButton.setEnabled(true);
		  }
	        test.stopFlag = false;
	        try {
	            Thread thread = new Thread(new Runnable() {
	                public void run() {
	                    for(int i = 0; i < smsIdList.size(); i++) {
	                        if(test.stopFlag)
	                            break;
	                    map = new HashMap();
	                    map.put("index", smsIdList.get(i));
	                    // Value "8" uses the device inbox implementation and "9" the device
	                    // send-box one. Any other value leaves deleteFlag as it was, and pruning
	                    // then follows the out-box branch.
	                    if("8".equalsIgnoreCase(PublicConfig.simMenuListValue)){
	                            IDeviceInboxInter dd =SmsObjectFactory.getSmsObjectFactory().getIDeviceInboxInterImpl();
	                            deleteFlag = dd.deleteMessage(map);  
	                    }
	                    if("9".equalsIgnoreCase(PublicConfig.simMenuListValue)){
	                            IDeviceSendboxInter dd =SmsObjectFactory.getSmsObjectFactory().getIDeviceSendboxInterImpl();
	                            deleteFlag = dd.deleteMessage(map);  
	                    }
	                    if(deleteFlag){
                            List listSmsinfo = null;
                            List list0=null;
                            if("8".equalsIgnoreCase(PublicConfig.simMenuListValue)){     
                                    list0=NetworkThread.cdmaMsgList;
                                    for(int m=0 ;m<list0.size();m++){
                                            listSmsinfo = (List)list0.get(m);
                                            if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))){
                                                    NetworkThread.cdmaMsgList.remove(listSmsinfo);
                                            }
                                    } 
                            }else{
                                            list0=DeviceShortMessageImplByCDMA.outBoxList;
                                            for(int m=0 ;m<list0.size();m++){
                                                    listSmsinfo = (List)list0.get(m);
                                                    if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))){
                                                            DeviceShortMessageImplByCDMA.outBoxList.remove(listSmsinfo);
                                                    }
                                            }
                            }
                    }  
	                    sumFlag++;
	                    test.countjLabel.setText(String.valueOf(sumFlag) + "/" + String.valueOf(smsIdList.size()));
	                    test.jProgressBar.setValue(sumFlag);
	                    test.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
	                    }
	                    List readDeviceList = null;
	                    List unSendDeviceList =null;
	                    List coloumVector =null;
	                    // Rebuilds the rows from a copy of the same list that was pruned, so the
	                    // table matches what remains in memory.
	                    if("8".equalsIgnoreCase(PublicConfig.simMenuListValue)){
	                    	readDeviceList = NetworkThread.cdmaMsgList;
	                    	coloumVector=new ArrayList();
	                              for (int i=0; i<readDeviceList.size(); i++){
	                            	  coloumVector.add(readDeviceList.get(i)); 
	                              }
	                    } else {
	                    	unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
	                    	coloumVector=new ArrayList();
	                             for(int i=0; i<unSendDeviceList.size(); i++){
	                            	 coloumVector.add(unSendDeviceList.get(i)); 
		  		                        }
	                    }
	        			List localAll=coloumVector;
	        			Vector sumRowContent = Tools.sortSimContent(localAll) ;
	       					smsCon.rowContent=sumRowContent;
	        	   			smsCon.tableHeader = SmsContentPanel.getTableHeader();
	        	   			List temp=Tools.getTableWidth(smsCon.boxTable);
	        	   			TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
	        	   			smsCon.boxTable.setModel(defaultTableModel);
	        	   			Tools.setTableWidth(smsCon.boxTable,temp);
	        	   			Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
	        	   			Tools.setSmsButtonAndTextArea(smsCon);
	        	   			test.canceljButton.setText(lb.getTools_3_OK());
	        	   			test.canceljButton.setEnabled(true);
	        	   			SmsTreeTransferHandler.setPauseTime();
	        	   			SmsListSelectionListener.selectionCount =0;
	        	   			test.dispose();
	        	   			SmsListSelectionListener s =new SmsListSelectionListener();
	        	   			s.tipShow();
	        	   			smsCon.boxTable.updateUI();
	         }
	        });
	            thread.start();
	            test.setVisible(true);
	        }
	        catch(Exception ex) {
	             log.info("delete all sms");
	             }
	  }
    /**
     * Loads rows for a content type, such as "local", from filePath through SmsFactory, sorts
     * them, installs a new SmsTableModel with the old column widths restored, and resets the
     * selection count.
     */
    public void setSmsTableModel(String smsType,String filePath) {
        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent(smsType) ;
        Vector localAll = iSms.getSmsContent(filePath);
        Vector sumRowContent = Tools.sortSimContent(localAll) ;
        smsCon.rowContent = sumRowContent ;
        smsCon.tableHeader = SmsContentPanel.getTableHeader();
        List temp = Tools.getTableWidth(smsCon.boxTable);
        TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
        smsCon.boxTable.setModel(defaultTableModel) ;
        Tools.setTableWidth(smsCon.boxTable,temp);
        Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
        Tools.setSmsButtonAndTextArea(smsCon);
        smsCon.boxTable.updateUI();
        SmsListSelectionListener.selectionCount = 0 ;
    }
    /**
     * This variant takes already loaded rows and does not reset SmsListSelectionListener.selectionCount.
     */
    public void setSmsTableModel(List list) {
        Vector sumRowContent = Tools.sortSimContent(list) ;
        smsCon.rowContent = sumRowContent ;
        smsCon.tableHeader = SmsContentPanel.getTableHeader();
        List temp = Tools.getTableWidth(smsCon.boxTable);
        TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
        smsCon.boxTable.setModel(defaultTableModel) ;
        Tools.setTableWidth(smsCon.boxTable,temp);
        Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
        Tools.setSmsButtonAndTextArea(smsCon);
        smsCon.boxTable.updateUI();
    }
    /**
     * Does nothing unless a search listener is already installed. Otherwise it detaches the old
     * one and attaches a new UpperDocumentListener bound to the current rowContent, so searching
     * filters the refreshed rows instead of the deleted ones.
     */
    private void changeLinstener() {
        if(smsCon.upperDocum != null) {
            smsCon.field.getDocument().removeDocumentListener(smsCon.upperDocum);
            Tools.logToControl("out", smsCon.field.getDocument());
            smsCon.upperDocum = new UpperDocumentListener(smsCon, smsCon.boxTable,
                    smsCon.rowContent, smsCon.tableHeader);
            smsCon.field.getDocument().addDocumentListener(smsCon.upperDocum);
        }
    }
    /**
     * Example: with 12 rows left and smsType set to the local label, the area shows that label, a
     * line break, the message-count label and then 12.
     */
    private void setBoxInfoContent(String smsType) {
        smsCon.boxInfoArea.setText("") ;
        smsCon.boxInfoArea.setText(smsType+"\n"+lb.getOperation_3_TextMessageCount()+smsCon.rowContent.size());
    }
    /**
     * Loads the rows of all local files through getLocalAllContent for the given content type. The
     * filePath argument is not read, and the selection count is reset like the file-based
     * overload.
     */
    private void setAllLocalSmsTableModel(String smsType,String filePath) {
        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent(smsType) ;
        Vector localAll = iSms.getLocalAllContent();
        Vector sumRowContent = Tools.sortSimContent(localAll) ;
        smsCon.rowContent = sumRowContent ;
        smsCon.tableHeader = SmsContentPanel.getTableHeader();
        List temp = Tools.getTableWidth(smsCon.boxTable);
        TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
        smsCon.boxTable.setModel(defaultTableModel) ;
        Tools.setTableWidth(smsCon.boxTable,temp);
        Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
        Tools.setSmsButtonAndTextArea(smsCon);;
        smsCon.boxTable.updateUI();
        SmsListSelectionListener.selectionCount = 0 ;
    }
}
