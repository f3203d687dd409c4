/*
 * Stores a java.awt.List (the AWT widget, not a collection) together with source and target paths;
 * addMessageContent returns false on every call and reads none of them.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import java.awt.List;

public class CopyMessageContent
{
    private List messageContent;

    private String sourcePath;

    private String aimPath;
    
    public CopyMessageContent(List list, String sourcePath, String aimPath)
    {
        this.messageContent = list;
        this.sourcePath = sourcePath;
        this.aimPath = aimPath;
    }
    
    public boolean addMessageContent()
    {
        return false;
    }
}
