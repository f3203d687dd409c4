/*
 * Holds one contact as text. The three number fields start as "", so callers can compare or append
 * them without a null check. name and group start as null and must be checked. The empty
 * constructor leaves all of these defaults in place.
 */
package com.huawei.mobilePartner.business.telephoneBook;

/**
 * 联系人信息（姓名、分组、手机、办公、家庭号码）
 */
public class TelBookEvent {

	private String name;

	private String group;

	private String mobileNumber = "";

	private String officeNumber = "";

	private String homeNumber = "";

	public TelBookEvent() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getOfficeNumber() {
		return officeNumber;
	}

	public void setOfficeNumber(String officeNumber) {
		this.officeNumber = officeNumber;
	}

	public String getHomeNumber() {
		return homeNumber;
	}

	public void setHomeNumber(String homeNumber) {
		this.homeNumber = homeNumber;
	}
}
