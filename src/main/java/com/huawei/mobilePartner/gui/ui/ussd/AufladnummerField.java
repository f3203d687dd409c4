/*
 * A text field whose document filters each insertion by the USSD mode settings and caps the
 * accepted text at the column count. Once the accepted text reaches a set length, it enables a
 * button or a panel action. Each inserted string is checked first, then appended to temp and
 * checked for length, and only then passed to PlainDocument.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.USSDShowMenu;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.PinUpperCaseField;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class AufladnummerField extends RTLJTextField {

	/**
	 * temp collects every accepted insertion in arrival order, regardless of offset; only the
	 * overflow trim in insertString shortens it.
	 */
	public String temp = "";

	public int cols = 0;

	public String tempPass = "";
	
	JButton jButton;
	JButton jButton2;
	private SmsUSSDRecharge panel;
	
	/**
	 * size is the exact length of temp at which the button or panel is activated.
	 */
	private int size ;
	
	public LogConfig log = Log.getLog(PinUpperCaseField.class);

	public AufladnummerField(int number, JButton btn,int sizes) {
		super(number);
		this.cols = number;
		jButton = btn;
		size = sizes;
	}

	public AufladnummerField(int number, JButton btn, JButton btn2, int sizes) {
		this(number, btn, sizes);
		jButton2 = btn2;
	}

	public AufladnummerField(int number, SmsUSSDRecharge btn,int sizes) {
		super(number);
		this.cols = number;
		panel = btn;
		size = sizes;
	}

	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

	public JButton getJButton() {
		return jButton;
	}
	public SmsUSSDRecharge getJPanel() {
		return panel;
	}
	
	public int getSizes() {
		return size;
	}
	class UpperCaseDocument extends PlainDocument {

		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {

				String tempInput = "";
				
				AufladnummerField.this.log.info("the PinUpperCaseField connect is :" + str
						+ "]");
				
				Tools.logToControl("out","temp : ["+str.matches("^[^0-9]+$")+"]");
				
				// With Sms_Ussd 0 the filter depends on strUSSDModel. For prepaid or postpaid, in
				// any case, the string must occur as a substring of the matching limit text, so a
				// pasted run must appear there contiguously. Any other model accepts anything, and
				// a null model rejects only strings with no digit.
				if(PublicConfig.Sms_Ussd==0){
	            	
					if(ConfigInterface.strUSSDModel!=null){
		            	if("prepaid".equals(ConfigInterface.strUSSDModel.toLowerCase())){
		            		tempInput=USSDShowMenu.USSD_PREPAID_LIMITTEXT;
		            		if(!(tempInput.indexOf(str)>=0)){
		            			return;
		            		}
		            	}else if("postpaid".equals(ConfigInterface.strUSSDModel.toLowerCase())){
		            		tempInput=USSDShowMenu.USSD_POSTPAID_LIMITTEXT;
		            		if(!(tempInput.indexOf(str)>=0)){
		            			return;
		            		}
		            	}
					}else{
						if (str.matches("^[^0-9]+$")) {
							return;
						}
					}
	            }else{
					// Otherwise every character must fall in the class [\d|*|#]; an empty string
					// matches.
					if(!(Pattern.matches("^[\\d|*|#]*$", str))){
						return;
					}
				}
				
				temp = temp + str;
				// Past cols, the string just added is cut back off and nothing is inserted. With
				// cols 4 and temp "1234", typing "2" gives "12342"; "2" occurs twice, so the cut
				// is at lastIndexOf, 4, leaving "1234".
				if (temp.length() > cols) {
					if (temp.indexOf(str) == temp.lastIndexOf(str)) {
						temp = temp
								.substring(0, temp.indexOf(str));
					} else {
						temp = temp.substring(0, temp.lastIndexOf(str));
					}
					return;
				}
				
				// Activation happens only at exact equality and before the text reaches the
				// document; nothing here disables the button again.
				if(temp.length() == size){
					
					if(jButton!=null){
						jButton.setEnabled(true);
						GetButtonBackground.setButtonBackground(jButton);
					}
					   if(panel != null){
						   panel.setActiveBtn(true);
					   }
				}
				super.insertString(offs, str, a);
			}
	}

	
	
}
