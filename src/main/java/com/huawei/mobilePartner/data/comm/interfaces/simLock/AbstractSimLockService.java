/*
 * Supplies fallback results for every SimLockService method plus release and getLastError: the
 * test and unlock checks report false, code lookups and updates return null and the device type is
 * an empty string. Subclasses override only the operations a device backs.
 */
package com.huawei.mobilePartner.data.comm.interfaces.simLock;

import com.huawei.mobilePartner.business.simLock.SimLockDO;
import com.huawei.mobilePartner.data.comm.interfaces.IBaseInterface;
import com.huawei.mobilePartner.data.comm.interfaces.IReceive;
import com.huawei.mobilePartner.data.comm.interfaces.IUniCommEvent;

public abstract class AbstractSimLockService extends IUniCommEvent implements IBaseInterface, IReceive, SimLockService {

	public void release() {

	}
	public int getLastError() {
		return 0;
	}
	@Override
	public boolean testSimLock() {
		return false;
	}
	@Override
	public SimLockDO setSimLockCode(String newLockPasswd) {
		return null;
	}
	@Override
	public SimLockDO getSimLockCode() {
		return null;
	}
	@Override
	public String getDevType() {
		return "";
	}
	@Override
	public boolean isUnLocked(String lockPassWord) {
		return false;
	}

}
