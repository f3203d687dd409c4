/*
 * Saves the contact entered in the save-number dialog to the local phone book. The panel's text
 * fields are collected into a map keyed by field name. The save is refused if the email is
 * malformed, and the user is asked to confirm if the mobile number already exists. After a
 * successful save, the SMS table is refreshed and the phone book tree is reloaded. The dialog is
 * closed whenever the save is attempted, whether it succeeds or fails.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.SavePhoneToLocalServer;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.smsui.SavePhoneDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SavePhonePanel;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.util.HashMap;

/**
 * 将保存号码对话框中的内容保存到本地通讯录
 */
public class SavePhoneContent implements ICommand {
    private SavePhonePanel savePhonePanel = null;
    private SavePhoneDialog dialog = null;
    LanguageBean lb = CustomizeInit.getLanguageBean();
    String path = "";
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * 此函数的作用：构造函数
     */
    public SavePhoneContent(SavePhonePanel savePhonePanel, SavePhoneDialog dialog) {
        // The image directory path is built the same way as in SavePhone.
        XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        this.savePhonePanel = savePhonePanel;
        this.dialog = dialog;
    }

    /**
     * 执行命令
     */
    public void execute() {
        // The map keys are what SavePhoneToLocalServer receives; the group is always saved empty.
        HashMap map = new HashMap();
        map.put("name", Tools.checkNull(savePhonePanel.nameText.getText()));
        map.put("mobileNumber", Tools.checkNull(savePhonePanel.mobileText.getText()));
        map.put("officeNumber", Tools.checkNull(savePhonePanel.officeText.getText()));
        map.put("homeNumber", Tools.checkNull(savePhonePanel.homeText.getText()));
        map.put("emailAddress", Tools.checkNull(savePhonePanel.emaileText.getText()));
        map.put("remark", Tools.checkNull(savePhonePanel.remarksText.getText()));
        map.put("group", "");
        if (!Tools.isEmpty(savePhonePanel.emaileText.getText())){
            if(savePhonePanel.emaileText.getText().length() >0){
                String regex = "[\\w+-]+([.][\\w+-]+)*@[\\w-]+([.][\\w-]+)+";
                if(!savePhonePanel.emaileText.getText().matches(regex)){
                    // An invalid email shows a prompt and returns with the dialog still open so it
                    // can be corrected.
                    PinPrompt.showConfirmDialog(dialog, lb.getPrompt_error_email(), "", 2);
                    return;
                }
            }
        }
        boolean flag = false;
        // The value 5 marks that no duplicate prompt was shown; the save goes ahead for 5 or for
        // 0, meaning the user confirmed.
        int i = 5;
        // The duplicate lookup runs only when a mobile number was entered.
        if (!Tools.isEmpty(savePhonePanel.mobileText.getText().trim())) {
            flag = SavePhoneToLocalServer.TelIsExist(map);
            if (flag) {
                i = JUTPSOptionDialog.showConfirmDialog(dialog,
                        lb.getPrompt_exists_phone(), "",
                        2);
            }
        }
        if (i != 0
                && i != 5) {
            return;
        }
        boolean returnflag = true;
        try {
			// The SMS table and phone book are refreshed only when the save reports success.
			returnflag = SavePhoneToLocalServer.savePhone(map);
			if(returnflag){
				Tools.flashSmsTableContent();
				//刷新tree
				AppFrame.getAppFrameInit();
		    	PhoneBookPanel phoneBook = PhoneBookPanel.getPhoneBookPanel();
		    	TeleManageLocal teleManageLocal = new TeleManageLocal();
		    	// The flag is set on the phone book panel before its tree is rebuilt.
		    	phoneBook.isChangeCall   = true;
		    	// The tree is reloaded at the stored default path unless that path is null or
		    	// prints as "[null]"; in that case AppFrame.localPath is used.
		    	if(AppFrame.telBoolDefaultTreePath!=null && 
		    			!"[null]".equalsIgnoreCase(AppFrame.telBoolDefaultTreePath.toString())){
		    		System.err.println("phoneBookPanel.isChangeCall==111111");
			       	teleManageLocal.freshLocalTree(phoneBook,AppFrame.telBoolDefaultTreePath,phoneBook.tree);
		    	} 
		    	else{
		    		System.err.println("phoneBookPanel.isChangeCall==0000");
			       	teleManageLocal.freshLocalTree(phoneBook,AppFrame.localPath,phoneBook.tree);
		       	}
		    	
		    	
			} 
		}catch (Exception ex) {
			ex.printStackTrace();
			// A failure during the save or the refresh is logged as a false result.
			returnflag = false;
		}
        // Reached after any attempted save, so the dialog closes even when the save fails.
        dialog.dispose();
        Tools.logToControl("out","==========execute=====returnflag=="+returnflag);

    }
}
