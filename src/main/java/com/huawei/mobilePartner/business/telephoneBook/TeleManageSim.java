/*
 * Mirrors the local phone book operations for SIM contacts, with no move-between-groups operation.
 * Each group and contact method returns the same contactInfo map it receives, sending and
 * exporting always return true, and importContact returns null.
 */
package com.huawei.mobilePartner.business.telephoneBook;

import com.huawei.mobilePartner.business.telephoneBook.commserver.ConTanctInfoBean;

import java.util.HashMap;
import java.util.List;

public class TeleManageSim
{
//电话簿页面功能操作接口定义

//创建联系组
//因是SIM卡联系人，则只有一组缺省联系组，所以不能创建其他组
public HashMap createGroup(HashMap contactInfo, String grpupName)
    {
	// Returns the given map unchanged, whatever grpupName holds.
	HashMap groupList = contactInfo;
        return groupList;
    }
//删除联系组
public HashMap deleteGroup(HashMap contactInfo, String grpupName)
    {
	HashMap groupList = null;
	// Both branches assign contactInfo, so the map returned does not depend on whether entrySet()
	// contains the name.
	if(contactInfo.entrySet().contains(grpupName))
	{
	    groupList = contactInfo;
	}
	else
	{
	    groupList = contactInfo;
	}
        return groupList;
    }
//修改联系组
public HashMap updateGroup(HashMap contactInfo, String grpupName, String newGroupName)
    {
	HashMap groupList = null;
	if(contactInfo.entrySet().contains(grpupName))
	{
	    groupList = contactInfo;
	}
	else
	{
	    groupList = contactInfo;
	}
        return groupList;
    }
//编辑某一位联系人信息
    public HashMap editContact(HashMap contactInfo, String grpupName,ConTanctInfoBean conTanctInfoBean)
    {
	HashMap contactList = null;
	contactList = contactInfo;
        return contactList;
    }
//删除联系人
    public HashMap deleteContact(HashMap contactInfo, String grpupName,List conTanctInfoBeanList)
    {
	HashMap contactList = null;
	contactList = contactInfo;
	
        return contactList;
    }
//发送短信
    public boolean sendMessage(HashMap contactInfo, String groupName, List selectedContactInfoList, String Message)
    {
	// The message and selected contacts are not used; the result is always true.
	boolean ifSend = true;
	
        return ifSend;
    }
//发送名片
    public boolean sendNameCard(HashMap selectedContactInfo)
    {
	boolean ifSend = true;
	
        return ifSend;
    }
//导入联系人信息
    public HashMap importContact(HashMap selectedContactInfo, String group, String filePath)
    {
        // Callers get null here and must check for it before use.
        return null;
    }
//导出选中的联系人信息
    public boolean exportSelectContact(HashMap selectedContactInfo, String applicationPath, String filePath)
    {
	boolean ifExport = true;
	
        return ifExport;
    }
    /**
     * Reports true without writing anything to filePath.
     */
    public boolean exportAllContact(HashMap contactInfo, String filePath)
	{
	    boolean ifExport = true;
	    
	    return ifExport;
	}
    
}
