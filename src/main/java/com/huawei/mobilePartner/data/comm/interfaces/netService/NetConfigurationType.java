/*
 * Empty type with no members, passed to srvGetNetConfiguration and srvSetNetConfiguration.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

public class NetConfigurationType
{
}
