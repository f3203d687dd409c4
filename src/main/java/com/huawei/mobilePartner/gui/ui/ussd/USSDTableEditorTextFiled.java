/*
 * Text field that rejects any insertion pushing its tracked text past `cols` characters. It uses a
 * custom document and registers a `USSDTableEditorListener`. Inserted strings accumulate in
 * `temp`; an insertion over the limit is dropped and `temp` is trimmed back. `size` is static, so
 * the most recently constructed field sets it for all instances.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class USSDTableEditorTextFiled extends JTextField {
    public String temp = "";

    public int cols = 0;

    public static int size;

    public USSDTableEditorTextFiled(int cols,int size) {
        super(cols);
        this.cols = cols;
        USSDTableEditorTextFiled.size = size;
        super.getDocument().addDocumentListener(new USSDTableEditorListener(this));
    }

    /**
     * `JTextField` calls this during its own constructor to create the field's document.
     */
    protected Document createDefaultModel() {
        return new UpperCaseDocument();
    }

    class UpperCaseDocument extends PlainDocument {
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            temp = temp + str;
            // For example, with `cols` 3 and `temp` "abc", inserting "d" makes "abcd". Since "d"
            // occurs once, `temp` is cut back to "abc" and nothing is inserted.
            if (temp.length() > cols) {
                if (temp.indexOf(str) == temp.lastIndexOf(str)) {
                    temp = temp.substring(0, temp.indexOf(str));
                } else {
                    temp = temp.substring(0, temp.lastIndexOf(str));
                }
                return;
            }
            super.insertString(offs, str, a);
        }
    }
}
