/*
 * Panel showing a PIN label, an Activate button and an `AufladnummerField` at fixed positions. The
 * constructor only sets the null layout; `init` must be called afterwards to build the components.
 * The button and text field are static, so each `init` call replaces the references other classes
 * share. The field receives the button and both length limits, and gets its own document listener.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ValuePINPanel extends JPanel
{
	/**语言配置文件bean**/
	public LanguageBean lb = CustomizeInit.getLanguageBean();
	
	/**
	 * 激活按钮
	 */
	public static JButton activeButton;
	
	/**
	 * 文本框
	 */
	public static AufladnummerField textField;
	
	/**
	 * constructor
	 *
	 */
	public ValuePINPanel()
	{
		// With a null layout, each child's `setBounds` alone decides its position and size.
		this.setLayout(null);
	}

	/**
	 * 初始化页面
	 */
	public void init(int iLength,int minlenth){
		JLabel label = new JLabel();
		label.setBounds(0,10, 557,18);
		label.setText(lb.getIDS_STATIC_PIN());
		this.add(label);
		
		activeButton = new JButton();
		activeButton.setText(lb.getIDS_BUTTON_ACTIVATE());
		activeButton.setBounds(490, 42, 130, 28);
		// The button starts disabled; it is passed to the text field below along with the length
		// limits.
		activeButton.setEnabled(false);
        GetButtonBackground.setButtonBackground(activeButton);
		this.add(activeButton);
				
		textField = new AufladnummerField(iLength,activeButton,minlenth);
		// The listener is attached before the field is added, so it sees every later edit.
		textField.getDocument().addDocumentListener(new AufladnummerDocumentListener(textField));
		textField.grabFocus();
		textField.setBounds(0,45,400,22);
		this.add(textField);
	}

}
