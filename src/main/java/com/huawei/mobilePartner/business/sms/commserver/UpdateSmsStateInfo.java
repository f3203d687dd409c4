/*
 * Marks a short message as read in up to three places: a node in a local XML file, an in-memory
 * list of card messages, and the selected rows of the SMS panel's table. In the XML, the node
 * under root/local whose id equals stateValue gets state "1". In the table, column 6 of a row is
 * set to "1". Each table path then reads and reapplies the column widths, rebuilds the columns
 * from smsCont.rowContent and repaints. The panel and the id come from the constructor. The XML
 * file comes either from the box type or from the shared SmsConfigInfo.SaveSelectNodePath.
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
 * 短信内容,更新短信内容未读/已读状态
 */
public class UpdateSmsStateInfo {

	/** 短信主界面面板 */
	private SmsContentPanel smsCont = null;

	/**
	 * Id of the local message node that updateSmsState marks as read; it is inserted into the node
	 * expression exactly as given.
	 */
	private String stateValue = "";

	public LogConfig log = null;

	/**
	 * Static and shared by all instances; each constructor call rewrites it in place.
	 */
	private static String configXmlPath = Tools.getClassPath() + "/";

	public UpdateSmsStateInfo(SmsContentPanel smsCont, String stateValue) {
		this.smsCont = smsCont;
		this.stateValue = stateValue;

		// Rewrites backslash-slash, then any single backslash, as a forward slash, so Windows
		// class paths use one separator style.
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");

		log = Log.getLog(UpdateSmsStateInfo.class);
	}
	
	
	/**
	 * 将本地短信xml中的短信状态更新为已读,并刷新表格中选中的行.
	 * 
	 * @param boxType
	 *            短信箱类型
	 * @param rows
	 *            选中的行
	 * @return 更新是否成功
	 */
	public boolean getUpdateLocalStateInfo(String boxType, int[] rows) {
		String filePath = "";
		// Box "3" maps to LocalInbox.xml and "4" to LocalReport.xml; any other box type leaves the
		// path empty.
		if (boxType.equals("3")) {// 表示在收件箱
			filePath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalInbox.xml";
		}
		if (boxType.equals("4")) {
			filePath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalReport.xml";
		}

		// An unknown box type returns false before any file or table change.
		if (filePath.equals("")) {
			return false;
		}

		XMLTool comm = null;
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(filePath, "root");
			boolean flag = updateSmsState(comm);

			// The table is changed whatever the XML result was; the rows it marks are read from
			// the table's current selection.
			setLocalSmsTableModel(rows);

			return flag;
		} catch (Exception ex) {
			// A failure opening or updating the file is logged and reported as false, and the
			// table is left as it was.
			log.info("read [" + filePath + "] fail : [" + ex.toString() + "]");
			return false;
		}
	}

	/**
	 * 更新Sim/UIM卡的未读短信状态为已读。
	 * @param index int 短信在Sim/UIM卡的索引号。
	 * @return
	 */
	public boolean updateSimSmsSate(int index) {	
		boolean flage = false;
		NetCommService netComm = NetCommService.getInstance();
		
		// Menu value "6" or "12" uses the string-index read call and the CommonMethodBySMS list;
		// any other value uses the int overload and NetworkThread.cdmaMsgList.
		if(PublicConfig.simMenuListValue.equals("6")||PublicConfig.simMenuListValue.equals("12")){			
			netComm.readSimSms(String.valueOf(index));
			updateModeSate(String.valueOf(index));
		}else{	
			netComm.readSimSms(index);	 //更新SIM/UIM卡短信状态
			//更新列表中短信状态
			updateCdmaModeSate(String.valueOf(index));
		}		
		return flage;
	}
	
	/**
	 * 更新CDMA类型卡时短信状态
	 * @param index
	 */
	public void updateCdmaModeSate(String index){
		try{
			String smsIndex = "";
			String unRead = "";
			for(int i=0;i<NetworkThread.cdmaMsgList.size();i++){				
				List tempList = new ArrayList();
				// The entry is copied so it can be changed; slot 5 holds the card index and slot 6
				// the read flag, where "0" means unread.
				tempList.addAll((List)NetworkThread.cdmaMsgList.get(i));
				
				smsIndex = tempList.get(5).toString();
				unRead = tempList.get(6).toString();
				
				if("0".equals(unRead) && index.equals(smsIndex)){
					// The matching unread entry is removed and an updated copy appended, so it
					// moves to the end of the shared list.
					NetworkThread.cdmaMsgList.remove(i);
					tempList.set(6, "1");
					NetworkThread.cdmaMsgList.add(tempList);					
				}
			}
			
			Vector vecContent = null;
			int[] rowCount=this.smsCont.boxTable.getSelectedRows();
			
			for(int indexLength=0;indexLength<rowCount.length;indexLength++){
				 vecContent = (Vector)this.smsCont.rowContent.get(rowCount[indexLength]);
				 System.err.println("vecContent.get(7).toString()="+vecContent.get(7).toString());
				 // Only selected rows whose column 7 is "6" are marked read; other selected rows
				 // keep their state.
				 if (vecContent.get(7).toString().equals("6")) {	
					 System.err.println("0==this.smsCont.rowContent=="+this.smsCont.rowContent);
					 System.err.println("0==vecContent=="+vecContent);
					 	vecContent.set(6, "1");
					 	this.smsCont.rowContent.set(rowCount[indexLength],vecContent);	
			    }
			}		
		     List temp=Tools.getTableWidth(smsCont.boxTable);//记录列顺序
		     Tools.setTableWidth(smsCont.boxTable, temp);
		     Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
		    smsCont.boxTable.updateUI();
		} catch (Exception e) {
			// Errors are printed and not rethrown, so the caller cannot see a partial update.
			e.printStackTrace();
		}
	}
	
	/**
	 * Same steps as updateCdmaModeSate, but on the readSMSList of the CommonMethodBySMS singleton,
	 * with no debug output; any exception is dropped.
	 */
	public void updateModeSate(String index){
		try{
			CommonMethodBySMS commonMethodBySMS=CommonMethodBySMS.getCommonMethodBySMS();
			String smsIndex = "";
			String unRead = "";
			for(int i=0;i<commonMethodBySMS.readSMSList.size();i++){				
				List tempList = new ArrayList();
				tempList.addAll((List)commonMethodBySMS.readSMSList.get(i));
				
				smsIndex = tempList.get(5).toString();
				unRead = tempList.get(6).toString();
				
				if("0".equals(unRead) && index.equals(smsIndex)){
					commonMethodBySMS.readSMSList.remove(i);
					tempList.set(6, "1");
					commonMethodBySMS.readSMSList.add(tempList);					
				}
			}
			
			Vector vecContent = null;
			int[] rowCount=this.smsCont.boxTable.getSelectedRows();
			
			for(int indexLength=0;indexLength<rowCount.length;indexLength++){
				 vecContent = (Vector)this.smsCont.rowContent.get(rowCount[indexLength]);
				 if (vecContent.get(7).toString().equals("6")) {	
					 	vecContent.set(6, "1");
					 	this.smsCont.rowContent.set(rowCount[indexLength],vecContent);	
			    }
			}		
		     List temp=Tools.getTableWidth(smsCont.boxTable);//记录列顺序
		     Tools.setTableWidth(smsCont.boxTable, temp);
		     Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
		   smsCont.boxTable.updateUI();
		} catch (Exception e) {		
		}
	}

	/**
	 * 将所选短信xml中的短信状态更新为已读,并刷新表格中选中的行.
	 * 
	 * @return 始终返回 false
	 */
	public boolean getUpdateStateInfo() {
		XMLTool comm = null;
		try {
			XMLTool.setImportExport(true);
			Tools
					.logToControl("out", "============["
							+ SmsConfigInfo.SaveSelectNodePath);

			// SaveSelectNodePath must be set by the caller before this runs; it names the file
			// holding the selected node.
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath, "root");

			updateSmsState(comm);
			setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
		} catch (Exception ex) {
			log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
		}
		return false;
	}

	/**
	 * 将当前短信节点的state属性更新为已读.
	 * 
	 * @param comm <code>XMLTool</code>
	 * @return 更新是否成功
	 */

	public boolean updateSmsState(XMLTool comm) throws Exception {
		// For stateValue "123" the expression is root/local[@id="123"], and only its state
		// attribute is set to "1".
		return comm
				.updateNodeMultiPropertiesValue("root/local[@id=\""
						+ stateValue + "\"]", new String[] { "state" },
						new String[] { "1" });
	}

	/**
	 * 将表格中选中的本地短信标为已读并刷新表格.
	 */
	private void setLocalSmsTableModel(int[] rows) {
		Vector vecContent = null;
		try {
			int[] rowCount=this.smsCont.boxTable.getSelectedRows();
			for(int index=0;index<rowCount.length;index++){
				 vecContent = (Vector)this.smsCont.rowContent.get(rowCount[index]);
				 	// Unlike the card paths, every selected row is marked read, with no column 7
				 	// check.
				 	vecContent.set(6, "1");
				 	this.smsCont.rowContent.set(rowCount[index],vecContent);	 
			}		
			 List temp=Tools.getTableWidth(smsCont.boxTable);//记录列顺序
		     Tools.setTableWidth(smsCont.boxTable, temp);
		     Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
		    smsCont.boxTable.updateUI();
		} catch (Exception e) {
		}
	}

	/**
	 * 将表格中选中的短信标为已读,刷新表格并恢复选中状态.
	 */
	private void setSmsTableModel(String smsType, String filePath) {
		try {
			int[] rows = this.smsCont.boxTable.getSelectedRows();		
			for(int index=0;index<rows.length;index++){
				Vector vecContent = (Vector)this.smsCont.rowContent.get(rows[index]);
				 vecContent.set(6, "1");
				 this.smsCont.rowContent.set(rows[index],vecContent);	 
			}		
			 List temp=Tools.getTableWidth(smsCont.boxTable);//记录列顺序
		     Tools.setTableWidth(smsCont.boxTable, temp);
		     Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
		     // The selection taken at the start is added back row by row after the columns are
		     // rebuilt.
		     for(int i=0;i<rows.length;i++){
		     smsCont.boxTable.addRowSelectionInterval(rows[i],rows[i]);	
		     }
		     smsCont.boxTable.updateUI();
		} catch (Exception ex) {
		}
	}
}
