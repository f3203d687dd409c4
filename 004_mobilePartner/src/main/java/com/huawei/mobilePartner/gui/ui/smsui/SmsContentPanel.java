/*
 * Builds the SMS manager view: a folder tree on the left and, on the right, a toolbar, a hidden
 * search bar, a message table and a text area showing the current folder and its message count.
 * The constructor resolves the image directory, then smsPanel builds every component; smsPanel
 * calls createSmsTree, which adds the fixed local folders, lets freshSimTree append Device and SIM
 * folders based on the connected device's reported storage and PIN/lock state, and then labels all
 * nodes through setSmsModelTreeNodeValue. The table starts with the rows of the local inbox XML
 * file, and toolbar buttons, double-clicks and the Delete key hand this panel to command objects
 * such as CreateSms or BatchDeleteSms, which run through execute. Key listeners keep the shared
 * static ctrlFlag and SmsConfigInfo.shiftFlag plus the instance field mouse in step with the
 * keyboard, and the remaining public methods relabel the SIM folder while its messages are being
 * read.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.sms.smsmenu.createsmsmenu.CreateSms;
import com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu.BatchDeleteSms;
import com.huawei.mobilePartner.business.sms.smsmenu.editsmsmenu.EditSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.BackSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CallSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SendSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.TransmitSms;
import com.huawei.mobilePartner.business.sms.smssearch.UpperDocumentListener;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JPopupMenuTools;
import com.huawei.mobilePartner.common.util.ScrolJPopupMenuTools;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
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
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * create sms panel object,get data from different channel.
 */
public class SmsContentPanel extends JPanel
{

    /**
     * CUSTOMIZE
     */
    protected CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    /**
     * language package LanguageBean object
     */
    public static LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * images directory path
     */
    protected String path = "";
    
    /**
     * get the object by createing AppFrame class.
     */
    public AppFrame appFrame = null;
    
    /**
     * JTable object,used in sms created panel.
     */
    public JTable boxTable = null;
    
    /**
     * used for sms box table head
     */
    public Vector tableHeader = null;
    
    /**
     * get the table data
     */
    public Vector rowContent = null;
    
    /**
     * the text field 
     */
    public JTextField field = null;
    
    /**
     * listen the text field data changing. 
     */
    public UpperDocumentListener upperDocum = null;
    
    /**
     * area to get box infomations
     */
    public JTextArea boxInfoArea = null;
    
    /**
     * list selection mode,used in jtable.
     */
    public ListSelectionModel selectionMode = null;
    
    /**
     * Right-hand side of the outer split pane; smsPanel creates it and places the vertical
     * table/info split pane in its centre.
     */
    public JPanel smsRightPanel = null;
    
    public JPopupMenuTools jPopup = null;
    
    /**
     * used to create mouse input action object.
     */
    public SmsMouseInputListener smsMouse = null;
    
    /**
     * template that used for forming a tree
     */
    public JTree smsTree = new SmsTree();
    
    /**
     * delete sms button
     */
    public JButton delSmsButton;
    
    /**
     * send sms button
     */
    public JButton sendSmsButton;
    
    /**
     * reply sms button
     */
    public JButton replySmsButton;
    
    /**
     * forward sms button
     */
    public JButton forwardSmsButton;
    
    /**
     * create new sms button
     */
    public JButton newSmsButton;
    
    /**
     * call sms button
     */
    public JButton callSmsButton;
    
    /**
     * search sms button
     */
    public JButton searchSmsButton;
    
    /**
     * create sms search panel.
     */
    public JPanel smsSearchPanel = null;
    
    /**
     * mouse
     */
    public int mouse = 0;
    
    /**
     * popup menu
     */
    JPopupMenu mnuDisplay = null;
    
    /**
     * smsContent
     */
    SmsContentPanel smsContent;
    
    /**
     * log
     */
    LogConfig log = Log.getLog(SmsContentPanel.class);
    
    /**
     * Ctrl key pressed flag
     */
    public static boolean ctrlFlag = false;

    /**
     * default root folder 
     */
    DefaultMutableTreeNode rootNode;

    /**
     * default local node folder 
     */
    DefaultMutableTreeNode localNode;
    
    /**
     * inbox 
     */
    DefaultMutableTreeNode localInbox;
    
    /**
     * outbox 
     */
    DefaultMutableTreeNode localOutbox;
    
    /**
     * draft 
     */
    DefaultMutableTreeNode localDraft;
    
    /**
     * important 
     */
    DefaultMutableTreeNode localImportant;
    
    /**
     * deleted 
     */
    DefaultMutableTreeNode localDeleted;
    
    /**
     * reports 
     */
    DefaultMutableTreeNode localReports;
    


    
    /**
     * localNode the parent folder that is SIM
     */
    DefaultMutableTreeNode localNodeSIM;
    
    /**
     * inbox sim 
     */
    DefaultMutableTreeNode simInbox;
    
    /**
     * outbox sim 
     */
    DefaultMutableTreeNode simOutbox;

    /**
     * device node folder
     */
    DefaultMutableTreeNode localNodeDrive;
    
    /**
     * device inbox 
     */
    DefaultMutableTreeNode driverInbox;
    
    /**
     * device outbox 
     */
    DefaultMutableTreeNode driverOutbox;

    
    /**
     * short message memory types reported by the device
     */
    public static String[] shortMessageMemorys;

    
    /**
     * constructor
     */
    public SmsContentPanel()
    {
        // Must be set before smsPanel runs, because smsPanel asks appFrame whether to show the
        // call button and uses it to colour both split pane dividers.
        appFrame = AppFrame.getAppFrameInit();
        
        XMLTool.setImportExport(true);
        
        // The local variable shadows the field; the field is assigned only after both
        // replacements, so every ImageIcon built in smsPanel uses the final value.
        String path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        this.path = path;
        
        // The anonymous listeners in smsPanel pass smsContent to the command objects, so it has to
        // point at this panel before smsPanel installs them.
        smsContent = this;
        
        // smsPanel installs the tree model, so it must come before expandTree, which walks that
        // model from its root and selects the local inbox.
        smsPanel();
        expandTree(smsTree);

        // Runs after smsPanel has given boxTable its model and rowContent its first rows.
        Tools.setTableColumn(rowContent, boxTable);
        
        // get the selection forecolor and backcolor from the jtree.
        DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) smsTree.getCellRenderer();
        // Publishes the tree's selection background colour in the shared SmsConfigInfo.color, so
        // other code reading that field can match the tree's highlight.
        SmsConfigInfo.color = cell.getBackgroundSelectionColor();

        // The header renderer is replaced after the model is set, and updateUI applies the change
        // to the already built table.
        boxTable.getTableHeader().setDefaultRenderer(new KJTableCellRenderer());
        boxTable.updateUI();
    }

    /**
     * paint the sms panel.
     */
    public void smsPanel()
    {
        setName("smsManage");
        setOpaque(false);

        // add border for panel.
        setBorder(new MatteBorder(6, 4, 6, 4, ChangeColor.getColor(cb.getPanel_border())));
        setLayout(new BorderLayout());
        
        JSplitPane smsSplitPane = new JSplitPane();
        JPanel smsSplitTreePanel = new JPanel();
        smsSplitTreePanel.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
        // Client property read by the Metal look and feel; "None" hides the connecting lines
        // between nodes.
        smsTree.putClientProperty("JTree.lineStyle", "None");
        // createSmsTree creates the node fields that setSIMNodeState, setSmsReadState and
        // setSmsModelTreeNodeValue later relabel, so it must run before any of them.
        DefaultTreeModel smsTreeModel = createSmsTree();
        smsTree.setModel(smsTreeModel);
        // With the empty-labelled root hidden, Local, Device and SIM appear as the top-level
        // folders.
        smsTree.setRootVisible(false);
        // Single selection means the selection listener and getLastSelectedPathComponent always
        // refer to at most one folder.
        smsTree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Tree nodes can be dragged; the transfer handler gets this panel to reach its fields.
        smsTree.setDragEnabled(true);
        smsTree.setTransferHandler(new SmsTreeTransferHandler(this));
        smsTree.addTreeSelectionListener(new SmsTreeSelectionListener(this));

        // Icons in the order local, inbox, outbox, draft, favorite, trash, report, open folder,
        // all under the normalized image path.
        smsTree.setCellRenderer(new SmsTreeRenderer(
        new ImageIcon(path + cb.getImages_local()),
        new ImageIcon(path + cb.getImages_inbox()),
        new ImageIcon(path + cb.getImages_outbox()),
        new ImageIcon(path + cb.getImages_draft()),
        new ImageIcon(path + cb.getImages_favorite()),
        new ImageIcon(path + cb.getImages_trash()),
        new ImageIcon(path + cb.getImages_report()),
        new ImageIcon(path + cb.getImages_file_open()), 
        false, false));
        
        smsSplitTreePanel.setLayout(new BorderLayout(1, 1));
        smsSplitTreePanel.setBackground(Color.WHITE);
        // Placed NORTH so the tree keeps its preferred height at the top of the white background
        // instead of stretching.
        smsSplitTreePanel.add(smsTree, BorderLayout.NORTH);
        
        JScrollPane treeScrollPanel = new JScrollPane(smsSplitTreePanel);
        
        // Custom scroll bar UIs are installed on every system except Mac OS X, where the default
        // bars stay; the same check is repeated for the table and info scroll panes.
        if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
        {
            JScrollBar bar3 = treeScrollPanel.getHorizontalScrollBar();
            JScrollBar bar4 = treeScrollPanel.getVerticalScrollBar();
            bar3.setUI(new VScrollBarUI());
            bar4.setUI(new HScrollBarUI());
        }
        
        // Bounds the tree pane's width to between 100 and 200 pixels.
        treeScrollPanel.setMinimumSize(new Dimension(100, treeScrollPanel.getHeight()));
        treeScrollPanel.setMaximumSize(new Dimension(200, treeScrollPanel.getHeight()));
        treeScrollPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        smsSplitPane.setLeftComponent(treeScrollPanel);
        smsSplitPane.setDividerSize(4);
        smsSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));

        smsRightPanel = new JPanel();
        smsRightPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createSmsPanel_3()));
        smsRightPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        smsRightPanel.setLayout(new BorderLayout());

        JPanel smsToolsPanel = new JPanel();
        smsToolsPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createSmsPanel_4()));
        // Left-aligned flow with no gaps, so the toolbar buttons sit flush against each other.
        smsToolsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // Each toolbar button follows the same pattern: shared background, then setButtonStyle
        // with active, rollover and disabled icons plus a tooltip from the language bundle.
        newSmsButton = new JButton();
        GetButtonBackground.setButtonBackground(newSmsButton);
        ImageIcon activeNew = new ImageIcon(path + cb.getImages_newSms2());
        ImageIcon rolloverNew =new ImageIcon( path + cb.getImages_newSms1());
        ImageIcon disableNew = new ImageIcon( path + cb.getImages_newSms_Disabled());

        String tipTextNew = lb.getOperation_3_MouseRighKeytMenu_New_Button();
        Tools.setButtonStyle(newSmsButton, activeNew, rolloverNew, disableNew, tipTextNew);

        // if flag is true that sim and flash are not exist.forbidden to click the createSms button.
        if (PublicConfig.notSimAndTelFlag.equals("1"))
        {
            newSmsButton.setEnabled(false);
        }
        else
        {
            newSmsButton.setEnabled(true);

            newSmsButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // A new CreateSms is built for each click and receives this panel.
                    CreateSms create = new CreateSms(smsContent);
                    create.execute();
                }
            });

        }
        smsToolsPanel.add(newSmsButton);

        delSmsButton = new JButton();
        GetButtonBackground.setButtonBackground(delSmsButton);
        ImageIcon activeDel = new ImageIcon( path + cb.getImages_delSms1());
        ImageIcon rolloverDel = new ImageIcon(path + cb.getImages_delSms2());
        ImageIcon disableDel =new ImageIcon( path + cb.getImages_delSms_Disabled());
        String tipTextDel = lb.getOperation_3_MouseRighKeytMenu_Delete_Button();
        
        Tools.setButtonStyle(delSmsButton, activeDel, rolloverDel, disableDel, tipTextDel);
        // Starts disabled; in this class it is re-enabled only in the table's mouseReleased
        // handler once a row is selected.
        delSmsButton.setEnabled(false);
        delSmsButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                BatchDeleteSms delete = new BatchDeleteSms(smsContent);
                delete.execute();
            }
        });
        smsToolsPanel.add(delSmsButton);
        
        sendSmsButton = new JButton();
        GetButtonBackground.setButtonBackground(sendSmsButton);
        ImageIcon activeSend =new ImageIcon( path + cb.getImages_sendContact1());
        ImageIcon rolloverSend = new ImageIcon(path + cb.getImages_sendContact2());
        ImageIcon disableSend = new ImageIcon(path + cb.getImages_sendSms_Disabled());
        String tipTextSend = lb.getOperation_3_MouseRighKeytMenu_Send_Button();
        
        Tools.setButtonStyle(sendSmsButton, activeSend, rolloverSend, disableSend, tipTextSend);
        // Send, reply, forward and call start disabled as well; nothing in this class enables
        // them.
        sendSmsButton.setEnabled(false);
        sendSmsButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                SendSms sendSms = new SendSms(smsContent);
                sendSms.execute();
            }
        });
        smsToolsPanel.add(sendSmsButton);
        
        replySmsButton = new JButton();
        GetButtonBackground.setButtonBackground(replySmsButton);
        ImageIcon activeReply = new ImageIcon(path + cb.getImages_disReplySms());
        ImageIcon rolloverReply = new ImageIcon(path + cb.getImages_replySms_Rollover());
        ImageIcon disableReply = new ImageIcon(path + cb.getImages_replySms_Disabled());
        String tipTextReply = lb.getOperation_3_MouseRighKeytMenu_Reply_Button();
        
        Tools.setButtonStyle(replySmsButton, activeReply, rolloverReply, disableReply, tipTextReply);
        replySmsButton.setEnabled(false);
        replySmsButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                BackSms backSms = new BackSms(smsContent);
                backSms.execute();
            }
        });
        smsToolsPanel.add(replySmsButton);
        
        forwardSmsButton = new JButton();
        GetButtonBackground.setButtonBackground(forwardSmsButton);
        ImageIcon activeForward = new ImageIcon(path + cb.getImages_disForwardSms());
        ImageIcon rolloverForward = new ImageIcon(path + cb.getImages_forwardSms_Rollover());
        ImageIcon disableForward = new ImageIcon(path + cb.getImages_forwardSms_Disabled());
        String tipTextForward = lb.getOperation_3_MouseRighKeytMenu_Forward_Button();
        
        Tools.setButtonStyle(forwardSmsButton, activeForward, rolloverForward, disableForward, tipTextForward);
        forwardSmsButton.setEnabled(false);
        forwardSmsButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                TransmitSms tranSms = new TransmitSms(smsContent);
                tranSms.execute();
            }
        });
        smsToolsPanel.add(forwardSmsButton);
        
        callSmsButton = new JButton();
        GetButtonBackground.setButtonBackground(callSmsButton);
        ImageIcon activeCall =new ImageIcon( path + cb.getImages_callContact());
        ImageIcon rolloverCall = new ImageIcon(path + cb.getImages_callSms_Rollover());
        ImageIcon disableCall = new ImageIcon(path + cb.getImages_callSms_Disabled());
        String tipTextCall = lb.getCallInfo();
        
        Tools.setButtonStyle(callSmsButton, activeCall, rolloverCall, disableCall, tipTextCall);
        callSmsButton.setEnabled(false);
        callSmsButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                CallSms callSms = new CallSms(smsContent);
                callSms.execute();
            }
        });
        // The call button is always created and wired, so callSmsButton is never null, but it only
        // appears in the toolbar when appFrame reports that calling is loaded.
        if(appFrame.isLoadCall())
        {
            smsToolsPanel.add(callSmsButton);
        }
        
        searchSmsButton = new JButton();
        GetButtonBackground.setButtonBackground(searchSmsButton);
        ImageIcon activeSearch = new ImageIcon(path + cb.getImages_searchSms2());
        ImageIcon rolloverSearch = new ImageIcon(path + cb.getImages_searchSms1());
        ImageIcon disableSearch = new ImageIcon(path + cb.getImages_searchSms_Disabled());
        String tipTextSearch =  lb.getOperation_3_MouseRighKeytMenu_Search();

        Tools.setButtonStyle(searchSmsButton, activeSearch, rolloverSearch, disableSearch, tipTextSearch);

        // Its action listener is attached near the end of smsPanel, after upperDocum has been
        // created.
        smsToolsPanel.add(searchSmsButton);
        
        JPanel smsToolsGroupPanel = new JPanel();
        smsToolsGroupPanel.setLayout(new BorderLayout());
        smsToolsGroupPanel.add(smsToolsPanel, BorderLayout.NORTH);
        
        // Search bar under the toolbar: an icon-only button capped at 29 by 28 pixels and a 300 by
        // 22 pixel text field; it starts hidden and setUpper toggles it.
        smsSearchPanel = new JPanel();
        smsSearchPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createSmsPanel_5()));
        smsSearchPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        JButton searchingSmsButton = new JButton();
        GetButtonBackground.setButtonBackground(searchingSmsButton);
        searchingSmsButton.setIcon(new ImageIcon( path + cb.getImages_searchSms2()));
        searchingSmsButton.setMaximumSize(new Dimension(29, 28));
        searchingSmsButton.setBorder(new EmptyBorder(0, 0, 0, 0));
        searchingSmsButton.setOpaque(false);
        searchingSmsButton.setContentAreaFilled(false);
        smsSearchPanel.add(searchingSmsButton);
        
        field = new JTextField();
        field.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
        field.setPreferredSize(new Dimension(300, 22));
        smsSearchPanel.add(field);
        smsToolsGroupPanel.add(smsSearchPanel, BorderLayout.SOUTH);
        smsSearchPanel.setVisible(false);
        
        // Vertical split: message table on top, folder info area below.
        JSplitPane smsBoxSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        
       
        boxTable = new JTable();
        SmsFactory smsFactory = new SmsFactory();
        // The "local" source reads messages from the XML files under the user data directory.
        ISmsContentInter iSms = smsFactory.getSmsContent("local");

        tableHeader = getTableHeader();
        // Records which file the table is showing, so it must name the same file that the next
        // line loads.
        SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
        Vector localAll = iSms.getSmsContent(ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml");
        
        Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
        // The same Vector reference is handed to the table model, to UpperDocumentListener and to
        // the double-click lookup below.
        rowContent = sumRowContent;
        SmsTableModel defaultTableModel = new SmsTableModel(rowContent, tableHeader);
        boxTable.setModel(defaultTableModel);
        
        boxTable.setShowGrid(false);
        boxTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createSmsPanel_7()));
        boxTable.getTableHeader().setForeground(Color.WHITE);
        boxTable.setDragEnabled(true);
        // Rows can be dragged out of the table; the handler gets this panel to reach its fields.
        boxTable.setTransferHandler(new SmsTableTransferHandler(this));
        selectionMode = boxTable.getSelectionModel();
        selectionMode.addListSelectionListener(new SmsListSelectionListener(this));
        
        // Right-click menu for table rows; SmsMouseInputListener receives the menu, the table and
        // this panel.
        JPopupMenuTools popup = new JPopupMenuTools(this);
        JPopupMenu display = popup.getPopupMenu();
        SmsMouseInputListener smsMouseInput = new SmsMouseInputListener(display, boxTable, this);
        boxTable.addMouseListener(smsMouseInput);
        
        boxTable.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
        		// Every click, single or double, resets the selection listener's shared temp
        		// counter to 0.
        		SmsListSelectionListener.temp =0;
                if (e.getClickCount() == 2)
                {
                    // The action depends on the selected folder, not on the clicked row alone: a
                    // double-click in Draft always opens the editor, while in Local it depends on
                    // the row's box type.
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) smsContent.smsTree.getLastSelectedPathComponent();
                    
                    if(node.toString().equals(lb.getOperation_3_Draft()))
                    {
                        EditSms editpanel = new EditSms(smsContent);
                        editpanel.execute();
                    }
                    else if(node.toString().equals(lb.getOperation_3_Local()))
                    {
                        // The selected view row is used directly as an index into rowContent, so
                        // the table's displayed order has to match rowContent's order.
                        int row = boxTable.getSelectedRow();
                        Vector rowInfo = (Vector) rowContent.get(row);
                        int boxType = -1;
                        
                        try
                        {
                            // Column 7 of the row Vector holds the box type; if it is missing or
                            // not numeric the exception message is printed and boxType stays -1,
                            // so nothing opens. For example "0" opens EditSms, while "1" does
                            // nothing.
                            boxType = Integer.parseInt(rowInfo.get(7).toString());
                        }
                        catch(Exception ee)
                        {
                            System.err.println(ee.getMessage());
                        }
                        
                        // box type 0 is a draft message, open it for editing
                        if(boxType == 0)
                        {
                            EditSms editpanel = new EditSms(smsContent);
                            editpanel.execute();

                        }
                    }
                }
            }
            
            public void mousePressed(MouseEvent e){}

            // Releasing the mouse with any row selected enables delete; this only ever enables the
            // button and never disables it.
            public void mouseReleased(MouseEvent e)
            {
                if (boxTable.getSelectedRow() > -1)
                {
                    delSmsButton.setEnabled(true);
                }
            }
        });

        boxTable.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
                // Delete runs a batch delete only when at least one row is selected.
                if (e.getKeyCode() == KeyEvent.VK_DELETE &&boxTable.getSelectedRowCount() > 0)
                {
                    BatchDeleteSms deleteAll = new BatchDeleteSms(smsContent);
                    deleteAll.execute();
                } 
                // Uses exact equality, so Ctrl combined with Shift or Alt does not match. Pressing
                // C while holding Ctrl first sets mouse to CTRL_MASK (2) and then overwrites it
                // with VK_C (67), so Ctrl+C leaves mouse at 67.
                if (e.getModifiers() == InputEvent.CTRL_MASK)
                {
                    mouse = InputEvent.CTRL_MASK;
                }
                if (e.getKeyCode() == KeyEvent.VK_C)
                {
                    mouse = KeyEvent.VK_C;
                }
                // On Mac OS X, Meta or key code 18 counts as the multi-select modifier; elsewhere
                // Control does. ctrlFlag is static, so every instance and any other reader share
                // it.
                if (CommServerThread.currentSystem.equals("Mac OS X"))
                {
                    if(e.getKeyCode() == KeyEvent.VK_META || e.getKeyCode()==18)
                     {
                      ctrlFlag = true;
                     }
                 } else if (e.getKeyCode() == KeyEvent.VK_CONTROL)
                  {
                     ctrlFlag = true;
                  }
                if (e.getKeyCode() == KeyEvent.VK_SHIFT)
                {
                    SmsConfigInfo.shiftFlag = true;
                }

            }

            // Releasing any key clears all three flags, even while Ctrl or Shift is still held
            // down.
            public void keyReleased(KeyEvent e)
            {
                mouse = 0;
                ctrlFlag = false;
                SmsConfigInfo.shiftFlag = false;
            }

            public void keyTyped(KeyEvent e){}
        });
        
        JPanel boxTablePanel = new JPanel();
        boxTablePanel.setLayout(new BorderLayout());
        JScrollPane boxScrollPane = new JScrollPane(boxTable);

        if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
        {
            JScrollBar bar5=boxScrollPane.getHorizontalScrollBar();
            JScrollBar bar6=boxScrollPane.getVerticalScrollBar();
            bar5.setUI(new VScrollBarUI());
            bar6.setUI(new HScrollBarUI());
        }
       
        // A separate menu for clicks on the scroll pane area outside the rows, wired through
        // another SmsMouseInputListener bound to the scroll pane.
        ScrolJPopupMenuTools scrollPopup = new ScrolJPopupMenuTools(this);
        JPopupMenu scrolPMnuDisplay = scrollPopup.getPopupMenu();
        SmsMouseInputListener scrollPaneMouse = new SmsMouseInputListener(scrolPMnuDisplay, boxScrollPane, this);
        // This listener only tracks Ctrl in mouse; it leaves ctrlFlag and shiftFlag alone.
        boxScrollPane.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getModifiers() == InputEvent.CTRL_MASK)
                {
                    mouse = InputEvent.CTRL_MASK;
                }
            }

            public void keyReleased(KeyEvent e)
            {
                mouse = 0;
            }

            public void keyTyped(KeyEvent e) {}
        });

        boxScrollPane.addMouseListener(scrollPaneMouse);
        boxScrollPane.setBorder(new LineBorder(new Color(35, 119, 179), 1, true));
        boxScrollPane.getViewport().setBackground(Color.WHITE);
        // Column order stays fixed to the header order built by getTableHeader.
        boxTable.getTableHeader().setReorderingAllowed(false);
        
        boxTablePanel.add(boxScrollPane, BorderLayout.CENTER);
        boxTablePanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        smsBoxSplitPane.setTopComponent(boxTablePanel);
        
        // sms search
        upperDocum = new UpperDocumentListener(this, boxTable, rowContent, tableHeader);
        // upperDocum exists but is not yet attached to the text field; setUpper attaches it when
        // the search bar opens.
        searchSmsButton.addActionListener(new SearchActionListener(this));

        // Initial text is the inbox label, a newline, then the count label followed by the number
        // of loaded rows, for example 12 rows gives the count label plus "12".
        boxInfoArea = new JTextArea(lb.getOperation_3_Inbox() + "\n" + lb.getOperation_3_TextMessageCount()+ rowContent.size());
        boxInfoArea.setEditable(false);
        boxInfoArea.setBorder(new EmptyBorder(0, 0, 0, 0));
        boxInfoArea.setLineWrap(true);
        JScrollPane boxInfoScrollPane = new JScrollPane(boxInfoArea);

        if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
        {
            JScrollBar bar7=boxInfoScrollPane.getHorizontalScrollBar();
            JScrollBar bar8=boxInfoScrollPane.getVerticalScrollBar();
            bar7.setUI(new VScrollBarUI());
            bar8.setUI(new HScrollBarUI());
        }
        
        // Horizontal scrolling is turned off and line wrap is on, so long text wraps; the vertical
        // bar is always shown.
        boxInfoScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        boxInfoScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        boxInfoScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));

        smsBoxSplitPane.setBottomComponent(boxInfoScrollPane);
        smsBoxSplitPane.setDividerSize(5);
        appFrame.setSplitPaneDividerColor(smsBoxSplitPane, ChangeColor.getColor(cb.getSplitPane_Background()));

        boxTablePanel.add(smsToolsGroupPanel, BorderLayout.NORTH);
        smsBoxSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        smsRightPanel.add(smsBoxSplitPane, BorderLayout.CENTER);
        smsSplitPane.setRightComponent(smsRightPanel);
        // When the window grows, the table gets 80% of the extra height, and the tree side of the
        // outer split gets 30% of the extra width.
        smsBoxSplitPane.setResizeWeight(0.8);
        smsSplitPane.setResizeWeight(0.3);
        smsSplitPane.setBackground(ChangeColor.getColor(cb.getPanel_border()));
        appFrame.setSplitPaneDividerColor(smsSplitPane, ChangeColor.getColor(cb.getSplitPane_Background()));
        add(smsSplitPane);
        setBackground(ChangeColor.getColor(cb.getPanel_border()));
        // Clicks on the column headers go to SmsColumnListener with this panel.
        boxTable.getTableHeader().addMouseListener(new SmsColumnListener(this));
        // Called before the constructor's expandTree, which then selects the local inbox by its
        // full path.
        setNodeSelect(smsTree);
    }

    /**
     * toggle the search panel and rebind the search listener.
     */
    public  void setUpper()
    {
        // A second press of the search button simply hides the bar; the document listener stays
        // attached until the next opening.
        if(smsSearchPanel.isVisible())
        {
            smsSearchPanel.setVisible(false);
        }
        else
        {
            
            // With no upperDocum the bar stays hidden. Otherwise the old listener is removed
            // before a new one is added, so typing is never handled twice, and the new one binds
            // to the Vector that rowContent refers to at that moment.
            if(upperDocum != null)
            {
                smsSearchPanel.setVisible(true);
                field.grabFocus();
                field.getDocument().removeDocumentListener(upperDocum);
                upperDocum = new UpperDocumentListener(this, boxTable, rowContent, tableHeader);
                field.getDocument().addDocumentListener(upperDocum);
            }
        }
    }
    
    /**
     * set SIM node used by tree.
     */
    public void setSIMNodeState()
    {
        // Resets the SIM folder to its plain label; it requires freshSimTree to have created
        // localNodeSIM, and updateUI repaints the tree with the new text.
        localNodeSIM.setUserObject(lb.getOperation_3_Sim());
        smsTree.updateUI();
    }
    
    /**
     * create sms tree.
     * 
     * @return DefaultTreeModel
     */
    public DefaultTreeModel createSmsTree()
    {
        // The root's empty label is never shown because the root is hidden, but it is part of
        // every path's string form that expandAll searches.
        rootNode = new DefaultMutableTreeNode("");

        // Nodes are created without labels; setSmsModelTreeNodeValue fills them in, so relabelling
        // can be repeated without rebuilding the tree.
        localNode = new DefaultMutableTreeNode();
        rootNode.add(localNode);
        localInbox = new DefaultMutableTreeNode();
        localOutbox = new DefaultMutableTreeNode();
        localDraft = new DefaultMutableTreeNode();
        localImportant= new DefaultMutableTreeNode();
        localDeleted = new DefaultMutableTreeNode();
        localReports = new DefaultMutableTreeNode();

        // Child order matters: Inbox is child 0 of Local, which setNodeSelect relies on, and Local
        // is the root's first child because it is added before freshSimTree appends Device and
        // SIM.
        localNode.add(localInbox);
        localNode.add(localOutbox);
        localNode.add(localDraft);
        localNode.add(localImportant);
        localNode.add(localDeleted);
        localNode.add(localReports);
        // Must run before setSmsModelTreeNodeValue so the optional Device and SIM nodes exist when
        // labels are assigned.
        freshSimTree();
         setSmsModelTreeNodeValue();
        DefaultTreeModel smsTreeModel = new DefaultTreeModel(rootNode);
        return smsTreeModel;
    }
    
    /**
     * add the device and SIM nodes according to the connected device.
     */
    public  void freshSimTree(){
        
        // Writes the PIN, lock and size state that decides the SIM folder to standard error before
        // any checks.
        System.err.println("freshSimTree come in; TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)=" + 
                TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)+ ";PublicConfig.simLockState="+
                PublicConfig.simLockState +";PublicConfig.accessMaxSize="+PublicConfig.accessMaxSize );

        // With no current device server, neither Device nor SIM folders are added and
        // shortMessageMemorys keeps its previous value.
        if(MutiDeviceService.curServer!=null ){
            
            Tools.logToControl("err","oooooooooo=========freshSimTree==========ooooooooooooooo");
            
            // The device reports its message storage as a comma-separated string; the split copy
            // is kept in the static shortMessageMemorys for other readers.
            String shortMessageMemory = DeviceDataXMlUtil.getSMSMedium("ShortMessageMemory").toString();
            log.info("shortMessageMemory==" + shortMessageMemory);
            System.err.println("shortMessageMemory==" + shortMessageMemory);
            shortMessageMemorys = shortMessageMemory.split(",");
            
            System.err.println("PublicConfig.simNeedPIN=" + PublicConfig.simNeedPIN);
            // A Device folder with Inbox and Outbox is added only for CDMA products, and only when
            // the storage list contains "ME" in any letter case or the SIM needs a PIN.
            if ((shortMessageMemory.toUpperCase().indexOf("ME")> -1 || PublicConfig.simNeedPIN) && 
                    CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
                localNodeDrive = new DefaultMutableTreeNode();
                rootNode.add(localNodeDrive);
                driverInbox = new DefaultMutableTreeNode();
                driverOutbox = new DefaultMutableTreeNode();
                localNodeDrive.add(driverInbox);
                localNodeDrive.add(driverOutbox);
            }
            // A SIM folder needs a PIN status containing pinStateFlag and a lock state of "0",
            // plus "SM" in the storage list on WCDMA, or "SM" and simNeedPIN on CDMA. For example
            // "SM,ME" on an unlocked WCDMA device gives only a SIM folder, while on CDMA with
            // simNeedPIN set it gives both Device and SIM.
            if ((TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag) &&"0".equals(PublicConfig.simLockState))){
                if ((CommonMethodBySMS.getProductNetType().equalsIgnoreCase("WCDMA") && shortMessageMemory.toUpperCase().indexOf("SM")>-1)||
                        (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA") && shortMessageMemory.toUpperCase().indexOf("SM")>-1 && PublicConfig.simNeedPIN) ){

                    // Each call appends new nodes to rootNode and replaces these fields, so
                    // calling it twice on the same root leaves two sets of folders in the tree.
                    localNodeSIM = new DefaultMutableTreeNode();
                    
                    simInbox = new DefaultMutableTreeNode();
                    simOutbox = new DefaultMutableTreeNode();
                    
                    localNodeSIM.add(simInbox);
                    localNodeSIM.add(simOutbox);
                    rootNode.add(localNodeSIM);
                }
    
                log.info("freshSimTree come out");
            }
        }
        
    }
    /**
     * set read Sms information.
     */
    public void setSmsReadState()
    {
        // Appends the reading prompt to the SIM label while its messages are loading; without a
        // SIM folder only the repaint happens.
        if (localNodeSIM != null)
        {
              localNodeSIM.setUserObject(lb.getOperation_3_Sim() + lb.getPrompt_readData());
        }
        
        smsTree.updateUI();
    }
    
    /**
     * set read Sms after information.
     */
    public void setSmsReadAfterState()
    {
        if (localNodeSIM != null)
        {
            // Restores the SIM label and rewrites the info area from the selected node's label and
            // the current size of rowContent, for example the Inbox label, a newline, then the
            // count label and 5.
            localNodeSIM.setUserObject(lb.getOperation_3_Sim());
            boxInfoArea.setText("");
            boxInfoArea.setText(smsTree.getLastSelectedPathComponent() + "\n"+  lb.getOperation_3_TextMessageCount() + rowContent.size());
        }
        smsTree.updateUI();
    }
    
    /**
     * set Sms model tree node value.
     */
    public void setSmsModelTreeNodeValue()
    {
        // Can be called again after a language change, because every label comes from the static
        // LanguageBean.
        localNode.setUserObject(lb.getOperation_3_Local());
        localInbox.setUserObject(lb.getOperation_3_Inbox());
        localOutbox.setUserObject(lb.getOperation_3_Outbox());
        localDraft.setUserObject(lb.getOperation_3_Draft());
        localImportant.setUserObject(lb.getOperation_3_Important());
        localDeleted.setUserObject(lb.getOperation_3_Deleted());
        localReports.setUserObject(lb.getOperation_3_Reports());
        
        if (localNodeSIM != null)
        {
            // The SIM folder shows the plain label once reading has finished or when the SIM holds
            // no messages ("0"); otherwise it carries the reading prompt.
            if ( SmsConfigInfo.smsReadAfterState || PublicConfig.smsNumber.equals("0") )
            {
                localNodeSIM.setUserObject(lb.getOperation_3_Sim());
            }
            else 
            {
                localNodeSIM.setUserObject(lb.getOperation_3_Sim() + lb.getPrompt_readData());
            }
            simInbox.setUserObject(lb.getOperation_3_Inbox());
            simOutbox.setUserObject(lb.getOperation_3_Outbox());
        }
        
        // Device nodes are labelled only if freshSimTree created them.
        if (localNodeDrive != null)
        {
            localNodeDrive.setUserObject(lb.getOperation_3_Device());
            driverInbox.setUserObject(lb.getOperation_3_Inbox());
            driverOutbox.setUserObject(lb.getOperation_3_Outbox());
        }
        
        smsTree.updateUI();
    }
    
    /**
     * expand the whole tree and select the local inbox.
     * @param tree JTree
     */
    public static void expandTree(JTree tree) {
        // Expansion starts from the model root, so the tree must already have its model.
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        expandAll(tree, new TreePath((Object) root), true);
    }

    private static void expandAll(JTree tree, TreePath parent, boolean expand)
    {
        // Walks depth-first: each child's subtree is handled before the parent path is expanded.
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        if (node.getChildCount() >= 0)
        {
            Enumeration e = node.children();
            while (e.hasMoreElements())
            {
                TreeNode n = (TreeNode) e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                // Selects a node labelled Inbox only if the string form of its path contains the
                // Local label. For example a path printed as "[, Local, Inbox]" matches, while "[,
                // SIM, Inbox]" does not, unless the SIM label itself contains the Local text.
                if(path.toString().indexOf(lb.getOperation_3_Local())>-1)
                {
                    if(lb.getOperation_3_Inbox().equals(n.toString()))
                    {
                        tree.setSelectionPath(path);
                    }
                }
                // Recursing on every child means every folder, including leaf boxes, gets
                // expandPath when expand is true.
                expandAll(tree, path, expand);
            }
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
     * set sms node information.
     * @param tree JTree
     */
    public void setNodeSelect(JTree tree)
    {
        // Takes child 0 of the root's first child, which createSmsTree's order makes the local
        // inbox; it throws if the root or that folder has no children.
        TreeNode root = ((TreeNode)tree.getModel().getRoot()).getChildAt(0);
        TreeNode rootChild = root.getChildAt(0);
        
        // The path holds only that node, without the root or Local above it.
        TreePath treePath = new TreePath(rootChild);
        tree.setSelectionPath(treePath);
    }
    
    /**
     * get the sms panel table header.
     * @return Vector
     */
    public Vector getTableHeader()
    {
        // Three visible columns in the order name or number, content, time, each labelled from the
        // language bundle.
        Vector tableHeader = new Vector();
        tableHeader.add(lb.getOperation_3_NameOrNumber());
        tableHeader.add(lb.getOperation_3_Content());
        tableHeader.add(lb.getOperation_3_Time());
        return tableHeader;
    }
}
