/*
 * Shows the quick-link list kept in the QuickLinkConfig.xml file under the class path's
 * config/data folder, and lets the user add, edit and delete its entries. The table is filled by
 * reading the file's Item nodes through XMLTool. Add and edit open a PropIEDialog, which calls
 * back quickLinkPanelOKButton to write the file. Each write is followed by a rebuild of the
 * application frame's quick-link menu from a fresh read of the file. getTempList must run before
 * the other file methods, because it is the only place that sets the shared configXmlPath;
 * building the panel runs it first.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJMenuItem;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * Single-instance panel: the constructor is private and getInstance creates the one shared
 * instance lazily, with no synchronization, so it is meant to be reached from the Swing event
 * thread.
 */
public class QuickLinkPanel extends RTLJPanel {
    private static QuickLinkPanel instance = null;

    /**
     * The three buttons are static and are replaced with new objects each time getEastPanel runs,
     * so outside code holding an older reference no longer affects the visible button.
     */
    public static JButton newjButton;

    public static JButton editjButton;

    public static JButton deletejButton;

    /**
     * Public view fields, reassigned on every call to getCenterPanel, which includes each
     * updateQuickLinkPanel.
     */
    public JTabbedPane QuickLinkTabbedPanel;

    public JPanel quickLinkjPanel;

    public JLabel launchJLabel;

    public JScrollPane jScrollPanel;

    public JTable jTable;

    // 配置文件操作实例
    XMLTool comm = null;

    // 定义全局变量存放配置文件路径
    private static String configXmlPath = "";

    /**
     * Name of the row opened for editing, kept so updateNode can find the Item by its old name
     * even if the user renamed it in the dialog.
     */
    public static String nameEdit = "";

    static LogConfig log = Log.getLog(QuickLinkPanel.class);

    /**
     * Replaced by a new model in getCenterPanel; the delete, edit and menu code read the current
     * model through this field.
     */
    public QuickLinkTableMode dataModel = new QuickLinkTableMode();

    LanguageBean lb = CustomizeInit.getLanguageBean();

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    public AppFrame appFrame = null;

    /**
     * Same frame as appFrame, used to reach its quickLinkMenu for rebuilding.
     */
    AppFrame quickAppFrame = AppFrame.getAppFrameInit();

    /**
     * Index of the row chosen when Edit was pressed; it is stored even when nothing is selected,
     * so it can be -1.
     */
    public static int rowNum;

    /**
     * Left edge of the heading label inside the null-layout tab panel: 8 for LTR layouts and 230
     * otherwise, which moves the 160-wide label toward the right side of the 350-wide list.
     */
    int x = 0;//标签的横向位置，随左右布局变化

    /**
     * The frame is fetched before initComponents, because the button listeners pass it to the
     * dialogs they open.
     */
    private QuickLinkPanel() {
        appFrame = AppFrame.getAppFrameInit();
        initComponents();
    }

    public static QuickLinkPanel getInstance() {
        if (instance == null) {
            instance = new QuickLinkPanel();
        }
        return instance;
    }

    /**
     * The button column goes on the east for LTR and on the west otherwise. If no language bean is
     * loaded, no button column is added and x stays 0.
     */
    private void initComponents() {
        setLayout(new BorderLayout(2, 2));
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                x = 8;
                add(getEastPanel(), BorderLayout.EAST);
            } else {
                x = 230;
                add(getEastPanel(), BorderLayout.WEST);
            }
        }
        add(getCenterPanel(), BorderLayout.CENTER);
    }

    /**
     * 重新生成面板布局
     */
    public void updateQuickLinkPanel() {
        // Clears every child first so repeated calls replace the panel contents rather than
        // stacking new copies. The table and its model are rebuilt from a fresh read of the file.
        removeAll();
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                x = 8;
                add(getEastPanel(), BorderLayout.EAST);
            } else {
                x = 230;
                add(getEastPanel(), BorderLayout.WEST);
            }
        }
        add(getCenterPanel(), BorderLayout.CENTER);
    }

    /**
     * Builds a new table and model, fills them from the file, and wraps the tab pane in a GridBag
     * panel so it stretches to fill the centre.
     */
    private JPanel getCenterPanel() {
        JPanel centerPanel = new RTLJPanel(new GridBagLayout());
        centerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        centerPanel.setLayout(new BorderLayout(1, 2));
        QuickLinkTabbedPanel = new JTabbedPane();
        quickLinkjPanel = new RTLJPanel();
        launchJLabel = new JLabel();
        jScrollPanel = new JScrollPane();
        jTable = new RTLJTable();
        QuickLinkTabbedPanel.setName("QuickLinkTabbedPanel");
        QuickLinkTabbedPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        quickLinkjPanel.setName("quickLinkjPanel");
        quickLinkjPanel.setLayout(null);
        quickLinkjPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        launchJLabel.setText(lb.gettab_Menu());
        launchJLabel.setName("launchJLabel");
        quickLinkjPanel.add(launchJLabel);
        launchJLabel.setBounds(x, 4, 160, 20);
        launchJLabel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        jScrollPanel.setName("jScrollPanel");
        // Turned off so the hand-built fixed-width columns below are not replaced by default
        // columns when the model is set.
        jTable.setAutoCreateColumnsFromModel(false);
        dataModel = new QuickLinkTableMode();
        jTable.setModel(dataModel);
        // Min, max and preferred width are all set to the model's width for column k, so the
        // columns cannot be resized.
        for (int k = 0; k < dataModel.getColumnCount(); k++) {
            TableColumn column =
                new TableColumn(k, dataModel.m_columns[k].m_width);
            column.setMinWidth(dataModel.m_columns[k].m_width);
            column.setMaxWidth(dataModel.m_columns[k].m_width);
            column.setWidth(dataModel.m_columns[k].m_width);
            column.setPreferredWidth(dataModel.m_columns[k].m_width);
            jTable.addColumn(column);
        }
        jTable.setName("jTable");
        jTable.setShowHorizontalLines(false);
        jTable.setShowVerticalLines(false);
        jTable.setEnabled(true);
        // Non-focusable but enabled, so rows can still be chosen with the mouse.
        jTable.setFocusable(false);
        Vector vecData = new Vector();
        // Reads the file through getTempList, which also sets configXmlPath for the later add,
        // edit and delete methods.
        vecData = getVectorValues();
        dataModel.setDefaultData(vecData);
        jTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPanel.setViewportView(jTable);
        quickLinkjPanel.add(jScrollPanel);
        // The tab panel has a null layout, so these absolute bounds are the only placement the
        // scroll pane gets.
        jScrollPanel.setBounds(10, 30, 350, 300);
        QuickLinkTabbedPanel.setBounds(20, 10, 300, 260);
        // The listener turns the Delete button on or off according to the selected row's delete
        // flag.
        jTable.getSelectionModel().addListSelectionListener(new myListSelectionListener());
        centerPanel.add(quickLinkjPanel);
        QuickLinkTabbedPanel.addTab(lb.gettabTitle_quickLink(), quickLinkjPanel);
        JPanel panel = new RTLJPanel(new GridBagLayout());
        panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Both weights are nonzero with fill BOTH, so the tab pane takes up all the space the
        // centre slot gets.
        panel.add(QuickLinkTabbedPanel, new GridBagConstraints(0, 0, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 2), 0, 0));
        return panel;
    }

    /**
     * Creates the three buttons, each 190 by 25, wires their actions, and stacks them in one
     * GridBag column starting 38 pixels from the top.
     */
    private JPanel getEastPanel() {
        newjButton = new JButton();
        deletejButton = new JButton();
        editjButton = new JButton();
        JPanel eastPanel = new RTLJPanel(new GridBagLayout());
        JPanel panel1 = new RTLJPanel(new GridBagLayout());
        eastPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        newjButton.setText(lb.gettable_new());
        newjButton.setName("newjButton");
        setButtonSize(newjButton);
        //事件处理部分
        newjButton.addActionListener(new ActionListener() {
            // Opens the dialog in "newjButton" mode with every input enabled and cleared, since
            // the dialog's fields are static and may still hold values from an earlier edit.
            public void actionPerformed(ActionEvent e) {
                PropIEDialog pd =
                    new PropIEDialog(appFrame, "newjButton", instance, lb.gettable_new_title());
                PropIEDialog.nameTextField.setEnabled(true);
                PropIEDialog.typeComboBox.setEnabled(true);
                PropIEDialog.urlTextField.setEnabled(true);
                PropIEDialog.jCheckBox.setEnabled(true);
                PropIEDialog.jCheckBox1.setEnabled(true);
                pd.jAppPathButton.setEnabled(true);
                PropIEDialog.urlTextField.setText("");
                PropIEDialog.nameTextField.setText("");
                PropIEDialog.jCheckBox.setSelected(false);
                PropIEDialog.jCheckBox1.setSelected(false);
                pd.setVisible(true);
                // Repaints the table after the modal dialog closes.
                jTable.updateUI();

            }
        });
        deletejButton.setText(lb.gettable_delete());
        deletejButton.setName("deletejButton");
        setButtonSize(deletejButton);
        deletejButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // -1 means no row is selected, so the user only gets a prompt.
                int row = jTable.getSelectedRow();
                int i = 0;
                if (-1 == row) {
                    JUTPSOptionDialog.showConfirmDialog(
                        QuickLinkPanel.this,
                        lb.getprompt_3(),
                        lb.getprompt_0(), 0);
                } else {
                	Object[] obj ={lb.getTools_3_OK(),lb.getTools_3_Cancel()};
                	String message = lb.getprompt_5();
                	String title = lb.getprompt_0();
                	// Tools.showMessage returns the index of the chosen option in obj, so 0 means
                	// the first option, OK; any other result, including closing the dialog, keeps
                	// the row.
                	i=Tools.showMessage(QuickLinkPanel.this, message, title, Tools.pictureLevelRetroflexion(cb.getImages_mobileIcon()), obj,obj[0].toString());
                	if(i == 0)
                	{
                		// The row index is used directly on the model's data vector, which holds
                		// TableColData objects in display order.
                		TableColData tableColData = (TableColData) dataModel.getDataVector().get(row);
                		String name = tableColData.name;
                		// Removes the row from the table, then the Item with the same name from
                		// the file; the menu is rebuilt afterwards from the updated file.
                		dataModel.removeRow(row);
                		deleteNode(name);
                		if(quickAppFrame.quickLinkMenu != null)
                		{
                			addMenuItem();
                		}
                	}
                }
            }
        });
        editjButton.setText(lb.gettable_edit());
        editjButton.setName("editjButton");
        setButtonSize(editjButton);
        editjButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // With no row selected, the else branch only shows a prompt.
                int row = jTable.getSelectedRow();
                rowNum = row;
                if (-1 != row) {
                    PropIEDialog pd =
                        new PropIEDialog(appFrame, "editjButton", instance, lb.gettable_edit_title());
                    List tempList = null;
                    tempList = getTempList();
                    // The table row supplies the values; the file list is used only to match the
                    // name and read its edit flag.
                    TableColData tableColData = (TableColData) dataModel.getDataVector().get(row);
                    String name = tableColData.name;
                    nameEdit = name;
                    String type = tableColData.type;
                    String URL = tableColData.URL;
                    String para = tableColData.para;
                    String value1 = tableColData.value1;
                    String value2 = tableColData.value2;

                    PropIEDialog.nameTextField.setEnabled(true);
                    PropIEDialog.typeComboBox.setEnabled(true);
                    PropIEDialog.urlTextField.setEnabled(true);
                    PropIEDialog.jCheckBox.setEnabled(true);
                    PropIEDialog.jCheckBox1.setEnabled(true);
                    PropIEDialog.okButton.setEnabled(true);
                    pd.jAppPathButton.setEnabled(true);
                    // Looks up the Item whose name matches the row. Only the first match fills the
                    // dialog and shows it; if no Item matches, no dialog is shown.
                    for (int i = 0; i < tempList.size(); i++) {
                        HashMap map = (HashMap) tempList.get(i);
                        String namestr = map.get("name").toString();
                        String editflag = map.get("edit").toString();
                        if (name.equals(namestr)) {
                            PropIEDialog.nameTextField.setText(name);
                            PropIEDialog.typeComboBox.getModel().setSelectedItem(type);
                            PropIEDialog.urlTextField.setText(URL);
                            pd.AppParaTextField.setText(para);
                            // parseBoolean gives true only for "true" in any letter case, so
                            // "TRUE" ticks the box but "1" or "yes" leaves it clear.
                            boolean valueCheckBox1 = Boolean.parseBoolean(value1);
                            boolean valueCheckBox2 = Boolean.parseBoolean(value2);
                            PropIEDialog.jCheckBox.setSelected(valueCheckBox1);
                            PropIEDialog.jCheckBox1.setSelected(valueCheckBox2);
                            // An edit flag of "0" shows the values read-only, with OK disabled, so
                            // the entry cannot be saved.
                            if ("0".equals(editflag)) {
                                PropIEDialog.nameTextField.setEnabled(false);
                                PropIEDialog.typeComboBox.setEnabled(false);
                                PropIEDialog.urlTextField.setEnabled(false);
                                PropIEDialog.jCheckBox.setEnabled(false);
                                PropIEDialog.jCheckBox1.setEnabled(false);
                                PropIEDialog.okButton.setEnabled(false);
                                pd.jAppPathButton.setEnabled(false);
                            }
                            // The dialog is modal, so the table is refreshed only after it closes.
                            pd.setVisible(true);
                            jTable.updateUI();
                            return;
                        }
                    }
                } else {
                    JUTPSOptionDialog.showConfirmDialog(
                        QuickLinkPanel.this,
                        lb.getprompt_3(),
                        lb.getprompt_0(), 0);
                }
            }
        });
        // Rows 0 to 2 hold the buttons. panel1 has a vertical weight of 0.5, so it takes the spare
        // height below them and keeps them pushed upward.
        eastPanel.add(newjButton, new GridBagConstraints(0, 0, 1, 1, 0, 0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.NORTHEAST, new Insets(38, 6, 6, 4), 0, 0));
        eastPanel.add(deletejButton, new GridBagConstraints(0, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.NORTHEAST, new Insets(6, 6, 6, 4), 0, 0));
        eastPanel.add(editjButton, new GridBagConstraints(0, 2, 1, 1, 0, 0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.NORTHEAST, new Insets(6, 6, 6, 4), 0, 0));
        eastPanel.add(panel1, new GridBagConstraints(0, 2, 1, 1, 0, 0.5f,
                GridBagConstraints.NORTHEAST, GridBagConstraints.NORTHEAST, new Insets(6, 6, 6, 4), 0, 0));
        GetButtonBackground.setButtonBackground(newjButton);
        GetButtonBackground.setButtonBackground(deletejButton);
        GetButtonBackground.setButtonBackground(editjButton);
        return eastPanel;
    }

    /**
     * Sets all three sizes to 190 by 25 so the buttons stay the same width under GridBagLayout.
     */
    private void setButtonSize(JButton button) {
        button.setPreferredSize(new java.awt.Dimension(190, 25));
        button.setMaximumSize(new java.awt.Dimension(190, 25));
        button.setMinimumSize(new java.awt.Dimension(190, 25));

    }
    //* 表格事件处理 */

    class myListSelectionListener implements ListSelectionListener {

        /**
         * Disables Delete for rows whose file entry has delete equal to "0" and enables it
         * otherwise. Rows with no matching name leave the button as it was.
         */
        public void valueChanged(ListSelectionEvent e) {
            // getSelectedRow returns -1 when the selection is cleared, for example after a delete
            // or a model reset.
            int row = jTable.getSelectedRow();
            // 选中行被清空时不处理
            if (row == -1) {
                return;
            }
            // Column 0 holds the link name, which is matched against the name attribute in the
            // file.
            String nameItem = (String) jTable.getValueAt(row, 0);

            List tempList = null;
            tempList = getTempList();
            for (int i = 0; i < tempList.size(); i++) {
                HashMap map = (HashMap) tempList.get(i);
                String name = map.get("name").toString();
                String delete = map.get("delete").toString();

                // If several Items share the name, the last one in the file decides the button
                // state.
                if (nameItem.equals(name)) {
                    if ("0".equals(delete)) {
                        deletejButton.setEnabled(false);
                    } else {
                        deletejButton.setEnabled(true);
                    }
                }
            }

        }
    }

    /**
     * Returns one HashMap per Item node, keyed by the nine attribute names. It also sets
     * configXmlPath and comm, which the other file methods reuse.
     */
    public List getTempList() {
        List tempList = null;
        List temp = null;
        try {
            // Converts backslashes to forward slashes, so a class path like C:\app\classes
            // followed by "/" becomes C:/app/classes/.
            configXmlPath = Tools.getClassPath() + "/";
            //替换一下配置文件路径的格式。
            configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
            configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
            XMLTool.setImportExport(true);
            comm = new XMLTool(configXmlPath + "config/data/QuickLinkConfig.xml");

        } catch (Exception e) {
            QuickLinkPanel.log.error(e.toString());
        }
        // Reads Item nodes under every group, whereas delete, update and create target only the
        // group named quicklink.
        String xpath = "SysConfig/group/Item";
        String[] strPropertiesName = {
            "name", "type", "URL", "para", "value1", "value2", "delete", "edit", "visible"
        };
        tempList = comm.quertyNodePropertiesValueByPath(xpath, strPropertiesName);
        return tempList;
    }

    /**
     * Turns each Item map into a TableColData, replacing the numeric type with its localized
     * label: "0" internet, "1" application, "2" email.
     */
    public Vector getVectorValues() {
        List tempList = null;

        tempList = getTempList();
        Vector vecData = new Vector();
        String temp = "";
        for (int i = 0; i < tempList.size(); i++) {
            HashMap map = (HashMap) tempList.get(i);
            if ("0".equals(map.get("type").toString())) {
                temp = lb.gettab_internet();
            } else if ("1".equals(map.get("type").toString())) {
                temp = lb.gettab_application();
            } else if ("2".equals(map.get("type").toString())) {
                temp = lb.gettab_email();
            }
            // Argument order is name, type label, URL, para, value1, value2; the delete, edit and
            // visible attributes are not carried into the row.
            vecData.add(
                new TableColData(
                map.get("name").toString(),
                temp,
                map.get("URL").toString(),
                map.get("para").toString(),
                map.get("value1").toString(),
                map.get("value2").toString()));

        }
        return vecData;
    }

    /**
     * Reads the default delete, edit and visible values from SysConfig/attribute, returned in that
     * order, for stamping onto new or edited Items.
     */
    public String[] getAttribute() {

        try {
            XMLTool.setImportExport(true);
            // Uses the configXmlPath set earlier by getTempList.
            comm = new XMLTool(configXmlPath + "config/data/QuickLinkConfig.xml");
        } catch (Exception ex) {
            log.error("read QuickLinkConfig.xml fail : [" + ex.toString() + "]");
            ex.printStackTrace();
        }

        String modulePath = "SysConfig" + "/attribute";
        String delete = comm.getNodeValue(modulePath + "/delete");
        String edit = comm.getNodeValue(modulePath + "/edit");
        String visible = comm.getNodeValue(modulePath + "/visible");
        String[] element = { delete, edit, visible };
        return element;
    }

    /**
     * <p>
     * 方法说明 : 根据name删除节点
     * </p>
     *
     * @param str
     */
    public void deleteNode(String str) {
        // Reopens the file so the delete acts on its current contents.
        try {
            XMLTool.setImportExport(true);
            comm = new XMLTool(configXmlPath + "config/data/QuickLinkConfig.xml");
        } catch (Exception ex) {
            log.error("read QuickLinkConfig.xml fail : [" + ex.toString() + "]");
            ex.printStackTrace();
        }
        // Selects the Item by its name attribute inside the quicklink group; the name is inserted
        // between double quotes.
        String modulePath = "SysConfig/group[@name=\"quicklink\"]/Item[@name=\"" + str + "\"]";
        comm.deleteNode(modulePath);
    }

    /**
     * <p>
     * 方法说明 : 根据name更新配置文件中对应的节点属性值
     * </p>
     *
     * @param str
     * @param strPropertiesValue
     *            void
     */
    public void updateNode(String str, String[] strPropertiesValue) {
        // The names must stay in the same order as the values built in quickLinkPanelOKButton,
        // since the two arrays are paired by index.
        String[] strPropertiesNameItem = {
            "name", "type", "URL", "para", "value1", "value2", "delete", "edit", "visible"
        };
        try {
            XMLTool.setImportExport(true);
            comm = new XMLTool(configXmlPath + "config/data/QuickLinkConfig.xml");
        } catch (Exception ex) {
            log.error("read QuickLinkConfig.xml fail : [" + ex.toString() + "]");
            ex.printStackTrace();
        }
        // str is the old name, so a rename in the dialog updates the existing node instead of
        // adding a new one.
        String modulePath = "SysConfig/group[@name=\"quicklink\"]/Item[@name=\"" + str + "\"]";
        comm.updateNodeMultiPropertiesValue(modulePath, strPropertiesNameItem, strPropertiesValue);
    }

    /**
     *
     * @param eventSource
     */
    public void quickLinkPanelOKButton(String eventSource) {
    	// Collects the nine values from the static fields of the dialog and writes them to the
    	// file, either as a new Item or as an update of the one named nameEdit.
    	String[]  att=this.getAttribute();
        String[] element = { "", "", "", "", "", "", "", "", "" };
        element[0] = PropIEDialog.nameTextField.getText();
        element[1] = PropIEDialog.quicklinktype;
       
        element[2] = PropIEDialog.urlTextField.getText();
        // The para slot is always written as the literal "para", not taken from the dialog.
        element[3] = "para";
        boolean value1 = PropIEDialog.jCheckBox.isSelected();

        // Stores each checkbox as "true" or "false". Example: only the first box ticked gives
        // value1 "true" and value2 "false".
        Boolean bleanCheckBox1 = new Boolean(value1);
        String valueCheckBoxStr1 = bleanCheckBox1.toString();
        element[4] = valueCheckBoxStr1;
        boolean value2 = PropIEDialog.jCheckBox1.isSelected();
        Boolean bleanCheckBox2 = new Boolean(value2);
        String valueCheckBoxStr2 = bleanCheckBox2.toString();
        element[5] = valueCheckBoxStr2;
        // Slots 6 to 8 take the file defaults from getAttribute, so a saved entry carries the
        // default delete, edit and visible flags whatever it had before.
        element[6] = att[0];
        element[7] = att[1];
        element[8] = att[2];
        // Any other eventSource writes nothing but still rebuilds the menu.
        if ("newjButton".equals(eventSource)) {
            createIEConfigXML(element);
        } else if ("editjButton".equals(eventSource)) {
            updateNode(nameEdit,element);
        }
        // The menu is rebuilt only if the frame has created its quick-link menu.
        if(quickAppFrame.quickLinkMenu != null)
        {
        	addMenuItem();
        }

    }

    /**
     *重新添加快速链接项
     *
     */
    private void addMenuItem()
    {
    	 // Empties the menu, then adds one item per file entry in file order, so deleted or
    	 // renamed links do not linger.
    	 quickAppFrame.quickLinkMenu.removeAll();
         // getVectorValues rereads the file, so the menu reflects the write that just finished.
         Vector tempVector = getVectorValues();
         for (int i = 0; i < tempVector.size(); i++) {
             TableColData tableColData = (TableColData) tempVector.get(i);
             String name = tableColData.name;
             String typeMenuItem = tableColData.type;
             System.err.println("typeMenuItemtypeMenuItem="+typeMenuItem);
             if ("0".equals(typeMenuItem)) {
                 typeMenuItem = lb.gettab_internet();
             } else if ("1".equals(typeMenuItem)) {
                 typeMenuItem = lb.gettab_application();
             } else if ("2".equals(typeMenuItem)) {
                 typeMenuItem = lb.gettab_email();
             }
             String URL = tableColData.URL;
             String para=tableColData.para;
             // Each item shows the link name, with the URL as its tooltip.
             JMenuItem jMenuItem = new RTLJMenuItem(name);
             jMenuItem.setFont(new Font(null, Font.PLAIN, 12));
             jMenuItem.setBackground(Color.WHITE);
             jMenuItem.setToolTipText(URL);
             quickAppFrame.quickLinkMenu.add(jMenuItem);
             // The action is chosen by comparing the type label with the localized labels:
             // internet opens the URL, application runs the path with its para, and email takes
             // only the type.
             if(lb.gettab_internet().equals(typeMenuItem))
             {
                 jMenuItem.addActionListener(new IEMenuItemActionListener(typeMenuItem,URL));
             }
             else if(lb.gettab_application().equals(typeMenuItem))
             {
            	 jMenuItem.addActionListener(new AppMenuItemActionListener(typeMenuItem,URL,para));

             }
             else if(lb.gettab_email().equals(typeMenuItem))
             {
            	 jMenuItem.addActionListener(new EmailMenuItemActionListener(typeMenuItem));
             }
         }

    }

    /**
     * <p>
     * 方法说明 : 生成新建部分的XML
     * </p>
     *
     * @param strPropertiesValue
     *            void
     */
    public void createIEConfigXML(String[] strPropertiesValue) {
        // Names in the same order as the values built in quickLinkPanelOKButton.
        String[] strPropertiesNameItem = {
            "name", "type", "URL", "para", "value1", "value2", "delete", "edit", "visible"
        };
        try {
            XMLTool.setImportExport(true);
            comm = new XMLTool(configXmlPath + "config/data/QuickLinkConfig.xml");
        } catch (Exception ex) {
            log.error("read QuickLinkConfig.xml fail : [" + ex.toString() + "]");
            ex.printStackTrace();
        }
        try {
            // Adds a new Item child with all nine attributes to the quicklink group; an error is
            // only logged, and the caller continues to rebuild the menu.
            String modulePath = "SysConfig/group[@name=\"quicklink\"]";
            comm.createChildNodeMultiPropertiesValueByXpath(
                modulePath,
                "Item",
                strPropertiesNameItem,
                strPropertiesValue);
        } catch (Exception ex) {
            log.error("read IEConfig.xml fail : [" + ex.toString() + "]");
            ex.printStackTrace();
        }
    }

}
