/*
 * Mirrors a SetLimitTextField's document text into that field's temp member. Each Swing callback
 * reads the document from offset 0 to its current length and stores it, so inserts, removals and
 * attribute changes all leave temp equal to the full text; a failed read is only logged, and temp
 * keeps its earlier value.
 */
package com.huawei.mobilePartner.gui.ui.statistics;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.gui.ui.APNDocumentListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class SetLimitDocumentListener implements DocumentListener {

    protected SetLimitTextField limitTextField;
	public LogConfig log = null;
	
	// 文档变化时将输入框的全部文本同步到其temp字段
	public SetLimitDocumentListener(SetLimitTextField limitTextField) {
		this.limitTextField = limitTextField;
		// The logger is keyed to APNDocumentListener, so these messages are logged under that
		// class.
		log = Log.getLog(APNDocumentListener.class);
	}

    public void changedUpdate(DocumentEvent e) {
    	try {
    		// Copies the whole document into temp on each change, so temp also follows removals,
    		// which the document's insertString never tracks.
    		limitTextField.temp = e.getDocument().getText(0,e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
    }

    public void insertUpdate(DocumentEvent e) {
    	try {
    		limitTextField.temp = e.getDocument().getText(0,e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
    }

    /**
     * Swing calls this after the text is gone, so getLength already excludes the removed span and
     * the read stays in range.
     */
    public void removeUpdate(DocumentEvent e) {
    	try {
    		limitTextField.temp = e.getDocument().getText(0,e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
    }
}
