/*
 * Deletes a stored short message on a GSM device by sending two AT commands in turn through the
 * current CommServer. The first selects device memory for all three storage slots; the second
 * deletes at the given index. A null reply or a reply containing ERROR stops the sequence and
 * returns false. Exceptions are logged and turn into false, including the one thrown when no
 * device is current.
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

/**
 * Short message operations on GSM devices via AT commands.
 */

public class DeviceShortMessageImplByGSM implements IDeviceShortMessage
{

	private static LogATConfig log = Log.getATLog(DeviceShortMessageImplByGSM.class);

	public DeviceShortMessageImplByGSM()
	{

	}

	/**
	 * index is concatenated as given into AT+CMGD; true is returned only if both commands are
	 * answered without ERROR.
	 */
	public boolean deleteSim(String index)
	{
		// Starts true and stays true only when both replies pass.
		boolean returnflag = true;
		CommServer server = null;
		String at = null;
		String at1 = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String receiveContext = null;

		try
		{
			// Throws when no device is current; the catch below turns that into false.
			server = MutiDeviceService.getCurrentServer();

			
				// select the device memory for message storage
				at = "AT+CPMS=\"ME\",\"ME\",\"ME\"" + '\r';
				at1 = "AT+CPMS=\"ME\",\"ME\",\"ME\"";

				outMsg = new OutgoingMessage();
				outMsg.setContent(at);
				// Memory selection must come first, because the AT+CMGD index refers to the
				// currently selected storage.
				inMsg = server.send(outMsg, 30);
				// Early returns like this one skip the console trace at the end of the method.
				if (inMsg == null)
				{
					log.fatal(" function[deleteSim]  failure: AT delay " + at1 + " Object return is null");
					return false;
				}
				receiveContext = inMsg.getContent();
				if (TextUtil.checkContainStr(receiveContext, "ERROR"))
				{

					returnflag = false;
					log.info("failure: " + receiveContext);
					return returnflag;
				}
				
				
		
			
				// delete the message at the given index
				at = "AT+CMGD=" + index + '\r';
				at1 = "AT+CMGD=" + index;

				outMsg = new OutgoingMessage();
				outMsg.setContent(at);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null)
				{

					log.fatal("DeviceShortMessageImplByGSM function[deleteSim]  failure: AT delay " + at1 + " Object return is null");
					return false;
				}
				receiveContext = inMsg.getContent();
				// Same ERROR check as for memory selection, applied to the delete reply.
				if (TextUtil.checkContainStr(receiveContext, "ERROR"))
				{
					returnflag = false;
					log.info("failure: " + receiveContext);
					return returnflag;
				}
			

		}
		catch (Exception e)
		{
			// The exception path falls through to the console trace, unlike the early returns.
			log.info("deleteSim error: " + e.toString());
			returnflag = false;

		}
		// Reached only after a full success or an exception, and prints the index with the result.
		Tools.logToControl("out", "=======\u00C2\u00E0\u2020\u00C8\u00F4\u00A7Device\u2030\u220F\u00E4\u00C1\u00F6\u00D1\u00C1\u00FC\u2260\u2030\u00F8\u00B0  index=" + index + "      returnflag=" + returnflag);

		return returnflag;
	}

	



}
