/*
 * Lays out a two-column content area: a left column 260 px wide that holds collapsible FlexPanels
 * stacked top to bottom, and a center column from x=270 to the right edge that holds one
 * swapped-in panel inside a rounded-border ArcPanel. The flexPanels list fixes the stacking order,
 * and updateLeftPanel rebuilds the left column from it after a panel is added.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;

public class AppFrameContentPanel extends JPanel {

	public JPanel leftContentPanel;
	public JPanel centerContentPanel;
	
	/**
	 * Order of this list is the top-to-bottom order used by updateLeftPanel; flexPanelsPos is
	 * filled only by the two-argument addLeftPanel.
	 */
	ArrayList<FlexPanel> flexPanels = new ArrayList<FlexPanel>();
	ArrayList<FormData> flexPanelsPos = new ArrayList<FormData>();
	String imgPath = "";
	
	public AppFrameContentPanel() {

		XMLTool.setImportExport(true);
		String str = XMLTool.getClassPath()+"/config/images/";
		String path = TextUtil.replaceStr1(str, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		imgPath = path;
		
		setLayout(new FormLayout());
	    setOpaque(false);
		leftContentPanel = new JPanel();
		leftContentPanel.setOpaque(false);
		leftContentPanel.setLayout(new FormLayout());
		
		centerContentPanel = new ArcPanel();
		centerContentPanel.setOpaque(false);
		centerContentPanel.setLayout(new BorderLayout(10,10));

		// Left column spans the full height with its right edge fixed at 260 px; the center column
		// starts at 270, leaving a 10 px gap.
		FormData fd = new FormData();
		fd.top = new FormAttachment(0.0f,0);
		fd.left =  new FormAttachment(0.0f,0);
		fd.right = new FormAttachment(0.0f,260);
		fd.bottom = new FormAttachment(1.0f,0);
		add (leftContentPanel, fd);
		
		FormData fd2 = new FormData();
		fd2.top = new FormAttachment(0.0f,0);
		fd2.left = new FormAttachment(0.0f,270);
		fd2.right = new FormAttachment(1.0f,0);
		fd2.bottom = new FormAttachment(1.0f,0);
		add (centerContentPanel, fd2);
	}

	
	/**
	 * Each panel's top is the sum of the earlier panels' heights plus 10 px each; e.g. an expanded
	 * panel of height 200 then a collapsed one with head 30 get tops 0 and 210, and a third would
	 * start at 250.
	 */
	public void updateLeftPanel(){
		leftContentPanel.removeAll();
		int top = 0;
		FormData fd = null;
		// stack the flex panels vertically, using the full height only for expanded ones
		for(FlexPanel fp : flexPanels){
				fd = new FormData();
				fd.top = new FormAttachment(0.0f,top);
				fd.left = new FormAttachment(0.0f,0);
				leftContentPanel.add(fp, fd);
				if(fp.isFlexExtends()){
					top += fp.getFlexPanelHeight()+10;
				}else{
					top += fp.getFlexHeadHeight()+10;
				}
		}		
	}
	
	/**
	 * Places the panel at the caller's position without restacking the others or calling
	 * setParentPanel; returns false only for null, and true even if adding throws.
	 */
	public boolean addLeftPanel(FlexPanel p, FormData fd){		
		if(p==null){
			return false;
		}
		try {
			flexPanels.add(p);
			flexPanelsPos.add(fd);
			leftContentPanel.add(p, fd);
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return true;
	}
	
	/**
	 * Gives the panel this container via setParentPanel, then restacks the whole column; returns
	 * true even when an exception is printed.
	 */
	public boolean addLeftPanel(FlexPanel p){		
		if(p==null){
			return false;
		}
		try {
			flexPanels.add(p);
			p.setParentPanel(this);
			updateLeftPanel();
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return true;
	}
	
	/**
	 * Clears the center first, so only one center panel is shown at a time.
	 */
	public void addCenterPanel(JPanel p){	
		try {
			centerContentPanel.removeAll();
			centerContentPanel.add(p,BorderLayout.CENTER);			
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
}
