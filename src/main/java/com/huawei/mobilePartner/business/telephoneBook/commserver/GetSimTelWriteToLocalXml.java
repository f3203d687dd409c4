/*
 * Copies a list of SIM contacts into SimTelBook.xml as root/sim nodes. Each contact is a HashMap
 * with simTelIndex, simTelNumber, simNumberType and simTelContent keys. getSimTelWriteToLocalXml
 * works on the relative path and clears the total and sim nodes before writing.
 * updateSimTelWriteToLocalXml appends to the copy under ParameterConfigServer.userdata_dir, and
 * createSimTelWriteToLocalXml first adds a total node with count 0 to that copy. All three share
 * the same loop: each entry is added, and if adding throws it is added again with "?????" as the
 * name. Afterwards root@seqid gets the highest index seen and root/total@count gets
 * PublicConfig.userAccessSize. deleteSimTelLocalByRemoveDevice removes the total and sim nodes.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * Title:将用户手机中的sim卡存储写入到本地
 * </p>
 */
public class GetSimTelWriteToLocalXml
{

    static LogConfig log = Log.getLog(GetSimTelWriteToLocalXml.class);

    public static boolean getSimTelWriteToLocalXml(List list, HashMap map1)
    {
        // The returned value reflects the last node creation and the two final updates, not every
        // entry: a later success overwrites an earlier false.
        boolean returnflag = true;

        String simTelIndex = null;
        String simTelNumber = null;
        String simNumberType = null;
        String simTelContent = null;

        HashMap map = null;
        XMLTool comm = null;
        String xmlpath = "";
        //创建xml文件
        try
        {
            xmlpath = "userdata/telbook/SimTelBook.xml";
            XMLTool.setImportExport(false);
            // The file is opened by its relative path with import/export off, the same file that
            // deleteSimTelLocalByRemoveDevice opens.
            comm = new XMLTool(xmlpath, "root",
                    new String[]
                    { "seqid" }, new String[]
                    { "1" });
        }
        catch (Exception ex)
        {
            returnflag = false;
            ex.printStackTrace();
        }
        //判断root／seqid值是否为空

        List list1;

        //查询root节点的seqid属性返回为空时做空值处理
        try
        {
            String[] strRootPropertiesName =
            { "seqid" };//root节点值属性

            // The query returns a list. Its toString with the brackets stripped is empty only when
            // the list is empty: "[]" becomes "", and the file is then created again, while any
            // element leaves text behind.
            list1 = comm.quertyNodePropertiesValueByPath("root", strRootPropertiesName);
            String str = list1.toString().replace("[", "").replace("]", "");
            //如果root／seqid值为空 这初始化SIMTelBook.xml文件
            if (str.length() == 0)
            {
                //初始化xml文件
                try
                {
                    // The file is created again with root seqid "1", the same defaults the
                    // constructor received.
                    comm.createXML(xmlpath, "root", new String[]
                    { "seqid" }, new String[]
                    { "1" });
                }
                catch (Exception e)
                {
                    returnflag = false;
                    e.printStackTrace();
                }
            }
        }
        catch (NullPointerException ex)
        {
            returnflag = false;
            ex.printStackTrace();
        }
        boolean bool = false;
        //清理数据
        bool = comm.deleteNode("root/total");
        //创建节点并对其属性设置初始值
        bool = comm.createNodeMultiPropertiesValue("root/total",
                new String[]
                { "count" }, new String[]
                { "0" });
        //将存储在SIMTelBook.xml文件中的root/sim全部节点删除
        if (bool)
        {
            comm.deleteNode("root/sim");
        }

        // This holds the highest simTelIndex among entries added on the first try. It starts at 0,
        // so an empty list writes seqid "0".
        int max = 0;
        log.info("getSimTelWriteToLocalXml. list.size()==" + list.size());
        log.info("getSimTelWriteToLocalXml. list.size()==" + list.size());

        //写入电话薄到xml中，此处为sim的通讯录
        for (int i = 0; i < list.size(); i++)
        {
            map = (HashMap) list.get(i);
            simTelIndex = Tools.checkNull(map.get("simTelIndex"));
            simTelNumber = Tools.checkNull(map.get("simTelNumber"));
            simNumberType = Tools.checkNull(map.get("simNumberType"));
            simTelContent = Tools.checkNull(map.get("simTelContent"));

            String[] strPropertiesName = ParameterConfigServer.simTelBookPropertiesName;
            // Values pair by position with simTelBookPropertiesName as index, name, number and an
            // empty email.
            String[] strPropertiesValue =
            { simTelIndex, simTelContent, simTelNumber, "" };

            //添加失败时用"?????"代替联系人姓名
            String[] strPropertiesValue1 =
            { simTelIndex, "?????", simTelNumber, "" };

            String strNodeName = "root/sim";
            try
            {
                returnflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                        strPropertiesValue);
            }
            catch (Exception ex)
            {
                //捕获异常（如中文乱码），用"?????"作姓名再次添加
                comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName, strPropertiesValue1);
                log
                        .error("===***luanmachuli***===getSimTelWriteToLocalXml-->createNodeMultiPropertiesValue-->returnflag="
                                + returnflag);
                // continue skips the max check, so a contact stored under "?????" never raises
                // seqid. For example, with indices 3 and 9 where 9 needed the retry, seqid ends at
                // "3".
                continue;
            }

            //比较idx最大值
            if (Integer.parseInt(simTelIndex) > max)
            {
                max = Integer.parseInt(simTelIndex);
            }
        }

        //将最大的idx写入root的属性值seqid上
        try
        {
            // For example, indices 2, 5 and 4 leave max at 5, so root@seqid becomes "5".
            comm.updateNodePropertiesValue("root", "seqid", String.valueOf(max));
        }
        catch (Exception e)
        {
            log.error("=========set max  idx===========================" + e.getMessage());
            returnflag = false;
            e.printStackTrace();
        }
        try
        {
            // The count comes from PublicConfig.userAccessSize, not from the number of entries
            // written in the loop.
            comm.updateNodePropertiesValue("root/total", "count", PublicConfig.userAccessSize);
        }
        catch (Exception e)
        {
            log.error("=========set count===========================" + e.getMessage());
            returnflag = false;
            e.printStackTrace();
        }

        return returnflag;
    }

    public static boolean updateSimTelWriteToLocalXml(List list, HashMap map1)
    {

        // No total or sim nodes are cleared first, so entries are added to whatever the file
        // already holds.
        boolean returnflag = true;

        String simTelIndex = null;
        String simTelNumber = null;
        String simNumberType = null;
        String simTelContent = null;

        HashMap map = null;
        XMLTool comm = null;
        String xmlpath = "";
        //打开xml文件
        try
        {
            // The path is prefixed with userdata_dir and import/export is on. The one-argument
            // constructor passes no root name or seqid default, unlike the other methods.
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath);
        }
        catch (Exception ex)
        {
            // A construction failure is only printed, and returnflag stays true at this point.
            ex.printStackTrace();
        }

        int max = 0;
        log.info("getSimTelWriteToLocalXml. list.size()==" + list.size());
        log.info("getSimTelWriteToLocalXml. list.size()==" + list.size());

        //写入电话薄到xml中，此处为sim的通讯录
        for (int i = 0; i < list.size(); i++)
        {
            map = (HashMap) list.get(i);
            simTelIndex = Tools.checkNull(map.get("simTelIndex"));
            simTelNumber = Tools.checkNull(map.get("simTelNumber"));
            simNumberType = Tools.checkNull(map.get("simNumberType"));
            simTelContent = Tools.checkNull(map.get("simTelContent"));

            String[] strPropertiesName = ParameterConfigServer.simTelBookPropertiesName;
            String[] strPropertiesValue =
            { simTelIndex, simTelContent, simTelNumber, "" };

            //添加失败时用"?????"代替联系人姓名
            String[] strPropertiesValue1 =
            { simTelIndex, "?????", simTelNumber, "" };

            String strNodeName = "root/sim";
            try
            {
                // Each successful creation overwrites returnflag, so the last entry's result is
                // what survives the loop.
                returnflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                        strPropertiesValue);
                log
                        .info("===natural===getSimTelWriteToLocalXml-->createNodeMultiPropertiesValue-->returnflag="
                                + returnflag);
            }
            catch (Exception ex)
            {
                //捕获异常（如中文乱码），用"?????"作姓名再次添加
                comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName, strPropertiesValue1);
                log
                        .info("===***error***===getSimTelWriteToLocalXml-->createNodeMultiPropertiesValue-->returnflag="
                                + returnflag);
                continue;
            }

            //比较idx最大值
            if (Integer.parseInt(simTelIndex) > max)
            {
                max = Integer.parseInt(simTelIndex);
            }
        }

        //将最大的idx写入root的属性值seqid上
        try
        {
            // seqid is replaced by this batch's maximum without comparing it to the value already
            // in the file. For example, a file at seqid "20" updated with indices 1 and 2 ends at
            // "2".
            comm.updateNodePropertiesValue("root", "seqid", String.valueOf(max));
        }
        catch (Exception e)
        {
            log.error("=========set max  idx===========================" + e.getMessage());
            returnflag = false;
            e.printStackTrace();
        }
        try
        {
            // As in the other methods, the count is set from PublicConfig.userAccessSize.
            comm.updateNodePropertiesValue("root/total", "count", PublicConfig.userAccessSize);
        }
        catch (Exception e)
        {
            log.error("=========set count===========================" + e.getMessage());
            returnflag = false;
            e.printStackTrace();
        }

        return returnflag;
    }
    
    /**
     * 创建sim卡信息文件 
     */
    public static boolean createSimTelWriteToLocalXml(List list)
    {
        // Writes into the userdata_dir copy of the file; existing sim nodes are not removed first.
        boolean returnflag = true;

        String simTelIndex = null;
        String simTelNumber = null;
        String simNumberType = null;
        String simTelContent = null;

        HashMap map = null;
        XMLTool comm = null;
        String xmlpath = "";
        //创建xml文件
        try
        {
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root",
                    new String[]
                    { "seqid" }, new String[]
                    { "1" });
            
            // A root/total node with count "0" is added right after construction, so the count
            // update at the end has a node to target.
            boolean falg = comm.createNodeMultiPropertiesValue("root/total",
                    new String[]
                    { "count" }, new String[]
                    { "0" });
            // falg is only logged, so a failed total creation does not change returnflag.
            log.info("falg-----------------createNodeMultiPropertiesValue----root/total-----------------------------=" + falg);
        }
        catch (Exception ex)
        {
            returnflag = false;
            ex.printStackTrace();
        }

        int max = 0;
        log.info("getSimTelWriteToLocalXml. list.size()==" + list.size());

        //写入电话薄到xml中，此处为sim的通讯录
        for (int i = 0; i < list.size(); i++)
        {
            map = (HashMap) list.get(i);
            simTelIndex = Tools.checkNull(map.get("simTelIndex"));
            simTelNumber = Tools.checkNull(map.get("simTelNumber"));
            simNumberType = Tools.checkNull(map.get("simNumberType"));
            simTelContent = Tools.checkNull(map.get("simTelContent"));

            String[] strPropertiesName = ParameterConfigServer.simTelBookPropertiesName;
            String[] strPropertiesValue =
            { simTelIndex, simTelContent, simTelNumber, "" };

            //添加失败时用"?????"代替联系人姓名
            String[] strPropertiesValue1 =
            { simTelIndex, "?????", simTelNumber, "" };

            String strNodeName = "root/sim";

            try
            {
                returnflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                        strPropertiesValue);
                log
                        .info("===natural===getSimTelWriteToLocalXml-->createNodeMultiPropertiesValue-->returnflag="
                                + returnflag);
            }
            catch (Exception ex)
            {
                // As in the other loops, this fallback is outside any try, and continue skips the
                // max check for this entry.
                comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                        strPropertiesValue1);
                log
                        .error("===***error***===getSimTelWriteToLocalXml-->createNodeMultiPropertiesValue-->returnflag="
                                + returnflag);
                continue;
            }

            //比较idx最大值
            if (Integer.parseInt(simTelIndex) > max)
            {
                max = Integer.parseInt(simTelIndex);
            }
        }

        //将最大的idx写入root的属性值seqid上
        try
        {
            // seqid becomes the highest index that was added on the first try, or "0" for an empty
            // list.
            comm.updateNodePropertiesValue("root", "seqid", String.valueOf(max));
        }
        catch (Exception e)
        {
            log.error("=========set max  idx===========================" + e.getMessage());
            returnflag = false;
            e.printStackTrace();
        }

        try
        {
            comm.updateNodePropertiesValue("root/total", "count", PublicConfig.userAccessSize);
        }
        catch (Exception e)
        {
            log.error("=========set count===========================" + e.getMessage());
            returnflag = false;
            e.printStackTrace();
        }

        return returnflag;
    }

    /**
     * 
     * <p>
     * Title:删除本地xml文件中的sim卡信息（全部）
     * </p>
     * <p>
     * Description:设备移除时删除
     * </p>
     * 
     * @return boolean
     */
    public static boolean deleteSimTelLocalByRemoveDevice()
    {
        boolean returnflag = false;
        boolean returnflag1 = false;
        boolean returnflag2 = false;

        String xmlpath = "";
        try
        {
            xmlpath = "userdata/telbook/SimTelBook.xml";
            XMLTool.setImportExport(false);
            // The file is opened by the relative path with import/export off, the same file
            // getSimTelWriteToLocalXml rebuilds.
            XMLTool comm = new XMLTool(xmlpath, "root",
                    new String[]
                    { "seqid" }, new String[]
                    { "1" });
            // 删除联系人总数节点
            returnflag1 = comm.deleteNode("root/total");

            // 删除所有联系人节点
            returnflag2 = comm.deleteNode("root/sim");
            // 两次删除都成功才返回true
            returnflag = returnflag1 & returnflag2;

        }
        catch (Exception ex)
        {
            returnflag = false;
            ex.printStackTrace();
        }
        return returnflag;
    }
}
