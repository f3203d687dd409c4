/*
 * Restricts a text field's input by a code type and a maximum length, and can show asterisks
 * instead of the typed characters. The real text is kept in temp, spliced at the same offsets as
 * the document, while the document may hold only masking characters.
 */
package com.huawei.mobilePartner.gui.ui.stk;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class STKGetInputTextField extends RTLJTextField
{

	private static final long serialVersionUID = 1L;

	/**
	 * Maximum number of characters kept, taken from the column count passed to the constructor.
	 */
	private int cols=0;

	private String codetype="0";

	private String closeEcho="";

	/**
	 * The unmasked input; it may differ from the displayed text when closeEcho is "0".
	 */
	public String temp="";

	public STKGetInputTextField(int n,String codetype,String closeEcho)
	{
		super(n);
		cols=n;
		this.codetype=codetype;
		this.closeEcho=closeEcho;
	}

	protected Document createDefaultModel()
	{
		return new UpperCaseDocument();
	}

	/** Filters input by code type and length, masking it when echo is off. */
	class UpperCaseDocument extends PlainDocument
	{
		private static final long serialVersionUID = 1L;

		public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException
		{
			String tempInput="";
			// Trimming drops surrounding spaces, so pasting " 12 " inserts "12".
			str=str.trim();
			// Snapshot used to restore temp when the insert is rejected or must be cut short.
			String tempRep=temp;
			// 获得输入的字符串,匹配模式,不匹配不做反映
			if(temp.length()==offs)
			{
				temp=temp+str;
			}
			else if(offs==0)
				temp=str+temp;
			else
			{
				String tempStrFront=temp.substring(0, offs);
				String tempStrBack=temp.substring(offs,temp.length());
				temp=tempStrFront+str+tempStrBack;
			}
			if("0".equals(codetype)){
				if(!"0".equals(closeEcho)){
					Tools.logToControl("err", "=====the last:"+temp.substring(temp.length() - 1));
				}
				// For code type "0", an insert that isChinaCode accepts is rejected and temp is
				// restored.
				if(TelHomeCode.isChinaCode(str)){
					temp=tempRep;//回到原来的输入
					return;
				}
			}
			else if("2".equals(codetype)){
				// For code type "2", the whole text must start with a digit, +, * or # and go on
				// with digits, *, # or +; "*123#" passes and "12a" is rejected.
				if(!temp.matches("^[+*#\\d][\\d*#+]*$"))
				{
					temp=tempRep;
					return;
				}
			}
			else if("3".equals(codetype)){
			}

			// 是否输入超过定义的最大位数
			if (temp.length() > cols)
			{
				// Only the part of the insert that still fits within cols is kept and inserted.
				str=str.substring(0, Math.max(0, cols - tempRep.length()));
				if(tempRep.length()==offs)
					temp=tempRep+str;
				else if(offs==0)
					temp=str+tempRep;
				else
				{
					String tempStrFront=tempRep.substring(0, offs);
					String tempStrBack=tempRep.substring(offs,tempRep.length());
					if(!"0".equals(closeEcho)){
						Tools.logToControl("err", "===str"+str);
						Tools.logToControl("err", "===(temp.length()-cols)"+(temp.length() - cols));
						Tools.logToControl("err", "===tempStrFront"+tempStrFront);
						Tools.logToControl("err", "===tempStrBack"+tempStrBack);
						Tools.logToControl("err", "===temp"+temp);
					}
					temp=tempStrFront+str+tempStrBack;
				}
			}
			// With echo off, the document receives one '*' per kept character, so only temp holds
			// the real text.
			if("0".equals(closeEcho)){
				for(int i=0;i<str.length();i++){
					tempInput+="*";
				}
				super.insertString(offs, tempInput, attrs);
			}else{
				super.insertString(offs, str.trim(), attrs);
			}
		}
	}

}
