/*
 * Provides an SMS text area whose document limits the total input to cols characters and shows,
 * after each accepted insert, the character count and message-part count in
 * SendSmsDialog.countjLabel. Every insert, typed or pasted, goes through
 * UpperCaseDocument.insertString. That method drops a lone tab, trims the incoming string to the
 * room left, appends it to temp and calls test, and only then hands it to PlainDocument. The
 * insert check reads temp as the text already entered. When an SmsConnectTextListener is attached,
 * it overwrites temp with the real document text after every change, which keeps the two in step
 * after deletions.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 *
 * JTextArea 短信内容输入框类.
 *
 */
public class SmsConnectText extends JTextArea
{

    private static final long serialVersionUID = 1L;

    /**
     * 输入框最大字符数
     */
    private int cols = 0;

    /**
     * 当前已输入的内容
     */
    public String temp = "";

    /**
     * 插入前已输入内容的长度
     */
    public int i = 0;

    /**
     * 构造方法
     *
     * @param columns
     *            最大字符数
     */
    public SmsConnectText(int columns)
    {
        // cols is the only limit the document applies, and the counter label reports it against
        // 2048 whatever its value.
        this.cols = columns;
        // 设置默认缩进空格为0
        this.setTabSize(0);
    }

    /**
     * 创建container
     *
     * @return 已创建后的container
     */
    @Override
    protected Document createDefaultModel()
    {
        // Returning this document puts every insert through the length cap in insertString;
        // despite its name, it does no case conversion.
        return new UpperCaseDocument();
    }

    /**
     * 更新字数与短信条数显示
     */
    public void test(String temp)
    {
        // With no current server, no split is computed and the label always reports a single
        // message.
        if (MutiDeviceService.curServer != null)
        {
            List longSMSList = new ArrayList();

            // CDMA
            if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
            {
                // On CDMA, content judged "01" splits past 160 characters with code "01", and
                // anything else splits past 70 with "08". For example, 100 characters judged "08"
                // go to longSMS, and 100 characters judged "01" stay as one message.
                if (SMSHelper.msgContentJudgmentByCDMA(temp).equals("01"))
                {
                    if (temp.toCharArray().length > 160)
                    {
                        longSMSList = SMSHelper.longSMS("01",temp);
                    }
                }
                else
                {
                    if (temp.toCharArray().length > 70)
                    {
                        longSMSList = SMSHelper.longSMS("08",temp);
                    }
                }
            }
            // GSM
            else
            {
                if (SMSHelper.msgContentJudgment(temp).equals("00"))
                {
                    // On GSM "00" content, the 320 limit is checked on the string returned by
                    // getServentBitContent, not on temp, and that string is what longSMS receives.
                    String textContent = SMSHelper.getServentBitContent(temp);

                    if (textContent.length() > 320)
                    {
                        longSMSList = SMSHelper.longSMS("00",textContent);
                    }
                }
                else
                {
                    if (temp.toCharArray().length > 70)
                    {
                        longSMSList = SMSHelper.longSMS("08",temp);
                    }
                }
            }

            // An empty list means the text fits in one message. For example, 200 characters split
            // into 3 parts shows "200/2048(3)".
            if (longSMSList.size() > 0)
            {

                SendSmsDialog.countjLabel.setText(temp.length() + "/2048("
                    + longSMSList.size() + ")");
            }
            else
            {
                SendSmsDialog.countjLabel.setText(temp.length() + "/2048(1)");
            }
        }
        else
        {
            SendSmsDialog.countjLabel.setText(temp.length() + "/2048(1)");
        }

    }

    /**
     * 限制最大输入字符数的文档
     */
    class UpperCaseDocument extends PlainDocument
    {
        /**
         * The Constant serialVersionUID.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 插入字符串，超出最大字符数的部分被截掉
         *
         * @param offs
         *            the offset into the document
         * @param str
         *            the string to insert
         * @param a
         *            the attributes for the inserted content
         * @throws BadLocationException
         *             if the given insert position is not a valid position
         */
        @Override
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
        {
            // A tab typed or pasted alone is discarded; tabs embedded in a longer string still
            // pass.
            if (str.equalsIgnoreCase("\t"))
            {
                return;
            }

            Tools.logToControl("out", "11111111111111111111offs="+offs);
            // The string is trimmed twice: first to cols, then to the room left. For example, with
            // cols 10 and temp holding 8 characters, pasting "abcd" becomes "ab".
            if (str.length() > cols)
            {
				str = str.substring(0, cols);
			}

			// i reads temp, not the document, so the room-left check is only as accurate as temp;
			// temp is appended at its end whatever offs is.
			i = temp.length();

			int len = str.length();

			if ((i + len) > cols)
            {
				str = str.substring(0, (cols - i));
			}

            temp += str;

            Tools.logToControl("out", "temp.length()=" + temp.length());
            Tools.logToControl("out", "temp=" + temp);

            // If temp still exceeds cols, the appended str is cut back off temp (at its last
            // occurrence when str also appears earlier), and the document is left unchanged.
            if (temp.length() > cols)
            {
				if (temp.indexOf(str) == temp.lastIndexOf(str))
				{
					temp = temp.substring(0, temp.indexOf(str));
				}
				else
				{
					temp = temp.substring(0, temp.lastIndexOf(str));
				}

				return;
			}

            // test runs before the document insert, so the label is computed from temp rather than
            // from the document text.
            test(temp);

            // 插入输入内容到显示框内
            super.insertString(offs, str, a);
        }
    }
}
