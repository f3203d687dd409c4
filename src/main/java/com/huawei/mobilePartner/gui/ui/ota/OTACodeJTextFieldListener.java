/*
 * Keeps the field's temp in step with its document: each insert, remove or attribute change copies
 * the full document text into temp. Without the remove case, temp would still hold deleted
 * characters, and later inserts would splice into the wrong text at their offsets. A
 * BadLocationException from the read is only logged at debug level.
 */
package com.huawei.mobilePartner.gui.ui.ota;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class OTACodeJTextFieldListener implements DocumentListener{

	public LogConfig log = null;
	protected OTACodeJTextField OTACodeText;
	          
	public OTACodeJTextFieldListener(OTACodeJTextField OTACodeText){
		this.OTACodeText=OTACodeText;
		log=Log.getLog(OTACodeJTextFieldListener.class);
	}
	
	public void changedUpdate(DocumentEvent e) {
		try {
			OTACodeText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input num error : [" + e1.toString() + "]");
		}
	}
	
	public void insertUpdate(DocumentEvent e) {
		try {
			OTACodeText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input num error : [" + e1.toString() + "]");
		}
	}
	
	public void removeUpdate(DocumentEvent e) {
		try {
			OTACodeText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input num error : [" + e1.toString() + "]");
		}
	}
	
}
