/*
 * A text field that accepts an insertion only when the inserted text by itself matches the given
 * pattern, and that stops the text at maxSize characters. tempContent tracks the text and is
 * refreshed from the document by LimitUssdUpperDocumentListener.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class LimitUssdTextField extends JTextField{
  
  private int maxSize;
  public String tempContent="";
  private String strLimitString;
  public LimitUssdTextField(int columns,int maxSize,String strLimit){
    super(columns);
    this.maxSize=maxSize;
    strLimitString=strLimit;
  }
  protected Document createDefaultModel() {
    return new TempPlainDocument();
  }

  class TempPlainDocument extends PlainDocument {
    public void insertString(int offs, String str, AttributeSet attrs)
        throws BadLocationException {
      if (str.matches(strLimitString)) {
        
      } else {
        return;
      }
      // Example with maxSize 4, text "12" and str "345": the joined text is cut to "1234", so only
      // "34" is inserted. The new text is always added to the end of tempContent, whatever the
      // value of offs.
      int tempLen=tempContent.length();
      tempContent=tempContent+str;
      if (tempContent.length() > maxSize)
      {
          tempContent=tempContent.substring(0,maxSize);
          str = tempContent.substring(tempLen);
      }
      super.insertString(offs, str, attrs);
    }
  }
}
