/*
 * A mutable record of one dial-up profile: the network name, the APN, the credentials, the IP, DNS
 * and WINS addresses with their flags, and the IMSI, device and display options. Most text setters
 * pass their value through nullToString, so those getters return an empty string rather than null.
 * Flag setters take text and parse it with stringToBoolean, so attribute values read from XML can
 * be stored directly. toString builds a log line with the password masked, and compareTo orders
 * profiles by network name in descending order.
 */
package com.huawei.mobilePartner.business.apn;

public class APNEvent implements Comparable {
    /**
     * Profile name and the sort key for compareTo; DeleteAPN matches it against the name attribute
     * of a Profile element.
     */
    private String networkName = "";

    private String profType = "";

    private boolean readonly = false;

    private boolean apnFlag = false;

    private String apn = "";

    private String phoneNumber = "";

    private String username = "";

    private String password = "";

    /**
     * ImportAPN sets this true when the ip attribute is empty and false when an address is given;
     * dnsFlag and winsFlag below follow the same rule for their attributes.
     */
    private boolean ipFlag = false;

    private String ip = "";

    private boolean chap = false;

    private boolean pap = false;

    private boolean dnsFlag = false;

    private String dnsPreferred = "";

    private String dnsStandby = "";

    private boolean winsFlag = false;

    private String winsPreferred = "";

    private String winsStandby = "";

    private String imsi = "";

    private String device = "";

    public String langId = "";

    /**
     * Kept as text rather than parsed, so the default is the string "false" and setPopusername
     * stores whatever it receives, null included; remember works the same way.
     */
    private String popusername = "false";

    private String remember = "false";
    
    private String Style = "";
    
    public String getDevice() {
        return device;
    }

    public String getImsi() {
        return imsi;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getProfType() {
        return profType;
    }

    public boolean isReadOnly() {
        return readonly;
    }

    public boolean isApnFlag() {
        return apnFlag;
    }

    public String getApn() {
        return apn;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public boolean isIpFlag() {
        return ipFlag;
    }

    public String getIp() {
        return ip;
    }

    public boolean isChap() {
        return chap;
    }

    public boolean isPap() {
        return pap;
    }

    public boolean isDnsFlag() {
        return dnsFlag;
    }

    public String getDnsPreferred() {
        return dnsPreferred;
    }

    public String getDnsStandby() {
        return dnsStandby;
    }

    public boolean isWinsFlag() {
        return winsFlag;
    }

    public String getWinsPreferred() {
        return winsPreferred;
    }

    public String getWinsStandby() {
        return winsStandby;
    }

    public void setNetworkName(String networkName) {
        this.networkName = nullToString(networkName);
    }

    public void setProfType(String profType) {
        this.profType = nullToString(profType);
    }

    /**
     * Only the exact, case-sensitive text "true" makes a flag true: "TRUE", "1" or an empty string
     * all give false, and null throws from stringToBoolean.
     */
    public void setReadOnly(String readOnly) {
        this.readonly = stringToBoolean(readOnly);
    }

    public void setApnFlag(String apnFlag) {
        this.apnFlag = stringToBoolean(apnFlag);
    }

    public void setApn(String apn) {
        this.apn = nullToString(apn);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = nullToString(phoneNumber);
    }

    public void setUsername(String username) {
        this.username = nullToString(username);
    }

    public void setPassword(String password) {
        this.password = nullToString(password);
    }

    public void setIpFlag(String ipFlag) {
        this.ipFlag = stringToBoolean(ipFlag);
    }

    public void setIp(String ip) {
        this.ip = nullToString(ip);
    }

    public void setChap(String chap) {
        this.chap = stringToBoolean(chap);
    }

    public void setPap(String pap) {
        this.pap = stringToBoolean(pap);
    }

    public void setDnsFlag(String dnsFlag) {
        this.dnsFlag = stringToBoolean(dnsFlag);
    }

    public void setDnsPreferred(String dnsPreferred) {
        this.dnsPreferred = nullToString(dnsPreferred);
    }

    public void setDnsStandby(String ndsStandby) {
        this.dnsStandby = nullToString(ndsStandby);
    }

    public void setWinsFlag(String winsFlag) {
        this.winsFlag = stringToBoolean(winsFlag);
    }

    public void setWinsPreferred(String winsPreferred) {
        this.winsPreferred = nullToString(winsPreferred);
    }

    /**
     * Unlike the other text setters this skips nullToString, so getImsi can return null after
     * setImsi(null); setDevice behaves the same.
     */
    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setWinsStandby(String winsStandby) {
        this.winsStandby = nullToString(winsStandby);
    }

    public void setDevice(String device) {
        this.device = device;
    }

    /**
     * Calls equals on the argument, so a null value throws NullPointerException instead of
     * returning false.
     */
    public static boolean stringToBoolean(String strValue) {
        if (strValue.equals("true"))
            return true;
        else
            return false;
    }

    /**
     * Produces exactly the text stringToBoolean accepts, so a round trip keeps the value;
     * ImportAPN uses it to feed the text-typed flag setters.
     */
    public static String booleanToString(boolean boolValue) {
        if (boolValue == true)
            return "true";
        else
            return "false";
    }

    /**
     * Maps null to an empty string and returns any other value unchanged, which lets the setters
     * that use it guarantee non-null fields.
     */
    public static String nullToString(String strValue) {
        if (strValue == null)
            return "";
        else
            return strValue;
    }

    /**
     * Entries are appended with no separator between them, giving text such as "NetworkName :
     * [Home]ReadOnly status : [false]APN status : ..." on one line.
     */
    public String toString() {
        StringBuffer apnStr = new StringBuffer();
        apnStr.append("NetworkName : [" + getNetworkName() + "]");
        apnStr.append("ReadOnly status : [" + isReadOnly() + "]");
        apnStr.append("APN status : [" + isApnFlag() + "]");
        apnStr.append("APN Content : [" + getApn() + "]");
        apnStr.append("Phone Number : [" + getPhoneNumber() + "]");
        apnStr.append("Username : [" + getUsername() + "]");
        // the password is masked because this text ends up in the log
        apnStr.append("Password : [******]");
        apnStr.append("IP status : [" + isIpFlag() + "]");
        apnStr.append("IP address : [" + getIp() + "]");
        apnStr.append("identity status : [" + isChap() + "]");
        apnStr.append("DNS status : [" + isDnsFlag() + "]");
        apnStr.append("preferred DNS : [" + getDnsPreferred() + "]");
        apnStr.append("standby DNS : [" + getDnsStandby() + "]");
        apnStr.append("WINS status : [" + isWinsFlag() + "]");
        apnStr.append("preferred WINS : [" + getWinsPreferred() + "]");
        apnStr.append("standby WINS : [" + getWinsStandby() + "]");
        apnStr.append("IMSI : [" + getImsi() + "]");
        return apnStr.toString();
    }

    /**
     * Compares the other name against this one, which reverses natural String order. With own name
     * "A" and other "B", "B".compareTo("A") is positive, so "A" sorts after "B" and a sorted list
     * runs from Z to A. Passing anything but an APNEvent throws ClassCastException.
     */
    public int compareTo(Object other) {
        APNEvent sort = (APNEvent) other;
        String otherName = sort.getNetworkName();
        String ownName = getNetworkName();
        return otherName.compareTo(ownName);
    }

    public String getPopusername() {
        return popusername;
    }

    public void setPopusername(String popusername) {
        this.popusername = popusername;
    }

    public String getRemember() {
        return remember;
    }

    public void setRemember(String remember) {
        this.remember = remember;
    }

    public String getStyle() {
        return Style;
    }

    public void setStyle(String Style) {
        this.Style = Style;
    }

    public String getLangId() {
        return langId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }
    
}
