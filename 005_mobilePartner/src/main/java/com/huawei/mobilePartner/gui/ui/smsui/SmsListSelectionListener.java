/*
 * Reacts to row selection in the SMS table of SmsContentPanel. valueChanged takes the focused row,
 * marks unread messages as read through UpdateSmsStateInfo, writes name, number, content, time and
 * priority into the detail area, and enables or disables the send, call, reply and forward
 * buttons. The update path and the button rules are chosen from shared globals,
 * PublicConfig.simMenuListValue and SmsConfigInfo.treeNodeName, which setButtonEnable recomputes
 * from the tree selection. setButtonEnable runs after the read-state updates, so those updates see
 * the values left from earlier. Each state update ends in tipShow, which recounts unread messages
 * to refresh the status-bar tooltip and icon, while selectPhone resolves numbers to contact names
 * through the local, device and SIM phonebooks in that order.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.commserver.UpdateSmsStateInfo;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class SmsListSelectionListener implements ListSelectionListener
{
    /**
     * Panel whose table, row data, detail area, tree and buttons this listener reads and drives;
     * it is set only by the one-argument constructor.
     */
    private SmsContentPanel smsComtent = null;

    /**
     * Application frame whose rigthSmsJlabel shows the unread tooltip and icon in tipShow.
     */
    private static AppFrame af = AppFrame.getAppFrameInit();

    /**
     * Language labels used for the priority line, the unread tooltip text and the top-level node
     * names.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * Supplies the image name of the icon shown while unread messages exist.
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    /**
     * Static counter, incremented once per selection event across all instances.
     */
    public static int temp = 0;
    
	private int simCount = 0;
    
    /**
     * Static copy of the last focused row, so other classes can read it.
     */
    public static java.util.List selectData = null;
    
    public LogConfig log = Log.getLog(SmsListSelectionListener.class);

    public SmsListSelectionListener()
    {
    }

    /**
     * @param smsContent
     */
    public SmsListSelectionListener(SmsContentPanel smsContent)
    {
        // The listener keeps this panel reference and never replaces it.
        smsComtent = smsContent;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Counts every event, including those fired while a selection is still adjusting.
        temp++;
        int tempSize = 0;
        StringBuffer tempSmsInfo = new StringBuffer();
        // Detail-area labels in display order: name, number, content and time, each followed by "
        // : ".
        String[] smsTitle = {
                SmsContentPanel.lb.getOperation_4_Name() + " : ", //姓名
                SmsContentPanel.lb.getOperation_4_Number() + " : ", //号码
                SmsContentPanel.lb.getOperation_3_Content() + " : ", //短信内容
                SmsContentPanel.lb.getOperation_3_Time() + " : " //时间
        };
        // Each element of rowContent is a Vector: 0 name, 1 content, 2 time, 3 message ID, 4
        // priority, 5 storage index, 6 read state, 7 box type, 8 number. The table's selected view
        // index is used directly as an index into it.
        Vector rowsSms = smsComtent.rowContent;
        int row = smsComtent.boxTable.getSelectedRow();
        int[] rows = smsComtent.boxTable.getSelectedRows();
        // getSelectedRow returns -1 when nothing is selected; the last else branch then disables
        // delete and the four action buttons.
        if (row > -1)
        {
            smsComtent.delSmsButton.setEnabled(true);
            Vector rowSms = (Vector) rowsSms.get(row);
            // selectData and CommonMethodBySMS.unReadDeviceList end up holding the same Vector
            // object, not two copies.
            selectData = rowSms;
            CommonMethodBySMS.getCommonMethodBySMS().unReadDeviceList = selectData;
            // The focused message's ID (column 3) is published globally.
            SmsConfigInfo.smsSortSelectID = rowSms.get(3).toString(); //短信ID
            Tools.logToControl("err","rowSms="+"=================================================: "+rowSms);
            //更新短信状态1:已读
            if (!Tools.checkNull(rowSms.get(6)).equals("1") && !SmsContentPanel.ctrlFlag)
            {
                //未更新的短信执行更新操作
                if (SmsContentPanel.lb.getOperation_3_Local().equals(SmsConfigInfo.treeNodeName))
                {
                    // Reached only when the focused row's state column is not "1" (read) and
                    // SmsContentPanel.ctrlFlag is false. In this branch the recorded node is the
                    // Local label, and local rows of box type 3 or 4 are updated.
                    getSmsEvent(rowSms);
                    if (Tools.checkNull(rowSms.get(7)).equals("3")
                            || Tools.checkNull(rowSms.get(7)).equals("4"))
                    {
                            // Updates every selected row, not just the focused one, and
                            // updateLocalSmsState does not recheck each row's read state.
                            updateLocalSmsState(rowsSms, rows);
                    }
                }
                // Set to "1" when the SIM/device path runs, so that the Inbox path below is
                // skipped.
                String smsUpdate = "0";
                // Values 6 and 8 are the SIM and device Inbox leaves, and 12 and 13 the SIM and
                // device parent nodes, as setButtonEnable assigns them; these rows go through
                // updateSimSate.
                if (PublicConfig.simMenuListValue.equals("6")
                        || PublicConfig.simMenuListValue.equals("8") || "12".equals(PublicConfig.simMenuListValue) || "13".equals(PublicConfig.simMenuListValue))
                {
                    getSmsEvent(rowSms);

                    updateSimSate(rowsSms, rows);
                    smsUpdate = "1";
                }
                // Because && binds before ||, this reads as (smsUpdate is "0" and node is Inbox
                // and value is not "8") or node is Reports. So a Reports node runs updateSmsState
                // even when the SIM path already ran.
                if ("0".equals(smsUpdate)
                        && ((SmsContentPanel.lb.getOperation_3_Inbox())
                                .equals(SmsConfigInfo.treeNodeName) && !PublicConfig.simMenuListValue
                                .equals("8"))
                        || (SmsContentPanel.lb.getOperation_3_Reports()).equals(SmsConfigInfo.treeNodeName))
                {
                    getSmsEvent(rowSms);
                    updateSmsState(rowsSms, rows);
                }
                smsUpdate = "0";

                // Runs whenever the focused row was unread and ctrlFlag is false, whichever update
                // path ran, including none.
                Tools.stopAuditonSound();
            }

            if (rowSms.size() > smsTitle.length)
                tempSize = smsTitle.length;
            else
                tempSize = rowSms.size();
            Tools.logToControl("err","============rowSms=============="+rowSms);
            try
            {
                // The name line resolves column 8 through the phonebooks. Any exception, such as a
                // short row, a null number or a phonebook entry missing a field, falls back to
                // column 0.
                tempSmsInfo.append(smsTitle[0]
                        + selectPhone(rowSms.get(8).toString()) + "\n"); //姓名
            }
            catch (Exception ex)
            {
                tempSmsInfo.append(smsTitle[0] + rowSms.get(0) + "\n"); //姓名
            }
            
            try
            {
                tempSmsInfo.append(smsTitle[1] + rowSms.get(8) + "\n"); //号码
            }
            catch (Exception ex)
            {
                if (MutiDeviceService.curServer != null && !CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
                {
                	tempSmsInfo.append(smsTitle[1] + rowSms.get(8) + "\n"); //号码
                }
             }
            // Content comes from column 1 and time from column 2.
            tempSmsInfo.append(smsTitle[2] + rowSms.get(1) + "\n"); //短信内容
            tempSmsInfo.append(smsTitle[3] + rowSms.get(2) + "\n"); //时间

            // Priority column 4 adds a priority line: "0" low, "2" higher, "3" urgent. "1" or any
            // other value adds no priority line.
            if (rowSms.get(4).equals("0"))
                tempSmsInfo.append(lb.getOperation_4_SmsMessage_Priority()
                        + lb.getSmsLever1()); //较低
            else if (rowSms.get(4).equals("2"))
                tempSmsInfo.append(lb.getOperation_4_SmsMessage_Priority()
                        + lb.getSmsLever3()); //较高
            else if (rowSms.get(4).equals("3"))
                tempSmsInfo.append(lb.getOperation_4_SmsMessage_Priority()
                        + lb.getSmsLever4()); //紧急
            // Details are shown only for a single selection, and several rows clear the area. Both
            // cases put the caret at 0 with an empty selection, so the area shows its top.
            if (rows.length == 1)
            {
                smsComtent.boxInfoArea.setText("");
                smsComtent.boxInfoArea.setText(tempSmsInfo.toString());
                smsComtent.boxInfoArea.moveCaretPosition(0);
                smsComtent.boxInfoArea.select(0, 0);
            }
            else
            {
                smsComtent.boxInfoArea.setText("");
                smsComtent.boxInfoArea.moveCaretPosition(0);
                smsComtent.boxInfoArea.select(0, 0);
            }

            // An empty device type or a false serviceFlag sends control to the else branch that
            // disables all four action buttons.
            String deviceName = MutiDeviceService.getCurrentDeviceType();
            
            // Must run before simMenuListValue is parsed below, since it maps the current tree
            // node to that value and may change treeNodeName.
            setButtonEnable(smsComtent);
            if (!"".equals(deviceName) && PublicConfig.serviceFlag)
            {
                // parseInt throws NumberFormatException on a non-numeric value. Values 0 to 5 are
                // the Local folders (Draft 0, Important 1, Deleted 2, Inbox 3, Reports 4, Outbox
                // 5). For these, send and call follow the lock state and reply and forward are
                // off; higher values let all four follow the lock state. The blocks below then
                // override this base setting.
                if (Integer.parseInt(PublicConfig.simMenuListValue) <= 5)
                {
                    // simLockState "0" enables the buttons; any other value disables them.
                    if ("0".equals(PublicConfig.simLockState))
                    {// 解锁
                        smsComtent.sendSmsButton.setEnabled(true);//发送
                        smsComtent.callSmsButton.setEnabled(true);//呼叫
                    }
                    else
                    {// 锁定
                        smsComtent.sendSmsButton.setEnabled(false);//发送
                        smsComtent.callSmsButton.setEnabled(false);//呼叫
                    }
                    smsComtent.replySmsButton.setEnabled(false);//回复
                    smsComtent.forwardSmsButton.setEnabled(false);//转发
                }
                else
                {
                    if ("0".equals(PublicConfig.simLockState))
                    {// 解锁
                        smsComtent.sendSmsButton.setEnabled(true);//发送
                        smsComtent.callSmsButton.setEnabled(true);//呼叫
                        smsComtent.replySmsButton.setEnabled(true);//回复
                        smsComtent.forwardSmsButton.setEnabled(true);//转发
                    }
                    else
                    {// 锁定
                        smsComtent.sendSmsButton.setEnabled(false);//发送
                        smsComtent.callSmsButton.setEnabled(false);//呼叫
                        smsComtent.replySmsButton.setEnabled(false);//回复
                        smsComtent.forwardSmsButton.setEnabled(false);//转发
                    }
                }

                // Reports (4) disables all four actions whatever the lock state.
                if (Integer.parseInt(PublicConfig.simMenuListValue) == 4)
                {
                    Tools.logToControl("err", "报告箱"
                            + "===========" + "报告箱" + "=========" + "barnner"
                            + "========" + Integer.parseInt(PublicConfig.simMenuListValue));
                    smsComtent.sendSmsButton.setEnabled(false);//发送
                    smsComtent.callSmsButton.setEnabled(false);//呼叫
                    smsComtent.replySmsButton.setEnabled(false);//回复
                    smsComtent.forwardSmsButton.setEnabled(false);//转发
                }
                else if (Integer.parseInt(PublicConfig.simMenuListValue) == 3
                        || Integer.parseInt(PublicConfig.simMenuListValue) == 6
                        || Integer.parseInt(PublicConfig.simMenuListValue) == 8
                        || Integer.parseInt(PublicConfig.simMenuListValue) == 10
                        || Integer.parseInt(PublicConfig.simMenuListValue) == 11)
                {
                    // For the Inbox-like values 3, 6, 8, 10 and 11, all four buttons follow the
                    // lock state when exactly one row is selected and are disabled when several
                    // are.
                    if (smsComtent.boxTable.getSelectedRows().length == 1)
                    {
                        Tools
                                .logToControl("err", "本地，sim卡，设备,收件箱"
                                        + "===========" + "收件箱" + "=====" + "barnner"
                                        + "选中一行" + "============"
                                        + Integer.parseInt(PublicConfig.simMenuListValue));
                        if ("0".equals(PublicConfig.simLockState))
                        {
                            smsComtent.sendSmsButton.setEnabled(true);//发送
                            smsComtent.callSmsButton.setEnabled(true);//呼叫
                            smsComtent.replySmsButton.setEnabled(true);//回复
                            smsComtent.forwardSmsButton.setEnabled(true);//转发
                        }
                        else
                        {
                            smsComtent.sendSmsButton.setEnabled(false);//发送
                            smsComtent.callSmsButton.setEnabled(false);//呼叫
                            smsComtent.replySmsButton.setEnabled(false);//回复
                            smsComtent.forwardSmsButton.setEnabled(false);//转发
                        }
                    }
                    else
                    {
                        Tools.logToControl("err", "本地，sim卡，设备,收件箱"
                                + "===========" + "收件箱" + "=====" + "barnner"
                                + "选中多行" + "============"
                                + Integer.parseInt(PublicConfig.simMenuListValue));
                        smsComtent.sendSmsButton.setEnabled(false);//发送
                        smsComtent.callSmsButton.setEnabled(false);//呼叫
                        smsComtent.replySmsButton.setEnabled(false);//回复
                        smsComtent.forwardSmsButton.setEnabled(false);//转发
                    }
                }
                else
                {
                    // Remaining values (0, 1, 2, 5, 7, 9, 12, 13, 14 and any other): with one row,
                    // send and call follow the lock state, reply is off, and forward is on only
                    // for Outbox (5). With several rows all four are off.
                    if (smsComtent.boxTable.getSelectedRows().length == 1) {
                        Tools.logToControl("err", "发送，草稿，收藏"
                                + "=====" + "barnner" + "选中一行" + "============"
                                + Integer.parseInt(PublicConfig.simMenuListValue));
                        
                        if ("0".equals(PublicConfig.simLockState))
                        {                          // 解锁
                            smsComtent.sendSmsButton.setEnabled(true);//发送
                            smsComtent.callSmsButton.setEnabled(true);//呼叫
                        }
                        else
                        {
                            smsComtent.sendSmsButton.setEnabled(false);//发送
                            smsComtent.callSmsButton.setEnabled(false);//呼叫
                        }
                        smsComtent.replySmsButton.setEnabled(false);//回复 
                        if (Integer.parseInt(PublicConfig.simMenuListValue) == 5)
                        {
                            smsComtent.forwardSmsButton.setEnabled(true);//转发
                        }
                        else
                        {
                            smsComtent.forwardSmsButton.setEnabled(false);//转发
                        }
                        
                        // Matches the Deleted node by its name rather than by the value 2, and
                        // overrides the lock-state result for send and call.
                        if (SmsContentPanel.lb.getOperation_3_Deleted().equals(SmsConfigInfo.treeNodeName))
                        {
                            smsComtent.sendSmsButton.setEnabled(false);
                            smsComtent.callSmsButton.setEnabled(false);
                        }
                    }
                    else
                    {
                        Tools.logToControl("err", "发送，草稿，收藏"
                                + "=====" + "barnner" + "选中多行" + "============"
                                + Integer.parseInt(PublicConfig.simMenuListValue));
                        smsComtent.sendSmsButton.setEnabled(false);//发送
                        smsComtent.callSmsButton.setEnabled(false);//呼叫
                        smsComtent.replySmsButton.setEnabled(false);//回复
                        smsComtent.forwardSmsButton.setEnabled(false);//转发
                    }
                }

                // When the recorded node name is a top-level label (Local, SIM or Device, ignoring
                // case), buttons are decided per message from its box type. setButtonEnable does
                // not write treeNodeName for non-leaf nodes.
                if (SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb.getOperation_3_Local())
                        || SmsConfigInfo.treeNodeName.equalsIgnoreCase(
                                lb.getOperation_3_Sim())
                        || SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb.getOperation_3_Device()))
                {
                    Tools.logToControl("out", "22222222222222222222222222222222222");
                    if (smsComtent.boxTable.getSelectedRows().length == 1)
                    {
                        Vector smsRows = smsComtent.rowContent;
                        int i = smsComtent.boxTable.getSelectedRow();

                        Vector eachrow = (Vector) smsRows.get(i);
                      
                        String treeNodeNum = "-1";
                      
                        // Box type comes from column 7 of the focused row, and Integer.valueOf
                        // throws NumberFormatException if it is not numeric.
                        treeNodeNum = eachrow.get(7).toString();

                        // Box types 3, 6 and 8 set send, reply and forward from the lock state but
                        // leave call as set above. For example, type "6" with simLockState "0"
                        // enables those three.
                        if (Integer.valueOf(treeNodeNum) == 3
                                || Integer.valueOf(treeNodeNum) == 6
                                || Integer.valueOf(treeNodeNum) == 8)
                        {
                            Tools.logToControl("err", "33333333333333333333333333333333333333");
                            if ("0".equals(PublicConfig.simLockState))
                            {
                                smsComtent.sendSmsButton.setEnabled(true);//发送
                                smsComtent.replySmsButton.setEnabled(true);//回复
                                smsComtent.forwardSmsButton.setEnabled(true);//转发
                            }
                            else
                            {
                                smsComtent.sendSmsButton.setEnabled(false);//发送
                                smsComtent.replySmsButton.setEnabled(false);//回复
                                smsComtent.forwardSmsButton.setEnabled(false);//转发
                            }

                        }
                        else if (Integer.valueOf(treeNodeNum) == 7) {
                            // Box type 7 only turns reply and forward off; send and call keep
                            // their earlier state.
                            smsComtent.replySmsButton.setEnabled(false);//回复
                            smsComtent.forwardSmsButton.setEnabled(false);//转发
                        }else if(Integer.valueOf(treeNodeNum) == 2){
                            // Box type 2 only turns send and call off; reply and forward keep
                            // their earlier state.
                            smsComtent.sendSmsButton.setEnabled(false);//发送
                            smsComtent.callSmsButton.setEnabled(false);//呼叫
                        }
                        else
                        {
                            // Any other box type lets send and call follow the lock state and
                            // turns reply and forward off.
                            Tools.logToControl("err", "444444444444444444444444444444444");
                            if ("0".equals(PublicConfig.simLockState))
                            {                          // 解锁
                                smsComtent.sendSmsButton.setEnabled(true);//发送
                                smsComtent.callSmsButton.setEnabled(true);//呼叫
                            }
                            else
                            {
                                smsComtent.sendSmsButton.setEnabled(false);//发送
                                smsComtent.callSmsButton.setEnabled(false);//呼叫
                            }
                            smsComtent.replySmsButton.setEnabled(false);//回复
                            smsComtent.forwardSmsButton.setEnabled(false);//转发
                        }
                    }
                    else
                    {
                        // Several selected rows under a top-level node disable all four actions.
                        Tools.logToControl("err", "555555555555555555555555555555555555555555");
                        smsComtent.sendSmsButton.setEnabled(false);//发送
                        smsComtent.callSmsButton.setEnabled(false);//呼叫
                        smsComtent.replySmsButton.setEnabled(false);//回复
                        smsComtent.forwardSmsButton.setEnabled(false);//转发
                    }
                }
            }
            else
            {
                // No current device or the service flag is off, so no action can be taken on the
                // message.
                smsComtent.sendSmsButton.setEnabled(false);//发送
                smsComtent.callSmsButton.setEnabled(false);//呼叫
                smsComtent.replySmsButton.setEnabled(false);//回复
                smsComtent.forwardSmsButton.setEnabled(false);//转发
            }
        }
        else
        {
            // Nothing is selected, so delete is disabled along with the four action buttons.
            smsComtent.delSmsButton.setEnabled(false);
            smsComtent.sendSmsButton.setEnabled(false);//发送
            smsComtent.callSmsButton.setEnabled(false);//呼叫
            smsComtent.replySmsButton.setEnabled(false);//回复
            smsComtent.forwardSmsButton.setEnabled(false);//转发
        }
    }

    /**
     * 更新短信状态(Local)
     * 
     * @param rowsSms
     * @param rows
     */
    private void updateLocalSmsState(Vector rowsSms, int[] rows)
    {
        // Iterates the selected view indices and uses each as an index into rowsSms. The full rows
        // array is passed to getUpdateLocalStateInfo on every pass.
        for (int i = 0; i < rows.length; i++)
        {
            Vector rowSmsContent = (Vector) rowsSms.get(rows[i]);
            rowSmsContent.get(6).toString();
            // Message ID from column 3 and box type from column 7 identify the record for
            // UpdateSmsStateInfo.
            String id = rowSmsContent.get(3).toString();
            String boxType = rowSmsContent.get(7).toString();
            UpdateSmsStateInfo update = new UpdateSmsStateInfo(smsComtent, id);
            boolean flag = false;

            flag = update.getUpdateLocalStateInfo(boxType, rows);
            // These progress lines are logged at error level, unlike the info level used by the
            // other update methods.
            log.error("Local SmsListSelectionListener UpdateLocalStateInfo begin:"
                    + flag);
            log.error("Local SmsListSelectionListener boxType:" + boxType);
            // The tip is recounted after each row, so n selected rows cause n recounts.
            tipShow();
            log.error("Local SmsListSelectionListener UpdateLocalStateInfo end:"
                    + flag);
        }
    }

    /**
     * 更新SIM短信状态
     * 
     * @param rowsSms
     * @param rows
     */
    public void updateSimSate(Vector rowsSms, int[] rows)
    {
        // Holds only the index of the row being processed; it is overwritten on each pass.
        int index = 0;
        for (int i = 0; i < rows.length; i++)
        {

            Vector rowSmsContent = (Vector) rowsSms.get(rows[i]);
            String state = rowSmsContent.get(6).toString();
            String id = rowSmsContent.get(3).toString();
            // The storage index in column 5 may contain '&' characters. All of them are removed
            // and the result is trimmed before parsing, so "&7 " becomes 7; a non-numeric
            // remainder throws NumberFormatException out of valueChanged.
            String indexID = rowSmsContent.get(5).toString();
            indexID = indexID.replaceAll("&", "").trim();
            index = Integer.parseInt(indexID);
            boolean flag = false;
                // Only rows whose state differs from SMS_STATE_FLAG are sent to updateSimSmsSate,
                // so rows already read are skipped.
                if (!state.equals(SmsConfigInfo.SMS_STATE_FLAG)) { // 是否不是已读
                UpdateSmsStateInfo update = new UpdateSmsStateInfo(
                        smsComtent, id);
                // The SIM record is addressed by its numeric storage index, while the
                // UpdateSmsStateInfo object is created with the message ID.
                flag = update.updateSimSmsSate(index);
                log.info("SmsListSelectionListener UpdateLocalStateInfo begin:"
                                + flag);
                log.info("SmsListSelectionListener state:" + state);
                //请求提示信息
                tipShow();
                log.info("SmsListSelectionListener UpdateLocalStateInfo end:"
                        + flag);
            }
        }

    }

    /**
     * 更新短信状态
     * 
     * @param rowsSms
     * @param rows
     */
    private void updateSmsState(Vector rowsSms, int[] rows)
    {
        // The save-to-local setting is read once, before the loop, and applies to every selected
        // row.
        SMSHelper smsSaveMode = new SMSHelper();
        // 读取是要保存到sim还是手机
        boolean isSaveToPhone = smsSaveMode.isSaveToLocal();

        for (int i = 0; i < rows.length; i++)
        {
            Vector rowSmsContent = (Vector) rowsSms.get(rows[i]);
            String state = rowSmsContent.get(6).toString();
            String id = rowSmsContent.get(3).toString();
            boolean flag = false;
                // Rows already in the SMS_STATE_FLAG state are skipped, so only unread selected
                // rows are updated.
                if (!state.equals(SmsConfigInfo.SMS_STATE_FLAG)) // 是否没有已读
                {
                    UpdateSmsStateInfo update = new UpdateSmsStateInfo(
                            smsComtent, id);
                // Either branch updates the row through getUpdateStateInfo and then refreshes the
                // tip.
                if (isSaveToPhone) {
                            flag = update.getUpdateStateInfo();
                            log.info("SmsListSelectionListener UpdateLocalStateInfo begin:"
                                            + flag);
                            log.info("SmsListSelectionListener state:"
                                            + state);
                            tipShow();
                            log.info("SmsListSelectionListener UpdateLocalStateInfo end:"
                                            + flag);
                }
                else {
                        flag = update.getUpdateStateInfo();
                    
                        log.info("SmsListSelectionListener UpdateLocalStateInfo begin:"
                                                  + flag);
                        log.info("SmsListSelectionListener state:"
                                          + state);
                                  //请求提示信息
                        tipShow();
                        log.info("SmsListSelectionListener UpdateLocalStateInfo end:"
                            + flag);
                }
            }
        }
    }

    /**
     * 设置提示信息
     */
    public void tipShow()
    {
    	//返回路径
		String path = XMLTool.getClassPath() + "/config/images/";
    	//替换将"\\/"标准替换成"/"
    	path = TextUtil.replaceStr1(path,"\\/","/");
    	//替换将"\"标准替换成"/"
    	path = TextUtil.replaceStr1(path, "\\", "/");
        // Stays 0 unless the device list yields a count. The image path above ends in
        // "/config/images/" with every backslash turned into "/".
        int devCount = 0;
        try
        {
			// 查询SIM未读短信数量
			HashMap unSimMap = new HashMap();
			// Unread count on the SIM as reported by CommonMethodBySMS; the map passed in is not
			// read afterwards.
			int count = CommonMethodBySMS.queryNotReadSimCount( unSimMap );
			// A one-element list holding the unread count of readSMSList, or an empty list after a
			// failure, which leaves smsCount at 0.
			List  smsList  = getSIMNotReadInfo();
			int smsCount = 0;
			if(smsList.size()>0) smsCount = Integer.parseInt(smsList.get(0).toString());
			
			List devList   =  getDevNotReadInfo();
			// The device count works the same way over NetworkThread.cdmaMsgList.
			if(devList.size()>0) devCount = Integer.parseInt(devList.get(0).toString());
			
            
			// Any positive source shows the alert. The "%d" in the language text is replaced by
			// the sum: 2 SIM, 1 read-list and 0 device messages give "3".
			if (count > 0 || devCount > 0 || smsCount > 0)
			{
				String s = CustomizeInit.getLanguageBean().getSms_count1();
				// 如果未读短信为大于0条
				af.rigthSmsJlabel.setToolTipText( s.replace("%d",new Integer(count + smsCount +
						devCount).toString()));
				// The alert icon is the images directory plus the file name from the customize
				// bean.
				af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_SimFlush()));
			}
			else {
				// With no unread messages the tooltip is removed and the icon is loaded from the
				// bare images directory path.
				af.rigthSmsJlabel.setToolTipText(null);
				af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path));
			}
		}
		catch (Exception ex)
		{
			// A failure is printed and leaves the label as last set before it.
			ex.printStackTrace();
		}
	}
    
    /**
     * Counts rows of readSMSList whose state column 6 equals "0" (unread) and returns the count as
     * the single element of a list. If a row is not a List, is too short or has a null state, the
     * exception is swallowed and the list stays empty.
     */
    private List getSIMNotReadInfo(){
    	CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        List simList = new ArrayList();
        try
        {
            List  countList     =  new ArrayList();
            //读取所有sim短信,统计未读数量
            for (int index = 0; index < commonMethodBySMS.readSMSList.size(); index++)
            {
                List tempList = (List) commonMethodBySMS.readSMSList.get(index);
                // Rows are collected only so that their number can be taken below.
                if("0".equals(tempList.get(6).toString()))  countList.add(tempList);
            }
            
            simList.add(countList.size());
            return simList;
        }
        catch (Exception ex)
        {
        }
        return simList;
    }
    /**
     * Same count as getSIMNotReadInfo, but over NetworkThread.cdmaMsgList, with the same
     * empty-list result on failure.
     */
    private List getDevNotReadInfo(){
        List devList   =  new ArrayList();
        try
        {
            List  countList     =  new ArrayList();
            //读取所有CDMA短信,统计未读数量
            for (int index = 0; index < NetworkThread.cdmaMsgList.size(); index++)
            {
                List tempList = (List) NetworkThread.cdmaMsgList.get(index);
                if("0".equals(tempList.get(6).toString()))  countList.add(tempList);
            }
            
            devList.add(countList.size());
            return devList;
        }
        catch (Exception ex)
        {
        }
        return devList;
    }

    /**
     * @param rowSms
     * @return
     */
    public SmsEvent getSmsEvent(Vector rowSms)
    {

        // Copies the row's columns into a new SmsEvent through Tools.checkNull: 8 number, 7 box
        // type, 1 content, 2 date, 3 ID, 5 index, 6 state.
        SmsEvent smsEvent = new SmsEvent();
        smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));//号码
        smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));//短信类型
        smsEvent.setContent(Tools.checkNull(rowSms.get(1)));//短信内容
        smsEvent.setDate(Tools.checkNull(rowSms.get(2)));//时间
        smsEvent.setId(Tools.checkNull(rowSms.get(3)));
        // The name is left empty and is not resolved from the phonebooks here.
        smsEvent.setName("");
        smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));//索引
        smsEvent.setState(Tools.checkNull(rowSms.get(6)));//状态

        return smsEvent;
    }

    public void setButtonEnable(SmsContentPanel smsPanel)
    {
        // The tree's last selected node decides the globals. With none selected the method returns
        // and leaves simMenuListValue and treeNodeName unchanged.
        DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) smsPanel.smsTree
                .getLastSelectedPathComponent();
        if (selectionNode == null)
            return;

        // For a leaf, the parent's label tells the store and the leaf's label tells the folder,
        // and both names are recorded in the globals.
        if (selectionNode.isLeaf())
        {

            if (selectionNode.getParent().toString().equals(
                    SmsContentPanel.lb.getOperation_3_Local()))
            {
                String nodeName = selectionNode.toString();
                SmsConfigInfo.treeNodeName = nodeName;

                // Local folders map to Inbox 3, Outbox 5, Draft 0, Important 1, Deleted 2 and
                // Reports 4. The checks are independent, so with duplicate labels the last match
                // wins; an unknown folder keeps the previous value.
                if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
                    PublicConfig.simMenuListValue = "3";
                if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()))
                    PublicConfig.simMenuListValue = "5";
                if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft()))
                    PublicConfig.simMenuListValue = "0";
                if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important()))
                    PublicConfig.simMenuListValue = "1";
                if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted()))
                    PublicConfig.simMenuListValue = "2";
                if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Reports()))
                    PublicConfig.simMenuListValue = "4";
            }
            // A SIM parent whose label contains "(" is matched on the prefix with the length of
            // the SIM label, so "SIM" plus any bracketed suffix counts as SIM. Its Inbox maps to 6
            // and its Outbox to 7.
            if (selectionNode.getParent().toString().indexOf("(") > -1
                    && SmsContentPanel.lb.getOperation_3_Sim().equals(selectionNode.getParent().toString().substring(0,SmsContentPanel.lb.getOperation_3_Sim().length())))
            {
                String nodeName = selectionNode.toString();
                SmsConfigInfo.treeNodeName = nodeName;
                // 收件箱
                if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
                    PublicConfig.simMenuListValue = "6";
                else if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()))
                    PublicConfig.simMenuListValue = "7";

            }
            // A SIM parent with the plain label gives the same values, 6 for Inbox and 7 for
            // Outbox.
            if (selectionNode.getParent().toString().equals(
                    SmsContentPanel.lb.getOperation_3_Sim()))
            {
                String nodeName = selectionNode.toString();
                SmsConfigInfo.treeNodeName = nodeName;
                // 收件箱
                if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
                    PublicConfig.simMenuListValue = "6";

                else if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()))
                    PublicConfig.simMenuListValue = "7";

            }
            // Device folders map to Inbox 8 and Outbox 9.
            if (selectionNode.getParent().toString().equals(
                    SmsContentPanel.lb.getOperation_3_Device()))
            {
                String nodeName = selectionNode.toString();
                SmsConfigInfo.treeNodeName = nodeName;
                // 收件箱
                if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
                    PublicConfig.simMenuListValue = "8";
                if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()))
                    PublicConfig.simMenuListValue = "9";
            }
        }
        else
        {

            // Parent nodes set only simMenuListValue: Local 14, SIM 12 (with or without a
            // bracketed suffix) and Device 13. treeNodeName is not written here.
            if (selectionNode.toString().equalsIgnoreCase(
                    SmsContentPanel.lb.getOperation_3_Local())) // 本地
                PublicConfig.simMenuListValue = "14";
            if (selectionNode.toString().equalsIgnoreCase(
                    SmsContentPanel.lb.getOperation_3_Sim())) // Sim
                PublicConfig.simMenuListValue = "12";
            
            //SIM节点名称带括号后缀时也按SIM卡处理
            if (selectionNode.toString().indexOf("(") > -1 && SmsContentPanel.lb.getOperation_3_Sim().equals(selectionNode.toString().substring(0, SmsContentPanel.lb.getOperation_3_Sim().length()))) {
                PublicConfig.simMenuListValue = "12";
            }
            
            if (selectionNode.toString().equalsIgnoreCase(
                    SmsContentPanel.lb.getOperation_3_Device())) // 设备
                PublicConfig.simMenuListValue = "13";
        }

    }
    
    /**
     * 根据号码返回姓名(包括从电话本查找)
     * 
     * @param tel
     * @return
     */
    public static String selectPhone(String tel) {
        // Resolves a ";"-separated list of numbers to contact names. The local phonebook is
        // queried afresh on every call.
        TeleManageLocal tele = new TeleManageLocal();
		//读取所有电话
    	java.util.List telList = tele.queryContract("root/local", "");
    	java.util.List telListSim  = NetworkThread.telHomeList;
    	java.util.List telListDevice = NetworkThread.telDeviceHomeList;
        // Each number is searched in the local, then device, then SIM phonebook, and the first
        // match appends that contact's name.
        String[] list = tel.split(";");
        String nameNumber = "";
        boolean tempFlag = true;
        for (int i = 0; i < list.length; i++) {
            for (int telIndex = 0; telIndex < telList.size(); telIndex++) {
                Map telMap = (Map) telList.get(telIndex);
                // Local entries call toString before checkNull, so an entry without one of these
                // keys throws a NullPointerException out of selectPhone, and valueChanged then
                // shows column 0.
                String mobileNumber = Tools.checkNull(telMap.get(
                        "mobileNumber").toString());
                String officeNumber = Tools.checkNull(telMap.get(
                        "officeNumber").toString());
                String homeNumber = Tools.checkNull(telMap.get(
                        "homeNumber").toString());

                // Each of the three stored numbers is compared with Tools.getMatchString, and the
                // first matching entry ends the search for this number.
                if (Tools.getMatchString(list[i], mobileNumber)
                        || Tools.getMatchString(list[i], officeNumber)
                        || Tools.getMatchString(list[i], homeNumber)) {
                    nameNumber += telMap.get("name")
                            .toString();
                    // The separator is added after every name except the one for the last number
                    // in the list.
                    if (i != list.length - 1) {
                        nameNumber += ";";
                    }
                    tempFlag = false;
                    break;
                }
                
            }
            
            // The device search runs only while no local match was found. On an exception the raw
            // number is appended, and since tempFlag stays true the SIM phonebook is still
            // searched.
            try {
                //在电话本找不到号码
                if (tempFlag && telListDevice != null)
                {
                    for (int telIndex = 0; telIndex < telListDevice.size(); telIndex++) {
                        Map telMap = (Map) telListDevice.get(telIndex);

                        String mobileNumber = Tools.checkNull(telMap
                                .get("mobileNumber"));
                        String officeNumber = Tools.checkNull(telMap
                                .get("officeNumber"));
                        String homeNumber = Tools.checkNull(telMap
                                .get("homeNumber"));
                        
                        if (Tools.getMatchString(list[i], mobileNumber)
                                || Tools.getMatchString(list[i], officeNumber)
                                || Tools.getMatchString(list[i], homeNumber))
                        {
                            nameNumber += telMap.get("name")
                                    .toString();
                            if (i != list.length - 1) {
                                nameNumber += ";";
                            }
                            tempFlag = false;
                            break;
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                //出错时直接显示号码
                nameNumber += list[i];
                if (i != list.length - 1) {
                    nameNumber += ";";
                }
            }
            // The SIM phonebook is searched last, only for numbers still unmatched and only when
            // NetworkThread.telHomeList is not null.
            if (tempFlag && telListSim != null) {
                for (int telIndex = 0; telIndex < telListSim.size(); telIndex++) {
                    Map telMap = (Map) telListSim.get(telIndex);

                    String mobileNumber = Tools.checkNull(telMap
                            .get("mobileNumber"));
                    String officeNumber = Tools.checkNull(telMap
                            .get("officeNumber"));
                    String homeNumber = Tools.checkNull(telMap
                            .get("homeNumber"));
                    
                    if (Tools.getMatchString(list[i], mobileNumber)
                            || Tools.getMatchString(list[i], officeNumber)
                            || Tools.getMatchString(list[i], homeNumber) ) {
                        nameNumber += telMap.get("name").toString();
                        if (i != list.length - 1) {
                            nameNumber += ";";
                        }
                        tempFlag = false;
                        break;
                    }
                }
            }
            // Reset so the next number starts its search unmatched.
            tempFlag = true;
        }
        // Numbers found in no phonebook add nothing, so "111;222" with only 222 known as "Bob"
        // returns "Bob".
        return nameNumber;
    }
}
