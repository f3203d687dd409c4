/*
 * Maintains the cue settings stored in config/data/SmsCue.xml. setSoundFile points the earpath cue
 * at userdata/SoundFile/SMSVoice.wav under the class path. setCueNodeContent reads every cue node
 * and adds default ear, vision and earpath entries for any that is missing or empty. Both methods
 * need the logger set by the constructor, and both log and swallow any XML failure.
 */
package com.huawei.mobilePartner.business.sms.smsset;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 短信导入文件初始化
 */
public class SoundFileInit {
	public SoundFileInit(){
		// The path is static, so this normalization rewrites it on every construction; the static
		// initializer has already built it from the class path.
		log = Log.getLog(SoundFileInit.class);
		
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}
	private static String configXmlPath = Tools.getClassPath()+"/";
	
	public static String sendFileURL = "userdata/SoundFile/SMSVoice.wav";

	public LogConfig log = null;
	
	public void setSoundFile(){
		String file = this.configXmlPath + this.sendFileURL;
		XMLTool comm = null;
		
		try {
			XMLTool.setImportExport(false);
			log.info("---ParameterConfigServer.simCuexpath=="+"config/data/SmsCue.xml");
			comm = new XMLTool("config/data/SmsCue.xml");
			log.info("---comm=="+comm);
			this.updateCueNodeContent(comm,file);

		} catch (Exception ex) {
			log.error("read config/data/SmsCue.xml fail : [" + ex.toString() + "]");
		}
	}
	
	private void updateCueNodeContent(XMLTool comm, String value){
		String[] proValue = {value};
		String[] proName = {"value"};
		// Only the value attribute of the cue whose name is earpath is rewritten.
		comm.updateNodeMultiPropertiesValue("smscue/cue[@name=\"earpath\"]", proName, proValue);
	}

	@SuppressWarnings( { "unchecked" })
	public void setCueNodeContent(){
		String file = this.configXmlPath + this.sendFileURL;
		String[] proValue = {file};
		String[] proName = {"value"};
		String[] proNameValue = { "name", "value" };
		
		SmsCueEvent smsCue = new SmsCueEvent();
		XMLTool comm = null;
		
		try {
			XMLTool.setImportExport(false);
			log.info("---ParameterConfigServer.simCuexpath=="+"config/data/SmsCue.xml");
			comm = new XMLTool("config/data/SmsCue.xml", "smscue");
			log.info("---comm=="+comm);
			// Each list entry maps the name and value attributes of one cue node.
			List smsCueList = comm.quertyNodePropertiesValueByPath("smscue/cue", proNameValue);
			for (int index = 0; index < smsCueList.size(); index++) {
				Map cueMap = (HashMap) smsCueList.get(index);
				// If two cues share a name, the later one wins, since each match overwrites the
				// field.
				if ("earpath".equals(cueMap.get("name"))) {
					// A matched entry with a null value makes toString throw; the outer catch logs
					// it, and the defaults below are skipped.
					smsCue.setEarCuePath(cueMap.get("value").toString());
				}
				if ("vision".equals(cueMap.get("name"))) {
					smsCue.setVisionCue(cueMap.get("value").toString());
				}
				if ("ear".equals(cueMap.get("name"))) {
					smsCue.setEarCue(cueMap.get("value").toString());
				}
				
			}
			
			// For example, a file holding only a vision cue gets a new ear cue with value true and
			// an earpath cue with the default sound path.
			if (null == smsCue.getEarCue() || "".equalsIgnoreCase(smsCue.getEarCue())) {
				String[] strProperties = { "ear", "true" };
				comm.createNodeMultiPropertiesValue("smscue/cue", proNameValue, strProperties);
			}
			
			if (null == smsCue.getVisionCue() || "".equalsIgnoreCase(smsCue.getVisionCue())) {
				String[] strProperties = { "vision", "true" };
				comm.createNodeMultiPropertiesValue("smscue/cue", proNameValue, strProperties);
			}
			
			if (null == smsCue.getEarCuePath() || "".equals(smsCue.getEarCuePath())) {
				String strPath = this.configXmlPath + sendFileURL;
				String[] strProperties = { "earpath", strPath };
				comm.createNodeMultiPropertiesValue("smscue/cue", proNameValue, strProperties);
			}
		} catch (Exception ex) {
			log.error("read config/data/SmsCue.xml fail : [" + ex.toString() + "]");
		}
	}
}
