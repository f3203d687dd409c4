/*
 * Drives the running program's SMS page through its tree and table, with messages fed to the modem
 * by Program.send. The class setup stores two messages on the modem before Program.start, so they
 * are read unread from the SIM at start. It then opens the SMS page and waits until the SIM inbox
 * holds five rows, and every test shares that static page. select is the one way a box is shown:
 * it sets the tree selection on the event thread and hands back rowContent, whose rows the tests
 * read by column (1 text, 5 the index put into AT+CMGR, 6 read mark, 8 sender). count checks what
 * reached the modem by counting matches in the program's AT log.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.business.sms.commserver.LabelColumn;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopyAllSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopySelectSimToLocal;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Program;

/**
 * The SMS page: the boxes of the tree, the SIM messages read at start (a long message whose parts
 * wait unread on the SIM is shown as one), reading an unread message, and the parts of a long
 * message that arrives while the program runs joined when they are copied to the PC.
 */
public class SmsBoxesTest {
    /**
     * Thirty words long00 to long29 joined by single spaces make 30 × 6 + 29 = 209 characters.
     * That is over the 160 of one GSM 7-bit message, so the text travels as two parts of at most
     * 153 characters each, and the tests check that the first 153 characters never show up alone
     * as a message.
     */
    private static final String LONG_TEXT = longText();

    /**
     * Caption of the OK button in the program's language, read after start; the copy tests find
     * their confirmation button by it.
     */
    private static String OK;

    /**
     * The SMS page of the running program, set once by the setup and shared by all tests; their
     * order is not fixed, so none may rely on another having run.
     */
    private static SmsContentPanel panel;

    @BeforeClass
    public static void startWithUnreadMessagesOnTheSim() throws Exception {
        Program.startModem();
        // stored while the program is not running yet: they wait unread on the SIM
        Program.send("sms +491703333333 Unread at start");
        Program.send("sms +491705555555 " + LONG_TEXT);
        // Called only after both messages are on the modem, so the program finds them unread on
        // the SIM when it starts.
        Program.start();
        OK = CustomizeInit.getLanguageBean().getTools_3_OK();
        // Opens the SMS page the way a click on its toolbar button does.
        Program.onEdt(() -> AppFrame.frame.smsButton.doClick());
        panel = AppFrame.frame.smsPanel;
        // Five rows: four single messages plus the two-part long message joined into one. simInbox
        // is null until the page has built its tree, so it is checked before select is called.
        Program.waitFor(90000, () -> panel.simInbox != null && select(panel.simInbox).size() == 5);
    }

    @Test
    public void treeShowsTheLocalAndSimBoxesAndTheTableTheMessagesOfTheChosenBox() throws Exception {
        // The local side has six boxes and the SIM side two, the SIM inbox and the SIM outbox.
        assertEquals(6, panel.localNode.getChildCount());
        assertEquals(2, panel.localNodeSIM.getChildCount());
        List<String> texts = contents(select(panel.simOutbox));
        assertEquals(2, texts.size());
        assertTrue(texts.contains("See you soon") && texts.contains("Draft: call me back"));
        // The info area ends with the message count of the chosen box, here 2 for the SIM outbox.
        assertTrue(panel.boxInfoArea.getText().endsWith("2"));
        Vector drafts = select(panel.localDraft);
        // The drafts box holds whatever earlier runs left, so its count is compared with the rows
        // select returned rather than with a fixed number.
        assertEquals(drafts.size(), panel.boxTable.getRowCount());
        assertTrue(panel.boxInfoArea.getText().startsWith("Drafts") && panel.boxInfoArea.getText().endsWith("" + drafts.size()));
    }

    @Test
    public void tableColumnLabelsGetTheShippedColour() throws Exception {
        select(panel.localInbox);
        // A local box is chosen first so the table and its label columns are built before the
        // unread label's foreground is checked.
        assertTrue(LabelColumn.notReadSms.isForegroundSet());
    }

    @Test
    public void simInboxHoldsTheMessagesReadFromTheSimAtStart() throws Exception {
        List<String> texts = contents(select(panel.simInbox));
        assertTrue(texts.contains("Welcome to Test Net. Your balance is 10.00 EUR."));
        assertTrue(texts.contains("Treffen morgen um 10 Uhr? Grüße, Anna"));
        assertTrue(texts.contains("你好，这是一条测试短信。"));
        assertTrue(texts.contains("Unread at start"));
    }

    @Test
    public void longMessageWaitingOnTheSimInPartsIsShownAsOneMessage() throws Exception {
        List<String> texts = contents(select(panel.simInbox));
        // The list is passed as the failure message so every row text is shown when the joined
        // text is missing.
        assertTrue(texts.toString(), texts.contains(LONG_TEXT));
    }

    @Test
    public void selectingAnUnreadSimMessageReadsItAndClearsItsUnreadMark() throws Exception {
        Vector rows = select(panel.simInbox);
        // Column 6 is "0" while the message is unread. The read command is matched with the row's
        // column 5 followed by \D, so index 1 does not also count reads of index 10 or 12.
        int row = contents(rows).indexOf("Unread at start");
        assertEquals("0", ((Vector) rows.get(row)).get(6));
        String read = "Send AT:\\[AT\\+CMGR=" + ((Vector) rows.get(row)).get(5) + "\\D";
        // The log already holds the reads made at start; only a match added after the click
        // counts.
        int before = count(read);
        Program.onEdt(() -> panel.boxTable.setRowSelectionInterval(row, row));
        Program.waitFor(20000, () -> count(read) > before);
        assertTrue(panel.boxInfoArea.getText().contains("Unread at start"));
        Vector again = select(panel.simInbox);
        // After the selection the box is read again, and the row's mark has become "1".
        assertEquals("1", ((Vector) again.get(contents(again).indexOf("Unread at start"))).get(6));
    }

    @Test
    public void longMessageArrivingInPartsIsJoinedWhenItsPartsAreCopiedToLocal() throws Exception {
        // Same length and layout as LONG_TEXT (209 characters, two parts) but a different text, so
        // these parts can't be mistaken for the long message read at start.
        String text = LONG_TEXT.replace("long", "part");
        // Copies from earlier runs stay in the local inbox, so the test expects exactly one more
        // than it counted before.
        int before = Collections.frequency(contents(select(panel.localInbox)), text);
        Program.send("sms +491706666666 " + text);
        List<Integer> parts = new ArrayList<>();
        // A message arriving while the program runs is listed part by part. The loop polls until
        // exactly two rows from this sender (column 8) exist and records their row indexes.
        Program.waitFor(30000, () -> {
            parts.clear();
            Vector rows = select(panel.simInbox);
            for (int i = 0; i < rows.size(); i++) {
                if ("+491706666666".equals(((Vector) rows.get(i)).get(8))) {
                    parts.add(i);
                }
            }
            return parts.size() == 2;
        });
        // Both part rows are selected, as with a Ctrl-click, before the copy command reads the
        // selection.
        Program.onEdt(() -> {
            panel.boxTable.setRowSelectionInterval(parts.get(0), parts.get(0));
            panel.boxTable.addRowSelectionInterval(parts.get(1), parts.get(1));
        });
        // Queued with invokeLater, not waited for, because the command opens a confirmation dialog
        // that the test then answers with OK.
        SwingUtilities.invokeLater(() -> new CopySelectSimToLocal(panel).execute());
        Program.waitFor(10000, () -> button(JUTPSOptionDialog.class, OK) != null);
        Program.onEdt(() -> button(JUTPSOptionDialog.class, OK).doClick());
        // When the copy ends, the progress panel's cancel button becomes an enabled OK, and
        // clicking it closes the panel.
        Program.waitFor(30000, () -> OK.equals(JProgressBarPanel.canceljButton.getText()) && JProgressBarPanel.canceljButton.isEnabled());
        Program.onEdt(() -> JProgressBarPanel.canceljButton.doClick());
        List<String> local = contents(select(panel.localInbox));
        // Joined means the full text appears exactly once more and no row holds only the first
        // part's 153 characters.
        assertEquals(local.toString(), before + 1, Collections.frequency(local, text));
        assertFalse(local.toString(), local.contains(text.substring(0, 153)));
    }

    @Test
    public void longMessageArrivingInPartsIsJoinedWhenAllSimMessagesAreCopiedToLocal() throws Exception {
        StringBuilder words = new StringBuilder();
        // Forty-five words whole00 to whole44 make 45 × 7 + 44 = 359 characters, which needs three
        // parts (306 < 359 ≤ 459); hence the wait for three rows below.
        for (int i = 0; i < 45; i++) {
            words.append(i == 0 ? "" : " ").append(String.format("whole%02d", i));
        }
        String text = words.toString();
        Program.send("sms +491707777777 " + text);
        Program.waitFor(30000, () -> {
            int parts = 0;
            for (Object row : select(panel.simInbox)) {
                parts += "+491707777777".equals(((Vector) row).get(8)) ? 1 : 0;
            }
            return parts == 3;
        });
        // The SIM node is chosen before the command that copies every SIM message runs.
        select(panel.localNodeSIM);
        SwingUtilities.invokeLater(() -> new CopyAllSimToLocal(panel).execute());
        Program.waitFor(10000, () -> button(JUTPSOptionDialog.class, OK) != null);
        Program.onEdt(() -> button(JUTPSOptionDialog.class, OK).doClick());
        // The progress window must appear first, so that the next wait, for it to be gone, can't
        // pass before the copy has begun.
        Program.waitFor(10000, () -> Program.window(JProgressBarPanel.class) != null);
        Program.waitFor(60000, () -> Program.window(JProgressBarPanel.class) == null);
        // the command then shows the SIM messages again, from its own thread
        List<List<String>> local = new ArrayList<>();
        // Polls the local inbox and keeps the latest list in front for the assertion messages.
        Program.waitFor(20000, () -> {
            local.add(0, contents(select(panel.localInbox)));
            return local.get(0).contains(text);
        });
        // Exactly one joined copy is expected, and no row may hold the first part on its own.
        assertEquals(local.get(0).toString(), 1, Collections.frequency(local.get(0), text));
        assertFalse(local.get(0).toString(), local.get(0).contains(text.substring(0, 153)));
    }

    /** Clicks the box in the tree and returns the rows the page then shows. */
    static Vector select(DefaultMutableTreeNode node) throws Exception {
        Program.onEdt(() -> {
            // Clearing first makes the selection change even when the box is already chosen, so
            // the page loads its rows again.
            panel.smsTree.clearSelection();
            panel.smsTree.setSelectionPath(new TreePath(node.getPath()));
        });
        return panel.rowContent;
    }

    static List<String> contents(Vector rows) {
        List<String> texts = new ArrayList<>();
        for (Object row : rows) {
            // Column 1 of each row holds the message text; String.valueOf turns a null cell into
            // "null" rather than failing.
            texts.add(String.valueOf(((Vector) row).get(1)));
        }
        return texts;
    }

    /** The button with this text in a showing window of this class. */
    static AbstractButton button(Class<? extends Window> type, String text) {
        // Only showing windows count, so a disposed dialog of the same class is skipped; the first
        // window with a matching button wins.
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isShowing()) {
                AbstractButton b = Program.button(window, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** How often the program's AT log matches this pattern. */
    static int count(String regex) throws Exception {
        // Reads the whole log as UTF-8 on every call, so each count covers all lines written so
        // far.
        Matcher m = Pattern.compile(regex).matcher(new String(Files.readAllBytes(Paths.get("log/mobilePartnerAT.txt")), "UTF-8"));
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    private static String longText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            text.append(i == 0 ? "" : " ").append(String.format("long%02d", i));
        }
        return text.toString();
    }
}
