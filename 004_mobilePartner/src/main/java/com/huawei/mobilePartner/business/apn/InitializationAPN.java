/*
 * Rebuilds the dial-up and WLAN Profile entries of SysProfile.xml from NetConnectConfig.xml and
 * ProfileLib.xml. The constructor opens the four XML files the class uses, and every other method
 * relies on those handles. netConnectToSysProfile clears the existing Profile nodes first. It then
 * gathers item lists from the module chosen by network type or operator, plus an optional
 * IMSI-specific list. Template items become attribute updates on the DialUp Template node. Profile
 * items are copied from ProfileLib.xml as new Profile nodes, and one may also be written as the
 * Default node.
 */
package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.business.device.DeviceService;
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
import java.util.List;
import java.util.Map;

/**
 * 初始化APN配置
 */
public class InitializationAPN
{
    /**
     * This is the index of the IMSI-specific list in getSpecifyNodeValue's result, because that
     * list is appended fourth, after the template, profile and function lists.
     */
    private static final int FUNCTION_NODE = 3;
    
    /**
     * Overwritten with the device's network type on every wcdmaOrcdma call.
     */
    private String cdmaType = "WCDMA";
    
    private final static String COMMON_NAME = "common";
    
    private XMLTool netConfigXml = null;
    
    private XMLTool profileLibXML = null;
    
    /**
     * 连接SysProfile.xml文件xml对象
     */
    private XMLTool sysProfileXML = null;
    
    private XMLTool sysConfigXML = null;
    
    /**
     * 文件中配置节点路径
     */
    public static String apnNodeGroupPath = "utpsdoc[@type=\"Profile\"]/ProfileGroup[@type=\"DialUp\"]/Profile";
    
    public static String apnNodeDefaultPath = "utpsdoc[@type=\"Profile\"]/Default";
    
    /**
     * getSysConfigOperator reads the operator attribute from this node in RunInfo.xml.
     */
    public static final String operatorNodePath = "SysConfig/customize";
    
    public static String apnNodeProNetPath = "utpsdoc[@type=\"config\"]/group[@name=\"common\"]/module";
    
    public LogConfig log = null;
    
    /**
     * 获取系统实际对应目录
     */
    private static String configXmlPath = Tools.getClassPath() + '/';
    {
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }
    
    /**
     * 拨号请求配置关闭时的取值
     */
    private final String dailupReqClose = "0";
    
    /**
     * The four files are opened with relative paths and the import/export switch set to false. If
     * one fails, the error is logged under the NetConnectConfig.xml message whichever file failed,
     * and the handles opened after it stay null.
     */
    public InitializationAPN()
    {
        log = Log.getLog(InitializationAPN.class);
        
        try
        {
            XMLTool.setImportExport(false);
            sysConfigXML = new XMLTool("config/data/RunInfo.xml");
            netConfigXml = new XMLTool("config/data/NetConnectConfig.xml");
            profileLibXML = new XMLTool("config/data/ProfileLib.xml");
            sysProfileXML = new XMLTool("config/data/SysProfile.xml");
        }
        catch (Exception ex)
        {
            log.error("read NetConnectConfig.xml fail : [" + ex.toString() + "]");
        }
    }
    
    /**
     * 获取运营商标签
     */
    private String getSysConfigOperator()
    {
        // When several customize nodes match, the last one's operator wins. When none match, the
        // result is an empty string.
        String[] operator =
        { "operator" };
        String operStr = "";
        List operList;
        
        operList = sysConfigXML.quertyNodePropertiesValueByPath(InitializationAPN.operatorNodePath, operator);
        for (int index = 0; index < operList.size(); index++)
        {
            HashMap map = (HashMap) operList.get(index);
            operStr = map.get("operator").toString();
        }
        return operStr;
    }
    
    /*
     * 读取netConfigXml配置文件 (NetConnectConfig.xml)
     */
    public List getApnParameter(String apnNodePath, String[] propertiesNames)
    {
        HashMap map;
        // Every call logs the raw result list through Tools.logToControl.
        List resultList = netConfigXml.quertyNodePropertiesValueByPath(apnNodePath, propertiesNames);
        List<ConfigParameter> configList = new ArrayList<ConfigParameter>();
        Tools.logToControl("err", "resultList:[" + resultList + "]");
        for (int i = 0; i < resultList.size(); i++)
        {
            map = (HashMap) resultList.get(i);
            ConfigParameter config = new ConfigParameter();
            
            // A three-name query also reads type. Any other length reads only name and value,
            // leaving type unset. Each requested key is assumed to be present, since a missing one
            // fails on toString.
            if (propertiesNames.length == 3)
            {
                config.setName(map.get("name").toString());
                config.setValue(map.get("value").toString());
                config.setType(map.get("type").toString());
            }
            else
            {
                config.setName(map.get("name").toString());
                config.setValue(map.get("value").toString());
            }
            
            configList.add(config);
        }
        
        return configList;
    }
    
    /*
     * 读取netConfigXml配置文件 (NetConnectConfig.xml)
     */
    public List getApnParameterIMSI(String apnNodePath, String[] propertiesNames)
    {
        HashMap map;
        List resultList = netConfigXml.quertyNodePropertiesValueByPath(apnNodePath, propertiesNames);
        List<ConfigParameter> configList = new ArrayList<ConfigParameter>();
        Tools.logToControl("err", "resultList:[" + resultList + "]");
        for (int i = 0; i < resultList.size(); i++)
        {
            map = (HashMap) resultList.get(i);
            ConfigParameter config = new ConfigParameter();
            config.setImsi(map.get("imsi").toString());
            configList.add(config);
        }
        
        return configList;
    }
    
    /**
     * UTPS项路径
     */
    public String itemStrPath(String leafage)
    {
        // For example, "ProfileTemplate/item" on a WCDMA device gives
        // utpsdoc/group/module[@name="WCDMA"]/ProfileTemplate/item.
        StringBuffer netPath = new StringBuffer();
        netPath.append("utpsdoc/group/module[@name=\"");
        netPath.append(wcdmaOrcdma());
        netPath.append("\"]/");
        netPath.append(leafage);
        return netPath.toString();
    }
    
    /**
     * Item与Package路径区分
     */
    public String packStrPath(String leafage)
    {
        StringBuffer netPath = new StringBuffer();
        netPath.append("utpsdoc/group/module[@name=\"");
        
        // The operator "common" selects the network-type module. Any other operator, including an
        // empty one, is used directly as the module name. RunInfo.xml is queried twice in this
        // branch.
        if (COMMON_NAME.equals(getSysConfigOperator()))
        {
            netPath.append(wcdmaOrcdma());
        }
        else
        {
            netPath.append(getSysConfigOperator());
        }
        
        netPath.append("\"]/");
        netPath.append(leafage);
        return netPath.toString();
    }
    
    /**
     * 解析XML文件
     */
    private List getSpecifyNodeValue()
    {
        List<List> specifyList = new ArrayList<List>();
        
        // Template items always come from the network-type module. Profile, function and IMSI
        // items follow packStrPath's operator choice.
        List templateList = getApnParameter(itemStrPath("ProfileTemplate/item"), ConfigInterface.PROPERTIES_NAME);
        List profileList = getApnParameter(packStrPath("ProfileList/item"), ConfigInterface.PROPERTIES_NAME);
        List functionList = getApnParameter(packStrPath("Function/item"), ConfigInterface.FUNCTION_NAME);
        
        specifyList.add(templateList);
        specifyList.add(profileList);
        specifyList.add(functionList);
        
        Tools.logToControl("err", "==============ConfigInterface.imsiString==============:[" + ConfigInterface.imsiString
            + "]");
        
        // The IMSI-specific list is added only when an IMSI string is set, so the result has three
        // or four entries.
        if (!ConfigInterface.imsiString.equals(""))
        {
            List imsiProfile = getApnParameterIMSI(packStrPath("IMSIProfileList"), ConfigInterface.imsiProfile);
            List imsiList = new ArrayList();
            
            for (int imsiIndex = 0; imsiIndex < imsiProfile.size(); imsiIndex++)
            {
                ConfigParameter config = (ConfigParameter) imsiProfile.get(imsiIndex);
                String imsi = config.getImsi();
                // Entries are kept when they are prefixes of the device IMSI. For example, with
                // IMSI "4600112345", both "460" and "46001" match.
                if (ConfigInterface.imsiString.startsWith(imsi))
                {
                    imsiList.add(imsi);
                }
            }
            
            Tools.logToControl("err", "==============imsiList==============:[" + imsiList + "]");
            if (imsiList.size() > 0)
            {
                // All kept entries are prefixes of the same string, so the last one after sorting
                // is the longest. In the example above, "46001" selects the profile list.
                Collections.sort(imsiList);
                
                String tempString = "IMSIProfileList[@imsi=\"" + imsiList.get(imsiList.size() - 1) + "\"]/item";
                Tools.logToControl("err", "==============tempString==============:[" + tempString + "]");
                List IMSIProfileList = getApnParameter(packStrPath(tempString), ConfigInterface.PROPERTIES_NAME);
                specifyList.add(IMSIProfileList);
            }
            
        }
        
        Tools.logToControl("err", "==============specifyList==============:[" + specifyList + "]");
        return specifyList;
    }
    
    /**
     * wcdma && cdma
     */
    private String wcdmaOrcdma()
    {
        // A null type or "wcdma" in any letter case gives "WCDMA". Every other value gives "CDMA".
        cdmaType = DeviceService.getInstance().getProductNetType();
        
        String urlTemp = "";
        if (cdmaType != null && !cdmaType.equalsIgnoreCase("wcdma"))
        {
            urlTemp = "CDMA";
        }
        else
        {
            urlTemp = "WCDMA";
        }
        return urlTemp;
    }
    
    /**
     * XML文件解析
     */
    public void netConnectToSysProfile()
    {
        // Existing Profile nodes are removed first, and the loop below only creates nodes or
        // updates attributes.
        deleteProfileNode("DialUp");
        deleteProfileNode("WLAN");
        
        List allNodeList = getSpecifyNodeValue();
        List moduleList;
        for (int i = 0; i < allNodeList.size(); i++)
        {
            moduleList = (List) allNodeList.get(i);
            // Empty lists are skipped.
            if (moduleList.size() > 0)
            {
                // Index 0 holds template items, 1 the profile list, 2 the function items and 3 the
                // IMSI list. The switch acts on indexes 0, 1 and 3.
                switch (i)
                {
                    case 0:
                        for (int j = 0; j < moduleList.size(); j++)
                        {
                            ConfigParameter config = (ConfigParameter) moduleList.get(j);
                            templateToSysProfile(config);
                        }
                        break;
                    case 1:
                    case FUNCTION_NODE:
                        for (int j = 0; j < moduleList.size(); j++)
                        {
                            ConfigParameter config = (ConfigParameter) moduleList.get(j);
                            profileToSysProfile(config);
                        }
                        break;
                }
            }
        }
    }
    
    /**
     * 删除指定类型分组下的Profile节点
     * @param dialUpStr 分组类型
     */
    private void deleteProfileNode(String dialUpStr)
    {
        try
        {
            StringBuffer strPath = new StringBuffer();
            strPath.append("utpsdoc/ProfileGroup[@type=\"");
            strPath.append(dialUpStr);
            strPath.append("\"]/Profile");
            sysProfileXML.deleteNode(strPath.toString());
        }
        catch (RuntimeException e)
        {
            // Runtime failures are printed and swallowed, so rebuilding continues even if the old
            // nodes were not removed.
            e.printStackTrace();
        }
        
    }
    
    /**
     * 创建、更新SysProfile.xml文件中的默认、Profile节点数据
     * @param config 配置参数
     */
    private void profileToSysProfile(ConfigParameter config)
    {
        // An item whose value is "default" writes its name and type to the Default node, then
        // falls through to the normal copy below.
        if (config.getValue().equals("default"))
        {
            String[] name =
            { "name", "type" };
            String[] value =
            { config.getName(), config.getType() };
            
            sysProfileXML.createOrUpdateChildNodeMultiProValByXpath("utpsdoc/Default", "utpsdoc/Default", name, value);
        }
        
        // A profile named "huawei" (after trimming) is never copied into a group, though it can
        // still become the default above.
        if (config.getName().trim().equals("huawei"))
        {
            return;
        }
        
        StringBuffer strPath = new StringBuffer();
        strPath.append("utpsdoc/ProfileGroup[@type=\"");
        strPath.append(config.getType());
        strPath.append("\"]/Profile[@name=\"");
        strPath.append(config.getName());
        strPath.append("\"]");
        
        String[] proName = ConfigInterface.APN_PROPERTIES_NAME;
        
        String cfgRequest = CustomizeInit.getCustomizeBean().getProfile_request_con();
        // This is the same request-switch rule as InitAPNManagement: any value but "0", null
        // included, selects the list with the request attribute.
        if (!dailupReqClose.equals(cfgRequest))
        {
            proName = ConfigInterface.APN_PROPERTIES_NAME_REQUEST;
        }
        
        // If ProfileLib.xml has no matching Profile, every entry stays null. If it has several,
        // the last one's values are used.
        String[] proValue = new String[proName.length];
        HashMap profileMap;
        List profileList = profileLibXML.quertyNodePropertiesValueByPath(strPath.toString(), proName);
        for (int i = 0; i < profileList.size(); i++)
        {
            profileMap = (HashMap) profileList.get(i);
            
            for (int j = 0; j < proName.length; j++)
            {
                // Missing attributes become empty strings. Unlike the reader in InitAPNManagement,
                // the values are not trimmed.
                proValue[j] = (String) (profileMap.get(proName[j]) == null ? "" : profileMap.get(proName[j]).toString());
            }
        }
        
        StringBuffer profilePath = new StringBuffer();
        profilePath.append("utpsdoc[@type=\"Profile\"]/ProfileGroup[@type=\"");
        profilePath.append(config.getType());
        profilePath.append("\"]");
        
        // A new Profile child is created under the group named by the item's type, holding the
        // copied attributes.
        sysProfileXML.createChildNodeMultiPropertiesValueByXpath(profilePath.toString(), "Profile", proName, proValue);
    }
    
    /**
     * 更新SysProfile.xml文件中DialUp模板节点数据
     * @param config 配置参数
     */
    private void templateToSysProfile(ConfigParameter config)
    {
        try
        {
            // The item's name is the attribute name and its value is the attribute value on the
            // DialUp Template node. A failure is logged, and the remaining items are still
            // processed.
            sysProfileXML.updateNodePropertiesValue("utpsdoc/ProfileGroup[@type=\"DialUp\"]/Template", config.getName(),
                config.getValue());
        }
        catch (Exception e)
        {
            log.error("update node parameter fail : [" + e.toString() + "]");
        }
        
    }
    
}
