/*
 * Keeps the given HashMap; saveMessage returns false on every call, and messageEvent stays null.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import java.util.HashMap;

public class EditMessageSaveToDraft
{
    private HashMap messageMap;
    
    private MessageEvent messageEvent;
    
    public EditMessageSaveToDraft(HashMap map)
    {
        this.messageMap = map;
    }

    public boolean saveMessage()
    {
    	return false;
    }
}
