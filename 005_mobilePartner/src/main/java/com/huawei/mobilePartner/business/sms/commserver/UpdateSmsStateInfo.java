/*
 * Marks short messages as read in up to three places: the state attribute of a local XML record,
 * an in-memory message list shared with other classes, and the row data behind the panel's table.
 * The XML path goes through updateSmsState, which finds the record by the id given to the
 * constructor, and then one of the two private table helpers. The SIM path updates a static list
 * chosen by PublicConfig.simMenuListValue. Every table update reads the currently selected rows
 * from smsCont.boxTable, so the selection must still cover the affected messages when these
 * methods run. Index 6 of a list entry and column 6 of a row hold the read flag, with "1" written
 * for read.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 
 * Description : 变更已读短信状态
 */
public class UpdateSmsStateInfo
{
    
    /** SMS信息界面 */
    private SmsContentPanel smsCont = null;
    
    /** 短信息ID */
    private String stateValue = "";
    
    /** LOG */
    public LogConfig log = null;
    
    /** 系统路径 */
    private static String configXmlPath = Tools.getClassPath() + "/";
    
    /**
     * Description : 构造函数
     * @param smsCont SMS信息界面
     * @param stateValue ID
     */
    public UpdateSmsStateInfo(SmsContentPanel smsCont,String stateValue)
    {
        this.smsCont = smsCont;
        this.stateValue = stateValue;
        // configXmlPath is static, so every construction rewrites the shared value; first "\/" and
        // then any remaining backslash become "/", and repeating both on an already normalized
        // path changes nothing.
        configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\/","/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\","/");
        log = Log.getLog(UpdateSmsStateInfo.class);
    }

    /** 
     * Description : 更新短信的状态
     * @return 更新成功返回true，否则返回false
     */
    public boolean getUpdateLocalStateInfo(String smsType, int[] selectRows)
    {
        // smsType selects the file: "3" gives the local inbox and "4" the local report file. Any
        // other value leaves smsId empty, so the method returns false without touching the table.
        String smsId = "";
        if (smsType.equals("3"))  //3表示本地收件箱
        {
            smsId = 
                ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
        }
        if (smsType.equals("4"))  //4表示本地报告
        {
            smsId = 
                ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml";
        }
        if (smsId.equals(""))
        {
            return false;
        }
        XMLTool comm = null;
        
        try
        {
            // 导入导出配置文件
            XMLTool.setImportExport(true);
            comm = new XMLTool(smsId, "root");

            // The XML result is returned, but the selected rows are marked read whatever it is;
            // only an exception while opening or updating the file skips the table refresh and
            // yields false.
            boolean updateFlag = updateSmsState(comm);
            setLocalSmsTableModel(selectRows);
            return updateFlag;
        }
        catch (Exception e)
        {
            log.info("read [" + smsId + "] fail : [" + e.toString() + "]");
        }
        return false;
    }


    //处理未读短信
    public boolean updateSimSmsSate(int sate)
    {
        // stateFlag is never changed, so this method returns false whatever the outcome.
        boolean stateFlag = false;
        NetCommService netComm = NetCommService.getInstance();
        // Any simMenuListValue other than "6" and "12" sends the index as an int and updates the
        // CDMA list; those two values send it as a String and update CommonMethodBySMS.readSMSList
        // instead. Example: sate 4 with value "6" calls readSimSms("4") and then
        // updateModeSate("4").
        if (!PublicConfig.simMenuListValue.equals("6") && !PublicConfig.simMenuListValue.equals("12"))
        {
            netComm.readSimSms(sate);
            updateCdmaModeSate(String.valueOf(sate));
        } else
        {
            netComm.readSimSms(String.valueOf(sate));
            updateModeSate(String.valueOf(sate));
        }

        return stateFlag;
    }

    //处理CDMA未读短信
    public void updateCdmaModeSate(String smsIndex)
    {
        try
        {
            
            String indexTemp = "";
            String stateTemp = "";
            // Each entry is a List whose element 5 is the message index and element 6 the state;
            // an entry is changed only when it is unread ("0") and its index equals smsIndex.
            for (int j = 0; j < NetworkThread.cdmaMsgList.size(); j++)
            {
                // 先取对象(局部变量)
                List relist = new ArrayList();
                // Copying into a new list lets element 6 be changed without altering the list
                // object that is still stored in cdmaMsgList at position j.
                relist.addAll((List) NetworkThread.cdmaMsgList.get(j));
                indexTemp = relist.get(5).toString();
                stateTemp = relist.get(6).toString();
                if ("0".equals(stateTemp) && smsIndex.equals(indexTemp))
                {
                    // 如果是未读信息,则删除再在最后重新添加
                    NetworkThread.cdmaMsgList.remove(j);
                    relist.set(6, "1");// 表示已读
                    NetworkThread.cdmaMsgList.add(relist);
                }
            }

            int[] rowCount = this.smsCont.boxTable.getSelectedRows();// Jtable
                                                                     // 中选中的行
            for (int i = 0; i < rowCount.length; i++)
            {
                Vector vecContent = (Vector) this.smsCont.rowContent.get(rowCount[i]);
                Tools.logToControl("err","vecContent.get(7).toString()="
                        + vecContent.get(7).toString());
                // Only selected rows whose column 7 equals "6" get their read flag set; other
                // selected rows keep their state.
                if (vecContent.get(7).toString().equals("6"))
                {
                    Tools.logToControl("err","0==this.smsCont.rowContent==" + smsCont.rowContent);
                    Tools.logToControl("err","0==vecContent==" + vecContent);
                    vecContent.set(6, "1");
                    this.smsCont.rowContent.set(rowCount[i], vecContent);
                }
            }
            // Current column widths are captured and reapplied before the row data is pushed back
            // into the table, and updateUI then repaints it.
            List temp = Tools.getTableWidth(smsCont.boxTable);

            Tools.setTableWidth(smsCont.boxTable, temp);
            // 把信息赋给表中
            Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);

            smsCont.boxTable.updateUI();
        }
        catch (Exception e)
        {
        e.printStackTrace();
        }
    }
    //处理未读短信
    public  void updateModeSate(String smsIndex)
    {
         // Same steps as updateCdmaModeSate, but on the shared readSMSList of the
         // CommonMethodBySMS singleton. Any exception is discarded without logging, so a failure
         // can leave the list updated and the table not.
         try
        {
            CommonMethodBySMS commonMethodBySMS = null;
            commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
            String indexTemp = "";
            String stateTemp = "";
            for (int j = 0; j < commonMethodBySMS.readSMSList.size(); j++)
            {
                // 先取对象(局部变量)
                List relist = new ArrayList();
                relist.addAll((List) commonMethodBySMS.readSMSList.get(j));
                indexTemp = relist.get(5).toString();
                stateTemp = relist.get(6).toString();
                if ("0".equals(stateTemp) && smsIndex.equals(indexTemp))
                {
                    // 如果是未读信息,则删除再在最后重新添加
                    commonMethodBySMS.readSMSList.remove(j);
                    relist.set(6, "1");// 表示已读
                    commonMethodBySMS.readSMSList.add(relist);
                }
            }
            int[] rowCount = this.smsCont.boxTable.getSelectedRows(); //Jtable 中选中的行
            for (int i = 0; i < rowCount.length; i++)
            {
                Vector vecContent = (Vector) this.smsCont.rowContent.get(rowCount[i]);
                if (vecContent.get(7).toString().equals("6"))
                {
                vecContent.set(6, "1");
                this.smsCont.rowContent.set(rowCount[i], vecContent);
                }
            }
            List temp = Tools.getTableWidth(smsCont.boxTable);
            
            Tools.setTableWidth(smsCont.boxTable,temp);
            //把信息赋给表中
            Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
        
            smsCont.boxTable.updateUI();
        }
        catch(Exception e){}
    }
    /** 
     * Description : 更新短信的状态
     * @return 始终返回false
     */
    public boolean getUpdateStateInfo()
    {
        // Works on the file named by SmsConfigInfo.SaveSelectNodePath rather than a fixed local
        // file, and returns false even when the update succeeds, so callers cannot use the result
        // to detect success.
        XMLTool comm = null;
        try
        {
            // 导入导出配置文件
            XMLTool.setImportExport(true);
            Tools.logToControl("out","============[" + SmsConfigInfo.SaveSelectNodePath);
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath, "root");
            updateSmsState(comm);
            setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
        }
        catch (Exception e)
        {
            log.info("read UserProfile.xml fail : [" + e.toString() + "]");
        }
        return false;
    }
    
    /** 
     * Description : 更新短信状态
     * @param comm XMLTool
     * @return 更新成功返回true，否则返回false
     * @throws Exception 异常
     */
    public boolean updateSmsState(XMLTool comm) throws Exception
    {
        // Builds a path to the local record whose id attribute equals stateValue. For stateValue
        // "17" it is root/local[@id="17"], and only that record's state attribute is set to "1";
        // the boolean comes straight from XMLTool.
        String SmsPath = "root/local[@id=" + "\"" + stateValue + "\"" + "]";
        String[] keyNames = { "state" };
        String[] newNames = { "1" };
        
        return comm.updateNodeMultiPropertiesValue(SmsPath, keyNames, newNames);
    }
    /** 
     * Description : 设置短信列表
     */
    private void setLocalSmsTableModel(int[] selectRows)
    {
        try
        {
            
            // Unlike the SIM paths, every selected row is marked read without checking column 7;
            // the rows come from the table's current selection.
            int[] rowIndex = this.smsCont.boxTable.getSelectedRows();
            for (int i = 0; i < rowIndex.length; i++)
            {
                Vector vecContent = (Vector) this.smsCont.rowContent.get(rowIndex[i]);
                vecContent.set(6, "1");
                this.smsCont.rowContent.set(rowIndex[i], vecContent);
            }
            List temp = Tools.getTableWidth(smsCont.boxTable);

            Tools.setTableWidth(smsCont.boxTable, temp);
            //把信息赋给表中
            Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
            smsCont.boxTable.updateUI();
        }
        catch (Exception e)
        {
        }
    }
    /** 
     * Description : 设置短信列表
     */
    private void setSmsTableModel(String smsType, String SaveSelectNodePath)
    {
        try
        {
            // Selected indices are captured before setTableColumn rebuilds the table, because they
            // are needed afterwards to select the same rows again.
            int[] rowIndex = this.smsCont.boxTable.getSelectedRows();
            for (int i = 0; i < rowIndex.length; i++)
            {
                Vector vecContent = (Vector) this.smsCont.rowContent.get(rowIndex[i]);
                vecContent.set(6, "1");//1 已读信息
                this.smsCont.rowContent.set(rowIndex[i], vecContent);
            }
            List temp = Tools.getTableWidth(smsCont.boxTable);

            Tools.setTableWidth(smsCont.boxTable, temp);
            //把信息赋给表中
            Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);

            // 恢复选中状态
            for (int i = 0; i < rowIndex.length; i++)
            {
                // Each index is added as a one-row interval, so separate selections such as rows 2
                // and 5 come back without also selecting rows 3 and 4.
                smsCont.boxTable.addRowSelectionInterval(rowIndex[i], rowIndex[i]);
            }
            smsCont.boxTable.updateUI();
        }
        catch (Exception e)
        {
        }
    }

   
}
