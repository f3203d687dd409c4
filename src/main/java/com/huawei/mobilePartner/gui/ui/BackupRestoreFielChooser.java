/*
 * Checks the chosen file before the file chooser closes. A save dialog asks before overwriting an
 * existing file, and an open dialog refuses a missing file with a message. Both take an extension
 * from the current filter's description and append it when the chosen name lacks it. Returning
 * without calling super.approveSelection keeps the chooser open.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJFileChooser;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

public class BackupRestoreFielChooser extends RTLJFileChooser {

	public BackupRestoreFielChooser() {
		super();
	}

	public BackupRestoreFielChooser(File currentDirectory) {
		super(currentDirectory);
	}

	public BackupRestoreFielChooser(File currentDirectory, FileSystemView fsv) {
		super(currentDirectory, fsv);
	}

	public BackupRestoreFielChooser(FileSystemView fsv) {
		super(fsv);
	}

	public BackupRestoreFielChooser(String currentDirectoryPath) {
		super(currentDirectoryPath);
	}

	public BackupRestoreFielChooser(String currentDirectoryPath,
			FileSystemView fsv) {
		super(currentDirectoryPath, fsv);
	}

	LanguageBean lb = CustomizeInit.getLanguageBean();

	@Override
	public void approveSelection() {

		if (getDialogType() == SAVE_DIALOG) {
			String ext = "";
			String filtername = getFileFilter().getDescription();
			// The extension is the text from the last "." up to the last ")", and only when there
			// is no ";". For example, "Backup (*.bak)" gives ".bak", while "Files (*.a;*.b)" gives
			// "". An empty extension always passes endsWith, so nothing is appended.
			if (filtername.indexOf(";") < 0 && filtername.lastIndexOf(".") >= 0
					&& filtername.lastIndexOf(")") > filtername.lastIndexOf(".")) {
				ext = filtername.substring(filtername.lastIndexOf("."),
						filtername.lastIndexOf(")"));
			}
			File temp = getSelectedFile();
			if (!temp.toString().endsWith(ext))
				temp = new File(temp + ext);
			if (temp.exists()) {
				// 保存文件已经存在,确认是否覆盖
				if (JUTPSOptionDialog.showConfirmDialog(this, temp.getPath()
						+ "  " + lb.getOption_Apn_File_Exist(), lb
						.getOption_Apn_File_Save_As(), JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE) == JOptionPane.NO_OPTION) {
					// Only NO_OPTION keeps the dialog open; any other result goes on to approve.
					return;
				}
			}
		}
		if (getDialogType() == OPEN_DIALOG) {
			String ext = "";
			String filtername = getFileFilter().getDescription();
			if (filtername.indexOf(";") < 0 && filtername.lastIndexOf(".") >= 0
					&& filtername.lastIndexOf(")") > filtername.lastIndexOf(".")) {
				ext = filtername.substring(filtername.lastIndexOf("."),
						filtername.lastIndexOf(")"));
			}
			File temp = getSelectedFile();
			if (!temp.toString().endsWith(ext))
				temp = new File(temp + ext);
			if (!temp.exists()) {
				// 文件不存在
				Tools.showMessageDialog(this, temp.getPath()+" "
						+lb.getImport_File_Not_Exist(), "", new ImageIcon(AppFrame.frame.getIconImage()), JOptionPane.INFORMATION_MESSAGE);
				return;

			}
		}
		// Reached for every other dialog type, and for both checked types once their checks pass.
		super.approveSelection();
	}

}
