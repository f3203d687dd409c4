/*
 * Fills an import dialog with a one-level tree of dial-up profiles under a localized root label,
 * plus Browse, OK and Cancel buttons. The tree starts from ImportAPN's default profile list and is
 * rebuilt whenever the user browses to an XML file. Each rebuild replaces importAPNList and nodes,
 * and OK reads both, so OK always acts on the tree built most recently. OK matches checked nodes
 * to loaded profiles by trimmed name. Profiles missing from the dialog's netConnList are created;
 * existing ones are overwritten only after a single confirmation. OK then refreshes the option
 * panel's and main frame's combo boxes and disposes the dialog.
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
import com.huawei.mobilePartner.gui.ui.rtl.RTLJFileChooser;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTree;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * ImportPanel contains a tree and a button panel.
 * 
 * 
 */
public class ImportPanel extends RTLJPanel
{
    /**
     * log.
     */
    private LogConfig log = Log.getLog(ImportPanel.class);
    
    /**
     * cancel.
     */
    private JButton cancel;
    
    /**
     * dialog ImportDialog.
     */
    private ImportDialog dialog;
    
    /**
     * importAPNList List
     */
    private List importAPNList;
    
    /**
     * apnEvent APNEvent
     */
    private APNEvent apnEvent;
    
    /**
     * treeSelectList List
     */
    private List treeSelectList;
    
    /**
     * importAPN ImportAPN
     */
    private ImportAPN importAPN;
    
    /**
     * flag boolean
     */
    private boolean flag = false;
    
    /**
     * file chooser
     */
    private JFileChooser fileChooser = null;
    
    /**
     * result
     */
    private int result;
    
    /**
     * filePath
     */
    private String filePath;
    
    /** the tree */
    public JTree exportTree;
    
    /**
     * rootNode
     */
    private DefaultMutableTreeNode rootNode;
    
    /**
     * nodes
     */
    private CheckNode[] nodes = null;
    
    /**
     * whether chicked ok button.
     */
    private static boolean chickFlag = false;
    
    /** update profile node path */
    public String updateNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";
    
    /**
     * Read once when the panel is created. It supplies every button and root label and decides the
     * button alignment.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * The constructor,add all control.
     * 
     * @param dlg
     *            JDialog the JDialog
     */
    public ImportPanel(JDialog dlg)
    {
        // The argument must really be an ImportDialog or this cast throws. Cancel and OK later
        // read the dialog's netConnList and optionPanel.
        this.dialog = (ImportDialog) dlg;
        
        initPanel();
    }
    
    /**
     * 
     * constructor method
     */
    public ImportPanel()
    {
        // This constructor leaves dialog null, yet Cancel and OK both dereference it.
        initPanel();
    }
    
    /**
     * init the ImportPanel
     * 
     */
    private void initPanel()
    {
        setLayout(new BorderLayout(1, 1));
        // The tree panel is built first, so exportTree, importAPNList and nodes already hold the
        // default profiles before any button can be pressed.
        add(getImportPanel(), BorderLayout.CENTER);
        add(getSouthPanel(), BorderLayout.SOUTH);
    }
    
    /**
     * init the import panel holding the profile tree.
     * 
     * @return JPanel
     */
    private JPanel getImportPanel()
    {
        JPanel importPanel = new RTLJPanel();
        // In the CENTER of the outer BorderLayout the panel takes whatever space is left, so this
        // size mostly feeds the outer panel's own preferred size.
        importPanel.setPreferredSize(new Dimension(40, 90));
        importPanel.setLayout(new BorderLayout(1, 1));
        importPanel.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_border()), 1, true));
        
        JScrollPane treePanelScrollPane = new RTLJScrollPane();
        // The custom scrollbar UIs are installed only off Mac OS X and only when the custom skin
        // is not enabled.
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X") && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            JScrollBar bar3 = treePanelScrollPane.getHorizontalScrollBar();
            JScrollBar bar4 = treePanelScrollPane.getVerticalScrollBar();
            bar3.setUI(new VScrollBarUI());
            bar4.setUI(new HScrollBarUI());
        }
        // Calling getTree here loads the default profiles and sets nodes for the first time.
        treePanelScrollPane.getViewport().add(getTree());
        treePanelScrollPane.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_border()), 1, true));
        importPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        importPanel.add(treePanelScrollPane, BorderLayout.CENTER);
        return importPanel;
    }
    
    /**
     * load the tree of dial-up profiles with single selection.
     * 
     * @return JTree
     */
    private JTree getTree()
    {
        treeSelectList = new ArrayList();
        TreeModel treeModel = null;
        exportTree = new RTLJTree();
        exportTree.setName("exportTree");
        exportTree.getSelectionModel().setSelectionMode(TreeSelectionModel.CONTIGUOUS_TREE_SELECTION);
        exportTree.putClientProperty("JTree.lineStyle", "None"); // 不显示连接线
        treeModel = getAPNDefaultTreeModel();
        exportTree.setModel(treeModel);
        exportTree.setCellRenderer(new CheckRenderer());
        // The later mode call wins, so at most one row is selected at a time. OK does not read
        // this selection model; it reads each CheckNode's isSelected state.
        exportTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // The later line-style property, "Angled", is the one that remains in effect.
        exportTree.putClientProperty("JTree.lineStyle", "Angled"); // 显示连接线
        exportTree.addMouseListener(new ImportNodeSelectionListener(exportTree));
        exportTree.setShowsRootHandles(true);
        
        return exportTree;
    }
    
    /**
     * Init Browse,OK,Cancel.
     * 
     * @return JPanel
     */
    private JPanel getSouthPanel()
    {
        JPanel southPanel = null;
        // A left-to-right layout puts the buttons at the right edge; any other style mirrors them
        // to the left. Both use 12-pixel gaps.
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
            }
            else
            {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
            }
        }
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        /*
         * browse for the file to import
         */
        final JButton brower = new JButton(lb.getTools_5_ProfileManagement_Import_Browse());
        GetButtonBackground.setButtonBackground(brower);
        UICommon.setButtonSize(brower);
        brower.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent result1)
            {
                // While the custom skin is enabled, the system look and feel is switched in for
                // the file chooser and the Synth skin is restored afterwards. A failure to switch
                // is only printed, and the chooser still opens.
                if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                {
                    try
                    {
                        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    }
                    catch (ClassNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                    catch (InstantiationException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                    }
                    catch (UnsupportedLookAndFeelException e)
                    {
                        e.printStackTrace();
                    }
                }
                // A fresh chooser is built on every click and offered an XML filter.
                fileChooser = new CustomizeFileChooser();
                fileChooser.addChoosableFileFilter(new JAVAFileFilter("xml"));
                TreeModel treeModel = null;
                // open the fileChooser
                result = fileChooser.showOpenDialog(dialog);
                if (result == JFileChooser.APPROVE_OPTION)
                {
                    File xmlFile = fileChooser.getSelectedFile();
                    // The suffix check is case-sensitive. "profiles" becomes "profiles.xml", but
                    // "A.XML" becomes "A.XML.xml".
                    if (!xmlFile.toString().endsWith(".xml"))
                    {
                        xmlFile = new File(xmlFile + ".xml");
                    }
                    filePath = xmlFile.getPath();
                    /*
                     * load the profiles from the file, then update the tree
                     */
                    treeModel = getImportTreeModel(filePath);
                    exportTree.setModel(treeModel);
                }
                // Puts the Synth skin back with the custom style factory, mirroring the switch
                // made before the chooser opened.
                if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                {
                    try
                    {
                        UIManager.setLookAndFeel(new SynthLookAndFeel());
                    }
                    catch (UnsupportedLookAndFeelException e)
                    {
                        e.printStackTrace();
                    }
                    SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
                }
            }
        });
        
        // The Enter-key path differs from the click path: it builds an RTLJFileChooser and uses
        // the chosen path without appending ".xml".
        brower.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                    {
                        try
                        {
                            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                        }
                        catch (ClassNotFoundException e1)
                        {
                            e1.printStackTrace();
                        }
                        catch (InstantiationException e1)
                        {
                            e1.printStackTrace();
                        }
                        catch (IllegalAccessException e1)
                        {
                            e1.printStackTrace();
                        }
                        catch (UnsupportedLookAndFeelException e1)
                        {
                            e1.printStackTrace();
                        }
                    }
                    fileChooser = new RTLJFileChooser();
                    fileChooser.addChoosableFileFilter(new JAVAFileFilter("xml"));
                    TreeModel treeModel = null;
                    // open the fileChooser
                    result = fileChooser.showOpenDialog(dialog);
                    if (result == JFileChooser.APPROVE_OPTION)
                    {
                        filePath = fileChooser.getSelectedFile().getPath();
                        /*
                         * load the profiles from the file, then update the tree
                         */
                        treeModel = getImportTreeModel(filePath);
                        exportTree.setModel(treeModel);
                    }
                    if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                    {
                        try
                        {
                            UIManager.setLookAndFeel(new SynthLookAndFeel());
                        }
                        catch (UnsupportedLookAndFeelException e1)
                        {
                            e1.printStackTrace();
                        }
                        SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
                    }
                }
            }
        });
        
        /*
         * confirm the choice button
         */
        JButton ok = new JButton(lb.getTools_3_OK());
        GetButtonBackground.setButtonBackground(ok);
        UICommon.setButtonSize(ok);
        // A mouse click reaches the import through OKButtonActionListener, which is given this
        // panel. Enter calls ok_ActionListener directly.
        ok.addActionListener(new OKButtonActionListener(this));
        ok.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    ok_ActionListener();
                }
            }
        });
        /*
         * close the import dialog
         */
        cancel = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel);
        UICommon.setButtonSize(cancel);
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Cancel only disposes the dialog, so nothing from the tree is imported.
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
        southPanel.add(brower);
        Tools.macButton(southPanel, ok, cancel);
        return southPanel;
    }
    
    /**
     * when import a file, the tree is rebuilt from the profiles in the new file
     * 
     * @param initfilePath
     *            String
     * @return TreeModel
     */
    private TreeModel getImportTreeModel(String initfilePath)
    {
        ImportAPN importAPN1 = new ImportAPN();
        // The first list entry becomes the root label and each profile's name becomes one child,
        // in the order returned. For example, profiles "A" and "B" give a root with children A and
        // B.
        importAPNList = importAPN1.getImportAPNInfo(initfilePath);
        List list = new ArrayList();
        list.add(lb.getTools_5_ProfileManagement_Import_DialupProfile());
        for (int i = 0; i < importAPNList.size(); i++)
        {
            apnEvent = (APNEvent) importAPNList.get(i);
            list.add(apnEvent.getNetworkName());
        }
        CheckNode[] checkNode = addCheckNode(list);
        return new DefaultTreeModel(checkNode[0]);
    }
    
    /**
     * get the default import tree model.
     * 
     * @return DefaultTreeModel
     */
    private TreeModel getAPNDefaultTreeModel()
    {
        DefaultTreeModel defaultModel = null;
        List list = new ArrayList();
        list.add(lb.getTools_5_ProfileManagement_Import_DialupProfile());
        ImportAPN importAPN1 = new ImportAPN();
        // The no-argument getImportInfo call supplies the profiles shown before any file is
        // chosen.
        importAPNList = importAPN1.getImportAPNInfo();
        for (int i = 0; i < importAPNList.size(); i++)
        {
            apnEvent = (APNEvent) importAPNList.get(i);
            // The three leading spaces only indent the label. ok_ActionListener trims names before
            // comparing, so matching still works.
            list.add("   " + apnEvent.getNetworkName());
        }
        CheckNode[] checkNode = addCheckNode(list);
        return new DefaultTreeModel(checkNode[0]);
    }
    
    /**
     * set the root and the node in the tree.
     * 
     * @param apnList
     *            List
     * @return CheckNode[]
     */
    private CheckNode[] addCheckNode(List apnList)
    {
        // Builds a fresh array each time: index 0 is the root and every later entry becomes its
        // direct child. Both callers add the root label first, so nodes[0] always exists.
        nodes = null;
        nodes = new CheckNode[apnList.size()];
        for (int i = 0; i < apnList.size(); i++)
        {
            nodes[i] = new CheckNode(apnList.get(i));
        }
        for (int j = 1; j < nodes.length; j++)
        {
            nodes[0].add(nodes[j]);
        }
        
        return nodes;
    }
    
    /**
     * Import the selected profiles, asking once before overwriting existing ones.
     */
    public void ok_ActionListener()
    {
        /** ignore repeated clicks **/
        if (chickFlag)
        {
            // chickFlag is static, so the guard is shared by every ImportPanel. It is cleared when
            // the import finishes or fails.
            return;
        }
        // Set before any work starts. The finally block clears it even when the import throws, so
        // later clicks are not blocked forever.
        chickFlag = true;
        try
        {
        List importTreeList = new ArrayList();
        NewAPN newAPN = new NewAPN();
        boolean nodeFlag = false;
        List apnList = new ArrayList();
        // The breadth-first walk visits the root, then each child. A selected child's path is
        // [root, child], and index 0 is skipped, so only the child's name is matched. A selected
        // root contributes nothing on its own.
        for (Enumeration enumer = nodes[0].breadthFirstEnumeration(); enumer.hasMoreElements();)
        {
            
            CheckNode node = (CheckNode) enumer.nextElement();
            if (node.isSelected())
            {
                TreeNode[] treeNodes = node.getPath();
                for (int i = 1; i < treeNodes.length; i++)
                {
                    for (int indexImport = 0; indexImport < importAPNList.size(); indexImport++)
                    {
                        APNEvent apnEvent = (APNEvent) importAPNList.get(indexImport);
                        // Each loaded profile whose trimmed name equals the node's trimmed label
                        // is added. If two loaded profiles share a name, both are added.
                        if (treeNodes[i].toString().trim().equals(apnEvent.getNetworkName().trim()))
                        {
                            apnList.add(apnEvent);
                        }
                    }
                }
            }
        }
        // colindex 1 means the overwrite question has not been asked yet. values keeps the answer,
        // starting at -1, which is not OK_OPTION.
        int colindex = 1;
        DeleteAPN deleteAPN = new DeleteAPN();
        int values = -1;
        for (int indexImport = 0; indexImport < apnList.size(); indexImport++)
        {
            boolean updateFlag = false;
            APNEvent apnImportEvent = (APNEvent) apnList.get(indexImport);
            // The imported name is trimmed but the existing name is not. The first equal name
            // marks the profile as existing; with an empty netConnList every profile is created.
            for (int apnIndex = 0; apnIndex < dialog.netConnList.size(); apnIndex++)
            {
                APNEvent apnEvent = (APNEvent) dialog.netConnList.get(apnIndex);
                if (apnImportEvent.getNetworkName().toString().trim().equals(apnEvent.getNetworkName().toString()))
                {
                    updateFlag = true;
                    break;
                }
                else
                {
                    updateFlag = false;
                }
            }
            if (!updateFlag)
            {
                newAPN.createAPN1(apnImportEvent);
            }
            else
            {
                // The prompt appears only for the first existing profile. Its answer in values
                // then applies to every later existing profile in this run.
                if (colindex == 1)
                {
                    Object[] obj = {lb.getTools_3_OK(), lb.getTools_3_Cancel()};
                    String message = lb.getTools_5_profile_exists();
                    String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
                    
                    if (CommServerThread.currentSystem.equals("Linux"))
                    {
                        values = JUTPSOptionDialog.showConfirmDialog(dialog, message, title, JOptionPane.YES_NO_OPTION);

                    }
                    else
                    
                    {
                        values = JUTPSOptionDialog.showConfirmDialog(dialog, message, title, JOptionPane.YES_NO_OPTION);
                    }
                    colindex = 2;
                }
                // OK_OPTION and YES_OPTION are both 0, so answering Yes in this YES_NO dialog
                // passes the check.
                if (values == JOptionPane.OK_OPTION)
                {
                    // The 17 positions, from network name through IMSI, are passed to
                    // updateAPNNode together with the name of the profile to update. Booleans are
                    // converted through APNEvent.booleanToString.
                    String[] advanceApn = new String[17];
                    advanceApn[0] = apnImportEvent.getNetworkName();
                    advanceApn[1] = apnImportEvent.getProfType();
                    advanceApn[2] = APNEvent.booleanToString(apnImportEvent.isReadOnly());
                    advanceApn[3] = apnImportEvent.getDevice();
                    advanceApn[4] = apnImportEvent.getUsername();
                    advanceApn[5] = apnImportEvent.getPassword();
                    advanceApn[6] = apnImportEvent.getPhoneNumber();
                    advanceApn[7] = APNEvent.booleanToString(apnImportEvent.isApnFlag());
                    advanceApn[8] = apnImportEvent.getApn();
                    advanceApn[9] = APNEvent.booleanToString(apnImportEvent.isChap());
                    advanceApn[10] = APNEvent.booleanToString(apnImportEvent.isPap());
                    advanceApn[11] = apnImportEvent.getIp();
                    advanceApn[12] = apnImportEvent.getDnsPreferred();
                    advanceApn[13] = apnImportEvent.getDnsStandby();
                    advanceApn[14] = apnImportEvent.getWinsPreferred();
                    advanceApn[15] = apnImportEvent.getWinsStandby();
                    advanceApn[16] = apnImportEvent.getImsi();
                    deleteAPN.updateAPNNode(apnImportEvent.getNetworkName(), advanceApn);
                }
            }
        }
        
        // refresh the profile combo box of the option panel after import
        if (dialog.optionPanel.box != null)
        {
            // A new AModel picks up the imported profiles. The previous index OptionPanel.number
            // is reselected only while it is still in range.
            ComboBoxModel mode = dialog.optionPanel.new AModel();
            dialog.optionPanel.box.setModel(mode);
            if (dialog.optionPanel.box.getItemCount() > OptionPanel.number)
            {
                dialog.optionPanel.box.setSelectedIndex(OptionPanel.number);
            }
            dialog.optionPanel.setAPNInit();
            dialog.optionPanel.box.setEditable(false);
        }
        // refresh the connection combo box of the main frame
        try
        {
            AppFrame appFrame = AppFrame.getAppFrameInit();
            if (appFrame.connComboBox != null)
            {
                appFrame.connComboBox.setModel(appFrame.new AModel());
                // Index 0 is never reselected here because AppFrame.number must be positive. The
                // programmatic selection is wrapped between configSelectFlagTrue and
                // configSelectFlagFalse.
                if (appFrame.connComboBox.getItemCount() > AppFrame.number && AppFrame.number > 0)
                {
                    Tools.configSelectFlagTrue();
                    appFrame.connComboBox.setSelectedIndex(AppFrame.number);
                    Tools.configSelectFlagFalse();
                }
                appFrame.connButton.setEnabled(true);
                appFrame.connComboBox.setEditable(false);
                GetButtonBackground.setButtonBackground(appFrame.connButton);
            }
        }
        catch (Exception ex)
        {
            // Clears the flag in case the exception came between the true and false calls. The
            // failure is only logged, and the dialog still closes.
            Tools.configSelectFlagFalse();
            log.debug("connection manager panel : " + ex.toString());
        }
        // Cleared before the dialog is disposed. If an exception happens earlier, the finally
        // block clears it instead and the dialog stays open.
        chickFlag = false;
        dialog.dispose();
        }
        finally
        {
            chickFlag = false;
        }
    }
}
