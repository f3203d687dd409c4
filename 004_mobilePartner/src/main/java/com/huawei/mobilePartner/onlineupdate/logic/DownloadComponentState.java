/*
 * Describes one downloadable component. The constructor stores its name, URL, save path, version,
 * creation time and version ID, then parses a file-list XML into one DownloadFileState per file
 * entry. The XPath constants and property names drive that parse: the component name node fills
 * componentnamefromfilelist, and each file node yields a map keyed by the five properties. The
 * selection and correctness flags start false and change only through their setters. Any parse
 * failure surfaces as LogicException code 6, so no object is produced with a half-built list.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadComponentState
{
	
	
	/**
	 * Text of this node becomes componentnamefromfilelist, kept apart from the name passed to the
	 * constructor.
	 */
	public static final String componentnameXpath = "root/component/name";
	/**
	 * Every node this path matches becomes one DownloadFileState, in document order.
	 */
	public static final String componentfilesXpath = "root/files/file";
	/**
	 * initComponentfilelist looks up exactly these keys in each map, so renaming one here means
	 * renaming it there too.
	 */
	public static final String [] componentfilesProperties = new String [] {
																	"spath", 
																    "dpath", 
																    "size", 
																    "md5", 
																    "operation"}; 
	
	private String componentname = null;
	private String componentnamefromfilelist = null;
	private List<DownloadFileState> componentfilelist = null;
	private String url = null;
	private String savpath = null;
	private String version = null;
	private boolean isSelected = false;
	private boolean isCorrect = false;
	private String createtime = null;
	private String versionID = null;
	
	
	public String getVersionID() {
		return versionID;
	}

	public void setVersionID(String versionID) {
		this.versionID = versionID;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getComponentname() {
		return componentname;
	}

	public void setComponentname(String componentname) {
		this.componentname = componentname;
	}

	public String getComponentnamefromfilelist() {
		return componentnamefromfilelist;
	}

	public void setComponentnamefromfilelist(String componentnamefromfilelist) {
		this.componentnamefromfilelist = componentnamefromfilelist;
	}

	public List<DownloadFileState> getComponentfilelist() {
		return componentfilelist;
	}

	public void setComponentfilelist(List<DownloadFileState> componentfilelist) {
		this.componentfilelist = componentfilelist;
	}

	
	public String getSavpath() {
		return savpath;
	}

	public void setSavpath(String savpath) {
		this.savpath = savpath;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The file list is parsed last. If parsing throws, the constructor fails with LogicException 6
	 * and the caller gets no object.
	 */
	DownloadComponentState(String filelistXmlPath, String name,String url, String savpath, String version,String createtime,String versionID) throws Exception 
	{
		setComponentname(name);
		setUrl(url);
		setSavpath(savpath);
		setVersion(version);
		setCreatetime(createtime);
		setVersionID(versionID);
		initComponentfilelist(filelistXmlPath);
	
	}
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public boolean isCorrect() {
		return isCorrect;
	}

	public void setCorrect(boolean isCorrect) {
		this.isCorrect = isCorrect;
	}

	/**
	 * Assigns a new list first, so a second call discards earlier entries instead of appending.
	 * XMLTool's import/export flag is set before the file is opened.
	 */
	public void initComponentfilelist(String fileListXmlPath) throws Exception
	{
		componentfilelist = new ArrayList<DownloadFileState>();
		XMLTool.setImportExport(true);
		try
		{
			System.out.println(fileListXmlPath);
			XMLTool tools = new XMLTool(fileListXmlPath);
			setComponentnamefromfilelist(tools.getNodeValue(componentnameXpath));
			List  tmpList = tools.quertyNodeTextValueByPath(componentfilesXpath, componentfilesProperties);
			for (int i = 0; i < tmpList.size(); i++) 
			{
				HashMap map = (HashMap)tmpList.get(i);
				DownloadFileState downloadFileState = new DownloadFileState();

				// Each value goes through toString(), so a map with no entry for a key yields null
				// and a NullPointerException, which the catch below turns into LogicException 6.
				downloadFileState.setSpath(map.get("spath").toString());
				downloadFileState.setDpath(map.get("dpath").toString());
				downloadFileState.setFilesize(map.get("size").toString());
				downloadFileState.setFilemd5(map.get("md5").toString());
				downloadFileState.setFileoperation(map.get("operation").toString());
				
				addDownloadFileList(downloadFileState);
			}
		}
		catch(Exception e)
		{ 	e.printStackTrace();
    		// Every exception from reading or converting ends up as code 6 after its stack trace
    		// is printed, so callers see one code rather than the original cause.
    		throw new LogicException(6);
    	}
	}
	
	private void addDownloadFileList(DownloadFileState downloadFileState )
	{
		componentfilelist.add(downloadFileState);
	}
	
}
