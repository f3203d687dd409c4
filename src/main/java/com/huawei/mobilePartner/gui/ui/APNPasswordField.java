/*
 * Password field that rejects input once the typed text would exceed the column count given to the
 * constructor. temp tracks the entered text for the length check. tempPass only ever has accepted
 * insertions appended and is never shortened here, so deletions do not show up in it.
 */
package com.huawei.mobilePartner.gui.ui;

import javax.swing.JPasswordField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class APNPasswordField  extends JPasswordField{
	
	public String temp = "";
	public int cols = 0;
	public String tempPass = "";
	
	/**
	 * 构造函数
	 * 
	 * @param cols
	 */
	public APNPasswordField(int cols){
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
			 String tempInput = "";
		     temp += str;
			 // Example: cols 3, temp "abc", typing "d" gives "abcd" of length 4. Since "d" occurs
			 // once, temp is cut back to "abc" and nothing is inserted.
			 if(temp.length() > cols){
				 if(temp.indexOf(str) == temp.lastIndexOf(str)){
					 temp = temp.substring(0,temp.indexOf(str));
				 }else{
					 temp = temp.substring(0,temp.lastIndexOf(str));
				 }
				 return;
			 }
			 tempPass+=str;

	         super.insertString(offs, str, a);
	     }
	    }  
}
