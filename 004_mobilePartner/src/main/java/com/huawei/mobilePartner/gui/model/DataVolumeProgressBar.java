/*
 * Shows the current data usage on a progress bar and raises limit warnings. The constructor sets
 * up the bar, reads the limit into the maximum, registers the bar as its own change listener and
 * starts a thread. Every 500 ms that thread reads usage, picks KB, MB or GB for the panel's unit
 * label, and sets the bar's value and text. Each change to the bar's model, such as a new value or
 * maximum, fires stateChanged. That method compares ScheduledTask.fluxTotal with the configured
 * limit, colours the bar green, orange or red, and may start a delayed thread that shows a confirm
 * dialog, gated by PublicConfig.iDataBefore and iDataReached and serialized on two lock objects
 * owned by the panel.
 */
package com.huawei.mobilePartner.gui.model;

import com.huawei.mobilePartner.business.statistics.FluxUnitBean;
import com.huawei.mobilePartner.business.statistics.RecurrenceBean;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.metal.MetalLabelUI;
import javax.swing.plaf.metal.MetalProgressBarUI;

public class DataVolumeProgressBar extends JProgressBar implements Runnable,
		ChangeListener{

	private static final long serialVersionUID = 1L;
	
	private static LogConfig logger = LogConfig.getInstance(DataVolumeProgressBar.class);
	
	//读取语言资源前先确保配置已初始化
	{
		// Instance initializers and field initializers run in textual order, so this block has to
		// stay above the lb field for the language bean to be read after setup.
		CustomizeInit.getCustomizeInit();
	}
	
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	private JLabel fluxNum = null;
	
	private RecurrenceBean bean = RecurrenceBean.getRecurrenceBean();
	
	/**
	 * Limit in hundredths of the MB unit, the same scale as the count that run passes to setValue;
	 * 0 when no limit is selected.
	 */
	private int dataLimitValue = 0;
	
	/**
	 * Both lists are reread by run on every pass; stateChanged takes index 1 of the first list as
	 * the warning margin.
	 */
	private List beforeReachingLimitList = null;//开始之前的数据列表
	
	private List exceededReachedLimitList = null;//超过达到的数据列表
	
	private ProgressBarPanel progressBarPanel = null;
	
	/**
	 * Last maximum handed to setMaximum; setMaxValue compares against it so that the prompt flags
	 * are reset and the maximum is reapplied only when the limit really changes.
	 */
	private int tempMaxValue = 0;//临时变量
	
	/**
	 * 当前流量值，已按显示单位换算并保留两位小数
	 */
	double dDataValue = 0;
	
    /**
     * 流量范围的工具类
     */
    private FluxUnitBean fluxInstance = FluxUnitBean.getInstance();

	/**
	 * 流量上限值
	 */
	private double maxValue = 0;
	
	/**
	 * These three flags are static, so all instances share them; each stateChanged call rewrites
	 * them, and the prompt threads read them after their 4 s delay, so they act on the latest
	 * state rather than on the state that started them.
	 */
	private static boolean difBef  = false;// 剩余流量是否不超过提醒阈值
	
	private static boolean isMaxValue = false;//是否大于已使用的流量
	
	private static boolean maxValueTo  = false;// 已使用的流量是否达到上限
	
	/**
	 * Set before an orange prompt thread starts and cleared in its finally block, so this bar has
	 * at most one such thread waiting at a time.
	 */
	private volatile boolean beforePromptPending = false;// 橙色提示线程是否尚未结束

	public DataVolumeProgressBar(ProgressBarPanel progressBarPanel) {
		super();
		this.progressBarPanel = progressBarPanel;
		init();
	}
	
	private void init(){
		beforeReachingLimitList = bean.getBeforeLimitList();
		exceededReachedLimitList = bean.getExceededLimitList();
		
		//流量值显示的Label组件
        fluxNum = new JLabel("0.00", JLabel.CENTER);
        // The label covers the whole 200-pixel-wide bar, so the number is drawn over the bar
        // instead of by the bar's own string painting.
        fluxNum.setBounds(0,0,200,25);
        fluxNum.setUI(new MetalLabelUI());
        fluxNum.setForeground(Color.black);
        fluxNum.setFont(Tools.setFont());
        setBorderPainted(true);
        add(fluxNum);
		
		setStringPainted(true);
		
		setString("0.00");
		
		setForeground(Color.GREEN);
		
		setBounds(new Rectangle(20, 40, 200, 20));
		
		setValue(0);
		
		setMinimum(0);
		
		// The maximum is set before the change listener is registered below, so this first
		// setMaximum does not reach stateChanged.
		setMaxValue();
		
		setUI(new MetalProgressBarUI());
		
		// String painting is turned off again after the Metal UI is installed; the visible number
		// comes from fluxNum, while setString keeps the same text on the bar.
		setStringPainted(false);

		addChangeListener(this);
		
		// The polling thread starts from the constructor and never ends; it calls setMbLabel on
		// the progressBarPanel passed in, which must not be null.
		new Thread(this).start();
	}
	
	/**
	 * 设置进度条的最大值
	 */
	public void setMaxValue(){
		try{
			
			// Index 0 holds the selected flag, index 2 the limit and index 1 the fallback when
			// index 2 is empty; with both empty the limit is 2000. A selected limit of 500 gives a
			// maximum of 50000.
			List dataLimitList = bean.getDataVolumeLimitList();
			String dataValue = dataLimitList.get(2).toString();
			if(dataValue == null || "".equals(dataValue)){
				dataValue = dataLimitList.get(1).toString();
			}
			if(dataValue == null || "".equals(dataValue)){
				dataValue = String.valueOf(2000);
			}
			
			boolean isSelectedDataVolume = Boolean.valueOf(bean.getDataVolumeLimitList().get(0).toString());
			if (isSelectedDataVolume) {
				dataLimitValue = Integer.parseInt(dataValue)*100;
			}else{
				dataLimitValue = 0;
			}
			
			// A changed limit clears both prompt flags so that the orange and red dialogs can show
			// again for the new limit.
			if(tempMaxValue != dataLimitValue){
				PublicConfig.iDataBefore =0;//提示值改为0
				PublicConfig.iDataReached =0;//提示值改为0
				tempMaxValue = dataLimitValue;
				setMaximum(dataLimitValue);
			}
			
		}catch(Exception e){
			// Any failure, such as a short list or a non-numeric limit, leaves the maximum as it
			// was.
			logger.warn("DataVolumeProgressBar -> setMaxValue():Warn: set max value is exception");
		}
	}

	public void run() {
		
		// Each pass rereads the configuration, so changes to the limit lists or the recurrence
		// flag take effect on the next pass.
		while (true) {
			
			try{
				
				beforeReachingLimitList = bean.getBeforeLimitList();
				
				exceededReachedLimitList = bean.getExceededLimitList();
				
				List recurrenceList = bean.getRecurrenceValueList();//得到是否为循环状态
				
				boolean isRecurrence = Boolean.parseBoolean(recurrenceList.get(0).toString());
				
				double tempDataValue = 0.0d;//临时数据值
				
				if (isRecurrence) {//设置了循环
					
					tempDataValue = Double.parseDouble(Tools.getFluxInfo(0));
					
				}else{
					
					tempDataValue = Double.parseDouble(Tools.getThreeMonth_FluxInfo(0));
				}
				
				int count = 0;
                
                // Usage in MB, rounded to two decimals and scaled by 100 to match dataLimitValue;
                // with MB value m, a usage of 2.5m gives 2.50 and a count of 250.
                count = (int) (Double.parseDouble(Tools.numberFormat(tempDataValue /
                        Double.parseDouble(fluxInstance.getFluxMBValue()), 2)) * 100);
                
                // Below the MB threshold the text is in KB, below the GB threshold in MB,
                // otherwise in GB; each is divided by that unit's value, kept to two decimals, and
                // the unit name goes to the panel label.
                if (tempDataValue / Double.parseDouble(fluxInstance.getFluxMBThreshold()) < 1) {
                    dDataValue = Double.parseDouble(Tools.numberFormat(tempDataValue /
                            Double.parseDouble(fluxInstance.getFluxKBValue()), 2));
                    progressBarPanel.setMbLabel(fluxInstance.getFluxKBLang());
                } else if (tempDataValue / Double.parseDouble(fluxInstance.getFluxMBThreshold()) >= 1 &&
                        tempDataValue / Double.parseDouble(fluxInstance.getFluxGBThreshold()) < 1) {
                    dDataValue = Double.parseDouble(Tools.numberFormat(tempDataValue /
                            Double.parseDouble(fluxInstance.getFluxMBValue()), 2));
                    progressBarPanel.setMbLabel(fluxInstance.getFluxMBLang());
                } else if (tempDataValue / Double.parseDouble(fluxInstance.getFluxGBThreshold()) >= 1) {
                    dDataValue = Double.parseDouble(Tools.numberFormat(tempDataValue /
                            Double.parseDouble(fluxInstance.getFluxGBValue()), 2));
                    progressBarPanel.setMbLabel(fluxInstance.getFluxGBLang());
                }
				
				boolean isSelectedDataVolume = Boolean.valueOf(bean.getDataVolumeLimitList().get(0).toString());

				if(isSelectedDataVolume){
                    
					// When the value differs from the current one, the model fires a change event,
					// so stateChanged runs on this thread after each change in usage.
					setValue(count);
                    
                    if (dDataValue == 0) {
                        setString("0.00");
                        fluxNum.setText("0.00");
                    } else {
                        String strDataValue = String.valueOf(dDataValue);
                        // String.valueOf leaves one decimal for values such as 12.5 or 3.0, so a
                        // zero is appended to give 12.50 or 3.00; values with two decimals are
                        // left as they are.
                        if ( (strDataValue.substring(strDataValue.indexOf(".") + 1)).length() < 2) {
                            strDataValue += "0";
                        }
                        setString(strDataValue);
                        fluxNum.setText(strDataValue);
                    }
                    
				}else{
					// With no limit selected, the bar gets a fixed value and maximum unrelated to
					// usage while the text still shows usage; stateChanged returns early in this
					// case.
					setValue(2);
					setMaximum(1);
                    
                    if (dDataValue == 0) {
                        setString("0.00");
                        fluxNum.setText("0.00");
                    } else {
                        String strDataValue = String.valueOf(dDataValue);
                        if ( (strDataValue.substring(strDataValue.indexOf(".") + 1)).length() < 2) {
                            strDataValue += "0";
                        }
                        setString(strDataValue);
                        fluxNum.setText(strDataValue);
                    }
                    
					setForeground(Color.GREEN);
				}
				
				try {
					// The pause sets the polling rate; updateUI then replaces the label's
					// MetalLabelUI with the look and feel's default.
					Thread.sleep(500);
					fluxNum.updateUI();					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}catch(Exception ee){
				logger.warn("DataVolumeProgressBar -> run():Warn: this thread is exception");
			}
		}
	}

	public void stateChanged(ChangeEvent e) {
		// If reading the flag fails, it stays false and the method returns; if only the limit
		// fails to parse, the limit stays 0.
		boolean isSelectedDataVolume = false;
		int setMaxValue = 0;
		try{
			isSelectedDataVolume = Boolean.valueOf(bean.getDataVolumeLimitList().get(0).toString());
			// Same fallback as setMaxValue, but the limit stays in MB here rather than being
			// multiplied by 100.
			String strMaxValue = bean.getDataVolumeLimitList().get(2).toString().trim();
			if(strMaxValue == null || "".equals(strMaxValue)){
				strMaxValue = bean.getDataVolumeLimitList().get(1).toString().trim();
			}
			if(strMaxValue == null || "".equals(strMaxValue)){
				strMaxValue = String.valueOf(2000);
			}
			setMaxValue = Integer.parseInt(strMaxValue);
		}catch(Exception ee){
			logger.warn("DataVolumeProgressBar -> stateChanged():Warn: isSelectedDataVolume is wrong or setMaxValue is wrong");
		}
		
		if(!isSelectedDataVolume){ //没有选中
			return;
		}
		
		double value = ScheduledTask.fluxTotal;
		// With no usage recorded yet, the colour and the prompt flags are left as they are.
		if (value == 0) {
			return;
		}
		
		// The margin and the limit are both multiplied by the MB value to match the scale of
		// fluxTotal. With limit 500, margin 50 and MB value m, usage of 470m leaves 30m and turns
		// the bar orange, 500m or more turns it red, and 400m leaves 100m and turns it green.
		double differenceBefore = Integer.parseInt(beforeReachingLimitList.get(1).toString().trim())
		                        * Double.parseDouble(fluxInstance.getFluxMBValue());
		maxValue = setMaxValue
            * Double.parseDouble(fluxInstance.getFluxMBValue());

		double reduce = maxValue - value;

		isMaxValue = maxValue > value;
		
		difBef = reduce <= differenceBefore;

		if (reduce <= differenceBefore && maxValue > value) {
			setForeground(Color.ORANGE);
			// Clearing the red flag here lets the red dialog show again if usage later reaches the
			// limit.
			PublicConfig.iDataReached = 0;//提示值改为0
			// A new thread is started on a qualifying change unless one is still pending. After 4 s
			// the panel lock lets only one thread check at a time. iDataBefore becomes 1 only when the dialog returns
			// 1; any other answer leaves it 0, so the prompt can show again.
			class StartThread extends Thread {
				@Override
				public void run() {
					try {
						Thread.sleep(4000);	
					} catch (Exception e) {
						e.printStackTrace();
					}
					synchronized(progressBarPanel.oneWarnBeforePrompt){
					try {
						if (PublicConfig.iDataBefore == 0) {
							boolean isBeforeLimit  = Boolean.valueOf(bean.getBeforeLimitList().get(0).toString());
							if (isMaxValue && difBef && isBeforeLimit) {
								if (StatisticsDialogOption.showConfirmDialog(AppFrame.frame,lb.getTools_operation_2_Oranage_Dialog(),titleMessage(), 2) == 1) {
									PublicConfig.iDataBefore = 1;//提示值改为1
									logger.warn("stateChanged():Warn: this event is orange.");
								} 
							}
						}
					} catch (Exception exe) {
						logger.error("stateChanged():Warn: this event is orange.Exception");
					} finally {
						beforePromptPending = false;
					}
					}
				}
				
			}
			
			if (!beforePromptPending) {
				beforePromptPending = true;
				new StartThread().start();
			}
			
		} else if (maxValue <= value){
			maxValueTo = (maxValue <= value);
			setForeground(Color.red);
			class StartThread extends Thread {
				@Override
				public void run() {
					try {
						Thread.sleep(4000);	
					} catch (Exception e) {
						e.printStackTrace();
					}
					synchronized(progressBarPanel.oneWarnReachedPrompt){
					try {
						// The flag is checked inside the lock, so a thread that waited behind one
						// whose dialog set it to 1 shows nothing.
						if (PublicConfig.iDataReached == 0) {
							boolean isExceededLimit  = Boolean.valueOf(bean.getExceededLimitList().get(0).toString());
							System.out.println("---------------------66666--------------------------"+maxValueTo);
							if (maxValueTo && isExceededLimit) {
								if (StatisticsDialogOption.showConfirmDialog(AppFrame.frame,lb.getTools_operation_2_Red_Dialog(),titleMessage(), 2) == 1) {
									PublicConfig.iDataReached = 1;//提示值改为1
									logger.warn("stateChanged():Warn: this event is red.");
								} 
							}
						}
					} catch (Exception ee) {
						logger.error("stateChanged():Warn: this event is red.Exception");
					}
					}
					
				}
			}
			// Unlike the orange branch, a thread starts on every call that reaches here; the
			// iDataReached check under the lock keeps an accepted dialog from showing again, and
			// iDataBefore is left unchanged.
			new StartThread().start();
			
		} else {
			// Dropping back below the margin clears both flags, so each dialog can show again once
			// usage rises.
			setForeground(Color.GREEN);
			PublicConfig.iDataBefore = 0;//提示值改为0
			PublicConfig.iDataReached = 0;//提示值改为0
 		}
	}
	/**
	 * 得到是否显示标题
	 */
	public  String titleMessage() {
		VolumeLimitTools tool = VolumeLimitTools.getInstance();
		String title  = "";
		// The title is the language bean's warning title only when VolumeLimitTools reports "0";
		// any other value gives an empty title.
		if(tool.getTitleMessage().equals("0")){
			title  = lb.getWarn_title_message();
		}else{
			title  = "";
		}
		return title;
	}
}
