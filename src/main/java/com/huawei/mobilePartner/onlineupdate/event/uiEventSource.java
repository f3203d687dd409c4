/*
 * Single process-wide dispatcher, created by the first getuiEventSource call, whose constructor
 * registers one uiEventListener. Registration is private, so the list never changes afterwards.
 * activeuiEvent runs the listener synchronously on the caller's thread, which waits until the UI
 * engine returns.
 */
package com.huawei.mobilePartner.onlineupdate.event;

import java.util.Vector;

public class uiEventSource 
{
	private Vector listeners = new Vector();
	private static uiEventSource ins = null;
	
	private synchronized void adduiEventListener( uiEventListener el )
    {
        listeners.addElement( el );
    }
	
    private synchronized void removeuiEventListener( uiEventListener el )
    {
        listeners.removeElement( el );
    }
    
    private uiEventSource()
    {
    	adduiEventListener(new uiEventListener() );
    }
    
    public static uiEventSource getuiEventSource()
    {
    	if ( ins== null )
    	{
    		ins = new uiEventSource();
    	}
    	return ins;
    }
    
    public void activeuiEvent( uiEvent pme )
    {
        for ( int i = 0; i < listeners.size(); i++ )
        {
            uiEventListener el =
                (uiEventListener)listeners.elementAt( i );
            el.EventActivated( pme );
        }
    }
}
