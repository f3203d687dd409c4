/*
 * Polls the device's cumulative upload and download counters, turns each pair of readings into
 * per-poll deltas and speeds, and pushes the results into the connection and history trees of the
 * application frame. All state lives in static fields that are shared with TimerCall.statusCall,
 * CommServer.truni, NetCommService's reported values and QueryFluxStatManage's clear flags. runFun
 * is the per-tick entry: while the status is 0 its first call resets everything, restores or
 * creates the statistics XML file and stamps the link date, and later calls compare new readings
 * with the stored baseline. Any non-zero status makes runFun call clear instead. The UI helpers
 * update node text directly, then hand repaint and expansion to the Swing event thread with the
 * expansion listeners detached.
 */
package com.huawei.mobilePartner.business.statistics;

import com.huawei.mobilePartner.business.connecthistory.ConnectHistoryManage;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Chmod;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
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

public class ScheduledTask {
    /**
     * Monitor held by CopyFile for its whole check, restore or create sequence; being static, it
     * serialises that sequence across all instances.
     */
    public static Object readSMSLock = new Object();

    /**
     * Monitor held by copyFile during the byte copy. CopyFile calls copyFile while holding
     * readSMSLock, so the locks are always taken in the order readSMSLock, then readSMSLock1.
     */
    public static Object readSMSLock1 = new Object();

    /**
     * Cumulative upload counter from the previous poll; runFun subtracts it from
     * currentlyuploadfluxnew to get the per-poll delta.
     */
    public static long currentlyuploadfluxold = 0L;

    public static long currentlydownfluxold = 0L;

    /**
     * Latest cumulative upload counter read from the device; refreshTree shows its absolute value
     * as the uploaded data of the current link.
     */
    public static long currentlyuploadfluxnew = 0L;

    public static long currentlydownfluxnew = 0L;

    public static int m = 0;

    /**
     * Snapshot of the previous poll's upload counter, taken by runFun when it detects a change of
     * date.
     */
    public static long yesterdayuploadflux = 0L;

    public static long yesterdayadownflux = 0L;

    public static int n = 0;

    /**
     * Elapsed-seconds counter fed to refreshDataShow by executeDate and executeDateTimer; clear
     * resets it to 0.
     */
    public static long sec = 0L;

    public static long xmlreadTime = 0L;

    public static long counttimer = 0L;

    public static long beforeTime = 0L;

    public static long counttimerOld = 0L;

    public static long nexttime = 0L;

    private static long beforenextBetweentime = 0L;

    private static String linkDate = null;

    /**
     * One-shot guard: while false, the next active runFun call first runs clear, CopyFile and
     * setLinkDate. clear sets it back to false.
     */
    public static boolean writeFalse = false;

    /**
     * Text of the last reset date, read from QueryFluxStatManage and shown in the history tree.
     */
    public static String clearbeforeTime = "";

    // 数据保存对象
    private static XMLTool xmltool = null;

    static String xmlpath = null;

    static String[] arr = null;

    static String datestr = null;

    /**
     * Today's date as read by the current poll; runFun compares it with endtime to detect a change
     * of day.
     */
    public static String beigntime = "0";

    /**
     * Date seen by the previous poll; "0" means no poll has been compared yet, so the first
     * comparison never counts as a day change.
     */
    public static String endtime = "0";

    String day = null;

    String[] strPropertiesName = null;

    /**
     * Poll counter: 0 marks the first sample after clear, which only sets the baseline. runFun
     * raises it to 1 and never higher.
     */
    public static long i = 0;

    public static long uploadfluxWriteToXmlOld = 0;

    public static long adownfluxWriteToXmlOld = 0;

    public static long uploadfluxWriteToXmlNew = 0;

    public static long adownfluxWriteToXmlNew = 0;

    /**
     * Upload delta between the last two polls. The Old variant keeps the previous delta, which is
     * reused when a new delta comes out negative.
     */
    public static long uploadSpeedNew = 0;

    public static long adownSpeedNew = 0;

    public static long uploadSpeedOld = 0;

    public static long adownSpeedOld = 0;

    /**
     * Time value reported alongside the device counters; runFun uses consecutive values to derive
     * betweenTime.
     */
    public static long last_ds_time = 0L;

    public static long oldTime = 0L;

    public static long newTime = 0L;

    public static boolean clearflag = true;

    public static boolean nextDayFlag = true;

    public static String nextDayStartFlag = "0"; // 0:不算入第二天的流量，1：算入第二天的流量

    /**
     * Absolute difference between consecutive last_ds_time values. refreshTree shows zero speed
     * when this is 0 and the upload delta is 0, and shows the reported speeds when it is non-zero.
     * The start value of 1 makes the first refresh take the second path.
     */
    public static long betweenTime = 1L;

    public QueryFluxStatManage qfm = null;

    AbstractNetCommService comm = NetCommService.getInstance();

    private XMLTool XMLcomm = null;

    static List list = null;

    LogConfig log = Log.getLog(ScheduledTask.class);

    /**
     * Lazily created single instance returned by getScheduledTask.
     */
    private static ScheduledTask scheduledTask = null;

    static QueryFluxStatManage stat = QueryFluxStatManage.getInstance();

    public static LanguageBean lb = CustomizeInit.getLanguageBean();

    static AppFrame appFrame = null;

    static String currdate3 = null;

    DeviceService dev = DeviceService.getInstance();

    String devstr = Tools.checkNull(dev.getProductNetType());

    static FluxUnitBean fluxInstance = FluxUnitBean.getInstance();

    public static double fluxTotal = 0;

    /**
     * 构造函数
     */
    public ScheduledTask() {
        // Constructing an instance resets every shared statistic and the tree display, so the
        // first getScheduledTask call wipes any earlier state.
        ScheduledTask.clear();
    }

    /**
     * The frame and language references are refreshed only on the first call, when the instance is
     * created; later calls return the stored object unchanged.
     */
    public static ScheduledTask getScheduledTask() {
        if (scheduledTask == null) {
            appFrame = AppFrame.getAppFrameInit();
            lb = CustomizeInit.getLanguageBean();
            scheduledTask = new ScheduledTask();
        }
        return scheduledTask;
    }

    public static void stopScheduledTask() {
    }

    /**
     * 清理资源
     */
    public static void clear() {
        // Resets polling baselines, deltas, day-change markers, reported speeds and the Tools
        // second counters, then blanks the display through resetTree. Several fields are assigned
        // more than once, with the same zero each time.
        currentlyuploadfluxold = 0l;
        currentlydownfluxold = 0l;
        currentlyuploadfluxnew = 0l;
        currentlydownfluxnew = 0l;
        beigntime = "0";
        endtime = "0";
        CommServer.truni = 0;
        nextDayFlag = false;
        QueryFluxStatManage.clearStartFlag = "0";
        QueryFluxStatManage.clearLocalFalg = false;
        nextDayStartFlag = "0"; // 0:不算入第二天的流量，1：算入第二天的流量
        QueryFluxStatManage.clearBandCurrUploadflux = 0l;
        QueryFluxStatManage.clearBandCurrAdownflux = 0l;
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
        yesterdayuploadflux = 0L;
        yesterdayadownflux = 0L;
        QueryFluxStatManage.clearBandCurrUploadflux = 0l;
        QueryFluxStatManage.clearBandCurrAdownflux = 0l;
        xmlreadTime = 0L;
        newTime = 0L;
        oldTime = 0L;
        // Status values 0 and 2 are left as they are; any other value is rewritten to 4.
        if (TimerCall.statusCall != 0 && TimerCall.statusCall != 2) {
            TimerCall.statusCall = 4;
        }
        counttimer = 0;
        beforeTime = 0L;
        nexttime = 0L;
        counttimerOld = 0L;
        beforenextBetweentime = 0L;
        sec = 0;
        currentlyuploadfluxnew = 0L;
        currentlydownfluxnew = 0L;
        QueryFluxStatManage.clearBandCurrUploadflux = 0l;
        QueryFluxStatManage.clearBandCurrAdownflux = 0l;
        uploadfluxWriteToXmlNew = 0;
        adownfluxWriteToXmlNew = 0;
        currentlyuploadfluxold = 0L;
        currentlydownfluxold = 0L;
        uploadfluxWriteToXmlOld = 0;
        adownfluxWriteToXmlOld = 0;
        yesterdayuploadflux = 0L;
        yesterdayadownflux = 0L;
        QueryFluxStatManage.clearBandCurrUploadflux = 0l;
        QueryFluxStatManage.clearBandCurrAdownflux = 0l;
        NetCommService.repUploadSpeed = 0;
        NetCommService.repDownSpeed = 0;
        NetCommService.repLastTime = 0;
        NetCommService.repDSUploadFlow = 0;
        NetCommService.repDSDownFlow = 0;
        Tools.lSecondToday = 0;
        Tools.lSecondWeek = 0;
        Tools.lSecondMonth = 0;
        Tools.lSecondYear = 0;
        // clearXmlLinkData has no side effect and only returns true; resetTree writes zero values
        // into the tree nodes.
        clearXmlLinkData();
        resetTree();
    }

    /**
     * Restores the flux statistics file from its backup, or creates a fresh
     * one when no usable backup exists.
     *
     * @throws Exception
     */
    public void CopyFile() throws Exception {

        try {
            synchronized (readSMSLock) {
                // Today's date goes into historyClearDate, so a freshly created file records its
                // creation as the last reset.
                String date = DateFormatUtil
                        .getCurrentDateByFormat(PublicConfig.dataFormatStr);
                // Template used when no usable backup exists: one zero-valued entry in each
                // section (current link, day, week, month, year) with fixed placeholder dates.
                StringBuilder strxmlBuilder = new StringBuilder()
                        .append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                        .append("<root>").append("<currLinkInfo><link day=\"")
                        .append("20070402").append("\" ").append("LinkTime=")
                        .append("\"").append("0").append("\" ")
                        .append("uploadflux=").append("\"").append("0")
                        .append("\" ").append("adownflux=").append("\"")
                        .append("0").append("\" ").append("/>")
                        .append("</currLinkInfo>")
                        .append("<historyTodayStatInfo><date day=\"")
                        .append("20070812").append("\" ").append("month=")
                        .append("\"").append("200708").append("\" ")
                        .append("uploadflux=").append("\"").append("0")
                        .append("\" ").append("adownflux=").append("\"")
                        .append("0").append("\" ").append("time=")
                        .append("\"").append("0").append("\" ").append("/>")
                        .append("</historyTodayStatInfo>")
                        .append("<historyWeekStatInfo><week day=\"")
                        .append("20070812").append("\" ").append("endday=")
                        .append("\"").append("20070812").append("\" ")
                        .append("uploadflux=").append("\"").append("0")
                        .append("\" ").append("adownflux=").append("\"")
                        .append("0").append("\" ").append("time=")
                        .append("\"").append("0").append("\" ").append("/>")
                        .append("</historyWeekStatInfo>")
                        .append("<historyMonthStatInfo >")
                        .append("<month day=\"").append("200708").append("\" ")
                        .append("year=").append("\"").append("2007")
                        .append("\" ").append("uploadflux=").append("\"")
                        .append("0").append("\" ").append("adownflux=")
                        .append("\"").append("0").append("\" ").append("time=")
                        .append("\"").append("0").append("\" ").append("/>")
                        .append("</historyMonthStatInfo>")
                        .append("<historyYearStatInfo>")
                        .append("<year year=\"").append("2007").append("\" ")
                        .append("uploadflux=").append("\"").append("0")
                        .append("\" ").append("adownflux=").append("\"")
                        .append("0").append("\" ").append("time=")
                        .append("\"").append("0").append("\" ").append("/>")
                        .append("</historyYearStatInfo>")
                        .append("<historyClearDate>").append("<day cleardate=")
                        .append("\"").append(date).append("\"").append(" ")
                        .append("/>").append("</historyClearDate>")
                        .append("</root>");
                String strxml = strxmlBuilder.toString();
                // Both the live file and its backup are resolved under the class path, in
                // config/fluxData.
                String path = XMLTool.getClassPath() + "/"
                        + "config/fluxData/fluxStat.xml";
                String pathBAK = XMLTool.getClassPath() + "/"
                        + "config/fluxData/fluxStatBAK.xml";
                File file = null;
                File fileBAK = null;
                file = new File(path);
                // When the live file is missing, the backup is copied over if it holds more than
                // 100 bytes; otherwise the template is written. getFileByte returns 0 for a file
                // it cannot open, so a missing backup also falls through to the template.
                if (!file.exists()) {
                    fileBAK = new File(pathBAK);
                    log.error("------------------------------getFileByte(fileBAK)="
                            + getFileByte(fileBAK));
                    if (fileBAK.exists() && getFileByte(fileBAK) > 100) {
                        log
                                .error("---------------------------[copyFile]--------------start-----------------------");
                        copyFile(pathBAK, path);
                        Chmod.chmodFile(path, "775");
                        log
                                .error("---------------------------[copyFile]--------------start-----------------------");
                    } else {
                        log
                                .error("---------------------------[createNewFlowFile]--------------start-----------------------");
                        createNewFlowFile(path, strxml);
                        Chmod.chmodFile(path, "775");
                        log
                                .error("---------------------------[createNewFlowFile]---------------end----------------------");

                    }
                }
                // The File object checks the disk again, so it also sees a file that was just
                // restored or created above.
                if (file.exists()) {
                    log.info("------------------------------getFileByte(file)="
                            + getFileByte(file));
                    // A live file under 100 bytes is overwritten from the backup whatever the
                    // backup's size. For example, a 40-byte live file and a 3000-byte backup lead
                    // to a copy. If the backup is absent, copyFile logs the exception and the live
                    // file stays as it was.
                    if (getFileByte(file) < 100) {
                        log
                                .error("------------------------file.exists--empty-[copyFile]---------------start----------------------");
                        copyFile(pathBAK, path);
                        Chmod.chmodFile(path, "775");
                        log
                                .error("------------------------file.exists--empty-[copyFile]-----------------end--------------------");
                    }
                }
            }

        } catch (Exception ex) {
            log.error("copyFile() error2:" + ex);
            ex.printStackTrace();

        }
    }

    /**
     * 得到文件字节数
     *
     * @param fileobj
     * @return
     */
    private int getFileByte(File fileobj) {
        // Uses available() on a fresh stream as the file size. Any failure to open or query the
        // file yields 0, which callers treat as an empty file.
        FileInputStream fis = null;
        int available = 0;
        try {
            fis = new FileInputStream(fileobj);
            try {
                available = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * 拷贝文件方法
     */
    public void copyFile(String path, String path1) {
        // Reads the source one byte at a time and writes each value as a character through a UTF-8
        // writer; the target is truncated when opened. A missing source fails before the target is
        // opened, so the target is left untouched, and the error is only logged.
        try {
            synchronized (readSMSLock1) {
                File in = new File(path);
                File out = new File(path1);
                FileInputStream fis = new FileInputStream(in);
                FileOutputStream fileOut = new FileOutputStream(out);
                OutputStreamWriter writer = new OutputStreamWriter(fileOut,
                        "UTF-8");
                int byteRead = 0;
                while ((byteRead = fis.read()) != -1) {
                    writer.write(byteRead);
                }
                fis.close();
                writer.close();
                fileOut.close();
            }
        }

        catch (Exception ex) {
            ex.printStackTrace();
            log.error("copyFile() error:" + ex);
        }
    }

    /**
     * 创建flowstat流量文件
     */
    private void createNewFlowFile(String path, String strxml) {
        // Delegates to XMLTool.createNewFile with the template text; errors are logged and not
        // rethrown.
        try {
            XMLTool.createNewFile(path, strxml);
            log
                    .error("----------------------------------[createNewFlowFile]----------------------------------------");
        } catch (Exception ex) {
            ex.printStackTrace();
            log.error("statTodayFluxInfo() error:" + ex);
        }
    }

    /**
     * One polling tick; callers are expected to invoke it repeatedly, because deltas exist only
     * from the second reading after a clear.
     */
    public void runFun() {
        if (TimerCall.statusCall == 0) {
            if (!writeFalse) {
                try {
                    ScheduledTask.clear();
                    CopyFile();
                    QueryFluxStatManage.getInstance().setLinkDate();
                    // The flag is set only after all three steps succeed, so an exception makes
                    // the next tick retry the whole initialisation.
                    writeFalse = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            try {

                HashMap map = null;
                beigntime = DateFormatUtil
                        .getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
                // WCDMA and TD_SCDMA devices use queryFlowInfo; every other product type,
                // including an empty one, uses the CDMA query.
                if ("WCDMA".equalsIgnoreCase(dev.getProductNetType())) {
                    map = comm.queryFlowInfo(new HashMap());
                } else if ("TD_SCDMA".equalsIgnoreCase(dev
                        .getProductNetType())) {
                    map = comm.queryFlowInfo(new HashMap());
                } else {
                    map = comm.queryFlowInfoByCDMA(new HashMap());
                }
                // A value that does not parse as a long throws, and the catch at the end skips the
                // rest of this tick, including refreshTree.
                last_ds_time = Long.valueOf(
                        Tools.checkNull(map.get("last_ds_time"))).longValue();
                currentlyuploadfluxnew = Long.valueOf(
                        Tools.checkNull(map.get("uploadflux"))).longValue();
                currentlydownfluxnew = Long.valueOf(
                        Tools.checkNull(map.get("adownflux"))).longValue();
                // A zero or negative reading of either counter is treated as invalid, and both
                // counters fall back to the previous pair. For example, old values of 5000/8000
                // with a new upload reading of 0 give new values of 5000/8000 and a delta of 0.
                if (currentlyuploadfluxnew <= 0
                        || currentlydownfluxnew <= 0) {
                    currentlyuploadfluxnew = currentlyuploadfluxold;
                    currentlydownfluxnew = currentlydownfluxold;
                }

                if (i > 0) {
                    newTime = last_ds_time;
                    // A reported time of 0 restarts the time baseline, so betweenTime becomes 0
                    // for this tick.
                    if (newTime == 0) {
                        oldTime = 0;
                        uploadfluxWriteToXmlOld = 0;
                        adownfluxWriteToXmlOld = 0;
                    }
                    // Example: oldTime 120 and newTime 125 give a betweenTime of 5.
                    betweenTime = Math.abs(newTime - oldTime);
                    // Per-poll traffic: an upload counter going from 5000 to 7048 gives a delta of
                    // 2048.
                    uploadSpeedNew = currentlyuploadfluxnew
                            - currentlyuploadfluxold;
                    adownSpeedNew = currentlydownfluxnew
                            - currentlydownfluxold;
                    oldTime = newTime;
                    // A negative delta, for example after the device counter restarts, is replaced
                    // by the previous tick's delta and logged.
                    if (uploadSpeedNew < 0 || adownSpeedNew < 0) {
                        uploadSpeedNew = uploadSpeedOld;
                        adownSpeedNew = adownSpeedOld;
                        Tools
                                .logToControl("err",
                                        "queryFlowInfo error:ScheduledTask.uploadSpeed<0||ScheduledTask.adownSpeed<0");
                        log
                                .fatal("queryFlowInfo error:ScheduledTask.uploadSpeed<0||ScheduledTask.adownSpeed<0");
                    }
                    // Only CDMA devices get their reported speed computed here, using integer
                    // division by the refresh interval. A delta of 2048 over a 2-second interval
                    // gives 1024.
                    if ("CDMA".equalsIgnoreCase(dev.getProductNetType())) {

                        NetCommService.repUploadSpeed = (uploadSpeedNew / PublicConfig.flowRefreshbewttenSeconds);
                        NetCommService.repDownSpeed = (adownSpeedNew / PublicConfig.flowRefreshbewttenSeconds);
                    }

                    uploadSpeedOld = uploadSpeedNew;
                    adownSpeedOld = adownSpeedNew;
                    // 关于隔天不变化问题
                    if (("0".equals(endtime) || beigntime
                            .equalsIgnoreCase(endtime)) == false) {
                        nextDayFlag = true;
                        QueryFluxStatManage.clearLocalFalg = false;
                        nextDayStartFlag = "1";
                        yesterdayuploadflux = currentlyuploadfluxold;
                        yesterdayadownflux = currentlydownfluxold;
                    }
                    // endtime is updated after the comparison, so each change of date triggers the
                    // block once.
                    endtime = beigntime;

                    // The link-date update is skipped while a clear is in progress, which
                    // QueryFluxStatManage signals with clearStartFlag "1".
                    if (!"1".equals(QueryFluxStatManage.clearStartFlag)) {
                        QueryFluxStatManage.getInstance().setLinkDate1(
                                nextDayFlag);
                    }

                    // The baseline shifts only after every delta for this tick has been computed.
                    currentlyuploadfluxold = currentlyuploadfluxnew;
                    currentlydownfluxold = currentlydownfluxnew;

                } else {
                    // First sample after a clear: there is no earlier reading, so only the
                    // baseline is stored and i moves to 1.
                    oldTime = 0;
                    uploadSpeedOld = 0;
                    adownSpeedOld = 0;
                    uploadfluxWriteToXmlOld = 0;
                    adownfluxWriteToXmlOld = 0;
                    i += 1;
                    currentlyuploadfluxold = currentlyuploadfluxnew;
                    currentlydownfluxold = currentlydownfluxnew;
                }

                // This local shadows the static stat field within runFun.
                QueryFluxStatManage stat = QueryFluxStatManage.getInstance();
                List list = stat.getNowLinkInfo();
                // The first element is a duration whose two-digit fields sit at positions 0-1, 3-4
                // and 6-7. It is published to ConnectHistoryManage unless all three are "00":
                // "00:00:00" is not published, "00:01:05" is.
                String duration = list.get(0).toString();
                if (!(duration.substring(0, 2).contains("00")
                        && duration.substring(3, 5).contains("00") && duration
                        .substring(6, 8).contains("00"))) {
                    ConnectHistoryManage.list = list;
                }
                refreshTree();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Any non-zero status resets the statistics on every tick.
            clear();
        }
    }

    /**
     * remove treeexplistener method
     *
     * @param tree
     * @param listener
     */
    public static void removeTreeExpListeners(JTree tree,
            TreeExpansionListener[] listener) {
        // A null array is ignored. The callers detach listeners this way so that programmatic
        // expansion does not fire them, then reattach them.
        if (listener != null) {
            for (TreeExpansionListener listener1 : listener) {
                tree.removeTreeExpansionListener(listener1);
            }
        } else {
            return;
        }
    }

    /**
     * Re-adds the listeners in array order; a null array is ignored.
     */
    public static void addTreeExpListeners(JTree tree,
            TreeExpansionListener[] listener) {
        if (listener != null) {
            for (TreeExpansionListener listener1 : listener) {
                tree.addTreeExpansionListener(listener1);
            }
        } else {
            return;
        }
    }

    /**
     * Zeroes the timing fields and writes zero duration, speed and data into the current-link
     * nodes and the speed labels.
     */
    private static void resetTree() {

        try {
            xmlreadTime = 0L;
            counttimer = 0;
            beforeTime = 0L;
            nexttime = 0L;
            beforenextBetweentime = 0L;
            linkDate = "0";
            appFrame = AppFrame.getAppFrameInit();
            // Tree Init
            appFrame.transferTime.setUserObject(lb.getOperation_2_TransferTime() + "00"
                    + PublicConfig.timeSeparator + "00" + PublicConfig.timeSeparator + "00");
            appFrame.upload_Speed.setUserObject(lb.getOperation_2_Speed() + "0.00 "
                    + fluxInstance.getFluxSpeedkbpsLang());

            appFrame.upload_data.setUserObject(lb.getOperation_2_Data() + "0.00 "
                    + fluxInstance.getFluxKBLang());

            appFrame.download_Speed.setUserObject(lb.getOperation_2_Speed() + "0.00 "
                    + fluxInstance.getFluxSpeedkbpsLang());
            appFrame.download_data.setUserObject(lb.getOperation_2_Data() + "0.00 "
                    + fluxInstance.getFluxKBLang());
            appFrame.uploadSpeed.setText("0.00 " + fluxInstance.getFluxSpeedkbpsLang());
            appFrame.downloadSpeed.setText("0.00 " + fluxInstance.getFluxSpeedkbpsLang());

            // Repaint and expansion run on the Swing event thread. The listeners are taken before
            // detaching and restored afterwards, so expandTree runs with none attached.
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
        } catch (Exception e) {
        }
    }

    /**
     * Has no effect beyond returning true; both callers ignore the result.
     */
    public static boolean clearXmlLinkData() {
        boolean flag = true;
        return flag;
    }

    /**
     * 传入时间参数 得到是多少时间
     */
    public static void refreshDataShow(long timevalue) {
        // getBetweenTime turns the second count into display text, and checkNull guards the label
        // against a null result.
        linkDate = DateFormatUtil.getBetweenTime(timevalue);

        appFrame = AppFrame.getAppFrameInit();
        // 时间显示
        appFrame.transferTime.setUserObject(lb.getOperation_2_TransferTime()
                + Tools.checkNull(linkDate));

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

    }

    public static synchronized void WriteTimerefreshTree() {
    }

    /**
     * Rebuilds both trees. Current-link nodes show zeros unless the status is 0, and the history
     * nodes are refreshed in every case.
     */
    public static void refreshTree() {
        try {
            if (TimerCall.statusCall != 0) {
                appFrame = AppFrame.getAppFrameInit();
                // Tree Init
                appFrame.transferTime
                        .setUserObject(lb.getOperation_2_TransferTime() + "00"
                                + PublicConfig.timeSeparator + "00"
                                + PublicConfig.timeSeparator + "00");
                appFrame.upload_Speed.setUserObject(lb.getOperation_2_Speed() + "0.00 "
                        + fluxInstance.getFluxSpeedkbpsLang());
                appFrame.upload_data.setUserObject(lb.getOperation_2_Data() + "0.00 "
                        + fluxInstance.getFluxKBLang());
                appFrame.download_Speed.setUserObject(lb.getOperation_2_Speed() + "0.00 "
                        + fluxInstance.getFluxSpeedkbpsLang());
                appFrame.download_data.setUserObject(lb.getOperation_2_Data() + "0.00 "
                        + fluxInstance.getFluxKBLang());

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
                // Zero speed is shown when both the upload delta and betweenTime are 0. A non-zero
                // betweenTime shows the absolute reported speeds. Otherwise the speed labels keep
                // their previous text.
                if ((uploadSpeedNew == 0 && betweenTime == 0)) {
                    appFrame.uploadSpeed.setText("0.00 " + fluxInstance.getFluxSpeedkbpsLang());
                    appFrame.downloadSpeed.setText("0.00 " + fluxInstance.getFluxSpeedkbpsLang());
                    appFrame.upload_Speed.setUserObject(lb.getOperation_2_Speed() + "0.00 "
                            + fluxInstance.getFluxSpeedkbpsLang());
                    appFrame.download_Speed.setUserObject(lb.getOperation_2_Speed() + "0.00 "
                            + fluxInstance.getFluxSpeedkbpsLang());
                } else if (betweenTime != 0) {
                    appFrame.upload_Speed.setUserObject(lb.getOperation_2_Speed()
                            + TextUtil.strFlowFormatSpeed(Double.valueOf(Math.abs(NetCommService.repUploadSpeed))));
                    appFrame.download_Speed.setUserObject(lb.getOperation_2_Speed()
                            + TextUtil.strFlowFormatSpeed(Double.valueOf(Math.abs(NetCommService.repDownSpeed))));

                    appFrame.uploadSpeed.setText(TextUtil.strFlowFormatSpeed(Double
                            .valueOf(Math.abs(NetCommService.repUploadSpeed))));
                    appFrame.downloadSpeed.setText(TextUtil.strFlowFormatSpeed(Double
                            .valueOf(Math.abs(NetCommService.repDownSpeed))));
                }
                // Data nodes show the absolute cumulative counters, not the per-poll delta.
                appFrame.upload_data
                        .setUserObject(lb.getOperation_2_Data()
                                + TextUtil.strFlowFormat(String.valueOf(Math.abs(currentlyuploadfluxnew))));
                appFrame.download_data
                        .setUserObject(lb.getOperation_2_Data()
                                + TextUtil.strFlowFormat(String.valueOf(Math.abs(currentlydownfluxnew))));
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
            }
            clearbeforeTime = QueryFluxStatManage.getInstance()
                    .getBeforeClearDate();
            currdate3 = DateFormatUtil
                    .getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
            // The returned map is keyed by period prefix (day_, week_, month_, year_) followed by
            // uploadflux or adownflux; checkFlexNull formats each value.
            HashMap map = stat.getHistoryStatInfo(currdate3);
            // Time

            appFrame.timeLastReset.setUserObject(lb.getOperation_2_TimeLastReset() + clearbeforeTime);
            appFrame.dayup.setUserObject(lb.getOperation_2_UploadedData()
                    + Tools.checkFlexNull(map.get("day_uploadflux")));
            appFrame.daydown
                    .setUserObject(lb.getOperation_2_DownloadedData()
                            + Tools.checkFlexNull(map.get("day_adownflux")));
            appFrame.monthup.setUserObject(lb.getOperation_2_UploadedData()
                    + Tools.checkFlexNull(map.get("week_uploadflux")));
            appFrame.monthdown
                    .setUserObject(lb.getOperation_2_DownloadedData()
                            + Tools.checkFlexNull(map.get("week_adownflux")));
            appFrame.monthup.setUserObject(lb.getOperation_2_UploadedData()
                    + Tools.checkFlexNull(map.get("month_uploadflux")));
            appFrame.monthdown
                    .setUserObject(lb.getOperation_2_DownloadedData()
                            + Tools.checkFlexNull(map.get("month_adownflux")));
            appFrame.yearup.setUserObject(lb.getOperation_2_UploadedData()
                    + Tools.checkFlexNull(map.get("year_uploadflux")));
            appFrame.yeardown
                    .setUserObject(lb.getOperation_2_DownloadedData()
                            + Tools.checkFlexNull(map.get("year_adownflux")));

            // The history tree uses its own expansion flag, expFlag2, and is refreshed with its
            // listeners detached in the same way as the connection tree.
            SwingUtilities.invokeLater(new Runnable() {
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
     * Status 0 calls WriteTimerefreshTree, which has an empty body. For other statuses, truni
     * counts ticks, and status 2 calls clearXmlLinkData while the count is 40 or less.
     */
    public static synchronized void rereshDateTime() {
        if (TimerCall.statusCall == 0) {
            WriteTimerefreshTree();
        } else {
            if (TimerCall.statusCall == 4) {

            } else {
                if (TimerCall.statusCall == 2
                        && CommServer.truni <= 40) {
                    clearXmlLinkData();
                }
            }
            CommServer.truni++;
            // The counter wraps: 9,999,999 increments to 10,000,000 and is reset to 0.
            if (CommServer.truni >= 10000000) {
                CommServer.truni = 0;
            }
        }

    }

    public static void executeDate() {
        // Background loop that adds one to sec roughly each second and redraws the duration. It
        // ends once the status leaves 0 and does not reset sec itself.
        Thread thr = new Thread(new Runnable() {
            public void run() {
                while (TimerCall.statusCall == 0) {
                    try {
                        sec++;
                        refreshDataShow(sec);
                        Thread.currentThread().sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop continues while the status is
                        // still 0.
                        e.printStackTrace();
                    }
                }
            }
        });
        thr.start();
    }

    public static void executeDateTimer() {

        ScheduledExecutorService scheduler = null;
        // Runs only when isDSFLOWRPT is "1". schedule with zero delay runs the task once, not
        // repeatedly.
        if ("1".equals(PublicConfig.isDSFLOWRPT)) {
            appFrame = AppFrame.getAppFrameInit();
            Runnable task1 = null;
            task1 = new Runnable() {
                public void run() {
                    if (TimerCall.statusCall == 0) {
                        // Post-increment: the display gets the old value of sec, unlike
                        // executeDate, which increments first.
                        refreshDataShow(sec++);
                    } else {
                        appFrame
                                .transferTime
                                .setUserObject(appFrame.lb.getOperation_2_TransferTime() + "00"
                                        + PublicConfig.timeSeparator + "00"
                                        + PublicConfig.timeSeparator + "00");
                    }
                }
            };

            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.schedule(task1, 0, TimeUnit.SECONDS);
        }

    }

    /**
     * getInputStream sends a request to a fixed web address; the stream is held only in a local
     * variable and no data is read from it. Any exception is printed.
     */
    public static void createFlow() {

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

        try {
            // Going through the singleton runs clear before CopyFile, and exceptions from its UI
            // reset are swallowed inside resetTree.
            ScheduledTask.getScheduledTask().CopyFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
