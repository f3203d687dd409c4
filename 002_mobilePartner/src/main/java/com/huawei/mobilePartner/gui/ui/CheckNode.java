package com.huawei.mobilePartner.gui.ui; public class CheckNode extends javax.swing.tree.DefaultMutableTreeNode {}
