/*
 * Shows a modal dialog that asks for a dial-up user name and password, filled in from the shared
 * AppFrame instance, and on OK writes the entered values back into AppFrame's fields and its
 * apnEvent. The OK handler picks a style value by checking whether APNFunctionBean reports
 * encryption. It encrypts the password once when the static insertUpdateFlag is set, then builds a
 * positional array of every profile property. That array goes to updateAPNNode, which rewrites the
 * matching DialUp profile in UserProfile.xml. Closing the window instead acts as a cancel: it
 * resets connSum and bRegResult and re-enables the frame's connect button.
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

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ConnReqDlg
    extends JDialog implements ActionListener {

    private LogATConfig log = Log.getATLog(ConnReqDlg.class);

    // init customize
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    // init language
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    // INIT UI VARIABLE

    private JLabel lblUsername = new JLabel();

    private JLabel lblPsw = new JLabel();

    private APNUserNameTextField tfUsername = new APNUserNameTextField(48);

    private ConnPasswordField pfPsw = new ConnPasswordField(100);

    public AppFrame appFrm = AppFrame.getInstance();

    private JCheckBox cbSave = new JCheckBox();

    private JButton btnOK = new JButton();

    private JPanel contentPanel = null;

    private final int width = 280;

    private final int height = 170;

    /**
     * Set outside this class. When it is true and encryption is on, OK encrypts the password and
     * clears the flag, so a second OK stores the value without encrypting it again.
     */
    public static boolean insertUpdateFlag = false;

    /**
     * This class only ever sets it to 0, both on close and on every action event.
     */
    public static int connSum = 0;

    private static String configXmlPath = XMLTool.getClassPath() + "/";

    private final String dailupReqClose = "0";

    public ConnReqDlg(AppFrame parentFrm) {
        super(parentFrm);
        // Closing by the window frame counts as a cancel: the registration result is cleared, the
        // connect button is usable again and the dialog is disposed. The OK path only hides the
        // dialog.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                connSum = 0;
                AppFrame.bRegResult = false;
                appFrm.connButton.setEnabled(true);
                dispose();
            }
        });
        initPane();
    }

    /* initial UI */
    private void initPane() {
        this.setModal(true);
        this.setLayout(null);
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        this.setTitle(lb.getDialup_conn_userinfo());
        // Centres the dialog on the frame with integer division. A frame at x=100 and 800 wide
        // gives 100 + (800 - 280) / 2 = 360. A frame narrower than 280 gives a negative offset, so
        // the dialog reaches left of the frame.
        this.setLocation(appFrm.getX() + (appFrm.getWidth() - width) / 2, appFrm.getY()
            + (appFrm.getHeight() - height) / 2);
        contentPanel = (JPanel) this.getContentPane();
        contentPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2()));

        lblUsername.setText(lb.getTools_5_ProfileManagement_DialUP_Authentication_UserName());
        lblPsw.setText(lb.getTools_5_ProfileManagement_DialUP_Authentication_Password());
        cbSave.setText(lb.getDialup_conn_save_userinfo());

        lblUsername.setHorizontalAlignment(SwingConstants.LEFT);
        lblUsername.setFont(Tools.setFont());
        // The listener is added before the text is set further down, so it also sees the filled-in
        // user name.
        tfUsername.getDocument().addDocumentListener(new APNUserNameDocumentListener(tfUsername));
        lblPsw.setHorizontalAlignment(SwingConstants.LEFT);
        lblPsw.setFont(Tools.setFont());
        cbSave.setHorizontalAlignment(SwingConstants.LEFT);
        cbSave.setFont(Tools.setFont());
        cbSave.setOpaque(false);
        pfPsw.setEchoChar('*');
        // Only a remember value of "true" (any case) ticks the box. Null or any other string
        // leaves it unticked.
        cbSave.setSelected(Boolean.parseBoolean(appFrm.apnEvent.getRemember()));
        btnOK.setText(lb.getTools_3_OK());
        pfPsw.getDocument().addDocumentListener(new ConnPasswordDocumentListener(pfPsw));

        // The layout is null, so these absolute bounds place every component inside the fixed
        // 280x170 dialog.
        lblUsername.setBounds(new Rectangle(15, 13, 68, 25));
        lblPsw.setBounds(new Rectangle(15, 41, 68, 25));
        tfUsername.setBounds(new Rectangle(87, 13, 127, 25));
        pfPsw.setBounds(new Rectangle(87, 43, 127, 25));
        cbSave.setBounds(new Rectangle(15, 73, 207, 25));

        btnOK.setBounds(new Rectangle(130, 104, 93, 25));

        // Fills in the last credentials kept on the shared frame. For a password this may already
        // be the encrypted form stored by an earlier OK.
        tfUsername.setText(appFrm.userName);
        pfPsw.setText(appFrm.password);

        btnOK.addActionListener(this);

        contentPanel.add(lblUsername, null);
        contentPanel.add(lblPsw, null);
        contentPanel.add(tfUsername, null);
        contentPanel.add(pfPsw, null);
        contentPanel.add(cbSave, null);
        contentPanel.add(btnOK, null);
        GetButtonBackground.setButtonBackground(btnOK);
    }

    /* button click event */
    public void actionPerformed(ActionEvent e) {
        connSum = 0;
        // The style is worked out before the source check, so it is ready for the encrypt branch
        // below.
        String strStyle = "";
        APNFunctionBean.getInstance();
        if (APNFunctionBean.isBEncrypt()) {
            strStyle = "0x10000001";
        } else {
            strStyle = "0x00000001";
        }
        if (e.getSource() == btnOK) {

            String tempUserName = appFrm.userName;
            String tempPassword = appFrm.password;

            // Set before saving, so callers see a positive result even if the XML update below
            // returns false.
            AppFrame.bRegResult = true;
            appFrm.userName = tfUsername.getText().trim();
            appFrm.password = String.copyValueOf(pfPsw.getPassword());
            appFrm.apnEvent.setUsername(appFrm.userName);
            try {
                APNFunctionBean.getInstance();
                if (APNFunctionBean.isBEncrypt()) {
                    if (insertUpdateFlag) {
                        Encrypt encrypt = new Encrypt();
                        log.error("ConnReqDlg btnOK EncryptStr PASSWORD");
                        // The password is encrypted twice, once for the event and once for the
                        // frame field. After this both hold the encrypted form, and the event's
                        // style is set to the encrypted style.
                        appFrm.apnEvent.setPassword(encrypt.EncryptStr(appFrm.password));
                        appFrm.password = encrypt.EncryptStr(appFrm.password);
                        appFrm.apnEvent.setStyle(strStyle);
                        insertUpdateFlag = false;
                    } else {
                        appFrm.apnEvent.setPassword(appFrm.password);
                    }
                } else {
                    appFrm.apnEvent.setPassword(appFrm.password);
                }
            } catch (Exception ex) {
                appFrm.apnEvent.setPassword(appFrm.password);
            }
            // Only an empty style gets the default. A null style fails this check and stays null.
            if ("".equals(appFrm.apnEvent.getStyle())) {
                appFrm.apnEvent.setStyle("0x00000001");
            }
            if (cbSave.isSelected()) {
                appFrm.apnEvent.setRemember("true");
                // The entries are matched by index to ConfigInterface.APN_PROPERTIES_NAME_REQUEST,
                // so their order and count (21) must stay in step with that array.
                String[] advanceApn_req = new String[] {appFrm.apnEvent.getNetworkName(),
                    appFrm.apnEvent.getProfType(), APNEvent.booleanToString(appFrm.apnEvent.isReadOnly()),
                    appFrm.apnEvent.getDevice(), appFrm.apnEvent.getUsername(), appFrm.apnEvent.getPassword(),
                    appFrm.apnEvent.getPhoneNumber(), APNEvent.booleanToString(appFrm.apnEvent.isApnFlag()),
                    appFrm.apnEvent.getApn(), APNEvent.booleanToString(appFrm.apnEvent.isChap()),
                    APNEvent.booleanToString(appFrm.apnEvent.isPap()), appFrm.apnEvent.getIp(),
                    appFrm.apnEvent.getDnsPreferred(), appFrm.apnEvent.getDnsStandby(),
                    appFrm.apnEvent.getWinsPreferred(), appFrm.apnEvent.getWinsStandby(), appFrm.apnEvent.getImsi(),
                    appFrm.apnEvent.getPopusername(), appFrm.apnEvent.getRemember(), appFrm.apnEvent.getLangId(),
                    appFrm.apnEvent.getStyle()};

                String selectBoxStr = appFrm.apnEvent.getNetworkName();
                updateAPNNode(selectBoxStr, advanceApn_req);
            } else {
                // Not remembering wipes the credentials from both the frame and the event. Their
                // slots in the array below are written as empty strings, so the stored profile
                // loses them too.
                appFrm.apnEvent.setRemember("false");
                appFrm.userName = "";
                appFrm.password = "";
                appFrm.apnEvent.setUsername(appFrm.userName);
                appFrm.apnEvent.setPassword(appFrm.password);

                String[] advanceApn_req = new String[] {appFrm.apnEvent.getNetworkName(),
                    appFrm.apnEvent.getProfType(), APNEvent.booleanToString(appFrm.apnEvent.isReadOnly()),
                    appFrm.apnEvent.getDevice(), "", "", appFrm.apnEvent.getPhoneNumber(),
                    APNEvent.booleanToString(appFrm.apnEvent.isApnFlag()), appFrm.apnEvent.getApn(),
                    APNEvent.booleanToString(appFrm.apnEvent.isChap()), APNEvent.booleanToString(appFrm.apnEvent.isPap()),
                    appFrm.apnEvent.getIp(), appFrm.apnEvent.getDnsPreferred(), appFrm.apnEvent.getDnsStandby(),
                    appFrm.apnEvent.getWinsPreferred(), appFrm.apnEvent.getWinsStandby(), appFrm.apnEvent.getImsi(),
                    appFrm.apnEvent.getPopusername(), appFrm.apnEvent.getRemember(), appFrm.apnEvent.getLangId(),
                    appFrm.apnEvent.getStyle()};
                String selectBoxStr = appFrm.apnEvent.getNetworkName();
                updateAPNNode(selectBoxStr, advanceApn_req);
            }
            // The dialog is hidden, not disposed. Because it is modal, this returns control to
            // whoever called setVisible(true).
            this.setVisible(false);
        }
    }

    /**
     * Opens the user profile file and updates, in one call, the properties of the DialUp profile
     * whose name equals path. It returns false if the file cannot be opened; otherwise it returns
     * the result from XMLTool.
     */
    public boolean updateAPNNode(String path, String[] value) {

        String deleteNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";
        XMLTool comm = null;
        try {
            // The import/export switch is turned on before the XMLTool instance is built on the
            // user data file.
            XMLTool.setImportExport(true);
            log.info("The path of delete file: " + ParameterConfigServer.userdata_dir
                + "userdata/UserProfile.xml");
            comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/UserProfile.xml");
        } catch (Exception ex) {
            log.error("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }

        log.info("APN name : [" + path + "]");

        // The name is inserted as is. For path "MyNet" the expression becomes
        // utpsdoc/ProfileGroup[@type="DialUp"]/Profile[@name="MyNet"].
        deleteNodePath = deleteNodePath + path + "\"]";
        log.info("deleteNodePath : " + deleteNodePath);
        boolean updateFlag = false;
        // Each string in value is written to the property at the same index of the request
        // property-name list.
        updateFlag = comm.updateNodeMultiPropertiesValue(deleteNodePath, ConfigInterface.APN_PROPERTIES_NAME_REQUEST,
            value);
        comm = null;
        return updateFlag;
    }

}
