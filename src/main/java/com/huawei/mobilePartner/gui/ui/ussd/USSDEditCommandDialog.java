/*
 * Shows the stored USSD commands in a modal two-column table of names and codes, lets the user
 * edit them and writes the result back through USSDEditCommand. The constructor builds the content
 * with init, which loads the rows, installs per-column text editors and key and mouse listeners,
 * and starts a polling MouseThread; the table is editable and a save button exists only when the
 * insert- or popup-mode editor flag reads "true". The fields row and column remember the last cell
 * checked for duplicates, and validateColumn or validateData set colseWindowsFlag to false on a
 * duplicate so the next save action returns early. Saving re-queries the commands and refills the
 * command combo boxes of USSDJPanel and USSDCommonDialog, and closing the window sets threadFlag
 * to false to end the thread.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.USSDEditCommand;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.rtl.RTLTableCellRenderer;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * <p>
 * Description:提供修改命令界面
 * </p>
 */ 
public class USSDEditCommandDialog extends JDialog
{

    /**
     * Replaced by this dialog in the constructor, so the dispose calls in the listeners close this
     * window; unlike the other fields, SAVE_BUTTON and DELETE are static and so are shared by
     * every instance.
     */
    public JDialog dialog = new JDialog();
    
    /** 滚动面板 */
    public JScrollPane scrollPane;
    
    /** 表格 */
    public JTable table;
    
    /** 标签 */
    public JLabel label;
    
    /** 保存 */
    public static JButton SAVE_BUTTON;
    
    /** 取消 */
    public JButton cancelButton;
    
    /** 面板 */
    public JPanel panel;
    
    /** 鼠标进入 */
    public boolean MouseEntered;
    
    /** key标志 */
    public boolean keyFlag = false;
    
    /** 删除 */
    public static boolean DELETE = false;
    
    /** lastRow */
    int lastRow;
    
    /** lastColumn */
    int lastColumn;
    
    /** 标记 */
    public boolean bl = true;
    
    /** row */
    public int row;
    
    /** column */
    public int column;
    
    /** 定义Thread */
    Thread thread;
    
    /** 标记： 控制线程的开启和关闭 */
    private volatile boolean threadFlag = true;
    
    /** 标志： 控制窗口的开启和关闭 */
    public boolean colseWindowsFlag = true;
    
    /** 是否显示TIP */
    boolean showDialogFlag = true;
    
    /**
     * 构造方法，初始化页面
     * 
     * @param frame 父窗口
     */
    public USSDEditCommandDialog(JFrame frame)
    {
        // The second argument makes the dialog modal, so the setVisible call at the end of the
        // constructor blocks until the dialog is disposed.
        super(frame, true);
        dialog = this;
        this.setTitle(USSDStaticVariable.lb.getIDC_TITLE_EDITCOMMAND());
        this.setModal(true);
        
        // The position is an offset of 100 and 120 pixels from the parent frame's corner, set
        // before the 700 by 500 size, and the centering helper is called only after both are set.
        this.setLocation(frame.getX() + 100, frame.getY() + 120);
        this.setSize(700, 500);
        
        // 设置窗口位置
        Tools.showWindowCenter(this);
        
        // init must run before the dialog is shown: it reads the commands, builds the table and
        // starts the polling thread, so that thread is already running when the window opens.
        this.setContentPane(init());
        this.getContentPane().setBackground(
                ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        // DISPOSE_ON_CLOSE makes closing through the title bar dispose the window, which fires
        // windowClosed below and so stops the polling thread, just like the cancel and save paths
        // that call dispose.
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.addWindowListener(new WindowAdapter()
        {
            
            /**
             * 窗口开启自动获得焦点，确保快捷方式可用
             */
            public void windowOpened(WindowEvent e)
            {
                // These checks repeat the ones in init that decide whether initSaveButton runs, so
                // focus goes to the save button only in the cases where init built one. The string
                // test ignores case, so "TRUE" or "True" enable editing while null or any other
                // text does not.
                if (USSDStaticVariable.getUSSDStaticVariableInstance()
                        .isPopupOrInsert())
                {
                    // 插入模式允许编辑command表时，保存按钮获得焦点
                    if (USSDStaticVariable.INSERT_EDITOR_ENABLE != null
                            && "true".equals(USSDStaticVariable.INSERT_EDITOR_ENABLE
                                    .toLowerCase()))
                    {
                        SAVE_BUTTON.grabFocus();
                    }
                    
                }
                else
                {
                    // 弹出模式允许编辑command表时，保存按钮获得焦点
                    if (USSDStaticVariable.POPUP_EDITOR_ENABLE != null
                            && "true".equals(USSDStaticVariable.POPUP_EDITOR_ENABLE
                                    .toLowerCase()))
                    {
                        SAVE_BUTTON.grabFocus();
                    }
                }
                
            }
            
            /**
             * 窗口关闭时停止鼠标线程
             */
            public void windowClosed(WindowEvent e)
            {
                // threadFlag is volatile, so MouseThread sees the change and leaves its loop after
                // at most one more 100 ms sleep.
                threadFlag = false;
            }
            
        });
        setResizable(false);
        // Because the dialog is modal, this call returns only after the dialog has been disposed,
        // so the constructor ends once the user has saved or cancelled.
        this.setVisible(true);
    }
    
    /**
     * 初始化表格
     * 
     * @return JPanel
     */
    public JPanel init()
    {
        
        // Builds the whole content panel and wires the table; every label comes from
        // USSDStaticVariable.lb, and the two editor flags decide whether the table can be edited
        // at all.
        label = new RTLJLabel(USSDStaticVariable.lb.getIDC_STATIC_CMDTIP());
        
        // 取消按钮： 取消修改Command界面，关闭当前界面
        cancelButton = new JButton(USSDStaticVariable.lb.getIDC_USSDCOMMAND_CANCEL());
        GetButtonBackground.setButtonBackground(cancelButton);
        
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Closes without saving; text typed so far lives only in this table model and is
                // dropped with the dialog, and windowClosed stops the polling thread.
                dialog.dispose();
            }
        });
        
        // 到数据表中读取已存在的Command命令
        USSDEditCommand command = new USSDEditCommand();
        // Each returned row becomes one table row in the order given; the header array below fixes
        // two columns, name first and code second, which all later code addresses as view columns
        // 0 and 1.
        Object[][] data = command.readCommand();
        // 表头
        Object[] houTou =
                { USSDStaticVariable.lb.getIDS_COMMAND_NAME(),
                        USSDStaticVariable.lb.getIDS_COMMAND_CODE() };
        // 表
        DefaultTableModel dtm = new DefaultTableModel(data, houTou);
        
        // DefaultTableModel reports every cell as editable, so whether editing is possible is
        // decided only by the table.setEnabled calls further down.
        table = new RTLJTable(dtm);
        
        // 禁止单元格选择
        table.setCellSelectionEnabled(false);
        // Only one row can be selected at a time; the key handling and the checks below always
        // work on the single selected row and column.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // 设置表格高度
        table.setRowHeight(26);
        
        table.revalidate();
        table.repaint();
        
        // 设置表格线
        table.setShowGrid(true);
        table.setGridColor(Color.black);
        
        // Started before the dialog is visible, the thread keeps polling until windowClosed sets
        // threadFlag to false; it copies live editor text into the model and updates the tooltip.
        MouseThread mt = new MouseThread();
        mt.start();
        
        table.addMouseListener(new MouseAdapter()
        {
            /**
             * 单击时 检测填写项是否重复
             */
            public void mousePressed(MouseEvent e)
            {
                // Checks the cell the user is leaving against the other rows; validateColumn
                // explains how the previous cell is tracked.
                validateColumn();
            }
            
        });
        
        table.addKeyListener(new KeyAdapter()
        {
            // strValue holds the text being built for the cell last typed into, and belongs to
            // this listener alone.
            String strValue = "";
            
            // These row and column fields shadow the dialog's own row and column, so inside this
            // listener they mean the last cell typed into, not the cell tracked by validateColumn.
            int row;
            
            int column;
            
            /**
             * 从键盘输入到表格中时的处理
             */
            public void keyTyped(KeyEvent e)
            {
                // keyPressed runs before keyTyped for the same keystroke, so this flag reflects
                // the current key. Tab, Backspace and Delete clear it, and control characters
                // (Escape, Enter, Ctrl combinations) are skipped, so they are never appended.
                if (keyFlag && !Character.isISOControl(e.getKeyChar()))
                {
                    // 如果表格新的“行”或者新的列“”被选中时候
                    if (table.getSelectedRow() != row
                            || table.getSelectedColumn() != column)
                    {
                        // 字符串长度清0
                        strValue = "";
                        
                        // Switching to another cell reloads strValue from that cell, so typing
                        // continues after its existing text: a cell holding "*10" becomes "*10#"
                        // when '#' is typed.
                        row = table.getSelectedRow();
                        column = table.getSelectedColumn();
                        
                        // 检查下面将要填充的是否为空，若为空，则保持其字符串长度不变
                        if (table.getValueAt(row, column) != null)
                        {
                            // 获得单元格上已有的字符并存入strValue中
                            strValue = (String) table.getValueAt(row, column);
                        }
                    }
                    
                    // 长度超过上限
                    if (strValue.length() >= USSDStaticVariable.COMMAND_LENGTH)
                    {
                        // Once the text has COMMAND_LENGTH characters, further keys are ignored,
                        // so this path never makes a cell longer than that.
                        return;
                    }
                    
                    // 获得表格上的合法字符并加入String类型的strValue中
                    strValue += e.getKeyChar();
                    // 将strValue的值填充到表格当前选中的区域
                    table.setValueAt(strValue, table.getSelectedRow(),
                            table.getSelectedColumn());
                }
                
                // 删除
                if (DELETE && table.getValueAt(row, column) != null
                        && table.getValueAt(row, column) != "")
                {
                    // Backspace case: keyPressed set DELETE and cleared keyFlag, so the append
                    // branch above was skipped, and here the selected cell loses its last
                    // character, e.g. "*10#" becomes "*10"; the length check keeps an empty string
                    // from being cut.
                    strValue = (String) table.getValueAt(
                            table.getSelectedRow(), table.getSelectedColumn());
                    // 长度
                    if (strValue.length() > 0)
                    {
                        strValue = strValue.substring(0, strValue.length() - 1);
                    }
                    table.setValueAt(strValue, table.getSelectedRow(),
                            table.getSelectedColumn());
                }
            }
            
            /**
             * 从键盘点击键盘按钮的时候
             */
            public void keyPressed(KeyEvent e)
            {
                // 提供Tab键的支持
                if (e.getKeyCode() == KeyEvent.VK_TAB)
                {
                    // Tab moves focus or selection, so neither appending nor deleting may run for
                    // the key event that follows.
                    keyFlag = false;
                    DELETE = false;
                }
                // 提供Esc键的支持
                else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
                {
                    // Escape only stops deleting; its key char is a control character, so the
                    // append branch skips it even if keyFlag is still set.
                    DELETE = false;
                }
                // 提供退格键的支持
                else if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
                {
                    // Backspace switches keyTyped to the trimming branch; keyFlag must be false so
                    // the backspace character is not also appended.
                    DELETE = true;
                    keyFlag = false;
                }
                // 提供Delete键的支持
                else if (e.getKeyCode() == KeyEvent.VK_DELETE)
                {
                    // 获得选择的行和列
                    int tempRow = table.getSelectedRow();
                    // The selection is read first because the same cell is reselected and put into
                    // edit mode after being emptied; the JTextField cast relies on the editor
                    // component installed for both columns below.
                    int tempColumn = table.getSelectedColumn();
                    
                    // 恢复初始值
                    table.setValueAt("", table.getSelectedRow(),
                            table.getSelectedColumn());
                    
                    // 设置选中列的覆盖
                    table.setColumnSelectionInterval(tempColumn, tempColumn);
                    // 设置选中行的覆盖
                    table.setRowSelectionInterval(tempRow, tempRow);
                    // 使选中的单元格进入编辑状态
                    table.editCellAt(tempRow, tempColumn);
                    
                    // 获得单元格的编辑框
                    JTextField textFiled = (JTextField) table.getCellEditor(
                            tempRow, tempColumn)
                            .getTableCellEditorComponent(table, "", true,
                                    tempRow, tempColumn);
                    // 获得焦点
                    textFiled.grabFocus();
                    
                    // Both flags are cleared so the Delete key's char is neither appended nor
                    // treated as a backspace in keyTyped.
                    keyFlag = false;
                    DELETE = false;
                }
                else
                {
                    // Any other key is treated as input for keyTyped, which skips control
                    // characters.
                    keyFlag = true;
                    DELETE = false;
                }
            }
            
            /**
             * 键盘释放时 检测焦点是否转移
             */
            public void keyReleased(KeyEvent e)
            {
                // Runs after each key, so moving to another cell with the arrows or Tab triggers
                // the duplicate check on the cell just left.
                validateColumn();
            }
            
        });
        
        // 获得表格信息。取得表格的长度
        int rowCount = table.getRowCount();
        
        for (int i = 0; i < rowCount; i++)
        {
            table.getCellEditor(rowCount, 0);
        }
        // JTable.getColumn finds the column by identifier, which here is the localized header text
        // from houTou, so this lookup must use the same string as the header array above.
        TableColumn tcm = table.getColumn(USSDStaticVariable.lb.getIDS_COMMAND_NAME());
        // 对于表格内积Command Name可编辑对象进行初始化设置
        tcm.setCellEditor(new DefaultCellEditor(
                new USSDTableEditorTextFiled(USSDStaticVariable.COMMAND_NAME_AND_CODE_LENGTH,
                        0)));
        // The code column gets the same length constant and arguments as the name column. Header
        // reordering is switched off below because validation and saving treat view column 0 as
        // name and 1 as code, and getValueAt and getSelectedColumn use view indexes.
        TableColumn tcm2 = table.getColumn(USSDStaticVariable.lb.getIDS_COMMAND_CODE());
        // 对于表格内积Command Code可编辑对象进行初始化设置
        tcm2.setCellEditor(new DefaultCellEditor(
                new USSDTableEditorTextFiled(
                        USSDStaticVariable.COMMAND_NAME_AND_CODE_LENGTH,
                        0)));
        // 设置表格内积表头
        table.getTableHeader().setDefaultRenderer(new USSDTableCellRenderer());
        // 设置表头列不可拖动
        table.getTableHeader().setReorderingAllowed(false);
        // 设置单元格渲染器
        table.setDefaultRenderer(table.getColumnClass(0),
                new RTLTableCellRenderer());
        
        // 为当前表格添加滚动面板
        scrollPane = new RTLJScrollPane(table);
        // 设置滚动条策略
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // With the vertical bar always shown, the viewport width does not change as the row count
        // grows past the visible area.
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        // The HScrollBarUI look is applied to both bars except on Mac OS X or when the custom skin
        // is enabled, where the default look stays.
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
                && !SkinCustomVariable.skin_type
                        .equalsIgnoreCase("skin_custom_enable"))
        {
            JScrollBar jsbVertical = scrollPane.getVerticalScrollBar();
            JScrollBar jsbHorizontal = scrollPane.getHorizontalScrollBar();
            jsbVertical.setUI(new HScrollBarUI());
            jsbHorizontal.setUI(new HScrollBarUI());
        }
        // 如果是插入模式或弹出模式
        if (USSDStaticVariable.getUSSDStaticVariableInstance().isPopupOrInsert())
        {
            // 如果禁用插入模式的，不允许编辑command表
            if (USSDStaticVariable.INSERT_EDITOR_ENABLE != null
                    && "true".equals(USSDStaticVariable.INSERT_EDITOR_ENABLE
                            .toLowerCase()))
            {
                // initSaveButton creates a new static SAVE_BUTTON each time it runs; it has to run
                // before the layout code below adds that button to the panel.
                initSaveButton();
            }
            else
            {
                // With editing off, the whole table is disabled and no save button is made,
                // leaving cancel as the only way out; SAVE_BUTTON keeps whatever an earlier dialog
                // assigned but is not added here.
                table.setEnabled(false);
            }
        }
        else
        {
            // 如果禁用弹出模式的，不允许编辑command表
            if (USSDStaticVariable.POPUP_EDITOR_ENABLE != null
                    && "true".equals(USSDStaticVariable.POPUP_EDITOR_ENABLE
                            .toLowerCase()))
            {
                // Popup mode checks its own flag but has the same outcome: a new save button and
                // an editable table.
                initSaveButton();
            }
            else
            {
                table.setEnabled(false);
            }
        }
        
        // 布局文件
        GridBagConstraints c;
        panel = new RTLJPanel();
        GridBagLayout grid = new GridBagLayout();
        panel.setLayout(grid);
        // Row 0: the scroll pane spans all ten grid columns and is the only component with
        // vertical weight, so it takes the extra height, with 30 px margins left and right.
        c =
                new GridBagConstraints(0, 0, 10, 1, 1.0, 1.0,
                        GridBagConstraints.NORTH, GridBagConstraints.BOTH,
                        new Insets(20, 30, 0, 30), 0, 0);
        grid.setConstraints(scrollPane, c);
        panel.add(scrollPane);
        
        // Row 1: the tip label, anchored west and stretched horizontally with the same 30 px left
        // margin.
        c =
                new GridBagConstraints(0, 1, 10, 1, 0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(10, 30, 0, 0),
                        0, 0);
        grid.setConstraints(label, c);
        panel.add(label);
        
        // spaceW becomes the cancel button's left inset: 20 px when a save button sits to its
        // left, 330 px when there is none, so cancel stays near the right edge in both layouts.
        int spaceW = 0;
        // 如果是插入模式
        if (USSDStaticVariable.getUSSDStaticVariableInstance().isPopupOrInsert())
        {
            // 如果禁用插入模式的，不允许编辑command表
            if (USSDStaticVariable.INSERT_EDITOR_ENABLE != null
                    && "true".equals(USSDStaticVariable.INSERT_EDITOR_ENABLE
                            .toLowerCase()))
            {
                // Row 2: the save button takes grid columns 0 to 4 with a 220 px left inset.
                c =
                        new GridBagConstraints(0, 2, 5, 1, 1.0, 0.0,
                                GridBagConstraints.WEST,
                                GridBagConstraints.HORIZONTAL, new Insets(10,
                                        220, 10, 0), 0, 0);
                grid.setConstraints(SAVE_BUTTON, c);
                panel.add(SAVE_BUTTON);
                spaceW = 20;
            }
            else
            {
                // 空白
                spaceW = 330;
            }
        }
        else
        {
            // 如果禁用弹出模式的，不允许编辑command表
            if (USSDStaticVariable.POPUP_EDITOR_ENABLE != null
                    && "true".equals(USSDStaticVariable.POPUP_EDITOR_ENABLE
                            .toLowerCase()))
            {
                c =
                        new GridBagConstraints(0, 2, 5, 1, 1.0, 0.0,
                                GridBagConstraints.WEST,
                                GridBagConstraints.HORIZONTAL, new Insets(10,
                                        220, 10, 0), 0, 0);
                grid.setConstraints(SAVE_BUTTON, c);
                panel.add(SAVE_BUTTON);
                spaceW = 20;
            }
            else
            {
                // 空白
                spaceW = 330;
            }
        }
        
        // Cancel takes grid columns 8 and 9, anchored east with a 30 px right margin; its left
        // inset comes from spaceW.
        c =
                new GridBagConstraints(8, 2, 2, 1, 0.75, 0.0,
                        GridBagConstraints.EAST,
                        GridBagConstraints.HORIZONTAL, new Insets(10, spaceW,
                                10, 30), 0, 0);
        grid.setConstraints(cancelButton, c);
        panel.add(cancelButton);
        
        return panel;
    }
    
    /**
     * 初始化保存按钮
     */
    public void initSaveButton()
    {
        // 保存按钮： 保存修改的Command命令
        USSDEditCommandDialog.SAVE_BUTTON = new JButton(USSDStaticVariable.lb.getIDC_USSDCOMMAND_SAVE());
        // The mouse listener and the action listener added below work as a pair, because a
        // button's mousePressed arrives before the action that is fired on release.
        GetButtonBackground.setButtonBackground(USSDEditCommandDialog.SAVE_BUTTON);
        
        SAVE_BUTTON.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                // validateColumn or validateData clear this flag when they find a duplicate; the
                // click that found it only re-arms the flag and saves nothing, so the user must
                // click again.
                if (!colseWindowsFlag)
                {
                    colseWindowsFlag = true;
                    return;
                }
                
                new USSDEditCommand();
                
                // 检查填写的NAME和CODE是否为空
                int rowCount = table.getRowCount();
                // One String pair per table row; rows with both cells blank keep null entries, and
                // blank cells accepted after a "Yes" answer stay null too.
                String[][] strCommand = new String[rowCount][2];
                for (int i = 0; i < rowCount; i++)
                {
                    // A row is skipped only when name and code are both null or whitespace; a row
                    // with just one of them filled goes through the checks below.
                    if (!((table.getValueAt(i, 0) == null || ""
                            .equals(table.getValueAt(i, 0).toString().trim())) && (table
                            .getValueAt(i, 1) == null || ""
                            .equals(table.getValueAt(i, 1).toString().trim()))))
                    {
                        if (table.getValueAt(i, 0) != null
                                && !"".equals(table.getValueAt(i, 0)
                                        .toString().trim()))
                        {
                            strCommand[i][0] = table.getValueAt(i, 0).toString();
                        }
                        else
                        {
                            int value = 0;
                            // Once the user has answered "Yes", showDialogFlag stays false for
                            // this dialog, value keeps its default 0, and every later blank cell
                            // is accepted without asking.
                            if (showDialogFlag)
                            {
                                value = JUTPSOptionDialog
                                        .showCheckDialog(
                                                dialog,
                                                USSDStaticVariable.lb.getIDC_CMDEDIT_SAVETIP(),
                                                USSDStaticVariable.lb.getUssd());
                            }
                            // 0 means continue saving: the dialog closes and the pairs collected
                            // so far are saved; continue then skips this row's code, so a row ("",
                            // "*2#") is stored as two nulls. The loop still runs, and the full
                            // array is saved again at the end.
                            if (value == 0)
                            {
                                showDialogFlag = false;
                                dialog.dispose();
                                saveCommonCommond(strCommand);
                                continue;
                            }
                            else if (value == 1)
                            {
                                // 1 means stop: row and column are set to the blank cell so
                                // validateColumn tracks it, and the cell is put into edit mode
                                // with focus before returning without saving. Any other return
                                // value takes neither branch, and the row's code is checked next.
                                column = 0;
                                row = i;
                                table.setColumnSelectionInterval(0, 0);
                                // 设置选中行的覆盖
                                table.setRowSelectionInterval(i, i);
                                // 使选中的单元格进入编辑状态
                                table.editCellAt(i, 0);
                                // 获得单元格的编辑框
                                JTextField textFiled = (JTextField) table
                                        .getCellEditor(i, 0)
                                        .getTableCellEditorComponent(table, "",
                                                true, i, 0);
                                // 获得焦点
                                textFiled.grabFocus();
                                return;
                            }
                            
                        }
                        if (table.getValueAt(i, 1) != null
                                && !"".equals(table.getValueAt(i, 1)
                                        .toString().trim()))
                        {
                            strCommand[i][1] = table.getValueAt(i, 1).toString();
                        }
                        else
                        {
                            int value = 0;
                            if (showDialogFlag)
                            {
                                value =
                                        JUTPSOptionDialog
                                                .showCheckDialog(
                                                        dialog,
                                                        USSDStaticVariable.lb
                                                                .getIDC_CMDEDIT_SAVETIP(),
                                                        USSDStaticVariable.lb
                                                                .getUssd());
                            }
                            // Yes 继续保存
                            if (value == 0)
                            {
                                // Same "Yes" handling for a blank code; there is no continue, so
                                // the loop moves on to the next row, and ("B", "") is stored as
                                // {"B", null}.
                                showDialogFlag = false;
                                dialog.dispose();
                                saveCommonCommond(strCommand);
                            }
                            // No 停止保持并进入修改状态
                            else if (value == 1)
                            {
                                // "No" on a blank code selects and edits that row's code cell and
                                // ends the save.
                                column = 1;
                                row = i;
                                table.setColumnSelectionInterval(1, 1);
                                // 设置选中行的覆盖
                                table.setRowSelectionInterval(i, i);
                                // 使选中的单元格进入编辑状态
                                table.editCellAt(i, 1);
                                // 获得单元格的编辑框
                                JTextField textFiled = (JTextField) table
                                        .getCellEditor(i, 1)
                                        .getTableCellEditorComponent(table, "",
                                                true, i, 1);
                                // 获得焦点
                                textFiled.grabFocus();
                                return;
                            }
                            
                        }
                    }
                }
                
                // Reached unless a "No" answer returned early: the collected pairs are saved,
                // which after a "Yes" repeats an earlier save with the remaining rows filled in,
                // and the dialog closes.
                saveCommonCommond(strCommand);
                
                // 退出
                dialog.dispose();
            }
            
        });
        
        // 按下SAVE按钮时检测是否重复
        SAVE_BUTTON.addMouseListener(new MouseAdapter()
        {
            /**
             * 检测是否重复
             */
            public void mousePressed(MouseEvent e)
            {
                validateData();
            }
            
        });
        
    }
    
    /**
     * 保存更改过的值
     * 
     * @param strCommand command
     */
    private void saveCommonCommond(String[][] strCommand)
    {
        // 到数据表中保存已更改的Command命令
        USSDEditCommand temp = new USSDEditCommand();
        // Writes the pairs, then reads the commands back with queryCommand, so the shared value in
        // USSDStaticVariable and the combo boxes reflect the queried data rather than the table.
        temp.saveCommand(strCommand);
        
        // 重新查询
        USSDEditCommand command2 = new USSDEditCommand();
        String[][] str = command2.queryCommand();
        // 动态变量赋值
        USSDStaticVariable.getUSSDStaticVariableInstance().setStrCommandValue(
                str);
        // These combo boxes are static fields of other windows and may be null when those windows
        // have not built them, hence the checks; each is emptied and refilled with column 0 of
        // every queried row, the command names.
        if (USSDJPanel.USSD_COMMAND_COMBOBOX != null)
        {
            // 删除原有多余项
            USSDJPanel.USSD_COMMAND_COMBOBOX.removeAllItems();
            // 填写值
            for (int j = 0; j < str.length; j++)
            {
                // 添加当前项目至下拉框中
                USSDJPanel.USSD_COMMAND_COMBOBOX.addItem(str[j][0]);
            }
            USSDJPanel.USSD_COMMAND_COMBOBOX.setSelectedItem("");
        }
        
        if (USSDCommonDialog.COMMON_COMBOBOX != null)
        {
            // 删除原有多余项
            USSDCommonDialog.COMMON_COMBOBOX.removeAllItems();
            // 填写值
            for (int k = 0; k < str.length; k++)
            {
                // 添加当前项目至下拉框中
                USSDCommonDialog.COMMON_COMBOBOX.addItem(str[k][0]);
            }
            USSDCommonDialog.COMMON_COMBOBOX.setSelectedItem("");
        }
    }
    
    /**
     * 离开单元格时检测其内容是否与其他行重复
     */
    public void validateColumn()
    {
        // bl is true only before the first call, so the first event just records the selected cell
        // as the one to watch.
        if (bl)
        {
            column = table.getSelectedColumn();
            row = table.getSelectedRow();
            bl = false;
        }
        // Nothing is checked while the selection stays on the watched cell; the check runs only
        // after the user has moved to another cell.
        if (row != table.getSelectedRow() || column != table.getSelectedColumn())
        {
            // 如果离开的单元格是Command Name
            if (column == 0)
            {
                // Blank names are never reported as duplicates. The value is compared with
                // String.equals against the name of every other row, so case and spaces count:
                // "Balance" and "balance" differ.
                if (table.getValueAt(row, column) != null
                        && !"".equals(table.getValueAt(row, column).toString()
                                .trim()))
                {
                    // 获得当前选定的Command Name值
                    String newValue = (String) table.getValueAt(row, column);
                    // 获得行数
                    int rowCount = table.getRowCount();
                    
                    for (int i = 0; i < rowCount; i++)
                    {
                        if (i == row)
                        {
                            continue;
                        }
                        // 获得新比较的值
                        String oldValue = (String) table.getValueAt(i, 0);
                        
                        // Example: rows named "A" and "B"; the user changes row 1 to "A" and
                        // clicks row 0. The watched cell (1, 0) differs from the selection (0, 0),
                        // row 0 holds "A", so the prompt shows and the selection returns to (1,
                        // 0).
                        if (newValue.equals(oldValue))
                        {
                            // 弹出提示框
                            String strContent = USSDStaticVariable.lb.getIDC_CMDEDIT_EXISTTIP();
                            strContent = structString(strContent, 0);
                            PinPrompt.showConfirmDialog(
                                    this,
                                    strContent,
                                    USSDStaticVariable.lb
                                            .getIDS_PROMPT_CAPTION(),
                                    0);
                            // Clearing the flag makes the next save action return early; row and
                            // column are not moved, so the same cell is checked again on the next
                            // mouse or key event.
                            colseWindowsFlag = false;
                            // 恢复选中的Command
                            // Name输入栏为选中模式
                            table.setColumnSelectionInterval(column, column);
                            table.setRowSelectionInterval(row, row);
                            table.editCellAt(row, column);
                            // 获得单元格的编辑框
                            JTextField textFiled = (JTextField) table
                                    .getCellEditor(row, column)
                                    .getTableCellEditorComponent(table,
                                            newValue, true, row, column);
                            // 获得焦点
                            textFiled.grabFocus();
                            return;
                        }
                    }
                }
            }
            else if (column == 1)
            {
                // Same check for the code column, comparing against column 1 of every other row.
                if (table.getValueAt(row, column) != null
                        && !"".equals(table.getValueAt(row, column).toString()
                                .trim()))
                {
                    // 获得当前选定的Command Code值
                    String newValue = (String) table.getValueAt(row, column);
                    // 获得行数
                    int rowCount = table.getRowCount();
                    
                    for (int i = 0; i < rowCount; i++)
                    {
                        if (i == row)
                        {
                            continue;
                        }
                        // 获得新比较的值
                        String oldValue = (String) table.getValueAt(i, 1);
                        
                        if (newValue.equals(oldValue))
                        {
                            // 弹出提示框
                            String strContent = USSDStaticVariable.lb.getIDC_CMDEDIT_EXISTTIP();
                            strContent = structString(strContent, 1);
                            PinPrompt.showConfirmDialog(
                                    this,
                                    strContent,
                                    USSDStaticVariable.lb
                                            .getIDS_PROMPT_CAPTION(),
                                    0);
                            colseWindowsFlag = false;
                            // 恢复选中的Command
                            // Code输入栏为选中模式
                            table.setColumnSelectionInterval(column, column);
                            table.setRowSelectionInterval(row, row);
                            table.editCellAt(row, column);
                            // 获得单元格的编辑框
                            JTextField textFiled = (JTextField) table
                                    .getCellEditor(row, column)
                                    .getTableCellEditorComponent(table,
                                            newValue, true, row, column);
                            // 获得焦点
                            textFiled.grabFocus();
                            return;
                        }
                    }
                }
            }
        }
        // No duplicate or no move: saving is re-armed and the currently selected cell becomes the
        // watched one, which is -1, -1 when nothing is selected.
        colseWindowsFlag = true;
        row = table.getSelectedRow();
        column = table.getSelectedColumn();
    }
    
    /**
     * 检测当前单元格内容是否与其他行重复
     */
    public void validateData()
    {
        // 如果离开的单元格是Command Name
        if (column == 0)
        {
            // Runs on mousePressed of the save button, before its action. Unlike validateColumn,
            // it checks the watched cell whether or not the selection has moved, because the user
            // may click save without leaving the edited cell; with a column other than 0 or 1, it
            // only re-arms the flag.
            if (table.getValueAt(row, column) != null
                    && !"".equals(table.getValueAt(row, column).toString()
                            .trim()))
            {
                // 获得当前选定的Command Name值
                String newValue = (String) table.getValueAt(row, column);
                // 获得行数
                int rowCount = table.getRowCount();
                
                for (int i = 0; i < rowCount; i++)
                {
                    if (i == row)
                    {
                        continue;
                    }
                    // 获得新比较的值
                    String oldValue = (String) table.getValueAt(i, 0);
                    
                    if (newValue.equals(oldValue))
                    {
                        // 弹出提示框
                        String strContent = USSDStaticVariable.lb.getIDC_CMDEDIT_EXISTTIP();
                        // The localized duplicate tip gets the name column's header filled into
                        // its placeholders.
                        strContent = structString(strContent, 0);
                        PinPrompt.showConfirmDialog(this, strContent,
                                USSDStaticVariable.lb.getIDS_PROMPT_CAPTION(),
                                0);
                        
                        colseWindowsFlag = false;
                        
                        // 恢复选中的Command Name输入栏为选中模式
                        table.setColumnSelectionInterval(column, column);
                        table.setRowSelectionInterval(row, row);
                        table.editCellAt(row, column);
                        // 获得单元格的编辑框
                        JTextField textFiled = (JTextField) table.getCellEditor(
                                row, column).getTableCellEditorComponent(table,
                                newValue, true, row, column);
                        // 获得焦点
                        textFiled.grabFocus();
                        return;
                    }
                }
            }
        }
        // Second check, for the code column, against column 1 of every other row.
        if (column == 1)
        {
            if (table.getValueAt(row, column) != null
                    && !"".equals(table.getValueAt(row, column).toString()
                            .trim()))
            {
                // 获得当前选定的Command Code值
                String newValue = (String) table.getValueAt(row, column);
                // 获得行数
                int rowCount = table.getRowCount();
                
                for (int i = 0; i < rowCount; i++)
                {
                    if (i == row)
                    {
                        continue;
                    }
                    // 获得新比较的值
                    String oldValue = (String) table.getValueAt(i, 1);
                    
                    if (newValue.equals(oldValue))
                    {
                        // 弹出提示框
                        String strContent = USSDStaticVariable.lb.getIDC_CMDEDIT_EXISTTIP();
                        strContent = structString(strContent, 1);
                        PinPrompt.showConfirmDialog(this, strContent,
                                USSDStaticVariable.lb.getIDS_PROMPT_CAPTION(),
                                0);
                        
                        colseWindowsFlag = false;
                        
                        // 恢复选中的Command
                        // Code输入栏为选中模式
                        table.setColumnSelectionInterval(column, column);
                        table.setRowSelectionInterval(row, row);
                        table.editCellAt(row, column);
                        // 获得单元格的编辑框
                        JTextField textFiled = (JTextField) table.getCellEditor(
                                row, column).getTableCellEditorComponent(table,
                                newValue, true, row, column);
                        // 获得焦点
                        textFiled.grabFocus();
                        return;
                    }
                }
            }
        }
        // No duplicate found, so the action fired on release may save.
        colseWindowsFlag = true;
    }
    
    /**
     * 将提示文本中的%s替换为对应的列名
     * 
     * @param text : 提示文本
     * @param index : 列索引（0为名称，1为代码）
     * @return 替换后的文本
     */
    public String structString(String text, int index)
    {
        // 错误提示前拼装
        if (text != null)
        {
            // Replaces each "%s" in the tip with the localized header of the given column, one at
            // a time from the left; e.g. "%s already exists" with index 1 becomes the code header
            // followed by " already exists". Callers here pass only 0 or 1, and null text is
            // returned as null.
            while (text.indexOf("%s") != -1)
            {
                if (index == 1)
                {
                    text =
                            text.replaceFirst("%s",
                                    USSDStaticVariable.lb.getIDS_COMMAND_CODE());
                }
                else if (index == 0)
                {
                    text =
                            text.replaceFirst("%s",
                                    USSDStaticVariable.lb.getIDS_COMMAND_NAME());
                }
            }
        }
        return text;
    }
    
    /**
     * <p>
     * Description:线程_鼠标移动到表格时 可以根据每个单元格的内容不同选择显示
     * </p>
     */
    class MouseThread extends Thread
    {
        /**
         * 重载Run方法
         */
        public void run()
        {
            // Polls every 100 ms until windowClosed clears threadFlag. Each pass first copies the
            // text of a focused editor into the model, then sets the table tooltip to the value
            // under the mouse.
            while (threadFlag)
            {
                // While a cell is being edited, its editor component is a child of the JTable, so
                // scanning the table's children finds the active text field.
                Component cc[] = table.getComponents();
                for (int i = 0; i < cc.length; i++)
                {
                    if (cc[i].isFocusOwner())
                    {
                        if (cc[i] instanceof JTextField)
                        {
                            // The text is copied only when the edited cell is also the selected
                            // one, so the model follows typing before the editor is committed, and
                            // the save and duplicate checks read current text.
                            if ((table.getEditingRow() == table
                                    .getSelectedRow() && table
                                    .getEditingColumn() == table
                                    .getSelectedColumn()))
                            {
                                table.setValueAt(((JTextField) cc[i]).getText(),
                                        table.getSelectedRow(), table
                                                .getSelectedColumn());
                            }
                        }
                    }
                }
                // getMousePosition returns null when the pointer is outside the table, which
                // leaves the last tooltip in place.
                Point p = table.getMousePosition();
                String str = null;
                if (p != null)
                {
                    // This test passes for every non-null value and also for null, since "" never
                    // equals null; a null cell therefore sets the tooltip to null, which removes
                    // it.
                    if (table.getValueAt(table.rowAtPoint(p), table
                            .columnAtPoint(p)) != null
                            || !""
                                    .equals(table.getValueAt(table
                                            .rowAtPoint(p), table
                                            .columnAtPoint(p))))
                    {
                        str =
                                (String) table.getValueAt(
                                        table.rowAtPoint(p), table
                                                .columnAtPoint(p));
                        table.setToolTipText(str);
                    }
                }
                
                try
                {
                    Thread.sleep(100);
                }
                catch (InterruptedException e)
                {
                    // An interrupt is only printed; the loop ends solely through threadFlag.
                    e.printStackTrace();
                }
            }
        }
    }
    
}
