/*
 * Refreshes the flux statistics shown in the main window on a repeating java.util.Timer. The first
 * call to getFluxStatScheduledTask builds one instance, and the constructor at once schedules
 * RemindTask. Each run does work only while TimerCall.statusCall is 0. It then reads the current
 * link list and the history map for today's date from QueryFluxStatManage. It writes labelled
 * values into AppFrame tree nodes and speed fields and redraws them. The list and map fields hold
 * the latest results and are overwritten on each tick.
 */
package com.huawei.mobilePartner.business.statistics;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.shell.TimerCall;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**   
 * 类名称：FluxStatScheduledTask
 * 类描述：  流量统计定时刷新
 */
public class FluxStatScheduledTask {
    /**
     * Fetched when the instance is built, so the AppFrame must already be available by the first
     * getFluxStatScheduledTask call.
     */
    AppFrame appFrame = AppFrame.getAppFrameInit();
    
    static FluxStatScheduledTask fluxStatScheduledTask = null;
    
    /**
     * 定时器
     */
    Timer timer;
    
    List list = null;
    
    HashMap map = null;
    
    public LanguageBean lb;
    
    LanguageSelect ls;
    
    String currdate3;
    
    QueryFluxStatManage stat;
    
    /**
     * The first call builds the instance with a 1-second period, which also starts the timer.
     * Later calls return that same instance.
     */
    public static FluxStatScheduledTask getFluxStatScheduledTask() {
        if (fluxStatScheduledTask == null) {
            fluxStatScheduledTask = new FluxStatScheduledTask(1);
        }
        return fluxStatScheduledTask;
    }
    
    /**
     * The period is given in seconds and turned into milliseconds for the Timer; for example, 1
     * gives 1000 ms. With delay 0, the first refresh runs right away on the timer thread.
     */
    public FluxStatScheduledTask(long seconds) {
        this.lb = CustomizeInit.getLanguageBean();
        this.ls = new LanguageSelect();
        // The date is taken here and taken again on every refresh, so history is queried for
        // the current date.
        this.currdate3 = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
        this.stat = QueryFluxStatManage.getInstance();
        timer = new Timer();
        // Timer.schedule runs with fixed delay, so a slow refresh pushes the next one back instead
        // of queuing catch-up runs.
        timer.schedule(new RemindTask(), 0, seconds * 1000);
    }
    
    class RemindTask extends TimerTask {
        
        public void run() {
            try {
                // Any other status value skips the whole tick, leaving the last shown values in
                // place.
                if (TimerCall.statusCall == 0) {
                    // The index use below sets the list layout: 0 link time, 1 last reset time, 2
                    // upload data, 3 download data, 4 upload speed, 5 download speed. A list
                    // shorter than six entries throws, and the catch below handles it.
                    list = stat.getNowLinkInfo();
                    currdate3 = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
                    // The map is read with the day_, month_ and year_ keys from
                    // IQueryFluxStatManage.
                    map = stat.getHistoryStatInfo(currdate3);

                    // transferTime
                    // 连接时长
                    appFrame.transferTime.setUserObject(lb.getOperation_2_TransferTime() + list.get(0));

                    // upload_Speed
                    // 上行速度
                    appFrame.upload_Speed.setUserObject(lb.getOperation_2_Speed() + list.get(4));

                    // upload_data
                    // 上行流量
                    appFrame.upload_data.setUserObject(lb.getOperation_2_Data() + list.get(2));

                    // download_Speed
                    // 下行速度
                    appFrame.download_Speed.setUserObject(lb.getOperation_2_Speed() + list.get(5));

                    // download_data
                    // 下行流量
                    appFrame.download_data.setUserObject(lb.getOperation_2_Data() + list.get(3));

                    // Redraws the first tree after its five connection nodes got new user objects.
                    appFrame.connectTree.updateUI();

                    // timeLastReset
                    // 上次流量重置时间
                    appFrame.timeLastReset.setUserObject(lb.getOperation_2_TimeLastReset() + list.get(1));

                    // dayup
                    // 本日已上传
                    appFrame.dayup.setUserObject(lb.getOperation_2_UploadedData()
                            + Tools.checkNull(map.get(IQueryFluxStatManage.day_uploadflux)));

                    // daydown
                    // 本日已下载
                    appFrame.daydown.setUserObject(lb.getOperation_2_DownloadedData()
                            + Tools.checkNull(map.get(IQueryFluxStatManage.day_adownflux)));

                    // monthup
                    // 本月已上传
                    appFrame.monthup.setUserObject(lb.getOperation_2_UploadedData()
                            + Tools.checkNull(map.get(IQueryFluxStatManage.month_uploadflux)));

                    // monthdown
                    // 本月已下载
                    appFrame.monthdown.setUserObject(lb.getOperation_2_DownloadedData()
                            + Tools.checkNull(map.get(IQueryFluxStatManage.month_adownflux)));

                    // yearup
                    // 本年已上传
                    appFrame.yearup.setUserObject(lb.getOperation_2_UploadedData()
                            + Tools.checkNull(map.get(IQueryFluxStatManage.year_uploadflux)));

                    // yeardown
                    // 本年已下载
                    appFrame.yeardown.setUserObject(lb.getOperation_2_DownloadedData()
                            + Tools.checkNull(map.get(IQueryFluxStatManage.year_adownflux)));
                    // Redraws the second tree after the reset-time node and the six day/month/year
                    // nodes were updated.
                    appFrame.connectTree2.updateUI();
                    // List entries 4 and 5 also go into the speed text fields, without the
                    // language label prefix used in the tree.
                    appFrame.uploadSpeed.setText(Tools.checkNull(list.get(4)));
                    appFrame.uploadSpeed.updateUI();
                    appFrame.downloadSpeed.setText(Tools.checkNull(list.get(5)));
                    appFrame.downloadSpeed.updateUI();
                }

            } catch (Exception ex) {
                // A TimerTask that throws stops its Timer for good, so catching here keeps later
                // refreshes running after one failed tick.
                ex.printStackTrace();
            }
        }

    }

}
