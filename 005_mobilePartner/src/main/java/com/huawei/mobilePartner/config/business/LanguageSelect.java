/*
 * Reads and writes the language setting kept in config/data/RunInfo.xml through XMLTool. Every
 * public method first reloads that file into the shared static runInfoXml, so each query sees the
 * file as it is on disk at that moment. setLanguageType is the entry point: it takes the stored
 * type from getRunInfoLanguageType2 and looks for it in the list from getRunInfoAllLanguageType.
 * If there is no match, it falls back to getdefaultLanguage and writes that value back through
 * setRunInfoLanguageType. When loading fails, the old language is written back and its menu item
 * is enabled again.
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
    /**
     * 日志记录对象
     */
    private static LogConfig log = Log.getLog(LanguageSelect.class);

    /**
     * 运行信息xml文档对像
     */
    private static XMLTool runInfoXml = null;

    /**
     * 获得表示语言类型的节点的路径*
     */
    public static String LANGUAGE_PATH = "/SysConfig/language/*";

    /**
     * Has no leading slash and points at the language node itself, not its children; its "type"
     * attribute holds the chosen language and is both read and updated through this path.
     */
    public static String LANGUAGE_PATH2 = "SysConfig/language";

    /**
     * Text node holding the fallback language name; getdefaultLanguage reads it from the result
     * map under the key "defaultType".
     */
    public static String defalutLanguage_path = "/SysConfig/defaultType";

    // 设置语言类型的文件前辍路径
    public final static String FILE_PREFIX = "/SysConfig/fileprefix";

    /**
     * 配置文件路径
     */
    private static String configXmlPath = Tools.getClassPath() + "/";

    // 将语言类型放到运行信息xml中

    public static void setLanguageType(CustomizeInit customize, String oldLanguageType) {
        // Any exception from reopening the file is only logged, and the method goes on with
        // whatever runInfoXml held before.
        try {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");

        } catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
        }
        // When the stored type is empty, this call builds a name from the locale and also writes
        // it into the file, so the file can change before the match below runs.
        String langType = getRunInfoLanguageType2();
        List alllangType = getRunInfoAllLanguageType();
        String tempType = "";
        LanguageTypeBean languageTypeBean = null;
        boolean flag = false;
        try {
            // Linear scan where the first bean with an equal name wins; only the stored value is
            // trimmed, so a stored "x " matches a node named "x", but a node name with spaces
            // never matches.
            for (int i = 0; i < alllangType.size(); i++) {
                languageTypeBean = (LanguageTypeBean)alllangType.get(i);
                tempType = languageTypeBean.getLanguageName();
                if (langType.trim().equals(tempType)) {
                    // LanguageInit runs before the global PublicConfig.languageType is set and
                    // before flag is set. If it throws, the global keeps its earlier value and the
                    // catch block sees flag as false.
                    customize.LanguageInit(tempType);
                    PublicConfig.languageType = tempType;
                    flag = true;
                    break;
                }
            }

            // No node matched, so the default is written to the file, loaded, and made global;
            // each getdefaultLanguage call reloads the file.
            if (!flag) {
                setRunInfoLanguageType(getdefaultLanguage());
                customize.LanguageInit(getdefaultLanguage());
                PublicConfig.languageType = getdefaultLanguage();
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.toString());
            log.info("Init language file error");
            // Restores the stored type to the caller's previous language, so a failed load is not
            // remembered as the current choice.
            setRunInfoLanguageType(oldLanguageType);
            try {
                if (!flag) {
                    customize.LanguageInit(getdefaultLanguage());
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                log.debug("read file failed");
            }

            LanguageTypeBean bean = null;
            try {
                // 重新启用原语言对应的菜单项
                for (int i = 0; i < alllangType.size(); i++) {
                    // Position i in the language list is used as the item index in the "tools_1"
                    // menu, so the menu items must follow the same order as the language nodes in
                    // the file.
                    bean = (LanguageTypeBean)alllangType.get(i);
                    if (oldLanguageType.equals(bean.getLanguageName())) {

                        ((JMenu)Tools.getMenuItem("tools_1")).getItem(i).setEnabled(true);
                    }
                }
            } catch (RuntimeException e1) {
                // Also covers a failed cast to JMenu or an index outside the menu's item count,
                // since both are RuntimeExceptions.
                log.debug("create JMenu failed");
            }

            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        log.info(e.toString());
                    }

                }
            });
        }

    }

    /**
     * 获得语言类型数据
     * 
     * @return
     */
    public static List getRunInfoAllLanguageType() {
        try {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        } catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
        }
        String path = "SysConfig/language/*";
        String[] temp = {"languageName", "menuItem"};
        // 查询所有语言节点的属性值
        List list = runInfoXml.quertyNodePropertiesValueByPath(path, temp);
        List listAllLanguageType = new ArrayList();
        Map<String, String> map = null;
        String languageName = "";
        String menuItem = "";
        LanguageTypeBean ltb = null;
        for (int i = 0; i < list.size(); i++) {
            map = (Map<String, String>)list.get(i);
            // If a map has no entry for either attribute, toString on the null result throws and
            // the whole list read fails.
            languageName = map.get("languageName").toString();
            menuItem = map.get("menuItem").toString();
            ltb = new LanguageTypeBean();
            ltb.setLanguageName(languageName);
            ltb.setMenuItem(menuItem);
            listAllLanguageType.add(ltb);
        }
        // Keeps the order returned by the query, which the menu indexing in setLanguageType
        // depends on.
        return listAllLanguageType;
    }

    /**
     * 从运行信息xml中获得语言类型，以字符串返回
     * 如果xml中的语言类型无类型，在使用本地的语言类型，并将其写入到xml中，在语言类型设置界面使用
     * 
     * @return
     */
    public static String getRunInfoLanguageType2() {

        String type[] = {"type"};
        String typeStr = "";

        try {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        } catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
        }

        List operList = runInfoXml.quertyNodePropertiesValueByPath(LANGUAGE_PATH2, type);

        // If several nodes match, the last one's type wins; an empty result leaves typeStr as "",
        // which triggers the locale fallback.
        for (int index = 0; index < operList.size(); index++) {

            HashMap map = (HashMap)operList.get(index);
            typeStr = map.get("type").toString();
        }
        Map<String, String> prefixMap = runInfoXml.quertyNodeTextValueByPath(FILE_PREFIX);
        String prefix = prefixMap.get("fileprefix").toString();
        Locale local = Locale.getDefault();
        if ("".equals(typeStr)) {
            // Example: prefix "lang_" with the default locale en_US gives "lang_en_US.xml", which
            // is then lowercased to "lang_en_us.xml".
            typeStr = prefix + local.toString() + ".xml";
            typeStr = typeStr.toLowerCase();
            log.info("typeStr:" + typeStr);
            try {
                String path = "SysConfig/language/*";
                String[] temp = {"languageName", "menuItem"};
                List list = runInfoXml.quertyNodePropertiesValueByPath(path, temp);
                Map map = null;
                String languageName = "";
                List listAllLanguageType = new ArrayList();
                LanguageTypeBean ltb = null;
                // Both sides map "-" to "_" and are lowercased, so a node named "Lang-en-US.xml"
                // matches. typeStr then takes that node's own spelling.
                String tempTypeStr = typeStr.replaceAll("-", "_");
                for (int i = 0; i < list.size(); i++) {
                    map = (Map<String, String>)list.get(i);
                    languageName = map.get("languageName").toString();
                    String tempLanguageName = languageName.replaceAll("-", "_").toLowerCase();
                    if (tempLanguageName.equals(tempTypeStr)) {
                        typeStr = languageName;
                        break;
                    }
                }
            } catch (Exception e) {

            }
            // Writing the result back means later calls find a non-empty type and skip this
            // fallback.
            setRunInfoLanguageType(typeStr);
        }
        return typeStr;
    }

    /**
     * 在运行信息xml中设置语言类型字段
     * 在语言类型设置界面使用
     */
    public static void setRunInfoLanguageType(String langType) {
        try {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        } catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
        }

        try {
            // A failed update is only logged; the caller gets no sign that the file still holds
            // the old value.
            runInfoXml.updateNodePropertiesValue(LANGUAGE_PATH2, "type", langType);
        }

        catch (Exception e) {
            log.info("update runInfo.xml file fail : [" + e.toString() + "]");
        }

    }

    /**
     * 获取默认语言
     * 
     * @return
     */
    public static String getdefaultLanguage() {
        String typeStr = "";
        try {
            XMLTool.setImportExport(false);
            runInfoXml = new XMLTool("config/data/RunInfo.xml");
        } catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
        }
        Map map = runInfoXml.quertyNodeTextValueByPath(defalutLanguage_path);
        // A missing key throws here and is not caught in this method; setLanguageType catches it
        // inside its try block.
        typeStr = map.get("defaultType").toString();
        return typeStr;
    }

}
