package com.huawei.mobilePartner.business.sms.commserver;

/**
 * Message holder kept as a field by the SIM readers (CommonMethodBySMS, ReadunReadSimManage)
 * and the commserver message commands; they only create it, no value of it is read.
 */
public class MessageEvent
{
}
