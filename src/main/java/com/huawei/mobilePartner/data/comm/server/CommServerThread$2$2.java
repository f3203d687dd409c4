package com.huawei.mobilePartner.data.comm.server;

final class CommServerThread$2$2 extends Thread {
	final JNotifyTestListener outer;

	CommServerThread$2$2(JNotifyTestListener outer) {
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
