/*
 * Listens for events on the playback line; every branch is empty, so it has no effect.
 */
package com.huawei.mobilePartner.business.pcvoice;

import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

class LinePlayListener implements LineListener
{

    public LinePlayListener()
    {

    }

    public void update(LineEvent event)
    {
        if (event.getType() == LineEvent.Type.CLOSE)
        {
        }
        else if (event.getType() == LineEvent.Type.OPEN)
        {
        }
        else if (event.getType() == LineEvent.Type.START)
        {
        }
        else if (event.getType() == LineEvent.Type.STOP)
        {
        }

    }
}
