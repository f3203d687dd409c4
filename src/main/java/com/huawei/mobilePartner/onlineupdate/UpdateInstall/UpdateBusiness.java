/*
 * Installs downloaded update packages that are listed in an install-list file. getInstall must run
 * first. It reads the list line by line: "RGB" lines set a colour, "language" lines are passed to
 * readXML, and any other non-blank line is stored as an archive path. startUpdate then finds the
 * stored archive whose base name matches the requested name and calls Update. Update unzips the
 * archive, picks the package to install, runs the install script and deletes the archive and the
 * unpacked files. Success is decided by scanning the script's log for a finish marker.
 */
package com.huawei.mobilePartner.onlineupdate.UpdateInstall;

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
 * <p>UpdateBusiness.java</p>
 */
public class UpdateBusiness {
    /**
     * The working directory is the base for the config file, the shell script and the log path.
     */
    private final static  String projectPath=System.getProperty("user.dir");//当前工作目录作为项目路径

    private final static String separator = File.separator ;
    
    public static final String installfilepath="UpdateConfig/updatefile/installfilename"; 
            
    public static final String UPDATECONFIG_FILEPATH = "/config/onlineupdate/UpdateConfig.xml";
    
    public static final String rootXpath = "UpdateConfig";
    
    /**
     * The script receives this path, made absolute, as its last argument, and execfullUpdate later
     * reads the same file to decide success.
     */
    private final static String inputLog = "lib/UpdateInstall/inputLog.txt";     //记录日志 
     
    /**
     * Static, so it is shared by every instance: getInstall appends full archive paths and
     * startUpdate searches them. Nothing here clears it, so repeated getInstall calls keep adding
     * entries.
     */
    private static Vector m_vecFileName=new Vector();
    
    /**
     * Holds the base names with the last four characters removed, in list order, e.g. "/t/pkg.zip"
     * gives "pkg".
     */
    public Vector m_vecReturnFileName=new Vector();  //解压后的完全安装的文件名称（不包括压缩文件）
    /**
     * Set by getInstall to the part of the list path before "installfilelist", and used as the
     * unzip output directory.
     */
    public static String m_decmpressDirectory="";
    
    /**
     * Stays null unless the list contains an RGB line.
     */
    public Color rgb=null;
    
    /**解压并执行安装，返回是否安装成功
     * 
     * @param filename 被下载的压缩包绝对路径+文件名
     */
    public boolean Update(String filename,String outputDirectory) {
    	ZipBean unzip = new ZipBean();        //解压zip文件
        DelPacket delpacket = new DelPacket();
        boolean installflag = false;
        try {
        	// Whenever index 0 is non-null, index 1 is also read, so an array shorter than two
        	// ends in the catch below and the method returns false.
        	String[] updatefilelist=unzip.unzip(filename, outputDirectory);
        	XMLTool.setImportExport(true);
        	XMLTool tools=new XMLTool(projectPath+UPDATECONFIG_FILEPATH,rootXpath);
        	String updatenamecustomize=tools.getNodeValue(installfilepath);
        	String  updatename="";
        	// If the first entry is null, updatename stays "" and the error branch runs.
        	if(updatefilelist[0]!=null)
        	{
        		if(updatefilelist[1]==null)
        		{
        			updatename=updatefilelist[0];
                   
        		}
        		else//说明http down压缩包有两个压缩包，或者安装包
        		{
        			// When a configured name is set but matches no unzipped entry, updatename
        			// stays "" and nothing is installed.
        			if(!"".equals(updatenamecustomize))
        			{
        				for(int i=0;i<updatefilelist.length;i++)
        				{
        					if(updatenamecustomize.equals(updatefilelist[i]))
        					{
        						updatename=updatefilelist[i];
        						break;
        					}
        				}
        			}
        			else
        			{
        				System.err.println("updatenamecustomize is empty!!!");
        				updatename=updatefilelist[0];
        			}
        		}
        		
        	}
        	System.err.println("===updatename:"+updatename);
        	if(!"".equals(updatename))
        	{
        		 // The paths are joined with no separator, so outputDirectory must end in one:
        		 // "/x/~temp/installfilelist.txt" gives "/x/~temp/".
        		 installflag = execfullUpdate(outputDirectory+updatename, filename);       //执行完全安装
                 // Cleanup happens only after execfullUpdate returns; if it throws, the catch
                 // skips both deletions.
                 delpacket.delPacketZip(filename);                 //删除压缩包
                 delpacket.delPacketApp(outputDirectory+updatename);              //删除app文件夹
        	}
        	else
        	{
        		System.err.println("ERROR:No matched file to install!!!");
        	}
           
        }
        catch (Exception e) {
            System.out.println("Exception " + e);

        }
        return installflag;
    }

    
    /**
     * 执行完全升级
     * @param appfilename  被执行文件（已经解压过的文件）
     * @param zipfilename  压缩包
     * @throws Exception 
     */
    private boolean execfullUpdate(String appfilename,String zipfilename) throws Exception {
    	File fl = new File(appfilename);
    	if (!fl.exists()) {
    		throw(new Exception());
    	}
    	//以下检查是否存在update程序
        if ( (System.getProperty("os.name").equals("Linux") && !fl.isDirectory()) ||
        		 (System.getProperty("os.name").equals("Mac OS X") && fl.isDirectory()))  {
            if (System.getProperty("os.name").equals("Mac OS X")) {
            	// The suffix is appended directly, so the bundle path is expected to end with a
            	// separator.
            	appfilename = appfilename + "Contents/MacOS/UpdateWizard";
            }
            if (!(new File(appfilename)).exists()) {
                throw(new Exception());
            }
            String cmd[] = {"/bin/bash",projectPath+"/lib/UpdateInstall/UpdateShell",appfilename,projectPath+"/"+inputLog};
            System.out.println("cmd:=="+cmd[0]+"=="+cmd[1]+"=="+cmd[2]+"=="+cmd[3]);
            Runtime run = Runtime.getRuntime();
            System.out.println("begin to install!");
            // exec returns as soon as the process starts. The read loop below is what actually
            // waits, because it ends only when the script closes its output.
            final Process process = run.exec(cmd);
            System.out.println("finish to install!");
            
            // Stderr is drained on its own thread, so a full error pipe cannot stall the script
            // while stdout is read here.
            Thread thr = new Thread(new Runnable() {
    			public void run() {
    				BufferedReader reader = new BufferedReader(
    					new InputStreamReader(process.getErrorStream()));
    				try {
    					String err;
    					while ((err = reader.readLine()) != null) {
    						System.out.println("err "+err);
    					}
    				}catch (IOException e) {
    					e.printStackTrace();
    				}
    			}
    		});
    		
    		thr.start();
    		
    		
    		BufferedReader reader = new BufferedReader(
    				new InputStreamReader(process.getInputStream()));
    		try {
    			String currline;
    			while ((currline = reader.readLine()) != null) {
    				System.out.println("currline "+ currline);
    			}
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
           
        }     
        // The log is read after a short pause. A missing log throws FileNotFoundException to
        // Update.
        Thread.sleep(500);
        FileReader finish = new FileReader(projectPath+separator+inputLog);
        System.err.println("===inputLog.txt path:"+projectPath+separator+inputLog);
        BufferedReader bufferedReader = new BufferedReader(finish);
        String sucess = "";
        boolean isSucess=false;
        // Success means any log line contains the marker; an empty log gives false.
        while ((sucess = bufferedReader.readLine()) != null) {
        System.err.println("===inputLog:"+sucess);
        	if(sucess.indexOf("Download Programs finished!")>-1)
        	{
        		isSucess = true;	
        	}
        }
        return isSucess;
    }
    
    
    /**
     * 获取安装文件列表路径
     */
    public String getFilePath()
    {
    	 // For example, a user.dir of "/opt/app" gives "/opt/app/~temp/installfilelist.txt".
    	 return projectPath + separator +"~temp"+separator+ "installfilelist.txt";
    }
    
    
    /**
     * 读取安装文件列表
     *
     */
    public void getInstall(String fileDirectory)
    {
    	System.err.println("fileDirectory:"+fileDirectory);
        Vector <String>fileName=new Vector();
        String returnFileName=""; 
        try
        {
            // Without "installfilelist" in the path, indexOf returns -1 and substring throws, so
            // nothing is read.
            int itemp = fileDirectory.indexOf("installfilelist");
            m_decmpressDirectory = fileDirectory.substring(0,itemp);
        	FileInputStream installfilelist = new FileInputStream(fileDirectory);
            BufferedReader bufferedReader=new BufferedReader (new InputStreamReader(installfilelist, "utf-8"));
            String filezip="";
            int time=0;
            while(((filezip=bufferedReader.readLine())!=null))
            {
            	boolean updateSucess=false;
            	// RGB is tested before language, so a line containing both is treated as a colour.
            	if(filezip.indexOf("RGB")>-1)
            	{
            		// The text after the first colon is split on commas. Four values give an RGBA
            		// colour, otherwise the first three are used: "RGB:10,20,30" gives
            		// Color(10,20,30). A non-numeric value or one outside 0–255 throws and stops
            		// reading the remaining lines.
            		int temp=filezip.indexOf(":");
            		filezip=filezip.substring(temp+1);
            		String []stringRGB=filezip.split(",");
            		if(4==stringRGB.length)
            		{
            			rgb=new Color(Integer.parseInt(stringRGB[0].trim()),Integer.parseInt(stringRGB[1].trim()),
    			    			            Integer.parseInt(stringRGB[2].trim()),Integer.parseInt(stringRGB[3].trim())) ;
            		}
            		else
            		{
            			rgb=new  Color(Integer.parseInt(stringRGB[0].trim()),Integer.parseInt(stringRGB[1].trim()),
			    			            Integer.parseInt(stringRGB[2].trim()));
            		}
            	}
            	else if(filezip.indexOf("language")>-1)
            	{
            		readXML read=new readXML(filezip);
            	}
            	else
            	{
            	if(!"".equals(filezip.trim()))
            	{
                // This assumes a four-character extension: "/t/pkg.zip" gives "pkg".
                int i = filezip.lastIndexOf(separator);
            	String FileName = filezip.substring(i+1, filezip.length()-4);
            	m_vecFileName.add(filezip);
                m_vecReturnFileName.add(FileName);
            	}
            	}
            	
            }      
            
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    
    
    /**
     * 解压，拷贝  升级module
     *  
     */
    public boolean startUpdate(String returnFileName)
    {
    	String FileName="";
    	boolean updateSucess=false;
    	 // The loop does not break, so the last matching entry wins. If none match, an empty path
    	 // is passed to Update.
    	 for(int i=0;i<m_vecFileName.size();i++)
         {
     		String path = m_vecFileName.get(i).toString();
     		if(path.substring(path.lastIndexOf(separator)+1, path.length()-4).equals(returnFileName))
     		{
     			FileName=m_vecFileName.get(i).toString();
     		}
         }
    	 updateSucess=Update(FileName,m_decmpressDirectory);
    	return updateSucess;
    }
    
}
