package com.huawei.mobilePartner.data.comm.server;

final class CommServerThread$2$2 extends Thread {
	final CommServerThread$2 outer;

	CommServerThread$2$2(CommServerThread$2 outer) {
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
