package com.huawei.mobilePartner.gui.ui; public class ExportDialog extends javax.swing.JDialog {}
