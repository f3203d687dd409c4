/*
 * A text field for SMS receivers that accepts only semicolon-separated numbers built from +,
 * digits, * and #, with at most maxReceiverLength entries. Each insert is first spliced into the
 * shadow string temp and checked there. If a check fails, the insert is rolled back out of temp;
 * only accepted text reaches the real document.
 */
package com.huawei.mobilePartner.gui.ui;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

@SuppressWarnings("serial")
public class SendSmsField extends JTextField
{
    public String temp = "";
    
    public int cols = 0;
    
    public String tempPass = "";
    
    public JButton jButton;
    
    public int size;
    
    /**
     * The default is replaced by the constructor, and the document reads this value only when text
     * is inserted, after construction.
     */
    private int maxReceiverLength = 20;
    
    public SendSmsField(int maxReceiverLength) {
    	this.maxReceiverLength = maxReceiverLength;
    }
    
    /**
     * JTextField calls this while it is being constructed, so every instance filters its input
     * through UpperCaseDocument.
     */
    protected Document createDefaultModel()
    {
        return new UpperCaseDocument();
    }

    class UpperCaseDocument extends PlainDocument
    {
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
        {
        	// Refuses separators typed at the very start, so no entry can begin empty.
        	if(offs == 0 && str.matches("^;+$")){
        		return;
        	}
        	
        	// An early count taken before temp changes; split drops trailing empty strings, so a
        	// final ';' is not counted as an entry.
        	String[] maxPhone = (str + temp).split(";");
        	if(maxPhone.length > maxReceiverLength){
        		return;
        	}
        	
            // A single typed character outside the allowed set is dropped, while longer pasted
            // text is checked entry by entry below.
            if (str.length() == 1 && !str.matches("^[+\\d+*#;]+$"))
            {
                return;
            }
            // Refuses the same separator appended again at the end, for example ';' typed after
            // '12;'.
            if (str.matches("^;+$") && temp.endsWith(str) && offs == temp.length())
            {
                return;
            }
            if (temp.length() == offs)
            {                
                temp += str;
            }
            else if(offs == 0){
                temp = str + temp;
            }
            else
            {
                String tempStrFront = temp.substring(0, offs);
                String tempStrBack = temp.substring(offs, temp.length());
                temp = tempStrFront + str + tempStrBack;
            }
            if (temp.length() > 0)
            {
                String[] strList = temp.split(";");
                
                if (strList.length > maxReceiverLength)
                {
                	String tempStrFront = temp.substring(0, offs);
                    String tempStrBack = temp.substring(offs + str.length(), temp.length());
                   
                    temp = tempStrFront + tempStrBack;
                    
                    return;
                }
                
                for (int i=0; i<strList.length; i++)
                {
                    // Each entry needs one leading +, digit, * or # followed only by digits, * and
                    // #. Both an empty middle entry from '12;;34' and '12+3' fail.
                    if (!strList[i].matches("^[+\\d*#][\\d*#]*$"))
                    {
                        // Undoes the splice in temp by removing the whole pasted span, or the
                        // single character at offs.
                        if (str.length() > 1) {                                
                            temp = temp.substring(0, offs) + temp.substring(offs + str.length(), temp.length());
                        } else if(offs == 0){
                        	temp = temp.substring(offs+1, temp.length());
                        }
                        else
                        {
                            temp = temp.substring(0, offs) + temp.substring(offs+1, temp.length());
                        }
                        return;
                    }
                }
            }
            super.insertString(offs, str, a);
            return;
        }
    }

}
