/*
 * Tests calls end to end: the modem's reports come in through Program.send, and results are read
 * back from the modem's state JSON, the call page's table and the CallInfo list. One program start
 * serves all tests, in name order, and later tests use earlier results. d1 needs the calls from a1
 * and a2, d2 the dial from b2, and e1 puts the visual prompt back for later runs. The helpers find
 * components by type, name or localized text, post clicks so modal windows do not block, and poll
 * with fixed time limits.
 */
package com.huawei.mobilePartner.gui.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.business.call.options.CallCueEvent;
import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.OptionDialog;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.CallContactDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * Calls from the running program against the modem stand-in: an incoming call
 * before the call page was ever opened, dialling from the call page, the phone book and the call
 * log, the call log itself, and the call options.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CallJobsTest {
    private static LanguageBean lb;

    @BeforeClass
    public static void startProgram() throws Exception {
        // A single start serves every test, so a window or call left open by one test is still
        // there for the next.
        Program.start();
        lb = CustomizeInit.getLanguageBean();
        // the call page is built at start (device found), the call reports are polled from then on
        Program.waitFor(60000, () -> modem().contains("\"cmd\": \"AT+CMUT?\""));
    }

    /** The network rings; the prompt offers the call, Answer takes it (ATA), keypad, volume and mute act on the modem. */
    @Test
    public void a1_incomingCallIsPromptedAnsweredAndControlled() throws Exception {
        // Counted before ringing, so waitForLog can require exactly one new entry of type 0.
        int logged = logCount("+491701234567", "0");
        Program.send("ring +491701234567");
        CallMessagePromptDialog prompt = waitForWindow(CallMessagePromptDialog.class);
        assertNotNull(find(prompt, JLabel.class, l -> "+491701234567".equals(l.getText())));
        click(find(prompt, JButton.class, b -> lb.getAnswer_Call_Button().equals(b.getText())));
        waitForModem("\"dir\": \"in\", \"number\": \"+491701234567\", \"state\": \"active\"");
        waitForRow(0, lb.getCall_Status_Connection(), "+491701234567");
        // createCallPanel must return the page that answering brought to the front.
        assertTrue(AppFrame.frame.createCallPanel().isShowing());

        click(named(page(), "fiveBtn"));
        waitForModem("\"event\": \"DTMF 5\"");
        // The volume and mute controls are labels that act on mouse release, so a release is sent
        // instead of a click.
        release(named(page(), "plusVolumeLabel"));
        waitForModem("\"volume\": 4");
        release(named(page(), "micLabelEnable"));
        waitForModem("\"mute\": 1");
        release(named(page(), "micLabelDisable"));
        waitForModem("\"mute\": 0");

        click(named(page(), "hangupBtn"));
        waitForModem("\"call\": null");
        waitForRow(0, lb.getCall_Status_Cend(), "+491701234567");
        // The call is written to the log only after hang-up, so the entry is awaited last.
        waitForLog("+491701234567", "0", logged);
    }

    /** Reject hangs up and the call is logged as missed. */
    @Test
    public void a2_rejectedCallIsLoggedAsMissed() throws Exception {
        int logged = logCount("0301234567", "1");
        Program.send("ring 0301234567");
        CallMessagePromptDialog prompt = waitForWindow(CallMessagePromptDialog.class);
        click(find(prompt, JButton.class, b -> lb.getRefuse_Call_Button().equals(b.getText())));
        waitForModem("\"call\": null");
        waitForRow(0, lb.getCall_Status_Cend(), "0301234567");
        waitForLog("0301234567", "1", logged);
    }

    /** The number typed on the call page is dialled (ATD...;), the row follows the reports, hang up ends it. */
    @Test
    public void b1_dialFromTheCallPage() throws Exception {
        Program.onEdt(() -> AppFrame.frame.callButton.doClick());
        assertTrue(page().isShowing());
        // Type 2 marks dialled calls in logCount.
        int logged = logCount("+491709876543", "2");
        dial("+491709876543");
        waitForModem("\"cmd\": \"ATD+491709876543;\"");
        waitForRow(0, lb.getCall_Status_Connection(), "+491709876543");
        // The connection row comes first; the modem's state must then reach active before hanging
        // up.
        waitForModem("\"state\": \"active\"");
        click(named(page(), "hangupBtn"));
        waitForRow(0, lb.getCall_Status_Cend(), "+491709876543");
        waitForLog("+491709876543", "2", logged);
    }

    /** A dial the modem refuses ends its row; the next dial that succeeds is not ended with it. */
    @Test
    public void b2_failedDialDoesNotEndTheNextCall() throws Exception {
        // The finally block restores the setting even if a wait fails, so later dials are not
        // refused.
        Program.send("set cfun 0");
        try {
            dial("0401111111");
            waitForModem("\"cmd\": \"ATD0401111111;\"");
            waitForRow(0, lb.getCall_Status_Cend(), "0401111111");
        } finally {
            Program.send("set cfun 1");
        }
        dial("0402222222");
        waitForRow(0, lb.getCall_Status_Connection(), "0402222222");
        Thread.sleep(6000); // a failed dial's row is ended 5 s after the dial
        // After 6 s the new call's row must still read connection. The delayed end for the failed
        // dial must not have hit it.
        assertEquals(lb.getCall_Status_Connection(), cell(0, 1));
        click(named(page(), "hangupBtn"));
        waitForModem("\"call\": null");
        waitForRow(0, lb.getCall_Status_Cend(), "0402222222");
    }

    /** The number field takes only what can be dialled (digits + * # and W P T, at most 24): nothing else reaches the modem. */
    @Test
    public void b3_numberFieldRefusesWhatCannotBeDialled() throws Exception {
        JTextField field = (JTextField) named(page(), "inputTextField");
        int rows = table().getRowCount();
        // The bad inputs are a hyphen, letters, and 25 characters, one over the limit of 24.
        for (String bad : new String[] {"0170-1234", "call mum", "0123456789012345678901234"}) {
            Program.onEdt(() -> field.setText(bad));
            // The whole text is refused, not trimmed: the field stays empty.
            assertEquals("", field.getText());
            click(named(page(), "callBtn"));
        }
        // No row was added, so none of the clicks on Call reached the modem.
        assertEquals(rows, table().getRowCount());
        Program.onEdt(() -> field.setText("+49#170*1234"));
        assertEquals("+49#170*1234", field.getText());
    }

    /** Phone book → a SIM contact → Call → pick the mobile number → the call page dials it, with the contact's name. */
    @Test
    public void c1_dialFromThePhoneBook() throws Exception {
        Program.onEdt(() -> AppFrame.frame.phoneButton.doClick());
        JTree tree = AppFrame.frame.phoneBookPanel.tree;
        JTable contacts = AppFrame.frame.phoneBookPanel.boxTable;
        // Each poll runs one pass on the Swing thread. If the SIM node is not yet the selected
        // path, it is clicked; then the table is searched for the number and its cell is clicked.
        // The wait ends on the first pass that finds the contact.
        Program.waitFor(60000, () -> {
            AtomicReference<Boolean> shown = new AtomicReference<>(false);
            Program.onEdt(() -> {
                for (int i = 0; i < tree.getRowCount(); i++) {
                    if (tree.getPathForRow(i).getLastPathComponent().toString().startsWith(lb.getOperation_3_Sim())
                            && !String.valueOf(AppFrame.telBoolDefaultTreePath).contains(lb.getOperation_3_Sim())) {
                        Rectangle node = tree.getRowBounds(i);
                        // A real press, release and click pair goes to the tree, so its mouse
                        // listeners run, not just a selection change.
                        mouse(tree, node.x + 5, node.y + node.height / 2);
                    }
                }
                for (int r = 0; r < contacts.getRowCount(); r++) {
                    for (int c = 0; c < contacts.getColumnCount(); c++) {
                        if ("+491701111111".equals(contacts.getValueAt(r, c))) {
                            Rectangle cell = contacts.getCellRect(r, c, true);
                            mouse(contacts, cell.x + 5, cell.y + cell.height / 2);
                            shown.set(true);
                        }
                    }
                }
            });
            return shown.get();
        });
        // Posted, since the number picker dialog opens from this click.
        SwingUtilities.invokeLater(() -> AppFrame.frame.phoneBookPanel.callContactButton.doClick());
        CallContactDialog pick = waitForWindow(CallContactDialog.class);
        JTable numbers = find(pick, JTable.class, t -> true);
        Program.onEdt(() -> numbers.setRowSelectionInterval(0, 0));
        // Column 1 of the picker's first row holds the number; column 0 is not checked.
        assertEquals("+491701111111", numbers.getValueAt(0, 1));
        click(find(pick, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        waitForModem("\"cmd\": \"ATD+491701111111;\"");
        waitForRow(0, lb.getCall_Status_Connection(), "+491701111111");
        // Column 0 of the call page's model shows the contact's name from the phone book, not the
        // number.
        assertEquals("Alice Miller", cell(0, 0));
        assertTrue(page().isShowing());
        click(named(page(), "hangupBtn"));
        waitForModem("\"call\": null");
        waitForRow(0, lb.getCall_Status_Cend(), "+491701111111");
    }

    /** The call log lists the calls (start as a date, duration as h:m:s), filters missed calls, and Call dials the selected one. */
    @Test
    public void d1_callLogListsFiltersAndRedials() throws Exception {
        Program.onEdt(() -> AppFrame.frame.callLogButton.doClick());
        CallLogContentPanel log = CallLogContentPanel.getCallLogPanelInstance();
        assertTrue(log.isShowing());
        JTable rows = find(log, JTable.class, t -> true);
        // The missed call from a2 must already be in the list; -1 would mean it is missing.
        int missed = row(rows, "0301234567");
        assertTrue(missed >= 0);
        assertTrue(String.valueOf(rows.getValueAt(missed, 2)).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertTrue(String.valueOf(rows.getValueAt(row(rows, "+491701234567"), 3)).matches("\\d{2}:\\d{2}:\\d{2}"));

        // Row 2 of the log tree is the missed-calls filter. Every listed row must then carry type
        // 1 in its last column.
        Program.onEdt(() -> CallLogContentPanel.logtree.setSelectionRow(2)); // Missed
        assertTrue(rows.getRowCount() > 0);
        for (int r = 0; r < rows.getRowCount(); r++) {
            assertEquals("1", rows.getValueAt(r, rows.getColumnCount() - 1));
        }
        Program.onEdt(() -> CallLogContentPanel.logtree.setSelectionRow(0)); // All

        // the call page went idle meanwhile (number and list hidden); a call from the log shows them again
        Program.onEdt(() -> page().setTimeAccumulate(45));
        Program.waitFor(5000, () -> !named(page(), "inputTextField").isVisible());
        Program.onEdt(() -> {
            int r = row(rows, "0301234567");
            rows.setRowSelectionInterval(r, r);
        });
        // The item is taken from the table's popup menu without showing it; click posts its
        // doClick.
        click(find(rows.getComponentPopupMenu(), JMenuItem.class, m -> lb.getCallLog_call().equals(m.getText())));
        waitForModem("\"cmd\": \"ATD0301234567;\"");
        waitForRow(0, lb.getCall_Status_Connection(), "0301234567");
        assertTrue(page().isShowing());
        // Both the number field and the table have to be visible again.
        Program.waitFor(3000, () -> named(page(), "inputTextField").isVisible() && table().isShowing());
        click(named(page(), "hangupBtn"));
        waitForModem("\"call\": null");
        waitForRow(0, lb.getCall_Status_Cend(), "0301234567");
    }

    /** Delete (confirmed) removes the selected entry from the list and from CallInfo.xml. */
    @Test
    public void d2_callLogDeletesAnEntry() throws Exception {
        Program.onEdt(() -> AppFrame.frame.callLogButton.doClick());
        CallLogContentPanel log = CallLogContentPanel.getCallLogPanelInstance();
        JTable rows = find(log, JTable.class, t -> true);
        // Uses the entry dialled in b2; the wait covers the list still loading after the page
        // opens.
        Program.waitFor(5000, () -> row(rows, "0402222222") >= 0);
        int logged = logCount("0402222222", "2");
        int shown = rows.getRowCount();
        Program.onEdt(() -> {
            int r = row(rows, "0402222222");
            rows.setRowSelectionInterval(r, r);
        });
        JMenuItem delete = find(rows.getComponentPopupMenu(), JMenuItem.class, m -> lb.getCallLog_del().equals(m.getText()));
        // Posted because the confirmation is a modal window opened by this click.
        SwingUtilities.invokeLater(delete::doClick);
        // The confirmation is any showing window other than the main frame that has a Cancel
        // button.
        Window confirm = waitForWindow(Window.class, w -> w.isShowing() && w != AppFrame.frame
                && find(w, JButton.class, b -> lb.getTools_3_Cancel().equals(b.getText())) != null);
        click(find(confirm, JButton.class, b -> lb.getTools_3_OK().equals(b.getText())));
        Program.waitFor(5000, () -> rows.getRowCount() == shown - 1);
        // The entry must be gone from CallInfo too, not only from the table.
        assertEquals(logged - 1, logCount("0402222222", "2"));
    }

    /** Message on a call log entry opens the message dialog for that number; Send sends it (AT+CMGS). */
    @Test
    public void d3_messageToACallerFromTheCallLog() throws Exception {
        Program.onEdt(() -> AppFrame.frame.callLogButton.doClick());
        JTable rows = find(CallLogContentPanel.getCallLogPanelInstance(), JTable.class, t -> true);
        Program.onEdt(() -> {
            int r = row(rows, "0301234567");
            rows.setRowSelectionInterval(r, r);
        });
        click(find(rows.getComponentPopupMenu(), JMenuItem.class, m -> lb.getCallLog_sms().equals(m.getText())));
        SendSmsDialog dialog = waitForWindow(SendSmsDialog.class);
        // The recipient is filled in from the selected log entry.
        assertEquals("0301234567", dialog.SendTojTextField.getText());
        Program.onEdt(() -> {
            dialog.connectjTextField.setText("Sorry I missed your call");
            KeyEvent released = new KeyEvent(dialog.connectjTextField, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : dialog.connectjTextField.getKeyListeners()) {
                listener.keyReleased(released);
            }
        });
        click(dialog.SendjButton);
        waitForModem("\"text\": \"Sorry I missed your call\"");
        // The text, the route via CMGS and the number are checked in two separate state reads.
        assertTrue(modem().contains("\"via\": \"CMGS\"") && modem().contains("\"number\": \"0301234567\""));
    }

    /** Options → Call: choose a ring tone, Test plays it (the button reads Stop meanwhile), OK writes CallCue.xml; without the visual prompt an incoming call only rings. */
    @Test
    public void e1_callOptionsAreSavedAndUsed() throws Exception {
        SwingUtilities.invokeLater(() -> Tools.getMenuItem("tools_5").doClick());
        OptionDialog options = waitForWindow(OptionDialog.class);
        JTree tree = find(options, JTree.class, t -> true);
        Program.onEdt(() -> {
            for (int i = 0; i < tree.getRowCount(); i++) {
                // Exact text match on the tree label, unlike the prefix match used for the SIM
                // node.
                if (lb.getCallInfo().equals(tree.getPathForRow(i).getLastPathComponent().toString())) {
                    tree.setSelectionRow(i);
                }
            }
        });
        // The panel is searched on each poll until a showing one is found or 20 s pass.
        CallConfigMessPanel call = waitFor(() -> find(options, CallConfigMessPanel.class, p -> p.isShowing()));
        String tone = new File("config/images/CallUIPlugin/audition.wav").getAbsolutePath();
        SwingUtilities.invokeLater(() -> find(call, JButton.class, b -> lb.getTools_5_TextMessage_Browse().equals(b.getText())).doClick());
        JFileChooser chooser = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // Hidden windows are skipped, so a chooser left from an earlier browse cannot be
                // returned.
                JFileChooser c = w.isShowing() ? find(w, JFileChooser.class, x -> true) : null;
                if (c != null) {
                    return c;
                }
            }
            return null;
        });
        Program.onEdt(() -> {
            chooser.setSelectedFile(new File(tone));
            chooser.approveSelection();
        });
        Program.waitFor(5000, () -> tone.equals(call.getSoundFieldText()));

        click(find(call, JButton.class, b -> "test".equals(b.getName())));
        // While the tone plays, the button's name reads stop; when it ends, the name goes back to
        // test. Both changes are awaited, within 3 s and 10 s.
        Program.waitFor(3000, () -> "stop".equals(call.getTestButtonName()));
        Program.waitFor(10000, () -> "test".equals(call.getTestButtonName()));
        assertTrue(noWindowShows(lb.getTools_5_TextMessage_Test_Onclick()));

        // A click toggles the box. The assertions below expect it to end up off, so it must start
        // checked, as the end of this test leaves it.
        click(find(call, JCheckBox.class, c -> lb.getCallVisualPromptInfo().equals(c.getText())));
        click(find(options, JButton.class, b -> b.isShowing() && lb.getTools_3_OK().equals(b.getText())));
        Program.waitFor(5000, () -> !options.isShowing());
        // Read back through CallCueOperation, so the saved values are checked, not the panel's
        // fields.
        assertEquals("false", CallCueOperation.getInstance().listToCueEvent().getVisionCue());
        assertEquals(tone, CallCueOperation.getInstance().listToCueEvent().getEarCuePath());

        Program.send("ring 0305555555");
        waitForRow(0, lb.getCall_Status_Incoming(), "0305555555");
        // The row shows the incoming call, but no prompt window may be showing.
        for (Window w : Window.getWindows()) {
            assertFalse(w instanceof CallMessagePromptDialog && w.isShowing());
        }
        click(named(page(), "hangupBtn"));
        waitForModem("\"call\": null");
        waitForRow(0, lb.getCall_Status_Cend(), "0305555555");
        CallCueEvent shipped = CallCueOperation.getInstance().listToCueEvent(); // back to the visual prompt for later runs
        shipped.setVisionCue("true");
        CallCueOperation.getInstance().saveCueMode(shipped);
    }

    /** A waiting call (+CCWA) during a call shows its number, without the report's prefix. */
    @Test
    public void f1_waitingCallShowsItsNumber() throws Exception {
        dial("0406666666");
        waitForRow(0, lb.getCall_Status_Connection(), "0406666666");
        // A waiting-call report is fed in raw while the first call is up.
        Program.send("raw +CCWA: \"+491707777777\",145,1");
        waitForRow(0, lb.getCall_Status_Incoming(), "+491707777777");
        assertEquals("+491707777777", cell(0, 0));
        Program.send("hangup");
        Program.send("raw ^CEND:2,0,104,16");
        // The waiting call is in row 0 and the first call has moved to row 1. Both must read ended
        // after the modem-side hang-up and the end report.
        Program.waitFor(10000, () -> lb.getCall_Status_Cend().equals(cell(0, 1)) && lb.getCall_Status_Cend().equals(cell(1, 1)));
    }

    /** A CDMA device dials with AT+CDV<num>; and hangs up with AT+CHV. */
    @Test
    public void g1_cdmaDeviceDialsWithCdv() throws Exception {
        // The device type is switched by hand and reset in finally whatever the outcome, so later
        // dials take the usual route.
        DeviceCommService.productType = DeviceCommService.productTypeByCDMA;
        try {
            dial("0403333333");
            waitForModem("\"cmd\": \"AT+CDV0403333333;\"");
            waitForRow(0, lb.getCall_Status_Connection(), "0403333333");
            click(named(page(), "hangupBtn"));
            waitForModem("\"cmd\": \"AT+CHV\"");
            waitForRow(0, lb.getCall_Status_Cend(), "0403333333");
        } finally {
            DeviceCommService.productType = "";
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static CallContentPanel page() {
        // Every helper reaches the call page through createCallPanel on each use rather than
        // holding a reference.
        return AppFrame.frame.createCallPanel();
    }

    private static JTable table() {
        return find(page(), JTable.class, t -> true);
    }

    private static void dial(String number) throws Exception {
        Program.onEdt(() -> AppFrame.frame.callButton.doClick());
        JTextField field = (JTextField) named(page(), "inputTextField");
        // The dial waits until Call is enabled, because the page may still be busy with the
        // previous call.
        Program.waitFor(5000, () -> named(page(), "callBtn").isEnabled());
        Program.onEdt(() -> field.setText(number));
        click(named(page(), "callBtn"));
    }

    private static String cell(int row, int column) throws Exception {
        AtomicReference<String> value = new AtomicReference<>();
        Program.onEdt(() -> {
            JTable t = table();
            // Read from the model, so sorting or moved columns do not shift the index. A row that
            // does not exist gives null, which never equals a status or a number.
            value.set(row < t.getRowCount() ? String.valueOf(t.getModel().getValueAt(row, column)) : null);
        });
        return value.get();
    }

    /** Waits until the call page's row shows the status for the number (model columns: name, status, time, number). */
    private static void waitForRow(int row, String status, String number) throws Exception {
        // Column 1 holds the status and column 3 the number, both from the model.
        Program.waitFor(15000, () -> status.equals(cell(row, 1)) && number.equals(cell(row, 3)));
    }

    private static void waitForModem(String text) throws Exception {
        Program.waitFor(15000, () -> modem().contains(text));
    }

    /** The stand-in's state (JSON) on one line. */
    private static String modem() throws Exception {
        // Each line break and the spaces around it become one space, so patterns with single
        // spaces match the multi-line JSON.
        return Program.send("state").replaceAll("\\s*\n\\s*", " ");
    }

    /** Entries of CallInfo.xml for the number with the type (0 answered, 1 missed, 2 dialled). */
    private static int logCount(String number, String type) {
        int count = 0;
        for (Object entry : CallUILogic.getInstance().getCallInfoList()) {
            Map map = (Map) entry;
            if (number.equals(map.get("number")) && type.equals(map.get("type"))) {
                count++;
            }
        }
        return count;
    }

    /** Waits until CallInfo.xml holds one more such entry than before. */
    private static void waitForLog(String number, String type, int before) throws Exception {
        // Exactly one more is required: a duplicated entry fails the wait just as a missing one
        // does.
        Program.waitFor(10000, () -> logCount(number, type) == before + 1);
    }

    private static int row(JTable table, String number) {
        for (int r = 0; r < table.getRowCount(); r++) {
            // The number is read from the view's third-to-last column, since the last column holds
            // the call type that d1 checks.
            if (number.equals(table.getValueAt(r, table.getColumnCount() - 3))) {
                return r;
            }
        }
        return -1;
    }

    /** Clicks the button on the Swing thread; a modal dialog it opens does not block the test (the second, empty run waits for the click). */
    private static void click(Component button) throws Exception {
        // A missing button fails here with a clear assertion rather than a NullPointerException on
        // the Swing thread.
        assertNotNull(button);
        SwingUtilities.invokeLater(() -> ((AbstractButton) button).doClick());
        Program.onEdt(() -> { });
    }

    private static void release(Component label) throws Exception {
        assertNotNull(label);
        // Sent synchronously to the label at (5, 5) with the left button, the event the volume and
        // mute labels act on.
        Program.onEdt(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_RELEASED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }

    /** A click of the left mouse button at (x, y): press, release, click. */
    private static void mouse(Component c, int x, int y) {
        long now = System.currentTimeMillis();
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
            // Only the press carries BUTTON1_DOWN_MASK; release and click carry no modifiers. All
            // three are dispatched directly, so the caller must be on the Swing thread.
            c.dispatchEvent(new MouseEvent(c, id, now, id == MouseEvent.MOUSE_PRESSED ? MouseEvent.BUTTON1_DOWN_MASK : 0,
                    x, y, 1, false, MouseEvent.BUTTON1));
        }
    }

    private static Component named(Container root, String name) {
        return find(root, Component.class, c -> name.equals(c.getName()));
    }

    private static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component c : root.getComponents()) {
            // A depth-first search in child order, returning the first match. The root itself is
            // never tested, and a match is returned before its own children are searched.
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
        // The default test only asks that the window be showing.
        return waitForWindow(type, w -> w.isShowing());
    }

    private static <T extends Window> T waitForWindow(Class<T> type, Predicate<T> test) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && test.test(type.cast(w))) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    private static boolean noWindowShows(String text) {
        for (Window w : Window.getWindows()) {
            // True when no showing window has a label with exactly this text.
            if (w.isShowing() && find(w, JLabel.class, l -> text.equals(l.getText())) != null) {
                return false;
            }
        }
        return true;
    }

    private static <T> T waitFor(java.util.concurrent.Callable<T> lookup) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        Program.waitFor(20000, () -> {
            // The last lookup result is kept, so the value that ended the wait is the one
            // returned.
            found.set(lookup.call());
            return found.get() != null;
        });
        return found.get();
    }
}
