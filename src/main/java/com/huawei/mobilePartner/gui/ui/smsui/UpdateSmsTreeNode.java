/*
 * Rebuilds the SMS tree from the SMS content panel, then walks every node depth first, expanding
 * each node and choosing which one to select. Under the local branch, the node whose path text
 * matches the saved path in SmsConfigInfo is selected. When no path is saved, the local inbox is
 * selected instead, and with a saved path the inbox path is kept as a fallback. localNodeFlag
 * counts selections and draftNodePath holds the fallback; both are static and only
 * updateDriveTreeNode resets them, so a direct expandTree call reuses earlier values. The PIN
 * status check decides only whether the fallback is applied.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class UpdateSmsTreeNode {
    protected static LanguageBean lb = CustomizeInit.getLanguageBean();
    // record the local node count
    private static int localNodeFlag = 0;
    protected static boolean nodeType = true;
    public static UpdateSmsTreeNode updateSms;
    /**
     * Path of the inbox node under the local branch, recorded only while a saved path exists; it
     * is selected once the walk passes the reports node if the saved path matched nothing.
     */
    public static TreePath draftNodePath = null;

    public static void updateDriveTreeNode() {
        // update the sms tree node
        localNodeFlag = 0;
        draftNodePath = null;
        SmsContentPanel smsCont = AppFrame.getAppFrameInit().smsPanel;
        // The SMS panel may not exist yet; then nothing is rebuilt and the cleared state stays as
        // it is.
        if (smsCont != null) {
            // create the tree model
            DefaultTreeModel smsTreeModel = smsCont.createSmsTree();
            smsCont.smsTree.setModel(smsTreeModel);
            // make device node,local node,inbox node expand
            expandTree(smsCont.smsTree);
        }
    }

    /**
     * make device node,local node,inbox node expand
     * 
     * @param tree
     *            :the sms tree
     */
    public static void expandTree(JTree tree) {
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        expandAll(tree, new TreePath(root), true);
    }

    /*
     * Expand or collapse all children beneath the given path in the tree.
     */
    @SuppressWarnings("unchecked")
    private static void expandAll(JTree tree, TreePath parent, boolean expand) {
        TreeNode node = (TreeNode) parent.getLastPathComponent();

        if (node.getChildCount() >= 0) {
            for (Enumeration e = node.children(); e.hasMoreElements();) {
                TreeNode n = (TreeNode) e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                if (!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                    if (SmsConfigInfo.saveNodtPath != null) {
                        // This is a substring test on the whole path text, so any node at any
                        // depth whose path mentions the local label qualifies, including the local
                        // node itself.
                        if (path.toString().indexOf(lb.getOperation_3_Local()) > -1) {
                            // TreePath.toString lists the node labels in brackets, so paths count
                            // as equal here when their labels match in order, even though the
                            // rebuilt model holds different node objects.
                            if (SmsConfigInfo.saveNodtPath.toString().equals(path.toString())) {
                                localNodeFlag++;
                                tree.setSelectionPath(path);
                            }
                            if (lb.getOperation_3_Inbox().equals(n.toString())) {
                                draftNodePath = path;
                            }
                        }
                    } else {
                        if (path.toString().indexOf(lb.getOperation_3_Local()) > -1) {
                            if (lb.getOperation_3_Inbox().equals(n.toString())) {
                                localNodeFlag++;
                                tree.setSelectionPath(path);
                            }
                        }
                    }
                } else {
                    if (SmsConfigInfo.saveNodtPath != null) {
                        if (path.toString().indexOf(lb.getOperation_3_Local()) > -1) {
                            if (SmsConfigInfo.saveNodtPath.toString().equals(path.toString())) {
                                localNodeFlag++;
                                tree.setSelectionPath(path);
                            }
                            if (lb.getOperation_3_Inbox().equals(n.toString())) {
                                draftNodePath = path;
                            }
                        }
                    } else {
                        if (path.toString().indexOf(lb.getOperation_3_Local()) > -1) {
                            if (lb.getOperation_3_Inbox().equals(n.toString())) {
                                localNodeFlag++;
                                tree.setSelectionPath(path);
                            }
                        }
                    }
                }
                // Each child is checked before its subtree is visited, so selection runs top-down,
                // while the expansion below runs only after a node's whole subtree is done.
                expandAll(tree, path, expand);
            }
        }
        if (expand) {
            if (!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                // This is checked when the walk finishes the reports node, so the fallback applies
                // only if the local inbox was reached by then and nothing matched the saved path.
                if (node.toString().equals(lb.getOperation_3_Reports())) {
                    if (localNodeFlag == 0 && draftNodePath != null) {
                        tree.setSelectionPath(draftNodePath);
                    }
                }
            }
            tree.expandPath(parent);
        } else {
            tree.collapsePath(parent);
        }
    }
}
