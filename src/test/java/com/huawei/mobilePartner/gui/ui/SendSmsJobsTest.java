/*
 * Drives the send dialogs of the running program through Swing calls on the event thread, then
 * checks the outcome in two places: the "state" text that Program.send returns, and the rows of
 * the page's local boxes. JUnit runs the tests in name order, and they build on each other: e
 * saves the draft that f sends, g leaves the phone book page with its SIM contacts listed, and h
 * reuses that page. Dialogs are found through SmsConfigInfo.sendDialogList: a helper notes the
 * list size before a click and takes the entry at that index afterwards. type and send stand in
 * for a user typing and clicking Send. sent reads the messages back out of the state text.
 */
package com.huawei.mobilePartner.gui.ui;

import static standin.Program.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SendSmsContent;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.ThreeButtonOptionDialog;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * Writing and sending messages from the SMS page and the phone book: new, reply (a long text, sent
 * in parts), forward to two numbers, drafts (save, edit with the close prompt, send), the
 * recipient field's refusals and its contact picker. The stand-in plays the network; its list of
 * sent messages and the page's boxes show the results.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SendSmsJobsTest {
    /**
     * Set once in openTheSmsPage and shared by every test and helper; rows and select act on its
     * tree and table.
     */
    private static SmsContentPanel panel;

    @BeforeClass
    public static void openTheSmsPage() throws Exception {
        Program.start();
        Program.onEdt(() -> AppFrame.frame.smsButton.doClick());
        panel = AppFrame.frame.smsPanel;
        // rows reselects the box on each poll, so the check rereads rowContent until the SIM inbox
        // shows its three messages; it waits up to 90 seconds.
        Program.waitFor(90000, () -> rows("SIM/USIM", "Inbox").size() == 3);
        // Send is offered once the network serves the modem (the status bar shows the operator)
        Program.waitFor(60000, () -> PublicConfig.serviceFlag && AppFrame.frame.leftStatusLabel3.getText().contains("Test Net"));
    }

    @Test
    public void a_newMessageIsSentAndKeptInTheOutbox() throws Exception {
        // Puts a local box on the page before the dialog opens, so the test does not start from
        // whatever box the previous test left selected.
        rows("Local", "Inbox");
        SendSmsDialog dialog = open(panel.newSmsButton);
        type(dialog.SendTojTextField, "+491701111111");
        type(dialog.connectjTextField, "Hello from the test");
        send(dialog);
        // Both number and text must match; a text this short leaves in one part, so exactly one
        // entry is expected.
        assertEquals(1, sent("+491701111111", "Hello from the test").size());
        assertTrue(texts(rows("Local", "Outbox")).contains("Hello from the test"));
    }

    @Test
    public void b_sendIsRefusedWithoutARecipientAndTheFieldsTakeOnlyWhatTheyAllow() throws Exception {
        SendSmsDialog dialog = open(panel.newSmsButton);
        type(dialog.connectjTextField, "No recipient yet");
        assertFalse(dialog.SendjButton.isEnabled());
        // The space and the letter make the field refuse the whole input rather than strip the bad
        // characters, so it ends up empty.
        type(dialog.SendTojTextField, "+49 170x");
        assertEquals("", dialog.SendTojTextField.getText());
        // Builds 21 numbers, ";01701000000" through ";01701000020"; substring(1) drops the leading
        // separator.
        StringBuilder many = new StringBuilder();
        for (int i = 0; i < 21; i++) {
            many.append(";0170").append(1000000 + i);
        }
        type(dialog.SendTojTextField, many.substring(1));
        // Twenty-one recipients are one too many, and the whole text is refused.
        assertEquals("", dialog.SendTojTextField.getText());
        // Cutting at the last ';' drops the 21st number and leaves 20, which the field accepts.
        type(dialog.SendTojTextField, many.substring(1, many.lastIndexOf(";")));
        assertEquals(20, dialog.SendTojTextField.getText().split(";").length);
        assertTrue(dialog.SendjButton.isEnabled());
        // 2100 characters typed, and the field keeps the first 2048.
        type(dialog.connectjTextField, "x".repeat(2100));
        assertEquals(2048, dialog.connectjTextField.getText().length());
        Program.onEdt(dialog::dispose);
    }

    @Test
    public void c_replyGoesToTheSenderAndALongTextLeavesInPartsOfOneMessage() throws Exception {
        Vector rows = rows("SIM/USIM", "Inbox");
        // The row index comes from the message text, so the test does not depend on the order of
        // the inbox rows.
        select(texts(rows).indexOf("Treffen morgen um 10 Uhr? Grüße, Anna"));
        SendSmsDialog dialog = open(panel.replySmsButton);
        assertEquals("+4915112345678", dialog.SendTojTextField.getText());
        assertEquals("", dialog.connectjTextField.getText());
        // "Reply:" plus 30 pieces of 7 characters (" part00" to " part29") makes 216 characters,
        // more than one part holds, so the counter label should end with "(2)".
        StringBuilder text = new StringBuilder("Reply:");
        for (int i = 0; i < 30; i++) {
            text.append(String.format(" part%02d", i));
        }
        type(dialog.connectjTextField, text.toString());
        assertTrue(dialog.countjLabel.getText(), dialog.countjLabel.getText().endsWith("(2)"));
        send(dialog);
        List<String[]> parts = sent("+4915112345678", null);
        assertEquals(2, parts.size());
        assertEquals(text.toString(), parts.get(0)[0] + parts.get(1)[0]);
        String udh = parts.get(0)[1];
        // In the concatenation header, 05 is the header length, 00 03 is the element id and size,
        // two hex digits are the reference, then comes 02 parts in all and part number 01.
        assertTrue(udh, udh.matches("050003[0-9A-F]{2}0201"));
        // The second part repeats the first 8 hex digits, which include the same reference, and
        // ends with sequence number 02.
        assertEquals(udh.substring(0, 8) + "0202", parts.get(1)[1]);
        // The outbox keeps the whole text as one row, not the two parts.
        assertTrue(texts(rows("Local", "Outbox")).contains(text.toString()));
    }

    @Test
    public void d_forwardSendsTheChosenTextToEachRecipient() throws Exception {
        Vector rows = rows("SIM/USIM", "Inbox");
        select(texts(rows).indexOf("你好，这是一条测试短信。"));
        SendSmsDialog dialog = open(panel.forwardSmsButton);
        assertEquals("", dialog.SendTojTextField.getText());
        assertEquals("你好，这是一条测试短信。", dialog.connectjTextField.getText());
        type(dialog.SendTojTextField, "+491701111111;030123456");
        send(dialog);
        assertEquals(1, sent("+491701111111", "你好，这是一条测试短信。").size());
        assertEquals(1, sent("030123456", "你好，这是一条测试短信。").size());
        Vector outbox = rows("Local", "Outbox");
        Vector row = (Vector) outbox.get(texts(outbox).indexOf("你好，这是一条测试短信。"));
        // Column 8 of an outbox row holds the recipients joined by ';', in the order they were
        // typed.
        assertEquals("+491701111111;030123456", row.get(8));
    }

    @Test
    public void e_draftIsSavedThenEditedAndKeptThroughTheClosePrompt() throws Exception {
        rows("Local", "Inbox");
        SendSmsDialog dialog = open(panel.newSmsButton);
        type(dialog.SendTojTextField, "+491702222222");
        type(dialog.connectjTextField, "Draft one");
        // Counting from the drafts already present keeps the check correct when earlier runs left
        // drafts behind.
        List<String> before = texts(rows("Local", "Drafts"));
        Program.onEdt(() -> dialog.SavejButton.doClick());
        List<String> drafts = texts(rows("Local", "Drafts"));
        assertEquals(before.size() + 1, drafts.size());
        // lastIndexOf picks the final matching row when older drafts have the same text.
        int row = drafts.lastIndexOf("Draft one");

        // A double click (click count 2) on the text cell of the selected draft opens it for
        // editing in a new send dialog, the last entry of sendDialogList.
        Program.onEdt(() -> {
            panel.boxTable.setRowSelectionInterval(row, row);
            java.awt.Rectangle cell = panel.boxTable.getCellRect(row, 1, true);
            panel.boxTable.dispatchEvent(new MouseEvent(panel.boxTable, MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1));
        });
        SendSmsDialog edit = (SendSmsDialog) SmsConfigInfo.sendDialogList.get(SmsConfigInfo.sendDialogList.size() - 1);
        assertEquals("Draft one", edit.connectjTextField.getText());
        type(edit.connectjTextField, "Draft one edited");
        // Close brings up a modal prompt, so the click is queued with invokeLater rather than run
        // through onEdt, and answerPrompt answers Yes (to save) from the test thread.
        SwingUtilities.invokeLater(() -> edit.closejButton.doClick());
        answerPrompt(CustomizeInit.getLanguageBean().getTools_5_ProfileManagement_Delete_Yes());
        Program.waitFor(10000, () -> !edit.isShowing());
        drafts = texts(rows("Local", "Drafts"));
        // The count is unchanged from after the first save, the old text is back to its earlier
        // count, and the edited text has one more row, so the edit replaced the draft instead of
        // adding one.
        assertEquals(before.size() + 1, drafts.size());
        assertEquals(Collections.frequency(before, "Draft one"), Collections.frequency(drafts, "Draft one"));
        assertEquals(Collections.frequency(before, "Draft one edited") + 1, Collections.frequency(drafts, "Draft one edited"));
    }

    @Test
    public void f_sendingADraftSendsItAndTakesItOutOfTheDrafts() throws Exception {
        List<String> drafts = texts(rows("Local", "Drafts"));
        // Relies on e having left "Draft one edited" in the drafts.
        select(drafts.indexOf("Draft one edited"));
        SendSmsDialog dialog = open(panel.sendSmsButton);
        assertEquals("+491702222222", dialog.SendTojTextField.getText());
        send(dialog);
        assertEquals(1, sent("+491702222222", "Draft one edited").size());
        List<String> after = texts(rows("Local", "Drafts"));
        assertEquals(drafts.size() - 1, after.size());
        // Only one copy of the text leaves the drafts, even if earlier runs left more.
        assertEquals(Collections.frequency(drafts, "Draft one edited") - 1, Collections.frequency(after, "Draft one edited"));
        assertTrue(texts(rows("Local", "Outbox")).contains("Draft one edited"));
    }

    @Test
    public void g_phoneBookSendsToTheChosenContacts() throws Exception {
        Program.onEdt(() -> AppFrame.frame.phoneButton.doClick());
        PhoneBookPanel book = PhoneBookPanel.getPhoneBookPanel();
        // Each poll replays a press and release on the SIM/USIM node and then rechecks the table,
        // so the clicks repeat until the four SIM contacts are listed.
        Program.waitFor(30000, () -> {
            Program.onEdt(() -> {
                java.awt.Rectangle node = book.tree.getPathBounds(path(book.tree, "SIM/USIM"));
                for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                    book.tree.dispatchEvent(new MouseEvent(book.tree, id, System.currentTimeMillis(),
                            MouseEvent.BUTTON1_DOWN_MASK, node.x + 5, node.y + 5, 1, false, MouseEvent.BUTTON1));
                }
            });
            return book.boxTable.getRowCount() == 4;
        });
        // Rows 0 and 1 are the two contacts whose numbers the recipient field should show below.
        Program.onEdt(() -> book.boxTable.setRowSelectionInterval(0, 1));
        int before = SmsConfigInfo.sendDialogList.size();
        // Queued with invokeLater so the test thread is not held while the dialog opens; the wait
        // then watches sendDialogList grow.
        SwingUtilities.invokeLater(() -> book.sendSms.doClick());
        Program.waitFor(10000, () -> SmsConfigInfo.sendDialogList.size() > before);
        SendSmsDialog dialog = (SendSmsDialog) SmsConfigInfo.sendDialogList.get(before);
        assertEquals("+491701111111;030123456", dialog.SendTojTextField.getText());
        type(dialog.connectjTextField, "Hi both, from the phone book");
        send(dialog);
        assertEquals(1, sent("+491701111111", "Hi both, from the phone book").size());
        assertEquals(1, sent("030123456", "Hi both, from the phone book").size());
        // Once sent, the dialog is taken out of sendDialogList.
        assertFalse(SmsConfigInfo.sendDialogList.contains(dialog));
    }

    @Test
    public void h_businessCardOfAContactIsSentToTheTypedNumber() throws Exception {
        PhoneBookPanel book = PhoneBookPanel.getPhoneBookPanel();
        // Uses the phone book page and the contact list that g left on screen.
        Program.onEdt(() -> book.boxTable.setRowSelectionInterval(1, 1));
        int before = SmsConfigInfo.sendDialogList.size();
        SwingUtilities.invokeLater(() -> book.sendTelBook.doClick());
        Program.waitFor(10000, () -> SmsConfigInfo.sendDialogList.size() > before);
        SendSmsDialog dialog = (SendSmsDialog) SmsConfigInfo.sendDialogList.get(before);
        assertEquals("", dialog.SendTojTextField.getText());
        assertTrue(dialog.connectjTextField.getText(), dialog.connectjTextField.getText().contains("Bob Schulz"));
        // A business card has no recipient yet, so Send stays off until a number is typed.
        assertFalse(dialog.SendjButton.isEnabled());
        type(dialog.SendTojTextField, "+491709999999");
        send(dialog);
        List<String[]> card = sent("+491709999999", null);
        assertEquals(1, card.size());
        assertTrue(card.get(0)[0].contains("Bob Schulz") && card.get(0)[0].contains("030123456"));
    }

    @Test
    public void i_sendToPickerTicksTwoSimContactsAndTheMessageGoesToBoth() throws Exception {
        SendSmsDialog dialog = open(panel.newSmsButton);
        pick(dialog, "Alice Miller", "Bob Schulz");
        assertEquals("+491701111111;030123456", dialog.SendTojTextField.getText());
        type(dialog.connectjTextField, "Hi both, from the picker");
        send(dialog);
        assertEquals(1, sent("+491701111111", "Hi both, from the picker").size());
        assertEquals(1, sent("030123456", "Hi both, from the picker").size());
    }

    @Test
    public void j_pickerTicksTheNumbersOfAContactAfterAnotherContactWasUnticked() throws Exception {
        SendSmsDialog dialog = open(panel.newSmsButton);
        // Clicking Alice twice ticks her and then unticks her, so only Bob's number should remain.
        pick(dialog, "Alice Miller", "Alice Miller", "Bob Schulz");
        assertEquals("030123456", dialog.SendTojTextField.getText());
        Program.onEdt(dialog::dispose);
    }

    @Test
    public void k_recipientTakesADigitAfterAPasteInsideItWasRefused() throws Exception {
        SendSmsDialog dialog = open(panel.newSmsButton);
        SendSmsField field = dialog.SendTojTextField;
        type(field, "0301");
        // The caret at 1 puts "ab" inside "0301". The letters are refused, and the caret at 4 then
        // appends "2" at the end, which must still be taken.
        Program.onEdt(() -> {
            field.setCaretPosition(1);
            field.replaceSelection("ab");
            field.setCaretPosition(4);
            field.replaceSelection("2");
        });
        assertEquals("03012", field.getText());
        Program.onEdt(dialog::dispose);
    }

    /** In the Send-To picker, clicks each SIM contact's box in turn, then >> and OK. */
    private static void pick(SendSmsDialog dialog, String... contacts) throws Exception {
        // The label opens the picker window, so the click is queued and the test waits for the
        // SelectNumber window to appear.
        SwingUtilities.invokeLater(() -> dialog.SendTojLabel.doClick());
        Program.waitFor(10000, () -> Program.window(SelectNumber.class) != null);
        SelectNumber picker = Program.window(SelectNumber.class);
        JTree tree = Program.component(picker, JTree.class);
        // All clicks run in one event-thread task: each contact node gets one click, ">>" moves
        // the ticked numbers across, and OK fills the recipient field.
        Program.onEdt(() -> {
            for (String contact : contacts) {
                java.awt.Rectangle node = tree.getPathBounds(path(tree, "SIM/USIM", contact));
                tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                        node.x + 5, node.y + 5, 1, false, MouseEvent.BUTTON1));
            }
            button(picker, ">>").doClick();
            button(picker, CustomizeInit.getLanguageBean().getTools_3_OK()).doClick();
        });
    }

    /** Clicks the box (parent label, box label) in the SMS tree and returns the rows shown. */
    private static Vector rows(String parent, String box) throws Exception {
        // Clearing first makes the tree report a selection change even when the same box is
        // already selected, so the panel reloads rowContent.
        Program.onEdt(() -> {
            panel.smsTree.clearSelection();
            panel.smsTree.setSelectionPath(path(panel.smsTree, parent, box));
        });
        // Returns the panel's rowContent field as it stands once onEdt has returned.
        return panel.rowContent;
    }

    /**
     * Walks down from the root one label per level and returns null as soon as a level has no
     * match. Matching by prefix lets "Inbox" match a node whose text goes on after the label, and
     * because the loop does not break, the last matching child wins. The result is built from
     * DefaultMutableTreeNode.getPath, so the tree must use that node type.
     */
    private static TreePath path(JTree tree, String... labels) {
        TreeNode node = (TreeNode) tree.getModel().getRoot();
        for (String label : labels) {
            TreeNode found = null;
            for (int i = 0; i < node.getChildCount(); i++) {
                if (node.getChildAt(i).toString().startsWith(label)) {
                    found = node.getChildAt(i);
                }
            }
            if (found == null) {
                return null;
            }
            node = found;
        }
        return new TreePath(((DefaultMutableTreeNode) node).getPath());
    }

    private static void select(int row) throws Exception {
        Program.onEdt(() -> panel.boxTable.setRowSelectionInterval(row, row));
    }

    /**
     * Column 1 of each row is the message text; the other helpers look messages up by it.
     */
    private static List<String> texts(Vector rows) {
        List<String> texts = new ArrayList<>();
        for (Object row : rows) {
            texts.add(String.valueOf(((Vector) row).get(1)));
        }
        return texts;
    }

    /** Clicks a toolbar button and returns the send dialog it opened. */
    private static SendSmsDialog open(AbstractButton button) throws Exception {
        // onEdt runs the click to the end before it returns, so the new dialog is already listed
        // when the assertion runs.
        int before = SmsConfigInfo.sendDialogList.size();
        Program.onEdt(button::doClick);
        assertEquals(before + 1, SmsConfigInfo.sendDialogList.size());
        return (SendSmsDialog) SmsConfigInfo.sendDialogList.get(before);
    }

    /** Types into a field of the dialog: the text replaces the old one, then the key is released. */
    private static void type(JTextComponent field, String text) throws Exception {
        // setText alone fires no key event. Calling keyReleased on each listener directly (the
        // event is not dispatched) makes the code that only listens for key releases, such as the
        // Send button state and the counter, see the new text.
        Program.onEdt(() -> {
            field.setText(text);
            KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : field.getKeyListeners()) {
                listener.keyReleased(released);
            }
        });
    }

    /** Clicks Send and waits until the sending is over (progress closed, boxes reloaded). */
    private static void send(SendSmsDialog dialog) throws Exception {
        // The command behind Send is taken before the click, because its thread field is what
        // shows that sending has started and ended.
        assertTrue(dialog.SendjButton.isEnabled());
        SendSmsContent sending = (SendSmsContent) dialog.SendjButton.getCommand();
        SwingUtilities.invokeLater(() -> dialog.SendjButton.doClick());
        // The thread must exist before the second wait, which calls isAlive on it.
        Program.waitFor(10000, () -> sending.thread != null);
        // Sending is over only when the thread has ended and the progress bar model has been
        // cleared back to null.
        Program.waitFor(60000, () -> !sending.thread.isAlive() && JProgressBarPanel.jProgressBarModel == null);
    }

    /** Clicks the button with this text in the prompt that is showing. */
    private static void answerPrompt(String answer) throws Exception {
        // Polls because the prompt comes from a click queued with invokeLater.
        Program.waitFor(10000, () -> prompt() != null);
        AbstractButton button = button(prompt(), answer);
        Program.onEdt(button::doClick);
    }

    /**
     * Returns the first showing ThreeButtonOptionDialog in the order Window.getWindows lists them,
     * or null.
     */
    private static Window prompt() {
        for (Window window : Window.getWindows()) {
            if (window instanceof ThreeButtonOptionDialog && window.isShowing()) {
                return window;
            }
        }
        return null;
    }

    /**
     * The parts the stand-in sent to this number ([text, user-data header]), those with this text
     * only when text is not null.
     */
    private static List<String[]> sent(String number, String text) throws Exception {
        // Everything before the "sent" key is cut off, so stored SIM messages with the same number
        // and text cannot match.
        String state = Program.send("state");
        state = state.substring(state.indexOf("\"sent\""));
        // Each match is one sent part: the quoted number, a numeric dcs, the text as a JSON string
        // with backslash escapes allowed, then an optional hex "udh". Group 2 is null when a part
        // has no header, so a single-part message gives [text, null].
        Matcher m = Pattern.compile("\"number\": \"" + Pattern.quote(number)
                + "\",\\s*\"dcs\": \\d+,\\s*\"text\": \"((?:[^\"\\\\]|\\\\.)*)\"(?:,\\s*\"udh\": \"([0-9A-F]*)\")?")
                .matcher(state);
        List<String[]> parts = new ArrayList<>();
        while (m.find()) {
            if (text == null || text.equals(m.group(1))) {
                parts.add(new String[] {m.group(1), m.group(2)});
            }
        }
        return parts;
    }
}
