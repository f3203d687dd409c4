package com.huawei.mobilePartner.business.telephoneBook.commserver;

/**
 * 联系人信息，TelBookAt和business.telephoneBook.TeleManageLocal/TeleManageSim的editContact传递它
 * （这些调用者不读取它的任何成员）。
 */
public class ConTanctInfoBean {
}
