/*
 * Builds and runs the form for adding or editing one local phonebook contact inside a
 * ContactDialog. The constructor stores the contact id and an optional preset number, then
 * initPanel assembles the field grid from getCenterPanel, prefilled by querying the local book
 * with that id, and the OK/Cancel row from getSouthPanel. Key listeners on every field call
 * setOkButtonEnable, which enables OK only while some field holds non-blank text.
 * okButton_actionPerformed takes the target group from the phonebook tree, checks the email and,
 * for a new contact, looks for duplicate numbers. It then hands off to updatexml, which saves or
 * edits the entry, refreshes the tree and contact data, and disposes the dialog. An empty id means
 * a new contact; any other id means an edit.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.telephoneBook.commserver.SaveTelToLocalXML;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.tree.TreePath;

public class ContactPanel extends RTLJPanel implements KeyListener
{
    /**
     * Customize settings that supply the background colour used by this panel and its button row.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    private JButton cancel;

    /**
     * Owning dialog, disposed by Cancel, by the cancel key and after every save attempt in
     * updatexml; only the four-argument constructor assigns it.
     */
    private ContactDialog dialog;

    /**
     * The labels are built during field initialization from lb, which is static and so already set
     * before any instance exists.
     */
    private JLabel nameLabel = new RTLJLabel(lb.getOperation_4_Name());

    private TelNameJTextField nameText = null;

    private JLabel mobileLabel = new RTLJLabel(lb.getOperation_4_MobileNumber());

    private TelNumJTextField mobileText = null;

    private JLabel officeLabel = new RTLJLabel(lb.getOperation_4_OfficeNumber());

    private TelNumJTextField officeText = null;

    private JLabel homeLabel = new RTLJLabel(lb.getOperation_4_HomeNumber());

    private TelNumJTextField homeText = null;

    private JLabel emaileLabel = new RTLJLabel(lb.getOperation_4_EmailAddress());

    private TelNameJTextField emaileText = null;

    private JLabel remarksLabel = new RTLJLabel(lb.getOperation_4_Remarks());
    
    /**
     * A disabled, borderless text field that fills the right-hand cell beside the remarks label,
     * because the editable remarks area sits in its own scroll pane below the grid.
     */
    private JTextField remarksLabelnull = new RTLJTextField(""); //空标签

    /**
     * Remarks area, built with 200 and shown inside thirdScroll rather than in the label grid.
     */
    private TelPanelRemark remarksText = null;
    
    private JButton okButton;

    /**
     * Shared language bean that supplies every caption and prompt, plus the LTR/RTL style read in
     * initPanel, getSouthPanel and okButton_actionPerformed.
     */
    static LanguageBean lb = CustomizeInit.getLanguageBean();

    private static LogConfig log = Log.getLog(ContactPanel.class);
    
    SmsCommService smsCommService = SmsCommService.getInstance();
	
	String text1 = "";
    
    /**
     * An empty value selects the new-contact path, which runs a duplicate check and then
     * savePhone. Any other value selects the editPhone path for that id.
     */
    String id = "";// 获取修改联系人的id
    
    /**
     * When non-empty, this replaces the stored mobile number in the mobile field.
     */
    String number = ""; // 第一个参数条转入号码
    
    private AppFrame frame = null;
    
    /**
     * Phonebook view taken from the frame. Its tree selection gives the save group, and it is
     * refreshed after a successful save. When it is null, the group stays empty and
     * AppFrame.localPath is used.
     */
    PhoneBookPanel phoneBookPanel;
    
    /**
     * Local phonebook manager, used to look up contacts, set the XML group and refresh the tree
     * and contact data after saving.
     */
    TeleManageLocal teleManage = null;

    /**
     * Constructor of class.
     */
    public ContactPanel(JDialog dialog, AppFrame frame, String id , String number)
    {
    	 // Created first because getCenterPanel, reached through initPanel, queries it to prefill
    	 // the fields.
    	 teleManage=new TeleManageLocal();
        // The passed dialog must actually be a ContactDialog, otherwise this cast throws
        // ClassCastException.
        this.dialog = (ContactDialog) dialog;
        
        this.frame = frame;
        
        // 初始化联系人Id
        this.id = id;
      
        this.number = number;
       
        this.phoneBookPanel = frame.phoneBookPanel;
        
        // id and number must be assigned before this call because getCenterPanel reads both while
        // building the fields.
        initPanel(); // 初始化界面
    }

    /**
     * Leaves id and number empty, so the form is built as a new-contact form, and dialog, frame
     * and phoneBookPanel stay null.
     */
    public ContactPanel()
    {
        teleManage=new TeleManageLocal();
        initPanel();
    }

    /**
     * To initialize interface.
     */
    private void initPanel()
    {
        setLayout(new BorderLayout());
        
        setBorder(new EmptyBorder(3, 12, 0, 12));

        // tempPanel stacks the field area above the button row. Placing it at NORTH keeps any
        // extra dialog height as blank space below the buttons.
        JPanel tempPanel = new RTLJPanel(new BorderLayout());
        
        setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        
        // 用 BorderLayout()管理器
        try
        {
            tempPanel.add(getCenterPanel(), BorderLayout.NORTH);
            tempPanel.add(getSouthPanel(), BorderLayout.CENTER);
            add(tempPanel, BorderLayout.NORTH);
        }
        catch(Exception e)
        {
           log.info(e.toString());
        }
        
        nameLabel.setFont(Tools.setFont());

        mobileLabel.setFont(Tools.setFont());

        emaileLabel.setFont(Tools.setFont());

        homeLabel.setFont(Tools.setFont());
        
        officeLabel.setFont(Tools.setFont());
       
        remarksLabel.setFont(Tools.setFont());

        cancel.setFont(Tools.setFont());

        okButton.setFont(Tools.setFont());

        // In right-to-left layouts cancel gets a fixed 100x25 size. OK then copies cancel's
        // preferred size, so both buttons match in either direction.
        if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
        {
            cancel.setPreferredSize(new Dimension(100, 25));
        }
        okButton.setPreferredSize(cancel.getPreferredSize());        
    }

    /**
     * Get the center panel.
     * 
     * @return
     * @throws Exception
     */
    private JPanel getCenterPanel() throws Exception
    {
    	//从XML中取联系人的详细信息
    	String name= "",mobileNumber="",officeNumber="",homeNumber="",emailAddress="",remark="";
    		
    	// Query for the local entry with this id. If several entries match, the loop keeps the
    	// values of the last one. If none match, or the result is null, every field keeps its
    	// empty string.
    	String queStr="root/local[@id=\"" + id + "\"";
    	 List  contactList= teleManage.queryContract(queStr, "");
	
		if (contactList != null)
   		 {
   			 for (int i = 0; i <contactList.size(); i++)
   			 {
   				 HashMap contactMap=(HashMap) (HashMap)contactList.get(i);
   				  name=(String) contactMap.get("name");
   				  mobileNumber=(String) contactMap.get("mobileNumber");
   				  officeNumber=(String) contactMap.get("officeNumber");
   				  homeNumber=(String) contactMap.get("homeNumber");
   				  emailAddress=(String) contactMap.get("emailAddress");
   				  remark=(String) contactMap.get("remark");
	
		} }

    	
        // Maximum name length read from UICustomize.xml, and parseInt throws if the value is not
        // an integer. With a limit of 20, a stored 25-character name is cut to its first 20
        // characters before display.
        String mobileNameLen = Tools.getConfigValueFromXML("config/data/UICustomize.xml", "utpsdoc/function/item", "MaxPhoneBookNameLength");

        // 名称框
        int length = Integer.parseInt(mobileNameLen);

        nameText = new TelNameJTextField(length);
        
        if (name.length() > length)
        {
            name = name.substring(0, length);
        }
        nameText.setText(name);
        
        nameText.setMinimumSize(new Dimension(200, 18));

        nameText.setBorder(BorderFactory.createLoweredBevelBorder());
        nameText.getDocument().addDocumentListener(new TelNameJTextFieldListener(nameText));
        
        // Both keyReleased and keyTyped call name_KeyListener, so the OK state is rechecked as the
        // user types.
        nameText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
            }

            public void keyReleased(KeyEvent e)
            {
                name_KeyListener(e);
            }

            public void keyTyped(KeyEvent e)
            {
                name_KeyListener(e);
            }
        });

        // 手机号码框
        if(!"".equals(number)){
   		 mobileNumber = number;
   	 }

        // This single number-length setting is reused unchanged as length for the office and home
        // fields below.
        String mobileTextLen = Tools.getConfigValueFromXML("config/data/UICustomize.xml", "utpsdoc/function/item", "MaxPhoneBookNumberLength");

        length = Integer.parseInt(mobileTextLen);

        mobileText = new TelNumJTextField(length);
        
        if (mobileNumber.length() > length)
        {
            mobileNumber = mobileNumber.substring(0, length);
        }
        mobileText.setText(mobileNumber);
        
        mobileText.setMinimumSize(new Dimension(200, 18));

        mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
        mobileText.getDocument().addDocumentListener(new TelNumJTextFieldListener(mobileText));
        
        mobileText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
            }

            public void keyReleased(KeyEvent e)
            {
                mobile_KeyListener(e);
            }

            public void keyTyped(KeyEvent e)
            {
                mobile_KeyListener(e);
            }
        });

        // 办公电话框
        officeText = new TelNumJTextField(length);
        
        if (officeNumber.length() > length)
        {
        	officeNumber = officeNumber.substring(0, length);
        }
        
        officeText.setText(officeNumber);
        
        officeText.setMinimumSize(new Dimension(200, 18));

        officeText.setBorder(BorderFactory.createLoweredBevelBorder());
        officeText.getDocument().addDocumentListener(new TelNumJTextFieldListener(officeText));
        
        officeText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
            }

            public void keyReleased(KeyEvent e)
            {
                office_KeyListener(e);
            }

            public void keyTyped(KeyEvent e)
            {
                office_KeyListener(e);
            }
        });

        // 家庭电话框
        homeText = new TelNumJTextField(length);
        
        if (homeNumber.length() > length)
        {
        	homeNumber = homeNumber.substring(0, length);
        }
        
        homeText.setText(homeNumber);
        
        homeText.setMinimumSize(new Dimension(200, 18));

        homeText.setBorder(BorderFactory.createLoweredBevelBorder());
        homeText.getDocument().addDocumentListener(new TelNumJTextFieldListener(homeText));
        
        homeText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
            }

            public void keyReleased(KeyEvent e)
            {
                home_KeyListener(e);
            }

            public void keyTyped(KeyEvent e)
            {
                home_KeyListener(e);
            }
        });

        // 电子邮件框
        String emailTextLen = Tools.getConfigValueFromXML("config/data/UICustomize.xml", "utpsdoc/function/item", "MaxPhoneBookEmailLength");

        // The email limit is parsed inline. Unlike the other fields, the stored address is not
        // truncated to it before setText.
        emaileText = new TelNameJTextField(Integer.parseInt(emailTextLen));
        
        emaileText.setText(emailAddress);
        
        emaileText.setMinimumSize(new Dimension(200, 18));

        emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
        emaileText.getDocument().addDocumentListener(new TelNameJTextFieldListener(emaileText));
        
        emaileText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
            	// Pressing Tab in the email field makes remarksText focusable, so focus traversal
            	// can move into it; the only other place that does this is the mouse click
            	// handler.
            	if(e.getKeyCode() == KeyEvent.VK_TAB ){
            		remarksText.setFocusable(true);
            	}
            }

            public void keyReleased(KeyEvent e)
            {
                emaile_KeyListener(e);
            }

            // keyTyped is empty here, so email edits re-evaluate the OK button only on key
            // release.
            public void keyTyped(KeyEvent e)
            {
            }
        });

     
        // The document listener is attached before setText, so the loaded remark also passes
        // through it.
        remarksText = new TelPanelRemark(200);
        remarksText.setLineWrap(true);
        remarksText.getDocument().addDocumentListener(new TelPanelRemarkListener(remarksText));
        remarksText.setText(remark);
        // The caret is reset to the start, so a long loaded remark shows from its beginning.
        remarksText.setCaretPosition(0);
        remarksText.setRows(10);
        remarksText.setMinimumSize(new Dimension(265, 120));
        remarksText.setBorder(BorderFactory.createLoweredBevelBorder());
        
        // A click makes the area focusable, giving mouse users a way in regardless of its initial
        // focusability.
        remarksText.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				 remarksText.setFocusable(true);
				
			}        	
        });
        
        remarksText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
            	// Tab inside the remarks area calls transferFocus, moving focus to the next
            	// component.
            	if(e.getKeyCode() == KeyEvent.VK_TAB ){
            		 remarksText.transferFocus();
            	}
            }

            public void keyReleased(KeyEvent e)
            {
                remarks_KeyListener(e);
            }

            public void keyTyped(KeyEvent e)
            {
            }
        });
        
        remarksText.addFocusListener(new FocusListener(){

			@Override
			public void focusGained(FocusEvent e) {
				
			}

			@Override
			public void focusLost(FocusEvent e) {
				
				 // updateUI is deferred with invokeLater, so the area's look is refreshed after
				 // the focus-lost event has finished.
				 SwingUtilities.invokeLater(new Runnable() {
			            @Override
			            public void run() {
			                remarksText.updateUI();
					 }
				 
				 
			 });
			}
             });

        
        nameLabel.setSize(new Dimension(60, 22));
        mobileLabel.setSize(new Dimension(60, 22));
        officeLabel.setSize(new Dimension(60, 22));
        homeLabel.setSize(new Dimension(60, 22));
        emaileLabel.setSize(new Dimension(60, 22));
        remarksLabel.setSize(new Dimension(60,18));
        remarksLabelnull.setSize(new Dimension(160,10));

        remarksLabelnull.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Disabled so the filler cannot be edited or focused as if it were the remarks input.
        remarksLabelnull.setEnabled(false); //设置界面控件不可用属性
        remarksLabelnull.setBorder(null); 
        // Assigns the instance field that paint revalidates, so this method has to run before the
        // first paint.
        thirdPanel = new RTLJPanel(new GridBagLayout());
        
        thirdPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
      
        // remarksText is the only child and fills thirdPanel in both directions.
        thirdPanel.add(remarksText, new GridBagConstraints(0, 0, 7, 6, 12.0, 12.0,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        JScrollPane thirdScroll = new RTLJScrollPane();

        thirdScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        // The custom vertical scrollbar UI is applied everywhere except on Mac OS X or when the
        // custom skin is enabled.
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X") && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            JScrollBar bar = thirdScroll.getVerticalScrollBar();
            bar.setUI(new HScrollBarUI());
        }

        thirdScroll.setBorder(new EmptyBorder(0, 0, 0, 0));
        
        thirdScroll.setViewportView(thirdPanel);
        
        thirdScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // This gray rounded line border replaces the empty border set above, because the last
        // setBorder call wins.
        thirdScroll.setBorder(new LineBorder(Color.GRAY, 1, true));
        // Equal preferred, minimum and maximum sizes of 200x80 keep the remarks box from growing
        // with its text.
        thirdScroll.setPreferredSize(new Dimension(200, 80));
        thirdScroll.setMinimumSize(new Dimension(200, 80));
        thirdScroll.setMaximumSize(new Dimension(200, 80));

        // Labels go in the left sub-panel and fields in the right sub-panel, placed side by side
        // in one row.
        JPanel CenterNorthPanel = new RTLJPanel(new GridBagLayout());

        CenterNorthPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        JPanel CenterNorthPanelleft = new RTLJPanel(new GridBagLayout());
        
        CenterNorthPanelleft.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JPanel CenterNorthPanelright = new RTLJPanel(new GridBagLayout());

        JPanel CenterPanel = new RTLJPanel(new GridBagLayout());
       
        Tools.logToControl("err","PublicConfig.PhoneBookCustomize========="+	PublicConfig.PhoneBookCustomize);
        
        // row counts only the fields that are shown, so hidden ones leave no gap. If entries 0 and
        // 2 are "0" and entry 1 is not, name takes row 0 and office takes row 1.
        int  row= -1;
        // Entries 0 to 5 of PhoneBookCustomize control name, mobile, office, home, email and
        // remarks, and a value of "0" adds that row. The right sub-panel's background is set only
        // inside this name branch.
        if("0".equals(PublicConfig.PhoneBookCustomize.get(0).toString())){
        	 CenterNorthPanelright.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
             
             row=row+1;
            CenterNorthPanelleft.add(nameLabel, new GridBagConstraints(0, row, 1, 1, 12.0, 12.0,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
            CenterNorthPanelright.add(nameText, new GridBagConstraints(1, row, 6, 1, 12.0, 12.0,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));        
	      
        }
         if("0".equals(PublicConfig.PhoneBookCustomize.get(1).toString())){
        	 
        	 row=row+1;
            CenterNorthPanelleft.add(mobileLabel, new GridBagConstraints(0, row, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 2), 0, 0));

            CenterNorthPanelright.add(mobileText, new GridBagConstraints(1, row, 6, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 12), 0, 0));
}
         if("0".equals(PublicConfig.PhoneBookCustomize.get(2).toString())){
        	 
        	 row=row+1;
            CenterNorthPanelleft.add(officeLabel, new GridBagConstraints(0, row, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 2), 0, 0));

            CenterNorthPanelright.add(officeText, new GridBagConstraints(1, row, 6, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 12), 0, 0));
         }
         if("0".equals(PublicConfig.PhoneBookCustomize.get(3).toString())){
        
        	 row=row+1;
        CenterNorthPanelleft.add(homeLabel, new GridBagConstraints(0, row, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 2), 0, 0));

        CenterNorthPanelright.add(homeText, new GridBagConstraints(1, row, 6, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 12), 0, 0));
        
        }
         if("0".equals(PublicConfig.PhoneBookCustomize.get(4).toString())){
        	 
        	 row=row+1;
            CenterNorthPanelleft.add(emaileLabel, new GridBagConstraints(0, row, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 2), 0, 0));

            CenterNorthPanelright.add(emaileText, new GridBagConstraints(1, row, 6, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 12), 0, 0));
         }
          // For remarks, the grid row holds only the label and the filler field. The editable area
          // is added below as thirdScroll, under the same condition.
          if("0".equals(PublicConfig.PhoneBookCustomize.get(5).toString())){
        	  
        	  row=row+1;
	
        CenterNorthPanelleft.add(remarksLabel, new GridBagConstraints(0, row, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 2), 0, 0));

        CenterNorthPanelright.add(remarksLabelnull, new GridBagConstraints(1, row, 6, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 12), 0, 0));

          }
     
        CenterNorthPanel.add(CenterNorthPanelleft, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 0), 0, 0));

        CenterNorthPanel.add(CenterNorthPanelright, new GridBagConstraints(1, 0, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));
      
        CenterPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // The grid is anchored NORTH with horizontal fill, and the remarks scroll pane goes in row
        // 1, anchored SOUTH and filling both ways.
        CenterPanel.add(CenterNorthPanel, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2), 0, 0));
       if("0".equals(PublicConfig.PhoneBookCustomize.get(5).toString())){
              CenterPanel.add(thirdScroll, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0, GridBagConstraints.SOUTH, GridBagConstraints.BOTH, new Insets(2, 12, 2, 2), 0, 0));
         }
        return CenterPanel;
    }
    
    JPanel thirdPanel;
    /**
     * Get the south panel.
     * 
     * @return
     */
    private JPanel getSouthPanel()
    {
        JPanel southPanel = null;
        if (lb != null)
        {
            // The flow alignment follows the layout style: LTR right-aligns the buttons, and any
            // other style left-aligns them.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));

            }
            else
            {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
            }
        }
        
        southPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        
        okButton = new JButton(lb.getTools_3_OK());
        
        // OK starts disabled. setOkButtonEnable turns it on once any field has non-blank text
        // after a key event.
        okButton.setEnabled(false);
        
        GetButtonBackground.setButtonBackground(okButton);
        
        okButton.setEnabled(false);
        
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okButton_actionPerformed();
            }
        });
        
        // Pressing Enter while OK has focus runs the same save as a click.
        okButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    okButton_actionPerformed();
                }
            }
        });
     
        cancel = new JButton(lb.getTools_3_Cancel());

        GetButtonBackground.setButtonBackground(cancel);
      
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dialog.dispose();
            }
        });
        
        // Pressing Enter while Cancel has focus closes the dialog without saving.
        cancel.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    dialog.dispose();
                }
            }
        });       
       
        // No code here adds the buttons to southPanel, so their placement is left to
        // Tools.macButton.
        Tools.macButton(southPanel, okButton, cancel);

        return southPanel;
    }

    /**
     * To ensure the validity and storage information.
     */
    public void okButton_actionPerformed()
    {
        TreePath path=null;
    	String info="";
    	// Fallback path for the tree refresh when there is no phonebook view; in that case info
    	// stays empty.
    	path=AppFrame.localPath;
    	// 所选分组中文
        if(phoneBookPanel!=null){
        	// The group name is the text of the last node in the tree's current selection.
        	path=phoneBookPanel.tree.getSelectionPath();
		    info = path.getLastPathComponent().toString();
			
			// For a non-leaf selection, a trailing count suffix is cut at the last "(", so
			// "Friends(3)" becomes "Friends". For other selections, LTR also cuts at the last "(".
			// RTL instead drops everything up to and including the first ")", so "(3)Friends"
			// becomes "Friends".
			if(info.indexOf("(") > -1 && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
		    {
				info = info.substring(0, info.lastIndexOf("("));
		    }
		    else  if (lb != null)
		    {
		        if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
		        {
			    	if(info.indexOf("(") > -1)
				    {
			        	info = "".equals(info)?"":info.substring(0, info.lastIndexOf("("));
				    }    
		        }
		        else
		        {
		        	if(info.indexOf(")") > -1)
				    {
		        		info = "".equals(info)?"":info.substring(info.indexOf(")")+1, info.length());;
				    }
		        }
		    }
			
			/* 我的电话簿分组不允许直接添加联系人 */
		    if(info.equalsIgnoreCase(lb.getOperation_3_Local()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
		    {
		    	info = "";
		    }
        }
        // 用户输入的联系人名(手机号码)
        teleManage.setXmlGroup(info);
        // Values are read untrimmed, unlike setOkButtonEnable, which trims. Whitespace-only input
        // therefore passes the all-empty check below.
        String name = nameText.getText();
        String mobile = mobileText.getText();
        String office = officeText.getText();
        String home = homeText.getText();
        String email = emaileText.getText();
        String remarks = remarksText.getText();
        
        // Returns silently, saving nothing, when every field is empty.
        if(name.length() == 0 && mobile.length() == 0 && office.length() == 0 && home.length() == 0 && email.length() == 0 && remarks.length()== 0)
        {
            return;
        }
        
        // 判断Email地址是否合规
        if (!email.equals(""))
        {
        	if (!email.matches("[\\w.+-]+@[\\w-]+([.][\\w-]+)+"))
        	{
	             Object obj[] =
	            { lb.getTools_3_OK() };
	           
	             Tools.showMessage(frame, lb.getPrompt_error_email(), lb.getTools_5_ProfileManagement_Delete_Prompt(), null, obj, obj[0].toString());
	             
	             return;
        	}
        }
        
        // Uses the same keys that getCenterPanel reads back, plus group.
        HashMap map=new HashMap();
        
        map.put("name", name);
        
        map.put("group", info);
        
        map.put("mobileNumber", mobile);
        
        map.put("officeNumber", office);
        
        map.put("homeNumber", home);
        
        map.put("emailAddress", email);
        
        map.put("remark", remarks);
        
        // 添加第一验证，防止出现相同的电话簿联系人
        String dot = "root/local";
        
        // Only a new contact gets the duplicate-number check; an edit can end up sharing a number
        // with another entry.
        if ("".equals(id))// 新建联系人
        {
        	// The lists start empty, so a skipped query counts as no match in the size test below.
        	List mobileList = new ArrayList();
            
        	List officeList = new ArrayList();
            
        	List homeList = new ArrayList();

            if (!"".equals(mobile))
            {
            	if (mobile.length() > 0)
            	{
            		// Exact-match query on the mobileNumber attribute under root/local.
            		String mobilecon = dot + "[@mobileNumber=\"" + mobile + "\"";
            		 mobileList = teleManage.queryContract(mobilecon, "");
            	}
            }

            if (!"".equals(office))
            {
            	if (office.length() > 0)
            	{
            		 String officecon = dot + "[@officeNumber=\"" + office + "\"";
            		 officeList = teleManage.queryContract(officecon, "");
            	}
            }

            if (!"".equals(home))
            {
            	if (home.length() > 0)
            	{
            		 String homecon = dot + "[@homeNumber=\"" +home + "\"";
            		 homeList = teleManage.queryContract(homecon, "");
            	}
            }

            // Saves directly only when no local entry has the same mobile, office or home number.
            // Any match asks the user first.
            if (mobileList.size() <= 0 && officeList.size() <= 0 && homeList.size() <= 0)
            {
               
            	updatexml( map,info,path);

            }
            else// 号码已存在时，提示用户确认是否继续保存
            {
            	
            	Object obj[] =
                { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
            	 
           	    // Only a result of 0 saves. Any other result returns with nothing saved and the
           	    // dialog still open.
           	    int j = JUTPSOptionDialog.showConfirmDialog(frame, lb.getPrompt_exists_phone(), lb.getTools_5_ProfileManagement_Delete_Prompt(), 0);
                
           	    if (j == 0)
                 {                   	
                	 updatexml(map,info,path);
                 }
                           	
            	
            	officeList = null;

                mobileList = null;

                homeList = null;
            }
        }
        else// 修改联系人
        {
        	// An edit saves without the duplicate check.
        	updatexml(map,info,path);
        }
    }

    
    /**
     * Saves map as a new contact or as an edit of id. When the save succeeds and a phonebook view
     * exists, it refreshes the tree and contact data, and in every case it disposes the dialog.
     * addId is the id given to freshContact. For a new contact it is the root seqid attribute of
     * LocalTelBook.xml plus one, so seqid 41 gives "42". For an edit it is id itself.
     */
    public  void updatexml(HashMap map ,String info,TreePath path)
    {
    	
    	 SmsObjectFactory smsFactory = SmsObjectFactory.getSmsObjectFactory();
    	 
    	 boolean saved = false;
 	    String[] addId=new String[1];
         if ("".equals(id))// 新建联系人
         {  //获取id
         	
        	 String xmlpath=ParameterConfigServer.userdata_dir+ "userdata/telbook/LocalTelBook.xml";
        	 XMLTool.setImportExport(true);
        	 XMLTool tool=null;
        	 try {
        		  tool= new XMLTool(xmlpath, "root", new String[]{"seqid"},new String[]{"1"});
        		  // If the file cannot be read or seqid is not an integer, the exception is
        		  // printed and addId[0] stays null.
        		  addId[0]=String.valueOf(Integer.parseInt(tool.getNodePropertiesValue("root","seqid"))+1);
        		 
        		 
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        	finally{
        		tool=null;
        	}
        	 
         		// savePhone runs even if reading the id failed; its result alone decides whether
         		// the view is refreshed.
         		saved = smsFactory.getILocalDraftInterImpl().savePhone(map);
         	
         
         }
         else
         {
        	
        	 	try {
         		
        	 		addId[0]=id;
        	 		// editPhone receives the id inside the map. Any exception is printed, and
        	 		// saved stays false.
        	 		map.put("id", id);
        	 		
					saved= SaveTelToLocalXML.editPhone(map);
					
				} catch (Exception e2) {
					e2.printStackTrace();
				}
        
         }
         
         // The refresh branch needs both a successful save and a phonebook view. Otherwise only
         // the dialog disposal below happens.
         if(!saved || phoneBookPanel==null){
        	 
         }else
         { 
         // 设置修改标志为真
        	 phoneBookPanel.isChangeCall = true;
        	 // 设置编辑，删除按钮边灰色
        	 phoneBookPanel.editContactButton.setEnabled(false);
        	 phoneBookPanel.delContactButton.setEnabled(false);
        	 // The send button is disabled along with edit and delete.
        	 phoneBookPanel.sendButton.setEnabled(false);
        	 
        	 // 刷新树
        	 
             	
             	if("".equals(id))// 新建联系人
             	{
             		 // Both branches refresh the tree the same way, using the path chosen in
             		 // okButton_actionPerformed.
             		 teleManage.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
                 	
                 } else{
                	 teleManage.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
                     
                 } 
             	 
                 // 刷新隐藏表格
                 HashMap map1=new HashMap();
                 // freshContact receives the view and the one-element addId array in a single map.
                 map1.put("panel", phoneBookPanel);
                 map1.put("id",addId);
                 
                 teleManage.freshContact(map1);
             
             phoneBookPanel.updateUI();
         }
         
         // Runs whether or not the save succeeded, so a failed save closes the form without any
         // message.
         dialog.dispose();
      
    }
   
    /**
     * The action of name textField's keyListener.
     */
    public void name_KeyListener(KeyEvent key)
    {
        // All six field handlers delegate here; the key event itself is not used.
        setOkButtonEnable();
    }

    /**
     * The action of home textField's keyListener.
     */
    public void home_KeyListener(KeyEvent key)
    {
        setOkButtonEnable();
    }

    /**
     * The action of office textField's keyListener.
     */
    public void office_KeyListener(KeyEvent key)
    {
        setOkButtonEnable();
    }

    /**
     * The action of mobile textField's keyListener.
     */
    public void mobile_KeyListener(KeyEvent key)
    {
        setOkButtonEnable();
    }

    /**
     * The action of remarks textField's keyListener.
     */
    public void remarks_KeyListener(KeyEvent key)
    {
        setOkButtonEnable();
    }

    /**
     * The action of emaile textField's keyListener.
     */
    public void emaile_KeyListener(KeyEvent key)
    {
        setOkButtonEnable();
    }

    /**
     * Set OK button enable.
     */
    private void setOkButtonEnable()
    {
        // Adds up the trimmed lengths of all six fields. A name of two spaces with every other
        // field empty gives 0 and disables OK; one visible character in any field enables it.
        if (nameText.getText().trim().length() + homeText.getText().trim().length() + officeText.getText().trim().length() + mobileText.getText().trim().length() + emaileText.getText().trim().length() + remarksText.getText().trim().length() == 0)
        {
            okButton.setEnabled(false);
        }
        else
        {
            okButton.setEnabled(true);
        }
        // The button background is reapplied after every enable-state update.
        GetButtonBackground.setButtonBackground(okButton);
    }

    /**
     * The action of keyboard.
     */
    public void keyPressed(KeyEvent e)
    {
        // The dialog closes only on VK_CANCEL; the other key callbacks do nothing.
        if (e.getKeyCode() == KeyEvent.VK_CANCEL)
        {
            dialog.dispose();
        }
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }

    @Override
    public void paint(Graphics g)
    {
        // Every paint resets remarksText's preferred size to 200x60 and revalidates thirdPanel, so
        // the remarks area is laid out again after each repaint.
        super.paint(g);
        remarksText.setPreferredSize(new Dimension(200,60));
        thirdPanel.revalidate();
    }
}
