/*
 * Runs a start with the SIM lock on. The program is started with --simlock and the SimLockDialog
 * asks for the code. A wrong code and then the right one go in through type and OK. Each step is
 * checked on the dialog's labels, on the modem's state JSON and on PublicConfig.simLockState. The
 * wrong attempt has to come first, because the count is expected to fall from 10 to 9 before
 * unlocking.
 */
package com.huawei.mobilePartner.gui.ui;

import static standin.Program.window;
import static standin.Program.showingButton;
import static standin.Program.labels;
import static standin.Program.showing;

import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.Program;

/**
 * A device locked to its operator (modem stand-in started with --simlock, code 12345678): the
 * program asks for the unlock code at start; a wrong code costs an attempt, the right one unlocks.
 */
public class SimLockJobsTest {
    @Test
    public void unlockCodeIsAskedAtStartAndAWrongOneCostsAnAttempt() throws Exception {
        Program.start("--simlock");
        LanguageBean lb = CustomizeInit.getLanguageBean();
        Program.waitFor(90000, () -> window(SimLockDialog.class) != null);
        Window dialog = window(SimLockDialog.class);
        PinUpperCaseField code = (PinUpperCaseField) showing(dialog, PinUpperCaseField.class);
        // A newline on each side means 10 must stand as a whole line of the label text, not inside
        // a longer number.
        Program.waitFor(10000, () -> labels(dialog).contains("\n10\n"));

        type(code, "11112222");
        // Posted without waiting, so the test thread keeps polling even while the click's handling
        // holds the Swing thread.
        SwingUtilities.invokeLater(() -> showingButton(dialog, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> labels(dialog).contains("\n9\n") && code.getText().isEmpty());
        // (?s) lets .* span the JSON's lines, and \\s* covers the break between the brace and the
        // status key.
        assertTrue(Program.send("state").matches("(?s).*\"cardlock\": \\{\\s*\"status\": 1,.*"));
        assertTrue(dialog.isShowing());

        type(code, "12345678");
        SwingUtilities.invokeLater(() -> showingButton(dialog, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> window(PinPrompt.class) != null);
        Window prompt = window(PinPrompt.class);
        assertTrue(labels(prompt).contains(lb.getTools_6_Right()));
        Program.onEdt(() -> showingButton(prompt, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> !dialog.isShowing());
        assertTrue(Program.send("state").matches("(?s).*\"cardlock\": \\{\\s*\"status\": 2,.*"));
        assertTrue("0".equals(PublicConfig.simLockState));
    }

    /** Types the code into the emptied field and releases a key, as the keyboard does. */
    private static void type(PinUpperCaseField field, String text) throws Exception {
        Program.onEdt(() -> {
            field.setText("");
            // Each character goes in through replaceSelection, the route typed keys take. Whatever
            // the field does on an insertion therefore runs for every digit; setText("") first
            // drops the previous attempt.
            for (char c : text.toCharArray()) {
                field.replaceSelection(String.valueOf(c));
            }
            // Handed straight to each listener inside this same onEdt run, not queued, so its
            // effects are done when onEdt returns.
            KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_8, '8');
            for (KeyListener listener : field.getKeyListeners()) {
                listener.keyReleased(released);
            }
        });
    }
}
