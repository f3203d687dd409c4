/*
 * Immutable name and URL pair; toString returns the name, so a tree holding it displays the name.
 */
package com.huawei.mobilePartner.gui.ui.help;

/**
 * One entry of the help contents file (attributes name and url), held by a tree node.
 */
public class XMLTreeNode {
	private String name;

	private String url;

	public XMLTreeNode(String name, String url) {
		this.name = name;
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String toString() {
		return name;
	}
}
