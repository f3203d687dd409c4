/*
 * Empty type with no members, passed to srvGetAntennaLevel in INetService.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

public class AntennaLevel
{
}
