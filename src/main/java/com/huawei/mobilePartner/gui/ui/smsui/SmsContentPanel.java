/*
 * Builds the SMS manager screen: a folder tree of local, device and SIM boxes, a toolbar, a hidden
 * search strip, a message table and a text area showing the selected folder and its message count.
 * The constructor resolves the image directory, calls smsPanel (which builds the tree through
 * createSmsTree, freshSimTree and setSmsModelTreeNodeValue), then expands the tree and registers
 * the panel with RestoreExecute. Toolbar buttons, table clicks and keys hand the panel to command
 * objects such as CreateSms or BatchDeleteSms, which work on its public fields. Key listeners keep
 * shared modifier state in the static ctrlFlag, the mouse field and SmsConfigInfo.shiftFlag.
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
import com.huawei.mobilePartner.common.interfaces.RestoreExecute;
import com.huawei.mobilePartner.common.interfaces.RestoreRefreshUIInterf;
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
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJSplitPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.rtl.RTLTableCellRenderer;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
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
import javax.swing.ScrollPaneConstants;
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
 * Implements RestoreRefreshUIInterf so that RestoreExecute, which the constructor registers this
 * panel with, can call refreshUI.
 */
public class SmsContentPanel extends RTLJPanel implements RestoreRefreshUIInterf{
   
	/**
	 * Supplies the image file names and colour keys that smsPanel reads for every border,
	 * background and button icon.
	 */
	protected CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * Static so that the static helpers expandAll and getTableHeader can read localized labels;
	 * folder nodes are identified by comparing their text with these labels.
	 */
	public static LanguageBean lb = CustomizeInit.getLanguageBean();
	
	/**
	 * Image directory ending in /config/images/ with forward slashes only, set by the constructor
	 * before smsPanel builds any icons from it.
	 */
	protected String path = "";
	
	public AppFrame appFrame = null;
	/**
	 * Set on key press of Control (or Meta or Alt on Mac OS X) in the table and cleared when one
	 * of those keys is released; static, so every instance shares it.
	 */
	public static boolean ctrlFlag = false;
	public JTable boxTable = null;	
	/**
	 * Column names from getTableHeader: name or number, content and time.
	 */
	public Vector tableHeader = null; 
	/**
	 * Rows of the message table, each itself a Vector; the double-click handler reads
	 * rowContent.get(selectedRow), so table row order must match this Vector's order.
	 */
	public Vector rowContent = null;  
	/**
	 * The comma-split parts of the device's message-memory string, filled by freshSimTree.
	 */
	public static String[] shortMessageMemorys = null;//展示从接口中获得的字符串参数 
	public JTextField field = null;   
	/**
	 * Search filter bound to the table and the current rowContent; setUpper swaps in a new one
	 * each time the search strip opens.
	 */
	public UpperDocumentListener upperDocum = null;
	public JTextArea boxInfoArea = null;		//底层信息文本域
	public ListSelectionModel selectionMode = null;	
	public JPanel smsRightPanel = null;
	public JPopupMenuTools jPopup = null;
	public SmsMouseInputListener smsMouse = null;
	public JTree smsTree = new SmsTree();	
	public JButton delSmsButton;
	public JButton sendSmsButton;
	public JButton replySmsButton;
	public JButton forwardSmsButton;
	public JButton newSmsButton;
	public JButton callSmsButton;
	public JButton searchSmsButton;
	public JPanel smsSearchPanel = null; 
	/**
	 * Holds KeyEvent.CTRL_MASK while a key is pressed with only Ctrl down, KeyEvent.VK_C while C
	 * is pressed, and 0 after any key release.
	 */
	public int mouse = 0;  				
	JPopupMenu mnuDisplay = null;
	/**
	 * Set to this before smsPanel runs, so the anonymous listeners created there hand this panel
	 * to the command objects.
	 */
	SmsContentPanel smsContent;     
	LogConfig log = Log.getLog(SmsContentPanel.class);	
    
    /**
     * Field initializers, including the null ones declared further down, run before this body, so
     * the components smsPanel assigns are not reset afterwards.
     */
    public SmsContentPanel(){
    	appFrame = AppFrame.getAppFrameInit();
    	XMLTool.setImportExport(true);
		String path = XMLTool.getClassPath()+"/config/images/";
		// Turns backslash-slash pairs and then lone backslashes into forward slashes, so a class
		// path like C:\app/config/images/ becomes C:/app/config/images/.
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.path = path;
		// Must come before smsPanel, whose listeners capture smsContent.
		smsContent = this;
		smsPanel();
		// Runs after smsPanel has set the tree model; besides expanding every node, expandAll
		// selects the inbox under the local node.
		expandTree(smsTree);
		Tools.setTableColumn(rowContent,boxTable);
		DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer)smsTree.getCellRenderer();
		// The cast needs the SmsTreeRenderer installed by smsPanel to be a
		// DefaultTreeCellRenderer; its selection background is shared through SmsConfigInfo.color.
		SmsConfigInfo.color = cell.getBackgroundSelectionColor();
		boxTable.getTableHeader().setDefaultRenderer(new KJTableCellRenderer());
		// getTableHeader gives three columns, so with the model built in smsPanel this renderer is
		// installed for the first column's class.
		if(boxTable.getColumnCount() > 2){
			boxTable.setDefaultRenderer(boxTable.getColumnClass(0), new RTLTableCellRenderer());
		}
		// Registration lets RestoreExecute call refreshUI on this panel later.
		RestoreExecute execute = RestoreExecute.getInstance();
		execute.register(this);
	}
    
    /**
     * 空间声明区域；
     */
    
    
    DefaultMutableTreeNode rootNode;
	
	/**
	 * Folder nodes built by createSmsTree; their user objects are the localized labels set in
	 * setSmsModelTreeNodeValue.
	 */
	DefaultMutableTreeNode localNode;    
	
	DefaultMutableTreeNode localInbox;

	DefaultMutableTreeNode localOutbox;

	DefaultMutableTreeNode localDraft;

	DefaultMutableTreeNode localImportant;

	DefaultMutableTreeNode localDeleted;
	

	DefaultMutableTreeNode localReports;
	

	/**
	 * Stays null unless freshSimTree decides a SIM folder is shown; setSmsReadState,
	 * setSmsReadAfterState and setSmsModelTreeNodeValue check for null before using it.
	 */
	DefaultMutableTreeNode localNodeSIM;
	

	DefaultMutableTreeNode simInbox;

	DefaultMutableTreeNode simOutbox;
	

	/**
	 * Stays null unless freshSimTree shows the device folder; setSmsModelTreeNodeValue checks it
	 * before labelling it and its two children.
	 */
	DefaultMutableTreeNode localNodeDrive;  
	
	DefaultMutableTreeNode driverInbox;

	DefaultMutableTreeNode driverOutbox;
	

	/**
	 * Builds the whole component tree: border and layout of this panel, the folder tree in a
	 * scroll pane, the toolbar and search strip, the message table over the info area in a
	 * vertical split, and finally the horizontal split between tree and right panel, ordered by
	 * layout direction.
	 */
	public void smsPanel(){
		setName("smsManage");
		setOpaque(false);  
		setBorder(new MatteBorder(6, 4, 6, 4, com.huawei.mobilePartner.gui.ui.ChangeColor.getColor(cb.getPanel_border())));
		setLayout(new BorderLayout());
	    
	    smsSplitPane = new RTLJSplitPane(); 	    
	    smsSplitTreePanel = new RTLJPanel();  
	    // The mac_skin skin gets plain grey line borders here and below; other skins use the
	    // configured default border colour with rounded corners.
	    if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
	    	smsSplitTreePanel.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
	    }
	    else {
	    	smsSplitTreePanel.setBorder(BorderFactory.createLineBorder(Color.gray));
	    }
    	smsTree.putClientProperty("JTree.lineStyle", "None"); 	
		// Builds fresh nodes and labels, so the tree model always reflects the device state at the
		// time smsPanel runs.
		DefaultTreeModel smsTreeModel = createSmsTree();
		smsTree.setModel(smsTreeModel);
		// With the empty-text root hidden, the visible top level is the local folder, then the
		// device folder and the SIM folder when freshSimTree adds them.
		smsTree.setRootVisible(false); 		
		smsTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		smsTree.setDragEnabled(true);
		// The tree can take drags through SmsTreeTransferHandler, and its selection listener
		// receives this panel to react to folder changes.
		smsTree.setTransferHandler(new SmsTreeTransferHandler(this));
		smsTree.addTreeSelectionListener(new SmsTreeSelectionListener(this));
		smsTree.setCellRenderer(new SmsTreeRenderer(
			    Tools.pictureLevelRetroflexion(path + cb.getImages_local()), 
			    Tools.pictureLevelRetroflexion(path + cb.getImages_inbox()), 
				Tools.pictureLevelRetroflexion(path + cb.getImages_outbox()),
				Tools.pictureLevelRetroflexion(path + cb.getImages_draft()), 
				Tools.pictureLevelRetroflexion(path + cb.getImages_favorite()),
				Tools.pictureLevelRetroflexion(path + cb.getImages_trash()), 
				Tools.pictureLevelRetroflexion(path + cb.getImages_report()),
				Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()),
				false, false));
	    smsSplitTreePanel.setLayout(new BorderLayout());
		smsSplitTreePanel.setBackground(Color.WHITE);
		smsSplitTreePanel.add(smsTree);	    
		// Only treeScrollPanel, not smsSplitTreePanel, is later placed in smsSplitPane.
		treeScrollPanel = new RTLJScrollPane(smsTree);
		
		// Custom scroll bar UIs are used only off Mac OS X and when the skin is not
		// skin_custom_enable; the same test recurs for the table and the info area.
		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X") == false && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){ 
	    	  JScrollBar horizontalTreeBar = treeScrollPanel.getHorizontalScrollBar();
	   		  JScrollBar verticalTreeBar = treeScrollPanel.getVerticalScrollBar();
	   	      horizontalTreeBar.setUI(new VScrollBarUI());
	          verticalTreeBar.setUI(new HScrollBarUI());       
	      }
		
	    // Placeholder border; one of the two branches below always replaces it.
	    treeScrollPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
	    if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
	    	treeScrollPanel.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
	    }
	    else {
	    	treeScrollPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
	    }
		
		smsRightPanel = new RTLJPanel();
		// Fixes the preferred width at 604; getHeight is still 0 here because the panel has not
		// been laid out.
		smsRightPanel.setPreferredSize(new Dimension(604, smsRightPanel.getHeight()));
		smsRightPanel.setBackground(com.huawei.mobilePartner.gui.ui.ChangeColor.getColor(cb.getAppFrame_createSmsPanel_3()));
		smsRightPanel.setBorder(new EmptyBorder(0,0,0,0));
		smsRightPanel.setLayout(new BorderLayout());
		
		//set button on smsToolsPanel
		smsToolsPanel = new RTLJPanel();
		smsToolsPanel.setBackground(com.huawei.mobilePartner.gui.ui.ChangeColor.getColor(cb.getAppFrame_createSmsPanel_4()));
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			smsToolsPanel.setBorder(BorderFactory.createMatteBorder(1, 1, 0, 1, Color.gray));
		}
        // Left-aligned buttons for an LTR language and right-aligned otherwise; with lb null the
        // panel keeps its default layout.
        if(lb != null) {
 	   		if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
 	   			smsToolsPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0, 0));
 	   		}
 	   		else {
 	   			smsToolsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
 	   		}
 	   	}
		
		//新建
		newSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(newSmsButton);
		ImageIcon activeNew = Tools.pictureLevelRetroflexion(path + cb.getImages_newSms2());
		ImageIcon rolloverNew = Tools.pictureLevelRetroflexion(path + cb.getImages_newSms1());
		ImageIcon disableNew = Tools.pictureLevelRetroflexion(path + cb.getImages_newSms_Disabled());
		String tipTextNew = lb.getOperation_3_MouseRighKeytMenu_New_Button();
		Tools.setButtonStyle(newSmsButton,activeNew,rolloverNew,disableNew,tipTextNew);
		// When PublicConfig.textFlag is false no listener is attached, so enabling this button
		// later would have no effect.
		if(!PublicConfig.textFlag){
			newSmsButton.setEnabled(false);
		}
		else{
			newSmsButton.setEnabled(true);
			newSmsButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					 CreateSms create = new CreateSms(smsContent);
					 create.execute();

				}
			});
		}
		smsToolsPanel.add(newSmsButton);
		
		//删除
		delSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(delSmsButton);
		ImageIcon activeDel = Tools.pictureLevelRetroflexion(path + cb.getImages_delSms1());
		ImageIcon rolloverDel = Tools.pictureLevelRetroflexion(path + cb.getImages_delSms2());
		ImageIcon disableDel = Tools.pictureLevelRetroflexion(path + cb.getImages_delSms_Disabled());
		String tipTextDel = lb.getOperation_3_MouseRighKeytMenu_Delete_Button();
		Tools.setButtonStyle(delSmsButton,activeDel,rolloverDel,disableDel,tipTextDel);
		// Starts disabled; the table's mouseReleased handler enables it once a row is selected.
		delSmsButton.setEnabled(false);
		delSmsButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				BatchDeleteSms delete = new BatchDeleteSms(smsContent);
				delete.execute();
			}
		});
		smsToolsPanel.add(delSmsButton);
		

		//发送
		sendSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(sendSmsButton);
		ImageIcon activeSend = Tools.pictureLevelRetroflexion(path + cb.getImages_sendContact1());		
		ImageIcon rolloverSend = Tools.pictureLevelRetroflexion(path + cb.getImages_sendContact2());	
		ImageIcon disableSend = Tools.pictureLevelRetroflexion(path + cb.getImages_sendSms_Disabled());	
		String tipTextSend = lb.getOperation_3_MouseRighKeytMenu_Send_Button();
		Tools.setButtonStyle(sendSmsButton,activeSend,rolloverSend,disableSend,tipTextSend);
		// Send, reply, forward and call start disabled and each runs its command object with this
		// panel when clicked.
		sendSmsButton.setEnabled(false);
		sendSmsButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				 SendSms sendSms = new SendSms(smsContent);
				 sendSms.execute();
			}
		});
		smsToolsPanel.add(sendSmsButton);
		

		//回复
		replySmsButton = new JButton();
		GetButtonBackground.setButtonBackground(replySmsButton);
		ImageIcon activeReply = Tools.pictureLevelRetroflexion(path + cb.getImages_disReplySms());
		ImageIcon rolloverReply = Tools.pictureLevelRetroflexion(path + cb.getImages_replySms_Rollover());
		ImageIcon disableReply = Tools.pictureLevelRetroflexion(path + cb.getImages_replySms_Disabled());
		String tipTextReply = lb.getOperation_3_MouseRighKeytMenu_Reply_Button();
		Tools.setButtonStyle(replySmsButton,activeReply,rolloverReply,disableReply,tipTextReply);
		replySmsButton.setEnabled(false);
		replySmsButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				BackSms backSms = new BackSms(smsContent);
				backSms.execute();
			}
		});
		smsToolsPanel.add(replySmsButton);
		

		//转发
		forwardSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(forwardSmsButton);
		ImageIcon activeForward = Tools.pictureLevelRetroflexion(path + cb.getImages_disForwardSms());
		ImageIcon rolloverForward = Tools.pictureLevelRetroflexion(path + cb.getImages_forwardSms_Rollover());
		ImageIcon disableForward = Tools.pictureLevelRetroflexion(path + cb.getImages_forwardSms_Disabled());
		String tipTextForward = lb.getOperation_3_MouseRighKeytMenu_Forward_Button();
		Tools.setButtonStyle(forwardSmsButton,activeForward,rolloverForward,disableForward,tipTextForward);
		forwardSmsButton.setEnabled(false);
		forwardSmsButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				TransmitSms tranSms = new TransmitSms(smsContent);
				tranSms.execute();
			}
		});
		smsToolsPanel.add(forwardSmsButton);
		
		//电话
		callSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(callSmsButton);
		ImageIcon activeCall = Tools.pictureLevelRetroflexion(path + cb.getImages_callContact());
		ImageIcon rolloverCall = Tools.pictureLevelRetroflexion(path + cb.getImages_callSms_Rollover());
		ImageIcon disableCall = Tools.pictureLevelRetroflexion(path + cb.getImages_callSms_Disabled());
		String tipTextCall = lb.getCallInfo();
		Tools.setButtonStyle(callSmsButton,activeCall,rolloverCall,disableCall, tipTextCall);
		callSmsButton.setEnabled(false);
		callSmsButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				CallSms callSms = new CallSms(smsContent);
				callSms.execute();
			}
		});
		// The call button is always created and wired but only shown in the toolbar when the frame
		// has call support loaded.
		if(appFrame.isLoadCall()) {
			smsToolsPanel.add(callSmsButton);
		}
		
		
		//查询
		searchSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(searchSmsButton);
		
		ImageIcon activeSearch = Tools.pictureLevelRetroflexion(path + cb.getImages_searchSms2());
		ImageIcon rolloverSearch = Tools.pictureLevelRetroflexion(path + cb.getImages_searchSms1());
		ImageIcon disableSearch = Tools.pictureLevelRetroflexion(path + cb.getImages_searchSms_Disabled());
		String tipTextSearch = lb.getOperation_3_MouseRighKeytMenu_Search();
		Tools.setButtonStyle(searchSmsButton,activeSearch,rolloverSearch,disableSearch,tipTextSearch);
		
		smsToolsPanel.add(searchSmsButton);
		
		// Stacks the toolbar above the search strip; the whole group is placed above the table at
		// the end of smsPanel.
		JPanel smsToolsGroupPanel = new RTLJPanel();
		smsToolsGroupPanel.setLayout(new BorderLayout());
		smsToolsGroupPanel.add(smsToolsPanel,BorderLayout.NORTH);
		
		// set smsSearchPanel
		smsSearchPanel = new RTLJPanel();
		smsSearchPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createSmsPanel_5()));
		         
		if(lb != null) {
 	   		if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
 	   		smsSearchPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0, 0));
 	   		}
 	   		else {
 	   			smsSearchPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
 	   		}
 	   	}
		
		//查询按钮
		searchingSmsButton = new JButton();
		// The button inside the search strip gets only an icon and a fixed size here; filtering
		// happens as text is typed, through the listener setUpper installs on field.
		GetButtonBackground.setButtonBackground(searchingSmsButton);
		searchingSmsButton.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_searchSms2()));
		searchingSmsButton.setMaximumSize(new Dimension(29,28));
		searchingSmsButton.setBorder(new EmptyBorder(0,0,0,0));
		searchingSmsButton.setOpaque(false);
		searchingSmsButton.setContentAreaFilled(false);
		smsSearchPanel.add(searchingSmsButton);
		field = new RTLJTextField();
		field.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
		field.setPreferredSize(new Dimension(300, 22));
		smsSearchPanel.add(field);
		field.setEditable(true);
	    
		smsToolsGroupPanel.add(smsSearchPanel,BorderLayout.SOUTH);
		// Hidden until setUpper toggles it on.
		smsSearchPanel.setVisible(false);
		if(lb != null) {
 	   		if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
 	   			smsSearchPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
 	   		}
 	   		else {
 	   			smsSearchPanel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
 	   		}
 	   	}
		
		// set tab on smsBoxSplitPane
		JSplitPane smsBoxSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT); 
		
		// this is the table of inbox 
		boxTable = new RTLJTable();
		// The table first shows the local inbox, loaded from userdata/sim/LocalInbox.xml under the
		// configured user data directory.
		SmsFactory smsFactory = new SmsFactory();
		ISmsContentInter iSms = smsFactory.getSmsContent("local");
		tableHeader = getTableHeader();
		// Records which folder file the table currently shows, matching the inbox that expandAll
		// and setNodeSelect select.
		SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
		Vector localAll = iSms.getSmsContent(ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml");
		// Rows are reordered by Tools.sortSimContent before they reach the model.
		Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
		
		rowContent = sumRowContent;
		SmsTableModel defaultTableModel = new SmsTableModel(rowContent, tableHeader);
		boxTable.setModel(defaultTableModel);
		boxTable.setShowGrid(false);
		boxTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createSmsPanel_7()));
		boxTable.getTableHeader().setForeground(Color.WHITE);
		boxTable.setDragEnabled(true);
		// Rows can be dragged out through SmsTableTransferHandler, and row selection changes go to
		// SmsListSelectionListener.
		boxTable.setTransferHandler(new SmsTableTransferHandler(this));
		selectionMode = boxTable.getSelectionModel();
		selectionMode.addListSelectionListener(new SmsListSelectionListener(this));					
		// Context menu for clicks on table rows; a separate menu from ScrolJPopupMenuTools serves
		// clicks on the scroll pane around the table.
		JPopupMenuTools popup = new JPopupMenuTools(this);
		JPopupMenu display = popup.getPopupMenu();
		SmsMouseInputListener smsMouseInput = new SmsMouseInputListener(display,boxTable,this);
		boxTable.addMouseListener(smsMouseInput);
		// Every click resets SmsListSelectionListener.selectionCount; a double-click opens EditSms
		// only when the selected folder's label equals the Draft or Local label.
		boxTable.addMouseListener(new MouseAdapter(){
	          public  void  mouseClicked(MouseEvent e){
	        	  SmsListSelectionListener.selectionCount = 0;
	        	  //双击打开短信编辑页面
	        	  if(e.getClickCount() == 2){
	        		  // The folder is found by comparing the selected node's text with localized
	        		  // labels, so renaming a label in the language bean changes which branch
	        		  // runs.
	        		  DefaultMutableTreeNode node= (DefaultMutableTreeNode)smsContent.smsTree.getLastSelectedPathComponent();
	        		  if(node.toString().equals(lb.getOperation_3_Draft())){
		        		  EditSms editpanel = new EditSms(smsContent);
		        		  editpanel.execute();
		        	  } else if(node.toString().equals(lb.getOperation_3_Local())){
		        		  
		        		  int row = boxTable.getSelectedRow();
		        		  Vector rowInfo = (Vector) rowContent.get(row);
		        		  int boxType = -1;
		        		  try{
		        			  // The eighth element of the row is parsed as an integer; on failure
		        			  // the message goes to standard error and boxType stays -1.
		        			  boxType=Integer.parseInt(rowInfo.get(7).toString());
		        		  }catch(Exception ee){
		        			  System.err.println(ee.getMessage()); 
		        		  }
		        		  
		        		  EditSms editpanel = new EditSms(smsContent);
			        	  editpanel.execute();
		        		 
		        	  }
	        	  }	  
	          }
	          // Only enables delete; nothing here disables it when the selection empties.
	          public void mouseReleased(MouseEvent e){       		
	        	  if(boxTable.getSelectedRow()>-1){
	    		     delSmsButton.setEnabled(true);
	        	  }	    		     
	    	  }
	          public void mousePressed(MouseEvent e){
	        	  
	          }
	    });
		// Tracks modifier keys, deletes on the Delete key and adjusts scrolling for the arrow
		// keys; this listener runs before the table's own key bindings handle the same event.
		boxTable.addKeyListener(new KeyListener(){
			
			public void keyPressed(KeyEvent e) {
				// Delete with one or more selected rows runs the same batch delete as the toolbar
				// button.
				if(e.getKeyCode() == KeyEvent.VK_DELETE && boxTable.getSelectedRowCount()> 0){
					BatchDeleteSms deleteAll = new BatchDeleteSms(smsContent);
					deleteAll.execute();
				}
				// Exact comparison, so Ctrl together with Shift does not set mouse to CTRL_MASK.
				if (e.getModifiers() == KeyEvent.CTRL_MASK) {
					mouse = KeyEvent.CTRL_MASK;
				}
				if(e.getKeyCode() == KeyEvent.VK_C){
					mouse = KeyEvent.VK_C;
				}
				// On Mac OS X, Meta or Alt counts as the control key; elsewhere only Control does.
				if (CommServerThread.currentSystem.equals("Mac OS X")) {
					if (e.getKeyCode() == KeyEvent.VK_META || e.getKeyCode() == KeyEvent.VK_ALT) {
						ctrlFlag = true;
					}
				} else {
					if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
						ctrlFlag = true;
					}
				}
				if(e.getKeyCode() == KeyEvent.VK_SHIFT){
					SmsConfigInfo.shiftFlag = true;
				}
			    // Down arrow: nothing happens without a selection; otherwise the selection
			    // collapses to its first row and the next row is scrolled into view, then the
			    // table's binding moves on. Example: rows 2 to 4 selected, Down selects row 2, row
			    // 3 is made visible, and the binding moves the selection to row 3.
			    if(e.getKeyCode() == KeyEvent.VK_DOWN){
					boxTable.setAutoscrolls(true);
					  if(boxTable.getSelectedRowCount()<= 0){	
					    	 return;
					      }
					  // On the last row the selection and scroll position are left unchanged.
					  int selectRow=boxTable.getSelectedRow();
					  if(selectRow == boxTable.getRowCount()-1){
						  											
					  }else{
						  boxTable.setRowSelectionInterval(selectRow, selectRow);
					      Rectangle rect =boxTable.getCellRect(selectRow+1,0,false);
					      boxTable.scrollRectToVisible(rect);
					  }
					  boxTable.revalidate();
				}else if(e.getKeyCode()==KeyEvent.VK_UP){			
					  if(boxTable.getSelectedRowCount()<= 0){	
					    	 return;
					      }
		               // Up arrow mirrors the Down case; on row 0 nothing is changed.
		               int selectRow=boxTable.getSelectedRow();
		               if(selectRow == 0){
		            	    						
		              }else{
		            	    boxTable.setRowSelectionInterval(selectRow, selectRow);
				            Rectangle rect = boxTable.getCellRect(selectRow-1, selectRow,false);
				            boxTable.scrollRectToVisible(rect);
		              }
				      boxTable.revalidate();  
				}
			}

			// Any release clears mouse and shiftFlag, while ctrlFlag is cleared only by Meta, Alt
			// or Control.
			public void keyReleased(KeyEvent e) {
				mouse =  0;
				if (e.getKeyCode() == KeyEvent.VK_META || e.getKeyCode() == KeyEvent.VK_ALT || e.getKeyCode() == KeyEvent.VK_CONTROL) {
					ctrlFlag = false;
				}
				SmsConfigInfo.shiftFlag = false;
			}

			public void keyTyped(KeyEvent e) {
				
			}
		});
	
		JPanel boxTablePanel = new RTLJPanel();  
		boxTablePanel.setLayout(new BorderLayout());
		JScrollPane boxScrollPane = new RTLJScrollPane(boxTable);
		
		// compare os or skin for scroll bar
		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X") == false && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
			  JScrollBar horizontalBoxBar = boxScrollPane.getHorizontalScrollBar();
			  JScrollBar verticalBoxBar = boxScrollPane.getVerticalScrollBar();
		      horizontalBoxBar.setUI(new VScrollBarUI());
		      verticalBoxBar.setUI(new HScrollBarUI());       
	    }
		
		//adding right menu of Scroll
		ScrolJPopupMenuTools scrollPopup = new ScrolJPopupMenuTools(this);
		JPopupMenu scrolPMnuDisplay = scrollPopup.getPopupMenu();
		// Right-clicks on the scroll pane area use the scroll pane menu, with the same listener
		// class as the table.
		SmsMouseInputListener scrollPaneMouse = new SmsMouseInputListener(scrolPMnuDisplay,boxScrollPane,this);
		// Only tracks the Ctrl state in mouse while the scroll pane has focus.
		boxScrollPane.addKeyListener(new KeyListener(){			
			public void keyPressed(KeyEvent e) {				
				if (e.getModifiers() == KeyEvent.CTRL_MASK) {
					mouse = KeyEvent.CTRL_MASK;
				}
			}
			public void keyReleased(KeyEvent e) {
				mouse = 0;
			}
			public void keyTyped(KeyEvent e) {}
	    });
		boxScrollPane.addMouseListener(scrollPaneMouse);
		
		// compare os or skin for border
		if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			// Non-Mac skins get a fixed blue rounded border around the table.
			boxScrollPane.setBorder(new LineBorder(new Color(35, 119, 179), 1, true));
		}
		else {
			boxScrollPane.setBorder(BorderFactory.createLineBorder(Color.gray));
		}
		boxScrollPane.getViewport().setBackground(Color.WHITE); 
		
		// With column dragging off, view column indexes stay equal to model indexes.
		boxTable.getTableHeader().setReorderingAllowed(false);
		boxTablePanel.add(boxScrollPane, BorderLayout.CENTER);
		boxTablePanel.setBorder(new EmptyBorder(0,0,0,0));
		smsBoxSplitPane.setTopComponent(boxTablePanel); 
			
		// Holds the rowContent and header current at this point; setUpper builds a fresh listener
		// from the then-current fields.
		upperDocum = new UpperDocumentListener(this, boxTable, rowContent, tableHeader);
		// The search button opens or closes the search strip through SearchActionListener.
		searchSmsButton.addActionListener(new SearchActionListener(this));// 查询
		
		// this is textArea of inbox below
		boxInfoArea = new RTLJTextArea(
     		lb.getOperation_3_Inbox()
                + "\n" + lb.getOperation_3_TextMessageCount()
                + rowContent.size());
		// The text starts as the inbox label, a newline, then the count label followed by the row
		// count, e.g. the count label followed by 12 for twelve loaded messages.
		boxInfoArea.setEditable(false);
		boxInfoArea.setBorder(new EmptyBorder(0,0,0,0));
		boxInfoArea.setLineWrap(true);		
		JScrollPane boxInfoScrollPane = new RTLJScrollPane(boxInfoArea);
		
		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X") == false && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
			  JScrollBar horizontalInfoBar = boxInfoScrollPane.getHorizontalScrollBar();
			  JScrollBar verticalInfoBar = boxInfoScrollPane.getVerticalScrollBar();
		      horizontalInfoBar.setUI(new VScrollBarUI());
		      verticalInfoBar.setUI(new HScrollBarUI());       
	    }
		
		// The info area wraps lines, so it never needs a horizontal bar but always shows a
		// vertical one.
		boxInfoScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		boxInfoScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			boxInfoScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
		}
		else {
			boxInfoScrollPane.setBorder(BorderFactory.createLineBorder(Color.gray));
		}
		
		smsBoxSplitPane.setBottomComponent(boxInfoScrollPane); 
		smsBoxSplitPane.setDividerSize(5);
		if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) 
			appFrame.setSplitPaneDividerColor(smsBoxSplitPane, ChangeColor.getColor(cb.getSplitPane_Background()));
		boxTablePanel.add(smsToolsGroupPanel,BorderLayout.NORTH);
		
		smsBoxSplitPane.setBorder(new EmptyBorder(0,0,0,0));
		smsRightPanel.add(smsBoxSplitPane, BorderLayout.CENTER);
		
		// If lb is null neither branch runs and smsSplitPane gets no components.
		if(lb != null) {
 	   		if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
 	   			// LTR puts the tree on the left with the divider at 20% of the width; resizeWeight
 	   			// 0.3 gives the left side 30% of any extra width.
 	   			smsSplitPane.setDividerLocation(0.2);
 	   			smsSplitPane.setDividerSize(4);
 	   			smsSplitPane.setResizeWeight(0.3);
 	   			smsSplitPane.setLeftComponent(treeScrollPanel);
 	   			smsSplitPane.setRightComponent(smsRightPanel);
 	   		}
 	   		else {
 	   			// RTL mirrors the layout: right panel on the left, tree on the right, divider at
 	   			// 80%.
 	   			smsSplitPane.setDividerLocation(0.8);
 	   			smsSplitPane.setDividerSize(4);
 	   			smsSplitPane.setResizeWeight(0.3);
 	   			smsSplitPane.setLeftComponent(smsRightPanel);
 	   			smsSplitPane.setRightComponent(treeScrollPanel);
 	   		}
		}
		// Width 150 is both the minimum and maximum size of the tree pane; the height read here is
		// still 0.
		treeScrollPanel.setMinimumSize(new Dimension(150, treeScrollPanel.getHeight()));
		treeScrollPanel.setMaximumSize(new Dimension(150, treeScrollPanel.getHeight()));
		smsSplitPane.setBorder(new EmptyBorder(0,0,0,0));
	    // The table above the divider takes 80% of extra vertical space and the info area 20%.
	    smsBoxSplitPane.setResizeWeight(0.8);
	    if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
	    	smsSplitPane.setBackground(ChangeColor.getColor(cb.getPanel_border()));
	    	appFrame.setSplitPaneDividerColor(smsSplitPane, ChangeColor.getColor(cb.getSplitPane_Background()));
	    }
		this.add(smsSplitPane);
		setBackground(ChangeColor.getColor(cb.getPanel_border()));    
		// Header clicks go to SmsColumnListener with this panel.
		boxTable.getTableHeader().addMouseListener(new SmsColumnListener(this));
		// Selects the first child of the first top-level node, which createSmsTree makes the local
		// inbox.
		setNodeSelect(smsTree);
		
	}
    
	/**
	 * Toggles the search strip: visible hides it; hidden shows it, focuses the field and replaces
	 * the document listener with one built from the current rowContent. With upperDocum null the
	 * strip stays hidden.
	 */
	public void setUpper() {
		if (smsSearchPanel.isVisible()) {
			smsSearchPanel.setVisible(false);
		} else if (upperDocum != null) {
			smsSearchPanel.setVisible(true);
			field.grabFocus();
			// Removing the old listener first keeps one filter on the field instead of two
			// reacting to each edit.
			field.getDocument().removeDocumentListener(upperDocum);
			upperDocum = new UpperDocumentListener(this, boxTable,rowContent, tableHeader);
			field.getDocument().addDocumentListener(upperDocum);
		}
	}	
	
	/**
	 * Resets the SIM folder label to the plain SIM text; needs localNodeSIM to have been created
	 * by freshSimTree.
	 */
	public void setSIMNodeState(){
		localNodeSIM.setUserObject(lb.getOperation_3_Sim());
		smsTree.updateUI();  
	}
	
	/**
	 * These fields are null until smsPanel assigns them.
	 */
	public JPanel smsSplitTreePanel = null; 
	public JSplitPane smsSplitPane = null;
	public JPanel smsToolsPanel = null; 
	public JScrollPane treeScrollPanel = null;
	public JButton searchingSmsButton = null;
	
	/**
	 * Builds a new root each call, so nodes from an earlier tree are dropped; the local node is
	 * always the first child with inbox first among its six children, which setNodeSelect relies
	 * on.
	 */
	public DefaultTreeModel createSmsTree() {
		rootNode = new DefaultMutableTreeNode("");
		// local node
		localNode = new DefaultMutableTreeNode(); 
		// Local is added before freshSimTree appends the device and SIM folders, so it stays
		// first.
		rootNode.add(localNode);
		// local child node
		localInbox = new DefaultMutableTreeNode();
		localOutbox = new DefaultMutableTreeNode();
		localDraft = new DefaultMutableTreeNode();
		localImportant = new DefaultMutableTreeNode();
		localDeleted = new DefaultMutableTreeNode();
		localReports = new DefaultMutableTreeNode();
		//local child node
		localNode.add(localInbox);
		localNode.add(localOutbox);
		localNode.add(localDraft);
		localNode.add(localImportant);
		localNode.add(localDeleted);
		localNode.add(localReports);
		// sim node
		freshSimTree();
		// Labels are set after freshSimTree so that any device or SIM nodes it created get their
		// text too.
		setSmsModelTreeNodeValue();
		return new DefaultTreeModel(rootNode);
	}
	
	/**
	 * Appends device and SIM folders to the current rootNode only when MutiDeviceService.curServer
	 * is set; nodes are appended, so createSmsTree builds a new root before calling this. Worked
	 * cases: WCDMA with memory SM,ME adds the SIM folder only when the PIN and lock checks pass;
	 * CDMA with SM,ME and simNeedPIN false adds the device folder but not the SIM folder.
	 */
	public void freshSimTree() {
		System.err.println("freshSimTree come in; " +
				"TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)="+TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)+
				";PublicConfig.simLockState="+PublicConfig.simLockState+";PublicConfig.accessMaxSize="+PublicConfig.accessMaxSize);
		
		//更新sim节点 
		if(MutiDeviceService.curServer != null) {
			// Console trace for the device branch.
			Tools.logToControl("err", "oooooooooo=========freshSimTree==========ooooooooooooooo"); //显示信息
			//显示移动存储的节点
			String shortMessageMemory = DeviceDataXMlUtil.getSMSMedium("ShortMessageMemory").toString();
			log.info("shortMessageMemory=="+shortMessageMemory);
			System.err.println("shortMessageMemory=="+shortMessageMemory);
			
			// For example SM,ME splits into SM and ME.
			shortMessageMemorys = shortMessageMemory.split(",");
			System.err.println("PublicConfig.simNeedPIN="+PublicConfig.simNeedPIN);
			// The device folder appears only on CDMA products, when the memory list contains ME or
			// the SIM needs a PIN.
			if(
					(shortMessageMemory.toUpperCase().indexOf("ME")>-1||PublicConfig.simNeedPIN)
					&& CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")
			){//展示此节点
				localNodeDrive = new DefaultMutableTreeNode();
				rootNode.add(localNodeDrive);
				//local child node
				driverInbox = new DefaultMutableTreeNode();
				driverOutbox = new DefaultMutableTreeNode();
				//local child node
				localNodeDrive.add(driverInbox);
				localNodeDrive.add(driverOutbox);
			}
			
			// SIM folders are considered only when PublicConfig.PinStatus contains pinStateFlag
			// and simLockState is exactly "0".
			if(
				TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag) 
				&& "0".equals(PublicConfig.simLockState) 
			){
				// WCDMA and TD_SCDMA need SM in the memory list; CDMA also needs simNeedPIN.
				if(
						(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("WCDMA") 
						&& shortMessageMemory.toUpperCase().indexOf("SM")>-1) 
						||(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA") 
						&& shortMessageMemory.toUpperCase().indexOf("SM")>-1 && PublicConfig.simNeedPIN)
						||(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("TD_SCDMA") && 
								shortMessageMemory.toUpperCase().indexOf("SM")>-1)
				) {// 这是支持sim卡，需要展示
					
					// Enables the send button of each open SendSmsDialog when the service flag is
					// set; any exception in this loop is swallowed so the SIM folder is still
					// added.
					try {
						//更新待发送短信按钮
						if(PublicConfig.serviceFlag && SmsConfigInfo.sendDialogList != null && SmsConfigInfo.sendDialogList.size() > 0){
                    		for (int index = 0; index < SmsConfigInfo.sendDialogList.size(); index++) {
                    			SendSmsDialog sendSmsDialog=(SendSmsDialog)SmsConfigInfo.sendDialogList.get(index);
                    			sendSmsDialog.SendjButton.setEnabled(true);
							}		    
                    	}	
					} catch (Exception e) {
					}
								
					
					// Inbox then outbox under the SIM folder, appended after any device folder.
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
	 * Marks the SIM folder as busy by appending the read-data prompt to its label; with no SIM
	 * folder only the tree repaints.
	 */
	public void setSmsReadState(){
		if(localNodeSIM != null){
			localNodeSIM.setUserObject(lb.getOperation_3_Sim()+""+lb.getPrompt_readData());
		}
		    smsTree.updateUI();	
	}
	
	/**
	 * After reading, restores the SIM label and rewrites the info area as the selected folder's
	 * text, a newline, and the count label with the current row count.
	 */
	public void setSmsReadAfterState(){
		if(localNodeSIM != null){
			localNodeSIM.setUserObject(lb.getOperation_3_Sim());
			boxInfoArea.setText("");
			boxInfoArea.setText(smsTree.getLastSelectedPathComponent()+"\n"+lb.getOperation_3_TextMessageCount()+rowContent.size());
		}
	    smsTree.updateUI();	
	}
	
	/**
	 * Needs createSmsTree's local nodes to exist; the SIM folder keeps the read-data prompt unless
	 * reading has finished or PublicConfig.smsNumber is "0".
	 */
	public void setSmsModelTreeNodeValue() {
		localNode.setUserObject(lb.getOperation_3_Local());
		localInbox.setUserObject(lb.getOperation_3_Inbox());
		localOutbox.setUserObject(lb.getOperation_3_Outbox());
		localDraft.setUserObject(lb.getOperation_3_Draft());
		localImportant.setUserObject(lb.getOperation_3_Important());
		localDeleted.setUserObject(lb.getOperation_3_Deleted());
		localReports.setUserObject(lb.getOperation_3_Reports());
		if(localNodeSIM != null){
		if(SmsConfigInfo.smsReadAfterState || PublicConfig.smsNumber.equals("0"))
			localNodeSIM.setUserObject(lb.getOperation_3_Sim());
		else
			localNodeSIM.setUserObject(lb.getOperation_3_Sim()+""+lb.getPrompt_readData());
		
			simInbox.setUserObject(lb.getOperation_3_Inbox());
			simOutbox.setUserObject(lb.getOperation_3_Outbox());
		}
		
		// Device inbox and outbox reuse the generic inbox and outbox labels.
		if(localNodeDrive != null) {
			localNodeDrive.setUserObject(lb.getOperation_3_Device());  	
			driverInbox.setUserObject(lb.getOperation_3_Inbox());
			driverOutbox.setUserObject(lb.getOperation_3_Outbox());
		}
		 smsTree.updateUI();
	}

	/**
	 * 
	 * @param tree
	 * @description> Expand the nodes of the tree
	 */
	public static void expandTree(JTree tree) {
		// Starts from the model root with expand true, so every folder opens.
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		SmsContentPanel.expandAll(tree, new TreePath(root), true);
	}

	/**
	 * 
	 * @param tree
	 * @param parent
	 * @param expand
	 * @description> expand(collapse) all nodes of the parent node.
	 */
	private static void expandAll(JTree tree, TreePath parent, boolean expand) {
		// Traverse children
		TreeNode node = (TreeNode) parent.getLastPathComponent();
		// Depth-first over all children; a child is selected when its label equals the Inbox label
		// and its path text contains the Local label, so SIM and device inboxes match only if
		// their parent label contains the Local text. When several match, the last one visited
		// stays selected.
		if (node.getChildCount() >= 0) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				TreeNode n = (TreeNode) e.nextElement();
				TreePath path = parent.pathByAddingChild(n);

				if (path.toString().indexOf(lb.getOperation_3_Local()) > -1
						&& lb.getOperation_3_Inbox().equals(n.toString())) {
					tree.setSelectionPath(path);
				}

				expandAll(tree, path, expand);
			}
		}
		// Expansion or collapse must be done bottom-up
		if (expand) {
			// Runs after the recursion, so children are expanded before their parent.
			tree.expandPath(parent);
		} else {
			tree.collapsePath(parent);
		}
	}

	public void setNodeSelect(JTree tree) {
		// Uses the root's first child and that child's first child; throws if the tree has no
		// nodes at that depth.
		TreeNode root = ((TreeNode) tree.getModel().getRoot()).getChildAt(0);
		TreeNode rootChild = root.getChildAt(0);
		TreePath treePath = new TreePath(rootChild);
		tree.setSelectionPath(treePath);
	}

	/**
	 * Returns a new three-column Vector each call, so callers may modify it freely.
	 */
	public static Vector getTableHeader() {
		Vector tableHeader = new Vector();
		tableHeader.add(lb.getOperation_3_NameOrNumber());
		tableHeader.add(lb.getOperation_3_Content());
		tableHeader.add(lb.getOperation_3_Time());
		return tableHeader;
	}
	
	@Override
	public void refreshUI() {
		// Saves the selected path, clears the selection and reselects it so the tree selection
		// listener fires again for the same folder; a failure is only logged.
		try {
			TreePath treePath = this.smsTree.getSelectionPath();
			smsTree.setSelectionInterval(-1,-1); 
			smsTree.setSelectionPath(treePath);  
			smsTree.updateUI();
			smsTree.revalidate();
		}catch (Exception ee) {
			log.info("SmsContentPanel refreshUI is failed.");
		}
		
	}
	

}
