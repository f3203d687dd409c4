/*
 * Keeps a name field's typed text and the OK button of the shared PropIEDialog in step: on every
 * document change, the full current text is copied into the TelNameJTextField's temp field, and
 * the button's enabled state is then recomputed from the dialog's static fields. All three
 * DocumentListener callbacks run the same two steps, so inserts, removals and attribute changes
 * are treated alike. The button is enabled only when a type is chosen and the fields that type
 * needs are non-empty.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNameJTextField;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class QuickLinkJTextFieldListener implements DocumentListener
{
    /**
     * Supplies the localized email label that the type combo's selection is compared against, so
     * the email rule only applies if the combo holds that same string.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    protected TelNameJTextField TelNameText;
    
    public LogConfig log = null;
    
    public QuickLinkJTextFieldListener(TelNameJTextField textField)
    {
        TelNameText = textField;
    }
    
    public void changedUpdate(DocumentEvent e)
    {
        try
        {
            // Reads from offset 0 through the document's length, so temp holds the whole current
            // text, not just the inserted or removed piece.
            TelNameText.temp = e.getDocument()
                    .getText(0, e.getDocument().getLength());
        }
        catch (BadLocationException b)
        {
            log.debug("input name error : [" + b.toString() + "]");
        }
        
        // With no type chosen, OK stays disabled whatever has been typed.
        if (PropIEDialog.typeValue == null)
        {
            PropIEDialog.okButton.setEnabled(false);
        }
        else if (lb.gettab_email().equals(
                PropIEDialog.typeComboBox.getSelectedItem()))
        {
            // For the email type only the name is needed and the URL field is ignored.
            if (!"".equals(PropIEDialog.nameTextField.getText()))
            {
                PropIEDialog.okButton.setEnabled(true);
            }
            else
            {
                PropIEDialog.okButton.setEnabled(false);
            }
        }
        else if (!"".equals(PropIEDialog.nameTextField.getText())
                && (!"".equals(PropIEDialog.urlTextField.getText())))
        {
            // Other types need both fields, so name "Home" with an empty URL leaves OK disabled.
            PropIEDialog.okButton.setEnabled(true);
        }
        else
        {
            PropIEDialog.okButton.setEnabled(false);
        }
    }
    
    /**
     * Same steps as changedUpdate, run after text is inserted.
     */
    public void insertUpdate(DocumentEvent e)
    {
        try
        {
            TelNameText.temp = e.getDocument()
                    .getText(0, e.getDocument().getLength());
        }
        catch (BadLocationException b)
        {
            log.debug("input name error : [" + b.toString() + "]");
        }
        
        if (PropIEDialog.typeValue == null)
        {
            PropIEDialog.okButton.setEnabled(false);
        }
        else if (lb.gettab_email().equals(
                PropIEDialog.typeComboBox.getSelectedItem()))
        {
            if (!"".equals(PropIEDialog.nameTextField.getText()))
            {
                PropIEDialog.okButton.setEnabled(true);
            }
            else
            {
                PropIEDialog.okButton.setEnabled(false);
            }
        }
        else if (!"".equals(PropIEDialog.nameTextField.getText())
                && (!"".equals(PropIEDialog.urlTextField.getText())))
        {
            PropIEDialog.okButton.setEnabled(true);
        }
        else
        {
            PropIEDialog.okButton.setEnabled(false);
        }
    }
    
    /**
     * After a removal, clearing the name to an empty string disables OK for every type.
     */
    public void removeUpdate(DocumentEvent e)
    {
        try
        {
            TelNameText.temp = e.getDocument()
                    .getText(0, e.getDocument().getLength());
        }
        catch (BadLocationException b)
        {
            log.debug("input name error : [" + b.toString() + "]");
        }
        
        if (PropIEDialog.typeValue == null)
        {
            PropIEDialog.okButton.setEnabled(false);
        }
        else if (lb.gettab_email().equals(
                PropIEDialog.typeComboBox.getSelectedItem()))
        {
            if (!"".equals(PropIEDialog.nameTextField.getText()))
            {
                PropIEDialog.okButton.setEnabled(true);
            }
            else
            {
                PropIEDialog.okButton.setEnabled(false);
            }
        }
        else if (!"".equals(PropIEDialog.nameTextField.getText())
                && (!"".equals(PropIEDialog.urlTextField.getText())))
        {
            PropIEDialog.okButton.setEnabled(true);
        }
        else
        {
            PropIEDialog.okButton.setEnabled(false);
        }
    }
    
}
