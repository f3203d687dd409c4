/*
 * Loads one language file from /config/data into a map of its language element's children and
 * hands that map to OnlineUpdateDlg. The constructor does the whole load, and failures are only
 * logged, in which case setMap is not called.
 */
package com.huawei.mobilePartner.onlineupdate.UpdateInstall;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.onlineupdate.logic.XMLTool;
import java.util.HashMap;
import java.util.Map;

public class readXML
{
    public readXML(String languageType) throws Exception
    {
        LanguageInit(languageType);
    }

    /* language initializing */
    public void LanguageInit(String languagexml) throws Exception
    {
        Map m_urmap = null;
        // Set just before building the XMLTool, as Update does with true, so this load never
        // depends on whichever value was set last.
        XMLTool.setImportExport(false);
        
        try
        {

            XMLTool xmlTool = new XMLTool("/config/data/" + languagexml);
            m_urmap = xmlTool.quertyNodeTextValueByPath("/language/*");
            OnlineUpdateDlg.setMap((HashMap) m_urmap);
        }
        catch (Exception exp)
        {
            Tools.logToControl("err",exp.toString());
        }
    }
    
    public static void main(String[] args) throws Exception
    {
        new readXML("language_en.xml");
    }

}
