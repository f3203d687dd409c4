/*
 * A text area for remarks whose document ignores tab inserts and limits content to cols
 * characters. The limit is checked against the public temp field rather than the document itself.
 * temp grows when inserts are accepted, and TelPanelRemarkListener resets it to the real document
 * text after each change.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * 
 * 类描述：备注
 */
public class TelPanelRemark extends JTextArea {
	private static final long serialVersionUID = 1L;

	/**备注的长度*/
    private int cols = 0;

    /**临时变量*/
    public String temp = "";
    
    /**临时变量*/
    public int i = 0;

    /**
     * 构造函数
     */
    public TelPanelRemark(int inputCols) {
        super();
        this.cols = inputCols;
        // Setting the tab size to 0 changes how tab characters are displayed; tabs typed one at a
        // time are also rejected in the document below.
        this.setTabSize(0);
    }

    protected Document createDefaultModel() {
        // JTextArea calls this during super(), before cols is assigned; that works because cols is
        // read only when text is inserted.
        return new UpperCaseDocument();
    }

    /**
     * 
     * 类描述：限制备注长度并忽略制表符的文档
     */
    class UpperCaseDocument extends PlainDocument {
    	private static final long serialVersionUID = 1L;

        public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException {

            // Only an insert made of a single tab is dropped; pasted text that contains tabs
            // passes this check.
            if (str.equalsIgnoreCase("\t")) {
                return;
            }
            // Worked example with cols 10 and temp "abcdefg" (7 characters): pasting "12345" gives
            // 7+5>10, so str is cut to "123" and temp becomes "abcdefg123". With temp already at
            // 10, any insert is cut to an empty string.
            if (str.length() > cols) {
                str = str.substring(0, cols);
            }
            i = temp.length();
            int ii = str.length();
            if (i + ii > cols) {
                str = str.substring(0, (cols - i));
            }
            temp = temp + str;
            if (temp.length() > cols) {
                if (temp.indexOf(str) == temp.lastIndexOf(str)) {
                    temp = temp.substring(0, temp.indexOf(str));
                } else {
                    temp = temp.substring(0, temp.lastIndexOf(str));
                }

                return;
            }
            // Inserting into the document fires the listener, which overwrites temp with the
            // actual document text.
            super.insertString(offs, str, a);
        }
    }
}
