/*
 * Button showing both a text and an icon, passed directly to JButton.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import javax.swing.Icon;
import javax.swing.JButton;

public class UssdBtn extends JButton {



    public UssdBtn(String text,Icon icon) {
       super(text,icon);

    }

}
