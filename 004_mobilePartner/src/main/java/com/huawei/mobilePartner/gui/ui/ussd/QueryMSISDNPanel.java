/*
 * Builds the panel that shows the phone number: a localized label, a read-only wrapping text area
 * in a scroll pane and, when asked, an update button, all placed with absolute bounds. The
 * constructor only sets a null layout; init(showButton) must be called to create and add the
 * components. valueText and updateButton are static, so other code can fill in the number or reach
 * the button without holding the panel. Each init call builds a new text area and replaces the
 * static one; the button field changes only when a button is built.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * @Title: QueryMSISDNPanel.java
 * @Description: QueryMSISDNPanel
 */
public class QueryMSISDNPanel extends JPanel {

    /**
     * description: LanguageBean
     */
    public LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * description: updateButton
     */
    public static JButton updateButton;

    /**
     * description: valueText
     */
    public static JTextArea valueText = null;

    /**
     * description: scrollPane
     */
    public JScrollPane scrollPane = null;

    /**
     * this is the default constructor
     */
    public QueryMSISDNPanel() {

        super();
        this.setLayout(null);
    }

    /**
     * description: init
     * 
     * @param showButton 1 to add the update button
     */
    public void init(int showButton) {

        JLabel queryMSISDNLabel = new JLabel();
        // The label at y 33, the scroll pane at y 32 and the button at y 30 keep the three on one
        // visual row.
        queryMSISDNLabel.setBounds(0, 33, 89, 18);
        queryMSISDNLabel.setText(this.lb.getIDS_STATIC_MSISSDN());
        add(queryMSISDNLabel);

        scrollPane = new JScrollPane();

        valueText = new JTextArea();
        valueText.setBounds(0, 0, 300, 35);
        valueText.setEditable(false);
        valueText.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        valueText.setBorder(null);

        valueText.setLineWrap(true);
        scrollPane.setViewportView(valueText);
        scrollPane.setBounds(175, 32, 300, 50);
    		// Custom scroll bar UIs are skipped only when os.name equals "Mac OS X" ignoring case.
    		if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
        JScrollBar scrollBar = scrollPane
                .getHorizontalScrollBar();
        JScrollBar vscrollBar = scrollPane
                .getVerticalScrollBar();


          scrollBar.setUI(new VScrollBarUI());
          vscrollBar.setUI(new HScrollBarUI());
    		}
        scrollPane.setBorder(null);
        add(scrollPane);

        // For any value other than 1 no button is created and updateButton keeps whatever it held
        // before, which is null if no panel has built one yet.
        if (showButton == 1) {
            updateButton = new JButton();
            updateButton.setText(this.lb.getIDS_BUTTON_UPDATAMSISDN());
            updateButton.setBounds(490, 30, 130, 28);
            GetButtonBackground.setButtonBackground(updateButton);
            add(updateButton);
        }

    }
}
