/*
 * Declares the local phone book operations for groups, contacts, messaging, import and export, but
 * none of them alters contact data. Every group and contact method hands back the same contactInfo
 * map it was given, the send and export methods always report true, and importContact returns
 * null.
 */
package com.huawei.mobilePartner.business.telephoneBook;

import com.huawei.mobilePartner.business.telephoneBook.commserver.ConTanctInfoBean;

import java.util.HashMap;
import java.util.List;

public class TeleManageLocal
{
//电话簿页面功能操作接口定义
//创建联系组
public HashMap createGroup(HashMap contactInfo, String grpupName)
    {
	HashMap groupList = null;
	// entrySet() holds map entries, and both branches assign contactInfo, so the returned map is
	// the same object whatever the test yields.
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
//删除联系组
public HashMap deleteGroup(HashMap contactInfo, String grpupName)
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
//将联系人从某一组删除移动到某一组
    public HashMap romoveContactFromGroup(HashMap contactInfo, String srcGrpupName,String desGroupName,  List contactInfoList)
	{
	    HashMap contactList = null;
	    // No contacts are moved between srcGrpupName and desGroupName; the same map comes back.
	    contactList = contactInfo;
	    
	    return contactList;
	}
//发送短信
    public boolean sendMessage(HashMap contactInfo, String grpupName, List selectedContactInfoList, String Message)
    {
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
        // Returns null, so a caller that uses the result must check for null first.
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
