/*
 * Empty type with no members, passed to devGetSN in IDevice.
 */
package com.huawei.mobilePartner.data.comm.interfaces.device;

public class SSn
{
}
