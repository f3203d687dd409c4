package com.huawei.mobilePartner.gui.ui.call;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Number text field.
 */
public class CallNumberTextField extends JTextField
{
    /**
     * The cols
     */
    private int cols = 0;

    /**
     * The state
     * 0 is newcall int
     * 1 is incall int
     * 2 is callout int
     */
    private int state = 0;

    /**
     * The call panel
     */
    private CallContentPanel callPanel = null;

    /**
     * The constructor of class
     * @param cols The cols of number
     */
    public CallNumberTextField(int cols)
    {
        super(cols);
        // cols is also the maximum text length while state is 0.
        this.cols = cols;
    }

    /**
     * refresh state
     * @param state The state.
     */
    public void setState(int state)
    {
        this.state = state;
    }

    /**
     * get this panel
     * @param panel This is the panel.
     */
    public void setPanel(JPanel panel)
    {
        callPanel = (CallContentPanel) panel;
    }

    /**
     * The delete method
     */
    public void delete()
    {
        String selected = getSelectedText();
        // With a selection, delete removes the selection. Otherwise it removes the one character
        // before the caret, like backspace. At caret 0 the range is clamped to empty, so nothing
        // is removed.
        if (selected != null && !"".equals(selected))
        {
            replaceSelection("");
        } else
        {
            int position = getCaretPosition();
            select(position - 1, position);
            replaceSelection("");
        }
        // Every edit resets the panel's time accumulator, so setPanel must be called before any
        // delete or insert.
        callPanel.setTimeAccumulate(0);
    }

    /**
     * The value of Document data model.
     * @return The Document data model.
     * @see javax.swing.text.PlainDocument
     */
    protected Document createDefaultModel()
    {
        return new InputTextDocument();
    }

    /**
     * Delimiting input string
     * @param offs the starting offset >= 0
     * @param upper the string to insert
     * @param length the length of the text after the insert
     * @return <ol>
     * <li><ul>When valid value is returned : True</ul>
     * <li><ul>When invalid value is returned : False</ul>
     * </ol>
     */
    private boolean limitInputString(int offs, char[] upper, int length)
    {
        String text = getText();
        for (int i = 0; i < upper.length; i++)
        {
            char chTmp = upper[i];
            // A '+' is allowed only at offset 0 of the document, and only if the text does not
            // already start with '+'. Inserting "+1" at 0 into "23" passes, but "1+" is rejected
            // because its '+' would land at offset 1.
            if (chTmp == '+')
            {
                if ((offs + i) != 0)
                {
                    return false;
                }
                else if ((text.indexOf("+")) == 0)
                {
                    return false;
                }
            }
            // Only digits, '+', '#', '*' and W, P, T in either case are allowed. One bad character
            // rejects the whole inserted string.
            if ((String.valueOf(upper[i])).matches("[^+0-9#*WwPpTt]$"))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Call the input text model.
     */
    class InputTextDocument extends PlainDocument
    {
        /**
         * Value of insertString
         * @param offs the starting offset >= 0
         * @param text the string to insert
         * @param attributes the attributes to use for the inserted
         * content
         * @throws BadLocationException the given insert position is not a valid
         * position within the document
         */
        public void insertString(int offs, String text, AttributeSet attributes)
                throws BadLocationException
        {
            // String text is null, then return
            if (text == null)
            {
                return;
            }
            callPanel.setTimeAccumulate(0);
            int length = getLength() + text.length();
            char[] upper = (text).toCharArray();

            // State 0 caps the total length at cols and checks characters. For example, with cols
            // 20, pasting 3 characters into 18 is dropped entirely. State 1 drops every insertion,
            // including setText. State 2 checks characters with no length cap. Any other state
            // inserts unchecked.
            if (state == 0)
            {
                if (length > cols)
                {
                    return;
                }

                if (!limitInputString(offs, upper, length))
                {
                    return;
                }
            } else if (state == 1)
            {
                return;
            } else if (state == 2)
            {
                if (!limitInputString(offs, upper, length))
                {
                    return;
                }
            }

            super.insertString(offs, text, attributes);
        }
    }
}
