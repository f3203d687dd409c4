/*
 * Drives an online update through a singleton. sendUpdateRequest posts RequestXML to the server.
 * downloadFilelistXml turns the reply into candidate components and fetches each one's
 * filelist.xml into ~temp/"name version"/full. The UI then picks components with
 * setSelectedDownloadComponent. downloadComponents fetches or resumes their files, and
 * checkDownloadComponents verifies size and MD5 and stamps the update date in UpdateConfig.xml.
 * All steps share downloadComponentList and the HttpTransfer singleton, so they must run in this
 * order on one instance, and clear() ends both.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.onlineupdate.event.uiEvent;
import com.huawei.mobilePartner.onlineupdate.event.uiEventSource;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.commons.httpclient.HttpException;

/**
 * Control the flow of Online Update
 */
public class OnlineUpdate {
	/**
     * Class path
     */
	public static final String classpath = System.getProperty("user.dir");
	/**
     * temp path
     */
	public static final String tmpdir = classpath + "/" + "~temp";
	/**
     * Feature file path
     */
	public static final String Featurepath = "root/language/features"; 
	/**
     * Feature file properties
     */
	public static final String[] FeatureProperties = { "feature" }; 
	/**
     * install filelist path
     */
	public static final String installfilelist = tmpdir + "/" + "installfilelist.txt"; 
	/**
     * Config path
     */
	public static final String UPDATECONFIG_FILEPATH = "/config/onlineupdate/UpdateConfig.xml";
	/**
     * Xml root xpath
     */
	public static final String UpdateConfigRootXpath = "UpdateConfig";
	/**
     * Xml Parameter xpath
     */
	public static final String UpdateDateXpath = UpdateConfigRootXpath + "/AutoRun/UpdateDate";
	
	// Local file states returned by preCheckIfFileExsitsAdvanced
	private static final int exist = 0;
	/**
	 * Results of preCheckIfFileExsitsAdvanced. downloadFileAdvanced fetches a file whole for
	 * isnotexist or downagain, resumes it for continuedown and skips it for exist.
	 */
	private static final int isnotexist = 1;
	private static final int continuedown = 2;
	private static final int downagain = 3;
	
	private UpdateConfig insUpdateConfig = null;
	/**
	 * Server address, port, protocol, component rules and sequences. clear() clears and drops it.
	 */
	private UpdateInfo insUpdateInfo = null;
	/**
	 * The singleton. clear() nulls it, so the next getOnlineUpdate rebuilds everything, including
	 * a fresh HttpTransfer.
	 */
	private static OnlineUpdate ins = null;
	private HttpTransfer httpTransfer = null;
	/**
	 * Flags passed to HttpTransfer.setPort to pick the https or http registration. clear() resets
	 * isSSL to true.
	 */
	private boolean isSSL = true; 
	private boolean isnotSSL = false; 
	/**
     * Component List
     */
	private List<DownloadComponentState> downloadComponentList = null;

	/**
	 * It will give back the instance of Online Update
	 * 
	 * @return OnlineUpdate
	 */
	public static OnlineUpdate getOnlineUpdate() {
		// Construction runs init, which reports failures to the UI instead of throwing. The
		// returned instance may therefore have insUpdateInfo or httpTransfer still null if an
		// earlier step failed.
		if (ins == null) {
			ins = new OnlineUpdate();
		}
			
		return ins;
	}

	private OnlineUpdate() {
		init();
	}

	/**
	 * Creates ~temp with a single-level mkdir when it is missing, then loads the configuration and
	 * sets up the transfer. downloadComponentList is created after the try, so it exists even when
	 * setup failed. A LogicException reaches the UI with its own code, and any other exception
	 * arrives as code 0.
	 */
	private void init() {
		File f = new File(tmpdir);
		if (!f.exists())
			f.mkdir();

		try {
			UpdateConfig.clear();
			insUpdateConfig = UpdateConfig.getUpdateConfig();
			insUpdateInfo = UpdateInfo.getUpdateInfo();
			httpTransfer = HttpTransfer.getInstant();
			configHttpTransfer();
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof LogicException){
				ErrorInformUI.SendErrorToUI(this, "LogicException", ((LogicException)e).getErrorCode());
			} else {
				ErrorInformUI.SendErrorToUI(this, "Exception", 0);
			}
		}
		downloadComponentList = new ArrayList<DownloadComponentState>();
	}
	
	/**
	 * Clear the resources used in Online Update
	 * 
	 * @return void
	 */
	public void clear(){
		// The transfer is stopped before HttpTransfer.clear drops its singleton. Afterwards
		// downloadComponentList is null, so getDownloadComponentList returns null on this old
		// instance and downloadComponents throws.
		if (httpTransfer != null){
			httpTransfer.stopDownloadComponent();
			HttpTransfer.clear();
			httpTransfer = null;
		}
		if (insUpdateInfo != null){
			insUpdateInfo.clear();
			insUpdateInfo = null;
		}
		isSSL = true;
		downloadComponentList = null;
		ins = null;
		RuleParam.clear();
	}

	/**
	 * Registers the server port for the protocol named by UpdateInfo, which must be "https" or
	 * "http"; anything else throws. When UseProxy is 1, it copies the proxy host and port, and
	 * copies the credentials only when AnonymityFlag is 0. A non-numeric port throws
	 * NumberFormatException, which init reports as code 0.
	 */
	private void configHttpTransfer() throws Exception {
		
		if(httpTransfer == null || insUpdateInfo == null){
			throw new Exception();
		}
		String port = insUpdateInfo.getPort();
		String protocol = insUpdateInfo.getProtocol();
	
		if ("https".equals(protocol)){
			httpTransfer.setPort(Integer.parseInt(port), isSSL);
		} else if ("http".equals(protocol)){
			httpTransfer.setPort(Integer.parseInt(port), isnotSSL);
		} else {
			throw new Exception();
		}
		
		if (insUpdateConfig.getUseProxy() == 1) {
			httpTransfer.setAddress(insUpdateConfig.getIPAddress());
			httpTransfer.setProxyPort(insUpdateConfig.getPort());
			if (insUpdateConfig.getAnonymityFlag() == 0) {
				httpTransfer.setUsername(insUpdateConfig.getUserName());
				httpTransfer.setPassword(insUpdateConfig.getPassword());
			}
		}
	}

	/**
	 * Return an object
	 * 
	 * @return List<DownloadComponentState>
	 */
	public List<DownloadComponentState> returnDownloadComponentList(){
		return downloadComponentList;
	}
	
	/**
	 * Return a vector which includes size and component name
	 * 
	 * @return Vector
	 */
	@SuppressWarnings("unchecked")
	public Vector getDownloadComponentList(){
		// Returns one [label, total size] pair per component. The label is the name, a space and
		// the version, the same key setSelectedDownloadComponent matches. Sizes are summed as ints
		// from the list strings: files of "1000" and "2500" give "3500". A non-numeric size throws
		// NumberFormatException.
		if(downloadComponentList != null){
			Vector tmp = new Vector();
			for (int i = 0;i<downloadComponentList.size();i++) {
				String name = downloadComponentList.get(i).getComponentname()+" "+downloadComponentList.get(i).getVersion();
				int size = 0;
				for (int j = 0;j<downloadComponentList.get(i).getComponentfilelist().size();j++) {
					String size1 = downloadComponentList.get(i).getComponentfilelist().get(j).getFilesize();
					size = Integer.valueOf(size).intValue() + Integer.valueOf(size1).intValue();
				}
				String[] element = {name,String.valueOf(size)};
				tmp.add(element);				
			}
			return tmp;
		} else {
			return null;
		}	
	}
	
	/**
	 * Set the selected component
	 * 
	 * @param vec
	 *            The selected component list
	 * @return void
	 */
	public void setSelectedDownloadComponent(Vector vec) throws Exception{
		// Clears every selection, then selects each component whose "name version" label equals
		// one of the strings. Strings that match nothing are ignored. A null vector throws before
		// anything changes. A non-String element throws after the clearing and any earlier matches
		// have already taken effect.
		if (vec == null){
			throw new Exception();
		}
		for(int k=0;k<downloadComponentList.size();k++){
			downloadComponentList.get(k).setSelected(false);
		}
		for(int i=0;i<vec.size();i++){
			if (!(vec.get(i) instanceof String)){
				throw new Exception();
			}
			String name = (String)vec.get(i);
			for(int j=0;j<downloadComponentList.size();j++){
				if(name.equals(downloadComponentList.get(j).getComponentname()+" "+downloadComponentList.get(j).getVersion())){
					downloadComponentList.get(j).setSelected(true);
				}
			}
		}
	}
	/**
	 * Write install file paths and sort them according to sequence
	 * @throws IOException 
	 * 
	 * @return void
	 */
	@SuppressWarnings("unchecked")
	public void writeIntallFilePathToFile()throws IOException, LogicException{
		File f = new File(installfilelist);
		if(f.exists()){
			f.delete();
		}else{
			f.createNewFile();
		}
		FileOutputStream outstream = new FileOutputStream(f);
		Vector tmp = new Vector();
		for(int i=0;i<downloadComponentList.size();i++){
			if(downloadComponentList.get(i).isSelected()){
				List<DownloadFileState> fileList = downloadComponentList.get(i).getComponentfilelist();
				String savepath = downloadComponentList.get(i).getSavpath();
				int sequence = UpdateInfo.getUpdateInfo().getComponentSequence(downloadComponentList.get(i).getComponentname());
				Object[] obj = {fileList,savepath,sequence};
				// Keeps tmp sorted by sequence. A new entry goes before the first one with a
				// larger sequence, otherwise at the end, so equal sequences keep list order.
				// Example: sequences 3, 1, 3 end as 1, 3, 3.
				if(tmp.size()!=0){
					//sort
					for(int j=0;j<tmp.size();j++){
						Object[] t = (Object[])tmp.get(j);
						if(((Integer)t[2]).intValue() > ((Integer)obj[2]).intValue()){
							tmp.insertElementAt(obj, j);
							break;
						}else if(j==tmp.size()-1){
							tmp.add(obj);
							break;
						}
					}
				}else{
					//first one
					tmp.add(obj);
				}
			}
		}
		// Write display color to the first line
		Color color = getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1());
		
		// getColor builds an opaque Color, so alpha is always 255. Example: a setting of "10, 20,
		// 30" writes "RGB: 10,20,30,255". An empty or non-numeric setting gives a null color, and
		// this line then throws NullPointerException.
		String strColor = "RGB: "+String.valueOf(color.getRed())+","+String.valueOf(color.getGreen())+","+String.valueOf(color.getBlue())+","+String.valueOf(color.getAlpha())+"\n";
		byte[] content=strColor.getBytes();
		outstream.write(content);
		
		// Write language type to the second line
		String language = LanguageSelect.getRunInfoLanguageType2() + "\n";
		// Both header lines use the platform default charset, while the file lines below are
		// written in UTF-8.
		content = language.getBytes();
		outstream.write(content);
		
		for(int k=0;k<tmp.size();k++){
			Object[] t = (Object[])tmp.get(k);
			List<DownloadFileState> fileList = (List<DownloadFileState>)t[0];
			for(int i=0;i<fileList.size();i++){
				// A listed path that resolves outside the component folder, such as "../x", throws
				// IOException here. Any lines already written stay in the file.
				checkInsideFolder((String)t[1], (String)t[1] + fileList.get(i).getSpath());
				String file = (String)t[1] + fileList.get(i).getSpath()+"\n";
				byte[] b=file.getBytes("utf-8");
				outstream.write(b);
			}
		}
		outstream.close();
	}

	/**
	 * Compares canonical paths, which resolve ".." and symbolic links, and requires the base plus
	 * a separator as prefix. Example: base "/t/a" accepts "/t/a/f" but rejects both "/t/ab/f" and
	 * "/t/a" itself.
	 */
	private static void checkInsideFolder(String base, String path) throws IOException {
		String basePath = new File(base).getCanonicalPath();
		String targetPath = new File(path).getCanonicalPath();
		if (!targetPath.startsWith(basePath + File.separator)) {
			throw new IOException("Path outside folder: " + path);
		}
	}

	/**
	 * Parses "r,g,b" and allows spaces around each number. Empty text or a non-numeric part gives
	 * null. Fewer than three parts throws ArrayIndexOutOfBoundsException. A value outside 0..255
	 * throws IllegalArgumentException from Color.
	 */
	private Color getColor(String color) {
		if ("".equals(color.trim()))
			return null;
		try {
			String[] temp = color.split(",");
			return new Color(Integer.parseInt(temp[0].trim()), Integer
					.parseInt(temp[1].trim()),
					Integer.parseInt(temp[2].trim()));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Get file list
	 * It will return file name and size
	 * 
	 * @return Vector
	 */
	@SuppressWarnings("unchecked")
	public Vector getDownloadFileList(){
		// Lists [relative path, size string] for every file of the selected components, in
		// component and list order.
		Vector vec = new Vector();
		for(int j=0;j<downloadComponentList.size();j++){
			if (downloadComponentList.get(j).isSelected()) {
				for (int i = 0; i < downloadComponentList.get(j).getComponentfilelist().size(); i++) {
					String name = downloadComponentList
							.get(j).getComponentfilelist().get(i).getSpath();
					String size = downloadComponentList
							.get(j).getComponentfilelist().get(i)
							.getFilesize();
					String[] element = { name, size };
					vec.add(element);
				}
			}
		}
		return vec;
	}

	/**
	 * Get check data URL
	 * 
	 * @throws LogicException
	 */
	private String getCheckDataURL() throws LogicException {
		if ("".equals(insUpdateInfo.getSvrDir()))
			return UpdateInfo.getUpdateInfo().getProtocol() + "://"
					+ insUpdateInfo.getIP()
					+ "/urlCommand/checkNewVersion.aspx";
		else
			return UpdateInfo.getUpdateInfo().getProtocol() + "://"
					+ insUpdateInfo.getIP() + "/" + insUpdateInfo.getSvrDir()
					+ "/urlCommand/checkNewVersion.aspx";
	}
	/**
	 * Get update done URL
	 * 
	 * @throws LogicException
	 */
	private String getUpdateDoneURL() throws LogicException {
		// Same layout as getCheckDataURL, ending in UpdateDone.aspx.
		if ("".equals(insUpdateInfo.getSvrDir()))
			return UpdateInfo.getUpdateInfo().getProtocol() + "://"
					+ insUpdateInfo.getIP()
					+ "/urlCommand/UpdateDone.aspx";
		else
			return UpdateInfo.getUpdateInfo().getProtocol() + "://"
					+ insUpdateInfo.getIP() + "/" + insUpdateInfo.getSvrDir()
					+ "/urlCommand/UpdateDone.aspx";
	}
	/**
	 * Send information to server to check whether there are updates
	 * 
	 * @param request
	 * @return ResponseXML
	 * @throws Exception
	 */
	public ResponseXML sendUpdateRequest(RequestXML request) throws Exception {
		// HTTP failures propagate from postXMLRequest. On success the raw reply bytes are wrapped
		// in ResponseXML.
		final String requestXML = request.getRequestXML();
		return new ResponseXML(httpTransfer.postXMLRequest(getCheckDataURL(),
				requestXML));
	}

	/**
	 * Parse response message and download filelist.xml
	 * 
	 * @param response
	 * @throws Exception
	 */
	public void downloadFilelistXml(ResponseXML response) throws Exception {
		// Only status "0" continues. "-1", "1", "2" and "3" become codes 50 to 53, and an unknown
		// status or a missing response becomes 54.
		if (response == null){
			throw new LogicException(54);
		}
		String status = response.getStatus();
		if ("-1".equals(status)) {
			throw new LogicException(50);
		} else if ("1".equals(status)) {
			throw new LogicException(51);
		} else if ("2".equals(status)) {
			throw new LogicException(52);
		} else if ("3".equals(status)){
			throw new LogicException(53);
		} else if (!"0".equals(status)) {
			throw new LogicException(54);
		} 
		List componentList = response.getComponentList();  // a list of HashMap<String,String>
		
		// Deletes every entry in ~temp not named "name version" after an offered component.
		// Folders from older offers go, while an offered component keeps its partial downloads for
		// resuming.
		File tmp = new File(tmpdir);
		String[] fNameList = tmp.list();
		for (int index = 0; index < fNameList.length; index++){
			boolean flag = true;
			for (int index2 = 0; index2 < componentList.size(); index2++){
				HashMap<String,String> map = (HashMap<String,String>)componentList.get(index2);
				if (fNameList[index].equals(map.get("name") + " " + map.get("version"))){
					flag = false;
				}
			}
			if (flag){
				delFileOrDir(new File(tmpdir + "/"+fNameList[index]));
			}
		}

		for (int i = 0; i < componentList.size(); i++) {
			HashMap<String,String> map = (HashMap<String,String>) componentList.get(i);
			File f = new File(tmpdir + "/" + map.get("name") + " "
					+ map.get("version") + "/full");
			// Stops a server-supplied name or version from placing the folder outside ~temp.
			checkInsideFolder(tmpdir, f.getPath());
			if (!f.exists())
				f.mkdirs();
			
			// The component url is used as a prefix, so it must end with "/": ".../c/" yields
			// ".../c/full/filelist.xml".
			final String fileListUrl = map.get("url") + "full/" + "filelist.xml";
			final String fileListDst = f.getAbsolutePath() + "/filelist.xml";
			httpTransfer.downloadFile(fileListUrl, fileListDst);
			
			final String fileListUrl1 = map.get("url") + "full/" + "changelog.xml";
			final String fileListDst1 = f.getAbsolutePath() + "/changelog.xml";
			httpTransfer.downloadFile(fileListUrl1, fileListDst1);

			if (downloadComponentList == null) {
				throw new Exception();
			}
			
			String name = map.get("name").toString();
			File tmpFileList = new File(fileListDst);
			
			// downloadFile returns silently on 404, so a missing filelist.xml leads to deleting
			// the whole "name version" folder and skipping the component.
			if (!tmpFileList.exists()){
				delFileOrDir(new File(f.getParent()));
			} else {
				DownloadComponentState downloadComponentState = new DownloadComponentState(fileListDst,
						name, map.get("url") + "full/",
						f.getAbsolutePath() + "/", map.get("version").toString(),
						map.get("createtime"),
						map.get("versionID"));
	
				String namefromfilelist = downloadComponentState.getComponentnamefromfilelist();
				// Components rejected by isMyComponent are deleted at once. Among accepted ones
				// with the same filelist name, only the newest createtime stays. A newer entry
				// replaces the older one in place and the older folder is deleted. An older or
				// equal entry has its own folder deleted instead. A createtime not in
				// yyyy-MM-dd'T'HH:mm:ss form throws ParseException.
				if (UpdateInfo.getUpdateInfo().isMyComponent(namefromfilelist)){
	
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
					Date date = sdf.parse(downloadComponentState.getCreatetime());
					boolean flag = true;
					
					for (int k = 0; k < downloadComponentList.size(); k++){
						// if component name is the same
						if(downloadComponentList.get(k).getComponentnamefromfilelist().equals(namefromfilelist)){
							flag = false;
							Date date2 = sdf.parse(downloadComponentList.get(k).getCreatetime());
							if(date.after(date2)){
								//compare date, if newer, replace it and delete older, if not, delete newer
								File tmpF = new File(downloadComponentList.get(k).getSavpath());
								// The save path ends in ".../full/". File drops the trailing
								// slash, so its parent is the whole "name version" folder.
								File tmpFile = new File(tmpF.getParent());
								
								delFileOrDir(tmpFile);
	
								downloadComponentList.remove(k);
								downloadComponentList.add(k,downloadComponentState);
							}else{
								//delete this folder
								File tmpFile = new File(f.getParent());
								
								delFileOrDir(tmpFile);
							}
							break;
						}
					}
					if(flag)
						downloadComponentList.add(downloadComponentState);
				}else{
					//if not my component
					File tmpFile = new File(f.getParent());
					delFileOrDir(tmpFile);
				}
			}
		}
	}

	/**
	 * Delete a file, or a directory with all its contents
	 * 
	 * @param f
	 */
	public void delFileOrDir(File f) {
		// Deletes depth first: plain files directly, and folders after their contents, because
		// File.delete fails on a non-empty folder. Each path is printed to stderr before it is
		// removed.
		if (f.isFile()) {
			f.delete();
			return;
		}
		File[] fList = f.listFiles();
		for (int index = 0; index < fList.length; index++){
			System.err.println(fList[index].getAbsolutePath());
			if (fList[index].isDirectory())
				delFileOrDir(fList[index]);
			else
				fList[index].delete();
		}
		f.delete();
	}
	
	/**
	 * Download all component files
	 * 
	 * @return void
	 */
	public void downloadComponents() throws Exception {
		// Sends UpdateDone report 1 before the downloads and report 2 after them. Report failures
		// are ignored. A failing download throws, usually as LogicException(7), and report 2 is
		// then not sent.
		if (downloadComponentList == null) {
			throw new Exception();
		}
		httpTransfer.postXMLRequestNoErr(getUpdateDoneURL(), new UpdateDoneXML().getRequestXML(1));
		for (int i = 0; i < downloadComponentList.size(); i++) {
			if (downloadComponentList.get(i).isSelected()){
				downloadFileAdvanced(downloadComponentList.get(i).getUrl(), downloadComponentList.get(i).getComponentfilelist(), downloadComponentList.get(i).getSavpath());
			}
		}
		httpTransfer.postXMLRequestNoErr(getUpdateDoneURL(), new UpdateDoneXML().getRequestXML(2));
	}
	
	/**
	 * Download the files of a component
	 * if file exists and complete, don't download it again
	 * if local file is larger than the expected size, delete local file, download again
	 * if filesize equals but md5 doesn't match, delete local file, download again
	 * else continue the download from where it was interrupted
	 * @param url
	 * @param fileList
	 * @param savePath
	 * @return void
	 * @throws Exception
	 */
	private void downloadFileAdvanced(String url, List<DownloadFileState> fileList, String savePath) throws Exception {
		// For each file, preCheckIfFileExsitsAdvanced decides the action. A missing or
		// just-deleted file is fetched whole, a shorter file is resumed with a Range request, and
		// a complete file only sends a progress event with its full size.
		for (int i = 0; i < fileList.size(); i++) {
			DownloadFileState downloadFileState = fileList.get(i);
				
			String downloadurl = url + downloadFileState.getSpath();
			String file = savePath + downloadFileState.getSpath();
			// Checked before any network or file access, so a listed path such as "../x" cannot
			// write outside savePath.
			checkInsideFolder(savePath, file);

			System.out.println(downloadurl);
			final int filestate = preCheckIfFileExsitsAdvanced(downloadFileState,
					savePath);

			if ((isnotexist == filestate) || (downagain == filestate)){
				new File(file);
				httpTransfer.downloadFileWithProgressUpdateToUI(downloadurl, file, downloadFileState
						.getSpath());
			} else if (continuedown == filestate){
				new File(file);
				httpTransfer.downloadagain(downloadurl, file, downloadFileState
						.getSpath());
			} else {
				//file is already complete
				@SuppressWarnings("unchecked")
				Vector vec = new Vector();
				vec.add(downloadFileState.getSpath());
				vec.add(Long
						.valueOf(downloadFileState.getFilesize()));
				final uiEvent ue = new uiEvent(this, 4, vec);
				uiEventSource.getuiEventSource().activeuiEvent(ue);
			}
			
		}
	}
	
	/**
	 * Variant without resume: any file that is not both complete and correct is fetched again from
	 * the start.
	 */
	private void downloadFile(String url, List<DownloadFileState> fileList, String savePath) throws Exception {
		for (int i = 0; i < fileList.size(); i++) {
			DownloadFileState downloadFileState = fileList
					.get(i);
			checkInsideFolder(savePath, savePath + downloadFileState.getSpath());
			if (!preCheckIfFileExsits(downloadFileState, savePath)) {
				String downloadurl = url + downloadFileState.getSpath();
				String file = savePath + downloadFileState.getSpath();

				System.out.println(downloadurl);

				httpTransfer.downloadFileWithProgressUpdateToUI(downloadurl, file,
						downloadFileState.getSpath());
				
			} else {
				//file is already complete
				@SuppressWarnings("unchecked")
				Vector vec = new Vector();
				vec.add(downloadFileState.getSpath());
				vec.add(Long
						.valueOf(downloadFileState.getFilesize()));
				final uiEvent ue = new uiEvent(this, 4, vec);
				uiEventSource.getuiEventSource().activeuiEvent(ue);
			}
		}
	}

	/**
	 * Example with a listed size of 1000. No file gives isnotexist. 1200 bytes deletes the file
	 * and gives downagain. 1000 bytes with a matching MD5 gives exist; otherwise the file is
	 * deleted and the result is downagain. 400 bytes gives continuedown. The listed size goes
	 * through Integer.parseInt, so sizes above 2147483647 throw NumberFormatException.
	 */
	public int preCheckIfFileExsitsAdvanced(DownloadFileState downloadFileState,
			String savePath) {
		//return exist if filesize equals and md5 matches, otherwise isnotexist, downagain or continuedown
		int result = -1;
		String file = savePath + downloadFileState.getSpath();
		File f = new File(file);
		if (!f.exists()) {
			result = OnlineUpdate.isnotexist;
			System.out.println(file + " !exists()");
		} else {
			String size = String.valueOf(f.length());
			long fullfilelen = Integer.parseInt(downloadFileState.getFilesize());
			if (f.length() > fullfilelen){
				f.delete();
				System.out.println(file + " size error!  " + "local size:"
						+ size + " filelist size:" + downloadFileState.getFilesize());
				result = OnlineUpdate.downagain;
			} else if (f.length() == fullfilelen) {
				String md5 = MD5.getMD5(f);
				downloadFileState.getFilemd5();
				if (!md5.equalsIgnoreCase(downloadFileState.getFilemd5())) {
					f.delete();
					System.out.println(file + " md5 error!  " + "local md5:"
							+ md5 + " filelist md5:"
							+ downloadFileState.getFilemd5());
					result = OnlineUpdate.downagain;
				} else {
					result = OnlineUpdate.exist; 
				}
			} else {
				result = OnlineUpdate.continuedown;
			}
		}
		return result;
	}
	
	/**
	 * True only when the file exists, its length text equals the listed size text exactly and the
	 * MD5 matches ignoring case. The MD5 is computed even after a size mismatch, and nothing is
	 * deleted here.
	 */
	public boolean preCheckIfFileExsits(DownloadFileState downloadFileState,
			String savePath) {
		boolean result = true;
		String file = savePath + downloadFileState.getSpath();
		File f = new File(file);
		if (!f.exists()) {
			result = false;
			System.out.println(file + " !exists()");
		} else {
			String size = String.valueOf(f.length());
			if (!size.equals(downloadFileState.getFilesize())) {
				result = false;
				System.out.println(file + " size error!  " + "local size:"
						+ size + " filelist size:" + downloadFileState.getFilesize());
			}
			String md5 = MD5.getMD5(f);
			if (!md5.equalsIgnoreCase(downloadFileState.getFilemd5())) {
				result = false;
				System.out.println(file + " md5 error!  " + "local md5:"
						+ md5 + " filelist md5:"
						+ downloadFileState.getFilemd5());
			}
		}
		return result;
	}

	/**
	 * Recheck component files to see if they are complete and correct
	 * If correct, then update UpdateConfig.xml
	 * @return Vector
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public Vector checkDownloadComponents() throws Exception {
		// Verifies every selected component, marks each one correct or not, and returns [relative
		// path, isCorrect] for each of their files. Only when all selected components pass is
		// UpdateDate in UpdateConfig.xml set to the current time, in yyyy-MM-dd'T'HH:mm:ss.SSSZ
		// form.
		Vector vec = new Vector();
		boolean flag = true;
		if (downloadComponentList == null) {
			throw new Exception();
		}
		boolean checkresult = true;
		for (int i = 0; i < downloadComponentList.size(); i++) {
			if (downloadComponentList.get(i).isSelected()) {
				checkresult = checkDownloadFile(downloadComponentList.get(i).getComponentfilelist(),downloadComponentList.get(i).getSavpath());
				downloadComponentList.get(i).setCorrect(checkresult);
				if (!checkresult){
					flag = false;
				}
			}
		}

		for (int i = 0; i < downloadComponentList.size(); i++) {
			if (downloadComponentList.get(i).isSelected()) {
				//when download is complete, check files
				List<DownloadFileState> fileList =  downloadComponentList.get(i).getComponentfilelist();
				for (int j = 0; j < fileList.size(); j++) {
					DownloadFileState downloadFileState =  fileList.get(j);
					Object[] tmp = {downloadFileState.getSpath(),downloadFileState.isCorrect()};
					vec.add(tmp);
				}
			}
		}
		if (flag) {
			final Date date = new Date();
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
			final String strDate = sdf.format(date);
			XMLTool.setImportExport(true);
			final XMLTool tools = new XMLTool(System.getProperty("user.dir")
					+ OnlineUpdate.UPDATECONFIG_FILEPATH,
					OnlineUpdate.UpdateConfigRootXpath);
			tools.setNodeValue(UpdateDateXpath, strDate);
		}
		return vec;
	}
	
	/**
	 * Checks existence, then exact size text, and checks the MD5 only when the size matches. It
	 * continues after a failure so every file gets logged, and returns false if any file failed.
	 */
	private boolean checkDownloadFile(List<DownloadFileState> fileList, String savePath) {
		boolean result = true;
		for (int i = 0; i < fileList.size(); i++) {
			DownloadFileState downloadFileState = fileList
					.get(i);
			String file = savePath + downloadFileState.getSpath();
			File f = new File(file);
			if (!f.exists()) {
				result = false;
				System.out.println(file + " !exists()");
			} else {
				String size = String.valueOf(f.length());
				if (!size.equals(downloadFileState.getFilesize())) {
					result = false;
					System.out.println(file + " size error!  "
							+ "local size:" + size + " filelist size:"
							+ downloadFileState.getFilesize());
				} else {
					String md5 = MD5.getMD5(f);
					if (!md5.equalsIgnoreCase(downloadFileState.getFilemd5())) {
						result = false;
						System.out.println(file + " md5 error!  "
								+ "local md5:" + md5 + " filelist md5:"
								+ downloadFileState.getFilemd5());
					}else{
						// Stores result, which is still true only if no earlier file in this list
						// failed. Failing files are not written here.
						downloadFileState.setCorrect(result);
					}
				}
			}
		}
		return result;
	}
  
	/**
	 * Start the process of Online Update
	 * 
	 * @return void
	 */
	public void start(){
		// Runs only the check request and the filelist download on the singleton. Every error,
		// including the LogicException codes, is only printed.
		try {
			if (ins == null){
				throw new Exception();
			}
			
			final ResponseXML response = ins.sendUpdateRequest(new RequestXML());
			if (response == null){
				throw new Exception();
			}
			ins.downloadFilelistXml(response);
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs the whole flow without calling setSelectedDownloadComponent, so what gets downloaded
	 * depends on each component's default selection. Exceptions other than HttpException and
	 * IOException, such as LogicException, leave main.
	 */
	public static void main(String[] args) throws Exception {
		try {
			final OnlineUpdate insOU = OnlineUpdate.getOnlineUpdate();
			final ResponseXML response = insOU.sendUpdateRequest(new RequestXML());
			if (response != null) {
				System.out.println(response.getStatus());
				System.out.println(response.getComponentList().toString());
				insOU.downloadFilelistXml(response);
				insOU.downloadComponents();
				insOU.checkDownloadComponents();
			} else {
				System.out.println("connect to site failed!");
			}
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
