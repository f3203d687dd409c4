/*
 * Starts two copies of the update server script on free ports, one named in UpdateInfo.xml and one
 * used as proxy, resets the last-check date, starts the program, and drives the update dialogs
 * from the Help menu. The tests run in name order on shared state: a_ turns the proxy and the
 * automatic check on and then off again for the rest, b_ downloads and installs, c_ stops the
 * configured server for good, and d_ unpacks a package on its own. Components are found by name,
 * type or text through recursive walks of the window tree.
 */
package com.huawei.mobilePartner.onlineupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.onlineupdate.UpdateInstall.UpdateBusiness;
import com.huawei.mobilePartner.onlineupdate.UpdateInstall.ZipBean;
import com.huawei.mobilePartner.onlineupdate.logic.UpdateConfig;
import com.huawei.mobilePartner.onlineupdate.ui.InstallData;
import com.huawei.mobilePartner.onlineupdate.ui.OnlineUpdateDlg;
import com.huawei.mobilePartner.onlineupdate.ui.UpdateConfigDialog;
import com.huawei.mobilePartner.onlineupdate.ui.uiStateEngine;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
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
 * Online update from the Help menu against the update server stand-in (stubs/updateserver): the
 * settings dialog (proxy, automatic check) and the automatic check on connecting, a check that
 * finds a newer version, downloads and installs it, and a check while the server is down. One
 * stand-in (offering the new version) is the server of UpdateInfo.xml; a second one (offering
 * none) serves as the proxy, so an answer tells which way the request went.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OnlineUpdateJobsTest {
    /**
     * Directory that holds stubs/updateserver/server.py; the repo.dir property overrides the
     * default parent directory.
     */
    private static final String REPO = System.getProperty("repo.dir", "..");

    /**
     * Both processes end in stopServers or, failing that, through the shutdown hook set in
     * startServer.
     */
    private static Process server;
    private static Process proxy;
    private static int proxyPort;
    /**
     * The proxy's output; a_ reads it to prove the automatic check went through the proxy.
     */
    private static final Path PROXY_LOG = Paths.get("updateproxy.log");
    private static LanguageBean lb;

    @BeforeClass
    public static void startServersAndProgram() throws Exception {
        int serverPort = freePort();
        proxyPort = freePort();
        // the shipped setting names the server's port; this copy of app/ points it at the stand-in
        Path info = Paths.get("config/onlineupdate/UpdateInfo.xml");
        // Only the first port element is rewritten, and \\d* also matches an empty element.
        Files.writeString(info, Files.readString(info).replaceFirst("<port>\\d*</port>", "<port>" + serverPort + "</port>"));
        // as shipped: the last check long ago (a run before this one may have downloaded)
        Path config = Paths.get("config/onlineupdate/UpdateConfig.xml");
        // Both a filled and a self-closing UpdateDate are replaced by a date long past, so the
        // automatic check on connecting is due.
        Files.writeString(config, Files.readString(config).replaceFirst("<UpdateDate>[^<]*</UpdateDate>|<UpdateDate />",
                "<UpdateDate>2000-01-01T00:00:00.000+0000</UpdateDate>"));
        server = startServer(serverPort, "new", Paths.get("updateserver.log"));
        proxy = startServer(proxyPort, "none", PROXY_LOG);
        Program.start();
        lb = CustomizeInit.getLanguageBean();
    }

    @AfterClass
    public static void stopServers() {
        // server was already stopped in c_, and destroy on an ended process does nothing.
        server.destroy();
        proxy.destroy();
    }

    @Test
    public void a_settingsAreSavedAndTheCheckOnConnectingGoesThroughTheProxy() throws Exception {
        UpdateConfigDialog dialog = openSettings();
        click(dialog, "rbSelfDefinedProxy");
        type(dialog, "tfAddress", "127.0.0.1");
        // address without port: the test refuses before any request
        click(dialog, "btnTest");
        // The result note is matched against the localized connection-failure text.
        Program.waitFor(10000, () -> lb.getUpdate_Label_Connection_Fail().equals(text(dialog, "lblTestNote")));
        type(dialog, "tfPort", String.valueOf(proxyPort));
        Program.onEdt(() -> ((AbstractButton) find(dialog, "cbProxySetting")).setSelected(true));
        type(dialog, "tfUserName", "bob");
        type(dialog, "tfPassword", "secret");
        click(dialog, "rbEnableAutoUpdate");
        click(dialog, "btnOK");
        assertFalse(dialog.isShowing());
        // the password is stored hidden and read back by the check's own reader
        assertFalse(Files.readString(Paths.get("config/onlineupdate/UpdateConfig.xml")).contains("secret"));
        UpdateConfig.clear();
        UpdateConfig config = UpdateConfig.getUpdateConfig();
        // The values read back follow the settings entered above: proxy in use, the port as typed,
        // and automatic check on.
        assertEquals(1, config.getUseProxy());
        assertEquals(proxyPort, config.getPort());
        assertEquals("bob", config.getUserName());
        assertEquals("secret", config.getPassword());
        assertEquals(1, config.getAutoCheck());

        // connecting starts the automatic check (last check long ago); only the proxy answers "none"
        Program.onEdt(() -> AppFrame.frame.connButton.doClick());
        // The configured server would offer a new version, so the no-update message can only come
        // from the proxy.
        OnlineUpdateDlg update = waitForUpdateDialogSaying(90000, lb.getUpdate_Label_Error_No_Update());
        assertTrue(Files.readString(PROXY_LOG).contains("check: "));
        click(update, "btnNext");
        // The check is over once the dialog is gone and its menu item is enabled again.
        Program.waitFor(10000, () -> !update.isShowing() && Tools.getMenuItem("onlineupdate_menu_checkupdate").isEnabled());

        // The second click disconnects; the button label returning to the connect text shows it.
        Program.onEdt(() -> AppFrame.frame.connButton.doClick());
        Program.waitFor(30000, () -> lb.getOperation_1_Connect().equals(AppFrame.frame.connButton.getText()));
        UpdateConfigDialog again = openSettings();
        // The settings dialog shows the stored password in clear again.
        assertEquals("secret", new String(((javax.swing.JPasswordField) find(again, "tfPassword")).getPassword()));
        // later connections of this run's other tests neither check nor use the proxy
        click(again, "rbNoProxy");
        click(again, "rbDisableAutoUpdate");
        click(again, "btnOK");
    }

    @Test
    public void b_checkFindsTheNewVersionDownloadsAndInstallsIt() throws Exception {
        String before = Files.readString(Paths.get("config/onlineupdate/UpdateConfig.xml"));
        Program.onEdt(() -> Tools.getMenuItem("onlineupdate_menu_checkupdate").doClick());
        // Waits for the update dialog and for its component list to hold exactly one entry.
        Program.waitFor(30000, () -> dialog() != null && dialog().lstComponents != null
                && dialog().lstComponents.getModel().getSize() == 1);
        OnlineUpdateDlg update = dialog();
        InstallData component = (InstallData) update.lstComponents.getModel().getElementAt(0);
        assertEquals("ConnectionManager 2.0.0", component.getName());
        // space on the list ticks the selected component
        Program.onEdt(() -> update.lstComponents.dispatchEvent(new KeyEvent(update.lstComponents, KeyEvent.KEY_TYPED,
                System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ' ')));
        assertTrue(component.isSelected());
        click(update, "btnNext");
        waitForUpdateDialogSaying(30000, lb.getUpdate_Download_Finish());
        // Java does not expand "~", so ~temp is a directory of that name under the working
        // directory.
        File zip = new File("~temp/ConnectionManager 2.0.0/full/ConnectionManager_2.0.0.zip");
        assertTrue(zip.isFile());
        // The config file changes once the download finishes, so the earlier snapshot no longer
        // matches.
        assertFalse(before.equals(Files.readString(Paths.get("config/onlineupdate/UpdateConfig.xml"))));

        // Install asks to quit the program first; Cancel keeps it running with the install list written
        SwingUtilities.invokeLater(() -> ((AbstractButton) find(update, "btnNext")).doClick());
        JDialog ask = waitForOptionDialog();
        Program.onEdt(() -> ((AbstractButton) findText(ask, lb.getTools_3_Cancel())).doClick());
        assertTrue(AppFrame.frame.isShowing());
        // The first entry starts with "RGB: ", the second names the language file, and the third
        // is the absolute path of the downloaded zip.
        List<String> list = Files.readAllLines(Paths.get("~temp/installfilelist.txt"));
        assertTrue(list.get(0).startsWith("RGB: "));
        assertEquals("language_en-us.xml", list.get(1));
        assertEquals(zip.getAbsolutePath(), list.get(2));

        // what the quit leads to: the install wizard unpacks the package and runs its program
        UpdateBusiness business = new UpdateBusiness();
        // getInstall reads the list at getFilePath; the package comes back as the zip's file name
        // without the .zip ending.
        business.getInstall(business.getFilePath());
        assertEquals("ConnectionManager_2.0.0", business.m_vecReturnFileName.get(0));
        // Fully qualified, since the OnlineUpdateDlg imported above is a different class from the
        // ui package.
        SwingUtilities.invokeLater(() -> new com.huawei.mobilePartner.onlineupdate.UpdateInstall.OnlineUpdateDlg(
                business.m_vecReturnFileName, business.rgb));
        Program.waitFor(10000, () -> installWizard() != null);
        Window wizard = installWizard();
        Program.onEdt(() -> ((AbstractButton) findText(wizard, lb.getUpdate_Install_Button())).doClick());
        Program.waitFor(30000, () -> findText(wizard, lb.getUpdate_Finish_Button()) != null);
        // At the end, the OK text is a label, not a button.
        assertTrue(findText(wizard, lb.getUpdate_OK_Button()) instanceof JLabel);
        String log = Files.readString(Paths.get("lib/UpdateInstall/inputLog.txt"));
        assertTrue(log.contains("ConnectionManager 2.0.0 installed"));
        // The install log names the installed version, and the downloaded zip is gone afterwards.
        assertFalse(zip.exists());
        Program.onEdt(wizard::dispose);
    }

    @Test
    public void c_checkWhileTheServerIsDownEndsInFailure() throws Exception {
        server.destroy();
        // Waiting on the process ensures the port is closed before the check starts.
        server.waitFor();
        Program.onEdt(() -> Tools.getMenuItem("onlineupdate_menu_checkupdate").doClick());
        OnlineUpdateDlg update = waitForUpdateDialogSaying(60000, lb.getUpdate_Label_Error_Update_Fail());
        click(update, "btnNext");
        Program.waitFor(10000, () -> Tools.getMenuItem("onlineupdate_menu_checkupdate").isEnabled());
    }

    @Test
    public void d_unpackedInstallProgramIsNotWritableByOthers() throws Exception {
        // a package as the server sends it: one install program, unpacked as the install wizard does
        Path dir = Files.createDirectories(Paths.get("unpacktest"));
        Path zip = dir.resolve("Package_1.0.zip");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("Package_1.0.run"));
            out.write("#!/bin/sh\necho installed\n".getBytes(StandardCharsets.US_ASCII));
            out.closeEntry();
        }
        new ZipBean().unzip(zip.toString(), dir.toString() + File.separator);
        Path run = dir.resolve("Package_1.0.run");
        // the mode is set by a chmod that runs on its own; it makes the program executable
        Program.waitFor(10000, () -> Files.getPosixFilePermissions(run).contains(PosixFilePermission.OWNER_EXECUTE));
        Set<PosixFilePermission> mode = Files.getPosixFilePermissions(run);
        // The full mode text goes into the failure message.
        assertFalse(mode.toString(), mode.contains(PosixFilePermission.OTHERS_WRITE));
        assertFalse(mode.toString(), mode.contains(PosixFilePermission.GROUP_WRITE));
    }

    // ------------------------------------------------------------------ helpers

    private static int freePort() throws Exception {
        // Port 0 lets the system pick a free port; the socket closes on return so the server can
        // bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Runs server.py under python3 with the port and offer, sending both output streams into the
     * log file. The shutdown hook ends the process even if stopServers never runs, and the method
     * returns only once a TCP connection to the port succeeds.
     */
    private static Process startServer(int port, String offer, Path log) throws Exception {
        Process p = new ProcessBuilder("python3", REPO + "/stubs/updateserver/server.py", String.valueOf(port),
                "--offer", offer).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        Program.waitFor(20000, () -> {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        return p;
    }

    /**
     * Opens the settings from the menu and returns the dialog once settings() finds it showing.
     */
    private static UpdateConfigDialog openSettings() throws Exception {
        Program.onEdt(() -> Tools.getMenuItem("onlineupdate_menu_setting").doClick());
        Program.waitFor(10000, () -> settings() != null);
        return settings();
    }

    /**
     * Returns the first showing settings dialog among all windows, or null.
     */
    private static UpdateConfigDialog settings() {
        for (Window w : Window.getWindows()) {
            if (w instanceof UpdateConfigDialog && w.isShowing()) {
                return (UpdateConfigDialog) w;
            }
        }
        return null;
    }

    private static OnlineUpdateDlg dialog() {
        // The update dialog lives in the state engine; it counts only while showing, otherwise the
        // result is null.
        OnlineUpdateDlg d = uiStateEngine.getuiStateEngine().updateDlg;
        return d != null && d.isShowing() ? d : null;
    }

    private static OnlineUpdateDlg waitForUpdateDialogSaying(long millis, String text) throws Exception {
        // dialog() is called again after the wait, so the returned dialog is the one showing then.
        Program.waitFor(millis, () -> dialog() != null && findText(dialog(), text) != null);
        return dialog();
    }

    /**
     * Uses the same walk over all windows for the install wizard class, which shares its simple
     * name with the imported update dialog.
     */
    private static Window installWizard() {
        for (Window w : Window.getWindows()) {
            if (w instanceof com.huawei.mobilePartner.onlineupdate.UpdateInstall.OnlineUpdateDlg && w.isShowing()) {
                return w;
            }
        }
        return null;
    }

    private static JDialog waitForOptionDialog() throws Exception {
        // A one-element array carries the result out of the lambda, which can only capture
        // effectively final locals.
        JDialog[] found = new JDialog[1];
        Program.waitFor(10000, () -> {
            for (Window w : Window.getWindows()) {
                // The first showing JDialog that contains a JOptionPane is taken as the question.
                if (w instanceof JDialog && w.isShowing() && find(w, JOptionPane.class) != null) {
                    found[0] = (JDialog) w;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void click(Container root, String name) throws Exception {
        // A name that matches nothing makes find return null, and the call fails with a
        // NullPointerException.
        Program.onEdt(() -> ((AbstractButton) find(root, name)).doClick());
    }

    private static void type(Container root, String name, String value) throws Exception {
        Program.onEdt(() -> ((JTextComponent) find(root, name)).setText(value));
    }

    private static String text(Container root, String name) {
        return ((JLabel) find(root, name)).getText();
    }

    private static Component find(Container root, String name) {
        // Searches depth-first; a visible component with the name wins before its children are
        // searched, and a hidden one is skipped while its children are still searched.
        for (Component c : root.getComponents()) {
            if (name.equals(c.getName()) && c.isVisible()) {
                return c;
            }
            if (c instanceof Container) {
                Component inner = find((Container) c, name);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static Component find(Container root, Class<?> type) {
        // There is no visibility check here, unlike the name search.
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

    /** A visible label or button whose text is the given one (HTML wrapping aside). */
    private static Component findText(Container root, String text) {
        for (Component c : root.getComponents()) {
            String t = c instanceof JLabel ? ((JLabel) c).getText()
                    : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null;
            // Only <html> and </html> are stripped, so "<html>Done</html>" matches "Done" while
            // any other tags inside stay.
            if (t != null && c.isVisible() && t.replaceAll("</?html>", "").equals(text)) {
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
