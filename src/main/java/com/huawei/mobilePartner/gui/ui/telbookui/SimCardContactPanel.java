/*
 * Builds the form used to add a contact, or to edit an existing one, in the SIM or device phone
 * book. When an id is given, the stored contact is loaded and its fields are filled in and trimmed
 * to their limits. The OK button becomes usable once the name or mobile field has text. On OK, the
 * node selected in the phone book tree decides whether the SIM or the device store is written. A
 * successful save refreshes the tree and the contact table, and the dialog is then closed.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.business.telephoneBook.commserver.SaveTelToDeviceXML;
import com.huawei.mobilePartner.business.telephoneBook.commserver.SaveTelToSimXML;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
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
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

public class SimCardContactPanel extends RTLJPanel
{
    /**
     * Supplies the background colour key shared by the panel and its sub-panels.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    private JButton cancel;
    
    /**
     * The constructor casts its JDialog argument to this type, so any other dialog class throws
     * ClassCastException.
     */
    private SimCardContactDialog dialog;
    
    private JLabel nameLabel = new RTLJLabel(lb.getOperation_4_Name());
    
    private TelSimCardNameText nameText = null;
    
    private JLabel mobileLabel = new RTLJLabel(lb.getOperation_4_MobileNumber());
    
    private TelNumJTextField mobileText = null;
    
    private JLabel emaileLabel = new RTLJLabel(lb.getOperation_4_EmailAddress());
    
    private TelNameJTextField emaileText = null;
    
    // 需要设置的办公电话
    private JLabel officeLabel = new RTLJLabel(lb.getOperation_4_OfficeNumber());
    
    private TelNumJTextField officeText = null;
    
    private JButton okButton;
    
    /**
     * Static, so it is set before the instance field initializers above that read label text from
     * it.
     */
    static LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private static LogConfig log = Log.getLog(SimCardContactPanel.class);
    
    SmsCommService smsCommService = SmsCommService.getInstance();
    
    String text1 = "";
    
    /**
     * An empty string means add mode; any other value is the index of the contact being edited,
     * and updateSimxml and updateDevicexml branch on it.
     */
    String id = "";
    
    private AppFrame frame = null;
    
    /**
     * Taken from the frame. The save methods read its tree and buttons and refresh them.
     */
    PhoneBookPanel phoneBookPanel;
    
    /**
     * Used for the post-save refresh of SIM contacts; queryContact and hasEqualsContact are called
     * statically instead.
     */
    TeleManageSim teleManageSim = new TeleManageSim();
    
    TeleManageDevice teleManageDevice = new TeleManageDevice();

    /**
     * The fields must be assigned before initPanel, because getCenterPanel loads the contact for
     * id.
     */
    public SimCardContactPanel(JDialog dialog, AppFrame frame, String id)
    {
        this.dialog = (SimCardContactDialog)dialog;
        this.frame = frame;
        this.id = id;
        phoneBookPanel = frame.phoneBookPanel;
        initPanel();
    }
    
    /**
     * Leaves id as "", so the form opens in add mode, with no dialog, frame or phone book panel
     * set.
     */
    public SimCardContactPanel()
    {
        initPanel();
    }
    
    /**
     * 初始化面板布局
     */
    private void initPanel()
    {
        // The form sits in the centre and the buttons sit in the south.
        setLayout(new BorderLayout());
        // 设置边界
        setBorder(new EmptyBorder(3, 12, 0, 12));
        setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        // If building the form throws, for example on a non-numeric length limit in the config,
        // the error is logged and the panel shows only the buttons.
        try
        {
            add(getCenterPanel(), BorderLayout.CENTER);
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        add(getSouthPanel(), BorderLayout.SOUTH);
        
        // This must follow getSouthPanel, because cancel and okButton are only created there.
        nameLabel.setFont(Tools.setFont());
        mobileLabel.setFont(Tools.setFont());
        emaileLabel.setFont(Tools.setFont());
        officeLabel.setFont(Tools.setFont());
        
        cancel.setFont(Tools.setFont());
        okButton.setFont(Tools.setFont());
        // In non-LTR layouts cancel gets a fixed 60x25 size, and OK always copies cancel's size so
        // the two match.
        if(!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
		{
        	cancel.setPreferredSize(new Dimension(60, 25));
		}
        okButton.setPreferredSize(cancel.getPreferredSize());
    }
    
    private JPanel getCenterPanel() throws Exception
    {

    	String Name_Temp ="";
        String mobileText_Temp = "";
        String emaileText_Temp ="";
        String officeText_Temp = "" ;
        // Each returned row overwrites the temporaries, so the last row wins. officeNumber is only
        // taken when present, so it otherwise stays "".
        List listcontact = TeleManageSim.queryContact(id);
        if(listcontact!=null)
        {
        	for (int i = 0; i < listcontact.size(); i++)
        	{
        		HashMap contactMap = (HashMap) listcontact.get(i);
        		Name_Temp = (String) contactMap.get("name");
        		mobileText_Temp = (String) contactMap.get("mobileNumber");
        		if(contactMap.get("officeNumber")!=null)
        		officeText_Temp = (String) contactMap.get("officeNumber");
        	}
        }
    	
        nameText = new TelSimCardNameText();
        TelHomeCode telHomeCode = new TelHomeCode();
        // The returned value is used as a character cut point. A name longer than it is shortened
        // to that many characters before display.
        int int_stringlength = telHomeCode.getStrigLength(Name_Temp, PublicConfig.simNameMaxLength);
       	if(Name_Temp.length()>int_stringlength)
      	{
      		Name_Temp=Name_Temp.substring(0,int_stringlength);
      	}
        nameText.setText(Name_Temp);
        nameText.setCaretPosition(Name_Temp.length());
        nameText.setMinimumSize(new Dimension(200, 18));
        
        nameText.setBorder(BorderFactory.createLoweredBevelBorder());
       
        // Key release triggers name_KeyListener, which re-evaluates whether OK may be enabled.
        nameText.getDocument().addDocumentListener(new TelSimCardNameTextListener(nameText));
        nameText.addKeyListener(new KeyListener() {
            
            public void keyPressed(KeyEvent e)
            {
                
            }
            
            public void keyReleased(KeyEvent e)
            {
                name_KeyListener(e);
                
            }
            
            public void keyTyped(KeyEvent e)
            {
            }
        });
        
        // 号码最大长度从配置文件读取
        String mobileTextLen = Tools.getConfigValueFromXML("config/data/UICustomize.xml","utpsdoc/function/item","MaxPhoneBookNumberLength");
    
        // A missing or non-numeric config value makes parseInt throw NumberFormatException, which
        // leaves getCenterPanel and is caught in initPanel.
        int lenmax = Integer.parseInt(mobileTextLen);
        mobileText = new TelNumJTextField(lenmax);
        // Example: with lenmax 20, a stored 25-character number keeps its first 20 characters.
        if(mobileText_Temp.length()>lenmax)
        {
        	mobileText_Temp=mobileText_Temp.substring(0,lenmax);
        	
        }
        mobileText.setText(mobileText_Temp);
        mobileText.setMinimumSize(new Dimension(200, 18));
        mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
        mobileText.getDocument().addDocumentListener(new TelNumJTextFieldListener(mobileText));
        // Both keyReleased and keyTyped refresh the OK state, so it updates on each keystroke.
        mobileText.addKeyListener(new KeyListener() {
            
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

        //  设置获取办公电话的text
        officeText = new TelNumJTextField(lenmax);
        // The office number shares the mobile field's length limit, lenmax.
        if(officeText_Temp.length()>lenmax)
        {
        	officeText_Temp=officeText_Temp.substring(0,lenmax);
        }
        officeText.setText(officeText_Temp);
        officeText.setMinimumSize(new Dimension(200, 18));
        officeText.setBorder(BorderFactory.createLoweredBevelBorder());
        
        officeText.getDocument().addDocumentListener(new TelNumJTextFieldListener(officeText));
        officeText.addKeyListener(new KeyListener() {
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
      //电话本 电子信箱
        emaileText = new TelNameJTextField(64);
        // The email row is laid out but hidden, and its text is always "".
        emaileText.setVisible(false);
        emaileLabel.setVisible(false);
        emaileText.setText(emaileText_Temp);
        emaileText.setMinimumSize(new Dimension(200, 18));
        emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
        emaileText.getDocument().addDocumentListener(new TelNameJTextFieldListener(emaileText));
        
        // Labels go in the left panel and fields in the right panel. Matching gridy values line
        // each label up with its field. Anchor 10 is GridBagConstraints.CENTER and fill 1 is BOTH.
        JPanel centerNorthPanel = new RTLJPanel(new GridBagLayout());
        centerNorthPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JPanel CenterNorthPanelleft = new RTLJPanel(new GridBagLayout());
        CenterNorthPanelleft.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JPanel CenterNorthPanelright = new RTLJPanel(new GridBagLayout());
        CenterNorthPanelright.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        CenterNorthPanelleft.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 12.0D, 12.0D, 10, 1, new Insets(2, 2,
                2, 2), 0, 0));
        CenterNorthPanelright.add(nameText, new GridBagConstraints(1, 0, 6, 1, 12.0D, 12.0D, 10, 1, new Insets(2, 2,
                2, 12), 0, 0));
        
        
        CenterNorthPanelleft.add(mobileLabel, new GridBagConstraints(0, 1, 1, 1, 12.0D, 12.0D, 10, 1, new Insets(2, 2,
                2, 2), 0, 0));
        CenterNorthPanelright.add(mobileText, new GridBagConstraints(1, 1, 6, 1, 12.0D, 12.0D, 10, 1, new Insets(2, 2,
                2, 12), 0, 0));
        
        
//      设置办公电话的位置
        CenterNorthPanelleft.add(officeLabel, new GridBagConstraints(0, 2, 1, 1, 12.0D, 12.0D, 10, 1, new Insets(2, 2,
                2, 2), 0, 0));
        CenterNorthPanelright.add(officeText, new GridBagConstraints(1, 2, 6, 1, 12.0D, 12.0D, 10, 1, new Insets(2, 2,
                2, 12), 0, 0));
        //电话本 电子信箱
        CenterNorthPanelleft.add(emaileLabel, new GridBagConstraints(0, 4, 1, 1, 12.0D, 12.0D, 10, 1, new Insets(2, 2,
                2, 2), 0, 0));
        CenterNorthPanelright.add(emaileText, new GridBagConstraints(1, 4, 6, 1, 12.0D, 12.0D, 10, 1, new Insets(2, 2,
                2, 12), 0, 0));
        centerNorthPanel.add(CenterNorthPanelleft, new GridBagConstraints(0, 0, 1, 1, 12.0D, 12.0D, 10, 1,
                new Insets(2, 2, 2, 0), 0, 0));
        centerNorthPanel.add(CenterNorthPanelright, new GridBagConstraints(1, 0, 1, 1, 12.0D, 12.0D, 10, 1,
                new Insets(2, 0, 2, 2), 0, 0));
      
        CommonMethodByTelBook comer = new CommonMethodByTelBook();
		String TelColnumInSM = comer.getPhonebookMemoryBySM();
		// The office row stays visible only when the memory description contains "office" in any
		// case. A hidden office field still keeps its text, and okButton_actionPerformed still
		// saves it.
		if (TelColnumInSM.toLowerCase().indexOf("office") == -1)
		{
			officeLabel.setVisible(false);
			officeText.setVisible(false);
		}
        
        
        return centerNorthPanel;
    }
    
    private JPanel getSouthPanel()
    {
        JPanel southPanel = null;
        if (lb != null)
        {
            // In LTR layouts the buttons are right-aligned; otherwise they are left-aligned, with
            // 12-pixel gaps either way.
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
        // OK starts disabled. Only setOkButtonEnable, reached from the name and mobile key
        // listeners, turns it on, so prefilled text in edit mode needs a keystroke first.
        okButton.setEnabled(false);
        GetButtonBackground.setButtonBackground(okButton);
        okButton.setEnabled(false);		
        okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e)
            {
                // Enter on the focused OK button runs the same save as a click.
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                	okButton_actionPerformed();
                }
            }
        });
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
            	okButton_actionPerformed();
            }
        });
        cancel = new JButton(lb.getTools_3_Cancel());
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                dialog.dispose();
            }
        });
        cancel.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e)
            {
                // Enter on the focused cancel button closes the dialog, just as a click does.
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    dialog.dispose();
                }
            }
        });
        GetButtonBackground.setButtonBackground(cancel);

        com.huawei.mobilePartner.common.util.Tools.macButton(southPanel, okButton, cancel);
        return southPanel;
    }

	public void okButton_actionPerformed()
	{
		log.info("okButton_actionPerformed come in time:"+System.currentTimeMillis());
		// The target store is chosen from the label of the currently selected tree node.
		TreePath selectedPath = phoneBookPanel.tree.getSelectionPath();
		String NodeName = selectedPath.getLastPathComponent().toString();
		NodeName = TextUtil.converseRTLPhoneBookNode(NodeName);
		
		// A Local node that is not a leaf clears the name. updatexml then matches neither SIM nor
		// device, so nothing is saved and the dialog stays open.
		if(NodeName.equalsIgnoreCase(lb.getOperation_3_Local())&&!AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
			NodeName = "";
			
		String n = nameText.getText();//name
		String pNumer = mobileText.getText();//mobileNumber
		String pHomeNumber = officeText.getText();//officeNumber
		// A mobile number that is exactly "+" is rejected with the failure prompt, and nothing is
		// saved.
		if(pNumer.equalsIgnoreCase("+"))
		{
			PinPrompt.showConfirmDialog(null, lb.getOperation_failed(),lb.getOperation_1_Connect_Fail(),JOptionPane.YES_NO_OPTION);
			return;
		}
		// These keys match the ones getCenterPanel reads back from queryContact.
		HashMap phoneMap = new HashMap();
		List exeList = null;
		phoneMap.put("name", n);
		phoneMap.put("mobileNumber", pNumer);
		phoneMap.put("officeNumber", pHomeNumber);
		
		if("".equals(id))//如果为增加号码
		{
			if (NodeName.equalsIgnoreCase(lb.getOperation_3_Sim())) 
			{
			}
			else if (NodeName.equalsIgnoreCase(lb.getOperation_3_Device())) 
			{
			}
			// Adding a number that already exists asks for confirmation. Only YES saves; any other
			// answer saves nothing and leaves the dialog open.
			boolean finded = TeleManageSim.hasEqualsContact(pNumer);
			log.info("hasEqualsContact time: "+System.currentTimeMillis());
			if (finded) 
			{
				Object options[] = { lb.getTools_3_OK(),
						lb.getTools_3_Cancel() };
				int selectValue = JUTPSOptionDialog
						.showConfirmDialog(frame, lb.getPrompt_exists_phone(),
								lb
										.getTools_5_ProfileManagement_Delete_Prompt(),
								JOptionPane.YES_NO_OPTION);
				if (selectValue == JOptionPane.YES_OPTION) {
					updatexml(phoneMap,NodeName,selectedPath);
				} 
			}
			else 
			{		
				updatexml(phoneMap,NodeName,selectedPath);
			}
		}
		else //如果为修改号码
		{
			// Edits also carry the contact's id under "index".
			phoneMap.put("index",id);
			updatexml(phoneMap,NodeName,selectedPath);
		}
	}
	
	public void updatexml(HashMap maptemp,String NodeName,TreePath selectedPath ) {
		// Only nodes labelled SIM or device are handled; any other name does nothing.
		if (NodeName.equalsIgnoreCase(lb.getOperation_3_Sim())) 
		{
			updateSimxml(maptemp,selectedPath);
		}
		else if (NodeName.equalsIgnoreCase(lb.getOperation_3_Device())) 
		{
			updateDevicexml(maptemp,selectedPath);
		}
		
	}

    public void updateDevicexml(HashMap maptemp,TreePath selectedPath) 
    {
    	// A save that throws shows the failure and leaves the dialog open. A save that returns false
    	// leaves the tree unrefreshed, but the dialog still closes.
    	boolean flag= false;//增加索引时接收是否成功
    	// This is a one-element array, so it can be passed inside the refresh map as the id of the
    	// new or edited contact.
    	String[] addId = new String[1];//增加索引时接收索引号
		if ("".equals(id))
		{

			try {
				Tools.logToControl("out", "SaveTelToSimXML.savePhone begin");
				flag = SaveTelToDeviceXML.savePhone(maptemp);
			} catch (Exception e1) {
				e1.printStackTrace();
				PinPrompt.showConfirmDialog(null, lb.getOperation_failed(),lb.getOperation_1_Connect_Fail(),JOptionPane.YES_NO_OPTION);
				return;
			}

			// After an add, the id for the refresh is the root seqid attribute plus one; for
			// example, a seqid of "7" gives "8". If reading it fails, the stack trace is printed
			// and addId[0] stays null.
			String simxmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/DeviceTelBook.xml";
			XMLTool xmlTool;
			XMLTool.setImportExport(true);
			try {
				xmlTool = new XMLTool(simxmlpath, "root", new String[]{"seqid"}, new String[]{"1"});
				addId[0] = String.valueOf((Integer.parseInt(xmlTool
						.getNodePropertiesValue("root", "seqid")) + 1));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    else
    {
    	// An edit refreshes with the existing id, and puts it under "id" before editPhone is
    	// called.
    	addId[0] = id;
    	try 
    	{
    		Tools.logToControl("out", "updatexml.id======"+id);
    		maptemp.put("id", this.id);
			flag = SaveTelToDeviceXML.editPhone(maptemp);
		} catch (Exception e2) 
		{
			e2.printStackTrace();
			PinPrompt.showConfirmDialog(null, lb.getOperation_failed(),lb.getOperation_1_Connect_Fail(),JOptionPane.YES_NO_OPTION);
			return;
		}
    }
    
		if (flag == true)
		{
			// The edit, delete and send buttons are disabled before the tree and contact table are
			// rebuilt.
			phoneBookPanel.editContactButton.setEnabled(false);
			phoneBookPanel.delContactButton.setEnabled(false);
			phoneBookPanel.sendButton.setEnabled(false);

			TeleManageLocal teleManageLocal = new TeleManageLocal();
			// The tree is refreshed first, then the contact list, using the panel and id passed in
			// the map.
			teleManageLocal.freshLocalTree(phoneBookPanel, selectedPath,
					phoneBookPanel.tree);
			HashMap teleManagemap = new HashMap();
			teleManagemap.put("panel",phoneBookPanel);
			teleManagemap.put("id",addId);
			teleManageDevice.freshContact(teleManagemap);
			phoneBookPanel.updateUI();
			Tools.logToControl("out", "new TreePath(phoneBookPanel.tree.getRoot())======"+new TreePath(phoneBookPanel.tree.getModel().getRoot()));
		}
		dialog.dispose();	
   }

	public void updateSimxml(HashMap maptemp,TreePath selectedPath) {
		
		// This starts true, and exceptions below are only printed. A failed SIM save therefore
		// still refreshes the view and closes the dialog, unlike the device path.
		boolean flag = true;//增加索引时接收是否成功
		// This shared static list is replaced with an empty buffer on every SIM save.
		PublicConfig.simSelectIdList = new StringBuffer();
		String[] addId = new String[1];
		
		if ("".equals(id))
		{

			try {
				flag = SaveTelToSimXML.savePhoneOne(maptemp);
				log.info(" savePhoneOne time:"
						+ System.currentTimeMillis());
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// The new contact's id is read from the shared PublicConfig.maxTelHomeIndex after
			// savePhoneOne returns.
			addId[0] = PublicConfig.maxTelHomeIndex;
		}
		else
		{
			addId[0] = id;
			try {
		       maptemp.put("id", this.id);

				flag = SaveTelToSimXML.editPhone(maptemp);
				
				log.info(" editPhone time:"
						+ System.currentTimeMillis());
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}

		/**
		 * 保存成功后刷新本地树和联系人表格
		 */
		if (flag)
		{
			phoneBookPanel.editContactButton.setEnabled(false);
			phoneBookPanel.delContactButton.setEnabled(false);
			phoneBookPanel.sendButton.setEnabled(false);

			TeleManageLocal teleManageLocal = new TeleManageLocal();
			// Only the SIM path sets this flag, and it is set before the tree refresh runs.
			phoneBookPanel.isChangeCall = true;
			teleManageLocal.freshLocalTree(phoneBookPanel, selectedPath,
					phoneBookPanel.tree);
			log.info("fresh freshLocalTree time:" +
					System.currentTimeMillis());
			
			HashMap teleManagemap = new HashMap();
			teleManagemap.put("panel",phoneBookPanel);
			teleManagemap.put("id",addId);

			teleManageSim.freshContact(teleManagemap);
			phoneBookPanel.updateUI();
			log.info("fresh freshContact time:" +
					System.currentTimeMillis());
		}

		dialog.dispose();
	
}

    /**
     * 电话簿名称控制输入
     * 
     * @param key
     */
    public void name_KeyListener(KeyEvent key)
    {
        int userLength = nameText.getText().length();
        // Integer.parseInt throws NumberFormatException if simNameMaxLength is not numeric, and in
        // that case the OK state is not refreshed.
        int maxStringLength = Integer.parseInt(PublicConfig.simNameMaxLength);
        setOkButtonEnable();
    }
    
    /**
     * @param key
     */
    public void mobile_KeyListener(KeyEvent key)
    {
        int userLength = mobileText.getText().length();
        // The same applies to simTelMaxLength: a non-numeric value throws here, before
        // setOkButtonEnable runs.
        int maxStringLength = Integer.parseInt(PublicConfig.simTelMaxLength);
        setOkButtonEnable();
    }

    /* 号码发生变化时，设置按钮是否可用 */
    private void setOkButtonEnable()
    {
        // OK needs a non-blank name or a non-blank mobile number; office text alone never enables
        // it. For example, name "  " with mobile "" sums to 0 and disables it, while name "" with
        // mobile "123" enables it.
        if ((nameText.getText().trim().length() + mobileText.getText().trim().length()) == 0)
        {
            okButton.setEnabled(false);
        }
        else
        {
            okButton.setEnabled(true);
        }
		// The button background is reapplied after each enable change.
		GetButtonBackground.setButtonBackground(okButton);
    }
    
    public void emaile_KeyListener(KeyEvent key)
    {
        int userLength = emaileText.getText().length();
        int maxStringLength = 64;
        // At 64 or more characters, any key except backspace cuts the text to its first 64
        // characters; for example, 70 characters become 64.
        if (userLength >= maxStringLength && key.getKeyChar() != KeyEvent.VK_BACK_SPACE)
        {
            String email = emaileText.getText().substring(0, maxStringLength);
            emaileText.setText(email);
            
        }
    }
}
