/*
 * Reacts to selection changes in the options tree by driving a shared OptionPanel. For a selected
 * leaf it records the node name, stops any test sound and compares the name with localized labels.
 * A match swaps the tree's cell renderer (except for General) and switches the pane. It then calls
 * the panel's handler for that node when editFlag is set, or else moves the selection to row 2.
 * The panel's six toolbar buttons get their background reset after every event.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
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
	 * Image folder path, rebuilt on every selection event and used for the renderer icons.
	 */
	String path = "";

	/**
	 * Read once when the listener is created; supplies the image file name for the renderer icons.
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	Option_TreeSelectionListener(JPanel optionPanel) {
		this.optionPanel = (OptionPanel) optionPanel;
	}

	public void valueChanged(TreeSelectionEvent e) {
		JTree tree = (JTree) e.getSource();
		DefaultMutableTreeNode selectionNode = null;
		selectionNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
		// An XMLTool instance is created and discarded before the static getClassPath call. The
		// result is then passed twice through TextUtil.replaceStr1 with backslash patterns and '/'
		// as the replacement.
		new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		if (selectionNode.isLeaf()) {
			String nodeName;
			nodeName = selectionNode.toString();
			// Recorded before the branches, so the panel holds the current node name even when no
			// label matches.
			optionPanel.selectNodeName = nodeName;
			optionPanel.stopTestSoundFile();
			if (nodeName.equals(optionPanel.lb.getTools_5_General())) {
				optionPanel.paneChange("false");
				if (optionPanel.editFlag) {
					optionPanel.general_Tree_SelectionListener();
					// Leaves editFlag true whatever the handler did with it.
					optionPanel.editFlag = true;
				} else {
					// Without editFlag the selection moves to row 2; this changes the selection,
					// so valueChanged runs again for that row.
					tree.setSelectionRow(2);
				}
			}

			if (nodeName.equals(optionPanel.lb.getTools_5_TextMessage())) {
				// Each page gets a renderer with exactly one of the four flags set: text message
				// first, profile second, network third, call fourth.
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path + cb.getImages_local()), true, false,
						false, false));
				optionPanel.paneChange("false");
				if (optionPanel.editFlag) {
					optionPanel.sms_Tree_SelectionListener();
					optionPanel.editFlag = true;
				} else {
					tree.setSelectionRow(2);
				}
			}

			if (nodeName.equals(optionPanel.lb.getTools_5_ProfileManagement())) {
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path + cb.getImages_local()), false, true,
						false, false));
				// Profile management skips paneChange and the editFlag check, so its handler runs
				// whatever editFlag holds.
				optionPanel.profile_Tree_SelectionListener();
			}

			if (nodeName.equals(optionPanel.lb.getTools_5_Network())) {
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path + cb.getImages_local()), false, false,
						true, false));
				optionPanel.paneChange("false");
				if (optionPanel.editFlag) {
					optionPanel.network_Tree_SelectionListener();
					optionPanel.editFlag = true;
				} else {
					tree.setSelectionRow(2);
				}
			}

			// The call node is only matched when the frame reports isLoadCall as true.
			if ((AppFrame.frame.isLoadCall()) && nodeName.equals(optionPanel.lb.getCallInfo()) ) {
				tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path + cb.getImages_local()), false, false,
						false, true));
				optionPanel.paneChange("false");
				if (optionPanel.editFlag) {
					optionPanel.call_Tree_SelectionListener();
					optionPanel.editFlag = true;
				} else {
					tree.setSelectionRow(2);
				}

			}
		}
		// Runs for leaf and non-leaf selections alike.
		GetButtonBackground.setButtonBackground(optionPanel.create_button);
		GetButtonBackground.setButtonBackground(optionPanel.delete_button);
		GetButtonBackground.setButtonBackground(optionPanel.editor_button);
		GetButtonBackground.setButtonBackground(optionPanel.save_button);
		GetButtonBackground.setButtonBackground(optionPanel.undo_button);
		GetButtonBackground.setButtonBackground(optionPanel.default_button);
	}
}
