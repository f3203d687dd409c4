package com.huawei.mobilePartner.data.comm.interfaces.shortMessage;

import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;

import java.util.HashMap;
import java.util.List;

/**
 * The map parameters are raw HashMaps, so key names and value types are not checked by the
 * compiler.
 */
public interface IShortMessage 
{
	public boolean setSmsCenterTel(HashMap params);
	
	public boolean setSmsStateReport(HashMap params);
	
	public boolean setSmsLevel(HashMap params);
	
	public boolean setSmsDomain(String param);
	
	public String getSmsStateReport();
	
	public boolean setSmsDisabledDate(HashMap params);
	

	/*
	 	 * 获取短信中心号码
	 	 * @param params
	 	 */
	public String getSmsCenterTel(HashMap params);

	/*
	 	 * SIM 读取信息
	 	 * @param index
	 	 */
	public  HashMap readSim(String index);

	/*
	 	 * SIM 读取信息列表
	 	 * @param params
	 	 */
	public  List readSimList(HashMap params);

	/*
	 	 * SIM短信删除
	 	 * @param index
	 	 * @return 	true：成功
	 	 		             false：失败
	 	 */
	public boolean deleteSim(String index);

	 /*
	 * 获取当前承载
	 	 * @param param
	 	 * @return 		true：成功
	 	 		             false：失败
	 * */
	public boolean smsGetWMSBear(SmsParametersBean param);
}
