/*
 * Static helpers that append one message as a "local" node under "root" in an XML file in
 * userdata/sim. The message comes as a map with keys name, number, content, date, state and index,
 * and the file is chosen by the dest code. The three methods follow the same steps. copyAllToLacal
 * also prints a banner to stderr and has no mapping for "5". copySimAllMessageToLacal asks the
 * factory for getShortMessageImpl instead of getDeviceShortMessageImpl, and it copies the number
 * into PublicConfig.simTelHome. Each method returns the result of createNodeMultiPropertiesValue
 * and rethrows any exception after printing its stack trace.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;

import java.util.HashMap;

public class CopySmsFunction {

	/**
	 * @return boolean:true successful
	 * @throws Exception
	 */
	public static boolean copyMessageToLacal(HashMap map, String dest)
			throws Exception {
		boolean returnflag = true;
		boolean copyFlag = true;
		String xmlpath = null;
		// Dest codes: "0" draft, "1" favorite, "2" trash, "3" inbox, "4" report, "5" send box. For
		// example, "3" gives userdata_dir + "userdata/sim/LocalInbox.xml". A null or unlisted code
		// matches no branch, so xmlpath stays null and is passed to XMLTool unchanged.
		if ("0".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalReport.xml";
		}
		if ("5".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalSendBox.xml";
		}
		try {
			ATFactory.getATFactory().getDeviceShortMessageImpl();
			XMLTool.setImportExport(true);
			XMLTool comm = new XMLTool(xmlpath, "root");
			// Each call takes a fresh transaction id, which becomes the first attribute of the new
			// node.
			String id = Tools.checkNull(Tools.getTransactionID());
			String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
			String name = Tools.checkNull(map.get("name"));
			String number = Tools.checkNull(map.get("number"));
			String content = Tools.checkNull(map.get("content"));
			String date = Tools.checkNull(map.get("date"));
			String state = Tools.checkNull(map.get("state"));
			String index = Tools.checkNull(map.get("index"));
			// Values must line up position by position with
			// ParameterConfigServer.simPropertiesName. Index comes before state here, and dest is
			// stored as the last attribute, so the node records which local box it belongs to.
			String[] strPropertiesValue = { id, name, number, content, date,
					index, state, dest };
			String strNodeName = "root/local";
			// The boolean from this call is the method's result.
			copyFlag = comm.createNodeMultiPropertiesValue(strNodeName,
					strPropertiesName, strPropertiesValue);
			returnflag = copyFlag;
			return returnflag;
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * @return boolean:true successful
	 * @throws Exception
	 */
	public static boolean copyAllToLacal(HashMap map, String dest)
			throws Exception {
		// This marker goes to stderr on every call.
		System.err
				.println("^^^^^^^^^^^^^^^^^^^^^^copyAllToLacal^^^^^^^^^^^^^^^^^^^^");
		boolean returnflag = true;
		boolean copyFlag = true;
		// Only codes "0" to "4" are mapped here; "5" leaves xmlpath null.
		String xmlpath = null;
		if ("0".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalReport.xml";
		}
		try {
			ATFactory.getATFactory().getDeviceShortMessageImpl();
			XMLTool.setImportExport(true);
			XMLTool comm = new XMLTool(xmlpath, "root");
			String id = Tools.checkNull(Tools.getTransactionID());
			String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
			String name = Tools.checkNull(map.get("name"));
			String number = Tools.checkNull(map.get("number"));
			String content = Tools.checkNull(map.get("content"));
			String date = Tools.checkNull(map.get("date"));
			String state = Tools.checkNull(map.get("state"));
			String index = Tools.checkNull(map.get("index"));
			String[] strPropertiesValue = { id, name, number, content, date,
					index, state, dest };
			String strNodeName = "root/local";
			copyFlag = comm.createNodeMultiPropertiesValue(strNodeName,
					strPropertiesName, strPropertiesValue);
			returnflag = copyFlag;
			return returnflag;
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * @return boolean:true successful
	 * @throws Exception
	 */
	public static boolean copySimAllMessageToLacal(HashMap map, String dest)
			throws Exception {
		boolean returnflag = true;
		boolean moveflag = true;
		String xmlpath = null;
		if ("0".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalReport.xml";
		}
		if ("5".equalsIgnoreCase(dest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/sim/LocalSendBox.xml";
		}
		try {
			// Unlike the other two methods, this one calls getShortMessageImpl rather than
			// getDeviceShortMessageImpl.
			ATFactory.getATFactory().getShortMessageImpl();
			XMLTool.setImportExport(true);
			XMLTool comm = new XMLTool(xmlpath, "root");
			String id = Tools.checkNull(Tools.getTransactionID());
			String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
			String name = Tools.checkNull(map.get("name"));
			String number = Tools.checkNull(map.get("number"));
			// The shared static is written before the XML write, so it keeps this number even if
			// the write then throws.
			PublicConfig.simTelHome = number;
			String content = Tools.checkNull(map.get("content"));
			String date = Tools.checkNull(map.get("date"));
			String state = Tools.checkNull(map.get("state"));
			String index = Tools.checkNull(map.get("index"));
			String[] strPropertiesValue = { id, name, number, content, date,
					index, state, dest };
			String strNodeName = "root/local";
			moveflag = comm.createNodeMultiPropertiesValue(strNodeName,
					strPropertiesName, strPropertiesValue);
			returnflag = moveflag;
			return returnflag;
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			throw ex;
		}
	}
}
