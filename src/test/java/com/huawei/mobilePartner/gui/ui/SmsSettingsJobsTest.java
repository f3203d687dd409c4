/*
 * Checks the Text Message page of Tools - Options against three outputs: the modem state from
 * Program.send, the XML files the program writes, and the windows it shows later. One program
 * start serves all tests, and the fixed name order matters: b and b2 expect the centre number that
 * a saved. openTextMessagePage and ok open and close the options dialog. rows, path and menuItem
 * find things in the SMS tree and the menu bar by label or action command. validityPeriod reads
 * the sent PDU that the modem reports.
 */
package com.huawei.mobilePartner.gui.ui;

import static standin.Program.button;
import static standin.Program.component;
import static standin.Program.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.MenuElement;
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
 * Tools - Options - Text Message: the message centre number, validity, delivery report and where
 * received messages are kept, then the new-message prompt (popup and sound); each checked by what
 * the program writes, sends to the stand-in and shows afterwards.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SmsSettingsJobsTest {
    /**
     * Button and page labels are localized, so buttons and tree nodes are found by these strings
     * rather than fixed texts.
     */
    private static LanguageBean lb;

    /**
     * The main frame's SMS panel; rows() selects its tree nodes and reads its rowContent.
     */
    private static SmsContentPanel panel;

    /**
     * Built from ParameterConfigServer.userdata_dir, which is prepended as is, so that value must
     * end with a separator.
     */
    private static Path simConfig;

    /**
     * Relative to the working directory, like the sound files the tests pick.
     */
    private static Path cue;

    @BeforeClass
    public static void openTheSmsPage() throws Exception {
        Program.start();
        lb = CustomizeInit.getLanguageBean();
        simConfig = Paths.get(ParameterConfigServer.userdata_dir + "userdata/sim/SimInfoConfig.xml");
        cue = Paths.get("config/data/SmsCue.xml");
        Program.onEdt(() -> AppFrame.frame.smsButton.doClick());
        panel = AppFrame.frame.smsPanel;
        // rows() reselects the SIM inbox on every poll, so the count is reread until three
        // messages are listed or 90 s pass.
        Program.waitFor(90000, () -> rows("SIM/USIM", "Inbox") == 3);
    }

    @Test
    public void a_centreNumberValidityReportAndStorageAreKeptAndUsed() throws Exception {
        TextMessPanel page = openTextMessagePage();
        Program.onEdt(() -> {
            page.simCenterField.setText("+491710760001");
            page.combo1.setSelectedItem(lb.getSmsDisabledDateValue2());
            page.SmsNotifyCheckBox.setSelected(true);
            // The Save to Local box is found by its localized text and clicked here, in the same
            // Swing-thread run as the other settings.
            button(page, lb.getSaveToLocal()).doClick();
        });
        ok();
        assertTrue(Program.send("state").contains("\"csca\": \"+491710760001\""));
        String config = read(simConfig);
        // The attributes are matched as one string, so they must be written in this order and with
        // single spaces. DisabledDate comes from the chosen combo item and simNotify from the
        // ticked box.
        assertTrue(config, config.contains("centerTel=\"+491710760001\" DisabledDate=\"24\" simNotify=\"1\""));
        assertTrue(config, config.contains("<saveToLocal save=\"1\""));

        // a new message is moved to the PC and taken off the SIM
        assertTrue(Program.send("sms +491703333333 Kept on the PC").startsWith("OK"));
        // Both conditions must hold in the same poll: the text is in LocalInbox.xml and no longer
        // in the modem's state.
        Program.waitFor(30000, () -> read(local("LocalInbox")).contains("Kept on the PC")
                && !Program.send("state").contains("Kept on the PC"));
        // A new message opens the prompt window. It is cancelled so it cannot cover the dialogs
        // opened next.
        Program.waitFor(10000, () -> window(SmsPromptPanel.class) != null);
        Program.onEdt(() -> window(SmsPromptPanel.class).cancelButton.doClick());

        // a message sent now asks for a delivery report and is valid for 24 hours (TP-VP A7)
        int before = SmsConfigInfo.sendDialogList.size();
        // Called only to select the local inbox; the row count it returns is ignored.
        rows("Local", "Inbox");
        Program.onEdt(() -> panel.newSmsButton.doClick());
        SendSmsDialog dialog = (SendSmsDialog) SmsConfigInfo.sendDialogList.get(before);
        type(dialog.SendTojTextField, "+491702222222");
        type(dialog.connectjTextField, "Report and validity");
        SwingUtilities.invokeLater(() -> dialog.SendjButton.doClick());
        // The progress model appears first and then goes back to null. Waiting for both keeps the
        // second wait from passing before sending has begun.
        Program.waitFor(10000, () -> JProgressBarPanel.jProgressBarModel != null);
        Program.waitFor(60000, () -> JProgressBarPanel.jProgressBarModel == null);
        // [^}]* keeps all three keys within one message object. The pdu must come first, then
        // status_report_requested, then text.
        Matcher sent = Pattern.compile("\"pdu\": \"([0-9A-F]+)\",[^}]*\"status_report_requested\": true,"
                + "[^}]*\"text\": \"Report and validity\"").matcher(Program.send("state"));
        assertTrue(sent.find());
        assertEquals("A7", validityPeriod(sent.group(1)));
    }

    @Test
    public void b_anEmptyCentreNumberIsRefused() throws Exception {
        TextMessPanel page = openTextMessagePage();
        Program.onEdt(() -> page.simCenterField.setText(""));
        // Posted without waiting because the click ends in a PinPrompt window; the test thread
        // must stay free to find it and press its OK.
        SwingUtilities.invokeLater(() -> button(window(OptionDialog.class), lb.getTools_3_OK()).doClick());
        Program.waitFor(10000, () -> window(PinPrompt.class) != null);
        assertTrue(text(window(PinPrompt.class)).contains(lb.getCentre_Number_Not_Empty()));
        Program.onEdt(() -> button(window(PinPrompt.class), lb.getTools_3_OK()).doClick());
        // After the warning, the options dialog must still be open; the refused value was not
        // applied.
        assertNotNull(window(OptionDialog.class));
        Program.onEdt(() -> button(window(OptionDialog.class), lb.getTools_3_Cancel()).doClick());
        Program.waitFor(10000, () -> window(OptionDialog.class) == null);
        // Relies on test a having run first: the modem and SimInfoConfig.xml still hold its
        // number.
        assertTrue(Program.send("state").contains("\"csca\": \"+491710760001\""));
        assertTrue(read(simConfig).contains("centerTel=\"+491710760001\""));
    }

    /** Enter on OK (the keyboard route of OK) refuses an empty centre number as the click does. */
    @Test
    public void b2_anEmptyCentreNumberIsRefusedOnEnter() throws Exception {
        TextMessPanel page = openTextMessagePage();
        Program.onEdt(() -> page.simCenterField.setText(""));
        AbstractButton ok = button(window(OptionDialog.class), lb.getTools_3_OK());
        SwingUtilities.invokeLater(() -> {
            // The Enter press is handed straight to the OK button's key listeners, not to the
            // button's action.
            KeyEvent enter = new KeyEvent(ok, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_ENTER, '\n');
            for (KeyListener listener : ok.getKeyListeners()) {
                listener.keyPressed(enter);
            }
        });
        Program.waitFor(10000, () -> window(PinPrompt.class) != null);
        Program.onEdt(() -> button(window(PinPrompt.class), lb.getTools_3_OK()).doClick());
        assertNotNull(window(OptionDialog.class));
        Program.onEdt(() -> button(window(OptionDialog.class), lb.getTools_3_Cancel()).doClick());
        Program.waitFor(10000, () -> window(OptionDialog.class) == null);
        assertTrue(Program.send("state").contains("\"csca\": \"+491710760001\""));
    }

    @Test
    public void c_popupCanBeTurnedOffAndAnotherSoundChosen() throws Exception {
        TextMessPanel page = openTextMessagePage();
        File sound = new File("config/images/CallUIPlugin/callon.wav").getAbsoluteFile();
        // Precondition: the sound prompt is on and Browse is enabled, so choosing a file is
        // possible at all.
        assertTrue(page.playCheckBox.isSelected() && page.browseButton.isEnabled());
        // Posted because the file chooser is shown from the click and the test thread must go on
        // to find it.
        SwingUtilities.invokeLater(() -> page.browseButton.doClick());
        Program.waitFor(10000, () -> chooser() != null);
        JFileChooser chooser = chooser();
        Program.onEdt(() -> {
            chooser.setSelectedFile(sound);
            // setSelectedFile followed by approveSelection stands for choosing the file and
            // pressing the approve button.
            chooser.approveSelection();
        });
        Program.waitFor(10000, () -> sound.getPath().equals(page.soundTextField.getText()));
        Program.onEdt(() -> page.showCheckBox.setSelected(false));
        ok();
        String cues = read(cue);
        assertTrue(cues, cues.contains("name=\"vision\" value=\"false\""));
        assertTrue(cues, cues.contains("name=\"ear\" value=\"true\""));
        assertTrue(cues, cues.contains("name=\"earpath\" value=\"" + sound.getPath() + "\""));

        assertTrue(Program.send("sms +491703333333 Quietly arrived").startsWith("OK"));
        Program.waitFor(30000, () -> read(local("LocalInbox")).contains("Quietly arrived"));
        // For 3 s the test checks every 100 ms that no prompt appears. One check right after
        // arrival could pass before a late prompt opened.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            assertNull(window(SmsPromptPanel.class));
            Thread.sleep(100);
        }
    }

    /** Tools - Options, then the Text Message page. */
    private static TextMessPanel openTextMessagePage() throws Exception {
        // A one-element array lets the lambda store the item, since a local variable used in it
        // must stay effectively final.
        JMenuItem[] options = new JMenuItem[1];
        Program.onEdt(() -> options[0] = menuItem(AppFrame.frame.getJMenuBar(), "options"));
        // Posted without waiting, so the test thread is not held while the options dialog is up.
        SwingUtilities.invokeLater(() -> options[0].doClick());
        Program.waitFor(20000, () -> window(OptionDialog.class) != null);
        OptionDialog dialog = window(OptionDialog.class);
        JTree tree = component(dialog, JTree.class);
        Program.onEdt(() -> tree.setSelectionPath(path(tree, lb.getTools_5_TextMessage())));
        // The page must exist and be showing, since building it and displaying it can happen at
        // different moments.
        Program.waitFor(10000, () -> component(dialog, TextMessPanel.class) != null
                && component(dialog, TextMessPanel.class).isShowing());
        return component(dialog, TextMessPanel.class);
    }

    /** OK in the options dialog; waits until it has closed. */
    private static void ok() throws Exception {
        OptionDialog dialog = window(OptionDialog.class);
        Program.onEdt(() -> button(dialog, lb.getTools_3_OK()).doClick());
        // The dialog is found again on each poll; the wait ends when no OptionDialog window is
        // returned.
        Program.waitFor(20000, () -> window(OptionDialog.class) == null);
    }

    /** TP-VP of an SMS-SUBMIT PDU (with its SMSC part), or "" when it carries none. */
    private static String validityPeriod(String pdu) {
        // i skips the SMSC part: its length octet gives the octet count, and each octet is two hex
        // characters. With "07" first, i = 2 + 7 * 2 = 16, where the first PDU octet starts. Bits
        // 3 and 4 of that octet equal to 0x10 mark the relative validity format, the only one read
        // here.
        int i = 2 + Integer.parseInt(pdu.substring(0, 2), 16) * 2;
        int firstOctet = Integer.parseInt(pdu.substring(i, i + 2), 16);
        int digits = Integer.parseInt(pdu.substring(i + 4, i + 6), 16);
        // This skips the first octet, TP-MR, the address length and the type of address (8
        // characters), then the address digits rounded up to whole octets, then PID and DCS (4).
        // For 12 digits, (12 + 1) / 2 * 2 = 12, so i = 16 + 8 + 12 + 4 = 40.
        i += 8 + (digits + 1) / 2 * 2 + 4;
        return (firstOctet & 0x18) == 0x10 ? pdu.substring(i, i + 2) : "";
    }

    private static Path local(String box) {
        return Paths.get(ParameterConfigServer.userdata_dir + "userdata/sim/" + box + ".xml");
    }

    /**
     * Reads the whole file as UTF-8 on every call. The polling waits therefore always see the
     * newest content.
     */
    private static String read(Path file) throws Exception {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    /** Clicks the box (parent label, box label) in the SMS tree and returns its number of rows. */
    private static int rows(String parent, String box) throws Exception {
        Program.onEdt(() -> {
            // Clearing first makes the reselection of an already selected path a real change, so
            // the panel reloads its rows.
            panel.smsTree.clearSelection();
            panel.smsTree.setSelectionPath(path(panel.smsTree, parent, box));
        });
        // Read after onEdt returns, so it reflects the rows as the selection handling left them.
        return panel.rowContent.size();
    }

    private static TreePath path(JTree tree, String... labels) {
        TreeNode node = (TreeNode) tree.getModel().getRoot();
        for (String label : labels) {
            TreeNode found = null;
            for (int i = 0; i < node.getChildCount(); i++) {
                // Matched by prefix, so a node whose text carries more after the label still
                // matches. The loop does not stop, so the last such child wins.
                if (node.getChildAt(i).toString().startsWith(label)) {
                    found = node.getChildAt(i);
                }
            }
            if (found == null) {
                // Any missing label yields null, and setSelectionPath with null selects nothing.
                return null;
            }
            node = found;
        }
        // The cast holds only for models built from DefaultMutableTreeNode.
        return new TreePath(((DefaultMutableTreeNode) node).getPath());
    }

    /** Types into a field: the text replaces the old one, then the key is released. */
    private static void type(JTextComponent field, String text) throws Exception {
        Program.onEdt(() -> {
            // Unlike the character-by-character typing used for the unlock code, the whole text is
            // set at once. The release below lets the field's key listeners react to it.
            field.setText(text);
            KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : field.getKeyListeners()) {
                listener.keyReleased(released);
            }
        });
    }

    /** The menu item with this command (config/data/MenuConfig.xml). */
    private static JMenuItem menuItem(MenuElement menu, String command) {
        for (MenuElement e : menu.getSubElements()) {
            if (e instanceof JMenuItem && command.equals(((JMenuItem) e).getActionCommand())) {
                return (JMenuItem) e;
            }
            // The search goes depth first into every element, including the popup of each menu. It
            // returns the first item whose action command matches.
            JMenuItem found = menuItem(e, command);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JFileChooser chooser() {
        for (Window window : Window.getWindows()) {
            // Returns the chooser of the first showing window that holds one; hidden windows left
            // from earlier choosers are ignored.
            if (window.isShowing() && component(window, JFileChooser.class) != null) {
                return component(window, JFileChooser.class);
            }
        }
        return null;
    }

    /** The text of the labels and text fields in the container. */
    private static String text(Container container) {
        StringBuilder text = new StringBuilder();
        for (Component c : container.getComponents()) {
            // Labels and text components are tested before the Container branch, so their own
            // children are never walked.
            if (c instanceof javax.swing.JLabel) {
                text.append(((javax.swing.JLabel) c).getText()).append('\n');
            } else if (c instanceof JTextComponent) {
                text.append(((JTextComponent) c).getText()).append('\n');
            } else if (c instanceof Container) {
                text.append(text((Container) c));
            }
        }
        return text.toString();
    }
}
