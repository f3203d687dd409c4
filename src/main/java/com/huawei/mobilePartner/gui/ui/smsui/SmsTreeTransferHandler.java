/*
 * Receives SMS table rows dropped on the SMS folder tree and stores them in the folder under the
 * drop. importString only checks TableTransferFlag and posts a task to the event thread. That task
 * reads the drop node and records its menu code. It then either copies the rows straight to a SIM
 * or device box through the CopySelectedSms helpers or, for a Local folder, starts a worker thread
 * that writes the rows with addSmsContent, deletes them from the source with deleteSmsInfoContent
 * on a move, and posts reload tasks built on setSmsTableModel. State is shared through static
 * fields of SmsConfigInfo, PublicConfig, SmsContentPanel and the listener classes, chiefly the
 * pre-drag path saveAfterNodtPath, the Ctrl and Shift flags and the target file path, and a
 * refused drop restores the old selection through setNodeFormerlyPath and clears the modifiers
 * through setMoveStateFlag.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.copysmsinfo.CopySmsContent;
import com.huawei.mobilePartner.business.sms.copysmsinfo.DeleteSmsContent;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu.BatchDeleteSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopySelectedSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopySelectedSmsToSim;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.DragSimToLocal;
import com.huawei.mobilePartner.business.sms.smssearch.UpperDocumentListener;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.StringTransferHandler;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Drop handler for the SMS folder tree. It accepts rows dragged from the SMS table as a string and
 * copies or moves them into the folder under the drop, or restores the previous selection when the
 * drop is refused.
 */
public class SmsTreeTransferHandler extends StringTransferHandler
{

    /**
     * Panel whose table, rows, header, box text and search field are rebuilt after a drop into a
     * Local folder. It is also handed to the copy helpers for drops on SIM and Device folders.
     */
    SmsContentPanel smsPanel = null;

    /**
     * Progress dialog for the current drop. The worker thread and the posted tasks share it, so
     * each new drop replaces it.
     */
    JProgressBarPanel progressBar;

    /**
     * The tree that received the latest drop. importString sets it before posting its task, and
     * setNodePath reads it later. It must therefore be set by an import before any of the posted
     * tasks run.
     */
    JTree tree;

    /**
     * Drop target, read from the tree's selection inside the posted task. The worker thread reads
     * its label again to choose the target file, so it must still describe the same drop when the
     * worker runs.
     */
    DefaultMutableTreeNode selectionNode;

    /**
     * Rows parsed from the current drop. The move branches parse their own local copies from str
     * instead.
     */
    Vector smsVector;

    /**
     * Raw payload of the latest drop. The worker thread reads it after importString has returned,
     * and each move branch parses it into a fresh vector. A later drop replaces it.
     */
    String str;

    /**
     * Package-level constructor. Only the panel is stored, and the tree is taken from the
     * component passed to each import.
     */
    SmsTreeTransferHandler(SmsContentPanel smsPanel)
    {
        this.smsPanel = smsPanel;
    }

    /**
     * Dragging from the tree carries an empty string, and importString ignores an empty payload,
     * so a tree-to-tree drag changes nothing.
     */
    @Override
    protected String exportString(JComponent c)
    {

        // The returned string has length zero, which is the value the empty check in importString
        // rejects.
        return new String();
    }

    /**
     * The method returns as soon as its task is queued. Every effect of the drop, including the
     * copy, happens later on the event thread or on the worker thread it starts.
     */
    @Override
    protected void importString(JComponent c, String content)
    {
        // Only drops that come from the SMS table, marked by TableTransferFlag, are handled. An
        // empty payload is ignored even then.
        if (SmsConfigInfo.TableTransferFlag)
        {
            if ("".equals(content))
            {
                return;
            }
        }
        else
        {
            return;
        }
        // Reset here, the same reset that setSmsTableModel makes after every reload.
        SmsListSelectionListener.selectionCount = 0;
        // The component must be a JTree, or the cast throws.
        tree = (JTree) c;
        // Kept in a field because the posted task and the worker thread run after this method
        // returns and have no other way to see the payload.
        this.str = content;
        // The try only covers queuing the task. An exception thrown later inside the posted task
        // or the worker does not reach the catch below, because both run after this method has
        // returned.
        try
        {
            // The drop target is read from the tree's last selected node inside this later task,
            // so the selection must be the drop node by the time the task runs.
            EventQueue.invokeLater(new Runnable()
            {
                // Runs on the event thread, so the tree, the renderer and the table can be changed
                // directly inside this method.
                @Override
                public void run()
                {
                    // The drop node is expected to sit below a store node. Its parent's label
                    // (Local, Sim or Device) picks the branch below.
                    selectionNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
                    // With no selected node the cast yields null and the next call throws. A drop
                    // on the root also throws here, because the root has no parent.
                    String temp = selectionNode.getParent().toString();
                    // Cleared at once, so a second import for the same drag is ignored.
                    SmsConfigInfo.TableTransferFlag = false;
                    // True when the drop node's label occurs anywhere in the text of the pre-drag
                    // path. For example, the path "[.., Sim, Inbox]" with a drop on Local's Inbox
                    // gives true. This is a substring test, so a label contained in another label
                    // also matches.
                    boolean dndFlag = SmsConfigInfo.saveAfterNodtPath.toString().indexOf(selectionNode.toString()) > -1;
                    // Records the menu code of the drop folder. Under Local: Draft "0", Important
                    // "1", Deleted "2", Inbox "3", Reports "4", Outbox "5". Under Sim: Inbox "6",
                    // Outbox "7". Under Device: Inbox "8", Outbox "9". Any other node keeps the
                    // previous value.
                    if (temp.equals(SmsContentPanel.lb.getOperation_3_Local()))
                    {
                        if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Inbox()))
                        {
                            PublicConfig.simMenuListValue = "3";
                        }
                        else if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Outbox()))
                        {
                            PublicConfig.simMenuListValue = "5";
                        }
                        if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Draft()))
                        {
                            PublicConfig.simMenuListValue = "0";
                        }
                        if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Important()))
                        {
                            PublicConfig.simMenuListValue = "1";
                        }
                        if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Deleted()))
                        {
                            PublicConfig.simMenuListValue = "2";
                        }
                        if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Reports()))
                        {
                            PublicConfig.simMenuListValue = "4";
                        }
                    }
                    else if (temp.equals(SmsContentPanel.lb.getOperation_3_Sim()))
                    {
                        if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Inbox()))
                        {
                            PublicConfig.simMenuListValue = "6";
                        }
                        else if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Outbox()))
                        {
                            PublicConfig.simMenuListValue = "7";
                        }
                    }
                    else if (temp.equals(SmsContentPanel.lb.getOperation_3_Device()))
                    {
                        if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Inbox()))
                        {
                            PublicConfig.simMenuListValue = "8";
                        }
                        else if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Outbox()))
                        {
                            PublicConfig.simMenuListValue = "9";
                        }
                    }
                    // Drag state and cursor are reset before any branch, so every return below
                    // leaves them cleared.
                    SmsTableTransferHandler.treeFlag = false;
                    tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    // Writes the drop node's label to standard error.
                    System.err.println("sselectionNode.toString()=" + selectionNode.toString());
                    System.err.println("smsPanel.lb.getOperation_3_Sim()=" + SmsContentPanel.lb.getOperation_3_Sim());
                    // Drop on a device folder. A drag that started inside Device is refused, and
                    // only a same-named source folder (for example Sim Inbox to Device Inbox) is
                    // copied.
                    if (temp.equals(SmsContentPanel.lb.getOperation_3_Device()))
                    {
                        System.err.println("!!!!!!!!!!!!!!!!!!!!!!!!");
                        // Example: a pre-drag path printed as "[.., Device, Inbox]" contains the
                        // Device label, so a drop from any device box onto any device box is
                        // refused here.
                        if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(temp) > -1)
                        {
                            setNodeFormerlyPath(tree);
                            setMoveStateFlag();
                            return;
                        }
                        else if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(selectionNode.toString()) > -1)
                        {
                            // The drop path is kept so that, after setNodePath stores it as the
                            // saved path, it can be selected again.
                            TreePath pathTemp = tree.getSelectionPath();
                            // The helper is built over the same panel and copies the rows selected
                            // in its table. Any result it produces is not read here.
                            CopySelectedSms opsms = new CopySelectedSms(smsPanel);
                            opsms.copySelectedToDevice();
                            // After this call the device box becomes the saved path, so a later
                            // drop treats it as the source folder in the path tests above.
                            setNodePath();
                            // Selects the drop path taken before the copy again, whatever the
                            // selection was during the copy.
                            tree.setSelectionPath(pathTemp);
                            // The cast needs the tree's renderer to be a DefaultTreeCellRenderer,
                            // or it throws ClassCastException.
                            DefaultTreeCellRenderer tcr = (DefaultTreeCellRenderer) tree.getCellRenderer();
                            // The selection colour is set from SmsConfigInfo.color, the same value
                            // that setNodeFormerlyPath uses.
                            tcr.setBackgroundSelectionColor(SmsConfigInfo.color);
                            setMoveStateFlag();

                            // The target box's listing is passed on with the list that matches the
                            // menu code set above. Only codes 6 to 9 (the SIM and Device boxes)
                            // trigger this.
                            if ("6".equals(PublicConfig.simMenuListValue))
                            {
                                NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS
                                        .getCommonMethodBySMS().readSMSList);
                            }
                            if ("7".equals(PublicConfig.simMenuListValue))
                            {
                                NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS
                                        .getCommonMethodBySMS().sendSMSList);
                            }
                            if ("8".equals(PublicConfig.simMenuListValue))
                            {
                                // Code "8" sends the device inbox list that NetworkThread keeps in
                                // a static field.
                                NewSimTipServer.responseSmsInboxContent1(NetworkThread.cdmaMsgList);
                            }
                            if ("9".equals(PublicConfig.simMenuListValue))
                            {
                                NewSimTipServer.responseSmsInboxContent1(DeviceShortMessageImplByCDMA.outBoxList);
                            }

                            return;
                        }
                        else
                        {
                            // A source folder with another name, such as Local Draft dropped on
                            // Device Inbox, ends here and leaves the data unchanged.
                            setNodeFormerlyPath(tree);
                            setMoveStateFlag();
                            return;
                        }
                    }
                    else if (temp.equals(SmsContentPanel.lb.getOperation_3_Sim()))
                    {
                        // Drop on a SIM folder. A drag that started inside Sim is refused.
                        System.err.println("$$$$$$$$$$$$$$$$$$$$$$$$$$" + "selectionNode.toString()="
                                + selectionNode.toString());
                        // Same substring test as for Device. For example, the path "[.., Sim,
                        // Outbox]" contains the Sim label, so a drop onto a SIM box is refused.
                        if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(temp) > -1)
                        {
                            setNodeFormerlyPath(tree);
                            setMoveStateFlag();
                            return;
                        }
                        else if ((MutiDeviceService.curServer == null)
                                || !CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
                        {
                            // As with Device, only a drop on the folder named like the source
                            // folder is copied.
                            if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(selectionNode.toString()) > -1)
                            {
                                TreePath pathTemp = tree.getSelectionPath();
                                CopySelectedSms opsms = new CopySelectedSms(smsPanel);
                                // Copies the panel's selected rows to the SIM through
                                // CopySelectedSms, the class used for the device copy above.
                                opsms.copySelectedToSim();
                                setNodePath();
                                tree.setSelectionPath(pathTemp);
                                DefaultTreeCellRenderer tcr = (DefaultTreeCellRenderer) tree.getCellRenderer();
                                tcr.setBackgroundSelectionColor(SmsConfigInfo.color);
                                setMoveStateFlag();

                                if ("6".equals(PublicConfig.simMenuListValue))
                                {
                                    NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS
                                            .getCommonMethodBySMS().readSMSList);
                                }
                                if ("7".equals(PublicConfig.simMenuListValue))
                                {
                                    NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS
                                            .getCommonMethodBySMS().sendSMSList);
                                }
                                if ("8".equals(PublicConfig.simMenuListValue))
                                {
                                    NewSimTipServer.responseSmsInboxContent1(NetworkThread.cdmaMsgList);
                                }
                                if ("9".equals(PublicConfig.simMenuListValue))
                                {
                                    NewSimTipServer.responseSmsInboxContent1(DeviceShortMessageImplByCDMA
                                            .outBoxList);
                                }

                                return;
                            }
                            else
                            {
                                setNodeFormerlyPath(tree);
                                setMoveStateFlag();
                                return;
                            }
                        }
                        else
                        {
                            // CDMA devices follow the same rule: only a source folder whose name
                            // occurs in the pre-drag path text is copied.
                            if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(selectionNode.toString()) > -1)
                            {
                                TreePath pathTemp = tree.getSelectionPath();
                                // The CDMA copy goes through CopySelectedSmsToSim instead of
                                // CopySelectedSms.
                                CopySelectedSmsToSim opsms = new CopySelectedSmsToSim(smsPanel);
                                opsms.copySelectedToCdmaSim();
                                setNodePath();
                                tree.setSelectionPath(pathTemp);
                                DefaultTreeCellRenderer tcr = (DefaultTreeCellRenderer) tree.getCellRenderer();
                                tcr.setBackgroundSelectionColor(SmsConfigInfo.color);
                                setMoveStateFlag();
                                if ("6".equals(PublicConfig.simMenuListValue))
                                {
                                    NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS
                                            .getCommonMethodBySMS().readSMSList);
                                }
                                if ("7".equals(PublicConfig.simMenuListValue))
                                {
                                    NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS
                                            .getCommonMethodBySMS().sendSMSList);
                                }
                                if ("8".equals(PublicConfig.simMenuListValue))
                                {
                                    NewSimTipServer.responseSmsInboxContent1(NetworkThread.cdmaMsgList);
                                }
                                if ("9".equals(PublicConfig.simMenuListValue))
                                {
                                    NewSimTipServer.responseSmsInboxContent1(DeviceShortMessageImplByCDMA
                                            .outBoxList);
                                }

                                return;
                            }
                            else
                            {
                                // Refused. The selection returns to the pre-drag path and nothing
                                // is copied.
                                setNodeFormerlyPath(tree);
                                setMoveStateFlag();
                                return;
                            }
                        }
                    }
                    else if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(temp) > -1)
                    {
                        // The target's label also occurs in the source path, so the drop falls on
                        // the source folder itself, or on a folder whose label is contained in the
                        // source path, and is refused.
                        if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(selectionNode.toString()) > -1)
                        {
                            setNodeFormerlyPath(tree);
                            setMoveStateFlag();
                            return;
                        }
                        else
                        {
                            // Inside one store, Inbox and Outbox never take dropped rows. Only the
                            // other folders under Local can be move or copy targets.
                            if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Inbox()))
                            {
                                setNodeFormerlyPath(tree);
                                setMoveStateFlag();
                                return;
                            }

                            if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Outbox()))
                            {
                                setNodeFormerlyPath(tree);
                                setMoveStateFlag();
                                return;
                            }
                        }
                    }

                    // Refused when the folder name last stored in SmsConfigInfo.treeNodeName is
                    // Reports or one of the three store nodes.
                    if (SmsConfigInfo.treeNodeName.equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Reports()))
                    {
                        setNodeFormerlyPath(tree);
                        setMoveStateFlag();
                        return;
                    }
                    else if (SmsConfigInfo.treeNodeName.equals(SmsContentPanel.lb.getOperation_3_Local())
                            || SmsConfigInfo.treeNodeName.equals(SmsContentPanel.lb.getOperation_3_Sim())
                            || SmsConfigInfo.treeNodeName.equals(SmsContentPanel.lb.getOperation_3_Device()))
                    {
                        setNodeFormerlyPath(tree);
                        setMoveStateFlag();
                        return;
                    }
                    else if (selectionNode.isLeaf())
                    {
                        // From another store, Inbox accepts rows only when dndFlag is true. For
                        // example, Sim Outbox onto Local Inbox gives false, because "Inbox" does
                        // not occur in the pre-drag path, and is refused.
                        if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Inbox()))
                        {
                            if (!dndFlag)
                            {
                                setNodeFormerlyPath(tree);
                                setMoveStateFlag();
                                return;
                            }
                        }
                        else if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Reports()))
                        {
                            // Reports never accepts dropped rows, whatever the source.
                            setNodeFormerlyPath(tree);
                            setMoveStateFlag();
                            return;
                        }
                        else if (selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Outbox()))
                        {
                            // Outbox follows the Inbox rule: for example, Device Outbox to Local
                            // Outbox passes, and Device Inbox to Local Outbox is refused.
                            if (!dndFlag)
                            {
                                setNodeFormerlyPath(tree);
                                setMoveStateFlag();
                                return;
                            }
                        }

                        // Past this point the target must be under Local, because SIM and Device
                        // targets returned above.
                        TreeNode nt = selectionNode.getParent();
                        if (!nt.toString().equals(SmsContentPanel.lb.getOperation_3_Local()))
                        {
                            setNodeFormerlyPath(tree);
                            setMoveStateFlag();
                            return;
                        }
                        // For example, three dropped messages give a bar running from 0 to 3.
                        smsVector = Tools.stringToVector(str);
                        progressBar = new JProgressBarPanel(AppFrame.getAppFrameInit(), 0, smsVector.size());
                        // Cleared first, so the dialog text stays empty when the pre-drag path
                        // holds neither the Local, the Sim nor the Device label.
                        progressBar.DelTextjLabel.setText("");
                        // The dialog text follows the modifier rule used by the worker. From
                        // Local, Ctrl means copy and anything else means move. From Sim or Device,
                        // Shift means move and anything else means copy.
                        if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Local()) > -1)
                        {
                            if (SmsContentPanel.ctrlFlag == true)
                            {
                                progressBar.DelTextjLabel.setText(SmsContentPanel.lb.getCopy_Sms_To_Local_Message());
                            }
                            else
                            {
                                progressBar.DelTextjLabel.setText(SmsContentPanel.lb.getMove_Sms_To_Local_Message());
                            }
                        }
                        // This is a separate if, not an else, so when the path text held both a
                        // Local and a Sim or Device label, the text chosen here would replace the
                        // one chosen above.
                        if ((SmsConfigInfo.saveAfterNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Sim()) > -1)
                                || (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Device()) > -1))
                        {
                            if (SmsConfigInfo.shiftFlag == true)
                            {
                                progressBar.DelTextjLabel.setText(SmsContentPanel.lb.getMove_Sms_To_Local_Message());
                            }
                            else
                            {
                                progressBar.DelTextjLabel.setText(SmsContentPanel.lb.getCopy_Sms_To_Local_Message());
                            }
                        }

                        // The cancel button is disabled for any count of rows, one row or many.
                        if (smsVector.size() >1)
                        {
                            progressBar.canceljButton.setEnabled(false);
                        }
                        else
                        {
                            progressBar.canceljButton.setEnabled(false);
                        }
                        // The copy and delete run off the event thread. Every table reload and
                        // modifier reset is posted back with invokeLater.
                        Thread t = new Thread(new Runnable()
                        {

                            @Override
                            public void run()
                            {
                                // Logs the pre-drag path through the application's logging helper
                                // before any file is written.
                                Tools.logToControl("out",
                                        "SmsConfigInfo.saveAfterNodtPath666666666666666666:["
                                                + SmsConfigInfo.saveAfterNodtPath);

                                // Local to Local: Ctrl copies (add only), otherwise the rows are
                                // moved (added to the target, then removed from the source). Only
                                // Draft, Important and Deleted are handled here, because Inbox and
                                // Outbox drops from Local were refused above.
                                if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Local()) > -1)
                                {
                                    if (SmsContentPanel.ctrlFlag == true)
                                    {
                                        // copyAndMove is true in each copy branch of this worker
                                        // and false in each move branch, and is set before the
                                        // helpers that write and delete the rows run.
                                        SmsConfigInfo.copyAndMove = true;
                                        String nodeName = selectionNode.toString();

                                        // The target folder name is stored before copying. The
                                        // Reports/store check above reads this field on later
                                        // drops.
                                        SmsConfigInfo.treeNodeName = nodeName;
                                        // The branches use separate ifs, and each compares the
                                        // label with a different folder getter, so at most one
                                        // label test of this group runs for Local copies.
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft()))
                                        {
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
                                            // dndAddStr holds the target folder's menu code: "0"
                                            // Draft, "1" Important, "2" Deleted, "3" Inbox, "5"
                                            // Outbox.
                                            SmsConfigInfo.dndAddStr = "0";
                                            // For a copy the returned vector is not needed,
                                            // because nothing is deleted from the source.
                                            addSmsContent(smsVector, progressBar);
                                            // Posted after addSmsContent returns on this thread,
                                            // so the reload reads the file only once the rows have
                                            // been written.
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    // Reloads the table from the Draft file and sets the
                                                    // menu code to "0" for that folder.
                                                    loadDraftSmsInfo();
                                                    // Stores the current selection as the new saved
                                                    // path, so the next drop compares against the target
                                                    // folder.
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }

                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important()))
                                        {
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
                                            SmsConfigInfo.dndAddStr = "1";
                                            addSmsContent(smsVector, progressBar);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    loadFavoriteSmsInfo();
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }

                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted()))
                                        {
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
                                            SmsConfigInfo.dndAddStr = "2";
                                            addSmsContent(smsVector, progressBar);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    loadTrashSmsInfo();
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }
                                    }
                                    else
                                    {
                                        // Move inside Local: each branch below parses its own
                                        // rows, writes them to the target file, then deletes the
                                        // returned rows from the source file.
                                        SmsConfigInfo.copyAndMove = false;
                                        String nodeName = selectionNode.toString();
                                        SmsConfigInfo.treeNodeName = nodeName;
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft()))
                                        {
                                            // This local vector hides the field of the same name.
                                            // Both are parsed from the same str, so they hold the
                                            // same rows.
                                            Vector smsVector = Tools.stringToVector(str);
                                            // The source file path is kept in
                                            // SaveDNDSelectNodePath before SaveSelectNodePath is
                                            // pointed at the target file. The order matters
                                            // because the second assignment overwrites the first.
                                            SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
                                            SmsConfigInfo.dndAddStr = "0";
                                            // The delete step is given the vector returned by
                                            // addSmsContent, not the dropped rows.
                                            Vector resultVector = addSmsContent(smsVector, progressBar);
                                            // The source store is chosen by TreeStateFlag inside
                                            // deleteSmsInfoContent, not by the drop target.
                                            deleteSmsInfoContent(resultVector);
                                            // The reload is posted only after both the write and
                                            // the delete have finished on this thread.
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    loadDraftSmsInfo();
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }
                                        // Same sequence for Important: remember the source file,
                                        // point SaveSelectNodePath at the target file, set code
                                        // "1", write, then delete.
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important()))
                                        {
                                            Vector smsVector = Tools.stringToVector(str);
                                            SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
                                            SmsConfigInfo.dndAddStr = "1";
                                            Vector resultVector = addSmsContent(smsVector, progressBar);
                                            deleteSmsInfoContent(resultVector);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    loadFavoriteSmsInfo();
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }
                                        // Same sequence for Deleted with code "2" and the
                                        // LocalTrash file.
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted()))
                                        {
                                            Vector smsVector = Tools.stringToVector(str);
                                            SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
                                            SmsConfigInfo.dndAddStr = "2";
                                            Vector resultVector = addSmsContent(smsVector, progressBar);
                                            deleteSmsInfoContent(resultVector);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    loadTrashSmsInfo();
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }
                                    }
                                }

                                // From Sim or Device: Shift moves (copy, then delete from the
                                // source) and otherwise the rows are copied. Inbox and Outbox are
                                // accepted only from a same-named source folder.
                                if ((SmsConfigInfo.saveAfterNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Sim()) > -1)
                                        || (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Device()) > -1))
                                {
                                    // From Sim or Device, Shift selects a move. Without Shift the
                                    // else branch copies and leaves the source untouched.
                                    if (SmsConfigInfo.shiftFlag == true)
                                    {
                                        // Sets the same move text that was chosen for the dialog
                                        // before the worker started.
                                        progressBar.DelTextjLabel.setText(SmsContentPanel.lb.getMove_Sms_To_Local_Message());
                                        SmsConfigInfo.copyAndMove = false;
                                        String nodeName = selectionNode.toString();
                                        SmsConfigInfo.treeNodeName = nodeName;
                                        // Draft, Important and Deleted need no dndFlag check.
                                        // Inbox and Outbox below also require it, matching the
                                        // checks made before the worker started.
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft()))
                                        {
                                            Vector smsVector = Tools.stringToVector(str);
                                            SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
                                            SmsConfigInfo.dndAddStr = "0";
                                            Vector resultVector = addSmsContent(smsVector, progressBar);
                                            deleteSmsInfoContent(resultVector);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    loadDraftSmsInfo();
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }
                                        // Important target: code "1" and the LocalFavorite file,
                                        // with the source path saved first for the delete step.
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important()))
                                        {
                                            Vector smsVector = Tools.stringToVector(str);
                                            SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
                                            SmsConfigInfo.dndAddStr = "1";
                                            Vector resultVector = addSmsContent(smsVector, progressBar);
                                            deleteSmsInfoContent(resultVector);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    loadFavoriteSmsInfo();
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }
                                        // Deleted target: code "2" and the LocalTrash file, then a
                                        // delete from the source chosen by TreeStateFlag.
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted()))
                                        {
                                            Vector smsVector = Tools.stringToVector(str);
                                            SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
                                            SmsConfigInfo.dndAddStr = "2";
                                            Vector resultVector = addSmsContent(smsVector, progressBar);
                                            deleteSmsInfoContent(resultVector);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    loadTrashSmsInfo();
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }

                                        // Inbox and Outbox targets are reloaded by updateSms in a
                                        // task posted to the event thread, together with the saved
                                        // path and the modifier reset.
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()) && dndFlag)
                                        {
                                            // The Inbox move writes the rows held in the field
                                            // smsVector, parsed before the worker started, rather
                                            // than a new local copy.
                                            SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
                                            // Code "3" matches the menu code recorded for Local
                                            // Inbox when the drop was read.
                                            SmsConfigInfo.dndAddStr = "3";
                                            Vector resultVector = addSmsContent(smsVector, progressBar);
                                            deleteSmsInfoContent(resultVector);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    // SaveSelectNodePath is read when this task runs,
                                                    // not when it is posted, so it is the value current
                                                    // on the event thread at that moment.
                                                    updateSms(SmsConfigInfo.SaveSelectNodePath, SmsContentPanel.lb.getOperation_3_Inbox());
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }

                                        // Outbox move: code "5" and the LocalSendBox file. It
                                        // requires dndFlag, so only an Outbox source folder
                                        // reaches this branch.
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()) && dndFlag)
                                        {
                                            SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalSendBox.xml";
                                            SmsConfigInfo.dndAddStr = "5";
                                            Vector resultVector = addSmsContent(smsVector, progressBar);
                                            deleteSmsInfoContent(resultVector);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    updateSms(SmsConfigInfo.SaveSelectNodePath, SmsContentPanel.lb.getOperation_3_Outbox());
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }
                                    }
                                    else
                                    {
                                        // Copy from Sim or Device: the source store keeps its
                                        // rows, and no SaveDNDSelectNodePath is recorded because
                                        // there is nothing to delete.
                                        progressBar.DelTextjLabel.setText(SmsContentPanel.lb.getCopy_Sms_To_Local_Message());
                                        SmsConfigInfo.copyAndMove = true;
                                        String nodeName = selectionNode.toString();
                                        SmsConfigInfo.treeNodeName = nodeName;
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft()))
                                        {
                                            // Only the target file path changes. The earlier value
                                            // of SaveSelectNodePath is overwritten without being
                                            // saved.
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
                                            SmsConfigInfo.dndAddStr = "0";
                                            // Uses the field smsVector, parsed before the worker
                                            // started. The returned vector is not kept.
                                            addSmsContent(smsVector, progressBar);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    loadDraftSmsInfo();
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important()))
                                        {
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
                                            SmsConfigInfo.dndAddStr = "1";
                                            addSmsContent(smsVector, progressBar);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    loadFavoriteSmsInfo();
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted()))
                                        {
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
                                            SmsConfigInfo.dndAddStr = "2";
                                            addSmsContent(smsVector, progressBar);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    loadTrashSmsInfo();
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }
                                        // Writes the target folder's label to standard error.
                                        System.err.println("nodeName=" + nodeName);
                                        // An Inbox copy is made only from an Inbox source. The
                                        // table is then reloaded through updateSms, which also
                                        // labels the box.
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()) && dndFlag)
                                        {
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
                                            SmsConfigInfo.dndAddStr = "3";
                                            addSmsContent(smsVector, progressBar);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    updateSms(SmsConfigInfo.SaveSelectNodePath, SmsContentPanel.lb.getOperation_3_Inbox());
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });

                                        }
                                        System.err.println("smsPanel.lb.getOperation_3_Outbox()="
                                                + SmsContentPanel.lb.getOperation_3_Outbox());
                                        // An Outbox copy is made only from an Outbox source, using
                                        // the LocalSendBox file and code "5".
                                        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()) && dndFlag)
                                        {
                                            System.err.println("smsPanel.lb.getOperation_3_Outbox()="
                                                    + SmsContentPanel.lb.getOperation_3_Outbox());
                                            SmsConfigInfo.SaveSelectNodePath =
                                                    ParameterConfigServer.userdata_dir + "userdata/sim/LocalSendBox.xml";
                                            SmsConfigInfo.dndAddStr = "5";
                                            addSmsContent(smsVector, progressBar);
                                            EventQueue.invokeLater(new Runnable()
                                            {

                                                @Override
                                                public void run()
                                                {
                                                    updateSms(SmsConfigInfo.SaveSelectNodePath, SmsContentPanel.lb.getOperation_3_Outbox());
                                                    setNodePath();
                                                    setMoveStateFlag();
                                                }
                                            });
                                        }
                                        // The panel's look is refreshed only after the Sim or
                                        // Device copy branch. The move and Local branches rely on
                                        // their posted reloads.
                                        smsPanel.updateUI();
                                    }
                                }
                            }
                        });
                        // The worker starts at once. The copy helpers receive progressBar and
                        // report progress to it while the dialog is being shown.
                        t.start();
                        // The dialog is shown after the worker has started. On the event thread
                        // this call returns at once, so setVisible runs on a later event.
                        EventQueue.invokeLater(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Reads the field when the task runs. The dialog built for this
                                // drop is shown unless another drop has replaced the field first.
                                progressBar.setVisible(true);
                            }
                        });
                    }
                    else
                    {
                        // A drop on a node with children, such as a store node, is refused without
                        // changing any file.
                        setNodeFormerlyPath(tree);
                        setMoveStateFlag();
                        return;
                    }
                }
            });
        }
        catch (Exception e)
        {
            // Only a failure while queuing the task is printed here.
            e.printStackTrace();
        }
    }

    /**
     * Restores the pre-drag selection and the selection colour. Every refused drop ends here.
     */
    private void setNodeFormerlyPath(JTree tree)
    {
        // The pre-drag path recorded in SmsConfigInfo is selected again, so the table and tree go
        // back to the folder the drag began in.
        tree.setSelectionPath(SmsConfigInfo.saveAfterNodtPath);
        // Same renderer cast as in importString. A renderer of another type throws here.
        DefaultTreeCellRenderer tcr = (DefaultTreeCellRenderer) tree.getCellRenderer();
        tcr.setBackgroundSelectionColor(SmsConfigInfo.color);
    }

    /**
     * Blocks the calling thread for 2000 ms. An interrupt ends the wait early and is only printed.
     */
    public static void setPauseTime()
    {
        try
        {
            Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Removes moved rows from the source store chosen by TreeStateFlag, whose values match the
     * menu codes above. Below 6 means Local (DeleteSmsContent). 8 or 9 means Device
     * (BatchDeleteSms), and the result is then an empty vector. 6, 7 and anything above 9 go to
     * DragSimToLocal. For example, "7" goes to DragSimToLocal. TreeStateFlag must be a decimal
     * integer string, or parseInt throws.
     */
    private Vector deleteSmsInfoContent(Vector smsVector)
    {
        Vector resultVector = new Vector();
        // Example: TreeStateFlag "3" is below 6, so DeleteSmsContent deletes the rows from a Local
        // file, and its result is returned.
        if (Integer.parseInt(SmsConfigInfo.TreeStateFlag) < 6)
        {
            DeleteSmsContent copySms = new DeleteSmsContent(smsVector);
            resultVector = copySms.deleteSmsContent();
        }
        else if ((Integer.parseInt(SmsConfigInfo.TreeStateFlag) == 8)
                || (Integer.parseInt(SmsConfigInfo.TreeStateFlag) == 9))
        {
            System.err.println("======================BatchDeleteSms().deleteDeviceInfo(smsVector)====================");
            // The helper is built over the application frame's smsPanel, not the panel held by
            // this handler, and its result is not kept.
            new BatchDeleteSms(AppFrame.getAppFrameInit().smsPanel).deleteDeviceInfo(smsVector);
        }
        else
        {
            // The delete for codes 6 and 7 goes through the DragSimToLocal instance returned by
            // its static accessor, and its result is returned.
            DragSimToLocal drag = DragSimToLocal.getDragSimToLocalInstance();
            resultVector = drag.deleteSmsInfoContent(smsVector);
        }
        return resultVector;
    }

    /**
     * Reloads the table from the given local file and labels the box with str. draftFlag is set to
     * true here, as for drafts.
     */
    private void updateSms(String path, String str)
    {
        // The "local" source type makes the factory read the rows from the XML file at path.
        setSmsTableModel("local", path);
        changeLinstener();
        setBoxInfoContent(str);
        SmsTreeSelectionListener.draftFlag = true;
        setSmsMenu();
    }

    /**
     * Each load method replaces the table model and the menu code, so it is only called from tasks
     * posted to the event thread. draftFlag is true only for Draft.
     */
    private void loadDraftSmsInfo()
    {
        // The reload reads the Draft file through the local source type. The search listener is
        // replaced next, because the rows and table have just changed.
        setSmsTableModel("local", ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml");
        changeLinstener();
        setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Draft());
        SmsTreeSelectionListener.draftFlag = true;
        setSmsMenu();
        // The menu code is reset to Draft's "0" after the reload, whatever value the drop
        // recorded.
        PublicConfig.simMenuListValue = "0";
    }

    /**
     * Loads the Important folder from the LocalFavorite file and sets menu code "1". draftFlag
     * becomes false.
     */
    private void loadFavoriteSmsInfo()
    {
        setSmsTableModel("local", ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml");
        changeLinstener();
        setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Important());
        SmsTreeSelectionListener.draftFlag = false;
        setSmsMenu();
        PublicConfig.simMenuListValue = "1";
    }

    /**
     * Loads the Deleted folder from the LocalTrash file and sets menu code "2". draftFlag becomes
     * false.
     */
    private void loadTrashSmsInfo()
    {
        setSmsTableModel("local", ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml");
        changeLinstener();
        setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Deleted());
        SmsTreeSelectionListener.draftFlag = false;
        setSmsMenu();
        PublicConfig.simMenuListValue = "2";
    }

    /**
     * Copies the rows into the file in SmsConfigInfo.SaveSelectNodePath, reporting progress to the
     * given dialog. Returns the vector produced by CopySmsContent.
     */
    private Vector addSmsContent(Vector smsVector, JProgressBarPanel progressBar)
    {
        // CopySmsContent gets both the rows and the dialog. Its createSmsContent call runs on the
        // worker thread in every drop path of this class.
        CopySmsContent copySms = new CopySmsContent(smsVector, progressBar);
        return copySms.createSmsContent();
    }

    /**
     * The tree drag flag is cleared only when the transfer did not remove data.
     */
    @Override
    protected void cleanup(JComponent c, boolean remove)
    {
        // With remove false the drag moved nothing out of the tree, so the flag shared with
        // SmsTableTransferHandler is reset for the next drag.
        if (!remove)
        {
            SmsTableTransferHandler.treeFlag = false;
        }
    }

    /**
     * Needs rowContent reloaded first. For example, Draft with 12 rows shows "Draft", a line
     * break, then the count label followed by 12.
     */
    private void setBoxInfoContent(String str)
    {

        smsPanel.boxInfoArea.setText("");
        // The count is read from rowContent, so this must follow setSmsTableModel, which replaces
        // that vector.
        String stringPoint = str + "\n" + SmsContentPanel.lb.getOperation_3_TextMessageCount() + smsPanel.rowContent.size();
        smsPanel.boxInfoArea.setText(stringPoint);
    }

    /**
     * Replaces the search listener so that it filters the newly loaded rows and table. Nothing
     * happens when no listener is installed.
     */
    private void changeLinstener()
    {
        // Without an installed listener there is nothing to move to the new rows, and the search
        // field stays without one.
        if (smsPanel.upperDocum != null)
        {
            // The old listener is removed first. Otherwise both listeners would react to each edit
            // of the search field.
            smsPanel.field.getDocument().removeDocumentListener(smsPanel.upperDocum);
            // Built from the panel's rows, table and header after setSmsTableModel has replaced
            // them, which is why every reload calls this after the model change.
            smsPanel.upperDocum =
                    new UpperDocumentListener(smsPanel, smsPanel.boxTable, smsPanel.rowContent, smsPanel.tableHeader);
            smsPanel.field.getDocument().addDocumentListener(smsPanel.upperDocum);
        }
    }

    private void setSmsMenu()
    {
    }

    /**
     * Loads the rows for the source type, sorts them with Tools.sortSimContent and installs a new
     * SmsTableModel.
     */
    private void setSmsTableModel(String smsSrcPath, String filePath)
    {
        // The factory returns a reader for the source type string, here always "local" in this
        // class.
        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent(smsSrcPath);
        // The file is read twice. The second read is sorted and replaces this value below.
        smsPanel.rowContent = iSms.getSmsContent(filePath);
        Vector localAll = iSms.getSmsContent(filePath);
        // Tools.sortSimContent orders the freshly read rows, and the sorted vector becomes the
        // panel's rows.
        Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
        smsPanel.rowContent = sumRowContent;
        // The header comes from a static accessor of SmsContentPanel and is stored on the panel
        // for the search listener.
        smsPanel.tableHeader = SmsContentPanel.getTableHeader();
        // Column widths are captured before setModel and reapplied after it, because a new model
        // rebuilds the JTable columns when they are auto-created.
        List temp = Tools.getTableWidth(smsPanel.boxTable);
        TableModel defaultTableModel = new SmsTableModel(smsPanel.rowContent, smsPanel.tableHeader);
        // Buttons and text area are updated through Tools before the new model is installed.
        Tools.setSmsButtonAndTextArea(smsPanel);
        smsPanel.boxTable.setModel(defaultTableModel);
        Tools.setTableWidth(smsPanel.boxTable, temp);
        // Column settings are applied from the new rows after the model is installed and the
        // widths are restored.
        Tools.setTableColumn(smsPanel.rowContent, smsPanel.boxTable);
        // The shared selection count is reset because the table now shows a new set of rows with
        // no selection.
        SmsListSelectionListener.selectionCount = 0;
        // Refreshes the table's look and layout so the new model and column widths are drawn.
        smsPanel.boxTable.updateUI();
        smsPanel.boxTable.revalidate();
    }

    /**
     * Clears both modifiers so the next drag starts as the default operation. Every exit path of a
     * drop calls this.
     */
    private void setMoveStateFlag()
    {
        SmsContentPanel.ctrlFlag = false;
        SmsConfigInfo.shiftFlag = false;
    }

    /**
     * Stores the current selection as both the saved path and the post-drag path. With no
     * selection, both keep their old values.
     */
    private void setNodePath()
    {
        // With no selection the saved paths are kept, so a later refused drop still restores the
        // last stored folder.
        if (tree.getSelectionPath() != null)
        {
            // Both fields get the same path. saveAfterNodtPath is what the substring tests and
            // setNodeFormerlyPath read on the next drop.
            SmsConfigInfo.saveNodtPath = tree.getSelectionPath();
            SmsConfigInfo.saveAfterNodtPath = tree.getSelectionPath();
        }
    }
}
