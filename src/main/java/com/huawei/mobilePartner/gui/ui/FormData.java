package com.huawei.mobilePartner.gui.ui;

/**
 * 控件布局辅助类，实现Java的Swing控件布局。
 * FormData用于放置相对其他Control的位置关系。
 */
public class FormData  { 
	/**
	 * top 顶部的位置关系
	 */
	public FormAttachment top;

	/**
	 * bottom 底部的位置关系
	 */
	public FormAttachment bottom;

	/**
	 * left 相对左方的位置关系
	 */
	public FormAttachment left;
	
	/**
	 * right相对右方的位置关系
	 */
	public FormAttachment right;

	/**
	 * center X方向上的中轴线位置
	 */
	public FormAttachment centerX;
    
	/**
	 * center Y方向上的中轴线位置
	 */
	public FormAttachment centerY;

}
