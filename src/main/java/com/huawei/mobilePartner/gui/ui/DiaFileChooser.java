/*
 * Extends the Swing file chooser so that a save dialog asks before approving a name that collides
 * with an existing file. Open dialogs and names that collide with nothing go straight to the
 * default approval. The selected file itself is not changed, so a ".txt" suffix used in the check
 * is not added to the returned selection.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

public class DiaFileChooser extends JFileChooser{
    /**
     * Language strings for the prompt text and title, fetched when the chooser is constructed.
     */
    LanguageBean lb=CustomizeInit.getLanguageBean();
	public DiaFileChooser() {
		super();
	}
	public DiaFileChooser(File currentDirectory) {
		super(currentDirectory);
	}
	public DiaFileChooser(File currentDirectory, FileSystemView fsv) {
		super(currentDirectory, fsv);
	}
	public DiaFileChooser(FileSystemView fsv) {
		super(fsv);
	}
	public DiaFileChooser(String currentDirectoryPath) {
		super(currentDirectoryPath);
	}
	public DiaFileChooser(String currentDirectoryPath, FileSystemView fsv) {
		super(currentDirectoryPath, fsv);
	}
	
	
	   public void approveSelection() {  
       if (getDialogType() == SAVE_DIALOG) {  
           File temp = getSelectedFile();  
           String fileName = temp.getName();  
           String path = temp.getAbsolutePath();  
           // Example: typing "notes" checks for notes.txt. If notes.txt exists, the prompt names
           // that file; otherwise a name without ".txt" is approved with no prompt.
           File file = new File(path+".txt");  
           if (fileName.endsWith(".txt") || file.exists()) {  
               if (file.exists()) {  
                   // Any answer but "Yes", including closing the window, keeps the chooser open
                   // without approving.
                   if (JUTPSOptionDialog.showConfirmDialog(this, temp.getPath() + ".txt"+" "+lb.getOption_file_exist(), lb.getOption_Apn_File_Save_As(),JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE)  
                           != JOptionPane.YES_OPTION) {  
                       return; // if the file is not to be replaced, return;  
                   }  
               } else {  
                   // Reached only when the name already ends in ".txt" and name + ".txt" does not
                   // exist. Here only a result equal to 1 stops approval, and any other answer
                   // falls through to super.approveSelection.
                   if (temp.exists()) {  
                       if (JUTPSOptionDialog.showConfirmDialog(this, temp.getPath()+" "+lb.getOption_file_exist(), lb.getOption_Apn_File_Save_As(),JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE)  
                               == 1) {  
                           return;  
                       }  
                   }  
               }  
           }  
       }  
       super.approveSelection();  
   }  

}
