/*
 * Shows a modal dialog for picking SMS recipients: on one side, a check tree of contacts from the
 * phone book and, depending on the message store, the device and SIM lists; on the other, a table
 * of chosen numbers. At construction, the tree is built first into rootNodes, and the numbers
 * passed in are ticked in it. The right-hand table is then filled by matching those numbers
 * against the ticked leaves. The move buttons copy ticked leaves into the table or remove selected
 * rows, and keep the OK button disabled while the row count exceeds
 * AppFrame.frame.getMaxLimitReceiver(). OK joins the table's number column with semicolons into
 * the owning SendSmsDialog's recipient field, sets that dialog's Send and Save buttons, and
 * disposes this dialog.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.business.telephoneBook.TelBookInfoTreeList;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJCheckBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJComboBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTree;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * The whole layout is built once, from the constructor. Nothing in the class rebuilds it
 * afterwards, and close() disposes the window.
 */
public class SelectNumber extends JDialog{

	private static final long serialVersionUID = 1L;

	public JPanel jContentPane = null;

	/**
	 * Static, so it is shared by every SelectNumber; getTeljComboBox replaces it with a fresh
	 * combo box each time a dialog is built.
	 */
	public static JComboBox teljComboBox = new RTLJComboBox();

	private JPanel leftjPanel = null;

	private JButton canceljButton = null;

	private CommandButton okjButton = null;

	public JTable rightjTable = new RTLJTable();

	private JButton moverightjButton = null;

	private JButton moveleftjButton = null;

	private JPanel rightjPanel = null;

	private JScrollPane rightjScrollPane = null;

	private JScrollPane leftjScrollPane = null;

	private JTree leftjTree = null;

	private JLabel rightjLabel = null;
	
	private JDialog jDialog;
	
	public DefaultTableModel defaultTableModel = new DefaultTableModel();
	
	/**
	 * Shared handler obtained from a static getter; header clicks on the right-hand table are
	 * passed to it together with this dialog.
	 */
	private CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS(); 
	
	/**
	 * For Mac Support
	 */
	String linux = "Linux";
	/**
	 * Compared with the os.name system property to pick Mac-specific positions for the OK and
	 * Cancel buttons.
	 */
	String mac = "Mac OS X";
	
	/**
	 * Source of the phone book entries read into list, and of the SIM and device lists used by
	 * addCheckNode.
	 */
	TelBookInfoTreeList telBook = new TelBookInfoTreeList();
	
	List list ;
	
	/**
	 * Numbers handed in by the caller. Only the first getMaxLimitReceiver() entries are used, and
	 * empty strings are skipped, both when ticking the tree and when filling the table.
	 */
	List telNumList = null;
	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	AppFrame appFrame = AppFrame.getAppFrameInit();
	
	/**
	 * Count of selected table rows, shown in selectjLabel; it is refreshed by the table's
	 * selection listener.
	 */
	int selected = 0;
	
	/**
	 * Row count of the right-hand table, shown in totaljLabel; it is refreshed by the selection
	 * listener and by the move-right action.
	 */
	int total = 0;

	SendSmsDialog sendSmsDialog;
	/**
	 * list and telNumList must be assigned before initialize(), because building the tree and the
	 * table reads both of them.
	 */
	public SelectNumber(JDialog jDialog, List telList,SendSmsDialog sendSmsDialog) {
		super(jDialog);
		this.sendSmsDialog = sendSmsDialog;
		Tools.changeDialogAppearance(this);
		list = telBook.getTelBookInfo();
		this.jDialog = jDialog;
		telNumList = telList;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Fixed size that matches the absolute bounds used for every child; setResizable(false)
		// below keeps it that way.
		this.setSize(590, 365);
		this.setLocation(jDialog.getX()-20,jDialog.getY()-30);
		Tools.showWindowCenter(this);
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// Modal, so showing the dialog blocks the caller until it is closed by OK or Cancel.
		this.setModal(true);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
	}

	private JLabel selectjLabel;
	private JLabel 	totaljLabel;

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built only on the first call; later calls return the same panel.
		if (jContentPane == null) {
			rightjLabel = new RTLJLabel();
			if(lb != null){
	  		  if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
	  			rightjLabel.setBounds(new Rectangle(259, 3, 340, 29));
	  		  }else{
	  			rightjLabel.setBounds(new Rectangle(10, 3, 300, 29));
	  		  }
	  		}
			String strText  =  lb.getOperation_4_SmsMessage();
			// Every "20" in the localized hint is replaced with the receiver limit. For example,
			// with a limit of 50 the hint shows 50 instead.
			strText = TextUtil.replaceStr(strText, "20", String.valueOf(AppFrame.frame.getMaxLimitReceiver()));
			rightjLabel.setText(strText);
			rightjLabel.setFont(Tools.setFont());
			jContentPane = new RTLJPanel();
			// No layout manager, so the setBounds calls in each getter alone decide where the
			// components sit.
			jContentPane.setLayout(null);
			jContentPane.add(getTeljComboBox(), null);
			// The left panel must be built before the right one: getLeftjPanel leads to
			// getLeftjTree and getNode, which fill rootNodes, and getRightjTable reads
			// rootNodes[0].
			jContentPane.add(getLeftjPanel(), null);
			jContentPane.add(getCanceljButton(), null);
			jContentPane.add(getOkjButton(), null);
			jContentPane.add(getMoverightjButton(), null);
			jContentPane.add(getMoveleftjButton(), null);
			jContentPane.add(getRightjPanel(), null);
			jContentPane.add(rightjLabel, null);
			jContentPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
			
			// The table already holds the pre-filled numbers at this point, so the initial total
			// reflects them.
			total = rightjTable.getRowCount();
			if(total == -1){
				total = 0;
			}
			selected = rightjTable.getSelectedRows().length;
			selectjLabel = new RTLJLabel();
			// totaljLabel is created only inside this branch, as a plain JLabel for LTR and an
			// RTLJLabel otherwise. The selection listener and the move-right action write to it
			// later.
			if(lb != null){
		  		  if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
		  			selectjLabel.setBounds(new Rectangle(350, 257, 108, 24));
		  			selectjLabel.setText(lb.getSMS_select_number2() + selected);
		  			totaljLabel = new JLabel();
		  			totaljLabel.setBounds(new Rectangle(262, 258, 88, 23));
		  		  }else{
		  			selectjLabel.setBounds(new Rectangle(110, 257, 110, 24));
		  			selectjLabel.setText(lb.getSMS_select_number2() + selected);
		  			totaljLabel = new RTLJLabel();
		  			totaljLabel.setBounds(new Rectangle(220, 258, 90, 23));
		  		  }
		  		}
			totaljLabel.setText(lb.getSMS_select_number1() + total);
			selectjLabel.setFont(Tools.setFont());
			totaljLabel.setFont(Tools.setFont());
			jContentPane.add(totaljLabel,null);
			jContentPane.add(selectjLabel, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes teljComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getTeljComboBox() {
		// Reassigns the static field, so after several dialogs have been built it points at the
		// newest combo box.
		teljComboBox = null;
		teljComboBox = new RTLJComboBox();
		if(lb != null){
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
					teljComboBox.setBounds(new Rectangle(10, 10, 170, SkinCustomVariable.BUTTON_HEIGHT));
				}else{
					teljComboBox.setBounds(new Rectangle(10, 10, 170, 30));
				}
	  		 }else{
	  			if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
	  				teljComboBox.setBounds(new Rectangle(400, 10, 170, SkinCustomVariable.BUTTON_HEIGHT));
				}else{
					teljComboBox.setBounds(new Rectangle(400, 10, 170, 30));
				}
	          }
		}
		// Items are added in the order mobile, office, home.
		teljComboBox.addItem(lb.getOperation_4_SmsMessage_Mobile_Num());
		teljComboBox.addItem(lb.getOperation_4_SmsMessage_Office_Num());
		teljComboBox.addItem(lb.getOperation_4_SmsMessage_Home_Num());
		teljComboBox.setFont(Tools.setFont());
		// The listener reads the static field, so it re-orients whichever combo box was built
		// last, following the language's layout direction.
		teljComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(lb != null){
					if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
						teljComboBox.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					}else{
						System.err.println("---------$$$$$$$$----------");
						teljComboBox.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					}
				}
					
			}
		});
		return teljComboBox;
	}

	/**
	 * This method initializes leftjPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getLeftjPanel() {
		if (leftjPanel == null) {
			leftjPanel = new RTLJPanel();
			
			if(lb != null){
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
		  			// The RTL panel sits at the right edge and is 19 pixels wider than the LTR
		  			// one.
		  			leftjPanel.setBounds(new Rectangle(0, 35, 181, 222));
		  		}else{
		  			leftjPanel.setBounds(new Rectangle(385, 35, 200, 222));
		  		}	
			}
			
			// The scroll pane holds the contact tree; building it here is what creates rootNodes.
			leftjPanel.add(getLeftjScrollPane());
			leftjPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		}
		return leftjPanel;
	}
	
	/**
	 * This method initializes canceljButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCanceljButton() {
		if (canceljButton == null) {
			canceljButton = new JButton();
			GetButtonBackground.setButtonBackground(canceljButton);
			
			if(lb != null){
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					// The OK and Cancel positions swap with the platform. In LTR on Mac, Cancel is
					// at x=316 and OK at x=442, so Cancel comes first. On other systems, OK is at
					// 326 and Cancel at 455.
					if (System.getProperty("os.name").equals(mac)) {
	          				if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
	          					canceljButton.setBounds(new Rectangle(316, 286, 110, SkinCustomVariable.BUTTON_HEIGHT));
	          				}else{
	          					canceljButton.setBounds(new Rectangle(316, 286, 110, 30));
	          				}
	          		}else{
	          			 if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
			  					canceljButton.setBounds(new Rectangle(455, 286, 110, SkinCustomVariable.BUTTON_HEIGHT));
			  				}else{
			  					canceljButton.setBounds(new Rectangle(455, 286, 110, 30));
			  				}
		  			}
				}else{
					if (System.getProperty("os.name").equals(mac)) {
	          			if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
	          				canceljButton.setBounds(new Rectangle(10, 286, 110, SkinCustomVariable.BUTTON_HEIGHT));
						}else{
							canceljButton.setBounds(new Rectangle(10, 286, 110, 30));
						}
	          		}else{
	          			 if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
  	  					canceljButton.setBounds(new Rectangle(150, 286, 110, SkinCustomVariable.BUTTON_HEIGHT));
  	  				}else{
  	  					canceljButton.setBounds(new Rectangle(150, 286, 110, 30));
  	  				}
		  			}
				}
			}
			canceljButton.setText(lb.getTools_3_Cancel());
			canceljButton.setFont(Tools.setFont());
		}
		// Registered outside the null check, so each call adds another listener; getJContentPane
		// calls this method once.
		canceljButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
			

		});
		return canceljButton;
	}

	/**
	 * This method initializes okjButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getOkjButton() {
		if (okjButton == null) {
			okjButton = new CommandButton();
			GetButtonBackground.setButtonBackground(okjButton);
			
			if(lb != null){
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					if (System.getProperty("os.name").equals(mac)) {
	          			if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
	          				okjButton.setBounds(new Rectangle(442, 286, 110, SkinCustomVariable.BUTTON_HEIGHT));
						}else{
							okjButton.setBounds(new Rectangle(442, 286, 110, 30));
						}
	          		}else{
	          			 if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
	  					okjButton.setBounds(new Rectangle(326, 286, 110, SkinCustomVariable.BUTTON_HEIGHT));
	  				}else{
	  					okjButton.setBounds(new Rectangle(326, 286, 110, 30));
	  				}
		  			}				
				}else{
					if (System.getProperty("os.name").equals(mac)) {
	          			if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
	          				okjButton.setBounds(new Rectangle(150, 286, 110, SkinCustomVariable.BUTTON_HEIGHT));
						}else{
							okjButton.setBounds(new Rectangle(150, 286, 110, 30));
						}
	          		}else{
	          			 if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
  	  					okjButton.setBounds(new Rectangle(10, 286, 110, SkinCustomVariable.BUTTON_HEIGHT));
  	  				}else{
  	  					okjButton.setBounds(new Rectangle(10, 286, 110, 30));
  	  				}
		  			}					
				}
			}
			okjButton.setText(lb.getTools_3_OK());
			okjButton.setFont(Tools.setFont());
		}
		// Registered outside the null check, like Cancel's listener; getJContentPane calls this
		// method once.
		okjButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				StringBuffer sb = new StringBuffer();
				// Column 2 holds the number. For rows with 123 and 456, the buffer becomes
				// "123;456;".
				for (int rowNum = 0; rowNum < rightjTable.getRowCount(); rowNum++) {
					String strNum = rightjTable.getValueAt(rowNum, 2).toString();
					sb.append(strNum+";");
				}
				String sb1 = "";
				// Drops the trailing separator, so "123;456;" becomes "123;456". An empty table
				// has no separator and yields "".
				if(sb.lastIndexOf(";")>-1){
					sb1 = sb.substring(0, sb.toString().lastIndexOf(";"));
				}else{
					sb1 = sb.toString();
				}
				
				// Overwrites the recipient field with the table contents; numbers typed there
				// earlier are replaced.
				sendSmsDialog.SendTojTextField.setText(sb1.toString());
				// Send is enabled only when the PIN check passes, the field is non-empty and
				// PublicConfig.serviceFlag is set. Save needs only the first two conditions. In
				// every other case, both stay disabled.
				if(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)){
					if(!Tools.isEmpty(sendSmsDialog.SendTojTextField.getText())){
						if(PublicConfig.serviceFlag){
							sendSmsDialog.SendjButton.setEnabled(true);
						}else{
							sendSmsDialog.SendjButton.setEnabled(false);
						}
						sendSmsDialog.SavejButton.setEnabled(true);
					}else{
						sendSmsDialog.SendjButton.setEnabled(false);
						sendSmsDialog.SavejButton.setEnabled(false);
					}
				}else{
					sendSmsDialog.SendjButton.setEnabled(false);
					sendSmsDialog.SavejButton.setEnabled(false);
				}
				
				// The button backgrounds are reapplied after their enabled state changes.
				GetButtonBackground.setButtonBackground(sendSmsDialog.SendjButton);
				GetButtonBackground.setButtonBackground(sendSmsDialog.SavejButton);
				close();
			}
		});
		return okjButton;
	}
	
	/**
	 * This method initializes moverightjButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getMoverightjButton() {
		if (moverightjButton == null) {
			moverightjButton = new JButton();
			GetButtonBackground.setButtonBackground(moverightjButton);
			
			if(lb != null){
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
						moverightjButton.setBounds(new Rectangle(184, 73, 61, SkinCustomVariable.BUTTON_HEIGHT));
					}else{
						moverightjButton.setBounds(new Rectangle(184, 73, 61, 28));
					}
		  			moverightjButton.setText(">>");
				}else{
					if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
						moverightjButton.setBounds(new Rectangle(324, 73, 61, SkinCustomVariable.BUTTON_HEIGHT));
					}else{
						moverightjButton.setBounds(new Rectangle(324, 73, 61, 28));
					}
		  			moverightjButton.setText("<<");
				}
			}
			moverightjButton.setFont(Tools.setFont());
			// Copies every ticked phone-number leaf from the tree into the table. It skips numbers
			// already present and then re-checks the receiver limit.
			moverightjButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				    // The walk starts at the tree root, so it covers the phone book, device and
				    // SIM branches together.
				    TelCheckNode root = rootNodes[0];
				    Enumeration enumer = root.breadthFirstEnumeration();
				    String[][] string = new String[0][3];
				    String [] title = new String[]{lb.getOperation_4_SmsMessage_Title_Name(),lb.getOperation_4_SmsMessage_Title_Type(),lb.getOperation_4_SmsMessage_Title_Num(),""};
				    while (enumer.hasMoreElements()) {
						TelCheckNode node = (TelCheckNode) enumer.nextElement();
						// Only leaves deeper than level 2 count. The root is level 0 and each
						// list's head is level 1, so this keeps the entries under a contact or
						// group node.
						if (node.isLeaf() && node.getLevel() > 2 && node.isSelected) {
							String type = "";
							// The labels are tried in the order home, mobile, office, and the
							// first one found in the leaf's text gives the type. Leaves whose text
							// holds none of the labels are skipped.
							if(node.toString().indexOf(lb.getOperation_4_SmsMessage_Home_Num())>-1){
								type = lb.getOperation_4_SmsMessage_Home_Num();
							}else if(node.toString().indexOf(lb.getOperation_4_SmsMessage_Mobile_Num())>-1){
								type = lb.getOperation_4_SmsMessage_Mobile_Num();
							}else if(node.toString().indexOf(lb.getOperation_4_SmsMessage_Office_Num())>-1){
								type = lb.getOperation_4_SmsMessage_Office_Num();
							}
							if("".equals(type)){
								continue;
							}
							// The text after the label's length is taken as the number. For
							// example, if the label is "Mobile" and the text is "Mobile 12345",
							// the number is "12345". This assumes the label starts the text.
							String treeNum = node.toString().substring(type.length()).trim();
							
							// The parent node's text is used as the contact name.
							TelCheckNode nodeParent = (TelCheckNode)node.getParent();
							String[] rowData = {nodeParent.toString(),type, treeNum};
							boolean bTelExist = false;
							// Duplicates are detected by the number column only, so the same
							// number under two contacts is added once.
							for(int iIndex = 0; iIndex < rightjTable.getRowCount(); iIndex++){
								String rowNum = rightjTable.getValueAt(iIndex, 2).toString();
								if(rowNum.equals(treeNum)){
									bTelExist = true;
									break;
								}
							}
							
							// New rows are appended at the end, after the existing ones.
							if(!bTelExist){
								((DefaultTableModel)rightjTable.getModel()).insertRow(rightjTable.getRowCount(), rowData);
							}
						}
				    }
				    
				    // Exceeding the limit disables OK. The move-left action enables it again once
				    // enough rows are removed.
				    if(rightjTable.getRowCount() > AppFrame.frame.getMaxLimitReceiver()){
			          okjButton.setEnabled(false);
			        }
				    total = rightjTable.getRowCount();
                    totaljLabel.setText(lb.getSMS_select_number1() + total);
				}
			});
		}
		return moverightjButton;
	}

	/**
	 * This method initializes moveleftjButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getMoveleftjButton() {
		if (moveleftjButton == null) {
			moveleftjButton = new JButton();
			GetButtonBackground.setButtonBackground(moveleftjButton);
			
			if(lb != null){
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
						moveleftjButton.setBounds(new Rectangle(184, 114, 61, SkinCustomVariable.BUTTON_HEIGHT));  
					}else{
						moveleftjButton.setBounds(new Rectangle(184, 114, 61, 27));
					}
		  			moveleftjButton.setText("<<");
				}else{
					if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
						moveleftjButton.setBounds(new Rectangle(324, 114, 61, SkinCustomVariable.BUTTON_HEIGHT));    
					}else{
						moveleftjButton.setBounds(new Rectangle(324, 114, 61, 27));
					}
		  			moveleftjButton.setText(">>");
				}
			}
			moveleftjButton.setFont(Tools.setFont());
			// Removes the table rows that are selected; the tree ticks are not changed.
			moveleftjButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					DefaultTableModel tableModel = ((DefaultTableModel)rightjTable.getModel());
					tableModel.getDataVector();
					int[] selectRow = rightjTable.getSelectedRows();
					// Rows are removed from the highest index down, because getSelectedRows is
					// ascending. With rows 1 and 3 selected, 3 goes first; removing 1 first would
					// shift the old row 3 to index 2 and delete the wrong row.
					for(int i = selectRow.length-1;i >= 0;i--){
						tableModel.removeRow(selectRow[i]);
					}
					
					// Enables OK again once the count is back within the limit, undoing the
					// move-right action's disable.
					if(rightjTable.getRowCount() <= AppFrame.frame.getMaxLimitReceiver()){
				          okjButton.setEnabled(true);
				        }
					
				}
			});
		}
		return moveleftjButton;
	}

	/**
	 * Closes this dialog.
	 */
	private void close() {
		this.dispose();
	}

	/**
	 * This method initializes rightjPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getRightjPanel() {
		if (rightjPanel == null) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			// BOTH fill with full weights makes the table's scroll pane take the whole panel.
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.gridx = 0;
			rightjPanel = new RTLJPanel();
			rightjPanel.setLayout(new GridBagLayout());
			
			if(lb != null){
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					rightjPanel.setBounds(new Rectangle(260, 33, 305, 223));
		  		}else{
		  			rightjPanel.setBounds(new Rectangle(10, 33, 300, 223));
		  		}  
			}
			
			rightjPanel.add(getRightjScrollPane(),
					gridBagConstraints);
		}
		return rightjPanel;
	}

	/**
	 * This method initializes rightjScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getRightjScrollPane() {
		if (rightjScrollPane == null) {
			rightjScrollPane = new RTLJScrollPane(getRightjTable());
			 // Custom scroll bar UIs are used only off Mac and when the custom skin is not
			 // enabled.
			 if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")&&!(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))){
				 JScrollBar bar3 = rightjScrollPane.getHorizontalScrollBar();
				 JScrollBar bar4 = rightjScrollPane.getVerticalScrollBar();
				 bar3.setUI(new VScrollBarUI());
				 bar4.setUI(new HScrollBarUI());
			  }		
		}
		return rightjScrollPane;
	}

	TelBookTableModel def;
	String[] title;

	/**
	 * This method initializes rightjTable
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getRightjTable() {
		// Four column titles, with an initially empty data array.
		String[] title = new String[]{lb.getOperation_4_SmsMessage_Title_Name(),lb.getOperation_4_SmsMessage_Title_Type(),lb.getOperation_4_SmsMessage_Title_Num(),""};
		String[][] string = new String[0][3];
		int value = 1;
		def = new TelBookTableModel(string,title);
		// Pre-fills one row per incoming number, stopping at the receiver limit.
		for(int lstIndex = 0; lstIndex < telNumList.size() && lstIndex < AppFrame.frame.getMaxLimitReceiver(); lstIndex++){
			String telNum = telNumList.get(lstIndex).toString();
			
			if("".equals(telNum)){
				continue;
			}
			
			// A breadth-first search from the root looks for a ticked leaf carrying this number;
			// getLeftjTree has already ticked the matching leaves.
			TelCheckNode root = rootNodes[0];
		    Enumeration enumer = root.breadthFirstEnumeration();
		    
		    boolean bNumExist = false;
		    
		    while (enumer.hasMoreElements()) {
				TelCheckNode node = (TelCheckNode) enumer.nextElement();
				// Unlike the move-right action, there is no depth check here; any ticked leaf
				// whose text holds a number label can match.
				if (node.isLeaf() && node.isSelected) {
					String type = "";
					String name = "";
					String treeNumber = "";
					if(node.toString().indexOf(lb.getOperation_4_SmsMessage_Home_Num())>-1){
						type = lb.getOperation_4_SmsMessage_Home_Num();
					}else if(node.toString().indexOf(lb.getOperation_4_SmsMessage_Mobile_Num())>-1){
						type = lb.getOperation_4_SmsMessage_Mobile_Num();
					}else if(node.toString().indexOf(lb.getOperation_4_SmsMessage_Office_Num())>-1){
						type = lb.getOperation_4_SmsMessage_Office_Num();
					}
					if("".equals(type)){
						continue;
					}
					
					// The number is extracted the same way as in the move-right action: the text
					// after the type label, trimmed.
					treeNumber = node.toString().substring(type.length()).trim();
					
					if(!treeNumber.equals(telNum)){
						continue;
					}
					
					bNumExist = true;
					
					name = ((TelCheckNode)node.getParent()).toString();
					String[] rowData = {name,type, telNum};
					def.addRow(rowData);
					// Stops at the first matching leaf, so each incoming number yields one row.
					break;
				}
		    }
		    
		    // A number with no ticked match in the tree gets a row with the number as the name and
		    // an empty type.
		    if(!bNumExist){
		    	String [] rowData = {telNum,"", telNum};
		    	def.addRow(rowData);
		    }
		}
		
		rightjTable.setModel(def);
		// Column order is fixed; the OK and move actions read the number from column 2.
		rightjTable.getTableHeader().setReorderingAllowed(false); // forbid column reordering
        // Keeps both counter labels in step with the selection and the row count whenever the
        // selection changes.
        DefaultListSelectionModel tabelListener = (DefaultListSelectionModel) rightjTable
                .getSelectionModel();
        tabelListener
                .addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent arg0) {
                    	selected = rightjTable.getSelectedRows().length;
                    	
                    	total = rightjTable.getRowCount();
                        
                        totaljLabel.setText(lb.getSMS_select_number1() + total);
                        selectjLabel.setText(lb.getSMS_select_number2() + selected);
                    }
                });
        
        rightjTable.getTableHeader().setDefaultRenderer(
                new SelectTelNumTableCell());
        // Columns keep their own widths and the table scrolls horizontally instead.
        rightjTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); // no resize
        
        JTableHeader header = rightjTable.getTableHeader();
        // Header clicks go to tab_mouseClicked, which hands them to the shared SMS handler.
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                    tab_mouseClicked(e);
            }
        });
		return rightjTable;
	}
	
 

	public void moveRightTreeInfo(){
		
	}

	/**
	 * Passes a click on the table header to the shared SMS handler.
	 */
	public void tab_mouseClicked(MouseEvent e) {
        // Passes this dialog along with the event.
        commonMethodBySMS.tab_mouseClicked(e, this);
    }
	
	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getLeftjScrollPane() {
		if (leftjScrollPane == null) {
			leftjScrollPane = new JScrollPane();
			 // Same scroll bar condition as for the right-hand table.
			 if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")&&!(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))){
				 JScrollBar bar3 = leftjScrollPane.getHorizontalScrollBar();
				 JScrollBar bar4 = leftjScrollPane.getVerticalScrollBar();
				 bar3.setUI(new VScrollBarUI());
				 bar4.setUI(new HScrollBarUI());
			  }
			leftjScrollPane.setViewportView(getLeftjTree());
			if(lb != null){
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					leftjScrollPane.setPreferredSize(new Dimension(150, 215));
		  		}else{
		  			// Only the RTL layout flips the scroll pane's orientation.
		  			leftjScrollPane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		  			leftjScrollPane.setPreferredSize(new Dimension(170, 215));
		  		}
			}
			
			leftjScrollPane.setBounds(0, 0, 190, 215);
		}
		return leftjScrollPane;
	}
    TreeModel treeModel = null;
	boolean bExist = false;
	TelCheckNode[] checkNode;
	/**
	 * Depth-first search that ticks the first leaf below level 2 whose number equals telNum.
	 * bExist is the shared stop flag, so the caller must reset it before each number.
	 */
	private void setTreeSel(TelCheckNode checkNode, String telNum){
		// Once a match is found, every remaining branch returns at once, so only one leaf per
		// number is ticked.
		if(bExist)
			return;
		
		if(checkNode.getChildCount() > 0){
			Enumeration e = checkNode.children();
			while(e.hasMoreElements()){
				TelCheckNode subCheckNode = (TelCheckNode)e.nextElement();
				setTreeSel(subCheckNode, telNum);
			}
		}else{
			String nodeString = checkNode.toString();
			String number = "";
			// As in the move-right action, only leaves deeper than level 2 are considered.
			if(checkNode.getLevel() > 2){
				// The three checks are not exclusive. When a leaf's text contains several labels,
				// the last match (home) decides where the number starts.
				if(nodeString.indexOf(lb.getOperation_4_SmsMessage_Mobile_Num())>-1){
					number = nodeString.substring(lb.getOperation_4_SmsMessage_Mobile_Num().length()).trim();
				}
				if(nodeString.indexOf(lb.getOperation_4_SmsMessage_Office_Num())>-1){
					number = nodeString.substring(lb.getOperation_4_SmsMessage_Office_Num().length()).trim();
				}
				if(nodeString.indexOf(lb.getOperation_4_SmsMessage_Home_Num())>-1){
					number = nodeString.substring(lb.getOperation_4_SmsMessage_Home_Num().length()).trim();
				}
				
				// A leaf whose text has no known label keeps number empty, so it never matches,
				// because empty incoming numbers are skipped by the caller.
				if(number.equals(telNum)){
					checkNode.setSelected(true);
					bExist = true;
				}
			}
		}
	}
	
	private XMLTool xmltool = null;
	private JTree getLeftjTree() {
		// Sets a static flag in XMLTool on every call, even when the tree already exists.
		XMLTool.setImportExport(true);
		if (leftjTree == null) {
			new RTLJCheckBox();
			DefaultMutableTreeNode test0 = new DefaultMutableTreeNode("test");
			DefaultMutableTreeNode test1 = new DefaultMutableTreeNode("test1");
			DefaultMutableTreeNode test2 = new DefaultMutableTreeNode("test2");
			DefaultMutableTreeNode test3 = new DefaultMutableTreeNode("test3");
			DefaultMutableTreeNode test4 = new DefaultMutableTreeNode("test4");
			test0.add(test1);
			test0.add(test2);
			test0.add(test3);
			test3.add(test4);
			
			
			// Builds rootNodes as a side effect; getRightjTable depends on that.
			TreeModel treeModel = getNode();
			leftjTree = new RTLJTree();
			leftjTree.setName("SelectNumber_LeftJTree");
			leftjTree.setModel(treeModel);
			// The synthetic root is hidden, so the top-level rows are the heads of the phone book,
			// device and SIM lists.
			leftjTree.setRootVisible(false);
			
			TelCheckNode root = (TelCheckNode)treeModel.getRoot();
			
			Tools.logToControl("out","root = ====[" + root);
			ArrayList<TelCheckNode> ary = new ArrayList<TelCheckNode>();
			
			// tick the tree entries for the numbers passed in
			for(int lstIndex = 0; lstIndex < this.telNumList.size() && lstIndex < AppFrame.frame.getMaxLimitReceiver(); lstIndex++){
				String telNum = telNumList.get(lstIndex).toString();
				
				if("".equals(telNum)){
					continue;
				}
				
				// Resets the stop flag so that each incoming number gets its own search.
				bExist = false;
				setTreeSel(root, telNum);
			}
			
			leftjTree.setShowsRootHandles(true);
			// Tree nodes are drawn by CheckTreeRenderer2, and mouse input on the tree goes to
			// NodeSelectionListener1.
			leftjTree.setCellRenderer(new CheckTreeRenderer2());
			leftjTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			leftjTree.putClientProperty("JTree.lineStyle", "Angled");
			leftjTree.addMouseListener(new NodeSelectionListener1(leftjTree));
			
			leftjTree.setBounds(new Rectangle(112, 45, 78, 220));
		}
		// Runs on every call, so each tree row is expanded again whenever the tree is fetched.
		AppFrame.expandTree(leftjTree, true);
		return leftjTree;
	}

	/**
	 * Fills rootNodes and the checkNode field, and returns a model rooted at element 0.
	 */
	private  TreeModel getNode(){
		checkNode = addCheckNode(list);
		return new DefaultTreeModel(checkNode[0]);
	}
	
	private TelCheckNode[] nodes = null;
	TelCheckNode[] rootNodes;
	/**
	 * Assembles the list that setNodeValue turns into the tree. It starts with the string "root",
	 * then the phone book list, then the device and/or SIM lists, depending on the message store.
	 */
	private TelCheckNode[] addCheckNode(List apnList){
		List root = new ArrayList();
		List child = new ArrayList();
		List child1 = new ArrayList();
		List child2 = new ArrayList();
		Tools.logToControl("out",apnList);
		List simList = telBook.getSimList();
		List deviceList = telBook.getDeviceList();
		List rootList = new ArrayList();
		rootList.add("root");
		rootList.add(apnList);
		
		// The store string is matched by substring. For example, a value containing both "SM" and
		// "ME" takes the first branch.
		String shortMessageMemory = DeviceDataXMlUtil.getSMSMedium("ShortMessageMemory").toString();
	
    	// With both stores, the device list is always added. The SIM list is added only when the
    	// SIM needs a PIN and the PIN state is pinPukNotRequest or pinForbid.
    	if(shortMessageMemory.toUpperCase().indexOf("SM")>-1&&
    			shortMessageMemory.toUpperCase().indexOf("ME")>-1){
    		rootList.add(deviceList);
    		if(PublicConfig.simNeedPIN){
    			if(PublicConfig.PinStatus == PublicConfig.pinPukNotRequest || PublicConfig.PinStatus == PublicConfig.pinForbid){
    				rootList.add(simList);
    			}  
    		}
    	}else if(shortMessageMemory.toUpperCase().indexOf("SM")>-1){
    		// With the SIM store alone, only the PIN state is checked, not simNeedPIN.
    		if(PublicConfig.PinStatus == PublicConfig.pinPukNotRequest || PublicConfig.PinStatus == PublicConfig.pinForbid){
			rootList.add(simList);
			}
    	}else if(shortMessageMemory.toUpperCase().indexOf("ME")>-1){
    		rootList.add(deviceList);
    	}
		
		// The array is sized to the list, but setNodeValue fills and uses only element 0.
		rootNodes = new TelCheckNode[rootList.size()];
		rootNodes[0] = new TelCheckNode("root");
		
		// setNodeValue replaces rootNodes[0] while it reads the leading "root" string, before any
		// list is attached.
		setNodeValue(rootList);
		return rootNodes;
	}
	
	/**
	 * Turns the nested lists into TelCheckNode trees under rootNodes[0]. In each list, element 0
	 * is the head node and the later elements are its children. A nested list repeats this one or
	 * two levels deeper, so entries reach at most level 4.
	 */
	private void setNodeValue(List apnList){
		for(int rootIndex = 0; rootIndex < apnList.size(); rootIndex++){
			if(apnList.get(rootIndex) instanceof List){
				List childNode = (List)apnList.get(rootIndex);
				TelCheckNode[] localNodes = new TelCheckNode[childNode.size()];
				for(int localIndex = 0; localIndex < childNode.size(); localIndex++){
					// The head of each top-level list becomes a level-1 node under the root.
					if(localIndex == 0){
						localNodes[localIndex] = new TelCheckNode(childNode.get(localIndex));
						rootNodes[0].add(localNodes[localIndex]);
					}else{
						// A sub-list forms a group: its first element is a level-2 node, and its
						// later elements become level-3 leaves or, when they are lists too,
						// further subtrees.
						if(childNode.get(localIndex) instanceof List){
							List childGroupNode = (List)childNode.get(localIndex);
							TelCheckNode[] groupNodes = new TelCheckNode[childGroupNode.size()];
							for(int groupIndex = 0; groupIndex < childGroupNode.size(); groupIndex++){
								if(groupIndex == 0){
									groupNodes[groupIndex] = new TelCheckNode(childGroupNode.get(groupIndex).toString().trim());
									localNodes[0].add(groupNodes[groupIndex]);
								}else{
									// The innermost list's head sits at level 3, and its other
									// elements become level-4 leaves.
									if(childGroupNode.get(groupIndex) instanceof List){
										List childGroupNodeList = (List)childGroupNode.get(groupIndex);
										TelCheckNode[] groupNodesTel = new TelCheckNode[childGroupNodeList.size()];
										for(int groupNodesIndex = 0; groupNodesIndex < childGroupNodeList.size(); groupNodesIndex++){
											if(groupNodesIndex == 0){
												groupNodesTel[groupNodesIndex] = new TelCheckNode(childGroupNodeList.get(groupNodesIndex));
												groupNodes[0].add(groupNodesTel[groupNodesIndex]);
											}else{
												if(groupNodesTel[0] != null){
													groupNodesTel[0].add(new TelCheckNode(childGroupNodeList.get(groupNodesIndex)));
												}
											}
										}
									}else{
										if(groupNodes[0] != null){
											groupNodes[0].add(new TelCheckNode(childGroupNode.get(groupIndex))) ;
										}
									}
								}
							}
						}else{
							// A plain element is wrapped in one more TelCheckNode before being
							// added at level 2; the depth filters elsewhere skip such level-2
							// leaves.
							if(localNodes[0] != null){
								localNodes[localIndex] = new TelCheckNode(childNode.get(localIndex));
								localNodes[0].add(new TelCheckNode(localNodes[localIndex]));
							}
						}
					}
				}
			}else{
				// A non-list element replaces the root. For the leading "root" this happens before
				// any children exist; a non-list later would drop the nodes added so far.
				rootNodes[0] = new TelCheckNode(apnList.get(rootIndex));
			}
		}
	}
	
	/**
	 * A two-level variant of setNodeValue that attaches to rootNodes[1] instead of the root. Plain
	 * elements equal to "" are skipped. This method requires rootNodes to have at least two slots.
	 */
	private void setSIMNodeValue(List apnList){
		for(int rootIndex = 0; rootIndex < apnList.size(); rootIndex++){
			if(apnList.get(rootIndex) instanceof List){
				List childNode = (List)apnList.get(rootIndex);
				TelCheckNode[] localNodes = new TelCheckNode[childNode.size()];
				for(int localIndex = 0; localIndex < childNode.size(); localIndex++){
					if(localIndex == 0){
						localNodes[localIndex] = new TelCheckNode(childNode.get(localIndex));
						rootNodes[1].add(localNodes[localIndex]);
					}else{
						if(childNode.get(localIndex) instanceof List){
							List childGroupNode = (List)childNode.get(localIndex);
							TelCheckNode[] groupNodes = new TelCheckNode[childGroupNode.size()];
							for(int groupIndex = 0; groupIndex < childGroupNode.size(); groupIndex++){
								if(groupIndex == 0){
									groupNodes[groupIndex] = new TelCheckNode(childGroupNode.get(groupIndex));
									localNodes[0].add(groupNodes[groupIndex]);
								}else{
									if(groupNodes[0] != null && !childNode.get(localIndex).equals("")){
										groupNodes[0].add(new TelCheckNode(childGroupNode.get(groupIndex))) ;
									}
								}
							}
						}else{
							if(localNodes[0] != null && !childNode.get(localIndex).equals("")){
								localNodes[localIndex] = new TelCheckNode(childNode.get(localIndex));
								localNodes[0].add(new TelCheckNode(localNodes[localIndex]));
							}
						}
					}
				}
			}else{
				rootNodes[1] = new TelCheckNode(apnList.get(rootIndex));
			}
		}
	}
}
