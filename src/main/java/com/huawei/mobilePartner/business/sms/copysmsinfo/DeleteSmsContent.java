/*
 * Removes SMS records, matched by id, from the XML file named by
 * SmsConfigInfo.SaveDNDSelectNodePath, and saves the file once after all deletions.
 * deleteSmsContent returns the rows whose delete succeeded. It returns an empty Vector when the
 * file cannot be opened or saved.
 */
package com.huawei.mobilePartner.business.sms.copysmsinfo;

import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.Vector;

public class DeleteSmsContent
{
    Vector smsVector = new Vector();
    public LogConfig log = null;
    
    //配置文件对象的父路径
    private static String configXmlPath = Tools.getClassPath() + "/" ; 
    
    public DeleteSmsContent(Vector smsVector)
    {
        this.smsVector = smsVector;
        configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\/","/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\","/");
        log = Log.getLog(DeleteSmsContent.class);
    }
    
    /*delete the given SMS rows from the selected file*/
    public Vector deleteSmsContent()
    {
        boolean flag = false;
        XMLTool comm = null;
        Vector returnVector = new Vector();
        try
        {
            XMLTool.setImportExport(true);
            comm = new XMLTool(SmsConfigInfo.SaveDNDSelectNodePath);
        }catch(Exception ex){
        
            log.error("read UserProfile.xml fail : ["+ex.toString()+"]");
            return returnVector;
        }
        Vector rowVector = null;
        for(int i = 0; i < smsVector.size(); i++)
        {
            rowVector = (Vector)smsVector.get(i);
            Tools.logToControl("out","root/local[@id=\""+rowVector.get(3).toString()+"\"]");
            // The id comes from column 3 of each row, the position LocalSmsContent gives it. For
            // example, an id of 57 deletes at root/local[@id="57"].
            flag = comm.batchDeleteNode("root/local[@id=\""+rowVector.get(3).toString()+"\"]");
            if(flag) 
                returnVector.add(rowVector);
        }
        // Deletions exist only in the document until this save. A failed save returns an empty
        // Vector in place of the deleted rows.
        if(comm.saveFile()) {
            comm = null;
            return returnVector;
        }else {
            comm = null;
            return new Vector();
        }
    }
}
