/*
 * Enum with no constants, so srvGetSrvStatus can only receive null.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

public enum SysSrvStatus
{

}
