/*
 * Marks SMS messages as read in three places: the XML files holding locally saved messages, the
 * in-memory lists filled by SmsMaxValue, and the selected rows of the SmsContentPanel table. Each
 * instance is bound to one panel and one message id, stateValue, which updateSmsState uses to find
 * the XML node. The table paths mark rows in the row data, reload the table while keeping its
 * column widths, and repaint it. Exceptions from the table and list updates are swallowed, so
 * callers get no sign of a partial update.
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

public class UpdateSmsStateInfo
{

    private SmsContentPanel smsCont = null;
    
    /**
     * Id attribute of the XML node whose state is set to read.
     */
    private String stateValue = "";
    
    public LogConfig log = null;
    
  
    private static  String configXmlPath = Tools.getClassPath() + "/";

    public UpdateSmsStateInfo(final SmsContentPanel smsCont, final String stateValue)
    {
        this.smsCont = smsCont;
        this.stateValue = stateValue;
        
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
        
        log = Log.getLog(UpdateSmsStateInfo.class);
    }
  
    /**
     * <更改短信的状态>
     * @param boxType
     * @param index 
     * @return
     */
    public boolean getUpdateLocalStateInfo(final String boxType , int[] index)
    {
        String filePath = "";
        
        // Box type "3" picks the local inbox file and "4" the local report file; any other value
        // returns false before anything is read or changed.
        if (boxType.equals("3"))
        {
            filePath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
        }
        
        if (boxType.equals("4"))
        {
            filePath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml";
        }
        
        if (filePath.equals(""))
        {
            return false;
        }
        
       XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(true);
            comm = new XMLTool(filePath, "root");
            // The XML node is updated before the rows are marked; a false update result still lets
            // the rows be marked, while an exception skips them and returns false.
            boolean res = updateSmsState(comm);
            setLocalSmsTableModel(index);
            return res;
        }
        catch (Exception ex)
        {
            log.info("read [" + filePath + "] fail : [" + ex.toString() + "]");
        }
        return false;
    }
    /**
     * Menu values "6" and "12" use the String overload of readSimSms and the SIM read list, and
     * every other value uses the int overload and the CDMA list; both paths return false.
     */
    public boolean updateSimSmsSate(final int index)
    {
        
        boolean flage = false;
        final NetCommService srvIns = NetCommService.getInstance();
        //sim卡 
        if (PublicConfig.simMenuListValue.equals("6") || PublicConfig.simMenuListValue.equals("12") )
        {
            srvIns.readSimSms(String.valueOf(index));
            updateModeSate(String.valueOf(index));
        }else
        {
            srvIns.readSimSms(index);
            updateCdmaModeSate(String.valueOf(index));
        }
        
        return flage; 
    }
    /**
     * <更改设备的状态>
     * @param index 
     */
    public void updateCdmaModeSate(final String index)
    {
        try
        {
            String smsIndex = "";
            String unRead = "";
            // Slot 5 of each entry is the storage index and slot 6 the read flag, "0" unread and
            // "1" read; a matching unread entry is replaced by a copy with flag "1" appended at
            // the end, so the list order changes.
            for (int i = 0; i < NetworkThread.cdmaMsgList.size(); i++)
            {
                List tempList = new ArrayList();
                tempList.addAll((List)NetworkThread.cdmaMsgList.get(i));
                smsIndex = tempList.get(5).toString();
                unRead = tempList.get(6).toString();
                if ("0".equals(unRead) && index.equals(smsIndex))
                {
                    NetworkThread.cdmaMsgList.remove(i);
                    tempList.set(6, "1");
                    NetworkThread.cdmaMsgList.add(tempList);
                }
            }
            int[] rw = smsCont.boxTable.getSelectedRows();
            for (int i = 0; i < rw.length; i++)
            {
                Vector v = (Vector)smsCont.rowContent.get(rw[i]);
                System.err.println("vecContent.get(7).toString()=" + v.get(7).toString());
                // Only selected rows whose column 7 is "6", the received tag, get column 6 set to
                // "1"; other selected rows are left as they are.
                if (v.get(7).toString().equals("6"))
                {
                    System.err.println("0==this.smsCont.rowContent==" + smsCont.rowContent);
                    System.err.println("0==vecContent==" + v);
                    v.set(6, "1");
                    smsCont.rowContent.set(rw[i], v);
                }
            }
            // Widths are captured before the rows are reloaded and reapplied, so the reload keeps
            // the current column sizes.
            List temp = Tools.getTableWidth(smsCont.boxTable);
            Tools.setTableWidth(smsCont.boxTable, temp);
            Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
            smsCont.boxTable.updateUI();
            return;
        }
        catch (Exception e)
        {
            return;
        }
    }
    public void updateModeSate(final String index)
    {
        try
        {
            CommonMethodBySMS method = CommonMethodBySMS.getCommonMethodBySMS();
            String smsIndex = "";
            String unRead = "";
            // Same update as updateCdmaModeSate, applied to the SIM read list of the shared
            // CommonMethodBySMS instance.
            for (int i = 0; i < method.readSMSList.size(); i++)
            {
                List tempList = new ArrayList();
                tempList.addAll((List)method.readSMSList.get(i));
                smsIndex = tempList.get(5).toString();
                //0 未读   1 已读 
                unRead = tempList.get(6).toString();
                //如果未读
                if ("0".equals(unRead) && index.equals(smsIndex))
                {
                    method.readSMSList.remove(i);
                    //设置为已读
                    tempList.set(6, "1");
                    method.readSMSList.add(tempList);
                }
            }
            
            int[] rw = smsCont.boxTable.getSelectedRows();
            for (int i = 0; i < rw.length; i++)
            {
                Vector vec = (Vector)smsCont.rowContent.get(rw[i]);
                if (vec.get(7).toString().equals("6"))
                {
                    vec.set(6, "1");
                    smsCont.rowContent.set(rw[i], vec);
                }
            }
            //保持列宽并重新设置表格内容
            List temp = Tools.getTableWidth(smsCont.boxTable);
            Tools.setTableWidth(smsCont.boxTable, temp);
            Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
            //刷新面板
            smsCont.boxTable.updateUI();
            return;
        }
        catch (Exception e)
        {
            return;
        }
    }
    /**
     * Updates the file at SmsConfigInfo.SaveSelectNodePath, then marks and reselects the selected
     * rows; it returns false whether or not the update succeeded.
     */
    public  boolean getUpdateStateInfo()
    {
        XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(true);
            Tools.logToControl("out", "============[" + SmsConfigInfo.SaveSelectNodePath);
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath, "root");
            updateSmsState(comm);
            setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
        }
        catch (Exception ex)
        {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
        }
        return false;
    }

    public boolean  updateSmsState(XMLTool comm) throws Exception
    {
        // For stateValue "12" the path is root/local[@id="12"], and only that node's state
        // attribute is set to "1".
        String tag = "root/local[@id=\"" + stateValue + "\"]";
        String[] param = new String[] { "state" };
        String[] value = new String[] { "1" };
        return comm.updateNodeMultiPropertiesValue(tag, param, value);
       
    }
    
   @SuppressWarnings("unchecked")
    private void setLocalSmsTableModel(int[] index)
    {
       try
       {
           // Unlike the list-based updates, every selected row is marked read here without
           // checking column 7.
           int[] rw = smsCont.boxTable.getSelectedRows();
           for(int i=0;i<rw.length;i++)
           {
              Vector vecContent = (Vector) smsCont.rowContent.get(rw[i]);
              vecContent.set(6, "1");
              smsCont.rowContent.set(rw[i], vecContent);
           }
           
           List temp = Tools.getTableWidth(smsCont.boxTable);
           Tools.setTableWidth(smsCont.boxTable, temp);
           Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
          
           smsCont.boxTable.updateUI();
           return; 
       }
       catch (Exception e)
       {
          return ; 
       }
       
        
    }
    
    @SuppressWarnings("unchecked")
    private void setSmsTableModel(String smsType, String xmlPath)
    {
       try
       {
          int[] rw = smsCont.boxTable.getSelectedRows();
          for(int i=0;i<rw.length;i++)
          {
             Vector vecContent = (Vector) smsCont.rowContent.get(rw[i]);
             vecContent.set(6, "1");
             smsCont.rowContent.set(rw[i], vecContent);
          }
          
          List temp = Tools.getTableWidth(smsCont.boxTable);
          Tools.setTableWidth(smsCont.boxTable, temp);
          Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
          // The selection captured before the table content was reset is added back row by row.
          for (int i = 0; i < rw.length; i++)
          {
             smsCont.boxTable.addRowSelectionInterval(rw[i], rw[i]);
          }
          smsCont.boxTable.updateUI();
          return;
          
       }
       catch (Exception e)
       {
          return ; 
       }
       
    }
    
}
