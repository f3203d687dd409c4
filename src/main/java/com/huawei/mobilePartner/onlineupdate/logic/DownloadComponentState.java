/*
 * Holds one downloadable update component: its name, source URL, save path, version, creation time
 * and version ID, plus the files listed in its file-list XML. The package-private constructor
 * stores the given values and then parses the XML. A built object therefore always has a non-null
 * file list. A parse failure surfaces as LogicException(6), and no object is returned. The
 * selected and correct flags start false and change only through their setters.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.common.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadComponentState {
	/**
	 * XPaths used by initComponentfilelist; each file element is read into a map keyed by the five
	 * property names below.
	 */
	public static final String componentnameXpath="root/component/name";
	public static final String componentfilesXpath="root/files/file";
	public static final String componentfilesProperties[]={"spath","dpath","size",
	"md5","operation"};
	
	/**
	 * Name passed in by the caller; the name read from the XML is kept separately below, and
	 * nothing here checks that the two match.
	 */
	private String componentname=null;
	private String componentnamefromfilelist=null;
	private List<DownloadFileState> componentfilelist=null;
	private String url=null;
	private String savpath=null;
	private String version=null;
	private boolean isSelected=false;
	private boolean isCorrect=false;
	private String createtime=null;
	public String getVersionID() {
		return versionID;
	}
	public void setVersionID(String versionID) {
		this.versionID = versionID;
	}
	private String versionID=null;
	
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
	 * @param filelistXmlPath 更新包文件列表的文件名
	 * @throws Exception
	 */
	DownloadComponentState(String filelistXmlPath ,String componentname,
			String url,String savpath,String version,String createtime,String versionID) throws Exception{
		// 设置更新包命名
		setComponentname(componentname);
		setUrl(url);
		setSavpath(savpath);
		setVersion(version);
		setCreatetime(createtime);
		setVersionID(versionID);
		// Parsing runs last, after every field has been set, so the file list is the only part
		// that depends on the XML.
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
	 * 分析更新包文件列表
	 * 
	 * @param fileListXmlPath 更新包文件列表路径
	 * @throws Exception 
	 */
    public void initComponentfilelist(String fileListXmlPath) throws Exception{
		// A fresh list is created on each call, so calling this again drops the earlier entries
		// rather than appending to them.
		componentfilelist=new ArrayList<DownloadFileState>();
		// A static switch on XMLTool, set before the parser is constructed.
		XMLTool.setImportExport(true);
		// 解析xml文件
		XMLTool xmlTool;
		try {
			Tools.logToControl( "err",fileListXmlPath);
			xmlTool = new XMLTool(fileListXmlPath);
			// 设置更新包命名
			setComponentnamefromfilelist(xmlTool.getNodeValue(componentnameXpath));
			// 获取文件列表
			List tmpList=xmlTool.quertyNodeTextValueByPath(this.componentfilesXpath, this.componentfilesProperties);
			
			// Each row is a map from property name to value; a row missing any of the five keys
			// throws on toString, which fails the whole component.
			for (int i = 0; i < tmpList.size(); i++) {
				HashMap tmepMap =(HashMap)tmpList.get(i);
				DownloadFileState downloadFileState=new DownloadFileState();
				downloadFileState.setSpath(tmepMap.get("spath").toString());
				downloadFileState.setDpath(tmepMap.get("dpath").toString());
				downloadFileState.setFilesize(tmepMap.get("size").toString());
				downloadFileState.setFilemd5(tmepMap.get("md5").toString());
				downloadFileState.setFileoperation(tmepMap.get("operation").toString());
				addDownloadFileList(downloadFileState);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure, including I/O, XML and missing-key errors, is reported as code 6, and
			// the original exception is only printed.
			throw new LogicException(6);
		}
		
		
    }
	
	private void addDownloadFileList(DownloadFileState downloadFileState) {
		componentfilelist.add(downloadFileState);
	}

}
