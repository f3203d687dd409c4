/*
 * Provides a text field for SIM contact names whose document cuts an insert so the typed text,
 * held in temp, stays within a limit. TelHomeCode.getStrigLength computes that limit from temp and
 * PublicConfig.simNameMaxLength. interceptLastCharater and getTelNameLength work as in the device
 * name field.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class TelSimCardNameText extends RTLJTextField {
    private int cols = 0;

    public String temp = "";

    public int    asc  = 0;

    public TelSimCardNameText(int cols) {
        super(cols);
        this.cols = cols;
    }

    @Override
	protected Document createDefaultModel() {
        return new UpperCaseDocument();
    }

    class UpperCaseDocument extends PlainDocument {
        @Override
		public void insertString(int offs, String insertStr, AttributeSet a) throws BadLocationException {
            // Length of temp before this insert; text up to this length is never cut.
            int tempLen = temp.length();

            temp = temp + insertStr;
            new TelHomeCode();
            // 根据字符串中是否存在中文截取长度
            int codingFormat = TelHomeCode.getStrigLength(temp, PublicConfig.simNameMaxLength);

            Tools.logToControl("err", "===================temp=============:[" + temp + "]");
            Tools.logToControl("err", "==================codingFormat==============:[" + codingFormat + "]");
            // With 6 typed characters, a limit of 8 and an insert of "abcd", temp keeps 8
            // characters and "ab" is inserted. With a limit of 5, temp keeps its 6 earlier
            // characters and insertStr becomes empty. The cut goes by temp, not by where offs
            // falls.
            if (temp.length() > codingFormat) {
                //把插入的值截掉不需要的值
                temp = temp.substring(0, Math.max(codingFormat, tempLen));
                insertStr = temp.substring(tempLen);
            }
            super.insertString(offs, insertStr, a);
        }
    }

    /**
     * Cuts temp at the last occurrence of str; str must occur in temp, or substring(0, -1) throws.
     */
    public void interceptLastCharater(String str) {
        if (temp.indexOf(str) == temp.lastIndexOf(str)) {
            temp = temp.substring(0, temp.indexOf(str));
        } else {
            temp = temp.substring(0, temp.lastIndexOf(str));
        }
    }

    /**
     * Adds half the converted length of each character. If any character converts to an empty
     * string, it falls back to the plain character count.
     */
    public int getTelNameLength(String msg) {
        int len = 0;
        String converted = "";
        for (int i = 0; i < msg.length(); i++) {
            converted = PduPack.gb2unicode(msg.substring(i, i + 1));
            converted = PduPack.specialCoding(converted);
            if (converted.equals("")) {
                return msg.length();
            } else {
                len += converted.length() / 2;
            }
        }
        return len;
    }
}
