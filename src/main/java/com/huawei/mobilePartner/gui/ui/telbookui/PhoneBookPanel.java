/*
 * Builds and runs the contact screen: a split pane with a group tree for the local, SIM and device
 * address books on one side, and a toolbar, a hidden search bar, a contact table and a read-only
 * detail area on the other. getPhoneBookPanel creates one shared instance on first use. The
 * constructor builds the tree pane first, then the right panel, whose table panel loads contacts
 * for the path in AppFrame.telBoolDefaultTreePath. Handlers pass their work to a
 * CommonMethodByTelBook helper or to TelFactory implementations, usually with this panel in a map
 * under "panel". Static flags for a pending group creation or rename make most clicks finish that
 * edit first through mousePresse.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.RestoreExecute;
import com.huawei.mobilePartner.common.interfaces.RestoreRefreshUIInterf;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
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
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJMenu;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJMenuItem;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJPopupMenu;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJSplitPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.rtl.RTLTableCellRenderer;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.KJTableCellRenderer;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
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
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.text.Document;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;


public class PhoneBookPanel extends RTLJPanel implements RestoreRefreshUIInterf 
{

    /**
     * Tested for null in the table's Ctrl+click handler before the rows already selected are added
     * again.
     */
    int[] rows                      = null;

    /**
     * Entries of the send button's popup, for a text message and a name card; the table selection
     * listener enables them by row count and by whether a device is connected.
     */
    public JMenuItem sendSms        = new RTLJMenuItem();

    public JMenuItem sendTelBook    = new RTLJMenuItem();

    /**
     * Send submenu of the table's right-click menu, holding menuItem51 for a text message and
     * menuItem52 for a name card.
     */
    public JMenu menu5              = new RTLJMenu();

    public JMenuItem menuItem51     = new RTLJMenuItem();

    public JMenuItem menuItem52     = new RTLJMenuItem();

    /**
     * Send submenu of the popup for the scroll pane's empty area; its two items get labels but no
     * listeners.
     */
    public JMenu menu50             = new RTLJMenu();

    public JMenuItem menuItem501    = new RTLJMenuItem();

    public JMenuItem menuItem502    = new RTLJMenuItem();

    /**
     * Import and export entries of the table's right-click menu; import and export-selected choose
     * their target by the selected tree category.
     */
    public JMenuItem menuItemImport = new RTLJMenuItem();

    public JMenuItem menuItemExportSelect = new RTLJMenuItem();

    public JMenuItem menuItemExportAll = new RTLJMenuItem();

    /**
     * Contact actions of the table's right-click menu, built by popTabContactPanel. The twins
     * ending in 1 belong to the scroll pane's popup built by popContactPanel, where all except new
     * and call start disabled.
     */
    public JMenuItem menuItemNewContact = new RTLJMenuItem();

    public JMenuItem menuItemDeleteContact = new RTLJMenuItem();

    public JMenuItem menuItemEditContact = new RTLJMenuItem();

    public JMenuItem menuItemCallContact = new RTLJMenuItem();

    public JMenuItem menuItemRemoveContact = new RTLJMenuItem();

    public JMenuItem menuItemNewContact1 = new RTLJMenuItem();

    public JMenuItem menuItemDeleteContact1 = new RTLJMenuItem();

    public JMenuItem menuItemEditContact1 = new RTLJMenuItem();

    public JMenuItem menuItemCallContact1 = new RTLJMenuItem();

    public JMenuItem menuItemRemoveContact1 = new RTLJMenuItem();


    /**
     * Import and export entries of the scroll pane popup; import there always goes to local
     * groups.
     */
    public JMenuItem scrollMenuItemImport = new RTLJMenuItem();

    public JMenuItem menuItemExportSelect1 = new RTLJMenuItem();

    public JMenuItem menuItemExportAll1 = new RTLJMenuItem();

    /**
     * Items of the popup built by popTreeItemPanel for group leaves: new group starts disabled,
     * delete and rename start enabled.
     */
    public JMenuItem treeItemAdd    = new RTLJMenuItem();

    public JMenuItem treeItemDel    = new RTLJMenuItem();

    public JMenuItem treeItemEdit   = new RTLJMenuItem();

    /**
     * Items of the popup built by popTreePanel for category nodes: only new group starts enabled.
     */
    public JMenuItem treeAdd        = new RTLJMenuItem();

    public JMenuItem treeDel        = new RTLJMenuItem();

    public JMenuItem treeEdit       = new RTLJMenuItem();

    /**
     * Send-text-message entries of the two tree popups. They are disabled at build time when
     * PublicConfig.PinStatus does not contain PublicConfig.pinStateFlag.
     */
    public JMenuItem menuItem41     = new RTLJMenuItem();

    public JMenuItem menuItem42     = new RTLJMenuItem();

    /**
     * Toolbar buttons built in getButtonPanel; edit, delete and send start disabled, and the table
     * selection listener toggles them.
     */
    public JButton searchButton     = new JButton();

    public JButton newContactButton = new JButton();

    public JButton editContactButton = new JButton();

    public JButton delContactButton = new JButton();

    public JButton callContactButton = new JButton();

    /**
     * Holds sendSms and sendTelBook and is opened by a plain left click on sendButton.
     */
    private JPopupMenu popup        = new RTLJPopupMenu();

    public JMenuBar jmb             = new JMenuBar();

    public JButton sendButton       = new JButton();

    /**
     * The search handler replaces this model with a filtered one instead of changing it in place,
     * then sets the new model on boxTable.
     */
    public TelBookTableModel defaultTableModel = new TelBookTableModel();

    public JTable boxTable          = new RTLJTable();

    public JScrollPane boxScrollPane;

    /**
     * Group tree; getTelTreePane gives it treeModel, the editor below and single selection.
     */
    public JTree tree               = new PhoneBookTree();

    public List dragFromSimDataList = new ArrayList();

    public List dragFromDeviceDataList = new ArrayList();

    public List dragFromLocalDataList = new ArrayList();


    /**
     * Models fetched from TeleManageLocal in getTelTreePane; only treeModel goes onto the tree
     * there, and the tree-event methods replace it with a newly fetched model.
     */
    public DefaultTreeModel treeModel = null;

    public DefaultTreeModel simModel = null;

    public DefaultTreeModel deviceModel = null;

    /**
     * Wraps the group-name text field; setCellEditable is turned on for new groups and local
     * renames, and off when a SIM or Device category is being renamed.
     */
    public LeafCellEditor editor    = null; 

    public DefaultTreeCellRenderer renderer = null;

    /**
     * Search text field; it is cleared on every key release in the tree and whenever the search
     * button is pressed.
     */
    public JTextField field;

    public CellEditorListener cellEditorListner;

    public JTextArea boxInfoArea    = new RTLJTextArea();

    public String simCardType       = "";

    /**
     * Every group action in this class sets this to "local".
     */
    public String groupType         = "local";

    /**
     * Editor component for group names. If it loses focus while empty, the tree is refreshed,
     * delXmlEmptyGroup runs and a prompt is shown.
     */
    public GroupNameFiled textField;

    public static boolean menuItem52ShowFlag = true; 

    /**
     * Reset to false at the start of each tree popup action.
     */
    public boolean hasKeyEnter      = false;

    /**
     * Modifier state kept by the table key listener. It is set when Ctrl (or Meta on Mac OS X) or
     * Shift is pressed, and cleared on any key release and on every mouse release in the table.
     */
    public boolean ctrlFlag         = false;

    public boolean shiftFlag        = false;

    private CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();

    private TelFactory telFactory   = TelFactory.getTelFactory();

    public static SmsContentPanel smsContentPanel = null;

    private LogConfig log           = Log.getLog(PhoneBookPanel.class);

    private static CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Localized texts; tree node text is compared with its Local, SIM and Device labels throughout
     * the class.
     */
    private LanguageBean lb         = CustomizeInit.getLanguageBean();

    /**
     * Image directory: the class path plus /config/images/. Every icon path is this prefix plus a
     * file name from cb.
     */
    public String path              = "";

    private XMLTool xmltool         = null;

    private JPanel buttonPane;

    /**
     * searchButton toggles this panel's visibility.
     */
    private JPanel searchPane;

    public JPopupMenu contactPop;

    public JPopupMenu tabContactPop;

    /**
     * Text of the selected tree node, captured on each press or click in the table and passed to
     * queryContract and the table transfer handler.
     */
    public String nodeName          = null;

    /**
     * Tree popups built by popTreePanel and popTreeItemPanel and added to the tree scroll pane.
     */
    public JPopupMenu popupMenu1    = null;

    public JPopupMenu popupMenu2    = null;

    public JPanel phoneBookRightPanel;

    public JScrollPane treePanelScrollPane;

    private TeleManageLocal teleManageLocal = new TeleManageLocal();

    private TeleManageSim teleManageSim = new TeleManageSim();

    private TeleManageDevice teleManageDevice = new TeleManageDevice();

    public AppFrame appFrame;

    /**
     * Shared instance made by getPhoneBookPanel; the constructor does not set it, so a panel
     * created with new is a separate object.
     */
    public static PhoneBookPanel pPhoneBookPanel = null;

    public static boolean simCardok = false;

    public int dotToDot             = 0;

    /**
     * Set to 1 after Ctrl (or Meta on Mac OS X), 2 after Shift and 0 after any other key by the
     * table key listener.
     */
    public int keyflag              = 0;

    /**
     * True only from the Delete branch of a table key press until the next key press resets it.
     */
    public boolean keyDelContactflag = false;

    public boolean keyDelGroupflag  = false;

    /**
     * Static flags for a pending group rename or creation. While either is true, clicks in the
     * info area, the empty table area and the search bar, and the toolbar buttons, call
     * mousePresse first.
     */
    public static boolean isUpdateGroup = false;

    public static boolean isNewGroup = false;

    public static boolean isDelGroup = false;

    /**
     * Selection snapshot taken on each table key press and on each mouse release.
     */
    public int preKeySelectRowsCount = 0;

    public int[] preKeySelectRows;

    /**
     * Local contact ids collected on mouse release; refreshUI passes them to freshContact. For SIM
     * and device views the array holds only nulls, and the ids go to PublicConfig lists instead.
     */
    public String[] ids             = null;

    public int idsLen               = 0;

    /**
     * Text of the group being renamed, after TextUtil.converseRTLPhoneBookNode.
     */
    public String updateDot         = "";

    public String areaText          = lb.getOperation_4_Norecord();

    public DefaultMutableTreeNode freshSubNode = null;

    public boolean isDrag           = false;


    /**
     * Node being renamed and its text, both stored when a rename starts.
     */
    public DefaultMutableTreeNode preUpdateNode;

    public String strpreUpdateNode;


    public int mouseTree            = 0;

    /**
     * Last table key gesture: 2 for a Ctrl-modified press, 1 and -1 for the down and up arrows,
     * KeyEvent.VK_C or VK_V for C and V; set back to 0 on key release.
     */
    public int mouse                = 0;

    public boolean dragerrho        = false;

    public boolean dragerroff       = false;

    public boolean dragerrmo        = false;

    public boolean imperroff        = false;

    public boolean imperrho         = false;

    public boolean imperrmo         = false;

    public String dragaim           = "0";

    public boolean dragerr          = false;

    public String impaim            = "0";

    public boolean imperr           = false;


    public boolean isChangeCall     = false;

    /**
     * False while a category node (Local, SIM, Device) is selected. The category branches of the
     * search, import and export handlers apply only then; otherwise the node is handled as a local
     * group.
     */
    public boolean treeSelectLeaf   = false;

    /**
     * Whether the selected tree node was a leaf at the user's last press or click in the table.
     */
    public boolean dragPreTreeSelectLeaf = false;



    private JPanel treePanel = null;

    /**
     * Returns the shared panel and creates it on the first call with AppFrame's instance. Every
     * call installs a new KJTableCellRenderer on the table header. Unless the custom skin is
     * active, a table with more than two columns also gets an RTLTableCellRenderer as default for
     * the class of column 0.
     */
    public static PhoneBookPanel getPhoneBookPanel()
    {
        if (pPhoneBookPanel == null)
        {
            AppFrame appFrame = AppFrame.getAppFrameInit();
            pPhoneBookPanel = new PhoneBookPanel(appFrame);
            pPhoneBookPanel.boxTable.getTableHeader().setDefaultRenderer(new KJTableCellRenderer());
        }
        else
        {
            pPhoneBookPanel.boxTable.getTableHeader().setDefaultRenderer(new KJTableCellRenderer());
        }
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            if (pPhoneBookPanel.boxTable.getColumnCount() > 2)
            {
                pPhoneBookPanel.boxTable.setDefaultRenderer(pPhoneBookPanel.boxTable.getColumnClass(0),
                        new RTLTableCellRenderer());
            }
        }
        return pPhoneBookPanel;
    }

    public JSplitPane phoneBookSplitPane = null;

    /**
     * Builds the panel in a fixed order: load the local group map, enable XML import and export,
     * compute the image path, run delXmlEmptyGroup, build the tree pane, then the right panel.
     * appFrame is assigned before getRightPanel runs, because the toolbar and popup code calls
     * appFrame.isLoadCall(). Edit, delete and send are disabled at the end until a table selection
     * enables them.
     */
    public PhoneBookPanel(AppFrame appFrame)
    {
        this.localGroupContact = teleManageLocal.getLocalGroupContact();
        this.appFrame = appFrame;
        this.setName("phoneManage");
        XMLTool.setImportExport(true);
        xmltool = new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        // replaceStr1 is given first the backslash-slash pair and then a lone backslash as search
        // text, each with a forward slash as replacement, before the path is used as an icon
        // prefix.
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        this.setLayout(new BorderLayout());
        this.setOpaque(false);
        this.setBorder(new MatteBorder(6, 4, 6, 4, ChangeColor.getColor(cb.getPanel_border())));
        this.setLayout(new BorderLayout());
        boxTable.setModel(defaultTableModel); 
        // Runs before getTelTreePane, so whatever delXmlEmptyGroup removes is already gone when
        // the tree is first filled.
        teleManageLocal.delXmlEmptyGroup();

        treePanelScrollPane = getTelTreePane();
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
        {
            treePanelScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
        }
        else
        {
            treePanelScrollPane.setBorder(BorderFactory.createLineBorder(Color.gray));
        }
        // getHeight returns 0 before layout, so these sizes set only the widths: the tree pane
        // prefers 100 pixels and stops at 200, and the right panel prefers 600.
        treePanelScrollPane.setPreferredSize(new Dimension(100, treePanelScrollPane.getHeight()));
        treePanelScrollPane.setMaximumSize(new Dimension(200, treePanelScrollPane.getHeight()));
        phoneBookRightPanel = getRightPanel();
        phoneBookRightPanel.setPreferredSize(new Dimension(600, phoneBookRightPanel.getHeight()));

        phoneBookSplitPane = new RTLJSplitPane();
        // With the LTR layout style the tree is on the left and the table on the right; any other
        // value, such as RTL, swaps them.
        if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
        {
            phoneBookSplitPane.setLeftComponent(treePanelScrollPane);
            phoneBookSplitPane.setRightComponent(phoneBookRightPanel);
        }
        else
        {
            phoneBookSplitPane.setLeftComponent(phoneBookRightPanel);
            phoneBookSplitPane.setRightComponent(treePanelScrollPane);
        }
        phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
        {
            phoneBookSplitPane.setBackground(new Color(221, 241, 255));
            commonMethodByTelBook.setSplitPaneDividerColor(phoneBookSplitPane, ChangeColor.getColor(cb.getSplitPane_Background()));
        }

        this.add(phoneBookSplitPane);
        this.setBackground(new Color(221, 241, 255));
        commonMethodByTelBook.setFont(this);
        commonMethodByTelBook.setBackGround(this);

        this.editContactButton.setEnabled(false);
        this.delContactButton.setEnabled(false);
        this.sendButton.setEnabled(false);
        // The panel registers as a RestoreRefreshUIInterf, and refreshUI below is its
        // implementation of that interface.
        RestoreExecute execute = RestoreExecute.getInstance();
        execute.register(this);
    }

    /**
     * Builds the scroll pane around the group tree. It sets up the renderer and icons, a
     * text-field cell editor for group names, drag support, single selection, key forwarding to
     * CommonMethodByTelBook and the models from TeleManageLocal. It then fills the tree for the
     * first time from the default path and attaches both tree popups to the pane.
     */
    JScrollPane getTelTreePane()
    {
        final JScrollPane retPane = new RTLJScrollPane();
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
                && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            JScrollBar bar3 = retPane.getHorizontalScrollBar();
            JScrollBar bar4 = retPane.getVerticalScrollBar();
        }
        treePanel = new RTLJPanel();
        treePanel.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
        treePanel.setLayout(new BorderLayout());
        popupMenu1 = this.popTreePanel();
        popupMenu2 = this.popTreeItemPanel();
        // Categories get the local image and group leaves get the group image; the renderer's
        // open, closed and leaf icons are set to the same images again below.
        renderer = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(path + cb.getImages_local()),
                Tools.pictureLevelRetroflexion(path + cb.getImages_phone_group_icon()),
                Tools.pictureLevelRetroflexion(path + cb.getImages_local()));

        textField = new GroupNameFiled(32);

        Document textFiled_document = textField.getDocument();
        textFiled_document.addDocumentListener(new GroupNameFiledListener(textField));

        textField.setEditable(true);
        // An empty name at focus loss abandons the edit: the local tree is refreshed from
        // AppFrame.localPath, delXmlEmptyGroup runs on a new TeleManageLocal, and the new-group
        // prompt is shown.
        textField.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                if ("".equals(textField.getText()))
                {
                    teleManageLocal.freshLocalTree(PhoneBookPanel.getPhoneBookPanel(), AppFrame.localPath,
                            AppFrame.getAppFrameInit().phoneBookPanel.tree);

                    TeleManageLocal teleManageLocal = new TeleManageLocal();
                    teleManageLocal.delXmlEmptyGroup();
                    PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, CustomizeInit
                            .getLanguageBean().getOperation_4_Local_MouseRighKeytMenu_NewGroup_information(), "",
                            2);
                }
            }
        });
        TreeCellEditor comboEditor = new DefaultCellEditor(textField);
        // The text-field editor is wrapped with the tree and renderer; editing is later turned on
        // or off per action through setCellEditable.
        editor = new LeafCellEditor(tree, renderer, comboEditor, false);

        tree.setDragEnabled(true);

        tree.setCellEditor(editor);
        tree.setEditable(true);

        renderer.setOpenIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_local()));
        renderer.setClosedIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_local()));
        renderer.setLeafIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_phone_group_icon()));


        tree.addMouseListener(new TreeMouseHandle());

        // Only one node can be selected, so handlers that call tree.getSelectionPath always work
        // with one group or category.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setTransferHandler(new TreeTransferHandler());

        treeModel = teleManageLocal.getDefaultTreeModelFirst();
        simModel = teleManageLocal.getSimTreeModelFirst();
        deviceModel = teleManageLocal.getDeviceTreeModelFirst();
        tree.setModel(this.treeModel);
        // A missing default path, or one whose string form is "[null]" (a TreePath whose only
        // element is null), falls back to AppFrame.localPath for the first fill.
        if (AppFrame.telBoolDefaultTreePath == null
                || "[null]".equalsIgnoreCase(AppFrame.telBoolDefaultTreePath.toString()))
        {
            teleManageLocal.freshLocalTreeFirst(this, AppFrame.localPath, tree);
        }
        else
        {
            teleManageLocal.freshLocalTreeFirst(this, AppFrame.telBoolDefaultTreePath, tree);
        }
        // With the root hidden, the category nodes appear as the top level.
        tree.setRootVisible(false);

        tree.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e3)
            {
                commonMethodByTelBook.tree_keyPressed(e3);
            }

            public void keyReleased(KeyEvent e3)
            {
                // Every key release in the tree clears the search text before the helper handles
                // the key.
                field.setText("");
                commonMethodByTelBook.tree_keyReleased(e3);
            }

            public void keyTyped(KeyEvent e3)
            {
            }
        });

        retPane.add(popupMenu1);
        retPane.add(popupMenu2);
        tree.putClientProperty("JTree.lineStyle", "None");
        treePanel.add(tree);
        retPane.setViewportView(tree);
        return retPane;
    }

    /**
     * Puts the table panel above a scrollable, read-only detail area in a vertical split. A resize
     * weight of 0.7 gives the table 70% of any extra height: growing the window by 100 pixels adds
     * 70 to the table and 30 to the detail area.
     */
    JPanel getRightPanel()
    {

        JPanel rightPanel = new RTLJPanel();
        JSplitPane phoneBoxSplitPane = new RTLJSplitPane(JSplitPane.VERTICAL_SPLIT);
        rightPanel.setLayout(new BorderLayout());
        JPanel boxTablePanel = getBoxTablePanel();
        phoneBoxSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        phoneBoxSplitPane.setTopComponent(boxTablePanel);

        boxInfoArea.setText(lb.getOperation_4_Norecord());

        // A click in the detail area finishes a pending group creation or rename through
        // mousePresse.
        boxInfoArea.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (isUpdateGroup || isNewGroup)
                {
                    commonMethodByTelBook.mousePresse();
                }
            }
        });

        boxInfoArea.updateUI();
        boxInfoArea.setEditable(false);
        JScrollPane boxInfoScrollPane = new RTLJScrollPane(boxInfoArea);

        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
                && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            JScrollBar bar3 = boxInfoScrollPane.getHorizontalScrollBar();
            JScrollBar bar4 = boxInfoScrollPane.getVerticalScrollBar();
            bar3.setUI(new VScrollBarUI());
            bar4.setUI(new HScrollBarUI());
        }

        // The vertical bar is always shown, so the area's width does not jump when the text grows
        // past its height.
        boxInfoScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
        {
            boxInfoScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
        }
        else
        {
            boxInfoScrollPane.setBorder(BorderFactory.createLineBorder(Color.gray));
        }
        phoneBoxSplitPane.setBottomComponent(boxInfoScrollPane);
        phoneBoxSplitPane.setDividerSize(4);
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
        {
            commonMethodByTelBook.setSplitPaneDividerColor(phoneBoxSplitPane, ChangeColor.getColor(cb
                    .getSplitPane_Background()));
        }
        phoneBoxSplitPane.setResizeWeight(0.7);
        rightPanel.add(phoneBoxSplitPane, BorderLayout.CENTER);
        return rightPanel;
    }

    /**
     * Builds the panel with the toolbar and the table and wires all table behaviour. It first
     * loads contacts for the category named in AppFrame.telBoolDefaultTreePath, which must be
     * non-null because toString is called on it directly. The listeners added here keep button
     * states, the selection snapshot, the modifier flags and the selected-id lists in step with
     * the user.
     */
    JPanel getBoxTablePanel()
    {
        // These buttons are disabled here and again at the end of the constructor; the selection
        // listener below is the only place in this class that enables them.
        this.editContactButton.setEnabled(false);
        this.delContactButton.setEnabled(false);
        this.sendButton.setEnabled(false);
        JPanel boxTablePanel = new RTLJPanel();

        JPanel phoneBookToolsGroupPanel = this.getButtonSerchPanel();
        HashMap map1 = new HashMap();
        map1.put("panel", this);
        map1.put("id", null);
        // The path string is matched with indexOf in the order Local, SIM, Device; a path that
        // matches none of them loads nothing. This local variable shadows the image-path field for
        // the rest of the method.
        String path = AppFrame.telBoolDefaultTreePath.toString();
        if (path.indexOf(lb.getOperation_3_Local()) >= 0)
        {
            teleManageLocal.freshContact(map1);
        }
        else if (path.indexOf(lb.getOperation_3_Sim()) >= 0)
        {
            teleManageSim.freshContact(map1);
        }
        else if (path.indexOf(lb.getOperation_3_Device()) >= 0)
        {
            teleManageDevice.freshContact(map1);
        }
        boxTable.setShowGrid(false);
        boxTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));
        boxTable.getTableHeader().setForeground(Color.BLACK);

        boxTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            // Runs on every selection change. The node's count suffix is cut at the first "(", so
            // "SIM(20)" becomes "SIM". If that equals a category label and no leaf is selected,
            // remove-from-group is disabled.
            public void valueChanged(ListSelectionEvent e)
            {
                TreePath treepath = AppFrame.telBoolDefaultTreePath;
                String info = treepath.getLastPathComponent().toString();
                if (info != null && info.indexOf("(") > -1)
                {
                    info = "".equals(info) ? "" : info.substring(0, info.indexOf("("));
                }
                if (lb.getOperation_3_Local().equals(info)
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                {
                    menuItemRemoveContact.setEnabled(false);
                }
                else if (lb.getOperation_3_Sim().equals(info)
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                {
                    menuItemRemoveContact.setEnabled(false);
                }
                else if (lb.getOperation_3_Device().equals(info)
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                {
                    menuItemRemoveContact.setEnabled(false);
                }
                else
                {
                    menuItemRemoveContact.setEnabled(true);
                }

                // Send and call need a current device and PublicConfig.serviceFlag. With both: two
                // or more rows enable only the text message and the send button, one row enables
                // all four, and no rows disable all. Example: three rows with a device connected
                // enable text message, send and delete, and disable edit, name card and call.
                int rowLen = boxTable.getSelectedRows().length;
                String deviceName = MutiDeviceService.getCurrentDeviceType();
                if ("".equals(deviceName) || !PublicConfig.serviceFlag)
                {
                    sendSms.setEnabled(false);
                    sendTelBook.setEnabled(false);
                    sendButton.setEnabled(false);
                    callContactButton.setEnabled(false);
                }
                else
                {
                    if (rowLen > 1)
                    {
                        sendSms.setEnabled(true);
                        sendTelBook.setEnabled(false);
                        callContactButton.setEnabled(false);
                        sendButton.setEnabled(true);
                    }
                    else if (rowLen == 1)
                    {
                        sendSms.setEnabled(true);
                        sendTelBook.setEnabled(true);
                        callContactButton.setEnabled(true);
                        sendButton.setEnabled(true);
                    }
                    else
                    {
                        sendSms.setEnabled(false);
                        sendTelBook.setEnabled(false);
                        callContactButton.setEnabled(false);
                        sendButton.setEnabled(false);
                    }
                }

                // Delete works on any non-empty selection and edit only on exactly one row. The
                // branch below for other counts also turns call and name card off, overriding the
                // device branch for selections of several rows.
                if (rowLen > 0)
                {
                    delContactButton.setEnabled(true);
                }
                else
                {
                    delContactButton.setEnabled(false);
                }

                if (rowLen == 1)
                {
                    editContactButton.setEnabled(true);
                }
                else
                {
                    editContactButton.setEnabled(false);
                    callContactButton.setEnabled(false);
                    sendTelBook.setEnabled(false);
                }
            }
        });


        // Table keyboard handling. Each press takes a snapshot of the selection, updates the
        // gesture and modifier fields, deletes on Delete and keeps arrow navigation in view.
        boxTable.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
                preKeySelectRowsCount = boxTable.getSelectedRows().length;

                preKeySelectRows = boxTable.getSelectedRows();
                boxTable.setRowSelectionAllowed(true);
                keyDelContactflag = false;

                // Modifier mask 2 is InputEvent.CTRL_MASK, so a press with Ctrl held sets mouse to
                // 2; later key tests in this method can overwrite it.
                if (e.getModifiers() == 2)
                {
                    mouse = 2;
                }

                // Key code 40 is KeyEvent.VK_DOWN and 38 is VK_UP; both refresh the detail area
                // through setBoxInfoArea before the scrolling logic further down.
                if (e.getKeyCode() == 40)
                {
                    mouse = 1;
                    commonMethodByTelBook.setBoxInfoArea();
                }

                if (e.getKeyCode() == 38)
                {
                    mouse = -1;
                    commonMethodByTelBook.setBoxInfoArea();
                }
                // C and V return here, so they skip logging, modifier tracking and the Delete
                // check; mouse keeps their key code until release.
                if (e.getKeyCode() == KeyEvent.VK_C)
                {
                    mouse = KeyEvent.VK_C;
                    return;
                }
                if (e.getKeyCode() == KeyEvent.VK_V)
                {
                    mouse = KeyEvent.VK_V;
                    return;
                }
                log.info("The key pressed is :" + e.getKeyCode());
                // On Mac OS X the Meta key also counts as Ctrl.
                if (CommServerThread.currentSystem.equals("Mac OS X"))
                {
                    if (e.getKeyCode() == KeyEvent.VK_CONTROL || e.getKeyCode() == KeyEvent.VK_META)
                    {
                        keyflag = 1;
                        ctrlFlag = true;
                    }
                    else if (e.getKeyCode() == KeyEvent.VK_SHIFT)
                    {
                        keyflag = 2;
                        shiftFlag = true;
                    }
                    else
                    {
                        keyflag = 0;
                    }
                }
                else
                {
                    if (e.getKeyCode() == KeyEvent.VK_CONTROL)
                    {
                        ctrlFlag = true;
                        keyflag = 1;
                    }
                    else if (e.getKeyCode() == KeyEvent.VK_SHIFT)
                    {
                        keyflag = 2;
                        shiftFlag = true;
                    }
                    else
                    {
                        keyflag = 0;
                    }
                }

                // The flag is set before deleteContact runs and stays true until the next key
                // press resets it.
                if (e.getKeyCode() == KeyEvent.VK_DELETE)
                {
                    keyDelContactflag = true;
                    commonMethodByTelBook.deleteContact();
                }

                log.info("The key  is :" + keyflag);
                // Down arrow with a selection that is not on the last row: the selection shrinks
                // to its lowest selected row and the next row is scrolled into view. The event is
                // not consumed, so JTable's own arrow binding then moves the selection. Example:
                // rows 3 to 5 selected and Down pressed, the selection becomes row 3 and row 4 is
                // scrolled into view.
                if (e.getKeyCode() == 40)
                {
                    boxTable.setAutoscrolls(true);
                    if (boxTable.getSelectedRowCount() <= 0)
                    {
                        return;
                    }
                    int selectRow = boxTable.getSelectedRow();
                    if (selectRow != boxTable.getRowCount() - 1)
                    {
                        boxTable.setRowSelectionInterval(selectRow, selectRow);
                        Rectangle rect = boxTable.getCellRect(selectRow + 1, 0, true);
                        boxTable.scrollRectToVisible(rect);
                    }
                    boxTable.revalidate();
                }
                else if (e.getKeyCode() == 38)
                {
                    // The up arrow mirrors this against row 0: the selection shrinks to its lowest
                    // selected row and the row above is scrolled into view.
                    if (boxTable.getSelectedRowCount() <= 0)
                    {
                        return;
                    }
                    int selectRow = boxTable.getSelectedRow();
                    if (selectRow != 0)
                    {
                        boxTable.setRowSelectionInterval(selectRow, selectRow);
                        Rectangle rect = boxTable.getCellRect(selectRow - 1, 0, true);
                        boxTable.scrollRectToVisible(rect);
                    }
                    boxTable.revalidate();
                }
            }

            public void keyReleased(KeyEvent e)
            {
                // Any key release clears the gesture code and both modifier flags, even if another
                // modifier is still held.
                mouse = 0;
                ctrlFlag = false;
                shiftFlag = false;
            }

            public void keyTyped(KeyEvent e)
            {
                // Same modifier branch as in keyPressed, applied to typed events.
                if (CommServerThread.currentSystem.equals("Mac OS X"))
                {
                    if (e.getKeyCode() == KeyEvent.VK_CONTROL || e.getKeyCode() == KeyEvent.VK_META)
                    {
                        keyflag = 1;
                        ctrlFlag = true;
                    }
                    else if (e.getKeyCode() == KeyEvent.VK_SHIFT)
                    {
                        keyflag = 2;
                        shiftFlag = true;
                    }
                    else
                    {
                        keyflag = 0;
                    }
                }
                else
                {
                    if (e.getKeyCode() == KeyEvent.VK_CONTROL)
                    {
                        keyflag = 1;
                        ctrlFlag = true;
                    }
                    else if (e.getKeyCode() == KeyEvent.VK_SHIFT)
                    {
                        keyflag = 2;
                        shiftFlag = true;
                    }
                    else
                    {
                        keyflag = 0;
                    }
                }
            }
        });

        // popTabContactPanel adds listeners to shared item fields, so it must run only once per
        // panel; a second call would run each action twice.
        tabContactPop = popTabContactPanel();
        boxTable.setComponentPopupMenu(tabContactPop);

        // Mouse handling for the table. Press and click record the selected tree node's text and
        // whether it is a leaf, and install a new TableTransferHandler built from that text.
        // Release collects the selected ids, and a double click edits the contact.
        boxTable.addMouseListener(new MouseListener()
        {
            public void mouseClicked(MouseEvent e)
            {
                TreePath treePatch = AppFrame.telBoolDefaultTreePath;
                TreeNode treenode = (TreeNode) treePatch.getLastPathComponent();

                nodeName = treenode.toString();
                if (treenode.isLeaf())
                {
                    dragPreTreeSelectLeaf = true;
                }
                else
                {
                    dragPreTreeSelectLeaf = false;
                }
                boxTable.setTransferHandler(new TableTransferHandler(nodeName));

                processEvent(e);

                HashMap map = new HashMap();
                AppFrame appFrame = AppFrame.getAppFrameInit();
                PhoneBookPanel pane = appFrame.phoneBookPanel;
                map.put("panel", pane);
            }

            public void mouseEntered(MouseEvent e)
            {
            }

            public void mouseExited(MouseEvent e)
            {
            }

            public void mousePressed(MouseEvent e)
            {
                boxTable.setRowSelectionAllowed(true);

                TreePath treePatch = AppFrame.telBoolDefaultTreePath;
                TreeNode treenode = (TreeNode) treePatch.getLastPathComponent();

                nodeName = treenode.toString();
                if (treenode.isLeaf())
                {
                    dragPreTreeSelectLeaf = true;
                }
                else
                {
                    dragPreTreeSelectLeaf = false;
                }
                boxTable.setTransferHandler(new TableTransferHandler(nodeName));

                // A Ctrl+left press adds the row under the pointer to the selection; the loop
                // before it adds the rows already selected again, guarded by the rows field.
                int[] selRows = boxTable.getSelectedRows();
                if (e.getModifiers() == InputEvent.BUTTON1_MASK && e.isControlDown())
                {
                    if (rows != null)
                    {
                        for (int i = 0; i < selRows.length; i++)
                        {
                            boxTable.addRowSelectionInterval(selRows[i], selRows[i]);
                        }
                    }

                    Point p = e.getPoint();
                    int selRow = boxTable.rowAtPoint(p);
                    boxTable.addRowSelectionInterval(selRow, selRow);
                }

                // A right press keeps a selection of several rows when the pointer is on one of
                // them; otherwise it selects only the row under the pointer. Example: rows 2 and 3
                // selected, a right press on 3 keeps both, one on row 7 leaves only 7. Button
                // states are then refreshed for the new count.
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

                    AppFrame appFrame = AppFrame.getAppFrameInit();
                    PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
                    int selectedRowsCount = phoneBookPanel.boxTable.getSelectedRows().length;
                    commonMethodByTelBook.tabContactReleased_freshButton(phoneBookPanel, selectedRowsCount);

                }

            }

            public void mouseReleased(MouseEvent e)
            {
                if (e.getModifiers() == InputEvent.BUTTON3_MASK)
                {
                    Point p = e.getPoint();
                    int selRow = boxTable.rowAtPoint(p);
                    int[] rows = boxTable.getSelectedRows();
                    boolean bFlag = false;
                    if (rows != null)
                    {
                        for (int i = 0; i < rows.length; i++)
                        {
                            if (rows[i] == selRow)
                            {
                                bFlag = true;
                                break;
                            }
                        }
                    }
                    if (!bFlag)
                    {
                        boxTable.setRowSelectionInterval(selRow, selRow);
                    }
                }

                ctrlFlag = false;
                shiftFlag = false;

                preKeySelectRows = boxTable.getSelectedRows();

                // Ids are collected by the selected tree path: Local paths fill ids, Device paths
                // append to PublicConfig.deviceSelectIdList and all others to simSelectIdList.
                // Both lists are reset to empty on every release, and each id gets a leading
                // comma, so device ids 7 and 9 give ",7,9".
                if (preKeySelectRows != null)
                {
                    ids = new String[preKeySelectRows.length];
                    PublicConfig.simSelectIdList = new StringBuffer();
                    PublicConfig.deviceSelectIdList = new StringBuffer();
                    if (tree.getSelectionPath().toString().indexOf(lb.getOperation_3_Local()) > -1)
                    {
                        for (int i = 0; i < preKeySelectRows.length; i++)
                        {
                            // The id is read from the model column whose index equals the number
                            // of visible table columns.
                            ids[i] = (String) boxTable.getModel().getValueAt(preKeySelectRows[i],
                                    boxTable.getColumnCount());
                        }
                    }
                    else if (tree.getSelectionPath().toString().indexOf(lb.getOperation_3_Device()) > -1)
                    {
                        for (int i = 0; i < preKeySelectRows.length; i++)
                        {
                            PublicConfig.deviceSelectIdList.append("," + boxTable.getModel().getValueAt(
                                    preKeySelectRows[i], boxTable.getColumnCount()));
                        }
                    }
                    else
                    {
                        for (int i = 0; i < preKeySelectRows.length; i++)
                        {
                            PublicConfig.simSelectIdList.append("," + boxTable.getModel().getValueAt(
                                    preKeySelectRows[i], boxTable.getColumnCount()));
                        }
                    }
                    // idsLen equals the selection size even for SIM and device views, where ids
                    // holds only nulls.
                    idsLen = ids.length;
                }

                // The helper runs after the id lists are filled; a plain left double click then
                // opens the editor for the contact.
                commonMethodByTelBook.tabContactReleased(e);

                if (e.getClickCount() == 2 && e.getModifiers() == InputEvent.BUTTON1_MASK)
                {
                    commonMethodByTelBook.editContact();
                }

            }

            // Re-dispatches a right click as a left click so the row under the cursor gets selected.
            private void processEvent(MouseEvent e)
            {
                if (e.getModifiers() == InputEvent.BUTTON3_MASK && e.getModifiers() == InputEvent.BUTTON3_MASK)
                {
                    MouseEvent ne = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(),
                            InputEvent.BUTTON1_MASK, e.getX(), e.getY(), e.getClickCount(), false);
                    boxTable.dispatchEvent(ne);
                }
            }
        });

        // These header colours replace the black foreground set right after the first load,
        // because the later calls win.
        boxTable.getTableHeader().setForeground(Color.WHITE);
        boxTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
        // With auto-resize off, columns keep their own widths and the scroll pane shows a
        // horizontal bar when they are wider than the view.
        boxTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        boxTable.getTableHeader().addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                commonMethodByTelBook.tab_mouseClicked(e);
            }
        });

        boxTable.setDragEnabled(true);
        // Multiple intervals let Ctrl and Shift clicks build selections with gaps, which the id
        // collection on release walks row by row.
        boxTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Handler for the default path at build time. If this throws, the stack trace is printed,
        // and the table gets its handler from the next press or click.
        try
        {
            boxTable.setTransferHandler(new TableTransferHandler(AppFrame.telBoolDefaultTreePath
                    .getLastPathComponent().toString()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        boxTablePanel.setLayout(new BorderLayout());
        boxScrollPane = new RTLJScrollPane(boxTable);
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
                && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            JScrollBar bar3 = boxScrollPane.getHorizontalScrollBar();
            JScrollBar bar4 = boxScrollPane.getVerticalScrollBar();
            bar3.setUI(new VScrollBarUI());
            bar4.setUI(new HScrollBarUI());
        }

        contactPop = popContactPanel();
        // Popup for the empty area around the rows. Export-all is enabled only while the table has
        // rows, checked again on each click and right press.
        boxScrollPane.setComponentPopupMenu(contactPop);

        boxScrollPane.addMouseListener(new MouseListener()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (boxTable.getRowCount() > 0)
                {
                    menuItemExportAll1.setEnabled(true);
                }
                else
                {
                    menuItemExportAll1.setEnabled(false);
                }
                commonMethodByTelBook.contactClicked(e);
            }

            public void mouseEntered(MouseEvent e)
            {
            }

            public void mouseExited(MouseEvent e)
            {
            }

            public void mousePressed(MouseEvent e)
            {
                // A press on the empty area finishes a pending group edit and resets the detail
                // text to the no-record message.
                if (isUpdateGroup || isNewGroup)
                {
                    commonMethodByTelBook.mousePresse();
                }

                boxInfoArea.setText(lb.getOperation_4_Norecord());
                boxInfoArea.updateUI();

                if (e.getButton() == MouseEvent.BUTTON3)
                {
                    if (boxTable.getRowCount() > 0)
                    {
                        menuItemExportAll1.setEnabled(true);
                    }
                    else
                    {
                        menuItemExportAll1.setEnabled(false);
                    }
                }
            }

            public void mouseReleased(MouseEvent e)
            {
            }
        });

        boxScrollPane.getViewport().setBackground(Color.WHITE);
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
        {
            boxScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
        }
        else
        {
            boxScrollPane.setBorder(BorderFactory.createLineBorder(Color.gray));
        }
        boxTablePanel.add(boxScrollPane, BorderLayout.CENTER);
        boxTablePanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        boxTablePanel.add(phoneBookToolsGroupPanel, BorderLayout.NORTH);
        boxTablePanel.updateUI();
        return boxTablePanel;
    }

    /**
     * Puts the toolbar on top and the search bar below; searchPane must be assigned before the
     * search button can be pressed, because that handler toggles it.
     */
    JPanel getButtonSerchPanel()
    {
        JPanel buttonSerchPanel = new RTLJPanel();
        buttonSerchPanel.setLayout(new BorderLayout());
        buttonSerchPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        searchPane = getSearchPanel();
        buttonPane = this.getButtonPanel();
        buttonSerchPanel.add(buttonPane, BorderLayout.NORTH);
        buttonSerchPanel.add(searchPane, BorderLayout.SOUTH);

        buttonSerchPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        return buttonSerchPanel;
    }

    public JPanel searchPanel = null;

    public JButton searchingButton = null;

    /**
     * Builds the hidden search bar, with an icon button and the query field aligned by layout
     * direction. Pressing Enter in the field runs a filtered query for the selected tree node.
     */
    JPanel getSearchPanel()
    {
        searchPanel = new RTLJPanel();
        searchPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_6()));
        if (null != lb)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                searchPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
            }
            else
            {
                searchPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
            }
        }
        searchingButton = new JButton();
        GetButtonBackground.setButtonBackground(searchingButton);
        searchingButton.setIcon(Tools
                .pictureLevelRetroflexion(path + cb.getImages_searchSms2()));
        searchingButton.setMaximumSize(new Dimension(29, 28));
        searchingButton.setBorder(new EmptyBorder(0, 0, 0, 0));
        searchingButton.setOpaque(false);
        searchingButton.setContentAreaFilled(false);
        searchPanel.add(searchingButton);

        searchPanel.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (isUpdateGroup || isNewGroup)
                {
                    commonMethodByTelBook.mousePresse();
                }
            }
        });

        field = new RTLJTextField();
        field.setCaretPosition(0);
        field.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
        field.setPreferredSize(new Dimension(300, 22));
        field.addActionListener(new ActionListener()
        {
            // Runs on Enter. It takes the shared panel from AppFrame and disables edit, delete and
            // send because the table model is about to be replaced. nodeName and the text go to
            // queryContract. The count suffix is cut at the last "(", so "Work (old)(4)" becomes
            // "Work (old)".
            public void actionPerformed(ActionEvent arg0)
            {
                TeleManageLocal teleManageLocal = new TeleManageLocal();
                TeleManageSim teleManageSim = new TeleManageSim();
                TeleManageDevice teleManageDevice = new TeleManageDevice();
                CustomizeBean cb = CustomizeInit.getCustomizeBean();
                LanguageBean lb = CustomizeInit.getLanguageBean();
                AppFrame appFrame = AppFrame.getAppFrameInit();
                PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
                String lenghPuk = phoneBookPanel.field.getText();
                phoneBookPanel.editContactButton.setEnabled(false);
                phoneBookPanel.delContactButton.setEnabled(false);
                phoneBookPanel.sendButton.setEnabled(false);
                TreePath treepath = phoneBookPanel.tree.getSelectionPath();
                teleManageLocal.queryContract(phoneBookPanel.nodeName, lenghPuk);

                String info = treepath.getLastPathComponent().toString();

                if (info.indexOf("(") > -1)
                {
                    info = "".equals(info) ? "" : info.substring(0, info.lastIndexOf("("));
                }
                // Each branch installs a new model, and setModel rebuilds the columns from it, so
                // the id column has to be removed from view again every time (and for local views
                // the group column too). A leaf, or any node outside the three categories, is
                // queried as a local group by name.
                if (info.equalsIgnoreCase(lb.getOperation_3_Local())
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                {
                    phoneBookPanel.defaultTableModel = teleManageLocal.getContactTabModelByLocalRoot(
                            "root/local", lenghPuk);
                    phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                    phoneBookPanel.boxTable.getColumnModel().removeColumn(
                            phoneBookPanel.boxTable.getColumn("id"));
                    phoneBookPanel.boxTable.getColumnModel().removeColumn(
                            phoneBookPanel.boxTable.getColumn("group"));
                    phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);

                    phoneBookPanel.defaultTableModel.fireTableDataChanged();
                }
                else if (info.equalsIgnoreCase(lb.getOperation_3_Sim())
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                {
                    phoneBookPanel.defaultTableModel = teleManageSim.getContactTabModel("root/sim", lenghPuk);
                    phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                    phoneBookPanel.boxTable.getColumnModel().removeColumn(
                            phoneBookPanel.boxTable.getColumn("id"));
                    phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);

                    phoneBookPanel.defaultTableModel.fireTableDataChanged();
                    // SIM results also get Tools.setPhoneBookColumn applied after the data change.
                    Tools.setPhoneBookColumn(phoneBookPanel);

                }
                else if (info.equalsIgnoreCase(lb.getOperation_3_Device())
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                {
                    phoneBookPanel.defaultTableModel = teleManageDevice.getContactTabModel("root/device", lenghPuk);
                    phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                    phoneBookPanel.boxTable.getColumnModel().removeColumn(
                            phoneBookPanel.boxTable.getColumn("id"));
                    phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);

                    phoneBookPanel.defaultTableModel.fireTableDataChanged();
                }

                else
                {
                    phoneBookPanel.defaultTableModel = teleManageLocal.getContactTabModelByLocalSeed(info,
                            lenghPuk);

                    phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                    phoneBookPanel.boxTable.getColumnModel().removeColumn(
                            phoneBookPanel.boxTable.getColumn("id"));
                    phoneBookPanel.boxTable.getColumnModel().removeColumn(
                            phoneBookPanel.boxTable.getColumn("group"));
                    phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);

                    phoneBookPanel.defaultTableModel.fireTableDataChanged();
                }
            }
        });
        // Key handling for the field lives in contact_query_fieldActionListner, whose static
        // reloadTelphone the search button also calls.
        field.addKeyListener(new contact_query_fieldActionListner());

        searchPanel.add(field);
        searchPanel.setVisible(false);
        return searchPanel;
    }

    public JPanel buttonPanel = null;

    /**
     * Builds the toolbar of new, edit, delete, call, send and search buttons, each with active,
     * rollover and disabled icons and a localized tooltip. Each contact action first finishes a
     * pending group edit through mousePresse. Call is added only when appFrame.isLoadCall() is
     * true and send only when PublicConfig.textFlag is set, so appFrame must already be assigned
     * when this runs.
     */
    JPanel getButtonPanel()
    {

        buttonPanel = new RTLJPanel();
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
        {
            buttonPanel.setBorder(BorderFactory.createMatteBorder(1, 1, 0, 1, Color.gray));
        }
        buttonPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_5()));
        if (null != lb)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
            }
            else
            {
                buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
            }
        }

        GetButtonBackground.setButtonBackground(newContactButton);
        ImageIcon activeNew = Tools.pictureLevelRetroflexion(path + cb.getImages_newContact1());
        ImageIcon rolloverNew = Tools.pictureLevelRetroflexion(path + cb.getImages_newContact2());
        ImageIcon disableNew = Tools.pictureLevelRetroflexion(path + cb.getImages_newContact_Disabled());
        String tipTextNew = lb.getOperation_4_MouseRighKeytMenu_NewContact();
        Tools.setButtonStyle(newContactButton, activeNew, rolloverNew, disableNew, tipTextNew);

        newContactButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                if (isUpdateGroup || isNewGroup)
                {
                    commonMethodByTelBook.mousePresse();
                }
                commonMethodByTelBook.newContact();
            }
        });
        buttonPanel.add(newContactButton);

        GetButtonBackground.setButtonBackground(editContactButton);
        ImageIcon activeEdit = Tools.pictureLevelRetroflexion(path + cb.getImages_editContact2());
        ImageIcon rolloverEdit = Tools.pictureLevelRetroflexion(path + cb.getImages_editContact1());
        ImageIcon disableEdit = Tools.pictureLevelRetroflexion(path + cb.getImages_editContact_Disabled());
        String tipTextEdit = lb.getOperation_4_MouseRighKeytMenu_EditContact();
        Tools.setButtonStyle(editContactButton, activeEdit, rolloverEdit, disableEdit, tipTextEdit);
        editContactButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (isUpdateGroup || isNewGroup)
                {
                    commonMethodByTelBook.mousePresse();
                }
                commonMethodByTelBook.editContact();
            }
        });
        buttonPanel.add(editContactButton);

        GetButtonBackground.setButtonBackground(delContactButton);
        ImageIcon activeDel = Tools.pictureLevelRetroflexion(path + cb.getImages_delSms1());
        ImageIcon rolloverDel = Tools.pictureLevelRetroflexion(path + cb.getImages_delSms2());
        ImageIcon disableDel = Tools.pictureLevelRetroflexion(path + cb.getImages_delSms_Disabled());
        String tipTextDel = lb.getOperation_4_MouseRighKeytMenu_DeleteContact();
        Tools.setButtonStyle(delContactButton, activeDel, rolloverDel, disableDel, tipTextDel);

        delContactButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (isUpdateGroup || isNewGroup)
                {
                    commonMethodByTelBook.mousePresse();
                }
                commonMethodByTelBook.deleteContact();
            }
        });
        buttonPanel.add(delContactButton);

        GetButtonBackground.setButtonBackground(callContactButton);
        ImageIcon activeCall = Tools.pictureLevelRetroflexion(path + cb.getImages_callContact());
        ImageIcon rolloverCall = Tools.pictureLevelRetroflexion(path + cb.getCallLog_rolcall());
        ImageIcon disableCall = Tools.pictureLevelRetroflexion(path + cb.getCallLog_graycall());
        String tipTextCall = lb.getOperation_4_MouseRighKeytMenu_CallContact();
        Tools.setButtonStyle(callContactButton, activeCall, rolloverCall, disableCall, tipTextCall);

        callContactButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (isUpdateGroup || isNewGroup)
                {
                    commonMethodByTelBook.mousePresse();
                }
                commonMethodByTelBook.callContact();
            }
        });
        if (appFrame.isLoadCall())
        { 
            buttonPanel.add(callContactButton);
        }

        GetButtonBackground.setButtonBackground(sendButton);
        ImageIcon activeSend = Tools.pictureLevelRetroflexion(path + cb.getImages_sendContact1());
        ImageIcon rolloverSend = Tools.pictureLevelRetroflexion(path + cb.getImages_sendContact2());
        ImageIcon disableSend = Tools.pictureLevelRetroflexion(path + cb.getImages_sendSms_Disabled());
        String tipTextSend = lb.getOperation_4_MouseRighKeytMenu_Send();
        Tools.setButtonStyle(sendButton, activeSend, rolloverSend, disableSend, tipTextSend);

        sendSms.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
        sendTelBook.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
        popup.add(sendSms);
        popup.add(sendTelBook);
        sendSms.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.sendSms();
            }
        });
        sendTelBook.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.sendTelBook();
            }
        });

        // The send button has no action listener. A plain left click (modifiers exactly
        // BUTTON1_MASK) on the enabled button opens the popup at the pointer.
        sendButton.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (sendButton.isEnabled() && e.getModifiers() == InputEvent.BUTTON1_MASK)
                {
                    popup.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
        if (PublicConfig.textFlag)
        {
            buttonPanel.add(sendButton);
        }

        GetButtonBackground.setButtonBackground(searchButton);
        ImageIcon activeSearch = Tools.pictureLevelRetroflexion(path + cb.getImages_searchSms2());
        ImageIcon rolloverSearch = Tools.pictureLevelRetroflexion(path + cb.getImages_searchSms1());
        ImageIcon disableSearch = Tools.pictureLevelRetroflexion(path + cb.getImages_searchSms_Disabled());
        String tipTextSearch = lb.getOperation_3_MouseRighKeytMenu_Search();
        Tools.setButtonStyle(searchButton, activeSearch, rolloverSearch, disableSearch, tipTextSearch);
        buttonPanel.add(searchButton);

        searchButton.addActionListener(new ActionListener()
        {
            // Clears the query and calls reloadTelphone before toggling the bar; opening the bar
            // also moves focus to the field.
            public void actionPerformed(ActionEvent e)
            {
                field.setText("");
                contact_query_fieldActionListner.reloadTelphone();
                if (isUpdateGroup || isNewGroup)
                {
                    commonMethodByTelBook.mousePresse();
                }
                if (searchPane.isVisible())
                {
                    searchPane.setVisible(false);
                }
                else
                {
                    searchPane.setVisible(true);
                    commonMethodByTelBook.setFieldFocus();
                }
            }
        });
        return buttonPanel;
    }

    /**
     * Builds the table's right-click menu from lb labels and listeners on the shared item fields.
     * The send submenu and its separator appear only with PublicConfig.textFlag, and the call item
     * only when appFrame.isLoadCall() is true.
     */
    public JPopupMenu popTabContactPanel()
    {
        JPopupMenu popupMenu = new RTLJPopupMenu();
        menuItemNewContact.setText(lb.getOperation_4_MouseRighKeytMenu_NewContact());
        menuItemDeleteContact.setText(lb.getOperation_4_MouseRighKeytMenu_DeleteContact());
        menuItemEditContact.setText(lb.getOperation_4_MouseRighKeytMenu_EditContact());
        menuItemCallContact.setText(lb.getOperation_4_MouseRighKeytMenu_CallContact());
        menuItemRemoveContact.setText(lb.getOperation_4_MouseRighKeytMenu_RemoveFromGroup());
        menu5.setText(lb.getOperation_4_MouseRighKeytMenu_Send());
        menuItem51.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
        menuItem52.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
        menuItemImport.setText(lb.getOperation_4_MouseRighKeytMenu_Import());
        menuItemExportSelect.setText(lb.getOperation_4_MouseRighKeytMenu_ExportSelectedContacts());
        menuItemExportAll.setText(lb.getOperation_4_MouseRighKeytMenu_ExportAllContacts());
        menu5.add(menuItem51);
        menu5.add(menuItem52);

        menuItemNewContact.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.newContact();
            }
        });

        menuItemDeleteContact.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.deleteContact();
            }
        });

        menuItemEditContact.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.editContact();
            }
        });

        menuItemCallContact.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.callContact();
            }
        });

        menuItemRemoveContact.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                AppFrame appFrame = AppFrame.getAppFrameInit();
                HashMap map = new HashMap();
                map.put("panel", appFrame.phoneBookPanel);
                TreePath path = tree.getSelectionPath();
                String info = path.getLastPathComponent().toString();
                if (info.indexOf("(") > -1)
                {
                    info = info.substring(0, info.lastIndexOf("("));
                }
                // The local group implementation is called only when the selected path contains
                // the Local label; for SIM or device paths this item does nothing.
                if (path.toString().indexOf(lb.getOperation_3_Local()) > -1)
                {
                    telFactory.getILocalGroupInterImpl().romoveContactFromGroup(map);
                }
            }
        });

        menuItem51.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.sendSms();
            }
        });
        menuItem52.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.sendTelBook();
            }
        });
        menuItemImport.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Import goes to the SIM or device store only when that category node itself is
                // selected; leaves and the Local category import into local groups. The map
                // carries the frame under "frame", and for SIM or device also the category label
                // under "location".
                AppFrame appFrame = AppFrame.getAppFrameInit();
                HashMap map = new HashMap();
                map.put("frame", appFrame);
                TreePath path = tree.getSelectionPath();
                String info = path.getLastPathComponent().toString();
                if (info.indexOf("(") > -1)
                {
                    info = info.substring(0, info.lastIndexOf("("));
                }
                if (info.equalsIgnoreCase(lb.getOperation_3_Sim())
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                {
                    map.put("location", lb.getOperation_3_Sim());
                    telFactory.getISimInterImpl().importContact(map);
                }
                else if (info.equalsIgnoreCase(lb.getOperation_3_Device())
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                {
                    map.put("location", lb.getOperation_3_Device());
                    telFactory.getIDeviceInterImpl().importContact(map);
                }
                else
                {
                    telFactory.getILocalGroupInterImpl().importContact(map);
                }
            }
        });

        menuItemExportSelect.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                HashMap map = new HashMap();
                AppFrame appFrame = AppFrame.getAppFrameInit();
                map.put("panel", appFrame.phoneBookPanel);
                TreePath path = tree.getSelectionPath();
                String info = path.getLastPathComponent().toString();
                // Unlike import, the node text goes through TextUtil.converseRTLPhoneBookNode
                // instead of a cut at "(", and the map carries the panel rather than the frame.
                info = TextUtil.converseRTLPhoneBookNode(info);
                if (info.equalsIgnoreCase(lb.getOperation_3_Sim())
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                {
                    map.put("location", lb.getOperation_3_Sim());
                    telFactory.getISimInterImpl().exportSelectContact(map);
                }
                else if (info.equalsIgnoreCase(lb.getOperation_3_Device())
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                {
                    map.put("location", lb.getOperation_3_Device());
                    telFactory.getIDeviceInterImpl().exportSelectContact(map);
                }
                else
                {
                    telFactory.getILocalGroupInterImpl().exportSelectContact(map);
                }

            }
        });
        menuItemExportAll.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.menuItemExportAll_actionPerformed(e);
            }
        });

        popupMenu.add(menuItemNewContact);
        popupMenu.add(menuItemDeleteContact);
        popupMenu.add(menuItemEditContact);
        popupMenu.add(menuItemRemoveContact);
        if (PublicConfig.textFlag)
        {
            popupMenu.addSeparator();
            popupMenu.add(menu5);
        }
        if (appFrame.isLoadCall())
        { 
            popupMenu.add(menuItemCallContact);
        } 
        popupMenu.addSeparator();
        popupMenu.add(menuItemImport);
        popupMenu.add(menuItemExportSelect);
        popupMenu.add(menuItemExportAll);

        return popupMenu;
    }

    /**
     * Builds the popup for the scroll pane's empty area. Edit, delete, remove-from-group and
     * export-selected start disabled. Only new contact, import and export-all get listeners here,
     * and import always goes to local groups. setLabel is the deprecated AbstractButton alias of
     * setText.
     */
    public JPopupMenu popContactPanel()
    {
        JPopupMenu popupMenu = new RTLJPopupMenu();
        menuItemEditContact1.setEnabled(false);
        menuItemDeleteContact1.setEnabled(false);
        menuItemRemoveContact1.setEnabled(false);
        menuItemExportSelect1.setEnabled(false);
        menuItemNewContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_NewContact());
        menuItemEditContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_DeleteContact());
        menuItemCallContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_CallContact());
        menuItemDeleteContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_EditContact());
        menuItemRemoveContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_RemoveFromGroup());
        menu50.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send());
        menuItem501.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
        menuItem502.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
        scrollMenuItemImport.setLabel(lb.getOperation_4_MouseRighKeytMenu_Import());
        menuItemExportSelect1.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportSelectedContacts());
        menuItemExportAll1.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportAllContacts());
        menu50.add(menuItem501);
        menu50.add(menuItem502);

        menuItemNewContact1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.newContact();
            }
        });

        scrollMenuItemImport.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                AppFrame appFrame = AppFrame.getAppFrameInit();
                HashMap map = new HashMap();
                map.put("frame", appFrame);
                telFactory.getILocalGroupInterImpl().importContact(map);
            }
        });

        menuItemExportAll1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.menuItemExportAll_actionPerformed(e);
            }
        });

        popupMenu.add(menuItemNewContact1);
        popupMenu.add(menuItemEditContact1);
        popupMenu.add(menuItemDeleteContact1);
        popupMenu.add(menuItemRemoveContact1);
        if (PublicConfig.textFlag)
        {
            popupMenu.addSeparator();
            popupMenu.add(menu50);
        }
        if (appFrame.isLoadCall())
        { 
            popupMenu.add(menuItemCallContact1);
        } 
        popupMenu.addSeparator();
        popupMenu.add(scrollMenuItemImport);
        popupMenu.add(menuItemExportSelect1);
        popupMenu.add(menuItemExportAll1);

        return popupMenu;
    }
    
    /**
     * Builds the popup for category nodes, with new group on and delete and rename off. The
     * send-text item is disabled when the PIN status does not contain the flag and is added only
     * with PublicConfig.textFlag. Building this popup also resets the detail area to the no-record
     * text.
     */
    public JPopupMenu popTreePanel()
    {
        JPopupMenu popupMenu = new RTLJPopupMenu();
        treeAdd.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup());
        treeDel.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_DeleteGroup());
        treeEdit.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_RenameGroup());
        menuItem41.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_SendTextMessage());
        treeAdd.setEnabled(true);
        treeDel.setEnabled(false);
        treeEdit.setEnabled(false);
        if (!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
        {
            menuItem41.setEnabled(false);
        }

        menuItem41.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.treeSendSimMenu();

                // After the helper's send action, AppFrame's panel flags mark the SMS panel as the
                // active one.
                AppFrame appFrame = AppFrame.getAppFrameInit();
                appFrame.conPanelFlag = false;
                appFrame.statPanelFlag = false;
                appFrame.smsPanelFlag = true;
                appFrame.phoPanelFlag = false;
            }
        });

        boxInfoArea.setText(lb.getOperation_4_Norecord());
        boxInfoArea.updateUI();
        treeAdd.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                treeItem_actionPerformed(ae);
            }
        });
        treeAdd.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e3)
            {
                // A key press on the new-group item creates a group only when the event's modifier
                // mask is exactly BUTTON1_MASK.
                if (e3.getModifiers() == InputEvent.BUTTON1_MASK)
                {
                    groupType = "local";
                    HashMap map = new HashMap();
                    map.put("panel", appFrame.phoneBookPanel);

                    editor.setCellEditable(true);

                    tree.setCellEditor(editor);
                    telFactory.getILocalGroupInterImpl().createGroup(map);

                    isNewGroup = true;
                }

            }

            public void keyReleased(KeyEvent e3)
            {

            }

            public void keyTyped(KeyEvent e3)
            {
            }
        });

        popupMenu.add(treeAdd);
        popupMenu.add(treeDel);
        popupMenu.add(treeEdit);
        if (PublicConfig.textFlag)
        {
            popupMenu.add(menuItem41);
        }
        return popupMenu;
    }

    /**
     * Builds the popup for group leaves, with new group off and delete and rename on. Delete and
     * rename pass key presses to the helper and actions to treeItem_actionPerformed.
     */
    public JPopupMenu popTreeItemPanel()
    {
        JPopupMenu popupMenu = new RTLJPopupMenu();
        treeItemAdd.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup());
        treeItemDel.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_DeleteGroup());
        treeItemEdit.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_RenameGroup());
        menuItem42.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_SendTextMessage());
        if (!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
        {
            menuItem42.setEnabled(false);
        }
        treeItemAdd.setEnabled(false);
        treeItemDel.setEnabled(true);
        treeItemEdit.setEnabled(true);
        treeItemDel.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e3)
            {
                commonMethodByTelBook.treeItemDel_keyPressed(e3);
            }

            public void keyReleased(KeyEvent e3)
            {
            }

            public void keyTyped(KeyEvent e3)
            {
            }
        });
        treeItemEdit.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e3)
            {
                commonMethodByTelBook.treeItemEdit_keyPressed(e3);
            }

            public void keyReleased(KeyEvent e3)
            {
            }

            public void keyTyped(KeyEvent e3)
            {
            }
        });

        menuItem42.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commonMethodByTelBook.treeSendSimMenu();

                AppFrame appFrame = AppFrame.getAppFrameInit();
                appFrame.conPanelFlag = false;
                appFrame.statPanelFlag = false;
                appFrame.smsPanelFlag = true;
                appFrame.phoPanelFlag = false;
            }
        });

        treeItemDel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                treeItem_actionPerformed(ae);
            }
        });

        treeItemEdit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                treeItem_actionPerformed(ae);
            }
        });

        popupMenu.add(treeItemAdd);
        popupMenu.add(treeItemDel);
        popupMenu.add(treeItemEdit);
        if (PublicConfig.textFlag)
        {
            popupMenu.add(menuItem42);
        }

        return popupMenu;
    }

    /**
     * Rebuilds the tree from a model newly fetched from TeleManageLocal, expands it and selects
     * the Local category. The selection path is made from a new node whose text is the Local label
     * plus the total, e.g. "Local(12)" for 12 contacts; the node is built here, not taken from the
     * model.
     */
    public void treeNodesInserted(TreeModelEvent e)
    {
        treeModel = teleManageLocal.getDefaultTreeModel();
        tree.setModel(treeModel);
        SmsContentPanel.expandTree(tree);
        tree.setRootVisible(false);
        DefaultMutableTreeNode localNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "("
                + teleManageLocal.getLocalTotal() + ")");
        TreePath localPath = new TreePath(localNode.getPath());
        tree.setExpandsSelectedPaths(true);
        tree.setSelectionPath(localPath);
        tree.updateUI();
        updateUI();
    }

    /**
     * Same rebuild as treeNodesInserted, but it also passes the Local path and node to freshUI
     * before the tree is repainted.
     */
    public void treeNodesRemoved(TreeModelEvent e)
    {
        treeModel = teleManageLocal.getDefaultTreeModel();
        tree.setModel(treeModel);
        SmsContentPanel.expandTree(tree);
        tree.setRootVisible(false);
        DefaultMutableTreeNode localNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "("
                + teleManageLocal.getLocalTotal() + ")");
        TreePath localPath = new TreePath(localNode.getPath());
        tree.setExpandsSelectedPaths(true);
        tree.setSelectionPath(localPath);
        CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
        commonMethod.freshUI(localPath, localNode);
        tree.updateUI();
        updateUI();
    }


    /**
     * Same as treeNodesInserted: the model is replaced and expanded, Local is selected, and
     * freshUI is not called.
     */
    public void treeStructureChanged(TreeModelEvent e)
    {
        treeModel = teleManageLocal.getDefaultTreeModel();
        tree.setModel(treeModel);
        SmsContentPanel.expandTree(tree);
        tree.setRootVisible(false);
        DefaultMutableTreeNode localNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "("
                + teleManageLocal.getLocalTotal() + ")");
        TreePath localPath = new TreePath(localNode.getPath());
        tree.setExpandsSelectedPaths(true);
        tree.setSelectionPath(localPath);
        tree.updateUI();
        updateUI();
    }


    /**
     * Like treeNodesRemoved, except that freshUI runs before the Local path is selected.
     */
    public void treeNodesChanged(TreeModelEvent e)
    {
        treeModel = teleManageLocal.getDefaultTreeModel();
        tree.setModel(treeModel);
        SmsContentPanel.expandTree(tree);
        tree.setRootVisible(false);

        DefaultMutableTreeNode localNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "("
                + teleManageLocal.getLocalTotal() + ")");
        TreePath localPath = new TreePath(localNode.getPath());
        CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
        commonMethod.freshUI(localPath, localNode);
        tree.setExpandsSelectedPaths(true);
        tree.setSelectionPath(localPath);
        tree.updateUI();
        updateUI();
    }


    /**
     * Picks the action by comparing the action command, which for a menu item defaults to its
     * text, with the localized new, delete and rename labels. Both tree popups use these labels,
     * so their items share this routing. The three tests are separate ifs, and each matching
     * branch sets groupType to "local".
     */
    public void treeItem_actionPerformed(ActionEvent ae)
    {
        hasKeyEnter = false;
        // New group: the editor and the tree are made editable, the local group implementation
        // creates the group, and isNewGroup stays true so later clicks finish the edit through
        // mousePresse.
        if (ae.getActionCommand().equals(lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup()))
        {
            groupType = "local";
            HashMap map = new HashMap();
            map.put("panel", this);

            editor.setCellEditable(true);

            tree.setCellEditor(editor);
            tree.setEditable(true);

            telFactory.getILocalGroupInterImpl().createGroup(map);

            isNewGroup = true;
        }

        if (ae.getActionCommand().equals(lb.getOperation_4_Local_MouseRighKeytMenu_DeleteGroup()))
        {
            groupType = "local";
            HashMap map = new HashMap();
            map.put("panel", this);

            // Asks for confirmation with OK and Cancel; JOptionPane.YES_OPTION and OK_OPTION share
            // the value 0, so pressing OK deletes.
            int response = JUTPSOptionDialog.showConfirmDialog(pPhoneBookPanel,
                    lb.getPrompt_whetherdeletegroup(), lb.getHelp_1_Prompt(), JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE);

            if (response == JOptionPane.YES_OPTION)
            {
                telFactory.getILocalGroupInterImpl().deleteGroup(map);
            }
        }

        // Rename stores the node and its text and puts the converted text in updateDot. In-place
        // editing is allowed only for groups: a selected SIM or Device category, such as "SIM(20)"
        // with treeSelectLeaf false, turns editing off. Anything else starts editing at the
        // selected path.
        if (ae.getActionCommand().equals(lb.getOperation_4_Local_MouseRighKeytMenu_RenameGroup()))
        {
            isUpdateGroup = true;
            groupType = "local";
            TreePath treepath = tree.getSelectionPath();
            DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) treepath
                    .getLastPathComponent();
            preUpdateNode = selectionNode;
            strpreUpdateNode = selectionNode.toString();
            String strValue = selectionNode.toString();
            updateDot = "";
            updateDot = TextUtil.converseRTLPhoneBookNode(strValue);
            if (strValue.indexOf(lb.getOperation_3_Sim()) >= 0
                    && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
            {
                editor.setCellEditable(false);

                tree.setCellEditor(editor);
                tree.setEditable(false);
            }
            else if (strValue.indexOf(lb.getOperation_3_Device()) >= 0
                    && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
            {

                editor.setCellEditable(false);

                tree.setCellEditor(editor);
                tree.setEditable(false);
            }
            else
            {

                editor.setCellEditable(true);

                tree.setCellEditor(editor);
                tree.setEditable(true);
                tree.startEditingAtPath(treepath);
            }
        }
    }

    /**
     * Same rebuild as treeNodesChanged: the model is replaced and expanded, freshUI runs on a new
     * Local(count) path, and then that path is selected.
     */
    private void menuItem1_actionPerformed(ActionEvent e)
    {
        treeModel = teleManageLocal.getDefaultTreeModel();
        tree.setModel(treeModel);
        SmsContentPanel.expandTree(tree);
        tree.setRootVisible(false);

        DefaultMutableTreeNode localNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "("
                + teleManageLocal.getLocalTotal() + ")");
        TreePath localPath = new TreePath(localNode.getPath());
        CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
        commonMethod.freshUI(localPath, localNode);
        tree.setExpandsSelectedPaths(true);
        tree.setSelectionPath(localPath);
        tree.updateUI();
        updateUI();
    }
	
	/**
	 * Rebuilds tree and table around the Local category. It reloads localGroupContact, builds a
	 * Local(count) path, clears treeSelectLeaf, refreshes the tree and the contacts, then updates
	 * menu labels and the detail area. Any exception is only logged.
	 */
	public void refreshUI(){
		
		try
		{
			
			localGroupContact=teleManageLocal.getLocalGroupContact();
			TeleManageLocal teleManageLocal = new TeleManageLocal();
			System.err.println("teleManageLocal.getLocalTotal()=="+teleManageLocal.getLocalTotal());
	        DefaultMutableTreeNode localNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "("
	                + teleManageLocal.getLocalTotal() + ")");
	        System.err.println("lb.getOperation_3_Local()============"+lb.getOperation_3_Local());
	        // The path stays local; this method does not assign AppFrame.telBoolDefaultTreePath
	        // itself.
	        TreePath telBoolDefaultTreePath = new TreePath(localNode.getPath());
	        
	        treeSelectLeaf = false;
			TeleManageLocal tele=new TeleManageLocal();
		    TeleManageSim sim=new TeleManageSim();
	        TeleManageDevice device=new TeleManageDevice();
	        tele.freshLocalTree(this, telBoolDefaultTreePath, tree);
	        HashMap map1=new HashMap();
	        map1.put("panel",this);
	        // The path string is "[" plus the Local label plus "(n)]", so it always contains the
	        // Local label and this first branch runs, passing the ids gathered on the last mouse
	        // release.
	        if(telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Local())>-1){
	        	map1.put("id", ids);
	            tele.freshContact(map1);
	        }else if(telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Device())>-1){
	        	map1.put("id", null);
	            device.freshContact(map1);
	        }else{
	        	map1.put("id", null);
	            sim.freshContact(map1);
	        }
	        tele.setMenuItemLable();
	        tele.setContactDetailInfo();
	        
	    	// Selecting row 0 is queued on the event thread, so it runs after the current event
	    	// has finished; with an empty table nothing is selected.
	    	SwingUtilities.invokeLater(new Runnable()
	        {

	            public void run()
	            {
	            	int rows=boxTable.getRowCount();
	                if (rows > 0)
	                {
	                	boxTable.setRowSelectionInterval(0, 0);    
	        		}
	            }
	        });
		}
		catch(Exception ee){
			log.info("PhoneBookPanel refreshUI is failed.");
		}
		
	}

    /**
     * Local group data loaded by the constructor and by refreshUI; it is static, so every instance
     * sees the latest load.
     */
    public static HashMap localGroupContact;

    public int colnum = 0;

    public String oderby = "asc";

}
