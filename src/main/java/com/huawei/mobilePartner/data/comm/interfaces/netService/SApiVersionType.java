/*
 * Empty type with no members, passed to getAPIVersion in INetService.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

public class SApiVersionType
{
}
