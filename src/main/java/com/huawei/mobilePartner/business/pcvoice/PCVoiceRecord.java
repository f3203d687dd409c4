/*
 * A single shared recorder that keeps microphone bytes and received bytes in two in-memory
 * streams. saveToFile passes both to MixingAudioInputStream in the 8 kHz format and writes the
 * result as record.wav under the working directory's log folder. flushBuffer swaps in new empty
 * streams.
 */
package com.huawei.mobilePartner.business.pcvoice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class PCVoiceRecord
{
    private static PCVoiceRecord instance = null;

    private ByteArrayOutputStream pcvoiceinput = null;

    public ByteArrayOutputStream pcvoiceoutput = null;

    /**
     * The instance is created lazily on the first call.
     */
    public static PCVoiceRecord getInstance()
    {
        if (instance == null)
        {
            instance = new PCVoiceRecord();
        }
        return instance;
    }

    private PCVoiceRecord()
    {
        pcvoiceinput = new ByteArrayOutputStream();
        
        pcvoiceoutput = new ByteArrayOutputStream();
    }

    /**
     * Both record methods share the instance's monitor, so the capture timer and the serial event
     * thread take turns writing.
     */
    public synchronized void recordInputVoice(byte[] data,int len)
    {
        if (pcvoiceinput != null)
        {
            pcvoiceinput.write(data, 0, len);
        }
    }

    public synchronized void recordOutputVoice(byte[] data,int len)
    {
        if (pcvoiceoutput != null)
        {
            pcvoiceoutput.write(data, 0, len);
        }
    }

    /**
     * Replacing each stream discards everything recorded so far.
     */
    public void flushBuffer()
    {
        if (pcvoiceinput != null)
        {
            try
            {
                pcvoiceinput.flush();
                pcvoiceinput = null;
                pcvoiceinput = new ByteArrayOutputStream();

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        if (pcvoiceoutput != null)
        {
            try
            {
                pcvoiceoutput.flush();
                pcvoiceoutput = null;
                pcvoiceoutput = new ByteArrayOutputStream();

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does not clear the buffers, so a second save without flushBuffer in between includes the
     * earlier audio again.
     */
    public void saveToFile()
    {
        String fileStr = System.getProperty("user.dir");

        File file = new File(fileStr + "/log/" + "record.wav");

        AudioFormat format = PCVoiceTools.getPCVoiceFormat();

        List audioStreamList = new ArrayList();
        
        byte[] audioBytesInput = pcvoiceinput.toByteArray();

        ByteArrayInputStream baisInput = new ByteArrayInputStream(audioBytesInput);

        // The length is given in frames. For example, 16000 bytes at a 2-byte frame size is 8000
        // frames, or one second.
        AudioInputStream audioPcvoiceInputStream = new AudioInputStream(baisInput, format,
                        audioBytesInput.length / format.getFrameSize());

        byte[] audioBytesOutput = pcvoiceoutput.toByteArray();

        ByteArrayInputStream baisOutput = new ByteArrayInputStream(audioBytesOutput);

        AudioInputStream audioPcvoiceOutputStream = new AudioInputStream(baisOutput, format,
                        audioBytesOutput.length / format.getFrameSize());
        
        audioStreamList.add(audioPcvoiceOutputStream);
        audioStreamList.add(audioPcvoiceInputStream);
        
        AudioInputStream audioInputStream = new MixingAudioInputStream(format,audioStreamList);
        try
        {
            // The old file is deleted first, so the WAVE writer always creates the file fresh.
            file.delete();
            AudioSystem.write(audioInputStream, AudioFileFormat.Type.WAVE, file);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
