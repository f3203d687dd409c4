/*
 * One file row for the update table: its name wrapped with an icon in an IconCellData, and its
 * size. The icon is picked at construction from two static icons, one for downloaded files and one
 * for files not yet downloaded, so setLocalIcon and setDownIcon only affect rows built afterwards.
 */
package com.huawei.mobilePartner.onlineupdate.ui;

import javax.swing.ImageIcon;

class UpdateFileData
{

	public IconCellData fileName;

	public long fileSize;
	
	//完成已经下载的文件图标和没有下载的文件图标
	private static ImageIcon ICON_LOCAL = new ImageIcon();
	
	private static ImageIcon ICON_DOWN = new ImageIcon();
	
	public UpdateFileData(String filename, long filesize, boolean hasDownloaded)
	{

		fileName = new IconCellData(getIcon(hasDownloaded), filename);

		fileSize = filesize;

	}
	
	public static void setLocalIcon(ImageIcon icon){
		ICON_LOCAL = icon;
	}
	
	public static void setDownIcon(ImageIcon icon){
		ICON_DOWN = icon;
	}
	
	public IconCellData getFileName(){
		return fileName;
	}
	
	public long getFileSize(){
		return fileSize;
	}

	private ImageIcon getIcon(boolean hasDownloaded)
	{
		if (hasDownloaded){
			return ICON_LOCAL;
		}else{
			return ICON_DOWN;
		}
	}
}
