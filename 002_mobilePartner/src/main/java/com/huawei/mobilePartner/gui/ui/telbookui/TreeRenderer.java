package com.huawei.mobilePartner.gui.ui.telbookui; public class TreeRenderer implements javax.swing.tree.TreeCellRenderer {}
