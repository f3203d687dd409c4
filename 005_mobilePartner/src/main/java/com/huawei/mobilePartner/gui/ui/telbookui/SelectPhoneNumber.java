/*
 * Shows the phone book as a tree in a modal dialog and lets the user pick one phone number from
 * it. The constructor loads the phone book list and builds the content pane, with the tree panel
 * and the OK and Cancel buttons. It then shows the dialog, and that call blocks until the dialog
 * is disposed. OK or a double click runs getNumber, which stores the chosen number in the static
 * ret; Cancel or closing the window clears ret. showConfirmDialog builds a dialog and returns ret
 * after it closes, so ret is shared by all instances and holds the last result.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.telephoneBook.TelBookInfoTreeList;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTree;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class SelectPhoneNumber extends JDialog {
	
	private static final long serialVersionUID = 1L;
	/*******************************************************************************
	 * This is the jContentPane
	 *******************************************************************************/
	private JPanel jContentPane = null;
	
	/*******************************************************************************
	 * Phone number text field.
	 *******************************************************************************/
	public static JTextField teljComboBox = new RTLJTextField();  
	
	/*******************************************************************************
	 * Panel holding the contact tree.
	 *******************************************************************************/
	private JPanel leftjPanel = null;
	
	/*******************************************************************************
	 * Cancel button
	 *******************************************************************************/
	private JButton canceljButton = null;
	
	/*******************************************************************************
	 * Ok button
	 *******************************************************************************/
	private JButton okjButton = null;
	
	/*******************************************************************************
	 * Scroll pane of the contact tree.
	 *******************************************************************************/
	private JScrollPane leftjScrollPane = null;
	
	/*******************************************************************************
	 * The owner dialog.
	 *******************************************************************************/
	private JDialog jDialog;
	
	/*******************************************************************************
	 * The value of "os.name" system variable is "Linux".
	 *******************************************************************************/
	String linux = "Linux";
	
	/*******************************************************************************
	 * The value of "os.name" system variable is "Mac OS X".
	 *******************************************************************************/
	String mac = "Mac OS X";
	
	/*******************************************************************************
	 * The phone number by the user selected .
	 *******************************************************************************/
	String retNumber = "";
	
	/*******************************************************************************
	 * TelBookInfoTreeList intance , used to get the telebook info.
	 *******************************************************************************/
	TelBookInfoTreeList telBook = new TelBookInfoTreeList();
	
	/*******************************************************************************
	 * The list info contain the phone book info.
	 *******************************************************************************/
	List list;
	
	/*******************************************************************************
	 * An instance of LanguageBean, used to gain the language info.
	 *******************************************************************************/
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	/*******************************************************************************
	 * The main window
	 *******************************************************************************/
	AppFrame appFrame = AppFrame.getAppFrameInit();
	
	/*******************************************************************************
	 * List intance. 
	 *******************************************************************************/
	List rootList = new ArrayList();
	
	/*******************************************************************************
	 * The phone number by the user selected .
	 *******************************************************************************/
	static String ret = "";

	/**
	 * The phone book list is read before initialize runs, because initialize builds the tree from
	 * this.list through getNode. initialize ends by showing this modal dialog, so the constructor
	 * only returns after the dialog is closed.
	 */
	public SelectPhoneNumber(JDialog jDialog){
		super(jDialog);
		Tools.changeDialogAppearance(this);
		this.list = this.telBook.getTelBookInfo();
		this.jDialog = jDialog;
		initialize();
	}
	private void initialize() {
		// The fixed 380 by 460 size fits the absolute layout: the tree panel covers y 35 to 355
		// and the buttons sit at y 386.
		setSize(380, 460);
		// Places the dialog 200 pixels right of and 80 pixels below the main window's top-left
		// corner.
		setLocation(AppFrame.getAppFrameInit().getX() + 200, AppFrame.getAppFrameInit().getY() + 80);
		setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// Modality must be set before setVisible so that setVisible blocks and showConfirmDialog
		// reads ret only after the user has finished.
		setModal(true);
		setTitle(lb.getTitle_Select_Number());
		setContentPane(getJContentPane());
		setResizable(false);
		setVisible(true);
	}
	
    /*******************************************************************************
     * This method initializes contentPane. 
     *
     * @return javax.swing.JPanel
     *******************************************************************************/
	private JPanel getJContentPane() {
		// The pane is built once and reused on later calls.
		if (jContentPane == null) {
			jContentPane = new RTLJPanel();
			// With a null layout each child places itself by its own setBounds, so sizes and
			// positions in the getters below must stay consistent with the 380 by 460 dialog.
			jContentPane.setLayout(null);
			jContentPane.add(getupjPanel(), null);
			jContentPane.add(getCanceljButton(), null);
			jContentPane.add(getOkjButton(), null);
			jContentPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		}
		return jContentPane;
	}
	
 	/*******************************************************************************
     * This method initializes leftjPanel.
     *
     * @return javax.swing.JPanel
     *******************************************************************************/
	private JPanel getupjPanel() {
		if (leftjPanel == null) {			
			leftjPanel = new RTLJPanel();
			leftjPanel.setBounds(new Rectangle(0, 35, 375, 320));
			leftjPanel.add(getLeftjScrollPane());
			leftjPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		}
		return leftjPanel;
	}
	
	/*******************************************************************************
     * This method initializes canceljButton.
     *
     * @return javax.swing.JButton
     *******************************************************************************/
	private JButton getCanceljButton() {
		if (canceljButton == null) {
			canceljButton = new JButton();
			GetButtonBackground.setButtonBackground(canceljButton);
			if (lb != null) {
				// Positions depend on layout direction and OS, for example: LTR non-Mac puts OK at
				// x 146 to 228 and Cancel at 232 to 352, LTR Mac puts a 120-wide Cancel at 148 and
				// OK at 272, and RTL swaps the two slots at x 36 and 122 between Mac and other
				// systems.
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					if (System.getProperty("os.name").equals(this.mac)) {
						canceljButton.setBounds(new Rectangle(148, 386, 120, 24));
					} else {
						canceljButton.setBounds(new Rectangle(232, 386, 120, 24));
					}
				} else {
					if (System.getProperty("os.name").equals(this.mac)) {
						canceljButton.setBounds(new Rectangle(122, 386, 82, 24));
					} else {
						canceljButton.setBounds(new Rectangle(36, 386, 82, 24));
					}
				}
			}
			canceljButton.setText(lb.getTools_3_Cancel());
			canceljButton.setFont(Tools.setFont());
		}
		// The listener is attached on every call, outside the creation check; getJContentPane
		// calls this once inside its own creation check, so one listener is registered.
		this.canceljButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Clearing ret makes showConfirmDialog return an empty string when the user
				// cancels.
				ret = "";

				close();
			}

		});
		return canceljButton;
	}

	List infolist = new ArrayList();
	
	public List tellist = new ArrayList();

 	/*******************************************************************************
     * This method initializes okjButton.
     *
     * @return javax.swing.JButton
     *******************************************************************************/
	private JButton getOkjButton() {
		if (okjButton == null) {
			okjButton = new JButton();

			GetButtonBackground.setButtonBackground(okjButton);
			if (lb != null) {
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					if (System.getProperty("os.name").equals(this.mac)) {
						okjButton.setBounds(new Rectangle(272, 386, 82, 24));
					} else {
						okjButton.setBounds(new Rectangle(146, 386, 82, 24));
					}
				} else {
					if (System.getProperty("os.name").equals(this.mac)) {
						okjButton.setBounds(new Rectangle(36, 386, 82, 24));
					} else {
						okjButton.setBounds(new Rectangle(122, 386, 82, 24));
					}
				}
			}
			okjButton.setText(lb.getTools_3_OK());
			okjButton.setFont(Tools.setFont());
		}
		// The listener is attached outside the creation check, like Cancel's; it is registered
		// once because getJContentPane calls this only once.
		this.okjButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// ret must be set before close disposes the dialog, because dispose releases the
				// blocked setVisible and showConfirmDialog then reads ret immediately.
				getNumber();
				close();
			}

		});
		return okjButton;
	}
	
	/*******************************************************************************
     * Closes the dialog.
     *******************************************************************************/
	private void close(){ 
		dispose();
	}
	
	/*******************************************************************************
	 * Function of this method: get the phone number selected by user.
	 * <p>
	 * Parameter: 
	 * <p>
	 * Operation list: 
	 * <ol>
	 * <li>get the phone number selected by user
	 * 
	 *******************************************************************************/
	public void getNumber()  {
		// With no selected node the result is an empty string.
		if (leftjTree.getSelectionPath() == null) {
			ret = "";
			return;
		}
		// The node text is tested against the mobile, office and home labels in that order, and
		// the first match wins. The number is taken from the index equal to the label's length, so
		// it is correct only when the label starts the text: for text L + " 12345" with mobile
		// label L, ret becomes "12345".
		String msg = leftjTree.getSelectionPath().getLastPathComponent().toString();
		if(msg.indexOf(lb.getOperation_4_SmsMessage_Mobile_Num())>-1){
			ret = msg.substring(lb.getOperation_4_SmsMessage_Mobile_Num().length()).trim();
		}else if(msg.indexOf(lb.getOperation_4_SmsMessage_Office_Num())>-1){
			ret = msg.substring(lb.getOperation_4_SmsMessage_Office_Num().length()).trim();
		}else if(msg.indexOf(lb.getOperation_4_SmsMessage_Home_Num())>-1){
			ret = msg.substring(lb.getOperation_4_SmsMessage_Home_Num()
					.length()).trim();
		}else{
			// A node without a number label, such as a group or contact name, falls back to the
			// first labeled node found beneath it.
			ret = getFirstNodeNumber();
		}
	}
	
	/*******************************************************************************
     * Function of this method: get the first phone number below the selected node
     * <p>
     * Parameter: 
     * <p>
     * Operation list: 
     * <ol>
     * <li>get the first one else phone via current selected DefaultMutableTreeNode node. 
     * 
     * @return the number, or an empty string if none is found
     *******************************************************************************/
	private String getFirstNodeNumber() {
		String strret = "";
		// Relies on getNumber having checked that a path is selected; otherwise getSelectionPath
		// would be null here.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) leftjTree.getSelectionPath().getLastPathComponent();
		// The breadth-first enumeration starts with the node itself, then visits its children
		// level by level. A contact's direct number entries are therefore found before deeper
		// ones.
		Enumeration em = node.breadthFirstEnumeration();
		while(em.hasMoreElements()){
			DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) em.nextElement();
			String s = node2.toString();
			// For each visited node the mobile, office and home labels are tried in that order.
			// The first node that matches ends the loop; if none matches, the empty initial value
			// is returned.
			if(s.indexOf(lb.getOperation_4_SmsMessage_Mobile_Num())>-1){
				strret = s.substring(lb.getOperation_4_SmsMessage_Mobile_Num().length()).trim();
				break;
			}else if(s.indexOf(lb.getOperation_4_SmsMessage_Office_Num())>-1){
				strret = s.substring(lb.getOperation_4_SmsMessage_Office_Num().length()).trim();
				break;
			}else if(s.indexOf(lb.getOperation_4_SmsMessage_Home_Num())>-1){
				strret = s.substring(lb.getOperation_4_SmsMessage_Home_Num()
						.length()).trim();
				break;
			}
		}
		return strret;
	}

	/*******************************************************************************
     * This method initializes leftjScrollPane. 
     *
     * @return javax.swing.JScrollPane 
     *******************************************************************************/
	private JScrollPane getLeftjScrollPane() {
		if (leftjScrollPane == null) {
			leftjScrollPane = new RTLJScrollPane();		
			// Custom scroll bar UIs are installed only when the OS is not Mac OS X and the custom
			// skin is not enabled; otherwise the scroll pane keeps its default bars.
			if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X") &&
					!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
			    JScrollBar bar3 = leftjScrollPane.getHorizontalScrollBar();
			    JScrollBar bar4 = leftjScrollPane.getVerticalScrollBar();
			    bar3.setUI(new VScrollBarUI());
			    bar4.setUI(new HScrollBarUI());
			}
			// Creating the tree here also builds the tree model from the phone book, through
			// getLeftjTree and getNode.
			leftjScrollPane.setViewportView(getLeftjTree());
			leftjScrollPane.setPreferredSize(new Dimension(330, 315));
		}
		return leftjScrollPane;
	}

	TreeModel treeModel = null;
	/**
	 * Holds the nodes returned by addCheckNode; element 0 is the root passed to the tree model.
	 */
	TelNode[] checkNode;
	/**
	 * Sized to the number of rootList entries, but only element 0, the root, is ever assigned.
	 */
	TelNode[] rootNodes;
    private JTree leftjTree = null;
    
    /*******************************************************************************
     * This method initializes leftjTree.
     *
     * @return javax.swing.JTree 
     *******************************************************************************/
	private JTree getLeftjTree() {
		XMLTool.setImportExport(true);
		if (leftjTree == null) {
			TreeModel treeModel = getNode();
			leftjTree = new RTLJTree();
			leftjTree.setName("leftjTree");
			leftjTree.setModel(treeModel);
			// The root node stays hidden, so the phone book and SIM sections appear as top-level
			// entries; setShowsRootHandles below gives them expand handles.
			leftjTree.setRootVisible(false);
			TelNode root = (TelNode)treeModel.getRoot();
			if(root.getChildCount()>0){
				Enumeration e = root.children();
				while(e.hasMoreElements()){
					TelNode gropOrName = (TelNode)e.nextElement();
					if(gropOrName.getChildCount()>0){
						Enumeration nameOrTel = gropOrName.children();
						
						while(nameOrTel.hasMoreElements()){
							TelNode groNode = (TelNode)nameOrTel.nextElement();
							if(groNode.getChildCount()>0){
								Enumeration groNameNode = groNode.children();
								while(groNameNode.hasMoreElements()){
									TelNode node = (TelNode)groNameNode.nextElement();

								}
							}
						}
					}
					
				}
				
			}
			leftjTree.setShowsRootHandles(true);
			leftjTree.setCellRenderer(new TreeRenderer());
			// Single selection guarantees that getNumber and getFirstNodeNumber read exactly one
			// path.
			leftjTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
			leftjTree.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {

					// A double click acts like OK: it stores the number for the clicked selection
					// and closes the dialog.
					if (e.getClickCount() == 2) {
						getNumber();
						close();
					}
				}
			});
			leftjTree.putClientProperty("JTree.lineStyle", "Angled");
			leftjTree.setBounds(new Rectangle(112, 45, 78, 220));
		}
		AppFrame.expandTree(leftjTree, true);
		return leftjTree;
	}

	/***************************************************************************
	 * Builds the tree model from the phone book list.
	 ***************************************************************************/
	private TreeModel getNode() {
		// Element 0 of the returned array is the root that the model wraps.
		this.checkNode = addCheckNode(this.list);
		return new DefaultTreeModel(this.checkNode[0]);
	}
	
	/*******************************************************************************
     * Function of this method: add the child node to the parent node
     * <p>
     * Parameter: 
     * <p>
     * Operation list: 
     * <ol>
     * <li>
     * 
     * @param telList
     * @return the tree nodes, the first one being the root
     *******************************************************************************/
	private TelNode[] addCheckNode(List telList) {
 		Tools.logToControl("out",telList);
 		List simList = telBook.getSimList();
		
 		// rootList becomes "root", then the phone book list, then the SIM list when present. Its
 		// order matters to setNodeValue: the root string must come before the lists.
 		rootList.add("root");//增加根节点
		rootList.add(telList);
		
		// The SIM list is added as a second section only when the SMS storage medium text contains
		// "SM" in any letter case.
		String shortMessageMemory = DeviceDataXMlUtil.getSMSMedium("ShortMessageMemory").toString();
		if (shortMessageMemory.toUpperCase().indexOf("SM") > -1)
			rootList.add(simList);

		rootNodes = new TelNode[rootList.size()];
		rootNodes[0] = new TelNode("root");
		// setNodeValue replaces rootNodes[0] when it meets the "root" string, so the node created
		// just above is never the final root.
		setNodeValue(rootList);
		return rootNodes;

	}
	
	
	/*******************************************************************************
     * Function of this method: create tree root node
     * <p>
     * Parameter: 
     * <p>
     * Operation list: 
     * <ol>
     * <li>
     * 
     * @param telList node infomation
     *******************************************************************************/
	private void setNodeValue(List telList){
		// Each List element is one section: its item 0 becomes a child of the root and the rest
		// become children of that item. A nested list works the same way one level down, down to
		// the contact's own entries. For example, a section [A, [G, [N, x, y]]] yields root, then
		// A, then G, then N, with x and y beneath N.
		for(int rootIndex=0;rootIndex<telList.size();++rootIndex){
			if(telList.get(rootIndex) instanceof List){
				List childNode = (List)telList.get(rootIndex);
				TelNode[] localNodes = new TelNode[childNode.size()];
				for(int localIndex = 0;localIndex<childNode.size();++localIndex){//取telList中的第一熟悉即目录的数据对添加根目录
					// Index 0 of a list always names the node; items after it never become
					// siblings of it.
					if(localIndex == 0){
						localNodes[localIndex] = new TelNode(childNode.get(localIndex));
						rootNodes[0].add(localNodes[localIndex]);
					}else{
						if(childNode.get(localIndex) instanceof List){
	 						List childGroupNode = (List) childNode.get(localIndex);
	 						TelNode[] groupNodes = new TelNode[childGroupNode.size()];
	 						for(int groupIndex = 0;groupIndex<childGroupNode.size();++groupIndex){
	 							if(groupIndex == 0){
	 								groupNodes[groupIndex] = new TelNode(childGroupNode.get(groupIndex));
	 								localNodes[0].add(groupNodes[groupIndex]);
	 							}else{
	 								// A list inside a group is one contact: its item 0 goes under
	 								// the group node and its remaining items, such as numbers, go
	 								// under that contact node.
	 								if(childGroupNode.get(groupIndex) instanceof List){
	 		 							List childGroupNodeList = (List) childGroupNode.get(groupIndex);
	 		 							TelNode[] groupNodesTel = new TelNode[childGroupNodeList.size()];
	 		 							for(int groupNodesIndex = 0;groupNodesIndex<childGroupNodeList.size();++groupNodesIndex){
	 		 								if(groupNodesIndex == 0){
	 		 									groupNodesTel[groupNodesIndex] = new TelNode(childGroupNodeList.get(groupNodesIndex));
	 		 									groupNodes[0].add(groupNodesTel[groupNodesIndex]);
	 		 								}else{
	 		 									if(groupNodesTel[0] != null)
	 		 										groupNodesTel[0].add(new TelNode(childGroupNodeList.get(groupNodesIndex)));
	 		 								}
	 		 							}
	 		 						}else{
	 		 							// A plain value inside a group becomes a direct child of
	 		 							// the group node.
	 		 							if(groupNodes[0] != null){
	 		 								groupNodes[0].add(new TelNode(childGroupNode.get(groupIndex)));
	 									}
 		 							}
	 							}
							}
	 					}else{
	 						// A plain value inside a section becomes a direct child of the section
	 						// node.
	 						if(localNodes[0] != null){
	 							localNodes[localIndex] = new TelNode(childNode.get(localIndex));
	 							localNodes[0].add(new TelNode(localNodes[localIndex]));
	 						}
			 			}
					}
				}
			}else{
	 			// This replaces the root node, so a non-list element must precede the lists. Any
	 			// lists handled before it would have attached their nodes to the discarded root.
	 			rootNodes[0] = new TelNode(telList.get(rootIndex));
	 		} 			
		}
	}

	public void moveRightTreeInfo() {
	}
	
	/**
	 * Closing the window acts like Cancel: ret is cleared and the dialog disposed instead of
	 * default close handling. All other window events go to the superclass.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) 
		{
			ret = "";
			dispose();
		} 
		else 
		{
			super.processWindowEvent(e);
		}

	}
	
	/**
	 * The new dialog is owned by a fresh unowned JDialog. Its constructor blocks until the modal
	 * dialog closes, and the method then returns the static ret: the chosen number, or an empty
	 * string after Cancel, closing, or OK with no selection.
	 */
	public static String showConfirmDialog() throws HeadlessException {
		SelectPhoneNumber phone = new SelectPhoneNumber(new JDialog());
		return ret;
	}
	
}
