/*
 * Holds string keys and process-wide skin defaults as static members of one holder class.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import java.awt.Color;

/**
 * Every member is static. skin_type, BORDER and BUTTON_HEIGHT are not final, so any code can
 * change them at run time and all readers see the new value.
 */
public class SkinCustomVariable
{
    /**
     * Eight fixed name strings follow. As compile-time constants they are inlined into the code
     * that reads them.
     */
    public final static String CONTENT_NAME = "frame_content_name";
    
    public final static String STATUS_BAR_NAME = "frame_status_bar_name";
    
    public final static String TOOL_BAR_NAME = "frame_tool_bar_name";
    
    public final static String MENU_BAR_NAME = "frame_menu_bar_name";
    
    public final static String TOOL_BAR_BUTTON_NAME = "frame_tool_bar_button_name";
    
    public final static String GROUP_PANEL_NAME = "group_panel_name";
    
    public final static String CALL_PANEL_NAME = "call_panel_name";
    
    public final static String CALL_SCREEN_NAME = "call_screen_name";
    
    /**
     * 皮肤类型开关
     */
    public static final String SKIN_CUSTOM_ENABLE = "skin_custom_enable";
    
    /**
     * 皮肤类型开关
     */
    public static final String SKIN_CUSTOM_DISABLED = "skin_custom_disabled";
    
    /**
     * MAC系统
     */
    public static final String MAC_SKIN = "mac_skin";
    
    /**
     * 皮肤类型 默认启用自定义皮肤
     */
    public static String skin_type = SKIN_CUSTOM_ENABLE;
    
    /**
     * 边框颜色
     */
    public static Color BORDER = Color.GRAY;
    
    /**
     * 按钮高度
     */
    public static int BUTTON_HEIGHT = 25;
}
