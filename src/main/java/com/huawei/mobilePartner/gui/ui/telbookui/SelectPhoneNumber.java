/*
 * Shows a modal dialog in which the user picks one phone number from a tree of phone book entries,
 * and hands that number back through a static field. showConfirmDialog builds the dialog. Its
 * constructor loads the phone book lists, lays out a null-layout pane holding the tree and two
 * buttons, and then blocks in setVisible until the dialog is disposed. The tree is built from
 * nested lists, where each list's first element labels a node and its later elements become
 * children; SIM entries are added when the SMS storage setting contains "SM". OK or a double-click
 * reads the selected node's text, strips the localized mobile, office or home label, and stores
 * the rest in ret, while Cancel and the window close button store an empty string.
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
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This is select phone number panel.
 */
public class SelectPhoneNumber extends JDialog {

    private static final long serialVersionUID = 1L;

    private JPanel jContentPane = null;

    public static JTextField teljComboBox = new RTLJTextField();

    private JPanel leftjPanel = null;

    private JButton canceljButton = null;

    private JButton okjButton = null;

    private JScrollPane leftjScrollPane = null;

    private JTree leftjTree = null;

    private JDialog jDialog;

    String linux = "Linux";

    /**
     * Compared by exact equality with the os.name system property to pick button positions; the
     * scroll pane check compares the same name ignoring case instead.
     */
    String mac = "Mac OS X";

    String retNumber = "";

    TelBookInfoTreeList telBook = new TelBookInfoTreeList();

    /**
     * Nested phone book lists from TelBookInfoTreeList, loaded in the constructor before
     * initialize so that getNode can build the tree from them.
     */
    List list;

    /**
     * Localized texts: the title, the button captions, the layout direction, and the three number
     * labels that getNumber strips from node text.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    AppFrame appFrame = AppFrame.getAppFrameInit();

    /**
     * Top-level list handed to setNodeValue: the string "root", then the phone book list, then the
     * SIM list when SMS storage is on the SIM. It is filled once per dialog, in addCheckNode.
     */
    List rootList = new ArrayList();

    /**
     * Result of the latest dialog. It is static so that the static showConfirmDialog can read it
     * after the instance is disposed. Every closing path writes it: OK, double-click, Cancel and
     * the window close button.
     */
    static String ret = "";

    /**
     * Creates the dialog and shows it modally.
     */
    public SelectPhoneNumber(JDialog parent) {
        super(parent);
        Tools.changeDialogAppearance(this);
        // The list must be loaded before initialize runs, because initialize shows the dialog and
        // building the tree reads this list.
        list = telBook.getTelBookInfo();
        jDialog = parent;
        initialize();

    }

    /**
     * This method initializes this
     */
    private void initialize() {
        this.setSize(380, 460);
        // Places the dialog 200 pixels right of and 80 pixels below the main application frame's
        // top-left corner.
        this.setLocation(appFrame.getAppFrameInit().getX() + 200, appFrame.getAppFrameInit().getY() +80);
        this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        this.setModal(true);
        this.setTitle(lb.getTitle_Select_Number());
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        // The dialog is modal (setModal above), so this call blocks until dispose(). Everything after
        // initialize() in the constructor runs only once the dialog has closed.
        this.setVisible(true);
    }

    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new RTLJPanel();

            // With a null layout, each child is placed only by its own setBounds, so the panel and
            // both buttons need explicit bounds.
            jContentPane.setLayout(null);
            jContentPane.add(getupjPanel(), null);
            jContentPane.add(getCanceljButton(), null);
            jContentPane.add(getOkjButton(), null);
            jContentPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        }
        return jContentPane;
    }

    private JPanel getupjPanel() {
        if (leftjPanel == null) {
            leftjPanel = new RTLJPanel();
            leftjPanel.setBounds(new Rectangle(0, 35, 375, 320));
            leftjPanel.add(getLeftjScrollPane());
            leftjPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        }
        return leftjPanel;
    }

    /**
     * This method initializes the cancel button
     * 
     * @return javax.swing.JButton
     */
    private JButton getCanceljButton() {
        if (canceljButton == null) {
            canceljButton = new JButton();
            GetButtonBackground.setButtonBackground(canceljButton);
            if (lb != null) {
                // Layout direction and platform pick one of four placements. For example,
                // left-to-right off Mac puts Cancel at x 232 and OK at x 146. Right-to-left off
                // Mac puts Cancel at x 36 and OK at x 122.
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    if (System.getProperty("os.name").equals(mac)) {
                        canceljButton.setBounds(new Rectangle(148, 386, 120, 24));
                    } else {
                        canceljButton.setBounds(new Rectangle(232, 385, 120, 24));
                    }
                } else {
                    if (System.getProperty("os.name").equals(mac)) {
                        canceljButton.setBounds(new Rectangle(122, 386, 82, 24));
                    } else {
                        canceljButton.setBounds(new Rectangle(36, 385, 82, 24));
                    }

                }
            }
            canceljButton.setText(lb.getTools_3_Cancel());
            canceljButton.setFont(Tools.setFont());
        }
        canceljButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {

                // Clearing ret keeps a number from an earlier dialog from being returned after
                // Cancel.
                ret = "";
                close();
            }
        });

        return canceljButton;
    }

    List infolist = new ArrayList();

    public List tellist = new ArrayList();

    /**
     * This method initializes the OK button
     * 
     * @return javax.swing.JButton
     */
    private JButton getOkjButton() {
        if (okjButton == null) {
            okjButton = new JButton();
            GetButtonBackground.setButtonBackground(okjButton);
            if (lb != null) {
                // Mirrors the Cancel placement. On Mac with left-to-right text, OK sits to the
                // right of Cancel (x 262 against 148).
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    if (System.getProperty("os.name").equals(mac)) {
                        okjButton.setBounds(new Rectangle(262, 385, 82, 24));
                    } else {
                        okjButton.setBounds(new Rectangle(146, 386, 82, 24));
                    }
                } else {
                    if (System.getProperty("os.name").equals(mac)) {
                        okjButton.setBounds(new Rectangle(36, 385, 82, 24));
                    } else {
                        okjButton.setBounds(new Rectangle(122, 386, 82, 24));
                    }
                }
            }
            okjButton.setText(lb.getTools_3_OK());
            okjButton.setFont(Tools.setFont());
        }

        okjButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {
                // ret is computed before dispose, so it is already set when the blocked
                // constructor returns to showConfirmDialog.
                getNumber();
                close();
            }
        });

        return okjButton;
    }

    private void close() {
        this.dispose();
    }

    /**
     * Sets ret from the selected node. The mobile, office and home labels are tried in that order,
     * and the first one found anywhere in the node text wins. The result is the text after as many
     * characters as that label has, trimmed, so the label is taken to start the text. A node
     * reading the mobile label followed by " 12345" gives "12345". Nodes with none of the labels,
     * such as a name or group node, fall back to getFirstNodeNumber.
     */
    public void getNumber() {
        TreePath selectionPath = leftjTree.getSelectionPath();
        // nothing selected: no number
        if (selectionPath == null) {
            ret = "";
            return;
        }
        String node = (selectionPath.getLastPathComponent().toString());
        if (node.indexOf(lb.getOperation_4_SmsMessage_Mobile_Num()) > -1)
            ret = ((node.substring(lb.getOperation_4_SmsMessage_Mobile_Num().length())).trim());
        else if (node.indexOf(lb.getOperation_4_SmsMessage_Office_Num()) > -1)
            ret = ((node.substring(lb.getOperation_4_SmsMessage_Office_Num().length())).trim());
        else if (node.indexOf(lb.getOperation_4_SmsMessage_Home_Num()) > -1)
            ret = ((node.substring(lb.getOperation_4_SmsMessage_Home_Num().length())).trim());
        else {
            ret = getFirstNodeNumber();
        }
    }

    /**
     * Walks the selected node's subtree breadth-first: the node itself first, then its children,
     * then grandchildren. It returns the number from the first node whose text holds any of the
     * three labels, so selecting a name node whose children are number entries yields its first
     * number child. It returns an empty string when no node in the subtree carries a label.
     * getNumber calls it only after ruling out an empty selection.
     */
    private String getFirstNodeNumber() {
        String strret = "";
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) leftjTree.getSelectionPath().getLastPathComponent();

        Enumeration em = node.breadthFirstEnumeration();
        while (em.hasMoreElements()) {
            DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) em.nextElement();
            String s = (node2.toString());
            // Within one node, the same mobile, office, home order applies as in getNumber.
            if (s.indexOf(lb.getOperation_4_SmsMessage_Mobile_Num()) > -1) {
                strret = ((s.substring(lb.getOperation_4_SmsMessage_Mobile_Num().length())).trim());
                break;
            } else if (s.indexOf(lb.getOperation_4_SmsMessage_Office_Num()) > -1) {
                strret = ((s.substring(lb.getOperation_4_SmsMessage_Office_Num().length())).trim());
                break;
            } else if (s.indexOf(lb.getOperation_4_SmsMessage_Home_Num()) > -1) {
                strret = ((s.substring(lb.getOperation_4_SmsMessage_Home_Num().length())).trim());
                break;
            }
        }

        return strret;
    }

    /**
     * This method initializes jScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getLeftjScrollPane() {
        if (leftjScrollPane == null) {
            leftjScrollPane = new RTLJScrollPane();
            // Custom scroll bar UIs are installed only off Mac and only when the custom skin is
            // not enabled; otherwise the pane keeps the look-and-feel bars.
            if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
                    && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
                JScrollBar bar3 = leftjScrollPane.getHorizontalScrollBar();
                JScrollBar bar4 = leftjScrollPane.getVerticalScrollBar();
                bar3.setUI(new VScrollBarUI());
                bar4.setUI(new HScrollBarUI());
            }
            leftjScrollPane.setViewportView(getLeftjTree());
            leftjScrollPane.setPreferredSize(new Dimension(330, 315));
        }
        return leftjScrollPane;
    }

    TreeModel treeModel = null;

    TelNode[] checkNode;

    TelNode[] rootNodes;

    /**
     * This method initializes jTree
     * 
     * @return javax.swing.JTree
     */
    private JTree getLeftjTree() {
        // Runs on every call, before the null check that guards the tree setup.
        XMLTool.setImportExport(true);
        if (leftjTree == null) {
            TreeModel treeModel = getNode();

            leftjTree = new RTLJTree();
            leftjTree.setName("leftjTree");
            leftjTree.setModel(treeModel);
            // The model's root is the synthetic "root" node and is hidden, so the first elements
            // of the top-level lists become the top visible rows. setShowsRootHandles below keeps
            // expand handles on those rows.
            leftjTree.setRootVisible(false);
            TelNode root = (TelNode) treeModel.getRoot();
            if (root.getChildCount() > 0) {
                for (Enumeration e = root.children(); e.hasMoreElements();) {
                    TelNode gropOrName = (TelNode) e.nextElement();
                    if (gropOrName.getChildCount() > 0) {
                        for (Enumeration nameOrTel = gropOrName.children(); nameOrTel.hasMoreElements();) {
                            TelNode groNode = (TelNode) nameOrTel.nextElement();
                            if (groNode.getChildCount() > 0) {
                                for (Enumeration groNameNode = groNode.children(); groNameNode.hasMoreElements();) {
                                    TelNode node = (TelNode) groNameNode.nextElement();
                                }
                            }
                        }
                    }
                }
            }

            leftjTree.setShowsRootHandles(true);
            leftjTree.setCellRenderer(new TreeRenderer());
            // Single selection gives getNumber exactly one selection path to read.
            leftjTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            leftjTree.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mouseClicked(java.awt.event.MouseEvent e) {
                    // A double-click acts like OK: it stores the number from the clicked selection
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
        // Sits outside the null check, so it runs each time this getter is called.
        AppFrame.expandTree(leftjTree, true);
        return leftjTree;
    }

    private TreeModel getNode() {
        // checkNode keeps the node array, but only element 0, the root, goes into the model.
        checkNode = addCheckNode(list);
        return new DefaultTreeModel(checkNode[0]);
    }

    /**
     * Builds rootList from the phone book list and, if enabled, the SIM list, then fills the tree
     * below rootNodes[0]. rootNodes has one slot per rootList entry, but setNodeValue assigns only
     * slot 0.
     */
    private TelNode[] addCheckNode(List telList) {
        Tools.logToControl("out",telList);
        List simList = telBook.getSimList();
        rootList.add("root");
        rootList.add(telList);
        // add the SIM card numbers when short messages are stored on the SIM
        String shortMessageMemory = DeviceDataXMlUtil.getSMSMedium("ShortMessageMemory").toString();
        // This is a substring test on the upper-cased value, so any value that contains those two
        // letters, in any case, adds the SIM entries.
        if (shortMessageMemory.toUpperCase().indexOf("SM") > -1) {
            rootList.add(simList);
        }

        rootNodes = new TelNode[rootList.size()];
        // This node is replaced later. rootList starts with the string "root", which setNodeValue
        // turns into a new rootNodes[0] before any child is added.
        rootNodes[0] = new TelNode("root");

        setNodeValue(rootList);

        return rootNodes;
    }

    /**
     * Turns nested lists into TelNodes. At each level a list's element 0 becomes the node and its
     * later elements become children: a nested list adds a subnode named by its own element 0, and
     * any other value adds a leaf. Top-level lists hang under rootNodes[0], lists nest two more
     * levels below that, and the deepest level adds every later element as a leaf. For example,
     * ["A", ["G", "x"], "y"] gives A under the root, holding G (which holds x) and y.
     */
    private void setNodeValue(List telList) {

        for (int rootIndex = 0; rootIndex < telList.size(); rootIndex++) {
            // A non-list entry is taken as the root label and replaces rootNodes[0]. Here only the
            // leading "root" string takes this path.
            if (telList.get(rootIndex) instanceof List) {
                List childNode = (List) telList.get(rootIndex);
                TelNode[] localNodes = new TelNode[childNode.size()];

                for (int localIndex = 0; localIndex < childNode.size(); localIndex++) {
                    if (localIndex == 0) {
                        localNodes[localIndex] = new TelNode(childNode.get(localIndex));
                        rootNodes[0].add(localNodes[localIndex]);

                    } else {
                        if (childNode.get(localIndex) instanceof List) {
                            List childGroupNode = (List) childNode.get(localIndex);
                            TelNode[] groupNodes = new TelNode[childGroupNode.size()];

                            for (int groupIndex = 0; groupIndex < childGroupNode.size(); groupIndex++) {
                                if (groupIndex == 0) {
                                    groupNodes[groupIndex] = new TelNode(childGroupNode.get(groupIndex));
                                    localNodes[0].add(groupNodes[groupIndex]);
                                } else {
                                    if (childGroupNode.get(groupIndex) instanceof List) {
                                        List childGroupNodeList = (List) childGroupNode.get(groupIndex);
                                        TelNode[] groupNodesTel = new TelNode[childGroupNodeList.size()];

                                        for (int groupNodesIndex = 0; groupNodesIndex < childGroupNodeList.size(); groupNodesIndex++) {
                                            if (groupNodesIndex == 0) {
                                                groupNodesTel[groupNodesIndex] = new TelNode(childGroupNodeList
                                                        .get(groupNodesIndex));
                                                groupNodes[0].add(groupNodesTel[groupNodesIndex]);
                                            } else {
                                                if (groupNodesTel[0] != null) {
                                                    groupNodesTel[0].add(new TelNode(childGroupNodeList
                                                            .get(groupNodesIndex)));
                                                }
                                            }
                                        }
                                    } else {
                                        if (groupNodes[0] != null) {
                                            groupNodes[0].add(new TelNode(childGroupNode.get(groupIndex)));
                                        }
                                    }
                                }
                            }
                        } else {
                            if (localNodes[0] != null) {
                                // The leaf attached is a new TelNode built from the node just
                                // created for the value. localNodes[localIndex] itself stays
                                // outside the tree.
                                localNodes[localIndex] = new TelNode(childNode.get(localIndex));
                                localNodes[0].add(new TelNode(localNodes[localIndex]));
                            }
                        }
                    }
                }
            } else {
                rootNodes[0] = new TelNode(telList.get(rootIndex));
            }
        }
    }

    public void moveRightTreeInfo() {

    }

    /**
     * Handles the close button: WINDOW_CLOSING clears ret and disposes the dialog without passing
     * the event on to JDialog. All other window events get the default handling.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            ret = "";
            this.dispose();
        } else {
            super.processWindowEvent(e);
        }
    }

    /**
     * Creates a separate owner dialog, then constructs the picker. Because the picker is modal and
     * shown from its constructor, the construction returns only after it closes. It then returns
     * the static ret, which is empty after Cancel, closing, or a selection with no labelled
     * number. JDialog creation throws HeadlessException when no display is available.
     */
    public static String showConfirmDialog() throws HeadlessException {
        JDialog dialog = new JDialog();
        new SelectPhoneNumber(dialog);
        return ret;
    }
}
