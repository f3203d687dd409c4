/*
 * Contract for filtering SMS rows by a search string into a new Vector.
 */
package com.huawei.mobilePartner.business.sms.smssearch;

import java.util.Vector;

public interface ISearchSmsContentInter
{
    public Vector searchSmsContent(String searchContent);
}
