/*
 * Stores the SMS notification settings as name/value attribute pairs on cue nodes in an XML file:
 * a visual flag ("vision"), a sound flag ("ear") and a sound file path ("earpath"). It also writes
 * a flag for where received messages are kept into a second XML file. saveSmsCueMode reads the
 * current entries through getSmsCueMode, then creates or updates each of the three nodes.
 * listToSmsCueEvent reads the entries into an event and writes defaults for any that are missing.
 * The static XMLTool import/export switch is set before files are opened, so the order of calls
 * matters.
 */
package com.huawei.mobilePartner.business.sms.smsset;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存短信配置类
 */
public class SmsCueOperation {
	/**
	 * Relative path, handed to XMLTool unchanged; the class-path prefix appears only in log text
	 * and in the default sound path.
	 */
	private static final String SMS_FILE_PATH = "config/data/SmsCue.xml";

	/**
	 * Node path for every cue entry; updateCueNodeContent narrows it with a predicate on the name
	 * attribute.
	 */
	private static final String SMS_NODE_PATH = "smscue/cue";

	/**
	 * Attribute names, in the same order as each value array built below: {name, value}.
	 */
	private static final String[] proName = { "name", "value" };

	/**
	 * This path is static and rewritten by each constructor call. The two replacements collapse a
	 * backslash-slash pair, then a remaining backslash, into a forward slash.
	 */
	private static String configXmlPath = XMLTool.getClassPath() + "/";

	/**
	 * Appended to configXmlPath to form the default sound path when no earpath entry exists.
	 */
	public static String sendFileURL = "userdata/SoundFile/SMSVoice.wav";

	public LogConfig log = null;

	@SuppressWarnings("static-access")
	public SmsCueOperation() {
		// Every method logs through this field, so it must be set before any method is called.
		this.log = Log.getLog(SmsCueOperation.class);

		this.configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		this.configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}

	/**
	 * 保存短信配置
	 * 
	 * @param smsCue
	 */
	@SuppressWarnings( { "unchecked" })
	public void saveSmsCueMode(SmsCueEvent smsCue) {
		XMLTool comm = null;
		try {
			// This switch is static, and saveSmsFlage sets it to true, so it is reset here before
			// the file is opened.
			XMLTool.setImportExport(false);
			log.info("The path of delete file: " + this.configXmlPath + SMS_FILE_PATH);
			comm = new XMLTool(SMS_FILE_PATH, "smscue");
		} catch (Exception ex) {
			log.error("read " + SMS_FILE_PATH + " fail : [" + ex.toString() + "]");
		}

		// Existing values are read through a separate XMLTool instance. Only whether each value is
		// empty decides between create and update.
		List smsCueList = getSmsCueMode();

		// An empty string means "no entry". An entry stored with an empty value is therefore also
		// sent to the create branch rather than updated.
		String visionValue = "";
		String earValue = "";
		String pathValue = "";
		// If a name appears more than once, the last matching entry's value wins.
		for (int index = 0; index < smsCueList.size(); index++) {
			Map cueMap = (HashMap) smsCueList.get(index);
			if ("vision".equals(cueMap.get("name"))) {
				visionValue = cueMap.get("value").toString();
			}
			if ("ear".equals(cueMap.get("name"))) {
				earValue = cueMap.get("value").toString();
			}
			if ("earpath".equals(cueMap.get("name"))) {
				pathValue = cueMap.get("value").toString();
			}
		}

		// For example, a stored vision value of "true" takes the update branch, which selects
		// smscue/cue[@name="vision"].
		if ("".equalsIgnoreCase(visionValue)) {
			String[] strProperties = { "vision", smsCue.getVisionCue() };
			comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName, strProperties);
		} else {
			updateCueNodeContent(comm, smsCue.getVisionCue(), "vision");
		}
		
		if ("".equalsIgnoreCase(earValue)) {
			String[] strProperties = { "ear", smsCue.getEarCue() };
			comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName, strProperties);
		} else {
			updateCueNodeContent(comm, smsCue.getEarCue(), "ear");
		}
		if ("".equalsIgnoreCase(pathValue)) {
			String[] strProperties = { "earpath", smsCue.getEarCuePath() };
			comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName, strProperties);
		} else {
			updateCueNodeContent(comm, smsCue.getEarCuePath(), "earpath");
		}
	}

	/**
	 * 保存收到短信的存放位置: SimInfoConfig.xml root/saveToLocal@save ("1" moved to the PC,
	 * "0" kept on the SIM), read back by SMSHelper.isSaveToLocal().
	 * 
	 * @param flag
	 */
	public void saveSmsFlage(String flag) {
		try {
			XMLTool.setImportExport(true);
			// Unlike the cue file, this path is prefixed with the user data directory.
			XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/sim/SimInfoConfig.xml", "root");
			String[] proNameSave = { "save" };
			String[] proValueSave = { flag };
			// Writes a single save attribute on root/saveToLocal, creating the node if needed.
			comm.createOrUpdateChildNodeMultiProValByXpath("root/saveToLocal", "root/saveToLocal", proNameSave, proValueSave);
		} catch (Exception ex) {
			log.error("save SimInfoConfig.xml fail : [" + ex.toString() + "]");
		}
	}

	private void updateCueNodeContent(XMLTool comm, String value, String name) {
		String smsNodeProPath = SMS_NODE_PATH + "[@name=\"";
		smsNodeProPath += name + "\"]";
		String[] proValue = { name, value };
		Tools.logToControl("out", smsNodeProPath);
		comm.updateNodeMultiPropertiesValue(smsNodeProPath, proName, proValue);
	}

	/**
	 * 获取短信配置
	 * 
	 * @return
	 */
	@SuppressWarnings( { "unchecked" })
	private List getSmsCueMode() {
		// On failure the empty list is returned, which callers read as "no entries" and answer by
		// creating nodes.
		List list = new ArrayList();
		String[] proName = { "name", "value" };

		XMLTool comm = null;
		try {
			XMLTool.setImportExport(false);
			log.info("The path of delete file: " + this.configXmlPath + SMS_FILE_PATH);
			// Opened with the one-argument constructor for reading; writers use the two-argument
			// form with root "smscue".
			comm = new XMLTool(SMS_FILE_PATH);
			list = comm.quertyNodePropertiesValueByPath(SMS_NODE_PATH, proName);
		} catch (Exception ex) {
			log.error("read SmsCue.xml fail : [" + ex.toString() + "]");
		}
		return list;
	}

	/**
	 * 将list模式转化为SmsCueEvent
	 * 
	 * @return
	 */
	@SuppressWarnings( { "unchecked" })
	public SmsCueEvent listToSmsCueEvent() {
		SmsCueEvent smsCue = new SmsCueEvent();
		List smsCueList = getSmsCueMode();
		for (int index = 0; index < smsCueList.size(); index++) {
			Map cueMap = (HashMap) smsCueList.get(index);
			if ("vision".equals(cueMap.get("name"))) {
				smsCue.setVisionCue(cueMap.get("value").toString());
			}
			if ("ear".equals(cueMap.get("name"))) {
				smsCue.setEarCue(cueMap.get("value").toString());
			}
			if ("earpath".equals(cueMap.get("name"))) {
				smsCue.setEarCuePath(cueMap.get("value").toString());
			}
		} 

		try {
			// No switch call here; this relies on getSmsCueMode having just set import/export to
			// false.
			XMLTool comm = new XMLTool(SMS_FILE_PATH, "smscue");
			// A missing or empty sound flag is stored and returned as "true". The visual flag
			// below is handled the same way.
			if (null == smsCue.getEarCue() || "".equalsIgnoreCase(smsCue.getEarCue())) {
				String[] strProperties = { "ear", "true" };
				comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName, strProperties);
				smsCue.setEarCue("true");
			}

			if (null == smsCue.getVisionCue() || "".equalsIgnoreCase(smsCue.getVisionCue())) {
				String[] strProperties = { "vision", "true" };
				comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName, strProperties);
				smsCue.setVisionCue("true");
			}

			// The default sound path is absolute. For example, a class path of "C:/app/" gives
			// "C:/app/userdata/SoundFile/SMSVoice.wav".
			if (null == smsCue.getEarCuePath() || "".equals(smsCue.getEarCuePath())) {
				String strPath = this.configXmlPath + sendFileURL;
				String[] strProperties = { "earpath", strPath };
				comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName, strProperties);
				smsCue.setEarCuePath(strPath);
			}
		} catch (Exception e) {
			// A failure is only logged, so the returned event may keep null fields.
			log.error("listToSmsEvent error:" + e.getMessage());
		}

		return smsCue;
	}

	/**
	 * Manual round trip: read with defaults, save changed values, then read again and print them.
	 */
	public static void main(String[] args) {
		// This instance is replaced by the event read on the next line.
		SmsCueEvent smsCue = new SmsCueEvent();
		SmsCueOperation smsCueOper = new SmsCueOperation();
		smsCue = smsCueOper.listToSmsCueEvent();
		Tools.logToControl("out", smsCue.getVisionCue());
		Tools.logToControl("out", smsCue.getEarCue());
		Tools.logToControl("out", smsCue.getEarCuePath());
		smsCue.setVisionCue("false");
		smsCue.setEarCue("true");
		smsCue.setEarCuePath("c://SMSVoice.wav");
		// The second read goes through the update branches, because all three entries exist after
		// the first read.
		smsCueOper.saveSmsCueMode(smsCue);

		smsCue = smsCueOper.listToSmsCueEvent();
		Tools.logToControl("out", smsCue.getVisionCue());
		Tools.logToControl("out", smsCue.getEarCue());
		Tools.logToControl("out", smsCue.getEarCuePath());
	}
}
