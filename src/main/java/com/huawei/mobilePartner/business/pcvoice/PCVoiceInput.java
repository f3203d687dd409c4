/*
 * Starts a thread that creates a Timer and schedules CaptureAudio every 19 ms with no initial
 * delay. close cancels both the task and the timer.
 */
package com.huawei.mobilePartner.business.pcvoice;

import java.util.Timer;

public class PCVoiceInput implements Runnable
{
    /**
     * Static, so each new instance replaces the port used by any run that happens after it.
     */
    private static AudioCommServer comm = null;

    private Thread thread = null;

    private Timer timer = null;
    
    CaptureAudio captureTask = null;
    
    public PCVoiceInput(AudioCommServer comm)
    {
        PCVoiceInput.comm = comm;
        
        thread = new Thread(this);
        thread.start();
    }
    
    /**
     * If run() has not yet executed, captureTask and timer are still null, so nothing is
     * cancelled.
     */
    public void close()
    {
        if (thread != null) {
            thread = null;
        }
        
        if (captureTask != null)
        {
            captureTask.cancel();
            
        }
        
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }
    public void run()
    {
        timer = new Timer();
        
        /*每19ms发送一次数据*/
        captureTask = new CaptureAudio(comm);
        
        timer.schedule(captureTask,0,19);
    }
}
