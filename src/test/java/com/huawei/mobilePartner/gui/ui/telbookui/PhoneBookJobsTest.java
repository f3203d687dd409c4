/*
 * Drives the running program's phone book page the way a user does, through the PhoneBookUser
 * helpers. Results are checked in the local book file, the modem's SIM entries and the page's tree
 * and table. Tests run in name order from a_ to n_ and share state: a_ opens the page and sets
 * page, c_ adds contacts that later tests use, and the SIM changes of c_ to e_ shape what j_
 * exports. Prompts are answered through answer, and idle is awaited after each job. An @After step
 * closes dialogs a failed test left open.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.answer;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.choose;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.click;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.clickNode;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.clickRow;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.column;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.drag;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.field;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.localBook;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.localContact;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.nodes;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.simEntries;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.simNames;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.type;
import static com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookUser.window;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SavePhone;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SavePhoneDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SavePhonePanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * The phone book jobs as a user runs them on the page: the local book (file) and the SIM book (the
 * modem stand-in's store, 4 entries at start, read with AT^CPBR), new/edit/delete, groups, search
 * and sort, copying between the books by drag and drop, CSV import and export, messages to a
 * group and saving a sender; then the mistakes the forms refuse.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PhoneBookJobsTest {
    /**
     * Language strings of the running program, compared with node labels, column names and prompt
     * texts.
     */
    private static LanguageBean LB;

    private static String OK;

    /**
     * The phone book page, set by a_ and again by n_; every test in between relies on a_ having
     * run.
     */
    private static PhoneBookPanel page;

    @After
    public void closeWhatAFailedStepLeftOpen() throws Exception {
        // Otherwise a dialog left open by a failed assertion would block every later test in the
        // fixed order.
        PhoneBookUser.closeDialogs();
    }

    @BeforeClass
    public static void startTheProgram() throws Exception {
        Program.start();
        LB = CustomizeInit.getLanguageBean();
        OK = LB.getTools_3_OK();
    }

    @Test
    public void a_pageOpensWithTheLocalBookAndTheTableOfItsContacts() throws Exception {
        page = PhoneBookUser.openPage();
        // The first tree node is the local book, labelled with its name followed by a count in
        // brackets.
        assertTrue(nodes().toString(), nodes().get(0).startsWith(LB.getOperation_3_Local() + "("));
        assertEquals(Arrays.asList(LB.getOperation_4_Name(), LB.getOperation_4_MobileNumber()),
                Arrays.asList(page.boxTable.getColumnName(0), page.boxTable.getColumnName(1)));
    }

    @Test
    public void b_simBookIsReadFromTheModemAndShownWithDecodedNames() throws Exception {
        // The SIM node label shows used/total as (4/250): four entries at start out of 250, the
        // range read by AT^CPBR=1,250.
        Program.waitFor(90000, () -> nodes().contains(LB.getOperation_3_Sim() + "(4/250)"));
        clickNode(LB.getOperation_3_Sim(), MouseEvent.BUTTON1);
        Program.waitFor(10000, () -> column(0).size() == 4);
        // Names come back decoded from the modem's store, non-ASCII characters included.
        assertEquals(Arrays.asList("Alice Miller", "Bob Schulz", "Jürgen Groß", "Mailbox"), column(0));
        assertEquals(Arrays.asList("+491701111111", "030123456", "+4917622223333", "+491713300"), column(1));
        // The modem's state lists the read command the program sent.
        assertTrue(Program.send("state").contains("AT^CPBR=1,250"));
    }

    @Test
    public void c_newContactsAreSavedInTheLocalFileAndOnTheSim() throws Exception {
        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON1);
        // A local contact with mobile, office and email; the file keeps its mobile and office
        // attributes next to each other in that order.
        fillContact(newContact(), "Dieter Braun", "+491601234567", "0301112222", "dieter@example.org");
        Program.waitFor(10000, () -> column(0).contains("Dieter Braun"));
        assertTrue(localContact("Dieter Braun"), localContact("Dieter Braun").contains(
                "mobileNumber=\"+491601234567\" officeNumber=\"0301112222\""));
        // Empty office and email fields are allowed for local contacts.
        fillContact(newContact(), "Erika Vogel", "01522334455", "", "");
        Program.waitFor(10000, () -> column(0).contains("Erika Vogel"));

        clickNode(LB.getOperation_3_Sim(), MouseEvent.BUTTON1);
        SimCardContactPanel sim = newSimContact();
        type(field(sim, "nameText"), "Carla Weber");
        type(field(sim, "mobileText"), "+491755500111");
        click(field(sim, "okButton"));
        Program.waitFor(20000, () -> column(0).contains("Carla Weber"));
        // The new SIM entry is stored at index 6, holding the number without its leading plus and
        // the name; the SIM node then counts 5 of 250.
        assertArrayEquals(new String[] {"491755500111", "Carla Weber"}, simEntries().get(6));
        assertTrue(nodes().contains(LB.getOperation_3_Sim() + "(5/250)"));
    }

    @Test
    public void d_editedContactsAreRewritten() throws Exception {
        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON1);
        clickRow("Erika Vogel");
        click(page.editContactButton);
        // The edit form opens with the selected contact's values, so the mobile number is checked
        // before the home number is changed.
        ContactPanel form = window(ContactDialog.class).getPanel();
        assertEquals("01522334455", ((JTextField) field(form, "mobileText")).getText());
        type(field(form, "homeText"), "0407778888");
        click(field(form, "okButton"));
        Program.waitFor(10000, () -> localContact("Erika Vogel").contains("homeNumber=\"0407778888\""));

        clickNode(LB.getOperation_3_Sim(), MouseEvent.BUTTON1);
        clickRow("Bob Schulz");
        click(page.editContactButton);
        SimCardContactPanel sim = window(SimCardContactDialog.class).getPanel();
        assertEquals("Bob Schulz", ((JTextField) field(sim, "nameText")).getText());
        type(field(sim, "nameText"), "Bob Schulz Jr");
        click(field(sim, "okButton"));
        // The SIM entry at index 2 gets the new name; the modem's store is checked before the
        // table, so the change went through the modem.
        Program.waitFor(20000, () -> "Bob Schulz Jr".equals(simEntries().get(2)[1]));
        Program.waitFor(10000, () -> column(0).contains("Bob Schulz Jr"));
    }

    @Test
    public void e_deletedContactsLeaveTheFileAndTheSimAfterTheQuestion() throws Exception {
        clickNode(LB.getOperation_3_Sim(), MouseEvent.BUTTON1);
        // After the confirmation, the deletion removes index 5 from the modem's store. idle waits
        // until the page has finished before the table is read.
        clickRow("Mailbox");
        click(page.delContactButton);
        answer(LB.getPrompt_whetherdelete(), OK);
        Program.waitFor(20000, () -> !simEntries().containsKey(5));
        PhoneBookUser.idle();
        Program.waitFor(10000, () -> !column(0).contains("Mailbox"));

        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON1);
        fillContact(newContact(), "Frank Otto", "+4930998877", "", "");
        clickRow("Frank Otto");
        click(page.delContactButton);
        // Cancel at the question leaves the contact in the file; the second Delete, answered with
        // OK, removes it.
        answer(LB.getPrompt_whetherdelete(), LB.getTools_3_Cancel());
        assertTrue(localBook().contains("Frank Otto"));
        click(page.delContactButton);
        answer(LB.getPrompt_whetherdelete(), OK);
        Program.waitFor(10000, () -> !localBook().contains("Frank Otto"));
        PhoneBookUser.idle();
        Program.waitFor(10000, () -> !column(0).contains("Frank Otto"));
    }

    @Test
    public void f_groupIsCreatedFilledRenamedAndDeleted() throws Exception {
        // A right click (BUTTON3) on the local node comes first, as a user does before the tree's
        // group actions; treeAdd then opens the name editor.
        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON3);
        click(page.treeAdd);
        nameGroup("Freunde");
        // A new group shows in the tree with its member count, 0 here, and is written to the local
        // file under its show name.
        Program.waitFor(10000, () -> nodes().contains("Freunde(0)"));
        assertTrue(localBook().contains("groupshowname=\"Freunde\""));

        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON1);
        // Dragging a contact onto the group moves it there. Its group attribute then begins with
        // the group name followed by a space.
        drag("Dieter Braun", "Freunde");
        answer(LB.getPrompt_hasmoved(), OK);
        PhoneBookUser.idle();
        Program.waitFor(10000, () -> nodes().contains("Freunde(1)"));
        assertTrue(localContact("Dieter Braun").contains("group=\"Freunde "));

        clickNode("Freunde", MouseEvent.BUTTON3);
        click(page.treeItemEdit);
        // Renaming updates the node and the member's group attribute; with the group chosen, the
        // table shows only its one member.
        nameGroup("Familie");
        Program.waitFor(10000, () -> nodes().contains("Familie(1)"));
        assertTrue(localContact("Dieter Braun").contains("group=\"Familie "));
        assertEquals(Collections.singletonList("Dieter Braun"), column(0));

        clickNode("Familie", MouseEvent.BUTTON3);
        click(page.treeItemDel);
        answer(LB.getPrompt_whetherdeletegroup(), OK);
        // Deleting the group removes it from the file and the tree, and leaves its member in the
        // book with an empty group.
        Program.waitFor(10000, () -> !localBook().contains("Familie"));
        assertTrue(localContact("Dieter Braun").contains("group=\"\""));
        assertFalse(nodes().toString(), nodes().toString().contains("Familie"));
    }

    @Test
    public void g_searchFiltersTheChosenBookAndAHeaderClickSortsIt() throws Exception {
        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON1);
        // The search button shows the search field; it is clicked again at the end of the test to
        // toggle the field back.
        Program.onEdt(page.searchButton::doClick);
        assertTrue(page.field.isShowing());
        // The match ignores case: a lowercase query finds the capitalised name.
        type(page.field, "vogel");
        assertEquals(Collections.singletonList("Erika Vogel"), column(0));

        clickNode(LB.getOperation_3_Sim(), MouseEvent.BUTTON1);
        // The same field filters the SIM book and also matches numbers: 0301 is part of the
        // renamed contact's number 030123456.
        type(page.field, "0301");
        assertEquals(Collections.singletonList("Bob Schulz Jr"), column(0));
        // An empty query brings back the whole book.
        type(page.field, "");

        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON1);
        // Two header clicks must give one ascending and one descending order of the name column,
        // whichever comes first, and the two lists must differ, so the book needs at least two
        // distinct names.
        clickHeader();
        List<String> first = column(0);
        clickHeader();
        List<String> second = column(0);
        List<String> sorted = new ArrayList<>(first);
        Collections.sort(sorted);
        assertTrue(first.toString(), first.equals(sorted) || second.equals(sorted));
        Collections.reverse(sorted);
        assertTrue(second.toString(), first.equals(sorted) || second.equals(sorted));
        assertFalse(first.equals(second));
        Program.onEdt(page.searchButton::doClick);
    }

    @Test
    public void h_contactsAreCopiedBetweenTheLocalBookAndTheSimByDragAndDrop() throws Exception {
        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON1);
        // Dragging a local contact onto the SIM node asks in a DragContactDialog, then reports the
        // copy; the contact stays in the local file.
        drag("Erika Vogel", LB.getOperation_3_Sim());
        click(PhoneBookUser.button(window(DragContactDialog.class), OK));
        answer(LB.getPrompt_hascopyed(), OK);
        PhoneBookUser.idle();
        Program.waitFor(20000, () -> simNames().contains("Erika Vogel"));
        assertTrue(simEntries().toString(), simEntries().values().stream()
                .anyMatch(e -> "01522334455".equals(e[0]) && "Erika Vogel".equals(e[1])));
        assertTrue(localBook().contains("Erika Vogel"));

        clickNode(LB.getOperation_3_Sim(), MouseEvent.BUTTON1);
        // The reverse drag copies a SIM entry into the local file with its plus-prefixed mobile
        // number and leaves it on the SIM.
        drag("Alice Miller", LB.getOperation_3_Local());
        click(PhoneBookUser.button(window(DragContactDialog.class), OK));
        answer(LB.getPrompt_hascopyed(), OK);
        PhoneBookUser.idle();
        Program.waitFor(10000, () -> localContact("Alice Miller").contains("mobileNumber=\"+491701111111\""));
        assertTrue(simNames().contains("Alice Miller"));
    }

    @Test
    public void i_csvFileIsImportedExceptTheRowWithABadNumber() throws Exception {
        // UTF-8 with a byte order mark, CRLF lines and quoted fields. The quoted comma in the
        // first row's remark stays inside the field, and the third row's hyphenated number is what
        // gets that row refused.
        String shown = importCsv("\uFEFF\"name\",\"mobile\",\"officePhone\",\"homePhone\",\"email\",\"remark\"\r\n"
                + "\"Gerda Lang\",\"+4917712345678\",\"\",\"\",\"gerda@example.org\",\"Nachbarin, links\"\r\n"
                + "\"Hans Kurz\",\"0891234567\",\"0897654321\",\"\",\"\",\"\"\r\n"
                + "\"Ulla Berg\",\"0171-555\",\"\",\"\",\"\",\"\"\r\n");
        // The prompt carries 3 for the rows read and 2 for the rows imported, with the language's
        // labels between them.
        assertTrue(shown, shown.contains(LB.getPrompt_hasimported() + "3" + LB.getImported() + "2"));
        assertTrue(localContact("Gerda Lang"), localContact("Gerda Lang").contains(
                "mobileNumber=\"+4917712345678\" officeNumber=\"\" homeNumber=\"\" emailAddress=\"gerda@example.org\" remark=\"Nachbarin, links\""));
        assertTrue(localContact("Hans Kurz").contains("officeNumber=\"0897654321\""));
        // localContact gives an empty string for a name that is not in the file.
        assertEquals("", localContact("Ulla Berg"));
        Program.waitFor(10000, () -> column(0).containsAll(Arrays.asList("Gerda Lang", "Hans Kurz")));
    }

    @Test
    public void j_allContactsOfTheSimAreExportedToACsvFile() throws Exception {
        // A fresh temp directory, so the export writes a new file.
        File dir = Files.createTempDirectory("export").toFile();
        clickNode(LB.getOperation_3_Sim(), MouseEvent.BUTTON1);
        click(page.menuItemExportAll);
        // The name is chosen without an extension, and the file is then read back as sim.csv.
        choose(new File(dir, "sim"));
        answer(LB.getPrompt_hasexported(), OK);
        PhoneBookUser.idle();
        File csv = new File(dir, "sim.csv");
        byte[] bytes = Files.readAllBytes(csv.toPath());
        // The file starts with the UTF-8 byte order mark EF BB BF, which is cut off before the
        // rest is decoded.
        assertArrayEquals(new byte[] {(byte) 0xef, (byte) 0xbb, (byte) 0xbf}, Arrays.copyOf(bytes, 3));
        // Lines are split on CRLF or LF; String.split drops trailing empty strings, so a final
        // line break adds no line.
        List<String> lines = Arrays.asList(new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8).split("\r?\n"));
        assertEquals("\"name\",\"mobile\"", lines.get(0));
        assertTrue(lines.toString(), lines.contains("\"Jürgen Groß\",\"+4917622223333\""));
        assertTrue(lines.toString(), lines.contains("\"Carla Weber\",\"+491755500111\""));
        // One line per SIM entry in the table plus the header line, with the two columns name and
        // mobile.
        assertEquals(column(0).size() + 1, lines.size());
    }

    @Test
    public void k_localBookGetsAMessageFromTheTreeAndASenderIsSavedFromTheInbox() throws Exception {
        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON3);
        // Send dialogs are appended to sendDialogList, so the new one is found at the old size.
        int before = SmsConfigInfo.sendDialogList.size();
        click(page.menuItem41);
        Program.waitFor(10000, () -> SmsConfigInfo.sendDialogList.size() > before);
        SendSmsDialog dialog = (SendSmsDialog) SmsConfigInfo.sendDialogList.get(before);
        // Recipients are separated by semicolons and include the mobile numbers of local contacts
        // added by earlier tests.
        List<String> to = Arrays.asList(dialog.SendTojTextField.getText().split(";"));
        assertTrue(to.toString(), to.containsAll(Arrays.asList("+491601234567", "01522334455", "+4917712345678")));
        type(dialog.connectjTextField, "Treffen am Freitag");
        click(dialog.SendjButton);
        // Sending is done when the progress model has appeared and gone again and the dialog has
        // left the list.
        Program.waitFor(10000, () -> JProgressBarPanel.jProgressBarModel != null);
        Program.waitFor(60000, () -> JProgressBarPanel.jProgressBarModel == null
                && !SmsConfigInfo.sendDialogList.contains(dialog));
        // The modem's state holds the sent message with its number, a numeric dcs and the text.
        assertTrue(Pattern.compile("\"number\": \"01522334455\",\\s*\"dcs\": \\d+,\\s*\"text\": \"Treffen am Freitag\"")
                .matcher(Program.send("state")).find());

        // The test waits until the SMS page exists and is showing before it reads its boxes.
        Program.waitFor(10000, () -> AppFrame.frame.smsPanel != null && AppFrame.frame.smsPanel.isShowing());
        SmsContentPanel sms = AppFrame.frame.smsPanel;
        // On each poll it reselects the first box under the SIM node until that box has 3 rows, so
        // rows read from the modem later are picked up.
        Program.waitFor(30000, () -> {
            Program.onEdt(() -> sms.smsTree.setSelectionPath(smsBox(sms, LB.getOperation_3_Sim())));
            return sms.rowContent.size() == 3;
        });
        int row = -1;
        // The sender is in column 8; if several rows match, the last one is used.
        for (int i = 0; i < sms.rowContent.size(); i++) {
            if ("+4915112345678".equals(((Vector) sms.rowContent.get(i)).get(8))) {
                row = i;
            }
        }
        // Copied into an effectively final local so the lambda can use it.
        int anna = row;
        Program.onEdt(() -> sms.boxTable.setRowSelectionInterval(anna, anna));
        // Queued because SavePhone opens a dialog; the form comes filled in with the sender's
        // number.
        SwingUtilities.invokeLater(() -> new SavePhone(sms).execute());
        SavePhoneDialog save = window(SavePhoneDialog.class);
        SavePhonePanel form = PhoneBookUser.find(save, SavePhonePanel.class);
        assertEquals("+4915112345678", form.mobileText.getText());
        type(form.nameText, "Anna Schmidt");
        click(PhoneBookUser.button(save, OK));
        Program.waitFor(10000, () -> localContact("Anna Schmidt").contains("mobileNumber=\"+4915112345678\""));

        // The phone book page is opened again after the SMS page, and the new contact must appear
        // in its local table.
        PhoneBookUser.openPage();
        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON1);
        Program.waitFor(10000, () -> column(0).contains("Anna Schmidt"));
    }

    @Test
    public void l_localFormRefusesAnEmptyFormABadEmailAndAsksForAKnownNumber() throws Exception {
        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON1);
        // A fresh empty form keeps OK disabled.
        ContactPanel form = newContact();
        JButton ok = field(form, "okButton");
        assertFalse(ok.isEnabled());
        type(field(form, "nameText"), "Petra Neu");
        // An address with two @ signs is refused with an error prompt, and nothing is written.
        type(field(form, "emaileText"), "petra@@example");
        click(ok);
        answer(LB.getPrompt_error_email(), OK);
        assertEquals("", localContact("Petra Neu"));

        type(field(form, "emaileText"), "");
        // A mobile number another local contact already has makes the form ask; Cancel stores
        // nothing, and OK then stores the duplicate.
        type(field(form, "mobileText"), "01522334455");
        click(ok);
        answer(LB.getPrompt_exists_phone(), LB.getTools_3_Cancel());
        assertEquals("", localContact("Petra Neu"));
        click(ok);
        answer(LB.getPrompt_exists_phone(), OK);
        Program.waitFor(10000, () -> localContact("Petra Neu").contains("mobileNumber=\"01522334455\""));
    }

    @Test
    public void m_simFormRefusesANumberThatIsOnlyAPlus() throws Exception {
        clickNode(LB.getOperation_3_Sim(), MouseEvent.BUTTON1);
        // The entry count before, so the refused entry can be shown to add nothing.
        int entries = simEntries().size();
        SimCardContactPanel sim = newSimContact();
        type(field(sim, "nameText"), "Nur Plus");
        // A lone plus is refused with the failure prompt after OK; the form stays open and is
        // closed by its cancel button.
        type(field(sim, "mobileText"), "+");
        click(field(sim, "okButton"));
        answer(LB.getOperation_failed(), OK);
        assertEquals(entries, simEntries().size());
        assertFalse(simNames().contains("Nur Plus"));
        click(field(sim, "cancel"));
    }

    @Test
    public void n_csvRowWithoutItsLastFieldsIsImportedAndTheImportEnds() throws Exception {
        // The page is opened again and the page field refreshed before importing.
        page = PhoneBookUser.openPage();
        // No byte order mark, and a data row with only name and mobile: the row is still imported
        // as 1 of 1, and its missing fields are stored empty.
        String shown = importCsv("\"name\",\"mobile\",\"officePhone\",\"homePhone\",\"email\",\"remark\"\r\n"
                + "\"Ines Roth\",\"01709876543\"\r\n");
        assertTrue(shown, shown.contains(LB.getPrompt_hasimported() + "1" + LB.getImported() + "1"));
        assertTrue(localContact("Ines Roth"), localContact("Ines Roth").contains(
                "mobileNumber=\"01709876543\" officeNumber=\"\" homeNumber=\"\" emailAddress=\"\" remark=\"\""));
    }

    /** Imports the CSV text into the local book and gives the prompt it answered. */
    private static String importCsv(String text) throws Exception {
        // The text goes to a temp file as UTF-8 bytes, with a byte order mark only when the text
        // starts with one.
        File csv = File.createTempFile("contacts", ".csv");
        Files.write(csv.toPath(), text.getBytes(StandardCharsets.UTF_8));
        clickNode(LB.getOperation_3_Local(), MouseEvent.BUTTON1);
        // Import works on the local book, chosen first; the file is picked in the chooser and the
        // ImportContactDialog confirmed before the result prompt appears.
        click(page.menuItemImport);
        choose(csv);
        click(PhoneBookUser.button(window(ImportContactDialog.class), OK));
        // answer returns the prompt text it answered, which callers check for the counts.
        String shown = answer(LB.getPrompt_hasimported(), OK);
        PhoneBookUser.idle();
        return shown;
    }

    private static ContactPanel newContact() throws Exception {
        // The same new-contact button opens the local form or the SIM form, depending on which
        // book is chosen.
        click(page.newContactButton);
        return window(ContactDialog.class).getPanel();
    }

    private static SimCardContactPanel newSimContact() throws Exception {
        click(page.newContactButton);
        return window(SimCardContactDialog.class).getPanel();
    }

    private static void fillContact(ContactPanel form, String name, String mobile, String office, String email)
            throws Exception {
        type(field(form, "nameText"), name);
        type(field(form, "mobileText"), mobile);
        type(field(form, "officeText"), office);
        type(field(form, "emaileText"), email);
        JButton ok = field(form, "okButton");
        // OK must be enabled once the form is filled, and the name must be absent from the file
        // beforehand, so the wait below proves this save.
        assertTrue(ok.isEnabled());
        assertEquals("", localContact(name));
        click(ok);
        // Waits until the contact is in the file, then until the page is idle.
        Program.waitFor(10000, () -> localContact(name).length() > 0);
        PhoneBookUser.idle();
    }

    /** Types the group's name into the tree's editor, Enter, then clicks the node as a user does. */
    private static void nameGroup(String name) throws Exception {
        // The group actions open an editor in the tree; its text field is filled, and
        // postActionEvent commits it the way Enter does.
        Program.waitFor(10000, () -> page.tree.isEditing());
        Program.onEdt(() -> {
            page.textField.setText(name);
            page.textField.postActionEvent();
        });
        clickNode(name, MouseEvent.BUTTON1);
    }

    private static void clickHeader() throws Exception {
        Program.onEdt(() -> {
            // Sends a MOUSE_CLICKED of one button-1 click, 5 pixels inside column 0's header
            // rectangle, to the header on the event thread.
            java.awt.Rectangle r = page.boxTable.getTableHeader().getHeaderRect(0);
            page.boxTable.getTableHeader().dispatchEvent(new MouseEvent(page.boxTable.getTableHeader(),
                    MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 5, r.y + 5, 1, false,
                    MouseEvent.BUTTON1));
        });
    }

    private static TreePath smsBox(SmsContentPanel sms, String parent) {
        // Finds the top-level node whose label starts with the book name and returns the path to
        // its first child box; gives null when no node matches.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) sms.smsTree.getModel().getRoot();
        for (int i = 0; i < root.getChildCount(); i++) {
            DefaultMutableTreeNode box = (DefaultMutableTreeNode) root.getChildAt(i);
            if (box.toString().startsWith(parent)) {
                return new TreePath(((DefaultMutableTreeNode) box.getChildAt(0)).getPath());
            }
        }
        return null;
    }
}
