/*
 * Enum with no constants, so only null can be passed where it is expected.
 */
package com.huawei.mobilePartner.data.comm.interfaces.shortMessage;

public enum SMS_MEM {
    ;

}
