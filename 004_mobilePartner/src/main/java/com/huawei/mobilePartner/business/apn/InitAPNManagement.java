/*
 * Loads dial-up profile definitions from the user and system profile XML files into APNEvent
 * objects. queryAPNInitParameter opens one file relative to the class path directory and reads a
 * fixed list of attributes from each matching node. Which attribute list it reads depends on the
 * customize "profile request" switch. It copies each attribute onto an APNEvent. addNodeToList
 * drops events whose name is empty, and the two public getters combine the user and system files
 * in different ways before sorting. The log and sysProfileXML fields are reassigned on every
 * query, so one instance holds state only from its latest call.
 */
package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 读取用户及系统Profile配置文件中的APN节点
 */
public class InitAPNManagement
{
    
    /**
     * Stays null until queryAPNInitParameter runs; that method reassigns it on every call.
     */
    public LogConfig log = null;
    
    /**
     * 连接SysProfile.xml文件xml对象
     */
    private XMLTool sysProfileXML;
    
    /**
     * 获取系统实际对应目录
     */
    private static String configXmlPath = Tools.getClassPath() + '/';
    
    {
        // This instance initializer runs on every construction and rewrites the shared static path
        // each time. It passes the path through TextUtil.replaceStr1 twice, first with
        // backslash-slash and then with a single backslash as the search text, and "/" as the
        // third argument.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }
    
    /**
     * 拨号请求配置关闭时的取值
     */
    private final String dailupReqClose = "0";
    
    /**
     * 查询指定xml文件中apn配置参数
     * @param nodePath 节点名称
     * @param xmlName xml文件名
     * @return 配置参数
     */
    public List queryAPNInitParameter(String nodePath, String xmlName)
    {
        String[] proName = ConfigInterface.APN_PROPERTIES_NAME;
        
        // Any value other than "0" selects the attribute list that includes the request setting,
        // and so does a null value, because "0".equals(null) is false.
        String cfgRequest = CustomizeInit.getCustomizeBean().getProfile_request_con();
        if (!"0".equals(cfgRequest))
        {
            proName = ConfigInterface.APN_PROPERTIES_NAME_REQUEST;
        }
        
        log = Log.getLog(InitAPNManagement.class);
        List profileList = new ArrayList();
        APNEvent apnEvent;
        List<APNEvent> listNodeValue = new ArrayList<APNEvent>();
        
        Map profileMap;
        
        try
        {
            // This sets XMLTool's static import/export switch before the file is opened.
            // InitializationAPN's constructor sets the same switch to false, so the value in force
            // is whichever was set last.
            XMLTool.setImportExport(true);
            // The file name is relative to the class path directory, for example
            // "userdata/UserProfile.xml" becomes "<classpath>/userdata/UserProfile.xml".
            sysProfileXML = new XMLTool(configXmlPath + xmlName);
            
            // Each list entry is a map for one matching node, keyed by attribute name.
            profileList = sysProfileXML.quertyNodePropertiesValueByPath(nodePath, proName);
            for (int i = 0; i < profileList.size(); i++)
            {
                profileMap = (HashMap) profileList.get(i);
                apnEvent = new APNEvent();
                
                for (int j = 0; j < proName.length; j++)
                {
                    // A missing attribute becomes an empty string, and a present one is trimmed.
                    // Because of this, every setter below receives a non-null value.
                    String strProValue = (String) (profileMap.get(proName[j]) == null ? "" : profileMap.get(proName[j]).toString()
                        .trim());
                    // Each attribute name is tested independently. Names that match no branch are
                    // read but not stored.
                    if (proName[j].equals("name"))
                    {
                        apnEvent.setNetworkName(strProValue);
                    }
                    if (proName[j].equals("type"))
                    {
                        apnEvent.setProfType(strProValue);
                    }
                    if (proName[j].equals("readonly"))
                    {
                        apnEvent.setReadOnly(strProValue);
                    }
                    if (proName[j].equals("device"))
                    {
                        apnEvent.setDevice(strProValue);
                    }
                    if (proName[j].equals("user"))
                    {
                        apnEvent.setUsername(strProValue);
                    }
                    if (proName[j].equals("password"))
                    {
                        apnEvent.setPassword(strProValue);
                    }
                    if (proName[j].equals("phonenumber"))
                    {
                        apnEvent.setPhoneNumber(strProValue);
                    }
                    
                    if (proName[j].equals("autoapn"))
                    {
                        
                        apnEvent.setApnFlag(strProValue);
                    }
                    if (proName[j].equals("apn"))
                    {
                        apnEvent.setApn(strProValue);
                        
                    }
                    if (proName[j].equals("chap"))
                    {
                        apnEvent.setChap(strProValue);
                        
                    }
                    if (proName[j].equals("pap"))
                    {
                        apnEvent.setPap(strProValue);
                    }
                    if (proName[j].equals("ip"))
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
                    if (proName[j].equals("dns"))
                    {
                        // The dns and wins attributes follow the same flag rule as ip. The
                        // preferred value is stored in both branches.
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
                    if (proName[j].equals("dnsalt"))
                    {
                        apnEvent.setDnsStandby(strProValue);
                        
                    }
                    if (proName[j].equals("wins"))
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
                    if (proName[j].equals("winsalt"))
                    {
                        apnEvent.setWinsStandby(strProValue);
                        
                    }
                    
                    // This branch can match only when the selected attribute list contains
                    // "request".
                    if (proName[j].equals("request"))
                    {
                        apnEvent.setDialupRequest(strProValue);
                        
                    }
                    
                }
                log.debug(apnEvent.toString());
                listNodeValue.add(apnEvent);
            }
            
            sysProfileXML = null;
        }
        catch (Exception ex)
        {
            // Any exception ends reading, but events built before the failure are still returned,
            // so a caller may receive a partial list.
            log.error("read xml fail : [" + ex.toString() + "]");
            sysProfileXML = null;
        }
        
        return listNodeValue;
    }
    
    /**
     * 
     * 获取用户配置文件UserProfile.xml及系统SysProfile.xml文件中的Profile节点内容
     * @return List
     */
    public List getUserOrSystemProfile(String nodePath)
    {
        List listUserOrSystem = new ArrayList();
        StringBuffer sysNodePath = new StringBuffer();
        sysNodePath.append(nodePath);
        
        // 从数据文件中查找
        addNodeToList(listUserOrSystem, sysNodePath, "userdata/UserProfile.xml");
        // The user file is read before the system file, and both contributions are kept. A profile
        // name present in both files therefore appears twice.
        addNodeToList(listUserOrSystem, sysNodePath, "config/data/SysProfile.xml");
        
        // 排序
        Collections.sort(listUserOrSystem, Collections.reverseOrder());
        // The merged list is sorted in reverse of APNEvent's natural ordering, so APNEvent must be
        // Comparable.
        return listUserOrSystem;
    }
    
    /**
     * Returns only the user file's named profiles when there are any. The system file is read only
     * when the user file yields none, for example when it is missing, unreadable or holds only
     * unnamed nodes. The result is sorted the same way as getUserOrSystemProfile.
     */
    public List getUserOrSystemDefaultProfile(String nodePath)
    {
        List listUserOrSystem = new ArrayList();
        StringBuffer sysNodePath = new StringBuffer();
        sysNodePath.append(nodePath);
        
        addNodeToList(listUserOrSystem, sysNodePath, "userdata/UserProfile.xml");
        if (listUserOrSystem.size() <= 0)
        {
            addNodeToList(listUserOrSystem, sysNodePath, "config/data/SysProfile.xml");
        }
        // 排序
        Collections.sort(listUserOrSystem, Collections.reverseOrder());
        return listUserOrSystem;
    }
    
    /**
     * 添加所有节点数据到list中
     * @param listUserOrSystem list
     * @param sysNodePath 节点路径
     * @param filePath 文件路径
     */
    private void addNodeToList(List listUserOrSystem, StringBuffer sysNodePath, String filePath)
    {
        List listSystem = queryAPNInitParameter(sysNodePath.toString(), filePath);
        for (int i = 0; i < listSystem.size(); i++)
        {
            APNEvent apnEvent = (APNEvent) listSystem.get(i);
            // Profiles with an empty name are skipped. getNetworkName is never null here, because
            // queryAPNInitParameter stores "" for a missing name.
            if (!"".equals(apnEvent.getNetworkName()))
            {
                listUserOrSystem.add(listSystem.get(i));
            }
        }
    }
    
    /**
     * 按名称对APN节点去重并排序
     * @param apnList apn列表
     * @return list apn列表
     */
    private List apnSort(List apnList)
    {
        // The map's keys collect the distinct network names. Its iteration order is the
        // unspecified HashMap order, and that order decides which names survive the cap below.
        Map listName = new HashMap();
        List listFront = new ArrayList();
        List apnNameList = new ArrayList();
        List listAfter = new ArrayList();
        
        for (int i = 0; i < apnList.size(); i++)
        {
            APNEvent apnEvent = (APNEvent) apnList.get(i);
            listName.put(apnEvent.getNetworkName(), apnEvent.getNetworkName());
        }
        
        Set setAPNName = listName.entrySet();
        Iterator iterAPNName = setAPNName.iterator();
        
        while (iterAPNName.hasNext())
        {
            boolean contentFlag = true;
            Map.Entry entry = (Map.Entry) iterAPNName.next();
            Object apnName = entry.getValue();
            // For each distinct name, only the first event in apnList carrying that name is kept;
            // later duplicates are dropped.
            for (int i = 0; i < apnList.size(); i++)
            {
                APNEvent apnEvent = (APNEvent) apnList.get(i);
                if (apnName.equals(apnEvent.getNetworkName()))
                {
                    if (contentFlag)
                    {
                        listFront.add(apnEvent);
                        contentFlag = false;
                    }
                }
            }
        }
        
        int tempSize = 0;
        
        // At most 2048 names are sorted. With more distinct names, the events past index 2047 in
        // listFront do not appear in the result.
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
        
        // Names are sorted in String order, and the events are emitted in that order by comparing
        // trimmed names. For example, input names "b", "a", "b" produce one "a" event followed by
        // one "b" event.
        Collections.sort(apnNameList);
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
