package com.huawei.mobilePartner.data.comm.interfaces;

/**
 * 提供基础接口的接口；实现类需要实现基础接口 释放资源，获取最后错误的接口声明
 */
public interface IBaseInterface
{

    /**
     * 释放资源
     */
    public void release();

    /**
     * 获取最后错误
     * 
     * @return int
     */
    public int getLastError();
}
