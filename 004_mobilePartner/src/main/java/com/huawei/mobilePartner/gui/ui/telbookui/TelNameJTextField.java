package com.huawei.mobilePartner.gui.ui.telbookui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

// 限定联系人的名字长度
public class TelNameJTextField extends JTextField
{

    private int cols = 0;
    public String temp = "";

    public TelNameJTextField(int columns)
    {
        super(columns);
        cols = columns;
    }

    @Override
    protected Document createDefaultModel()
    {
        return new UpperCaseDocument();
    }

    class UpperCaseDocument extends PlainDocument
    {
        /**
         * 超过字节长度限制时不插入
         */
        @Override
        public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException { 
            // temp shadows the field's text. Its length is measured in bytes of the platform
            // default charset, so multibyte characters count more than once, and cols acts as a
            // byte limit.
            temp += str;
            if (temp.getBytes().length > cols)
            {
                // When the limit is exceeded, nothing is inserted and temp is restored to its
                // previous value. E.g. cols 4, temp "abc", str "de": "abcde" is 5 bytes, so temp
                // stays "abc".
                if (temp.indexOf(str) == temp.lastIndexOf(str))
                {
                    temp = temp.substring(0, temp.indexOf(str));                                        
                }
                else
                {
                    temp = temp.substring(0, temp.lastIndexOf(str));
                }
                return;
            }
           
            super.insertString(offs, str, a);
        }
    }

}
