/*
 * Runs a menu-and-prompt session with a device over AT commands. It sends AT^STGI queries and
 * AT^STGR answers through the current CommServer, then parses the comma-separated replies into
 * menu lists, prompt fields or tone settings, which it shows through STKDialog, prompt dialogs or
 * sound playback. A session starts in openSTKDialog when a "^STIN:0," report arrives. User choices
 * go through managementSelect or managementBack into sendSTGR, which polls STKStatePool for the
 * next "^STIN:" report and dispatches on its first field to a handler; a handler may call sendSTGR
 * again. The singleton instance and static fields hold the state shared between these steps.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.business.ussd.UssdCode;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.OpenUrlLink;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.messages.STKStatePool;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.stk.STKDialog;
import com.huawei.mobilePartner.gui.ui.stk.STKGetInputDialog;
import com.huawei.mobilePartner.gui.ui.stk.STKMsgPrompt;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Cursor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JTable;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

/**
 * Single shared instance from getInstance; currentSTIN, the menu lists and the static input fields
 * carry state from one AT exchange to the next.
 */
public class STKService {
	
	/**
	 * 使用国际化 Language MODEL
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	/**
	 * The logger is keyed on DiagnosisService.class, so entries from this class are filed under
	 * that name.
	 */
	public LogATConfig log = Log.getATLog(DiagnosisService.class);

	/**
	 * Directory of the tone files; getPlayTone rewrites its separators and appends "tone_N.wav" to
	 * it.
	 */
	private static String configXmlPath = XMLTool.getClassPath()
	+ "/config/STKSoundFile/";
	
	private static STKService stkService;
	
	/**
	 * Read right after the input dialog's setVisible(true) returns: 0 sends the typed text, 1
	 * sends a refusal, and any other value sends nothing.
	 */
	public static int inputResult = 0;	
	/**
	 * Text typed in the input dialog; when it is empty and inputResult is 0, no AT^STGR is sent.
	 */
	public static String inputStrig = "";	
	/**
	 * Third field of the last Get Inkey or Get Input reply; it picks the encoder for the answer:
	 * "0" is UssdCode 7-bit, "2" is enCodeString, "3" is TelHomeCode.gb2unicode.
	 */
	public static String inputCodeType = "";	
	/**
	 * Echo flag handed to STKGetInputDialog; getInput takes it from reply field 4, while getInkey
	 * passes a literal "1" instead.
	 */
	public static String closeEcho = "1";	
	/**
	 * Set to true when a Display Text reply's field 2 is "0", and to false when it is "1".
	 */
	public static boolean autoClose = false;	
	/**
	 * Prompt text and minimum/maximum answer length passed to STKGetInputDialog; getInkey fixes
	 * both lengths at 1.
	 */
	private String TextInfo = "";	
	private int SizeMin = 0;	
	private int SizeMax = 0;	
	/**
	 * Encoded answer that is placed inside quotes in the AT^STGR response.
	 */
	private String inputCode = "";
	private String toneType = "";
	/**
	 * Tone length in milliseconds: reply seconds times 1000. It is only updated when the Play Tone
	 * reply has a second field.
	 */
	private int duration = 0;
	private String soundFilePath = "";
	/**
	 * Only slots 0 and 1 are used: the command type and the qualifier of the last "^STIN:" report.
	 * managementBack and managementSelect branch on slot 0.
	 */
	private String[] currentSTIN = new String[10];
	/**
	 * True while the table shows the main menu rather than a submenu.
	 */
	public  boolean isMainMenu = true;
	/**
	 * Stream of the last untimed tone, opened on the playback thread inside playSound.
	 */
	private static AudioStream   as   = null;
	private static InputStream 	 in   = null;
	private Map<String, String>   map = new HashMap<String, String>();
	
	/**
	 * Replaced on every getReceiveAT call with MutiDeviceService's current server.
	 */
	CommServer server = null;
	/**
	 * One message object reused for every send; getReceiveAT overwrites its content each time.
	 */
	OutgoingMessage outMsg = new OutgoingMessage();
	IncomingMessage inMsg = null;
	
	/**
	 * Last reply text. getReceiveAT writes it, and several callers write it again with the same
	 * value.
	 */
	private String  receiveContext;
	private String  ATStr;
	private String  ATStr1;
	/**
	 * Rebuilt by getSelItem for each type-6 report; the table shows it through refreshSTKPanel.
	 */
	public static List subMenuList = new ArrayList();
	/**
	 * Replaced with a fresh model on every refreshSTKPanel call.
	 */
	public TelBookTableModel stkTableModel = new TelBookTableModel();
	public JTable boxTable = new RTLJTable();
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static STKService getInstance() {
		if (stkService == null) {
			stkService = new STKService();
		}
		return stkService;
	}
/**
 * 空的构造函数
 * */
	private STKService(){
		
	}
	
	/**
	 * Sends one AT command and returns the raw reply text, or "ERROR" if anything throws, such as
	 * no current server, a failed send or a null reply. Callers detect failure with
	 * indexOf("ERROR"). Being synchronized, it lets only one caller at a time use the shared
	 * outMsg, ATStr and receiveContext.
	 */
	public synchronized String getReceiveAT(String at)
	{
		// Cleared before sending so that a failed send does not return the previous command's
		// reply.
		this.receiveContext = null;
		
		try {
			this.server = MutiDeviceService.getCurrentServer();
			// Integer.parseInt("1a", 16) is 26, so the command is followed by a carriage return,
			// the character with code 26 and a literal 'z'.
			ATStr = at + "\r" + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = at;
					
			outMsg.setContent(ATStr);
			
			// The second argument, 30, is passed as is to CommServer.send. If send returns null,
			// getContent throws and the catch below turns this into "ERROR".
			inMsg = server.send(outMsg, 30);	
			receiveContext=inMsg.getContent();
			
		} catch (Exception e) {
			log.error("****** " + at + " ****** has Exception ****** return ****** ERROR ******");
			this.receiveContext = "ERROR";
		}
		return this.receiveContext;
	}
	
	/**
	 * The last parsed main menu, or null after a failed read. Several places redisplay it to
	 * return to the top level.
	 */
	static List mainMenuList = new ArrayList();
	
	/**
	 * @Description:返回主菜单的菜单索引号和菜单文本项
	 * @return 主菜单的List对象或null
	 */
	public List getMainMenuList()
	{
		// Reads the main menu with AT^STGI=0,0. The reply carries one "STGI:" segment per item,
		// and each segment becomes a map holding "index" (field 0) and the decoded "value" (field
		// 2).
		this.receiveContext = this.getReceiveAT("AT^STGI=0,0");
		log.error("****** AT^STGI=0,0 ****** return ******"+this.receiveContext+"******");
		// An error reply yields null, both here and in mainMenuList; openSTKDialog opens nothing
		// in that case.
		if ((this.receiveContext.indexOf("ERROR") > -1) || (this.receiveContext.indexOf("COMMAND NOT SUPPORT") > -1)) {
			mainMenuList = null;
			return mainMenuList;
		}
		// Element 0 is the text before the first marker, so the loop starts at 1.
		String[] atStr = this.receiveContext.split("STGI:");
		String item = null;
		mainMenuList = new ArrayList();
		for (int i = 1; i < atStr.length; i++) {
			item = Tools.checkNull(atStr[i]);
			item = TextUtil.replaceStr2(item, "^", "");
			item = TextUtil.replaceStr2(item, "\"", "");
			item = TextUtil.replaceStr2(item, "\n", "");
			item = TextUtil.replaceStr2(item, "\r", "");
			item = TextUtil.replaceStr2(item, "OK", "");
			
			// Each segment must have at least three comma-fields, or str[2] throws out of this
			// method. Example: a cleaned item "1,3,4142" has field 2 "4142", whose prefix "41" is
			// not 80/81/82, so deCodeString turns it into "AB".
			String[] str = TextUtil.split(item, ",");
			String codeType = "";
			// When field 2 is shorter than two characters, codeType stays "" and the text goes to
			// deCodeString.
			if (str[2].length()>=2) {
				codeType = str[2].substring(0,2);
			}
			if(("80".equals(codeType)) || ("81".equals(codeType)) || ("82".equals(codeType))){
				str[2] = this.deCodeUnicodeSTK(str[2]);
			}
			else{
				str[2] = this.deCodeString(str[2]);
			}
			HashMap map = new HashMap();
			map.put("index", str[0]);
			map.put("value", str[2]);
			mainMenuList.add(map);
		}
		// With the state reset to 0,0, managementSelect answers the next pick with
		// AT^STGR=0,0,1,<index>.
		currentSTIN[0] = "0";
		currentSTIN[1] = "0";
		
		return mainMenuList;
	}
	
	/**
	 * @Description:单板上报主菜单(^STIN:0)且STK窗口未打开时，读取主菜单并打开STK窗口
	 */
	public void openSTKDialog(String stinReport){
		// Only reports whose text, once trimmed, starts with "0," open the dialog, and only when
		// the dialog's table is not already on screen.
		String stinText = TextUtil.replaceStr2(stinReport, "^STIN:", "").trim();
		if(!stinText.startsWith("0,") || (STKDialog.boxTable != null && STKDialog.boxTable.isShowing())){
			return;
		}
		// Its own thread: the report comes from the serial reader, which must not wait for the
		// AT^STGI=0,0 reply nor for the modal dialog.
		new Thread(new Runnable(){
			public void run(){
				// The dialog is made visible only when the menu read succeeded.
				AppFrame.stkMainManuList = getMainMenuList();
				if(AppFrame.stkMainManuList != null){
					isMainMenu = true;
					STKDialog.getInstance().setVisible(true);
				}
			}
		}).start();
	}
	
	/**
	 * @Description:当前菜单管理返回上一级菜单
	 */
	public void managementBack(){
		// Only type "6" (a submenu) sends anything on Back. Example: currentSTIN {"6","2"} gives
		// "AT^STGR=6,2,3,0". All other types do nothing.
		if("0".equals(currentSTIN[0])||"1".equals(currentSTIN[0])||"2".equals(currentSTIN[0])
			||"3".equals(currentSTIN[0])||"4".equals(currentSTIN[0])||"5".equals(currentSTIN[0])){
			
		}else if("6".equals(currentSTIN[0])){
			String cmd = "AT^STGR="+currentSTIN[0]+","+currentSTIN[1]+","+"3"+","+"0";
			this.sendSTGR(cmd);
		}
		else if("11".equals(currentSTIN[0])||"12".equals(currentSTIN[0])){
			
		}
	}
	
	/**
	 * @Description:当前菜单管理选中
	 */
	public void managementSelect(String index){
		// Example: index "3" with currentSTIN {"6","2"} gives "AT^STGR=6,2,1,3". At the main menu
		// (type 0) the qualifier is always sent as 0.
		if("0".equals(currentSTIN[0])){
			String cmd = "AT^STGR=0,0,1,"+index;
			this.sendSTGR(cmd);
		}else if("1".equals(currentSTIN[0])||"2".equals(currentSTIN[0])||"3".equals(currentSTIN[0])
				||"4".equals(currentSTIN[0])||"5".equals(currentSTIN[0])){
			
		}else if("6".equals(currentSTIN[0])){
			String cmd = "AT^STGR="+currentSTIN[0]+","+currentSTIN[1]+","+"1"+","+index;
			this.sendSTGR(cmd);
		}
		else if("11".equals(currentSTIN[0])||"12".equals(currentSTIN[0])){
			
		}
	}
	
	/**
	 * @Description:根据接收到的单板主动上报的STIN内容发送相应的AT^STGR命令
	 */
	public void sendSTGR(String stgrCmd){
		// Shows the wait cursor, sends the response, then waits on a new thread for the device's
		// next "^STIN:" report. The queue is cleared before the command goes out, and is only
		// polled after it.
		STKDialog.getInstance().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		STKStatePool.getSTKStatePool().clearQueue();
		this.receiveContext = this.getReceiveAT(stgrCmd);
		log.error("****** "+stgrCmd+" ****** return ******"+this.receiveContext+"******");
		
		// A rejected response drops the session back to the main menu view and resets the state to
		// type 0.
		if (this.receiveContext.indexOf("ERROR") > -1) {
			System.err.println("ERROR!!return back!!!");
			STKDialog.getInstance().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			refreshSTKPanel(mainMenuList);
			STKDialog.backButton.setEnabled(false);
			this.isMainMenu = true;
			currentSTIN[0] = "0";
			return;
		}
		
		// Polls up to 60 times with 500 ms between empty polls, so it waits about 30 s at most.
		// The handlers it calls run on this thread, and any sendSTGR they call starts another one.
		Thread thr = new Thread(new Runnable(){

            public void run(){	
            	STKStatePool.getSTKStatePool().printQueue();
            	String stkMsg = "";
        		for(int i = 1;i <= 60; i++ ){
	   			    stkMsg = (String)STKStatePool.getSTKStatePool().pollSimst();
	   			    if(stkMsg != null){
	   			       log.error("****** not sleep...,the result is: "+stkMsg+" ******");
	   			//小菊花光标改为正常光标
	   			       STKDialog.getInstance().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	   			       break;
	   			     }else{
		   			    try {
		   			    	log.error("****** sleep... ******");
		   			    	Thread.sleep(500);
		   				} catch (InterruptedException e) {
		   					
		   					e.printStackTrace();
		   				}
	   			     }
	   			   }
        		//小菊花光标改为正常光标
			    STKDialog.getInstance().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			    // No report arrived within 60 polls, so the view returns to the main menu.
			    if(stkMsg == null){
					refreshSTKPanel(mainMenuList);
					STKDialog.backButton.setEnabled(false);
					isMainMenu = true;
					currentSTIN[0] = "0";
			    }
			    // Example: "^STIN:6,1" becomes "6,1", which gives stinStr {"6","1"} and the query
			    // "AT^STGI=6,1". The report must contain a comma, or stinStr[1] throws on this
			    // thread.
			    String stinText = TextUtil.replaceStr2(stkMsg, "^STIN:", "");
			    if(stinText != null){
					String[] stinStr = stinText.split(",");
					currentSTIN[0] = stinStr[0];
					currentSTIN[1] = stinStr[1];
					String stinCmd = "AT^STGI="+stinStr[0]+","+stinStr[1];
					// Type 0 is only logged; the main menu is not read again here.
					if("0".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
					}else if("1".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
						getDisplayText(stinCmd);
					}else if("2".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
						getInkey(stinCmd);
					}else if("3".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
						getInput(stinCmd);
					}else if("4".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
						getSetupCall(stinCmd);
					}else if("5".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
						getPlayTone(stinCmd);
					}else if("6".equals(stinStr[0])){
						// Type 6 replaces the table with the submenu and enables Back.
						subMenuList = getSelItem(stinCmd);
						refreshSTKPanel(subMenuList);
						STKDialog.backButton.setEnabled(true);
						isMainMenu = false;
					}else if("7".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
						getRefresh(stinCmd);
					}else if("8".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
						getSendSS(stinCmd);
					}else if("9".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
						getSendSMS(stinCmd);
					}else if("10".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
						getSendUSSD(stinCmd);
					}else if("11".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
						getLaunchBrowser(stinCmd);
					}else if("12".equals(stinStr[0])){
						log.error("****** currentSTIN[0],currentSTIN[1]: "+currentSTIN[0]+","+currentSTIN[1]);
						getIdleModeText(stinCmd);
					}else if("99".equals(stinStr[0])){
						refreshSTKPanel(mainMenuList);
						STKDialog.backButton.setEnabled(false);
						isMainMenu = true;
						currentSTIN[0] = "0";
					}else{
						log.error("****** no matched command type!!! ****** "+currentSTIN[0]+","+currentSTIN[1]);
						refreshSTKPanel(mainMenuList);
						STKDialog.backButton.setEnabled(false);
						isMainMenu = true;
						currentSTIN[0] = "0";
					}
				}
           } 
       }
); 
    thr.start();
	}
	
	/**
	 * @Description:处理Display Text命令
	 */
	public void getDisplayText(String stinCmd){
		// Fetches the text for a Display Text command and answers it with AT^STGR=1,1,1 (accepted)
		// or 1,1,0 (refused).
		try {
			String stgiContext = this.getReceiveAT(stinCmd);
			log.error("****** "+stinCmd + " ****** return ****** "+stgiContext+" ******");
			
			// getReceiveAT also stores its reply in receiveContext, so this test reads the same
			// text as stgiContext.
			if ((this.receiveContext.indexOf("ERROR") > -1) || (this.receiveContext.indexOf("COMMAND NOT SUPPORT") > -1)) {
				String cmd = "AT^STGR=1,1,0";
				this.sendSTGR(cmd);
				return;
			}
			
			// Keeps what follows the first "^STGI:" (6 characters), then strips quotes, line
			// breaks and "OK". Example: ^STGI:"4869",4,0 plus OK becomes "4869,4,0".
			if(stgiContext.indexOf("^STGI:")>-1){
				stgiContext = stgiContext.substring((stgiContext.indexOf("^STGI:")+6));
			}
			stgiContext = TextUtil.replaceStr2(stgiContext, "^STGI:", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\"", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\n", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\r", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "OK", "");
			String[] atStr = stgiContext.split(",");
			// Fewer than three fields is answered with a refusal.
			if(atStr.length<3){
				String cmd = "AT^STGR=1,1,0";
				this.sendSTGR(cmd);
				log.error("****** the text array's length is less than 3! return back!!******");
				return;
			}
			// Field 1 picks the decoder: "8" uses deCodeUnicodeSTK, "0" uses 7-bit, "4" uses hex
			// pairs, so "4869" becomes "Hi". Any other value leaves the text as received.
			if("8".equals(atStr[1])){
				atStr[0] = this.deCodeUnicodeSTK(atStr[0]);
			}else if("0".equals(atStr[1])){
				atStr[0] = new UssdCode().decode7bit(atStr[0]);
			}else if("4".equals(atStr[1])){
				atStr[0] = this.deCodeString(atStr[0]);
			}
			
			// Field 2 is "0" or "1"; both show the same confirm dialog and differ only in
			// autoClose. Any other field-2 value shows nothing and sends nothing.
			if("0".equals(atStr[2])){
				this.autoClose = true;
				int result = STKMsgPrompt.showConfirmDialog(null, atStr[0],"",2);
				// Dialog result 0 accepts and 1 refuses; any other result sends no response.
				if(result == 0){
					String cmd = "AT^STGR=1,1,1";
					this.sendSTGR(cmd);
				}else if(result == 1){
					String cmd = "AT^STGR=1,1,0";
					this.sendSTGR(cmd);
				}
				
			}else if("1".equals(atStr[2])){
				this.autoClose = false;
				int result = STKMsgPrompt.showConfirmDialog(null, atStr[0],"",2);
				if(result == 0){
					String cmd = "AT^STGR=1,1,1";
					this.sendSTGR(cmd);
				}else if(result == 1){
					String cmd = "AT^STGR=1,1,0";
					this.sendSTGR(cmd);
				}
			}
		} catch (Exception e) {
			// Parse or dialog failures are printed, and no AT^STGR answer is sent.
			e.printStackTrace();
		}
	}
	
	/**
	 * @Description:处理Get Inkey 命令
	 */
	public void getInkey(String stinCmd){
		// Handles a single-key request: it reads the prompt and answers with AT^STGR=2,1,1,"<key>"
		// or refuses with 2,1,0.
		try {
			String stgiContext = this.getReceiveAT(stinCmd);
			log.error("****** "+stinCmd + " ****** return ****** "+stgiContext+" ******");
			
			if ((this.receiveContext.indexOf("ERROR") > -1) || (this.receiveContext.indexOf("COMMAND NOT SUPPORT") > -1)) {
				String cmd = "AT^STGR=2,1,0";
				this.sendSTGR(cmd);
				return;
			}
			
			if(stgiContext.indexOf("^STGI:")>-1){
				stgiContext = stgiContext.substring((stgiContext.indexOf("^STGI:")+6));
			}
			stgiContext = TextUtil.replaceStr2(stgiContext, "^STGI:", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\"", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\n", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\r", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "OK", "");
			String[] atStr = stgiContext.split(",");
			if(atStr.length<3){
				String cmd = "AT^STGR=2,1,0";
				this.sendSTGR(cmd);
				log.error("****** the inkey array's length is less than 3! return back!!******");
				return;
			}
			if("8".equals(atStr[1])){
				atStr[0] = this.deCodeUnicodeSTK(atStr[0]);
			}else if("0".equals(atStr[1])){
				atStr[0] = new UssdCode().decode7bit(atStr[0]);
			}else if("4".equals(atStr[1])){
				atStr[0] = this.deCodeString(atStr[0]);
			}
			
			this.TextInfo = atStr[0];
			this.inputCodeType = atStr[2];
			this.SizeMin = 1;
			this.SizeMax = 1;
			
			// Type "1" is a yes/no question: result 0 sends "31" and result 1 sends "30".
			if("1".equals(atStr[2])){
				int result = STKMsgPrompt.showConfirmDialog(null, atStr[0],"",2);
				if(result == 0){
					String cmd = "AT^STGR=2,1,1,\"31\"";
					this.sendSTGR(cmd);
				}else if(result == 1){
					String cmd = "AT^STGR=2,1,1,\"30\"";
					this.sendSTGR(cmd);
				}
			}else{
				// The static inputResult and inputStrig are read as soon as setVisible returns.
				STKGetInputDialog stkGetInkey = new STKGetInputDialog(null,this.TextInfo,this.inputCodeType,this.SizeMin,this.SizeMax,"1");
				stkGetInkey.setVisible(true);
				
				if(this.inputResult == 0){
					if(!("".equals(this.inputStrig))){
						// An inputCodeType outside "0", "2" and "3" leaves inputCode untouched.
						if("0".equals(this.inputCodeType)){
							this.inputCode = new UssdCode().encode7bit(this.inputStrig);
						}else if("2".equals(this.inputCodeType)){
							this.inputCode = this.enCodeString(this.inputStrig);
						}else if("3".equals(this.inputCodeType)){
							this.inputCode = TelHomeCode.gb2unicode(this.inputStrig);
						}
						String cmd = "AT^STGR=2,1,1,\""+this.inputCode+"\"";
						this.sendSTGR(cmd);
					}
				}else if(this.inputResult == 1){
					String cmd = "AT^STGR=2,1,0";
					this.sendSTGR(cmd);
				}	
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @Description:处理Get Input 命令
	 */
	public void getInput(String stinCmd){
		// Like getInkey, but the reply must have at least seven fields: [0] text, [1] coding, [2]
		// input coding, [4] echo flag, [5] minimum and [6] maximum length.
		try {
			String stgiContext = this.getReceiveAT(stinCmd);
			log.error("****** "+stinCmd + " ****** return ****** "+stgiContext+" ******");
			
			if ((this.receiveContext.indexOf("ERROR") > -1) || (this.receiveContext.indexOf("COMMAND NOT SUPPORT") > -1)) {
				String cmd = "AT^STGR=3,1,0";
				this.sendSTGR(cmd);
				return;
			}
			
			if(stgiContext.indexOf("^STGI:")>-1){
				stgiContext = stgiContext.substring((stgiContext.indexOf("^STGI:")+6));
			}
			stgiContext = TextUtil.replaceStr2(stgiContext, "^STGI:", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\"", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\n", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\r", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "OK", "");
			String[] atStr = stgiContext.split(",");
			if(atStr.length<7){
				String cmd = "AT^STGR=3,1,0";
				this.sendSTGR(cmd);
				log.error("****** the input array's length is less than 7! return back!!******");
				return;
			}
			if("8".equals(atStr[1])){
				atStr[0] = this.deCodeUnicodeSTK(atStr[0]);
			}else if("0".equals(atStr[1])){
				atStr[0] = new UssdCode().decode7bit(atStr[0]);
			}else if("4".equals(atStr[1])){
				atStr[0] = this.deCodeString(atStr[0]);
			}
			
			this.TextInfo = atStr[0];
			this.inputCodeType = atStr[2];
			this.closeEcho = atStr[4];
			// Example: "4869,4,2,0,1,1,8" gives minimum 1 and maximum 8. A non-numeric field
			// throws, and the catch then prints it without sending an answer.
			this.SizeMin = Integer.parseInt(atStr[5]);
			this.SizeMax = Integer.parseInt(atStr[6]);
			
			STKGetInputDialog stkGetInput = new STKGetInputDialog(null,this.TextInfo,this.inputCodeType,this.SizeMin,this.SizeMax,this.closeEcho);
			stkGetInput.setVisible(true);
			
			if(inputResult == 0){
				if(!("".equals(inputStrig))){
					if("0".equals(this.inputCodeType)){
						this.inputCode = new UssdCode().encode7bit(this.inputStrig);
					}else if("2".equals(this.inputCodeType)){
						this.inputCode = this.enCodeString(this.inputStrig);
					}else if("3".equals(this.inputCodeType)){
						this.inputCode = TelHomeCode.gb2unicode(this.inputStrig);
					}
					String cmd = "AT^STGR=3,1,1,\""+this.inputCode+"\"";
					this.sendSTGR(cmd);
				}
			}else if(inputResult == 1){
				String cmd = "AT^STGR=3,1,0";
				this.sendSTGR(cmd);
			}			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @Description:处理Setup Call 命令
	 */
	public void getSetupCall(String stinCmd){
		
	}
	
	/**
	 * @Description:处理Play Tone 命令
	 */
	public void getPlayTone(String stinCmd){
		// Picks a tone file from field 0 and a length from field 1 (in seconds), starts playback
		// and answers AT^STGR=5,1,1. This reply is not checked for "ERROR".
		try {
			String stgiContext = this.getReceiveAT(stinCmd);
			log.error("****** "+stinCmd + " ****** return ****** "+stgiContext+" ******");
			
			if(stgiContext.indexOf("^STGI:")>-1){
				stgiContext = stgiContext.substring((stgiContext.indexOf("^STGI:")+6));
			}
			stgiContext = TextUtil.replaceStr2(stgiContext, "^STGI:", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\"", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\n", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\r", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "OK", "");
			String[] atStr = stgiContext.split(",");
			
			this.toneType = atStr[0];
			
			// Rewrites backslash separators in the static path as forward slashes; the change
			// persists for later calls.
			configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
			configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
			
			if(atStr.length >= 2){
				// Example: reply "3,5" gives tone_3.wav and a duration of 5000 ms.
				this.duration = Integer.parseInt(atStr[1])*1000;
			}
			System.err.println("Play Tone duration:"+this.duration);
			
			
			// Types "0" to "10" map to tone_<type>.wav; any other value falls back to tone_8.wav.
			if("0".equals(this.toneType)){
				this.soundFilePath = configXmlPath + "tone_0.wav";
			}else if("1".equals(this.toneType)){
				this.soundFilePath  = configXmlPath + "tone_1.wav";
			}else if("2".equals(this.toneType)){
				this.soundFilePath  = configXmlPath + "tone_2.wav";
			}else if("3".equals(this.toneType)){
				this.soundFilePath  = configXmlPath + "tone_3.wav";
			}else if("4".equals(this.toneType)){
				this.soundFilePath  = configXmlPath + "tone_4.wav";
			}else if("5".equals(this.toneType)){
				this.soundFilePath  = configXmlPath + "tone_5.wav";
			}else if("6".equals(this.toneType)){
				this.soundFilePath  = configXmlPath + "tone_6.wav";
			}else if("7".equals(this.toneType)){
				this.soundFilePath  = configXmlPath + "tone_7.wav";
			}else if("8".equals(this.toneType)){
				this.soundFilePath  = configXmlPath + "tone_8.wav";
			}else if("9".equals(this.toneType)){
				this.soundFilePath  = configXmlPath + "tone_9.wav";
			}else if("10".equals(this.toneType)){
				this.soundFilePath  = configXmlPath + "tone_10.wav";
			}else{
				this.soundFilePath  = configXmlPath + "tone_8.wav";
			}
			
			// playSound starts playback and returns without waiting, so the answer below goes out
			// while the tone is still playing.
			this.playSound(this.soundFilePath ,this.duration );
			
			String cmd = "AT^STGR=5,1,1";
			this.sendSTGR(cmd);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @Description:返回当前菜单的子菜单项
	 * @return 当前菜单的子菜单List对象
	 */
	public List getSelItem(String stinCmd){
		// Parses a submenu reply the same way getMainMenuList parses the main menu. An "ERROR"
		// reply has no "STGI:" marker and gives an empty list.
		try {
			this.receiveContext = this.getReceiveAT(stinCmd);
			log.error("****** "+stinCmd + " ****** return ****** "+this.receiveContext+" ******");
			
			String[] atSubStr = this.receiveContext
					.split("STGI:");
			String subItem = null;
			// The list is replaced before parsing, so after an exception it holds only the items
			// parsed up to the failure.
			subMenuList = new ArrayList();
			for (int i = 1; i < atSubStr.length; i++) {
				subItem = Tools.checkNull(atSubStr[i]);
				subItem = TextUtil.replaceStr2(subItem, "^", "");
				subItem = TextUtil.replaceStr2(subItem, "\"", "");
				subItem = TextUtil.replaceStr2(subItem, "\n", "");
				subItem = TextUtil.replaceStr2(subItem, "\r", "");
				subItem = TextUtil.replaceStr2(subItem, "OK", "");
				String[] str = TextUtil.split(subItem, ",");
				String codeType = "";
				if (str[2].length()>=2) {
					codeType = str[2].substring(0,2);
				}
				if(("80".equals(codeType)) || ("81".equals(codeType)) || ("82".equals(codeType))){
					str[2] = this.deCodeUnicodeSTK(str[2]);
				}else{
					str[2] = this.deCodeString(str[2]);
				}
				HashMap map = new HashMap();
				map.put("index", str[0]);
				map.put("value", str[2]);
				subMenuList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return subMenuList;
	}

	/**
	 * @Description:处理Refresh 命令
	 */
	public void getRefresh(String stinCmd){
		try {
			// The Refresh details are only logged; the handler then rereads the main menu and
			// shows it.
			this.receiveContext = this.getReceiveAT(stinCmd);
			log.error("****** "+stinCmd + " ****** return ****** "+this.receiveContext+" ******");
			refreshSTKPanel(this.getMainMenuList());
			STKDialog.backButton.setEnabled(false);
			this.isMainMenu = true;
			currentSTIN[0] = "0";
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @Description:处理Send SS命令
	 */
	public void getSendSS(String stinCmd){
		
	}
	
	/**
	 * @Description:处理SEND SMS命令
	 */
	public void getSendSMS(String stinCmd){
		
	}
	
	/**
	 * @Description:处理Send USSD 命令
	 */
	public void getSendUSSD(String stinCmd){
		
	}
	
	/**
	 * @Description:处理Launch Browser 命令
	 */
	public void getLaunchBrowser(String stinCmd){
		// Opens the URL from field 0 in a browser; field 1 (launch mode) does not change what
		// happens.
		try {
			String stgiContext = this.getReceiveAT(stinCmd);
			log.error("****** "+stinCmd + " ****** return ****** "+stgiContext+" ******");
			
			if(stgiContext.indexOf("^STGI:")>-1){
				stgiContext = stgiContext.substring((stgiContext.indexOf("^STGI:")+6));
			}
			stgiContext = TextUtil.replaceStr2(stgiContext, "^STGI:", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\"", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\n", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "\r", "");
			stgiContext = TextUtil.replaceStr2(stgiContext, "OK", "");
			String[] atStr = stgiContext.split(",");
			
			String url = atStr[0];
			String LaunchMode = atStr[1];
			if(("0".equals(LaunchMode))||("1".equals(LaunchMode))){
			}
			
			//用浏览器打开
			new OpenUrlLink();
			// Success is answered with AT^STGR=11,1,1,""; failure sends no answer and returns the
			// view to the main menu.
			if(Tools.showInBrowser(url)){
				String cmd = "AT^STGR=11,1,1,\"\"";
				this.sendSTGR(cmd);
			}else{
				refreshSTKPanel(this.getMainMenuList());
				STKDialog.backButton.setEnabled(false);
				this.isMainMenu = true;
				currentSTIN[0] = "0";
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @Description:处理Idle Mode Text 命令
	 */
	public void getIdleModeText(String stinCmd){
		
	}

	 /**
	  * Shared by every timed playback; each stop thread stops whichever clip the field holds when
	  * its sleep ends.
	  */
	 static AudioClip clip = null;
	/**
	 * A duration above 0 loops the file and stops it after that many ms; for example, 5000 loops
	 * for 5 s. A duration of 0 or less plays the file once through AudioPlayer on a new thread,
	 * with nothing stopping it early.
	 */
	public static void playSound(final String fileName, final int duration){
		//有限时长
		if(duration>0){			
			try
		    {
		        // 通过URL载入并返回要播放的音频
		        clip = Applet.newAudioClip(new URL("file:///" + fileName));
		        // 循环播放于该剪辑的音频片段
		        clip.loop();
		    }
		    catch (Exception e)
		    {
		        e.printStackTrace();
		    }
			
			// The sleep runs off the caller's thread, so playSound returns at once.
			Thread thre = new Thread(new Runnable(){

		        public void run(){	
		            try
		            {
		                // 此线程休眠 duration 毫秒后继续执行
		                Thread.sleep(duration);
		                // 停止播放此音频剪辑
		                clip.stop();
		            }
		            catch (Exception e)
		            {
		                e.printStackTrace();
		            }
					}
		        }
			); 
		            thre.start();
		//无限时长
		}else{
			System.err.println("not limit time!");
			Thread thre = new Thread(new Runnable(){
		        public void run(){	
		            try
		            {
		                in = new FileInputStream(fileName);  
		                
		                as = new AudioStream(in);  
		                //打印音频文件路径
		                System.err.println("play sound file:"+as);
		                AudioPlayer.player.start(as); 
		            }
		            catch (Exception e)
		            {
		                e.printStackTrace();
		            }
					}
		        }
			); 
			 thre.start();
		}
	}
	
	/**
	 * @Description:接收到的主动上报的STIN及其参数，刷新STK窗口显示内容
	 */
	public void refreshSTKPanel(List newMenuList){
		
	    // Builds a new one-column table model with a blank header from the menu maps' "value"
	    // entries, then installs it in STKDialog's table.
	    stkTableModel = new TelBookTableModel();
	    
		Vector rowheadV = new Vector();
		rowheadV.add("");
		stkTableModel.setColumnIdentifiers(rowheadV);
	   	
		// Position 0 of the list is skipped, so the first parsed item never becomes a row.
		for (int i = 1; i < newMenuList.size(); i++)
	   	{
			Vector rowDataV = new Vector();
	   		HashMap menumap = (HashMap) newMenuList.get(i);
	   		String menuitem  = (String) menumap.get("value");
	   		rowDataV.add(menuitem);
	   		stkTableModel.addRow(rowDataV);    				
	   	}
		// The model is handed to the table after the loop, even when newMenuList holds no item
		// past position 0. newMenuList must not be null.
		STKDialog.boxTable.setModel(stkTableModel);

	}
	
	/**
	 * Writes each character's code in hex with no padding. Example: "AB" gives "4142", while a
	 * character code below 16 gives a single digit.
	 */
	private static String enCodeString(String str)	
	{
		char[] arry = str.toCharArray();
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<arry.length; i++)
		{
			sb.append(Integer.toHexString(arry[i]));
		}
		
		return sb.toString();
	}

/**
 * 
 * @return  将unicode或者ucs2编码转换成Unicode方法
 */
	private static String deCodeString(String str)	
	{
		StringBuilder sb = new StringBuilder();
		int temp = 0;
		// Reads two hex digits per character. Example: "4869" gives "Hi". Odd lengths or non-hex
		// digits throw, and the results are limited to codes 0 to 255.
		for(int i=0; i<str.length(); i+=2)
		{
			temp = Integer.parseInt(str.substring(i,(i+2)), 16);
			sb.append((char)(temp));
		}
		return sb.toString();
	}
	/**
	 * Null, blank and one-character input is returned unchanged. The first two characters pick the
	 * path: "81" and "82" pass the whole string to TelHomeCode, "80" drops the prefix and decodes
	 * the rest, and anything else goes whole to unicode2gb.
	 */
	private static String deCodeUnicodeSTK(String ss){
		
		/// 如果为空 直接返回
		if (ss == null || "".equals(ss.trim()))
			return ss;
		String returnstr = null;
		if(ss.length() < 2){
			returnstr = ss;
			return returnstr;
		}
		String sss = null;
		if (ss.substring(0, 2).equals("81")) {
			if (ss.toUpperCase().indexOf("FF") > -1) {
				sss = TelHomeCode.getUnicode81(ss);
			}
			else{
				sss = TelHomeCode.getUnicode81(ss);
			}
				
			returnstr = sss;
		}
		else if (ss.substring(0, 2).equals("80"))
		{
			// Text after the first "FF" (in any case) is dropped. Example: "800041FFFF" finds "FF"
			// at 6 and decodes substring(2, 6), which is "0041".
			if (ss.toUpperCase().indexOf("FF") > -1)
				sss = ss.substring(2, ss.toUpperCase().indexOf("FF"));
			else
				sss = ss.substring(2, ss.length());
			returnstr = TelHomeCode.unicode2gb(sss);
		}else if (ss.substring(0, 2).equals("82")) {
			if (ss.toUpperCase().indexOf("FF") > -1) {
				sss = TelHomeCode.getUnicode82(ss);
			}
			else{
				sss = TelHomeCode.getUnicode82(ss);
			}
				
			returnstr = sss;
		}
		else {
			returnstr = TelHomeCode.unicode2gb(ss);
		}
		return returnstr;
	}

	public static void main(String[] args) {
	}
}
