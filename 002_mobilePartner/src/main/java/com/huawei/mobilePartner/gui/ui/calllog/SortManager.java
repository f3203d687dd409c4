package com.huawei.mobilePartner.gui.ui.calllog; public class SortManager  {}
