/*
 * Empty type with no members, passed to devGetSimBrand in IDevice.
 */
package com.huawei.mobilePartner.data.comm.interfaces.device;

public class SIMBRAND
{
}
