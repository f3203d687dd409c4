/*
 * Returns null from both sendUssdRequest forms, so subclasses override only the forms they
 * support.
 */
package com.huawei.mobilePartner.data.comm.interfaces.ussd;

public abstract class AbstractUssdService implements IUssdService{

	@Override
	public String[] sendUssdRequest(String ussd) {
		return null;
	}

	@Override
	public String[] sendUssdRequest(String ussd, String[] sendUssdDto) {
		return null;
	}
	

}
