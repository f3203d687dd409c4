/*
 * Shows a call history as a filter tree, a table and a detail pane, and acts on the chosen entries
 * by calling, messaging, saving as a contact, deleting or clearing. Each record is read from the
 * call logic into vLogInfos as a seven-field row. readCallLog filters that cache by type code, and
 * initPanel, the tree handler and refreshCallLogInfo rebuild the table from the result. Table
 * selection drives the detail text and the enabled state of the five buttons and their matching
 * popup items, and selecting an unread missed call marks it read. A one-second Swing timer blinks
 * the frame's call label while the cache holds any unread missed call. The paths that change
 * records check that condition again afterwards.
 */
package com.huawei.mobilePartner.gui.ui.calllog;

import com.huawei.mobilePartner.business.telephoneBook.common.commoninterface.PhonebookObserver;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterface.PhonebookSubject;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterfaceimpl.PhoneBookData;
import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.call.CallUILogic;
import com.huawei.mobilePartner.gui.ui.telbookui.ContactDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Listens to its own tree, table selection, buttons, menu items and blink timer through the three
 * Swing listener interfaces. It also acts as a phonebook observer, so displayed names can be
 * resolved again when contacts change.
 */
public class CallLogContentPanel extends JPanel implements TreeSelectionListener,
		ListSelectionListener, ActionListener ,PhonebookObserver{
	
	/**
	 * Owning frame; its callBlinkLabel is the component the blink timer toggles and that is hidden
	 * when blinking stops.
	 */
	private AppFrame frame = null;

	private LogConfig log = null;

	private XMLTool xmltool = null;

	/**
	 * Directory holding the call-log icons, built from the class path followed by imgPath; each
	 * icon file name from the customize bean is appended to it.
	 */
	private String path = null;

	// 加载配置文件
	private static CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Localized label source; the static text constants below are read from it once, when the
	 * class loads.
	 */
	private static LanguageBean lb = CustomizeInit.getLanguageBean();

	private final String imgPath = "/config/images/CallLogUIPlugin/";

	/**
	 * Type codes stored in the last row field: 0 answered, 1 missed, 2 dialed. The code 4 is never
	 * stored; it tells readCallLog to keep every row.
	 */
	public static final String log_allType = "4";

	public static final String log_ansType = "0";

	public static final String log_missType = "1";

	public static final String log_dialType = "2";
	
	/**
	 * Read-state codes stored in the sixth row field; only a missed call with state 0 counts as
	 * unread for blinking.
	 */
	public static final String unreadState = "0";
	
	public static final String readState = "1";

	/**
	 * Tree node labels; the tree handlers map a selected node back to a type code by comparing its
	 * label with these, ignoring case.
	 */
	public static final String allText = lb.getCallLog_all();

	public static final String ansText = lb.getCallLog_ans();

	public static final String missText = lb.getCallLog_miss();

	public static final String dialText = lb.getCallLog_dial();

	public static final String logCount = lb.getCallLog_logcount();

	public static final String unknownNum = lb.getCallLog_unknownnum();

	public static final String semicolon = " : ";

	private static final String callText = lb.getCallLog_call();

	private static final String smsText = lb.getCallLog_sms();

	private static final String saveText = lb.getCallLog_save();

	private static final String delText = lb.getCallLog_del();

	private static final String clrText = lb.getCallLog_clr();

	private static final String nameOrNum = lb.getCallLog_nameornum();

	private static final String beginTime = lb.getCallLog_begintime();

	private static final String durTime = lb.getCallLog_durtime();
	
	private static final String hideType= lb.getCallLog_logtype();

	private static final String nameText = lb.getCallLog_name();

	private static final String numText = lb.getCallLog_num();
	
	private static final String logId = lb.getCallLog_logid();
	
	private static final String logState = lb.getCallLog_logstate();

	// 定义列表图标名称 
	private static final String callImgName= cb.getCallLog_call();

	private static final String rolCallImgName= cb.getCallLog_rolcall();

	private static final String grayCallImgName= cb.getCallLog_graycall();

	private static final String smsImgName= cb.getCallLog_sms();

	private static final String rolSmsImgName= cb.getCallLog_rolsms();

	private static final String graySmsImgName= cb.getCallLog_graysms();

	private static final String saveImgName= cb.getCallLog_save();

	private static final String rolSaveImgName= cb.getCallLog_rolsave();

	private static final String graySaveImgName= cb.getCallLog_graysave();

	private static final String delImgName= cb.getCallLog_del();

	private static final String rolDelImgName= cb.getCallLog_roldel();

	private static final String grayDelImgName= cb.getCallLog_graydel();

	private static final String clrImgName= cb.getCallLog_clr();

	private static final String rolClrImgName= cb.getCallLog_rolclr();

	private static final String grayClrImgName= cb.getCallLog_grayclr();

	private static final String allCallImgName= cb.getCallLog_open();

	private static final String allCallSelImgName= cb.getCallLog_close();
		
	private static final String ansCallImgName= cb.getCallLog_ans();
	
	private static final String missedCallImgName= cb.getCallLog_miss();

	private static final String dialedCallImgName= cb.getCallLog_dial();
	
	private static final String readMissCallImgName= cb.getCallLog_missread();

	/**
	 * Outer split: the filter tree sits on the left, and rvSplitPane sits on the right with the
	 * table above and the detail text below.
	 */
	private JSplitPane hSplitPane = new JSplitPane();
	
	private JSplitPane rvSplitPane = new JSplitPane();
	
	/**
	 * Static, so it is shared by every instance of the panel; each initPanel call sets its model,
	 * renderer and listener again. responseForBlink selects rows on it by index.
	 */
	public static JTree logtree = new JTree();
	
	private JPopupMenu popLog = new JPopupMenu();
	
	private JMenuItem itemCall = null;
	
	private JMenuItem itemSendSMS = null;

	private JMenuItem itemSave = null;

	private JMenuItem itemDelete = null;

	private JMenuItem itemClear = null;
		
	private ImageIcon openedIcon = null;
	
	private ImageIcon closedIcon = null;

	private ImageIcon answeredIcon = null;
	
	private ImageIcon missedIcon = null;

	private ImageIcon dialedIcon = null;
	
	private ImageIcon readMissedIcon = null;
	
	private JButton btnCall = new JButton();

	private JButton btnSMS = new JButton();

	private JButton btnSave = new JButton();

	private JButton btnDelete = new JButton();

	private JButton btnClear = new JButton();

	private JScrollPane logtablePane = null;
	
	/**
	 * Calls actionPerformed on this panel every blinkDelay milliseconds while at least one unread
	 * missed call is cached.
	 */
	private Timer callBlinkTimer = null;
	
	private boolean blinkFlag=false; //标志位，显示或隐藏闪烁指示
	
	/**
	 * Delay in milliseconds between blink ticks.
	 */
	private final int blinkDelay = 1000;
	
	private JTable tableLog = new JTable();
	
	private JTextArea logTextArea = new JTextArea();
	
	/**
	 * Model whose rows the tree handler and refreshCallLogInfo rebuild from vLogInfos; the
	 * deletion paths remove rows from it directly.
	 */
	private CallLogTabelModel logTableMode = null;

	private DefaultTreeCellRenderer treeRender = null;

	/**
	 * Logic singleton used here for button styling, divider coloring, tree expansion and SMS
	 * sending.
	 */
	private CallLogLogic calllogInstance = null;
	
	/**
	 * Call-record service used for reading the record list, deleting by id, marking records read
	 * and starting a call.
	 */
	private CallUILogic calluiInstance = null;
	
	/**
	 * Phonebook subject this panel registers with in the constructor; when it is null, no
	 * registration happens.
	 */
	private PhonebookSubject pbSubjectInstance = PhoneBookData.getInstance();
	
	/**
	 * Instance handed out by getCallLogPanelInstance, created on first use with AppFrame.frame as
	 * its parent.
	 */
	private static CallLogContentPanel callpanelInstance = null;
	
	/**
	 * Resolves phone numbers to contact names for the name column.
	 */
	private CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
	
	/**
	 * Column order matches the row layout built by readCallLogFromFile. The code reaches the
	 * number, state and type columns as getColumnCount()-3, -2 and -1, which are indexes 4, 5 and
	 * 6 with seven columns.
	 */
	private String[] columnNames = {logId,nameOrNum, beginTime, durTime,numText,logState,hideType};
	
	/**
	 * Header labels in the same order as columnNames; they are passed to the table model before
	 * columnNames replaces the identifiers.
	 */
	public Vector vHead = new Vector();
	
	/**
	 * Cache of every call record in the order the call logic returns them. Each entry is a
	 * seven-element row: id, display name, formatted start, formatted duration, number, state and
	 * type. readCallLogFromFile rebuilds it, and the delete paths remove entries from it.
	 */
	public Vector<Vector> vLogInfos = new Vector<Vector>();
	
	/**
	 * 获取CallLogContentPanel类的唯一实例
	 * @return CallLogContentPanel
	 */
	public static CallLogContentPanel getCallLogPanelInstance() {
		// Created only on the first request; later calls return the same panel even if
		// AppFrame.frame has changed since.
		if (callpanelInstance == null) {
			callpanelInstance = new CallLogContentPanel(AppFrame.frame);
		}
		return callpanelInstance;
	}
	
	/**
	 * 构造函数
	 * 
	 */
	public CallLogContentPanel(AppFrame parentFrame) {
		super();
		// Any exception during setup ends the constructor quietly, so fields assigned after the
		// failing step keep their initial values.
		try {
			frame = parentFrame;
			xmltool = new XMLTool();
			path = XMLTool.getClassPath() + imgPath;
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			log = Log.getLog(CallLogContentPanel.class);
			calllogInstance = CallLogLogic.getCallLogLogicInstance();
			calluiInstance = CallUILogic.getInstance();
			
			vHead.add(logId);
			vHead.add(nameOrNum);
			vHead.add(beginTime);
			vHead.add(durTime);
			vHead.add(numText);
			vHead.add(logState);
			vHead.add(hideType);
			// The timer's listener is this panel, so its ticks arrive in actionPerformed and are
			// told apart by their source.
			callBlinkTimer=new Timer(blinkDelay,this);
			//将view注册到联系人module中
			if(pbSubjectInstance != null){
				// Registered so the phonebook subject can call this panel back through the
				// observer interface.
				pbSubjectInstance.registerObserver(this);
			}

			// initPanel runs last because it needs path, the logic singletons and vHead to be set
			// above.
			initPanel();
		} catch (Exception e) {
		}
	}
	
	/**
	 * 初始化界面
	 */
	public void initPanel()
	{
		// The tree icons are loaded before the tree renderer that takes them is built below.
		openedIcon = new ImageIcon(path
				+ allCallImgName);
		closedIcon = new ImageIcon(path
				+ allCallSelImgName);
		answeredIcon = new ImageIcon(path
				+ ansCallImgName);
		missedIcon = new ImageIcon(path
				+ missedCallImgName);
		dialedIcon = new ImageIcon(path
				+ dialedCallImgName);
		readMissedIcon = new ImageIcon(path
				+ readMissCallImgName);
		setBackground(ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2()));
		setLayout(new BorderLayout());
		setOpaque(false);
		setBorder(new MatteBorder(6, 4, 6, 4, ChangeColor.getColor(cb
				.getPanel_border())));
		//最外层一条分割线
		hSplitPane.setBackground(ChangeColor.getColor(cb
				.getAppFrame_createConnManagePanel_2()));
		hSplitPane.setDividerSize(4);
		hSplitPane.setResizeWeight(0.3);
		// 左边
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
		// Builds a hidden root with one visible all-calls node and three children for answered,
		// missed and dialed calls. With the root hidden and everything expanded, the display rows
		// are 0 all, 1 answered, 2 missed and 3 dialed.
		DefaultMutableTreeNode calllogNode = new DefaultMutableTreeNode(allText);
		DefaultMutableTreeNode answeredNode = new DefaultMutableTreeNode(
				ansText);
		DefaultMutableTreeNode missedNode = new DefaultMutableTreeNode(missText);
		DefaultMutableTreeNode dialedNode = new DefaultMutableTreeNode(dialText);
		DefaultTreeModel treeModel = new DefaultTreeModel(root);
		treeModel
				.insertNodeInto(calllogNode, root, root
						.getChildCount());
		treeModel.insertNodeInto(answeredNode, calllogNode, calllogNode
				.getChildCount());
		treeModel.insertNodeInto(missedNode, calllogNode, calllogNode
				.getChildCount());
		treeModel.insertNodeInto(dialedNode, calllogNode, calllogNode
				.getChildCount());
		logtree.setModel(treeModel);
		logtree.setRootVisible(false);
		
		// 展开JTree
		TreeNode vroot = (TreeNode) logtree.getModel().getRoot();
		CallLogLogic.expandAll(logtree, new TreePath(vroot), true);
		logtree.addTreeSelectionListener(this);
		// The final flag is false here. The tree handler sets it to true only when the all-calls
		// node is selected, and it replaces this renderer on every tree selection.
		CallLogTreeRenderer treeRenderer = new CallLogTreeRenderer(
				openedIcon, closedIcon, answeredIcon, missedIcon, dialedIcon,
				false);
		logtree.setCellRenderer(treeRenderer);
		logtree.putClientProperty("JTree.lineStyle", "None"); //$NON-NLS-1$ //$NON-NLS-2$
		logtree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		logtree.setDragEnabled(false);
		
		JScrollPane leftPane = new JScrollPane(logtree);
		leftPane.setViewportView(logtree);
		leftPane.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1, true));
		hSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		hSplitPane.setLeftComponent(leftPane);
		calllogInstance.setSplitPaneDividerColor(hSplitPane, ChangeColor
				.getColor(cb.getSplitPane_Background()));
		
		rvSplitPane.setResizeWeight(0.7);
		rvSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		rvSplitPane.setDividerSize(4);
		rvSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		calllogInstance.setSplitPaneDividerColor(rvSplitPane, ChangeColor
				.getColor(cb.getSplitPane_Background()));
		
		JPanel rtopPanel = new JPanel();
		rtopPanel.setLayout(new BorderLayout());
		JPanel btnsPanel = new JPanel();
		btnsPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		btnsPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_5()));	
		
		// 定义按钮图标
		ImageIcon activeCall = new ImageIcon(path + callImgName);
		ImageIcon rolloverCall = new ImageIcon(path
				+ rolCallImgName);
		ImageIcon disableCall = new ImageIcon(path
				+ grayCallImgName);
		// Each button gets normal, rollover and disabled icons plus its localized label, and all
		// five report to actionPerformed.
		calllogInstance.setButtonStyle(btnCall, activeCall, rolloverCall,
		disableCall, callText);
		btnCall.addActionListener(this);
		
		ImageIcon activeSMS = new ImageIcon(path + smsImgName);
		ImageIcon rolloverSMS = new ImageIcon(path + rolSmsImgName);
		ImageIcon disableSMS = new ImageIcon(path + graySmsImgName);
		calllogInstance.setButtonStyle(btnSMS, activeSMS, rolloverSMS,
				disableSMS, smsText);
		btnSMS.addActionListener(this);
		
		ImageIcon activeSave = new ImageIcon(path + saveImgName);
		ImageIcon rolloverSave = new ImageIcon(path
				+ rolSaveImgName);
		ImageIcon disableSave = new ImageIcon(path
				+ graySaveImgName);
		calllogInstance.setButtonStyle(btnSave, activeSave, rolloverSave,
				disableSave, saveText);
		btnSave.addActionListener(this);
		
		ImageIcon activeDel = new ImageIcon(path + delImgName);
		ImageIcon rolloverDel = new ImageIcon(path + rolDelImgName);
		ImageIcon disableDel = new ImageIcon(path + grayDelImgName);
		calllogInstance.setButtonStyle(btnDelete, activeDel, rolloverDel,
				disableDel, delText);
		btnDelete.addActionListener(this);
		
		ImageIcon activeClear = new ImageIcon(path + clrImgName);
		ImageIcon rolloverClear = new ImageIcon(path + rolClrImgName);
		ImageIcon disableClear = new ImageIcon(path + grayClrImgName);
		calllogInstance.setButtonStyle(btnClear, activeClear, rolloverClear,
				disableClear, clrText);
		btnClear.addActionListener(this);

		
		btnsPanel.add(btnCall);
		btnsPanel.add(btnSMS);
		btnsPanel.add(btnSave);
		btnsPanel.add(btnDelete);
		btnsPanel.add(btnClear);
		rtopPanel.add(btnsPanel,BorderLayout.NORTH);
		//右边上部		
		readCallLogFromFile();
		// readCallLogFromFile must fill vLogInfos first, because readCallLog only filters that
		// cache; the table starts on the unfiltered all-calls view.
		Vector vInfos = readCallLog(log_allType);
		logTableMode = new CallLogTabelModel(vInfos,vHead);
		tableLog.setModel(logTableMode);
		// The identifiers are replaced with columnNames so the getColumn lookups below can find
		// columns by these labels; those lookups assume the seven labels all differ.
		logTableMode.setColumnIdentifiers(columnNames);
		// 隐藏ID、号码、状态、类型列
		String firstSecondColume =columnNames[0];
		// A width of zero hides the id column while its value stays readable through getValueAt
		// for deleting and read marking.
		tableLog.getColumn(firstSecondColume).setMaxWidth(0);
		tableLog.getColumn(firstSecondColume).setMinWidth(0);
		tableLog.getColumn(firstSecondColume).setPreferredWidth(0);
		
		// length - 3, - 2 and - 1 give indexes 4, 5 and 6 of the seven labels, which are number,
		// state and type; all three are hidden the same way.
		String numColume =columnNames[columnNames.length - 3];
		tableLog.getColumn(numColume).setMaxWidth(0);
		tableLog.getColumn(numColume).setMinWidth(0);
		tableLog.getColumn(numColume).setPreferredWidth(0);
		
		String stateColume =columnNames[columnNames.length - 2];
		tableLog.getColumn(stateColume).setMaxWidth(0);
		tableLog.getColumn(stateColume).setMinWidth(0);
		tableLog.getColumn(stateColume).setPreferredWidth(0);
		
		String lastColume =columnNames[columnNames.length - 1];
		tableLog.getColumn(lastColume).setMaxWidth(0);
		tableLog.getColumn(lastColume).setMinWidth(0);
		tableLog.getColumn(lastColume).setPreferredWidth(0);
		
		//不画表格外框
		tableLog.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 0, true));
		// 不画表格线
		tableLog.setShowGrid(false);
		//设置列名栏的fixed属性
		tableLog.getTableHeader().setBackground(
				ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));
		tableLog.getTableHeader().setForeground(Color.WHITE);
		tableLog.getTableHeader().setReorderingAllowed(false);
		
		//设置选择模式
		tableLog.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		//设置可被选中
		tableLog.setRowSelectionAllowed(true);
		// 设置自定义Render
		TableColumnModel columnModel = tableLog.getColumnModel();
		// Icon order is answered, missed, dialed, then read missed; the same renderer setup is
		// repeated after every tree selection.
		ImageIcon[] img = new ImageIcon[4];
		img[0] = new ImageIcon(path+ansCallImgName);
		img[1] = new ImageIcon(path+missedCallImgName);
		img[2] = new ImageIcon(path+dialedCallImgName);
		img[3] = new ImageIcon(path+readMissCallImgName);
		for (int c = 0; c < columnModel.getColumnCount(); c++) {
			columnModel.getColumn(c).setCellRenderer(new CustomTableCellRenderer(1, img));
		}
		// Each menu item's command is its visible label, which actionPerformed compares against
		// the same label constants.
		itemCall = new JMenuItem(callText);
		itemCall.setActionCommand(callText);
		itemCall.setFont(Tools.setFont());
		itemCall.addActionListener(this);
		itemSendSMS = new JMenuItem(smsText);
		itemSendSMS.setActionCommand(smsText);
		itemSendSMS.setFont(Tools.setFont());
		itemSendSMS.addActionListener(this);
		itemSave = new JMenuItem(saveText);
		itemSave.setActionCommand(saveText);
		itemSave.setFont(Tools.setFont());
		itemSave.addActionListener(this);
		itemDelete = new JMenuItem(delText);
		itemDelete.setActionCommand(delText);
		itemDelete.setFont(Tools.setFont());
		itemDelete.addActionListener(this);
		itemClear = new JMenuItem(clrText);
		itemClear.setActionCommand(clrText);
		itemClear.setFont(Tools.setFont());
		itemClear.addActionListener(this);
		popLog.add(itemCall);
		popLog.add(itemSendSMS);
		popLog.add(itemSave);
		popLog.addSeparator();
		popLog.add(itemDelete);
		popLog.add(itemClear);
		// The popup shows on the platform popup trigger; the mouse listener below adjusts the
		// selection when the right button is pressed.
		tableLog.setComponentPopupMenu(popLog);
		tableLog.getSelectionModel().addListSelectionListener(this);
		// The Delete key goes through the same confirmation and deletion as the delete menu
		// command.
		tableLog.addKeyListener(new KeyListener(){

			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode()==KeyEvent.VK_DELETE){
					deleteCallLog();
					
				}
				
			}
			@Override
			public void keyReleased(KeyEvent e) {
				
			}
			@Override
			public void keyTyped(KeyEvent e) {
				
			}
			
		});
		tableLog.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent e) {
				 // A right click selects only the row under the pointer and replaces any range.
				 if(e.getButton() == MouseEvent.BUTTON3){ 
					
		            Point point = e.getPoint(); 
		            int row = tableLog.rowAtPoint(point); 
		            tableLog.setRowSelectionInterval(row, row); 
		        } 
			}

			public void mouseEntered(MouseEvent arg0) {
			}

			public void mouseExited(MouseEvent arg0) {
			}

			// On a right press, the selection stays as it is if the pointer is on a row already
			// selected, so a popup delete acts on all selected rows; otherwise only that row is
			// selected. Example: with rows 2 and 5 selected, pressing on 5 keeps both, while
			// pressing on 3 selects just 3.
			public void mousePressed(MouseEvent e) {
				if (e.getButton()==MouseEvent.BUTTON3){
                    int selRows = tableLog.getSelectedRowCount();
                    Point point = e.getPoint(); 
                    int row = tableLog.rowAtPoint(point);
                    
                    if(selRows != 0)
                    {
                    	int[] rows = tableLog.getSelectedRows(); 
                    	boolean bFlag = false;
                    	for(int i=0;i<rows.length;i++)
                    	{
                    		if(rows[i]==row)//拖选时鼠标在已选区域，不会改变选择范围
                    		{
                    			bFlag = true;
                    			break;
                    		}
                    			
                    	}
                    	if(!bFlag)
                    	{
                    		tableLog.setRowSelectionInterval(row, row);
                    	}
                    	
                    }
                    else  //第一次选择，可选择范围，自动选择
                    {
                        tableLog.setRowSelectionInterval(row, row);
                    }
				}
			}

			public void mouseReleased(MouseEvent arg0) {
			}

		});
		// 添加排序
		new SortManager(tableLog,2);
		// Blinking starts at load if the cache already holds an unread missed call.
		boolean blink = checkUnreadMissCall();
		if(blink){	
			if(!callBlinkTimer.isRunning()){
				callBlinkTimer.start();
			}
		}
		logtablePane = new JScrollPane(tableLog);
		logtablePane.getViewport().setBackground(Color.WHITE);
		JScrollBar hLogBar = logtablePane.getHorizontalScrollBar();
		JScrollBar vLogBar = logtablePane.getVerticalScrollBar();
		vLogBar
				.addAdjustmentListener(new AdjustmentListener() {
					public void adjustmentValueChanged(AdjustmentEvent event) {
						logtablePane.revalidate();
					}
				});
		hLogBar.setUI(new VScrollBarUI());
		vLogBar.setUI(new HScrollBarUI());
		logtablePane
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		logtablePane.setViewportView(tableLog);
		logtablePane.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1, true));
		rtopPanel.add(logtablePane, BorderLayout.CENTER);
		rvSplitPane.setTopComponent(rtopPanel);
		//右边下边，内容详细
		logTextArea.setEditable(false);
		logTextArea.setForeground(Color.black);
		logTextArea.setFont(Tools.setFont());
		logTextArea.setBackground(Color.WHITE);
		JScrollPane rBottomPane = new JScrollPane(logTextArea);
		JScrollBar hBar = rBottomPane.getHorizontalScrollBar();
		JScrollBar vBar = rBottomPane.getVerticalScrollBar();
		vBar.setUI(new VScrollBarUI());
		hBar.setUI(new HScrollBarUI());
		rBottomPane
		.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		rBottomPane.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1, true));
		rvSplitPane.setBottomComponent(rBottomPane);
		hSplitPane.setRightComponent(rvSplitPane);
		add(hSplitPane, BorderLayout.CENTER);
		// Runs before the checks below; with no selection it changes nothing, and the block after
		// it then disables every selection-based action.
		refreshButtonState();
		int selRows = tableLog.getSelectedRowCount();
		if (selRows == 0) {
			btnCall.setEnabled(false);
			btnSMS.setEnabled(false);
			btnSave.setEnabled(false);
			btnDelete.setEnabled(false);
			itemSave.setEnabled(false);
			itemDelete.setEnabled(false);
			itemCall.setEnabled(false);
			itemSendSMS.setEnabled(false);			
		}
		// The clear action depends only on whether the table has rows, not on the selection.
		if (tableLog.getRowCount()<= 0) {
			btnClear.setEnabled(false);
			itemClear.setEnabled(false);
		}
		else{
			btnClear.setEnabled(true);
			itemClear.setEnabled(true);	
		}
	}
	
	/**
	 * Resolves each row's display name again from its number column through the phonebook. It
	 * falls back to the number when no name comes back and writes the result into column 1.
	 */
	public void update(boolean refresh){
		for(int i=0;i<tableLog.getRowCount();i++){
			String phoneNum = (String)tableLog.getValueAt(i, tableLog.getColumnCount()-3);
			String name = commonMethodByTelBook.getContactName(phoneNum.trim()).trim();
			if(name == null || "".equals(name)){
				name = phoneNum;
			}
			tableLog.setValueAt(name, i, 1);
		}
		tableLog.revalidate();
		// Reloading the cache afterwards keeps later filtered rebuilds in step with the names just
		// written.
		readCallLogFromFile();
	}
	
	/**
	 * Runs on every change to the table selection. It sets the clear action from the row count and
	 * fills the detail text only for a single selection, leaving it empty otherwise.
	 * refreshButtonState then overrides call and SMS according to the device connection.
	 */
	public void valueChanged(ListSelectionEvent e) {
		int selRows = tableLog.getSelectedRowCount();
		int rowCount = tableLog.getRowCount();
		String strContent = "";
		String newLine = System.getProperty("line.separator");
		int selCurRow[] = tableLog.getSelectedRows();
		if (rowCount == 0) {
			btnClear.setEnabled(false);
			itemClear.setEnabled(false);
		}
		else{
			btnClear.setEnabled(true);
			itemClear.setEnabled(true);
		}
		if (selRows == 0) {
			btnCall.setEnabled(false);
			btnSMS.setEnabled(false);
			btnSave.setEnabled(false);
			btnDelete.setEnabled(false);		
			itemSave.setEnabled(false);
			itemDelete.setEnabled(false);
			itemCall.setEnabled(false);
			itemSendSMS.setEnabled(false);
			
		} else if(selRows == 1){
			// The detail text lists name, number, start time and duration, one per line, separated
			// by the platform line separator.
			strContent = nameText + semicolon
					+ tableLog.getValueAt(selCurRow[0], 1);//联系人名称
			strContent = strContent + newLine + numText + semicolon
			+ tableLog.getValueAt(selCurRow[0], tableLog.getColumnCount()-3);//号码
			strContent = strContent + newLine + beginTime + semicolon
					+ tableLog.getValueAt(selCurRow[0], 2);//通话时间
			strContent = strContent + newLine + durTime + semicolon
					+ tableLog.getValueAt(selCurRow[0], 3);//持续时间
			
			btnSMS.setEnabled(true);
			btnSave.setEnabled(true);
			btnDelete.setEnabled(true);
			btnCall.setEnabled(true);
			itemSave.setEnabled(true);
			itemDelete.setEnabled(true);
			itemCall.setEnabled(true);
			itemSendSMS.setEnabled(true);
			//当消息状态为未读时，更新数据，同时刷新界面
			String logType = (String)tableLog.getValueAt(selCurRow[0], (tableLog.getColumnCount()-1));//6是呼叫记录所属的那类
			String state = (String)tableLog.getValueAt(selCurRow[0], (tableLog.getColumnCount()-2));//5是记录的未读已读状态
			// Only an unread missed call is marked read: the call logic is updated by id, and the
			// state cell is changed later on the event queue.
			if((log_missType.equalsIgnoreCase(logType))&&(unreadState.equalsIgnoreCase(state))){
				        String logId = (String)tableLog.getValueAt(selCurRow[0], 0);//0是呼叫记录的ID
						calluiInstance.updateCallInfo(logId,readState);
						// The deferred write reads the selection again when it runs, so it changes
						// the state cell of whichever row is first selected at that moment.
						SwingUtilities.invokeLater(new Runnable(){	
							public void run(){
								int[] selCurRowss = tableLog.getSelectedRows();
								tableLog.setValueAt(readState, selCurRowss[0], (tableLog.getColumnCount()-2));
							}
					});
						tableLog.updateUI();
						// The cache is reloaded after the read mark so checkUnreadMissCall sees
						// the new state. Blinking stops and the label is hidden once no unread
						// missed call is left.
						readCallLogFromFile();
						boolean blink = checkUnreadMissCall();	
							if(blink){	
								if(!callBlinkTimer.isRunning()){
									callBlinkTimer.start();
								}
							}
							else{
								if(callBlinkTimer.isRunning()){
									callBlinkTimer.stop();
									frame.callBlinkLabel.setVisible(false);
								}
								
							}
					
					}
		}
		else if(selRows > 1){
			
			// With several rows selected, save and call are turned off, while SMS and delete keep
			// their previous state, subject to refreshButtonState below.
			btnSave.setEnabled(false);
			btnCall.setEnabled(false);
			itemSave.setEnabled(false);
			itemCall.setEnabled(false);
		}
		logTextArea.setText(strContent);
		refreshButtonState();
		// update Table and Text Area
		tableLog.revalidate();
		// Revalidation covers the table, the text area and the split that holds them, so the new
		// detail text and button states are laid out together.
		logTextArea.revalidate();
		rvSplitPane.revalidate();
	}
	
	/**
	 * Acts only when something is selected. A connected device means a non-empty device type with
	 * PublicConfig.serviceFlag set, and without one, call and SMS are disabled. With a device, one
	 * selected row enables call and SMS, while several rows disable save and call and leave SMS as
	 * it was.
	 */
	public void refreshButtonState()
	{
		String deviceName = MutiDeviceService.getCurrentDeviceType();
		int selRows = tableLog.getSelectedRowCount();
		if (selRows != 0) {
			if (!"".equals(deviceName) && PublicConfig.serviceFlag == true) {
				if (selRows > 1) {
					btnSave.setEnabled(false);
					btnCall.setEnabled(false);
					itemSave.setEnabled(false);
					itemCall.setEnabled(false);
				} else {
					btnCall.setEnabled(true);
					itemCall.setEnabled(true);
					btnSMS.setEnabled(true);
					itemSendSMS.setEnabled(true);
				}
			} else {
				btnCall.setEnabled(false);
				itemCall.setEnabled(false);
				btnSMS.setEnabled(false);
				itemSendSMS.setEnabled(false);		
			}
		}
	}
	
	/**
	 * Scans the cache rather than the table, so the result covers every record regardless of the
	 * tree filter; it stops at the first row whose type is 1 and whose state is 0.
	 */
	public boolean checkUnreadMissCall(){
		boolean hasMissCall = false;
		for (int i = 0; i < vLogInfos.size(); i++) {
			Vector vRowInfo = vLogInfos.get(i);
			String strLogType = vRowInfo.get(6).toString();//6是呼叫记录所属的那类
			String strLogState = vRowInfo.get(5).toString();//5是呼叫记录的已读未读状态
			if (strLogType.equalsIgnoreCase(log_missType)
					&&
					strLogState.equalsIgnoreCase(unreadState)
			) {
				hasMissCall = true;
				break;
			}
		}
		return hasMissCall;
		
	}

	
	
	/**
	 * Maps the selected node's label to a type code, rebuilds the table from the cache for that
	 * type, and shows the node label and row count in the detail pane. A null selection or a label
	 * matching none of the four nodes changes nothing. Example: with three cached missed calls,
	 * selecting the missed node shows missText, a newline, then logCount, " : " and 3.
	 */
	public void valueChanged(TreeSelectionEvent e) {
		DefaultMutableTreeNode selNode = (DefaultMutableTreeNode) logtree
				.getLastSelectedPathComponent();
		if (selNode == null) {
			return;
		}
		String strNode = selNode.toString();//1、得到选中的节点 
		CallLogTreeRenderer treeRender = null;
		String newLine = System.getProperty("line.separator");
		Vector vLogs = new Vector();
		String strLogInfo = "";
		
		if (strNode.equalsIgnoreCase(allText)) {	
			// Only the all-calls view builds the renderer with its flag set to true.
			treeRender = new CallLogTreeRenderer(
					openedIcon, closedIcon, answeredIcon, missedIcon,
					dialedIcon, true);
			vLogs = readCallLog(log_allType); //获取所有类型的lognode信息
			strLogInfo = allText + newLine + logCount
					+ semicolon + vLogs.size();
		}		
		else if (strNode.equalsIgnoreCase(ansText)) {
			treeRender = new CallLogTreeRenderer(
					openedIcon, closedIcon, answeredIcon, missedIcon,
					dialedIcon, false);
			vLogs = readCallLog(log_ansType);
			strLogInfo = ansText + newLine
					+ logCount + semicolon + vLogs.size();
		}
		else if (strNode.equalsIgnoreCase(missText)) {// 未接来电
			treeRender = new CallLogTreeRenderer(
					openedIcon, closedIcon, answeredIcon, missedIcon,
					dialedIcon, false);
			vLogs = readCallLog(log_missType);
			strLogInfo = missText + newLine
					+ logCount + semicolon + vLogs.size();
		} else if (strNode.equalsIgnoreCase(dialText)) { 
			treeRender = new CallLogTreeRenderer(
					openedIcon, closedIcon, answeredIcon, missedIcon,
					dialedIcon, false);
			vLogs = readCallLog(log_dialType);
			strLogInfo = dialText + newLine
					+ logCount + semicolon + vLogs.size();
		}	
		else {
			return;
		}
		//初始化表格
		for (int i = logTableMode.getRowCount() - 1; i >= 0; i--) {
			// Rows are removed from the last index down, so each removal leaves the lower indexes
			// unchanged.
			logTableMode.removeRow(i);
		}
		//往表格里面传数据
		for (int j = 0; j < vLogs.size(); j++) {
			logTableMode.addRow((Vector) vLogs.get(j));
		}
		// update Table and Text Area Table
		TableColumnModel columnModel = tableLog.getColumnModel();
		ImageIcon[] img = new ImageIcon[4];
		img[0] = new ImageIcon(path+ansCallImgName);
		img[1] = new ImageIcon(path+missedCallImgName);
		img[2] = new ImageIcon(path+dialedCallImgName);
		img[3] = new ImageIcon(path+readMissCallImgName);
		for (int c = 0; c < columnModel.getColumnCount(); c++) {
			columnModel.getColumn(c).setCellRenderer(new CustomTableCellRenderer(1, img));
		}
		// If no row is selected after the rebuild, every selection-based action is disabled.
		int selRows = tableLog.getSelectedRowCount();
		if (selRows == 0) {
			btnCall.setEnabled(false);
			btnSMS.setEnabled(false);
			btnSave.setEnabled(false);
			btnDelete.setEnabled(false);
			itemSave.setEnabled(false);
			itemDelete.setEnabled(false);
			itemCall.setEnabled(false);
			itemSendSMS.setEnabled(false);
		}
		if (tableLog.getRowCount() <= 0) {
			btnClear.setEnabled(false);
			itemClear.setEnabled(false);
		} else {
			btnClear.setEnabled(true);
			itemClear.setEnabled(true);
		}
		tableLog.invalidate();
		logtablePane.update(tableLog.getGraphics());
		logTextArea.setText(strLogInfo);
		
		// Swapping in the new renderer changes the tree's icons to match whether the all-calls
		// node is chosen.
		logtree.setCellRenderer(treeRender);
		
	}
	
	/**
	 * Deletes the selected records after confirmation, proceeding only when the dialog returns 0.
	 * Each id is removed from the call logic, the cache and the table model, and blinking is then
	 * checked again.
	 */
	private void deleteCallLog(){
		int iRet = JUTPSOptionDialog.showConfirmDialog(this, lb.getPrompt_whetherdelete(),lb.getHelp_1_Prompt(),2);
		if (iRet != 0) {
			return;
		} else {
				tableLog.getSelectedRowCount();
				int selCurRow[] = tableLog.getSelectedRows();
				
				String strId = "";
				// getSelectedRows is in ascending order, so walking it from the end keeps the
				// remaining indexes valid. With rows 1 and 3 selected, row 3 goes first and row 1
				// still names the same record; walking forward, the old row 3 would have shifted
				// to 2.
				for (int i = selCurRow.length - 1; i >= 0; i--) {
					strId = (String) tableLog.getValueAt(selCurRow[i], 0);
					calluiInstance.deleteLog(strId);
					// 源信息中也删除对应的信息
					deleteLogFromVector(strId);
					((DefaultTableModel) tableLog.getModel())
					.removeRow(selCurRow[i]);
				}
				// 刷新页面
				tableLog.revalidate();
				// When no unread missed call is left, stopping the timer alone could leave the
				// label shown in mid-blink, so the label is also hidden explicitly.
				boolean blink = checkUnreadMissCall();	
				if(blink){
					if(!callBlinkTimer.isRunning()){
						callBlinkTimer.start();
					}
				}
				else{
					if(callBlinkTimer.isRunning()){
						callBlinkTimer.stop();
						frame.callBlinkLabel.setVisible(false);
					}
				}
			}
		
		
	}
	
	/**
	 * Removes only the first cached row whose id matches, ignoring case. The loop bound is taken
	 * before the removal, so the break is what keeps it from reading past the shortened vector.
	 */
	public void deleteLogFromVector(String strId) {
		int iSize = vLogInfos.size();
		for (int i = 0; i < iSize; i++) {
			Vector vLog = vLogInfos.get(i);
			String logId = (String)vLog.get(0);
			if (logId.equalsIgnoreCase(strId)) {
				vLogInfos.remove(i);
				break;
			}
		}
	}
	
	/**
	 * Dispatches buttons and menu items by comparing the action command with the localized labels,
	 * ignoring case, and handles timer ticks by their source. Swing timer events carry no command
	 * unless one is set, so they skip the label checks and reach the blink branch.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand() != null) {//1、短消息
			if (e.getActionCommand().equalsIgnoreCase(smsText)) {
				// SMS handling, including multi-row selections, is left to the call-log logic,
				// which is given the whole table.
				calllogInstance.sendSMS(tableLog);
			} //2、呼叫
			else if (e.getActionCommand().equalsIgnoreCase(callText)) {
				// Call and save act only on a single selection and read the number from the hidden
				// number column.
				int selRows = tableLog.getSelectedRowCount();
				int selCurRow[] = tableLog.getSelectedRows();				
				if (selRows == 1) {
					String number = (String) tableLog.getValueAt(selCurRow[0], tableLog.getColumnCount()-3);
					calluiInstance.onCallPanel(number);
				}
			} //3、保存
			else if (e.getActionCommand().equalsIgnoreCase(saveText)) {
				int selRows = tableLog.getSelectedRowCount();
				int selCurRow[] = tableLog.getSelectedRows();
				if (selRows == 1) {
					String number = (String) tableLog.getValueAt(selCurRow[0], tableLog.getColumnCount()-3);
					// Opens the contact dialog with the selected row's number.
					ContactDialog.getInstance(frame, "", number);
				}
			} //4、删除
			else if (e.getActionCommand().equalsIgnoreCase(delText)) {
				// Uses the same confirmation, reverse-order deletion and blink check as
				// deleteCallLog.
				int iRet = JUTPSOptionDialog.showConfirmDialog(this, lb.getPrompt_whetherdelete(),lb.getHelp_1_Prompt(),2);
				if (iRet == 0) {
						tableLog.getSelectedRowCount();
						int selCurRow[] = tableLog.getSelectedRows();
						String strId = "";
						for (int i = selCurRow.length - 1; i >= 0; i--) {
							strId = (String) tableLog.getValueAt(selCurRow[i], 0);
							calluiInstance.deleteLog(strId);
							// 源信息中也删除对应的信息
							deleteLogFromVector(strId);
							((DefaultTableModel) tableLog.getModel()).removeRow(selCurRow[i]);
						}
						// 刷新页面
						tableLog.revalidate();
						boolean blink = checkUnreadMissCall();	
						if(blink){
							if(!callBlinkTimer.isRunning()){
								callBlinkTimer.start();
							}
						}
						else{
							if(callBlinkTimer.isRunning()){
								callBlinkTimer.stop();
								frame.callBlinkLabel.setVisible(false);
							}
						}
				}
			} //5、清空
			else if (e.getActionCommand().equalsIgnoreCase(clrText)) {
				// Clear removes every row currently in the table, so under a filtered view only
				// that type's records are deleted from the call logic and the cache.
				int iRet = JUTPSOptionDialog.showConfirmDialog(this, lb
						.getClear_CallLog_Prompt(), lb.getHelp_1_Prompt(),
						2);
				if (iRet == 0) {
					for (int j = tableLog.getRowCount() - 1; j >= 0; j--) {
						String strId = (String) tableLog.getValueAt(j, 0);
						calluiInstance.deleteLog(strId);
						deleteLogFromVector(strId);
						((DefaultTableModel) tableLog.getModel()).removeRow(j);
					}
					btnClear.setEnabled(false);
					itemClear.setEnabled(false);
					tableLog.invalidate();
					boolean blink = checkUnreadMissCall();	
					if(blink){
						if(!callBlinkTimer.isRunning()){
							callBlinkTimer.start();
						}
					}
					else{
						if(callBlinkTimer.isRunning()){
							callBlinkTimer.stop();
							frame.callBlinkLabel.setVisible(false);
						}
					}
				}
			}
		}
		// Each tick flips blinkFlag, showing the label when the flag was true and hiding it
		// otherwise, so with a 1000 ms delay the label is visible one second out of every two.
		if(e.getSource() == callBlinkTimer){
			if(blinkFlag){
				blinkFlag = false;
				frame.callBlinkLabel.setVisible(true);
			}
			else{
				blinkFlag = true;
				frame.callBlinkLabel.setVisible(false);
			}
			frame.callBlinkLabel.repaint();
		}
	}	
	
	/**
	 * 在用户点击了通知区图标之后，选择相应的所有未接TAB页面
	 */
	public void responseForBlink(){	
		// Row 2 is the missed-calls node when the hidden root's children are fully expanded (0
		// all, 1 answered, 2 missed, 3 dialed). Selecting it runs the tree handler, which shows
		// the missed calls.
		logtree.setSelectionRow(2);	
	}
	
	/**
	 * Reloads the cache, then rebuilds the table only when the changed type matches the current
	 * view or the current view is all calls; blinking is checked again either way. Example: a new
	 * missed call (type 1) arriving while answered calls are shown updates only the cache and the
	 * blink state.
	 */
	public void refreshCallLogInfo(String logType) {
		readCallLogFromFile();
		//先判断当前选中的节点是那一个，比如：通话记录，那么logType如果不是中任意一个表格就不删除。
		DefaultMutableTreeNode selNode = (DefaultMutableTreeNode) logtree
				.getLastSelectedPathComponent();
		String selNodeText = "";
		if (selNode != null) {
			selNodeText = selNode.toString();
		} else {
			// No selected node counts as the all-calls view.
			selNodeText = CallLogContentPanel.allText;
		}
		String log_selType = log_allType;
		if (selNodeText.equalsIgnoreCase(ansText)) {
			log_selType = log_ansType;
		} else if (selNodeText.equalsIgnoreCase(missText)) {
			log_selType = log_missType;
		} else if (selNodeText.equalsIgnoreCase(dialText)) {
			log_selType = log_dialType;
		} else {
			log_selType = log_allType;
		}
		//类型与当前选中类型相同时刷新表格
		if (logType.equalsIgnoreCase(log_selType)) {
			// When logType is 4 and the view is all calls, both this block and the next one run
			// over the same rows.
			Vector vLogs = readCallLog(logType);
			for (int i = logTableMode.getRowCount() - 1; i >= 0; i--) {
				logTableMode.removeRow(i);
			}
			for (int j = 0; j < vLogs.size(); j++) {
				logTableMode.addRow((Vector) vLogs.get(j));
			}
			btnClear.setEnabled(true);
			itemClear.setEnabled(true);
		}
		//当前选中全部记录
		if (log_selType.equalsIgnoreCase(CallLogContentPanel.log_allType)) {
			//需要重新读取所有记录内容
			Vector vLogs = readCallLog(log_allType);
			for (int i = logTableMode.getRowCount() - 1; i >= 0; i--) {
				logTableMode.removeRow(i);
			}
			for (int j = 0; j < vLogs.size(); j++) {
				logTableMode.addRow((Vector) vLogs.get(j));
			}
			btnClear.setEnabled(true);
			itemClear.setEnabled(true);
		}
		// invalidate marks the table for layout again after its rows change; the blink check that
		// follows reads the freshly loaded cache.
		tableLog.invalidate();
		boolean blink = checkUnreadMissCall();	
		if(blink){
			if(!callBlinkTimer.isRunning()){
				callBlinkTimer.start();
			}
		}
		else{
			if(callBlinkTimer.isRunning()){
				callBlinkTimer.stop();
				frame.callBlinkLabel.setVisible(false);
			}
		}
	}
	
	/**
	 * Rebuilds vLogInfos from the call logic's list of maps, which needs the keys id, number,
	 * startTime, duration, state and type. The cache is emptied first, so a map missing a key or
	 * holding a non-numeric time throws partway and leaves only the rows built before it.
	 */
	public void readCallLogFromFile(){
		//每行结构：ID、名称、开始时间、持续时间、号码、状态、类型
		vLogInfos.removeAllElements();
		List logList = calluiInstance.getCallInfoList();
		for (int i = 0; i < logList.size(); i++) {
			Vector rowContent = new Vector();
			Map profileMap =(HashMap) logList.get(i);
			profileMap.get("type").toString();
			rowContent.add(profileMap.get("id").toString());
			String phoneNum = profileMap.get("number").toString().trim();
			// An empty number shows the unknown-number label; otherwise the row shows the
			// phonebook name, or the trimmed number if no name is found.
			String name = "";
			if(phoneNum==null||"".equals(phoneNum)){
				name = unknownNum;
			}
			else{
				name = commonMethodByTelBook.getContactName(phoneNum).trim();
				if(name == null||"".equals(name)){
					name = phoneNum;
				}
			}			
			rowContent.add(name);
			// CallInfo.xml holds the start as epoch milliseconds and the duration in seconds.
			rowContent.add(DateFormatUtil.longParseDate(Long.parseLong(profileMap.get("startTime").toString())));
			rowContent.add(DateFormatUtil.getBetweenTime(Long.parseLong(profileMap.get("duration").toString())));
			// The number column keeps the value untrimmed, while the name lookup above used the
			// trimmed form.
			rowContent.add(profileMap.get("number").toString());
			rowContent.add(profileMap.get("state").toString());
			rowContent.add(profileMap.get("type").toString());
			vLogInfos.add(rowContent);	
		}	
		// The row count is written to standard error after each reload.
		System.err.println("vLogInfos Size:==========>"+vLogInfos.size());
	}
	
	/**
	 * Filters the cache by type code: 4 keeps every row, and any other code keeps the rows whose
	 * type field equals it, ignoring case. The result is a new vector, but its elements are the
	 * cached row vectors themselves. An empty cache gives an empty vector.
	 */
	public Vector readCallLog(String logType) {
		String strLogType;
		Vector vTypeLogInfos = new Vector();
		if (!vLogInfos.isEmpty()) {
			for (int i = 0; i < vLogInfos.size(); i++) {			
				Vector vLogRow = vLogInfos.get(i);
				strLogType = vLogRow.get(6).toString();
				//选取所有记录
				if (logType.equalsIgnoreCase(log_allType)) {
					vTypeLogInfos.add(vLogRow);
				} else {
					if (strLogType.equalsIgnoreCase(logType)) {
						vTypeLogInfos.add(vLogRow);
					} else {
						continue;
					}
				}
			}
			return vTypeLogInfos;
		} else {
			return vTypeLogInfos;
		}
	}

}
