/*
 * Empty type returned by SMSGetMemoryList; it holds no fields or behavior.
 */
package com.huawei.mobilePartner.data.comm.interfaces.shortMessage;

public class ISmsMemorySet {

}
