/*
 * Builds the online-update settings panel, a Swing form in an absolute layout with a proxy
 * section, an auto-update section, a left-side picture and OK, Cancel and Test buttons. The
 * constructor loads UpdateConfig.xml through XMLTool, builds the widgets in initComponents, then
 * fills them from the XML in initDefaultValues. Radio, checkbox and state-change listeners keep
 * the enabled state of the proxy fields and the day combo in step with the selections. OK writes
 * the form back through the same XMLTool before closing the dialog. changeViewLayout and
 * changelanguage recompute positions and texts from the shared LanguageBean for left-to-right or
 * right-to-left display.
 */
package com.huawei.mobilePartner.onlineupdate.ui;

import com.huawei.mobilePartner.business.apn.InitializationAPN;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.APNPasswordDocumentListener;
import com.huawei.mobilePartner.gui.ui.APNPasswordField;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJCheckBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJComboBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJRadioButton;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.onlineupdate.logic.HttpTest;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.onlineupdate.logic.XMLTool;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Every child is placed with setBounds because the panel and its sub-panels use a null layout, so
 * all geometry lives in changeViewLayout.
 */
public class UpdateConfigPanel extends RTLJPanel
{
    private static final long serialVersionUID = 1L;
    
    /**
     * 图片目录路径
     */
    private String path = "";
    
    /**
     * XML文件工具类
     */
    private XMLTool xmltool = null;
    
    /**
     * CustomizeBean 的实例
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    /**
     * LanguageBean 的实例
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * AppFrame 的实例
     */
    private AppFrame appFrame = AppFrame.getAppFrameInit();
    
    /**
     * 代理地址
     */
    private JTextField tfAddress;
    
    /**
     * 自动升级开启的周期天数
     */
    private JComboBox cmbAutoCheckDays;
    
    /**
     * 自定义代理
     */
    private JRadioButton rbSelfDefinedProxy;
    
    /**
     * Checked means the proxy user name and password are used; it is saved inverted, as
     * AnonymityFlag 0 when checked and 1 when unchecked.
     */
    private JCheckBox cbProxySetting;
    
    /**
     * 不使用代理
     */
    private JRadioButton rbNoProxy;
    
    private JTextField tfUserName;
    
    private JTextField tfPort;
    
    /**
     * Limited to MAX_PASSWORD_LENGTH characters; its text is encrypted with Tools.enCrypto before
     * it is stored.
     */
    private APNPasswordField tfPassword;
    
    private JRadioButton rbDisableAutoUpdate;
    
    private JRadioButton rbEnableAutoUpdate;
    
    private ButtonGroup rbGroupProxy;
    
    private ButtonGroup rbGroupAutoUpdate;
    
    /**
     * Check periods in days; the chosen string is written unchanged to the Cycle node and matched
     * against it again on load.
     */
    private static final String[] updateCheckPeriods =
    
    {"1", "7", "14", "30"};
    
    private JButton btnOK;
    
    private JButton btnCancel;
    
    private JButton btnTest;
    
    private JLabel lblDays;
    
    private JLabel lblAddress;
    
    private JLabel lblPort;
    
    private JLabel lblUserName;
    
    private JLabel lblPassword;
    
    private JLabel lblTestNote;
    
    private JPanel panelPicture;
    
    private JPanel panelAutoUpdate;
    
    private JPanel panelConnectConfig;
    
    /**
     * Resolved once, when the class loads, against the working directory of the JVM, not the class
     * path used for images.
     */
    private static final String UPDATE_CONFIG_PATH =
            System.getProperty("user.dir") + "/config/onlineupdate/UpdateConfig.xml";
    
    /**
     * 用于存放test按钮后，测试链路的状态
     */
    private String testNoteStatus = "";
    
    /**
     * 日志实例
     */
    public LogConfig log = null;
    
    /**
     * 左侧图标
     */
    public ImageIcon image = null;
    
    private JPanel jPanel;
    
    private JPanel MainPanel;
    
    private UpdateConfigDialog jDialog;
    
    private JPanel panelButton;
    
    /**
     * Action commands set on the radio buttons and compared with the command of the selected
     * button in each button group.
     */
    private static final String COMMAND_USE_NO_PROXY = "useNoProxy";
    
    private static final String COMMAND_USE_IE_PROXY = "useIEProxy";
    
    private static final String COMMAND_USE_SELF_DEFINED_PROXY = "useSelfDefinedProxy";
    
    private static final String COMMAND_DISABLE_AUTO_CHECK = "disableAutoUpdate";
    
    private static final String COMMAND_ENABLE_AUTO_CHECK = "enableAutoUpdate";
    
    /**
     * Slash-separated element paths that XMLTool uses to read and write single values in
     * UpdateConfig.xml.
     */
    private static final String AUTO_UPDATE_CONFIG_NODE_PATH = "UpdateConfig/AutoRun/AutoCheck";
    
    private static final String AUTO_UPDATE_PERIOD_NODE_PATH = "UpdateConfig/AutoRun/Cycle";
    
    private static final String PROXY_USE_PROXY_NODE_PATH = "UpdateConfig/ProxyInfo/UseProxy";
    
    private static final String PROXY_ANONYMITY_FLAG_NODE_PATH = "UpdateConfig/ProxyInfo/AnonymityFlag";
    
    private static final String PROXY_IP_ADDRESS_NODE_PATH = "UpdateConfig/ProxyInfo/IPAddress";
    
    private static final String PROXY_PORT_NODE_PATH = "UpdateConfig/ProxyInfo/Port";
    
    private static final String PROXY_USER_NAME_NODE_PATH = "UpdateConfig/ProxyInfo/UserName";
    
    private static final String PROXY_PASSWORD_NODE_PATH = "UpdateConfig/ProxyInfo/Password";
    
    /**
     * Numeric codes stored in the UseProxy node; initDefaultValues treats any code other than 0 or
     * 1 as no proxy.
     */
    private static final int CONFIG_USE_NO_PROXY = 0;
    
    private static final int CONFIG_USE_SELF_DEFINED_PROXY = 1;
    
    private static final int CONFIG_USE_IE_PROXY = 2;
    
    private static final int CONFIG_DISABLE_AUTO_CHECK = 0;
    
    private static final int CONFIG_ENABLE_AUTO_CHECK = 1;
    
    /**
     * Stored in AnonymityFlag: 0 means credentials are used (checkbox checked), 1 means they are
     * not.
     */
    private static final int CONFIG_ANONYMITY = 1;
    
    private static final int CONFIG_NONE_ANONYMITY = 0;
    
    /**
     * Passed to APNPasswordField as the limit on password length.
     */
    private static final int MAX_PASSWORD_LENGTH = 48;
    
    /**
     * Order matters: the XML is opened first, the widgets are built next, and only then are they
     * filled from the XML, since initDefaultValues writes into fields that initComponents creates.
     */
    public UpdateConfigPanel(UpdateConfigDialog dialog)
    {
        jDialog = dialog;
        log = Log.getLog(InitializationAPN.class);
        
        try
        {
            // The static import/export flag is set on XMLTool before the instance that reads
            // UPDATE_CONFIG_PATH is constructed.
            XMLTool.setImportExport(true);
            xmltool = new XMLTool(UPDATE_CONFIG_PATH);
        }
        catch (Exception ex)
        {
            // A load failure is only logged; the panel is still built, but with its hard-coded
            // defaults (no proxy, auto update off, port 80, 7 days).
            log.error("read UpdateConfig.xml fail : [" + ex.toString() + "]");
        }
        
        this.setFont(Tools.setFont());
        
        initComponents();
        // Without a loaded document the defaults from initComponents remain in the widgets.
        if (xmltool != null)
        {
            initDefaultValues();
        }
    }
    
    /**
     * Creates every widget, wires the listeners, sets the default selections and texts, then calls
     * changeViewLayout to position everything. The widgets must be created before any listener or
     * layout code uses them.
     */
    private void initComponents()
    {
        rbGroupProxy = new ButtonGroup();
        rbGroupAutoUpdate = new ButtonGroup();
        
        btnOK = new JButton();
        btnCancel = new JButton();
        panelAutoUpdate = new RTLJPanel();
        rbDisableAutoUpdate = new RTLJRadioButton();
        rbEnableAutoUpdate = new RTLJRadioButton();
        cmbAutoCheckDays = new RTLJComboBox();
        lblDays = new RTLJLabel();
        panelConnectConfig = new RTLJPanel();
        rbNoProxy = new RTLJRadioButton();
        rbSelfDefinedProxy = new RTLJRadioButton();
        lblAddress = new RTLJLabel();
        tfAddress = new RTLJTextField();
        lblPort = new RTLJLabel();
        tfPort = new RTLJTextField();
        cbProxySetting = new RTLJCheckBox();
        tfUserName = new RTLJTextField();
        lblUserName = new RTLJLabel();
        tfPassword = new APNPasswordField(MAX_PASSWORD_LENGTH);
        lblPassword = new RTLJLabel();
        btnTest = new JButton();
        lblTestNote = new RTLJLabel();
        
        // Image folder under the class path; the two replaceStr1 calls take backslash-slash and
        // then a lone backslash, each with a slash as replacement.
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        
        // With a null layout, nothing is visible until changeViewLayout gives each child its
        // bounds.
        this.setLayout(null);
        this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        // Only these two radios join the proxy group, so its selection always carries the no-proxy
        // or the self-defined command.
        rbGroupProxy.add(rbNoProxy);
        rbGroupProxy.add(rbSelfDefinedProxy);
        
        // One listener shared by the proxy radios and the auto-update radios; it switches on the
        // action command and ignores any other command.
        class rbActionListener implements ActionListener
        {
            public void actionPerformed(ActionEvent e)
            {
                String choice = e.getActionCommand();
                
                if (COMMAND_USE_NO_PROXY.equals(choice))
                {
                    tfAddress.setEnabled(false);
                    tfPort.setEnabled(false);
                    tfUserName.setEnabled(false);
                    tfPassword.setEnabled(false);
                    cbProxySetting.setEnabled(false);
                }
                else if (COMMAND_USE_IE_PROXY.equals(choice))
                {
                    tfAddress.setEnabled(false);
                    tfPort.setEnabled(false);
                    cbProxySetting.setEnabled(true);
                    
                    // Credentials follow the checkbox only while a proxy mode is active; with no
                    // proxy they are disabled whatever the checkbox holds.
                    if (cbProxySetting.isSelected())
                    {
                        tfUserName.setEnabled(true);
                        tfPassword.setEnabled(true);
                    }
                    else
                    {
                        tfUserName.setEnabled(false);
                        tfPassword.setEnabled(false);
                    }
                    
                }
                else if (COMMAND_USE_SELF_DEFINED_PROXY.equals(choice))
                {
                    tfAddress.setEnabled(true);
                    tfPort.setEnabled(true);
                    cbProxySetting.setEnabled(true);
                    
                    if (cbProxySetting.isSelected())
                    {
                        tfUserName.setEnabled(true);
                        tfPassword.setEnabled(true);
                    }
                    else
                    {
                        tfUserName.setEnabled(false);
                        tfPassword.setEnabled(false);
                    }
                    
                }
                else if (COMMAND_DISABLE_AUTO_CHECK.equals(choice))
                {
                    cmbAutoCheckDays.setEnabled(false);
                }
                else if (COMMAND_ENABLE_AUTO_CHECK.equals(choice))
                {
                    cmbAutoCheckDays.setEnabled(true);
                }
                else
                {
                    return;
                }
            }
        }
        
        // The same instance is registered on all four radio buttons; the checkbox uses its own
        // ChangeListener instead.
        rbActionListener rbListener = new rbActionListener();
        
        rbNoProxy.addActionListener(rbListener);
        rbSelfDefinedProxy.addActionListener(rbListener);
        
        rbGroupAutoUpdate.add(rbDisableAutoUpdate);
        rbGroupAutoUpdate.add(rbEnableAutoUpdate);
        
        rbDisableAutoUpdate.addActionListener(rbListener);
        rbEnableAutoUpdate.addActionListener(rbListener);
        
        btnOK.setText(lb.getUpdate_OK_Button());
        btnOK.setName("btnOK");
        btnOK.setPreferredSize(new Dimension(80, 23));
        // Saves the form in three steps: the proxy mode and its fields, then the auto-update
        // setting, and finally the dialog is closed and its singleton reference cleared. It writes
        // through xmltool with no null check.
        btnOK.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        
                        // getSelection never returns null here, because a radio in each group is
                        // selected during initComponents.
                        if (COMMAND_USE_NO_PROXY.equals(rbGroupProxy.getSelection().getActionCommand()))
                        {
                            // In no-proxy mode the credentials, address and port are still saved,
                            // so they reappear on the next load; AnonymityFlag is not written and
                            // keeps its old value.
                            xmltool.setNodeValue(PROXY_USE_PROXY_NODE_PATH, String.valueOf(CONFIG_USE_NO_PROXY));
                            String strUserName = tfUserName.getText();
                            String strPassword = String.valueOf(tfPassword.getPassword());
                            String strIPAddress = tfAddress.getText();
                            String strPort = tfPort.getText();
                            // Stays empty when encryption throws, so an empty string is stored as
                            // the password in that case.
                            String EncryptedPwd = "";
                            
                            try
                            {
                                EncryptedPwd = Tools.enCrypto(strPassword, "CRYPTO_KEY_PLACEHOLDER");
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                            xmltool.setNodeValue(PROXY_USER_NAME_NODE_PATH, strUserName);
                            xmltool.setNodeValue(PROXY_PASSWORD_NODE_PATH, EncryptedPwd);
                            xmltool.setNodeValue(PROXY_IP_ADDRESS_NODE_PATH, strIPAddress);
                            xmltool.setNodeValue(PROXY_PORT_NODE_PATH, strPort);
                        }
                        else if (COMMAND_USE_IE_PROXY.equals(rbGroupProxy.getSelection().getActionCommand()))
                        {
                            xmltool.setNodeValue(PROXY_USE_PROXY_NODE_PATH, String.valueOf(CONFIG_USE_IE_PROXY));
                            
                            // Saves the inverted checkbox state: checked → 0
                            // (CONFIG_NONE_ANONYMITY), unchecked → 1.
                            if (cbProxySetting.isSelected())
                            {
                                xmltool.setNodeValue(PROXY_ANONYMITY_FLAG_NODE_PATH,
                                        String.valueOf(CONFIG_NONE_ANONYMITY));
                            }
                            else
                            {
                                xmltool.setNodeValue(PROXY_ANONYMITY_FLAG_NODE_PATH, String.valueOf(CONFIG_ANONYMITY));
                            }
                            
                            String strUserName = tfUserName.getText();
                            String strPassword = String.valueOf(tfPassword.getPassword());
                            String EncryptedPwd = "";
                            
                            try
                            {
                                EncryptedPwd = Tools.enCrypto(strPassword, "CRYPTO_KEY_PLACEHOLDER");
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                            xmltool.setNodeValue(PROXY_USER_NAME_NODE_PATH, strUserName);
                            xmltool.setNodeValue(PROXY_PASSWORD_NODE_PATH, EncryptedPwd);
                        }
                        else
                        {
                            xmltool.setNodeValue(PROXY_USE_PROXY_NODE_PATH, String.valueOf(CONFIG_USE_SELF_DEFINED_PROXY));
                            
                            if (cbProxySetting.isSelected())
                            {
                                xmltool.setNodeValue(PROXY_ANONYMITY_FLAG_NODE_PATH,
                                        String.valueOf(CONFIG_NONE_ANONYMITY));
                            }
                            else
                            {
                                xmltool.setNodeValue(PROXY_ANONYMITY_FLAG_NODE_PATH, String.valueOf(CONFIG_ANONYMITY));
                            }
                            
                            String strUserName = tfUserName.getText();
                            String strPassword = String.valueOf(tfPassword.getPassword());
                            String strIPAddress = tfAddress.getText();
                            String strPort = tfPort.getText();
                            String EncryptedPwd = "";
                            
                            try
                            {
                                EncryptedPwd = Tools.enCrypto(strPassword, "CRYPTO_KEY_PLACEHOLDER");
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                            xmltool.setNodeValue(PROXY_USER_NAME_NODE_PATH, strUserName);
                            xmltool.setNodeValue(PROXY_PASSWORD_NODE_PATH, EncryptedPwd);
                            xmltool.setNodeValue(PROXY_IP_ADDRESS_NODE_PATH, strIPAddress);
                            xmltool.setNodeValue(PROXY_PORT_NODE_PATH, strPort);
                        }
                        
                        // When auto update is disabled only the AutoCheck flag is written; the
                        // Cycle node keeps its previous value.
                        if (COMMAND_DISABLE_AUTO_CHECK.equals(rbGroupAutoUpdate.getSelection().getActionCommand()))
                        {
                            xmltool.setNodeValue(AUTO_UPDATE_CONFIG_NODE_PATH, String.valueOf(CONFIG_DISABLE_AUTO_CHECK));
                        }
                        else
                        {
                            xmltool.setNodeValue(AUTO_UPDATE_CONFIG_NODE_PATH, String.valueOf(CONFIG_ENABLE_AUTO_CHECK));
                            // Stored as the text of the chosen item, for example "14".
                            String strAutoCheckPeriod = cmbAutoCheckDays.getSelectedItem().toString();
                            xmltool.setNodeValue(AUTO_UPDATE_PERIOD_NODE_PATH, strAutoCheckPeriod);
                        }
                        
                        // Hides, disposes and then clears the dialog's static instance so that a
                        // later request creates a new dialog.
                        jDialog.setVisible(false);
                        jDialog.dispose();
                        jDialog.setInstanceNULL();
                    }
                });
        
        this.add(btnOK);
        
        btnCancel.setText(lb.getUpdate_Cancel_Button());
        btnCancel.setName("btnCancel");
        btnCancel.setPreferredSize(new Dimension(80, 23));
        // Cancel closes the dialog the same way as OK, but without writing anything through
        // xmltool.
        btnCancel.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        jDialog.setVisible(false);
                        jDialog.dispose();
                        jDialog.setInstanceNULL();
                    }
                });
        
        this.add(btnCancel);
        
        // Loaded here and loaded again in changeViewLayout; paintComponent reads the field on each
        // paint, so the last assignment is what gets drawn.
        image = Tools.pictureLevelRetroflexion(path + cb.getImages_update_left());
        
        // Draws the left image stretched to fill the whole panel instead of using child
        // components.
        panelPicture = new RTLJPanel()
        {
            @Override
            public void paint(Graphics g)
            {
                super.paint(g);
            }
            
            @Override
            protected void paintComponent(Graphics g)
            {
                super.paintComponent(g);
                // The area is cleared before the image is scaled to the current width and height,
                // so any change in size simply rescales the image.
                g.clearRect(0, 0, this.getSize().width, this.getSize().height);
                g.drawImage(image.getImage(), 0, 0, this.getSize().width, this.getSize().height, null);
            }
        };
        
        panelPicture.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelPicture.setName("panelPicture");
        panelPicture.setLayout(null);
        
        this.add(panelPicture);
        
        panelAutoUpdate.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        panelAutoUpdate.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelAutoUpdate.setName("panelAutoUpdate");
        panelAutoUpdate.setLayout(null);
        
        // Defaults that apply when no XML is loaded; initDefaultValues overrides them otherwise.
        rbDisableAutoUpdate.setSelected(true);
        rbDisableAutoUpdate.setText(lb.getUpdate_Disable_Auto());
        rbDisableAutoUpdate.setActionCommand(COMMAND_DISABLE_AUTO_CHECK);
        rbDisableAutoUpdate.setContentAreaFilled(false);
        rbDisableAutoUpdate.setName("rbDisableAutoUpdate");
        
        panelAutoUpdate.add(rbDisableAutoUpdate);
        
        rbEnableAutoUpdate.setText(lb.getUpdate_Enable_Auto());
        rbEnableAutoUpdate.setActionCommand(COMMAND_ENABLE_AUTO_CHECK);
        rbEnableAutoUpdate.setContentAreaFilled(false);
        rbEnableAutoUpdate.setName("rbEnableAutoUpdate");
        
        panelAutoUpdate.add(rbEnableAutoUpdate);
        
        cmbAutoCheckDays.setModel(new javax.swing.DefaultComboBoxModel(updateCheckPeriods));
        // Index 1 selects "7"; the combo starts disabled to match the auto-update-off default.
        cmbAutoCheckDays.setSelectedIndex(1);
        cmbAutoCheckDays.setEnabled(false);
        cmbAutoCheckDays.setName("cmbAutoCheckDays");
        
        panelAutoUpdate.add(cmbAutoCheckDays);
        
        lblDays.setText(lb.getUpdate_Enable_Auto_Days());
        lblDays.setName("lblDays");
        
        panelAutoUpdate.add(lblDays);
        
        this.add(panelAutoUpdate);
        
        panelConnectConfig.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        panelConnectConfig.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelConnectConfig.setName("panelConnectConfig");
        panelConnectConfig.setLayout(null);
        
        // No proxy is the default, which is why the address, port, checkbox and credential fields
        // start disabled below.
        rbNoProxy.setSelected(true);
        rbNoProxy.setText(lb.getUpdate_No_Proxy());
        rbNoProxy.setActionCommand(COMMAND_USE_NO_PROXY);
        rbNoProxy.setContentAreaFilled(false);
        rbNoProxy.setName("rbNoProxy");
        
        panelConnectConfig.add(rbNoProxy);
        
        rbSelfDefinedProxy.setText(lb.getUpdate_Self_Defined_Proxy());
        rbSelfDefinedProxy.setActionCommand(COMMAND_USE_SELF_DEFINED_PROXY);
        rbSelfDefinedProxy.setContentAreaFilled(false);
        rbSelfDefinedProxy.setName("rbSelfDefinedProxy");
        
        panelConnectConfig.add(rbSelfDefinedProxy);
        
        lblAddress.setText(lb.getUpdate_Proxy_Address());
        lblAddress.setName("lblAddress");
        
        panelConnectConfig.add(lblAddress);
        
        tfAddress.setText("");
        tfAddress.setEnabled(false);
        tfAddress.setName("tfAddress");
        
        panelConnectConfig.add(tfAddress);
        
        lblPort.setText(lb.getUpdate_Proxy_Port());
        lblPort.setName("lblPort");
        lblPort.setHorizontalAlignment(SwingConstants.CENTER);
        
        panelConnectConfig.add(lblPort);
        
        tfPort.setText("80");
        tfPort.setColumns(5);
        // Limits the port text to 5 bytes, the column count. The check adds the inserted text to
        // the current text whatever the offset, so with "8080" one more digit is accepted, while
        // "80801" plus "2" (6 bytes) is dropped silently.
        tfPort.setDocument(new PlainDocument()
        {
            @Override
            public void insertString(int offs, String str, AttributeSet attrs)
                    throws BadLocationException
            {
                String temp = tfPort.getText() + str;
                
                // getBytes uses the platform charset, so non-ASCII characters count as more than
                // one byte toward the limit.
                if (temp.getBytes().length > tfPort.getColumns())
                {
                    return;
                }
                else
                {
                    super.insertString(offs, str, attrs);
                }
            }
        });
        tfPort.setEnabled(false);
        tfPort.setName("tfPort");
        
        panelConnectConfig.add(tfPort);
        
        // Starts checked but disabled; a disabled checkbox keeps its checked state, so it applies
        // again once a proxy mode enables it.
        cbProxySetting.setSelected(true);
        cbProxySetting.setText(lb.getUpdate_Security_Settings());
        cbProxySetting.setContentAreaFilled(false);
        cbProxySetting.setEnabled(false);
        cbProxySetting.setName("cbProxySetting");
        
        panelConnectConfig.add(cbProxySetting);
        // Keeps the credential fields in step with the checkbox: enabled only when the checkbox is
        // both enabled and checked. It runs on any model change, including changes to the enabled
        // state, not only on clicks.
        cbProxySetting.addChangeListener(new ChangeListener()
        {
            
            public void stateChanged(ChangeEvent e)
            {
                JCheckBox cb = (JCheckBox)e.getSource();
                if (cb.isEnabled())
                {
                    if (cb.isSelected())
                    {
                        tfUserName.setEnabled(true);
                        tfPassword.setEnabled(true);
                    }
                    else
                    {
                        tfUserName.setEnabled(false);
                        tfPassword.setEnabled(false);
                    }
                }
                else
                {
                    tfUserName.setEnabled(false);
                    tfPassword.setEnabled(false);
                }
            }
            
        });
        
        tfUserName.setText("");
        tfUserName.setEnabled(false);
        tfUserName.setName("tfUserName");
        
        panelConnectConfig.add(tfUserName);
        
        lblUserName.setText(lb.getUpdate_User_Name());
        lblUserName.setName("lblUserName");
        
        panelConnectConfig.add(lblUserName);
        
        tfPassword.setText("");
        tfPassword.setEnabled(false);
        tfPassword.setName("tfPassword");
        // Registered after the text is cleared, so the initial setText("") does not reach this
        // listener.
        tfPassword.getDocument().addDocumentListener(new APNPasswordDocumentListener(tfPassword));
        
        panelConnectConfig.add(tfPassword);
        
        lblPassword.setText(lb.getUpdate_Password());
        lblPassword.setName("lblPassword");
        
        panelConnectConfig.add(lblPassword);
        
        btnTest.setText(lb.getUpdate_Test_Button());
        btnTest.setName("btnTest");
        
        panelConnectConfig.add(btnTest);
        
        // Runs the connection test on a new thread so that the event thread is not blocked. The
        // button stays disabled until the thread reports a result, which prevents tests from
        // overlapping.
        btnTest.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        System.out.println("Test connection...");
                        btnTest.setEnabled(false);
                        lblTestNote.setText(lb.getUpdate_Label_Detect_Connection());
                        // Recorded so that changelanguage can show the detecting message in the
                        // new language while the test runs.
                        testNoteStatus = "Detecting";
                        
                        Thread thr = new Thread(new Runnable()
                                {
                                    public void run()
                                    {
                                        boolean bRet = false;
                                        
                                        try
                                        {
                                            // With no proxy, every parameter passed to HttpTest is
                                            // an empty string; otherwise address and port come
                                            // from the form.
                                            if (COMMAND_USE_NO_PROXY.equals(rbGroupProxy.getSelection().getActionCommand()))
                                            {
                                                bRet = new HttpTest().testConnection("", "", "", "");
                                            }
                                            else if (cbProxySetting.isSelected())
                                            {
                                                bRet =
                                                        new HttpTest().testConnection(tfAddress.getText(),
                                                                tfPort.getText(),
                                                                tfUserName.getText(),
                                                                String.valueOf(tfPassword.getPassword()));
                                            }
                                            else
                                            {
                                                bRet =
                                                        new HttpTest().testConnection(tfAddress.getText(),
                                                                tfPort.getText(),
                                                                "",
                                                                "");
                                            }
                                        }
                                        catch (Exception ex)
                                        {
                                            ex.printStackTrace();
                                            lblTestNote.setText(lb.getUpdate_Label_Connection_Fail());
                                            testNoteStatus = "Fail";
                                        }
                                        
                                        if (bRet)
                                        {
                                            lblTestNote.setText(lb.getUpdate_Label_Connection_Success());
                                            testNoteStatus = "Success";
                                            btnTest.setEnabled(true);
                                        }
                                        else
                                        {
                                            lblTestNote.setText(lb.getUpdate_Label_Connection_Fail());
                                            testNoteStatus = "Fail";
                                            btnTest.setEnabled(true);
                                        }
                                    }
                                });
                        
                        thr.start();
                    }
                });
        
        // The hint is measured in the label's font before the label gets any text; it is wrapped
        // in html only when it is wider than 280 px, so that it can wrap inside the 310-px-wide
        // label.
        String strNote = lb.getUpdate_Test_Label();
        lblTestNote.setName("lblTestNote");
        panelConnectConfig.add(lblTestNote);
        
        int iLBLTestNoteWidth = getNativeStringWidth(lblTestNote, strNote);
        
        if (iLBLTestNoteWidth > 280)
        {
            strNote = "<html>" + strNote + "</html>";
        }
        
        lblTestNote.setText(strNote);
        
        this.add(panelConnectConfig);
        
        // Called before the button backgrounds are set; it also reloads the left image.
        changeViewLayout();
        
        GetButtonBackground.setButtonBackground(btnOK);
        GetButtonBackground.setButtonBackground(btnCancel);
        GetButtonBackground.setButtonBackground(btnTest);
    }
    
    /**
     * Positions every child for the current layout direction. The right-to-left branch mirrors the
     * left-to-right one inside the 470-px sub-panels, and widths are derived from the pixel widths
     * of the translated texts. It does nothing when lb is null, and it is safe to call again after
     * the language changes.
     */
    public void changeViewLayout()
    {
        
        // Reloaded so that the image matches the current settings before the picture panel is
        // resized.
        image = Tools.pictureLevelRetroflexion(path + cb.getImages_update_left());
        
        if (null != lb)
        {
            // Any layout style other than "LTR" (case-insensitive), including null, takes the
            // right-to-left branch.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                rbDisableAutoUpdate.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                rbEnableAutoUpdate.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                lblDays.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                cmbAutoCheckDays.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                
                rbNoProxy.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                rbSelfDefinedProxy.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                cbProxySetting.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                lblTestNote.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                
                // The window is about 600 px wide: picture at 10–108, sub-panels at 120–590, OK
                // and Cancel at the bottom right.
                btnOK.setBounds(380, 350, 100, 23);
                btnCancel.setBounds(490, 350, 100, 23);
                
                panelPicture.setBounds(10, 10, 98, 363);
                // The extra 130 px leaves room for the radio icon and padding beyond the measured
                // text.
                rbDisableAutoUpdate.setBounds(10,
                        11,
                        getNativeStringWidth(rbDisableAutoUpdate, lb.getUpdate_Disable_Auto()) + 130,
                        23);
                // W is the text width plus 30; for example, a 100-px text gives W=130, so the
                // radio spans 10–150.
                int iRBEnableAutoUpdateWidth = getNativeStringWidth(rbEnableAutoUpdate, lb.getUpdate_Enable_Auto()) + 30;
                rbEnableAutoUpdate.setBounds(10, 44, iRBEnableAutoUpdateWidth + 10, 23);
                // The combo sits at W+40: with W=130 it spans 170–250.
                cmbAutoCheckDays.setBounds(30 + iRBEnableAutoUpdateWidth + 10, 44, 80, 23);
                int iLBLDaysWidth = getNativeStringWidth(lblDays, lb.getUpdate_Enable_Auto_Days());
                // The label starts 10 px after the combo ends, at W+130: with W=130 that is 260.
                lblDays.setBounds(30
                                + iRBEnableAutoUpdateWidth
                                + 80
                                + 10
                                + 10,
                        44,
                        iLBLDaysWidth + 70,
                        23);
                
                // The auto-update box sits under the connection box (which spans 10–230) and to
                // the right of the picture.
                panelAutoUpdate.setBounds(120, 245, 470, 78);
                panelAutoUpdate.revalidate();
                
                // The radio width is the text width plus 80; for example, a 70-px text gives a
                // width of 150.
                int iRBNoProxyWidth = getNativeStringWidth(rbNoProxy, lb.getUpdate_No_Proxy()) + 30;
                rbNoProxy.setBounds(10, 5, iRBNoProxyWidth + 50, 23);
                
                int iRBSelfDefinedProxyWidth =
                        getNativeStringWidth(rbSelfDefinedProxy, lb.getUpdate_Self_Defined_Proxy()) + 30;
                rbSelfDefinedProxy.setBounds(10, 35, iRBSelfDefinedProxyWidth + 50, 23);
                
                lblAddress.setHorizontalAlignment(SwingConstants.LEFT);
                lblAddress.setBounds(20, 66, 100, 15);
                tfAddress.setBounds(160, 65, 130, 21);
                lblPort.setBounds(295, 66, 60, 15);
                tfPort.setBounds(370, 65, 80, 21);
                
                int iCBProxySettingWidth = getNativeStringWidth(cbProxySetting, lb.getUpdate_Security_Settings()) + 30;
                cbProxySetting.setBounds(10, 95, iCBProxySettingWidth + 50, 15);
                
                tfUserName.setBounds(160, 120, 240, 23);
                lblUserName.setHorizontalAlignment(SwingConstants.LEFT);
                lblUserName.setBounds(20, 120, 130, 15);
                
                lblPassword.setHorizontalAlignment(SwingConstants.LEFT);
                lblPassword.setBounds(20, 150, 130, 15);
                tfPassword.setBounds(160, 150, 240, 23);
                
                btnTest.setBounds(20, 180, 115, 23);
                lblTestNote.setBounds(160, 178, 310, 35);
                
                panelConnectConfig.setBounds(120, 10, 470, 220);
                
            }
            else
            {
                // Mirror of the branch above: the picture moves to the right edge (492–590), and
                // the sub-panels and buttons move left.
                rbDisableAutoUpdate.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                rbEnableAutoUpdate.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                lblDays.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                cmbAutoCheckDays.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                
                rbNoProxy.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                rbSelfDefinedProxy.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                cbProxySetting.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                lblTestNote.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                
                btnOK.setBounds(120, 350, 100, 23);
                btnCancel.setBounds(10, 350, 100, 23);
                panelPicture.setBounds(492, 10, 98, 363);
                // x = 460 − width, so the right edge stays 10 px from the 470-px panel edge,
                // mirroring x=10 in left-to-right mode.
                rbDisableAutoUpdate.setBounds(460 - (getNativeStringWidth(rbDisableAutoUpdate, lb.getUpdate_Disable_Auto()) + 130),
                        11,
                        getNativeStringWidth(rbDisableAutoUpdate, lb.getUpdate_Disable_Auto()) + 130,
                        23);
                int iRBEnableAutoUpdateWidth = getNativeStringWidth(rbEnableAutoUpdate, lb.getUpdate_Enable_Auto()) + 30;
                // x = 450 − W with a width of W+10 puts the right edge at 460; with W=130 the
                // radio spans 320–460.
                rbEnableAutoUpdate.setBounds(450 - iRBEnableAutoUpdateWidth, 44, iRBEnableAutoUpdateWidth + 10, 23);
                // x = 340 − W: with W=130 the combo spans 210–290, leaving 30 px before the radio.
                cmbAutoCheckDays.setBounds(470 - (40 + iRBEnableAutoUpdateWidth + 80 + 10), 44, 80, 23);
                int iLBLDaysWidth = getNativeStringWidth(lblDays, lb.getUpdate_Enable_Auto_Days());
                // The right edge works out to 330 − W: with W=130 and L=50 the label spans 80–200,
                // ending 10 px before the combo.
                lblDays.setBounds(470 - (40
                                + iRBEnableAutoUpdateWidth
                                + 80
                                + 10
                                + iLBLDaysWidth
                                + 70
                                + 10),
                        44,
                        iLBLDaysWidth + 70,
                        23);
                
                panelAutoUpdate.setBounds(10, 245, 470, 78);
                panelAutoUpdate.revalidate();
                
                int iRBNoProxyWidth = getNativeStringWidth(rbNoProxy, lb.getUpdate_No_Proxy()) + 30;
                // x = 470 − (10 + width): a 150-px radio gets x=310, so its right edge is at 460.
                rbNoProxy.setBounds(470 - (10 + iRBNoProxyWidth + 50), 5, iRBNoProxyWidth + 50, 23);
                
                int iRBSelfDefinedProxyWidth =
                        getNativeStringWidth(rbSelfDefinedProxy, lb.getUpdate_Self_Defined_Proxy()) + 30;
                rbSelfDefinedProxy.setBounds(470 - (10 + iRBSelfDefinedProxyWidth + 50),
                        35,
                        iRBSelfDefinedProxyWidth + 50,
                        23);
                
                // The labels are right-aligned and placed on the right, with their text fields on
                // the left, mirroring the left-to-right columns.
                lblAddress.setHorizontalAlignment(SwingConstants.RIGHT);
                lblAddress.setBounds(350, 66, 100, 15);
                tfAddress.setBounds(180, 65, 130, 21);
                lblPort.setBounds(115, 66, 60, 15);
                tfPort.setBounds(20, 65, 80, 21);
                
                int iCBProxySettingWidth = getNativeStringWidth(cbProxySetting, lb.getUpdate_Security_Settings()) + 30;
                cbProxySetting.setBounds(460 - (iCBProxySettingWidth + 50), 95, iCBProxySettingWidth + 50, 15);
                
                tfUserName.setBounds(20, 120, 240, 23);
                lblUserName.setHorizontalAlignment(SwingConstants.RIGHT);
                lblUserName.setBounds(320, 120, 130, 15);
                
                lblPassword.setHorizontalAlignment(SwingConstants.RIGHT);
                lblPassword.setBounds(320, 150, 130, 15);
                tfPassword.setBounds(20, 150, 240, 23);
                
                btnTest.setBounds(345, 180, 115, 23);
                lblTestNote.setBounds(20, 178, 310, 35);
                
                // Same size as in left-to-right mode; it starts at 10 because the picture now sits
                // on the right.
                panelConnectConfig.setBounds(10, 10, 470, 220);
            }
        }
    }
    
    /**
     * Copies the saved values into the widgets. Each flag node must hold an integer, since
     * Integer.parseInt throws on anything else and nothing here catches it. The checkbox is set
     * first so that the self-defined branch below can base the credential fields on it.
     */
    private void initDefaultValues()
    {
        // 0 (CONFIG_NONE_ANONYMITY) checks the checkbox; any other number leaves it unchecked.
        int iAnonymityConfig = Integer.parseInt(xmltool.getNodeValue(PROXY_ANONYMITY_FLAG_NODE_PATH));
        
        if (iAnonymityConfig == CONFIG_NONE_ANONYMITY)
        {
            cbProxySetting.setSelected(true);
        }
        else
        {
            cbProxySetting.setSelected(false);
        }
        
        String strUserName = xmltool.getNodeValue(PROXY_USER_NAME_NODE_PATH);
        String strPassword = xmltool.getNodeValue(PROXY_PASSWORD_NODE_PATH);
        String decryptedPwd = "";
        
        try
        {
            // A decryption failure leaves the password field empty, while the stored user name is
            // still shown.
            decryptedPwd = Tools.deCrypto(strPassword, "CRYPTO_KEY_PLACEHOLDER");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            decryptedPwd = "";
        }
        
        tfUserName.setText(strUserName);
        tfPassword.setText(decryptedPwd);
        
        String strIPAddress = xmltool.getNodeValue(PROXY_IP_ADDRESS_NODE_PATH);
        tfAddress.setText(strIPAddress);
        
        String strPort = xmltool.getNodeValue(PROXY_PORT_NODE_PATH);
        tfPort.setText(strPort);
        
        // 1 selects the self-defined proxy; 0, and any other number, fall back to no proxy with
        // every proxy field disabled.
        int iProxyConfig = Integer.parseInt(xmltool.getNodeValue(PROXY_USE_PROXY_NODE_PATH));
        
        if (iProxyConfig == CONFIG_USE_NO_PROXY)
        {
            rbNoProxy.setSelected(true);
            tfAddress.setEnabled(false);
            tfPort.setEnabled(false);
            tfUserName.setEnabled(false);
            tfPassword.setEnabled(false);
            cbProxySetting.setEnabled(false);
        }
        else if (CONFIG_USE_SELF_DEFINED_PROXY == iProxyConfig)
        {
            rbSelfDefinedProxy.setSelected(true);
            
            tfAddress.setEnabled(true);
            tfPort.setEnabled(true);
            cbProxySetting.setEnabled(true);
            
            if (cbProxySetting.isSelected())
            {
                tfUserName.setEnabled(true);
                tfPassword.setEnabled(true);
            }
            else
            {
                tfUserName.setEnabled(false);
                tfPassword.setEnabled(false);
            }
        }
        else
        {
            rbNoProxy.setSelected(true);
            
            tfAddress.setEnabled(false);
            tfPort.setEnabled(false);
            tfUserName.setEnabled(false);
            tfPassword.setEnabled(false);
            cbProxySetting.setEnabled(false);
        }
        
        // A value other than "1", "7", "14" or "30" is not in the non-editable combo, so the
        // selection stays at the default "7".
        String strCheckPeriod = xmltool.getNodeValue(AUTO_UPDATE_PERIOD_NODE_PATH);
        cmbAutoCheckDays.setSelectedItem(strCheckPeriod);
        
        // 0 disables auto update; any other number enables it and the day combo.
        int iAutoCheckConfig = Integer.parseInt(xmltool.getNodeValue(AUTO_UPDATE_CONFIG_NODE_PATH));
        
        if (iAutoCheckConfig == CONFIG_DISABLE_AUTO_CHECK)
        {
            rbDisableAutoUpdate.setSelected(true);
            cmbAutoCheckDays.setEnabled(false);
        }
        else
        {
            rbEnableAutoUpdate.setSelected(true);
            cmbAutoCheckDays.setEnabled(true);
        }
    }
    
    /**
     * Returns the pixel width of str in the component's current font; the layout uses this so that
     * the widths follow the translated texts.
     */
    private int getNativeStringWidth(JComponent c, String str)
    {
        Font font = c.getFont();
        FontMetrics fm = c.getFontMetrics(font);
        
        return fm.stringWidth(str);
    }
    
    /**
     * Selects the current item again; it does nothing when the combo is missing or has no items.
     */
    public void setComboBoxSelection()
    {
        if (null != cmbAutoCheckDays)
        {
            if (cmbAutoCheckDays.getItemCount() > 0)
            {
                cmbAutoCheckDays.setSelectedItem(cmbAutoCheckDays.getSelectedItem());
            }
            
        }
    }
    
    /**
     * After each normal paint, the combo's orientation is applied again from the layout style
     * (recursively, through applyComponentOrientation), and a repaint is requested.
     */
    @Override
    public void paint(Graphics g)
    {
        super.paint(g);
        if (null != lb)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                cmbAutoCheckDays.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
            else
            {
                cmbAutoCheckDays.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
            cmbAutoCheckDays.repaint();
        }
    }
    
    /**
     * 修改当前语言版本
     */
    public void changelanguage()
    {
        
        // Only the texts are refreshed from the same LanguageBean; the bounds stay as they were
        // until changeViewLayout is called, so widths still reflect the previous texts.
        btnOK.setText(lb.getUpdate_OK_Button());
        btnCancel.setText(lb.getUpdate_Cancel_Button());
        rbDisableAutoUpdate.setText(lb.getUpdate_Disable_Auto());
        rbEnableAutoUpdate.setText(lb.getUpdate_Enable_Auto());
        lblDays.setText(lb.getUpdate_Enable_Auto_Days());
        rbNoProxy.setText(lb.getUpdate_No_Proxy());
        rbSelfDefinedProxy.setText(lb.getUpdate_Self_Defined_Proxy());
        lblAddress.setText(lb.getUpdate_Proxy_Address());
        lblPort.setText(lb.getUpdate_Proxy_Port());
        cbProxySetting.setText(lb.getUpdate_Security_Settings());
        lblUserName.setText(lb.getUpdate_User_Name());
        lblPassword.setText(lb.getUpdate_Password());
        btnTest.setText(lb.getUpdate_Test_Button());
        
        // An ongoing or finished test keeps its status message, translated into the new language.
        if ("Success".equals(testNoteStatus))
        {
            lblTestNote.setText(lb.getUpdate_Label_Connection_Success());
            System.err.println("Success");
        }
        else if ("Fail".equals(testNoteStatus))
        {
            lblTestNote.setText(lb.getUpdate_Label_Connection_Fail());
            System.err.println("fail");
        }
        else if ("Detecting".equals(testNoteStatus))
        {
            lblTestNote.setText(lb.getUpdate_Label_Detect_Connection());
            System.err.println("detecting...");
        }
        else
        {
            // No test has run yet, so the hint is measured again and wrapped in html when it is
            // wider than 280 px, as in initComponents.
            System.err.println("nothing");
            String strNote = lb.getUpdate_Test_Label();
            lblTestNote.setName("lblTestNote");
            // Adding a component that the panel already contains moves it instead of adding a
            // duplicate, so lblTestNote stays a single child.
            panelConnectConfig.add(lblTestNote);
            
            int iLBLTestNoteWidth = getNativeStringWidth(lblTestNote, strNote);
            
            if (iLBLTestNoteWidth > 280)
            {
                strNote = "<html>" + strNote + "</html>";
            }
            
            lblTestNote.setText(strNote);
        }
    }
}
