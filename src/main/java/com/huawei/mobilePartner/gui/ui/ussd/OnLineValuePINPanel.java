/*
 * Shows an online refill caption next to a read-only HTML pane that holds strURL as a single link,
 * whose clicks go to USSDHyperlinkListenter. init builds the pair in left-to-right or mirrored
 * positions. It adds nothing when no language bean is loaded.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.ComponentOrientation;
import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.JLabel;

public class OnLineValuePINPanel extends RTLJPanel{

	public LanguageBean lb=CustomizeInit.getLanguageBean();
	/**
	 * The null layout is what lets init place the label and pane with setBounds.
	 */
	public OnLineValuePINPanel(){
        super();
        this.setLayout(null);
	}
	
	public void init(String strURL) {
		JLabel label=new RTLJLabel();
		JEditorPane smviEditorPane;
		if(lb!=null)
    	{
    	  if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
			label.setBounds(0, 34, 175, 18);
			label.setText(lb.getIDS_STATIC_ONLINEREFILL());
			add(label);
			smviEditorPane =new JEditorPane();
			// os.name is lowercased, so "win", "mac", and "nix" or "nux" match Windows, Mac, and
			// Unix or Linux names. The pane sits at y 30 on Windows and y 36 on the others, and
			// for any other name no bounds are set.
			String os=System.getProperty("os.name").toLowerCase();
			if(os.indexOf("win")>=0){
				smviEditorPane.setBounds(175, 30, 314, 22); 	
			}else if(os.indexOf("mac")>=0){
				smviEditorPane.setBounds(175, 36, 314, 22); 
			}else if(os.indexOf("nix")>=0 || os.indexOf("nux")>=0){
				smviEditorPane.setBounds(175, 36, 314, 22); 
			}
			smviEditorPane.setName("OnlineValuePINPanel");
			// The content type has to be set before setText so the markup is parsed as HTML rather
			// than shown as plain text.
			smviEditorPane.setContentType("text/html");  
			Font font = new Font(null,Font.BOLD, 12);//规定url的显示字体
			smviEditorPane.setFont(font);
			smviEditorPane.setText("<html><body><a href=\""+strURL+"\">"
					+strURL+"</a></body></html>");   
			smviEditorPane.setEditable(false);       
			smviEditorPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
			smviEditorPane.addHyperlinkListener(new USSDHyperlinkListenter());  
			add(smviEditorPane);
    	  }else{
    		label.setBounds(460, 34, 160, 18);
    		label.setText(lb.getIDS_STATIC_ONLINEREFILL());
  			add(label);    			
  			smviEditorPane =new JEditorPane();
  			// The pane is mirrored so the link reads right-to-left, and it widens to 450 at x 0.
  			smviEditorPane.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
  			String os=System.getProperty("os.name").toLowerCase();
			if(os.indexOf("win")>=0){
				smviEditorPane.setBounds(0, 30, 450, 22); 	
			}else if(os.indexOf("mac")>=0){
				smviEditorPane.setBounds(0, 36, 450, 22); 
			}else if(os.indexOf("nix")>=0 || os.indexOf("nux")>=0){
				smviEditorPane.setBounds(0, 36, 450, 22); 
			}
  			smviEditorPane.setName("OnlineValuePINPanel");
  			smviEditorPane.setContentType("text/html");  
  			Font font = new Font(null,Font.BOLD, 12);//规定url的显示字体
  			smviEditorPane.setFont(font);
  			smviEditorPane.setText("<html><body><a href=\""+strURL+"\">"
  					+strURL+"</a></body></html>");   
  			smviEditorPane.setEditable(false);       
  			smviEditorPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
  			smviEditorPane.addHyperlinkListener(new USSDHyperlinkListenter());  
  			add(smviEditorPane);
    	  }
    	}
	}

}
