/*
 * Singleton that connects call events from the device layer to the registered call panel, sends
 * dial, answer, hang-up and DTMF commands to the call service from ATFactory, and keeps call
 * records as attributes of root/local nodes in one XML file under the user data directory. Ring,
 * start-audio and emergency events call startAudio, which opens the serial diag port and PC voice
 * input and output when PC voice mode is on; close events call stopAudio. The mode flags,
 * serverDiag, input, output and tr are shared by these methods. registerPanel must be called
 * before any callback, since each callback uses panel.
 */
package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.business.pcvoice.AudioCommServer;
import com.huawei.mobilePartner.business.pcvoice.PCVoiceInput;
import com.huawei.mobilePartner.business.pcvoice.PCVoiceOutput;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallATResponse;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallInfoBean;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

public class CallUILogic implements ICallEvent
{
	/**
	 * Created on the first getInstance call and returned on every later call.
	 */
	private static CallUILogic instance = null;
	//UI面板
	private CallContentPanel panel = null;
	//标识是否是PC模式
	public boolean isPCVoiceMode = false;
	//标识是否处于正在打开PC音频的状态
	public boolean runningPCVoice = false;
	/**
	 * tr 检测系统休眠的线程。
	 */
	private volatile Thread tr = null;
	/**
	 * log 打日志声明。
	 */
	public LogConfig log = null;
	/**
	 * 对象serverDiag PC电话服务端_声明。
	 */
	AudioCommServer serverDiag = null;
	/**
	 * 对象input PC电话输入对象声明。
	 */
	PCVoiceInput input = null;
	/**
	 * 对象output PC电话输出对象声明。
	 */
	PCVoiceOutput output = null;
	
	public static CallUILogic getInstance()
	{
		if(instance == null)
			instance = new CallUILogic();
		return instance;
	}
	
	private CallUILogic()
	{
        log = Log.getLog(CommonConfigCallInfo.class);
	}
	
	public void registerPanel(JPanel panel)
	{
		// Any other panel type is ignored and the earlier panel is kept.
		if(panel instanceof CallContentPanel)
			this.panel = (CallContentPanel)panel;
	}
	
	public void getVoiceMode(){
		ATFactory.getATFactory().getCallServiceImpl().getVoiceMode();
	}
	
	public boolean isPCVoiceMode(){
		return isPCVoiceMode;
	}
	
 
	@Override
	public void onCallInNew(CallInfoBean callInfo) {
		try{
			// Any exception, including one thrown when no panel is registered, is printed and not
			// passed to the caller.
			panel.refreshATStatus(callInfo);//刷新界面状态值
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onCallStartAudio(CallInfoBean callInfo) {
		try{
			panel.refreshATStatus(callInfo);
			startAudio();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void onCallOutRing(CallInfoBean callInfo) {
		try{
			panel.refreshATStatus(callInfo);
			//打开PC电话操作线程
			startAudio();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onCallEmergency(CallInfoBean callInfo) {
		try{
			panel.refreshATStatus(callInfo);
			startAudio();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void onCallHold(){
		
	}
	@Override
	public void onCallResume(){
		
	}

	@Override
	public void onCallClosed(CallInfoBean callInfo) {
		try{
			// Audio is torn down before the panel shows the closed state.
			stopAudio();
			panel.refreshATStatus(callInfo);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void callNew(String number) 
	{
		CallATResponse response = ATFactory.getATFactory().getCallServiceImpl().makeACall(number);
		// With no response the panel is not told anything.
		if(response == null)
			return;
		if(response.getIsSuccess())
		{
			// Success sends true to the panel; failure falls through, logs the error code and
			// sends false, since getIsSuccess is false there.
			panel.setErrorResponse(true);
			return;
	    }
		long errorCode = response.getErrCode();
		log.info("callNew() is error. errorCode:"+errorCode);
		panel.setErrorResponse(response.getIsSuccess());
	}
	/**
	 * 接听来电。
	 * @return  boolean 成功返回true，失败返回false。
	 */
	public boolean callAnswer() 
	{
		return ATFactory.getATFactory().getCallServiceImpl().acceptCall();
		
	}

	@Override
	public void callClose(CallInfoBean callInfo) 
	{
		// Hangs up with an empty argument; the callInfo parameter is not used.
		CallATResponse response = ATFactory.getATFactory().getCallServiceImpl().hangUpCall("");
		if(response == null)
			return;
		if(response.getIsSuccess())
		{
			return;
	    }
		response.getErrCode();
	}

	@Override
	public void sendDTMF(int callId,String strDigit) 
	{
		CallATResponse response = ATFactory.getATFactory().getCallServiceImpl().sendDTMF(callId,strDigit);
		if(response == null)
			return;
		if(response.getIsSuccess())
		{
			return;
	    }
		response.getErrCode();
		
		// Only a failed response reaches this line, so the panel always receives false here.
		panel.setErrorResponse(response.getIsSuccess());
	}

	@Override
	public String[] queryCallStatus() 
	{
		return ATFactory.getATFactory().getCallServiceImpl().makeCLCC();
	}

	@Override
	public void onCallPanel(String number) 
	{
		if(panel == null)
			return;
		// Type 2 selects which view the panel switches to for this number.
		final int type = 2;
		panel.onCallPanel(type, number);		
	}

	public void notifyCallPanel()
	{
		if(panel == null)
			return;
		panel.notifyCallPanel();
	}

	/**
	 * 将通话记录保存至文件中
	 * @param map
	 * @return true or false 
	 */
	public boolean addCallInfo(HashMap map) {
		boolean addFlag = true;
		// The record methods and getCallInfoList all read and write this same file.
		String xmlpath = ParameterConfigServer.userdata_dir
				+ "userdata/callInfo/CallInfo.xml";
		try{
			XMLTool.setImportExport(true);
			
			XMLTool comm = new XMLTool(xmlpath,"root");
			String id =Tools.checkNull(map.get("id"));
			String name =Tools.checkNull(map.get("name")); 
			String number =Tools.checkNull(map.get("number")); 
			String startTime =Tools.checkNull(map.get("startTime")); 
			String duration =Tools.checkNull(map.get("duration")); 
			String state =Tools.checkNull(map.get("state")); 
			String type =Tools.checkNull(map.get("type"));
			
			String[] strPropertiesName = CommonConfigCallInfo.CALL_INFO_NAME;
			// Values must stay in the same order as the names in CALL_INFO_NAME, because the two
			// arrays are paired by index when the new root/local node's attributes are written.
			String[] strPropertiesValue = {id,name,number,startTime,duration,state,type};
			String strNodeName = "root/local";
			addFlag = comm.createNodeMultiPropertiesValue(strNodeName,
					   strPropertiesName, strPropertiesValue);
		}catch(Exception ex){
			addFlag = false;
			ex.printStackTrace();
		}		
		return addFlag;
	}

	/**
	 * Delete the log
	 * @param id
	 * @return
	 */
	public boolean deleteLog(String id) {
		boolean deleteFlag = true;
		String xmlpath = ParameterConfigServer.userdata_dir
				+ "userdata/callInfo/CallInfo.xml";
		try{
			XMLTool.setImportExport(true);
			
			XMLTool comm = new XMLTool(xmlpath,"root");
			// Selects the record whose id attribute matches, for example id "5" gives
			// root/local[@id='5'].
			String strNodeName = "root/local[@id='" + id + "']";
			deleteFlag = comm.deleteNode(strNodeName);
		}catch(Exception ex){
			deleteFlag = false;
			ex.printStackTrace();
		}		
		return deleteFlag;
	}

	/**
	 * Update operation
	 * @param logId
	 * @param state
	 * @return
	 */
	public boolean updateCallInfo(String logId,String state) 
	{
		boolean updateFlag = false;
		String xmlpath = ParameterConfigServer.userdata_dir
		+ "userdata/callInfo/CallInfo.xml";

		try{
			XMLTool.setImportExport(true);
			// Only the state attribute of the matching record is rewritten.
			String[] strPropertiesName = { "state" };
			String[] strPropertiesValue = { state };
			XMLTool comm = new XMLTool(xmlpath,"root");
			String strNodeName = "root/local[@id='" + logId + "']";
			updateFlag = comm.updateNodeMultiPropertiesValue(strNodeName,
														strPropertiesName,
														strPropertiesValue);
		}catch(Exception ex){
			updateFlag = false;
			ex.printStackTrace();
		}
		return updateFlag;

	}

	/**
	 * get entire call log list
	 * @return
	 */
	public List getCallInfoList() 
	{
		// If reading fails the error is logged and this empty list is returned.
		List list = new ArrayList();
		String[] proName = { "id",
							 "name",
							 "number",
							 "startTime",
							 "duration",
							 "state",
							 "type"};
		XMLTool comm = null;
		try{
			XMLTool.setImportExport(true);
			log.info("The path of delete file: " + ParameterConfigServer.userdata_dir
				+ "userdata/callInfo/CallInfo.xml");
			comm = new XMLTool(ParameterConfigServer.userdata_dir
				+ "userdata/callInfo/CallInfo.xml");
			list = comm.quertyNodePropertiesValueByPath("root/local",
		   			proName);
		}catch(Exception ex){
			log.error("read callInfo.xml fail : [" + ex.toString() + "]");
		}
		return list;
	}
	public CommPortIdentifier getDiagCommPort() {
		CommPortIdentifier portDiagId = null;

		// The port is only searched for when os.name matches this value ignoring case; on any
		// other system null is returned, so initDiagPort fails and startAudio stops.
		if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){		
			Enumeration portList = CommPortIdentifier.getPortIdentifiers();
			List list = new ArrayList();
			while (portList.hasMoreElements()) {
				CommPortIdentifier portId = (CommPortIdentifier) portList
						.nextElement();
				// 查找Diag串口
				if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
					if (portId.getName()
							.equals("/dev/tty.HUAWEIMobile-Diag")) {
						list.add(portId.getName());
						break;
					}
				}
			}

			// 根据端口名获取Diag端口标识
			if (list.size() > 0) {
				// The name is resolved back to an identifier; a NoSuchPortException leaves
				// portDiagId null.
				for (int j = list.size() - 1; j >= 0; j--) {
					try {
							if (list.get(j).toString().equalsIgnoreCase("/dev/tty.HUAWEIMobile-Diag")) {
								portDiagId = CommPortIdentifier
										.getPortIdentifier(list.get(j)
												.toString());
							}
						
					} catch (NoSuchPortException e) {
					}
				}
			}
		}
		return portDiagId;
	}
	public boolean initDiagPort(){
		boolean bFlag = false;
		try{
			CommPortIdentifier portDiagID = getDiagCommPort();
			if(portDiagID != null)
			{
				// serverDiag is the open diag connection that the voice input and output use.
				serverDiag = new AudioCommServer(portDiagID); 
				if(serverDiag != null){
					bFlag = true;
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return bFlag;
	}
	public void closeDiagPort(){
		try{
			if(serverDiag != null){
				// Nulling the field after closing lets the next initDiagPort open a new
				// connection.
				serverDiag.close();
				serverDiag = null;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	public boolean startPCVoiceOutput(){
		// 设置OuputDevice
		boolean bResult = false;
		try{
			if(serverDiag != null){
				output = new PCVoiceOutput();
				// The output is attached to the server only when its data line is ready; otherwise
				// false is returned although the field still holds the new output.
				if(output != null && output.isDataLineReady()){
					serverDiag.setOuputDevice(output);
				    bResult = true;
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return bResult;
    }
	public boolean startPCVoiceInput(){
		// 设置InputDevice
		boolean bResult = false;
		try{
			if(serverDiag != null){
				input = new PCVoiceInput(serverDiag);
				if(input != null){
					bResult = true;
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return bResult;
	}
	public void startAudio()
	{
		// A current voice mode of "0" turns PC voice mode on.
		if("0".equals(PublicConfig.VOICE_MODE_CURRENT)){
			isPCVoiceMode = true;
		}
		if(isPCVoiceMode && !runningPCVoice)
		{
			
			runningPCVoice = true;
			// A failed port info query with argument "2" ends setup before any port is opened.
			boolean bPortInfo = ATFactory.getATFactory().getCallServiceImpl().DevGetPortInfo("2");//获得端口信息
			if(!bPortInfo)
			{
				runningPCVoice = false;
				return;
			}
			boolean bDiagPort = initDiagPort();
			if(!bDiagPort)
			{
				 runningPCVoice = false;
				 return;
			}
			
			boolean bIn = startPCVoiceInput();
			boolean bOut = startPCVoiceOutput();
			// Setup continues if at least one of input or output started; the port is closed only
			// when both failed.
			if(!bIn && !bOut)
			{
				closeDiagPort();
				runningPCVoice = false;
				return;
			}
			// 若休眠时间明显超过预期，则认为系统曾进入睡眠，关闭通话
			tr = new Thread(new Runnable() {
		           
				 public void run() {
					  do{				  
			              long now = System.currentTimeMillis();
				          try {
				              Thread.sleep(500);
				          } catch (InterruptedException e) {
				        	  e.printStackTrace();
				          }
				          long later = System.currentTimeMillis();
						  if(later - now >= 1000){
							  
							  panel.closeCallOnSleep(); 
						  }
					  }while(tr == Thread.currentThread());
				        
				 }
			});			
			tr.start();
		}
	}
	
	public void stopAudio()
	{
		// Devices are closed only when PC mode is on and audio was started.
		if(isPCVoiceMode && runningPCVoice)
		{
			runningPCVoice = false;
			if(input != null){
				input.close();
			}
			if(output != null){
				output.close();
			}
			// The diag port is closed only when MutiDeviceService.curServer is set.
			if(MutiDeviceService.curServer != null){
				closeDiagPort();
			}		
		}
		// Clearing tr makes the sleep check thread leave its loop.
		if(tr != null){
			tr = null;
		}
	}
}
