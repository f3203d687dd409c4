/*
 * Keeps a PinUpperCaseField's bookkeeping in step with its document. Inserts and attribute changes
 * copy the document's starred text into temp. Removals first cut the same span out of tempPass and
 * disable the field's button once fewer than size digits remain, then refresh temp.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class PinUpperDocumentListener implements DocumentListener{

    protected PinUpperCaseField upperField;
    
    public LogConfig log = Log.getLog(PinUpperDocumentListener.class);
    
    public PinUpperDocumentListener(PinUpperCaseField tfield) {
        upperField = tfield;
    }
    public void changedUpdate(DocumentEvent e) {
        try {
        	// Logs the length of temp before it is refreshed.
        	log.info("the PinUpperDocumentListener connect length is :" + upperField.temp.length());
            upperField.temp = e.getDocument().getText(0, e.getDocument().getLength()); 
        } catch (BadLocationException e1) {
        	log.info("the PinUpperDocumentListener is error :" + e.toString());
            e1.printStackTrace();
        }
    }
    public void insertUpdate(DocumentEvent e) {
        try {
        	log.info("the PinUpperDocumentListener connect length is :" + upperField.temp.length());
            // Runs while the field's insertString is inside super.insertString, so temp loses the
            // raw characters appended there and holds only stars again.
            upperField.temp = e.getDocument().getText(0, e.getDocument().getLength()); 
        } catch (BadLocationException e1) {
        	log.info("the PinUpperDocumentListener is error :" + e.toString());
            e1.printStackTrace();
        }
    }
    public void removeUpdate(DocumentEvent e) {
        try {
        	log.info("the PinUpperDocumentListener connect length is :" + upperField.temp.length());
        	// The document holds one star per digit, so tempPass drops the digits at the
        	// removed positions. For example, deleting 2 of 6 leaves the other 4.
        	upperField.tempPass = upperField.tempPass.substring(0, e.getOffset())
        			+ upperField.tempPass.substring(e.getOffset() + e.getLength());
        	// This listener only disables the button; nothing here enables it again. With size 4,
        	// deleting one of four digits leaves 3 and disables it.
        	if (upperField.tempPass.length() < upperField.size) {
        		upperField.jButton.setEnabled(false) ;
        	}
            upperField.temp = e.getDocument().getText(0, e.getDocument().getLength());
        } catch (BadLocationException e1) {
        	log.info("the PinUpperDocumentListener is error :" + e.toString());
            e1.printStackTrace();
        }
    }

}
