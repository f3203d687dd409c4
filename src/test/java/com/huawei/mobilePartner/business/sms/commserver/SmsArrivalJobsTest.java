package com.huawei.mobilePartner.business.sms.commserver;

import static standin.Program.button;
import static standin.Program.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.smsset.SmsCueOperation;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.SmsPromptPanel;
import com.huawei.mobilePartner.gui.ui.smsui.ClassZeroSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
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
 * Messages the network brings while the program runs (the stand-in plays the network): a new
 * message kept on the SIM with its popup, a class-0 (flash) message shown and not stored, the
 * delivery report of a message the program sent, and a long message in two parts that is saved
 * to the computer as one entry.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SmsArrivalJobsTest {
    private static LanguageBean LB;

    private static SmsContentPanel panel;

    @BeforeClass
    public static void openTheSmsPage() throws Exception {
        Program.start();
        LB = CustomizeInit.getLanguageBean();
        Program.onEdt(() -> AppFrame.frame.smsButton.doClick());
        panel = AppFrame.frame.smsPanel;
        Program.waitFor(90000, () -> rows("SIM/USIM", "Inbox").size() == 3);
        // the SIM phone book, where the popup finds the sender's name
        Program.waitFor(60000, () -> NetworkThread.telHomeList.size() > 0);
    }

    @Test
    public void a_newMessageIsKeptOnTheSimAndAPopupNamesTheSender() throws Exception {
        rows("SIM/USIM", "Inbox");
        assertTrue(Program.send("sms +491701111111 Are you coming tonight?").startsWith("OK"));
        Program.waitFor(30000, () -> contents(panel.rowContent).contains("Are you coming tonight?"));
        Program.waitFor(10000, () -> window(SmsPromptPanel.class) != null);
        SmsPromptPanel prompt = window(SmsPromptPanel.class);
        assertEquals("Alice Miller", SmsPromptPanel.telNumLabel.getText());
        assertTrue(Program.send("state").contains("Are you coming tonight?"));

        // View: the SIM inbox with the new message selected
        rows("Local", "Drafts");
        Program.onEdt(() -> prompt.viewButton.doClick());
        assertFalse(prompt.isShowing());
        assertEquals(path("SIM/USIM", "Inbox"), panel.smsTree.getSelectionPath());
        assertEquals("Are you coming tonight?", panel.boxTable.getValueAt(panel.boxTable.getSelectedRow(), 1));
    }

    @Test
    public void b_flashMessageIsShownAndNotStored() throws Exception {
        String before = simStore();
        assertTrue(Program.send("class0 +491701234567 Flash: your code is 4711").startsWith("OK"));
        Program.waitFor(20000, () -> window(ClassZeroSmsDialog.class) != null);
        ClassZeroSmsDialog dialog = window(ClassZeroSmsDialog.class);
        assertTrue(text(dialog), text(dialog).contains("Flash: your code is 4711"));
        assertTrue(text(dialog), text(dialog).contains("+491701234567"));
        Program.onEdt(() -> button(dialog, LB.getOperation_3_Close()).doClick());
        assertFalse(dialog.isShowing());
        assertFalse(Program.send("state").contains("your code is 4711"));
        assertEquals(count(before, "\"index\""), count(simStore(), "\"index\""));
        assertFalse(contents(rows("Local", "Inbox")).contains("Flash: your code is 4711"));
    }

    @Test
    public void c_deliveryReportOfASentMessageGoesToTheReportsBox() throws Exception {
        rows("Local", "Inbox");
        int before = SmsConfigInfo.sendDialogList.size();
        Program.onEdt(() -> panel.newSmsButton.doClick());
        SendSmsDialog dialog = (SendSmsDialog) SmsConfigInfo.sendDialogList.get(before);
        type(dialog.SendTojTextField, "+491702222222");
        type(dialog.connectjTextField, "Please confirm delivery");
        SwingUtilities.invokeLater(() -> dialog.SendjButton.doClick());
        Program.waitFor(10000, () -> JProgressBarPanel.jProgressBarModel != null);
        Program.waitFor(60000, () -> JProgressBarPanel.jProgressBarModel == null);

        String report = Program.send("report");
        assertTrue(report, report.startsWith("OK"));
        String reports = ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml";
        Program.waitFor(30000, () -> new String(Files.readAllBytes(Paths.get(reports)), "UTF-8")
                .contains("number=\"+491702222222\""));
        Vector rows = rows("Local", "Reports");
        assertEquals(1, rows.size());
        assertEquals(LB.getSms_report_success(), ((Vector) rows.get(0)).get(1));
        assertEquals("+491702222222", ((Vector) rows.get(0)).get(8));
        // the report was moved to the PC: the SIM no longer holds it
        Program.waitFor(10000, () -> !simStore().contains("\"type\": \"status-report\""));
    }

    @Test
    public void d_longMessageSavedToThePcIsMergedIntoOneLocalInboxEntry() throws Exception {
        // save to the computer, as OK in Options - Text Message stores it
        new SmsCueOperation().saveSmsFlage("1");
        String text = ("Long " + "message that is kept on the PC. ".repeat(6)).substring(0, 185);
        assertTrue(Program.send("sms +491704444444 " + text).startsWith("OK"));
        Program.waitFor(90000, () -> contents(rows("Local", "Inbox")).contains(text));
        assertEquals(1, count(contents(rows("Local", "Inbox")).toString(), "Long "));
        // both parts were moved to the PC: the SIM no longer holds them
        assertFalse(simStore().contains("+491704444444"));
    }

    /** The stand-in gives this message the reference of d's (it changes only when the program sends). */
    @Test
    public void e_laterLongMessageReusingTheReferenceIsMergedToo() throws Exception {
        String text = ("Again " + "a long message with the same reference. ".repeat(5)).substring(0, 185);
        assertTrue(Program.send("sms +491705555555 " + text).startsWith("OK"));
        Program.waitFor(90000, () -> contents(rows("Local", "Inbox")).contains(text));
    }

    /** Clicks the box (parent label, box label) in the SMS tree and returns the rows shown. */
    private static Vector rows(String parent, String box) throws Exception {
        Program.onEdt(() -> {
            panel.smsTree.clearSelection();
            panel.smsTree.setSelectionPath(path(parent, box));
        });
        return panel.rowContent;
    }

    private static TreePath path(String... labels) {
        TreeNode node = (TreeNode) panel.smsTree.getModel().getRoot();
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

    private static List<String> contents(Vector rows) {
        List<String> texts = new ArrayList<>();
        for (Object row : rows) {
            texts.add(String.valueOf(((Vector) row).get(1)));
        }
        return texts;
    }

    /** The stand-in's SIM message store (JSON). */
    private static String simStore() throws Exception {
        String state = Program.send("state");
        int sm = state.indexOf("\"SM\": {");
        return state.substring(sm, state.indexOf("\"ME\": {", sm));
    }

    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** Types into a field: the text replaces the old one, then the key is released. */
    private static void type(JTextComponent field, String text) throws Exception {
        Program.onEdt(() -> {
            field.setText(text);
            KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : field.getKeyListeners()) {
                listener.keyReleased(released);
            }
        });
    }

    /** The text of every text field and area in the container. */
    private static String text(Container container) {
        StringBuilder text = new StringBuilder();
        for (Component c : container.getComponents()) {
            if (c instanceof JTextComponent) {
                text.append(((JTextComponent) c).getText()).append('\n');
            } else if (c instanceof Container) {
                text.append(text((Container) c));
            }
        }
        return text.toString();
    }
}
