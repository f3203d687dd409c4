/*
 * Live-filters the SMS table as the user types: every insert, removal or change in the watched
 * document reruns the search over the rows captured at construction. The matching rows replace
 * smsCon.rowContent, are wrapped in a new SmsTableModel with the stored header, and the panel's
 * info area is rewritten with the tree node name and the match count. Because rowContent is
 * replaced, commands that index it by selected row see only the filtered rows.
 */
package com.huawei.mobilePartner.business.sms.smssearch;

import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;

public class UpperDocumentListener implements DocumentListener
{

    private ISearchSmsContentInter search;
    private SmsContentPanel smsCon;
    private Vector smsVector;
    private Vector smsHead;
    private String smsContent;
    private JTable table;

    private TableModel defaultModel = null;
    /**
     * 使用的构造方法
     * @param smsCon
     * @param table
     * @param smsVector 未使用，搜索数据取自 smsCon.rowContent
     * @param smsHead
     */
    public UpperDocumentListener(SmsContentPanel smsCon,JTable table,
            Vector smsVector, Vector smsHead)
    {
        this.smsCon = smsCon;
        this.table = table;
        // Keeps the row list present at construction. Each keystroke therefore filters the full
        // list, not the previous result, even though smsContentSearch replaces smsCon.rowContent.
        this.smsVector = this.smsCon.rowContent;
        this.smsHead = smsHead;
        search = new SearchSmsContent(this.smsVector);
    }

    public void changedUpdate(DocumentEvent e)
    {
       smsContentSearch(e);
    }

    public void insertUpdate(DocumentEvent e)
    {
       smsContentSearch(e);
    }

    public void removeUpdate(DocumentEvent e)
    {
       smsContentSearch(e);
    }
    private void smsContentSearch(DocumentEvent e)
    {
        try
        {
            // The whole document text is the search string; on BadLocationException the previous
            // value of smsContent is kept.
            smsContent = e.getDocument().getText(0,
                    e.getDocument().getLength());
        }
        catch (BadLocationException e1)
        {
            e1.printStackTrace();
        }
        smsCon.rowContent = search.searchSmsContent(smsContent);
        defaultModel = new SmsTableModel(smsCon.rowContent, smsHead);
        table.setModel(defaultModel);
        Tools.setTableColumn(smsCon.rowContent,table);
        // The info text is the node name, a newline, the count label and the number of matches, so
        // three matches end the second line with 3.
        smsCon.boxInfoArea.setText(SmsConfigInfo.treeNodeName + "\n"
                + CustomizeInit.getLanguageBean()
                        .getOperation_3_TextMessageCount()
                + smsCon.rowContent.size());
        table.updateUI();
    }
}
