/*
 * Shared static state for the USSD screens: a send-mode flag and a button-style string, both
 * starting at "1" (style 2 is the button without a tail), plus the customization and language
 * beans fetched once when the class loads.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

/**
 * USSD相关的共有变量
 */
public class USSDStaticVariable {
    /**
     * 用于区分属于哪一种发送USSD模式
     */
    public static String nodeValueFlag = "1";
    
    /**
     * 代表不同的按钮风格 ：默认为1：
     *   1:有尾巴的按钮
     *   2:没有尾巴的按钮
     */
    public static String buttonStyle = "1";
    
    public static CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    public static LanguageBean lb = CustomizeInit.getLanguageBean();
}
