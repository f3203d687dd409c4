/*
 * Reads and writes call cue settings, stored as "callcue/cue" nodes in config/data/CallCue.xml,
 * through XMLTool. getCallCueMode reads each cue node's name and value, and listToCueEvent folds
 * those maps into a CallCueEvent, leaving a field null when no node carries its name. saveCueMode
 * and createCallCueXml both read that event first, create any missing nodes with defaults, then
 * change values through updateCueNodeContent. Each reading path clears XMLTool's import/export
 * flag before opening the file.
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
	public static CallCueOperation getInstance(){
		if(null==instance){instance = new CallCueOperation();}
	     return instance;
	}
	/**
	 * Filled from CommonConfigCallInfo's class path in the constructor; it prefixes the default
	 * sound file path and the logged file path.
	 */
	private String configXmlPath = ""; // Location of the config/data path
	public LogConfig log = null;

	 private CallCueOperation() {
		 log = Log.getLog(CallCueOperation.class);
		 configXmlPath = CommonConfigCallInfo.getInstance().getClassPath();
	 }
	 
	/**
	 * Writes the caller's vision, ear and earpath values; staticvolume and slidervalue are left as
	 * they are. If the file cannot be opened or read, the error is logged and nothing is written.
	 */
	public void saveCueMode(CallCueEvent callCue) {
		XMLTool comm = null;
		CallCueEvent callConfigCue = null;
		try {
			//判断有没有config/data/CallCue.xml，没有的话，自动生成新的CallCue文件，该文件位于config/data下
			XMLTool.setImportExport(false);
			String filePath = "config/data/CallCue.xml";

			
			log.info("The path of delete file: " +configXmlPath+"config/data/CallCue.xml");
			comm = new XMLTool(filePath,"callcue");

			callConfigCue = listToCueEvent();
		} catch (Exception e) {
			log.error("read config/data/CallCue.xml fail : ["+e.toString()+"]");
			return;
		}
			
		// Missing nodes are created before the updates below because updateCueNodeContent can only
		// change a node that already has a matching name attribute.
		if (callConfigCue .getVisionCue()== null ) {
			String[] visionCue = { "vision", "true" };
			comm.createNodeMultiPropertiesValue("callcue/cue", CommonConfigCallInfo.PRO_NAME,visionCue);				
		}	
		if (callConfigCue.getEarCue() == null) {
			String[] earCue = { "ear", "true" };
			comm.createNodeMultiPropertiesValue("callcue/cue", CommonConfigCallInfo.PRO_NAME, earCue);
		}
		if (callConfigCue .getEarCuePath()== null) {
			String soundFile = configXmlPath + "config/images/CallUIPlugin/callvoice.wav";
			String[] earpath = { "earpath", soundFile };
			comm.createNodeMultiPropertiesValue("callcue/cue", CommonConfigCallInfo.PRO_NAME,earpath);
		}

		// Fields of callCue are passed as they are, so a null field is passed on as a null value.
		updateCueNodeContent(comm, callCue.getVisionCue(), "vision");
		updateCueNodeContent(comm, callCue.getEarCue(), "ear");
		updateCueNodeContent(comm, callCue.getEarCuePath(), "earpath");			
	}

	public void updateCueNodeContent(XMLTool comm, String value, String name) {
		String scaleNodeProPath = "callcue/cue[@name=\"";
		scaleNodeProPath = scaleNodeProPath + name + "\"]";
		String[] scaleUpdate = { name,  value};
		
		Tools.logToControl("out", scaleNodeProPath);
		comm.updateNodeMultiPropertiesValue(scaleNodeProPath,CommonConfigCallInfo.PRO_NAME, scaleUpdate);
	}
	
	
	/**
	 * Returns one map per cue node, with "name" and "value" entries; if opening or querying
	 * throws, the error is logged and the empty list is returned.
	 */
	private List getCallCueMode() {
		
		List list = new ArrayList();
		String[] proName = { "name", "value"};
		XMLTool comm = null;
		try {
			XMLTool.setImportExport(false);
			String filePath = "config/data/CallCue.xml";
			log.info("The path of delete file: " +configXmlPath+"config/data/CallCue.xml");
			comm = new XMLTool(filePath);
			
			list = comm.quertyNodePropertiesValueByPath("callcue/cue",proName);
		} catch (Exception e) {
			log.error("read CallCue.xml fail : ["+e.toString()+"]");
		}
		return list;
	}

	/**
	 * Unknown names are ignored, and when a name appears more than once, the last node read wins.
	 */
	public CallCueEvent listToCueEvent() {
		
		CallCueEvent callCue = new CallCueEvent();
		List callCueList = getCallCueMode();
		for (int i = 0; i < callCueList.size(); i++) {
			Map cueMap= (HashMap) callCueList.get(i);	
			if ("vision".equals( (String)cueMap.get("name") )) {
				callCue.setVisionCue(cueMap.get("value").toString());
			}
			if ("ear".equals((String) cueMap.get("name"))) {
				callCue.setEarCue( cueMap.get("value").toString());
			} 
			if ("earpath".equals((String) cueMap.get("name"))) {
				callCue.setEarCuePath(cueMap.get("value").toString());
			}
			if ("staticvolume".equals((String) cueMap.get("name"))) {
				callCue.setStaticVolume(cueMap.get("value").toString());
			}
			if ("slidervalue".equals((String) cueMap.get("name"))) {
				callCue.setSliderValue(cueMap.get("value").toString());
			}
		}
		return callCue;
	}
	
	/**
	 * create callcue.xml file
	 */
	public void createCallCueXml() {
		// get xml path
		String filePath = "config/data/CallCue.xml";
		// Repairs the file: a missing setting gets a new node with its default, and a value
		// outside its allowed range is overwritten with that default.
		String visionCue = "";
		String earCue = "";
		String earCuePath = "";
		String staticVolume = "";
		String sliderValue = "";
		
		try {
			XMLTool.setImportExport(false);
			XMLTool xmlTool = new XMLTool(filePath, "callcue");
			CallCueEvent callCue = listToCueEvent();
			
			visionCue = callCue.getVisionCue();
			earCue = callCue.getEarCue();
			earCuePath = callCue.getEarCuePath();
			staticVolume = callCue.getStaticVolume();
			sliderValue = callCue.getSliderValue();
			
			// Only "true" and "false" are kept; any other text, for example "yes", is replaced by
			// "true".
			if (visionCue == null) {
				visionCue = "true";
				String[] vision = { "vision", visionCue };
				xmlTool.createNodeMultiPropertiesValue("callcue/cue",CommonConfigCallInfo.PRO_NAME, vision);

			}else if (!"true".equals(visionCue) && !"false".equals(visionCue)) {
				// if value is unvalid
				visionCue = "true";
				updateCueNodeContent(xmlTool, visionCue, "vision");
			}

			if (earCue == null) {
				earCue = "true";
				String[] ear = { "ear", earCue };
				xmlTool.createNodeMultiPropertiesValue("callcue/cue",CommonConfigCallInfo.PRO_NAME, ear);
			}else if (! "true".equals(earCue) && ! "false".equals(earCue)) {
				// if value is unvalid
				earCue = "true";
				updateCueNodeContent(xmlTool, earCue, "ear");
			}

			// An empty path is treated like a missing one and gets the default sound file under
			// configXmlPath.
			if (earCuePath == null||"".equalsIgnoreCase(earCuePath)) {
				earCuePath = configXmlPath + "config/images/CallUIPlugin/callvoice.wav";
				String[] earpath = { "earpath", earCuePath };
				xmlTool.createNodeMultiPropertiesValue("callcue/cue", CommonConfigCallInfo.PRO_NAME, earpath);
			}

			if (staticVolume == null) {
				staticVolume = "false";
				String[] setStaticVolume = { "staticvolume", "false" };
				xmlTool.createNodeMultiPropertiesValue("callcue/cue", CommonConfigCallInfo.PRO_NAME,setStaticVolume );
			}else if (! "true".equals(staticVolume) && ! "false".equals(staticVolume)) {
				// unvalid
				staticVolume = "false";
				updateCueNodeContent(xmlTool, staticVolume, "staticvolume");
			}
			
			// The slider must parse as an integer from 0 to 10: "7" is kept, while "15" (out of
			// range) and "abc" (parse failure, logged) both become "10".
			if (sliderValue == null) {
				sliderValue = "10";
				String[] slider = { "slidervalue", sliderValue };
				xmlTool.createNodeMultiPropertiesValue("callcue/cue",CommonConfigCallInfo.PRO_NAME, slider);
			}else{
				// isValid: slider value must be an integer in 0..10
				boolean valid = false;
			    try {
			    	int intSliderValud = Integer.parseInt(sliderValue);
					if(intSliderValud >= 0 && intSliderValud <= 10 ){
						valid = true;
					}
				} catch (Exception e) {
					log.error("slidervalue in callcue.xml is unvalid...");
				}
			    
			    if (!valid) {
			    	// if value is unvalid
					sliderValue = "10";
					updateCueNodeContent(xmlTool, sliderValue, "slidervalue");
				}
			}
		} catch (Exception e) {
			// Any failure while opening or repairing the file is only printed, so the method
			// returns normally.
			e.printStackTrace();
		}
	}
	
}
