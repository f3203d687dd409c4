/*
 * Asks the user to confirm, then copies the selected rows of the SMS table to the card and removes
 * each copied record from where it came from. The row count shown in a progress dialog is handled
 * on a background thread. The CDMA path and the other path differ only in which write call is used
 * and which list or store is cleaned afterwards; the path is chosen from the current server and
 * the product net type, and the cleanup from PublicConfig.simMenuListValue. The static
 * ParameterConfigServer.cycleFlag is shared with the worker loop. It is set true before each run
 * and read before every record, so clearing it elsewhere stops the move between records. execute()
 * asks first, while mouseMove() starts the move directly.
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
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * 此文件的作用：将所选记录写入Sim卡中
 */
public class MoveSelectedSmsToSim implements ICommand {
	//用于SMS界面
	private SmsContentPanel smsCon = null;
	/**
	 * Parent window for the confirmation dialog shown by execute().
	 */
	private AppFrame appFrame =AppFrame.getAppFrameInit();
	public CommonMethodBySMS commonMethodBySMS = null;
    /**
     * Supplies the localized prompt, button and label texts used by both move paths.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    //所选记录
    private Vector rowsSms;
    private Vector smsIdList;
    // 存在转成XML形式的变量。
    private XMLTool comm = null;
    private PduPack smsPack;
    private int count = 0;
    
	public MoveSelectedSmsToSim(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
		smsPack = new PduPack();
	}
	
	/**
	 * Prompt text for the confirmation dialog; it is rebuilt on every execute() call.
	 */
	String language = "";
	public void execute() {
		// For a CDMA product the card is named UIM, so "SIM/USIM" in the prompt is replaced, for
		// example "Move to SIM/USIM?" becomes "Move to UIM?".
		if (MutiDeviceService.curServer != null
				&& CommonMethodBySMS.getProductNetType()
						.equalsIgnoreCase("CDMA"))
			language = lb.getMove_to_sim().replaceAll("SIM/USIM", "UIM");
		else
			language = lb.getMove_to_sim();
		// The return value is compared with 0 below; only 0 starts the move.
		int deleteConfirmFlag = JUTPSOptionDialog.showConfirmDialog(appFrame,
				language, lb
						.getHelp_1_Prompt(),
				2);
		if (deleteConfirmFlag == 0) {
			// The flag must be true before the worker starts, otherwise the loop breaks on its
			// first record.
			ParameterConfigServer.cycleFlag = true;
            if (MutiDeviceService.curServer != null
					&& CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
							"CDMA"))
                moveSelectedToCDMASim();
            else
                moveSelectedToSim();
		} else {
			return;
		}
	}

    /**
     * Runs the same move as execute() without the confirmation dialog, again choosing the CDMA
     * path from the product net type.
     */
    public void mouseMove() {
        ParameterConfigServer.cycleFlag = true;
        if (MutiDeviceService.curServer != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
            moveSelectedToCDMASim();
        else
            moveSelectedToSim();
    }
	
	// 将多条记录移到Sim卡
    private void moveSelectedToCDMASim() {
        // The selected view indices are used directly as indices into rowContent, so the table
        // order must match rowContent.
        int row[] = smsCon.boxTable.getSelectedRows();
        
        rowsSms = new Vector();
        for (int i = 0; i < row.length; i++) {
            rowsSms.add(smsCon.rowContent.get(row[i]));
        }
        /*
         * 创建进度条
         */
        JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0, rowsSms.size());
        test.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
        test.jProgressBar.setString("0%");

        // 出现取消键的条件
        if (rowsSms.size() <= 1) {
            test.canceljButton.setEnabled(false);
        } else {
            test.canceljButton.setEnabled(true);
        }
        try {
            XMLTool.setImportExport(true);
            // Opens the local XML store that the worker deletes moved local records from; the
            // field is shared with the thread.
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);

            // The writes run on this thread so the dialog shown below can update while records are
            // processed.
            Thread t = new Thread(new Runnable() {
                int sumFlag = 0;
                String smsNumber = "";
                String smsConetent = "";
                String smsDate = "";
                String smsSate = "";
                String smsLevel = "";
                String index = "";

                public void run() {
                    MoveAllTo writeTo = new MoveAllTo(smsCon);
                    for (int i = 0; i < rowsSms.size(); i++) {
                        try {
                            // A 50 ms pause before each record gives the UI and the device time
                            // between writes.
                            Thread.sleep(50);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                        // The flag is checked only between records, so a write already started
                        // always finishes.
                        if (!ParameterConfigServer.cycleFlag) {
                            break;
                        }
                        System.err.println("rowsSms=" + rowsSms);
                        // The same row object is read as a List for the record id in column 3 and
                        // as a Vector for the other columns.
                        List list = (List)rowsSms.get(i);
                        boolean fag = false;
                        Vector vec = (Vector) rowsSms.get(i);
                        smsNumber = vec.get(8).toString();
                        smsConetent = vec.get(1).toString();
                        smsDate = vec.get(2).toString();
                        smsLevel = vec.get(4).toString();
                        smsSate = vec.get(6).toString();
                        index = vec.get(5).toString();
                        // An empty level or the text "name" is written as level "0".
                        if (""
                                .equals(smsLevel) || "name".equals(smsLevel)) {
                            smsLevel = "0";
                        }
                        // The state is forced to "3" unless the row's state is "2" or the menu
                        // value is "3", "8" or "6". For example, a row with state "1" under menu
                        // value "5" is written with state "3".
                        if (!("3".equals(PublicConfig.simMenuListValue)) && !("2".equals(smsSate))
                                && !("8".equals(PublicConfig.simMenuListValue)) && !("6".equals(PublicConfig.simMenuListValue))) {
                            smsSate = "3";
                        }
                        // On a failed write the dialog closes and the loop stops; records already
                        // moved stay moved and the rest stay untouched.
                        fag = writeTo.writeSmsToCDMASim(smsNumber, smsConetent, smsDate, smsLevel,
                                smsSate, vec);
                        if (!fag) {
                            test.dispose();
                            break;
                        }
                        sumFlag ++;
                        // Menu values "8" and "9" delete the card entry by its index and refresh
                        // the matching in-memory list; any other value deletes the local XML node.
                        if ("8".equals(PublicConfig.simMenuListValue)) {
                            new DeviceShortMessageImplByCDMA().deleteSim(index);
                            MoveSelectedSms.deleteSmsList(NetworkThread.cdmaMsgList, index);
                            NewSimTipServer.responseSmsInboxContent1(NetworkThread.cdmaMsgList);
                        } else if ("9".equals(PublicConfig.simMenuListValue)) {
                            new DeviceShortMessageImplByCDMA().deleteSim(index);
                            MoveSelectedSms.deleteSmsList(DeviceShortMessageImplByCDMA.outBoxList, index);
                            NewSimTipServer.responseSmsInboxContent1(DeviceShortMessageImplByCDMA.outBoxList);
                        } else {
                            // The node is matched by the id in column 3, and the file is saved
                            // after each delete so an early stop keeps the earlier deletes on
                            // disk.
                            comm.batchDeleteNode("root/local[@id=\"" + list.get(3).toString() + "\"]");
                            comm.saveFile();
                        }
                        // Shows progress such as "3/4" after the third of four records; the
                        // percentage text comes from Tools.returnPercent.
                        test.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                + String.valueOf(rowsSms.size()));
                        test.jProgressBar.setValue(sumFlag);
                        test.jProgressBar.setString(Tools.returnPercent(sumFlag, rowsSms
                                .size()));
                    }
                    comm = null;
                    // The local table is reloaded only when records were removed from the local
                    // XML store.
                    if (!"8".equals(PublicConfig.simMenuListValue) && !"9".equals(PublicConfig.simMenuListValue))
                        new DeleteAllSms(smsCon).setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
                    // The cancel button is relabelled OK and enabled after the loop ends.
                    test.canceljButton.setText(lb.getUpdate_OK_Button());
                    test.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime();
                    
                    test.dispose();
                }
            });
            t.start();
            test.setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
	// 将多条记录移到Sim卡
	private void moveSelectedToSim() {
		// Set here as well because mouseMove() can reach this method directly.
		ParameterConfigServer.cycleFlag = true;
		int row[] = smsCon.boxTable.getSelectedRows();

		rowsSms = new Vector();
		for (int i = 0; i < row.length; i++) {
			rowsSms.add(smsCon.rowContent.get(row[i]));
		}
		/*
		 * 创建进度条
		 */
		JProgressBarPanel test = new JProgressBarPanel(new JFrame(),
				0, rowsSms.size());
		test.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
		test.jProgressBar.setString("0%");

		// 出现取消键的条件
		if (rowsSms.size() <= 1) {
			test.canceljButton.setEnabled(false);
		} else {
			test.canceljButton.setEnabled(true);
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

				public void run() {
					MoveAllTo writeTo = new MoveAllTo(smsCon);
					boolean isInbox = true;
					// Menu values "3" and "8" write through the inbox PDU call; every other value
					// writes through the outbox call.
					if ("3".equals(PublicConfig.simMenuListValue) || "8".equals(PublicConfig.simMenuListValue)) {
						isInbox = true;
					} else {
						isInbox = false;
					}
					for (int i = 0; i < rowsSms.size(); i++) {
						try {
							Thread.sleep(50);
						} catch (InterruptedException ex) {
							ex.printStackTrace();
						}
						if(!ParameterConfigServer.cycleFlag){
							break;
						}
						List list = (List)rowsSms.get(i);
						boolean fag = false;
						Vector vec = (Vector)rowsSms.get(i);
						smsNumber = vec.get(8).toString();
						smsConetent = vec.get(1).toString();
						smsDate = vec.get(2).toString();
						smsSate = vec.get(6).toString();
						// The index from column 5 identifies the card entry that is deleted when
						// the source is the card.
						String index = vec.get(5).toString();
						if (isInbox) {
							// A failed write closes the dialog and ends the loop before the source
							// record is removed.
							fag = writeTo.writeSmsToSimPdu(smsNumber,
									smsConetent, smsDate, smsSate, vec);
							if (!fag) {
								test.dispose();
								break;
							}
							sumFlag++;
							// With "3" the source is the local XML store; otherwise ("8" on this
							// branch) the card entry is deleted and the read list is refreshed.
							if ("3".equals(PublicConfig.simMenuListValue)) {
								comm.batchDeleteNode("root/local[@id=\"" + list.get(3).toString() + "\"]");
								comm.saveFile();
							} else {
                                IShortMessage smi = ATFactory.getATFactory().getShortMessageImpl();
                                smi.deleteSim(index);
                                MoveSelectedSms.deleteSmsList(CommonMethodBySMS.getCommonMethodBySMS().readSMSList, index);
                                NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS.getCommonMethodBySMS().readSMSList);
                            }
						} else {
							// The outbox branch mirrors the inbox one: "5" removes the local XML
							// node, any other value deletes the card entry and refreshes the sent
							// list.
							fag = writeTo.writeSmsToOutbox(smsNumber,
									smsConetent, smsDate, smsSate, vec);
							if (!fag) {
								test.dispose();
								break;
							}
							sumFlag++;
							if ("5".equals(PublicConfig.simMenuListValue)) {
								comm.batchDeleteNode("root/local[@id=\"" + list.get(3).toString() + "\"]");
								comm.saveFile();
							} else {
                                IShortMessage smi = ATFactory.getATFactory().getShortMessageImpl();
                                smi.deleteSim(index);
                                MoveSelectedSms.deleteSmsList(CommonMethodBySMS.getCommonMethodBySMS().sendSMSList, index);
                                NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS.getCommonMethodBySMS().sendSMSList);
                            }
						}
						// The count label and bar use the number of records written so far, so
						// they never pass the selected row count.
						test.countjLabel.setText(String.valueOf(sumFlag) + "/"
								+ String.valueOf(rowsSms.size()));
						test.jProgressBar.setValue(sumFlag);
						test.jProgressBar.setString(Tools.returnPercent(sumFlag,
								rowsSms.size()));
					}
					test.canceljButton.setText(lb.getUpdate_OK_Button());
					test.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();

					// Only moves whose source was the local XML store ("3" or "5") need the local
					// table reloaded.
					if ("3".equals(PublicConfig.simMenuListValue) || "5".equals(PublicConfig.simMenuListValue))
						new DeleteAllSms(smsCon).setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);

					test.dispose();
				}
			});
			t.start();
			test.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	

}
