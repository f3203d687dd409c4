/*
 * Keeps a LimitUssdTextField's tempContent equal to the document text and enables a button only
 * while that text is not empty. Insert, remove and attribute-change events each copy the whole
 * text and then update the button. The field cuts inserts using the length of tempContent, so
 * refreshing it after deletions keeps the maxSize limit based on what the document really holds.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.gui.ui.ButtonCustomize;
import com.huawei.mobilePartner.gui.ui.PinUpperDocumentListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class LimitUssdUpperDocumentListener implements DocumentListener{

  /**
   * Logs under the PinUpperDocumentListener class.
   */
  public LogConfig log =  Log.getLog(PinUpperDocumentListener.class);
  private LimitUssdTextField ussdTextField=null;
  ButtonCustomize buttonCustomize = null;

  public LimitUssdUpperDocumentListener(LimitUssdTextField ussdTextField,
           ButtonCustomize buttonCustomize)  {
      this.ussdTextField = ussdTextField;
      this.buttonCustomize = buttonCustomize;
  }
  
  @Override
  public void changedUpdate(DocumentEvent e) {
    try {
      ussdTextField.tempContent = e.getDocument().getText(0, e.getDocument().getLength());
      changeButtonEnable();
    } catch (BadLocationException e1) {
      log.info(e1.toString());
    }
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    try {
      ussdTextField.tempContent = e.getDocument().getText(0, e.getDocument().getLength());
      changeButtonEnable();
    } catch (BadLocationException e1) {
      log.info(e1.toString());
    }
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    try {
      // After a removal the document already holds the shorter text, so the length used for the
      // next insert's cut-off drops by the number of removed characters.
      ussdTextField.tempContent = e.getDocument().getText(0, e.getDocument().getLength());
      changeButtonEnable();
    } catch (BadLocationException e1) {
      log.info(e1.toString());
    }
  }

  /**
   * Enabled for any non-empty text; clearing the field disables the button again.
   */
  public void changeButtonEnable() {
      if ( ussdTextField.tempContent.length() > 0 ) {
          //It's touched
          buttonCustomize.setEnabled(true);
      }
      else {
          //It's not touched
          buttonCustomize.setEnabled(false);
      }
  }
 
}
