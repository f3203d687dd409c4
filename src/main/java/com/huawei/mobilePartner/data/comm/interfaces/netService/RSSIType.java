/*
 * Empty type with no members, passed to srvGetCurRSSI and srvGetHdrRssiInfo.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

public class RSSIType
{
}
