/*
 * Writes device contacts into userdata/telbook/DeviceTelBook.xml through XMLTool. savePhone adds a
 * new device node under a freshly numbered id, and editPhone rewrites the attributes of the node
 * whose id comes from the caller. Both take name, mobileNumber and emailAddress from the caller's
 * map and pair them by position with ParameterConfigServer.simTelBookPropertiesName as id, name,
 * number and email. savePhone keeps two counters on the file: root@seqid, the last id issued, and
 * root/total@count, the record count. It raises both before the node is added. Exceptions are
 * printed and then rethrown, so callers get the exception and not just false.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.HashMap;

public class SaveTelToDeviceXML
{
    /**
     * 编辑设备联系人 
     * @param map
     * @return
     */
    public static boolean editPhone(HashMap map) throws Exception
    {
        boolean returnflag = true;
        try
        {
            String strNodeName = "";
            String xmlpath = "";
            xmlpath = "userdata/telbook/DeviceTelBook.xml";
            // This static switch is set before each XMLTool is built. It is false here, where the
            // path is relative; methods in these files that prefix
            // ParameterConfigServer.userdata_dir set it to true.
            XMLTool.setImportExport(false);
            // The root element "root" and the seqid default "1" given here match the root@seqid
            // attribute that savePhone later reads and increments.
            XMLTool comm = new XMLTool(xmlpath, "root",
                    new String[]
                    { "seqid" }, new String[]
                    { "1" });
            String[] strPropertiesName = ParameterConfigServer.simTelBookPropertiesName;
            String name = Tools.checkNull(map.get("name"));
            String mobileNumber = Tools.checkNull(map.get("mobileNumber"));
            String emailAddress = Tools.checkNull(map.get("emailAddress"));
            // Unlike savePhone, this method takes the id from the caller instead of allocating
            // one. It both selects the node to change and is written back as the first attribute.
            String strid = Tools.checkNull(map.get("id"));

            //更新记录节点
            //将数据写入到map中保存
            HashMap mapCard = new HashMap();
            mapCard.put("index", strid);
            //存储电话号码
            if (returnflag)
            {
                mapCard.put("number", mobileNumber);
                mapCard.put("simTelContent", name);
                mapCard.put("simNumberType", PublicConfig.deviceNumberType);
            }
            if (returnflag)
            {
                returnflag = false;
                String[] strPropertiesValue =
                { strid, name, mobileNumber, emailAddress };
                // The device element is chosen by matching its id attribute against strid.
                strNodeName = "root/device[@id=\"" + strid + "\"";
                // The result of this XMLTool update is the method's return value.
                returnflag = comm.updateNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                        strPropertiesValue);
            }

        }
        catch (Exception ex)
        {
            returnflag = false;
            ex.printStackTrace();
            // The exception is rethrown after printing, so the caller must handle it as well as
            // the false result.
            throw ex;
        }
        return returnflag;
    }

    /**
     * 功能描述：保存联系人到设备xml文件 
     * @return			返回保存运行状态
     * @throws Exception
     */
    public static boolean savePhone(HashMap map) throws Exception
    {
        boolean returnflag = true;
        try
        {
            String strNodeName = "";
            String xmlpath = "";
            xmlpath = "userdata/telbook/DeviceTelBook.xml";
            XMLTool.setImportExport(false);
            XMLTool comm = new XMLTool(xmlpath, "root",
                    new String[]
                    { "seqid" }, new String[]
                    { "1" });
            String[] strPropertiesName = ParameterConfigServer.simTelBookPropertiesName;
            String name = Tools.checkNull(map.get("name"));
            String mobileNumber = Tools.checkNull(map.get("mobileNumber"));
            String emailAddress = Tools.checkNull(map.get("emailAddress"));

            // root@seqid holds the last id handed out, and root/total@count holds the number of
            // device contacts. Both go through Integer.parseInt, so a non-numeric value throws
            // NumberFormatException, which the catch rethrows.
            String strid = comm.getNodePropertiesValue("root", "seqid");
            String strcount = comm.getNodePropertiesValue("root/total", "count");

            // For example, seqid "7" and count "5" give id 8 and count 6, and the new contact is
            // stored with id "8".
            int id = Integer.parseInt(strid) + 1;
            int count = Integer.parseInt(strcount) + 1;

            //更新记录节点
            //将数据写入到map中保存
            HashMap mapCard = new HashMap();
            mapCard.put("index", String.valueOf(id));

            //存储电话号码
            mapCard.put("number", mobileNumber);
            mapCard.put("simTelContent", name);
            mapCard.put("simNumberType", PublicConfig.deviceNumberType);

            if (returnflag)
            {
                returnflag = false;
                // The counters are written before the node is created, so seqid and count have
                // already advanced even when createNodeMultiPropertiesValue returns false.
                comm.updateNodePropertiesValue("root", "seqid", String.valueOf(id));
                comm.updateNodePropertiesValue("root/total", "count", String.valueOf(count));
                String[] strPropertiesValue =
                { String.valueOf(id), name, mobileNumber, emailAddress };
                // The path has no id filter, so a new device element is created under root instead
                // of an existing one being matched.
                strNodeName = "root/device";

                returnflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                        strPropertiesValue);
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
}
