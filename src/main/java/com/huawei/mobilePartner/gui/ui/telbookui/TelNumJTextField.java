/*
 * Phone number field. Its document first applies each trimmed insertion to a copy of the text kept
 * in temp. The change is kept, and only then put into the document, if temp still fits the digit
 * pattern and is no longer than the column count. Otherwise temp is restored and the insertion is
 * dropped.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class TelNumJTextField extends RTLJTextField {
	private static final long serialVersionUID = 1L;
	private LogConfig log = Log.getLog(TelNumJTextField.class);
    private int cols = 0;
    
    public TelNumJTextField(int columns){
        super(columns);
        this.cols = columns;
        
        
    }
    @Override
    protected Document createDefaultModel() {
        return new UpperCaseDocument();
    }
    

    public String temp = "";
    class UpperCaseDocument extends PlainDocument {
		private static final long serialVersionUID = 1L;

		@Override
        public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException {
        	try {
        		
        		
        		// Snapshot used to roll temp back when an insertion is refused.
        		String tempRep = TelNumJTextField.this.temp;
        		str = str.trim();
        		
        		// The insertion is added at the end, at the start, or split into the middle of
        		// temp, matching where offs falls.
        		if(TelNumJTextField.this.temp.length() == offs) {
        			
					TelNumJTextField.this.temp += str;
        			
        		}
				else {
        			if(offs == 0) {
						TelNumJTextField.this.temp = str + TelNumJTextField.this.temp;
        			}
					else {

						String tempStrFront = TelNumJTextField.this.temp.substring(0, offs);
						String tempStrBack = TelNumJTextField.this.temp.substring(offs,TelNumJTextField.this.temp.length());
					
						TelNumJTextField.this.temp = tempStrFront + str + tempStrBack;
					}
        		}
                // The first character may be +, * , # or a digit, and the rest may be only digits,
                // * or #. So "+12#" passes, while "1+2" and any text with spaces fail.
                if(!TelNumJTextField.this.temp.matches("^[+*#\\d][\\d*#]*$")){
                	TelNumJTextField.this.temp = tempRep;
                    return;
                }
                // Example: cols 3, temp "123", typing "4" gives "1234", which is too long, so temp
                // returns to "123" and nothing is inserted.
                if((TelNumJTextField.this.temp != null) && (TelNumJTextField.this.temp.length() > cols)) {
                	TelNumJTextField.this.temp = tempRep;
                    return;
                }
                
                if((TelNumJTextField.this.temp != null) && (TelNumJTextField.this.temp.length() > cols)) {
                	
                	if(tempRep.length() == offs) {
						TelNumJTextField.this.temp = tempRep + str.substring(0,TelNumJTextField.this.temp.length() - cols);
                	}
					else if(offs == 0) {
						TelNumJTextField.this.temp = str.substring(0, TelNumJTextField.this.temp.length() - cols) + tempRep;
            		}
					else {
						String tempStrFront = tempRep.substring(0, offs);
						String tempStrBack = tempRep.substring(offs,tempRep.length());
						
						TelNumJTextField.this.temp = tempStrFront + 
								str.substring(0,TelNumJTextField.this.temp.length() - cols) + tempStrBack;
	                }
                	
                	return;
                }
                
                super.insertString(offs, str.trim(), a);
			} catch (Exception e) {
				log.info(e.getMessage());
			}
        }

    }

}
