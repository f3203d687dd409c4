package standin;

import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.MobilePartner;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Test harness: starts the modem stand-in (stubs/modem/modem.py) and then the program the way
 * its start command does (MobilePartner.main, working folder = a copy of app/), and talks to the
 * stand-in's control socket. Each test class runs in its own JVM (see pom.xml).
 */
public final class Program {
    private static final String REPO = System.getProperty("repo.dir", "..");

    private static Process modem;

    private Program() {
    }

    /** Starts the modem stand-in (extra arguments e.g. "--pin") and waits for its AT port. */
    public static synchronized void startModem(String... args) throws Exception {
        if (modem != null) {
            return;
        }
        List<String> cmd = new ArrayList<>(Arrays.asList("python3", REPO + "/stubs/modem/modem.py", "-q"));
        cmd.addAll(Arrays.asList(args));
        modem = new ProcessBuilder(cmd).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> modem.destroy()));
        waitFor(20000, () -> new File("/dev/ttyUSB_utps_pcui").exists() && !"".equals(send("state")));
    }

    /** Starts the modem stand-in and the program, and waits until the main window shows and the AT port is open. */
    public static void start(String... modemArgs) throws Exception {
        startModem(modemArgs);
        Thread main = new Thread(() -> MobilePartner.main(new String[0]), "main");
        main.setDaemon(true);
        main.start();
        waitFor(120000, () -> AppFrame.frame != null && AppFrame.frame.isShowing() && MutiDeviceService.curServer != null);
    }

    /** Sends one control command to the modem stand-in and returns its answer. */
    public static String send(String command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder("python3", REPO + "/stubs/modem/modem.py", "--send", command)
                .redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        p.getInputStream().transferTo(out);
        p.waitFor();
        return p.exitValue() == 0 ? out.toString("UTF-8") : "";
    }

    /** Waits until the condition holds, failing after timeoutMillis. */
    public static void waitFor(long timeoutMillis, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            Boolean ok;
            try {
                ok = condition.call();
            } catch (RuntimeException | IOException | InvocationTargetException e) {
                // e.g. a file the program is rewriting at this moment, or a tree it is rebuilding
                // on its own thread while the condition clicks it on the event thread
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            Thread.sleep(200);
        }
    }

    /** Runs the action on the Swing thread and waits for it. */
    public static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    /** The first button below the container whose text is the given one, or null. */
    public static AbstractButton button(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = button((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first showing button below the container whose text is the given one, or null. */
    public static AbstractButton showingButton(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && c.isShowing() && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = showingButton((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first showing component of the type below the container, or null. */
    public static Component showing(Container container, Class<?> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && c.isShowing()) {
                return c;
            }
            if (c instanceof Container) {
                Component found = showing((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the showing labels below the container, a line each. */
    public static String labels(Container container) {
        StringBuilder all = new StringBuilder();
        for (Component c : container.getComponents()) {
            if (c instanceof JLabel && c.isShowing()) {
                all.append(((JLabel) c).getText()).append('\n');
            }
            if (c instanceof Container) {
                all.append(labels((Container) c));
            }
        }
        return all.toString();
    }

    /** The first component of the type below the container, or null. */
    public static <T> T component(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = component((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The showing window of the type, or null. */
    public static <T extends Window> T window(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isShowing()) {
                return type.cast(window);
            }
        }
        return null;
    }
}
