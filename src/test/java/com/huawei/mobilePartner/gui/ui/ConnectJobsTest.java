/*
 * Drives dial-up in the running program against the modem from Program and the pppd scripts under
 * sbin. The tests run in name order, and each starts from the connection state the one before
 * left. Before the program starts, the class saves five files and writes a profile that asks for
 * the login. It turns on connect at start and the login prompt, turns off auto redial, and starts
 * another dialer on the modem port; a daemon thread answers the busy prompt this causes. After the
 * class, the link is stopped and the files are restored. Helpers poll the button's name,
 * AppFrame.connectionFlag and the modem's state.
 */
package com.huawei.mobilePartner.gui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.connectionset.ConnectionSetPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * Dial-up from the running program against the modem stand-in and the pppd stand-in: the
 * start-up check of a modem held by another dialer, connect at start, disconnect,
 * connect, the login prompt, a failed connect with Redial, the connection settings
 * page, the redial after a dropped link and the redial prompt of a refused call.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ConnectJobsTest {
    private static final Path USER_PROFILE = Paths.get("userdata/UserProfile.prof");
    private static final Path CHANGE_DATA = Paths.get("config/data/ChangeData.xml");
    private static final Path PROMPT_PWD = Paths.get("config/data/PromptPwd.xml");
    private static final Path AUTORUN = Paths.get("config/autorun/config");
    private static final Path HISTORY = Paths.get("userdata/NetInfo.xml");
    /**
     * pppd's pid file, present while a pppd started through the scripts is running.
     */
    private static final Path PPPD_PID = Paths.get("/var/run/ppp-HuaweiMobile.pid");

    /**
     * The original bytes of each file, or null when the file did not exist. Insertion order is
     * kept, so restore writes the files back in the order they were saved.
     */
    private static final Map<Path, byte[]> saved = new LinkedHashMap<>();

    /**
     * Written by the answer thread and read by the first test on the test thread, hence volatile.
     */
    private static volatile boolean busyPromptAnswered;

    /**
     * The pid of the dialer started before the program, read from PPPD_PID.
     */
    private static String otherDialerPid;

    private static LanguageBean lb;

    @BeforeClass
    public static void startProgram() throws Exception {
        // the working folder is shared with the other test classes: what changes is put back
        for (Path p : new Path[] { USER_PROFILE, CHANGE_DATA, PROMPT_PWD, AUTORUN, HISTORY }) {
            // null marks a file that restore deletes instead of rewriting.
            saved.put(p, Files.exists(p) ? Files.readAllBytes(p) : null);
        }
        // a user profile that asks for the login, "Test Net" as the user's default profile
        Files.writeString(USER_PROFILE, String.join("\n",
                "<?xml version='1.0' encoding='UTF-8'?>",
                "<utpsdoc type='Profile'>",
                "  <ProfileGroup type='DialUp'>",
                "    <Profile name='Login Net' type='DialUp' readonly='false' device='' user='' password=''",
                "      phonenumber='*99#' autoapn='false' apn='login.example' chap='true' pap='false' ip=''",
                "      dns='' dnsalt='' wins='' winsalt='' imsi='' popusername='true' Remember='false'",
                "      langId='' Style='0x00000001' />",
                "  </ProfileGroup>",
                "  <Default name='Test Net' type='DialUp' />",
                "</utpsdoc>", ""));
        // connect at start on, redial off; the login prompt of the customisation on
        String changeData = Files.readString(CHANGE_DATA)
                .replaceAll("(?s)(<AUTODIALONSTART>.*?<enable>)\\d(</enable>)", "$11$2")
                .replaceAll("<cutAutoReDial>\\d</cutAutoReDial>", "<cutAutoReDial>0</cutAutoReDial>");
        // In the first pattern, (?s) lets .*? run across lines to the first <enable> after
        // <AUTODIALONSTART>. In the replacement $11$2 there is no group 11, so Java reads $1
        // followed by a literal 1, and <enable>0</enable> there becomes <enable>1</enable>.
        Files.writeString(CHANGE_DATA, changeData);
        // Only the first PromptPwd entry with the value false is switched to true.
        Files.writeString(PROMPT_PWD, Files.readString(PROMPT_PWD)
                .replaceFirst("name=\"PromptPwd\" value=\"false\"", "name=\"PromptPwd\" value=\"true\""));

        // another dialer holds the modem port when the program starts
        Program.startModem();
        // Runs the ppp-on script on the modem device with the number *99#, so the port is already
        // taken when the program starts.
        new ProcessBuilder("sbin/huawei-ppp-on", "/dev/ttyUSB_utps_modem", "*99#", "", "", "1").start().waitFor();
        // Waits for the flag file that marks the link up before reading the pid file.
        Program.waitFor(20000, () -> new File("/dev/huawei_ppp_up").exists());
        otherDialerPid = Files.readString(PPPD_PID).trim();

        // Started before Program.start, because the busy prompt appears while the program starts
        // up and nothing else answers it.
        Thread answer = new Thread(() -> {
            try {
                JOptionPane prompt = waitFor(120000, () -> {
                    for (Window w : Window.getWindows()) {
                        JOptionPane p = w.isShowing() ? find(w, JOptionPane.class, x -> true) : null;
                        // The bean is fetched on every poll, because lb is set only after
                        // Program.start.
                        if (p != null && CustomizeInit.getLanguageBean().getModem_Occupied().equals(p.getMessage())) {
                            return p;
                        }
                    }
                    return null;
                });
                // Set before the click; the first test asserts it.
                busyPromptAnswered = true;
                // Presses the button labelled with the pane's first option.
                click(find(prompt, JButton.class, b -> b.getText().equals(prompt.getOptions()[0].toString())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "answer busy prompt");
        // A daemon thread, so a prompt that never comes does not keep the JVM alive.
        answer.setDaemon(true);
        answer.start();
        Program.start();
        lb = CustomizeInit.getLanguageBean();
    }

    @AfterClass
    public static void restore() throws Exception {
        // Stops whatever link the scripts still hold before the files are put back.
        new ProcessBuilder("sbin/huawei-ppp-off", "/dev/ttyUSB_utps_modem").start().waitFor();
        for (Map.Entry<Path, byte[]> e : saved.entrySet()) {
            if (e.getValue() == null) {
                Files.deleteIfExists(e.getKey());
            } else {
                Files.write(e.getKey(), e.getValue());
            }
        }
    }

    /** The modem port is held by another dialer; OK on the prompt ends that dialer and the program starts. */
    @Test
    public void a_busyModemIsFreedWhenThePromptIsConfirmed() throws Exception {
        assertTrue(busyPromptAnswered);
        // The other dialer has ended once its /proc entry is gone.
        Program.waitFor(20000, () -> !new File("/proc/" + otherDialerPid).exists());
        assertTrue(AppFrame.frame.isShowing());
    }

    /** With "connect automatically at startup" on, the program dials the default profile by itself. */
    @Test
    public void b_connectsAtStartWithTheDefaultProfile() throws Exception {
        waitConnected(90000);
        // The modem's state shows the APN it was asked to dial; the default profile dials
        // internet.
        assertTrue(modem().contains("\"apn\": \"internet\""));
        assertEquals(lb.getOperation_1_Close_Connect(), frame().connButton.getText());
    }

    /** The button of a connected program hangs up: pppd ends, AT+CGACT=0, the button offers Connect. */
    @Test
    public void c_disconnectButtonHangsUp() throws Exception {
        click(frame().connButton);
        waitDisconnected();
        assertEquals(lb.getOperation_1_Connect(), frame().connButton.getText());
        assertFalse(Files.exists(PPPD_PID));
        // The AT log is polled, because the hang-up command may reach it after the button has been
        // given back.
        Program.waitFor(10000, () -> Files.readString(Paths.get("log/mobilePartnerAT.txt")).contains("AT+CGACT=0"));
    }

    /** The chosen profile is dialled through pppd; the window shows the connection. */
    @Test
    public void d_connectButtonDialsTheChosenProfile() throws Exception {
        select("Test Net");
        click(frame().connButton);
        waitConnected(30000);
        assertTrue(modem().contains("\"apn\": \"internet\""));
        assertTrue(frame().uploadSpeed.isVisible());
        hangUp();
    }

    /** A profile that asks for the login: the typed user and password are dialled and saved. */
    @Test
    public void e_loginPromptDialsAndSavesTheTypedLogin() throws Exception {
        select("Login Net");
        clickLater(frame().connButton);
        ConnReqDlg login = waitForWindow(ConnReqDlg.class);
        Program.onEdt(() -> {
            // JPasswordField extends JTextField, so the user field is the text field that is not a
            // password field.
            find(login, JTextField.class, f -> !(f instanceof JPasswordField)).setText("carol");
            find(login, JPasswordField.class, f -> true).setText("pw9");
            find(login, JCheckBox.class, c -> true).setSelected(true);
        });
        click(find(login, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        waitConnected(30000);
        assertTrue(modem().contains("\"apn\": \"login.example\""));
        // The profile file now holds the typed login, with Remember set by the ticked check box.
        String profile = Files.readString(USER_PROFILE);
        assertTrue(profile.contains("user=\"carol\"") && profile.contains("password=\"pw9\"")
                && profile.contains("Remember=\"true\""));
        hangUp();
    }

    /** Closing the login prompt dials nothing and gives the button back. */
    @Test
    public void f_closedLoginPromptDialsNothing() throws Exception {
        select("Login Net");
        clickLater(frame().connButton);
        ConnReqDlg login = waitForWindow(ConnReqDlg.class);
        // Sends the same window-closing event that the title bar's close box sends.
        Program.onEdt(() -> login.dispatchEvent(new WindowEvent(login, WindowEvent.WINDOW_CLOSING)));
        // connectionFlag set again and the dialog gone together mark the end of the dial thread.
        Program.waitFor(10000, () -> AppFrame.connectionFlag && !login.isShowing());
        assertTrue(frame().connButton.isEnabled());
        // The button name ok marks the idle state; Success marks the connected one.
        assertEquals("ok", frame().connButton.getName());
        assertFalse(Files.exists(PPPD_PID));
        assertTrue(modem().contains("\"ppp_up\": false"));
    }

    /** The network refuses the call: Redial/Cancel is offered; Redial connects once the network is back. */
    @Test
    public void g_failedConnectOffersRedial() throws Exception {
        select("Test Net");
        // Putting the modem in CFUN mode 4 makes the network refuse the call.
        Program.send("set cfun 4");
        try {
            click(frame().connButton);
            // The failure window is recognised by its Redial button.
            Window failed = waitFor(30000, () -> windowWithButton(lb.getOperation_1_Connect_Redial()));
            assertNotNull(find((Container) failed, JLabel.class,
                    l -> l.getText() != null && l.getText().contains(lb.getOperation_1_Connect_Fail())));
            assertFalse(Files.exists(PPPD_PID));
            // The network is back before Redial is pressed, so the redial can connect.
            Program.send("set cfun 1");
            click(find((Container) failed, JButton.class, b -> lb.getOperation_1_Connect_Redial().equals(b.getText())));
            waitConnected(30000);
        } finally {
            // Runs also when an assertion fails, so the later tests have a network.
            Program.send("set cfun 1");
        }
        hangUp();
    }

    /** The connection settings page stores auto redial and its interval. */
    @Test
    public void h1_connectionSettingsAreStored() throws Exception {
        OptionDialog options = openOptions();
        selectNode(options, lb.getConnection_Set());
        OptionPanel panel = find(options, OptionPanel.class, p -> true);
        // connPanel may be null until the page shows, so the test polls for it.
        Program.waitFor(10000, () -> panel.connPanel != null && panel.connPanel.isShowing());
        ConnectionSetPanel page = panel.connPanel;
        // The check box was off after the start-up edit of ChangeData, so one click turns auto
        // redial on.
        click(find(page, JCheckBox.class, c -> lb.getCut_Auto_Redial().equals(c.getText())));
        // The interval choice at index 2 is stored as reDialIntervalTime 2.
        Program.onEdt(() -> page.disConnComboBox.setSelectedIndex(2));
        click(find(options, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        Program.waitFor(10000, () -> !options.isShowing());
        String changeData = Files.readString(CHANGE_DATA);
        assertTrue(changeData.contains("<cutAutoReDial>1</cutAutoReDial>"));
        assertTrue(changeData.contains("<reDialIntervalTime>2</reDialIntervalTime>"));
        // The setting also takes effect in memory, without a restart.
        assertEquals("1", PublicConfig.STR_AUTO_REDIAL);
    }

    /** With auto redial on, a dropped link is dialled again by itself. */
    @Test
    public void h2_droppedLinkIsRedialled() throws Exception {
        // Auto redial is on from h1, which this test relies on.
        click(frame().connButton);
        waitConnected(30000);
        String first = Files.readString(PPPD_PID).trim();
        // Ending pppd from outside drops the link.
        new ProcessBuilder("kill", "-TERM", first).start().waitFor();
        // A different pid in the pid file shows a new pppd, not the killed one still exiting.
        Program.waitFor(90000, () -> Files.exists(PPPD_PID) && !Files.readString(PPPD_PID).trim().equals(first)
                && "Success".equals(frame().connButton.getName()) && modem().contains("\"ppp_up\": true"));
        hangUp();
    }

    /** With auto redial on, a refused call brings up the redial prompt with the failure text, without an error. */
    @Test
    public void h3_failedConnectWithAutoRedialShowsTheRedialPrompt() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // Collects exceptions that no thread catches; the prompt must appear with none collected.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        Program.send("set cfun 4");
        try {
            click(frame().connButton);
            Program.waitFor(30000, () -> RedialDialog.redialDialog != null && RedialDialog.redialDialog.isShowing()
                    && find(RedialDialog.redialDialog, JLabel.class,
                            l -> l.getText().contains(lb.getOperation_1_Connect_Fail())) != null);
            assertEquals(new ArrayList<Throwable>(), uncaught);
            // Cancel on the redial prompt gives up and leaves the program idle.
            click(RedialDialog.redialDialog.cancel);
            waitDisconnected();
        } finally {
            // null brings back the JVM's default handling of uncaught exceptions.
            Thread.setDefaultUncaughtExceptionHandler(null);
            Program.send("set cfun 1");
        }
    }

    // ------------------------------------------------------------------------------------------

    private static AppFrame frame() {
        return AppFrame.frame;
    }

    private static String modem() throws Exception {
        return Program.send("state");
    }

    /** Connected, and the dial thread has given the button back (a click before that is ignored). */
    private static void waitConnected(long millis) throws Exception {
        // The button named Success, the dial thread's flag and the modem's ppp_up must all agree.
        Program.waitFor(millis, () -> "Success".equals(frame().connButton.getName()) && AppFrame.connectionFlag
                && modem().contains("\"ppp_up\": true"));
    }

    private static void waitDisconnected() throws Exception {
        // Idle: the button is named ok and is enabled, the flag is set and the modem's link is
        // down.
        Program.waitFor(30000, () -> "ok".equals(frame().connButton.getName()) && frame().connButton.isEnabled()
                && AppFrame.connectionFlag
                && modem().contains("\"ppp_up\": false"));
    }

    private static void hangUp() throws Exception {
        click(frame().connButton);
        waitDisconnected();
    }

    private static void select(String profile) throws Exception {
        Program.onEdt(() -> frame().connComboBox.setSelectedItem(profile));
        // setSelectedItem ignores an item that is not in a non-editable combo box, so this assert
        // catches a missing profile.
        assertEquals(profile, frame().connComboBox.getSelectedItem());
    }

    private static OptionDialog openOptions() throws Exception {
        clickLater(Tools.getMenuItem("tools_5"));
        return waitForWindow(OptionDialog.class);
    }

    private static void selectNode(OptionDialog options, String label) throws Exception {
        JTree tree = find(options, JTree.class, t -> true);
        Program.onEdt(() -> {
            // getRowCount counts only visible rows, so the node's parents must be expanded. With
            // several matches, the last one is selected.
            for (int row = 0; row < tree.getRowCount(); row++) {
                if (label.equals(tree.getPathForRow(row).getLastPathComponent().toString())) {
                    tree.setSelectionRow(row);
                }
            }
        });
    }

    /**
     * The first showing window that holds a JButton with this text, or null, which lets waitFor
     * keep polling.
     */
    private static Window windowWithButton(String text) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && find(w, JButton.class, b -> text.equals(b.getText())) != null) {
                return w;
            }
        }
        return null;
    }

    private static void click(AbstractButton button) throws Exception {
        assertNotNull(button);
        // Runs doClick through Program.onEdt, for buttons whose action opens no modal dialog.
        Program.onEdt(button::doClick);
    }

    /** For buttons that open a modal dialog. */
    private static void clickLater(AbstractButton button) {
        assertNotNull(button);
        // invokeLater returns at once, which leaves the test thread free to find and fill in the
        // dialog while doClick is held up by it.
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Depth-first, in component order; returns the first component of the type that passes the
     * test, or null.
     */
    private static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Window> T waitForWindow(Class<T> type) throws Exception {
        // Searches for the first showing window of the type anew on every poll.
        return waitFor(20000, () -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    /**
     * Turns a lookup into a wait: Program.waitFor polls until the lookup gives a non-null value,
     * and the last value found is returned.
     */
    private static <T> T waitFor(long millis, Callable<T> lookup) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        Program.waitFor(millis, () -> {
            found.set(lookup.call());
            return found.get() != null;
        });
        return found.get();
    }
}
