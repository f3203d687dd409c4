/*
 * Loads the settings for two log4j-backed loggers, a main one and an AT one, from
 * config/log/log4j.properties and config/log/log4jAT.properties under the class path. It keeps
 * them in public static fields that LogConfig and LogATConfig read when they build appenders and
 * choose levels. The static initializer fills both sets once, when the class is first used, and
 * setParamters reloads only the main file path and level. getLog and getATLog create a log
 * directory under the working directory unless running on Mac OS X, fetch the shared logger
 * instance and point it at the configured file under the key that instance logs with.
 */
package com.huawei.mobilePartner.common.log;

import com.huawei.mobilePartner.common.util.PropertiesUtils;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;

import java.io.File;

/**
 * 系统日志功能，获取所需的日志实例。
 *
 */
public class Log
{
    /**
     * Class path
     */
    private static String configXmlPath = null;
    private static String configXmlPathAT = null;
    private static String resource = null;
    private static String resourceAT = null;
    public static String log4jappenderfileMaxFileSize = null;
    public static int log4jappenderfileMaxBackupIndex = 1;
    public static String log4jappenderfileFile = null;
    public static String consolelayoutConversionPattern = null;
    public static String filelayoutConversionPattern = null;
    /**
     * the level
     */
    public static String sLevel = null;
    public static String sLevelAt = null;
    public static String[] sLevelarr = null;
    public static String[] sLevelAtarr = null;
    public static String log4jappenderfileMaxFileSizeAT = null;
    public static int log4jappenderfileMaxBackupIndexAT = 1;
    public static String log4jappenderfileFileAT = null;
    public static String consolelayoutConversionPatternAT = null;
    public static String filelayoutConversionPatternAT = null;
    
    static{
        // Runs once, at class initialization. The first exception stops it where it is: fields
        // assigned after that point keep their defaults (null, or 1 for the backup counts), the
        // error is only printed, and the class still initializes.
        try
        {
        	    // mkdir creates only the last directory, so the working directory must exist; an
        	    // existing log directory is left as is.
        	    String separator = System.getProperty("file.separator");
        	    String dir = System.getProperty("user.dir");
        	    File  file = new File(dir+separator+"log");
        		file.mkdir();        	
            // configXmlPath ends with a slash, so for a class path of /opt/app/classes the
            // resource becomes /opt/app/classes/config/log/log4j.properties.
            configXmlPath = Tools.getClassPath() + "/";
            resource = configXmlPath+"config/log/log4j.properties";
            resource = TextUtil.replaceStr1(resource, "\\/", "/");
            resource = TextUtil.replaceStr1(resource, "\\", "/");
            PropertiesUtils spropertiesReader = PropertiesUtils.getInstance(resource);
            // 您的工作空间路径
            log4jappenderfileFile = spropertiesReader.getPropertiesValue("log4j.appender.file.File");
            // log4j.rootLogger is a comma list whose first entry is the level and whose later
            // entries name outputs: for INFO,console,file, sLevelarr is [INFO, console, file] and
            // sLevel is taken from INFO. The whole array is kept because the logger classes scan
            // it for console and file.
            sLevelarr = spropertiesReader.getPropertiesValue("log4j.rootLogger").split(",");
            if(!Tools.isEmpty(sLevelarr)){
            	sLevel = Tools.checkNull(sLevelarr[0]);
            }
            // Each key is replaced by the value at the same index, in order: with the property
            // ${WORKDIR}/log/app.log and the class path above, ${WORKDIR} gives
            // /opt/app/classes//log/app.log, and the final // entry collapses it to
            // /opt/app/classes/log/app.log.
            String[] keyItems = { "${WORKDIR}", "\\/", "\\","//" };// 替换工作空间目录、特殊字符/目换成/
            String[] valueItems = { configXmlPath,"/","/","/" };
            log4jappenderfileFile = TextUtil.replaceAll(log4jappenderfileFile, keyItems, valueItems);
            // 日志文件大小及备份的日志文件数量
            log4jappenderfileMaxFileSize = spropertiesReader.getPropertiesValue("log4j.appender.file.MaxFileSize");
            // MaxBackupIndex must be a plain integer; a missing or non-numeric value makes
            // parseInt throw, which leaves both conversion patterns and every AT setting unset.
            log4jappenderfileMaxBackupIndex = Integer.parseInt(spropertiesReader.getPropertiesValue("log4j.appender.file.MaxBackupIndex")); 
            consolelayoutConversionPattern = spropertiesReader.getPropertiesValue("log4j.appender.console.layout.ConversionPattern");
            filelayoutConversionPattern = spropertiesReader.getPropertiesValue("log4j.appender.file.layout.ConversionPattern");
            
            // AT
            configXmlPathAT = Tools.getClassPath() + "/";
            String[] keyItemsAt = { "${WORKDIR}", "\\/", "\\","//" };// 替换工作空间目录、特殊字符/目录
            String[] valueItemsAt = { configXmlPathAT,"/","/","/" };
            resourceAT = configXmlPathAT+"config/log/log4jAT.properties";
            resourceAT = TextUtil.replaceStr1(resourceAT, "\\/", "/");
            resourceAT = TextUtil.replaceStr1(resourceAT, "\\", "/");
            PropertiesUtils spropertiesAtReader = PropertiesUtils.getATInstance(resourceAT);
            // 您的工作空间路径
            log4jappenderfileFileAT = spropertiesAtReader.getPropertiesValue("log4j.appender.file.File");
            log4jappenderfileFileAT = TextUtil.replaceAll(log4jappenderfileFileAT, keyItems, valueItems);
            sLevelAtarr = spropertiesAtReader.getPropertiesValue("log4j.rootLogger").split(",");
            if(!Tools.isEmpty(sLevelarr)){
            	sLevelAt = Tools.checkNull(sLevelAtarr[0]);
            }
            // 日志文件大小及备份的日志文件数量
            log4jappenderfileMaxFileSizeAT = spropertiesAtReader.getPropertiesValue("log4j.appender.file.MaxFileSize");
            log4jappenderfileMaxBackupIndexAT = Integer.parseInt(spropertiesAtReader.getPropertiesValue("log4j.appender.file.MaxBackupIndex")); 
            consolelayoutConversionPatternAT = spropertiesAtReader.getPropertiesValue("log4j.appender.console.layout.ConversionPattern");
            filelayoutConversionPatternAT = spropertiesAtReader.getPropertiesValue("log4j.appender.file.layout.ConversionPattern");
            
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            Tools.logToControl("err","Log Upload Error.");
        }
    }

	/**
	 * Reloads from log4j.properties only the main file path, the rootLogger entries and the level;
	 * size, backup count and patterns are not reread. getLog calls it while the file path is still
	 * null, and on an exception the fields not yet reached keep their previous values.
	 */
	public static void setParamters() {
		try {
			configXmlPath = Tools.getClassPath() + "/";
			resource = configXmlPath + "config/log/log4j.properties";
			resource = TextUtil.replaceStr1(resource, "\\/", "/");
			resource = TextUtil.replaceStr1(resource, "\\", "/");
			PropertiesUtils spropertiesReader = PropertiesUtils
					.getInstance(resource);
			// 您的工作空间路径
			log4jappenderfileFile = spropertiesReader
					.getPropertiesValue("log4j.appender.file.File");
			sLevelarr = spropertiesReader.getPropertiesValue(
					"log4j.rootLogger").split(",");
			if (!Tools.isEmpty(sLevelarr)) {
				sLevel = Tools.checkNull(sLevelarr[0]);
			}
			String[] keyItems = { "${WORKDIR}", "\\/", "\\", "//" };// 替换工作空间目录、特殊字符/目换成/
			String[] valueItems = { configXmlPath, "/", "/", "/" };
			log4jappenderfileFile = TextUtil.replaceAll(log4jappenderfileFile,
					keyItems, valueItems);

		} catch (Exception ex) {
			ex.printStackTrace();
		}	
	}
	
    /**
     * 获取普通日志实例
     */
    public static synchronized LogConfig getLog(Class cs)
    {
    	// Synchronized on the Log class, so concurrent callers run these steps one at a time;
    	// exceptions are printed and whatever instance was obtained is still returned.
    	LogConfig log = null;
        try
        {
            log = LogConfig.getInstance(cs);
            // os.name must equal Mac OS X exactly for the directory step to be skipped.
            String mac = "Mac OS X";
            String osName = System.getProperty("os.name");
            if(!osName.equals(mac))
            {
            	String separator = System.getProperty("file.separator");
                String dir = System.getProperty("user.dir");
                File  file = new File(dir+separator+"log");
                file.mkdir();
            }
            if (log4jappenderfileFile == null){
            	setParamters();
            }
            // The key must match LogConfig's own key, mobilePartner, because setPath looks the
            // file up under that key after every message.
            String key = "mobilePartner";
            log.createFileName(key, log4jappenderfileFile);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return log;
    }
    
    /**
     * 获取AT日志实例
     */
    public static synchronized LogATConfig getATLog(Class cs)
    {
    	LogATConfig log = null;
        try
        {
            // Unlike getLog, nothing is reloaded here when the AT file path is null; the value
            // from the static initializer is passed on as it is.
            log = LogATConfig.getLogATInstance(cs);
            String mac = "Mac OS X";
            String osName = System.getProperty("os.name");
            if(!osName.equals(mac))
            {
            	String dir = System.getProperty("user.dir");
        	    String separator = System.getProperty("file.separator");
        	    File  file = new File(dir+separator+"log");
        		file.mkdir();            	
            }
            String keyAT = "mobilePartnerAT";
            log.createFileName(keyAT, log4jappenderfileFileAT);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return log;
    }
}
