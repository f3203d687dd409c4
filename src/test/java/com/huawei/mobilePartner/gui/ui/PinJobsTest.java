/*
 * JUnit tests that take a PIN-protected card through the program's PIN dialogs and check the
 * outcome in the JSON that Program.send("state") returns. The methods run in name order, and each
 * one relies on the PIN state the one before left behind. a0 sends nothing and leaves 3 tries. a
 * spends one try, then unlocks with 1234. b changes the PIN to 4321, c turns the check off with
 * 4321, d turns it back on, and e opens a refusal prompt and disposes its dialog. The helpers
 * type, answer and fields drive each dialog on the event thread.
 */
package com.huawei.mobilePartner.gui.ui;

import static standin.Program.window;
import static standin.Program.showingButton;
import static standin.Program.labels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * The PIN of a card whose PIN check is on (modem stand-in started with --pin, PIN 1234): asked for
 * at start, then changed and turned off from the Tools menu. Wrong and mismatched PINs are refused
 * with the program's prompts; the stand-in's SIM state shows the result.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PinJobsTest {
    private static LanguageBean lb;

    /**
     * Runs once before all tests. lb supplies the localized OK label and prompt texts that the
     * helpers match buttons and labels against.
     */
    @BeforeClass
    public static void startWithAPinProtectedCard() throws Exception {
        Program.start("--pin");
        lb = CustomizeInit.getLanguageBean();
    }

    @Test
    public void a0_enterOnAPinOfThreeDigitsSendsNothing() throws Exception {
        // The long wait covers program start-up, which ends with the PIN dialog opening for the
        // locked card.
        Program.waitFor(90000, () -> window(EnterPINDialog.class) != null);
        Window dialog = window(EnterPINDialog.class);
        PinUpperCaseField pin = fields(dialog).get(0);

        type(pin, "123");
        // The Enter press goes straight to the field's key listeners. It is queued with
        // invokeLater so that a modal prompt the listener might open cannot block the test thread.
        SwingUtilities.invokeLater(() -> {
            KeyEvent enter = new KeyEvent(pin, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_ENTER, '\n');
            for (KeyListener listener : pin.getKeyListeners()) {
                listener.keyPressed(enter);
            }
        });
        // An empty task on the event thread gives the queued Enter event its turn before the modem
        // state is read.
        Program.onEdt(() -> { });
        // A try count still at 3 shows the three-digit PIN was never sent to the card.
        assertTrue(Program.send("state").contains("\"pin_tries\": 3"));
        assertTrue(window(PinPrompt.class) == null && dialog.isShowing());
    }

    @Test
    public void a_pinIsAskedAtStartAndAWrongOneCostsAnAttempt() throws Exception {
        Program.waitFor(90000, () -> window(EnterPINDialog.class) != null);
        Window dialog = window(EnterPINDialog.class);
        PinUpperCaseField pin = fields(dialog).get(0);

        type(pin, "9999");
        answer(dialog, lb.getTools_2_4_Error());
        assertTrue(Program.send("state").contains("\"pin_tries\": 2"));
        // A wrong PIN takes the count from 3 to 2. The dialog then clears the field and shows a
        // label whose text is exactly 2.
        Program.waitFor(10000, () -> pin.getText().isEmpty() && labels(dialog).contains("\n2\n"));

        type(pin, "1234");
        // OK may open a modal prompt, so it is clicked later, off the test thread.
        SwingUtilities.invokeLater(() -> showingButton(dialog, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> !dialog.isShowing());
        assertTrue(Program.send("state").contains("\"pin_state\": \"READY\""));
    }

    @Test
    public void b_pinIsChangedFromTheMenuAfterAMismatchIsRefused() throws Exception {
        // The change item is only usable once the card is ready, after a has unlocked it.
        Program.waitFor(60000, () -> Tools.getMenuItem("tools_2_3").isEnabled());
        SwingUtilities.invokeLater(() -> Tools.getMenuItem("tools_2_3").doClick());
        Program.waitFor(10000, () -> window(ModifyPINDialog.class) != null);
        Window dialog = window(ModifyPINDialog.class);
        List<PinUpperCaseField> pins = fields(dialog);

        type(pins.get(0), "1234");
        type(pins.get(1), "4321");
        type(pins.get(2), "4322");
        // The new PIN and its confirmation differ, so Error2 is expected and the card keeps 1234.
        answer(dialog, lb.getTools_2_3_Error2());
        assertTrue(Program.send("state").contains("\"pin\": \"1234\""));

        // All three fields are retyped, because type always empties a field before filling it.
        type(pins.get(0), "1234");
        type(pins.get(1), "4321");
        type(pins.get(2), "4321");
        SwingUtilities.invokeLater(() -> showingButton(dialog, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> !dialog.isShowing());
        assertTrue(Program.send("state").contains("\"pin\": \"4321\""));
    }

    @Test
    public void c_pinCheckIsTurnedOffWithTheCurrentPin() throws Exception {
        // After b, 1234 is no longer the PIN, so this first attempt must fail with the disable
        // error while the check stays on.
        Program.waitFor(60000, () -> Tools.getMenuItem("tools_2_2").isEnabled());
        SwingUtilities.invokeLater(() -> Tools.getMenuItem("tools_2_2").doClick());
        Program.waitFor(10000, () -> window(DisablePINDialog.class) != null);
        Window dialog = window(DisablePINDialog.class);
        PinUpperCaseField pin = fields(dialog).get(0);

        type(pin, "1234");
        answer(dialog, lb.getTools_2_2_Error());
        assertTrue(Program.send("state").contains("\"pin_enabled\": true"));

        type(pin, "4321");
        SwingUtilities.invokeLater(() -> showingButton(dialog, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> !dialog.isShowing());
        assertTrue(Program.send("state").contains("\"pin_enabled\": false"));
        // Once the check is off, the enable item becomes usable and the disable item does not,
        // which is the state d needs.
        Program.waitFor(60000, () -> Tools.getMenuItem("tools_2_1").isEnabled()
                && !Tools.getMenuItem("tools_2_2").isEnabled());
    }

    @Test
    public void d_pinCheckIsTurnedOnWithADigitRetypedMidField() throws Exception {
        SwingUtilities.invokeLater(() -> Tools.getMenuItem("tools_2_1").doClick());
        Program.waitFor(10000, () -> window(EnablePINDialog.class) != null);
        Window dialog = window(EnablePINDialog.class);
        PinUpperCaseField pin = fields(dialog).get(0);

        type(pin, "4391");
        // Index 2 to 3 selects the 9 of 4391, and replacing it with 2 gives 4321, the current PIN.
        // The key release that follows lets the listeners see the edited text.
        Program.onEdt(() -> {
            pin.select(2, 3);
            pin.replaceSelection("2");
            KeyEvent released = new KeyEvent(pin, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_2, '2');
            for (KeyListener listener : pin.getKeyListeners()) {
                listener.keyReleased(released);
            }
        });
        SwingUtilities.invokeLater(() -> showingButton(dialog, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> !dialog.isShowing());
        assertTrue(Program.send("state").contains("\"pin_enabled\": true"));
    }

    @Test
    public void e_aRefusalPromptShowsSizedToItsMessage() throws Exception {
        SwingUtilities.invokeLater(() -> Tools.getMenuItem("tools_2_3").doClick());
        Program.waitFor(10000, () -> window(ModifyPINDialog.class) != null);
        Window dialog = window(ModifyPINDialog.class);
        List<PinUpperCaseField> pins = fields(dialog);
        type(pins.get(0), "4321");
        type(pins.get(1), "1234");
        type(pins.get(2), "1235");
        SwingUtilities.invokeLater(() -> showingButton(dialog, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> window(PinPrompt.class) != null);
        Window prompt = window(PinPrompt.class);
        // The expected size is worked out from the owner's font. For a message 180 px wide the
        // prompt must measure 380 by 133.
        FontMetrics metrics = prompt.getOwner().getGraphics().getFontMetrics();
        assertEquals(new Dimension(metrics.stringWidth(lb.getTools_2_3_Error2()) + 200, 133), prompt.getSize());
        Program.onEdt(() -> showingButton(prompt, lb.getTools_3_OK()).doClick());
        Program.waitFor(10000, () -> !prompt.isShowing());
        // The modify dialog is still open after its prompt closes, so the test disposes it itself.
        Program.onEdt(dialog::dispose);
    }

    /** Presses OK of the PIN dialog, checks the prompt it shows and closes that prompt. */
    private static void answer(Window dialog, String message) throws Exception {
        // The click is queued so the modal prompt it opens does not hold up the test thread. The
        // prompt is then found, checked and closed.
        SwingUtilities.invokeLater(() -> showingButton(dialog, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> window(PinPrompt.class) != null);
        Window prompt = window(PinPrompt.class);
        assertTrue(labels(prompt), labels(prompt).contains(message));
        Program.onEdt(() -> showingButton(prompt, lb.getTools_3_OK()).doClick());
        Program.waitFor(10000, () -> !prompt.isShowing());
    }

    /** Types the PIN into an emptied field and releases a key, as the keyboard does. */
    private static void type(PinUpperCaseField field, String text) throws Exception {
        // Each character is inserted through replaceSelection into the emptied field, so the
        // field's own document handles it as typed input.
        Program.onEdt(() -> {
            field.setText("");
            for (char c : text.toCharArray()) {
                field.replaceSelection(String.valueOf(c));
            }
            // A single release with a fixed key code follows the whole text. The listeners only
            // react to the event, not to which key it names.
            KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_4, '4');
            for (KeyListener listener : field.getKeyListeners()) {
                listener.keyReleased(released);
            }
        });
    }

    /** The PIN fields of the dialog from top to bottom. */
    private static List<PinUpperCaseField> fields(Container container) {
        List<PinUpperCaseField> found = new ArrayList<>();
        collect(container, found);
        // Sorting by screen y puts the top field first. getLocationOnScreen throws for a component
        // that is not showing, which collect already rules out.
        found.sort(Comparator.comparingInt(f -> f.getLocationOnScreen().y));
        return found;
    }

    private static void collect(Container container, List<PinUpperCaseField> found) {
        for (Component c : container.getComponents()) {
            // A matching field is taken as it is and not searched into. Hidden fields are skipped,
            // so the indexes count only what the user can see.
            if (c instanceof PinUpperCaseField && c.isShowing()) {
                found.add((PinUpperCaseField) c);
            } else if (c instanceof Container) {
                collect((Container) c, found);
            }
        }
    }
}
