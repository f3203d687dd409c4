/*
 * Pairs a float percentage with an int offset, both set by the one constructor, for FormData's
 * edge and centre attachments.
 */
package com.huawei.mobilePartner.gui.ui;

/**
 * FormAttachment对象用于描述一个相对位置的偏移量
 */
public final class FormAttachment {
	/**
	 * offset 偏移数值
	 */
	int offset;

	/**
	 * percentage 百分比
	 */
	float percentage;

	
	public FormAttachment (float percentage, int offset) {
		this.percentage = percentage;
		this.offset = offset;
	}
}
