/*
 * Holds the automatic-update schedule and the proxy settings, read once from UpdateConfig.xml
 * under user.dir into a lazily built singleton. readFromUpdateConfigXml parses the numeric nodes
 * as integers and treats an empty port as 0. It decrypts the stored proxy password with
 * Tools.deCrypto and SECRET_KEY. Any other failure aborts construction with LogicException(9).
 * clear discards the instance so the next getUpdateConfig reads the file again.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.common.util.Tools;

/**
 * 
 * 功能：自动升级配置参数类
 */
public class UpdateConfig
{

    /**
     * <pre>
     * 升级配置文件路径
     * </pre>
     */
    public static final String UPDATECONFIG_FILEPATH =
    	"/config/onlineupdate/UpdateConfig.xml";

    public static final String rootXpath = "UpdateConfig";

    /**
     * Each path below hangs under the UpdateConfig root element; this one resolves to
     * UpdateConfig/AutoRun/AutoCheck.
     */
    public static final String AutoCheckXpath = rootXpath + "/"
        + "AutoRun" + "/" + "AutoCheck";

    public static final String CycleXpath = rootXpath + "/"
        + "AutoRun" + "/" + "Cycle";

    public static final String UpdateDateXpath = rootXpath + "/"
        + "AutoRun" + "/" + "UpdateDate";

    public static final String UseProxyXpath = rootXpath + "/"
        + "ProxyInfo" + "/" + "UseProxy";

    public static final String AnonymityFlagXpath = rootXpath
        + "/" + "ProxyInfo" + "/"
        + "AnonymityFlag";

    public static final String IPAddressXpath = rootXpath + "/"
        + "ProxyInfo" + "/" + "IPAddress";

    public static final String PortXpath = rootXpath + "/"
        + "ProxyInfo" + "/" + "Port";

    public static final String UserNameXpath = rootXpath + "/"
        + "ProxyInfo" + "/" + "UserName";

    public static final String PasswordXpath = rootXpath + "/"
        + "ProxyInfo" + "/" + "Password";

    /**
     * Key passed to Tools.deCrypto to turn the stored Password node into the value kept in
     * Password.
     */
    public static final String SECRET_KEY = "CRYPTO_KEY_PLACEHOLDER";

    /**
     * <pre>
     * 是否自动检查
     * </pre>
     */
    private int AutoCheck;

    /**
     * <pre>
     * 自动检测周期
     * </pre>
     */
    private int Cycle;

    /**
     * <pre>
     * 更新日期
     * </pre>
     */
    private String UpdateDate;

    /**
     * <pre>
     * 是否使用代理
     * </pre>
     */
    private int UseProxy;

    /**
     * <pre>
     * 是否匿名代理
     * </pre>
     */
    private int AnonymityFlag;

    /**
     * <pre>
     * 代理服务器地址
     * </pre>
     */
    private String IPAddress;

    /**
     * <pre>
     * 代理端口号(整型)
     * </pre>
     */
    private int Port;

    /**
     * <pre>
     * 代理用户名
     * </pre>
     */
    private String UserName;

    /**
     * <pre>
     * 代理密码
     * </pre>
     */
    private String Password;

    public int getAutoCheck()
    {
        return AutoCheck;
    }

    public void setAutoCheck(int autoCheck)
    {
        AutoCheck = autoCheck;
    }

    public int getCycle()
    {
        return Cycle;
    }

    public void setCycle(int cycle)
    {
        Cycle = cycle;
    }

    public String getUpdateDate()
    {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate)
    {
        UpdateDate = updateDate;
    }

    public int getUseProxy()
    {
        return UseProxy;
    }

    public void setUseProxy(int useProxy)
    {
        UseProxy = useProxy;
    }

    public int getAnonymityFlag()
    {
        return AnonymityFlag;
    }

    public void setAnonymityFlag(int anonymityFlag)
    {
        AnonymityFlag = anonymityFlag;
    }

    public String getIPAddress()
    {
        return IPAddress;
    }

    public void setIPAddress(String address)
    {
        IPAddress = address;
    }

    public int getPort()
    {
        return Port;
    }

    public void setPort(int port)
    {
        Port = port;
    }

    public String getUserName()
    {
        return UserName;
    }

    public void setUserName(String userName)
    {
        UserName = userName;
    }

    public String getPassword()
    {
        return Password;
    }

    public void setPassword(String password)
    {
        Password = password;
    }

    /**
     * Shared instance; null before the first successful getUpdateConfig and after clear.
     */
    private static UpdateConfig ins = null;

    /**
     * Reading in the constructor means a bad file makes getUpdateConfig throw and leaves ins null,
     * so a later call tries again.
     */
    private UpdateConfig() throws LogicException
    {
        String testfilepath = System.getProperty("user.dir")
            + UpdateConfig.UPDATECONFIG_FILEPATH;
        readFromUpdateConfigXml(testfilepath);
    }
    
    /**
     * Builds the instance on first use and returns the cached one on later calls until clear is
     * called.
     */
    public static UpdateConfig getUpdateConfig() throws LogicException
    {
        if (ins == null)
        {
            ins = new UpdateConfig();
        }

        return ins;

    }

    public static void clear()
    {
        ins = null;
    }

    private void readFromUpdateConfigXml(String filepath) throws LogicException
    {

        XMLTool.setImportExport(true);
        String tempPwd = null;

        try
        {

            XMLTool tools = new XMLTool(filepath, rootXpath);

            // AutoCheck, Cycle, UseProxy and AnonymityFlag must hold decimal integer text. An
            // empty or non-numeric node throws NumberFormatException, which the outer catch turns
            // into LogicException(9).
            setAutoCheck(Integer.valueOf(tools.getNodeValue(AutoCheckXpath))
                .intValue());

            setCycle(Integer.valueOf(tools.getNodeValue(CycleXpath))
                .intValue());

            setUpdateDate(tools.getNodeValue(UpdateDateXpath));

            setUseProxy(Integer.valueOf(tools.getNodeValue(UseProxyXpath))
                .intValue());

            setAnonymityFlag(Integer.valueOf(
                tools.getNodeValue(AnonymityFlagXpath)).intValue());

            setIPAddress(tools.getNodeValue(IPAddressXpath));

            // 端口号为空时设为0
            if ("".equals(tools.getNodeValue(PortXpath)))
            {
                // Port is the only numeric node allowed to be empty: "" gives 0, while "8080"
                // gives 8080 through the else branch.
                setPort(0);
            }
            else
            {
                setPort(Integer
                    .valueOf(tools.getNodeValue(PortXpath)).intValue());
            }

            setUserName(tools.getNodeValue(UserNameXpath));

            tempPwd = tools.getNodeValue(PasswordXpath);

            String decryptedPwd = "";

            // Caught separately, so a password that fails to decrypt leaves Password as "" instead
            // of aborting the whole load.
            try
            {
                decryptedPwd = Tools.deCrypto(tempPwd, SECRET_KEY);

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            setPassword(decryptedPwd);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Every failure other than password decryption ends up as LogicException(9), after the
            // stack trace is printed.
            throw new LogicException(9);
        }
    }

    /**
     * Writes each setting through Tools.logToControl at "err", converting ints and possibly null
     * strings with String.valueOf; the password is shown only as a mask.
     */
    public void printout()
    {
        Tools.logToControl("err", String.valueOf(getAutoCheck()));
        Tools.logToControl("err", String.valueOf(getCycle()));
        Tools.logToControl("err", String.valueOf(getUpdateDate()));
        Tools.logToControl("err", String.valueOf(getUseProxy()));
        Tools.logToControl("err", String.valueOf(getAnonymityFlag()));
        Tools.logToControl("err", String.valueOf(getIPAddress()));
        Tools.logToControl("err", String.valueOf(getPort()));
        Tools.logToControl("err", String.valueOf(getUserName()));
        // 密码不输出明文
        Tools.logToControl("err", "******");

    }

    // test
    public static void main(String argv[]) throws LogicException
    {
        // Loads the configuration through the same singleton path callers use, then prints it.
        UpdateConfig config = getUpdateConfig();
        config.printout();
    }

}
