/*
 * Header renderer that reuses one transparent JButton with left-aligned text and a one-pixel white
 * border, using the configured default background color as its text color.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

public class MpTableHeaderRenderer extends JButton implements TableCellRenderer{


     public MpTableHeaderRenderer() {
         setHorizontalAlignment(LEFT);
         setBorder(new LineBorder(Color.WHITE, 1));
         setOpaque(false);
         setFont(new Font(null,0,12));
         setContentAreaFilled(false);
         setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_background_Color()));
     }

     public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,int row, int column) {
         // The same instance is returned for every header cell, so only the text changes; null
         // shows empty and "Name" shows as "  Name".
         setText((value == null) ? "" : ("  "+ value.toString()));
         return this;
     }

 }
