/*
 * Empty type with no members, used by both srvGetImsiInfo and srvGetImeiInfo.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

public class ImsiType
{
}
