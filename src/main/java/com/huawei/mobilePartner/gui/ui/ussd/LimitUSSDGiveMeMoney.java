/*
 * A text field whose document checks each insertion against a pattern on the whole resulting text.
 * It keeps a copy of the text in tempContent that must match what the document holds, and
 * LimitUSSDGiveMeMoneyListener refreshes that copy after each edit. Text that does not fit is cut
 * to maxSize, and inserts that break the rules are dropped.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class LimitUSSDGiveMeMoney extends JTextField{
  
  private int maxSize;
  public String tempContent="";
  public String tempStr="";
  private String strLimitString;
  public LimitUSSDGiveMeMoney(int columns,int maxSize,String strLimit){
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
      
      // The inserted text is trimmed first, and tempContent receives the text as it would be after
      // inserting at offs; tempRep keeps the old text in case the insert is rejected.
      str=str.trim();
      String tempRep=tempContent;
      if(tempContent.length()==offs)
      {
        tempContent=tempContent+str;
      }
      else if(offs==0)
      {
        tempContent=str+tempContent;
      }
      else
      {
        String tempStrFront=tempContent.substring(0,offs);
        String tempStrBack=tempContent.substring(offs,tempContent.length());
        tempContent=tempStrFront+str+tempStrBack;
      }

      if (tempContent.matches(strLimitString)) {
        // Example with maxSize 5, old text "123", offs 3 and str "4567": the joined text "1234567"
        // is too long, longLen is 2, and the kept text becomes "12345". It must then start with +,
        // *, # or a digit and go on with digits, * or # only.
        if(tempContent.length() > maxSize)
        {
          int longLen=maxSize-tempRep.length();
          if(tempRep.length()==offs)
          {
            tempContent=tempRep+str.substring(0,longLen);
          }
          else if(offs==0)
          {
            tempContent=str.substring(0,longLen)+tempRep;
          }
          else
          {
            String tempStrFront=tempRep.substring(0,offs);
            String tempStrBack=tempRep.substring(offs,tempRep.length());
            tempContent=tempStrFront+str.substring(0,longLen)+tempStrBack;
          }
          if(tempContent.matches("^[+*#\\d][\\d*#]*$"))
          {
            
          }
          else
          {
            tempContent=tempRep;
            return;
          }
        }
      } else {
        tempContent=tempRep;
        
        return;
      }
    
      // Example with maxSize 5, old text "123" and str "4567": tempLen is 2, so only "45" reaches
      // the document.
      int tempLen= maxSize - tempRep.length();
      int strLen=str.length();
      if(strLen < tempLen) tempLen=strLen;
      str = str.substring(0, tempLen);
      super.insertString(offs, str.trim(), attrs);
    }
  }
}
