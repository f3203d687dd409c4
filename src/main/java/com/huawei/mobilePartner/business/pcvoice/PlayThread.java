/*
 * A playback loop that keeps calling writeToLine2 while its running flag is set. stopThread clears
 * the flag, and the loop ends after the current call returns.
 */
package com.huawei.mobilePartner.business.pcvoice;

class PlayThread extends Thread implements Runnable
{
    private PCVoiceOutput output;

    private boolean runingFlag;

    public PlayThread(PCVoiceOutput output)
    {
        this.output = output;
        runingFlag = false;
    }

    public void run()
    {
        while (runingFlag)
        {
            if (output != null)
            {
                output.writeToLine2();
            }
        }
    }

    public void startThread()
    {
        runingFlag = true;

        try
        {
            // The sleep runs on the caller's thread and delays playback by 80 ms, which is one
            // 1280-byte chunk, so some data can reach the pipe first.
            Thread.sleep(80);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        this.start();
    }

    public void stopThread()
    {
        runingFlag = false;
    }
}
