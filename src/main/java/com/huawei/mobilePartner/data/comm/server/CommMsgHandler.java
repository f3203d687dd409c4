/*
 * Sends commands through its own MessagesPool and waits for replies by polling the pool's incoming
 * queue, so a reply only appears if other code fills that queue. The first send blocks: it queues
 * the command, polls every 10 ms, skips echoes, configured report lines and empty replies, and
 * returns the cleaned reply or null. The second send hands the first reply to an IReceive. Static
 * flags in CommServerThread cut the wait short on some platforms.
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

	/**
	 * Per handler, so send only sees replies that reach this handler's pool through getMsgPool.
	 */
	private MessagesPool msgPool = new MessagesPool();

	Thread threadRefreshTimer = null;

	public MessagesPool getMsgPool() {
		return this.msgPool;
	}

	public IncomingMessage send(OutgoingMessage outMsg, int waitTime) {
		// Drops any earlier unsent command so only this one is pending, and any late reply to an
		// earlier command so it is not taken as this one's.
		if (this.msgPool.getOutgoingMsgQueueSize() > 0) {
			this.msgPool.clearOutgoing();
		}
		this.msgPool.clearIncoming();
		this.msgPool.putOutgoingMsg(outMsg);
		IncomingMessage inMsg = null;
		try {
			// time advances by 10 per pass, so waitTime 3000 allows at most 300 polls; processing
			// makes the real wait longer.
			int time = 0;
			while (time < waitTime) {
				time += 10;
				// On Linux, when CommServerThread reports no device file, the wait ends at once
				// with null.
				if ((CommServerThread.currentSystem.equals("Linux"))
						&& (!CommServerThread.hasDevicefile)) {
					inMsg = null;
					break;
				}

				Thread.sleep(10L);
				inMsg = this.msgPool.pollIncoming();
				// An empty poll keeps waiting, except on Mac OS X while openPortIdFlag is false,
				// where null is returned.
				if (inMsg == null) {
					if ((!CommServerThread.currentSystem.equals("Mac OS X"))
							|| (CommServerThread.openPortIdFlag))
						continue;
					break;
				}
				try {
					if ((outMsg.getContent() == null)
							|| (inMsg.getContent() == null)) {
						continue;
					}

					String outMsgContent = outMsg.getContent();
					// Drops the command from the first character 0x1A followed by "z" onward, so
					// only the part before it is compared with the reply.
					try {
						if (outMsgContent.indexOf(String
								.valueOf((char) Integer.parseInt("1a", 16))
								+ "z") > -1) {
							outMsgContent = outMsgContent.substring(0,
									outMsgContent.indexOf(String
											.valueOf((char) Integer.parseInt(
													"1a", 16)) + "z"));
						}
					} catch (Exception ex) {
						log.error("ramove outMsgContent failed.");
					}
					String inMsgContent = inMsg.getContent();

					// A reply equal to the command, ignoring case, is skipped as an echo.
					if (outMsgContent.equalsIgnoreCase(inMsgContent)) {
						continue;
					}

					try {
						// Strips lines starting with an entry of
						// ConfigInterface.sendAndReportString unless the command contains that
						// entry; e.g. with ^FOO listed, reply "OK\r\n^FOO:1\r\n" gives the slice
						// "^FOO:1\r\n", cut at "\r\n" to "^FOO:1", leaving "OK\r\n\r\n".
						for (int sendIndex = 0; sendIndex < ConfigInterface.sendAndReportString.length; sendIndex++) {
							String sendStr = ConfigInterface.sendAndReportString[sendIndex];

							if ((inMsgContent.toUpperCase().indexOf(sendStr) <= -1)
									|| (outMsgContent.toUpperCase().indexOf(
											sendStr) > -1)) {
								continue;
							}

							String tempStr = "";

							if ((sendStr.startsWith("^"))
									|| (sendStr.startsWith("+"))) {
								tempStr = sendStr.substring(1);
							}

							// The split by the entry minus its leading ^ or + only sets how many
							// passes run; each pass removes the next occurrence, if any.
							String[] tempCont = inMsgContent.split(tempStr);

							for (int index = 0; index < tempCont.length; index++) {
								String tempContent = "";
								if (inMsgContent.toUpperCase().indexOf(sendStr) <= -1) {
									continue;
								}

								tempContent = inMsgContent
										.substring(inMsgContent
												.toUpperCase().indexOf(
														sendStr));

								if (tempContent.indexOf("\r\n") > -1) {
									tempContent = tempContent
											.substring(
													tempContent
															.toUpperCase()
															.indexOf(
																	sendStr),
													tempContent
															.indexOf("\r\n"));
								}
								if (tempContent.indexOf("\r") > -1) {
									tempContent = tempContent
											.substring(
													tempContent
															.toUpperCase()
															.indexOf(
																	sendStr),
													tempContent
															.indexOf("\r"));
								}
								if (tempContent.indexOf("\n") > -1) {
									tempContent = tempContent
											.substring(
													tempContent
															.toUpperCase()
															.indexOf(
																	sendStr),
													tempContent
															.indexOf("\n"));
								}

								inMsgContent = inMsgContent.replace(
										tempContent, "");
							}

						}

						String repContent = inMsgContent.replace("\r\n", "");
						repContent = repContent.replace("\r", "");
						repContent = repContent.replace("\n", "");
						// Only reports and line breaks were left, so the reply is skipped and
						// polling goes on.
						if (repContent.trim().equals("")) {
							continue;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
						log.error("replace ^csnr and ^CSNR failed.");
					}

					String outMsgStr = outMsgContent.trim().replace("\r\n", "");
					outMsgStr = outMsgStr.replace("\r", "");
					outMsgStr = outMsgStr.replace("\n", "");
					log.info("outMsgStr==CommMsgHandler.java===" + outMsgStr);
					String inMsgStr = inMsgContent.trim();
					log.info("inMsgStr==CommMsgHandler.java===" + inMsgStr);
					// With sms_write_sim on and a non-CDMA product, a lone ">" passes the pool to
					// SmsCommService.setContent and polling goes on.
					if ((PublicConfig.sms_write_sim)
							&& (!CommonMethodBySMS.getProductNetType()
									.equalsIgnoreCase("CDMA"))
							&& (inMsgStr.trim().equalsIgnoreCase(">"))) {
						SmsCommService.setContent(this.msgPool);
					} else {
						// A reply not containing the command, ignoring case, is returned after
						// Tools.replaceStartString.
						if (inMsgStr.toLowerCase().indexOf(
								outMsgStr.toLowerCase()) <= -1) {
							String tempInMsgStr = inMsgStr;
							inMsgStr = Tools.replaceStartString(inMsgStr,
									tempInMsgStr);

							inMsg = new IncomingMessage(inMsgStr);

							break;
						}

						// An exact echo is removed and the remaining lines are rejoined with \r\n,
						// the last one dropped; an echo differing only in case leaves inMsg as
						// polled.
						if (inMsgStr.indexOf(outMsgStr) > -1) {
							inMsgStr = inMsgStr.replace(outMsgStr, "");
							String[] inReg = inMsgStr.split("\r\n");
							StringBuffer strReg = new StringBuffer();
							if (inReg.length > 1) {
								for (int indexR = 0; indexR < inReg.length; indexR++) {
									if ((!inReg[indexR]
											.equalsIgnoreCase("\r\n"))
											&& (!inReg[indexR]
													.equalsIgnoreCase("\r"))
											&& (!inReg[indexR]
													.equalsIgnoreCase("\n"))) {
										strReg.append(String
												.valueOf(inReg[indexR])
												+ "\r\n");
									}
								}
								inMsgStr = strReg.substring(0,
										strReg.lastIndexOf("\r\n"))
										.toString();
							} else if (inReg.length == 1) {
								inMsgStr = inReg[0];
							}
							String tempInMsgStr = inMsgStr;
							inMsgStr = Tools.replaceStartString(inMsgStr,
									tempInMsgStr);
							inMsg = new IncomingMessage(inMsgStr);
						}
						try {
							// An empty result, such as a reply that was just the echo, keeps
							// polling; otherwise the loop ends and inMsg is returned.
							if ((inMsgStr != null) && (!"".equals(inMsgStr))) {
								if ((PublicConfig.sms_write_sim)
										&& (!CommonMethodBySMS
												.getProductNetType()
												.equalsIgnoreCase("CDMA"))
										&& (inMsgStr.trim()
												.equalsIgnoreCase(">"))) {
									SmsCommService.setContent(this.msgPool);
									continue;
								}
								break;
							}
						} catch (Exception ex) {
							log.error("inMsgStr equals is null.");
						}
						continue;
					}
				} catch (Exception ex) {
					log.info("CommMsgHandler send(OutgoingMessage outMsg, int waitTime)  99");
				}
			}
		} catch (InterruptedException e) {
			log.info(e.getMessage());
		}
		// After a timeout inMsg is the last poll, null unless that poll was a skipped message.
		if (inMsg != null) {
			log.info("inMsg==commMsghandler.java==146=" + inMsg.getContent());
		}
		return inMsg;
	}

	/**
	 * Variant that hands the reply to iReceiver. It does not clear queued commands or filter
	 * echoes, and it checks every 200 ms, up to waitTime ms, for the first reply. It always
	 * returns true.
	 */
	public boolean send(OutgoingMessage outMsg, int waitTime,
			IReceive iReceiver) {
		this.msgPool.putOutgoingMsg(outMsg);
		IncomingMessage inMsg = null;

		// A reply already queued is delivered at once, even one that arrived before this command.
		if (!this.msgPool.isIncomingEmpty()) {
			inMsg = this.msgPool.pollIncoming();

			iReceiver.onReceive(inMsg.getContent(), inMsg.getContent()
					.getBytes().length);
		} else {
			int time = 0;
			try {
				while (time < waitTime) {
					time += 200;

					Thread.sleep(200L);

					inMsg = this.msgPool.pollIncoming();
					if (inMsg != null) {
						iReceiver.onReceive(inMsg.getContent(), inMsg
								.getContent().getBytes().length);
						break;
					}
				}

			} catch (InterruptedException e) {
				log.info(e.getMessage());
			}
		}
		return true;
	}
}
