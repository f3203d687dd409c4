/*
 * Text field that accepts only digits, up to cols characters, through a document whose
 * insertString checks the resulting text before letting an insert through. A shadow copy of the
 * content is kept in temp; insertString splices new input into it, and OTACodeJTextFieldListener
 * refreshes it after every document change.
 */
package com.huawei.mobilePartner.gui.ui.ota;

import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class OTACodeJTextField extends RTLJTextField {
    

	private static final long serialVersionUID = 1L;
	/**
     * 输入框的字符数
     */
    private int cols = 0;
    
   public String temp = "";
	public OTACodeJTextField(int cols)
    {
        super(cols);
        this.cols = cols;
    }
	
    /**
     * Called by the JTextField constructor, so every instance uses the filtering document.
     */
    protected Document createDefaultModel()
    {
        return new UpperCaseDocument();
    }

    class UpperCaseDocument extends PlainDocument
    {

		private static final long serialVersionUID = 1L;

		public UpperCaseDocument()
        {
        }
        
        /**
         * Splices the trimmed input into temp at offs, then rejects the whole insert and restores
         * temp if the result is not one or more digits or is longer than cols. For example, with
         * cols 4 and temp 123, inserting 45 at offset 3 gives 12345, which is rejected.
         */
        public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            // 去除首尾空格
            str = str.trim();
            String tempRep = temp;
            if(temp.length() == offs) {
            	temp += str;
            } else if(offs == 0){
            	temp = str + temp;
            } else {
            	String tempStrFront = temp.substring(0, offs);
            	String tempStrBack = temp.substring(offs,temp.length());
            	temp = tempStrFront + str + tempStrBack;
            }
            if(!temp.matches("^[\\d][\\d]*$")) {
            
            	temp = tempRep;
            	return ;
            } 
            if(temp.length() > cols){
            	if(tempRep.length() == offs) {
                	temp = tempRep + str.substring(0,temp.length()-cols);
                } else if(offs == 0){
                	temp = str.substring(0,temp.length()-cols) + tempRep;
                } else {
                	String tempStrFront = tempRep.substring(0, offs);
                	String tempStrBack = tempRep.substring(offs,tempRep.length());
                	temp = tempStrFront + str.substring(0,temp.length()-cols) + tempStrBack;
                }
                temp = tempRep;
                return;
            } 
        	super.insertString(offs, str.trim(), attributes);
        }


    }
}
