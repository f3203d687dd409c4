/*
 * Shows a modal, single-instance menu picker whose rows come from AppFrame.stkMainManuList: entry
 * 0 supplies the window title, and each entry from 1 on becomes a one-column table row. A double
 * left click, Enter in the table or the Select button maps the highlighted row's text back to that
 * entry's "index" value and hands it to stkSer.managementSelect. The lookup searches the main list
 * or STKService.subMenuList depending on stkSer.isMainMenu. Back calls managementBack, and closing
 * by button or window frame disposes the dialog and clears the static instance so getInstance
 * builds a fresh one.
 */
package com.huawei.mobilePartner.gui.ui.stk;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.STKService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * STK菜单对话框
 */
public class STKDialog extends JDialog {

    /**
     * 序列ID
     */
    private static final long serialVersionUID = 1L;
    /**
     * Single instance handed out by getInstance; it is set back to null on close, so the next call
     * rebuilds the menu from the current lists.
     */
    private static STKDialog stkDialog = null;
    public boolean flag = true;
    public JPanel stkPane = null;
    public JScrollPane contentPanel = null;
    /**
     * Static, so it outlives a disposed dialog: a later instance reuses the same button and its
     * one Back listener, and only its text is reset. It starts disabled, and nothing in this class
     * enables it.
     */
    public static JButton backButton = null;
    public JButton selectButton = null;
    public JButton closeButton = null;
    /**
     * Static and reassigned by each getContentPanel call, so it always refers to the table of the
     * most recently built dialog; all selection code reads the row from here.
     */
    public static JTable boxTable;
    private STKService stkSer = STKService.getInstance();
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    LanguageBean lb = null;
    /**
     * Replaced in getContentPanel by a read-only subclass; the model created in the constructor is
     * overwritten there.
     */
    public TelBookTableModel stkTableModel = null;

    /**
     * 构造函数
     * 
     * @param owner owner
     */
    private STKDialog(Frame owner) {
        super(owner);
        CustomizeInit.getCustomizeInit();
        // lb must be loaded before getSTKPane runs, because the buttons take their texts and the
        // layout direction from it.
        this.lb = CustomizeInit.getLanguageBean();
        stkTableModel = new TelBookTableModel();
        this.setResizable(false);
        this.setSize(490, 495);
        // Modal: while shown, it blocks input to the owner frame.
        this.setModal(true);

        this.setContentPane(getSTKPane());

        Tools.showWindowCenter(this);

        String title = "";

        // Entry 0 of the menu list is treated as the header: its "value" becomes the title, and
        // the table rows skip it. Without the list, the title stays empty.
        if (AppFrame.stkMainManuList != null) {
            HashMap titlemap = (HashMap) AppFrame.stkMainManuList.get(0);
            title = (String) titlemap.get("value");
        } else {
            System.err.println("STKMainManuList is null!");
        }

        this.setTitle(title);
        this.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
    }

    /**
     * Same setup as the owner constructor but with no owner frame; getInstance uses the other one.
     */
    private STKDialog() {
        CustomizeInit.getCustomizeInit();
        this.lb = CustomizeInit.getLanguageBean();
        stkTableModel = new TelBookTableModel();
        this.setResizable(false);
        this.setSize(490, 495);
        this.setModal(true);

        this.setContentPane(getSTKPane());

        Tools.showWindowCenter(this);

        String title = "";

        if (AppFrame.stkMainManuList != null) {
            HashMap titlemap = (HashMap) AppFrame.stkMainManuList.get(0);
            title = (String) titlemap.get("value");
        } else {
            System.err.println("STKMainManuList is null!");
        }

        this.setTitle(title);
        this.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
    }

    /**
     * 确保整个系统中只有一个STKDialog实例
     * 
     * @return STKDialog实例
     */
    public static STKDialog getInstance() {
        // Created lazily with the application frame as owner, and reused until a close clears it.
        if (stkDialog == null) {
            stkDialog = new STKDialog(AppFrame.getInstance());
        }
        return stkDialog;
    }

    /**
     * 获取STKPane
     * 
     * @return STK
     */
    private JPanel getSTKPane() {
        if (stkPane == null) {
            // Null layout with fixed bounds: the scroll pane spans x 25..460, and the three
            // 130-pixel buttons sit in one row at y=410 (25..155, 178..308, 330..460).
            stkPane = new RTLJPanel();
            stkPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
            stkPane.setLayout(null);
            stkPane.add(getContentPanel());
            stkPane.add(getBackButton());
            stkPane.add(getSelectButton());
            stkPane.add(getCloseButton());
            stkPane.setBounds(0, 1, 490, 495);
        }
        return stkPane;
    }

    /**
     * 获取ContentPanel
     * 
     * @return scrollpane
     */
    private JScrollPane getContentPanel() {

        // Cells are not editable, so a double click reaches the mouse listener as a selection
        // instead of opening a cell editor.
        stkTableModel = new TelBookTableModel() {

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        };

        // One unnamed column holds the menu text.
        Vector rowheadV = new Vector();
        rowheadV.add("");
        this.stkTableModel.setColumnIdentifiers(rowheadV);

        if (AppFrame.stkMainManuList != null) {
            // Starts at 1 to skip the title entry; for example, a list of four maps yields three
            // rows, one per map 1..3, in list order.
            for (int i = 1; i < AppFrame.stkMainManuList.size(); i++) {
                Vector rowDataV = new Vector<String>();
                HashMap menumap = (HashMap) AppFrame.stkMainManuList.get(i);
                String menuitem = (String) menumap.get("value");
                rowDataV.add(menuitem);
                this.stkTableModel.addRow(rowDataV);
            }
        } else {
            System.err.println("STKMainManuList is null!");
        }

        boxTable = new RTLJTable(this.stkTableModel);
        boxTable.setShowGrid(false);
        boxTable.setAutoscrolls(false);
        boxTable.setColumnSelectionAllowed(false);
        boxTable.setShowHorizontalLines(false);
        boxTable.setShowVerticalLines(false);
        boxTable.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {
            }

            public void mouseEntered(MouseEvent e) {
            }

            public void mouseExited(MouseEvent e) {
            }

            public void mousePressed(MouseEvent e) {
            }

            public void mouseReleased(MouseEvent e) {
                // 双击表格
                if (e.getClickCount() == 2 && e.getModifiers() == 16) {
                    selectActionPerformed();
                }
            }
        });

        // 定义回车事件
        Action action = new AbstractAction() {
            public void actionPerformed(ActionEvent ae) {
                selectActionPerformed();
            }
        };

        // A binding in the table's focused input map takes precedence over JTable's own Enter
        // binding, which moves to the next row, so Enter selects the current row instead.
        boxTable.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "EnterPressed");
        boxTable.getActionMap().put("EnterPressed", action);

        contentPanel = new RTLJScrollPane(boxTable);
        contentPanel.setBounds(new Rectangle(25, 25, 435, 360));
        contentPanel.setBorder(BorderFactory.createLineBorder(
                ChangeColor.getColor(cb.getDefault_border())));
        // The white viewport shows below the last row when the menu is shorter than the 360-pixel
        // pane.
        contentPanel.getViewport().setBackground(Color.white);

        // Closing from the window frame disposes the dialog and clears the singleton, as the Close
        // button does. getSTKPane builds this panel once per dialog, so the listener is added once
        // per dialog.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                stkDialog.dispose();
                stkDialog = null;
            }
        });

        return contentPanel;
    }

    /**
     * 获取backButton
     * 
     * @return JButton
     */
    private JButton getBackButton() {

        // Created only once across all dialogs; the else branch just refreshes the text from the
        // current language bean.
        if (backButton == null) {

            backButton = new JButton();

            if (null != lb) {
                // Back goes on the left for left-to-right layouts and on the right otherwise,
                // mirroring Close.
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    backButton.setBounds(new Rectangle(25, 410, 130, 25));
                } else {
                    backButton.setBounds(new Rectangle(330, 410, 130, 25));
                }
            }
            backButton.setText(lb.getIDS_STK_BTN_BACK());
            backButton.setEnabled(false);
            GetButtonBackground.setButtonBackground(backButton);

            backButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Back hands navigation to the service; the dialog itself changes no rows
                    // here.
                    stkSer.managementBack();
                }
            });
        } else {
            backButton.setText(lb.getIDS_STK_BTN_BACK());
        }
        return backButton;
    }

    /**
     * 获取selectButton
     * 
     * @return JButton
     */
    private JButton getSelectButton() {
        if (selectButton == null) {
            selectButton = new JButton();
            // Select stays centred at x 178..308 whatever the layout direction.
            selectButton.setBounds(new Rectangle(178, 410, 130, 25));
            selectButton.setText(lb.getIDS_STK_BTN_SELECT());
            GetButtonBackground.setButtonBackground(selectButton);

            selectButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    String selectedItem = "";
                    String selectedIndex = "";
                    // Requires a selected row: getSelectedRow returns -1 when none is selected.
                    selectedItem = boxTable.getValueAt(
                            boxTable.getSelectedRow(), 0).toString();

                    // isMainMenu tells which list the visible rows came from, so the text is
                    // searched in that list.
                    if (stkSer.isMainMenu) // 表格中显示的是主菜单
                    {

                        if (AppFrame.stkMainManuList != null) {
                            for (int i = 1; i < AppFrame.stkMainManuList.size(); i++) {
                                HashMap menumap = (HashMap) AppFrame.stkMainManuList.get(i);

                                // Matching is by displayed text from entry 1 onward. The first
                                // equal entry wins, so duplicate labels always resolve to the
                                // earliest index, and no match leaves the index as an empty
                                // string, which is still passed on.
                                if (selectedItem.equals((String) menumap.get("value"))) {
                                    selectedIndex = (String) menumap.get("index");
                                    break;
                                }
                            }
                        }
                    } else // 表格中显示的是子菜单
                    {

                        if (STKService.subMenuList != null) {
                            for (int i = 1; i < STKService.subMenuList.size(); i++) {
                                HashMap menumap = (HashMap) STKService.subMenuList.get(i);

                                if (selectedItem.equals((String) menumap.get("value"))) {
                                    selectedIndex = (String) menumap.get("index");
                                    break;
                                }
                            }
                        }
                    }

                    // Passes the entry's index string, not the row number; for example, row text
                    // "News" matching map {value=News, index=3} sends "3".
                    stkSer.managementSelect(selectedIndex);

                }
            });
        }
        return selectButton;
    }

    /**
     * 获取closeButton
     * 
     * @return JButton
     */
    private JButton getCloseButton() {
        if (closeButton == null) {
            closeButton = new JButton();

            if (null != lb) {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    // Close takes the opposite corner from Back: the right side for left-to-right
                    // layouts, the left side otherwise.
                    closeButton.setBounds(new Rectangle(330, 410, 130, 25));
                } else {
                    closeButton.setBounds(new Rectangle(25, 410, 130, 25));
                }
            }
            closeButton.setText(lb.getIDS_STK_BTN_CLOSE());
            GetButtonBackground.setButtonBackground(closeButton);
        }
        // Registered on every call, outside the creation check. Disposing the dialog and clearing
        // stkDialog lets getInstance build a new dialog.
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                stkDialog.dispose();
                stkDialog = null;
            }
        });

        closeButton.addKeyListener(new KeyAdapter() {
            public void actionPerformed(ActionEvent e) {
                stkDialog.dispose();
                stkDialog = null;
            }
        });
        return closeButton;
    }

    /**
     * 选择表格中当前选中的菜单项
     */
    public void selectActionPerformed() {
        String selectedItem = "";
        String selectedIndex = "";
        // Same lookup as the Select button, but it reads both lists without a null check, so the
        // list for the current mode must exist.
        selectedItem = boxTable.getValueAt(boxTable.getSelectedRow(), 0).toString();

        if (stkSer.isMainMenu) // 表格中显示的是主菜单
        {

            for (int i = 1; i < AppFrame.stkMainManuList.size(); i++) {
                HashMap menumap = (HashMap) AppFrame.stkMainManuList.get(i);

                if (selectedItem.equals((String) menumap.get("value"))) {
                    selectedIndex = (String) menumap.get("index");
                    break;
                }

            }

        } else // 表格中显示的是子菜单
        {

            for (int i = 1; i < STKService.subMenuList.size(); i++) {
                HashMap menumap = (HashMap) STKService.subMenuList.get(i);

                if (selectedItem.equals((String) menumap.get("value"))) {
                    selectedIndex = (String) menumap.get("index");
                    break;
                }

            }
        }

        stkSer.managementSelect(selectedIndex);
    }

    /**
     * closeDialog
     */
    public void closeDialog() {
        // Unlike the Close button, this keeps stkDialog set, so getInstance returns this same
        // disposed dialog, which can be shown again.
        this.dispose();
    }

    /**
     * refreshSTKPanel
     * 
     * @param newMenuList newMenuList
     */
    public void refreshSTKPanel(List newMenuList) {
        // removeAll removes only the table's child components; the model's rows stay as they are.
        boxTable.removeAll();
    }

    /**
     * 关闭对话框的监听器
     */
    class CloseActionListener implements ActionListener {

        private STKDialog stkDiagnostics;

        public CloseActionListener(STKDialog stkDiagnostics) {
            this.stkDiagnostics = stkDiagnostics;
        }

        /**
         * Closes through closeDialog, so the singleton is kept rather than cleared.
         */
        public void actionPerformed(ActionEvent e) {
            stkDiagnostics.closeDialog();
        }
    }

}
