/*
 * Holds the network screen's state: lists of network types, channels and operator names, plus
 * flags for the registration type and result. Automatic network search is passed straight to the
 * RegisterFashionChoice object that each bean creates for itself. operatorName starts as an empty
 * list, while the other lists stay null until their setters run. Setters store the caller's list
 * reference as given.
 */
package com.huawei.mobilePartner.gui.model;

import com.huawei.mobilePartner.business.network.RegisterFashionChoice;

import java.util.ArrayList;
import java.util.List;

public class NetworkBean {
	private List networkType;
	private List channel;
	private List operatorName = new ArrayList();
	private boolean networkTypeRegister;
	private boolean registerResult;
	RegisterFashionChoice rfc = new RegisterFashionChoice();
	
	public void searchNetworkAuto(int registerkType){
		rfc.searchNetworkAuto(registerkType);
	}

	public List getChannel() {
		return channel;
	}

	public void setChannel(List channel) {
		this.channel = channel;
	}

	public List getNetworkType() {
		return networkType;
	}

	public void setNetworkType(List networkType) {
		this.networkType = networkType;
	}

	public boolean isNetworkTypeRegister() {
		return networkTypeRegister;
	}
	
	public void setNetworkTypeRegister(boolean networkTypeRegister) {
		this.networkTypeRegister = networkTypeRegister;
	}

	public boolean isRegisterResult() {
		return registerResult;
	}

	public void setRegisterResult(boolean registerResult) {
		this.registerResult = registerResult;
	}

	public List getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(List operatorName) {
		this.operatorName = operatorName;
	}

}
