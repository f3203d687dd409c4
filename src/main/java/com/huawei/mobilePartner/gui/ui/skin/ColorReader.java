/*
 * Loads skin colors from the skin control XML file and builds an RGB Color for a given control id
 * and color id. One shared instance is created on first use through getColorManagerInit and then
 * reused.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import com.huawei.mobilePartner.common.util.XMLTool;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorReader
{
    int r = 0;
    int g = 0;
    int b = 0;
    XMLTool xmlTool = null;
    
    static ColorReader instance = null;
    ColorReader()
    {
        try
        {
            XMLTool.setImportExport(false);
            // If loading fails, the stack trace is printed and xmlTool stays null. Every later
            // getColor call then fails inside its try block and returns null.
            xmlTool = new XMLTool("config/data/skin/SkinControl.xml");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } 
    }
    
    public static ColorReader getColorManagerInit()
    {
        if (instance == null)
        {
            instance = new ColorReader();
        }
        return instance;
    }
    public Color getColor(String controlID,String colorID)
    {
        try{
            // Selects the color element with the given id under the control element with the given
            // id.
            String path = "custom/control[@id=\"" + controlID + "\"]/"
                    +"color[@id=\"" + colorID +"\"]";
            List rgb = xmlTool.quertyNodeTextValueByPath(path, new String[] {
                    "r", "g", "b"
            });
            // Only the first match is used. No match, a missing or non-integer component, or a
            // value outside 0 to 255 (which Color rejects) makes the method return null.
            Map rgbMap = (HashMap) rgb.get(0);
            int r = Integer.parseInt(rgbMap.get("r").toString());
            int g = Integer.parseInt(rgbMap.get("g").toString());
            int b = Integer.parseInt(rgbMap.get("b").toString());
            return new Color(r,g,b);
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
