/*
 * Builds the form that saves an SMS sender's number as a phone-book entry. The constructor lays
 * out labelled name, number, email and remarks fields plus OK and Cancel buttons, then pre-fills
 * the mobile field from the SMS event. Six entries of PublicConfig.PhoneBookCustomize decide which
 * field rows appear, but every field object is created either way. Key listeners on the six fields
 * all route to setSavejButtonStatus, so OK stays enabled only while some field holds non-blank
 * text. OK runs a SavePhoneContent command that receives this panel and the owning dialog, and
 * Cancel disposes that dialog.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SavePhoneContent;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommandHolder;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNameJTextField;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNameJTextFieldListener;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNumJTextField;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNumJTextFieldListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class SavePhonePanel extends RTLJPanel {
  private static final long serialVersionUID = 1L;
  private CustomizeBean cb = CustomizeInit.getCustomizeBean(); //将config.xml的参数对应的bean传給cb
  private JPanel SouthPanel = null;
  /**
   * Declared before the label fields because instance initializers run in textual order and the
   * labels below read their text from lb; declaring it lower would make those initializers see
   * null.
   */
  LanguageBean lb = CustomizeInit.getLanguageBean();
  private JLabel nameLabel = new RTLJLabel(lb.getOperation_4_Name()); //姓名 标签
  private JLabel mobileLabel = new RTLJLabel(lb.getOperation_4_MobileNumber()); //号码 标签
  public TelNameJTextField nameText = null; //姓名编辑
  public TelNumJTextField mobileText = null; //号码编辑
  public TelNumJTextField officeText = null;
  public TelNumJTextField homeText = null;
  public SaveNumberRemarkText remarksText = null; //备注编辑
  private JLabel officeLabel = new RTLJLabel(lb.getOperation_4_OfficeNumber());
  private JLabel homeLabel = new RTLJLabel(lb.getOperation_4_HomeNumber());
  private JLabel emaileLabel = new RTLJLabel(lb.getOperation_4_EmailAddress());
  public JTextField emaileText = null;
  private JLabel remarksLabel = new RTLJLabel(lb.getOperation_4_Remarks()); //备注 标签
  /**
   * Disabled, borderless text field in the panel colour that fills the value column beside the
   * remarks label, so that row lines up with the others; the editable remarks area sits in a
   * scroll pane below the field block.
   */
  private JTextField remarksLabelnull = new RTLJTextField("");
  private JButton closejButton = null; //关闭按钮
  private CommandButton SavejButton = null; //保存按钮
  private SavePhoneDialog dialog = null; //保存时号码的dialog
  public SmsContentPanel smsCont = null; //短信内容面板
  static String text = ""; //暂存编辑的字符串
  String linux = "Linux";
  /**
   * Compared with the os.name property by exact equals to choose the Mac button order and bounds.
   */
  String mac = "Mac OS X";
  public SmsEvent smsEvent = new SmsEvent();
  /**
   * Holds only remarksText; it is kept as a field so paint can revalidate it.
   */
  JPanel thirdPanel;//备注区

  /**
   * <p><strong> (构造) </strong>
   * 以短信号码中第一个 ";" 之前的部分预填手机号码。
   */
  public SavePhonePanel(SavePhoneDialog dialog, JFrame jFrame, SmsEvent smsEvent) {
    // Must be assigned before initPanel runs, because building the buttons passes dialog to
    // SavePhoneContent and to the Cancel handlers.
    this.dialog = dialog;
    // Creates mobileText and SavejButton, which the following lines use.
    initPanel();
    String mobileNum = smsEvent.getNumber();

    // For a number "123;456" the field receives "123"; a number without ';' is kept whole.
    if (mobileNum.indexOf(";") > -1) {
          mobileNum = smsEvent.getNumber().substring(0,
                  smsEvent.getNumber().indexOf(";"));
        }

    mobileText.setText(mobileNum);
    // The forced enable is recomputed at once by setSavejButtonStatus, so OK ends up enabled only
    // if the pre-filled number or another field is non-blank.
    SavejButton.setEnabled(true);
    this.setSavejButtonStatus();

    closejButton.setFont(Tools.setFont());
    SavejButton.setFont(Tools.setFont());
    // The south FlowLayout sizes buttons by their preferred size, so these 110-pixel widths and
    // the skin's button height are what show, and the bounds set while building the buttons are
    // replaced when the panel is laid out.
    closejButton.setPreferredSize(new Dimension(
        110,SkinCustomVariable.BUTTON_HEIGHT));
    SavejButton.setPreferredSize(new Dimension(
        110,SkinCustomVariable.BUTTON_HEIGHT));
  }

  /**
   * <p><strong> 初始化panel</strong>
   */
  private void initPanel() {
    // The whole form sits in the NORTH slot of a BorderLayout, so it keeps its preferred height at
    // the top instead of stretching to fill the dialog.
    this.setLayout(new BorderLayout());
    this.setBorder(new EmptyBorder(3, 12, 0, 12));
    JPanel tempPanel = new RTLJPanel(new BorderLayout());
    this.setBackground(ChangeColor.getColor(cb
                    .getNetWorkPanel_1()));
    nameLabel.setFont(Tools.setFont());
    mobileLabel.setFont(Tools.setFont());
    officeLabel.setFont(Tools.setFont());
    homeLabel.setFont(Tools.setFont());
    emaileLabel.setFont(Tools.setFont());
    remarksLabel.setFont(Tools.setFont());

    // An exception thrown while building either section is only printed, and the constructor
    // carries on with whatever was built.
    try {
      tempPanel.add(getCenterPanel(), BorderLayout.NORTH);
      tempPanel.add(getSouthPanel(), BorderLayout.CENTER);
      this.add(tempPanel, BorderLayout.NORTH);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Initializes the button panel.
   *
   * @return javax.swing.JPanel
   */
  private JPanel getSouthPanel() {
    // Built once; later calls return the same panel.
    if (SouthPanel == null) {
      SouthPanel = new RTLJPanel();

      if (lb != null) {
        // LTR layouts align the buttons right and other styles align them left, so the buttons sit
        // at the trailing edge either way; if lb is null, no layout is set here.
        if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
          SouthPanel.setLayout(new FlowLayout(
              FlowLayout.RIGHT,
              5,
              5));
        } else {
          SouthPanel.setLayout(new FlowLayout(
              FlowLayout.LEFT,
              5,
              5));
        }
      }

      // On Mac, Cancel comes before OK; elsewhere OK comes first.
      if (System.getProperty("os.name").equals(mac)) {
        SouthPanel.add(getClosejButton(), null);
        SouthPanel.add(getSavejButton(), null);
      } else {
        SouthPanel.add(getSavejButton(), null);
        SouthPanel.add(getClosejButton(), null);
      }

      SouthPanel.setBackground(ChangeColor.getColor(cb
                      .getNetWorkPanel_1()));
    }

    return SouthPanel;
  }

  /**
   * <p><strong>初始化中间panel</strong>
   */
  private JPanel getCenterPanel() {
    // Creates new field objects and overwrites the public fields on every call, so it must run
    // only once; the only caller is initPanel.
    nameText = new TelNameJTextField(
        48);
    nameText.setMinimumSize(new Dimension(200,22));
    nameText.setBorder(BorderFactory.createLoweredBevelBorder());
    nameText.getDocument().addDocumentListener(
        new TelNameJTextFieldListener(nameText));
    // Name and email re-check only on keyReleased, while the number and remarks fields also
    // re-check on keyTyped.
    nameText.addKeyListener(new KeyListener() {
      public void keyPressed(KeyEvent e) {
      }

      public void keyReleased(KeyEvent e) {
        name_KeyListener(e);
      }

      public void keyTyped(KeyEvent e) {
      }
    });
    // The maximum number length is read from UICustomize.xml and shared by the mobile, office and
    // home fields; parseInt needs a plain integer there or throws NumberFormatException.
    String	mobileTextLen =	Tools.getConfigValueFromXML("config/data/UICustomize.xml", "utpsdoc/function/item",
    "MaxPhoneBookNumberLength");
    int length = Integer.parseInt(mobileTextLen);
    mobileText = new TelNumJTextField(length);
    mobileText.setMinimumSize(new Dimension(200,22));
    mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
    mobileText.getDocument().addDocumentListener(
        new TelNumJTextFieldListener(mobileText));
    // keyTyped fires before Swing inserts the character, so that check sees the old text;
    // keyReleased repeats the check once the document has changed.
    mobileText.addKeyListener(new KeyListener() {
      public void keyPressed(KeyEvent e) {
      }

      public void keyReleased(KeyEvent e) {
        mobile_KeyListener(e);
      }

      public void keyTyped(KeyEvent e) {
        mobile_KeyListener(e);
      }
    });

    officeText = new TelNumJTextField(length);

    officeText.setMinimumSize(new Dimension(200,22));
    officeText.setBorder(BorderFactory.createLoweredBevelBorder());
    officeText.getDocument().addDocumentListener(
        new TelNumJTextFieldListener(officeText));
    officeText.addKeyListener(new KeyListener() {
      public void keyPressed(KeyEvent e) {
      }

      public void keyReleased(KeyEvent e) {
        office_KeyListener(e);
      }

      public void keyTyped(KeyEvent e) {
        office_KeyListener(e);
      }
    });

    homeText = new TelNumJTextField(length);

    homeText.setMinimumSize(new Dimension(200,22));
    homeText.setBorder(BorderFactory.createLoweredBevelBorder());
    homeText.getDocument().addDocumentListener(
        new TelNumJTextFieldListener(homeText));
    homeText.addKeyListener(new KeyListener() {
      public void keyPressed(KeyEvent e) {
      }

      public void keyReleased(KeyEvent e) {
        home_KeyListener(e);
      }

      public void keyTyped(KeyEvent e) {
        home_KeyListener(e);
      }
    });

    emaileText = new RTLJTextField(
    		64);
    emaileText.setMinimumSize(new Dimension(200,22));
    emaileText.setBorder(BorderFactory.createLoweredBevelBorder());

    emaileText.addKeyListener(new KeyListener() {
      public void keyPressed(KeyEvent e) {
      }

      public void keyReleased(KeyEvent e) {
        emaile_KeyListener(e);
      }

      public void keyTyped(KeyEvent e) {
      }
    });
    remarksText = new SaveNumberRemarkText(64);// 备注区域

    // The minimum size is 265x120 here; paint later resets the preferred size to 322x120 on every
    // repaint.
    remarksText.setMinimumSize(new Dimension(
        265, 120));
    remarksText.setBorder(BorderFactory.createLoweredBevelBorder());
    
    remarksText.setLineWrap(true); //设置可折行
    remarksText.setName("SaveNumberRemarkText");
    remarksText.getDocument().addDocumentListener(
        new SmsSaveNumberRemarkTextListener(remarksText)); //字数限制
    
    remarksText.addKeyListener(new KeyListener() {
      public void keyPressed(KeyEvent e) {
      }

      public void keyReleased(KeyEvent e) {
        remarks_KeyListener(e);
      }

      public void keyTyped(KeyEvent e) {
        remarks_KeyListener(e);
      }
    });

    nameLabel.setSize(new Dimension(60,
        18));
    mobileLabel.setSize(new Dimension(60,
        18));
    officeLabel.setSize(new Dimension(60,
        18));
    homeLabel.setSize(new Dimension(60,
        18));
    emaileLabel.setSize(new Dimension(60,
        18));
    remarksLabel.setSize(new Dimension(60,
        18));
    remarksLabelnull.setSize(new Dimension(
        160,
        18));
    remarksLabelnull.setBorder(null);
    remarksLabelnull.setEnabled(false);

    remarksLabelnull.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    
	thirdPanel = new RTLJPanel(new GridBagLayout());
	thirdPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

	thirdPanel.add(remarksText, 
			new GridBagConstraints(0, 0, 7, 6, 12.0, 12.0, 
			   							GridBagConstraints.CENTER, 
			   							GridBagConstraints.BOTH,
			   							new Insets(0, 0, 0, 0), 0, 0));
	
	JScrollPane thirdScroll = new RTLJScrollPane(); //备注滚动条
	// The custom scroll bar UIs are installed only off Mac and when the skin type is not
	// skin_custom_enable; otherwise the look-and-feel defaults stay.
	if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X") && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable") ) {
		JScrollBar horizontalBar = thirdScroll.getHorizontalScrollBar();
		JScrollBar verticalBar = thirdScroll.getVerticalScrollBar();
		horizontalBar.setUI(new VScrollBarUI());
		verticalBar.setUI(new HScrollBarUI());
	}
	thirdScroll.setBorder(new EmptyBorder(0, 0, 0, 0));
	thirdScroll.setViewportView(thirdPanel);
	// Horizontal scrolling is off because remarksText wraps its lines, and the pane is pinned at
	// 200x80 by equal preferred, minimum and maximum sizes.
	thirdScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	thirdScroll.setPreferredSize(new Dimension(200,80));
	thirdScroll.setMinimumSize(new Dimension(200,80));
	thirdScroll.setMaximumSize(new Dimension(200,80));
	// Labels go in a left sub-panel and fields in a right one, both GridBagLayouts that use the
	// same row numbers, so each label lines up with its field.
	JPanel CenterNorthPanel = new RTLJPanel(new GridBagLayout());
	CenterNorthPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
	JPanel CenterNorthPanelleft = new RTLJPanel(new GridBagLayout());
	CenterNorthPanelleft.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
	JPanel CenterNorthPanelright = new RTLJPanel(new GridBagLayout());

    JPanel CenterPanel = new RTLJPanel(new GridBagLayout());
 
    // Logs the whole visibility list at err level before it is read.
    Tools.logToControl("err","PublicConfig.PhoneBookCustomize========="+PublicConfig.PhoneBookCustomize);
    // 只显示配置为 "0" 的字段，行号依次递增
    int row = -1;   
    // Entries 0 to 5 gate name, mobile, office, home, email and remarks. For entries
    // "1","0","1","0","0","0", mobile lands on row 0, home on row 1, email on row 2 and remarks on
    // row 3, with no gap rows. Hidden fields are still created and still counted by
    // setSavejButtonStatus.
    if("0".equals(PublicConfig.PhoneBookCustomize.get(0).toString()))
    {
    	CenterNorthPanelright.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        row=row+1;
        CenterNorthPanelleft.add(nameLabel,
        new GridBagConstraints(0, row, 1, 1, 12.0, 12.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(2, 2, 2, 2), 0, 0));        
        CenterNorthPanelright.add(nameText,
                new GridBagConstraints(1, row, 6, 1, 12.0, 12.0,
                                                GridBagConstraints.CENTER,
                                                GridBagConstraints.BOTH,
                                                new Insets(2, 2, 2, 12), 0, 0));
    }
    if("0".equals(PublicConfig.PhoneBookCustomize.get(1).toString()))
    {    	
    	
    	row=row+1;
    	CenterNorthPanelleft.add(mobileLabel, 
    			new GridBagConstraints(0, row, 1, 1, 12.0, 12.0, 
    									GridBagConstraints.CENTER, 
    									GridBagConstraints.BOTH,
    									new Insets(2, 2, 2, 2), 0, 0));

        
    	CenterNorthPanelright.add(mobileText, 
        		new GridBagConstraints(1, row, 6, 1, 12.0, 12.0, 
        								GridBagConstraints.CENTER, 
        								GridBagConstraints.BOTH,
        								new Insets(2, 2, 2, 12), 0, 0));
    }   
    if("0".equals(PublicConfig.PhoneBookCustomize.get(2).toString()))
    {
    	row=row+1;
    	CenterNorthPanelleft.add(officeLabel, 
    			new GridBagConstraints(0, row, 1, 1, 12.0, 12.0, 
    									GridBagConstraints.CENTER, 
    									GridBagConstraints.BOTH,
    									new Insets(2, 2, 2, 2), 0, 0));
        
    	CenterNorthPanelright.add(officeText, 
        		new GridBagConstraints(1, row, 6, 1, 12.0, 12.0, 
        								GridBagConstraints.CENTER, 
        								GridBagConstraints.BOTH,
        								new Insets(2, 2, 2, 12), 0, 0));
    }  
    if("0".equals(PublicConfig.PhoneBookCustomize.get(3).toString()))
    {    	
    	row=row+1;
    	CenterNorthPanelleft.add(homeLabel, 
    			new GridBagConstraints(0, row, 1, 1, 12.0, 12.0, 
    									GridBagConstraints.CENTER, 
    									GridBagConstraints.BOTH,
    									new Insets(2, 2, 2, 2), 0, 0));
        
    	CenterNorthPanelright.add(homeText, 
        		new GridBagConstraints(1, row, 6, 1, 12.0, 12.0, 
        								GridBagConstraints.CENTER, 
        								GridBagConstraints.BOTH,
        								new Insets(2, 2, 2, 12), 0, 0));
    }  
    
    if("0".equals(PublicConfig.PhoneBookCustomize.get(4).toString()))
    {    	
    	row=row+1;
    	CenterNorthPanelleft.add(emaileLabel, 
    			new GridBagConstraints(0, row, 1, 1, 12.0, 12.0, 
    									GridBagConstraints.CENTER, 
    									GridBagConstraints.BOTH,
    									new Insets(2, 2, 2, 2), 0, 0));
        
    	CenterNorthPanelright.add(emaileText, 
        		new GridBagConstraints(1, row, 6, 1, 12.0, 12.0, 
        								GridBagConstraints.CENTER, 
        								GridBagConstraints.BOTH,
        								new Insets(2, 2, 2, 12), 0, 0));
    }  
    if("0".equals(PublicConfig.PhoneBookCustomize.get(5).toString()))
    {    	
    	row=row+1;
    	CenterNorthPanelleft.add(remarksLabel, 
    			new GridBagConstraints(0, row, 1, 1, 12.0, 12.0, 
    									GridBagConstraints.CENTER, 
    									GridBagConstraints.BOTH,
    									new Insets(2, 2, 2, 2), 0, 0));
        
    	// Only the disabled filler goes on the remarks row; the editable remarks area is added
    	// separately as thirdScroll.
    	CenterNorthPanelright.add(remarksLabelnull, 
        		new GridBagConstraints(1, row, 6, 1, 12.0, 12.0, 
        								GridBagConstraints.CENTER, 
        								GridBagConstraints.BOTH,
        								new Insets(2, 2, 2, 12), 0, 0));
    } 
    CenterNorthPanel.add(CenterNorthPanelleft, 
            new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0, 
            						GridBagConstraints.CENTER, 
            						GridBagConstraints.BOTH,
            						new Insets(2, 2, 2, 0), 0, 0));
    CenterNorthPanel.add(CenterNorthPanelright, 
            new GridBagConstraints(1, 0, 1, 1, 12.0, 12.0, 
            						GridBagConstraints.CENTER, 
            						GridBagConstraints.BOTH,
            						new Insets(2, 0, 2, 2), 0, 0));

    CenterPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    // The NORTH anchor with HORIZONTAL fill keeps the field block at the top at its own height.
    CenterPanel.add(CenterNorthPanel,
    new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0, 
    						GridBagConstraints.NORTH, 
    						GridBagConstraints.HORIZONTAL,
    						new Insets(2, 12, 2, 2), 0, 0));
   // Tests the same entry 5 as the remarks label row, so the label and the remarks area appear or
   // disappear together.
   if("0".equals(PublicConfig.PhoneBookCustomize.get(5).toString()))
   {
	   CenterPanel.add(thirdScroll, 
	            new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0, 
	            						GridBagConstraints.SOUTH, 
	            						GridBagConstraints.BOTH,
	            						new Insets(2, 12, 2, 2), 0, 0));
   }



    return CenterPanel;
  }

  /**
   * <p><strong>初始化关闭按纽</strong>
   */
  private JButton getClosejButton() {
      // Makes a new button on each call; getSouthPanel's one-time build calls it once.
      closejButton = new JButton();
      GetButtonBackground.setButtonBackground(closejButton);

      // These x positions mirror those of OK in getSavejButton, so the two buttons swap places
      // between Mac and other systems.
      if (System.getProperty("os.name").equals(mac)) {
        closejButton.setBounds(new Rectangle(216, 185, 76, 29));
      } else {
        closejButton.setBounds(new Rectangle(306, 185, 76, 29));
      }

      closejButton.setText(lb.getTools_3_Cancel());
      closejButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          close();
        }
      });
      // Lets Enter on the focused Cancel button dispose the dialog, just as a click does.
      closejButton.addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            dialog.dispose();
          }
        }
      });

    return closejButton;
  }

  /**
   * <p><strong>初始化保存按钮</strong>
   */
  private JButton getSavejButton() {
    // Created once; its SavePhoneContent command gets this panel and the dialog, and
    // ActionExecutant runs that command on a click.
    if (SavejButton == null) {
      SavejButton = new CommandButton();
      SavejButton.setText(lb.getTools_3_OK()); //保存

      if (System.getProperty("os.name").equals(mac)) {
        SavejButton.setBounds(new Rectangle(306, 185, 76, 29));
      } else {
        SavejButton.setBounds(new Rectangle(216, 185, 76, 29));
      }

      SavePhoneContent savePhoneContent = new SavePhoneContent(this, dialog);
      SavejButton.setCommand(savePhoneContent);
      SavejButton.addActionListener(new ActionExecutant());
    }
    // Enter runs the same command directly, bypassing ActionExecutant; the event source is this
    // CommandButton, read through ICommandHolder.
    SavejButton.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          ICommandHolder comd=(ICommandHolder)e.getSource();
          comd.getCommand().execute();
          
        }
      }
    });

    return SavejButton;
  }

  /**
   * Enables the save button only when at least one field has non-blank text.
   */
  private void setSavejButtonStatus() {
    // Because of trim, a field holding only spaces counts as empty; for example, a name of "  "
    // with every other field blank leaves OK disabled.
    if ((nameText.getText().trim().length() > 0)
        || (homeText.getText().trim().length() > 0)
        || (officeText.getText().trim().length() > 0)
        || (mobileText.getText().trim().length() > 0)
        || (remarksText.getText().trim().length() > 0)
        || (emaileText.getText().trim().length()>0)) {
      SavejButton.setEnabled(true);
    } else {
      SavejButton.setEnabled(false);
    }

    // The button background is reapplied each time the enabled state is recomputed.
    GetButtonBackground.setButtonBackground(SavejButton);
  }

  /**
   * The six per-field hooks differ only in name; each re-checks the OK state whatever key was
   * involved.
   */
  public void name_KeyListener(KeyEvent key) {
    setSavejButtonStatus();
  }
  public void home_KeyListener(KeyEvent key) {
    setSavejButtonStatus();
  }
  public void office_KeyListener(KeyEvent key) {
    setSavejButtonStatus();
  }
  public void mobile_KeyListener(KeyEvent key) {
    setSavejButtonStatus();
  }
  public void remarks_KeyListener(KeyEvent key) {
    setSavejButtonStatus();
  }
  public void emaile_KeyListener(KeyEvent key) {
    setSavejButtonStatus();
  }
  /**
   * Used by the Cancel click; the Enter handler disposes the dialog itself.
   */
  private void close() {
    dialog.dispose();
  }
    @Override
    public void paint(Graphics g) {
      super.paint(g);
      remarksText.setPreferredSize(new Dimension(322, 120));
      thirdPanel.revalidate();
    }
}
