/*
 * Drives the running program's Tools menu from the test thread and checks both the Swing windows
 * and the modem state text that Program.send("state") returns. The tests run in name order and
 * share one started program and one report path, so each test must close the windows it opened. A
 * click that opens a dialog is queued with clickLater, and the test then polls with waitFor until
 * the window or component it expects appears. Other clicks go through click, which returns only
 * after the click has run on the event thread.
 */
package com.huawei.mobilePartner.gui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ota.ActivationDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * Tools menu jobs against the modem stand-in: the diagnostics report and the CDMA
 * activation wizard, which a WCDMA device can follow only as far as its AT commands go.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DiagnosticsJobsTest {
    /**
     * A relative path, so it resolves against the working directory. The chooser is given the name
     * "report", and the test expects the program to add the .txt extension.
     */
    private static final Path REPORT = Paths.get("report.txt");

    /**
     * Texts of the loaded language. Buttons and labels are matched by these texts, so the lookups
     * work in whatever language the program shows.
     */
    private static LanguageBean lb;

    @BeforeClass
    public static void startProgram() throws Exception {
        // A report left from an earlier run would satisfy the file wait in the first test before
        // anything had been saved.
        Files.deleteIfExists(REPORT);
        Program.start();
        lb = CustomizeInit.getLanguageBean();
    }

    @AfterClass
    public static void removeReport() throws Exception {
        Files.deleteIfExists(REPORT);
    }

    /** Tools > Diagnostics queries the modem; Save writes the tables into a text report. */
    @Test
    public void a_diagnosticsReportIsSaved() throws Exception {
        // The click is queued because it opens a dialog; if that dialog is modal, a click run
        // through onEdt would not return until the dialog closed.
        clickLater(Tools.getMenuItem("tools_4"));
        // The dialog counts as found only once its Save button exists, so the find on the next
        // line cannot come back empty.
        NewDiagnosticsDialog dialog = waitFor(30000, () -> windowWith(NewDiagnosticsDialog.class, JButton.class,
                b -> lb.getOperation_3_Save().equals(b.getText())));
        clickLater(find(dialog, JButton.class, b -> lb.getOperation_3_Save().equals(b.getText())));
        // The chooser sits inside some showing window. windowWith finds that window and find digs
        // the chooser out of it; the lookup returns null until both exist, which keeps waitFor
        // polling.
        JFileChooser chooser = waitFor(20000, () -> {
            Window w = windowWith(Window.class, JFileChooser.class, c -> true);
            return w == null ? null : find((Container) w, JFileChooser.class, c -> true);
        });
        // the report is built from the modem while the chooser is open
        Program.waitFor(60000, () -> dialog.currendDiagnosticsTabValueList.contains(lb.getDiagnostics_NetworkSelectionMode())
                && dialog.currendDiagnosticsTabValueList.size() == dialog.currendDiagnosticsValueList.size());
        // The file is set and approved on the event thread, because the chooser is a Swing
        // component.
        Program.onEdt(() -> {
            chooser.setSelectedFile(new File(System.getProperty("user.dir"), "report"));
            chooser.approveSelection();
        });
        // Waits for the content and not only for the file, because the file can exist before the
        // write has finished.
        Program.waitFor(20000, () -> Files.exists(REPORT)
                && Files.readString(REPORT).contains(lb.getDiagnostics_NetworkSelectionMode()));
        String report = Files.readString(REPORT);
        // Each value the modem reports must follow its label after one space.
        assertTrue(report.contains(lb.getTools_3_EnterPin_Imei() + " 356789012345678"));
        assertTrue(report.contains(lb.getTools_3_EnterPin_Imsi() + " 262011234567890"));
        assertTrue(report.contains(lb.getDiagnostics_PINCodeStatus() + " " + lb.getIDS_LANG_READY()));
        assertTrue(report.contains(lb.getDiagnostics_CSNetworkRegistration() + " " + lb.getIDS_LANG_REGISTERED()));
        // Cancel closes the dialog, so the next test finds only its own new dialog.
        click(find(dialog, JButton.class, b -> lb.getTools_3_Cancel().equals(b.getText())));
        Program.waitFor(10000, () -> !dialog.isShowing());
    }

    /** A file chosen at once still gets the whole report: the write waits until it is built. */
    @Test
    public void ab_reportSavedAtOnceIsComplete() throws Exception {
        // Removes the first test's report, so the wait below can only be met by this save.
        Files.deleteIfExists(REPORT);
        clickLater(Tools.getMenuItem("tools_4"));
        NewDiagnosticsDialog dialog = waitFor(30000, () -> windowWith(NewDiagnosticsDialog.class, JButton.class,
                b -> lb.getOperation_3_Save().equals(b.getText())));
        clickLater(find(dialog, JButton.class, b -> lb.getOperation_3_Save().equals(b.getText())));
        JFileChooser chooser = waitFor(20000, () -> {
            Window w = windowWith(Window.class, JFileChooser.class, c -> true);
            return w == null ? null : find((Container) w, JFileChooser.class, c -> true);
        });
        // Approves at once, without the value-list wait that a_ does. The test passes only if the
        // program holds the write back until the report is complete.
        Program.onEdt(() -> {
            chooser.setSelectedFile(new File(System.getProperty("user.dir"), "report"));
            chooser.approveSelection();
        });
        Program.waitFor(20000, () -> Files.exists(REPORT)
                && Files.readString(REPORT).contains(lb.getDiagnostics_NetworkSelectionMode()));
        assertTrue(Files.readString(REPORT).contains(lb.getTools_3_EnterPin_Imei() + " 356789012345678"));
        click(find(dialog, JButton.class, b -> lb.getTools_3_Cancel().equals(b.getText())));
        Program.waitFor(10000, () -> !dialog.isShowing());
    }

    /** Manual activation asks the device for its OTKSL state; a GSM device has none, so it fails. */
    @Test
    public void b_manualActivationFailsOnAGsmDevice() throws Exception {
        ActivationDialog wizard = openActivation();
        // Choose Manual, then Next. The wizard must have queried the device, shown the failure
        // label, and renamed its cancel button to the Finish text.
        click(find(wizard, JRadioButton.class, r -> lb.getIDS_BTN_MANUAL().equals(r.getText())));
        click(wizard.nextButton);
        assertTrue(modem().contains("AT^COTKSL?"));
        assertNotNull(find(wizard, JLabel.class, l -> l.isShowing() && lb.getIDS_ACTIVE_FAILED().equals(l.getText())));
        assertEquals(lb.getUpdate_Finish_Button(), wizard.cancelButton.getText());
        click(wizard.cancelButton);
        Program.waitFor(10000, () -> !wizard.isShowing());
    }

    /**
     * Automatic activation calls the activation number; the network's OTA report "commit
     * succeeded" ends the call, the call end completes the activation and Finish restarts the device.
     */
    @Test
    public void c_automaticActivationCompletesAndRestartsTheDevice() throws Exception {
        ActivationDialog wizard = openActivation();
        // Next is pressed without clicking a radio button, so the automatic mode must already be
        // the selected one; the wait looks for the dialled number in the modem state.
        click(wizard.nextButton);
        Program.waitFor(20000, () -> modem().contains("\"number\": \"*22899\""));
        // Pushes an unsolicited ^OTACMSG line into the program, as if it had come from the
        // network.
        Program.send("raw ^OTACMSG:7");
        Program.waitFor(30000, () -> lb.getIDS_ACTIVE_SUCCESS().equals(wizard.AutoStatusMsg.getText()));
        // The program must have sent AT+CHV, and the modem must show no call.
        assertTrue(modem().contains("AT+CHV"));
        assertTrue(modem().contains("\"call\": null"));
        click(wizard.cancelButton);
        // The cancel button now shows the Finish text. Pressing it must lead to a reset request in
        // the modem state, and AT+CFUN=4 must have been sent too.
        Program.waitFor(30000, () -> modem().contains("CFUN=6 (reset requested)"));
        assertTrue(modem().contains("AT+CFUN=4"));
    }

    // ------------------------------------------------------------------------------------------

    private static ActivationDialog openActivation() throws Exception {
        // Queued because the click opens the wizard dialog.
        clickLater(Tools.getMenuItem("IDS_ACTIVATION_TITLE"));
        // Any button counts: the wizard is taken as soon as it is showing with its buttons built.
        ActivationDialog wizard = waitFor(20000, () -> windowWith(ActivationDialog.class, JButton.class, b -> true));
        // The Auto radio must be visible, which places the wizard on its first page.
        assertTrue(find(wizard, JRadioButton.class, r -> lb.getIDS_BTN_AUTO().equals(r.getText())).isShowing());
        return wizard;
    }

    /**
     * The tests search this text for exact fragments such as "\"call\": null", so they depend on
     * its spacing and quoting.
     */
    private static String modem() throws Exception {
        return Program.send("state");
    }

    /**
     * Runs doClick on the event thread and returns after it. Use it only for clicks that open no
     * blocking dialog.
     */
    private static void click(AbstractButton button) throws Exception {
        assertNotNull(button);
        Program.onEdt(button::doClick);
    }

    /**
     * Queues doClick and returns at once, so the caller can go on to wait for the dialog the click
     * opens.
     */
    private static void clickLater(AbstractButton button) {
        assertNotNull(button);
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Window.getWindows also lists windows that are no longer shown, so isShowing filters those
     * out. Returns the first window of the given class that holds a matching component, or null.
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

    /**
     * A depth-first search in child order. A matching container is returned before its children
     * are searched. The root itself is never tested, and null means no match anywhere below it.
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
     * Polls lookup until it returns non-null. The last result is kept in an AtomicReference
     * because the lambda cannot assign a local variable, and assertFalse fails the test if the
     * last result was still null.
     */
    private static <T> T waitFor(long millis, Callable<T> lookup) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        Program.waitFor(millis, () -> {
            found.set(lookup.call());
            return found.get() != null;
        });
        assertFalse(found.get() == null);
        return found.get();
    }
}
