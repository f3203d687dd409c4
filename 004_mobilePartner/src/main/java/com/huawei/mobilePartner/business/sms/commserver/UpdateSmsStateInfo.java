/*
 * Sets the state attribute to "1" on one stored SMS record in an XML message file, then rebuilds
 * the Swing table on the given SmsContentPanel from freshly read rows. Each public entry point
 * opens an XMLTool on a file, calls updateSmsState for the root/local element whose id equals
 * stateValue, and reloads rows through SmsFactory into a new SmsTableModel. The panel and the
 * target id are fixed at construction, so one instance serves one record.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

import java.util.Vector;

import javax.swing.table.TableModel;

public class UpdateSmsStateInfo
{
    private SmsContentPanel smsCont = null;
    private String stateValue = "";
    public LogConfig log = null;
    
    //配置文件对象的父路径
    private static String configXmlPath = Tools.getClassPath() + "/" ; 
    
    /*构造函数*/
    public UpdateSmsStateInfo(SmsContentPanel smsCont,String stateValue)
    {
        this.smsCont = smsCont;
        this.stateValue = stateValue;
        // configXmlPath is static, so every construction rewrites the value shared by all
        // instances. The two calls pass a backslash-slash pattern and then a single-backslash
        // pattern, each with a forward slash as the replacement.
        configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\/","/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\","/");
        log = Log.getLog(UpdateSmsStateInfo.class);
    }
    
    /*update the state of a local SMS and refresh the table */
    public boolean getUpdateLocalStateInfo(String boxType,int[] rows)
    {
        String filePath  = "";
        // Only box types "3" and "4" map to a file. Any other value leaves filePath empty, and the
        // method returns false without opening anything.
        if(boxType.equals("3")){
        	filePath = "userdata/sim/LocalInbox.xml";
        }
        if(boxType.equals("4")){
        	filePath = "userdata/sim/LocalReport.xml";
        }
        if(filePath.equals(""))return false;
        
        XMLTool comm = null;
            try
            {
                // The XMLTool import/export setting is class-wide, and
                // LocalSmsContent.getLocalAllContent sets it to true. It is therefore set here
                // right before each construction.
                XMLTool.setImportExport(false);
                comm = new XMLTool(filePath,"root");
                boolean flag = updateSmsState(comm);
                // The table is reloaded from all local files even when the update reports false.
                // An exception from either step is logged and gives false.
                setLocalSmsTableModel(rows);
                return flag;
            }
            catch(Exception ex)
            {
                log.info("read ["+filePath+"] fail : [" + ex.toString()+"]");
                return false;
            }
    }
    
    /*update the state of an SMS in the selected file and refresh the table */
    public boolean getUpdateStateInfo()
    {
        XMLTool comm = null;
          	try
            {
		        XMLTool.setImportExport(false);
                Tools.logToControl("out","============["+SmsConfigInfo.SaveSelectNodePath);
	            // Opens the file named by SmsConfigInfo.SaveSelectNodePath, which is shared state
	            // that must be set before this call.
	            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath,"root");
                updateSmsState(comm);
                setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
    	    }catch(Exception ex){
    		    log.error("read UserProfile.xml fail : ["+ex.toString()+"]");
    	    }
        return false;
    }
    
    public boolean updateSmsState(XMLTool comm)throws Exception
    {
    	return comm.updateNodeMultiPropertiesValue("root/local[@id=\""+stateValue+"\"]",new String[]{"state"},new String[]{"1"});
    } 
    
    /*read local SMS information */
    private void setLocalSmsTableModel(int[] rows)
    {
        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent("localAll");
        Vector localAll = iSms.getLocalAllContent();
        
        // Rows from all local files pass through Tools.sortSimContent before display. The sorted
        // vector becomes the panel's rowContent, which both the new SmsTableModel and
        // Tools.setTableColumn read.
        Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
        
        smsCont.rowContent = sumRowContent;
        smsCont.tableHeader = smsCont.getTableHeader();
        
        TableModel defaultTableModel = new SmsTableModel(smsCont.rowContent,smsCont.tableHeader);
        smsCont.boxTable.setModel(defaultTableModel);
        Tools.setTableColumn(smsCont.rowContent,smsCont.boxTable);
        smsCont.boxTable.updateUI();
    }
    
    private void setSmsTableModel(String smsType,String filePath)
    {
        // The selected rows are read before setModel, because replacing a JTable model resets its
        // selection. Each saved index must still exist in the new model, or
        // addRowSelectionInterval throws IllegalArgumentException.
        int[] rows = smsCont.boxTable.getSelectedRows();
        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
        Vector localAll = iSms.getSmsContent(filePath);
        
        Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
        
        smsCont.rowContent = sumRowContent;
        smsCont.tableHeader = smsCont.getTableHeader();
        
        TableModel defaultTableModel = new SmsTableModel(smsCont.rowContent,smsCont.tableHeader);
        smsCont.boxTable.setModel(defaultTableModel);
        
        for (int i = 0; i < rows.length; i++)
        {
            smsCont.boxTable.addRowSelectionInterval(rows[i],rows[i]);
        }
        
        Tools.setTableColumn(smsCont.rowContent,smsCont.boxTable);
        smsCont.boxTable.updateUI();
    }
}
