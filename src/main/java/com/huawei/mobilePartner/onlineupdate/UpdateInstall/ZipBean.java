/*
 * Packs a file or directory tree into a zip archive and unpacks an archive into a directory.
 * Zipping recurses through zip(ZipOutputStream, File, String) and builds entry names from a
 * running base path joined with File.separator. Unzipping reads the archive twice: once to collect
 * entry names and once to write directories and files, with each target path checked by entryFile.
 */
package com.huawei.mobilePartner.onlineupdate.UpdateInstall;

import com.huawei.mobilePartner.common.util.Chmod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipBean {
    private static final String separator = File.separator;

    public void zip(String zipFileName, String inputFile) throws Exception {
        zip(zipFileName, new File(inputFile));
    }

    public void zip(String zipFileName, File inputFile) throws Exception {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFileName));
        zip(out, inputFile, "");
        out.close();
    }

    /**
     * Returns at most 20 entry names in archive order. Later names are left out and unused slots
     * stay null, but every entry is still extracted.
     */
    public String[] unzip(String zipFileName, String outputDirectory) throws Exception {
        System.err.println("zip outputDirectory" + outputDirectory);
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipFileName));
        ZipInputStream intemp = new ZipInputStream(new FileInputStream(zipFileName));
        ZipEntry z;
        ZipEntry temp;
        String[] updatefilelist = new String[20];
        for (int i = 0; i < updatefilelist.length; i++) {
            if ((temp = intemp.getNextEntry()) == null) {
                break;
            }
            updatefilelist[i] = temp.getName();
            System.err.println("===updatefilelist[" + i + "]:" + temp);
        }
        byte[] c = new byte[1024];
        int slen;
        while ((z = in.getNextEntry()) != null) {
            if (z.isDirectory()) {
                String name = z.getName();
                // Drops the last character of the directory entry name, which is its trailing
                // separator, before resolving it.
                name = name.substring(0, name.length() - 1);
                File f = entryFile(outputDirectory, name);
                f.mkdir();
            } else {
                File f = entryFile(outputDirectory, z.getName());
                f.createNewFile();
                FileOutputStream out = new FileOutputStream(f);
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // this loop copies exactly one entry's bytes.
                while ((slen = in.read(c)) != -1) {
                    out.write(c, 0, slen);
                }
                out.close();
                // Every extracted file is given mode 755.
                Chmod.chmodFile(f.getAbsolutePath(), "755");
            }
        }
        in.close();
        return updatefilelist;
    }

    /**
     * Resolves name under outputDirectory and compares canonical paths: the result must equal the
     * base or start with the base plus a separator, or an IOException stops extraction. Example:
     * '../x' resolves outside the base and is rejected, while 'sub/x' passes.
     */
    private static File entryFile(String outputDirectory, String name) throws IOException {
        String basePath = new File(outputDirectory + separator).getCanonicalPath();
        File f = new File(outputDirectory + separator + name);
        String filePath = f.getCanonicalPath();
        String prefix = basePath.endsWith(separator) ? basePath : basePath + separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target directory: " + name);
        }
        return f;
    }

    /**
     * Example, with a directory a holding b.txt and a subdirectory c that holds d: the top call
     * adds a bare separator entry and recurses with base a. That gives the entries a/b.txt, then
     * a/c/, then a/c/d, shown here with / as the separator.
     */
    public void zip(ZipOutputStream out, File f, String base) throws Exception {

        if (f.isDirectory()) {
            File[] fl = f.listFiles();
            out.putNextEntry(new ZipEntry(base + separator));
            base = base.length() == 0 ? "" : base + separator;
            for (int i = 0; i < fl.length; i++) {
                zip(out, fl[i], base + f.getName());
            }
        } else {
            out.putNextEntry(new ZipEntry(base.length() == 0 ? f.getName() : base + separator + f.getName()));
            FileInputStream in = new FileInputStream(f);
            int b;
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            in.close();
        }
    }

    public static void main(String[] args) {
        try {
            ZipBean t = new ZipBean();
            t.zip("d:/test.zip", "d:/\ufffd\ufffd\ufffd\ufffd");
            t.unzip("d:\\test.zip", "d:\\");
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }
}
