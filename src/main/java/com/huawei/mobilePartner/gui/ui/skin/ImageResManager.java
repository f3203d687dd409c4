/*
 * Lazily creates one shared set of six image readers, each opened on a skin location taken from
 * the customize settings. Painters fetch their images through the public reader fields.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import com.huawei.mobilePartner.config.business.CustomizeInit;

public class ImageResManager
{
    /**
     * 弹出窗口面板
     */
    public ImageResourceReader panelImageResource = null;
    
    /**
     * 窗口控件
     */
    public ImageResourceReader buttonImageResource = null;
    
    /**
     * 状态栏
     */
    public ImageResourceReader statusImageResource = null;
    
    /**
     * 工具栏
     */
    public ImageResourceReader toolbarImageResource = null;
    
    /**
     * 菜单栏
     */
    public ImageResourceReader menubarImageResource = null;
    
    /**
     * 通话
     */
    public ImageResourceReader callModuleImageResource = null;
    
    /**
     * 唯一实例
     */
    static ImageResManager instance = null;
    
    /**
     * 构造函数 建立皮肤库
     */
    ImageResManager()
    {
        // All readers are built up front here, so creating the manager reads every skin setting at
        // once.
        panelImageResource = new ImageResourceReader(CustomizeInit.getCustomizeBean().getSkin_popup_frame());
        buttonImageResource = new ImageResourceReader(CustomizeInit.getCustomizeBean().getSkin_window_controls());
        statusImageResource = new ImageResourceReader(CustomizeInit.getCustomizeBean().getSkin_status_bar());
        toolbarImageResource = new ImageResourceReader(CustomizeInit.getCustomizeBean().getSkin_tool_bar());
        menubarImageResource = new ImageResourceReader(CustomizeInit.getCustomizeBean().getSkin_menu_bar());
        callModuleImageResource = new ImageResourceReader(CustomizeInit.getCustomizeBean().getSkin_call_module());
    }
    
    /**
     * 获取唯一实例对象
     */
    public static ImageResManager getInstance()
    {
        // The first call builds the readers. Later calls return that same object, so the skin
        // settings read then stay in force for the rest of the run.
        if (null == instance)
        {
            instance = new ImageResManager();
        }
        return instance;
    }
}
