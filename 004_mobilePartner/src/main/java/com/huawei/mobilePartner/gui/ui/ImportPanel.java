/*
 * Shows a tree of checkable dial-up profiles and imports the checked ones. The tree has one root,
 * labeled with a localized dial-up caption, and one child per network name. The names come first
 * from the default APN source and, after Browse, from a chosen XML file. Each rebuild replaces the
 * shared nodes array and importAPNList that the OK handler later reads. On OK, checked nodes are
 * matched by name to profiles. Each profile is created, or updated after one confirmation if its
 * name already exists in the owning dialog's connection list. The option panel and main window
 * combo boxes are then refreshed before the dialog closes.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.DeleteAPN;
import com.huawei.mobilePartner.business.apn.ImportAPN;
import com.huawei.mobilePartner.business.apn.NewAPN;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * <p>Title: ImportPanel</p>
 * <p> Description: Import Panel</p>
 *
 */
public class ImportPanel extends JPanel {
	
    /*
     * log
     */
    private LogConfig log = Log.getLog(ImportPanel.class);
    private JButton cancel;
    /**
     * Owning dialog: the OK handler reads its netConnList and optionPanel, and Browse and Cancel
     * use it as parent and dispose it.
     */
    private ImportDialog dialog;
    /**
     * Profiles behind the current tree, replaced by each tree build; OK matches checked node
     * labels against this list, so it always reflects the source of the tree on screen.
     */
    private List importAPNList;
    private APNEvent apnEvent;
    private List treeSelectList;
    private ImportAPN importAPN;
    private boolean flag = false;
    private JFileChooser fileChooser = null;
    private CustomChooser customChooser = CustomChooser.getFileChooserInstance();
    private int result;
    private String filePath;
    public JTree exportTree;
    private DefaultMutableTreeNode rootNode;
    /**
     * Nodes of the current tree, element 0 being the root; rebuilt by addCheckNode and walked from
     * the root by the OK handler.
     */
    private CheckNode[] nodes = null;
    /**
     * Static, so it is shared by every panel instance. It is set while the OK handler runs, so a
     * second OK click or Enter press returns at once, and it is cleared at the end.
     */
    private static boolean chickFlag = false;    
    public String updateNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Casts to ImportDialog, so passing any other JDialog type throws ClassCastException here.
     */
    public ImportPanel(JDialog dialog) {
        this.dialog = (ImportDialog) dialog;
        initPanel();
    }

    /**
     * Builds the same panel with no owning dialog; the dialog field stays null.
     */
    public ImportPanel() {
        initPanel();
    }

    /**
     * initialize JPanel
     */
    private void initPanel() {
        // Tree area fills the center and the button row sits at the bottom.
        setLayout(new BorderLayout(1, 1));
        add(getImportPanel(), BorderLayout.CENTER);
        add(getSouthPanel(), BorderLayout.SOUTH);
    }

    /**
     * Get Import JPanel
     * @return -Import JPanel object
     */
    private JPanel getImportPanel() {
        JPanel importPanel = new JPanel();
        importPanel.setPreferredSize(new Dimension(40, 90));
        importPanel.setLayout(new BorderLayout(1, 1));
        importPanel.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                                                                                   .getDefault_border()), 1, true));

        JScrollPane treePanelScrollPane = new JScrollPane();
        JScrollBar bar3 = treePanelScrollPane.getHorizontalScrollBar();
        JScrollBar bar4 = treePanelScrollPane.getVerticalScrollBar();
        // Both bars get custom look classes; HScrollBarUI recolors thumb and track from the
        // customization settings.
        bar3.setUI(new VScrollBarUI());
        bar4.setUI(new HScrollBarUI());
        treePanelScrollPane.getViewport().add(getTree());
        treePanelScrollPane.setBorder(new LineBorder(ChangeColor.getColor(
                                                             CustomizeInit.getCustomizeBean().getDefault_border()), 1, true));
        importPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                                                                        .getNetWorkPanel_1()));
        importPanel.add(treePanelScrollPane, BorderLayout.CENTER);

        return importPanel;
    }

    /**
     * Get default APN tree.
     * @return -JTree object
     */
    private JTree getTree() {
        // The tree starts from the default APN source; Browse later swaps only the model, keeping
        // the renderer, selection mode and mouse listener set here.
        treeSelectList = new ArrayList();
        TreeModel treeModel = null;
        this.exportTree = new JTree();
        this.exportTree.getSelectionModel().setSelectionMode(TreeSelectionModel.CONTIGUOUS_TREE_SELECTION);
        this.exportTree.putClientProperty("JTree.lineStyle", "None");
        treeModel = this.getAPNDefaultTreeModel();
        this.exportTree.setModel(treeModel);
        this.exportTree.setCellRenderer(new CheckRenderer());
        // Replaces the contiguous mode set above, so one node at a time can be selected; the check
        // state is kept in each CheckNode and read by OK through isSelected.
        this.exportTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION); // only single select
        this.exportTree.putClientProperty("JTree.lineStyle", "Angled");
        this.exportTree.addMouseListener(new ImportNodeSelectionListener(this.exportTree));
        // Root handles let the user expand and collapse the root's children.
        this.exportTree.setShowsRootHandles(true);

        return this.exportTree;
    }

    /**
     * Get south panel
     * @return JPanel
     */
    private JPanel getSouthPanel() {
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                                                                   .getNetWorkPanel_1()));

        JButton brower = new JButton(lb.getTools_5_ProfileManagement_Import_Browse());
        GetButtonBackground.setButtonBackground(brower);
        UICommon.setButtonSize(brower);

        // Click brower button to get file
        brower.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // A new chooser on each click, limited to the xml filter with the accept-all
                    // filter removed, then styled by the shared CustomChooser.
                    fileChooser = new JFileChooser();
                    fileChooser.addChoosableFileFilter(new JAVAFileFilter("xml"));
                    fileChooser.setAcceptAllFileFilterUsed(false);
                    customChooser.customizeFileChooser(fileChooser);
                    TreeModel treeModel = null;
                    result = fileChooser.showOpenDialog(dialog);

                    // On cancel or error the current tree and importAPNList stay as they were; on
                    // approve both are rebuilt from the chosen file.
                    if (result == JFileChooser.APPROVE_OPTION) {
                        filePath = fileChooser.getSelectedFile().getPath();
                        treeModel = getImportTreeModel(filePath);
                        exportTree.setModel(treeModel);
                    }
                }
            });

        // Enter on the focused Browse button repeats the click handler's steps.
        brower.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        fileChooser = new JFileChooser();
                        fileChooser.addChoosableFileFilter(new JAVAFileFilter("xml"));
                        fileChooser.setAcceptAllFileFilterUsed(false);
                        customChooser.customizeFileChooser(fileChooser);
                        TreeModel treeModel = null;
                        result = fileChooser.showOpenDialog(dialog);

                        if (result == JFileChooser.APPROVE_OPTION) {
                            filePath = fileChooser.getSelectedFile().getPath();
                            treeModel = getImportTreeModel(filePath);
                            exportTree.setModel(treeModel);
                        }
                    }
                }
            });

        JButton ok = new JButton(lb.getTools_3_OK());
        GetButtonBackground.setButtonBackground(ok);
        UICommon.setButtonSize(ok);
        // Mouse clicks go through OKButtonActionListener; Enter calls ok_ActionListener directly,
        // and in both cases the static chickFlag blocks overlapping runs.
        ok.addActionListener(new OKButtonActionListener(this));
        ok.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        ok_ActionListener();
                    }
                }
            });

        cancel = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel);
        UICommon.setButtonSize(cancel);
        // Cancel closes the dialog without importing; any chosen file or checked entries are
        // dropped.
        cancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dialog.dispose();
                }
            });
        cancel.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        dialog.dispose();
                    }
                }
            });


        southPanel.add(brower);
        Tools.macButton(southPanel, ok, cancel);

        return southPanel;
    }

    /**
     * Get Import file tree
     * @param filePath
     * @return TreeModel
     */
    private TreeModel getImportTreeModel(final String filePath) {
        // Parses the chosen file; importAPNList is overwritten here, so later OK matching uses the
        // file's profiles.
        ImportAPN importAPN = new ImportAPN();
        importAPNList = importAPN.getImportAPNInfo(filePath);

        // get data
        List list = new ArrayList();
        // Element 0 is the caption that becomes the root, and network names follow in list order;
        // for example, a file with networks A and B gives [caption, A, B].
        list.add(lb.getTools_5_ProfileManagement_Import_DialupProfile());

        // add all network
        for (int i = 0; i < importAPNList.size(); i++) {
            // Only the network name becomes a node label, so two profiles sharing a name show as
            // two identical nodes.
            this.apnEvent = (APNEvent) importAPNList.get(i);
            list.add(apnEvent.getNetworkName());
        }

        // add check box components
        CheckNode[] checkNode = addCheckNode(list);

        // Create xml document model, applying to the tree
        return new DefaultTreeModel(checkNode[0]);
    }

    /**
     * Get default APN tree model.
     * @return TreeModel
     */
    private TreeModel getAPNDefaultTreeModel() {
        // Same steps as getImportTreeModel, but the profiles come from the no-argument
        // getImportAPNInfo source instead of a file.
        DefaultTreeModel defaultModel = null;
        List list = new ArrayList();
        list.add(lb.getTools_5_ProfileManagement_Import_DialupProfile());
        ImportAPN importAPN = new ImportAPN();
        importAPNList = importAPN.getImportAPNInfo();

        // get all APN information
        for (int i = 0; i < importAPNList.size(); i++) {
            this.apnEvent = (APNEvent) importAPNList.get(i);
            list.add(apnEvent.getNetworkName());

        }

        // add check box component
        CheckNode[] checkNode = addCheckNode(list);

        // create xml document module, applying to tree
        defaultModel = new DefaultTreeModel(checkNode[0]);

        return defaultModel;
    }

    /**
     * Add CheckBox node to tree
     * @param apnList
     * @return CheckNode[]
     */
    private CheckNode[] addCheckNode(List apnList) {
        // Drops the previous array so the OK handler sees only the newest tree.
        nodes = null;
        // The list always holds at least the caption, so nodes[0] exists; for example, [caption,
        // A, B] gives a root with children A and B and an array of length 3.
        nodes = new CheckNode[apnList.size()];

        for (int i = 0; i < apnList.size(); i++) {
            nodes[i] = new CheckNode(apnList.get(i));
        }

        // Starts at 1 so the root is never added to itself; the tree is only two levels deep.
        for (int i = 1; i < nodes.length; i++) {
            nodes[0].add(nodes[i]);
        }

        return nodes;
    }

    /**
     * import OK action listener
     */
    public void ok_ActionListener() {  
        if(chickFlag) {  
            return; 
        }
        chickFlag = true;  
        
        new ArrayList();
        NewAPN newAPN = new NewAPN();
        boolean nodeFlag = false;

        //the import apn information
        List apnList = new ArrayList();

        // Loop tree
        @SuppressWarnings("unchecked")
		Enumeration enumer = nodes[0].breadthFirstEnumeration();

        // Breadth-first order visits the root first, then each child in list order.
        while (enumer.hasMoreElements()) {
            CheckNode node = (CheckNode) enumer.nextElement();

            // checkbox is selected
            if (node.isSelected()) {
                // For a checked child the path is [root, child]. Starting at index 1 skips the
                // caption root, so a checked root alone adds nothing. Each checked child adds
                // every profile whose network name equals its label.
                TreeNode[] treeNodes = node.getPath();

                for (int i = 1; i < treeNodes.length; i++) {
                    for (int index = 0; index < importAPNList.size(); index++) {
                        APNEvent apnEvent = (APNEvent) importAPNList.get(index);

                        // Get node
                        if (treeNodes[i].toString().equals(apnEvent.getNetworkName())) {
                            apnList.add(apnEvent);
                        }
                    }
                }
            }
        }

        boolean showFlag = true;
        // values starts at -1, so no existing profile is updated unless the confirmation returns
        // 0.
        DeleteAPN deleteAPN = new DeleteAPN();
        int values = -1;

        // A profile with no name match in the dialog's connection list is created; a match marks
        // it for update instead.
        for (int indexImport = 0; indexImport < apnList.size(); indexImport++) {
            boolean updateFlag = false;
            APNEvent apnImportEvent = (APNEvent) apnList.get(indexImport);

            // loop apn to check network name is conflict
            for (int apnIndex = 0; apnIndex < this.dialog.netConnList.size(); apnIndex++) {
                APNEvent apnEvent = (APNEvent) this.dialog.netConnList.get(apnIndex);

                // Names are compared exactly with equals, so any difference in case or spacing
                // makes the profile count as new.
                if (apnImportEvent.getNetworkName().toString().equals(apnEvent.getNetworkName()
                                                                                  .toString())) {
                    // to update
                    updateFlag = true;

                    break;
                }
            }

            if (!updateFlag) {
                newAPN.createAPN(apnImportEvent);
            } else {
                // showFlag limits the prompt to the first conflict; that one answer then applies
                // to every later conflicting profile in this run.
                if (showFlag) {
                	if (CommServerThread.currentSystem.equals("Linux")) {
                    	Object[] obj = new Object[] {
                        		lb.getTools_3_OK(),lb.getTools_3_Cancel()
                        };
                        String message = lb.getTools_5_profile_exists();
                        String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
                        // Option type 0; only an answer of 0 leads to the update below.
                        values = JUTPSOptionDialog.showConfirmDialog(dialog, message, title, 0);
                        showFlag = false;
                    } else {
                    	Object[] obj = new Object[] {
                        		lb.getTools_3_OK(),lb.getTools_3_Cancel()
                        };
                        String message = lb.getTools_5_profile_exists();
                        String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
                        values = JUTPSOptionDialog.showConfirmDialog(dialog, message, title, 0);
                        showFlag = false;
                    }
                }

                if (values == 0) {
                    // The 17 fields go in a fixed order: name, type, read-only, device, user,
                    // password, phone, APN flag, APN, CHAP, PAP, IP, two DNS, two WINS, IMSI.
                    // Booleans are turned into strings by APNEvent.booleanToString. updateAPNNode
                    // receives them with the network name as key.
                    String[] advanceApn = new String[] {
                            apnImportEvent.getNetworkName(),
                            apnImportEvent.getProfType(),
                            APNEvent.booleanToString(apnImportEvent.isReadOnly()),
                            apnImportEvent.getDevice(), apnImportEvent.getUsername(),
                            apnImportEvent.getPassword(), apnImportEvent.getPhoneNumber(),
                            APNEvent.booleanToString(apnImportEvent.isApnFlag()),
                            apnImportEvent.getApn(),
                            APNEvent.booleanToString(apnImportEvent.isChap()),
                            APNEvent.booleanToString(apnImportEvent.isPap()), apnImportEvent.getIp(),
                            apnImportEvent.getDnsPreferred(), apnImportEvent.getDnsStandby(),
                            apnImportEvent.getWinsPreferred(), apnImportEvent.getWinsStandby(),
                            apnImportEvent.getImsi()
                        };

                    deleteAPN.updateAPNNode(apnImportEvent.getNetworkName(), advanceApn);
                }
            }
        }

        // Apply advance select apn to connect panel
        if (this.dialog.optionPanel.box != null) {
            // A fresh AModel is built from the option panel so its combo box lists the profiles
            // just created or updated.
            ComboBoxModel mode = this.dialog.optionPanel.new AModel();
            this.dialog.optionPanel.box.setModel(mode);

            // For example, with number 2 and four items index 2 is selected; with two items the
            // selection is left as the new model sets it.
            if (this.dialog.optionPanel.box.getItemCount() > OptionPanel.number) { //after add apn, select new apn item
                this.dialog.optionPanel.box.setSelectedIndex(OptionPanel.number);
            }
            
            this.dialog.optionPanel.setAPNInit();
            this.dialog.optionPanel.box.setEditable(false);
        }
        
        // update connection combo box in app frame
        try {
        	// The main window refresh is inside try, so a failure there is only logged and the
        	// flag reset and dispose below still run.
        	AppFrame appFrame = AppFrame.getAppFrameInit();
    		if (appFrame.connComboBox != null) {
    			appFrame.connComboBox.setModel(appFrame.new AModel());
    			// Unlike the option panel check, this also needs number above 0. Selection is
    			// bracketed by configSelectFlagTrue and configSelectFlagFalse, and the catch also
    			// calls configSelectFlagFalse so the flag is not left set after an exception.
    			if (appFrame.connComboBox.getItemCount() > AppFrame.number && AppFrame.number > 0) {
    				Tools.configSelectFlagTrue();
    				appFrame.connComboBox.setSelectedIndex(AppFrame.number);
    				Tools.configSelectFlagFalse();
    			}
    			// The connect button and menu item are enabled, then the button is restyled so its
    			// enabled colors and hover listener apply.
    			appFrame.connButton.setEnabled(true);
    			appFrame.connctMenuItem.setEnabled(true);
    			appFrame.connComboBox.setEditable(false);
    			GetButtonBackground.setButtonBackground(appFrame.connButton);
    		}
        }catch(Exception ex) {
        	Tools.configSelectFlagFalse();
        	log.debug("connection manager panel : " + ex.toString());
        }
        // Cleared before dispose so a later import dialog can run OK again, since the flag is
        // static.
        chickFlag = false;
        this.dialog.dispose();
    }
}
