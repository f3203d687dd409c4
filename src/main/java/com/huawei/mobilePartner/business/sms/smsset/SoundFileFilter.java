/*
 * A Swing file-chooser filter built from one extension string. The constructor splits the string
 * once and keeps the parts for accept, and builds the text shown in the chooser from the same
 * parts.
 */
package com.huawei.mobilePartner.business.sms.smsset;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for sound files: the extensions are given ";"-separated without dots
 * (e.g. "wav;mid"); folders are always shown.
 */
public class SoundFileFilter extends FileFilter
{
    private String[] extensions;

    private String description;

    public SoundFileFilter(String extensions)
    {
        this.extensions = extensions.split(";");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < this.extensions.length; i++)
        {
            if (i > 0)
            {
                sb.append(";");
            }
            // Example: "wav;mid" produces the description "*.wav;*.mid".
            sb.append("*.").append(this.extensions[i]);
        }
        description = sb.toString();
    }

    public boolean accept(File f)
    {
        if (f.isDirectory())
        {
            return true;
        }
        // Both the file name and each extension are lowercased, so "A.WAV" matches the extension
        // "wav".
        String name = f.getName().toLowerCase();
        for (int i = 0; i < extensions.length; i++)
        {
            // The dot is added here, so extensions must be given without one; "wav" matches
            // "x.wav" but not "xwav".
            if (name.endsWith("." + extensions[i].toLowerCase()))
            {
                return true;
            }
        }
        return false;
    }

    public String getDescription()
    {
        return description;
    }
}
