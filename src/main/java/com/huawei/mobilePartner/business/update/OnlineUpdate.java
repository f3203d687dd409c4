/*
 * Checks an update server for newer firmware and dashboard packages, downloads and verifies them,
 * unpacks them and starts a separate installer process. initConfig must run first: it loads the
 * two XML config files under the working directory, gets the shared HttpTransfer and keeps the
 * first reachable of three configured servers in serverAddress. updateT_Moblie then drives the
 * whole flow: build a request, post it, download missing or MD5-mismatched files into
 * UpdateDownload under the working directory, ask the user through dialogs, notify the server,
 * unzip and install. The update date and the unzip flag are written back to the update config, so
 * a later run can skip steps that are already done.
 */
package com.huawei.mobilePartner.business.update;

import com.huawei.mobilePartner.business.update.https.HttpTransfer;
import com.huawei.mobilePartner.business.update.tool.Chmod;
import com.huawei.mobilePartner.onlineupdate.logic.MD5;
import com.huawei.mobilePartner.onlineupdate.UpdateInstall.ZipBean;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.OnlinePromptDialog;
import com.huawei.mobilePartner.gui.ui.ussd.USSDStaticVariable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpException;

/**
 * Each instance holds the loaded configs and the chosen server for one update run, so initConfig
 * and updateT_Moblie must be called on the same object.
 */
public class OnlineUpdate {
	private static LogConfig log = Log.getLog(OnlineUpdate.class);
	
	/** HTTP 协议成功返回码 **/
    public static final String RETURNCODE_UPDATED = "200";
    
    /** 已经解压的状态 **/
    public static final String UNZIP_STATE_SUCESS = "1";
    
    /** 还没有解压的状态 **/
    public static final String UNZIP_STATE_NOSUCESS = "0";
    
    /** 更新包文件名称 **/
    public static final String UPDATEPACKAGE_FILE ="filelist.xml";
    
    /** 在线更新设置文件 **/
    public static final String UPDATECONFIG_FILEPATH ="/config/data/update/UpdateConfig.xml";
    
    /** 测试在线更新设置文件 **/
    public static final String TESTCONFIG_FILEPATH ="/config/data/update/TestConfig.xml";
    
    /** 使用指定文件判定当前CD-ROM是否已插入 **/
    public static final String SYSCONFIGFILE = "SysConfig.dat";
    
    /**
     * Matched as a substring of the upper-cased os.name in getCDPath and interruptprocedures, and
     * sent as the OS field in non-test requests.
     */
    public static final String MAC_OS = "MAC";
    
    /**
     * Stays null until initConfig runs; the helpers that read it return early or return false
     * while it is null.
     */
    private UpdateConfig updateConfig = null;
    
    /**
     * When its getTest() returns "2", the request fields and the last update date come from this
     * test config instead of the device and the update config.
     */
    private TestConfig testConfig =null;
    
    /** 数据访问所使用的HttPs访问封装类 **/
    private HttpTransfer httpTransfer = null;
    
    /** 在线更新用的服务器IP，不带协议 **/
    private String serverAddress = null;
    
    /**
     * Parent window for every dialog opened by showMessage.
     */
    AppFrame appFrame;
    
    /**
     * 构造函数，取得主窗口
     */
    public OnlineUpdate(){
    	log.info("OnlineUpdate()");
    	// Only the main window is fetched here; no config is loaded, so updateT_Moblie throws
    	// unless initConfig has run.
    	appFrame = AppFrame.getAppFrameInit();
    } 
    
    /**
     * 初始化在线更新配置信息
     * @throws Exception
     */
    public void initConfig() throws Exception{
    	log.info("initConfig()");
    	// Built by plain concatenation; the constant starts with '/', so a user.dir of "/Apps/MP"
    	// gives "/Apps/MP/config/data/update/UpdateConfig.xml".
    	String updatefilepath = System.getProperty("user.dir") + UPDATECONFIG_FILEPATH;
    	updateConfig = new UpdateConfig(updatefilepath);
    	
    	String testfilepath = System.getProperty("user.dir") + TESTCONFIG_FILEPATH;
    	testConfig = new TestConfig(testfilepath);
    	
    	// http连接需要的必要信息，在线更新服务器——IP，PORT, USER, PASSWORD
    	httpTransfer = HttpTransfer.getInstant();
    	// 配置HTTPS访问的必要信息
    	configHttpTransfer(updateConfig);
    }
    
    /**
     * 判定是否有在线更新动作的权限
     * @return 始终返回false
     */
    public boolean isUpdatePermission(){
    	// Returns false unconditionally in the shown code, so any caller that gates on it never
    	// gets permission.
    	return false;    	
    }
    
    /**
     * 配置HTTPS访问的必要信息
     * @param updateConfig 更新设置数据
     * @throws Exception
     */
    private void configHttpTransfer(UpdateConfig updateConfig)
						throws Exception {
    	log.info("configHttpTransfer(UpdateConfig updateConfig)");
    	// Guards against getInstant returning null; the bare Exception carries no message, so
    	// callers see only its type.
    	if(httpTransfer==null){
   		 throw new Exception();
    	}
    	// 测试连接，并取得正常服务器信息设置
    	configServerInfo(updateConfig);
	}
    
    /**
     * 配置服务器信息——IP:PORT
     * @param updateConfig 更新设置数据
     * @throws Exception
     */
	private void configServerInfo(UpdateConfig updateConfig)
								throws Exception {
		log.info("configServerInfo(UpdateConfig updateConfig)");
		boolean isConnection = false;
		String port ="";
		String sslport = "";
		// Tries up to three address and port pairs in order: the primary, then the ones suffixed 1
		// and 2. The first that passes testConnection wins, and later ones are never probed.
		for(int i=0;i<3;i++){
			if(i==0){
				port = updateConfig.getServerPort();
				// serverAddress is overwritten on every attempt, so if all three fail it is left
				// holding the third address even though the method throws.
				serverAddress = updateConfig.getServerAddress();
			}else if(i == 1){
				port = updateConfig.getServerPort1();
				serverAddress = updateConfig.getServerAddress1();
			}else{
				port = updateConfig.getServerPort2();
				serverAddress = updateConfig.getServerAddress2();
			}
			if(httpTransfer.testConnection(serverAddress, port)){
				// The SSL port comes from one shared setting whichever server answered; both ports
				// go through Integer.parseInt, so a non-numeric value throws NumberFormatException
				// out of initConfig.
				sslport = updateConfig.getServerSSLPort();
				httpTransfer.setPort(Integer.parseInt(port), Integer.parseInt(sslport));
				isConnection = true;
				break;
			}
		}
		// Reached only when all three probes fail.
		if(!isConnection){
			throw new Exception();
		}
	}
    
	/**
	 * 刷新在线更新时间
	 */
	private void refreshUpdateDate(){
		log.info("refreshUpdateDate()");
		// Does nothing before initConfig has loaded the config.
		if(updateConfig==null){
			return;
		}
		String updatefilepath = System.getProperty("user.dir") + UPDATECONFIG_FILEPATH;
		// java.sql.Date.toString gives the yyyy-mm-dd form, which is what Date.valueOf parses back
		// in isUpdateCycle.
		updateConfig.setUpdateDate(new Date(System.currentTimeMillis()).toString());
    	updateConfig.writeDataFromXML(updatefilepath);
	}
	
	/**
	 * 是否已解压
	 */
	private boolean isUnzip(){
		log.info("isUnzip()");
		if(updateConfig==null){
			return false;
		}
		// Only the exact string "1" counts as unpacked; "0" or any other value reads as not
		// unpacked, and a null value would make equals throw NullPointerException.
		if(updateConfig.getIsUnzip().equals(UNZIP_STATE_SUCESS)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 刷新解压状态
	 */
	private void refreshUnzipState(boolean isunzip){
		log.info("isUnzip()");
		if(updateConfig==null){
			return;
		}
		String updatefilepath = System.getProperty("user.dir") + UPDATECONFIG_FILEPATH;
		// Stores "1" or "0". updateT_Moblie writes false after a fresh download and true after
		// unpacking, so a run that stops in between unpacks again next time.
		if(isunzip){
			updateConfig.setIsUnzip(UNZIP_STATE_SUCESS); 
		}else{
			updateConfig.setIsUnzip(UNZIP_STATE_NOSUCESS); 
		}
    	updateConfig.writeDataFromXML(updatefilepath);
	}
    /**
	 * 发送更新检查请求
	 * @param request 检查更新信息请求
	 * @return 检查更新信息应答
	 * @throws Exception
	 */
    private ResponseXML sendUpdateRequest(RequestXML request) throws Exception{
    	log.info("sendUpdateRequest(RequestXML request)");
    	String requestXML = request.getRequestXML();
		// Posts the request XML to checkupdate.aspx on the chosen server and wraps the raw reply;
		// the returnCode of the result decides the rest of updateT_Moblie.
		return new ResponseXML(httpTransfer.postXMLRequest(getCheckDataURI(), requestXML));
    }
    
    /**
	 * 获取检查更新信息接入点
	 * @return 检查更新信息接入点
	 */
    private String getCheckDataURI(){
		return "https://" + serverAddress + "/checkupdate.aspx";
    }
    
    /**
	 * 获取更新包内容及信息
	 * @param url 更新包访问路径
	 * @return 更新包内容及信息
	 * @throws HttpException 
	 * @throws IOException 
	 */
    private DownloadFileList getUpdatePackageInfo(String url) throws HttpException, IOException{
    	log.info("DownloadFileList getUpdatePackageInfo(String url)");
    	// The URL is joined without a separator, so the server path must end in a slash; for
    	// example ".../pkg/" gives ".../pkg/filelist.xml".
    	String updatefileurl = url+ UPDATEPACKAGE_FILE;
    	byte[] source =httpTransfer.getMethodRequest(updatefileurl);
    	// A missing body becomes an IOException, which updateT_Moblie does not catch, so the whole
    	// update aborts.
    	if(source==null){
    		throw new IOException();
    	}
    	DownloadFileList downloadFileList = new DownloadFileList(source);
    	List<DownloadFileState> list = downloadFileList.getDownloadFileList();
    	// Every listed file name must resolve inside the download directory. A single name such as
    	// "../x.zip" rejects the whole list before anything is downloaded.
    	if(list != null){
    		String targetdir = getTargetdir();
    		for(int i=0;i<list.size();i++){
    			if(!isInsideDir(targetdir, list.get(i).getFilename())){
    				throw new IOException();
    			}
    		}
    	}
 		return downloadFileList;
    }
    
    /**
     * 判定文件名拼接到目录后是否仍位于该目录下
     * @param dirpath 目录路径
     * @param filename 文件名称
     * @return 位于目录下返回true,否则返回false
     * @throws IOException
     */
    private boolean isInsideDir(String dirpath, String filename) throws IOException{
    	if(filename == null){
    		return false;
    	}
    	// Canonical paths resolve ".." segments and links. The separator is appended before the
    	// prefix test so that a sibling such as "/a/UpdateDownloadX" does not pass as inside
    	// "/a/UpdateDownload". For example, "/a/UpdateDownload/" plus "../b" becomes "/a/b", which
    	// fails the test.
    	String dir = new File(dirpath).getCanonicalPath();
    	String target = new File(dirpath + filename).getCanonicalPath();
    	return target.startsWith(dir.endsWith(File.separator) ? dir : dir + File.separator);
    }
    
    /**
	 * 发送更新完成通知
	 * @param responseXML 检查更新信息应答
	 * @param username 用户名
	 * @param password 密码
	 * @throws Exception
	 */
    private void noticeUpdateSuccess(ResponseXML responseXML,String username,String password)
			throws Exception{
    	log.info("noticeUpdateSuccess(ResponseXML responseXML, String username,String password)");
    	if(updateConfig!=null){
    		// The date is saved before the notice is posted, so it is kept even if the post then
    		// throws.
    		String date = new Date(System.currentTimeMillis()).toString();
    		updateConfig.setUpdateDate(date);
    		String updatefilepath = System.getProperty("user.dir") + UPDATECONFIG_FILEPATH;
        	updateConfig.writeDataFromXML(updatefilepath);
    	}
    	RequestXML requestXML = new RequestXML();
    	requestXML.setUtpsVersion(responseXML.getUtpsVersion());
    	requestXML.setUtpsSubVersion(responseXML.getUtpsSubVersion());
    	// Falls back to the firmware OS when the response has no dashboard OS.
    	requestXML.setOs(responseXML.getUtpsOS()!=null? responseXML.getUtpsOS():responseXML.getMtOS());
    	requestXML.setMtVersion(responseXML.getMtVersion());
    	requestXML.setMtSubVersion(responseXML.getMtSubVersion());
    	requestXML.setUserName(username);
    	requestXML.setPassWord(password);
    	// The reply to the done notice is ignored; only an exception from postXMLRequest stops the
    	// flow.
    	httpTransfer.postXMLRequest(getUpdateDoneURI(), requestXML.getRequestXML());
    }
    
    /**
   	 * 获取通知更新成功接入点
   	 * @return 通知更新成功接入点
   	 */
    private String getUpdateDoneURI(){
		return "https://" + serverAddress + "/updatedone.aspx";
    }
    
    /**
	 * 下载更新包
	 * @param url 更新包访问路径
	 * @param downloadFileList 更新包信息
	 * @param path 更新包下载到本地的路径
	 * @throws Exception
	 */
    private void downlandUpdatePackage(String url,DownloadFileList downloadFileList, String path) 
    								throws HttpException, IOException, InterruptedException {
    	log.info("downlandUpdatePackage(String url,DownloadFileList downloadFileList, String path)");
    	// Passes the full file list; updateT_Moblie instead calls the list overload with only the
    	// files that failed verification.
    	downlandUpdatePackage(url,downloadFileList.getDownloadFileList(), path);
    }
    
    private void downlandUpdatePackage(String url,List<DownloadFileState> list, String path) 
    								throws HttpException, IOException, InterruptedException {
    	log.info("downlandUpdatePackage(String url,List<DownloadFileState> list, String path)");
    	httpTransfer.downlandFile(url,list,path);
    	// After each download the whole target directory is set to mode 755, not only the new
    	// files.
    	Chmod.chmodFile(path, "755");
    }
    
    
    /**
	 * 比较本地更新包与最新更新包
	 * @param path 下载到本地的文件升级包存放路径
	 * @param filename 本地更新包的文件名称
	 * @param md5 最新更新包的MD5码
	 * @return 本地更新包与最新更新包一致返回true,否则返回false
	 */
    private boolean checkFileState(String path, String filename, String md5){
    	log.info("checkFileState(String path, String filename, String md5)");
    	// No separator is inserted, so path must already end with one; getTargetdir guarantees
    	// that.
    	String filepath = path + filename;
    	File file = null;
		try {
			file = new File(filepath);
			if(!file.exists()){
				return false;
			}
			String tempMD5 = MD5.getMD5(file);
			// Only the local digest is upper-cased, so the value in the file list must already be
			// upper-case hex to match.
			if(!tempMD5.toUpperCase().equals(md5)){
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    }
    
    
    /**
	 * 获取文件升级包存放路径
	 * @return 文件升级包存放路径 
	 */
    public String getTargetdir(){
    	log.info("getTargetdir()"); 
    	String userdir = System.getProperty("user.dir");
    	// Avoids a doubled separator; the result always ends in "/", for example "/Apps/MP" gives
    	// "/Apps/MP/UpdateDownload/".
    	if(userdir.endsWith("/") || userdir.endsWith("\\")){
    		return userdir+"UpdateDownload/";
    	}else{
    		return userdir + File.separator+"UpdateDownload/";
    	}
    }
    
    /**
	 * 校验文件升级包是否存在
	 * @param downloadFileList 文件列表
	 * @param path 文件升级包存放路径 
	 * @return 文件升级包存在返回true(存在同名文件即可)否则返回false
	 */
    private boolean checkFileExists(DownloadFileList downloadFileList,String path){
    	log.info("checkFileExists(DownloadFileList downloadFileList,String path)");
    	if(downloadFileList == null){
    		return false;
    	}
    	
    	// Reads getTargetdir and ignores the path argument, then returns true when that directory
    	// holds any entry at all; the names in the list are not compared.
    	String filepath = getTargetdir();
    	
    	File dir = new File(filepath);
    	
    	String[] names = dir.list();
    	// File.list returns null when the directory does not exist, which is treated like an empty
    	// directory.
    	if(names==null || names.length==0){
    		return false;
    	}else{
    		return true;
    	}
    }
    /**
     * 获取CD驱动器盘符或卷标
     * @return CD驱动器盘符或卷标
     * @throws Exception
     */
    private String getCDPath() throws Exception{
    	log.info("getCDPath()");
    	String cdPath = null;
    	File file = null;
    	// Only macOS is searched; on other systems cdPath stays null and the exception below is
    	// thrown.
    	String operaterSystem = System.getProperty("os.name").toUpperCase();
    	boolean flag = false;   
    	// MAC OS系统的在线更新
    	if(operaterSystem.indexOf(MAC_OS) >=0){
    		// Scans each directory directly under /Volumes for SysConfig.dat at its top level; the
    		// first volume that contains it wins and the search stops.
    		file = new File("/Volumes");
    		if(file.exists()){
    			File[] tempFileArray = file.listFiles();
    			if(tempFileArray != null && tempFileArray.length >= 1){
    				for(int i=0; i < tempFileArray.length; i++){
    					if(tempFileArray[i].isDirectory() && !tempFileArray[i].isFile()){
    						String[] tempPathArray = tempFileArray[i].list();
    						for(int j=0; j < tempPathArray.length; j++){
    							// 判定是否包含SysConfig.dat文件
    							if(tempPathArray[j].equals(SYSCONFIGFILE)){
    								cdPath = tempFileArray[i].getPath();
    								flag = true;
    								break;
    							}
    						}
    					}
    					if(flag){
    						break;
    					}
    				}
    			}
    		}
    	}
    	if(cdPath == null){
    		// Thrown when no volume holds the marker file. setUtpsVersion catches it and sends no
    		// dashboard version, which getRequestXML then rejects in the normal branch.
    		throw new Exception();
    	}
    	return cdPath;
    }
    
    /**
     * Checks the files of one package against their MD5 values in the shared download directory.
     */
    private List<DownloadFileState> getErrorDownlandFile(DownloadFileList downloadFileList){
    	log.info("List<DownloadFileState> getErrorDownlandFile(DownloadFileList downloadFileList)");
    	if(downloadFileList == null){
    		return null;
    	}
    	// 所有更新包的下载数据存放路径
    	String filepath = getTargetdir();
    	// 更新的文件名称，MD5码等数据
    	List<DownloadFileState> filelist = downloadFileList.getDownloadFileList();
    	
    	return 	getErrorDownlandFile(filelist, filepath);
    }
    
    private List<DownloadFileState> getErrorDownlandFile(List<DownloadFileState> filelist, String saveFilePath){
    	log.info("List<DownloadFileState> getErrorDownlandFile(List<DownloadFileState> filelist, String saveFilePath)");
    	if(filelist == null || saveFilePath == null){
    		return null;
    	}
    	// Returns null rather than an empty list when every file verifies, and also for null
    	// input, so callers test for both null and size.
    	List<DownloadFileState> errorFileList = null;
    	DownloadFileState downloadFileState =null;
    	for(int i=0;i<filelist.size();i++){
    		downloadFileState =filelist.get(i);
    		// Missing files fail too, so before the first download every entry of the list is
    		// returned.
    		if(!checkFileState(saveFilePath, downloadFileState.getFilename(), downloadFileState.getMd5())){
    			if(errorFileList==null){
    				errorFileList = new ArrayList<DownloadFileState>();
    			}
    			errorFileList.add(downloadFileState);
    		}
    	}
    	return errorFileList;
    }
    
    /**
     * 解压安装包
     * @param downloadFileList 安装包文件信息
     * @param saveFilePath 更新包存放的根目录
     * @throws Exception
     */
    private void unzipInstallPackage(DownloadFileList downloadFileList,String saveFilePath) throws Exception{
    	log.info("unzipInstallPackage(List<DownloadFileState> fileList,String saveFilePath)");
    	// Does nothing when the list or the path is null, which is the case for a package that is
    	// not part of this update.
    	if(downloadFileList == null || downloadFileList.getDownloadFileList() == null || saveFilePath == null){
    		return;
    	}
    	List<DownloadFileState>fileList = downloadFileList.getDownloadFileList();
    	ZipBean zip = new ZipBean();
    	DownloadFileState downloadFileState =null;
    	 for (int i = 0; i < fileList.size(); i++) {
    		downloadFileState = fileList.get(i);
	        // Each archive is extracted into the same root it was downloaded to, so both packages
	        // unpack into one tree.
	        zip.unzip(saveFilePath + downloadFileState.getFilename(), saveFilePath);	        
	      }
    	 Chmod.chmodFile(saveFilePath, "755");
    }
    
    /**
     * 安装升级包
     * @param mtFileList 固件安装包文件信息
     * @param utpsFileList DashBoard安装包文件信息
     * @throws Exception
     */
    private void installUpdatePackage(DownloadFileList mtFileList, DownloadFileList utpsFileList) throws Exception{
    	log.info("installUpdatePackage(DownloadFileList downloadFileList)");
    	// Returns only when both lists are null; if either is present, the installer is started.
    	if(mtFileList == null && utpsFileList == null){
    		return;
    	}
    	// 获取更新包存放根目录
    	String filepath = getTargetdir();
    	List<DownloadFileState> fileList = null;
    		// 使用重启更新方式
    		execInstall(mtFileList,utpsFileList);
    }
    
    /**
     * 重启更新方式安装升级包
     * @param mtFileList 固件安装包文件信息
     * @param utpsFileList DashBoard安装包文件信息
     * @throws Exception
     */
    private void execInstall(DownloadFileList mtFileList, DownloadFileList utpsFileList)
    						throws Exception{
    	
    	String targetdir = getTargetdir();
    	
    	// Starts the Install class in a new JVM. Its classpath is MobilePartner.jar in the working
    	// directory when that file exists, otherwise the plain "MobilePartner" entry there.
    	ArrayList<String> cmdlist = new ArrayList<String>();
    	cmdlist.add("java");
    	cmdlist.add("-classpath");
    	String userdir = System.getProperty("user.dir");
    	File f = new File(userdir + "/MobilePartner.jar");
    	if(f.exists()){
    		cmdlist.add(userdir + "/MobilePartner.jar");
    	}else{
    		cmdlist.add(userdir + "/MobilePartner");
    	}
    	cmdlist.add("com.huawei.mobilePartner.business.update.tool.Install");
    	// Adds one argument per package, firmware before dashboard; a package that is not part of
    	// this update adds nothing.
    	if(mtFileList != null){
    		cmdlist.add(buildPara(mtFileList));
    	}
    	if(utpsFileList != null){
    		cmdlist.add(buildPara(utpsFileList));
    	}

    	Runtime run = Runtime.getRuntime();
    	String[] commands =new String[cmdlist.size()];
    	// Copies the list into a String[] as Runtime.exec requires.
    	System.arraycopy(cmdlist.toArray(),0,commands,0,cmdlist.size());
    	
		Process process = run.exec(commands);
		int rtn = 0 ;
    	try {
			// Blocks the calling thread until the installer exits; an interrupt leaves rtn at 0,
			// so it is treated as success.
			rtn = process.waitFor();
		} catch (InterruptedException e) {
		}
		// Only exit code 1 counts as failure; any other non-zero code passes.
		if(rtn == 1){
			throw new Exception();
		}
    }
    
    /**
     * Builds one comma-joined argument: limit condition, target directory, max-replace value, then
     * every file name, each followed by a comma, for example
     * "c,/d/UpdateDownload/,m,a.zip,b.zip,". A comma inside any value would shift the fields.
     */
    private String buildPara(DownloadFileList filelist){
    	String limitcondition = filelist.getLimitcondition(); //第一个参数
    	String targetdir = getTargetdir(); //第二个参数
    	String maxreplaceauto = filelist.getMaxreplaceauto(); //第三个参数
    	String sep = ",";
    	StringBuffer buf = new StringBuffer();
    	buf.append(limitcondition).append(sep);
    	buf.append(targetdir).append(sep);
    	buf.append(maxreplaceauto).append(sep);
    	List<DownloadFileState> list = filelist.getDownloadFileList();
    	DownloadFileState state;
    	for(int i =0;i<list.size();i++){
    		state = list.get(i);
    		buf.append(state.getFilename()).append(sep);
    	}
    	return buf.toString();
    }
    
    /**
     * 判定是否采用重启类安装
     * @param fileList 待安装的文件列表
     * @param filePath 升级文件存放的根目录
     * @return 采用重启安装返回true，否则返回false
     * @throws Exception 安装包错误时，抛出异常
     */
    private boolean limitcondition_fullUpdate(List<DownloadFileState> fileList,String filePath)
    											throws Exception{
    	log.info("limitcondition_fullUpdate(List<DownloadFileState> fileList,String filePath)");
    	// 全新安装时，在在线更新时，仅仅有一个下载文件
    	if(fileList != null && fileList.size() == 1){
    		// Only a single-file list is accepted; any other size, including null, falls to the
    		// exception at the end.
    		String filename = filePath + fileList.get(0).getFilename();
    		// 取得下载包名称，去掉后缀名
    		filename= filename.substring(0, filename.length() - 4);
    		// 追加Mac平台下应用程序的后缀名，文件夹形式
    		filename = filename + ".app";
    		File fl = new File(filename);
    		if(!fl.exists()){
    			throw new Exception();
    		}
    		
    		if(fl.isDirectory()){
    			// Runs the executable inside the app bundle rather than the bundle itself.
    			filename = filename + "/Contents/MacOS/UpdateWizard";
    			if(!new File(filename).exists()){
        			throw new Exception();
        		}
    			String command[] = {filename};
    			Runtime run = Runtime.getRuntime();
    			// 启动在线更新程序
    			Process process = run.exec(command);
    			// 获取在线更新程序的输出内容
    			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream())); 
    			// 在线更新是否成功
    			boolean isSucess = false;
    			// 当前在线更新程序的输出内容
    			String currline = null;
    			// Reads the helper's output until the stream closes, sleeping 100 ms per line. The
    			// result is true if any line equals the exact success text, even when later lines
    			// follow it.
    			while((currline = reader.readLine()) != null){
    				Thread.sleep(100);
    				if("Download Programs finished!".equals(currline)){
    					isSucess = true;
    				}
    			}
    			return isSucess;
    		}else{
    			// A plain file with the .app name gives false instead of an exception.
    			return false;
    		}
    	}else{
    		throw new Exception();
    	}
    }
    
    /**
     * 释放下载更新包，重新下载
     * @param saveFilePath 文件下载后的存放路径
     */
    private void releaseDownloadFile(String saveFilePath){
    	log.info("releaseDownloadFile(String saveFilePath)");
    	// Null or unreadable folders are skipped quietly.
    	if(saveFilePath == null){
    		return;
    	}
    	File folder =new File(saveFilePath);
    	File[] files = folder.listFiles();
    	if(files == null){
    		return;
    	}
        // Empties the folder but keeps the folder itself, so the next download can write into it.
        for (int i = 0; i < files.length; i++) {
            File fl = files[i];
            if (fl.isDirectory()) {
                deleteFolder(fl);
            }
            else
            {
                deleteFile(fl);
            }
        }
    }
    
    /**
     * 删除目录
     * @param folder 目录句柄
     */
    private void deleteFolder(File folder){
    	log.info("deleteFolder(File folder)");
    	File[] files =folder.listFiles();
        for (int i = 0; i < files.length; i++)
        {
            File fl = files[i];
            if (fl.isDirectory())
            {
                deleteFolder(fl);
            }
            else
            {
                deleteFile(fl);
            }
        }
        // The folder is deleted after its children because File.delete removes only empty
        // directories.
        folder.delete();
    }
    
    /**
     * 删除文件
     * @param file 文件句柄
     */
    private void deleteFile(File file){
    	log.info("deleteFile(File file)");
    	// The delete result is ignored; a file that cannot be removed stays and still counts in
    	// checkFileExists and in the MD5 checks.
    	file.delete();
    }
    
    /**
     * 获取DashBoard的版本号，设置驱动包版本和安装包版本
     * @param requestXML 发送给服务器的更新请求信息
     */
    private void setUtpsVersion(RequestXML requestXML){
    	log.info("setUtpsVersion(RequestXML requestXML)");
		Map<String,String> contentMap =new HashMap<String, String>();
		File file = null;
		FileReader inputContent = null;
		BufferedReader reader = null;
		String content  = null;
		try{
			// Reads SysConfig.dat from the volume found by getCDPath; any failure there is caught
			// below and leaves the map empty.
			file = new File(getCDPath() + File.separator + SYSCONFIGFILE);
			if(file.exists()){
				inputContent = new FileReader(file);
				reader = new BufferedReader(inputContent);
				content = reader.readLine();
				boolean isStart = false;
				// 循环读取字符串各行
				while(content != null){
					String key = null;
					String value = null;
					// 判断是否为UTPS版本号开始的标志位
					if(content.indexOf("[EHIDS_PRODUCT_VERSION]") != -1){
						isStart = true;
					}else{
						if(isStart){
							// 判断是否在UTPS版本号下
							if(content.indexOf("=") >= 0){
								// 字符串中包含有“=”符号
								String [] temp = content.split("=");
								if(temp.length == 2){
									key = temp[0];
									value = temp[1];
								}else{
									// 数组长度为1，既['=']分割为数组后，仅为一位
									key = temp[0];
									value = null;
								}
								// A key that appears again overwrites the earlier value. A line
								// holding both "=" and "[" is stored as a pair, because "=" is
								// checked first.
								contentMap.put(key, value);
							}else{
								// 字符串之后包含部分描述信息，不是UTPS版本号下的
								if(content.indexOf("[") != -1){
									break;
								}
							}
						}
					}
					content = reader.readLine();
				}
			}
 		}catch (Exception e) {
			e.printStackTrace();
		}
		
		String utpsVersion = null;
		// 驱动包更新时采用
		String utpsSubVersion = null;
		if(contentMap != null){
			utpsVersion = contentMap.get("VALUE");
			utpsSubVersion = contentMap.get("SUBVERSION");
		}
		
		// 设置驱动包版本号
		requestXML.setUtpsVersion(utpsVersion!=null?"FLASH UTPS "+utpsVersion:utpsVersion);
		
		// 安装包更新暂不使用
		if(utpsSubVersion == null){
			// The default sub-version is used when the file has none, and the same value is also
			// sent as the firmware sub-version.
			utpsSubVersion = "T-Mobile_C55";
		}
		requestXML.setUtpsSubVersion(utpsSubVersion);
		// 固件在线更新时采用
		requestXML.setMtSubVersion(utpsSubVersion);
    }
    
    /**
     * 获取固件版本信息，设置固件包版本
     * @param requestXML 发送给服务器的更新请求信息
     */
    private void setMTVersion(RequestXML requestXML) throws InterruptedException{
    	log.info("setMTVersion(RequestXML requestXML)");
     	// The result has the form "TCPU <device type> <firmware version>"; both parts may block
     	// until the device reports them.
     	String mtVersion = "TCPU " + getDevName() + " " + getMtVersion();
     	requestXML.setMtVersion(mtVersion);
    }
    
    /**
     * 获取设备名称
     * @return 设备名称
     * @throws InterruptedException
     */
    private String getDevName() throws InterruptedException{
    	log.info("getDevName()");
    	String devType =(String) AppFrame.diagnosisInfoManageMap.get("DEVTYPE");
    	// Polls once a second with no limit until the diagnosis map holds a non-empty value, so
    	// the calling thread waits indefinitely if the device never reports one; an interrupt ends
    	// it with InterruptedException.
    	while (devType == null || devType.equals("")) {
			Thread.sleep(1000);
			devType = (String) AppFrame.diagnosisInfoManageMap
					.get("DEVTYPE");
		}
		return devType;
    }
    
    /**
     * 获取固件版本号
     * @return 固件版本号
     * @throws InterruptedException
     */
    private String getMtVersion() throws InterruptedException{
    	log.info("getMtVersion()");
    	String firmwareVer =(String) AppFrame.diagnosisInfoManageMap.get("firmwareVer");
    	while (firmwareVer == null || firmwareVer.equals("")) {
			Thread.sleep(1000);
			firmwareVer = (String) AppFrame.diagnosisInfoManageMap
					.get("firmwareVer");
    	}
		return firmwareVer;
    }
    
    /**
     * 设置用户名，密码
     * @param requestXML 发送给服务器的更新请求信息
     * @throws InterruptedException
     */
    private void setUsernameAndPwd(RequestXML requestXML) throws InterruptedException{
    	log.info("setUsernameAndPwd(RequestXML requestXML)");
    	String userName = getIMEI();
    	// The password is the last six characters of the IMEI; an IMEI shorter than six characters
    	// would throw StringIndexOutOfBoundsException.
    	String password = userName.substring(userName.length()-6);
    	requestXML.setUserName(userName);
    	requestXML.setPassWord(password);
    }
    
    /**
     * 获取IMEI
     * @return IMEI码
     * @throws InterruptedException
     */
    private String getIMEI() throws InterruptedException{
    	log.info("getIMEI()");
    	String imei =(String) AppFrame.diagnosisInfoManageMap.get("IMEI");
    	while (imei == null || imei.equals("")) {
			Thread.sleep(1000);
			imei =(String) AppFrame.diagnosisInfoManageMap.get("IMEI");
    	}
		return imei;
    }
    
    /**
     * 判定是否满足更新周期，满足返回true，否则返回false
     * @return 满足更新周期返回true，否则返回false
     */
    public boolean isUpdateCycle(){
    	log.info("isUpdateCycle()");
    	if(updateConfig==null){
    		return false;
    	}
    	String updateDate =null;
    	// Converts the cycle from days to milliseconds, with 24L forcing long arithmetic; a cycle
    	// of 7 gives 604,800,000 ms. A non-numeric cycle throws NumberFormatException here,
    	// outside the try.
    	long cycletime = Integer.parseInt(updateConfig.getCycle())*24L*60*60*1000;
    	// In test mode "2", the test config's date decides the cycle instead.
    	if(testConfig!=null && "2".equals(testConfig.getTest())){
    		updateDate = testConfig.getUpdateDate();
    	}else{
    		updateDate = updateConfig.getUpdateDate();
    	}
    	
    	try{
    		Date date = Date.valueOf(updateDate);
    		long updatetime = date.getTime();
    		// True when the cycle has passed or the stored date is later than now. With a cycle of
    		// 7, a date 8 days back gives true and a date 3 days back gives false.
    		if((System.currentTimeMillis() > (updatetime + cycletime)) || (System.currentTimeMillis() < updatetime)){
    		    return true;
        	}else{
        		return false;
        	}
    	}catch (Exception e) {
			// A missing or malformed date gives false, so no automatic check runs.
			return false;
		}
    	
    }
    
    /**
	 * 获取升级更新信息
	 * @return 升级更新信息
	 * @throws Exception
	 */
    private RequestXML getRequestXML() throws Exception{
    	log.info("getRequestXML()");
    	RequestXML requestXML = new RequestXML();
    	// Test mode copies every field verbatim from TestConfig and skips the null check of the
    	// normal branch.
    	if(testConfig!=null && "2".equals(testConfig.getTest())){
    		requestXML.setUtpsVersion(testConfig.getUtpsVersion());
    		requestXML.setUtpsSubVersion(testConfig.getUtpsSubVersion());
    		requestXML.setMtVersion(testConfig.getMtVersion());
    		requestXML.setMtSubVersion(testConfig.getMtSubVersion());
    		requestXML.setUserName(testConfig.getUserName());
    		requestXML.setPassWord(testConfig.getPassWord());
    		requestXML.setOs(testConfig.getOS());
    	}else{
    		// 操作系统类别是MAC
        	requestXML.setOs(MAC_OS);
    		// 设置驱动包版本号，安装包版本号
    		setUtpsVersion(requestXML);
    		// 设置固件版本号
    		setMTVersion(requestXML);
    		// 设置用户名，密码
    		setUsernameAndPwd(requestXML);
    		// The normal branch requires these five fields; the OS and the firmware sub-version
    		// are always set above, so they are not checked.
    		if(requestXML.getUtpsVersion() != null 
	    			&& requestXML.getUtpsSubVersion() != null
	    			&& requestXML.getMtVersion() != null
	    			&& requestXML.getUserName() != null
	    			&& requestXML.getPassWord() != null){
	    		    return requestXML;
    		}else{
    			throw new Exception();
    		}
    	}
    	return requestXML;
    }
	/**
	 * 执行固件和DashBoard在线更新流程
	 *
	 * @param isAutoRun 自动更新动作标识，Ture——自动启动时的更新检测，False——手工启动更新检测
	 * @throws Exception
	 */
    public void updateT_Moblie(boolean isAutoRun) throws Exception{
    	log.info("updateT_Moblie(boolean isAutoRun)");
    	// Fails at once when initConfig has not run or did not finish.
    	if(updateConfig == null || httpTransfer == null){
    		throw new Exception();
    	}
    	// 构造发送KTMD_WEB服务器的更新检查请求
    	RequestXML requestXML = getRequestXML();
    	// 发送更新检查信息给KTMD_WEB服务器，并获取来自服务器的更新信息
    	ResponseXML responseXML = sendUpdateRequest(requestXML);
    	// 如果返回的状态码非RETURNCODE_UPDATED，则刷新更新时间，并视情况提示“无最新固件、DashBoard版本”
    	if(!responseXML.returnCode.equals(RETURNCODE_UPDATED)){
     		// 无最新固件、DashBoard版本，存在配套版本
    		// 释放下载包的数据，自动启动时不做提示界面
    		releaseDownloadFile(getTargetdir());
    		// For any return code other than "200", the downloads are removed and the date is
    		// stamped, so isUpdateCycle waits a full cycle before the next automatic check.
    		refreshUpdateDate();
    		// Automatic runs end silently; manual runs show a notice first.
    		if(isAutoRun){
    			// 无提示
    			return;
    		}else{
    			// 无最新固件、DashBoard版本，存在配套版本，提示“i”
    			showMessage(USSDStaticVariable.lb.getOnline_no_available_upgrage_produce(), false);
     			return;
    		}
    	}
    	
    	// 判定是否需要更新DashBoard,DriverVersion到最新版本
    	boolean isUpdateUtps = false;
    	// 判定是否需要更新固件到最新版本
    	boolean isUpdateMT = false;
    	// A part needs updating when the server reports a current version that differs from its
    	// new version; a null current version skips that part.
    	if(responseXML.getUtpsVersion() !=null && !responseXML.getUtpsVersion().equals(responseXML.getUtpsNewVersion())){
    		isUpdateUtps = true;
    	}
    	if(responseXML.getMtVersion() !=null && !responseXML.getMtVersion().equals(responseXML.getMtNewVersion())){
    		isUpdateMT = true;
    	}
    	
    	// 下载更新包时出现错误，标识
    	boolean isUpdatefail = false;
    	// 内存缓存中存放待更新的固件更新包信息
    	DownloadFileList mtfilelist = null;
    	List<DownloadFileState> mtlist = null;
    	// 更新包下载路径地址
    	String mturl = null;
    	String mtSaveFilePath =null;
    	String utpsurl = null;
    	// 内存缓存中存放待更新的DashBoard更新包信息
    	DownloadFileList utpsfilelist = null;
    	List<DownloadFileState> utpslist = null;
    	String utpsSaveFilePath =null;
    	// Firmware is handled first. A failed firmware download sets isUpdatefail, which skips the
    	// dashboard part entirely.
    	if(isUpdateMT){
     		mturl = responseXML.getMtPath();
     		// 根据指定的URL取得更新包内容，保持在DownloadFileList对象中
     		// input: path：更新包文件列表路径名称，output：更新包内容
        	mtfilelist = getUpdatePackageInfo(mturl);
        	// 获取下载文件件落地的存放路径
        	mtSaveFilePath = getTargetdir();
        	// 取得文件下载保护列表中的文件信息
        	mtlist = getErrorDownlandFile(mtfilelist);
        	// The user is asked only when files actually need downloading; declining ends the run
        	// without downloading.
        	if(mtlist!=null && mtlist.size()>0){
        		if(!showMessage(USSDStaticVariable.lb.getOnline_download_now(), true)){
        			return;
        		}
            }
        	// Download errors are caught and only flagged, while errors from getUpdatePackageInfo
        	// are not caught and leave this method.
        	try{
        		if(mtlist != null && mtlist.size() > 0){
        			// 下载更新内容
        			downlandUpdatePackage(mturl, mtlist, mtSaveFilePath);
        		}
        	}catch (Exception e) {
        		isUpdatefail = true;
			}
    	}
    	
    	if(!isUpdatefail && isUpdateUtps){
     		utpsurl = responseXML.getUtpsPath();
    		// 根据指定的URL取得更新包内容，保持在DownloadFileList对象中
     		// input: path：更新包文件列表路径名称，output：更新包内容
        	utpsfilelist = getUpdatePackageInfo(utpsurl);
        	// 获取下载文件件落地的存放路径
        	utpsSaveFilePath = getTargetdir();
        	// 取得文件下载保护列表中的文件信息
        	utpslist = getErrorDownlandFile(utpsfilelist);
        	if(utpslist!=null && utpslist.size()>0){
            		if(!showMessage(USSDStaticVariable.lb.getOnline_new_dashboard_download(), true)){
                			return;
                		}
            	} 
            	try{
        		if(utpslist != null && utpslist.size() > 0){
        			// 下载更新内容
        		    downlandUpdatePackage(utpsurl, utpslist, utpsSaveFilePath);
        		}
            	}catch (Exception e) {
            		isUpdatefail = true;
            	}	
    	}
    	
    	// OK in these notices does not retry. The flow goes on to the verification below, which
    	// finds the bad files and shows the general failure message.
    	if(isUpdateMT && isUpdateUtps && isUpdatefail){
    		// 固件与DashBoard版本更新，但是下载失败，通知用户
    		if(!showMessage(USSDStaticVariable.lb.getOnline_firmware_dashboard_not_download_failed(), false)){
    			return;
    		}
    	}else if(isUpdateMT && !isUpdateUtps && isUpdatefail){
    		// 固件更新，DashBoard版本没有更新，固件下载失败，通知用户
    		if(!showMessage(USSDStaticVariable.lb.getOnline_firmware_not_download_faile(), false)){
    			return;
    		}
    	}else if(!isUpdateMT && isUpdateUtps && isUpdatefail){
    		// 固件没有更新，DashBoard版本更新，DashBoard下载失败，通知用户
    		if(!showMessage(USSDStaticVariable.lb.getOnline_dashboard_not_download_failed(), false)){
    			return;
    		}
    	}
    	
    	// mtlist，utpslist都为空时，代表没有需要重新下载的更新包
    	if(mtlist != null || utpslist != null){
    		List mtErrorDownloadlist = null;
        	// 取得下载效验失败的文件列表，如果全部下载成功，则为空
        	if(isUpdateMT){
        		// Verifies again only the files that were just downloaded.
        		mtErrorDownloadlist = getErrorDownlandFile(mtlist, getTargetdir());
        	}
        	
        	List utpsErrorDownloadlist = null;
        	// 存在更新包，并且效验失败
        	if(isUpdateUtps){
        		utpsErrorDownloadlist = getErrorDownlandFile(utpslist, getTargetdir());
        	}
        	// 如果存在文件下载效验失败，则通知用户更新失败
        	if((mtErrorDownloadlist != null && mtErrorDownloadlist.size() > 0)
        			|| (utpsErrorDownloadlist != null && utpsErrorDownloadlist.size() > 0)){
        		// 需要更新的固件或DashBoard下载失败，请稍候，重试。
        		showMessage(USSDStaticVariable.lb.getOnline_firmware_dashboard_failed(), false);
        		return;
        	}
        	// 发送更新成功通知
    		noticeUpdateSuccess(responseXML, requestXML.getUserName(), requestXML.getPassWord());
    		// 在线更新标识为未解压
    		refreshUnzipState(false);
    	}
    	
    	// Skipped when the flag is already "1", meaning an earlier run unpacked these files but
    	// stopped before installing.
    	if(!isUnzip()){
    		// 解压固件更新包
    		unzipInstallPackage(mtfilelist, mtSaveFilePath);
    		// 解压DashBoard更新包
    		unzipInstallPackage(utpsfilelist, utpsSaveFilePath);
    		// 在线更新标识为已解压
    		refreshUnzipState(true);
    	}

    	// 提示用户关闭程序进行安装
    	if(isUpdateMT && isUpdateUtps){
    		// The prompt depends on which parts are updated; declining leaves the unpacked files
    		// in place for a later run.
    		if(!showMessage(USSDStaticVariable.lb.getOnline_close_dashboard_dashboard_firmware_chose_now(), true)){
    			return;
    		}
    	}else if(isUpdateMT){
    		if(!showMessage(USSDStaticVariable.lb.getOnline_close_dashboard_firmware_chose_now(), true)){
    			return;
    		}
    	}else{
    		if(!showMessage(USSDStaticVariable.lb.getOnline_close_dashboard_dashboard_chose_now(), true)){
    			return;
    		}
    	}
    	// 安装更新包
    	installUpdatePackage(mtfilelist, utpsfilelist);
    	// 释放下载包的数据
    	releaseDownloadFile(getTargetdir());
    	
    }
    
    /**
     * 暂停所有的业务流程
     * @throws InterruptedException 
     */
    private void interruptprocedures() throws InterruptedException{
    	log.info("interruptprocedures()");
    	// Sets two static flags on the communication classes; rebootProcedures clears the same
    	// two, so the two calls belong together.
    	CommServer.atThreadFlag = true;
    	CommServerThread.queryDriverFlag = true;
    	
    	DriveEvulsionSearch drive = new DriveEvulsionSearch();
    	// 如果是MAC平台，增加关闭动作
    	String operaterSystem = System.getProperty("os.name").toUpperCase();   
    	if(operaterSystem.indexOf(MAC_OS) >=0){
    		// 进行安装前的准备动作
    		drive.portIdClose("/dev/tty.HUAWEIMobile-Pcui");
    	}
    	// Waits a fixed five seconds after the preparation steps.
    	Thread.sleep(5000);
    }
    
    /**
     * 恢复所有的业务流程
     */
    private void rebootProcedures(){
    	log.info("rebootProcedures()");
    	CommServer.atThreadFlag = false;
    	CommServerThread.queryDriverFlag = false;
    }
    

    
    private boolean showMessage(String message,boolean isOkAndCancel){
    	log.info("showMessage(String message, boolean isOkAndCancel)");
    	OnlinePromptDialog onlineDialog = new OnlinePromptDialog(appFrame, USSDStaticVariable.lb.getOnline_prompt(), message, isOkAndCancel);
	    // True only when the dialog's return code equals RETURN_OK; any other outcome counts as
	    // cancel.
	    if(OnlinePromptDialog.RETURN_OK.equals(onlineDialog.getReturnCOde())){
	    	return true;
	    }
	    return false;
    }
    
    /**
     * Public entry that shows the generic upgrade-failed notice.
     */
    public void showUpdateFail(){
    	log.info("showUpdateFail()");
    	showMessage(USSDStaticVariable.lb.getOnline_upgrade_failed(), false);
    }
    
    public static void main(String[] args){
    	try {
			// Only constructs the object; no config is loaded and no update runs.
			new OnlineUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
