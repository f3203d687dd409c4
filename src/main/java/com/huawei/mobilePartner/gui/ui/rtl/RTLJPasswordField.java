/*
 * A password field that, after each constructor finishes, sets its text direction from the
 * language bean's layout style. "LTR" in any letter case gives left-to-right. Any other value,
 * including null, gives right-to-left. With no language bean, the field keeps Swing's default
 * orientation.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

/**
 * 阿拉伯_波斯语言适配，添加是否从右到左的方法识别
 */
public class RTLJPasswordField extends JPasswordField implements IdsLayoutStyleRTLImpl {
	
    /**
     * @see javax.swing.JPasswordField#JPasswordField()
     */
	public RTLJPasswordField() {
		super();
		// Orientation is applied only once the superclass has finished building the component, so
		// each constructor calls it last.
		idsLayoutStyleRTL();
	}
	
    /**
     * @see javax.swing.JPasswordField#JPasswordField(Document, String, int)
     */
	public RTLJPasswordField(Document doc, String txt, int columns) {
		super(doc, txt, columns);
		idsLayoutStyleRTL();
	}
	
    /**
     * @see javax.swing.JPasswordField#JPasswordField(int)
     */
	public RTLJPasswordField(int columns) {
		super(columns);
		idsLayoutStyleRTL();
	}
	
    /**
     * @see javax.swing.JPasswordField#JPasswordField(String)
     */
	public RTLJPasswordField(String text) {
		super(text);
		idsLayoutStyleRTL();
	}
	
    /**
     * @see javax.swing.JPasswordField#JPasswordField(String, int)
     */
	public RTLJPasswordField(String text, int columns) {
		super(text, columns);
		idsLayoutStyleRTL();
	}
	
    /**
     * 判断是否从右到左
     */
    public void idsLayoutStyleRTL() {
        LanguageBean lb = CustomizeInit.getLanguageBean();
        if(lb != null){
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                // applyComponentOrientation sets the orientation on this component and any child
                // components.
                applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            } else {
                applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
    }

}
