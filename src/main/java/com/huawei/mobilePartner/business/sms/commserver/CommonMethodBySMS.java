/*
 * Reads short messages from the modem's message store and sorts them into shared per-box lists:
 * read, unread, sent, unsent, status reports and unread parts of long messages. Each receive
 * method holds the static readSMSLock and recreates those lists. It then fetches or splits out
 * every message and parses it either from CDMA comma fields or from a decoded PDU. It appends
 * fixed trailing fields and routes the entry by a status character. Afterwards, parts of long
 * messages, including parts saved earlier as XML files, are joined or labelled before the inbox is
 * handed on for local storage. The class also sorts the contact picker table and counts unread
 * local messages.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SMSUnite;
import com.huawei.mobilePartner.business.sms.smsset.SoundFileInit;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.SelectNumber;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.table.TableColumnModel;

public class CommonMethodBySMS {
	
	/**
	 * Holds only the map last passed to newSMS; nothing else shown here reads it.
	 */
	Map messageMap = new HashMap();
	public static List dupindex = new ArrayList();
	MessageEvent messageEvent = new MessageEvent();
	/**
	 * Starts null and gets a fresh list only when one of the receive methods runs, so reading it
	 * before the first receive gives null.
	 */
	public List readSMSList = null ;//已读短信
	public List readLongSMSList = new ArrayList() ;//已读短信
	public List unReadSMSList = new ArrayList();//未读短信
	/**
	 * The lists ending in 1 are filled only by autoReceiveSIMMessage1 and execute1, which keep
	 * their results apart from the main unread and report lists.
	 */
	public List unReadSMSList1 = new ArrayList();//未读短信
	public List sendSMSList = new ArrayList();//发送短信
	/**
	 * Also null until a receive method runs; receive methods that take an index array empty it
	 * again after moving its entries into sendSMSList.
	 */
	public List unSendSMSList = null ;//未发送短信
	public List unReadReportSMSList = new ArrayList() ;//未读报告信息
	public List unReadReportSMSList1 = new ArrayList() ;//未读报告信息
	private List unReadLongSMSList = new ArrayList() ;//未读长短信
	private List unReadLongSMSList1 = new ArrayList() ;//未读长短信
	public List readDeviceList = new ArrayList() ;//已读短信（设备）
	public List unReadDeviceList = new ArrayList();//未读短信（设备）
	public List sendDeviceList = new ArrayList();//发送短信（设备）
	public List unSendDeviceList = new ArrayList() ;//未发送短信（设备）
	public List unReadReportDeviceList = new ArrayList() ;//未读报告信息（设备）
	
	/**
	 * Static, so every receive method on every instance waits for any other to finish before it
	 * replaces the shared box lists.
	 */
	public static Object readSMSLock = new Object();
	/**
	 * Obtained once from ATFactory when the class loads; the index-array receive methods use it to
	 * delete a message by its SIM index.
	 */
	static IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
	/**
	 * Shared sort direction that contactSort flips on every call, so successive header clicks
	 * alternate between descending and ascending, starting with descending.
	 */
	static String oderby = "asc";
	NetCommService netComm = NetCommService.getInstance();
	SmsCommService smsCommService = SmsCommService.getInstance();
	public LanguageBean lb = CustomizeInit.getLanguageBean();
	static DeviceService deviceService = DeviceService.getInstance() ;
	/**
	 * Cached by getProductNetType and refreshed on every call to it.
	 */
	public  static String  productNetType;
	LogConfig log = Log.getLog(CommonMethodBySMS.class);
	/**
	 * Static logger used by the static queryNotReadSimCount, which cannot reach the instance
	 * logger.
	 */
	static LogConfig log1 = Log.getLog(CommonMethodBySMS.class);
	private static CommonMethodBySMS commonMethodBySMS = null;
	private CommonMethodBySMS(){
		
	}

	/**
	 * Asks DeviceService afresh each time; if that throws a RuntimeException, the trace is printed
	 * and the previously cached value is returned. The receive loops call this once per message.
	 */
	public static String getProductNetType()
	{
		try {
			productNetType = deviceService.getProductNetType();
		} catch (RuntimeException e) {
			
			e.printStackTrace();
		}

		return productNetType;
	}

	/**
	 * Creates the single instance on its first call and returns that same instance after that; the
	 * constructor is private, so this is the only way to get one.
	 */
	public static CommonMethodBySMS getCommonMethodBySMS(){
		if(commonMethodBySMS==null){
			commonMethodBySMS = new CommonMethodBySMS();
		}
		return commonMethodBySMS;
	}
	
	/**
	 * Only stores the given map in the messageMap field.
	 */
	public void newSMS(HashMap messageMap){
		this.messageMap = messageMap;
		
	
	}
	public boolean saveMessage() {
		
		
		return false;
	}
	
	/**
	 * Delegates the send to SmsCommService and returns its result unchanged.
	 */
	private boolean sendMessage(SmsParametersBean smsBean){
		return smsCommService.sendMessage(smsBean);
	}
	
	
	
	/**
	 * Returns the raw text that NetCommService gives back for one storage index, without parsing
	 * it.
	 */
	public String receiveMessage(int smsIndex){
		
		return netComm.autoReceiveSIMMessage2 (smsIndex);
	}
	
	/*************************自定义方法***************************************/
	/**
     * 联系人模块 tabel 表头鼠标事件
     * */
	public void tab_mouseClicked(MouseEvent e,SelectNumber  selectNumber) {
		TableColumnModel colModel1 = selectNumber.rightjTable.getColumnModel();
		int rows = selectNumber.rightjTable.getRowCount();
		// Copies every row of the right-hand table into maps so the sort can reorder whole rows;
		// the number from column 2 is stored under the key "name".
		ArrayList list = new ArrayList();
		LanguageBean lb = CustomizeInit.getLanguageBean();
		for(int i=0;i<rows;i++)
		{
			String name = (String) selectNumber.rightjTable.getValueAt(i,0);
	   		String numbertype = (String) selectNumber.rightjTable.getValueAt(i,1);
	   		String number = (String) selectNumber.rightjTable.getValueAt(i,2);
			HashMap map = new HashMap();
			map.put("Name", name);
			map.put("Number Type", numbertype);
			map.put("name", number);
			list.add(map);
		}
		// Maps the click's x position to a view column and then to a model column, so the sort
		// still uses the right data after the user drags columns around.
		int viewCol = colModel1.getColumnIndexAtX(e.getX());
		int col = selectNumber.rightjTable.convertColumnIndexToModel(viewCol); 
		// The sorted rows replace the table model outright rather than being reordered in place.
		selectNumber.defaultTableModel = this.getContactTabModelBySort(col, list);
		selectNumber.rightjTable.setModel(selectNumber.defaultTableModel);
		try {
			selectNumber.rightjTable.setRowSelectionInterval(-1, -1);
		} catch (Exception exception) {
		}
	}
	
	/**
	 * Builds a fresh four-column model whose first three headers come from the LanguageBean and
	 * whose fourth header is empty. Each sorted map gives a row of name, number type, number and
	 * an empty cell.
	 */
	public TelBookTableModel getContactTabModelBySort(int colnum, ArrayList list){

		
		TelBookTableModel retTableModel = new TelBookTableModel();
		LanguageBean lb = CustomizeInit.getLanguageBean();
		Vector colNamesV = new Vector();
		colNamesV.add(lb.getOperation_4_SmsMessage_Title_Name());
		colNamesV.add(lb.getOperation_4_SmsMessage_Title_Type());
		colNamesV.add(lb.getOperation_4_SmsMessage_Title_Num());
		colNamesV.add("");
		
		retTableModel.setColumnIdentifiers(colNamesV);
		
		List newlist = null ;
			//判断是哪一列发生了排序；
		newlist = this.contactSort(list,colnum);
		
		
		if(newlist != null){
			for(int i = 0;i < newlist.size(); i++){
				HashMap contactMap = (HashMap)newlist.get(i);
				// Null entries in the sorted list are skipped, so they produce no empty row.
				if(contactMap != null){
					Vector rowDataV = new Vector();
					rowDataV.add(contactMap.get("Name"));
					rowDataV.add(contactMap.get("Number Type"));
					rowDataV.add(contactMap.get("name"));
					rowDataV.add("");
					retTableModel.addRow(rowDataV);
				}
			}
					
			return retTableModel;
		}
		return retTableModel;
		
	}
	
	/**
	 * Insertion sort into a new list on one of three string columns, using String.compareTo. A row
	 * that is not out of order relative to the current last row is appended; otherwise the new
	 * list is scanned from its start and the row goes before the first row it beats. Equal keys
	 * stay in input order.
	 */
	public List contactSort(List list,int columnNumber)
	{
		// The direction flips before sorting, so the direction used is the opposite of the one the
		// previous call left behind.
		if(oderby.equals("asc"))
		{
			oderby = "desc";
		}else{
			oderby = "asc";
		}
		List listall = new ArrayList();
		
		// Lists of zero or one rows are returned as the same list object, unsorted and uncopied.
		if(list.size() > 1&& list!=null)
		{
			listall.add(list.get(0));
				for(int i=1; i<list.size() ; i++)
				{
					HashMap conTanctInfo = (HashMap)list.get(i);
					String temp1 = "";
					String temp2 = "";
					// For any column number other than 0, 1 or 2, both keys stay "", compareTo
					// gives 0, and every row is appended in its original order.
					if(columnNumber == 0)
					{
						 temp1 = conTanctInfo.get("Name").toString();
						 temp2 = ((HashMap)listall.get(listall.size()-1)).get("Name").toString();
					}else if(columnNumber == 1)
					{
						  temp1 = conTanctInfo.get("Number Type").toString();
						  temp2 = ((HashMap)listall.get(listall.size()-1)).get("Number Type").toString();
					}else if(columnNumber == 2)
					{
						  temp1 = conTanctInfo.get("name").toString();
						  temp2 = ((HashMap)listall.get(listall.size()-1)).get("name").toString();
					}
					
					if(oderby.equals("asc"))
					{
						// Ascending trace for keys b, c, a: the new list starts as [b]; c is not
						// less than b, so it is appended as [b,c]; a is less than c, and the scan
						// finds a less than b at j=0, giving [a,b,c].
						if(temp1.compareTo(temp2)<0)
						{
							for(int j = 0 ; j<listall.size();j++) 
							{
								HashMap conTanctInfoall = (HashMap)listall.get(j);
								String temp3 = "";
								String temp4 = "";
								if(columnNumber == 0)
								{
									 temp3 = conTanctInfo.get("Name").toString();
									 temp4 = conTanctInfoall.get("Name").toString();
								}else if(columnNumber == 1)
								{
									 temp3 = conTanctInfo.get("Number Type").toString();
									 temp4 = conTanctInfoall.get("Number Type").toString();
								}else if(columnNumber == 2)
								{
									 temp3 = conTanctInfo.get("name").toString();
									 temp4 = conTanctInfoall.get("name").toString();
								}
								if(temp3.compareTo(temp4)<0)
								{
									if(j==0)
									{
										listall.add(0,conTanctInfo);
									}else{
										listall.add(j,conTanctInfo);
									}
									break;
								}
							}
						}else {
							listall.add(conTanctInfo);
						}
					}else {
						// Descending trace for keys b, a, c: the new list starts as [b]; a is not
						// greater than b, so it is appended as [b,a]; c is greater than a, and the
						// scan finds c greater than b at j=0, giving [c,b,a].
						if(temp1.compareTo(temp2)>0)
						{
							for(int j = 0 ; j<listall.size();j++) 
							{
								HashMap conTanctInfoall = (HashMap)listall.get(j);
								String temp3 = "";
								String temp4 = "";
								if(columnNumber == 0)
								{
									 temp3 = conTanctInfo.get("Name").toString();
									 temp4 = conTanctInfoall.get("Name").toString();
								}else if(columnNumber == 1)
								{
									 temp3 = conTanctInfo.get("Number Type").toString();
									 temp4 = conTanctInfoall.get("Number Type").toString();
								}else if(columnNumber == 2)
								{
									 temp3 = conTanctInfo.get("name").toString();
									 temp4 = conTanctInfoall.get("name").toString();
								}
								if(temp3.compareTo(temp4)>0)
								{
									if(j==0)
									{
										listall.add(0,conTanctInfo);
									}else {
										listall.add(j,conTanctInfo);
									}
									break;
								}
							}
						}else {
							listall.add(conTanctInfo);
						}
					}
				}
			return listall;
		}else {
			return list;
		}
	}
	
	/**
	 * Reads each storage index in smsNumber, parses the message and files it into the box lists by
	 * the first character of its status text. It then moves unsent messages into the sent list,
	 * merges long-message parts through readlocal and hands the inbox to NetworkThread. It returns
	 * false only when an exception escapes to the outer catch.
	 */
	public boolean autoReceiveDeviceMessage(String[] smsNumber) {
		// lock all process to wait receive operation is completed .
		synchronized(readSMSLock) {
			log.info("start call the method autoReceiveSIMMessage");
			// The lists are replaced, not cleared, so any reference a caller took before this call
			// keeps the old contents.
			readSMSList = new ArrayList();
			unReadSMSList = new ArrayList();
			sendSMSList = new ArrayList();
			unSendSMSList = new ArrayList();
			unReadReportSMSList = new ArrayList();
			unReadLongSMSList = new ArrayList() ;
			readLongSMSList = new ArrayList();
			String smsLevel ="";
			
			boolean autoReceiveMessageMap = true;
			try {
				
				String str1 = "";
	    		// Builds a space-separated copy of the indices for logging only. It dereferences
	    		// smsNumber before the null check below.
	    		for(int m=0;m<smsNumber.length;m++)
	    		{
	    			str1 = str1+" "+smsNumber[m];
	    		}
	    		log.info("*************[simread]-5-1**index arr:************************************smsNumber="+str1);
				
				int index = 0;
				if(smsNumber!=null)
				{
					index = smsNumber.length;
					if(index>0)
					{
						for (int i=0; i<index; i++) {
							int smsIndex = 0;
							
							try {
								
								// Blank entries are skipped and entries that are not integers are
								// logged and skipped, so one bad index does not stop the remaining
								// ones.
								if(Tools.isEmpty(smsNumber[i]))
								{
									continue;
								}
								smsIndex = Integer.parseInt(smsNumber[i]);
							} catch (Exception ex) {
								log.info("*******[simread]-5-2****************************sim  index  not number  type********************************************************************smsIndex="+smsIndex);
								ex.printStackTrace();
								continue ;
							}
			    		
							String smsinfo = "";
				    		List listSmsinfo = new ArrayList();
				    		String receiveContext = "";
				    		//是否是SMS-REPORT的短信类型
							boolean isprortsim = false;
				    		//UE能力判断　
							if(getProductNetType().equalsIgnoreCase("CDMA"))
							{
								// CDMA replies are plain comma-separated fields, and an empty
								// reply means nothing is stored at that index.
								smsinfo = netComm.autoReceiveSIMMessage2 (smsIndex);
								if(smsinfo.equals(""))
								{
									log.info("*********smsinfo.equals(\"\")*************smsinfo="+smsinfo+"*************************smsIndex="+smsIndex);
									continue ;
								}
								log.info("**********************smsinfo="+smsinfo+"*************************smsIndex="+smsIndex);
									
								
								String temp = smsinfo;
								String telphone = "";
								String context1 = "";
								String dataTime = "";
								String format = "";
								String state = "";
								String isReport = "0";
								
								try {
				    				// Keeps the last comma field of the first line, up to the
				    				// first carriage return, as smsinfo. Its first character later
				    				// chooses the box.
				    				int indexOf = smsinfo.indexOf("\r");
				    				if(indexOf > -1)
									{
										smsinfo = smsinfo.substring(0, indexOf);
										String[] str = smsinfo.split(",");
										smsinfo = str[str.length-1];	
									}else{
										String[] str = smsinfo.split(",");
										smsinfo = str[str.length-1];
									}
				    				
				    				
				    				// Field positions used from the full reply: 0 is the number, 8
				    				// the format, 10 the level, 12 the report flag and 13 the
				    				// state. Any missing field throws and is only logged, so the
				    				// values parsed so far are used.
				    				String[] smsSplit = temp.split(",");
				    				telphone = smsSplit[0];
				    				format = smsSplit[8];
				    				// With fields 1 to 6 as Y, M, D, h, m, s, the date string
				    				// becomes D/M/Y h:m:s.
				    				dataTime = smsSplit[3] +"/"+smsSplit[2]+"/"+smsSplit[1]+" "+smsSplit[4]+":"+smsSplit[5]+":"+smsSplit[6];
				    				smsLevel = smsSplit[10];
				    				
				    				if(temp.indexOf("\r\n") > -1)
									{
										// The message text is everything after the first CRLF;
										// with no CRLF it is empty.
										context1 = temp.substring(temp.indexOf("\r\n")+2);
										
									}else{
										context1 = "";
									}
				    				
				    				state = smsSplit[13].toString().substring(0, 1);
				    				
				    				isReport = smsSplit[12].toString();
				    				
								} catch (RuntimeException e) {
									
									e.printStackTrace();
									log.info(e.toString());
								}
								
				    			
								listSmsinfo = PDUdecoding.getResultByCDMA(telphone, context1, dataTime, format, isReport) ;
														
								// Every entry ends with a transaction ID, then a level, then the
								// storage index. The routing below appends its status fields after
								// these.
								listSmsinfo.add(Tools.getTransactionID());
				    			listSmsinfo.add(smsLevel);
				    			listSmsinfo.add(smsIndex);
							}else{
								
									try {
										// For other network types the reply holds a PDU. An
										// exception here leaves smsinfo empty, so the next check
										// skips this index.
										smsinfo = netComm.autoReceiveSIMMessage2 (smsIndex);
										
									} catch (Exception ex) {
										
										ex.printStackTrace();
										log.info("==============smsinfo=*"+smsinfo);
									}
				    				
				    				if(smsinfo.equals(""))
				    				{
				    					log.info("********[simread]-5-3**************smsinfo="+smsinfo+"*************************smsIndex="+smsIndex);
				    					continue ;
				    				}
				    				log.info("******[simread]-5-4****************smsinfo="+smsinfo+"*************************smsIndex="+smsIndex);
									receiveContext = smsinfo;
									try {
										if(receiveContext.indexOf("\r") > -1)
										{
											// Keeps the text from the first carriage return
											// onward, trimmed, so only the PDU line reaches the
											// decoder.
											receiveContext = receiveContext.substring(receiveContext.indexOf("\r")).trim() ;
										} 
										try{
											// One decoded field is dropped: index 4 for a
											// long-message part and index 3 otherwise. That shifts
											// which slot holds the phone number, as the next block
											// reflects.
											listSmsinfo = PDUdecoding.getResult(receiveContext) ;
											if(PDUdecoding.isLongSMS)
											{
												listSmsinfo.remove(4);
											}else{
												listSmsinfo.remove(3);
											}
										} catch (Exception  ex){
											log.info("********[simread]-PDUdecoding.getResult(receiveContext)----error*****");
											ex.printStackTrace();
										}
				    					log.info("******[simread]-5-5****************listSmsinfo="+listSmsinfo);
				    					if(listSmsinfo!=null&&listSmsinfo.size()>0)
				    					{
				    						String telno = null ;
				    						// After the removal above, the sender number is at
				    						// index 1 for long-message parts and at index 0
				    						// otherwise.
				    						if(PDUdecoding.isLongSMS)
				    						{
				    							telno = Tools.checkNull(listSmsinfo.get(1));
				    						}else{
				    							telno = Tools.checkNull(listSmsinfo.get(0));
				    						}
				    						
				    						Tools.logToControl("err", "telno=========================="+telno);
				    						try{
					    						// A message whose number equals this fixed value,
					    						// ignoring case, is deleted from the SIM by index
					    						// and not filed into any list.
					    						if("D888888".equalsIgnoreCase(telno)){
					    			    	    	boolean deleteflag = iShortMessage.deleteSim(String.valueOf(smsIndex));
					    			            	log.info("*********shortMessage  info    is   [color]  Message *index="+smsIndex+"***deleteflag=*"+deleteflag);
					    			        		continue ;
					    			        	}
				    						}catch(Exception  exception) {
				    							log.info("======error====D888888.equalsIgnoreCase(telno)="+exception.toString());
											}
				    					}
				    					
				    					// For PDU messages the level slot is always an empty
				    					// string.
				    					listSmsinfo.add(Tools.getTransactionID());
				    			    	listSmsinfo.add("");
				    			    	listSmsinfo.add(smsIndex);
				    			    	log.info("*****[simread]-5-6*************listSmsinfo="+listSmsinfo+"    smsIndex="+smsIndex);
				    			
									} catch (Exception ex2) {
										log.info("======[error]=====11====="+"autoReceiveSIMMessage="+ex2.toString());
									}
								}
			    		try
			    		{
			    			// The first character of smsinfo picks the box: "1" read, "0" unread
			    			// or report, "2" unsent, "3" sent, "," handled below. Any other
			    			// character files nothing. For PDU replies smsinfo is the raw reply,
			    			// not the last field.
			    			if(!Tools.isEmpty(smsinfo))
			    			{
			    				log.info("*****[simread]-5-7**********smsinfo.substring(0,1)="+smsinfo.substring(0,1));
			    				String header = smsinfo.substring(0,1);
								if("1".equals(header)){
									listSmsinfo.add("1");
									listSmsinfo.add("6");
				    			   // The same list object is added to readLongSMSList and then
				    			   // loses element 0. That removal is therefore also seen through
				    			   // readLongSMSList.
				    			   if (PDUdecoding.isLongSMS) {
				    				   readLongSMSList.add(listSmsinfo);
									   listSmsinfo.remove(0);
				    			   }
				    			   readSMSList.add(listSmsinfo); 
								}else if ("0".equals(header)){
									
									log.info("*****[simread]-5-7***********");
									
									try {
										// Report detection here asks PDUdecoding directly. If that
										// throws, the message is treated as an ordinary unread
										// message.
										isprortsim = PDUdecoding.isReportSMS(receiveContext);
									} catch (Exception ex1) {
										log.info("======[error]=====PDUdecoding.isReportSMS(receiveContext)===receiveContext=" +receiveContext +"error:"+ex1.toString());
									}
									if (!isprortsim) {// 国内短信类型的取值
										 if (PDUdecoding.isLongSMS) {
											 log.info("*****[simread]-5-8***********");
											 try {
												// An unread long-message part is kept only if
												// element 0 contains one of the two fixed markers
												// checked here. Other parts are dropped, and the
												// kept ones wait for readlocal to join them.
												if(listSmsinfo.get(0).toString().indexOf("050003")>-1||listSmsinfo.get(0).toString().indexOf("060004")>-1){
													unReadLongSMSList.add(listSmsinfo);
												} 
												
											} catch (Exception e2) {
												log.info("======[error]=====unReadLongSMSList.add(listSmsinfo)="+e2.toString());
											}
							    			   
							    		}else {
							    			log.info("*****[simread]-5-9***********");
							    			listSmsinfo.add("0");
											unReadSMSList.add(listSmsinfo);
							    		} 
									} else {
										listSmsinfo.add("0");
										 unReadReportSMSList.add(listSmsinfo);
									}
								}else if ("2".equals(header)){
									// Long-message parts drop their leading element before filing
									// so that their layout matches single messages.
									if(PDUdecoding.isLongSMS){
										listSmsinfo.remove(0);
									}
									listSmsinfo.add("2");
									listSmsinfo.add("7");
									unSendSMSList.add(listSmsinfo);

								}else if ("3".equals(header)) {
									// Sent messages get "0","7" appended, where unsent messages
									// get "2","7".
									if(PDUdecoding.isLongSMS){
										listSmsinfo.remove(0);
									}
									listSmsinfo.add("0");
									listSmsinfo.add("7");
									sendSMSList.add(listSmsinfo);

								}else if(",".equals(header)){
									log.info("*****[simread]-5-10***********");
									if (!PDUdecoding.isReportSMS(receiveContext)) {
										if(PDUdecoding.isLongSMS){
											listSmsinfo.remove(0);
											// The copy swaps element 1 for an empty string. For
											// [a,b,c] it becomes [a] then [a,b], drops b to give
											// [a], appends "" to give [a,""], then adds c, giving
											// [a,"",c].
											List tempList = new Vector();
											for (int r = 0; r < listSmsinfo.size(); r++) {
												tempList.add(listSmsinfo.get(r));
												if (r == 1) {
													tempList.remove(r);
													tempList.add("");
												}
											}
											if (!tempList.isEmpty()) {
												listSmsinfo = tempList;
												listSmsinfo.add("0");
												unReadSMSList.add(listSmsinfo);
											}
										} else {
											List tempList = new Vector();
											for (int r = 0; r < listSmsinfo.size(); r++) {
												
												tempList.add(listSmsinfo.get(r));
												if (r == 1) {
													tempList.remove(r);
													tempList.add("");
												}
											}
											if (!tempList.isEmpty()) {
												listSmsinfo = tempList;
												listSmsinfo.add("0");
												unReadSMSList.add(listSmsinfo);
											}
										}
									} else {
										List tempList = new Vector();
										for (int r = 0; r < listSmsinfo.size(); r++) {
											tempList.add(listSmsinfo.get(r));
												if (r == 1) {
													tempList.remove(r);
													tempList.add("");
												}
										}
										if (!tempList.isEmpty()) {
											listSmsinfo = tempList;
											listSmsinfo.add("0");
											unReadSMSList.add(listSmsinfo);
										}
									}
								}
			    			}
			    		}
			    		catch(Exception exception) {
							log.info("======[error]=========="+"autoReceiveSIMMessage="+exception.toString());
						}
			    	}
		    	}
	    	}
				// Logs the box sizes before the unsent entries are folded into sendSMSList and
				// unSendSMSList is emptied.
				log.info("======[simcard]==========readSMSList.size()="+readSMSList.size());
				log.info("======[simcard]==========unSendSMSList.size()="+unSendSMSList.size());
				log.info("======[simcard]==========sendSMSList.size()="+sendSMSList.size());
				log.info("======[simcard]==========unReadSMSList.size()="+unReadSMSList.size());
				log.info("======[simcard]==========unReadReportSMSList.size()="+unReadReportSMSList.size());
				log.info("======[simcard]==========unReadLongSMSList.size()="+unReadLongSMSList.size());
				
				//未发送短信归为已发送短信
				sendSMSList.addAll(unSendSMSList);
				//清空未发送短信
				unSendSMSList.clear();
				// readlocal must run after the loop because it joins the parts collected in
				// unReadLongSMSList with saved parts and writes the results into unReadSMSList. A
				// failure there is logged and does not change the return value.
				try{
					readlocal();
				}catch(Exception ex1){
					log.info("==[simread]-5-11====error===readlocalXML========"+ex1.toString());
				}
				
				 try{
					   // Runs after the lists are final so NetworkThread sees the complete boxes;
					   // its errors are logged only.
					   NetworkThread.getNetworkThread().readSimToLocal();
				   } catch(Exception ex){
					 log.info("------[simread]--readSimToLocal()-error--");
				   }
			} catch (Exception e) {
				// Only failures outside the per-message try blocks reach here and make the method
				// return false.
				e.printStackTrace();
				autoReceiveMessageMap = false;
				log.info("======error==="+"all======="+"autoReceiveSIMMessage="+e.toString());
			}
			
			log.info("end call the method autoReceiveSIMMessage");
			
			return autoReceiveMessageMap;
		}
		
	}
	
	
	/**
	 * Same flow as autoReceiveDeviceMessage, with three differences. Report detection uses the
	 * report flag from the reply instead of PDUdecoding. Long read parts record their header in
	 * SMSUnite.TP_UDMap. Long parts filed under "," keep element 1.
	 */
	public boolean autoReceiveSIMMessage(String[] smsNumber) {
		// lock all process to wait receive operation is completed .
		synchronized(readSMSLock) {
			log.info("start call the method autoReceiveSIMMessage");
			readSMSList = new ArrayList();
			unReadSMSList = new ArrayList();
			
			sendSMSList = new ArrayList();
			unSendSMSList = new ArrayList();
			unReadReportSMSList = new ArrayList();
			unReadLongSMSList = new ArrayList() ;
			readLongSMSList = new ArrayList();
			String smsReport = "0";
			String smsLevel ="";
			String isReport = "0";
			// Fetches a fresh short-message object from ATFactory for this call; it shadows the
			// static field of the same name.
			IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
			
			SMSHelper smsSaveMode = new SMSHelper();
			smsSaveMode.isSaveToLocal();
			boolean autoReceiveMessageMap = true;
			try {
				String str1 = "";
				new DeviceShortMessageImplByCDMA();
	    		for(int m=0;m<smsNumber.length;m++)
	    		{
	    			str1 = str1+" "+smsNumber[m];
	    		}
	    		log.info("*************[simread]-5-1**index arr:************************************smsNumber="+str1);
				int index = 0;
				if(smsNumber!=null)
				{
					index = smsNumber.length;
					if(index>0)
					{
						
						for (int i=0; i<index; i++) {
							int smsIndex = 0;
							
							try {
								
								if(Tools.isEmpty(smsNumber[i]))
								{
									continue;
								}
								smsIndex = Integer.parseInt(smsNumber[i]);
							} catch (Exception ex) {
								log.info("*******[simread]-5-2****************************sim  index  not number  type********************************************************************smsIndex="+smsIndex);
								ex.printStackTrace();
								continue ;
							}
							String smsinfo = "";
				    		List listSmsinfo = new ArrayList();
				    		String receiveContext = "";
				    		//是否是SMS-REPORT的短信类型
							boolean isprortsim = false;
							boolean deleteFalg = false;
				    		//UE能力判断　
							if(getProductNetType().equalsIgnoreCase("CDMA"))
							{
								System.err.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
								smsinfo = netComm.autoReceiveSIMMessage2(smsIndex);  
								// deleteFalg is never changed from false in this method, so these
								// branches always log the second message.
								if(deleteFalg){
									log.info("CommonMethodBySMG.autoReceiveSIMMessage():delete short message successful.");
								}else{
									log.info("CommonMethodBySMG.autoReceiveSIMMessage():delete short message failed.");
								}
								if(smsinfo.equals(""))
								{
									log.info("*********smsinfo.equals(\"\")*************smsinfo="+smsinfo+"*************************smsIndex="+smsIndex);
									continue ;
								}
								log.info("**********************smsinfo="+smsinfo+"*************************smsIndex="+smsIndex);
									
								
								String temp = smsinfo;
								String telphone = "";
								String context1 = "";
								String dataTime = "";
								String format = "";
								String state = "";
								
								try {
				    				int indexOf = smsinfo.indexOf("\r");
				    				if(indexOf > -1)
									{
										smsinfo = smsinfo.substring(0, indexOf);
										String[] str = smsinfo.split(",");
										smsinfo = str[str.length-1];	
									}else{
										String[] str = smsinfo.split(",");
										smsinfo = str[str.length-1];
									}
				    				
				    				
				    				String[] smsSplit = temp.split(",");
				    				telphone = smsSplit[0];
				    				format = smsSplit[8];
				    				dataTime = smsSplit[3] +"/"+smsSplit[2]+"/"+smsSplit[1]+" "+smsSplit[4]+":"+smsSplit[5]+":"+smsSplit[6];
				    				smsLevel = smsSplit[10];
				    				
				    				if(temp.indexOf("\r\n") > -1)
									{
										context1 = temp.substring(temp.indexOf("\r\n")+2);
										
									}else{
										context1 = "";
									}
				    				
				    				state = smsSplit[13].toString().substring(0, 1);
				    				
				    				isReport = smsSplit[12].toString();
				    				
								} catch (RuntimeException e) {
									
									e.printStackTrace();
									log.info(e.toString());
								}
								
				    			
								listSmsinfo = PDUdecoding.getResultByCDMA(telphone, context1, dataTime, format, isReport) ;
														
								listSmsinfo.add(Tools.getTransactionID());
				    			listSmsinfo.add(smsLevel);
				    			listSmsinfo.add(smsIndex);
				    	
							}else{
								
									try {
										smsinfo = netComm.autoReceiveSIMMessage2 (smsIndex);
										if(deleteFalg){
											log.info("CommonMethodBySMG.autoReceiveSIMMessage():delete short message successful.");
										}else{
											log.info("CommonMethodBySMG.autoReceiveSIMMessage():delete short message failed.");
										}
									} catch (Exception ex) {
										
										ex.printStackTrace();
										log.info("==============smsinfo=*"+smsinfo);
									}
				    				
				    				if(smsinfo.equals(""))
				    				{
				    					log.info("********[simread]-5-3**************smsinfo="+smsinfo+"*************************smsIndex="+smsIndex);
				    					continue ;
				    				}
				    				log.info("******[simread]-5-4****************smsinfo="+smsinfo+"*************************smsIndex="+smsIndex);
									receiveContext = smsinfo;
									try {
										if(receiveContext.indexOf("\r") > -1)
										{
											receiveContext = receiveContext.substring(receiveContext.indexOf("\r")).trim() ;
										} 
										try{
											listSmsinfo = PDUdecoding.getResult(receiveContext) ;
											if(PDUdecoding.isLongSMS)
											{
												// The field about to be dropped is kept as
												// smsReport; the "0" branch below uses it to tell
												// status reports from ordinary messages.
												smsReport = listSmsinfo.get(4).toString();
												listSmsinfo.remove(4);
											}else{
												smsReport = listSmsinfo.get(3).toString();
												listSmsinfo.remove(3);
											}
										} catch (Exception  ex){
											log.info("********[simread]-PDUdecoding.getResult(receiveContext)----error*****");
											ex.printStackTrace();
										}
				    					log.info("******[simread]-5-5****************listSmsinfo="+listSmsinfo);
				    					if(listSmsinfo!=null&&listSmsinfo.size()>0)
				    					{
				    						String telno = null ;
				    						if(PDUdecoding.isLongSMS)
				    						{
				    							telno = Tools.checkNull(listSmsinfo.get(1));
				    						}else{
				    							telno = Tools.checkNull(listSmsinfo.get(0));
				    						}
				    						
				    						Tools.logToControl("err", "telno=========================="+telno);
				    						try{
					    						if("D888888".equalsIgnoreCase(telno)){
					    			    	    	boolean deleteflag = iShortMessage.deleteSim(String.valueOf(smsIndex));
					    			            	log.info("*********shortMessage  info    is   [color]  Message *index="+smsIndex+"***deleteflag=*"+deleteflag);
					    			        		continue ;
					    			        	}
				    						}catch(Exception  exception) {
				    							log.info("======error====D888888.equalsIgnoreCase(telno)="+exception.toString());
											}
				    					}
				    					
				    					listSmsinfo.add(Tools.getTransactionID());
				    			    	listSmsinfo.add("");
				    			    	listSmsinfo.add(smsIndex);
				    			    	log.info("*****[simread]-5-6*************listSmsinfo="+listSmsinfo+"    smsIndex="+smsIndex);
				    			
									} catch (Exception ex) {
										log.info("======[error]=====11=====autoReceiveSIMMessage="+ex.toString());
									}
								}
			    		try
			    		{
			    			if(!Tools.isEmpty(smsinfo))
			    			{  
			    				log.info("*****[simread]-5-7**********smsinfo.substring(0,1)="+smsinfo.substring(0,1));
			    				String header = smsinfo.substring(0,1);
								if("1".equals(header)){
									listSmsinfo.add("1");
									listSmsinfo.add("6");
				    			   if (PDUdecoding.isLongSMS) {
				    				   readLongSMSList.add(listSmsinfo);
				    				   // Records element 0 under the storage index as text before
				    				   // the removal below strips it from the entry.
				    				   SMSUnite.TP_UDMap.put(String.valueOf(smsIndex), Tools.checkNull(listSmsinfo.get(0)));
									   listSmsinfo.remove(0);
				    			   }
				    			   readSMSList.add(listSmsinfo); 
								}else if ("0".equals(header)){
									
									log.info("*****[simread]-5-7***********");
									
									try {
										// On CDMA a report flag of "3" marks a status report;
										// otherwise a kept field of "1" does. Other values leave
										// the message an ordinary unread one.
										if(getProductNetType().equalsIgnoreCase("CDMA"))
										{	
										if("3".equals(isReport)){
											isprortsim = true;
										}else{
											isprortsim = false;
										}
										}else
										{
										if(smsReport.equals("1")){
											isprortsim = true;
										}else{
											isprortsim = false;
										}
										}
									} catch (Exception ex1) {
										log.info("======[error]=====PDUdecoding.isReportSMS(receiveContext)===receiveContext=" +receiveContext +"error:"+ex1.toString());
									}
									if (!isprortsim) {// 国内短信类型的取值
										 if (PDUdecoding.isLongSMS) {
											 log.info("*****[simread]-5-8***********");
											 try {
												if(listSmsinfo.get(0).toString().indexOf("050003")>-1||listSmsinfo.get(0).toString().indexOf("060004")>-1){
													unReadLongSMSList.add(listSmsinfo);
												} 
												
											} catch (Exception e2) {
												log.info("======[error]=====unReadLongSMSList.add(listSmsinfo)="+e2.toString());
											}
							    			   
							    		}else {
							    			log.info("*****[simread]-5-9***********");
							    			listSmsinfo.add("0");
											unReadSMSList.add(listSmsinfo);
							    		} 
									} else {
										listSmsinfo.add("0");
										 unReadReportSMSList.add(listSmsinfo);
									}
								}else if ("2".equals(header)){
									if(PDUdecoding.isLongSMS){
										listSmsinfo.remove(0);
									}
									listSmsinfo.add("2");
									listSmsinfo.add("7");
									unSendSMSList.add(listSmsinfo);

								}else if ("3".equals(header)) {
									if(PDUdecoding.isLongSMS){
										listSmsinfo.remove(0);
									}
									listSmsinfo.add("0");
									listSmsinfo.add("7");
									sendSMSList.add(listSmsinfo);

								}else if(",".equals(header)){
									log.info("*****[simread]-5-10***********");
									if (!PDUdecoding.isReportSMS(receiveContext)) {
										// Unlike the short-message path just below, long parts
										// here keep their element 1 and only lose element 0.
										if(PDUdecoding.isLongSMS){
											listSmsinfo.remove(0);
											List tempList = new Vector();
											for (int r = 0; r < listSmsinfo.size(); r++) {
												tempList.add(listSmsinfo.get(r));
											}
											if (!tempList.isEmpty()) {
												listSmsinfo = tempList;
												listSmsinfo.add("0");
												unReadSMSList.add(listSmsinfo);
											}
										} else {
											List tempList = new Vector();
											for (int r = 0; r < listSmsinfo.size(); r++) {
												
												tempList.add(listSmsinfo.get(r));
												if (r == 1) {
													tempList.remove(r);
													tempList.add("");
												}
											}
											if (!tempList.isEmpty()) {
												listSmsinfo = tempList;
												listSmsinfo.add("0");
												unReadSMSList.add(listSmsinfo);
											}
										}
									} else {
										List tempList = new Vector();
										for (int r = 0; r < listSmsinfo.size(); r++) {
											tempList.add(listSmsinfo.get(r));
												if (r == 1) {
													tempList.remove(r);
													tempList.add("");
												}
										}
										if (!tempList.isEmpty()) {
											listSmsinfo = tempList;
											listSmsinfo.add("0");
											unReadSMSList.add(listSmsinfo);
										}
									}
								}
			    			}
			    		}
			    		catch(Exception exception) {
							log.info("======[error]=========="+"autoReceiveSIMMessage="+exception.toString());
						}
			    	}
		    	}
				}
				log.info("======[simcard]==========readSMSList.size()="+readSMSList.size());
				log.info("======[simcard]==========unSendSMSList.size()="+unSendSMSList.size());
				log.info("======[simcard]==========sendSMSList.size()="+sendSMSList.size());
				log.info("======[simcard]==========unReadSMSList.size()="+unReadSMSList.size());
				log.info("======[simcard]==========unReadReportSMSList.size()="+unReadReportSMSList.size());
				log.info("======[simcard]==========unReadLongSMSList.size()="+unReadLongSMSList.size());
				
				//未发送短信归为已发送短信
				sendSMSList.addAll(unSendSMSList);
				//清空未发送短信
				unSendSMSList.clear();
				// Joins saved and newly read long parts after the box lists are complete, exactly
				// as autoReceiveDeviceMessage does.
				try{
					readlocal();
				}catch(Exception ex1){
					log.info("==[simread]-5-11====error===readlocalXML========"+ex1.toString());
				}
				
				 try{
					   NetworkThread.getNetworkThread().readSimToLocal();
				   } catch(Exception ex){
					 log.info("------[simread]--readSimToLocal()-error--");
				   }
			} catch (Exception e) {
				e.printStackTrace();
				autoReceiveMessageMap = false;
				log.info("======error==="+"all======="+"autoReceiveSIMMessage="+e.toString());

			}
			
			log.info("end call the method autoReceiveSIMMessage");
			
			return autoReceiveMessageMap;
		}
		
	}
	
	
	/**
	 * Joins unread long-message parts. First it adds any parts stored as files under the unite
	 * folder, then it groups parts by a header prefix. A group with enough parts is merged into
	 * one message through longSMSUniteByRepor. Otherwise each part is shown alone with an
	 * "(n/count)" prefix. All results land in unReadSMSList.
	 */
	private void readlocal(){
		String temp = "";
		String temp1 = "";
		String key1 = "";
		String key = "";
		String key2 = "";
		Set set = new HashSet();
		try{
			List listlong =  null;
			try{
				// readLongMessage deletes each file it reads, so saved parts are loaded once and
				// then live only in memory.
				listlong = this.readLongMessage();
			}catch(Exception ex){
				ex.printStackTrace();
			}
			log.info("=======[d0]=1========readLocalXmlLong=="+listlong);
			log.info("=======[d0]=2========unReadLongSMSList=="+unReadLongSMSList);
			if(listlong!=null)
			unReadLongSMSList.addAll(listlong);
			log.info("=======[d1]==addAll=======unReadLongSMSList=="+unReadLongSMSList);
			
			
			if(unReadLongSMSList!=null&&unReadLongSMSList.size()>0)
			{
				
				for(int i=0;i<unReadLongSMSList.size();i++){
					
					
					List list = (List) unReadLongSMSList.get(i);
					temp = Tools.checkNull(list.get(0));
					log.info("=======[d1]===3======temp=="+temp);
					// The group key is the first 10 characters of the header when it starts with
					// "05", else the first 12, with commas removed. For header ABCDEFGHIJKLMN the
					// key is ABCDEFGHIJKL. Headers shorter than 12 characters leave the previous
					// key in temp1.
					if (temp.length() >= 12) {
						log.info("=======[d1]=========temp=="+temp);
						if("05".equals(temp.substring(0, 2))){
							temp1 = temp.substring(0, 10);
						}else{
							temp1 = temp.substring(0, 12);
						}
					}
					temp1 = TextUtil.replaceStr(temp1,",","");
					log.info("=======[d1]=========temp1=="+temp1);
					// The set removes duplicate keys, so every group is handled once however many
					// parts it has.
					set.add(temp1);
				}
				log.info("=============[d1]=======set=="+set);
				Iterator i = set.iterator(); 
				try{
					while (i.hasNext()) {
							HashMap map = new HashMap();
							List dupindex = new ArrayList();
							List dupheader = new ArrayList();
							List headerList = new ArrayList();
							String listindex = null;
							String keyindex = "";
							int n = 0;
						 	String keyheader1 = (String) i.next();
						 	log.info("=============[d2]==1====="+"keyheader1=="+keyheader1);
						 	// count is what TextUtil.stringFormat returns for the key's last two
						 	// characters with 16. It is compared with the number of parts found
						 	// and shown as the total in part labels.
						 	long count = TextUtil.stringFormat(keyheader1.substring(keyheader1.length()-2),16);
						 	
						 	String header = "";
						 	for(int m=0;m<unReadLongSMSList.size();m++){
							 	List list = (List) unReadLongSMSList.get(m);
							 	header = Tools.checkNull(list.get(0));
							 	headerList.add(header);
						 	}
						 	log.info("=============[d2]==2==="+"count="+count+"==headerList=="+headerList);
						 	// The duplicate search feeds only the dupindex list local to this
						 	// block, which shadows the static field of that name.
						 	dupheader = TextUtil.searchDuplicate(headerList);
						 	
						 	log.info("=============[d3]==3====="+"dupheader=="+dupindex);
						 	if(dupheader!=null&&dupheader.size()>0)
						 	{
							 	for(int m=0;m<dupheader.size();m++)
							 	{
							 		listindex = Tools.checkNull(dupheader.get(m));
							 		log.info("listindex==[d4]===="+listindex);
							 		List list0 = (List) unReadLongSMSList.get(Integer.parseInt(listindex));
							 		keyindex = Tools.checkNull(list0.get(6));
							 		log.info("keyindex==[d5]===="+keyindex);
							 		dupindex.add(keyindex);
							 	}
						 	}
						 	
						 	// A part joins the group when its header contains the key. The map is
						 	// keyed by full header, so two parts with identical headers count
						 	// twice in n but only one of them survives in the map.
						 	for(int m=0;m<unReadLongSMSList.size();m++){
							 	List  list = (List) unReadLongSMSList.get(m);
							 	header = Tools.checkNull(list.get(0));
							 	headerList.add(header);
								if(TextUtil.checkContainStr(header,keyheader1))
								{
									n++;
									map.put(header,list);
								}
						 	}
						 	log.info("=============[d6]=======map="+map);
						 	// The group's parts come out in HashMap order, which is not storage
						 	// order.
						 	Iterator it = map.entrySet().iterator();
						 	ArrayList uniteList1 = new ArrayList();
					    	while(it.hasNext()) { 
					    		Map.Entry entry = (Map.Entry) it.next();  
					    		key2 = Tools.checkNull(entry.getKey());
					    		uniteList1.add(map.get(key2));
					    	}
					    	log.info("count=="+count+"   "+"n="+n);
					    	// When the parts found are at least count, the group is merged. For
					    	// example, with count 3 and three matching headers, n is 3 and the
					    	// merge runs.
					    	if(count<=n)
					    	{
					    		// longSMSUniteByRepor wraps the merge result in a one-element
					    		// list, so this loop normally runs once and appends "0" to the
					    		// merged result itself.
					    		List tempList = longSMSUniteByRepor(uniteList1);
					    		log.info("tempList=="+tempList);
					    		for(int j=0;j<tempList.size();j++){
					    			List list1 = (List)tempList.get(j);
					    			list1.add("0");
					    			log.info("=============[d7]=1======list1="+list1);
					    			unReadSMSList.add(list1);
					    		}
					    		
					    	}else{
					    		// Too few parts: each one is shown separately. With a part value
					    		// of 2, count 3 and content hi, the text becomes "(2/3) hi".
					    		for(int j=0;j<uniteList1.size();j++)
					    		{
					    			List list1 = (List)uniteList1.get(j);
					    			log.info("list1=33333"+list1);
					    			key = list1.get(0).toString();
					    			key1 = key.substring(key.length()-2);
					    			log.info("key1=444444444444="+key1);
					    			key1 = String.valueOf(TextUtil.stringFormat(key1,16));
					    			log.info("key1=5555555555555="+key1);
									// Saved parts have the layout header, number, content, date,
									// id, state, index. Dropping the header moves the content to
									// slot 1, where it is swapped for the labelled text.
									list1.remove(0);
									String content = Tools.checkNull(list1.get(1));
									list1.remove(1);
									key1 = "("+key1+"/"+count+") ";
									content = key1+content;
									list1.add(1, content);
									list1.add("0");
									log.info("=============[d7]=2======list1="+list1);
									unReadSMSList.add(list1);
								}
					    	}
					 	}
						 	
					 	
					 }catch(Exception e4){
						 	e4.printStackTrace();
					 }
			  }
			log.info("=============[d7]=3======unReadSMSList="+unReadSMSList);
	    
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Passes the whole part list with "SM" to SMSHelper.longSMSUnite and wraps the result as the
	 * single element of a new list. A null argument or a thrown exception gives an empty list.
	 */
	public List longSMSUniteByRepor(List unReadLongSMSList){
		List tempList = null;
		List returnList = new ArrayList();
		if(unReadLongSMSList != null){
				try{
					tempList = SMSHelper.longSMSUnite(unReadLongSMSList, "SM");
					returnList.add(tempList);
				} catch(Exception e){
					log.info(e.toString());
				}
				
		}
		return returnList;
	}
	
	
	/**
	 * Parses one complete message-list reply instead of reading index by index. It hands each
	 * message to execute for filing, then adds unsent messages to the sent list and merges unread
	 * long parts. This variant neither calls readlocal nor recreates readLongSMSList.
	 */
	public boolean autoReceiveSIMMessage(String contentStr) {
		// lock all process to wait receive operation is completed .
		synchronized(readSMSLock) {
			log.info("start call the method autoReceiveSIMMessage");
			readSMSList = new ArrayList();
			unReadSMSList = new ArrayList();
			sendSMSList = new ArrayList();
			unSendSMSList = new ArrayList();
			unReadReportSMSList = new ArrayList();
			unReadLongSMSList = new ArrayList() ;
		    
			boolean autoReceiveMessageMap = true;
			try {
				String[] smsinfoArr = null;
				String smsIndex = "";
				// Strips every space and every "OK" before splitting, so field positions below
				// assume text without spaces.
				contentStr = TextUtil.replaceStr2(contentStr," ","");
				contentStr = TextUtil.replaceStr2(contentStr,"OK","");
		    	// Splits at each "+CMGL:" marker of an AT message listing. Fragment 0 is what
		    	// precedes the first marker, so the loop starts at 1.
		    	smsinfoArr = contentStr.split("\\+CMGL:");
		    	if(smsinfoArr!=null&&smsinfoArr.length>0)
		    	{
		    		for(int i=1;i<smsinfoArr.length;i++){
		    			try{
		    				log.info("*****smsinfoArr["+(i-1)+"]="+smsinfoArr[i]);
		    				String smsinfo =  smsinfoArr[i] ;
				    		List listSmsinfo = new ArrayList();
				    		String receiveContext = "";
				    		//UE能力判断　
							if(getProductNetType().equalsIgnoreCase("CDMA"))
							{
								// simState stays null on this path, and execute files nothing for
								// a null state.
								String simState = null;
								
				    			if(smsinfo.equals(""))
				    			{
				    				log.info("*********smsinfo.equals(\"\")*************smsinfo="+smsinfo);
									continue ;
				    			}
								log.info("**********************smsinfo="+smsinfo+"***********************");
								
								String temp = smsinfo;
								String telphone = "";
								String context1 = "";
								String dataTime = "";
								String format = "";
								String smsReprot = "";
								String smsLevel = "";
								try {
				    					String[] str = smsinfo.split(",");
										smsinfo = str[str.length-1];	
									
									String[] smsSplit = temp.split(",");
				    				telphone = smsSplit[0];
				    				format = smsSplit[8];
				    				dataTime = smsSplit[3] +"/"+smsSplit[2]+"/"+smsSplit[1]+" "+smsSplit[4]+":"+smsSplit[5]+":"+smsSplit[6];
				    				// In this variant the level is read from field 12, the same
				    				// field used as the report flag, where the other CDMA parsers
				    				// use field 10.
				    				smsLevel = smsSplit[12];
				    				
				    				if(temp.indexOf("\r\n") > -1)
									{
										context1 = temp.substring(temp.indexOf("\r\n")+2);
										
									}else{
										context1 = "";
									}
				    				smsReprot = smsSplit[12].toString();
								} catch (RuntimeException e) {
								
									e.printStackTrace();
									log.info(e.toString());
								}
				    			
								listSmsinfo = PDUdecoding.getResultByCDMA(telphone, context1, dataTime, format, smsReprot) ;
														
								listSmsinfo.add(Tools.getTransactionID());
				    			listSmsinfo.add(smsLevel);
				    			listSmsinfo.add(smsIndex);
				    			execute(listSmsinfo, smsinfo, receiveContext, simState);
						    }else {
						    	String[] arr = null;
				    			String simState = null;
				    			
				    			if(smsinfo.equals(""))
				    			{
				    				log.info("************autoReceiveSIMMessage**********error*******************smsinfo="+smsinfo);
									continue ;
				    			}
				    			receiveContext = smsinfo;
								if(receiveContext.indexOf("\r") > -1)
								{
									// Example fragment 3,1,,24 then CRLF then a PDU line.
									// receiveContext becomes the trimmed PDU line, arr[0] gives
									// index 3 and arr[1] gives state 1, so execute files the
									// message as read.
									receiveContext = receiveContext.substring(receiveContext.indexOf("\r")).trim();
									
								} 
								arr = smsinfo.split(",");
								smsIndex = arr[0];
								simState = arr[1];
								listSmsinfo = PDUdecoding.getResult(receiveContext) ;
								listSmsinfo.add(Tools.getTransactionID());
							   	listSmsinfo.add("");
							   	listSmsinfo.add(smsIndex);
							   	
				    			execute(listSmsinfo, smsinfo, receiveContext, simState);
							   	log.info("******************listSmsinfo="+listSmsinfo);
								
								}
		    			}catch(RuntimeException run){
	    					
	    				} 
		    			
					}
		    	}
	    		// Unsent entries are copied into the sent list, but unSendSMSList itself is left
	    		// filled here.
	    		sendSMSList.addAll(unSendSMSList);
				/**
				 * 解析长短信进行合并
				 */
				if(unReadLongSMSList.size() > 0){
					// Each merged group is a list of Vectors. Every Vector gets "0" appended and
					// is added to the unread box separately.
					List tempList = SMSHelper.longSMSUnite(unReadLongSMSList, "SM");
					for(int j = 0; j < tempList.size(); j++){
						List longSMSList = (List)tempList.get(j);
						for(int k = 0; k < longSMSList.size(); k++){
							Vector smsinfo = (Vector)longSMSList.get(k);
							smsinfo.add("0");
							unReadSMSList.add(smsinfo);
						}
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				// Only a NumberFormatException makes this method return false; a RuntimeException
				// in one fragment is swallowed and the next fragment is parsed.
				autoReceiveMessageMap = false;
				log.info(e.toString());
			}
			log.info("readSMSList.size()="+readSMSList.size());
			log.info("unReadSMSList.size()="+unReadSMSList.size());
			log.info("sendSMSList.size()="+sendSMSList.size());
			log.info("unSendSMSList.size()="+unSendSMSList.size());
			log.info("unReadReportSMSList.size()="+unReadReportSMSList.size());
			log.info("unReadLongSMSList.size()="+unReadLongSMSList.size());

			log.info("end call the method autoReceiveSIMMessage");
			
			return autoReceiveMessageMap;
		}
		
	}
	
	/**
	 * Files one parsed message by its listing state: "1" read, "0" unread or report, "2" unsent,
	 * "3" sent, "," unread with element 1 blanked. A null, empty or other state adds it to no
	 * list. Unread long parts are kept raw for a later merge.
	 */
	private void execute(List listSmsinfo,String smsinfo,String receiveContext,String simState){
		if(!"".equals(smsinfo)){

			if ("1".equals(simState)) {// 短信状态，已读
				//已读短信
				listSmsinfo.add("1");
				listSmsinfo.add("6");
				// Read long parts lose their leading element so that they line up with single
				// messages in the read box.
				if (PDUdecoding.isLongSMS) {
					listSmsinfo.remove(0);
				}
				readSMSList.add(listSmsinfo);
			} else if ("0".equals(simState)) {// 短信状态，未读
				//未读短信
				if (!PDUdecoding.isReportSMS(receiveContext)) {// 国内短信类型的取值

					// Unread long parts get no status field here; the merge after the parsing loop
					// appends "0" to each merged entry.
					if (PDUdecoding.isLongSMS) {
						unReadLongSMSList.add(listSmsinfo);
					} else {
						listSmsinfo.add("0");
						unReadSMSList.add(listSmsinfo);
					}
				} else {
					listSmsinfo.add("0");
					 unReadReportSMSList.add(listSmsinfo);
				}
			} else if ("2".equals(simState)) {// 短信状态，未发送
				// Unsent messages from a full listing get "1","7", unlike the "2","7" used by the
				// index-array readers.
				listSmsinfo.add("1");
				listSmsinfo.add("7");
				unSendSMSList.add(listSmsinfo);

			} else if ("3".equals(simState)) {// 短信状态，已发送
				listSmsinfo.add("0");
				listSmsinfo.add("7");
				sendSMSList.add(listSmsinfo);

			} else if (",".equals(simState)) {// 短信状态，不具体
				if (!PDUdecoding.isReportSMS(receiveContext)) {
					if (PDUdecoding.isLongSMS) {
						Tools.logToControl("err", "1111111111111111111111");
						listSmsinfo.remove(0);
						List tempList = new Vector();
						// Same element-1 blanking copy as in the index readers, but these entries
						// get both "0" and "7" appended.
						for (int r = 0; r < listSmsinfo.size(); r++) {
							tempList.add(listSmsinfo.get(r));
							if (r == 1) {
								tempList.remove(r);
								tempList.add("");
							}
						}
						if (!tempList.isEmpty()) {
							listSmsinfo = tempList;
							listSmsinfo.add("0");
							listSmsinfo.add("7");
							unReadSMSList.add(listSmsinfo);
						}
					} else {
						Tools.logToControl("err", "222222222222222222");
						List tempList = new Vector();
						for (int r = 0; r < listSmsinfo.size(); r++) {

							tempList.add(listSmsinfo.get(r));
							if (r == 1) {
								tempList.remove(r);
								tempList.add("");
							}
						}
						if (!tempList.isEmpty()) {
							listSmsinfo = tempList;
							listSmsinfo.add("0");
							listSmsinfo.add("7");
							unReadSMSList.add(listSmsinfo);
						}
					}
				} else {
					Tools.logToControl("err", "3333333333333333");
					List tempList = new Vector();
					for (int r = 0; r < listSmsinfo.size(); r++) {
						tempList.add(listSmsinfo.get(r));
						if (r == 1) {
							tempList.remove(r);
							tempList.add("");
						}
					}
					if (!tempList.isEmpty()) {
						listSmsinfo = tempList;
						listSmsinfo.add("0");
						listSmsinfo.add("7");
						unReadSMSList.add(listSmsinfo);
					}
				}
			}
			

		}
	}
	 /**
	  * Parses a full message-list reply like autoReceiveSIMMessage(String), but keeps unread
	  * messages in the lists ending in 1 through execute1. Only unReadSMSList1 is recreated at the
	  * start; the other lists ending in 1 keep what earlier calls added.
	  */
	 public boolean autoReceiveSIMMessage1(String contentStr) {
			synchronized(readSMSLock) {
				log.info("start call the method autoReceiveSIMMessage1");
				unReadSMSList1= new ArrayList();
				boolean autoReceiveMessageMap = true;
				try {
					String[] smsinfoArr = null;
					String smsIndex = "";
					contentStr = TextUtil.replaceStr2(contentStr," ","");
					contentStr = TextUtil.replaceStr2(contentStr,"OK","");
			    	smsinfoArr = contentStr.split("\\+CMGL:");
			    	if(smsinfoArr!=null&&smsinfoArr.length>0)
			    	{
			    		for(int i=1;i<smsinfoArr.length;i++){
			    			try{
			    				log.info("*****smsinfoArr["+(i-1)+"]="+smsinfoArr[i]);
				    			String smsinfo =  smsinfoArr[i] ;
					    		List listSmsinfo = new ArrayList();
					    		String receiveContext = "";
					    		//UE能力判断　
								if(getProductNetType().equalsIgnoreCase("CDMA"))
								{
									String simState = null;
									
						    			if(smsinfo.equals(""))
						    			{
						    				log.info("*********smsinfo.equals(\"\")*************smsinfo="+smsinfo);
											continue ;
						    			}
										log.info("**********************smsinfo="+smsinfo+"***********************");
										
										String temp = smsinfo;
										String telphone = "";
										String context1 = "";
										String dataTime = "";
										String format = "";
										String smsReprot = "";
										String smsLevel = "";
										try {
						    					String[] str = smsinfo.split(",");
												smsinfo = str[str.length-1];	
											
											String[] smsSplit = temp.split(",");
						    				telphone = smsSplit[0];
						    				format = smsSplit[8];
						    				dataTime = smsSplit[3] +"/"+smsSplit[2]+"/"+smsSplit[1]+" "+smsSplit[4]+":"+smsSplit[5]+":"+smsSplit[6];
						    				smsLevel = smsSplit[10];
						    				
						    				if(temp.indexOf("\r\n") > -1)
											{
												context1 = temp.substring(temp.indexOf("\r\n")+2);
												
											}else{
												context1 = "";
											}
						    				smsReprot = smsSplit[12].toString();
										} catch (RuntimeException e) {
										
											e.printStackTrace();
											log.info(e.toString());
										}
						    			
										listSmsinfo = PDUdecoding.getResultByCDMA(telphone, context1, dataTime, format, smsReprot) ;
																
										listSmsinfo.add(Tools.getTransactionID());
						    			listSmsinfo.add(smsLevel);
						    			// smsIndex keeps the value last set by a non-CDMA
						    			// fragment, starting as "", because this branch never
						    			// assigns it.
						    			listSmsinfo.add(smsIndex);
						    			execute1(listSmsinfo, smsinfo, receiveContext, simState);
								    }else {
								    	String[] arr = null;
						    			String simState = null;
						    			
						    			if(smsinfo.equals(""))
						    			{
						    				log.info("************autoReceiveSIMMessage**********error*******************smsinfo="+smsinfo);
											continue ;
						    			}
						    			
						    			receiveContext = smsinfo;
										if(receiveContext.indexOf("\r") > -1)
										{
											receiveContext = receiveContext.substring(receiveContext.indexOf("\r")).trim();
											
										} 
										arr = smsinfo.split(",");
										smsIndex = arr[0];
										simState = arr[1];
										listSmsinfo = PDUdecoding.getResult(receiveContext) ;
										listSmsinfo.add(Tools.getTransactionID());
									   	listSmsinfo.add("");
									   	listSmsinfo.add(smsIndex);
									   	
						    			execute1(listSmsinfo, smsinfo, receiveContext, simState);
									   	log.info("******************listSmsinfo="+listSmsinfo);
										
										}
				    			}catch(RuntimeException run){
			    					
			    				} 
				    			
							}
			    	}
				    		
					/**
					 * 解析长短信进行合并
					 */
					if(unReadLongSMSList1.size() > 0){
						// Merges whatever unReadLongSMSList1 holds, including parts from earlier
						// calls, and appends each merged Vector with "0" to unReadSMSList1.
						List tempList = SMSHelper.longSMSUnite(unReadLongSMSList1, "SM");
						for(int j = 0; j < tempList.size(); j++){
							List longSMSList = (List)tempList.get(j);
							for(int k = 0; k < longSMSList.size(); k++){
								Vector smsinfo = (Vector)longSMSList.get(k);
								smsinfo.add("0");
								unReadSMSList1.add(smsinfo);
							}
						}
					}
				    	
				} catch (NumberFormatException e) {
					e.printStackTrace();
					autoReceiveMessageMap = false;
					log.info(e.toString());
				}
				log.info("unReadSMSList1.size()="+unReadSMSList1.size());

				return autoReceiveMessageMap;
			}
			
		}
	/**
	 * Mirrors execute, except that unread messages, reports and long parts go to the lists ending
	 * in 1. Read, unsent and sent messages still go to the shared main lists.
	 */
	private void execute1(List listSmsinfo,String smsinfo,String receiveContext,String simState){
		if(!"".equals(smsinfo)){

			if ("1".equals(simState)) {// 短信状态，已读
				//已读短信
				listSmsinfo.add("1");
				listSmsinfo.add("6");
				if (PDUdecoding.isLongSMS) {
					listSmsinfo.remove(0);
				}
				// Read messages land in the main readSMSList, which autoReceiveSIMMessage1 does
				// not recreate.
				readSMSList.add(listSmsinfo);
			} else if ("0".equals(simState)) {// 短信状态，未读
				//未读短信
				if (!PDUdecoding.isReportSMS(receiveContext)) {// 国内短信类型的取值

					if (PDUdecoding.isLongSMS) {
						unReadLongSMSList1.add(listSmsinfo);
					} else {
						listSmsinfo.add("0");
						unReadSMSList1.add(listSmsinfo);
					}
				} else {
					listSmsinfo.add("0");
					 unReadReportSMSList1.add(listSmsinfo);
				}
			} else if ("2".equals(simState)) {// 短信状态，未发送
				listSmsinfo.add("1");
				listSmsinfo.add("7");
				unSendSMSList.add(listSmsinfo);

			} else if ("3".equals(simState)) {// 短信状态，已发送
				listSmsinfo.add("0");
				listSmsinfo.add("7");
				sendSMSList.add(listSmsinfo);

			} else if (",".equals(simState)) {// 短信状态，不具体
				if (!PDUdecoding.isReportSMS(receiveContext)) {
					if (PDUdecoding.isLongSMS) {
						Tools.logToControl("err", "1111111111111111111111");
						listSmsinfo.remove(0);
						List tempList = new Vector();
						for (int r = 0; r < listSmsinfo.size(); r++) {
							tempList.add(listSmsinfo.get(r));
							if (r == 1) {
								tempList.remove(r);
								tempList.add("");
							}
						}
						if (!tempList.isEmpty()) {
							listSmsinfo = tempList;
							listSmsinfo.add("0");
							listSmsinfo.add("7");
							unReadSMSList1.add(listSmsinfo);
						}
					} else {
						Tools.logToControl("err", "222222222222222222");
						List tempList = new Vector();
						for (int r = 0; r < listSmsinfo.size(); r++) {

							tempList.add(listSmsinfo.get(r));
							if (r == 1) {
								tempList.remove(r);
								tempList.add("");
							}
						}
						if (!tempList.isEmpty()) {
							listSmsinfo = tempList;
							listSmsinfo.add("0");
							listSmsinfo.add("7");
							unReadSMSList1.add(listSmsinfo);
						}
					}
				} else {
					Tools.logToControl("err", "3333333333333333");
					List tempList = new Vector();
					for (int r = 0; r < listSmsinfo.size(); r++) {
						tempList.add(listSmsinfo.get(r));
						if (r == 1) {
							tempList.remove(r);
							tempList.add("");
						}
					}
					if (!tempList.isEmpty()) {
						listSmsinfo = tempList;
						listSmsinfo.add("0");
						listSmsinfo.add("7");
						unReadSMSList1.add(listSmsinfo);
					}
				}
			}
		}
	}
	
	/**
	 * Loads one saved long-message file. Each root/item node becomes a seven-element list of
	 * header, number, content, date, id, state and index, the layout readlocal depends on. It
	 * returns null when the file has no items or reading fails.
	 */
	public List readLocaLSimInfoOnebyOne(String header) {
		      List list0 = null;
		      List list = null;
		      List returnlist = null;
		      try {
		    	  String xmlpath = header;
		    	  HashMap map = null;
		    	  // The normalised path is only logged; the XMLTool below opens the path exactly
		    	  // as given.
		    	  xmlpath = TextUtil.replaceStr1(xmlpath,"\\/","/");
		    	  xmlpath = TextUtil.replaceStr1(xmlpath,"\\","/");
		    	  // The static import/export flag on XMLTool is set before construction, and
		    	  // queryNotReadSimCount switches it for its own files, so it must be set right
		    	  // before each XMLTool is built.
		    	  XMLTool.setImportExport(true);
		    	  XMLTool comm = new XMLTool(header);
		    	  String xmlpath1 = "root/item";
		    	  // Only the attributes named in ParameterConfigServer.simunite are read; any
		    	  // missing attribute becomes whatever Tools.checkNull returns for null.
		    	  list = comm.quertyNodePropertiesValueByPath(xmlpath1, ParameterConfigServer.simunite);
			      if(list!=null&&list.size()>0)
			      {
			    	  returnlist = new ArrayList();
			    	  for(int i=0;i<list.size();i++)
			    	  {
			    		  list0 = new ArrayList();
			    		  map = (HashMap) list.get(i);
			    		  
			    		  list0.add(Tools.checkNull(map.get("header")));
			    		  list0.add(Tools.checkNull(map.get("number")));
			    		  list0.add(Tools.checkNull(map.get("content")));
			    		  list0.add(Tools.checkNull(map.get("date")));
			    		  list0.add(Tools.checkNull(map.get("id")));
			    		  list0.add(Tools.checkNull(map.get("state")));
			    		  list0.add(Tools.checkNull(map.get("index")));
			    		  
			    		  returnlist.add(list0);
			    	  }
			      }
			      log.info("============[readlocal]====readLocaLSimInfoOnebyOne====="+"xmlpath="+xmlpath+"=========="+"returnlist="+returnlist);
		      }catch(Exception ex){
		    	    ex.printStackTrace();
		    	    log.info("============[readlocal]===readLocaLSimInfoOnebyOne="+"ex.getMessage()="+ex.getMessage());
			  }
			  return returnlist;
	}
	
	
	/**
	 * Returns the JVM working directory, or "" if reading the property throws.
	 */
	public String getClassPath(){
	       String path = "";
	       try{
	       path = System.getProperty("user.dir");
	       }catch(Exception ex){
	      
	       }
	       return path;
   }
	/**
	 * Collects all rows from the saved long-message files in the unite folder and deletes each
	 * file it consumes. Normally it returns an empty list when the folder is missing or empty.
	 */
	public List readLongMessage() {
		List returnlist = null;
		try {
			String xmlpath =  ParameterConfigServer.userdata_dir
					+ "userdata/sim/unite/";
			// Backslash separators are turned into forward slashes so the folder path works on
			// every platform.
			xmlpath = TextUtil.replaceStr1(xmlpath, "\\/", "/");
			xmlpath = TextUtil.replaceStr1(xmlpath, "\\", "/");
			List readlist = null;
			returnlist = new ArrayList();
			File d = null;
			try {
				d = new File(xmlpath);
			} catch (Exception ex) {
				log.info("====new File(xmlpath);===error==" + ex.getMessage());
			}
			File[] list = null;
			try {
				// listFiles gives null for a missing folder; the null check below then skips
				// straight to returning the empty list.
				list = d.listFiles();
			} catch (Exception ex) {
				log.info("====listFiles===error==" + ex.getMessage());
			}

			if (list != null && list.length > 0) {
				for (int i = 0; i < list.length; i++) {
					log.info("============[readlocal]======readLongMessage============="+"list[i]="+list[i]);
					if (list[i] != null) {
						if (list[i].exists()) {
							// Files whose path contains "Temp.xml" are deleted without being read.
							// Other files are deleted only when they yield at least one row, so an
							// empty or unreadable file stays on disk.
							if (!TextUtil.checkContainStr(Tools.checkNull(list[i]), "Temp.xml")) {
								 log.info("============[readlocal]======readLongMessage============="+"list[i]="+list[i]);
								 readlist = this.readLocaLSimInfoOnebyOne(Tools.checkNull(list[i]));
								 if(readlist!=null&&readlist.size()>0){
									 list[i].delete();
									 for(int n=0;n<readlist.size();n++){
										 returnlist.add(readlist.get(n));
									 }
								 }
							} else {
								list[i].delete();
							} 
						}
					}
				} 
				return returnlist;
			} 
		} catch (Exception ex) {
				ex.printStackTrace();
				log.info("============[readlocal]==readLongMessage=="+"ex.getMessage()="+ex.getMessage());
		}

		return returnlist;
	}
	
	/**
	 * Counts unread entries, those with state 0, in the local inbox and report XML files and
	 * stores each count in ParameterConfigServer. It loads the message cue settings and writes
	 * defaults for missing ones. It returns the sum; after an exception it returns whatever was
	 * counted before it, down to 0.
	 */
	public static int queryNotReadSimCount(HashMap map)
	{
			String xmlpath = null;
			String strNodeName =null;
			XMLTool comm = null;
			XMLTool comm1 = null;
			XMLTool comm2 = null;
			
			int i = 0;
			int j = 0;
			
			try {
				xmlpath = "userdata/sim/LocalInbox.xml";
				strNodeName ="root/local[@state=0]";
				// Local message files live under ParameterConfigServer.userdata_dir, so the
				// import/export flag is set before opening them.
				XMLTool.setImportExport(true);
				
				if(comm==null)
				{
					comm = new XMLTool(ParameterConfigServer.userdata_dir+xmlpath,"root");
				}
				i = comm.queryNodeCountByXpath(strNodeName) ;
				ParameterConfigServer.noReadSimCountbylocalocalbox = i;
				
				xmlpath = "userdata/sim/LocalReport.xml";
				if(comm1==null)
				{
					comm1 = new XMLTool(ParameterConfigServer.userdata_dir+xmlpath,"root");
				}
				strNodeName ="root/local[@state=0]";
				j = comm1.queryNodeCountByXpath(strNodeName) ;
				ParameterConfigServer.noReadSimCountbylocalreportbox = j;
				
				xmlpath = "config/data/SmsCue.xml";
				
				if(comm2==null){
					// The cue file is opened by the relative path config/data/SmsCue.xml with the
					// flag off, unlike the local message files above.
					XMLTool.setImportExport(false);
					comm2 = new XMLTool(xmlpath,"smscue");
				}
				String[] proNameValue = {"name","value"};
				List smsCueList =  comm2.quertyNodePropertiesValueByPath("smscue/cue", proNameValue);
				
				
				String strVision = "";
				String strEar = "";
				String strPath = "";
				Map cueMap = null;
				
				// Each cue node carries a name and a value; only the names earpath, vision and ear
				// are read, and a later node with the same name overrides an earlier one.
				for(int index =0;index<smsCueList.size();index++)
				{
						cueMap = (HashMap)smsCueList.get(index);
					
						if("earpath".equals(cueMap.get("name")))
						{
							strPath = cueMap.get("value").toString();
						}
						if("vision".equals(cueMap.get("name")))
						{
							strVision = cueMap.get("value").toString();
						
						}
						if("ear".equals(cueMap.get("name")))
						{
							strEar = cueMap.get("value").toString();
						}
				}
				// A missing vision or ear setting is written back as "true", so later calls find
				// it stored.
				if("".equalsIgnoreCase(strVision))
				{
						String[] strProperties ={"vision","true"};
						comm2.createNodeMultiPropertiesValue("smscue/cue", proNameValue, strProperties);
						strVision = "true";
				}
				ParameterConfigServer.visionValue = strVision;
				
				if("".equalsIgnoreCase(strEar))
				{
					String[] strProperties ={"ear","true"};
					comm2.createNodeMultiPropertiesValue("smscue/cue", proNameValue, strProperties);
					strEar = "true";
			    }
				ParameterConfigServer.earValue = strEar;
				// A missing sound path defaults to the class path joined with
				// SoundFileInit.sendFileURL and is written into the cue file.
				if("".equalsIgnoreCase(strPath))
				{
					strPath =  Tools.getClassPath()+"/"+SoundFileInit.sendFileURL;
					
					String[] strProperties ={"earpath",strPath};
					comm2.createNodeMultiPropertiesValue("smscue/cue", proNameValue, strProperties);
					
				}
				ParameterConfigServer.earpathValue = strPath;
				
				// Refreshes the application frame after the counts and cue values have been stored
				// in ParameterConfigServer.
				AppFrame.getAppFrameInit();
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			log1.info("============[count]=i="+i+"--------"+"j=="+j);
			// Inbox and report counts are added together, so a caller cannot tell them apart from
			// the result.
			return i+j;
	}
	/**
	 * Fetches the singleton, puts a placeholder entry in its readSMSList and fetches it again; the
	 * second call returns the same instance.
	 */
	public static void main(String[] args) {
		
		CommonMethodBySMS c = CommonMethodBySMS.getCommonMethodBySMS();
		c.readSMSList = new ArrayList();
		c.readSMSList.add("ok");
		getCommonMethodBySMS();
	}
}
