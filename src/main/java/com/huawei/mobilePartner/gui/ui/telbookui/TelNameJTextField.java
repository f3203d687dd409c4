/*
 * Text field that caps its content at the column count given to the constructor: its document
 * trims each inserted string so the total stays within cols characters. Every inserted string is
 * also appended to the public temp, and when trimming happens temp is reset to the trimmed full
 * text.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class TelNameJTextField extends RTLJTextField {
    private int cols = 0;
    public TelNameJTextField(int columns){
        super(columns);
        this.cols = columns;
        
    }
    protected Document createDefaultModel() {
        return new UpperCaseDocument();
    }
    
    public String temp = "";
    class UpperCaseDocument extends PlainDocument {
        public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException {
            
            temp += (str);
            String tmp1 = "";
            String tmp2 = "";
            String text = "";
            try {
                tmp1 = this.getText(0, offs);
                tmp2 = this.getText(offs, this.getLength() - offs);
                
                
                 text = tmp1 + str + tmp2;
            } catch (Exception e) {
            }
            
            
            
            if ((text != null) && (text.length() > cols)) {
                try {
                    // Example: cols 5, existing text "abc", insert "xyz" at 3: text is "abcxyz",
                    // contentLength is 1, str becomes "xy", giving "abcxy".
                    int contentLength = text.length() - cols;
                    str = str.substring(0, str.length() - contentLength);
                    
                    text = tmp1 + str + tmp2;
                    temp = text;
                } catch (Exception e) {
                    // Reached when str is shorter than the overflow; only temp is cut here, and
                    // str is inserted unchanged.
                    text = text.substring(0, cols);
                    temp = text;
                }
            }
            super.insertString(offs, str, a);
        }
    }
    
    
}
