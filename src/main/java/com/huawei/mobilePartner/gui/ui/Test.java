/*
 * Sends the same outgoing message twice through MutiDeviceService.curServer.test with argument 2,
 * keeps only the second reply and prints it to standard error.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

public class Test {
    public static void main(String[] args) {
        IncomingMessage testMsg = null;
        for (int i = 0; i < 2; i++) {
            testMsg = MutiDeviceService.curServer.test(new OutgoingMessage("AT+CGMM\r"
                    + (char) Integer.parseInt("1a", 16) + "z"), 2);

        }
        System.err.println(testMsg);
    }
}
