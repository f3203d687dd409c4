/*
 * Wraps the native NDIS library, loaded once from lib/ under the class path as libNDIS.dylib when
 * os.name is Mac OS X (any case) and libNDIS.so otherwise, and runs the NetworkConfig program from
 * that lib directory. The static field instance is built before the static block runs, so a failed
 * load swaps in NoNdisServer and getInstance hands that out instead.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.io.IOException;

public class NdisServer {
	private static NdisServer instance = new NdisServer();
	public static boolean exit = true;

	public native int connect(String paramString1, String paramString2,
			String paramString3, String paramString4);

	public native void disconnect();

	public native int getStatus();

	public native boolean ndisOpen();
	
	public native boolean ndisClose();

	/**
	 * path becomes the class path plus /lib/, with the replaceStr1 calls turning "\/" and "\" into
	 * "/"; addNDISSetting builds the program path from it.
	 */
	private NdisServer() {
		XMLTool.setImportExport(true);
		this.path = (XMLTool.getClassPath() + "/lib/");
		this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
		this.path = TextUtil.replaceStr1(this.path, "\\", "/");
	}

	public static synchronized NdisServer getInstance() {
		if (instance == null) {
			instance = new NdisServer();
		}
		return instance;
	}

	private String path = "";

	static {
		String path = null;
		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
			path = Tools.getClassPath() + "/lib/libNDIS.dylib";
		else {
			path = Tools.getClassPath() + "/lib/libNDIS.so";
		}
		try {
			System.load(path);
		} catch (Throwable e) {
			// without the library there is no NDIS: the instance below answers for it
			e.printStackTrace();
			instance = new NoNdisServer();
		}
	}

	/**
	 * Used when lib/libNDIS cannot be loaded: no NDIS interface is there, so it cannot be opened,
	 * is never connected (status 0) and a connect fails; disconnect and close do nothing.
	 */
	private static class NoNdisServer extends NdisServer {
		public int connect(String apn, String user, String pass, String protocol) {
			return 0;
		}

		public void disconnect() {
		}

		public int getStatus() {
			return 0;
		}

		public boolean ndisOpen() {
			return false;
		}

		public boolean ndisClose() {
			return false;
		}
	}

	/**
	 * Runs NetworkConfig with the four values as arguments, waits, and returns its exit code, or
	 * -1 if it cannot be started or the wait is interrupted.
	 */
	public int addNDISSetting(String name, String pass, String number,
			String prorocol) {
		String[] cmd = new String[5];
		cmd[0] = (this.path + "NetworkConfig");
		cmd[1] = name;
		cmd[2] = pass;
		cmd[3] = number;
		cmd[4] = prorocol;
		Runtime runPro = Runtime.getRuntime();
		Process pro = null;
		int proType = -1;
		try {
			pro = runPro.exec(cmd);
			try {
				proType = pro.waitFor();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return proType;
	}
}
