/*
 * Provides a PIN text field whose document accepts only inserts that parse as integers. It keeps
 * the real digits in tempPass and shows one asterisk per digit. Every accepted insert is added to
 * the running total in temp, which is checked against cols, the column count given to the
 * constructor; an insert that would exceed it is undone and dropped.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.JButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class PinUpperCaseField  extends RTLJTextField
{
    /**
     * All accepted digits so far; used only to enforce the cols length limit.
     */
    public String temp = "";

    public int cols = 0;
    
    /**
     * Actual digits in display order, kept in step with the asterisks by inserting at the same
     * offset.
     */
    public String tempPass = "";
    
    public  JButton jButton;
    
    public int size;

    public LogConfig log = Log.getLog(PinUpperCaseField.class);
    /**
     * 构造方法
     * 
     * @param nKeyColumns 文本框默认列数
     * @param jButton 插入卡PIN码确定按钮
     * @param size 卡PIN码安全位数
     */
    public PinUpperCaseField( int nKeyColumns, JButton jButton ,int size)
    {
        //初始化文本框
        super( nKeyColumns );
        //文本框默认长度
        this.cols = nKeyColumns;
        //插入卡PIN码确定按钮
        this.jButton = jButton;
        //卡PIN码安全位数
        this.size = size;
    }

    /**
     * 重新定义PIN码的显示类型
     */
    protected Document createDefaultModel()
    {
        return new UpperCaseDocument();
    }

    /**
     * UpperCaseDocument : PinUpperCaseField的内部类
     * 
     */
    class UpperCaseDocument  extends PlainDocument
    {
        /**
         * 插入字符串处理
         * 
         * @param offs 输入序列号
         * @param str 插入字符串
         * @param aAset 样式集合
         */
        public void insertString( int offs, String str, AttributeSet aAset )
                throws BadLocationException
        {
            //隐藏用的"*"号
            String tempInput="";
            // Only the length, and whether the text is all non-digits, are logged, never the
            // digits themselves.
            log.info("the PinUpperCaseField connect length is :" + str.length() +"]");
            Tools.logToControl("out", "temp : [" + str.matches("^[^0-9]+$")+"]");
            //判断输入内容是否是数字
            try
            {
                // parseInt throws on empty text, letters or values beyond the int range, such as a
                // pasted eleven-digit number, which drops the insert; converting back also strips
                // leading zeros, so "007" becomes "7".
                Integer val = Integer.parseInt(str.toString());
                //转换成String类型
                str = val.toString();
                //如果str中不是数字
                if(str.matches("^[^0-9]+$"))
                {
                    return;
                }
            }
            catch (Exception e)
            {//输入数据不合法 (无法解析为整数)
                log.error("==========data format error!! [length " + str.length() + "]");
                return;
            }

            //记录输入过的所有内容
            temp += str;
            //如果输入内容 (包括以前输入过的)大于长度
            if( temp.length() > cols )
            {
                // Removes the just-appended piece: with cols 4, temp "123" and a paste of "45",
                // temp becomes "12345", "45" occurs once at index 3, and temp returns to "123".
                if ( temp.indexOf(str) == temp.lastIndexOf(str) )
                {
                    temp = temp.substring(0,temp.indexOf(str));
                }
                else
                {
                    temp = temp.substring(0,temp.lastIndexOf(str));
                }
                return;
            }
            //记录本次输入内容
            int passOffs = Math.min(offs, tempPass.length());
            tempPass = tempPass.substring(0, passOffs) + str + tempPass.substring(passOffs);


            for (int i = 0; i < str.length(); i++)
            {
                tempInput += "*";
            }

            // Only asterisks reach the visible document, so getText() returns masks and the digits
            // must be read from tempPass.
            super.insertString( offs, tempInput ,aAset);
        }
    }
}
