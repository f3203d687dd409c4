/*
 * Keeps USSD state in static fields that other classes read and write directly. USSDPanel sets
 * threadSign and the two PurchaseBundle values just before it submits a SendUssdNumberThread, and
 * the UI classes take colors and texts from cb and lb. Every static initializer runs once, when
 * the class is first loaded, so the beans and the edit-command flags are read only then. A lazily
 * built single instance also holds the insert-or-popup mode and the user's command table.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.USSDEditCommand;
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

    // USSDShowMenu.queryShow 的显示位置：菜单 / 工具栏（与小写后的参数比较）
    public static final String STR_MENU = "menu";

    public static final String STR_TOOL = "tool";

    // 通用USSD工具栏按钮的命令名
    public static final String STR_COMMON_TOOL = "commonUssdTool";

    // 是否显示命令编辑按钮（弹出框 / 嵌入面板），取自 USSDConfig.xml 的 ussd 节点
    public static String SHOW_EDIT_COMMAND_BUTTON_POP_UP = USSDEditCommand
            .queryEditCommandButton("ShowEditCommandButtonPopUp");

    /**
     * Each of these four flags comes from one queryEditCommandButton call during class
     * initialization, and nothing here refreshes them afterwards.
     */
    public static String SHOW_EDIT_COMMAND_BUTTON_INSERT = USSDEditCommand
            .queryEditCommandButton("ShowEditCommandButtonInsert");

    // 命令编辑框中的命令表是否可编辑（嵌入面板 / 弹出框）
    public static String INSERT_EDITOR_ENABLE = USSDEditCommand
            .queryEditCommandButton("InsertEditorEnable");

    public static String POPUP_EDITOR_ENABLE = USSDEditCommand
            .queryEditCommandButton("PopupEditorEnable");

    // 命令名称和命令码单元格的最大输入长度
    public static int COMMAND_NAME_AND_CODE_LENGTH = 40;

    public static int COMMAND_LENGTH = 40;

    /**
     * Stays null until the first getUSSDStaticVariableInstance call.
     */
    private static USSDStaticVariable ussdStaticVariable = null;

    // true: 嵌入面板模式; false: 弹出框模式
    private boolean popupOrInsert = true;

    // 用户编辑的命令表（名称, 命令码）
    private String[][] strCommandValue = null;

    /**
     * Builds the instance on the first call and returns that same object afterwards. Its mode
     * starts as true (insert panel), and its command table is null until set.
     */
    public static USSDStaticVariable getUSSDStaticVariableInstance() {
        if (ussdStaticVariable == null) {
            ussdStaticVariable = new USSDStaticVariable();
        }
        return ussdStaticVariable;
    }

    public boolean isPopupOrInsert() {
        return popupOrInsert;
    }

    public void setPopupOrInsert(boolean popupOrInsert) {
        this.popupOrInsert = popupOrInsert;
    }

    public String[][] getStrCommandValue() {
        return strCommandValue;
    }

    /**
     * Keeps the array reference as given, so later changes the caller makes to the array show
     * through getStrCommandValue.
     */
    public void setStrCommandValue(String[][] strCommandValue) {
        this.strCommandValue = strCommandValue;
    }
}
