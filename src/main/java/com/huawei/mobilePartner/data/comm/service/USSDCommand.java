/*
 * Loads USSD command strings for the fixed items Balance, Charge and MSISDN from an XML file,
 * under the model node named by ConfigInterface.strUSSDModel, into UssdService.ussdCommands, keyed
 * by item name.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.Map;

public class USSDCommand
{
    private USSDCommand(){}
    
    /**
     * Created eagerly when the class loads and shared by all callers.
     */
    private static USSDCommand ussdCommand = new USSDCommand();
     
    public static USSDCommand getInstance()
    {
        return ussdCommand;
    }
    
    /**
     * 设置USSD命令信息
     */
    public void setUSSD()
    {
    	try
        {
    		String[] items = {"Balance", "Charge", "MSISDN"};
    		//加载USSDPluginConfig.xml文件
        	XMLTool tool = new XMLTool("config/data/USSDPluginConfig.xml");
        	for ( int i=0; i<items.length; i++ )
            {
        		//查找USSDPluginConfig.xml中对应节点
            	Map  mapCommand = tool.quertyNodeTextValueByPath("USSD/" + ConfigInterface.strUSSDModel + "/item[@name=\""+items[i]+"\"]/command");
            	// If the map has no "command" entry, toString throws and the catch below ends the
            	// loop, so later items are not stored.
            	String strCommand = mapCommand.get("command").toString();
            	if(strCommand != null)
                {
            		UssdService.ussdCommands.put(items[i], strCommand);
                }
            }
        }
        catch (Exception e)
   	    {
   		   e.printStackTrace();
   	    }
    }
    

}
