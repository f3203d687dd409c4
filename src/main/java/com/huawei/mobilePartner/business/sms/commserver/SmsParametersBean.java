/*
 * Pairs one recipient string with one message text; both start as null. The recipient string is
 * kept whole, so splitting it into single numbers is left to the code that receives the bean.
 */
package com.huawei.mobilePartner.business.sms.commserver;

/**
 * What one send needs: the recipients (several numbers separated by ";") and the text.
 * Built by the send paths and handed to IShortMessage.smsGetWMSBear / SmsCommService.
 */
public class SmsParametersBean
{
    private String mobileNumber;

    private String smsContent;

    public String getMobileNumber()
    {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;
    }

    public String getSmsContent()
    {
        return smsContent;
    }

    public void setSmsContent(String smsContent)
    {
        this.smsContent = smsContent;
    }
}
