/*
 * Drives one serial modem port with AT commands. The constructor opens the port at 115200 8N1 and
 * registers this object as its gnu.io event listener. The send methods hand commands to
 * CommMsgHandler and wait on it, while run() drains the handler's outgoing pool and writes each
 * command to the port. Replies arrive in serialEvent, which joins fragmented packets in static
 * buffers, passes SMS, call, USSD and SIM state reports to their services, and puts finished
 * command replies into the handler's incoming pool for the waiting sender. The static
 * readWriteLock and the static flags on CommServerThread are shared by every instance and control
 * sending on each operating system.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.interfaces.IReceive;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.messages.SimStatePool;
import com.huawei.mobilePartner.data.comm.service.InitiativeReportService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.UssdService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.shell.TimerCall;

import gnu.io.CommPortIdentifier;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TooManyListenersException;

public class CommServer implements Runnable, SerialPortEventListener {
	private static LogATConfig log = Log.getATLog(CommServer.class);
	public SerialPort serialPort; // real serialport
	public OutputStream outputStream;
	/**
	 * Static accumulator for received chunks containing CMGL: in either case; serialEvent appends
	 * to it and nothing here clears it.
	 */
	public static String simListStr = null;

	/**
	 * While true, run() skips the outgoing queue and sleeps in 5 second steps; static, so it
	 * pauses every instance at once.
	 */
	public static boolean atThreadFlag = false;

	/**
	 * Together with strSysInfo, marks SIM state and system information reports; any chunk
	 * containing either is copied to simstPool.
	 */
	private final String strSIMST = "^SIMST:";

	private final String strSysInfo = "^SYSINFO:";

	private SimStatePool simstPool = SimStatePool.getSimStatePool();

	private static Thread threadMain;

	/**
	 * Millisecond timestamps that limit how often serialEvent starts a flow chart refresh; oldtime
	 * starts at 0, so the first gap measured is the full current time.
	 */
	long oldtime = 0;

	long newtime = 0;

	long betweenTime = 0;// 最新两次间隔时间
	/**
	 * Counts clear passes while the call status is 1 or 2; reset to 0 whenever the status is back
	 * at 0.
	 */
	public static long truni = 0;

	/**
	 * Upper-cased copy of the outgoing command with the replacestrOld tokens removed; used for
	 * logging and for the AT check after a timeout.
	 */
	String outMsgContext = null;// record send msg by it

	String inMsgContext = null;

	int numBytes = 0;

	/**
	 * Each entry here is replaced by the entry at the same index of replacestrnew, so all three
	 * tokens are removed from the logged copy.
	 */
	String[] replacestrOld = {"Z", "ctrl", "z"};

	int index = 0;

	String[] replacestrnew = {"", "", ""};

	byte[] contentBytes = null;

	public InputStream inputStream;

	/**
	 * Holds +COPS: or ^CPBR: fragments that came without OK until a later chunk completes them;
	 * static, so shared by all ports.
	 */
	static String allProviderInfo = "";

	/**
	 * Holds reply text that has no final result code yet; the next chunk that carries one is
	 * joined to it before delivery.
	 */
	static String atResultWait = "";

	byte[] readBuffer = null;

	public Thread thread;

	StringBuffer strBuffer = null;

	/**
	 * Port identifier, -1 until assigned elsewhere; used in close2 logging and as the port to
	 * probe after a write failure.
	 */
	public String portIDStr = "-1";

	String content = null;

	// message handler
	private CommMsgHandler commMsgHandler = null;

	// whether the thread be started up
	public boolean isStart = false;

	// the switch
	public boolean isAllowSend = true;

	// 发送AT命令时的同步锁
	public static Object readWriteLock = new Object();

	public static CommServerArray commServers = CommServerArray.getCommServerArray();

	MutiDeviceService mutiDeviceService = MutiDeviceService.getMutiDeviceService();

	/**
	 * Created lazily by send the first time a command times out.
	 */
	DriveEvulsionSearch driveEvulsionSearch = null;

	/**
	 * Collects phonebook reply text as it arrives; replaced outright when a reply to a ?CPBR query
	 * is delivered.
	 */
	public static String telhomeStr = null;

	/**
	 * Holds a RING report that arrived without +CLIP so it can be joined with the next chunk.
	 */
	public String ringTmp = "";

	/**
	 * using commport id to create serial port
	 *
	 * @param portId
	 * @throws PortInUseException
	 * @throws IOException
	 * @throws TooManyListenersException
	 * @throws UnsupportedCommOperationException
	 */
	public CommServer(CommPortIdentifier portId) throws PortInUseException, IOException,
			TooManyListenersException, UnsupportedCommOperationException {
		// Reset before opening; the port is opened with owner name CommServer and a 2000 ms wait
		// for ownership.
		DriveEvulsionSearch.driverModeFlag=false;
		serialPort = (SerialPort) portId.open("CommServer", 2000);
		log.info("open serialPort success");

		// create message handler
		commMsgHandler = new CommMsgHandler();

		// clear incoming messages and outgoing messages
		commMsgHandler.getMsgPool().clearOutgoing();
		// Both pools are emptied so no reply left from an earlier connection is matched to a new
		// command.
		commMsgHandler.getMsgPool().clearIncoming();
		log.info("commMsgHandler.getMsgPool().clearOutgoing():" + commMsgHandler.getMsgPool().getIncomingMsgQueueSize());
		// initializing stream

		inputStream = serialPort.getInputStream();

		// The listener is attached and notification enabled before the line parameters are set, so
		// serialEvent may fire from here on.
		outputStream = serialPort.getOutputStream();

		// serial port on
		serialPort.addEventListener(this);

		// serial port notification is open
		serialPort.notifyOnDataAvailable(true);

		// 115200 baud, 8 data bits, 1 stop bit, no parity.
		serialPort.setSerialPortParams(115200, SerialPort.DATABITS_8, SerialPort.STOPBITS_1,
				SerialPort.PARITY_NONE);
	}

	/**
	 * Stops data notifications and closes both streams but, unlike close2, keeps the listener
	 * registered, leaves the port open and leaves isAllowSend unchanged.
	 */
	public void macClose() throws IOException {
		log.info("start the method macClose from CommServer");
		Thread.yield();
		log.info("macClose thread.yield()");
		serialPort.notifyOnDataAvailable(false);
		log.info("macClose serialPort.notifyOnDataAvailable(false)");
		outputStream.close();
		log.info("macClose outputStream.close()");
		inputStream.close();
		log.info("macClose inputStream.close()");
		log.info("end the method macClose from CommServer");
	}

	/**
	 * Full shutdown: closes both streams, detaches this listener, releases the port and sets
	 * isAllowSend to false; run() calls it on Linux when sleep mode is set or the device file is
	 * gone.
	 */
	public void close2() throws IOException {
		log.info("start the method close2 from CommServer");
		log.info("server " + portIDStr + " close2");
		outputStream.close();
		log.info("server " + portIDStr + " close2");
		inputStream.close();
		serialPort.removeEventListener();
		serialPort.close();

		isAllowSend = false;
		log.info("end the method close2 from CommServer");
	}

	/**
	 * Sends a message. After message is sent, the method will wait for the
	 * returned message for a specified time. If the message is not returned
	 * within the time specified, the method will return. When the message is
	 * returned, the method will be returned instantly, no matter whether the
	 * time is expired or not.
	 *
	 * @param outMsg
	 * @param waitTime
	 * @return
	 */
	public IncomingMessage send(OutgoingMessage outMsg, int waitTime) {
		// waitTime is in seconds and is multiplied by 1000 for the handler; null is returned
		// without sending when the platform port flags block the port or no current device is
		// selected.
		log.info("server send come in time: " + System.currentTimeMillis());
		synchronized (readWriteLock) {
			// On macOS a cleared open flag aborts before anything is handed to the handler; on
			// Linux a missing device file does the same.
			if (CommServerThread.currentSystem.equals("Mac OS X")) {
				log.info("send(OutgoingMessage outMsg, int waitTime) : CommServerThread.openPortIdFlag:["
						+ CommServerThread.openPortIdFlag + "]");
				if (!CommServerThread.openPortIdFlag) {
					return null;
				}
			}
			if (CommServerThread.currentSystem.equals("Linux") && !CommServerThread.hasDevicefile) {
				return null;
			}

			// With no active device the command is only logged, never handed to the handler.
			if (MutiDeviceService.curServer == null) {
				outMsgContext = TextUtil.replaceStr(outMsg.getContent(), replacestrOld,
						replacestrnew).toUpperCase();
				log.warn("MutiDeviceService.curServer is null,but have a at command"
						+ ":" + outMsgContext + " accessing");
				return null;
			}
			// 正在连接时延长等待时间
			if (AppFrame.frame != null &&
					CommServerThread.currentSystem.equals("Mac OS X") && !AppFrame.getAppFrameInit().connButton.isEnabled() && 
					AppFrame.getAppFrameInit().connButton.getText().equals(CustomizeInit.getLanguageBean().getOperation_1_Connect()))
			{
				log.warn("-------------------------operation_1_Connecting-------------------------");
				// Example: waitTime 5, on macOS while the connect button is disabled but still
				// shows the connect label, becomes 20, so the handler waits 20000 ms.
				waitTime = waitTime + 15;
			}
			outMsgContext = TextUtil.replaceStr(outMsg.getContent(), replacestrOld,
					replacestrnew).toUpperCase();
			// Blocks up to waitTime seconds; null means no reply was delivered in time.
			IncomingMessage inMsg = commMsgHandler.send(outMsg, waitTime * 1000);
			log.info("server commMsgHandler.send time: " + System.currentTimeMillis());
			if (inMsg != null) {
				log.debug("Sent AT Command=[" + outMsgContext + "]"
						+ "   Result=[" + inMsg.getContent() + "]");
			} else {
				log.debug("Sent AT Command=[" + outMsgContext + "]" + "   Result=["
						+ inMsg + "]");
				// A timed-out command containing AT triggers a device search when the GUI frame
				// exists; any other text gets a terminator character sent after it before giving
				// up.
				if (outMsgContext.toUpperCase().indexOf("AT") > -1) {
					if (AppFrame.frame != null) {
						log.info("drive  Evulsion  Search start");
						if (driveEvulsionSearch == null) {
							driveEvulsionSearch = new DriveEvulsionSearch();
						}
						driveEvulsionSearch.removeReiveSearch();
						log.error("server removeReiveSearch time: " + System.currentTimeMillis());
						log.info("drive  Evulsion  Search end");
					} else {
						log.debug("AppFrame.frame is null");
					}
				} else {
					log.warn("!(outMsgContext.toUpperCase().indexOf('AT')>-1)," +
							"Please affirm send Chinese sms by CDMA");
					/*
					 * 在没有返回的时候发送ctrl+z
					 */
					OutgoingMessage t = new OutgoingMessage();
					// Hex 1a parses to character code 26, the Ctrl+Z control character, which is
					// sent followed by a letter z.
					t.setContent(String.valueOf((char) Integer.parseInt("1a", 16)) + "z");
					// This second wait uses the same, possibly extended, waitTime.
					inMsg = commMsgHandler.send(t, waitTime * 1000);// 可能是time out也可能返回的数据
					log.info("server commMsgHandler.send  2 time: " + System.currentTimeMillis());
					// Only when the Ctrl+Z also gets no reply does the device search run.
					if (inMsg == null) {
						log.debug("[Ctrl+Z]" + "   Result=[" + inMsg + "]");
						if (AppFrame.frame != null) {
							log.info("drive  Evulsion  Search start");
							if (driveEvulsionSearch == null) {
								driveEvulsionSearch = new DriveEvulsionSearch();
							}
							driveEvulsionSearch.removeReiveSearch();
							log.info("server removeReiveSearch time: " + System.currentTimeMillis());
							log.info("drive  Evulsion  Search end");
						} else {
							log.debug("AppFrame.frame is null");
						}
					} else {
						log.debug("[Ctrl+Z]" + "   Result=[" + inMsg.getContent() + "]");
					}
				}
			}
			log.info("server come out time: " + System.currentTimeMillis());
			return inMsg;

		}

	}

	/**
	 * Same platform gating and blocking wait as send, but with no connect-time extension, no
	 * current-device check and no search on timeout; returns null on timeout.
	 */
	public IncomingMessage test(OutgoingMessage outMsg, int waitTime) {
		synchronized (readWriteLock) {
			if (CommServerThread.currentSystem.equals("Mac OS X")) {
				log.info("test(OutgoingMessage outMsg, int waitTime) : CommServerThread.openPortIdFlag:["
						+ CommServerThread.openPortIdFlag + "]");
				if (!CommServerThread.openPortIdFlag) {
					return null;
				}
			}
			if (CommServerThread.currentSystem.equals("Linux") && !CommServerThread.hasDevicefile) {
				return null;
			}
			outMsgContext = TextUtil.replaceStr(outMsg.getContent(), replacestrOld,
					replacestrnew).toUpperCase();

			IncomingMessage inMsg = commMsgHandler.send(outMsg, waitTime * 1000);
			if (inMsg != null) {
				log.debug("by test Sent AT Command=[" + outMsgContext + "]"
						+ "   Result=[" + inMsg.getContent() + "]");
			} else {
				log.debug("by test Sent AT Command=[" + outMsgContext + "]" + "   Result=["
						+ inMsg + "]");
			}
			return inMsg;
		}

	}

	/**
	 * Asynchronously sends a message. Once the message is sent, the method will
	 * return. After the message is returned, the handler will invoke the
	 * iReceiver to perform the business logic of the returned value. If the
	 * returned value is not received within the time specified, the method will
	 * be still returned. Once the message is returned, iReceiver will be
	 * invoked. If the time is expired, the iReceiver value will be null
	 *
	 * @param outMsg
	 * @param iReceiver
	 * @return
	 */
	public boolean send(OutgoingMessage outMsg, int waitTime, IReceive iReceiver) {
		// Returns false without sending when the platform flags block the port, otherwise the
		// handler's result. The connect-time extension here adds 10 seconds on every platform, so
		// 5 becomes 15, i.e. 15000 ms.
		synchronized (readWriteLock) {
			if (CommServerThread.currentSystem.equals("Mac OS X")) {
				log.info("send(OutgoingMessage outMsg, int waitTime, IReceive iReceiver) : CommServerThread.openPortIdFlag:["
						+ CommServerThread.openPortIdFlag + "]");
				if (!CommServerThread.openPortIdFlag) {
					return false;
				}
			}
			if (CommServerThread.currentSystem.equals("Linux") && !CommServerThread.hasDevicefile) {
				return false;
			}
			if( AppFrame.frame != null && !AppFrame.getAppFrameInit().connButton.isEnabled() && 
					AppFrame.getAppFrameInit().connButton.getText().equals(CustomizeInit.getLanguageBean().getOperation_1_Connect()))
			{
				log.warn("-------------------------operation_1_Connecting-------------------------");
				waitTime = waitTime+10;
			}
			return commMsgHandler.send(outMsg, waitTime * 1000, iReceiver);
		}

	}

	/**
	 * Writes the command directly to the serial port
	 *
	 * @param msg
	 */
	public void writetoport(String msg)
	{
		// Called from run(); any exception, including one from encoding, is caught and starts the
		// port recovery below.
		try
		{
			log.debug("begin writetoport send AT:[" + msg + "]");
			// 写电话簿时按TelHomeCode编码
			if(msg != null && msg.indexOf("CPBW") > -1 && msg.indexOf(",\"80") <= -1)	
			{
				log.info("-begin-CPBW--test=" + msg);
			    // Phonebook write commands that do not already contain ,"80 are encoded by
			    // TelHomeCode instead of the default charset.
			    byte[] b = TelHomeCode.Test(msg);
                outputStream.write(b);
                log.info("-end-CPBW--test=" + msg);
			} else {
				log.info("begin writetoport outputStream.write(msg.getBytes()):["
						+ msg + "]");
				// Uses the platform default charset.
				outputStream.write(msg.getBytes());
				log.info("begin writetoport outputStream.write(msg.getBytes()):["
						+ msg + "]");
			}

			// Flush is skipped on macOS.
			if (!CommServerThread.currentSystem.equals("Mac OS X")) {
				outputStream.flush();
			}
			log.info("end writetoport:["
					+ msg + "]");
			log.error("Write Info:[" + msg + "]");

		} catch (Exception e) {
			// On macOS a write failure marks the port closed, which makes the send methods return
			// early and run() exit.
			if (CommServerThread.currentSystem.equals("Mac OS X")) {
				CommServerThread.openPortIdFlag = false;
			}
			log.info("writetoport ioexception:["
					+ msg + "]");
			e.printStackTrace();
			log.error(e.getMessage());
			// Both queues are emptied so pending commands and replies are dropped rather than
			// matched after the failure.
			if (this.commMsgHandler.getMsgPool() != null) {
				this.commMsgHandler.getMsgPool().clearOutgoing();
				this.commMsgHandler.getMsgPool().clearIncoming();
			}

			// 写端口出错时检测当前端口或删除端口信息
			if (AppFrame.frame != null) {
				// With the GUI present, the current port is probed unless
				// DriveEvulsionSearch.testFlag is already set; without the GUI the device is
				// dropped at once below.
				if (MutiDeviceService.curServer != null
						&& !DriveEvulsionSearch.testFlag) {
					DriveEvulsionSearch driveEvulsionSearch = new DriveEvulsionSearch();
					driveEvulsionSearch.test(MutiDeviceService.curServer.portIDStr);
				}
			} else {
				if (MutiDeviceService.curServer != null) {
					// Forgets the current device, removes the port from both registries by name
					// and closes it.
					MutiDeviceService.curServer = null;
					PublicConfig.device = "";

					if (CommServerThread.commServers != null) {
						CommServerThread.commServers.removeServer(serialPort.getName());
						log.info("writetoport ioexception : CommServerThread.commServers.removeServer(portIdName)");

					}

					MutiDeviceService.removeDevice(serialPort.getName());
					log.info("writetoport ioexception : MutiDeviceService.removeDevice(portIdName)");

					mutiDeviceService.removeDevicePort(serialPort.getName());
					log.info("writetoport ioexception : mutiDeviceService.removeDevicePort(portIdName)");

					DriveEvulsionSearch driveEvulsionSearch = new DriveEvulsionSearch();
					driveEvulsionSearch.portIdClose(serialPort.getName());
				}
			}
		}
	}

	/**
	 * Consumer loop for the outgoing pool; it sleeps 100 ms when idle and leaves only when the
	 * port becomes unusable for the platform, after which this thread ends.
	 */
	public void run() {
		while (true) {

			// atThreadFlag 置位时暂停处理发送队列
			if (atThreadFlag) {
				try {
					Thread.currentThread();
					Thread.sleep(5 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// continue re-checks the flag, so sending resumes within 5 seconds of it clearing.
				continue;
			} else if ((CommServerThread.currentSystem.equals("Mac OS X") && !CommServerThread.openPortIdFlag)
					|| ((CommServerThread.sleepMode || !CommServerThread.hasDevicefile)
							&& CommServerThread.currentSystem.equals("Linux"))) {
				// Only on Linux is the port closed before leaving; on macOS the loop just ends.
				if ((CommServerThread.sleepMode || !CommServerThread.hasDevicefile)
						&& CommServerThread.currentSystem.equals("Linux")) {
					try {
						close2();
					} catch (IOException e) {
						log.error(e.toString());
					}
				}
				break;
			}
			if (commMsgHandler.getMsgPool().isOutgoingEmpty()) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					log.error(e.getMessage());
				}
			} else {
				try {
					// A 50 ms pause before each write spaces consecutive commands.
					Thread.sleep(50);
				} catch (InterruptedException ex) {
					log.error(ex.getMessage());
				}
				OutgoingMessage outMsg = commMsgHandler.getMsgPool()
						.pollOutgoing();
				log.info("CommServer outMsg :["
						+ outMsg + "]");

				// pollOutgoing is checked for null before use.
				if(outMsg != null)
				{
					log.info("CommServer outMsg.getContent():["
							+ outMsg.getContent() + "]");
					if (outMsg.getContent() != null) {
						writetoport(outMsg.getContent());
					}
				}
			}
		}
	}

	/**
	 * Puts the incoming message into the pool, keeping only the latest one
	 *
	 * @param msgContent
	 */
	public void messageFilter(String msgContent) {
		// Called only with text holding a final result code; clearing first means a waiting sender
		// sees the newest reply rather than an older one.
		log.info("messageFilter:[" + msgContent
				+ "]");

		if (commMsgHandler.getMsgPool().getIncomingMsgQueueSize() > 0) {
			commMsgHandler.getMsgPool().clearIncoming();
		}
		commMsgHandler.getMsgPool().putIncomingMsg(new IncomingMessage(msgContent));
	}

	/**
	 * Handles serial port events: reads the available data and dispatches
	 * reports and AT command responses
	 *
	 * @param event
	 */
	public void serialEvent(SerialPortEvent event) {
		// Runs on the gnu.io event thread. Each chunk goes to the USSD, SMS, call and SIM state
		// handlers before any filtering; chunks are then joined in strBuffer and the whole is
		// classified once the stream is drained. Other event types fall to default and are
		// ignored.
		switch (event.getEventType()) {
		case SerialPortEvent.DATA_AVAILABLE:
			// Rebuilt for every event; an early return below discards everything gathered so far
			// in this event.
			strBuffer = new StringBuffer();
			boolean flag = false;
			int k = 0;
			try {
				log.info("serialEvent AT response:[while (inputStream.available() > 0)]");

				while (inputStream.available() > 0)
				{
					// 读取缓存数据长度
					readBuffer = new byte[inputStream.available()];
					// 读取到缓存
					numBytes = inputStream.read(readBuffer);

					// read may return fewer bytes than were available, so only numBytes bytes are
					// copied; the text is decoded with the default charset and trimmed.
					contentBytes = new byte[numBytes];
					System.arraycopy(readBuffer, 0, contentBytes, 0, numBytes);

					content = new String(contentBytes).trim();
					log.info("serialEvent AT response:[" + content + "]");
					// The report handlers see every raw chunk, including ones the checks below
					// drop.
					if (TextUtil.checkContainStr(content,"+CUSD:"))
					{
						UssdService.setCusdValue(content);
					}
					receiveShortMessageMain(content);
                    receiveCallDataCardMessage(content);
					if (TextUtil.checkContainStr(content,strSIMST) || TextUtil.checkContainStr(content,strSysInfo))
					{
						simstPool.putSimstMsg(content);
					}
					k++;
					log.error("Return Result:[" + content + "]");

					//如果有返回^boot，则去掉
					index = content.indexOf("^boot:");
					// Example: "OK^boot:x" keeps "OK"; a chunk starting with ^boot: returns at
					// once and drops strBuffer too.
					if (index > 0) {
						content = content.substring(0, content.indexOf("^boot:"));
					} else if (index == 0) {
						return;
					}

					// A chunk that is empty once trimmed also ends the event.
					if ("".equals(content.trim()))
					{
						return;
					}
                    // 保存电话簿
					try {
						// Phonebook chunks are appended to telhomeStr as they arrive, before any
						// reassembly.
						if ((TextUtil.checkContainStr(content,"CPBR:") || 
								TextUtil.checkContainStr(content,"cpbr:")) && 
								(!TextUtil.checkContainStr(content,"?CPBR: (") ||
										!TextUtil.checkContainStr(content,"?cpbr: (")))
						{
							telhomeStr = telhomeStr + content;
						}
					}catch (RuntimeException e) {
						log.error("call the TextUtil.checkContainStr(content, \"^CPBR:\"" +
								"error");
					}

                    try {
						if (TextUtil.checkContainStr(content,"CMGL:") || TextUtil.checkContainStr(content,"cmgl:") )
						{
							simListStr = simListStr + content;
						}											

					}catch (RuntimeException e) {
					}
					// 未收到OK的+COPS/^CPBR响应先暂存，与下一包拼接
					if ((content.toUpperCase().indexOf("+COPS:") > -1) &&
							content.toUpperCase().indexOf("OK") <= -1)
					{
						// Example: a +COPS: list split over two packets; the first, lacking OK, is
						// stored and the event returns; the next chunk of any other kind gets it
						// prepended and the buffer is emptied.
						allProviderInfo = allProviderInfo + content;
						return;
					} else if ((content.toUpperCase().indexOf("^CPBR:") > -1) &&
							(content.toUpperCase().indexOf("OK") <= -1))
					{
						allProviderInfo = allProviderInfo + content;
						return;
					} else if (!"".equals(allProviderInfo)) {
						// Any pending fragment is prepended to the first following chunk that does
						// not itself restart the wait.
						content = allProviderInfo + content;
						allProviderInfo = "";
					}

					strBuffer.append(content);
					// 刷新流量图
					try {
	                    // Starts a refresh at most once per PublicConfig.flowRefreshbewttenTime
	                    // ms, on its own thread so serialEvent is not held up, and only while call
	                    // status is 0 and a device is selected.
	                    newtime = System.currentTimeMillis();
	                    betweenTime = Math.abs(newtime - oldtime);

	                    if (TimerCall.statusCall == 0 && MutiDeviceService.curServer != null
		                            && betweenTime >= PublicConfig.flowRefreshbewttenTime && 
		                            TimerCall.statusCall == 0) {
	                    	oldtime = newtime;
	                        threadMain = new Thread(new Runnable() {
	                            public void run() {
	                                try {
	                                    ScheduledTask.getScheduledTask().runFun();
	                                } catch (Exception e) {
	                                    e.printStackTrace();
	                                }
	                            }
	                        });
	                        threadMain.start();
	                    }
	                    log.info("clear the TimerCall.statusCall in the CommServer class is :" +
	                            TimerCall.statusCall + "]");
	                    // With call status 0 the refresh tree is written and truni reset; with
	                    // status 1 or 2, link data is cleared on each chunk while truni is at most
	                    // 30, i.e. 31 times, then not again until status returns to 0.
	                    if (TimerCall.statusCall == 0) {
                            ScheduledTask.WriteTimerefreshTree();
                            truni = 0;
                        } else if ((TimerCall.statusCall == 1 ||
                                TimerCall.statusCall == 2) && truni <= 30) {
                            ScheduledTask.clearXmlLinkData();
                            ScheduledTask.clear();
                            truni++;
                        }
	                    log.info("after clear the TimerCall.statusCall in the CommServer class is :" +
	                            TimerCall.statusCall + "]");
	                } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
				}

				// All chunks of this event, each trimmed, joined with no separators.
				String inContent = strBuffer.toString();
				// 判断当前的content区队列中是否包含主动上报指令，如果包含主动上报指令则进行异步处理
				List list = ConfigInterface.reportList;
				// Unsolicited reports are recognised by substring match against the name value of
				// each configured entry.
				for (int i = 0; i < list.size(); i++) {
					Map map = (Map) list.get(i);
					if (inContent.indexOf(map.get("name").toString()) > -1) {
						flag = true;
						break;
					}
				}
				// Report packets always go to InitiativeReportService and then end the event, so
				// they are never stored in atResultWait; if they also carry a final result code
				// they are delivered to the waiting sender as well.
				if (flag) {
					// Final result codes that end a command; > is the prompt for entering message
					// text.
					if (inContent.indexOf("OK") > -1
							|| inContent.indexOf("CONNECT") > -1
							|| inContent.indexOf("NO CARRIER") > -1
							|| inContent.indexOf("ERROR") > -1
							|| inContent.indexOf("NO DIALTONE") > -1
							|| inContent.indexOf("BUSY") > -1
							|| inContent.indexOf("NO ANSWER") > -1
							|| inContent.indexOf("+CME ERROR:") > -1
							|| inContent.indexOf("+CMS ERROR:") > -1
							|| inContent.indexOf("COMMAND NOT SUPPORT") > -1
							|| inContent.indexOf("TOO MANY PARAMETERS") > -1
							|| inContent.indexOf(">") > -1) {
						if (!CommServer.atResultWait.equals("")) {
							inContent = CommServer.atResultWait + inContent;
							CommServer.atResultWait = "";
						}
						messageFilter(inContent);
						if (inContent != null && (inContent.indexOf("?CPBR: ") > -1 ||
								inContent.indexOf("?cpbr: ") > -1))
						{
							telhomeStr = inContent;
						}
					}

					InitiativeReportService.reportChangeView(inContent);
					return;
				}
				// Packets with and without an AT echo are handled alike: deliver on a final result
				// code, otherwise keep waiting.
				if (inContent.indexOf("AT") > -1) {
					if (inContent.indexOf("OK") > -1
							|| inContent.indexOf("CONNECT") > -1
							|| inContent.indexOf("NO CARRIER") > -1
							|| inContent.indexOf("ERROR") > -1
							|| inContent.indexOf("NO DIALTONE") > -1
							|| inContent.indexOf("BUSY") > -1
							|| inContent.indexOf("NO ANSWER") > -1
							|| inContent.indexOf("+CME ERROR:") > -1
							|| inContent.indexOf("+CMS ERROR:") > -1
							|| inContent.indexOf("COMMAND NOT SUPPORT") > -1
							|| inContent.indexOf("TOO MANY PARAMETERS") > -1
							|| inContent.indexOf(">") > -1) {
						// Example: "+CSQ: 20,99" with no result code is stored; the next packet
						// "OK" is delivered as "+CSQ: 20,99OK".
						if (!CommServer.atResultWait.equals("")) {
							inContent = CommServer.atResultWait + inContent;
							CommServer.atResultWait = "";
						}
						messageFilter(inContent);
						if (inContent != null && (inContent.indexOf("?CPBR: ") > -1 ||
								inContent.indexOf("?cpbr: ") > -1)) {
							telhomeStr = inContent;
						}
					} else {
						// No final result code yet: append to the pending reply and wait for more.
						if (!CommServer.atResultWait.equals("")) {
							CommServer.atResultWait = CommServer.atResultWait +
							inContent;
						} else {
							CommServer.atResultWait = inContent;
						}
					}
				} else {
					if (inContent.indexOf("OK") > -1
							|| inContent.indexOf("CONNECT") > -1
							|| inContent.indexOf("NO CARRIER") > -1
							|| inContent.indexOf("ERROR") > -1
							|| inContent.indexOf("NO DIALTONE") > -1
							|| inContent.indexOf("BUSY") > -1
							|| inContent.indexOf("NO ANSWER") > -1
							|| inContent.indexOf("+CME ERROR:") > -1
							|| inContent.indexOf("+CMS ERROR:") > -1
							|| inContent.indexOf("COMMAND NOT SUPPORT") > -1
							|| inContent.indexOf("TOO MANY PARAMETERS") > -1
							|| inContent.indexOf(">") > -1) {
						// Same joining of any pending reply as above before delivery.
						if (!CommServer.atResultWait.equals("")) {
							inContent = CommServer.atResultWait
									+ inContent;
							CommServer.atResultWait = "";
						}
						messageFilter(inContent);
						if (inContent != null && (inContent.indexOf("?CPBR: ") > -1 ||
								inContent.indexOf("?cpbr: ") > -1))
						{
							telhomeStr = inContent;
						}
					} else {
						if (!CommServer.atResultWait.equals("")) {
							CommServer.atResultWait = CommServer.atResultWait
									+ inContent;
						} else {
							CommServer.atResultWait = inContent;
						}
					}
				}

			}
			catch (IOException ioe)
			{
				// A read failure exits the switch, losing the partial data of this event.
				break;
			}
		default:
			break;
		}
	}

	/**
	 * 判断报头
	 * @param context
	 * @return
	 */
	private boolean isMatch(String context){
		// True when the text contains any of the six call report markers RING, ^ORIG:, ^CONF:,
		// ^CONN:, +CCWA: or ^CEND:.
		if(((context.indexOf("RING")>-1)||(context.indexOf("^ORIG:")>-1)||(context.indexOf("^CONF:")>-1)|| (context.indexOf("^CONN:")>-1)
				||(context.indexOf("+CCWA:")>-1))||(context.indexOf("^CEND:")>-1))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * 呼叫上报处理
	 *
	 * @param receiveContext
	 *            串口返回内容
	 */
    private void receiveCallDataCardMessage(String receiveContext)
    {
        // A pending RING is joined with whatever chunk comes next, even one without +CLIP, and the
        // buffer is then emptied.
        String receiveContextTmp;
        String callInfoStr;
        if (!ringTmp.equalsIgnoreCase(""))
        {
            ringTmp = ringTmp + receiveContext;
            receiveContext = ringTmp;
            ringTmp = "";
        }
        else if (receiveContext.indexOf("RING") > -1
                && receiveContext.indexOf("+CLIP") <= -1)
        { // 只收到RING而没有+CLIP时先暂存，与下一包拼接
            // Nothing is reported for this chunk until the next one arrives.
            ringTmp = receiveContext;
            return;
        }

        if(isMatch(receiveContext))
        {
            // Example: "RING\r\n\r\n+CLIP: \"123\",129" becomes "RING,,+CLIP: \"123\",129" before
            // it is cut down to the report.
            receiveContextTmp = receiveContext.replaceAll("\r","");
            callInfoStr = receiveContextTmp.replaceAll("\n",",");
            receiveCallMessage(callInfoStr);
        }
    }

    /**
     * 截取呼叫上报内容并放入呼叫信息池
     *
     */
    private void receiveCallMessage(String content)
    {
        // Cuts the text to start at the first marker found, checked in the order RING, ^ORIG:,
        // ^CONF:, ^CONN:, +CCWA:, ^CEND:, so only the first matching kind is kept; for a ring a
        // following +CLIP: is preferred, e.g. "RING,,+CLIP: \"123\",129" becomes "+CLIP:
        // \"123\",129".
        String info = content;
        if (info.indexOf("RING") > -1) // 来电振铃+CLIP
        {
            log.error("=======[report]==========blank=====report======" + content
                    + "[simend]");
            info = info.substring(info.indexOf("RING"));
            if (info.indexOf("+CLIP:") > -1)
            {
                log.error("=======[report]==========blank=====report======"
                        + content + "[simend]");
                info = info.substring(info.indexOf("+CLIP:"));
            }
        }
        else if (info.indexOf("^ORIG:") > -1) // 主动呼叫
        {
            log.error("=======[report]==========blank=====report======" + content
                    + "[simend]");
            info = info.substring(info.indexOf("^ORIG:"));
        }
        else if (info.indexOf("^CONF:") > -1)
        {
            log.error("=======[report]==========blank=====report======" + content
                    + "[simend]");
            info = info.substring(info.indexOf("^CONF:"));
        }
        else if (info.indexOf("^CONN:") > -1) // 呼叫连接
        {
            log.error("=======[report]==========blank=====report======" + content
                    + "[simend]");
            info = info.substring(info.indexOf("^CONN:"));
        }
        else if (info.indexOf("+CCWA:") > -1) // 通话等待
        {
            log.error("=======[report]==========blank=====report======" + content
                    + "[simend]");
            info = info.substring(info.indexOf("+CCWA:"));
        }
        else if (info.indexOf("^CEND:") > -1) // 呼叫结束
        {
            log.error("=======[report]==========blank=====report======" + content
                    + "[simend]");
            info = info.substring(info.indexOf("^CEND:"));
        }

        try {
            // Failures of fillPool are logged and swallowed so serialEvent keeps running.
            CommonConfigCallInfo.getInstance().fillPool(info);
        }catch (RuntimeException e) {
            log.error("call the NewSimTipServer.getNewSimReportInfo(repor)" +
                    " error");
        }

    }


    /**
	 * 短信处理
	 *
	 * @param receiveContext
	 *            短信返回内容
	 */
	public static void receiveShortMessageMain(String receiveContext)
	{
		if (TextUtil.checkContainStr(receiveContext,"+CMTI:") || TextUtil.checkContainStr(receiveContext,"+CDSI:"))
		{
			//可能收到多次
			String repor = receiveContext.replaceAll("\r", "");
			// One packet may hold several reports, so each line goes to receiveShortMessage
			// separately; lines without a marker are ignored there.
			String bufArray[] = repor.split("\n");
			for (int i = 0; i < bufArray.length; i++) {
				log.error("bufArray[" + i + "]=" + bufArray[i]);
				receiveShortMessage(bufArray[i]);
			}
		} else {
			return;
		}
	}

	/**
	 * SIM卡收到新短信后进行报告
	 */
	public static void receiveShortMessage(String content) {
		// Public and static, so it can be given a single line directly; text without +CMTI: or
		// +CDSI: is ignored.
		if (TextUtil.checkContainStr(content,"+CMTI:") || TextUtil.checkContainStr(content,"+CDSI:")) {

			String repor = content;


			if (repor.indexOf("+CMTI:") > -1) { // 新短信上报
				log.error("=======[sim]==========blank=====report======" + content
						+ "[simend]");
				// When both markers are present, the text is cut at +CMTI: first and then, if
				// +CDSI: still occurs, cut again at +CDSI:.
				repor = repor.substring(repor.indexOf("+CMTI:"));
			}
			if (repor.indexOf("+CDSI:") > -1) { // SMS STATUS-REPORT状态报告
				log.error("=======[report]==========blank=====report======" + content
						+ "[simend]");
				repor = repor.substring(repor.indexOf("+CDSI:"));
			}
			// 一次上报中可能包含多条上报
			List list = new ArrayList();
			try {

				if (repor.indexOf("+") > -1) {
					// Example: "+CMTI: \"SM\",3+CMTI: \"SM\",4" splits into an empty piece and two
					// pieces containing SM, giving "+CMTI: \"SM\",3" and "+CMTI: \"SM\",4"; pieces
					// without SM, in any case, are dropped.
					String[] ok = repor.split("\\+");
					for (int i = 0; i < ok.length; i++) {
						if (ok[i].toUpperCase().indexOf("SM") > -1) {
							String str = ok[i].trim();
							if (str.substring(str.length() - 1).equals("+")) {
								str = str.substring(0, str.length() - 1);
							}
							list.add("+" + str);
						}
					}
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}

			try {
				// If no piece contained SM, the whole cut text is reported as one; failures are
				// logged and swallowed.
				if (list.size() > 0) {
					//多个上报返回的情况
					for (int i = 0; i < list.size(); i++) {
						NewSimTipServer.getNewSimReportInfo(list.get(i).toString());
					}
				} else {
					NewSimTipServer.getNewSimReportInfo(repor);
				}
			} catch (RuntimeException e) {
				log.error("call the NewSimTipServer.getNewSimReportInfo(repor)" +
						" error");
			}

		} else {
			return;
		}
	}

}
