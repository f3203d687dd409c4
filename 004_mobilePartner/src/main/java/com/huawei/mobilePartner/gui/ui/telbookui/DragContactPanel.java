/*
 * Builds the body of the modal drag dialog: a prompt on top, two tables in a split pane, and OK
 * and Cancel buttons at the bottom. The left table's model comes from
 * teleManageLocal.getDragLTabModel and the center table's from getDragCTabModel, both chosen by
 * dragId. Column 1 of the center table holds values that OK looks up in getFieldToHeader to get
 * property names for the transfer. OK then picks one move call by dragId and refreshes the tree
 * and the target's contacts. Both buttons read and write state on the frame's phoneBookPanel, so
 * that panel must exist before either is pressed.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class DragContactPanel extends JPanel
{
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    private JButton cancel;

    private DragContactDialog dialog;

    private JButton okButton;

    static LanguageBean lb = CustomizeInit.getLanguageBean();

    private static LogConfig log = Log.getLog(ContactPanel.class);

    private SmsCommService smsCommService = SmsCommService.getInstance();

    private JTextArea textArea = new JTextArea();

    /**
     * Selects the transfer branch in okButton_actionPerformed: 1 and 2 move into local, 3 and 6
     * into SIM, 4 and 5 into device; 0, as passed by the dialog's one-argument constructor,
     * matches no branch.
     */
    int dragId;

    private String[] ids;

    /**
     * Passed unchanged as the second argument to every move call in okButton_actionPerformed.
     */
    private String nodeStr;

    private AppFrame frame = null;

    /**
     * Shared with the main frame; the buttons read its tree, nodeName, drag data lists and
     * keyflag, and set its dragaim and keyflag.
     */
    private PhoneBookPanel phoneBookPanel;

    private TeleManageLocal teleManageLocal = new TeleManageLocal();

    private CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();

    private TeleManageSim teleManageSim = new TeleManageSim();

    private TeleManageDevice teleManageDevice = new TeleManageDevice();

    private JTable leftTable = new JTable();

    /**
     * Kept as a field because okButton_actionPerformed and deleteItem read and change this table
     * after layout.
     */
    private JTable centerTable = new JTable();


    /**
     * Casts the dialog to DragContactDialog, so any other JDialog type throws ClassCastException;
     * frame must be non-null because its phoneBookPanel is read before layout.
     */
    public DragContactPanel(JDialog dialog, AppFrame frame, int dragId, String[] ids, String nodeStr)
    {
        this.dialog = (DragContactDialog) dialog;
        this.frame = frame;
        this.dragId = dragId;
        this.ids = ids;
        this.nodeStr = nodeStr;
        this.phoneBookPanel = frame.phoneBookPanel;
        initPanel();
    }

    /**
     * Lays out the view only, with dragId 0 and no dialog, frame or phoneBookPanel set.
     */
    public DragContactPanel()
    {
        initPanel();
    }

    private void initPanel()
    {
        this.setLayout(new BorderLayout());
        this.setBorder(new EmptyBorder(3, 12, 0, 12));
        this.setBackground(ChangeColor.getColor(cb.getPanel_border()));
        textArea.setBackground(ChangeColor.getColor(cb.getPanel_border()));
        textArea.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        textArea.setFocusable(false);
        String prompt = lb.getPrompt_drag();
        // The prompt is split on literal backslash sequences: the text before the first backslash,
        // the middle after skipping four characters and ending two before the last backslash, and
        // the tail after the last backslash pair become three lines.
        int indx1 = prompt.indexOf('\\');
        int indx2 = prompt.lastIndexOf('\\');

        textArea.setWrapStyleWord(true);
        // Example: with each break written as the four characters backslash r backslash n,
        // "Ab..Cd..Ef" gives indx1 2 and indx2 10, so the pieces are "Ab", "Cd" (6 to 8) and "Ef"
        // (from 12); with no backslash indx1 is -1 and substring throws.
        textArea.setText(prompt.substring(0, indx1) + "\r\n" + prompt.substring(indx1 + 4, indx2 - 2) + "\r\n"
                + prompt.substring(indx2 + 2));
        this.add(textArea, BorderLayout.NORTH);

        // A failure while building the tables or their models is only logged, so the dialog still
        // shows the prompt and the buttons without a center area.
        try
        {
            this.add(getCenterPanel(), BorderLayout.CENTER);
        }
        catch (Exception e)
        {
            log.error(e.toString());
        }
        this.add(getSouthPanel(), BorderLayout.SOUTH);

        // Header renderers are set even when getCenterPanel failed, because both tables are
        // created with the panel's fields.
        leftTable.getTableHeader().setDefaultRenderer(new TelTableCellRenderer());
        centerTable.getTableHeader().setDefaultRenderer(new TelTableCellRenderer());

    }

    /**
     * Asks teleManageLocal for both models for the current dragId, styles each table, wraps it in
     * a scroll pane and places the two side by side in a split pane; exceptions from the model
     * calls reach initPanel.
     */
    private JPanel getCenterPanel()
        throws Exception
    {
        JPanel centerPanel = new JPanel();
        new ImportContactTransferHandler();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBorder(new EmptyBorder(3, 12, 0, 12));
        centerPanel.setBackground(ChangeColor.getColor(cb.getPanel_border()));

        CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();

        DragTelBookTableModel lTableModel = null;
        DragTelBookTableModel cTableModel = null;
        lTableModel = teleManageLocal.getDragLTabModel(dragId);
        cTableModel = teleManageLocal.getDragCTabModel(dragId);

        // Each table can start drags, allows one selected row, and gets its own
        // ImportContactTransferHandler, which decides what a drag exports and what a drop imports.
        leftTable.setDragEnabled(true);
        // Not focusable, so keyboard input such as Delete reaches only the center table.
        leftTable.setFocusable(false);
        leftTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        leftTable.setTransferHandler(new ImportContactTransferHandler());
        leftTable.setModel(lTableModel);
        leftTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));
        leftTable.getTableHeader().setForeground(Color.BLACK);
        leftTable.getTableHeader().setForeground(Color.WHITE);
        leftTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
        leftTable.getTableHeader().setFont(Tools.setFont());

        // With auto-resize off, columns keep their widths and wide content scrolls horizontally
        // instead of being squeezed.
        leftTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JScrollPane lScrollPane = new JScrollPane(leftTable);
        JScrollBar bar3 = lScrollPane.getHorizontalScrollBar();
        JScrollBar bar4 = lScrollPane.getVerticalScrollBar();
        bar3.setUI(new VScrollBarUI());
        bar4.setUI(new HScrollBarUI());
        lScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
        JPanel centerLPanel = new JPanel();
        centerLPanel.setLayout(new BorderLayout());
        centerLPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_4()));
        centerLPanel.add(lScrollPane, BorderLayout.CENTER);

        centerTable.setModel(cTableModel);
        centerTable.setDragEnabled(true);
        centerTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        centerTable.setTransferHandler(new ImportContactTransferHandler());
        centerTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));
        centerTable.getTableHeader().setForeground(Color.WHITE);
        centerTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
        centerTable.getTableHeader().setFont(Tools.setFont());
        centerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Delete on the center table clears the selected row's mapping through deleteItem.
        centerTable.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_DELETE)
                {
                    deleteItem();
                }
            }

            public void keyReleased(KeyEvent e)
            {

            }

            public void keyTyped(KeyEvent e)
            {

            }
        });

        JScrollPane cScrollPane = new JScrollPane(centerTable);
        JScrollBar bar5 = cScrollPane.getHorizontalScrollBar();
        JScrollBar bar6 = cScrollPane.getVerticalScrollBar();
        bar5.setUI(new VScrollBarUI());
        bar6.setUI(new HScrollBarUI());
        cScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
        JPanel centerCPanel = new JPanel();
        centerCPanel.setLayout(new BorderLayout());
        centerCPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_4()));
        centerCPanel.add(cScrollPane, BorderLayout.CENTER);

        JSplitPane phoneBookSplitPane = new JSplitPane();
        phoneBookSplitPane.setLeftComponent(centerLPanel);
        phoneBookSplitPane.setDividerSize(4);
        phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        phoneBookSplitPane.setRightComponent(centerCPanel);
        // A resize weight of 0.3 gives the left table 30 percent of any extra width when the split
        // pane grows.
        phoneBookSplitPane.setResizeWeight(0.3);
        phoneBookSplitPane.setBackground(new Color(221, 241, 255));
        commonMethodByTelBook.setSplitPaneDividerColor(phoneBookSplitPane, new Color(221, 241, 255));
        centerPanel.add(phoneBookSplitPane);
        return centerPanel;
    }

    /**
     * Builds the right-aligned button row; Enter on a focused button runs the same steps as a
     * click.
     */
    private JPanel getSouthPanel()
    {

        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
        southPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        okButton = new JButton(lb.getTools_3_OK());
        okButton.setPreferredSize(new Dimension(78, 29));
        GetButtonBackground.setButtonBackground(okButton);
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okButton_actionPerformed();
            }
        });

        okButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    okButton_actionPerformed();
                }
            }
        });
        cancel = new JButton(lb.getTools_3_Cancel());
        cancel.setPreferredSize(new Dimension(78, 29));
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                // Cancel runs no transfer: it refreshes the local tree from a one-node path built
                // from phoneBookPanel.nodeName, with no parent, then closes the dialog.
                DefaultMutableTreeNode dotTreeNode = new DefaultMutableTreeNode(phoneBookPanel.nodeName);
                TreePath path = new TreePath(dotTreeNode.getPath());
                teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
                dialog.dispose();
            }

        });
        // Enter on Cancel repeats the click handler's steps in the same order.
        cancel.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    DefaultMutableTreeNode dotTreeNode = new DefaultMutableTreeNode(phoneBookPanel.nodeName);
                    TreePath path = new TreePath(dotTreeNode.getPath());
                    teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
                    dialog.dispose();
                }
            }
        });

        // Both buttons must exist before this call, because Tools.macButton places them into the
        // panel.
        Tools.macButton(southPanel, okButton, cancel);
        return southPanel;
    }

    /**
     * Reads the field mapping from the center table, runs the move chosen by dragId, refreshes the
     * tree and the target's contact list, then resets the drag state.
     */
    public void okButton_actionPerformed()
    {

        // The selection is taken before any move so the tree can be refreshed at the same node
        // afterwards.
        TreePath path = phoneBookPanel.tree.getSelectionPath();
        // Passed to freshContact in every branch; it names the panel to update and gives a null
        // id.
        HashMap map1 = new HashMap();
        map1.put("panel", phoneBookPanel);
        map1.put("id", null);
        // Each value in column 1 is looked up in the field-to-header map; a row cleared by
        // deleteItem (null) or an unmapped value gives a null property name.
        HashMap fieldToHeaderMap = teleManageLocal.getFieldToHeader();
        String[] strPropertiesName = new String[2];
        strPropertiesName[0] = (String) fieldToHeaderMap.get(centerTable.getValueAt(0, 1));
        strPropertiesName[1] = (String) fieldToHeaderMap.get(centerTable.getValueAt(1, 1));

        // SIM and device targets use the first two rows, the local phone book the first six, so
        // the center table needs at least six rows or getValueAt throws.
        String[] localstrPropertiesName = new String[6];
        localstrPropertiesName[0] = (String) fieldToHeaderMap.get(centerTable.getValueAt(0, 1));
        localstrPropertiesName[1] = (String) fieldToHeaderMap.get(centerTable.getValueAt(1, 1));
        localstrPropertiesName[2] = (String) fieldToHeaderMap.get(centerTable.getValueAt(2, 1));
        localstrPropertiesName[3] = (String) fieldToHeaderMap.get(centerTable.getValueAt(3, 1));
        localstrPropertiesName[4] = (String) fieldToHeaderMap.get(centerTable.getValueAt(4, 1));
        localstrPropertiesName[5] = (String) fieldToHeaderMap.get(centerTable.getValueAt(5, 1));
        // dragaim records the target: "1" in the local branch, "2" in the SIM branch and "3" in
        // the device branch; in every branch the dialog is closed before the move call.
        if (dragId == 1 || dragId == 2)
        {
            phoneBookPanel.dragaim = "1";

            commonMethod.geterrdragpar(centerTable);
            if (dragId == 1)
            {
                dialog.dispose();
                teleManageSim.moveSimToLocal(phoneBookPanel.dragFromSimDataList, nodeStr, localstrPropertiesName,
                    phoneBookPanel.keyflag);
            }
            if (dragId == 2)
            {
                dialog.dispose();
                teleManageDevice.moveDeviceToLocal(phoneBookPanel.dragFromDeviceDataList, nodeStr, localstrPropertiesName,
                    phoneBookPanel.keyflag);
            }
            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
            teleManageLocal.freshContact(map1);
        }
        if (dragId == 3 || dragId == 6)
        {
            phoneBookPanel.dragaim = "2";
            commonMethod.geterrdragpar(centerTable);
            if (dragId == 3)
            {
                dialog.dispose();

                // Once getSimCardTotal reaches the limit parsed from PublicConfig.accessMaxSize,
                // nothing is moved and the tree is refreshed from a one-node path built from
                // nodeName instead of the saved selection; with a limit of 10 and 10 stored, 10 >=
                // 10 skips moveLocalToSim.
                if (teleManageLocal.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize))
                {
                    DefaultMutableTreeNode dotTreeNode = new DefaultMutableTreeNode(phoneBookPanel.nodeName);
                    path = new TreePath(dotTreeNode.getPath());
                }
                else
                {

                    teleManageLocal.moveLocalToSim(phoneBookPanel.dragFromLocalDataList, nodeStr, strPropertiesName,
                        phoneBookPanel.keyflag);
                }

            }
            if (dragId == 6)
            {
                dialog.dispose();
                teleManageDevice.moveDeviceToSim(phoneBookPanel.dragFromDeviceDataList, nodeStr, strPropertiesName,
                    phoneBookPanel.keyflag);
            }
            // A new TeleManageLocal instance, which shadows the field, does the tree refresh here
            // and in the device branch.
            TeleManageLocal teleManageLocal = new TeleManageLocal();
            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
            teleManageSim.freshContact(map1);
        }
        if (dragId == 4 || dragId == 5)
        {
            phoneBookPanel.dragaim = "3";
            commonMethod.geterrdragpar(centerTable);
            if (dragId == 4)
            {
                dialog.dispose();
                teleManageLocal.moveLocalToDevice(phoneBookPanel.dragFromLocalDataList, nodeStr, strPropertiesName,
                    phoneBookPanel.keyflag);
            }
            if (dragId == 5)
            {
                dialog.dispose();
                teleManageSim.moveSimToDevice(phoneBookPanel.dragFromSimDataList, nodeStr, strPropertiesName,
                    phoneBookPanel.keyflag);
            }
            TeleManageLocal teleManageLocal = new TeleManageLocal();
            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
            teleManageDevice.freshContact(map1);
        }
        // These resets run after any branch, and also when dragId matches none, as with dragId 0.
        phoneBookPanel.keyflag = 0;
        commonMethod.offerrdrag(centerTable);
    }

    /**
     * Clears column 1 of the selected row; with no selection getSelectedRow returns -1 and nothing
     * changes.
     */
    public void deleteItem()
    {
        int row = centerTable.getSelectedRow();
        if (row >= 0)
        {
            // setValueAt goes straight to the model, so isCellEditable returning false does not
            // block it; that only stops in-place editing.
            centerTable.setValueAt(null, row, 1);
            // updateUI reinstalls the table's UI delegate, which also repaints the cleared cell.
            centerTable.updateUI();
        }

    }
}
