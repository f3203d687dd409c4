/*
 * Builds the right-click popup menu for the SMS content panel and decides which of its entries are
 * enabled. getPopupMenu is the entry point. It first calls setPopupMenuContent and setFont to
 * label, colour and size the items, then adds them to the popup, using four submenus whose device
 * and SIM entries appear only for certain network types. It then sets each item's enabled state
 * from static state in PublicConfig, SmsConfigInfo, SmsTreeSelectionListener and
 * MutiDeviceService, together with the selection in the panel's table. Finally it attaches a
 * command object built on the panel to each item. The enable rules run as a sequence of blocks,
 * and later blocks overwrite what earlier ones set.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.smsmenu.CommandMenu;
import com.huawei.mobilePartner.business.sms.smsmenu.createsmsmenu.CreateSms;
import com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu.BatchDeleteSms;
import com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu.DeleteAllSms;
import com.huawei.mobilePartner.business.sms.smsmenu.editsmsmenu.EditSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.BackSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CallSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopyAllSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopyAllTo;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopyAllToSim;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopySelectSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopySelectedSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopySelectedSmsToSim;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.ExportAllSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.ExportSelectSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveAllSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveAllTo;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveAllToSim;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveSelectSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveSelectedSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveSelectedSmsToSim;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SavePhone;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SendSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.TransmitSms;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJMenu;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJPopupMenu;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.SearchActionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeSelectionListener;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Holds one popup and every item it can show as instance fields, so setPopupMenuContent, setFont
 * and getPopupMenu all work on the same components. The panel passed to the constructor is the one
 * every command and listener is built on.
 */
public class JPopupMenuTools
{
    /**
     * Customization settings read once when the object is built; only the default background
     * colour is used, passed through ChangeColor.getColor for every item.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Language strings for every item label, also compared against SmsConfigInfo.treeNodeName to
     * tell which tree node is selected.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * The popup returned by getPopupMenu; items, separators and the four submenus are added to it
     * there.
     */
    JPopupMenu mnuDisplay = new RTLJPopupMenu();

    /**
     * Top-level command items; each later receives a command through setCommand, except mnuSearch,
     * which gets a SearchActionListener instead.
     */
    CommandMenu mnuCreate = new CommandMenu();

    CommandMenu mnuEdit = new CommandMenu();

    CommandMenu mnuSend = new CommandMenu();

    CommandMenu mnuReply = new CommandMenu();

    CommandMenu mnuForward = new CommandMenu();

    CommandMenu mnuCall = new CommandMenu();

    CommandMenu mnuSaveNumber = new CommandMenu();

    CommandMenu mnuDelete = new CommandMenu();

    CommandMenu mnuDeleteAll = new CommandMenu();

    CommandMenu mnuSearch = new CommandMenu();

    /**
     * These four local items are placed inside the moveTo, moveAllTo, copyTo and copyAllTo
     * submenus rather than directly in the popup.
     */
    CommandMenu mnuMoveToLocal = new CommandMenu();

    CommandMenu mnuMoveAllToLocal = new CommandMenu();

    CommandMenu mnuCopyToLocal = new CommandMenu();

    CommandMenu mnuCopyAllToLocal = new CommandMenu();

    /**
     * exportAllSms and exportSelectSms are added to the popup only when SMSHelper.isExportSms
     * returns true, but their enabled state is set either way.
     */
    CommandMenu exportAllSms = new CommandMenu();

    /**
     * Submenus that each always hold their local item and, depending on the network type, a device
     * item and a SIM item.
     */
    JMenu moveTo = new RTLJMenu();

    JMenu moveAllTo = new RTLJMenu();

    JMenu copyTo = new RTLJMenu();

    JMenu copyAllTo = new RTLJMenu();

    /**
     * All four device items carry the same label from getOperation_3_Device, and all four SIM
     * items the label from getOperation_3_Sim, so the user tells them apart only by the submenu
     * they sit in.
     */
    CommandMenu device_Move_All = new CommandMenu();

    CommandMenu device_Copy_All = new CommandMenu();

    CommandMenu device_Move = new CommandMenu();

    CommandMenu device_Copy = new CommandMenu();

    CommandMenu sim_Uim_Move_All = new CommandMenu();

    CommandMenu sim_Uim_Copy_All = new CommandMenu();

    CommandMenu sim_Uim_Copy = new CommandMenu();

    CommandMenu sim_Uim_Move = new CommandMenu();

    CommandMenu exportSelectSms = new CommandMenu();
    
    /**
     * Typed reference to the panel; its boxTable selection and rowContent drive the enable rules,
     * and in one case its buttons are switched off as well.
     */
    private SmsContentPanel smsCon = null;
    
    /**
     * Casts the argument, so passing a JPanel that is not an SmsContentPanel throws
     * ClassCastException at construction.
     */
    public JPopupMenuTools(JPanel smsCon)
    {
        this.smsCon = (SmsContentPanel)smsCon;
    }

    /**
     * Sets the label and background of every item and submenu. It only configures components and
     * adds nothing to the popup; getPopupMenu calls it first so items are labelled before they are
     * added.
     */
    public void setPopupMenuContent()
    {
        // The popup uses the same background colour as its items; setOpaque(true) makes Swing
        // paint that background rather than leave it transparent.
        mnuDisplay.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
        mnuDisplay.setOpaque(true);

        // The fixed 250 by 350 preferred size applies unless skin_type equals skin_custom_enable,
        // ignoring case; with custom skins the popup sizes itself from its contents. A null
        // skin_type throws NullPointerException here.
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {// 不允许换肤
            mnuDisplay.setPreferredSize(new Dimension(250, 350));
        }

        // Every label comes from the language bean, so the menu text follows the configured
        // language.
        mnuCreate.setText(lb.getOperation_3_MouseRighKeytMenu_New());
        mnuCreate.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuEdit.setText(lb.getOperation_3_MouseRighKeytMenu_Edit());
        mnuEdit.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuSend.setText(lb.getOperation_3_MouseRighKeytMenu_Send());
        mnuSend.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuReply.setText(lb.getOperation_3_MouseRighKeytMenu_Reply());

        mnuReply.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuForward.setText(lb.getOperation_3_MouseRighKeytMenu_Forward());

        mnuForward.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuCall.setText(lb.getCallInfo());

        mnuCall.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuSaveNumber.setText(lb.getOperation_3_MouseRighKeytMenu_SaveNumber());

        mnuSaveNumber.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuDelete.setText(lb.getOperation_3_MouseRighKeytMenu_Delete());

        mnuDelete.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuDeleteAll.setText(lb.getOperation_3_MouseRighKeytMenu_DeleteAll());

        mnuDeleteAll.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuSearch.setText(lb.getOperation_3_MouseRighKeytMenu_Search());

        mnuSearch.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuMoveToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_MoveToLocal());

        mnuMoveToLocal.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuCopyToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_CopyToLocal());

        mnuCopyToLocal.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        mnuMoveAllToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_MoveAllToLocal());

        mnuMoveAllToLocal.setBackground(ChangeColor.getColor(cb
                .getDefault_background_Color()));

        mnuCopyAllToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_CopyAllToLocal());

        mnuCopyAllToLocal.setBackground(ChangeColor.getColor(cb
                .getDefault_background_Color()));

        moveTo.setText(lb.getMove_sms_to());

        moveTo.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        moveAllTo.setText(lb.getMove_all_sms_to());

        moveAllTo.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        copyTo.setText(lb.getCopy_sms_to());

        copyTo.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        copyAllTo.setText(lb.getCopy_all_sms_to());

        copyAllTo.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        device_Move_All.setText(lb.getOperation_3_Device());

        device_Move_All.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        device_Move_All.setText(lb.getOperation_3_Device());

        device_Move_All.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        device_Copy_All.setText(lb.getOperation_3_Device());

        device_Copy_All.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        device_Move.setText(lb.getOperation_3_Device());

        device_Move.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        device_Copy.setText(lb.getOperation_3_Device());

        device_Copy.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        sim_Uim_Move_All.setText(lb.getOperation_3_Sim());

        sim_Uim_Move_All.setBackground(ChangeColor.getColor(cb
                .getDefault_background_Color()));

        sim_Uim_Copy_All.setText(lb.getOperation_3_Sim());

        sim_Uim_Copy_All.setBackground(ChangeColor.getColor(cb
                .getDefault_background_Color()));

        sim_Uim_Copy.setText(lb.getOperation_3_Sim());

        sim_Uim_Copy.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        sim_Uim_Move.setText(lb.getOperation_3_Sim());

        sim_Uim_Move.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        exportAllSms.setText(lb.getExport_all_sms());

        exportAllSms.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

        exportSelectSms.setText(lb.getExport_select_sms());

        exportSelectSms.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
    }

    /**
     * Gives every item and submenu a plain 12-point font. Passing null as the name makes
     * java.awt.Font use its "Default" logical name. The popup component itself keeps its own font.
     */
    public void setFont()
    {
        mnuCreate.setFont(new Font(null, Font.PLAIN, 12));

        mnuEdit.setFont(new Font(null, Font.PLAIN, 12));

        mnuSend.setFont(new Font(null, Font.PLAIN, 12));

        mnuReply.setFont(new Font(null, Font.PLAIN, 12));

        mnuForward.setFont(new Font(null, Font.PLAIN, 12));

        mnuCall.setFont(new Font(null, Font.PLAIN, 12));

        mnuSaveNumber.setFont(new Font(null, Font.PLAIN, 12));

        mnuDelete.setFont(new Font(null, Font.PLAIN, 12));

        mnuDeleteAll.setFont(new Font(null, Font.PLAIN, 12));

        mnuSearch.setFont(new Font(null, Font.PLAIN, 12));

        mnuMoveToLocal.setFont(new Font(null, Font.PLAIN, 12));

        mnuCopyToLocal.setFont(new Font(null, Font.PLAIN, 12));

        mnuMoveAllToLocal.setFont(new Font(null, Font.PLAIN, 12));

        mnuCopyAllToLocal.setFont(new Font(null, Font.PLAIN, 12));

        moveAllTo.setFont(new Font(null, Font.PLAIN, 12));

        moveTo.setFont(new Font(null, Font.PLAIN, 12));

        copyAllTo.setFont(new Font(null, Font.PLAIN, 12));

        copyTo.setFont(new Font(null, Font.PLAIN, 12));

        device_Move_All.setFont(new Font(null, Font.PLAIN, 12));

        device_Copy_All.setFont(new Font(null, Font.PLAIN, 12));

        device_Move.setFont(new Font(null, Font.PLAIN, 12));

        device_Copy.setFont(new Font(null, Font.PLAIN, 12));

        sim_Uim_Move_All.setFont(new Font(null, Font.PLAIN, 12));

        sim_Uim_Copy_All.setFont(new Font(null, Font.PLAIN, 12));

        sim_Uim_Copy.setFont(new Font(null, Font.PLAIN, 12));

        sim_Uim_Move.setFont(new Font(null, Font.PLAIN, 12));

        exportAllSms.setFont(new Font(null, Font.PLAIN, 12));

        exportSelectSms.setFont(new Font(null, Font.PLAIN, 12));
    }
    

    /**
     * Builds, configures and returns the popup. Because the components are fields, each call on
     * the same instance adds every item, separator and listener to them once more.
     */
    public JPopupMenu getPopupMenu()
    {

        // Labels and fonts are set before the items are added.
        setPopupMenuContent();
        setFont();

        mnuDisplay.add(mnuCreate);
        mnuDisplay.add(mnuEdit);
        mnuDisplay.addSeparator();
        mnuDisplay.add(mnuSend);
        mnuDisplay.add(mnuReply);
        mnuDisplay.add(mnuForward);
        // The call item is added only when AppFrame reports that call support is loaded. Its
        // enabled state is still set below even when it is not in the popup.
        if (AppFrame.getAppFrameInit().isLoadCall())
        {
            mnuDisplay.add(mnuCall);
        }
        mnuDisplay.addSeparator();
        // The save-number item and its trailing separator are added together, only when
        // PublicConfig.phoneBookFlag is true.
        if (PublicConfig.phoneBookFlag)
        {// 有通讯录
            mnuDisplay.add(mnuSaveNumber);
            mnuDisplay.addSeparator();
        }
        // Delete, delete-all, create and search are never disabled anywhere in this method.
        mnuDisplay.add(mnuDelete);
        mnuDisplay.add(mnuDeleteAll);
        mnuDisplay.addSeparator();
        mnuDisplay.add(mnuSearch);
        mnuDisplay.addSeparator();
        // The local target goes into each submenu first, so it is always the top entry, whatever
        // is added after it.
        copyAllTo.add(mnuCopyAllToLocal);
        moveTo.add(mnuMoveToLocal);
        moveAllTo.add(mnuMoveAllToLocal);
        copyTo.add(mnuCopyToLocal);
        
        // Device and SIM targets are added only while a device server is connected. The two tests
        // are independent: a CDMA product with simNeedPIN set gets both a device and a SIM entry
        // in every submenu, while a product of any other type without simNeedPIN gets neither.
        if (MutiDeviceService.curServer != null)
        {
            if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
                    "CDMA"))
            {// 当前网络类型为CDMA
                copyAllTo.add(device_Copy_All);
                moveTo.add(device_Move);
                moveAllTo.add(device_Move_All);
                copyTo.add(device_Copy);
            }
            if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
                    "WCDMA")
                    || PublicConfig.simNeedPIN
                    || CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
                            "TD_SCDMA"))
            {// 当前网络类型为WCDMA、TD_SCDMA，或SIM卡需要PIN
                copyAllTo.add(sim_Uim_Copy_All);
                moveTo.add(sim_Uim_Move);
                moveAllTo.add(sim_Uim_Move_All);
                copyTo.add(sim_Uim_Copy);
            }
        }
        // The submenus are added after their contents are filled, and each is shown even when it
        // holds only the local item.
        mnuDisplay.add(moveTo);
        mnuDisplay.add(moveAllTo);
        mnuDisplay.add(copyTo);
        mnuDisplay.add(copyAllTo);

        // A fresh SMSHelper decides whether export is offered; the separator and both export items
        // are added together only when it returns true.
        SMSHelper smsexport = new SMSHelper();
        if (smsexport.isExportSms())
        {
            mnuDisplay.addSeparator();
            mnuDisplay.add(exportAllSms);
            mnuDisplay.add(exportSelectSms);
        }

        // mnuEdit is decided only here, and no later block touches it. It stays enabled exactly
        // when draftFlag is set and exactly one table row is selected; with two draft rows
        // selected it is disabled.
        if (SmsTreeSelectionListener.draftFlag)// 选中草稿箱
        {
            if (smsCon.boxTable.getSelectedRows().length == 1)// 草稿箱选中一条
            {
                mnuEdit.setEnabled(true);
            }
            else
            {
                mnuEdit.setEnabled(false);
            }
        }
        else
        {
            mnuEdit.setEnabled(false);
        }
               
        
        MutiDeviceService.getCurrentDeviceType();
        // The large branch below applies while simLockState is anything but "1", a device server
        // is connected and serviceFlag is true; otherwise the else branch further down only
        // switches items off. Inside, the blocks run in order and each may overwrite the previous
        // one, so an item ends with whatever the last matching block set.
        if (!"1".equals(PublicConfig.simLockState)
                && MutiDeviceService.curServer != null
                && PublicConfig.serviceFlag)// 设备未锁 && 硬件环境正常
        {            
            // simMenuListValue must parse as a decimal integer; a null or non-numeric value throws
            // NumberFormatException here and no popup is returned.
            if(Integer.parseInt(PublicConfig.simMenuListValue) <= 5) // <=5
            {                
                // With one row selected and value 5, forward stays on and reply goes off; with any
                // other value up to 5 both go off. Send, call and save number are not set in this
                // case and keep their previous state.
                if (smsCon.boxTable.getSelectedRows().length == 1)
                {
                    mnuReply.setEnabled(false);
                    if (Integer.parseInt(PublicConfig.simMenuListValue) == 5)
                    {
                        mnuForward.setEnabled(true);
                    }
                    else
                    {
                        mnuForward.setEnabled(false);
                    }
                    mnuMoveToLocal.setEnabled(false);
                    mnuCopyToLocal.setEnabled(false);
                    mnuMoveAllToLocal.setEnabled(false);
                    mnuCopyAllToLocal.setEnabled(false);
                    exportAllSms.setEnabled(true);
                    exportSelectSms.setEnabled(true);
                }
                else
                {
                    // With zero or several selected rows, every single-message action is turned
                    // off, while both export items stay on.
                    mnuSend.setEnabled(false);
                    mnuReply.setEnabled(false);
                    mnuForward.setEnabled(false);
                    mnuCall.setEnabled(false);
                    mnuMoveToLocal.setEnabled(false);
                    mnuCopyToLocal.setEnabled(false);
                    mnuMoveAllToLocal.setEnabled(false);
                    mnuCopyAllToLocal.setEnabled(false);
                    mnuSaveNumber.setEnabled(false);
                    exportAllSms.setEnabled(true);
                    exportSelectSms.setEnabled(true);
                }
            }
            else  // > 5
            {
                // Above 5 with one row selected, reply, forward and all four local transfer items
                // are enabled.
                if (smsCon.boxTable.getSelectedRows().length == 1)
                {
                    mnuReply.setEnabled(true);
                    mnuForward.setEnabled(true);
                    mnuMoveToLocal.setEnabled(true);
                    mnuCopyToLocal.setEnabled(true);
                    mnuMoveAllToLocal.setEnabled(true);
                    mnuCopyAllToLocal.setEnabled(true);
                    exportSelectSms.setEnabled(true);
                    exportAllSms.setEnabled(true);
                }
                else
                {
                    // With zero or several rows, the single-message actions and save number go
                    // off, but the four local transfer items stay on.
                    mnuSend.setEnabled(false);
                    mnuReply.setEnabled(false);
                    mnuForward.setEnabled(false);
                    mnuCall.setEnabled(false);
                    mnuMoveToLocal.setEnabled(true);
                    mnuCopyToLocal.setEnabled(true);
                    mnuMoveAllToLocal.setEnabled(true);
                    mnuCopyAllToLocal.setEnabled(true);
                    exportSelectSms.setEnabled(true);
                    exportAllSms.setEnabled(true);
                    mnuSaveNumber.setEnabled(false);
                }
            }
            
            // Value 4 overrides the selection-based result above. Send, reply, forward, call and
            // the local transfer items all end up disabled whatever is selected; for example, with
            // one row selected the branch above left send untouched, and this block turns it off.
            if (Integer.parseInt(PublicConfig.simMenuListValue) == 4) // = 4
            {
                mnuSend.setEnabled(false);
                mnuReply.setEnabled(false);
                mnuForward.setEnabled(false);
                mnuCall.setEnabled(false);
                mnuMoveToLocal.setEnabled(false);
                mnuCopyToLocal.setEnabled(false);
                mnuMoveAllToLocal.setEnabled(false);
                mnuCopyAllToLocal.setEnabled(false);
                exportAllSms.setEnabled(true);
                exportSelectSms.setEnabled(true);
            }
            
            // With value 3 and exactly one row, reply and forward, which the branch above had
            // turned off, come back on, and send and call are enabled too. With any other
            // selection the switch-off is repeated, including save number.
            if (Integer.parseInt(PublicConfig.simMenuListValue) == 3) // = 3
            {
                if (smsCon.boxTable.getSelectedRows().length == 1)
                {
                    mnuSend.setEnabled(true);
                    mnuReply.setEnabled(true);
                    mnuForward.setEnabled(true);
                    mnuCall.setEnabled(true);
                }
                else
                {
                    mnuSend.setEnabled(false);
                    mnuReply.setEnabled(false);
                    mnuForward.setEnabled(false);
                    mnuCall.setEnabled(false);
                    mnuMoveToLocal.setEnabled(false);
                    mnuCopyToLocal.setEnabled(false);
                    mnuMoveAllToLocal.setEnabled(false);
                    mnuCopyAllToLocal.setEnabled(false);
                    mnuSaveNumber.setEnabled(false);
                    exportAllSms.setEnabled(true);
                    exportSelectSms.setEnabled(true);
                }
            }
            
            // Value 7 always goes through the above-5 branch, which may have enabled reply and
            // forward. This turns both off again, though the tree-node blocks that follow can turn
            // them back on.
            if (Integer.parseInt(PublicConfig.simMenuListValue) == 7)
            {
                mnuReply.setEnabled(false);
                mnuForward.setEnabled(false);
            }           
            
            // The selected tree node is found by comparing its name, ignoring case, with the
            // localized labels, so these checks follow the current language. When the name matches
            // none of the three labels, the states set above stand.
            if (SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb
                    .getOperation_3_Local()))
            {
                if (smsCon.boxTable.getSelectedRows().length == 1)
                {
                    // The table's selected index is used directly as the index into rowContent, so
                    // both must list messages in the same order. Element 7 of that row is read as
                    // treeNodeNum.
                    Vector rowsSms = smsCon.rowContent;
                    int i = smsCon.boxTable.getSelectedRow();

                    Vector eachrow = (Vector) rowsSms.get(i);
                    
                    for(int j =0 ; j < eachrow.size(); j++)
                    {
                        Tools.logToControl("err", "eachrow.get(7).toString()========8888888888888888=========="
                                + eachrow.get(j).toString());
                    }
                    
                    // A row with fewer than eight elements throws ArrayIndexOutOfBoundsException
                    // here, and a value that is not a decimal integer makes Integer.valueOf below
                    // throw NumberFormatException.
                    String treeNodeNum = eachrow.get(7).toString();
                    
                    Tools.logToControl("err",
                            "treeNodeNum==========treeNodeNum====00000000000000000000000===============" + treeNodeNum);
                    
                    if(Integer.valueOf(treeNodeNum).intValue() == 3)// 本地收件箱 
                    {
                        Tools.logToControl("out", "收件箱===========收件箱=================" + Integer.valueOf(treeNodeNum));
                        // Code 3 gets the fullest set: send, reply, forward, call and save number
                        // on, and local transfer off.
                        mnuSend.setEnabled(true);
                        mnuReply.setEnabled(true);
                        mnuForward.setEnabled(true);
                        mnuCall.setEnabled(true);
                        mnuMoveToLocal.setEnabled(false);
                        mnuCopyToLocal.setEnabled(false);
                        mnuMoveAllToLocal.setEnabled(false);
                        mnuCopyAllToLocal.setEnabled(false);
                        mnuSaveNumber.setEnabled(true);
                        exportAllSms.setEnabled(true);
                        exportSelectSms.setEnabled(true);
                    }
                    else if (Integer.valueOf(treeNodeNum).intValue() == 4)// 本地报告箱
                    {
                        Tools.logToControl("err", "/报告箱=============/报告箱================" + Integer.valueOf(treeNodeNum));
                        // Code 4 differs from 3 only in having send, reply and forward off; call
                        // and save number remain on.
                        mnuSend.setEnabled(false);
                        mnuReply.setEnabled(false);
                        mnuForward.setEnabled(false);
                        mnuCall.setEnabled(true);
                        mnuMoveToLocal.setEnabled(false);
                        mnuCopyToLocal.setEnabled(false);
                        mnuMoveAllToLocal.setEnabled(false);
                        mnuCopyAllToLocal.setEnabled(false);
                        mnuSaveNumber.setEnabled(true);
                        exportAllSms.setEnabled(true);
                        exportSelectSms.setEnabled(true);
                    }
                    else if(Integer.valueOf(treeNodeNum).intValue() == 2)
                    {
                        // Code 2 keeps send and call on but reply and forward off. Every other
                        // code gets exactly the same states in the final branch.
                        mnuSend.setEnabled(true);
                        mnuReply.setEnabled(false);
                        mnuForward.setEnabled(false);
                        mnuCall.setEnabled(true);
                        mnuMoveToLocal.setEnabled(false);
                        mnuCopyToLocal.setEnabled(false);
                        mnuMoveAllToLocal.setEnabled(false);
                        mnuCopyAllToLocal.setEnabled(false);
                        mnuSaveNumber.setEnabled(true);
                        exportAllSms.setEnabled(true);
                        exportSelectSms.setEnabled(true);
                    }
                    else{
                        Tools.logToControl("err", "发送，草稿，收藏，=============================");
                        mnuSend.setEnabled(true);
                        mnuReply.setEnabled(false);
                        mnuForward.setEnabled(false);
                        mnuCall.setEnabled(true);
                        mnuMoveToLocal.setEnabled(false);
                        mnuCopyToLocal.setEnabled(false);
                        mnuMoveAllToLocal.setEnabled(false);
                        mnuCopyAllToLocal.setEnabled(false);
                        mnuSaveNumber.setEnabled(true);
                        exportAllSms.setEnabled(true);
                        exportSelectSms.setEnabled(true);
                    }                    
                }
                else
                {
                    // With no row or several rows in this node, every single-message action and
                    // all four local transfer items go off; export stays on.
                    mnuSend.setEnabled(false);
                    mnuReply.setEnabled(false);
                    mnuForward.setEnabled(false);
                    mnuCall.setEnabled(false);
                    mnuMoveToLocal.setEnabled(false);
                    mnuCopyToLocal.setEnabled(false);
                    mnuMoveAllToLocal.setEnabled(false);
                    mnuCopyAllToLocal.setEnabled(false);
                    mnuSaveNumber.setEnabled(false);
                    exportAllSms.setEnabled(true);
                    exportSelectSms.setEnabled(true);
                }
            }
            else if (SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb
                    .getOperation_3_Deleted()))
            {
                // For the deleted node only these seven items are set. Copy-to-local,
                // copy-all-to-local and both export items keep whatever the blocks above chose,
                // and save number is turned on regardless of selection.
                mnuSend.setEnabled(false);
                mnuReply.setEnabled(false);
                mnuForward.setEnabled(false);
                mnuCall.setEnabled(false);
                mnuMoveToLocal.setEnabled(false);
                mnuMoveAllToLocal.setEnabled(false);
                mnuSaveNumber.setEnabled(true);
            }
            else if (SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb
                    .getOperation_3_Sim())
                    || SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb
                            .getOperation_3_Device()))// sim卡或手机
            {
                if (smsCon.boxTable.getSelectedRows().length == 1)
                {
                    Tools.logToControl("err", "发送，草稿，收藏，垃圾==" +
                    		            "============sim卡或设备选中一行===============");
                    Vector rowsSms = smsCon.rowContent;
                    int i = smsCon.boxTable.getSelectedRow();

                    Vector eachrow = (Vector) rowsSms.get(i);
                    String treeNodeNum = eachrow.get(7).toString();
                    
                    // Send is enabled for any single row here; reply and forward depend on element
                    // 7 of the row and are off only when it equals 7.
                    mnuSend.setEnabled(true);
                    
                    if(Integer.valueOf(treeNodeNum).intValue() == 7)
                    {
                        mnuReply.setEnabled(false);
                        mnuForward.setEnabled(false);
                    }
                    else
                    {
                        mnuReply.setEnabled(true);
                        mnuForward.setEnabled(true);
                    }
                    // Call, save number and all four local transfer items are on for a single row
                    // in the SIM or device node.
                    mnuCall.setEnabled(true);
                    mnuMoveToLocal.setEnabled(true);
                    mnuCopyToLocal.setEnabled(true);
                    mnuMoveAllToLocal.setEnabled(true);
                    mnuCopyAllToLocal.setEnabled(true);
                    mnuSaveNumber.setEnabled(true);
                    exportAllSms.setEnabled(true);
                    exportSelectSms.setEnabled(true);
                }
                else
                {
                    Tools.logToControl("err", "发送，草稿，收藏，垃圾==" +
                    		            "============sim卡或设备选中多行=====else==========");                    
                    // Besides the menu, this case also disables the panel's send, call, reply and
                    // forward buttons directly, and no branch of this method turns them back on.
                    // The local transfer items stay on for several rows.
                    smsCon.sendSmsButton.setEnabled(false);
                    smsCon.callSmsButton.setEnabled(false);
                    smsCon.replySmsButton.setEnabled(false);
                    smsCon.forwardSmsButton.setEnabled(false);                    
                    mnuSend.setEnabled(false);
                    mnuReply.setEnabled(false);
                    mnuForward.setEnabled(false);
                    mnuCall.setEnabled(false);
                    mnuMoveToLocal.setEnabled(true);
                    mnuCopyToLocal.setEnabled(true);
                    mnuMoveAllToLocal.setEnabled(true);
                    mnuCopyAllToLocal.setEnabled(true);
                    mnuSaveNumber.setEnabled(false);
                    exportAllSms.setEnabled(true);
                    exportSelectSms.setEnabled(true);
                }
            }
            
            // This check runs last in the connected branch. When checkContainStr returns false for
            // PinStatus and pinStateFlag, it overrides every tree-node and selection result: the
            // action and local transfer items go off, export stays on, and save number is left as
            // set above.
            if (MutiDeviceService.curServer != null
                    && !TextUtil.checkContainStr(PublicConfig.PinStatus,
                            SendSmsDialog.pinStateFlag))// pin未激活状态
            {
                mnuSend.setEnabled(false);
                mnuReply.setEnabled(false);
                mnuForward.setEnabled(false);
                mnuCall.setEnabled(false);
                mnuMoveToLocal.setEnabled(false);
                mnuCopyToLocal.setEnabled(false);
                mnuMoveAllToLocal.setEnabled(false);
                mnuCopyAllToLocal.setEnabled(false);
                exportAllSms.setEnabled(true);
                exportSelectSms.setEnabled(true);
            }
        }
        else
        {
            // When the device is locked, not connected or serviceFlag is false, send, reply,
            // forward and call are always turned off, and save number goes off only when the
            // selection is not exactly one row. The branches differ in the local transfer and
            // export items: above 5, other than "14", they are left unchanged; otherwise transfer
            // goes off and export on.
            if(Integer.parseInt(PublicConfig.simMenuListValue) > 5 && !"14".equalsIgnoreCase(PublicConfig.simMenuListValue))// >5
            {
                if (smsCon.boxTable.getSelectedRows().length == 1)
                {
                    mnuSend.setEnabled(false);
                    mnuReply.setEnabled(false);
                    mnuForward.setEnabled(false);
                    mnuCall.setEnabled(false);
                }
                else
                {
                    mnuSend.setEnabled(false);
                    mnuReply.setEnabled(false);
                    mnuForward.setEnabled(false);
                    mnuCall.setEnabled(false);
                    mnuSaveNumber.setEnabled(false);
                }                
            }
            else if(Integer.parseInt(PublicConfig.simMenuListValue) <= 5)// <=5
            {
                mnuMoveToLocal.setEnabled(false);
                mnuCopyToLocal.setEnabled(false);
                mnuMoveAllToLocal.setEnabled(false);
                mnuCopyAllToLocal.setEnabled(false);
                exportAllSms.setEnabled(true);
                exportSelectSms.setEnabled(true);
                
                if (smsCon.boxTable.getSelectedRows().length == 1)
                {
                    mnuSend.setEnabled(false);
                    mnuReply.setEnabled(false);
                    mnuForward.setEnabled(false);
                    mnuCall.setEnabled(false);
                }
                else
                {
                    mnuSend.setEnabled(false);
                    mnuReply.setEnabled(false);
                    mnuForward.setEnabled(false);
                    mnuCall.setEnabled(false);
                    mnuSaveNumber.setEnabled(false);
                } 
            }
            else
            {
                // Only "14" reaches this branch, since it parses above 5 but is excluded from the
                // first test; it gets the same states as the up-to-5 case.
                mnuMoveToLocal.setEnabled(false);
                mnuCopyToLocal.setEnabled(false);
                mnuMoveAllToLocal.setEnabled(false);
                mnuCopyAllToLocal.setEnabled(false);
                
                exportAllSms.setEnabled(true);
                exportSelectSms.setEnabled(true);
                if (smsCon.boxTable.getSelectedRows().length == 1)
                {
                    mnuSend.setEnabled(false);
                    mnuReply.setEnabled(false);
                    mnuForward.setEnabled(false);
                    mnuCall.setEnabled(false);
                }
                else
                {
                    mnuSend.setEnabled(false);
                    mnuReply.setEnabled(false);
                    mnuForward.setEnabled(false);
                    mnuCall.setEnabled(false);
                    mnuSaveNumber.setEnabled(false);
                }
            }            
        }

        // 判断设备具有哪些功能，是否禁用

        if (PublicConfig.simMenuListValue.equals("6")
                || PublicConfig.simMenuListValue.equals("7"))
        {
            // For values 6 and 7, the device items are enabled only when no server is connected or
            // the network type is neither WCDMA nor TD_SCDMA, and the SIM items are off in both
            // cases. Items that were never added to a submenu are still given a state.
            if (MutiDeviceService.curServer != null
                    && (CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
                            "WCDMA") || CommonMethodBySMS
                            .getProductNetType().equalsIgnoreCase("TD_SCDMA")))
            {
                device_Move_All.setEnabled(false);
                device_Copy_All.setEnabled(false);
                device_Move.setEnabled(false);
                device_Copy.setEnabled(false);
                sim_Uim_Move_All.setEnabled(false);
                sim_Uim_Copy_All.setEnabled(false);
                sim_Uim_Copy.setEnabled(false);
                sim_Uim_Move.setEnabled(false);
            }
            else
            {
                device_Move_All.setEnabled(true);
                device_Copy_All.setEnabled(true);
                device_Move.setEnabled(true);
                device_Copy.setEnabled(true);
                sim_Uim_Move_All.setEnabled(false);
                sim_Uim_Copy_All.setEnabled(false);
                sim_Uim_Copy.setEnabled(false);
                sim_Uim_Move.setEnabled(false);
            }
        }
        else if (PublicConfig.simMenuListValue.equals("8")
                || PublicConfig.simMenuListValue.equals("9"))
        {
            // For 8 and 9, only the SIM items can be on, and only with a connected server,
            // simNeedPIN set and a CDMA network. That combination also made the building step add
            // the device entries, which then appear disabled.
            if (MutiDeviceService.curServer != null
                    && (PublicConfig.simNeedPIN && CommonMethodBySMS
                            .getProductNetType().equalsIgnoreCase("CDMA")))
            {// 当前网络类型为CDMA
                device_Move_All.setEnabled(false);
                device_Copy_All.setEnabled(false);
                device_Move.setEnabled(false);
                device_Copy.setEnabled(false);
                sim_Uim_Move_All.setEnabled(true);
                sim_Uim_Copy_All.setEnabled(true);
                sim_Uim_Copy.setEnabled(true);
                sim_Uim_Move.setEnabled(true);
            }
            else
            {
                device_Move_All.setEnabled(false);
                device_Copy_All.setEnabled(false);
                device_Move.setEnabled(false);
                device_Copy.setEnabled(false);
                sim_Uim_Move_All.setEnabled(false);
                sim_Uim_Copy_All.setEnabled(false);
                sim_Uim_Copy.setEnabled(false);
                sim_Uim_Move.setEnabled(false);
            }
        }
        else if (PublicConfig.simMenuListValue.equals("3")
                || PublicConfig.simMenuListValue.equals("5"))
        {
            // For 3 and 5 with a connected server, CDMA without simNeedPIN enables only the device
            // items, and WCDMA or TD_SCDMA only the SIM items. Anything else, including CDMA with
            // simNeedPIN set, enables all eight. Without a server, all eight go off.
            if (MutiDeviceService.curServer != null)
            {
                if (!PublicConfig.simNeedPIN && CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
                        "CDMA"))
                {// 当前网络类型为CDMA
                    device_Move_All.setEnabled(true);
                    device_Copy_All.setEnabled(true);
                    device_Move.setEnabled(true);
                    device_Copy.setEnabled(true);
                    sim_Uim_Move_All.setEnabled(false);
                    sim_Uim_Copy_All.setEnabled(false);
                    sim_Uim_Copy.setEnabled(false);
                    sim_Uim_Move.setEnabled(false);
                }
                else if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
                        "WCDMA"))
                {// 当前网络类型为WCDMA
                    device_Move_All.setEnabled(false);
                    device_Copy_All.setEnabled(false);
                    device_Move.setEnabled(false);
                    device_Copy.setEnabled(false);
                    sim_Uim_Move_All.setEnabled(true);
                    sim_Uim_Copy_All.setEnabled(true);
                    sim_Uim_Copy.setEnabled(true);
                    sim_Uim_Move.setEnabled(true);
                }
                else if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
                        "TD_SCDMA"))
                {// 当前网络类型为TD_SCDMA
                    device_Move_All.setEnabled(false);
                    device_Copy_All.setEnabled(false);
                    device_Move.setEnabled(false);
                    device_Copy.setEnabled(false);
                    sim_Uim_Move_All.setEnabled(true);
                    sim_Uim_Copy_All.setEnabled(true);
                    sim_Uim_Copy.setEnabled(true);
                    sim_Uim_Move.setEnabled(true);
                }
                else
                {
                    device_Move_All.setEnabled(true);
                    device_Copy_All.setEnabled(true);
                    device_Move.setEnabled(true);
                    device_Copy.setEnabled(true);
                    sim_Uim_Move_All.setEnabled(true);
                    sim_Uim_Copy_All.setEnabled(true);
                    sim_Uim_Copy.setEnabled(true);
                    sim_Uim_Move.setEnabled(true);
                }
            }
            else
            {
                device_Move_All.setEnabled(false);
                device_Copy_All.setEnabled(false);
                device_Move.setEnabled(false);
                device_Copy.setEnabled(false);
                sim_Uim_Move_All.setEnabled(false);
                sim_Uim_Copy_All.setEnabled(false);
                sim_Uim_Copy.setEnabled(false);
                sim_Uim_Move.setEnabled(false);
            }
        }
        else
        {
            // Any other value, including "4" and "14", disables all eight device and SIM items;
            // these comparisons use String.equals, so the text must match exactly.
            device_Move_All.setEnabled(false);
            device_Copy_All.setEnabled(false);
            device_Move.setEnabled(false);
            device_Copy.setEnabled(false);
            sim_Uim_Move_All.setEnabled(false);
            sim_Uim_Copy_All.setEnabled(false);
            sim_Uim_Copy.setEnabled(false);
            sim_Uim_Move.setEnabled(false);
        }

        // Each item gets its command, built on the same panel, through setCommand, plus its own
        // new ActionExecutant listener. This wiring comes after the enable rules and does not read
        // them.
        mnuCreate.setCommand(new CreateSms(smsCon));
        mnuCreate.addActionListener(new ActionExecutant());

        mnuEdit.setCommand(new EditSms(smsCon));
        mnuEdit.addActionListener(new ActionExecutant());

        mnuSend.setCommand(new SendSms(smsCon));
        mnuSend.addActionListener(new ActionExecutant());

        mnuReply.setCommand(new BackSms(smsCon));
        mnuReply.addActionListener(new ActionExecutant());

        mnuForward.setCommand(new TransmitSms(smsCon));
        mnuForward.addActionListener(new ActionExecutant());

        mnuCall.setCommand(new CallSms(smsCon));
        mnuCall.addActionListener(new ActionExecutant());

        mnuSaveNumber.setCommand(new SavePhone(smsCon));
        mnuSaveNumber.addActionListener(new ActionExecutant());

        mnuDelete.setCommand(new BatchDeleteSms(smsCon));
        mnuDelete.addActionListener(new ActionExecutant());

        mnuDeleteAll.setCommand(new DeleteAllSms(smsCon));
        mnuDeleteAll.addActionListener(new ActionExecutant());

        // Search is the only item without a command; it gets a SearchActionListener built on the
        // panel instead.
        mnuSearch.addActionListener(new SearchActionListener(smsCon));

        // The four local items inside the submenus use the SimToLocal command classes.
        mnuMoveToLocal.setCommand(new MoveSelectSimToLocal(smsCon));
        mnuMoveToLocal.addActionListener(new ActionExecutant());

        mnuCopyToLocal.setCommand(new CopySelectSimToLocal(smsCon));
        mnuCopyToLocal.addActionListener(new ActionExecutant());

        mnuMoveAllToLocal.setCommand(new MoveAllSimToLocal(smsCon));
        mnuMoveAllToLocal.addActionListener(new ActionExecutant());

        mnuCopyAllToLocal.setCommand(new CopyAllSimToLocal(smsCon));
        mnuCopyAllToLocal.addActionListener(new ActionExecutant());

        // In the submenus, the device items use the plain copy and move commands and the SIM items
        // the ToSim variants; single-message items use the Selected commands, and the All items
        // use the All commands.
        device_Copy.setCommand(new CopySelectedSms(smsCon));
        device_Copy.addActionListener(new ActionExecutant());

        sim_Uim_Copy.setCommand(new CopySelectedSmsToSim(smsCon));
        sim_Uim_Copy.addActionListener(new ActionExecutant());

        sim_Uim_Move.setCommand(new MoveSelectedSmsToSim(smsCon));
        sim_Uim_Move.addActionListener(new ActionExecutant());

        device_Move.setCommand(new MoveSelectedSms(smsCon));
        device_Move.addActionListener(new ActionExecutant());

        device_Copy_All.setCommand(new CopyAllTo(smsCon));
        device_Copy_All.addActionListener(new ActionExecutant());

        sim_Uim_Copy_All.setCommand(new CopyAllToSim(smsCon));
        sim_Uim_Copy_All.addActionListener(new ActionExecutant());

        device_Move_All.setCommand(new MoveAllTo(smsCon));
        device_Move_All.addActionListener(new ActionExecutant());

        sim_Uim_Move_All.setCommand(new MoveAllToSim(smsCon));
        sim_Uim_Move_All.addActionListener(new ActionExecutant());

        // The export items get their commands even when SMSHelper kept them out of the popup.
        exportAllSms.setCommand(new ExportAllSms(smsCon));
        exportAllSms.addActionListener(new ActionExecutant());

        exportSelectSms.setCommand(new ExportSelectSms(smsCon));
        exportSelectSms.addActionListener(new ActionExecutant());
        
        // The same popup field is returned on every call, so all callers on this instance share
        // one component.
        return mnuDisplay;
    }
}
