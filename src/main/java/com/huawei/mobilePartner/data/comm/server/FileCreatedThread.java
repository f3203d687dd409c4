/*
 * Thread started by the file watcher when a device node appears; its only work is to call
 * CommServerThread.fileCreatedHandler.
 */
package com.huawei.mobilePartner.data.comm.server;

final class FileCreatedThread extends Thread {
	final JNotifyTestListener outer;

	FileCreatedThread(JNotifyTestListener outer) {
		this.outer = outer;
	}

	/**
	 * Handles device arrival on its own thread, so the file watcher callback returns at once.
	 */
	@Override
	public void run() {
		CommServerThread.fileCreatedHandler();
	}
}
