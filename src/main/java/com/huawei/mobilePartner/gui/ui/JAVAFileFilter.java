/*
 * File filter matching one extension without case sensitivity, and always showing folders.
 */
package com.huawei.mobilePartner.gui.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for one extension given without the dot (e.g. "xml"): shows folders and
 * the files with that extension, in any letter case.
 */
public class JAVAFileFilter extends FileFilter
{
    private String extension;

    public JAVAFileFilter(String extension)
    {
        this.extension = extension;
    }

    public boolean accept(File f)
    {
        // Folders always pass so the user can move through them; "a.Xml" with extension "XML"
        // gives "a.xml" ending in ".xml", so it matches.
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension.toLowerCase());
    }

    public String getDescription()
    {
        // "(*.xml)": CustomizeFileChooser takes the extension between the last "." and ")"
        return "(*." + extension + ")";
    }
}
