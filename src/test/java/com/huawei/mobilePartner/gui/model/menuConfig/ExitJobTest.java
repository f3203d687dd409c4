/*
 * Runs the whole program in a child JVM and drives File > Exit there. From outside, it checks that
 * the process ends with status 0, that the modem got AT+CFUN=0, that the single-instance socket is
 * closed and that the port's lock file is gone. The test method starts the modem through
 * Program.startModem and then starts the child. main is the child's entry point: it starts
 * MobilePartner, waits until the program is up, clicks the Exit item and confirms the question.
 * The two sides share only the modem, the socket and the lock file.
 */
package com.huawei.mobilePartner.gui.model.menuConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.util.InstanceControl2;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.MobilePartner;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.Program;

/**
 * File > Exit ends the program: the exit ends the whole process (System.exit), so the program runs
 * in a JVM of its own (main below) against the modem stand-in this test starts.
 */
public class ExitJobTest {
    @Test
    public void exitAsksThenSwitchesTheRadioOffClosesThePortsAndEnds() throws Exception {
        Program.startModem();
        // The child runs this class's main with the same java binary and class path, plus the
        // properties that give RXTX its serial port list and choose the jnotify implementation.
        List<String> cmd = new ArrayList<>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dgnu.io.rxtx.SerialPorts=" + System.getProperty("gnu.io.rxtx.SerialPorts"),
                "-Djnotify.impl.override=" + System.getProperty("jnotify.impl.override"),
                "-cp", System.getProperty("java.class.path"), ExitJobTest.class.getName()));
        // The child's output goes to exit-program.log, which is the place to look when the child
        // fails.
        Process program = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File("exit-program.log")).start();
        // If the test JVM ends first, this hook kills the child so it does not go on holding the
        // port.
        Runtime.getRuntime().addShutdownHook(new Thread(program::destroyForcibly));
        // The wait also stops when the child dies, and the assert below tells that case apart from
        // a program that started.
        Program.waitFor(120000, () -> InstanceControl2.checkSocket() || !program.isAlive());
        assertTrue("the program listens on its single-instance port", program.isAlive());

        // main exits with status 3 by itself after two minutes, so status 0 shows that the
        // program's own exit ended the process.
        assertTrue("the program ended", program.waitFor(120, TimeUnit.SECONDS));
        assertEquals(0, program.exitValue());
        assertTrue(Program.send("state").contains("AT+CFUN=0"));
        assertFalse(InstanceControl2.checkSocket());
        assertFalse(new File("/var/lock/LCK..ttyUSB_utps_pcui").exists());
    }

    /** The program as a user starts it; once it is up, File > Exit and OK on the question. */
    public static void main(String[] args) throws Exception {
        // A daemon thread, so this thread alone does not keep the JVM alive.
        Thread main = new Thread(() -> MobilePartner.main(new String[0]), "main");
        main.setDaemon(true);
        main.start();
        // A showing frame, a current device server and Test Net in the status bar together mark a
        // program that has finished starting.
        Program.waitFor(120000, () -> AppFrame.frame != null && AppFrame.frame.isShowing()
                && MutiDeviceService.curServer != null
                && AppFrame.frame.leftStatusLabel3.getText().contains("Test Net"));
        // The click is queued on the event thread and not waited for, because the exit question is
        // modal and would hold the click until it is answered.
        SwingUtilities.invokeLater(() -> Tools.getMenuItem("file_1").doClick());
        String ok = CustomizeInit.getLanguageBean().getTools_3_OK();
        Program.waitFor(20000, () -> {
            for (Window w : Window.getWindows()) {
                // Only showing windows that hold a JOptionPane are searched, so an OK button in
                // another window is never pressed.
                Component button = w.isShowing() && find(w, JOptionPane.class) != null ? findButton(w, ok) : null;
                if (button != null) {
                    SwingUtilities.invokeLater(((AbstractButton) button)::doClick);
                    return true;
                }
            }
            return false;
        });
        // Gives the exit time to end the process. If it does not, status 3 makes the exit value
        // check in the test fail.
        Thread.sleep(120000);
        System.exit(3);
    }

    /**
     * Depth-first search in component order; returns the first component of the type, or null.
     */
    private static Component find(Container root, Class<?> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                return c;
            }
            if (c instanceof Container) {
                Component inner = find((Container) c, type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * The same depth-first search, matching a button whose text equals the given text exactly.
     */
    private static Component findButton(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return c;
            }
            if (c instanceof Container) {
                Component inner = findButton((Container) c, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
