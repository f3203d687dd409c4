package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.gui.ui.AppFrame;
import javax.swing.JTable;
import javax.swing.JTree;
import org.junit.Test;
import standin.Program;

public class CallDebugTest {
    @Test
    public void dump() throws Exception {
        Program.start();
        Thread.sleep(15000);
        Program.onEdt(() -> AppFrame.frame.phoneButton.doClick());
        for (int k = 0; k < 4; k++) {
            Thread.sleep(5000);
            Program.onEdt(() -> {
                JTree tree = AppFrame.frame.phoneBookPanel.tree;
                JTable t = AppFrame.frame.phoneBookPanel.boxTable;
                for (int i = 0; i < tree.getRowCount(); i++) {
                    System.out.println("DBG row " + i + " " + tree.getPathForRow(i).getLastPathComponent());
                    if (tree.getPathForRow(i).getLastPathComponent().toString().startsWith("SIM")) tree.setSelectionRow(i);
                }
                System.out.println("DBG path " + AppFrame.telBoolDefaultTreePath);
                for (int r = 0; r < t.getRowCount(); r++) {
                    StringBuilder sb = new StringBuilder("DBG cell");
                    for (int c = 0; c < t.getColumnCount(); c++) sb.append(" | ").append(t.getValueAt(r, c));
                    System.out.println(sb);
                }
            });
        }
    }
}
