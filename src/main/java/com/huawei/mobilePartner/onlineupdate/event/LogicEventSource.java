/*
 * Single process-wide dispatcher, created by the first getLogicEventSource call, whose constructor
 * registers one LogicEventListener. Registration is private, so the listener list never changes
 * after construction. activeLogicEvent calls the listener synchronously, so the caller waits until
 * the engine has processed the event.
 */
package com.huawei.mobilePartner.onlineupdate.event;

import java.util.Vector;

public class LogicEventSource 
{
	private Vector listeners = new Vector();
	private static LogicEventSource ins = null;
	
	private synchronized void addLogicEventListener( LogicEventListener el )
    {
        listeners.addElement( el );
    }
	
    private synchronized void removeLogicEventListener( LogicEventListener el )
    {
        listeners.removeElement( el );
    }
    
    private LogicEventSource()
    {
    	addLogicEventListener(new LogicEventListener() );
    }
    
    public static LogicEventSource getLogicEventSource()
    {
    	if ( ins== null )
    	{
    		ins = new LogicEventSource();
    	}
    	return ins;
    }
    
    public void activeLogicEvent( LogicEvent pme )
    {
        for ( int i = 0; i < listeners.size(); i++ )
        {
            LogicEventListener el =
                (LogicEventListener)listeners.elementAt( i );
            el.EventActivated( pme );
        }
    }
}
