/*
 * Drives the phone book page against a modem whose SIM book is set to five slots. It adds a SIM
 * contact, checks where it was stored and how the SIM node's count changes, then checks that the
 * full card disables new contact and import and refuses a dragged local contact. All steps sit in
 * one method because each relies on the card state the previous step left.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.click;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.clickNode;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.column;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.drag;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.field;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.localContact;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.nodes;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.simEntries;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.type;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.window;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Window;
import java.awt.event.MouseEvent;

import org.junit.Test;

import standin.Program;

/**
 * A SIM whose phone book holds 5 entries (4 used at start, index 4 free): a new SIM contact takes
 * the free index, and once the card is full the page offers no new contact or import for it and a
 * local contact dropped on it is not copied.
 */
public class SimBookFullTest {
    @Test
    public void newContactFillsTheFreeIndexThenTheFullSimTakesNoMore() throws Exception {
        Program.startModem();
        // Sent before Program.start, so the card the page reads already has five slots; the modem
        // answers "OK\n" when it accepts the setting.
        assertEquals("OK\n", Program.send("set sim_book_size 5"));
        Program.start();
        LanguageBean lb = CustomizeInit.getLanguageBean();
        PhoneBookPanel page = PhoneBookUser.openPage();
        // The SIM node label carries used/total slots, so "(4/5)" means the card has been read and
        // has one free slot.
        Program.waitFor(90000, () -> nodes().contains(lb.getOperation_3_Sim() + "(4/5)"));

        clickNode(lb.getOperation_3_Sim(), MouseEvent.BUTTON1);
        assertTrue(page.newContactButton.isEnabled());
        click(page.newContactButton);
        SimCardContactPanel sim = window(SimCardContactDialog.class).getPanel();
        type(field(sim, "nameText"), "Ida Klein");
        type(field(sim, "mobileText"), "0301234");
        click(field(sim, "okButton"));
        // simEntries is keyed by slot index, and index 4 is the only free one; the stored array
        // holds the number before the name.
        Program.waitFor(20000, () -> simEntries().containsKey(4));
        assertArrayEquals(new String[] {"0301234", "Ida Klein"}, simEntries().get(4));
        Program.waitFor(10000, () -> nodes().contains(lb.getOperation_3_Sim() + "(5/5)"));

        // Clicked again so the buttons reflect the card at 5/5.
        clickNode(lb.getOperation_3_Sim(), MouseEvent.BUTTON1);
        assertFalse(page.newContactButton.isEnabled());
        assertFalse(page.menuItemImport.isEnabled());

        clickNode(lb.getOperation_3_Local(), MouseEvent.BUTTON1);
        click(page.newContactButton);
        ContactPanel form = window(ContactDialog.class).getPanel();
        type(field(form, "nameText"), "Jonas Roth");
        type(field(form, "mobileText"), "0402223333");
        click(field(form, "okButton"));
        // Waits for both the stored contact and its row in column 0, because the drag starts from
        // that row.
        Program.waitFor(10000, () -> localContact("Jonas Roth").length() > 0 && column(0).contains("Jonas Roth"));
        drag("Jonas Roth", lb.getOperation_3_Sim());
        // Nothing is expected to appear, so there is no condition to poll; the fixed pause gives a
        // drag dialog time to show before the check.
        Thread.sleep(3000);
        for (Window w : Window.getWindows()) {
            assertFalse(w.isShowing() && w instanceof DragContactDialog);
        }
        // Still five entries, so the dropped contact was not written to the card.
        assertEquals(5, simEntries().size());
    }
}
