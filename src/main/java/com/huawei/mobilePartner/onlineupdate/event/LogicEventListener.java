/*
 * Passes every received LogicEvent to the shared LogicStateEngine's process method, on the thread
 * that fired the event.
 */
package com.huawei.mobilePartner.onlineupdate.event;

import com.huawei.mobilePartner.onlineupdate.logic.LogicStateEngine;

import java.util.EventListener;

public class LogicEventListener implements EventListener 
{
	
	public void EventActivated(LogicEvent pme)
	{
		LogicStateEngine lse = LogicStateEngine.getLogicStateEngine();
		lse.process(pme);
		return;
	}
	
}
