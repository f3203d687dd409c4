/*
 * File chooser filter for one fixed extension; folders always pass, so the user can still browse
 * into them.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for one extension given without the dot (e.g. "csv"): shows folders and
 * the files with that extension, in any letter case.
 */
public class FileNameExtensionFilter extends FileFilter
{
    private String extension;

    public FileNameExtensionFilter(String extension)
    {
        this.extension = extension;
    }

    public boolean accept(File f)
    {
        if (f.isDirectory())
        {
            return true;
        }
        // The dot is added here and both sides are lowercased: "csv" accepts "DATA.CSV" but not
        // "datacsv".
        return f.getName().toLowerCase().endsWith("." + extension.toLowerCase());
    }

    public String getDescription()
    {
        // "(*.txt)": CustomizeFileChooser takes the extension between the last "." and ")"
        return "(*." + extension + ")";
    }
}
