/*
 * A file chooser that, in save mode, asks before overwriting an existing csv file. Every
 * constructor just passes its arguments to JFileChooser. The localized texts come from the
 * language bean read when the chooser is built.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

/**
 * <p>Title: ExportTelBookExist</p>
 * <p> Description:JFileChooser Class</p>
 *
 */
public class ExportTelBookExist extends JFileChooser {

    LanguageBean lb = CustomizeInit.getLanguageBean();

    public ExportTelBookExist() {
        super();
    }

    public ExportTelBookExist(File currentDirectory) {
        super(currentDirectory);
    }

    public ExportTelBookExist(File currentDirectory, FileSystemView fsv) {
        super(currentDirectory, fsv);
    }

    public ExportTelBookExist(FileSystemView fsv) {
        super(fsv);
    }

    public ExportTelBookExist(String currentDirectoryPath) {
        super(currentDirectoryPath);
    }

    public ExportTelBookExist(String currentDirectoryPath, FileSystemView fsv) {
        super(currentDirectoryPath, fsv);
    }

    /**
     * This method is JFileChooser's approveSelection method and you can
     * use this method for popup file exist prompt box
     *
     */
    @Override
    public void approveSelection() {
        // Open dialogs go straight to the normal approval with no check.
        if (getDialogType() == JFileChooser.SAVE_DIALOG) {
            File temp = getSelectedFile();

            // The appended name is used only for the existence check: a name like "book" is
            // checked as "book.csv", and the selected file itself is not changed here.
            if (!temp.toString().endsWith(".csv")) {
                temp = new File(temp + ".csv");
            }

            if (temp.exists()) {
            	
                // option type 0, warning message type 2; answer 1 keeps the chooser open
                int rvOK = JUTPSOptionDialog.showConfirmDialog(this, temp.getPath() + "  " + 
                		lb.getOption_Apn_File_Exist(), 
                		lb.getOption_Apn_File_Save_As(), 0, 2);
                // Any other answer, like the case of no existing file, falls through to the normal
                // approval, which closes the chooser.
                if (rvOK == 1) {
                    return;
                }
            }
        }
        super.approveSelection();
    }
}
