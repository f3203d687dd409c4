/*
 * Empty type taken by the get and set WMS configuration methods.
 */
package com.huawei.mobilePartner.data.comm.interfaces.shortMessage;

public class WMSConfigurationType {

}
