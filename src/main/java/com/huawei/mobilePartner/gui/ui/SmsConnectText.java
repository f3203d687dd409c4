/*
 * A text area whose document rejects a lone tab, caps the text inserted through it at cols
 * characters, and refreshes the counter label of the owning SendSmsDialog after each accepted
 * insert. The inner document appends every insert to the shared field temp, trims it against cols,
 * and only then hands it to the real document. test reads that running text, chooses a size rule
 * from the network type and content, asks SMSHelper to split it into parts, and writes the length,
 * the fixed 2048 and the part count, ordered by layout direction.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.commserver.SpecialAlphabetCode;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class SmsConnectText extends RTLJTextArea{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Maximum character count enforced by the document's insertString.
	 */
	private int cols = 0;
	
	/**
	 * Running concatenation of the accepted inserts; it is the text that test measures, not the
	 * document content.
	 */
	public String temp="";
	
	/**
	 * Length of temp before the current insert, refreshed on each insertString call.
	 */
	public int i=0;
	
	private SendSmsDialog sendSmsDialog = null;
	
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	public SmsConnectText(int cols,SendSmsDialog sendSmsDialog){
		this.cols = cols; 
		this.sendSmsDialog = sendSmsDialog;
		this.setTabSize(0);
	}
	
	/**
	* 重写createDefaultModel方法
	*/
	protected Document createDefaultModel(){
		// Swing builds this model inside the superclass constructor, before cols is assigned; that
		// is harmless because cols is read only when text is inserted.
		return new UpperCaseDocument();
	} 
	//用来限制输入的字符总数不能超过cols
	class UpperCaseDocument extends PlainDocument{
		private static final long serialVersionUID = 1L;
		/**
	    * temp记录最终的的字符串结果
	    * i记录temp的长度
	    * str:当前内容
	    * j:内容的长度
	    */
	 
	 	public void insertString(int offs,String str,AttributeSet attr)
		throws BadLocationException{
	
			// Only an insert that is exactly one tab is dropped; a pasted string that contains
			// tabs among other characters passes through.
			if(str.equalsIgnoreCase("\t")){
				return;
			}
			Tools.logToControl("out","11111111111111111111offs="+offs);
			// An insert longer than the limit is cut first, e.g. cols 10 and a 15-character paste
			// keeps 10.
			if (str.length() > cols) {
				str = str.substring(0, cols);
			}
			i = temp.length();
			int j = str.length();
			// Trims to the room left, e.g. cols 10, temp of 7, insert "abcd" gives "abc"; with
			// temp already at cols the insert becomes empty.
			if (i + j > cols) {
				str = str.substring(0, cols - i);
			}
			temp += str;
			Tools.logToControl("out","temp.length()="+temp.length());
			Tools.logToControl("out","temp="+temp);
			// If the running text has grown past cols, the last copy of this insert is cut back
			// off and the document is left unchanged.
			if(temp.length() > cols){
				if(temp.indexOf(str)==temp.lastIndexOf(str)){
					temp = temp.substring(0,temp.indexOf(str));
				}else{
					temp = temp.substring(0,temp.lastIndexOf(str));
				}
			}else{
				// The counter is updated before the document changes, and from temp rather than
				// from the document text.
				test(temp);
				super.insertString(offs,str,attr);
			}
	 	}
	}
	
	public void test(String temp){
		// Without a current device server the counter always shows a single part.
		if(MutiDeviceService.curServer!=null){
			List longSMSList = new ArrayList();
			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
				int gsm_7bit = SMSHelper.GSM7_LEN;//7位编码的字符数限制
				int ucs2 = SMSHelper.UCS2_LEN;//16位编码的字符数限制
				// CDMA content judged "01" splits past GSM7_LEN characters, "3" past 140, and
				// anything else past UCS2_LEN.
				if(SMSHelper.msgContentJudgmentByCDMA(temp).equals("01")){
					if(temp.toCharArray().length > gsm_7bit){
						longSMSList = SMSHelper.longSMS("01",temp);
					}
				}else if(SMSHelper.msgContentJudgmentByCDMA(temp).equals("3")){
					if(temp.toCharArray().length >140){
						longSMSList = SMSHelper.longSMS("3",temp);
					}
				}else{
					if(temp.toCharArray().length > ucs2){
						longSMSList = SMSHelper.longSMS("08",temp);
					}
				}
			}else{
				//转换特殊字母
				if(SMSHelper.SMS_LANG_CHAR == 1){
					// The converted text replaces the parameter, so its length is the one shown in
					// the label.
					temp = SpecialAlphabetCode.spainshChar(temp);
				}
				if(SMSHelper.msgContentJudgment(temp).equals("00")){
					// For "00" content the 320 threshold applies to getServentBitContent's output,
					// not to the raw text.
					String tempByServentBit = SMSHelper.getServentBitContent(temp);
					if(tempByServentBit.length() >320){
						longSMSList = SMSHelper.longSMS("00",tempByServentBit);
					}
				}else{
					// Any other content splits once it is over 70 characters.
					if(temp.toCharArray().length > 70){
						longSMSList = SMSHelper.longSMS("08",temp);
					}
				}
			}
			// An empty list means no split was needed, so the label shows one part.
			if(longSMSList.size() > 0){
				//设置当前短信长度
				if(lb!=null){
					// Left-to-right puts the count first, e.g. 75 characters in 2 parts shows
					// "75/2048(2)"; otherwise "(2)75/2048".
					if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
						sendSmsDialog.countjLabel.setText(String.valueOf(temp.length()) + "/"+2048+"(" +longSMSList.size()+")");
					}else{
						sendSmsDialog.countjLabel.setText("("+longSMSList.size()+")"+temp.length()+"/"+2048);
					}
					
				}
			}else{
				if(lb!=null){
					if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
						sendSmsDialog.countjLabel.setText(String.valueOf(temp.length()) + "/"+2048+"(" +1+")");
					}else{
						sendSmsDialog.countjLabel.setText("("+1+")"+String.valueOf(temp.length()) + "/"+2048);
					}
					
				}
			}
		}else{
			if(lb!=null){
				if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
					sendSmsDialog.countjLabel.setText(String.valueOf(temp.length()) + "/"+2048+"(" +1+")");
				}else{
					sendSmsDialog.countjLabel.setText("("+1+")"+String.valueOf(temp.length()) + "/"+2048);
				}
				
			}
		}
	}
}
