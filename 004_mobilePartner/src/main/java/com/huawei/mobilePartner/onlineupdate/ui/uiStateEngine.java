/*
 * Routes uiEvent objects to the online-update dialog according to a single static state number: 0
 * idle, 1 checking, 2 receiving components and download progress, 3 downloading. process switches
 * on the current state and the event number. In state 0, event 1 with no payload builds and shows
 * the dialog on worker threads, waits for it to exist, and then fires LogicEvent 1 so the logic
 * side starts its request. Event -1 in states 0 to 3 resets the state to 0 and shows the payload
 * as an error in the dialog. process itself only sets states 1 and 0, so other code must call
 * changeState to reach states 2 and 3.
 */
package com.huawei.mobilePartner.onlineupdate.ui;

import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.onlineupdate.event.LogicEvent;
import com.huawei.mobilePartner.onlineupdate.event.LogicEventSource;
import com.huawei.mobilePartner.onlineupdate.event.uiEvent;

public class uiStateEngine
{
	private static uiStateEngine ins = null;

	public OnlineUpdateDlg updateDlg = null;

	/**
	 * Static, so the state is shared no matter how the engine is reached; the constructor resets
	 * it to 0.
	 */
	private static int uistate;

	//uiState: 0 init, 1 checking, 2 getcomponents, 3 downloading; event -1 means an error
	private uiStateEngine()
	{
		uistate = 0;
	}

	public static uiStateEngine getuiStateEngine()
	{
		if (ins == null)
			ins = new uiStateEngine();
		return ins;
	}

	public void changeState(int val)
	{
		uistate = val;
	}

	public void process(uiEvent e)
	{
		switch (uistate)
		{
		case 0:
		{
			System.out.println("uiStateEngine state : "
					+ String.valueOf(uistate));
			// Only event 1 without a payload starts a check. The state becomes 1 before the dialog
			// exists, so a second event 1 arriving meanwhile falls into the state-1 branch and is
			// only logged.
			if (1 == e.getEventnum()
					&& e.getEventVector() == null)
			{
				changeState(1);
	            // The outer thread creates the dialog, and an inner thread shows it, so the
	            // creating thread ends without waiting on setVisible.
	            Thread thr = new Thread(new Runnable() {
	            	public void run() {
	                    try {
	                		updateDlg = OnlineUpdateDlg.getUpdateDlgInit(AppFrame.getAppFrameInit());
	                        Thread thr = new Thread(new Runnable() {
		                    	public void run() {
		                            try {
		                            	updateDlg.setVisible(true);
		                            } catch (Exception e) {
		                            	e.printStackTrace();
		                            }
		                    	}
		            		});
	                        thr.start();
		            	} catch (Exception e) {
	                    	e.printStackTrace();
	                    }
	            	}
	    		});
	            thr.start();
	            // 等待对话框创建完成
	            while(updateDlg == null && thr.isAlive()){
	            	try{
		            	Thread.currentThread();
						Thread.sleep(1000);
	            	}catch(Exception ee){
	            		ee.printStackTrace();
	            	}
	            }
	            // Creation failed, so the engine returns to state 0 and re-enables the main
	            // frame's check-update control so the user can try again.
	            if (updateDlg == null) {
	            	changeState(0);
	            	AppFrame.getAppFrameInit().checkupdate.setEnabled(true);
	            	break;
	            }
				// The request is sent only after the dialog exists, so later events have a dialog
				// to update.
				LogicEvent le = new LogicEvent(this,
						1, null);
				LogicEventSource.getLogicEventSource().activeLogicEvent(le);//开始发送请求
			}			
			else if (e.getEventnum() == -1)
			{
				changeState(0);
				updateDlg.showErrorInformation(e.getEventVector());
			}
			else
			{
				System.out.println("uiEvent :   "
						+ String.valueOf(e.getEventnum()));
			}
			break;
		}
		case 1:
		{
			System.out.println("uiStateEngine state : "
					+ String.valueOf(uistate));
			if (2 == e.getEventnum())
			{//接收需要更新的文件参数
				// Event 2 carries the list of components that need updating and is passed on only
				// when a dialog exists.
				if(updateDlg != null)
				updateDlg.initUpdateComponents(e.getEventVector());
			}
			else if (e.getEventnum() == -1)
			{
				changeState(0);
				updateDlg.showErrorInformation(e.getEventVector());
			}
			else
			{
				System.out.println("uiEvent :   "
						+ String.valueOf(e.getEventnum()));
			}
			break;
		}
		case 2:
		{
			System.out.println("uiStateEngine state : "
					+ String.valueOf(uistate));
			if (3 == e.getEventnum())
			{
				// Event 3 hands the file list to the dialog on the calling thread.
				updateDlg.setDownloadFiles(e.getEventVector());
			}
			else if (4 == e
					.getEventnum())
			{
				// The event is copied to a final local because the anonymous Runnable can only use
				// final locals.
				final uiEvent tmp = e;
				Thread thr = new Thread(new Runnable() {
                	public void run() {
	                    try {
	                    	updateDlg.refresh(tmp.getEventVector());
	                    } catch (Exception e) {
	                    	e.printStackTrace();
	                    }
                	}
				});
                thr.start();
			}
			else if (5 == e.getEventnum())
			{
				final uiEvent tmp = e;
	            Thread th = new Thread(new Runnable() {
	            	public void run() {
	                    try {
	                    	updateDlg.setDownloadFinish();
	                    } catch (Exception e) {
	                    	e.printStackTrace();
	                    }
	            	}
	    		});
				th.start();
			}
			else if (-1 == e
					.getEventnum())
			{
				changeState(0);
				updateDlg.showErrorInformation(e.getEventVector());
			}
			else
			{
				System.out.println("uiEvent :   "
						+ String.valueOf(e.getEventnum()));
			}
			break;
		}
		case 3:
		{
			System.out.println("uiStateEngine state : "
					+ String.valueOf(uistate));
			// In state 3, every event, including -1, is also logged after being handled.
			if (-1 == e.getEventnum())
			{
				changeState(0);
				updateDlg.showErrorInformation(e.getEventVector());
			}
			System.out.println("uiEvent :   " + String.valueOf(e.getEventnum()));
			break;
		}
		// Any state outside 0 to 3 only logs the state and the event.
		default:
		{
			System.out.println("uiStateEngine state : "
					+ String.valueOf(uistate));
			System.out.println("uiEvent :   " + String.valueOf(e.getEventnum()));
			break;
		}

		}
	}

}
