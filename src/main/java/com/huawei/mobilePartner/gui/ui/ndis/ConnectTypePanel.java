/*
 * Builds a settings panel with two titled groups: an autorun checkbox and a pair of RAS/NDIS radio
 * buttons for the connection type. The constructor builds both groups, reads the device dial mode
 * into radioFlag on Mac OS X and Linux, and adds each group only when the option, platform and
 * dial-type checks allow it. The static panel1, panel2 and isShowNidsPanel fields are overwritten
 * by every new instance. After construction, radioFlag holds the user's choice, updated by the
 * radio button listeners.
 */
package com.huawei.mobilePartner.gui.ui.ndis;

import com.huawei.mobilePartner.business.sms.smsset.CommandCheckBox;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.NdisCommService;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.OptionPanel;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * 拨号方式选择
 */

public class ConnectTypePanel extends RTLJPanel
{
    private static ConnectTypePanel connectTypePanel = null;
    
    /**
     * Declared before the radio button fields because field initializers run in textual order, and
     * the button labels are read from lb.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Static, so each new ConnectTypePanel replaces the panels seen through the class; panel1
     * holds the autorun group and panel2 the connection-type group.
     */
    public static JPanel panel1 = null;
    
    public static JPanel panel2 = null;
    
    /**
     * True only when the constructor actually added the connection-type group; it is reset to
     * false on every construction.
     */
    public static boolean isShowNidsPanel = false;

    public CommandCheckBox autorunCheckBox;
    
    private String projectPath = System.getProperty("user.dir");
    
    private String driverConfig = "/config/autorun/config";
  
    /**
     * A value of 1 selects NDIS and any other value selects RAS. It is set from the device query
     * on Mac OS X and Linux, otherwise it stays at 0, and each radio button click rewrites it.
     */
    public int radioFlag ;
    ;
    NdisCommService ndisCommservice = NdisCommService.getNdisCommServiceInstance();

    public JRadioButton radRadioButton = new RTLJRadioButton(lb.getNDIS_RAS());
    
    public JRadioButton ndisRadioButton = new RTLJRadioButton(lb.getNDIS_NDIS());
    
    /**
     * ConnectTypePanel: Initialize the ConnectTypePanel
     * <p>
     * Description: initialize the ConnectTypePanel
     */
    
    public ConnectTypePanel()
    {
        // The autorun group is always built so that autorunCheckBox exists, but it is added to
        // this panel only when OptionPanel.isShowAutorun() allows it.
        panel1 = getStartupPanel();
        panel1.setBounds(new Rectangle(10,10,450,80));
        if(OptionPanel.isShowAutorun()){
        	add(panel1);
        }
        
        // The dial mode must be read before getConnectTypeChoose runs, because that method picks
        // the preselected button from radioFlag.
        if (
        		System.getProperty("os.name").equalsIgnoreCase("Mac OS X")  
        		|| System.getProperty("os.name").equalsIgnoreCase("Linux"))
        {
        	radioFlag = NdisCommService.getNdisCommServiceInstance().queryNdisDialmode();
        }
        panel2 = getConnectTypeChoose();
        // With a null layout, both groups are placed by the absolute bounds set on them: each is
        // 450x80, and the second starts 100 px from the top.
        setLayout(null);
        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        panel2.setBounds(new Rectangle(10,100,450,80));
        
        isShowNidsPanel = false;
        // The connection-type group is shown only for dial type 2, and then only on Linux when
        // OptionPanel.isShow() is true, or on Mac OS X. For example, dial type 2 on Windows leaves
        // it built but not added.
        if(PublicConfig.DEVICE_DIAL_TYPE == 2){
            if(System.getProperty("os.name").equalsIgnoreCase("Linux") 
            		&& OptionPanel.isShow()){
            	isShowNidsPanel = true;
            	add(panel2);
            } else if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
            	isShowNidsPanel = true;
            	add(panel2);
            }

        }
    }

    /**
     * getStartupPanel: get the StartupPanel
     * <p>
     * Description: get the StartupPanel
     * 
     * @return JPanel ,返回面板
     */
    
    public JPanel getStartupPanel()
    {
        JPanel startupPanel = new RTLJPanel(new GridBagLayout());
        startupPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        startupPanel.setBorder(BorderFactory.createTitledBorder(lb
                .getIDS_SETTING_STATIC_GROUP_STARTUP()));
        startupPanel.setFont(Tools.setFont());
        autorunCheckBox = new CommandCheckBox(lb.getIDS_SETTING_CHECK_DEV_AVAILABLE(),
                startupPanel);
        autorunCheckBox.setFont(Tools.setFont());
        autorunCheckBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        // On Mac OS X the checkbox reflects only whether the enable marker file exists.
        if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
        	
        	File autorunFile = new File(PublicConfig.MAC_AUTORUN_CONFIG_ENABLE);
        	
        	if(autorunFile.exists()){
        		
        		autorunCheckBox.setSelected(true);
        		
        	}else{
        		
        		autorunCheckBox.setSelected(false);
        	}
        	
        	
        }else{
        	// On other systems autorun defaults to checked and is cleared if any line of the
        	// config file under the working directory contains autorun_enable=false. No later line
        	// can check it again.
        	autorunCheckBox.setSelected(true);
        	
        	
        	  String content = "";
        	  
        	  try
              {
                  FileReader check = new FileReader(projectPath + driverConfig);
                  BufferedReader bufferedReader = new BufferedReader(check);
                  while ((content = bufferedReader.readLine()) != null)
                  {
                      if (content.indexOf("autorun_enable=false") > -1)
                      {
                      	autorunCheckBox.setSelected(false);
                      }
                  }
              }
              catch (IOException e)
              {
                  // If the file cannot be opened or read, the stack trace is printed and the box
                  // keeps its default checked state.
                  e.printStackTrace();
              }	
            
       
        	
        }
        	
        
        
        autorunCheckBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
            }
        });
        // The checkbox takes the single cell at 0,0, fills both directions and has a 12 px left
        // inset.
        startupPanel.add(autorunCheckBox, new GridBagConstraints(0, 0, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 12,
                        2, 2), 0, 0));
        return startupPanel;
    }
    
    public JPanel getConnectTypeChoose() {

		GridBagLayout grid = new GridBagLayout();
		JPanel connectTypeChoosePanel = new RTLJPanel();
		connectTypeChoosePanel.setBorder(BorderFactory.createTitledBorder(lb
				.getNDIS_Panel_Title_Connection_Type()));
		connectTypeChoosePanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		connectTypeChoosePanel.setLayout(grid);

		ButtonGroup group = new ButtonGroup();

        radRadioButton.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        radRadioButton.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
        		radioFlag = 0;
        	}
        });

        ndisRadioButton.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        // Sets the initial selection from radioFlag. setSelected fires no action event, so
        // radioFlag is not changed by this step.
        if(radioFlag == 1){
        	
            ndisRadioButton.setSelected(true);
	   }else{
        	
			radRadioButton.setSelected(true);
        }
        
        ndisRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioFlag = 1;
            }
        });

		// The ButtonGroup makes the two choices mutually exclusive, so a click on one clears the
		// other.
		group.add(radRadioButton);
		group.add(ndisRadioButton);
		
		
		int gridx = 0;
		int gridy = 0;
		int gridwidth = 1;
		int gridheight = 1;
		double weightx = 0;
		double weighty = 0;
		int anchor = GridBagConstraints.CENTER;
		int fill = GridBagConstraints.VERTICAL;

		// The 120 px right inset here and the 120 px left inset on the NDIS button leave a 240 px
		// gap between the two buttons in row 0.
		Insets inset = new Insets(0, 0, 0, 120);
		int ipadx = 0;
		int ipady = 0;

		GridBagConstraints c = new GridBagConstraints(gridx, gridy, gridwidth,
				gridheight, weightx, weighty, anchor, fill, inset, ipadx, ipady);

		grid.setConstraints(radRadioButton, c);

		connectTypeChoosePanel.add(radRadioButton);

		gridx = 1;
		gridy = 0;
		gridwidth = 1;
		gridheight = 1;
		weightx = 0;
		weighty = 0;
		anchor = GridBagConstraints.CENTER;
		fill = GridBagConstraints.VERTICAL;

		inset = new Insets(0, 120, 0, 0);
		ipadx = 0;
		ipady = 0;

		c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight,
				weightx, weighty, anchor, fill, inset, ipadx, ipady);

		grid.setConstraints(ndisRadioButton, c);

		connectTypeChoosePanel.add(ndisRadioButton);

		return connectTypeChoosePanel;
	}
    
    /**
     * Standalone preview that shows the panel in a 400x300 frame; it still relies on the language,
     * customize and service singletons.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setSize(400, 300);
        frame.getContentPane().add(new ConnectTypePanel());

        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
