/*
 * Builds a PIN settings page with a row of four fixed-size buttons (enable PIN, disable PIN,
 * modify PIN, PUK) above a content area taken from the supplied OptionPanel. The constructor
 * stores the OptionPanel, then initPanel works out the image directory and calls getContextPanel.
 * getContextPanel asks getLinuxToolsPanel for the button row and reuses optionPanel.enablePINPanel
 * as the content area. Each button gets its own action command and an adapter bound to this panel.
 * All four are also collected in btns so other code can reach them as a group.
 */
package com.huawei.mobilePartner.gui.ui.setting;

import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.NetWorkPanel;
import com.huawei.mobilePartner.gui.ui.OptionPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class PinOperatiePanel extends JPanel  {
   
	/**
	 * Supplies the enablePINPanel shown as this page's content. The constructor assigns it before
	 * initPanel runs, which getContextPanel relies on.
	 */
	OptionPanel  optionPanel=null;
	/**
	 * Fetched once at construction: lb supplies the button captions, and cb supplies the icon file
	 * names and the background color key.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    static LogConfig log = Log.getLog(NetWorkPanel.class);
 
    public PinComunicationToolButton enablePinButton;
    public PinComunicationToolButton disablePinButton;
    public PinComunicationToolButton modifyPINButton;
    public PinComunicationToolButton PUKButton;
    /**
     * Image directory ending in "/", set in initPanel. Icon file names from cb are appended to it
     * directly, so it must be set before getLinuxToolsPanel runs.
     */
    String path;
    /**
     * Filled in toolbar order: enable, disable, modify, PUK.
     */
    public List<PinComunicationToolButton> btns =new ArrayList<PinComunicationToolButton>();
    public JPanel contextPanel; // 总面板
	public JPanel linuxToolsPanel;//工具栏
	/**
	 * Holds the same object as optionPanel.enablePINPanel, not a copy.
	 */
	public JPanel contenPanel ;//内容 
	 
    public PinOperatiePanel(OptionPanel optionPanel){
    	this.optionPanel=optionPanel;
    	initPanel();
    }
    private void initPanel(){
	   path=XMLTool.getClassPath()+"/config/images/";
	   // Both passes give TextUtil a pattern containing a backslash, with "/" as the replacement.
	   // They run before any icon path is built from this value.
	   path=TextUtil.replaceStr1(path, "\\/", "/");
	   path=TextUtil.replaceStr1(path, "\\", "/");
	   this.setLayout(new BorderLayout());
	   this.setBorder(new EmptyBorder(0, 0, 0, 0));
       this.add(getContextPanel(),BorderLayout.CENTER);
        
   
    }
    private JPanel getContextPanel(){
		// The 530 goes to SettingArcpanel, which draws a second vertical border line at x = 530.
		contextPanel = new SettingArcpanel(new FlowLayout(),530);
		// Replaces the border set in the SettingArcpanel constructor. The -3 top inset pulls the
		// flow rows up by 3 px.
		contextPanel.setBorder(new EmptyBorder(-3,1,3,1));
		contextPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
			 
		linuxToolsPanel = getLinuxToolsPanel( );
		// FlowLayout ignores the GridBagConstraints object, so only the add order counts: toolbar
		// first, then content. The buttons take 528 px and the content 500 px, plus the default 5
		// px gaps. So the content wraps to its own row unless the panel is wider than about 1040
		// px.
		contextPanel.add(linuxToolsPanel,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		
		// The size is set on the shared enablePINPanel itself, so it also applies wherever
		// optionPanel shows that panel. Adding it here also removes it from any earlier Swing
		// parent.
		optionPanel.enablePINPanel.setPreferredSize(new Dimension(500,320));
		contenPanel = optionPanel.enablePINPanel ;
	    contextPanel.add(contenPanel,new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 
								GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		return contextPanel;
	}
    private JPanel getLinuxToolsPanel( ) {
		JPanel toolPanel = new JPanel();
		// w is used only by the enable button. The other three use the literals 155, 95 and 128,
		// so the row is 528 px wide and 32 px high.
		int w = 150,h=32;
		toolPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		// Zero gaps in a left-aligned flow keep the buttons touching, in add order.
		toolPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		toolPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
        enablePinButton = new PinComunicationToolButton(lb.getTools_2_1(),new ImageIcon(path+cb.getSetting_select_icon())
		                                       .getImage(), new ImageIcon(path+cb.getSetting_unselect_icon())
		                                       .getImage(), w);
        // Only this button starts selected, in step with enablePINPanel being the initial content.
        // The other three call setSelected(false).
        enablePinButton.setButtonSelected();
        // Equal minimum, maximum and preferred sizes fix the button at w by h whatever its caption
        // length.
        enablePinButton.setMaximumSize(new java.awt.Dimension(w, h));
        enablePinButton.setMinimumSize(new java.awt.Dimension(w, h));
        enablePinButton.setPreferredSize(new java.awt.Dimension(w, h));
        enablePinButton.setMargin(new Insets(0, 0, 0, 0));
        enablePinButton.setHorizontalAlignment(SwingConstants.CENTER);
        enablePinButton.setBorderPainted(false);
        Tools.setToolsJButton(enablePinButton,ChangeColor.getColor(cb.getNetWorkPanel_1()));
        // Each button gets its own adapter holding this panel. The four buttons differ only in
        // caption, width and this command string.
        enablePinButton.setActionCommand("enablePIN");
        enablePinButton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        enablePinButton.addActionListener(new Communication_jButton_actionAdapter(this));
		toolPanel.add(enablePinButton,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,  
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0,
                0));
        System.err.println("path==============" + path + "lb.getPhonebook_tree_title()====" + lb.getPhonebook_tree_title());

        disablePinButton = new PinComunicationToolButton(lb.getTools_2_2(), new ImageIcon(path + cb.getSetting_select_icon()).getImage(), new ImageIcon(path + cb.getSetting_unselect_icon()).getImage(), 155);
        Tools.setToolsJButton(disablePinButton, ChangeColor.getColor(cb.getNetWorkPanel_1()));
		disablePinButton.setBorderPainted(false);
		disablePinButton.setSelected(false);
		disablePinButton.setMaximumSize(new java.awt.Dimension(155, h));
		disablePinButton.setMinimumSize(new java.awt.Dimension(155, h));
		disablePinButton.setPreferredSize(new java.awt.Dimension(155, h));
		disablePinButton.setMargin(new Insets(0, 0, 0, 0));
		disablePinButton.setHorizontalAlignment(SwingConstants.CENTER);
		disablePinButton.setBorderPainted(false);
		disablePinButton.setActionCommand("disablePIN");
		disablePinButton.addActionListener(new Communication_jButton_actionAdapter(this));
		disablePinButton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		
		modifyPINButton = new PinComunicationToolButton(lb.getTools_2_3(), new ImageIcon(path + cb.getSetting_select_icon()).getImage(), new ImageIcon(path + cb.getSetting_unselect_icon()).getImage(), 95);
        Tools.setToolsJButton(modifyPINButton, ChangeColor.getColor(cb.getNetWorkPanel_1()));
		modifyPINButton.setBorderPainted(false);
		modifyPINButton.setSelected(false);
		modifyPINButton.setMaximumSize(new java.awt.Dimension(95, h));
		modifyPINButton.setMinimumSize(new java.awt.Dimension(95, h));
		modifyPINButton.setPreferredSize(new java.awt.Dimension(95, h));
		modifyPINButton.setMargin(new Insets(0, 0, 0, 0));
		modifyPINButton.setHorizontalAlignment(SwingConstants.CENTER);
		modifyPINButton.setBorderPainted(false);
		modifyPINButton.setActionCommand("modifyPIN");
		modifyPINButton.addActionListener(new Communication_jButton_actionAdapter(this));
		modifyPINButton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		
		PUKButton = new PinComunicationToolButton(lb.getTools_2_5(), new ImageIcon(path + cb.getSetting_select_icon()).getImage(), new ImageIcon(path + cb.getSetting_unselect_icon()).getImage(), 128);
        Tools.setToolsJButton(PUKButton, ChangeColor.getColor(cb.getNetWorkPanel_1()));
		PUKButton.setBorderPainted(false);
		PUKButton.setSelected(false);
		PUKButton.setMaximumSize(new java.awt.Dimension(128, h));
		PUKButton.setMinimumSize(new java.awt.Dimension(128, h));
		PUKButton.setPreferredSize(new java.awt.Dimension(128, h));
		PUKButton.setMargin(new Insets(0, 0, 0, 0));
		PUKButton.setHorizontalAlignment(SwingConstants.CENTER);
		PUKButton.setBorderPainted(false);
		PUKButton.setActionCommand("PUK");
		PUKButton.addActionListener(new Communication_jButton_actionAdapter(this));
		PUKButton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		
        // btns keeps the toolbar order, so index 0 is the enable button.
        btns.add(enablePinButton);
        btns.add(disablePinButton);
        btns.add(modifyPINButton);
        btns.add(PUKButton);
		
		
        
      
		// enablePinButton was added before the other buttons were built, so the flow reads left to
		// right: enable, disable, modify, PUK.
		toolPanel.add(disablePinButton,
				 
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0,
				0));
		toolPanel.add(modifyPINButton,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0,
				0));
		toolPanel.add(PUKButton,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0,
				0));
		
		 
       
        
		return toolPanel;

	}
	 
    /**
     * Delegates to the static SimMessageSendServer.freshOptionField. Nothing in this panel is read
     * or changed.
     */
    public void setOptionFieldStatus() {
    	SimMessageSendServer.freshOptionField();
        
    }	
   
}
