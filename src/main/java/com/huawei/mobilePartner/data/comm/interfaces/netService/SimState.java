/*
 * Enum with no constants, so srvGetSimStatus can only receive null.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

public enum SimState
{
}
