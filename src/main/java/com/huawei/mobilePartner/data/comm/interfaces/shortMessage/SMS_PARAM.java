/*
 * Empty type taken by smsSaveMsg and smsJudgeSpiltContent; it holds no fields.
 */
package com.huawei.mobilePartner.data.comm.interfaces.shortMessage;

public class SMS_PARAM {

}
