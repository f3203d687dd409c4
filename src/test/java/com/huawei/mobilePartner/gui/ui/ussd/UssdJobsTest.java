/*
 * Drives the running program's USSD and SIM toolkit screens through Swing components and checks
 * what the modem, reached through Program.send, logged as requests and responses. Tests run in
 * name order and share state: one running program, its stored commands and the modem's request
 * log. requests() reads that log, and later tests compare its end. type inserts text one character
 * at a time so each field's input rules apply, and key presses are dispatched as KeyEvents
 * straight to the target component. Most actions run through Program.onEdt, while menu items and
 * buttons that open dialogs are clicked with invokeLater.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import static standin.Program.window;
import static standin.Program.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.stk.STKDialog;
import com.huawei.mobilePartner.gui.ui.stk.STKMsgPrompt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * USSD as the user reaches it: the USSD page of the navigation bar, the common USSD dialog of the
 * Tools menu, the prepaid dialog (balance, top-up, own number) and the SIM toolkit menu the card
 * reports. The modem stand-in plays the network; its USSD and STK logs show what was sent.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UssdJobsTest {
    /**
     * Language bean of the running program, used for the localized reply prefix and button texts.
     */
    private static LanguageBean lb;

    @BeforeClass
    public static void startTheProgram() throws Exception {
        Program.start();
        lb = CustomizeInit.getLanguageBean();
        // Waits until the modem reports registration and the status bar shows the network name, so
        // USSD requests have a network to answer.
        Program.waitFor(60000, () -> Program.send("state").contains("\"registered\": true")
                && AppFrame.frame.leftStatusLabel3.getText().contains("Test Net"));
    }

    @Test
    public void a_ussdPageSendsTypedAndStoredCodesAndShowsTheReplies() throws Exception {
        Program.onEdt(() -> AppFrame.frame.ussdButton.doClick());
        // The combo box's editor component is the field that tests type into and read back.
        JTextComponent code = (JTextComponent) USSDJPanel.USSD_COMMAND_COMBOBOX.getEditor().getEditorComponent();
        // The reply area is the first showing non-editable text area in the send button's
        // container.
        JTextArea replies = (JTextArea) find(USSDJPanel.USSD_SEND_BUTTON.getParent(), JTextArea.class, false);
        // Send starts disabled because the code field is empty.
        assertFalse(USSDJPanel.USSD_SEND_BUTTON.isEnabled());

        type(code, "*100#");
        Program.onEdt(() -> USSDJPanel.USSD_SEND_BUTTON.doClick());
        // Each reply is shown after the localized label prefix.
        Program.waitFor(20000, () -> replies.getText().contains(
                lb.getUSSD_Tongyong_Label2() + "Your balance is 10.00 EUR."));

        // a stored command is chosen by its name and sent with Enter as its code
        Program.onEdt(() -> USSDJPanel.USSD_COMMAND_COMBOBOX.setSelectedItem("My number"));
        // The editor shows the stored command's name, not its code.
        assertEquals("My number", code.getText());
        pressEnter(code);
        Program.waitFor(20000, () -> replies.getText().contains("Your number is +491709999999."));
        // Exactly two requests so far: the typed code and the stored command's code, *101#.
        assertEquals(2, requests().split(" ").length);
        assertTrue(requests().endsWith("*101#"));
    }

    @Test
    public void b_anEmptyCodeIsNotSent() throws Exception {
        JTextComponent code = (JTextComponent) USSDJPanel.USSD_COMMAND_COMBOBOX.getEditor().getEditorComponent();
        // Waits for the field to be cleared and enabled again after the previous reply.
        Program.waitFor(20000, () -> code.getText().isEmpty() && USSDJPanel.USSD_COMMAND_COMBOBOX.isEnabled());
        assertFalse(USSDJPanel.USSD_SEND_BUTTON.isEnabled());
        String before = requests();
        // Enter on the empty field must send nothing.
        pressEnter(code);
        // the next code typed is the only request the network gets
        type(code, "*135#");
        Program.onEdt(() -> USSDJPanel.USSD_SEND_BUTTON.doClick());
        Program.waitFor(20000, () -> !requests().equals(before));
        // before holds test a's two codes, so the expected string joins with a space. With an
        // empty log the leading space would not match.
        assertEquals(before + " *135#", requests());
    }

    @Test
    public void c_commonUssdDialogOfTheToolsMenuSendsCodes() throws Exception {
        SwingUtilities.invokeLater(() -> Tools.getMenuItem("Ussd_JMenuItem").doClick());
        Program.waitFor(10000, () -> window(USSDCommonDialog.class) != null);
        USSDCommonDialog dialog = (USSDCommonDialog) window(USSDCommonDialog.class);
        // The common dialog sends a stored command chosen by name when Enter is pressed in its
        // text field.
        Program.onEdt(() -> USSDCommonDialog.COMMON_COMBOBOX.setSelectedItem("Data usage"));
        pressEnter(dialog.commonTextFiled);
        Program.waitFor(20000, () -> dialog.ussdTextArea.getText().contains("Data: 1.5 GB of 5 GB used this month."));

        // The field is cleared after a reply, before the next code is typed.
        Program.waitFor(20000, () -> dialog.commonTextFiled.getText().isEmpty());
        type(dialog.commonTextFiled, "*101#");
        Program.onEdt(() -> dialog.COMMON_SEND_BUTTON.doClick());
        Program.waitFor(20000, () -> dialog.ussdTextArea.getText().contains("Your number is +491709999999."));
        // Close is found by its localized text, and the dialog must be hidden once the EDT call
        // returns.
        Program.onEdt(() -> button(dialog, lb.getOperation_3_Close()).doClick());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void d_prepaidDialogShowsBalanceAndNumberAndTopsUpWithAVoucher() throws Exception {
        SwingUtilities.invokeLater(() -> Tools.getMenuItem("IDS_WINDOW_TETLE_PREPAID").doClick());
        Program.waitFor(10000, () -> window(USSDDialog.class) != null);
        USSDDialog dialog = (USSDDialog) window(USSDDialog.class);
        // No action is taken here: the test expects the dialog to query balance and own number by
        // itself, with both panels showing their replies.
        Program.waitFor(30000, () -> QueryBalancePanel.valueText.getText().contains("Your balance is 10.00 EUR")
                && QueryMSISDNPanel.valueText.getText().contains("Your number is +491709999999."));

        // the voucher field takes only the configured characters; Activate needs 4 of them
        type(ValuePINPanel.textField, "ab12");
        // The letters are dropped one by one, leaving the two digits.
        assertEquals("12", ValuePINPanel.textField.getText());
        assertFalse(ValuePINPanel.activeButton.isEnabled());
        // type appends at the end, so the field now holds 12345678.
        type(ValuePINPanel.textField, "345678");
        assertTrue(ValuePINPanel.activeButton.isEnabled());
        Program.onEdt(() -> ValuePINPanel.activeButton.doClick());
        Program.waitFor(30000, () -> dialog.valuePINLabel.getText().contains("Recharge successful")
                && QueryBalancePanel.valueText.getText().contains("Your balance is 25.00 EUR"));
        // The voucher number went to the network inside the top-up code.
        assertTrue(requests().contains("*104*12345678#"));
        Program.onEdt(() -> dialog.closeButton.doClick());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void e_simToolkitMenuOfTheCardIsBrowsed() throws Exception {
        // Passes stin 0,0 to the modem. The test then expects the toolkit table to show with three
        // rows.
        Program.send("stin 0,0");
        Program.waitFor(20000, () -> STKDialog.boxTable != null && STKDialog.boxTable.isShowing()
                && STKDialog.boxTable.getRowCount() == 3);
        assertEquals("Test Net Services", STKDialog.getInstance().getTitle());
        // Row 1 opens a submenu whose first item is News, and Back becomes enabled below the main
        // menu.
        choose(1);
        Program.waitFor(20000, () -> "News".equals(STKDialog.boxTable.getValueAt(0, 0)));
        assertTrue(STKDialog.backButton.isEnabled());
        choose(1);
        Program.waitFor(20000, () -> window(STKMsgPrompt.class) != null);
        Window prompt = window(STKMsgPrompt.class);
        assertTrue(texts(prompt).contains("Weather: sunny, 21 C."));
        Program.onEdt(() -> button(prompt, lb.getTools_3_OK()).doClick());
        // After OK the dialog returns to a menu whose first row is Balance.
        Program.waitFor(20000, () -> "Balance".equals(STKDialog.boxTable.getValueAt(0, 0)));
        String state = Program.send("state");
        // The modem must have logged each of these three responses.
        assertTrue(state.contains("\"response\": \"0,0,1,2\"") && state.contains("\"response\": \"6,2,1,2\"")
                && state.contains("\"response\": \"1,1,1\""));
        Program.onEdt(() -> STKDialog.getInstance().closeButton.doClick());
    }

    @Test
    public void f_aSeventeenCharacterCodeReachesTheNetworkWhole() throws Exception {
        // 17 characters: the last one starts a new group of eight in the packed 7-bit code
        JTextComponent code = openUssdPage();
        type(code, "*104*12345678901#");
        pressEnter(code);
        // requests() joins codes with spaces, so the leading space here means the whole code
        // arrived as one request. In 7-bit packing 16 characters fill 14 bytes, and the 17th needs
        // a 15th byte, since 17 × 7 = 119 bits.
        Program.waitFor(20000, () -> requests().endsWith(" *104*12345678901#"));
    }

    @Test
    public void g_aChosenStoredCommandIsSentWithTheSendButton() throws Exception {
        JTextComponent code = openUssdPage();
        Program.onEdt(() -> USSDJPanel.USSD_COMMAND_COMBOBOX.setSelectedItem("Data usage"));
        // Choosing a stored command enables Send without any typing.
        assertTrue(USSDJPanel.USSD_SEND_BUTTON.isEnabled());
        Program.onEdt(() -> USSDJPanel.USSD_SEND_BUTTON.doClick());
        // Data usage is stored with the code *102#.
        Program.waitFor(20000, () -> requests().endsWith(" *102#"));
    }

    @Test
    public void h_aCodeDeletedByHandCannotBeSent() throws Exception {
        JTextComponent code = openUssdPage();
        type(code, "*1");
        assertTrue(USSDJPanel.USSD_SEND_BUTTON.isEnabled());
        Program.onEdt(() -> {
            for (int i = 0; i < 2; i++) {
                // Runs the editor's delete-previous-character action, which is the default
                // Backspace binding, once for each character of *1.
                code.getActionMap().get(DefaultEditorKit.deletePrevCharAction).actionPerformed(new ActionEvent(code, 0, null));
            }
        });
        assertEquals("", code.getText());
        // Send turns off again once the field is empty.
        assertFalse(USSDJPanel.USSD_SEND_BUTTON.isEnabled());
    }

    @Test
    public void i_escapeAfterALetterAddsNoControlCharacterToACommand() throws Exception {
        // Queued with invokeLater so the test thread stays free to wait for the dialog.
        SwingUtilities.invokeLater(() -> USSDJPanel.editCommandButton.doClick());
        Program.waitFor(10000, () -> window(USSDEditCommandDialog.class) != null);
        USSDEditCommandDialog dialog = window(USSDEditCommandDialog.class);
        // Row 1's name before editing, compared at the end.
        String name = (String) dialog.table.getValueAt(1, 0);
        Program.onEdt(() -> {
            // Sends a KEY_PRESSED and KEY_TYPED pair per key, as the keyboard does. The typed
            // letter makes JTable start editing the selected cell.
            dialog.table.changeSelection(1, 0, false, false);
            key(dialog.table, KeyEvent.KEY_PRESSED, KeyEvent.VK_A, 'a');
            key(dialog.table, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, 'a');
            key(dialog.table, KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE, '\u001b');
            key(dialog.table, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '\u001b');
        });
        // The cell must hold the name plus a, with no escape character added.
        assertEquals(name + "a", dialog.table.getValueAt(1, 0));
        Program.onEdt(() -> dialog.cancelButton.doClick());
    }

    @Test
    public void j_theTopUpDialogShowsItsWaitingTextWhileTheNetworkAnswers() throws Exception {
        // This shared static is never reset here, so it stays Topup for any later code.
        USSDStaticVariable.threadSign = "Topup";
        Program.onEdt(() -> new TopupDialog(AppFrame.frame));
        TopupDialog dialog = window(TopupDialog.class);
        type(TopupDialog.valueNumber, "12345678");
        pressEnter(TopupDialog.valueNumber); // a key press in the field turns OK on
        Program.onEdt(() -> dialog.loadOk.doClick());
        // the click returns before the reply, which the stand-in sends a second after its OK
        assertEquals("Waiting..........", dialog.label.getText());
        Program.waitFor(30000, () -> dialog.label.getText().contains("Recharge successful"));
        // The voucher number arrived as its own complete top-up request.
        assertTrue(requests().endsWith(" *104*12345678#"));
        Program.onEdt(() -> dialog.cancel.doClick());
    }

    /** Selects a row of the STK table and presses Select, as the user does. */
    private static void choose(int row) throws Exception {
        Program.onEdt(() -> {
            // Selection and Select run in one EDT task, so nothing runs between them.
            STKDialog.boxTable.setRowSelectionInterval(row, row);
            STKDialog.getInstance().selectButton.doClick();
        });
    }

    /** The USSD codes the stand-in received, oldest first, separated by spaces. */
    private static String requests() throws Exception {
        // Appends each request field of the state text in the order found. No request gives an
        // empty string.
        Matcher m = Pattern.compile("\"request\": \"([^\"]*)\"").matcher(Program.send("state"));
        StringBuilder codes = new StringBuilder();
        while (m.find()) {
            codes.append(codes.length() == 0 ? "" : " ").append(m.group(1));
        }
        return codes.toString();
    }

    /** Opens the USSD page and returns the code field once it is empty and enabled. */
    private static JTextComponent openUssdPage() throws Exception {
        Program.onEdt(() -> AppFrame.frame.ussdButton.doClick());
        JTextComponent code = (JTextComponent) USSDJPanel.USSD_COMMAND_COMBOBOX.getEditor().getEditorComponent();
        Program.waitFor(20000, () -> code.getText().isEmpty() && USSDJPanel.USSD_COMMAND_COMBOBOX.isEnabled());
        return code;
    }

    /** Types the text one character at a time, as the keyboard does. */
    private static void type(JTextComponent field, String text) throws Exception {
        Program.onEdt(() -> {
            // Putting the caret at the end makes typing append to the existing text.
            field.setCaretPosition(field.getDocument().getLength());
            for (char c : text.toCharArray()) {
                // Inserting one character per replaceSelection lets the field's input rules act on
                // each character, so ab12 loses a and b.
                field.replaceSelection(String.valueOf(c));
            }
        });
    }

    private static void pressEnter(Component field) throws Exception {
        // Only KEY_PRESSED is dispatched. No typed or released event follows.
        Program.onEdt(() -> key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n'));
    }

    private static void key(Component target, int id, int keyCode, char keyChar) {
        // Modifiers are 0 and the timestamp is now. dispatchEvent delivers the event directly to
        // the target.
        target.dispatchEvent(new KeyEvent(target, id, System.currentTimeMillis(), 0, keyCode, keyChar));
    }

    /**
     * type must be a JTextComponent class, because the cast runs after the instance check. Returns
     * the first showing match, depth-first, whose editable flag equals editable.
     */
    private static Component find(Container container, Class<?> type, boolean editable) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && c.isShowing() && ((JTextComponent) c).isEditable() == editable) {
                return c;
            }
            if (c instanceof Container) {
                Component found = find((Container) c, type, editable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(Container container) {
        StringBuilder all = new StringBuilder();
        for (Component c : container.getComponents()) {
            // Collects label and text component contents one per line, appending each nested
            // container's texts right after that component.
            if (c instanceof javax.swing.JLabel) {
                all.append(((javax.swing.JLabel) c).getText()).append('\n');
            } else if (c instanceof JTextComponent) {
                all.append(((JTextComponent) c).getText()).append('\n');
            }
            if (c instanceof Container) {
                all.append(texts((Container) c));
            }
        }
        return all.toString();
    }
}
