/*
 * Builds and runs the body of the phone book's add/edit contact dialog, with a form of name,
 * mobile, office and hidden email fields above an OK/Cancel bar. While it is built, it reads the
 * phone book tree's selected node to choose the SIM or device store, and prefills the fields from
 * the contact with the given id. Key events on the text fields enable OK whenever name or mobile
 * is non-empty. OK gathers the values into a map, asks first if the mobile number already exists,
 * saves through the SIM or device save helpers, refreshes the phone book tree and table, and
 * closes the dialog. An empty id means add; any other id means edit.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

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
import com.huawei.mobilePartner.common.util.Tools;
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
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

/**
 * Keeps the form components in fields so the key handlers, setOkButtonEnable and
 * okButton_actionPerformed can read them after initPanel has built them; okButton and cancel stay
 * null until getSouthPanel runs.
 */
public class DeviceContactPanel extends RTLJPanel
{
    /**
     * Supplies the background colour key shared by this panel and its sub-panels.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    /**
     * Holds the owning window as a DeviceContactDialog; Cancel disposes it, and so does each save
     * path that finishes.
     */
    private DeviceContactDialog dialog;
    
    // 姓名
    private JLabel nameLabel = new RTLJLabel(lb.getOperation_4_Name());
    
    /**
     * Created in getCenterPanel; null until then.
     */
    private TelDeviceNameText nameText = null;
    
    // 手机号码
    private JLabel mobileLabel = new RTLJLabel(lb.getOperation_4_MobileNumber());
    
    /**
     * Its character limit comes from the MaxPhoneBookNumberLength config item, and officeText uses
     * the same limit.
     */
    private TelNumJTextField mobileText = null;
    
    // 邮箱地址
    private JLabel emaileLabel = new RTLJLabel(lb.getOperation_4_EmailAddress());
    
    /**
     * Built with a limit of 64, but both it and its label are hidden in the form.
     */
    private TelNameJTextField emaileText = null;
    
    /**
     * Hidden, together with officeText, unless the phone book memory config mentions "office".
     */
    private JLabel officeLabel = new RTLJLabel(lb.getOperation_4_OfficeNumber());
    
    private TelNumJTextField officeText = null;
    
    // 确定
    private JButton okButton;
    
    // 取消
    private JButton cancel;
    
    /**
     * Gives the localized labels and also the node names that the selected tree node is compared
     * against.
     */
    static LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private static LogConfig log = Log.getLog(SimCardContactPanel.class);
    
    /**
     * 获取发送短信方式。
     */
    SmsCommService smsCommService = SmsCommService.getInstance();
    
    // 输入框中的值
    String text1 = "";
    
    /**
     * An empty string means a new contact; otherwise it is the index used both to load the prefill
     * values and to edit that contact.
     */
    String id = "";
    
    /**
     * Owner of the duplicate-number prompt; stays null when the no-argument constructor is used.
     */
    private AppFrame frame = null;
    
    /**
     * Gives the tree whose selection picks the store, and the buttons and views reset after a
     * save.
     */
    PhoneBookPanel phoneBookPanel;
    
    /**
     * Used only for the instance call freshContact; queryContact is called statically.
     */
    TeleManageSim teleManageSim = new TeleManageSim();
    
    TeleManageDevice teleManageDevice = new TeleManageDevice();
    
    /**
     * 构造器
     * 
     */
    public DeviceContactPanel(JDialog dialog, AppFrame frame, String id)
    {
        // The cast means the dialog passed in must really be a DeviceContactDialog, or a
        // ClassCastException is thrown.
        this.dialog = (DeviceContactDialog)dialog;
        this.frame = frame;
        this.id = id;
        // Must be set before initPanel, because getCenterPanel reads the tree through this field.
        phoneBookPanel = frame.phoneBookPanel;
        initPanel();
    }
    
    /**
     * Leaves dialog, frame, phoneBookPanel and id at their defaults and runs the same initPanel
     * steps.
     */
    public DeviceContactPanel()
    {
        initPanel();
    }
    
    private void initPanel()
    {
        setLayout(new BorderLayout());
        // Insets are 3 pixels on top, none at the bottom and 12 on each side.
        setBorder(new EmptyBorder(3, 12, 0, 12));
        setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        // Any exception from getCenterPanel, such as a null selection path or a non-numeric length
        // setting, is only logged; the centre stays empty and the button bar is still added.
        try
        {
            add(getCenterPanel(), BorderLayout.CENTER);
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        // This must run before the font lines below, because getSouthPanel is what creates
        // okButton and cancel.
        add(getSouthPanel(), BorderLayout.SOUTH);
        
        nameLabel.setFont(Tools.setFont());
        mobileLabel.setFont(Tools.setFont());
        emaileLabel.setFont(Tools.setFont());
        officeLabel.setFont(Tools.setFont());
        cancel.setFont(Tools.setFont());
        okButton.setFont(Tools.setFont());
        // Only non-LTR layouts give Cancel a fixed 60x25 size; OK then copies Cancel's preferred
        // size, so the two buttons match in either layout.
        if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
        {
            cancel.setPreferredSize(new Dimension(60, 25));
        }
        okButton.setPreferredSize(cancel.getPreferredSize());
    }
    
    /**
     * 创建联系人输入面板
     * 
     * @return 输入面板
     */
    private JPanel getCenterPanel() throws Exception
    {
        // These empty defaults are what an add (empty id) leaves in the fields.
        String name = "";
        String mobileNumber = "";
        String emailAddress = "";
        String officeNumber = "";
        
        // 得到节电上的值
        TreePath pathT = phoneBookPanel.tree.getSelectionPath();
        
        // A node label with a count suffix such as "X(5)" is cut to "X" before it is compared with
        // the localized store names.
        String info = pathT.getLastPathComponent().toString();
        if (info.indexOf("(") > -1)
        {
            info = info.substring(0, info.indexOf("("));
        }
        
        List contactList = null;
        // Only a node named as the SIM store queries the SIM; every other node, local included,
        // queries the device store.
        if (info.equalsIgnoreCase(lb.getOperation_3_Sim()))
        {
            contactList = TeleManageSim.queryContact(id);
        }
        else
        {
            contactList = TeleManageDevice.queryContact(id);
        }
        if (contactList != null)
        {
            // If several maps come back, the last one wins; officeNumber is overwritten only by a
            // map that has one.
            for (int i = 0; i < contactList.size(); i++)
            {
                HashMap contactMap = (HashMap)contactList.get(i);
                name = (String)contactMap.get("name");
                mobileNumber = (String)contactMap.get("mobileNumber");
                if (contactMap.get("officeNumber") != null)
                {
                    officeNumber = (String)contactMap.get("officeNumber");
                }
            }
        }
        
        // 姓名
        nameText = new TelDeviceNameText();
        TelHomeCode code = new TelHomeCode();
        // The cut point comes from getStrigLength, given the name and the device name limit; if it
        // returns 10, a 14-character name keeps its first 10 characters.
        int codingFormat = TelHomeCode.getStrigLength(name, PublicConfig.deviceNameMaxLength);
        if (name.length() > codingFormat)
        {
            name = name.substring(0, codingFormat);
        }
        nameText.setText(name);
        nameText.setMinimumSize(new Dimension(200, 18));
        nameText.setBorder(BorderFactory.createLoweredBevelBorder());
        // The document listener and the key listener below are separate; only the key listener
        // updates the OK button.
        TelDeviceNameTextListener nametextlistener = new TelDeviceNameTextListener(nameText);
        nameText.getDocument().addDocumentListener(nametextlistener);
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
        
        // 手机号码
        String mobileTextLen = Tools.getConfigValueFromXML("config/data/UICustomize.xml", "utpsdoc/function/item",
                "MaxPhoneBookNumberLength");
        // Integer.parseInt throws NumberFormatException on a missing or non-numeric value, and
        // initPanel catches it; a value of "20" caps both phone fields at 20 and cuts longer
        // stored numbers to their first 20 characters.
        int length = Integer.parseInt(mobileTextLen);
        mobileText = new TelNumJTextField(length);
        if (mobileNumber.length() > length)
        {
            mobileNumber = mobileNumber.substring(0, length);
        }
        mobileText.setText(mobileNumber);
        mobileText.setMinimumSize(new Dimension(200, 18));
        mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
        TelNumJTextFieldListener textlistener = new TelNumJTextFieldListener(mobileText);
        mobileText.getDocument().addDocumentListener(textlistener);
        // Both keyTyped and keyReleased recompute the OK state; keyReleased sees the text after
        // the character has been inserted.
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
        
        // office phone
        officeText = new TelNumJTextField(length);
        if (officeNumber.length() > length)
        {
            officeNumber = officeNumber.substring(0, length);
        }
        officeText.setText(officeNumber);
        officeText.setMinimumSize(new Dimension(200, 18));
        officeText.setBorder(BorderFactory.createLoweredBevelBorder());
        TelNumJTextFieldListener officeListener = new TelNumJTextFieldListener(officeText);
        officeText.getDocument().addDocumentListener(officeListener);
        officeText.addKeyListener(new KeyListener()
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
        
        // 邮箱地址
        emaileText = new TelNameJTextField(64);
        // emailAddress is never filled from the contact map, so this field starts empty; hidden
        // components take no room in GridBagLayout even though they keep row 4.
        emaileText.setVisible(false);
        emaileLabel.setVisible(false);
        emaileText.setText(emailAddress);
        emaileText.setMinimumSize(new Dimension(200, 18));
        emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
        TelNameJTextFieldListener textFieldlistener = new TelNameJTextFieldListener(emaileText);
        emaileText.getDocument().addDocumentListener(textFieldlistener);
        
        // Labels go in a left column panel and fields in a right one, set side by side; each field
        // uses the same row index as its label.
        JPanel centerNorthPanel = new RTLJPanel(new GridBagLayout());
        centerNorthPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        JPanel CenterNorthPanelleft = new RTLJPanel(new GridBagLayout());
        CenterNorthPanelleft.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JPanel CenterNorthPanelright = new RTLJPanel(new GridBagLayout());
        CenterNorthPanelright.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // 姓名
        CenterNorthPanelleft.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        // Fields span 6 grid columns and keep a 12-pixel right inset, while labels use a 2-pixel
        // inset.
        CenterNorthPanelright.add(nameText, new GridBagConstraints(1, 0, 6, 1, 12.0, 12.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        
        // 手机号码
        CenterNorthPanelleft.add(mobileLabel, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        CenterNorthPanelright.add(mobileText, new GridBagConstraints(1, 1, 6, 1, 12.0, 12.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        
        CenterNorthPanelleft.add(officeLabel, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        CenterNorthPanelright.add(officeText, new GridBagConstraints(1, 2, 6, 1, 12.0, 12.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        
        // 邮箱地址
        CenterNorthPanelleft.add(emaileLabel, new GridBagConstraints(0, 4, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        CenterNorthPanelright.add(emaileText, new GridBagConstraints(1, 4, 6, 1, 12.0, 12.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        
        centerNorthPanel.add(CenterNorthPanelleft, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 0), 0, 0));
        centerNorthPanel.add(CenterNorthPanelright, new GridBagConstraints(1, 0, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));
        
        CommonMethodByTelBook telstate = new CommonMethodByTelBook();
        // The office row shows only when this config string contains "office" in any letter case;
        // otherwise its label and field are hidden.
        String telColumnConfig = telstate.getPhonebookMemoryBySM();
        if (telColumnConfig.toLowerCase().indexOf("office") != -1)
        {
        }
        else
        {
            officeLabel.setVisible(false);
            officeText.setVisible(false);
        }
        return centerNorthPanel;
    }
    
    private JPanel getSouthPanel()
    {
        // LTR layouts right-align the buttons and other layouts left-align them, with 12-pixel
        // gaps.
        JPanel southPanel = null;
        
        // 南面板。
        if (lb != null)
        {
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
        // 确定按钮事件
        okButton = new JButton(lb.getTools_3_OK());
        // OK starts disabled and is enabled only through setOkButtonEnable on a key event, so
        // prefilled edit values alone do not enable it.
        okButton.setEnabled(false);
        GetButtonBackground.setButtonBackground(okButton);
        okButton.setEnabled(false);
        // Enter pressed while OK has focus runs the same save routine as a click.
        okButton.addKeyListener(new KeyAdapter()
        {
            
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    // 确定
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
        
        // 取消按钮
        cancel = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel);
        // Closes the dialog without saving or refreshing anything.
        cancel.addActionListener(new ActionListener()
        {
            
            public void actionPerformed(ActionEvent e)
            {
                dialog.dispose();
            }
        });
        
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
        // The two buttons are handed to Tools.macButton together with the panel; this method does
        // not add them itself.
        Tools.macButton(southPanel, okButton, cancel);
        return southPanel;
    }
    
    /**
     * 设置电话薄
     */
    public void okButton_actionPerformed()
    {
        log.info("okButton_actionPerformed come in time:" + System.currentTimeMillis());
        // The selection is read again at save time, so the target store follows the node selected
        // when OK is pressed.
        TreePath path = phoneBookPanel.tree.getSelectionPath();
        // 选中的节点对应的名称
        String info = path.getLastPathComponent().toString();
        
        if (info.indexOf("(") > -1)
        {
            info = info.substring(0, info.indexOf("("));
        }
        // For the local node with no leaf selected, info becomes empty; updatexml then matches
        // neither store, so nothing is saved and the dialog stays open.
        if (info.equalsIgnoreCase(lb.getOperation_3_Local()))
        {
            if (!AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
            {
                info = "";
            }
        }
        // 姓名
        String name = nameText.getText();
        
        // 手机号码
        String mobile = mobileText.getText();
        
        String office = officeText.getText();
        
        // 判断手机号是否是合法格式
        if (!mobile.equalsIgnoreCase("+"))
        {
            HashMap map = new HashMap();
            map.put("name", name);
            map.put("mobileNumber", mobile);
            map.put("officeNumber", office);
            List mobileList = null;
            // An add checks for a duplicate mobile first; an edit skips that check.
            if ("".equals(id))
            {
                // 判断是否重复
                boolean hasEqualsContact = TeleManageDevice.hasEqualsContact(mobile);
                log.info("hasEqualsContact time: " + System.currentTimeMillis());
                if (hasEqualsContact)
                {
                    /* 是否重复提示,尾号XXXX已存在 */
                    Object[] obj = { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
                    // Only a result of 0 goes on to save; any other result leaves the dialog open
                    // with nothing written.
                    int confirmIndex = JUTPSOptionDialog.showConfirmDialog(frame, lb.getPrompt_exists_phone(),
                            lb.getTools_5_ProfileManagement_Delete_Prompt(), 0);
                    if (confirmIndex == 0)
                    {
                        // 执行编辑操作
                        updatexml(map, info, path);
                    }
                }
                else
                {
                    // 执行编辑操作
                    updatexml(map, info, path);
                }
            }
            else
            {
                // An edit passes the contact's id under "index", and the update methods add it
                // again under "id".
                map.put("index", id);
                // 执行编辑操作
                updatexml(map, info, path);
            }
        }
        else
        {
            PinPrompt.showConfirmDialog(null, lb.getOperation_failed(), lb.getOperation_1_Connect_Fail(), 0);
        }
    }
    
    /**
     * Sends the map to the SIM or the device update by the node name; any other name does nothing,
     * and the dialog is not closed.
     */
    public void updatexml(HashMap map, String info, TreePath path)
    {
        if (info.equalsIgnoreCase(lb.getOperation_3_Sim()))
        {
            updateSimxml(map, path);
        }
        else if (info.equalsIgnoreCase(lb.getOperation_3_Device()))
        {
            updateDevicexml(map, path);
        }
    }
    
    /**
     * 更新xml文件
     * 
     * @param map
     * @param path
     */
    public void updateDevicexml(HashMap map, TreePath path)
    {
        // Starts false, so refresh runs only when a save call reports success.
        boolean bool = false;
        // Replaces the shared device selection buffer with an empty one before saving.
        PublicConfig.deviceSelectIdList = new StringBuffer();
        // One slot passed to freshContact: an add leaves it null here, while an edit puts the
        // contact id in it.
        String addId[] = new String[1];
        if ("".equals(id))
        {
            try
            {
                Tools.logToControl("out", "SaveTelToDeviceXML.savePhone begin");
                bool = SaveTelToDeviceXML.savePhoneOne(map);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                PinPrompt.showConfirmDialog(null, lb.getOperation_failed(), lb.getOperation_1_Connect_Fail(), 0);
                return;
            }
        }
        else
        {
            addId[0] = id;
            try
            {
                Tools.logToControl("out", "updatexml.id======" + id);
                map.put("id", id);
                bool = SaveTelToDeviceXML.editPhone(map);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                PinPrompt.showConfirmDialog(null, lb.getOperation_failed(), lb.getOperation_1_Connect_Fail(), 0);
                return;
            }
        }
        // A save that throws has shown the failure and left the dialog open above. When the save
        // returns false the views are not refreshed, but the dialog still closes.
        if (bool)
        {
            // 刷新
            // 设置不能进行任何操作
            phoneBookPanel.editContactButton.setEnabled(false);
            phoneBookPanel.delContactButton.setEnabled(false);
            phoneBookPanel.sendButton.setEnabled(false);
            
            // 刷新左边树
            TeleManageLocal teleManageLocal = new TeleManageLocal();
            phoneBookPanel.isChangeCall = true;
            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
            
            // 刷新右边栏表格
            HashMap map1 = new HashMap();
            map1.put("panel", phoneBookPanel);
            map1.put("id", addId);
            teleManageDevice.freshContact(map1);
            phoneBookPanel.updateUI();
            Tools.logToControl("out", "new TreePath(phoneBookPanel.tree.getRoot())======"
                    + new TreePath(phoneBookPanel.tree.getModel().getRoot()));
        }
        // 关闭窗口
        dialog.dispose();
    }
    
    /**
     * 新增或编辑SIM卡联系人
     * 
     * @param map
     * @param path
     */
    public void updateSimxml(HashMap map, TreePath path)
    {
        // Starts true, and exceptions from the SIM save calls are only printed, so the refresh and
        // dispose below still run after a failed save.
        boolean bool = true;
        // Replaces the shared SIM selection buffer with an empty one before saving.
        PublicConfig.simSelectIdList = new StringBuffer();
        String addId[] = new String[1];
        // 是增加还是编辑操作.
        if ("".equals(id))
        {
            try
            {
                bool = SaveTelToSimXML.savePhoneOne(map);
                log.info(" savePhoneOne time:" + System.currentTimeMillis());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // For a new SIM contact, the id sent to the table refresh is
            // PublicConfig.maxTelHomeIndex, read after savePhoneOne returns.
            addId[0] = PublicConfig.maxTelHomeIndex;
        }
        else
        {
            addId[0] = id;
            try
            {
                map.put("id", id);
                bool = SaveTelToSimXML.editPhone(map);
                log.info(" editPhone time:" + System.currentTimeMillis());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (bool)
        {
            // 刷新
            // 设置不能进行任何操作
            phoneBookPanel.editContactButton.setEnabled(false);
            phoneBookPanel.delContactButton.setEnabled(false);
            phoneBookPanel.sendButton.setEnabled(false);
            
            // 刷新左边树
            TeleManageLocal teleManageLocal = new TeleManageLocal();
            phoneBookPanel.isChangeCall = true;
            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
            log.info("fresh freshLocalTree time:" + System.currentTimeMillis());
            // 刷新右边栏表格
            HashMap map1 = new HashMap();
            map1.put("panel", phoneBookPanel);
            map1.put("id", addId);
            teleManageSim.freshContact(map1);
            phoneBookPanel.updateUI();
            log.info("fresh freshContact time:" + System.currentTimeMillis());
        }
        // 关闭窗口
        dialog.dispose();
    }
    
    /**
     * Called on each key release in the name field; its effect on the panel is the OK-state
     * update.
     */
    public void name_KeyListener(KeyEvent key)
    {
        int userLength = nameText.getText().length();
        int keyLength = Integer.parseInt(PublicConfig.deviceNameMaxLength);
        
        setOkButtonEnable();
    }
    
    /**
     * Called for both the mobile and the office fields, on key typed and on key released.
     */
    public void mobile_KeyListener(KeyEvent key)
    {
        int userLength = mobileText.getText().length();
        int keyLength = Integer.parseInt(PublicConfig.deviceTelMaxLength);
        setOkButtonEnable();
    }
    
    private void setOkButtonEnable()
    {
        // The sum is zero only when name and mobile are both empty: name "" and mobile "123" give
        // 3, so OK is enabled, while text in the office field alone never enables it.
        if ((nameText.getText().length() + mobileText.getText().length()) == 0)
        {
            okButton.setEnabled(false);
        }
        else
        {
            okButton.setEnabled(true);
        }
        // Reapplies the button background after the enabled state changes.
        GetButtonBackground.setButtonBackground(okButton);
    }
    
    public void emaile_KeyListener(KeyEvent key)
    {
        // 判断邮箱长度
        int userLength = emaileText.getText().length();
        // Text of 64 characters or more is cut to its first 64 unless the key is backspace; for
        // example, 70 characters become 64.
        if ((userLength >= 64) && (key.getKeyChar() != '\b'))
        {
            String email = emaileText.getText().substring(0, 64);
            emaileText.setText(email);
        }
    }
}
