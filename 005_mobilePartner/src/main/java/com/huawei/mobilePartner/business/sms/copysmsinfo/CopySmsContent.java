/*
 * Writes a batch of table rows into the XML backup file named by SmsConfigInfo.SaveSelectNodePath,
 * one root/local node per row, while driving the static widgets of JProgressBarPanel.
 * createSmsContent opens the file and turns each row into a property array. When a row qualifies,
 * it passes the row to SMSUnite.uniteSMS, and it creates a new node only when that call did not
 * return true. The file is saved once after the loop, then setPauseTime holds the dialog for four
 * seconds before it is disposed. The caller gets back only the rows that produced new nodes, and
 * only when the save succeeded.
 */
package com.huawei.mobilePartner.business.sms.copysmsinfo;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SMSUnite;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;

import java.util.Vector;

/**
 * 
 * Description : 创建备份短信文件内容
 */
public class CopySmsContent
{
    /** 短信内容*/
    Vector smsVector = new Vector();
        
    /** LOG */
    public LogConfig log = null;
    
    /** XML操作API */
    XMLTool comm = null;
    
    /** 已备份短信的计数 */
    public int sumFlag = 0;
    
    /** 短信内容Vector*/
    Vector returnVector = new Vector();
    
    /** 进度条窗口*/
    JProgressBarPanel progressBar = null;
    
    /** 系统路径 */
    private static String configXmlPath = Tools.getClassPath() + "/";
    
    /**
     * Description : 构造函数
     * @param smsVector 短信内容
     * @param progressBar 进度条窗口
     */
    public CopySmsContent(Vector smsVector, JProgressBarPanel progressBar)
    {
        this.smsVector = smsVector;
        this.progressBar = progressBar;
        configXmlPath = TextUtil.replaceStr1(configXmlPath,
                "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath,
                "\\", "/");
        log = Log.getLog(CopySmsContent.class);
    }
    
    /**
     * Description : 创建备份文件
     * @return 短信内容
     */
    public Vector createSmsContent()
    {
        // The stop flag is static; clearing it here keeps a leftover true value from ending the
        // loop at once. The loop checks it before each row, and rows handled before it turns true
        // are still saved.
        JProgressBarPanel.stopFlag = false;
        boolean saveFlag = false;
        // 分拆短信功能
        SMSUnite smsUnite = new SMSUnite();
        boolean smsUniteFalg = false;
        try
        {
            // 导入导出配置文件
            XMLTool.setImportExport(true);
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
 
            
            for(int smsIdIndex = 0 ;smsIdIndex < smsVector.size() && !JProgressBarPanel.stopFlag;smsIdIndex++){
                String tempTPUD = "";
                smsUniteFalg = false;
                Vector rowVector = (Vector)smsVector.get(smsIdIndex);
            
                // Positions in this array line up with SmsConfigInfo.PROPERTIES_NAME, which names
                // the attributes written for each new node.
                String[] strPropertiesValue = new String[SmsConfigInfo.PROPERTIES_NAME.length];
                
                Tools.logToControl("out","rowVector===" + rowVector);
                //读取SIM卡短信到本地
                strPropertiesValue[0] =  String.valueOf(Tools.getTransactionID());
                strPropertiesValue[1] = Tools.checkNull(rowVector.get(4));
                strPropertiesValue[2] = Tools.checkNull(rowVector.get(8));
                strPropertiesValue[3] = Tools.checkNull(rowVector.get(1));
                long tempLong = DateFormatUtil.stringParselong(Tools.checkNull(rowVector.get(2)), PublicConfig.dateTimeFormat);
                strPropertiesValue[4] = String.valueOf(tempLong);
                strPropertiesValue[5] = Tools.checkNull(rowVector.get(5));
                strPropertiesValue[6] = Tools.checkNull(rowVector.get(6));
                //增加分拆短信功能
                strPropertiesValue[7] = SmsConfigInfo.dndAddStr;
                // A non-empty TP_UDMap entry for the index-5 value replaces index 1, and it is
                // also what makes a row eligible for merging.
                tempTPUD = SMSUnite.TP_UDMap.get(strPropertiesValue[5]);
                if(tempTPUD != null && !"".equals(tempTPUD)){
                    strPropertiesValue[1] = tempTPUD;
                }
                // 分拆短信功能
                if("3".equals(strPropertiesValue[7]) && !CommonMethodBySMS.getProductNetType().equals("CDMA")){
                    Vector vecs = new Vector();
                    vecs.add(strPropertiesValue[2]); //时间           
                    vecs.add(strPropertiesValue[3]); //号码
                    vecs.add(""); //短信索引  
                    vecs.add(strPropertiesValue[0]); //模式字
                    vecs.add(tempTPUD); //tp_data
                    vecs.add(strPropertiesValue[5]); //tp_ud
                    vecs.add(strPropertiesValue[6]); //是否已读
                    vecs.add(strPropertiesValue[7]); //类型
                    if(tempTPUD != null && ! "".equals(tempTPUD)){
                    smsUniteFalg = smsUnite.uniteSMS(vecs, comm);
                    }
                    Tools.logToControl("err","smsUniteFalgsmsUniteFalg=" + smsUniteFalg);
                            
                }
                // The && short-circuits, so a row that uniteSMS accepted gets no node of its own
                // and is neither counted nor returned.
                if(!smsUniteFalg && comm.createNodePropertiesValueToDoc(
                        "root/local", SmsConfigInfo.PROPERTIES_NAME, strPropertiesValue))
                {
                    sumFlag++;
                    returnVector.add(rowVector);
                    
                }
                
                // The label and the bar follow sumFlag, not the loop index. With 10 rows of which
                // 3 created nodes, the label reads 3/10, so merged rows do not advance the bar.
                JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/" + 
                        String.valueOf(smsVector.size())); // 计数
                JProgressBarPanel.jProgressBar.setValue(sumFlag);
                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsVector.size()));
            }
            if(comm != null)
            {
                // Every created node reaches disk in this single save; an exception earlier in the
                // loop skips the save, the pause and the dispose.
                saveFlag = comm.saveFile();
            }
            setPauseTime();
            progressBar.dispose();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.info("read UserProfile.xml fail : [" + e.toString() + "]");
        }
        comm = null;
    // A failed save, or an exception before it, returns an empty Vector even though sumFlag still
    // counts the nodes built in memory.
    if(saveFlag)
        return this.returnVector;
    else
        return new Vector();
    }
    /**
     * Description : 停留4秒
     */
    public void setPauseTime()
    {
        LanguageBean lb = CustomizeInit.getLanguageBean();
        // The cancel button is relabeled with the language bean's OK text and enabled, so the
        // finished state shows during the wait.
        JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
        JProgressBarPanel.canceljButton.setEnabled(true);
        try
        {
            // Blocks the calling thread for 4000 ms. An interrupt prints its stack trace and ends
            // the wait early, after which createSmsContent disposes the dialog.
            Thread.sleep(4000);
        }
        catch (InterruptedException e1)
        {
            e1.printStackTrace();
        }
        
    }
}
