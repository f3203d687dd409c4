/*
 * Keeps one shared set of boolean switches, each false until a setter changes it. getInstance
 * builds the instance on its first call and returns that same object afterwards, so a value set
 * through it is seen by every later reader.
 */
package com.huawei.mobilePartner.business.apn;

/**
 * Holds the profile function switches that InitializationAPN reads from the Function items of
 * config/data/NetConnectConfig.xml. The encryption flag is static because callers read it both
 * through the class and through the instance.
 */
public class APNFunctionBean
{
    /**
     * Null until the first getInstance call, then kept for the life of the class; nothing here
     * resets it.
     */
    private static APNFunctionBean instance = null;

    private static boolean bEncrypt = false;

    private boolean bImport = false;

    private boolean bAllLib = false;

    private boolean bImsiAPN = false;

    private boolean bAPN = false;

    private boolean bWLAN = false;

    public static APNFunctionBean getInstance()
    {
        if (instance == null)
        {
            instance = new APNFunctionBean();
        }
        return instance;
    }

    public static boolean isBEncrypt()
    {
        return bEncrypt;
    }

    /**
     * This instance method writes a static field, so calling it on any instance, not only the
     * shared one, changes what isBEncrypt returns.
     */
    public void setBEncrypt(boolean encrypt)
    {
        bEncrypt = encrypt;
    }

    public boolean isBImport()
    {
        return bImport;
    }

    public void setBImport(boolean import1)
    {
        bImport = import1;
    }

    public boolean isBAllLib()
    {
        return bAllLib;
    }

    public void setBAllLib(boolean allLib)
    {
        bAllLib = allLib;
    }

    public boolean isBImsiAPN()
    {
        return bImsiAPN;
    }

    public void setBImsiAPN(boolean imsiAPN)
    {
        bImsiAPN = imsiAPN;
    }

    public void setBAPN(boolean apn)
    {
        bAPN = apn;
    }

    public void setBWLAN(boolean wlan)
    {
        bWLAN = wlan;
    }
}
