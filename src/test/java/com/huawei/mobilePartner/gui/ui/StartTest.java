package com.huawei.mobilePartner.gui.ui;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import standin.Program;

/** The start: the main window opens with its menus and pages and shows what the modem reports. */
public class StartTest {
    @Test
    public void mainWindowShowsOperatorAndSignalFromTheModem() throws Exception {
        Program.start();
        AppFrame frame = AppFrame.frame;
        assertTrue(frame.getJMenuBar().getMenuCount() > 0);
        assertTrue(frame.smsButton.isShowing() && frame.phoneButton.isShowing());
        Program.waitFor(60000, () -> frame.leftStatusLabel3.getText().contains("Test Net"));
        Program.waitFor(30000, () -> Files.readString(Paths.get("log/mobilePartnerAT.txt")).contains("AT+CSQ"));
    }
}
