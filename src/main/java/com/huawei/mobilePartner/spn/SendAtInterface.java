package com.huawei.mobilePartner.spn;

/**
 * Callers get the device's raw reply text for the command.
 */
public interface SendAtInterface {
	
	 /**
     * 功能描述:向串口发AT需要返回值指令
     * 输入参数:指令
     * 返回值 :指定的返回值结果
     */
	public abstract String atReturnResult(String atCommand);
}
