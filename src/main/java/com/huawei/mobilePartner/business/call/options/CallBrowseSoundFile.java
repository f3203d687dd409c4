/*
 * Opens a file chooser limited to wav and mid files and writes the chosen path into the panel's
 * sound field, which the audition command reads. Cancelling or closing the dialog leaves the field
 * as it was.
 */
package com.huawei.mobilePartner.business.call.options;

import com.huawei.mobilePartner.business.sms.smsset.SoundFileFilter;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.CustomChooser;
import com.huawei.mobilePartner.gui.ui.call.CallConfigMessPanel;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Click button to browse sound file
 */
public class CallBrowseSoundFile implements ICommand{
	protected CallConfigMessPanel panel;	
	protected JFileChooser fileChooser;	
	private int result;	
	private String filePath;
	
    private CustomChooser customChooser = CustomChooser.getFileChooserInstance();
	
	public CallBrowseSoundFile(JPanel panel){
		this.panel = (CallConfigMessPanel)panel;	
	}	
	
	public CallBrowseSoundFile(){
	}	
	
	public void execute() {     
		fileChooser = new JFileChooser();
		// With the accept-all filter off, the sound filter is the only one the dialog offers.
		fileChooser.setAcceptAllFileFilterUsed(false);
		fileChooser.addChoosableFileFilter(new SoundFileFilter("wav;mid"));
		// The shared CustomChooser adjusts the chooser before it is shown.
		customChooser.customizeFileChooser(fileChooser);
		
		result = fileChooser.showOpenDialog(panel);
		if (result == JFileChooser.APPROVE_OPTION){ 
		    filePath = fileChooser.getSelectedFile().getPath();   
		    panel.setSoundFieldText(filePath);
		}      
	}

}
