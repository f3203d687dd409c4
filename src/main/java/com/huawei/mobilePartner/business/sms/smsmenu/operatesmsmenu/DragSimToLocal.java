/*
 * Deletes message rows from the SIM through IShortMessage. For each delete that succeeds, it also
 * removes the matching entries from one of the caches held by CommonMethodBySMS.
 * PublicConfig.simMenuListValue selects the cache: "6" readSMSList, "7" sendSMSList, "8"
 * readDeviceList, "9" unSendDeviceList. Matching uses the message index in column 5. After the
 * whole batch, diagnosis info is refreshed once. The constructors and execute do nothing, and
 * getSmsEvent converts a table row into an SmsEvent.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class DragSimToLocal implements ICommand {
	public CommonMethodBySMS commonMethodBySMS = null;
	public String dest = null;
	public List listMap = new ArrayList();
	LanguageBean lb = CustomizeInit.getLanguageBean();

	AppFrame appFrame = AppFrame.getAppFrameInit();
	private static DragSimToLocal dragSimToLocal = null;

	/**
	 * While dragSimToLocal is null, each call builds a new instance and does not store it.
	 */
	public static DragSimToLocal getDragSimToLocalInstance() {
		if (dragSimToLocal == null) {
			return new DragSimToLocal();
		} else {
			return dragSimToLocal;
		}
	}

	public DragSimToLocal() {
	}

	public DragSimToLocal(SmsContentPanel smsCon) {
	}

	public void execute() {
	}

	/**
	 * Same column positions as the rows read elsewhere in this menu, except that the name is set
	 * to an empty string instead of being read from column 4.
	 */
	public SmsEvent getSmsEvent(Vector rowSms) {
		SmsEvent smsEvent = new SmsEvent();
		smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));
		smsEvent.setContent(Tools.checkNull(rowSms.get(1)));
		smsEvent.setDate(Tools.checkNull(rowSms.get(2)));
		smsEvent.setId(Tools.checkNull(rowSms.get(3)));
		smsEvent.setName("");
		smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
		smsEvent.setState(Tools.checkNull(rowSms.get(6)));
		smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));
		return smsEvent;
	}

	public String dest2 = null;

	/**
	 * Deletes the given rows from the SIM card and removes them from the
	 * cached list of the current SIM menu.
	 * 
	 * @return the rows that were deleted
	 */
	public Vector deleteSmsInfoContent(Vector smsVector) {
		// The shared CommonMethodBySMS is fetched again on each call and kept in the public field.
		commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
		Vector returnVector = new Vector();
		Vector temp = null;
		boolean deleteflag = true;
		String index = null;
		IShortMessage iShortMessage = ATFactory.getATFactory()
				.getShortMessageImpl();
		// For each row, the index in column 5 is passed to deleteSim. Only rows whose delete
		// returns true are added to returnVector, in input order. For example, with indexes 3, 7
		// and 9 where only 7 fails, the method returns the rows for 3 and 9.
		for (int j = 0; j < smsVector.size(); j++) {
			temp = (Vector) smsVector.get(j);
			index = Tools.checkNull(temp.get(5));// index；
			// 删除sim卡上的信息
			deleteflag = iShortMessage.deleteSim(index);
			Tools.logToControl("err",
					"[pyj]deleteSmsInfoContent==deleteflag=" + deleteflag
							+ "  index=" + index);
			if (deleteflag == true) {
				returnVector.add(temp);
				// Only the cache that matches the current menu code is pruned; any other menu code
				// leaves every cache untouched.
				if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
					List listSmsinfo = null;
					List smsList = commonMethodBySMS.readSMSList;
					Tools.logToControl("err",
							" commonMethodBySMS.readSMSList  ="
									+ commonMethodBySMS.readSMSList);

					for (int m = 0; m < smsList.size(); m++) {
						listSmsinfo = (List) smsList.get(m);

						Tools.logToControl("err", " index  =" + index);
						Tools.logToControl("err", " 拿出一条 listSmsinfo  ="
								+ listSmsinfo);
						Tools.logToControl("err", " 索引Tools.checkNull(listSmsinfo.get(5))="
								+ Tools.checkNull(listSmsinfo.get(5)));

						// Matching compares the deleted index with column 5 of each cached entry,
						// ignoring case.
						if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo
								.get(5)))) {
							Tools.logToControl("err", " index= "
									+ Tools.checkNull(listSmsinfo.get(5))
									+ "  execute delete");
							Tools.logToControl("err", " move  listSmsinfo="
									+ listSmsinfo);
							Tools.logToControl(
									"err",
									"   commonMethodBySMS.readSMSList.size()="
											+ commonMethodBySMS.readSMSList
													.size());
							// The entry is removed by object, so List.remove drops the first
							// element equal to it.
							commonMethodBySMS.readSMSList.remove(listSmsinfo);
							Tools.logToControl("err",
									"  commonMethodBySMS.readSMSList="
											+ commonMethodBySMS.readSMSList);

						}
					}

				}
				if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
					List listSmsinfo = null;
					List smsList = commonMethodBySMS.sendSMSList;

					for (int m = 0; m < smsList.size(); m++) {
						listSmsinfo = (List) smsList.get(m);
						if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo
								.get(5)))) {
							commonMethodBySMS.sendSMSList.remove(listSmsinfo);
						}
					}

				}
				if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
					List listSmsinfo = null;
					List smsList = commonMethodBySMS.readDeviceList;
					for (int m = 0; m < smsList.size(); m++) {
						listSmsinfo = (List) smsList.get(m);
						if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo
								.get(5)))) {
							commonMethodBySMS.readDeviceList.remove(listSmsinfo);
						}
					}

				}
				if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
					List listSmsinfo = null;
					List smsList = commonMethodBySMS.unSendDeviceList;
					for (int m = 0; m < smsList.size(); m++) {
						listSmsinfo = (List) smsList.get(m);
						if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo
								.get(5)))) {
							commonMethodBySMS.unSendDeviceList
									.remove(listSmsinfo);
						}
					}

				}

			}
		}

		// Runs once per call after the loop, even when no row was deleted.
		QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();

		// Empty input returns an empty vector, but the refresh above still runs.
		return returnVector;
	}
}
