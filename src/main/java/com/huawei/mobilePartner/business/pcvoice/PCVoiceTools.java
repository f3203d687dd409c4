/*
 * Holds the shared audio settings: the 8 kHz 16-bit mono format, a 44.1 kHz capture variant, the
 * line and pipe buffer sizes, and the 640-byte frame.
 */
package com.huawei.mobilePartner.business.pcvoice;

import javax.sound.sampled.AudioFormat;

public class PCVoiceTools
{
    private static AudioFormat format = null;
    
    private static AudioFormat format104 = null;
    
    /**
     * 8000 bytes is half a second at 16000 bytes per second.
     */
    private static int dataLineBufferSize = 8000;
    
    /**
     * 9600 bytes is 600 ms of audio at 16000 bytes per second.
     */
    private static int bufferBufferSize = 9600;  
    

    private final static int FRAMESIZE = 640;    //8kHz 16位单声道下，640字节为40ms

    /**
     * Return the AudioFormat that is currently being used
     * 
     * @return current AudioFormat
     */
    public static AudioFormat getPCVoiceFormat()
    {
        if (format == null)
        {
            // Signed PCM with 2-byte frames at 8000 frames per second, little-endian (false),
            // which is 16000 bytes per second.
            format = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 8000f, 16, 1, 2, 8000f, false);
        }

        return format;
    }

    public static AudioFormat getPCVoiceFormat104()
    {
        if (format104 == null) {
            format104 = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 44100f, 16, 1, 2, 44100f, false);
        }
        return format104;
    }
    
    public static int getDatalineBufferSize()
    {
        return dataLineBufferSize;
    }
    
    public static int getFrameSize()
    {
        return FRAMESIZE;
    }

    public static int getBufferBufferSize()
    {
        return bufferBufferSize;
    }
}
