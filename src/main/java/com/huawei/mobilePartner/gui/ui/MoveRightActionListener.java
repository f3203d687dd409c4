/*
 * Action listener that stores a SelectNumber; its actionPerformed has an empty body, so firing it
 * changes nothing.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveRightActionListener implements ActionListener {
    SelectNumber selectNumber = null;

    public MoveRightActionListener(SelectNumber selectNumber) {
        this.selectNumber = selectNumber;
    }

    public void actionPerformed(ActionEvent e) {
    }

}
