/*
 * Packs files into zip archives and unpacks them, and unzip serves the installer. Unzip reads the
 * same archive twice: the first pass records up to twenty entry names for the caller to choose
 * from, and the second writes every entry under the output directory. entryFile keeps each target
 * path inside that directory. Zipping recurses through directories and builds each entry name from
 * its parent path.
 */
package com.huawei.mobilePartner.onlineupdate.UpdateInstall;

import com.huawei.mobilePartner.common.util.Tools;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zips and unzips files
 * 
 */
public class ZipBean
{
	private static final String separator = File.separator;

    /**
     * @param zipFileName
     *            zipped file name
     * @param inputFile
     *            the file or directory to zip
     * @throws Exception
     *             exception
     */
	public void zip(String zipFileName, String inputFile) throws Exception
	{
		zip(zipFileName, new File(inputFile));
	}

    /**
     * Zip the file
     * 
     * @param zipFileName
     *            zipped file name
     * @param inputFile
     *            the file or directory to zip
     * @throws Exception
     *             exception
     */
	public void zip(String zipFileName, File inputFile) throws Exception
	{
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFileName));
		zip(out, inputFile, "");
		out.close();
	}

    /**
     * Unzip file
     * 
     * @param zipFileName
     *            name of the zip file to extract
     * @param outputDirectory
     *            The directory to extract into
     * @return names of the first entries of the zip file
     * @throws Exception
     *             exception
     */
	public String[] unzip(String zipFileName, String outputDirectory) throws Exception
	{
		Tools.logToControl("err", "zip outputDirectory" + outputDirectory);
		ZipInputStream in = new ZipInputStream(new FileInputStream(zipFileName));
		ZipInputStream tempIn = new ZipInputStream(new FileInputStream(zipFileName));
		// Only the first twenty names are kept; unused slots stay null, which Update reads as the
		// end of the list.
		String updatefilelist[] = new String[20];
		ZipEntry temp = null;
		for (int i = 0; i < updatefilelist.length; i++)
		{
			temp = tempIn.getNextEntry();
			if (temp == null)
			{
				break;
			}
			updatefilelist[i] = temp.getName();
			Tools.logToControl("err", "===updatefilelist[" + i + "]:" + temp);
		}

		ZipEntry entry;
		byte[] buffer = new byte[1024];

		int count;

		// Second pass over its own stream, so extracting does not disturb the names already
		// collected.
		while ((entry = in.getNextEntry()) != null)
		{
			if (entry.isDirectory())
			{
				String name = entry.getName();
				// Directory names end in a slash, which is cut before mkdir; mkdir makes one level
				// only, so parent directories must already exist from earlier entries.
				name = name.substring(0, name.length() - 1);
				File f = entryFile(outputDirectory, name);
				f.mkdir();
			}
			else
			{
				File f = entryFile(outputDirectory, entry.getName());
				f.createNewFile();
				FileOutputStream out = new FileOutputStream(f);

				// read returns -1 at the end of the current entry, not of the archive, so this
				// copies a single entry's bytes.
				while ((count = in.read(buffer)) != -1)
				{
					out.write(buffer, 0, count);
				}
				out.close();
				Chmod.chmodFile(f.getAbsolutePath(), "755");
				
			}
		}
		in.close();
		return updatefilelist;
	}

	/**
	 * Rejects names that resolve outside the output directory: with base "/out", "../x" resolves
	 * to "/x", fails the "/out/" prefix test and aborts the unzip; the added separator also stops
	 * "/outside" from passing.
	 */
	private static File entryFile(String outputDirectory, String name) throws IOException
	{
		String basePath = new File(outputDirectory + separator).getCanonicalPath();
		File f = new File(outputDirectory + separator + name);
		String path = f.getCanonicalPath();
		String prefix = basePath.endsWith(separator) ? basePath : basePath + separator;
		if (!path.equals(basePath) && !path.startsWith(prefix))
		{
			throw new IOException("Zip entry is outside of the target directory: " + name);
		}
		return f;
	}

    /**
     * Zip file
     * 
     * @param out
     *            zip output stream
     * @param f
     *            file or directory to zip
     * @param base
     *            the base path of the entries
     * @throws Exception
     *             exception
     */
	public void zip(ZipOutputStream out, File f, String base) throws Exception
	{
		// Method used recursively to compress the files and directory
		if (f.isDirectory())
		{
			File[] children = f.listFiles();
			out.putNextEntry(new ZipEntry(base + separator));
			base = base.length() == 0 ? "" : base + separator;
			for (int i = 0; i < children.length; i++)
			{
				// Children are named under base plus this directory's name, so file x in b inside
				// a is stored as "a/b/x".
				zip(out, children[i], base + f.getName());
			}
		}
		else
		{
			out.putNextEntry(new ZipEntry(base.length() == 0 ? f.getName() : base + separator + f.getName())); // Store the file
			FileInputStream in = new FileInputStream(f);
			int value;
			// Copies one byte per call until end of file.
			while ((value = in.read()) != -1)
			{
				out.write(value);
			}
			in.close();
		}
	}

    /**
     * Main Method
     * 
     * @param args
     *            String Array
     */
	public static void main(String[] args)
	{
		try
		{
			ZipBean t = new ZipBean();
			t.zip("d:/test.zip", "d:/\ufffd\ufffd\ufffd\ufffd");
			t.unzip("d:\\test.zip", "d:\\");
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}
	}
}
