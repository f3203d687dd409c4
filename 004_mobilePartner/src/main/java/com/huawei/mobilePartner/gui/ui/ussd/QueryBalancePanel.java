/*
 * Builds the balance panel: a localized label, a read-only wrapping text area inside a scroll
 * pane, an update button and an info line, all placed with absolute bounds. The constructor only
 * sets a null layout; initialize() must be called afterwards to create and add the components.
 * valueText and updateButton are static, so other code can write the balance or attach a button
 * listener without a reference to the panel. Every call to initialize() builds new components and
 * overwrites both static fields, so they always point at the most recently initialized panel.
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
 * @Title: QueryBalancePanel.java
 * @Description: QueryBalancePanel
 */
public class QueryBalancePanel extends JPanel {

    /**
     * description: LanguageBean
     */
    public LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * description: valueText
     */
    public static JTextArea valueText = null;

    /**
     * description: scrollPane
     */
    public JScrollPane scrollPane = null;

    /**
     * description: updateButton
     */
    public static JButton updateButton;

    /**
     * this is the default constructor
     */
    public QueryBalancePanel() {

        super();
        // With a null layout, the setBounds values in initialize are the final positions.
        this.setLayout(null);
    }

    /**
     * description: initialize
     */
    public void initialize() {

        JLabel queryMSISDNLabel = new JLabel();
        queryMSISDNLabel.setBounds(0, 0, 111, 27);
        queryMSISDNLabel.setText(this.lb.getIDS_STATIC_MYBALANCE());
        add(queryMSISDNLabel);

        scrollPane = new JScrollPane();
        valueText = new JTextArea();
        valueText.setBounds(0, 0, 300, 35);
        valueText.setEditable(false);
        valueText.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        valueText.setBorder(null);

        // With line wrap on, a long balance message wraps within the 300-pixel width and the
        // 50-pixel-high scroll pane scrolls it vertically.
        valueText.setLineWrap(true);
        scrollPane.setViewportView(valueText);
        scrollPane.setBounds(175, 6, 300, 50);
        // Custom scroll bar UIs are applied unless os.name equals "Mac OS X" ignoring case, which
        // keeps the native bars on that system.
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
            JScrollBar scrollBar = scrollPane.getHorizontalScrollBar();
            JScrollBar vscrollBar = scrollPane.getVerticalScrollBar();

            scrollBar.setUI(new VScrollBarUI());
            vscrollBar.setUI(new HScrollBarUI());
        }
        scrollPane.setBorder(null);
        add(scrollPane);

        // No listener is attached here; the static reference is how other code reaches the button
        // after initialize.
        updateButton = new JButton();
        updateButton.setText(this.lb.getIDS_BUTTON_UPDATA());
        updateButton.setBounds(490, 3, 130, 28);
        GetButtonBackground.setButtonBackground(updateButton);
        add(updateButton);

        JLabel infoLabel = new JLabel();
        infoLabel.setText(this.lb.getIDS_STATIC_INFO());
        infoLabel.setBounds(0, 55, 660, 29);
        add(infoLabel);
    }

}
