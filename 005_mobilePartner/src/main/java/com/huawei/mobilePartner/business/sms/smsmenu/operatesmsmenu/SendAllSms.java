/*
 * Sends every message stored in the local outbox file one at a time on a background thread while a
 * progress panel shows how far it has got. execute checks the menu, device, lock and service
 * state. sendAllMessage then reads and sorts the outbox rows into SmsEvent objects and starts a
 * worker thread. For each message the worker builds a map, publishes it through
 * SendSmsContent.smsMap, sends it, updates the shared static progress widgets and deletes it from
 * the local box. At the end it reports full, partial or no success, turns the cancel button into a
 * close button and refreshes the outbox view. Setting JProgressBarPanel.stopFlag or losing the
 * current device ends the loop early.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class SendAllSms implements ICommand {

	private LogConfig log = Log.getLog(SendAllSms.class);

	/**
	 * Filled from the outbox rows before the worker thread starts, and read only by that thread
	 * afterwards.
	 */
	private Vector<SmsEvent> smsEventList = new Vector<SmsEvent>();

	private Vector rowsSms;

	private SmsContentPanel smsContent = null;

	private	LanguageBean lb = CustomizeInit.getLanguageBean();

	public SendAllSms(SmsContentPanel content) {
		smsContent = content;
	}

	public void execute() {
		// Tree row 2 is selected before the guard, so the selection changes even when nothing gets
		// sent.
		smsContent.smsTree.setSelectionRow(2);
		// Proceeds only when simMenuListValue is "5", a device server exists, simLockState is "0"
		// and serviceFlag is true; otherwise it returns silently.
		if (!("5".equals(PublicConfig.simMenuListValue)) || 
				MutiDeviceService.curServer==null || !("0".equals(PublicConfig.simLockState))
				||!PublicConfig.serviceFlag) {
				return;
			}
		sendAllMessage();
	}

	/**
	 * 发件箱,发送全部短信
	 */
	private void sendAllMessage() {
		SmsFactory smsFactory = new SmsFactory();
		ISmsContentInter getSmsService = smsFactory.getSmsContent("local"); 
		// Each row is a Vector whose columns 0 to 7 hold number, content, date, id, name, index,
		// state and box type. A null or empty result ends the method before any panel is created.
		rowsSms = Tools.sortSimContent(getSmsService.getSmsContent("userdata/sim/LocalSendBox.xml"));
		if (rowsSms == null || rowsSms.size() == 0) {
			return;
		}
		for (int i = 0; i < rowsSms.size(); i++) {
			Vector rowContent = (Vector) rowsSms.get(i);
			SmsEvent smsEvent = new SmsEvent();
			smsEvent.setNumber(rowContent.get(0).toString());
			smsEvent.setContent(rowContent.get(1).toString());
			smsEvent.setDate(rowContent.get(2).toString());
			smsEvent.setId(rowContent.get(3).toString());
			smsEvent.setName(rowContent.get(4).toString());
			smsEvent.setIndex(rowContent.get(5).toString());
			smsEvent.setState(rowContent.get(6).toString());
			smsEvent.setBoxType(rowContent.get(7).toString());
			smsEventList.add(smsEvent);
		}
		// The range runs from 0 to N, so setting the value to i+1 reaches the maximum after the
		// last message.
		final JProgressBarPanel jprogressBarPanel = new JProgressBarPanel(new JFrame(),0,smsEventList.size());
		// The flag is static and is reset before the thread starts, so a stop left over from an
		// earlier run doesn't end this loop at once.
		JProgressBarPanel.stopFlag = false;
		jprogressBarPanel.DelTextjLabel.setText(lb.getOperation_4_Send_Text_SmsMessage());
		JProgressBarPanel.jProgressBar.setString("0%");
		// With a single message, cancelling is disabled from the start.
		if(smsEventList.size() <= 1)
			JProgressBarPanel.canceljButton.setEnabled(false);//长度为1时，取消按钮不可用
		try {
			Thread thread = new Thread(new Runnable() {
				public void run() {
					SmsCommService smsCommService = SmsCommService.getInstance();
					int successNum = 0;// 记录成功发送的短信息个数

					for (int i = 0; i < smsEventList.size(); i++) {
						// Checked only between messages, so a cancel takes effect after the
						// current send has returned.
						if (JProgressBarPanel.stopFlag) {
							break;
						}
						if(MutiDeviceService.curServer==null) break;
						Map map = new HashMap();
						SmsEvent smsEvent = (SmsEvent) smsEventList.get(i);
						map.put("number", Tools.checkNull(smsEvent.getNumber()));
						map.put("content", Tools.checkNull(smsEvent.getContent()));
						map.put("name", Tools.checkNull(smsEvent.getName()));
						map.put("id", Tools.checkNull(smsEvent.getId()));
						// The map takes the current time instead of the stored date, and its state
						// is forced to "1".
						map.put("date", String.valueOf(new Date().getTime()));
						map.put("index", Tools.checkNull(smsEvent.getIndex()));
						map.put("state", "1");
						map.put(ParameterConfigServer.boxType,Tools.checkNull(smsEvent.getBoxType()));

						// Stored in a static field before the send call, so it holds the message
						// currently being sent.
						SendSmsContent.smsMap = map;

						boolean returnvalue = false;
						SmsParametersBean smsParametersBean = new SmsParametersBean();
						smsParametersBean.setMobileNumber(smsEventList.get(i).getNumber());
						smsParametersBean.setSmsContent(smsEventList.get(i).getContent());
						
						// Only sends that return true count toward successNum.
						returnvalue = smsCommService.sendMessageOneByOne(smsParametersBean);
						
						if (returnvalue) {
							successNum++;// 成功个数加一
						}

						JProgressBarPanel.countjLabel.setText(String.valueOf(i + 1) + "/"+ String.valueOf(smsEventList.size()));
						JProgressBarPanel.jProgressBar.setValue(i + 1);
						// For 3 messages, after the first one the label reads "1/3" and the bar
						// value is 1.
						JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(i+ 1,smsEventList.size()));

						// The message is removed from the local outbox whether or not its send
						// succeeded.
						SimMessageSendServer.deleteMessageToLocalBox(smsEvent.getId(),"5");
					}
					// The summary is shown only when the loop was not cancelled and the device is
					// still present; otherwise the panel is disposed straight away.
					if(!JProgressBarPanel.stopFlag && MutiDeviceService.curServer!=null){
						if(smsEventList.size() > 1){//多条短信发送
							// For example, 5 messages with 3 successes fall through to the
							// partial-success text.
							if (successNum == smsEventList.size()) {
								jprogressBarPanel.DelTextjLabel.setText(lb.getOperation_4_Send_Success_All_SMS());// 信息已全部发送成功
							}else if(successNum == 0){
								jprogressBarPanel.DelTextjLabel.setText(lb.getOperation_4_Send_Fail_All_SMS());// 信息全部发送失败
							}else{
								jprogressBarPanel.DelTextjLabel.setText(lb.getOperation_4_Send_Success_Part_SMS());// 信息部分发送成功，部分发送失败
							}
						}else{//发送一条短信
							if(successNum == 0){
								jprogressBarPanel.DelTextjLabel.setText(lb.getOperation_4_Send_Fail_Text_SmsMessage());
							}else{
								jprogressBarPanel.DelTextjLabel.setText(lb.getOperation_4_Send_Success_Text_SmsMessage());
							}
						}
	
						JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());//设置按钮名称为确定
						JProgressBarPanel.canceljButton.setEnabled(true);//设置按钮可用
						// Every existing action and key listener is removed, so the button, now
						// labelled OK, only closes the panel.
						ActionListener[] actionListeners = JProgressBarPanel.canceljButton.getActionListeners();// 获得常规取消按钮的事件
						ActionListener[] listeners = actionListeners;
						int length = actionListeners.length;
						for (int k = 0; k < length; k++) {
							ActionListener actionListener = listeners[k];
							JProgressBarPanel.canceljButton.removeActionListener(actionListener);// 去掉原常规取消按钮的事件
						}
		
						KeyListener[] keyListeners = JProgressBarPanel.canceljButton.getKeyListeners();
						KeyListener[] keyListenerArray = keyListeners;
						int keyLength = keyListenerArray.length;
						for (int k = 0; k < keyLength; k++) {
							KeyListener keyListener = keyListenerArray[k];
							JProgressBarPanel.canceljButton.removeKeyListener(keyListener);
						}
		
						JProgressBarPanel.canceljButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent event) {
								jprogressBarPanel.dispose();
							}
						});
						JProgressBarPanel.canceljButton.addKeyListener(new KeyAdapter() {
							public void keyPressed(KeyEvent e) {
								if (e.getKeyCode() == KeyEvent.VK_ENTER) {
									jprogressBarPanel.dispose();
								}
							}
						});
		
						// A visible panel keeps the result on screen for 2.5 seconds and then
						// closes. The finally block disposes it even if the sleep is interrupted.
						if (jprogressBarPanel.isShowing()) {
							try {
								Thread.sleep(2500L);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}finally{
								jprogressBarPanel.dispose();
							}
						}
					}else{
						jprogressBarPanel.dispose();
					}
					
					// The outbox view is reloaded from the same file after the deletions, on every
					// ending path.
					NewSimTipServer.responseSmsInboxContent(CustomizeInit.getLanguageBean().getOperation_3_Outbox(),"userdata/sim/LocalSendBox.xml");
				}

			});

			// The worker starts before setVisible(true), so it may already update the shared
			// widgets before the panel appears.
			thread.start();
			jprogressBarPanel.setVisible(true);
		} catch (Exception e) {
			// This catches only failures in creating or starting the thread or in showing the
			// panel; exceptions thrown inside run are not handled here.
			log.error("send all sms xml file failed : " + e.getMessage());
		}
	}
}
