/*
 * Text area whose document caps the total number of inserted characters at a column count given to
 * the constructor. The temp field accumulates every string that has been inserted, and i records
 * its length just before each insertion; insertString trims incoming text so temp never grows past
 * the cap. Because removing text never shortens temp, the cap counts every character inserted
 * since creation, not the current text length.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.util.Tools;

import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * 备注文本框，限制输入字节数
 * <p>
 * 
 */
public class SaveNumberRemarkText extends JTextArea {
    private static final long serialVersionUID = 1L;

    /**
     * Maximum number of characters accepted in total; read by the inner document on every
     * insertion.
     */
    private int cols = 0;

    /**
     * temp
     */
    public String temp = "";

    /**
     * i
     */
    public int i = 0;

    /**
     * <p>
     * 备注文本框，限制输入字节数
     * 
     * @param cols
     *            int
     */
    public SaveNumberRemarkText(int cols) {
        super();
        this.cols = cols;
    }

    /**
     * 重写 JTextArea的方法，限制输入字节数
     * <p>
     * 
     * @return document文本模型
     */
    protected Document createDefaultModel() {
        // JTextArea calls this to create its document, which reads cols only when text is
        // inserted.
        return new SNRTDocument();
    }

    /**
     * <p>
     * 限制输入字节数
     * <p>
     * 
     */
    class SNRTDocument extends PlainDocument {
        private static final long serialVersionUID = 1L;

        /**
         * 重载 PlainDocument的方法: 限制累计输入的字符长度
         * <p>
         * 
         * @param offs
         *            文本偏移
         * @param str
         *            输入的字符串
         * @param a
         *            字符属性
         * @exception BadLocationException
         *                异常
         */
        public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException {
            Tools.logToControl("out", "11111111111111111111offs=" + offs);
            // A single insertion longer than the cap is first cut to cols characters.
            if (str.length() > cols) {
                str = str.substring(0, cols);
            }
            i = temp.length();
            int len = str.length();
            // Example with cols 10: temp already holds 7 characters, a paste of "abcde" is cut to
            // "abc", and temp reaches 10; once temp is full, cols minus i is 0 and nothing more is
            // inserted.
            if ((i + len) > cols) {
                str = str.substring(0, cols - i);
            }
            temp = temp + str;
            Tools.logToControl("out", "temp.length()=" + temp.length());
            Tools.logToControl("out", "temp=" + temp);
            if (temp.length() > cols) {
                if (temp.indexOf(str) == temp.lastIndexOf(str)) {
                    temp = temp.substring(0, temp.indexOf(str));
                }
                else {
                    temp = temp.substring(0, temp.lastIndexOf(str));
                }
                return;

            }
            else {
                // Only the trimmed string is passed on to the plain document at the requested
                // offset.
                super.insertString(offs, str, a);
            }
        }
    }
}
