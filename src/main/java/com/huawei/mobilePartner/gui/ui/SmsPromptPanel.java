/*
 * Pops up one always-on-top, borderless notice for a new message, showing the sender's contact
 * name when one is found, with View and Cancel buttons. getSmsPromptPanel keeps a single instance
 * in a static field, picks the owner window depending on whether a progress-bar dialog exists, and
 * reapplies text direction on every call. selectPhone looks the number up in the local contact
 * book, then in NetworkThread's device list, then its SIM list, and falls back to the number
 * itself. close disposes the popup and clears the instance, so the next message builds a new one.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;

/**
 * 新短信显示Panel。
 * 
 * 
 */
public class SmsPromptPanel extends JDialog {

  /**
   * Static because both the static factory and instance code read the language settings.
   */
  private static LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * 弹出框查看按钮。
	 */
  public JButton viewButton;
	/**
	 * 弹出框关闭按钮。
	 */
  public JButton cancelButton;
	/**
	 * 文本显示Label。
	 */
  public JLabel textLabel;
  /**
	 * 显示手机号码Label。
	 */
  public static RTLJLabel telNumLabel;
  /**
	 * 手机号码。
	 */
  private String telNum;
	/**
	 * 按钮Panel。
	 */
  private JPanel downPanel = new RTLJPanel();
  /**
	 * 上部区Panel。
	 */
  public JPanel topPanel = new RTLJPanel();
	/**
	 * 中间区Panel。
	 */
  private JPanel centerPanel = new RTLJPanel();
 /**
	 * 引用短信弹出框。
	 */
  private static SmsPromptPanel instance = null;

  /**
   * If a popup is already open, this telNum is ignored and the earlier sender stays on screen;
   * only the orientation is refreshed.
   */
  public static SmsPromptPanel getSmsPromptPanel(String telNum,JFrame jFrame) {
    if (instance == null) {
    	// When a progress-bar dialog exists, the popup is owned by that dialog instead of the
    	// given frame.
    	if(JProgressBarPanel.jProgressBarModel == null){
    		instance = new SmsPromptPanel(telNum,jFrame);
    	}else{
    		instance = new SmsPromptPanel(telNum,JProgressBarPanel.jProgressBarModel);
    	}
    }
    if(lb!=null){
    	if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
    		// telNumLabel is static, so it always refers to the label built by the most recent
    		// init.
    		telNumLabel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    		instance.textLabel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    	}else{
    		telNumLabel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    		instance.textLabel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    	}
    }
    return instance;
  }
  private AppFrame appFrame;
 /**
	 * 新短信弹出框初始化。
	 * @param telNum 发信号码。
	 */
  private SmsPromptPanel(String telNum,JFrame jFrame) {
    // Owned by the frame but non-modal, so the main window stays usable while the popup is shown.
    super(jFrame, false);
    this.setUndecorated(true);
    getRootPane().setBorder(BorderFactory.createEmptyBorder());
    getRootPane().setWindowDecorationStyle(JRootPane.NONE);
           // The given frame must be an AppFrame; the cast fails otherwise, and View relies on
           // this reference.
           appFrame = (AppFrame) jFrame;
           this.setModal(false);
           this.setAlwaysOnTop(true);
           this.setLayout(new BorderLayout());
           topPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
           centerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
           downPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
           this.add(topPanel, BorderLayout.NORTH);
           this.add(centerPanel, BorderLayout.CENTER);
           this.add(downPanel, BorderLayout.SOUTH);
           this.telNum = telNum;
           // telNum is assigned before init because init resolves it through selectPhone.
           init();
  }
  private SmsPromptPanel(String telNum,JDialog dialog) {
    super(dialog, false);
    this.setUndecorated(true);
    getRootPane().setBorder(BorderFactory.createEmptyBorder());
    getRootPane().setWindowDecorationStyle(JRootPane.NONE);
           // With a dialog as owner, the main frame for the View action comes from
           // AppFrame.getAppFrameInit.
           appFrame = AppFrame.getAppFrameInit();
           this.setModal(false);
           this.setAlwaysOnTop(true);
           this.setLayout(new BorderLayout());
           topPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
           centerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
           downPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
           this.add(topPanel, BorderLayout.NORTH);
           this.add(centerPanel, BorderLayout.CENTER);
           this.add(downPanel, BorderLayout.SOUTH);
           this.telNum = telNum;
           init();
  }
    /**
   * 页面初始化。
   */
  public void init() {
    topPanel.setLayout(new BorderLayout());
    textLabel = new RTLJLabel();
    
    textLabel.setText(lb.getNew_Message_Prompt());
    textLabel.setFont(Tools.setFont());
    // The prompt sits on the west side for left-to-right layouts and on the east otherwise; with
    // no language bean it is not added at all.
    if(lb!=null){
    	if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
    		topPanel.add(textLabel, BorderLayout.WEST);
    	}else{
    		topPanel.add(textLabel, BorderLayout.EAST);
    	}
    }


    centerPanel.setLayout(new BorderLayout());
    telNumLabel = new RTLJLabel("", JLabel.CENTER);
    // Either a contact name or, when nothing matches, the number itself.
    String temp = selectPhone(telNum);
    if(lb!=null){
    	if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
    		telNumLabel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    		telNumLabel.setText("");
    		// A trailing space is appended to the sender text.
    		telNumLabel.setText(temp+" ");
    	}else{
    		System.err.println("NewSimTipServer==============");
    		telNumLabel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    		// For right-to-left layouts everything up to and including the first "+" is moved to a
    		// "+" at the end, e.g. "+445551234" becomes "445551234+"; text before the "+" is
    		// dropped.
    		if(temp.indexOf("+")>-1){
    			temp = temp.substring(temp.indexOf("+")+1)+"+";
    		}
    		telNumLabel.setText("");
    		telNumLabel.setText(temp+" ");
    	}
    }
    telNumLabel.setFont(Tools.setFont());
    centerPanel.add(telNumLabel, BorderLayout.CENTER);

    downPanel.setLayout(new GridBagLayout());

    // Disabled field of spaces that spaces the View and Cancel buttons apart.
    JTextField label = new RTLJTextField("         ");
    label.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    label.setBorder(null);
    label.setEnabled(false);
    cancelButton = new JButton();
    GetButtonBackground.setButtonBackground(cancelButton);
    cancelButton.setText(lb.getTools_3_Cancel());
    cancelButton.setFont(Tools.setFont());
    viewButton = new JButton();
    GetButtonBackground.setButtonBackground(viewButton);
    viewButton.setText(lb.getNew_Message_View());
    viewButton.setFont(Tools.setFont());
    downPanel.add(viewButton);
    downPanel.add(label);
    downPanel.add(cancelButton);
    viewButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Switches the main window to the message panel, then closes the popup.
					appFrame.smsChangePanel();
					close();
				}
			});
		viewButton.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						// Enter on View switches the panel but, unlike a click, leaves the popup
						// open.
						appFrame.smsChangePanel();
					}
				}
			});

			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					close();
				}
			});
			// Mouse click and Enter on Cancel both close the popup.
			cancelButton.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						close();
					}
				}
			});

  }

  
  /**
   * Disposing and clearing the instance lets the next getSmsPromptPanel call build a new popup.
   */
  public void close(){
		this.dispose();
		instance = null;
  }

  /**
   * Returns the name of the first contact whose mobile, office or home number matches tel
   * according to Tools.getMatchString, or tel itself when none matches. tempFlag stays true until
   * a match is found and gates each later source.
   */
  public static String selectPhone(String tel) {
    String nameNumber = "";
    TeleManageLocal tele = new TeleManageLocal();
    // Local contact book entries, each a Map read by the keys mobileNumber, officeNumber,
    // homeNumber and name.
    List telList = tele.queryContract("root/local", "");
    List telListSim = NetworkThread.telHomeList;
    List telListDevice = NetworkThread.telDeviceHomeList;
    boolean tempFlag = true;
    Map telMap = null;
    Map telListSimMap = null;
    for (int telIndex = 0; telIndex < telList.size(); telIndex++) {
      telMap = (Map) telList.get(telIndex);
      // Local entries are converted with toString before checkNull, whereas the device and SIM
      // entries pass their raw values to checkNull.
      String mobileNumber = Tools.checkNull(telMap.get("mobileNumber").
                                            toString());
      String officeNumber = Tools.checkNull(telMap.get("officeNumber").
                                            toString());
      String homeNumber = Tools.checkNull(telMap.get("homeNumber").toString());
      if (Tools.getMatchString(tel, mobileNumber) ||
          Tools.
          getMatchString(tel, officeNumber) ||
          Tools.
          getMatchString(tel, homeNumber)) {
        nameNumber = telMap.get("name").toString();
        tempFlag = false;
        break;
      }
    }
    // Only the device-list search is guarded; any exception sets the result to tel but leaves
    // tempFlag true, so the SIM list is still searched.
    try {
      if (tempFlag && telListDevice != null) {
        for (int telIndex = 0; telIndex < telListDevice.size(); telIndex++) {
          telListSimMap = (Map) telListDevice.get(telIndex);
          String mobileNumber = Tools.checkNull(telListSimMap.get("mobileNumber"));
          String officeNumber = Tools.checkNull(telListSimMap.get("officeNumber"));
          String homeNumber = Tools.checkNull(telListSimMap.get("homeNumber"));
          if (Tools.getMatchString(tel, mobileNumber) ||
              Tools.
              getMatchString(tel, officeNumber) ||
              Tools.
              getMatchString(tel, homeNumber)) {
            nameNumber = telListSimMap.get("name").toString();
            tempFlag = false;
            break;
          }
        }
      }
    } catch (Exception ex) {
      nameNumber = tel;
    }
    // The SIM list is consulted only when neither the local book nor the device list matched.
    if (tempFlag && telListSim != null) {
      for (int telIndex = 0; telIndex < telListSim.size(); telIndex++) {
        telListSimMap = (Map) telListSim.get(telIndex);
        String mobileNumber = Tools.checkNull(telListSimMap.get("mobileNumber"));
        String officeNumber = Tools.checkNull(telListSimMap.get("officeNumber"));
        String homeNumber = Tools.checkNull(telListSimMap.get("homeNumber"));
        if (Tools.getMatchString(tel, mobileNumber) ||
            Tools.
            getMatchString(tel, officeNumber) ||
            Tools.
            getMatchString(tel, homeNumber)) {
          nameNumber = telListSimMap.get("name").toString();
          tempFlag = false;
          break;
        }
      }
    }
    // Covers both no match and a matched contact whose name is empty, e.g. an unknown "5551234" is
    // returned as "5551234".
    if ("".equals(nameNumber)) {
      nameNumber = tel;
    }
    return nameNumber;
  }

}
