/*
 * Shows the account and services trees on the left of a split pane and swaps the detail panel on
 * the right when a tree node is clicked. The split pane and the USSDTreeJPanel are static, so
 * every instance shares them, and USSDButtonActionListener uses them directly to show replies. A
 * click stores the node text in USSDStaticVariable.treeNodeName, which SendUssdNumberThread later
 * reads to choose its command. It then recolours both renderers so that only the clicked tree
 * shows a highlighted selection, and picks the right panel by comparing the node text with the
 * localized labels.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public class ShowUssdTreePanel extends JPanel implements MouseListener {

	/**
	 * Shared by all instances. Each constructor call registers the new panel as one more mouse
	 * listener on the same two trees.
	 */
	public static JSplitPane sp = new JSplitPane();
	public static USSDTreeJPanel ussdTree = new USSDTreeJPanel();
	private AppFrame appFrame = AppFrame.getAppFrameInit();

	public ShowUssdTreePanel() {

		ussdTree.accountTree.addMouseListener(this);
		ussdTree.servicesTree.addMouseListener(this);
		JPanel treePanel = ussdTree.getTreeJpanel();
		// A divider of size 0 at 200 gives a fixed 200-pixel left column. mouseClicked and
		// USSDButtonActionListener set it back to 200 before each swap.
		sp.setDividerSize(0);
		sp.setDividerLocation(200);
		sp.setBorder(null);
		sp.setLeftComponent(treePanel);
		// The panel shown at start is the same one mouseClicked shows for the first account node.
		sp.setRightComponent(ussdTree.getIBAJPanel());

		GridBagLayout grid = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(
						10, 10, 10, 10), 0, 0);
		grid.setConstraints(sp, c);
		this.setLayout(grid);
		this.add(sp);
		this.setBackground(ChangeColor.getColor(USSDStaticVariable.cb
				.getMobilePartner_main_1()));
		sp.setBackground(ChangeColor.getColor(USSDStaticVariable.cb
				.getMobilePartner_main_1()));

	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// The listener is added only to the two trees, so other sources are ignored.
		if (e.getSource() instanceof JTree) {
			sp.setDividerLocation(200);
			JTree tree = (JTree) e.getSource();
			TreePath treePath = tree.getSelectionPath();
			// nothing selected yet, e.g. a click on empty tree space
			if (treePath == null) {
				return;
			}
			// The node's string form is what gets compared with the localized labels below and
			// what SendUssdNumberThread later compares again.
			String nodeName = String.valueOf(treePath.getLastPathComponent());
			// Must be stored before any send button is pressed, because the request is chosen from
			// this value.
			USSDStaticVariable.treeNodeName = nodeName;
			// The tree that was not clicked gets selection colours equal to its non-selection
			// colours, so a selection left over in it looks unselected.
			if (e.getComponent() == ussdTree.accountTree) {
				ussdTree.accountTree.requestFocus();
				DefaultTreeCellRenderer aCell = (DefaultTreeCellRenderer) ussdTree.accountTree
						.getCellRenderer();
				DefaultTreeCellRenderer sCell = (DefaultTreeCellRenderer) ussdTree.servicesTree
						.getCellRenderer();
				aCell.setBackgroundNonSelectionColor(Color.WHITE);
				aCell.setBackgroundSelectionColor(ChangeColor
						.getColor(USSDStaticVariable.cb
								.getTree_ChooseBackground()));
				aCell.setTextNonSelectionColor(Color.BLACK);
				aCell.setTextSelectionColor(Color.WHITE);
				sCell.setBackgroundNonSelectionColor(Color.WHITE);
				sCell.setBackgroundSelectionColor(Color.WHITE);
				sCell.setTextNonSelectionColor(Color.BLACK);
				sCell.setTextSelectionColor(Color.BLACK);
				// updateUI makes both trees repaint with the changed renderer colours.
				ussdTree.servicesTree.updateUI();
				ussdTree.accountTree.updateUI();
			} else {
				ussdTree.servicesTree.requestFocus();
				DefaultTreeCellRenderer aCell = (DefaultTreeCellRenderer) ussdTree.accountTree
						.getCellRenderer();
				DefaultTreeCellRenderer sCell = (DefaultTreeCellRenderer) ussdTree.servicesTree
						.getCellRenderer();
				sCell.setBackgroundNonSelectionColor(Color.WHITE);
				sCell.setBackgroundSelectionColor(ChangeColor
						.getColor(USSDStaticVariable.cb
								.getTree_ChooseBackground()));
				sCell.setTextNonSelectionColor(Color.BLACK);
				sCell.setTextSelectionColor(Color.WHITE);
				aCell.setBackgroundNonSelectionColor(Color.WHITE);
				aCell.setBackgroundSelectionColor(Color.WHITE);
				aCell.setTextNonSelectionColor(Color.BLACK);
				aCell.setTextSelectionColor(Color.BLACK);
				ussdTree.servicesTree.updateUI();
				ussdTree.accountTree.updateUI();
			}

			// If the text matches no label, the right panel is left as it was.
			if (nodeName.equals(USSDStaticVariable.lb
					.getUssd_First_Tree_Node1()))
				sp.setRightComponent(ussdTree.getIBAJPanel());
			else if (nodeName.equals(USSDStaticVariable.lb
					.getUssd_First_Tree_Node2()))
				sp.setRightComponent(ussdTree.getBalanceCheckPanel_1());
			else if (nodeName.equals(USSDStaticVariable.lb
					.getUssd_First_Tree_Node3()))
				sp.setRightComponent(ussdTree.getRCAJPanel());
			else if (nodeName.equals(USSDStaticVariable.lb
					.getUssd_First_Tree_Node4()))
				sp.setRightComponent(ussdTree.getMyNumberPanel());
			else if (nodeName.equals(USSDStaticVariable.lb
					.getUssd_First_Tree_Node5()))
				sp.setRightComponent(ussdTree.getTopBalancePanel());
			else if (nodeName.equals(USSDStaticVariable.lb
					.getUssd_Second_Tree_Node1()))
				sp.setRightComponent(ussdTree.getSMVIPanel());
			else if (nodeName.equals(USSDStaticVariable.lb
					.getUssd_Second_Tree_Node2()))
				sp.setRightComponent(ussdTree.getPPCPanel());
			else if (nodeName.equals(USSDStaticVariable.lb
					.getUssd_Second_Tree_Node3()))
				sp.setRightComponent(ussdTree.getSUFSPanel());
		}
	}

	/**
	 * The other MouseListener methods are required by the interface and do nothing.
	 */
	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	@Override
	public void mousePressed(MouseEvent e) {

	}

	@Override
	public void mouseReleased(MouseEvent e) {

	}

}
