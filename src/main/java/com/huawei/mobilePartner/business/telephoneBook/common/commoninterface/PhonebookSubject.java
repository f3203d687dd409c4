/*
 * Subject side of an observer pair: setContactName hands a boolean display flag to registered
 * PhonebookObserver objects through notifyObserver.
 */
package com.huawei.mobilePartner.business.telephoneBook.common.commoninterface;

/**
 * 联系人姓名&号码显示状态修改主题接口
 */
public interface PhonebookSubject
{
    public void registerObserver(PhonebookObserver o);

    public void removeObserver(PhonebookObserver o);

    public void notifyObserver();
    
    public void setContactName(boolean bool);
}
