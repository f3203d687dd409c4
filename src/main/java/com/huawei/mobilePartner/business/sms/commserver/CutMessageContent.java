/*
 * Stores a java.awt.List together with source and target paths; cutMessage and its two private
 * helpers each return false and read none of the fields.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import java.awt.List;

public class CutMessageContent
{
    private List messageContent;

    private String sourcePath;

    private String aimPath;
    
    public CutMessageContent(List list, String sourcePath, String aimPath)
    {
        this.messageContent = list;
        this.sourcePath = sourcePath;
        this.aimPath = aimPath;
    }
    
    /**
     * Calls neither helper, so both private methods have no effect here.
     */
    public boolean cutMessage()
    {
        return false;
    }
    
    private boolean deleteSourceMessage()
    {
        return false;
    }
    
    private boolean addMessageContent()
    {
        return false;
    }
}
