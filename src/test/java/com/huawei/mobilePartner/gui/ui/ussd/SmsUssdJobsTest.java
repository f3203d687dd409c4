/*
 * Writes the cue file before the program starts, which switches the USSD button to the SMS-USSD
 * dialog. In that dialog it types a top-up code and asks for the balance, then checks both
 * requests in the modem's state report. The cue file's earlier bytes, or its absence, are kept and
 * put back after the class.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import static standin.Program.window;
import static standin.Program.showingButton;
import static standin.Program.labels;
import static standin.Program.showing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Program;

/**
 * The customer-service dialog an operator switches the USSD button to (SmsCue.xml smsussd
 * ussd="sms_ussd"): a tree of services from USSDPluginConfig.xml, here top-up and balance by USSD.
 */
public class SmsUssdJobsTest {
    private static final Path CUE = Paths.get("config/data/SmsCue.xml");

    /**
     * Null marks that the file did not exist, so the restore deletes the written file instead of
     * rewriting it.
     */
    private static byte[] cueBefore;

    @BeforeClass
    public static void startWithTheCustomerServiceDialog() throws Exception {
        // Read before the write below, which would otherwise lose the original content.
        cueBefore = Files.exists(CUE) ? Files.readAllBytes(CUE) : null;
        Files.write(CUE, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<smscue>\r\n"
                + "    <smsussd ussd=\"sms_ussd\" />\r\n</smscue>\r\n").getBytes(StandardCharsets.UTF_8));
        Program.start();
        // Waits up to a minute until the modem reports registration and the status label shows the
        // network name.
        Program.waitFor(60000, () -> Program.send("state").contains("\"registered\": true")
                && AppFrame.frame.leftStatusLabel3.getText().contains("Test Net"));
    }

    @AfterClass
    public static void restoreTheCueFile() throws Exception {
        if (cueBefore == null) {
            Files.deleteIfExists(CUE);
        } else {
            Files.write(CUE, cueBefore);
        }
    }

    @Test
    public void topUpAndBalanceAreAskedFromTheServiceTree() throws Exception {
        // invokeLater returns without waiting for the click to finish, so the test goes on to poll
        // for the dialog.
        SwingUtilities.invokeLater(() -> AppFrame.frame.ussdButton.doClick());
        Program.waitFor(10000, () -> window(SmsUSSDDialog.class) != null);
        Window dialog = window(SmsUSSDDialog.class);

        // the dialog opens on the top-up service; its code field takes digits, * and # only
        JTextComponent code = (JTextComponent) showing(dialog, AufladnummerField.class);
        AbstractButton activate = showingButton(dialog, text("USSD_SMS_ACTIVATE"));
        // The letters are dropped, leaving "12", which is too short for Activate; appending
        // "345678" gives "12345678", the digits found later in the request "*104*12345678#".
        type(code, "ab12");
        assertEquals("12", code.getText());
        assertFalse(activate.isEnabled());
        type(code, "345678");
        assertTrue(activate.isEnabled());
        Program.onEdt(activate::doClick);
        Program.waitFor(30000, () -> labels(dialog).contains("Recharge successful. Your new balance is 25.00 EUR."));

        // Selecting the first tree row brings the balance service into the dialog, whose button is
        // looked up next.
        Program.onEdt(() -> SmsUSSDTreePanel.tree.setSelectionRow(0));
        AbstractButton check = showingButton(dialog, text("Ussd_Select_Balance_button_name"));
        Program.onEdt(check::doClick);
        Program.waitFor(30000, () -> labels(dialog).contains("Your balance is 25.00 EUR."));
        String state = Program.send("state");
        assertTrue(state.contains("\"request\": \"*104*12345678#\"") && state.contains("\"request\": \"*100#\""));
        Program.onEdt(dialog::dispose);
    }

    /**
     * Looks up the displayed text of a language key; a key missing from the map fails here with a
     * NullPointerException.
     */
    private static String text(String key) {
        return CustomizeInit.languageMap.get(key).toString();
    }

    /** Types the text one character at a time, as the keyboard does. */
    private static void type(JTextComponent field, String text) throws Exception {
        // The caret goes to the end so new characters append, and each character is a separate
        // replaceSelection so any input filter sees them one by one, as typed.
        Program.onEdt(() -> {
            field.setCaretPosition(field.getDocument().getLength());
            for (char c : text.toCharArray()) {
                field.replaceSelection(String.valueOf(c));
            }
        });
    }
}
