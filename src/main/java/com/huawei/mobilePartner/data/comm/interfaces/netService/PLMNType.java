/*
 * Empty type with no members, used for home, selected and current PLMN calls.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

public class PLMNType
{
}
