/*
 * Shows used data volume against a configured limit as a progress bar with a text label. init
 * reads the settings, sets the maximum and starts a thread that polls the total every 500 ms. Each
 * pass stores the total in ScheduledTask.fluxTotal and updates the bar on the Swing thread. Every
 * model change calls stateChanged, which colours the bar green, orange or red and starts a delayed
 * thread that shows a warning dialog at most once. PublicConfig.iDataBefore and iDataReached hold
 * that once-only state and are cleared when the limit changes or usage drops back.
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
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJProgressBar;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.metal.MetalLabelUI;
import javax.swing.plaf.metal.MetalProgressBarUI;

public class DataVolumeProgressBar extends RTLJProgressBar implements
		Runnable, ChangeListener {

	private static final long serialVersionUID = 1L;

	private LanguageBean lb = CustomizeInit.getCustomizeInit().getLanguageBean();

	private static LogConfig logger = LogConfig
			.getInstance(DataVolumeProgressBar.class);

	private JLabel fluxNum = null;
	
	private RecurrenceBean bean = RecurrenceBean.getRecurrenceBean();

	/**
	 * Limit in hundredths of MB, matching the count computed in run; 0 when the limit is switched
	 * off.
	 */
	private int dataLimitValue = 0;

	private List beforeReachingLimitList = null;

	private List exceededReachedLimitList = null;
	
	private ProgressBarPanel progressBarPanel = null;
	
	/**
	 * Last maximum applied, so setMaxValue resets the prompt flags only when the limit really
	 * changes.
	 */
	private int tempMaxValue = 0;
	
	/**
	 * Written by the polling thread and read inside the runnable it passes to invokeAndWait.
	 */
	double dDataValue = 0;

	private FluxUnitBean fluxInstance = FluxUnitBean.getInstance();

	private double maxValue = 0;

	/**
	 * These static flags are set by stateChanged and read by the prompt threads after their
	 * 4-second sleep, so a dialog depends on the latest check rather than the one that started it.
	 */
	private static boolean difBef = false;

	private static boolean isMaxValue = false;

	private static boolean maxValueTo = false;

	public DataVolumeProgressBar(ProgressBarPanel progressBarPanel) {
		this.progressBarPanel = progressBarPanel;
		init();
	}

	/**
	 * The change listener is added only after the value, minimum and maximum are set, so setup
	 * does not run the limit check; the polling thread starts last.
	 */
	private void init() {
		beforeReachingLimitList = bean.getBeforeLimitList();
		exceededReachedLimitList = bean.getExceededLimitList();

		fluxNum = new RTLJLabel("0.00",0);
		fluxNum.setBounds(0, 0, 200, 25);
		
		if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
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
		
		setMaxValue();
		if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
			setUI(new MetalProgressBarUI());
		
		// Painted text is turned off here, so the number is shown through fluxNum while setString
		// still keeps the bar's string up to date.
		setStringPainted(false);
		addChangeListener(this);
		new Thread(this).start();
	}

	/**
	 * Reads the data volume limit and updates the progress bar maximum.
	 */
	public void setMaxValue() {
		try {			
			// Index 2 of the limit list is preferred, index 1 is the fallback and 2000 the
			// default; index 0 says whether the limit is on. Example: "500" with the limit on
			// gives a maximum of 50000.
			List dataLimitList = bean.getDataVolumeLimitList();
			String dataValue = dataLimitList.get(2).toString();
			if (dataValue == null || "".equals(dataValue)) {
				dataValue = dataLimitList.get(1).toString();
			}
			
			if (dataValue == null || "".equals(dataValue)) {
				dataValue = String.valueOf(2000);
			}
			
			boolean isSelectedDataVolume = Boolean.valueOf(bean.getDataVolumeLimitList()
					.get(0).toString());
			if (isSelectedDataVolume) {
				dataLimitValue =  Integer.parseInt(dataValue) * 100;
			} else {
				dataLimitValue = 0;
			}
			
			// A new limit clears both prompt flags so the warnings can appear again; any failure
			// here is logged and leaves the maximum unchanged.
			if (tempMaxValue != dataLimitValue) {
				PublicConfig.iDataBefore = 0;
				PublicConfig.iDataReached = 0;
				tempMaxValue = dataLimitValue;
				setMaximum(dataLimitValue);
			}
		} catch (Exception e) {
			logger
					.warn("DataVolumeProgressBar -> setMaxValue():Warn: set max value is exception");
		}
	}

	public void run() {
		// Runs for the life of the application; an exception in one pass is logged and the loop
		// goes on.
		while (true) {
			try {
				// The lists are read again on every pass so stateChanged uses the current warning
				// settings.
				beforeReachingLimitList = bean.getBeforeLimitList();
				exceededReachedLimitList = bean.getExceededLimitList();
				
				List recurrenceList = bean.getRecurrenceValueList();
				// Index 0 of the recurrence list chooses which of the two Tools totals is read.
				boolean isRecurrence = Boolean.parseBoolean(recurrenceList
						.get(0).toString());

				double tempDataValue = 0;
				if (isRecurrence) {
					tempDataValue = Double
							.parseDouble(Tools.getFluxInfo(0));
				} else {
					tempDataValue = Double
							.parseDouble(Tools.getThreeMonth_FluxInfo(0));

				}
				// stateChanged compares this total with the limit
				ScheduledTask.fluxTotal = tempDataValue;
				
				final int count;
				// The total in MB units, rounded to two decimals and multiplied by 100, matches
				// the maximum from setMaxValue. Example: 123.45 MB gives 12345, about a quarter of
				// a 500 MB limit (50000).
				count = (int) (Double.parseDouble(Tools.numberFormat(tempDataValue/ Double.parseDouble(fluxInstance.getFluxMBValue()),2))*100);
				
				// Below the MB threshold the total is shown in KB, from the MB up to the GB
				// threshold in MB, and above it in GB, always rounded to two decimals.
				if (tempDataValue / Double.parseDouble(fluxInstance.getFluxMBThreshold()) < 1.0) {						
					dDataValue = Double.parseDouble(Tools.numberFormat(tempDataValue/ Double.parseDouble(fluxInstance.getFluxKBValue()),2));
					progressBarPanel.setMbLabel(fluxInstance.getFluxKBLang());
					
				} else if ((tempDataValue / Double.parseDouble(fluxInstance.getFluxMBThreshold())) >= 1.0
						&& (tempDataValue / Double.parseDouble(fluxInstance.getFluxGBThreshold())) < 1.0) {					
					dDataValue = Double.parseDouble(Tools.numberFormat(tempDataValue/ Double.parseDouble(fluxInstance.getFluxMBValue()),2));
					progressBarPanel.setMbLabel(fluxInstance.getFluxMBLang());
					
				} else if ((tempDataValue / Double.parseDouble(fluxInstance.getFluxGBThreshold())) >= 1.0 ) {					
					dDataValue = Double.parseDouble(Tools.numberFormat(tempDataValue/ Double.parseDouble(fluxInstance.getFluxGBValue()),2));
					progressBarPanel.setMbLabel(fluxInstance.getFluxGBLang());
				}
				
				final boolean isSelectedDataVolume = Boolean.valueOf(bean
						.getDataVolumeLimitList().get(0).toString());
				// Swing components are updated on the event thread; waiting for it keeps the
				// passes from overlapping, and setValue there triggers stateChanged.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
				if (isSelectedDataVolume) {
					setValue(count);
					
					if(dDataValue == 0)
					{
						setString("0.00");
						fluxNum.setText("0.00");
					}else{
						String strDataValue = String.valueOf(dDataValue);
						// Pads a single decimal: String.valueOf(1.5) is "1.5", which becomes
						// "1.50"; "1.25" stays as it is.
						if(strDataValue.substring(strDataValue.indexOf(".") + 1).length() < 2)
						{
							strDataValue = strDataValue + "0";
						}
						setString(strDataValue);
						fluxNum.setText(strDataValue);
					}
				} else {
					// With the limit off, stateChanged returns before choosing a colour, so green
					// is set here.
					setValue(2);
					setMaximum(1);
					if(dDataValue == 0)
					{
						setString("0.00");
						fluxNum.setText("0.00");
					}else{
						String strDataValue = String.valueOf(dDataValue);
						if(strDataValue.substring(strDataValue.indexOf(".") + 1).length() < 2)
						{
							strDataValue = strDataValue + "0";
						}
						setString(strDataValue);
						fluxNum.setText(strDataValue);
					}
					setForeground(Color.GREEN);
				}
					}
				});
				// The 500 ms sleep sets the polling rate.
				Thread.sleep(500);
				if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
					try 
					{
						fluxNum.updateUI();
					}catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				
			} catch (Exception ee) {
				logger
						.warn("DataVolumeProgressBar -> run():Warn: this thread is exception");
			}
		}
	}

	/**
	 * Reads the limit in whole MB, not hundredths; if reading fails, isSelectedDataVolume stays
	 * false and the method returns early.
	 */
	public void stateChanged(ChangeEvent e) {
		boolean isSelectedDataVolume = false;
		int setMaxValue = 0;
		
		try {
			isSelectedDataVolume = Boolean.valueOf(bean.getDataVolumeLimitList()
					.get(0).toString());
			String strMaxValue = bean.getDataVolumeLimitList().get(2).toString().trim();
			if (strMaxValue == null || "".equals(strMaxValue)) {
				strMaxValue = bean.getDataVolumeLimitList().get(1).toString().trim();
			}
			
			if (strMaxValue == null || "".equals(strMaxValue)) {
				strMaxValue = String.valueOf(2000);
			}
			
			setMaxValue = Integer.parseInt(strMaxValue);
			
		} catch (Exception ee) {
			logger.warn("DataVolumeProgressBar -> stateChanged():Warn: isSelectedDataVolume is wrong or setMaxValue is wrong");
		}
		
		if (!isSelectedDataVolume) {
			return;
		}
		
		double value = ScheduledTask.fluxTotal;
		
		// A zero total skips the check and leaves the colour and flags unchanged.
		if (value == 0) {
			return;
		}
		
		// Both thresholds are scaled by the MB unit value so they match fluxTotal. Example: a 500
		// MB limit with a 50 MB warning margin is orange from 450 MB up to just under 500 MB and
		// red from 500 MB.
		double differenceBefore = Integer.parseInt(beforeReachingLimitList.get(1).toString().trim()) 
				* Double.parseDouble(fluxInstance.getFluxMBValue());
		
		maxValue = setMaxValue * Double.parseDouble(fluxInstance.getFluxMBValue());
		double reduce = maxValue - value;
		isMaxValue = maxValue > value;
		difBef = reduce <=  differenceBefore;
		
		// Orange clears iDataReached so the red prompt can show again if usage later reaches the
		// limit.
		if (reduce <=  differenceBefore && maxValue > value) {
			setForeground(Color.ORANGE);
			PublicConfig.iDataReached = 0;
			// Each change event in this range starts its own thread; the 4-second wait keeps the
			// dialog off the event thread, and the shared lock plus iDataBefore let only one
			// prompt through.
			class StartThread extends Thread {
				@Override
				public void run() {
					try {
						Thread.sleep(4000);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// one prompt at a time
					synchronized (progressBarPanel.oneWarnBeforePrompt) {
						try {
							if (PublicConfig.iDataBefore == 0) {
								boolean isBeforeLimit = false;
								
								isBeforeLimit = Boolean.valueOf(bean
										.getBeforeLimitList().get(0).toString());
								
								// Checked again after the wait, because later changes may have
								// moved usage out of the orange range.
								if (isMaxValue && difBef && isBeforeLimit) {
									if (StatisticsDialogOption.showConfirmDialog(AppFrame.frame,
											lb.getTools_operation_2_Oranage_Dialog(),
											titleMessage(), 2) == 1) {
										// A return value of 1 marks the warning as shown until
										// setMaxValue or the green branch clears the flag.
										PublicConfig.iDataBefore = 1;
										logger
												.warn("stateChanged():Warn: this event is orange.");
									}
								}
							}
						} catch (Exception exe) {
							logger
									.error("stateChanged():Warn: this event is orange.Exception");
						}
					}
				}
			}
			new StartThread().start();
		} else if (maxValue <=  value) {
				// The red branch leaves iDataBefore as it is, so an orange warning already shown
				// stays suppressed.
				maxValueTo =maxValue <= value;
				setForeground(Color.red);
				class StartThread extends Thread {
					@Override
					public void run() {
						try {
							Thread.sleep(4000);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// one prompt at a time
						synchronized(progressBarPanel.oneWarnReachedPrompt){
							try {
								// iDataReached set to 1 by an earlier answer keeps further red
								// prompts from showing.
								if (PublicConfig.iDataReached == 0) {
									boolean isExceededLimit = false;
									
									isExceededLimit = Boolean.valueOf(bean
											.getExceededLimitList().get(0)
											.toString());
									System.out.println("---------------------66666--------------------------"+maxValueTo);
									if (maxValueTo && isExceededLimit) {

										if (StatisticsDialogOption.showConfirmDialog(AppFrame.frame,
												lb.getTools_operation_2_Red_Dialog(),
												titleMessage(), 2) == 1) {
											PublicConfig.iDataReached = 1;	
											 logger.warn("stateChanged():Warn: this event is red.");
										}
										
									}
								}
							} catch (Exception ee) {
								logger
										.error("stateChanged():Warn: this event is red.Exception");
							}
						}
					}
				}
				new StartThread().start();
		} else {
				// Back under the warning margin, both flags are cleared so either warning can
				// appear again.
				setForeground(Color.GREEN);
				PublicConfig.iDataBefore = 0;
				PublicConfig.iDataReached = 0;
		}
	}
	
	public String titleMessage(){
		VolumeLimitTools tool = VolumeLimitTools.getInstance();
		String title = "";
		
		// When VolumeLimitTools reports "0", the dialogs use the language bean's warning title;
		// otherwise they get an empty title.
		if (tool.getTitleMessage().equals("0")) {
			title  = lb.getWarn_title_message();
		}else {
			title  = "";
		}
		return title;
	}
}
