/*
 * Modal Swing dialog for writing a text message, with a recipient field, a content area with a
 * character and segment counter, and Send, Save and Close buttons that run command objects. Each
 * constructor builds the components, prefills the fields according to the global mode values in
 * PublicConfig (simSendType and simMenuListValue), and then calls setVisible(true), which blocks
 * until the dialog is disposed. Every edit runs valueChange, which compares the fields with a
 * snapshot taken after prefill to decide Save, and checks device, PIN and lock state to decide
 * Send. setcountjLabelText recomputes the segment count and resets the shared progress bar. The
 * recipient field, counter, Send and Save buttons are static, so each new dialog overwrites the
 * references left by the previous one.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.smsmenu.editsmsmenu.EditSmsContent;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SendSmsContent;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The controls declared public static can be reached through the class itself, without an
 * instance; the build methods below reassign them every time a dialog is constructed.
 */
public class SendSmsDialog extends JDialog {
    
    private static final long serialVersionUID = 1L;
    /**
     * Supplies the localized captions that setAttribute puts on the buttons and the recipient
     * button.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();  //得到配置语言文件
    private JPanel jContentPane = null;
    
    /**
     * Set to true when the close button is first built in getClosejButton; nothing in this class
     * reads it.
     */
    public static boolean savaorcancelFlag = false;//控件"保存/取消"按钮控制的焦点变量
    private JPanel topjPanel = null;
    private JPanel downjPanel = null;
    private JPanel connectjPanel = null;
    public SmsConnectText connectjTextField = null;
    private JButton SendTojLabel=null;
    /**
     * This initial instance is replaced in getSendTojTextField during construction, so the field
     * shown in the dialog is the one that carries the document and key listeners.
     */
    public static SendSmsField SendTojTextField = new SendSmsField();
    public static JLabel countjLabel = null;
    public CommandButton closejButton = null;
    public static CommandButton  SavejButton = null;
    public static CommandButton SendjButton = null;
    /**
     * Holds the recipient text captured right after prefill, not a number; valueChange compares
     * the live text with it to decide whether anything was edited.
     */
    public String SendTojTextFieldLength = "";
    /**
     * Stays null unless a prefill branch stores the content text; because equals(null) is false,
     * valueChange then finds the content changed.
     */
    public String connectjTextFieldLength = null;
    public String SendTojTextFieldLengthnew = null;
    public String connectjTextFieldLengthnew = null;
    /**
     * Filled only by the phonebook constructor with the ';'-separated numbers; it is handed to
     * SelectNumber when there are more than 20 of them.
     */
    List telList = new ArrayList();
    private JFrame jFrame;
    private JDialog jDialog;
    public SmsContentPanel smsCont=null;
    static String text = "";
    /**
     * PublicConfig.PinStatus must match one of these entries, via TextUtil.checkContainStr, or
     * Send is forced off in the constructors and in valueChange.
     */
    public static String[] pinStateFlag = { "4", "1" };
    static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    public SmsEvent smsEvent = new SmsEvent();
    /**
     * Used for the message-list actions: the mode in PublicConfig.simSendType picks which parts of
     * smsEvent are copied in and which buttons start enabled. smsEvent is assigned before
     * initialize on purpose, because getSendjButton, called inside initialize, binds the send
     * command to this field.
     */
    public SendSmsDialog(JFrame jFrame,JPanel smsCont,SmsEvent smsEvent) {
        super(jFrame);
        Tools.changeDialogAppearance(this);//JDialog添加边框
        this.smsCont=(SmsContentPanel)smsCont;
        this.jFrame = jFrame;
        this.jDialog = this;
        this.smsEvent = smsEvent;
        setResizable(false);
        initialize();
        // The content area has just been created empty, so this shows "0/2048(1)";
        // setcountjLabelText replaces it after prefill.
        int soureLength=0; //当前文本中的长度
        soureLength=connectjTextField.getText().length();
        countjLabel.setText(soureLength + "/" + "2048" + "(1)");
        
 
          //---------------------------新建短信-------------------------------------------------------
        if("6".equalsIgnoreCase(PublicConfig.simSendType)){
            Tools.logToControl("out", "==============新建短信==============");
            connectjTextField.setText("");// 新建内容为空
            SendTojTextField.setText("");// 到号码
            SavejButton.setEnabled(false);
            SendjButton.setEnabled(false);
            SendTojTextFieldLength = SendTojTextField.getText();
            connectjTextFieldLength = connectjTextField.getText();
            valueChange();
        }
          //-----------------------编辑短信----------------------------------------------------------
       if("7".equalsIgnoreCase(PublicConfig.simSendType)){
           Tools.logToControl("out", "==============编辑短信==============");
       connectjTextField.setText(smsEvent.getContent());// 内容
       SendTojTextField.setText(smsEvent.getNumber());// 到号码
       if(PublicConfig.simMenuListValue.equalsIgnoreCase("0")){
           SavejButton.setEnabled(false);
           if(PublicConfig.serviceFlag){
           	SendjButton.setEnabled(true);
           }else{
           	SendjButton.setEnabled(false);	
           }
       }else{
        SavejButton.setEnabled(false);
        SendjButton.setEnabled(false);
       }
       // The snapshot is taken after prefill so that the loaded text itself does not count as an
       // edit.
       SendTojTextFieldLength = SendTojTextField.getText();
       connectjTextFieldLength = connectjTextField.getText();
       valueChange();
       }
         //----------------回复短信----------------------------------------------------------
        if("1".equalsIgnoreCase(PublicConfig.simSendType)){
            Tools.logToControl("out", "==============回复短信==============");
            SendTojTextField.setText(smsEvent.getNumber());
            connectjTextField.requestFocus();
            SavejButton.setEnabled(false);
            SendjButton.setEnabled(false);
            valueChange();
        } //----------------转发短信----------------------------------------------------------
        else if("2".equalsIgnoreCase(PublicConfig.simSendType)){
            Tools.logToControl("out", "==============转发短信==============");
        	SendTojTextField.grabFocus();
        	connectjTextField.setText(smsEvent.getContent());
    		 SavejButton.setEnabled(false); 
    	        SendjButton.setEnabled(false);
            valueChange();
        }
       //----------------发送短信----------------------------------------------------------
     else  if("3".equalsIgnoreCase(PublicConfig.simSendType)){
         Tools.logToControl("out", "==============发送短信==============");
         SendTojTextField.setText(smsEvent.getNumber());// 到号码
         connectjTextField.setText(smsEvent.getContent());
         SavejButton.setEnabled(false);
         SendTojTextFieldLength = SendTojTextField.getText();
         connectjTextFieldLength = connectjTextField.getText(); 
         valueChange();
         }
     // After prefill, the counter and progress bar are recomputed. Send is then forced off when no
     // device server is connected or when the PIN status is not in pinStateFlag.
     setcountjLabelText("keyReleased");
     if(MutiDeviceService.curServer!=null){
         if(!TextUtil.checkContainStr(PublicConfig.PinStatus,pinStateFlag)){
             SendjButton.setEnabled(false);
         } 
  }
  else{
  	SendjButton.setEnabled(false);
  }
     SendTojTextField.setFocusable(true);
     SendTojTextField.grabFocus();
     // Runs after focus is set so the buttons reflect the final prefilled state. The dialog is
     // modal, so setVisible blocks here until close or dispose.
     valueChange();
        setVisible(true);
    }
    
    /**
     * Used for the phonebook actions: number may hold several ';'-separated numbers and connect is
     * the preset content. smsEvent is not assigned here, so the send command is bound to the
     * default new SmsEvent().
     */
    public SendSmsDialog(JFrame jFrame,JPanel smsCont,String number , String connect) {
        super(jFrame);
        Tools.changeDialogAppearance(this);//JDialog添加边框
        this.smsCont=(SmsContentPanel)smsCont;
        this.jFrame = jFrame;
        this.jDialog = this;
        initialize();
        setResizable(false);
        int soureLength=0; //当前文本中的长度
        soureLength=connectjTextField.getText().length();
        countjLabel.setText(soureLength + "/" + "2048" + "(1)");
          //----------------电话本发送短信----------------------------------------------------------
        if("10".equalsIgnoreCase(PublicConfig.simMenuListValue)){
            String[] tel = number.split(";");
    		for(int i=0;i<tel.length;i++){
    			telList.add(tel[i]);
    		}
    		
    		   if(telList.size()>20){
    			   // The picker is started on a separate thread, so this constructor does not wait
    			   // for it and goes on to its own setVisible.
    			   new Thread(new Runnable() {
    				      public void run() {
    					      SelectNumber selectNumber = new SelectNumber(jDialog,telList);
    					      selectNumber.setVisible(true);
    				      }
    			   }).start();
    			  
    		   }else{
    			   Tools.logToControl("out", "==============电话本发送短信=============number=" + number);
    		       SendTojTextField.setText(number);
    		       connectjTextField.setText(connect);
    		       connectjTextField.requestFocus();
    		       connectjTextField.setCaretPosition(0);
    		       SavejButton.setEnabled(false);
    		       SendTojTextFieldLength = SendTojTextField.getText();
    		       connectjTextFieldLength = connectjTextField.getText();
    		       // Writes the mode back so that valueChange takes its phonebook branch ("4" with
    		       // "10").
    		       PublicConfig.simMenuListValue="10";//电话本
    		       PublicConfig.simSendType="4";
    		   }
        }
         //-----------------------电话本发送名片----------------------------------------------------------
       if("11".equalsIgnoreCase(PublicConfig.simMenuListValue)){
           Tools.logToControl("out", "==============电话本发送名片==============number=" + number);
           SendTojTextField.setText(number);
       	   connectjTextField.setText(connect);
       	   connectjTextField.setCaretPosition(0);
       	   SendTojTextField.requestFocus();
       	   SavejButton.setEnabled(false);
           SendjButton.setEnabled(false);
           SendTojTextFieldLength = SendTojTextField.getText();
           connectjTextFieldLength = connectjTextField.getText();   
           PublicConfig.simMenuListValue="11";//电话本
           PublicConfig.simSendType="5";//发送名片
         
       }
        setcountjLabelText("keyReleased");  
        if(MutiDeviceService.curServer!=null){
            if(!TextUtil.checkContainStr(PublicConfig.PinStatus,pinStateFlag)){
                SendjButton.setEnabled(false);
            } 
     }
     else{
     	SendjButton.setEnabled(false);
     }
        SendTojTextField.setFocusable(true);
        SendTojTextField.grabFocus();
        // When no snapshot holds a recipient, for example after the more-than-20 path left the
        // fields empty, Send starts disabled.
        if(SendTojTextFieldLength.equals("")){
            SendjButton.setEnabled(false);
        }
        Tools.logToControl("err", "SendTojTextFieldLength=======[" + SendTojTextFieldLength + "]");
        valueChange();
        setVisible(true);
    }
    /**
     * 关闭窗口时，如果保存按钮可用则弹出提醒对话框，否则直接关闭。
     */
    @Override
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
             if (SavejButton.isEnabled()) {
            	EditSmsContent editContent = new EditSmsContent(this,ParameterConfigServer.close);
                editContent.tipCreateSim();
            } else {
                dispose();
            }
        } else {
            super.processWindowEvent(e);
        }
    }
    
    /**
     * 设置所有来源于对话框中的短信字符数, 取决于是否包含特殊字符和使用的是哪种模式
     */
    private void setcountjLabelText(String type) {
        String text = connectjTextField.getText();
        int number = connectjTextField.getText().length();//长度是当前长度，而短信条数是实际长度
        if(MutiDeviceService.curServer!=null){
       List longSMSList = new ArrayList();
       if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
            if (SMSHelper.msgContentJudgmentByCDMA(text).equals("01")) {
                if (text.toCharArray().length > 160) {//英文短信拆分
                   longSMSList = SMSHelper.longSMS("01", text);
                }    
            } else {
                 if (text.toCharArray().length > 70) {//中文短信拆分
                     longSMSList = SMSHelper.longSMS("08", text);//汉字屏蔽，全部按照Unicode编码
                 }
             }
        } else {
        	if (SMSHelper.msgContentJudgment(text).equals("00")) {
            	String tempByServentBit = SMSHelper.getServentBitContent(text);
            	 if (tempByServentBit.length() >320) {
                    longSMSList = SMSHelper.longSMS("00", tempByServentBit);
                }
            } else {
            	 if (text.toCharArray().length > 70) {
                     longSMSList = SMSHelper.longSMS("08", text);//长短信按Unicode拆分
            	 }
            }
        }
   //当短信长度大于一条短信的长度的时候，分为多条
    if ("keyPressed".equals(type)) {
        if(longSMSList.size()>0){
        countjLabel.setText(number + "/2048(" + longSMSList.size() + ")");
        }else{
        	 countjLabel.setText(number + "/2048(1)");
        }
    } else if ("keyReleased".equals(type)) {
        if(longSMSList.size()>0){
        	 countjLabel.setText(number + "/2048(" + longSMSList.size() + ")");
        }else{
    	   countjLabel.setText(number + "/2048(1)");
        }
    }
    // The progress bar maximum is segments times recipients: 3 segments to 2 recipients gives
    // "0/6". Without splitting it is the recipient count, which is at least 1 because isMore never
    // returns an empty array.
    String[] isMore = isMore(SendTojTextField.getText());//输入的号码的个数
    if(longSMSList.size()>0){
    JProgressBarPanel.jProgressBar.setMaximum(longSMSList.size() * isMore.length);
    JProgressBarPanel.countjLabel.setText("0/" + (longSMSList.size() * isMore.length));
     JProgressBarPanel.jProgressBar.setValue(0);
     JProgressBarPanel.jProgressBar.setString("0%");
    }else{
    	JProgressBarPanel.countjLabel.setText("0/" + (isMore.length));
        JProgressBarPanel.jProgressBar.setMaximum(isMore.length);
        JProgressBarPanel.jProgressBar.setValue(0);
        JProgressBarPanel.jProgressBar.setString("0%");	
   }
     }else{
    	   // Without a connected device, the segment count is not computed, Send is turned off and
    	   // the progress bar is left as it was.
    	   countjLabel.setText(number + "/2048(1)");
    	   SendjButton.setEnabled(false);
     }
    }
    /**
     * Splits the recipient text into numbers after trimming and removing one leading and one
     * trailing ';'. For example " 111;222; " becomes ["111","222"], and "1;;2" gives three entries
     * including an empty one. Empty input returns a single-element array holding "", never null.
     */
    private String[] isMore(String smsBean) {
        String[] flag = (String[]) null;
        String tel = smsBean.trim();
        if (tel.length() > 0) {
            String temp = tel.substring(0, 1);// 查找第一位如果是;
            if (temp.indexOf(";") > -1) {
                tel = tel.substring(1, tel.length());//剔除第一位
            }

            if (tel.length() > 0) {
                temp = tel.substring(tel.length() - 1, tel.length());//从后寻找第一位是   ;
                if (temp.indexOf(";") > -1) {
                    tel = tel.substring(0, tel.length() - 1);//剔除最后一位
                }
            }
        }
        if (tel.indexOf(";") > -1) {
            flag = tel.split(";");//分割字符串
        } else {
            flag = new String[1];
            flag[0] = tel;
        }
        return flag;
    }
    /**
     * This method initializes this
     */
    private void initialize() {
        // The size is set before centering, because showWindowCenter positions the dialog from its
        // current size. Modality is set before the constructors call setVisible, which is why that
        // call blocks.
        this.setSize(400, 255);

        Tools.showWindowCenter(this);// 屏幕居中显示

        this.setModal(true);
        this.setContentPane(getJContentPane());
    }

    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        // Built once. setAttribute must run after getConnectjPanel, because it sets captions on
        // buttons created there.
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(new BorderLayout());
            jContentPane.add(getTopjPanel(), BorderLayout.NORTH);
            jContentPane.add(getDownjPanel(), BorderLayout.SOUTH);
            jContentPane.add(getConnectjPanel(), BorderLayout.CENTER);
            jContentPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                    .getNetWorkPanel_1()));
            setAttribute();
        }
        return jContentPane;
    }

    /**
     * This method initializes topjPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getTopjPanel() {
        if (topjPanel == null) {
            topjPanel = new JPanel();
            topjPanel.setLayout(new GridBagLayout());
            topjPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                    .getNetWorkPanel_1()));
        }
        return topjPanel;
    }

    /**
     * This method initializes downjPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getDownjPanel() {
        if (downjPanel == null) {
            downjPanel = new JPanel();
            downjPanel.setLayout(new GridBagLayout());
            downjPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                    .getNetWorkPanel_1()));
        }
        return downjPanel;
    }

    /**
     * This method initializes connectjPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getConnectjPanel() {
        // Uses a null layout with fixed bounds, so every child is placed by setBounds. The counter
        // label and the recipient button are created here rather than lazily.
        if (connectjPanel == null) {
            countjLabel = new JLabel();
            countjLabel.setFont(Tools.setFont());
            countjLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                    .getDefault_foreground_Color()));
            countjLabel.setBounds(new java.awt.Rectangle(285, 39, 95, 23));
            countjLabel.setHorizontalAlignment(SwingConstants.RIGHT);
           
            // A button that works as the "to" label: clicking it, or releasing Enter on it, opens
            // the number picker.
            SendTojLabel = new JButton();
            GetButtonBackground.setButtonBackground(SendTojLabel);
            SendTojLabel.setFont(Tools.setFont());
            SendTojLabel.setBounds(new java.awt.Rectangle(12, 5, 103, 33));
            SendTojLabel.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {
					openSendToDialog();
				}
            	
            });
            SendTojLabel.addKeyListener(new KeyAdapter(){
            	
            	public void keyPressed(KeyEvent e){
            		
            	}

				public void keyReleased(KeyEvent e) {
					if(e.getKeyChar()=='\n'){
						openSendToDialog();
					}
				}
            	
            });

            connectjPanel = new JPanel();
            connectjPanel.setLayout(null);

            SmsConnectText connectText=getConnectjTextField();
            connectjPanel.add(connectText, null);
            connectjPanel.add(SendTojLabel, null);
            // Left unfocusable so that Tab skips it; the content area's Tab handler makes it
            // focusable again.
            SendTojLabel.setFocusable(false);
            connectjPanel.add(getSendTojTextField(), null);
            connectjPanel.add(countjLabel, null);// 字符计数
            connectjPanel.add(getSavejButton(), null);
            connectjPanel.add(getSendjButton(), null);
            connectjPanel.add(getClosejButton(), null);
            connectjPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                    .getNetWorkPanel_1()));
           
            // Added last. getConnectjTextField returns the area already added above, and
            // setViewportView moves it into the scroll pane, because a Swing component can have
            // only one parent.
            connectjPanel.add(getConnectjScrollPane(),null);
        }
        return connectjPanel;
    }
    
	/**
	 * Builds a fresh local list from the current recipient text, split on ';'. An empty field
	 * gives a list with one empty string, and the picker opens even then.
	 */
	private void openSendToDialog() {
		List telList = new ArrayList();
		String telNum = SendTojTextField.getText();
		String[] tel = telNum.split(";");
		for(int i=0;i<tel.length;i++){
			telList.add(tel[i]);
		}
		SelectNumber selectNumber = new SelectNumber(jDialog,telList);
		selectNumber.setVisible(true);
	}
    
    private JScrollPane leftjScrollPane = null;
	private JScrollPane connectjScrollPane = null;

	/**
	 * Created once, with the 2048 limit passed to SmsConnectText. keyPressed fires before the
	 * typed character reaches the document, so the release handler is the one that brings the
	 * counter and the buttons up to date.
	 */
	private SmsConnectText getConnectjTextField() {
        if(connectjTextField == null) {
        	connectjTextField = new SmsConnectText(2048);
            connectjTextField.setBounds(new java.awt.Rectangle(18, 63, 368, 119));
            connectjTextField.setLineWrap(true);
            connectjTextField.setRows(10);
            connectjTextField.getDocument().addDocumentListener(new SmsConnectTextListener(connectjTextField));
            connectjTextField.addKeyListener(new KeyAdapter()
            {
                public void keyPressed(KeyEvent e) {
                    if(e.getKeyCode() == KeyEvent.VK_TAB) 
                    {
                        // Tab moves focus to the next component instead of inserting a tab, and
                        // makes the recipient button focusable again.
                        connectjTextField.transferFocus();
                        SendTojLabel.setFocusable(true);
                    }
                    setcountjLabelText("keyPressed");
                }
                public void keyReleased(KeyEvent e) 
                {
                    valueChange();
                    setcountjLabelText("keyReleased");
                    GetButtonBackground.setButtonBackground(SendjButton);
                	GetButtonBackground.setButtonBackground(SavejButton);
                }
            });
            // A click makes the area focusable again, so focus can return to it after other
            // handlers changed its focusability.
            connectjTextField.addMouseListener(new MouseAdapter(){
            	
            	public void mouseClicked(MouseEvent e){
            		
            		connectjTextField.setFocusable(true);
            	}
            	
            });
        }
        return connectjTextField;
    }
	/**
	 * Decides Save and Send from the mode and the snapshot. In the phonebook modes, Save is on
	 * when either field differs from the snapshot; Send is off when the recipient is empty, and
	 * otherwise on only when simLockState is "0" and serviceFlag is set. Both fields empty turns
	 * both off. For a new message ("6"), no change turns both off. Other modes set only Save. The
	 * device block at the end then overrides Send. For example, a new message with content typed
	 * but no recipient gets Save on, and the last block turns Send off.
	 */
	public void valueChange(){
		//根据号码和内容的变化，设置保存和发送按钮的可用状态
		  SendTojTextFieldLengthnew = SendTojTextField.getText();
          connectjTextFieldLengthnew = connectjTextField.getText();
		if("5".equals(PublicConfig.simSendType)&&"11".equalsIgnoreCase(PublicConfig.simMenuListValue)){
    		System.err.println("111111111111111111111111111111111111111111111111111111111111111");
        	if(SendTojTextFieldLengthnew.equals(SendTojTextFieldLength)&&connectjTextFieldLengthnew.equals(connectjTextFieldLength)){
	            SavejButton.setEnabled(false);
	        }else{
	        	//在电话本中编辑发送名片短信息，号码或内容已编辑时保存按钮可用。
	    	    SavejButton.setEnabled(true);
	        }
        	if(SendTojTextFieldLengthnew.equals("")){
        		SendjButton.setEnabled(false);
        	}else if("0".equals(PublicConfig.simLockState)){
        		if(PublicConfig.serviceFlag){
        			SendjButton.setEnabled(true);
        		}else{
        			SendjButton.setEnabled(false);
        		}
	        }
        	//收件人与短信息内容都为空时，保存按钮与发送按钮灰化。
        	if(SendTojTextFieldLengthnew.equals("") && connectjTextFieldLengthnew.equals("")){
        		SendjButton.setEnabled(false);
                SavejButton.setEnabled(false);
        	}
    	} else if("4".equals(PublicConfig.simSendType)&&"10".equalsIgnoreCase(PublicConfig.simMenuListValue)){
    		System.err.println("222222222222222222222222222222222222222222222222222222222");
    		if(SendTojTextFieldLengthnew.equals(SendTojTextFieldLength)&&connectjTextFieldLengthnew.equals(connectjTextFieldLength)){
    	            SavejButton.setEnabled(false);
    	        }else{
    	        	//在电话本中编辑发送电话本上的号码/群发，号码或内容已编辑时保存按钮可用。
    		    	SavejButton.setEnabled(true);
    	        }
            	if(SendTojTextFieldLengthnew.equals("")){
            		SendjButton.setEnabled(false);
            	}else if("0".equals(PublicConfig.simLockState)){
            		if(PublicConfig.serviceFlag){
            			SendjButton.setEnabled(true);
            		}else{
            			SendjButton.setEnabled(false);
            		}
    	        }
            	//收件人与短信息内容都为空时，保存按钮与发送按钮灰化。
            	if(SendTojTextFieldLengthnew.equals("") && connectjTextFieldLengthnew.equals("")){
            		SendjButton.setEnabled(false);
                    SavejButton.setEnabled(false);
  	        }
    		}else if("6".equalsIgnoreCase(PublicConfig.simSendType)){
    			System.err.println("3333333333333333333333333333333333333333333333333333333333333");
    			//新建短信收件人信息有变化情况下保存和发送可用状态。
        		if(SendTojTextFieldLengthnew.equals(SendTojTextFieldLength)&&connectjTextFieldLengthnew.equals(connectjTextFieldLength)){
                	SendjButton.setEnabled(false);
    	            SavejButton.setEnabled(false);
    	        }else{
    	        	//新建短信有变化的情况下保存按钮可用
    	        	if("0".equals(PublicConfig.simLockState)){
    	        		if(PublicConfig.serviceFlag){
    	        			SendjButton.setEnabled(true);
    	        		}else{
    	        			SendjButton.setEnabled(false);
    	        		}
    	        		 
    	        	}
    		    	SavejButton.setEnabled(true);
    	        }
    			
    		}else {
            // Save stays off either when nothing changed or when both fields are empty.
            if((SendTojTextFieldLengthnew.equals(SendTojTextFieldLength)&&connectjTextFieldLengthnew.equals(connectjTextFieldLength)) || (connectjTextFieldLengthnew.length()<=0 && SendTojTextFieldLengthnew.length()<=0))
            {
                SavejButton.setEnabled(false);
            }
            else
            {
                SavejButton.setEnabled(true);
            }
    	}
		 // Applies in every mode. Send is off without a device server, with a PIN status not in
		 // pinStateFlag, or with an empty recipient. When simLockState is not "0", Send keeps
		 // whatever the mode branch set.
		 if(MutiDeviceService.curServer!=null){
           if(!TextUtil.checkContainStr(PublicConfig.PinStatus,pinStateFlag)){
        	   System.err.println("555555555555555555555555555555555555555555555555555");
               SendjButton.setEnabled(false);
           }else{
        	   if(SendTojTextField.getText().length()>0){
        		   if("0".equals(PublicConfig.simLockState)){
                		if(PublicConfig.serviceFlag){
                			SendjButton.setEnabled(true);
                		}else{
                			SendjButton.setEnabled(false);
                		}
        		   }
        	   }else{
        		   SendjButton.setEnabled(false);
        	   }
       		
           }
		 }else{
			 System.err.println("666666666666666666666666666666666666666666666666666666666666666");
			 SendjButton.setEnabled(false);
		 }
		   // Refreshes the button backgrounds so they match the new enabled states.
		   GetButtonBackground.setButtonBackground(SendjButton);
		   GetButtonBackground.setButtonBackground(SavejButton);
        
	}
    /**
     * Not lazy: each call builds a new field and assigns it to the static reference. It is called
     * once, from getConnectjPanel, inside its null check. The key release handler also updates the
     * counter, because the progress bar maximum depends on the recipient count.
     */
    private JTextField getSendTojTextField() {
        	SendTojTextField = new SendSmsField();
        	 SendTojTextField.getDocument().addDocumentListener(new SendSmsFieldDocumentListener(SendTojTextField));
            SendTojTextField.setBounds(new java.awt.Rectangle(120, 5, 260, 33));
            SendTojTextField.addKeyListener(new KeyListener() {
                public void keyPressed(KeyEvent e) {
                	valueChange();
                    if(e.getKeyCode() == KeyEvent.VK_TAB) {
                        connectjTextField.setFocusable(true);
                    }
                }

                public void keyReleased(KeyEvent e3) {
                    valueChange();
                     setcountjLabelText("keyReleased");
                    System.out.println("------------------SendTojTextField-----------keyReleased---------");
                }

                public void keyTyped(KeyEvent e3) {
                    valueChange();
                }
            });
        return SendTojTextField;
    }
    

    /**
     * Created once. A click runs the close command through ActionExecutant, and keys are handled
     * by CloseKeyListener, which receives this dialog.
     */
    private JButton getClosejButton() {
        if (closejButton == null) {
            savaorcancelFlag = true;
            closejButton = new CommandButton();
            GetButtonBackground.setButtonBackground(closejButton);
            closejButton.setBounds(new java.awt.Rectangle(302, 189, 78, 29));
            //给关闭按钮加监听
            EditSmsContent editContent = new EditSmsContent(this,ParameterConfigServer.close);
            closejButton.setCommand(editContent);
            closejButton.addActionListener(new ActionExecutant());
            closejButton.addKeyListener(new CloseKeyListener(this));
            closejButton.setFont(Tools.setFont());  
        }
        return closejButton;
    }

    /**
     * Always builds a new button and assigns it to the static field; the save command is bound to
     * this dialog.
     */
    private JButton getSavejButton() {
        SavejButton = new CommandButton();
        SavejButton.setBounds(new java.awt.Rectangle(212, 189, 78, 29));
        //给保存按钮加监听
        EditSmsContent editContent = new EditSmsContent(this,ParameterConfigServer.save);
        SavejButton.setCommand(editContent);
        SavejButton.addActionListener(new ActionExecutant());
        SavejButton.addKeyListener(new SaveKeyListener(this));
        SavejButton.setFont(Tools.setFont());  
        return SavejButton;
    }

    /**
     * The send command captures smsEvent when this runs, during initialize, so it sees the event
     * assigned by the first constructor or the default event in the second.
     */
    private JButton getSendjButton() {
        SendjButton = new CommandButton();
        SendjButton.setBounds(new java.awt.Rectangle(122, 189, 78, 29));
        //给发送按钮加监听
        SendSmsContent sendSmsContent = new SendSmsContent(this,smsEvent);
        SendjButton.setCommand(sendSmsContent);
        SendjButton.addActionListener(new ActionExecutant());
        SendjButton.addKeyListener(new SendKeyListener(this));
        SendjButton.setFont(Tools.setFont());  
        return SendjButton;
    }

    /**
     * 设置对话框的属性;
     */
    private void setAttribute() {
        SendjButton.setText(lb.getOperation_3_Send());
        SavejButton.setText(lb.getOperation_3_Save());
        closejButton.setText(lb.getOperation_3_Close());
        SendTojLabel.setText(lb.getOperation_3_SendTo());
        countjLabel.setText("0/2048(1)");
    }

   

    
    /**
     * 关闭对话框
     */
    public void close() {
        this.dispose();
    }
    /**
     *get connectjTextField滚动
     * @return
     */
    private JScrollPane getConnectjScrollPane(){
    	if (connectjScrollPane == null) {
    		connectjScrollPane = new JScrollPane();
            JScrollBar bar3 = connectjScrollPane.getHorizontalScrollBar();
            JScrollBar bar4 = connectjScrollPane.getVerticalScrollBar();
            bar3.setUI(new VScrollBarUI());
            bar4.setUI(new HScrollBarUI());
            connectjScrollPane.setBounds(new java.awt.Rectangle(13, 63, 368, 119));
            Tools.logToControl("out", "getVerticalScrollBarPolicy() ="+connectjScrollPane.getVerticalScrollBarPolicy());
            connectjScrollPane.setViewportView(getConnectjTextField());
    	}
		return connectjScrollPane;
    }
    /**
    *给"关闭"按钮的KeyListener添加监听
    */
   public void closeKeyListener(){
       EditSmsContent editContent = new EditSmsContent(this,ParameterConfigServer.close);
	   editContent.execute();
    }
   
   /**
    *给"保存"按钮的KeyListener添加监听
    */
   public void saveKeyListener(){
       EditSmsContent editContent = new EditSmsContent(this,ParameterConfigServer.save);
       editContent.execute();
	     
   }
   
   /**
    *给"发送"按钮的KeyListener添加监听      发送短信
    */
   public void sendKeyListener(){
       SendSmsContent sendSmsContent = new SendSmsContent(this,smsEvent);
       sendSmsContent.execute();


}
}
