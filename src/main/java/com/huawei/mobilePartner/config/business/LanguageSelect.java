/*
 * Works out which language file the application loads, using the RunInfo.xml settings under
 * config/data. setLanguageType reads the saved type attribute of SysConfig/language and compares
 * it with the languageName of each child entry. It initialises the customizer with the match, or
 * else with the defaultType text, and writes the choice back. Each helper reloads RunInfo.xml into
 * the shared static runInfoXml before reading or writing, rather than relying on an earlier load.
 * If initialisation fails, the saved type is reset to the caller's previous value and that
 * language's menu entry is re-enabled.
 */
package com.huawei.mobilePartner.config.business;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JMenu;

public class LanguageSelect {
    private static LogConfig log = Log.getLog(LanguageSelect.class);

    /**
     * Shared by every helper and replaced on each call; if loading throws, the earlier instance,
     * or null, stays in place.
     */
    private static XMLTool runInfoXml = null;

    public static String LANGUAGE_PATH = "/SysConfig/language/*";

    /**
     * Node whose type attribute holds the saved language file name and whose children list the
     * available languages.
     */
    public static String LANGUAGE_PATH2 = "SysConfig/language";

    /**
     * Text node giving the fallback language when the saved one matches no listed entry.
     */
    public static String defalutLanguage_path = "/SysConfig/defaultType";
    
    /**
     * 语言类型对应file前缀
     */
    public static final String FILE_PREFIX = "/SysConfig/fileprefix";
    
    /**
     * 配置文件目录
     */
    private static String configXmlPath = Tools.getClassPath() + "/";

    /**
     * oldLanguageType is used only on the failure path, where it is written back to RunInfo and
     * its menu item is re-enabled.
     */
    public static void setLanguageType(CustomizeInit customize, final String oldLanguageType) {

        try {
            //从RunInfo.xml文件中获取上次保存的语言类型
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        }
        catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
        }
        // This call can itself write a derived default type to RunInfo when none is saved.
        String langType = getRunInfoLanguageType2();
        List alllangType = getRunInfoAllLanguageType();
        String tempType = "";
        LanguageTypeBean languageTypeBean = null;
        boolean flag = false;
        try {
            for(int i=0; i<alllangType.size(); i++) { // 迭代保存的语言类型列表
                languageTypeBean = (LanguageTypeBean)alllangType.get(i);
                tempType = languageTypeBean.getLanguageName();
                // The saved value is trimmed but compared case-sensitively, so " x.xml " matches
                // an entry named "x.xml", while "X.xml" does not.
                if(langType.trim().equals(tempType)){//在语言类型列表中比较上次保存的语言配置和从本地配置文件里读取的语言配置，是否有相同的
                    customize.LanguageInit(tempType); //只有相同的时候才能定义语言
                    PublicConfig.languageType = tempType;
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                // getdefaultLanguage is called three times here, and each call reloads
                // RunInfo.xml.
                setRunInfoLanguageType(getdefaultLanguage()); //如果没有找到相应的语言类型，则设置SysConfig/language节点里面的type属性为默认语言
                customize.LanguageInit(getdefaultLanguage());//则定义默认语言
                PublicConfig.languageType = getdefaultLanguage();
            }
        }
        catch (Exception e) {
        	// Reached for any exception from the lookup or LanguageInit, including when a matching
        	// language was found but failed to initialise.
        	e.printStackTrace();
            log.info(e.toString());
            log.info("Init language file error");
            //语言文件初始化异常时，恢复前一个语言类型
            setRunInfoLanguageType(oldLanguageType);   //上次保存的语言类型
            try {
                // The default is loaded only when no match was found; a matched language that
                // threw is not replaced.
                if (!flag) {
                    customize.LanguageInit(getdefaultLanguage());   //加载默认语言
                }
            }
            catch (Exception e2) {
            	e2.printStackTrace();
                log.debug("read file failed");
            }
            LanguageTypeBean bean = null;
            try {
                for (int i = 0; i < alllangType.size(); i++) {
                	bean = (LanguageTypeBean)alllangType.get(i);
                    // Menu item i is taken to match the i-th language entry, so the order of the
                    // language children must follow the menu order.
                    if (oldLanguageType.equals(bean.getLanguageName())) {
                        JMenu showLocaleMenu  = (JMenu)Tools.getMenuItem("tools_1");
                        showLocaleMenu.getItem(i).setEnabled(true);
                    }
                }
            }
            catch (RuntimeException e1) {
            	log.debug("create JMenu failed");
            }
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(3000);
                    }
                    catch (InterruptedException e) {
                        log.info(e.toString());
                    }
                }
            });
        }
    }

    /**
     * Builds one bean per child of SysConfig/language from its languageName and menuItem
     * attributes, keeping document order, which the menu indexing in setLanguageType depends on.
     */
    public static List getRunInfoAllLanguageType() {
        try {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        }
        catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
        }

        String path = "SysConfig/language/*";
        String[] temp = new String[] { "languageName", "menuItem" };
        List list = runInfoXml.quertyNodePropertiesValueByPath(path, temp);
        List listAllLanguageType = new ArrayList();
        LanguageTypeBean ltb = null;
        for (int i = 0; i < list.size(); i++) {
            Map map = (Map) list.get(i);
            String languageName = map.get("languageName").toString();
            String menuItem = map.get("menuItem").toString();
            ltb = new LanguageTypeBean();
            ltb.setLanguageName(languageName);
            ltb.setMenuItem(menuItem);
            listAllLanguageType.add(ltb);
        }
        return listAllLanguageType;
    }

    /**
     * Returns the type attribute of SysConfig/language, or derives and saves a default when it is
     * empty.
     */
    public static String getRunInfoLanguageType2() {
        String[] type = new String[] { "type" };
        String typeStr = "";
        try {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        }
        catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
        }
        List operList = runInfoXml.quertyNodePropertiesValueByPath(LANGUAGE_PATH2, type);
        // If several nodes match, the last one's value wins.
        for (int index = 0; index < operList.size(); ++index) {
            HashMap map = (HashMap) operList.get(index);
            typeStr = map.get("type").toString();
        }
        //当获取的语言类型为""时,说明没有获取到语言类型,此时设定系统语言为默认语言
        Map prefixMap = runInfoXml.quertyNodeTextValueByPath(FILE_PREFIX);
        // The prefix is read even when a saved type exists.
        String prefix = prefixMap.get("fileprefix").toString();        
        Locale local = Locale.getDefault();        
        if("".equals(typeStr)){
        	
        	/*	根据语言名称来设置和读取语言配置，
        		保存时统一转为小写，读取时做同样的处理
         	*/
        	typeStr = prefix+local.getLanguage()+".xml";
        	// The whole name is lowercased, prefix included: prefix "Lang_" with locale language
        	// "en" gives "lang_en.xml".
        	typeStr = typeStr.toLowerCase();
        	log.info("typeStr:"+typeStr);
        	// Saving it means later startups read this value instead of deriving it again.
        	setRunInfoLanguageType(typeStr);
        	
        }
        return typeStr;
    }

    /**
     * Load and update failures are only logged, so the caller cannot tell whether the value was
     * stored.
     */
    public static void setRunInfoLanguageType(String langType) {
        try {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        }
        catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
        }
        try {
            runInfoXml.updateNodePropertiesValue(LANGUAGE_PATH2, "type", langType);
        }
        catch (Exception e) {
            log.info("update runInfo.xml file fail : [" + e.toString() + "]");
        }
    }

    /**
     * Returns the defaultType text as is; it is not checked against the language list.
     */
    public static String getdefaultLanguage() {
        String typeStr = "";
        try {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        }
        catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
        }
        Map map = runInfoXml.quertyNodeTextValueByPath(defalutLanguage_path);
        typeStr = (map.get("defaultType")).toString();
        return typeStr;
    }
}
