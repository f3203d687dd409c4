/*
 * A dialog body that shows the owning ExportDialog's connection profiles as a tree of CheckNode
 * items under one localized root, with OK and Cancel buttons. The tree model comes from
 * dialog.netConnList: the root holds the dial-up profile label, and each APNEvent adds one child
 * with its network name. addCheckNode stores the built nodes in a field that getSouthPanel reads.
 * OK's action and key listeners receive that root together with the dialog's list and handle the
 * confirmation. Cancel closes the dialog.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.ImportAPN;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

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

public class ExportPanel extends JPanel
{
	
	/** 取消按钮 */
	private JButton cancel;
	
	/**
	 * The constructor argument is cast to ExportDialog, so passing any other JDialog throws
	 * ClassCastException.
	 */
	private ExportDialog dialog;
	
	private List importAPNList;
	
	private APNEvent apnEvent;
	
	private List treeSelectList;
	
	private ImportAPN importAPN;
	
	private boolean flag = false;
	
	private JFileChooser fileChooser = null;
	
	private int result;
	
	private String filePath;
	
	/** 树结构 */
	public JTree importTree;
	
	private DefaultMutableTreeNode rootNode;
	
	/**
	 * Filled by addCheckNode. Index 0 is the root, and the rest are its children in list order.
	 */
	private CheckNode[] nodes = null;
	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	public ExportPanel(JDialog dialog)
	{
		this.dialog = (ExportDialog) dialog;
		initPanel();
	}
	
	public ExportPanel()
	{
		initPanel();
	}
	
	/**
	 * 
	 * <p>
	 * methods description:初始化面板
	 */
	private void initPanel()
	{
		setLayout(new BorderLayout(1, 1));
		
		// The order matters: getImportPanel builds the tree and fills nodes before getSouthPanel
		// reads nodes[0].
		add(getImportPanel(), BorderLayout.CENTER);
		add(getSouthPanel(), BorderLayout.SOUTH);
	}
	
	/**
	 * 
	 * <p>
	 * methods description:总体信息面板
	 * 
	 * @return JPanel
	 */
	private JPanel getImportPanel()
	{
		JPanel importPanel = new JPanel();
		importPanel.setPreferredSize(new Dimension(40, 90));
		importPanel.setLayout(new BorderLayout(1, 1));
		importPanel.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDefault_border()), 1, true));
		
		JScrollPane treePanelScrollPane = new JScrollPane();
		// On any system other than Mac OS X, both scroll bars get the custom UIs.
		if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
		{
			JScrollBar bar3 = treePanelScrollPane.getHorizontalScrollBar();
			JScrollBar bar4 = treePanelScrollPane.getVerticalScrollBar();
			bar3.setUI(new VScrollBarUI());
			bar4.setUI(new HScrollBarUI());
		}
		treePanelScrollPane.getViewport().add(getTree());
		treePanelScrollPane.setBorder(new LineBorder(ChangeColor
				.getColor(CustomizeInit.getCustomizeBean().getDefault_border()),
				1, true));
		importPanel.add(treePanelScrollPane, BorderLayout.CENTER);
		return importPanel;
	}
	
	private JTree getTree()
	{
		treeSelectList = new ArrayList();
		TreeModel treeModel = null;
		importTree = new JTree();
		importTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.CONTIGUOUS_TREE_SELECTION);
		importTree.putClientProperty("JTree.lineStyle", "None");
		treeModel = getAPNDefaultTreeModel();
		importTree.setModel(treeModel);
		importTree.setCellRenderer(new CheckRenderer());
		// This later call replaces the contiguous mode set above, so the tree uses single
		// selection with the Angled line style.
		importTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		importTree.putClientProperty("JTree.lineStyle", "Angled");
		// Mouse clicks on nodes are handled by NodeSelectionListener together with the
		// CheckRenderer set above.
		importTree.addMouseListener(new NodeSelectionListener(importTree));
		importTree.setShowsRootHandles(true);
		return importTree;
	}
	
	/**
	 * 
	 * <p>
	 * methods description:创建ok,cancel按钮面板
	 * 
	 * @return JPanel
	 */
	private JPanel getSouthPanel()
	{
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		
		JButton ok = new JButton(lb.getTools_3_OK());
		GetButtonBackground.setButtonBackground(ok);
		UICommon.setButtonSize(ok);
		// The OK click and key handlers receive the root node, the dialog's profile list, the
		// dialog and the dial-up label.
		ok.addActionListener(new ButtonActionListener(nodes[0],
				dialog.netConnList, dialog, lb.getTools_5_ProfileManagement_DialUP()));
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
				{
					dialog.dispose();
				}
				
			}
		});
		Tools.macButton(southPanel, ok, cancel);
		return southPanel;
	}
	
	/**
	 * Builds a model the same way as getAPNDefaultTreeModel, but from the profiles ImportAPN reads
	 * out of filePath. It also overwrites importAPNList and leaves apnEvent set to the last
	 * profile.
	 */
	private TreeModel getImportTreeModel(String filePath)
	{
		ImportAPN importAPN = new ImportAPN();
		importAPNList = importAPN.getImportAPNInfo(filePath);// 获取到importList的值
		List list = new ArrayList();
		list.add(lb.getTools_5_ProfileManagement_Import_DialupProfile());
		for (int i = 0; i < importAPNList.size(); i++)
		{
			apnEvent = (APNEvent) importAPNList.get(i);
			list.add(apnEvent.getNetworkName());
		}
		CheckNode[] checkNode = addCheckNode(list);
		DefaultTreeModel defaultModel = new DefaultTreeModel(checkNode[0]);
		return defaultModel;
	}
	
	/**
	 * For example, netConnList holding profiles named "A" and "B" gives [rootLabel, "A", "B"]: a
	 * root with two children.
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
			list.add(apnEvent.getNetworkName());
		}
		CheckNode[] checkNode = addCheckNode(list);
		defaultModel = new DefaultTreeModel(checkNode[0]);
		return defaultModel;
	}
	
	/**
	 * The first element becomes the root and all later ones its direct children. The callers
	 * always add the root label first, so the array is never empty.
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
