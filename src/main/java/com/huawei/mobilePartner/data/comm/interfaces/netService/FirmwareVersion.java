/*
 * Empty type with no members, passed to srvGetFirmwareVersion in INetService.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

public class FirmwareVersion
{
}
