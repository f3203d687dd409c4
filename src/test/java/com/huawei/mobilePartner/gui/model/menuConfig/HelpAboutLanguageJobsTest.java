/*
 * Tests Help Topics, About and the language menu on one program, started for the whole class by
 * Program.start. Before the start, the manual opener script is replaced by one that writes its
 * first argument into opened.txt; after the class, the saved text is written back. The tests run
 * in name order. The language switch in d comes last because the earlier tests find their texts
 * through lb, the bean taken at start. The helpers find dialogs and components by walking
 * Window.getWindows and the component tree.
 */
package com.huawei.mobilePartner.gui.model.menuConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.gui.ui.AboutDialog;
import com.huawei.mobilePartner.gui.ui.AboutPanel;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Program;

/**
 * Help Topics (the user manual through sbin/huawei-open-usermanual), About, and the language menu
 * (switch to the right-to-left language and back). The desktop's viewer is outside the program:
 * this copy of app/ gets an opener script that writes down what it was asked to open.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HelpAboutLanguageJobsTest {
    private static final Path OPENER = Paths.get("sbin/huawei-open-usermanual");
    /**
     * Absolute, so the script writes to the same file whatever folder it runs in.
     */
    private static final Path OPENED = Paths.get("opened.txt").toAbsolutePath();
    /**
     * Taken once after start; the texts the tests look for come from it.
     */
    private static LanguageBean lb;

    /**
     * The opener's original text, written back by putPutTheOpenerBack after the class.
     */
    private static String opener;

    @BeforeClass
    public static void startProgram() throws Exception {
        opener = Files.readString(OPENER);
        // The replacement echoes its first argument, the path it is asked to open, into OPENED.
        Files.writeString(OPENER, "#!/bin/sh\necho \"$1\" > '" + OPENED + "'\n");
        // A file left over from an earlier run would end the first test's wait at once.
        Files.deleteIfExists(OPENED);
        Program.start();
        lb = CustomizeInit.getLanguageBean();
    }

    @AfterClass
    public static void putTheOpenerBack() throws Exception {
        Files.writeString(OPENER, opener);
    }

    @Test
    public void a_helpTopicsOpensTheUserManualOfTheLanguage() throws Exception {
        Program.onEdt(() -> Tools.getMenuItem("help_1").doClick());
        // The opener runs as a separate process, so the test polls for the file it writes.
        Program.waitFor(10000, () -> Files.exists(OPENED));
        String manual = Files.readString(OPENED).trim();
        // The path ends in the en-us manual for the start-up language, and that file exists in
        // this copy.
        assertTrue(manual.endsWith("/usermanual/en-us/usermanual/utps_content_concept_00001.html"));
        assertTrue(new File(manual).isFile());
    }

    @Test
    public void b_helpTopicsWarnsWhenTheOpenerCannotStart() throws Exception {
        // Without the execute bit the opener cannot start, which the program reports with the
        // help_1_infomation message.
        Files.setPosixFilePermissions(OPENER, PosixFilePermissions.fromString("rw-r--r--"));
        try {
            // The click is queued, because the warning is modal and a waiting click would block
            // until the warning closes.
            SwingUtilities.invokeLater(() -> Tools.getMenuItem("help_1").doClick());
            JDialog warning = waitForDialogWith(lb.getHelp_1_infomation());
            // Clicks the first button the depth-first search meets in the warning.
            Program.onEdt(() -> ((AbstractButton) find(warning, AbstractButton.class)).doClick());
            assertFalse(warning.isShowing());
        } finally {
            // Runs even when the test fails, so the opener can start again in later tests and
            // runs.
            Files.setPosixFilePermissions(OPENER, PosixFilePermissions.fromString("rwxr-xr-x"));
        }
    }

    @Test
    public void c_aboutShowsTheProgramsTextsAndClosesWithOk() throws Exception {
        SwingUtilities.invokeLater(() -> Tools.getMenuItem("help_2").doClick());
        AboutDialog about = waitForAbout();
        // The title is the help_2 text, a space and the system name.
        assertEquals(lb.getHelp_2() + " " + lb.getSystem_Name(), about.getTitle());
        assertTrue(findText(about, lb.getHelp_2_copyright()) instanceof JLabel);
        assertTrue(findText(about, lb.getHelp_2_Warning()) instanceof JTextComponent);
        Program.onEdt(() -> ((AbstractButton) findText(about, lb.getTools_3_OK())).doClick());
        assertFalse(about.isShowing());
    }

    @Test
    public void d_languageSwitchesTheMenusAndLayoutDirectionAndBack() throws Exception {
        // The current language file, kept so the test can switch back at the end.
        String english = LanguageSelect.getRunInfoLanguageType2();
        choose("language_ar.xml");
        // Both the bean's layout style and the first menu's text must change, which shows the menu
        // bar was rebuilt in the new language.
        Program.waitFor(30000, () -> "RTL".equals(CustomizeInit.getLanguageBean().getIDS_LAYOUT_STYLE())
                && "ملف".equals(AppFrame.frame.getJMenuBar().getMenu(0).getText()));
        // The choice is stored in RunInfo.xml as the language file name.
        assertTrue(Files.readString(Paths.get("config/data/RunInfo.xml")).contains("type=\"language_ar.xml\""));
        // a window opened now is laid out right to left
        SwingUtilities.invokeLater(() -> Tools.getMenuItem("help_2").doClick());
        AboutDialog about = waitForAbout();
        AboutPanel panel = (AboutPanel) find(about, AboutPanel.class);
        assertEquals(ComponentOrientation.RIGHT_TO_LEFT, panel.getComponentOrientation());
        Program.onEdt(about::dispose);

        // Switching back restores both the layout direction and the stored setting, so RunInfo.xml
        // is left as it was found.
        choose(english);
        Program.waitFor(30000, () -> "LTR".equals(CustomizeInit.getLanguageBean().getIDS_LAYOUT_STYLE())
                && lb.getFile_0().equals(AppFrame.frame.getJMenuBar().getMenu(0).getText()));
        assertEquals(english, LanguageSelect.getRunInfoLanguageType2());
    }

    // ------------------------------------------------------------------ helpers

    /** Clicks the radio item of the language menu whose language file is the given one. */
    private static void choose(String languageFile) throws Exception {
        // Runs on the event thread, so an item that cannot be found raises the AssertionError
        // there.
        Program.onEdt(() -> {
            JMenu menu = (JMenu) Tools.getMenuItem("tools_1");
            for (int i = 0; i < menu.getItemCount(); i++) {
                // Each language item carries its language file name as its action command.
                if (languageFile.equals(menu.getItem(i).getActionCommand())) {
                    menu.getItem(i).doClick();
                    return;
                }
            }
            throw new AssertionError("no menu item for " + languageFile);
        });
    }

    private static AboutDialog waitForAbout() throws Exception {
        // A one-slot array, so the lambda can hand back the window it found.
        AboutDialog[] found = new AboutDialog[1];
        Program.waitFor(10000, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof AboutDialog && w.isShowing()) {
                    found[0] = (AboutDialog) w;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static JDialog waitForDialogWith(String message) throws Exception {
        JDialog[] found = new JDialog[1];
        Program.waitFor(10000, () -> {
            for (Window w : Window.getWindows()) {
                // Only showing windows that hold a JOptionPane are checked. The matching window is
                // then cast to JDialog.
                JOptionPane pane = w.isShowing() ? (JOptionPane) find((Container) w, JOptionPane.class) : null;
                if (pane != null && message.equals(pane.getMessage())) {
                    found[0] = (JDialog) w;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Depth-first search in component order; returns the first component of the type, or null.
     */
    private static Component find(Container root, Class<?> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                return c;
            }
            if (c instanceof Container) {
                Component inner = find((Container) c, type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Matches a label, button or text component whose text equals the given text and that is
     * visible. An invisible match is passed over, but its children are still searched.
     */
    private static Component findText(Container root, String text) {
        for (Component c : root.getComponents()) {
            String t = c instanceof JLabel ? ((JLabel) c).getText()
                    : c instanceof AbstractButton ? ((AbstractButton) c).getText()
                    : c instanceof JTextComponent ? ((JTextComponent) c).getText() : null;
            if (text.equals(t) && c.isVisible()) {
                return c;
            }
            if (c instanceof Container) {
                Component inner = findText((Container) c, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
