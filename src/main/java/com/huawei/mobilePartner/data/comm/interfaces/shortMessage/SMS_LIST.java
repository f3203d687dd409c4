/*
 * Empty type passed as the list argument of smsGetMsgList and smsReleaseMsgList.
 */
package com.huawei.mobilePartner.data.comm.interfaces.shortMessage;

public class SMS_LIST {

}
