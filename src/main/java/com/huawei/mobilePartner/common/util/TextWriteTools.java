/*
 * Keeps two small text files under the class path's config/fluxData directory: dataTimer.txt holds
 * a running numeric counter, and clearHistoryTime.txt holds the numeric time of the last history
 * clear. The static initializer creates the counter file and, depending on
 * CommServerThread.currentSystem, creates or prepares the history-time file, seeding it with the
 * current time when it is new. getTextValue adds to the stored counter and writes the sum back,
 * and resetTextValue zeroes it. clearHistoryTxtStatInfo records a new clear time, and
 * readclearHistoryTxtStatInfo turns the stored number into a formatted date string. Every method
 * except the empty main is static synchronized, so these reads and rewrites do not interleave
 * within one JVM.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TextWriteTools
{
	
	private static  String path =XMLTool.getClassPath() +"/config/fluxData/dataTimer.txt";
	   /**
	    * The Windows, Mac and Linux paths all name the same clearHistoryTime.txt; the per-system
	    * branches differ only in how they prepare and read it.
	    */
	   private static  String windowpath =XMLTool.getClassPath() +"/config/fluxData/clearHistoryTime.txt";
	   private static  String MacPath =XMLTool.getClassPath() +"/config/fluxData/clearHistoryTime.txt";
	private static  String linuxpath =XMLTool.getClassPath() +"/config/fluxData/clearHistoryTime.txt";
	   /**
	    * Only the Linux branch of the static initializer uses this, creating the directory if it
	    * is missing; no file path here is built from it.
	    */
	   private static  String linuxDir ="/etc";
	/**
	 * Last result of getTextValue. When the counter file cannot be opened, that call returns this
	 * unchanged value from the previous call.
	 */
	static long refreshValue = 0l;

	static LogConfig log = Log.getLog(TextWriteTools.class);

	static{
	       // The counter file is created empty if missing, and getTextValue reads an empty file as
	       // 0. A createNewFile failure is only logged.
	       File f = new File(path);
	       if(!f.exists()){
	           try{
	           f.createNewFile();
	           }catch(IOException e){
	               log.info("[createNewFile] create{dataTimer.txt}  file  error");
	               e.printStackTrace();
	           }
	           Tools.logToControl("err",path+"不存在，已建立。");
	       }
	       // Seed value stored as text, so the readers can turn it back into a Date with
	       // Long.parseLong.
	       String datestime = String.valueOf(DateFormatUtil.dateParselong());
	       // The system name is matched ignoring case; any value other than "Mac OS X" or "Linux"
	       // takes the Windows branch.
	       if(CommServerThread.currentSystem.equalsIgnoreCase("Mac OS X"))
	       {
	    	   Tools.logToControl("err","------------------macchu------------------"+XMLTool.getClassPath());
	    	   File macf = new File(MacPath);
	            if(macf.exists()){
	                // An existing file is reseeded only when empty, so a recorded clear time
	                // survives restarts. Permissions are reapplied on every start.
	                if(macf.length()==0){
	                    TextWriteTools.WriteTxt(MacPath, datestime);
	                }
	                Chmod.chmodFile(MacPath, Chmod.PERMISSION_MAX);
	            }else{
	                try{
	                	macf.createNewFile();
		                // 设置读写权限
	                	Chmod.chmodFile(MacPath, Chmod.PERMISSION_MAX);
	                    TextWriteTools.WriteTxt(MacPath, datestime);
	                }catch(IOException e){
	                    log.info("Mac***[createNewFile] create{clearHistoryTime88.txt}  file  error");
	                    e.printStackTrace();
	                }
	                Tools.logToControl("err",path+"Mac***不存在，已建立。");
	            }
	           
	       }
	       else if(CommServerThread.currentSystem.equalsIgnoreCase("Linux"))
	       {
	    	   File d = new File(linuxDir);
	         	// mkdir creates only the final directory level, and its result is not checked.
	         	if(!d.exists())
	         	d.mkdir();
	    	   File f1 = new File(linuxpath);
	            if(f1.exists()){
	                // Same seeding rule as on Mac, but no permission change is made.
	                if(f1.length()==0){
	                    TextWriteTools.WriteTxt(linuxpath, datestime);
	                }
	            }else{
	                try{
	                    f1.createNewFile();
	                    TextWriteTools.WriteTxt(linuxpath, datestime);
	                }catch(IOException e){
	                    log.info("linux***[createNewFile] create{clearHistoryTime.txt}  file  error");
	                    e.printStackTrace();
	                }
	                Tools.logToControl("err",linuxpath+"不存在，已建立。");
	            }
	       }
	       else{
	           File f1 = new File(windowpath);
	            // On Windows an existing file is not checked for emptiness. attrib -R clears its
	            // read-only attribute so later WriteTxt calls can overwrite it, and the process is
	            // started without waiting for it.
	            if(f1.exists()){
	                try{
	                    Runtime.getRuntime().exec("attrib "+windowpath+" -R");
	                }catch(IOException e){
	                    e.printStackTrace();
	                }
	            }
	            else
	            {
	                try{
	                    f1.createNewFile();
	                    TextWriteTools.WriteTxt(windowpath, datestime);
	                    // The read-only attribute is cleared only after the seed value has been
	                    // written.
	                    try{
	                        Runtime.getRuntime().exec("attrib "+windowpath+" -R");
	                    }catch(IOException e){
	                        e.printStackTrace();
	                    }
	                }catch(IOException e){
	                    log.info("windows***[createNewFile] create{clearHistoryTime.txt}  file  error");
	                    e.printStackTrace();
	                }
	                Tools.logToControl("err",windowpath+"不存在，已建立。");
	            }
	       }
	   }

    /**
     * Reads the first line of the counter file, adds timevalue, writes the sum back and returns
     * it. Example: if the file holds "120" and timevalue is 30, it writes and returns 150; an
     * empty file counts as 0, so it gives 30. If the line is not a number, oldValue is stored and
     * returned.
     */
    public static synchronized long getTextValue(long timevalue, long oldValue)
    {
    	String Line = null;
        try
        {
			// The normalised path is assigned back to the static field, so later calls and
			// resetTextValue open the same string.
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
            FileReader fr= new FileReader(path);
            BufferedReader br= new BufferedReader(fr);
            Line = br.readLine();
            try
            {
            	if(Tools.isEmpty(Line))
            		Line = "0";
                refreshValue = Long.valueOf(Line)+timevalue;
                Tools.logToControl("err","refreshValue============================"+refreshValue);
            }
            catch(Exception ex)
            {
                refreshValue = oldValue;
                ex.printStackTrace();
            }
            // WriteTxt opens a new FileWriter, which truncates the file, while this reader is
            // still open. The value written is whatever refreshValue ended up as, including the
            // oldValue fallback.
            TextWriteTools.WriteTxt(path, refreshValue);
            br.close();
            fr.close();
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
           log.info("function[getTextValue]: error return: "+ex.getMessage());
        }
        return refreshValue;
    }

    /**
     * Overwrites the counter with 0, so the next getTextValue returns just its timevalue.
     */
    public static synchronized boolean resetTextValue()
    {
        boolean flag = true;
        try
        {
        	path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
            TextWriteTools.WriteTxt(path, 0l);
        }
        catch(Exception ex)
        {
            flag = false;
            ex.printStackTrace();
            log.info("function[resetTextValue]: error return: "+ex.getMessage());
        }
        return flag;
    }

    /**
     * Replaces the whole file content with the decimal digits and no newline, so readLine later
     * returns the full value. Failures are logged here and not passed on to callers.
     */
    private static synchronized void WriteTxt(String path,long value){
        try{
            FileWriter fw= new FileWriter(path);
            fw.write(String.valueOf(value));
            fw.close();
        }catch(Exception ex){
            ex.printStackTrace();
            log.info("function[WriteTxt(String path,long value)]: error return: "+ex.getMessage());
        }
    }
   
    /**
     * Same overwrite rule as the long overload, used for the seed string built in the static
     * initializer.
     */
    private static synchronized void WriteTxt(String path,String value){
        try{
            FileWriter fw= new FileWriter(path);
            fw.write(value);
            fw.close();
        }catch(Exception ex){
            ex.printStackTrace();
            log.info("function[WriteTxt(String path,String value)]: error path="+path+"  return: "+ex.getMessage());
        }
    }
   
    /**
     * The formatted current time goes into ScheduledTask.clearbeforeTime before the numeric time
     * is written to the history file for the current system. readclearHistoryTxtStatInfo later
     * formats that number back into the same pattern.
     */
    public static synchronized void clearHistoryTxtStatInfo(){
        try{
            String datastr = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
            ScheduledTask.clearbeforeTime = datastr;
            if(CommServerThread.currentSystem.equalsIgnoreCase("Mac OS X"))
            {
            	Tools.logToControl("err","----------execute------mac---------------------");
            	TextWriteTools.WriteTxt(MacPath, DateFormatUtil.dateParselong());
            }
            else if(CommServerThread.currentSystem.equalsIgnoreCase("Linux"))
            {
            	Tools.logToControl("err","----------execute------linux---------------------");
            	TextWriteTools.WriteTxt(linuxpath, DateFormatUtil.dateParselong());
            }
            else
            {
            	TextWriteTools.WriteTxt(windowpath, DateFormatUtil.dateParselong());
            }
        }catch(Exception ex){
            log.info("function[clearHistoryTxtStatInfo]: error return: "+ex.getMessage());
            ex.printStackTrace();
        }
    }
   
    /**
     * Chooses the reader with the same system-name matching as the static initializer and
     * clearHistoryTxtStatInfo, so reads hit the file that was written.
     */
    public static synchronized String readclearHistoryTxtStatInfo(){
      if(CommServerThread.currentSystem.equalsIgnoreCase("Mac OS X")){
          return readHistoryTxtStatInfoByMac();
      }else if(CommServerThread.currentSystem.equalsIgnoreCase("Linux")){
          return readclearHistoryTxtStatInfoLinux();
      }else{
          return readclearHistoryTxtStatInfoWindows();
      }
    }
   
    /**
     * Returns the stored time formatted with PublicConfig.dateTimeFormat. An empty file yields the
     * current time, a non-numeric line is returned unchanged, and a missing file yields null.
     * Readers are closed in finally on every path.
     */
    private static synchronized String readHistoryTxtStatInfoByMac()
    {
    	String Line = null;
    	BufferedReader Macbr = null;
        FileReader Macfr = null;
    	try {
  	        Macfr= new FileReader(MacPath);
            Macbr= new BufferedReader(Macfr);
             Line = Macbr.readLine();
         if (Tools.isEmpty(Line))
         {
      		Line = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);          
         }
         else
         {
         	// The pattern is applied only after parseLong succeeds, so a parse failure leaves the
         	// raw line as the result.
         	SimpleDateFormat dateFormat = new SimpleDateFormat();
         	try
             {
                long l = Long.parseLong(Line);
                Date da = new Date(l);
                dateFormat.applyPattern(PublicConfig.dateTimeFormat);
                Line = dateFormat.format(da);
             }
             catch(Exception e)
             {
                 e.printStackTrace();       
            }
           }  
    	} catch (FileNotFoundException e) {
            log.info("Mac***function[clearHistoryTxtStatInfoByMac]: error return: "+e.getMessage());
    		e.printStackTrace();
    		
    	} catch (IOException e) {
            log.info("Mac***function[clearHistoryTxtStatInfoByMac]: error return: "+e.getMessage());
    	} finally {
            try
            {
	            if(Macbr != null)
	            	Macbr.close();
	            if(Macfr != null)
	            	Macfr.close();
            }
            catch (IOException e)
            {
                log.info("Mac***function[clearHistoryTxtStatInfoByMac]: error return: "+e.getMessage());
                e.printStackTrace();
            }
    	}
        return Line;
    }
   
    /**
     * Same results as the Mac reader, but the readers are closed inline on success and in the
     * catch block on failure. The normalised linuxpath is stored back into the field and reused by
     * later writes.
     */
    private static synchronized String readclearHistoryTxtStatInfoLinux(){
    	 String Line = null;
    	 BufferedReader br = null;
         FileReader fr = null;
        try{
      			linuxpath = TextUtil.replaceStr1(linuxpath, "\\/", "/");
      			linuxpath = TextUtil.replaceStr1(linuxpath, "\\", "/");
              fr= new FileReader(linuxpath);
              br= new BufferedReader(fr);
               Line = br.readLine();
            if (Tools.isEmpty(Line))
            {
         		Line = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);          
            }
            else
            {
            	SimpleDateFormat dateFormat = new SimpleDateFormat();
            	try
                {
                   long l = Long.parseLong(Line);
                   Date da = new Date(l);
                   dateFormat.applyPattern(PublicConfig.dateTimeFormat);
                   Line = dateFormat.format(da);
                }
                catch(Exception e)
                {
                    e.printStackTrace();       
               }
              }
            // These closes run only on the success path; when an exception occurs, the catch block
            // below closes whichever readers were opened.
            br.close();
            fr.close();
        }catch(Exception ex){
        	ex.printStackTrace();
            log.info("function[readclearHistoryTxtStatInfolinux]: error return: "+ex.getMessage());
            try
            {
	            if(br != null)
	            	br.close();
	            if(fr != null)
	            	fr.close();
            }
            catch (IOException e)
            {
            	log.info("function[readclearHistoryTxtStatInfolinux]: error return: "+ex.getMessage());
                e.printStackTrace();
            }
        }
        return Line;
    }
   
    /**
     * Behaves like the Linux reader for windowpath. Because the normalised path is stored back
     * into the field, later clearHistoryTxtStatInfo writes also use the normalised form.
     */
    private static synchronized String readclearHistoryTxtStatInfoWindows(){
    	String Line = null;
    	BufferedReader br = null;
        FileReader fr = null;
    	try{
   			windowpath = TextUtil.replaceStr1(windowpath, "\\/", "/");
   			windowpath = TextUtil.replaceStr1(windowpath, "\\", "/");
            fr= new FileReader(windowpath);
            br= new BufferedReader(fr);
             Line = br.readLine();
          if (Tools.isEmpty(Line))
          {
       		Line = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);          
          }
          else
          {
          	SimpleDateFormat dateFormat = new SimpleDateFormat();
          	try
              {
                 long l = Long.parseLong(Line);
                 Date da = new Date(l);
                 dateFormat.applyPattern(PublicConfig.dateTimeFormat);
                 Line = dateFormat.format(da);
              }
              catch(Exception e)
              {
                  e.printStackTrace();       
             }
          }
           br.close();
           fr.close();
       }catch(Exception ex){
       	ex.printStackTrace();
           log.info("function[readclearHistoryTxtStatInfoWindows]: error return: "+ex.getMessage());
           try
           {
	            if(br != null)
	            	br.close();
	            if(fr != null)
	            	fr.close();
           }
           catch (IOException e)
           {
           	log.info("function[readclearHistoryTxtStatInfoWindows]: error return: "+ex.getMessage());
               e.printStackTrace();
           }
       }
    	return Line;
}

    public static void main(String[] args)
    {
    }
}
