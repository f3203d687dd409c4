/*
 * Empty type with no members, passed to devGetManufacturerInfo in IDevice.
 */
package com.huawei.mobilePartner.data.comm.interfaces.device;

public class MANUFACTURER_INOF
{
}
