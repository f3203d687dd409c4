package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

/**
 * <p>
 * USSD 共享的静态变量
 * </p>
 */
public class USSDStaticVariable {
    // 节点是否高亮显示控制标识符
    public static String nodeValueFlag = "1";

    // 按钮样式控制标识符
    public static String buttonStyle = "1";

    // 定制配置
    public static CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * 国际化资源
     */
    public static LanguageBean lb = CustomizeInit.getLanguageBean();

    // 节点名称控制
    public static String treeNodeName = "-1";

    // 线程送出的数据控制
    public static String threadSign = "SendUssdNumber";

    // 送出点开返回的短信列表控制符号
    public static String PurchaseBundleSMS = "-1";

    // 送出点开返回的短信列表控制符号
    public static String PurchaseBundleDATA = "-1";
}
