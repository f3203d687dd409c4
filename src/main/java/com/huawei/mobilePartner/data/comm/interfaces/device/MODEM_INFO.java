/*
 * Empty type with no members, passed to devGetModemInfo in IDevice.
 */
package com.huawei.mobilePartner.data.comm.interfaces.device;

public class MODEM_INFO
{
}
