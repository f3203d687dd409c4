/*
 * Builds the Swing parts of a USSD service screen: two navigation trees whose node labels come
 * from USSDStaticVariable.lb, a side panel that stacks them, and one content panel per tree node.
 * Each content panel has a bold title, an HTML description and a button, and some also have an
 * input row; every button gets its own USSDButtonActionListener. Each panel builder makes new
 * components and overwrites the public button fields and the static text fields, so those fields
 * always point at the most recently built panel. getBackPanel shows a result message, and its back
 * button rebuilds the panel for the node named in USSDStaticVariable.treeNodeName.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

/**
 * USSD Tree类
 */
public class USSDTreeJPanel
{
    /** 账户查询树 */
    public JTree accountTree = getAccountTree();
    
    /** 增值/补充业务树 */
    public JTree servicesTree = getServicesTree();
    
    /** USSD Tree */
    public JTree ussdTree;
    
    /** UssdTextField */
    public static UssdTextField activateRCAText;
    
    /**
     * Like activateRCAText, these fields are static, so they are shared by every instance; each
     * call to getTopBalancePanel, getPPCPanel or getSUFSPanel replaces the field it fills.
     */
    public static UssdTextField topSubPhoneText;
    
    public static UssdTextField ppcRequestText;
    
    public static UssdTextField sufsRequestText;
    
    /** JButton */
    public JButton activateIBAButton;
    
    /** JButton */
    public JButton checkBalanceButton;
    
    /** JButton */
    public JButton activateRCAButton;
    
    /** JButton */
    public JButton topRequestButton;
    
    /** JButton */
    public JButton getWebPasswordButton;
    
    /** JButton */
    public JButton ppcSendButton;
    
    /** JButton */
    public JButton sufsSendButton;
    
    /** JButton */
    public JButton getNumberButton;
    
    /**
     * Kept as a field, unlike the editor panes in getPPCPanel and getSUFSPanel, so other code can
     * reach the SMVI pane after it is built. getSMVIPanel replaces it on every call.
     */
    public JEditorPane smviEditorPane;
    
    /**
     * Field initializers run in the order they are written, so accountTree and servicesTree are
     * built before this is set; the two tree builders must not read titleColor.
     */
    private Color titleColor = ChangeColor.getColor(USSDStaticVariable.cb.getTitle_Foreground_Color());
    
    /**
     * 账户查询树
     * 
     * @return JTree
     */
    public JTree getAccountTree()
    {
        
        // The root label is the first label of the account group; the five children below are
        // appended under it.
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Root());
        DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
        
        DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Node1());
        // Inserting at getChildCount() appends, so the children end up in source order: Node1 at
        // index 0 through Node5 at index 4. Going through the model fires insert events, although
        // no view exists yet.
        treeModel.insertNodeInto(treeNode, rootNode, rootNode.getChildCount());// 动态的插入treeNode
        
        treeNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Node2());
        treeModel.insertNodeInto(treeNode, rootNode, rootNode.getChildCount());// 动态的插入treeNode
        
        treeNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Node3());
        treeModel.insertNodeInto(treeNode, rootNode, rootNode.getChildCount());// 动态的插入treeNode
        
        treeNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Node4());
        treeModel.insertNodeInto(treeNode, rootNode, rootNode.getChildCount());// 动态的插入treeNode
        
        treeNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Node5());
        treeModel.insertNodeInto(treeNode, rootNode, rootNode.getChildCount());// 动态的插入treeNode
        
        // JTree shows the root by default and expands it when the model is set, so row 0 is the
        // root and rows 1 to 5 are the five children.
        JTree tree = new JTree(treeModel);
        tree.setCellRenderer(new MyRenderer());
        // Row 1 is Node1, the first child, so the tree opens with it selected. Its label is stored
        // in treeNodeName, which the back button in getBackPanel later compares against each node
        // label.
        tree.setSelectionRow(1);
        USSDStaticVariable.treeNodeName = tree.getSelectionPath().getLastPathComponent().toString();
        // This cast only works because MyRenderer is set just above and must be a
        // DefaultTreeCellRenderer; any other renderer makes it throw ClassCastException. The
        // colours below change that renderer instance.
        DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer)tree.getCellRenderer();
		cell.setBackgroundSelectionColor(ChangeColor.getColor(USSDStaticVariable.cb.getTree_ChooseBackground()));	
		cell.setBackgroundNonSelectionColor(Color.WHITE);
		cell.setTextNonSelectionColor(Color.BLACK);
		cell.setTextSelectionColor(Color.WHITE);
		return tree;
    }
    
    /**
     * 增值/补充业务树
     * 
     * @return JTree
     */
    public JTree getServicesTree()
    {
        DefaultMutableTreeNode sericesNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_Second_Tree_Root());
        DefaultTreeModel treeModel = new DefaultTreeModel(sericesNode);
        
        DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_Second_Tree_Node1());
        treeModel.insertNodeInto(treeNode, sericesNode, sericesNode.getChildCount());// 动态的插入treeNode
        
        treeNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_Second_Tree_Node2());
        treeModel.insertNodeInto(treeNode, sericesNode, sericesNode.getChildCount());// 动态的插入treeNode
        
        treeNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_Second_Tree_Node3());
        treeModel.insertNodeInto(treeNode, sericesNode, sericesNode.getChildCount());// 动态的插入treeNode
        JTree tree = new JTree(treeModel);
        // The services tree gets a new MyRenderer but none of the selection colours set for the
        // account tree, and no row is selected at start.
        tree.setCellRenderer(new MyRenderer());
        return tree;
    }
    
    /**
     * 获得树结构Panel
     * 
     * @return JPanel
     */
    public JPanel getTreeJpanel()
    {
        // Builds the left side: each tree sits in its own white FlowLayout panel, the two panels
        // sit in a GridBagLayout list, and the list sits in a scroll pane at the top of a
        // BorderLayout.
        JPanel treePanel = new JPanel(new BorderLayout());
        GridBagLayout grid = new GridBagLayout();
        // Takes the whole 3x3 cell area from row 0, with weight 1 on both axes, fill BOTH and a
        // 20-pixel top gap.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 3, 3, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(20, 0, 0, 0), 0, 0);
        treePanel.setBackground(Color.WHITE);
        JPanel accountTreePanel = new JPanel();
        accountTreePanel.setBackground(Color.WHITE);
        accountTreePanel.add(accountTree);
        JPanel servicesTreePanel = new JPanel();
        servicesTreePanel.setBackground(Color.WHITE);
        servicesTreePanel.add(servicesTree);
        grid.setConstraints(servicesTreePanel, gbc);
        // setConstraints stores a copy of the constraints, so assigning a new gbc here does not
        // change the copy already stored. This second call stores row 1 for servicesTreePanel.
        gbc = new GridBagConstraints(0, 1, 3, 3, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(20, 0, 0, 0), 0, 0);
        grid.setConstraints(servicesTreePanel, gbc);
        JPanel treePanelList = new JPanel(grid);
        treePanelList.add(accountTreePanel);
        treePanelList.add(servicesTreePanel);
        treePanelList.setBorder(new EmptyBorder(0, 0, 0, 0));
        treePanelList.setBackground(Color.WHITE);
        // Both scroll bar policies are set to NEVER below, so the scroll pane only clips its
        // content and never scrolls.
        JScrollPane ussdTreeScrollPane = new JScrollPane(treePanelList);
        ussdTreeScrollPane.setBackground(Color.WHITE);
        ussdTreeScrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        treePanel.setBackground(Color.WHITE);
        ussdTreeScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        ussdTreeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        // At NORTH the scroll pane gets its preferred height, so the trees stay at the top and the
        // rest of treePanel stays blank.
        treePanel.add(ussdTreeScrollPane, BorderLayout.NORTH);
        // A 1-pixel border in the theme's default border colour outlines the whole tree area.
        treePanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(USSDStaticVariable.cb.getDefault_border()),1));
        return treePanel;
    }
    
    /**
     * 获得IBAPanel
     * 
     * @return JPanel
     */
    public JPanel getIBAJPanel()
    {
        // input GridBagLayout
        GridBagLayout grid = new GridBagLayout();
        // All content panels use the same grid: column 0, left-aligned, with a 100-pixel left
        // inset that indents every row by the same amount. Row 0 holds the bold title.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 1, 1);
        JPanel IBAJPanel = new JPanel(grid);
        // activate INTERNET BALANCE button
        activateIBAButton = new JButton(USSDStaticVariable.lb.getUssd_First_Tree_Node1_Button());
        // 120x25 is only a preferred size. With fill NONE, GridBagLayout keeps it unless the cell
        // is smaller.
        activateIBAButton.setPreferredSize(new Dimension(120, 25));
        GetButtonBackground.setButtonBackground(activateIBAButton);
        // Each build adds a new listener to a new button. The listener receives the ActionEvent,
        // which carries the source button.
        activateIBAButton.addActionListener(new USSDButtonActionListener());
        // Activate label
        JLabel IBATitle = new JLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node1_Title());
        IBATitle.setForeground(titleColor);
        IBATitle.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(IBATitle, gbc);
        // The HTML wrapper lets a JLabel wrap long text across lines, where plain label text would
        // stay on one line.
        JLabel activatecontentLabel = new JLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node1_Content() + "</body></html>");
        gbc = new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 100, 0, 0), 1, 1);
        grid.setConstraints(activatecontentLabel, gbc);
        // Row 2 is left empty, and GridBagLayout gives an empty row no height, so the button sits
        // right under the content. The 350-pixel left inset pushes it right, and the 220-pixel
        // bottom inset keeps the block near the top.
        gbc = new GridBagConstraints(0, 3, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                0, 350, 220, 0), 1, 1);
        grid.setConstraints(activateIBAButton, gbc);
        IBAJPanel.add(IBATitle);
        IBAJPanel.add(activatecontentLabel);
        IBAJPanel.add(activateIBAButton);
        // The panel background comes from the theme entry getMobilePartner_main_1, which all
        // content panels share.
        IBAJPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        return IBAJPanel;
    }
    
    /**
     * 获得MyNumberPnel
     * 
     * @return JPanel
     */
    public JPanel getMyNumberPanel()
    {
        JPanel getMyNumberPanel = new JPanel();
        getMyNumberPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        GridBagLayout grid = new GridBagLayout();
        // Same grid as the IBA panel, with the title in row 0 and the content in row 1.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 1, 1);
        getMyNumberPanel.setLayout(grid);
        // get number button
        getNumberButton = new JButton(USSDStaticVariable.lb.getUssd_First_Tree_Node4_Button());
        getNumberButton.setPreferredSize(new Dimension(120, 25));
        GetButtonBackground.setButtonBackground(getNumberButton);
        getNumberButton.addActionListener(new USSDButtonActionListener());
        JLabel getMyNumberPanelTitle = new JLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node4_Title());
        getMyNumberPanelTitle.setForeground(titleColor);
        getMyNumberPanelTitle.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(getMyNumberPanelTitle, gbc);
        JLabel getMyNumberPanelContentLabel = new JLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node4_Content() + "</body></html>");
        gbc = new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 100, 0, 0), 1, 1);
        grid.setConstraints(getMyNumberPanelContentLabel, gbc);
        // Here the button is placed with a 320-pixel left inset and a 250-pixel bottom inset,
        // which differ from the IBA panel's 350 and 220.
        gbc = new GridBagConstraints(0, 3, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 320, 250, 0), 1, 1);
        grid.setConstraints(getNumberButton, gbc);
        getMyNumberPanel.add(getMyNumberPanelTitle);
        getMyNumberPanel.add(getMyNumberPanelContentLabel);
        getMyNumberPanel.add(getNumberButton);
        return getMyNumberPanel;
    }
    
    /**
     * 获得BalanCheckPanel1
     * 
     * @return JPanel
     */
    public JPanel getBalanceCheckPanel_1()
    {
        JPanel balanceCheckPanel = new JPanel();
        // input GridBagLayout
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        balanceCheckPanel.setLayout(grid);
        // Add BalanceCheck label
        JLabel balanceCheckTitle = new JLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node2_Title());
        balanceCheckTitle.setForeground(titleColor);
        balanceCheckTitle.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(balanceCheckTitle, gbc);
        JLabel balanceCheckContentLabel = new JLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node2_Content() + "</body></html>");
        // The 20-pixel bottom inset leaves space between the description and the button, which
        // here uses row 2 directly.
        gbc = new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 100, 20, 0), 0, 0);
        grid.setConstraints(balanceCheckContentLabel, gbc);
        // No preferred size is set, so this button takes the size its label text needs, unlike the
        // 120x25 buttons in the other account panels.
        checkBalanceButton = new JButton(USSDStaticVariable.lb.getUssd_First_Tree_Node2_Button());
        GetButtonBackground.setButtonBackground(checkBalanceButton);
        // A 300-pixel left inset and a 260-pixel bottom inset place the button right of the text
        // column and lift the block upward.
        gbc = new GridBagConstraints(0, 2, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 300, 260, 0), 0, 0);
        grid.setConstraints(checkBalanceButton, gbc);
        checkBalanceButton.addActionListener(new USSDButtonActionListener());
        balanceCheckPanel.add(balanceCheckTitle);
        balanceCheckPanel.add(balanceCheckContentLabel);
        balanceCheckPanel.add(checkBalanceButton);
        balanceCheckPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        return balanceCheckPanel;
    }
    
    /**
     * 获得rcaPanel
     * 
     * @return JPanel
     */
    public JPanel getRCAJPanel()
    {
        JPanel rcaPanel = new JPanel();
        // rcaPanel Frame
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        rcaPanel.setLayout(grid);
        // RCA title
        JLabel rcaTitle = new JLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node3_Title());
        rcaTitle.setForeground(titleColor);
        rcaTitle.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(rcaTitle, gbc);
        JLabel rcaContentLabel = new JLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node3_Content() + "</body></html>");
        gbc = new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(rcaContentLabel, gbc);
        // RCA text input
        JLabel rcaTextlabel = new JLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node3_Label());
        // Replaces the static field, so after this call any code reading activateRCAText sees the
        // field in this newest panel.
        activateRCAText = new UssdTextField(15, 40);
        // The listener gets the same field it listens to, so it can act on that field whenever the
        // document changes.
        activateRCAText.getDocument().addDocumentListener(new UssdUpperDocumentListener(activateRCAText));
        // activate button
        activateRCAButton = new JButton(USSDStaticVariable.lb.getUssd_First_Tree_Node3_Button());
        GetButtonBackground.setButtonBackground(activateRCAButton);
        activateRCAButton.addActionListener(new USSDButtonActionListener());
        // FlowLayout.LEFT keeps the label, field and button on one left-aligned line, in the order
        // they are added.
        JPanel rcaInputPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)); // inputPanel
        rcaInputPanel.add(rcaTextlabel);
        rcaInputPanel.add(activateRCAText);
        rcaInputPanel.add(activateRCAButton);
        // set rcaInputPanel to rcaPanel
        activateRCAButton.setPreferredSize(new Dimension(120, 25));
        // The input row's 200-pixel bottom inset plays the same role as the bottom inset on the
        // button-only panels.
        gbc = new GridBagConstraints(0, 2, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(20, 100, 200, 0), 0, 0);
        grid.setConstraints(rcaInputPanel, gbc);
        rcaPanel.add(rcaTitle);
        rcaPanel.add(rcaContentLabel);
        rcaPanel.add(rcaInputPanel);
        rcaInputPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        rcaPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        return rcaPanel;
    }
    
    /**
     * 获得topBalancePanel
     * 
     * @return JPanel
     */
    public JPanel getTopBalancePanel()
    {
        JPanel topBalancePanel = new JPanel();
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        topBalancePanel.setLayout(grid);
        JLabel topBalanceTitle = new JLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node5_Title());
        topBalanceTitle.setForeground(titleColor);
        topBalanceTitle.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(topBalanceTitle, gbc);
        // The description has its own row, and the phone hint below takes row 2, so the input row
        // moves down to row 3.
        JLabel topBalanceContentLabel = new JLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node5_Content() + "</body><html>");
        gbc = new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(topBalanceContentLabel, gbc);
        JLabel topBalancePhoneLabel = new JLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node5_Phone() + "</body></html>");
        gbc = new GridBagConstraints(0, 2, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(topBalancePhoneLabel, gbc);
        JPanel topBalanceInputPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JLabel topBalanceLabel = new JLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node5_Label());
        // Replaces the static topSubPhoneText, just as getRCAJPanel does for activateRCAText.
        topSubPhoneText = new UssdTextField(15, 40);
        topSubPhoneText.getDocument().addDocumentListener(new UssdUpperDocumentListener(topSubPhoneText));
        // No preferred size is set, so this button takes its natural width, unlike
        // activateRCAButton, which is fixed at 120x25.
        topRequestButton = new JButton(USSDStaticVariable.lb.getUssd_First_Tree_Node5_Button());
        GetButtonBackground.setButtonBackground(topRequestButton);
        topRequestButton.addActionListener(new USSDButtonActionListener());
        topBalanceInputPanel.add(topBalanceLabel);
        topBalanceInputPanel.add(topSubPhoneText);
        topBalanceInputPanel.add(topRequestButton);
        // A 20-pixel top inset separates the input line from the phone hint, and a 200-pixel
        // bottom inset lifts the block.
        gbc = new GridBagConstraints(0, 3, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(20, 100, 200, 0), 0, 0);
        grid.setConstraints(topBalanceInputPanel, gbc);
        topBalancePanel.add(topBalanceTitle);
        topBalancePanel.add(topBalanceContentLabel);
        topBalancePanel.add(topBalancePhoneLabel);
        topBalancePanel.add(topBalanceInputPanel);
        topBalanceInputPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        topBalancePanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        return topBalancePanel;
    }
    
    /**
     * 获得SMVIPanel
     * 
     * @return JPanel
     */
    public JPanel getSMVIPanel()
    {
        JPanel SMVIPanel = new JPanel();
        SMVIPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        SMVIPanel.setLayout(grid);
        // The HTML wrapper lets a long title wrap. The bold 14-point font and titleColor match the
        // other panel titles.
        JLabel SMVITitle = new JLabel("<html><body>" + USSDStaticVariable.lb.getUssd_Second_Tree_Node1_Title()
                + "</body></html>");
        SMVITitle.setForeground(titleColor);
        SMVITitle.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(SMVITitle, gbc);
        // A JEditorPane is used instead of a JLabel so the description can hold clickable
        // hyperlinks. It is stored in smviEditorPane.
        smviEditorPane = new JEditorPane();
        // The content type is set before setText, so the text is parsed as HTML and not shown as
        // markup.
        smviEditorPane.setContentType("text/html");
        smviEditorPane.setFont(new Font(null, Font.BOLD, 12));
        smviEditorPane.setText("<html><body>" + USSDStaticVariable.lb.getUssd_Second_Tree_Node1_Content()
                + "</body></html>");
        // JEditorPane only fires hyperlink events while it is not editable, so this line lets the
        // USSDHyperlinkListenter below receive clicks.
        smviEditorPane.setEditable(false);
        // Matches the pane's background to the panel so the description looks like plain text and
        // not an input box.
        smviEditorPane.setBackground(SMVIPanel.getBackground());
        smviEditorPane.addHyperlinkListener(new USSDHyperlinkListenter());
        gbc = new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(smviEditorPane, gbc);
        getWebPasswordButton = new JButton(USSDStaticVariable.lb.getUssd_Second_Tree_Node1_Button());
        GetButtonBackground.setButtonBackground(getWebPasswordButton);
        // A 30-pixel top inset puts space between the description and the button; 300 left and 180
        // bottom match this panel's placement.
        gbc = new GridBagConstraints(0, 2, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(30, 300, 180, 0), 0, 0);
        grid.setConstraints(getWebPasswordButton, gbc);
        getWebPasswordButton.addActionListener(new USSDButtonActionListener());
        SMVIPanel.add(SMVITitle);
        SMVIPanel.add(smviEditorPane);
        SMVIPanel.add(getWebPasswordButton);
        return SMVIPanel;
    }
    
    /**
     * 获得ppcPanel
     * 
     * @return JPanel
     */
    public JPanel getPPCPanel()
    {
        JPanel ppcPanel = new JPanel();
        ppcPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        ppcPanel.setLayout(grid);
        JLabel ppcTitle = new JLabel("<html><body>" + USSDStaticVariable.lb.getUssd_Second_Tree_Node2_Title()
                + "</body></html>");
        ppcTitle.setForeground(titleColor);
        ppcTitle.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(ppcTitle, gbc);
        // Built like the SMVI pane, but kept in a local variable, and its font is set to 14 points
        // where the other two panes use 12.
        JEditorPane ppcEditorPane = new JEditorPane();
        ppcEditorPane.setContentType("text/html");
        ppcEditorPane.setFont(new Font(null, Font.BOLD, 14));
        ppcEditorPane.setText("<html><body>" + USSDStaticVariable.lb.getUssd_Second_Tree_Node2_Content()
                + "</body></html>");
        // Read-only so its hyperlinks fire events, as in getSMVIPanel.
        ppcEditorPane.setEditable(false);
        ppcEditorPane.setBackground(ppcPanel.getBackground());
        ppcEditorPane.addHyperlinkListener(new USSDHyperlinkListenter());
        gbc = new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(ppcEditorPane, gbc);
        // Example label
        JLabel ppcExampleLabel = new JLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_Second_Tree_Node2_ExampleLabel() + "</body></html>");
        gbc = new GridBagConstraints(0, 2, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(20, 100, 0, 0), 0, 0);
        grid.setConstraints(ppcExampleLabel, gbc);
        // ppc send inpuetPanel
        JPanel ppcInputPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        ppcInputPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        JLabel ppcLabel = new JLabel(USSDStaticVariable.lb.getUssd_Second_Tree_Node2_Label());
        // Replaces the static ppcRequestText, so listeners reading it get the field in this newest
        // panel.
        ppcRequestText = new UssdTextField(15, 40);
        ppcRequestText.getDocument().addDocumentListener(new UssdUpperDocumentListener(ppcRequestText));
        // send REQUEST button
        ppcSendButton = new JButton(USSDStaticVariable.lb.getUssd_Second_Tree_Node2_Button());
        GetButtonBackground.setButtonBackground(ppcSendButton);
        ppcSendButton.addActionListener(new USSDButtonActionListener());
        ppcInputPanel.add(ppcLabel);
        ppcInputPanel.add(ppcRequestText);
        ppcInputPanel.add(ppcSendButton);
        // 100x25 is narrower than the 120x25 used by the account panels' fixed buttons.
        ppcSendButton.setPreferredSize(new Dimension(100, 25));
        // The input row goes in row 3; its 160-pixel bottom inset is smaller than in the account
        // panels because this panel has more rows above it.
        gbc = new GridBagConstraints(0, 3, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 100, 160, 0), 0, 0);
        grid.setConstraints(ppcInputPanel, gbc);
        ppcPanel.add(ppcTitle);
        ppcPanel.add(ppcEditorPane);
        ppcPanel.add(ppcExampleLabel);
        ppcPanel.add(ppcInputPanel);
        return ppcPanel;
    }
    
    /**
     * 获得sufsPanel
     * 
     * @return JPanel
     */
    public JPanel getSUFSPanel()
    {
        JPanel sufsPanel = new JPanel();
        sufsPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        sufsPanel.setLayout(grid);
        JLabel sufsTitle = new JLabel("<html><body>" + USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Title()
                + "</body></html>");
        sufsTitle.setForeground(titleColor);
        sufsTitle.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(sufsTitle, gbc);
        // Same read-only HTML pane with hyperlinks as getSMVIPanel; the pane is kept only in this
        // local variable.
        JEditorPane sufsEditorPane = new JEditorPane();
        sufsEditorPane.setContentType("text/html");
        sufsEditorPane.setFont(new Font(null, Font.BOLD, 12));
        sufsEditorPane.setText("<html><body>" + USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Content()
                + "</html></body>");
        sufsEditorPane.setEditable(false);
        sufsEditorPane.setBackground(sufsPanel.getBackground());
        sufsEditorPane.addHyperlinkListener(new USSDHyperlinkListenter());
        gbc = new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(sufsEditorPane, gbc);
        JLabel sufsExampleLabel = new JLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_Second_Tree_Node3_ExampleLabel() + "</html></body>");
        gbc = new GridBagConstraints(0, 2, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(20, 100, 0, 0), 0, 0);
        grid.setConstraints(sufsExampleLabel, gbc);
        // sufs send inpuetPanel
        JPanel sufsInputPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        sufsInputPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        JLabel sufsLabel = new JLabel(USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Label());
        // Replaces the static sufsRequestText in the same way as the other request fields.
        sufsRequestText = new UssdTextField(15, 40);
        sufsRequestText.getDocument().addDocumentListener(new UssdUpperDocumentListener(sufsRequestText));
        sufsSendButton = new JButton(USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Button());
        GetButtonBackground.setButtonBackground(sufsSendButton);
        sufsSendButton.addActionListener(new USSDButtonActionListener());
        sufsInputPanel.add(sufsLabel);
        sufsInputPanel.add(sufsRequestText);
        sufsInputPanel.add(sufsSendButton);
        sufsSendButton.setPreferredSize(new Dimension(100, 25));
        // set sufsInputPanel to sufsPanel
        gbc = new GridBagConstraints(0, 3, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 100, 120, 0), 0, 0);
        grid.setConstraints(sufsInputPanel, gbc);
        sufsPanel.add(sufsTitle);
        sufsPanel.add(sufsEditorPane);
        sufsPanel.add(sufsExampleLabel);
        sufsPanel.add(sufsInputPanel);
        return sufsPanel;
    }
    
    /**
     * 获得backPanel
     * 
     * @param titel String
     * @param message String
     * @return JPanel
     */
    public JPanel getBackPanel(String titel, String message)
    {
        // Builds a result view with titel as its heading, message in a text area, and a back
        // button that rebuilds the panel for the current tree node.
        JPanel backPanel = new JPanel();
        backPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 1, 1);
        backPanel.setLayout(grid);
        // backTreeButton is a local variable, not a field, so only the anonymous listener below
        // refers to it.
        JButton backTreeButton = new JButton(USSDStaticVariable.lb.getUssd_Tree_back_panel_button());
        backTreeButton.setPreferredSize(new Dimension(100, 25));
        GetButtonBackground.setButtonBackground(backTreeButton);
        // The listener rebuilds the page instead of reusing an earlier one. It calls the builders
        // on the shared ShowUssdTreePanel.ussdTree, not on this instance, so that instance's
        // button and text fields are replaced and the new panel has new text field instances.
        backTreeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // treeNodeName must not be null when clicked, or equals throws
                // NullPointerException; getAccountTree sets it at startup. The checks run in
                // order, so the first label that matches wins, and if no label matches, the click
                // does nothing.
                if (USSDStaticVariable.treeNodeName.equals(USSDStaticVariable.lb.getUssd_First_Tree_Node1()))
                {
                    // For example, with treeNodeName equal to the first account node label, a new
                    // IBA panel is built and set as the right component of sp.
                    ShowUssdTreePanel.sp.setRightComponent(ShowUssdTreePanel.ussdTree.getIBAJPanel());
                }
                else if (USSDStaticVariable.treeNodeName.equals(USSDStaticVariable.lb.getUssd_First_Tree_Node2()))
                {
                    ShowUssdTreePanel.sp.setRightComponent(ShowUssdTreePanel.ussdTree.getBalanceCheckPanel_1());
                }
                else if (USSDStaticVariable.treeNodeName.equals(USSDStaticVariable.lb.getUssd_First_Tree_Node3()))
                {
                    ShowUssdTreePanel.sp.setRightComponent(ShowUssdTreePanel.ussdTree.getRCAJPanel());
                }
                else if (USSDStaticVariable.treeNodeName.equals(USSDStaticVariable.lb.getUssd_First_Tree_Node4()))
                {
                    ShowUssdTreePanel.sp.setRightComponent(ShowUssdTreePanel.ussdTree.getMyNumberPanel());
                }
                else if (USSDStaticVariable.treeNodeName.equals(USSDStaticVariable.lb.getUssd_First_Tree_Node5()))
                {
                    ShowUssdTreePanel.sp.setRightComponent(ShowUssdTreePanel.ussdTree.getTopBalancePanel());
                }
                else if (USSDStaticVariable.treeNodeName.equals(USSDStaticVariable.lb.getUssd_Second_Tree_Node1()))
                {
                    ShowUssdTreePanel.sp.setRightComponent(ShowUssdTreePanel.ussdTree.getSMVIPanel());
                }
                else if (USSDStaticVariable.treeNodeName.equals(USSDStaticVariable.lb.getUssd_Second_Tree_Node2()))
                {
                    ShowUssdTreePanel.sp.setRightComponent(ShowUssdTreePanel.ussdTree.getPPCPanel());
                }
                else if (USSDStaticVariable.treeNodeName.equals(USSDStaticVariable.lb.getUssd_Second_Tree_Node3()))
                {
                    ShowUssdTreePanel.sp.setRightComponent(ShowUssdTreePanel.ussdTree.getSUFSPanel());
                }
            }
        });
        
        // titel is used as plain label text; it is not wrapped in HTML, unlike the content panel
        // titles.
        JLabel backTitle = new JLabel(titel);
        backTitle.setForeground(titleColor);
        backTitle.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(backTitle, gbc);
        // 10 rows and 3 columns is only the preferred size. With fill BOTH and 100-pixel left and
        // right insets, the layout sets the real width.
        JTextArea backTextArea = new JTextArea(10, 3);
        backTextArea.setText(message);
        // setLineWrap wraps at any character because word wrapping stays off; the area stays
        // editable by default.
        backTextArea.setLineWrap(true);
        backTextArea.setBackground(backPanel.getBackground());
        gbc = new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(10, 100, 0, 100), 1, 1);
        grid.setConstraints(backTextArea, gbc);
        // The back button goes in row 2, with a 375-pixel left inset and a 240-pixel bottom inset
        // that lift the block.
        gbc = new GridBagConstraints(0, 2, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 375, 240, 0), 1, 1);
        grid.setConstraints(backTreeButton, gbc);
        backPanel.add(backTitle);
        backPanel.add(backTextArea);
        backPanel.add(backTreeButton);
        return backPanel;
    }
}
