/*
 * Static helpers that recolour the arrow buttons inside Swing scroll bars and combo boxes, setting
 * both their background and their border to a given colour.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class UITools {
	public static void setScrollBarColor(Color color, JScrollPane jScrollPane1){
		// A scroll bar's arrow buttons are its JButton children, so each one found gets the colour
		// as its background and a rounded one-pixel line border.
		Component[] Horizoncom = jScrollPane1.getHorizontalScrollBar().getComponents();
		if(Horizoncom.length > 0){
			for(int i = 0; i < Horizoncom.length; i++){
				if(Horizoncom[i] instanceof JButton){
					Horizoncom[i].setBackground(color);
					((JButton)Horizoncom[i]).setBorder(new LineBorder(color,1,true));
				}
			}
		
			Component[] Verticalcom = jScrollPane1.getVerticalScrollBar().getComponents();
			if(Verticalcom.length > 0){
				for(int j = 0; j < Verticalcom.length; j++){
					if(Verticalcom[j] instanceof JButton){
						Verticalcom[j].setBackground(color);
						((JButton)Verticalcom[j]).setBorder(new LineBorder(color,1,true));
					}
				}
			}
		}
	}
	
	public static void setScrollBarColor(Color color, JComboBox jComboBox){
		// In a combo box the JButton child is the drop-down arrow; it gets the same background and
		// rounded one-pixel border as the scroll bar arrows.
		Component[] Horizoncom = jComboBox.getComponents();
		if(Horizoncom.length > 0){
			for(int i = 0; i < Horizoncom.length; i++){
				if(Horizoncom[i] instanceof JButton){
					Horizoncom[i].setBackground(color);
					((JButton)Horizoncom[i]).setBorder(new LineBorder(color,1,true));
				}
				if(Horizoncom[i]  instanceof JTextArea){
					((JTextField)Horizoncom[i]).setBorder(new LineBorder(color,1,true));
				}
			}
		}
	}
}
