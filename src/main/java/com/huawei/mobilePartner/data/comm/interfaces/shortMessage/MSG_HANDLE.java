/*
 * Empty type passed as the message handle to read, save and delete calls.
 */
package com.huawei.mobilePartner.data.comm.interfaces.shortMessage;

public class MSG_HANDLE {

}
