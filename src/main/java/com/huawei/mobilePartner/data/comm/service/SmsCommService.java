/*
 * Sends SMS through a modem driven by AT commands, and deletes stored messages from phone (ME) or
 * SIM (SM) storage. There are two send paths: sendMessage queries the service centre with AT+CSCA?
 * and issues AT+CMGS, and sendMessageByCDMA issues AT^HSMSSS and AT^HCMGS and then waits for a
 * status in InitiativeReportService.smsReceive. Each send splits the recipient string with isMore
 * and decides whether the text needs segmenting. It then loops over recipients and segments while
 * driving the shared JProgressBarPanel bar, label and cancel button. After each send it checks
 * JProgressBarPanel.stopFlag and MutiDeviceService.curServer to abort early. Outcomes collect in
 * the smsSuccess and smsFail buffers and the static counters, and finally blocks hand the buffers
 * to SmsSaveToLocalBox and empty them; the static pduPack is shared with setContent, which queues
 * the coded PDU.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.commserver.SmsMaxValue;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.commserver.SpecialAlphabetCode;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SendSmsContent;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SmsSaveToLocalBox;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.MessagesPool;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.ussd.SmsUSSDRecharge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * SMS data operation
 */

public class SmsCommService {
	/**
	 * Single shared instance, created by getInstance on its first call.
	 */
	private static SmsCommService smsCommService;

	// save message to local when the sms send end
	private StringBuilder smsSuccess = new StringBuilder();

	/**
	 * Collects failed sends as "number;fail;" pairs, for example "123;fail;456;fail;". smsSuccess
	 * above uses the same form with "success" or "smsSuccess". In sendMessage's long path a number
	 * is appended once per failed segment, so it can appear several times. Both buffers are passed
	 * to SmsSaveToLocalBox and emptied in place in the finally blocks.
	 */
	private StringBuilder smsFail = new StringBuilder();

	/**
	 * Message under construction, replaced by a new PduPack at the start of each send; static so
	 * setContent can read the coded result of the latest send.
	 */
	private static PduPack pduPack = null;

	/**
	 * True while segments of a long message are being sent. Both send methods set it back to false
	 * in finally (sendMessage only when send_sms_charge is 0), and sendMessageByCDMA also clears
	 * it when a segment fails.
	 */
	public static boolean isLongMessageFlag = false;

	private static LogATConfig log = Log.getATLog(SimLockCommService.class);

	private static LogConfig logger = Log.getLog(SmsCommService.class);

	/**
	 * Third argument of AT^HSMSSS; sendMessageByCDMA maps "01" to "1" and "08" to "6" and leaves
	 * any other coding value as it is.
	 */
	public static String msgCoding = "0";

	/**
	 * First argument of AT^HSMSSS, set on each sendMessageByCDMA call: "0" when
	 * SMSHelper.statusReport returns "0", otherwise "1".
	 */
	private String reportSatus = "1";

	/**
	 * Creates the instance on the first call and returns the same one on every later call.
	 */
	public static SmsCommService getInstance() {
		if (smsCommService == null) {
			smsCommService = new SmsCommService();
		}
		return smsCommService;
	}

	private SmsCommService() {
	}

	/**
	 * Count of accepted sends, reset to 0 only at the start of sendMessage. In long sends each
	 * accepted segment counts, so a 3-segment message to 2 numbers can reach 6.
	 */
	public static int successSMS = 0;

	/**
	 * Derived as planned sends minus successSMS, for example 3 segments times 2 recipients with 4
	 * accepted gives 2; the catch in sendMessageByCDMA sets it to the recipient count instead.
	 */
	public static int failSMS = 0;

	/**
	 * Recipient numbers of the current sendMessage call as split by isMore; sendMessageByCDMA
	 * works on a local array of its own.
	 */
	public static String[] isMore;

	/**
	 * Segment count of the last long message in sendMessage; short messages leave it unchanged.
	 */
	public static int len = 0;

	/**
	 * delete sms,sends system operate commands
	 */
	public void deleteMessage(String medium, String index) {


		// Holding CommServer.readWriteLock keeps the storage selection and the delete together, so
		// other code locking the same object cannot send in between.
		synchronized (CommServer.readWriteLock) {
			try {
				log.info("start the method deleteMessage from SmsCommService");
				Tools.logToControl("out", "index=" + index);

				CommServer server = MutiDeviceService.getCurrentServer();
				String at = "";
				// The medium is compared after toUpperCase, so "me" or "ME" selects phone memory
				// for all three CPMS slots, and any other value selects SIM storage. A null medium
				// throws inside the try and is only logged.
				if (medium.toUpperCase().equals("ME")) {
					at = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
				} else {
					at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
				}

				// send the command to server
				OutgoingMessage outMsg = new OutgoingMessage();
				// (char) 0x1A is Ctrl-Z, which AT SMS commands use to end input. Commands built
				// this way also carry a trailing "z" after it.
				outMsg.setContent(at + ((char) Integer.parseInt("1a", 16)) + "z");

				IncomingMessage inMsg = server.send(outMsg, 15);
				String receiveContext = inMsg.getContent();

				// AT+CMGD deletes the message at this index from the store selected just before,
				// so the CPMS command has to go first.
				at = "at+cmgd=" + index + "\r";

				outMsg = new OutgoingMessage();
				outMsg.setContent(at + ((char) Integer.parseInt("1a", 16)) + "z");
				inMsg = server.send(outMsg, 15);
				receiveContext = inMsg.getContent();

				log.info("end the method deleteMessage from SmsCommService");
			} catch (Exception e) {
				// Failures are printed and logged only; the caller receives no result.
				e.printStackTrace();
				log.info(e.toString());
			}
		}

	}

	/**
	 * send message AT+CMGS
	 * 
	 * @param smsBean
	 * @return true : success; false : fail;
	 */
	public boolean sendMessage(SmsParametersBean smsBean) {
		// Counters restart for each call; being public and static, they hold this run's results
		// after it returns.
		successSMS = 0;
		failSMS = 0;
		// when sms_write_sim is true, which means it's writing to sim now
		PublicConfig.sms_write_sim = true;
		PublicConfig.sms_send_end = true;
		String text = smsBean.getSmsContent();
		// When SMSHelper.SMS_LANG_CHAR is 1 the text passes through
		// SpecialAlphabetCode.spainshChar. The result is written back to the bean, so the length
		// checks and segmenting below see the converted text.
		if (SMSHelper.SMS_LANG_CHAR==1) {
			text=SpecialAlphabetCode.spainshChar(text);
		}
		smsBean.setSmsContent(text);
		isMore = isMore(smsBean);
		pduPack = new PduPack();
		CommServer server = null;
		String receiveContext = "";
		// Cleared so that a cancel left over from an earlier run does not abort this one at the
		// first check.
		JProgressBarPanel.stopFlag = false;
		try {
			
			log.debug("start the method sendMessage from SmsCommService");
			List longSMSList = new ArrayList();
			// For coding "00" as judged by msgContentJudgment, the text is long when
			// getServentBitContent returns more than 320 chars, and that converted form is split.
			// Any other coding uses the raw text, which is long when over 70 chars, and is split
			// with "08"; an 80-char text of that kind becomes long. Below either threshold
			// longSMSList stays empty and the short branch runs.
			if (pduPack.msgContentJudgment(smsBean.getSmsContent()).equals("00")) {
				String tempByServentBit = pduPack.getServentBitContent(smsBean.getSmsContent());
				if (tempByServentBit.length() > 320) {
					pduPack.isLongFlag = true;
					longSMSList = SMSHelper.longSMS("00", tempByServentBit);
					len = longSMSList.size();
					
				}
			} else {
				if (smsBean.getSmsContent().toCharArray().length > 70) {
					pduPack.isLongFlag = true;
					longSMSList = SMSHelper.longSMS("08", smsBean.getSmsContent());
					len = longSMSList.size();
				}
			}

			// ***************Set the max values of the progressBar******************//

			if (pduPack.isLongFlag) {
				// Long sends count segments: the maximum is segments times recipients, for example
				// 3 times 2 = 6. The cancel button is only switched here in the short branch,
				// enabled when there is more than one recipient.
				JProgressBarPanel.jProgressBar.setMaximum(longSMSList.size() * isMore.length);
				JProgressBarPanel.countjLabel.setText("0/" + longSMSList.size() * isMore.length);
				JProgressBarPanel.jProgressBar.setValue(0);
				JProgressBarPanel.jProgressBar.setString("0%");
			} else {
				// Short sends count one step per recipient, so 5 numbers give a maximum of 5.
				JProgressBarPanel.countjLabel.setText("0/" + isMore.length);
				JProgressBarPanel.jProgressBar.setMaximum(isMore.length);
				JProgressBarPanel.jProgressBar.setValue(0);
				JProgressBarPanel.jProgressBar.setString("0%");
				if (isMore.length > 1) {
					JProgressBarPanel.canceljButton.setEnabled(true);
					GetButtonBackground.setButtonBackground(JProgressBarPanel.canceljButton);
				} else {
					JProgressBarPanel.canceljButton.setEnabled(false);
				}

			}

			server = MutiDeviceService.getCurrentServer();
			// AT+CSCA? asks the modem for its service centre address, which is parsed below and
			// set on pduPack before any message content is built.
			String atCSCA = "AT+CSCA?\r";

			OutgoingMessage outMsgCSCA = new OutgoingMessage();
			outMsgCSCA.setContent(atCSCA + ((char) Integer.parseInt("1a", 16)) + "z");
			IncomingMessage inMsgCSCA = server.send(outMsgCSCA, 30);
			String receiveContextCSCA = inMsgCSCA.getContent();

			// extract the service center number from the +CSCA response
			if (receiveContextCSCA.indexOf("+CSCA:") > -1) {
				// Trace for a reply such as +CSCA: "+1234",145 : cutting after "+CSCA:" leaves
				// "+1234",145, cutting after the first quote leaves +1234",145, and cutting at the
				// quote-comma leaves +1234. Each step is skipped when its marker is missing, so an
				// unexpected reply passes through only partly trimmed.
				receiveContextCSCA = receiveContextCSCA.substring(receiveContextCSCA.indexOf("+CSCA:") + 6);
			}
			if (receiveContextCSCA.indexOf("\"") > -1) {
				receiveContextCSCA = receiveContextCSCA.substring(receiveContextCSCA.indexOf("\"") + 1);
			}
			if (receiveContextCSCA.indexOf("\",") > -1) {
				receiveContextCSCA = receiveContextCSCA.substring(0, receiveContextCSCA.indexOf("\",")).trim();
			}
			log.info("receiveContextCSCA=" + receiveContextCSCA);
			pduPack.setSmsc(receiveContextCSCA);

			/**
			 * If MutiDeviceService.curServer is equal to null,the serial port has
			 * already closed.So the thread should stop working.
			 */
			if (!JProgressBarPanel.stopFlag && MutiDeviceService.curServer != null) {
				Tools.logToControl("out", "longSMSList.size()=" + longSMSList.size() + "  " + "isMore.length=" + isMore.length);
				// The outer loop runs per recipient and the inner long loop per segment, so every
				// number receives every segment in order before the next number starts.
				for (int j = 0; j < isMore.length; j++) {

					ScheduledTask.refreshTree();

					// The destination changes per recipient, while the SMSC set from the CSCA
					// reply stays the same for all of them.
					pduPack.setAddr(isMore[j]);

					// to judge the msg if long msg

					if (pduPack.isLongFlag) {
						// long sms
						isLongMessageFlag = true;
						// Fetched once per recipient and combined below with the segment total and
						// the sequence number into each segment's header string.
						String agreementBegin = SMSHelper.getAgreementBegin();

						for (int i = 0; i < longSMSList.size(); i++) {

							// Progress before a send is i + segments * j. For example, with 3
							// segments, 2 recipients, j = 1 and i = 2, the label reads "5/6" and
							// the percentage is 5*100/6 = 83 by integer division.
							JProgressBarPanel.countjLabel.setText((i + longSMSList.size() * j) + "/" + (longSMSList.size() * isMore.length));
							JProgressBarPanel.jProgressBar.setValue((i + longSMSList.size() * j));

							JProgressBarPanel.jProgressBar.setString(String.valueOf(((i + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length))) + "%");

							// ********send agreementBegin***********//
							String index = Integer.toHexString(i + 1);
							// The sequence number is 1-based, written as uppercase hex and padded
							// to two digits: i = 0 gives "01" and i = 11 gives "0C".
							if (index.length() < 2) {
								index = "0" + index;
							}
							index = index.toUpperCase();

							// The segment total uses the same form, for example 12 segments give
							// "0C"; with 3 segments the header ends "03" followed by the sequence
							// number.
							String all = Integer.toHexString(longSMSList.size());
							if (all.length() < 2) {
								all = "0" + all;
							}
							all = all.toUpperCase();

							Tools.logToControl("out", "agreementBegin+all+index=" + agreementBegin + all + index);

							// Stored in SMSHelper before this segment's content is set on pduPack.
							SMSHelper.setLongSMSFlag(agreementBegin + all + index);

							// Marks the final segment; nothing in this method sets it back.
							if (i == longSMSList.size() - 1) {
								pduPack.isLastSMS = 1;
							}

							// Each segment sleeps 3000 ms before and 1000 ms after, and each
							// recipient another 1000 ms. A 3-segment message to 2 numbers
							// therefore sleeps at least 6*4 + 2*1 = 26 seconds.
							Thread.sleep(3000);

							pduPack.setMsgContent(longSMSList.get(i).toString());

							// getCMGS supplies the length for AT+CMGS; the long path adds 6 to it,
							// while the short path uses it unchanged.
							int smsLength = pduPack.getCMGS();

							smsLength += 6;
							// issue the AT+CMGS
							String at = "AT+CMGS=" + smsLength + "\r";
							OutgoingMessage outMsg = new OutgoingMessage();
							// Only the AT+CMGS line goes out here, without Ctrl-Z; setContent
							// builds the coded PDU with Ctrl-Z as a separate outgoing message.
							outMsg.setContent(at);
							try {
								// A send exception is turned into an empty reply, so it fails this
								// segment and the loop goes on.
								IncomingMessage inMsg = server.send(outMsg, 120);
								receiveContext = inMsg.getContent();
							} catch (Exception Ex) {
								Ex.printStackTrace();
								receiveContext = "";
							}

							if (receiveContext != null && !"".equals(receiveContext)) {
								// A reply counts as accepted only when it contains neither "+CMS
								// ERROR:" nor "ERROR", checked on the upper-cased text.
								if (receiveContext.toUpperCase().indexOf("+CMS ERROR:") <= -1 && receiveContext.toUpperCase().indexOf("ERROR") <= -1) {
									successSMS++;

									failSMS = (longSMSList.size() * isMore.length) - successSMS;

									// Each accepted segment appends the number again, so one
									// recipient of a 3-segment message can appear three times.
									smsSuccess.append(isMore[j]).append(";").append("success").append(";");

									// Checked after every send: a cancel (stopFlag) or a closed
									// port (curServer null) advances progress past this segment,
									// marks every later recipient as failed and returns true,
									// because this last send was accepted. Unsent segments of the
									// current recipient are not recorded.
									if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {
										Tools.logToControl("err", "**********************LONG MESSAGE********333333*****************************");
										JProgressBarPanel.countjLabel.setText((i + 1 + longSMSList.size() * j) + "/" + (longSMSList.size() * isMore.length));
										JProgressBarPanel.jProgressBar.setValue((i + 1 + longSMSList.size() * j));
										JProgressBarPanel.jProgressBar.setString(String.valueOf(((i + 1 + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length))) + "%");

										for (int k = j + 1; k < isMore.length; k++) {
											smsFail.append(isMore[k]).append(";").append("fail").append(";");
										}

										Tools.logToControl("err", "MMMMMMMMMMMMMMMMMMMMMMMMMMM" + " smsFail=" + smsFail.toString());

										return true;

									}
								} else {
									failSMS = (longSMSList.size() * isMore.length) - successSMS;
									log.warn("send the sms receiveContext=" + receiveContext);
									// One fail entry per rejected segment; unless a stop is
									// detected, the loop moves on to the next segment.
									smsFail.append(isMore[j]).append(";").append("fail").append(";");

									Tools.logToControl("err", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" + " smsFail=" + smsFail.toString());

									if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {
										Tools.logToControl("err", "**********************LONG MESSAGE********22222*****************************");
										JProgressBarPanel.countjLabel.setText((i + 1 + longSMSList.size() * j) + "/" + (longSMSList.size() * isMore.length));
										JProgressBarPanel.jProgressBar.setValue((i + 1 + longSMSList.size() * j));
										JProgressBarPanel.jProgressBar.setString(String.valueOf(((i + 1 + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length))) + "%");

										for (int k = j + 1; k < isMore.length; k++) {
											smsFail.append(isMore[k]).append(";").append("fail").append(";");
										}

										// Stopping right after a rejected segment returns false.
										return false;
									}
								}
							} else {
								// A null or empty reply, including one caused by a send exception,
								// counts as a failure in the same way.
								smsFail.append(isMore[j]).append(";").append("fail").append(";");
								failSMS = (longSMSList.size() * isMore.length) - successSMS;
								if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {
									Tools.logToControl("err", "**********************LONG MESSAGE*111111************************************");
									JProgressBarPanel.countjLabel.setText((i + 1 + longSMSList.size() * j) + "/" + (longSMSList.size() * isMore.length));
									JProgressBarPanel.jProgressBar.setValue((i + 1 + longSMSList.size() * j));
									JProgressBarPanel.jProgressBar.setString(String.valueOf(((i + 1 + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length))) + "%");

									for (int k = j + 1; k < isMore.length; k++) {
										smsFail.append(isMore[k]).append(";").append("fail").append(";");
									}

									return false;
								}
							}

							Thread.sleep(1000);

						}

					} else {
						// short sms
						JProgressBarPanel.countjLabel.setText(j + "/" + isMore.length);

						// Short progress is recipients done so far, for example j = 2 of 5 gives
						// "2/5" and 40%.
						JProgressBarPanel.jProgressBar.setValue(j);

						JProgressBarPanel.jProgressBar.setString((j * 100 / isMore.length) + "%");

						Thread.sleep(3000);
						// The same text is set again for each recipient so the PDU is rebuilt with
						// the new address.
						pduPack.setMsgContent(smsBean.getSmsContent());
						int smsLength = pduPack.getCMGS();

						// issue the AT+CMGS
						String at = "AT+CMGS=" + smsLength + "\r";
						OutgoingMessage outMsg = new OutgoingMessage();
						outMsg.setContent(at);

						try {
							IncomingMessage inMsg = server.send(outMsg, 120);
							receiveContext = inMsg.getContent();
						} catch (Exception Ex) {
							Ex.printStackTrace();
							receiveContext = "";
						}

						if (receiveContext != null && !"".equals(receiveContext)) {
							if (receiveContext.toUpperCase().indexOf("+CMS ERROR:") <= -1 && receiveContext.toUpperCase().indexOf("ERROR") <= -1) {

								successSMS++;

								failSMS = isMore.length - successSMS;

								// Short-path success entries use the tag "smsSuccess" rather than
								// the long path's "success".
								smsSuccess.append(isMore[j]).append(";").append("smsSuccess").append(";");

								if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {

									JProgressBarPanel.countjLabel.setText((j + 1) + "/" + isMore.length);
									JProgressBarPanel.jProgressBar.setValue((j + 1));
									JProgressBarPanel.jProgressBar.setString(String.valueOf((((j + 1) * 100) / isMore.length)) + "%");

									for (int k = j + 1; k < isMore.length; k++) {
										smsFail.append(isMore[k]).append(";").append("fail").append(";");
									}
									return true;
								}
							} else {
								failSMS++;
								// The failure count is recipients minus accepted sends, for
								// example 5 recipients with 2 accepted gives 3.
								failSMS = isMore.length - successSMS;
								smsFail.append(isMore[j]).append(";").append("fail").append(";");
								log.warn("send the sms receiveContext=" + receiveContext);

								if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {

									JProgressBarPanel.countjLabel.setText((j + 1) + "/" + isMore.length);
									JProgressBarPanel.jProgressBar.setValue((j + 1));
									JProgressBarPanel.jProgressBar.setString(String.valueOf((((j + 1) * 100) / isMore.length)) + "%");

									for (int k = j + 1; k < isMore.length; k++) {
										smsFail.append(isMore[k]).append(";").append("fail").append(";");
									}

									return false;
								}
							}

						} else {
							failSMS++;
							failSMS = isMore.length - successSMS;
							smsFail.append(isMore[j]).append(";").append("fail").append(";");

							if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {
								Tools.logToControl("err", "^^^^^^^^^^^^^^^^^^^message 111111^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
								JProgressBarPanel.countjLabel.setText((j + 1) + "/" + isMore.length);
								JProgressBarPanel.jProgressBar.setValue((j + 1));
								JProgressBarPanel.jProgressBar.setString(String.valueOf((((j + 1) * 100) / isMore.length)) + "%");

								for (int k = j + 1; k < isMore.length; k++) {
									smsFail.append(isMore[k]).append(";").append("fail").append(";");
								}
								return false;
							}

						}

					}
					// One extra second between recipients, for short and long messages alike.
					Thread.sleep(1000);
				}

				// After the loop the progress shows full, and the return value depends only on the
				// last reply. A null or empty reply, or one containing "+CMS ERROR:", gives false;
				// anything else gives true, including a reply with only "ERROR" or earlier failed
				// sends.
				if (pduPack.isLongFlag) {
					JProgressBarPanel.countjLabel.setText((longSMSList.size() * isMore.length) + "/" + (longSMSList.size() * isMore.length));
					JProgressBarPanel.jProgressBar.setValue(longSMSList.size() * isMore.length);
					JProgressBarPanel.jProgressBar.setString("100%");
					JProgressBarPanel.canceljButton.setEnabled(false);
					if (receiveContext == null || receiveContext == "") {
						Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
						return false;

					} else if ((receiveContext.toUpperCase().indexOf("+CMS ERROR:") > -1)) {
						Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
						return false;
					} else {
						Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\u0173\u0279\ufffd!");
						return true;
					}
				} else {
					// The short branch uses the same rule on the last reply; the cancel button
					// state is left as set at the start.
					JProgressBarPanel.countjLabel.setText(isMore.length + "/" + isMore.length);
					JProgressBarPanel.jProgressBar.setValue(isMore.length);
					JProgressBarPanel.jProgressBar.setString("100%");
					if (receiveContext == null || receiveContext == "") {
						Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
						return false;

					} else if ((receiveContext.toUpperCase().indexOf("+CMS ERROR:") > -1)) {
						Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
						return false;
					} else {
						Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\u0173\u0279\ufffd!");
						return true;
					}

				}

			} else {
				// Cancelled before the first send or no open port: every planned send counts as
				// failed, nothing is added to smsFail, and the finally still runs.
				if (pduPack.isLongFlag) {
					failSMS = longSMSList.size() * isMore.length;
				} else {
					failSMS = isMore.length;
				}

				return false;
			}

		} catch (Exception e1) {
			// Exceptions, such as an InterruptedException from the sleeps, land here and fall
			// through to the final return false after the finally block.
			log.info(e1.toString());
			e1.printStackTrace();

		} finally {
			// Saving, clearing and flag resets happen only when SmsUSSDRecharge.send_sms_charge is
			// 0; otherwise both buffers keep their entries and both PublicConfig flags stay true.
			if (SmsUSSDRecharge.send_sms_charge == 0) {
				try {
					SmsSaveToLocalBox smsToLocal = new SmsSaveToLocalBox();
					// Empty buffers are not passed on to SmsSaveToLocalBox.
					if (smsSuccess.length() > 0) {
						// info trans to smsToLocal,save to local when sms send
						// success
						smsToLocal.smsSendSuccess(smsSuccess);
					}
					if (smsFail.length() > 0) {
						smsToLocal.smsSendFail(smsFail);
					}
				} catch (Exception e) {
					// A save failure is only logged; the buffers below are still emptied.
					log.info("SmsCommService.sendMessage():Save to local send box error.");
				}
				logger.info("send sms save to local." + "smsSuccess=" + smsSuccess);
				// delete(0, length) empties the existing builder in place rather than creating a
				// new one.
				smsSuccess = smsSuccess.delete(0, smsSuccess.length());
				logger.info("send sms save to local." + "smsFail=" + smsFail);
				smsFail = smsFail.delete(0, smsFail.length());
				isLongMessageFlag = false;
				SendSmsContent.smsMap.clear();

				PublicConfig.sms_send_end = false;
				PublicConfig.sms_write_sim = false;
				SmsUSSDRecharge.send_sms_charge = 0;
			}

		}
		// Reached only after an exception, since every path through the try returns.
		return false;
	}

	/**
	 * Queues the coded PDU of the static pduPack, followed by Ctrl-Z and "z", into msgPool rather
	 * than sending it directly, so it reflects whichever send ran last. If no send has run yet,
	 * pduPack is null and the resulting NullPointerException is only printed.
	 */
	public static void setContent(MessagesPool msgPool) {
		try {
			String smsContent = pduPack.getCodedResult();
			// the PDU content sent after AT+CMGS
			System.err.println("smsContentsmsContentsmsContentsmsContentsmsContent=" + smsContent);
			String atContent = smsContent;
			OutgoingMessage outMsgContent = new OutgoingMessage();
			outMsgContent.setContent(atContent + ((char) Integer.parseInt("1a", 16)) + "z");

			msgPool.putOutgoingMsg(outMsgContent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Set to false before each AT^HCMGS in sendMessageByCDMA.
	 */
	public static boolean sendResultByCDMA = false;

	/**
	 * Set to 0 before each AT^HCMGS; the wait loops leave early only once it reads 1, which this
	 * class never sets itself.
	 */
	public static int receiveFlag = 0;

	/**
	 * Sends per recipient with AT^HSMSSS (report, level, coding, 0), then AT^HCMGS with the quoted
	 * number, then the text ended by Ctrl-Z. It then waits up to 60 seconds for
	 * InitiativeReportService.smsReceive to read SS or SF. Its finally always saves and empties
	 * the buffers, and it does not reset successSMS or failSMS at the start.
	 */
	public boolean sendMessageByCDMA(SmsParametersBean smsBean) {

		// Runs alongside the send without being joined. When the first two trimmed values of
		// smsSmMax are equal, it calls smsMeMax; exceptions are printed only.
		class CheckSmS extends Thread {
			public void run() {
				try {
					SmsMaxValue smsMax = new SmsMaxValue();
					String currentSim = smsMax.smsSmMax()[0].trim();
					String simMax = smsMax.smsSmMax()[1].trim();
					if (currentSim.equals(simMax)) {
						smsMax.smsMeMax();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		CheckSmS cS = new CheckSmS();
		cS.start();

		// This local array shadows the static isMore field, so sendMessage's copy is left as it
		// was.
		String[] isMore = isMore(smsBean);
		Tools.logToControl("out", "isMore.length=" + isMore.length);
		JProgressBarPanel.stopFlag = false;
		// Only sms_send_end is set here, and this method never sets it back to false.
		PublicConfig.sms_send_end = true;
		
		SMSHelper sms = new SMSHelper();
		String listReport = sms.statusReport();
		// GSM7_LEN and UCS2_LEN are the length limits for codings "01" and "08", and coding "3"
		// uses a fixed 140. Each limit is compared with the raw character count.
		int gsm_7bit = SMSHelper.GSM7_LEN;
		int ucs2 = SMSHelper.UCS2_LEN;
		if (listReport.equals("0")) {
			reportSatus = "0";
		} else {
			reportSatus = "1";
		}
		String simLever = sms.smsLevel();

		pduPack = new PduPack();
		CommServer server = null;
		String receiveContext = "";
		try {
			log.debug("start the method sendMessageByCDMA from SmsCommService");
			server = MutiDeviceService.getCurrentServer();
			List longSMSList = new ArrayList();
			if (pduPack.msgContentJudgmentByCDMA(smsBean.getSmsContent()).equals("01")) { //cdma 7bit
				if (smsBean.getSmsContent().toCharArray().length > gsm_7bit) {
					pduPack.isLongFlag = true;
					longSMSList = SMSHelper.longSMS("01", smsBean.getSmsContent());
				}
			} else if (pduPack.msgContentJudgmentByCDMA(smsBean.getSmsContent()).equals("3")) {
				if (smsBean.getSmsContent().toCharArray().length > 140) {
					pduPack.isLongFlag = true;
					longSMSList = SMSHelper.longSMS("3", smsBean.getSmsContent());
				}
			} else {
				if (smsBean.getSmsContent().toCharArray().length > ucs2) {
					pduPack.isLongFlag = true;
					longSMSList = SMSHelper.longSMS("08", smsBean.getSmsContent());
				}
			}

			// ***************Set the max values of the progressBar******************//

			if (pduPack.isLongFlag) {
				JProgressBarPanel.jProgressBar.setMaximum(longSMSList.size() * isMore.length);
				JProgressBarPanel.countjLabel.setText("0/" + longSMSList.size() * isMore.length);
				JProgressBarPanel.jProgressBar.setValue(0);
				JProgressBarPanel.jProgressBar.setString("0%");
			} else {
				JProgressBarPanel.countjLabel.setText("0/" + isMore.length);
				JProgressBarPanel.jProgressBar.setMaximum(isMore.length);
				JProgressBarPanel.jProgressBar.setValue(0);
				JProgressBarPanel.jProgressBar.setString("0%");
				if (isMore.length > 1) {
					JProgressBarPanel.canceljButton.setEnabled(true);
					GetButtonBackground.setButtonBackground(JProgressBarPanel.canceljButton);
				} else {
					JProgressBarPanel.canceljButton.setEnabled(false);
				}

			}
			// Address and SMSC are cleared before the coding is read; the SMSC stays empty, and
			// the address is set per recipient below.
			pduPack.setAddr("");
			pduPack.setSmsc("");
			// The coding is read once after the long or short decision and then used for every
			// recipient and segment.
			msgCoding = pduPack.getMsgCoding();
			if (msgCoding.equals("01")) {
				msgCoding = "1";
			} else if (msgCoding.equals("08")) {
				msgCoding = "6";
			}
			for (int j = 0; j < isMore.length; j++) {
				pduPack.setAddr(isMore[j]);

				// to judge the msg if long msg
				int longSmsSeq = 0;
				// longSmsSeq is the 1-based segment counter and failRecorded caps fail entries at
				// one per recipient for a long message. Both start again for each recipient.
				boolean failRecorded = false;
				if (pduPack.isLongFlag) {
					// long sms
					for (int i = 0; i < longSMSList.size(); i++) {
						int succssed = 0;
						isLongMessageFlag = true;
						// A cancel seen before a segment returns false at once, without marking
						// the remaining recipients as failed.
						if (JProgressBarPanel.stopFlag) {

							return false;
						}

						JProgressBarPanel.countjLabel.setText((i + longSMSList.size() * j) + "/" + (longSMSList.size() * isMore.length));
						JProgressBarPanel.jProgressBar.setValue((i + longSMSList.size() * j));

						JProgressBarPanel.jProgressBar.setString(String.valueOf(((i + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length))) + "%");
						Thread.sleep(2000);

						// send command AT^HSMSSS=[<srr mode>,[<priority>,[,<message class>, [<pid>]]]]

						// send sms
						String longSmsIndex = "";
						longSmsSeq++;
						// Builds the prefix that goes into each segment's content. With 10 or more
						// segments, numbers below 10 get a leading zero: segment 3 of 12 gives
						// "[03/12]" and segment 11 gives "[11/12]". With fewer segments it gives
						// "[3/5]"; the total is never padded.
						if (longSMSList.size() >= 10) {

							if (longSmsSeq >= 10) {
								longSmsIndex = "[" + longSmsSeq + "/" + longSMSList.size() + "]" + longSMSList.get(i).toString();
							} else {
								longSmsIndex = "[0" + longSmsSeq + "/" + longSMSList.size() + "]" + longSMSList.get(i).toString();
							}
						} else {
							longSmsIndex = "[" + longSmsSeq + "/" + longSMSList.size() + "]" + longSMSList.get(i).toString();
						}
						pduPack.setMsgContentByCDMA(longSmsIndex);
						String at = "AT^HSMSSS=" + reportSatus + "," + simLever + "," + msgCoding + "," + "0" + "\r";
						OutgoingMessage outMsg = new OutgoingMessage();
						outMsg.setContent(at + ((char) Integer.parseInt("1a", 16)) + "z");
						// This send sits outside the inner try, so an exception here reaches the
						// outer catch and fails every recipient.
						IncomingMessage inMsg = server.send(outMsg, 120);

						try {
							receiveContext = inMsg.getContent();
						} catch (Exception Ex) {
							Ex.printStackTrace();
						}

						// The lock covers the number command, the content and the whole 60-second
						// wait, so other code locking CommServer.readWriteLock is held up for that
						// long.
						synchronized (CommServer.readWriteLock) {

							sendResultByCDMA = false;
							receiveFlag = 0;
							String atMobileNumber = "AT^HCMGS=\"" + isMore[j] + "\"\r";
							OutgoingMessage outMsgMobileNumber = new OutgoingMessage();
							outMsgMobileNumber.setContent(atMobileNumber);

							IncomingMessage inMsgMobileNumber = server.send(outMsgMobileNumber, 5);
							receiveContext = inMsgMobileNumber.getContent();
							String atContent = pduPack.getMsgContent();

							if (TelHomeCode.isChinaCode(smsBean.getSmsContent())) {
								// The outMsg built for AT^HSMSSS is reused for the payload. When
								// TelHomeCode.isChinaCode accepts the text, a NUL goes before
								// Ctrl-Z, and no trailing "z" is added here.
								outMsg.setContent(atContent + '\0' + ((char) Integer.parseInt("1a", 16)));
							} else {
								outMsg.setContent(atContent + ((char) Integer.parseInt("1a", 16)));
							}
							IncomingMessage inMsgContent = server.send(outMsg, 120);
							receiveContext = inMsgContent.getContent();
							if (receiveContext != null && !"".equalsIgnoreCase(receiveContext)) {
								// Any "ERROR" in the payload reply fails the segment at once,
								// without waiting for a report.
								if (receiveContext.toUpperCase().indexOf("ERROR") > -1) {
									failSMS = (longSMSList.size() * isMore.length) - successSMS;
									log.warn("send the sms receiveContext=" + receiveContext);
									if (!failRecorded) {
										failRecorded = true;
										smsFail.append(isMore[j]).append(";").append("fail").append(";");
									}
									if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {

										JProgressBarPanel.countjLabel.setText((i + 1 + longSMSList.size() * j) + "/" + (longSMSList.size() * isMore.length));
										JProgressBarPanel.jProgressBar.setValue((i + 1 + longSMSList.size() * j));
										JProgressBarPanel.jProgressBar.setString(String.valueOf(((i + 1 + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length))) + "%");
										for (int k = j + 1; k < isMore.length; k++) {
											smsFail.append(isMore[k]).append(";").append("fail").append(";");
										}
										return false;
									}

								} else if (!InitiativeReportService.smsReceive.equalsIgnoreCase("SF")) {
									// Polls with up to 60 one-second sleeps and leaves early when
									// receiveFlag is 1 and smsReceive is SS or SF. On early exit
									// the label shows everything as done and the bar is set to the
									// segment count.
									int time = 60;
									// wait for a while
									for (int s = 0; s < time; s++) {
										Thread.sleep(1000);
										if (receiveFlag == 1 && (InitiativeReportService.smsReceive.equalsIgnoreCase("SS") || InitiativeReportService.smsReceive.equalsIgnoreCase("SF"))) {
											System.err.println("11111111111InitiativeReportService.smsReceive=" + InitiativeReportService.smsReceive);
											JProgressBarPanel.countjLabel.setText((longSMSList.size() * isMore.length) + "/" + (longSMSList.size() * isMore.length));
											JProgressBarPanel.jProgressBar.setValue(longSMSList.size());
											break;

										}
									}

									// After the wait, SS counts as success; any other non-empty
									// value except SF fails in the inner else, and an empty or SF
									// value fails in the outer else.
									if (!InitiativeReportService.smsReceive.equals("") && !InitiativeReportService.smsReceive.equalsIgnoreCase("SF")) {
										if (InitiativeReportService.smsReceive.equalsIgnoreCase("SS")) {
											successSMS++;

											failSMS = (longSMSList.size() * isMore.length) - successSMS;

											smsSuccess.append(isMore[j]).append(";").append("success").append(";");
											// A stop after an accepted segment returns false here,
											// whereas sendMessage returns true in the same case.
											if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {

												JProgressBarPanel.countjLabel.setText((i + 1 + longSMSList.size() * j) + "/" + (longSMSList.size() * isMore.length));
												JProgressBarPanel.jProgressBar.setValue((i + 1 + longSMSList.size() * j));
												JProgressBarPanel.jProgressBar.setString(String.valueOf(((i + 1 + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length))) + "%");
												for (int k = j + 1; k < isMore.length; k++) {
													smsFail.append(isMore[k]).append(";").append("fail").append(";");
												}
												return false;
											}
										} else {
											failSMS = (longSMSList.size() * isMore.length) - successSMS;
											log.warn("send the sms receiveContext=" + receiveContext);
											if (!failRecorded) {
												failRecorded = true;
												smsFail.append(isMore[j]).append(";").append("fail").append(";");
											}
											// Cleared on failure; the next segment iteration sets
											// it back to true.
											isLongMessageFlag = false;
											if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {

												JProgressBarPanel.countjLabel.setText((i + 1 + longSMSList.size() * j) + "/" + (longSMSList.size() * isMore.length));
												JProgressBarPanel.jProgressBar.setValue((i + 1 + longSMSList.size() * j));
												JProgressBarPanel.jProgressBar.setString(String.valueOf(((i + 1 + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length))) + "%");
												for (int k = j + 1; k < isMore.length; k++) {
													smsFail.append(isMore[k]).append(";").append("fail").append(";");
												}
												return false;
											}
										}
									} else {
										failSMS = (longSMSList.size() * isMore.length) - successSMS;
										log.warn("send the sms receiveContext=" + receiveContext);
										if (!failRecorded) {
											failRecorded = true;
											smsFail.append(isMore[j]).append(";").append("fail").append(";");
										}
										isLongMessageFlag = false;
										if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {

											JProgressBarPanel.countjLabel.setText((i + 1 + longSMSList.size() * j) + "/" + (longSMSList.size() * isMore.length));
											JProgressBarPanel.jProgressBar.setValue((i + 1 + longSMSList.size() * j));
											JProgressBarPanel.jProgressBar.setString(String.valueOf(((i + 1 + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length))) + "%");
											for (int k = j + 1; k < isMore.length; k++) {
												smsFail.append(isMore[k]).append(";").append("fail").append(";");
											}
											return false;
										}
									}
									// Cleared after each evaluation so the next segment waits for
									// a fresh report instead of reusing this one.
									InitiativeReportService.smsReceive = "";

								} else {
									// Reached when smsReceive already read SF before the wait
									// began.
									failSMS = (longSMSList.size() * isMore.length) - successSMS;
									log.warn("send the sms receiveContext=" + receiveContext);
									if (!failRecorded) {
										failRecorded = true;
										smsFail.append(isMore[j]).append(";").append("fail").append(";");
									}
									isLongMessageFlag = false;
									if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {

										JProgressBarPanel.countjLabel.setText((i + 1 + longSMSList.size() * j) + "/" + (longSMSList.size() * isMore.length));
										JProgressBarPanel.jProgressBar.setValue((i + 1 + longSMSList.size() * j));
										JProgressBarPanel.jProgressBar.setString(String.valueOf(((i + 1 + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length))) + "%");
										for (int k = j + 1; k < isMore.length; k++) {
											smsFail.append(isMore[k]).append(";").append("fail").append(";");
										}
										return false;
									}
								}
							} else {
								// A null or empty payload reply records this recipient as failed
								// once.
								if (!failRecorded) {
									failRecorded = true;
									smsFail.append(isMore[j]).append(";").append("fail").append(";");
								}
								failSMS = (longSMSList.size() * isMore.length) - successSMS;
								if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {
									Tools.logToControl("err", "**********************LONG MESSAGE*111111************************************");
									JProgressBarPanel.countjLabel.setText((i + 1 + longSMSList.size() * j) + "/" + (longSMSList.size() * isMore.length));
									JProgressBarPanel.jProgressBar.setValue((i + 1 + longSMSList.size() * j));
									JProgressBarPanel.jProgressBar.setString(String.valueOf(((i + 1 + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length))) + "%");
									for (int k = j + 1; k < isMore.length; k++) {
										smsFail.append(isMore[k]).append(";").append("fail").append(";");
									}
									return false;
								}
							}

						}
						InitiativeReportService.smsReceive = "";

					}
				} else {
					// short sms
					JProgressBarPanel.countjLabel.setText(j + "/" + isMore.length);

					JProgressBarPanel.jProgressBar.setValue(j);

					JProgressBarPanel.jProgressBar.setString((j * 100 / isMore.length) + "%");

					// Short messages go out without a sequence prefix.
					pduPack.setMsgContentByCDMA(smsBean.getSmsContent());
					// send command AT^HSMSSS=[<srr mode>,[<priority>,[,<msgCoding>, [<pid>]]]]
					String at = "AT^HSMSSS=" + reportSatus + "," + simLever + "," + msgCoding + "," + "0" + "\r";
					System.err.println("reportSatus=" + reportSatus + " AT^HSMSSS=" + at);
					OutgoingMessage outMsg = new OutgoingMessage();
					outMsg.setContent(at + ((char) Integer.parseInt("1a", 16)) + "z");

					// The AT^HSMSSS timeout argument is 30 here against 120 in the long path.
					IncomingMessage inMsg = server.send(outMsg, 30);

					receiveContext = inMsg.getContent();
					Thread.sleep(2000);
					synchronized (CommServer.readWriteLock) {

						sendResultByCDMA = false;
						receiveFlag = 0;
						String atMobileNumber = "AT^HCMGS=\"" + isMore[j] + "\"\r";
						OutgoingMessage outMsgMobileNumber = new OutgoingMessage();
						outMsgMobileNumber.setContent(atMobileNumber);
						IncomingMessage inMsgMobileNumber = server.send(outMsgMobileNumber, 30);
						receiveContext = inMsgMobileNumber.getContent();
						String atContent = pduPack.getMsgContent();

						if (TelHomeCode.isChinaCode(smsBean.getSmsContent())) {
							outMsg.setContent(atContent + '\0' + ((char) Integer.parseInt("1a", 16)));
						} else {
							outMsg.setContent(atContent + ((char) Integer.parseInt("1a", 16)));
						}
						IncomingMessage inMsgContent = server.send(outMsg, 120);

						receiveContext = inMsgContent.getContent();

						// The wait runs only when the payload reply contains "OK" and smsReceive
						// is not already SF; otherwise the send fails at once. A null reply throws
						// here and reaches the outer catch.
						if (!InitiativeReportService.smsReceive.equalsIgnoreCase("SF") && receiveContext.toUpperCase().indexOf("OK") > -1) {
							int time = 60;
							System.err.println("InitiativeReportService.smsReceive=" + InitiativeReportService.smsReceive);
							// wait for a while
							for (int i1 = 0; i1 < time; i1++) {
								Thread.sleep(1000);
								if (receiveFlag == 1 && (InitiativeReportService.smsReceive.equalsIgnoreCase("SS") || InitiativeReportService.smsReceive.equalsIgnoreCase("SF"))) {
									System.err.println("2222222222222InitiativeReportService.smsReceive=" + InitiativeReportService.smsReceive);
									JProgressBarPanel.countjLabel.setText(isMore.length + "/" + isMore.length);
									JProgressBarPanel.jProgressBar.setValue(isMore.length);
									break;
								}

							}

							// Any non-empty value other than SF counts as success, not only SS.
							if (!InitiativeReportService.smsReceive.equalsIgnoreCase("") && !InitiativeReportService.smsReceive.equalsIgnoreCase("SF")) {
								successSMS++;

								failSMS = isMore.length - successSMS;
								smsSuccess.append(isMore[j]).append(";").append("smsSuccess").append(";");
								if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {

									JProgressBarPanel.countjLabel.setText((j + 1) + "/" + isMore.length);
									JProgressBarPanel.jProgressBar.setValue((j + 1));
									JProgressBarPanel.jProgressBar.setString(String.valueOf((((j + 1) * 100) / isMore.length)) + "%");
									for (int k = j + 1; k < isMore.length; k++) {
										smsFail.append(isMore[k]).append(";").append("fail").append(";");
									}
									return false;
								}
							} else {
								failSMS++;
								failSMS = isMore.length - successSMS;
								smsFail.append(isMore[j]).append(";").append("fail").append(";");
								log.warn("send the sms receiveContext=" + receiveContext);
								if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {

									JProgressBarPanel.countjLabel.setText((j + 1) + "/" + isMore.length);
									JProgressBarPanel.jProgressBar.setValue((j + 1));
									JProgressBarPanel.jProgressBar.setString(String.valueOf((((j + 1) * 100) / isMore.length)) + "%");
									for (int k = j + 1; k < isMore.length; k++) {
										smsFail.append(isMore[k]).append(";").append("fail").append(";");
									}
									return false;
								}
							}

							InitiativeReportService.smsReceive = "";
						} else {
							failSMS++;
							failSMS = isMore.length - successSMS;
							smsFail.append(isMore[j]).append(";").append("fail").append(";");
							log.warn("send the sms receiveContext=" + receiveContext);
							if (JProgressBarPanel.stopFlag || MutiDeviceService.curServer == null) {

								JProgressBarPanel.countjLabel.setText((j + 1) + "/" + isMore.length);
								JProgressBarPanel.jProgressBar.setValue((j + 1));
								JProgressBarPanel.jProgressBar.setString(String.valueOf((((j + 1) * 100) / isMore.length)) + "%");
								for (int k = j + 1; k < isMore.length; k++) {
									smsFail.append(isMore[k]).append(";").append("fail").append(";");
								}
								return false;
							}
						}

					}

				}
			}

			// The final result is false when the last reply is null or empty, contains "+CMS
			// ERROR:", or smsReceive reads SF; otherwise it is true. After long sends smsReceive
			// was cleared at the end of the last segment unless it was updated since.
			if (pduPack.isLongFlag) {
				JProgressBarPanel.jProgressBar.setValue(longSMSList.size() * isMore.length);
				JProgressBarPanel.jProgressBar.setString("100%");
				JProgressBarPanel.canceljButton.setEnabled(false);

				if (receiveContext == null || "".equals(receiveContext) || InitiativeReportService.smsReceive.equalsIgnoreCase("SF")) {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
					return false;

				} else if (receiveContext.toUpperCase().indexOf("+CMS ERROR:") > -1 || InitiativeReportService.smsReceive.equalsIgnoreCase("SF")) {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
					return false;
				} else {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\u0173\u0279\ufffd!");
					return true;
				}
			} else {
				// The short branch leaves the bar value and label as the loop last set them.
				JProgressBarPanel.jProgressBar.setString("100%");
				JProgressBarPanel.canceljButton.setEnabled(false);
				if (receiveContext == null || "".equals(receiveContext) || InitiativeReportService.smsReceive.equalsIgnoreCase("SF")) {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
					return false;

				} else if (receiveContext.toUpperCase().indexOf("+CMS ERROR:") > -1 || InitiativeReportService.smsReceive.equalsIgnoreCase("SF")) {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
					return false;
				} else {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\u0173\u0279\ufffd!");
					return true;
				}
			}

		} catch (Exception e1) {
			// Any exception fails every recipient: failSMS becomes the recipient count, and each
			// number is appended to smsFail, including numbers already in smsSuccess. isMore runs
			// again on the bean, which by then holds the trimmed number string.
			log.info(e1.toString());
			String[] telePones = isMore(smsBean);
			failSMS = telePones.length;
			JProgressBarPanel.jProgressBar.setValue(telePones.length);
			JProgressBarPanel.countjLabel.setText(telePones.length + "/" + telePones.length);
			JProgressBarPanel.jProgressBar.setString("100%");
			for (int i = 0; i < telePones.length; i++) {
				smsFail.append(telePones[i]).append(";").append("fail").append(";");
			}
			return false;
		} finally {
			try {
				// Runs on every exit, including the early returns, so the report state and both
				// buffers never carry over to the next send.
				InitiativeReportService.smsReceive = "";
				SmsSaveToLocalBox smsToLocal = new SmsSaveToLocalBox();
				if (smsSuccess.length() > 0) {
					// info trans to smsToLocal,save to local when sms send success
					smsToLocal.smsSendSuccess(smsSuccess);
				}
				if (smsFail.length() > 0) {
					smsToLocal.smsSendFail(smsFail);
				}

			} catch (Exception e) {
				System.err.println("Exception Exception11111111111ExceptionExceptionException = " + smsFail.toString());
				e.printStackTrace();
				log.info("SmsCommService.sendMessage():Save to local send box error.");
			}
			logger.info("send sms save to local." + "smsSuccess=" + smsSuccess);
			smsSuccess = smsSuccess.delete(0, smsSuccess.length());
			logger.info("send sms save to local." + "smsFail=" + smsFail);
			smsFail = smsFail.delete(0, smsFail.length());
			isLongMessageFlag = false;
			SendSmsContent.smsMap.clear();
		}

	}

	/**
	 * Trims the bean's number string, drops one leading and one trailing ";", writes the result
	 * back to the bean and splits on ";". For example ";123;456;" becomes "123;456" and then
	 * ["123", "456"]. ";;1" keeps an empty first entry, "1;;" gives ["1"] because split drops
	 * trailing empties, and an empty string gives one empty entry. Spaces around inner semicolons
	 * stay, and a null number throws NullPointerException at trim.
	 */
	public String[] isMore(SmsParametersBean smsBean) {
		String[] flag = null;
		String tel = smsBean.getMobileNumber();

		tel = tel.trim();
		// The first determines whether the character";"
		if (tel.length() > 0) {
			String temp = tel.substring(0, 1);
			if (temp.indexOf(";") > -1) {
				tel = tel.substring(1, tel.length());
			}

			// The second stage will have a number of check characters ";"
			if (tel.length() > 0) {

				temp = tel.substring(tel.length() - 1, tel.length());

				if (temp.indexOf(";") > -1) {

					tel = tel.substring(0, tel.length() - 1);
				}

			}

		}
		smsBean.setMobileNumber(tel);
		// Without any ";" the whole string becomes a single-element array, so callers always get
		// at least one entry.
		if (tel.indexOf(";") > -1) {
			flag = tel.split(";");
		} else {
			flag = new String[1];
			flag[0] = tel;
		}

		return flag;
	}

	public boolean setSmsCenterTel(HashMap map) {
		return false;
	}

	public boolean setSmsDisabledDate(HashMap map) {
		return false;
	}

	public boolean setSmsLevel(HashMap map) {
		return false;
	}

	public boolean setSmsStateReport(HashMap map) {
		return false;
	}
}
