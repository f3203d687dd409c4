/*
 * Moves every SMS row held by the panel onto the SIM/UIM card once the user confirms. execute()
 * takes the CDMA path when a current device exists and its network type is CDMA, and the generic
 * path otherwise. Both paths open the local XML store and start a background thread. For each row
 * the thread writes through MoveAllTo and, on success, deletes the source copy from the device or
 * from the local XML file, while a progress panel counts up. The loop stops at the first failed
 * write or when ParameterConfigServer.cycleFlag becomes false. For menu values 3 and 5 the local
 * table is then reloaded.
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
import javax.swing.JOptionPane;

/**
 * Implement the function for move sms to the SIM.
 * 
 */
public class MoveAllToSim implements ICommand {
    private SmsContentPanel smsCon = null;

    private AppFrame appFrame = AppFrame.getAppFrameInit();

    public CommonMethodBySMS commonMethodBySMS = null;

    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * The panel's row vector, read by the worker thread. Each row is a Vector where column 8 is
     * the number, 1 the content, 2 the date, 3 the local id, 4 the priority, 5 the index on the
     * card and 6 the state.
     */
    private Vector rowsSms;

    private Vector smsIdList;

    /**
     * The XML store at SmsConfigInfo.SaveSelectNodePath. Rows moved out of local storage are
     * deleted from it, and the file is saved after each delete.
     */
    private XMLTool comm = null;

    private PduPack smsPack;

    private int count = 0;
    /**
     * Confirmation text; on CDMA every SIM/USIM in it is replaced by UIM.
     */
    private String language = "";

    public MoveAllToSim(SmsContentPanel smsCon) {
        this.smsCon = smsCon;
        smsPack = new PduPack();
    }

    public void execute() {
        if ((MutiDeviceService.curServer != null)
                && (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))) {
            language = lb.getMove_all_to_sim().replaceAll("SIM/USIM", "UIM");
        } else {
            language = lb.getMove_all_to_sim();
        }

        // Only YES_OPTION, which equals OK_OPTION in JOptionPane, starts the move. Cancel or
        // closing the dialog does nothing.
        int result = JUTPSOptionDialog.showConfirmDialog(appFrame, language, lb.getHelp_1_Prompt(),
                JOptionPane.OK_CANCEL_OPTION);
        if (result == JOptionPane.YES_OPTION) {
            // Set to true before each run, because the worker loop checks it before every row and
            // stops once it is false.
            ParameterConfigServer.cycleFlag = true;
            // The same CDMA test is repeated after confirmation to pick the routine.
            if ((MutiDeviceService.curServer != null)
                    && (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))) {
                moveAllToCDMASim();
            } else {
                moveAllToSim();
            }
        }
    }

    // Implement for move all sms to UIM card
    private void moveAllToCDMASim() {

        // On the calling thread this only sets up the progress panel with a range from 0 to the
        // row count; the writes happen on batchWriteSms.
        rowsSms = smsCon.rowContent;
        JProgressBarPanel delSmsPanel = new JProgressBarPanel(new JFrame(), 0, rowsSms
                .size());
        delSmsPanel.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
        JProgressBarPanel.jProgressBar.setString("0%");

        // Cancel is disabled for zero or one row. When the worker finishes, it is re-enabled and
        // relabelled as the OK button.
        if (rowsSms.size() <= 1) {
            JProgressBarPanel.canceljButton.setEnabled(false);
        } else {
            JProgressBarPanel.canceljButton.setEnabled(true);
        }

        try {
            XMLTool.setImportExport(true);
            // 建立文件连接
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
            Thread batchWriteSms = new Thread(new Runnable() {
                // Worker state: sumFlag counts the rows moved so far and drives the progress
                // label, so 3 of 10 shows 3/10.
                int sumFlag = 0;
                String smsNumber = "";

                String smsConetent = "";

                String smsDate = "";

                String smsReceivePriority="";
                
                String smsSate="";
                String index = "";

                public void run() {
                    MoveAllTo writeTo = new MoveAllTo(smsCon);
                    for (int smsIdIndex = 0; smsIdIndex < rowsSms.size(); smsIdIndex++) {
                        try {
                            // There is a 50 ms pause before each row, so 100 rows take at least 5
                            // seconds. cycleFlag is checked right after the pause, so a stop takes
                            // effect before the next write.
                            Thread.sleep(50);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        if (!ParameterConfigServer.cycleFlag) {
                            break;
                        }
                        List deleteSms = (List) rowsSms.get(smsIdIndex);
                        boolean recycleFlag = false;
                        // deleteSms and content refer to the same row object.
                        Vector content = (Vector) rowsSms.get(smsIdIndex);
                        smsNumber = (content.get(8)).toString();
                        smsConetent = (content.get(1)).toString();
                        smsDate = (content.get(2)).toString();
                        //写入优先级
                        smsReceivePriority=(content.get(4)).toString();
                        //短消息状态
                        smsSate=(content.get(6)).toString();
                        //short index in sim
                        index = (content.get(5)).toString();

                        // An empty priority, or the literal string name, falls back to priority 0.
                        if ("".equals(smsReceivePriority) || "name".equals(smsReceivePriority)) {
                            smsReceivePriority = "0";
                        }
                        //写入手机短消息状态为已读
                        if (!"3".equals(PublicConfig.simMenuListValue) && !"2".equals(smsSate) && !"8".equals(PublicConfig.simMenuListValue)) {
                            smsSate = "3";
                        }
                        recycleFlag = writeTo.writeSmsToCDMASim(smsNumber, smsConetent, smsDate,smsReceivePriority, smsSate,content);
                        // A failed write closes the panel and ends the loop. Rows already moved
                        // stay removed from their source, and the remaining rows are left where
                        // they were.
                        if (!recycleFlag) {
                            delSmsPanel.dispose();
                            break;
                        } else {
                            sumFlag++;
                            //如果是手机收件箱,则删除手机的短消息
                            if ("8".equals(PublicConfig.simMenuListValue)) {
                                // For menu values 8 and 9 the source is on the device. The message
                                // at the card index from column 5 is deleted, and the first
                                // element of the matching cached list is removed once per moved
                                // row.
                                new DeviceShortMessageImplByCDMA().deleteSim(index);
                                NetworkThread.cdmaMsgList.remove(0);
                            } else if("9".equals(PublicConfig.simMenuListValue)){//如果是发件箱移动到UIM卡
                                new DeviceShortMessageImplByCDMA().deleteSim(index);
                                DeviceShortMessageImplByCDMA.outBoxList.remove(0);
                             }
                            else {
                                // Any other menu value treats the row as local. The node whose id
                                // equals column 3 is removed, so id 17 deletes
                                // root/local[@id="17"]. The file is saved after every row, so
                                // earlier moves persist if the loop stops.
                                comm.batchDeleteNode("root/local[@id=\"" + (deleteSms.get(3)).toString() + "\"]");//del  sms  from  local
                                comm.saveFile();
                            }
                        }
                        // Progress is updated after each row; Tools.returnPercent turns sumFlag
                        // and the row count into the bar text.
                        JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                + String.valueOf(rowsSms.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(
                                Tools.returnPercent(sumFlag, rowsSms.size()));
                    }
                    comm = null;                  
                    JProgressBarPanel.canceljButton.setText(lb.getUpdate_OK_Button());
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime();
                    //如果本地移动到UIM卡,则刷新
                    if ("3".equals(PublicConfig.simMenuListValue) || "5".equals(PublicConfig.simMenuListValue)) {
                        // For menu values 3 and 5 the local table model is rebuilt from the XML
                        // file, so the moved rows leave the view.
                        DeleteAllSms deleteAll=new DeleteAllSms(smsCon);
                        deleteAll.setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
                    }
                    delSmsPanel.dispose();
                }
            });
            batchWriteSms.start();
            // Shown after start(), so the worker may already be updating the static bar and labels
            // before the panel appears.
            delSmsPanel.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void moveAllToSim() {

        // The generic path passes no priority, and it chooses between an inbox write and an outbox
        // write instead of a single CDMA write.
        rowsSms = smsCon.rowContent;
        JProgressBarPanel delSmsPanel = new JProgressBarPanel(new JFrame(), 0, rowsSms
                .size());
        delSmsPanel.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
        JProgressBarPanel.jProgressBar.setString("0%");

        if (rowsSms.size() <= 1) {
            JProgressBarPanel.canceljButton.setEnabled(false);
        } else {
            JProgressBarPanel.canceljButton.setEnabled(true);
        }

        try {
            XMLTool.setImportExport(true);
            // 建立文件连接
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
            Thread batchWriteSms = new Thread(new Runnable() {
                int sumFlag = 0;

                String smsNumber = "";

                String smsConetent = "";

                String smsDate = "";

                String smsSendState = "";

                String index = "";

                public void run() {
                    boolean isInbox=true;
                    // Menu values 3 and 8 write each row with writeSmsToSimPdu, and any other
                    // value uses writeSmsToOutbox. The choice is fixed for the whole run.
                    if ("3".equals(PublicConfig.simMenuListValue) || "8".equals(PublicConfig.simMenuListValue)) {
                        isInbox = true;
                	}else{
                	    isInbox = false;
                	}                   
                    MoveAllTo writeTo = new MoveAllTo(smsCon);
                    for (int smsIdIndex = 0; smsIdIndex < rowsSms.size(); smsIdIndex++) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        if (!ParameterConfigServer.cycleFlag) {
                            break;
                        }
                        List deleteSms = (List) rowsSms.get(smsIdIndex);
                        boolean recycleFlag = false;
                        Vector content = (Vector) rowsSms.get(smsIdIndex);
                        smsNumber = (content.get(8)).toString();
                        smsConetent = (content.get(1)).toString();
                        smsDate = (content.get(2)).toString();
                        // Column 6 is passed unchanged as the send state, without the forcing to 3
                        // done on the CDMA path.
                        smsSendState = (content.get(6)).toString();
                        //short index in sim
                        index = (content.get(5)).toString();
                        System.err.println("isInbox="+isInbox);
                        if (isInbox) { // write sms to SIM/USIM card
                            // A failed write closes the panel and stops the loop, as on the CDMA
                            // path.
                            recycleFlag = writeTo.writeSmsToSimPdu(smsNumber, smsConetent,
                                    smsDate, smsSendState,content);
                            if (!recycleFlag) {
                                delSmsPanel.dispose();
                                break;
                            } else {
                                sumFlag++;
                                //如果是手机收件箱,则删除手机的短消息
                                if ("8".equals(PublicConfig.simMenuListValue)) {
                                    // Menu 8 deletes the device copy by card index, drops the
                                    // cached list's first element, and then passes the shortened
                                    // list to NewSimTipServer.responseSmsInboxContent1 to refresh
                                    // the display.
                                    new DeviceShortMessageImplByCDMA().deleteSim(index);
                                    NetworkThread.cdmaMsgList.remove(0);
                                    //refresh
                                    NewSimTipServer.responseSmsInboxContent1(NetworkThread.cdmaMsgList);
                                } else {
                                    // Otherwise the local node with the row's column 3 id is
                                    // deleted and the file is saved immediately.
                                    comm.batchDeleteNode("root/local[@id=\"" + (deleteSms.get(3)).toString() + "\"]");
                                    comm.saveFile();
                                }
                            }
                        }else{
                            recycleFlag = writeTo.writeSmsToOutbox(smsNumber, smsConetent,
                                    smsDate, smsSendState,content);
                            if (!recycleFlag) {
                                delSmsPanel.dispose();
                                break;
                            } else {
                                sumFlag++;                           
                                 // 如果是手机发件箱,则删除手机的短消息
                                if("9".equals(PublicConfig.simMenuListValue)){
                                    // Menu 9 deletes the device copy and refreshes with the outbox
                                    // list through the same responseSmsInboxContent1 call.
                                    new DeviceShortMessageImplByCDMA().deleteSim(index);
                                    DeviceShortMessageImplByCDMA.outBoxList.remove(0);
                                    NewSimTipServer.responseSmsInboxContent1(DeviceShortMessageImplByCDMA.outBoxList);
                                }else{
                                    // Outbox rows from local storage are deleted by id, like inbox
                                    // rows.
                                    comm.batchDeleteNode("root/local[@id=\"" + (deleteSms.get(3)).toString() + "\"]");
                                    comm.saveFile();
                                }
                            }          
                        }                        
                        JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                + String.valueOf(rowsSms.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(
                                Tools.returnPercent(sumFlag, rowsSms.size()));
                    }

                    // After the loop, whether it finished, failed or was stopped, the cancel
                    // button becomes an enabled OK button.
                    JProgressBarPanel.canceljButton.setText(lb.getUpdate_OK_Button());
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime();
                    //如果本地移动到SIM卡,则刷新
                    if ("3".equals(PublicConfig.simMenuListValue) || "5".equals(PublicConfig.simMenuListValue)) {
                        // For menu values 3 and 5 the local table is reloaded from the XML file,
                        // so the moved rows disappear from view.
                        DeleteAllSms deleteAll=new DeleteAllSms(smsCon);
                        deleteAll.setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
                    }
                    delSmsPanel.dispose();
                }
            });
            batchWriteSms.start();
            delSmsPanel.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
