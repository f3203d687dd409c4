/*
 * Builds the rows shown in the SMS table from three sources: local XML mailbox files, SIM message
 * lists held by a shared helper, and CDMA device lists kept in static fields. Every row is a
 * Vector of strings in a fixed column order: number, content, formatted date, id, name, index,
 * state and boxType. getSmsContent reads one XML file and getLocalAllContent reads six, both from
 * the "root/local" nodes. getSmsAllContent and getDeviceAllContent only merge lists already in
 * memory. updateSMS_Report reloads rows when menu value 4 or 14 is active, sorts them and puts
 * them into a new table model on the frame's SMS panel.
 */
package com.huawei.mobilePartner.business.sms.showsmsinfo;

import com.huawei.mobilePartner.business.apn.NewAPN;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.TableModel;

public class LocalSmsContent implements ISmsContentInter {

	public LogConfig log = null;
	// 文件存储路径
	private static String configXmlPath = Tools.getClassPath()
			+ "/";	
	
	/**
	 * Shared helper instance whose readSMSList and sendSMSList fields supply the SIM rows for
	 * getSmsAllContent.
	 */
	CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();	
	
	public LocalSmsContent() 
	{
		log = Log.getLog(NewAPN.class);
		
		// Normalizes the shared static path to forward slashes. The "\/" pair is replaced before
		// single backslashes so it becomes one slash instead of two.
		configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\/","/");		
		configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\","/");	
	}

	/**
	 * 
	 * 方法说明：得到短信的正文内容、发送号码、收件箱类型
	 * 
	 * 参数说明：String filePath:短信文件路径
	 * 
	 * 
	 * @return 短信内容列表
	 */ 
	public Vector getSmsContent(String filePath) 
	{		
		// 创建结果集对象
		Vector<Vector> sumRowContent = new Vector<Vector>();
		XMLTool comm = null;

		try {// 获取配置文件句柄
			// Sets XMLTool's static import/export flag before the file is opened, the same way
			// getLocalAllContent does for each of its files.
			XMLTool.setImportExport(true);
			
			comm = new XMLTool(filePath);			
		} catch (Exception ex) {
			log.info("read LocalDraft.xml fail : [" + ex.toString() + "]");
			// If the file cannot be opened, the caller gets an empty Vector, so the table shows no
			// rows instead of an error.
			return sumRowContent;
		}
		// 整个表格的内容
		List rowList = comm.quertyNodePropertiesValueByPath("root/local",SmsConfigInfo.PROPERTIES_NAME);
		for (int i = 0; i < rowList.size(); i++) {// 一行的内容
			Vector<String> rowContent = new Vector<String>();
			Map profileMap = (HashMap) rowList.get(i);
			
			String str = profileMap.get("date").toString();	
			
			// The stored date string is turned into a long here and formatted back into display
			// text when the date column is added.
			long l = Tools.strintDateToLong(str);
			
			rowContent.add(profileMap.get("number").toString()); // 发送人电话，放到第一列 
				
			// boxType "4" marks report rows, whose content is a status code: "0" shows the
			// localized success text, "1" the failure text, and any other value is shown as
			// stored.
			if(profileMap.get("boxType").toString().equals("4"))
			{
				LanguageBean lb = CustomizeInit.getLanguageBean();
				
				if(profileMap.get("content").toString().equals("0"))
				{
					rowContent.add(lb.getSms_report_success());
				}
				else if(profileMap.get("content").toString().equals("1"))
				{
					rowContent.add(lb.getSms_report_failure());
				}
				else
				{
					rowContent.add(profileMap.get("content").toString());
				}
			}
			else
			{
				rowContent.add(profileMap.get("content").toString());
			}
					
			rowContent.add(DateFormatUtil.longParseDate(l));	
			
			rowContent.add(profileMap.get("id").toString());
			
			rowContent.add(profileMap.get("name").toString());			
			
			rowContent.add(profileMap.get("index").toString());
			
			rowContent.add(profileMap.get("state").toString());
			
			rowContent.add(profileMap.get("boxType").toString());	
				
			// Runs for each unread row in box 3 (state "0", boxType "3") and for every report row.
			// With three such rows, tipShow is called three times.
			if((profileMap.get("state").toString().equals("0") && profileMap.get("boxType").toString().equals("3"))||profileMap.get("boxType").toString().equals("4"))
			{
				//更新未读短信数目
				SmsListSelectionListener smsListSelectionListener = new SmsListSelectionListener();
				
				smsListSelectionListener.tipShow();
			}
			
			sumRowContent.add(rowContent);
		}

		return sumRowContent;
	}
	
	
	
	/**
	 * 获取SIM卡里面的已收和已发短信，排序后返回
	 * 
	 */
	public Vector getSmsAllContent() {
		// 创建结果集对象
		Vector<Vector> sumRowContent = new Vector<Vector>();
		List tempList = new ArrayList();
		//保存读取的SIM卡里面的已收短信
		List readSMSList = commonMethodBySMS.readSMSList;
		//保存读取的SIM卡里面的已发短信
		List sendSMSList = commonMethodBySMS.sendSMSList;
		// Received messages are added before sent ones, and the merged list is then ordered by
		// Tools.sortSimContent, so the final order does not depend on this order.
		tempList.addAll(readSMSList);
		tempList.addAll(sendSMSList);

		sumRowContent.addAll(Tools.sortSimContent(tempList));
		
		
		return sumRowContent;

	}
	
	public Vector getDeviceAllContent() 
	{
		// 创建结果集对象
		Vector<Vector> sumRowContent = new Vector<Vector>();
		// Static list filled elsewhere. A null list is skipped, and each element must already be a
		// row Vector or the cast throws ClassCastException.
		List readDeviceList = NetworkThread.cdmaMsgList;

		if (null != readDeviceList)
		{
			for (int i = 0; i < readDeviceList.size(); i++)
			{

				sumRowContent.add((Vector) readDeviceList.get(i));
		
			}			
		}
		
		// Outbox entries are appended after the received ones, in list order. With no outbox list,
		// the received rows are still returned.
		List unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
		
		if (null != unSendDeviceList)
		{
			for (int i = 0; i < unSendDeviceList.size(); i++)
			{			
				
				sumRowContent.add((Vector) unSendDeviceList.get(i));		
			}
		}
		else
		{
			return sumRowContent;
		}
		
		return sumRowContent;

	}
	
	public Vector getLocalAllContent() 
	{
		// 创建结果集对象
		Vector<Vector> sumRowContent = new Vector<Vector>();
		XMLTool comm = null;
		// Six mailbox files, each read from a path relative to ParameterConfigServer.userdata_dir.
		// Rows from all of them are joined in this order.
		String[] filePath = {"userdata/sim/LocalInbox.xml","userdata/sim/LocalSendBox.xml","userdata/sim/LocalDraft.xml","userdata/sim/LocalFavorite.xml","userdata/sim/LocalTrash.xml","userdata/sim/LocalReport.xml"};
		
		// An exception in one file skips the rest of that file; the later files are still read.
		for(int j=0; j<filePath.length; j++)
		{
			try 
			{// 获取配置文件句柄
				XMLTool.setImportExport(true);
							
				comm = new XMLTool(ParameterConfigServer.userdata_dir + filePath[j]);							
		
				List rowList = comm.quertyNodePropertiesValueByPath("root/local",SmsConfigInfo.PROPERTIES_NAME);
				
				// 整个表格的内容			
				for (int i = 0; i < rowList.size(); i++) 
				{// 一行的内容
					Vector<String> rowContent = new Vector<String>();
					Map profileMap = (HashMap) rowList.get(i);
					
					// The rows use the same column layout as getSmsContent, but unlike
					// getSmsContent this method does not call tipShow for unread or report rows.
					String str = profileMap.get("date").toString();	
					
					rowContent.add(profileMap.get("number").toString()); // 发送人电话，放到第一列 
					// Same report-status mapping as in getSmsContent: "0" success, "1" failure,
					// anything else shown as stored.
					if(profileMap.get("boxType").toString().equals("4"))
					{
						LanguageBean lb = CustomizeInit.getLanguageBean();
						
						if(profileMap.get("content").toString().equals("0"))
						{
							rowContent.add(lb.getSms_report_success());
						}
						else if(profileMap.get("content").toString().equals("1"))
						{
							rowContent.add(lb.getSms_report_failure());
						}
						else
						{
							rowContent.add(profileMap.get("content").toString());
						}
					}
					else
					{
						rowContent.add(profileMap.get("content").toString());
					}					
					
					rowContent.add(DateFormatUtil.longParseDate(Tools.strintDateToLong(str)));									
					
					rowContent.add(profileMap.get("id").toString());
					
					rowContent.add(profileMap.get("name").toString());			
					
					rowContent.add(profileMap.get("index").toString());
					
					rowContent.add(profileMap.get("state").toString());
					
					rowContent.add(profileMap.get("boxType").toString());				
					
					sumRowContent.add(rowContent);
				}	
				
				
			} catch (Exception ex) {
				log.info("read LocalDraft.xml fail : [" + ex.toString() + "]");
				continue;
			}

		}

		return sumRowContent;
	}
	
	/**
	 * 添加为上报短信后的更新页面
	 * 
	 */
	public static void updateSMS_Report()
	{
		AppFrame appFrame = AppFrame.getAppFrameInit();
		
	    // Only menu values 4 and 14 refresh the table. A value that is not numeric throws here,
	    // before the try block, and the exception reaches the caller.
	    if (!(Integer.parseInt(PublicConfig.simMenuListValue) == 4) && !(Integer.parseInt(PublicConfig.simMenuListValue) == 14))
        {
            return;
        }
        // With no SMS panel there is no table to update, so nothing happens.
        if (appFrame.smsPanel != null) 
        {
            try 
            {
            	Vector localAll = null;
            
            SmsFactory smsFactory = new SmsFactory();

            Vector<Vector> sumRowContent = null;
            ISmsContentInter iSms = null;
            
            // Value 4 reloads only LocalReport.xml, while 14 reloads all six local files. The
            // guard above means one of these two branches always runs, so localAll is set before
            // sorting.
            if (Integer.parseInt(PublicConfig.simMenuListValue) == 4)
            {
            	iSms = smsFactory.getSmsContent("local");            	
            	localAll = iSms.getSmsContent(ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml");
            } 
            else if (Integer.parseInt(PublicConfig.simMenuListValue) == 14) 
            {
            	iSms = smsFactory.getSmsContent("localAll");  
            	localAll = iSms.getLocalAllContent();
            }
            
            sumRowContent = Tools.sortSimContent(localAll);
            sumRowContent = Tools.sortSimContent(sumRowContent);
            
            // 当前短信记录
            appFrame.smsPanel.rowContent = sumRowContent;


            // Column widths are saved before the model is replaced, because JTable.setModel
            // recreates the columns by default, and the saved widths are restored just after.
            List temp = Tools.getTableWidth(appFrame.smsPanel.boxTable);
            appFrame.smsPanel.tableHeader = SmsContentPanel.getTableHeader();
            // The new model wraps the panel's current rows and a freshly fetched header.
            TableModel defaultTableModel = new SmsTableModel(appFrame.smsPanel.rowContent, appFrame.smsPanel.tableHeader);

            appFrame.smsPanel.boxTable.setModel(defaultTableModel);
            Tools.setTableWidth(appFrame.smsPanel.boxTable, temp);
            Tools.setTableColumn(appFrame.smsPanel.rowContent,appFrame.smsPanel.boxTable);

            Tools.setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Draft(),appFrame.smsPanel);

            // Repaints the table so the new model and widths are shown at once.
            appFrame.smsPanel.boxTable.updateUI();
            } 
            catch (Exception ex) 
            {
            	// Exceptions are only printed. Any panel fields already assigned before the
            	// failure keep their new values.
            	ex.printStackTrace();
            }
        }		
	}

}
