/*
 * The watcher wraps this Runnable in a thread when the device is removed. It runs
 * DriveEvulsionSearch.test on the pcui device path and turns any exception into a log line.
 */
package com.huawei.mobilePartner.data.comm.server;

final class FileDeletedRunnable implements Runnable {
	final JNotifyTestListener outer;

	FileDeletedRunnable(JNotifyTestListener outer) {
		this.outer = outer;
	}

	/**
	 * Runs the removal search for the pcui port on its own thread, so the watcher callback is not
	 * held up. Errors are only logged.
	 */
	public void run() {
		try {
			DriveEvulsionSearch driveEvulsionSearch = new DriveEvulsionSearch();
			driveEvulsionSearch.test("/dev/ttyUSB_utps_pcui");
		} catch (Exception e) {
			CommServerThread.logger
					.error("fileDeleted execption" + e.toString());
		}
	}
}
