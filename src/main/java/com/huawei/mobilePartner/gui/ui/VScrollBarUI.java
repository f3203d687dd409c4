/*
 * Scroll-bar look whose colors come from customization. BasicScrollBarUI calls
 * configureScrollBarColors while installing defaults, and this override gives all four thumb
 * colors the table-head background and both track colors the scroll-bar color. Because all four
 * thumb colors are the same, the thumb is drawn without highlight or shadow contrast.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import javax.swing.plaf.basic.BasicScrollBarUI;

public class VScrollBarUI extends BasicScrollBarUI
{
	protected void configureScrollBarColors() {
		/*
		 * 取得客户化的配置数据
		 */

		CustomizeBean cb = CustomizeInit.getCustomizeBean();
		
		this.thumbColor = ChangeColor.getColor(cb.getTableheadBackground());
		this.thumbDarkShadowColor = ChangeColor.getColor(cb
				.getTableheadBackground());
		this.thumbHighlightColor = ChangeColor.getColor(cb
				.getTableheadBackground());
		this.thumbLightShadowColor = ChangeColor.getColor(cb
				.getTableheadBackground());
		this.trackColor = ChangeColor.getColor(cb.getScrollBarColors());
		this.trackHighlightColor = ChangeColor.getColor(cb.getScrollBarColors());
		
	}
}
