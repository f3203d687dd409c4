/*
 * Drives the running program through its Swing components to check the traffic statistics jobs end
 * to end, against a modem whose state Program.send("state") returns as JSON-style text. The tests
 * run in name order and build on each other: a stores a limit of 1, b opens a session, ba and bt
 * check the stored statistics file, c waits for the limit warning that session triggers, and d
 * disconnects and deletes the history entry. startProgram saves four data files and clears three
 * of them. restore ends any open session and writes the saved bytes back. Helpers find windows and
 * components by class and predicate, and waitFor polls a lookup until it yields a value.
 */
package com.huawei.mobilePartner.gui.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.DataVolumeProgressBar;
import com.huawei.mobilePartner.gui.model.StatisticsDialogOption;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.OptionDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * Traffic jobs from the running program with a PPP session of the pppd stand-in, whose traffic
 * the modem stand-in reports by ^DSFLOWRPT: the volume limit page, the statistics page,
 * the limit warnings of the usage bar and the connect history.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StatisticsJobsTest {
    /**
     * The paths are relative to the working directory, so the program and this test must share it.
     */
    private static final Path LIMITS = Paths.get("config/fluxData/UsageLimitInfoConfig.xml");
    private static final Path FLUX = Paths.get("config/fluxData/fluxStat.xml");
    private static final Path FLUX_BACKUP = Paths.get("config/fluxData/fluxStatBAK.xml");
    private static final Path HISTORY = Paths.get("userdata/NetInfo.xml");

    /**
     * Holds the original bytes of each data file, or null when the file was absent so restore
     * deletes it. Insertion order makes restore walk the files in the order they were saved.
     */
    private static final Map<Path, byte[]> saved = new LinkedHashMap<>();

    /**
     * The running program's language bean. Tests find buttons, labels and messages by its
     * localized texts.
     */
    private static LanguageBean lb;

    @BeforeClass
    public static void startProgram() throws Exception {
        // Reads every file before the program starts, so the saved copy is what was there before
        // this run and not what the program writes.
        for (Path p : new Path[] { LIMITS, FLUX, FLUX_BACKUP, HISTORY }) {
            saved.put(p, Files.exists(p) ? Files.readAllBytes(p) : null);
        }
        // no traffic counted before (fluxStat.xml is restored from its backup when missing)
        Files.deleteIfExists(FLUX);
        Files.deleteIfExists(FLUX_BACKUP);
        // An empty connect history makes d's session the only row, which d checks with a row count
        // of 1.
        Files.deleteIfExists(HISTORY);
        Program.start();
        lb = CustomizeInit.getLanguageBean();
    }

    @AfterClass
    public static void restore() throws Exception {
        // A session still up after a failing test (button named Success) is ended first. The
        // method waits until the modem reports ppp_up false, so the session is over before the
        // saved files are written back.
        if (AppFrame.frame != null && "Success".equals(AppFrame.frame.connButton.getName())) {
            click(AppFrame.frame.connButton);
            Program.waitFor(30000, () -> modem().contains("\"ppp_up\": false"));
        }
        for (Map.Entry<Path, byte[]> e : saved.entrySet()) {
            if (e.getValue() == null) {
                Files.deleteIfExists(e.getKey());
            } else {
                Files.write(e.getKey(), e.getValue());
            }
        }
    }

    /** A checked data volume limit left empty is refused; the page stays open, nothing is stored. */
    @Test
    public void a_emptyVolumeLimitIsRefused() throws Exception {
        // Callers get the dialog already switched to the volume page, but they must still wait for
        // the page to show.
        OptionDialog options = openVolumeLimitPage();
        VolumeLimitPanel page = waitFor(20000, () -> find(options, VolumeLimitPanel.class, Component::isShowing));
        // Clicking the data volume limit checkbox enables the limit field that the next line looks
        // for, since that lookup accepts only an enabled field.
        click(find(page, JCheckBox.class, c -> lb.getDataVolumeLimit().equals(c.getText())));
        SetLimitTextField field = find(page, SetLimitTextField.class, Component::isEnabled);
        Program.onEdt(() -> field.setText(""));
        // Uses clickLater because OK opens a modal message, which would hold a synchronous EDT
        // call until the message closed.
        clickLater(find(options, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        Window message = waitFor(20000, () -> windowWith(JOptionPane.class,
                p -> lb.getPlease_Input_Data_volume_limit().equals(p.getMessage())));
        // Disposing the message ends its modal loop and lets the queued OK click finish.
        Program.onEdt(message::dispose);
        assertTrue(options.isShowing());
        // The file still holds the unchecked limit, so the refused OK stored nothing.
        assertTrue(Files.readString(LIMITS).contains("<setDataVolumelimit value=\"false\""));

        // With 1 in the field the same OK is accepted: the dialog closes and the file gets the
        // checked limit of 1, which c later goes past.
        Program.onEdt(() -> field.setText("1"));
        clickLater(find(options, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        Program.waitFor(20000, () -> !options.isShowing());
        String limits = Files.readString(LIMITS);
        assertTrue(limits.contains("<setDataVolumelimit value=\"true\"") && limits.contains("limitValue=\"1\""));
    }

    /** After a refused paste of digits and letters the limit field still takes a digit. */
    @Test
    public void aa_limitFieldTakesADigitAfterARefusedPaste() throws Exception {
        OptionDialog options = openVolumeLimitPage();
        VolumeLimitPanel page = waitFor(20000, () -> find(options, VolumeLimitPanel.class, Component::isShowing));
        SetLimitTextField field = find(page, SetLimitTextField.class, Component::isEnabled);
        Program.onEdt(() -> {
            field.setText("1");
            // Inserts at the caret after the 1. The assertion below expects the whole paste to be
            // refused because of the letter, so that the next digit makes 12.
            field.replaceSelection("2a");
            field.replaceSelection("2");
        });
        assertEquals("12", field.getText());
        clickLater(find(options, JButton.class, b -> lb.getTools_3_Cancel().equals(b.getText())));
        Program.waitFor(20000, () -> !options.isShowing());
    }

    /** The traffic of a PPP session reaches the statistics page and fluxStat.xml. */
    @Test
    public void b_sessionTrafficIsCounted() throws Exception {
        AppFrame frame = AppFrame.frame;
        // Saves the label texts from before the session. The later wait needs both the current and
        // the daily download labels to change.
        String currentBefore = frame.download_data.toString();
        String dailyBefore = frame.daydown.toString();
        click(frame.connButton);
        // Connected means the button is named Success and the modem reports ppp_up true.
        Program.waitFor(30000, () -> "Success".equals(frame.connButton.getName()) && modem().contains("\"ppp_up\": true"));
        click(frame.statButton);
        Program.waitFor(10000, () -> frame.connectTree.isShowing() && frame.connectTree2.isShowing());
        Program.waitFor(30000, () -> !frame.download_data.toString().equals(currentBefore)
                && !frame.daydown.toString().equals(dailyBefore));
        // The labels can change before the program writes today's nonzero download to
        // fluxStat.xml, so the file is polled separately.
        Program.waitFor(30000, () -> todaysDownload() > 0);
        // what the program stored was counted by the modem
        double stored = todaysDownload();
        // The stored count may lag the modem's total_rx but must not exceed it: 5000 stored
        // against a total_rx of 6000 passes.
        assertTrue(stored <= Long.parseLong(field(modem(), "total_rx")));
    }

    /** fluxStat.xml, written anew for the session, is not writable by other users. */
    @Test
    public void ba_statisticsFileIsNotWritableByOtherUsers() throws Exception {
        // the program sets the mode by a chmod process of its own: wait until that has run
        Set<PosixFilePermission> mode = waitFor(30000, () -> {
            try {
                Set<PosixFilePermission> m = Files.getPosixFilePermissions(FLUX);
                // The mode counts as set once group execute appears. Until then null keeps waitFor
                // polling.
                return m.contains(PosixFilePermission.GROUP_EXECUTE) ? m : null;
            } catch (IOException e) {
                // An IOException, for example while the file is replaced, also yields null so
                // polling goes on.
                return null;
            }
        });
        // The mode set is the failure message, so a failing run shows every permission found.
        assertFalse(mode.toString(), mode.contains(PosixFilePermission.OTHERS_WRITE));
    }

    /** The session's connection time is added to today's and this month's records of fluxStat.xml. */
    @Test
    public void bt_sessionTimeIsStored() throws Exception {
        // Records are keyed by an eight-digit day. The month record uses its first six characters,
        // the year and month.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Both records must hold at least 20 seconds. The session opened in b keeps running while
        // ba runs.
        Program.waitFor(30000, () -> storedTime("date", day) >= 20 && storedTime("month", day.substring(0, 6)) >= 20);
    }

    /** Past the 1 MB limit the usage bar turns red and the "limit reached" warning shows. */
    @Test
    public void c_reachedLimitTurnsTheBarRedAndWarns() throws Exception {
        // The predicate accepts any bar, so the first DataVolumeProgressBar under the progress bar
        // panel is used.
        DataVolumeProgressBar bar = find(AppFrame.frame.progressBarPanel, DataVolumeProgressBar.class, b -> true);
        assertNotNull(bar);
        // Polls up to 90 seconds for a showing statistics dialog with the red limit-reached label.
        // The session from b keeps downloading toward the limit stored in a.
        StatisticsDialogOption reached = waitFor(90000, () -> windowWith(StatisticsDialogOption.class, JLabel.class,
                l -> lb.getTools_operation_2_Red_Dialog().equals(l.getText())));
        assertEquals(Color.red, bar.getForeground());
        // 1024 × 1024 × 0.9 = 943718.4, so today's stored download must be at least 90% of 1 MB
        // once the warning shows.
        assertTrue(todaysDownload() >= 1024 * 1024 * 0.9);
        // Acknowledges every showing statistics dialog, not only the one found, so none is left
        // open for d.
        for (Window w : Window.getWindows()) {
            if (w instanceof StatisticsDialogOption && w.isShowing()) {
                clickLater(find((Container) w, JButton.class, b -> lb.getTools_operation_2_OK().equals(b.getText())));
            }
        }
        Program.waitFor(10000, () -> !reached.isShowing());
    }

    /** The session is listed in the history after the disconnect; Delete removes it. */
    @Test
    public void d_disconnectedSessionIsListedAndDeleted() throws Exception {
        AppFrame frame = AppFrame.frame;
        click(frame.connButton);
        // Disconnected means the button is named ok and the modem reports ppp_up false.
        Program.waitFor(30000, () -> "ok".equals(frame.connButton.getName()) && modem().contains("\"ppp_up\": false"));
        // The history entry is written after the disconnect, so the file is polled until it names
        // the Test Net profile.
        Program.waitFor(20000, () -> Files.exists(HISTORY) && Files.readString(HISTORY).contains("ProfileName=\"Test Net\""));
        click(frame.recordButton);
        Program.waitFor(10000, () -> frame.connectHistoryPanel != null && frame.connectHistoryPanel.isShowing()
                && frame.connectHistoryPanel.boxTable.getRowCount() == 1);
        assertEquals("Test Net", frame.connectHistoryPanel.boxTable.getValueAt(0, 0).toString().trim());

        // Selects row 0 first, since the test expects Delete to act on the selected row.
        Program.onEdt(() -> frame.connectHistoryPanel.boxTable.setRowSelectionInterval(0, 0));
        // Uses clickLater because Delete opens a modal confirmation.
        clickLater(frame.connectHistoryPanel.menuItemDelete);
        JUTPSOptionDialog confirm = waitFor(20000, () -> windowWith(JUTPSOptionDialog.class, JLabel.class,
                l -> lb.getPrompt_whetherdelete().equals(l.getText())));
        clickLater(find(confirm, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        // Both the history file and the table must lose the entry.
        Program.waitFor(20000, () -> !Files.readString(HISTORY).contains("ProfileName=\"Test Net\"")
                && frame.connectHistoryPanel.boxTable.getRowCount() == 0);
    }

    // ------------------------------------------------------------------------------------------

    private static OptionDialog openVolumeLimitPage() throws Exception {
        // Clicks the Tools menu item named tools_5, which opens the options dialog. clickLater
        // keeps that dialog from holding this thread.
        clickLater(Tools.getMenuItem("tools_5"));
        // The dialog counts as open once a showing OptionDialog contains its navigation tree.
        OptionDialog options = waitFor(20000, () -> windowWith(OptionDialog.class, JTree.class, t -> true));
        JTree tree = find(options, JTree.class, t -> true);
        Program.onEdt(() -> {
            // Selects the row whose node text is the volume info label. With no break the last
            // matching row wins. With no match nothing is selected, and the caller's wait for the
            // page fails.
            for (int row = 0; row < tree.getRowCount(); row++) {
                if (lb.getVolumeInfo().equals(tree.getPathForRow(row).getLastPathComponent().toString())) {
                    tree.setSelectionRow(row);
                }
            }
        });
        return options;
    }

    /** Bytes downloaded today by fluxStat.xml. */
    private static double todaysDownload() throws Exception {
        // A missing file counts as no download, so pollers keep waiting.
        if (!Files.exists(FLUX)) {
            return 0;
        }
        // DOTALL lets .* cross lines. Because .* is greedy, the match lands on the last date
        // element after the historyTodayStatInfo tag, and its adownflux value is read as a double:
        // adownflux="2048.0" gives 2048.0.
        Matcher m = Pattern.compile("<historyTodayStatInfo>.*<date day=\"[0-9]+\" month=\"[0-9]+\" uploadflux=\"[^\"]*\" "
                + "adownflux=\"([0-9.]+)\"", Pattern.DOTALL).matcher(Files.readString(FLUX));
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }

    /** Connection seconds of the record of fluxStat.xml with the tag and day. */
    private static int storedTime(String tag, String day) {
        try {
            // The tag and day go into the pattern as they are. [^>]* keeps time inside the same
            // element, so with tag month and a six-digit day, time="95" reads as 95.
            Matcher m = Pattern.compile("<" + tag + " day=\"" + day + "\"[^>]* time=\"([0-9]+)\"").matcher(Files.readString(FLUX));
            return m.find() ? Integer.parseInt(m.group(1)) : 0;
        } catch (IOException e) {
            return 0; // the program writes the file anew by a rename
        }
    }

    private static String field(String json, String name) {
        // Reads the first unsigned integer value of a JSON-style field. The assertion fails the
        // test when the field is absent.
        Matcher m = Pattern.compile("\"" + name + "\": ([0-9]+)").matcher(json);
        assertTrue(m.find());
        return m.group(1);
    }

    private static String modem() throws Exception {
        // The modem's state text, which tests search for fields such as ppp_up, total_rx and
        // registered.
        return Program.send("state");
    }

    /**
     * Runs doClick through Program.onEdt. Buttons whose click opens a modal dialog go through
     * clickLater instead.
     */
    private static void click(AbstractButton button) throws Exception {
        assertNotNull(button);
        Program.onEdt(button::doClick);
    }

    private static void clickLater(AbstractButton button) {
        assertNotNull(button);
        // invokeLater returns at once, so a modal dialog the click opens does not block the test
        // thread.
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Returns the first window in Window.getWindows() that has the given class, is showing and
     * contains a matching component. It returns null when there is none, which waitFor treats as
     * not found yet.
     */
    private static <W extends Window, T extends Component> W windowWith(Class<W> window, Class<T> type,
            Predicate<T> test) {
        for (Window w : Window.getWindows()) {
            if (window.isInstance(w) && w.isShowing() && find(w, type, test) != null) {
                return window.cast(w);
            }
        }
        return null;
    }

    private static <T extends Component> Window windowWith(Class<T> type, Predicate<T> test) {
        // Accepts any window class, so a JOptionPane is found inside whatever dialog holds it.
        return windowWith(Window.class, type, test);
    }

    /**
     * Searches depth-first in component order. A matching container is returned before its
     * children are searched, and the predicate runs only on instances of type.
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

    private static <T> T waitFor(long millis, Callable<T> lookup) throws Exception {
        // Carries the last lookup result out of the polling lambda.
        AtomicReference<T> found = new AtomicReference<>();
        Program.waitFor(millis, () -> {
            found.set(lookup.call());
            return found.get() != null;
        });
        // Fails the test if the lookup never returned a value before the time ran out.
        assertFalse(found.get() == null);
        return found.get();
    }
}
