package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.common.util.OpenUrlLink;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.UssdService;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

public class PrepaidUSSDDialog extends JDialog implements ActionListener
{
    
    /**
     * Reader for config/data/USSDPluginConfig.xml, created in the constructor. The get*Panel
     * methods query it, so they depend on that creation having succeeded; if it threw, this field
     * stays null.
     */
    public XMLTool tool;
    
    /**
     * Keys are the "pos" attribute strings of enabled config items, and values are their panels.
     * loadPanel sorts the keys as strings, so "10" comes before "2". Putting a second panel under
     * the same pos replaces the first one.
     */
    public Map panelMap = new HashMap();
    
    public JSeparator js;
    
    public JPanel panel;
    
    public JButton closeButton;
    
    /**
     * Receives the waiting text and then the Charge reply in valuePINThread. It is cleared instead
     * when the reply goes to a popup.
     */
    public JTextArea valuePINLabel;
    
    public JScrollPane scrollPane;
    
    public LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    /**
     * ReturnStyle read in getValuePINPanel. valuePINThread shows the reply in valuePINLabel for 0
     * and in a PinPrompt dialog for 1. For any other value the label keeps its waiting text.
     */
    public int iStyle;
    
    /**
     * The raw "value" attribute of the MSISDN item, stored whether or not it is "true".
     */
    public String MSISDNFlag;
    
    /**
     * The raw "value" attribute of the Balance item. valuePINThread compares it case-insensitively
     * with "true" to decide whether to refresh the balance after a charge.
     */
    public String balanceFlag;
    
    /**
     * Each thread field holds the latest thread started for one request type. The windowClosed
     * listener interrupts those that are still alive.
     */
    private Thread balanceThread;
    private Thread balanceThread_Eng;
    private Thread MSISDNThread;
    private Thread MSISDNThread_Eng;
    private Thread valueThread;
    private Thread valueThread_Eng;
    private Thread SMSBalanceThread;
    private Thread SMSBalanceThread_Eng;
    /**
     * Sends a request by command name ("Balance", "Charge_Eng", and so on) and returns the reply
     * text. "failed" or "" mean no usable reply.
     */
    UssdManage ussdManage = new UssdManage();
    /**
     * Used only to report that the dialog has finished, from the windowClosed listener.
     */
    UssdService ussdService = new UssdService();
    
    /**
     * Image directory under the class path, filled in by the constructor. It stays empty if the
     * XMLTool setup throws, and initPic prefixes icon names with it.
     */
    private String path = "";
    
    /**
     * Card number and ID number inputs. They share the same length limits and are wired to each
     * other through AufladnummerDocumentListener. Their texts are joined to form the Charge
     * argument.
     */
    private AufladnummerField cardTextField;
    private AufladnummerField idTextField;
	
    /**
     * Result labels for the balance, recharge, number and SMS-balance rows. Each label is shared
     * by the two buttons of its row, so whichever request finishes last decides the text.
     */
    private JLabel resultLab1 = null;
    private JLabel resultLab2 = null;
    private JLabel resultLab3 = null;
    private JLabel resultLab4 = null;
    
    /**
     * Most recent reply written by a request thread. Each click resets it to "" before starting
     * its thread.
     */
    private String RusultValue = "";
    
    /**
     * strValue names the config section under /USSD used to read the Charge lengths. strTitle
     * becomes the window title.
     */
    public PrepaidUSSDDialog(JFrame ussdDialog, String strValue, String strTitle) 
    {                                    
        //设置对话框为不模态对话框
        super(ussdDialog,false);
        // Initial position offset from the owner frame. Tools.showWindowCenter is called on the
        // dialog later, before it is shown.
        setLocation(ussdDialog.getX()+100,ussdDialog.getY()+120);  

        try
        { 	 
            // Any exception while reading the config is printed and construction carries on,
            // leaving tool null and path empty.
            XMLTool.setImportExport(false);
        	 tool = new XMLTool("config/data/USSDPluginConfig.xml");
             path = XMLTool.getClassPath()+"/config/images/";
        }catch(Exception e) {
        	e.printStackTrace();
        }
        
        // With a null layout every component must be placed with setBounds, which is why all sizes
        // below are explicit pixel values.
        getContentPane().setLayout(null);
        // Row area height. bussPanel spans y=10 to 445 (height+15). The close-button panel starts
        // at y=435 and is 60 high. The dialog height is 420+60+60=540.
        int height = 420;
        
        setModal(true);
        setTitle(strTitle);
        getContentPane().setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        closeButton = new JButton();
        
        closeButton.setText(lb.getOperation_3_Close());
        
        panel = new JPanel();
        
        panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        panel.setBounds(10, height+15, 670, 60);
        
        panel.setLayout(null);   
               	
        // The close button sits at x=490 in the 670-wide bottom panel for left-to-right layouts
        // and at x=0 otherwise. Its height comes from the skin constant when the custom skin is
        // enabled and is 28 otherwise. If lb is null no bounds are set.
        if(lb != null)
        {
        	if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
        	{
        		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
	        	{
	        	    closeButton.setBounds(490, 30, 130, SkinCustomVariable.BUTTON_HEIGHT);
	        	}
        		else
        			closeButton.setBounds(490, 30, 130, 28);
        	}
        	else
        	{
        		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
	        	{
	        	     closeButton.setBounds(0, 30, 130, SkinCustomVariable.BUTTON_HEIGHT);
	        	}
        		else
        			closeButton.setBounds(0, 30, 130, 28);
        	}
        }
        
        JPanel bussPanel = new JPanel();
        
        bussPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        bussPanel.setLayout(null);   
        bussPanel.setBounds(10, 10, 670, height+15);
        
        // One 42x42 icon per row at y=10, 85, 195, 275 and 365, matching the caption positions
        // below.
        JLabel picLab = initPic(10);
        bussPanel.add(picLab);
        picLab = initPic(85);
        bussPanel.add(picLab);
        picLab = initPic(195);
        bussPanel.add(picLab);
        picLab = initPic(275);
        bussPanel.add(picLab);
        picLab = initPic(365);
        bussPanel.add(picLab);
        
        JLabel textLab = initText(10,lb.getUssd_balance());
        bussPanel.add(textLab);
        textLab = initText(85,lb.getPrepaid_chargeTitle());
        bussPanel.add(textLab);
        // The card and ID captions at y=105 and 127 line up with the text fields placed at y=113
        // and 136.
        JLabel cardLab = initCardText(105,lb.getPrepaid_chargeCardNo());
        bussPanel.add(cardLab);
        cardLab = initCardText(127,lb.getPrepaid_chargeIDNo());
        bussPanel.add(cardLab);
        textLab = initText(195,lb.getPrepaid_mobileNumber());
        bussPanel.add(textLab);
        textLab = initText(277,lb.getUssd_smsbalance());
        bussPanel.add(textLab);
        // The last row uses the taller initText1 label (63 px) for a longer caption and has no
        // result label.
        textLab = initText1(360,lb.getUssd_buyEDGE());
        bussPanel.add(textLab);

        // Result labels sit under each caption at y=35, 158, 220 and 300.
        resultLab1 = new JLabel();
        bussPanel.add(labelResult(resultLab1,35));
        resultLab2 = new JLabel();
        bussPanel.add(labelResult(resultLab2,158));
        resultLab3 = new JLabel();
        bussPanel.add(labelResult(resultLab3,220));
        resultLab4 = new JLabel();
        bussPanel.add(labelResult(resultLab4,300));
        
        // In each pair, the button with english=true sits 40 px above the other: 20/60, 112/152,
        // 200/240 and 285/325, all at x=496.
        final JButton checkBtn1Eng = initBut(20,true);
        bussPanel.add(checkBtn1Eng);
        
        // The button stays disabled from the click until its thread gets a reply, so one button
        // cannot start a second request of its own while the first is pending.
        checkBtn1Eng.addActionListener(new ActionListener(){
        
        	public void actionPerformed(ActionEvent arg0)
			{
        		resultLab1.setText(lb.getUSSD_CODE_WAITTING());
        		checkBtn1Eng.setEnabled(false);
        		RusultValue = "";
        		
        		//发送ussd查询
        		balanceThread_Eng = new Thread(new Runnable() {
					public void run() {
						// No argument is sent with this command. Both "failed" and an empty reply
						// show the language bean's failure text.
						RusultValue = ussdManage.sendUssdRequest("Balance_Eng",null);
						if("failed".equals(RusultValue) || "".equals(RusultValue)){
							resultLab1.setText(lb.getUSSD_CODE_FAILED());
							checkBtn1Eng.setEnabled(true);
						}else{
							resultLab1.setText(RusultValue);	
		        			checkBtn1Eng.setEnabled(true);
						}
					}
				});
				balanceThread_Eng.start();
			}
    	});
        
        final JButton checkBtn1 = initBut(60,false);
        bussPanel.add(checkBtn1);
        
        checkBtn1.addActionListener(new ActionListener(){
        
        	public void actionPerformed(ActionEvent arg0)
			{
        		resultLab1.setText(lb.getUSSD_CODE_WAITTING());
        		checkBtn1.setEnabled(false);
        		RusultValue = "";
        		
        		balanceThread = new Thread(new Runnable() {
					public void run() {
						RusultValue = ussdManage.sendUssdRequest("Balance",null);
						if("failed".equals(RusultValue) || "".equals(RusultValue)){
							resultLab1.setText(lb.getUSSD_CODE_FAILED());
							checkBtn1.setEnabled(true);
						}else{
							resultLab1.setText(RusultValue);	
		        			checkBtn1.setEnabled(true);
						}
					}
				});
				balanceThread.start();
				
			}
    	});
                      
        final JButton checkBtn2Eng = initBut(112,true);
        bussPanel.add(checkBtn2Eng);
        // Both recharge buttons start disabled. They are handed to both AufladnummerField
        // instances below together with the length limits.
        checkBtn2Eng.setEnabled(false);
        
        checkBtn2Eng.addActionListener(new ActionListener(){
        	
        	public void actionPerformed(ActionEvent arg0)
			{
        		resultLab2.setText(lb.getUSSD_CODE_WAITTING());
        		checkBtn2Eng.setEnabled(false);
				RusultValue = "";
        		
        		valueThread_Eng = new Thread(new Runnable() {
					public void run() {
						// The argument is the card number followed directly by the ID number with
						// no separator. For example, "1234" and "5678" give "12345678".
						String args = cardTextField.getText() + idTextField.getText();
						RusultValue = ussdManage.sendUssdRequest("Charge_Eng",args);
						if("failed".equals(RusultValue) || "".equals(RusultValue)){
							resultLab2.setText(lb.getUSSD_CODE_FAILED());
							checkBtn2Eng.setEnabled(true);
						}else{
							resultLab2.setText(RusultValue);	
		        			checkBtn2Eng.setEnabled(true);
						}							
					}
				});
				valueThread_Eng.start();
			}
    	});
        
        final JButton checkBtn2 = initBut(152,false);
        bussPanel.add(checkBtn2);
        checkBtn2.setEnabled(false);
        
        checkBtn2.addActionListener(new ActionListener(){
        	
        	public void actionPerformed(ActionEvent arg0)
			{
        		resultLab2.setText(lb.getUSSD_CODE_WAITTING());
        		checkBtn2.setEnabled(false);
        		RusultValue = "";
        		
        		valueThread = new Thread(new Runnable() {
					public void run() {
						String args = cardTextField.getText() + idTextField.getText();
						// Same flow as the button above, but with the "Charge" command.
						RusultValue = ussdManage.sendUssdRequest("Charge",args);
						if("failed".equals(RusultValue) || "".equals(RusultValue)){
							resultLab2.setText(lb.getUSSD_CODE_FAILED());
							checkBtn2.setEnabled(true);
						}else{
							resultLab2.setText(RusultValue);	
		        			checkBtn2.setEnabled(true);
						}							
					}
				});
				valueThread.start();
			}
    	});
    	
    	final JButton checkBtn3Eng = initBut(200,true);
        bussPanel.add(checkBtn3Eng);
        
        checkBtn3Eng.addActionListener(new ActionListener(){
        
        	public void actionPerformed(ActionEvent arg0)
			{
				resultLab3.setText(lb.getUSSD_CODE_WAITTING());
        		checkBtn3Eng.setEnabled(false);
				RusultValue = "";
        		
        		MSISDNThread_Eng = new Thread(new Runnable() {
					public void run() {
						// The MSISDN row takes no argument. The two buttons differ only in the
						// command name, "MSISDN_ENG" or "MSISDN".
						RusultValue = ussdManage.sendUssdRequest("MSISDN_ENG",null);
						if("failed".equals(RusultValue) || "".equals(RusultValue)){
							resultLab3.setText(lb.getUSSD_CODE_FAILED());
							checkBtn3Eng.setEnabled(true);
						}else{
							resultLab3.setText(RusultValue);	
		        			checkBtn3Eng.setEnabled(true);
						}
					}
				});
				MSISDNThread_Eng.start();
				
			}
    	});
        
         final JButton checkBtn3 = initBut(240,false);
        bussPanel.add(checkBtn3);
        
        checkBtn3.addActionListener(new ActionListener(){
        
        	public void actionPerformed(ActionEvent arg0)
			{
				resultLab3.setText(lb.getUSSD_CODE_WAITTING());
        		checkBtn3.setEnabled(false);
				RusultValue = "";
        		
        		MSISDNThread = new Thread(new Runnable() {
					public void run() {
						RusultValue = ussdManage.sendUssdRequest("MSISDN",null);
						if("failed".equals(RusultValue) || "".equals(RusultValue)){
							resultLab3.setText(lb.getUSSD_CODE_FAILED());
							checkBtn3.setEnabled(true);
						}else{
							resultLab3.setText(RusultValue);	
		        			checkBtn3.setEnabled(true);
						}
					}
				});
				MSISDNThread.start();
			}
    	});

        final JButton checkBtn4Eng = initBut(285,true);
        bussPanel.add(checkBtn4Eng);
        
        checkBtn4Eng.addActionListener(new ActionListener(){
        
        	public void actionPerformed(ActionEvent arg0)
			{
				resultLab4.setText(lb.getUSSD_CODE_WAITTING());
        		checkBtn4Eng.setEnabled(false);
				RusultValue = "";
        		
        		SMSBalanceThread_Eng = new Thread(new Runnable() {
					public void run() {
						// Same pattern for the SMS balance row, with "SMSBalance_Eng" here and
						// "SMSBalance" below.
						RusultValue = ussdManage.sendUssdRequest("SMSBalance_Eng",null);
						if("failed".equals(RusultValue) || "".equals(RusultValue)){
							resultLab4.setText(lb.getUSSD_CODE_FAILED());
							checkBtn4Eng.setEnabled(true);
						}else{
							resultLab4.setText(RusultValue);	
		        			checkBtn4Eng.setEnabled(true);
						}
					}
				});
				SMSBalanceThread_Eng.start();
				
			}
    	});
        
        final JButton checkBtn4 = initBut(325,false);
        bussPanel.add(checkBtn4);
        checkBtn4.addActionListener(new ActionListener(){
        
        	public void actionPerformed(ActionEvent arg0)
			{
				resultLab4.setText(lb.getUSSD_CODE_WAITTING());
        		checkBtn4.setEnabled(false);
				RusultValue = "";
        		
        		SMSBalanceThread = new Thread(new Runnable() {
					public void run() {
						RusultValue = ussdManage.sendUssdRequest("SMSBalance",null);
						if("failed".equals(RusultValue) || "".equals(RusultValue)){
							resultLab4.setText(lb.getUSSD_CODE_FAILED());
							checkBtn4.setEnabled(true);
						}else{
							resultLab4.setText(RusultValue);	
		        			checkBtn4.setEnabled(true);
						}
					}
				});
				SMSBalanceThread.start();
			}
    	});
    	// The single button of the last row opens the online-charge page and sends no USSD
    	// request.
    	final JButton checkBtn5 = initBut(370,false); 
        bussPanel.add(checkBtn5);   
        checkBtn5.addActionListener(new ActionListener(){
        
        	public void actionPerformed(ActionEvent arg0)
			{
				OpenUrlLink openUrlLink = new OpenUrlLink();
				try {
					XMLTool tool = new XMLTool("config/data/USSDPluginConfig.xml");
					// The URL is read from the fixed Prepaid section, not from strValue. A missing
					// node or a browser failure is printed and otherwise ignored.
					Map url = tool.quertyNodeTextValueByPath("USSD/Prepaid/item[@name=\"OnlineCharge\"]/URL");
					openUrlLink.showInBrowser(url.get("URL").toString());		
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
    	});
       
        
        try {
			XMLTool tool = new XMLTool("config/data/USSDPluginConfig.xml");
			// Maximum and minimum input lengths come from the Charge item of the strValue section.
			// Both fields get the same limits, and the texts must parse as integers.
			Map lengthMap = tool.quertyNodeTextValueByPath("/USSD/"+strValue+"/item[@name=\"Charge\"]/length");
			Map minlenthMap = tool.quertyNodeTextValueByPath("/USSD/"+strValue+"/item[@name=\"Charge\"]/minlenth");
			cardTextField = new AufladnummerField(Integer.valueOf(lengthMap.get("length").toString()),
	        		checkBtn2,checkBtn2Eng, Integer.valueOf(minlenthMap.get("minlenth").toString()));
	        idTextField = new AufladnummerField(Integer.valueOf(lengthMap.get("length").toString()), 
	        		checkBtn2,checkBtn2Eng, Integer.valueOf(minlenthMap.get("minlenth").toString()));
		}catch (Exception e) {	
			e.printStackTrace();
		} 
       
        cardTextField.setName("cardTextField");
        idTextField.setName("idTextField");
 
        // setBounds overrides the earlier setSize calls, so each field ends up 150x18 at x=125.
        cardTextField.setSize(150, 18);
        cardTextField.setBounds(125, 113, 150, 18);
        idTextField.setSize(150, 20);
        idTextField.setBounds(125, 136, 150, 18);
        // Each listener gets the field it watches first and the other field second, so typing in
        // either field involves both.
        cardTextField.getDocument().addDocumentListener(new AufladnummerDocumentListener(cardTextField,idTextField));
        idTextField.getDocument().addDocumentListener(new AufladnummerDocumentListener(idTextField,cardTextField));
        
    	bussPanel.add(cardTextField);
    	bussPanel.add(idTextField);
        
        
        // Routed through actionPerformed below by the "close" command.
        closeButton.addActionListener(this);
        
        closeButton.setActionCommand("close");
        
        // 对按钮进行重新绘制
        GetButtonBackground.setButtonBackground(closeButton);
        panel.add(closeButton);
        
        add(panel);
       
        add(bussPanel);
        
        // The lower-cased os.name picks the width: 648 on Windows and Linux/Unix, 635 on Mac. The
        // height is always 420+60+60=540. An OS name matching none of these leaves the size unset.
        String os = System.getProperty("os.name").toLowerCase();
        
        if(os.indexOf("win") >= 0){
        	//Windows
        	setSize(648, height+panel.getHeight()+60);
        }else if(os.indexOf("mac") >= 0){
        	//Mac
        	setSize(635, height+panel.getHeight()+60);
        }else if ((os.indexOf("nix") >= 0) || (os.indexOf("nux") >= 0)){
        	//linux or unix
        	setSize(648, height+panel.getHeight()+60);
        }
        //设置中央显示勿删
        Tools.showWindowCenter(this);
        
        // Disposing the dialog fires windowClosed, which is where the listener below cleans up.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        
        setResizable(false);
	
        setVisible(true);  
        
        // Runs once the dialog has been disposed, whether through the close button or the window
        // frame.
        this.addWindowListener(new WindowAdapter(){
        	public void windowClosed(WindowEvent arg0) {
				//通知端口断开批示和取消等待信号
				ussdService.finishUssdDialog();
				// Resets the shared static return value so a later dialog starts from "0".
				UssdManage.USSD_RETURN_VALUE = "0";
				// The null checks skip request types never started. isAlive skips threads that
				// have already finished.
				if(balanceThread != null && balanceThread.isAlive())
				{
					balanceThread.interrupt();
				}
				if(balanceThread_Eng != null && balanceThread_Eng.isAlive())
				{
					balanceThread_Eng.interrupt();
				}
				if(MSISDNThread != null && MSISDNThread.isAlive())
				{
					MSISDNThread.interrupt();
				}
				if(MSISDNThread_Eng != null && MSISDNThread_Eng.isAlive())
				{
					MSISDNThread_Eng.interrupt();
				}
				if(valueThread != null && valueThread.isAlive())
				{
					valueThread.interrupt();
				}
				if(valueThread_Eng != null && valueThread_Eng.isAlive())
				{
					valueThread_Eng.interrupt();
				}
				if(SMSBalanceThread != null && SMSBalanceThread.isAlive())
				{
					SMSBalanceThread.interrupt();
				}
				if(SMSBalanceThread_Eng != null && SMSBalanceThread_Eng.isAlive())
				{
					SMSBalanceThread_Eng.interrupt();
				}
			}
		});
    }
    
    /**
     * "close" comes from this dialog's own button. The other three commands are set on the static
     * buttons of the panels built by the get*Panel methods.
     */
    public void actionPerformed(ActionEvent e)
    {
        if("close".equals(e.getActionCommand()))
        {
            dispose();
            
        }
        else if("updateButton".equals(e.getActionCommand()))
        {
            queryBalanceThread();
        }
        else if("MSISDNUpdateButton".equals(e.getActionCommand()))
        {
            queryMSISDNThread();
        }
        else if("activeButton".equals(e.getActionCommand()))
        {
        	// The Charge argument is the text of the static ValuePINPanel.textField. The active
        	// button stays disabled until valuePINThread's thread re-enables it.
        	String para = ValuePINPanel.textField.getText();
            ValuePINPanel.activeButton.setEnabled(false);
            // 对按钮进行重新绘制
            GetButtonBackground.setButtonBackground(ValuePINPanel.activeButton);
            valuePINThread(para);
        }
    }
    
    /**
     * Places the configured prepaid icon at x=10, y=num. setBounds overrides setSize, so the final
     * size is 42x42.
     */
    private JLabel initPic(int num)
    {
        JLabel jl = new JLabel();
        jl.setIcon(new ImageIcon(path+cb.getImages_PrepaidIcon()));

        jl.setSize(42,42);
        jl.setBounds(10, num, 42, 42);
        
        return jl;
    }
    
    /**
     * The final size is 180x32 at x=55, because setBounds replaces the 140-wide setSize.
     */
    private JLabel initText(int num,String text)
    {
        JLabel jl = new JLabel();
        
        jl.setText(text);
        jl.setSize(140, 32);
        jl.setBounds(55, num, 180, 32);
        
        return jl;
    }
    
    /**
     * A 300x63 caption, tall enough for multi-line text.
     */
    private JLabel initText1(int num,String text)
    {
        JLabel jl = new JLabel();
        
        jl.setText(text);
        jl.setSize(260, 63);
        jl.setBounds(55, num, 300, 63);
        
        return jl;
    }
    
    /**
     * A narrow 70x32 caption at x=70 for the card and ID field labels.
     */
    private JLabel initCardText(int num,String text)
    {
        JLabel jl = new JLabel();
        
        jl.setText(text);
        jl.setSize(70, 32);
        jl.setBounds(70, num, 70, 32);
        
        return jl;
    }
    
    /**
     * Wraps a read-only text area in a borderless 435x32 scroll pane at x=55, y=num. The mac_skin
     * skin uses the dialog's own background. Any os.name other than "Mac OS X" gets the custom
     * scroll bar UIs, with VScrollBarUI on the horizontal bar and HScrollBarUI on the vertical
     * one.
     */
    private JScrollPane initResult(RTLJTextArea resultLab,int num)
    {
    	JScrollPane scrollPane = new JScrollPane();
	        
		resultLab.setEditable(false);
		resultLab.setOpaque(true);
		resultLab.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		scrollPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
		{
		  resultLab.setBackground(this.getBackground());
		}
		resultLab.setBounds(55, num, 435, 32);
		resultLab.setName("QueryBalancePanel");
		resultLab.setWrapStyleWord(true);
		
		scrollPane.setViewportView(resultLab);
		scrollPane.setBounds(55, num, 435, 32);
		if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
			JScrollBar horizontalScrollBar = scrollPane.getHorizontalScrollBar();
			JScrollBar verticalScrollBar = scrollPane.getVerticalScrollBar();
			horizontalScrollBar.setUI(new VScrollBarUI());
			verticalScrollBar.setUI(new HScrollBarUI());
		}
		scrollPane.setBorder(null);
        return scrollPane;
    }
    
    /**
     * Same wrapping as initResult, but for a JLabel and 35 px high. The constructor uses it for
     * the four result labels.
     */
    private JScrollPane labelResult(JLabel resultLab,int num)
    {
    	JScrollPane scrollPane = new JScrollPane();
		resultLab.setOpaque(true);
		resultLab.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		scrollPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
		{
			resultLab.setBackground(this.getBackground());
		}
		
		resultLab.setBounds(55, num, 435, 35);
		resultLab.setName("QueryBalancePanel");
		
		scrollPane.setViewportView(resultLab);
		scrollPane.setBounds(55, num, 435, 35);
		if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
			JScrollBar horizontalScrollBar = scrollPane.getHorizontalScrollBar();
			JScrollBar verticalScrollBar = scrollPane.getVerticalScrollBar();
			horizontalScrollBar.setUI(new VScrollBarUI());
			verticalScrollBar.setUI(new HScrollBarUI());
		}
		scrollPane.setBorder(null);
        return scrollPane;
    }
    
    /**
     * Single-label variant using getUssd_actionButtonName, with the same 114x30 geometry at x=496.
     */
    private JButton initBut(int num)
    {
        JButton btn = new JButton();
        
        btn.setText(lb.getUssd_actionButtonName());
        btn.setSize(114, 30);
        btn.setBounds(496, num, 114, 30);
        
        return btn;
    }
    
    /**
     * english selects the "_1" button name and otherwise the "_2" name. The position and size are
     * the same either way.
     */
    private JButton initBut(int num,boolean english)
    {
        JButton btn = new JButton();
        
        if(english)
        {
        	btn.setText(lb.getUssd_actionButtonName_1());
        }
        else
        {
        	btn.setText(lb.getUssd_actionButtonName_2());
        }
        btn.setSize(114, 30);
        btn.setBounds(496, num, 114, 30);
        
        return btn;
    }
    
    /**
     * Builds every enabled panel, sorts the pos keys as strings and stacks the panels 90 px apart.
     * For example, three panels go to y=11, 101 and 191, with separators at y=100 and 190 between
     * them, and the method returns 270. No separator follows the last panel.
     */
    public int loadPanel(String strValue)
    {
        getQueryBalancePanel(strValue);
        getValuePINPanel(strValue);
        getOnLineValuePINPanel(strValue);
        getQueryMSISDNPanel(strValue);
        
        //显示panel
        Set set = panelMap.keySet();
        List list = new ArrayList();
        Iterator it = set.iterator();
        while(it.hasNext())
        {
            list.add(it.next());
        }
        
        // The keys are Strings, so this is lexical order, not numeric order.
        Collections.sort(list);

        for(int i = 0; i < list.size(); i++)
        {
            JPanel panel = (JPanel)panelMap.get(list.get(i));
            
            panel.setSize(new Dimension(625,90));
            
            panel.setBounds(new Rectangle(10, i*panel.getHeight()+10+1, 625, 90));
            
            //设置Panel显示的背景
            panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
            
            add(panel);
            
            if((i+1) != list.size())
            {
                js = new JSeparator();
                js.setBounds(10, i*panel.getHeight()+10+90, 615, 2);
                js.setBackground(Color.black);
                add(js);
            }
        }    
        
        return panelMap.size()*90;
    }
    
    /**
     * 获取QueryBalance Panel.<br/>
     * 判断该属性是否显示，如果显示才添加至map中.<br/>
     * 只有添加至map中的panel才显示.<br/>
     */
    public void getQueryBalancePanel(String strValue)
    {
    	String[] str = {"name","value","pos"};
    	// Reads the name, value and pos attributes of the Balance item. list.get(0) requires at
    	// least one matching node.
    	List list = tool.quertyNodePropertiesValueByPath("/USSD/"+strValue+"/item[@name=\"Balance\"]",str);
		        
    	Map map = (Map)list.get(0);
		
	    balanceFlag = map.get("value").toString();
        // Only the exact text "true" enables the panel. balanceFlag is stored either way.
        if("true".equals(map.get("value").toString()))
        {
            QueryBalancePanel queryBalancePanel = new QueryBalancePanel();
            
            queryBalancePanel.initialize();
            
            // The first balance request starts as soon as the panel is built, before the button
            // listener is attached.
            queryBalanceThread();
            
            // 添加刷新事件
            QueryBalancePanel.updateButton.addActionListener(this);
            QueryBalancePanel.updateButton.setActionCommand("updateButton");
            QueryBalancePanel.updateButton.setEnabled(false);
            // 对按钮进行重新绘制
            GetButtonBackground.setButtonBackground(QueryBalancePanel.updateButton);
            
    		String strPlace = map.get("pos").toString();
        	
        	//发送ussd是否需要其他信息
    		Map mapCommand = tool.quertyNodeTextValueByPath("/USSD/"+strValue+"/item[@name=\"Balance\"]/command");	
    		// The command text is read but its value is not kept.
    		mapCommand.get("command").toString();
            
            panelMap.put(strPlace, queryBalancePanel);
        }
    }
    
    /**
     * 查询余额.<br/>
     * 发送USSD码查询余额
     */
    public void queryBalanceThread()
    {
        // Works on the static members of QueryBalancePanel, so a QueryBalancePanel must have been
        // initialized first.
        QueryBalancePanel.valueText.setText(lb.getUSSD_CODE_WAITTING());
        QueryBalancePanel.updateButton.setEnabled(false);
        // 对按钮进行重新绘制
        GetButtonBackground.setButtonBackground(QueryBalancePanel.updateButton);
        
        //发送ussd查询
        balanceThread = new Thread(new Runnable() {
			public void run() {
				// Sent with no argument. "failed" and "" both show the failure text, and the
				// button is re-enabled and repainted in both branches.
				String str = ussdManage.sendUssdRequest("Balance",null);
				if("failed".equals(str) || "".equals(str)){
					QueryBalancePanel.valueText.setText(lb.getUSSD_CODE_FAILED());
					QueryBalancePanel.updateButton.setEnabled(true);
					// 对按钮进行重新绘制
					GetButtonBackground.setButtonBackground(QueryBalancePanel.updateButton);
				}else{
					QueryBalancePanel.valueText.setText(str);	
        			QueryBalancePanel.updateButton.setEnabled(true);
        			GetButtonBackground.setButtonBackground(QueryBalancePanel.updateButton);
				}
			}
		});
		balanceThread.start();
    }
    
    /**
     * 查询MSISDN.<br/>
     * 发送MSISDN USSD码查询号码
     */
    public void queryMSISDNThread()
    {
        // The null checks allow a QueryMSISDNPanel built without an update button.
        QueryMSISDNPanel.valueText.setText(lb.getUSSD_CODE_WAITTING());
        if(QueryMSISDNPanel.updateButton != null)
        {
            QueryMSISDNPanel.updateButton.setEnabled(false);
            // 对按钮进行重新绘制
            GetButtonBackground.setButtonBackground(QueryMSISDNPanel.updateButton);
        }
        
        //发送线程查询
        MSISDNThread = new Thread(new Runnable() {
			public void run() {
				String str = ussdManage.sendUssdRequest("MSISDN",null);
				if("failed".equals(str) || "".equals(str)){
					QueryMSISDNPanel.valueText.setText(lb.getUSSD_CODE_FAILED());
				}
				else
				{
        			QueryMSISDNPanel.valueText.setText(str);
				}
				
				if(QueryMSISDNPanel.updateButton != null)
				{
    				QueryMSISDNPanel.updateButton.setEnabled(true);
    				// 对按钮进行重新绘制
    				GetButtonBackground.setButtonBackground(QueryMSISDNPanel.updateButton);
				}
			}
		});
		MSISDNThread.start();
    }
    
    /**
     * 发送valuePIN发线程.<br/>
     * 发送Charge USSD码进行充值
     */
    public void valuePINThread(final String para)
    {
        // The text field is disabled here, and the active button is disabled by the caller. Both
        // are re-enabled on every reply.
        valuePINLabel.setText(lb.getUSSD_CODE_WAITTING());
        ValuePINPanel.textField.setEnabled(false);
        
        //发送线程查询
        valueThread = new Thread(new Runnable() {
			public void run() {
				String str = ussdManage.sendUssdRequest("Charge",para);
				// Replies equal to the language bean's menu content or timeout text go straight
				// into valuePINLabel, whatever iStyle says, and the balance is not refreshed.
				if(str.equals(CustomizeInit.getLanguageBean().getUssd_Memu_One_Content())
						|| str.equals(CustomizeInit.getLanguageBean().getUSSD_Code_Time_Out())
						|| str.equals(CustomizeInit.getLanguageBean().getUssd_Memu_One_Content()))
				{
					ValuePINPanel.textField.setEnabled(true);
	       			ValuePINPanel.activeButton.setEnabled(true);
	       			GetButtonBackground.setButtonBackground(ValuePINPanel.activeButton);
	       			valuePINLabel.setText(str);
				}
				else
				{
					ValuePINPanel.textField.setEnabled(true);
	       			ValuePINPanel.activeButton.setEnabled(true);
	       			GetButtonBackground.setButtonBackground(ValuePINPanel.activeButton);
	       			
	       			if(iStyle == 0)
	       			{
	       				valuePINLabel.setText(str);
	       			}
	       			else if(iStyle == 1)
	       			{
	       				valuePINLabel.setText("");
	       				PinPrompt.showConfirmDialog(null, str, "", JOptionPane.OK_OPTION);
	       			}
	       			
	       			// After a charge, a fresh balance query runs only when the Balance item was
	       			// enabled in the config.
	       			if("true".equals(balanceFlag.toLowerCase()))
	       			{
	       				queryBalanceThread();
	       			}
				}
			}
		});
		valueThread.start();
    }
    
    /**
     * 获取ValuePIN Panel.<br/>
     * 判断该属性是否显示，如果显示才添加至map中.<br/>
     * 只有添加至map中的panel才显示.<br/>
     */
    public void getValuePINPanel(String strValue)
    {
    	String[] str = {"name","value","pos"};
    	List list = tool.quertyNodePropertiesValueByPath("/USSD/"+strValue+"/item[@name=\"Charge\"]",str);
		        
    	Map map = (Map)list.get(0);
        
        if("true".equals(map.get("value").toString()))
        {
        	String strPlace = map.get("pos").toString();
        	
        	//处理结果显示风格,0:显示在页面上，1：通过弹出框显示
        	Map mapStyle = tool.quertyNodeTextValueByPath("/USSD/"+strValue+"/item[@name=\"Charge\"]/ReturnStyle");	
    		String strStyle = mapStyle.get("ReturnStyle").toString();
    		iStyle = Integer.parseInt(strStyle); 
    		
    		//输入的键盘数量
    		Map mapLength = tool.quertyNodeTextValueByPath("/USSD/"+strValue+"/item[@name=\"Charge\"]/length");
    		String strLength = mapLength.get("length").toString();
    		int iLength = Integer.parseInt(strLength);
    		mapLength = tool.quertyNodeTextValueByPath("/USSD/"+strValue+"/item[@name=\"Charge\"]/minlenth");
    		String strMin = mapLength.get("minlenth").toString();
    		int minlenth = Integer.parseInt(strMin);
        	
            ValuePINPanel valuePINPanel = new ValuePINPanel();

            valuePINPanel.init(iLength, minlenth);

            // 添加刷新事件
            ValuePINPanel.activeButton.addActionListener(this);
            ValuePINPanel.activeButton.setActionCommand("activeButton");

            panelMap.put(strPlace, valuePINPanel);
        }
    }
    
    /**
     * 获取OnLineValuePIN Panel.<br/>
     * 判断该属性是否显示，如果显示才添加至map中.<br/>
     * 只有添加至map中的panel才显示.<br/>
     */
    public void getOnLineValuePINPanel(String strValue)
    {
    	String[] str = {"name","value","pos"};
    	List list = tool.quertyNodePropertiesValueByPath("/USSD/"+strValue+"/item[@name=\"OnlineCharge\"]",str);
		        
    	Map map = (Map)list.get(0);
        
        if("true".equals(map.get("value").toString()))
        {
        	String strPlace = map.get("pos").toString();
        	
        	Map mapURL = tool.quertyNodeTextValueByPath("/USSD/"+strValue+"/item[@name=\"OnlineCharge\"]/URL");
    		// The URL is passed to the panel as read, and may be null if the node has no text.
    		String strURL = (String)mapURL.get("URL");
        	
            OnLineValuePINPanel onLineValuePINPanel = new OnLineValuePINPanel();

            onLineValuePINPanel.init(strURL);

            panelMap.put(strPlace, onLineValuePINPanel);
        }
    }
    
    /**
     * 获取QueryMSISDN Panel.<br/>
     * 判断该属性是否显示，如果显示才添加至map中.<br/>
     * 只有添加至map中的panel才显示.<br/>
     */
    public void getQueryMSISDNPanel(String strValue)
    {
    	String[] str = {"name","value","pos"};
    	List list = tool.quertyNodePropertiesValueByPath("/USSD/"+strValue+"/item[@name=\"MSISDN\"]",str);
		        
    	Map map = (Map)list.get(0);
        
        MSISDNFlag = map.get("value").toString();
        
        if("true".equals(map.get("value").toString()))
        {
            String strPlace = map.get("pos").toString();
            
            // An UpdateButton value of 1 means the panel gets a refresh button that this dialog
            // listens to. Other values skip the wiring.
            Map mapUpdateButton = tool.quertyNodeTextValueByPath("/USSD/"+strValue+"/item[@name=\"MSISDN\"]/UpdateButton");	
    		String strUpdateButton = mapUpdateButton.get("UpdateButton").toString();
    		
    		int iUpdateButton = Integer.parseInt(strUpdateButton);
	          
            QueryMSISDNPanel queryMSISDNPanel = new QueryMSISDNPanel();
            
            queryMSISDNPanel.init(iUpdateButton);

            if(iUpdateButton == 1)
            {
                // 添加刷新事件
                QueryMSISDNPanel.updateButton.addActionListener(this);
                QueryMSISDNPanel.updateButton.setActionCommand("MSISDNUpdateButton");
                QueryMSISDNPanel.updateButton.setEnabled(false);
                // 对按钮进行重新绘制
                GetButtonBackground.setButtonBackground(QueryMSISDNPanel.updateButton);
            }
            
            // Like the balance panel, the number query starts immediately when the panel is built.
            queryMSISDNThread();
            
            panelMap.put(strPlace, queryMSISDNPanel);
        }
    }
}
