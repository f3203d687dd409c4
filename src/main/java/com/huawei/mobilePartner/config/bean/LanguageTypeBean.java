/*
 * Holds one entry of the language list read from RunInfo.xml, the package file name and its
 * display name, as filled in by LanguageSelect.
 */
package com.huawei.mobilePartner.config.bean;

/**
 * 保存从RunInfo.xml中读取的多语言值
 *
 */
public class LanguageTypeBean
{
    /**
     * 语言包文件名
     */
    private String languageName;

    /**
     * 语言包显示名
     */
    private String menuItem;
    public String getLanguageName() {
        return languageName;
    }
    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
    public String getMenuItem() {
        return menuItem;
    }
    public void setMenuItem(String menuItem) {
        this.menuItem = menuItem;
    }

    
}
