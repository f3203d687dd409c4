/*
 * Reruns the contact search as the user types in the phone book's search field and rebuilds the
 * contact table for the selected tree node. On each key release, the edit, delete, send and call
 * buttons are disabled and queryContract runs with the panel's node name and the field text. If a
 * node is selected, its trimmed label chooses the Local, Sim, Device or group table source. The
 * new model then replaces the table's, helper columns are hidden, and the info area is reset to
 * the no-record text.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.tree.TreePath;

/**
 * Only key releases act; pressed and typed events are ignored.
 */
public class contact_query_fieldActionListner extends KeyAdapter {

    public void keyPressed(KeyEvent e) {

    }

    public void keyReleased(KeyEvent e) {

        // Fresh helper instances are created on every key release.
        TeleManageLocal teleManageLocal = new TeleManageLocal();

        TeleManageSim teleManageSim = new TeleManageSim();
        CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
        TeleManageDevice teleManageDevice = new TeleManageDevice();
        CustomizeInit.getCustomizeBean();
        LanguageBean languageBean = CustomizeInit.getLanguageBean();
        
        AppFrame appFrame = AppFrame.getAppFrameInit();
        PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;

        // 获取查询
        String lenghPuk = phoneBookPanel.field.getText();
        // These stay disabled after each keystroke, whatever the search returns.
        phoneBookPanel.editContactButton.setEnabled(false);
        phoneBookPanel.delContactButton.setEnabled(false);
        phoneBookPanel.sendButton.setEnabled(false);
        phoneBookPanel.callContactButton.setEnabled(false);

        // With no tree selection treepath is null, and the table is left as it is.
        TreePath treepath = phoneBookPanel.tree.getSelectionPath();
        // Runs before the selection check, so the query happens even with no node selected; in
        // that case the table is left unchanged.
        teleManageLocal.queryContract(phoneBookPanel.nodeName, lenghPuk);
        if (treepath == null) {
            return;
        }

        String info = (treepath.getLastPathComponent()).toString();
        if(info.indexOf("(")>-1){
        	// Cuts from the last "(", e.g. "Sim(12)" becomes "Sim", so labels with a suffix still
        	// match.
        	info = "".equals(info) ? "" : info.substring(0,info.lastIndexOf("("));
        }
        if (info.equalsIgnoreCase(languageBean.getOperation_3_Local())) {
            // The helper receives the opposite of the panel's order: "asc" gives "desc", and any
            // other value gives "asc".
            if (phoneBookPanel.oderby.equals("asc"))
                commonMethodByTelBook.oderby = "desc";
            else
                commonMethodByTelBook.oderby = "asc";
            System.err.println("info======" + info);
            // Sorted by the panel's colnum and filtered by the field text, for the group named by
            // info.
            phoneBookPanel.defaultTableModel = commonMethodByTelBook
                    .getContactTabModelBySort(phoneBookPanel.colnum, info,
                            lenghPuk, phoneBookPanel);

            phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
            // Removing columns from the column model hides id and group from view only; the model
            // still holds them, and getColumn throws if either identifier is missing.
            phoneBookPanel.boxTable.getColumnModel().removeColumn(
                    phoneBookPanel.boxTable.getColumn("id"));
            phoneBookPanel.boxTable.getColumnModel().removeColumn(
                    phoneBookPanel.boxTable.getColumn("group"));
            phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
            phoneBookPanel.defaultTableModel.fireTableDataChanged();
        } else if (info.equalsIgnoreCase(languageBean.getOperation_3_Sim())) {
            // Same order flip for the SIM helper; its table hides only the id column.
            if (phoneBookPanel.oderby.equals("asc"))
            	teleManageSim.oderby = "desc";
            else
            	teleManageSim.oderby = "asc";
            System.err.println("info======" + info);
            phoneBookPanel.defaultTableModel = teleManageSim
                    .getContactTabModelBySort(phoneBookPanel.colnum, lenghPuk,
                            phoneBookPanel);

            phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
            phoneBookPanel.boxTable.getColumnModel().removeColumn(
                    phoneBookPanel.boxTable.getColumn("id"));
            phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
            phoneBookPanel.defaultTableModel.fireTableDataChanged();
        } else if(info.equalsIgnoreCase(languageBean.getOperation_3_Device())){
            // Device contacts come from the fixed path "root/device", with no sort column or
            // order.
            phoneBookPanel.defaultTableModel = teleManageDevice
                    .getContactTabModel("root/device", lenghPuk);
            
            phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);

            phoneBookPanel.boxTable.getColumnModel().removeColumn(
                    phoneBookPanel.boxTable.getColumn("id"));
            phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
            phoneBookPanel.defaultTableModel.fireTableDataChanged();
        }else{
            // Any other label is handled as a local group, exactly as in the Local branch.
            if (phoneBookPanel.oderby.equals("asc"))
                commonMethodByTelBook.oderby = "desc";
            else
                commonMethodByTelBook.oderby = "asc";
            System.err.println("info======" + info);
            phoneBookPanel.defaultTableModel = commonMethodByTelBook
                    .getContactTabModelBySort(phoneBookPanel.colnum, info,
                            lenghPuk,phoneBookPanel);
            
            phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);

            phoneBookPanel.boxTable.getColumnModel().removeColumn(
                    phoneBookPanel.boxTable.getColumn("id"));
            phoneBookPanel.boxTable.getColumnModel().removeColumn(
                    phoneBookPanel.boxTable.getColumn("group"));
            phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
            phoneBookPanel.defaultTableModel.fireTableDataChanged();
        }
        
    	// Reached by every branch once a node is selected, so the info area always ends with the
    	// no-record text.
    	phoneBookPanel.boxInfoArea.setText(languageBean.getOperation_4_Norecord());
        phoneBookPanel.boxInfoArea.updateUI();
    }
    public void keyTyped(KeyEvent e) {

    }
}
