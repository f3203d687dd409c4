/*
 * Keeps the call cue settings in config/data/CallCue.xml, where each setting is a callcue/cue node
 * with a name and a value. getCallCueMode reads the name and value properties of those nodes, and
 * listToCueEvent turns the rows into a CallCueEvent. createCallCueXml and saveCueMode both read
 * the file first and add any node that is still missing with a default. The flags default to true,
 * and the path defaults to callvoice.wav under the class path. Only after that do they write, so
 * each later update has a node to change. One lazily created instance holds the class path taken
 * from CommonConfigCallInfo.
 */
package com.huawei.mobilePartner.business.call.options;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallCueOperation {
	private static CallCueOperation instance = null;
	private String configXmlPath = "";
	
	//the log controller
	public LogConfig log = null;
	/**
	 * Creates the shared instance on the first call and returns that same object on later calls.
	 */
	public static CallCueOperation getInstance(){
		if (instance == null){
			instance = new CallCueOperation();
		}
		return instance;
	}
	
	/** 
	 * Constructor
	 */
	private CallCueOperation(){
		this.log = Log.getLog(CallCueOperation.class);
		// This class path is the prefix of the default ear cue sound path.
		this.configXmlPath = CommonConfigCallInfo.getInstance().getClassPath();
	}
	
	/** save the cue settings
	 * 
	 * @param callCue
	 */
	public void saveCueMode(CallCueEvent callCue){
		XMLTool comm = null;
		CallCueEvent callConfigCue = null;
		try{
		// Set to false before the file is opened here and in getCallCueMode, while the audition
		// command sets it to true.
		XMLTool.setImportExport(false);
		log.info("The path of delete file: " + configXmlPath
				+ "config/data/CallCue.xml");
		comm = new XMLTool("config/data/CallCue.xml", 
			"callcue");
		// Reads the stored values so that the steps below can tell which nodes are absent: a
		// getter that returns null means no node has that name.
		callConfigCue = this.listToCueEvent();
		}catch (Exception ex){
			log.error("read config/data/CallCue.xml fail : [" + ex.toString() +"]");
		}
		
		// When no vision node exists, one is created with true, so that the update at the end can
		// write the caller's value into it.
		if (null == callConfigCue.getVisionCue()){
			String[] nodePropertiesValue = {"vision", 
					"true"};
			comm.createNodeMultiPropertiesValue(
					"callcue/cue", 
					CommonConfigCallInfo.PRO_NAME, 
					nodePropertiesValue);
		}
		
		if (null == callConfigCue.getEarCue()){
			String[] nodePropertiesValue = {"ear", 
					"true"};
			comm.createNodeMultiPropertiesValue(
					"callcue/cue", 
					CommonConfigCallInfo.PRO_NAME, 
					nodePropertiesValue);
		}
		
		// The default path is the class path plus the bundled file, e.g. a class path of C:/app/
		// gives C:/app/config/images/CallUIPlugin/callvoice.wav.
		if (null == callConfigCue.getEarCuePath()){
			String earCuePath = configXmlPath 
				+ "config/images/CallUIPlugin/callvoice.wav";
			String[] nodePropertiesValue ={"earpath",
						earCuePath};
			comm.createNodeMultiPropertiesValue(
					"callcue/cue", 
					CommonConfigCallInfo.PRO_NAME, 
					nodePropertiesValue);
		}
		
		//update the callcue setting.
		updateCueNodeContent(comm,callCue.getVisionCue(), 
			"vision");
		// Each field of callCue overwrites its node, and a null field is passed to the update
		// unchanged.
		updateCueNodeContent(comm,callCue.getEarCue(), 
			"ear");
		updateCueNodeContent(comm,callCue.getEarCuePath(), 
			"earpath");
	}
	
	/** modify the settings
	 * 
	 * @param comm
	 * @param value
	 * @param proName
	 */
	private void updateCueNodeContent(XMLTool comm, String value, String proName){
		// Selects the node by its name attribute, e.g. proName "ear" gives
		// callcue/cue[@name="ear"]. The array pairs the name with the new value in the order given
		// by CommonConfigCallInfo.PRO_NAME.
		String callNodeProPath = "callcue/cue[@name=\"" + proName + "\"]";
		
		String[] proValue = {proName, value};
		Tools.logToControl("out", callNodeProPath);
		comm.updateNodeMultiPropertiesValue(
				callNodeProPath, 
				CommonConfigCallInfo.PRO_NAME, 
				proValue);
	}
	
	/**
	 * get call cue information.
	 * @return List cueList
	 */
	private List getCallCueMode(){
		// If reading fails, the empty list is returned, so listToCueEvent leaves every field null.
		List list = new ArrayList();
		
		String[] proName = {"name",
			"value"};
		
		XMLTool comm = null;
		try {
			XMLTool.setImportExport(false);
			log.info("The path of delete file: " + configXmlPath
				+ "config/data/CallCue.xml");
			comm = new XMLTool("config/data/CallCue.xml");
			list = comm.quertyNodePropertiesValueByPath("callcue/cue", proName);
		} catch (Exception ex) {
			log.error("read CallCue.xml fail : [" + ex.toString() + "]");
		}
		
		return list;
	}
	
	/**
	 * Copies each row's value into the field that matches its name. Names other than vision, ear
	 * and earpath are ignored, and a later row with the same name overwrites an earlier one.
	 */
	public CallCueEvent listToCueEvent(){
		CallCueEvent callCue = new CallCueEvent();
		List callCueList = getCallCueMode();
		for(int i = 0; i < callCueList.size(); i++){
			Map callCueMap = (HashMap)callCueList.get(i);
			if("vision".equals(callCueMap.get("name"))){
				callCue.setVisionCue(callCueMap.get(
						"value").toString());
			}
			
			if("ear".equals(callCueMap.get("name"))){
				callCue.setEarCue(callCueMap.get(
						"value").toString());
			}
			
			if("earpath".equals(callCueMap.get("name"))){
				callCue.setEarCuePath(callCueMap.get(
						"value").toString());
			}
		}
		return callCue;
	}
	
	/**
	 *  If the CallCue.xml file does not exist, create a file first,
	 *  then write some content into xml file.
	 */
	public void createCallCueXml(){
		String waggle = "";
		String rock = "";
		String audioFilePath = "";		
		String xmlPath = "config/data/CallCue.xml";
		try{			
			XMLTool xmlTool = new XMLTool(xmlPath, "callcue");
			CallCueEvent callCue = this.listToCueEvent();
			
			//If the file CallCue.xml is already exists, then judge 3 property is exist or not.
			waggle = callCue.getVisionCue();
			rock = callCue.getEarCue();
			audioFilePath = callCue.getEarCuePath();			
			// When the vision flag is missing, a node with true is added. When it is present but
			// neither "true" nor "false" (e.g. "yes"), it is rewritten to true. The ear flag below
			// follows the same rule.
			if(waggle == null){
				waggle = "true";
				String[] nodePropertiesValue = {"vision", waggle};
				xmlTool.createNodeMultiPropertiesValue(
						"callcue/cue", 
						CommonConfigCallInfo.PRO_NAME, 
						nodePropertiesValue);			
			}else if (!"true".equals(waggle) && !"false".equals(waggle)){
				waggle = "true";
				this.updateCueNodeContent(xmlTool,waggle, "vision");
			}
			
			if(rock == null){
				rock = "true";
				String[] nodePropertiesValue = {"ear", rock};
				xmlTool.createNodeMultiPropertiesValue(
						"callcue/cue", 
						CommonConfigCallInfo.PRO_NAME, 
						nodePropertiesValue);								
			}else if (!"true".equals(rock) && !"false".equals(rock)){
				rock = "true";
				this.updateCueNodeContent(xmlTool,rock, "ear");				
			}
			
			// The path is only added when it is missing, so any stored path is kept whatever its
			// value.
			if(audioFilePath == null){				
				audioFilePath = configXmlPath +"config/images/CallUIPlugin/callvoice.wav";
				String[] nodePropertiesValue ={"earpath", 
						audioFilePath};
				xmlTool.createNodeMultiPropertiesValue(
						"callcue/cue", 
						CommonConfigCallInfo.PRO_NAME, 
						nodePropertiesValue);				
			}
		}catch(Exception e){
			// Failures are only printed, so the caller gets no sign that the file was not
			// prepared.
			e.printStackTrace();
		}		
	}
}
