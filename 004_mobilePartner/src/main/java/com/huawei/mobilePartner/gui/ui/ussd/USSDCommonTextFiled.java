package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field that rejects insertions beyond cols characters and enables its button when the
 * text reaches size.
 */
public class USSDCommonTextFiled extends JTextField 
{
	// HIS_USSD闀垮害
	public String temp = "";
	// 闀垮害
	public int cols = 0;
	// 扮focus
	public JButton jButton;
	// 垮害寮
	public int size;
	
	public USSDCommonTextFiled(int cols, JButton button, int si)
	{
		super(cols);
		this.cols = cols ;
		// jButton and size belong to this field alone.
		jButton = button ;
		size = si;
	}
	
	@Override
	protected Document createDefaultModel()
    {
		return new UpperCaseDocument();
    }
    
    // 棰濪杈Document
    class UpperCaseDocument extends PlainDocument
    {
    	/**
    	 * 杈ussd瑕
    	 */
    	@Override
    	public void insertString(int offs, String str, AttributeSet a)
  	   	 throws BadLocationException
  	  	{
    		temp += str;
    		// An insertion that would pass cols is dropped whole, e.g. pasting 5 characters into
    		// 38 of 40.
    		if(temp.length() > cols)
    		{
    			if(temp.indexOf(str) == temp.lastIndexOf(str))
    				temp = temp.substring(0, temp.indexOf(str)+1);
    			else
    				temp = temp.substring(0, temp.lastIndexOf(str)+1);
    			return;
    		}
    		else  			
    		{
    			if(temp.length() == size)
    			{
    				jButton.setEnabled(true);
    				//璁剧疆浜浣
    				GetButtonBackground.setButtonBackground(jButton);
    			}
    		}
			// Text is inserted unchanged, with no case conversion.
			super.insertString(offs, str, a);	
  	   	}
    }
}
