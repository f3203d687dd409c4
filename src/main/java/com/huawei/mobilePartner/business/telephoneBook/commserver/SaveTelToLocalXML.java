/*
 * Keeps local groups and contacts in LocalTelBook.xml. savePhoneGroup adds a group node with a
 * name and count, and updateGroupCount shifts one group's count by a delta. updateGroup replaces
 * groups missing from a given list with a renamed copy that keeps the old count. editPhone
 * rewrites one local contact node and, only if that succeeds, swaps the edited map into the
 * in-memory PhoneBookPanel.localGroupContact lists. The group methods use the relative path with
 * import/export off, while editPhone uses ParameterConfigServer.userdata_dir with it on.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 功能描述:实现了在本地用xml存储联系人的功能 
*/
public class SaveTelToLocalXML
{
    public static boolean savePhoneGroup(HashMap map) throws Exception
    {
        boolean returnflag = true;
        try
        {
            String strNodeName = "";
            XMLTool comm;
            String xmlpath = "";
            xmlpath = "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(false);
            // Each group method builds its own XMLTool for the file, so no state is shared between
            // calls except the file itself.
            comm = new XMLTool(xmlpath, "root",
                    new String[]
                    { "seqid" }, new String[]
                    { "1" });
            String[] strPropertiesName =
            { "name", "count" };
            String name = Tools.checkNull(map.get("name"));
            String count = Tools.checkNull(map.get("count"));
            String[] strPropertiesValue =
            { name, count };

            strNodeName = "root/group";

            // A new root/group node is created on every call; no lookup for an existing group of
            // the same name is made here.
            returnflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                    strPropertiesValue);
        }
        catch (Exception ex)
        {
            returnflag = false;
            ex.printStackTrace();
            throw ex;
        }
        return returnflag;
    }

    /**
     * 功能描述:更新分组表中的联系人信息(分组表在创建时不更新联系人，待联系人表建立完后再更新分组表中的联系人count)
     * @param strNodeName
     * @param strPropertiesName
     */
    public static boolean updateGroupCount1(String strNodeName, String strPropertiesName)
    {
        boolean returnflag = true;
        // This delegates with num fixed at 1, so each call adds one to the named count attribute.
        returnflag = updateGroupCount(strNodeName, strPropertiesName, 1);
        return returnflag;
    }

    /**
     * 功能描述:更新分组表中的联系人信息(分组表在创建时不更新联系人，待联系人表建立完后再更新分组表中的联系人count)
     * 
     * @param strNodeName
     * @param strPropertiesName
     */
    public static boolean updateGroupCount(String strNodeName, String strPropertiesName, int num)
    {

        boolean returnflag = true;

        try
        {
            XMLTool comm;
            String xmlpath = "";
            xmlpath = "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(false);
            comm = new XMLTool(xmlpath, "root",
                    new String[]
                    { "seqid" }, new String[]
                    { "1" });
            // An empty value skips the update and returns true. Otherwise the text is parsed and
            // num is added, for example "4" with num -1 writes "3". A non-numeric value throws, is
            // caught, and gives false.
            String count = comm.getNodePropertiesValue(strNodeName, strPropertiesName);
            if (!"".equals(count))
            {
                count = String.valueOf(Integer.parseInt(count) + num); // 存储组中联系人数量
                String strPropertiesValue = count;
                returnflag = comm.updateNodePropertiesValue(strNodeName, strPropertiesName,
                        strPropertiesValue);
            }
        }
        catch (Exception ex)
        {
            returnflag = false;
            ex.printStackTrace();
        }
        return returnflag;
    }

    /**
     * 功能描述:将不在nodeNameList中的分组改名为map中的name，返回该分组的联系人数
     * @param map
     * @param nodeNameList
     * @throws Exception
     */
    public static String updateGroup(HashMap map, List nodeNameList) throws Exception
    {
        String returnflag = "";
        try
        {
            String xmlpath = "";
            xmlpath = "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(false);
            XMLTool comm = new XMLTool(xmlpath, "root",
                    new String[]
                    { "seqid" }, new String[]
                    { "1" });
            String[] strPropertiesName =
            { "name", "count" };

            // Each element is a map holding one stored group's name and count.
            List list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);

            for (Iterator it = list.iterator(); it.hasNext();)
            {
                HashMap map1 = (HashMap) it.next();
                String name = (String) map1.get("name");
                boolean isEquals = false;
                Iterator nodIt = nodeNameList.iterator();
                String nodName = "";
                while (nodIt.hasNext())
                {
                    nodName = (String) nodIt.next();
                    // List names may carry a suffix starting at "(". For example, "Friends(3)" is
                    // compared as "Friends", ignoring case.
                    if (nodName.indexOf("(") > -1)
                    {
                        nodName = nodName.substring(0, nodName.indexOf("("));
                    }
                    if (nodName.equalsIgnoreCase(name))
                    {
                        isEquals = true;
                    }
                }
                // Each stored group with no match in nodeNameList is deleted and saved again under
                // the map's name, keeping its old count.
                if (!isEquals)
                {
                    String strNodeName = "root/group[@name=\"" + name + "\"";
                    comm.deleteNode(strNodeName);//删除无效组

                    HashMap map2 = new HashMap();
                    map2.put("name", map.get("name"));
                    map2.put("count", map1.get("count"));
                    // savePhoneGroup opens its own XMLTool on the same file and rethrows its
                    // failures, which this method rethrows in turn.
                    savePhoneGroup(map2);

                    // The return value is the count of the last replaced group, or "" when every
                    // stored group matched.
                    returnflag = (String) map1.get("count");
                }
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw ex;
        }
        return returnflag;
    }

    /**
     * @Description 编辑本地联系人 
     * @param map
     * @return
     * @throws Exception
     */

    public static boolean editPhone(HashMap map) throws Exception
    {
        boolean returnflag = true;
        try
        {
            String strNodeName = "";

            String xmlpath = "";
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            XMLTool comm = new XMLTool(xmlpath, "root",
                    new String[]
                    { "seqid" }, new String[]
                    { "1" });
            // The seven attribute names pair by position with the values below. Each value is cast
            // straight from the map, so a non-String value throws ClassCastException.
            String[] strPropertiesName =
            { "id", "name", "mobileNumber", "officeNumber", "homeNumber", "emailAddress", "remark" };
            String name = (String) map.get("name");
            String mobileNumber = (String) map.get("mobileNumber");
            String officeNumber = (String) map.get("officeNumber");
            String homeNumber = (String) map.get("homeNumber");
            String emailAddress = (String) map.get("emailAddress");
            String remark = (String) map.get("remark");
            // group is not written to the XML; it is used only for the cached copy below.
            String group = (String) map.get("group");
            String strid = (String) map.get("id");
            String[] strPropertiesValue =
            { strid, name, mobileNumber, officeNumber, homeNumber, emailAddress, remark };

            strNodeName = "root/local[@id=\"" + strid + "\"";
            CustomizeInit.getLanguageBean();

            returnflag = comm.updateNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                    strPropertiesValue);
            // The in-memory lists change only when the XML update reports success.
            if (returnflag)
            {
                TeleManageLocal teleManageLocal = new TeleManageLocal();
                HashMap groupsmap;
                ArrayList arr;
                ArrayList retArr;

                // Each group display name keys a list in PhoneBookPanel.localGroupContact. Each
                // list is rebuilt with the edited contact swapped in for the entry that has the
                // same id.
                for (int m = 0; m < teleManageLocal.getGroupShowNames().size(); m++)
                {
                    groupsmap = (HashMap) teleManageLocal.getGroupShowNames().get(m);
                    String sgroup = (String) groupsmap.get("groupshowname");
                    arr = (ArrayList) PhoneBookPanel.localGroupContact.get(sgroup);
                    if (arr != null)
                    {
                        retArr = new ArrayList();
                        for (int j = 0; j < arr.size(); j++)
                        {

                            HashMap contmap = (HashMap) arr.get(j);

                            String destid = (String) contmap.get("id");
                            // Entries with no id take neither branch, so they are dropped from the
                            // rebuilt list.
                            if (destid != null)
                            {
                                // Ids are compared ignoring case. Every other contact is copied
                                // over unchanged.
                                if (!destid.equalsIgnoreCase(strid))
                                {
                                    retArr.add(contmap);

                                }
                                else
                                {
                                    TeleManageLocal phoneBookManager = new TeleManageLocal();
                                    map.remove("group");

                                    map.put("group", phoneBookManager.setXmlGroup(group));

                                    // The caller's own map is stored, with group replaced by
                                    // setXmlGroup(group), so later changes to that map show up in
                                    // the cache.
                                    retArr.add(map);
                                }
                            }
                        }
                        // The rebuilt list replaces the old one under the same display name.
                        PhoneBookPanel.localGroupContact.put(sgroup, retArr);

                    }
                }

            }

        }
        catch (Exception ex)
        {
            returnflag = false;
            ex.printStackTrace();
            throw ex;
        }

        return returnflag;
    }

    public static void main(String[] args)
    {

    }

}
