/*
 * Connects to a serial port at 115200 baud, 8 data bits, 1 stop bit and no parity, and passes
 * every chunk of incoming bytes to the PCVoiceOutput set through setOuputDevice. Until a device is
 * set, bytes read are dropped. writeToPort sends bytes out on the same port. close must be the
 * last call: it stops events, closes both streams, and closes the port on a helper thread. If the
 * port has not closed after a fixed 2-second wait, close logs an error and removes the serial lock
 * files.
 */
package com.huawei.mobilePartner.business.pcvoice;

import com.huawei.mobilePartner.common.util.Tools;

import gnu.io.CommPortIdentifier;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

public class AudioCommServer implements SerialPortEventListener {
	public SerialPort serialPort;
	PCVoiceOutput outputDevice = null;
	public OutputStream outputStream;
	public InputStream inputStream;
	byte[] readBuffer = null;
	byte[] contentBytes = null;

	public String portIDStr = "-1";
	public boolean isAllowSend = true;
	int numBytes = 0;
	public static Object readWriteLock = new Object();
	/**
	 * Set only by the helper thread in close once serialPort.close() returns, and read after the
	 * 2-second wait to see whether it finished.
	 */
	private boolean bClosePortSuccess = false;

	public AudioCommServer(CommPortIdentifier portId)
			throws PortInUseException, IOException, TooManyListenersException,
			UnsupportedCommOperationException {
		// The port name is used as the owner name, and open waits up to 2000 ms before throwing
		// PortInUseException.
		serialPort = (SerialPort) (Object) portId.open(portId.getName(), 2000);
		inputStream = serialPort.getInputStream();
		outputStream = serialPort.getOutputStream();
		// The listener is registered before data-available notification is turned on, so each
		// event reaches serialEvent.
		serialPort.addEventListener(this);
		serialPort.notifyOnDataAvailable(true);
		serialPort.setSerialPortParams(115200, SerialPort.DATABITS_8,
				SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);		
		
		bClosePortSuccess = false;
	}

	public void close() throws IOException {
		// Events are turned off first so serialEvent does not read from the streams while they are
		// being closed.
		serialPort.notifyOnDataAvailable(false);
		outputStream.close();
		inputStream.close();
		serialPort.removeEventListener();
		// Make serialPort.close() in sub thread, in case that serialPort.close() will get blocked.
		Thread tr = new Thread(new Runnable() {
			public void run() {
				serialPort.close();
				bClosePortSuccess = true;
			}
		});
		tr.start();
		try {
			// The wait is always the full 2 seconds, even when the port closes at once.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		tr.stop();
		tr = null;
		if(!bClosePortSuccess){
			// close did not finish in time: remove the serial lock files
			Tools.logToControl("err", "AudioCommServer close() failed, remove lock file.");
			String[] cmd = { "sh", "-c", "rm -f /var/lock/LK.*"};  
			Runtime run = Runtime.getRuntime();  
            run.exec(cmd);  
            try {  
                Thread.sleep(100);  
            } catch (InterruptedException e) {  
                e.printStackTrace();  
            } 
		}
		isAllowSend = false;
	}

	public void setOuputDevice(PCVoiceOutput output) {
		this.outputDevice = output;
	}

	/**
	 * Write and flush errors are swallowed, so callers cannot tell whether the bytes were sent.
	 */
	public void writeToPort(byte[] msg, int offset, int len) {
		try {
			outputStream.write(msg, offset, len);
			outputStream.flush();
		} catch (Exception e) {
		}
	}

	public void serialEvent(SerialPortEvent event) {
		switch (event.getEventType()) {
		// SerialPortEvent defines 1 as DATA_AVAILABLE; all other event types are ignored.
		case 1:
			try {
				// Drains whatever has arrived. Only numBytes are copied out, because read can
				// return fewer bytes than available reported: if 320 bytes are available and read
				// returns 300, a 300-byte array is passed on.
				while (inputStream.available() > 0) {
					readBuffer = new byte[inputStream.available()];
					numBytes = inputStream.read(readBuffer);
					contentBytes = new byte[numBytes];
					System.arraycopy(readBuffer, 0, contentBytes, 0, numBytes);
					if (outputDevice != null) {
						outputDevice.writeToBuffer2(contentBytes, numBytes);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
