/*
 * Checks the network settings of the running program in name order, with the tests sharing state.
 * a_ opens Options and keeps the dialog in options and the Network page in page; b_ and c_ reuse
 * both, and c_ closes the dialog. Actions use the same click, clickLater, find and waitFor helpers
 * as the other job tests. Results are read from the modem state text, from the status bar labels
 * of AppFrame.frame, and from the saved band selection file. That file is put back afterwards, so
 * a run leaves it as it was found.
 */
package com.huawei.mobilePartner.gui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * Network jobs from the running program against the modem stand-in: network type and band from
 * the Options "Network" page, manual registration on an operator and a refused one, and
 * the status bar's mode, operator, roaming and signal.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetworkJobsTest {
    /**
     * The program writes this file when Apply is pressed; a_ reads it to check the saved network
     * type and band.
     */
    private static final Path SELECTED = Paths.get("config/data/SelectedBandAndorder.xml");

    /**
     * The bytes of SELECTED before the run, or null if the file did not exist; restore() brings
     * back exactly that state.
     */
    private static byte[] savedSelection;

    private static LanguageBean lb;

    /**
     * Set by openNetworkPage in a_ and used by b_ and c_, so those tests fail if a_ did not open
     * the page.
     */
    private static OptionDialog options;

    private static NetWorkPanel page;

    @BeforeClass
    public static void startProgram() throws Exception {
        // Read before start, because the program may write this file while it runs.
        savedSelection = Files.exists(SELECTED) ? Files.readAllBytes(SELECTED) : null;
        Program.start();
        lb = CustomizeInit.getLanguageBean();
        // Waits until the status bar shows the operator "Test Net", so no test starts before the
        // modem has registered.
        Program.waitFor(60000, () -> AppFrame.frame.leftStatusLabel3.getText().contains("Test Net"));
    }

    @AfterClass
    public static void restore() throws Exception {
        // Closes the dialog if a failure stopped c_ before it could press OK.
        if (options != null && options.isShowing()) {
            Program.onEdt(options::dispose);
        }
        if (savedSelection == null) {
            Files.deleteIfExists(SELECTED);
        } else {
            Files.write(SELECTED, savedSelection);
        }
    }

    /** "GSM only" reaches the modem as ^SYSCFG mode, "WCDMA preferred" as acquisition order with the chosen band. */
    @Test
    public void a_networkTypeIsAppliedToTheModem() throws Exception {
        openNetworkPage();
        // The same Apply button applies both settings below.
        JButton apply = find(page, JButton.class, b -> lb.getTools_5_Network_NetworkType_Apply().equals(b.getText()));

        // Setting the combo selection fires its listeners, as a user's choice would.
        Program.onEdt(() -> page.networkBox.setSelectedItem(lb.getTools_5_Network_NetworkType2_GSM_ONLY()));
        click(apply);
        // Compares the literal syscfg string stored by the modem, not its single fields.
        assertTrue(modem().contains("\"syscfg\": \"13,0,3FFFFFFF,1,2\""));
        assertTrue(Files.readString(SELECTED).contains("name=\"GSM only\""));
        // The mode label in the status bar must change to the EDGE text after the switch to GSM
        // only.
        Program.waitFor(30000, () -> lb.getTools_5_Network_NetworkType_EDGE()
                .equals(AppFrame.frame.leftStatusLabel2.getText()));

        // the bands are the ones the modem lists for AT^SYSCFG=?
        Program.onEdt(() -> {
            page.networkBox.setSelectedItem(lb.getTools_5_Network_NetworkType2_WCDMA_PREFERRED());
            // GSM1800 must be one of the items the page built from the modem's band list;
            // otherwise the selection does not change.
            page.bandBox.setSelectedItem("GSM1800");
        });
        click(apply);
        assertTrue(modem().contains("\"syscfg\": \"2,2,80000,1,2\""));
        String selected = Files.readString(SELECTED);
        assertTrue(selected.contains("name=\"WCDMA preferred\"") && selected.contains("name=\"GSM1800\""));
    }

    /** Manual search lists the operators; Register on one of them registers the modem there. */
    @Test
    public void b_manualRegistrationOnTheChosenOperator() throws Exception {
        Program.onEdt(() -> {
            // The tab is looked up by its title, so its position in the pane does not matter.
            JTabbedPane tabs = find(page, JTabbedPane.class, t -> true);
            tabs.setSelectedIndex(tabs.indexOfTab(lb.getTools_5_Network_RegistrationMode()));
        });
        click(find(page, JRadioButton.class, r -> lb.getTools_5_Network_RegistrationMode_Manual().equals(r.getText())));
        // Refresh starts the operator search and is queued, because the search may show a blocking
        // window.
        clickLater(find(page, JButton.class, b -> lb.getTools_5_Network_RegistrationMode_Refresh().equals(b.getText())));
        // The table is filled once it holds all three operators the modem lists.
        Program.waitFor(60000, () -> page.boxTable.getRowCount() == 3);

        register("Other Mobile");
        // In the modem state, cops_mode 1 means manual registration, and 26202 is the operator id
        // that Other Mobile maps to here.
        Program.waitFor(60000, () -> modem().contains("\"cops_mode\": 1") && modem().contains("\"operator\": \"26202\""));
        Program.waitFor(60000, () -> AppFrame.frame.leftStatusLabel3.getText().contains("Other Mobile"));
    }

    /** The network refuses a forbidden operator; the program offers automatic mode and returns to it. */
    @Test
    public void c_refusedRegistrationReturnsToAutomatic() throws Exception {
        // Third Net is the operator the modem refuses. register queues the click, so the test can
        // go on to wait for the refusal prompt.
        register("Third Net");
        // Takes the first showing JUTPSOptionDialog.
        JUTPSOptionDialog confirm = waitFor(60000, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JUTPSOptionDialog && w.isShowing()) {
                    return (JUTPSOptionDialog) w;
                }
            }
            return null;
        });
        // The manual registration for Third Net must have been sent. Its quotes appear escaped
        // because the command sits inside a quoted string of the state text.
        assertTrue(modem().contains("AT+COPS=1,2,\\\"26203\\\""));
        // Queued because the confirmation is a dialog that may still hold the event thread.
        clickLater(find(confirm, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        // Accepting returns the modem to automatic mode (cops_mode 0) on the home operator 26201.
        Program.waitFor(30000, () -> modem().contains("\"cops_mode\": 0") && modem().contains("\"operator\": \"26201\""));
        // OK closes Options, which restore() would otherwise have to dispose.
        click(find(options, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        Program.waitFor(10000, () -> !options.isShowing());
    }

    /** The status bar follows the modem: roaming text, signal bars, back home. */
    @Test
    public void d_statusBarShowsRoamingAndSignal() throws Exception {
        CustomizeBean cb = CustomizeInit.getCustomizeBean();
        String roaming = lb.getCardInfo_1();
        // Turns roaming on in the modem; the operator label must then show both the operator name
        // and the roaming text.
        Program.send("set roam 1");
        Program.waitFor(60000, () -> AppFrame.frame.leftStatusLabel3.getText().contains("Test Net")
                && AppFrame.frame.leftStatusLabel3.getText().contains(roaming));
        // The icon's description holds its image name, so endsWith compares it with the configured
        // file; the fifth image is expected before the signal changes.
        Program.waitFor(30000, () -> signalIcon().endsWith(cb.getImages_statusBar_icon_singnal_5()));
        // After the new rssi value the bar must drop to the second image.
        Program.send("set rssi 9");
        Program.waitFor(60000, () -> signalIcon().endsWith(cb.getImages_statusBar_icon_singnal_2()));
        Program.send("set roam 0");
        Program.waitFor(60000, () -> !AppFrame.frame.leftStatusLabel3.getText().contains(roaming)
                && AppFrame.frame.leftStatusLabel3.getText().contains("Test Net"));
    }

    // ------------------------------------------------------------------------------------------

    private static void openNetworkPage() throws Exception {
        clickLater(Tools.getMenuItem("tools_5"));
        options = waitFor(20000, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof OptionDialog && w.isShowing()) {
                    return (OptionDialog) w;
                }
            }
            return null;
        });
        // The option pages are reached through the dialog's tree, not through tabs.
        JTree tree = find(options, JTree.class, t -> true);
        Program.onEdt(() -> {
            // The loop does not break: each row with the Network name is selected in turn, so the
            // last match wins.
            for (int row = 0; row < tree.getRowCount(); row++) {
                if (lb.getTools_5_Network().equals(tree.getPathForRow(row).getLastPathComponent().toString())) {
                    tree.setSelectionRow(row);
                }
            }
        });
        // The panel counts only once it is showing, which happens after the tree selection has
        // switched the page.
        page = waitFor(30000, () -> find(options, NetWorkPanel.class, p -> p.isShowing()));
    }

    /**
     * Selects the operator's row (again, if the search that filled the table has just cleared the
     * selection) and presses Register, which shows a modal "registering" note.
     */
    private static void register(String operator) throws Exception {
        JButton register = find(page, JButton.class,
                b -> lb.getTools_5_Network_RegistrationMode_Register().equals(b.getText()));
        // Each poll round runs the selection on the event thread and then reads isEnabled; the
        // wait ends as soon as Register is enabled. Rows match when the trimmed text of column 0
        // starts with the operator, so the cell can carry further text after the name.
        Program.waitFor(20000, () -> {
            Program.onEdt(() -> {
                for (int row = 0; row < page.boxTable.getRowCount(); row++) {
                    // Skipping a row that is already selected keeps each round from firing
                    // selection events again.
                    if (page.boxTable.getValueAt(row, 0).toString().trim().startsWith(operator)
                            && page.boxTable.getSelectedRow() != row) {
                        page.boxTable.setRowSelectionInterval(row, row);
                    }
                }
            });
            return register.isEnabled();
        });
        // Queued because Register shows a modal note that would block a synchronous click.
        clickLater(register);
    }

    private static String signalIcon() {
        // Assumes the label holds an ImageIcon; the description is the text the signal waits
        // compare.
        return ((ImageIcon) AppFrame.frame.leftStatusLabel.getIcon()).getDescription();
    }

    /**
     * The state text is searched for exact fragments, so the checks depend on its quoting and
     * spacing.
     */
    private static String modem() throws Exception {
        return Program.send("state");
    }

    /**
     * Returns only after the click has run on the event thread; not for clicks that open a modal
     * dialog.
     */
    private static void click(AbstractButton button) throws Exception {
        assertNotNull(button);
        Program.onEdt(button::doClick);
    }

    /**
     * Queues the click and returns at once, so the caller can wait for the dialog it opens.
     */
    private static void clickLater(AbstractButton button) {
        assertNotNull(button);
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * A depth-first search in child order that never tests root itself; it returns null when
     * nothing below root matches.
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

    /**
     * Polls until lookup returns non-null, keeping the last result in an AtomicReference; the
     * assertion fails the test if nothing was found in time.
     */
    private static <T> T waitFor(long millis, Callable<T> lookup) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        Program.waitFor(millis, () -> {
            found.set(lookup.call());
            return found.get() != null;
        });
        assertEquals(true, found.get() != null);
        return found.get();
    }
}
