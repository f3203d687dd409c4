/*
 * Chooses which language package the application loads and keeps that choice in
 * config/data/RunInfo.xml. setLanguageType reads the stored type and the list of available
 * languages, then initialises the customize object with the matching entry or with the default
 * type. If that fails, it writes the previous type back and ticks that type's menu entry. Each
 * method that reads or writes the file first reloads it into the shared static runInfoXml; a
 * failed reload is only logged, and the method then works on whatever that field held before.
 */
package com.huawei.mobilePartner.config.business;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageTypeBean;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 语言选择工具类
 * 
 */
public class LanguageSelect
{
    /**
     * LOG
     */
    private static LogConfig log = Log.getLog(LanguageSelect.class);

    /**
     *  xml文件操作
     */
    private static XMLTool runInfoXml = null;

    /**
     * 从配置文件RunInfo.xml中读取多语言的路径
     */
    public static String LANGUAGE_PATH = "/SysConfig/language/*";
    
    /**
     * Path of the language node whose type attribute stores the selected package; both
     * getRunInfoLanguageType2 and setRunInfoLanguageType use it.
     */
    public static String LANGUAGE_PATH2 = "SysConfig/language";
    
    /**
     * Node whose text getdefaultLanguage returns under the key defaultType.
     */
    public static String defalutLanguage_path ="/SysConfig/defaultType";
    
    /**
     * Node whose text, under the key fileprefix, starts the locale-based file name built when no
     * type is stored.
     */
    public static final String FILE_PREFIX = "/SysConfig/fileprefix";

    /**
     *  类路径目录
     */
    private static String configXmlPath = Tools.getClassPath()+"/";
    /**
     * 设置语言包
     * @param customize
     * @param oldLanguageType
     */
    public  static void setLanguageType(CustomizeInit customize,String oldLanguageType)
    {
        // Any failure of the XML load is only logged; execution continues with whatever
        // runInfoXml already held.
        try
        {
            XMLTool.setImportExport(false);
            // The file is reloaded here, and the two getters called next reload it again, so the
            // match below uses the file as it is now.
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        }
        catch(Exception ex)
        {
            log.error("read UserProfile.xml fail : [" + ex.toString()
                    + "]");
        }
        //得到RunInfo.xml中中设置的type属性
        String langType = getRunInfoLanguageType2();
        //得到RunInfo.xml中SysConfig/language节点下的所有语言类型
        List alllangType = getRunInfoAllLanguageType();
        String tempType = "";
        LanguageTypeBean languageTypeBean = null;
        // Set only after a LanguageInit call succeeds; the catch block checks it before loading
        // the default package.
        boolean flag = false;
        try{
            //SysConfig/language节点下每一个运行时语言的情况
            for(int i = 0; i<alllangType.size(); i++)
            {
                languageTypeBean = (LanguageTypeBean)alllangType.get(i);
                tempType = languageTypeBean.getLanguageName();
                // Only the stored type is trimmed. A type of " zh.xml " matches an entry named
                // "zh.xml", but an entry name with spaces never matches.
                if (langType.trim().equals(tempType))
                {
                    customize.LanguageInit(tempType);
                    flag = true;
                    // The first matching entry wins, so a duplicate name later in the list is
                    // ignored.
                    break;
                }
            }
            
            //加入默认语言包
            if(!flag)
            {
                // When nothing matches, the default type is written back first, so the stored type
                // and the loaded package agree.
                setRunInfoLanguageType(getdefaultLanguage());
                customize.LanguageInit(getdefaultLanguage());
            }
        }
        catch (Exception e)
        {
            log.error(e.toString());
            log.error("Init language file error");
            // Recovery writes oldLanguageType back to the file even though the default package,
            // not the old one, is loaded just below.
            setRunInfoLanguageType(oldLanguageType);
            try
            {
                if(!flag)
                {
                    customize.LanguageInit(getdefaultLanguage());
                }
            }
            catch(Exception ex)
            {
                log.debug("read file failed");
            }
            
            LanguageTypeBean bean = null;
            try
            {
                // The menu entry is found by list position, which assumes menu item i corresponds
                // to language entry i. A missing frame or an out-of-range index ends in the
                // RuntimeException handler.
                for(int i = 0; i<alllangType.size(); i++)
                {
                    bean = (LanguageTypeBean)alllangType.get(i);
                    if (oldLanguageType.equals(bean.getLanguageName()))
                    {
                        AppFrame.getAppFrameInit().langugeMenuItem.getItem(i).setSelected(true);
                    }
                }
            }
            catch(RuntimeException ex)
            {
                log.debug("create JMenu failed");
            }
            
            // The runnable only sleeps 3000 ms and logs an interruption.
            new Thread(new Runnable()
                {
                    public  void run()
                    {
                        try
                        {
                            Thread.sleep(3000);
                        }
                        catch (InterruptedException e)
                        {
                            log.error(e.toString());
                        }
                    }
            });
        }
    }
    /**
     * 取xml配置文件中语言类型(SysConfig/language节点下的所有语言类型)
     * @return 语言类型信息
     */
    public static List getRunInfoAllLanguageType()
    {
        
        try
        {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        }
        catch(Exception ex)
        {
            log.error("read UserProfile.xml fail : [" + ex.toString()
                    + "]");
        }
        String path = "SysConfig/language/*";
        String[] temp ={"languageName","menuItem"};
        // Each result is a Map keyed by the requested attribute names, one for every child of the
        // language node.
        List list = runInfoXml.quertyNodePropertiesValueByPath(path, temp);
        List listAllLanguageType = new ArrayList();
        Map map = null;
        LanguageTypeBean ltb = null;
        String languageName = "";
        String menuItem = "";
        for(int i=0;i<list.size();i++)
        {
            map = (Map)list.get(i);
            // If a node lacks either attribute, get yields null, toString throws, and no list is
            // returned at all.
            languageName = map.get("languageName").toString();
            menuItem = map.get("menuItem").toString();
            ltb = new LanguageTypeBean();
            ltb.setLanguageName(languageName);
            ltb.setMenuItem(menuItem);
            listAllLanguageType.add(ltb);
        }
        // The list keeps the query order, and setLanguageType uses that order as the menu index.
        return listAllLanguageType;
    }
    /**
     * 获取RunInfo配置文件中languageType配置
     * @return 语言类型信息
     */
    public static String getRunInfoLanguageType2()
    {
        String[] type = {"type"};
        Map map = null;
        String typeStr = "";
        
        try
        {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        }
        catch(Exception ex)
        {
            log.error("read UserProfile.xml fail : [" + ex.toString()
                    + "]");
        }
        List operList = runInfoXml.quertyNodePropertiesValueByPath(LANGUAGE_PATH2, type);
        // If several nodes are returned, the type of the last one is kept.
        for (int index = 0; index < operList.size(); index++)
        {
            map = (HashMap)operList.get(index);
            typeStr = map.get("type").toString();
        }
        
        Map prefixMap = runInfoXml.quertyNodeTextValueByPath(FILE_PREFIX);
        // The prefix is read even when a type is stored, so this node must exist for the method to
        // return.
        String prefix = prefixMap.get("fileprefix").toString();
        Locale local=Locale.getDefault();
        //如果配置文件没有配置，设置默认的语言
        if("".equals(typeStr))
        {
        	// Example: prefix "Lang_" and default locale language "en" give "lang_en.xml". The
        	// whole name is lower-cased, including the prefix.
        	typeStr = (prefix + local.getLanguage() + ".xml").toLowerCase();
        	log.error("typeStr:"+typeStr);
            // The built name is saved, so later calls find a stored type and skip this branch.
            setRunInfoLanguageType(typeStr);
        }
        return typeStr;
    }
    
    /**
     * 更新xml配置文件中语言类型
     * @param langType 语言类型信息
     */
    public static void setRunInfoLanguageType(String langType)
    {
        try
        {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        }
        catch(Exception ex)
        {
            log.error("read UserProfile.xml fail : [" + ex.toString()
                    + "]");
        }
        try
        {
            // A failed update is only logged, and the caller receives no sign of it.
            runInfoXml.updateNodePropertiesValue(LANGUAGE_PATH2, "type", langType);
        }
        catch(Exception e)
        {
            log.error("update runInfo.xml file fail : [" + e.toString()
                    + "]");
        }
        
    }
    
    /**
     * 取默认语言类型
     * @return 默认语言类型
     */
    public static String getdefaultLanguage()
    {
        String typeStr = "";
        try
        {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        }
        catch(Exception ex)
        {
            log.error("read UserProfile.xml fail : [" + ex.toString()
                    + "]");
        }
        Map map = runInfoXml.quertyNodeTextValueByPath(defalutLanguage_path);
        // The file is reloaded on every call. The no-match path in setLanguageType calls this
        // method twice and so reads the file twice.
        typeStr = map.get("defaultType").toString();
        return typeStr;
    }
}
