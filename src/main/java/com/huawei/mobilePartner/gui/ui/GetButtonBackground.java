/*
 * Colours a button by platform and state: off Mac OS X, enabled and disabled buttons get two
 * customised colours; on Mac OS X the background is cleared.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import javax.swing.JButton;

public class GetButtonBackground {
	public static void setButtonBackground(JButton b){
		if(b!=null){
			if(!(System.getProperty("os.name").equals("Mac OS X"))){
				CustomizeBean cb = CustomizeInit.getCustomizeBean();
				if(b.isEnabled()){
					b.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
					// The hover listener is added only while the button has exactly one mouse
					// listener, so repeated calls do not stack copies.
					if(b.getMouseListeners().length!=1)return;
					b.addMouseListener(new ButtonMouseOnBackground());
				}else
					b.setBackground(ChangeColor.getColor(cb.getButtonNotChooseBackGround()));
			}else{
				b.setBackground(null);
			}
		}
	}
}
