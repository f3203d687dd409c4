/*
 * A text field whose document filters each insert by the current USSD mode and by length, and
 * enables a shared button once the text reaches the wanted size.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.USSDShowMenu;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.PinUpperCaseField;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.JButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class AufladnummerField extends RTLJTextField {
    public String temp="";
    public int cols=0;
    public String tempPass="";
    /**
     * Static, so the button and size are shared by all instances and the latest constructor call
     * replaces them.
     */
    public static JButton jButton;
    public static int size;
    public LogConfig log = Log.getLog(PinUpperCaseField.class); 
    public AufladnummerField(int cols, JButton jButton,int size) {
    	super(cols);
    	this.cols=cols;
    	AufladnummerField.jButton=jButton;
    	AufladnummerField.size=size;
    }
    protected Document createDefaultModel() {  //重写的方法
        return new UpperCaseDocument();
      }
    
    class UpperCaseDocument extends PlainDocument {       //按USSD模式和长度过滤输入
    
        /**
         * In prepaid or postpaid mode the inserted string must occur as one run inside that mode's
         * allowed text, so a pasted "12" passes only if "12" appears in it. Any other mode value
         * skips this filter.
         */
        public void insertString(int offs, String str, AttributeSet attributes)   
            throws BadLocationException {  
        String tempInput="";
        log.info("the PinUpperCaseField connect is :"+""+str+"]");
        Tools.logToControl("out", "temp : ["+str.matches("^[^0-9]+$")+"]");
        if(ConfigInterface.strUSSDModel!=null){
			  if("prepaid".equals(ConfigInterface.strUSSDModel.toLowerCase())){
				  String strPrepaid=USSDShowMenu.USSD_PREPAID_LIMITTEXT;
				  if(strPrepaid.indexOf(str)<0){
					  return;
				  }
			  }else if("postpaid".equals(ConfigInterface.strUSSDModel.toLowerCase())){
				  String strPostpaid=USSDShowMenu.USSD_POSTPAID_LIMITTEXT;
				  if(strPostpaid.indexOf(str)<0){
					  return;
				  }
			  }
		  }else if(str.matches("^[^0-9]+$")){  //未设置USSD模式时，不接受全部为非数字的输入
              return;
          }

       	// temp is the document's current text plus this insert, so deleted and refused text no
       	// longer counts.
       	temp=getText(0, getLength())+str;
        // An insert that would make the text longer than cols is dropped whole; the trimming below
        // changes only temp, not the document.
        if(temp.length()>AufladnummerField.this.cols){
        	if(temp.indexOf(str)==temp.lastIndexOf(str))
        		temp=temp.substring(0, temp.indexOf(str)+1);
        	else
        		temp=temp.substring(0, temp.lastIndexOf(str)+1);

        	return;
        }
        // The button is only ever enabled here, never disabled; with size 10, typing the tenth
        // character turns it on.
        if(temp.length()==size){
        	jButton.setEnabled(true);
			GetButtonBackground.setButtonBackground(jButton);
        }
        super.insertString(offs, str, attributes);  
        }  
    } 
}
