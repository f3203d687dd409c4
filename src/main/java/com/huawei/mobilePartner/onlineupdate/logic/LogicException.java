/*
 * Update failure carrying an integer code. The message is "online update error " followed by the
 * code, and getErrorCode returns the code unchanged.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

/**
 * An online update failure with its code, which ErrorInformUI hands to the dialog (51 = no
 * update; every other code shows the update failure text).
 */
public class LogicException extends Exception {

	private static final long serialVersionUID = 1L;

	private int errorCode;

	public LogicException(int errorCode) {
		super("online update error " + errorCode);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
