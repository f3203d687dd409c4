/*
 * Reports a failure to the UI as uiEvent -1, whose vector holds the exception type name followed
 * by the error code.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.onlineupdate.event.uiEvent;
import com.huawei.mobilePartner.onlineupdate.event.uiEventSource;

import java.util.Vector;

public class ErrorInformUI 
{
	
	public static void SendErrorToUI(Object source,String exceptionType,int errorcode)
	{
		Vector errorVec = new Vector();
        errorVec.add(exceptionType);
		errorVec.add(Integer.valueOf(errorcode));
		uiEvent ue = new uiEvent(source,-1,errorVec);
		// The engine is set to state 0, and both the engine and OnlineUpdate are cleared, before
		// the UI is notified, so UI handlers see the reset state.
		LogicStateEngine.getLogicStateEngine().changeState(0);
		LogicStateEngine.getLogicStateEngine().clear();
		OnlineUpdate.getOnlineUpdate().clear();
		uiEventSource.getuiEventSource().activeuiEvent(ue);
		return;
	}
	
}
