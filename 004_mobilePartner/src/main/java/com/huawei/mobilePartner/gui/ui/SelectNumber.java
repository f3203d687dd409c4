/*
 * Shows a modal dialog for choosing SMS recipients, with a checkbox tree of phonebook entries on
 * the left and a table of chosen numbers on the right. The tree is built from the telBook lists.
 * Its nodes whose numbers appear in the list passed to the constructor are pre-checked, and the
 * table is then filled from the checked leaves, so the left side must be built before the right.
 * The >> button rebuilds the table from the current checkmarks and << deletes selected rows. OK
 * joins the number column with semicolons into SendSmsDialog's recipient field, sets its Send and
 * Save buttons, then disposes the dialog.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.telephoneBook.TelBookInfoTreeList;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * The getX methods build the widgets lazily, and getJContentPane reaches all of them during
 * construction. The tree root, the table model and the two counters are shared between those
 * builders and the button listeners.
 */
public class SelectNumber extends JDialog {

    private static final long serialVersionUID = 1L;


    private JPanel jContentPane = null;


    /**
     * Static, and getTeljComboBox assigns a new box on each call, so after construction it holds
     * the box built by the newest dialog rather than one per instance.
     */
    public static JComboBox teljComboBox = new JComboBox();


    private JPanel leftjPanel = null;


    private JButton canceljButton = null;

    private JButton okjButton = null;

    
    /**
     * Public table of chosen recipients. getRightjTable and the >> action both replace its model
     * with setModel, so rows must be read through getModel() rather than a kept model reference.
     */
    public JTable rightjTable = new JTable();

    private JButton moverightjButton = null;

    private JButton moveleftjButton = null;

    private JPanel rightjPanel = null;

    private JScrollPane rightjScrollPane = null;

    private JScrollPane leftjScrollPane = null;

    private JTree leftjTree = null;

    private JLabel rightjLabel = null;


    /**
     * Owner dialog. initialize reads its position, so it must be non-null.
     */
    private JDialog jDialog = null;


    public DefaultTableModel defaultTableModel = new DefaultTableModel();


    /**
     * Shared helper from a static accessor. Header clicks on the right table are forwarded to it.
     */
    private CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

    String linux = "Linux";

    /**
     * Compared exactly with the os.name property to choose the OK and Cancel positions.
     */
    String mac = "Mac OS X";


    TelBookInfoTreeList telBook = new TelBookInfoTreeList();

    /**
     * Nested phonebook list loaded in the constructor. addCheckNode turns it into the tree, so it
     * must be set before initialize runs.
     */
    List list;

    /**
     * telNumList：从短信首页传过来的已选中的短息
     */
    List telNumList = null;


    /**
     * Supplies every visible label. The three number-type labels are also the keys that tree
     * leaves are searched for, so leaf text has to contain those exact strings to be matched,
     * split or stripped.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    AppFrame appFrame = AppFrame.getAppFrameInit();


    
    /**
     * Counts shown by selectjLabel and totaljLabel. The table's selection listener refreshes both,
     * and the >> action refreshes total.
     */
    int selected = 0;


    int total = 0;


    /**
     * 构造函数，jDialog是选择联系人对话框
     * @param jDialog
     */
    public SelectNumber(final JDialog jDialog, List telList) {
        // Order matters here. list and telNumList must be set before initialize, because building
        // the content pane builds the tree from list and walks telNumList to pre-check numbers. A
        // null telList fails as soon as that walk reaches a number node.
        super(jDialog);
        // 皮肤改变
        Tools.changeDialogAppearance(this);
        // 获取电话簿信息
        list = telBook.getTelBookInfo();
        this.jDialog = jDialog;
        telNumList = telList;
        initialize();

    }


    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
        // The dialog opens 20 pixels left of and 30 pixels above its owner's corner. Because it is
        // modal, setVisible blocks the caller until close disposes it.
        this.setSize(490, 360);
        this.setLocation(jDialog.getX() - 20, jDialog.getY() - 30);
        this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        this.setModal(true);
        // Setting the content pane triggers the whole build: tree, pre-checking, then the table.
        this.setContentPane(getJContentPane());
        this.setResizable(false);

    }


    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        // Uses absolute positioning (null layout), so every child carries fixed bounds. The add
        // order is a requirement. getLeftjPanel builds the tree and sets rootNodes, and
        // getRightjPanel then reads rootNodes[0] to fill the table, so swapping them would throw a
        // NullPointerException.
        if (jContentPane == null) {
            rightjLabel = new JLabel();
            rightjLabel.setBounds(new Rectangle(209, 3, 300, 29));
            rightjLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                    .getDefault_foreground_Color()));
            rightjLabel.setText(lb.getOperation_4_SmsMessage());
            rightjLabel.setFont(Tools.setFont());
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.add(getTeljComboBox(), null);
            jContentPane.add(getLeftjPanel(), null);
            jContentPane.add(getCanceljButton(), null);
            jContentPane.add(getOkjButton(), null);
            jContentPane.add(getMoverightjButton(), null);
            jContentPane.add(getMoveleftjButton(), null);
            jContentPane.add(getRightjPanel(), null);
            jContentPane.add(rightjLabel, null);
            jContentPane.setBackground(ChangeColor
                    .getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
            // 取得总条数
            total = rightjTable.getRowCount();
            if (total == -1) {
                total = 0;
            }
            // 取得已选择条数
            selected = rightjTable.getSelectedRows().length;
            // The count labels are created after the table, so their first texts show the rows
            // pre-filled from the checked tree. After that the selection listener added in
            // getRightjTable keeps them current.
            selectjLabel = new JLabel();
            selectjLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                    .getDefault_foreground_Color()));
            selectjLabel.setBounds(new Rectangle(265, 257, 88, 24));
            selectjLabel.setText(lb.getSMS_select_number2() + selected);
            totaljLabel = new JLabel();
            totaljLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                    .getDefault_foreground_Color()));
            totaljLabel.setBounds(new Rectangle(212, 258, 88, 23));
            totaljLabel.setText(lb.getSMS_select_number1() + total);
            selectjLabel.setFont(Tools.setFont());
            totaljLabel.setFont(Tools.setFont());
           

            jContentPane.add(totaljLabel, null);
            jContentPane.add(selectjLabel, null);
        }
        return jContentPane;
    }


    /**
     * This method initializes jComBox
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getTeljComboBox() {
        // The three entries come in a fixed order, mobile, office and home, so indexes 0, 1 and 2
        // stand for those types. A fresh box replaces the static field on each call.
        teljComboBox = null;
        teljComboBox = new JComboBox();
        teljComboBox.setBounds(new Rectangle(7, 5, 127, 27));
        teljComboBox.addItem(lb.getOperation_4_SmsMessage_Mobile_Num());
        teljComboBox.addItem(lb.getOperation_4_SmsMessage_Office_Num());
        teljComboBox.addItem(lb.getOperation_4_SmsMessage_Home_Num());
        teljComboBox.setFont(Tools.setFont());
        return teljComboBox;
    }


    /**
     * This method initializes leftjPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getLeftjPanel() {
        if (leftjPanel == null) {
            leftjPanel = new JPanel();
            // JPanel's default FlowLayout centres the 130x215 scroll pane inside these 131x222
            // bounds.
            leftjPanel.setBounds(new Rectangle(6, 35, 131, 222));
            leftjPanel.add(getLeftjScrollPane());
            leftjPanel.setBackground(ChangeColor
                    .getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        }
        return leftjPanel;
    }


    /**
     * This method initializes canceljButton
     *
     * @return javax.swing.JButton
     */
    private JButton getCanceljButton() {
        if (canceljButton == null) {
            canceljButton = new JButton();
            GetButtonBackground.setButtonBackground(canceljButton);
            // On "Mac OS X" Cancel sits at x=286 and OK at x=372; on other systems the two
            // positions are swapped. Change the two bound pairs together or the buttons overlap.
            if (System.getProperty("os.name").equals(mac)) {
                canceljButton.setBounds(new Rectangle(286, 286, 82, 30));
            } else {
                canceljButton.setBounds(new Rectangle(372, 285, 82, 30));
            }
            canceljButton.setText(lb.getTools_3_Cancel());
            canceljButton.setFont(Tools.setFont());
        }
        // Cancel only disposes the dialog; the send dialog's recipient field and buttons are left
        // as they were.
        canceljButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
        return canceljButton;
    }

    /**
     * Scratch reference to one table row, reused while the OK action walks the rows.
     */
    List infolist = new ArrayList();

    /**
     * Receives the number column of every table row when OK is pressed. It is appended to, and no
     * code here clears it.
     */
    public List tellist = new ArrayList();

    String[] title;

    /**
     * Table model shared by getRightjTable and the >> action; each replaces it with a new empty
     * model before filling it.
     */
    TelBookTableModel def;


    private JButton getOkjButton() {
        if (okjButton == null) {
            okjButton = new JButton();
            GetButtonBackground.setButtonBackground(okjButton);
            if (System.getProperty("os.name").equals(mac)) {
                // Bounds mirror the platform choice made in getCanceljButton.
                okjButton.setBounds(new Rectangle(372, 285, 82, 30));
            } else {
                okjButton.setBounds(new Rectangle(286, 286, 82, 30));
            }
            okjButton.setText(lb.getTools_3_OK());
            okjButton.setFont(Tools.setFont());
        }
        okjButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // 得到右侧表格的列表对象
                DefaultTableModel tableModel = (DefaultTableModel) rightjTable.getModel();
                // 得到右侧表格的所有数据
                Vector vect = tableModel.getDataVector();
                // Each element of the data vector is one row as a List. Index 2 is the number
                // column, matching the {parent, type, number} rows built by getRightjTable and the
                // >> action. The cast relies on the table's model being a DefaultTableModel.
                Iterator it = vect.iterator();
                while (it.hasNext()) {
                    infolist = (List) it.next();
                    // 得到所有的号码
                    tellist.add(infolist.get(2));
                }
                // Appends a separator after each number, then cuts at the last ';'. For example,
                // 111 and 222 give "111;222;" and then "111;222". With an empty table, sb stays
                // empty, lastIndexOf returns -1, and the field is set to the empty string.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < tellist.size(); i++) {
                    String st = tellist.get(i).toString();
                    sb.append(st + ";");
                }
                String sb1 = "";
                if (sb.lastIndexOf(";") > -1) {
                    sb1 = sb.substring(0, sb.toString().lastIndexOf(";"));
                } else {
                    sb1 = sb.toString();
                }
                // Writes to SendSmsDialog's static recipient field, reached by class name rather
                // than through the owner reference.
                SendSmsDialog.SendTojTextField.setText(sb1.toString());

                // 如果SIM卡存在，且SIM卡卡号不为空
                if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                    if (!Tools.isEmpty(SendSmsDialog.SendTojTextField.getText())) {
                        if (PublicConfig.serviceFlag == true) {
                            SendSmsDialog.SendjButton.setEnabled(true);
                        } else {
                            SendSmsDialog.SendjButton.setEnabled(false);
                        }
                        SendSmsDialog.SavejButton.setEnabled(true);
                    } else {
                        SendSmsDialog.SendjButton.setEnabled(false);
                        SendSmsDialog.SavejButton.setEnabled(false);
                    }
                }
                // SIM卡不存在，则短信编辑、发送、保存为灰色
                else {
                    SendSmsDialog.SendjButton.setEnabled(false);
                    SendSmsDialog.SavejButton.setEnabled(false);
                }
                // The background helper runs after setEnabled, so it is applied to each button in
                // its final enabled state.
                GetButtonBackground.setButtonBackground(SendSmsDialog.SendjButton);
                GetButtonBackground.setButtonBackground(SendSmsDialog.SavejButton);

                // close runs last, so the caller's modal wait ends only after the send dialog's
                // field and buttons are updated.
                close();

            }
        });
        return okjButton;
    }


    /**
     * This method initializes moverightjButton
     *
     * @return javax.swing.JButton
     */
    private JButton getMoverightjButton() {
        if (moverightjButton == null) {
            moverightjButton = new JButton();
            GetButtonBackground.setButtonBackground(moverightjButton);
            // Pressing the button rebuilds the table from the current tree; it does not append to
            // the existing rows.
            moverightjButton.setBounds(new Rectangle(144, 73, 61, 28));
            moverightjButton.setText(">>");
            moverightjButton.setFont(Tools.setFont());
            moverightjButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // 树的根节点
                    TelCheckNode root = rootNodes[0];


                    // The walk covers the whole tree breadth-first from rootNodes[0]. Rows removed
                    // with << therefore come back while their leaves stay checked, and rows whose
                    // leaves were unchecked disappear.
                    Enumeration enumer = root.breadthFirstEnumeration();
                    // Zero data rows, so the new model starts empty, with the four titles as
                    // columns and the last title blank.
                    String[][] data = new String[0][3];

                    String[] title = {lb.getOperation_4_SmsMessage_Title_Name(),
                            lb.getOperation_4_SmsMessage_Title_Type(),
                            lb.getOperation_4_SmsMessage_Title_Num(), ""};

                    def = new TelBookTableModel(data, title);


                    while (enumer.hasMoreElements()) {
                        TelCheckNode node = (TelCheckNode) enumer.nextElement();
                        // Only checked leaves whose text contains one of the three type labels
                        // become rows. Leaves without such a label are ignored.
                        if (node.isLeaf() && node.isSelected == true) {
                            if (node.toString().indexOf(lb.getOperation_4_SmsMessage_Home_Num()) > -1
                                    || node.toString().indexOf(
                                            lb.getOperation_4_SmsMessage_Mobile_Num()) > -1
                                    || node.toString().indexOf(
                                            lb.getOperation_4_SmsMessage_Office_Num()) > -1) {
                                // Leaf text is split on two spaces: name[0] is the type part and
                                // name[1] the number. For example, the mobile label, two spaces,
                                // then 13800 gives name[1] = "13800". Text without the separator
                                // yields a single part and is skipped.
                                String[] name = node.toString().split("  ");
                                if (name.length == 1) {
                                    continue;
                                }
                                // The parent's text fills the first column. Under a name node that
                                // is the contact name; for leaves hung directly under a group or
                                // phonebook node it is that node's text.
                                TelCheckNode nodeParent = (TelCheckNode) node.getParent();


                                String[] tableDate = {nodeParent.toString(), name[0], name[1]};


                                // Duplicates are checked on the number column, ignoring case, and
                                // temp ends non-null only if no row matched. For example, with 111
                                // already present, a leaf with 111 breaks with temp null and is
                                // dropped, while 222 reaches the end with temp set and is added.
                                // The first checked leaf in breadth-first order wins.
                                if (def.getRowCount() == 0) {
                                    def.addRow(tableDate);
                                } else {
                                    boolean flag = false;


                                    String[] temp = null;
                                    for (int i = 0; i < def.getRowCount(); i++) {
                                        int column_count = def.getRowCount();


                                        String column = (String) def.getValueAt(i, 2);
                                        if (column.equalsIgnoreCase(name[1])) {
                                            flag = true;
                                            temp = null;
                                            break;
                                        } else {
                                            String[] tableDat = {nodeParent.toString(), name[0],
                                                    name[1]};
                                            temp = tableDat;
                                        }
                                    }
                                    if (temp != null) {
                                        def.addRow(temp);
                                    }
                                }


                            }

                        }
                    }
                    // setModel replaces only the data; the selection model and its listener stay
                    // attached to the table. With more than 20 rows, OK is disabled until <<
                    // brings the count back to 20 or fewer.
                    rightjTable.setModel(def);

                    // 只能选20条
                    okjButton.setEnabled(rightjTable.getRowCount() <= 20);


                    // The total label is refreshed here directly; selectjLabel is left to the
                    // selection listener.
                    total = rightjTable.getRowCount();
                    totaljLabel.setText(lb.getSMS_select_number1() + total);

                }
            });
        }
        return moverightjButton;
    }


    /**
     * This method initializes moveleftjButton
     *
     * @return javax.swing.JButton
     */
    private JButton getMoveleftjButton() {
        if (moveleftjButton == null) {
            moveleftjButton = new JButton();
            GetButtonBackground.setButtonBackground(moveleftjButton);
            moveleftjButton.setBounds(new Rectangle(144, 114, 61, 27));
            moveleftjButton.setText("<<");
            moveleftjButton.setFont(Tools.setFont());
            moveleftjButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // 得到右侧表格的列表对象
                    DefaultTableModel tableModel = (DefaultTableModel) rightjTable.getModel();
                    // 得到右侧表格的所有数据
                    Vector vect = tableModel.getDataVector();
                    // 得到表格所有选中行的下标
                    int[] selectRow = rightjTable.getSelectedRows();
                    // 动态从表格中删除选中行
                    for (int i = selectRow.length - 1; i >= 0; i--) {
                        // Rows are removed from the highest index down, so each removal leaves the
                        // rows still to be removed at their positions. For example, with rows 1
                        // and 3 selected, removing 3 first keeps row 1 in place, whereas removing
                        // 1 first would shift the old row 3 to index 2. Only table rows are
                        // removed; tree checkmarks are unchanged.
                        tableModel.removeRow(selectRow[i]);
                    }

                    // 只能选20条
                    if (rightjTable.getRowCount() <= 20) {
                        // Only re-enables OK. At more than 20 rows, the disabled state set by >>
                        // is kept.
                        okjButton.setEnabled(true);
                    }
                }
            });
        }
        return moveleftjButton;
    }

    /**
     * 关闭当前窗口
     */
    private void close() {
        // Releases the window and, because the dialog is modal, returns control to the code that
        // showed it.
        dispose();
    }


    /**
     * This method initializes rightjPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getRightjPanel() {
        if (rightjPanel == null) {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            // A single GridBag cell with fill BOTH and weights of 1.0 makes the scroll pane fill
            // the whole 255x223 panel.
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.gridx = 0;
            rightjPanel = new JPanel();
            rightjPanel.setLayout(new GridBagLayout());
            rightjPanel.setBounds(new Rectangle(210, 33, 255, 223));
            rightjPanel.add(getRightjScrollPane(), gridBagConstraints);

        }
        return rightjPanel;
    }


    /**
     * This method initializes rightjScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getRightjScrollPane() {
        if (rightjScrollPane == null) {
            // Calling getRightjTable here fills the table, which reads rootNodes[0], so this pane
            // can only be built after the tree. The next lines install VScrollBarUI on the
            // horizontal bar and HScrollBarUI on the vertical bar.
            rightjScrollPane = new JScrollPane(getRightjTable());
            JScrollBar bar3 = rightjScrollPane.getHorizontalScrollBar();
            JScrollBar bar4 = rightjScrollPane.getVerticalScrollBar();
            bar3.setUI(new VScrollBarUI());
            bar4.setUI(new HScrollBarUI());
        }
        return rightjScrollPane;
    }


    /**
     * This method initializes rightjTable
     *
     * @return javax.swing.JTable
     */
    private JTable getRightjTable() {
        // Fills the table once from the tree's checked leaves. getLeftjTree has already
        // pre-checked them from telNumList, so the dialog opens with those numbers listed. The
        // fill mirrors the >> action but reads and checks rows through rightjTable itself.
        String[] title = {lb.getOperation_4_SmsMessage_Title_Name(),
                lb.getOperation_4_SmsMessage_Title_Type(), lb.getOperation_4_SmsMessage_Title_Num(),
                ""};
        String[][] data = new String[0][3];

        int value = 1;


        def = new TelBookTableModel(data, title);
        // 获取根节点
        TelCheckNode root = rootNodes[0];


        // 获取根节点下的所有节点
        Enumeration enumer = root.breadthFirstEnumeration();
        while (enumer.hasMoreElements()) {
            TelCheckNode node = (TelCheckNode) enumer.nextElement();
            if (node.isLeaf() && node.isSelected == true) {


                // Same leaf filter as >>: a checked leaf whose text contains a type label is split
                // into type and number, and its parent's text goes in the first column.
                if (node.toString().indexOf(lb.getOperation_4_SmsMessage_Home_Num()) > -1
                        || node.toString().indexOf(lb.getOperation_4_SmsMessage_Mobile_Num()) > -1
                        || node.toString().indexOf(lb.getOperation_4_SmsMessage_Office_Num()) > -1) {


                    String[] name = node.toString().split("  ");
                    TelCheckNode nodeParent = (TelCheckNode) node.getParent();

                    String[] tableDate = {nodeParent.toString(), name[0], name[1]};

                    // The model is installed as soon as it has a row, because the duplicate check
                    // below reads rightjTable rather than def. Otherwise the table would still
                    // report no rows and every leaf would be added.
                    if (rightjTable.getRowCount() == 0) {
                        def.addRow(tableDate);
                        rightjTable.setModel(def);
                    } else {
                        boolean flag = false;


                        String[] temp = null;
                        for (int i = 0; i < rightjTable.getRowCount(); i++) {

                            String column = (String) rightjTable.getValueAt(i, 2);
                            if (column.equalsIgnoreCase(name[1])) {
                                flag = true;
                                temp = null;
                                break;
                            } else {
                                String[] tableDat = {nodeParent.toString(), name[0], name[1]};
                                temp = tableDat;
                            }
                        }
                        if (temp != null) {
                            def.addRow(temp);
                            rightjTable.setModel(def);
                        }
                    }


                }

            }


        }


        // Installed again unconditionally, so the table gets the four-column model even when no
        // leaf was checked.
        rightjTable.setModel(def);

        // 监听表格,计算条数用的
        DefaultListSelectionModel tabelListener = (DefaultListSelectionModel) rightjTable
                .getSelectionModel();
        // Both counts are recomputed from the table on each selection change, so they also pick up
        // row-count changes made since the last event. The labels are created later in
        // getJContentPane, before the dialog can be shown.
        tabelListener.addListSelectionListener(new ListSelectionListener() {


            public void valueChanged(ListSelectionEvent e) {
                selected = rightjTable.getSelectedRows().length;
                total = rightjTable.getRowCount();
                totaljLabel.setText(lb.getSMS_select_number1() + total);
                selectjLabel.setText(lb.getSMS_select_number2() + selected);

            }
        });

        // The header gets a custom renderer and a click listener. With AUTO_RESIZE_OFF, columns
        // keep their own widths and the pane scrolls horizontally when they are wider than the
        // viewport.
        rightjTable.getTableHeader().setDefaultRenderer(new SelectTelNumTableCell());

        rightjTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        rightjTable.getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                tab_mouseClicked(e);
            }
        });

        return rightjTable;
    }


    /**
     * Passes the event together with this dialog to the shared SMS helper, which decides what a
     * header click does.
     */
    public void tab_mouseClicked(MouseEvent e) {
        commonMethodBySMS.tab_mouseClicked(e, this);
    }

    /**
     * This method initializes leftjScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getLeftjScrollPane() {
        if (leftjScrollPane == null) {
            leftjScrollPane = new JScrollPane();
            JScrollBar bar3 = leftjScrollPane.getHorizontalScrollBar();
            JScrollBar bar4 = leftjScrollPane.getVerticalScrollBar();
            bar3.setUI(new VScrollBarUI());
            bar4.setUI(new HScrollBarUI());
            leftjScrollPane.setViewportView(getLeftjTree());
            // The preferred size keeps the tree's pane just inside the 131x222 left panel.
            leftjScrollPane.setPreferredSize(new Dimension(130, 215));
        }
        return leftjScrollPane;
    }


    private XMLTool xmltool = null;

    TreeModel treeModel = null;

    TelCheckNode[] checkNode;


    private JTree getLeftjTree() {
        // Runs on every call, before the null check, as does the expansion at the end of the
        // method.
        XMLTool.setImportExport(true);
        // 创建树
        if (leftjTree == null) {

            JCheckBox checkBox = new JCheckBox();
            DefaultMutableTreeNode test0 = new DefaultMutableTreeNode("test");
            DefaultMutableTreeNode test1 = new DefaultMutableTreeNode("test1");
            DefaultMutableTreeNode test22 = new DefaultMutableTreeNode("test2");
            DefaultMutableTreeNode test3 = new DefaultMutableTreeNode("test3");
            DefaultMutableTreeNode test4 = new DefaultMutableTreeNode("test4");
            test0.add(test1);
            test0.add(test22);
            test0.add(test3);
            test3.add(test4);
            // 去掉最根节点，只显示两个子节点
            TreeModel treeModel = getNode();
            leftjTree = new JTree();

            leftjTree.setModel(treeModel);

            // The root is hidden, so the phonebook node and any SIM node appear as top-level
            // entries.
            leftjTree.setRootVisible(false);

            // Read from the model rather than rootNodes[0]; both are the node built by getNode.
            TelCheckNode root = (TelCheckNode) treeModel.getRoot();
            Tools.logToControl("out", "root = ====[" + root);

            // 存放已打钩的号码
            ArrayList existList = new ArrayList();
            // Pre-checks nodes whose numbers are in telNumList. Under each top-level node the walk
            // handles three shapes: group, name, numbers; group, then a number leaf; and a number
            // leaf directly under the top-level node. existList holds numbers already checked, so
            // a number present in several nodes is checked only on the first node reached in child
            // order.
            if (root.getChildCount() > 0) {
                // 计算已勾选的条数
                int numCount = 0;
                // 拿root下面的所有节点（电话簿与sim卡）
                Enumeration e = root.children();

                while (e.hasMoreElements()) {// 每次控制一个电话簿或者sim卡
                    // 每次拿一个电话簿或者sim卡
                    TelCheckNode entry = (TelCheckNode) e.nextElement();

                    // 如果含子节点
                    if (entry.getChildCount() > 0) {// 这里需要遍历到叶子节点并判断
                        // 得到分组信息与姓名联系人
                        Enumeration e1 = entry.children();
                        // 遍历所有的分组和姓名
                        while (e1.hasMoreElements()) {
                            TelCheckNode nodeGro = (TelCheckNode) e1.nextElement();

                            // 如果含子节点（姓名），依次遍历
                            if (nodeGro.getChildCount() > 0) {
                                // 得到分组信息与姓名联系人
                                Enumeration eGro = nodeGro.children();
                                // 遍历所有的姓名
                                while (eGro.hasMoreElements()) {
                                    TelCheckNode nodeGroName = (TelCheckNode) eGro.nextElement();
                                    if (nodeGroName.getChildCount() > 0) {
                                        // 得到所有的电话号码
                                        Enumeration enumer = nodeGroName.children();
                                        while (enumer.hasMoreElements()) {
                                            // 依次遍历得到电话号码
                                            TelCheckNode telCheckNode = (TelCheckNode) enumer
                                                    .nextElement();

                                            // 循环所有下拉选项电话号码telNumList
                                            for (int i = 0; i < telNumList.size(); i++) {
                                                // Empty entries in telNumList are skipped. The node
                                                // text is reduced to the bare number by cutting off
                                                // as many characters as any contained type label has
                                                // and trimming. For example, the mobile label, two
                                                // spaces, then 13800 becomes "13800", which is
                                                // compared with the entry ignoring case.
                                                if (!telNumList.get(i).toString().equals("")) {
                                                    String number = telCheckNode.toString();
                                                    if (number.indexOf(lb
                                                            .getOperation_4_SmsMessage_Mobile_Num()) > -1) {
                                                        number = number
                                                                .substring(
                                                                        lb.getOperation_4_SmsMessage_Mobile_Num()
                                                                                .length()).trim();
                                                    }
                                                    if (number.indexOf(lb
                                                            .getOperation_4_SmsMessage_Office_Num()) > -1) {
                                                        number = number
                                                                .substring(
                                                                        lb.getOperation_4_SmsMessage_Office_Num()
                                                                                .length()).trim();
                                                    }
                                                    if (number.indexOf(lb
                                                            .getOperation_4_SmsMessage_Home_Num()) > -1) {
                                                        number = number
                                                                .substring(
                                                                        lb.getOperation_4_SmsMessage_Home_Num()
                                                                                .length()).trim();
                                                    }
                                                    // 如果选中的号码为电话结点的号码,并且没有选中过，则设置为选中状态
                                                    if (number
                                                            .equalsIgnoreCase(telNumList.get(i)
                                                                    .toString())


                                                            && !existList.contains(telNumList
                                                                    .get(i).toString())

                                                    ) {
                                                        // numCount counts every match, but only the first 20
                                                        // are checked and recorded in existList. Later
                                                        // matches raise the counter without changing the
                                                        // tree, keeping pre-selection within the same
                                                        // 20-number limit the OK button enforces.
                                                        numCount++;
                                                        if (numCount <= 20) {
                                                            telCheckNode.setSelected(true);
                                                            existList.add(telNumList.get(i)
                                                                    .toString());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // A name node with no children is treated as a number leaf
                                        // and matched the same way.
                                        for (int i = 0; i < telNumList.size(); i++) {
                                            if (!telNumList.get(i).toString().equals("")) {
                                                String number = nodeGroName.toString();
                                                if (number.indexOf(lb
                                                        .getOperation_4_SmsMessage_Mobile_Num()) > -1) {
                                                    number = number.substring(
                                                            lb.getOperation_4_SmsMessage_Mobile_Num()
                                                                    .length()).trim();
                                                }
                                                if (number.indexOf(lb
                                                        .getOperation_4_SmsMessage_Office_Num()) > -1) {
                                                    number = number.substring(
                                                            lb.getOperation_4_SmsMessage_Office_Num()
                                                                    .length()).trim();
                                                }
                                                if (number.indexOf(lb
                                                        .getOperation_4_SmsMessage_Home_Num()) > -1) {
                                                    number = number.substring(
                                                            lb.getOperation_4_SmsMessage_Home_Num()
                                                                    .length()).trim();
                                                }
                                                // 如果选中的号码为电话结点的号码,并且没有选中过
                                                if (number
                                                        .equalsIgnoreCase(telNumList.get(i)
                                                                .toString())
                                                        && !existList.contains(telNumList.get(i)
                                                                .toString())) {
                                                    numCount++;
                                                    System.err.println("numCount==" + numCount);
                                                    if (numCount <= 20) {
                                                        nodeGroName.setSelected(true);
                                                        existList.add(telNumList.get(i)
                                                                .toString());
                                                    }
                                                }
                                            }
                                        }
                                    }


                                }
                            } else { // 未分组情况

                                // Ungrouped case: a childless node directly under a top-level node
                                // is matched as a number.
                                for (int i = 0; i < telNumList.size(); i++) {
                                    if (!telNumList.get(i).toString().equals("")) {
                                        String number = nodeGro.toString();
                                        if (number.indexOf(lb
                                                .getOperation_4_SmsMessage_Mobile_Num()) > -1) {
                                            number = number.substring(
                                                    lb.getOperation_4_SmsMessage_Mobile_Num()
                                                            .length()).trim();
                                        }
                                        if (number.indexOf(lb
                                                .getOperation_4_SmsMessage_Office_Num()) > -1) {
                                            number = number.substring(
                                                    lb.getOperation_4_SmsMessage_Office_Num()
                                                            .length()).trim();
                                        }
                                        if (number.indexOf(lb
                                                .getOperation_4_SmsMessage_Home_Num()) > -1) {
                                            number = number.substring(
                                                    lb.getOperation_4_SmsMessage_Home_Num()
                                                            .length()).trim();
                                        }
                                        // 如果选中的号码为电话结点的号码,并且没有选中过
                                        if (number
                                                .equalsIgnoreCase(telNumList.get(i).toString())
                                                && !existList.contains(telNumList.get(i).toString())) {
                                            numCount++;
                                            System.err.println("numCount=未分组的=" + numCount);
                                            if (numCount <= 20) {
                                                nodeGro.setSelected(true);
                                                existList.add(telNumList.get(i).toString());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Root handles are shown even though the root is hidden, so each top-level node gets
            // an expand control.
            leftjTree.setShowsRootHandles(true); // 显示父点树的句柄

            // CheckTreeRenderer2 draws the nodes and NodeSelectionListener1 receives mouse events
            // on the tree. The checked state that the table builders read is each TelCheckNode's
            // isSelected field.
            leftjTree.setCellRenderer(new CheckTreeRenderer2());
            leftjTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            // 使用锯齿形的树形叶子节点线
            leftjTree.putClientProperty("JTree.lineStyle", "Angled");
            leftjTree.addMouseListener(new NodeSelectionListener1(leftjTree));
            leftjTree.setBounds(new Rectangle(112, 45, 78, 220));

        }

        // Outside the null check, so repeated calls expand the existing tree again.
        AppFrame.expandTree(leftjTree, true);
        return leftjTree;
    }

    public void moveRightTreeInfo() {
    }

    private TreeModel getNode() {
        // checkNode receives the same array as rootNodes, and slot 0 becomes the model root.
        checkNode = addCheckNode(list);
        // 创建树形数据模型
        TreeModel treeModel = new DefaultTreeModel(checkNode[0]);
        return treeModel;


    }


    /** 树的所有子节点 */
    private TelCheckNode[] nodes = null;


    /**
     * Slot 0 is the tree root, shared by the tree model, getRightjTable and the >> walk. Slot 1 is
     * read only by setSIMNodeValue.
     */
    TelCheckNode[] rootNodes;

    /**
     * Created in getJContentPane after the table, but written by the table's selection listener
     * and the >> action.
     */
    private JLabel totaljLabel = null;


    private JLabel selectjLabel = null;


    /**
     * Assembles the top level as "root", the phonebook list, and the SIM list, the last only when
     * the ShortMessageMemory medium, uppercased, contains "SM". The array is sized to that list,
     * two or three slots, but only slot 0 is filled on this path.
     */
    private TelCheckNode[] addCheckNode(List apnList) {
        // 树的主子节点数据，根节点、电话簿、SIM卡
        List rootList = new ArrayList();


        List simList = new ArrayList();


        List telBookListRoot = new ArrayList();


        List rootS = new ArrayList();
        Tools.logToControl("out", apnList);
        // The SIM list is fetched on every call, even when the medium check leaves it out.
        simList = telBook.getSimList();


        /** 主节点数据 */
        rootList.add("root");
        rootList.add(apnList);


        String shortMessageMemory = DeviceDataXMlUtil.getSMSMedium("ShortMessageMemory").toString();
        if (shortMessageMemory.toUpperCase().indexOf("SM") > -1) {
            rootList.add(simList);
        }

        // 创建节点数组
        rootNodes = new TelCheckNode[rootList.size()];
        // 设置第一元素值为：root
        rootNodes[0] = new TelCheckNode("root");
        // setNodeValue replaces rootNodes[0] when it meets the "root" string, so "root" must stay
        // first; otherwise lists attached before it would hang on a discarded node.
        setNodeValue(rootList);
        return rootNodes;
    }


    /**
     * Turns nested lists into nodes by position: in each list, element 0 is the parent's text and
     * later elements are its children. The levels are phonebook, group, contact, number, and a
     * non-list item under a phonebook or group becomes a leaf there. For example, ["Book",
     * ["Friends", ["Ann", n1, n2]], n3] gives Book holding Friends holding Ann with leaves n1 and
     * n2, plus a leaf n3 under Book.
     */
    private void setNodeValue(List apnList) {
        for (int rootIndex = 0; rootIndex < apnList.size(); rootIndex++) {
            // 如果list里面包含另外一层list
            if (apnList.get(rootIndex) instanceof List) {
                // 一层list
                List childNode = (List) apnList.get(rootIndex);
                TelCheckNode[] localNodes = new TelCheckNode[childNode.size()];
                // 设置每种节点(电话簿)的txt
                for (int localIndex = 0; localIndex < childNode.size(); localIndex++) {
                    // 每个电话簿名称
                    if (localIndex == 0) {
                        localNodes[localIndex] = new TelCheckNode(childNode.get(localIndex));
                        rootNodes[0].add(localNodes[localIndex]);
                    } else {
                        // 如果list里面包含另外一层list
                        if (childNode.get(localIndex) instanceof List) {/** 二层List */
                            // 二层list
                            List childGroupNode = (List) childNode.get(localIndex);
                            TelCheckNode[] groupNodes = new TelCheckNode[childGroupNode.size()];
                            // 设置每种节点(组,姓名等)的txt
                            for (int groupIndex = 0; groupIndex < childGroupNode.size(); groupIndex++) {
                                if (groupIndex == 0) {// 每个组名
                                    groupNodes[groupIndex] = new TelCheckNode(childGroupNode
                                            .get(groupIndex));
                                    localNodes[0].add(groupNodes[groupIndex]);
                                } else {
                                    // 如果list里面包含另外一层list
                                    if (childGroupNode.get(groupIndex) instanceof List) { /** 三层List */
                                        // 三层list
                                        List childGroupNodeList = (List) childGroupNode
                                                .get(groupIndex);


                                        // 组下面的姓名列表
                                        TelCheckNode[] groupNodesTel = new TelCheckNode[childGroupNodeList
                                                .size()];


                                        // 设置每种节点(组,姓名,电话等)的txt
                                        for (int groupNodesIndex = 0; groupNodesIndex < childGroupNodeList
                                                .size(); groupNodesIndex++) {
                                            if (groupNodesIndex == 0) {// 姓名
                                                groupNodesTel[groupNodesIndex] = new TelCheckNode(
                                                        childGroupNodeList.get(groupNodesIndex));
                                                groupNodes[0].add(groupNodesTel[groupNodesIndex]);
                                            } else {


                                                // groupNodesTel[0] is set in the first iteration, so
                                                // the numbers after the contact name hang under that
                                                // name.
                                                if (groupNodesTel[0] != null) {
                                                    // 每个组下面的名字的所有电话号码
                                                    TelCheckNode groupNodesTelChild = new TelCheckNode(
                                                            childGroupNodeList.get(groupNodesIndex));
                                                    groupNodesTel[0].add(groupNodesTelChild);
                                                }
                                            }
                                        }
                                    } else { // 没有分组的名字下面的电话号码
                                        // A plain item after the group name becomes a leaf
                                        // directly under the group node.
                                        if (groupNodes[0] != null) {
                                            TelCheckNode telBookNodeNoGroupChild = new TelCheckNode(
                                                    childGroupNode.get(groupIndex));
                                            groupNodes[0].add(telBookNodeNoGroupChild);
                                        }
                                    }
                                }
                            }
                        } else { // 不是列表的元素直接挂在电话簿节点下
                            // The leaf added holds localNodes[localIndex] as its value rather than
                            // the text itself, and that inner node is not attached to the tree.
                            if (localNodes[0] != null) {
                                localNodes[localIndex] = new TelCheckNode(childNode.get(localIndex));
                                localNodes[0].add(new TelCheckNode(localNodes[localIndex]));
                            }
                        }

                    }
                }

            } else {// 不是列表的元素作为根节点
                // A non-list element replaces the root. In rootList that is the leading "root"
                // string, handled before any list is attached.
                rootNodes[0] = new TelCheckNode(apnList.get(rootIndex));
            }
        }
    }


    /**
     * Two-level counterpart of setNodeValue that attaches under rootNodes[1]. Element 0 of each
     * list becomes a child, later lists become groups with leaf children, and plain items become
     * leaves. rootNodes[1] must be non-null before a list arrives, and a non-list top-level item
     * replaces it.
     */
    private void setSIMNodeValue(List apnList) {
        for (int rootIndex = 0; rootIndex < apnList.size(); rootIndex++) {
            // 如果list里面包含另外一层list
            if (apnList.get(rootIndex) instanceof List) {
                // 一层list
                List childNode = (List) apnList.get(rootIndex);
                TelCheckNode[] localNodes = new TelCheckNode[childNode.size()];
                for (int localIndex = 0; localIndex < childNode.size(); localIndex++) {
                    if (localIndex == 0) {
                        localNodes[localIndex] = new TelCheckNode(childNode.get(localIndex));
                        rootNodes[1].add(localNodes[localIndex]);
                    } else {
                        // 如果list里面包含另外一层list
                        if (childNode.get(localIndex) instanceof List) {
                            // 二层list
                            List childGroupNode = (List) childNode.get(localIndex);
                            TelCheckNode[] groupNodes = new TelCheckNode[childGroupNode.size()];
                            for (int groupIndex = 0; groupIndex < childGroupNode.size(); groupIndex++) {
                                if (groupIndex == 0) {
                                    groupNodes[groupIndex] = new TelCheckNode(childGroupNode
                                            .get(groupIndex));
                                    localNodes[0].add(groupNodes[groupIndex]);
                                } else {
                                    if (groupNodes[0] != null
                                            && !(childNode.get(localIndex).equals(""))) {
                                        TelCheckNode telBookNodeChildNode = new TelCheckNode(
                                                childGroupNode.get(groupIndex));
                                        groupNodes[0].add(telBookNodeChildNode);
                                    }
                                }
                            }
                        } else {
                            // Plain child items equal to the empty string are skipped, so they add
                            // no leaf.
                            if (localNodes[0] != null && !(childNode.get(localIndex).equals(""))) {
                                localNodes[localIndex] = new TelCheckNode(childNode.get(localIndex));
                                localNodes[0].add(new TelCheckNode(localNodes[localIndex]));
                            }
                        }

                    }
                }

            } else {
                rootNodes[1] = new TelCheckNode(apnList.get(rootIndex));
            }
        }
    }

}
