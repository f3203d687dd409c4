/*
 * Moves the SMS rows selected in the panel's table into device storage when a current server
 * exists and the product network type is CDMA, and otherwise into the SIM inbox or outbox. execute
 * asks the user to confirm first and mouseMove does not; both set ParameterConfigServer.cycleFlag
 * to true and then call one of the two move methods. Each move method snapshots the selected rows,
 * opens a progress dialog and starts a worker thread. The thread writes each message through
 * MoveAllTo and, on success, removes the source copy and advances the shared static progress bar,
 * label and cancel button; the first failed write ends the run. Clearing cycleFlag elsewhere stops
 * the loop before the next message.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu.DeleteAllSms;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class MoveSelectedSms implements ICommand {
	private SmsContentPanel smsCon = null;
	private AppFrame appFrame = AppFrame.getAppFrameInit();
	/** 公共方法类*/
    public CommonMethodBySMS commonMethodBySMS=null;
    	 
	  /**
	   * Supplies the localized prompt, label and button texts used below.
	   */
	  LanguageBean lb = CustomizeInit.getLanguageBean();
	  /** 选中的短信列表*/
	  private Vector rowsSms;
	  private Vector smsIdList;
	  /**text files */
	  private XMLTool comm = null;
	  /**待发送完整短信*/
	  private PduPack smsPack;
	  /**与设备交  互的 server*/
	  private CommServer server = null;
	  private int count = 0;
	  /**
	   * Holds the confirmation prompt chosen in execute, so it names the same target the move will
	   * use.
	   */
	  String language = "";
	  /**
	   * 创建该类的实例
	   * 
	   * @param smsCon
	   *            控制发送短信的面板
	   */
	  public MoveSelectedSms(SmsContentPanel smsCon) {
	    // The server is looked up only when MutiDeviceService.curServer is non-null; any exception
	    // is printed and leaves server null.
	    this.smsCon = smsCon;
	    smsPack = new PduPack();
	    try {
	      if (MutiDeviceService.curServer != null)
	        server = MutiDeviceService.getCurrentServer();
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	  }
	 
	  public void execute() {
		  // This test is repeated below, so the prompt shown always matches the method that runs.
		  if (MutiDeviceService.curServer != null
					&& CommonMethodBySMS.getProductNetType()
							.equalsIgnoreCase("CDMA")) {
			language = lb.getMove_to_device();
			} else {
				language = lb.getMove_to_sim();
			}
			// Only a return value of 0 from the dialog starts the move; any other value does
			// nothing.
			if (JUTPSOptionDialog.showConfirmDialog(appFrame, language, lb
			.getHelp_1_Prompt(), JOptionPane.OK_CANCEL_OPTION) == 0) {
				// Reset to true before starting, so a cancel from an earlier run does not stop
				// this one at once.
				ParameterConfigServer.cycleFlag = true;
				if (MutiDeviceService.curServer != null
						&& CommonMethodBySMS.getProductNetType()
								.equalsIgnoreCase("CDMA")) {
					moveSelectedToDevice();
				} else {
					moveSelectedToSim();
				}
		}
	}
	  
	  public void mouseMove() {
		  
	    
		  		// Same dispatch as execute but without a confirmation dialog, for moves started by
		  		// the mouse.
		  		ParameterConfigServer.cycleFlag = true;
		  		if (MutiDeviceService.curServer != null&&CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
					moveSelectedToDevice();
				}else {
					moveSelectedToSim();
				}
	  }
	  
	 
	  private void moveSelectedToDevice() {
	    		 
	    // The selected indexes are used directly as positions in rowContent, and the rows are
	    // copied before the worker starts, so later selection changes do not affect this run.
	    int[] row = smsCon.boxTable.getSelectedRows();
	    rowsSms =  new Vector();
	    for (int i = 0; i < row.length; i++) {
	      rowsSms.add(smsCon.rowContent.get(row[i]));
	    }
	    
	   // The progress bar runs from 0 to the number of selected messages.
	   final 	JProgressBarPanel test=new JProgressBarPanel(new JFrame(),0,rowsSms.size());
	   		test.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
			JProgressBarPanel.jProgressBar.setString("0%");
			// A single-message move cannot be cancelled part way, so the cancel button is disabled
			// for it.
			if (rowsSms.size() <= 1) {
				JProgressBarPanel.canceljButton.setEnabled(false);
			} else {
				JProgressBarPanel.canceljButton.setEnabled(true);
			}
			try {
				XMLTool.setImportExport(true);
				// The worker deletes moved messages from the XML file at this path and saves it
				// through this shared field.
				comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);

				Thread t = new Thread(new Runnable() {
					// Counts successful moves and drives the label and bar; after 3 of 4 messages
					// the label reads "3/4".
					int sumFlag = 0;
					String smsNumber = "";
					String smsConetent = "";
					String smsDate = "";
					String smsSate = "";
					String smsLevel = "";
					
					
					public void run() {
						MoveAllTo writeTo = new MoveAllTo(smsCon);
						
						for (int i = 0; i < rowsSms.size(); i++) {
							try {
								// Each message waits 50 ms before cycleFlag is checked, which
								// gives a cancel time to take effect between messages.
								Thread.sleep(50);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							
							if (!ParameterConfigServer.cycleFlag) {
								break;
							} else {
								// The same row object is read both as a List for its id and as a
								// Vector for its columns.
								List deleteSms = (List) rowsSms.get(i);
								boolean tempFlag = false;
								Vector content = (Vector) rowsSms.get(i);
								smsNumber = content.get(8).toString();
								smsConetent = content.get(1).toString();
								smsDate = content.get(2).toString();
								smsLevel =  content.get(4).toString();
								smsSate = content.get(6).toString(); 
								String index = content.get(5).toString();
								// An empty level or the literal "name" is sent to the device as
								// level "0".
								if ("".equals(smsLevel)||"name".equals(smsLevel)) {
									smsLevel = "0";
								}
								// The state is forced to "3" unless the menu value is 3, 6 or 8 or
								// the row's own state is "2".
								if (!("3".equals(PublicConfig.simMenuListValue)
										||"2".equals(smsSate)||"6".equals(PublicConfig.simMenuListValue)||"8".equals(PublicConfig.simMenuListValue))) {
									smsSate = "3";
									
								}
								// The message is removed from its source only when this write
								// reports success.
								tempFlag = writeTo.writeSmsToDevice(smsNumber,smsConetent, smsDate,smsLevel, smsSate ,content);
								if (tempFlag) {
									sumFlag ++;
									
									IShortMessage iShortMessage = ATFactory
											.getATFactory().getShortMessageImpl();
									
									// Menu value 6 deletes the SIM entry by index from readSMSList
									// and 7 deletes it from sendSMSList, each followed by a
									// refresh. Any other value removes the local XML node whose id
									// is column 3.
									if("6".equals(PublicConfig.simMenuListValue)){
										
										iShortMessage.deleteSim(index);
										deleteSmsList(CommonMethodBySMS.getCommonMethodBySMS().readSMSList, index);
										NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS.getCommonMethodBySMS().readSMSList);
										
									}else if("7".equals(PublicConfig.simMenuListValue)){
										
										iShortMessage.deleteSim(index);
										deleteSmsList(CommonMethodBySMS.getCommonMethodBySMS().sendSMSList, index);
										NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS.getCommonMethodBySMS().sendSMSList);
										
									}else{
										
										comm.batchDeleteNode("root/local[@id=\""
												+ deleteSms.get(3).toString() + "\"]");

										// The file is saved after each deletion, so messages
										// already moved stay removed if the loop stops early.
										comm.saveFile();
									}
									
									
									JProgressBarPanel.countjLabel
											.setText(String.valueOf(sumFlag)
													+ "/"
													+ rowsSms.size());
									JProgressBarPanel.jProgressBar
											.setValue(sumFlag);
									JProgressBarPanel.jProgressBar
											.setString(Tools.returnPercent(sumFlag,
													rowsSms.size()));
								} else {
									// On a failed write the dialog closes and the rest of the rows
									// are left where they are, but the code after the loop still
									// runs.
									test.dispose(); 
								    break;
									 
								}

							}
						}
						comm = null;

						// The cancel button turns into an enabled OK button once the loop ends,
						// whether it finished, was cancelled or failed.
						JProgressBarPanel.canceljButton.setText(lb
								.getUpdate_OK_Button());
						JProgressBarPanel.canceljButton.setEnabled(true);
						SmsTreeTransferHandler.setPauseTime();
						// For menu values 3 and 5 the local table is reloaded from the XML file,
						// so moved rows disappear from the view.
						if("3".equals(PublicConfig.simMenuListValue)||"5".equals(PublicConfig.simMenuListValue)){
							DeleteAllSms deleteAllSms = new DeleteAllSms(smsCon);
							deleteAllSms.setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
						}	
						
						
						test.dispose();
						
					}

				});
				t.start();

			    
				test.setVisible(true);

			} catch (Exception e) {
				e.printStackTrace();
			}
			 
		 
	  }
	  
	  /**
	   * Same flow as moveSelectedToDevice, but the target depends on the current menu: an inbox
	   * write or an outbox write.
	   */
	  private void moveSelectedToSim() {	    		 
		    int[] row = smsCon.boxTable.getSelectedRows();
		    rowsSms =  new Vector();
		    for (int i = 0; i < row.length; i++) {
		      rowsSms.add(smsCon.rowContent.get(row[i]));
		    }
		    
		   final 	JProgressBarPanel test=new JProgressBarPanel(new JFrame(),0,rowsSms.size());
		   		test.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
				JProgressBarPanel.jProgressBar.setString("0%");
				if (rowsSms.size() <= 1) {
					JProgressBarPanel.canceljButton.setEnabled(false);
				} else {
					JProgressBarPanel.canceljButton.setEnabled(true);
				}
				try {
					XMLTool.setImportExport(true);
					comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);

					Thread t = new Thread(new Runnable() {
						int sumFlag = 0;
						String smsNumber = "";
						String smsConetent = "";
						String smsDate = "";
						String smsSate = "";
						String index = "";
						
						
						public void run() {
							MoveAllTo writeTo = new MoveAllTo(smsCon);
							// Only menu values 3 and 8 write to the inbox; every other value takes
							// the outbox branch.
							boolean isInbox = true;
							if("3".equals(PublicConfig.simMenuListValue)||"8".equals(PublicConfig.simMenuListValue)){
								isInbox = true;
							}else{
								isInbox = false;
							}
							for (int i = 0; i < rowsSms.size(); i++) {
								try {
									Thread.sleep(50);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								
								if (!ParameterConfigServer.cycleFlag) {
									break;
								} else {
									List deleteSms = (List) rowsSms.get(i);
									boolean tempFlag = false;
									Vector content = (Vector) rowsSms.get(i);
									smsNumber = content.get(8).toString();
									smsConetent = content.get(1).toString();
									smsDate = content.get(2).toString();
									smsSate = content.get(6).toString();
									index = content.get(5).toString(); 
									if(!isInbox){//system-->outbox
										// An outbox write with menu value 9 deletes the device
										// copy by index and drops it from outBoxList. Other values
										// delete the local XML node with the row's id.
										tempFlag = writeTo.writeSmsToOutbox(smsNumber,smsConetent, smsDate, smsSate,content);
										if (tempFlag) {
											sumFlag ++;
											List temp = new ArrayList();
									
											for (int j = 0; j < content.size(); j++) {
												System.err.println("content["+j+"]="+content.get(j));
												temp.add(content.get(j));
												
											}
											System.err.println("temptemptemp="+temp);
											
											if ("8".equals(PublicConfig.simMenuListValue)) {
												new DeviceShortMessageImplByCDMA().deleteSim(index);	
												deleteSmsList(NetworkThread.cdmaMsgList, index);
												NewSimTipServer.responseSmsInboxContent1(NetworkThread.cdmaMsgList);											
											}else if ("9".equals(PublicConfig.simMenuListValue)){
											
												new DeviceShortMessageImplByCDMA().deleteSim(index);
												deleteSmsList(DeviceShortMessageImplByCDMA.outBoxList, index);												
												NewSimTipServer.responseSmsInboxContent1(DeviceShortMessageImplByCDMA.outBoxList);											
											}else{
												
												comm.batchDeleteNode("root/local[@id=\""
														+ deleteSms.get(3).toString() + "\"]");
												
												comm.saveFile();
											}
											
											
											JProgressBarPanel.countjLabel
													.setText(String.valueOf(sumFlag)
															+ "/"
															+ rowsSms.size());
											JProgressBarPanel.jProgressBar
													.setValue(sumFlag);
											JProgressBarPanel.jProgressBar
													.setString(Tools.returnPercent(sumFlag,
															rowsSms.size()));
										} else {
											test.dispose(); 
										    break;	
										}
									}else {//system-->inbox
										
										// The inbox branch writes the message as a PDU and on
										// success always deletes the local XML node, whatever the
										// menu value.
										tempFlag = writeTo.writeSmsToSimPdu(smsNumber, smsConetent, smsDate, smsSate,content);
										
										if (tempFlag) {
											sumFlag ++;
											comm.batchDeleteNode("root/local[@id=\""
													+ deleteSms.get(3).toString() + "\"]");
											comm.saveFile();
											
											JProgressBarPanel.countjLabel
											.setText(String.valueOf(sumFlag)
													+ "/"
													+ rowsSms.size());
											JProgressBarPanel.jProgressBar
											.setValue(sumFlag);
											JProgressBarPanel.jProgressBar
											.setString(Tools.returnPercent(sumFlag,
													rowsSms.size()));
										} else {
											test.dispose(); 
											break;
										}
										
										
									}

								}
							}						
							// The closing steps match the device move: enable the OK button, set
							// the pause time, reload the local table for menu values 3 and 5, then
							// close the dialog.
							JProgressBarPanel.canceljButton.setText(lb
									.getUpdate_OK_Button());
							JProgressBarPanel.canceljButton.setEnabled(true);
							SmsTreeTransferHandler.setPauseTime();
							if("3".equals(PublicConfig.simMenuListValue)||"5".equals(PublicConfig.simMenuListValue)){
								DeleteAllSms deleteAllSms = new DeleteAllSms(smsCon);
								deleteAllSms.setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
							}
							test.dispose();
						}

					});
					t.start();

					test.setVisible(true);

				} catch (Exception e) {
					e.printStackTrace();
				}
				
			 
		  }
	  
	  /**
	   * Removes only the first entry whose column 5 equals index and leaves the list unchanged if
	   * nothing matches. For entries with indexes "1", "4", "4" and index "4", only the second
	   * entry is removed. The break right after the removal keeps the shift in positions from
	   * skipping an element.
	   */
	  public static void deleteSmsList(List list , String index){
			
			
			for(int i =0 ; i <list.size();i++){
				List cdmaList = (List)list.get(i);
				if (cdmaList.get(5).toString().equals(index)) {
					list.remove(list.get(i));
					break;
				}
			}
		}
}
