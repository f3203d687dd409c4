/*
 * Builds a null-layout panel with a localized online-refill label and, beside it, a read-only HTML
 * pane showing a link to a given URL. The constructor only sets the layout, so nothing appears
 * until init(strURL) is called; init places each component with absolute bounds. Clicks on the
 * link go to a USSDHyperlinkListenter.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * @Title: OnLineValuePINPanel.java
 * @Description: OnLineValuePINPanel
 */
public class OnLineValuePINPanel extends JPanel {

    /**
     * description: LanguageBean
     */
    public LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * this is the default constructor
     */
    public OnLineValuePINPanel() {

        super();
        // Sets a null layout so that the setBounds calls in init decide every position.
        initialize();
    }


		public void init(String strURL){
			JLabel connectionReportLabel = new JLabel();
			connectionReportLabel.setBounds(0, 34, 175, 18);
			connectionReportLabel.setText(this.lb.getIDS_STATIC_ONLINEREFILL());
			add(connectionReportLabel);

			JEditorPane editorPane = new JEditorPane();
			String strOS = System.getProperty("os.name").toLowerCase();
			// Windows puts the pane at y 30 and Mac or Unix-like names at y 36; any other os.name
			// leaves it without bounds, so it has zero size under the null layout.
			if (strOS.indexOf("win") >= 0) {
				editorPane.setBounds(175, 30, 314, 22);
			} else if (strOS.indexOf("mac") >= 0) {
				editorPane.setBounds(175, 36, 314, 22);
			} else if (strOS.indexOf("nix") >= 0 || strOS.indexOf("nux") >= 0) {
				editorPane.setBounds(175, 36, 314, 22);
			}

			editorPane.setContentType("text/html");
			editorPane.setFont(new Font(null, Font.BOLD, 12));
			// The URL serves as both the link target and its visible text.
			editorPane.setText("<html><body><a href=\"" + strURL
					+ "\">" + strURL + "</a></body></html>");
			// A JEditorPane fires hyperlink events only while it is not editable, so the listener
			// depends on this.
			editorPane.setEditable(false);
			editorPane.setBackground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getNetWorkPanel_1()));
			editorPane
					.addHyperlinkListener(new USSDHyperlinkListenter());
			add(editorPane);
		}


    private void initialize() {

        this.setLayout(null);
    }

}
