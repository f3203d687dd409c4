/*
 * Downloads the components on a background thread. It requires engine state 3, downloads every
 * component, moves to state 4, sends the result of checkDownloadComponents to the UI as uiEvent 5,
 * and then moves to state 5. Failures go through ErrorInformUI unless the stop flag has been set.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.onlineupdate.event.uiEvent;
import com.huawei.mobilePartner.onlineupdate.event.uiEventSource;

import java.io.IOException;
import java.net.ConnectException;

import org.apache.commons.httpclient.HttpException;

public class DownloadComponentThread extends Thread
{
	private boolean stop = false;
	/**
	 * The flag is read only in the catch block. Setting it does not halt downloadComponents; it
	 * only suppresses the error report when that call fails.
	 */
	public void setStopFlag(boolean flag)
	{
		this.stop = flag;
	}
	
	public void run()
	{
		try
		{
			if(3!=LogicStateEngine.getLogicStateEngine().getState())
			{
				throw new Exception();
			}
			
			OnlineUpdate.getOnlineUpdate().downloadComponents();
			LogicStateEngine.getLogicStateEngine().changeState(4);
			uiEvent ue = new uiEvent(this,5,OnlineUpdate.getOnlineUpdate().checkDownloadComponents());
			// Dispatch is synchronous, so the UI handles event 5 while the engine is still in
			// state 4. State 5 is set only after the UI handler returns.
			uiEventSource.getuiEventSource().activeuiEvent(ue);
			LogicStateEngine.getLogicStateEngine().changeState(5);
		
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// a stopped download reports no error
			if(!stop)
			{
				// As in the check thread, the subclasses are tested before IOException so each
				// keeps its own name.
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
	
}
