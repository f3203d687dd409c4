/*
 * Wraps a private Mixer InputStream in an AudioInputStream that reports the given format, so
 * callers read the mix like any other audio stream. On each read call, Mixer pulls the same number
 * of bytes from every input that has not yet ended and decodes them with the shared format's byte
 * order. It then adds the inputs sample by sample in an int array and writes the clamped sums back
 * as 16-bit values. All inputs must already be in that one format, because their bytes are decoded
 * with its frame size and endianness; close closes every input.
 */
package com.huawei.mobilePartner.business.pcvoice;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * 把几路同格式（16位有符号PCM）的音频混成一路：各路采样相加（超出16位范围时截断），
 * 长度为最长的一路，较短的一路结束后按静音计。
 */
public class MixingAudioInputStream extends AudioInputStream
{
    public MixingAudioInputStream(AudioFormat format, List audioStreams)
    {
        super(new Mixer(format, audioStreams), format, maxFrameLength(audioStreams));
    }

    /**
     * Returns NOT_SPECIFIED as soon as any input's length is unknown, because the mixed length
     * cannot then be known. An empty list gives 0. Example: inputs of 800 and 1200 frames give
     * 1200.
     */
    private static long maxFrameLength(List audioStreams)
    {
        long max = 0;
        for (int i = 0; i < audioStreams.size(); i++)
        {
            long length = ((AudioInputStream) audioStreams.get(i)).getFrameLength();
            if (length == AudioSystem.NOT_SPECIFIED)
            {
                return AudioSystem.NOT_SPECIFIED;
            }
            max = Math.max(max, length);
        }
        return max;
    }

    private static class Mixer extends InputStream
    {
        private final AudioFormat format;

        private final List streams;

        private final boolean[] ended;

        Mixer(AudioFormat format, List streams)
        {
            this.format = format;
            this.streams = streams;
            // One flag per input, in list order. A flag is set once that input's read returns -1,
            // so later calls skip it instead of reading past its end.
            this.ended = new boolean[streams.size()];
        }

        public int read() throws IOException
        {
            // AudioInputStream reads whole frames only
            throw new IOException("a 16-bit stream cannot be read byte by byte");
        }

        /**
         * Gets its result by filling the scratch buffer from each live input in turn and
         * accumulating into mix. It then writes the clamped mix into b and returns the largest
         * whole-frame byte count that any input supplied on this call.
         */
        public int read(byte[] b, int off, int len) throws IOException
        {
            int frameSize = format.getFrameSize();
            // Trims len down to whole frames so no frame is split across calls; for example,
            // frameSize 4 and len 10 become 8. A len smaller than one frame returns 0 without
            // reading anything.
            len -= len % frameSize;
            if (len <= 0)
            {
                return 0;
            }
            // One int per 16-bit sample; len/2 relies on two bytes per sample. Ints let the sum of
            // several inputs go past the short range before clamping.
            int[] mix = new int[len / 2];
            int maxRead = -1;
            // Reused for every input. Only the first got bytes are decoded, so bytes left over
            // from an earlier input are never summed twice.
            byte[] buf = new byte[len];
            for (int s = 0; s < streams.size(); s++)
            {
                if (ended[s])
                {
                    continue;
                }
                AudioInputStream stream = (AudioInputStream) streams.get(s);
                int got = 0;
                // Loops because a single read may return fewer bytes than asked. An input that
                // ends partway still contributes the bytes it gave before ending.
                while (got < len)
                {
                    int n = stream.read(buf, got, len - got);
                    if (n < 0)
                    {
                        ended[s] = true;
                        break;
                    }
                    got += n;
                }
                // Drops a trailing partial frame so that only whole frames are mixed.
                got -= got % frameSize;
                maxRead = Math.max(maxRead, got);
                // An input that gave fewer bytes adds nothing past its end, which is how a shorter
                // input counts as silence.
                for (int i = 0; i < got / 2; i++)
                {
                    mix[i] += sample(buf, i * 2);
                }
            }
            // maxRead stays -1 when every input was already ended, and is 0 when the live inputs
            // gave no whole frame. In either case the call returns 0 only while some input is
            // still open, and -1 otherwise.
            if (maxRead <= 0)
            {
                return maxRead == 0 && !allEnded() ? 0 : -1;
            }
            for (int i = 0; i < maxRead / 2; i++)
            {
                // Clamps to the 16-bit range; for example, 30000 + 10000 = 40000 is written as
                // 32767, and -40000 as -32768.
                int v = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, mix[i]));
                if (format.isBigEndian())
                {
                    // v >> 8 supplies the high byte and the byte cast keeps the low byte; their
                    // order follows the format's endianness, matching sample.
                    b[off + i * 2] = (byte) (v >> 8);
                    b[off + i * 2 + 1] = (byte) v;
                }
                else
                {
                    b[off + i * 2] = (byte) v;
                    b[off + i * 2 + 1] = (byte) (v >> 8);
                }
            }
            return maxRead;
        }

        private int sample(byte[] b, int off)
        {
            if (format.isBigEndian())
            {
                // The short cast sign-extends, so the big-endian bytes 0xFF 0xFE decode to -2
                // rather than 65534.
                return (short) (((b[off] & 0xff) << 8) | (b[off + 1] & 0xff));
            }
            return (short) (((b[off + 1] & 0xff) << 8) | (b[off] & 0xff));
        }

        private boolean allEnded()
        {
            for (int i = 0; i < ended.length; i++)
            {
                if (!ended[i])
                {
                    return false;
                }
            }
            return true;
        }

        /**
         * Closes every input in list order, including inputs that have already ended.
         */
        public void close() throws IOException
        {
            for (int s = 0; s < streams.size(); s++)
            {
                ((AudioInputStream) streams.get(s)).close();
            }
        }
    }
}
