/*
 * Handles copy, cut, paste and select-all for text components, with the behaviour chosen by the
 * type string given at construction. The event source must be a JTextComponent, and the system
 * clipboard is read or written directly. Paste works out a length limit from the field's column
 * count, or from fixed limits for particular field classes. It refuses the paste when the text is
 * already full, and otherwise trims the pasted text so the result fits, then puts the caret after
 * the inserted text.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.SendSmsField;
import com.huawei.mobilePartner.gui.ui.SmsConnectText;
import com.huawei.mobilePartner.gui.ui.telbookui.TelPanelRemark;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

class TextAction extends AbstractAction {
    /**
     * The type is matched case-insensitively against "ctrlc", "ctrlx", "ctrlv" and "ctrla"; any
     * other value makes actionPerformed do nothing.
     */
    String actionType = "";

    public TextAction(String type) {
        this.actionType = type;
    }

    public void actionPerformed(ActionEvent e) {
        JTextComponent textComp = (JTextComponent) e.getSource();
        Clipboard clipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();

        if (actionType.equalsIgnoreCase("ctrlc")) {
            String text = textComp.getSelectedText();
            // With no selection, an empty string is put on the clipboard, which still replaces
            // what was there before.
            if (text == null) {
                text = "";
            }
            StringSelection strSelection = new StringSelection(text);
            Tools.logToControl("err", "copy");
            clipBoard.setContents(strSelection, null);

        } else if (actionType.equalsIgnoreCase("ctrlx")) {
            String text = textComp.getSelectedText();
            if (text == null) {
                text = "";
            }
            StringSelection strSelection = new StringSelection(text);
            clipBoard.setContents(strSelection, null);
            textComp.replaceSelection("");
        } else if (actionType.equalsIgnoreCase("ctrlv")) {
            try {
                Transferable trans = clipBoard.getContents(this);
                DataFlavor flavor = DataFlavor.stringFlavor;
                if (trans.isDataFlavorSupported(flavor)) {

                    // 0 means no length limit
                    int maxLength = 0;

                    // For plain fields and areas, the column count acts as the limit, so a column
                    // count of 0 means unlimited.
                    if (textComp instanceof JTextField) {
                        JTextField field = (JTextField) textComp;
                        maxLength = field.getColumns();
                    } else if (textComp instanceof JTextArea) {
                        JTextArea field = (JTextArea) textComp;
                        maxLength = field.getColumns();
                    }

                    // These checks run after the column lookup, so the fixed limits of 500, 2048
                    // and 200 override any column count.
                    if (textComp instanceof SendSmsField) {
                        maxLength = 500;
                    } else if (textComp instanceof SmsConnectText) {
                        maxLength = 2048;
                    } else if (textComp instanceof TelPanelRemark) {
                        maxLength = 200;
                    }

                    // When the text is already at or over the limit, nothing is pasted and the
                    // selection is left in place.
                    if (maxLength != 0 && textComp.getText().length() >= maxLength) {
                        return;
                    }

                    // For the SMS field, the paste is also refused once the semicolon-separated
                    // entries reach the frame's receiver limit; "a;b;c" counts 3, and split drops
                    // trailing empties, so "a;b;" counts 2.
                    if (textComp instanceof SendSmsField) {
                        String[] maxPhone = textComp.getText().split(";");
                        if (maxPhone.length >= AppFrame.frame
                                .getMaxLimitReceiver()) {
                            return;
                        }
                    }

                    // The selection is removed first, so the caret ends up where the selection
                    // began and the pasted text takes its place.
                    textComp.replaceSelection("");

                    String pasted = (String) trans.getTransferData(flavor);
                    int n = textComp.getCaretPosition();
                    String beforeCaret = textComp.getText(0, n);
                    String afterCaret = textComp.getText(n, textComp.getText()
                            .length() - n);
                    String text = beforeCaret + pasted + afterCaret;

                    // The excess is cut from the end of the pasted text only; for example, a limit
                    // of 500 with 480 existing characters and a 30-character paste gives an excess
                    // of 10, so 20 characters are kept.
                    if (text.length() > maxLength && maxLength != 0) {
                        try {

                            int contentLength = text.length() - maxLength;
                            pasted = pasted.substring(0, pasted.length()
                                    - contentLength);

                            text = beforeCaret + pasted + afterCaret;
                        } catch (Exception ex) {
                            text = text.substring(0, maxLength);
                        }
                    }
                    textComp.setText(text);

                    // The caret goes just after the inserted text, clamped to the limit when one
                    // applies.
                    int pos = beforeCaret.length() + pasted.length();

                    if (pos > maxLength && maxLength != 0) {
                        textComp.setCaretPosition(maxLength);
                        return;
                    } else {
                        textComp.setCaretPosition(pos);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (actionType.equalsIgnoreCase("ctrla")) {

            // Select-all also copies the whole text to the clipboard.
            String text = textComp.getText();

            textComp.setSelectionStart(0);
            textComp.setSelectionEnd(text.length());

            StringSelection strSelection = new StringSelection(text);

            clipBoard.setContents(strSelection, null);

        }
    }
}
