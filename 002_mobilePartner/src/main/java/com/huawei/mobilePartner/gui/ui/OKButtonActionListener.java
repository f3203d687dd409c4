package com.huawei.mobilePartner.gui.ui; public class OKButtonActionListener implements java.awt.event.ActionListener {}
