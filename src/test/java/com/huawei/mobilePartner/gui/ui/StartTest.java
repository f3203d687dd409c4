/*
 * Starts the program and checks that the main window, its status line and both log files show the
 * modem's reports. A second test fills the AT log until it rolls and checks that writing goes on
 * in the fresh file.
 */
package com.huawei.mobilePartner.gui.ui;

import static org.junit.Assert.assertTrue;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import standin.Program;

/**
 * The start: the main window opens with its menus and pages and shows what the modem reports;
 * the main log's lines follow its shipped pattern; the AT log goes on after it rolls.
 */
public class StartTest {
    @Test
    public void mainWindowShowsOperatorAndSignalFromTheModem() throws Exception {
        Program.start();
        AppFrame frame = AppFrame.frame;
        assertTrue(frame.getJMenuBar().getMenuCount() > 0);
        assertTrue(frame.smsButton.isShowing() && frame.phoneButton.isShowing());
        // The operator name the modem reports appears in the left status label; the wait allows up
        // to 60 s after start.
        Program.waitFor(60000, () -> frame.leftStatusLabel3.getText().contains("Test Net"));
        // The signal query has to show up in the AT log. That proves the log is written while the
        // program talks to the modem.
        Program.waitFor(30000, () -> Files.readString(Paths.get("log/mobilePartnerAT.txt")).contains("AT+CSQ"));
        // Only the first line is checked: it must open with a date and time, then a space.
        assertTrue(Files.readAllLines(Paths.get("log/mobilePartner.txt")).get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d .*"));
    }

    @Test
    public void atLogGoesOnAfterItRolls() throws Exception {
        LogATConfig log = Log.getATLog(StartTest.class);
        // 1100 lines of 1000 characters are written so the AT log rolls into a .1 file.
        for (int i = 0; i < 1100; i++) {
            log.info("x".repeat(1000));
        }
        log.info("after the roll");
        assertTrue(Files.exists(Paths.get("log/mobilePartnerAT.txt.1")));
        // The line written after the roll must be in the current file, not lost with the rolled
        // one.
        assertTrue(Files.readString(Paths.get("log/mobilePartnerAT.txt")).contains("after the roll"));
    }
}
