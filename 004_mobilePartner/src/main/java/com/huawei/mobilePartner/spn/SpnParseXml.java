/*
 * Loads SPN and PNN settings from config/data/spn/spn.xml with XMLTool as name/value maps.
 * getFunctionSpnPnn reads the item nodes under spn_function/function, which hold the "SPN" switch.
 * getBitShowSpnPnn reads those under spn_function/spn, which hold b1 and b2. Each method keeps its
 * result in a static map shared by all instances. After a call that yields at least one entry,
 * later calls return that cached map without parsing again. A parse that yields nothing returns an
 * empty map and caches nothing, so the next call reads the file again.
 */
package com.huawei.mobilePartner.spn;

import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpnParseXml {


    /**
     * 系统记录操作的对象
     */
    private static LogConfig log = LogConfig.getInstance(SpnParseXml.class);
    /**
     * XML的路径
     */
    private String xmlPath = "";

    /**
     * 保存SPN,PNN功能控制的XML文件   全局静态变量 ，
     */
    private static Map saveFunctionSpn = new HashMap();
    
    /**
     * 保存SPN显示设置的XML文件         全局静态变量 ，
     */
    private static Map saveBitMap = new HashMap();
    
    
    
    /**
     * 方法说明：扫描SPN,PNN接口，取出项目文件的设置。
     */    
    public Map getFunctionSpnPnn() 
    {
    	//如果有值直接从放spn的内存中取出返回
    	if (saveFunctionSpn.size() > 0)
    		
    		return saveFunctionSpn;
    	
    	XMLTool.setImportExport(false);
    	
    	String isTrue = "";

        xmlPath = "spn_function/function/item";  
        
        List function = new ArrayList();
        
        Map functionMap = new HashMap();

        HashMap hm = null;        
        
        try 
        {
            XMLTool comm = new XMLTool("config/data/spn/spn.xml");

            // Each list element is a HashMap keyed by the requested attribute names, "name" and
            // "value".
            function = comm.quertyNodePropertiesValueByPath(xmlPath,
                new String[] { "name", "value" });
            
            // An empty result jumps to the catch with functionMap still empty, so nothing is
            // cached.
            if(function.isEmpty())
            {
            	log.error("SpnParseXml.getFunctionSpnPnn() function is null,parse xml error.");
            	throw new Exception();
            }
            
            
            // Only the first two items are read. If there is only one item, its entry is kept and
            // cached before get(1) throws.
            hm = (HashMap) function.get(0);
            functionMap.put(hm.get("name").toString(),hm.get("value").toString());
            
            hm = (HashMap) function.get(1);
            functionMap.put(hm.get("name").toString(),hm.get("value").toString());
            
        } 
        catch (Exception ex) 
        {
            ex.printStackTrace();
             log.error("SpnParseXml.getFunctionSpnPnn():XML parse error.");
        }
        //保存起来。
        if(functionMap.size() > 0)
        	saveFunctionSpn.putAll(functionMap);
        
        
    	System.err.println("*********************************** SPN="+functionMap.get("SPN"));
        
        // The first call returns this local map, and later calls return the static copy with the
        // same entries.
        return functionMap;
    }   
    
    
    
    /**
     * 方法说明：扫描SPN,PNN在系统中显示的设置
     */
    public Map getBitShowSpnPnn()
    {
    	if (saveBitMap.size() > 0)
    		
			return saveBitMap;
    	
    	XMLTool.setImportExport(false);
        
    	xmlPath = "spn_function/spn/item";

        List functionList = null;

        String tempValue = "";
        
        //SPN显示设置
        Map bitMap = new HashMap();

        HashMap hm = null;

        try 
        {
            XMLTool xmlTool = new XMLTool("config/data/spn/spn.xml");

            functionList = xmlTool.quertyNodePropertiesValueByPath(xmlPath,
                new String[] { "name", "value" });
            
            
            if(functionList.isEmpty())
            {
            	log.error("SpnParseXml.getBitShowSpnPnn():XML parse error,functionList is null.");
            	throw new Exception();
            }
            
            // The first three items are read. With fewer items, the entries put before the
            // exception are kept and cached.
            hm = (HashMap) functionList.get(0);
            bitMap.put(hm.get("name").toString(),hm.get("value").toString());
            
            hm = (HashMap) functionList.get(1);
            bitMap.put(hm.get("name").toString(),hm.get("value").toString());
            
            hm = (HashMap) functionList.get(2);
            bitMap.put(hm.get("name").toString(),hm.get("value").toString());
            
            
        } 
        catch (Exception ex) 
        {
            ex.printStackTrace();
            log.error("SpnParseXml.getBitShowSpnPnn():XML parse error.");
        }
      //保存起来。
        if(bitMap.size() > 0)
        	saveBitMap.putAll(bitMap);
        
        return bitMap;
    }
    
    /**
     * Prints chosen keys of the display map to standard error.
     */
    public static void main(String[] args)
    {
    	SpnParseXml xml = new SpnParseXml();
    	
    	Map map = xml.getBitShowSpnPnn();
    	
    	System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^ b1="+map.get("b1")+"     b2="+map.get("b2")+"          twinformat="+ map.get("twinformat")+"    spn="+map.get("SPN"));
    }
    
}
