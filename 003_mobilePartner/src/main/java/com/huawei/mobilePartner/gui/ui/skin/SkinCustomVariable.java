/*
 * Shared skin constants and switches: component names, the three skin type values, and mutable
 * defaults for the border colour and button height.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import java.awt.Color;

public class SkinCustomVariable {
    public static final String CONTENT_NAME = "frame_content_name";
    public static final String STATUS_BAR_NAME = "frame_status_bar_name";
    public static final String TOOL_BAR_NAME = "frame_tool_bar_name";
    public static final String MENU_BAR_NAME = "frame_menu_bar_name";
    public static final String TOOL_BAR_BUTTON_NAME = "frame_tool_bar_button_name";
    public static final String GROUP_PANEL_NAME = "group_panel_name";
    public static final String SKIN_CUSTOM_ENABLE = "skin_custom_enable";
    public static final String SKIN_CUSTOM_DISABLED = "skin_custom_disabled";
    public static final String MAC_SKIN = "mac_skin";
    /**
     * Read by AuctionTable and AuctionTree when a mouse listener is added, and compared
     * case-insensitively with SKIN_CUSTOM_ENABLE. A change affects only listeners added
     * afterwards.
     */
    public static String skin_type = SKIN_CUSTOM_ENABLE;
    /**
     * These two are public and not final, so any code can change them for every later reader.
     */
    public static Color BORDER=Color.GRAY;
    public static int BUTTON_HEIGHT=25;
}
