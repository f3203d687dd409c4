/*
 * Stand-in for sun.audio.AudioPlayer, which JDK 9 removed. start() plays an AudioStream through a
 * javax.sound Clip, stop() ends it. Where the machine has no sound device the clip cannot open and
 * nothing is played.
 */
package sun.audio;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class AudioPlayer extends Thread {
    public static final AudioPlayer player = new AudioPlayer();

    private final Map<InputStream, Clip> clips = new ConcurrentHashMap<>();

    /**
     * Unlike the JDK class, whose constructor starts the player thread, this thread is never
     * started; clips play on javax.sound's own threads.
     */
    private AudioPlayer() {
        super("Audio Player");
    }

    public synchronized void start(InputStream in) {
        if (!(in instanceof AudioStream)) {
            return;
        }
        try {
            Clip clip = AudioSystem.getClip();
            clip.open(AudioSystem.getAudioInputStream(new ByteArrayInputStream(((AudioStream) in).getData())));
            clip.start();
            clips.put(in, clip);
        } catch (Exception | LinkageError e) {
            System.err.println("AudioPlayer: " + e);
        }
    }

    public synchronized void stop(InputStream in) {
        if (in == null) {
            return;
        }
        Clip clip = clips.remove(in);
        if (clip != null) {
            clip.stop();
            clip.close();
        }
    }
}
