/*
 * A text field for SMS receivers that lets in only semicolon-separated numbers, up to
 * maxReceiverLength entries. Its document overrides insertString and checks each insert against
 * temp, a copy of the text kept in the field. Text reaches the real document through
 * super.insertString only after every check passes.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.JButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class SendSmsField extends RTLJTextField {

	
	/**
	 * A copy of the accepted text; every check in insertString reads and updates it before the
	 * document itself changes.
	 */
	public String temp = "";
	
	public int cols = 0;
	
	public JButton jButton;

	public int size;
	public String tempPass = "";
	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	private int maxReceiverLength = 20;
	
	public SendSmsField(int maxReceiverLength)
	{
		this.maxReceiverLength = maxReceiverLength;
	}
	
	protected Document createDefaultModel() {

		return new UpperCaseDocument();
	}

	class UpperCaseDocument extends PlainDocument {
		
		public void insertString(int offs, String str, AttributeSet attr)
				throws BadLocationException {

			String strEnd = str;
			
			try {
				// In a layout other than LTR, a trailing "+" is moved to the front, so "123+"
				// becomes "+123". Any exception restores the original text.
				if(null != lb && !"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) )
				{
					if(str.endsWith("+"))
					{
						str = "+" + str.substring(0, str.lastIndexOf("+"));
					}
				}
			}
			catch(Exception e) {
				str = strEnd;
			}
			
			// reject input made only of ";" at the first position
			if( 0 == offs )
			{
				if(str.matches("^;+$") )
				{
					return;
				}
			}
			
	        // Counts entries as if str were prepended. split drops trailing empty strings, so
	        // "1;2;" counts as 2.
	        String inputReceiverTemp = str + temp;
	        
         	String[] receiverSet = inputReceiverTemp.split(";");
         	if( receiverSet.length > maxReceiverLength )
         	{
	        	return;
         	}
        	
        	// A single typed character must be "+", a digit, "*", "#" or ";".
        	if(str.length()==1)
        	{
        		 //input data;+[0-9]
        		 if(!str.matches("^[+\\d+*#;]+$"))
        		 {
        			return;
        		}
        	}
         	
        	// reject ";" appended right after an existing ";"
  		   	if( str.matches("^;+$") && temp.endsWith(str) && offs == temp.length() )
  		   	{
  		   		return;
  		   	}
		  
               	// insert str into temp at offs
   			if( temp.length() == offs )
   			{
	       			temp = temp + str;
	       		}
	       		else
	       		{
	       			if( 0 == offs )
	       			{
	       				temp = str + temp;
	       			}  
	       			else
	       			{
	       				String tempStrFront = temp.substring(0, offs);
		       			String tempStrBack = temp.substring(offs,temp.length());
		       			temp = tempStrFront+str+tempStrBack;
	       			}           			
	       		} 
               		
   			if( 0 < temp.length() )
   			{
   				String[] strList = temp.split(";");  
					if( strList.length > maxReceiverLength )
					{
						String tempStrFront = temp.substring(0,offs);
						String tempStrBack = temp.substring(offs + str.length(),temp.length());
	       				
						temp = tempStrFront + tempStrBack;
						return;
					}
					
					// Each entry may start with "+", "*", "#" or a digit, followed only by digits,
					// "*" or "#". If temp is "12" and "+" is typed at offset 1, the entry "1+2"
					// fails, and the "+" is cut back out of temp.
					for(int i = 0; i < strList.length; i++)
					{
						if(strList[i].matches("^[+\\d*#][\\d*#]*$"))
						{
							continue;
						}
						else
						{
							if( str.length() > 1 )
	       					{
								// A multi-character insert is undone by removing its length at
								// offs; a single character is removed at offs.
								temp = temp.substring(0,offs) + temp.substring(offs + str.length(),temp.length());
	       					}
							else
							{
								if( 0 == offs )
		       					{
									temp = temp.substring(offs + 1, temp.length());
		       					}  
			        			else
			        			{
			        				temp = temp.substring(0,offs) 
			        				     + temp.substring(offs+1, temp.length());
			        			}
							}
							return;
						}
					}	
   			}

			super.insertString(offs, str, attr);

		}
	}
	
}
