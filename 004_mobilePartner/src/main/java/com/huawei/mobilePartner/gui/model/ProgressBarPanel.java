/*
 * Lays out the usage panel with absolute positions, showing a data-volume row, a time-volume row
 * or both, according to flags read from RecurrenceBean at construction. The time row, its hours
 * label and the two buttons move up when only one row is shown, and paint draws a rounded box
 * around each shown row. The data bar calls back into setMbLabel to show its unit, and it locks on
 * the two public objects while deciding whether to show a warning dialog. setMaxValue and
 * reSetText let other code push new limits and language strings to the panel's children.
 */
package com.huawei.mobilePartner.gui.model;

import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.business.statistics.RecurrenceBean;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.OptionDialog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ProgressBarPanel extends JPanel {
	
	private static LanguageBean lb = CustomizeInit.getLanguageBean();
	
	private JLabel currentDataLabel = new JLabel();//当前数据
	
	private JLabel mbLabel = new JLabel();//MB
	
	private JLabel currentTimeLabel = new JLabel();//当前时间
	
	private JLabel hoursLabel = new JLabel();//小时
	
	/**
	 * Static, so every panel shares this one button; no action listener is attached to it in this
	 * class.
	 */
	public static CommandButton resetCounterButton = new CommandButton();//重置计数器
	
	private CommandButton setLimitButton = new CommandButton();//设置限制
	
	private JTextArea desInfoArea = null;//描述信息
	
	private RecurrenceBean bean = RecurrenceBean.getRecurrenceBean();
	
	private boolean showDataVolumeBar = false;//是否显示流量进度条
	
	private boolean showTimeVolumeBar = false;//是否显示时间进度条
	
	/**
	 * Each bar stays null when its flag is off, which setMaxValue checks before calling it.
	 */
	private DataVolumeProgressBar dataVolumeBar = null;
	
	private TimeVolumeProgressBar timeVolumeBar = null;
	
	/**
	 * Lock objects for the data bar's delayed warning threads, one for the orange prompt and one
	 * for the red, so two threads of the same kind never run their check at the same time.
	 */
	public Object oneWarnBeforePrompt = new Object();
	
	public Object oneWarnReachedPrompt = new Object();
	
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();//获取配置文件中相关属性值


	public ProgressBarPanel() {
		super();
		
		// The flags are read only here, so later changes to them do not rebuild the panel.
		showDataVolumeBar = bean.getShowDataVolumeBar();
		
		showTimeVolumeBar = bean.getShowTimeVolumeBar();
		
		setLayout(null);//固定布局管理
		
		if (showDataVolumeBar) {
			currentDataLabel.setBounds(new Rectangle(20,20,260,20));
			currentDataLabel.setText(lb.getTools_operation_2_Current_Total_Data_volume());
			currentDataLabel.setFont(Tools.setFont()); 
			add(currentDataLabel);
			
			// This panel is passed in before its constructor finishes, and the bar starts its
			// polling thread at once; setMbLabel still works because mbLabel is created at
			// declaration.
			dataVolumeBar = new DataVolumeProgressBar(this);
			add(dataVolumeBar);
			
			// x 232 sits just right of the data bar, which spans 20 to 220.
			mbLabel.setBounds(new Rectangle(232,40,80,20));
			mbLabel.setFont(Tools.setFont()); 
			add(mbLabel);
		}
		
		if (showTimeVolumeBar) {
			if (showDataVolumeBar) {//如果流量进度条展现
				// The time row sits at y 80 below the data row, or takes the data row's place at y
				// 20 when it is alone.
				currentTimeLabel.setBounds(new Rectangle(20,80,260,20));
			}else{
				currentTimeLabel.setBounds(new Rectangle(20,20,260,20));
			}
			
			currentTimeLabel.setText(lb.getTools_operation_2_Current_Total_Time_volume());
			currentTimeLabel.setFont(Tools.setFont()); 
			add(currentTimeLabel);
			
			timeVolumeBar = new TimeVolumeProgressBar(this);
			if (!showDataVolumeBar) {//如果只有时间限制，时间进度条要修改他的位置。
				// When it is alone, the time bar takes the bounds (20, 40, 200, 20) that the data
				// bar uses.
				timeVolumeBar.setBounds(new Rectangle(20, 40, 200, 20));
			}
			add(timeVolumeBar);
			
			if (showDataVolumeBar) {
				hoursLabel.setBounds(new Rectangle(232,100,60,20));
			}else{
				hoursLabel.setBounds(new Rectangle(232,40,60,20));
			}
			
			hoursLabel.setText(lb.getTimeVolumeHours());
			hoursLabel.setFont(Tools.setFont()); 
			add(hoursLabel);
		}
		setLimitButton.setFont(Tools.setFont()); 
		setLimitButton.setText(lb.getSetLimit());
		setLimitButton.setBounds(new Rectangle(10,140,155,25));
		GetButtonBackground.setButtonBackground(setLimitButton);
		
		resetCounterButton.setFont(Tools.setFont()); 
		resetCounterButton.setText(lb.getTools_operation_2_Reset_Counter());
		resetCounterButton.setBounds(new Rectangle(180,140,170,25));
		GetButtonBackground.setButtonBackground(resetCounterButton);
		
		// With one row missing, the buttons move up from y 140 to y 100 to close the gap.
		if (!showDataVolumeBar || !showTimeVolumeBar) {
			setLimitButton.setBounds(new Rectangle(10,100,155,25));
			resetCounterButton.setBounds(new Rectangle(180,100,170,25));
		}
		add(setLimitButton);
		add(resetCounterButton);
		
		desInfoArea = new JTextArea();//描述信息
		desInfoArea.setColumns(80);
		desInfoArea.setEditable(false);
		desInfoArea.setLineWrap(true);  //设置自动换行
		desInfoArea.setWrapStyleWord(true); //设置换行时截断为整个单词
		desInfoArea.setBounds(new Rectangle(15, 170, 330, 60));
		desInfoArea.setText(lb.getVolume_limit_info());
		desInfoArea.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));//背景色
		desInfoArea.setForeground(ChangeColor.getColor(cb.getText_Foreground_Color()));
		add(desInfoArea);
		
		setBounds(new Rectangle(10, 12, 330, 300));
		setBackground(Color.white);
		
		setLimitButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				optionVolumeLimit(); //计量通知
			}
		});
	}
	/**
	 * 打开流量限制设置对话框
	 */
    private void optionVolumeLimit() {
        // A new dialog owned by AppFrame.frame is built on each click.
        OptionDialog optionDialog = new OptionDialog(
        		AppFrame.frame);
        optionDialog.setVolumeLimitTree();
        optionDialog.setVisible(true);
    }
    
    /**
     * 设置当前流量的单位
     */
    public void setMbLabel(String text){
    	mbLabel.setText(text);
    }
    
    /**
     * 更新各进度条的最大值
     */
    public void setMaxValue(){
    	
    	if (dataVolumeBar != null) {
			// Each bar rereads its own limit; a bar that was never built is skipped.
			dataVolumeBar.setMaxValue();
		}
		
		if (timeVolumeBar != null) {
			timeVolumeBar.setMaxValue();
		}
    }
    
    /**
     * 重新设置标签的文本 
     */
    public void reSetText(){
    	
    	if (currentDataLabel != null) {
			currentDataLabel.setText(lb.getTools_operation_2_Current_Total_Data_volume());
		}
		
		if (currentTimeLabel != null) {
			currentTimeLabel.setText(lb.getTools_operation_2_Current_Total_Time_volume());
		}
		
		if (resetCounterButton != null) {
			resetCounterButton.setText(lb.getTools_operation_2_Reset_Counter());
		}
		
		if (setLimitButton != null) {
			setLimitButton.setText(lb.getSetLimit());
		}
		
		if (desInfoArea != null) {
			desInfoArea.setText(lb.getVolume_limit_info());
		}
		
		if (hoursLabel != null) {
			// Here the hours text is wrapped in HTML, while the constructor sets it as plain text.
			String message = "<html><body>"+lb.getTimeVolumeHours()+"</body></html>";
			hoursLabel.setText(message);
		}
    }
    
	public void paint(Graphics g) {
		super.paint(g);

		// Two lines at y 5 and 6 are drawn in the graphics' starting colour before it is switched
		// to gray for the boxes.
		g.drawLine(2, 5, 330, 5);
		g.drawLine(2, 6, 330, 6);
		g.setColor(Color.GRAY);
		// The first box frames the row at y 20, whichever bar is shown there; the second frames
		// the time row at y 80 only when both rows are shown.
		g.drawRoundRect(10, 20, 300, 50, 8, 8);
		
		if (showDataVolumeBar && showTimeVolumeBar) {
			g.drawRoundRect(10, 80, 300, 50, 8, 8);
		}
	}
}
