/*
 * Opens a serial port at 115200 baud, 8 data bits, 1 stop bit and no parity, and moves audio bytes
 * both ways over it. Received bytes come in as data-available events, and serialEvent hands each
 * chunk to the PCVoiceOutput set through setOuputDevice. writeToPort sends outgoing bytes. close
 * stops events and releases the streams and the port.
 */
package com.huawei.mobilePartner.business.pcvoice;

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
    
    /**
     * Stays null until setOuputDevice is called; until then, bytes received in serialEvent are
     * read and then dropped.
     */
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
     * Set true by the helper thread in close() once serialPort.close() returns; close() reads it
     * after its 2-second wait.
     */
    private boolean bClosePortSuccess = false;

    public AudioCommServer(final CommPortIdentifier portId)
            throws PortInUseException, IOException, 
            TooManyListenersException, UnsupportedCommOperationException
    {
        // The port is opened with its own name as owner and a 2000 ms timeout, and throws
        // PortInUseException if another owner holds it.
        serialPort = (SerialPort)portId.open(portId.getName(), 2000);
        inputStream = serialPort.getInputStream();
        outputStream = serialPort.getOutputStream();
        // The listener must be registered before data-available notification is enabled, so that
        // every event reaches serialEvent.
        serialPort.addEventListener(this);
        serialPort.notifyOnDataAvailable(true);
        serialPort.setSerialPortParams(115200, 8, 1, SerialPort.PARITY_NONE);
        
        bClosePortSuccess = false;
    }

    /**
     * Event delivery and both streams are shut down before the port itself is closed, so
     * serialEvent gets no more data while the port is released.
     */
    public void close() throws IOException {
        serialPort.notifyOnDataAvailable(false);
        outputStream.close();
        inputStream.close();
        serialPort.removeEventListener();

        // serialPort.close() runs on its own thread, so this method waits at most about 2 seconds
        // for it however long the close takes.
        Thread tr = new Thread(new Runnable() {
            public void run() {
            	serialPort.close(); 
                bClosePortSuccess = true;
            }
        });
        tr.start();
        
        try
        {
            Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        
        // The helper thread is stopped whether or not the port close finished.
        tr.stop();
        tr = null;
        
        /*串口未能正常关闭时，移除锁文件*/
        if (!bClosePortSuccess)
        {
            System.err.println("AudioCommServer close() failed, remove lock file.");
            // Runs through a shell so the LK.* pattern expands to the lock files; the 100 ms sleep
            // that follows gives the process time to run, because exec returns without waiting.
            String[] cmd = new String[]{"sh", "-c", "rm -f /var/lock/LK.*"};
            Runtime run = Runtime.getRuntime();//返回与当前的Java应用程序相关的运行时对象
            
            run.exec(cmd);//启动另一个进程来执行命令
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        
        isAllowSend = false;
    }
    
    public void setOuputDevice(PCVoiceOutput output)
    {
        outputDevice = output;
    }

    /**
     * Each write is flushed at once; any exception is caught here and the bytes are lost without
     * notice.
     */
    public void writeToPort(byte[] msg, int offset, int len)
    {
        try
        {
            outputStream.write(msg, offset, len);
            outputStream.flush();
        }
        catch (Exception e)
        {
            
        }
    }

    /**
     * Drains everything the stream reports as available, one chunk per pass. For example, with 500
     * bytes available, a 500-byte array is read and a copy of exactly numBytes bytes is passed on.
     */
    public void serialEvent(final SerialPortEvent event) {
        switch (event.getEventType()) {
            case SerialPortEvent.DATA_AVAILABLE:
                try {
                    while (inputStream.available() > 0) {
                        // A new array is made on every pass, sized to what the stream reports at
                        // that moment.
                        readBuffer = new byte[inputStream.available()];
                        numBytes = inputStream.read(readBuffer);
                        contentBytes = new byte[numBytes];
                        System.arraycopy(readBuffer, 0, contentBytes, 0, numBytes);
                        if( outputDevice != null )
                        {
                            outputDevice.writeToBuffer2(contentBytes,numBytes);
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                
                break;
            default:
                break;
        }
    }

}
