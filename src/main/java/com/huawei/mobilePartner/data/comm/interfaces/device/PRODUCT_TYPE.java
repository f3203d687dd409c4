package com.huawei.mobilePartner.data.comm.interfaces.device;

public enum PRODUCT_TYPE
{
    PRODUCT_TYPE_WCDMA(0), // usb dongled taopad cpe 这些常见的产品
    PRODUCT_TYPE_CDMA(1), // cdma 这些常见的产品
    PRODUCT_TYPE_UNKNOW; // 未知产品类型

    /**
     * The int argument is never stored, so only name and ordinal distinguish constants.
     */
    PRODUCT_TYPE(int value)
    {
    }

    PRODUCT_TYPE()
    {
    }
}
