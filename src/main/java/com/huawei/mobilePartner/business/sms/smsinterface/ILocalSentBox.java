/*
 * Operations on a locally stored send box: saving, deleting and reading messages, sending,
 * recording send results, and storing or clearing phone numbers. Arguments are passed as untyped
 * maps and lists.
 */
package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

public interface ILocalSentBox {
	
	/**
	 * 保存短信到本地
	*/
	public boolean saveMessage(HashMap SendContent);


	/**
	 * 删除本地已经保存的文件
	*/
	public boolean deleteMessage(HashMap DeleteContent);
	

	/**
	 * 读取本地的信息，并且将内容封装到SmsEvent中
	*/
	public List readAllMessage(HashMap DeleteContent);
	
	
	/**
	 * 发送短信
	*/
	public boolean sendMessage(HashMap SendContent);
	
	public boolean saveSuccOrFailMessage(HashMap saveContent,boolean sendFlag);
	
	public boolean savePhone(HashMap saveContent);
	
	public boolean clearPhone(List allPhones);
}
