package com.huawei.mobilePartner.gui.ui; public class NodeSelectionListener extends java.awt.event.MouseAdapter {}
