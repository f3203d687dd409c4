/*
 * Text field whose own document checks every insert against the mirrored text in temp before
 * passing it on; removals go through unchecked, and the listener then refreshes temp.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * SMS service centre number field (Options, Text Message page): an optional leading "+" then
 * digits, at most cols characters. temp mirrors the text (SimCenterFieldDocumentListener keeps
 * it in step), so each insert is checked on the text it would give.
 */
public class SimCenterFieldField extends RTLJTextField
{
    /**
     * Upper limit on the total number of characters, also passed on as the column count.
     */
    private int cols = 0;

    public String temp = "";

    public SimCenterFieldField(int cols)
    {
        super(cols);
        this.cols = cols;
    }

    protected Document createDefaultModel()
    {
        return new SimCenterDocument();
    }

    class SimCenterDocument extends PlainDocument
    {
        public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException
        {
            if (str == null)
            {
                return;
            }
            // The would-be text is built from temp rather than from the document.
            String text = temp;
            if (offs > text.length())
            {
                // Clamped so that substring cannot throw when temp is shorter than offs.
                offs = text.length();
            }
            // E.g. with temp "+86" and cols 5, inserting "12" at 3 gives "+8612", which is kept;
            // inserting "+" at 0 gives "++86", which is refused.
            String result = text.substring(0, offs) + str + text.substring(offs);
            // refused whole: a "+" that is not first, any other sign, or too long
            if (!result.matches("^\\+?\\d*$") || result.length() > cols)
            {
                return;
            }
            // temp is updated before the real insert, so it matches at once; the listener then
            // writes the same text again.
            temp = result;
            super.insertString(offs, str, a);
        }
    }
}
