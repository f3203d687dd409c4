/*
 * Stores and reads user-defined USSD commands as name/value attribute pairs under
 * /ussd/editcommand/commands in config/data/USSDPrefabCommand.xml. Each method opens its own
 * XMLTool after switching the import/export flag off. saveCommand replaces the stored entries,
 * readCommand and queryCommand load them back as two-column arrays, and byArrayFindCommand looks a
 * name up in such an array. queryEditCommandButton reads one text value from
 * config/data/USSDConfig.xml instead. Every exception is printed and becomes either a silent no-op
 * or a null result.
 */
package com.huawei.mobilePartner.business.ussd;

import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title:USSD命令编辑处理类
 * </p>
 * <p>
 * Description:提供对USSD用户自定义命令，XML文件的编辑处理
 * </p>
 */

public class USSDEditCommand
{
    /**
     * <p>
     * Description:保存编辑命令
     * </p>
     * 
     * @param strCommand 数组形式的名称和命令值
     */
    public void saveCommand(String[][] strCommand)
    {
        try
        {
            XMLTool.setImportExport(false);
            XMLTool xmltool = new XMLTool("config/data/USSDPrefabCommand.xml");

            // Removing every existing commands node first makes the save a full replacement, so an
            // entry the caller leaves out no longer appears on the next read.
            xmltool.deleteNode("/ussd/editcommand/commands");
            String[] str = { "name", "value" };// 属性名称

            // Each row needs at least two elements; a shorter row throws, the catch prints it and
            // the remaining rows are not written.
            for (int j = 0, m = strCommand.length; j < m; j++)
            {
                String[] strRow = { strCommand[j][0], strCommand[j][1] };// 对应属性值
                // A row is written only when both name and value are non-null and non-empty, e.g.
                // {"Balance", ""} is skipped.
                if (strRow[0] != null && strRow[1] != null && strRow[0] != "" && !"".equals(strRow[0]) && strRow[1] != "" && !"".equals(strRow[1]))
                {
                    xmltool.createChildNodeMultiPropertiesValueByXpath("ussd/editcommand", "commands", str, strRow);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * Description:读出编辑命令
     * </p>
     * 
     * @return 返回编辑命令
     */
    public String[][] readCommand()
    {

        try
        {
            XMLTool.setImportExport(false);
            XMLTool tool = new XMLTool("config/data/USSDPrefabCommand.xml");

            // 读取预值属性
            String[] strName = { "name", "value" };
            List list = tool.quertyNodePropertiesValueByPath("/ussd/editcommand/commands", strName);
            // 定义存放读取的属性名称和值的数组
            int size = list.size();

            // The array has 25 spare rows beyond the stored entries, left null: 3 stored commands
            // give 28 rows, with rows 3 to 27 holding nulls that callers must tolerate.
            String[][] command = new String[size + 25][2];
            for (int i = 0; i < list.size(); i++)
            {
                Map map = (Map) list.get(i);
                // If a map lacks the name or value key, get returns null and toString throws, so
                // the whole read returns null.
                command[i][0] = map.get("name").toString();
                command[i][1] = map.get("value").toString();
            }
            return command;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * <p>
     * Description:读出编辑命令
     * </p>
     * 
     * @return 返回编辑命令
     */
    public String[][] queryCommand()
    {

        try
        {
            XMLTool.setImportExport(false);
            XMLTool tool = new XMLTool("config/data/USSDPrefabCommand.xml");

            // 读取预值属性
            String[] strName = { "name", "value" };
            List list = tool.quertyNodePropertiesValueByPath("/ussd/editcommand/commands", strName);
            // 定义存放读取的属性名称和值的数组
            int size = list.size();

            // Sized exactly to the stored entries, with no spare null rows.
            String[][] command = new String[size][2];
            for (int i = 0; i < list.size(); i++)
            {
                Map map = (Map) list.get(i);
                command[i][0] = map.get("name").toString();
                command[i][1] = map.get("value").toString();
            }
            return command;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * <p>
     * Description:通过编辑名称找出编辑输入命令
     * </p>
     * 
     * @return 返回编辑命令
     */
    public static String byArrayFindCommand(String[][] str, String strName)
    {
        String strCommand = "";
        for (int i = 0; i < str.length; i++)
        {
            // A row with a null name never matches, because equals on a null argument is false;
            // strName itself must be non-null.
            if (strName.equals(str[i][0]))
            {
                strCommand = str[i][1];
                return strCommand;
            }
        }
        // Reached only when no row matched, so the name is returned unchanged, e.g. looking up
        // "*100#" with no such row returns "*100#".
        if ("".equals(strCommand))
        {
            strCommand = strName;
        }
        return strCommand;
    }

    /**
     * <p>
     * Description:读出功能菜单名称和命令
     * </p>
     * 
     * @return 返回功能菜单名称和命令
     */
    public static String queryEditCommandButton(String str)
    {
        try
        {
            XMLTool.setImportExport(false);
            XMLTool tool = new XMLTool("config/data/USSDConfig.xml");

            // 读取功能菜单名称
            Map map = tool.quertyNodeTextValueByPath("/ussd/" + str);
            // The result map is keyed by the element name itself; a missing key makes toString
            // throw and the method return null.
            Object mapStr = map.get(str);
            String strValue = mapStr.toString();
            return strValue;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
