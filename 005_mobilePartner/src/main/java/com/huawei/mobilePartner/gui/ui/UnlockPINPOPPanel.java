/*
 * Builds a Swing panel for unlocking a PUK-blocked SIM. The user enters the PUK, a new PIN and its
 * confirmation, and sees how many PUK tries remain. The constructors set up XMLTool and an image
 * path, then initPanel lays out the field grid from getEnablePINPanel and the OK/Cancel row from
 * getSouthPanel. Key listeners on the three fields enable OK once the lengths suffice, and they
 * call okActionPerformed on Enter. okActionPerformed sends the codes through PinManage and then
 * either resets the shared PublicConfig and NetworkThread state and closes the dialog, or
 * refreshes the retry count. cancleActionPerformed keeps the SIM marked as needing PUK decoding,
 * and pinEffrunFirstTelThread reads the SIM phone book in batches on a background thread into a
 * local XML file.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.commserver.GetSimTelWriteToLocalXml;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByGSM;
import com.huawei.mobilePartner.gui.ui.smsui.UpdateSmsTreeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class UnlockPINPOPPanel extends JPanel {

	/**
	 * getSouthPanel replaces this initial button with a new labelled one, so any listener or
	 * styling for cancel has to be applied after that call.
	 */
	public JButton cancel = new ButtonCustomize();

	 /**
	  * This is the dialog that hosts the panel. It is disposed on a successful unlock, when no PUK
	  * tries remain, or when the user answers Yes to cancel. It stays null when the panel is built
	  * with the map-only constructor.
	  */
	 private JDialog  dialog = null;
   public static String iscloseflag = null;
   private Thread threadGetTelInfo = null;
   private static HashMap telmap = null;
   private AppFrame appFrame = null;

	/**
	 * The PUK entry field. Its tempPass must reach 8 characters before the key listeners enable
	 * OK.
	 */
	private PinUpperCaseField pukText = null;

	private PinUpperCaseField newPINText = null;

	private PinUpperCaseField newConPINText = null;

	/**
	 * OK starts disabled in getSouthPanel. The fields' key listeners toggle it, and
	 * okActionPerformed disables it again after every attempt that reaches the PIN service.
	 */
	JButton ok = new ButtonCustomize();

	/**
	 * Shows the remaining PUK tries as text in the last grid row. It is updated after every failed
	 * attempt and reset to the stored count on success.
	 */
	private JLabel numberLab = new JLabel();
	/**
	 * The logger is keyed to UnlockPINPanel, so entries from this panel appear under that class
	 * name.
	 */
	private LogConfig log = Log.getLog(UnlockPINPanel.class);
	private Thread doctureThread = null;
	private List list=null;
    LanguageBean lb = CustomizeInit.getLanguageBean();

  /**
   * Holds the image folder path with forward slashes and a trailing slash. Only the two
   * constructors that take a dialog fill it in.
   */
  String path = "";	
	
  CustomizeBean cb = CustomizeInit.getCustomizeBean();
  
  /**
   * Text colour, RGB 58,58,58, shared by the three fields and the count label.
   */
  Color contentColor = new Color(58,58,58);

	//输入PIN码弹出的口令窗口
  public UnlockPINPOPPanel(JDialog dialog,HashMap map){
  	  	//为了兼容导入导出，仍以导入的模式初始化共享配置文件内容
		   XMLTool.setImportExport(true);
		   // The new XMLTool instance is discarded. It is created after setImportExport(true) and
		   // before getClassPath is read below.
		   new XMLTool();		   
		   //构造图片.gif所在路径，以 / 结尾
		   path = XMLTool.getClassPath() + "/config/images/";	
		   //替换\\/为/
		   path = TextUtil.replaceStr1(path, "\\/", "/");	
		   //替换\\为/
		   path = TextUtil.replaceStr1(path, "\\", "/");	
  		// Sets the shared pukisOpen flag to "true" as soon as the panel exists. okActionPerformed
  		// and cancleActionPerformed set it again.
  		PublicConfig.pukisOpen = "true";
		this.dialog = dialog;
		appFrame = AppFrame.getAppFrameInit();
	    // The count label takes its value from the map's puk_times entry instead of
	    // PublicConfig.initpuktimes.
	    initPanel(map);
  }
  
     public UnlockPINPOPPanel(JDialog dialog){
		//为了兼容导入导出，仍以导入的模式初始化共享配置文件内容
  		   XMLTool.setImportExport(true);
  		   new XMLTool();
		   
		   //构造图片.gif所在路径，以 / 结尾
		   path = XMLTool.getClassPath() + "/config/images/";	
		   //替换\\/为/
		   path = TextUtil.replaceStr1(path, "\\/", "/");	
		   //替换\\为/
		   path = TextUtil.replaceStr1(path, "\\", "/");	
    	 PublicConfig.pukisOpen = "true";
		 this.dialog = dialog;
		 appFrame = AppFrame.getAppFrameInit();
		 // The count label takes its value from PublicConfig.initpuktimes.
		 initPanel();
    }

    /**
     * Builds only the map-based layout. XMLTool setup, path, dialog and appFrame keep their field
     * defaults, and pukisOpen is left as it is.
     */
    public UnlockPINPOPPanel(HashMap map){
	    initPanel(map);
    }
    
	//初始化口令排版
	private void initPanel() {
		// Places the field grid in the centre and the buttons at the bottom. The styling calls
		// come after getSouthPanel because that method replaces cancel.
		this.setLayout(new BorderLayout());
		this.add(getEnablePINPanel(),BorderLayout.CENTER);
		this.add(getSouthPanel(),BorderLayout.SOUTH);
        GetButtonBackground.setButtonBackground(ok);
        GetButtonBackground.setButtonBackground(cancel);
		Tools.setPinButtonSize(ok);
		Tools.setPinButtonSize(cancel);
	}
	
	
	//初始化口令排版
	private void initPanel(HashMap map) {
		// Same layout as initPanel(), except that a non-focusable text field is added to the
		// centre slot first. BorderLayout then gives that slot to the field grid added next.
		this.setLayout(new BorderLayout());
        JTextField text = new JTextField();
        text.setFocusable(false);
        this.add(text);
		this.add(getEnablePINPanel(map),BorderLayout.CENTER);
		
		this.add(getSouthPanel(),BorderLayout.SOUTH);
        GetButtonBackground.setButtonBackground(ok);
        GetButtonBackground.setButtonBackground(cancel);
		Tools.setPinButtonSize(ok);
		Tools.setPinButtonSize(cancel);
	}

	/**
	 * 
	 * @return 返回口令界面
	 */
	private JPanel getEnablePINPanel() {
		// The PUK field is built with different arguments from the two PIN fields below, which use
		// (8, ok, 4).
		pukText = new PinUpperCaseField(8, ok,8);
		HashMap map = null;
		String pukcount = Tools.checkNull(PublicConfig.initpuktimes);
		String pincount = Tools.checkNull(PublicConfig.initpintimes);
		// If the stored PUK count holds the USIM or device failure marker instead of a number, the
		// label falls back to 10 tries. For example, a deviceFailure value shows "10".
		if(PublicConfig.usimFailure.equals(pukcount)||PublicConfig.deviceFailure.equals(pukcount)){
			//设备错误时，默认PUK和PIN次数
			pukcount = "10";
			pincount = "3";
		}
		numberLab.setText("");
		numberLab.setText(pukcount);
		newPINText = new PinUpperCaseField(8, ok,4);
		newConPINText = new PinUpperCaseField(8, ok,4);
		pukText.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()),1,true));
		newPINText.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()),1,true));
		newConPINText.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()),1,true));
		// Every field's key-release handler rechecks all three lengths, so OK follows whichever
		// field was edited last. For example, an 8-character PUK with a 4-character new PIN and
		// confirmation enables OK, while a 7-character PUK disables it.
		pukText.addKeyListener(new KeyListener(){

			public void keyPressed(KeyEvent arg0) {
				
			}

			public void keyReleased(KeyEvent e) {
  if (pukText.tempPass.length()>=8&&newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4) {
	  ok.setEnabled(true);
  } else {
	  ok.setEnabled(false);
  }
  // Enter (key code 10) submits straight away when the PUK has at least 4 characters and both PIN
  // fields have at least 4.
  if (pukText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4 && e.getKeyCode() == 10) {
	  okActionPerformed();
  }
  // Button backgrounds are reapplied after every change to the enabled state.
  GetButtonBackground.setButtonBackground(ok);
  GetButtonBackground.setButtonBackground(cancel);
				
			}

			public void keyTyped(KeyEvent arg0) {
				
			}});

// The new PIN field uses the same enable and Enter rules as the PUK field.
newPINText.addKeyListener(new KeyAdapter(){
	public void keyReleased(KeyEvent e) {
  if (pukText.tempPass.length()>=8&&newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4) {
	  ok.setEnabled(true);
  } else {
	  ok.setEnabled(false);
  }
  if (pukText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4 && e.getKeyCode() == 10) {
	  okActionPerformed();
  }
  GetButtonBackground.setButtonBackground(ok);
  GetButtonBackground.setButtonBackground(cancel);

	}
});
	// The confirmation field uses the same enable and Enter rules as well.
	newConPINText.addKeyListener(new KeyAdapter(){
		
		public void keyReleased(KeyEvent e) {
 if (pukText.tempPass.length()>=8&&newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4) {
	  ok.setEnabled(true);
	} else {
	  ok.setEnabled(false);
	}
	if (pukText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4 && e.getKeyCode() == 10) {
	  okActionPerformed();
	}
	GetButtonBackground.setButtonBackground(ok);
	GetButtonBackground.setButtonBackground(cancel);

		}
	});
	pukText.setForeground(contentColor);
	numberLab.setForeground(contentColor);
	newPINText.setForeground(contentColor);
	newConPINText.setForeground(contentColor);
	
    numberLab.setFont(Tools.setFont());
	newPINText.setFont(Tools.setFont());
	newConPINText.setFont(Tools.setFont());
	pukText.setFont(Tools.setFont());
	pukText.getDocument()
			.addDocumentListener(new PinUpperDocumentListener(pukText));
    newPINText.getDocument()
			.addDocumentListener(new PinUpperDocumentListener(newPINText));
    newConPINText.getDocument()
			.addDocumentListener(new PinUpperDocumentListener(newConPINText));

	// Four rows of label and control: PUK, new PIN, confirm PIN, and the remaining PUK count.
	// Cells are 9 px apart.
	JPanel modifyPINPanel = new JPanel(new GridLayout(4, 2, 9, 9));
	modifyPINPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
	modifyPINPanel.setBorder(new EmptyBorder(10, 3, 10, 3));  //EmptyBorder中的四个数值分别控制上、左、下、右的空隙
	// Each label starts with two spaces to indent its text inside the grid cell.
	JLabel puk = new JLabel("  " + lb.getPuk());
	puk.setFont(Tools.setFont());
	modifyPINPanel.add(puk);
	modifyPINPanel.add(pukText);
	JLabel puk1 = new JLabel("  " + lb.getTools_2_3_New());
	puk1.setFont(Tools.setFont());
	modifyPINPanel.add(puk1);
	modifyPINPanel.add(newPINText);
	JLabel puk2 = new JLabel("  " + lb.getTools_2_3_Confirm());
	puk2.setFont(Tools.setFont());
	modifyPINPanel.add(puk2);
	modifyPINPanel.add(newConPINText);
	JLabel puk3 = new JLabel("  " + lb.getPuk_Number());
	puk3.setFont(Tools.setFont());
	modifyPINPanel.add(puk3);

	modifyPINPanel.add(numberLab);
	return modifyPINPanel;
}

	/**
	 * 
	 * @return 返回口令界面
	 */
	private JPanel getEnablePINPanel(HashMap map) {
		pukText = new PinUpperCaseField(8, ok,8);
		// map must not be null, because its puk_times value is read directly here.
		String pukcount = Tools.checkNull(map.get("puk_times"));
		numberLab.setText("");
		// A failure marker in puk_times shows the default of 10 tries. Unlike getEnablePINPanel(),
		// no PIN count is looked at.
		if(PublicConfig.usimFailure.equals(pukcount)||PublicConfig.deviceFailure.equals(pukcount)){
			//设备错误时，默认PUK次数
			pukcount = "10";
		}
		numberLab.setText(pukcount);
		// Here both PIN fields are built with the same arguments as the PUK field, and none of the
		// three gets a line border.
		newPINText = new PinUpperCaseField(8, ok,8);
		newConPINText = new PinUpperCaseField(8, ok,8);
        // Same length rules as the listeners in getEnablePINPanel(): 8 PUK characters to enable
        // OK, and 4 to submit on Enter.
        pukText.addKeyListener(new KeyListener(){

			public void keyPressed(KeyEvent arg0) {
				
			}

			public void keyReleased(KeyEvent e) {
  if (pukText.tempPass.length()>=8&&newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4) {
	  ok.setEnabled(true);
  } else {
	  ok.setEnabled(false);
  }
  if (pukText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4 && e.getKeyCode() == 10) {
	  okActionPerformed();
  }
  GetButtonBackground.setButtonBackground(ok);
  GetButtonBackground.setButtonBackground(cancel);
				
			}

			public void keyTyped(KeyEvent arg0) {
				
			}});

	newPINText.addKeyListener(new KeyAdapter(){
		public void keyReleased(KeyEvent e) {
  if (pukText.tempPass.length()>=8&&newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4) {
	  ok.setEnabled(true);
  } else {
	  ok.setEnabled(false);
  }
  if (pukText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4 && e.getKeyCode() == 10) {
	  okActionPerformed();
  }
  GetButtonBackground.setButtonBackground(ok);
  GetButtonBackground.setButtonBackground(cancel);

		}
	});
		newConPINText.addKeyListener(new KeyAdapter(){
			
			public void keyReleased(KeyEvent e) {
  if (pukText.tempPass.length()>=8&&newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4) {
	  ok.setEnabled(true);
  } else {
	  ok.setEnabled(false);
  }
  if (pukText.tempPass.length() >= 4 && newPINText.tempPass.length() >= 4 && newConPINText.tempPass.length() >= 4 && e.getKeyCode() == 10) {
	  okActionPerformed();
  }
  GetButtonBackground.setButtonBackground(ok);
  GetButtonBackground.setButtonBackground(cancel);

			}
		});
		pukText.setForeground(contentColor);
		numberLab.setForeground(contentColor);
		newPINText.setForeground(contentColor);
		newConPINText.setForeground(contentColor);
		
	    numberLab.setFont(Tools.setFont());
		newPINText.setFont(Tools.setFont());
		newConPINText.setFont(Tools.setFont());
		pukText.setFont(Tools.setFont());
		pukText.getDocument()
				.addDocumentListener(new PinUpperDocumentListener(pukText));
	    newPINText.getDocument()
    			.addDocumentListener(new PinUpperDocumentListener(newPINText));
	    newConPINText.getDocument()
    			.addDocumentListener(new PinUpperDocumentListener(newConPINText));

		// Same four-row grid as getEnablePINPanel().
		JPanel modifyPINPanel = new JPanel(new GridLayout(4, 2, 9, 9));
		modifyPINPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		modifyPINPanel.setBorder(new EmptyBorder(10, 3, 10, 3));  //EmptyBorder中的四个数值分别控制上、左、下、右的空隙
		
		JLabel puk = new JLabel("  " + lb.getPuk());
		puk.setFont(Tools.setFont());
		modifyPINPanel.add(puk);
		modifyPINPanel.add(pukText);
		JLabel puk1 = new JLabel("  " + lb.getTools_2_3_New());
		puk1.setFont(Tools.setFont());
		modifyPINPanel.add(puk1);
		modifyPINPanel.add(newPINText);
		JLabel puk2 = new JLabel("  " + lb.getTools_2_3_Confirm());
		puk2.setFont(Tools.setFont());
		modifyPINPanel.add(puk2);
		modifyPINPanel.add(newConPINText);
		JLabel puk3 = new JLabel("  " + lb.getPuk_Number());
		puk3.setFont(Tools.setFont());
		modifyPINPanel.add(puk3);

		modifyPINPanel.add(numberLab);
		return modifyPINPanel;
	}

	
	/**
	 * 确认和取消按钮
	 * @return
	 */
	private JPanel getSouthPanel() {
		// Buttons are right-aligned with 12 px gaps.
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
		southPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		ok.setText(lb.getTools_3_OK());
		// OK stays disabled until the field key listeners see enough input.
		ok.setEnabled(false);
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okActionPerformed();
			}
		});

		// Pressing Enter while OK has focus submits the same way a click does.
		ok.addKeyListener(new KeyAdapter() { // 键盘侦听器---回车
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					okActionPerformed();
				}
			}
		});

			// The replacement button carries the localized cancel label. The styling in initPanel
			// applies to this instance.
			cancel = new ButtonCustomize(lb.getTools_3_Cancel());
			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cancleActionPerformed();
				}
			});

			// Pressing Enter while Cancel has focus runs the cancel flow.
			cancel.addKeyListener(new KeyAdapter() { // 键盘侦听器---回车
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						cancleActionPerformed();
					}
				}
			});
			
		southPanel.add(ok);
		southPanel.add(cancel);
		return southPanel;
	}

	/**
	 * Caps the PUK field at 8 characters. At 8 or more, any key other than backspace trims the
	 * text to its first 8, so "123456789" becomes "12345678". The caret is then moved to the end
	 * of the text.
	 */
	public void judge(KeyEvent e) {

		int oldPINLengh = pukText.getText().length();

		if (oldPINLengh >= 8) {
			if (e.getKeyChar() == '\b') {
			} else {

				String oldpass = pukText.getText().substring(0, 8);
				// The field is cleared before the trimmed text is written back.
				pukText.setText("");
				pukText.setText(oldpass);
			}

		}
		int oldPINLength = pukText.getText().length();
		pukText.setCaretPosition(oldPINLength);
	}

	/**
	 * Applies the same 8-character cap and caret move to the new PIN field.
	 */
	public void judgenew(KeyEvent e) {
		int newPINLengh = newPINText.getText().length();

		if (newPINLengh >= 8) {
			if (e.getKeyChar() == '\b') {
			} else {

				String newpass = newPINText.getText().substring(0, 8);
				newPINText.setText("");
				newPINText.setText(newpass);
			}

		}
		int newPINLength = newPINText.getText().length();
		newPINText.setCaretPosition(newPINLength);
	}

	/**
	 * Applies the same 8-character cap and caret move to the confirmation field.
	 */
	public void judgenewCon(KeyEvent e) {

		int newcon = newConPINText.getText().length();

		if (newcon >= 8) {
			if (e.getKeyChar() == '\b') {
			} else {

				String newconpass = newConPINText.getText().substring(0, 8);
				newConPINText.setText("");
				newConPINText.setText(newconpass);
			}

		}
		int newconPIN = newConPINText.getText().length();
		newConPINText.setCaretPosition(newconPIN);
	}


	/**
	 * 输入PUK码后验证文本框侦听器
	 *
	 */
	class UnlockTextListener implements KeyListener {

		/**
		 * The constructor casts the given panel, so passing any JPanel that is not an
		 * UnlockPINPanel throws ClassCastException. judge then runs on that panel, not on this
		 * one.
		 */
		private UnlockPINPanel unlockPINPanel = null;

		public UnlockTextListener(JPanel unlockPINPanel) {
			this.unlockPINPanel = (UnlockPINPanel) unlockPINPanel;
		}

		public void keyPressed(KeyEvent arg0) {
			// keyPressed fires before the typed character is inserted, so judge sees the text as
			// it was before this key.
			unlockPINPanel.judge(arg0);
		}

		public void keyReleased(KeyEvent arg0) {

		}

		public void keyTyped(KeyEvent arg0) {
		}
	}

	
	
	
	/**
	 * 输入新的PIN码后验证文本框侦听器
	 *
	 */
	class UnlockNewTextListener implements KeyListener {

		/**
		 * Same cast rule as UnlockTextListener. Key presses go to judgenew on the given panel.
		 */
		private UnlockPINPanel unlockPINPanel = null;

		public UnlockNewTextListener(JPanel unlockPINPanel) {
			this.unlockPINPanel = (UnlockPINPanel) unlockPINPanel;
		}

		public void keyPressed(KeyEvent arg0) {
			unlockPINPanel.judgenew(arg0);
		}

		public void keyReleased(KeyEvent arg0) {

		}

		public void keyTyped(KeyEvent arg0) {
		}
	}

	/**
	 * 确认PIN码后验证文本框侦听器
	 *
	 */
	class UnlockNewConListener implements KeyListener {

		/**
		 * Same cast rule. Key presses go to judgenewCon on the given panel.
		 */
		private UnlockPINPanel unlockPINPanel = null;

		public UnlockNewConListener(JPanel unlockPINPanel) {
			this.unlockPINPanel = (UnlockPINPanel) unlockPINPanel;
		}

		public void keyPressed(KeyEvent arg0) {
			unlockPINPanel.judgenewCon(arg0);
		}

		public void keyReleased(KeyEvent arg0) {

		}

		public void keyTyped(KeyEvent arg0) {
		}
	}

	
	
	
	
	
	//加载联系人
	public void pinEffrunFirstTelThread(){
		// Queries the SIM with (2, 0), then sleeps the calling thread for 2 s. If either shared
		// size is still "0", it waits 8 s more and queries once again, so the caller is blocked
		// for either 2 s or 10 s.
		TelFactory.getTelFactory().getISimInterImpl().queryAllTel(2, 0);
		try {
		Thread.sleep(2000);
		//联系人数量未取到时延时后重新查询
		if(PublicConfig.userAccessSize.equals("0")||PublicConfig.accessMaxSize.equals("0")){						
		Thread.sleep(8000);
		TelFactory.getTelFactory().getISimInterImpl().queryAllTel(2, 0);
		}				      	
        } catch (Exception e) {
        	e.printStackTrace();
        }
       	// The batch reader starts only when simLockState is "0" and the contact count is not "0".
       	if("0".equals(PublicConfig.simLockState)&&PublicConfig.userAccessSize.equals("0")!=true){								
        
        threadGetTelInfo = new Thread(new Runnable() {
        public void run() {
        try {
		// Sets the shared pinPukRefreshTel flag to "1" before any batch is read.
		NetworkThread.pinPukRefreshTel = "1";
		if(Tools.isEmpty(PublicConfig.accessMaxSize)!=true&&Tools.isEmpty(PublicConfig.userAccessSize)!=true){

	    // A non-numeric size throws NumberFormatException. The outer catch takes it, and the code
	    // skips straight to refreshTel.
	    int sizei = Integer.parseInt(PublicConfig.userAccessSize);//联系人总数
	    if(sizei == 0){
	    log.info("runFirstTelThread():PublicConfig.userAccessSize=0");
	    }
		int firstGetTelSize = PublicConfig.readTelSize;//每次循环读电话簿条数
		// One pass more than the number of whole batches. For example, 250 contacts with
		// readTelSize 50 gives 6 passes, and 0 contacts gives 1 pass.
		int count = sizei / firstGetTelSize + 1;//循环次数
		for (int i = 0; i < count; i++) {
			// readTelFlag is checked again before every batch. Once it is false, the loop logs the
			// stop and breaks.
			if(NetworkThread.readTelFlag){
			Thread.sleep(PublicConfig.pinfirsGetParaSleepTime1);
	        // Batch i is requested with (3, i). The reply is read from the shared static
	        // CommServer.telhomeStr, so the thread sleeps to let it fill, and sleeps once more if
	        // it is still empty.
	        TelFactory.getTelFactory().getISimInterImpl().queryAllTel(3, i);
		    Thread.sleep(PublicConfig.pinfirsGetParaSleepTime2);//读取之后休眠，等读完
		    Tools.logToControl("err","CommServer.telhomeStr===UnlockPINPanel==第 " + (i + 1) + "次循环=="
                    + TextUtil.replaceStr(CommServer.telhomeStr,"null", ""));
		      if(Tools.isEmpty(CommServer.telhomeStr)){
			      Thread.sleep(PublicConfig.pinfirsGetParaSleepTime2);	
		      }		
		      if(!Tools.isEmpty(CommServer.telhomeStr)){
				
			  List returnList=null;	
			try {
				returnList = TelBookInterImplByGSM
						.getTelInfo(TextUtil.replaceStr2(
								CommServer.telhomeStr,"null", ""));
				// telhomeStr is cleared after parsing so the next pass does not parse this reply a
				// second time.
				CommServer.telhomeStr = null;
				// Pass 0 creates SimTelBook.xml and every later pass updates it. If pass 0 gets an
				// empty reply, the create call never happens.
				if (i == 0) {
		   			Tools.logToControl("err","******************生成新的文件****************************");

			log.info("**************UnlockPINPanel"
			+ "****create  new  file SimTelBook.xml***************************returnList.size()=" + returnList.size());
			GetSimTelWriteToLocalXml
			.createSimTelWriteToLocalXml(returnList);
			}
			else {
		 	Tools.logToControl("err","******************更新文件****************************");

            log.info("************UnlockPINPanel"
            + "******update  file SimTelBook.xml****************************returnList.size()="
            + returnList.size());
            GetSimTelWriteToLocalXml.updateSimTelWriteToLocalXml(
		   returnList, new HashMap());
			}	
			// A parse or write failure in one batch is caught here, and the loop goes on to the
			// next batch.
			Thread.sleep(2000);
							
			} catch (Exception e) {
			e.printStackTrace();
			}
		      }
			}
			else {
			//设备已移除，停止读取电话簿
			Thread.interrupted();
			threadGetTelInfo = null;
			log.info("*******************device  remove  break  read  telhome  thread[unlockPin]***************");
			Tools.logToControl("err",
					"*******************device  remove  break  read  telhome  thread[unlockPin]***************");
			break;
  		    }		
		 }	
		 }										
     	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		// refreshTel runs after the loop ends, after a break, or after an exception in the outer
		// try.
		SimMessageSendServer.refreshTel();
        }
       });
    	threadGetTelInfo.start();
    	}
       }
	
	
	
	

	//PIN码确认事件
	public void okActionPerformed() {	
		PublicConfig.pukisOpen = "true";
		
		// A submission goes ahead only when the shared PinStatus contains pinStateFlag2. Otherwise
		// an error is shown and the fields are left as they are.
		if (!TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag2)) {
			PinPrompt.showConfirmDialog(dialog, lb
					.getTools_6_Error_2(), "", 2);
			return;
		}
		// usePuKUndoPin receives only pszPuk and pszNewPinCode. The confirmation is compared
		// locally below and is never sent.
		HashMap puk = new HashMap();
		puk.put("pszPuk", Tools.checkNull(pukText.tempPass));
		puk.put("pszNewPinCode", Tools.checkNull(newPINText.tempPass));
		HashMap mapnum_fir=null;
		HashMap mapnum_sec=null;
		String pukcount2 = "";
		if (newPINText.tempPass.equals(newConPINText.tempPass)) {
			// The returned result string decides the path. Only pukEfficacySuccess counts as an
			// unlock.
			String result = PinManage.getInstance().usePuKUndoPin(puk);
        	
        	Tools.logToControl("err","======================puk =========UnlockPINPanel=========result:====="+result);
log.info("======================puk =========UnlockPINPanel=========result:====="+result);
			if(PublicConfig.pukEfficacySuccess.equals(result)){
				//解绑定后启用Modem拨号按钮
				appFrame = AppFrame.getAppFrameInit();
				// The connect button is enabled only when the connection combo box exists and
				// holds at least one item.
				if(appFrame.connComboBox != null){
					if(appFrame.connComboBox.getItemCount() > 0){
						//启用modem拨号按钮
						appFrame.connButton.setEnabled(true);
					}
					else{
						appFrame.connButton.setEnabled(false);
					}
				}
		
                // Resets the shared NetworkThread state and marks that neither PIN nor PUK is
                // needed any more.
                NetworkThread.doctureTrunI = 0;
                NetworkThread.telBookInitializeFlag = false;
                NetworkThread.pinPukRefreshTel = "1";
                PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
                
				try {
					//解码成功后重置剩余次数
					PublicConfig.initpintimes = "3";
					PublicConfig.initpuktimes = "10";
					
					PublicConfig.pintimes = "3";
					PublicConfig.puktimes = "10";
					numberLab.setText(PublicConfig.initpuktimes);

					PinManage.getInstance();
					List list = null;
					list = new ArrayList();
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuShowFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuShowFlag);
					list.add(PublicConfig.menuHideFlag);
					dialog.dispose();
				} catch (Exception ex) {
					log.info(ex.toString());	
					dialog.dispose();
					NetworkThread.getPinPukInic();
				}
				// simInit runs whether or not the block above threw.
				DriveEvulsionSearch.simInit();
			} else {	
				PublicConfig.pukisOpen = "true";
				// Any other result keeps the SIM in the PUK-needed state and reads the counts
				// again.
				PublicConfig.PinStatus = PublicConfig.requirePukDecode;
				
				try {
						mapnum_sec = PinManage.getInstance().queryPinPukCount(new HashMap());
				} catch (Exception event) {
					log.info(event.toString());
				}
				
				//在解绑定界面失败时重新更新PIN、PUK次数
				pukcount2=Tools.checkNull(mapnum_sec.get("puk_times"));
				String pincount2=Tools.checkNull(mapnum_sec.get("pin_times"));
				// A failure marker keeps the earlier initpuktimes on the label. Otherwise the
				// returned PIN and PUK counts become the new stored values.
				if(PublicConfig.usimFailure.equals(pukcount2)||PublicConfig.deviceFailure.equals(pukcount2)){
					log.info("=============UnlockPINPanel  device  or  simcard  failure=======================");
					Tools.logToControl("err","=============UnlockPINPanel  device  or  simcard  failure=======================");
					list=new ArrayList();
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuShowFlag);
					
					numberLab.setText(PublicConfig.initpuktimes);
				}else{
					//记录剩余的PIN、PUK次数
					PublicConfig.initpintimes = pincount2;
					PublicConfig.initpuktimes = pukcount2;
				}
			Tools.logToControl("out","mapnum_fir=========pukcount2=================" + pukcount2);
				// pukcount2 is parsed as an integer. For example, "9" puts 9 on the label, while
				// "0" shows the no-tries error and closes the dialog.
				int count2 = Integer.parseInt(pukcount2);
				PublicConfig.puktimes = pukcount2;
				if(count2 > 0){
					numberLab.setText("");
					numberLab.setText(pukcount2.trim());
				}else{
					PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_3(), "",
							2);
					dialog.dispose();
				}
				// Results are compared without regard to case. These messages appear in addition
				// to the no-tries message when both apply.
				if(PublicConfig.pukInputError.equalsIgnoreCase(result)){
					PinPrompt.showConfirmDialog(dialog, lb
							.getPuk_Error(), "",
							2);
				}
				if(PublicConfig.failure.equalsIgnoreCase(result)){
					PinPrompt.showConfirmDialog(dialog, lb
							.getPuk_Is_Busy(), "",
							2);
				}
			}
			// All three fields are cleared after every attempt, whether it succeeded or failed, so
			// the next try starts from empty input.
			pukText.setText("");
			newPINText.setText("");
			newConPINText.setText("");
			//更新导航条
			try {
				// A failure to update the tree is logged and does not stop freshOptionField or the
				// disabling of OK.
				UpdateSmsTreeNode.updateDriveTreeNode();
			} catch (Exception e) {
				log.info("updateDirveTreeNode has error : " + e.toString());
				e.printStackTrace();
			}

			SimMessageSendServer.freshOptionField();					
			ok.setEnabled(false);
		} else {
			// When the new PINs do not match, nothing is sent, the PUK text stays, and focus goes
			// back to the new PIN field.
			PinPrompt.showConfirmDialog(dialog, lb
					.getTools_2_3_Error2(), "",
					2);
			this.newPINText.setText("");
			this.newConPINText.setText("");
			this.newPINText.requestFocus();
			this.newPINText.grabFocus();
		}
	}
	
	//取消按钮事件
	public void cancleActionPerformed() {
		// Marks the SIM as still needing PUK decoding before the user is asked anything.
		PublicConfig.PinStatus = PublicConfig.requirePukDecode;
		QueryDiagnosisInfoManage.refreshDoctorByPinPUkSimInfoByCancel();
		//解码退出时的弹出框如果点击“是”，则启动设备驱动
		int temp=JUTPSOptionDialog.showConfirmDialog(dialog, 
				lb.getTools_2_4_Cancel(), lb.getHelp_1_Prompt(), JOptionPane.YES_NO_OPTION);
		
		// Both Yes and No enter this branch. Only Yes closes the dialog and starts device
		// initialisation, so No leaves the panel open.
		if(temp==JOptionPane.YES_OPTION|| temp==JOptionPane.NO_OPTION){
			
              PublicConfig.pukisOpen = "true";
			  List list = null;
			  try {
			  list = new ArrayList();
			  list.add(PublicConfig.menuHideFlag);
			  list.add(PublicConfig.menuHideFlag);
			  list.add(PublicConfig.menuHideFlag);
			  list.add(PublicConfig.menuHideFlag);
			  list.add(PublicConfig.menuShowFlag);
			     }
			   catch (Exception ex) {
				 ex.printStackTrace();
				}
			   
			         if (temp ==JOptionPane.YES_OPTION) {		   
			  			dialog.dispose();
			  	      //启动设备驱动
			         DriveEvulsionSearch.deviceInit();
			         }
		}
			//更新导航条
		try {
			// The navigation tree and option field are refreshed for every answer, including when
			// the prompt is dismissed without a choice.
			UpdateSmsTreeNode.updateDriveTreeNode();
		} catch (Exception e) {
			log.info("updateDirveTreeNode has error : " + e.toString());
			e.printStackTrace();
		}
		SimMessageSendServer.freshOptionField();
			
			
		
		return;
		
	}
	
	
	
	

}
