/*
 * Holds the password-prompt settings in one shared instance and fills them from
 * config/data/PromptPwd.xml. initBean reads three nested levels of "item" nodes, each with name
 * and value attributes. These are the top-level PromptPwd item, its UserCheck, SaveCheck and
 * AutoFill children, and the CheckNamePwd and DisableNamePwd items under UserCheck. Each matching
 * value is parsed as a boolean and stored through the setters on getInstance(), so readers see the
 * file's values only after initBean has run.
 */
package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromptPwdBean
{
    private static LogConfig log = Log.getLog(PromptPwdBean.class);
    private static PromptPwdBean promptInstance = null;

    /**
     * Defaults apply when the file lacks the matching item: every flag starts false except
     * bCheckNamePwd, which starts true.
     */
    private boolean bPromptPwd = false;

    private boolean bUserCheck = false;

    private boolean bCheckNamePwd = true;

    private boolean bDisableNamePwd = false;

    private boolean bSaveCheck = false;

    // 记住联接时的认证对;
    private boolean bAutoFill = false;

    /**
     * Creates the instance on the first call and returns the same object afterwards; initBean
     * writes through this method, so it also creates the instance if no one asked for it earlier.
     */
    public static PromptPwdBean getInstance()
    {
        if (promptInstance == null)
        {
            promptInstance = new PromptPwdBean();
        }
        return promptInstance;
    }

    public static void initBean()
    {
        // file path;
        final String PROMPTPWD_FILE = "config/data/PromptPwd.xml";

        // root item;
        final String ITEM_PROMPTPWD = "PromptPwd";

        // second item;
        final String ITME_USER_CHECK = "UserCheck";
        final String ITEM_SAVE_CHECK = "SaveCheck";
        final String ITEM_AUTO_FILL = "AutoFill";

        // third item;
        final String ITME_CHECK_NAMEPWD = "CheckNamePwd";
        final String ITME_DISABLE_NAMEPWD = "DisableNamePwd";

        XMLTool promptPwdXml = null;
        try
        {
            // The static import/export flag is set to false here, while the APN readers set it to
            // true before opening their files.
            XMLTool.setImportExport(false);
            promptPwdXml = new XMLTool(PROMPTPWD_FILE);

            final String[] propertiesName = {"name", "value"};
            List promptList = null;

            // the first item;
            String strPropmtPath = "item";
            // Reads only top-level item nodes. A PromptPwd entry is recognised whatever its letter
            // case, and if it appears more than once the last one wins.
            promptList = promptPwdXml.quertyNodePropertiesValueByPath(strPropmtPath, propertiesName);
            for (int i = 0; i < promptList.size(); i++)
            {
                Map promptMap = (HashMap) promptList.get(i);
                if (promptMap != null && promptMap.get("name") != null && promptMap.get("value") != null
                        && ITEM_PROMPTPWD.equalsIgnoreCase(promptMap.get("name").toString()))
                {
                    // Boolean.parseBoolean gives true only for "true" in any letter case, so a
                    // value such as "yes" or "1" turns the setting off.
                    getInstance().setBPromptPwd(Boolean.parseBoolean(promptMap.get("value").toString()));
                }
            }

            // path of the second item;
            String strUserCheckPath = "item[@name=\"PromptPwd\"]/item";

            // the second item;
            List subPromptList = null;
            // Selects the children of the item named exactly "PromptPwd". Unlike the name checks
            // in the loops, this XPath match is case-sensitive.
            subPromptList = promptPwdXml.quertyNodePropertiesValueByPath(strUserCheckPath, propertiesName);
            for (int j = 0; j < subPromptList.size(); j++)
            {
                Map subPromptMap = (HashMap) subPromptList.get(j);
                // Entries lacking either attribute are skipped, leaving that setting at its
                // current value.
                if (subPromptMap.get("name") != null && subPromptMap.get("value") != null)
                {
                    String mapName = subPromptMap.get("name").toString();
                    String mapValue = subPromptMap.get("value").toString();

                    if (ITME_USER_CHECK.equalsIgnoreCase(mapName))
                    {
                        getInstance().setBUserCheck(Boolean.parseBoolean(mapValue));
                    }
                    if (ITEM_SAVE_CHECK.equalsIgnoreCase(mapName))
                    {
                        getInstance().setBSaveCheck(Boolean.parseBoolean(mapValue));
                    }
                    if (ITEM_AUTO_FILL.equalsIgnoreCase(mapName))
                    {
                        getInstance().setBAutoFill(Boolean.parseBoolean(mapValue));
                    }
                }
            }

            // path of the third item;
            String strSubUserCheckPath = "item[@name=\"PromptPwd\"]/item[@name=\"UserCheck\"]/item";

            // the third item;
            List subUserCheckList = null;
            // Third level, under UserCheck inside PromptPwd; only CheckNamePwd and DisableNamePwd
            // are taken from it.
            subUserCheckList = promptPwdXml.quertyNodePropertiesValueByPath(strSubUserCheckPath, propertiesName);
            for (int k = 0; k < subUserCheckList.size(); k++)
            {
                Map subUserCheckMap = (HashMap) subUserCheckList.get(k);
                if (subUserCheckMap.get("name") != null && subUserCheckMap.get("value") != null)
                {
                    String mapName = subUserCheckMap.get("name").toString();
                    String mapValue = subUserCheckMap.get("value").toString();

                    if (ITME_CHECK_NAMEPWD.equalsIgnoreCase(mapName))
                    {
                        getInstance().setBCheckNamePwd(Boolean.parseBoolean(mapValue));
                    }
                    if (ITME_DISABLE_NAMEPWD.equalsIgnoreCase(mapName))
                    {
                        getInstance().setBDisableNamePwd(Boolean.parseBoolean(mapValue));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure is logged without the exception detail. Settings applied before the
            // failure keep their new values, and the rest keep their defaults.
            log.error("Init PromptPwdBean exception ......");
        }
    }

    public boolean isBAutoFill()
    {
        return bAutoFill;
    }

    public void setBAutoFill(boolean autoFill)
    {
        bAutoFill = autoFill;
    }

    public boolean isBCheckNamePwd()
    {
        return bCheckNamePwd;
    }

    public void setBCheckNamePwd(boolean checkNamePwd)
    {
        bCheckNamePwd = checkNamePwd;
    }

    public boolean isBDisableNamePwd()
    {
        return bDisableNamePwd;
    }

    public void setBDisableNamePwd(boolean disableNamePwd)
    {
        bDisableNamePwd = disableNamePwd;
    }

    public boolean isBPromptPwd()
    {
        return bPromptPwd;
    }

    public void setBPromptPwd(boolean promptPwd)
    {
        bPromptPwd = promptPwd;
    }

    public boolean isBSaveCheck()
    {
        return bSaveCheck;
    }

    public void setBSaveCheck(boolean saveCheck)
    {
        bSaveCheck = saveCheck;
    }

    public boolean isBUserCheck()
    {
        return bUserCheck;
    }

    public void setBUserCheck(boolean userCheck)
    {
        bUserCheck = userCheck;
    }
}
