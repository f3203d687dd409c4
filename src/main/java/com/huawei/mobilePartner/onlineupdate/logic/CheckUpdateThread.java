/*
 * Checks for updates on a background thread. It requires the logic engine to be in state 1, sends
 * the update request, downloads the file-list XML named in the response, moves the engine to state
 * 2, and sends the component list to the UI as uiEvent 2. Every failure, including a wrong
 * starting state, is reported through ErrorInformUI.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.onlineupdate.event.uiEvent;
import com.huawei.mobilePartner.onlineupdate.event.uiEventSource;

import java.io.IOException;
import java.net.ConnectException;

import org.apache.commons.httpclient.HttpException;

public class CheckUpdateThread extends Thread
{
	public void run()
	{
		try
		{
			// Any other state is thrown as a plain Exception and reported as "Exception" with code
			// 0.
			if(1 != LogicStateEngine.getLogicStateEngine().getState())
			{
				 throw new Exception();
			}
			
			//get update xml information
			OnlineUpdate.getOnlineUpdate()
						.downloadFilelistXml(OnlineUpdate.getOnlineUpdate()
														 .sendUpdateRequest(new RequestXML()));
			// The state becomes 2 before the empty check. If the list is empty, the throw that
			// follows sends the error, and ErrorInformUI resets the state to 0.
			LogicStateEngine.getLogicStateEngine().changeState(2);
			// no component to update: "no update" (51) instead of an empty list
			if(OnlineUpdate.getOnlineUpdate().getDownloadComponentList().size() == 0)
			{
				throw new LogicException(51);
			}
			uiEvent ue = new uiEvent(this,2,OnlineUpdate.getOnlineUpdate().getDownloadComponentList());
			uiEventSource.getuiEventSource().activeuiEvent(ue);
		
		
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// ConnectException and HttpException are both IOException subclasses, so they must be
			// tested before IOException to keep their own names.
			if(e instanceof ConnectException)
			{
				ErrorInformUI.SendErrorToUI(this,"ConnectException",0);
			}
			else if(e instanceof LogicException)
			{
				ErrorInformUI.SendErrorToUI(this,"LogicException",((LogicException) e).getErrorCode());
			}
			else if(e instanceof HttpException)
			{
				ErrorInformUI.SendErrorToUI(this,"HttpException",0);
			}
			else if(e instanceof IOException)
			{
				ErrorInformUI.SendErrorToUI(this,"IOException",0);
			}	
			else
			{
				ErrorInformUI.SendErrorToUI(this,"Exception",0);
			}
			
		}
		
	}
	

}
