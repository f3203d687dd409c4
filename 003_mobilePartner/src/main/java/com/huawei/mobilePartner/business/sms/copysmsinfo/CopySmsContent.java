/*
 * Copies a list of SMS rows into an XML document as nodes under "root/local", updating a progress
 * panel as it goes. createSmsContent opens the target with XMLTool and turns each row into an
 * array of property values. It adds each array as a node and saves the document once, after the
 * loop. setPauseTime then holds the panel for four seconds before it is disposed. The static
 * JProgressBarPanel.stopFlag is cleared at the start and checked before each row, and the added
 * rows come back only when the save reports success.
 */
package com.huawei.mobilePartner.business.sms.copysmsinfo;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;

import java.util.Vector;

/**
 * copy data to local
 * 
 */
public class CopySmsContent
{
    /**
     * Rows to copy, replaced by the constructor argument. Each element is cast to Vector and read
     * at positions 1, 2, 4, 5, 6 and 8, so each row needs at least nine entries.
     */
    Vector smsVector = new Vector(); // copy local sms
    
    /**
     * Stays null unless a caller assigns it, and in that case a failed copy is not logged.
     */
    public LogConfig log = null;
    
    // tool object
    XMLTool comm = null;
    
    // the count of load local SMS
    public int sumFlag = 0;
    
    // return SMS Content(only copy local SMS)
    Vector returnVector = new Vector();
    
    // progress bar
    JProgressBarPanel progressBar = null;
    
    // local xml file path
    private static String paraWmlPath = Tools.getClassPath() + "/";
    
    /**
     * @param smsVector
     *            vector
     * @param progressBar
     *            bar
     */
    public CopySmsContent(Vector smsVector, JProgressBarPanel progressBar)
    {
        this.smsVector = smsVector;
        this.progressBar = progressBar; // progressBar
        
        // The path is static, so every construction rewrites the one value shared by all
        // instances, replacing "\/" and then single backslashes with "/".
        paraWmlPath = TextUtil.replaceStr1(paraWmlPath, "\\/", "/");
        paraWmlPath = TextUtil.replaceStr1(paraWmlPath, "\\", "/");
    }
    
    /**
     * copy sms method
     * 
     * @return vector
     *            vector
     */
    public Vector createSmsContent()
    {
        // 停止的标志
        JProgressBarPanel.stopFlag = false;
        Vector rowVector; // save single SMS information(one of smsVector).
        String[] strPropertiesValue; // single SMS information changed to
                                     // String array.
        boolean saveFlag = false;
        
        try
        {
            // open the target xml file
            XMLTool.setImportExport(true);
            this.comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
            
            for (int i = 0; i < smsVector.size(); i++)
            {
                // Once the flag is set the loop ends, and rows added before that point are still
                // saved below.
                if (JProgressBarPanel.stopFlag)
                {
                    // 如果是点击stop则退出copy
                    break;
                }
                rowVector = (Vector)(smsVector.get(i));
                // Sized by PROPERTIES_NAME while slots 0 to 7 are filled, so that array must hold
                // at least eight names.
                strPropertiesValue = new String[SmsConfigInfo.PROPERTIES_NAME.length];
                
                Tools.logToControl("out", "rowVector===" + rowVector);
                
                strPropertiesValue[0] = String.valueOf(Tools.getTransactionID());
                strPropertiesValue[1] = Tools.checkNull(rowVector.get(4)); // number
                strPropertiesValue[2] = Tools.checkNull(rowVector.get(8)); // context
                strPropertiesValue[3] = Tools.checkNull(rowVector.get(1)); // name
                // string Converted to long
                long dateStrValue = DateFormatUtil.stringParselong(Tools.checkNull(rowVector.get(2)), PublicConfig.dateTimeFormat);
                // Column 2 holds date text in PublicConfig.dateTimeFormat, and it is stored as the
                // decimal string of the parsed long.
                strPropertiesValue[4] = String.valueOf(dateStrValue); // date
                strPropertiesValue[5] = Tools.checkNull(rowVector.get(5)); // id
                strPropertiesValue[6] = Tools.checkNull(rowVector.get(6)); // index
                strPropertiesValue[7] = SmsConfigInfo.dndAddStr;

                // add the SMS node to the document
                if (comm.createNodePropertiesValueToDoc("root/local", SmsConfigInfo.PROPERTIES_NAME, strPropertiesValue))
                {
                    // Only rows whose node was created are counted and returned, so the bar can
                    // stop short: 10 rows with 2 refused shows "8/10".
                    this.sumFlag++;
                    // copy SMS content return
                    returnVector.add(rowVector);
                }
                // set progress bar information.
                progressBar.countjLabel.setText(String.valueOf(String.valueOf(this.sumFlag)) + "/"
                    + String.valueOf(smsVector.size()));
                progressBar.jProgressBar.setValue(this.sumFlag);
                progressBar.jProgressBar.setString(Tools.returnPercent(this.sumFlag, smsVector.size()));
            }
            
            saveFlag = this.comm.saveFile();
            setPauseTime();
            progressBar.dispose();
            
        }
        catch (Exception e)
        {
            // saveFlag stays false here, so the caller gets an empty Vector even if some rows were
            // added.
            if (log != null)
            {
                log.info("read UserProfile.xml fail : [" + e.toString() + "]");
            }
            progressBar.dispose();
        }
        
        comm = null;
        if (saveFlag)
        {
            return returnVector;
        }
        else
        {
            return new Vector();
        }
    }
    
    /**
     * Turns the cancel button into an enabled "OK", then blocks the calling thread for 4000 ms; an
     * interruption is only printed.
     */
    public void setPauseTime()
    {
        progressBar.canceljButton.setText("OK");
        progressBar.canceljButton.setEnabled(true);
        try
        {
            Thread.sleep(4000);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
