/*
 * Builds a balance strip: a caption, a read-only text area inside a scroll pane, an update button
 * and a hint label, all placed by absolute bounds. Nothing is built until initialize is called,
 * and then only when a language bean is present; its IDS_LAYOUT_STYLE picks the "LTR" arrangement
 * or a mirrored one. The text area and button are static, so the panel that last ran initialize
 * owns the instances other code reaches through valueText and updateButton.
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
 * 查询余额
 * */
public class QueryBalancePanel extends RTLJPanel {
	public QueryBalancePanel() {
		super();
		// With no layout manager, every child needs explicit bounds, which initialize sets for
		// each component it adds.
		this.setLayout(null);
	}
	
	/**
	 * 界面语言资源
	 */
	public LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * 余额显示框
	 */
	public static JTextArea valueText;
	
	/**
	 * 滚动窗格
	 */
	public JScrollPane scrollPane;

	/**
	 * 更新button
	 */
	public static JButton updateButton;
    

	/**
	 * Each call adds a fresh set of components to this panel and rebinds the static fields to the
	 * new ones.
	 */
	public void initialize() {
		if (this.lb != null) {
			if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
			// 设置我的余额标签属性及位置
			JLabel myBalanceLabel = new RTLJLabel();
			myBalanceLabel.setBounds(0, 0, 111, 27);
			myBalanceLabel.setText(this.lb.getIDS_STATIC_MYBALANCE());
			// 设置显示余额框属性及位置
			this.add(myBalanceLabel);
			scrollPane = new JScrollPane();
			valueText = new RTLJTextArea();
			valueText.setBounds(0, 0, 300, 35);

			valueText.setEditable(false);
			// The background from the customize bean is set first; under the mac_skin type the
			// panel's own background then replaces it, so the later call wins.
			valueText.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
            valueText.setBorder(null);
            
            if(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
            	valueText.setBackground(this.getBackground());
			valueText.setName("QueryBalancePanel");
            valueText.setWrapStyleWord(true);

			scrollPane.setViewportView(valueText);
			scrollPane.setBounds(175, 6, 300, 50);

			// 设置滚动条样式
			if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
                JScrollBar jsHdl = scrollPane.getHorizontalScrollBar();
                JScrollBar jsVdl = scrollPane.getVerticalScrollBar();
                jsHdl.setUI(new VScrollBarUI());
                jsVdl.setUI(new HScrollBarUI());
			}
			
            scrollPane.setBorder(null);  
			this.add(scrollPane);
			// 设置更新按钮属性及位置
			updateButton = new JButton();
			updateButton.setText(this.lb.getIDS_BUTTON_UPDATA());
			//btn 设置项
            if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
            	updateButton.setBounds(490, 3, 130, SkinCustomVariable.BUTTON_HEIGHT);
            else
            	updateButton.setBounds(490, 3, 130, 28);

			GetButtonBackground.setButtonBackground(updateButton);
			this.add(updateButton);

			// 设置提示信息标签属性及位置
			JLabel staticInfoLabel = new JLabel();
			staticInfoLabel.setText(this.lb.getIDS_STATIC_INFO());
			staticInfoLabel.setBounds(0, 55, 660, 29);
			this.add(staticInfoLabel);
			
			}else{
				// 设置我的余额标签属性及位置
				JLabel myBalanceLabel = new RTLJLabel();
				// The mirrored layout puts the caption at x 510, the scroll pane at 145 and the
				// update button at 0, where the LTR layout uses 0, 175 and 490.
				myBalanceLabel.setBounds(510, 0, 110, 27);
				myBalanceLabel.setText(this.lb.getIDS_STATIC_MYBALANCE());
				// 设置显示余额框属性及位置
				this.add(myBalanceLabel);
				scrollPane = new JScrollPane();
				valueText = new RTLJTextArea();
				valueText.setBounds(145, 0, 300, 35);

				valueText.setEditable(false);
				valueText.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
	            if(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
	            	valueText.setBackground(this.getBackground());
	            valueText.setBorder(null);
	            // Line wrapping lets a long value break at the text area's width instead of
	            // scrolling sideways.
	            valueText.setLineWrap(true);
	            valueText.setName("QueryBalancePanel");
				scrollPane.setViewportView(valueText);
				scrollPane.setBounds(145, 6, 300, 50);

				// 设置滚动条样式
				if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
                    JScrollBar jsHdl = scrollPane.getHorizontalScrollBar();
                    JScrollBar jsVdl = scrollPane.getVerticalScrollBar();
                    jsHdl.setUI(new VScrollBarUI());
                    jsVdl.setUI(new HScrollBarUI());
				}
				
                scrollPane.setBorder(null);  
				this.add(scrollPane);
				// 设置更新按钮属性及位置
				updateButton = new JButton();
				updateButton.setText(this.lb.getIDS_BUTTON_UPDATA());
				//btn 设置项
	            if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
	            	updateButton.setBounds(0, 3, 130, SkinCustomVariable.BUTTON_HEIGHT);
	            else
	            	updateButton.setBounds(0, 3, 130, 28);

				GetButtonBackground.setButtonBackground(updateButton);
				this.add(updateButton);

				// 设置提示信息标签属性及位置
				JLabel staticInfoLabel = new RTLJLabel();
				staticInfoLabel.setText(this.lb.getIDS_STATIC_INFO());
				staticInfoLabel.setBounds(0, 55, 620, 29);
				this.add(staticInfoLabel);
				
				}

		}
	}
}
