/*
 * Builds the Swing pieces of a USSD screen: two navigation trees filled with localized labels from
 * USSDStaticVariable.lb, a white left-hand column that stacks them, one right-hand content panel
 * per tree node, and a result panel with a back button. Both trees are built by field initializers
 * when an instance is created, and building the first one writes its preselected node name into
 * USSDStaticVariable.treeNodeName. Each content builder creates new components on every call. It
 * stores its buttons in instance fields and its input fields in static fields, so those fields
 * point at the most recently built panel of each kind. Clicks go to USSDButtonActionListener and
 * USSDHyperlinkListenter instances. The back button reads treeNodeName, rebuilds the matching
 * panel through ShowUssdTreePanel.ussdTree and places it in ShowUssdTreePanel.sp.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTree;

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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

/**
 * An instance is not itself a component: it holds the two trees and hands out panels on demand,
 * and nothing is cached, so each call to a builder produces a separate panel with its own buttons
 * and listeners.
 */
public class USSDTreeJPanel
{
    
    /**
     * Initialized first at construction, because field initializers run in declaration order;
     * titleColor is still null at this point, which is harmless because getAccountTree does not
     * read it.
     */
    public JTree accountTree = getAccountTree();
    
    /**
     * Built second; unlike the account tree it gets no preselected row and no color overrides on
     * its renderer.
     */
    public JTree servicesTree = getServicesTree();
    
    public JTree ussdTree;
    
    /**
     * Static, so a single field is shared by every instance; each call to getRCAJPanel replaces it
     * with a new field, and an earlier field with its typed text is then no longer reachable
     * through this name.
     */
    public static UssdTextField activateRCAText;
    
    /**
     * Replaced on each getTopBalancePanel call in the same way as activateRCAText.
     */
    public static UssdTextField topSubPhoneText;
    
    /**
     * Replaced on each getPPCPanel call.
     */
    public static UssdTextField ppcRequestText;
    
    /**
     * Replaced on each getSUFSPanel call.
     */
    public static UssdTextField sufsRequestText;
    
    /**
     * Each button field is reassigned by its panel builder on every call, so it holds the button
     * of the latest panel of that kind and stays null until that builder has run once.
     */
    public JButton activateIBAButton;
    
    public JButton checkBalanceButton;
    
    public JButton activateRCAButton;
    
    public JButton topRequestButton;
    
    public JButton getWebPasswordButton;
    
    public JButton ppcSendButton;
    
    public JButton sufsSendButton;
    
    public JButton getNumberButton;
    
    /**
     * Assigned by getSMVIPanel; the PPC and SUFS panels keep their editor panes in local
     * variables, so only this one is reachable from outside.
     */
    public JEditorPane smviEditorPane;
    
    /**
     * Resolved once per instance from the theme setting and applied to every title label built by
     * this class.
     */
    private Color titleColor = ChangeColor.getColor(USSDStaticVariable.cb.getTitle_Foreground_Color());
    
    /**
     * Get account management tree 
     * 
     */
    public JTree getAccountTree()
    {
        // The root and five children are inserted at index getChildCount(), which always appends,
        // so the children appear in the same order as the five label getters are called.
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Root());
        DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Node1());
        treeModel.insertNodeInto(node, rootNode, rootNode.getChildCount());
        node = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Node2());
        treeModel.insertNodeInto(node, rootNode, rootNode.getChildCount());
        node = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Node3());
        treeModel.insertNodeInto(node, rootNode, rootNode.getChildCount());
        node = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Node4());
        treeModel.insertNodeInto(node, rootNode, rootNode.getChildCount());
        node = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_First_Tree_Node5());
        treeModel.insertNodeInto(node, rootNode, rootNode.getChildCount());
        // The tree is created only after all nodes exist, so under JTree's default handling the
        // root starts expanded with its five children as rows 1 to 5.
        JTree tree = new RTLJTree(treeModel);
        tree.setCellRenderer(new MyRenderer());
        
        // Row 0 is the root, so row 1 selects the first child; the next line depends on this row
        // existing, because getSelectionPath() returns null when nothing is selected.
        tree.setSelectionRow(1);
        
        // Seeds the shared node name with the preselected child's label, so treeNodeName already
        // names an account node as soon as an instance exists and the back button in getBackPanel
        // has a target.
        USSDStaticVariable.treeNodeName = tree.getSelectionPath().getLastPathComponent().toString();
        // The cast requires MyRenderer to be a DefaultTreeCellRenderer subclass, otherwise a
        // ClassCastException is thrown; the colors set on it affect only the account tree, because
        // the services tree has its own renderer instance.
        DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) tree.getCellRenderer();
        cell.setBackgroundSelectionColor(ChangeColor.getColor(USSDStaticVariable.cb.getTree_ChooseBackground()));
        // Unselected rows show black text on white, and the selected row shows white text on the
        // theme's selection color.
        cell.setBackgroundNonSelectionColor(Color.WHITE);
        cell.setTextNonSelectionColor(Color.BLACK);
        cell.setTextSelectionColor(Color.WHITE);
        return tree;
    }
    
    /**
     * Get the services tree
     * 
     */
    public JTree getServicesTree()
    {
        // Same append pattern as the account tree, here with a root and three children.
        DefaultMutableTreeNode sericesNode = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_Second_Tree_Root());
        DefaultTreeModel treeModel = new DefaultTreeModel(sericesNode);
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_Second_Tree_Node1());
        treeModel.insertNodeInto(node, sericesNode, sericesNode.getChildCount());
        node = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_Second_Tree_Node2());
        treeModel.insertNodeInto(node, sericesNode, sericesNode.getChildCount());
        node = new DefaultMutableTreeNode(USSDStaticVariable.lb.getUssd_Second_Tree_Node3());
        treeModel.insertNodeInto(node, sericesNode, sericesNode.getChildCount());
        
        // No row is selected here, so the services tree starts with nothing highlighted.
        JTree tree = new RTLJTree(treeModel);
        tree.setCellRenderer(new MyRenderer());
        return tree;
    }
    
    /**
     * USSD tree function panel
     * 
     */
    public JPanel getTreeJpanel()
    {
        // The scroll pane is added at NORTH, so the trees keep their preferred height instead of
        // being stretched to the full height of this panel.
        JPanel treePanel = new RTLJPanel(new BorderLayout());
        GridBagLayout grid = new GridBagLayout();
        // Weights of 1.0 with fill BOTH let each tree wrapper grow with its grid cell, and the
        // 20-pixel top inset puts space above each tree.
        GridBagConstraints c = new GridBagConstraints(0, 0, 3, 3, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(20, 0, 0, 0), 0, 0);
        treePanel.setBackground(Color.WHITE);
        
        JPanel tree1Panel = new RTLJPanel();
        tree1Panel.setBackground(Color.WHITE);
        tree1Panel.add(accountTree);
        JPanel tree2Panel = new RTLJPanel();
        tree2Panel.setBackground(Color.WHITE);
        tree2Panel.add(servicesTree);
        
        // GridBagLayout.setConstraints stores a copy of c, so assigning a new object to c
        // afterwards leaves tree1Panel's constraints unchanged; every builder below relies on this
        // when it reuses c.
        grid.setConstraints(tree1Panel, c);
        c = new GridBagConstraints(0, 1, 3, 3, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(20, 0, 0, 0), 0, 0);
        grid.setConstraints(tree2Panel, c);
        JPanel p = new RTLJPanel(grid);
        p.add(tree1Panel);
        p.add(tree2Panel);
        p.setBorder(new EmptyBorder(0, 0, 0, 0));
        p.setBackground(Color.WHITE);
        
        // Because both scrollbar policies are set to NEVER below, the scroll pane only frames p
        // and clips whatever does not fit in its viewport.
        JScrollPane scrollPane = new RTLJScrollPane(p);
        scrollPane.setBackground(Color.WHITE);
        scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        
        treePanel.setBackground(Color.WHITE);
        
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        treePanel.add(scrollPane, BorderLayout.NORTH);
        // Frames the whole tree column with a one-pixel line in the theme's default border color.
        treePanel.setBorder(BorderFactory.createLineBorder(
                ChangeColor.getColor(USSDStaticVariable.cb.getDefault_border()), 1)); // Set the border
        return treePanel;
    }
    
    /**
     * Inquiry of IBA
     * 
     */
    public JPanel getIBAJPanel()
    {
        
        // Title goes at row 0, HTML content at row 1 and the button at gridy 3; row 2 holds no
        // component and so takes no height, which places the button directly under the content.
        GridBagLayout grid = new GridBagLayout();
        // The 100-pixel left inset indents the title, and every content panel in this class uses
        // the same indent for its title.
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 1, 1);
        JPanel p = new RTLJPanel(grid);
        
        activateIBAButton = new JButton(USSDStaticVariable.lb.getUssd_First_Tree_Node1_Button());
        // A fixed 120x25 preferred size keeps the button width independent of the length of the
        // localized label.
        activateIBAButton.setPreferredSize(new Dimension(120, 25));
        GetButtonBackground.setButtonBackground(activateIBAButton);
        // Each panel build attaches a new USSDButtonActionListener instance, so the listener is
        // not shared between rebuilt panels.
        activateIBAButton.addActionListener(new USSDButtonActionListener());
        
        JLabel titleLabel = new RTLJLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node1_Title());
        titleLabel.setForeground(titleColor);
        titleLabel.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(titleLabel, c);
        // Wrapping the text in html and body tags makes the JLabel render it as HTML, which lets
        // long localized text wrap within the cell instead of running on one line.
        JLabel contentLabel = new RTLJLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node1_Content() + "</body></html>");
        c = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 100, 0, 0), 1, 1);
        grid.setConstraints(contentLabel, c);
        
        // Fill NONE keeps the button at its preferred size; the 350-pixel left inset shifts it to
        // the right, and the 220-pixel bottom inset reserves space below it so the text stays near
        // the top.
        c = new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 350, 220, 0), 1, 1);
        grid.setConstraints(activateIBAButton, c);
        p.add(titleLabel);
        p.add(contentLabel);
        p.add(activateIBAButton);
        
        // The theme background is applied to the panel only; the labels and button sit on it.
        p.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        return p;
        
    }
    
    /**
     * Built like getIBAJPanel but from the fourth account node's labels; the background is set
     * first and the layout is installed with setLayout after construction, which gives the same
     * result as passing it to the constructor.
     */
    public JPanel getMyNumberPanel()
    {
        JPanel myNumberPanel = new RTLJPanel();
        myNumberPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 1, 1);
        myNumberPanel.setLayout(grid);
        
        getNumberButton = new JButton(USSDStaticVariable.lb.getUssd_First_Tree_Node4_Button());
        getNumberButton.setPreferredSize(new Dimension(120, 25));
        GetButtonBackground.setButtonBackground(getNumberButton);
        getNumberButton.addActionListener(new USSDButtonActionListener());
        JLabel title = new RTLJLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node4_Title());
        title.setForeground(titleColor);
        title.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(title, c);
        JLabel content = new RTLJLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node4_Content() + "</body></html>");
        c = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 100, 0, 0), 1, 1);
        grid.setConstraints(content, c);
        // The button sits 320 pixels in from the left with 250 pixels reserved below it.
        c = new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 320, 250, 0), 1, 1);
        grid.setConstraints(getNumberButton, c);
        myNumberPanel.add(title);
        myNumberPanel.add(content);
        myNumberPanel.add(getNumberButton);
        return myNumberPanel;
    }
    
    /**
     * Enquire the balance panel
     * 
     */
    public JPanel getBalanceCheckPanel_1()
    {
        
        // Laid out like the IBA panel but with zero internal padding, and with the button at gridy
        // 2 directly under the content.
        JPanel balancePanel = new RTLJPanel();
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        balancePanel.setLayout(grid);
        JLabel titleLabel = new RTLJLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node2_Title());
        titleLabel.setForeground(titleColor);
        titleLabel.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(titleLabel, c);
        JLabel contentLabel = new RTLJLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node2_Content() + "</body></html>");
        // The 20-pixel bottom inset separates the content text from the button below it.
        c = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 100, 20, 0), 0, 0);
        grid.setConstraints(contentLabel, c);
        /* ------Check the balance button--------- */
        checkBalanceButton = new JButton(USSDStaticVariable.lb.getUssd_First_Tree_Node2_Button());
        // No preferred size is set, so unlike the IBA and number buttons this one is sized by its
        // localized label.
        GetButtonBackground.setButtonBackground(checkBalanceButton);
        // A 300-pixel left inset and a 260-pixel bottom inset position the button and keep the
        // text near the top.
        c = new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 300, 260, 0), 0, 0);
        grid.setConstraints(checkBalanceButton, c);
        checkBalanceButton.addActionListener(new USSDButtonActionListener());
        
        balancePanel.add(titleLabel);
        balancePanel.add(contentLabel);
        balancePanel.add(checkBalanceButton);
        balancePanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        return balancePanel;
    }
    
    /**
     * Active RCA panel
     * 
     */
    public JPanel getRCAJPanel()
    {
        // Title, content, then a left-aligned FlowLayout row holding a label, the input field and
        // the button; that whole row occupies one grid cell at gridy 2.
        JPanel rcaPanel = new RTLJPanel();
        
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        rcaPanel.setLayout(grid);
        JLabel titleLabel = new RTLJLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node3_Title());
        titleLabel.setForeground(titleColor);
        titleLabel.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(titleLabel, c);
        
        JLabel contentLabel = new RTLJLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node3_Content() + "</body></html>");
        c = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(contentLabel, c);
        /* ------Active RCA number input text box-------- */
        JLabel label = new RTLJLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node3_Label());
        // Assigning the static field here makes the new field the one that any code reading
        // activateRCAText sees from now on.
        activateRCAText = new UssdTextField(15, 40);
        // The listener is given the same field whose document it watches, and it is attached right
        // after creation, before the field is shown, so it sees all typed input.
        activateRCAText.getDocument().addDocumentListener(
                new UssdUpperDocumentListener(activateRCAText));
        activateRCAButton = new JButton(USSDStaticVariable.lb.getUssd_First_Tree_Node3_Button());
        GetButtonBackground.setButtonBackground(activateRCAButton);
        activateRCAButton.addActionListener(new USSDButtonActionListener());
        JPanel p = new RTLJPanel(new FlowLayout(FlowLayout.LEFT));
        p.add(label);
        p.add(activateRCAText);
        p.add(activateRCAButton);
        // Setting the preferred size after the button has been added still takes effect, because
        // FlowLayout reads it when the row is laid out.
        activateRCAButton.setPreferredSize(new Dimension(120, 25));
        // The 20-pixel top inset separates the input row from the content, and the 200-pixel
        // bottom inset keeps the panel's contents near the top.
        c = new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(20, 100, 200, 0), 0, 0);
        grid.setConstraints(p, c);
        rcaPanel.add(titleLabel);
        rcaPanel.add(contentLabel);
        rcaPanel.add(p);
        // The flow row gets the theme background as well, so it does not show its own background
        // inside the panel.
        p.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        rcaPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        return rcaPanel;
    }
    
    /**
     * Top-up balance panel
     * 
     */
    public JPanel getTopBalancePanel()
    {
        // Top-up panel: title, HTML content, and a flow row with the phone label, input field and
        // request button.
        JPanel topBalancePanel = new RTLJPanel();
        
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        topBalancePanel.setLayout(grid);
        JLabel titleLabel = new RTLJLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node5_Title());
        titleLabel.setForeground(titleColor);
        titleLabel.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(titleLabel, c);
        
        JLabel contentLabel = new RTLJLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node5_Content() + "</body><html>");
        c = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(contentLabel, c);
        
        JLabel phoneNumberLabel = new RTLJLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_First_Tree_Node5_Phone() + "</body></html>");
        c = new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(phoneNumberLabel, c);
        
        JPanel p = new RTLJPanel(new FlowLayout(FlowLayout.LEFT));
        
        // m-top-up my phone number input text box
        JLabel subPhoneLabel = new RTLJLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node5_Label());
        topSubPhoneText = new UssdTextField(15, 40);
        // Same wiring as the RCA field: the listener is bound to topSubPhoneText and attached
        // before the panel is shown.
        topSubPhoneText.getDocument().addDocumentListener(
                new UssdUpperDocumentListener(topSubPhoneText));
        topRequestButton = new JButton(USSDStaticVariable.lb.getUssd_First_Tree_Node5_Button());
        GetButtonBackground.setButtonBackground(topRequestButton);
        topRequestButton.addActionListener(new USSDButtonActionListener());
        p.add(subPhoneLabel);
        p.add(topSubPhoneText);
        p.add(topRequestButton);
        
        // The flow row with the field and button sits 20 pixels below the content with 200 pixels
        // reserved below it.
        c = new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(20, 100, 200, 0), 0, 0);
        grid.setConstraints(p, c);
        topBalancePanel.add(titleLabel);
        topBalancePanel.add(contentLabel);
        topBalancePanel.add(p);
        p.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        // Both the flow row and the outer panel use the theme background, matching the RCA panel.
        topBalancePanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        return topBalancePanel;
    }
    
    /**
     * Uses a JEditorPane instead of a label for the content so that its HTML can contain
     * hyperlinks, which are handed to a USSDHyperlinkListenter.
     */
    public JPanel getSMVIPanel()
    {
        JPanel smviPanel = new RTLJPanel();
        // The background must be set here, before the editor pane copies it further down; setting
        // it later would leave the pane on the panel's earlier color.
        smviPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        smviPanel.setLayout(grid);
        // The title is also wrapped in HTML, so a long localized title can wrap, unlike the plain
        // titles of the account panels.
        JLabel titleLabel = new RTLJLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_Second_Tree_Node1_Title()
                + "</body></html>");
        titleLabel.setForeground(titleColor);
        titleLabel.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(titleLabel, c);
        smviEditorPane = new JEditorPane();
        // The content type must be set before setText so that the string is parsed as HTML rather
        // than shown as literal tags.
        smviEditorPane.setContentType("text/html");
        smviEditorPane.setFont(new Font(null, Font.BOLD, 12));
        smviEditorPane.setText("<html><body>"
                + USSDStaticVariable.lb.getUssd_Second_Tree_Node1_Content()
                + "</body></html>");
        // A JEditorPane reports link clicks to hyperlink listeners only when it is not editable;
        // an editable pane would let the user edit the text instead.
        smviEditorPane.setEditable(false);
        smviEditorPane.setBackground(smviPanel.getBackground());
        smviEditorPane.addHyperlinkListener(new USSDHyperlinkListenter());
        c = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(smviEditorPane, c);
        getWebPasswordButton = new JButton(USSDStaticVariable.lb.getUssd_Second_Tree_Node1_Button());
        GetButtonBackground.setButtonBackground(getWebPasswordButton);
        // A 30-pixel top inset sets the button apart from the content, and a 180-pixel bottom
        // inset keeps the block near the top.
        c = new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(30, 300, 180, 0), 0, 0);
        grid.setConstraints(getWebPasswordButton, c);
        getWebPasswordButton.addActionListener(new USSDButtonActionListener());
        
        smviPanel.add(titleLabel);
        smviPanel.add(smviEditorPane);
        smviPanel.add(getWebPasswordButton);
        return smviPanel;
        
    }
    
    /**
     * The service panel
     * 
     */
    public JPanel getPPCPanel()
    {
        // Same structure as the SMVI panel, plus an example label at row 2 and an input row at row
        // 3; the editor pane stays local, so only the text field and send button are reachable
        // through fields.
        JPanel ppcPanel = new RTLJPanel();
        ppcPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        ppcPanel.setLayout(grid);
        JLabel titleLabel = new RTLJLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_Second_Tree_Node2_Title()
                + "</body></html>");
        titleLabel.setForeground(titleColor);
        titleLabel.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(titleLabel, c);
        JEditorPane ppcEditorPane = new JEditorPane();
        ppcEditorPane.setContentType("text/html");
        ppcEditorPane.setFont(new Font(null, Font.BOLD, 14));
        ppcEditorPane.setText("<html><body>"
                + USSDStaticVariable.lb.getUssd_Second_Tree_Node2_Content()
                + "</body></html>");
        ppcEditorPane.setEditable(false);
        // The pane copies the panel background set a few lines above, so it blends into the panel.
        ppcEditorPane.setBackground(ppcPanel.getBackground());
        ppcEditorPane.addHyperlinkListener(new USSDHyperlinkListenter());
        
        c = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(ppcEditorPane, c);
        // The example text is a separate HTML label between the content and the input row, with 20
        // pixels above it.
        JLabel exampleLabel = new RTLJLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_Second_Tree_Node2_ExampleLabel()
                + "</body></html>");
        c = new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(20, 100, 0, 0), 0, 0);
        grid.setConstraints(exampleLabel, c);
        JPanel p = new RTLJPanel(new FlowLayout(FlowLayout.LEFT));
        p.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        // Payment service text entry box
        JLabel label = new RTLJLabel(USSDStaticVariable.lb.getUssd_Second_Tree_Node2_Label());
        ppcRequestText = new UssdTextField(15, 40);
        // The listener is bound to the same ppcRequestText field whose document it watches.
        ppcRequestText.getDocument().addDocumentListener(
                new UssdUpperDocumentListener(ppcRequestText));
        ppcSendButton = new JButton(USSDStaticVariable.lb.getUssd_Second_Tree_Node2_Button());
        GetButtonBackground.setButtonBackground(ppcSendButton);
        ppcSendButton.addActionListener(new USSDButtonActionListener());
        p.add(label);
        p.add(ppcRequestText);
        p.add(ppcSendButton);
        // The send buttons of the services panels are 100 pixels wide, narrower than the 120-pixel
        // buttons of the account panels.
        ppcSendButton.setPreferredSize(new Dimension(100, 25));
        // The 160-pixel bottom inset below the input row keeps the panel's contents toward the
        // top.
        c = new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 160, 0), 0, 0);
        grid.setConstraints(p, c);
        
        ppcPanel.add(titleLabel);
        ppcPanel.add(ppcEditorPane);
        ppcPanel.add(exampleLabel);
        ppcPanel.add(p);
        return ppcPanel;
        
    }
    
    /**
     * Service of waiting panel
     * 
     */
    public JPanel getSUFSPanel()
    {
        // Mirrors getPPCPanel, using the third services node's labels and a 120-pixel bottom inset
        // under the input row.
        JPanel sufsPanel = new RTLJPanel();
        sufsPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0);
        sufsPanel.setLayout(grid);
        JLabel titleLabel = new RTLJLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Title()
                + "</body></html>");
        titleLabel.setForeground(titleColor);
        titleLabel.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(titleLabel, c);
        // Take the contents of the label
        JEditorPane sufsEditorPane = new JEditorPane();
        sufsEditorPane.setContentType("text/html");
        sufsEditorPane.setFont(new Font(null, Font.BOLD, 12));
        sufsEditorPane.setText("<html><body>"
                + USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Content()
                + "</html></body>");
        sufsEditorPane.setEditable(false);
        // Copies the background already set on sufsPanel above, so the pane blends into the panel.
        sufsEditorPane.setBackground(sufsPanel.getBackground());
        sufsEditorPane.addHyperlinkListener(new USSDHyperlinkListenter());
        c = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 100, 0, 0), 0, 0);
        grid.setConstraints(sufsEditorPane, c);
        JLabel exampleLabel = new RTLJLabel("<html><body>"
                + USSDStaticVariable.lb.getUssd_Second_Tree_Node3_ExampleLabel()
                + "</html></body>");
        c = new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(20, 100, 0, 0), 0, 0);
        grid.setConstraints(exampleLabel, c);
        JPanel p = new RTLJPanel(new FlowLayout(FlowLayout.LEFT));
        p.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        // m-top-up services of input text box
        JLabel label = new RTLJLabel(USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Label());
        sufsRequestText = new UssdTextField(15, 40);
        // As in the other input panels, the listener is bound to the same field it watches and is
        // attached before the field is shown.
        sufsRequestText.getDocument().addDocumentListener(
                new UssdUpperDocumentListener(sufsRequestText));
        sufsSendButton = new JButton(USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Button());
        GetButtonBackground.setButtonBackground(sufsSendButton);
        sufsSendButton.addActionListener(new USSDButtonActionListener());
        p.add(label);
        p.add(sufsRequestText);
        p.add(sufsSendButton);
        sufsSendButton.setPreferredSize(new Dimension(100, 25));
        // The input row is placed at gridy 3, after the example label, with 120 pixels reserved
        // below it.
        c = new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 120, 0), 0, 0);
        grid.setConstraints(p, c);
        sufsPanel.add(titleLabel);
        sufsPanel.add(sufsEditorPane);
        sufsPanel.add(exampleLabel);
        sufsPanel.add(p);
        return sufsPanel;
    }
    
    /**
     * Builds a result view from a caller-supplied title and message, plus a back button that
     * rebuilds the panel for the node that treeNodeName names at the moment the button is clicked.
     */
    public JPanel getBackPanel(String titel, String message)
    {
        JPanel backPanel = new RTLJPanel();
        backPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 1, 1);
        backPanel.setLayout(grid);
        // The back button is created anew for each result panel and is not stored in a field.
        JButton backButton = new JButton(USSDStaticVariable.lb.getUssd_Tree_back_panel_button());
        backButton.setPreferredSize(new Dimension(100, 25));
        GetButtonBackground.setButtonBackground(backButton);
        
        // The listener reads USSDStaticVariable.treeNodeName when the button is clicked, not when
        // the panel is built, so it follows any change to the shared name made in between.
        backButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                
                // Tests the eight node labels in turn, and the first match wins; if two labels
                // were the same string, the earlier branch would be taken, and a name matching
                // none of them leaves the view unchanged. equals is called on treeNodeName, so
                // that name must be non-null.
                if (USSDStaticVariable.treeNodeName.equals(USSDStaticVariable.lb.getUssd_First_Tree_Node1()))
                {
                    // Panels are rebuilt through the shared ShowUssdTreePanel.ussdTree rather than
                    // this instance, and rebuilding creates new text fields and reassigns the
                    // static fields, so the fields shown after going back are new objects.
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
        
        // The title is used as plain label text, without an HTML wrapper, so it is shown on a
        // single line.
        JLabel titleLabel = new RTLJLabel(titel);
        titleLabel.setForeground(titleColor);
        titleLabel.setFont(new Font(null, Font.BOLD, 14));
        grid.setConstraints(titleLabel, c);
        // The message goes into a text area rather than a label so that setLineWrap can wrap plain
        // text to the available width without HTML markup.
        JTextArea contentTextArea = new RTLJTextArea(10, 3);
        contentTextArea.setText(message);
        contentTextArea.setLineWrap(true);
        // Copies the panel background, which was set at the top of this method, so the text area
        // blends into the panel.
        contentTextArea.setBackground(backPanel.getBackground());
        // Fill BOTH with 100-pixel left and right insets stretches the text area across the panel
        // between equal margins.
        c = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(10, 100, 0, 100), 1, 1);
        grid.setConstraints(contentTextArea, c);
        // The back button keeps its 100x25 preferred size; it sits 375 pixels in from the left
        // with 240 pixels reserved below it.
        c = new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 375, 240, 0), 1, 1);
        grid.setConstraints(backButton, c);
        backPanel.add(titleLabel);
        backPanel.add(contentTextArea);
        backPanel.add(backButton);
        return backPanel;
    }
    
}
