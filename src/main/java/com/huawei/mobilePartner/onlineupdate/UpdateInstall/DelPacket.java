/*
 * Deletes the files an install leaves behind. delPacketZip removes a single file, and delPacketApp
 * removes a file or a whole folder tree. The boolean results of File.delete are ignored, so a
 * failed delete goes unnoticed.
 */
package com.huawei.mobilePartner.onlineupdate.UpdateInstall;

import java.io.File;

/**
 * Removes what an install leaves behind: the downloaded package and the unpacked program.
 */
public class DelPacket {

	/**
	 * 删除压缩包
	 */
	public void delPacketZip(String zipfilename) {
		new File(zipfilename).delete();
	}

	/**
	 * 删除解压后的程序（文件或文件夹）
	 */
	public void delPacketApp(String appfilename) {
		delete(new File(appfilename));
	}

	/**
	 * Children are deleted before the folder because File.delete cannot remove a non-empty
	 * directory. listFiles returns null for a plain file or an unreadable path, which stops the
	 * recursion there.
	 */
	private void delete(File f) {
		File[] list = f.listFiles();
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				delete(list[i]);
			}
		}
		f.delete();
	}
}
