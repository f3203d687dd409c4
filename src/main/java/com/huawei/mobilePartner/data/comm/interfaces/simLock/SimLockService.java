/*
 * Names the SIM-lock operations a communication service offers; setSimLockCode and getSimLockCode
 * both return a SimLockDO.
 */
package com.huawei.mobilePartner.data.comm.interfaces.simLock;

import com.huawei.mobilePartner.business.simLock.SimLockDO;

/**
 * 题目：SIMLOCK服务
 */

public interface SimLockService {

    public boolean testSimLock();
    public boolean isUnLocked(String unlockCode);
    public SimLockDO setSimLockCode(String unlockCode);
    public SimLockDO getSimLockCode();
    public String getDevType();
}
