package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.JButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/** 
 * 通用命令发送TextFiled
 */
public class USSDCommonTextFiled extends RTLJTextField
{
    
    public String temp = "";   
    public int cols = 0;
    /**
     * This field's own send button and threshold.
     */
    public JButton jButton;
    public int size;
    /**
     * @param cols 最大输入长度
     * @param jButton 发送按钮
     * @param size 输入达到该长度时启用发送按钮
     */
    public USSDCommonTextFiled(int cols,JButton jButton, int size)
    {
        super(cols);
        this.cols = cols;
        this.jButton = jButton;
        this.size = size;
    }
    
    protected Document createDefaultModel() 
    {
        // This is called from the superclass constructor, before cols, jButton and size are
        // set. They are read only when text is inserted.
        return new UpperCaseDocument();
    }
    
    class UpperCaseDocument extends PlainDocument 
    {
        @Override
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
        {
            
            // temp accumulates inserted text. An insertion that takes it past cols is dropped and
            // never reaches the document.
            temp += str;       
            if(temp.length() > cols)
            {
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
            // The button is enabled only when the length equals size exactly. With size 1, the
            // first typed character enables it, while pasting three characters into an empty field
            // does not.
            if(temp.length() == size){            
                jButton.setEnabled(true);
                GetButtonBackground.setButtonBackground(jButton);
            }
            super.insertString(offs, str, a);
        }
    }
}
