/*
 * Writes the main application log through one shared log4j Logger, using settings that Log reads
 * from log4j.properties. getInstance returns the same instance to every caller, and Log.getLog
 * calls createFileName on each fetch. The first createFileName call builds a RollingFileAppender
 * and a ConsoleAppender and attaches them as the rootLogger entries ask; later calls retarget the
 * same appender in append mode. Each public message method locks the shared instance and calls
 * setParam, which writes the message through setLevel, prefixed with the class most recently
 * passed to getInstance, and then reopens the recorded file through setPath.
 */
package com.huawei.mobilePartner.common.log;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

/**
 * LOG4J实现记录日志
 *
 */
public class LogConfig
{
    /**
     * Log4j 默认的Appender类型
     */
    private static Layout layout = null;
    /**
     * 日志的标记名
     */
    private static String key = "mobilePartner";
    /**
     * 参数HashMap
     */
    private static HashMap para = null;
    /**
     * 记录器
     */
    private static Logger logger = null;
    /**
     * log4j的记录级别
     */
    private static String sLevel = Log.sLevel;
    /**
     * RollingFileAppender的Appender类型
     */
    private static RollingFileAppender appender = null;
    /**
     * 当前对象
     */
    private static LogConfig log = null;
    /**
     * 设置字符集
     */
    private String charSet = "UTF-8";
    private String flag = "0";
    /**
     * 类路径
     */
    private static String classpath = null;

    /**
     * 获取日志实例
     *
     * @param p_class
     *            来源类
     * @return
     */
    public static LogConfig getInstance(Class p_class)
    {
        // classpath is overwritten by every call, and setLevel prefixes every message with it:
        // after getInstance(A.class) then getInstance(B.class), a message logged through either
        // reference begins with [class B] message:, using B's full name.
        classpath = p_class.toString();
        // Only the first caller's class is used to create the logger; later classes get the same
        // instance and the same logger.
        if(log == null)
        {
            log = new LogConfig(p_class);
        }
        return log;
    }

    private LogConfig(Class p_class)
    {
        // Runs once, from the first getInstance call, so the file map starts empty and the logger
        // is fixed from then on.
        para = new HashMap();
        logger = Logger.getLogger(p_class);
    }

    /**
     * 设置日志记录级别
     */
    private static void setLevel(String _message, int i)
    {
        // i selects the severity: 0 only applies the level, 1 fatal, 2 error, 3 warn, 4 debug, 5
        // info. The configured level picks the block, and each block writes only the codes it
        // lists, so under ERROR a warn call (i = 3) sets the logger to ERROR and writes nothing.
        // sLevel is copied from Log.sLevel when this class is initialized, so a later setParamters
        // call does not change it; an empty value falls back to ERROR.
        if(Tools.isEmpty(sLevel)){
        	sLevel = "ERROR";
        }
        // Level names are matched ignoring case, so Fatal and FATAL both select this block; a name
        // that matches no block, such as TRACE, leaves the logger level unchanged and writes
        // nothing.
        if("FATAL".equalsIgnoreCase(sLevel))
        {
            logger.setLevel(Level.FATAL);
            if(i == 0)
            {
                return;
            }
            else
                if(i == 1)
                {
                    // The prefix reads classpath at the moment of writing, not the class the
                    // logger was created for.
                    logger.fatal("[" + classpath + "] message: " + _message);
                    return;
                }
        }
        if("ERROR".equalsIgnoreCase(sLevel))
        {
            logger.setLevel(Level.ERROR);
            if(i == 0)
            {
                return;
            }
            else
                if(i == 1)
                {
                    // Code 1 is written as fatal in this and every later block, so a fatal message
                    // is kept at any recognised level.
                    logger.fatal("[" + classpath + "] message: " + _message);
                    return;
                }
                else
                    if(i == 2)
                    {
                        logger.error("[" + classpath + "] message: " + _message);
                        return;
                    }
        }
        if("WARN".equalsIgnoreCase(sLevel))
        {
            logger.setLevel(Level.WARN);
            if(i == 0)
            {
                return;
            }
            else
                if(i == 1)
                {
                    logger.fatal("[" + classpath + "] message: " + _message);
                    return;
                }
                else
                    if(i == 2)
                    {
                        logger.error("[" + classpath + "] message: " + _message);
                        return;
                    }
                    else
                        if(i == 3)
                        {
                            logger.warn("[" + classpath + "] message: " + _message);
                            return;
                        }
        }
        if("info".equalsIgnoreCase(sLevel))
        {
            logger.setLevel(Level.INFO);
            if(i == 0)
            {
                return;
            }
            else
                if(i == 1)
                {
                    logger.fatal("[" + classpath + "] message: " + _message);
                    return;
                }
                else
                    if(i == 2)
                    {
                        logger.error("[" + classpath + "] message: " + _message);
                        return;
                    }
                    else
                        if(i == 3)
                        {
                            logger.warn("[" + classpath + "] message: " + _message);
                            return;
                        }
                        else
                            if(i == 4)
                            {
                                logger.debug("[" + classpath + "] message: " + _message);
                                return;
                            }
                            else
                                if(i == 5)
                                {
                                    logger.info("[" + classpath + "] message: " + _message);
                                    return;
                                }
        }
        if("DEBUG".equalsIgnoreCase(sLevel))
        {
            logger.setLevel(Level.DEBUG);
            if(i == 0)
            {
                return;
            }
            else
                if(i == 1)
                {
                    logger.fatal("[" + classpath + "] message: " + _message);
                    return;
                }
                else
                    if(i == 2)
                    {
                        logger.error("[" + classpath + "] message: " + _message);
                        return;
                    }
                    else
                        if(i == 3)
                        {
                            logger.warn("[" + classpath + "] message: " + _message);
                            return;
                        }
                        else
                            if(i == 4)
                            {
                                logger.debug("[" + classpath + "] message: " + _message);
                                return;
                            }
        }

        if("all".equalsIgnoreCase(sLevel))
        {
            logger.setLevel(Level.INFO);
            if(i == 0)
            {
                return;
            }
            else
                if(i == 1)
                {
                    logger.fatal("[" + classpath + "] message: " + _message);
                    return;
                }
                else
                    if(i == 2)
                    {
                        logger.error("[" + classpath + "] message: " + _message);
                        return;
                    }
                    else
                        if(i == 3)
                        {
                            logger.warn("[" + classpath + "] message: " + _message);
                            return;
                        }
                        else
                            if(i == 4)
                            {
                                logger.debug("[" + classpath + "] message: " + _message);
                                return;
                            }
                            else
                                if(i == 5)
                                {
                                    logger.info("[" + classpath + "] message: " + _message);
                                    return;
                                }
        }
    }

    /**
     * 设置日志名称
     */
    private void setPath(String key)
    {
        // Runs after every message: it points the shared appender at the file recorded for key and
        // reopens it. A NullPointerException, such as when appender has not been built yet, is
        // swallowed, so the message call still returns normally.
        try
        {
            if(para.size() > 0)
            {
                appender.setFile((String)para.get(key));
            }
            else
            {
                appender.setFile(null);
            }
            // The file is reopened on every logged message, in append mode: a roll-over leaves
            // the appender set to overwrite, which would empty the new file on each message.
            appender.setAppend(true);
            appender.activateOptions();
        }
        catch(NullPointerException e)
        {
        }
    }

    /**
     * 创建文件
     *
     * @param filename String
     */
    public void createFileName(String key, String filename)
    {
        // The first call builds the shared appender for filename; every later call, for any key,
        // only retargets it.
        try { 	
            File file = null;
            String fn = (String)para.get(key);

            // Here para records a filename only on the first call for a key, and only if that file
            // does not exist yet; later calls record the new filename below.
            if (fn == null){
            	file = new File(filename);
            	if (!file.exists()) {
            		para.put(key, filename);
            	}
            }
            
            if (appender == null){
    			// If filename already exists it is emptied, by opening it for overwrite and
    			// closing it, before the rolling appender opens it, so each run starts this log
    			// from nothing.
    			if (file.exists()) {
    				try {
    					OutputStream os = new FileOutputStream(file, false);
    					os.close();
    				} catch (Exception e) {
    					e.printStackTrace();
    				}
    			}           
                if(layout == null)
                {
                    layout = new PatternLayout(Log.filelayoutConversionPattern);
                }
                // The constructor opens filename; once the file reaches MaxFileSize, a log4j size
                // string such as 10MB, log4j renames it to filename.1 and keeps up to
                // MaxBackupIndex backups.
                appender = new RollingFileAppender(layout,filename);
                appender.setMaxBackupIndex(Log.log4jappenderfileMaxBackupIndex);
                appender.setMaxFileSize(Log.log4jappenderfileMaxFileSize);
                appender.setEncoding(charSet);
                ConsoleAppender capp = new ConsoleAppender(
                        new PatternLayout(Log.consolelayoutConversionPattern));
                String[] loglevel;
                loglevel = Log.sLevelarr;
                
                // Each rootLogger entry is tested with checkContainStr for console and for file:
                // for DEBUG,console,file both appenders are attached, for DEBUG,file only the
                // rolling file; with no rootLogger array nothing is attached.
                if(loglevel != null){
                	for (int i=0;i< loglevel.length;i++){
                		if (TextUtil.checkContainStr(Tools.checkNull(loglevel[i]), "console")){
                			logger.addAppender(capp);
                		}
                		if (TextUtil.checkContainStr(Tools.checkNull(loglevel[i]), "file")){
                			logger.addAppender(appender);
                		}
                	}		
                }
            }else{
                // Append mode keeps the contents of the new file; para records it under key so
                // that setPath reopens this file after each message.
                appender.setAppend(true);
                appender.setFile(filename);
                para.put(key, filename);
                String[] loglevel;
                loglevel = Log.sLevelarr;
                
                // The file appender is attached again when rootLogger lists file; log4j's
                // addAppender ignores an appender that is already attached, so the logger still
                // holds one copy. The console appender is not added on this path.
                if(loglevel != null){
                	for (int i=0;i< loglevel.length;i++){
                		if (TextUtil.checkContainStr(Tools.checkNull(loglevel[i]), "file")){
                			logger.addAppender(appender);
                		}
                	}		
                }
                // setFile only stores the name; the new file is opened here, and until then the
                // appender keeps writing to the previous one.
                appender.activateOptions();
            }	        	
        }
        catch(IOException e)
        {
        	// The RollingFileAppender constructor is what throws here; appender then stays null,
        	// so setPath does nothing useful on later messages.
        	e.printStackTrace();
        }
    }

    /**
     * set the record paramerters
     *
     * @param key
     * @param message
     * @param i
     *            int
     */
    private void setParam(String key, String message, int i)
    {
        // Order matters: the message is written through the file already open, and only then is
        // the file for key reopened in append mode for the next message.
        setLevel(message, i);
        setPath(key);
    }

    /**
     * <br> Function: info
     * <br> Description: 记录info级别的消息
     * <br> Input: 异常消息
     * <br> Output:
     * <br> Return:
     */
    public void info(String message)
    {
        // All five message methods lock the one shared instance, so concurrent messages are
        // written and the file reopened one at a time; they differ only in the code passed to
        // setParam.
        synchronized (log)
        {
            try
            {
                // Code 5 reaches logger.info only when the level is info or all.
                setParam(key, message, 5);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                // Exceptions from writing are printed and reported through Tools.logToControl
                // instead of reaching the caller.
                Tools.logToControl("err","LogConfig Error(String msg) Upload Error.");
            }
        }
    }

    /**
     * <br> Function: fatal
     * <br> Description: 记录FATAL级别的消息
     * <br> Input: 异常消息
     * <br> Output:
     * <br> Return:
     */
    public void fatal(String message)
    {
        synchronized (log)
        {
            try
            {
                // Code 1 is written whichever of the recognised level names is configured.
                setParam(key, message, 1);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                Tools.logToControl("err","LogConfig fatal(String msg) Upload Error.");
            }
        }
    }

    /**
     * <br> Function: debug
     * <br> Description: 记录Debug级别的消息
     * <br> Input: 异常消息
     * <br> Output:
     * <br> Return:
     */
    public void debug(String message)
    {
        synchronized (log)
        {
            try
            {
                // Code 4 reaches logger.debug only when the level is info, DEBUG or all.
                setParam(key, message, 4);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                Tools.logToControl("err","LogConfig debug(String msg) Upload Error.");
            }
        }
    }

    /**
     * <br> Function: warn
     * <br> Description: 记录Warning级别的消息
     * <br> Input: 异常消息
     * <br> Output:
     * <br> Return:
     */
    public void warn(String message)
    {
        synchronized (log)
        {
            try
            {
                // Code 3 is written under WARN, info, DEBUG or all; FATAL and ERROR drop it.
                setParam(key, message, 3);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                Tools.logToControl("err","LogConfig warn(String msg) Upload Error.");
            }
        }
    }

    /**
     * <br> Function: error
     * <br> Description: 记录Error级别的消息
     * <br> Input: 异常消息
     * <br> Output:
     * <br> Return:
     */
    public void error(String message)
    {
        synchronized (log)
        {
            try
            {
                // Code 2 is written under every recognised level except FATAL.
                setParam(key, message, 2);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                Tools.logToControl("err","LogConfig Error(String msg) Upload Error.");
            }
        }
    }
}
