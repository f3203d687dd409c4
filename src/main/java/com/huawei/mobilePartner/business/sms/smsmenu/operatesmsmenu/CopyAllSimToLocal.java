/*
 * Copies every SMS record from one of several shared source lists into local storage after the
 * user confirms, shows a progress panel while it runs, and then rebuilds the message table.
 * execute picks one of four copy methods by the value of PublicConfig.simMenuListValue. Each copy
 * method turns the source rows into HashMaps keyed "number", "content", "date", "index" and
 * "state" (row positions 0, 1, 2, 5 and 6) and appends them to listMap. It then starts a worker
 * thread that copies one map at a time while ParameterConfigServer.cycleFlag stays true, counts
 * the successes on the static JProgressBarPanel components, disposes the panel, reloads smsCon's
 * table model and re-selects the rows captured by execute. The static copyAllSimToLocalFlag is
 * true only while a single per-message call is running.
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
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * A command object bound to one content panel. It must be run through execute, because execute
 * captures the table selection in row, and every worker reads row when it finishes.
 */
public class CopyAllSimToLocal implements ICommand {
     /**
      * The panel whose boxTable selection is captured, and whose rowContent, tableHeader and table
      * model are replaced after a copy.
      */
     private SmsContentPanel smsCon = null;
     /**
      * The destination code passed with each message, "3" or "5". The workers overwrite it per
      * message in the mixed-source methods, so it always holds the code of the last message
      * handled.
      */
     public String dest = null;
     /**
      * Accumulates one map per source row. Every fill method appends to it, and each worker walks
      * it from index 0 to its current size.
      */
     public List listMap = new ArrayList();
     private List readSMSList;
     private List unSendSMSList;
     private List readDeviceList;
     private List unSendDeviceList;
     /**
      * The source list chosen by moveSimAllToLocal or moveDeviceAllToLocal. Its size, not
      * listMap's, sets the progress bar maximum and decides whether the cancel button starts
      * enabled.
      */
     private List list0;
     /**
      * Public and static, so code outside this instance can see it. The workers set it true just
      * before each per-message copy call and false right after, so it is true only while one
      * message is being processed.
      */
     public static boolean copyAllSimToLocalFlag=false;
     public CommonMethodBySMS commonMethodBySMS = null;
     LanguageBean lb = CustomizeInit.getLanguageBean();
     AppFrame appFrame = AppFrame.getAppFrameInit();
     /**
      * The selected row indices of smsCon.boxTable, captured at the start of execute and passed to
      * Tools.setRowSelected after each refresh.
      */
     private int[] row = null;
     public CopyAllSimToLocal(SmsContentPanel smsCon) {
          this.smsCon = smsCon;
     }
     public void execute() {
          // The selection is read before the dialog opens and before the table model is replaced,
          // so the original rows can be re-selected afterwards.
          row = smsCon.boxTable.getSelectedRows();
          int m = JUTPSOptionDialog.showConfirmDialog(appFrame, lb.getCopy_All_Sms_To_Local(),
                    lb.getHelp_1_Prompt(), JOptionPane.OK_CANCEL_OPTION);
          // JOptionPane.OK_OPTION and YES_OPTION are both 0, so pressing OK in the OK_CANCEL
          // dialog satisfies this test.
          if(m == JOptionPane.YES_OPTION) {
               // Reset to true on every run, so a loop stopped earlier by clearing this flag does
               // not cut short the new copy. The per-message loops test it before each item.
               ParameterConfigServer.cycleFlag = true;
               // "12" and "13" copy two source lists in one pass, and "6" or "7" copy a single
               // list. Any other value, including null, falls through to moveDeviceAllToLocal,
               // because the literal is the receiver of equalsIgnoreCase.
               if("12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    moveSimToLocalFromInboxSendBoxAll();
               }else if("13".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    moveDeviceToLocalFromInboxSendBoxAll();
               }else if("6".equalsIgnoreCase(PublicConfig.simMenuListValue)
                         || "7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    moveSimAllToLocal();
               }else {
                    moveDeviceAllToLocal();
               }
          }else {
               // On cancel or when the dialog is closed, nothing is read or changed.
               return;
          }
     }

     /**
      * Copies a single list chosen by simMenuListValue. With "6" it copies
      * commonMethodBySMS.readSMSList with dest "3", and with "7" it copies
      * commonMethodBySMS.sendSMSList with dest "5". A worker performs the copy, and the calling
      * thread then shows the progress panel.
      */
     public void moveSimAllToLocal(){
          commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
          // Set again here, so the method resets the stop flag even when it is called without
          // going through execute.
          ParameterConfigServer.cycleFlag = true;
          if("6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
               dest = "3";
			readSMSList = commonMethodBySMS.readSMSList;
			list0 = readSMSList;
                    for(int i=0; i< readSMSList.size(); i++) {
                        HashMap map = null;
				map = new HashMap();
                         // Both branches read positions 0, 1, 2, 5 and 6, so every source row
                         // needs at least seven elements or get throws IndexOutOfBoundsException.
                         if(readSMSList.get(i) instanceof Vector){
                              Vector vo = (Vector)readSMSList.get(i);
                              map.put("number", Tools.checkNull(vo.get(0)));
				      map.put("content", Tools.checkNull(vo.get(1)));
				      map.put("date", Tools.checkNull(vo.get(2)));
				      map.put("index", Tools.checkNull(vo.get(5)));
				      map.put("state", Tools.checkNull(vo.get(6)));
                         }else{
                              List vo = (List)readSMSList.get(i);
                              map.put("number", Tools.checkNull(vo.get(0)));
				      map.put("content", Tools.checkNull(vo.get(1)));
				      map.put("date", Tools.checkNull(vo.get(2)));
				      map.put("index", Tools.checkNull(vo.get(5)));
				      map.put("state", Tools.checkNull(vo.get(6)));
                         }
                         // The map is appended to listMap, which may still hold maps from earlier
                         // calls on this instance; the worker processes them all.
                         listMap.add(map);
                    }
              }else if("7".equalsIgnoreCase(PublicConfig.simMenuListValue)){
                    // The "7" branch mirrors "6" but takes rows from sendSMSList and uses
                    // destination "5".
                    dest = "5";
                    unSendSMSList = commonMethodBySMS.sendSMSList;
                    list0 = unSendSMSList;
                    System.err.println("unSendSMSList="+unSendSMSList);
                    for(int i=0; i< unSendSMSList.size(); i++) {
                         HashMap map = null;
                         map = new HashMap();
                         if(unSendSMSList.get(i) instanceof Vector){
                              Vector vo = (Vector)unSendSMSList.get(i);
                              map.put("number", Tools.checkNull(vo.get(0)));
                              map.put("content", Tools.checkNull(vo.get(1)));
                              map.put("date", Tools.checkNull(vo.get(2)));
                              map.put("index", Tools.checkNull(vo.get(5)));
                              map.put("state", Tools.checkNull(vo.get(6)));
                         }else{
                              List vo = (List)unSendSMSList.get(i);
                              map.put("number", Tools.checkNull(vo.get(0)));
                              map.put("content", Tools.checkNull(vo.get(1)));
                              map.put("date", Tools.checkNull(vo.get(2)));
                              map.put("index", Tools.checkNull(vo.get(5)));
                              map.put("state", Tools.checkNull(vo.get(6)));
                         }
                         listMap.add(map);
                    }
               }
			// Declared final so the anonymous worker can dispose it. The range runs from 0 to the
			// source size, and the worker moves the bar to the running success count.
			final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, list0.size());
			// With an empty source there is nothing to cancel, so the button starts disabled. The
			// worker still runs, finds no items and then re-enables the button with OK text.
			if(list0.size() <1){
				JProgressBarPanel.canceljButton.setEnabled(false);
			}else{
				JProgressBarPanel.canceljButton.setEnabled(true);
			}
			JProgressBarPanel.jProgressBar.setString("0%");
			if(SmsContentPanel.ctrlFlag){
				jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
			}else{
				jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
			}
			// The copy runs off the calling thread. The worker tests simMenuListValue again, so
			// the branch it takes follows the value at the time it runs.
			Thread thread = new Thread(new Runnable() {
				public void run() {
					HashMap map = new HashMap();
					SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
					if("6".equalsIgnoreCase(PublicConfig.simMenuListValue)){
						// totalNum is fixed before the loop and is the denominator of the
						// "succeeded/total" label. For example, with 4 maps and 3 successful moves
						// the label ends at "3/4" and the bar value at 3.
						int totalNum = listMap.size();
						int succeedNum = 0;
				        // The loop checks cycleFlag before each message, so clearing that flag
				        // from elsewhere stops it after the current message. Any maps left over
				        // are skipped, but the panel is still closed and the table refreshed
				        // below.
				        for(int i=0;i<listMap.size() && ParameterConfigServer.cycleFlag;i++){
				        	map = (HashMap)listMap.get(i);
				        	Tools.checkNull(map.get("index"));
				        	copyAllSimToLocalFlag=true;
							// Messages in this branch go through the inbox implementation from
							// SmsObjectFactory with dest "3". A false return leaves the counters
							// and bar unchanged, so failures show as a count below the total.
							boolean returnfalg=smsObj.getISimInboxInterImpl().moveMessageToLacal(map, dest);
							copyAllSimToLocalFlag=false;
							if(returnfalg){
								succeedNum++;
								JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
								JProgressBarPanel.jProgressBar.setValue(succeedNum);
								JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
							}
				        }
				        // After the loop the cancel button becomes an enabled OK button before the
				        // panel is disposed.
				        JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
				        JProgressBarPanel.canceljButton.setEnabled(true);
				        SmsTreeTransferHandler.setPauseTime();
                        jProgressBar.dispose();
                        // The local variable shadows the field and rereads
                        // commonMethodBySMS.readSMSList after the copy, so the table is rebuilt
                        // from the list as it stands at that moment.
                        List readSMSList = commonMethodBySMS.readSMSList;
						Vector coloumVector = new Vector();
		    			for(int i=0; i< readSMSList.size(); i++) {
		    				// Rows that are not Vectors are copied element by element into a new
		    				// Vector, so coloumVector holds only Vectors when it is passed to
		    				// Tools.sortSimContent.
		    				if(!(readSMSList.get(i) instanceof Vector)){
		    					Vector tempVec = new Vector();
			    				List tempLis = (List)readSMSList.get(i);
			    				for(int j=0; j<tempLis.size(); j++) {
			    					tempVec.add(tempLis.get(j));
			    				}
		    					coloumVector.add(tempVec);
		    	    		}else{
		    					coloumVector.add((Vector)readSMSList.get(i));
		    				}
		    			}
		    			Vector localAll = coloumVector;
		    			Vector sumRowContent = Tools.sortSimContent(localAll);
		    			smsCon.rowContent = sumRowContent;
		    			smsCon.tableHeader = SmsContentPanel.getTableHeader();
		    			// In this branch the model swap and re-selection are queued on the Swing
		    			// event thread. The "7" branch and the other workers do their table
		    			// updates directly on the worker thread.
		    			SwingUtilities.invokeLater(new Runnable() {
		    				public void run() {
		    					// Column widths are saved before setModel and restored after it,
		    					// because JTable rebuilds its columns from a new model by default
		    					// and the user's widths would otherwise be lost.
		    					List temp = Tools.getTableWidth(smsCon.boxTable);
		    					TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
		    					smsCon.boxTable.setModel(defaultTableModel);
		    					Tools.setTableWidth(smsCon.boxTable, temp);
		    					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		    					smsCon.boxTable.updateUI();
		    					// Re-applies the selection captured in execute to the freshly
		    					// built model.
		    					Tools.setRowSelected(smsCon, row, 1);
		    				}
		    			});
					}else if("7".equalsIgnoreCase(PublicConfig.simMenuListValue)){
						// Same count-and-progress loop as the "6" branch, also calling the inbox
						// implementation's move with the dest set earlier ("5" for this value).
						int totalNum = listMap.size();
						int succeedNum = 0;
						for(int i=0;i<listMap.size() && ParameterConfigServer.cycleFlag;i++){
				        	map = (HashMap)listMap.get(i);
				        	Tools.checkNull(map.get("index"));
				        	copyAllSimToLocalFlag=true;
							boolean returnfalg=smsObj.getISimInboxInterImpl().moveMessageToLacal(map, dest); 
							copyAllSimToLocalFlag=false;
							if(returnfalg){
								succeedNum++;
								JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
								JProgressBarPanel.jProgressBar.setValue(succeedNum);
								JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
							}
						}
						JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
						JProgressBarPanel.canceljButton.setEnabled(true);
						SmsTreeTransferHandler.setPauseTime();
                        jProgressBar.dispose();
                        // This branch does not rebuild the model. It only repaints the table and
                        // restores the selection.
                        smsCon.boxTable.updateUI();
                        Tools.setRowSelected(smsCon, row, 1);
					}
				}
			});
			// The worker starts before the panel is shown, so copying is already under way when
			// setVisible is called. The worker's dispose closes the panel.
			thread.start();
			jProgressBar.setVisible(true);
     }

     /**
      * Copies both commonMethodBySMS lists in one pass. Each map is tagged under the
      * ParameterConfigServer.boxType key with "6" (read list) or "7" (send list), and the worker
      * picks the destination from that tag instead of from simMenuListValue.
      */
     public void moveSimToLocalFromInboxSendBoxAll(){
          commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
          ParameterConfigServer.cycleFlag = true;
          dest = "3";
           readSMSList = commonMethodBySMS.readSMSList;
               // Each row is cast straight to List without a Vector check. Vector implements List,
               // so both kinds are accepted, and each needs at least seven elements.
               for(int i=0; i< readSMSList.size(); i++) {
                    HashMap map = null;
				map = new HashMap();
				List vo = (List)readSMSList.get(i);
				map.put("number", Tools.checkNull(vo.get(0)));
				map.put("content", Tools.checkNull(vo.get(1)));
				map.put("date", Tools.checkNull(vo.get(2)));
				map.put("index", Tools.checkNull(vo.get(5)));
				map.put("state", Tools.checkNull(vo.get(6)));
                    // The tag keeps each message's origin inside its map, because read and send
                    // rows share the single listMap.
                    map.put(ParameterConfigServer.boxType, "6");
                    listMap.add(map);
               }
               // The send list is appended after the read list, so all read-list messages are
               // processed first.
               unSendSMSList = commonMethodBySMS.sendSMSList;
               for(int i=0; i< unSendSMSList.size(); i++) {
                    HashMap map = null;
                    map = new HashMap();
                    List vo = (List)unSendSMSList.get(i);
                    map.put("number", Tools.checkNull(vo.get(0)));
                    map.put("content", Tools.checkNull(vo.get(1)));
                    map.put("date", Tools.checkNull(vo.get(2)));
                    map.put("index", Tools.checkNull(vo.get(5)));
                    map.put("state", Tools.checkNull(vo.get(6)));
                    map.put(ParameterConfigServer.boxType, "7");
                    listMap.add(map);
               }

               // Here the bar maximum is listMap.size(), which counts both lists together (plus
               // any maps left from earlier calls).
               final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
               if(listMap.size() <1){
                    JProgressBarPanel.canceljButton.setEnabled(false);
               }else{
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

								// For example, 3 read and 2 send messages give totalNum 5, and the
								// label counts successes up to "5/5".
								int totalNum = listMap.size();
                        int succeedNum = 0;
                            for(int i=0;i<listMap.size() && ParameterConfigServer.cycleFlag;i++){
                                map = (HashMap)listMap.get(i);
                                Tools.checkNull(map.get("index"));
                                // Tools.checkNull is applied to the tag before the comparison. A
                                // tag of "6" selects dest "3", and anything else selects "5".
                                String boxType = Tools.checkNull(map.get(ParameterConfigServer.boxType));
                              copyAllSimToLocalFlag=true;
							  boolean returnfalg = false;
		                      // Each message is copied through the static
		                      // CopySmsFunction.copySimAllMessageToLacal. Any exception is caught
		                      // per message and counted as a failure, so one bad record does not
		                      // stop the loop.
		                      try {
		                        if("6".equalsIgnoreCase(boxType)){
		        				  dest = "3";
		        				  new CopySmsFunction();
		                          returnfalg = CopySmsFunction.copySimAllMessageToLacal(map, dest); 
		        				}else{
		        					dest = "5";
		        					new CopySmsFunction();
		        					returnfalg = CopySmsFunction.copySimAllMessageToLacal(map, dest); 
		        				}
		                      } catch (Exception e) {
								e.printStackTrace();
								returnfalg = false;
							}
							// The flag is cleared after the try block, so it returns to false even
							// when the copy threw.
							copyAllSimToLocalFlag=false;
                               if(returnfalg){
                                   succeedNum++;
                                   JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
                                   JProgressBarPanel.jProgressBar.setValue(succeedNum);
                                   JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                            }
                        }
                        JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
                        JProgressBarPanel.canceljButton.setEnabled(true);
                        SmsTreeTransferHandler.setPauseTime();
                        jProgressBar.dispose();
                        // The table is rebuilt from the "simAll" content source, not from the
                        // lists that were copied.
                        SmsFactory smsFactory = new SmsFactory();
                        ISmsContentInter iSms = smsFactory.getSmsContent("simAll");
                        Vector localAll = iSms.getSmsAllContent();
                        Vector sumRowContent = Tools.sortSimContent(localAll);
                        smsCon.rowContent = sumRowContent;
                        smsCon.tableHeader = SmsContentPanel.getTableHeader();
                        // Widths are saved before the model is replaced and restored after, as in
                        // moveSimAllToLocal. Diagnosis info is refreshed before the repaint.
                        List temp = Tools.getTableWidth(smsCon.boxTable);
                        TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                        smsCon.boxTable.setModel(defaultTableModel);
                        Tools.setTableWidth(smsCon.boxTable, temp);
                        Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                        QueryDiagnosisInfoManage.refreshDiagnosisInfo();
                        smsCon.boxTable.updateUI();
                        Tools.setRowSelected(smsCon, row, 1);
                    }
               });
               thread.start();
               jProgressBar.setVisible(true);

 

     }

     /**
      * Device-side counterpart of the combined copy. It reads NetworkThread.cdmaMsgList, tagged
      * "6", and DeviceShortMessageImplByCDMA.outBoxList, tagged "7".
      */
     public void moveDeviceToLocalFromInboxSendBoxAll(){
          // This method neither sets cycleFlag nor fetches commonMethodBySMS. The loop relies on
          // execute having set cycleFlag to true first.
          dest = "3";
           readDeviceList = NetworkThread.cdmaMsgList;
           for(int i=0; i< readDeviceList.size(); i++) {
                HashMap map = null;
                map = new HashMap();
                if(readDeviceList.get(i) instanceof Vector){
                     Vector vo = (Vector)readDeviceList.get(i);
                     map.put("number", Tools.checkNull(vo.get(0)));
                     map.put("content", Tools.checkNull(vo.get(1)));
                     map.put("date", Tools.checkNull(vo.get(2)));
                     map.put("index", Tools.checkNull(vo.get(5)));
                     map.put("state", Tools.checkNull(vo.get(6)));
                }else{
                     List vo = (List)readDeviceList.get(i);
                     map.put("number", Tools.checkNull(vo.get(0)));
                     map.put("content", Tools.checkNull(vo.get(1)));
                     map.put("date", Tools.checkNull(vo.get(2)));
                     map.put("index", Tools.checkNull(vo.get(5)));
                     map.put("state", Tools.checkNull(vo.get(6)));
                }
                // The tag is added after the position fields, and the worker uses it to choose
                // both the destination and the implementation.
                map.put(ParameterConfigServer.boxType, "6");
                listMap.add(map);
           }
           // This list is read from a static field, so it is the same list that other code sees at
           // that moment.
           unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;

           for(int i=0; i< unSendDeviceList.size(); i++) {
                HashMap map = null;
                map = new HashMap();
                if(unSendDeviceList.get(i) instanceof Vector){
                     Vector vo = (Vector)unSendDeviceList.get(i);
                     map.put("number", Tools.checkNull(vo.get(0)));
                     map.put("content", Tools.checkNull(vo.get(1)));
                     map.put("date", Tools.checkNull(vo.get(2)));
                     map.put("index", Tools.checkNull(vo.get(5)));
                     map.put("state", Tools.checkNull(vo.get(6)));
                }else{
                     List vo = (List)unSendDeviceList.get(i);
                     map.put("number", Tools.checkNull(vo.get(0)));
                     map.put("content", Tools.checkNull(vo.get(1)));
                     map.put("date", Tools.checkNull(vo.get(2)));
                     map.put("index", Tools.checkNull(vo.get(5)));
                     map.put("state", Tools.checkNull(vo.get(6)));
                }
                map.put(ParameterConfigServer.boxType, "7");
                listMap.add(map);
           }

           // The bar maximum covers both device lists together.
           final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
           if(listMap.size() <1){
                JProgressBarPanel.canceljButton.setEnabled(false);
           }else{
                JProgressBarPanel.canceljButton.setEnabled(true);
           }
           JProgressBarPanel.jProgressBar.setString("0%");
           if(SmsContentPanel.ctrlFlag){
                jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
           }else{
                jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
           }
           // The worker chooses the implementation per message. Tag "6" goes to the inbox
           // implementation with dest "3", and any other tag goes to the send box implementation
           // with dest "5".
           Thread thread = new Thread(new Runnable() {
                public void run() {
                     HashMap map = new HashMap();
                     SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();

							int totalNum = listMap.size();
                    int succeedNum = 0;
                        for(int i=0;i<listMap.size() && ParameterConfigServer.cycleFlag;i++){
                            map = (HashMap)listMap.get(i);
                            Tools.checkNull(map.get("index"));
                            String boxType = Tools.checkNull(map.get(ParameterConfigServer.boxType));
                          copyAllSimToLocalFlag=true;
                          // The comparison is case-sensitive, unlike the other branches; for the
                          // digit tags built above the result is the same.
                          if("6".equals(boxType)){
        				      dest = "3";
        				      
        				      
        				      boolean returnfalg=smsObj.getISimInboxInterImpl().moveMessageToLacal(map, dest);
        				     
        				      copyAllSimToLocalFlag=false;
          					
        				      if(returnfalg){
            					   succeedNum++;
            					   JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
            					   JProgressBarPanel.jProgressBar.setValue(succeedNum);
            					   JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
          				      }
                            }else{
                               // This is the only path in the file that calls
                               // getISimSendBoxImpl().
                               dest = "5";
                              boolean returnfalg=smsObj.getISimSendBoxImpl().moveMessageToLacal(map, dest); 
                              copyAllSimToLocalFlag=false;
                              if(returnfalg){
                               succeedNum++;
                               JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
                               JProgressBarPanel.jProgressBar.setValue(succeedNum);
                               JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
                               }
                             } 
                         }
				        JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
				        JProgressBarPanel.canceljButton.setEnabled(true);
						SmsTreeTransferHandler.setPauseTime();
                        jProgressBar.dispose();
						// The device view is rebuilt from the "deviceAll" content via
						// getDeviceAllContent, and then diagnosis info is refreshed as in the
						// combined SIM copy.
						SmsFactory smsFactory = new SmsFactory();
                        ISmsContentInter iSms = smsFactory.getSmsContent("deviceAll");
                        Vector localAll = iSms.getDeviceAllContent();
    			        Vector sumRowContent = Tools.sortSimContent(localAll);
                        smsCon.rowContent = sumRowContent;
                        smsCon.tableHeader = SmsContentPanel.getTableHeader();
                        List temp = Tools.getTableWidth(smsCon.boxTable);
    			        TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
    			        smsCon.boxTable.setModel(defaultTableModel);
    				    Tools.setTableWidth(smsCon.boxTable, temp);
    			        Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
    			        QueryDiagnosisInfoManage.refreshDiagnosisInfo();
                        smsCon.boxTable.updateUI();
                        Tools.setRowSelected(smsCon, row, 1);
                    }
           });
           thread.start();
           jProgressBar.setVisible(true);
 
     }


     /**
      * Copies a single device list. With "8" it copies NetworkThread.cdmaMsgList with dest "3",
      * and with "9" it copies DeviceShortMessageImplByCDMA.outBoxList with dest "5". No other
      * value fills listMap here.
      */
     public void moveDeviceAllToLocal(){
         commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
         ParameterConfigServer.cycleFlag = true;
          if("8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
               dest = "3";
               readDeviceList = NetworkThread.cdmaMsgList;
               list0 = readDeviceList;
               // Prints the source size to standard output before any copying starts.
               System.out.println("readDeviceList.size()="+readDeviceList.size());
               for(int i=0; i< readDeviceList.size(); i++) {
                    HashMap map = null;
                    map = new HashMap();
                    if(readDeviceList.get(i) instanceof Vector){
                         Vector vo = (Vector)readDeviceList.get(i);
                         map.put("number", Tools.checkNull(vo.get(0)));
                           map.put("content", Tools.checkNull(vo.get(1)));
                           map.put("date", Tools.checkNull(vo.get(2)));
                           map.put("index", Tools.checkNull(vo.get(5)));
                           map.put("state", Tools.checkNull(vo.get(6)));
                    }else{
                         List vo = (List)readDeviceList.get(i);
                         map.put("number", Tools.checkNull(vo.get(0)));
                           map.put("content", Tools.checkNull(vo.get(1)));
                           map.put("date", Tools.checkNull(vo.get(2)));
                           map.put("index", Tools.checkNull(vo.get(5)));
                           map.put("state", Tools.checkNull(vo.get(6)));
                    }

                    listMap.add(map);
               }
          }else if("9".equalsIgnoreCase(PublicConfig.simMenuListValue)){
               // The "9" branch logs the size through Tools.logToControl under the "out" tag.
               dest = "5";
               unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
               list0 = unSendDeviceList;
               Tools.logToControl("out", "unSendDeviceList.size()="+unSendDeviceList.size());
               for(int i=0; i< unSendDeviceList.size(); i++) {
                    HashMap map = null;
                    map = new HashMap();
                    if(unSendDeviceList.get(i) instanceof Vector){
                         Vector vo = (Vector)unSendDeviceList.get(i);
                         // Null or empty rows are skipped here, so listMap can end up with fewer
                         // entries than list0. For example, an outbox of 5 rows with one empty row
                         // yields 4 maps.
                         if(vo==null||vo.size()<1){
                              continue;
                         }
                         map.put("number", Tools.checkNull(vo.get(0)));
                           map.put("content", Tools.checkNull(vo.get(1)));
                           map.put("date", Tools.checkNull(vo.get(2)));
                           map.put("index", Tools.checkNull(vo.get(5)));
                           map.put("state", Tools.checkNull(vo.get(6)));
                    }else{
                         List vo = (List)unSendDeviceList.get(i);
                         // The same skip applies to rows held as a plain List.
                         if(vo==null||vo.size()<1){
                              continue;
                         }
                         map.put("number", Tools.checkNull(vo.get(0)));
                           map.put("content", Tools.checkNull(vo.get(1)));
                           map.put("date", Tools.checkNull(vo.get(2)));
                           map.put("index", Tools.checkNull(vo.get(5)));
                           map.put("state", Tools.checkNull(vo.get(6)));
                    }

                    listMap.add(map);
               }
          }

          // The progress range and the cancel button state come from list0, the source chosen
          // above.
          final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, list0.size());
          if(list0.size() <1){
               JProgressBarPanel.canceljButton.setEnabled(false);
          }else{
               JProgressBarPanel.canceljButton.setEnabled(true);
          }
          JProgressBarPanel.jProgressBar.setString("0%");
          if(SmsContentPanel.ctrlFlag){
               jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
          }else{
               jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
          }
          // The worker tests simMenuListValue again. Both branches call the inbox implementation,
          // with dest "3" for "8" and "5" for "9".
          Thread thread = new Thread(new Runnable() {
               public void run() {
                    HashMap map = new HashMap();
                    SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
                    if("8".equalsIgnoreCase(PublicConfig.simMenuListValue)){
						int totalNum = listMap.size();
						int succeedNum = 0;
						for(int i=0;i<listMap.size() && ParameterConfigServer.cycleFlag;i++){
				        	map = (HashMap)listMap.get(i);
				        	Tools.checkNull(map.get("index"));
				        	copyAllSimToLocalFlag=true;
							boolean returnfalg=smsObj.getISimInboxInterImpl().moveMessageToLacal(map, dest);
							copyAllSimToLocalFlag=false;
							if(returnfalg){
								succeedNum++;
								JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
								JProgressBarPanel.jProgressBar.setValue(succeedNum);
								JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
							}
						}
				        JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
				        JProgressBarPanel.canceljButton.setEnabled(true);
				        SmsTreeTransferHandler.setPauseTime();
                        jProgressBar.dispose();
                        // The refresh source depends on SmsTreeSelectionListener.smsDevice. When
                        // it equals "device", ignoring case, the table shows cdmaMsgList again;
                        // otherwise it shows commonMethodBySMS.readDeviceList.
                        List readDeviceList = null;
    					if(SmsTreeSelectionListener.smsDevice.equalsIgnoreCase("device")){
    						readDeviceList = NetworkThread.cdmaMsgList;
    					}else{
    						readDeviceList = commonMethodBySMS.readDeviceList;
    					}
						// The rows are copied into a new ArrayList, and that copy, not the shared
						// list, is passed to Tools.sortSimContent.
						List coloumVector = new ArrayList();
		    			for(int i=0; i < readDeviceList.size(); i++) {
		    				coloumVector.add(readDeviceList.get(i));
		    			}
		    			List localAll = coloumVector;
		    			Vector sumRowContent = Tools.sortSimContent(localAll);
		    			smsCon.rowContent = sumRowContent;
		    			smsCon.tableHeader = SmsContentPanel.getTableHeader();
		    			List temp = Tools.getTableWidth(smsCon.boxTable);
		    			TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
		    			smsCon.boxTable.setModel(defaultTableModel);
					    Tools.setTableWidth(smsCon.boxTable, temp);
		    			Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					    smsCon.boxTable.updateUI();
		    			Tools.setRowSelected(smsCon, row, 1);
    				}else if("9".equalsIgnoreCase(PublicConfig.simMenuListValue)){
    						// Same per-message loop as the "8" branch, using the dest "5" chosen
    						// for this value.
    						int totalNum = listMap.size();
    						int succeedNum = 0;
    				    	for(int i=0;i<listMap.size() && ParameterConfigServer.cycleFlag;i++){
    				        	map = (HashMap)listMap.get(i);
    				        	Tools.checkNull(map.get("index"));
    				        	copyAllSimToLocalFlag=true;
								boolean returnfalg=smsObj.getISimInboxInterImpl().moveMessageToLacal(map, dest);
								copyAllSimToLocalFlag=false;
								if(returnfalg){
									succeedNum++;
									JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
									JProgressBarPanel.jProgressBar.setValue(succeedNum);
									JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
    							}
    						}
    						JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
    						JProgressBarPanel.canceljButton.setEnabled(true);
    						SmsTreeTransferHandler.setPauseTime();
                            jProgressBar.dispose();
							// After the copy, the view is rebuilt from the outbox rows in the same
							// way as the "8" branch, with widths saved and restored around
							// setModel and the selection re-applied.
							List unSendSMSList = DeviceShortMessageImplByCDMA.outBoxList;
							List coloumVector = new ArrayList();
			    			for(int i=0; i < unSendSMSList.size(); i++) {
			    				coloumVector.add(unSendDeviceList.get(i));
			    			}
			    			List localAll = coloumVector;
			    			Vector sumRowContent = Tools.sortSimContent(localAll);
			    			smsCon.rowContent = sumRowContent;
			    			smsCon.tableHeader = SmsContentPanel.getTableHeader();
			    			List temp = Tools.getTableWidth(smsCon.boxTable);
			    			TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
			    			smsCon.boxTable.setModel(defaultTableModel);
    					    Tools.setTableWidth(smsCon.boxTable, temp);
			    			Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
    					    smsCon.boxTable.updateUI();
			    			Tools.setRowSelected(smsCon, row, 1);
    				    }
                     }
               });
               thread.start();
               jProgressBar.setVisible(true);
     }

     /**
      * Builds an SmsEvent from a table row using fixed column positions: the number comes from
      * position 8, content 2 comes from 1, the date from 2, the id from 3, the index from 5, the
      * state from 6 and the box type from 7. The name is always empty, and the row needs at least
      * nine elements.
      */
     public SmsEvent getSmsEvent(Vector rowSms){
          SmsEvent smsEvent = new SmsEvent();
          // The number is read from position 8 here, while the map builders above take it from
          // position 0, so this method expects a table row rather than a raw source row.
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
}
