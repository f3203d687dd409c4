package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.USSDShowMenu;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.PinUpperCaseField;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field whose document admits only characters allowed by the current USSD model, and enables
 * the shared send button once the input reaches the configured size.
 */
public class AufladnummerField extends JTextField {

    public String temp = "";

    public int cols = 0;

    /**
     * Static, so every instance shares one button and one size; the most recently constructed
     * field sets both.
     */
    public static JButton jButton;

    public static int size = 0;

    public String tempPass = "";

    public LogConfig log = Log.getLog(PinUpperCaseField.class);

    @Override
    protected Document createDefaultModel() {

        return new UpperCaseDocument();
    }

    class UpperCaseDocument extends PlainDocument {

        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            String tempInput = "";

            log.info("the PinUpperCaseField connect is :" + str + "]");
            // Matches a non-empty string with no digit in it, e.g. "ab" but not "a1".
            String isNum = "^[^0-9]+$";
            Tools.logToControl("out", "temp : [" + str.matches(isNum) + "]");
            // input is restricted to the characters allowed for the current USSD model
            if (null != ConfigInterface.strUSSDModel) {
                // The model name is compared case-insensitively; any model other than prepaid or
                // postpaid accepts every input.
                if (("prepaid").equals(ConfigInterface.strUSSDModel.toLowerCase())) {
                    String length_prepaid = USSDShowMenu.USSD_PREPAID_LIMITTEXT;
                    // The whole inserted string must appear contiguously in the limit text, so a
                    // single typed character passes only if it is one of its characters.
                    if (length_prepaid.indexOf(str) < 0) {
                        return;
                    }
                } else if (("postpaid").equals(ConfigInterface.strUSSDModel.toLowerCase())) {
                    String length_postpaid = USSDShowMenu.USSD_POSTPAID_LIMITTEXT;
                    if (length_postpaid.indexOf(str) < 0) {
                        return;
                    }
                }
            } else {
                if (str.matches(isNum)) {
                    return;
                }
            }
            // temp is the document's current text with str appended, without regard to offs, so
            // deleted and refused text no longer counts.
            temp = getText(0, getLength()) + str;
            // Once temp is longer than cols, the insertion is dropped and never reaches the
            // document.
            if (temp.length() > cols) {
                if (temp.indexOf(str) == temp.lastIndexOf(str)) {
                    temp = temp.substring(0, temp.indexOf(str) + 1);
                } else {
                    temp = temp.substring(0, temp.lastIndexOf(str) + 1);
                }
                return;
            }

            // Fires on any insert that brings the length to size or beyond.
            if (temp.length() >= size) {
                jButton.setEnabled(true);
                GetButtonBackground.setButtonBackground(jButton);

            }

            super.insertString(offs, str, a);
        }

    }

    /**
     * @param cols number of columns, also the maximum input length
     * @param sendUssd button enabled once the input reaches the given size
     * @param size input length at which the button is enabled
     */
    public AufladnummerField(int cols, JButton sendUssd, int size) {
        super(cols);
        this.cols = cols;
        jButton = sendUssd;
        AufladnummerField.size = size;
    }
}
