/*
 * Carries one configuration item as four strings, each defaulting to "", so an attribute that was
 * never set reads as empty rather than null. A profile or function item fills name, value and
 * type, and an IMSI item fills only imsi; the remaining fields keep their empty defaults. Each
 * item gets its own instance rather than a shared one.
 */
package com.huawei.mobilePartner.business.apn;

/**
 * One item read from config/data/NetConnectConfig.xml by InitializationAPN: the name, value and
 * type attributes of a profile/function item, or the imsi attribute of an IMSI item.
 */
public class ConfigParameter
{
    private String name = "";
    private String value = "";
    private String type = "";
    private String imsi = "";

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getImsi()
    {
        return imsi;
    }

    public void setImsi(String imsi)
    {
        this.imsi = imsi;
    }
}
