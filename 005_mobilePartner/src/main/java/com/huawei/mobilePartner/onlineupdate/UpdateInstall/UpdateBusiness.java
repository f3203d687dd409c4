/*
 * Installs an update package chosen from a text list. getInstall reads the list once, recording
 * package paths, display names, a colour and a language file, and startUpdate maps a chosen
 * display name back to its path and calls Update. Update unpacks the zip, picks the entry to run
 * from the zip's names and a configured name, and execfullUpdate runs it through a bash script,
 * then judges success from the log that script writes. The package paths and the extraction
 * directory are static, so all instances share them, and getInstall must run before startUpdate.
 */
package com.huawei.mobilePartner.onlineupdate.UpdateInstall;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.onlineupdate.logic.XMLTool;
import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * this class for update business
 * 
 */

public class UpdateBusiness
{
	private static final String projectPath = System.getProperty("user.dir");

	private static final String separator = File.separator;

	/**
	 * Node path read from UpdateConfig.xml that names the entry to install when a package holds
	 * more than one.
	 */
	public final static String installfilepath = "UpdateConfig/updatefile/installfilename";

	public final static String UPDATECONFIG_FILEPATH =  "/config/onlineupdate/UpdateConfig.xml";
	
	public final static String rootXpath = "UpdateConfig";

	/**
	 * Log the install script writes; its absolute path is passed as the script's last argument,
	 * and the file is then scanned for the success marker.
	 */
	private final static String inputLog = "lib/UpdateInstall/inputLog.txt";


	/**
	 * Full package paths from getInstall; static and only added to here, so entries pile up across
	 * calls and instances.
	 */
	private static Vector m_vecFileName = new Vector();

	/**
	 * Display names in step with m_vecFileName: the last path segment minus four characters, so
	 * ".../Foo.zip" gives "Foo".
	 */
	public Vector m_vecReturnFileName = new Vector();

	public static String m_decmpressDirectory = "";

	public Color rgb = null;

	/**
	 * Returns true only when the installer ran and its log holds the success marker; any
	 * exception, including a missing package, is logged and yields false.
	 */
	public boolean Update(String filename, String outputDirectory)
	{
		ZipBean unzip = new ZipBean();
		DelPacket delpacket = new DelPacket();
		boolean installflag = false;
		try
		{
			String updatefilelist[] = unzip.unzip(filename, outputDirectory);
			// to get the correct file to update

			XMLTool.setImportExport(true);
			XMLTool tools = new XMLTool(projectPath + UPDATECONFIG_FILEPATH, rootXpath);

			String updatenamecustomize = tools.getNodeValue(installfilepath);
			String updatename = "";
			// The name array has 20 slots filled in zip order, so a null second slot means a
			// single entry, which is taken as is; with several entries the configured name must
			// equal one exactly, or updatename stays empty.
			if (updatefilelist[0] != null)
			{
				if (null == updatefilelist[1])
				{
					updatename = updatefilelist[0];
				}
				else if (!("".equals(updatenamecustomize)))
				{
					for (int i = 0; i < updatefilelist.length; i++)
					{
						if (updatenamecustomize.equals(updatefilelist[i]))
						{
							updatename = updatefilelist[i];
							break;
						}
					}
				}
				else if ("".equals(updatenamecustomize))
				{
					Tools.logToControl("err", "updatenamecustomize is empty!!!");

					updatename = updatefilelist[0];
				}
			}

			Tools.logToControl("err", "===updatename:" + updatename);

			if (!"".equals(updatename))
			{
				installflag = execfullUpdate((outputDirectory + updatename), filename);
				
				// Both the zip and the extracted entry are deleted after the attempt whatever its
				// result, but an exception from execfullUpdate skips these deletions.
				delpacket.delPacketZip(filename);
				delpacket.delPacketApp(outputDirectory+updatename);
			}
			else
			{
				Tools.logToControl("err", "ERROR:No matched file to install!!!");
			}
		}
		catch (Exception e)
		{
			Tools.logToControl("err", "Exception " + e);
		}
		
		
		return (installflag);
	}

    /**
     * Throws when the extracted entry is missing; the script runs only for a regular file on Linux
     * or a directory bundle on Mac OS X, and on any other system the log is still read.
     */
    private boolean execfullUpdate(String appfilename, String zipfilename) throws Exception
    {
        File fl = new File(appfilename);
        if (!fl.exists())
        {
            throw new Exception();
        }
        if (((System.getProperty("os.name").equals("Linux")) && (!fl.isDirectory()))
                || ((System.getProperty("os.name").equals("Mac OS X")) && (fl.isDirectory())))
        {
            if (System.getProperty("os.name").equals("Mac OS X"))
            {
                // No separator is inserted, so appfilename must already end in one, as a directory
                // entry name from the zip does.
                appfilename = appfilename + "Contents/MacOS/UpdateWizard";
            }
            if (!new File(appfilename).exists())
            {
                throw new Exception();
            }
      String[] cmd = {"/bin/bash",
              projectPath + "/lib/UpdateInstall/UpdateShell", appfilename,projectPath + "/" + inputLog};
            Tools.logToControl("err", "cmd:==" + cmd[0] + "==" + cmd[1] + "==" + cmd[2] + "==" + cmd[3]);

            Runtime run = Runtime.getRuntime();

            Tools.logToControl("err", "begin to install!") ;
            final Process process = run.exec(cmd);
            Tools.logToControl("err", "finish to install!") ;
            
            // Stderr is drained on its own thread while stdout is read here; reading only one
            // could let the other's pipe fill and stall the child.
            Thread thr = new Thread(new Runnable()
            {
                public void run()
                {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(process
                            .getErrorStream()));

                    String err;
                    try
                    {
                        while ((err = reader.readLine()) != null)
                        {
                            Tools.logToControl("err", "err " + err);
                        }
                    }
                    catch (IOException e1)
                    {
                        e1.printStackTrace();
                    }
                }
            });
            thr.start();

            BufferedReader reader = new BufferedReader(new InputStreamReader(process
                    .getInputStream()));
            String currline;
            try
            {
                // Reading stdout to end of stream is what holds this method until the child closes
                // its output.
                while ((currline = reader.readLine()) != null)
                {
                    Tools.logToControl("err", "currline " + currline);
                }
            }
            catch (IOException e1)
            {
                e1.printStackTrace();
            }
        }

        // get the log text, according to this to output the rightly message
        Thread.sleep(500);
        // The whole log is read and any line with the marker sets success, so a later line cannot
        // clear it.
        FileReader finish = new FileReader(projectPath + separator + inputLog);
        Tools.logToControl("err", "===inputLog.txt path:" + projectPath + separator + inputLog);
        BufferedReader bufferedReader = new BufferedReader(finish);
        String sucess = "";
        boolean isSucess = false; //initialized with false
        while ((sucess = bufferedReader.readLine()) != null)
        {
            Tools.logToControl("err", "===inputLog:" + sucess);
            if (sucess.indexOf("Download Programs finished!") > -1)
            {
                //when install success, the msg will be returned.
                isSucess = true; //install success
            }
        }
        return isSucess;
    }
	
	public String getFilePath()
	{
		String fileDirectory = projectPath;
		fileDirectory = projectPath + separator + "~temp" + separator + "installfilelist.txt";

		return fileDirectory;
	}

	/**
	 * Reads the UTF-8 list line by line; any failure, such as a path without "installfilelist"
	 * making substring throw, ends the reading and is only printed.
	 */
	public void getInstall(String fileDirectory)
	{
		Tools.logToControl("err", "fileDirectory:"+fileDirectory);
		Vector vecDigital = new Vector();
		String returnFileName = "";
		try
		{
			int itemp = fileDirectory.indexOf("installfilelist");
			// Keeps everything before the list file name, so "/app/~temp/installfilelist.txt"
			// gives "/app/~temp/".
			m_decmpressDirectory = fileDirectory.substring(0,itemp);
			FileInputStream installfilelist = new FileInputStream(fileDirectory);
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
					installfilelist, "utf-8"));
			String filezip = "";
			int time = 0;
			while ((filezip = bufferedReader.readLine()) != null)
			{
				boolean updateSucess = false;
                // Checked before the other cases: text after the first colon is split on commas,
                // so "RGB: 10,20,30" gives Color(10,20,30), and a fourth value becomes alpha.
                if (filezip.indexOf("RGB") > -1)
	            {
	                int temp = filezip.indexOf(":");
	                filezip = filezip.substring(temp + 1);
	                String stringRGB[] = filezip.split(",");
	                if (4 == stringRGB.length)
	                {
	                    rgb = new Color(Integer.parseInt(stringRGB[0].trim()),
	                            Integer.parseInt(stringRGB[1].trim()), Integer
	                                    .parseInt(stringRGB[2].trim()), Integer.parseInt(stringRGB[3].trim()));
	                }
	                else
	                {
	                    rgb = new Color(Integer.parseInt(stringRGB[0].trim()),
	                            Integer.parseInt(stringRGB[1].trim()), Integer
	                                    .parseInt(stringRGB[2].trim()));
	                }	              
                }
                else if (filezip.indexOf("language") > -1) //load the language strings named by this line
                {
                    new readXML(filezip);
                }
                else if(!"".equals(filezip.trim())) 
                {
                    int i = filezip.lastIndexOf(separator);
                    String FileName = filezip.substring(i + 1,filezip.length()-4);
                    //filzip is all path and filename of file,its prefix is fileDirectory.
                    m_vecFileName.add(filezip);
                    m_vecReturnFileName.add(FileName);
                }
            }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Finds the stored path whose derived name equals returnFileName, the last match winning; with
	 * no match Update gets an empty path, opening it fails, and false is returned.
	 */
	public boolean startUpdate(String returnFileName )
	{
		String FileName = "";
		boolean updateSucess = false;
		for (int i = 0; i < m_vecFileName.size(); i++)
		{
			String path = m_vecFileName.get(i).toString();
			if (path.substring(path.lastIndexOf(separator) + 1, path.length() - 4).equals(returnFileName))
			{
				FileName = m_vecFileName.get(i).toString();
			}
		}
		
		updateSucess = Update(FileName, m_decmpressDirectory);
		
		return updateSucess;
	}


	
}
