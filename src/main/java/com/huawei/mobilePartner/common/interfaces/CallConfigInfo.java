/*
 * A single lazily created instance hands call message text to the pool returned by
 * CallPool.getCallPool; the key constants name call properties.
 */
package com.huawei.mobilePartner.common.interfaces;

import com.huawei.mobilePartner.data.comm.messages.CallPool;

public class CallConfigInfo {
	/**
	 * Created by the first getInstance call and returned by every later one.
	 */
	private static CallConfigInfo instance = null;
	/***************************************************************************
	 * CONSTANTS For PROPERTIES_NAME array
	 **************************************************************************/
	public static final String DEVICEKEY = "device";
	public static final String PHONENUMBERKEY = "phoneNumber";
	public static final String NUMBERTYPEKEY = "numberType";
	public static final String CLI_VALIDITYKEY = "CLI_Validity";
	public static final String CALLIDKEY = "callID";
	public static final String CALLTYPEKEY = "callType";
	
	
	
	/**************************************************************************
	 * Constructor
	 *************************************************************************/
	private CallConfigInfo() {
		super();
	}

	/**
	 * 
	 * @return current class instance
	 */
	public static CallConfigInfo getInstance() {
		if (instance == null) {
			instance = new CallConfigInfo();
		}
		return instance;
	}
	
	/**
	 * Description: Puts the call message into the call pool.
	 */
	public void fillPool(String smsContent) {
		CallPool pool = CallPool.getCallPool();
		// Keeps no state of its own; each call fetches the pool again and passes the text on
		// unchanged.
		pool.putCallMsg(smsContent);
	}

	
}
