/*
 * Keeps SmsConnectText.temp equal to the document's full text after every insert, removal or
 * attribute change, so the length cap in its insertString measures what is actually in the
 * document. Each handler reads the whole text from offset 0 to getLength. A BadLocationException
 * is only logged at debug level, leaving temp unchanged.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * 
 * 短信内容输入框文档监听类.
 * 
 */
public class SmsConnectTextListener implements DocumentListener
{

    /**
     * 面板
     */
    protected OptionPanel optionPanel;

    /**
     * 被监听的输入框
     */
    protected SmsConnectText apnConfigText;

    /**
     * LogConfig
     */
    public LogConfig log = null;

    /**
     * 构造方法(赋值)
     * 
     * @param apnConfigText
     *            apnConfigText
     */
    public SmsConnectTextListener(SmsConnectText apnConfigText)
    {
        this.apnConfigText = apnConfigText;
        // The logger is obtained under APNDocumentListener's class, not this one, so its messages
        // appear under that name.
        this.log = Log.getLog(APNDocumentListener.class);
    }

    /**
     * 改变输入框
     * 
     * @param de
     *            DocumentEvent
     */
    public void changedUpdate(DocumentEvent de)
    {
        try
        {
            // Attribute changes do not alter a plain document's text, so this refresh normally
            // rewrites the same value.
            this.apnConfigText.temp = de.getDocument().getText(0, de.getDocument().getLength());
        }
        catch (BadLocationException ex)
        {

            log.debug("input apn error : [" + ex.toString() + "]");
        }
    }

    /**
     * 插入输入框字符
     * 
     * @param de
     *            DocumentEvent
     */
    public void insertUpdate(DocumentEvent de)
    {
        try
        {
            // This runs after the document insert completes and replaces the value that
            // insertString appended, which also corrects for an insert made at an offset other
            // than the end.
            this.apnConfigText.temp = de.getDocument().getText(0, de.getDocument().getLength());
        }
        catch (BadLocationException ex)
        {
            log.debug("input apn error : [" + ex.toString() + "]");
        }
    }

    /**
     * 删除输入框字符
     * 
     * @param de
     *            DocumentEvent
     */
    public void removeUpdate(DocumentEvent de)
    {

        try
        {
            // Removal is the only path that shrinks temp; without it, deleted characters would
            // still count against the cap and block new input.
            this.apnConfigText.temp = de.getDocument().getText(0, de.getDocument().getLength());
        }
        catch (BadLocationException ex)
        {
            log.debug("input apn error : [" + ex.toString() + "]");
        }
    }
}
