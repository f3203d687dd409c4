/*
 * Polls the connected device for cumulative upload and download byte counts, turns successive
 * samples into per-interval deltas, detects a change of date, and writes formatted values into the
 * main window's tree nodes and minimized-view labels. Nearly all state is public static and shared
 * with other classes (TimerCall.statusCall, CommServer.truni, QueryFluxStatManage flags), so the
 * singleton instance and the static methods act on the same data. runFun is the periodic entry
 * point: while statusCall is 0 it queries, updates the counters and calls refreshTree; any other
 * status runs clear, which zeroes the counters, sets statusCall to 4 and redraws zeros. Connection
 * duration is refreshed separately: executeDate or executeDateTimer increments sec and calls
 * refreshDataShow. Each tree redraw runs on the Swing event thread, with expansion listeners
 * detached around the repaint and re-expansion.
 */
package com.huawei.mobilePartner.business.statistics;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.shell.TimerCall;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionListener;

/**
 *计时器,调用主程序中的刷新方法,更新界面显示
 */
public class ScheduledTask {

	/**
	 * Each old/new pair holds cumulative byte counts: "new" comes from the current query, and
	 * "old" from the last sample that produced a delta. The difference new minus old becomes the
	 * speed delta.
	 */
	public static long currentlyuploadfluxold = 0;
	public static long currentlydownfluxold = 0;
	public static long currentlyuploadfluxnew = 0;
	public static long currentlydownfluxnew = 0;
	public static int m = 0;

	/** 昨日上传流量 */
	public static long yesterdayuploadflux = 0;

	/** 昨日下载流量 */
	public static long yesterdayadownflux = 0;

	public static int n = 0;

	/**计时增加时记录 以秒为单位 */
	public static long sec = 0;
	/**从Xml中读取的时间*/
	public static long xmlreadTime = 0;
	/** 计数器 */
	public static long counttimer = 0;

	public static long beforeTime = 0;

	public static long counttimerOld = 0;

	public static long nexttime = 0;

	private static long beforenextBetweentime = 0;

	private static String linkDate = null;

	/**
	 * Makes setLinkDate run only once per connection; clear resets it so the next connection
	 * records its link date again.
	 */
	public static boolean writeFalse = false;

	/**
	 * Read once, when the class is initialized; refreshTree displays whatever this field holds
	 * rather than querying again.
	 */
	public static String clearbeforeTime = QueryFluxStatManage.getInstance().getBeforeClearDate();

	private static XMLTool xmltool = null;

	static String xmlpath = null;

	static String[] arr = null;

	static String datestr = null;

	/**
	 * beigntime is today's date at the current tick and endtime the date of the last delta; "0"
	 * means no delta yet, which suppresses day-change detection on the first one.
	 */
	public static String beigntime = "0";
	public static String endtime = "0";
	String day = null;

	String[] strPropertiesName = null;

	public static long i = 0;
	public static long uploadfluxWriteToXmlOld = 0;
	public static long adownfluxWriteToXmlOld = 0;
	public static long uploadfluxWriteToXmlNew = 0;
	public static long adownfluxWriteToXmlNew = 0;

	/**
	 * These are byte deltas over betweenTime seconds, not rates; refreshTree divides them by
	 * betweenTime for display.
	 */
	public static long uploadSpeedNew = 0;
	public static long adownSpeedNew = 0;
	public static long uploadSpeedOld = 0;
	public static long adownSpeedOld = 0;

	/**
	 * last_ds_time is the duration value reported by the query; newTime and oldTime hold it across
	 * ticks to measure the gap between samples.
	 */
	public static long last_ds_time = 0;
	public static long oldTime = 0;
	public static long newTime = 0;

	public static boolean clearflag = true;

	public static boolean nextDayFlag = true;

	public static String nextDayStartFlag = "0";

	/**
	 * Seconds spanned by the current speed deltas; starts at 1, and refreshTree divides by it only
	 * when it is nonzero.
	 */
	public static long betweenTime = 1;

	public QueryFluxStatManage qfm = null;

	AbstractNetCommService comm = NetCommService.getInstance();
	private XMLTool XMLcomm = null;
	static List list = null;

	LogConfig log = Log.getLog(ScheduledTask.class);

	/**
	 * Created on the first getScheduledTask call; because the constructor calls clear, that first
	 * access also resets every shared counter and the displayed values.
	 */
	private static ScheduledTask scheduledTask = null;
	static QueryFluxStatManage stat = QueryFluxStatManage.getInstance();
	public static LanguageBean lb = CustomizeInit.getLanguageBean();

	static AppFrame appFrame = AppFrame.getAppFrameInit();

	static String currdate3 = null;

	DeviceService dev = DeviceService.getInstance();
	/**
	 * Evaluated once per instance; "WCDMA" (any case) selects queryFlowInfo in runFun, any other
	 * value selects queryFlowInfoByCDMA.
	 */
	String devstr = Tools.checkNull(dev.getProductNetType());

	public ScheduledTask() {
		clear();
	}

	public static ScheduledTask getScheduledTask() {
		if (scheduledTask == null) {
			scheduledTask = new ScheduledTask();
		}
		return scheduledTask;
	}
	
	public static void stopScheduledTask(){
	}

	/**
	 * Returns all shared statistics state to its disconnected baseline and then redraws zeros.
	 * runFun calls it on every tick while not connected, so it must stay cheap and idempotent.
	 */
	public static void clear() {
		ScheduledTask.currentlyuploadfluxold = 0;
		ScheduledTask.currentlydownfluxold = 0;
		ScheduledTask.currentlyuploadfluxnew = 0;
		ScheduledTask.currentlydownfluxnew = 0;
		ScheduledTask.endtime = "0";
		ScheduledTask.beigntime = "0";
		// Restarts the counter that rereshDateTime increments while disconnected.
		CommServer.truni = 0;
		nextDayFlag = false;
		QueryFluxStatManage.clearStartFlag = "0";
		QueryFluxStatManage.clearLocalFalg = false;
		nextDayStartFlag = "0";
		QueryFluxStatManage.clearBandCurrUploadflux = 0;
		QueryFluxStatManage.clearBandCurrAdownflux = 0;
		writeFalse = false;
		uploadfluxWriteToXmlNew = 0;
		uploadfluxWriteToXmlOld = 0;
		adownfluxWriteToXmlNew = 0;
		adownfluxWriteToXmlOld = 0;
		adownSpeedNew = 0;
		uploadSpeedNew = 0;
		uploadSpeedOld = 0;
		adownSpeedOld = 0;
		last_ds_time = 0;
		i = 0;
		n = 0;
		yesterdayuploadflux = 0;
		yesterdayadownflux = 0;
		QueryFluxStatManage.clearBandCurrUploadflux = 0;
		QueryFluxStatManage.clearBandCurrAdownflux = 0;
		xmlreadTime = 0;
		newTime = 0;
		oldTime = 0;
		// Status 4 is the value rereshDateTime excludes from its status-2 check, so a freshly
		// cleared state does not trigger that path.
		TimerCall.statusCall = 4;
		ScheduledTask.counttimer = 0;
		beforeTime = 0;
		nexttime = 0;
		counttimerOld = 0;
		beforenextBetweentime = 0;
		ScheduledTask.sec = 0;

		clearXmlLinkData();
		// Runs after the counters are zeroed so the redraw shows the reset state.
		resetTree();
	}

	/**
	 * 定时调用,查询流量并刷新界面
	 */
	public void runFun() {
		/* 如果联机 */
		if (TimerCall.statusCall == 0) {

			// Records the link date on the first connected tick only.
			if (!writeFalse) {
				QueryFluxStatManage.getInstance().setLinkDate();
				writeFalse = true;
			}

			HashMap map = null;
			try {
				// Today's date is taken at the start of the tick so the day-change test below
				// compares against this tick's date.
				beigntime = DateFormatUtil
						.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);

				{
					if ("WCDMA".equalsIgnoreCase(devstr)) {
						map = comm.queryFlowInfo(new HashMap());
					} else {
						map = comm.queryFlowInfoByCDMA(new HashMap());
					}

					Tools.logToControl("err", "=runFun=map==queryFlowInfo="
							+ map);


					// A missing or non-numeric value makes Long.valueOf throw, and a null map
					// throws as well; the catch below prints it and the rest of the tick is
					// skipped, keeping the previous counters.
					last_ds_time = Long.valueOf(Tools.checkNull(map
							.get("last_ds_time"))).longValue();

					currentlyuploadfluxnew = Long.valueOf(
							Tools.checkNull(map.get("uploadflux"))).longValue();
					currentlydownfluxnew = Long.valueOf(
							Tools.checkNull(map.get("adownflux"))).longValue();

					/* 流量为空时沿用上次的值 */
					if (currentlyuploadfluxnew <= 0
							|| currentlydownfluxnew <= 0) {
						// If either count is zero or negative, both fall back to the previous
						// sample, so a delta computed this tick is 0 rather than a drop to zero.
						currentlyuploadfluxnew = currentlyuploadfluxold;
						currentlydownfluxnew = currentlydownfluxold;
					}

					// The first connected tick only seeds the baseline (else branch); deltas start
					// from the second tick.
					if (i > 0) {
						newTime = last_ds_time;
						/**判断是否断线*/
						if (newTime == 0) {
							// A zero duration is treated as a dropped link: with oldTime reset,
							// the next interval equals the new duration value.
							oldTime = 0;
							uploadfluxWriteToXmlOld = 0;
							adownfluxWriteToXmlOld = 0;
						}

						// Example: oldTime 10 and newTime 13 give interval 3, so betweenTime
						// becomes 3. An interval of 0 sets betweenTime to 0, which blocks division
						// in refreshTree.
						long interval = Math.abs(newTime - oldTime);
						// A one-second gap keeps the interval of the last computed delta.
						if (interval != 1) {
							betweenTime = interval;
						}

						// Deltas are taken only after a gap of at least 2. The old counts advance
						// only inside this block, so a skipped tick widens the next delta.
						// Example: upload goes from 5000 to 11000 over interval 3, giving
						// uploadSpeedNew 6000, which refreshTree shows as 6000/3 = 2000 per
						// second.
						if (interval >= 2) {
							uploadSpeedNew = currentlyuploadfluxnew
									- currentlyuploadfluxold;
							adownSpeedNew = currentlydownfluxnew
									- currentlydownfluxold;
							oldTime = newTime;

							// A negative delta means the device counter went backwards; the
							// previous speed is shown instead and the event is logged.
							if (uploadSpeedNew < 0 || adownSpeedNew < 0) {
								uploadSpeedNew = uploadSpeedOld;
								adownSpeedNew = adownSpeedOld;
								Tools
										.logToControl("err",
												"queryFlowInfo error:ScheduledTask.uploadSpeed<0||ScheduledTask.adownSpeed<0");
								log
										.fatal("queryFlowInfo error:ScheduledTask.uploadSpeed<0||ScheduledTask.adownSpeed<0");
							}

							// Stored as the fallback for a later negative delta.
							uploadSpeedOld = uploadSpeedNew;
							adownSpeedOld = adownSpeedNew;

							/**判断跨天清零*/
							if (!endtime.equals("0")
									&& !beigntime.equalsIgnoreCase(endtime)) {

								Tools
										.logToControl("err",
												"================= 跨了天拉=======beigntime="
														+ beigntime);
								// On a date change, the cumulative counts from before this delta
								// are kept as yesterday's totals, and the flags tell
								// QueryFluxStatManage that a new day started.
								nextDayFlag = true;
								QueryFluxStatManage.clearLocalFalg = false;
								nextDayStartFlag = "1";
								yesterdayuploadflux = currentlyuploadfluxold;
								yesterdayadownflux = currentlydownfluxold;
							}
							// Marks today as the date of the latest delta, so the change is
							// reported only once.
							endtime = beigntime;

							// A clearStartFlag of "1" suppresses the write; otherwise nextDayFlag
							// is passed along.
							if (!"1".equals(QueryFluxStatManage.clearStartFlag)) {
								/* 设定写入XML */
								QueryFluxStatManage.getInstance().setLinkDate1(
										nextDayFlag);
							}
							currentlyuploadfluxold = currentlyuploadfluxnew;
							currentlydownfluxold = currentlydownfluxnew;
						}

					} else {
						// Baseline branch: it zeroes the previous time and speeds, advances i past
						// 0, and stores the current counts as "old".
						oldTime = 0;
						uploadSpeedOld = 0;
						adownSpeedOld = 0;
						uploadfluxWriteToXmlOld = 0;
						adownfluxWriteToXmlOld = 0;
						i++;
						currentlyuploadfluxold = currentlyuploadfluxnew;
						currentlydownfluxold = currentlydownfluxnew;
					}

					/* 刷新界面显示 */
					refreshTree();
				}

			} catch (Exception ex) {
				// Static fields assigned before the failure keep their new values.
				ex.printStackTrace();
			}

		} else {
			// Runs on every tick that is not connected.
			clear();
		}

	}



	/**
	 * A null array is a no-op. It is paired with addTreeExpListeners so that expandTree during a
	 * redraw does not fire the window's expansion listeners.
	 */
	public static void removeTreeExpListeners(JTree tree,
			TreeExpansionListener[] listener) {
		if (listener != null) {
			for (TreeExpansionListener lis : listener) {

				tree.removeTreeExpansionListener(lis);
			}
		}
	}

	public static void addTreeExpListeners(JTree tree,
			TreeExpansionListener[] listener) {
		if (listener != null) {
			for (TreeExpansionListener lis : listener) {
				tree.addTreeExpansionListener(lis);
			}
		}
	}

	/**
	 * Zeroes the duration counters and writes zero values into the window's tree nodes and
	 * minimized-view labels, then repaints on the event thread.
	 */
	private static void resetTree() {

		try {
			xmlreadTime = 0;
			counttimer = 0;
			beforeTime = 0;
			nexttime = 0;
			beforenextBetweentime = 0;
			linkDate = "0";

			appFrame = AppFrame.getAppFrameInit();

			appFrame.transferTime.setUserObject(lb.getOperation_2_TransferTime()
					+ "00:00:00");

			appFrame.upload_Speed
					.setUserObject(lb.getOperation_2_Speed()
							+ "0.00 " + lb.getOperation_2_MouseRighKeytMenu_KBS());

			appFrame.upload_data.setUserObject(lb.getOperation_2_Data() + "0.00 " + lb.getOperation_2_MouseRighKeytMenu_KB());
			//滚动字幕处的刷新
			appFrame.download_Speed
					.setUserObject(lb.getOperation_2_Speed() + "0.00 "+ lb.getOperation_2_MouseRighKeytMenu_KBS());
			appFrame.download_data.setUserObject(lb.getOperation_2_Data() + "0.00 " + lb.getOperation_2_MouseRighKeytMenu_KB());

           //应用最小化界面刷新
			appFrame.uploadSpeed.setText("0.00 "+ lb.getOperation_2_MouseRighKeytMenu_KBS());
			appFrame.downloadSpeed.setText("0.00 "+ lb.getOperation_2_MouseRighKeytMenu_KBS());
			// Repaint and re-expansion must run on the Swing event thread; the same listener array
			// is detached and then reattached.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {

					TreeExpansionListener[] listeners = appFrame.connectTree
							.getTreeExpansionListeners();
					removeTreeExpListeners(appFrame.connectTree, listeners);

					appFrame.connectTree.repaint();
					if (!AppFrame.expFlag1) {
						AppFrame.expandTree(appFrame.connectTree,
								AppFrame.expFlag1);
					}

					addTreeExpListeners(appFrame.connectTree, listeners);
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 空实现,始终返回 true
	 * @return
	 */
	public static boolean clearXmlLinkData() {
		return true;
	}

	/**
	 * 刷新连接时长的显示
	 * 
	 * @param timevalue
	 */
	
	public static void refreshDataShow(long timevalue) {
		
		// Formats the elapsed seconds with DateFormatUtil.getBetweenTime, and the result replaces
		// the transfer-time node text; executeDate and executeDateTimer call this with sec.
		linkDate = DateFormatUtil.getBetweenTime(timevalue);

		appFrame = AppFrame.getAppFrameInit();

		appFrame.transferTime.setUserObject(lb.getOperation_2_TransferTime()+ Tools.checkNull(linkDate));

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				TreeExpansionListener[] listeners = appFrame.connectTree
						.getTreeExpansionListeners();
				removeTreeExpListeners(appFrame.connectTree, listeners);
				appFrame.connectTree.repaint();
				if (!AppFrame.expFlag1) {
					AppFrame.expandTree(appFrame.connectTree, AppFrame.expFlag1);
				}
				addTreeExpListeners(appFrame.connectTree, listeners);
			}
		});

	}

	public static synchronized void WriteTimerefreshTree() {
		
	}


	/**
	 * 1.计时器不走，清0流量实时显示，如断线。
	 * 
	 */
	public static void refreshTree() {
		
		try {
			
			// When not connected, every live value is shown as zero, whatever the stored speeds
			// are.
			if (TimerCall.statusCall != 0) {
				appFrame = AppFrame.getAppFrameInit();
				// 连接中的时间
				appFrame.transferTime.setUserObject(lb.getOperation_2_TransferTime()+ "00:00:00");

				appFrame.upload_Speed
						.setUserObject(lb.getOperation_2_Speed()
								+ "0.00 " + lb.getOperation_2_MouseRighKeytMenu_KBS());

				appFrame.upload_data.setUserObject(lb.getOperation_2_Data()
						+ "0.00 " + lb.getOperation_2_MouseRighKeytMenu_KB());

				appFrame.download_Speed.setUserObject(lb.getOperation_2_Speed()
						+ "0.00 " + lb.getOperation_2_MouseRighKeytMenu_KBS());
				appFrame.download_data.setUserObject(lb.getOperation_2_Data()
						+ "0.00 " + lb.getOperation_2_MouseRighKeytMenu_KB());

				SwingUtilities.invokeLater(new Runnable() {
					public void run() {

						TreeExpansionListener[] listeners = appFrame.connectTree
								.getTreeExpansionListeners();
						removeTreeExpListeners(appFrame.connectTree, listeners);
						appFrame.connectTree.repaint();
						if (!AppFrame.expFlag1) {
							AppFrame.expandTree(appFrame.connectTree,
									AppFrame.expFlag1);
						}
						addTreeExpListeners(appFrame.connectTree, listeners);
					}
				});
			} else {
				appFrame = AppFrame.getAppFrameInit();

				// With zero speed and a zero interval, zeros are shown. With a nonzero speed but a
				// zero interval, neither branch runs and the speed labels keep their previous
				// text.
				if (uploadSpeedNew == 0 && betweenTime == 0) {
					// 最小化处的刷新
					appFrame.uploadSpeed.setText("0.00 "
							+ lb.getOperation_2_MouseRighKeytMenu_KBS());
					appFrame.downloadSpeed.setText("0.00 "
							+ lb.getOperation_2_MouseRighKeytMenu_KBS());
					// 滚动字幕处的刷新
					appFrame.upload_Speed
							.setUserObject(lb.getOperation_2_Speed()
									+ "0.00 " + lb.getOperation_2_MouseRighKeytMenu_KBS());
					appFrame.download_Speed
							 .setUserObject(lb.getOperation_2_Speed()
									+ "0.00 " + lb.getOperation_2_MouseRighKeytMenu_KBS());

				}
				// 时间间隔不为0时才计算速度，避免除0
				else if (betweenTime != 0) {
					// 滚动字幕处的刷新
					appFrame.upload_Speed.setUserObject(lb.getOperation_2_Speed()
							+ TextUtil.strFlowFormatSpeed(Math.abs(uploadSpeedNew) / (double)betweenTime));
					// Math.abs makes the division always yield a non-negative rate.
					appFrame.download_Speed.setUserObject(lb.getOperation_2_Speed()
							+ TextUtil.strFlowFormatSpeed(Math.abs(adownSpeedNew) / (double)betweenTime));

					// 应用最小化界面刷新
					appFrame.uploadSpeed.setText(TextUtil
							.strFlowFormatSpeed(Math
									.abs(uploadSpeedNew)
									/ (double)betweenTime));
					
					appFrame.downloadSpeed
							.setText(TextUtil.strFlowFormatSpeed(Math
									.abs(adownSpeedNew)
									/ (double)betweenTime));
				}

				//currentlyuploadfluxnew和currentlydownfluxnew直接显示在界面上面 不用在算
				appFrame.upload_data.setUserObject(lb.getOperation_2_Data()
						+ TextUtil.strFlowFormat(String
								.valueOf(Math.abs(currentlyuploadfluxnew))));
				
				// Cumulative totals are shown as they are, with no division.
				appFrame.download_data.setUserObject(lb.getOperation_2_Data()+ TextUtil.strFlowFormat(String.valueOf(Math.abs(currentlydownfluxnew))));
				
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						TreeExpansionListener[] listeners = appFrame.connectTree.getTreeExpansionListeners();
						removeTreeExpListeners(appFrame.connectTree,listeners);
						appFrame.connectTree.repaint();
						if (!AppFrame.expFlag1) {
							AppFrame.expandTree(appFrame.connectTree,AppFrame.expFlag1);
						}
						addTreeExpListeners(appFrame.connectTree,listeners);
						
					}
				});
			}

			// The history lookup is keyed by today's date and supplies the day, month and year
			// totals below, all in both directions.
			currdate3 = DateFormatUtil
					.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
			 HashMap map = stat.getHistoryStatInfo(currdate3);
			 
			/*数据清零 显示流量*/
			appFrame.timeLastReset.setUserObject(lb.getOperation_2_TimeLastReset()
					+ clearbeforeTime);

			// 日流量
			String daytotalup_buf = Tools.checkFlexNull(map
					.get("day_uploadflux"));
			String daytotaldown_buf = Tools.checkFlexNull(map
					.get("day_adownflux"));
			appFrame.dayup.setUserObject(lb.getOperation_2_UploadedData()
					+ daytotalup_buf);
			appFrame.daydown.setUserObject(lb
					.getOperation_2_DownloadedData()
					+ daytotaldown_buf);

			// 月流量
			String month_uploadflux = Tools.checkFlexNull(map
					.get("month_uploadflux"));
			String month_adownflux = Tools.checkFlexNull(map
					.get("month_adownflux"));
			appFrame.monthup.setUserObject(lb.getOperation_2_UploadedData()
					+ month_uploadflux);
			appFrame.monthdown.setUserObject(lb
					.getOperation_2_DownloadedData()
					+ month_adownflux);

			// 年流量
			String year_uploadflux = Tools.checkFlexNull(map
					.get("year_uploadflux"));
			String year_adownflux = Tools.checkFlexNull(map
					.get("year_adownflux"));
			appFrame.yearup.setUserObject(lb.getOperation_2_UploadedData()
					+ year_uploadflux);
			appFrame.yeardown.setUserObject(lb
					.getOperation_2_DownloadedData()
					+ year_adownflux);

			// 刷新统计树,期间暂时移除展开监听
			SwingUtilities.invokeLater(new Runnable() {
				// The statistics tree (connectTree2) gets the same detach-repaint-expand-reattach
				// sequence as connectTree, using expFlag2.
				public void run() {
					TreeExpansionListener[] listeners2 = appFrame.connectTree2
							.getTreeExpansionListeners();
					removeTreeExpListeners(appFrame.connectTree2, listeners2);

					appFrame.connectTree2.repaint();
					if (!AppFrame.expFlag2) {
						AppFrame.expandTree(appFrame.connectTree2,
								AppFrame.expFlag2);
					}
					addTreeExpListeners(appFrame.connectTree2, listeners2);
				}
			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * While connected it delegates to WriteTimerefreshTree. Otherwise it counts calls in
	 * CommServer.truni, and at status 2 calls clearXmlLinkData for the first 41 counts (0 through
	 * 40). The counter wraps to 0 once it reaches 10,000,000.
	 */
	public static synchronized void rereshDateTime() {
		if (TimerCall.statusCall == 0) {
			WriteTimerefreshTree();
		} else {
			if (TimerCall.statusCall != 4) {
				if (TimerCall.statusCall == 2) {
					if (CommServer.truni <= 40) {
						clearXmlLinkData();
					}
				}
			}

			CommServer.truni = CommServer.truni + 1;

			if (CommServer.truni >= 10000000) {
				CommServer.truni = 0;
			}
		}
	}

	/**
	 * 用线程休眠的方式每秒更新连接时长
	 */
	public static void executeDate() {
		// Each call starts a new thread that increments the shared sec and refreshes the display
		// once a second. It stops after statusCall leaves 0, which is checked once per second, so
		// several calls run several threads on the same sec.
		Thread thr = new Thread(new Runnable() {
			public void run() {
				while(TimerCall.statusCall == 0){
					try {
						/**连接时间*/
						sec = sec + 1;
						refreshDataShow(sec);
						/**当前线程休眠1秒*/
						Thread.currentThread().sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
		thr.start();
	}
	/**
	* 创建一个线程池来执行定时任务
	*/ 
	public static void executeDateTimer() {
		// schedule runs the task once, one second after the call, so each call adds at most one
		// second to sec.
		Runnable task1 = null;
		// task to run goes here
		task1 = new Runnable() {
			public void run() {
				if (TimerCall.statusCall == 0) {
					sec = sec + 1;
					refreshDataShow(sec);
				}
			}
		};
		
		ScheduledExecutorService scheduler = null;
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.schedule(task1, 1, TimeUnit.SECONDS);
	}
	
	/**
	 * 产生流量
	 */
	public static void createFlow(){
		// Opening the connection and requesting its input stream sends a request to a fixed
		// address; nothing is read from the response.
		InputStream in = null;
		try {
			String urlString = "http://wap.sohu.com";
			URL url = new URL(urlString);
			URLConnection con = url.openConnection();
			in = con.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {

	}


}
