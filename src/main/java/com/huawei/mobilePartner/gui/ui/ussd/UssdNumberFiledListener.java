/*
 * Keeps UssdNumberFiled.temp equal to the document's full text by reading the whole document after
 * every insert, remove or attribute change. It takes effect only when registered as a listener on
 * the field's document. The field's own insertString changes temp before the text changes, and
 * these callbacks then overwrite it with the real document content. Read errors are logged at
 * debug level and leave temp unchanged.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 *
 * 将文档内容同步到号码文本框的临时变量
 *
 */
public class UssdNumberFiledListener implements DocumentListener {
    protected UssdNumberFiled ussdNumberText;

    public LogConfig log = null;

    /**
     * @param ussdNumberText 号码文本框
     */
    public UssdNumberFiledListener(UssdNumberFiled ussdNumberText) {
        this.ussdNumberText = ussdNumberText;
        // Logs under UssdNumberFiled's class, not this listener's.
        log = Log.getLog(UssdNumberFiled.class);
    }

    public void changedUpdate(DocumentEvent e) {
        try {
            ussdNumberText.temp = e.getDocument().getText(0, e.getDocument().getLength());
        } catch (BadLocationException e1) {
            log.debug("input ussdNumberText error : [" + e1.toString() + "]");
        }
    }

    /**
     * Runs after the insertion, so temp is replaced with the document text itself rather than the
     * string the field appended.
     */
    public void insertUpdate(DocumentEvent e) {
        try {
            ussdNumberText.temp = e.getDocument().getText(0, e.getDocument().getLength());
        } catch (BadLocationException e1) {
            log.debug("input ussdNumberText error : [" + e1.toString() + "]");
        }
    }

    public void removeUpdate(DocumentEvent e) {
        try {
            ussdNumberText.temp = e.getDocument().getText(0, e.getDocument().getLength());
        } catch (BadLocationException e1) {
            log.debug("input ussdNumberText error : [" + e1.toString() + "]");
        }
    }

}
