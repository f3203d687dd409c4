/*
 * Plays audio that arrives from the serial port. writeToBuffer2 puts received bytes into a
 * 9600-byte BufferPipe and records them. A PlayThread repeatedly calls writeToLine2, which takes
 * up to 1280 bytes from the pipe and writes them to the playback line. The constructor opens the
 * line, applies the configured volume and clears earlier recordings. If the line cannot be
 * obtained or opened, it returns early and no playback thread starts.
 */
package com.huawei.mobilePartner.business.pcvoice;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import java.io.IOException;
import java.util.Arrays;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

public class PCVoiceOutput implements Runnable
{
    SourceDataLine line = null;

    private AudioFormat format = null;

    private FloatControl outputVolume = null;

    private final int FRAME_SIZE = PCVoiceTools.getFrameSize();

    private BufferPipe buffer;

    /**
     * 1280 bytes, which is 80 ms of 8 kHz 16-bit mono audio.
     */
    private int buffer_frame_size = FRAME_SIZE * 2;

    private int bufFrameNum = 0;
    /**
     * Starts at -1 so that the first setVolume call applies whatever setting is configured.
     */
    private int pre_pcvoice_volume = -1;
    private Thread thread = null;

    private PlayThread playThread = null;

    private byte[] nullFrame;

    private boolean startFlag = true;

    private PCVoiceRecord record = PCVoiceRecord.getInstance();

    private LogConfig log = Log.getLog( PCVoiceOutput.class );

    public PCVoiceOutput()
    {
        nullFrame = new byte[FRAME_SIZE];
        Arrays.fill(nullFrame, (byte) 0x00);
        buffer = new BufferPipe(PCVoiceTools.getBufferBufferSize());

        format = PCVoiceTools.getPCVoiceFormat();

        DataLine.Info info = new DataLine.Info(SourceDataLine.class, format);

        if (!AudioSystem.isLineSupported(info))
        {

            log.error("Line matching " + info + " not supported.");

            return;
        }
        try
        {
            line = (SourceDataLine) AudioSystem.getLine(info);

            line.addLineListener(new LinePlayListener());

            outputVolume = (FloatControl) line
                            .getControl(FloatControl.Type.MASTER_GAIN);

            // Opens the line with an 8000-byte buffer, which is half a second at 16000 bytes per
            // second.
            line.open(format, PCVoiceTools.getDatalineBufferSize());

            line.flush();
            
            setVolume();

        }
        catch (LineUnavailableException ex)
        {
            ex.printStackTrace();
            return;
        }

        // record.flushBuffer() empties both recordings, so a later saved file starts from this
        // playback session.
        line.start();
        line.flush();
        record.flushBuffer();

        // This thread only creates and starts the PlayThread, which includes that thread's 80 ms
        // start delay, and then ends.
        thread = new Thread(this);
        thread.start();

    }

    public int getBufFrameNum()
    {
        return bufFrameNum;
    }

    public boolean isDataLineReady()
    {
        if (line != null)
        {
            return true;
        }

        return false;
    }

    /**
     * drain() blocks until queued audio has played. The playback loop is told to stop only after
     * the line has been closed and cleared.
     */
    public void close()
    {
        if (line != null)
        {
            line.drain();
            line.stop();
            line.close();
            line = null;
        }

        if (playThread != null)
        {
            playThread.stopThread();
        }
    }

    public void setVolume()
    {
        if (outputVolume != null)
        {
        	int iValue = 10;
            try
            {
                iValue = Integer.parseInt(PublicConfig.PCVOICE_VOLUME_VALUE);
            }
            catch (Exception e)
            {
            	iValue = 10;
            }

            /*仅在音量被改变时才重新设置音量*/
        	if(pre_pcvoice_volume != iValue)
        	{
        		pre_pcvoice_volume = iValue;
        		// The setting is taken as tenths of the maximum output amplitude, converted to
        		// decibels, with 10 when it does not parse. For example, 5 gives about 6 dB below getMaximum().
        		float outputValue = (iValue <= 0) ? outputVolume.getMinimum()
        		                : outputVolume.getMaximum() + (float) (20.0 * Math.log10(iValue / 10.0));
        		// Clamping keeps settings above 10, which give a positive decibel offset, at the
        		// control's maximum. For example, 20 gives about 6 dB over the maximum and is
        		// clamped to it.
        		outputValue = Math.max(outputVolume.getMinimum(), Math.min(outputVolume.getMaximum(), outputValue));
                outputVolume.setValue(outputValue);

        	}
        }
    }
    /**
     * Checks the volume setting on every chunk, so a change takes effect within about 80 ms.
     */
    public void writeToLine2()
    {
        setVolume();
        byte[] data = new byte[buffer_frame_size];
        int numBytesRead = 0;
        try
        {
            // Blocks while the pipe is empty and returns at most 1280 bytes.
            numBytesRead = buffer.read(data, 0, buffer_frame_size);
            if (numBytesRead == -1)
            {
                return;
            }

            int numBytesRemaining = numBytesRead;

            // line.write may accept only part of the data, so the offset advances by what was
            // taken. For example, after 800 of 1280 bytes, the next call writes 480 bytes from
            // offset 800.
            while (numBytesRemaining > 0)
            {
                numBytesRemaining -= line.write(data, numBytesRead
                                - numBytesRemaining, numBytesRemaining);
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a closed pipe or a cleared line, ends this call quietly;
            // PlayThread calls again on its next pass.
            return;
        }

    }

    /**
     * Synchronizing on this instance keeps writers from interleaving in the pipe. The pipe may
     * drop or block on data as it fills.
     */
    public void writeToBuffer2(byte[] content, int len)
    {
        synchronized (this)
        {
            try
            {
                buffer.write(content, 0, len);

                // Records the full len as received, even if the pipe dropped part of it.
                record.recordOutputVoice(content, len);
            }
            catch (IOException e)
            {
                e.printStackTrace();

            }
        }
    }
    public void run()
    {

        playThread = new PlayThread(this);
        // NORM_PRIORITY + 5 is 10, the maximum thread priority.
        playThread.setPriority(Thread.NORM_PRIORITY + 5);

        playThread.startThread();

    }

}
