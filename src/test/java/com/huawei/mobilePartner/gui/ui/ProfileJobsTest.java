/*
 * JUnit tests that drive the Options dialog of the running program and check UserProfile.prof
 * after each profile job. The methods run in name order and build on each other. b creates My Net,
 * c expects that file to stay unchanged, d makes My Net the default, and e exports it, deletes it
 * and imports it again. h imports a PAP profile that i then exports. Before start-up three files
 * are copied into memory, and after the last test they are restored. Windows and components are
 * located by depth-first search, with polling through waitFor. Buttons that open modal dialogs are
 * clicked later, off the test thread.
 */
package com.huawei.mobilePartner.gui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ndis.ConnectTypePanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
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
 * The options dialog and what it keeps for dial-up: profiles (new, refused input, set
 * as default, export, delete, import) and the connection type.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProfileJobsTest {
    /**
     * These paths are relative, so they resolve against the working directory the tests run in.
     */
    private static final Path USER_PROFILE = Paths.get("userdata/UserProfile.prof");
    private static final Path AUTORUN = Paths.get("config/autorun/config");
    private static final Path CHANGE_DATA = Paths.get("config/data/ChangeData.xml");

    /**
     * Insertion order is kept. A null value records that the file did not exist, so restore
     * deletes it instead of writing it.
     */
    private static final Map<Path, byte[]> saved = new LinkedHashMap<>();

    private static LanguageBean lb;

    private static Path exportDir;

    @BeforeClass
    public static void startProgram() throws Exception {
        // Each file is read before the program starts, so the copy holds its state before any test
        // ran.
        for (Path p : new Path[] { USER_PROFILE, AUTORUN, CHANGE_DATA }) {
            saved.put(p, Files.exists(p) ? Files.readAllBytes(p) : null);
        }
        // no user profile yet: the first one saved creates the file
        Files.deleteIfExists(USER_PROFILE);
        // Each export is written to this temporary directory, which the tests create fresh.
        exportDir = Files.createTempDirectory("profiles");
        Program.start();
        lb = CustomizeInit.getLanguageBean();
    }

    @AfterClass
    public static void restore() throws Exception {
        // A file that was absent at the start is deleted, even if a test created it. Any other
        // file gets its saved bytes back.
        for (Map.Entry<Path, byte[]> e : saved.entrySet()) {
            if (e.getValue() == null) {
                Files.deleteIfExists(e.getKey());
            } else {
                Files.write(e.getKey(), e.getValue());
            }
        }
    }

    /** Tools > Options opens the dialog with its pages in the tree; the profile page lists the profiles. */
    @Test
    public void a_optionsDialogShowsItsPages() throws Exception {
        OptionDialog options = openOptions();
        JTree tree = find(options, JTree.class, t -> true);
        List<String> labels = new ArrayList<>();
        // getRowCount counts only visible rows, so the check needs each page label on a row that
        // is showing.
        for (int row = 0; row < tree.getRowCount(); row++) {
            labels.add(tree.getPathForRow(row).getLastPathComponent().toString());
        }
        assertTrue(labels.toString(), labels.containsAll(List.of(lb.getTools_5_General(), lb.getTools_5_TextMessage(),
                lb.getConnection_Set(), lb.getTools_5_ProfileManagement(), lb.getTools_5_Network())));
        OptionPanel panel = profilePage(options);
        // The default profile is listed with the default-network text appended to its name.
        assertTrue(items(panel.box).contains("Test Net" + lb.getDefault_Network()));
        close(options, lb.getTools_3_Cancel());
    }

    /** New, the profile's fields, Save: the profile is stored and offered in the main window. */
    @Test
    public void b_newProfileIsSavedAndListed() throws Exception {
        OptionDialog options = openOptions();
        OptionPanel panel = profilePage(options);
        click(panel.create_button);
        Program.onEdt(() -> {
            panel.textBox.setText("My Net");
            find(panel, APNTextField.class, f -> true).setText("web.example");
            find(panel, APNUserNameTextField.class, f -> true).setText("alice");
            find(panel, APNPasswordField.class, f -> true).setText("secret");
            panel.chapRadio.doClick();
        });
        click(panel.save_button);
        // The file is read right after the synchronous Save click. This first save is what creates
        // the file deleted in startProgram.
        String profile = Files.readString(USER_PROFILE);
        assertTrue(profile, profile.contains("name=\"My Net\"") && profile.contains("apn=\"web.example\"")
                && profile.contains("user=\"alice\"") && profile.contains("chap=\"true\""));
        assertTrue(items(panel.box).contains("My Net"));
        close(options, lb.getTools_3_OK());
        // After OK, the main window's connection list offers the new profile as well.
        assertTrue(items(AppFrame.frame.connComboBox).contains("My Net"));
    }

    /** An empty, a duplicate or a malformed name and a malformed APN are refused with their message. */
    @Test
    public void c_mistakenProfileInputIsRefused() throws Exception {
        // Every refused case must leave the file byte-for-byte as it was here. c[0] is used as the
        // assertion message to name the failing case.
        String before = Files.readString(USER_PROFILE);
        OptionDialog options = openOptions();
        OptionPanel panel = profilePage(options);
        click(panel.create_button);
        // Each row holds a name, an APN and the message expected. The four cases are an empty
        // name, a name with a slash, the existing Test Net, and an APN ending in a dot.
        String[][] cases = { { "", "web.example", lb.getTools_5_Network_Name() },
                { "a/b", "web.example", lb.getTools_5_new() },
                { "Test Net", "web.example", lb.getTools_5_new1() },
                { "Other Net", "web.", lb.getTools_5_apn() } };
        for (String[] c : cases) {
            Program.onEdt(() -> {
                panel.textBox.setText(c[0]);
                find(panel, APNTextField.class, f -> true).setText(c[1]);
            });
            // The refusal message is modal, so the click is queued and the window is searched for
            // afterwards.
            clickLater(panel.save_button);
            Window message = waitFor(() -> windowWithText(c[2]));
            click(find((Container) message, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
            Program.waitFor(10000, () -> !message.isShowing());
            assertEquals(c[0], before, Files.readString(USER_PROFILE));
        }
        // Undo discards the unsaved new profile before Cancel closes the dialog.
        click(panel.undo_button);
        close(options, lb.getTools_3_Cancel());
    }

    /** Set as default stores the chosen profile as the user's default. */
    @Test
    public void d_setAsDefaultStoresTheDefault() throws Exception {
        OptionDialog options = openOptions();
        OptionPanel panel = profilePage(options);
        // The item is chosen by its plain name, since My Net is not yet the default.
        Program.onEdt(() -> panel.box.setSelectedItem("My Net"));
        click(panel.default_button);
        assertTrue(Files.readString(USER_PROFILE).contains("<Default name=\"My Net\""));
        assertTrue(items(panel.box).contains("My Net" + lb.getDefault_Network()));
        close(options, lb.getTools_3_OK());
    }

    /** A profile exported to a file, deleted, and imported from that file again. */
    @Test
    public void e_exportedProfileIsDeletedAndImportedAgain() throws Exception {
        OptionDialog options = openOptions();
        OptionPanel panel = profilePage(options);
        File exported = exportProfile(panel, "My Net", "profiles");
        // The export holds only the ticked profile, so Test Net must not be in it.
        assertFalse(Files.readString(exported.toPath()).contains("name=\"Test Net\""));

        // After d, My Net is listed with the default suffix, so that full text is what gets
        // selected.
        Program.onEdt(() -> panel.box.setSelectedItem("My Net" + lb.getDefault_Network()));
        clickLater(panel.delete_button);
        Window confirm = waitFor(() -> windowWithText(lb.getSuggestive_Message()));
        click(find((Container) confirm, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        // The delete runs after the confirmation, so the test waits until the file no longer names
        // My Net.
        Program.waitFor(10000, () -> !Files.readString(USER_PROFILE).contains("name=\"My Net\""));
        assertFalse(items(panel.box).contains("My Net"));

        importProfile(panel, exported, "My Net");
        // The APN saved in b comes back from the exported file.
        assertTrue(Files.readString(USER_PROFILE).contains("apn=\"web.example\""));
        assertTrue(items(panel.box).contains("My Net"));
        close(options, lb.getTools_3_OK());
    }

    /** Without the NDIS library the General page offers no NDIS choice and OK keeps the PPP dial-up. */
    @Test
    public void f_connectionTypeStaysPppWithoutTheNdisLibrary() throws Exception {
        OptionDialog options = openOptions();
        selectNode(options, lb.getTools_5_General());
        // The General page builds its panel when selected, so the test waits for one that is
        // showing.
        ConnectTypePanel page = waitFor(() -> find(options, ConnectTypePanel.class, p -> p.isShowing()));
        assertFalse(ConnectTypePanel.isShowNidsPanel);
        assertFalse(page.ndisRadioButton.isShowing());
        close(options, lb.getTools_3_OK());
        // OK on this page must leave the dial mode and device dial type at the values asserted
        // here.
        assertEquals(0, PublicConfig.DIALMODE);
        assertTrue(PublicConfig.DEVICE_DIAL_TYPE != 2);
    }

    /**
     * The profile jobs open UserProfile.prof by its full path in import/export mode; the usage
     * bars, polling beside them, leave that mode as it is.
     */
    @Test
    public void g_profileFileOpensWhileTheUsageBarsPoll() throws Exception {
        // The test has no assertion. It passes as long as no XMLTool construction throws while
        // import/export mode is on.
        XMLTool.setImportExport(true);
        for (int i = 0; i < 30; i++) { // 1.5 s: the usage bars poll every 500 ms
            Thread.sleep(50);
            new XMLTool(ParameterConfigServer.userdata_dir + "userdata/UserProfile.prof");
        }
    }

    /** A profile exported with PAP keeps PAP when it is imported. */
    @Test
    public void h_importedPapProfileKeepsPap() throws Exception {
        File exported = new File(exportDir.toFile(), "pap.xml");
        // This hand-written export has chap false and pap true, which is the pair the import must
        // keep.
        Files.writeString(exported.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<utpsdoc type=\"Profile\"><ProfileGroup type=\"DialUp\"><Profile name=\"Pap Net\" type=\"DialUp\""
                + " readonly=\"false\" device=\"\" user=\"bob\" password=\"pw\" phonenumber=\"*99#\" autoapn=\"false\""
                + " apn=\"pap.example\" chap=\"false\" pap=\"true\" ip=\"\" dns=\"\" dnsalt=\"\" wins=\"\" winsalt=\"\""
                + " imsi=\"\" popusername=\"false\" Remember=\"false\" langId=\"\" Style=\"0x00000001\" />"
                + "</ProfileGroup></utpsdoc>\n");
        OptionDialog options = openOptions();
        OptionPanel panel = profilePage(options);
        importProfile(panel, exported, "Pap Net");
        String profile = Files.readString(USER_PROFILE);
        // The text from the name attribute up to the next '>' is just that profile's tag, so
        // another profile's attributes cannot satisfy the check.
        String imported = profile.substring(profile.indexOf("name=\"Pap Net\""));
        imported = imported.substring(0, imported.indexOf('>'));
        assertTrue(imported, imported.contains("chap=\"false\"") && imported.contains("pap=\"true\""));
        close(options, lb.getTools_3_OK());
    }

    /** The PAP profile, read back from the profile file, is exported with PAP. */
    @Test
    public void i_papProfileReadFromTheFileIsExportedWithPap() throws Exception {
        OptionDialog options = openOptions();
        // This relies on h having imported Pap Net into the profile file.
        File exported = exportProfile(profilePage(options), "Pap Net", "papout");
        assertTrue(Files.readString(exported.toPath()).contains("pap=\"true\""));
        close(options, lb.getTools_3_OK());
    }

    // ------------------------------------------------------------------------------------------

    /** Ticks the named profile, exports it to base.xml in exportDir and waits until the file holds it. */
    private static File exportProfile(OptionPanel panel, String name, String base) throws Exception {
        clickLater(find(panel, JButton.class, b -> lb.getTools_5_ProfileManagement_Export().equals(b.getText())));
        ExportDialog export = waitForWindow(ExportDialog.class);
        tick(find(export, JTree.class, t -> true), name);
        clickLater(find(export, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        // The file is chosen without an extension. The export is then expected at base.xml, so the
        // .xml comes from the program's save.
        choose(new File(exportDir.toFile(), base));
        File exported = new File(exportDir.toFile(), base + ".xml");
        // The wait lasts until the file exists and already names the profile, not just until it
        // exists.
        Program.waitFor(10000,
                () -> exported.exists() && Files.readString(exported.toPath()).contains("name=\"" + name + "\""));
        return exported;
    }

    /** Imports the named profile from the file and waits until the user profiles hold it. */
    private static void importProfile(OptionPanel panel, File file, String name) throws Exception {
        clickLater(find(panel, JButton.class, b -> lb.getTools_5_ProfileManagement_Import().equals(b.getText())));
        // The import window is recognized by its Browse button.
        Window importing = waitFor(() -> windowWithButton(lb.getTools_5_ProfileManagement_Import_Browse()));
        clickLater(find((Container) importing, JButton.class,
                b -> lb.getTools_5_ProfileManagement_Import_Browse().equals(b.getText())));
        choose(file);
        // The tick comes after the file is chosen, because the tree lists the profiles read from
        // that file.
        tick(find((Container) importing, JTree.class, t -> true), name);
        // OK is clicked synchronously. The test then polls the profile file until it names the
        // profile.
        click(find((Container) importing, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        Program.waitFor(10000, () -> Files.readString(USER_PROFILE).contains("name=\"" + name + "\""));
    }

    private static OptionDialog openOptions() throws Exception {
        // The Options dialog is modal, so the menu click is queued and the dialog is found by
        // polling.
        clickLater(Tools.getMenuItem("tools_5"));
        return waitForWindow(OptionDialog.class);
    }

    private static OptionPanel profilePage(OptionDialog options) throws Exception {
        selectNode(options, lb.getTools_5_ProfileManagement());
        OptionPanel panel = find(options, OptionPanel.class, p -> true);
        // The profile page's combo box can still be null or hidden right after the node is
        // selected.
        Program.waitFor(10000, () -> panel.box != null && panel.box.isShowing());
        return panel;
    }

    private static void close(OptionDialog options, String button) throws Exception {
        click(find(options, JButton.class, b -> button.equals(b.getText())));
        Program.waitFor(10000, () -> !options.isShowing());
    }

    private static void selectNode(OptionDialog options, String label) throws Exception {
        JTree tree = find(options, JTree.class, t -> true);
        Program.onEdt(() -> tree.setSelectionRow(rowOf(tree, label)));
    }

    private static int rowOf(JTree tree, String label) {
        for (int row = 0; row < tree.getRowCount(); row++) {
            // Tree labels are trimmed before the comparison, so padded labels still match. A
            // missing label yields -1.
            if (label.equals(tree.getPathForRow(row).getLastPathComponent().toString().trim())) {
                return row;
            }
        }
        return -1;
    }

    /** A click on the tree row, as the user ticks a profile. */
    private static void tick(JTree tree, String label) throws Exception {
        // The row may only appear after the tree is filled, so the test waits for it before
        // computing its bounds.
        Program.waitFor(10000, () -> rowOf(tree, label) >= 0);
        Program.onEdt(() -> {
            Rectangle r = tree.getRowBounds(rowOf(tree, label));
            // A single MOUSE_CLICKED event at the middle of the row is dispatched, with no press
            // or release. Only listeners for clicks see it.
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    /** Picks the file in the file chooser that is showing. */
    private static void choose(File file) throws Exception {
        JFileChooser chooser = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // Every showing window is searched, since the test has no reference to the
                // chooser's dialog.
                JFileChooser c = w.isShowing() ? find(w, JFileChooser.class, x -> true) : null;
                if (c != null) {
                    return c;
                }
            }
            return null;
        });
        Program.onEdt(() -> {
            chooser.setSelectedFile(file);
            // approveSelection closes the chooser as an approved choice, the same result as
            // pressing its Open or Save button.
            chooser.approveSelection();
        });
    }

    private static List<String> items(JComboBox box) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < box.getItemCount(); i++) {
            // String.valueOf turns a null item into the text null instead of throwing.
            items.add(String.valueOf(box.getItemAt(i)));
        }
        return items;
    }

    private static Window windowWithText(String text) {
        for (Window w : Window.getWindows()) {
            if (!w.isShowing()) {
                continue;
            }
            // A window matches by a JOptionPane whose message text equals the given text, or else
            // by a JLabel with that exact text.
            JOptionPane pane = find(w, JOptionPane.class, p -> text.equals(String.valueOf(p.getMessage())));
            if (pane != null || find(w, JLabel.class, l -> text.equals(l.getText())) != null) {
                return w;
            }
        }
        return null;
    }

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
        // The click runs on the event thread. It suits only buttons that open no modal dialog,
        // because a modal setVisible blocks until that dialog closes.
        Program.onEdt(button::doClick);
    }

    /** For buttons that open a modal dialog. */
    private static void clickLater(AbstractButton button) {
        assertNotNull(button);
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * The search is depth-first in component order. A matching container is returned before any of
     * its children, and null means no match.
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
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // Only a showing window counts, so a disposed dialog of the same class that is
                // still listed is passed over.
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    private static <T> T waitFor(Callable<T> lookup) throws Exception {
        // The lambda cannot assign a local variable, so the AtomicReference carries the last
        // lookup result out of the poll. The poll runs with a 20 s limit.
        AtomicReference<T> found = new AtomicReference<>();
        Program.waitFor(20000, () -> {
            found.set(lookup.call());
            return found.get() != null;
        });
        return found.get();
    }
}
