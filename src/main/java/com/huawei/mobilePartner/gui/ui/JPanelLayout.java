/*
 * Lays out a container as two stacked halves by component name: "topPanel" above and "bottomPanel"
 * below, 3 pixels in from each side on a black background. Components with other names keep their
 * bounds, and adding or removing components needs no bookkeeping.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/*
 *This class is mainly used to take position of components
 */
public class JPanelLayout implements LayoutManager{

	public void addLayoutComponent(String name, Component comp){
		
	}
	
	public void layoutContainer(Container parent){
	
		int panelCount = parent.getComponentCount();
		parent.setBackground(Color.black);
	 	for(int i =0;i<panelCount;i++){
	 		Component component = parent.getComponent(i);
	 		
	 		if("topPanel".equals(component.getName())){
	 			
	 			// Example: a 400x300 parent gives top (3,5) sized 394x146 and bottom (3,151) sized
	 			// 394x150. Named components must be JPanels, since they are cast.
	 			int parentWidth = parent.getWidth();
	 			int parentHeight = parent.getHeight();
	 			
	 	    	((JPanel)component).setBounds(3, 5,parentWidth-6,parentHeight/2-4);
	 			
	 		}else if("bottomPanel".equals(component.getName())){
	 			int parentWidth = parent.getWidth();
	 			int parentHeight = parent.getHeight();
	 			
	 	    	((JPanel)component).setBounds(3, parentHeight/2+1,parentWidth-6,parentHeight/2);
	 		}
	 	}
	}
	
	public Dimension minimumLayoutSize(Container parent){
		return null;
	}
	
	public Dimension preferredLayoutSize(Container parent){
		return null;
	}
	
	public void removeLayoutComponent(Component comp){
		
		
	}
	
}
