/*
 * Builds the contents of the contact-import dialog: a read-only prompt on top, a split pane in the
 * middle with the file's columns on the left and the phone book's fields on the right, and
 * OK/Cancel buttons below. The first constructor needs an ImportContactDialog and an AppFrame
 * whose phoneBookPanel has a selected tree node, because both the right-hand heading and the
 * import target are read from that selection. The user drags a value from the left table onto a
 * row of the right table, which stores it in column 1 of that row, and the Delete key clears it.
 * OK reads six mappings, imports the file into the SIM, device or local XML book chosen by the
 * tree node, and refreshes the tree and contact list.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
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

public class ImportContactPanel extends JPanel
{
	/** 皮肤信息 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();


	/** 取消按钮 */
	private JButton cancel;

	/**
	 * Owning dialog; Cancel disposes it, and OK disposes it before the import runs.
	 */
	private ImportContactDialog dialog;

	/**
	 * Shows the file's name without its directory; it stays empty when fileName is empty.
	 */
	private JLabel fileNameLabel = new JLabel("");

	/**
	 * Heading over the right table, naming either the local book or the SIM depending on the
	 * selected tree node.
	 */
	private JLabel localLabel;

	/** 确定按钮 */
	private JButton okButton;

	/** 取得实例 */
	static LanguageBean lb = CustomizeInit.getLanguageBean();

	private static LogConfig log = Log.getLog(ContactPanel.class);

	SmsCommService smsCommService = SmsCommService.getInstance();

	String text1 = "";

	/**
	 * Path of the file being imported; it fills the left table here and is read again by the
	 * import in okButton_actionPerformed.
	 */
	String fileName = "";

	private AppFrame frame = null;

	private JTextArea textArea = new JTextArea();

	/**
	 * Taken from the frame; its tree selection picks the target book, and its boxTable supplies
	 * the right table's field names.
	 */
	PhoneBookPanel phoneBookPanel;
	
	TeleManageLocal teleManageLocal = new TeleManageLocal();
	
	TeleManageSim teleManageSim = new TeleManageSim();
	
	private CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
	
    /**
     * Source table listing the file's columns; values are dragged out of it.
     */
    JTable leftTable = new JTable();
	
	/**
	 * Mapping table: column 1 of each row holds the file column dropped onto it, and rows 0 to 5
	 * are read in that order when OK is pressed.
	 */
	JTable centerTable = new JTable();

	/**
	 * The dialog argument must be an ImportContactDialog because it is cast here, and
	 * phoneBookPanel must be set before initPanel because getCenterPanel reads it.
	 */
	public ImportContactPanel(JDialog dialog, AppFrame frame, String fileName)
	{
		this.dialog = (ImportContactDialog) dialog;
		this.frame = frame;
		this.fileName = fileName;
		this.phoneBookPanel = frame.phoneBookPanel;
		initPanel();
	}
	
	/**
	 * This form leaves the dialog, frame and phone book panel null, so building the center throws,
	 * the error is logged, and only the prompt and buttons are added.
	 */
	public ImportContactPanel(){
		initPanel();
	}

	private void initPanel()
	{
		setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(3, 12, 0, 12));
		this.setBackground(ChangeColor.getColor(cb.getPanel_border()));
		textArea.setBackground(ChangeColor.getColor(cb.getPanel_border()));
		textArea.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		textArea.setFocusable(false);
		String prompt = lb.getPrompt_drag();
		// The prompt is split into three lines around its first and last backslash: 4 characters
		// after the first and 2 characters on each side of the last are dropped. For example,
		// literal text A\r\nB\r\nC becomes the lines A, B and C. A prompt with fewer than two such
		// sequences makes substring throw.
		int firstBackslash = prompt.indexOf('\\');
		int lastBackslash = prompt.lastIndexOf('\\');
		textArea.setWrapStyleWord(true);
		textArea.setText(prompt.substring(0, firstBackslash)+"\r\n"+
				prompt.substring(firstBackslash+4,lastBackslash-2)+"\r\n"+
				prompt.substring(lastBackslash+2));
		
		add(textArea, BorderLayout.NORTH);
		// Errors while building the center, such as failures reading the file, are only logged, so
		// the prompt and buttons still appear.
		try
		{
			JPanel centerPanel = getCenterPanel();
			add(centerPanel, BorderLayout.CENTER);
		}
		catch (Exception e)
		{
			log.error(e.toString());
		}

		add(getSouthPanel(), BorderLayout.SOUTH);
		
		// 换肤 begin
				leftTable.getTableHeader()
						.setDefaultRenderer(new TelTableCellRenderer());
				centerTable.getTableHeader()
						.setDefaultRenderer(new TelTableCellRenderer());
				// 换肤 end
	}

	/**
	 * 构建左右两表的中间面板
	 * 
	 * @return JPanel
	 * @throws Exception
	 */
	private JPanel getCenterPanel() throws Exception
	{
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new java.awt.BorderLayout());
		centerPanel.setBorder(new EmptyBorder(3, 12, 0, 12));
		centerPanel.setBackground(ChangeColor.getColor(cb.getPanel_border()));
		CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
		
		// Both models stay null when fileName is empty.
		DragTelBookTableModel lTableModel = null;
		DragTelBookTableModel cTableModel = null;
		// 左表
		leftTable.setDragEnabled(true);
		//设置焦点
		leftTable.setFocusable(false);
		// 设置单选
		leftTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		leftTable.setTransferHandler(new ImportContactTransferHandler());
		leftTable.getTableHeader().setForeground(Color.BLACK);
		// The directory part is stripped by trying the last backslash first and then the last
		// slash. With neither, ind is -1 and the whole name is kept. For example, C:\data\book.csv
		// is shown as book.csv.
		if(!"".equals(fileName)){
			int ind = fileName.lastIndexOf("\\");
			if(ind<0){
				ind = fileName.lastIndexOf("/");
			}
			
			fileNameLabel .setText(fileName.substring(ind+1)) ;
			fileNameLabel.setForeground(ChangeColor.getColor(cb
					.getDefault_foreground_Color()));
			
			lTableModel = teleManageLocal.getImportLTabModel(fileName);
			
			// The right table's rows come from the phone book table's current column names, so the
			// importable fields follow whatever columns that table shows.
			int columnCount = phoneBookPanel.boxTable.getColumnCount();
			String[] colName  = new String[columnCount];
			for(int i=0;i<columnCount;i++){
				colName[i]  = phoneBookPanel.boxTable.getColumnName(i);
			}
			cTableModel  = teleManageLocal.getImportCTabModel(colName,fileName);
		}		
		
		leftTable.setModel(lTableModel);
		leftTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));//表头背景色刷新
		leftTable.getTableHeader().setForeground(Color.BLACK);
		
		
		leftTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));//表头背景色
		leftTable.getTableHeader().setFont(Tools.setFont());
		//不进行取整进行最佳化
		leftTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JScrollPane lScrollPane = new JScrollPane(leftTable);
		JScrollBar hScrollBar = lScrollPane.getHorizontalScrollBar();

		JScrollBar vScrollBar = lScrollPane.getVerticalScrollBar();

		hScrollBar.setUI(new VScrollBarUI());
		vScrollBar.setUI(new HScrollBarUI());
		lScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1, true));
		JPanel centerLPanel = new JPanel();

		centerLPanel.setLayout(new java.awt.BorderLayout());
		centerLPanel.setBackground(ChangeColor.getColor(cb
				.getAppFrame_createPhoneBookPanel_4()));

		centerLPanel.add(fileNameLabel, BorderLayout.NORTH);
		centerLPanel.add(lScrollPane, BorderLayout.CENTER);
		
        // 右表
		centerTable.setModel(cTableModel);
		//设置拖拽
		centerTable.setDragEnabled(true);
		//设置单选
		centerTable.setSelectionMode(
		    ListSelectionModel.SINGLE_SELECTION);
		// Each table gets its own handler instance, so a handler's remembered export row only
		// marks drags that started in that same table.
		centerTable.setTransferHandler(new ImportContactTransferHandler());
		centerTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));//表头背景色刷新
		centerTable.getTableHeader().setForeground(Color.BLACK);
	
		//不进行取整进行最佳化
		centerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		centerTable.getTableHeader().setForeground(Color.BLACK);
		centerTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));//表头背景色
		centerTable.getTableHeader().setFont(Tools.setFont());
		centerTable.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent arg0) {				
				// 删除键
				if(arg0.getKeyCode() == 127){
					// Key code 127 is the Delete key; it clears the mapping in the selected row.
					deleteItem();
				}
			}

			@Override
			public void keyReleased(KeyEvent arg0) {
				
				// After any key is released, the selected row's column-1 value is written back to
				// itself and the model is set again, which makes the table redraw. Nothing happens
				// when no row is selected.
				int row = centerTable.getSelectedRow();
				if(row < 0){
					return;
				}
				// The cast requires the model installed above to be a DragTelBookTableModel.
				DragTelBookTableModel model = (DragTelBookTableModel)centerTable.getModel();
				String cellValue = (String)model.getValueAt(row,1);
				model.setValueAt(cellValue, row, 1);
				
				centerTable.setModel(model);
				centerTable.updateUI();
			}

			@Override
			public void keyTyped(KeyEvent arg0) {
			}
			
		});
		
		JScrollPane cScrollPane = new JScrollPane(centerTable);
		JScrollBar hScrollBar2 = cScrollPane.getHorizontalScrollBar();
		JScrollBar vScrollBar2 = cScrollPane.getVerticalScrollBar();

		hScrollBar2.setUI(new VScrollBarUI());
		vScrollBar2.setUI(new HScrollBarUI());
		cScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1, true));
		
		// A tree selection is required here. If its path text contains the local label, the local
		// heading is used; any other node, device nodes included, gets the SIM heading.
		String treeNode = phoneBookPanel.tree.getSelectionPath().toString();
		if(treeNode.indexOf(lb.getLabel_local())>-1){
			localLabel = new JLabel(lb.getLabel_local());
		}else{
			localLabel = new JLabel(lb.getOperation_3_Sim());
		}
		
		localLabel.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));

		JPanel centerCPanel = new JPanel();
		centerCPanel.setLayout(new java.awt.BorderLayout());
		centerCPanel.setBackground(ChangeColor.getColor(cb
				.getAppFrame_createPhoneBookPanel_4()));
		centerCPanel.add(localLabel, BorderLayout.NORTH);
		centerCPanel.add(cScrollPane, BorderLayout.CENTER);

		JSplitPane phoneBookSplitPane = new JSplitPane();

		phoneBookSplitPane.setLeftComponent(centerLPanel);
		phoneBookSplitPane.setDividerSize(4);
		phoneBookSplitPane.setBorder(new EmptyBorder(0,0,0,0));
		phoneBookSplitPane.setRightComponent(centerCPanel);
		// A resize weight of 0.3 gives the left table 30% of any extra width.
		phoneBookSplitPane
				.setResizeWeight(0.3);
		phoneBookSplitPane.setBackground(new Color(221, 241, 255));
		
		commonMethodByTelBook.setSplitPaneDividerColor(phoneBookSplitPane, new Color(221, 241, 255));

		centerPanel.add(phoneBookSplitPane);
		
		return centerPanel;
	}

	private JPanel getSouthPanel()
	{
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
		southPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));

		okButton = new JButton(lb.getTools_3_OK());
		okButton.setPreferredSize(new Dimension(78, 29));
		GetButtonBackground.setButtonBackground(okButton);
		// Enter on the focused OK button runs the same import as a click.
		okButton.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					okButton_actionPerformed();
				}
			}
		});
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				okButton_actionPerformed();

			}
		});

		cancel = new JButton(lb.getTools_3_Cancel());
		cancel.setPreferredSize(new Dimension(78, 29));
		GetButtonBackground.setButtonBackground(cancel);
		cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				dialog.dispose();
			}
		});
		// Enter on the focused Cancel button closes the dialog, the same as a click.
		cancel.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					dialog.dispose();
				}
			}

		});
		Tools.macButton(southPanel, okButton, cancel);
		return southPanel;

	}
	
	/**
	 * Picks the target book from the selected tree node, reads the next free sequence id from that
	 * book's XML, runs the matching import with the six mapped field names, and then refreshes the
	 * tree and contacts with the ids given to the new rows.
	 */
	public void okButton_actionPerformed(){
		String xmlpath = "";
		String strId = "";
		int id = 0;
		TreePath path = phoneBookPanel.tree.getSelectionPath();
		String info = path.getLastPathComponent().toString();
		int importRowCount = 0;
		// A trailing count in parentheses is removed before comparing, so a node shown as
		// Local(25) is compared as Local.
		if(info.indexOf("(")>-1){
			info = info.substring(0,info.lastIndexOf("("));
		}
		
		// Reads column 1 of rows 0 to 5 in order. The mapping table must have at least six rows,
		// and an unmapped row yields null in its slot.
		String[] strPropertiesName = new String[]{
				(String)centerTable.getValueAt(0, 1),
				(String)centerTable.getValueAt(1, 1),
				(String)centerTable.getValueAt(2, 1),
				(String)centerTable.getValueAt(3, 1),
				(String)centerTable.getValueAt(4, 1),
				(String) centerTable.getValueAt(5, 1)};
		
		ExcelToXmlUtil excelToXmlUtil = new ExcelToXmlUtil();
		// Carries the phone book panel, and later the new ids, to the freshContact call of the
		// branch taken.
		HashMap map1=new HashMap();
		map1.put("panel",phoneBookPanel);
		// SIM target: sets impaim to 2 and uses SimTelBook.xml.
		if(info.equalsIgnoreCase(lb.getOperation_3_Sim())){
		    //增加了一条，已有的+1
			phoneBookPanel.impaim = "2";
        	commonMethod.geterrimppar(centerTable);
        	xmlpath = "userdata/telbook/SimTelBook.xml";
			try
			{
				XMLTool comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
						new String[] { "1" });
				String strid = comm.getNodePropertiesValue("root", "seqid");
				// The first new id is the stored seqid plus one; for example, seqid 10 gives 11.
				// If reading or parsing fails, the exception is printed, id stays 0, and the new
				// ids start at 0.
				id = Integer.parseInt(strid)+1;
				strId = String.valueOf(id);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}finally{
				 XMLTool comm = null;
			}
			// The dialog is closed before the file is imported, and the import then runs on this
			// same thread.
			dialog.dispose();
			XMLTool.setImportExport(false);
			importRowCount = excelToXmlUtil.importCsvDataToSimXml(fileName, strPropertiesName);
			// One id per imported row, counted up from the first new id. For example, with id 11
			// and 3 rows the ids are 11, 12 and 13.
			String[] impId = new String[importRowCount];
			for(int i=0;i<importRowCount;i++){
				impId[i] = String.valueOf(id+i);
			}
			    
        	TeleManageLocal teleManageLocal = new TeleManageLocal();
        	phoneBookPanel.isChangeCall = true;
            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
            map1.put("id", impId);
            // SIM contacts are refreshed through teleManageSim, using the panel and the new ids.
            teleManageSim.freshContact(map1);
			
		}
		else if(info.equalsIgnoreCase(lb.getOperation_3_Device())){
        	// Device target: same steps as the SIM branch, but impaim is 3, the book is
        	// DeviceTelBook.xml, and the refresh also goes through teleManageSim.
        	phoneBookPanel.impaim = "3";
        	commonMethod.geterrimppar(centerTable);
        	xmlpath = "userdata/telbook/DeviceTelBook.xml";
			try
			{
				XMLTool comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
						new String[] { "1" });
				String strid = comm.getNodePropertiesValue("root", "seqid");
				id = Integer.parseInt(strid)+1;
				strId = String.valueOf(id);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			} finally{
				 XMLTool comm = null;
			}
			dialog.dispose();
			XMLTool.setImportExport(false);
			importRowCount = excelToXmlUtil.importCsvDataToDeviceXml(fileName, strPropertiesName);
			String[] impId = new String[importRowCount];
			for(int i=0;i<importRowCount;i++){
				impId[i] = String.valueOf(id+i);
			}
			TeleManageLocal teleManageLocal = new TeleManageLocal();
			phoneBookPanel.isChangeCall = true;
            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
            map1.put("id", impId);
            teleManageSim.freshContact(map1);
			
		}
		else{
        	// Any other node is a local target, with impaim set to 1.
        	phoneBookPanel.impaim = "1";
        	commonMethod.geterrimppar(centerTable);
			String group = "";
        	// The top-level local node imports with an empty group name. Any other node's text is
        	// passed to setXmlGroup, and that text then goes to the import as the group name.
        	if(info.equalsIgnoreCase(lb.getOperation_3_Local())){
        		info = "";
        	}else{
        		group = teleManageLocal.setXmlGroup(info);
        	}
			xmlpath = "userdata/telbook/LocalTelBook.xml";
			try
			{
				XMLTool comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
						new String[] { "1" });
				String strid = comm.getNodePropertiesValue("root", "seqid");
				id = Integer.parseInt(strid)+1;
				strId = String.valueOf(id);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			} finally{
				 XMLTool comm = null;
			}
			dialog.dispose();
			importRowCount = excelToXmlUtil.importCsvDataToXml(info,fileName, strPropertiesName);
			String[] impId = new String[importRowCount];
			for(int i=0;i<importRowCount;i++){
				impId[i] = String.valueOf(id+i);
			}
			phoneBookPanel.isChangeCall = true;
            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
            map1.put("id", impId);
            // Local contacts are refreshed through teleManageLocal instead of teleManageSim.
            teleManageLocal.freshContact(map1);
		}
		// Runs after whichever branch ran, paired with the geterrimppar call made at the start of
		// each branch.
		commonMethod.offerrimp(centerTable);
	}

	/**
	 * 右表删除处理
	 */
	public void deleteItem() {
		// Setting column 1 to null removes that row's mapping, so OK later reads null for it;
		// nothing happens when no row is selected.
		int row = centerTable.getSelectedRow();
		if(row>=0){
			centerTable.setValueAt(null, row, 1);
			centerTable.updateUI();
		}
	}

}
