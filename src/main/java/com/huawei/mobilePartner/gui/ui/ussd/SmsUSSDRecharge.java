/*
 * Builds a recharge or balance-query panel from five layout entries, and sends the configured
 * command over USSD or SMS when its button is pressed. The constructor reads the language bean and
 * sets the background, then init parses each entry's size, insets and visibility, fills the texts
 * from CustomizeInit.languageMap and lays the controls out in a GridBagLayout. Whether the input
 * field is shown decides where the button sits and which worker runs: RechargeSMS sends the typed
 * value with the command, and QueryBalanceThread sends the command alone. Both workers share the
 * panel's type, number and command fields, write the waiting, failure or reply text to
 * returnResult, and lock the tree panel while a request runs.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.data.comm.service.UssdService;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.ussd.smsussd.ItemControlBean;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Swing panel whose controls and command come from the ItemControlBean list given to the
 * constructor. The list must hold at least five entries, read in a fixed order: title, info text,
 * input field, button, result label.
 */
public class SmsUSSDRecharge extends RTLJPanel
{

    private static final long serialVersionUID = 1L;

    private JLabel label = new RTLJLabel();

    private JLabel infoLbl = new RTLJLabel();

    /**
     * Created in init and not here, because its maximum and minimum lengths come from the third
     * layout entry.
     */
    private AufladnummerField textField;

    private CommandButton qixindaozhangBtn = new CommandButton();

    /**
     * Shows the waiting text, the failure text for two seconds, or the html-wrapped reply from a
     * worker.
     */
    private JLabel returnResult = new RTLJLabel();
    
    /**
     * Defaults only; init overwrites both from the third entry, and minLength becomes 0 when that
     * field is hidden.
     */
    private int maxLength = 20;
    
    private int minLength = 2;

    private LanguageBean lb = null;
    
    /**
     * Transport taken from the button entry's type and compared without case against "USSD" and
     * "SMS"; with any other value the workers send nothing.
     */
    private String sms_ussd ="USSD";
    
    private String telNumber ="";
    
    /**
     * Command text from the button entry, trimmed; for SMS recharges it may hold the placeholder
     * "%s;", which is replaced with the typed value.
     */
    private String rechargeCommand = "";
    
    /**
     * True when the input field is visible, which sends a button press to RechargeSMS instead of
     * QueryBalanceThread.
     */
    private boolean smsSend = false;
   
    /**
     * Static flag shared by every instance; the workers set it to 1 just before handing an SMS to
     * SmsCommService and never reset it here.
     */
    public static int send_sms_charge = 0;
    
    /**
     * Grid column and row for the button's final placement, chosen at the end of init.
     */
    private int xType = 0;
    private int yType = 0;

    /**
     * The order matters: setResoure colours the panel before init, and init copies that background
     * onto the filler panel.
     */
    public SmsUSSDRecharge(List<ItemControlBean> listItem)
    {
        lb = CustomizeInit.getLanguageBean();
        setResoure();
        init(listItem);
    }
    
    /**
     * Reapplies the button styling after each change of enabled state, as the other enable paths
     * in this class do through GetButtonBackground.
     */
    public void setActiveBtn(boolean isEnable) {
    	qixindaozhangBtn.setEnabled(isEnable);
    	GetButtonBackground.setButtonBackground(qixindaozhangBtn);
    }


    private void setResoure()
    {
    	
    	this.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        returnResult.setText("");
        GetButtonBackground.setButtonBackground(qixindaozhangBtn);

    }

    /**
     * Each entry's width, height, posx and posy go through Integer.parseInt, so a non-numeric
     * value throws NumberFormatException. A language-map key with no entry throws
     * NullPointerException at toString.
     */
    private void init(List<ItemControlBean> listItem)
    {
        ItemControlBean itemBean = null;
        // 遍历基本信息。
        // 标题。
        itemBean = listItem.get(0);
        int labelWidth = Integer.parseInt(itemBean.getWidth());
        int labelHeight = Integer.parseInt(itemBean.getHeight());
        int labelPosx = Integer.parseInt(itemBean.getPosx());
        int labelPosy = Integer.parseInt(itemBean.getPosy());
        // Boolean.parseBoolean yields true only for "true" in any case, so a missing or misspelt
        // flag hides the control.
        boolean labelTrue = Boolean.parseBoolean(itemBean.getVisible());

        label.setText(CustomizeInit.languageMap.get(itemBean.getId())
                .toString());

        if (labelTrue)
        {
            label.setVisible(true);
        }else{
        	label.setVisible(false);
        }

        // 第二个console
        itemBean = listItem.get(1);
        int infoLblWidth = Integer.parseInt(itemBean.getWidth());
        int infoLblHeight = Integer.parseInt(itemBean.getHeight());
        int infoLblPosx = Integer.parseInt(itemBean.getPosx());
        int infoLblPosy = Integer.parseInt(itemBean.getPosy());
        boolean infoLblTrue = Boolean.parseBoolean(itemBean.getVisible());

        // The html wrapper lets the label wrap long text across several lines.
        infoLbl.setText("<html>"
                + CustomizeInit.languageMap.get(itemBean.getId()).toString()
                + "</html>");

        if (infoLblTrue)
        {
            infoLbl.setVisible(true);
        }else{
        	infoLbl.setVisible(false);
        }

        itemBean = listItem.get(2);
        int textFieldWidth = Integer.parseInt(itemBean.getWidth());
        int textFieldHeight = Integer.parseInt(itemBean.getHeight());
        int textFieldPosx = Integer.parseInt(itemBean.getPosx());
        int textFieldPosy = Integer.parseInt(itemBean.getPosy());
        boolean textFieldTrue = Boolean.parseBoolean(itemBean.getVisible());
        
        // Length limits are read only from the input-field entry; no other entry's length is used.
        maxLength = Integer.parseInt(itemBean.getLength());
        minLength = Integer.parseInt(itemBean.getMinlenth());
        if(!textFieldTrue){
        	minLength = 0;
        }
        // Built after the visibility check, so a hidden field is given a minimum length of 0.
        textField = new AufladnummerField(maxLength, this,minLength);
        if (textFieldTrue)
        {
        	smsSend = true;
            textField.setVisible(true);
        }
        //输入框不显示时
        else{
        	textField.setVisible(false);
        	// With no field there is nothing to check, so the button starts enabled and a press
        	// runs the balance query.
        	qixindaozhangBtn.setEnabled(true);
        	smsSend = false;
        }

        // 按钮
        itemBean = listItem.get(3);
        int qixindaozhangWidth = Integer.parseInt(itemBean.getWidth());
        int qixindaozhangHeight = Integer.parseInt(itemBean.getHeight());
        int qixindaozhangPosx = Integer.parseInt(itemBean.getPosx());
        int qixindaozhangPosy = Integer.parseInt(itemBean.getPosy());
        boolean qixindaozhangTrue = Boolean.parseBoolean(itemBean.getVisible());
        // Type and command are trimmed, so surrounding spaces in the config do not break the
        // "USSD"/"SMS" match or the command text; the number is used exactly as given.
        sms_ussd = itemBean.getType().trim();
        telNumber = itemBean.getNumber();
        rechargeCommand = itemBean.getCommand().trim();
        qixindaozhangBtn.setFont(Tools.setFont());
        qixindaozhangBtn.setText(CustomizeInit.languageMap.get(
                itemBean.getId()).toString());

        itemBean = listItem.get(4);
        int returnResultWidth = Integer.parseInt(itemBean.getWidth());
        int returnResultHeight = Integer.parseInt(itemBean.getHeight());
        int returnResultPosx = Integer.parseInt(itemBean.getPosx());
        int returnResultPosy = Integer.parseInt(itemBean.getPosy());
        boolean returnResultTrue = Boolean.parseBoolean(itemBean.getVisible());
        
        if (returnResultTrue)
        {
            returnResult.setVisible(true);
        }else{
        	returnResult.setVisible(false);
        }

        // 设置控件大小。
        label.setMinimumSize(new java.awt.Dimension(labelWidth, labelHeight));
        label.setPreferredSize(new java.awt.Dimension(labelWidth, labelHeight));
        label.setMaximumSize(new java.awt.Dimension(labelWidth, labelHeight));
        infoLbl.setMinimumSize(new java.awt.Dimension(infoLblWidth,
                infoLblHeight));
        infoLbl.setPreferredSize(new java.awt.Dimension(infoLblWidth,
                infoLblHeight));
        infoLbl.setMaximumSize(new java.awt.Dimension(infoLblWidth,
                infoLblHeight));
        textField.setMinimumSize(new java.awt.Dimension(textFieldWidth,
                textFieldHeight));
        textField.setPreferredSize(new java.awt.Dimension(textFieldWidth,
                textFieldHeight));
        textField.setMaximumSize(new java.awt.Dimension(textFieldWidth,
                textFieldHeight));
        // Every insert or removal in the field is reported to AufladnummerDocumentListener.
        textField.getDocument().addDocumentListener(new AufladnummerDocumentListener(textField));
        // When the field is shown, the button stays disabled until something enables it again, for
        // example through setActiveBtn; when the field is hidden, the button is enabled at once.
        if (textFieldTrue)
            qixindaozhangBtn.setEnabled(false);
        else
            qixindaozhangBtn.setEnabled(true);
        qixindaozhangBtn.setMinimumSize(new java.awt.Dimension(qixindaozhangWidth,
                qixindaozhangHeight));
        qixindaozhangBtn.setPreferredSize(new java.awt.Dimension(qixindaozhangWidth,
                qixindaozhangHeight));
        qixindaozhangBtn.setMaximumSize(new java.awt.Dimension(qixindaozhangWidth,
                qixindaozhangHeight));
        returnResult.setMinimumSize(new java.awt.Dimension(returnResultWidth,
                returnResultHeight));
        returnResult.setPreferredSize(new java.awt.Dimension(returnResultWidth,
                returnResultHeight));
        returnResult.setMaximumSize(new java.awt.Dimension(returnResultWidth,
                returnResultHeight));
        
        
        if(qixindaozhangBtn != null){
        	// Mirrors the 200-pixel side inset for right-to-left layouts. This placement does not
        	// last: Container.add moves a component that is already present, so the later add with
        	// xType and yType sets the button's final cell.
        	if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
        		this.add(qixindaozhangBtn, 
        	                 new GridBagConstraints(0, 3, 1,
        	                        1, 0.0, 0.0, GridBagConstraints.CENTER,
        	                        GridBagConstraints.HORIZONTAL, new Insets(120, 200, 0, 0), 0, 0));
        	} else {
        		this.add(qixindaozhangBtn, 
        	                new GridBagConstraints(0, 3, 1,
        	                        1, 0.0, 0.0, GridBagConstraints.CENTER,
        	                        GridBagConstraints.HORIZONTAL, new Insets(120, 0, 0, 200), 0, 0));
        	}					
        }

        // Disables the button first so that a second click cannot start another worker while one
        // runs; each worker enables it again when it ends.
        qixindaozhangBtn.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
              qixindaozhangBtn.setEnabled(false);
              if(smsSend){
                  new RechargeSMS().start();
              }
              else{
                  new QueryBalanceThread().start();             
              }
          }
        });
        
        JPanel panel = new JPanel();

        // GridBagConstraints take Insets(top, left, bottom, right), so each entry's posx becomes
        // the bottom inset and posy the right inset, not a position.
        setLayout(new GridBagLayout());
        add(label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(10, 0, labelPosx, labelPosy), 0, 0));

        add(infoLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, infoLblPosx, infoLblPosy), 0, 0));

       
        add(textField, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, textFieldPosx, textFieldPosy), 0, 0));
        
        add(returnResult, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
        		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 0, returnResultPosx, returnResultPosy), 0, 0));

        // Empty filler in row 4 with weighty 1.0 takes all spare height, which keeps the controls
        // packed toward the top.
        add(panel, new GridBagConstraints(0, 4, 1, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
      //button position depends on whether the input field is shown
        if(smsSend){
           // Example: with the field shown, the button goes to column 1, row 2, beside the field;
           // without it, the button goes to column 0, row 6, below the filler.
           yType = 2;
           xType = 1;
        }else{
           yType = 6;
           xType = 0;
        }
        add(qixindaozhangBtn, new GridBagConstraints(xType, yType, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(0, 10, qixindaozhangPosx, qixindaozhangPosy), 0, 0));

        // Fixed preferred size, set regardless of the per-entry sizes above.
        setPreferredSize(new java.awt.Dimension(300, 260));
        panel.setBackground(this.getBackground());
    }

    /**
     * Worker for the case with no input: sends the configured command alone and shows the reply.
     * It acts only when a device is connected (MutiDeviceService.curServer is non-null) and the
     * product network type is WCDMA.
     */
    class QueryBalanceThread extends Thread
    {
        public void run()
        {
            UssdManage ussdManage = new UssdManage();
            if(MutiDeviceService.curServer != null){
            if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("WCDMA")){          	
            	// The tree is disabled so that no other panel can be chosen while the request is
            	// pending; it is enabled again once either branch finishes.
            	SmsUSSDTreePanel.tree.setEnabled(false);
            	returnResult.setText(lb.getUSSD_CODE_WAITTING());
            	//校验是ussd还是sms方式
            	if("USSD".equalsIgnoreCase(sms_ussd)){
                 qixindaozhangBtn.setEnabled(false);
                 // The command is registered in UssdService.ussdCommands under a fixed key, and
                 // sendUssdRequest is then called with that key and no parameter.
                 UssdService.ussdCommands.put("SMS_BANLANCE_COMMAND",rechargeCommand);
                 String balanceResult = ussdManage.sendUssdRequest("SMS_BANLANCE_COMMAND",null);
                 // Both "failed" and the empty string count as failure; the failure text shows for
                 // two seconds, then the label is cleared.
                 if ("failed".equals(balanceResult) || "".equals(balanceResult))
                 {
                     returnResult.setText(lb.getUSSD_CODE_FAILED());
                     try
                     {
                        Thread.sleep(2000);
                        returnResult.setText("");
                     }
                     catch (InterruptedException e)
                     {
                         e.printStackTrace();
                     }
                 }
                 else
                 {
                     // Any other reply is shown as it is, inside html so that it wraps.
                     returnResult.setText("<html>" + balanceResult + "</html>");
                 }
                qixindaozhangBtn.setEnabled(true);
            	}
            	else if("SMS".equalsIgnoreCase(sms_ussd)){
            		qixindaozhangBtn.setEnabled(false);
            		returnResult.setText(lb.getUSSD_CODE_WAITTING());
            		send_sms_charge = 1;
            		SmsParametersBean smsBean = new  SmsParametersBean();
            		smsBean.setMobileNumber(telNumber);
            		smsBean.setSmsContent(rechargeCommand);
            		// The configured command itself is the SMS body, sent to the configured
            		// number; on success the waiting text is simply cleared.
            		boolean smsResult = SmsCommService.getInstance().sendMessage(smsBean);
            		if(smsResult){
            		   returnResult.setText("");
            		}else{
            		   returnResult.setText(lb.getUSSD_CODE_FAILED());
          				try {
								Thread.sleep(2000);
							    returnResult.setText("");
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
            		}
            		qixindaozhangBtn.setEnabled(true);
            	}
              SmsUSSDTreePanel.tree.setEnabled(true);
            }
          }
          // Runs on every path, including no device or a non-WCDMA network, so the button disabled
          // by the click always comes back.
          qixindaozhangBtn.setEnabled(true);
        }
    }
    
    /**
     * Worker for the case with input: follows the same checks and flow as QueryBalanceThread, but
     * also locks the input field and puts the typed value into the request.
     */
    class RechargeSMS extends Thread{
        /**
         * Each thread instance gets its own UssdManage, created when the button is pressed.
         */
        UssdManage ussdManage = new UssdManage();
        
        public void run(){
            if(MutiDeviceService.curServer != null){
              if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("WCDMA")){
                  // The field is made read-only so that the value being sent cannot change during
                  // the request; it is unlocked together with the tree after either branch.
                  textField.setEditable(false);
                  SmsUSSDTreePanel.tree.setEnabled(false);
            //校验是ussd还是sms方式
                  if("USSD".equalsIgnoreCase(sms_ussd)){
            	  returnResult.setText(lb.getUSSD_CODE_WAITTING());
                  qixindaozhangBtn.setEnabled(false);
                  UssdService.ussdCommands.put("SMS_RECHARGE_COMMAND",rechargeCommand);
                  // Unlike the balance query, this passes the typed text as the request parameter
                  // for SMS_RECHARGE_COMMAND.
                  String balanceResult = ussdManage.sendUssdRequest("SMS_RECHARGE_COMMAND",textField.getText());
                  if ("failed".equals(balanceResult) || "".equals(balanceResult))
                  {
                      returnResult.setText(lb.getUSSD_CODE_FAILED());
                      try
                      {
                         Thread.sleep(2000);
                         returnResult.setText("");
                      }
                      catch (InterruptedException e)
                      {
                          e.printStackTrace();
                      }
                  }
                  else
                  {
                      returnResult.setText("<html>" + balanceResult + "</html>");
                  }
                  qixindaozhangBtn.setEnabled(true);
                  }
                  else if("SMS".equalsIgnoreCase(sms_ussd)){
                	  qixindaozhangBtn.setEnabled(false);
                      returnResult.setText(lb.getUSSD_CODE_WAITTING());
                		send_sms_charge = 1;
                		SmsParametersBean smsBean = new  SmsParametersBean();
                		String smsContent = rechargeCommand;
                		// Example: the command "RCH %s;" with input "1234" gives the body "RCH
                		// 1234". String.replace changes every occurrence, and a command without
                		// "%s;" is sent unchanged, leaving the input out.
                		smsContent = smsContent.replace("%s;",textField.getText());
                		smsBean.setMobileNumber(telNumber);
                		smsBean.setSmsContent(smsContent);
                		boolean smsResult = SmsCommService.getInstance().sendMessage(smsBean);
                		if(smsResult){
                		   returnResult.setText("");
                		}else{
                		   returnResult.setText(lb.getUSSD_CODE_FAILED());
              				try {
    								sleep(2000);
    							    returnResult.setText("");
    						} catch (InterruptedException e) {
    							e.printStackTrace();
    						}
                		}
                		qixindaozhangBtn.setEnabled(true);
                	}
                  textField.setEditable(true);
                  SmsUSSDTreePanel.tree.setEnabled(true);
                    
              }
            }
            // Enables the button even when no device is connected or the network is not WCDMA; in
            // those cases the field and tree were never locked.
            qixindaozhangBtn.setEnabled(true);
        }
    }
}
