package com.huawei.mobilePartner.data.comm.interfaces;

/**
 * API事件框架回调接口
 */
public class IUniCommEvent
{

}
