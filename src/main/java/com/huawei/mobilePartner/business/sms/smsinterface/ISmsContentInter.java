package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.Vector;

/**
 * Every method returns a Vector whose element type is not declared.
 */
public interface ISmsContentInter
{
    public Vector getSmsContent(String telNum);

    public Vector getLocalAllContent();

    //this method is to get all content from card
    public Vector getSmsAllContent();
    
    public Vector getDeviceAllContent();
}
