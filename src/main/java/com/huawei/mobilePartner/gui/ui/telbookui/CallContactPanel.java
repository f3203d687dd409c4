/*
 * Lists a contact's numbers in a two-column table (number type, number) and starts a call to the
 * chosen one. The owning CallContactDialog passes in the contact map, and getCTabModel turns it
 * into an eight-row table model while initPanel places the table above OK and Cancel buttons. OK,
 * by click or Enter, reads the number from the selected row, disposes the dialog and hands the
 * number to CallUILogic. Cancel only disposes the dialog. The map must be stored before initPanel
 * runs, because the table model is built from it there.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.call.CallUILogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

public class CallContactPanel extends JPanel {
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private PhoneBookPanel phoneBookPanel;
    private CallContactDialog dialog;
    private JButton okButton, cancel;
    // languagebean cfg file
    static LanguageBean lb = CustomizeInit.getLanguageBean();
    private static LogConfig log = Log.getLog(ContactPanel.class);
    private String nodeStr;
    private AppFrame frame = null;
    private JTable centerTable = new JTable();
    /**
     * Contact data read by key: officeNumber, mobileNumber and homeNumber, each expected to be a
     * String; the map itself may be null.
     */
    HashMap map;

    /**
     * The dialog argument must be a CallContactDialog or the cast throws ClassCastException. The
     * frame must be non-null because its phoneBookPanel is read before the layout is built.
     */
    public CallContactPanel(JDialog dialog, AppFrame frame, HashMap map) {
        this.dialog = (CallContactDialog) dialog;
        this.frame = frame;
        this.map = map;
        phoneBookPanel = frame.phoneBookPanel;
        initPanel();
    }

    /**
     * Leaves map null, so the table gets only its header and eight blank rows.
     */
    public CallContactPanel() {
        initPanel();
    }

    private void initPanel() {
        this.setLayout(new BorderLayout());
        this.setBorder(new EmptyBorder(3, 5, 0, 5));
        this.setBackground(ChangeColor.getColor(cb.getPanel_border()));
        // If building the table panel throws, the error is logged and the panel has no center, but
        // the buttons are still added.
        try {
            this.add(getCenterPanel(), BorderLayout.CENTER);
        } catch (Exception e) {
            log.error(e.toString());
        }
        this.add(getSouthPanel(), BorderLayout.SOUTH);
        centerTable.getTableHeader().setDefaultRenderer(new TelTableCellRenderer());
    }

    private JPanel getCenterPanel() throws Exception {
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBorder(new EmptyBorder(3, 5, 0, 5));
        centerPanel.setBackground(ChangeColor.getColor(cb.getPanel_border()));
        DefaultTableModel cTableModel = null;
        cTableModel = getCTabModel(map);
        JPanel centerLPanel = new JPanel();
        centerLPanel.setLayout(new BorderLayout());
        centerLPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_4()));
        centerTable.setModel(cTableModel);
        centerTable.setDragEnabled(true);
        centerTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        centerTable.setTransferHandler(new ImportContactTransferHandler());
        centerTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));
        centerTable.getTableHeader().setForeground(Color.WHITE);
        centerTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
        centerTable.getTableHeader().setFont(Tools.setFont());
        // With auto-resize off, the columns keep their own widths instead of being fitted to the
        // viewport, and the scroll pane scrolls sideways when they are wider.
        centerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        centerTable.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
            }

            public void keyTyped(KeyEvent e) {
            }
        });

        JScrollPane cScrollPane = new JScrollPane(centerTable);
        centerPanel.add(cScrollPane);
        return centerPanel;
    }

    private JPanel getSouthPanel() {
        // Buttons are right-aligned with 12-pixel gaps both horizontally and vertically.
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
        southPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        okButton = new JButton(lb.getTools_3_OK());
        GetButtonBackground.setButtonBackground(okButton);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okButton_actionPerformed();
            }
        });
        // Enter on the focused OK button runs the same handler as a click.
        okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    okButton_actionPerformed();
                }
            }
        });

        cancel = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        cancel.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    dialog.dispose();
                }
            }
        });

        Tools.macButton(southPanel, okButton, cancel);
        return southPanel;
    }

    /*
     * click ok button
     */
    public void okButton_actionPerformed() {
        // get the selected number and start a call
        int row = centerTable.getSelectedRow();
        // With no row selected nothing happens and the dialog stays open.
        if (row < 0) {
            return;
        }
        // Column 1 holds the number. A selected padding row yields an empty string and a row whose
        // number was missing from the map yields null; either is passed to the call as it is.
        String number = (String) centerTable.getValueAt(row, 1);
        CallUILogic callUILogic = CallUILogic.getInstance();
        // The modal dialog is disposed before the call starts, so it is closed before the call
        // panel is shown.
        dialog.dispose();
        callUILogic.onCallPanel(number);
    }

    /**
     * build the number table model from the contact data
     * 
     * @param map :the data of the item
     * 
     * @return :the table model
     */
    public DefaultTableModel getCTabModel(HashMap map) {
        DefaultTableModel retTableModel = new DefaultTableModel();
        try {
            final Vector rowData = new Vector();
            rowData.add("Number type");
            rowData.add("Number");
            retTableModel.setColumnIdentifiers(rowData);
            // Eight blank rows are created first so that rows 0 to 2, written below, exist; rows
            // not written stay empty.
            for (int i = 0; i < 8; i++) {
                final Vector rowDataV = new Vector();
                rowDataV.add("");
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }

            // A null map throws here; the catch below logs it and the model is returned with only
            // the header and blank rows.
            String office = (String) map.get("officeNumber");
            String mobile = (String) map.get("mobileNumber");
            String home = (String) map.get("homeNumber");

            // Rows fill in a fixed order. With mobile 111, office 222 and home 333 the rows are
            // mobile, office, home. With office empty, row 1 is home with 333, and it is written
            // even when home is empty too. Without a mobile number, row 0 is office and row 1 is
            // home, both written whether or not they are empty.
            if (!Tools.isEmpty(mobile)) {
                retTableModel.setValueAt(lb.getOperation_4_MobileNumber(), 0, 0);
                retTableModel.setValueAt(mobile, 0, 1);
                if (!Tools.isEmpty(office)) {
                    retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 1, 0);
                    retTableModel.setValueAt(office, 1, 1);
                    if (!Tools.isEmpty(home)) {
                        retTableModel.setValueAt(lb.getOperation_4_HomeNumber(), 2, 0);
                        retTableModel.setValueAt(home, 2, 1);
                    }
                } else {
                    retTableModel.setValueAt(lb.getOperation_4_HomeNumber(), 1, 0);
                    retTableModel.setValueAt(home, 1, 1);
                }
            } else {
                retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 0, 0);
                retTableModel.setValueAt(office, 0, 1);
                retTableModel.setValueAt(lb.getOperation_4_HomeNumber(), 1, 0);
                retTableModel.setValueAt(home, 1, 1);
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }
}
