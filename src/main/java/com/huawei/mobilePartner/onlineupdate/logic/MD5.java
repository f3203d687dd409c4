/*
 * Computes a file's MD5 digest by streaming it in 8 KB chunks, so a large download is never held
 * in memory. Any error, such as a missing file, is printed and turned into an empty string instead
 * of being thrown. The stream is closed in finally whether or not reading succeeded.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of a downloaded file, compared (ignoring case) with the md5 of filelist.xml.
 */
public class MD5 {

	/**
	 * The MD5 of the file as 32 lower-case hex digits, "" when the file cannot be read.
	 */
	public static String getMD5(File file) {
		InputStream in = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				md.update(buffer, 0, len);
			}
			StringBuffer sb = new StringBuffer();
			byte[] digest = md.digest();
			for (int i = 0; i < digest.length; i++) {
				// The & 0xFF keeps each byte in 0..255, and the "0" pads single digits. Example:
				// byte 0x05 gives "5", written as "05". The result is always 32 lower-case digits.
				String stmp = Integer.toHexString(digest[i] & 0xFF);
				if (stmp.length() == 1) {
					sb.append("0");
				}
				sb.append(stmp);
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
