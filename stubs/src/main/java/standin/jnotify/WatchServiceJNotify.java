/*
 * Stand-in for JNotify's native back end: a pure-Java IJNotify on java.nio.file.WatchService, for
 * machines where no libjnotify can be loaded (none exists for Arm). JNotify creates it in its
 * static initialiser when the JVM runs with
 * -Djnotify.impl.override=standin.jnotify.WatchServiceJNotify.
 * Created, deleted and modified entries of a watched directory reach the listener as
 * fileCreated/fileDeleted/fileModified(watch id, the path as given, the entry's name), filtered by
 * the JNotify.FILE_* mask. A rename shows up as a delete and a create; subtree watches are not
 * supported.
 */
package standin.jnotify;

import java.io.IOException;
import java.nio.file.AccessDeniedException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import net.contentobjects.jnotify.IJNotify;
import net.contentobjects.jnotify.JNotify;
import net.contentobjects.jnotify.JNotifyException;
import net.contentobjects.jnotify.JNotifyListener;

public class WatchServiceJNotify implements IJNotify {

    /** One addWatch call. */
    private static final class Watch {
        final int id;
        final String rootPath;
        final int mask;
        final JNotifyListener listener;

        Watch(int id, String rootPath, int mask, JNotifyListener listener) {
            this.id = id;
            this.rootPath = rootPath;
            this.mask = mask;
            this.listener = listener;
        }
    }

    private static final class WatchException extends JNotifyException {
        private final int errorCode;

        WatchException(String message, int errorCode) {
            super(message, errorCode);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    private final WatchService service;

    /** A directory registered twice yields the same key, so a key serves a list of watches. */
    private final Map<WatchKey, List<Watch>> watches = new ConcurrentHashMap<>();

    private final AtomicInteger nextId = new AtomicInteger(1);

    public WatchServiceJNotify() throws IOException {
        service = FileSystems.getDefault().newWatchService();
        Thread dispatcher = new Thread(this::dispatch, "JNotify WatchService");
        dispatcher.setDaemon(true);
        dispatcher.start();
    }

    public int addWatch(String path, int mask, boolean watchSubtree, JNotifyListener listener)
            throws JNotifyException {
        // JNotify's native adapters accept watchSubtree and also watch nested directories; here
        // such a call fails with ERROR_UNSPECIFIED instead.
        if (watchSubtree) {
            throw new WatchException("subtree watches are not supported: " + path,
                    JNotifyException.ERROR_UNSPECIFIED);
        }
        Path dir = Paths.get(path);
        WatchKey key;
        try {
            // Always all three kinds: registering a directory again replaces its kinds, and each
            // watch filters by its own mask.
            key = dir.register(service, StandardWatchEventKinds.ENTRY_CREATE,
                    StandardWatchEventKinds.ENTRY_DELETE, StandardWatchEventKinds.ENTRY_MODIFY);
        } catch (NoSuchFileException e) {
            throw new WatchException(e.toString(), JNotifyException.ERROR_NO_SUCH_FILE_OR_DIRECTORY);
        } catch (AccessDeniedException e) {
            throw new WatchException(e.toString(), JNotifyException.ERROR_PERMISSION_DENIED);
        } catch (IOException e) {
            throw new WatchException(e.toString(), JNotifyException.ERROR_UNSPECIFIED);
        }
        Watch watch = new Watch(nextId.getAndIncrement(), path, mask, listener);
        watches.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(watch);
        return watch.id;
    }

    public boolean removeWatch(int wd) throws JNotifyException {
        for (Map.Entry<WatchKey, List<Watch>> entry : watches.entrySet()) {
            List<Watch> list = entry.getValue();
            for (Watch watch : list) {
                if (watch.id == wd) {
                    list.remove(watch);
                    if (list.isEmpty()) {
                        watches.remove(entry.getKey());
                        entry.getKey().cancel();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private void dispatch() {
        while (true) {
            WatchKey key;
            try {
                key = service.take();
            } catch (InterruptedException | ClosedWatchServiceException e) {
                return;
            }
            List<Watch> list = watches.get(key);
            for (WatchEvent<?> event : key.pollEvents()) {
                if (list == null || event.kind() == StandardWatchEventKinds.OVERFLOW) {
                    continue;
                }
                String name = event.context().toString();
                for (Watch watch : list) {
                    deliver(watch, event.kind(), name);
                }
            }
            key.reset();
        }
    }

    private static void deliver(Watch watch, WatchEvent.Kind<?> kind, String name) {
        try {
            if (kind == StandardWatchEventKinds.ENTRY_CREATE && (watch.mask & JNotify.FILE_CREATED) != 0) {
                watch.listener.fileCreated(watch.id, watch.rootPath, name);
            } else if (kind == StandardWatchEventKinds.ENTRY_DELETE && (watch.mask & JNotify.FILE_DELETED) != 0) {
                watch.listener.fileDeleted(watch.id, watch.rootPath, name);
            } else if (kind == StandardWatchEventKinds.ENTRY_MODIFY && (watch.mask & JNotify.FILE_MODIFIED) != 0) {
                watch.listener.fileModified(watch.id, watch.rootPath, name);
            }
        } catch (RuntimeException e) {
            // A failing listener must not end the dispatch thread.
            e.printStackTrace();
        }
    }
}
