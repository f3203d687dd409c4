/*
 * Builds a Swing tree of SMS/USSD menu entries from the SMSTreeBean item list and shows each entry
 * as its language-map text. When a row is selected, the owning SmsUSSDPanel loads the matching
 * right-hand panel. The constructor restyles the shared static tree, replaces its selection
 * listener, model and icon-free renderer, expands every node, and wraps the tree in a scroll pane
 * sized from DialogAndTreeSizeBean. It then selects row 1. Items are linked to parents by name as
 * the list is read, so a parent must come before its children.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTree;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.ussd.smsussd.DialogAndTreeSizeBean;
import com.huawei.mobilePartner.gui.ui.ussd.smsussd.SMSTreeBean;
import com.huawei.mobilePartner.gui.ui.ussd.smsussd.TreeItemBean;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.LineBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class SmsUSSDTreePanel extends RTLJPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Static, so every panel instance shares one tree; each construction replaces its selection
	 * listener and its model.
	 */
	public static JTree tree = new RTLJTree();

	private XMLTool xmlTool = null;

	/**
	 * Cast to SmsUSSDPanel when a row is selected, so a panel of any other type fails there with a
	 * ClassCastException.
	 */
	private JPanel mainPanel = null;
	private CustomizeBean cb = null;
	private LanguageBean lb = null;

	/**
	 * init must run before showFirst, because showFirst selects a row of the model that init
	 * installs.
	 */
	public SmsUSSDTreePanel(JPanel mainPanel) {
		cb = CustomizeInit.getCustomizeBean();
		lb = CustomizeInit.getLanguageBean();
		this.mainPanel = mainPanel;
		init();
		showFirst();
	}

	private void init() {
		this.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		tree.setName("smsUssdTree");

		tree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setRootVisible(false);
		tree.setDragEnabled(false);
		// Listeners left by earlier panels are removed so that only this panel reacts to
		// selections on the shared tree; each inner listener calls its own panel's mainPanel.
		for (TreeSelectionListener l : tree.getTreeSelectionListeners()) {
			if (l instanceof SmsUSSDTreeSelectionListener) {
				tree.removeTreeSelectionListener(l);
			}
		}
		tree.addTreeSelectionListener(new SmsUSSDTreeSelectionListener());
		tree.setModel(setTreeModel());
		tree.setCellRenderer(new SmsUSSDTreeRender());
		// Must follow setModel, since expansion walks the root of the model currently set on the
		// tree.
		expandTree(tree);

		JScrollPane scrollPnl = new RTLJScrollPane();

		scrollPnl.getViewport().add(tree);

		if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
				&& !(SkinCustomVariable.skin_type
						.equalsIgnoreCase("skin_custom_enable"))) {

			JScrollBar bar3 = scrollPnl.getHorizontalScrollBar();
			JScrollBar bar4 = scrollPnl.getVerticalScrollBar();
			bar3.setUI(new VScrollBarUI());
			bar4.setUI(new HScrollBarUI());
		}

		// The mac_skin skin gets a plain gray border; every other skin gets a 1-pixel rounded line
		// in the configured border colour.
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
			scrollPnl.setBorder(new LineBorder(ChangeColor.getColor(cb
					.getDefault_border()), 1, true));
		else
			scrollPnl.setBorder(BorderFactory.createLineBorder(Color.gray));
		DialogAndTreeSizeBean dialogInit = DialogAndTreeSizeBean.getInstance();
		// The sizes are stored as strings; a non-numeric value throws NumberFormatException and
		// aborts construction of the panel.
		int height = Integer.parseInt(dialogInit.getTreeHeight());
		int width = Integer.parseInt(dialogInit.getTreeWidth());

		System.err.println("  width=" + width + "  height=" + height);
		scrollPnl.setPreferredSize(new Dimension(width, height));
		this.add(scrollPnl);
	}

	/**
	 * Returns a fresh model each call; the "root" label is never shown because the tree hides its
	 * root.
	 */
	private DefaultTreeModel setTreeModel() {
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
		getTreeInfo(rootNode);
		return treeModel;
	}

	/**
	 * nodeUrl keeps [name, node] pairs for every item added so far. Example: A (parent "0") goes
	 * under root; B (parent "A") goes under A; C (parent "X", no earlier match) falls back to
	 * root.
	 */
	public void getTreeInfo(DefaultMutableTreeNode rootNode) {

		try {
			SMSTreeBean smsUssdTree = SMSTreeBean.getInstance();
			List<TreeItemBean> treeList = smsUssdTree.getTreeList();
			List<List> nodeUrl = new ArrayList<List>();
			for (int index = 0; index < treeList.size(); index++) {
				TreeItemBean treeItem = treeList.get(index);

				// A tree id missing from languageMap gives null here, and toString throws; the
				// catch below then stops the loop, so only the items before it appear.
				String languageId = CustomizeInit.languageMap.get(
						treeItem.getTreeId()).toString();
				DefaultMutableTreeNode childrenNode = new DefaultMutableTreeNode(
						languageId);
				if (treeItem.getTreeParent().equals("0")) {
					rootNode.add(childrenNode);
					List children = new ArrayList();
					children.add(treeItem.getTreeName());
					children.add(childrenNode);
					nodeUrl.add(children);
					continue;
				}
				if (nodeUrl.size() > 0) {
					// Attach under the known node named as parent; fall back to root if none matches
					boolean flag = true;
					for (int nodeIndex = 0; nodeIndex < nodeUrl.size(); nodeIndex++) {
						List childrenList = nodeUrl.get(nodeIndex);
						String name = childrenList.get(0).toString();
						DefaultMutableTreeNode localNode = (DefaultMutableTreeNode) childrenList
								.get(1);
						if (treeItem.getTreeParent().equals(name)) {
							localNode.add(childrenNode);
							List children = new ArrayList();
							children.add(treeItem.getTreeName());
							children.add(childrenNode);
							nodeUrl.add(children);
							flag = false;
						}
					}
					if (flag) {
						rootNode.add(childrenNode);
						List children = new ArrayList();
						children.add(treeItem.getTreeName());
						children.add(childrenNode);
						nodeUrl.add(children);
					}
				} else {
					rootNode.add(childrenNode);
					List children = new ArrayList();
					children.add(treeItem.getTreeName());
					children.add(childrenNode);
					nodeUrl.add(children);
				}
			}
		} catch (Exception ex) {
			// Any failure ends the build part-way, and the nodes already attached stay in the
			// model.
			ex.printStackTrace();
		}
	}

	public class SmsUSSDTreeSelectionListener implements TreeSelectionListener {
		public void valueChanged(TreeSelectionEvent e) {
			DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) tree
					.getLastSelectedPathComponent();

			// A null selection occurs when the selection is cleared; nothing is loaded then.
			if (selectionNode == null) {
				return;
			}
			tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			setSelectNodeValue(tree);
			// Single-selection mode leaves at most one row. The hidden root makes row 0 the first
			// visible entry, and the panel index passed is the row plus one, so row 0 loads index
			// 1.
			int[] selectIndex = tree.getSelectionRows();

			if (selectIndex.length > 0) {
				((SmsUSSDPanel) mainPanel).loadRightPanel(selectIndex[0] + 1);
			}
		}
	}

	private void setSelectNodeValue(JTree tree) {
		if (tree.getSelectionPath() != null) {
			DefaultTreeCellRenderer cellRenderer = (DefaultTreeCellRenderer) tree
					.getCellRenderer();

		}
	}

	private static void expandTree(JTree tree) {
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		expandAll(tree, new TreePath(root), true);
	}

	/**
	 * Depth-first recursion: every descendant path is handled before its parent is expanded or
	 * collapsed.
	 */
	private static void expandAll(JTree tree, TreePath parent, boolean expand) {
		TreeNode node = (TreeNode) parent.getLastPathComponent();
		if (node.getChildCount() >= 0) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				TreeNode n = (TreeNode) e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				expandAll(tree, path, expand);
			}
		}

		if (expand) {
			tree.expandPath(parent);
		} else {
			tree.collapsePath(parent);
		}
	}

	/**
	 * Clears every icon on each render so rows show only their text.
	 */
	class SmsUSSDTreeRender extends DefaultTreeCellRenderer {

		private static final long serialVersionUID = 1L;

		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean sel, boolean expanded, boolean leaf, int row,
				boolean hasFocus) {

			super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
					row, hasFocus);

			setIcon(null);
			setOpenIcon(null);
			setClosedIcon(null);
			setLeafIcon(null);

			return this;
		}
	}

	public void showFirst() {
		DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) tree
				.getLastSelectedPathComponent();

		tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		setSelectNodeValue(tree);
		// Row 1 is the second visible entry, since the root is hidden. Selecting it fires the
		// listener, which loads panel index 2.
		tree.setSelectionRow(1);
		tree.scrollRowToVisible(1);
	}
}
