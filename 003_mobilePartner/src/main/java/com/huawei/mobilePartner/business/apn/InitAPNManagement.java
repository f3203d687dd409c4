/*
 * Turns dial-up profile entries stored as XML attributes into APNEvent objects, and gathers them
 * from the user profile file, the system profile file, or both. queryAPNInitParameter opens one
 * file with XMLTool, reads the attributes named in ConfigInterface.APN_PROPERTIES_NAME_REQUEST for
 * every node on the given path, and copies each value onto an APNEvent. The three public getters
 * go through addNodeToList, which runs that query and keeps only events with a non-empty name.
 * They then sort the result by APNEvent's natural order, reversed. The sysProfileXML field holds
 * the open file only for the length of one query, and log is assigned inside the query rather than
 * in the constructor.
 */
package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.service.ProfileService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * APN初始化
 */

public class InitAPNManagement
{

    /* 记日志 */
    public LogConfig log = null;

    /** 存放用户配置文件的路径 */
    private static String configXmlPath = Tools.getClassPath() + "/";

    private final String dailupReqClose = "0";

    /** APN数据文件的操作类 */
    private XMLTool sysProfileXML;

    /** 构造函数 */
    public InitAPNManagement()
    {
        // Puts the static base path into forward-slash form. Backslash-slash pairs become one
        // slash first, so the following replacement of single backslashes does not leave doubled
        // slashes; for example "C:\app\/" becomes "C:/app/". Because the field is static, each
        // construction reapplies this to the shared value, which changes nothing once no
        // backslashes remain.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    /**
     * 读XML文件信息
     * 
     * @param strNodePath - 节点路径
     * @param strFileName - 文件名/文件路径
     * @return
     */
    public List queryAPNInitParameter(String strNodePath, String strFileName)
    {
        // Only these property names are read from each node, and the inner loop visits them in
        // this array's order; a name that matches none of the branches is read but not stored.
        String[] proName = ConfigInterface.APN_PROPERTIES_NAME_REQUEST;
        log = Log.getLog(InitAPNManagement.class);

        List profileList = new ArrayList();
        List<APNEvent> listNodeValue = new ArrayList<APNEvent>();
        try
        {
            // The flag is static, so it is set to true before this XMLTool is constructed;
            // PromptPwdBean sets it to false for its own file.
            XMLTool.setImportExport(true);
            sysProfileXML = new XMLTool(strFileName);
            ProfileService.getInstance().getUserAndPsw();
            // Each element is a HashMap of attribute name to value for one matching node; an empty
            // list gives an empty result.
            profileList = sysProfileXML.quertyNodePropertiesValueByPath(strNodePath, proName);
            for (int i = 0; i < profileList.size(); i++)
            {
                int j = 0;
                Map profileMap = (HashMap) profileList.get(i);
                APNEvent apnEvent = new APNEvent();
                for (j = 0; j < proName.length; j++)
                {
                    /* 属性不存在时取空串 */
                    String strProValue = profileMap.get(proName[j]) == null ? "" : profileMap.get(proName[j])
                            .toString().trim();

                    // The checks are separate ifs, not else-if, but each compares the whole name
                    // case-insensitively, so "dns" never matches "dnsalt" and each name reaches at
                    // most one setter.
                    if (proName[j].equalsIgnoreCase("name"))
                    {
                        apnEvent.setNetworkName(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("type"))
                    {
                        apnEvent.setProfType(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("readonly"))
                    {
                        apnEvent.setReadOnly(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("device"))
                    {
                        apnEvent.setDevice(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("user"))
                    {
                        apnEvent.setUsername(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("password"))
                    {
                        apnEvent.setPassword(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("phonenumber"))
                    {
                        apnEvent.setPhoneNumber(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("autoapn"))
                    {
                        apnEvent.setApnFlag(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("apn"))
                    {
                        apnEvent.setApn(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("chap"))
                    {
                        apnEvent.setChap(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("pap"))
                    {
                        apnEvent.setPap(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("ip"))
                    {
                        if ("".equals(strProValue))
                        {
                            apnEvent.setIpFlag("true");
                            apnEvent.setIp("");
                        }
                        else
                        {
                            apnEvent.setIpFlag("false");
                            apnEvent.setIp(strProValue);
                        }
                    }
                    if (proName[j].equalsIgnoreCase("dns"))
                    {
                        // Same flag rule as the IP, but the preferred DNS value is stored in both
                        // branches and only the flag depends on emptiness; the WINS branch below
                        // follows the same pattern.
                        if ("".equals(strProValue))
                        {
                            apnEvent.setDnsFlag("true");
                            apnEvent.setDnsPreferred(strProValue);
                        }
                        else
                        {
                            apnEvent.setDnsFlag("false");
                            apnEvent.setDnsPreferred(strProValue);
                        }
                    }
                    if (proName[j].equalsIgnoreCase("dnsalt"))
                    {
                        apnEvent.setDnsStandby(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("wins"))
                    {
                        if ("".equals(strProValue))
                        {
                            apnEvent.setWinsFlag("true");
                            apnEvent.setWinsPreferred(strProValue);
                        }
                        else
                        {
                            apnEvent.setWinsFlag("false");
                            apnEvent.setWinsPreferred(strProValue);
                        }
                    }
                    if (proName[j].equalsIgnoreCase("winsalt"))
                    {
                        apnEvent.setWinsStandby(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("popusername"))
                    {
                        apnEvent.setPopusername(strProValue);
                    }
                    if (proName[j].equalsIgnoreCase("Remember"))
                    {
                        apnEvent.setRemember(strProValue);
                    }
                }

                log.debug(apnEvent.toString());
                listNodeValue.add(apnEvent);
            }
            // The XMLTool reference is cleared on success and on failure, so the field never keeps
            // a file from an earlier query.
            sysProfileXML = null;
            return listNodeValue;
        }
        catch (Exception ex)
        {
            // Any failure, such as a missing file or a bad cast, is logged at info level and
            // returns the events built before it. That list is empty if the failure came before
            // the loop.
            log.info("read xml fail : [" + ex.toString() + "]");
            sysProfileXML = null;
            return listNodeValue;
        }
    }

    /**
     * 获取用户配置和系统配置的信息
     * 
     * @param strNodePath - 节点路径
     * @return
     */
    public List getUserOrSystemProfile(String strNodePath)
    {
        // Collects named profiles from the user file first and then from the system file; a name
        // present in both appears twice, since nothing here removes duplicates.
        List listUserOrSystem = new ArrayList();
        // The path is wrapped in a StringBuffer only to be passed on; addNodeToList reads it back
        // with toString, so both lookups use the same path.
        final StringBuffer sysNodePath = new StringBuffer();
        sysNodePath.append(strNodePath);
        addNodeToList(listUserOrSystem, sysNodePath, ParameterConfigServer.userdata_dir
                + "userdata/UserProfile.prof");
        addNodeToList(listUserOrSystem, sysNodePath, "config/data/SysProfile.prof");
        // Orders by APNEvent's natural ordering, reversed. This requires APNEvent to be Comparable
        // once the list holds two or more entries; with fewer, no comparison happens.
        Collections.sort(listUserOrSystem, Collections.reverseOrder());
        return listUserOrSystem;
    }

    /**
     * 获取用户配置的信息，用户配置为空时获取系统配置的信息
     * 
     * @param strNodePath - 节点路径
     * @return
     */
    public List getUserOrSystemDefaultProfile(String strNodePath)
    {
        List listUserOrSystem = new ArrayList();
        final StringBuffer sysNodePath = new StringBuffer();
        sysNodePath.append(strNodePath);
        addNodeToList(listUserOrSystem, sysNodePath, ParameterConfigServer.userdata_dir
                + "userdata/UserProfile.prof");
        // The system file is read only when the user file gave no named profiles. That includes a
        // user file that failed before any entry was built, or one whose entries all have empty
        // names.
        if (listUserOrSystem.size() <= 0)
        {
            addNodeToList(listUserOrSystem, sysNodePath, "config/data/SysProfile.prof");
        }
        Collections.sort(listUserOrSystem, Collections.reverseOrder());
        return listUserOrSystem;
    }

    /**
     * 获取用户配置的信息
     * 
     * @param strNodePath -节点路径
     * @return
     */
    public List getUserProfile(String strNodePath)
    {
        // Same as the previous getters but with the user file alone; a file that fails before its
        // first entry gives an empty list.
        List listUserProfileList = new ArrayList();
        final StringBuffer sysNodePath = new StringBuffer();
        sysNodePath.append(strNodePath);
        addNodeToList(listUserProfileList, sysNodePath, ParameterConfigServer.userdata_dir
                + "userdata/UserProfile.prof");
        Collections.sort(listUserProfileList, Collections.reverseOrder());
        return listUserProfileList;
    }

    /**
     * 将获取的信息添加到List中
     * 
     * @param listUserOrSystem - 最终存放所有配置信息的List
     * @param sysNodePath - 存放用户配置的节点路径
     * @param filePath - 获取配置信息的文件路径
     */
    private void addNodeToList(List listUserOrSystem, final StringBuffer sysNodePath, String filePath)
    {
        // Filters the result of queryAPNInitParameter: an entry whose name attribute is missing or
        // only whitespace arrives as "" and is dropped here.
        List listSystem = queryAPNInitParameter(sysNodePath.toString(), filePath);
        for (int i = 0; i < listSystem.size(); i++)
        {
            APNEvent apnEvent = (APNEvent) listSystem.get(i);
            if (!"".equals(apnEvent.getNetworkName()))
            {
                listUserOrSystem.add(listSystem.get(i));
            }
        }
    }

    /**
     * 对APN信息进行字符排序
     * 
     * @param listAPN - 包含所有APN信息的List
     * @return
     */
    private List apnSort(List listAPN)
    {
        // Builds a name-sorted list with one event per distinct network name. The map collapses
        // duplicate names, the first event found for each name is kept, and the kept events are
        // reordered by ascending name. For example, events named "b", "a", "b" give one "a"
        // followed by the first "b".
        Map listName = new HashMap();
        List listFront = new ArrayList();
        List apnNameList = new ArrayList();
        List listAfter = new ArrayList();
        for (int i = 0; i < listAPN.size(); i++)
        {
            APNEvent apnEvent = (APNEvent) listAPN.get(i);
            // HashMap iteration order is arbitrary, so listFront is not in input order; the sort
            // further down restores a defined order.
            listName.put(apnEvent.getNetworkName(), apnEvent.getNetworkName());
        }
        Iterator iterAPNName = listName.entrySet().iterator();
        while (iterAPNName.hasNext())
        {
            boolean contentFlag = true;
            Map.Entry entry1 = (Map.Entry) iterAPNName.next();
            Object apnName = entry1.getValue();
            for (int j = 0; j < listAPN.size(); j++)
            {
                APNEvent apnEvent = (APNEvent) listAPN.get(j);
                // contentFlag lets only the first event with this name enter listFront; later
                // matches are still scanned but skipped.
                if (apnName.equals(apnEvent.getNetworkName()) && contentFlag)
                {
                    listFront.add(apnEvent);
                    contentFlag = false;
                }
            }
        }

        int tempSize = 0;
        // At most 2048 names enter the sort. Because listFront holds one event per name, its
        // events beyond that count are left out of the result.
        if (listFront.size() > 2048)
        {
            tempSize = 2048;
        }
        else
        {
            tempSize = listFront.size();
        }

        for (int i = 0; i < tempSize; i++)
        {
            APNEvent apnEvent = (APNEvent) listFront.get(i);
            apnNameList.add(apnEvent.getNetworkName());
        }
        // Sorts by String natural order, which is case-sensitive, so "Zeta" comes before "alpha".
        Collections.sort(apnNameList);
        // For each sorted name, scans the whole of listFront and appends every event whose trimmed
        // name matches, so the work grows with the square of the number of events.
        for (int i = 0; i < apnNameList.size(); i++)
        {
            for (int j = 0; j < listFront.size(); j++)
            {
                APNEvent apnEvent = (APNEvent) listFront.get(j);
                if (apnNameList.get(i).toString().trim().equals(apnEvent.getNetworkName().trim()))
                {
                    listAfter.add(apnEvent);
                }
            }
        }
        return listAfter;
    }
}
