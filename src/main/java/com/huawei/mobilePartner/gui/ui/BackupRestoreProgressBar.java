/*
 * Animates a backup or restore progress bar from 0 toward 40 on a background thread and updates
 * the owning panel's status text and buttons. start climbs one step every 20 ms up to 36 and stops
 * there, disabling the panel's buttons. setMaxValues fills the bar to 40, shows the success text
 * and enables the buttons again. An operation code of 0 selects the backup texts, and any other
 * value selects the restore texts.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJProgressBar;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JProgressBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.metal.MetalProgressBarUI;

public class BackupRestoreProgressBar extends RTLJProgressBar implements
		ChangeListener {
	private int value = 0;

	private static final int MINVALUE = 0;

	private static final int MAXVALUE = 40;

	private int setValue = 0;

	private BackupAndRestorePanel panel = null;

	private int operation = 0;
	
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	public BackupRestoreProgressBar(BackupAndRestorePanel panel) {
		this.panel = panel;
		// Animated runs stop at 36 of 40, so the bar shows full only once setMaxValues is called.
		setValue = 36;
		this.init();
	}

	private void init() {
		// The Metal UI is used only when the custom skin is off, so a skinned look keeps its own
		// painter.
		if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			setUI(new MetalProgressBarUI());
		}
		this.setOrientation(JProgressBar.HORIZONTAL);
		this.setMinimum(MINVALUE);
		this.setMaximum(MAXVALUE);
		this.setValue(value);
		this.setStringPainted(false);
		this.setPreferredSize(new Dimension(200, 20));
		this.addChangeListener(this);
		this.setOpaque(true);
	}

	/**
	 * 
	 * start to move process bar
	 * 
	 */
	public void start(int operate) {
		operation = operate;
		new Thread(new Runnable() {
			public void run() {
				setValue(0);
				value = 0;
				// At 20 ms per step, the climb from 0 to 36 takes about 0.7 s. The check for 40
				// ends the loop only if the bar is already full when an iteration starts.
				while (true) {
					if(getValue() == MAXVALUE){
						setMaxValues();
						return;
					}
					if (value < setValue) {
							value++;
							setValue(value);
							if(operation == 0){
								panel.setStatusLbl(lb.getBackup_Data_Process());
							}else{
								panel.setStatusLbl(lb.getRestore_Data_Process());
							}
							panel.setBtnEnable(false);
						
						try {
							Thread.sleep(20);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else {
						setValue(setValue);
						break;
					}
				}
			}
		}).start();
	}
	
	public void setMaxValues(){
		setValue(MAXVALUE);
		if(operation == 0){
			panel.setStatusLbl(lb.getBackup_Data_Success());
		}else{
			panel.setStatusLbl(lb.getRestore_Data_Success());
		}
		panel.setBtnEnable(true);
	}

	/**
	 * This fires on every value change, so the foreground is set to green again at each step.
	 */
	public void stateChanged(ChangeEvent e) {

		this.setForeground(Color.GREEN);

	}
}
