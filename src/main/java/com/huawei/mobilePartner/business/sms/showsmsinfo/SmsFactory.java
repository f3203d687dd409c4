/*
 * Returns the SMS content reader for a type string.
 */
package com.huawei.mobilePartner.business.sms.showsmsinfo;

import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;

public class SmsFactory
{
    private ISmsContentInter iSms = null;
    
    public ISmsContentInter getSmsContent(String smsType)
    {
        // All four accepted types produce a new LocalSmsContent. Any other value, including null,
        // returns whatever an earlier call on this factory stored, or null if there was none.
        if("local".equals(smsType) || "localAll".equals(smsType)
        	|| "simAll".equals(smsType) || "deviceAll".equals(smsType)
        		)
        {//本地短信管理对象
            iSms = new LocalSmsContent();
        }
        
        
        return iSms;
    }
}
