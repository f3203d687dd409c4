package com.huawei.mobilePartner.gui.ui;

import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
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
        PinUpperCaseField code = (PinUpperCaseField) find(dialog, PinUpperCaseField.class);
        Program.waitFor(10000, () -> labels(dialog).contains("\n10\n"));

        type(code, "11112222");
        SwingUtilities.invokeLater(() -> button(dialog, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> labels(dialog).contains("\n9\n") && code.getText().isEmpty());
        assertTrue(Program.send("state").matches("(?s).*\"cardlock\": \\{\\s*\"status\": 1,.*"));
        assertTrue(dialog.isShowing());

        type(code, "12345678");
        SwingUtilities.invokeLater(() -> button(dialog, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> window(PinPrompt.class) != null);
        Window prompt = window(PinPrompt.class);
        assertTrue(labels(prompt).contains(lb.getTools_6_Right()));
        Program.onEdt(() -> button(prompt, lb.getTools_3_OK()).doClick());
        Program.waitFor(20000, () -> !dialog.isShowing());
        assertTrue(Program.send("state").matches("(?s).*\"cardlock\": \\{\\s*\"status\": 2,.*"));
        assertTrue("0".equals(PublicConfig.simLockState));
    }

    /** Types the code into the emptied field and releases a key, as the keyboard does. */
    private static void type(PinUpperCaseField field, String text) throws Exception {
        Program.onEdt(() -> {
            field.setText("");
            for (char c : text.toCharArray()) {
                field.replaceSelection(String.valueOf(c));
            }
            KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_8, '8');
            for (KeyListener listener : field.getKeyListeners()) {
                listener.keyReleased(released);
            }
        });
    }

    private static Window window(Class<?> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return w;
            }
        }
        return null;
    }

    private static Component find(Container container, Class<?> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && c.isShowing()) {
                return c;
            }
            if (c instanceof Container) {
                Component found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AbstractButton button(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && c.isShowing() && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = button((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String labels(Container container) {
        StringBuilder all = new StringBuilder();
        for (Component c : container.getComponents()) {
            if (c instanceof JLabel && c.isShowing()) {
                all.append(((JLabel) c).getText()).append('\n');
            }
            if (c instanceof Container) {
                all.append(labels((Container) c));
            }
        }
        return all.toString();
    }
}
