/*
 * Lays out the balance query row with absolute positions: a caption, a read-only scrolling text
 * area for the balance, an update button, and an info line below. initialize mirrors the positions
 * for right-to-left layouts. It builds nothing when no language bean is loaded.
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

public class QueryBalancePanel extends RTLJPanel{
	
	public LanguageBean lb=CustomizeInit.getLanguageBean();
	/**
	 * valueText and updateButton are static, so code reaching them through the class sees
	 * whichever panel was initialised last.
	 */
	public static JTextArea valueText;
	public JScrollPane scrollPane;
	public static JButton updateButton;
	public void initialize(){
		JLabel myBalanceLabel=new RTLJLabel();
		if(lb!=null)
    	{
    	  if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
		myBalanceLabel.setBounds(0, 0, 111, 27);
		myBalanceLabel.setText(lb.getIDS_STATIC_MYBALANCE());
		add(myBalanceLabel);
		// The text area lives inside the scroll pane, so the pane's bounds, 300x50 at x 175 here,
		// decide where the balance shows.
		scrollPane =new JScrollPane();
		valueText =new RTLJTextArea();
		valueText.setBounds(0, 0, 300, 35); 
		valueText.setEditable(false); 
		valueText.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1())); 
		valueText.setBorder(null); 
		// On the mac skin the area takes the panel's background, overriding the configured colour
		// set just above.
		if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			valueText.setBackground(this.getBackground());
		}
		valueText.setName("QueryBalancePanel");
		valueText.setWrapStyleWord(true); // 折行时按单词边界折行
		scrollPane.setViewportView(valueText); 
		scrollPane.setBounds(175, 6, 300, 50);
		 // Scroll bars keep the platform look on Mac OS X; elsewhere they get the custom scroll
		 // bar UIs.
		 if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
		      } else {
		    	JScrollBar scrollBar = scrollPane.getHorizontalScrollBar();
				JScrollBar scrollVBar = scrollPane.getVerticalScrollBar();
				scrollBar.setUI(new VScrollBarUI());
				scrollVBar.setUI(new HScrollBarUI());
		      }
		scrollPane.setBorder(null);
		add(scrollPane);
		updateButton =new JButton();
		updateButton.setText(lb.getIDS_BUTTON_UPDATA());
		// Under the custom skin the button height comes from the skin's BUTTON_HEIGHT; otherwise
		// it is 28.
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			updateButton.setBounds(490, 3, 130, SkinCustomVariable.BUTTON_HEIGHT);
		}else{
			updateButton.setBounds(490, 3, 130, 28);
		}
		GetButtonBackground.setButtonBackground(updateButton);
		add(updateButton);
		JLabel label=new JLabel();
		label.setText(lb.getIDS_STATIC_INFO());
		label.setBounds(0, 55, 660, 29);
		add(label);
    	}else{
    		// Right-to-left puts the caption at the right edge and the button at x 0, with the
    		// text area at x 145 between them.
    		myBalanceLabel.setBounds(510, 0, 110, 27);
    		myBalanceLabel.setText(lb.getIDS_STATIC_MYBALANCE());
    		add(myBalanceLabel);
    		scrollPane =new JScrollPane();
    		valueText =new RTLJTextArea();
    		valueText.setBounds(145, 0, 300, 35); 
    		valueText.setEditable(false); 
    		valueText.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1())); 
    		valueText.setBorder(null); 
    		// Long balance text wraps in the right-to-left layout.
    		valueText.setLineWrap(true);
    		valueText.setName("QueryBalancePanel");
    		scrollPane.setViewportView(valueText); 
    		scrollPane.setBounds(145, 6, 300, 50);
    		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
  		      } else {
  		    	JScrollBar scrollBar = scrollPane.getHorizontalScrollBar();
  				JScrollBar scrollVBar = scrollPane.getVerticalScrollBar();
  				scrollBar.setUI(new VScrollBarUI());
  				scrollVBar.setUI(new HScrollBarUI());
  		      }
    		scrollPane.setBorder(null);
    		add(scrollPane);
    		updateButton =new JButton();
    		updateButton.setText(lb.getIDS_BUTTON_UPDATA());
    		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
    			updateButton.setBounds(0, 3, 130, SkinCustomVariable.BUTTON_HEIGHT);
    		}else{
    			updateButton.setBounds(0, 3, 130, 28);
    		}
    		GetButtonBackground.setButtonBackground(updateButton);
    		add(updateButton);
    		JLabel label=new RTLJLabel();
    		label.setText(lb.getIDS_STATIC_INFO());
    		label.setBounds(0, 55, 620, 29);
    		add(label);
    	}
    	}		
	  }
	
	
	/**
	 * The null layout set here is what lets initialize place every component with setBounds.
	 */
	public QueryBalancePanel() {
		super();
		setLayout(null);
	}
}
