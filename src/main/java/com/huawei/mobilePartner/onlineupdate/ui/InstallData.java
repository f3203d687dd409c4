package com.huawei.mobilePartner.onlineupdate.ui;

/**
 * One entry of the component list: "name version" and its size in bytes, with its check state.
 */
public class InstallData {
	private String name;

	private String size;

	private boolean selected = false;

	public InstallData(String name, String size) {
		this.name = name;
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public String getSize() {
		return size;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String toString() {
		return name;
	}
}
