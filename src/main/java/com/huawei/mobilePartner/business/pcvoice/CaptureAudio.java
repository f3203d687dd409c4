/*
 * A timer task that captures microphone audio and sends it over the serial port in fixed chunks.
 * The constructor opens a capture line in the shared 8 kHz format. On Mac OS X 10.4 or PowerPC
 * hardware it captures at 44.1 kHz instead and converts the stream down to 8 kHz. Each run reads
 * one chunk, writes it to the port and records it. cancel closes the line and saves the recording
 * on a separate thread.
 */
package com.huawei.mobilePartner.business.pcvoice;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import java.io.IOException;
import java.util.TimerTask;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.TargetDataLine;

/*采集PC麦克Timetask*/
class CaptureAudio extends TimerTask 
{
    AudioInputStream inputstream = null;

    AudioCommServer comm = null;

    private PCVoiceRecord record = PCVoiceRecord.getInstance();

    TargetDataLine line = null;

    byte[] data = null;

    byte[] staticData = null;

    int numBytesRead = 0;

    int framesize = 0;

    private LogConfig log = Log.getLog( CaptureAudio.class );
    
    private boolean fDiagExist = false;
    
    public CaptureAudio(AudioCommServer comm)
    {
        this.comm = comm;

         // 640 / 2 = 320 bytes, which is 160 samples of 16-bit mono, or 20 ms at 8 kHz.
         framesize = PCVoiceTools.getFrameSize()/2;  //320
        
        data = new byte[framesize];

        staticData =  new byte[framesize];
        
        for (int i = 0;i < framesize;i++)
        {
            staticData[i] = 0x00;
        }
        
        // Only an exception in run() clears this flag. After that, every later run returns at once
        // even though the timer keeps firing.
        fDiagExist = true;
        AudioFormat format = null;
        
        // Must choose the same way as the check further down, so that the sample-rate converter
        // only ever gets 44.1 kHz input. isPowerPC() starts a shell process and runs only when the
        // OS check fails.
        if( (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
         && System.getProperty("os.version").indexOf("10.4") > -1)
                  || isPowerPC() )
        {
            format = PCVoiceTools.getPCVoiceFormat104();
        }
        else{
            format = PCVoiceTools.getPCVoiceFormat();
        }
        
        DataLine.Info info = new DataLine.Info(TargetDataLine.class, format);
        
        // Returning here leaves line and inputstream null. run() then skips the read but still
        // sends the contents of data, which start out as zeros.
        if(!AudioSystem.isLineSupported(info))
        {
            log.error("TargetDataLine is not support!!!!!!");
            
            return; 
        }
         
        try
        {
            line = (TargetDataLine) AudioSystem.getLine(info);

			line.open(format, PCVoiceTools.getDatalineBufferSize());

            line.start();
            
            AudioInputStream stream = new AudioInputStream(line);

            if( (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
               && System.getProperty("os.version").indexOf("10.4") > -1)
                       || isPowerPC() )
            {

                 inputstream =  new SampleRateConverterStream(stream,PCVoiceTools.getPCVoiceFormat());
            }
            else 
            {
            	inputstream = stream;
            }
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Counts lines of the hardware profile that contain "PowerPC" and reads only the first
     * character of the output. Any character other than '0' gives true.
     */
    private boolean isPowerPC()
    {

        boolean result = false;
        java.lang.Runtime rt = java.lang.Runtime.getRuntime();
        String[] cmd = new String[] { "sh", "-c","system_profiler SPHardwareDataType | grep -c PowerPC"};
        try
        {
            Process ps = rt.exec( cmd );
            char ch = (char) ps.getInputStream().read();
            if (ch != '0')
            {
                result = true;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return result;

    }
    
    /**
     * Called about every 19 ms by the Timer. Only a -1 read result is checked, and a full
     * framesize chunk is sent and recorded each time.
     */
    public void run()
    {
        try
        {
            if(!fDiagExist)
            {
                return;
            }
            if ((inputstream != null) && (inputstream.read(data, 0, framesize) == -1))
            {
                log.error("声音采集stream 为空");
                return;
            }
            
            // With the static-volume setting on, the microphone is still read but silence of the
            // same length goes out instead.
            if ("true".equalsIgnoreCase(PublicConfig.PCVOICE_STATIC_VOLUME))
            {
                comm.writeToPort(staticData, 0, framesize);
                record.recordInputVoice(staticData,framesize);
            }
            else
            {
                comm.writeToPort(data, 0, framesize);

                record.recordInputVoice(data,framesize);
            }
        }
        catch (Exception e)
        {
            fDiagExist = false;
            log.error("Write to diag port exception: " + e.getMessage());
        }
        
    }
    
    /**
     * The capture line is released first. Saving the recording, which writes a file, runs on its
     * own thread, and this method then returns TimerTask's cancel result.
     */
    public boolean cancel()
    {
        if (line != null)
        {
            line.stop();
            line.flush();
            line.close();
            line = null;
        }
        Thread thr = new Thread(new Runnable()
        {
            public void run()
            {
                record.saveToFile();
            }
        });
        thr.start();
        return super.cancel();
    }
}
