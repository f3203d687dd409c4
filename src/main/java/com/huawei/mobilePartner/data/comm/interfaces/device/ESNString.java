/*
 * Empty type with no members; devGetESN declares it as its return type.
 */
package com.huawei.mobilePartner.data.comm.interfaces.device;

public class ESNString
{
}
