/*
 * Event for the UI that carries an integer code and a shallow clone of the given Vector, so later
 * changes by the caller are not seen. A null vector stays null.
 */
package com.huawei.mobilePartner.onlineupdate.event;

import java.util.EventObject;
import java.util.Vector;

public class uiEvent extends EventObject 
{
	private int eventnum;
	private Vector eventVector = null;
	
	public uiEvent(Object source,int eventnum, Vector receiveVector)
	{
		super(source);
		this.eventnum = eventnum;
		if(receiveVector!=null)
		{
			eventVector = (Vector)receiveVector.clone();
		}
	}

	public int getEventnum() {
		return eventnum;
	}

	public Vector getEventVector() {
		return eventVector;
	}
	
	
}
