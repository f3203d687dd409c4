/*
 * Rebuilds the dial-up profile data in SysProfile.prof from layered settings in
 * NetConnectConfig.xml, copying full profile attributes from ProfileLib.prof and reading the
 * operator name from RunInfo.xml. Settings come in three layers: the common module, the CDMA
 * module (applied only when DeviceCommService.productType is CDMA) and the operator's customize
 * module, and later layers override earlier ones. The getConnect*List methods must run before
 * getAPNProfileList and getAPNTempleteParameter, because those read the list fields the former
 * fill; netConnectToSysProfile runs them in that order. Template values and function flags are
 * merged into the shared APNTempleteBean and APNFunctionBean singletons. When IMSI APN is enabled,
 * a list matched by the SIM's IMSI prefix can replace the plain profile list.
 */
package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the four loaded XML documents and three accumulating lists (templates, functions,
 * profiles), each filled in common, CDMA, customize order, so their indexes 0, 1 and 2 carry
 * meaning for the readers below.
 */
public class InitializationAPN
{
    private static final int FUNCTION_NODE = 3;
    
    /**
     * Used both as a group/module name inside config paths and as the operator value that makes
     * packStrPath fall back to the product-type module.
     */
    private static final String COMMON_NAME = "common";
    
    
    /**
     * Overwritten with DeviceService's product net type every time getProductTypePath or
     * wcdmaOrcdma runs, so its initial value only holds until the first such call.
     */
    private String cdmaType = "WCDMA";
    
    /**
     * NetConnectConfig.xml: the source of template, function, profile list and IMSI profile
     * entries.
     */
    private XMLTool netConfigXml = null;
    
    /**
     * ProfileLib.prof: looked up by group type and profile name to get the full attribute set of
     * each profile copied into SysProfile.
     */
    private XMLTool profileLibXML = null;
    
    /**
     * SysProfile.prof: the target document whose DialUp and WLAN profiles, Template node and
     * Default node are rewritten.
     */
    private XMLTool sysProfileXML = null;
    
    /**
     * RunInfo.xml: read only for the operator attribute under SysConfig/customize.
     */
    private XMLTool sysConfigXML = null;
    
    public static String apnNodeGroupPath = "utpsdoc[@type=\"Profile\"]/ProfileGroup[@type=\"DialUp\"]/Profile";
    
    public static String apnNodeDefaultPath = "utpsdoc[@type=\"Profile\"]/Default";
    
    public static final String operatorNodePath = "SysConfig/customize";
    
    /**
     * Built once when the class loads, so it always names the "common" group.
     */
    public static String apnNodeProNetPath = "utpsdoc[@type=\"config\"]/group[@name=\"" + COMMON_NAME + "\"]/module";
    
    public LogConfig log = null;
    
    /**
     * Static and shared by all instances; each constructor call rewrites it in place.
     */
    private static String configXmlPath = Tools.getClassPath() + "/";
    
    /**断开状态*/
    private final String dailupReqClose = "0";
    
    /**
     * Loads the four documents in a fixed order inside a single try block; if one fails, the
     * message is logged and that document and every one after it stay null, so later calls that
     * use them will throw NullPointerException.
     */
    public InitializationAPN()
    {
        // The two replacements run in this order on the shared static path, so every instance
        // applies them again to the already rewritten value.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
        log = Log.getLog(InitializationAPN.class);
        try
        {
            // Set before any XMLTool is constructed, so it is in effect for all four documents
            // loaded below.
            XMLTool.setImportExport(false);
            sysConfigXML = new XMLTool("config/data/RunInfo.xml");
            
            netConfigXml = new XMLTool("config/data/NetConnectConfig.xml");
            
            profileLibXML = new XMLTool("config/data/ProfileLib.prof");
            sysProfileXML = new XMLTool("config/data/SysProfile.prof");
        }
        catch (Exception ex)
        {
            log.info("read NetConnectConfig.xml fail : [" + ex.toString() + "]");
        }
    }
    
    /**
     * Returns the operator attribute of the last matching SysConfig/customize node, or an empty
     * string when no node matches; it re-reads RunInfo.xml on every call.
     */
    private String getSysConfigOperator()
    {
        String[] operator = {"operator"};
        String operStr = "";
        // Requires sysConfigXML to have loaded; a null document here throws NullPointerException.
        List operList = sysConfigXML.quertyNodePropertiesValueByPath(operatorNodePath, operator);
        // No break, so with several customize nodes the last one's value wins.
        for (int index = 0; index < operList.size(); index++)
        {
            HashMap map = (HashMap)operList.get(index);
            operStr = map.get("operator").toString();
        }
        return operStr;
    }
    
    /**
     * 取节点属性值（多级属性:type、name、value）
     * @return ArrayList
     */
    public List getApnParameter(String apnNodePath, String[] propertiesNames)
    {
        // Each result map must contain "name" and "value" (and "type" when three property names
        // are passed), because toString on a missing key throws NullPointerException; the element
        // count of propertiesNames decides whether type is copied.
        List resultList = netConfigXml.quertyNodePropertiesValueByPath(apnNodePath, propertiesNames);
        List<ConfigParameter> configList = new ArrayList<ConfigParameter>();
        Tools.logToControl("err","resultList:[" + resultList + "]");
        for (int i = 0; i < resultList.size(); i++)
        {
            HashMap map = (HashMap)resultList.get(i);
            ConfigParameter config = new ConfigParameter();
            // Only a three-name request fills type; any other length, such as a two-name function
            // query, leaves type unset.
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
    
    /**
     * Same lookup as getApnParameter, but keeps only the imsi attribute of each match, producing
     * one ConfigParameter per IMSI prefix entry.
     */
    public List getApnParameterIMSI(String apnNodePath, String[] propertiesNames)
    {
        List resultList = netConfigXml.quertyNodePropertiesValueByPath(apnNodePath, propertiesNames);
        List<ConfigParameter> configList = new ArrayList<ConfigParameter>();
        Tools.logToControl("err", "resultList:[" + resultList + "]");
        for (int i = 0; i < resultList.size(); i++)
        {
            HashMap map = (HashMap)resultList.get(i);
            ConfigParameter config = new ConfigParameter();
            // A match without an imsi attribute throws NullPointerException here.
            config.setImsi(map.get("imsi").toString());
            configList.add(config);
        }
        return configList;
    }
    
    public String itemStrPath(String leafage)
    {
        StringBuffer netPath = new StringBuffer();
        netPath.append("utpsdoc/group");
        netPath.append("/module[@name=\"");
        netPath.append(getProductTypePath());
        netPath.append("\"]/");
        netPath.append(leafage);
        return netPath.toString();
    }
    
    public String packStrPath(String leafage)
    {
        StringBuffer netPath = new StringBuffer();
        netPath.append("utpsdoc/group");
        netPath.append("/module[@name=\"");
        // The operator is read from RunInfo.xml here and again in the else branch, so the XML is
        // queried twice per call.
        if (COMMON_NAME.equals(getSysConfigOperator()))
        {
            netPath.append(getProductTypePath());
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
     * Picks one profile list from m_profileList and returns its DialUp entries; the result is
     * empty unless getConnectProfileList has filled m_profileList first.
     */
    public List getAPNProfileList()
    {
        List<ConfigParameter> resultList = new ArrayList<ConfigParameter>();
        List combolist = null;
        // Lists are not merged: each non-empty list that qualifies replaces combolist, so
        // customize (index 2) wins over CDMA (index 1), which wins over common (index 0); an empty
        // customize list leaves the earlier choice in place.
        if ((m_profileList != null) && (m_profileList.size() > 0))
        {
            for (int i = 0; i < m_profileList.size(); i++)
            {
                List listItem = m_profileList.get(i);
                if ((listItem != null) && (listItem.size() > 0))
                {
                    
                    // Indexes above 2 only appear if getConnectProfileList has run more than once,
                    // and they fall to default and are ignored.
                    switch (i)
                    {
                        case 0:
                        case 2:
                            combolist = listItem;
                            break;
                        // The CDMA list is only a candidate when the device's productType is CDMA,
                        // compared ignoring case.
                        case 1:
                            String cardType = DeviceCommService.productType;
                            if ("CDMA".equalsIgnoreCase(cardType))
                            {
                                combolist = listItem;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // When no list qualified, the empty resultList is returned from the else branch.
        if (combolist != null)
        {
            for (int j = 0; j < combolist.size(); j++)
            {
                HashMap map = (HashMap)combolist.get(j);
                // Entries missing any of type, name or value are skipped rather than failing.
                if ((map == null) || (map.get("type") == null) || (map.get("name") == null) || (map.get("value") == null))
                {
                    continue;
                }
                
                String strType = map.get("type").toString();
                String strName = map.get("name").toString();
                String strValue = map.get("value").toString();
                
                // Only DialUp entries are kept; for example an item of type "WLAN" is dropped.
                if ("DialUp".equalsIgnoreCase(strType))
                {
                    ConfigParameter configItem = new ConfigParameter();
                    configItem.setType(strType);
                    configItem.setName(strName);
                    configItem.setValue(strValue);
                    resultList.add(configItem);
                }
                
            }
            return resultList;
        }
        else
        {
            return resultList;
        }
    }
    
    /**
     * Applies the stored template lists to the APNTempleteBean singleton in common, CDMA,
     * customize order, so a field set by a later list overwrites the earlier value; the returned
     * list is always built from the bean, even when templeteList is empty.
     */
    public List getAPNTempleteParameter()
    {
        List<ConfigParameter> resultList = new ArrayList<ConfigParameter>();
        // Requires getConnectTemplateList to have run; otherwise the bean keeps whatever values it
        // already held.
        if ((templeteList != null) && (templeteList.size() > 0))
        {
            for (int i = 0; i < templeteList.size(); i++)
            {
                List listItem = templeteList.get(i);
                if ((listItem != null) && (listItem.size() > 0))
                {
                    
                    switch (i)
                    {
                        case 0:
                        case 2:
                            // Unlike getAPNProfileList, every entry of every qualifying list is
                            // applied, so the result is a field-by-field merge of the lists.
                            for (int j = 0; j < listItem.size(); j++)
                            {
                                Map itemMap = (HashMap)listItem.get(j);
                                if ((itemMap == null) || (itemMap.get("name") == null) || (itemMap.get("value") == null) || (itemMap.get("type") == null))
                                {
                                    continue;
                                }
                                
                                String strName = itemMap.get("name").toString();
                                String strValue = itemMap.get("value").toString();
                                String strType = itemMap.get("type").toString();
                                
                                initAPNTempleteBeanWithValue(strName,strValue,strType);
                            }
                            break;
                        // The CDMA template layer only applies when DeviceCommService.productType
                        // is CDMA, ignoring case.
                        case 1:
                            String cardType = DeviceCommService.productType;
                            if ("CDMA".equalsIgnoreCase(cardType))
                            {
                                for (int j = 0; j < listItem.size(); j++)
                                {
                                    Map itemMap = (HashMap)listItem.get(j);
                                    if ((itemMap == null) || (itemMap.get("name") == null) || (itemMap.get("value") == null) || (itemMap.get("type") == null))
                                    {
                                        continue;
                                    }
                                    
                                    String strName = itemMap.get("name").toString();
                                    String strValue = itemMap.get("value").toString();
                                    String strType = itemMap.get("type").toString();
                                    
                                    initAPNTempleteBeanWithValue(strName,strValue,strType);
                                }
                                break;
                            }
                        // When the card type is not CDMA, control reaches default from case 1 and
                        // nothing more happens for that list.
                        default:
                            break;
                    }
                }
            }
            
        }
        // The list allocated at the top is replaced here, so the result always has the bean's
        // seventeen fields, even if no template entry matched.
        resultList = apnTempleteBeanToConfigList();
        return resultList;
    }
    
    /**
     * Turns the bean into seventeen ConfigParameter entries, all typed DialUp, in a fixed order;
     * templateToSysProfile uses each name as the attribute name written to the SysProfile Template
     * node.
     */
    private List apnTempleteBeanToConfigList()
    {
        List<ConfigParameter> resultList = new ArrayList<ConfigParameter>();
        ConfigParameter configName = new ConfigParameter();
        configName.setName("name");
        configName.setValue(APNTempleteBean.getInstance().getName());
        configName.setType("DialUp");
        resultList.add(configName);
        
        ConfigParameter configType = new ConfigParameter();
        configType.setName("type");
        configType.setValue(APNTempleteBean.getInstance().getType());
        configType.setType("DialUp");
        resultList.add(configType);
        
        ConfigParameter configReadOnly = new ConfigParameter();
        configReadOnly.setName("readonly");
        configReadOnly.setValue(APNTempleteBean.getInstance().getReadonly());
        configReadOnly.setType("DialUp");
        resultList.add(configReadOnly);
        
        ConfigParameter configUser = new ConfigParameter();
        configUser.setName("user");
        configUser.setValue(APNTempleteBean.getInstance().getUser());
        configUser.setType("DialUp");
        resultList.add(configUser);
        
        ConfigParameter configPassword = new ConfigParameter();
        configPassword.setName("password");
        configPassword.setValue(APNTempleteBean.getInstance().getPassword());
        configPassword.setType("DialUp");
        resultList.add(configPassword);
        
        ConfigParameter phonenumber = new ConfigParameter();
        phonenumber.setName("phonenumber");
        phonenumber.setValue(APNTempleteBean.getInstance().getPhonenumber());
        phonenumber.setType("DialUp");
        resultList.add(phonenumber);
        
        ConfigParameter configAutoapn = new ConfigParameter();
        configAutoapn.setName("autoapn");
        configAutoapn.setValue(APNTempleteBean.getInstance().getAutoapn());
        configAutoapn.setType("DialUp");
        resultList.add(configAutoapn);
        
        ConfigParameter configApn = new ConfigParameter();
        configApn.setName("apn");
        configApn.setValue(APNTempleteBean.getInstance().getApn());
        configApn.setType("DialUp");
        resultList.add(configApn);
        
        ConfigParameter configChap = new ConfigParameter();
        configChap.setName("chap");
        configChap.setValue(APNTempleteBean.getInstance().getChap());
        configChap.setType("DialUp");
        resultList.add(configChap);
        
        ConfigParameter configPap = new ConfigParameter();
        configPap.setName("pap");
        configPap.setValue(APNTempleteBean.getInstance().getPap());
        configPap.setType("DialUp");
        resultList.add(configPap);
        
        ConfigParameter configIp = new ConfigParameter();
        configIp.setName("ip");
        configIp.setValue(APNTempleteBean.getInstance().getIp());
        configIp.setType("DialUp");
        resultList.add(configIp);
        
        ConfigParameter configDns = new ConfigParameter();
        configDns.setName("dns");
        configDns.setValue(APNTempleteBean.getInstance().getDns());
        configDns.setType("DialUp");
        resultList.add(configDns);
        
        ConfigParameter configDnsalt = new ConfigParameter();
        configDnsalt.setName("dnsalt");
        configDnsalt.setValue(APNTempleteBean.getInstance().getDnsalt());
        configDnsalt.setType("DialUp");
        resultList.add(configDnsalt);
        
        ConfigParameter configWins = new ConfigParameter();
        configWins.setName("wins");
        configWins.setValue(APNTempleteBean.getInstance().getWins());
        configWins.setType("DialUp");
        resultList.add(configWins);
        
        ConfigParameter configWinsalt = new ConfigParameter();
        configWinsalt.setName("winsalt");
        configWinsalt.setValue(APNTempleteBean.getInstance().getWinsalt());
        configWinsalt.setType("DialUp");
        resultList.add(configWinsalt);
        
        ConfigParameter configPopusername = new ConfigParameter();
        configPopusername.setName("popusername");
        configPopusername.setValue(APNTempleteBean.getInstance().getPopusername());
        configPopusername.setType("DialUp");
        resultList.add(configPopusername);
        
        ConfigParameter configRemember = new ConfigParameter();
        configRemember.setName("Remember");
        configRemember.setValue(APNTempleteBean.getInstance().getRemember());
        configRemember.setType("DialUp");
        resultList.add(configRemember);
        
        return resultList;
    }
    
    /**
     * Only DialUp-typed entries change the bean; the field name is matched ignoring case, and an
     * unknown name changes nothing.
     */
    private void initAPNTempleteBeanWithValue(String name, String value, String type)
    {
        // For example ("apn", "x", "dialup") sets the bean's apn to "x", while the same entry with
        // type "WLAN" is ignored.
        if ("DialUp".equalsIgnoreCase(type))
        {
                        
            if ("name".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setName(value);
            }
            if ("type".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setType(value);
            }
            
            if ("readonly".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setReadonly(value);
            }
            
            if ("user".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setUser(value);
            }
            
            if ("password".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setPassword(value);
            }
            if ("phonenumber".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setPhonenumber(value);
            }
            
            if ("autoapn".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setAutoapn(value);
            }
            
            if ("apn".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setApn(value);
            }
            
            if ("chap".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setChap(value);
            }
            
            if ("pap".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setPap(value);
            }
            
            if ("ip".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setIp(value);
            }
            
            if ("dns".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setDns(value);
            }
            
            if ("dnsalt".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setDnsalt(value);
            }
            
            if ("wins".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setWins(value);
            }
            
            if ("winsalt".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setWinsalt(value);
            }
            
            if ("popusername".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setPopusername(value);
            }
            
            if ("Remember".equalsIgnoreCase(name))
            {
                APNTempleteBean.getInstance().setRemember(value);
            }
        }
    }
    
    /**
     * 获取特别部分节点信息
     *
     */
    private List getSpecifyNodeValue()
    {
        // The template list (index 0) is built before the profile list (index 1);
        // netConnectToSysProfile relies on these positions in its switch.
        List<List> specifyList = new ArrayList<List>();
        List templateList = getAPNTempleteParameter();
        
        List profileList = getAPNProfileList();
        
        // The function list is read directly from the module chosen by packStrPath, not from the
        // merged funcList; netConnectToSysProfile's switch does nothing with index 2.
        List functionList = getApnParameter(packStrPath("Function/item"), ConfigInterface.FUNCTION_NAME);
        
        specifyList.add(templateList);
        specifyList.add(profileList);
        specifyList.add(functionList);
        Tools.logToControl("err","==============specifyList==============:[" + specifyList + "]");
        return specifyList;
    }



    /**
     * Maps any non-null, non-WCDMA net type to "CDMA" and null or WCDMA to "common"; unlike
     * getProductTypePath it has no TD_SCDMA case. It also overwrites cdmaType.
     */
    private String wcdmaOrcdma()
    {
        cdmaType = DeviceService.getInstance().getProductNetType();
        String urlTemp = "";
        if (cdmaType != null && !cdmaType.equalsIgnoreCase("wcdma"))
        {
            urlTemp = "CDMA";
        }
        else
        {
            urlTemp = "common";
        }
        return urlTemp;
    }
    
    /**
     * Returns "common" for a null net type, WCDMA or TD_SCDMA (ignoring case), and "CDMA" for any
     * other value, e.g. "CDMA2000" gives "CDMA".
     */
    private String getProductTypePath()
    {
        
        cdmaType = DeviceService.getInstance().getProductNetType();
        
        String urlTemp = "";
        if ((cdmaType != null) && (!cdmaType.equalsIgnoreCase("wcdma")))
        {
            // TD_SCDMA is checked inside the non-WCDMA branch so it shares the common module
            // instead of falling to CDMA.
            if (cdmaType.equalsIgnoreCase("TD_SCDMA"))
            {
                urlTemp = "common";
            }
            else
            {
                urlTemp = "CDMA";
            }
        }
        else
        {
            urlTemp = "common";
        }
        return urlTemp;
    }
    
    /**
     * Appended to by getConnectTemplateList and never cleared; a second call adds three more lists
     * after the first three.
     */
    List<List> templeteList = new ArrayList<List>();
    
    /**
     * Queries the template items of the common module, the common group's CDMA module and the
     * operator's module in the customize group, and appends them in that order so they land at
     * indexes 0, 1 and 2 for getAPNTempleteParameter.
     */
    public List getConnectTemplateList()
    {
        String operator = getSysConfigOperator();
        
        //common
        String commonPath = "utpsdoc/group[@name=\"" + COMMON_NAME + "\"]/module[@name=\"" + COMMON_NAME + "\"]/ProfileTemplate/item";
        List commonList = netConfigXml.quertyNodePropertiesValueByPath(commonPath, ConfigInterface.PROPERTIES_NAME);
        
        //cdma
        String cdmaPath = "utpsdoc/group[@name=\"common\"]/module[@name=\"CDMA\"]/ProfileTemplate/item";
        List cdmaList = netConfigXml.quertyNodePropertiesValueByPath(cdmaPath, ConfigInterface.PROPERTIES_NAME);
        
        //customer
        String customizePath = "utpsdoc/group[@name=\"customize\"]/module[@name=\"" + operator + "\"]/" + "ProfileTemplate/item";
        // The operator name goes into the path unchanged; unlike packStrPath there is no fallback
        // to the product-type module.
        List customizeList = netConfigXml.quertyNodePropertiesValueByPath(customizePath, ConfigInterface.PROPERTIES_NAME);
        
        // This order fixes the indexes that getAPNTempleteParameter's switch depends on.
        templeteList.add(commonList);
        templeteList.add(cdmaList);
        templeteList.add(customizeList);
        return templeteList;
    }
    
    /**
     * Appended to by getConnectFuncList and never cleared, like templeteList.
     */
    List<List> funcList = new ArrayList<List>();
    
    /**
     * Reads the three Function layers like getConnectTemplateList and then applies the whole
     * accumulated list to APNFunctionBean, so the flags are set once this returns.
     */
    public List getConnectFuncList()
    {
        String operator = getSysConfigOperator();
        
        //common
        String commonPath = "utpsdoc/group[@name=\"" + COMMON_NAME + "\"]/module[@name=\"" + COMMON_NAME + "\"]/Function/item";
        List commonList = netConfigXml.quertyNodePropertiesValueByPath(commonPath, ConfigInterface.FUNCTION_NAME);
        
        //cdma
        String cdmaPath = "utpsdoc/group[@name=\"" + COMMON_NAME + "\"]/module[@name=\"CDMA\"]/Function/item";
        List cdmaList = netConfigXml.quertyNodePropertiesValueByPath(cdmaPath, ConfigInterface.FUNCTION_NAME);
        
        //customer
        String customizePath = "utpsdoc/group[@name=\"customize\"]/module[@name=\"" + operator + "\"]/" + "Function/item";
        List customizeList = netConfigXml.quertyNodePropertiesValueByPath(customizePath, ConfigInterface.FUNCTION_NAME);
        
        funcList.add(commonList);
        funcList.add(cdmaList);
        funcList.add(customizeList);
        // This must run before netConnectToSysProfile reads isBImsiAPN, which depends on these
        // flags.
        initAPNFuncBean(funcList);
        return funcList;
    }
    
    /**
     * Sets the function flags layer by layer, so a flag in the customize list (index 2) overrides
     * the same flag from common (index 0) or CDMA (index 1).
     */
    private void initAPNFuncBean(List funcList)
    {
        for (int i = 0; i < funcList.size(); i++)
        {
            List itemList = (List)funcList.get(i);
            switch (i)
            {
                // Entries without a name or value are skipped.
                case 0:
                case 2:
                    if ((itemList != null) && (itemList.size() > 0))
                    {
                        for (int j = 0; j < itemList.size(); j++)
                        {
                            Map mapItem = (HashMap)itemList.get(j);
                            if ((mapItem == null) || (mapItem.get("name") == null) || (mapItem.get("value") == null))
                            {
                                continue;
                            }
                            String strName = mapItem.get("name").toString();
                            String strValue = mapItem.get("value").toString();
                            
                            initApnFuncBeanWithValue(strName, strValue);
                        }
                    }
                    break;
                // The CDMA layer only applies when productType is CDMA; here the break sits
                // outside the if, so a non-CDMA device skips the layer directly.
                case 1:
                    String cardType = DeviceCommService.productType;
                    if ("CDMA".equalsIgnoreCase(cardType))
                    {
                        if ((itemList != null) && (itemList.size() > 0))
                        {
                            for (int j = 0; j < itemList.size(); j++)
                            {
                                Map mapItem = (HashMap)itemList.get(j);
                                if ((mapItem == null) || (mapItem.get("name") == null) || (mapItem.get("value") == null))
                                {
                                    continue;
                                }
                                String strName = mapItem.get("name").toString();
                                String strValue = mapItem.get("value").toString();
                                
                                initApnFuncBeanWithValue(strName, strValue);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            
        }
    }
    
    private void initApnFuncBeanWithValue(String strName, String strValue)
    {
        //APN
        if ("APN".equalsIgnoreCase(strName))
        {
            // Boolean.parseBoolean yields true only for "true" in any letter case; any other
            // value, such as "1" or "yes", turns the flag off.
            APNFunctionBean.getInstance().setBAPN(Boolean.parseBoolean(strValue));
        }
        //ALLLIB
        if ("ALLLIB".equalsIgnoreCase(strName))
        {
            APNFunctionBean.getInstance().setBAllLib(Boolean.parseBoolean(strValue));
        }
        
        //IMPORT
        if ("IMPORT".equalsIgnoreCase(strName))
        {
            APNFunctionBean.getInstance().setBImport(Boolean.parseBoolean(strValue));
        }
        
        //WLAN
        if ("WLAN".equalsIgnoreCase(strName))
        {
            APNFunctionBean.getInstance().setBWLAN(Boolean.parseBoolean(strValue));
        }
        
        //IMSIAPN
        if ("IMSIAPN".equalsIgnoreCase(strName))
        {
            APNFunctionBean.getInstance().setBImsiAPN(Boolean.parseBoolean(strValue));
        }
        
        //ENCRYPT
        if ("ENCRYPT".equalsIgnoreCase(strName))
        {
            APNFunctionBean.getInstance().setBEncrypt(Boolean.parseBoolean(strValue));
        }
    }
    
    /**
     * Appended to by getConnectProfileList and never cleared; indexes 0 to 2 hold the common, CDMA
     * and customize profile lists of the first call.
     */
    List<List> m_profileList = new ArrayList<List>();
    
    /**
     * Reads the ProfileList items of the common, CDMA and operator modules with the
     * PROFILELIST_ITEM_PROPERTIES attributes and appends them in that order for getAPNProfileList.
     */
    public List getConnectProfileList()
    {
        String operator = getSysConfigOperator();
        //common
        String commonPath = "utpsdoc/group[@name=\"" + COMMON_NAME + "\"]/module[@name=\"" + COMMON_NAME + "\"]/ProfileList/item";
        List commonList = netConfigXml.quertyNodePropertiesValueByPath(commonPath, ConfigInterface.PROFILELIST_ITEM_PROPERTIES);
        
        //cdma
        String cdmaPath = "utpsdoc/group[@name=\"" + COMMON_NAME + "\"]/module[@name=\"CDMA\"]/ProfileList/item";
        List cdmaList = netConfigXml.quertyNodePropertiesValueByPath(cdmaPath, ConfigInterface.PROFILELIST_ITEM_PROPERTIES);
        
        //customer
        String customizePath = "utpsdoc/group[@name=\"customize\"]/module[@name=\"" + operator + "\"]/" + "ProfileList/item";
        List customizeList = netConfigXml.quertyNodePropertiesValueByPath(customizePath, ConfigInterface.PROFILELIST_ITEM_PROPERTIES);
        
        m_profileList.add(commonList);
        m_profileList.add(cdmaList);
        m_profileList.add(customizeList);
        return m_profileList;
    }
    
    /**
     * 将NetConnectConfig中的模板和APN列表写入sysProfile
     */
    public void netConnectToSysProfile()
    {
        // Existing DialUp and WLAN profiles are removed first, so the profiles written below
        // replace the old ones instead of adding to them.
        deleteProfileNode("DialUp");
        deleteProfileNode("WLAN");
        
        // Order matters: the profile list and function flags must be loaded, and the template
        // lists stored, before getSpecifyNodeValue reads them.
        getConnectProfileList();
        getConnectFuncList();
        getConnectTemplateList();
        
        // Index 0 holds the template entries, 1 the profiles and 2 the function items; the switch
        // below acts only on 0 and 1.
        List allNodeList = getSpecifyNodeValue();
        for (int i = 0; i < allNodeList.size(); i++)
        {
            // Reset for every list so the IMSI decision is made fresh from the bean.
            boolean bImsiApn = false;
            
            List moduleList = (List)allNodeList.get(i);
            if (moduleList.size() > 0)
            {
                switch (i)
                {
                    // The template list always has seventeen entries, so each one is written as an
                    // attribute of the DialUp Template node.
                    case 0:
                        //将默认模版信息保存在sysprofile.xml
                        for (int j = 0; j < moduleList.size(); j++)
                        {
                            ConfigParameter config = (ConfigParameter)moduleList.get(j);
                            templateToSysProfile(config);
                        }
                        break;
                    // With the IMSI APN flag set, a non-empty IMSI-matched list replaces the
                    // configured profiles; an empty IMSI result falls back to the configured
                    // profiles, e.g. no matching IMSI prefix means the ProfileList entries are
                    // written as usual.
                    case 1:
                    case 3:
                        bImsiApn = APNFunctionBean.getInstance().isBImsiAPN();
                        if (!bImsiApn)
                        {
                            for (int j = 0; j < moduleList.size(); j++)
                            {
                                ConfigParameter config = (ConfigParameter)moduleList.get(j);
                                profileToSysProfile(config);
                            }
                            
                        }
                        else
                        {
                            List<ConfigParameter> imsiList = getImsiAPNList();
                            if ((imsiList != null) && (imsiList.size() > 0))
                            {
                                for (int j = 0; j < imsiList.size(); j++)
                                {
                                    ConfigParameter config = imsiList.get(j);
                                    profileToSysProfile(config);
                                }
                            }
                            else
                            {
                                for (int j = 0; j < moduleList.size(); j++)
                                {
                                    ConfigParameter config = (ConfigParameter)moduleList.get(j);
                                    profileToSysProfile(config);
                                }
                            }
                        }
                        
                        break;
                    // Index 2, the function list, reaches here and is not written to SysProfile.
                    default:
                        break;
                }
            }
        }
        
    }
    
    /**
     * Removes every Profile under the ProfileGroup of the given type; a RuntimeException is
     * printed and swallowed so the rebuild carries on.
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
            e.printStackTrace();
        }
    }
    
    /**
     * 把ProfileLib中对应的APN数据保存到sysProfile
     */
    private void profileToSysProfile(ConfigParameter config)
    {
        //把数据保存到默认列表
        
        if (config.getValue().equals("default"))
        {
            // A value exactly "default" (case-sensitive) makes this profile the Default entry,
            // written with its name and type; this happens before the name check below, so even a
            // skipped profile can still become the default.
            String[] name = {"name", "type"};
            String[] value = {config.getName(), config.getType()};
            sysProfileXML.createOrUpdateChildNodeMultiProValByXpath("utpsdoc/Default", "utpsdoc/Default", name, value);
        }
        // A name matching this literal after trimming stops here, so that profile is never copied
        // into the ProfileGroup.
        if ((config.getName().trim()).equals("huawei"))
        {
            return;
        }
        
        // Looks the profile up in ProfileLib by its group type and name, e.g. type DialUp and name
        // "P1" gives utpsdoc/ProfileGroup[@type="DialUp"]/Profile[@name="P1"].
        StringBuffer strPath = new StringBuffer();
        strPath.append("utpsdoc/ProfileGroup[@type=\"");
        strPath.append(config.getType());
        strPath.append("\"]/Profile[@name=\"");
        strPath.append(config.getName());
        strPath.append("\"]");
        String[] proName = ConfigInterface.APN_PROPERTIES_NAME_REQUEST;
        String[] proValue = new String[proName.length];
        
        // With several matches the last one's values win; with none, proValue keeps its initial
        // nulls and is still passed to the create call below.
        List profileList = profileLibXML.quertyNodePropertiesValueByPath(strPath.toString(), proName);
        for (int i = 0; i < profileList.size(); i++)
        {
            Map profileMap = (HashMap)profileList.get(i);
            for (int j = 0; j < proName.length; j++)
            {
                // A missing attribute becomes an empty string so every slot lines up with proName.
                proValue[j] = profileMap.get(proName[j]) == null ? "" : profileMap.get(proName[j]).toString();
            }
        }
        
        StringBuffer profilePath = new StringBuffer();
        profilePath.append("utpsdoc[@type=\"Profile\"]/ProfileGroup[@type=\"");
        profilePath.append(config.getType());
        profilePath.append("\"]");
        
        // A new Profile child is created under the group of the same type, so its attribute set
        // follows APN_PROPERTIES_NAME_REQUEST in order.
        sysProfileXML.createChildNodeMultiPropertiesValueByXpath(profilePath.toString(), "Profile", proName, proValue);
    }
    
    /**
     * 把模板参数写入sysProfile的DialUp模板节点
     **/
    private void templateToSysProfile(ConfigParameter config)
    {
        try
        {
            // Sets one attribute on the DialUp Template node, named by the parameter and holding
            // its value; a failure is logged and the remaining template fields are still written.
            sysProfileXML.updateNodePropertiesValue("utpsdoc/ProfileGroup[@type=\"DialUp\"]/Template", config.getName(), config.getValue());
        }
        catch (Exception e1)
        {
            log.info("update node parameter fail : [" + e1.toString() + "]");
        }
    }
    
    /**
     * 根据具体的功能名称判断对应的功能模块是否使能
     * @return boolean
     */
    public boolean isFunctionEnabled(String functionName)
    {
        int i = 0;
        boolean m_bResult = false;
        
        // Re-reads the function items from the XML on each call rather than using APNFunctionBean,
        // so it reflects only the module chosen by packStrPath.
        List functionList = getApnParameter(packStrPath("Function/item"), ConfigInterface.FUNCTION_NAME);
        
        while (i < functionList.size())
        {
            ConfigParameter functionConfig = (ConfigParameter)functionList.get(i);
            
            // The name must match exactly (case-sensitive), and only the first entry with that
            // name is considered.
            if (functionName.equals(functionConfig.getName()))
            {
                // Only the exact string "true" enables the function; for example "True" returns
                // false here although APNFunctionBean would treat it as true.
                if ("true".equals(functionConfig.getValue()))
                {
                    m_bResult = true;
                }
                break;
            }
            
            i++;
        }
        
        return m_bResult;
    }
    
    /**
     * 得到IMSI APN列表
     *
     * */
    public List getImsiAPNList()
    {
        // Returns the profile items for the SIM's IMSI prefix: the customize match replaces the
        // common match when both exist, and an empty list is returned when the IMSI is empty or
        // nothing matches.
        List<ConfigParameter> resultList = new ArrayList<ConfigParameter>();
        String strIMSIAPNName = "";

        
        String strTempSimIMSI = "";
        String strCommMatchImsi = "";
        String strCustomMatchImsi = "";

        boolean bExistInCommon = false;
        boolean bExistInCustomize = false;
        
        // ConfigInterface.imsiString is the SIM IMSI being matched; its value is checked before
        // any prefix comparison.
        if (!ConfigInterface.imsiString.equals(""))
        {
            String imsi = "";
            int nIMSILength = 0;
            String strCommonImsiProfile = "utpsdoc/group[@name=\"" + COMMON_NAME + "\"]" + "/module[@name=\"" + COMMON_NAME + "\"]/IMSIProfileList";
            
            // Prefix test: each configured imsi is compared with the same number of leading IMSI
            // characters, e.g. prefix "12345" matches SIM IMSI "123456789" because substring(0, 5)
            // is "12345"; the first match wins.
            List commonImsiProfile = getApnParameterIMSI(strCommonImsiProfile, ConfigInterface.imsiProfile);
            
            if ((commonImsiProfile != null) && (commonImsiProfile.size() > 0))
            {
                for(int iCommImsi = 0; iCommImsi < commonImsiProfile.size(); iCommImsi++)
                {
                    ConfigParameter configItem = (ConfigParameter)commonImsiProfile.get(iCommImsi);
                    if (configItem != null)
                    {
                        String configImsi = configItem.getImsi();
                        int nLen = configImsi.length();
                        // A configured prefix longer than the SIM IMSI makes substring throw
                        // StringIndexOutOfBoundsException.
                        String strSubImsi = ConfigInterface.imsiString.substring(0, nLen);
                        if (strSubImsi.equalsIgnoreCase(configImsi))
                        {
                            bExistInCommon = true;
                            strCommMatchImsi = configImsi;
                            break;
                        }
                    }
                }
            }
            
            // The customize list comes from packStrPath, so when the operator is "common" it is
            // read from the product-type module instead of an operator module.
            List customizeImsiProfile = getApnParameterIMSI(packStrPath("IMSIProfileList"), ConfigInterface.imsiProfile);
            if ((customizeImsiProfile != null) && (customizeImsiProfile.size() > 0))
            {    
                for(int imsiIndex = 0; imsiIndex < customizeImsiProfile.size(); imsiIndex++)
                {
                    ConfigParameter config = (ConfigParameter)customizeImsiProfile.get(imsiIndex);
                    if(config != null)
                    {
                        imsi = config.getImsi();
                        nIMSILength = imsi.length();
                        // Same prefix rule as the common list, but compared case-sensitively with
                        // equals.
                        strTempSimIMSI = ConfigInterface.imsiString.substring(0, nIMSILength);
                        if (imsi.equals(strTempSimIMSI))
                        {
                            bExistInCustomize = true;
                            strCustomMatchImsi = imsi;
                            break;
                        }
                    }
                }
            }
                        
            // The common items are used only when the matched IMSIProfileList has at least one
            // item.
            if (bExistInCommon)
            {
                String strImsiItem = "utpsdoc/group[@name=\"" + COMMON_NAME + "\"]/module[@name=\"" + COMMON_NAME + "\"]/IMSIProfileList[@imsi=\"" + strCommMatchImsi + "\"]/item";
                List<ConfigParameter> commonImsiList = getApnParameter(strImsiItem, ConfigInterface.PROPERTIES_NAME);
                if ((commonImsiList != null) && (commonImsiList.size() > 0))
                {
                    resultList = commonImsiList;
                }
            }

            // Checked after the common case so a non-empty customize result overrides it; an empty
            // customize result keeps the common one.
            if(bExistInCustomize)
            {
                String tempString = "IMSIProfileList[@imsi=\"" + strCustomMatchImsi + "\"]/item";
                List<ConfigParameter> IMSIProfileList = getApnParameter(packStrPath(tempString), ConfigInterface.PROPERTIES_NAME);
                if ((IMSIProfileList != null) && (IMSIProfileList.size() > 0))
                {
                    resultList = IMSIProfileList;
                }
            }
        }
        
        return resultList;
    }
    
    /**
     * Returns the name of the first IMSI-matched profile whose value is "default" (ignoring case),
     * or an empty string when there is none.
     */
    public String getIMSIAPNName()
    {
        String strIMSIAPNName = "";
        List<ConfigParameter> imsiList = getImsiAPNList();
        if ((imsiList != null) && (imsiList.size() > 0))
        {
            for (int imsiItem = 0; imsiItem < imsiList.size(); imsiItem++)
            {
                ConfigParameter configItem = imsiList.get(imsiItem);
                if (configItem != null)
                {
                    // This check ignores case, while profileToSysProfile only treats the exact
                    // value "default" as the default profile.
                    if ("default".equalsIgnoreCase(configItem.getValue()))
                    {
                        strIMSIAPNName = configItem.getName();
                        break;
                    }
                }
            }
            
        }
        
        return strIMSIAPNName;
    }
}
