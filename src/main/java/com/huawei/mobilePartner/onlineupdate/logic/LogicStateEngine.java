/*
 * Drives the online update flow as a single-instance state machine. Callers pass LogicEvent
 * objects to process, which looks at the current state number and the event number, then starts
 * worker threads, switches state, or resets shared objects on cancel or completion. The state and
 * the two worker thread references are static, so every caller sees the same values. From idle,
 * event 1 starts an update check. In state 2, event 2 records the chosen components and event 3
 * starts the download. In states 3 and 5, event -1 cancels, and in state 5, event 4 writes the
 * install paths and closes the application.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.onlineupdate.assistant.CloseAppFrame;
import com.huawei.mobilePartner.onlineupdate.event.LogicEvent;
import com.huawei.mobilePartner.onlineupdate.event.uiEvent;
import com.huawei.mobilePartner.onlineupdate.event.uiEventSource;

import java.io.IOException;

public class LogicStateEngine
{
    private static LogicStateEngine ins = null;
    /**
     * Current state number, read by process on every event and written only through changeState;
     * process itself never enters states 2, 4 or 5, so those are reached only when some caller
     * uses changeState.
     */
    private static int state;

    /**
     * Handles to the worker threads started from process; the download handle is needed again in
     * state 3 to set its stop flag.
     */
    private static Thread CheckUpdateThr=null;
    private static Thread DownloadThr=null;

    public void clear()
    {
        // Only drops the references; Java threads are not stopped by this, so a running thread
        // goes on until it ends by itself.
        CheckUpdateThr = null;
        DownloadThr = null;
    }

    private LogicStateEngine()
    {
        // Runs only once, from getLogicStateEngine, so the state is reset to idle only when the
        // first instance is made.
        state = 0;
    }

    public void changeState(int val)
    {
        state = val;
    }

    public int getState()
    {
        return state;
    }

    public static LogicStateEngine getLogicStateEngine()
    {
        // Creates the single instance lazily on the first call; every later call returns the same
        // object.
        if (ins == null)
        {
            ins = new LogicStateEngine();
        }
        return ins;
    }

    public void process(LogicEvent e)
    {
        switch (state)
        {
        case 0: //Idle state
        {
            Tools.logToControl("err","LogicStateEngine state : " + String.valueOf(state));
            // Only event 1 with no vector starts a check. The state moves to 1 before the thread
            // starts, so events arriving while it runs fall into the checking case and are only
            // logged.
            if (1 == e.getEventnum() && e.getEventVector() == null)
            {
                LogicStateEngine.getLogicStateEngine().changeState(1);
                CheckUpdateThr = new CheckUpdateThread();
                CheckUpdateThr.start();
            }
            else
            {
                Tools.logToControl("err","LogicEvent :   " + String.valueOf(e.getEventnum()));
            }
            break;
        }

        case 1: // checking for updates
        {
            Tools.logToControl("err","LogicStateEngine state : " + String.valueOf(state));
            Tools.logToControl("err","LogicEvent :   " + String.valueOf(e.getEventnum()));
            break;
        }
        case 2: // choosing components to download
        {
            Tools.logToControl("err","LogicStateEngine state : " + String.valueOf(state));

            if (-1 == e.getEventnum())
            {
                LogicStateEngine.getLogicStateEngine().changeState(0);
                getLogicStateEngine().clear();
                OnlineUpdate.getOnlineUpdate().clear();
            }
            if (2 == e.getEventnum())
            {
                try
                {
                    // The state stays 2 after a selection, so another selection can follow. The UI
                    // is sent event 3 with the resulting download file list, and any failure is
                    // shown through ErrorInformUI with code 0.
                    OnlineUpdate.getOnlineUpdate().setSelectedDownloadComponent(
                            e.getEventVector());
                    uiEvent ue = new uiEvent(this, 3,OnlineUpdate.getOnlineUpdate().getDownloadFileList());
                    uiEventSource.getuiEventSource().activeuiEvent(ue);
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                    ErrorInformUI.SendErrorToUI(this, "Exception", 0);
                }

            }
            else if (3 == e.getEventnum() && e.getEventVector() == null)
            {
                // Switching to 3 first routes a later -1 to the cancel branch of the downloading
                // case, which relies on DownloadThr being set here.
                changeState(3);
                DownloadThr = new DownloadComponentThread();
                DownloadThr.start();

            }
            else
            {
                Tools.logToControl("err","LogicEvent :   " + String.valueOf(e.getEventnum()));
            }
            break;
        }

        case 3: // downloading components
        {
            Tools.logToControl("err","LogicStateEngine state : " + String.valueOf(state));

            if (-1 == e.getEventnum())
            {
                // Cancel: the cast expects DownloadThr to hold the DownloadComponentThread started
                // from state 2, and the stop flag asks that thread to finish.
                getLogicStateEngine().changeState(0);

                ( (DownloadComponentThread) DownloadThr).setStopFlag(true);

                // The handle is copied before clear nulls the field, so the watcher below can
                // still poll the old thread.
                final Thread tmp = DownloadThr;
                getLogicStateEngine().clear();
                OnlineUpdate.getOnlineUpdate().clear();
                // wait in the background until the download thread has stopped
                Thread thr = new Thread(new Runnable()
                {
                    public void run()
                    {
                        if (tmp != null)
                        {
                            int time=0;
                            // Polls once a second and logs the count. A download thread that takes
                            // 2.5 seconds to stop gives logs for times 1, 2 and 3 before the
                            // completion message; an interrupt skips the increment but still logs.
                            while (tmp.isAlive())
                            {
                                try
                                {
                                    Thread.sleep(1000);
                                    time++;
                                }
                                catch (InterruptedException e)
                                {
                                    e.printStackTrace();
                                }
                                Tools.logToControl("err","Wait for DownloadThr to quit, time : "+time);

                            }
                            Tools.logToControl("err","*************DownloadThr is complete!****************");
                        }
                    }
                });
                thr.start();
            }
            else
            {
                Tools.logToControl("err","LogicEvent :   " + String.valueOf(e.getEventnum()));
            }
            break;
        }
        case 4:
        {
            // State 4 takes no action on any event and only logs.
            Tools.logToControl("err","LogicStateEngine state : " + String.valueOf(state));
            Tools.logToControl("err","LogicEvent :   " + String.valueOf(e.getEventnum()));
            break;
        }

        case 5: // installing downloaded components
        {
            Tools.logToControl("err","LogicStateEngine state : " + String.valueOf(state));

            if (4 == e.getEventnum() && e.getEventVector() == null)
            {
                Tools.logToControl("err","START TO INSTALL********************************!");

                try
                {
                    // Errors while writing the install path list are only reported. The steps
                    // after the try always reset to idle and close the application.
                    OnlineUpdate.getOnlineUpdate().writeIntallFilePathToFile();
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                    if(e1 instanceof IOException)
                    	ErrorInformUI.SendErrorToUI(this, "IOException",0);
                    else
                    	ErrorInformUI.SendErrorToUI(this, "Exception",0);
                }
                catch(LogicException e1)
                {
                    e1.printStackTrace();
                    ErrorInformUI.SendErrorToUI(this, "LogicException",e1.getErrorCode());
                }

                changeState(0);
                getLogicStateEngine().clear();
                OnlineUpdate.getOnlineUpdate().clear();

                CloseAppFrame cf = CloseAppFrame.getCloseAppFrame();
                cf.excute();
            }
            else if(-1 == e.getEventnum())
            {
               // Cancel during install returns to idle with the thread handles and OnlineUpdate
               // data cleared, without closing the application.
               changeState(0);
               getLogicStateEngine().clear();
               OnlineUpdate.getOnlineUpdate().clear();
            }
            else
            {
                Tools.logToControl("err","LogicEvent :   " + String.valueOf(e.getEventnum()));
            }
            break;
        }
        default:
        {
            // Any state number without its own case only logs the state and the event.
            Tools.logToControl("err","LogicStateEngine state : " + String.valueOf(state));
            Tools.logToControl("err","LogicEvent :   " + String.valueOf(e.getEventnum()));
        }
        }
    }
}
