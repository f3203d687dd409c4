/*
 * Empty type with no members, passed to devGetSimTypes in IDevice.
 */
package com.huawei.mobilePartner.data.comm.interfaces.device;

public class SIM_TYPE
{
}
