/*
 * Saves the contact typed into a save-phone panel locally, then refreshes the SMS table and the
 * phone-book tree. execute copies each text field into a map, rejects an e-mail lacking '@', asks
 * for confirmation when the mobile number is already stored, and passes the map to
 * SavePhoneToLocalServer. The dialog closes only after a save attempt, so a rejected e-mail or a
 * declined confirmation leaves it open for editing.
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

import javax.swing.JOptionPane;

public class SavePhoneContent implements ICommand{
    private SavePhonePanel savePhonePanel=null;
    private SavePhoneDialog dialog = null;
    /**
     * Language bundle supplying the localized warning texts that execute shows.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    String path = "";
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    public SavePhoneContent(SavePhonePanel savePhonePanel,SavePhoneDialog dialog){
    	XMLTool.setImportExport(true);
    	new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
    	  this.savePhonePanel=savePhonePanel;
      	  this.dialog=dialog;
    }
    public void execute(){
          // Every field passes through Tools.checkNull before it is stored, and group is always an
          // empty string; the same map serves both the existence check and the save.
          HashMap map = new HashMap();
          map.put("name",Tools.checkNull(savePhonePanel.nameText.getText()));
          map.put("mobileNumber",Tools.checkNull(savePhonePanel.mobileText.getText()));
          map.put("officeNumber",Tools.checkNull(savePhonePanel.officeText.getText()));
          map.put("homeNumber",Tools.checkNull(savePhonePanel.homeText.getText()));
          map.put("emailAddress",Tools.checkNull(savePhonePanel.emaileText.getText()));
          map.put("remark",Tools.checkNull(savePhonePanel.remarksText.getText()));
          map.put("group", "");
          
          // A blank address is accepted, because the '@' test runs only on non-empty input.
          if(!Tools.isEmpty(savePhonePanel.emaileText.getText()))
          {
           if(savePhonePanel.emaileText.getText().indexOf("@")<0)
           {
            PinPrompt.showConfirmDialog(dialog,lb.getPrompt_error_email(),"",JOptionPane.WARNING_MESSAGE);
            return;
           }
          }
          
          boolean flag = false;
          // The starting value 5 marks that no duplicate prompt was shown; saving proceeds on 5 or
          // on a prompt answer of 0, and any other answer ends execute without saving or closing
          // the dialog.
          int i = 5;
          // The existence lookup is skipped when the mobile number is blank after trimming, so an
          // entry without a mobile number is saved with no confirmation.
          if(!Tools.isEmpty(savePhonePanel.mobileText.getText().trim()))
          {
           flag = SavePhoneToLocalServer.TelIsExist(map);
           if(flag)
           {
     	      // 号码已存在，确认是否继续保存
     	       i = JUTPSOptionDialog.showConfirmDialog(dialog, lb.getPrompt_exists_phone(), "", JOptionPane.WARNING_MESSAGE);
           }
          }
          if(i==0||i==5){
          boolean returnflag = true;
          try
          {
    	  returnflag = SavePhoneToLocalServer.savePhone(map);
    	  if(returnflag)
    	  {
    	     Tools.flashSmsTableContent();
    		 AppFrame.getAppFrameInit();
    		 PhoneBookPanel phoneBookPanel = PhoneBookPanel.getPhoneBookPanel();
    		 TeleManageLocal teleManageLocal = new TeleManageLocal();
    		 phoneBookPanel.isChangeCall = true;
    		 // The refresh targets the remembered tree path unless it is missing or prints as
    		 // "[null]", in which case it falls back to AppFrame.localPath.
    		 if(AppFrame.telBoolDefaultTreePath != null && !"[null]".equalsIgnoreCase(AppFrame.telBoolDefaultTreePath.toString()))
    		 {
    			 System.err.println("phoneBookPanel.isChangeCall==111111");
    			 teleManageLocal.freshLocalTree(phoneBookPanel,AppFrame.telBoolDefaultTreePath,phoneBookPanel.tree);
    		 }
    		 else
    		 {
    			 System.err.println("phoneBookPanel.isChangeCall==0000");
    			 teleManageLocal.freshLocalTree(phoneBookPanel,AppFrame.localPath,phoneBookPanel.tree);
    		 }
    	  }
	  }
          catch (Exception e)
          {
        	  // Failures in saving or refreshing are printed and reported as false.
        	  e.printStackTrace();
        	  returnflag = false;;
          }
          dialog.dispose();
          Tools.logToControl("out", "==========execute=====returnflag=="+returnflag);
        }
       }
    }
