/*
 * Builds a settings panel holding a titled warning-dialog checkbox and, when the device dial type
 * is 2, a connection-type chooser with RAS and NDIS radio buttons. radioFlag carries the chosen
 * type. On Mac OS X or Linux the constructor seeds it from the device's dial mode,
 * getConnectTypeChoose preselects a button from it, and each button's listener rewrites it on
 * click. The checkbox starts from the stored warning-dialog setting, which is copied into
 * PublicConfig when the box is created.
 */
package com.huawei.mobilePartner.gui.ui.ndis;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.NdisCommService;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ConnectTypePanel extends RTLJPanel
{
    private static ConnectTypePanel connectTypePanel=null;

    /**
     * Read when the instance is created; the radio-button initializers below call it, so a null
     * language bean makes construction throw.
     */
    LanguageBean lb=CustomizeInit.getLanguageBean();
    
    /**
     * Static, so every new ConnectTypePanel replaces it with its own chooser panel.
     */
    public static JPanel panel =null;
    /**
     * 国际化警告框
     */
    private JPanel warringDialogPanel;
    
    /**
     * 警告框选择框
     */
    public JCheckBox warringDialogCheckBox;
    /**
     * 1 means NDIS and 0 means RAS; any other value preselects RAS as well. It is written by the
     * constructor and the button listeners.
     */
    public int radioFlag;
   
    NdisCommService ndisCommservice = NdisCommService.getNdisCommServiceInstance();
    
    /**
     * Field initializers run before the constructor body, so both buttons exist when
     * getConnectTypeChoose wires them up.
     */
    public JRadioButton radRadioButton=new RTLJRadioButton(lb.getNDIS_RAS());
    public JRadioButton ndisRadioButton=new RTLJRadioButton(lb.getNDIS_NDIS());
    
    
    public ConnectTypePanel() 
    {
    	// The dial mode is queried only when the OS name matches one of these two names exactly,
    	// ignoring case. On other systems radioFlag keeps its default 0, so RAS is preselected.
    	if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
    			|| System.getProperty("os.name").equalsIgnoreCase("Linux")){
    	    int ret = NdisCommService.getNdisCommServiceInstance().queryNdisDialmode();
            radioFlag=ret;
    	}

        // Must come after the dial-mode query, because getConnectTypeChoose reads radioFlag once
        // to pick the initial button.
        panel= getConnectTypeChoose();
        // With a null layout, each child is placed by its own setBounds in absolute pixels.
        this.setLayout(null);
        this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        // Sits at y=100, below the warning panel, which covers y=10 to 90.
        panel.setBounds(new Rectangle(10, 100, 450, 80));
		// On other dial types the chooser is still built and radioFlag still tracked, but the
		// panel is never shown.
		if (PublicConfig.DEVICE_DIAL_TYPE == 2)
		{
			this.add(panel);
		}
        warringDialogPanel = getWarringDialogSettingPanel();
        warringDialogPanel.setBounds(10,10,450,80);
        this.add(warringDialogPanel);
       
    }
    
    private JPanel getWarringDialogSettingPanel()
    {
    	JPanel panel = new JPanel();
    	panel.setLayout(null);
    	panel.setBorder(BorderFactory.createTitledBorder(
    	    lb.getWarring_dialog_setting_title()));
    	
    	panel.setBackground(
    	    ChangeColor
    	    .getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    	
    	// getWarringDialogCheckBox already stores the box in this field, so this assignment keeps
    	// the same instance.
    	warringDialogCheckBox = getWarringDialogCheckBox();
    	warringDialogCheckBox.setBounds(46,25,400,30);
    	panel.add(warringDialogCheckBox);
    	
    	return panel;
    }
    
    /**
     * The buttons are shared fields, so each call adds them to a new panel and registers one more
     * listener on each.
     */
    public JPanel getConnectTypeChoose()
    {
        GridBagLayout grid=new GridBagLayout();
        JPanel connectTypeChoosePanel= new RTLJPanel();
        connectTypeChoosePanel.setBorder(BorderFactory.createTitledBorder(lb.getNDIS_Panel_Title_Connection_Type()));
        connectTypeChoosePanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        connectTypeChoosePanel.setLayout(grid);
        // The group makes the two buttons mutually exclusive, so radioFlag ends up holding the
        // last one clicked.
        ButtonGroup group = new ButtonGroup();
        radRadioButton.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        radRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	radioFlag=0;
            }
        });

        ndisRadioButton.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));

        // setSelected fires no ActionEvent, so preselection leaves radioFlag untouched whichever
        // listener is already registered.
        if (radioFlag==1)
        	ndisRadioButton.setSelected(true);
        else
        	radRadioButton.setSelected(true);
        ndisRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioFlag=1;
            }
        });

        group.add(radRadioButton);
        group.add( ndisRadioButton );
        int gridx=0;
        int gridy=0;
        int gridwidth=1;
        int gridheight=1;
        double weightx=0;
        double weighty=0;
        int anchor=GridBagConstraints.CENTER;
        int fill=GridBagConstraints.VERTICAL;
        // The 120 px right inset here plus the 120 px left inset of the second cell leave 240 px
        // between the buttons. With zero weights, the pair stays centred in the panel.
        Insets inset=new Insets(0,0,0,120);
        int ipadx=0;
        int ipady=0;

        GridBagConstraints c=new GridBagConstraints(gridx,
        		gridy,
        		gridwidth,
        		gridheight,
        		weightx,
        		weighty,
        		anchor,
        		fill,
        		inset,
        		ipadx,
        		ipady);
        grid.setConstraints( radRadioButton, c );
        connectTypeChoosePanel.add( radRadioButton );
        
        // The second button goes in the next column of the same row.
        gridx=1;
        gridy=0;
        gridwidth=1;
        gridheight=1;
        weightx=0;
        weighty=0;
        anchor=GridBagConstraints.CENTER;
        fill=GridBagConstraints.VERTICAL;
        inset=new Insets(0,120,0,0);
        ipadx=0;
        ipady=0;
        c=new GridBagConstraints(gridx,
                gridy,
                gridwidth,
                gridheight,
                weightx,
                weighty,
                anchor,
                fill,
                inset,
                ipadx,
                ipady);

        grid.setConstraints( ndisRadioButton, c );
        connectTypeChoosePanel.add( ndisRadioButton );
        
        return connectTypeChoosePanel;
    }
    
    /**
     * 获取警告对话框选择框实例
     */
    private JCheckBox getWarringDialogCheckBox()
    {
    	warringDialogCheckBox = new JCheckBox();
    	warringDialogCheckBox.setSelected(Tools.queryWarringDialogSetting());
    	// Pushes the stored state into PublicConfig right away, so shared config matches the box
    	// before the user touches it.
    	PublicConfig.setWarringDialogSettingChange(warringDialogCheckBox
        .isSelected());
    	warringDialogCheckBox.setText(lb.getWarring_dialog_setting());
        return warringDialogCheckBox;
    }
	
    
    
    /**
     * Standalone preview in a 400x300 frame that exits the JVM when closed.
     */
    public static void main(String[] main)
    {
        JFrame frame=new JFrame();
        frame.setSize(400,300);
        frame.getContentPane().add(new ConnectTypePanel());
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
