package com.huawei.mobilePartner.gui.ui; public class CheckRenderer implements javax.swing.tree.TreeCellRenderer {}
