/*
 * Wraps a private Converter InputStream in an AudioInputStream that reports the target format.
 * Converter keeps a sliding pair of mono source samples (prev, next) and a fractional position
 * between them. Each convertFrame call reads as many source frames as needed to bring position
 * below 1, interpolates one value and writes it into the one-frame pending buffer. read copies
 * bytes out of pending and converts a new frame whenever pending is used up, so output is produced
 * lazily, one frame at a time. The target must also use two bytes per channel, because frames are
 * written that way.
 */
package com.huawei.mobilePartner.business.pcvoice;

import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * 16位PCM采样率转换（如44.1 kHz采集转为8 kHz的PC语音格式），线性插值。
 * 源与目标都为16位有符号PCM；多声道源取各声道的平均值。
 */
public class SampleRateConverterStream extends AudioInputStream
{
    public SampleRateConverterStream(AudioInputStream source, AudioFormat targetFormat)
    {
        // The length is reported as NOT_SPECIFIED, so readers must read until read returns -1.
        super(new Converter(source, targetFormat), targetFormat, AudioSystem.NOT_SPECIFIED);
    }

    private static class Converter extends InputStream
    {
        private final AudioInputStream source;

        private final AudioFormat sourceFormat;

        private final AudioFormat targetFormat;

        /** 每个目标采样在源采样中前进的步长 */
        private final double step;

        /** 当前目标采样在源中的位置（相对于prev） */
        private double position = 0;

        /**
         * prev and next are the two latest mono source samples; the output value lies between them
         * at fraction position.
         */
        private int prev;

        private int next;

        /**
         * Set by the first convertFrame call, which then fills both prev and next from the first
         * source sample.
         */
        private boolean started = false;

        /**
         * Once true, read stops converting: it returns the bytes already copied, and every later
         * call returns -1 without touching the source.
         */
        private boolean ended = false;

        /** 已转换但未读出的字节 */
        private final byte[] pending;

        /**
         * pendingPos is the next byte to copy and pendingLen is the number of bytes filled. Both
         * start at 0, so the first read triggers a conversion.
         */
        private int pendingPos;

        private int pendingLen;

        Converter(AudioInputStream source, AudioFormat targetFormat)
        {
            this.source = source;
            this.sourceFormat = source.getFormat();
            this.targetFormat = targetFormat;
            // Example: 44100 / 8000 = 5.5125 source samples per output sample. When upsampling the
            // step is below 1, so the same source pair serves several outputs.
            this.step = sourceFormat.getSampleRate() / targetFormat.getSampleRate();
            // Sized to one target frame; convertFrame fills channels * 2 bytes of it.
            this.pending = new byte[targetFormat.getFrameSize()];
        }

        /** 读一个源帧，各声道平均为一个采样；流结束时返回false */
        private boolean readSourceSample() throws IOException
        {
            int frameSize = sourceFormat.getFrameSize();
            byte[] frame = new byte[frameSize];
            int off = 0;
            // Loops because a read may return only part of a frame. If the source ends mid-frame,
            // that partial frame is discarded and false is returned.
            while (off < frameSize)
            {
                int n = source.read(frame, off, frameSize - off);
                if (n < 0)
                {
                    return false;
                }
                off += n;
            }
            int channels = sourceFormat.getChannels();
            int sum = 0;
            for (int c = 0; c < channels; c++)
            {
                // The c * 2 offsets rely on two bytes per channel in the source frame as well.
                sum += toSample(frame, c * 2, sourceFormat.isBigEndian());
            }
            // Shifts the window first, so the old next becomes prev before the new sample is
            // stored.
            prev = next;
            // Integer division truncates toward zero; for example, channel values 1000 and -1001
            // sum to -1 and average to 0.
            next = sum / channels;
            return true;
        }

        private static int toSample(byte[] b, int off, boolean bigEndian)
        {
            if (bigEndian)
            {
                return (short) (((b[off] & 0xff) << 8) | (b[off + 1] & 0xff));
            }
            return (short) (((b[off + 1] & 0xff) << 8) | (b[off] & 0xff));
        }

        /** 生成下一个目标帧到pending */
        private boolean convertFrame() throws IOException
        {
            if (!started)
            {
                started = true;
                if (!readSourceSample())
                {
                    return false;
                }
                // Makes both ends equal to the first sample, so the first output is exactly that
                // sample at position 0.
                prev = next;
            }
            // Advances the pair until the output point lies between prev and next. Example with
            // step 5.5125: after the first output, position is 5.5125, so five source samples are
            // read and position drops to 0.5125.
            while (position >= 1)
            {
                if (!readSourceSample())
                {
                    return false;
                }
                position -= 1;
            }
            // Linear interpolation; for example, prev 100, next 200 and position 0.25 give 125.
            int sample = (int) Math.round(prev + (next - prev) * position);
            // The step is added after the current value is computed, so the next call knows how
            // far it must advance.
            position += step;
            int channels = targetFormat.getChannels();
            boolean bigEndian = targetFormat.isBigEndian();
            // The single mono value is copied to every target channel.
            for (int c = 0; c < channels; c++)
            {
                int off = c * 2;
                if (bigEndian)
                {
                    pending[off] = (byte) (sample >> 8);
                    pending[off + 1] = (byte) sample;
                }
                else
                {
                    pending[off] = (byte) sample;
                    pending[off + 1] = (byte) (sample >> 8);
                }
            }
            pendingPos = 0;
            pendingLen = channels * 2;
            return true;
        }

        public int read() throws IOException
        {
            byte[] b = new byte[1];
            // Masks to 0..255 so that a data byte of -1 is not mistaken for end of stream.
            return read(b, 0, 1) < 0 ? -1 : (b[0] & 0xff);
        }

        public int read(byte[] b, int off, int len) throws IOException
        {
            int count = 0;
            while (count < len)
            {
                if (pendingPos >= pendingLen)
                {
                    // ended is tested first, so the source is never read again once it has run
                    // out.
                    if (ended || !convertFrame())
                    {
                        ended = true;
                        break;
                    }
                }
                b[off + count++] = pending[pendingPos++];
            }
            // When the source ends mid-request, returns a short count, then -1 on the next call. A
            // len of 0 returns 0 until the stream has ended.
            return (count == 0 && ended) ? -1 : count;
        }

        public void close() throws IOException
        {
            source.close();
        }
    }
}
