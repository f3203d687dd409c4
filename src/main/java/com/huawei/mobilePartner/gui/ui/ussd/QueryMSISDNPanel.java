/*
 * Builds a label, a read-only wrapping text area inside a scroll pane and an optional update
 * button at fixed pixel positions, mirroring their x coordinates for right-to-left languages. The
 * constructor only switches to absolute layout, so init must be called afterwards or the panel
 * stays empty. The text area and button are kept in static fields, so other code can reach the
 * most recently built ones, and each init call replaces them.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * a panel to prompt information in USSD Dialog
 */


@SuppressWarnings("serial")
public class QueryMSISDNPanel extends RTLJPanel
{
    
	/**
	 * Read once per instance; when it is null, init adds nothing at all.
	 */
	public LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Static and shared by every instance; init only reassigns it when asked for a button, so
	 * otherwise it keeps whatever an earlier call stored, or null.
	 */
	public static JButton updateButton;
    public static JTextArea valueText;
    
    public JScrollPane scrollPane;
    
    public QueryMSISDNPanel()
    {
        super();
        // Null layout means every child below is placed purely by its setBounds call; nothing is
        // resized with the panel.
        setLayout(null);
    }
    
    /**
     * Only iUpdateButton equal to 1 adds the button; 0, 2 or any other value leave it out.
     */
    public void init(int iUpdateButton)
    {
    	JLabel labelMSISDN = new RTLJLabel();
    	if(lb != null){
        	// Left-to-right places the label at x 0, the 300-wide scroll pane at x 175 and the
        	// button at x 490; the else branch mirrors this with the label at 510, the pane at 145
        	// and the button at 0.
        	if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){    //Layout style is LTR
        		labelMSISDN.setBounds(0,33,89,18);
        		labelMSISDN.setText(lb.getIDS_STATIC_MSISSDN());
                add(labelMSISDN);
    		    
        		scrollPane = new JScrollPane();
        		valueText = new RTLJTextArea();
        		
        		valueText.setBounds(0,0,300,35);  
        		valueText.setEditable(false); 
        		valueText.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        		
            	// The Mac skin overrides the configured colour so the text blends with the panel's
            	// own background.
            	if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
            		valueText.setBackground(this.getBackground());
            	}
        		valueText.setBorder(null);
        		valueText.setLineWrap(true);
        		
        		valueText.setName("QueryMSISDNPanel");

        		scrollPane.setViewportView(valueText);
        		scrollPane.setBounds(175,32,300,50);
        		// Custom scroll bar painters are installed everywhere except Mac OS X, which keeps
        		// the platform's own bars.
        		if(!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))){
        			JScrollBar horizontalScrollBar = scrollPane.getHorizontalScrollBar();
        		    JScrollBar verticalScrollBar = scrollPane.getVerticalScrollBar();
        		    
        		    horizontalScrollBar.setUI(new VScrollBarUI());
        		    verticalScrollBar.setUI(new HScrollBarUI());
        		}
        		scrollPane.setBorder(null);
                add(scrollPane);
                if(iUpdateButton == 1){
        			updateButton = new JButton();
        			updateButton.setText(lb.getIDS_BUTTON_UPDATAMSISDN());
        			updateButton.setBounds(490, 30, 130, 28);
        			GetButtonBackground.setButtonBackground(updateButton);
        			
                	add(updateButton);
        		}
        	}else{                                                    //Layout style is RTL
        		labelMSISDN.setBounds(510,33,110,18);
        		labelMSISDN.setText(lb.getIDS_STATIC_MSISSDN());
                add(labelMSISDN);
    		    
        		scrollPane = new JScrollPane();
        		valueText = new RTLJTextArea();
        		
        		valueText.setBounds(145,0,300,35);  
        		valueText.setEditable(false); 
        		valueText.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        		
            	if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
            		valueText.setBackground(this.getBackground());
            	}
        		valueText.setBorder(null);
        		valueText.setLineWrap(true);

        		valueText.setName("QueryMSISDNPanel");

        		scrollPane.setViewportView(valueText);
        		scrollPane.setBounds(145,32,300,50);
        		if(!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))){
        			JScrollBar horizontalScrollBar = scrollPane.getHorizontalScrollBar();
        		    JScrollBar verticalScrollBar = scrollPane.getVerticalScrollBar();
        		    
        		    horizontalScrollBar.setUI(new VScrollBarUI());
        		    verticalScrollBar.setUI(new HScrollBarUI());
        		}
        		scrollPane.setBorder(null);
                add(scrollPane);
                if(iUpdateButton == 1){
        			updateButton = new JButton();
        			updateButton.setText(lb.getIDS_BUTTON_UPDATAMSISDN());
        			updateButton.setBounds(0, 30, 130, 28);
        			GetButtonBackground.setButtonBackground(updateButton);
        			
                	add(updateButton);
        		}
        	}
        }
    }
    
    
    
}
