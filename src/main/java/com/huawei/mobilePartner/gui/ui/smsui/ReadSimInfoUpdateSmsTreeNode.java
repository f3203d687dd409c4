/*
 * Rebuilds the SMS navigation tree, expands every node and chooses which node is selected.
 * updateDriveTreeNode clears the static counter and saved path, asks the SMS panel for a fresh
 * model, installs it and then walks the tree depth-first through expandAll. When a saved node path
 * exists, the local-branch node whose path text equals it is selected and counted, and the local
 * inbox path is remembered; without a saved path the local inbox is selected directly. After the
 * reports node's children are walked, if nothing was counted, the remembered path is selected,
 * unless the PIN status check matches. Because the counter and path are static, two rebuilds must
 * not run at the same time.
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

/**
 * 更新SMS树
 * 
 * 
 */
public class ReadSimInfoUpdateSmsTreeNode {
    /**
     * 界面多语言
     */
    protected static LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * 本地节点
     */
    private static int localNodeFlag = 0;

    /**
     * 节点类型
     */
    protected static boolean nodeType = true;

    /**
     * UpdateSmsTreeNode
     */
    public static UpdateSmsTreeNode updateSms;

    /**
     * 记录草稿结点路径
     */
    public static TreePath draftNodePath = null;

    /**
     * update SMSTree
     */
    public static void updateDriveTreeNode() {
        // The static counter and remembered path survive between rebuilds, so they are cleared
        // first; a stale count would stop the reports-node fallback from selecting anything.
        localNodeFlag = 0;
        draftNodePath = null;
        SmsContentPanel smsCont = AppFrame.getAppFrameInit().smsPanel;
        // With no SMS panel yet the call does nothing.
        if (smsCont != null) {
            DefaultTreeModel smsTreeModel = smsCont.createSmsTree();
            smsCont.smsTree.setModel(smsTreeModel);
            expandTree(smsCont.smsTree);
        }
    }

    /**
     * expandTree
     * 
     * @param tree
     *            tree
     */
    public static void expandTree(JTree tree) {
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        expandAll(tree, new TreePath(root), true);
    }

    /**
     * expandAll
     * 
     * @param tree
     *            tree
     * @param parent
     *            parent
     * @param expand
     *            expand
     */
    private static void expandAll(JTree tree, TreePath parent, boolean expand) {
        // Traverse children
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        if (node.getChildCount() >= 0) {
            for (Enumeration e = node.children(); e.hasMoreElements();) {
                TreeNode n = (TreeNode) e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                // Branch membership is tested by whether the path's text contains the local label,
                // so any path under the local node qualifies.
                if (SmsConfigInfo.saveNodtPath != null) {
                    if (path.toString().indexOf(lb.getOperation_3_Local()) > -1) {
                        if (SmsConfigInfo.saveNodtPath.toString().equals(
                                path.toString())) {
                            localNodeFlag++;
                            tree.setSelectionPath(path);
                        }
                        // The remembered path is the local inbox node, recorded only while a saved
                        // path exists.
                        if (lb.getOperation_3_Inbox().equals(n.toString())) {
                            draftNodePath = path;
                        }
                    }
                }
                else {
                    if (path.toString().indexOf(lb.getOperation_3_Local()) > -1
                            && lb.getOperation_3_Inbox().equals(n.toString())) {

                        localNodeFlag++;
                        tree.setSelectionPath(path);
                    }
                }
                // Children are processed before the parent's own expand step, so the walk is
                // post-order and a deeper node's selection is set before its ancestors are
                // handled.
                expandAll(tree, path, expand);
            }
        }

        if (expand) {
            // The fallback selection applies only when TextUtil.checkContainStr does not match the
            // PIN state flag against the PIN status.
            if (!TextUtil.checkContainStr(PublicConfig.PinStatus,
                    PublicConfig.pinStateFlag)) {
                if (node.toString().equals(lb.getOperation_3_Reports())) {
                    // A zero count means no node matched the saved path during this walk.
                    if (localNodeFlag == 0 && draftNodePath != null) {
                        tree.setSelectionPath(draftNodePath);
                    }
                }
            }

            // Expanding the parent after its subtree has been visited leaves every node in the
            // tree expanded when the walk ends.
            tree.expandPath(parent);
        }
        else {
            tree.collapsePath(parent);
        }
    }

}
