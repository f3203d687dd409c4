/*
 * Loads the list of update components and the download server's protocol, IP, port and directory
 * from UpdateInfo.xml under user.dir into a lazily built singleton. Each component becomes a map
 * keyed by the componentProperties names, and isMyComponent and getComponentSequence search that
 * list by its "name" entry. Loading runs in the constructor, and any failure becomes
 * LogicException(3).
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.common.util.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateInfo
{
    
    /**
     * <pre>
     * 升级信息文件路径
     * </pre>
     */
    public static final String UPDATEINFO_FILEPATH =
        "/config/onlineupdate/UpdateInfo.xml";
    
    /**
     * <pre>
     * 组件节点的属性名
     * </pre>
     */
    public static final String[] componentProperties = { "name", "main",
        "sequence", "processname", "displayname" , "directory"};
    
    /**
     * Matches every component element; the keys that isMyComponent and getComponentSequence read,
     * "name" and "sequence", come from componentProperties.
     */
    public static final String componentXpath = "root/components/component";
    
    public static final String protocolXpath = "root/server/protocol";
    
    public static final String ipXpath = "root/server/ip";
    
    public static final String portXpath = "root/server/port";
    
    public static final String svrDirXpath = "root/server/directory";
    
    public static final String rootXpath = "root";
    
    /**
     * Shared instance; null until getUpdateInfo first succeeds and again after clear.
     */
    private static UpdateInfo ins = null;
    
    /**
     * <pre>
     * 组件列表
     * </pre>
     */
    private List componentList = null;
    
    /**
     * <pre>
     * 下载服务器IP地址
     * </pre>
     */
    private String ip = null;
    
    /**
     * <pre>
     * 下载服务器端口
     * </pre>
     */
    private String port = null;
    
    /**
     * <pre>
     * 下载服务器目录
     * </pre>
     */
    private String svrDir = null;
    
    private String protocol = null;
    
    public String getProtocol()
    {
        return protocol;
        
    }
    
    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }
    
    public List getComponentList()
    {
        return componentList;
    }
    
    private void setComponentList(List list)
    {
        componentList = list;
    }
    
    public String getIP()
    {
        return ip;
    }
    
    private void setIP(String ipAddress)
    {
        ip = ipAddress;
    }
    
    public String getPort()
    {
        return port;
    }
    
    private void setPort(String portNumber)
    {
        port = portNumber;
    }
    
    public String getSvrDir()
    {
        return svrDir;
    }
    
    private void setSvrDir(String directory)
    {
        svrDir = directory;
    }
    
    /**
     * Linear scan comparing each entry's "name" case-sensitively, returning true at the first
     * match and false when none matches. Each entry must be a HashMap with a non-null "name", or
     * the cast or toString throws.
     */
    public boolean isMyComponent(String componentName)
    {
        Map map;
        
        for (int i = 0; i < componentList.size(); i++)
        {
            map = (HashMap)componentList.get(i);
            
            if (map.get("name").toString().equals(componentName))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Returns the "sequence" of the first component whose name matches, parsed as an int, or -1
     * when none matches. A sequence of "3" gives 3, and a non-numeric sequence throws
     * NumberFormatException.
     */
    public int getComponentSequence(String componentName)
    {
        Map map;
        
        for (int i = 0; i < componentList.size(); i++)
        {
            map = (HashMap)componentList.get(i);
            
            if (map.get("name").toString().equals(componentName))
            {
                return Integer.valueOf(map.get("sequence").toString())
                    .intValue();
            }
        }
        
        return -1;
    }
    
    /**
     * <pre>
     * 获取配置文件值
     * </pre>
     */
    public static UpdateInfo getUpdateInfo() throws LogicException
    {
        // Built on first call from user.dir plus UPDATEINFO_FILEPATH; a failed load leaves ins
        // null so a later call retries.
        if (ins == null)
        {
            ins =
                new UpdateInfo(System.getProperty("user.dir")
                    + UpdateInfo.UPDATEINFO_FILEPATH);
        }
        
        return ins;
    }
    
    /**
     * Although an instance method, it resets the shared static field, so the next getUpdateInfo
     * re-reads the file.
     */
    public void clear()
    {
        ins = null;
    }
    
    private UpdateInfo(String filepath) throws LogicException
    {
        readFromUpdateInfoXml(filepath);
        // getComponentList() is never null here, because a failed load throws before this line is
        // reached.
        Tools.logToControl("err", getComponentList().toString());
        Tools.logToControl("err", getProtocol());
        Tools.logToControl("err", getIP());
        Tools.logToControl("err", getPort());
        Tools.logToControl("err", getSvrDir());
    }
    
    private void readFromUpdateInfoXml(String filepath) throws LogicException
    {
        
        XMLTool.setImportExport(true);
        
        try
        {
            
            XMLTool tool = new XMLTool(filepath, rootXpath);
            
            // 获得组件列表
            setComponentList(tool.quertyNodeTextValueByPath(componentXpath,
                componentProperties));
            
            // 获得服务器协议
            setProtocol(tool.getNodeValue(protocolXpath));
            
            // 获得服务器IP地址
            setIP(tool.getNodeValue(ipXpath));
            
            // 获得服务器端口
            setPort(tool.getNodeValue(portXpath));
            
            // 获得服务器目录
            setSvrDir(tool.getNodeValue(svrDirXpath));
            
        }
        
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Every read or parse failure collapses into LogicException(3), after the stack trace
            // is printed.
            throw new LogicException(3);
        }
    }
    
    public static void main(String[] args) throws LogicException
    {
        UpdateInfo.getUpdateInfo();
        
    }
}
