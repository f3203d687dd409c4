/*
 * Sets Unix permission bits on a path by running the external chmod command recursively, with 777
 * and 444 offered as modes. main creates three empty files and applies the full mode to their
 * folder.
 */
package com.huawei.mobilePartner.common.util;

import java.io.File;
import java.io.IOException;

public class Chmod {
	public final static String PERMISSION_MAX = "777";
	public final static String PERMISSION_READ = "444";

	public static void chmodFile(String fileName, String permission) {
		File file = new File(fileName);
		if (!file.exists()) {
			return;
		}
		String[] command = { "chmod", "-R", permission, fileName };
		Runtime runtime = Runtime.getRuntime();
		try {
			// The process is started but not awaited, so the change may land after return, and a
			// failure to start is ignored.
			runtime.exec(command);
		}
		catch (IOException e) {
		}
	}

	public static void main(String[] args) {
		try {
			String[] filenames = { "123.zip", "222.zip", "333.zip" };
			for (int i = 0; i < filenames.length; i++) {
				File file = new File("/Users/devuser/Desktop/sample/123/"
						+ filenames[i]);
				file.createNewFile();

			}
			chmodFile("/Users/devuser/Desktop/sample/123/", Chmod.PERMISSION_MAX);
		}
		catch (IOException e) {

			e.printStackTrace();
		}
	}
}
