/*
 * Deletes a stored short message from the current device by sending two AT commands in order
 * through the CommServer from MutiDeviceService: a storage-selection command, then a delete for
 * the given index. A missing reply, or a reply containing ERROR, ends the sequence early with
 * false. Exceptions, including the one thrown when no device is selected, become false. The result
 * goes to Tools.logToControl after the full sequence or an exception, but not after the early
 * returns.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IDeviceShortMessage;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;

public class DeviceShortMessageImplByCDMA implements IDeviceShortMessage
{
    private static LogATConfig log = Log.getATLog(DeviceShortMessageImplByCDMA.class);

    @Override
	public boolean deleteSim(String index)
	{
        boolean returnflag = true;
        CommServer server = null;
        String at = null;
        String at1 = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String receiveContext = null;
        try
        {
            // Throws when no device is selected, and the catch below turns that into false.
            server = MutiDeviceService.getCurrentServer();

            // The sent text ends with a carriage return, the character with code hex 1a, and a
            // literal z. at1 holds the bare command and is used only in log text.
            at = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r" + (char)Integer.parseInt("1a", 16) + "z";

            at1 = "AT+CPMS=\"ME\",\"ME\",\"ME\"";

            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);

            // With no reply the storage selection is unconfirmed, so the delete is not attempted.
            if (inMsg == null)
            {
                DeviceShortMessageImplByCDMA.log.fatal(" function[deleteSim]  failure: AT delay " + at1 + " Object return is null");

                return false;
            }

            receiveContext = inMsg.getContent();

            // Only reply text containing ERROR counts as failure. Any other reply, even one
            // without OK, lets the sequence go on.
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                returnflag = false;
                DeviceShortMessageImplByCDMA.log.error("failure: " + receiveContext);
                return returnflag;
            }

            // index is joined in unchecked, so index "3" yields AT+CMGD=3 followed by the same
            // trailing characters.
            at = "AT+CMGD=" + index + "\r" + (char)Integer.parseInt("1a", 16) + "z";

            at1 = "AT+CMGD=" + index;
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null)
            {
                DeviceShortMessageImplByCDMA.log.fatal("DeviceShortMessageImplByGSM function[deleteSim]  failure: AT delay " + at1 + " Object return is null");

                return false;
            }

            receiveContext = inMsg.getContent();

            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                returnflag = false;
                DeviceShortMessageImplByCDMA.log.error("failure: " + receiveContext);
                return returnflag;
            }
        }
        catch (Exception e)
        {
            // Also covers runtime errors inside the sequence, such as getContent returning null
            // before the ERROR check.
            DeviceShortMessageImplByCDMA.log.error("deleteSim error: " + e.toString());
            returnflag = false;
        }
        // Not reached after the early returns above, so only completed sequences and exceptions
        // are logged here.
        Tools.logToControl("out", "=======删除Device上的短信" + "  index=" + index + "      returnflag=" + returnflag);

        return returnflag;
	}
}
