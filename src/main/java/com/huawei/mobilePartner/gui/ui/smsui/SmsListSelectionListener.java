/*
 * Responds to row selection in the SMS table of a SmsContentPanel. It stores the selected row in
 * shared static fields and, unless the row's state column is "1", runs local, SIM or generic state
 * updates chosen by the tree folder name and the menu code in PublicConfig.simMenuListValue. It
 * then fills the detail text area and sets the send, call, reply, forward and delete buttons. Rows
 * are Vectors read by position: 0 name, 1 content, 2 time, 3 id, 4 priority, 5 index, 6 state, 7
 * box type, 8 number. After each state update, tipShow refreshes the SMS count tooltip and icon on
 * the AppFrame label.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.commserver.UpdateSmsStateInfo;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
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
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * valueChanged reads smsComtent on every event, so instances must be built with the panel
 * constructor; with the no-argument constructor the field stays null and the first panel access
 * throws.
 */
public class SmsListSelectionListener implements ListSelectionListener {
	private SmsContentPanel smsComtent = null;
	/**
	 * Fetched once when the class loads and shared by all instances; tipShow writes the tooltip
	 * and icon of its SMS label.
	 */
	private static AppFrame af = AppFrame.getAppFrameInit();
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	public static int selectionCount = 0;
	private int simCount = 0;
	/**
	 * Holds the most recently selected row Vector; valueChanged also stores this same reference in
	 * CommonMethodBySMS.unReadDeviceList.
	 */
	public static List selectData=null;
    public LogConfig log = Log.getLog(SmsListSelectionListener.class);
	public SmsListSelectionListener() {
	}
	
	public SmsListSelectionListener(SmsContentPanel smsContent) {
		smsComtent = smsContent;
	}

	/**
	 * Swing calls this for every selection change, including intermediate events while a drag
	 * selection is adjusting, because getValueIsAdjusting is not checked; the state updates can
	 * therefore run more than once per gesture.
	 */
	public void valueChanged(ListSelectionEvent e) {
		// selectionCount is static and counts selection events across all instances.
		selectionCount++;
		int tempSize = 0;
		StringBuffer tempSmsInfo = new StringBuffer();
		// Label prefixes for the detail text; their order matches the order in which the fields
		// are appended below.
		String[] smsTitle = { SmsContentPanel.lb.getOperation_4_Name() + " : ", SmsContentPanel.lb.getOperation_4_Number() + " : ", SmsContentPanel.lb.getOperation_3_Content() + " : ", SmsContentPanel.lb.getOperation_3_Time() + " : " };
		Vector rowsSms = smsComtent.rowContent;
		// getSelectedRow gives the smallest selected index and rows holds every selected index;
		// both index rowContent directly, so table rows and rowContent entries must stay in the
		// same order.
		int row = smsComtent.boxTable.getSelectedRow();
		int[] rows = smsComtent.boxTable.getSelectedRows();

		// -1 means no selection, and the else branch then disables all five buttons, including
		// delete.
		if (row > -1) {
			smsComtent.delSmsButton.setEnabled(true);
			Vector rowSms = (Vector) rowsSms.get(row);
			selectData=rowSms;
			CommonMethodBySMS.getCommonMethodBySMS().unReadDeviceList = selectData;
			// The id at position 3 becomes the globally remembered selection id.
			SmsConfigInfo.smsSortSelectID = rowSms.get(3).toString();
			Tools.logToControl("err","rowSms=================================================: "+rowSms);
			if (!Tools.checkNull(rowSms.get(6)).equals("1")) {
				// While ctrlFlag is set, selection only refreshes the display and buttons, and the
				// alert sound is not stopped.
				if (!SmsContentPanel.ctrlFlag) {
					// Local folder path: the update runs only when the lead row's box type is "3"
					// or "4", but updateLocalSmsState then walks every selected row.
					if (SmsContentPanel.lb.getOperation_3_Local().equals(SmsConfigInfo.treeNodeName)) {
						//在updateLocalSmsState()方法中更新，无论是单选还是多选都会在方法里遍历
						getSmsEvent(rowSms);
						if (Tools.checkNull(rowSms.get(7)).equals("3") || Tools.checkNull(rowSms.get(7)).equals("4"))
							updateLocalSmsState(rowsSms, rows);
					}
					String smsUpdate = "0";
					// Menu codes 6, 8, 12 and 13 take the SIM path, and smsUpdate becomes "1" to
					// block the inbox branch below.
					if (PublicConfig.simMenuListValue.equals("6") || PublicConfig.simMenuListValue.equals("8") || "12".equals(PublicConfig.simMenuListValue) || "13".equals(PublicConfig.simMenuListValue)) {
						getSmsEvent(rowSms);
						updateSimSate(rowsSms, rows);
						smsUpdate = "1";
					}
					// && binds tighter than ||, so the reports-folder test stands alone. With menu
					// code "6" and the reports folder selected, both updateSimSate and
					// updateSmsState run.
					if ("0".equals(smsUpdate) && SmsContentPanel.lb.getOperation_3_Inbox().equals(SmsConfigInfo.treeNodeName) && !PublicConfig.simMenuListValue.equals("8") || SmsContentPanel.lb.getOperation_3_Reports().equals(SmsConfigInfo.treeNodeName)) {
						getSmsEvent(rowSms);
						updateSmsState(rowsSms, rows);
					}
					smsUpdate = "0";
					Tools.stopAuditonSound();
				}
			}
			if (rowSms.size() > smsTitle.length)
				tempSize = smsTitle.length;
			else
				tempSize = rowSms.size();
			// The number line (position 8) appears only when a current server exists and the
			// product net type is not CDMA. Priority codes "0", "2" and "3" add a suffix, and any
			// other code adds none.
			tempSmsInfo.append(smsTitle[0] + rowSms.get(0) + "\n");
			if (MutiDeviceService.curServer != null&&!CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
				tempSmsInfo.append(smsTitle[1] + rowSms.get(8) + "\n");
			} 
			tempSmsInfo.append(smsTitle[2] + rowSms.get(1) + "\n");
			tempSmsInfo.append(smsTitle[3] + rowSms.get(2) + "\n");
			if (rowSms.get(4).equals("0"))
				tempSmsInfo.append(lb.getOperation_4_SmsMessage_Priority() + lb.getSmsLever1());
			else if (rowSms.get(4).equals("2"))
				tempSmsInfo.append(lb.getOperation_4_SmsMessage_Priority() + lb.getSmsLever3());
			else if (rowSms.get(4).equals("3"))
				tempSmsInfo.append(lb.getOperation_4_SmsMessage_Priority() + lb.getSmsLever4());
			// A single selection shows the text. A multiple selection clears it. In both cases the
			// caret goes back to position 0 with an empty selection.
			if(rows.length==1){
				smsComtent.boxInfoArea.setText("");
				smsComtent.boxInfoArea.setText(tempSmsInfo.toString());
				smsComtent.boxInfoArea.moveCaretPosition(0);
				smsComtent.boxInfoArea.select(0, 0);
			}else{
				smsComtent.boxInfoArea.setText("");
				smsComtent.boxInfoArea.moveCaretPosition(0);
				smsComtent.boxInfoArea.select(0, 0);
			}
			
			String deviceName = MutiDeviceService.getCurrentDeviceType();
			// Called before the button rules so they read the menu code and folder name derived
			// from the current tree selection. The state updates above ran with the earlier
			// values.
			setButtonEnable(smsComtent);
			// With no device type or the service flag off, the else branch disables send, call,
			// reply and forward and leaves delete enabled.
			if (!"".equals(deviceName) && PublicConfig.serviceFlag) {
				// parseInt throws NumberFormatException if the menu code is not numeric; it is
				// parsed again in each test below.
				if(Integer.parseInt(PublicConfig.simMenuListValue)<=5){//本地
					if ("0".equals(PublicConfig.simLockState)) {
						smsComtent.sendSmsButton.setEnabled(true);
						smsComtent.callSmsButton.setEnabled(true);
					} else {
						smsComtent.sendSmsButton.setEnabled(false);
						smsComtent.callSmsButton.setEnabled(false);
					}
					smsComtent.replySmsButton.setEnabled(false);
					smsComtent.forwardSmsButton.setEnabled(false);
				}else{
					if ("0".equals(PublicConfig.simLockState)) {
						smsComtent.sendSmsButton.setEnabled(true);
						smsComtent.callSmsButton.setEnabled(true);
						smsComtent.replySmsButton.setEnabled(true);
						smsComtent.forwardSmsButton.setEnabled(true);
					} else {
						smsComtent.sendSmsButton.setEnabled(false);
						smsComtent.callSmsButton.setEnabled(false);
						smsComtent.replySmsButton.setEnabled(false);
						smsComtent.forwardSmsButton.setEnabled(false);
					}
				}
				
				// Menu code 4 disables all four action buttons whatever the selection size.
				if(Integer.parseInt(PublicConfig.simMenuListValue)==4){
					System.out.println("报告箱===========报告箱========="+"barnner"+"========"+Integer.parseInt(PublicConfig.simMenuListValue));
					smsComtent.sendSmsButton.setEnabled(false);
					smsComtent.callSmsButton.setEnabled(false);
					smsComtent.replySmsButton.setEnabled(false);
					smsComtent.forwardSmsButton.setEnabled(false);}
				else if(Integer.parseInt(PublicConfig.simMenuListValue)==3||Integer.parseInt(PublicConfig.simMenuListValue)==6||Integer.parseInt(PublicConfig.simMenuListValue)==8||Integer.parseInt(PublicConfig.simMenuListValue)==10||Integer.parseInt(PublicConfig.simMenuListValue)==11 ){//收件箱
					if(smsComtent.boxTable.getSelectedRows().length==1){
						System.out.println("本地，sim卡，设备,收件箱===========收件箱=====barnner选中一行============"+Integer.parseInt(PublicConfig.simMenuListValue));
						if ("0".equals(PublicConfig.simLockState)) {
							smsComtent.sendSmsButton.setEnabled(true);
							smsComtent.callSmsButton.setEnabled(true);
							smsComtent.replySmsButton.setEnabled(true);
							smsComtent.forwardSmsButton.setEnabled(true);
						} else {
							smsComtent.sendSmsButton.setEnabled(false);
							smsComtent.callSmsButton.setEnabled(false);
							smsComtent.replySmsButton.setEnabled(false);
							smsComtent.forwardSmsButton.setEnabled(false);
						}
					}else{
						System.out.println("本地，sim卡，设备,收件箱===========收件箱=====barnner选中多行============"+Integer.parseInt(PublicConfig.simMenuListValue));
						smsComtent.sendSmsButton.setEnabled(false);
						smsComtent.callSmsButton.setEnabled(false);
						smsComtent.replySmsButton.setEnabled(false);
						smsComtent.forwardSmsButton.setEnabled(false);
					}
				}else{
					// For the remaining codes, a single row gets send and call from the lock state
					// and reply off. Forward is on only for code 5, and the deleted folder forces
					// send and call off.
					if(smsComtent.boxTable.getSelectedRows().length==1){
						System.out.println("发送，草稿，收藏=====barnner"+"选中一行============"+Integer.parseInt(PublicConfig.simMenuListValue));
						if ("0".equals(PublicConfig.simLockState)) {
							smsComtent.sendSmsButton.setEnabled(true);
							smsComtent.callSmsButton.setEnabled(true);
						} else {
							smsComtent.sendSmsButton.setEnabled(false);
							smsComtent.callSmsButton.setEnabled(false);
						}
						smsComtent.replySmsButton.setEnabled(false);
						if(Integer.parseInt(PublicConfig.simMenuListValue)==5)smsComtent.forwardSmsButton.setEnabled(true);
						else smsComtent.forwardSmsButton.setEnabled(false);
						if(SmsContentPanel.lb.getOperation_3_Deleted().equals(SmsConfigInfo.treeNodeName)){
							smsComtent.sendSmsButton.setEnabled(false);
							smsComtent.callSmsButton.setEnabled(false);
						}
					}else{
						System.out.println("发送，草稿，收藏=====barnner"+"选中多行============"+Integer.parseInt(PublicConfig.simMenuListValue));
						smsComtent.sendSmsButton.setEnabled(false);
						smsComtent.callSmsButton.setEnabled(false);
						smsComtent.replySmsButton.setEnabled(false);
						smsComtent.forwardSmsButton.setEnabled(false);
					}
				}
                    //拔号、回复、转发按钮能否置灰的判断
                    if (SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb.getOperation_3_Local())
                            || SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb.getOperation_3_Sim())
                            || SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb.getOperation_3_Device())) {
						Tools.logToControl("out", "22222222222222222222222222222222222");
						if(smsComtent.boxTable.getSelectedRows().length==1){
							Vector smsRows = smsComtent.rowContent;
							int i = smsComtent.boxTable.getSelectedRow();
							Vector eachrow = (Vector) smsRows.get(i);
							String treeNodeNum = "-1";
							treeNodeNum = eachrow.get(7).toString();
							// Box types 3, 6 and 8 set send, reply and forward from the lock state
							// and leave call unchanged. Type 7 turns reply and forward off, type 2
							// turns send and call off, and any other type gets send and call from
							// the lock state with reply and forward off. Integer.valueOf throws on
							// a non-numeric box type.
							if (Integer.valueOf(treeNodeNum) == 3 || Integer.valueOf(treeNodeNum) == 6|| Integer.valueOf(treeNodeNum) == 8) {
								System.out.println("33333333333333333333333333333333333333");
								if ("0".equals(PublicConfig.simLockState)) {
									smsComtent.sendSmsButton.setEnabled(true);
									smsComtent.replySmsButton.setEnabled(true);
									smsComtent.forwardSmsButton.setEnabled(true);
								} else {
									smsComtent.sendSmsButton.setEnabled(false);
									smsComtent.replySmsButton.setEnabled(false);
									smsComtent.forwardSmsButton.setEnabled(false);
								}
							}else if(Integer.valueOf(treeNodeNum)==7){
								smsComtent.replySmsButton.setEnabled(false);
								smsComtent.forwardSmsButton.setEnabled(false);
							}else if(Integer.valueOf(treeNodeNum)==2){
								smsComtent.sendSmsButton.setEnabled(false);
								smsComtent.callSmsButton.setEnabled(false);
							} else {
								System.out.println("444444444444444444444444444444444");
								if ("0".equals(PublicConfig.simLockState)) {
									smsComtent.sendSmsButton.setEnabled(true);
									smsComtent.callSmsButton.setEnabled(true);
								} else {
									smsComtent.sendSmsButton.setEnabled(false);
									smsComtent.callSmsButton.setEnabled(false);
								}
								smsComtent.replySmsButton.setEnabled(false);
								smsComtent.forwardSmsButton.setEnabled(false);
							}
						}else{
							// More than one selected row in these folders disables all four action
							// buttons.
							System.out.println("555555555555555555555555555555555555555555");
							smsComtent.sendSmsButton.setEnabled(false);
							smsComtent.callSmsButton.setEnabled(false);
							smsComtent.replySmsButton.setEnabled(false);
							smsComtent.forwardSmsButton.setEnabled(false);
						}
					}
                }else{
                	smsComtent.sendSmsButton.setEnabled(false);
                	smsComtent.callSmsButton.setEnabled(false);
                	smsComtent.replySmsButton.setEnabled(false);
                	smsComtent.forwardSmsButton.setEnabled(false);
				}
		} else {
			smsComtent.delSmsButton.setEnabled(false);
			smsComtent.sendSmsButton.setEnabled(false);
			smsComtent.callSmsButton.setEnabled(false);
			smsComtent.replySmsButton.setEnabled(false);
			smsComtent.forwardSmsButton.setEnabled(false);
		}
	}
	//本地短信状态更新，无论是单选还是多选都会在该方法里遍历
	private void updateLocalSmsState(Vector rowsSms, int[] rows) {
		// Each selected row builds its own UpdateSmsStateInfo from the row id, yet receives the
		// whole rows array. Unlike the other two update methods, no state filter skips rows here.
		for (int i = 0; i < rows.length;i++) {
			Vector rowSmsContent = (Vector) rowsSms.get(rows[i]);
            String state = rowSmsContent.get(6).toString();
            String id = rowSmsContent.get(3).toString();
            String boxType = rowSmsContent.get(7).toString();
            UpdateSmsStateInfo update = new UpdateSmsStateInfo(smsComtent, id);
            boolean flag;
                flag = update.getUpdateLocalStateInfo(boxType, rows);
                log.error("Local SmsListSelectionListener UpdateLocalStateInfo begin:" + flag);
                log.error("Local SmsListSelectionListener boxType:" + boxType);
                // tipShow runs once per row, so selecting five rows refreshes the indicator five
                // times.
                tipShow();
                log.error("Local SmsListSelectionListener UpdateLocalStateInfo end:" + flag);
		}
    }
	/**
	 * Updates each selected row through its position-5 index, skipping rows whose state equals
	 * SmsConfigInfo.SMS_STATE_FLAG.
	 */
	public void updateSimSate(Vector rowsSms, int[] rows) {
		int index = 0;
		for (int i = 0; i < rows.length;i++) {
			Vector rowSmsContent = (Vector) rowsSms.get(rows[i]);
            String state = rowSmsContent.get(6).toString();
            String id = rowSmsContent.get(3).toString();
            // Parsed before the state check, so a non-numeric index throws even for a row that
            // would be skipped.
            index = Integer.parseInt(rowSmsContent.get(5).toString());
            boolean flag = false;
            System.err.println("state=" + state + "    index=" + index);
            if (!state.equals(SmsConfigInfo.SMS_STATE_FLAG)) {
                UpdateSmsStateInfo update = new UpdateSmsStateInfo(smsComtent, id);
                    flag = update.updateSimSmsSate(index);
                    log.info("SmsListSelectionListener UpdateLocalStateInfo begin:" + flag);
                    log.info("SmsListSelectionListener state:" + state);
                    tipShow();
                    log.info("SmsListSelectionListener UpdateLocalStateInfo end:" + flag);
            }
		}
    }
	/**
	 * Same per-row loop as updateSimSate, but the update is located by id alone through
	 * getUpdateStateInfo.
	 */
	private void updateSmsState(Vector rowsSms, int[] rows) {
		SMSHelper smsSaveMode = new SMSHelper();
        smsSaveMode.isSaveToLocal();
        for (int i = 0; i < rows.length;i++) {
			Vector rowSmsContent = (Vector) rowsSms.get(rows[i]);
            String state = rowSmsContent.get(6).toString();
            String id = rowSmsContent.get(3).toString();
            boolean flag = false;
            if (!state.equals(SmsConfigInfo.SMS_STATE_FLAG)) {
                UpdateSmsStateInfo update = new UpdateSmsStateInfo(smsComtent, id);
                    flag = update.getUpdateStateInfo();
                    log.info("SmsListSelectionListener UpdateLocalStateInfo begin:" + flag);
                    log.info("SmsListSelectionListener state:" + state);
                    tipShow();
                    log.info("SmsListSelectionListener UpdateLocalStateInfo end:" + flag);
            }
        }
    }
	/**
	 * @Title: tipShow
	 * @Description: 获取未读短信数目,来决定短信图标是否闪烁
	 */
	public void tipShow() {
		// Builds the image directory path with forward slashes; the icon file name is appended
		// only when there is something to count.
		String path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		try {
			// The label total is this query result plus the SIM list count plus the device list
			// count.
			int count = CommonMethodBySMS.queryNotReadSimCount(new HashMap<String, Object>());
			
			List smsList = getSIMNotReadInfo();
			int smsCount = 0;
			// Each helper returns a one-element list holding its count, or an empty list if its
			// loop threw, so an empty list counts as 0.
			if(smsList.size()>0)smsCount = Integer.parseInt(smsList.get(0).toString());
			
			List devList = getDevNotReadInfo ();
			int devCount = 0;
			if (devList.size()>0) devCount = Integer.parseInt(devList.get(0).toString());

			// Counts of 2, 1 and 0 give a total of 3: "%d" in the count text becomes "3" and the
			// flashing image is set. When all three are zero, the tooltip is cleared and the icon
			// is built from the directory path alone.
			if (count > 0 || devCount > 0 || smsCount > 0) {
				af.rigthSmsJlabel.setToolTipText(CustomizeInit.getLanguageBean().getSms_count1().replace("%d", new Integer( count + smsCount + devCount).toString()));
				af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_SimFlush()));
			} else {
				af.rigthSmsJlabel.setToolTipText(null);
				af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
		//取得sim卡未读信息数目
		private List getSIMNotReadInfo (){
			CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
			List simList = new ArrayList ();
			try {
				List countList = new ArrayList ();
				for(int index=0;index<commonMethodBySMS.readSMSList.size();index++){
					List tempList = (List) commonMethodBySMS.readSMSList.get(index);
					if("0".equals(tempList.get(6).toString()))	countList.add(tempList);
				}
				simList.add(countList.size());
				return simList;
			} catch (Exception e) {
			}
			return simList;
		}
	
		//设备未读短信数目
	    private List getDevNotReadInfo (){
	        List devList = new ArrayList ();
	        try {
	            List countList = new ArrayList ();
	            for(int index=0;index<NetworkThread.cdmaMsgList.size();index++){
	                List tempList = (List) NetworkThread.cdmaMsgList.get(index);
	                if("0".equals(tempList.get(6).toString()))	countList.add(tempList);
	            }
	            devList.add(countList.size());
	            return devList;
	        } catch (Exception e) {
	        }
	        return devList;
	    }
	
	
	/**
	 * Copies row positions into a new SmsEvent through Tools.checkNull; the name is always set to
	 * an empty string.
	 */
	public SmsEvent getSmsEvent(Vector rowSms) {
		SmsEvent smsEvent = new SmsEvent();
		smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));
		smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));
		smsEvent.setContent(Tools.checkNull(rowSms.get(1)));
		smsEvent.setDate(Tools.checkNull(rowSms.get(2)));
		smsEvent.setId(Tools.checkNull(rowSms.get(3)));
		smsEvent.setName("");
		smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
		smsEvent.setState(Tools.checkNull(rowSms.get(6)));
		return smsEvent;
	}

	/**
	 * Sets no button itself. It maps the selected tree node to PublicConfig.simMenuListValue and,
	 * for leaves, to SmsConfigInfo.treeNodeName. A null selection returns with both unchanged.
	 */
	public void setButtonEnable(SmsContentPanel smsPanel) {
		DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) smsPanel.smsTree.getLastSelectedPathComponent();
		if (selectionNode == null) {// 为空则返回
			return;
		} else if (selectionNode.isLeaf()) {// 判断是否为子节点
			// Leaves under the local parent map inbox 3, outbox 5, draft 0, important 1, deleted 2
			// and reports 4. Other leaf names set treeNodeName but keep the previous code.
			if (selectionNode.getParent().toString().equals(SmsContentPanel.lb.getOperation_3_Local())){
				String nodeName = selectionNode.toString();
				SmsConfigInfo.treeNodeName = nodeName;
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
			// A parent text holding "(" whose start equals the SIM label counts as a SIM parent.
			// If that text is shorter than the label, substring throws
			// StringIndexOutOfBoundsException.
			if (selectionNode.getParent().toString().indexOf("(") > -1) {
				if (SmsContentPanel.lb.getOperation_3_Sim().equals(selectionNode.getParent().toString()
						.substring(0, SmsContentPanel.lb.getOperation_3_Sim().length()))) {
					String nodeName = selectionNode.toString();
					SmsConfigInfo.treeNodeName = nodeName;
					if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
						PublicConfig.simMenuListValue = "6";
					else if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()))
						PublicConfig.simMenuListValue = "7";
				}
			}
			// Leaves under the plain SIM parent map inbox to 6 and outbox to 7, the same as the
			// suffixed form above.
			if (selectionNode.getParent().toString().equals(SmsContentPanel.lb.getOperation_3_Sim())){
				String nodeName = selectionNode.toString();
				SmsConfigInfo.treeNodeName = nodeName;
				if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
					PublicConfig.simMenuListValue = "6";
				else if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()))
					PublicConfig.simMenuListValue = "7";
			}
			// Leaves under the device parent map inbox to 8 and outbox to 9.
			if (selectionNode.getParent().toString().equals(SmsContentPanel.lb.getOperation_3_Device())){
				String nodeName = selectionNode.toString();
				SmsConfigInfo.treeNodeName = nodeName;
				if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
					PublicConfig.simMenuListValue = "8";
				if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()))
					PublicConfig.simMenuListValue = "9";
			}
		} else {
			// Non-leaf nodes map local to 14, SIM (plain or with a parenthesized suffix) to 12 and
			// device to 13. treeNodeName is left unchanged, and any other parent node keeps the
			// previous code.
			if (selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Local())) {
				PublicConfig.simMenuListValue = "14";
			}
			if ( selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Sim())) {
				PublicConfig.simMenuListValue = "12";
			}
			if (selectionNode.toString().indexOf("(") > -1) {
				if (SmsContentPanel.lb.getOperation_3_Sim().equals(selectionNode.toString()
						.substring(0, SmsContentPanel.lb.getOperation_3_Sim().length()))) {
					PublicConfig.simMenuListValue = "12";
				}
			}
			if (selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Device())) {
				PublicConfig.simMenuListValue = "13";
			}
		}
	}
}
