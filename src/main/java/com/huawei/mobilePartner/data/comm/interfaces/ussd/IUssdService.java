/*
 * Declares sending a USSD request as a string, alone or with an extra string array, each form
 * returning a string array. The constants give shared string names that implementers and callers
 * can match on instead of repeating literals.
 */
package com.huawei.mobilePartner.data.comm.interfaces.ussd;

public interface IUssdService {
	public static final String TONG_YI = "TongYi";
	public static final String CHECK_BALANCE = "CheckBalance";
	public static final String LOAD_AIRTIME = "LoadAirtime";
	public static final String PURCHASE_SMS = "PurchaseSms";
	public static final String PURCHASE_DATA = "PurchaseData";
	public static final String INITIAL_BALANCE = "InitialBalance";
	public static final String BALANCE_CHECK = "BalanceCheck";
	public static final String TOP_BALANCE = "TopBalance";
	public static final String SERVICE_MANAGEMENT = "ServiceManagement";
	public static final String RECHARGE_CARD_ACTIVATION = "RechargeCardActivation";
	public static final String PRICE_PLAN_CHANGE = "PricePlanChange";
	public static final String SIGN_UP_FOR_SERVICES = "SignUpForServices";
	public static final String MY_NUMBER = "MyNumber";

	/**
	 * Implementations keeping AbstractUssdService's default return null here, so callers must
	 * check for it.
	 */
	public String[] sendUssdRequest(String ussd);
	
	public String[] sendUssdRequest(String ussd, String[] ussdDto);
}
