package com.huawei.mobilePartner.gui.ui; public class JAVAFileFilter extends javax.swing.filechooser.FileFilter {}
