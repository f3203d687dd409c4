/*
 * Shows a modal dialog asking for the dial-up user name and password, prefilled from the AppFrame
 * singleton. Closing the window sets AppFrame.bRegResult false and disposes the dialog. OK sets it
 * true, copies the entries into the frame and its apnEvent, rewrites that network's DialUp profile
 * in userdata/UserProfile.xml, then hides the dialog. With Save unticked, the stored profile gets
 * empty credentials and apnEvent's credentials are cleared afterwards. The customize bean's
 * profile_request_con value picks between the 17-value list and the 18-value list that adds the
 * dial-up request, both when building values and when writing them.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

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

/**
 * 拨号连接时输入用户名和密码的对话框
 */
public class ConnReqDlg extends JDialog implements ActionListener
{
    private LogConfig log = Log.getLog(ConnReqDlg.class);
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    private JLabel lblUsername = new JLabel();
    private JLabel lblPsw = new JLabel();
    private APNUserNameTextField tfUsername = new APNUserNameTextField(48);
    private APNPasswordField pfPsw = new APNPasswordField(48);
    /**
     * Data and centering both come from this singleton; the constructor's parentFrm is only passed
     * on as the dialog's owner.
     */
    public AppFrame appFrm = AppFrame.getInstance();
    private JCheckBox cbSave = new JCheckBox();
    private JButton btnOK = new JButton();  
    private JPanel contentPanel = null;
    
    /**
     * Used both for setSize and for the centering arithmetic, so a change here keeps the dialog
     * centered.
     */
    private final int width = 240;
    private final int height = 170;
    /**
     * Static, so the class path is read once when the class loads; updateAPNNode appends
     * userdata/UserProfile.xml to it.
     */
    private static String configXmlPath = XMLTool.getClassPath() + "/";
    /**
     * A profile_request_con value equal to this selects the 17-value variant. Any other value,
     * null included, selects the 18-value one with the dial-up request.
     */
    private final String dailupReqClose = "0";
    
    /**
     * 
     * @param parentFrm AppFrame
     */
    public ConnReqDlg(AppFrame parentFrm)
    {
        super(parentFrm);
        this.addWindowListener(new WindowAdapter()
        {
            // Closing from the title bar records a negative result and disposes the dialog,
            // whereas OK records a positive one and only hides it.
            public void windowClosing(WindowEvent event)
            {
                AppFrame.bRegResult = false;
                dispose();
            }
        });     
        initPane();
    }
    /**
     * initialize the dialog
     */
    private void initPane()
    {
        // Being modal, a setVisible(true) on this dialog blocks its caller until OK hides it or
        // the window is closed.
        this.setModal(true);
        // With no layout manager, every component needs the explicit bounds set further down.
        this.setLayout(null);
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        this.setTitle(lb.getDialup_conn_userinfo());
        
        // Centers on the frame using integer division. A frame at x 100 and 640 wide gives 100 +
        // (640 - 240) / 2 = 300; at y 50 and 480 high it gives 50 + (480 - 170) / 2 = 205.
        this.setLocation(appFrm.getX() + (appFrm.getWidth() - width) / 2, appFrm.getY() + (appFrm.getHeight() - height) / 2);
        contentPanel = (JPanel) getContentPane();
        contentPanel.setBackground(ChangeColor
                .getColor(cb.getAppFrame_createConnManagePanel_2()));
        lblUsername.setText(lb.getTools_5_ProfileManagement_DialUP_Authentication_UserName());
        lblPsw.setText(lb.getTools_5_ProfileManagement_DialUP_Authentication_Password());
        cbSave.setText(lb.getDialup_conn_save_userinfo());
        lblUsername.setHorizontalAlignment(SwingConstants.LEFT);
        lblUsername.setFont(Tools.setFont());
        lblUsername.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        lblPsw.setHorizontalAlignment(SwingConstants.LEFT);
        lblPsw.setFont(Tools.setFont());
        lblPsw.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        
        cbSave.setHorizontalAlignment(SwingConstants.LEFT);
        cbSave.setFont(Tools.setFont());
        cbSave.setOpaque(false);
        cbSave.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        
        pfPsw.setEchoChar('*');
        // Save starts ticked, so pressing OK straight away stores the credentials in the profile
        // file.
        cbSave.setSelected(true);
        btnOK.setText(lb.getTools_3_OK());
        
        int itemHeight = 25;
        int yPos = 13;
        // Labels step down by 28 pixels (13, then 41), while the two fields below use fixed y
        // values of 13 and 43 instead of yPos.
        lblUsername.setBounds(new Rectangle(15, yPos, 68, itemHeight));
        yPos += itemHeight + 3;
        lblPsw.setBounds(new Rectangle(15, yPos, 68, itemHeight));
        tfUsername.setBounds(new Rectangle(87, 13, 127, itemHeight));
        pfPsw.setBounds(new Rectangle(87, 43, 127, itemHeight));
        cbSave.setBounds(new Rectangle(15, 73, 207, itemHeight));
        btnOK.setBounds(new Rectangle(130, 104, 93, itemHeight));
        
        // Prefilled from the frame, which OK updates even when Save is unticked, so typed
        // credentials can reappear the next time this dialog is built.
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
    
    /**
     * actionPerformed
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == btnOK)
        {
            // Set before the file write, and the boolean from updateAPNNode is not used, so a
            // failed update still leaves bRegResult true.
            AppFrame.bRegResult = true;
            // Only the user name is trimmed; a password of " pw " is kept with its spaces.
            appFrm.userName = tfUsername.getText().trim();
            appFrm.password = String.copyValueOf(pfPsw.getPassword());
            appFrm.apnEvent.setUsername(appFrm.userName);
            appFrm.apnEvent.setPassword(appFrm.password);
            // Both arrays are built from apnEvent just after its credentials were set, so slots
            // five and six hold the typed user name and password.
            if (cbSave.isSelected())
            {
                // 存储用户名.密码
                String[] advanceApn =
                { appFrm.apnEvent.getNetworkName(), appFrm.apnEvent.getProfType(),
                        APNEvent.booleanToString(appFrm.apnEvent.isReadOnly()),
                        appFrm.apnEvent.getDevice(), appFrm.apnEvent.getUsername(),
                        appFrm.apnEvent.getPassword(),
                        appFrm.apnEvent.getPhoneNumber(),
                        APNEvent.booleanToString(appFrm.apnEvent.isApnFlag()),
                        appFrm.apnEvent.getApn(),
                        APNEvent.booleanToString(appFrm.apnEvent.isChap()),
                        APNEvent.booleanToString(appFrm.apnEvent.isPap()),
                        appFrm.apnEvent.getIp(), appFrm.apnEvent.getDnsPreferred(),
                        appFrm.apnEvent.getDnsStandby(),
                        appFrm.apnEvent.getWinsPreferred(),
                        appFrm.apnEvent.getWinsStandby(), 
            			appFrm.apnEvent.getImsi()
                };
                // Same 17 values followed by the dial-up request as an eighteenth; only one of the
                // two arrays is written.
                String[] advanceApn_req =
                { appFrm.apnEvent.getNetworkName(), appFrm.apnEvent.getProfType(),
                        APNEvent.booleanToString(appFrm.apnEvent.isReadOnly()),
                        appFrm.apnEvent.getDevice(), appFrm.apnEvent.getUsername(),
                        appFrm.apnEvent.getPassword(),
                        appFrm.apnEvent.getPhoneNumber(),
                        APNEvent.booleanToString(appFrm.apnEvent.isApnFlag()),
                        appFrm.apnEvent.getApn(),
                        APNEvent.booleanToString(appFrm.apnEvent.isChap()),
                        APNEvent.booleanToString(appFrm.apnEvent.isPap()),
                        appFrm.apnEvent.getIp(), appFrm.apnEvent.getDnsPreferred(),
                        appFrm.apnEvent.getDnsStandby(),
                        appFrm.apnEvent.getWinsPreferred(),
                        appFrm.apnEvent.getWinsStandby(), 
            			appFrm.apnEvent.getImsi(),
            			appFrm.apnEvent.getDialupRequest()
                };
                // The network name both locates the profile node and is the first value written
                // back to it.
                String selectBoxStr = appFrm.apnEvent.getNetworkName();
                String cfgRequest = CustomizeInit.getCustomizeBean().getProfile_request_con();
                // This check reads the same setting that updateAPNNode reads, so the array's
                // length agrees with the property-name list chosen there.
                if (!dailupReqClose.equals(cfgRequest))
                {
                    updateAPNNode(selectBoxStr,advanceApn_req);
                }
                else
                {
                    updateAPNNode(selectBoxStr,advanceApn);
                }
            }
            else
            {
                // Unticked Save writes empty strings into the user name and password slots, so the
                // stored profile loses its credentials.
                String[] advanceApn =
                { appFrm.apnEvent.getNetworkName(), appFrm.apnEvent.getProfType(),
                        APNEvent.booleanToString(appFrm.apnEvent.isReadOnly()),
                        appFrm.apnEvent.getDevice(), "",
                        "",
                        appFrm.apnEvent.getPhoneNumber(),
                        APNEvent.booleanToString(appFrm.apnEvent.isApnFlag()),
                        appFrm.apnEvent.getApn(),
                        APNEvent.booleanToString(appFrm.apnEvent.isChap()),
                        APNEvent.booleanToString(appFrm.apnEvent.isPap()),
                        appFrm.apnEvent.getIp(), appFrm.apnEvent.getDnsPreferred(),
                        appFrm.apnEvent.getDnsStandby(),
                        appFrm.apnEvent.getWinsPreferred(),
                        appFrm.apnEvent.getWinsStandby(), 
            			appFrm.apnEvent.getImsi()
                };
                String[] advanceApn_req =
                { appFrm.apnEvent.getNetworkName(), appFrm.apnEvent.getProfType(),
                        APNEvent.booleanToString(appFrm.apnEvent.isReadOnly()),
                        appFrm.apnEvent.getDevice(), "",
                        "",
                        appFrm.apnEvent.getPhoneNumber(),
                        APNEvent.booleanToString(appFrm.apnEvent.isApnFlag()),
                        appFrm.apnEvent.getApn(),
                        APNEvent.booleanToString(appFrm.apnEvent.isChap()),
                        APNEvent.booleanToString(appFrm.apnEvent.isPap()),
                        appFrm.apnEvent.getIp(), appFrm.apnEvent.getDnsPreferred(),
                        appFrm.apnEvent.getDnsStandby(),
                        appFrm.apnEvent.getWinsPreferred(),
                        appFrm.apnEvent.getWinsStandby(), 
            			appFrm.apnEvent.getImsi(),
            			appFrm.apnEvent.getDialupRequest()
                };
                String selectBoxStr = appFrm.apnEvent.getNetworkName();
                // 更新配置文件
                String cfgRequest = CustomizeInit.getCustomizeBean().getProfile_request_con();
                if (!dailupReqClose.equals(cfgRequest))
                {
                    updateAPNNode(selectBoxStr,advanceApn_req);
                }
                else
                {
                    updateAPNNode(selectBoxStr,advanceApn);
                }
                // 清除上层界面的用户名密码
                appFrm.apnEvent.setUsername("");
                appFrm.apnEvent.setPassword("");
            }
            // Hidden rather than disposed, unlike the close path.
            this.setVisible(false);
        }
    }
    
    /**
     * update APN Node
     * @param path String
     * @param value String[]
     * @return boolean
     */
    public boolean updateAPNNode(String path,String[] value)
    {
        // The network name is spliced into this XPath, so for "Internet" it becomes
        // utpsdoc/ProfileGroup[@type="DialUp"]/Profile[@name="Internet"].
        String deleteNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";
        
        // APN配置文件
        XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(true);
            log.info("The path of delete file: " + configXmlPath + "userdata/UserProfile.xml");
            // The file is opened again on every call. Any exception here is logged and returns
            // false before anything is written.
            comm = new XMLTool(configXmlPath + "userdata/UserProfile.xml");
        }
        catch (Exception ex)
        {
            log.error("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }
        
        log.info("APN name : [" + path + "]");
        deleteNodePath = deleteNodePath + path + "\"]" ;
        log.info("deleteNodePath : " + deleteNodePath);
        boolean updateFlag = false;
        
        String cfgRequest = CustomizeInit.getCustomizeBean().getProfile_request_con();
        if (!dailupReqClose.equals(cfgRequest))
        {
            // APN_PROPERTIES_NAME_REQUEST goes with the 18-value array, and APN_PROPERTIES_NAME
            // with the 17-value one.
            updateFlag = comm.updateNodeMultiPropertiesValue(deleteNodePath,ConfigInterface.APN_PROPERTIES_NAME_REQUEST, value);
        }
        else
        {
            updateFlag = comm.updateNodeMultiPropertiesValue(deleteNodePath,ConfigInterface.APN_PROPERTIES_NAME, value);
        }
        comm = null;
        // The result comes straight from updateNodeMultiPropertiesValue; a failed file open has
        // already returned false.
        return updateFlag;
    }
}
