/*
 * Shows accumulated usage time as a progress bar whose maximum is the user's time limit, with both
 * scaled by 100 so two decimal places fit in the bar's int model. The constructor calls init,
 * which sets the limit and then starts a thread. That thread polls the usage total every 500 ms
 * and writes it to count and to the bar. Each change to the bar's model calls stateChanged, which
 * recolors the bar and may start delayed threads that show a warning dialog.
 * PublicConfig.iTimeBefore and iTimeReached record whether each warning was acknowledged and are
 * reset when the limit changes or usage drops below the warning line.
 */
package com.huawei.mobilePartner.gui.model;

import com.huawei.mobilePartner.business.statistics.RecurrenceBean;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.VolumeLimitTools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.metal.MetalLabelUI;
import javax.swing.plaf.metal.MetalProgressBarUI;

/*******************************************************************************
 * 功能简述：时长条设置
 ******************************************************************************/

public class TimeVolumeProgressBar extends JProgressBar implements Runnable, ChangeListener {

    /**
     * 串行版本ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 系统属性语言包Bean获取
     */
    private LanguageBean lb = CustomizeInit.getCustomizeInit().getLanguageBean();

    /**
     * 系统日志
     */
    private static LogConfig logger = LogConfig.getInstance(TimeVolumeProgressBar.class);

    /**
     * 当前时长数字Label
     */
    private JLabel fluxNum = null;
    
    /**
     * 循环周期属性获取Bean
     */
    private RecurrenceBean bean = RecurrenceBean.getRecurrenceBean();

    /**
     * 设置的时长限值
     */
    private int timeLimitValue = 0;
    
    /**
     * 警告前提醒
     */
    private List beforeReachingLimitList = null;

    /**
     * 警告超限或达到
     */
    private List exceededReachedLimitList = null;

    /**
     * 状态栏Panel
     */
    private ProgressBarPanel progressBarPanel = null;

    /**
     * 警告标志
     */
    private int warningTip = 0;

    /**
     * 用户选择提醒是否在限值之前警告标志
     */
    private boolean isSelectedBeforeLimit = false;

    /**
     * 用户选择提醒是否在限值超限或达到警告标志
     */
    private boolean isSelectedExceededLimit = false;

    /**
     * 临时限值标志
     */
    private int tempMaxValue = 0;
    
    /**
     * 当前队列索引
     */
    private int index = 0;

    /**
     * Last polled usage in hundredths of an hour. The polling thread writes it and stateChanged
     * reads it, instead of the bar's own value, which may be clamped.
     */
    int count = 0;
    
    /**
     * 时长条构造方法
     */
    public TimeVolumeProgressBar(ProgressBarPanel progressbarpanel) {
        // The panel must be set before init, because init starts the polling thread, and the
        // warning threads it triggers lock on this panel's objects.
        progressBarPanel = progressbarpanel;
        init();
    }

    /**
     * 时长条初始化
     */
    private void init() {
        // These lists are only a first snapshot; run re-reads them on every poll, so stateChanged
        // sees current settings.
        beforeReachingLimitList = bean.getBeforeLimitList();
        exceededReachedLimitList = bean.getExceededLimitList();
        // 设置数字显示label
        fluxNum = new JLabel("0.00", SwingConstants.CENTER);
        // 定义其位置
        fluxNum.setBounds(0, 0, 200, 25);
        // 设置标签UI
        fluxNum.setUI(new MetalLabelUI());
        // 设置字体颜色
        fluxNum.setForeground(Color.black);
        // 设置字体
        fluxNum.setFont(Tools.setFont());
        // 绘制边框
        setBorderPainted(true);
        // 加载数字label
        add(fluxNum);
        // 数字显示
        setStringPainted(true);
        // 起始显示为0
        setString("0.00");
        // 起始前景填充色为绿色
        setForeground(Color.GREEN);
        // 设置尺寸
        setBounds(new Rectangle(20,100,200,20));
        // 设置起始值
        setValue(0);
        // 设置最小值，暂定为0
        setMinimum(0);
        // 设置最大值
        setMaxValue();
        // 整体结构设置为进度条样式
        setUI(new MetalProgressBarUI());

        // 停止数字显示
        setStringPainted(false);

        // 监听适配器：监听特定条件下触发事件
        addChangeListener(this);

        // 创建线程：启动时长条，其值可变
        new Thread(this).start();
    }

    /**
     * 时长条限值设置
     */
    public void setMaxValue() {
        // The limit comes from index 2 of the limit list, then index 1 if that is blank, then 100.
        // Index 0 says whether a limit is enabled at all.
        try {
            List timeLimitList = bean.getTimeVolumeLimitList();
            String timeValue = timeLimitList.get(2).toString();
            if(timeValue == null || "".equals(timeValue)){
                timeValue = timeLimitList.get(1).toString();
            }
            // 如果限值为空
            if (timeValue == null || "".equals(timeValue)) {
                timeValue = String.valueOf(100);
            }
            boolean isSelectedTimeVolume = Boolean.valueOf(bean.getTimeVolumeLimitList().get(0).toString()).booleanValue();        
            // 如果用户选择'设置限值'，最大值由所设限值确定（放大100倍以保留两位小数）
            if (isSelectedTimeVolume) {
                // For example, a limit of "10" gives a maximum of 1000, matching count values such
                // as 1.25 hours becoming 125.
                timeLimitValue =Integer.parseInt(timeValue)*100;
            } else {
                // With no limit, timeLimitValue is 0. On the first call tempMaxValue is also 0, so
                // the bar keeps JProgressBar's default maximum of 100.
                timeLimitValue = 0;
            }
            // 限值更改时重置提醒标志
            if (tempMaxValue != timeLimitValue) {
                // 一次警告前提醒标志重置（0：未提醒；1：已提醒）
                PublicConfig.iTimeBefore = 0;
                // 一次警告达到限值提醒标志重置（0：未提醒；1：已提醒）
                PublicConfig.iTimeReached = 0;
                // Only a real change of limit re-arms both warnings, so calling this again with
                // the same limit does not bring the dialogs back.
                tempMaxValue = timeLimitValue;
                // 最大值设置为限值
                setMaximum(timeLimitValue);
            }
        } catch (Exception e) {
            // A short list or a non-numeric limit lands here and leaves the previous maximum and
            // flags as they were.
            logger.warn("DataVolumeProgressBar -> setMaxValue():Warn: set max value is exception");
        }
    }


    /**
     * 时长条值可变
     */
    public void run() {
        // The loop has no exit, so this thread polls for as long as the program runs.
        while (true) {
            try {

                beforeReachingLimitList = bean.getBeforeLimitList();
                exceededReachedLimitList = bean.getExceededLimitList();
                List recurrenceList = bean.getRecurrenceValueList();  
                // Index 0 of the recurrence list chooses between the recurring-period total and
                // the three-month total below.
                boolean isRecurrence = Boolean.parseBoolean(recurrenceList.get(0).toString());

                // 时长数据信息
                String fluxValue = "0";
                String strTimeValue = "0";
                if(isRecurrence){
                    fluxValue = Tools.getFluxInfo(1);           
                }else{
                    fluxValue = Tools.getThreeMonth_FluxInfo(1); 
                }

                // A null or blank total is treated as zero, so Long.parseLong does not throw on
                // it.
                if (fluxValue == null || "".equals(fluxValue.trim())) {
                    fluxValue = "0";
                }
                // Tools.getHours turns the raw total into an hours string. For example, "1.25"
                // becomes 125.0 here and then 125 in count, with the cast dropping any further
                // fraction.
                strTimeValue = Tools.getHours(Long.parseLong(fluxValue));     
                double timeValue = Double.parseDouble(strTimeValue)*100;
 
                count = (int) timeValue;
                //动态显示时长的变化
                boolean isSelectedTimeVolume = Boolean.valueOf(bean.getTimeVolumeLimitList().get(0).toString()).booleanValue(); 
                if(isSelectedTimeVolume){
                    // setValue fires a ChangeEvent only when the model's value actually changes,
                    // so stateChanged runs once per new reading, not on every poll.
                    setValue(count);
                    // 设置显示值
                    setString(strTimeValue);
                    fluxNum.setText(strTimeValue);
                }else{
                    // With no limit enabled the bar gets a fixed range of 1 instead of a scale.
                    // The model keeps the value inside that range, and only the text tracks usage.
                    setValue(2);
                    setMaximum(1);
                    setString(strTimeValue);
                    fluxNum.setText(strTimeValue);
                    setForeground(Color.GREEN);
                }
                
                
                try {
                    // The 500 ms pause sets the polling rate and the rate at which warning threads
                    // can be started.
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // An exception in one pass is logged and the loop carries on with the next poll.
                logger.warn("DataVolumeProgressBar -> setMaxValue():Warn: set max value is exception");
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    public void stateChanged(ChangeEvent e) {
        // 用户选择'设置限值'
        boolean isSelectedTimeVolume = Boolean.valueOf(bean.getTimeVolumeLimitList().get(0).toString()).booleanValue(); 
        // With no limit enabled the colour and flags stay as they are. Otherwise the warning line
        // lies iPercent of the way to the limit: with a limit of 1000 and 80 percent,
        // differenceBefore is 200. That gives orange for values 800 to 999, red at 1000 and above,
        // and green below 800.
        if (!isSelectedTimeVolume) {
            return;
        }
        // 获得当前数值
        int value = count;
        // 获得用户所设警告前提醒设置
         isSelectedBeforeLimit =Boolean.valueOf(beforeReachingLimitList.get(0).toString()).booleanValue();
        // 读取警告前提醒设置第4项（结果未使用）
         Boolean.valueOf(beforeReachingLimitList.get(3).toString()).booleanValue();
        // 用户所设限值百分率
        int iPercent = Integer.parseInt(beforeReachingLimitList.get(2).toString().trim());

        // 距离限值多少时开始提前警告
        int differenceBefore = timeLimitValue * (100 - iPercent) / 100;
        // 获得用户所设超限提醒设置
         isSelectedExceededLimit = Boolean.valueOf(exceededReachedLimitList.get(0).toString()).booleanValue();
         Boolean isOut =Boolean.valueOf(exceededReachedLimitList.get(1).toString());
        // 当前值为0时不处理
        if (value == 0)
            return;
        // 剩余限值
        int remaining = timeLimitValue - value;

        // 触及提前警告线（未达到限值）：颜色从绿色变为橘黄色并弹出警告框
        if (remaining <= differenceBefore && timeLimitValue > value) {

            // 前景填充色设置为橘黄色
            setForeground(Color.ORANGE);
            // 达到限值提醒标志重置
            PublicConfig.iTimeReached = 0;

            // The thread waits 4 seconds before deciding, then checks the flag under a lock.
            // Several threads started by quick successive changes therefore show the dialog one at
            // a time, and only until it is acknowledged.
            class StartThread extends Thread {
                public void run() {
                    try {
                        sleep(4000);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // This lock object belongs to the panel, so any threads that share the panel
                    // also share it and wait for each other here.
                    synchronized (progressBarPanel.oneWarnBeforePrompt) {
                        try {
                            if (PublicConfig.iTimeBefore == 0) {
                                // Re-reads the live setting rather than the cached list, since the
                                // user may have turned the warning off during the 4-second wait.
                                boolean isBeforeLimit =Boolean.valueOf(bean.getBeforeLimitList().get(0).toString()).booleanValue();    
                                // 是否选择警告前提示
                                if (isBeforeLimit) {
                                    // Only a result of 1 sets the flag. Any other answer leaves it
                                    // at 0, so the next thread started in this zone shows the
                                    // dialog again.
                                    int confirmValue = StatisticsDialogOption.showConfirmDialog(AppFrame.frame, lb.getTools_operation_2_Oranage_Time_Dialog(),
                                            titleMessage(), 2);
                                    // 对话框返回1时标记为已提醒
                                    if (confirmValue == 1) {
                                        // 一次警告前提醒标志变更
                                        PublicConfig.iTimeBefore = 1;
                                        logger.warn("stateChanged():Warn: this event is orange.");
                                    }
                                }
                            }
                        } catch (Exception exe) {
                            logger.error("stateChanged():Warn: this event is orange.Exception");
                        }
                    }
                }
            }
            // A new thread starts on each change event inside the orange zone. The iTimeBefore
            // flag, not the thread count, keeps the dialog from repeating.
            StartThread warnBeforeLimit = new StartThread();
            warnBeforeLimit.start();
            // 达到或超过限值：颜色变为红色并弹出警告框
        } else if (timeLimitValue <= value) {
            // 前景填充色设置为红色
            setForeground(Color.red);

            // Mirrors the orange-zone thread for the reached-limit warning, guarded by
            // iTimeReached and its own lock on the panel.
            class StartThread extends Thread {
                public void run() {
                    try {
                        sleep(4000);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    synchronized (progressBarPanel.oneWarnReachedPrompt) {
                        try {
                            if (PublicConfig.iTimeReached == 0) {
                                boolean isExceededLimit =Boolean.valueOf(bean.getExceededLimitList().get(0).toString()).booleanValue();    
                                if (isExceededLimit) {
                                    int confirmValue = StatisticsDialogOption.showConfirmDialog(AppFrame.frame, lb.getTools_operation_2_Red_Time_Dialog(),
                                            titleMessage(), 2);
                                    // As with the earlier warning, only a result of 1 marks this
                                    // warning as shown until usage falls back below the warning
                                    // line or the limit changes.
                                    if (confirmValue == 1) {
                                        // 一次警告达到限值提醒标志变更
                                        PublicConfig.iTimeReached = 1;
                                        logger.warn("stateChanged():Warn: this event is red.");
                                    }
                                }
                            }
                        } catch (Exception ees) {
                            logger.error("stateChanged():Warn: this event is red.Exception");
                        }
                    }
                }
            }
            // Stays 0 while no limit is enabled.
            StartThread warnReachedLimit = new StartThread();
            warnReachedLimit.start();
            // 值不为0，未触及提醒警告线
        } else {
            // 前景填充色设置为绿色
            setForeground(Color.GREEN);
            // 一次警告前提醒标志重置（0：未提醒；1：已提醒）
            PublicConfig.iTimeBefore = 0;
            // 一次警告达到限值提醒标志重置（0：未提醒；1：已提醒）
            PublicConfig.iTimeReached = 0;
        }
    }

    /**
     * 超标标题提示
     * 
     * @return String
     */
    public String titleMessage() {
        // The title is the language bundle's warning title only when VolumeLimitTools reports "0";
        // any other setting gives an empty title.
        VolumeLimitTools tool = VolumeLimitTools.getInstance();
        String title = "";
        if (tool.getTitleMessage().equals("0")) {
            title = lb.getWarn_title_message();
        } else {
            title = "";
        }
        return title;

    }

}
