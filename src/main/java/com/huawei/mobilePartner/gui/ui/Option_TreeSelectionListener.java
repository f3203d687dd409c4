/*
 * Switches the options panel to the section picked in its tree. For a leaf node it records the
 * node text on the panel and stops any test sound. It then compares the text with each localized
 * section label, and a match installs a new OptionPanelTree with only that section's flag set and
 * calls the panel's handler for that section. When the panel's editFlag is false, most sections
 * instead move the tree selection to a fixed row, which can trigger this listener again. Every
 * selection, leaf or not, ends by restyling the panel's six buttons.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

class Option_TreeSelectionListener implements TreeSelectionListener {

	private OptionPanel optionPanel;

	/**
	 * Image folder, rebuilt on each selection before any renderer is created from it.
	 */
	String path = "";
	
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	/**
	 * The argument must be an OptionPanel; any other JPanel fails this cast.
	 */
	Option_TreeSelectionListener(JPanel optionPanel) {
		this.optionPanel = (OptionPanel) optionPanel;
	}

	public void valueChanged(TreeSelectionEvent e) {
		JTree tree = (JTree) e.getSource();
		// The last selected component is cast to DefaultMutableTreeNode, so the tree model must
		// use that node type.
		DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
		path = new XMLTool().getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		// Only leaves lead to a section; selecting an inner node does nothing but the button
		// restyling at the end.
		if (selectionNode.isLeaf()) {
			String nodeName = selectionNode.toString();
			// The node text is stored on the panel before any branch runs, so it is updated even
			// for a leaf that matches no label.
			optionPanel.selectNodeName = nodeName;
			LanguageBean lb = CustomizeInit.getLanguageBean();
			// Any playing test sound is stopped whenever a leaf is selected, before a section is
			// shown.
			optionPanel.stopTestSoundFile();
			// The checks are separate ifs rather than else-if, so a name equal to several labels
			// would run each matching branch in turn.
			if (nodeName.equals(lb.getTools_5_General())) {
				// Only ndisLeaf is true, so the renderer shows the open-folder image on the
				// general node and localIcon on the other section nodes.
				OptionPanelTree tr = new OptionPanelTree(new ImageIcon(path+ cb.getImages_local()), true, false, false, false, false, false, false, false, false);
				tree.setCellRenderer(tr);
				optionPanel.paneChange("false");
				// With editFlag set, the section handler runs and editFlag stays true. Otherwise
				// the handler is not called and the selection moves to row 2 when DEVICE_DIAL_TYPE
				// is 2 and to row 1 otherwise; with dial type 1, for example, a click here ends
				// with row 1 selected.
				if (optionPanel.editFlag) {
					optionPanel.ndis_Tree_SelectionListener();
					optionPanel.editFlag = true;
				} else {
					if (PublicConfig.DEVICE_DIAL_TYPE == 2) {
						tree.setSelectionRow(2);
					} else {
						tree.setSelectionRow(1);
					}
				}
			}
			optionPanel.lb.gettabTitle_quickLink();
			if (nodeName.equals(optionPanel.lb.gettabTitle_quickLink())) {
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path+cb.getImages_local()), false, false, false, false, false, false, true, false, false));
				optionPanel.paneChange("false");
				if (optionPanel.editFlag) {
					optionPanel.general_Tree_SelectionListener();
					optionPanel.editFlag = true;
				} else {
					if (PublicConfig.DEVICE_DIAL_TYPE == 2) {
						tree.setSelectionRow(2);
					} else {
						tree.setSelectionRow(1);
					}
				}
			}
			if (nodeName.equals(optionPanel.lb.getTools_5_TextMessage())) {
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path+cb.getImages_local()), false, true, false, false, false, false, false, false, false));
				optionPanel.paneChange("false");
				if (optionPanel.editFlag) {
					optionPanel.sms_Tree_SelectionListener();
					optionPanel.editFlag = true;
				} else {
					if (PublicConfig.DEVICE_DIAL_TYPE == 2) {
						tree.setSelectionRow(2);
					} else {
						tree.setSelectionRow(1);
					}
				}
			}
			// Profile management differs: it skips paneChange and the editFlag check and always
			// calls the profile handler.
			if (nodeName.equals(optionPanel.lb.getTools_5_ProfileManagement())) {
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path+cb.getImages_local()), false, false, true, false, false, false, false, false, false));
				optionPanel.profile_Tree_SelectionListener();
			}
			if (nodeName.equals(optionPanel.lb.getTools_5_Network())) {
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path+cb.getImages_local()), false, false, false, true, false, false, false, false, false));
				optionPanel.paneChange("false");
				if (optionPanel.editFlag) {
					optionPanel.network_Tree_SelectionListener();
					optionPanel.editFlag = true;
				} else {
					if (PublicConfig.DEVICE_DIAL_TYPE == 2) {
						tree.setSelectionRow(2);
					} else {
						tree.setSelectionRow(1);
					}
				}
			}
			
			if (nodeName.equals(optionPanel.lb.getConnection_Set())) {
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path+cb.getImages_local()), false, false, false, false, false, false, false, true, false));
				optionPanel.paneChange("false");
				if (optionPanel.editFlag) {
					optionPanel.conn_Set_Tree_SelectionListener();
					optionPanel.editFlag = true;
				} else {
					if (PublicConfig.DEVICE_DIAL_TYPE == 2) {
						tree.setSelectionRow(2);
					} else {
						tree.setSelectionRow(1);
					}
				}
			}
			// Call and volume sections respond only when the main frame reports them loaded, and
			// without editFlag they always go to row 2 whatever the dial type.
			if (AppFrame.frame.isLoadCall()&&
					nodeName.equals(optionPanel.lb.getCallInfo())) {
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path+cb.getImages_local()), false, false, false, false, true, false, false, false, false));
				optionPanel.paneChange("false");
				if (optionPanel.editFlag) {
					optionPanel.call_Tree_SelectionListener();
					optionPanel.editFlag = true;
				} else {
					tree.setSelectionRow(2);
				}
			}
			if (AppFrame.frame.isLoadVolumeLimit()&&
					nodeName.equals(optionPanel.lb.getVolumeInfo())) {
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path+cb.getImages_local()), false, false, false, false, false, true, false, false, false));
				optionPanel.paneChange("false");
				if (optionPanel.editFlag) {
					optionPanel.volumeList_Tree_SelectionListener();
					optionPanel.editFlag = true;
				} else {
					tree.setSelectionRow(2);
				}
			}
			
			// Data backup likewise returns to row 2 regardless of dial type when editFlag is
			// false.
			if (nodeName.equals(optionPanel.lb.getData_Backup_Restoration())) {
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path+cb.getImages_local()), false, false, false, false, false, false, false, false, true));
				optionPanel.paneChange("false");
				if (optionPanel.editFlag) {
					optionPanel.dataBackup_Tree_SelectionListener();
					optionPanel.editFlag = true;
				} else {
					tree.setSelectionRow(2);
				}
			}

		}
		
	    // Runs for every selection event, including inner and unmatched nodes, so the six panel
	    // buttons get their background reapplied each time.
	    GetButtonBackground.setButtonBackground(optionPanel.create_button);
	    GetButtonBackground.setButtonBackground(optionPanel.delete_button);
	    GetButtonBackground.setButtonBackground(optionPanel.editor_button);
	    GetButtonBackground.setButtonBackground(optionPanel.save_button);
	    GetButtonBackground.setButtonBackground(optionPanel.undo_button);
	    GetButtonBackground.setButtonBackground(optionPanel.default_button);
		
	}
}
