/*
 * Builds a file chooser filter from a description, cutting the extension out of it once in the
 * constructor; accept then compares lowercase file names against that extension.
 */
package com.huawei.mobilePartner.gui.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter described by a pattern such as "(*.app)": shows folders and the files whose
 * name ends with the pattern's extension, in any letter case.
 */
public class SimpleFileFilter extends FileFilter {

	private String description;

	private String extension;

	public SimpleFileFilter(String description) {
		this.description = description;
		// "(*.APP)" gives ".app": the text after the first '*', with every ")" removed,
		// lowercased; with no '*' the whole description is used.
		extension = description.substring(description.indexOf('*') + 1).replace(")", "")
				.toLowerCase();
	}

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(extension);
	}

	public String getDescription() {
		return description;
	}
}
