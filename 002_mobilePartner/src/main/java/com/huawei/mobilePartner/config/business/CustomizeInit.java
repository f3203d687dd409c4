package com.huawei.mobilePartner.config.business;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomizeInit {

    public static String date = "";
    public static String time = "";
    private static CustomizeBean customizebean = null;
    private static LanguageBean languagebean = null;
    public static Map languageMap = new HashMap();
    private static CustomizeInit instance = null;
    private static List list1 = new ArrayList();
    private static List list2 = new ArrayList();
    /** xml路径 */
    private static String configXmlPath = Tools.getClassPath() + "/";
    private static LogConfig log = Log.getLog(CustomizeInit.class);

    private CustomizeInit() {

        // "\/" is collapsed first so that the next step, which turns each lone backslash into "/",
        // cannot leave "//" behind.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");

        if(customizebean == null) {
            customizebean = new CustomizeBean();
        }
        if(languagebean == null) {
            languagebean = new LanguageBean();
        }

    }

    /**
     * Created on the first call only. Later calls return the same instance.
     */
    public static CustomizeInit getCustomizeInit() {
        if(instance == null) {
            instance = new CustomizeInit();
        }
        return instance;
    }

        public static String getStartInterfacePicture() throws Exception {

        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
        XMLTool.setImportExport(false);
        XMLTool xmlTool;
        xmlTool = new XMLTool("config/data/customize.xml");

        Map mmap = xmlTool.quertyNodeTextValueByPath("/customize/mobilePartner/startInterface");
        String pictureName = mmap.get("startInterface").toString();
        // configXmlPath already ends in "/", so a class path of C:\app and a node value of
        // start.png give C:/app/config/images/start.png.
        pictureName = configXmlPath + "config/images/" + pictureName;

        return pictureName;

    }
    /**
     * 函 数 名 ：   getInitProt
     * 参    数 ：
     * 返 回 值 ：   String[]
     * 功能说明 ：   如果没有对应的语言文件：使用默认语言的内容；
     *               同时读取日期、时间格式和布局样式。
     */
        public static String[] getInitProt() throws Exception
        {
            String languageType = LanguageSelect.getRunInfoLanguageType2();
            String productHardWareType_English = "";

            configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
              configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
            XMLTool.setImportExport(false);

            XMLTool xmlTool ;

            try
            {
              xmlTool = new XMLTool("config/data/" + languageType);
            }
            catch(Exception ex)
            {
              // Only a failure to open the selected language file falls back to the default
              // language file. A missing node is not caught: Map.get returns null and toString
              // throws.
              xmlTool = new XMLTool("config/data/" + LanguageSelect.getdefaultLanguage());
            }


            Map mmap = xmlTool.quertyNodeTextValueByPath("/language/guage_Equipment2");
            productHardWareType_English = mmap.get("guage_Equipment2").toString();
            mmap = null;

            try
            {
              xmlTool = new XMLTool("config/data/" + languageType);
            }
            catch(Exception ex)
            {
              xmlTool = new XMLTool("config/data/" + LanguageSelect.getdefaultLanguage());
            }
            mmap = xmlTool.quertyNodeTextValueByPath("/language/guage_Equipment2");

            String productHardWareType = mmap.get("guage_Equipment2").toString();

             try {
                 mmap = xmlTool.quertyNodeTextValueByPath("/language/IDS_DATE_FORMAT");
                 date = mmap.get("IDS_DATE_FORMAT").toString();

                 mmap = xmlTool.quertyNodeTextValueByPath("/language/IDS_TIME_FORMAT");
                 time = mmap.get("IDS_TIME_FORMAT").toString();
             } catch(Exception ex) {
                 log.error("====dataFormat&timeFormat===null  \n" + ex.getMessage());
             }


             // The layout style is outside the try block, so a missing IDS_LAYOUT_STYLE node makes
             // the whole method throw.
             mmap= xmlTool.quertyNodeTextValueByPath("/language/IDS_LAYOUT_STYLE");
             PublicConfig.IDS_LAYOUT_STYLE = mmap.get("IDS_LAYOUT_STYLE").toString();


            String initprot[]=new String[2];
            initprot[0]=productHardWareType;
            initprot[1]=productHardWareType_English;

            return initprot;
        }

}
