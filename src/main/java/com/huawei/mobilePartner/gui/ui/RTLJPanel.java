/*
 * Builds a JPanel that sets its own left-to-right or right-to-left orientation from the current
 * language settings. Each constructor passes its arguments to the matching JPanel constructor and
 * then calls idsLayoutStyleRTL.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.IdsLayoutStyleRTLImpl;

import java.awt.ComponentOrientation;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class RTLJPanel extends JPanel implements IdsLayoutStyleRTLImpl {
	public RTLJPanel() {
		super();
		this.idsLayoutStyleRTL();
	}

	public RTLJPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		this.idsLayoutStyleRTL();
	}

	public RTLJPanel(LayoutManager layout) {
		super(layout);
		this.idsLayoutStyleRTL();
	}

	public RTLJPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		this.idsLayoutStyleRTL();
	}

	/**
	 * The layout style "LTR", in any letter case, gives left-to-right. Any other value, including
	 * null, gives right-to-left. With no language bean, the orientation is left unchanged.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean lb = CustomizeInit.getLanguageBean();// 语言类型
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				this.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				this.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}

	}
}
