/*
 * Starts, queries and stops a dial-up data connection by running external programs through
 * Runtime.exec. call, statCall and disCall run the scripts named in PublicConfig, and MacCall runs
 * NetworkConfig and then SimpleDial from the lib directory beside the class path. Before dialing,
 * call and MacCall decrypt the password when APNFunctionBean reports encryption, and they may open
 * the redial dialog on a separate thread. MacCall also drives the AppFrame connect button and the
 * static networkFlag, and asks isChangedAPN which NetworkConfig variant to run. statCall keeps its
 * exit code in the static stat, which all instances share.
 */
package com.huawei.mobilePartner.shell;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.APNFunctionBean;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.encrypt.Encrypt;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DialInfoPanel;
import com.huawei.mobilePartner.gui.ui.RedialDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Title:shellCall Description: 通过脚本命令执行拨号及断开
 * 
 */

public class shellCall
{

    public Process pro;
	// 上下文中最前面的一部分(除main.jar外的路径)
	private String path = "";
	
	
	private LogConfig log = Log.getLog(shellCall.class);
	
	public LanguageBean lb = CustomizeInit.getLanguageBean();
	
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

    public static void main(String[] args)
    {
    }

    public shellCall()
    {
    	// Builds the lib directory once per instance. MacCall prefixes it to its program names,
    	// and the redial dialog in call uses it for the connect icon.
    	XMLTool.setImportExport(true);
    	path = XMLTool.getClassPath() + "/lib/";
		
		// The backslash-slash pair is passed before the single backslash, so it is handled as a
		// pair before its backslash could be matched alone.
		path = TextUtil.replaceStr1(path,"\\/", "/");
		path = TextUtil.replaceStr1(path,"\\", "/");
    }

    /**
     * 连接
     * 
     * @param device
     *            拨号设备
     * @param phone
     *            拨号号码
     * @param username
     *            拨号用户名
     * @param pass
     *            拨号密码
     * @param protocal
     *            协议类型
     * @return 总是 false
     */
    public boolean call(String device, String phone, String username, String pass, String protocal)
    {
        // When encryption is flagged, the incoming password is decrypted here, so the script
        // receives the result of DecryptStr rather than the stored form.
        APNFunctionBean flagBean= APNFunctionBean.getInstance();
        boolean flag = flagBean.isBEncrypt();
        if(flag){
        	Encrypt en = new Encrypt();
        	pass = en.DecryptStr(pass);
        }
    	
        // The dialog is rebuilt and shown only when the redial dialog already exists and is
        // visible. This runs on a new thread, so call goes on to launch the script without waiting
        // for the dialog.
        if(RedialDialog.redialDialog!=null && RedialDialog.redialDialog.isVisible())
        {
        	new Thread(new Runnable(){
        		public void run(){
        			Object[] opts= {lb.getOperation_1_Connect_Redial(),lb.getOperation_1_Connect_Cancel()};
        			// Here path is still the field, the lib directory, because the local path
        			// declared further down is not yet in scope.
        			RedialDialog.getShellDialog(AppFrame.getAppFrameInit(),
        					lb.getOperation_1_Connecting(),lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
        					Tools.pictureLevelRetroflexion(path+cb.getImages_connectIcon()),opts,"",1);
        			if(RedialDialog.jLabel2!=null)
        			{
        				RedialDialog.jLabel2.setText("<html><body>"+lb.getOperation_1_Connecting()+"<body><html>");
        			}
        			
        			if(RedialDialog.redialDialog!=null)
        			{
        				RedialDialog.redialDialog.repaint();
        				RedialDialog.redialDialog.setVisible(true);
        			}
        		}
        	}).start();
        }
    	
    	boolean call = false;
        // This local hides the lib-directory field for the rest of the method, so cmd[0] is the
        // PPP start script from PublicConfig.
        String path = PublicConfig.SHELL_PPP_ON;
        // The phone number is wrapped in literal quote characters. exec with an array does no
        // shell parsing, so the quotes reach the script as part of the argument.
        String[] cmd =
        {
                path, device, "\"" + phone + "\"", username, pass, protocal
        };
        // For TD_SCDMA devices the number goes unquoted and an empty username becomes "1". Both
        // slots depend on whether the username is empty, so a blank username with password "abc"
        // still sends "1" in the password slot.
        if ("TD_SCDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType()))
        {
        	cmd[2]= phone;
        	
        	if(username.equalsIgnoreCase(""))
        	{
        		cmd[3] = "1";	
         	}
        	else
        	{
        		cmd[3] = username;	
        	}
        	if(username.equalsIgnoreCase(""))
        	{
        		cmd[4] = "1";	
         	}
        	else
        	{
        		cmd[4] = pass;	
        	}
        	
        	
        }
        TimerCall.checkButton = true;
        Runtime run = Runtime.getRuntime();
        try
        {
            // The process is neither kept nor waited for, so the outcome of dialing is not known
            // here. Launch failures are only printed, and call returns false in every case.
            run.exec(cmd);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        log.info("++ shellCall.call : Runtime.exec finished ++");
        return call;
    }

    /**
     * macOS 连接
     * 
     * @param name
     *            拨号用户名
     * @param pass
     *            拨号密码
     * @param number
     *            拨号号码
     * @param prorocol
     *            协议类型
     * @return 总是 false
     */
    public boolean MacCall(String name, String pass, String number,
            String prorocol)
    {
    	
        // Same password decryption as in call.
        APNFunctionBean flagBean= APNFunctionBean.getInstance();
        boolean flag = flagBean.isBEncrypt();
        if(flag){
        	Encrypt en = new Encrypt();
        	pass = en.DecryptStr(pass);
        }
    	
    	
        boolean macdial = false;
    
        // NetworkConfig gets two empty arguments ahead of the number and protocol. SimpleDial,
        // which runs later and only on success, gets the credentials and a trailing "0".
        String[] cmd =
        { path + "NetworkConfig","","",number,prorocol};
      
        Runtime runPro = Runtime.getRuntime();
        
        String[] cmd1 =
        { path + "SimpleDial",name, pass,number,prorocol,"0"};
        AppFrame appFrame = AppFrame.getAppFrameInit();
        if (null != appFrame.oldAPN)
        {
			// Because && binds tighter than ||, calltype "1" alone selects the no-popup variant.
			// Calltype "2" also needs isChangedAPN to report no change. Either way, the variant is
			// chosen only when a previous APN exists.
			if ("1".equals(PublicConfig.calltype)
					|| "2".equals(PublicConfig.calltype)
					&& !isChangedAPN(appFrame)) {
				cmd[0] = path + "NetworkConfigNotPop";
			}
        }
        try
        {
        	// The button is disabled before launch and re-enabled on every path except exit code
        	// 0, which leaves it disabled while SimpleDial runs.
        	appFrame.connButton.setEnabled(false);
            Process pro = runPro.exec(cmd);
            shellCall.networkFlag = false;
            
            int proType = 0;
            try {
                
                // Blocks the calling thread until NetworkConfig exits. networkFlag stays false
                // while it runs and is then set from the exit code.
                proType = pro.waitFor();
                log.debug("process NetworkConfig file  proType error : [" + proType + "]");
                networkFlag = true;
                switch (proType) {
                // On exit code 0, either the connecting panel or a redial dialog is shown,
                // depending on the AppFrame flags and the auto-redial setting. Then SimpleDial
                // starts on its own thread, and MacCall returns without waiting for it.
                case 0:
                	shellCall.networkFlag = false;
                	appFrame.connButton.setEnabled(false);
					if (AppFrame.CONNECTION_DIALOG_FLAG && !"1".equals(PublicConfig.STR_AUTO_REDIAL)) {
						appFrame.conn = new DialInfoPanel(appFrame, appFrame.lb.getOperation_1_Connecting());
					} else if ("1".equals(PublicConfig.STR_AUTO_REDIAL) && AppFrame.REDIAL_BUTTON_FLAG
							&& AppFrame.REDIAL_DIALOG_FLAG) {
						// With REDIAL_BUTTON_FLAG cleared, a later successful run with auto-redial
						// takes the next branch unless the flag is set again. That branch uses the
						// lib-directory field instead of building the images path.
						AppFrame.REDIAL_BUTTON_FLAG = false;
						new Thread(new Runnable(){
							public void run(){
								Object[] opts = {lb.getOperation_1_Connect_Redial(),lb.getOperation_1_Connect_Cancel()};
								
								XMLTool.setImportExport(true);
								// The images directory goes to a local path for the connect icon,
								// so the path field keeps the lib directory of the scripts.
								String path = XMLTool.getClassPath() + "/config/images/";
								
								path = TextUtil.replaceStr1(path,"\\/", "/");
								path = TextUtil.replaceStr1(path,"\\", "/");
								
								RedialDialog.getShellDialog(appFrame,lb.getOperation_1_Connecting(),
										lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
										Tools.pictureLevelRetroflexion(path+cb.getImages_connectIcon()),opts,"",1);
		        				if(RedialDialog.jLabel2!=null)
					        	{
		        					RedialDialog.jLabel2.setText("<html><body>"+lb.getOperation_1_Connecting()+"<body><html>");
					        	}
		        				
		        				if(RedialDialog.redialDialog!=null)
		        				{
		        					RedialDialog.redialDialog.repaint();
		           				 	RedialDialog.redialDialog.setVisible(true);
		        				}
		    					
							}
						}).start();
					} else if ("1".equals(PublicConfig.STR_AUTO_REDIAL) && AppFrame.REDIAL_DIALOG_FLAG) {
	            		
						new Thread(new Runnable(){
							public void run(){
								Object[] opts = {lb.getOperation_1_Connect_Redial(),lb.getOperation_1_Connect_Cancel()};
		    					
								// Here path is the lib-directory field, not the images directory
								// built in the branch above.
								RedialDialog.getShellDialog(appFrame,lb.getOperation_1_Connecting(),
										lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
										Tools.pictureLevelRetroflexion(path+cb.getImages_connectIcon()),opts,"",1);
		        				if(RedialDialog.jLabel2!=null)
					        	{
		        					RedialDialog.jLabel2.setText("<html><body>"+lb.getOperation_1_Connecting()+"<body><html>");
					        	}
		        				
		        				if(RedialDialog.redialDialog!=null)
		        				{
		        					RedialDialog.redialDialog.repaint();
		           				 	RedialDialog.redialDialog.setVisible(true);
		        				}
							}
						}).start();
	            	}
                	FileRunnable fileRun = new FileRunnable(cmd1);
                	Thread thread = new Thread(fileRun);
                	thread.start();
                	
                	break;
                // Exit codes 1, 2 and any other nonzero value are handled alike: networkFlag stays
                // true and the button is re-enabled.
                case 1:
                	macdial = false;
                	shellCall.networkFlag = true;
                	appFrame.connButton.setEnabled(true);
                    break;
    			case 2:
    					macdial = false;
    					shellCall.networkFlag = true;
    					appFrame.connButton.setEnabled(true);
                	break;
                default:
                	macdial = false;
                	shellCall.networkFlag = true;
                	appFrame.connButton.setEnabled(true);
                	break;
                }
                // macdial is never set to true, so MacCall returns false on every path.
                return macdial;
            } catch (Exception ex) {
            	// An interruption while waiting leaves networkFlag false, since it is set to true
            	// only after waitFor returns.
            	log.debug("process NetworkConfig file  proType error : [" + ex.toString() + "]");
            	appFrame.connButton.setEnabled(true);
				return false;
			}	
        } catch (IOException e) {
        	log.debug("read excute NetworkConfig file  error : [" + e.toString() + "]");
        	appFrame.connButton.setEnabled(true);
			return false;
		}        
    }
    
    /**
     * Starts at 4 and is overwritten with the status script's exit code. When exec or waitFor
     * fails, statCall returns the last stored value unchanged, for example 4 if no query has ever
     * succeeded.
     */
    public static int stat = 4;

    /**
     * Holds the last status command that statCall ran on this instance.
     */
    public String[] statcmd;

    /**
     * 执行状态查询命令，获取连接状态
     * 
     * @param device
     *            拨号设备(modem口)
     * @return 状态查询脚本的退出码
     */
    public int statCall(String device)
    {
        String statpath = PublicConfig.SHELL_PPP_STATUS;
        // A null or empty device falls back to a fixed modem device path.
        if (null == device || "".equals(device))
        {
            device = "/dev/ttyUSB_utps_modem";
        }
        statcmd = new String[]
        {
                statpath, device
        };
        Runtime statrun = Runtime.getRuntime();
        try
        {
            Process proce = statrun.exec(statcmd);
            // Only the exit code is used. The streams are closed after waiting without being read,
            // and the process is then destroyed.
            stat = proce.waitFor();
            InputStream is = proce.getInputStream();
            OutputStream os = proce.getOutputStream();
            InputStream err = proce.getErrorStream();

            is.close();
            is = null;
            os.close();
            os = null;
            err.close();
            err = null;

            proce.destroy();
            proce = null;
        } catch (IOException e)
        {
            log.info("IOException,linux dial-up error : " + e.toString());
        } catch (InterruptedException e)
        {
            log.info("InterruptedException,linux dial-up error : " + e.toString());
        } catch (NullPointerException e)
        {
            log.info("NullPointerException ,linux dial-up error : " + e.toString());
        }
        return stat;
    }

    /**
     * 断开
     * 
     * @param device
     *            拨号设备
     * @return 断开脚本退出码为 0 时返回 true
     */
    public boolean disCall(String device)
    {
        boolean disstat = false;
        String offpath = PublicConfig.SHELL_PPP_OFF;
        String[] offCall = new String[]
        {
                offpath, device
        };

        Runtime offrun = Runtime.getRuntime();
        StringBuffer message = new StringBuffer();
        try
        {
            // An exec or wait failure is printed and leaves the result false, the same as a
            // nonzero exit code.
            Process process = offrun.exec(offCall);
            int exitValue = process.waitFor();
            if (exitValue == 0)
            {
                disstat = true;
            }
        } catch (IOException e1)
        {
            e1.printStackTrace();
        } catch (InterruptedException e2)
        {
            e2.printStackTrace();
        }
        return disstat;
    }

    /**
     * 比较当前APN与保存的APN，有一项不同时返回 true
     */
    boolean isChangedAPN(AppFrame appFrame)
	{
		boolean isChanged = false;
		// If either APN is missing, the result is false, so a missing APN counts as unchanged.
		if (null != appFrame.apnEvent && null != appFrame.oldAPN) {
			APNEvent oldAPN = appFrame.oldAPN;
			APNEvent apnEvent = appFrame.apnEvent;
			// No change requires every boolean flag and string field to match. For example, two
			// APNs that differ only in the preferred DNS address give true. Strings are compared
			// by calling equals on the old APN's values.
			if (!(oldAPN.isApnFlag() == apnEvent.isApnFlag()
					&& oldAPN.isChap() == apnEvent.isChap()
					&& oldAPN.isDnsFlag() == apnEvent.isDnsFlag()
					&& oldAPN.isIpFlag() == apnEvent.isIpFlag()
					&& oldAPN.isPap() == apnEvent.isPap()
					&& oldAPN.isWinsFlag() == apnEvent.isWinsFlag()
					&& oldAPN.getApn().equals(apnEvent.getApn())
					&& oldAPN.getDevice().equals(apnEvent.getDevice())
					&& oldAPN.getDnsPreferred().equals(
							apnEvent.getDnsPreferred())
					&& oldAPN.getDnsStandby().equals(apnEvent.getDnsStandby())
					&& oldAPN.getImsi().equals(apnEvent.getImsi())
					&& oldAPN.getIp().equals(apnEvent.getIp())
					&& oldAPN.getNetworkName().equals(
							apnEvent.getNetworkName())
					&& oldAPN.getPassword().equals(apnEvent.getPassword())
					&& oldAPN.getPhoneNumber().equals(
							apnEvent.getPhoneNumber())
					&& oldAPN.getProfType().equals(apnEvent.getProfType())
					&& oldAPN.getUsername().equals(apnEvent.getUsername())
					&& oldAPN.getWinsPreferred().equals(
							apnEvent.getWinsPreferred())
					&& oldAPN.getWinsStandby().equals(
							apnEvent.getWinsStandby()))) {
				isChanged = true;
			}
		}
		return isChanged;
    }
    
	// NetworkConfig 结束后未继续拨号时为 true
	public static boolean networkFlag = false;
}
