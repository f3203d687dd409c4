package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import javax.swing.JButton;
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

    // 输入达到size个字符时启用的发送按钮
    private JButton jButton = null;

    private int size = 0;

    /**
     * @param cols 最多能输入字符的个数
     * @param jButton 发送按钮
     * @param size 输入达到该长度时启用发送按钮
     */
    public UssdNumberFiled(int cols, JButton jButton, int size) {
        this(cols);
        this.jButton = jButton;
        this.size = size;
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
         * and the document is left unchanged. temp then goes back to the text before the insert.
         */
        public void insertString(int offs, String str, AttributeSet attr)
                throws BadLocationException {
            temp = temp + str;
            if (temp.length() > cols) {
                if (temp.indexOf(str) == temp.lastIndexOf(str)) {
                    temp = temp.substring(0, temp.indexOf(str));
                } else {
                    temp = temp.substring(0, temp.lastIndexOf(str));
                }
                return;
            }
            if (jButton != null && temp.length() >= size) {
                jButton.setEnabled(true);
                GetButtonBackground.setButtonBackground(jButton);
            }
            super.insertString(offs, str, attr);

        }

        /**
         * A removal that leaves fewer than size characters disables the send button again.
         */
        public void remove(int offs, int len) throws BadLocationException {
            super.remove(offs, len);
            if (jButton != null && getLength() < size) {
                jButton.setEnabled(false);
                GetButtonBackground.setButtonBackground(jButton);
            }
        }
    }

}
