package com.huawei.mobilePartner.gui.ui.ussd;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * USSD 号码文本框，可控制最多能输入字符的个数.
 */
public class UssdNumberFiled extends JTextField {
    private int cols = 0;

    // 临时变量
    public String temp = "";

    /**
     * @param cols 最多能输入字符的个数
     */
    public UssdNumberFiled(int cols) {
        // cols sets both the visible width and the character limit.
        super(cols);
        this.cols = cols;
    }

    protected Document createDefaultModel() {
        return new UpperCaseDocument();
    }

    /**
     *
     * 控制类, 控制输入的个数
     *
     */
    class UpperCaseDocument extends PlainDocument {

        /**
         * temp mirrors the typed text. An insert that would take temp past cols is rejected whole,
         * and the document is left unchanged. temp is then cut to end one character after an
         * occurrence of str.
         */
        public void insertString(int offs, String str, AttributeSet attr)
                throws BadLocationException {
            temp = temp + str;
            if (temp.length() > cols) {
                if (temp.indexOf(str) == temp.lastIndexOf(str)) {
                    temp = temp.substring(0, temp.indexOf(str) + 1);
                } else {
                    temp = temp.substring(0, temp.lastIndexOf(str) + 1);
                }
                return;
            }
            super.insertString(offs, str, attr);

        }
    }

}
