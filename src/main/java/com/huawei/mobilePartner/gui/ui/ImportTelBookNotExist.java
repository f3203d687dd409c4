/*
 * A file chooser that, in open dialogs, adds ".csv" to a selected name without it and refuses
 * approval when that file does not exist, showing a message from the language data. Save and
 * custom dialogs approve without checks, and every constructor passes straight to JFileChooser.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

/**
 * File chooser that refuses to open a .csv file which does not exist
 */
public class ImportTelBookNotExist extends JFileChooser {
	
	/**
	 * Base language data
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
    public ImportTelBookNotExist() {
        super();
    }

    public ImportTelBookNotExist(File currentDirectory) {
        super(currentDirectory);
    }

    public ImportTelBookNotExist(File currentDirectory, FileSystemView fsv) {
        super(currentDirectory, fsv);
    }

    public ImportTelBookNotExist(FileSystemView fsv) {
        super(fsv);
    }

    public ImportTelBookNotExist(String currentDirectoryPath) {
        super(currentDirectoryPath);
    }

    public ImportTelBookNotExist(String currentDirectoryPath, FileSystemView fsv) {
        super(currentDirectoryPath, fsv);
    }

    @Override
    public void approveSelection() {
        // For example, "contacts" is checked as "contacts.csv"; the suffix test is case-sensitive,
        // so "list.CSV" becomes "list.CSV.csv".
        if (getDialogType() == OPEN_DIALOG) {
            File temp = getSelectedFile();
            if (!temp.toString().endsWith(".csv")) {
                temp = new File(temp + ".csv");
            }
            if (!temp.exists()) {
            	
				// The dialog uses the icon of AppFrame.frame, so that frame must already be set.
				Tools.showMessageDialog(this, temp.getPath()+" "+lb.getImport_File_Not_Exist(), "", 
						new ImageIcon(AppFrame.frame.getIconImage()), JOptionPane.INFORMATION_MESSAGE);
                // Returning without approving keeps the chooser open for another choice.
                return;
            }
        }
        super.approveSelection();
    }
}
