/*
 * Drives one serial modem port: it opens the port at 115200 baud, 8 data bits, 1 stop bit and no
 * parity, registers itself as the port's event listener, and sends AT commands while splitting
 * what comes back. send and test hold the static readWriteLock and wait, with a millisecond
 * timeout, on commMsgHandler.send. run polls the handler's outgoing queue and writes each message
 * to the port. serialEvent reads the reply bytes and separates unsolicited reports, as configured
 * in ConfigInterface.reportList. It passes those reports to SIM, STK, OTA, call, SMS, USSD and
 * flow handlers, and puts what remains in the incoming queue. Static fields such as simListStr,
 * telhomeStr, truni and atThreadFlag are shared by every instance and by other classes.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OTAEndPool;
import com.huawei.mobilePartner.data.comm.messages.OTAStatePool;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.messages.STKStatePool;
import com.huawei.mobilePartner.data.comm.messages.SimStatePool;
import com.huawei.mobilePartner.data.comm.service.InitiativeReportService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.data.comm.service.STKService;
import com.huawei.mobilePartner.data.comm.service.UssdService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.shell.TimerCall;

import gnu.io.CommPortIdentifier;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.awt.geom.RoundRectangle2D;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TooManyListenersException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance per opened port; the static lock below serializes commands across all instances, so
 * only one command waits for a reply at a time.
 */
public class CommServer implements Runnable, SerialPortEventListener
{
	private static LogATConfig log = Log.getATLog(CommServer.class);

	// 串口对象
	public SerialPort serialPort;

	// 输出流
	public OutputStream outputStream;

	// 机卡查询返回元素字符串
	public static String simListStr = null;

	// 元素分隔替代值
	private static final String AT_CONTENT_VALUE = "A_1+%A_1+%A_1+%";

	// 开启标志
	public static boolean atThreadFlag = false;

	// SIM卡状态
	private final String strSIMST = "^SIMST:";

	/**
	 * Report prefix that disposalATReportInfo sends to simstPool, the same as the SIMST and SRVST
	 * prefixes.
	 */
	private final String strSysInfo = "^SYSINFO:";

	private final String strSRVST = "^SRVST:";

	// SIM状态池子
	private SimStatePool simstPool = SimStatePool.getSimStatePool();

	// STK信息
	private final String strSTIN = "^STIN:";

	// STK信息池子
	private STKStatePool stkPool = STKStatePool.getSTKStatePool();

	// OTA信息
	private final String strOTACMSG = "^OTACMSG:";

	// OTA信息池子
	private OTAStatePool otaPool = OTAStatePool.getOTAStatePool();

	// OTA信息
	private final String strCEND = "^CEND:";

	// OTA结束信息池子
	private OTAEndPool otaEndPool = OTAEndPool.getOTAEndPool();

	private static Thread threadMain;

	// 测试结果断开时间
	long oldtime = 0;

	long newtime = 0;

	long betweenTime = 0;

	/**
	 * Counts the ScheduledTask clears done by serialEvent while TimerCall.statusCall is 1 or 2; it
	 * is reset to 0 whenever statusCall is 0, and past 30 the clears are skipped.
	 */
	public static long truni = 0l;

	/**
	 * Last sent content after TextUtil.replaceStr with the two arrays below and upper-casing; used
	 * for logging and for the "AT" test that picks the recovery path in send.
	 */
	String outMsgContext = null;

	String inMsgContext = null;

	// 将选择词替换到下面的替换词
	String[] replacestrOld =
		{ "Z", "ctrl", "z" };

	// 最终将替换词替换为下面字符词
	String[] replacestrnew =
		{ "", "", "" };

	// 输入流
	public InputStream inputStream;

	static String allProviderInfo = "";

	// 用于存放AT的返回结果
	static String atResultWait = "";

	// 读取端口返回值
	byte[] readBuffer = null;

	// 返回结果的byte数组
	byte[] contentBytes = null;

	// 读取线程
	public Thread thread;

	StringBuffer strBuffer = null;

	/**
	 * Port name of this server; writetoport passes the current server's value to
	 * DriveEvulsionSearch.test when a write fails.
	 */
	public String portIDStr = "-1";

	// 消息处理对象，清空队列
	private CommMsgHandler commMsgHandler = null;

	// 是否开始消息处理线程
	public boolean isStart = false;

	/**
	 * Set to false by close2 when the port is shut down.
	 */
	public boolean isAllowSend = true;

	// readBuffer
	int numBytes = 0;

	/**
	 * 串口读写锁，发送AT命令时串行执行
	 */
	public static Object readWriteLock = new Object();

	/**
	 * 存放CommServer对象
	 */
	public static CommServerArray commServers = CommServerArray.getCommServerArray();

	/**
	 * 支持多可插拔设备
	 */
	MutiDeviceService mutiDeviceService = MutiDeviceService.getMutiDeviceService();

	/**
	 * 热插拔事件线程
	 */
	DriveEvulsionSearch driveEvulsionSearch = null;

	/**
	 * serialEvent appends to this every filtered response whose last read chunk contains CPBR:.
	 */
	public static String telhomeStr = null;

	/**
	 * Holds a RING report that came without +CLIP, so that the next report is joined to it before
	 * call handling.
	 */
	public String ringTmp = "";

	RoundRectangle2D.Float rf;

	/**
	 * The order matters: both message queues are emptied before the streams are taken, and the
	 * listener is added before notification is enabled and the line parameters are set.
	 */
	public CommServer(CommPortIdentifier portId) throws PortInUseException, IOException,
		TooManyListenersException, UnsupportedCommOperationException
	{
		DriveEvulsionSearch.driverModeFlag = false;

		try
		{
			// 关闭端口,防止出现有禁止占用端口,导致直接禁止本次占用端口
			macClose();
		}
		catch (Exception ex)
		{
			log.error("try to close the  port!!!");
		}

		// portId.open blocks up to 2000 ms waiting for the port and records "CommServer" as the
		// owner name.
		try
		{
			// 打开串口
			serialPort = (SerialPort) portId.open("CommServer", 2000);
		}
		catch (Exception ex)
		{
			log.error("huangfuli:open CommServer error!");
			ex.printStackTrace();
			// 关闭串口
			macClose();
		}
		log.info("open serialPort success");
		commMsgHandler = new CommMsgHandler();

		// 清空队列
		commMsgHandler.getMsgPool().clearOutgoing();

		// The incoming queue is also emptied, so a reply left from before cannot be handed to the
		// first send.
		commMsgHandler.getMsgPool().clearIncoming();

		log.info("commMsgHandler.getMsgPool().clearOutgoing():"
			+ commMsgHandler.getMsgPool().getIncomingMsgQueueSize());

		// 打开输入流、输出流
		inputStream = serialPort.getInputStream();
		outputStream = serialPort.getOutputStream();

		// RXTX allows one listener per port; a second registration throws
		// TooManyListenersException, which propagates to the caller.
		serialPort.addEventListener(this);
		serialPort.notifyOnDataAvailable(true);
		serialPort.setSerialPortParams(115200, SerialPort.DATABITS_8, SerialPort.STOPBITS_1,
			SerialPort.PARITY_NONE);

	}

	/**
	 * Mac 系统下 此端口线程所对应的设备被拔除、端口线程关闭;
	 * 
	 * Mac 系统下 此端口线程所对应的设备被拔除、端口线程关闭;
	 * */
	public void macClose() throws IOException
	{
		
		// Data notification is turned off first so serialEvent stops reading, then the output and
		// input streams are closed, then the port. An IOException from either stream propagates
		// and skips the port close, while a failure of the port close itself is only printed.
		log.info("start the method macClose from CommServer");
		// 监听退出(对应以DisptachThread为读取方，本规则也适用)
		// (当不在读取端口时，可以立即离开；当正在操作串口时，等待当前操作的结束，可能要几秒钟).
		Thread.yield();
		log.info("macClose thread.yield()");
		// Null checks let this run on an instance whose port or streams were never set.
		if (serialPort != null)
		{
			serialPort.notifyOnDataAvailable(false);
			log.info("macClose serialPort.notifyOnDataAvailable(false)");
		}

		if (outputStream != null)
		{
			outputStream.close();
			log.info("macClose outputStream.close()");
		}

		if (inputStream != null)
		{
			inputStream.close();
			log.info("macClose inputStream.close()");
		}

		try
		{
			if (serialPort != null)
			{
				serialPort.close();
			}
		}
		catch (Exception exx)
		{
			exx.printStackTrace();
		}
		log.info("end the method macClose from CommServer");
	}

	/**
	 * Linux 系统下 此端口线程所对应的设备被拔除、端口线程关闭;
	 * 
	 * Linux 系统下 此端口线程所对应的设备被拔除、端口线程关闭;
	 * */
	public void close2() throws IOException
	{
		// Unlike macClose there are no null checks; the event listener is removed before the port
		// closes, and sends are marked disallowed afterwards.
		log.info("start the method close2 from CommServer");

		log.info("server " + this.portIDStr + " close2");
		outputStream.close();

		log.info("server " + this.portIDStr + " close2");
		inputStream.close();
		serialPort.removeEventListener();
		serialPort.close();

		isAllowSend = false;
		log.info("end the method close2 from CommServer");
	}

	/**
	 * 发送信息
	 * 
	 * @param outMsg
	 * @param waitTime 等待秒数
	 * @return 返回消息，无返回或失败时为null
	 */
	public IncomingMessage send(OutgoingMessage outMsg, int waitTime)
	{
		// Returns null without sending when, on Mac, the port is not open or sleep mode is set;
		// when, on Linux, the device file is missing; or when there is no current server. waitTime
		// is in seconds and is multiplied by 1000 for the handler, and any exception also yields
		// null.
		try{
		// The lock is static, so test() and every other CommServer instance wait here too.
		synchronized (readWriteLock)
		{
			// Mac 系统下，【端口】不存在或者不可用时，就直接返回，不处理任何文件和消息.
			if (CommServerThread.currentSystem.equals("Mac OS X") && CommServerThread.openPortIdFlag == false)
				return null;

			if (CommServerThread.currentSystem.equals("Linux") && CommServerThread.hasDevicefile == false)
			{
				return null;
			}

			if (CommServerThread.sleepMode && CommServerThread.currentSystem.equals("Mac OS X"))
			{
				return null;
			}

			// With no current server, outMsgContext is still updated for logging, but nothing is
			// handed to the handler.
			if (MutiDeviceService.curServer == null)
			{

				outMsgContext = TextUtil.replaceStr(outMsg.getContent(), replacestrOld,
					replacestrnew).toUpperCase();

				return null;
			}

			// On Mac, while the connect button is disabled and shows the Connect label, the wait
			// grows by 15 s; for example, waitTime 5 becomes 20 and the handler waits 20000 ms.
			if (AppFrame.frame != null && CommServerThread.currentSystem.equals("Mac OS X")
				&& AppFrame.getAppFrameInit().connButton != null
				&& AppFrame.getAppFrameInit().connButton.isEnabled() == false
				&& AppFrame.getAppFrameInit().connButton.getText().equals(
					CustomizeInit.getLanguageBean().getOperation_1_Connect()) == true)
			{
				waitTime += 15;
			}

			outMsgContext = TextUtil.replaceStr(outMsg.getContent(), replacestrOld, replacestrnew)
				.toUpperCase();

			IncomingMessage inMsg = commMsgHandler.send(outMsg, waitTime * 1000);

			if (inMsg != null)
			{
				log.debug("Sent AT Command=[" + outMsgContext + "]" + "   Result=["
					+ inMsg.getContent() + "]");
			}
			else
			{
				log.debug("Sent AT Command=[" + outMsgContext + "]" + "   Result=[" + inMsg + "]");
				// No reply to text containing "AT" anywhere (the content is already upper-cased,
				// so "what" counts too) is treated as a lost device, and
				// DriveEvulsionSearch.removeReiveSearch runs on a lazily created, reused search
				// object.
				if (outMsgContext.toUpperCase().indexOf("AT") > -1)
				{
					if (AppFrame.frame != null)
					{
						log.info("drive  Evulsion  Search start");
						if (driveEvulsionSearch == null)
						{
							driveEvulsionSearch = new DriveEvulsionSearch();
						}
						driveEvulsionSearch.removeReiveSearch();
						log.info("drive  Evulsion  Search end");
					}
					else
					{
						log.debug("AppFrame.frame is null");
					}
				}
				else
				{
					// 非AT内容(如短信正文)无返回时，补发Ctrl+Z结束输入
					OutgoingMessage t = new OutgoingMessage();
					// Integer.parseInt("1a", 16) is 26, the Ctrl+Z character, followed here by the
					// letter z.
					t.setContent(String.valueOf((char) (Integer.parseInt("1a", 16))) + "z");

					// The second wait uses the same timeout, so a silent device can hold the lock
					// for twice waitTime; with 5 s that is up to 10 s.
					inMsg = commMsgHandler.send(t, waitTime * 1000);
					if (inMsg == null)
					{
						log.debug("[Ctrl+Z]   Result=[" + inMsg + "]");
						if (AppFrame.frame != null)
						{
							log.info("drive  Evulsion  Search start");
							if (driveEvulsionSearch == null)
							{
								driveEvulsionSearch = new DriveEvulsionSearch();
							}
							driveEvulsionSearch.removeReiveSearch();
							log.info("server removeReiveSearch time: "
								+ System.currentTimeMillis());
							log.info("drive  Evulsion  Search end");
						}
						else
						{
							log.debug("AppFrame.frame is null");
						}
					}
					else
					{
						log.debug("[Ctrl+Z]   Result=["
							+ inMsg.getContent() + "]");
					}
				}
			}
			return inMsg;
		}
		}catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Same guards as send apart from the current-server check, with no Mac wait extension and no
	 * recovery on a null reply; exceptions are not caught here.
	 */
	public IncomingMessage test(OutgoingMessage outMsg, int waitTime)
	{
		synchronized (readWriteLock)
		{
			// Mac 系统下，【端口】不存在或者不可用时，就直接返回，不处理任何文件和消息.
			if (CommServerThread.currentSystem.equals("Mac OS X") && CommServerThread.openPortIdFlag == false)
				return null;

			if (CommServerThread.currentSystem.equals("Linux") && CommServerThread.hasDevicefile == false)
			{
				return null;
			}

			if (CommServerThread.sleepMode && CommServerThread.currentSystem.equals("Mac OS X"))
			{
				return null;
			}

			outMsgContext = TextUtil.replaceStr(outMsg.getContent(), replacestrOld, replacestrnew)
				.toUpperCase();

			IncomingMessage inMsg = commMsgHandler.send(outMsg, waitTime * 1000);

			if (inMsg != null)
			{
				log.debug("by test Sent AT Command=[" + outMsgContext + "]" + "   Result=["
					+ inMsg.getContent() + "]");
			}
			else
			{
				log.debug("by test Sent AT Command=[" + outMsgContext + "]" + "   Result=[" + inMsg
					+ "]");
			}

			return inMsg;
		}

	}

	/**
	 * Writes raw content to the port. Commands containing cpin, clck or cpwd are kept out of the
	 * logs. A write failure drops both queued directions and starts a device check or removal.
	 */
	public void writetoport(String msg)
	{
		try
		{
			if (!TextUtil.checkContainStr(msg, "cpin")
				&& !TextUtil.checkContainStr(msg, "clck")
				&& !TextUtil.checkContainStr(msg, "cpwd"))
			{
				log.error("WritetOport Send AT:[" + msg + "]");
			}

			// Phonebook writes (CPBW) that do not contain the sequence ,"80 are encoded by
			// TelHomeCode.Test on non-CDMA products; others fall to the plain path below.
			if (msg != null && msg.indexOf("CPBW") > -1 && msg.indexOf(",\"80") <= -1)
			{
				log.info("-begin-CPBW--test=" + msg);
				if ("CDMA".equalsIgnoreCase(CommonMethodBySMS.productNetType))
				{
					// ISO-8859-1 maps each char below 256 to exactly one byte.
					outputStream.write((msg).getBytes("iso8859-1"));
				}
				else
				{
					byte[] b = null;
					b = TelHomeCode.Test(msg);
					outputStream.write(b);
				}

				log.info("-end-CPBW--test=" + msg);

			}
			else
			{
				if (TextUtil.checkContainStr(msg, "cpin")
					|| TextUtil.checkContainStr(msg, "clck")
					|| TextUtil.checkContainStr(msg, "cpwd"))
				{
					// 密码相关命令不记录日志
				}
				else
				{
					log.info("Send AT:[" + msg + "]");
				}
				if ("CDMA".equalsIgnoreCase(CommonMethodBySMS.productNetType))
				{
					outputStream.write((msg).getBytes("iso8859-1"));
				}
				else
				{
					// Uses the platform default charset.
					outputStream.write((msg).getBytes());
				}
			}

			// The flush runs on every system except Mac.
			if (CommServerThread.currentSystem.equals("Mac OS X"))
			{

			}
			else
			{
				outputStream.flush();
			}
		}
		catch (Exception e)
		{
			// AT命令发送出现异常时的处理
			if (CommServerThread.currentSystem.equals("Mac OS X"))
			{
				// Mac系统下打开标志设置为false;
				CommServerThread.openPortIdFlag = false;
			}

			// Clearing both queues drops pending writes and any stale reply, so a waiting send
			// cannot receive a response meant for an earlier command.
			if (commMsgHandler.getMsgPool() != null)
			{
				commMsgHandler.getMsgPool().clearOutgoing();
				commMsgHandler.getMsgPool().clearIncoming();
			}
			if (AppFrame.frame != null)
			{
				// With the UI up, a port check on the current server runs unless there is no
				// current server or DriveEvulsionSearch.testFlag is already set.
				if (MutiDeviceService.curServer == null || DriveEvulsionSearch.testFlag == true)
				{

				}
				else
				{
					DriveEvulsionSearch driveEvulsionSearch = new DriveEvulsionSearch();
					driveEvulsionSearch.test(MutiDeviceService.curServer.portIDStr);
				}
			}
			else
			{
				// Without the UI, the current server is dropped and this port is taken off the
				// server list, the device list and the port list before portIdClose.
				if (MutiDeviceService.curServer != null)
				{
					MutiDeviceService.curServer = null;
					PublicConfig.device = "";
					if (CommServerThread.commServers != null)
					{
						CommServerThread.commServers.removeServer(serialPort.getName());
					}
					MutiDeviceService.removeDevice(serialPort.getName());
					mutiDeviceService.removeDevicePort(serialPort.getName());

					DriveEvulsionSearch driveEvulsionSearch = new DriveEvulsionSearch();
					driveEvulsionSearch.portIdClose(serialPort.getName());
				}
			}

		}
	}

	/**
	 * Writer loop: it sends at most one queued message per pass, about every 50 ms while messages
	 * wait and every 100 ms when idle. While atThreadFlag is true it only sleeps in 5 s steps and
	 * writes nothing.
	 */
	public void run()
	{
		for (;;)
		{
			if (atThreadFlag == true)
			{
				try
				{
					Thread.currentThread().sleep(5000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				continue;
			}

			// The Mac port-lost exit leaves the loop without calling close2.
			if (CommServerThread.currentSystem.equals("Mac OS X") && CommServerThread.openPortIdFlag == false)
			{
				break;
			}

			// The loop goes on unless, on Linux, sleepMode is set or the device file is missing,
			// or, on Mac, sleepMode is set. The check after the loop tests the same condition, so close2
			// runs only after that kind of exit. It does not run after the Mac port-lost break above.
			if (((CommServerThread.sleepMode == false && CommServerThread.hasDevicefile == true)
				|| CommServerThread.currentSystem.equals("Linux") == false)
				&& (CommServerThread.sleepMode == false || CommServerThread.currentSystem.equals("Mac OS X") == false))
			{
			}
			else
			{
				System.err.println("============CommServerThread.sleepMode==============" + CommServerThread.sleepMode + "");
				break;
			}

			// The 50 ms pause before each write spaces out consecutive commands.
			if (!commMsgHandler.getMsgPool().isOutgoingEmpty())
			{
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					log.info(e.getMessage());
				}
				OutgoingMessage outMsg = commMsgHandler.getMsgPool().pollOutgoing();
				// A message with null content is taken from the queue and dropped.
				if (outMsg != null && outMsg.getContent() != null)
				{
					writetoport(outMsg.getContent());
				}
			}
			else
			{

				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
					log.info(e.getMessage());
				}
			}

		}

		if ((CommServerThread.sleepMode == true || CommServerThread.hasDevicefile == false)
			&& CommServerThread.currentSystem.equals("Linux")
			|| (CommServerThread.sleepMode == true && CommServerThread.currentSystem.equals("Mac OS X")))
		{
			try
			{
				close2();
			}
			catch (final IOException ec)
			{
				log.error(ec.toString());
			}
		}

	}

	/**
	 * 消息过滤
	 */
	public void messageFilter(String msgContent)
	{

		// Any unread reply is discarded, so the queue only ever holds the newest response; a late
		// answer to a timed-out command is replaced by the next one.
		log.info("messageFilter:[" + msgContent + "]");

		if (commMsgHandler.getMsgPool().getIncomingMsgQueueSize() > 0)
		{
			commMsgHandler.getMsgPool().clearIncoming();
		}
		commMsgHandler.getMsgPool().putIncomingMsg(new IncomingMessage(msgContent));

	}

	// serialEvent接收返回值数据
	public void serialEvent(SerialPortEvent event)
	{

		// Only DATA_AVAILABLE is handled; every other event type falls through and is ignored.
		switch (event.getEventType())
		{

		/* 串口存在有效数据 */
		case SerialPortEvent.DATA_AVAILABLE:

			try
			{
				// The 100 ms pause lets more bytes arrive, so they are read within this one event.
				Thread.sleep(100);
			}
			catch (InterruptedException e2)
			{
				e2.printStackTrace();
			}

			// This local buffer collects all chunks of this event; it hides the field of the same
			// name.
			StringBuffer strBuffer = new StringBuffer();

			String content = null;

			try
			{

				log.error("SerialEvent Read InputStream Begin.");

				// Each pass reads what is available now; read may return fewer bytes, so only
				// numBytes are copied. ISO-8859-1 turns each byte into one char before trimming.
				while (inputStream.available() > 0)
				{
					// 数组容量
					readBuffer = new byte[inputStream.available()];

					// 大小和传输数据大小相同
					numBytes = inputStream.read(readBuffer);
					contentBytes = new byte[numBytes];

					// 将readBuffer拷贝到byte
					System.arraycopy(readBuffer, 0, contentBytes, 0, numBytes);

					// byte转换为String
					content = new String(contentBytes, "iso8859-1").trim();

					log.error("SerialEvent InputStream Return Result:["
						+ content + "]");

					// Each read is trimmed before the separator is added, so line breaks at chunk
					// edges are lost. The separator stands in for them until the replace before
					// messageFilter turns it back into "\r\n".
					strBuffer.append(content + AT_CONTENT_VALUE);

					try
					{
						// statusCall 0 refreshes the timer tree and resets truni; 1 or 2 clears
						// the scheduled data while truni is at most 30. For example, truni 30
						// clears and becomes 31, and later chunks skip the clear until the next
						// reset.
						if (TimerCall.statusCall == 0)
						{
							ScheduledTask.WriteTimerefreshTree();

							truni = 0;

						}
						else
						{
							if (TimerCall.statusCall == 1 || TimerCall.statusCall == 2)
							{
								if (truni > 30)
								{
									continue;
								}
								else
								{
									ScheduledTask.clearXmlLinkData();
									ScheduledTask.clear();
									truni = truni + 1;
								}
							}
						}
					}
					catch (RuntimeException e1)
					{
						e1.printStackTrace();
					}

				}

				// Every chunk ends with the separator, so cutting at its last occurrence drops
				// only the final one; for example, chunks "^RSSI:20" and "OK" give "^RSSI:20" +
				// separator + "OK".
				String inContent = strBuffer.toString().substring(0,
					strBuffer.toString().lastIndexOf(AT_CONTENT_VALUE));

				log.error("SerialEvent Read InputStream end===["
					+ inContent + "]");

				// 拆分报告内容
				List valueList = ConfigInterface.reportList;

				// Collects every piece cut out as a report or a matched response; these are
				// removed from inContent and dispatched as reports.
				List tempList = new ArrayList();

				try
				{

					// Each configured name is used as a regex; a leading ^ or + is escaped so
					// "^RSSI:" matches literally as "\^RSSI:". Other regex characters are left as
					// they are.
					for (int i = 0; i < valueList.size(); i++)
					{
						Map map = (Map) valueList.get(i);

						String regx = map.get("name").toString();
						if (regx.startsWith("^") || regx.startsWith("+"))
						{
							regx = "\\" + regx;
						}

						Pattern p = Pattern.compile(regx);
						Matcher m = p.matcher(inContent);
						// The matcher keeps scanning the string it was built on, even though
						// inContent is shortened inside the loop.
						while (m.find())
						{
							try
							{
								// temp starts at the first literal occurrence of the name, found
								// with indexOf rather than the regex, and runs to the end.
								String temp = inContent.substring(inContent.indexOf(map.get(
									"name").toString()));

								String result = "";

								// 先确定是上报
								String reportStr = "RING" + "+CLIP:" + "^ORIG:" + "^CEND:"
									+ "^OTACMSG:" + "^RSSI:" + "+CDSI:" + "^BOOT:" + "^CONF:" + "^SRVST:" + "^SIMST:" +
									"^MODE:" + "^SMMEMFULL:" + "^RSSILVL:" + "^HRSSILVL:" +
									"^CEND:" + "^CONN:" + "^HCMT:" + "^HCDS:" + "^HCMGSS:" + "^HCMGSF:" + "^DSFLOWRPT:" + "^STIN:" + "+CMTI:";

								// The same regex is tried against the list of known unsolicited
								// prefixes; a hit means the match is a report, and a miss, such as
								// "\+CMGL:", means a command response.
								Pattern reportP = Pattern.compile(regx);
								Matcher reportM = reportP.matcher(reportStr);
								if (reportM.find())
								{
									// A report with an in-chunk line break ends at the first CRLF;
									// only the first occurrence is removed from inContent.
									if (temp.indexOf("\r\n") > -1)
									{
										// 获得分割内容列表
										result = temp.substring(0, temp.indexOf("\r\n"));

										tempList.add(result);

										// 把上面分割的内容从inContent中去除
										String beStr = inContent.substring(0, inContent
											.indexOf(result));
										String afStr = inContent.substring(inContent.indexOf(result)
											+ result.length());

										inContent = beStr + afStr;

										continue;

									}
									else
									{

										// Chunks were trimmed, so a report at a chunk edge ends at
										// the separator, or at the end of the content when no
										// separator follows.
										if (temp.indexOf(AT_CONTENT_VALUE) > -1)
										{
											result = temp.substring(0, temp.indexOf(AT_CONTENT_VALUE));
										}
										else
										{
											result = temp.substring(0);
										}

										tempList.add(result);

										String beStr = inContent.substring(0, inContent
											.indexOf(result));
										String afStr = inContent.substring(inContent.indexOf(result)
											+ result.length());

										inContent = beStr + afStr;

										continue;
									}
								}
								else
								{
									// If any final result text (OK, ERROR, BUSY, ">" and so on)
									// appears anywhere after the match, the response keeps
									// everything up to the last CRLF; otherwise it stops at the
									// first separator.
									if (temp.indexOf(AT_CONTENT_VALUE) > -1)
									{
										if ((temp.toUpperCase().indexOf("OK") > -1)
											|| (temp.toUpperCase().indexOf("CONNECT") > -1)
											|| (temp.toUpperCase().indexOf("NO CARRIER") > -1)
											|| (temp.toUpperCase().indexOf("ERROR") > -1)
											|| (temp.toUpperCase().indexOf("NO DIALTONE") > -1)
											|| (temp.toUpperCase().indexOf("BUSY") > -1)
											|| (temp.toUpperCase().indexOf("NO ANSWER") > -1)
											|| (temp.toUpperCase().indexOf("+CME ERROR:") > -1)
											|| (temp.toUpperCase().indexOf("+CMS ERROR:") > -1)
											|| (temp.toUpperCase().indexOf("COMMAND NOT SUPPORT") > -1)
											|| (temp.toUpperCase().indexOf("TOO MANY PARAMETERS") > -1)
											|| (temp.toUpperCase().indexOf(">") > -1))
										{
											result = temp.substring(0, temp.lastIndexOf("\r\n"));
										}
										else
										{
											result = temp.substring(0, temp.indexOf(AT_CONTENT_VALUE));
										}
									}
									else
									{
										// For USSD, the result runs from +CUSD through ",15" or
										// ",72" plus those three characters; for example, +CUSD:
										// 0,"abc",15 followed by more text gives +CUSD:
										// 0,"abc",15.
										result = temp.substring(0);
										try
										{
											if (temp.indexOf("+CUSD") > -1 || temp.indexOf("+cusd") > -1)
											{
												if (temp.indexOf("+CUSD") > -1)
												{
													if (temp.indexOf(",15") > -1)
													{
														result = temp.substring(temp.indexOf("+CUSD"), temp.indexOf(",15") + 3);
													}
													else
													{
														if (temp.indexOf(",72") > -1)
														{
															result = temp.substring(temp.indexOf("+CUSD"), temp.indexOf(",72") + 3);
														}
													}
													log.error("SerialEvent Commserver CUSD Content Failed." + result);
												}
												else
												{
													if (temp.indexOf(",15") > -1)
													{
														result = temp.substring(temp.indexOf("+CUSD"), temp.indexOf(",15") + 3);
													}
													else
													{
														if (temp.indexOf(",72") > -1)
														{
															result = temp.substring(temp.indexOf("+CUSD"), temp.indexOf(",72") + 3);
														}
													}
													log.error("SerialEvent Commserver CUSD Content Failed." + result);
												}
											}
											else
											{
												if (temp.indexOf("+cusd") > -1)
												{
													if (temp.indexOf(",15") > -1)
													{
														result = temp.substring(temp.indexOf("+cusd"), temp.indexOf(",15") + 3);
													}
													else
													{
														if (temp.indexOf(",72") > -1)
														{
															result = temp.substring(temp.indexOf("+cusd"), temp.indexOf(",72") + 3);
														}
													}
													log.error("SerialEvent Commserver cusd Content Failed." + result);
												}
											}
										}
										catch (Exception en)
										{
											log.error("SerialEvent Commserver cusd and CUSD Failed.");
										}
									}

									// changeStringValue removes only the first occurrence of the
									// result here.
									tempList.add(result);

									inContent = changeStringValue(inContent, result);
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
								log.error("SerialEvent Commserver Intercept Content Failed.");
							}
						}

						// After each pattern, every collected piece so far, including those from
						// earlier patterns, is removed everywhere in inContent.
						for (int indexValue = 0; indexValue < tempList.size(); indexValue++)
						{
							String value = tempList.get(indexValue).toString();

							inContent = inContent.replace(value, "");
						}

					}
				}
				catch (Exception ex)
				{
					log.error("Commserver SerialEvent Intercept Content Failed 1315.");

				}

				log.error("SerialEvent Report Result Content List==="
					+ tempList);

				log.error("SerialEvent Return Result Content===["
					+ inContent + "]");

				// 报告处理
				disposalATReportInfo(tempList);

				// The separators left between chunks become CRLF again.
				inContent = inContent.replace(AT_CONTENT_VALUE, "\r\n");

				log.error("SerialEvent Return Result Replace Content===["
					+ inContent + "]");

				// A reply that is empty, or only line breaks, after the reports are cut out is not
				// queued; the reports were already dispatched above.
				if (inContent == null || inContent.length() <= 0)
				{
					break;
				}

				String tempStr = inContent.replace("\r\n", "");

				if (tempStr == null || tempStr.length() <= 0)
				{
					break;
				}

				messageFilter(inContent);

				// This checks `content`, the last chunk read, while the whole filtered response is
				// what is appended below.
				if ((TextUtil.checkContainStr(content, "CPBR:") || TextUtil.checkContainStr(
					content,
					"cpbr:")))
				{
					if (TextUtil.checkContainStr(inContent, "?CPBR: (")
						&& TextUtil.checkContainStr(inContent, "?cpbr: ("))
					{
						// 范围查询结果不计入电话本内容
					}
					else
					{
						telhomeStr = telhomeStr + inContent;
					}

				}

				try
				{
					// SMS list (CMGL) responses are appended to the shared simListStr.
					if (TextUtil.checkContainStr(inContent, "CMGL:")
						|| TextUtil.checkContainStr(inContent, "cmgl:"))
					{
						simListStr = simListStr + inContent;
					}
				}
				catch (RuntimeException e)
				{

				}

				// This break leaves the switch after one full read of the event.
				break;

			}
			catch (IOException e)
			{
				// An IOException during reading drops the whole event: nothing is dispatched or
				// queued.
				break;
			}

		}

	}

	/**
	 * 从内容中去除首次出现的结果串，失败时返回原内容
	 */
	private String changeStringValue(String inContent, String result)
	{
		// Example: "AB+X:1CD" with result "+X:1" gives "ABCD"; a missing result makes indexOf
		// return -1, substring throws, and the input is returned unchanged.
		try
		{
			String beStr = inContent.substring(0, inContent.indexOf(result));
			String afStr = inContent.substring(inContent.indexOf(result) + result.length());
			inContent = beStr + afStr;
			return inContent;
		}
		catch (Exception ex)
		{
			return inContent;
		}
	}

	/**
	 * 报告内容进行分析处理
	 * 
	 * @param tempList
	 */
	private void disposalATReportInfo(List tempList)
	{

		// Checks are not exclusive, so one report can reach several handlers. Call handling and
		// InitiativeReportService get every report, SMS handling only when PublicConfig.textFlag
		// is set, and ^DSFLOWRPT only at the start of the text. An exception stops the rest of the
		// list.
		try
		{
			for (int index = 0; index < tempList.size(); index++)
			{
				String reportStr = tempList.get(index).toString();

				if (TextUtil.checkContainStr(reportStr, "+CUSD:"))
				{
					UssdService.setCusdValue(reportStr);
				}

				if (PublicConfig.textFlag)
				{
					receiveShortMessageMain(reportStr);
				}

				receiveCallDataCardMessage(reportStr);

				if (TextUtil.checkContainStr(reportStr, strSIMST)
							|| TextUtil.checkContainStr(reportStr, strSysInfo)
							|| TextUtil.checkContainStr(reportStr, strSRVST))
					{
						simstPool.putSimstMsg(reportStr);
					}
				
				if (TextUtil.checkContainStr(reportStr, strSTIN))
				{
					stkPool.putSTKMsg(reportStr);
					STKService.getInstance().openSTKDialog(reportStr);
				}
				if (TextUtil.checkContainStr(reportStr, strOTACMSG))
				{
					otaPool.putOTAMsg(reportStr);
				}
				// ^CEND: also passes isMatch, so it reaches both the call pool and otaEndPool.
				if (TextUtil.checkContainStr(reportStr, strCEND))
				{
					System.err.println("=======reportStr=====" + reportStr);

					otaEndPool.putOTAMsg(reportStr);
				}

				if (reportStr.startsWith("^DSFLOWRPT"))
				{
					NetCommService.reportFlowSpeedInfo(reportStr);
				}

				/**
				 * 主动上报 信息
				 */
				InitiativeReportService.reportChangeView(reportStr);
			}
		}
		catch (Exception ex)
		{
			log.info("report info analyse failed.");
		}

	}

	private boolean isMatch(String context)
	{
		// Substring tests, so the prefixes may appear anywhere in the text.
		if (context.indexOf("RING") > -1 || context.indexOf("^ORIG:") > -1
			|| context.indexOf("^CONF:") > -1 || context.indexOf("^CONN:") > -1
			|| context.indexOf("+CCWA:") > -1 || context.indexOf("^CEND:") > -1)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	private void receiveCallDataCardMessage(String receiveContext)
	{
		// A pending RING is joined with whatever report comes next; for example, "RING" then
		// "+CLIP: \"123\",129" is handled as one string and later cut to start at +CLIP:.
		if (!this.ringTmp.equalsIgnoreCase(""))
		{
			ringTmp = ringTmp + receiveContext;
			receiveContext = ringTmp;
			ringTmp = "";
		}
		else
		{
			// RING without +CLIP is held back and not handled until the next report arrives.
			if (receiveContext.indexOf("RING") > -1
				&& receiveContext.indexOf("+CLIP") <= -1)
			{
				this.ringTmp = receiveContext;
				return;
			}
		}

		if (isMatch(receiveContext))
		{
			// Removing CR and turning LF into commas makes a multi-line report a single
			// comma-separated line.
			String callInfoStr = receiveContext.replaceAll("\r", "");
			callInfoStr = callInfoStr.replaceAll("\n", ",");
			receiveCallMessage(callInfoStr);
		}
	}

	private void receiveCallMessage(String content)
	{
		String info = content;

		// The checks run in a fixed order, so text holding both RING and ^CEND: is cut at RING;
		// text before the first recognized prefix is discarded.
		if (info.indexOf("RING") > -1)
		{
			log.error("=======[report]==========blank=====report======"
				+ content + "[simend]");
			info = info.substring(info.indexOf("RING"));
			if (info.indexOf("+CLIP:") > -1)
			{
				log.error("=======[report]==========blank=====report======"
					+ content + "[simend]");
				info = info.substring(info.indexOf("+CLIP:"));
			}
		}
		else if (info.indexOf("^ORIG:") > -1)
		{
			log.error("=======[report]==========blank=====report======"
				+ content + "[simend]");
			info = info.substring(info.indexOf("^ORIG:"));
		}
		else if (info.indexOf("^CONF:") > -1)
		{
			log.error("=======[report]==========blank=====report======"
				+ content + "[simend]");
			info = info.substring(info.indexOf("^CONF:"));
		}
		else if (info.indexOf("^CONN:") > -1)
		{
			log.error("=======[report]==========blank=====report======"
				+ content + "[simend]");
			info = info.substring(info.indexOf("^CONN:"));
		}
		else if (info.indexOf("+CCWA:") > -1)
		{
			log.error("=======[report]==========blank=====report======"
				+ content + "[simend]");
			info = info.substring(info.indexOf("+CCWA:"));
		}
		else if (info.indexOf("^CEND:") > -1)
		{
			log.error("=======[report]==========blank=====report======"
				+ content + "[simend]");
			info = info.substring(info.indexOf("^CEND:"));
		}
		try
		{
			CommonConfigCallInfo.getInstance().fillPool(info);

		}
		catch (RuntimeException e1)
		{
			log.error("call the NewSimTipServer.getNewSimReportInfo(repor) error");
		}

	}

	/**
	 * Text with +CMT: is passed on whole; only +CMTI: or +CDSI: text is split into lines, and
	 * lines without any of the three prefixes are ignored by receiveShortMessage.
	 */
	public static void receiveShortMessageMain(String receiveContext){
		if(TextUtil.checkContainStr(receiveContext, "+CMT:")
				|| TextUtil.checkContainStr(receiveContext, "+CMTI:")
				|| TextUtil.checkContainStr(receiveContext, "+CDSI:"))
			{
				// 多条上报时按行拆分逐条处理
				if(!TextUtil.checkContainStr(receiveContext, "+CMT:"))
				{
					String[] bufArray = receiveContext.replaceAll("\r", "").split("\n");
					for(int i =0 ;i< bufArray.length ; i++ )
					{
						log.info("bufArray"+"["+i+"]="+bufArray[i]);
						receiveShortMessage(bufArray[i]);
					}
				} else {
				receiveShortMessage(receiveContext);
				}
		}
	}
	/**
	 * +CMTI: takes precedence over +CDSI: when cutting off the leading text; +CMT: content is
	 * passed to NewSimTipServer unchanged.
	 */
	public static void receiveShortMessage(String content)
	{
		if (TextUtil.checkContainStr(content, "+CMT:")
			|| TextUtil.checkContainStr(content, "+CMTI:")
			|| TextUtil.checkContainStr(content, "+CDSI:"))
		{
			String repor = content;

			if (repor.indexOf("+CMTI:") > -1)
			{
				log.error("=======[sim]==========blank=====report======"
					+ content + "[simend]");
				repor = repor.substring(repor.indexOf("+CMTI:"));
			}
			else
			{
				if (repor.indexOf("+CDSI:") > -1)
				{
					log.error("=======[report]==========blank=====report======"
						+ content + "[simend]");
					repor = repor.substring(repor.indexOf("+CDSI:"));
				}
			}
			try
			{
				NewSimTipServer.getNewSimReportInfo(repor);

			}
			catch (RuntimeException e1)
			{
				log.info("call the NewSimTipServer.getNewSimReportInfo(repor) error");
			}

		}

	}
}
