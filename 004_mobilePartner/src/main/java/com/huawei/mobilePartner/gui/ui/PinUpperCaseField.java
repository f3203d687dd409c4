/*
 * A text field whose document accepts only input containing a digit, keeps the real characters in
 * tempPass and shows one '*' per character. PinUpperDocumentListener, given the same field, copies
 * the starred text back into temp after each change and trims tempPass on deletions.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class PinUpperCaseField extends JTextField{
	/**
	 * Starred text plus pending input; checked against cols to cap the length.
	 */
	public String temp = "";
	
	public int cols = 0;
	
	public String tempPass = "";
	
	public JButton jButton;
	
	public int size;
	
	public LogConfig log = Log.getLog(PinUpperCaseField.class);
	
    public PinUpperCaseField(int columns,JButton jButton,int size) {
        super(columns);
        this.cols = columns;
        this.jButton = jButton;
        this.size = size;
    }
    protected Document createDefaultModel() {
        return new UpperCaseDocument();
    }

    class UpperCaseDocument extends PlainDocument {
        public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {
        	String tempInput = "";
        	log.info("the PinUpperCaseField connect length is :" + str.length() + "]");
        	Tools.logToControl("out","temp : [" + str.matches("^[^0-9]+$") + "]");
            // Rejects strings made only of non-digits; a paste such as "a1" still passes because
            // it holds a digit.
            if (str.matches("^[^0-9]+$")) {
            	return;
            }
        	temp += str;
        	// temp holds the stars already shown plus str. With cols 6 and six stars present, any
        	// further input is dropped without touching the document.
        	if (temp.length() > cols) {
        		if (temp.indexOf(str) == temp.lastIndexOf(str)) {
        			temp = temp.substring(0,temp.indexOf(str)+1);
        		} else {
        			temp = temp.substring(0,temp.lastIndexOf(str)+1);
        		}
        		return;
        	}
        	// Clamped so that an offset past the stored digits appends at the end.
        	int passOffs = Math.min(offs, tempPass.length());
        	tempPass = tempPass.substring(0, passOffs) + str + tempPass.substring(passOffs);
        	// the field shows one '*' per entered digit
        	for (int i=0; i<str.length(); i++) {
        		tempInput += "*"; 
        	}
            super.insertString(offs, tempInput, a);
        }
    }
}
