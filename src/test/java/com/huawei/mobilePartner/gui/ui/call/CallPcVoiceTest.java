/*
 * Runs one call through the call page with the modem set to PC voice mode, then checks what the
 * modem recorded and what the program kept. The modem is prepared before Program.start so the
 * program sees PC voice mode when it starts, and the single test relies on that setup. Each check
 * reads the modem's whole state through modem() and looks for fragments in it. named and find walk
 * the Swing component tree depth-first to reach the page's widgets by name or by type.
 */
package com.huawei.mobilePartner.gui.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Program;

/**
 * PC voice: a modem that reports PC voice mode (^CVOICE:0). A call switches the modem's voice
 * to the PC (AT^DDSETEX=2); the audio itself needs the modem's voice port, which the code looks
 * up on Mac OS X only, so on Linux the call goes on without PC audio. Mute and volume are then
 * the PC's own settings, kept in CallCue.xml.
 */
public class CallPcVoiceTest {
    @BeforeClass
    public static void startProgram() throws Exception {
        // The voice mode must be set between starting the modem and starting the program, or the
        // assertion on VOICE_MODE_CURRENT at the start of the test has nothing to hold to.
        Program.startModem();
        Program.send("set cvoice 0");
        Program.start();
        // The test begins only once the modem has received the program's "AT+CMUT?" query, which
        // can take up to a minute.
        Program.waitFor(60000, () -> modem().contains("\"cmd\": \"AT+CMUT?\""));
    }

    @Test
    public void callInPcVoiceModeSwitchesTheVoiceToThePcAndKeepsMuteOnThePc() throws Exception {
        assertEquals("0", PublicConfig.VOICE_MODE_CURRENT);
        CallContentPanel page = AppFrame.frame.createCallPanel();
        // The call page is brought up first, so that the number field and call button are reached
        // on the page that is showing.
        Program.onEdt(() -> AppFrame.frame.callButton.doClick());
        Program.onEdt(() -> ((JTextField) named(page, "inputTextField")).setText("030123456"));
        Program.onEdt(() -> ((JButton) named(page, "callBtn")).doClick());
        // The check for "AT^DDSETEX=2" comes only after the call is active, so the switch has been
        // sent by the time it is checked.
        Program.waitFor(15000, () -> modem().contains("\"state\": \"active\""));
        assertTrue(modem().contains("\"cmd\": \"AT^DDSETEX=2\""));
        // the device volume is set to its maximum: the PC turns the volume
        assertTrue(modem().contains("\"volume\": 5"));
        CallUILogic logic = CallUILogic.getInstance();
        assertTrue(logic.isPCVoiceMode());
        // no voice port found on this system: the voice setup, which runs beside the call, gives up
        Program.waitFor(10000, () -> !logic.runningPCVoice);

        // the mute button toggles the PC's mute, kept as "staticvolume" in CallCue.xml
        boolean muted = "true".equals(CallCueOperation.getInstance().listToCueEvent().getStaticVolume());
        // Only the label that matches the current mute flag is clicked. For example, with the flag
        // "true" the test clicks "micLabelDisable" and then expects "false". Only a release event
        // is sent, so the label must act on release.
        Component mic = named(page, muted ? "micLabelDisable" : "micLabelEnable");
        Program.onEdt(() -> mic.dispatchEvent(new MouseEvent(mic, MouseEvent.MOUSE_RELEASED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        assertEquals(String.valueOf(!muted), CallCueOperation.getInstance().listToCueEvent().getStaticVolume());
        // The modem's own mute stays at 0 while the stored flag flips, which shows the toggle
        // never reached the device.
        assertTrue(modem().contains("\"mute\": 0"));

        Program.onEdt(() -> ((JButton) named(page, "hangupBtn")).doClick());
        Program.waitFor(15000, () -> modem().contains("\"call\": null"));
        JTable table = find(page, JTable.class);
        // The final check waits until the first history row shows the language bean's call-end
        // text, so the call's end has been fully handled.
        Program.waitFor(10000, () -> CustomizeInit.getLanguageBean().getCall_Status_Cend().equals(table.getValueAt(0, 1)));
        assertFalse(logic.runningPCVoice);
    }

    private static String modem() throws Exception {
        // Each newline, with the whitespace around it, becomes one space, so the state comes out
        // on a single line and a fragment still matches when the output breaks it across lines.
        return Program.send("state").replaceAll("\\s*\\n\\s*", " ");
    }

    /**
     * Pre-order search: a component is tested before its children, the first match wins, and null
     * means no component under root carries the name.
     */
    private static Component named(Container root, String name) {
        for (Component c : root.getComponents()) {
            if (name.equals(c.getName())) {
                return c;
            }
            if (c instanceof Container) {
                Component found = named((Container) c, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same pre-order search by class; the first instance found is returned, so a nested table
     * is only found when no earlier sibling holds one.
     */
    private static <T extends Component> T find(Container root, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
