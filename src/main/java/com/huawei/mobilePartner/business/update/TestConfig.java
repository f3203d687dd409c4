/*
 * Loads and saves test-case settings for the upgrade client from an XML file whose root is
 * TestConfig. The constructor reads each TestConfig child into a string field, and callers may
 * change the fields through the setters. writeDataFromXML then opens the file at the given path
 * again, overwrites every node with the current field values and writes it back. Both methods call
 * XMLTool.setImportExport(true) before opening the file.
 */
package com.huawei.mobilePartner.business.update;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.XMLTool;

/**
 * 升级器测试用例配置文件
 */
public class TestConfig {

    private static LogConfig log = Log.getLog(TestConfig.class);

    public static final String TEST_MODE = "2"; // 2为测试模式

    /**
     * Holds the text of TestConfig/Test; TEST_MODE is the value that marks test mode.
     */
    private String test = null;

    private String utpsVersion = null;

    private String utpsSubVersion = null;

    private String OS = null;

    private String mtVersion = null;

    private String mtSubVersion = null;

    private String userName = null;

    private String passWord = null;
    private String updateDate = null;

    /**
     * Reading happens at construction, so an unreadable file gives an object whose fields stay
     * null instead of an exception.
     */
    public TestConfig(String filepath) {
        readDataFromXML(filepath);
    }

    public void readDataFromXML(String path) {
        log.info("readDataFromXML(String path)");

        XMLTool.setImportExport(true);
        try {
            XMLTool tools = new XMLTool(path, "TestConfig");
            test = tools.getNodeValue("TestConfig/Test");
            utpsVersion = tools.getNodeValue("TestConfig/UtpsVersion");
            utpsSubVersion = tools.getNodeValue("TestConfig/UtpsSubVersion");
            OS = tools.getNodeValue("TestConfig/OS");
            mtVersion = tools.getNodeValue("TestConfig/MtVersion");
            mtSubVersion = tools.getNodeValue("TestConfig/MtSubVersion");
            userName = tools.getNodeValue("TestConfig/UserName");
            passWord = tools.getNodeValue("TestConfig/PassWord");
            updateDate = tools.getNodeValue("TestConfig/UpdateDate");
        } catch (Exception e) {
        }
    }

    /**
     * Reads and replaces the file at the same path in one call. The node order differs from
     * readDataFromXML, but each field maps to the same element name, so a read followed by a write
     * keeps the values.
     */
    public void writeDataFromXML(String path) {
        log.info("writeDataFromXML(String path)");

        XMLTool.setImportExport(true);
        try {
            XMLTool tools = new XMLTool(path, "TestConfig");
            tools.setNodeValue("TestConfig/Test", test);
            tools.setNodeValue("TestConfig/UtpsVersion", utpsVersion);
            tools.setNodeValue("TestConfig/UtpsSubVersion", utpsSubVersion);
            tools.setNodeValue("TestConfig/MtVersion", mtVersion);
            tools.setNodeValue("TestConfig/MtSubVersion", mtSubVersion);
            tools.setNodeValue("TestConfig/OS", OS);
            tools.setNodeValue("TestConfig/UserName", userName);
            tools.setNodeValue("TestConfig/PassWord", passWord);
            tools.setNodeValue("TestConfig/UpdateDate", updateDate);
            // Reached only if every setNodeValue succeeded; an earlier exception skips the write
            // and is swallowed.
            tools.write(path);
        } catch (Exception e) {
        }

    }

    public String getMtSubVersion() {
        return mtSubVersion;
    }

    public void setMtSubVersion(String mtSubVersion) {
        this.mtSubVersion = mtSubVersion;
    }

    public String getMtVersion() {
        return mtVersion;
    }

    public void setMtVersion(String mtVersion) {
        this.mtVersion = mtVersion;
    }

    public String getUtpsSubVersion() {
        return utpsSubVersion;
    }

    public void setUtpsSubVersion(String utpsSubVersion) {
        this.utpsSubVersion = utpsSubVersion;
    }

    public String getUtpsVersion() {
        return utpsVersion;
    }

    public void setUtpsVersion(String utpsVersion) {
        this.utpsVersion = utpsVersion;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String os) {
        OS = os;
    }

}
