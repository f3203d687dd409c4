/*
 * Shows a borderless, always-on-top, non-modal popup that announces a new text message, with a
 * prompt line on top, the sender in the middle and View and Cancel buttons below. One popup is
 * kept in a static field. getSmsPromptPanel creates it on first use and re-applies text direction
 * on every call, and close disposes it and clears the field so that the next call builds a new
 * one. The sender is the contact name that selectPhone finds, or the number itself. View asks the
 * AppFrame to switch to its message panel.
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

public class SmsPromptPanel extends JDialog
{

  /**
   * Loaded once for the class: its layout style decides left-to-right or right-to-left placement,
   * and its strings fill the labels and buttons.
   */
  private static LanguageBean lb = CustomizeInit.getLanguageBean();
  public JButton viewButton;

  public JButton cancelButton;
  
  public JLabel textLabel;
  /**
   * Static, so it refers to the label built by the most recent init, and getSmsPromptPanel
   * reorients it through the class rather than through the instance.
   */
  public static RTLJLabel telNumLabel;
  
  private String telNum;

  private JPanel downPanel = new RTLJPanel();

  public JPanel topPanel = new RTLJPanel();

  private JPanel centerPanel = new RTLJPanel();

  /**
   * The single live popup: null before the first call and again after close.
   */
  private static SmsPromptPanel instance = null;
  
  private AppFrame appFrame;
  
  /**
   * When a popup already exists, telNum and jFrame are ignored and that popup is returned, still
   * showing its earlier sender. A new popup is owned by the progress-bar dialog while one exists,
   * otherwise by jFrame.
   */
  public static SmsPromptPanel getSmsPromptPanel(String telNum,JFrame jFrame)
  {
    
    if (instance == null)
    {
      if (JProgressBarPanel.jProgressBarModel == null)
      {
        instance = new SmsPromptPanel(telNum,jFrame);        
      }
      else
      {
        instance = new SmsPromptPanel(telNum,JProgressBarPanel.jProgressBarModel);    
      }
    }
    
    // Orientation is applied on every call, not only at creation, so a reused popup follows the
    // current style. Any style other than LTR, compared ignoring case, counts as right to left.
    if (lb != null)
    {
      if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
      {
        telNumLabel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        instance.textLabel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
      }
      else
      {
        telNumLabel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        instance.textLabel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
      }
   }
    return instance;
  
  }
  
  /**
   * jFrame must be an AppFrame, because it is cast below and later asked to switch to the message
   * panel.
   */
  private SmsPromptPanel(String telNum,JFrame jFrame)
  {
    super(jFrame, false);
    // This must run before the dialog is first made displayable, because Swing refuses to change
    // the decoration of a displayable window.
    setUndecorated(true);  
    getRootPane().setBorder(BorderFactory.createEmptyBorder());
    getRootPane().setWindowDecorationStyle(JRootPane.NONE);
    appFrame = (AppFrame) jFrame;
    setModal(false);
    setAlwaysOnTop(true);
    setLayout(new BorderLayout());
    topPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    centerPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    downPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    add(topPanel, BorderLayout.NORTH);
    add(centerPanel, BorderLayout.CENTER);
    add(downPanel, BorderLayout.SOUTH);
    this.telNum=telNum;
    init();

  }
  
  /**
   * With a dialog as owner, the main window cannot be taken from the owner, so it is fetched from
   * AppFrame instead.
   */
  private SmsPromptPanel(String telNum,JDialog jFrame)
  {
    super(jFrame, false);
    setUndecorated(true);
    getRootPane().setBorder(BorderFactory.createEmptyBorder());
    getRootPane().setWindowDecorationStyle(JRootPane.NONE);
    appFrame = AppFrame.getAppFrameInit();
    setModal(false);
    setAlwaysOnTop(true);
    setLayout(new BorderLayout());
    topPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    centerPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    downPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    add(topPanel,BorderLayout.NORTH);
    add(centerPanel,BorderLayout.CENTER);
    add(downPanel,BorderLayout.SOUTH);
    this.telNum=telNum;
    init();
  }

  public void init()
  {
    topPanel.setLayout(new BorderLayout());
    textLabel = new RTLJLabel();
    textLabel.setText(lb.getNew_Message_Prompt());
    textLabel.setFont(Tools.setFont());
    if(lb != null) {
		  if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
		   topPanel.add(textLabel, BorderLayout.WEST);	
		  }else {
			  topPanel.add(textLabel, BorderLayout.EAST);	
		  }
	  }

    centerPanel.setLayout(new BorderLayout());

    telNumLabel = new RTLJLabel("", RTLJLabel.CENTER);
    String temp = selectPhone(telNum);
   
    if(lb != null) {
		  if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
			  telNumLabel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		  telNumLabel.setText("");
		  telNumLabel.setText(temp + " ");
		  }else {
			  Tools.logToControl("err", "NewSimTipServer==============");
			  telNumLabel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			  // 从右到左布局时把号码前的 "+" 移到末尾
			  if(temp.indexOf("+") > -1) {
				  // Only the text after the first plus is kept, then a plus is added at the end,
				  // so "+123" becomes "123+" and "a+12" becomes "12+".
				  temp = temp.substring(temp.indexOf("+") + 1) + "+";
			  }
			  telNumLabel.setText("");
			  telNumLabel.setText(temp + " ");	 
		  }
	  }
    telNumLabel.setFont(Tools.setFont());

    centerPanel.add(telNumLabel, BorderLayout.CENTER);

    downPanel.setLayout(new GridBagLayout());
    // A disabled, borderless field of spaces, painted in the panel colour, serves only as a gap
    // between the two buttons.
    JTextField label = new RTLJTextField("         ");
    label.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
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
    
    // Added without constraints, so GridBagLayout places View, the gap and Cancel in one row, in
    // that order.
    downPanel.add(viewButton);
    
    downPanel.add(label);
    downPanel.add(cancelButton);
    
    
    viewButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
    	appFrame.smsChangePanel();
        close();
      }
    });
    viewButton.addKeyListener(new KeyAdapter() {
    	
    	   public void keyPressed(KeyEvent e) {
    		   if(e.getKeyCode() == KeyEvent.VK_ENTER) {
    			   appFrame.smsChangePanel();
    		   }
    	   }
    });
    cancelButton.addActionListener(new ActionListener()
    {
      
      public void actionPerformed(ActionEvent e)
      {
        close();
      }
    });
    cancelButton.addKeyListener(new KeyAdapter() {
    	
 	   public void keyPressed(KeyEvent e) {
 		   if(e.getKeyCode() == KeyEvent.VK_ENTER) {
 		       close();
 		   }
 	   }
 });
  }

  
  public void close() 
  {
    this.dispose();
    // Clearing the static field lets getSmsPromptPanel build a popup with a new number next time,
    // instead of handing back this disposed one.
    this.instance=null;
  }
  
  
  /**
   * Returns the name of the first contact whose mobile, office or home number matches tel under
   * Tools.getMatchString. The sources are searched in order: the local phone book, then the device
   * list, then the SIM list. A later list is searched only while tempFlag is still true, that is,
   * while nothing has matched.
   */
  public static String selectPhone(String tel)
  {
    TeleManageLocal tele = new TeleManageLocal();
    List telList = tele.queryContract("root/local", "");
    List telListSim = NetworkThread.telHomeList;
    List telListDevice = NetworkThread.telDeviceHomeList;
    String nameNumber = "";
    boolean tempFlag = true;
    for (int telIndex = 0; telIndex < telList.size(); telIndex++)
    {
      Map telMap = (Map) telList.get(telIndex);

      String mobileNumber = Tools.checkNull(telMap.get("mobileNumber")
          .toString());
      String officeNumber = Tools.checkNull(telMap.get("officeNumber")
          .toString());
      String homeNumber = Tools.checkNull(telMap.get("homeNumber").toString());
      if (Tools.getMatchString(tel, mobileNumber)
          || Tools.getMatchString(tel, officeNumber)
          || Tools.getMatchString(tel, homeNumber))
      {
        nameNumber = telMap.get("name").toString();
        tempFlag = false;
        // The first match wins, and later contacts are not checked.
        break;
      }

    }
    try
    {
      if (tempFlag && telListDevice != null)
      {
        for (int telIndex = 0; telIndex < telListDevice.size(); telIndex++)
        {

          Map telMap = (Map) telListDevice.get(telIndex);
          String mobileNumber = Tools.checkNull(telMap.get("mobileNumber"));
          String officeNumber = Tools.checkNull(telMap.get("officeNumber"));
          String homeNumber = Tools.checkNull(telMap.get("homeNumber"));
          if (Tools.getMatchString(tel, mobileNumber)
              || Tools.getMatchString(tel, officeNumber)
              || Tools.getMatchString(tel, homeNumber))
          {
            nameNumber = telMap.get("name").toString();
            tempFlag = false;
            break;
          }
        }
      }

    }
    catch (Exception ex)
    {
      // If reading the device list fails, the number itself is kept, but tempFlag stays true, so
      // the SIM list is still searched and a match there can replace it with a name.
      nameNumber = tel;
    }
    if (tempFlag && telListSim != null)
    {
      for (int telIndex = 0; telIndex < telListSim.size(); telIndex++)
      {

        Map telMap = (Map) telListSim.get(telIndex);
        String mobileNumber = Tools.checkNull(telMap.get("mobileNumber"));
        String officeNumber = Tools.checkNull(telMap.get("officeNumber"));
        String homeNumber = Tools.checkNull(telMap.get("homeNumber"));
        if (Tools.getMatchString(tel, mobileNumber)
            || Tools.getMatchString(tel, officeNumber)
            || Tools.getMatchString(tel, homeNumber))
        {
          nameNumber = telMap.get("name").toString();
          tempFlag = false;
          break;
        }
      }
    }
    // When nothing matches in the three lists, or the matching contact has an empty name,
    // nameNumber is still empty and the number is returned unchanged.
    if ("".equals(nameNumber))
    {
      nameNumber = tel;
    }
    return nameNumber;
  }
  
  
}
