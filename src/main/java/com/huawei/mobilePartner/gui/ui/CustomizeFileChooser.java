/*
 * A file chooser that, before approving a save or open selection, takes a file extension from the
 * current filter's description and adds it to the chosen name when missing. A save then asks
 * before overwriting an existing file, and an open reports a missing file. In both cases returning
 * early keeps the dialog open. Dialog texts come from the LanguageBean fetched when the chooser is
 * created.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

public class CustomizeFileChooser extends JFileChooser {
	/**
	 * Localized strings, fetched once per chooser instance when it is constructed.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();

	public CustomizeFileChooser() {
		super();
	}

	public CustomizeFileChooser(File currentDirectory) {
		super(currentDirectory);
	}

	public CustomizeFileChooser(File currentDirectory, FileSystemView fsv) {
		super(currentDirectory, fsv);
	}

	public CustomizeFileChooser(FileSystemView fsv) {
		super(fsv);
	}

	public CustomizeFileChooser(String currentDirectoryPath) {
		super(currentDirectoryPath);
	}

	public CustomizeFileChooser(String currentDirectoryPath, FileSystemView fsv) {
		super(currentDirectoryPath, fsv);
	}

	/**
	 * The added filter also becomes the current one: approveSelection takes the extension from
	 * the current filter's description.
	 */
	public void addChoosableFileFilter(FileFilter filter) {
		super.addChoosableFileFilter(filter);
		// The filter added last ends up current, so it decides the extension unless the user picks
		// another.
		setFileFilter(filter);
	}

	/**
	 * Returning without calling super.approveSelection keeps the dialog open so the user can
	 * choose again.
	 */
	public void approveSelection() {
		if (getDialogType() == JFileChooser.SAVE_DIALOG) {
			String ext = "";
			String filtername = this.getFileFilter().getDescription();
			// 只有一个文件过滤器的情况
			if (filtername.indexOf(";") < 0 && filtername.lastIndexOf(".") >= 0
					&& filtername.lastIndexOf(")") > filtername.lastIndexOf(".")) {
				// Example: description "Text (*.txt)" gives ".txt", the text from the last '.' up
				// to the last ')'. A description containing ';' leaves ext empty.
				ext = filtername.substring(filtername.lastIndexOf("."),
						filtername.lastIndexOf(")"));
			}

			File temp = this.getSelectedFile();
			// With an empty ext, endsWith("") is true, so the name is used unchanged.
			if (!temp.toString().endsWith(ext)) {
				temp = new File(temp + ext);
			}
			if (temp.exists()) {
				// 文件存在的情况：用户拒绝覆盖时返回，让用户重新指定文件
				if (JUTPSOptionDialog.showConfirmDialog(this, temp.getPath()
						+ "  " + lb.getOption_Apn_File_Exist(), lb
						.getOption_Apn_File_Save_As(),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE) == JOptionPane.NO_OPTION) {
					// Declining the overwrite keeps the dialog open; confirming falls through to
					// approval.
					return;
				}
			}
		}

		if (getDialogType() == JFileChooser.OPEN_DIALOG) {
			String ext = "";
			// Derives the extension from the filter description the same way as the save branch.
			String filtername = this.getFileFilter().getDescription();
			// 只有一个文件过滤器的情况
			if (filtername.indexOf(";") < 0 && filtername.lastIndexOf(".") >= 0
					&& filtername.lastIndexOf(")") > filtername.lastIndexOf(".")) {
				ext = filtername.substring(filtername.lastIndexOf("."),
						filtername.lastIndexOf(")"));
			}
			File temp = this.getSelectedFile();
			if (!temp.toString().endsWith(ext)) {
				temp = new File(temp + ext);
			}

			// The message icon comes from AppFrame.frame, so that frame must already exist when
			// this runs.
			if (!temp.exists()) {
				// 文件不存在的情况
				Tools.showMessageDialog(this, temp.getPath() + " "
						+ lb.getImport_File_Not_Exist(), "",
						new ImageIcon(AppFrame.frame.getIconImage()),
						JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		}

		// Reached only when no check above returned early; this approves and closes the dialog.
		super.approveSelection();
	}
}
