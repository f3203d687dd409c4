/*
 * Sends a command and waits for its reply through a per-handler MessagesPool. The command goes
 * into the outgoing queue, and the incoming queue is then polled until a usable reply arrives or
 * the wait time runs out. The blocking send clears the reply of the command echo, of unsolicited
 * report lines and of bare line breaks before returning it. On Linux and Mac OS X it also reads
 * static flags of CommServerThread and may stop early. The callback variant hands over the first
 * reply as it is.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.IReceive;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.MessagesPool;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;

public class CommMsgHandler {

	private static LogATConfig log = Log.getATLog(CommMsgHandler.class);

	private MessagesPool msgPool = new MessagesPool();

	Thread threadRefreshTimer = null;

	public CommMsgHandler() {

	}

	public MessagesPool getMsgPool() {
		return this.msgPool;
	}

	public IncomingMessage send(OutgoingMessage outMsg, int waitTime) {
		
		// Drops stale outgoing messages so that only this command is pending.
		if (this.msgPool.getOutgoingMsgQueueSize() > 0) {
			this.msgPool.clearOutgoing();
		}
		this.msgPool.putOutgoingMsg(outMsg);

		IncomingMessage inMsg = null;
		try {
			int time = 0;
			// Time rises by 10 before each poll, so waitTime 25 allows three polls: time 0, 10 and
			// 20 pass the check.
			while (time < waitTime) {
				time +=10;
				// On Linux without a device file the method returns null at once, before sleeping.
				if ((CommServerThread.currentSystem.equals("Linux")) && (!CommServerThread.hasDevicefile
						)) {
					inMsg = null;
					break;
				}

				Thread.sleep(10L);

				inMsg = this.msgPool.pollIncoming();
				if (inMsg == null) {
					// On Mac OS X an empty poll while the port is not open ends the wait.
					if ((CommServerThread.currentSystem.equals("Mac OS X")) && (!CommServerThread.openPortIdFlag
							)) {
						break;
					}
				} else {
				  try {
					  if (outMsg.getContent() == null || inMsg.getContent() == null) {
						  // The polled reply is discarded, and polling goes on within the same
						  // time budget.
						  continue;
					  }
					  String outMsgContent = outMsg.getContent();
					  try {
						  // Cuts the command at the two-character marker, character 0x1a followed
						  // by 'z', so the echo comparison uses only the text before it.
						  if (outMsgContent.indexOf(new StringBuilder(String.valueOf((char) Integer.parseInt("1a", 16))).append("z").toString())>-1) {
							  outMsgContent = outMsgContent.substring(0, outMsgContent.indexOf(new StringBuilder(String.valueOf((char) Integer.parseInt("1a", 16))).append("z").toString()));
						  }
					  } catch (Exception ex) {
						  this.log.error("ramove outMsgContent failed.");
					  }
					  String inMsgContent = inMsg.getContent();
					  // A reply equal to the command, ignoring case, is only the echo, so polling
					  // goes on.
					  if (outMsgContent.equalsIgnoreCase(inMsgContent)) {//如果返回的一样，则完全没有数据
						  continue;
					  }
					  try{
						  // Each configured report string found in the reply but not in the
						  // command is removed, up to the first line break. Example with an entry
						  // "^ABC": "^ABC:1\r\nOK" splits on "ABC" into two pieces. The first pass
						  // cuts "^ABC:1" and leaves "\r\nOK", and the second pass finds nothing.
						  for (int sendIndex=0; sendIndex<ConfigInterface.sendAndReportString.length; sendIndex++) {
							  String sendStr = ConfigInterface.sendAndReportString[sendIndex];
							  if (inMsgContent.toUpperCase().indexOf(sendStr)>-1 &&
									  outMsgContent.toUpperCase().indexOf(sendStr)<=-1) {
								  String tempStr = "";
								  if (sendStr.startsWith("^") || sendStr.startsWith("+")) tempStr = sendStr.substring(1);//去除特殊字符
								  String[] tempCont = inMsgContent.split(tempStr);
								  for (int index=0; index<tempCont.length; index++) {
									  String tempContent = "";
									  if (inMsgContent.toUpperCase().indexOf(sendStr)>-1) {
										  tempContent = inMsgContent.substring(inMsgContent.toUpperCase().indexOf(sendStr));
										  if (tempContent.indexOf("\r\n")>-1) {
											  tempContent = tempContent.substring(tempContent.toUpperCase().indexOf(sendStr), tempContent.indexOf("\r\n"));
										  }
										  if (tempContent.indexOf("\r")>-1) {
											  tempContent = tempContent.substring(tempContent.toUpperCase().indexOf(sendStr), tempContent.indexOf("\r"));
										  }
										  if (tempContent.indexOf("\n")>-1) {
											  tempContent = tempContent.substring(tempContent.toUpperCase().indexOf(sendStr), tempContent.indexOf("\n"));
										  }
										  inMsgContent = inMsgContent.replace(tempContent, "");
									  }
								  }
							  }
						  }
						  String repContent =  inMsgContent.replace("\r\n", "");
						  repContent = repContent.replace("\r", "");
						  repContent = repContent.replace("\n", "");
						  // If only line breaks remain, the reply held nothing but report lines,
						  // so polling goes on.
						  if (repContent.trim().equals("")) {
							  continue;
						  }
					  }catch (Exception ex) {
						  // On failure the reply is processed as it stands.
						  ex.printStackTrace();
						  this.log.error("replace ^csnr and ^CSNR failed.");
					  }
					  String outMsgStr = outMsgContent.trim().replace("\r\n", "");//trim() 去除左右空格
					  outMsgStr = outMsgStr.replace("\r", "");
					  outMsgStr = outMsgStr.replace("\n", "");
					  log.info("outMsgStr==CommMsgHandler.java===" + outMsgStr);
					  String inMsgStr = inMsgContent.trim();
					  log.info("inMsgStr==CommMsgHandler.java===" + inMsgStr);

					  // For a ">" prompt, SmsCommService gets the pool, and the loop waits for the
					  // reply that follows.
					  if ((PublicConfig.sms_write_sim)
							  && (!CommonMethodBySMS.getProductNetType()
									  .equalsIgnoreCase("CDMA"))
									  && (inMsgStr.trim().equalsIgnoreCase(">"))) {
						  // 如果返回内容为“>”，则将需要发送的短信息内容写入短信息卡
						  SmsCommService.setContent(this.msgPool);
						  continue;
					  }

					  // A reply that does not begin with the echo, ignoring case, is returned
					  // after Tools.replaceStartString.
					  if (!inMsgStr.toLowerCase().startsWith(outMsgStr.toLowerCase())) {
						  String tempInMsgStr = inMsgStr;
						  inMsgStr = Tools.replaceStartString(inMsgStr,tempInMsgStr);

						  inMsg = new IncomingMessage(inMsgStr);
						  break;
					  }

					  if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
						  // A bare OK or ERROR leaves inMsg as the polled message, which is
						  // returned unchanged at the break below.
						  if (!("OK".equals(inMsgStr.toUpperCase()))
								  && !("ERROR".equals(inMsgStr.toUpperCase()))) {
							  if (inMsgStr.startsWith(outMsgStr)) {
								  inMsgStr = inMsgStr.substring(outMsgStr.length());
								  log.info(new StringBuilder(
										  "Send OK Return:[")
										  .append(inMsgStr)
										  .append("]")
										  .toString());
							  }
							  //判断AT指令返回的格式是否完整
							  String[] inReg = inMsgStr.split("\r\n");
							  StringBuffer strReg = new StringBuffer();
							  if (inReg.length > 1) {
								  for (int indexR = 0; indexR < inReg.length; indexR++) {
									  if ((inReg[indexR]
											  .equalsIgnoreCase("\r\n"))
											  || (inReg[indexR].equalsIgnoreCase("\r"))
											  || (inReg[indexR]
													  .equalsIgnoreCase("\n"))) {
										  continue;
									  }
									  strReg.append(inReg[indexR]+"\r\n");
								  }
								  inMsgStr = strReg.substring(0,strReg.lastIndexOf("\r\n"))
										  .toString();
							  } else if (inReg.length == 1) {
								  inMsgStr = inReg[0];
							  }
							  String tempInMsgStr = inMsgStr;
							  inMsgStr = Tools.replaceStartString(inMsgStr,tempInMsgStr);
							  inMsg = new IncomingMessage(inMsgStr);
						  }
					  } else if (inMsgStr.indexOf(outMsgStr)>-1) {
						  inMsgStr = inMsgStr.replace(outMsgStr, "");
						  String[] inReg = inMsgStr.split("\r\n");
						  StringBuffer strReg = new StringBuffer();
						  if (inReg.length > 1) {
							  for (int indexR = 0; indexR < inReg.length; indexR++) {
								  if ((inReg[indexR]
										  .equalsIgnoreCase("\r\n"))
										  || (inReg[indexR].equalsIgnoreCase("\r"))
										  || (inReg[indexR]
												  .equalsIgnoreCase("\n"))) {
									  continue;
								  }
								  strReg.append(inReg[indexR]+"\r\n");
							  }
							  inMsgStr = strReg.substring(0,strReg.lastIndexOf("\r\n"))
									  .toString();
						  } else if (inReg.length == 1) {
							  inMsgStr = inReg[0];
						  }
						  String tempInMsgStr = inMsgStr;
						  inMsgStr = Tools.replaceStartString(inMsgStr,tempInMsgStr);
						  inMsg = new IncomingMessage(inMsgStr);
					  }
					  
					  try{
						  // A non-empty result ends the wait, and an empty one keeps polling.
						  if (inMsgStr != null && !"".equals(inMsgStr)) {
							  // Stripping the echo can leave a lone ">" prompt, which gets the
							  // same handling as above.
							  if ((PublicConfig.sms_write_sim)
									  && (!CommonMethodBySMS.getProductNetType()
											  .equalsIgnoreCase("CDMA"))
											  && (inMsgStr.trim().equalsIgnoreCase(">"))) {
								  // 如果返回内容为“>”，则将需要发送的短信息内容写入短信息卡
								  SmsCommService.setContent(this.msgPool);
								  continue;
							  }
							  break;
						  }
					  }catch (Exception ex) {
						  this.log.error("inMsgStr equals is null.");
					  }
				  }catch (Exception ex) {
					  // Any other error in handling this reply is logged, and the loop keeps
					  // polling.
					  log.info("CommMsgHandler send(OutgoingMessage outMsg, int waitTime)  99");
				  }
				}
			}
		} catch (InterruptedException e) {
			// An interrupted sleep ends the wait, and inMsg is returned as it stands.
			log.info(e.getMessage());
		}
		if (inMsg != null)
			log.info("inMsg==commMsghandler.java==146="+inMsg.getContent());

		return inMsg;
	}

	/**
	 * Pending outgoing messages are not cleared here. A reply already queued is delivered at once.
	 * Otherwise the method checks every 200 ms, up to waitTime ms, and delivers the first reply
	 * that arrives. Always returns true.
	 */
	public boolean send(OutgoingMessage outMsg, int waitTime, IReceive iReceiver) {
		
		this.msgPool.putOutgoingMsg(outMsg);

		IncomingMessage inMsg = null;
		
		if (!this.msgPool.isIncomingEmpty()) {
			inMsg = this.msgPool.pollIncoming();
			// The length passed is the byte count in the platform default charset, which can
			// exceed the character count.
			iReceiver.onReceive(inMsg.getContent(), inMsg.getContent().getBytes().length);
		} else {
			try {
				int time = 0;
				while (time < waitTime) {
					// waitTime 1000 allows up to five polls, and waitTime 0 returns true without
					// polling.
					time += 200;
					Thread.sleep(200L);

					inMsg = this.msgPool.pollIncoming();
					if (inMsg != null) {
						iReceiver.onReceive(inMsg.getContent(), inMsg.getContent().getBytes().length);
						break;
					}
				}
			} catch (InterruptedException e) {
				// An interrupt stops the polling, and true is still returned.
				log.info(e.getMessage());
			}
		}
		return true;
	}
}
