/*
 * Adds one contact record to the local phone book XML store and checks whether a phone number is
 * already stored there. savePhone opens the phone book file under
 * ParameterConfigServer.userdata_dir, while savePhoneToDoc works on an XMLTool that the caller
 * passes in the map. Both read the root seqid and the total count and increase each by one, raise
 * the count of one group node, and append a root/local node. On success they also copy the record
 * into the static PhoneBookPanel.localGroupContact cache for its group. TelIsExist joins the
 * non-empty numbers with "or" into one XPath query over the local nodes.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.tree.TreePath;

/**
 * 联系人信息保存（phone数据库）
 */
public class SavePhoneToLocalServer {

    /**
     * 保存电话本
     * @param map 联系人数据
     * @return 是否保存成功
     * @throws Exception 保存失败时抛出
     */
    public static boolean savePhone(HashMap map) throws Exception {
        boolean returnflag = true;
        try {

            TeleManageLocal teleManage = new TeleManageLocal();

            String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";

            XMLTool.setImportExport(true);

            // The tool is built over the local phone book file; both the counters and the new
            // contact node below are written through it.
            XMLTool comm = new XMLTool(xmlpath, "root", new String[]{"seqid"}, new String[]{"1"});

            String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;

            String name = (String) map.get("name");
            String mobileNumber = (String) map.get("mobileNumber");
            String officeNumber = (String) map.get("officeNumber");
            String homeNumber = (String) map.get("homeNumber");
            String emailAddress = (String) map.get("emailAddress");
            String remark = (String) map.get("remark");
            String group = (String) map.get("group");
            // 生产SEQID;该ID并非真实ID的真实规则
            String strid = comm.getNodePropertiesValue("root", "seqid");
            String strtotalcount = comm.getNodePropertiesValue("root/total", "count");
            // The group node whose count is raised comes from the id for an empty tree path, not
            // from the contact's own group; the contact's group only decides whether that count is
            // raised at all.
            String destId = teleManage.getId(new TreePath(""));
            String groupNodeName = "root/group[@id=\"" + destId + "\"]";
            String strGroupCountPropertiesName = "count";
            String groupCount = comm.getNodePropertiesValue(groupNodeName, strGroupCountPropertiesName);
            int id = 0;
            // The next id is the stored seqid plus one, so "41" gives 42; an empty seqid gives 0,
            // and the empty total count works the same way.
            if (!Tools.isEmpty(strid)) {
                id = Integer.parseInt(strid) + 1;
            }
            int count = 0;
            if (!Tools.isEmpty(strtotalcount)) {
                count = Integer.parseInt(strtotalcount) + 1;
            }
            LanguageBean lb = CustomizeInit.getLanguageBean();
            // When the group equals the language bean's local label and no leaf is selected in the
            // phone book tree, the contact is saved with no group, so the group count below is not
            // raised.
            if (group.equalsIgnoreCase(lb.getOperation_3_Local()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                group = "";
            }
            // The count is raised only when the group node has a count and the contact has a
            // group, so a count of "3" becomes "4".
            if (!"".equals(groupCount) && !"".equals(group)) {
                int igroupCount = Integer.parseInt(groupCount) + 1;
                comm.updateNodePropertiesValue(groupNodeName, strGroupCountPropertiesName, String.valueOf(igroupCount));
            }

            // 更新SEQID，每新建1个号码记录递增1
            comm.updateNodePropertiesValue("root", "seqid", String.valueOf(id));
            // The total is written back each time, so it grows by exactly one for every saved
            // contact.
            comm.updateNodePropertiesValue("root/total", "count", String.valueOf(count));

            String groupdest = Tools.checkNull(group);
            if (!Tools.isEmpty(groupdest)) {
                // A non-empty group is passed through setXmlGroup, and the value it returns is
                // what gets stored in the node and in the cache.
                groupdest = teleManage.setXmlGroup(group);
            }
            // 保存电话本
            String[] strPropertiesValue = {String.valueOf(id), groupdest, name, mobileNumber, officeNumber,
                    homeNumber, emailAddress, remark};
            String strNodeName = "root/local";
            // Names and values are paired by position, so the value array must follow the order of
            // telBookPropertiesName: id, group, name, the three numbers, email, remark.
            returnflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);
            if (returnflag && (!group.equalsIgnoreCase(lb.getOperation_3_Local()) || AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) && !"".equals(group)) {
                // The caller's map is changed and then stored as the cache entry: its group is
                // replaced by the stored group value and it gains the new id.
                map.remove("group");
                ArrayList arr = (ArrayList) PhoneBookPanel.localGroupContact.get(group);
                map.put("id", String.valueOf(id));
                map.put("group", groupdest);
                arr.add(map);
                PhoneBookPanel.localGroupContact.put(group, arr);
            }

        } catch (Exception ex) {
            // Exceptions are printed and thrown again, so callers see a failure as an exception; a
            // false return comes only from node creation.
            returnflag = false;
            ex.printStackTrace();
            throw ex;
        }

        return returnflag;
    }

    /**
     * 保存电话本数据到doc里面
     * @param map map数据
     * @return 是否是否成功
     * @throws Exception 保存失败时抛出
     */
    public static boolean savePhoneToDoc(HashMap map) throws Exception {
        boolean returnflag = true;
        try {
            TeleManageLocal teleManage = new TeleManageLocal();
            XMLTool comm = (XMLTool) map.get("comm");
            String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;

            String name = (String) map.get("name");
            String mobileNumber = (String) map.get("mobileNumber");
            String officeNumber = (String) map.get("officeNumber");
            String homeNumber = (String) map.get("homeNumber");
            String emailAddress = (String) map.get("emailAddress");
            String remark = (String) map.get("remark");
            String group = (String) map.get("group");

            // Name, mobile number and email longer than their PublicConfig limits keep only their
            // first limit characters; office number, home number and remark are not shortened.
            if (name != null && name.length() > PublicConfig.Max_PhoneBook_NameLength) {
                name = name.substring(0, PublicConfig.Max_PhoneBook_NameLength);
            }
            if (mobileNumber != null && mobileNumber.length() > PublicConfig.Max_PhoneBook_NumberLength) {
                mobileNumber = mobileNumber.substring(0, PublicConfig.Max_PhoneBook_NumberLength);
            }
            if (emailAddress != null && emailAddress.length() > PublicConfig.Max_PhoneBook_EmailLength) {
                emailAddress = emailAddress.substring(0, PublicConfig.Max_PhoneBook_EmailLength);
            }
            // A null field, or the text "null" in any case, becomes "" both here and in the map,
            // so the cached copy matches what is written.
            if (name == null || "null".equalsIgnoreCase(name)) {
                name = "";
                map.put("name", "");
            }
            if (mobileNumber == null || "null".equalsIgnoreCase(mobileNumber)) {
                mobileNumber = "";
                map.put("mobileNumber", "");
            }
            if (officeNumber == null || "null".equalsIgnoreCase(officeNumber)) {
                officeNumber = "";
                map.put("officeNumber", "");
            }
            if (homeNumber == null || "null".equalsIgnoreCase(homeNumber)) {
                homeNumber = "";
                map.put("homeNumber", "");
            }
            if (emailAddress == null || "null".equalsIgnoreCase(emailAddress)) {
                emailAddress = "";
                map.put("emailAddress", "");
            }
            if (remark == null || "null".equalsIgnoreCase(remark)) {
                remark = "";
                map.put("remark", "");
            }

            // 生产SEQID;该ID并非真实ID的真实规则
            String strid = comm.getNodePropertiesValue("root", "seqid");
            String strtotalcount = comm.getNodePropertiesValue("root/total", "count");
            String destId = teleManage.getId(new TreePath(""));
            String groupNodeName = "root/group[@id=\"" + destId + "\"]";
            String strGroupCountPropertiesName = "count";
            String groupCount = comm.getNodePropertiesValue(groupNodeName, strGroupCountPropertiesName);
            int id = 0;
            if (!Tools.isEmpty(strid)) {
                id = Integer.parseInt(strid) + 1;
            }
            int count = 0;
            if (!Tools.isEmpty(strtotalcount)) {
                count = Integer.parseInt(strtotalcount) + 1;
            }
            LanguageBean lb = CustomizeInit.getLanguageBean();
            // Same group rule as in savePhone: the local label with no selected leaf means the
            // contact is stored with no group.
            if (group.equalsIgnoreCase(lb.getOperation_3_Local()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                group = "";
            }
            if (!"".equals(groupCount) && !"".equals(group)) {
                int igroupCount = Integer.parseInt(groupCount) + 1;
                comm.updateNodePropertiesValueToDoc(groupNodeName, strGroupCountPropertiesName, String.valueOf(igroupCount));
            }

            // 更新SEQID，每新建1个号码记录递增1
            comm.updateNodePropertiesValueToDoc("root", "seqid", String.valueOf(id));
            comm.updateNodePropertiesValueToDoc("root/total", "count", String.valueOf(count));

            String groupdest = Tools.checkNull(group);
            if (!Tools.isEmpty(groupdest)) {
                groupdest = teleManage.setXmlGroup(group);
            }
            // 保存电话本
            String[] strPropertiesValue = {String.valueOf(id), groupdest, name, mobileNumber, officeNumber,
                    homeNumber, emailAddress, remark};
            String strNodeName = "root/local";
            // One root/local node is added with the same positional name and value pairing as in
            // savePhone.
            returnflag = comm.createNodePropertiesValueToDoc(strNodeName, strPropertiesName, strPropertiesValue);
            if (returnflag && (!group.equalsIgnoreCase(lb.getOperation_3_Local()) || AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) && !"".equals(group)) {
                map.remove("group");
                ArrayList arr = (ArrayList) PhoneBookPanel.localGroupContact.get(group);
                map.put("id", String.valueOf(id));
                map.put("group", groupdest);
                arr.add(map);
                PhoneBookPanel.localGroupContact.put(group, arr);
            }

        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            throw ex;
        }
        return returnflag;
    }


    /**
     * Returns true when any stored local contact has the given mobile, office or home number;
     * empty numbers are left out, and any exception gives false.
     */
    public static boolean TelIsExist(HashMap map) {
        boolean returnflag = false;
        try {

            String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            XMLTool comm = new XMLTool(xmlpath, "root");
            String mobileNumber = (String) map.get("mobileNumber");
            String officeNumber = (String) map.get("officeNumber");
            String homeNumber = (String) map.get("homeNumber");

            // xpath stays null until a number is present; later numbers are appended with "or", so
            // mobile "123" and home "456" give @mobileNumber="123" or @homeNumber="456".
            String xpath = null;

            if (!Tools.isEmpty(mobileNumber)) {
                xpath = "@mobileNumber=\"" + mobileNumber + "\"";
            }
            if (!Tools.isEmpty(officeNumber)) {
                xpath = (xpath == null ? "" : xpath + "  or  ") + "@officeNumber=\"" + officeNumber + "\"";
            }
            if (!Tools.isEmpty(homeNumber)) {
                xpath = (xpath == null ? "" : xpath + "  or  ") + "@homeNumber=\"" + homeNumber + "\"";
            }

            // With all three numbers empty, no query runs and the result is false.
            returnflag = xpath != null && comm.lastNoteIsExistByXPath("root/local[" + xpath + "]");
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
        }

        return returnflag;
    }
}
