package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;

/**
 * EditorPane Common Header Class
 * 
 */
public class RTLJEditorPane extends JEditorPane implements IdsLayoutStyleRTLImpl
{
    /**
     * @see javax.swing.JEditorPane#JEditorPane()
     */
    public RTLJEditorPane()
    {
        // Unlike the other RTL components, this pane's idsLayoutStyleRTL only fetches the language
        // bean and never changes the orientation.
        idsLayoutStyleRTL();
    }
    
    /**
     * @param url
     * @throws IOException
     * @see javax.swing.JEditorPane#JEditorPane(String)
     */
    public RTLJEditorPane(String url) throws IOException
    {
        super(url);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param type
     * @param text
     * @see javax.swing.JEditorPane#JEditorPane(String, String)
     */
    public RTLJEditorPane(String type, String text)
    {
        super(type, text);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param initialPage
     * @throws IOException
     * @see javax.swing.JEditorPane#JEditorPane(java.net.URL)
     */
    public RTLJEditorPane(URL initialPage) throws IOException
    {
        super(initialPage);
        idsLayoutStyleRTL();
    }
    
    /**
     * @see com.huawei.mobilePartner.gui.ui.rtl.IdsLayoutStyleRTLImpl#idsLayoutStyleRTL()
     */
    public void idsLayoutStyleRTL()
    {
        // 语言配置
        CustomizeInit.getLanguageBean();
    }
}
