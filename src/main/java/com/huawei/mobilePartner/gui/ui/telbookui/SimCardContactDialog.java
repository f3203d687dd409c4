/*
 * Hosts a SimCardContactPanel in a modal dialog for adding a SIM contact, when no id is given, or
 * modifying one by id. Both constructors create the panel with this dialog and the owner frame,
 * set modality, title and a fixed 450 by 150 size, then call initPanel. initPanel centers the
 * window, adds the panel, grows the height when the SIM phone book configuration mentions email,
 * and shows the dialog. Because the dialog is modal, each constructor returns only after it is
 * closed.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

public class SimCardContactDialog extends JDialog {  
	
	private SimCardContactPanel panel;   
	private static final int width = 450;  
	private static final int height = 150;  
	public AppFrame frame = null;
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * The add-contact constructor passes an empty id and is the only one that sets the background
	 * color.
	 */
	public SimCardContactDialog(AppFrame frame) {  
       super(frame);
       setBackground(ChangeColor.getColor(cb.getDialogBackground()));
       this.frame = frame;
       panel = new SimCardContactPanel(this, this.frame,"");  
       this.setModal(true);  
       LanguageBean lb= CustomizeInit.getLanguageBean();
       this.setTitle(lb.getTitle_NewContact());  
       this.setSize(new Dimension(width, height));  
       this.setResizable(false);
       initPanel();
	}
	/**
	 * The id is handed to the panel and the title switches to modify-contact.
	 */
	public SimCardContactDialog(AppFrame frame ,String id) {  
	       super(frame);
	       this.frame = frame;
	       panel = new SimCardContactPanel(this, this.frame,id); 
	       this.setModal(true);  
	       LanguageBean lb= CustomizeInit.getLanguageBean();
	       this.setTitle(lb.getTitle_ModifyContact());  
	       this.setSize(new Dimension(width, height));  
	       this.setResizable(false);
	       initPanel();
	}
	private void initPanel()
	{
		this.getContentPane().setLayout(new BorderLayout());
		Tools.showWindowCenter(this);
		this.getContentPane().add(panel);
		CommonMethodByTelBook temp = new CommonMethodByTelBook();
    	// The configuration text is lower-cased before the test, so "email" matches in any case.
    	String telColumnConfig = temp.getPhonebookMemoryBySM();	
    	 // extra room for the e-mail field
    	 if(telColumnConfig.toLowerCase().indexOf("email") != -1)
    	 {
    		 // Adds 30 pixels, giving a height of 180.
    		 this.setSize(new Dimension(width, height+30));  	
    	 }
		// The dialog is shown last so that the content and final size are in place; being modal,
		// this call blocks.
		this.setVisible(true);
		
	}
	/**
	 * Returns the owner AppFrame typed as a plain Frame.
	 */
	public Frame getFrame() {   
		                                                           return frame;  
		                                                       }   
	
	public void setFrame(AppFrame frame) {  
      this.frame = frame;  
	 }   
	public SimCardContactPanel getPanel() {  
       return this.panel;   
	 }   
	
	public void setPanel(SimCardContactPanel panel) {
      this.panel = panel;
	 }
}
