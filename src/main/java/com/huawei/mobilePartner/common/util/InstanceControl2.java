/*
 * Keeps one copy of the program running by using a loopback TCP port as both a lock and a signal.
 * The running copy's run binds the port and loops on accept. A later start calls checkSocket: a
 * successful connect means the port is taken, and that same connection makes the running copy
 * bring its main window forward. run never returns once the port is bound, so it needs a thread of
 * its own.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.Frame;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.SwingUtilities;

/**
 * 单实例控制: the running program listens on a loopback port. A second start finds it with
 * checkSocket, which also brings the running program's main window to the front.
 */
public class InstanceControl2 {

	private static LogConfig log = Log.getLog(InstanceControl2.class);

	/** Loopback port of the running program. */
	private static final int PORT = 38517;

	/** How long checkSocket waits for the running program, in milliseconds. */
	private static final int CONNECT_TIMEOUT = 1000;

	/**
	 * 检查是否已有程序运行: true when another copy listens on the port.
	 */
	public static boolean checkSocket() {
		Socket socket = new Socket();
		try {
			// Any process accepting on the port counts as a running copy; the timeout bounds the
			// wait when nothing answers.
			socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), CONNECT_TIMEOUT);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				log.info("close check socket failed: " + e.toString());
			}
		}
	}

	/**
	 * Listens on the port for the rest of the program's life; each start of a second copy brings
	 * the main window to the front. Returns at once when the port cannot be opened.
	 */
	public void run() {
		ServerSocket server = null;
		try {
			// Bound to the loopback address, the port takes connections only from the same
			// machine; a taken port makes the constructor throw and run return.
			server = new ServerSocket(PORT, 5, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			log.error("listen on port " + PORT + " failed: " + e.toString());
			return;
		}
		while (true) {
			try {
				Socket socket = server.accept();
				// The connection carries no data, because its arrival is the whole request, so it
				// is closed at once.
				socket.close();
				showMainWindow();
			} catch (IOException e) {
				log.error("accept on port " + PORT + " failed: " + e.toString());
			}
		}
	}

	private void showMainWindow() {
		// The window is changed on the Swing event thread, since this code runs on the listening
		// thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				AppFrame frame = AppFrame.frame;
				if (frame == null) {
					return;
				}
				if ((frame.getExtendedState() & Frame.ICONIFIED) != 0) {
					// Clearing only the ICONIFIED bit restores a minimised window and keeps any
					// maximised bits.
					frame.setExtendedState(frame.getExtendedState() & ~Frame.ICONIFIED);
				}
				frame.setVisible(true);
				frame.toFront();
			}
		});
	}
}
