/*
 * Mirrors an UpdateConfig XML file in memory: automatic-run settings, three server
 * address/port/SSL-port sets, a trace switch, proxy settings and a download thread count. The
 * constructor loads the file through readDataFromXML. Setters change fields, and writeDataFromXML
 * reopens the file at the given path, puts each field back into its node and writes it out. All
 * values except the thread count stay as the raw strings from the file.
 */
package com.huawei.mobilePartner.business.update;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.XMLTool;

public class UpdateConfig {

    private static LogConfig log = Log.getLog(UpdateConfig.class);

    /**
     * Text of AutoRun/Cycle; this class stores and writes it back without interpreting it.
     */
    private String cycle = null;

    /**
     * Text of AutoRun/UpdateDate, kept as-is with no date parsing.
     */
    private String updateDate = null;

    private String isUnzip = null;

    /**
     * The primary server address. The fields suffixed 1 and 2 come from the sibling ServerInfo
     * nodes with the same suffix.
     */
    private String serverAddress = null;

    private String serverPort = null;

    private String serverSSLPort = null;

    private String serverAddress1 = null;

    private String serverPort1 = null;

    private String serverSSLPort1 = null;

    private String serverAddress2 = null;

    private String serverPort2 = null;

    private String serverSSLPort2 = null;

    private String traceSwitch = null;

    /**
     * Start of the ProxyInfo group; the userName and password fields below belong to this group,
     * not to the servers.
     */
    private String useProxy = null;

    private String anonymityFlag = null;

    private String ipAddress = null;

    private String port = null;

    private String userName = null;

    private String password = null;

    /**
     * Stays 0 when ThreadNumber is not a decimal integer, such as "five" or "2.5", because that
     * parse failure is swallowed.
     */
    private int threadNumber = 0;

    /**
     * Loading happens here; a file that cannot be read leaves every field at its initial null or 0
     * instead of throwing.
     */
    public UpdateConfig(String filepath) {
        readDataFromXML(filepath);
    }

    public String getAnonymityFlag() {
        return anonymityFlag;
    }

    public void setAnonymityFlag(String anonymityFlag) {
        this.anonymityFlag = anonymityFlag;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getServerAddress1() {
        return serverAddress1;
    }

    public void setServerAddress1(String serverAddress1) {
        this.serverAddress1 = serverAddress1;
    }

    public String getServerAddress2() {
        return serverAddress2;
    }

    public void setServerAddress2(String serverAddress2) {
        this.serverAddress2 = serverAddress2;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public String getServerPort1() {
        return serverPort1;
    }

    public void setServerPort1(String serverPort1) {
        this.serverPort1 = serverPort1;
    }

    public String getServerPort2() {
        return serverPort2;
    }

    public void setServerPort2(String serverPort2) {
        this.serverPort2 = serverPort2;
    }

    public int getThreadNumber() {
        return threadNumber;
    }

    public void setThreadNumber(int threadNumber) {
        this.threadNumber = threadNumber;
    }

    public String getTraceSwitch() {
        return traceSwitch;
    }

    public void setTraceSwitch(String traceSwitch) {
        this.traceSwitch = traceSwitch;
    }

    public String getUseProxy() {
        return useProxy;
    }

    public void setUseProxy(String useProxy) {
        this.useProxy = useProxy;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Reads each node in turn. The first exception stops the sequence and is swallowed, so fields
     * after that point keep their earlier values. ThreadNumber is read last, so a bad count never
     * blocks the string fields. Example: ThreadNumber "5" gives threadNumber 5, while "five"
     * leaves it unchanged.
     */
    public void readDataFromXML(String path) {
        log.info("readDataFromXML(String path)");

        XMLTool.setImportExport(true);
        try {
            XMLTool tools = new XMLTool(path, "UpdateConfig");

            cycle = tools.getNodeValue("UpdateConfig/AutoRun/Cycle");
            updateDate = tools.getNodeValue("UpdateConfig/AutoRun/UpdateDate");
            isUnzip = tools.getNodeValue("UpdateConfig/AutoRun/IsUnzip");
            serverAddress = tools.getNodeValue("UpdateConfig/ServerInfo/ServerAddress");
            serverPort = tools.getNodeValue("UpdateConfig/ServerInfo/ServerPort");
            serverSSLPort = tools.getNodeValue("UpdateConfig/ServerInfo/ServerSSLPort");
            serverAddress1 = tools.getNodeValue("UpdateConfig/ServerInfo/ServerAddress1");
            serverPort1 = tools.getNodeValue("UpdateConfig/ServerInfo/ServerPort1");
            serverSSLPort1 = tools.getNodeValue("UpdateConfig/ServerInfo/ServerSSLPort1");
            serverAddress2 = tools.getNodeValue("UpdateConfig/ServerInfo/ServerAddress2");
            serverPort2 = tools.getNodeValue("UpdateConfig/ServerInfo/ServerPort2");
            serverSSLPort2 = tools.getNodeValue("UpdateConfig/ServerInfo/ServerSSLPort2");
            traceSwitch = tools.getNodeValue("UpdateConfig/LogTrace/TraceSwitch");
            useProxy = tools.getNodeValue("UpdateConfig/ProxyInfo/UseProxy");
            anonymityFlag = tools.getNodeValue("UpdateConfig/ProxyInfo/AnonymityFlag");
            ipAddress = tools.getNodeValue("UpdateConfig/ProxyInfo/IPAddress");
            port = tools.getNodeValue("UpdateConfig/ProxyInfo/Port");
            userName = tools.getNodeValue("UpdateConfig/ProxyInfo/UserName");
            password = tools.getNodeValue("UpdateConfig/ProxyInfo/Password");
            // Integer.valueOf result is unboxed into the int field. A value outside int range,
            // such as "3000000000", throws and is swallowed like any other parse failure.
            threadNumber = Integer.valueOf(tools.getNodeValue("UpdateConfig/DownloadInfo/ThreadNumber"));
        } catch (Exception e) {
        }
    }

    /**
     * Writes every field back in the same node layout that readDataFromXML uses. A read followed
     * by a write keeps the string values, but ThreadNumber is normalized, so "08" comes back as
     * "8".
     */
    public void writeDataFromXML(String path) {
        log.info("writeDataFromXML(String path)");

        XMLTool.setImportExport(true);
        try {
            XMLTool tools = new XMLTool(path, "UpdateConfig");
            tools.setNodeValue("UpdateConfig/AutoRun/Cycle", cycle);
            tools.setNodeValue("UpdateConfig/AutoRun/UpdateDate", updateDate);
            tools.setNodeValue("UpdateConfig/AutoRun/IsUnzip", isUnzip);
            tools.setNodeValue("UpdateConfig/ServerInfo/ServerAddress", serverAddress);
            tools.setNodeValue("UpdateConfig/ServerInfo/ServerPort", serverPort);
            tools.setNodeValue("UpdateConfig/ServerInfo/ServerSSLPort", serverSSLPort);
            tools.setNodeValue("UpdateConfig/ServerInfo/ServerAddress1", serverAddress1);
            tools.setNodeValue("UpdateConfig/ServerInfo/ServerPort1", serverPort1);
            tools.setNodeValue("UpdateConfig/ServerInfo/ServerSSLPort1", serverSSLPort1);
            tools.setNodeValue("UpdateConfig/ServerInfo/ServerAddress2", serverAddress2);
            tools.setNodeValue("UpdateConfig/ServerInfo/ServerPort2", serverPort2);
            tools.setNodeValue("UpdateConfig/ServerInfo/ServerSSLPort2", serverSSLPort2);
            tools.setNodeValue("UpdateConfig/LogTrace/TraceSwitch", traceSwitch);
            tools.setNodeValue("UpdateConfig/ProxyInfo/UseProxy", useProxy);
            tools.setNodeValue("UpdateConfig/ProxyInfo/AnonymityFlag", anonymityFlag);
            tools.setNodeValue("UpdateConfig/ProxyInfo/IPAddress", ipAddress);
            tools.setNodeValue("UpdateConfig/ProxyInfo/Port", port);
            tools.setNodeValue("UpdateConfig/ProxyInfo/UserName", userName);
            tools.setNodeValue("UpdateConfig/ProxyInfo/Password", password);
            // Concatenating with "" turns the int back into decimal text, so a count that never
            // parsed is written as "0".
            tools.setNodeValue("UpdateConfig/DownloadInfo/ThreadNumber", threadNumber + "");
            // Reached only if every setNodeValue succeeded; an earlier exception skips the write
            // and is swallowed.
            tools.write(path);
        } catch (Exception e) {
        }
    }

    public String getServerSSLPort() {
        return serverSSLPort;
    }

    public void setServerSSLPort(String serverSSLPort) {
        this.serverSSLPort = serverSSLPort;
    }

    public String getServerSSLPort1() {
        return serverSSLPort1;
    }

    public void setServerSSLPort1(String serverSSLPort1) {
        this.serverSSLPort1 = serverSSLPort1;
    }

    public String getServerSSLPort2() {
        return serverSSLPort2;
    }

    public void setServerSSLPort2(String serverSSLPort2) {
        this.serverSSLPort2 = serverSSLPort2;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * 营造配置文件
     */
    public static void main(String[] args) {
        // Loads an existing configuration, replaces only the Cycle value, and writes the file back
        // to the same location with the other nodes as they were read.
        UpdateConfig update = new UpdateConfig("E:\\workspace\\TestFrame\\src\\UpdateConfig.xml");
        update.setCycle("<a href='http://www.operator.example'>www.operator.example</a>");
        update.writeDataFromXML("E:\\workspace\\TestFrame\\src\\UpdateConfig.xml");
    }

    public String getIsUnzip() {
        return isUnzip;
    }

    public void setIsUnzip(String isUnzip) {
        this.isUnzip = isUnzip;
    }
}
