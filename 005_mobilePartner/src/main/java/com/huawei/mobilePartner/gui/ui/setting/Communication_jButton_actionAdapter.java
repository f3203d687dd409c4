/*
 * Handles clicks on the PIN operation buttons: it marks the clicked button as selected and every
 * other button in the shared list as unselected, then swaps the panel shown below the buttons for
 * the one matching the action command. The button list comes from the global OptionPanel, while
 * the swap works on the PinOperatiePanel given at construction and the sub-panels held by its
 * optionPanel. The adaptee's contenPanel field must always name the panel currently inside
 * contextPanel, because each click removes that panel before adding the new one.
 */
package com.huawei.mobilePartner.gui.ui.setting;

import com.huawei.mobilePartner.gui.ui.OptionPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 *Pin码操作面板监听类 
 */
class Communication_jButton_actionAdapter implements ActionListener {
    private PinOperatiePanel adaptee;

    public Communication_jButton_actionAdapter(PinOperatiePanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        PinComunicationToolButton btn;
        // Each list entry and the event source are cast to PinComunicationToolButton, so a click
        // from any other kind of component throws ClassCastException before any panel changes.
        for (int i = 0; i < OptionPanel.getOptionPanel().pinOperationPanel.btns
                .size(); i++) {
            //得到Pin码操作按钮
            btn = (PinComunicationToolButton) OptionPanel.getOptionPanel().pinOperationPanel.btns
                    .get(i);

            //如果点击的按钮是该按钮则设置该按钮被选中，否则不被选中
            if (btn == (PinComunicationToolButton) e.getSource()) {
                btn.setButtonSelected();
            } else {
                btn.setButtonUnSelected();
            }
        }

        //如果当前操作动作设置为开启Pin码
        if (e.getActionCommand().equals("enablePIN")) { //$NON-NLS-1$

            adaptee.optionPanel.enablePINPanel.setPreferredSize(new Dimension(
                    500, 320));

            //先去除Pin码内容面板，然后显示开启Pin码面板
            adaptee.contextPanel.remove(adaptee.contenPanel);

            // Updating contenPanel after the removal keeps it pointing at the panel now displayed,
            // so the next click removes this one instead of a stale panel.
            adaptee.contenPanel = adaptee.optionPanel.enablePINPanel;

            // Row 1, column 0, west anchor, horizontal fill, zero weights and zero insets; all
            // four branches use the same constraints so the new panel takes the old one's place.
            adaptee.contextPanel.add(adaptee.contenPanel,
                    new GridBagConstraints(0, 1, 1, 1, 0, 0,
                            GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
                                    0), 0, 0));
        }
        //如果当前操作动作设置为禁用Pin码
        else if (e.getActionCommand().equals("disablePIN")) {
            adaptee.optionPanel.disablePINPanel.setPreferredSize(new Dimension(
                    500, 320));

            //先去除Pin码内容面板，然后显示禁用Pin码面板
            adaptee.contextPanel.remove(adaptee.contenPanel);

            adaptee.contenPanel = adaptee.optionPanel.disablePINPanel;

            adaptee.contextPanel.add(adaptee.contenPanel,
                    new GridBagConstraints(0, 1, 1, 1, 0, 0,
                            GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
                                    0), 0, 0));
        }
        //如果当前操作动作设置为修改Pin码
        else if (e.getActionCommand().equals("modifyPIN")) {
            adaptee.optionPanel.modifyPINPanel.setPreferredSize(new Dimension(
                    500, 320));

            //先去除Pin码内容面板，然后显示修改Pin码面板
            adaptee.contextPanel.remove(adaptee.contenPanel);

            adaptee.contenPanel = adaptee.optionPanel.modifyPINPanel;

            adaptee.contextPanel.add(adaptee.contenPanel,
                    new GridBagConstraints(0, 1, 1, 1, 0, 0,
                            GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
                                    0), 0, 0));
        }
        //如果当前操作动作设置为PUK码
        else if (e.getActionCommand().equals("PUK")) {
            adaptee.optionPanel.unlockPINPanel.setPreferredSize(new Dimension(
                    500, 320));

            //先去除Pin码内容面板，然后显示解锁Pin码面板
            adaptee.contextPanel.remove(adaptee.contenPanel);

            adaptee.contenPanel = adaptee.optionPanel.unlockPINPanel;

            adaptee.contextPanel.add(adaptee.contenPanel,
                    new GridBagConstraints(0, 1, 1, 1, 0, 0,
                            GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
                                    0), 0, 0));
        }
        // Runs for every command, including one that matches no branch and so leaves the shown
        // panel unchanged.
        adaptee.updateUI();

    }
}
