package com.huawei.mobilePartner.data.comm.interfaces.shortMessage;

/**
 * Same signature as IShortMessage.deleteSim, so one method serves a class implementing both.
 */
public interface IDeviceShortMessage 
{
	/*
	 * SIM短信删除
	 * @param index
	 * @return  true：成功
	 * 			 false：失败
	 */
	public boolean deleteSim(String index);
}
