/*
 * Reads the server's upgrade reply once, in the constructor, and exposes the result through
 * getters. It stores the return code and, only when that code is "200", copies the attributes of
 * the matching Product elements into a utps group and an mt group of fields. For any other code,
 * every product field stays null.
 */
package com.huawei.mobilePartner.business.update;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.List;

import org.jdom.Element;

/**
 * Parses the server response: root/return holds the return code, and each
 * root/Products/Product carries Version, NewVersion, SubVersion, Path and OS
 * attributes. Products whose Version starts with "flash" or "tcpu" are kept.
 */
public class ResponseXML {
    private static LogConfig log = Log.getLog(ResponseXML.class);

    String returnCode = null;

    String utpsVersion = null;
    String utpsSubVersion = null;
    String utpsNewVersion = null;
    String utpsPath = null;
    String utpsOS = null;

    String mtVersion = null;
    String mtNewVersion = null;
    String mtSubVersion = null;
    String mtPath = null;
    String mtOS = null;

    public ResponseXML(byte[] source) {
        log.info("ResponseXML(byte[] source)");
        try {
            XMLTool tools = new XMLTool(source);
            returnCode = tools.getNodeValue("root/return");
            // Any other code, such as "404", skips the product loop, so only getReturnCode has a
            // value.
            if (returnCode.equals("200")) {
                List list = tools.getNode("root/Products/Product");
                for (int i = 0; i < list.size(); i++) {
                    Element elem = (Element) (list.get(i));
                    String version = elem.getAttributeValue("Version");
                    // The prefix test ignores case, so "FLASH_2" and "flash2" both fill the utps
                    // fields. When several products match the same prefix, the last one wins, and
                    // a product matching neither prefix is ignored.
                    if (version.toLowerCase().startsWith("flash")) {
                        utpsVersion = version;
                        utpsNewVersion = elem.getAttributeValue("NewVersion");
                        utpsSubVersion = elem.getAttributeValue("SubVersion");
                        utpsPath = elem.getAttributeValue("Path");
                        utpsOS = elem.getAttributeValue("OS");
                    } else if (version.toLowerCase().startsWith("tcpu")) {
                        mtVersion = version;
                        mtNewVersion = elem.getAttributeValue("NewVersion");
                        mtSubVersion = elem.getAttributeValue("SubVersion");
                        mtPath = elem.getAttributeValue("Path");
                        mtOS = elem.getAttributeValue("OS");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public String getMtNewVersion() {
        return mtNewVersion;
    }

    public String getMtPath() {
        return mtPath;
    }

    public String getMtVersion() {
        return mtVersion;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getUtpsNewVersion() {
        return utpsNewVersion;
    }

    public String getUtpsPath() {
        return utpsPath;
    }

    public String getUtpsSubVersion() {
        return utpsSubVersion;
    }

    public String getUtpsVersion() {
        return utpsVersion;
    }

    public String getMtOS() {
        return mtOS;
    }

    public String getMtSubVersion() {
        return mtSubVersion;
    }

    public String getUtpsOS() {
        return utpsOS;
    }

}
