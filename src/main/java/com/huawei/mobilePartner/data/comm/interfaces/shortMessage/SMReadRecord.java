/*
 * Empty type given as the record argument of smsReadMsg; it holds no fields.
 */
package com.huawei.mobilePartner.data.comm.interfaces.shortMessage;

public class SMReadRecord {

}
