/*
 * Shared helpers for the call log page: a lazily created singleton for the instance methods, plus
 * a static tree helper. expandAll walks a tree model recursively, and sendSMS gathers numbers from
 * a table's selected rows and opens the send dialog on the main frame. The remaining methods style
 * buttons and split pane dividers. No method keeps state between calls.
 */
package com.huawei.mobilePartner.gui.ui.calllog;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * 通话记录界面的公共操作
 */
public class CallLogLogic
{
    private static CallLogLogic instance = null;

    private CallLogLogic()
    {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized CallLogLogic getCallLogLogicInstance()
    {
        if (instance == null)
        {
            instance = new CallLogLogic();
        }
        return instance;
    }

    /**
     * 展开（expand为真）或折叠parent及其下所有节点
     */
    public static void expandAll(JTree tree, TreePath parent, boolean expand)
    {
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        // Children are handled before their parent, so on collapse the inner nodes are folded too
        // and stay folded when the parent is opened again.
        for (Enumeration e = node.children(); e.hasMoreElements();)
        {
            expandAll(tree, parent.pathByAddingChild(e.nextElement()), expand);
        }
        if (expand)
        {
            tree.expandPath(parent);
        }
        else
        {
            tree.collapsePath(parent);
        }
    }

    /**
     * 给选中的通话记录的号码发短信（号码在倒数第三列）
     */
    public void sendSMS(JTable table)
    {
        int[] rows = table.getSelectedRows();
        StringBuffer numbers = new StringBuffer();
        for (int i = 0; i < rows.length; i++)
        {
            // The column is counted from the right, so it follows the table's current column
            // count.
            String number = Tools.checkNull(table.getValueAt(rows[i], table.getColumnCount() - 3)).trim();
            // Blank numbers are skipped, and ';' goes only between the numbers that are kept:
            // "123", blank, "456" give "123;456". With no usable row, the dialog opens with an
            // empty recipient string.
            if (!"".equals(number))
            {
                if (numbers.length() > 0)
                {
                    numbers.append(";");
                }
                numbers.append(number);
            }
        }
        AppFrame appFrame = AppFrame.getAppFrameInit();
        // Set before the dialog is built.
        PublicConfig.simMenuListValue = "10";
        new SendSmsDialog(appFrame, appFrame.smsPanel, numbers.toString(), "");
    }

    /**
     * 按钮的图标（常态、鼠标经过、不可用）和提示
     */
    public void setButtonStyle(JButton button, ImageIcon active, ImageIcon rollover, ImageIcon disable,
        String tipText)
    {
        Tools.setButtonStyle(button, active, rollover, disable, tipText);
    }

    /**
     * 分隔条颜色
     */
    public void setSplitPaneDividerColor(JSplitPane splitPane, final Color color)
    {
        // Replaces the split pane's whole UI, so any earlier custom UI is dropped; the divider is
        // filled with color first, and the default divider painting then draws over it.
        splitPane.setUI(new BasicSplitPaneUI()
        {
            public BasicSplitPaneDivider createDefaultDivider()
            {
                return new BasicSplitPaneDivider(this)
                {
                    public void paint(Graphics g)
                    {
                        g.setColor(color);
                        g.fillRect(0, 0, getWidth(), getHeight());
                        super.paint(g);
                    }
                };
            }
        });
    }
}
