/*
 * Modal dialog that asks for the dial-up username and password before connecting, prefilling both
 * from the shared AppFrame when the profile's remember flag is "true". On OK it writes the entries
 * into AppFrame and its apnEvent, encrypts the password when encryption is on and the static
 * insertUpdateFlag is set, and then saves the whole profile to UserProfile.prof through XMLTool.
 * Closing the window instead marks the registration as failed and re-enables the connect button.
 * State is shared through the AppFrame singleton fields and the static insertUpdateFlag and
 * connSum.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.APNFunctionBean;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.encrypt.Encrypt;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJCheckBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ConnReqDlg extends JDialog implements ActionListener
{
    /**
     * The field initializers at the end of the class run right after super(parentFrm) returns, so
     * appFrm, lb, cb and all components exist before the listener is added and initPane runs.
     */
    public ConnReqDlg(AppFrame parentFrm)
    {
        super(parentFrm);
        this.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Closing without OK resets the counter, sets bRegResult false, re-enables the
                // connect button and disposes the dialog.
                connSum = 0;
                appFrm.bRegResult = false;
                appFrm.connButton.setEnabled(true);
                ConnReqDlg.this.dispose();
            }
        });
        initPane();
    }
    
    private void initPane()
    {
        // Being modal, a setVisible(true) call blocks its caller until OK hides the dialog or
        // closing disposes it.
        this.setModal(true);
        this.setLayout(null);
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        this.setTitle(lb.getDialup_conn_userinfo());
        // Centers the dialog over AppFrame; for example, a frame at x=100 with width 800 gives x =
        // 100 + (800 - 280) / 2 = 360.
        this.setLocation(appFrm.getX() + (appFrm.getWidth() - width) / 2, appFrm.getY()
                + (appFrm.getHeight() - height) / 2);
        contentPanel = (JPanel)this.getContentPane();
        contentPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2()));
        
        lblUsername.setText(lb.getTools_5_ProfileManagement_DialUP_Authentication_UserName());
        lblPsw.setText(lb.getTools_5_ProfileManagement_DialUP_Authentication_Password());
        cbSave.setText(lb.getDialup_conn_save_userinfo());
        lblUsername.setHorizontalAlignment(SwingConstants.LEFT);
        lblUsername.setFont(Tools.setFont());
        tfUsername.getDocument().addDocumentListener(new APNUserNameDocumentListener(tfUsername));
        lblPsw.setHorizontalAlignment(SwingConstants.LEFT);
        lblPsw.setFont(Tools.setFont());
        cbSave.setHorizontalAlignment(SwingConstants.LEFT);
        cbSave.setFont(Tools.setFont());
        cbSave.setOpaque(false);
        pfPsw.setEchoChar('*');
        // parseBoolean returns true only for "true" in any case; null or any other text leaves the
        // box unchecked.
        cbSave.setSelected(Boolean.parseBoolean(appFrm.apnEvent.getRemember()));
        btnOK.setText(lb.getTools_3_OK());
        pfPsw.getDocument().addDocumentListener(new ConnPasswordDocumentListener(pfPsw));
        
        // With the null layout, these bounds place each component. In LTR the labels sit at x=15
        // and the fields at x=135; otherwise the layout is mirrored, with the fields on the left.
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                lblUsername.setBounds(new Rectangle(15, 13, 123, 25));
                lblPsw.setBounds(new Rectangle(15, 41, 123, 25));
                tfUsername.setBounds(new Rectangle(135, 13, 127, 25));
                pfPsw.setBounds(new Rectangle(135, 43, 127, 25));
                cbSave.setBounds(new Rectangle(15, 73, 250, 25));
                btnOK.setBounds(new Rectangle(175, 104, 93, 25));
            }
            else
            {
                lblUsername.setBounds(new Rectangle(180, 13, 120, 25));
                lblPsw.setBounds(new Rectangle(180, 43, 120, 25));
                tfUsername.setBounds(new Rectangle(15, 13, 123, 25));
                pfPsw.setBounds(new Rectangle(15, 41, 123, 25));
                cbSave.setBounds(new Rectangle(60, 73, 250, 25));
                btnOK.setBounds(new Rectangle(15, 104, 93, 25));
            }
        }
        
        try
        {
            // Stored credentials are shown only when the remember flag is true. Any exception
            // while reading them leaves both fields blank.
            if (Boolean.parseBoolean(appFrm.apnEvent.getRemember()))
            {
                tfUsername.setText(appFrm.userName);
                pfPsw.setText(appFrm.password);
            }
            else
            {
                tfUsername.setText("");
                pfPsw.setText("");
            }
        }
        catch (Exception ex)
        {
            log.info("read userprofile remember failed.");
            tfUsername.setText("");
            pfPsw.setText("");
        }
        // The password field is cleared on every focus gain, so a prefilled password survives only
        // if the field never gains focus before OK.
        pfPsw.addFocusListener(new FocusListener()
        {
            public void focusGained(FocusEvent e)
            {
                pfPsw.setText("");
            }
            
            public void focusLost(FocusEvent e)
            {
            }
        });
        
        btnOK.addActionListener(this);
        contentPanel.add(lblUsername, null);
        contentPanel.add(lblPsw, null);
        contentPanel.add(tfUsername, null);
        contentPanel.add(pfPsw, null);
        contentPanel.add(cbSave, null);
        contentPanel.add(btnOK, null);
        GetButtonBackground.setButtonBackground(btnOK);
    }
    
    /**
     * connSum is reset for any action, but only the OK button updates the profile.
     */
    public void actionPerformed(ActionEvent e)
    {
        connSum = 0;
        String strStyle = "";
        // The style marker depends only on the encryption setting. It is written right after
        // encrypting; a profile that still has no style gets the plain marker further down.
        if (APNFunctionBean.getInstance().isBEncrypt())
        {
            strStyle = "0x10000001";
        }
        else
        {
            strStyle = "0x00000001";
        }
        if (e.getSource() == btnOK)
        {
            // bRegResult true signals that the user confirmed the credentials; the window-closing
            // path sets it false.
            appFrm.bRegResult = true;
            appFrm.userName = tfUsername.getText().trim();
            appFrm.password = String.copyValueOf(pfPsw.getPassword());
            
            appFrm.apnEvent.setUsername(appFrm.userName);
            try
            {
                // When encryption is on and the flag is set, the password is encrypted once,
                // AppFrame.password is replaced by the encrypted form, the style is written, and
                // the flag is cleared so the next OK does not encrypt again.
                if (APNFunctionBean.getInstance().isBEncrypt())
                {
                    if (insertUpdateFlag)
                    {
                        Encrypt encrypt = new Encrypt();
                        log.error("ConnReqDlg btnOK EncryptStr PASSWORD");
                        appFrm.apnEvent.setPassword(encrypt.EncryptStr(appFrm.password));
                        appFrm.password = appFrm.apnEvent.getPassword();
                        appFrm.apnEvent.setStyle(strStyle);
                        insertUpdateFlag = false;
                    }
                    else
                    {
                        appFrm.apnEvent.setPassword(appFrm.password);
                    }
                }
                else
                {
                    appFrm.apnEvent.setPassword(appFrm.password);
                }
            }
            catch (Exception ex)
            {
                // If encryption throws, setPassword was never reached there, so the password
                // entered is stored as-is.
                appFrm.apnEvent.setPassword(appFrm.password);
            }
            // A profile whose style is still empty gets the plain marker, whatever the encryption
            // setting.
            if ("".equals(appFrm.apnEvent.getStyle()))
            {
                appFrm.apnEvent.setStyle("0x00000001");
            }
            // Both branches save the profile; only the stored remember value differs.
            if (cbSave.isSelected())
            {
                appFrm.apnEvent.setRemember("true");
                updateAPN();
            }
            else
            {
                appFrm.apnEvent.setRemember("false");
                updateAPN();
            }
            // The dialog is hidden, not disposed, which releases the modal call that showed it.
            this.setVisible(false);
        }
    }
    
    /**
     * Builds 21 values whose order must match the property names in
     * ConfigInterface.APN_PROPERTIES_NAME_REQUEST, since updateAPNNode pairs them by position. Any
     * exception is swallowed, so a failed save goes unreported here.
     */
    private void updateAPN()
    {
        try
        {
            String[] advanceApn_req = {// strName,
                    appFrm.apnEvent.getNetworkName(),
                    // strProf
                    appFrm.apnEvent.getProfType(),
                    // strReadOnly
                    APNEvent.booleanToString(appFrm.apnEvent.isReadOnly()),
                    // strDevice
                    appFrm.apnEvent.getDevice(),
                    // strUsername
                    appFrm.apnEvent.getUsername(),
                    // strPassword
                    appFrm.apnEvent.getPassword(),
                    // strPhoneNumber
                    appFrm.apnEvent.getPhoneNumber(),
                    // strdnsFlag
                    APNEvent.booleanToString(appFrm.apnEvent.isApnFlag()),
                    // strApn
                    appFrm.apnEvent.getApn(),
                    // strchap
                    APNEvent.booleanToString(appFrm.apnEvent.isChap()),
                    // strpap
                    APNEvent.booleanToString(appFrm.apnEvent.isPap()),
                    // strIP
                    appFrm.apnEvent.getIp(),
                    // strdnsPreferred
                    appFrm.apnEvent.getDnsPreferred(),
                    // strdnsStandby
                    appFrm.apnEvent.getDnsStandby(),
                    // strwinsPreferred
                    appFrm.apnEvent.getWinsPreferred(),
                    // strwinsStandby
                    appFrm.apnEvent.getWinsStandby(),
                    // strIMSI
                    appFrm.apnEvent.getImsi(),
                    // strPopusername
                    appFrm.apnEvent.getPopusername(),
                    // strRemember
                    appFrm.apnEvent.getRemember(),
                    // strLangId
                    appFrm.apnEvent.getLangId(),
                    // strStyle
                    appFrm.apnEvent.getStyle()};
            
            // The network name is the key that selects which Profile node is overwritten.
            String selectBoxStr = appFrm.apnEvent.getNetworkName();
            updateAPNNode(selectBoxStr, advanceApn_req);
        }
        catch (Exception e)
        {
        }
    }
    
    /**
     * Opens the user profile file and overwrites the properties of the DialUp profile whose name
     * equals path. It returns false if the file cannot be opened, and otherwise returns the update
     * result.
     */
    public boolean updateAPNNode(String path, String[] value)
    {
        String deleteNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";
        XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(true);
            log.info("The path of delete file: " + ParameterConfigServer.userdata_dir
                    + "userdata/UserProfile.prof");
            comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/UserProfile.prof");
        }
        catch (Exception ex)
        {
            log.error("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }
        
        log.info("APN name : [" + path + "]");
        // For example, path "Net1" gives
        // utpsdoc/ProfileGroup[@type="DialUp"]/Profile[@name="Net1"].
        deleteNodePath = deleteNodePath + path + "\"]";
        log.info("deleteNodePath : " + deleteNodePath);
        boolean updateFlag = false;
        updateFlag = comm.updateNodeMultiPropertiesValue(deleteNodePath,
                ConfigInterface.APN_PROPERTIES_NAME_REQUEST, value);
        comm = null;
        return updateFlag;
    }
    
    private LogATConfig log = Log.getATLog(ConnReqDlg.class);
    
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private JLabel lblUsername = new RTLJLabel();
    
    private JLabel lblPsw = new RTLJLabel();
    
    private APNUserNameTextField tfUsername = new APNUserNameTextField(48);
    
    private ConnPasswordField pfPsw = new ConnPasswordField(100);
    
    /**
     * The shared AppFrame instance; this dialog reads and writes its userName, password, apnEvent,
     * bRegResult and connButton.
     */
    public AppFrame appFrm = AppFrame.getInstance();
    
    private JCheckBox cbSave = new RTLJCheckBox();
    
    private JButton btnOK = new JButton();
    
    private JPanel contentPanel = null;
    
    /**
     * Width and height are used both for the dialog size and for centering it over AppFrame.
     */
    private final int width = 280;
    
    private final int height = 170;
    
    /**
     * When true and encryption is on, the next OK encrypts the password and then clears the flag,
     * so each time it is set true yields one encryption.
     */
    public static boolean insertUpdateFlag = false;
    
    // user connect the dialog number
    public static int connSum = 0;
    
    private static String configXmlPath = XMLTool.getClassPath() + "/";
    
    private final String dailupReqClose = "0";
    
}
