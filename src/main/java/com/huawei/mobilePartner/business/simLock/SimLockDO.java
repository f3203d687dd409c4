/*
 * Plain data holder for one reading of the SIM lock state: a lock status number, the remaining
 * attempt count as a string, an operator and a set of boolean flags, each with a getter and
 * setter. SimLockManage reads these flags to decide whether to exit, show the unlock dialog, or
 * report a wrong code or a busy card.
 */
package com.huawei.mobilePartner.business.simLock;

/**
 * simLock数据实体
 */
public class SimLockDO {
	private int lockstatus;		 
	/**
	 * Defaults to "10", which any object nobody fills in carries, such as the one setSimLockDO
	 * returns after a successful unlock. setSimLockDO parses this with Integer.parseInt, and
	 * non-numeric text makes it throw, which marks the result busy.
	 */
	private String spareTimes = "10";			 
	private String operator;			 
	private boolean hasUnlockRequest = false;	 
	private boolean isUnlocked = false;
	private boolean isForeverlocked = false;	 
	private boolean isBusy = false;
	private boolean isNotCard = false;
	private boolean isCurentOperatCard = false;
	/**
	 * Set only by SimLockManage.setSimLockDO, when the spare count fell after a failed unlock
	 * attempt.
	 */
	private boolean isErrPassWord = false;
	public boolean isErrPassWord() {
		return isErrPassWord;
	}
	public void setErrPassWord(boolean isErrPassWord) {
		this.isErrPassWord = isErrPassWord;
	}
	public int getLockstatus() {
		return lockstatus;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getSpareTimes() {
		return spareTimes;
	}
	public void setSpareTimes(String spareTimes) {
		this.spareTimes = spareTimes;
	}
	public boolean isHasUnlockRequest() {
		return hasUnlockRequest;
	}
	public void setHasUnlockRequest(boolean hasUnlockRequest) {
		this.hasUnlockRequest = hasUnlockRequest;
	}
	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	public boolean isCurentOperatCard() {
		return isCurentOperatCard;
	}
	public void setCurentOperatCard(boolean isCurentOperatCard) {
		this.isCurentOperatCard = isCurentOperatCard;
	}
	public boolean isForeverlocked() {
		return isForeverlocked;
	}
	public void setForeverlocked(boolean isForeverlocked) {
		this.isForeverlocked = isForeverlocked;
	}
	public boolean isUnlocked() {
		return isUnlocked;
	}
	public void setUnlocked(boolean isUnlocked) {
		this.isUnlocked = isUnlocked;
	}
	public boolean isNotCard() {
		return isNotCard;
	}
	public void setNotCard(boolean isNotCard) {
		this.isNotCard = isNotCard;
	}
	public void setLockstatus(int lockstatus) {
		this.lockstatus = lockstatus;
	}
}
