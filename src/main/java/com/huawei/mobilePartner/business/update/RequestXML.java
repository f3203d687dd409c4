/*
 * Builds the upgrade request message sent to the server from version, OS and login values. Callers
 * set fields through the setters and then call getRequestXML, which writes up to two Product
 * elements and an optional credential pair, passing every value through escapeXml.
 */
package com.huawei.mobilePartner.business.update;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

/**
 * 升级器请求服务器的报文 <root><Products><Product Version="" SubVersion=""
 * OS=""/>…<Product Version="" SubVersion="" OS=""/></Products>
 * <ClientUser>xxxxxxxx</ClientUser><ClientPwd>xxxxxx</ClientPwd></root>
 */
public class RequestXML {
    private static LogConfig log = Log.getLog(RequestXML.class);

    private String utpsVersion = null;
    private String utpsSubVersion = null;
    private String mtVersion = null;
    private String mtSubVersion = null;
    /**
     * Shared by both Product elements; when it is null, neither element is written.
     */
    private String os = null;

    private String userName = null;
    private String passWord = null;

    public void setMtSubVersion(String mtSubVersion) {
        this.mtSubVersion = mtSubVersion;
    }

    public void setMtVersion(String mtVersion) {
        this.mtVersion = mtVersion;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setUtpsSubVersion(String utpsSubVersion) {
        this.utpsSubVersion = utpsSubVersion;
    }

    public void setUtpsVersion(String utpsVersion) {
        this.utpsVersion = utpsVersion;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Each optional part is written only when all of its values are non-null, so with no setters
     * called the result is "<root><Products></Products></root>". Example: utpsVersion "V1&2",
     * utpsSubVersion "S1", os "win" and nothing else gives one Product with Version="V1&amp;2"
     * SubVersion="S1" OS="win" and no credentials.
     */
    public String getRequestXML() throws Exception {
        log.info("getRequestXML()");
        // The fallback is stored in the field. After this call getMtSubVersion also returns the
        // utps sub-version, and it keeps that value later even if utpsSubVersion changes.
        if (mtSubVersion == null) {
            mtSubVersion = utpsSubVersion;
        }
        StringBuffer buf = new StringBuffer();
        buf.append("<root>").append("<Products>");
        if (utpsVersion != null && utpsSubVersion != null && os != null) {
            buf.append("<Product Version=\"").append(escapeXml(utpsVersion)).append("\" SubVersion=\"")
                    .append(escapeXml(utpsSubVersion)).append("\" OS=\"").append(escapeXml(os)).append("\"/>");
        }
        if (mtVersion != null && mtSubVersion != null && os != null) {
            buf.append("<Product Version = \"").append(escapeXml(mtVersion)).append("\" SubVersion=\"")
                    .append(escapeXml(mtSubVersion)).append("\" OS=\"").append(escapeXml(os)).append("\"/>");
        }
        buf.append("</Products>");
        // Both values must be set; a user name without a password adds neither element.
        if (userName != null && passWord != null) {
            buf.append("<ClientUser>").append(escapeXml(userName)).append("</ClientUser>").append("<ClientPwd>")
                    .append(escapeXml(passWord)).append("</ClientPwd>");
        }
        buf.append("</root>");
        return buf.toString();
    }

    /** Escapes XML special characters so values cannot break the message structure. */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // "&" must be replaced first. Otherwise the "&" of each entity added later would be
        // escaped again, turning "<" into "&amp;lt;" instead of "&lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    public String getMtSubVersion() {
        return mtSubVersion;
    }

    public String getMtVersion() {
        return mtVersion;
    }

    public String getOs() {
        return os;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getUserName() {
        return userName;
    }

    public String getUtpsSubVersion() {
        return utpsSubVersion;
    }

    public String getUtpsVersion() {
        return utpsVersion;
    }

}
