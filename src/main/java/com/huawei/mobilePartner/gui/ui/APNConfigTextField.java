/*
 * Limits the field to cols characters through a document that drops any insertion pushing the
 * inserted-text total kept in temp past cols.
 */
package com.huawei.mobilePartner.gui.ui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * cols is both the display width and the maximum text length.
 */
public class APNConfigTextField  extends JTextField{
	
	private int cols = 0;
	public String temp = "";
	
	/**
	 * 构造函数
	 * 
	 * @param cols
	 */
	public APNConfigTextField(int cols){
		super(cols);
		this.cols = cols;
	}
	
	/**
	 * 创建一个默认的模式
	 */
	 protected Document createDefaultModel() {
         return new UpperCaseDocument();
	 }

	 class UpperCaseDocument extends PlainDocument {
	     /**
	      * 输入一个字符串
	      */
		 public void insertString(int offs, String str, AttributeSet a)
	         throws BadLocationException {
		     temp += str;
			 
			 if(temp.length() > cols){
				 // The appended str is always its own last occurrence, so either branch restores
				 // temp; e.g. cols 3, temp "ab", str "cd" gives "abcd", which is cut back to "ab",
				 // and nothing is inserted.
				 if(temp.indexOf(str) == temp.lastIndexOf(str)){
					 temp = temp.substring(0,temp.indexOf(str));
				 }else{
					 temp = temp.substring(0,temp.lastIndexOf(str));
				 }
				 return;
			 }
	         super.insertString(offs, str, a);
	     }
	    }  
}
