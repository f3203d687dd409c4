/*
 * Loads SPN display settings from config/data/spn/spn.xml: the function items become a
 * name-to-value map, which holds the "SPN" setting, and the spn items become the bit map read by
 * disposeSpn (b1, b2). Each result is cached in a static map shared by all instances once it is
 * non-empty, so the file is read only until the first successful load. An empty result is returned
 * but not cached, and the next call reads the file again.
 */
package com.huawei.mobilePartner.spn;

import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpnParseXml {
	private static LogConfig log = LogConfig.getInstance(SpnParseXml.class);
	private String xmlPath = "";
	private static Map saveFunctionSpn =new HashMap();
	private static Map saveBitMap=new HashMap();
	
	
	
	public Map getFunctionSpnPnn(){
		// The cached static map itself is returned, so a caller that modifies it changes what
		// every later caller sees.
		if(saveFunctionSpn.size()>0){
			return saveFunctionSpn;
		}
		XMLTool.setImportExport(false);
		String isTrue = "";
		xmlPath = "spn_function/function/item";
		List function  = new ArrayList();
		Map functionMap = new HashMap();
		try {
			XMLTool comm = new XMLTool("config/data/spn/spn.xml");
			function = comm.quertyNodePropertiesValueByPath(xmlPath,new String[]{"name","value"});
			if(function.isEmpty()){
				log.error("SpnParseXml.getFunctionSpnPnn() function is null,parse xml error.");
				throw new Exception();
			}
			for(int index=0;index<function.size();index++){
				HashMap hm = (HashMap)function.get(index);
				// If two items share a name, the later value overwrites the earlier one.
				functionMap.put(hm.get("name").toString(),hm.get("value").toString());
			}						
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("SpnParseXml.getFunctionSpnPnn():XML parse error.");
		}
		if(functionMap.size()>0){
			saveFunctionSpn.putAll(functionMap);
		}
		Tools.logToControl("err","*********************************** SPN="+functionMap.get("SPN"));
		return functionMap;
	}
	public Map getBitShowSpnPnn() {
		if(saveBitMap.size()>0){
			return saveBitMap;
		}
		XMLTool.setImportExport(false);
		xmlPath = "spn_function/spn/item";
		List functionList = null;
		String tempValue = "";
		Map bitMap = new HashMap();
		HashMap hm = null;
		try {
			XMLTool xmlTool = new XMLTool("config/data/spn/spn.xml");
			functionList = xmlTool.quertyNodePropertiesValueByPath(xmlPath,
					new String[] { "name", "value" });
			if (functionList.isEmpty()) {
				log.error("SpnParseXml.getBitShowSpnPnn():XML parse error,functionList is null.");
				throw new Exception();
			}
			// Only the first three items are read; with fewer than three, the index error is
			// caught and the entries already put in are still cached.
			hm = (HashMap) functionList.get(0);
			bitMap.put(hm.get("name").toString(), hm.get("value").toString());

			hm = (HashMap) functionList.get(1);
			bitMap.put(hm.get("name").toString(), hm.get("value").toString());

			hm = (HashMap) functionList.get(2);
			bitMap.put(hm.get("name").toString(), hm.get("value").toString());

		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("SpnParseXml.getBitShowSpnPnn():XML parse error.");
		}
		if(bitMap.size()>0){
			saveBitMap.putAll(bitMap);
		}
		return bitMap;
	}
	
	/**
	 * Prints the bit map entries for a manual check of spn.xml.
	 */
	public static void main(String[] args) {
		SpnParseXml xml = new SpnParseXml();
		Map map = xml.getBitShowSpnPnn();
		Tools.logToControl("err","^^^^^^^^^^^^^^^^^^^^^^^^^^^^ b1=" + map.get("b1")
				+ "     b2=" + map.get("b2") + "          twinformat="
				+ map.get("twinformat") + "    spn=" + map.get("SPN"));
	}


}
