/*
 * Reads SMS records for display, either from XML files of root/local elements or from lists held
 * by CommonMethodBySMS. The XML readers turn each element's attribute map into a row Vector of
 * eight strings: number, content, date, id, name, index, state, boxType. Other classes rely on
 * that order; for example, DeleteSmsContent reads the id from column 3. getSmsAllContent and
 * getDeviceAllContent only combine in-memory lists and touch no files.
 */
package com.huawei.mobilePartner.business.sms.showsmsinfo;

import com.huawei.mobilePartner.business.apn.NewAPN;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 读取Local本地短信完成
 */
public class LocalSmsContent implements ISmsContentInter
{
    public LogConfig log = null;
    /**
     * This field is static and rewritten by each constructor call. getLocalAllContent prefixes
     * every file name with it, while getSmsContent uses the path it is given as is.
     */
    private static String configXmlPath = Tools.getClassPath()+"/" ;
    CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    /*构造函数*/
    public LocalSmsContent()
    {
        log = Log.getLog(NewAPN.class);
        configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\/","/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\","/");
    }
    
    /*read local SMS information */
    public Vector getSmsContent(String filePath)
    {
        Vector<Vector> sumRowContent = new Vector<Vector>();
        
        XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(false);
            // If the file cannot be opened, the empty row vector is returned instead of an
            // exception being thrown.
            comm = new XMLTool(filePath);
        }catch(Exception ex){
            log.error("read LocalDraft.xml fail : ["+ex.toString()+"]");
            return sumRowContent;
        }
        
        //merge rows
        List rowList = comm.quertyNodePropertiesValueByPath("root/local",SmsConfigInfo.PROPERTIES_NAME);
        
        for(int i = 0; i < rowList.size(); i++)
        {
            Vector<String> rowContent = new Vector<String>();
            Map profileMap = (HashMap)rowList.get(i);
            
            // Each key must be present in the map, since a missing attribute makes toString throw
            // here.
            rowContent.add(profileMap.get("number").toString());
            rowContent.add(profileMap.get("content").toString());
            rowContent.add(profileMap.get("date").toString());
            rowContent.add(profileMap.get("id").toString());
            rowContent.add(profileMap.get("name").toString());
            rowContent.add(profileMap.get("index").toString());
            rowContent.add(profileMap.get("state").toString());
            rowContent.add(profileMap.get("boxType").toString());
            sumRowContent.add(rowContent);
        }
        return sumRowContent;
    }
    
    public Vector getSmsAllContent(){
    	 Vector<Vector> sumRowContent = new Vector<Vector>();
    	 
    	 List readSMSList = commonMethodBySMS.readSMSList;
    	 // The read and sent lists are sorted separately and then concatenated, so all sent rows
    	 // follow all read rows rather than being interleaved. The empty Vector created above is
    	 // replaced by this result.
    	 sumRowContent = Tools.sortSimContent(readSMSList);
    	 List sendSMSList = commonMethodBySMS.sendSMSList;
    	 sumRowContent.addAll(Tools.sortSimContent(sendSMSList));
    	 
 		return sumRowContent;
    }
    public Vector getDeviceAllContent(){
    	 Vector<Vector> sumRowContent = new Vector<Vector>();
    	 
    	 List readDeviceList = commonMethodBySMS.readDeviceList;
    	 // Device rows are copied without sorting, read rows first, and a null list is skipped
    	 // rather than failing. Each element must already be a Vector.
    	 if(readDeviceList!=null){
	    	 for(int i=0;i<readDeviceList.size();i++){
	    		 sumRowContent.add((Vector) readDeviceList.get(i));
	    	 }
    	 }
    	 List unSendDeviceList = commonMethodBySMS.unSendDeviceList;
    	 if(unSendDeviceList!=null){
    		 for(int i=0;i<unSendDeviceList.size();i++){
	    		 sumRowContent.add((Vector) unSendDeviceList.get(i));
	    	 }
    	 }
 		return sumRowContent;
    }
    public Vector getLocalAllContent()
    {
        Vector<Vector> sumRowContent = new Vector<Vector>();
        XMLTool comm = null;
        // Files are read in this fixed order, so the returned rows keep this grouping, with inbox
        // rows first and report rows last.
        String[] filePath = new String[]{
        		"userdata/sim/LocalInbox.xml",
        		"userdata/sim/LocalSendBox.xml",
        		"userdata/sim/LocalDraft.xml",
        		"userdata/sim/LocalFavorite.xml",
        		"userdata/sim/LocalTrash.xml",
				"userdata/sim/LocalReport.xml"
        		};
        
        for(int j=0;j<filePath.length;j++){
         	try
            {
        		// Here the class-wide XMLTool setting is true, unlike the false used by the update
        		// and copy code.
        		XMLTool.setImportExport(true);
                comm = new XMLTool(configXmlPath + filePath[j]);
            
                //merge rows
				List rowList = comm.quertyNodePropertiesValueByPath("root/local",SmsConfigInfo.PROPERTIES_NAME);
				
				for(int i = 0; i < rowList.size(); i++)
				{
					Vector<String> rowContent = new Vector<String>();
					Map profileMap = (HashMap)rowList.get(i);
					
					rowContent.add(profileMap.get("number").toString());
					rowContent.add(profileMap.get("content").toString());
					rowContent.add(profileMap.get("date").toString());
					rowContent.add(profileMap.get("id").toString());
					rowContent.add(profileMap.get("name").toString());
					rowContent.add(profileMap.get("index").toString());
					rowContent.add(profileMap.get("state").toString());
					rowContent.add(profileMap.get("boxType").toString());
					sumRowContent.add(rowContent);
				}
            }catch(Exception ex){
                log.error("read LocalDraft.xml fail : ["+ex.toString()+"]");
                // A failure on one file skips that file and goes on with the remaining
                // files.
                continue;
            }
        }
        return sumRowContent;
    }
}
