/*
 * Shows an import-mapping panel inside an import dialog: the left table holds a model built from
 * the chosen file, and the right table lists the target phonebook columns, where field names can
 * be dragged in or cleared with Delete (Backspace on Mac OS X). The target store is picked from
 * the node selected in the phone book tree: SIM, device, or local with an optional group. On OK,
 * okButton_actionPerformed takes the six mapped names from column 1 of the right table and reads
 * the store's current seqid from its XML file. It then closes the dialog, runs the import and
 * refreshes the tree and contact list with IDs counted up from seqid + 1. Both constructor paths
 * call initPanel, and getCenterPanel reads the frame's phoneBookPanel, so that panel must be set
 * first.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJSplitPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.rtl.RTLTableCellRenderer;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.tree.TreePath;

/**
 * @Title ImportContactPanel
 */
public class ImportContactPanel extends RTLJPanel {

    /**
     * 自定义类 CustomizeBean
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * 取消
     */
    private JButton cancel;

    /**
     * 所在dialog
     */
    private ImportContactDialog dialog;

    /**
     * 标签
     */
    private JLabel fileNameLabel = new RTLJLabel("");

    /**
     * 标签
     */
    private JLabel localLabel;

    /**
     * 确定
     */
    private JButton okButton;

    /**
     * LanguageBean
     */
    static LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * logger
     */
    private static LogConfig log = Log.getLog(ContactPanel.class);

    /**
     * SmsCommService
     */
    SmsCommService smsCommService = SmsCommService.getInstance();

    String text1 = "";

    /**
     * 导入文件的名称
     */
    String fileName = "";

    /**
     * 首页
     */
    private AppFrame frame = null;

    /**
     * 提示文本框
     */
    private JTextArea textArea = new RTLJTextArea();

    /**
     * PhoneBookPanel
     */
    PhoneBookPanel phoneBookPanel;

    /**
     * 本地通讯录
     */
    TeleManageLocal teleManageLocal = new TeleManageLocal();

    /**
     * SIM卡通讯录
     */
    TeleManageSim teleManageSim = new TeleManageSim();

    /**
     * 设备通讯录
     */
    TeleManageDevice teleManageDevice = new TeleManageDevice();

    /**
     * 通讯录公共方法
     */
    private CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();

    /**
     * JTable
     */
    JTable leftTable = new RTLJTable();

    /**
     * JTable
     */
    JTable centerTable = new RTLJTable();

    /**
     * ImportContactPanel
     * @param dialog
     * @param frame
     * @param fileName
     */
    public ImportContactPanel(JDialog dialog, AppFrame frame, String fileName) {
        // The cast throws ClassCastException if the given dialog is any other JDialog type; the
        // dialog is later disposed by OK and Cancel.
        this.dialog = (ImportContactDialog) dialog;
        this.frame = frame;
        this.fileName = fileName;
        // This assignment must come before initPanel, because getCenterPanel reads
        // phoneBookPanel.boxTable for the column names and phoneBookPanel.tree for the target
        // label.
        this.phoneBookPanel = frame.phoneBookPanel;
        initPanel();
    }

    /**
     * ImportContactPanel
     */
    public ImportContactPanel() {
        // This constructor leaves fileName empty and phoneBookPanel null, so only the parts of
        // initPanel that do not depend on them can be built.
        initPanel();
    }

    /**
     * 初始化组件
     */
    private void initPanel() {
        setLayout(new BorderLayout());
        // Insets are top 3, left 12, bottom 0 and right 12, matching the center panel's own
        // border.
        setBorder(new EmptyBorder(3, 12, 0, 12));
        setBackground(ChangeColor.getColor(cb.getPanel_border()));

        textArea.setBackground(ChangeColor.getColor(cb.getPanel_border()));
        // The prompt area cannot take focus, so keyboard input goes to the tables and buttons,
        // where the Delete and Enter handlers live.
        textArea.setFocusable(false);
        String prompt = lb.getPrompt_drag();

        textArea.setWrapStyleWord(true);
        textArea.setLineWrap(true);
        textArea.setText(prompt);
        add(textArea, BorderLayout.NORTH);

        // Any exception while building the tables is only logged, so the panel still shows the
        // prompt and the OK/Cancel buttons without a center area.
        try {
            JPanel centerPanel = getCenterPanel();
            add(centerPanel, BorderLayout.CENTER);
        }
        catch (Exception e) {
            log.info(e.toString());
        }

        add(getSouthPanel(), BorderLayout.SOUTH);
        // The header renderers are installed after the models are set in getCenterPanel, so they
        // apply to whatever columns those models produced.
        leftTable.getTableHeader().setDefaultRenderer(
                new TelTableCellRenderer());
        centerTable.getTableHeader().setDefaultRenderer(
                new TelTableCellRenderer());
    }

    /**
     * 获得JTable
     * @return centerPanel JPanel
     * @throws Exception Exception
     */
    private JPanel getCenterPanel() throws Exception {
        final JPanel centerPanel = new RTLJPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBorder(new EmptyBorder(3, 12, 0, 12));
        centerPanel.setBackground(ChangeColor.getColor(cb.getPanel_border()));

        // This instance is used only at the end to recolor the split pane divider.
        CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();

        DragTelBookTableModel lTableModel = null;
        DragTelBookTableModel cTableModel = null;
        leftTable.setDragEnabled(true);
        leftTable.setFocusable(false);
        leftTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Both tables get a handler of the same type, so rows can be dragged from the file table
        // onto the mapping table.
        leftTable.setTransferHandler(new ImportContactTransferHandler());
        leftTable.getTableHeader().setForeground(Color.BLACK);

        // Models are built only when a file name was given; with an empty name both models stay
        // null.
        if (!"".equals(fileName)) {
            // This takes the bare file name after the last backslash, or after the last slash if
            // there is no backslash. For example "C:\data\book.csv" gives "book.csv", and a name
            // with no separator gives ind = -1, so substring(0) keeps the whole name.
            int ind = fileName.lastIndexOf("\\");
            if (ind < 0)
                ind = fileName.lastIndexOf("/");
            fileNameLabel.setText(fileName.substring(ind + 1));
            lTableModel = teleManageLocal.getImportLTabModel(fileName);

            // The header names of the main phonebook table are copied, so the mapping model lists
            // the same target columns the phone book shows.
            int columnCount = phoneBookPanel.boxTable.getColumnCount();
            String[] colName = new String[columnCount];
            for (int i = 0; i < columnCount; i++) {
                colName[i] = phoneBookPanel.boxTable.getColumnName(i);
            }

            cTableModel = teleManageLocal.getImportCTabModel(colName, fileName);
        }

        leftTable.setModel(lTableModel);
        // 设置表头背景色
        leftTable.getTableHeader().setBackground(
                ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));
        leftTable.getTableHeader().setForeground(Color.BLACK);
        // 设置表头背景色
        leftTable.getTableHeader().setBackground(
                ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
        leftTable.getTableHeader().setFont(Tools.setFont());

        // With auto-resize off, columns keep their own widths and the scroll pane shows a
        // horizontal bar when they overflow.
        leftTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        leftTable.setDefaultRenderer(leftTable.getColumnClass(0),
                new RTLTableCellRenderer());
        JScrollPane lScrollPane = new RTLJScrollPane(leftTable);
        // Custom scrollbar UIs are installed only when the OS is not Mac OS X and the custom skin
        // is not enabled; otherwise the platform bars stay.
        if (!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) &&
            !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            JScrollBar bar3 = lScrollPane.getHorizontalScrollBar();
            JScrollBar bar4 = lScrollPane.getVerticalScrollBar();
            bar3.setUI(new VScrollBarUI());
            bar4.setUI(new HScrollBarUI());
        }
        lScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb
                .getDefault_border()), 1, true));

        JPanel centerLPanel = new RTLJPanel();
        centerLPanel.setLayout(new BorderLayout());
        centerLPanel.setBackground(ChangeColor.getColor(cb
                .getAppFrame_createPhoneBookPanel_4()));
        centerLPanel.add(fileNameLabel, BorderLayout.NORTH);
        centerLPanel.add(lScrollPane, BorderLayout.CENTER);

        centerTable.setModel(cTableModel);
        centerTable.setDragEnabled(true);
        centerTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        centerTable.setTransferHandler(new ImportContactTransferHandler());
        // 设置表头背景色
        centerTable.getTableHeader().setBackground(
                ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));
        centerTable.getTableHeader().setForeground(Color.BLACK);

        centerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // 设置表头背景色
        centerTable.getTableHeader().setForeground(Color.BLACK);
        centerTable.getTableHeader().setBackground(
                ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
        centerTable.getTableHeader().setFont(Tools.setFont());
        centerTable.setDefaultRenderer(centerTable.getColumnClass(0),
                new RTLTableCellRenderer());

        // Delete clears the selected mapping on other systems and Backspace does so on Mac OS X,
        // both through deleteItem.
        centerTable.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
                if (!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))) {
                    if (e.getKeyCode() == KeyEvent.VK_DELETE)
                        deleteItem();
                } else {
                    if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
                        deleteItem();
                }
            }
            public void keyReleased(KeyEvent e) {
                // With no selected row, getSelectedRow returns -1 and the handler stops before
                // touching the model.
                int row = centerTable.getSelectedRow();
                if (row < 0) {
                    return;
                }
                // This writes the selected row's column-1 value back into the model, reinstalls
                // the model and calls updateUI so the table redraws after the key.
                DragTelBookTableModel model = (DragTelBookTableModel)centerTable.getModel();
                String ss = (String)model.getValueAt(row, 1);
                model.setValueAt(ss, row, 1);
                centerTable.setModel(model);
                centerTable.updateUI();
            }
            public void keyTyped(KeyEvent e) {

            }
        });

        JScrollPane cScrollPane = new RTLJScrollPane(centerTable);
        if (!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) &&
            !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            JScrollBar bar5 = cScrollPane.getHorizontalScrollBar();
            JScrollBar bar6 = cScrollPane.getVerticalScrollBar();
            bar5.setUI(new VScrollBarUI());
            bar6.setUI(new HScrollBarUI());
        }

        cScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb
                .getDefault_border()), 1, true));

        String treeNode = "";
        // getSelectionPath returns null when no tree node is selected, so a selection must exist
        // before this panel is built. The full path text is tested for the local label first, then
        // the device label, and anything else is labelled SIM.
        treeNode = phoneBookPanel.tree.getSelectionPath().toString();
        if (treeNode.indexOf(lb.getLabel_local()) > -1) {
            localLabel = new RTLJLabel(lb.getLabel_local());
        }
        else if (treeNode.indexOf(lb.getOperation_3_Device()) > -1) {
            localLabel = new RTLJLabel(lb.getOperation_3_Device());
        }
        else {
            localLabel = new RTLJLabel(lb.getOperation_3_Sim());
        }

        JPanel centerCPanel = new RTLJPanel();
        centerCPanel.setLayout(new BorderLayout());
        centerCPanel.setBackground(ChangeColor.getColor(cb
                .getAppFrame_createPhoneBookPanel_4()));
        centerCPanel.add(localLabel, BorderLayout.NORTH);
        centerCPanel.add(cScrollPane, BorderLayout.CENTER);

        JSplitPane phoneBookSplitPane = new RTLJSplitPane();
        phoneBookSplitPane.setLeftComponent(centerLPanel);

        // If lb is null only the earlier setLeftComponent call applies, and the file panel stays
        // on the left.
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                phoneBookSplitPane.setLeftComponent(centerLPanel);

            }
            else {
                phoneBookSplitPane.setRightComponent(centerLPanel);
            }
        }

        phoneBookSplitPane.setDividerSize(4);
        phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));

        if (lb != null) {
            // In LTR the file panel is on the left with resize weight 0.3, so it takes 30% of
            // extra width. In RTL the panels swap and 0.7 goes to the left (mapping) side, so the
            // file panel on the right still gets 30%.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                phoneBookSplitPane.setRightComponent(centerCPanel);
                phoneBookSplitPane.setResizeWeight(0.3);
            }
            else {
                phoneBookSplitPane.setLeftComponent(centerCPanel);
                phoneBookSplitPane.setResizeWeight(0.7);
            }
        }
        // The fixed light-blue background and divider color are applied only when neither the
        // custom skin nor the Mac skin is active.
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable") &&
            !SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")
            ) {

            phoneBookSplitPane.setBackground(new Color(221, 241, 255));
            commonMethodByTelBook.setSplitPaneDividerColor(phoneBookSplitPane,
                    new Color(221, 241, 255));

        }
        centerPanel.add(phoneBookSplitPane);
        return centerPanel;
    }

    /**
     * 确定 取消
     * @return southPanel JPanel
     */
    private JPanel getSouthPanel() {
        JPanel southPanel = null;
        if (lb != null) {
            // Buttons are right-aligned for LTR and left-aligned for RTL, with 12-pixel horizontal
            // and vertical gaps.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12,
                        12));

            }
            else {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12,
                        12));
            }
        }
        southPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));

        // 确定
        okButton = new JButton(lb.getTools_3_OK());
        okButton.setPreferredSize(new Dimension(110, 25));
        GetButtonBackground.setButtonBackground(okButton);
        // Enter on the focused OK button runs the same import as a mouse click; Cancel handles
        // Enter the same way below.
        okButton.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    okButton_actionPerformed();
                }
            }

        });
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                okButton_actionPerformed();
            }

        });
        // 取消
        cancel = new JButton(lb.getTools_3_Cancel());
        cancel.setPreferredSize(new Dimension(110, 25));
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Cancel only disposes the dialog; nothing is written and isImport is left as it
                // was.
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

    /**
     * 设置导入标示,判断是否提示提示框
     */
    public static boolean isImport = false;
    /**
     * 导入联系人
     */
    public void okButton_actionPerformed() {
        String xmlpath = "";
        String strId = "";
        int id = 0;
        // The last node of the tree selection is passed through TextUtil.converseRTLPhoneBookNode
        // before it is compared with the SIM, device and local labels.
        TreePath path = phoneBookPanel.tree.getSelectionPath();
        String info = path.getLastPathComponent().toString();
        int importRowCount = 0;
        info = TextUtil.converseRTLPhoneBookNode(info);
        // Rows 0 to 5 of column 1 must exist; a row cleared by deleteItem gives null here.
        String strPropertiesName[] = {(String) centerTable.getValueAt(0, 1), (String) centerTable.getValueAt(1, 1), (String) centerTable.getValueAt(2, 1),
                                      (String) centerTable.getValueAt(3, 1), (String) centerTable.getValueAt(4, 1), (String) centerTable.getValueAt(5, 1)};
        ExcelToXmlUtil excelToXmlUtil = new ExcelToXmlUtil();
        String[] impId = null;
        // The map carries the phone book panel and, once built, the new ID array to the
        // freshContact call of the chosen store.
        HashMap map1 = new HashMap();
        map1.put("panel", this.phoneBookPanel);
        // The SIM branch runs only when the node text equals the SIM label and treeSelectLeaf is
        // false; the device branch uses the same test. Every other case, groups included, falls to
        // the local branch, and impaim is set to "2", "3" or "1" to match.
        if (info.equalsIgnoreCase(lb.getOperation_3_Sim()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
            phoneBookPanel.impaim = "2";
            commonMethod.geterrimppar(centerTable);
             xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
             XMLTool comm = null;
             try {
                 XMLTool.setImportExport(true);
                 // The XMLTool is opened on the store file with root element "root" and a seqid
                 // attribute given "1"; the read seqid plus one becomes the first new ID. If any
                 // step fails, the trace is printed and id stays 0.
                 comm = new XMLTool(xmlpath, "root", new String[] {"seqid"}, new String[] {"1"});
                 String strid = comm.getNodePropertiesValue("root", "seqid");
                 id = Integer.parseInt(strid) + 1;
                 strId = String.valueOf(id);
             } catch (Exception e1) {
                 e1.printStackTrace();
             } finally {
                 comm = null;
             }

             // The dialog is closed and the import flag cleared before the import itself runs.
             // setImportExport(true) therefore covers only the seqid read.
             dialog.dispose();
             XMLTool.setImportExport(false);
             importRowCount = excelToXmlUtil.importCsvDataToSimXml(fileName, strPropertiesName);
             isImport = true;
             // IDs run consecutively from id: with seqid 41 and three imported rows, id is 42 and
             // impId is {"42","43","44"}. A row count of 0 gives an empty array.
             impId = new String[importRowCount];
             for (int i = 0; i < importRowCount; i++) {
                 impId[i] = String.valueOf((id + i));
             }
             // This local TeleManageLocal hides the field of the same name and is used only to
             // refresh the tree for the SIM store.
             TeleManageLocal  teleManageLocal = new TeleManageLocal();
             phoneBookPanel.isChangeCall = true;
             teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
             map1.put("id", impId);
             teleManageSim.freshContact(map1);
        }

        else if (info.equalsIgnoreCase(lb.getOperation_3_Device()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
            phoneBookPanel.impaim = "3";
            commonMethod.geterrimppar(centerTable);
        xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/DeviceTelBook.xml";
           XMLTool comm = null;
           XMLTool.setImportExport(true);
           try {
               comm = new XMLTool(xmlpath, "root", new String[] {"seqid"}, new String[] {
                   "1"});
               String strid = comm.getNodePropertiesValue("root", "seqid");
               id = Integer.parseInt(strid) + 1;
               strId = String.valueOf(id);
           } catch (Exception e1) {
               e1.printStackTrace();
           } finally {
               comm = null;
           }

           dialog.dispose();
           XMLTool.setImportExport(false);
           importRowCount = excelToXmlUtil.importCsvDataToDeviceXml(fileName, strPropertiesName);

           isImport = true;
           impId = new String[importRowCount];
           for (int i = 0; i < importRowCount; i++) {
               impId[i] = String.valueOf((id + i));
           }
          // The device branch likewise refreshes the tree through a fresh TeleManageLocal and then
          // passes the IDs to the device store's freshContact.
          TeleManageLocal teleManageLocal = new TeleManageLocal();
          phoneBookPanel.isChangeCall = true;
          teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
           map1.put("id", impId);
           teleManageDevice.freshContact(map1);
        }

        else {
        phoneBookPanel.impaim = "1";
         commonMethod.geterrimppar(centerTable);
    String group = "";
    // When the local root itself is selected, info becomes empty, so the import below gets no
    // group name. Any other node text is handed to setXmlGroup as a group.
    if (info.equalsIgnoreCase(lb.getOperation_3_Local()) &&
        !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
        info = "";
    }
    else {
        group = this.teleManageLocal.setXmlGroup(info);
    }
    // The local branch reads seqid from LocalTelBook.xml in the same way the other branches read
    // their own store files.
    xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
    XMLTool comm = null;
    XMLTool.setImportExport(true);
    try {
        comm = new XMLTool(xmlpath, "root", new String[] {"seqid"},
                           new String[] {"1"});
        String strid = comm.getNodePropertiesValue("root", "seqid");
        id = Integer.parseInt(strid) + 1;
        strId = String.valueOf(id);
    }
    catch (Exception e1) {
        e1.printStackTrace();
    }
    finally {
        comm = null;
    }
     dialog.dispose();
     XMLTool.setImportExport(false);
            // info is passed first: empty for the local root, the node text for a group.
            importRowCount = excelToXmlUtil.importCsvDataToXml(info,fileName, strPropertiesName);
            isImport = true;
            impId = new String[importRowCount];
            for (int i = 0; i < importRowCount; i++) {
                impId[i] = String.valueOf((id + i));
            }
            phoneBookPanel.isChangeCall = true;
            this.teleManageLocal.freshLocalTree(phoneBookPanel, path, this.phoneBookPanel.tree);
            map1.put("id", impId);
            // Unlike the other two branches, this one refreshes through the field instances of
            // TeleManageLocal.
            this.teleManageLocal.freshContact(map1);
     }


       // This runs after whichever branch was taken and pairs with the geterrimppar call each
       // branch makes on the same table.
       commonMethod.offerrimp(centerTable);
    }

    /**
     * @Description 清除选中行的对应字段
     */
    public void deleteItem() {
        // Only column 1 of the selected row is cleared, to null; with no selection (row -1)
        // nothing changes.
        int row = centerTable.getSelectedRow();

        if (row >= 0) {
            centerTable.setValueAt(null, row, 1);
            centerTable.updateUI();

        }
    }
}
