/*
 * Builds the settings panel for online updates. It covers the proxy mode, the proxy address, port
 * and credentials, and whether and how often update checks run on their own. The constructor opens
 * the XML config through XMLTool, lays out every widget with fixed bounds in initComponents, and
 * then, only if the file loaded, fills the widgets from its nodes in initDefaultValues. Radio and
 * checkbox listeners enable or disable the dependent fields. OK writes the chosen values back as
 * node values and closes the owning dialog, while Cancel only closes it. Test checks the
 * connection on a worker thread and records the outcome in testNoteStatus, which changelanguage
 * reads when it relabels the panel.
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
import com.huawei.mobilePartner.onlineupdate.logic.HttpTest;
import com.huawei.mobilePartner.onlineupdate.logic.TextUtil;
import com.huawei.mobilePartner.onlineupdate.logic.XMLTool;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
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

@SuppressWarnings("serial")
public class UpdateConfigPanel extends javax.swing.JPanel
{

    /**
     * Resolved once, when the class loads, against the JVM working directory ("user.dir"), so the
     * file is looked up relative to where the program was started.
     */
    private static final String UPDATE_CONFIG_PATH = System.getProperty("user.dir")
            + "/config/onlineupdate/UpdateConfig.xml";

    /**
     * Day counts offered by the auto-check combo box. The strings are stored verbatim in the Cycle
     * node, and index 1 ("7") is the preselected default.
     */
    private static final String[] updateCheckPeriods = new String[] { "1", "7", "14", "30" };

    private static final long serialVersionUID = 1L;

    /**
     * Action commands set on the radio buttons. Both the shared radio listener and the OK and Test
     * handlers compare the selected button's command against these, so the strings must stay in
     * sync with the setActionCommand calls.
     */
    private static final String COMMAND_USE_NO_PROXY = "useNoProxy";

    private static final String COMMAND_USE_IE_PROXY = "useIEProxy";

    private static final String COMMAND_USE_SELF_DEFINED_PROXY = "useSelfDefinedProxy";

    private static final String COMMAND_DISABLE_AUTO_CHECK = "disableAutoUpdate";

    private static final String COMMAND_ENABLE_AUTO_CHECK = "enableAutoUpdate";

    /**
     * Slash-separated node paths passed to XMLTool.getNodeValue and setNodeValue. Each path names
     * one value in UpdateConfig.xml.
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
     * Integer codes stored as text in the UseProxy node. OK writes them with String.valueOf, and
     * initDefaultValues reads them back with Integer.parseInt.
     */
    private static final int CONFIG_USE_NO_PROXY = 0;

    private static final int CONFIG_USE_SELF_DEFINED_PROXY = 1;

    private static final int CONFIG_USE_IE_PROXY = 2;

    private static final int CONFIG_DISABLE_AUTO_CHECK = 0;

    private static final int CONFIG_ENABLE_AUTO_CHECK = 1;

    /**
     * The anonymity code is the inverse of the checkbox. A checked cbProxySetting is stored as 0
     * (CONFIG_NONE_ANONYMITY), and an unchecked one as 1.
     */
    private static final int CONFIG_ANONYMITY = 1;

    private static final int CONFIG_NONE_ANONYMITY = 0;

    /**
     * Maximum length handed to the APNPasswordField constructor for the proxy password.
     */
    private static final int MAX_PASSWORD_LENGTH = 48;

    /**
     * Image directory computed in initComponents. It must be set before panelPicture is created,
     * because that panel's initializer appends the image file name to it.
     */
    private String path = "";

    /**
     * Stays null when the config file could not be opened. In that case the constructor skips
     * initDefaultValues and the widgets keep their built-in defaults.
     */
    private XMLTool xmltool = null;

    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    private AppFrame appFrame = AppFrame.getAppFrameInit();

    /**
     * Holds "", "Detecting", "Success" or "Fail". The Test handler sets it, and changelanguage
     * uses it to pick the translated note to show.
     */
    private String testNoteStatus = "";
    public LogConfig log = null;

    private JPanel MainPanel;
    private JButton btnCancel;
    private JButton btnOK;
    private JButton btnTest;
    private JCheckBox cbProxySetting;
    private JComboBox cmbAutoCheckDays;
    private JPanel jPanel;
    private JLabel lblAddress;
    private JLabel lblDays;
    private JLabel lblPassword;
    private JLabel lblPort;
    private JLabel lblTestNote;
    private JLabel lblUserName;
    private JPanel panelAutoUpdate;
    private JPanel panelConnectConfig;
    private JPanel panelPicture;
    private JPanel panelButton;
    private JRadioButton rbDisableAutoUpdate;
    private JRadioButton rbEnableAutoUpdate;
    private ButtonGroup rbGroupAutoUpdate;
    private ButtonGroup rbGroupProxy;
    private JRadioButton rbNoProxy;
    private JRadioButton rbSelfDefinedProxy;
    private JTextField tfAddress;
    private APNPasswordField tfPassword;
    private JTextField tfPort;
    private JTextField tfUserName;
    /**
     * The owning dialog. Both OK and Cancel hide and dispose it.
     */
    private JDialog jDialog;

    /** Constructor. */
    public UpdateConfigPanel(JDialog jd)
    {
        super();
        jDialog = jd;
        log = Log.getLog(InitializationAPN.class);
        try
        {
            // Set before the XMLTool is constructed, so it is already in effect when the file is
            // opened.
            XMLTool.setImportExport(true);
            xmltool = new XMLTool(UPDATE_CONFIG_PATH);
        }
        catch (Exception e1)
        {
            // A failed load is only logged, and xmltool remains null.
            log.error("read UpdateConfig.xml fail : [" + e1.toString() + "]");
        }
        setFont(Tools.setFont());                
        // Must run before initDefaultValues, which writes into the widgets created here.
        initComponents();
 
        if (xmltool != null)
        {
            initDefaultValues();
        }


    }

    private void initComponents()
    {
        rbGroupProxy = new ButtonGroup();
        rbGroupAutoUpdate = new ButtonGroup();
        btnOK = new JButton();
        btnCancel = new JButton();
        panelAutoUpdate = new JPanel();
        rbDisableAutoUpdate = new JRadioButton();
        rbEnableAutoUpdate = new JRadioButton();
        cmbAutoCheckDays = new JComboBox();
        lblDays = new JLabel();
        panelConnectConfig = new JPanel();
        rbNoProxy = new JRadioButton();
        rbSelfDefinedProxy = new JRadioButton();
        lblAddress = new JLabel();
        tfAddress = new JTextField();
        lblPort = new JLabel();
        tfPort = new JTextField();
        cbProxySetting = new JCheckBox();
        tfUserName = new JTextField();
        lblUserName = new JLabel();
        tfPassword = new APNPasswordField(MAX_PASSWORD_LENGTH);
        lblPassword = new JLabel();
        btnTest = new JButton();
        lblTestNote = new JLabel();

        // Image directory derived from XMLTool's class path. The two-character backslash-slash
        // sequence is replaced before lone backslashes, so that pair becomes a single slash
        // instead of two.
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");

        // With a null layout nothing is positioned automatically. Every component added below
        // needs its own setBounds call, or it stays zero-sized.
        setLayout(null);
        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        rbGroupProxy.add(rbNoProxy);
        rbGroupProxy.add(rbSelfDefinedProxy);

        // One listener instance is shared by the proxy and auto-update radios and dispatches on
        // the action command. No proxy disables every proxy field. The self-defined proxy enables
        // address and port, and credentials then follow the checkbox. The COMMAND_USE_IE_PROXY
        // branch keeps address and port off but still lets credentials follow the checkbox.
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
            }
        }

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
        // getSelection() is non-null for both groups because one radio in each group is selected
        // during construction, and a ButtonGroup keeps one member selected from then on. Only the
        // proxy group is checked against the no-proxy and COMMAND_USE_IE_PROXY commands. Any other
        // command falls to the self-defined branch.
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (COMMAND_USE_NO_PROXY.equals(rbGroupProxy.getSelection().getActionCommand()))
                {
                    // Even in no-proxy mode, the typed user name, password, address and port are
                    // written, so they reappear the next time the panel opens.
                    xmltool.setNodeValue(PROXY_USE_PROXY_NODE_PATH, String.valueOf(CONFIG_USE_NO_PROXY));
                    String strUserName = tfUserName.getText();
                    String strPassword = String.valueOf(tfPassword.getPassword());
                    String strIPAddress = tfAddress.getText();
                    String strPort = tfPort.getText();
                    // If enCrypto throws, the stack trace is printed and an empty string is
                    // written as the password.
                    String EncryptedPwd = "";
                    try
                    {
                        EncryptedPwd = Tools.enCrypto(strPassword, "CRYPTO_KEY_PLACEHOLDER");
                    }
                    catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                    xmltool.setNodeValue(PROXY_USER_NAME_NODE_PATH, strUserName);
                    xmltool.setNodeValue(PROXY_PASSWORD_NODE_PATH, EncryptedPwd);
                    xmltool.setNodeValue(PROXY_IP_ADDRESS_NODE_PATH, strIPAddress);
                    xmltool.setNodeValue(PROXY_PORT_NODE_PATH, strPort);
                }
                else if (COMMAND_USE_IE_PROXY.equals(rbGroupProxy.getSelection().getActionCommand()))
                {
                    xmltool.setNodeValue(PROXY_USE_PROXY_NODE_PATH, String.valueOf(CONFIG_USE_IE_PROXY));
                    // A checked box stores 0 (credentials in use), and an unchecked box stores 1.
                    if (cbProxySetting.isSelected())
                    {
                        xmltool.setNodeValue(PROXY_ANONYMITY_FLAG_NODE_PATH, String.valueOf(CONFIG_NONE_ANONYMITY));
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
                    catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                    xmltool.setNodeValue(PROXY_USER_NAME_NODE_PATH, strUserName);
                    xmltool.setNodeValue(PROXY_PASSWORD_NODE_PATH, EncryptedPwd);
                }
                else
                {
                    xmltool.setNodeValue(PROXY_USE_PROXY_NODE_PATH, String.valueOf(CONFIG_USE_SELF_DEFINED_PROXY));
                    if (cbProxySetting.isSelected())
                    {
                        xmltool.setNodeValue(PROXY_ANONYMITY_FLAG_NODE_PATH, String.valueOf(CONFIG_NONE_ANONYMITY));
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
                    catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                    xmltool.setNodeValue(PROXY_USER_NAME_NODE_PATH, strUserName);
                    xmltool.setNodeValue(PROXY_PASSWORD_NODE_PATH, EncryptedPwd);
                    xmltool.setNodeValue(PROXY_IP_ADDRESS_NODE_PATH, strIPAddress);
                    xmltool.setNodeValue(PROXY_PORT_NODE_PATH, strPort);
                }
                // When auto check is disabled, only the AutoCheck flag is written and the Cycle
                // node keeps its previous period.
                if (COMMAND_DISABLE_AUTO_CHECK.equals(rbGroupAutoUpdate.getSelection().getActionCommand()))
                {
                    xmltool.setNodeValue(AUTO_UPDATE_CONFIG_NODE_PATH, String.valueOf(CONFIG_DISABLE_AUTO_CHECK));
                }
                else
                {
                    xmltool.setNodeValue(AUTO_UPDATE_CONFIG_NODE_PATH, String.valueOf(CONFIG_ENABLE_AUTO_CHECK));
                    // The item is always one of the updateCheckPeriods strings, for example "14",
                    // so the node holds a day count as text.
                    String strAutoCheckPeriod = cmbAutoCheckDays.getSelectedItem().toString();
                    xmltool.setNodeValue(AUTO_UPDATE_PERIOD_NODE_PATH, strAutoCheckPeriod);
                }
                jDialog.setVisible(false);
                jDialog.dispose();
            }
        });
        add(btnOK);
        btnOK.setBounds(325, 350, 125, 23);

        btnCancel.setText(lb.getUpdate_Cancel_Button());
        btnCancel.setName("btnCancel");
        btnCancel.setPreferredSize(new Dimension(80, 23));
        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jDialog.setVisible(false);
                jDialog.dispose();
            }
        });
        add(btnCancel);
        btnCancel.setBounds(465, 350, 125, 23);
        // Anonymous panel whose instance initializer loads the side image from path plus the
        // customized file name. paintComponent clears the area and then stretches the image to the
        // panel's current size.
        panelPicture = new JPanel()
        {
            private ImageIcon image;
            {
                image = new ImageIcon(path + cb.getImages_update_left());
            }

            protected void paintComponent(Graphics g)
            {
                super.paintComponent(g);
                g.clearRect(0, 0, getSize().width, getSize().height);
                g.drawImage(image.getImage(), 0, 0, getSize().width, getSize().height, null);
            }
        };
        panelPicture.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelPicture.setName("panelPicture");
        panelPicture.setLayout(null);
        add(panelPicture);
        panelPicture.setBounds(10, 10, 98, 363);
        panelAutoUpdate.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        panelAutoUpdate.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelAutoUpdate.setName("panelAutoUpdate");
        panelAutoUpdate.setLayout(null);

        rbDisableAutoUpdate.setSelected(true);
        rbDisableAutoUpdate.setText(lb.getUpdate_Disable_Auto());
        rbDisableAutoUpdate.setActionCommand(COMMAND_DISABLE_AUTO_CHECK);
        rbDisableAutoUpdate.setContentAreaFilled(false);
        rbDisableAutoUpdate.setName("rbDisableAutoUpdate");
        panelAutoUpdate.add(rbDisableAutoUpdate);
        // Widths come from the measured label text plus fixed padding, so translated text fits.
        // For example, a 100-pixel label gives a 230-pixel-wide radio button.
        rbDisableAutoUpdate.setBounds(10, 11, getNativeStringWidth(rbDisableAutoUpdate, lb.getUpdate_Disable_Auto()) + 130, 23);
        rbEnableAutoUpdate.setText(lb.getUpdate_Enable_Auto());
        rbEnableAutoUpdate.setActionCommand(COMMAND_ENABLE_AUTO_CHECK);
        rbEnableAutoUpdate.setContentAreaFilled(false);
        rbEnableAutoUpdate.setName("rbEnableAutoUpdate");
        panelAutoUpdate.add(rbEnableAutoUpdate);
        int iRBEnableAutoUpdateWidth = getNativeStringWidth(rbEnableAutoUpdate, lb.getUpdate_Enable_Auto()) + 30;
        rbEnableAutoUpdate.setBounds(10, 44, iRBEnableAutoUpdateWidth, 23);
        // DefaultComboBoxModel over the period strings. Index 1 selects "7", and the box starts
        // disabled to match the preselected disable radio.
        cmbAutoCheckDays.setModel(new javax.swing.DefaultComboBoxModel(updateCheckPeriods));
        cmbAutoCheckDays.setSelectedIndex(1);
        cmbAutoCheckDays.setEnabled(false);
        cmbAutoCheckDays.setName("cmbAutoCheckDays");
        panelAutoUpdate.add(cmbAutoCheckDays);
        // The combo box starts 20 px right of the enable radio, and the days label sits 10 px past
        // the 80-px combo. With a radio width of 120, the combo is at x=150 and the label at
        // x=240.
        cmbAutoCheckDays.setBounds(30 + iRBEnableAutoUpdateWidth, 44, 80, 23);
        lblDays.setText(lb.getUpdate_Enable_Auto_Days());
        lblDays.setName("lblDays");
        panelAutoUpdate.add(lblDays);
        int iLBLDaysWidth = getNativeStringWidth(lblDays, lb.getUpdate_Enable_Auto_Days());
        lblDays.setBounds(30 + iRBEnableAutoUpdateWidth + 80 + 10, 44, iLBLDaysWidth + 70, 23);
        add(panelAutoUpdate);
        panelAutoUpdate.setBounds(120, 245, 470, 78);
        panelConnectConfig.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        panelConnectConfig.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelConnectConfig.setName("panelConnectConfig");
        panelConnectConfig.setLayout(null);
        rbNoProxy.setSelected(true);
        rbNoProxy.setText(lb.getUpdate_No_Proxy());
        rbNoProxy.setActionCommand(COMMAND_USE_NO_PROXY);
        rbNoProxy.setContentAreaFilled(false);
        rbNoProxy.setName("rbNoProxy");
        panelConnectConfig.add(rbNoProxy);
        int iRBNoProxyWidth = getNativeStringWidth(rbNoProxy, lb.getUpdate_No_Proxy()) + 30;
        rbNoProxy.setBounds(10, 5, iRBNoProxyWidth + 50, 23);
        rbSelfDefinedProxy.setText(lb.getUpdate_Self_Defined_Proxy());
        rbSelfDefinedProxy.setActionCommand(COMMAND_USE_SELF_DEFINED_PROXY);
        rbSelfDefinedProxy.setContentAreaFilled(false);
        rbSelfDefinedProxy.setName("rbSelfDefinedProxy");
        panelConnectConfig.add(rbSelfDefinedProxy);
        int iRBSelfDefinedProxyWidth = getNativeStringWidth(rbSelfDefinedProxy, lb.getUpdate_Self_Defined_Proxy()) + 30;
        rbSelfDefinedProxy.setBounds(10, 35, iRBSelfDefinedProxyWidth + 50, 23);
        lblAddress.setText(lb.getUpdate_Proxy_Address());
        lblAddress.setName("lblAddress");
        lblAddress.setHorizontalAlignment(SwingConstants.LEFT);
        panelConnectConfig.add(lblAddress);
        lblAddress.setBounds(20, 66, 100, 15);
        tfAddress.setText("");
        tfAddress.setEnabled(false);
        tfAddress.setName("tfAddress");
        panelConnectConfig.add(tfAddress);
        tfAddress.setBounds(160, 65, 130, 21);
        lblPort.setText(lb.getUpdate_Proxy_Port());
        lblPort.setName("lblPort");
        lblPort.setHorizontalAlignment(SwingConstants.CENTER);
        panelConnectConfig.add(lblPort);
        lblPort.setBounds(295, 66, 60, 15);
        tfPort.setText("80");
        tfPort.setColumns(5);
        // Rejects input that would make the port text longer than the column count
        tfPort.setDocument(new PlainDocument()
        {
            public void insertString(int offs, String text, AttributeSet attrs) throws BadLocationException
            {
                String temp = tfPort.getText() + text;
                if (temp.getBytes().length > tfPort.getColumns())
                {
                    return;
                }
                super.insertString(offs, text, attrs);
            }
        });
        tfPort.setEnabled(false);
        tfPort.setName("tfPort");
        panelConnectConfig.add(tfPort);
        tfPort.setBounds(370, 65, 80, 21);
        cbProxySetting.setSelected(true);
        cbProxySetting.setText(lb.getUpdate_Security_Settings());
        cbProxySetting.setContentAreaFilled(false);
        cbProxySetting.setEnabled(false);
        cbProxySetting.setName("cbProxySetting");
        panelConnectConfig.add(cbProxySetting);
        int iCBProxySettingWidth = getNativeStringWidth(cbProxySetting, lb.getUpdate_Security_Settings()) + 30;
        cbProxySetting.setBounds(10, 95, iCBProxySettingWidth + 50, 15);
        // Fires on every state change, including enabling. Credentials are enabled only when the
        // box is both enabled and checked, so disabling the box also disables the user name and
        // password fields.
        cbProxySetting.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                JCheckBox cb = (JCheckBox) e.getSource();
                if (cb.isEnabled() && cb.isSelected())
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
        });
        tfUserName.setText("");
        tfUserName.setEnabled(false);
        tfUserName.setName("tfUserName");
        panelConnectConfig.add(tfUserName);
        tfUserName.setBounds(160, 120, 240, 23);
        lblUserName.setText(lb.getUpdate_User_Name());
        lblUserName.setName("lblUserName");
        lblUserName.setHorizontalAlignment(SwingConstants.LEFT);
        panelConnectConfig.add(lblUserName);
        lblUserName.setBounds(20, 120, 130, 15);
        tfPassword.setText("");
        tfPassword.setEnabled(false);
        tfPassword.setName("tfPassword");
         // Attaches an APNPasswordDocumentListener for the password field to its own document.
         tfPassword.getDocument().addDocumentListener(
                 new APNPasswordDocumentListener(tfPassword));
        panelConnectConfig.add(tfPassword);
        tfPassword.setBounds(160, 150, 240, 23);
        lblPassword.setText(lb.getUpdate_Password());
        lblPassword.setName("lblPassword");
        lblPassword.setHorizontalAlignment(SwingConstants.LEFT);
        panelConnectConfig.add(lblPassword);
        lblPassword.setBounds(20, 150, 130, 15);
        btnTest.setText(lb.getUpdate_Test_Button());
        btnTest.setName("btnTest");
        panelConnectConfig.add(btnTest);
        btnTest.setBounds(20, 180, 105, 23);
        // The button is disabled until the worker finishes. Both outcome branches re-enable it, so
        // a second test cannot start while one is running.
        btnTest.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                System.out.println("Test connection...");
                btnTest.setEnabled(false);
                lblTestNote.setText(lb.getUpdate_Label_Detect_Connection());
                testNoteStatus = "Detecting"; 
                // The connection test runs off the event thread so the dialog stays responsive.
                // The label and status are updated from this worker thread.
                Thread thr = new Thread(new Runnable()
                {
                    public void run() 
                    {
                        boolean bRet = false;
                        try
                        {
                            // No proxy passes four empty strings. Otherwise the address and port
                            // are always passed, and the credentials only when the checkbox is
                            // selected.
                            if (COMMAND_USE_NO_PROXY.equals(rbGroupProxy.getSelection().getActionCommand()))
                            {
                                bRet = new HttpTest().testConnection("", "", "", "");
                            }
                            else
                            {
                                if (cbProxySetting.isSelected())
                                {
                                    bRet = new HttpTest().testConnection(tfAddress.getText(), tfPort.getText(), tfUserName.getText(),
                                            String.valueOf(tfPassword.getPassword()));
                                }
                                else
                                {
                                    bRet = new HttpTest().testConnection(tfAddress.getText(), tfPort.getText(), "", "");
                                }
                            }
                        }
                        catch (Exception ex1)
                        {
                            ex1.printStackTrace();
                            lblTestNote.setText(lb.getUpdate_Label_Connection_Fail());
                            testNoteStatus = "Fail";
                        }
                        if (bRet == true)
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
        // A note wider than 280 px is wrapped in html so the label breaks it across lines within
        // its 310x35 bounds. For example, a 350-px note becomes multi-line, while a 200-px note
        // stays plain.
        String strNote = lb.getUpdate_Test_Label();
        lblTestNote.setName("lblTestNote");
        panelConnectConfig.add(lblTestNote);
        int iLBLTestNoteWidth = getNativeStringWidth(lblTestNote, strNote);
        if (iLBLTestNoteWidth > 280)
        {
            strNote = "<html>" + strNote + "</html>";
        }
        lblTestNote.setText(strNote);
        lblTestNote.setBounds(160, 178, 310, 35);
        add(panelConnectConfig);
        panelConnectConfig.setBounds(120, 10, 470, 220);

        // Applied last, after all three buttons have their text and bounds.
        GetButtonBackground.setButtonBackground(btnOK);
        GetButtonBackground.setButtonBackground(btnCancel);
        GetButtonBackground.setButtonBackground(btnTest);
    }

    /** Sets default values */
    private void initDefaultValues()
    {
        // Integer.parseInt is not guarded. A missing or non-numeric value throws
        // NumberFormatException out of the constructor. The checkbox is set here, before the proxy
        // branch below, which reads it to decide whether credentials are enabled.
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
            // If decryption throws, the password field is left empty rather than showing the
            // stored text.
            decryptedPwd = Tools.deCrypto(strPassword, "CRYPTO_KEY_PLACEHOLDER");
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            decryptedPwd = "";
        }

        tfUserName.setText(strUserName);
        tfPassword.setText(decryptedPwd);
        String strIPAddress = xmltool.getNodeValue(PROXY_IP_ADDRESS_NODE_PATH);
        tfAddress.setText(strIPAddress);
        String strPort = xmltool.getNodeValue(PROXY_PORT_NODE_PATH);
        // setText inserts the whole stored value in one call through the port document's length
        // check. A stored "123456" (6 bytes) is rejected entirely and leaves the field empty.
        tfPort.setText(strPort);

        // Code 0 selects no proxy, and 1 selects the self-defined proxy. Any other value,
        // including CONFIG_USE_IE_PROXY (2), is shown as no proxy. Disabling cbProxySetting also
        // triggers its change listener, which turns the credential fields off.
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
            // Any other proxy setting falls back to no proxy
            rbNoProxy.setSelected(true);
            tfAddress.setEnabled(false);
            tfPort.setEnabled(false);
            tfUserName.setEnabled(false);
            tfPassword.setEnabled(false);
            cbProxySetting.setEnabled(false);
        }
        // On a non-editable JComboBox, setSelectedItem ignores values not in the list. A stored
        // "3" therefore leaves "7" selected, and the value must match one of the period strings
        // exactly.
        String strCheckPeriod = xmltool.getNodeValue(AUTO_UPDATE_PERIOD_NODE_PATH);
        cmbAutoCheckDays.setSelectedItem(strCheckPeriod);
        
        // Code 0 disables auto check, and any other number enables it and the period box.
        // Non-numeric text throws as with the other parsed nodes.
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
     * Measures text in pixels using the component's current font via FontMetrics. The layout code
     * adds fixed padding to this width, so the result depends on the look-and-feel font at the
     * time of the call.
     */
    private int getNativeStringWidth(JComponent component, String text)
    {

        Font font = component.getFont();
        FontMetrics fm = component.getFontMetrics(font);

        return fm.stringWidth(text);
    }

    /**
     * Re-reads every label text from lb, then recomputes the text-dependent bounds with the same
     * measurements used in initComponents, so widths follow the new language. The test note is
     * reselected from testNoteStatus, and with no test run yet it repeats the 280-px html wrapping
     * rule.
     */
    public void changelanguage()
    {  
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
            System.err.println("nothing");
            String strNote = lb.getUpdate_Test_Label();
            lblTestNote.setName("lblTestNote");
            panelConnectConfig.add(lblTestNote);
            int iLBLTestNoteWidth = getNativeStringWidth(lblTestNote, strNote);
            if (iLBLTestNoteWidth > 280)
            {
                strNote = "<html>" + strNote + "</html>";
            }
            lblTestNote.setText(strNote);
        }       
        rbDisableAutoUpdate.setBounds(10, 11, getNativeStringWidth(rbDisableAutoUpdate, lb.getUpdate_Disable_Auto()) + 130, 23);
        int iRBEnableAutoUpdateWidth = getNativeStringWidth(rbEnableAutoUpdate, lb.getUpdate_Enable_Auto()) + 30;
        rbEnableAutoUpdate.setBounds(10, 44, iRBEnableAutoUpdateWidth, 23);
        int iLBLDaysWidth = getNativeStringWidth(lblDays, lb.getUpdate_Enable_Auto_Days());
        lblDays.setBounds(30 + iRBEnableAutoUpdateWidth + 80 + 10, 44, iLBLDaysWidth + 70, 23);
        cmbAutoCheckDays.setBounds(30 + iRBEnableAutoUpdateWidth, 44, 80, 23);
        int iRBNoProxyWidth = getNativeStringWidth(rbNoProxy, lb.getUpdate_No_Proxy()) + 30;
        rbNoProxy.setBounds(10, 5, iRBNoProxyWidth + 50, 23);
        int iRBSelfDefinedProxyWidth = getNativeStringWidth(rbSelfDefinedProxy, lb.getUpdate_Self_Defined_Proxy()) + 30;
        rbSelfDefinedProxy.setBounds(10, 35, iRBSelfDefinedProxyWidth + 100, 23);
        int iCBProxySettingWidth = getNativeStringWidth(cbProxySetting, lb.getUpdate_Security_Settings()) + 30;
        cbProxySetting.setBounds(10, 95, iCBProxySettingWidth + 50, 15);

    }

}
