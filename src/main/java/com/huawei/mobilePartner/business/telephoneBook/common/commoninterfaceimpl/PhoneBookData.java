/*
 * Shared PhonebookSubject that holds a list of PhonebookObserver objects and pushes a boolean
 * display flag to them. Callers reach it through getInstance and register observers. They then
 * call setContactName, which stores the flag and at once calls update on each observer, in
 * registration order.
 */
package com.huawei.mobilePartner.business.telephoneBook.common.commoninterfaceimpl;

import com.huawei.mobilePartner.business.telephoneBook.common.commoninterface.PhonebookObserver;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterface.PhonebookSubject;

import java.util.ArrayList;

/** 
 * 主题对象，联系人姓名&&号码显示状态修改主题接口实现类
 */
public class PhoneBookData implements PhonebookSubject
{

    private static PhonebookSubject instance = null;

    private ArrayList obsevers = new ArrayList();

    private boolean bool;

    /** 
     * 单例模式，获取主题实例
     */
    public static PhonebookSubject getInstance()
    {
        // The instance is created on the first call, and later calls return the same object.
        if (instance == null)
        {
            instance = new PhoneBookData();
        }
        return instance;
    }

    /** 
     * 构造方法
     */
    private PhoneBookData()
    {

    }

    /**
     * 保存观察者
     */
    public void registerObserver(PhonebookObserver o)
    {
        // Duplicates are not checked, so an observer registered twice receives each update twice.
        obsevers.add(o);
    }

    /**
     * 移除观察者
     */
    public void removeObserver(PhonebookObserver o)
    {
        // indexOf matches with equals, and remove(int) drops only the first match, so one call
        // undoes one registration.
        int i = obsevers.indexOf(o);
        if (i >= 0)
        {
            obsevers.remove(i);
        }
    }

    /**
     * 提醒观察者对象，联系人姓名和号码显示状态改变
     */
    public void notifyObserver()
    {
        //通知所有观察者对象
        for (int i = 0; i < obsevers.size(); i++)
        {
            PhonebookObserver obsever = (PhonebookObserver) obsevers.get(i);
            obsever.update(bool);
        }
    }

    /**
     * 修改联系人姓名和号码显示状态
     */
    public void setContactName(boolean bool)
    {
        // The flag is stored before notifyObserver runs, because notifyObserver reads the field
        // and not a parameter.
        this.bool = bool;
        notifyObserver();
    }

}
