package com.huawei.mobilePartner.business.sms.showsmsinfo;

/**
 * All methods take the user data header as hex text, two characters per byte, and return one field
 * of it as hex text.
 */
public interface ParseTP_UD {
	
	/**
	 * 获取头部 UDH 长度
	 * @param TP_UD
	 * @return
	 */
	public String parseHeaderLen(String TP_UD);
	
	/**
	 * 获取长短信剩下字节数
	 * @param TP_UD
	 * @return
	 */
	public String parseLeaveSmsLen(String TP_UD);
	
	
	/**
	 * 获取头部标识
	 * @param TP_UD
	 * @return
	 */
	public String parseLongsmsLen(String TP_UD);
	
	
	/**
	 * 获取长短信参考号
	 * @param TP_UD
	 * @return
	 */
	public String parseOnlyTP_UD(String TP_UD);
	
	
	/**
	 * 获取短信总条数
	 * @param TP_UD
	 * @return
	 */
	public String parseSmsAmount(String TP_UD);
	
	
	/**
	 * 获取短信索引
	 * @param TP_UD
	 * @return
	 */
	public String parseSmsIndex(String TP_UD);
	
}
