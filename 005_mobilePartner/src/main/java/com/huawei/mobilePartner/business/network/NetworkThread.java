package com.huawei.mobilePartner.business.network;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.ota.OTAManage;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ReadunReadSimManage;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.UIInit;
import com.huawei.mobilePartner.gui.ui.connectionset.ConnectionSetBean;
import com.huawei.mobilePartner.spn.SpnAndPnnManage;
import com.huawei.mobilePartner.spn.SpnParseXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * One shared instance, obtained through getNetworkThread. The static fields are shared by the
 * whole program.
 */
public class NetworkThread extends Thread
{
	String sms = "";
	
	String con = "";
	String imei="";
		
	private ConnectionSetBean connectSetBean = ConnectionSetBean.getInstance();
	
	long pinExcuteoldtime = 0;
	long pinExcutenewtime = 0;
	long pinExcutebetweenTime = 0;
	
	long infoExcuteoldtime = 0;
	long infoExcutenewtime = 0;
	long infoExcutebetweenTime = 0;
	
	long flowExcuteoldtime = 0;
	long flowExcutenewtime = 0;
	long flowExcutebetweenTime = 0;
	
	long longsimoldtime = 0;
	long longsimnewtime = 0;
	long longsimbetweenTime = 0;
	
	long oldtime = 0;
	long  newtime = 0;
	long  betweenTime = 0;
	/**
	 * Compared with the roaming dialog result in showAlertWhenConnecting.
	 */
	int BTN_YES = JOptionPane.YES_OPTION;
	private static final String  B1_B2_0_0 = "0";
	private static final String  B1_B2_0_1 = "1";
	private static final String  B1_B2_1_0 = "2";
	private static final String  B1_B2_1_1 = "3";
	
	
	public static ArrayList telHomeList = new ArrayList();
	public static ArrayList telDeviceHomeList = new ArrayList();
	long teldeloldtime = 0;
	long teldelnewtime = 0;
	long teldelbetweenTime = 0;
	public static int tipSim = 0;
	public  boolean tipSimFlag = false;
	
	public static HashMap pukMap = null;
	public static String pukShowFalg ="0";
	public Thread thr = null;
	public static HashMap telmap = null;
	public static String pinPukRefreshTel = "";
		
	public static String PukRefreshTel  = "";
	public static String PinRefreshTel  = "";
	public static String firstMiddleFreshFlag = "";
	public static boolean readTelFlag = true;
	public static String newworkFlag = "8";
	public static String calltimefresh = "";
	
	Timer timer = null ;
	String imsi = "";
	
	String firmware ="";
	String hardware ="";
	String model ="";
	String sn ="";
	
	public static int doctureTrunI = 0;
	
	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
	
	static ReadunReadSimManage readunReadSimManage = ReadunReadSimManage.getReadunReadSimManage();
	
	int beforeSMSNumber = 100;
	
	public static String path = "";
	List list = null;
	public static Thread threadGetTelInfo;
	public static Thread threadGetDeviceTelInfo;
	public static Thread runTelmapThread;
	
	private String equipmentType = "";
	
	public static String initAPNFlag = "0";
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	LogATConfig log = Log.getATLog(NetworkThread.class);
	
	ImageIcon mn0 ;
	ImageIcon mn1 ;
	ImageIcon mn2 ;
	ImageIcon mn3 ;
	ImageIcon mn4 ;
	ImageIcon mn5 ;
	
	public AppFrame af = AppFrame.getAppFrameInit(); ;
	DeviceService deviceService = DeviceService.getInstance();
	
	private String pin= "";
	
	public static boolean telBookInitializeFlag = true;
	public PinManage pinObj = null;
	
	private SpnAndPnnManage spn = new SpnAndPnnManage();
	private SpnParseXml formatXml = new SpnParseXml();
	private DeviceShortMessageImplByCDMA smsMsgCDMA = new DeviceShortMessageImplByCDMA();
	public static List cdmaMsgList = new ArrayList();
	public Thread thread;
	
	/**
	 * Private so that getNetworkThread is the only way to build it. It loads the six signal icons
	 * and, if callShowFlag is set, starts a poller that calls updateATInfoUI every second.
	 */
	private   NetworkThread(){
		path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        // Image names are appended straight after path, so it must keep its trailing separator.
        path = TextUtil.replaceStr1(path, "\\", "/");
        
		mn0  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_0());
		mn1  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_1()); 
		mn2  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_2()); 
		mn3  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_3()); 
		mn4  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_4()); 
		mn5  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_5());  
		
		
		// The returned instance is discarded; the call only ensures the service exists before the
		// poller starts.
		NetCommService.getInstance();
		if (PublicConfig.callShowFlag) {
			Thread callDetectThread = new Thread(new Runnable() {
				public void run() {
					
					// Never exits. An interrupt is only printed, and polling goes on.
					while (true) {
						NetworkThread.this.updateATInfoUI();
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					
				}
			});
			callDetectThread.start();
		}
	}
	
	

	/**
	 * Reloads the icons from the current path and cb. It must list the same six entries as the
	 * constructor.
	 */
	public void    setMNImageIcon()
	{
		mn0  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_0());
		mn1  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_1()); 
		mn2  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_2()); 
		mn3  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_3()); 
		mn4  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_4()); 
		mn5  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_5()); 
	}
	
	public static NetworkThread networkThread = null;
	
	/**
	 * The first call builds the instance, and with it possibly the polling thread.
	 */
	public static NetworkThread getNetworkThread()
	{
		if(networkThread == null)
		{
			networkThread = new NetworkThread();
		}
		return networkThread;
	}
	
	public int    count  = 0;
	public static int    i;
	public static int    m;
	
	public  boolean  dialogInt = true;
	public  boolean  bRoamDialog = true;
	
	NetCommService netComm = NetCommService.getInstance();
	
	OTAManage otaManage = OTAManage.getInstance();
	public static boolean dialThreadFlag = false;
	private boolean simFlag = false;
	
	public   final  String simStatusHide = "0";
    public static Object initTelLock = new Object();
	HashMap map = null;
	public boolean connFlag = true;
	public static boolean autoConnectionFlag = false;
	
	
	private boolean isCallAT = true;
	
	private boolean bCgsmsSend = false;
	
	private final String strCgsmsClose = "0";
	/**
	 * Shows the CDMA operator name and roaming state. Only "1" counts as roaming. Missing maps,
	 * CDMASPN off, an empty or all-zero name, an unknown mode or any exception all end in
	 * setIsRoamigSPNFalse.
	 */
	private void setCDMAProviderToUI(String strRoaming)
	{
		boolean isRoaming = "1".equals(strRoaming)?true:false;
		
		try
		{
			if(UIInit.formatMap ==null ||UIInit.functionMap == null)
			{
				setIsRoamigSPNFalse(isRoaming);
				return;
			}
			
			// A missing b1 or b2 key throws here, and the outer catch then falls back to the plain
			// roaming label.
			String b1 = UIInit.formatMap.get("b1").toString();
			String b2 = UIInit.formatMap.get("b2").toString();
			
			if("false".equalsIgnoreCase(UIInit.functionMap.get("CDMASPN").toString()))
			{
				setIsRoamigSPNFalse(isRoaming);
				return;
			}
			
			
			// Starts as two empty strings, so if getCDMASpn throws, spnName stays "" and the empty
			// check below falls back.
			String[] spnNameArray = {"",""};
			
			String spnName = "";
			
			try
			{
				spnNameArray = spn.getCDMASpn();	 
				
				// Index 1 holds the name; index 0 holds the display mode tested below.
				spnName =spnNameArray[1];
				
				Tools.logToControl("err","spnNamespnNamespnName==="+spnNameArray[0]); 
				
				Tools.logToControl("err","spnNamespnNamespnName==="+spnName); 
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				log.error("NetworkThread.setCDMAProviderToUI():Parse SPN Error,please check the SPN correct.");
			}
			
			log.info("CDMA GET SPN RESULT =["+ spnName+"]");
			
			
			if(spnName == null || "".equals(spnName) || "00000000".equals(spnName))
			{
				setIsRoamigSPNFalse( isRoaming);
				return;
			}
			
			String disp_rplmn = spnNameArray[0].trim();
			
			// fall back to the configured b1/b2 bits when the card gives no valid display mode
			if (!disp_rplmn.matches("^[0-3]{1}$"))
			{
				// Without a valid card value, the configured bits are read as a two-digit binary
				// number. For example, b1 "1" and b2 "0" give "10", which is mode 2. If parsing
				// fails, the bad value stays and the final else falls back.
				String configDispRPLMN = b1 + b2;
				
				try
				{
					disp_rplmn = String.valueOf(Integer.parseInt(configDispRPLMN,2));
				}
				catch(Exception ex)
				{
					log.error("String to BinaryString faild.");
				}
			}
			
			
            // Modes 0 and 2 keep the SPN name beside the roaming text. Modes 1 and 3 show only the
            // roaming text while roaming. Both show the bare name at home.
            if("0".equals(disp_rplmn) || "2".equals(disp_rplmn))
            {
            	if(isRoaming)
                {
                	af.leftStatusLabel3.setText(spnName+ " "+ CustomizeInit.getLanguageBean().getCardInfo_1());
            		connectSetBean.setRomaStatusFlag(true);
                }
                else
                {
                	af.leftStatusLabel3.setText(spnName);
                	connectSetBean.setRomaStatusFlag(false);
                }
            	
            }else if("1".equals(disp_rplmn) || "3".equals(disp_rplmn))
            {
            	if(isRoaming)
                {
                	af.leftStatusLabel3.setText(CustomizeInit.getLanguageBean().getCardInfo_1());
                	connectSetBean.setRomaStatusFlag(true);
                }
                else
                {
                	af.leftStatusLabel3.setText(spnName);
                	connectSetBean.setRomaStatusFlag(false);
                }
            	
            }else
            {
            	setIsRoamigSPNFalse(isRoaming);
            	return;
            }

		}catch(Exception ex)
		{
			setIsRoamigSPNFalse(isRoaming);
			log.error("GET SPN INFO FAILD.");
		}
		
	}
	
	
    /**
     * Fallback label: only the roaming text, or empty at home. The roam flag is always set to
     * match.
     */
    private void setIsRoamigSPNFalse(boolean isRoaming)
    {
    	if(isRoaming)
        {
        	af.leftStatusLabel3.setText(CustomizeInit.getLanguageBean().getCardInfo_1());
        	connectSetBean.setRomaStatusFlag(true);
        }
        else
        {
        	af.leftStatusLabel3.setText("");
        	connectSetBean.setRomaStatusFlag(false);
        }
    }
	  
	    /**
	     * Only acts on a non-empty registerInfo containing a double quote. After the quotes are
	     * removed, the third comma field is the operator number. Fewer than three fields throw,
	     * and the catch below leaves the label unchanged.
	     */
	    private void  setProviderToUI(String registerInfo,String strRoaming){
            if (!"".equals(registerInfo))
            {
            	if(registerInfo.indexOf("\"")>-1)
                {
            	
	    		try {
	    			
	    			 registerInfo  = registerInfo.replace("\"","");
	    			 String[] provider2 = registerInfo.split(",");
	    			 String c = provider2[2];
	    			 
	    			String info3 = null;
	    			info3 = CustomizeInit.getOperatorNameByNumber(c);
	                 
	                 log.info("1 setProviderToUI is :"+info3);
	                 Map formatMap = formatXml.getBitShowSpnPnn();
	                 Map functionMap = formatXml.getFunctionSpnPnn();
	                 boolean isRoaming = "1".equals(strRoaming)?true:false;
	                 String b1 = formatMap.get("b1").toString();
	                 String b2 = formatMap.get("b2").toString();
	                 
	                 String spnName = spn.getSPN();                   
	                 log.info("1 setProviderToUI spnName is :"+spnName);
	                 
	                 
	                 // Waits once, for 2 s, and does not check again before going on.
	                 if(AppFrame.diagnosisInfoManageMap ==null)
	                 {
						 try {
							Thread.currentThread().sleep(2000);
	                		}
	                		catch (InterruptedException e) 
                		{
							e.printStackTrace();
	                	}
	                 }
	                 String simImsi = null; List list = null;
	                  try {
	                	  // The first five IMSI digits key the partner list. A short or missing
	                	  // IMSI leaves list null, and the partner override is skipped.
	                	  simImsi = ConfigInterface.imsiString.substring(0, 5);
	                	  list = Tools.getPartnerInfoList(simImsi);
	                	}catch(Exception e){
	                		e.printStackTrace();
	                	}
	                 Map mapnew1 = new HashMap();
	                 
		            if (functionMap.get("PNN").toString().equalsIgnoreCase("true"))
		            {
		                List PLMNIDlist = new ArrayList();
		                List PLMNNamelist = new ArrayList();
		                List PNNList = getPNNList();                                
		                info3 = "";                 
		                if(PNNList.size()!=0)
		                {
		                	PLMNIDlist = (List) PNNList.get(0);
		                	PLMNNamelist = (List) PNNList.get(1);
		                	boolean IsExistinPNN = false;       
		                	info3 = getPLMNNamefromPNNlist(c);
		                	log.info("3 setProviderToUI info3 is :"+info3);                 	
		                	// The IMSI-prefix test picks the rule: on the home network (IMSI
		                	// starts with c) an "FFFFFF" PNN entry clears roaming; elsewhere an
		                	// entry equal to c does. isRoaming was fixed before this loop, so a
		                	// reset here reaches the label and showAlertWhenConnecting but not
		                	// showAlertWhenIdle.
		                	for(int i = 0;i<PLMNIDlist.size();i++)                  		            
		                    {
		                		// An IMSI shorter than the operator number would make substring
		                		// throw, so such entries are skipped and roaming stays unchanged.
		                		if (ConfigInterface.imsiString.length()>=c.length()){
		                			String imsi = ConfigInterface.imsiString.substring(0, c.length());	
		                					                			
			                		if(c.equals(imsi))
			                		{
			                			if ("FFFFFF".equals(PLMNIDlist.get(i).toString()))   
			                			{
			                				strRoaming = "0";          
			                				break;
			                			}
			                		}
			                		else
			                		{
			                			if (c.equals(PLMNIDlist.get(i).toString()))   
			                			{
			                				strRoaming = "0";
			                				break;
			                			}
			                		}
		                		}
		                    }
	                	
		                }
		                else
		                {
		                	info3 = CustomizeInit.getOperatorNameByNumber(c);
		                	log.info("2 setProviderToUI info3 is :"+info3);
		                }
		            }
		            else
		            {
		            	info3 = CustomizeInit.getOperatorNameByNumber(c);
		            	log.info("4 setProviderToUI info3 is :"+info3);
		            }     
		            
		            // When SPN is off, or the card name is all '0' or all 'F', only the operator
		            // name is shown.
		            if("false".equalsIgnoreCase(functionMap.get("SPN").toString()) || spnName.matches("^0+$")    
                            || spnName.matches("^F+$"))
		            {               
                        if(strRoaming.equals("1"))
                        {
                        	af.leftStatusLabel3.setText(info3 + " "+ CustomizeInit.getLanguageBean().getCardInfo_1());
                    		connectSetBean.setRomaStatusFlag(true);
                        }
                        else
                        {
                        	af.leftStatusLabel3.setText(info3);
                        	connectSetBean.setRomaStatusFlag(false);
                        }
		            	
		            }
		            else
		            {
		            	if(strRoaming.equals("1"))
	                    {
		            		// b2 "1" hides the SPN name while roaming; b1 "1" puts the operator
		            		// name before it at home.
		            		if(b2.equals("1"))  
		            		{
		            			 af.leftStatusLabel3.setText(info3 + " " + CustomizeInit.getLanguageBean().getCardInfo_1());
		            		}
		            		else
		            		{
		            			 af.leftStatusLabel3.setText(info3+ " "+spnName + " " + CustomizeInit.getLanguageBean().getCardInfo_1());
		            		}
	                		connectSetBean.setRomaStatusFlag(true);
	                    }
	                    else
	                    {
	                    	if(b1.equals("1"))
	                    	{
	                    		 af.leftStatusLabel3.setText(info3 + " " + spnName);
	                    	}
	                    	else
	                    	{
	                    		af.leftStatusLabel3.setText(spnName);
	                    		
	                    		
	                    		// An empty SPN name would leave a blank label, so the operator
	                    		// name is used instead.
	                    		if("".equals(spnName))
	                    		{
	                    			af.leftStatusLabel3.setText(info3);
	                    		}
	                    	}
	                        connectSetBean.setRomaStatusFlag(false);
			            }
		            }
		            // Runs after the label is set, so a partner match overrides it: the name field
		            // must equal the five-digit IMSI prefix and value must equal c, and the result
		            // is always shown as not roaming.
		            if(list!=null && list.size()>0){
		            	for(int i =0;i<list.size();i++){
		            		mapnew1 = (Map)list.get(i);
			            	String name = mapnew1.get("name").toString();
			            	String value = mapnew1.get("value").toString();
			            	String type = mapnew1.get("type").toString();
			            	String strOpName = CustomizeInit.getOperatorNameByNumber(type);
			            	if(name.equals(simImsi))
			            	{
			            		try{
			            			if(value.equals(c)){
			            				af.leftStatusLabel3.setText(strOpName);
			            				log.info("1 setProviderToUI strOpName is :"+strOpName);
			            				connectSetBean.setRomaStatusFlag(false);
			                        	isRoaming = false;
			                        	break;
			            			}
			            		}catch(Exception e){
			            			e.printStackTrace();
			            		}
			            	}
		            	}
		            }
	               
	                 // Order matters: the idle alert takes the boolean, possibly cleared by the
	                 // partner match, while the connecting alert takes the string, possibly
	                 // cleared by the PNN loop.
	                 showAlertWhenIdle(isRoaming);
	                 showAlertWhenConnecting(strRoaming);
			}
	    		catch (RuntimeException e) {
				e.printStackTrace();
            }
      }
    }
    }
    /**
     * dialogInt makes this alert appear once. It is cleared when shown and set again only while
     * idle and not roaming. Both dialog settings must be "true".
     */
    private void showAlertWhenIdle(boolean isRoaming)
    {
    	 String dialogShow = Tools.getDialogControl();
    	 Object[] obj = {lb.getTools_3_OK(),lb.getTools_3_Cancel()};
    	 String message = "<html><body>" + lb.getRoaming_alert3() + "</body></html>";
    	 String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
    	 String dialogValue_ShowWhenIdle = Tools.getDialogShowValue("ShowWhenIdle");
    	 
    	 if ("true".equals(dialogValue_ShowWhenIdle) && "true".equals(dialogShow))
         {
             if (PublicConfig.isConnflag)
             {
             	if(dialogInt)
             	{
             		Tools.showRoamAlertMessage(af,message,title,false);
	                dialogInt = false;
             	}
             	
             }
             else
             {
            	 if(!isRoaming)
             	 {
             	 	dialogInt = true;
             	 }
             	else
             	{
 	            	if(dialogInt)
 	             	{
	            		Thread thr1 = new Thread(new Runnable() { 
	                        public void run() {
	                        	String message1 = "<html><body>" + lb.getRoaming_alert2() + "</body></html>";
	                        	String title1 = lb.getTools_5_ProfileManagement_Delete_Prompt();
	                        	int i = Tools.showRoamAlertMessage(af, message1,title1, false);
	       

	         	                if (0 == i) {
	         	                	dialogInt = false;
	         	                }
	        	         			}
	        	         		});
	            		thr1.setPriority(Thread.MAX_PRIORITY);
	            		thr1.start();
	            		// Cleared at once rather than after the dialog closes, so later calls do
	            		// not open more dialogs while the first is still on screen.
	            		dialogInt = false;
 	            	}
             	}
             
             }
         }
    }
	        
    
    
    
    /**
     * "Connected" means the connect button shows the close-connection text. bRoamDialog is set
     * again whenever the app is not connected or not roaming, so the prompt appears once per
     * roaming connection.
     */
    private void showAlertWhenConnecting(String strRoaming)
    {
    	String dialogValue_ShowWhenConnecting =  Tools.getDialogShowValue("ShowWhenConnecting");
    	String dialogShow = Tools.getDialogControl();
    	AppFrame appFrame = AppFrame.getAppFrameInit();
    	
		if(!appFrame.connButton.getText().equalsIgnoreCase(lb.getOperation_1_Close_Connect()))
		{
			bRoamDialog = true;
		}

   	 if("true".equals(dialogValue_ShowWhenConnecting) && "true".equals(dialogShow) &&
			appFrame.connButton.getText().equalsIgnoreCase(lb.getOperation_1_Close_Connect()))
   	{
   		if(!strRoaming.equals("1"))
   		{
   			bRoamDialog = true;
   		}
   		if(bRoamDialog && strRoaming.equals("1"))
   		{
   	    		 Thread thrRoam = new Thread(new Runnable() { 
   		             public void run() {
   		            	String strMsg = "<html><body>" + lb.getRoaming_alert3() + "</body></html>";
   		            	PublicConfig.isRomingAlert = false;
   			     	    String strTitle = lb.getTools_5_ProfileManagement_Delete_Prompt();
   			     	    AppFrame appFrame = AppFrame.getAppFrameInit();
   			     	    int iFlag = 0;
   			     	    iFlag = Tools.showRoamAlertMessage(af,strMsg, strTitle,true);
   				     	// Only a yes answer starts the call: malCallTest on Mac OS X, linuxCall on
   				     	// any other system.
   				     	if(BTN_YES == iFlag)
   				     	{
   				     		appFrame.connButton.setName("Success");
   				     		String currentOS = System.getProperty("os.name");
   				     		if(currentOS.equalsIgnoreCase("Mac OS X"))
   				     		{
   				     			appFrame.malCallTest();
   				     			AppFrame.connectionFlag  = true ;
   				     		}
   				     		else
   				     		{
   					            appFrame.linuxCall();
   				     		}
   					  
   				        }
   		
   				     	bRoamDialog = false;
   		         }
   	    		});
   		        thrRoam.start();
   		        // Cleared before the dialog thread finishes, so the next call does not start a
   		        // second prompt.
   		        bRoamDialog = false;
   	     }
   	}
    }
    
    
}
