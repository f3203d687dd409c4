/*
 * Singleton state machine that routes online-update UI events to the update dialog according to a
 * static state code. In state 0, event 1 with a null payload creates the dialog on a worker thread
 * and shows it from a second thread; the caller waits for the creation and then fires LogicEvent
 * 1. State 1 passes event 2 data to the dialog's update components, and state 2 handles the file
 * list, progress and finish events, running the last two on new threads. Event -1 in states 0 to 3
 * resets the state to 0 and shows the error; any other combination is only logged.
 */
package com.huawei.mobilePartner.onlineupdate.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.onlineupdate.event.LogicEvent;
import com.huawei.mobilePartner.onlineupdate.event.LogicEventSource;
import com.huawei.mobilePartner.onlineupdate.event.uiEvent;

/**
 * State machine driving the online update dialog.
 */
public class uiStateEngine
{
	private static uiStateEngine ins = null;
	
	public OnlineUpdateDlg updateDlg = null;
	/**
	 * Static, so every instance shares it. Because it is private and the constructor sets it to 0,
	 * states 1 to 3 can only be reached through changeState.
	 */
	private static int uistate;

	private uiStateEngine()
	{
		uistate = 0;
	}
	
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static uiStateEngine getuiStateEngine()
	{
		if (ins == null)
		{
			ins  = new uiStateEngine();
		}
		return ins;
	}

	
	/**
	 * changeState
	 * 
	 * @param val int
	 */
	public void changeState(int val)
	{
		uistate = val;
	}
	
	
	/**
	 * process
	 * 
	 * @param e uiEvent
	 */
	
	public void process(final uiEvent e)
	{
		switch (uistate)
		{
		case 0:
			Tools.logToControl("err",
					"uiStateEngine state : "
					+ String.valueOf(uistate));
			if (1 == e.getEventnum()
					&& e.getEventVector() == null)
			{
				// The state moves to 1 before the dialog exists, so a repeated check event
				// arriving meanwhile is only logged.
				changeState(1);
				// the dialog of an earlier check is not waited for below
				updateDlg = null;
				final Thread thr = new Thread(new Runnable()
				{
					public void run()
					{
						try
						{
							updateDlg = OnlineUpdateDlg.getUpdateDlgInit(AppFrame.getAppFrameInit());
							// The dialog is shown from yet another thread, because setVisible on a
							// modal dialog blocks until the dialog is closed.
							final Thread thr = new Thread(new Runnable()
							{
								public void run()
								{
									//pop model dialog
									try
									{
										updateDlg.setVisible(true);
									}
									catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							});
							thr.start();
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
				thr.start();
				// wait until the dialog has been created by the worker thread
				while (updateDlg == null && thr.isAlive())
				{
					try
					{
						// This polls once a second. If dialog creation throws, the worker thread
						// ends and this loop stops waiting.
						Thread.currentThread().sleep(1000);
					}catch(Exception ee)
					{
						ee.printStackTrace();
					}
				}
				// If creation failed, the state returns to 0 and the check-update menu item is
				// enabled again so the user can retry.
				if (updateDlg == null)
				{
					changeState(0);
					Tools.getMenuItem("onlineupdate_menu_checkupdate").setEnabled(true);
					break;
				}
				// The logic layer is told to start, with event number 1 and no payload, only after
				// the dialog exists.
				LogicEvent le = new LogicEvent(this,
						1, null);
				LogicEventSource.getLogicEventSource().activeLogicEvent(le);
			} else if (-1 == e.getEventnum())
			{
				changeState(0);
			    updateDlg.showErrorInformation(e.getEventVector());
			}else
			{
				Tools.logToControl("err",
						"uiEvent :   "
						+ String.valueOf(e.getEventnum()));
			}
			break;
		case 1:
			Tools.logToControl("err",
					"uiStateEngine state : "
					+ String.valueOf(uistate));
			if (2 == e.getEventnum())
			{
				if (updateDlg != null)
					updateDlg.initUpdateComponents(e.getEventVector());
			} else if (-1 == e.getEventnum())
			{
				changeState(0);
				updateDlg.showErrorInformation(e.getEventVector());
			}else
			{
				Tools.logToControl("err",
						"uiEvent :   "
						+ String.valueOf(e.getEventnum()));
			}
			break;
		case 2:
			Tools.logToControl("err",
					"uiStateEngine state : "
					+ String.valueOf(uistate));
			if (3 == e.getEventnum())
			{
				updateDlg.setDownloadFiles(e.getEventVector());
			}
			else if (4 == e
					.getEventnum())
			{
				final uiEvent tmp = e;
				// Progress refresh and finish run on new threads, so process returns without
				// waiting for the dialog.
				final Thread thr = new Thread(new Runnable()
				{
					public void run()
					{
						try
						{
						    updateDlg.refresh(tmp.getEventVector());
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
				thr.start();
			} else if (5 == e
					.getEventnum())
			{
				final Thread thr = new Thread(new Runnable()
				{
					public void run()
					{
						try
						{
						    updateDlg.setDownloadFinish();
						} catch (Exception e)
						{
							e.printStackTrace();
						}
						
					}
				});
				thr.start();
			} else if (-1 == e.getEventnum())
			{
				changeState(0);
				updateDlg.showErrorInformation(e.getEventVector());
			}else
			{
				Tools.logToControl("err",
						"uiEvent :   "
						+ String.valueOf(e.getEventnum()));
			}
			break;
		case 3:
			Tools.logToControl("err",
					"uiStateEngine state : "
					+ String.valueOf(uistate));
			if (-1 == e.getEventnum())
			{
				changeState(0);
				updateDlg.showErrorInformation(e.getEventVector());
			}
			// Unlike the other states, this one also logs the event number after handling -1.
			Tools.logToControl("err",
					"uiEvent :   "
					+ String.valueOf(e.getEventnum()));
			break;
		default:
			Tools.logToControl("err",
					"uiStateEngine state : "
					+ String.valueOf(uistate));
			Tools.logToControl("err",
					"uiEvent :   "
					+ String.valueOf(e.getEventnum()));
			break;
		}
	}
}
