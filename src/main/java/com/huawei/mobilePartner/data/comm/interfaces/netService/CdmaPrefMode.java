/*
 * Enum with no constants, so only null can be passed to srvSetCDMAPrefMod.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

public enum CdmaPrefMode
{
}
