/*
 * Text field whose document rejects an insertion that would make the text longer than cols bytes,
 * where cols is also the field's column count. Bytes are counted with String.getBytes in the
 * platform default charset, so one non-ASCII character may count as several.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class GroupNameFiled extends JTextField
{
    private int cols = 0;

    public String temp = "";

    /** 编辑前的分组名 */
    public String srcText = "";

    public GroupNameFiled(int cols)
    {
        super(cols);
        this.cols = cols;
    }

    /**
     * 记下编辑前的分组名
     */
    public void setSrcText(String srcText)
    {
        this.srcText = srcText;
    }

    class UpperCaseDocument extends PlainDocument
    {
        @Override
        public void insertString(int offs, String text, AttributeSet attr)
            throws BadLocationException
        {
            // temp must hold the current text, which GroupNameFiledListener restores after each
            // change; example: cols 4, temp "abc", inserting "de" gives 5 bytes, so "de" is cut
            // from temp and nothing is inserted.
            temp = temp + text;
            if (temp.getBytes().length > cols)
            {
                if (temp.indexOf(text) == temp.lastIndexOf(text))
                {
                    temp = temp.substring(0, temp.indexOf(text));
                }
                else
                {
                    temp = temp.substring(0, temp.lastIndexOf(text));
                }
                return;
            }
            super.insertString(offs, text, attr);
        }
    }

    @Override
    protected Document createDefaultModel()
    {
        return new UpperCaseDocument();
    }
}
