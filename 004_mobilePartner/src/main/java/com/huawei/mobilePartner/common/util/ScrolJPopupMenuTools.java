/*
 * Builds the right-click menu for the SMS list shown in one SmsContentPanel. getPopupMenu first
 * sets text, background and font on each item and disables the editing items. It then adds the
 * items to one popup in groups split by separators, and adds the Call item only when the
 * application frame loads calls. Next it enables or disables Delete All and the two move-to-local
 * items from the current device type, a SIM capacity setting, the number of rows and the selected
 * rows. Finally it attaches commands and listeners. Each call adds new separators and another
 * listener to the same items, so a second call on one instance stacks them.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.business.sms.smsmenu.CommandMenu;
import com.huawei.mobilePartner.business.sms.smsmenu.createsmsmenu.CreateSms;
import com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu.DeleteAllSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveAllSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveSelectSimToLocal;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.smsui.SearchActionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class ScrolJPopupMenuTools {
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * The popup that getPopupMenu fills and returns; it is created once per instance.
     */
    JPopupMenu mnuDisplay = new JPopupMenu();

    // 创建菜单
    CommandMenu mnuCreate = new CommandMenu();

    // 编辑菜单
    CommandMenu mnuEdit = new CommandMenu();

    // 发送菜单
    CommandMenu mnuSend = new CommandMenu();

    // 回复菜单
    CommandMenu mnuReply = new CommandMenu();

    // 转发菜单
    CommandMenu mnuForward = new CommandMenu();

    // 呼叫菜单 Call CommandMenu
    CommandMenu mnuCall = new CommandMenu();

    // 保存号码菜单
    CommandMenu mnuSaveNumber = new CommandMenu();

    // 删除菜单
    CommandMenu mnuDelete = new CommandMenu();

    // 删除所有菜单
    CommandMenu mnuDeleteAll = new CommandMenu();

    // 搜索菜单
    CommandMenu mnuSearch = new CommandMenu();

    // 添加到本地
    CommandMenu mnuMoveToLocal = new CommandMenu();

    // 全部添加到本地
    CommandMenu mnuMoveAllToLocal = new CommandMenu();

    private SmsContentPanel smsCon = null;

    public ScrolJPopupMenuTools(JPanel smsCon) {
        // The panel must be an SmsContentPanel; any other JPanel throws ClassCastException here.
        this.smsCon = (SmsContentPanel) smsCon;

    }

    /**
     * 设置Popup菜单的内容
     */
    public void setPopupMenuContent() {
        mnuDisplay.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
        mnuDisplay.setOpaque(true);
        // Fixed 150 x 350 size, whether or not the Call item is added.
        mnuDisplay.setPreferredSize(new Dimension(150, 350));

        // 创建菜单
        mnuCreate.setText(lb.getOperation_3_MouseRighKeytMenu_New());
        mnuCreate.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        // 编辑菜单
        mnuEdit.setText(lb.getOperation_3_MouseRighKeytMenu_Edit());
        mnuEdit.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        // 发送菜单
        mnuSend.setText(lb.getOperation_3_MouseRighKeytMenu_Send());
        mnuSend.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        // 回复菜单
        mnuReply.setText(lb.getOperation_3_MouseRighKeytMenu_Reply());
        mnuReply.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        // 转发菜单
        mnuForward.setText(lb.getOperation_3_MouseRighKeytMenu_Forward());
        mnuForward.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        // 呼叫菜单 Call Menu
        mnuCall.setText(lb.getCallInfo());
        mnuCall.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        // 保存号码菜单
        mnuSaveNumber.setText(lb.getOperation_3_MouseRighKeytMenu_SaveNumber());
        mnuSaveNumber.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        // 删除菜单
        mnuDelete.setText(lb.getOperation_3_MouseRighKeytMenu_Delete());
        mnuDelete.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        // 删除所有菜单
        mnuDeleteAll.setText(lb.getOperation_3_MouseRighKeytMenu_DeleteAll());
        mnuDeleteAll.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        // 搜索菜单
        mnuSearch.setText(lb.getOperation_3_MouseRighKeytMenu_Search());
        mnuSearch.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        // 添加到本地
        mnuMoveToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_MoveToLocal());
        mnuMoveToLocal.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        // 全部添加到本地
        mnuMoveAllToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_MoveAllToLocal());
        mnuMoveAllToLocal.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
    }

    /**
     * 设置Popup菜单的内容的字体
     */
    public void setFont() {
        // 创建菜单
        mnuCreate.setFont(new Font(null, Font.PLAIN, 12));

        // 编辑菜单
        mnuEdit.setFont(new Font(null, Font.PLAIN, 12));
        // Edit, Send, Reply, Forward, Call, Save Number and Delete are disabled here. Nothing in
        // this class re-enables them or gives them a command.
        mnuEdit.setEnabled(false);

        // 发送菜单
        mnuSend.setFont(new Font(null, Font.PLAIN, 12));
        mnuSend.setEnabled(false);

        // 回复菜单
        mnuReply.setFont(new Font(null, Font.PLAIN, 12));
        mnuReply.setEnabled(false);

        // 转发菜单
        mnuForward.setFont(new Font(null, Font.PLAIN, 12));
        mnuForward.setEnabled(false);

        // 呼叫菜单
        mnuCall.setFont(new Font(null, Font.PLAIN, 12));
        mnuCall.setEnabled(false);

        // 保存号码菜单
        mnuSaveNumber.setFont(new Font(null, Font.PLAIN, 12));
        mnuSaveNumber.setEnabled(false);

        // 删除菜单
        mnuDelete.setFont(new Font(null, Font.PLAIN, 12));
        mnuDelete.setEnabled(false);

        // 删除所有菜单
        mnuDeleteAll.setFont(new Font(null, Font.PLAIN, 12));

        // 搜索菜单
        mnuSearch.setFont(new Font(null, Font.PLAIN, 12));

        // 添加到本地
        mnuMoveToLocal.setFont(new Font(null, Font.PLAIN, 12));

        // 全部添加到本地
        mnuMoveAllToLocal.setFont(new Font(null, Font.PLAIN, 12));
    }

    /**
     * 创建popup菜单
     */
    public JPopupMenu getPopupMenu() {
        setPopupMenuContent();
        setFont();

        mnuDisplay.add(mnuCreate);
        mnuDisplay.add(mnuEdit);
        mnuDisplay.addSeparator();
        mnuDisplay.add(mnuSend);
        mnuDisplay.add(mnuReply);
        mnuDisplay.add(mnuForward);

        // The Call item appears only when the application frame reports calls loaded; otherwise
        // the group has three entries.
        if (AppFrame.getAppFrameInit().isLoadCall()) {
            mnuDisplay.add(mnuCall);
        }

        mnuDisplay.addSeparator();
        mnuDisplay.add(mnuSaveNumber);

        mnuDisplay.addSeparator();
        mnuDisplay.add(mnuDelete);
        mnuDisplay.add(mnuDeleteAll);
        mnuDisplay.addSeparator();
        mnuDisplay.add(mnuSearch);
        mnuDisplay.addSeparator();
        mnuDisplay.add(mnuMoveToLocal);
        mnuDisplay.add(mnuMoveAllToLocal);

        String deviceName = MutiDeviceService.getCurrentDeviceType();
        // With an empty device type both move items are disabled, whatever the rows.
        if (!"".equals(deviceName)) {
            // A SIM setting of 5 or more allows moving. With no rows, Delete All and both move
            // items are disabled. Otherwise Move To Local follows the selection, e.g. 3 rows with
            // 1 selected enables it. Move All stays in its default enabled state. Below 5, both
            // move items are disabled.
            if (Integer.parseInt(PublicConfig.simMenuListValue) >= 5) {
                if (smsCon.rowContent.size() <= 0) {
                    mnuDeleteAll.setEnabled(false);
                    mnuMoveToLocal.setEnabled(false);
                    mnuMoveAllToLocal.setEnabled(false);
                } else if (smsCon.boxTable.getSelectedRowCount() > 0) {
                    mnuMoveToLocal.setEnabled(true);
                } else {
                    mnuMoveToLocal.setEnabled(false);
                }
            } else {
                if (smsCon.rowContent.size() <= 0) {
                    mnuDeleteAll.setEnabled(false);
                }
                mnuMoveToLocal.setEnabled(false);
                mnuMoveAllToLocal.setEnabled(false);
            }

        } else {
            mnuMoveToLocal.setEnabled(false);
            mnuMoveAllToLocal.setEnabled(false);
        }

        // Repeats the empty-list check so Delete All is also disabled in the empty-device branch.
        if (smsCon.rowContent.size() <= 0) {
            mnuDeleteAll.setEnabled(false);
        }

        // Each command item gets its command object bound to this panel plus an ActionExecutant
        // listener.
        mnuCreate.setCommand(new CreateSms(smsCon));
        mnuCreate.addActionListener(new ActionExecutant());

        mnuDeleteAll.setCommand(new DeleteAllSms(smsCon));
        mnuDeleteAll.addActionListener(new ActionExecutant());

        // Search uses its own listener and has no command object.
        mnuSearch.addActionListener(new SearchActionListener(smsCon));

        mnuMoveToLocal.setCommand(new MoveSelectSimToLocal(smsCon));
        mnuMoveToLocal.addActionListener(new ActionExecutant());

        mnuMoveAllToLocal.setCommand(new MoveAllSimToLocal(smsCon));
        mnuMoveAllToLocal.addActionListener(new ActionExecutant());
        return mnuDisplay;
    }

}
