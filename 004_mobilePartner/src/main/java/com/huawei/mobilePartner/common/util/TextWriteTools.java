/*
 * Keeps two small text files whose first line holds a single value. One is a running long total in
 * dataTimer.txt under the class path. The other is a date string in a history file whose location
 * depends on CommServerThread.currentSystem. The static block creates missing files when the class
 * loads. getTextValue adds to the total and resetTextValue sets it to zero, while
 * clearHistoryTxtStatInfo stamps the current date and readclearHistoryTxtStatInfo reads it back.
 * All methods except main are static synchronized, so file access serializes on the class lock.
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

public class TextWriteTools {

	
	private static String path = XMLTool.getClassPath() + "/config/fluxData/dataTimer.txt";
	private static String windowpath = XMLTool.getClassPath() + "/config/fluxData/clearHistoryTime.txt";
	private static String MacPath = "/Users/Shared/clearHistoryTime.txt";
	private static String linuxpath = "/etc/.clearHistoryTime.txt";
	/**
	 * Created with mkdir by the static block if absent, before the Linux history file is made
	 * inside it.
	 */
	private static String linuxDir = "/etc";
	/**
	 * Last total computed by getTextValue. It is returned unchanged when the file cannot be
	 * opened, so it stays 0 until the first successful read.
	 */
	static long refreshValue = 0;
	
	 /**
	  * Must stay declared above the static block: static initializers run in textual order and the
	  * block logs through this field.
	  */
	 static LogConfig log = Log.getLog(TextWriteTools.class);
	
	/**
	 * Runs once, on first use of the class. A missing dataTimer.txt is created empty, and
	 * getTextValue later reads its blank first line as 0.
	 */
	static
	{
		File f = new File(path);
		if(!f.exists())
    	{
    		try
    		{
    			f.createNewFile();
    		}
    		catch ( IOException e )
    		{
    			log.error("[createNewFile] create{dataTimer.txt}  file  error");
    			e.printStackTrace();
    		}
    		
    		Tools.logToControl("err",path + "不存在，已建立。" );
    	}
		
		// Seeds a history file only when that file is newly created; an existing file keeps its
		// stored date.
		String datestime = DateFormatUtil.getCurrentDateByFormat(PublicConfig.currentDateByFormat);
		
		//文件路径
		if(CommServerThread.currentSystem.equalsIgnoreCase("Mac OS X"))
		{
			Tools.logToControl("err","------------------macchu------------------" + XMLTool.getClassPath());
			File macf = new File(MacPath);
			if(macf.exists())
			{
				// An existing Mac file is only passed to Chmod.chmodFile with "777"; its content
				// is left alone.
				Chmod.chmodFile(MacPath,"777");
			}
			else
			{
				try {
					macf.createNewFile();
					Chmod.chmodFile(MacPath,"777");
					WriteTxt(MacPath, datestime);
				} catch (IOException e) {
	    			log.error("Mac***[createNewFile] create{clearHistoryTime88.txt}  file  error");
					e.printStackTrace();
				}
				Tools.logToControl("err",path + "Mac***不存在，已建立。" );
			}
		}
		else if(CommServerThread.currentSystem.equalsIgnoreCase("Linux"))
		{
			File d = new File(linuxDir);
			if(!d.exists())
			{
				d.mkdir();
			}
			
			File f1 = new File(linuxpath);
			if(!f1.exists())
			{
				try {
					f1.createNewFile();
					WriteTxt(linuxpath, datestime);
				} catch ( IOException e ) {
					log.error("linux***[createNewFile] create{clearHistoryTime.txt}  file  error");
					e.printStackTrace();
				}
				Tools.logToControl("err","" + linuxpath + "不存在，已建立。" );
			}
		}
		else
		{
			File f1 = new File(windowpath);
			if(f1.exists())
			{
				try {
					// attrib with -R clears the Windows read-only attribute on the existing file,
					// so a later FileWriter can open it.
					Runtime.getRuntime().exec("attrib " + windowpath + " -R");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			else
			{
				try {
					f1.createNewFile();
					WriteTxt(windowpath, datestime);
					try {
							Runtime.getRuntime().exec("attrib " + windowpath + " -R");
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch ( IOException e ) {
					log.error("windows***[createNewFile] create{clearHistoryTime.txt}  file  error");
					e.printStackTrace();
				}
				Tools.logToControl("err",windowpath + "不存在，已建立。" );
			}
		}
	}
	
    /**
     * Adds timevalue to the number on the file's first line, writes the sum back and returns it.
     * For example, a file holding "120" with timevalue 30 stores and returns 150. A blank line
     * counts as 0. An unparsable line falls back to oldValue, which is then written over the bad
     * content.
     */
    public synchronized static long getTextValue(long timevalue, long oldValue){
		String Line = null;
    
		try{
			path = TextUtil.replaceStr1(path,"\\/","/");
			path = TextUtil.replaceStr1(path,"\\","/");
			FileReader fr = new FileReader(path);//打开文件
			BufferedReader br = new BufferedReader(fr);
	    		Line=br.readLine();//读取第一行
			//读取到的第一行即为数字型数据
			try{
				if(Tools.isEmpty(Line)){
					Line = "0";
				}
				
				refreshValue = Long.valueOf(Line).longValue() + timevalue;
				Tools.logToControl("err","refreshValue============================" + refreshValue);
			}catch(Exception ex){
				refreshValue = oldValue;
				ex.printStackTrace();
			}
			WriteTxt(path, refreshValue) ;
			br.close();
			fr.close();
		}
		catch(Exception ex){ 
			ex.printStackTrace();
			log.error("function[getTextValue]: error return: " + ex.getMessage());
		}
		return refreshValue;
	}
	//重置流量统计值
	public synchronized static boolean resetTextValue() {
        boolean flag = true;
        try {
        	path = TextUtil.replaceStr1(path,"\\/","/");
			path = TextUtil.replaceStr1(path,"\\","/");
			WriteTxt(path, 0) ;
        }catch(Exception ex){ 
        	flag = false;
        	ex.printStackTrace();
        	log.error("function[resetTextValue]: error return: " + ex.getMessage());
        }
        return flag;
    }
	
	/**
	 * Replaces the whole file with the decimal text of value and no trailing newline, so readLine
	 * later returns exactly that number.
	 */
	private synchronized static void WriteTxt(String path,long value) {
		try{
		    FileWriter fw = new FileWriter(path);
		    fw.write(String.valueOf(value));
		    fw.close ();
		}
		catch(Exception ex){
			ex.printStackTrace();
			log.error("function[WriteTxt(String path,long value)]: error return: " + ex.getMessage());
		}
	}
	
	/**
	 * String form used for the history date, with the same truncate-and-write behavior as the long
	 * overload.
	 */
	private synchronized static void WriteTxt(String path,String value) {
		try{		   	    
		    FileWriter fw = new FileWriter(path);
		    fw.write(value);
		    fw.close ();
		}
		catch(Exception ex){
	    	ex.printStackTrace();
	    	log.error("function[WriteTxt(String path,String value)]: error path=" + path + "  return: " + ex.getMessage());
	    }
	}
	
	/**
	 * Stamps the current date both into ScheduledTask.clearbeforeTime and into this platform's
	 * history file, keeping memory and file in step.
	 */
	public synchronized static void clearHistoryTxtStatInfo(){
		try{
			String datastr = DateFormatUtil.getCurrentDateByFormat(PublicConfig.currentDateByFormat);
			ScheduledTask.clearbeforeTime = datastr;
			if(CommServerThread.currentSystem.equalsIgnoreCase("Mac OS X"))
	    	{
				Tools.logToControl("err", "----------execute------mac---------------------");
				WriteTxt(MacPath, datastr);
	    	}
			else if(CommServerThread.currentSystem.equalsIgnoreCase("Linux"))
			{
				Tools.logToControl("err", "----------execute------linux---------------------");
				WriteTxt(linuxpath, datastr);
			}
			else
	    	{
				WriteTxt(windowpath, datastr);
	    	}
		}catch(Exception ex){
			log.error("function[clearHistoryTxtStatInfo]: error return: " + ex.getMessage());
			ex.printStackTrace();
		}
	}
		
	/**
	 * Picks the reader by the same OS test used when the files were created, so it reads the file
	 * this platform writes.
	 */
	public synchronized static String readclearHistoryTxtStatInfo() {
	    if(CommServerThread.currentSystem.equalsIgnoreCase("Mac OS X"))
    	{
			return readHistoryTxtStatInfoByMac();
    	}
	    else if(CommServerThread.currentSystem.equalsIgnoreCase("Linux"))
    	{
	    	return readclearHistoryTxtStatInfoLinux();
    	}
	    else{
	    	return readclearHistoryTxtStatInfoWindows();
	    }
	}
	
	/**
	 * Returns the first line of the Mac file, or the current date when that line is empty, or null
	 * when the file is missing or unreadable.
	 */
	private synchronized static String readHistoryTxtStatInfoByMac()
	{
		String Line = null;
		BufferedReader Macbr = null;
		FileReader Macfr = null;
		try {
			Macfr = new FileReader(MacPath);
			Macbr = new BufferedReader(Macfr);
			Line = Macbr.readLine();
			if(Tools.isEmpty(Line))
				Line = DateFormatUtil.getCurrentDateByFormat(PublicConfig.currentDateByFormat);
		} catch (FileNotFoundException e) {
			log.error("Mac***function[clearHistoryTxtStatInfoByMac]: error return: " + e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			log.error("Mac***function[clearHistoryTxtStatInfoByMac]: error return: " + e.getMessage());
		}
		
		 return Line;
	}
	
	/**
	 * Same contract as the Mac reader: the stored date, today's date for a blank first line, or
	 * null after any failure. On the error path it closes whichever readers were opened.
	 */
	private synchronized static String readclearHistoryTxtStatInfoLinux(){
		String Line = null;
	    BufferedReader br = null;
	    FileReader fr = null;
	    try{
			linuxpath = TextUtil.replaceStr1(linuxpath,"\\/","/");
			linuxpath = TextUtil.replaceStr1(linuxpath,"\\","/");
			fr = new FileReader(linuxpath);//打开文件
			br = new BufferedReader(fr);
			Line=br.readLine();//读取第一行
			if(Tools.isEmpty(Line))
			Line = DateFormatUtil.getCurrentDateByFormat(PublicConfig.currentDateByFormat);
			
			br.close();
			fr.close();
		}catch(Exception ex){
			ex.printStackTrace();
			log.error("function[readclearHistoryTxtStatInfolinux]: error return: " + ex.getMessage());
			try {
				if(br != null)
					br.close();
				if(fr != null)
					fr.close();
			} catch (IOException e) {
				log.error("function[readclearHistoryTxtStatInfolinux]: error return: " + ex.getMessage());
				e.printStackTrace();
			}
		}
		return Line;
	}
	
	/**
	 * Windows counterpart of the Linux reader, reading windowpath with the same blank-line and
	 * failure handling.
	 */
	private synchronized static String readclearHistoryTxtStatInfoWindows(){
		String Line = null;
		BufferedReader br = null;
	    FileReader fr = null;
		try{
			windowpath = TextUtil.replaceStr1(windowpath,"\\/","/");
			windowpath = TextUtil.replaceStr1(windowpath,"\\","/");
			fr = new FileReader(windowpath);//打开文件
			br = new BufferedReader(fr);
			Line=br.readLine();//读取第一行
			if(Tools.isEmpty(Line))
				Line = DateFormatUtil.getCurrentDateByFormat(PublicConfig.currentDateByFormat);
			
			br.close();
			fr.close();
		}catch(Exception ex){
			ex.printStackTrace();
			log.error("function[readclearHistoryTxtStatInfoWindows]: error return: " + ex.getMessage());
			try {
				if(br != null)
					br.close();
				if(fr != null)
					fr.close();
			} catch (IOException e) {
				log.error("function[readclearHistoryTxtStatInfoWindows]: error return: " + ex.getMessage());
				e.printStackTrace();
			}
		}
		return Line;
	}
	
	public static void main(String[] args){
		
		
		
	}
}
