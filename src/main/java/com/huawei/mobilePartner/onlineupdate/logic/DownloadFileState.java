/*
 * Holds one entry from a component's file list: source path, destination path, size, MD5 and
 * operation, all stored as the strings read from the XML. It also has a correctness flag that
 * starts false. Nothing here parses or checks the values.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

public class DownloadFileState
{
	private String spath = null;
	private String dpath = null;
	private String filesize = null;
	private String fileoperation = null;
	private String filemd5 = null;
	private boolean isCorrect = false;
	
	
	
	
	public String getSpath() {
		return spath;
	}
	public void setSpath(String spath) {
		this.spath = spath;
	}
	public String getDpath() {
		return dpath;
	}
	public void setDpath(String dpath) {
		this.dpath = dpath;
	}
	public String getFilesize() {
		return filesize;
	}
	public void setFilesize(String filesize) {
		this.filesize = filesize;
	}
	public String getFileoperation() {
		return fileoperation;
	}
	public void setFileoperation(String fileoperation) {
		this.fileoperation = fileoperation;
	}
	public String getFilemd5() {
		return filemd5;
	}
	public void setFilemd5(String md5) {
		this.filemd5 = md5;
	}
	public boolean isCorrect() {
		return isCorrect;
	}
	
	public void setCorrect(boolean isCorrect) {
		this.isCorrect = isCorrect;
	}
	
	
}
