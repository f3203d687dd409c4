package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.tree.TreePath;

/**
 * Operations on the local phone book in LocalTelBook.xml under ParameterConfigServer.userdata_dir.
 * The this* fields and succeedNum hold the state of the latest transfer, so one instance should
 * run one transfer at a time.
 */
public class TeleManageLocal {
    String path = "";

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Replaced by the ids argument on every moveLocalToDevice call.
     */
    List thisIds = new ArrayList();

    String thisNodeStr;

    String[] thisStrPropertiesName;

    /**
     * Written by the worker thread and read by the calling thread for the summary.
     */
    int succeedNum = 0;

    boolean isDel = false;

    String group = "";

    Thread thread;

    String xmlpath = "userdata/telbook/LocalTelBook.xml";

    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

    public boolean isEquals = false;
    
    XMLTool comm1 = null;
    
    /**
     * 本地联系人转移到手机
     * @param ids
     * @param nodeStr
     * @param strPropertiesName
     * @param keyInt  2=move；其他=copy
     */
    public void moveLocalToDevice(List ids, String nodeStr,
            String[] strPropertiesName, int keyInt) {
        // A null ids list, an empty nodeStr or null property names make this a no-op. A null
        // nodeStr passes, since it is only stored.
        if (ids == null || "".equals(nodeStr) || strPropertiesName == null)
            return;

        // The shared selection buffer is cleared before the transfer and again after the summary.
        PublicConfig.deviceSelectIdList = new StringBuffer();

        try {
            thisIds = ids;
            thisNodeStr = nodeStr;
            thisStrPropertiesName = strPropertiesName;
            // stopFlag is static and is read once per contact, so it is cleared before the thread
            // starts; otherwise a cancel from an earlier run would stop this one at once.
            JProgressBarPanel.stopFlag = false;
            JProgressBarPanel jProgressBar = new JProgressBarPanel(
                    new JFrame(), 0, thisIds.size());
            JProgressBarPanel.jProgressBar.setString("0%");
            // 判断是否为移动
            if (keyInt == 2) {
                isDel = true;
                jProgressBar.DelTextjLabel
                        .setText(lb.getProgrss_phonebook_sim_drag_localtosim());
            } else {
                isDel = false;
                jProgressBar.DelTextjLabel
                        .setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
            }
            // The copy or move loop runs on this worker thread while the progress panel is shown
            // on the calling thread. The summary dialogs below read succeedNum as it stands when
            // setVisible returns.
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    // succeedNum is an instance field shared with the dialogs, so it is zeroed at
                    // the start of every run to keep counts from carrying over between calls.
                    succeedNum = 0;
                    for (int i = 0; i < thisIds.size(); i++) {
                        if (JProgressBarPanel.stopFlag)
                            break;
                        boolean bool = false;
                        HashMap map = (HashMap) thisIds.get(i);
                        // An empty map is not saved and leaves bool false, so it counts as a
                        // failure.
                        if (map.size() > 0) {
                            HashMap mapret = new HashMap();
                            // Only the first two property names are used, index 0 as name and
                            // index 1 as mobile number, so strPropertiesName must hold at least
                            // two entries.
                            mapret.put("name", map
                                    .get(thisStrPropertiesName[0]));
                            mapret.put("mobileNumber", map
                                    .get(thisStrPropertiesName[1]));
                            try {
                                bool = SaveTelToDeviceXML.savePhone(mapret);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // On a move, bool is reset so the contact counts as a success only if it
                        // was saved to the device and its local node was also deleted.
                        if (bool && isDel) {
                                String[] groups = null;
                                bool=false;
                                int groupslen = 0;
                                String xmlpath = "";
                                String root = "";
                                xmlpath = ParameterConfigServer.userdata_dir
                                        + "userdata/telbook/LocalTelBook.xml";
                                root = "local";
                                try {
                                    XMLTool.setImportExport(true);
                                    // The XML file is opened again for every contact being moved.
                                    comm1 = new XMLTool(
                                            xmlpath,
                                            "root",
                                            new String[] { "seqid" },
                                            new String[] { "1" });
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                                String deletNode = "root/" + root + "[@" + "id"
                                        + "=" + "\"" + map.get("id") + "\"";
                                bool = comm1.deleteNode(deletNode);
                                if (bool) {
                                    // 取到当前人员所的组
                                    groups = getGroups(group);
                                    if (groups != null) {
                                        groupslen = groups.length;
                                    }

                                    // 更新本地联系人分组的个数
                                    if (groupslen > 0) {
                                        String strPropName = "count";
                                        String strLocalNodeName = "root/total";
                                        for (int m = 0; m < groups.length; m++) {
                                            String strNodeName = "root/group[@name=\""
                                                    + groups[m] + "\"";
                                            updateGroupCount(strNodeName,
                                                    strPropName, -1);
                                        }

                                        updateGroupCount(strLocalNodeName,
                                                strPropName, -1);
                                    }
                                }
                                // 按移动删除电话本
                        }
                        // For a copy, success means the device save worked. For a move, it also
                        // needs the local delete.
                        if (bool) {
                            succeedNum++;
                        }
                        JProgressBarPanel.countjLabel.setText(String
                                .valueOf(succeedNum)
                                + "/" + thisIds.size());
                        // The bar's maximum is thisIds.size() but its value is the success count.
                        // With 10 ids and 7 successes it ends at 7/10, not full.
                        JProgressBarPanel.jProgressBar.setValue(succeedNum);
                        JProgressBarPanel.jProgressBar.setString(Tools
                                .returnPercent(succeedNum, thisIds.size()));
                        // The device capacity is checked after every contact, and the loop stops
                        // once the used size reaches the maximum. Both strings must hold integers
                        // or parseInt throws.
                        if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
                                .parseInt(PublicConfig.deviceaccessMaxSize)) {
                            jProgressBar.dispose();
                            break;
                        }
                    }
                    jProgressBar.dispose();
                }
            });
            thread.start();
            jProgressBar.setVisible(true);
            // The same capacity check picks the summary: the full-device message takes precedence
            // over the move or copy message.
            if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
                    .parseInt(PublicConfig.deviceaccessMaxSize)) {
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit()
                        .phoneBookPanel, lb.getProgrss_Device_is_full()
                        + lb.getSuccessed() + succeedNum, "",
                        2);
            } else {
                if (keyInt == 2) {// 移动
                    PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit()
                            .phoneBookPanel, lb.getPrompt_hasmoved()
                            + thisIds.size() + lb.getSuccessed() + succeedNum,
                            "", 2);
                } else {// 复制

                    PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit()
                            .phoneBookPanel, lb.getPrompt_hascopyed()
                            + thisIds.size() + lb.getSuccessed() + succeedNum,
                            "", 2);
                }
            }

            // 清空全局变量
            PublicConfig.deviceSelectIdList = new StringBuffer();
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }
    }

    /**
     * 根据表达式查询本地联系人，并返回符合该表达式的结果，可能返回值列表长度为零
     * 
     * @param conGroup
     *            传入组名，不能为""；selectCOndition 如果为"" 则返回该组所有联系人
     * @param selectCOndition
     *            过滤条件表达式
     * @return
     */
    public List getXmlContactByGroup(String conGroup, String selectCOndition) {
        List retList = new ArrayList();
        List list2 = new ArrayList();

        // Reads from the in-memory map in PhoneBookPanel.localGroupContact, so the XML file is not
        // opened here.
        XMLTool.setImportExport(false);
        try {
            // 取到该分组的联系人
            list2 = (ArrayList) PhoneBookPanel.localGroupContact.get(conGroup);
            // With an empty condition the list from localGroupContact is returned itself, not a
            // copy, so changes by the caller reach the shared map. If the group is not in the map
            // the result is null.
            if ("".equals(selectCOndition)) {
                retList = list2;
            } else {
                if (list2 != null) {
                    retList = new ArrayList();
                    // 遍历该分组下的联系人
                    for (int i = 0; i < list2.size(); i++) {
                        HashMap map = (HashMap) list2.get(i);
                        String name = (String) (map.get("name"));
                        String mobileNumber = (String) (map.get("mobileNumber"));
                        String officeNumber = (String) (map.get("officeNumber"));
                        String homeNumber = (String) (map.get("homeNumber"));
                        String emailAddress = (String) (map.get("emailAddress"));
                        String remark = (String) (map.get("remark"));
                        // 匹配查询条件
                        String str = name + "|" + mobileNumber + "|"
                                + officeNumber + "|" + homeNumber + "|"
                                + emailAddress + "|" + remark;

                        if (!"".equals(str)
                                && str.toLowerCase().indexOf(
                                        selectCOndition.toLowerCase()) > -1) {
                            retList.add(map);
                        }
                    }
                }
            }

        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            if (comm1 != null) {
                comm1 = null;
            }
            if (list2 != null) {
                list2 = null;
            }
        }
        return retList;

    }

    /**
     * 返回本地联系人某分组下符合过滤表达式的联系人个数
     * 
     * @param conGroup
     * @param selectCOndition
     * @return
     */
    public int getSelectedGroupCount(String conGroup, String selectCOndition) {
        int ret = 0;
        // When selectCOndition is empty, conGroup must exist in localGroupContact, because size()
        // is called on the returned list.
        ret = getXmlContactByGroup(conGroup, selectCOndition).size();
        return ret;
    }

    /**
     * 把xml里联系人某组名改变成另一个组名,如果该联系人有多个组名，更新更改组名的该联系人
     * 如果destGroup为""，则在该联系人组属性里去掉该组名
     * 
     * @param conGroup
     * @param destGroup
     */
    public boolean updateXmlContactGroup(String conGroup, String destGroup) {
        boolean ret = false;
        // 本地组信息
        String[] groups = null;
        // 本地联系人节点路径
        String strLocalPathName = "root/local\"";
        // 读取本地联系人xml文件
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";

        XMLTool.setImportExport(true);
        List list = null;
        XMLTool comm = null;
        try {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
                    new String[] { "1" });
            // 取本地通信录指定标签下的所有联系人
            String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
            list = comm.quertyNodePropertiesValueByPath(strLocalPathName,
                    strPropertiesName);

            String groupId = getId(new TreePath(""));
            String strNodeName = "root/group[@id=\"" + groupId + "\"";
            conGroup = (comm.getNodePropertiesValue(strNodeName, "name"));
            // With no contacts the method returns before saveFile, so nothing is written.
            if (list.size() <= 0) {
                return ret;
            }
            // 遍历每个联系人
            for (int i = 0; i < list.size(); i++) {
                // 用于判断修改的分组是否和当前联系人的分组名一致
                boolean isEquals = false;
                // 通信录中联系人所属的组名
                String group = null;
                // 取到联系人的groupname值
                HashMap map = (HashMap) list.get(i);
                group = (String) map.get("group");
                String id = (String) map.get("id");
                // 取得本地分组
                groups = getGroups(group);
                // 解析出来的分组名
                StringBuffer sb = new StringBuffer();
                int groupslen = 0;
                if (groups != null) {
                    groupslen = groups.length;
                }
                // 判断该联系人的组名是否含有要修改的这个组名,如果有把该联系人的该组修改成新组名
                if (groupslen > 0) {
                    for (int j = 0; j < groupslen; j++) {
                        // Both sides pass through setXmlGroup before a case-insensitive compare.
                        if (setXmlGroup(conGroup).equalsIgnoreCase(
                                setXmlGroup(groups[j]))) {// 判断该联系人的分组名是否含有该列表组名
                            // 如果destGroup不为""
                            if (!"".equals(destGroup)) {
                                sb.append(setXmlGroup(destGroup));
                            } else {
                                sb.append("");
                            }
                            isEquals = true;

                        } else {
                            sb.append(groups[j]);
                        }
                    }
                }
                // 更新xml组
                if (isEquals) {
                    String destGroupName = "";

                    destGroupName = new String(sb);
                    // 更新联系人
                    String strLocalNodeName = "root/local[@id=\"" + id + "\"";
                    ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,
                            "group", destGroupName);
                }
            }
            // Updates stay in the in-memory document until this single save after the loop.
            comm.saveFile();

        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        } finally {
            if (comm != null) {
                comm = null;
            }
            if (list != null) {
                list = null;
            }
        }
        return ret;

    }

    /**
     * 修改或删除组的信息时，把通讯录里的组名相应修改
     * 
     * @param conGroup
     *            老组名
     * @param destGroup
     *            新组名
     * @return boolean
     */
    public boolean updateDelGroupXmlContactGroup(String conGroup,
            String destGroup, XMLTool comm) {
        boolean ret = false;
        // 本地组信息
        String[] groups = null;
        // 本地联系人节点路径
        String strLocalPathName = "root/local\"";
        // 读取本地联系人xml文件
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";

        XMLTool.setImportExport(true);
        List list = null;
        try {
            // 取本地通信录指定标签下的所有联系人
            String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
            list = comm.quertyNodePropertiesValueByPath(strLocalPathName,
                    strPropertiesName);
            if (list.size() <= 0) {
                return ret;
            }
            // 遍历每个联系人
            for (int i = 0; i < list.size(); i++) {
                // 用于判断修改的分组是否和当前联系人的分组名一致
                boolean isEquals = false;
                // 通信录中联系人所属的组名
                String group = null;
                // 取到联系人的groupname值
                HashMap map = (HashMap) list.get(i);
                group = (String) map.get("group");
                String id = (String) map.get("id");
                // 取得本地分组
                groups = getGroups(group);
                // 解析出来的分组名
                StringBuffer sb = new StringBuffer();
                int groupslen = 0;
                if (groups != null) {
                    groupslen = groups.length;
                }
                // 判断该联系人的组名是否含有要修改的这个组名,如果有把该联系人的该组修改成新组名
                if (groupslen > 0) {
                    for (int j = 0; j < groupslen; j++) {
                        // Unlike updateXmlContactGroup, conGroup is not passed through setXmlGroup
                        // here.
                        if (conGroup.equalsIgnoreCase(setXmlGroup(groups[j]))) {// 判断该联系人的分组名是否含有该列表组名
                            // 如果destGroup不为""
                            if (!"".equals(destGroup)) {
                                sb.append(setXmlGroup(destGroup));
                            } else {
                                sb.append("");
                            }
                            isEquals = true;

                        } else {
                            sb.append(groups[j]);
                        }
                    }
                }
                // 更新xml组
                if (isEquals) {
                    String destGroupName = "";
                    destGroupName = new String(sb);
                    // 更新联系人
                    String strLocalNodeName = "root/local[@id=\"" + id + "\"";
                    ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,
                            "group", destGroupName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        } finally {
            if (list != null) {
                list = null;
            }
        }
        return ret;

    }

    /**
     * 删除空的分组
     */
    public boolean deleteXmlEmptyGroupByPrompt() {
        boolean returnflag = true;
        // 读取本地联系人xml文件
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";

        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
                    new String[] { "1" });
        } catch (Exception e1) {
            log.info(e1.getMessage());
            e1.printStackTrace();
        }
        String nodeName = "";
        String strNodeName = "";
        try {

            // nodeName is always "" here, so only a group whose name attribute is empty is
            // targeted.
            strNodeName = "root/group[@name=\"" + nodeName + "\"";
            returnflag = comm.deleteNode(strNodeName);
        } catch (Exception ex) {
            log.info(ex.getMessage());
            ex.printStackTrace();
        } finally {
            if (comm != null) {
                comm = null;
            }
        }
        // These steps only set the path field. The return value does not depend on them.
        XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        return returnflag;
    }

    /**
     * 删除空的分组
     */
    public boolean delXmlEmptyGroup() {
        boolean returnflag = false;
        // 读取本地联系人xml文件
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";

        XMLTool.setImportExport(true);
        XMLTool comm = null;
        List groupList = null;
        try {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
                    new String[] { "1" });
        } catch (Exception e1) {
            e1.printStackTrace();
            log.info(e1.getMessage());
        }

        String[] strPropertiesName = { "name" };
        try {

            groupList = comm.quertyNodePropertiesValueByPath("root/group",
                    strPropertiesName);
            if (groupList == null) {
                return returnflag;
            } else {
                for (int n = 0; n < groupList.size(); n++) {
                    String nodeName = "";
                    String strNodeName = "";
                    HashMap map = (HashMap) groupList.get(n);
                    if (map != null) {
                        nodeName = (String) (map.get("name"));
                        // Only an empty name is removed. Whether the group still has contacts is
                        // not checked here.
                        if ("".equals(nodeName)) {
                            try {

                                strNodeName = "root/group[@name=\"" + nodeName
                                        + "\"";
                                returnflag = comm.deleteNode(strNodeName);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            if (comm != null) {
                comm = null;
            }
            if (groupList != null) {
                groupList = null;
            }
        }

        return returnflag;
    }

    /**
     * 判断添加的分组名是否重复
     */
    public boolean isGroupRepeat(String conGroupName) {
        boolean returnflag = false;
        // 读取本地联系人xml文件
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";

        XMLTool.setImportExport(true);
        XMLTool comm = null;
        List groupList = null;
        try {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
                    new String[] { "1" });
        } catch (Exception e1) {
            e1.printStackTrace();
            log.info(e1.getMessage());
        }

        String[] strPropertiesName = { "name" };
        try {

            groupList = comm.quertyNodePropertiesValueByPath("root/group",
                    strPropertiesName);
            if (groupList == null) {
                return returnflag;
            } else {
                for (int n = 0; n < groupList.size(); n++) {
                    String nodeName = "";
                    HashMap map = (HashMap) groupList.get(n);
                    if (map != null) {
                        nodeName = (String) (map.get("name"));
                        // The loop does not break on a match. The result is the same, since the
                        // flag is only ever set to true.
                        if (conGroupName.equalsIgnoreCase(nodeName)) {
                            returnflag = true;
                        }
                    }

                }
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            if (comm != null) {
                comm = null;
            }
            if (groupList != null) {
                groupList = null;
            }
        }

        return returnflag;
    }

}
