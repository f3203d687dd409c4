/*
 * Shows the profiles in the owning ExportDialog's netConnList as a one-level tree of check nodes
 * under a labelled root, inside a bordered scroll pane, with OK and Cancel below. The tree is
 * built before the buttons because OK's action and key listeners are given the root node,
 * nodes[0], together with the same profile list and dialog. Cancel only closes the dialog.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.ImportAPN;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTree;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

public class ExportPanel extends RTLJPanel
{

	private JButton cancel;

	private ExportDialog dialog;

	/**
	 * Filled only by getImportTreeModel, with the profiles read from a file.
	 */
	private List importAPNList;

	private APNEvent apnEvent;

	private List treeSelectList;

	private ImportAPN importAPN;

	private boolean flag = false;

	private JFileChooser fileChooser = null;

	private int result;

	private String filePath;

	public JTree importTree;

	private DefaultMutableTreeNode rootNode;

	/**
	 * Array from the latest addCheckNode call; index 0 is the root and the rest are its children.
	 */
	private CheckNode[] nodes = null;

	LanguageBean lb = CustomizeInit.getLanguageBean();

	public ExportPanel(JDialog dialog)
	{
		// The dialog must be an ExportDialog, since its netConnList supplies the tree and the OK
		// listeners; any other JDialog fails this cast.
		this.dialog = (ExportDialog) dialog;

		initPanel();

	}

	public ExportPanel()
	{
		initPanel();
	}

	private void initPanel()
	{
		// getImportPanel has to run first: it fills nodes, which getSouthPanel reads when it
		// builds the OK listeners.
		this.setLayout(new BorderLayout(1, 1));

		this.add(getImportPanel(), BorderLayout.CENTER);
		this.add(getSouthPanel(), BorderLayout.SOUTH);

	}

	private JPanel getImportPanel()
	{
		JPanel importPanel = new RTLJPanel();
		importPanel.setPreferredSize(new Dimension(40, 90));

		importPanel.setLayout(new BorderLayout(1, 1));

		importPanel.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDefault_border()), 1, true));

		JScrollPane treePanelScrollPane = new RTLJScrollPane();
		// The custom scroll bar UIs are installed only off Mac OS X and only when the custom skin
		// is not active.
		if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
		{
			if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
				JScrollBar bar3 = treePanelScrollPane.getHorizontalScrollBar();
			    JScrollBar bar4 = treePanelScrollPane.getVerticalScrollBar();
			    bar3.setUI(new VScrollBarUI());
			    bar4.setUI(new HScrollBarUI());
				}
		}
		
		treePanelScrollPane.getViewport().add(getTree());
		treePanelScrollPane.setBorder(new LineBorder(ChangeColor
				.getColor(CustomizeInit.getCustomizeBean()
						.getDefault_border()), 1, true));
		importPanel.add(treePanelScrollPane, BorderLayout.CENTER);

		return importPanel;
	}

	private JTree getTree()
	{
		treeSelectList = new ArrayList();
		TreeModel treeModel = null;
		importTree = new RTLJTree();
		importTree.setName("importTree");
		// Selection mode and line style are each set twice; the later SINGLE_TREE_SELECTION and
		// Angled values are the ones in effect.
		importTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.CONTIGUOUS_TREE_SELECTION);
		importTree.putClientProperty("JTree.lineStyle", "None");

		treeModel = getAPNDefaultTreeModel();
		importTree.setModel(treeModel);
		// CheckRenderer draws the check nodes and NodeSelectionListener handles mouse clicks on
		// them.
		importTree.setCellRenderer(new CheckRenderer());
		importTree
				.getSelectionModel()
				.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		importTree.putClientProperty("JTree.lineStyle", "Angled");

		importTree.addMouseListener(new NodeSelectionListener(importTree));
		importTree.setShowsRootHandles(true);
		return importTree;
	}

	private JPanel getSouthPanel()
	{

		JPanel southPanel = null;
		// Buttons go to the trailing edge: right-aligned for LTR, left-aligned otherwise, with
		// 12-pixel gaps.
		if (lb != null)
		{
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
			{
				southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12,
						12));
			}
			else
			{
				southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12,
						12));
			}
		}
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		JButton ok = new JButton(lb.getTools_3_OK());
		GetButtonBackground.setButtonBackground(ok);
		UICommon.setButtonSize(ok);
		// OK's click and Enter-key listeners get the same root node, profile list, dialog and
		// dial-up label.
		ok.addActionListener(new ButtonActionListener(nodes[0],
				dialog.netConnList, dialog, lb
						.getTools_5_ProfileManagement_DialUP()));
		ok.addKeyListener(new Ok_KeyListener(nodes[0], dialog.netConnList,
				dialog, lb.getTools_5_ProfileManagement_DialUP()));

		cancel = new JButton(lb.getTools_3_Cancel());
		GetButtonBackground.setButtonBackground(cancel);
		UICommon.setButtonSize(cancel);
		cancel.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				dialog.dispose();
			}

		});

		cancel.addKeyListener(new KeyAdapter()
		{

			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
					dialog.dispose();
			}
		});
		Tools.macButton(southPanel, ok, cancel);
		return southPanel;
	}

	/**
	 * Builds the same shape of tree from profiles that ImportAPN reads from a file; unlike the
	 * default model the names get no indent, and the profiles are kept in importAPNList.
	 */
	private TreeModel getImportTreeModel(String filePath)
	{
		ImportAPN importAPN = new ImportAPN();
		importAPNList = importAPN.getImportAPNInfo(filePath);

		DefaultMutableTreeNode importTreeRoot;
		List list = new ArrayList();
		list.add(lb.getTools_5_ProfileManagement_Import_DialupProfile());
		for (int i = 0; i < importAPNList.size(); i++)
		{
			apnEvent = (APNEvent) importAPNList.get(i);
			list.add(apnEvent.getNetworkName());
		}
		CheckNode[] checkNode = addCheckNode(list);
		importTreeRoot = checkNode[0];
		return new DefaultTreeModel(importTreeRoot);
	}

	/**
	 * Root label first, then each profile's network name with three leading spaces, so two
	 * profiles give a root with two children.
	 */
	private TreeModel getAPNDefaultTreeModel()
	{
		DefaultTreeModel defaultModel = null;

		List list = new ArrayList();
		List netConnList = dialog.netConnList;
		list.add(lb.getTools_5_ProfileManagement_Import_DialupProfile());
		for (int i = 0; i < netConnList.size(); i++)
		{
			apnEvent = (APNEvent) netConnList.get(i);
			list.add("   "+apnEvent.getNetworkName());
		}
		CheckNode[] checkNode = addCheckNode(list);
		DefaultMutableTreeNode defaultTreeRoot = checkNode[0];
		return new DefaultTreeModel(defaultTreeRoot);

	}

	/**
	 * Makes one CheckNode per entry and attaches entries 1 onward to entry 0, so 3 labels yield a
	 * root with 2 children. It overwrites nodes, so the model built last owns that array; both
	 * callers put the root label first, so the list always has at least one entry.
	 */
	private CheckNode[] addCheckNode(List apnList)
	{
		nodes = new CheckNode[apnList.size()];
		for (int i = 0; i < apnList.size(); i++)
		{
			nodes[i] = new CheckNode(apnList.get(i));
		}
		for (int i = 1; i < nodes.length; i++)
		{
			nodes[0].add(nodes[i]);
		}
		return nodes;
	}

}
