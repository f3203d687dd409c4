/*
 * Appends a batch of SMS table rows as new root/local elements to the XML file named by
 * SmsConfigInfo.SaveSelectNodePath, updating the static JProgressBarPanel widgets after each row.
 * createSmsContent builds one attribute array per row and counts successful inserts in sumFlag. It
 * saves the file once after the loop and returns only the rows that were written.
 */
package com.huawei.mobilePartner.business.sms.copysmsinfo;

import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;

import java.util.Vector;

public class CopySmsContent
{
    Vector smsVector = new Vector();
    public LogConfig log = null;
    XMLTool comm = null;
    /**
     * sumFlag and returnVector are fields, not locals, so a second createSmsContent call on the
     * same instance keeps adding to them.
     */
    public int sumFlag = 0;
    Vector returnVector = new Vector();    
    
    JProgressBarPanel progressBar = null;
    
    //配置文件对象的父路径
    private static String configXmlPath = Tools.getClassPath()+"/"; 
    
    public CopySmsContent(Vector smsVector,JProgressBarPanel progressBar)
    {
        this.smsVector = smsVector;
        this.progressBar = progressBar;
        configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\/","/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\","/");
        log = Log.getLog(CopySmsContent.class);
    }
           
    /*copy the given SMS rows into the selected local file*/
    public Vector createSmsContent()
    {
        //progressBar
        JProgressBarPanel.stopFlag = false;
        //write contents to Document of the file
        boolean saveFlag = false;
        try
        {
            XMLTool.setImportExport(false);
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
            int smsIdIndex = 0;
            Vector rowVector = null;
            for(int i = 0; i < smsVector.size(); i++)
            {
                // stopFlag, cleared at the start, is checked before each row, so a cancel takes
                // effect between rows. Rows already added are still saved by saveFile below.
                if(JProgressBarPanel.stopFlag)break;
                rowVector = (Vector)smsVector.get(i);
                String[] strPropertiesValue = new String[SmsConfigInfo.PROPERTIES_NAME.length];
                Tools.logToControl("out","rowVector==="+rowVector);
                // Values fill slots 0 to 7 in SmsConfigInfo.PROPERTIES_NAME order: a fresh
                // transaction id, an empty value, row columns 8, 1, 2, 5 and 6, then
                // SmsConfigInfo.dndAddStr. Each row must therefore have at least nine columns.
                strPropertiesValue[smsIdIndex++] = String.valueOf(Tools.getTransactionID());
                strPropertiesValue[smsIdIndex++] = "";
                strPropertiesValue[smsIdIndex++] = Tools.checkNull(rowVector.get(8));
                strPropertiesValue[smsIdIndex++] = Tools.checkNull(rowVector.get(1));
                strPropertiesValue[smsIdIndex++] = Tools.checkNull(rowVector.get(2));
                strPropertiesValue[smsIdIndex++] = Tools.checkNull(rowVector.get(5));
                strPropertiesValue[smsIdIndex++] = Tools.checkNull(rowVector.get(6));
                strPropertiesValue[smsIdIndex++] = SmsConfigInfo.dndAddStr;
                
                // Reset so that the next row fills its array from slot 0 again.
                smsIdIndex = 0;
                if(comm.createNodePropertiesValueToDoc("root/local",SmsConfigInfo.PROPERTIES_NAME,strPropertiesValue))
                {
                    sumFlag++;
                    returnVector.add(rowVector);
                }
                // Progress counts only successful inserts. For example, 3 written out of 10 shows
                // "3/10" and sets the bar value to 3.
                JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(sumFlag))+"/"+String.valueOf(smsVector.size()));
                JProgressBarPanel.jProgressBar.setValue(sumFlag);
                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag,smsVector.size()));
            }
            saveFlag=comm.saveFile();
            progressBar.dispose();
        }catch(Exception ex){
        
            log.error("read UserProfile.xml fail : ["+ex.toString()+"]");
        }
        comm = null;
        // A failed save or any exception leaves saveFlag false. The caller then gets an empty
        // Vector, even if rows were inserted into the document in memory.
        if(saveFlag)  
            return returnVector;
        else 
            return new Vector(); 
    }
    
}
