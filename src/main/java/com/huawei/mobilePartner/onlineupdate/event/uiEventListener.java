/*
 * Passes every received uiEvent to the shared uiStateEngine's process method, on the thread that
 * fired the event.
 */
package com.huawei.mobilePartner.onlineupdate.event;

import com.huawei.mobilePartner.onlineupdate.ui.uiStateEngine;

import java.util.EventListener;

public class uiEventListener implements EventListener 
{
	
	public void EventActivated(uiEvent pme)
	{
		uiStateEngine uise = uiStateEngine.getuiStateEngine();
		uise.process(pme);
		return;
		
	}
	
}
