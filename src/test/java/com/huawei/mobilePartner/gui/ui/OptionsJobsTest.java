/*
 * Exercises pages of the Options dialog in the running program, one dialog per test. open() queues
 * Tools > Options, waits for the dialog and selects a tree page by its shown name; each test then
 * works the page and closes the dialog with OK or Cancel. Results are checked in the files the
 * program writes under config and in the labels the panels show. Buttons that open modal windows
 * are pressed with invokeLater, followed by a wait for the window. Other presses go through
 * Program.onEdt, and components are found by type, by component name or by shown text.
 */
package com.huawei.mobilePartner.gui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * The Options dialog's own pages (Tools > Options): General (start with the device), Quick Links
 * (new link, a name that is already taken) and Backup and Restore (back up the user data, restore
 * it, refuse a file that is no backup).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OptionsJobsTest {
    private static LanguageBean lb;

    @BeforeClass
    public static void startProgram() throws Exception {
        Program.start();
        lb = CustomizeInit.getLanguageBean();
    }

    @Test
    public void a_generalPageSwitchesStartWithTheDevice() throws Exception {
        Path setting = Paths.get("config/autorun/config");
        // The whole file, after trimming, must be exactly autorun_enable=true to count as on; any
        // other content reads as off.
        boolean on = "autorun_enable=true".equals(Files.readString(setting).trim());
        OptionDialog dialog = open(lb.getTools_5_General());
        AbstractButton autorun = dialog.panel.ndisPanel.autorunCheckBox;
        assertTrue(autorun.isShowing());
        // The checkbox must show the stored setting before it is toggled.
        assertEquals(on, autorun.isSelected());
        Program.onEdt(autorun::doClick);
        Program.onEdt(() -> ((AbstractButton) findText(dialog, lb.getTools_3_OK())).doClick());
        String expected = "autorun_enable=" + !on;
        // After OK the file must hold the flipped value. For example, on=true gives expected
        // "autorun_enable=false", and the dialog must also be closed.
        Program.waitFor(10000, () -> !dialog.isShowing() && expected.equals(Files.readString(setting).trim()));
    }

    @Test
    public void b_quickLinkIsAddedAndATakenNameIsRefused() throws Exception {
        OptionDialog dialog = open(lb.gettabTitle_quickLink());
        // The row count before the new link, used below to check that exactly one row is added.
        int rows = QuickLinkPanel.getInstance().dataModel.getRowCount();
        // The time-based suffix keeps the name new across runs. For example, a clock of
        // 1700000012345 gives 12345 and the name Portal12345.
        String name = "Portal" + System.currentTimeMillis() % 100000;
        Window link = newLink(name, "http://localhost/");
        // PropIEDialog's fields are static, so the dialog's controls are reached through the
        // class. OK saves the link and closes its window before onEdt returns.
        Program.onEdt(() -> PropIEDialog.okButton.doClick());
        assertFalse(link.isShowing());
        String config = Files.readString(Paths.get("config/data/QuickLinkConfig.xml"));
        // The config must hold the new item with type 0 and the URL exactly as typed.
        assertTrue(config.contains("<Item name=\"" + name + "\" type=\"0\" URL=\"http://localhost/\""));
        assertEquals(rows + 1, QuickLinkPanel.getInstance().dataModel.getRowCount());

        // the same name in other letters is taken: the dialog says so and stays open
        Window again = newLink(name.toLowerCase(), "http://localhost/other");
        // Queued, because the refusal prompt is modal and would block onEdt.
        SwingUtilities.invokeLater(() -> PropIEDialog.okButton.doClick());
        Window prompt = waitForWindow(JUTPSOptionDialog.class);
        // The prompt must show the getprompt_2 text as a label.
        assertTrue(findText(prompt, lb.getprompt_2()) instanceof JLabel);
        Program.onEdt(() -> ((AbstractButton) findText(prompt, lb.getTools_3_OK())).doClick());
        assertTrue(again.isShowing());
        Program.onEdt(again::dispose);
        // The refused name must leave the saved config exactly as it was before.
        assertEquals(config, Files.readString(Paths.get("config/data/QuickLinkConfig.xml")));
        Program.onEdt(() -> ((AbstractButton) findText(dialog, lb.getTools_3_Cancel())).doClick());
    }

    @Test
    public void c_backupAndRestoreTheUserDataAndRefuseAFileThatIsNoBackup() throws Exception {
        OptionDialog dialog = open(lb.getData_Backup_Restoration());
        // The cast is only a type conversion; the panel was looked up by its class.
        BackupAndRestorePanel panel = (BackupAndRestorePanel) find(dialog, BackupAndRestorePanel.class);
        File backup = new File("mine.backup").getAbsoluteFile();
        // Removes a backup left from an earlier run, so the zip check below reads this run's file.
        Files.deleteIfExists(backup.toPath());
        // the name is given without its extension; the chooser's filter adds it
        choose(panel, "backup", new File("mine").getAbsoluteFile());
        Program.waitFor(30000, () -> findText(panel, lb.getBackup_Data_Success()) != null);
        // The backup must open as a zip archive and list the local phone book among its entries;
        // the entry names go into the failure message.
        try (ZipFile zip = new ZipFile(backup)) {
            List<String> names = Collections.list(zip.entries()).stream().map(e -> e.getName()).collect(Collectors.toList());
            assertTrue(names.toString(), names.contains("userdata/telbook/LocalTelBook.xml"));
        }

        // Restores from the file just written.
        choose(panel, "restore", backup);
        Program.waitFor(30000, () -> findText(panel, lb.getRestore_Data_Success()) != null);
        // the restore ends by writing back the SMS cue settings it kept over the unpacking
        Program.waitFor(10000, () -> Files.readString(Paths.get("config/data/SmsCue.xml")).contains("partner_nonroam"));

        // The file has the backup extension but plain-text content, so only its content makes it
        // no backup.
        File notBackup = new File("notes.backup").getAbsoluteFile();
        Files.writeString(notBackup.toPath(), "not an archive");
        choose(panel, "restore", notBackup);
        Program.waitFor(10000, () -> findText(panel, lb.getRestore_Failed()) != null);
        Program.onEdt(() -> ((AbstractButton) findText(dialog, lb.getTools_3_Cancel())).doClick());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens Tools > Options and selects the page of the tree whose name is given. */
    private static OptionDialog open(String page) throws Exception {
        // Queued, because the Options dialog may be modal.
        SwingUtilities.invokeLater(() -> Tools.getMenuItem("tools_5").doClick());
        OptionDialog dialog = (OptionDialog) waitForWindow(OptionDialog.class);
        Program.onEdt(() -> {
            JTree tree = dialog.panel.tree;
            for (int i = 0; i < tree.getRowCount(); i++) {
                // Selects the first row whose shown name equals page and returns at once; reaching
                // the end of the loop means no such page.
                if (page.equals(tree.getPathForRow(i).getLastPathComponent().toString())) {
                    tree.setSelectionRow(i);
                    return;
                }
            }
            throw new AssertionError("no page " + page);
        });
        return dialog;
    }

    private static Window newLink(String name, String url) throws Exception {
        // Queued, because the link dialog may block the event thread.
        SwingUtilities.invokeLater(() -> QuickLinkPanel.newjButton.doClick());
        Window link = waitForWindow(PropIEDialog.class);
        Program.onEdt(() -> {
            PropIEDialog.nameTextField.setText(name);
            PropIEDialog.urlTextField.setText(url);
        });
        // Returns only once OK is enabled, so the caller's press is not lost on a disabled button.
        Program.waitFor(5000, () -> PropIEDialog.okButton.isEnabled());
        return link;
    }

    /** Clicks the panel's button and picks the file in the chooser it opens. */
    private static void choose(BackupAndRestorePanel panel, String button, File file) throws Exception {
        // The buttons are found by their component names ("backup", "restore"), not by their shown
        // text.
        SwingUtilities.invokeLater(() -> ((AbstractButton) findName(panel, button)).doClick());
        // Null asks for any showing window that holds a file chooser.
        Window window = waitForWindow(null);
        JFileChooser chooser = (JFileChooser) find((Container) window, JFileChooser.class);
        Program.onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        // Approving must close the chooser's window before the caller checks the result.
        Program.waitFor(10000, () -> !window.isShowing());
    }

    /** A showing window of the type (or, for null, one that holds a file chooser). */
    private static Window waitForWindow(Class<?> type) throws Exception {
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        Window[] found = new Window[1];
        Program.waitFor(15000, () -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && (type == null ? find(w, JFileChooser.class) != null : type.isInstance(w))) {
                    found[0] = w;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * A depth-first search that returns the first component of the type below root, or null; root
     * itself is not tested.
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
     * Matches Component.getName, which is null unless the program set it, so unnamed components
     * never match.
     */
    private static Component findName(Container root, String name) {
        for (Component c : root.getComponents()) {
            if (name.equals(c.getName())) {
                return c;
            }
            if (c instanceof Container) {
                Component inner = findName((Container) c, name);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Only label and button texts are compared, and only showing components count, so a same-text
     * button on a hidden page is skipped; the children of any container are still searched.
     */
    private static Component findText(Container root, String text) {
        for (Component c : root.getComponents()) {
            String t = c instanceof JLabel ? ((JLabel) c).getText()
                    : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null;
            if (text.equals(t) && c.isShowing()) {
                return c;
            }
            if (c instanceof Container) {
                Component inner = findText((Container) c, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
