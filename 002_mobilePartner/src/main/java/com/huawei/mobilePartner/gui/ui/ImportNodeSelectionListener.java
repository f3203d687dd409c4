package com.huawei.mobilePartner.gui.ui; public class ImportNodeSelectionListener extends java.awt.event.MouseAdapter {}
