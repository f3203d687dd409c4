/*
 * Routes SIM PIN operations to NetCommService according to the device network type. WCDMA and
 * TD_SCDMA share the generic calls, except isPinEfficacy, which has a TD_SCDMA variant; every
 * other type, including null, uses the CDMA variants. Boolean operations return false on any
 * exception, and string operations return PublicConfig.failure or "0". The static
 * refreshMenuByPinStatus turns PublicConfig.PinStatus into five show/hide flags and enables or
 * disables the PIN menu items to match.
 */
package com.huawei.mobilePartner.business.pin;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PinManage {

	DeviceService dev =DeviceService.getInstance();
	/**
	 * Computed once per instance, while the methods query getProductNetType again on each call.
	 */
	String devstr = Tools.checkNull(dev.getProductNetType());
	LogConfig log = Log.getLog(PinManage.class);
	/**
	 * Reassigned from NetCommService.getInstance() at the start of each operation before use.
	 */
	NetCommService comm =null;
	/**
	 * Ends up holding the result of the latest queryPinPukCount or queryPwdLength call.
	 */
	HashMap map=null;
	static LanguageBean lb;
	
	static{
		CustomizeInit.getCustomizeInit();
		lb = CustomizeInit.getLanguageBean();
	}
	private static PinManage pinManage= null;
	/**
	 * Lazy singleton: the first call creates the instance and later calls return that same object.
	 */
	public static PinManage getInstance(){
		if(pinManage==null){
			pinManage=new PinManage();
		}
		return pinManage;
	}
	/**
	 * 激活Pin码
	 */
	public boolean activationPinEfficacy(HashMap map){
		boolean returnflag =true;
		try {
			byte btType=5;
			// A null map throws inside the try, so the method logs the error and returns false.
			String pszPinCode =Tools.checkNull(map.get("pszPinCode"));
			long pdwStatus =0;
                        comm =NetCommService.getInstance();
            // The literal is on the left, so a null network type compares false and falls through
            // to the CDMA branch.
            if("WCDMA".equalsIgnoreCase(dev.getProductNetType())){
                returnflag = comm.srvEnablePin(pszPinCode);
            }else if("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType())){
                returnflag = comm.srvEnablePin(pszPinCode);
            }else{
            	// For example, a "CDMA" device, or any type other than the two named above, gets
            	// the ByCDMA call.
            	returnflag = comm.srvEnablePinByCDMA(pszPinCode);
            }
			
		} catch (Exception ex) {
			returnflag= false;
			ex.printStackTrace();
			log.info("activationPinEfficacy   error:"+ex);
		}
		// Logged on both the success and the exception paths.
		log.info("PinManage activationPinEfficacy="+returnflag);
		return returnflag;
	}
	/**
	 * 关闭Pin码
	 */
	public boolean forbidPinEfficacy(HashMap map) {
		boolean returnflag =true;
		try {
			byte btType=5;
			String pszPinCode =Tools.checkNull(map.get("pszPinCode"));

			long	pdwStatus =0;
                        comm =NetCommService.getInstance();
            if("WCDMA".equalsIgnoreCase(dev.getProductNetType())){
                returnflag = comm.srvDisablePin(pszPinCode);
            }else if("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType())){
                returnflag = comm.srvDisablePin(pszPinCode);
            }else{
            	returnflag = comm.srvDisablePinByCDMA(pszPinCode);
            }
		} catch (Exception ex) {
			returnflag=false;
			ex.printStackTrace();
			log.info("forbidPinEfficacy,error:"+ex);
		}
		log.info("PinManage forbidPinEfficacy="+returnflag);
		return returnflag;
	}

	/**
	 * 修改Pin码
	 */
	public boolean updatePin(HashMap map) {
		boolean  returnflag = true;
		try {
			byte btType=5;
			// The old and new codes are read from separate map keys and passed in that order.
			String pszOldPinCode = Tools.checkNull(map.get("pszOldPinCode"));
			String pszNewPinCode = Tools.checkNull(map.get("pszNewPinCode"));
		    long pdwStatus=0;

                        comm = NetCommService.getInstance();
            if("WCDMA".equalsIgnoreCase(dev.getProductNetType())){
                returnflag = comm.srvChangePin(pszOldPinCode, pszNewPinCode);
            }else if("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType())){
                returnflag = comm.srvChangePin(pszOldPinCode, pszNewPinCode);
            }else{
            	returnflag = comm.srvChangePinByCDMA(pszOldPinCode, pszNewPinCode);
            }
		} catch (Exception ex) {
			returnflag=false;
			ex.printStackTrace();
			log.info("updatePin,error: "+ex);
		}
		log.info("PinManage updatePin="+returnflag);
        return returnflag;
	}
    //pin码是否有效
    public String pinEfficacy(HashMap map) {
        // Stays null only if the comm call itself returns null.
        String returnflag = null;
        try {
        	String pszPinCode =Tools.checkNull(map.get("pszPinCode"));

                    comm = NetCommService.getInstance();
            if("WCDMA".equalsIgnoreCase(dev.getProductNetType())){
                returnflag = comm.srvVerifyPin(pszPinCode);
            }else if("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType())){
                returnflag = comm.srvVerifyPin(pszPinCode);
            }else{
                returnflag = comm.srvVerifyPinByCDMA(pszPinCode);
            }

        } catch (Exception ex) {
        	// A thrown exception maps to PublicConfig.failure, not to null.
        	returnflag=PublicConfig.failure;
            ex.printStackTrace();
            log.info("PinEfficacy,error: "+ex);
        }
        log.info("PinManage PinEfficacy="+returnflag);
        return returnflag;
    }
	/**
	 * 用Puk码取消pin码保护
	 */
	public String usePuKUndoPin(HashMap map) {
		// Starts as an empty string, unlike pinEfficacy, which starts from null.
		String returnflag = "";
		try 
		{
			String pszPuk =Tools.checkNull(map.get("pszPuk"));
			String pszNewPinCode=Tools.checkNull(map.get("pszNewPinCode"));

	                comm=NetCommService.getInstance();
            if("WCDMA".equalsIgnoreCase(dev.getProductNetType())){
                returnflag = comm.srvUnblockPin(pszPuk, pszNewPinCode);
            }else if("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType())){
                returnflag = comm.srvUnblockPin(pszPuk, pszNewPinCode);
            }else{
        	    returnflag = comm.srvUnblockPinByCDMA(pszPuk, pszNewPinCode);
            }
		} catch (Exception ex) {
			returnflag=PublicConfig.failure;
			ex.printStackTrace();
			log.info("usePuKUndoPin,error: "+ex);
		}
		log.info("PinManage usePuKUndoPin="+returnflag);
		return returnflag;
	}
	/*
	 * 判断Pin码是否有效
	 */
	public String isPinEfficacy(HashMap map) {
		String returnflag = null;
		try {
                        comm=NetCommService.getInstance();
            if("WCDMA".equalsIgnoreCase(dev.getProductNetType())){
            	returnflag = comm.IsPinEfficacyByWCDMA(map);
            }else if("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType())){
            	returnflag = comm.IsPinEfficacyByTD_SCDMA(map);
            }else{
            	returnflag = comm.IsPinEfficacyByCDMA(map);
            }

		} catch (Exception ex) {
			// On an exception the caller gets "0", not PublicConfig.failure.
			returnflag="0";
			ex.printStackTrace();
			log.info("IsPinEfficacy  error: "+ex.toString());
		}
		return returnflag;
	}
	
	/**
	 * Exceptions propagate to the caller instead of being logged and mapped to a default.
	 */
	public List menuShowStatus(HashMap m) throws Exception{
		List list =null;
        comm =NetCommService.getInstance();
        
        if("WCDMA".equalsIgnoreCase(dev.getProductNetType())){
        	list = comm.menuShowStatus(m);
            
        }else if("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType())){
        	list = comm.menuShowStatus(m);
            
        }else{
        	list = comm.menuShowStatusByCDMA(m);
            
        }
        return list;
	}
	
	public HashMap queryPinPukCount(HashMap m)throws Exception{
		// The new HashMap is replaced right away by the comm result, which is also kept in the
		// shared map field.
		map=new HashMap();
        comm =NetCommService.getInstance();
        map=comm.queryPinPukCount(m);
        return map;
	}
	
	public HashMap queryPwdLength(HashMap m)throws Exception{
		map=new HashMap();
        comm =NetCommService.getInstance();
        map=comm.queryPwdLength(m);
        return map;
	}
	
	  /**
	   * The show/hide decision comes from PublicConfig.PinStatus, compared case-insensitively
	   * against PublicConfig.pinForbid.
	   */
	  public static void refreshMenuByPinStatus(String pin){
		  List list = null;
		  	
			// With a null PinStatus the comparison is false, so the else branch runs.
			if (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus))//禁止PIN状态
			{
				// In the forbidden state only the enable entry is shown. Entry order: enable,
				// disable, change, verify, PUK unblock.
				list = new ArrayList();
				list.add(PublicConfig.menuShowFlag);//激活pin码有效性
				list.add(PublicConfig.menuHideFlag);//禁止pin码有效性
				list.add(PublicConfig.menuHideFlag);//更改pin码
				list.add(PublicConfig.menuHideFlag);//验证pin码
				list.add(PublicConfig.menuHideFlag);//使用puk码解保护
			}
			else
			{
				// Example: when PIN protection is not forbidden, disable and verify are shown and
				// the others are hidden.
				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);//激活pin码有效性
				list.add(PublicConfig.menuShowFlag);//禁止pin码有效性
				list.add(PublicConfig.menuHideFlag);//更改pin码
				list.add(PublicConfig.menuShowFlag);//验证pin码
				list.add(PublicConfig.menuHideFlag);//使用puk码解保护
			}
			// Run before any menu lookup, presumably so the frame and its menu items are set up.
			AppFrame.getAppFrameInit();
			// The parent menu is enabled in both states.
			Tools.getMenuItem("tools_2").setEnabled(true);
		       
				String menu0 = Tools.checkNull(list.get(0));
				// Only the exact hide flag (any case) disables the item; any other value enables
				// it.
				if(menu0.equalsIgnoreCase(PublicConfig.menuHideFlag))
				{
					Tools.getMenuItem("tools_2_1").setEnabled(false);
				}else{
					Tools.getMenuItem("tools_2_1").setEnabled(true);
				}
				// Each item is refreshed right after its enabled state changes.
				Tools.getMenuItem("tools_2_1").updateUI();
				
				String menu1 = Tools.checkNull(list.get(1));
				if(menu1.equalsIgnoreCase(PublicConfig.menuHideFlag))
				{
					Tools.getMenuItem("tools_2_2").setEnabled(false);
				}else{
					Tools.getMenuItem("tools_2_2").setEnabled(true);	
				}
				Tools.getMenuItem("tools_2_2").updateUI();
				
				// tools_2_3 takes list index 3 (verify) and tools_2_4 takes index 2 (change). For
				// the not-forbidden case this gives tools_2_3 enabled and tools_2_4 disabled.
				String menu2 = Tools.checkNull(list.get(3));
				if(menu2.equalsIgnoreCase(PublicConfig.menuHideFlag))
				{
					Tools.getMenuItem("tools_2_3").setEnabled(false);
				}else{
					Tools.getMenuItem("tools_2_3").setEnabled(true);	
				}
				Tools.getMenuItem("tools_2_3").updateUI();
				
				String menu3 = Tools.checkNull(list.get(2));
				if(menu3.equalsIgnoreCase(PublicConfig.menuHideFlag))
				{
					Tools.getMenuItem("tools_2_4").setEnabled(false);
				}else{
					Tools.getMenuItem("tools_2_4").setEnabled(true);	
				}
				Tools.getMenuItem("tools_2_4").updateUI();
				
				// Index 4 is the hide flag in both branches, so tools_2_5 always ends up disabled
				// here.
				String menu4 = Tools.checkNull(list.get(4));
				if(menu4.equalsIgnoreCase(PublicConfig.menuHideFlag))
				{
					Tools.getMenuItem("tools_2_5").setEnabled(false);
				}else{
					Tools.getMenuItem("tools_2_5").setEnabled(true);	
				}
				Tools.getMenuItem("tools_2_5").updateUI();

	  }
}
