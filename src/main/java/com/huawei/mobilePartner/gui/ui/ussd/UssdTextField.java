package com.huawei.mobilePartner.gui.ui.ussd;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * USSD 文本框，可控制最多能输入字符的个数.
 */
public class UssdTextField extends JTextField {

    /** Maximum number of characters in the textbox. */
    private int maxSize;

    /** The content typed so far. */
    public String tempContent = "";

    /**
     * @param size size
     * @param maxSize maxSize
     */
    public UssdTextField(int size, int maxSize) {
        // size sets the visible column count, and maxSize separately caps how many characters can
        // be entered.
        super(size);
        this.maxSize = maxSize;
    }

    /**
     * @return Document
     */
    protected Document createDefaultModel() {
        return new TempPlainDocument();
    }

    /**
     * Class to control the number of characters that the user can input in the textbox.
     */
    class TempPlainDocument extends PlainDocument {

        /**
         * @param offs offs
         * @param s s
         * @param a a
         * @throws BadLocationException BadLocationException
         */
        public void insertString(int offs, String s, AttributeSet a) throws BadLocationException {
            // tempContent is only appended to here. Removals reach it only if something outside
            // this class reassigns it.
            tempContent = tempContent + s;
            // An over-limit insert is discarded whole, not cut down. For example, with maxSize 5,
            // "abc" typed and "def" pasted, the length is 6, so nothing is inserted and
            // tempContent stays "abc".
            if (tempContent.length() > maxSize) {
                if (tempContent.indexOf(s) == tempContent.lastIndexOf(s)) {
                    tempContent = tempContent.substring(0, tempContent.indexOf(s));
                } else {
                    tempContent = tempContent.substring(0, tempContent.lastIndexOf(s));
                }
                return;
            }
            super.insertString(offs, s, a);
        }
    }
}
