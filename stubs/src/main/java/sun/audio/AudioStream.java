/*
 * Stand-in for sun.audio.AudioStream, which JDK 9 removed. It wraps a sound file's stream and
 * reports its length in bytes; AudioPlayer plays it through javax.sound.
 */
package sun.audio;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AudioStream extends FilterInputStream {
    private final byte[] data;

    public AudioStream(InputStream in) throws IOException {
        super(null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        data = out.toByteArray();
        this.in = new BufferedInputStream(new java.io.ByteArrayInputStream(data));
    }

    /**
     * Counts the whole file, header included, whereas the JDK class counted only the audio data.
     */
    public int getLength() {
        return data.length;
    }

    byte[] getData() {
        return data;
    }
}
