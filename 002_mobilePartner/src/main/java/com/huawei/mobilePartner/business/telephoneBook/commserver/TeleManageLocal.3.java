package com.huawei.mobilePartner.business.telephoneBook.commserver;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterfaceimpl.PhoneBookData;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelTreeCellRenderer;
import java.util.HashMap;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Rebuilds the phone book tree and contact table on the panel after data, group or language
 * changes, and sets which actions are available.
 */
public class TeleManageLocal {


    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    String path = "";

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Messages from this class are written under the logger of ExcelToXmlUtil.
     */
    private static LogConfig log = Log
        .getLog(ExcelToXmlUtil.class);

    /**
     * 刷新电话簿树
     * @param phoneBookPanel
     * @param path
     * @param tree
     */
    public void freshLocalTree(PhoneBookPanel phoneBookPanel, TreePath path, JTree tree)
    {

        log.info(
                "freshLocalTree come in time: " + System.currentTimeMillis());

        // Any null argument makes the whole refresh a no-op.
        if (phoneBookPanel != null && path != null && tree != null)
        {

            try
            {
                //删除空组
                delXmlEmptyGroup();

                // 取树模型
                DefaultTreeModel treeModel = getDefaultTreeModel();
                log.info(
                        " getDefaultTreeModel time:" + System.currentTimeMillis());
                // Replacing the model drops the old selection, which is set again further down.
                tree.setModel(treeModel);
                tree.updateUI();

                // 展开电话簿树
                SmsContentPanel.expandTree(tree);

                // 设置已选节点
                String nodename = path.getLastPathComponent().toString();

                // A drag (dotToDot 3, isDrag) while the SIM count has reached accessMaxSize
                // selects the panel's stored nodeName instead of the given path. A non-numeric
                // accessMaxSize makes parseInt throw before the "0" test, and everything after
                // this point is skipped.
                if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)
                        && !("0".equals(PublicConfig.accessMaxSize))
                        && phoneBookPanel.dotToDot == 3
                        && phoneBookPanel.isDrag == true)
                {
                    nodename = phoneBookPanel.nodeName;
                }
                String group = "";

                group = TextUtil.converseRTLPhoneBookNode(nodename);
                // An empty converted name falls back to the local book node.
                if (group.length() == 0)
                {
                    nodename = lb.getOperation_3_Local();
                }

                // 设置选择节点
                TreePath treePath = setTreeSelection(nodename, treeModel, tree);
                phoneBookPanel.tree.setSelectionPath(treePath);
                phoneBookPanel.appFrame.telBoolDefaultTreePath = treePath;
                // Remembers the path of the local book whenever the chosen node name contains the
                // local label.
                if (nodename.indexOf(lb.getOperation_3_Local()) > -1)
                {
                    phoneBookPanel.appFrame.localPath = treePath;
                }

                // 设置图标
                String selPath = treePath.getLastPathComponent().toString();

                // The first and third icons depend on the selection: local puts the open icon
                // first and the local icon last, SIM reverses them, and anything else uses the
                // local icon for both.
                TelTreeCellRenderer treeCellRend = null;
                if (null != selPath && selPath.indexOf(lb.getOperation_3_Local()) > -1)
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_file_open()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_local()));
                }
                else if (null != selPath && selPath.indexOf(lb.getOperation_3_Sim()) > -1)
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_local()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_file_open()));
                }
                else
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_local()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_local()));
                }

                tree.setCellRenderer(treeCellRend);
                tree.updateUI();

                // 设置隐藏根节点
                tree.setRootVisible(false);

                //设置手机中联系人中最大ID
                setMoblileMaxId();

                //设置设备中联系人中最大ID
                setDeviceMoblileMaxId();

                log.info(
                        " setMoblileMaxId time:" + System.currentTimeMillis());

                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();

                // One-shot flag: contact names are refreshed once and the flag is cleared.
                if (phoneBookPanel.isChangeCall)
                {
                    PhoneBookData.getInstance().setContactName(true);
                    phoneBookPanel.isChangeCall = false;
                }

                log.info(
                        "freshLocalTree come out time: " + System.currentTimeMillis());

            }
            catch (Exception e)
            {

                // Failures are only printed. The tree model may already be replaced while
                // selection, icons and max ids are not.
                e.printStackTrace();
            }

        }

    }

    /**
     * 语言改变之后刷新电话簿树
     * @param phoneBookPanel
     * @param selectRow
     * @param tree
     */
    public void changeLanguagefreshLocalTree(final PhoneBookPanel phoneBookPanel, final int selectRow, final JTree tree)
    {

        log.info(
                "changeLanguagefreshLocalTree come in time: " + System.currentTimeMillis());

        if (phoneBookPanel != null && tree != null)
        {

            try
            {
                //删除空组
                delXmlEmptyGroup();

                // 取树模型
                DefaultTreeModel treeModel = getDefaultTreeModel();
                log.info(
                        " getDefaultTreeModel time:" + System.currentTimeMillis());
                tree.setModel(treeModel);
                tree.updateUI();

                // 展开电话簿树
                SmsContentPanel.expandTree(tree);

                // 设置已选节点
                int s = selectRow;
                // -1 means no selected row; the first row is used instead.
                if (selectRow == -1)
                {
                    s = 0;
                }
                // The row is looked up after the new model is set and expanded. For an invalid row
                // JTree returns null, and the NullPointerException on the next line skips the
                // rest.
                TreePath treePath1 = phoneBookPanel.tree.getPathForRow(s);

                String nodename = treePath1.getLastPathComponent().toString();

                if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)
                        && !("0".equals(PublicConfig.accessMaxSize))
                        && phoneBookPanel.dotToDot == 3
                        && phoneBookPanel.isDrag == true)
                {
                    nodename = phoneBookPanel.nodeName;
                }
                String group = "";

                if (nodename != null)
                {
                    // The group is the text between the first '[' and the last '('. For
                    // "A[Work(4)" it is "Work". Without '[' the text starts at index 0. Without
                    // '(' substring throws, and the remaining refresh steps are skipped.
                    group = nodename.substring(nodename.indexOf('[') + 1,
                            nodename.lastIndexOf('('));
                }
                if (group.length() == 0)
                {
                    nodename = lb.getOperation_3_Local();
                }

                // 设置选择节点
                TreePath treePath = setTreeSelection(nodename, treeModel, tree);
                phoneBookPanel.tree.setSelectionPath(treePath);
                phoneBookPanel.appFrame.telBoolDefaultTreePath = treePath;
                if (nodename.indexOf(lb.getOperation_3_Local()) > -1)
                {
                    phoneBookPanel.appFrame.localPath = treePath;
                }

                // 设置图标
                String selPath = treePath.getLastPathComponent().toString();

                TelTreeCellRenderer treeCellRend = null;
                if (selPath.indexOf(lb.getOperation_3_Local()) > -1)
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_file_open()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_local()));
                }
                else if (selPath.indexOf(lb.getOperation_3_Sim()) > -1)
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_local()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_file_open()));
                }
                else
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_local()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_local()));
                }

                tree.setCellRenderer(treeCellRend);
                // Only this refresh is deferred to the event queue, so it runs after the root is
                // hidden and the max ids are set.
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        tree.updateUI();
                    }

                });

                // 设置隐藏根节点
                tree.setRootVisible(false);

                //设置手机中联系人中最大ID
                setMoblileMaxId();

                //设置设备中联系人中最大ID
                setDeviceMoblileMaxId();

                log.info(
                        " setMoblileMaxId time:" + System.currentTimeMillis());

                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();

                if (phoneBookPanel.isChangeCall)
                {
                    PhoneBookData.getInstance().setContactName(true);
                    phoneBookPanel.isChangeCall = false;
                }

                log.info(
                        "changeLanguagefreshLocalTree come out time: " + System.currentTimeMillis());

            }
            catch (Exception e)
            {

                e.printStackTrace();
            }

        }

    }

    /**
     * 新增组或删除组之后 重新刷新电话簿树
     * @param phoneBookPanel
     * @param path
     * @param tree
     */
    public void newGroupfreshLocalTree(PhoneBookPanel phoneBookPanel, TreePath path, JTree tree)
    {

        if (phoneBookPanel != null && path != null && tree != null)
        {

            try
            {

                // 取树模型
                DefaultTreeModel treeModel = getDefaultTreeModel();
                tree.setModel(treeModel);
                tree.updateUI();

                // 展开电话簿树
                SmsContentPanel.expandTree(tree);

                // 设置已选节点
                String nodename = path.getLastPathComponent().toString();
                // The new path is only stored on the frame. It is not applied to the tree here,
                // and the renderer always uses the local icon set.
                TreePath treePath = setTreeSelection(nodename, treeModel, tree);

                phoneBookPanel.appFrame.telBoolDefaultTreePath = treePath;

                // 设置图标
                tree.setCellRenderer(new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                        phoneBookPanel.path + cb.getImages_local()),
                        Tools.pictureLevelRetroflexion(

                                phoneBookPanel.path + cb.getImages_phone_group_icon()),
                        Tools.pictureLevelRetroflexion(
                                phoneBookPanel.path + cb.getImages_local())));

                tree.updateUI();

                // 设置隐藏根节点
                tree.setRootVisible(false);

            }
            catch (Exception e)
            {

                log.info(e.getMessage());
                e.printStackTrace();
            }

        }

    }

    /**
     * 刷新联系人及联系人信息区
     * @param map
     */
    public void freshContact(HashMap map)
    {

        try
        {
            if (null == map)
            {
                return;
            }

            // The "panel" entry must be a PhoneBookPanel, and "id" (read later) a String array or
            // null.
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            JTree tree = phoneBookPanel.tree;
            JTable boxTable = phoneBookPanel.boxTable;
            phoneBookPanel.boxTable.setRowSelectionAllowed(true);
            // A null selection path throws here; the catch below logs it and the rest is skipped.
            TreePath path = tree.getSelectionPath();
            if (path.getLastPathComponent() == null)
            {
                return;
            }
            String info = path.getLastPathComponent().toString();
            if (info == null)
            {
                return;
            }
            info = TextUtil.converseRTLPhoneBookNode(info);

            // 设置新建联系人按钮是否可用
            if (path.toString().indexOf(lb.getOperation_3_Local()) > -1)
            {
                phoneBookPanel.newContactButton.setEnabled(true);
                phoneBookPanel.menuItemNewContact.setEnabled(true);
                phoneBookPanel.menuItemNewContact1.setEnabled(true);
                phoneBookPanel.menuItemImport.setEnabled(true);
                phoneBookPanel.scrollMenuItemImport.setEnabled(true);

            }
            else if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize))
            {
                phoneBookPanel.newContactButton.setEnabled(false);
                phoneBookPanel.menuItemNewContact.setEnabled(false);
                phoneBookPanel.menuItemNewContact1.setEnabled(false);
                phoneBookPanel.menuItemImport.setEnabled(false);
                phoneBookPanel.scrollMenuItemImport.setEnabled(false);
            }
            else
            {
                phoneBookPanel.newContactButton.setEnabled(true);
                phoneBookPanel.menuItemNewContact.setEnabled(true);
                phoneBookPanel.menuItemNewContact1.setEnabled(true);
                phoneBookPanel.menuItemImport.setEnabled(true);
                phoneBookPanel.scrollMenuItemImport.setEnabled(true);
            }

            // 填充联系人列表
            CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();

            // The helper is given the order opposite to the panel's current one.
            if (phoneBookPanel.oderby.equals("asc"))
            {
                commonMethodByTelBook.oderby = "desc";
            }
            else
            {
                commonMethodByTelBook.oderby = "asc";
            }
            System.err.println("info======" + info);
            phoneBookPanel.defaultTableModel = commonMethodByTelBook.getContactTabModelBySort(
                    phoneBookPanel.colnum, info, phoneBookPanel.field.getText(),
                    phoneBookPanel);

            phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
            // The columns leave only the view. Their values stay in the model and are read below.
            phoneBookPanel.boxTable.getColumnModel().removeColumn(boxTable.getColumn("id"));
            phoneBookPanel.boxTable.getColumnModel().removeColumn(boxTable.getColumn("group"));
            phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
            phoneBookPanel.defaultTableModel.fireTableDataChanged();

            String[] ids = (String[]) map.get("id");
            if (null == ids)
            {

                // With no ids, every contact action is turned off and the info area is not
                // refreshed.
                phoneBookPanel.sendButton.setEnabled(false);
                phoneBookPanel.sendSms.setEnabled(false);
                phoneBookPanel.sendTelBook.setEnabled(false);
                phoneBookPanel.callContactButton.setEnabled(false);

                phoneBookPanel.editContactButton.setEnabled(false);
                phoneBookPanel.delContactButton.setEnabled(false);
                return;
            }
            int[] row = new int[ids.length];
            for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++)
            {
                // The ids are read from the model column whose index equals the visible column
                // count. Because "id" and "group" were removed only from the view, this is the
                // first hidden column. With six visible columns that is index 6, the same index
                // freshSortContact reads.
                String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i,
                        boxTable.getColumnCount());
                for (int j = 0; j < ids.length; j++)
                {
                    if (ids[j].equalsIgnoreCase(strId))
                    {
                        row[j] = i;
                    }
                }
            }
            if (ids.length > 0)
            {
                // Selects one contiguous range from the first to the last matched id, so any rows
                // in between are selected too. For example, ids found at rows 2 and 5 select rows
                // 2 to 5. An id with no matching row leaves its entry at 0.
                phoneBookPanel.boxTable.setRowSelectionInterval(row[0], row[ids.length - 1]);
            }

            // 设置编辑联系人图标的可用性
            phoneBookPanel.ids = ids;

            if (ids.length == 1)
            {
                String deviceName = MutiDeviceService.getCurrentDeviceType();

                // 设置发送短信按钮是否可用
                if (!"".equals(deviceName) && PublicConfig.serviceFlag)
                {
                    phoneBookPanel.sendButton.setEnabled(true);
                    phoneBookPanel.sendSms.setEnabled(true);
                    phoneBookPanel.sendTelBook.setEnabled(true);
                    phoneBookPanel.callContactButton.setEnabled(true);
                }

                phoneBookPanel.editContactButton.setEnabled(true);
            }
            else
            {
                phoneBookPanel.editContactButton.setEnabled(false);
            }

            // Reached for any non-null ids array, including an empty one.
            phoneBookPanel.delContactButton.setEnabled(true);

            setBoxInfoArea(phoneBookPanel);// 显示联系人的详细信息

        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 刷新排序后的联系人ID及联系人信息区
     * @param map
     */
    public void freshSortContact(HashMap map)
    {

        try
        {
            if (null == map)
            {
                return;
            }

            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            phoneBookPanel.boxTable.setRowSelectionAllowed(true);

            // JTable.getColumn throws IllegalArgumentException when the column is not in the view.
            // These removals assume the columns were recreated since the last removal; otherwise
            // the rest of the method is skipped.
            phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
            phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("group"));
            phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
            phoneBookPanel.defaultTableModel.fireTableDataChanged();

            String[] ids = (String[]) map.get("id");
            if (null == ids)
            {
                // Returns without changing any buttons.
                return;
            }
            int[] row = new int[ids.length];
            for (int j = 0; j < ids.length; j++)
            {
                for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++)
                {
                    // Fixed model column 6 must hold the contact id.
                    String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, 6);
                    if (ids[j].equalsIgnoreCase(strId))
                    {
                        row[j] = i;
                        // Adds each matched row to the current selection, so non-adjacent rows
                        // stay separate. Nothing here clears rows selected earlier.
                        phoneBookPanel.boxTable.addRowSelectionInterval(i, i);
                    }

                }

            }

            // 设置编辑联系人图标的可用性
            phoneBookPanel.ids = ids;

            if (ids.length == 1)
            {
                String deviceName = MutiDeviceService.getCurrentDeviceType();

                // 设置发送短信按钮是否可用
                if (!"".equals(deviceName) && PublicConfig.serviceFlag)
                {
                    phoneBookPanel.sendButton.setEnabled(true);
                    phoneBookPanel.sendSms.setEnabled(true);
                    phoneBookPanel.sendTelBook.setEnabled(true);
                    phoneBookPanel.callContactButton.setEnabled(true);
                }

                phoneBookPanel.editContactButton.setEnabled(true);
            }
            else
            {
                phoneBookPanel.editContactButton.setEnabled(false);
            }

            phoneBookPanel.delContactButton.setEnabled(true);
            setBoxInfoArea(phoneBookPanel);// 显示联系人的详细信息

        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }

    }

}
