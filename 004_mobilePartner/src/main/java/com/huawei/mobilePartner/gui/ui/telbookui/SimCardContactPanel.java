/*
 * Builds the body of a dialog that adds or edits one phone-book contact's name and mobile number,
 * and saves it to the SIM or the device store. The three-argument constructor supplies the dialog,
 * the frame's phoneBookPanel and the contact id. initPanel then prefills the fields from
 * TeleManageSim.queryContact(id) and cuts them to the configured lengths. Pressing OK reads the
 * phone-book tree selection to pick the target store and, when adding, checks for a duplicate
 * number. It then goes through updatexml to updateSimxml or updateDevicexml, which save, refresh
 * the tree and contact list, and dispose the dialog. An empty id means a new contact; any other
 * value is the id of the contact being edited.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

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
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

public class SimCardContactPanel  extends JPanel
{
    //定义皮肤色
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    // 取消按钮
    private JButton cancel;

    // dialog
    private SimCardContactDialog dialog;

    // 名字
    private JLabel nameLabel = new JLabel(lb.getOperation_4_Name());
    /**
     * Created in getCenterPanel; it stays null until initPanel has run.
     */
    private TelSimCardNameText nameText = null;

    // 移动电话
    private JLabel mobileLabel = new JLabel(lb.getOperation_4_MobileNumber());
    private TelNumJTextField mobileText = null;

    // 电子邮箱
    private JLabel emaileLabel = new JLabel(lb.getOperation_4_EmailAddress());
    private  TelNameJTextField emaileText = null;
    
    // 确定按钮
    private JButton okButton;
    
    static LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private static LogConfig log = Log.getLog(SimCardContactPanel.class);
    
    SmsCommService smsCommService = SmsCommService.getInstance();
    
    String text1 = "";
    
    /**
     * Empty means "add a new contact". Otherwise it is passed to queryContact for prefilling and
     * put into the save map as "id" for an edit.
     */
    String id="";
    
    private AppFrame frame = null;
    
    PhoneBookPanel phoneBookPanel;
    
    TeleManageSim teleManageSim = new TeleManageSim();
    TeleManageDevice teleManageDevice = new TeleManageDevice();
    
    /**
     * 构造方法
     * @param jd
     */
    public SimCardContactPanel(JDialog jd,AppFrame frame,String id)
    {
        super();
        dialog=(SimCardContactDialog)jd;
        this.frame=frame;
        this.id=id;
        // The panel's tree selection decides the target store, and its buttons and tree are
        // refreshed after a successful save.
        this.phoneBookPanel = frame.phoneBookPanel;
        initPanel();
    }
    /**
     * Leaves id empty, so the fields are prefilled as for a new contact. dialog, frame and
     * phoneBookPanel stay null.
     */
    public SimCardContactPanel()
    {
        super();
        initPanel();
    }

    private void initPanel()
    {
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(3, 12, 0, 12));
        setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        
        // If building the center fails, the error is only logged and the panel shows just the
        // buttons.
        try 
        {
            add(getCenterPanel(), BorderLayout.CENTER);
        } catch (Exception e) 
        {
           log.error(e.toString());
        }
        // getSouthPanel must run before the font calls below, because it creates cancel and
        // okButton.
        add(getSouthPanel(), BorderLayout.SOUTH);
        
        // 设置字体
        nameLabel.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        nameLabel.setFont(Tools.setFont());
        mobileLabel.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        mobileLabel.setFont(Tools.setFont());
        emaileLabel.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        emaileLabel.setFont(Tools.setFont());
        
        cancel.setFont(Tools.setFont());
        okButton.setFont(Tools.setFont());
    }
    
    private JPanel getCenterPanel() throws Exception
    {
        // 获得联系人信息
        String name = "";
        String mobileNumber = "";
        String emailAddress = "";
        // When several maps come back, each one overwrites name and mobileNumber, so the last
        // entry wins. emailAddress is never read from the map and stays empty.
        List ls = TeleManageSim.queryContact(this.id);
        if(ls != null)
        {
            for(int i = 0; i < ls.size(); i++)
            {
                HashMap tempMap = (HashMap)(HashMap)ls.get(i);
                name = (String)tempMap.get("name");
                mobileNumber = (String)tempMap.get("mobileNumber");
            }
        }

        //创建姓名文本框
        nameText = new TelSimCardNameText();
        TelHomeCode comm = new TelHomeCode();
        // The cutoff comes from TelHomeCode.getStrigLength, given the name and the configured SIM
        // name limit. A longer prefilled name is cut to that many characters.
        int maxNameLength = comm.getStrigLength(name,PublicConfig.simNameMaxLength);
        if (name.length() > maxNameLength)
        {
        	name = name.substring(0,maxNameLength);
        }
        nameText.setText(name);
        nameText.setMinimumSize(new Dimension(200, 18));
        nameText.setBorder(BorderFactory.createLoweredBevelBorder());
        nameText.getDocument().addDocumentListener(new TelSimCardNameTextListener(nameText));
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
            
            }
        });
        
        // Starts from the configured SIM number limit and takes one off for each matching store
        // whose number type is "145". For example, a limit of 20 with a selected path containing
        // the SIM label and simNumberType "145" gives 19. If the path text contains both labels
        // and both types match, the result is 18.
        int mobileLength = Integer.parseInt(PublicConfig.simTelMaxLength);
        if(AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Device())>-1 && "145".equals(PublicConfig.deviceNumberType))
        {
        	mobileLength = mobileLength-1 ;
        }
        if(AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Sim())>-1 && "145".equals(PublicConfig.simNumberType))
        {
        	mobileLength = mobileLength-1 ;
        }
        mobileText = new TelNumJTextField(mobileLength);
        // The prefilled number is cut to the same limit the field enforces, so it fits the field.
        if (mobileNumber.length() > mobileLength)
        {
        	mobileNumber = mobileNumber.substring(0,mobileLength);
        }
        mobileText.setText(mobileNumber);
        mobileText.setMinimumSize(new Dimension(200, 18));
        mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
        mobileText.getDocument().addDocumentListener(new TelNumJTextFieldListener(mobileText));
        // mobile_KeyListener runs on both typed and released keys, so the OK state follows every
        // keystroke in this field.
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
        
        // The email row is built with a 64-character field but hidden. It always starts empty
        // because emailAddress is never filled.
        emaileText = new TelNameJTextField(64);
        emaileText.setVisible(false);
        emaileLabel.setVisible(false);
        
        emaileText.setText(emailAddress);
        emaileText.setMinimumSize(new Dimension(200, 18));
        emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
        emaileText.getDocument().addDocumentListener(new TelNameJTextFieldListener(emaileText));
      
        // 中心上部组件
        // 组件用户姓名及手机号码界面
        JPanel centerNorthPanel = new JPanel(new GridBagLayout());
        centerNorthPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        //组件左侧中间界面
        JPanel CenterNorthPanelleft=new JPanel(new GridBagLayout());
        CenterNorthPanelleft.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        //组件右侧中间界面
        JPanel CenterNorthPanelright=new JPanel(new GridBagLayout());
        CenterNorthPanelright.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
       
        //添加组件到左侧界面
        CenterNorthPanelleft.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 12, 12, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        
        //添加组件到右侧界面
        CenterNorthPanelright.add(nameText, new GridBagConstraints(1, 0, 6, 1, 12, 12, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        
        //添加组件到左侧界面
        CenterNorthPanelleft.add(mobileLabel, new GridBagConstraints(0, 1, 1, 1, 12, 12, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        //添加组件到右侧界面
        CenterNorthPanelright.add(mobileText, new GridBagConstraints(1, 1, 6, 1, 12, 12, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        
        //添加组件到左侧界面
        CenterNorthPanelleft.add(emaileLabel, new GridBagConstraints(0, 4, 1, 1, 12, 12, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        //添加组件到右侧界面
        CenterNorthPanelright.add(emaileText, new GridBagConstraints(1, 4, 6, 1, 12, 12, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        
        
        //将左侧界面添加到中间上部
        centerNorthPanel.add(CenterNorthPanelleft, new GridBagConstraints(0, 0, 1, 1, 12, 12,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 0), 0,
            0));
        //将右侧界面添加到中间上部
        centerNorthPanel.add(CenterNorthPanelright, new GridBagConstraints(1, 0, 1, 1, 12, 12,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0,
            0));
        
        return centerNorthPanel;
    }

    private JPanel getSouthPanel()
    {
        // 整体按钮布局
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
        southPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        
        // 确定按钮
        okButton = new JButton(lb.getTools_3_OK());
        // OK starts disabled, even when fields are prefilled. Only a key event in the name or
        // mobile field re-evaluates it through setOkButtonEnable.
        okButton.setEnabled(false);
        GetButtonBackground.setButtonBackground(okButton);
        // Enter on the focused OK button runs the same action as a click.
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
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okButton_actionPerformed();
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
        // Enter on the focused Cancel button closes the dialog, just as a click does.
        cancel.addKeyListener( new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    dialog.dispose();
                }
            }
        });
        
        
        //  按钮的大小、间距
        cancel.setPreferredSize(new Dimension(85, 29));
        okButton.setPreferredSize(new Dimension(85, 29));
        
        // The buttons are not added to southPanel here. Both are handed to Tools.macButton
        // together with the panel.
        Tools.macButton(southPanel,okButton,cancel);
        return southPanel;
    }
   
    public void okButton_actionPerformed()
    {
    	 log.info("okButton_actionPerformed come in time:"+System.currentTimeMillis());   
    	//获取选择路径分析出是本地  SIM  设备中的哪个
        TreePath path =  phoneBookPanel.tree.getSelectionPath();
        String info = path.getLastPathComponent().toString();
        if (info.indexOf("(") > -1) 
        {
            info = info.substring(0, info.indexOf("("));
        }
        if (info.equalsIgnoreCase(lb.getOperation_3_Local()))
        {
            info = "";
        }

        String name = nameText.getText();
        String mobile = mobileText.getText();
        // A number made only of "+" shows the failure prompt and returns early, leaving the dialog
        // open.
        if (mobile.equalsIgnoreCase("+"))
        {
        	PinPrompt.showConfirmDialog(null, lb.getOperation_failed(), lb.getOperation_1_Connect_Fail(), 0);
            return;
        }
        
        Object[] obj=  {lb.getTools_3_OK(), lb.getTools_3_Cancel()};
        
        HashMap map = new HashMap();
        map.put("name", name);
        map.put("mobileNumber", mobile);
        List ls = null;
        //true: 表示新增
        if ("".equals(id))
        {
            if (info.equalsIgnoreCase(lb.getOperation_3_Sim()))
            {
            }
            else if (info.equalsIgnoreCase(lb.getOperation_3_Device()))
            {
            }
            boolean flag = TeleManageSim.hasEqualsContact(mobile);
            log.info("hasEqualsContact time: "+System.currentTimeMillis());
            if (flag)
            {
                if ( JUTPSOptionDialog.showConfirmDialog(frame, lb.getPrompt_exists_phone(), lb.getTools_5_ProfileManagement_Delete_Prompt(),  0) == 0)
                {
                	this.updatexml(map,info,path);
                }
            }
            else
            {
                //保存联系人信息
            	this.updatexml(map,info,path);
            }
        }
        else
        {
        	// Editing skips the duplicate check and saves straight away.
        	this.updatexml(map,info,path);
        }
    }
    /**
     * Chooses the store by comparing info, case-insensitively, with the SIM and Device labels. Any
     * other value does nothing, including the dispose.
     */
    public void updatexml(HashMap map,String info,TreePath path)
    {
    	if (info.equalsIgnoreCase(lb.getOperation_3_Sim()))
        {
    		this.updateSimxml(map,path);
        }
        else if (info.equalsIgnoreCase(lb.getOperation_3_Device()))
        {
        	this.updateDevicexml(map,path);
        }
    }
    public void updateDevicexml(HashMap map,TreePath path){
    	//true: 表示新增
        String[] addId = new String[1];
        // A save or edit that throws shows the failure and leaves the dialog open. One that returns
        // false skips the refresh; the dialog is still disposed.
        boolean flag=false;
        if ("".equals(id))
        {
            try
            {
                Tools.logToControl("out", "SaveTelToSimXML.savePhone begin");
                flag= SaveTelToDeviceXML.savePhone(map);
             
            }
            catch (Exception e)
            {
                e.printStackTrace();
                PinPrompt.showConfirmDialog(null, lb.getOperation_failed(), lb.getOperation_1_Connect_Fail(), 0);
                return;
            }
           
            // The new contact's id is the root "seqid" attribute of the device XML plus one, so
            // seqid "7" gives "8". The XMLTool call supplies "1" for seqid. If reading or parsing
            // fails, the error is only printed and addId[0] stays null.
            String simxmlpath = "userdata/telbook/DeviceTelBook.xml";
			XMLTool.setImportExport(false);
			try
            {
            	XMLTool comm = new XMLTool(simxmlpath, "root", new String[] {"seqid" }, new String[] {"1" });
                String id = comm.getNodePropertiesValue("root", "seqid") ;
                String newid = String.valueOf(Integer.parseInt(id) + 1);
                addId[0] = newid;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // An edit keeps the existing id and sends it to editPhone in the map under "id".
            addId[0] = id;
            try
            {
            	Tools.logToControl("out", "updatexml.id======"+id);
                map.put("id", id);
                flag = SaveTelToDeviceXML.editPhone(map);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                PinPrompt.showConfirmDialog(null, lb.getOperation_failed(), lb.getOperation_1_Connect_Fail(), 0);
                return;
            }
        }
        
        // Only a true result refreshes. Edit, delete and send are disabled because the refresh
        // changes the selection. The local tree is rebuilt from path, then freshContact receives
        // the panel and a one-element array holding the id.
        if (flag)
        {
            phoneBookPanel.editContactButton.setEnabled(false);
            phoneBookPanel.delContactButton.setEnabled(false);
            phoneBookPanel.sendButton.setEnabled(false);
			
            // 调用刷新本地树
            TeleManageLocal teleManageLocal = new TeleManageLocal();
            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
            
            HashMap temp = new HashMap();
            temp.put("panel", phoneBookPanel);
            temp.put("id", addId);
            teleManageDevice.freshContact(temp);
            phoneBookPanel.updateUI();
            Tools.logToControl("out", "new TreePath(phoneBookPanel.tree.getRoot())======"+new TreePath(phoneBookPanel.tree.getModel().getRoot()));
        }
        // 退出对话框
        dialog.dispose();
    }
    /**
     * Unlike the device path, flag starts true and exceptions are only printed. A save or edit
     * that throws still refreshes the tree and disposes the dialog. No failure prompt is shown.
     */
    public void updateSimxml(HashMap map,TreePath path){
    	//true: 表示新增
        boolean flag=true;
        // The shared selection-id buffer is reset before every SIM save, so ids gathered earlier
        // do not carry over.
        PublicConfig.simSelectIdList = new StringBuffer();
        String[] addId = new String[1];
        if ("".equals(id))
        {
            try
            {
                flag= SaveTelToSimXML.savePhoneOne(map);
                log.info(" savePhoneOne time:"+System.currentTimeMillis());   
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // For a new SIM contact, the id handed to freshContact is read from
            // PublicConfig.maxTelHomeIndex after savePhoneOne returns.
            String allIDid = PublicConfig.maxTelHomeIndex;
            addId[0] = allIDid;
        }
        else
        {
            addId[0] = id;
            try
            {
                map.put("id", id);
                flag = SaveTelToSimXML.editPhone(map);
                log.info(" editPhone time:"+System.currentTimeMillis());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            
        }
        
        if (flag)
        {
            phoneBookPanel.editContactButton.setEnabled(false);
            phoneBookPanel.delContactButton.setEnabled(false);
            phoneBookPanel.sendButton.setEnabled(false);
			
            // 调用刷新本地树
            TeleManageLocal teleManageLocal = new TeleManageLocal();
            // isChangeCall is set before the tree refresh, and only on the SIM path.
            phoneBookPanel.isChangeCall = true;
            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
            log.info("fresh freshLocalTree time:"+System.currentTimeMillis());
            
            HashMap temp = new HashMap();
            temp.put("panel", phoneBookPanel);
            temp.put("id", addId);
            teleManageSim.freshContact(temp);
            phoneBookPanel.updateUI();
            log.info("fresh freshContact time:"+System.currentTimeMillis());
        }
        // 退出对话框
        dialog.dispose();
    }
    /**
     * The lengths read here are not used. The call only re-evaluates the OK button.
     */
    public void name_KeyListener(KeyEvent key)
    {
       int userLength=nameText.getText().length();
       int maxLength = Integer.parseInt(PublicConfig.simNameMaxLength);
       setOkButtonEnable();
    }
    
    public void mobile_KeyListener(KeyEvent key)
    {
       int userLength=mobileText.getText().length();
       int maxLength = Integer.parseInt(PublicConfig.simTelMaxLength);
       setOkButtonEnable();
    }
    
    /**
     * OK is enabled when either field has text. Name "" and mobile "1" give a total of 1, so it is
     * enabled. Both empty gives 0, so it is disabled. The background is reapplied after every
     * change of state.
     */
    private void setOkButtonEnable()
    {
        if(nameText.getText().length() + mobileText.getText().length() == 0)
        {
            okButton.setEnabled(false);
        }
        else
        {
            okButton.setEnabled(true);
        }
        GetButtonBackground.setButtonBackground(okButton);
    }
    
    /**
     * Cuts the email text to its first 64 characters once its length reaches 64 and the key is not
     * backspace. A 70-character entry becomes its first 64 characters.
     */
    public void emaile_KeyListener(KeyEvent key)
    {
       int userLength=emaileText.getText().length();
       int maxLength=64;
       if(userLength>=maxLength&&key.getKeyChar()!='\b')
       {
         String emaileTxt = emaileText.getText().substring(0,maxLength);
         emaileText.setText(emaileTxt);
       }
    }
    
}
