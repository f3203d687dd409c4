/*
 * Opens a file chooser limited to .wav and .mid files and copies the chosen path into the panel's
 * sound path field; cancelling leaves the field unchanged.
 */
package com.huawei.mobilePartner.business.sms.smsset;

import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.CustomChooser;
import com.huawei.mobilePartner.gui.ui.TextMessPanel;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * 
 * 该类用于选取文件
 */
public class BrowseSoundFile implements ICommand {

	protected TextMessPanel panel;
	protected JFileChooser fileChooser;	
	 // 定制文件选择框
    private CustomChooser customChooser = CustomChooser.getFileChooserInstance();
    private int result;
    private String filePath;

	public BrowseSoundFile(JPanel panel){
		this.panel = (TextMessPanel)panel;
	}
	
	public BrowseSoundFile() {
		super();
	}

	public void execute() {
		// A new chooser is made on each click, so the sound filter is not added twice.
		fileChooser = new JFileChooser();
		// 只导入.wav和.mid文件
		fileChooser.addChoosableFileFilter(new SoundFileFilter("wav;mid"));
        // Removing the all-files filter leaves the sound filter as the only choice.
        fileChooser.setAcceptAllFileFilterUsed(false);

        // 定制文件选择框
        customChooser.customizeFileChooser(fileChooser);

		result = fileChooser.showOpenDialog(panel);
		if(result == JFileChooser.APPROVE_OPTION){
			filePath = fileChooser.getSelectedFile().getPath();
			panel.soundTextField.setText(filePath);
		}
	}

}
