/*
 * An immutable triple of name, value and view strings. All three are set only by the constructor,
 * so changing an entry means building a new object; null arguments are stored as given.
 */
package com.huawei.mobilePartner.business.statistics;

/**
 * One recurrencevalue entry of UsageLimitInfoConfig.xml (root/recurrence/recurrencevalue): its
 * name, value and view attributes, as VolumeLimitTools writes them back.
 */
public class RecurrenceValue
{
    private String name = "";

    private String value = "";

    private String view = "";

    public RecurrenceValue(String name, String value, String view)
    {
        this.name = name;
        this.value = value;
        this.view = view;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

    public String getView()
    {
        return view;
    }
}
