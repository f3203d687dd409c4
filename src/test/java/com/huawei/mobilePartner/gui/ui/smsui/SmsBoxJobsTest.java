/*
 * Runs the commands of the SMS page against the running program, mostly through the table's popup
 * menu, the delete button and drag transfers. Results are checked on three sides: the Program
 * "state" text for the SIM, the XML box files under userdata_dir for the PC, and panel.rowContent
 * for what the page shows. JUnit runs the tests in name order, and each depends on what the ones
 * before it left. Anna's message goes to the PC (b), back onto the SIM (c), into Important (d),
 * and off the SIM again (l). The Chinese message is copied in a, deleted in e, and copied once
 * more in z. A command is clicked later through invokeLater, so that confirm can answer its
 * question from the test thread; progressDone then waits for the progress window to close before
 * the next step reads the page.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import static standin.Program.button;
import static standin.Program.component;
import static standin.Program.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.util.JPopupMenuTools;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.CustomizeFileChooser;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.SmsIsFullPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * The commands of the SMS page on the messages the SIM stand-in holds: copy and move between the SIM
 * and the PC, drag between local boxes, delete, export, save the sender's number, call the sender,
 * search and sort; last, the SIM filled up by the network.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SmsBoxJobsTest {
    /**
     * WELCOME, ANNA and CHINESE are the texts of the three messages the SIM inbox starts with;
     * tests find rows and file entries by these texts.
     */
    private static final String WELCOME = "Welcome to Test Net. Your balance is 10.00 EUR.";
    private static final String ANNA = "Treffen morgen um 10 Uhr? Grüße, Anna";
    private static final String CHINESE = "你好，这是一条测试短信。";

    /**
     * Supplies the localized button texts that confirm, answer and the dialogs look up; the menu
     * paths, by contrast, are literal English item texts.
     */
    private static LanguageBean lb;

    private static SmsContentPanel panel;

    @BeforeClass
    public static void openTheSmsPage() throws Exception {
        Program.start();
        lb = CustomizeInit.getLanguageBean();
        Program.onEdt(() -> AppFrame.frame.smsButton.doClick());
        panel = AppFrame.frame.smsPanel;
        // The null check comes first because select reads the node's path; the SIM inbox must then
        // show its three messages.
        Program.waitFor(90000, () -> panel.simInbox != null && select(panel.simInbox).size() == 3);
    }

    @Test
    public void a_copyToThePcKeepsTheMessageOnTheSim() throws Exception {
        selectRow(panel.simInbox, CHINESE);
        menu("Copy Message to", "Copy to Local");
        confirm();
        await(20000, () -> local("LocalInbox").contains(CHINESE));
        progressDone();
        // A copy leaves the message on the SIM, so the state text still contains it.
        assertTrue(Program.send("state").contains(CHINESE));
        assertTrue(contents(select(panel.localInbox)).contains(CHINESE));
    }

    @Test
    public void b_moveToThePcTakesTheMessageOffTheSim() throws Exception {
        selectRow(panel.simInbox, ANNA);
        menu("Move Message to", "Move to Local");
        confirm();
        // A move must both remove the message from the SIM state and write it to LocalInbox.xml.
        await(20000, () -> !Program.send("state").contains(ANNA) && local("LocalInbox").contains(ANNA));
        progressDone();
        assertFalse(contents(select(panel.simInbox)).contains(ANNA));
    }

    @Test
    public void c_copyToTheSimWritesTheMessageThere() throws Exception {
        // Anna's message is in the local inbox because b moved it there.
        selectRow(panel.localInbox, ANNA);
        menu("Copy Message to", "SIM/USIM");
        confirm();
        await(30000, () -> Program.send("state").contains(ANNA));
        // The state text holds a "<PDU CMGW>" entry, showing the message was written to the SIM
        // and not just listed.
        assertTrue(Program.send("state").contains("<PDU CMGW>"));
        progressDone();
        // The SIM inbox is polled again after the progress window closes, because the page reloads
        // it only then.
        await(10000, () -> contents(select(panel.simInbox)).contains(ANNA));
        // A copy to the SIM keeps the local message.
        assertTrue(local("LocalInbox").contains(ANNA));
    }

    @Test
    public void d_dragOntoImportantMovesTheMessage() throws Exception {
        selectRow(panel.localInbox, ANNA);
        // A private clipboard stands in for the drag: exporting with MOVE fills it from the
        // selected rows, and importData on the tree plays the drop.
        Clipboard drag = new Clipboard("drag");
        Program.onEdt(() -> panel.boxTable.getTransferHandler().exportToClipboard(panel.boxTable, drag,
                TransferHandler.MOVE));
        Program.onEdt(() -> {
            // the node under the pointer when the rows are dropped
            panel.smsTree.setSelectionPath(new TreePath(panel.localImportant.getPath()));
            panel.smsTree.getTransferHandler().importData(panel.smsTree, drag.getContents(null));
        });
        // The Important box is stored in LocalFavorite.xml. The move must add the message there
        // and remove it from LocalInbox.xml.
        await(20000, () -> local("LocalFavorite").contains(ANNA) && !local("LocalInbox").contains(ANNA));
        // the page then shows the box the rows were dropped on
        await(20000, () -> panel.boxInfoArea.getText().startsWith(lb.getOperation_3_Important()));
        assertTrue(contents(select(panel.localImportant)).contains(ANNA));
    }

    @Test
    public void e_deleteMovesLocalMessagesToDeletedAndDeleteAllThereEmptiesIt() throws Exception {
        selectRow(panel.localInbox, CHINESE);
        SwingUtilities.invokeLater(() -> panel.delSmsButton.doClick());
        confirm();
        await(20000, () -> local("LocalTrash").contains(CHINESE) && !local("LocalInbox").contains(CHINESE));
        progressDone();
        // select also leaves the Deleted box on the page, so the following "Delete All" acts on
        // that box.
        assertTrue(contents(select(panel.localDeleted)).contains(CHINESE));

        menu("Delete All");
        confirm();
        // The file is empty of messages once no "<local" element is left in it.
        await(20000, () -> !local("LocalTrash").contains("<local"));
        progressDone();
        assertEquals(0, select(panel.localDeleted).size());
    }

    @Test
    public void k_deleteOnTheSimDeletesItThere() throws Exception {
        // Removes the welcome message from the SIM, leaving the SIM inbox with Anna's message from
        // c and the Chinese message.
        selectRow(panel.simInbox, WELCOME);
        SwingUtilities.invokeLater(() -> panel.delSmsButton.doClick());
        confirm();
        await(20000, () -> !Program.send("state").contains(WELCOME));
        progressDone();
        assertFalse(contents(select(panel.simInbox)).contains(WELCOME));
    }

    @Test
    public void l_dragWithShiftFromTheSimInboxMovesTheMessageIntoTheLocalInbox() throws Exception {
        selectRow(panel.simInbox, ANNA);
        // The Shift press goes straight to the table's key listeners before the export, so the
        // transfer counts as a drag with Shift held.
        Program.onEdt(() -> {
            KeyEvent shift = new KeyEvent(panel.boxTable, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                    KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : panel.boxTable.getKeyListeners()) {
                listener.keyPressed(shift);
            }
        });
        Clipboard drag = new Clipboard("drag");
        Program.onEdt(() -> panel.boxTable.getTransferHandler().exportToClipboard(panel.boxTable, drag,
                TransferHandler.MOVE));
        Program.onEdt(() -> {
            panel.smsTree.setSelectionPath(new TreePath(panel.localInbox.getPath()));
            panel.smsTree.getTransferHandler().importData(panel.smsTree, drag.getContents(null));
        });
        // Shift turns the drop from the SIM into a move, so the message must leave the SIM state
        // as well as reach LocalInbox.xml.
        await(30000, () -> !Program.send("state").contains(ANNA) && local("LocalInbox").contains(ANNA));
        progressDone();
        // the row is stored with the code of the box it was dropped on
        java.util.regex.Matcher row = java.util.regex.Pattern.compile(
                "<local [^>]*\"" + java.util.regex.Pattern.quote(ANNA) + "\"[^>]*>").matcher(local("LocalInbox"));
        assertTrue(row.find());
        assertTrue(row.group(), row.group().contains("boxType=\"3\""));
    }

    @Test
    public void f_exportWritesTheMessagesOfTheBoxToACsvFile() throws Exception {
        Vector rows = select(panel.simInbox);
        // The path is made absolute so the file can be read back from the working directory.
        File file = new File("sms-export").getAbsoluteFile();
        // Selects a row first; item fails unless the chosen menu entry is enabled.
        Program.onEdt(() -> panel.boxTable.setRowSelectionInterval(0, 0));
        menu("Export All Messages");
        await(10000, () -> chooser() != null);
        CustomizeFileChooser chooser = chooser();
        Program.onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        answer(lb.getTools_3_OK());
        List<String> lines = Files.readAllLines(Paths.get(file + ".csv"), StandardCharsets.UTF_8);
        assertEquals("\ufeff\"mobile\",\"content\",\"time\"", lines.get(0));
        // One header line plus one line per row of the box.
        assertEquals(rows.size() + 1, lines.size());
        Vector first = (Vector) rows.get(0);
        // Each line holds columns 8, 1 and 2 of a row (number, text, time), each in double quotes,
        // in that order.
        assertEquals("\"" + first.get(8) + "\",\"" + first.get(1) + "\",\"" + first.get(2) + "\"", lines.get(1));
    }

    @Test
    public void g_saveNumberAddsTheSenderToTheContactsAndAsksBeforeADuplicate() throws Exception {
        selectRow(panel.simInbox, ANNA);
        menu("Save Number");
        await(10000, () -> window(SavePhoneDialog.class) != null);
        SavePhonePanel form = component(window(SavePhoneDialog.class), SavePhonePanel.class);
        assertEquals("+4915112345678", form.mobileText.getText());
        Program.onEdt(() -> form.nameText.setText("Anna Schmidt"));
        // Queued, because OK may open a question; the result is then checked in LocalTelBook.xml.
        SwingUtilities.invokeLater(() -> button(form, lb.getTools_3_OK()).doClick());
        String book = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        await(10000, () -> read(book).contains("name=\"Anna Schmidt\" mobileNumber=\"+4915112345678\""));
        await(10000, () -> window(SavePhoneDialog.class) == null);

        // the same number again: the program asks first; cancelled, nothing is added
        selectRow(panel.simInbox, ANNA);
        menu("Save Number");
        await(10000, () -> window(SavePhoneDialog.class) != null);
        SavePhonePanel again = component(window(SavePhoneDialog.class), SavePhonePanel.class);
        Program.onEdt(() -> again.nameText.setText("Anna again"));
        SwingUtilities.invokeLater(() -> button(again, lb.getTools_3_OK()).doClick());
        await(10000, () -> window(JUTPSOptionDialog.class) != null);
        assertTrue(text(window(JUTPSOptionDialog.class)).contains(lb.getPrompt_exists_phone()));
        JUTPSOptionDialog question = window(JUTPSOptionDialog.class);
        // Cancel on the duplicate question leaves the form open and writes nothing, so the form is
        // closed by hand.
        Program.onEdt(() -> button(question, lb.getTools_3_Cancel()).doClick());
        assertTrue(window(SavePhoneDialog.class) != null);
        Program.onEdt(() -> window(SavePhoneDialog.class).dispose());
        assertFalse(read(book).contains("Anna again"));
    }

    @Test
    public void l_saveNumberTakesAnEmailAddressWithDotsAndDashes() throws Exception {
        selectRow(panel.simInbox, CHINESE);
        menu("Save Number");
        await(10000, () -> window(SavePhoneDialog.class) != null);
        SavePhonePanel form = component(window(SavePhoneDialog.class), SavePhonePanel.class);
        Program.onEdt(() -> {
            form.nameText.setText("Li Wei");
            // The address has dots in the local part and a dash in the domain; the check below
            // requires the contact to be saved and the form to close.
            form.emaileText.setText("li.wei.chen@mail.t-online.de");
        });
        SwingUtilities.invokeLater(() -> button(form, lb.getTools_3_OK()).doClick());
        String book = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        await(10000, () -> read(book).contains("name=\"Li Wei\" mobileNumber=\"+8613800138000\""));
        assertTrue(window(SavePhoneDialog.class) == null);
    }

    @Test
    public void h_callDialsTheSenderOfTheMessage() throws Exception {
        selectRow(panel.simInbox, CHINESE);
        assertTrue(panel.callSmsButton.isEnabled());
        Program.onEdt(() -> panel.callSmsButton.doClick());
        // Waits until the "call" object in the state holds the sender's number; (?s) lets .* run
        // across line breaks.
        await(20000, () -> Program.send("state").matches("(?s).*\"call\": \\{[^}]*\"number\": \"\\+8613800138000\".*"));
        Program.send("hangup");
        // After the hangup, the state must report no call before the test goes on.
        await(20000, () -> Program.send("state").contains("\"call\": null"));
        // Clicks the SMS button so the tests that follow start from the SMS page.
        Program.onEdt(() -> AppFrame.frame.smsButton.doClick());
    }

    @Test
    public void i_searchShowsOnlyTheMessagesWithTheText() throws Exception {
        int all = select(panel.simInbox).size();
        Program.onEdt(() -> panel.searchSmsButton.doClick());
        // The first click shows the search field, and the last click in this test hides it again.
        assertTrue(panel.field.isShowing());
        Program.onEdt(() -> panel.field.setText("Grüße"));
        // The filter applies on each setText, with no Enter needed, and boxTable counts only the
        // rows that pass it.
        assertEquals(1, panel.boxTable.getRowCount());
        assertEquals(ANNA, panel.boxTable.getValueAt(0, 1));
        Program.onEdt(() -> panel.field.setText("no such text"));
        assertEquals(0, panel.boxTable.getRowCount());
        // An empty search text shows every row of the box again.
        Program.onEdt(() -> panel.field.setText(""));
        assertEquals(all, panel.boxTable.getRowCount());
        Program.onEdt(() -> panel.searchSmsButton.doClick());
    }

    @Test
    public void j_clickOnTheTimeHeaderSortsByTimeAndAgainTheOtherWay() throws Exception {
        select(panel.simInbox);
        assertTrue(panel.rowContent.size() > 2);
        clickHeader(2);
        List<String> once = times();
        clickHeader(2);
        List<String> twice = times();
        // The first click may sort either way, so the expected list is flipped when ascending
        // order does not match. The times are compared as strings.
        List<String> sorted = new ArrayList<>(once);
        sorted.sort(null);
        if (!sorted.equals(once)) {
            sorted.sort(java.util.Collections.reverseOrder());
        }
        assertEquals(sorted, once);
        List<String> reversed = new ArrayList<>(once);
        java.util.Collections.reverse(reversed);
        // The second click must give exactly the reverse of the first order.
        assertEquals(reversed, twice);
    }

    @Test
    public void z_fullSimIsReportedAndCopyingToItIsRefused() throws Exception {
        // Brings the Chinese message back into the local inbox, since e deleted it there, so it
        // can be copied to the SIM later.
        selectRow(panel.simInbox, CHINESE);
        menu("Copy Message to", "Copy to Local");
        confirm();
        await(20000, () -> local("LocalInbox").contains(CHINESE));
        progressDone();

        // Sends "sms <number> Fill <i>" to Program until the reply no longer starts with "OK"; i =
        // 3 uses the number +491700000003. More than 60 tries fails the test.
        for (int i = 0; Program.send("sms +4917000000" + i + " Fill " + i).startsWith("OK"); i++) {
            assertTrue(i < 60);
        }
        await(20000, () -> window(SmsIsFullPanel.class) != null);
        // The label holds the localized "SIM full" text wrapped in these exact HTML tags.
        assertEquals("<html><body>" + lb.getSim_full() + "<body><html>", SmsIsFullPanel.telNumLabel.getText());
        Program.onEdt(() -> SmsIsFullPanel.smsfull.close());

        String before = Program.send("state");
        selectRow(panel.localInbox, CHINESE);
        menu("Copy Message to", "SIM/USIM");
        confirm();
        await(30000, () -> window(SmsIsFullPanel.class) != null);
        // The copy to a full SIM brings back the full notice, and no further "<PDU CMGW>" entry is
        // added to the state.
        assertEquals(count(before, "<PDU CMGW>"), count(Program.send("state"), "<PDU CMGW>"));
    }

    /** Clicks the box in the tree and returns the rows the page then shows. */
    static Vector select(DefaultMutableTreeNode node) throws Exception {
        // Clearing first forces a selection event even when the node is already selected, so
        // rowContent is reloaded.
        Program.onEdt(() -> {
            panel.smsTree.clearSelection();
            panel.smsTree.setSelectionPath(new TreePath(node.getPath()));
        });
        return panel.rowContent;
    }

    /** Clicks the box, then the row with this text. */
    private static void selectRow(DefaultMutableTreeNode node, String text) throws Exception {
        int row = contents(select(node)).indexOf(text);
        // Fails with the text as the message when the box does not hold it.
        assertTrue(text, row > -1);
        Program.onEdt(() -> panel.boxTable.setRowSelectionInterval(row, row));
        // An enabled delete button shows that the row selection took effect.
        assertTrue(panel.delSmsButton.isEnabled());
    }

    /**
     * Reads column 1, the message text, of each row in the model, whatever the table's sort or
     * filter.
     */
    static List<String> contents(Vector rows) {
        List<String> texts = new ArrayList<>();
        for (Object row : rows) {
            texts.add(String.valueOf(((Vector) row).get(1)));
        }
        return texts;
    }

    /**
     * Reads the table view rather than rowContent, so the list follows the current sort order.
     */
    private static List<String> times() {
        List<String> times = new ArrayList<>();
        for (int i = 0; i < panel.boxTable.getRowCount(); i++) {
            times.add(String.valueOf(panel.boxTable.getValueAt(i, 2)));
        }
        return times;
    }

    /**
     * Dispatches a single left click at the middle of the header cell, where the table's header
     * listener sorts.
     */
    private static void clickHeader(int column) throws Exception {
        Program.onEdt(() -> {
            JTableHeader header = panel.boxTable.getTableHeader();
            Rectangle r = header.getHeaderRect(column);
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    /** The local box file (e.g. "LocalInbox") as text. */
    private static String local(String box) throws Exception {
        return read(ParameterConfigServer.userdata_dir + "userdata/sim/" + box + ".xml");
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    /**
     * A limit of -1 keeps trailing empty pieces, so the number of pieces minus one equals the
     * number of occurrences; "aXbX" split on "X" gives 3 pieces, so 2.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** Right-click menu of the table: clicks the item at this path (later, as it may ask first). */
    private static void menu(String... path) throws Exception {
        // The one-element array carries the item found on the event thread out of the lambda. The
        // click is queued so a question the command opens does not hold the test thread.
        JMenuItem[] item = new JMenuItem[1];
        Program.onEdt(() -> item[0] = item(path));
        SwingUtilities.invokeLater(() -> item[0].doClick());
    }

    private static JMenuItem item(String... path) {
        // Builds a fresh popup menu for the panel, so its entries reflect the current selection.
        MenuElement element = new JPopupMenuTools(panel).getPopupMenu();
        for (String text : path) {
            MenuElement found = null;
            for (MenuElement e : element.getSubElements()) {
                // A JMenu's sub-element is its JPopupMenu, not its items, so any element that is
                // not a JMenuItem is searched one level further down. When several items share a
                // text, the last one wins.
                for (MenuElement inner : e instanceof JMenuItem ? new MenuElement[] {e} : e.getSubElements()) {
                    if (inner instanceof JMenuItem && text.equals(((JMenuItem) inner).getText())) {
                        found = inner;
                    }
                }
            }
            assertNotNull(text, found);
            element = found;
        }
        JMenuItem item = (JMenuItem) element;
        assertTrue(item.getText(), item.isEnabled());
        return item;
    }

    /** Answers OK to the question the command asks. */
    private static void confirm() throws Exception {
        await(10000, () -> window(JUTPSOptionDialog.class) != null);
        JUTPSOptionDialog question = window(JUTPSOptionDialog.class);
        // The question is modal, so the OK click runs on the event thread once the window has been
        // seen from the test thread.
        Program.onEdt(() -> button(question, lb.getTools_3_OK()).doClick());
    }

    /** Clicks the button with this text in the dialog that shows it. */
    private static void answer(String text) throws Exception {
        // Searches every showing dialog for a button with this text, because the dialog that asks
        // is not known beforehand.
        Callable<AbstractButton> find = () -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof Dialog && window.isShowing() && button(window, text) != null) {
                    return button(window, text);
                }
            }
            return null;
        };
        Program.waitFor(10000, () -> find.call() != null);
        AbstractButton button = find.call();
        Program.onEdt(button::doClick);
    }

    /** Waits until the progress dialog of the last command has closed itself. */
    private static void progressDone() throws Exception {
        await(20000, () -> window(JProgressBarPanel.class) == null);
        // An empty event-thread task runs only after the events already queued, so the page's
        // updates after the progress window are done before the test reads it.
        Program.onEdt(() -> { });
    }

    /** Program.waitFor that lists the windows then showing when the condition is not met. */
    private static void await(long millis, Callable<Boolean> condition) throws Exception {
        // On timeout, prints each showing window's class and text, then rethrows the same failure.
        try {
            Program.waitFor(millis, condition);
        } catch (AssertionError e) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing()) {
                    System.out.println("showing: " + window.getClass().getName() + " " + text(window).replace('\n', '|'));
                }
            }
            throw e;
        }
    }

    private static CustomizeFileChooser chooser() {
        for (Window window : Window.getWindows()) {
            // The file chooser sits inside some window, so each showing window is searched for
            // one.
            if (window.isShowing() && component(window, CustomizeFileChooser.class) != null) {
                return component(window, CustomizeFileChooser.class);
            }
        }
        return null;
    }

    /** The text of the labels and text fields in the container. */
    private static String text(Container container) {
        // Joins label and text component texts, one per line, descending into nested containers;
        // await prints it and the duplicate-number check reads it.
        StringBuilder text = new StringBuilder();
        for (Component c : container.getComponents()) {
            if (c instanceof javax.swing.JLabel) {
                text.append(((javax.swing.JLabel) c).getText()).append('\n');
            } else if (c instanceof javax.swing.text.JTextComponent) {
                text.append(((javax.swing.text.JTextComponent) c).getText()).append('\n');
            } else if (c instanceof Container) {
                text.append(text((Container) c));
            }
        }
        return text.toString();
    }
}
