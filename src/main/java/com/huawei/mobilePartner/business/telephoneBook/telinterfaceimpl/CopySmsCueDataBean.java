/*
 * Keeps one shared set of SMS/USSD prompt values: a string, four maps and two lists, each starting
 * empty and replaceable through its setter. Getters hand back the held map or list itself, so
 * changes one caller makes are seen by every other caller.
 */
package com.huawei.mobilePartner.business.telephoneBook.telinterfaceimpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能: <BR>
 *  保存短信/USSD提示相关数据的单例，用作数据的中间传递。
 */
public class CopySmsCueDataBean {
	
	private String smsUssd = "";

	private Map balanceMap = new HashMap();
	
	private Map chargeMap = new HashMap();
	
	private Map cueRoamCheck = new HashMap();
	
	private Map cueImsiRoam = new HashMap();
	
	private List roaming_dialog = new ArrayList();
	
	private List module = new ArrayList();
	
	public static CopySmsCueDataBean instance = null;
	
	/**
	 * Creates the object on the first call and returns that same object afterwards; the field is
	 * public, so code that assigns it directly changes what later calls return.
	 */
	public static CopySmsCueDataBean getInstance(){
		if(instance == null){
			instance = new CopySmsCueDataBean();
		}
		return instance;
	}
	
	private CopySmsCueDataBean(){
		
	}
	
    public Map getCueRoamCheck() {
		return cueRoamCheck;
	}

	public void setCueRoamCheck(Map cueRoamCheck) {
		this.cueRoamCheck = cueRoamCheck;
	}

	public Map getCueImsiRoam() {
		return cueImsiRoam;
	}

	public void setCueImsiRoam(Map cueImsiRoam) {
		this.cueImsiRoam = cueImsiRoam;
	}

	public String getSmsUssd() {
		return smsUssd;
	}

	public void setSmsUssd(String smsUssd) {
		this.smsUssd = smsUssd;
	}

	public Map getBalanceMap() {
		return balanceMap;
	}

	public void setBalanceMap(Map balanceMap) {
		this.balanceMap = balanceMap;
	}

	public Map getChargeMap() {
		return chargeMap;
	}

	public void setChargeMap(Map chargeMap) {
		this.chargeMap = chargeMap;
	}

	public List getRoaming_dialog() {
		return roaming_dialog;
	}

	public void setRoaming_dialog(List roaming_dialog) {
		this.roaming_dialog = roaming_dialog;
	}

	public List getModule() {
		return module;
	}

	public void setModule(List module) {
		this.module = module;
	}
}
