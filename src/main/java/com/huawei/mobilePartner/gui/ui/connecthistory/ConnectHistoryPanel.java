/*
 * Shows the network connection history as a table above a read-only hint area, stacked in a
 * vertical split pane. The table model comes from
 * ConnectHistoryManage.getNetInfoModel("root/local"). That same manager carries out deletes from
 * the Delete key and from the right-click menu. Right-clicks first adjust the selection so the
 * popup acts on the clicked row. The constructor registers the panel with RestoreExecute so that
 * refreshUI can later reload the model and hide the id column again, and getInstance keeps one
 * shared panel in a static field.
 */
package com.huawei.mobilePartner.gui.ui.connecthistory;

import com.huawei.mobilePartner.business.connecthistory.ConnectHistoryManage;
import com.huawei.mobilePartner.common.interfaces.RestoreExecute;
import com.huawei.mobilePartner.common.interfaces.RestoreRefreshUIInterf;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJMenuItem;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJPopupMenu;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJSplitPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.rtl.RTLTableCellRenderer;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.KJTableCellRenderer;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * 网络连接记录类 UI<br>
 */
public class ConnectHistoryPanel extends RTLJPanel implements RestoreRefreshUIInterf
{
    
    /**
     * Supplies the table model and carries out single and full deletes; the table's key listener
     * and both popup items call this one instance.
     */
    ConnectHistoryManage connectHistoryManage = new ConnectHistoryManage();
    
    // 列表类
    public JTable boxTable = new RTLJTable();
    
    // 底部提示信息
    public static JTextArea clewTextArea = null;
    
    // 菜单项
    public JPopupMenu popMenu;
    
    private LogConfig log = Log.getLog(ConnectHistoryPanel.class);
    
    private static CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * Image directory under the class path, built in the constructor; nothing else in this file
     * reads it.
     */
    public String path = "";
    
    private XMLTool xmltool = null;
    
    public AppFrame appFrame;
    
    /**
     * Filled lazily by getInstance; panels created directly through the public constructor are not
     * stored here.
     */
    public static ConnectHistoryPanel connectHistoryPanel = null;
    
    /**
     * Shared menu items; getPopMenu sets their text and adds a listener each time it runs, and the
     * constructor reaches it once through getBoxTablePanel.
     */
    public JMenuItem menuItemDelete = new RTLJMenuItem();
    
    public JMenuItem menuItemDeleteAll = new RTLJMenuItem();
    
    // 列表和底部提示的分割面板
    public RTLJSplitPane connectHistorySplitPane = null;
    
    // 列表模型
    public TelBookTableModel connectHistoryTableModel = new TelBookTableModel();
    
    //滚动面板
    public JScrollPane contentPanel = null;
    
    //列表面板
    public JScrollPane boxTablePanel = null;
    
    //底部面板
    public JPanel bottomnPanel = null;

    /**
     * 获取单例
     * 
     * @return ConnectHistoryPanel
     */
    public static ConnectHistoryPanel getInstance(){
        
        // Created on the first call against the main AppFrame; later calls return the same panel.
        if (connectHistoryPanel == null){
            connectHistoryPanel = new ConnectHistoryPanel(AppFrame.getInstance());
        }
        
        return connectHistoryPanel;
    }
    
   /**
    * 主面板初始化
    *
    * @param appFrame   主窗口
    */
    public ConnectHistoryPanel(AppFrame appFrame){
        this.appFrame = appFrame;
        
        setName("connectHistory");
        
        XMLTool.setImportExport(true);
        xmltool = new XMLTool();
        
        // Builds the image directory path, then runs TextUtil.replaceStr1 on it twice: first with
        // a backslash-slash sequence, then with a lone backslash, each paired with "/".
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        
        // 主面板初始化
        setLayout(new BorderLayout());
        
        // 透明
        setOpaque(false);
        
        // 设置面板的边框及外观
        setBorder(new MatteBorder(6, 4, 6, 4, ChangeColor.getColor(cb.getPanel_border())));
        setLayout(new BorderLayout());
        
        // 初始化上下分割面板
        connectHistorySplitPane = new com.huawei.mobilePartner.gui.ui.rtl.RTLJSplitPane(JSplitPane.VERTICAL_SPLIT);
        connectHistorySplitPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
        
        // 初始化列表
        boxTablePanel = this.getBoxTablePanel();
        
        //底部面板
        bottomnPanel = this.getBottomnPanel();
        
        // 设置分割条
        connectHistorySplitPane.setDividerLocation(0.5);
        connectHistorySplitPane.setDividerSize(4);
        // With weight 0.95, extra height is split 95 to 5 between table and hint area: growing the
        // window by 100 pixels adds about 95 to the table and 5 to the hint.
        connectHistorySplitPane.setResizeWeight(0.95);
        
        // 上方面板添加
        connectHistorySplitPane.setTopComponent(boxTablePanel);
        
        // 下方面板添加
        connectHistorySplitPane.setBottomComponent(bottomnPanel);
        
        // 背景色
        connectHistorySplitPane.setBackground(bottomnPanel.getBackground());
        
        // 边框设置
        connectHistorySplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        
        add(connectHistorySplitPane);
        
        
        //设置主面板背景颜色 
        setBackground(new Color(221,241,255));
        
        // The panel implements RestoreRefreshUIInterf, and registering hands it to the
        // RestoreExecute singleton; refreshUI is the method it exposes for reloading the table.
        RestoreExecute execute = RestoreExecute.getInstance();
        
        execute.register(this);
    }
    
    /**
     * <p>
     * Title:连接记录界面的底部面板
     * </p>
     * <p>
     * Description:此方法主要作用是负责初始化连接记录界面的底部提示面板
     * </p>
     */
    private JPanel getBottomnPanel(){
        // Assigns the field as well as returning the panel; clewTextArea is static, so every panel
        // built overwrites the shared reference.
        bottomnPanel = new RTLJPanel();
        bottomnPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
        bottomnPanel.setLayout(new BorderLayout());
        // Three rows by ten columns, read-only and unwrapped, holding the operation hint text from
        // the language bean.
        clewTextArea = new RTLJTextArea(3, 10);
        clewTextArea.setText(lb.getOperation_2_Clew());
        clewTextArea.setEditable(false);
        clewTextArea.setLineWrap(false);
        clewTextArea.setWrapStyleWord(false);
        clewTextArea.setBounds(new Rectangle(10, 5, 200, 25));
        bottomnPanel.add(clewTextArea, BorderLayout.WEST);
        bottomnPanel.setBackground(clewTextArea.getBackground());
        // Any layout style other than LTR (case-insensitive) moves the hint from the west edge to
        // the east edge.
        if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
        {
            bottomnPanel.remove(clewTextArea);
            bottomnPanel.add(clewTextArea, BorderLayout.EAST);
        }
        return bottomnPanel;
    }
    
    /**
     * 连接记录列表面板
     * @return 连接记录列表面板
     */
    private JScrollPane getBoxTablePanel()
    {
       
        // 初始化模型
        connectHistoryTableModel = connectHistoryManage.getNetInfoModel("root/local");
        
        // The model loaded for the "root/local" node replaces the empty TelBookTableModel the
        // field started with.
        boxTable.setModel(connectHistoryTableModel);
        // Removing the "id" column only hides it from the view; the model keeps it.
        // JTable.getColumn throws IllegalArgumentException if no column has that identifier. After
        // removal the indexes shift, so 1 and 2 below are the second and third visible columns.
        boxTable.getColumnModel().removeColumn(boxTable.getColumn("id"));
        boxTable.getColumnModel().getColumn(1).setPreferredWidth(160);
        boxTable.getColumnModel().getColumn(2).setPreferredWidth(160);
        //不显示网格线
        boxTable.setShowGrid(false);
        boxTable.setAutoscrolls(false);
        boxTable.setColumnSelectionAllowed(false);
        boxTable.setShowHorizontalLines(false);
        boxTable.setShowVerticalLines(false);
        
        boxTable.getTableHeader().setDefaultRenderer(new KJTableCellRenderer());
        // 非自定义皮肤时，设置从右到左的表格渲染器
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            // The right-to-left renderer is installed for the class of column 0, only for
            // non-custom skins and only when more than two columns remain visible.
            if (boxTable.getColumnCount() > 2)
            {
                boxTable.setDefaultRenderer(boxTable.getColumnClass(0), new RTLTableCellRenderer());
            }
        }
        // 列表鼠标事件
        boxTable.addMouseListener(new MouseListener()
        {
            // Clicks go through processEvent, which acts only on right-button clicks.
            public void mouseClicked(final MouseEvent e)
            {
               
                processEvent(e);
            }
            
            public void mouseEntered(final MouseEvent e)
            {
               
            }
            
            public void mouseExited(final MouseEvent e)
            {
              
            }
            
            public void mousePressed(final MouseEvent e)
            {
               
                // Read before anything changes, so the check below sees the selection as it was
                // before this press.
                int[] selRows = boxTable.getSelectedRows();
                // On a right press, a row outside the current selection becomes the only selected
                // row, while a row inside it keeps a multi-row selection for the popup. Example:
                // with rows 2–4 selected, a right press on 3 keeps 2–4, and a right press on 7
                // selects just 7.
                if (e.getButton() == MouseEvent.BUTTON3)
                {
                    Point p = e.getPoint();
                    int selRow = boxTable.rowAtPoint(p);
                    if (selRows.length == 0)
                    {
                        boxTable.setRowSelectionInterval(selRow, selRow);
                    }
                    else
                    {
                        boolean bFlag = false;
                        for (int i = 0; i < selRows.length; i++)
                        {
                            if (selRows[i] == selRow)
                            {
                                bFlag = true;
                                break;
                            }
                        }
                        if (!bFlag)
                        {
                            boxTable.setRowSelectionInterval(selRow, selRow);
                        }
                    }
                    return;
                }
            }
            
            public void mouseReleased(final MouseEvent e)
            {
               
            }
            
            // 右键单击转为左键单击事件重新派发
            private void processEvent(final MouseEvent e)
            {
                
                // A click whose modifiers equal exactly BUTTON3_MASK is sent back to the table as
                // a left-button event with the same position, time and click count, so the table
                // handles it as an ordinary selection click. With any other modifier held, the
                // event is ignored.
                if (e.getModifiers() == MouseEvent.BUTTON3_MASK)
                {
                    if (e.getModifiers() == MouseEvent.BUTTON3_MASK)
                    {
                       MouseEvent ne = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(),
                                MouseEvent.BUTTON1_MASK, e.getX(), e.getY(), e.getClickCount(), false);
                        boxTable.dispatchEvent(ne);
                    }
                }
            }
        });
        // 界面的点击键
        new AbstractAction() {
            
            public void actionPerformed(final ActionEvent ae)
            {
                
            }
        };
        
        // 列表上按键的监听器
        boxTable.addKeyListener(new KeyListener() {
            
            public void keyPressed(final KeyEvent e)
            {
                
                // Del
                if (e.getKeyCode() == KeyEvent.VK_DELETE)
                {
                    // Delete passes the work to ConnectHistoryManage.deleteNetInfoRecord; the
                    // panel does not change the model itself.
                    connectHistoryManage.deleteNetInfoRecord();
                }
                if (e.getKeyCode() == KeyEvent.VK_DOWN)
                {
                    // Down and Up do nothing with no selection. Otherwise the current row is
                    // reselected alone and the row below (or above) is scrolled into view; the
                    // scroll is skipped at the last (or first) row.
                    boxTable.setAutoscrolls(true);
                    if (boxTable.getSelectedRowCount() <= 0)
                    {
                        return;
                    }
                    int selectRow = boxTable.getSelectedRow();
                    // Example: with 10 rows and row 9 selected there is no row 10 to scroll to, so
                    // only revalidate runs.
                    if (selectRow != boxTable.getRowCount() - 1)
                    {
                        boxTable.setRowSelectionInterval(selectRow, selectRow);
                        Rectangle rect = boxTable.getCellRect(selectRow + 1, 0, true);
                        // 自动滚到有效区域内
                        boxTable.scrollRectToVisible(rect);
                    }
                    boxTable.revalidate();
                }
                else if (e.getKeyCode() == KeyEvent.VK_UP)
                {
                    if (boxTable.getSelectedRowCount() <= 0)
                    {
                        return;
                    }
                    int selectRow = boxTable.getSelectedRow();
                    if (selectRow != 0)
                    {
                        boxTable.setRowSelectionInterval(selectRow, selectRow);
                        Rectangle rect = boxTable.getCellRect(selectRow - 1, 0, true);
                        // 自动滚到有效区域内
                        boxTable.scrollRectToVisible(rect);
                    }
                    boxTable.revalidate();
                }
               
            }
            
            public void keyTyped(final KeyEvent e)
            {
               
            }
            
            public void keyReleased(final KeyEvent e)
            {
                
            }
        });
        
        // Attached as the table's component popup menu, so Swing shows it on the platform's popup
        // trigger without a separate listener.
        popMenu = this.getPopMenu();
        boxTable.setComponentPopupMenu(popMenu);
        
        contentPanel = new RTLJScrollPane(boxTable);
        contentPanel.setBounds(new Rectangle(25, 25, 435, 360));
        
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
        // White viewport fills the area below the last row.
        contentPanel.getViewport().setBackground(Color.white);
        return contentPanel;
    }
    
    /**
     * 弹出菜单
     * @return 返回弹出菜单
     */
    public JPopupMenu getPopMenu()
    {
        // A new menu is built per call, but the two items are the shared fields. Calling this
        // again moves them into the new menu and adds another listener to each.
        JPopupMenu popupMenu=new RTLJPopupMenu();;
        menuItemDelete.setText(lb.getOperation_3_MouseRighKeytMenu_Delete_Button());
        menuItemDeleteAll.setText(lb.getOperation_3_MouseRighKeytMenu_DeleteAll());
        //删除
        menuItemDelete.addActionListener(new  ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // Delete acts through the manager's deleteNetInfoRecord, and Delete All calls
                // deleteAllNetInfoRecord instead; neither touches the table directly.
                connectHistoryManage.deleteNetInfoRecord();
            }
        });
        //全部删除
        menuItemDeleteAll.addActionListener(new  ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                connectHistoryManage.deleteAllNetInfoRecord();
            }
        });
        popupMenu.add(menuItemDelete);
        popupMenu.add(menuItemDeleteAll);
        
        return popupMenu;
    }
  
    /**
     * 刷新调ui
     */
    public void refreshUI()
    {
        try
        {
            // 初始化模型
            connectHistoryTableModel = connectHistoryManage.getNetInfoModel("root/local");
            boxTable.setModel(connectHistoryTableModel);
            boxTable.getColumnModel().removeColumn(boxTable.getColumn("id"));
            boxTable.getColumnModel().getColumn(1).setPreferredWidth(160);
            boxTable.getColumnModel().getColumn(2).setPreferredWidth(160);
            boxTable.revalidate();
        }
        catch(Exception ee)
        {
            // Any exception, including a missing "id" column, is only logged at info level, and
            // the table keeps whatever state it had reached.
            log.info("ConnectHistoryPanel refreshUI is failed.");
        }
    }
    
}
