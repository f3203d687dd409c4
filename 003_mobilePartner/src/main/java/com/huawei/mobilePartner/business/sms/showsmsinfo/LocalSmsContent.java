/*
 * Builds lists of SMS rows, each one a Vector, from three kinds of source. These are XML box
 * files, the lists held by the CommonMethodBySMS singleton, and static device lists on
 * NetworkThread and DeviceShortMessageImplByCDMA. The XML readers query "root/local" for the
 * SmsConfigInfo.PROPERTIES_NAME properties and map each node to an eight-entry row in a fixed
 * order. getSmsContent reads one given file, while getLocalAllContent reads six fixed box files in
 * turn and joins their rows.
 */
package com.huawei.mobilePartner.business.sms.showsmsinfo;

import com.huawei.mobilePartner.business.apn.NewAPN;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class LocalSmsContent implements ISmsContentInter
{
    
    /**
     * log variable
     */
    public LogConfig log = null;
    
	/**
     * save local xml file path
     */
    private static String paraWmlPath = Tools.getClassPath() + "/";

    /**
     * Fetched once per instance, while its readSMSList and sendSMSList fields are read only when
     * getSmsAllContent is called.
     */
    CommonMethodBySMS commonMethodBySMS=CommonMethodBySMS.getCommonMethodBySMS();
    
    /**
     * constraction method
     */
    public LocalSmsContent(){
        log = Log.getLog(NewAPN.class);
        // Rewrites the static path shared by all instances, so every new instance repeats this on
        // the same value.
        paraWmlPath = TextUtil.replaceStr1(paraWmlPath, "\\/", "/");
        paraWmlPath = TextUtil.replaceStr1(paraWmlPath, "\\", "/");
    }
    
    /**
     * @param filePath file path
     * @return return value
     * @see com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter#getSmsContent(java.lang.String)
     */
    public Vector getSmsContent(String filePath)
    {
        Vector sumRowContent = new Vector(); // save local SMS information
        Vector rowContent; // single SMS

        XMLTool comm = null;

        try {
            // open the xml file
            XMLTool.setImportExport(true);

            // Only the opening is guarded: a failure here is logged and an empty Vector is
            // returned.
            comm = new XMLTool(filePath);

        } catch (Exception e) {
            log.info("read LocalDraft.xml fail : [" + e.toString() + "]");
            return sumRowContent;
        }

        // read SMS information from xml file.
        List rowList = comm.quertyNodePropertiesValueByPath("root/local",SmsConfigInfo.PROPERTIES_NAME);

        // The loop is outside the try, so a node missing one of the keys makes get return null and
        // toString throw to the caller.
        for (int i = 0; i < rowList.size(); i++) {
            rowContent = new Vector();
            Map profileMap = (HashMap) rowList.get(i);
            String str=profileMap.get("date").toString();
            // The date property holds a number string, which becomes a long and then a display
            // date. Row position 2 is therefore formatted text, not the stored value.
            long strStr = Tools.strintDateToLong(str);
            // Callers read rows by position, so this add order fixes the layout: 0 number, 1
            // content, 2 date, 3 id, 4 name, 5 index, 6 state, 7 boxType.
            rowContent.add(profileMap.get("number").toString());//number
            rowContent.add(profileMap.get("content").toString());//content
            rowContent.add(DateFormatUtil.longParseDate(strStr));//date
            rowContent.add(profileMap.get("id").toString());//id
            rowContent.add(profileMap.get("name").toString());//name
            rowContent.add(profileMap.get("index").toString());//index
            rowContent.add(profileMap.get("state").toString());//state
            rowContent.add(profileMap.get("boxType").toString());//boxType
            sumRowContent.add(rowContent);

        }
        return sumRowContent;
    }
    
    /**
     * get All SMS(sim)
     * 
     * @return SMS
     *            SMS
     */
    public Vector getSmsAllContent()
    {
    	Vector sumRowContent = new Vector(); // save local SMS information
    	// Both lists are copied into a new ArrayList, so only that copy is passed to
    	// Tools.sortSimContent. Neither list may be null, since addAll throws on null.
    	List tempList = new ArrayList();
    	List readSMSList = commonMethodBySMS.readSMSList;
    	List sendSMSList = commonMethodBySMS.sendSMSList;
    	tempList.addAll(readSMSList);
    	tempList.addAll(sendSMSList);
    	sumRowContent.addAll(Tools.sortSimContent(tempList));
        return sumRowContent;
    }
    
    /**
     * get All SMS(Device)
     * 
     * @return SMS
     *            SMS
     */
    public Vector getDeviceAllContent()
    {
    	Vector sumRowContent = new Vector(); // save local SMS information
    	List readDeviceList = NetworkThread.cdmaMsgList;
    	// Device inbox rows come first, then outbox rows. A null list is skipped, and each element
    	// must be a Vector or the cast throws.
    	if(readDeviceList!= null){	
        for (int i = 0; i < readDeviceList.size(); i++)
          {
    		    sumRowContent.add((Vector)readDeviceList.get(i));
          }
    	}
    	List unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
    	if(unSendDeviceList!= null){	
            for (int i = 0; i < unSendDeviceList.size(); i++)
              {
        		    sumRowContent.add((Vector)unSendDeviceList.get(i));
              }
        }
    	else{
    		// Returns the same Vector as the final return, so a null outbox still yields the
    		// device rows gathered above.
    		return sumRowContent;
    	}
        return sumRowContent;
    }
    
    /**
     * get All SMS(Local)
     * 
     * @return SMS
     *            SMS
     */
    public Vector getLocalAllContent()
    {
    	Vector sumRowContent = new Vector(); // save local SMS information
    	Vector rowContent; // single SMS

        XMLTool comm = null;
        // Rows are appended in this box order, and each path is prefixed with
        // ParameterConfigServer.userdata_dir.
        String[] filePath = {
        		"userdata/sim/LocalInbox.xml",
        		"userdata/sim/LocalSendBox.xml",
        		"userdata/sim/LocalDraft.xml",
        		"userdata/sim/LocalFavorite.xml",
        		"userdata/sim/LocalTrash.xml",
        		"userdata/sim/LocalReport.xml" };
        for(int j=0;j<filePath.length;j++){
        // The try wraps one file. A failure skips the rest of that file, and the boxes after it
        // are still read.
        try {
            // open the xml file
            XMLTool.setImportExport(true);
            comm = new XMLTool(ParameterConfigServer.userdata_dir + filePath[j]);

            // read SMS information from xml file.
            List rowList = comm.quertyNodePropertiesValueByPath("root/local",SmsConfigInfo.PROPERTIES_NAME);
            for (int i = 0; i < rowList.size(); i++) {
                rowContent = new Vector();
                Map profileMap = (HashMap) rowList.get(i);
                String str=profileMap.get("date").toString();
                rowContent.add(profileMap.get("number").toString());//number
                rowContent.add(profileMap.get("content").toString());//content
                rowContent.add(DateFormatUtil.longParseDate(Tools.strintDateToLong(str)));//date
                rowContent.add(profileMap.get("id").toString());//id
                rowContent.add(profileMap.get("name").toString());//name
                rowContent.add(profileMap.get("index").toString());//index
                rowContent.add(profileMap.get("state").toString());//state
                rowContent.add(profileMap.get("boxType").toString());//boxType
                // Rows are added one node at a time, so those read before a failure in the same
                // file stay in the result.
                sumRowContent.add(rowContent);

            }
        } catch (Exception e) {
            log.info("read LocalDraft.xml fail : [" + e.toString() + "]");
            continue;
        }
      }
        return sumRowContent;
    }

    
}
