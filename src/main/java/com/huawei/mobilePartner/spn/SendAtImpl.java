/*
 * Sends an AT command to the device and returns the raw reply text. Both methods are synchronized
 * on the instance. atReturnResult gets the current CommServer from MutiDeviceService, sends the
 * command with extra characters appended, and returns the reply content, or "" on any exception.
 * atReturnString wraps it and returns null for replies that contain ERROR or COMMAND NOT SUPPORT
 * and for empty text.
 */
package com.huawei.mobilePartner.spn;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

public class SendAtImpl  implements SendAtInterface
{
    //AT 命令
    private String at = "";
    
    private static LogConfig log = Log.getLog(SendAtImpl.class);
    
	public synchronized String atReturnResult(String atCommand) 
	{
		// The command is kept in a field, and synchronization keeps the store and the send
		// together for this instance.
		at = atCommand;
        OutgoingMessage outMsg = new OutgoingMessage();
        String receiveContext = "";
        try 
        {
            
            CommServer server = MutiDeviceService.getCurrentServer();
            
            // The character with code 0x1A and then "z" are appended to every command.
            outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z" );
            // 30 is passed to send together with the message, and the call blocks until the server
            // returns a reply.
            IncomingMessage inMsg = server.send(outMsg,30);
            receiveContext = inMsg.getContent();
            
        }
        catch (Exception e)
        {
            // Any failure, including a missing server, is reported only as empty text and a log
            // line.
            receiveContext = "";
            
            log.error("SendAtImpl.atReturnResult(): Send AT Error .");
        }
       
        return receiveContext;
	}

    public synchronized String atReturnString(String atCommand)
    {
        // The "" from a failed send is the same literal compared below, so it yields null.
        String returnString = atReturnResult(atCommand);
        
        String resultString = "";
        
        //返回结果含错误或为空时返回null
        if (returnString.toUpperCase().indexOf("ERROR") > -1 
            || returnString.toUpperCase().indexOf("COMMAND NOT SUPPORT") > -1)
        {
            resultString = null;
        }
        else
        {
            if(returnString != null && returnString != "")
            {
                resultString = returnString;
            }
            else
            {
                resultString = null;
            }

        }       
        
        return resultString;
    }
}
