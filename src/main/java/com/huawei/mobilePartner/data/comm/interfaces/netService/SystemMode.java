/*
 * Enum with no constants, so srvGetSystemMode can only receive null.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

public enum SystemMode {
}
