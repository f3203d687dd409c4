package com.huawei.mobilePartner.business.telephoneBook.common.commoninterface;

/** 
 * 联系人姓名&&号码显示状态修改观察者接口
 */
public interface PhonebookObserver
{
    /**
     * 观察者更新
     */
    public void update(boolean bool);
}
