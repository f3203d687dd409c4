/*
 * Sends text messages through the current device's communication server by writing AT commands and
 * reading the replies, and deletes stored messages. sendMessage builds PDUs: it splits the
 * recipient list, splits long content into segments, reads the service centre with AT+CSCA?, then
 * sends AT+CMGS followed by the coded PDU for each recipient and segment, sorting each reply into
 * success or failure. sendMessageByCDMA sends AT^HSMSSS, AT^HCMGS and the raw content, then polls
 * two public static flags for up to about a minute. Both send paths drive the static
 * JProgressBarPanel widgets and honour its stopFlag, and serialise modem traffic on
 * CommServer.readWriteLock. Every command is framed with character 0x1A and a trailing "z".
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmsCommService
{
	/**
	 * The single instance, created on the first getInstance call and returned on every later call.
	 */
	private static SmsCommService smsCommService;
	/**
	 * Replaced by a new PduPack at the start of each send, so isLongFlag and isLastSMS from an
	 * earlier message do not carry over.
	 */
	PduPack pduPack=null;
	private static LogATConfig log = Log.getATLog(SimLockCommService.class);
	public static SmsCommService getInstance()
    {
        if (smsCommService == null)
        {
            smsCommService = new SmsCommService();
        }

        return smsCommService;
    }
	private SmsCommService()
	{
		
	}
	/**
	 * Counts the segments (long path) or recipients (short path) whose data reply was neither
	 * empty nor a +CMS ERROR; static, so other classes see the totals of the latest sendMessage.
	 */
	public static int successSMS=0;
	/**
	 * Recomputed after each reply as the expected total minus successSMS, so parts not yet sent
	 * count as failed until they succeed.
	 */
	public static int failSMS=0;

	/**
	 * Recipient array of the latest sendMessage call; sendMessageByCDMA works on a local array of
	 * the same name and leaves this field alone.
	 */
	public static String[] isMore = null;
	/**
	 * Segment count of the latest long message; a short message leaves the value from an earlier
	 * call in place.
	 */
	public static int len = 0;

	/**
	 * 描述：发送短信
	 */
	public boolean sendMessage(SmsParametersBean smsBean)
	{

		// The counters are static, so they are zeroed here or results from an earlier call would
		// mix into this one.
		successSMS=0;
		failSMS=0;
		// 设置短信接收号码，接收号码为单个手机号码，以";"为分号时隔多个号码
		isMore = isMore(smsBean);
		Tools.logToControl("out", "isMore.length=" + isMore.length);
		pduPack=new PduPack();
        CommServer server = null;
        String receiveContext="";
        // Cleared before sending; it is then read only before the loop and after each data reply,
        // so a cancel takes effect between sends and never mid-command.
        JProgressBarPanel.stopFlag=false;
        try
        {
			log.debug("start the method sendMessage from SmsCommService");
			List longSMSList=new ArrayList();			
			// A result of "00" judges length on the getServentBitContent string against 320, and
			// any other result judges it on the char count against 70; longer content is split by
			// SMSHelper.longSMS with the matching code "00" or "08".
			if(pduPack.msgContentJudgment(smsBean.getSmsContent()).equals("00")){
				String tempByServentBit=pduPack.getServentBitContent(smsBean.getSmsContent());
				if (tempByServentBit.length() > 320)
				{
					Tools.logToControl("out","------------\ufffd\ufffd\ufffd\ufffd\u04bb\ufffd\ufffd7\u03bb\ufffd\ufffd\ufffd\ubce4\ufffd\ufffd\ufffd\ufffd-----------------");
					pduPack.isLongFlag=true;
					longSMSList=SMSHelper.longSMS("00", tempByServentBit);
					len = longSMSList.size();
				}
			}else{
				if (smsBean.getSmsContent().toCharArray().length > 70){
					Tools.logToControl("out","------------\ufffd\ufffd\ufffd\ufffd\u04bb\ufffd\ufffdunicode\ufffd\ufffd\ufffd\ubce4\ufffd\ufffd\ufffd\ufffd-----------------");
					pduPack.isLongFlag=true;
					longSMSList=SMSHelper.longSMS("08", smsBean.getSmsContent());
					len = longSMSList.size();
				}
			}

			// Long messages count segments times recipients, so 3 segments to 2 recipients give a
			// maximum of 6; short messages count recipients only.
			if (pduPack.isLongFlag)
			{
				JProgressBarPanel.jProgressBar.setMaximum(longSMSList.size()*isMore.length);
				JProgressBarPanel.countjLabel.setText("0/"+longSMSList.size()*isMore.length);
				JProgressBarPanel.jProgressBar.setValue(0);
				JProgressBarPanel.jProgressBar.setString("0" + "%");
			} else
			{
				JProgressBarPanel.countjLabel.setText("0/"+isMore.length);
				JProgressBarPanel.jProgressBar.setMaximum(isMore.length);
				JProgressBarPanel.jProgressBar.setValue(0);
				JProgressBarPanel.jProgressBar.setString("0" + "%");				
				// The cancel button is enabled only for a short message with more than one
				// recipient; the long path leaves it as it was.
				if(isMore.length>1){
					JProgressBarPanel.canceljButton.setEnabled(true);
				}else{
					JProgressBarPanel.canceljButton.setEnabled(false);
				}
			}
			// If there is no current server, the first server.send below throws, and the catch
			// block turns that into a false result.
			server = MutiDeviceService.getCurrentServer();
			
			 String atCSCA="AT+CSCA?\r";
	         OutgoingMessage outMsgCSCA = new OutgoingMessage();
	         outMsgCSCA.setContent(atCSCA + (char) Integer.parseInt("1a", 16)+"z"); 
	   	     IncomingMessage inMsgCSCA = server.send(outMsgCSCA, 30);
	   		 String receiveContextCSCA=inMsgCSCA.getContent();
	   		// Each trim runs only if its marker is present; for a reply such as +CSCA: "+100",145
	   		// the steps leave  "+100",145, then +100",145, then +100.
	   		if(receiveContextCSCA.indexOf("+CSCA:")>-1){
	   			receiveContextCSCA=receiveContextCSCA.substring(receiveContextCSCA.indexOf("+CSCA:")+6);
	   		}
	   		if(receiveContextCSCA.indexOf("\"")>-1){
	   			receiveContextCSCA=receiveContextCSCA.substring(receiveContextCSCA.indexOf("\"")+1);
	   		}
	   		if(receiveContextCSCA.indexOf("\",")>-1){
	   			receiveContextCSCA=receiveContextCSCA.substring(0,receiveContextCSCA.indexOf("\",")).trim();
	   		}
	   		log.info("receiveContextCSCA="+receiveContextCSCA);
	   		// The service centre is set once, before any recipient address or content, and is
	   		// reused for every PDU in this call.
	   		pduPack.setSmsc(receiveContextCSCA);

			// With a stop request or no current server, nothing is sent and every expected part is
			// counted as failed.
			if (!JProgressBarPanel.stopFlag
					&& MutiDeviceService.curServer != null)
			{
				Tools.logToControl("out","longSMSList.size()="+longSMSList.size()+"  "+"isMore.length="+isMore.length);
				// The outer lock is held for the whole send; the inner synchronized blocks take
				// the same monitor again, which Java allows because monitors are reentrant.
				synchronized (CommServer.readWriteLock)
				{
					// 循环发送短信
					for (int j = 0; j < isMore.length; j++)
					{
						ScheduledTask.refreshTree();

						// 设置短信接收号码
						pduPack.setAddr(isMore[j]);

						// Long path: each recipient gets every segment in turn, and each segment
						// is a separate AT+CMGS exchange.
						if (pduPack.isLongFlag)
						{
							String agreementBegin=SMSHelper.getAgreementBegin();
							for (int i = 0; i < longSMSList.size(); i++)
							{
								// Progress before segment i of recipient j is i + size*j; with 3
								// segments and 2 recipients, j=1 and i=2 give 5/6 and 83%.
								JProgressBarPanel.countjLabel.setText((i + longSMSList.size() * j) + "/" + longSMSList.size() * isMore.length);
								JProgressBarPanel.jProgressBar.setValue((i + longSMSList.size() * j));
								JProgressBarPanel.jProgressBar.setString(String.valueOf((i + longSMSList.size() * j) * 100 / (longSMSList.size() * isMore.length)) + "%");
								// The 1-based segment number becomes uppercase two-digit hex, so
								// segment 10 gives "0A"; values above 255 give three digits with
								// no padding.
								String index =(Integer.toHexString(i + 1));
								if(index.length()<2){
									index="0"+index;
								}
								index=index.toUpperCase();
								String all=(Integer.toHexString(longSMSList.size()));
								if(all.length()<2){
									all="0"+all;
								}
								all=all.toUpperCase();
								Tools.logToControl("out", "agreementBegin+all+index="+agreementBegin+all+index);
								// The flag built from the header start, the total and this index
								// is set before the segment content is set and before its length
								// is computed.
								SMSHelper.setLongSMSFlag(agreementBegin+all+index);
								// isLastSMS is set to 1 on the final segment and is not cleared
								// again in this loop.
								if (i == longSMSList.size() - 1)
								{
									pduPack.isLastSMS = 1;									
								}
								pduPack.setMsgContent(longSMSList.get(i).toString());
								synchronized (CommServer.readWriteLock)
								{
									// Long segments add 6 to the length from getCMGS; the short
									// path below uses that length unchanged.
									int smsLength=0;
									smsLength=pduPack.getCMGS();
									smsLength+=6;
									String at="AT+CMGS="+smsLength+"\r";
									
							        // Two exchanges: AT+CMGS with the length (30 s timeout), then
							        // the coded PDU (60 s timeout); only the second reply is
							        // checked.
							        OutgoingMessage outMsg = new OutgoingMessage();
							        outMsg.setContent(at+ (char) Integer.parseInt("1a", 16)+"z"); 
							   	    IncomingMessage inMsg = server.send(outMsg, 30);
							   		receiveContext=inMsg.getContent();
							   		String smsContent=pduPack.getCodedResult();
							   		String payload = smsContent;
		 		 				    OutgoingMessage outMsgData = new OutgoingMessage();
		 		 				    outMsgData.setContent(payload + (char) Integer.parseInt("1a", 16)+"z"); 
		 		 				    IncomingMessage inMsgData = server.send(outMsgData, 60);
		 		 				    receiveContext = inMsgData.getContent();
		 		 				    log.error("-------[send]-------send the sms receiveContext="
		 								+ receiveContext);
							   	    // A null or empty reply counts as failure, and so does one
							   	    // containing +CMS ERROR in any case; anything else counts as
							   	    // success. A failure does not stop the loop unless a stop was
							   	    // requested or the server is gone.
							   	    if(receiveContext == null || receiveContext.isEmpty())
								    {
							   			// Failure leaves successSMS alone, so with 6 parts and 2
							   			// successes failSMS becomes 4.
							   			failSMS=longSMSList.size()*isMore.length-successSMS;
								   		if (JProgressBarPanel.stopFlag
												|| MutiDeviceService.curServer == null)
										{
											// On a stop the bar is advanced past the current part,
											// i+1, before returning.
											JProgressBarPanel.countjLabel
											.setText((i + 1 + longSMSList
													.size()
													* j)
													+ "/"
													+ longSMSList.size()
													* isMore.length);
											JProgressBarPanel.jProgressBar
											.setValue((i + 1 + longSMSList
													.size()
													* j));
											JProgressBarPanel.jProgressBar
											.setString(String
													.valueOf((i + 1 + longSMSList
															.size()
															* j)
															* 100 / (longSMSList
															.size()
															* isMore.length))
															+ "%");									
								   		    return false;
										}
								   		
								    }
							   		else if(receiveContext.toUpperCase().indexOf("+CMS ERROR:")>-1){
							   			failSMS=longSMSList.size()*isMore.length-successSMS;
								   		log.warn("send the sms receiveContext="
												+ receiveContext);
								   		if (JProgressBarPanel.stopFlag
												|| MutiDeviceService.curServer == null)
										{
											JProgressBarPanel.countjLabel
											.setText((i + 1 + longSMSList
													.size()
													* j)
													+ "/"
													+ longSMSList.size()
													* isMore.length);
											JProgressBarPanel.jProgressBar
											.setValue((i + 1 + longSMSList
													.size()
													* j));
											JProgressBarPanel.jProgressBar
											.setString(String
													.valueOf((i + 1 + longSMSList
															.size()
															* j)
															* 100 / (longSMSList
															.size()
															* isMore.length))
															+ "%");	
											return false;
								   		}
								   		
								    }
							   		else{
							   			// Success path: one more success, then failures recomputed
							   			// from the new count.
							   			successSMS+=1;
							   			failSMS=longSMSList.size()*isMore.length-successSMS;
							   			// A stop after a successful segment returns true even
							   			// though later segments and recipients were never sent.
							   			if (JProgressBarPanel.stopFlag
												|| MutiDeviceService.curServer == null)
										{
											JProgressBarPanel.countjLabel
											.setText((i + 1 + longSMSList
													.size()
													* j)
													+ "/"
													+ longSMSList.size()
													* isMore.length);
											JProgressBarPanel.jProgressBar
											.setValue((i + 1 + longSMSList
													.size()
													* j));
											JProgressBarPanel.jProgressBar
											.setString(String
													.valueOf((i + 1 + longSMSList
													.size()
													* j)
													* 100 / (longSMSList
													.size()
													* isMore.length))
													+ "%");
								   		    return true;
										}	
							   		}
									
								}
								// Pauses one second between segments; the outer lock stays held
								// while it sleeps.
								Thread.sleep(1000);
							}

						} else
						{
							// 如果短信内容较短
							JProgressBarPanel.countjLabel.setText(j + "/"
									+ isMore.length);
							JProgressBarPanel.jProgressBar.setValue(j);
							JProgressBarPanel.jProgressBar.setString((j * 100
									/ isMore.length) + "%");
							// Short path: the whole content goes as one PDU, built again for each
							// recipient because setAddr changed the address.
							synchronized (CommServer.readWriteLock)
							{
								pduPack.setMsgContent(smsBean.getSmsContent());

								int smsLength = 0;

								smsLength = pduPack.getCMGS();
									String at="AT+CMGS="+smsLength+"\r";
									
							        OutgoingMessage outMsg = new OutgoingMessage();
							        outMsg.setContent(at+ (char) Integer.parseInt("1a", 16)+"z"); 
							   	    IncomingMessage inMsg = server.send(outMsg, 30);
							   		receiveContext=inMsg.getContent();
							   		String smsContent=pduPack.getCodedResult();
							   		 String payload = smsContent;
		 		 				    OutgoingMessage outMsgData = new OutgoingMessage();
		 		 				    outMsgData.setContent(payload + (char) Integer.parseInt("1a", 16)+"z"); 
		 		 				    IncomingMessage inMsgData = server.send(outMsgData, 60);
		 		 				    receiveContext = inMsgData.getContent();
		 		 				    log.error("-------[send]-------send the sms receiveContext="
									+ receiveContext);
							   	    if(receiveContext == null || receiveContext.isEmpty())
								    {
							   	    
							   	    	// The increment is overwritten at once by recipients minus
							   	    	// successes, so failSMS ends as that difference.
							   	    	failSMS++;
							   			failSMS=isMore.length-successSMS;
								   		if (JProgressBarPanel.stopFlag
												|| MutiDeviceService.curServer == null)
										{
											JProgressBarPanel.countjLabel
											.setText((j + 1) + "/"
													+ isMore.length);
											JProgressBarPanel.jProgressBar
											.setValue((j + 1));
											JProgressBarPanel.jProgressBar
											.setString(((j + 1) * 100 / isMore.length)
													+ "%");									
								   		    return false;
										}
								   		
								    }else if(receiveContext.toUpperCase().indexOf("+CMS ERROR:")>-1){
								    	failSMS++;
							   			failSMS=isMore.length-successSMS;
								   		log.warn("send the sms receiveContext="
												+ receiveContext);
								   		if (JProgressBarPanel.stopFlag
												|| MutiDeviceService.curServer == null)
										{
											JProgressBarPanel.countjLabel
											.setText((j + 1) + "/"
													+ isMore.length);
											JProgressBarPanel.jProgressBar
											.setValue((j + 1));
											JProgressBarPanel.jProgressBar
											.setString(((j + 1) * 100 / isMore.length)
													+ "%");									
								   		    return false;
										}
								   		
								    }
							   		else{
							   			// Same as the long path: a success counts one recipient,
							   			// and a stop here returns true.
							   			successSMS+=1;
							   			failSMS=isMore.length-successSMS;
							   			if (JProgressBarPanel.stopFlag
												|| MutiDeviceService.curServer == null)
										{
											JProgressBarPanel.countjLabel
											.setText((j + 1) + "/"
													+ isMore.length);
											JProgressBarPanel.jProgressBar
											.setValue((j + 1));
											JProgressBarPanel.jProgressBar
											.setString(((j + 1) * 100 / isMore.length)
													+ "%");									
								   		    return true;
										}
							   		}								
							}
						}
						//一个short sms or long sms sent end
						Thread.sleep(1000);
					}

					// The result comes from the last data reply only; if the first of three
					// recipients failed and the last succeeded, the method still returns true.
					if (pduPack.isLongFlag)
					{
						JProgressBarPanel.countjLabel.setText((longSMSList.size()*isMore.length) + "/"
								+ longSMSList.size()*isMore.length);
						JProgressBarPanel.jProgressBar.setValue((longSMSList.size()*isMore.length));
						JProgressBarPanel.jProgressBar.setString("100" + "%");
						// The cancel button is disabled only here on the long path; the short path
						// leaves it as it was.
						JProgressBarPanel.canceljButton.setEnabled(false);
						if (receiveContext != null && !receiveContext.isEmpty())
						{					
							if(receiveContext.toUpperCase().indexOf("+CMS ERROR:") > -1)
							{
								Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
								return false;
							}
							else
							{
								Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\u0173\u0279\ufffd!");
								return true;
							}
						} else
						{
							Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
							return false;
						}	
					}else
					{
						JProgressBarPanel.countjLabel.setText(isMore.length + "/"
								+ isMore.length);
						JProgressBarPanel.jProgressBar.setValue(isMore.length);
						JProgressBarPanel.jProgressBar.setString("100" + "%");
						if (receiveContext != null && !receiveContext.isEmpty())
						{					
							if(receiveContext.toUpperCase().indexOf("+CMS ERROR:") > -1)
							{
								Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
								return false;
							}
							else
							{
								Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\u0173\u0279\ufffd!");
								return true;
							}
						} else
						{
							Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
							return false;
						}	
					}

				}
			}else{
				// No part was sent, so the failure count is every segment for every recipient, or
				// every recipient for a short message.
				if(pduPack.isLongFlag){
					failSMS=longSMSList.size()*isMore.length;
				}else{
					failSMS=isMore.length;
				}
				return false;
			}

		} catch (Exception e1)
		{
			// Any exception, including a missing server or an interrupted sleep, gives false;
			// successSMS and failSMS keep whatever values they had reached.
			log.error(e1.toString());
			e1.printStackTrace();
			System.out.println("===================wangfang\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\u0177\ufffd\ufffd\u0635\u013d\ufffd\ufffd======\ufffd\ufffd\ufffd\u8c78\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u00b7\ufffd\ufffd\ufffd========returnflag=false");
			return false;
		}
     }  

	/**
	 * Reset to false before each AT^HCMGS and read after the wait loop; this class never sets it
	 * to true.
	 */
	public static boolean sendResultByCDMA = false;
	/**
	 * Reset to 0 before each message; the wait loop ends early once it reads 1.
	 */
	public static int receiveFlag = 0;
	/**
	 * The CDMA path sets no service centre. It sends the coding with AT^HSMSSS, the number with
	 * AT^HCMGS and then the raw content rather than a PDU. It leaves successSMS, failSMS and the
	 * static isMore untouched, and clears stopFlag at the start.
	 */
	public boolean sendMessageByCDMA(SmsParametersBean smsBean)
	{
		// Shadows the static isMore, so the recipient list from sendMessage stays in the field.
		String[] isMore = isMore(smsBean);
		JProgressBarPanel.stopFlag=false;
		Tools.logToControl("out", "isMore.length=" + isMore.length);
		pduPack=new PduPack();
        CommServer server = null;
        String receiveContext="";
        try
        {
        	log.debug("start the method sendMessageByCDMA from SmsCommService");
			server = MutiDeviceService.getCurrentServer();
			List longSMSList = new ArrayList();
			// A result of "01" allows 160 chars and splits with code "01"; any other result allows
			// 70 and splits with "08". len is not updated on this path.
			if (pduPack.msgContentJudgmentByCDMA(smsBean.getSmsContent()).equals("01")){
				if (smsBean.getSmsContent().toCharArray().length > 160){
					Tools.logToControl("out","------------\ufffd\ufffd\ufffd\ufffd\u04bb\ufffd\ufffdascii\ufffd\ufffd\ufffd\ufffd\ubce4\ufffd\ufffd\ufffd\ufffd-----------------");
					pduPack.isLongFlag=true;
					longSMSList = SMSHelper.longSMS("01", smsBean.getSmsContent());
				}
			}else{
				if(smsBean.getSmsContent().toCharArray().length > 70) {
					Tools.logToControl("out","------------\ufffd\ufffd\ufffd\ufffd\u04bb\ufffd\ufffdunicode\ufffd\ufffd\ufffd\ubce4\ufffd\ufffd\ufffd\ufffd-----------------");
					pduPack.isLongFlag=true;
					longSMSList = SMSHelper.longSMS("08", smsBean.getSmsContent());
				}
			
			}
			if (pduPack.isLongFlag)
            {
                JProgressBarPanel.jProgressBar.setMaximum(longSMSList.size()*isMore.length);
                JProgressBarPanel.countjLabel.setText("0/"+longSMSList.size()*isMore.length);
                JProgressBarPanel.jProgressBar.setValue(0);
                JProgressBarPanel.jProgressBar.setString("0" + "%");
            } else
            {
                JProgressBarPanel.countjLabel.setText("0/"+isMore.length);
                JProgressBarPanel.jProgressBar.setMaximum(isMore.length);
                JProgressBarPanel.jProgressBar.setValue(0);
                JProgressBarPanel.jProgressBar.setString("0" + "%");				
                if(isMore.length>1){
                    JProgressBarPanel.canceljButton.setEnabled(true);
                }else{
                    JProgressBarPanel.canceljButton.setEnabled(false);
                }
            }
			// 清空服务中心号码，CDMA的短信没有短信中心号码
			pduPack.setAddr("");
			// The recipient is passed later in AT^HCMGS, so the PDU address and service centre are
			// both left empty.
			pduPack.setSmsc("");
			// 设置短信编码
			String msgCoding = pduPack.getMsgCoding();
			// "01" maps to coding value 1 and anything else to 6, for use as the third field of
			// AT^HSMSSS=0,0,<coding>,0.
			if (msgCoding.equals("01")) {
				msgCoding = "1";
			} else {
				msgCoding = "6";
			}

			Tools.logToControl("out",
					"longSMSList.size()=" + longSMSList.size() + "  "
							+ "isMore.length=" + isMore.length);
			// 循环发送短信
			for (int j = 0; j < isMore.length; j++) {

				if (pduPack.isLongFlag) {

					for (int i = 0; i < longSMSList.size(); i++) {
						// Only the long path checks for a cancel, before each segment, and it
						// returns false without setting the final progress.
						if (JProgressBarPanel.stopFlag) {
							return false;
						}
						JProgressBarPanel.countjLabel.setText((i + longSMSList
								.size()
								* j)
								+ "/" + longSMSList.size() * isMore.length);
						JProgressBarPanel.jProgressBar
								.setValue((i + longSMSList.size() * j));
						JProgressBarPanel.jProgressBar.setString(String
										.valueOf((i + longSMSList.size() * j)
												* 100
												/ (longSMSList.size() * isMore.length))
										+ "%");
						pduPack.setMsgContentByCDMA(longSMSList.get(i).toString());
						// The coding command is sent for every segment outside the lock, with a 30
						// s timeout.
						String at = "AT^HSMSSS=0,0," + msgCoding + ",0\r";
						OutgoingMessage outMsg = new OutgoingMessage();
						outMsg.setContent(at+ (char) Integer.parseInt("1a", 16)+ "z");
						IncomingMessage inMsg = server.send(outMsg, 30);
						receiveContext = inMsg.getContent();
                        // sendResultByCDMA and receiveFlag are reset just before each message, so
                        // the final wait reflects only the last message sent.
                        synchronized(CommServer.readWriteLock){
    						sendResultByCDMA = false;
    						receiveFlag = 0;
    						String atMobileNumber = "AT^HCMGS=\"" + isMore[j] + "\"\r";
    						OutgoingMessage outMsgMobileNumber = new OutgoingMessage();
    						outMsgMobileNumber.setContent(atMobileNumber+ (char) Integer.parseInt("1a", 16)+ "z");
    						// The number command gets a 5 s timeout here but 30 s on the short
    						// path; the content reuses outMsg with new text and has 5 s on both
    						// paths.
    						IncomingMessage inMsgMobileNumber = server.send(outMsgMobileNumber, 5);
    						receiveContext = inMsgMobileNumber.getContent();
    						// Raw message content is sent here, not a coded PDU as on the GSM
    						// path.
    						String smsContent = pduPack.getMsgContent();
    						String payload = smsContent;
    						outMsg.setContent(payload + (char) Integer.parseInt("1a", 16)+ "z");
    						IncomingMessage inMsgData = server.send(outMsg, 5);
    						// The replies are stored but not inspected; success is decided only
    						// after the loop.
    						receiveContext = inMsgData.getContent();
                        }
					}
				} else {
					JProgressBarPanel.countjLabel.setText(j + "/"
							+ isMore.length);
					JProgressBarPanel.jProgressBar.setValue(j);
					JProgressBarPanel.jProgressBar.setString((j * 100 / isMore.length)
							+ "%");
					pduPack.setMsgContentByCDMA(smsBean.getSmsContent());
					String at = "AT^HSMSSS=0,0," + msgCoding + ",0\r";
					OutgoingMessage outMsg = new OutgoingMessage();
					outMsg.setContent(at+ (char) Integer.parseInt("1a", 16)+ "z");
					IncomingMessage inMsg = server.send(outMsg, 30);
                    receiveContext = inMsg.getContent();
					synchronized(CommServer.readWriteLock){
						sendResultByCDMA = false;
						receiveFlag = 0;
						String atMobileNumber = "AT^HCMGS=\"" + isMore[j] + "\"\r";
						OutgoingMessage outMsgMobileNumber = new OutgoingMessage();
						outMsgMobileNumber.setContent(atMobileNumber+ (char) Integer.parseInt("1a", 16)+ "z");
						IncomingMessage inMsgMobileNumber = server.send(outMsgMobileNumber, 30);
    					receiveContext = inMsgMobileNumber.getContent();
						String smsContent = pduPack.getMsgContent();
						String payload = smsContent;
						outMsg.setContent(payload + (char) Integer.parseInt("1a", 16)+ "z");
						IncomingMessage inMsgData = server.send(outMsg, 5);
						receiveContext = inMsgData.getContent();
					}
				}
			}
			if(pduPack.isLongFlag){
				JProgressBarPanel.countjLabel.setText((longSMSList.size()*isMore.length) + "/"
		                + longSMSList.size()*isMore.length);
		        JProgressBarPanel.jProgressBar.setValue((longSMSList.size()*isMore.length));
		        JProgressBarPanel.jProgressBar.setString("100" + "%");
		        JProgressBarPanel.canceljButton.setEnabled(false);
		        // Sleeps one second per pass for at most 60 passes, so the wait lasts about 60
		        // seconds unless receiveFlag reaches 1 first.
		        int i = 0;
				while (i < 60) {
					Thread.sleep(1000);
					i++;
					if (receiveFlag == 1) {
						break;
					}
					
				}
				// The result is whatever sendResultByCDMA holds when the wait ends; a timeout with
				// the flag still false gives false.
				if (sendResultByCDMA) {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\u0173\u0279\ufffd!");
					return true;
				} else {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
					return false;
				}
			}
			else{
				JProgressBarPanel.countjLabel.setText(isMore.length + "/"
						+ isMore.length);
				JProgressBarPanel.jProgressBar.setValue(isMore.length);
				JProgressBarPanel.jProgressBar.setString("100" + "%");
				
				// 这里需要验证发送成功与否的返回值
				int i = 0;
				// Same bounded wait as the long path, with no cancel check while it sleeps.
				while (i < 60) {
					Thread.sleep(1000);
					i++;
					if (receiveFlag == 1) {
						break;
					}
					
				}

				if (sendResultByCDMA) {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\u0173\u0279\ufffd!");
					return true;
				} else {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
					return false;
				}
			}

		} catch (Exception e1)
		{
			// Unlike sendMessage, no stack trace is printed here; the error is only logged.
			log.error(e1.toString());
			return false;
		}
    }
	
	private String[] isMore(SmsParametersBean smsBean)
	{
		// 对于短信群发功能，如果是多个手机号码的话，以";"号分割,对于单个手机号码的短信发送，不需要进行以下操作
		String[] flag = null;
		// getMobileNumber is read before any try block in both send methods, so an exception here
		// reaches their callers.
		String tel = smsBean.getMobileNumber().trim();
		// 设置短信接收号码,去掉开头和末尾的";"号
		if (tel.length() > 0)
		{
			// At most one leading and one trailing ";" are removed after trimming, so ";100;200;"
			// becomes "100;200".
			String temp = tel.substring(0, 1);
			if (temp.indexOf(";") > -1)
			{
				tel = tel.substring(1, tel.length());
			}
			if (tel.length() > 0)
			{
				temp = tel.substring(tel.length() - 1, tel.length());
				if (temp.indexOf(";") > -1)
				{
					tel = tel.substring(0, tel.length() - 1);
				}
			}
		}
		// The trimmed string is written back into the bean, so callers see the cleaned number
		// list.
		smsBean.setMobileNumber(tel);

		// 判断用户输入的短信接收号码是多个手机号还是单个手机号
		if (tel.indexOf(";") > -1)
		{
			flag = tel.split(";");
		} else
		{
			flag = new String[1];
			flag[0] = tel;
		}
		return flag;
	}

	/**
	 * The lock is held for both commands, so the storage selected by AT+CPMS is still current when
	 * AT+CMGD runs.
	 */
	public void deleteMessage(final String medium, final String index) {
        synchronized(CommServer.readWriteLock){
            try {		
    			log.info("start the method deleteMessage from SmsCommService");
    			Tools.logToControl("out", "index=" + index);
    			CommServer server = null;
    			server = MutiDeviceService.getCurrentServer();
    			String at = "";
    			// Medium "ME" in any case selects device memory as the first storage; any other
    			// value selects the SIM for all three.
    			if (medium.toUpperCase().equals("ME")) {
    				at = "AT+CPMS=\"ME\",\"SM\",\"SM\"\r";
    			} else {
    				at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
    			}
    			OutgoingMessage outMsg = new OutgoingMessage();
    			outMsg.setContent(at + (char) Integer.parseInt("1a", 16)+ "z");
    			IncomingMessage inMsg = server.send(outMsg, 15);
    			String receiveContext = inMsg.getContent();

    			// The index is put into the command exactly as given, and neither reply is
    			// checked.
    			at = "at+cmgd=" + index + "\r";

    			outMsg = new OutgoingMessage();
    			outMsg.setContent(at + (char) Integer.parseInt("1a", 16)+ "z");
    			inMsg = server.send(outMsg, 15);
    			receiveContext = inMsg.getContent();
    			log.info("end the method deleteMessage from SmsCommService");
    		} catch (Exception e1) {
    			log.error(e1.toString());
    		}
        }
		
	}

	public boolean setSmsCenterTel(final HashMap map) {
		return false;
	}

	public boolean setSmsDisabledDate(final HashMap map) {
		return false;
	}

	public boolean setSmsLevel(final HashMap map) {
		return false;
	}

	public boolean setSmsStateReport(final HashMap map) {
		return false;
	}
}
