/*
 * Handles drops of contacts onto the phone book tree: the dropped string becomes a list of ids,
 * and the drop target and the drag source are compared by node name and leaf state to pick a move.
 * Moves involving the sim or device folder run on background threads through
 * TeleManageLocal.moveContact with a number from 1 to 6, which is also stored in the panel's
 * dotToDot. All other moves use moveLocalToLocal with dotToDot set to 0. Drops onto the sim or
 * device folder are first checked against configured limits, and a full target only refreshes the
 * tree. The drop's data stays in instance fields that worker threads and event-queue tasks read
 * later, and outgoing drags are never started because exportAsDrag ends the export at once.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * TreeTransferHandler,implement drag and drop operations of the tree
 */
public class TreeTransferHandler extends StringTransferHandler
{

    private static final long serialVersionUID = 1L;

    /**
     * phonebook manage class
     */
    public TeleManageLocal phoneBookManager = new TeleManageLocal();

    /**
     *  environment language
     */
    private LanguageBean languageBean = CustomizeInit.getLanguageBean();

    /**
     * Parsed by importString from the dropped string; element 0 begins with the local label, so
     * the dropped values start at index 1.
     */
    String[] ids = null;

    /**
     * Copy of ids without element 0, rebuilt only when ids has more than one entry; otherwise it
     * keeps the value from an earlier drop, or null.
     */
    String[] idsFresh = null;

    /**
     * current tree node
     */
    String nodeStr = "";

    /**
     * use for transfer data
     */
    HashMap map = new HashMap();

    /**
     * current TreePath
     */
    TreePath path;

    /**
     * target tree
     */
    JTree target;

    /**
     * the phone book panel
     */
    PhoneBookPanel phoneBookPanel;

    /**
     *
     * @param c
     * @return an empty string
     */
    protected String exportString(JComponent c)
    {
        // An empty result matches the check at the top of importString, which returns at once on
        // an empty string.
        return new String();
    }

    /**
     * nothing to clean up after the drop
     * @param c
     * @param remove
     */
    protected void cleanup(JComponent c, boolean remove)
    {

    }

    /**
     * drop operation
     * @param c
     * @param str
     */
    protected void importString(JComponent c, String str)
    {

        // An empty drop carries no ids, so nothing is moved and no field or panel state is
        // touched.
        if ("".equals(str))
        {
            return;
        }

        // Used only for the two sim capacity checks; the moves themselves go through the shared
        // phoneBookManager field.
        TeleManageLocal teleManageLocal = new TeleManageLocal();

        Toolkit toolKit = Toolkit.getDefaultToolkit();

        // The system clipboard is replaced with an empty selection once the dropped string has
        // been parsed.
        Clipboard clipBoard = toolKit.getSystemClipboard();

        target = (JTree) c;
        // The drop target is read from the tree's current selection, so the target node must
        // already be selected; with no selection, path and selectionNode are null and the calls
        // below throw.
        path = target.getSelectionPath();
        DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) target
                .getLastSelectedPathComponent();
        // The branches below compare this flag with dragPreTreeSelectLeaf, so a leaf and a
        // non-leaf node with the same name count as different nodes.
        if (selectionNode.isLeaf())
        {
            AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf = true;
        }
        else
        {
            AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf = false;
        }
        // Node names are compared as text later, so the target name and the source name both go
        // through the same right-to-left conversion first.
        nodeStr = path.getLastPathComponent().toString();
        nodeStr = TextUtil.converseRTLPhoneBookNode(nodeStr); //convert tree node name for right-to-left languages
        AppFrame appFrame = AppFrame.getAppFrameInit();
        phoneBookPanel = appFrame.phoneBookPanel;
        // The target path is published on AppFrame, and map carries the frame into every
        // moveContact call.
        AppFrame.telBoolDefaultTreePath = path;
        map.put("frame", appFrame);
        // when drag, the source tree's node
        String nodeName = phoneBookPanel.nodeName;
        nodeName = TextUtil.converseRTLPhoneBookNode(nodeName); // convert tree node name for right-to-left languages

        // The source node name is cut off the front of the dropped string and the local label put
        // in its place: for a source named N and a drop of N,12,15 this gives the label followed
        // by ,12,15, which splits into the label, 12 and 15 when the label has no comma. A dropped
        // string shorter than the source name makes substring throw.
        String string = languageBean.getOperation_3_Local()
                + str.substring(nodeName.length());
        ids = string.split(",");

        String sourceTreeNode = nodeName;
        str = null;
        c = null;
        StringSelection text = new StringSelection("");
        clipBoard.setContents(text, null);

        // dropped back onto the drag source
        if (nodeStr.equalsIgnoreCase(sourceTreeNode)
                && phoneBookPanel.dragPreTreeSelectLeaf == phoneBookPanel.treeSelectLeaf)
        {
            // Same name and same leaf state means the contacts landed on their own node, so
            // nothing moves; this return also skips the info-area and isDrag resets at the end of
            // the method.
            return;
        }
        else if (!(nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Sim())
                && !phoneBookPanel.treeSelectLeaf
                || (nodeStr.equalsIgnoreCase(languageBean
                        .getOperation_3_Device()) && !phoneBookPanel.treeSelectLeaf))
                && sourceTreeNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Sim()) && !phoneBookPanel.dragPreTreeSelectLeaf)
        {

            // from the sim node to a node other than sim or device
            new Thread()
            {
                // Reached when the source is the sim folder and the target is neither the sim nor
                // the device folder; the move runs off the event dispatch thread with number 1,
                // and the tree and info area are repainted on the event queue after it returns.
                public void run()
                {
                    phoneBookManager.moveContact(ids, nodeStr, map, 1);
                    // dotToDot is set only after moveContact returns, to the same number that was
                    // passed to it.
                    phoneBookPanel.dotToDot = 1;
                    EventQueue.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }
        else if (!(nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Sim())
                && !phoneBookPanel.treeSelectLeaf
                || (nodeStr.equalsIgnoreCase(languageBean
                        .getOperation_3_Device()) && !phoneBookPanel.treeSelectLeaf))
                && sourceTreeNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Device()) && !phoneBookPanel.dragPreTreeSelectLeaf)
        {

            // from the device node to a node other than sim or device
            new Thread()
            {
                // Same as the sim case above, with the device folder as the source and 2 as the
                // number.
                public void run()
                {
                    phoneBookManager.moveContact(ids, nodeStr, map, 2);
                    phoneBookPanel.dotToDot = 2;
                    EventQueue.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }
        else if (nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Sim())
                && !phoneBookPanel.treeSelectLeaf
                && !(sourceTreeNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Sim()) && !phoneBookPanel.dragPreTreeSelectLeaf)
                && !(sourceTreeNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Device()) && !phoneBookPanel.dragPreTreeSelectLeaf))
        { // onto the sim node, not from the sim or device node

            // Reached for a drop on the sim folder from any node other than the sim or device
            // folder; getSimCardTotal's count is compared with accessMaxSize, which is parsed on
            // every drop and throws NumberFormatException if it is not numeric.
            int isAllowed = teleManageLocal.getSimCardTotal();

            if (isAllowed >= Integer.parseInt(PublicConfig.accessMaxSize))
            {
                String simTreeNode = phoneBookPanel.nodeName;
                DefaultMutableTreeNode simNode = new DefaultMutableTreeNode(
                        simTreeNode);

                // The refresh path is a one-node path built from the source node name alone, not
                // the node's real path in the tree.
                final TreePath simPath = new TreePath(simNode.getPath());

                final HashMap paramMap = new HashMap();
                paramMap.put("panel", phoneBookPanel);
                // When the limit is reached, the contact list is refreshed with the ids minus
                // element 0, so ids of label, 12 and 15 give idsFresh of 12 and 15; with a single
                // id, idsFresh is whatever an earlier drop left, or null.
                if (ids.length > 1)
                {
                    idsFresh = new String[ids.length - 1];
                    for (int i = 1; i < ids.length; i++)
                    {
                        idsFresh[i - 1] = ids[i];
                    }
                }
                paramMap.put("id", idsFresh);

                EventQueue.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        // Restores the panel's leaf flag to the drag source's value, since the
                        // tree is refreshed to the source node instead of the drop target.
                        AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf = AppFrame
                                .getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf;

                        phoneBookManager.freshLocalTree(phoneBookPanel, simPath,
                                target); //fresh local tree
                        phoneBookManager.freshContact(paramMap); // fresh line list table

                        // The new-contact button and both menu items are enabled again; no other
                        // branch does this.
                        phoneBookPanel.newContactButton.setEnabled(true);
                        phoneBookPanel.menuItemNewContact.setEnabled(true);
                        phoneBookPanel.menuItemNewContact1.setEnabled(true);
                    }
                });
                // Returning skips the move and also the info-area and isDrag resets at the end of
                // the method.
                return;
            }

            new Thread()
            {
                public void run()
                {
                    // Below the limit the contacts are moved with number 3.
                    phoneBookManager.moveContact(ids, nodeStr, map, 3);
                    phoneBookPanel.dotToDot = 3;
                    EventQueue.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }
        else if (nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Device())
                && !phoneBookPanel.treeSelectLeaf
                && !(sourceTreeNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Sim()) && !phoneBookPanel.dragPreTreeSelectLeaf)
                && !(sourceTreeNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Device()) && !phoneBookPanel.dragPreTreeSelectLeaf))
        { // onto the device node, not from the sim or device node

            // Drop on the device folder from a node other than the sim or device folder; the limit
            // compares two config strings, deviceuserAccessSize and deviceaccessMaxSize, both
            // parsed each time, and no count is fetched from TeleManageLocal.
            if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
                    .parseInt(PublicConfig.deviceaccessMaxSize))
            {
                String simTreeNode = phoneBookPanel.nodeName;
                DefaultMutableTreeNode simNode = new DefaultMutableTreeNode(
                        simTreeNode);

                final TreePath simPath = new TreePath(simNode.getPath());
                EventQueue.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf = AppFrame
                                .getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf;
                        // Only the tree is refreshed here; the contact list and the new-contact
                        // controls are left as they are.
                        phoneBookManager.freshLocalTree(phoneBookPanel, simPath,
                                target);
                    }
                });

                return;
            }

            new Thread()
            {
                public void run()
                {
                    // Below the limit the contacts are moved with number 4.
                    phoneBookManager.moveContact(ids, nodeStr, map, 4);
                    phoneBookPanel.dotToDot = 4;
                    EventQueue.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }
        else if (nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Device())
                && !phoneBookPanel.treeSelectLeaf
                && sourceTreeNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Sim())
                && !phoneBookPanel.dragPreTreeSelectLeaf) // from the sim node to the device node
        {
            // From the sim folder to the device folder: the same device limit as above, but when
            // it is reached the leaf flag is not restored before the tree refresh.
            if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
                    .parseInt(PublicConfig.deviceaccessMaxSize))
            {
                String simTreeNode = phoneBookPanel.nodeName;
                DefaultMutableTreeNode simNode = new DefaultMutableTreeNode(
                        simTreeNode);
                final TreePath simPath = new TreePath(simNode.getPath());

                EventQueue.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        phoneBookManager.freshLocalTree(phoneBookPanel, simPath,
                                target);
                    }
                });

                return;
            }

            new Thread()
            {
                public void run()
                {
                    // Below the limit the contacts are moved with number 5.
                    phoneBookManager.moveContact(ids, nodeStr, map, 5);
                    phoneBookPanel.dotToDot = 5;
                    EventQueue.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }

        else if (nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Sim())
                && !phoneBookPanel.treeSelectLeaf
                && sourceTreeNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Device())
                && !phoneBookPanel.dragPreTreeSelectLeaf) // from the device node to the sim node
        {

            // From the device folder to the sim folder: the same sim limit check, with only the
            // tree refreshed when full and number 6 otherwise.
            int isAllowed = teleManageLocal.getSimCardTotal();

            if (isAllowed >= Integer.parseInt(PublicConfig.accessMaxSize))
            {
                String simTreeNode = phoneBookPanel.nodeName;
                DefaultMutableTreeNode simNode = new DefaultMutableTreeNode(
                        simTreeNode);
                final TreePath simPath = new TreePath(simNode.getPath());

                EventQueue.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        phoneBookManager.freshLocalTree(phoneBookPanel, simPath,
                                target);
                    }
                });

                return;
            }
            new Thread()
            {
                public void run()
                {
                    phoneBookManager.moveContact(ids, nodeStr, map, 6);
                    phoneBookPanel.dotToDot = 6;
                    EventQueue.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }

        else
        // move between local nodes

        {
            // Every other combination, such as moves between local nodes, goes through
            // moveLocalToLocal with the panel's keyflag, and here dotToDot is set to 0 before the
            // move, not after it.
            new Thread()
            {
                public void run()
                {
                    phoneBookPanel.dotToDot = 0;
                    phoneBookManager.moveLocalToLocal(ids, nodeStr,
                            phoneBookPanel.keyflag);
                    // The tree is refreshed on this worker thread and then again on the event
                    // queue below.
                    phoneBookManager.freshLocalTree(phoneBookPanel, path, target);

                    final HashMap paramMap = new HashMap();
                    paramMap.put("panel", phoneBookPanel);
                    // idsFresh is rebuilt as in the sim branch, but the list refresh below is
                    // given null for id.
                    if (ids.length > 1)
                    {
                        idsFresh = new String[ids.length - 1];
                        for (int i = 1; i < ids.length; i++)
                        {
                            idsFresh[i - 1] = ids[i];
                        }
                    }

                    paramMap.put("id", null);
                    EventQueue.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            phoneBookManager.freshLocalTree(phoneBookPanel, path,
                                    target);
                            phoneBookManager.freshContact(paramMap);
                            // keyflag is cleared only after the move and both refreshes, so
                            // moveLocalToLocal sees the value that was in effect at the drop.
                            phoneBookPanel.keyflag = 0;
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }

        // when drop operation end, reset the info area text
        EventQueue.invokeLater(new Runnable()
        {
            // This reset is queued before any worker thread has posted its own repaint, so it may
            // run before the move finishes; isDrag is then cleared at once on the calling thread,
            // also without waiting for the move.
            public void run()
            {
                phoneBookPanel.boxInfoArea.setText(languageBean
                        .getOperation_4_Norecord());
            }
        });

        // drag end
        phoneBookPanel.isDrag = false;
    }

    /**
     * drag export is not started; the export is finished at once
     * @param comp
     * @param e
     * @param action
     */
    public void exportAsDrag(JComponent comp, InputEvent e, int action)
    {
        // exportDone is called with NONE in place of starting a drag, so this handler itself never
        // begins a drag from the tree.
        exportDone(comp, null, TransferHandler.NONE);
    }
}
