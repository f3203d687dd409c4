/*
 * Moves every row of an SMS table into device memory or onto the SIM card once the user confirms.
 * execute picks the target. With a current device whose product network type is CDMA, rows go
 * through writeSmsToDevice; otherwise they go to the SIM through writeSmsToSimPdu or
 * writeSmsToOutbox, chosen by the menu value. A background thread takes the rows in order, writes
 * each one with AT commands, removes the source copy and advances a progress panel. The first
 * failed write stops it. All write methods reuse one PduPack and hold CommServer.readWriteLock
 * around each store command and its data.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.commserver.SmsMaxValue;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu.DeleteAllSms;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.SmsIsFullPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * <p>
 * 类描述：将短信全部移到本地短信或移到SIM卡中的具体实现类
 * </p>
 */
public class MoveAllTo implements ICommand
{
    /**
     * Table panel whose rowContent vector supplies the rows to move. It is also handed to
     * DeleteAllSms so the table can be rebuilt from the local file after a move.
     */
    private SmsContentPanel smsCon = null;

    // 获取appFrame实例
    private AppFrame appFrame = AppFrame.getAppFrameInit();

    public CommonMethodBySMS commonMethodBySMS = null;

    /**
     * Source of every localized text used here: the confirmation prompt, the progress label and
     * the OK label that replaces the cancel button at the end.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Rows to move, read from smsCon.rowContent when a move starts. Each row is a Vector read by
     * fixed position: 1 content, 2 date, 3 XML id, 4 level, 5 storage index, 6 state and 8 number.
     */
    private Vector rowsSms;

    private Vector smsIdList;

    /**
     * Handle on the local SMS XML file at SmsConfigInfo.SaveSelectNodePath, opened when a move
     * starts. Each successful local move deletes the row's node from it and saves the file at
     * once.
     */
    private XMLTool comm = null;

    /**
     * One PDU builder serves every write this command makes. Each write method resets isLongFlag
     * and sets address, SMSC and content before encoding, so the settings of one write are
     * replaced by the next.
     */
    private PduPack smsPack;

    /**
     * Set back to 0 after every store attempt that gets a reply, whether it succeeded or not.
     */
    private int count = 0;

    /**
     * Connection that carries every AT command sent by the write methods.
     */
    private CommServer server = null;

    /**
     * Confirmation text that execute picks to match the target the move will use.
     */
    private String language = "";

    /**
     * Binds the command to one table panel. The connection is read only here, so a device made
     * current after construction is not seen by this instance.
     */
    public MoveAllTo(SmsContentPanel smsCon)
    {
        this.smsCon = smsCon;
        smsPack = new PduPack();

        try
        {

            // server is set only when a device is current. If none is, it stays null: the SIM
            // writes return false at the centre-number query, and other sends throw into their
            // per-recipient catch.
            if (MutiDeviceService.curServer != null)
            {
                server = MutiDeviceService.getCurrentServer();
            }
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * 确认后执行全部移动命令
     */
    public void execute()
    {
        // A current device whose product network type is CDMA, compared ignoring case, means a
        // move into device memory. Every other case, including no current device, means a move to
        // the SIM. The same test is repeated after the dialog, so the prompt and the chosen path
        // agree.
        if (null != MutiDeviceService.curServer
                && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
        {
            language = lb.getMove_all_to_device();
        }else{
            language = lb.getMove_all_to_sim();
        }

        // Only OK_OPTION starts a move; any other answer returns without touching the rows, the
        // files or the connection.
        int i = JUTPSOptionDialog.showConfirmDialog(appFrame,
                language, lb
                        .getHelp_1_Prompt(), JOptionPane.OK_CANCEL_OPTION);

        if (i == JOptionPane.OK_OPTION)
        {
            // Arms the flag that both worker loops check before each row. While it stays true the
            // loop continues; once it is false, the worker stops before its next row and runs its
            // finishing steps.
            ParameterConfigServer.cycleFlag = true;

            if (null != MutiDeviceService.curServer
                    && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
            {
                // 将短信全部移动到终端
                moveAllToDevice();
            }
            else
            {
                // 将短信全部移动到SIM卡
                moveAllToSim();
            }

        }

    }

    /**
     * <p>
     * 方法描述：将短信全部移动到终端
     * </p>
     */
    private void moveAllToDevice()
    {

        // The vector is referenced, not copied, so its current size bounds the loop, the progress
        // range and the n/total label.
        rowsSms = smsCon.rowContent;

        // The progress panel runs from 0 to the row count, and the worker advances it by one per
        // successful row. The cancel button is enabled only for two or more rows, so a single-row
        // move cannot be cancelled from the panel.
        JProgressBarPanel test = new JProgressBarPanel(new JFrame(),
                0, rowsSms.size());

        // 设置进度条上的文字
        test.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());

        // 设置进度条上显示百分比
        JProgressBarPanel.jProgressBar.setString("0%");
        if (rowsSms.size() <= 1)
        {
            JProgressBarPanel.canceljButton.setEnabled(false);
        }
        else
        {
            JProgressBarPanel.canceljButton.setEnabled(true);
        }

        try
        {

            // Switches XMLTool into import/export mode before the local file is opened for the
            // batch deletions.
            XMLTool.setImportExport(true);

            // 取得当前短信文件
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);

            // 循环移动短信的线程
            Thread thread = new Thread(new Runnable()
            {
                // Count of rows moved so far. It feeds the n/total label, the bar value and the
                // percentage text.
                int sumFlag = 0;

                // Fields of the current row, overwritten at the top of each iteration from the
                // row's fixed positions.
                String smsNumber = "";

                String smsConetent = "";

                String smsDate = "";

                String smsSate = "";
                
                String smsLevel = "";
                
                String index = "";

                public void run()
                {
                    // Rows are taken in table order. Each one is preceded by a 50 ms pause and a
                    // check of cycleFlag, so a stop request takes effect between rows, never in
                    // the middle of a write.
                    for (int smsIdIndex = 0; smsIdIndex < rowsSms.size(); smsIdIndex++)
                    {
                        try
                        {
                            java.lang.Thread.sleep(50);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }

                        if (ParameterConfigServer.cycleFlag == false)
                        {
                            break;
                        }
                        else
                        {
                            // deleteSms and content are the same row object. The list view is only
                            // used to read the XML id at position 3 when the local source copy is
                            // deleted.
                            List deleteSms = (List) rowsSms.get(smsIdIndex);
                            boolean tempFlag = false;
                            Vector content = (Vector) rowsSms.get(smsIdIndex);
                            smsNumber = content.get(8).toString();// 发信人
                            smsConetent = content.get(1).toString();// 内容
                            smsDate = content.get(2).toString();// 日期
                            smsLevel = content.get(4).toString();// 级别
                            smsSate = content.get(6).toString();// 状态
                            index = content.get(5).toString();// 索引

                            // An empty level or the text name is sent as level 0. writeSmsToDevice
                            // also turns any level of two or more characters into 0, so only
                            // single-character levels reach the write command.
                            if("".equals(smsLevel) || "name".equals(smsLevel))
                            {
                            	smsLevel="0";
                            }
                            // Unless the menu value is 3, every state other than 2 becomes 3
                            // before the write. For example, a row with state 0 or 1 is written as
                            // 3, while state 2 is kept. With menu value 3 the row's own state is
                            // used.
                            if (!"3".equals(PublicConfig.simMenuListValue)
                                    && !"2".equals(smsSate))
                            {
                                smsSate = "3";
                            }

                            // Writes one copy per recipient into device memory. On false the row
                            // stays where it is and the loop ends.
                            tempFlag = writeSmsToDevice(smsNumber, smsConetent, smsDate,
                            		smsLevel, smsSate,content);                            
                            // The source copy is removed only after its write succeeded.
                            if (tempFlag)
                            {
                                sumFlag++;
                                IShortMessage iShortMessage = ATFactory.getATFactory()
                                        .getShortMessageImpl();
                                // For menu values 6 and 7 the stored message at the row's index is
                                // deleted through the AT factory's message service. The head of
                                // readSMSList or sendSMSList is then dropped and the remaining
                                // list is shown again. Dropping element 0 matches the moved row
                                // only while rows are processed in the same order as that list.
                                if ("6".equals(PublicConfig.simMenuListValue))
                                {
                                    iShortMessage.deleteSim(index);
                                    CommonMethodBySMS.getCommonMethodBySMS().readSMSList.remove(0);
                                    // 收件箱成功，刷新收件箱列表
                                    NewSimTipServer
                                            .responseSmsInboxContent1(CommonMethodBySMS.getCommonMethodBySMS().readSMSList);

                                }
                                else if ("7".equals(PublicConfig.simMenuListValue))
                                {
                                    // 发件箱成功 ,刷新发件箱列表
                                    iShortMessage.deleteSim(index);
                                    CommonMethodBySMS.getCommonMethodBySMS().sendSMSList.remove(0);
                                    NewSimTipServer
                                            .responseSmsInboxContent1(CommonMethodBySMS.getCommonMethodBySMS().sendSMSList);
                                }
                                else
                                {
                                    // 将短信从原文件中删除
                                    comm.batchDeleteNode("root/local[@id=\""
                                            + deleteSms.get(3).toString() + "\"]");

                                    // Saving after every row keeps the file in step with the moves
                                    // already done, so a later failure leaves the earlier
                                    // deletions on disk.
                                    comm.saveFile();
                                }

                                // 设置进度和文字
                                JProgressBarPanel.countjLabel.setText(String
                                        .valueOf(sumFlag)
                                        + "/" + String.valueOf(rowsSms.size()));

                                // Bar value, n/total label and percentage use the same pair. For
                                // example, after the third success out of ten rows the label reads
                                // 3/10 and returnPercent gets 3 and 10.
                                JProgressBarPanel.jProgressBar.setValue(sumFlag);

                                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(
                                        sumFlag, rowsSms.size()));

                            }
                            else
                            {
                                // 短信写入终端失败，则退出循环
                            	test.dispose();   
                                 // Stops at the first row that could not be written. The panel has
                                 // already been disposed, and the finishing steps after the loop
                                 // still run.
                                 break;
                            }
                        }
                    }

                    // 释放短信文件
                    comm = null;

                    // 把取消改为确定并启用按钮
                    JProgressBarPanel.canceljButton.setText(lb.getUpdate_OK_Button());
                    // The cancel button becomes the OK button and is enabled however the loop
                    // ended: after all rows, by the flag or by a failure.
                    JProgressBarPanel.canceljButton.setEnabled(true);

                    // Called on every exit from the loop, before the table is reloaded.
                    SmsTreeTransferHandler.setPauseTime();

                    // 删除完毕之后，刷新短信列表
                    if ("3".equals(PublicConfig.simMenuListValue)
                            || "5".equals(PublicConfig.simMenuListValue))
                    {
                        // For menu values 3 and 5 the table is rebuilt from the local XML file,
                        // which drops the rows whose nodes were deleted above.
                        DeleteAllSms delete = new DeleteAllSms(smsCon);

                        delete
                                .setSmsTableModel("local",
                                        SmsConfigInfo.SaveSelectNodePath);
                    }

                    // Final step of the worker; the panel is closed after the table refresh.
                    test.dispose();
                }
            });

            // The worker is started before the panel is made visible. All row processing,
            // including the AT traffic and the XML saves, runs on this thread rather than the
            // caller's.
            thread.start();
            test.setVisible(true);

        }
        catch (Exception ex)
        {
            // Catches failures during setup and thread start only; exceptions thrown inside run
            // are not caught here.
            ex.printStackTrace();
        }

       

    }

    /**
     * <p>
     * 方法描述：将短信全部移动到SIM卡
     * </p>
     */
    private void moveAllToSim()
    {

        // Same setup as the device move. Only the write call and the way the source copy is
        // removed differ.
        rowsSms = smsCon.rowContent;

        // Progress runs from 0 to the row count. As in the device move, cancel is enabled only for
        // two or more rows.
        JProgressBarPanel test = new JProgressBarPanel(new JFrame(),
                0, rowsSms.size());

        // 设置进度条上的文字
        test.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());

        // 设置进度条上显示百分比
        JProgressBarPanel.jProgressBar.setString("0%");
        if (rowsSms.size() <= 1)
        {
            JProgressBarPanel.canceljButton.setEnabled(false);
        }
        else
        {
            JProgressBarPanel.canceljButton.setEnabled(true);
        }

        try
        {

            // Import/export mode is set before the local file is opened, as in the device move.
            XMLTool.setImportExport(true);

            // 取得当前短信文件
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);

            // 循环移动短信的线程
            Thread thread = new Thread(new Runnable()
            {
                // Moved-row counter and current-row fields, kept on the worker for the whole loop.
                int sumFlag = 0;

                String smsNumber = "";

                String smsConetent = "";

                String smsDate = "";

                String smsSate = "";
                
                String index = "";

                public void run()
                {
                    // Inbox or outbox is decided once for the whole move from the menu value, not
                    // row by row.
                    boolean isInbox = true;
            
                    // 3和8代表收件箱
                   
                    if ("3".equals(PublicConfig.simMenuListValue)||
                    		"8".equals(PublicConfig.simMenuListValue))
                    {
                        isInbox = true;
                    }else
                    {
                    	isInbox = false;
                    }
                    
                    // Rows are taken in table order with a 50 ms pause before each. cycleFlag is
                    // checked before each write, so a stop takes effect between rows.
                    for (int smsIdIndex = 0; smsIdIndex < rowsSms.size(); smsIdIndex++)
                    {
                        try
                        {
                            java.lang.Thread.sleep(50);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }

                        if (ParameterConfigServer.cycleFlag == false)
                        {
                            break;
                        }
                        else
                        {
                            List deleteSms = (List) rowsSms.get(smsIdIndex);
                            boolean tempFlag = false;
                            Vector content = (Vector) rowsSms.get(smsIdIndex);
                            // No level is read here, because the SIM writes take only number,
                            // content, date and state.
                            smsNumber = content.get(8).toString();// 发信人
                            smsConetent = content.get(1).toString();// 内容
                            smsDate = content.get(2).toString();// 日期
                            smsSate = content.get(6).toString();// 状态
                            index = content.get(5).toString();// 索引

                            //判断是收件箱还是发件箱
                            Tools.logToControl("err", "isInbox="+isInbox);
                            // Inbox rows go through writeSmsToSimPdu, which keeps state 0 as 0.
                            // Outbox rows go through writeSmsToOutbox, which writes state 0 as 3.
                            // States 1 and 2 are kept in both.
                            if(isInbox){
                            	//收件箱
                                tempFlag = writeSmsToSimPdu(smsNumber, smsConetent,
                                        smsDate, smsSate,content);                            	
                            }else{
                            	//发件箱
                                tempFlag = writeSmsToOutbox(smsNumber, smsConetent, smsDate,
                                        smsSate,content); 
                            }
                            // The source copy is deleted only after a successful write.
                            if (tempFlag)
                            {
                                sumFlag++;

                                if (isInbox)
                                {
                                    // With menu value 8 the stored message at the row's index is
                                    // deleted through the CDMA message service. The head of
                                    // NetworkThread.cdmaMsgList is dropped and the remaining list
                                    // is shown again. Any other inbox value deletes the row's node
                                    // from the local XML file instead.
                                    if ("8".equals(PublicConfig.simMenuListValue))
                                    {
                                        // 收件箱成功，刷新收件箱列表
                                        new DeviceShortMessageImplByCDMA().deleteSim(index);
                                        // Removing element 0 assumes the list head is the row just
                                        // moved, which holds while rows follow list order.
                                        NetworkThread.cdmaMsgList.remove(0);
                                        NewSimTipServer
                                                .responseSmsInboxContent1(NetworkThread.cdmaMsgList);
                                    }
                                    else
                                    {
                                        // 将短信从原文件中删除
                                        comm.batchDeleteNode("root/local[@id=\""
                                                + deleteSms.get(3).toString() + "\"]");

                                        // The file is saved after each row, so deletions made
                                        // before a later failure are kept.
                                        comm.saveFile();
                                    }
                                }
                                // 发件箱
                                else
                                {
                                    // With menu value 9 the stored outbox message is deleted by
                                    // index and the head of
                                    // DeviceShortMessageImplByCDMA.outBoxList is dropped before
                                    // redisplay. Any other outbox value deletes the local XML
                                    // node.
                                    if ("9".equals(PublicConfig.simMenuListValue))
                                    {
                                        // 发件箱成功 ,刷新发件箱列表
                                        new DeviceShortMessageImplByCDMA().deleteSim(index);
                                        DeviceShortMessageImplByCDMA.outBoxList.remove(0);
                                        NewSimTipServer
                                                .responseSmsInboxContent1(DeviceShortMessageImplByCDMA.outBoxList);
                                    }
                                    else
                                    {
                                        // 将短信从原文件中删除
                                        comm.batchDeleteNode("root/local[@id=\""
                                                + deleteSms.get(3).toString() + "\"]");

                                        comm.saveFile();
                                    }
                                }

                                // 设置进度和文字
                                JProgressBarPanel.countjLabel.setText(String
                                        .valueOf(sumFlag)
                                        + "/" + String.valueOf(rowsSms.size()));

                                // Bar value and label advance by one per successful row, e.g. 4/9
                                // after the fourth.
                                JProgressBarPanel.jProgressBar.setValue(sumFlag);

                                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(
                                        sumFlag, rowsSms.size()));
                            }
                            else
                            {
                                // 短信写入失败，则退出循环
                            	test.dispose();    
                                // Stops at the first failed row. The remaining rows and their
                                // source copies are left as they were.
                                break;
                            }
                        }
                    }

                    // 把取消改为确定并启用按钮
                    JProgressBarPanel.canceljButton.setText(lb.getUpdate_OK_Button());
                    // Runs whether the loop ended normally, by the flag or after a failure.
                    JProgressBarPanel.canceljButton.setEnabled(true);

                    SmsTreeTransferHandler.setPauseTime();

                    // 删除完毕之后，刷新短信列表
                    if ("3".equals(PublicConfig.simMenuListValue)
                            || "5".equals(PublicConfig.simMenuListValue))
                    {
                        // Same table reload as the device move for menu values 3 and 5.
                        DeleteAllSms delete = new DeleteAllSms(smsCon);

                        delete
                                .setSmsTableModel("local",
                                        SmsConfigInfo.SaveSelectNodePath);

                    }

                    // Last step of the worker; the panel closes after the refresh.
                    test.dispose();

                }
            });

            // The worker starts before the panel is shown, so the writes run off the calling
            // thread.
            thread.start();
            test.setVisible(true);

        }
        catch (Exception ex)
        {
            // Catches setup failures only; the worker's own exceptions are not seen here.
            ex.printStackTrace();
        }

    }

    /**
     * <p>
     * 方法描述：写发件箱短信pdu
     * </p>
     * 
     * @param number
     *            短信号码
     * @param content
     *            短信内容
     * @param date
     *            短信时间
     * @param smsState
     *            短信状态
     * @param sms
     *            选中行的 Vector
     * @return boolean 是否写成功
     */
    public boolean writeSmsToOutbox(String number, String content, String date,
            String smsState, Vector sms)
    {
        // Display text of each part. It is used only to add rows to the SIM table after a
        // successful store, one entry per stored part.
        List<String> smsTemp = new ArrayList<String>();

        SmsParametersBean smsBean = new SmsParametersBean();
        smsBean.setSmsContent(content);
        // The number may hold several recipients; isMore returns them, and the loop below stores
        // one copy per entry.
        smsBean.setMobileNumber(number);

        // 得到多个收件人
        String[] isMore = SmsCommService.getInstance().isMore(smsBean);

        boolean flage = false;
        String pduString = "";
        String smsLength = "";
        String temp = "";
        String atReceive = "";
        String sms_State = "";
        String telephone="";
        List longSMSList = new ArrayList<String>();

        // Maps table state to the AT+CMGW stat field: 1 stays 1, 0 becomes 3 and 2 stays 2. Any
        // other value leaves the field empty. In the standard AT+CMGW numbering, 1 is read, 2 is
        // stored unsent and 3 is stored sent.
        if (smsState.equals("1"))
        {
            sms_State = "1";
        }
        else if (smsState.equals("0"))
        {
            sms_State = "3";
        }
        else if (smsState.equals("2"))
        {
            sms_State = "2";
        }

        // 判断短信的编码
        smsPack.isLongFlag = false;// 初始化短信不为长短信

        // Code 00 is the 7-bit path. Its display parts are always cut at 153 characters, the
        // per-part size once a concatenation header is added. The message counts as long only when
        // its encoded form exceeds 320 characters. Any other code counts as long above 70
        // characters, with display parts of 67.
        if (smsPack.msgContentCode(smsBean.getSmsContent()).equals("00"))// 如果是7bit编码
        {

            // 长短信处理。长短信的第一个字节内容数为153，与普通的短信的内容数不同
            smsTemp = SMSHelper.splitSms(content,"153");

            // 长短信处理
            String tempByServentBit = smsPack.getServentBitContent(smsBean.getSmsContent());

            // For example, an encoded form of 330 characters is long and longSMS cuts it into
            // parts; 320 or fewer is stored as one PDU.
            if (tempByServentBit.length() > 160 * 2)
            {
                smsPack.isLongFlag = true;

                longSMSList = SMSHelper.longSMS("00", tempByServentBit);
            }
        }
        // 非7bit编码
        else
        {
            // Counts Java chars, so a 71-character message is long and its display text is cut
            // into 67-character parts.
            if (smsBean.getSmsContent().toCharArray().length > 70)
            {
                smsPack.isLongFlag = true;

                smsTemp = SMSHelper.splitSms(content,"67");

                longSMSList = SMSHelper.longSMS("08", smsBean.getSmsContent());

            }
        }

        Tools.logToControl("err", "(smsPack.msgContentJudgment(smsBean.getSmsContent())="
                + smsPack.msgContentJudgment(smsBean.getSmsContent()) + "   smsPack.isLongFlag="
                + smsPack.isLongFlag);

        // 得到SMSC号码
        String atCSCA = "AT+CSCA?\r";
        OutgoingMessage atSend = new OutgoingMessage();
        // AT+CSCA? asks for the service centre address. Like every query here, it is followed by
        // the 0x1A character and a trailing z.
        atSend.setContent(atCSCA + (char) Integer.parseInt("1a", 16) + "z");
        // No connection or no reply fails the whole write before anything is stored.
        IncomingMessage receiveMsg = (server == null) ? null : server.send(atSend, 30);
        if (receiveMsg == null)
        {
            return false;
        }

        // Example reply: +CSCA: "<number>",145. The text after +CSCA: is kept first, then the text
        // after the first quote, then the text before the closing quote-comma, which leaves
        // <number>. Each cut is skipped when its marker is missing, so an unexpected reply is used
        // as it stands.
        String receiveContextCSCA = receiveMsg.getContent();
        // 中央中心号码
        if (receiveContextCSCA.indexOf("+CSCA:") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(receiveContextCSCA.indexOf("+CSCA:") + 6);
        }
        if (receiveContextCSCA.indexOf("\"") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(receiveContextCSCA.indexOf("\"") + 1);

        }
        if (receiveContextCSCA.indexOf("\",") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(0, receiveContextCSCA.indexOf("\",")).trim();

        }

        // 设置中心中心号码
        smsPack.setSmsc(receiveContextCSCA);
        // Per-recipient loop. An exception for one recipient sets the result to false and the next
        // recipient is still tried. The value returned is whatever the last completed attempt set.
        for (int i = 0; i < isMore.length; i++)
        {
            try
            {
                telephone=isMore[i];
                smsPack.setAddr(telephone);

                if (smsPack.isLongFlag == true)
                {

                    // Each part gets a header of getAgreementBegin plus two upper-case hex digits
                    // for the total and two for the part number. For example, part 2 of 12 ends in
                    // 0C02.
                    String agreementBegin = SMSHelper.getAgreementBegin();

                    for (int j = 0; j < longSMSList.size(); j++)
                    {
                        // Zero-padding keeps both numbers at two hex digits, which holds for up to
                        // 255 parts.
                        String index = Integer.toHexString(j + 1);
                        if (index.length() < 2)
                        {
                            index = "0" + index;
                        }
                        index = index.toUpperCase();
                        String all = Integer.toHexString(longSMSList.size());
                        if (all.length() < 2)
                        {
                            all = "0" + all;
                        }
                        all = all.toUpperCase();

                        SMSHelper.setLongSMSFlag(agreementBegin + all + index);
                        // isLastSMS is set to 1 just before the final part is encoded.
                        if (j == longSMSList.size() - 1)
                        {
                            smsPack.isLastSMS = 1;
                        }
                        Tools.logToControl("err", "longSMSList.get(j).toString()="
                                + longSMSList.get(j).toString());
                        smsPack.setMsgContent(longSMSList.get(j).toString());

                        // Encodes the current part for the recipient and SMSC set above, using the
                        // row's date.
                        pduString = smsPack.getCodedResult(date);

                        // 获取pdu不包括pdu的短信息提长度
                        temp = pduString.substring(0, 2);
                        // The length AT+CMGW needs excludes the SMSC field. The first two hex
                        // digits give the SMSC length in octets, so that many octets plus the
                        // length octet itself are skipped. Example: a PDU that starts with 08 and
                        // has 60 hex characters skips 18 and sends 42/2 = 21.
                        temp = pduString.substring(Integer.parseInt(temp, 16) * 2 + 2, pduString
                                .length());

                        temp = String.valueOf(temp.length() / 2);
                        smsLength = temp;

                        // 查询短信是否已满
                        String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        // The replies to these storage commands are not null-checked. A missing
                        // reply throws, and the per-recipient catch marks the write failed.
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        Tools.logToControl("err", "1atReceive=" + atReceive);
                        // Selects SIM storage SM for all three storage slots. The reply to this
                        // set command is what the full check reads.
                        String setCpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r"
                                + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(setCpms);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        Tools.logToControl("err", "2atReceive=" + atReceive);
                        // In the standard +CPMS reply layout (used,total per storage), fields 2
                        // and 3 of the comma-split text are the used count and capacity of the
                        // second storage. Equal text means full: "+CPMS: 5,50,50,50,..." gives 50
                        // and 50. A reply with fewer than four fields throws into the catch.
                        String[] limit = atReceive.split(",");
                        if (limit[2].equals(limit[3]))

                        { // 内存满

                            // Full storage shows the SIM-full panel and ends the whole write at
                            // once, skipping any remaining parts and recipients.
                            SmsIsFullPanel.getSmsFullPanel(
                                    AppFrame.getAppFrameInit(), "SIM");
                            return false;
                        }
                        else
                        {
                            // 在临界区内写短信
                            synchronized (CommServer.readWriteLock)
                            {

                                // 写短信，首先发送pdu长度
                                String cmgw = "AT+CMGW=" + smsLength + "," + sms_State + "\r";
                                // The lock is held from this length-and-stat header through the
                                // PDU's reply, so no other holder of the same lock can send
                                // between the two steps. The header's reply is logged but not
                                // checked before the PDU follows.
                                Tools.logToControl("err", "cmgw=" + cmgw);
                                atSend = new OutgoingMessage();
                                atSend.setContent(cmgw);
                                receiveMsg = server.send(atSend, 30);
                                atReceive = receiveMsg.getContent();
                                Tools.logToControl("err", "3atReceive=" + atReceive);
                                atSend = new OutgoingMessage();
                                // The 0x1A character ends PDU input for AT+CMGW.
                                atSend.setContent(pduString + (char) Integer.parseInt("1a", 16) + "z");
                                boolean timerFlage = false;
                                
                                // 获取串口中返回的信息
                                receiveMsg = server.send(atSend, 30);
                                
                                // A null reply to the PDU ends the whole write with false,
                                // skipping later parts and recipients.
                                if(receiveMsg!=null && (!"".equals(receiveMsg))){
	                                atReceive = receiveMsg.getContent();
	                                
	                                Tools.logToControl("err", "4atReceive=" + atReceive);
	                                // Any reply that contains OK, in any letter case, counts as
	                                // stored. Each stored part adds a row to the SIM table with
	                                // that recipient and the part's display text.
	                                if ((null != atReceive)
	                                        && (atReceive.toUpperCase().indexOf("OK") > -1))
	                                {
	                                    flage = true;
	                                    count = 0;
	                                    timerFlage = true;
	
	                                    // 刷新SIM卡短信列表
	                                    SmsMaxValue.refreshSmsTableSim(sms, atReceive, isMore[i],
	                                    		smsTemp.get(j));
	                                }
	                                // 写终端失败后返回错误标志
	                                else
	                                {
	                                    // A reply without OK marks failure, but the loop goes on,
	                                    // so a later successful part or recipient can turn the
	                                    // result back to true.
	                                    flage = false;
	                                    count = 0;
	                                    timerFlage = false;
	
	                                }
                                }else{
                                	return false;
                                }

                            }
                        }
                    }
                }
                else
                {

                    // Single-PDU path. The whole content is encoded once, and the SIM table gets
                    // the full text.
                    smsPack.setMsgContent(content);

                    pduString = smsPack.getCodedResult(date);

                    // 获取pdu不包括pdu的短信息提长度
                    temp = pduString.substring(0, 2);
                    // Same length calculation as for the parts: the SMSC octets and their length
                    // octet are left out of the count.
                    temp = pduString.substring(Integer.parseInt(temp, 16) * 2 + 2, pduString.length());
                    temp = String.valueOf(temp.length() / 2);
                    smsLength = temp;

                    // 查询短信是否已满
                    String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(cpms);
                    receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();
                    Tools.logToControl("err", "1atReceive=" + atReceive);
                    String setCpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r"
                            + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(setCpms);
                    receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();
                    Tools.logToControl("err", "2atReceive=" + atReceive);
                    // Same full check as for the parts: equal fields 2 and 3 of the set reply stop
                    // the write.
                    String[] limit = atReceive.split(",");
                    if (limit[2].equals(limit[3]))

                    { // 内存满

                        SmsIsFullPanel.getSmsFullPanel(
                                AppFrame.getAppFrameInit(), "SIM");
                        return false;
                    }
                    else
                    {
                        // 在临界区内写短信
                        synchronized (CommServer.readWriteLock)
                        {

                            // 写短信，首先发送pdu长度
                            String cmgw = "AT+CMGW=" + smsLength + "," + sms_State + "\r";
                            Tools.logToControl("err", "cmgw=" + cmgw);
                            atSend = new OutgoingMessage();
                            atSend.setContent(cmgw);
                            receiveMsg = server.send(atSend, 30);
                            atReceive = receiveMsg.getContent();
                            Tools.logToControl("err", "3atReceive=" + atReceive);
                            atSend = new OutgoingMessage();
                            atSend.setContent(pduString + (char) Integer.parseInt("1a", 16) + "z");
                            Tools.logToControl("err", "pduString=" + pduString
                                    + (char) Integer.parseInt("1a", 16) + "z");
                            // 获取串口中返回的信息
                            receiveMsg = server.send(atSend, 30);
                            // Same reply rules as for the parts. A null reply returns false at
                            // once, and a reply containing OK stores the row.
                            if(receiveMsg!=null && (!"".equals(receiveMsg))){
                            	atReceive = receiveMsg.getContent();
	                            atReceive = receiveMsg.getContent();
	                            Tools.logToControl("err", "4atReceive=" + atReceive);
	                            if ((null != atReceive)
	                                    && (atReceive.toUpperCase().indexOf("OK") > -1))
	                            {
	                                flage = true;
	                                count = 0;
	                                // 刷新SIM卡短信列表
	                                SmsMaxValue.refreshSmsTableSim(sms, atReceive, isMore[i],
	                                        content);
	
	                            }
	                            // 写终端失败后返回错误标志
	                            else
	                            {
	                                flage = false;
	                                count = 0;
	                            }
                            }else{
                            	return false;
                            }
                        }
                    }

                }

            }
            catch (Exception ex)
            {
                // An exception, such as a missing reply or a short +CPMS reply, marks this
                // recipient failed and moves on to the next.
                ex.printStackTrace();
                flage = false;
            }
        }

        // True only if the last completed attempt stored its message.
        return flage;

    }

    /**
     * <p>
     * 方法描述：写短信到sim卡
     * </p>
     * 
     * @param number
     * @param content
     * @param date
     * @param smsState
     * @param sms
     * @return boolean
     */
    public boolean writeSmsToSimPdu(String number, String content, String date,
            String smsState, Vector sms)
    {
        // Same flow as writeSmsToOutbox. The differences are the state mapping, which keeps 0 as
        // 0, and fewer log calls.
        SmsParametersBean smsBean = new SmsParametersBean();
        smsBean.setSmsContent(content);
        smsBean.setMobileNumber(number);

        // 得到多个收件人
        String[] isMore = SmsCommService.getInstance().isMore(smsBean);

        boolean flage = false;
        String pduString = "";
        String smsLength = "";
        String temp = "";
        String atReceive = "";
        String sms_State = "";
        String telephone="";
        List longSMSList = new ArrayList<String>();
        List<String> smsTemp = new ArrayList<String>();

        // 0 未读1 已读2 未发送短信 3 已发送短信
        if (smsState.equals("1"))
        {
            // States 0, 1 and 2 pass through unchanged; any other value leaves the stat field
            // empty.
            sms_State = "1";// 已读
        }
        else if (smsState.equals("0"))
        {
            sms_State = "0";// 未读
        }
        else if (smsState.equals("2"))
        {
            sms_State = "2";// 未发
        }

        // 判断短信的编码
        smsPack.isLongFlag = false;// 初始化短信不为长短信

        // Same length rules as the outbox write. 7-bit text is long above 320 encoded characters
        // and always gets 153-character display parts. Other text is long above 70 characters and
        // gets 67-character display parts.
        if (smsPack.msgContentCode(smsBean.getSmsContent()).equals("00"))// 如果是7bit编码
        {

            // 长短信处理
            String tempByServentBit = smsPack.getServentBitContent(smsBean.getSmsContent());
            // 长短信处理。长短信的第一个字节内容数为153，与普通的短信的内容数不同
            smsTemp = SMSHelper.splitSms(content,"153");

            // For example, 321 encoded characters take the multi-part path, while 320 go as one
            // PDU.
            if (tempByServentBit.length() > 160 * 2)
            {
                smsPack.isLongFlag = true;

                longSMSList = SMSHelper.longSMS("00", tempByServentBit);
            }
        }
        else
        // 非7bit编码
        {
            if (smsBean.getSmsContent().toCharArray().length > 70)
            {
                smsPack.isLongFlag = true;

                smsTemp = SMSHelper.splitSms(content,"67");

                longSMSList = SMSHelper.longSMS("08", smsBean.getSmsContent());

            }
        }

        Tools.logToControl("err", "PID=" + smsPack.msgContentJudgment(smsBean.getSmsContent())
                + "   smsPack.isLongFlag=" + smsPack.isLongFlag);

        // 得到SMSC号码
        String atCSCA = "AT+CSCA?\r";
        OutgoingMessage atSend = new OutgoingMessage();
        atSend.setContent(atCSCA + (char) Integer.parseInt("1a", 16) + "z");
        // No connection or no reply fails the whole write before anything is stored.
        IncomingMessage receiveMsg = (server == null) ? null : server.send(atSend, 30);
        if (receiveMsg == null)
        {
            return false;
        }

        // Extracts the centre number by the same three cuts as the outbox write.
        String receiveContextCSCA = receiveMsg.getContent();
        // 中央中心号码
        if (receiveContextCSCA.indexOf("+CSCA:") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(receiveContextCSCA.indexOf("+CSCA:") + 6);
        }
        if (receiveContextCSCA.indexOf("\"") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(receiveContextCSCA.indexOf("\"") + 1);

        }
        if (receiveContextCSCA.indexOf("\",") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(0, receiveContextCSCA.indexOf("\",")).trim();

        }

        // 设置中心中心号码
        smsPack.setSmsc(receiveContextCSCA);

        // One store per recipient. Exceptions are caught per recipient and set the result to
        // false.
        for (int i = 0; i < isMore.length; i++)
        {
            try
            {
                telephone=isMore[i];
                smsPack.setAddr(telephone);

                // In the long path every part is stored on its own, each with its own full check
                // and store command.
                if (smsPack.isLongFlag == true)
                {

                    String agreementBegin = SMSHelper.getAgreementBegin();

                    for (int k = 0; k < longSMSList.size(); k++)
                    {
                        // Part number and total as two upper-case hex digits. For example, k = 9
                        // of 16 parts gives 0A and 10.
                        String index = Integer.toHexString(k + 1);
                        if (index.length() < 2)
                        {
                            index = "0" + index;
                        }
                        index = index.toUpperCase();
                        String all = Integer.toHexString(longSMSList.size());
                        if (all.length() < 2)
                        {
                            all = "0" + all;
                        }
                        all = all.toUpperCase();

                        // The concatenation header must be set before getCodedResult, so each
                        // encoded part carries its own number.
                        SMSHelper.setLongSMSFlag(agreementBegin + all + index);
                        if (k == longSMSList.size() - 1)
                        {
                            smsPack.isLastSMS = 1;
                        }

                        smsPack.setMsgContent(longSMSList.get(k).toString());

                        // Encodes the current part for the recipient and centre number set above.
                        pduString = smsPack.getCodedResult(date);

                        // 获取pdu不包括pdu的短信息提长度
                        temp = pduString.substring(0, 2);
                        // Skips the SMSC field so the AT+CMGW length counts only the remaining
                        // octets.
                        temp = pduString.substring(Integer.parseInt(temp, 16) * 2 + 2, pduString
                                .length());

                        temp = String.valueOf(temp.length() / 2);
                        smsLength = temp;

                        // 查询短信是否已满
                        String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        String setCpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r"
                                + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(setCpms);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();

                        String[] limit = atReceive.split(",");
                        // Equal text in fields 2 and 3 of the set reply means the SIM is full. A
                        // reply too short to have them throws into the catch.
                        if (limit[2].equals(limit[3]))

                        { // 内存满

                            // Full storage ends the whole write, leaving later parts and
                            // recipients unwritten.
                            SmsIsFullPanel.getSmsFullPanel(
                                    AppFrame.getAppFrameInit(), "SIM");
                            return false;
                        }
                        else
                        {
                            // 在临界区内写短信
                            synchronized (CommServer.readWriteLock)
                            {

                                // 写短信，首先发送pdu长度
                                String cmgw = "AT+CMGW=" + smsLength + "," + sms_State + "\r";
                                // The length-and-stat header and the PDU are both sent while the
                                // lock is held.
                                Tools.logToControl("err", "cmgw=" + cmgw);
                                atSend = new OutgoingMessage();
                                atSend.setContent(cmgw);
                                receiveMsg = server.send(atSend, 30);
                                atReceive = receiveMsg.getContent();
                                atSend = new OutgoingMessage();
                                // The PDU is closed with the 0x1A character, as AT+CMGW expects.
                                atSend.setContent(pduString + (char) Integer.parseInt("1a", 16) + "z");
                                boolean timerFlage = false;
                                // 获取串口中返回的信息
                                receiveMsg = server.send(atSend, 30);
                                // A missing reply to the PDU fails the whole write at once.
                                if(receiveMsg!=null && (!"".equals(receiveMsg))){
                                	atReceive = receiveMsg.getContent();
	                                atReceive = receiveMsg.getContent();
	                                if ((null != atReceive)
	                                        && (atReceive.toUpperCase().indexOf("OK") > -1))
	                                {
	                                    // Each stored part adds its display text from smsTemp.
	                                    // smsTemp must therefore have at least as many entries as
	                                    // longSMSList, or get throws into the catch below.
	                                    flage = true;
	                                    count = 0;
	                                    timerFlage = true;
	
	                                    // 刷新SIM卡短信列表
	                                    SmsMaxValue.refreshSmsTableSim(sms, atReceive, isMore[i],
	                                    		smsTemp.get(k).toString());
	                                }
	                                // 写终端失败后返回错误标志
	                                else
	                                {
	                                    // Failure is recorded, but later parts and recipients are
	                                    // still tried.
	                                    flage = false;
	                                    count = 0;
	                                    timerFlage = false;
	                                }
                                }else{
                                	return false;
                                }
                            }
                        }
                    }
                }
                else
                {

                    // Single-PDU path; the refreshed SIM row shows the full content.
                    smsPack.setMsgContent(content);

                    pduString = smsPack.getCodedResult(date);
                    // 获取pdu不包括pdu的短信息提长度

                    temp = pduString.substring(0, 2);
                    temp = pduString.substring(Integer.parseInt(temp, 16) * 2 + 2, pduString.length());

                    temp = String.valueOf(temp.length() / 2);
                    smsLength = temp;

                    // 查询短信是否已满
                    String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(cpms);
                    receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();
                    String setCpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r"
                            + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(setCpms);
                    receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();

                    String[] limit = atReceive.split(",");
                    // Same SIM-full test as in the long path.
                    if (limit[2].equals(limit[3]))

                    { // 内存满

                        SmsIsFullPanel.getSmsFullPanel(
                                AppFrame.getAppFrameInit(), "SIM");
                        return false;
                    }
                    else
                    {
                        // 在临界区内写短信
                        synchronized (CommServer.readWriteLock)
                        {

                            // 写短信，首先发送pdu长度
                            String cmgw = "AT+CMGW=" + smsLength + "," + sms_State + "\r";
                            Tools.logToControl("err", "cmgw=" + cmgw);
                            atSend = new OutgoingMessage();
                            atSend.setContent(cmgw);
                            receiveMsg = server.send(atSend, 30);
                            atReceive = receiveMsg.getContent();

                            atSend = new OutgoingMessage();
                            atSend.setContent(pduString + (char) Integer.parseInt("1a", 16) + "z");
                            boolean timerFlage = false;
                            // 获取串口中返回的信息
                            receiveMsg = server.send(atSend, 30);
                            // Null reply returns false at once; a reply containing OK counts as
                            // stored.
                            if(receiveMsg!=null && (!"".equals(receiveMsg))){
                            	atReceive = receiveMsg.getContent();

                                atReceive = receiveMsg.getContent();
                                if ((null != atReceive)
                                        && (atReceive.toUpperCase().indexOf("OK") > -1))
                                {
                                    // On success the SIM table gains one row with the recipient
                                    // and the full content.
                                    flage = true;
                                    timerFlage = true;
                                    count = 0;
                                    // 刷新SIM卡短信列表
                                    SmsMaxValue.refreshSmsTableSim(sms, atReceive, isMore[i],
                                            content);

                                }
                                // 写终端失败后返回错误标志
                                else
                                {
                                    flage = false;
                                    timerFlage = false;
                                    count = 0;

                                }
                            }else{
                            	return false;
                            }
                        }
                    }

                }

            }
            catch (Exception ex)
            {
                // A failure for one recipient does not stop the others.
                ex.printStackTrace();
                flage = false;
            }
        }

        // True only if the last completed attempt stored its message.
        return flage;

    }

    /**
     * <p>
     * 方法描述：将短信写到终端中
     * </p>
     * 
     * @param oaNumber
     *            电话号码
     * @param smsContent
     *            短信内容
     * @param smsDate
     *            时间
     * @param smsLevel
     *            短信级别
     * @param smsSate
     *            短信状态
     * @param sms
     *            选中行的 Vector
     * @return boolean
     */
    public boolean writeSmsToDevice(String oaNumber, String smsContent, String smsDate, String smsLevel, String smsSate,Vector sms)
    {
        // Starts false, so a write that never gets a store reply returns false.
        boolean flage = false;
        // Supplies the current and maximum device message counts for the full check.
        SmsMaxValue smsLimit = new SmsMaxValue();
        SmsParametersBean smsBean = new SmsParametersBean();
        smsBean.setMobileNumber(oaNumber);

        // 得到多个收件人
        String[] isMore = SmsCommService.getInstance().isMore(smsBean);
        // The content is set after the recipients are split from the number.
        smsBean.setSmsContent(smsContent);

        String msgCoding = "1";
        List longSMSList = new ArrayList<String>();
        List<String> smsTemp = new ArrayList<String>();
        new SMSHelper();

        smsPack.isLongFlag = false;
        // The encoding judgement picks the single-message limit: code 01 uses GSM7_LEN, code 3
        // uses 140 and anything else uses UCS2_LEN. Above the limit, longSMS splits the text with
        // the matching code, and splitSms cuts display parts of the same size.
        if (smsPack.msgContentJudgmentByCDMA(smsBean.getSmsContent()).equals("01"))
        {
            int smsLength = SMSHelper.GSM7_LEN;
            if (smsBean.getSmsContent().toCharArray().length > smsLength)
            {
                smsTemp = SMSHelper.splitSms(smsContent, String.valueOf(smsLength));
                smsPack.isLongFlag = true;

                longSMSList = SMSHelper.longSMS("01", smsBean.getSmsContent());
            }
            else
            {
                smsPack.isLongFlag = false;
            }
        }
        else if (smsPack.msgContentJudgmentByCDMA(smsBean.getSmsContent()).equals("3"))
        {
            // For example, a 141-character message with code 3 becomes long, while 140 characters
            // fit in one.
            if (smsBean.getSmsContent().toCharArray().length > 140)
            {
                smsPack.isLongFlag = true;

                smsTemp = SMSHelper.splitSms(smsContent, String.valueOf(140));
                longSMSList = SMSHelper.longSMS("3", smsBean.getSmsContent());
            }
        }
        else
        {
            int smsLength = SMSHelper.UCS2_LEN;
            if (smsBean.getSmsContent().toCharArray().length > smsLength)
            {

                smsPack.isLongFlag = true;
                smsTemp = SMSHelper.splitSms(smsContent, String.valueOf(smsLength));
                longSMSList = SMSHelper.longSMS("08", smsBean.getSmsContent());
            }
            else
            {
                smsPack.isLongFlag = false;
            }
        }

        // CDMA设备无需加入SMSC地址和目的地址信息
        smsPack.setAddr("");
        smsPack.setSmsc("");

        // getMsgCoding 01 becomes 1 and 08 becomes 6 for the write command; any other code is
        // passed through unchanged.
        msgCoding = smsPack.getMsgCoding();
        if (msgCoding.equals("01"))
        {
            msgCoding = "1";
        }
        else if (msgCoding.equals("08"))
        {
            msgCoding = "6";
        }

        int longSmsSeq = 0;
        // One store per recipient. An exception is printed and the next recipient is tried, while
        // the result keeps its previous value.
        for (int i = 0; i < isMore.length; i++)
        {
            try
            {
                if (smsPack.isLongFlag == true)
                {
                    // The part sequence starts again for each recipient.
                    longSmsSeq = 0;
                    String longSmsIndex = "";

                    // 如果短信级别长度>=2,则赋值为0
                    if (smsLevel.length() >= 2)
                    {
                        smsLevel = "0";
                    }
                    for (int j = 0; j < longSMSList.size(); j++)
                    {

                        // The sequence is 1-based and rises by one per part.
                        longSmsSeq++; // 长短信的序列号

                        // Part prefixes: with 10 or more parts the number is padded to two digits,
                        // e.g. [03/12] and [11/12]. With fewer parts there is no padding, e.g.
                        // [3/5].
                        if (longSMSList.size() >= 10)
                        {
                            if (longSmsSeq >= 10)
                            {

                                longSmsIndex = "[" + longSmsSeq + "/" + longSMSList.size() + "]"
                                        + longSMSList.get(j).toString();
                            }
                            else
                            {
                                longSmsIndex = "[0" + longSmsSeq + "/" + longSMSList.size() + "]"
                                        + longSMSList.get(j).toString();
                            }

                        }
                        else
                        {

                            longSmsIndex = "[" + longSmsSeq + "/" + longSMSList.size() + "]"
                                    + longSMSList.get(j).toString();
                        }

                        // The prefixed part text becomes the content sent after the prompt and the
                        // text shown in the device table.
                        smsPack.setMsgContentByCDMA(longSmsIndex);

                        OutgoingMessage atSend = null;
                        String atReceive = "";

                        // 日期转化成智能终端发送的格式
                        String formatDate = parseDate(smsDate);

                        // 查询短信是否已满
                        String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        // The reply to AT+CPMS? is only logged. Fullness comes from
                        // SmsMaxValue.smsMeMax, and a null reply throws into the catch.
                        IncomingMessage receiveMsg = server.send(atSend, 30);

                        atReceive = receiveMsg.getContent();

                        Tools.logToControl("err", "atReceive1=" + atReceive);
                        // smsMeMax is called once per element: index 1 is the capacity and index 0
                        // is the used count.
                        String limitSms = smsLimit.smsMeMax()[1];// 内存最大内存
                        String currentSms = smsLimit.smsMeMax()[0];// 当前已占内存

                        // Full when the used text contains the capacity text, e.g. 50 and 50.
                        if (currentSms.indexOf(limitSms) > -1)
                        { // 内存满

                            // Full memory shows the device-full panel and ends the whole write.
                            SmsIsFullPanel.getSmsFullPanel(
                                    AppFrame.getAppFrameInit(), "Device");
                            return false;
                        }
                        else
                        {
                            // 在临界区内写短信
                            synchronized (CommServer.readWriteLock)
                            {
                                // Store command: quoted number, 0, state, level, 0, coding, 0 and
                                // the six time fields from parseDate. For number N, state 1, level
                                // 0 and coding 6 it reads
                                // AT^HCMGW="N",0,1,0,0,6,0,yyyy,MM,dd,HH,mm,ss.
                                String hcmgw = "AT^HCMGW=\"" + isMore[i] + "\"" + "," + "0" + "," + smsSate + ","
                                        + smsLevel + "," + "0" + "," + msgCoding + "," + "0" + "," + formatDate + "\r";
                                atSend = new OutgoingMessage();

                                atSend.setContent(hcmgw);
                                receiveMsg = server.send(atSend, 30);
                                atReceive = receiveMsg.getContent();
                                // The content is sent only after the device answers with a >
                                // prompt. Any other reply ends the whole write with false.
                                if (atReceive.contains(">"))
                                {
                                    atSend = new OutgoingMessage();
                                    smsContent = smsPack.getMsgContent();
                                    // Coding 6 content gets a NUL before the 0x1A terminator,
                                    // while other codings get only 0x1A. The reply wait is 120
                                    // here, against 30 for the commands.
                                    if (msgCoding == "6")
                                    {
                                        atSend.setContent(smsContent + '\0' + '\u001a');
                                    }
                                    else
                                    {
                                        atSend.setContent(smsContent + '\u001a');

                                    }
                                    boolean timerFlage = false;
                                    // 获取串口中返回的信息
                                    receiveMsg = server.send(atSend,120);

                                    // A null reply to the content ends the whole write with false.
                                    if(receiveMsg!=null && (!"".equals(receiveMsg))){
                                        atReceive = receiveMsg.getContent();
	                                    atReceive = receiveMsg.getContent();
	                                    if ((null != atReceive)
	                                            && (atReceive.toUpperCase().indexOf("OK") > -1))
	                                    {
	                                        // A reply containing OK counts as stored and adds the
	                                        // prefixed part to the device table for this
	                                        // recipient.
	                                        flage = true;
	                                        timerFlage = true;
	                                        count = 0;
	
	                                        // 刷新设备短信列表
	                                        SmsMaxValue.refreshSmsTableDevice(sms, atReceive,
	                                                isMore[i], longSmsIndex);
	                                    }
	                                    // 写终端失败后返回错误标志
	                                    else
	                                    {
	                                        // Failure is recorded, but the loop continues with the
	                                        // next part.
	                                        flage = false;
	                                        timerFlage = false;
	                                        count = 0;
	                                    }
                                    }else{
                                    	return false;
                                    }
                                }
                                else
                                {
                                    return false;
                                }
                            }
                        }

                    }
                }
                else
                {
                    // Single message path: the content is sent without a part prefix.
                    smsPack.setMsgContentByCDMA(smsBean.getSmsContent());

                    // 如果短信级别长度>=2,则赋值为0
                    if (smsLevel.length() >= 2)
                    {
                        smsLevel = "0";
                    }

                    OutgoingMessage atSend = null;
                    String atReceive = "";

                    // 日期转化成智能终端发送的格式
                    String formatDate = parseDate(smsDate);

                    // 查询短信是否已满
                    String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(cpms);
                    // As in the long path, this reply is not used for the full check.
                    IncomingMessage receiveMsg = server.send(atSend, 30);

                    atReceive = receiveMsg.getContent();

                    String limitSms = smsLimit.smsMeMax()[1];// 内存最大内存
                    String currentSms = smsLimit.smsMeMax()[0];// 当前已占内存

                    // Same substring full test as for parts; a full device ends the write with
                    // false.
                    if (currentSms.indexOf(limitSms) > -1)
                    { // 内存满

                        SmsIsFullPanel.getSmsFullPanel(
                                AppFrame.getAppFrameInit(), "Device");
                        return false;
                    }
                    else
                    {
                        // 在临界区内写短信
                        synchronized (CommServer.readWriteLock)
                        {
                            // Same store command layout as the long path, with the row's state and
                            // the normalised level.
                            String hcmgw = "AT^HCMGW=\"" + isMore[i] + "\"" + "," + "0" + "," + smsSate + ","
                                    + smsLevel + "," + "0" + "," + msgCoding + "," + "0" + "," + formatDate + "\r";

                            atSend = new OutgoingMessage();
                            atSend.setContent(hcmgw);
                            receiveMsg = server.send(atSend, 30);
                            atReceive = receiveMsg.getContent();
                            if (atReceive.contains(">"))
                            {
                                atSend = new OutgoingMessage();
                                // The text passed in is kept before smsContent is replaced by the
                                // builder's content, so the device table shows that text rather
                                // than the builder's content.
                                String temp = smsContent;
                                smsContent = smsPack.getMsgContent();
                                // Coding 6 adds a NUL before 0x1A; other codings send only 0x1A.
                                if (msgCoding == "6")
                                {
                                    atSend.setContent(smsContent + '\0' + '\u001a');

                                }
                                else
                                {
                                    atSend.setContent(smsContent + '\u001a');
                                }
                                boolean timerFlage = false;
                                // 获取串口中返回的信息
                                receiveMsg = server.send(atSend,120);
                                if(receiveMsg!=null && (!"".equals(receiveMsg))){	                                    
                                    atReceive = receiveMsg.getContent();
                                    atReceive = receiveMsg.getContent();
                                    if ((null != atReceive)
                                            && (atReceive.toUpperCase().indexOf("OK") > -1))
                                    {
                                        flage = true;
                                        timerFlage = true;
                                        count = 0;
                                        // 刷新设备短信列表
                                        SmsMaxValue.refreshSmsTableDevice(sms, atReceive, isMore[i],
                                                temp);

                                    }
                                    // 写终端失败后返回错误标志
                                    else
                                    {
                                        flage = false;
                                        timerFlage = false;
                                        count = 0;
                                    }
                                }else{
                                    return false;
                                }
                            }
                            else
                            {
                                return false;
                            }
                        }
                    }

                }
            }
            catch (Exception ex)
            {
                // Unlike the SIM PDU writes, the catch leaves the result unchanged.
                ex.printStackTrace();
            }
        }

        // Returns the last result set by a store reply, or false if none was set.
        return flage;

    }

    /**
     * <p>
     * 方法描述：CDMA网络制式下将短信写到SIM卡
     * </p>
     * 
     * @param oaNumber
     * @param smsContent
     * @param smsDate
     * @param smsLevel
     * @param smsSate
     * @param sms
     * @return 是否写成功
     */
    public boolean writeSmsToCDMASim(String oaNumber, String smsContent, String smsDate,
            String smsLevel, String smsSate, Vector sms)
    {
        // Same flow as writeSmsToDevice, except that fullness is read from the reply to selecting
        // SM storage and successes refresh the SIM table.
        boolean flage = false;

        SmsParametersBean smsBean = new SmsParametersBean();
        smsBean.setMobileNumber(oaNumber);

        // 得到多个收件人
        String[] isMore = SmsCommService.getInstance().isMore(smsBean);
        // The content is set after isMore has split the number into recipients.
        smsBean.setSmsContent(smsContent);

        String msgCoding = "1";
        List longSMSList = new ArrayList<String>();
        List<String> smsTemp = new ArrayList<String>();
        new SMSHelper();
        smsPack.isLongFlag = false;
        // Same limits as the device write: 01 uses GSM7_LEN, 3 uses 140 and others use UCS2_LEN.
        if (smsPack.msgContentJudgmentByCDMA(smsBean.getSmsContent()).equals("01"))
        {
            int smsLength = SMSHelper.GSM7_LEN;
            if (smsBean.getSmsContent().toCharArray().length > smsLength)
            {
                smsPack.isLongFlag = true;

                smsTemp = SMSHelper.splitSms(smsContent, String.valueOf(smsLength));
                longSMSList = SMSHelper.longSMS("01", smsBean.getSmsContent());

            }
        }
        else if (smsPack.msgContentJudgmentByCDMA(smsBean.getSmsContent()).equals("3"))
        {
            if (smsBean.getSmsContent().toCharArray().length > 140)
            {
                smsPack.isLongFlag = true;

                smsTemp = SMSHelper.splitSms(smsContent, String.valueOf(140));
                longSMSList = SMSHelper.longSMS("3", smsBean.getSmsContent());
            }
        }
        else
        {
            int smsLength = SMSHelper.UCS2_LEN;
            if (smsBean.getSmsContent().toCharArray().length > smsLength)
            {
                smsPack.isLongFlag = true;

                smsTemp = SMSHelper.splitSms(smsContent, String.valueOf(smsLength));
                longSMSList = SMSHelper.longSMS("08", smsBean.getSmsContent());
            }
        }

        // CDMA设备无需加入SMSC地址和目的地址信息
        smsPack.setAddr("");
        // The centre number is cleared, as for the device write, since the store command carries
        // the number itself.
        smsPack.setSmsc("");

        msgCoding = smsPack.getMsgCoding();
        if (msgCoding.equals("01"))
        {
            msgCoding = "1";
        }
        else if (msgCoding.equals("08"))
        {
            msgCoding = "6";
        }

        // The part sequence is reset for each recipient below.
        int longSmsSeq = 0;
        for (int i = 0; i < isMore.length; i++)
        {
            try
            {
                if (smsPack.isLongFlag == true)
                {
                    // Each recipient's parts are numbered again from 1.
                    longSmsSeq = 0;
                    String longSmsIndex = "";

                    // 如果短信级别长度>=2,则赋值为0
                    if (smsLevel.length() >= 2)
                    {
                        smsLevel = "0";
                    }

                    for (int j = 0; j < longSMSList.size(); j++)
                    {

                        longSmsSeq++; // 长短信的序列号
                        // Same prefix rule as the device write: two-digit part numbers only when
                        // there are 10 or more parts.
                        if (longSMSList.size() >= 10)
                        {
                            if (longSmsSeq >= 10)
                            {

                                longSmsIndex = "[" + longSmsSeq + "/" + longSMSList.size() + "]"
                                        + longSMSList.get(j).toString();
                            }
                            else
                            {
                                longSmsIndex = "[0" + longSmsSeq + "/" + longSMSList.size() + "]"
                                        + longSMSList.get(j).toString();
                            }

                        }
                        else
                        {

                            longSmsIndex = "[" + longSmsSeq + "/" + longSMSList.size() + "]"
                                    + longSMSList.get(j).toString();
                        }

                        smsPack.setMsgContentByCDMA(longSmsIndex);

                        OutgoingMessage atSend = null;
                        String atReceive = "";

                        // 日期转化成智能终端发送的格式
                        String formatDate = parseDate(smsDate);

                        // 查询短信是否已满
                        String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        // This query's reply is logged but the full check uses the reply to the
                        // set command below.
                        IncomingMessage receiveMsg = server.send(atSend, 30);

                        atReceive = receiveMsg.getContent();

                        Tools.logToControl("err", "atReceive1=" + atReceive);
                        // Selecting SM for all storages points the store at the SIM and returns
                        // the counts read by the full check.
                        String setCpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r"
                                + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(setCpms);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        Tools.logToControl("err", "setCpms=" + setCpms);
                        String[] limit = atReceive.split(",");
                        // Full when field 2 of the reply contains field 3, e.g. 50 and 50. Unlike
                        // the PDU writes, this is a substring test, not an equality test.
                        if (limit[2].indexOf(limit[3]) > -1)

                        { // 内存满

                            // Full SIM shows the SIM-full panel and stops the whole write.
                            SmsIsFullPanel.getSmsFullPanel(
                                    AppFrame.getAppFrameInit(), "SIM");
                            return false;
                        }
                        else
                        {
                            // 在临界区内写短信
                            synchronized (CommServer.readWriteLock)
                            {
                                // Same store command as writeSmsToDevice; the log shows the exact
                                // command sent.
                                String hcmgw = "AT^HCMGW=\"" + isMore[i] + "\"" + "," + "0" + "," + smsSate + ","
                                        + smsLevel + "," + "0" + "," + msgCoding + "," + "0" + "," + formatDate + "\r";
                                Tools.logToControl("err", "hcmgw=" + hcmgw);
                                atSend = new OutgoingMessage();
                                atSend.setContent(hcmgw);
                                receiveMsg = server.send(atSend, 30);
                                atReceive = receiveMsg.getContent();
                                // The part is sent only after a > prompt; any other reply ends the
                                // write with false.
                                if (atReceive.contains(">"))
                                {
                                    atSend = new OutgoingMessage();
                                    smsContent = smsPack.getMsgContent();
                                    // Coding 6 content ends with a NUL before 0x1A.
                                    if (msgCoding == "6")
                                    {
                                        atSend.setContent(smsContent + '\0' + '\u001a');
                                    }
                                    else
                                    {
                                        atSend.setContent(smsContent + '\u001a');

                                    }
                                    boolean timerFlage = false;
                                    new Timer();
                                    // 获取串口中返回的信息
                                    receiveMsg = server.send(atSend,120);
                                    
                                    if(receiveMsg!=null && (!"".equals(receiveMsg))){
                                        atReceive = receiveMsg.getContent();
                                        atReceive = receiveMsg.getContent();
                                        if ((null != atReceive)
                                                && (atReceive.toUpperCase().indexOf("OK") > -1))
                                        {
                                            // Success adds the prefixed part to the SIM table for
                                            // this recipient.
                                            flage = true;
                                            timerFlage = true;
                                            count = 0;

                                            // 刷新SIM卡短信列表
                                            SmsMaxValue.refreshSmsTableSim(sms, atReceive,
                                                    isMore[i], longSmsIndex);

                                        }
                                        // 写终端失败后返回错误标志
                                        else
                                        {
                                            // Failure is recorded, but the next part is still
                                            // tried.
                                            flage = false;
                                            timerFlage = false;
                                            count = 0;

                                        }
                                    }else{
                                    	return false;
                                    }
                                }
                                else
                                {
                                    return false;
                                }
                            }
                        }

                    }
                }
                else
                {
                    // Single message path; the content is sent without a part prefix.
                    smsPack.setMsgContentByCDMA(smsBean.getSmsContent());

                    // 如果短信级别长度>=2,则赋值为0
                    if (smsLevel.length() >= 2)
                    {
                        smsLevel = "0";
                    }

                    OutgoingMessage atSend = null;
                    String atReceive = "";

                    // 日期转化成智能终端发送的格式
                    String formatDate = parseDate(smsDate);

                    // 查询短信是否已满
                    String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(cpms);
                    // Reply to the query is overwritten by the set command's reply before the full
                    // check.
                    IncomingMessage receiveMsg = server.send(atSend, 30);

                    atReceive = receiveMsg.getContent();

                    String setCpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r"
                            + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(setCpms);
                    receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();

                    String[] limit = atReceive.split(",");
                    // Substring full test on fields 2 and 3; a short reply throws into the catch.
                    if (limit[2].indexOf(limit[3]) > -1)
                    { // 内存满
                        SmsIsFullPanel.getSmsFullPanel(
                                AppFrame.getAppFrameInit(), "SIM");
                        return false;
                    }
                    else
                    {

                        Tools.logToControl("err", "atReceive2=" + atReceive);

                        // 在临界区内写短信
                        synchronized (CommServer.readWriteLock)
                        {
                            String hcmgw = "AT^HCMGW=\"" + isMore[i] + "\"" + "," + "0" + "," + smsSate + ","
                                    + smsLevel + "," + "0" + "," + msgCoding + "," + "0" + "," + formatDate + "\r";

                            atSend = new OutgoingMessage();
                            atSend.setContent(hcmgw);
                            receiveMsg = server.send(atSend, 30);
                            atReceive = receiveMsg.getContent();
                            // Content follows only after a > prompt; otherwise the write returns
                            // false.
                            if (atReceive.contains(">"))
                            {
                                atSend = new OutgoingMessage();
                                // Keeps the text passed in for the SIM table before smsContent is
                                // replaced by the builder's content.
                                String tempContent = smsContent;
                                smsContent = smsPack.getMsgContent();
                                if (msgCoding == "6")
                                {
                                    atSend.setContent(smsContent + '\0' + '\u001a');

                                }
                                else
                                {
                                    atSend.setContent(smsContent + '\u001a');
                                }
                                boolean timerFlage = false;
                                // 获取串口中返回的信息
                                receiveMsg = server.send(atSend,120);
                                if(receiveMsg!=null && (!"".equals(receiveMsg))){
                                	atReceive = receiveMsg.getContent();
                                    atReceive = receiveMsg.getContent();
                                    // A reply containing OK counts as stored.
                                    if ((null != atReceive)
                                            && (atReceive.toUpperCase().indexOf("OK") > -1))
                                    {
                                        flage = true;
                                        timerFlage = true;
                                        count = 0;
                                        // 刷新SIM卡短信列表
                                        SmsMaxValue.refreshSmsTableSim(sms, atReceive, isMore[i],
                                                tempContent);

                                    }
                                    // 写终端失败后返回错误标志
                                    else
                                    {
                                        flage = false;
                                        timerFlage = false;
                                        count = 0;
                                    }
                                }else{
                                	return false;
                                }
                            }
                            else
                            {
                                return false;
                            }
                        }
                    }

                }
            }
            catch (Exception ex)
            {
                // The result is left as it was, and the next recipient is still tried.
                ex.printStackTrace();
            }
        }

        // Last result set by a store reply, or false if no store got that far.
        return flage;

    }

    /**
     * <p>
     * 方法描述：将日期格式解析为端口顺序要求的格式
     * </p>
     * 
     * @param date
     *            短信日期
     * @return String yyyy,mm,dd,hh,mm,ss
     */
    private static String parseDate(String date)
    {
        // DateFormatUtil normalises the date first. The positions below expect its output as
        // dd?MM?yyyy?HH?mm?ss, with one separator character between fields and at least 19
        // characters.
        date = DateFormatUtil.dateFormat(date);
        StringBuilder timeString = new StringBuilder();
        try
        {
            // A null date skips to the fixed fallback timestamp.
            if (date != null && "" != date)
            {
                // Reorders by character position into yyyy,MM,dd,HH,mm,ss: year from 6 to 10,
                // month 3 to 5, day 0 to 2, hour 11 to 13, minute 14 to 16 and second 17 to 19.
                timeString
                
                 .append(date
                        .subSequence(6, 10) + ",")
                        .append(date.subSequence(3, 5) + ",")
                        .append(date.subSequence(0, 2) + ",").append(
                                date.subSequence(11, 13) + ",").append(
                                date.subSequence(14, 16) + ",").append(
                                date.subSequence(17, 19));

                // Any character other than digits and commas in the result replaces it with the
                // fixed fallback timestamp.
                if (!timeString.toString().matches("^[\\d,]+$"))
                {
                    timeString.delete(0, timeString.length());
                    timeString.append("2009,01,01,00,00,00");
                }
            }
            else
            {
                timeString.append("2009,01,01,00,00,00");
            }
        }
        catch (Exception ex)
        {
            // A date shorter than 19 characters throws during the appends, and the fallback is
            // appended after whatever was already built.
            timeString.append("2009,01,01,00,00,00");
            ex.printStackTrace();
        }

       
        // Six comma-separated fields, placed at the end of the store command.
        return timeString.toString();
    }
}
