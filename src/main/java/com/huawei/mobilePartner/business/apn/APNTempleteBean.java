/*
 * Holds one shared template of seventeen text settings. getInstance creates the instance on the
 * first call and returns that same object afterwards, so a setter called by one part of the
 * program changes what every other reader gets. Values are stored exactly as given: nothing here
 * parses, trims or checks them. Flag-like fields such as readonly, autoapn, chap, pap and remember
 * therefore keep whatever text the caller stored, and each reader must interpret them itself.
 */
package com.huawei.mobilePartner.business.apn;

/**
 * The dial-up profile template that InitializationAPN reads from the ProfileTemplate items of
 * config/data/NetConnectConfig.xml; new profiles start from these values.
 */
public class APNTempleteBean
{
    /**
     * Null until the first getInstance call; after that every caller shares the single object and
     * its field values.
     */
    private static APNTempleteBean instance = null;

    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until a
     * setter runs. A setter passed null stores null, and from then on the getter returns null.
     */
    private String name = "";
    private String type = "";
    private String readonly = "";
    private String user = "";
    private String password = "";
    private String phonenumber = "";
    private String autoapn = "";
    private String apn = "";
    private String chap = "";
    private String pap = "";
    private String ip = "";
    private String dns = "";
    private String dnsalt = "";
    private String wins = "";
    private String winsalt = "";
    private String popusername = "";
    private String remember = "";

    public static APNTempleteBean getInstance()
    {
        if (instance == null)
        {
            instance = new APNTempleteBean();
        }
        return instance;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getReadonly()
    {
        return readonly;
    }

    public void setReadonly(String readonly)
    {
        // Stored only as text; its value is not applied to the other setters, which accept changes
        // whatever readonly holds.
        this.readonly = readonly;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getPhonenumber()
    {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber)
    {
        this.phonenumber = phonenumber;
    }

    public String getAutoapn()
    {
        return autoapn;
    }

    public void setAutoapn(String autoapn)
    {
        this.autoapn = autoapn;
    }

    public String getApn()
    {
        return apn;
    }

    public void setApn(String apn)
    {
        this.apn = apn;
    }

    public String getChap()
    {
        return chap;
    }

    public void setChap(String chap)
    {
        this.chap = chap;
    }

    public String getPap()
    {
        return pap;
    }

    public void setPap(String pap)
    {
        this.pap = pap;
    }

    public String getIp()
    {
        return ip;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public String getDns()
    {
        return dns;
    }

    public void setDns(String dns)
    {
        this.dns = dns;
    }

    public String getDnsalt()
    {
        return dnsalt;
    }

    public void setDnsalt(String dnsalt)
    {
        this.dnsalt = dnsalt;
    }

    public String getWins()
    {
        return wins;
    }

    public void setWins(String wins)
    {
        this.wins = wins;
    }

    public String getWinsalt()
    {
        return winsalt;
    }

    public void setWinsalt(String winsalt)
    {
        this.winsalt = winsalt;
    }

    public String getPopusername()
    {
        return popusername;
    }

    public void setPopusername(String popusername)
    {
        this.popusername = popusername;
    }

    public String getRemember()
    {
        return remember;
    }

    public void setRemember(String remember)
    {
        this.remember = remember;
    }
}
