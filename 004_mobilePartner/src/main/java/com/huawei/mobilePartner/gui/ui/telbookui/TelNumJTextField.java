/*
 * Limits a phone-number field to at most cols characters, and to text that starts with '+' or a
 * digit followed only by digits, '*' and '#'. The document keeps a copy of the field's text in
 * temp. For each insert it splices the trimmed text into that copy at the offset. It rejects the
 * insert if the result fails the pattern, and shortens it if the result would be longer than cols.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

//限定联系人的号码的长度
public class TelNumJTextField extends JTextField
{

    private static final long serialVersionUID = 1L;

    private int cols;
	
	public String temp;
	
	public TelNumJTextField(int columns)
	{
		super(columns);
		temp = "";
        cols = columns;
	}
	
	@Override
	protected Document createDefaultModel()
	{
		return new UpperCaseDocument();
	}
	
	class UpperCaseDocument extends PlainDocument
	{
        private static final long serialVersionUID = 1L;

        @Override
        public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException
		{	
            // Leading and trailing spaces are dropped before any check, so a pasted number with
            // spaces around it can still match the pattern.
            str = str.trim();
		    //复制temp数据到中间变量
		    String tempRep =temp;
		    //如果长度和偏移量相等，即插入位置在最后
		    if(temp.length()==offs){
                temp +=str;
            }
		    //否则如果偏移量为0，即插在最前面
		    else if(offs==0){
                temp =str+temp;
            }
		    //否则为插入其它某个中间位置
		    else{
                //先截取两个子串，然后做拼接
                String tempStrFront = temp.substring(0, offs);
		        String tempStrBack = temp.substring(offs, temp.length());
		        temp="";
		        temp = tempStrFront+str+tempStrBack;
            }
            

            //号码以"+"或数字开头，其后只能是数字、"*"、"#"
            if(!temp.matches("^[+\\d][\\d*#]*$")) {
                // Rejected input leaves both the document and temp as they were.
                temp = tempRep;
			    return;
            }
            //temp值的长度大于限定的值，需要做一定的处理
            else if (temp.length() > cols)
		    {
                // Only the characters that fit are inserted. E.g. cols 5, temp "123" and str
                // "4567" at offset 3 give "1234567", so "45" is inserted and temp becomes "12345".
                super.insertString(offs, str.substring(0,cols-tempRep.length()), a);
				//情形一：相等，插入位置为最后
				if(tempRep.length()==offs){
					temp = tempRep+str.substring(0,cols-tempRep.length());
				}
				//情形二：插入位置在在最前面
				else if(offs==0){
					temp  = str.substring(0,cols-tempRep.length())+tempRep;
				}
				//情形三：插入位置为中间某处
				else{
					//现做两个子串的截取
					String tempStrFront = tempRep.substring(0, offs);
			        String tempStrBack = tempRep.substring(offs, tempRep.length());
			        temp= tempStrFront+str.substring(0,cols-tempRep.length())+tempStrBack;
				}
				
			    return;
			}
			//如果长度没超过，则直接在相应位置插入值
			else
			{
                super.insertString(offs, str.trim(), a);
			}
		}
	}
	
}
