package com.huawei.mobilePartner.common.interfaces;

/**
 * 恢复刷新接口类.
 */
public interface RestoreRefreshUIInterf {

    /**
     * 刷新函数.
     */
    void refreshUI();
}
