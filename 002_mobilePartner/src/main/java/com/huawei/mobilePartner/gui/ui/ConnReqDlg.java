/*
 * Shows a modal dialog that asks for the dial-up user name and password before connecting,
 * prefilled from the shared AppFrame instance. Closing the window marks the request as declined
 * through AppFrame.bRegResult and enables the connect button again. Pressing OK marks it accepted,
 * copies the entries into the frame and its current APNEvent, and hides the dialog. On OK the
 * profile's fields are also written back to UserProfile.prof through updateAPNNode, with blank
 * credentials there unless the save box is ticked.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.APNFunctionBean;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJCheckBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJPasswordField;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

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
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class ConnReqDlg extends JDialog implements ActionListener {

	private LogConfig log = Log.getLog(ConnReqDlg.class);
    
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
	private JLabel lblUsername;
	
	private JLabel lblPsw;
	
	private JTextField tfUsername;
	
	private JPasswordField pfPsw;
	
	/**
	 * Shared main frame whose userName, password, apnEvent and connButton this dialog reads and
	 * updates.
	 */
	public AppFrame appFrm = AppFrame.getInstance();
	
	private JCheckBox cbSave;
	
	private JButton btnOK;
	
	private JPanel contentPanel = null;
	
	/**
	 * Fixed dialog size, also used to centre the dialog over the main frame: a frame at x 100 with
	 * width 600 puts it at 100 + (600 - 280) / 2 = 260.
	 */
	private final int width = 280;
	
	private final int height = 170;
	
	private static String configXmlPath = XMLTool.getClassPath() + "/";
	
	private final String dailupReqClose = "0";

	

	public ConnReqDlg(AppFrame parentFrm) {
		super(parentFrm);
		this.lblUsername = new RTLJLabel();
		this.lblPsw = new RTLJLabel();
		
		this.cbSave = new RTLJCheckBox();
		this.btnOK = new JButton();
		this.tfUsername = new RTLJTextField();
		this.pfPsw = new RTLJPasswordField();

		// Closing through the window frame counts as a cancel, and the connect button is enabled
		// again so the user can retry.
		this.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent arg0) {
				AppFrame.bRegResult = false;
				appFrm.connButton.setEnabled(true);
				dispose();
			}

		});
		initPane();
	}

	private void initPane() {
		// Being modal, the code that shows this dialog waits until OK hides it or the window is
		// closed.
		setModal(true);
		// There is no layout manager, so every component needs the explicit bounds set below or it
		// will not be placed.
		setLayout(null);
		setSize(new Dimension(width, height));

		setResizable(false);
		setTitle(lb.getDialup_conn_userinfo());
		// set frame location in the middle of main frame
		this.setLocation(appFrm.getX() + (appFrm.getWidth() - width) / 2, appFrm
				.getY()
				+ (appFrm.getHeight() - height) / 2);

		contentPanel = (JPanel) this.getContentPane();
		contentPanel.setBackground(ChangeColor.getColor(cb
				.getAppFrame_createConnManagePanel_2()));

		lblUsername.setText(lb
				.getTools_5_ProfileManagement_DialUP_Authentication_UserName());
		lblPsw
				.setText(lb
						.getTools_5_ProfileManagement_DialUP_Authentication_Password());
		cbSave.setText(lb.getDialup_conn_save_userinfo());

		lblUsername.setHorizontalAlignment(SwingConstants.LEFT);
		lblUsername.setFont(Tools.setFont());

		lblPsw.setHorizontalAlignment(SwingConstants.LEFT);
		lblPsw.setFont(Tools.setFont());

		cbSave.setHorizontalAlignment(SwingConstants.LEFT);
		cbSave.setFont(Tools.setFont());
		cbSave.setOpaque(false);

		pfPsw.setEchoChar('*');
		// Boolean.parseBoolean gives true only for "true" in any letter case, so a null or any
		// other remember value leaves the box unticked.
		cbSave.setSelected(Boolean.parseBoolean(appFrm.apnEvent.getRemember()));

		btnOK.setText(lb.getTools_3_OK());

		if (lb != null) {

		// Left-to-right layouts put the labels at x 15 and the fields at x 135. Otherwise the
		// columns swap so the labels sit on the right, and the OK button moves from the right edge
		// to the left.
		if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
		lblUsername.setBounds(new Rectangle(15, 13, 123, 25));
		lblPsw.setBounds(new Rectangle(15, 41, 123, 25));
		tfUsername.setBounds(new Rectangle(135, 13, 127, 25));
		pfPsw.setBounds(new Rectangle(135, 43, 127, 25));
		cbSave.setBounds(new Rectangle(15, 73, 250, 25));
		btnOK.setBounds(new Rectangle(175, 104, 93, 25));
		} else {
		lblUsername.setBounds(new Rectangle(180, 13, 120, 25));
		lblPsw.setBounds(new Rectangle(180, 43, 120, 25));
		tfUsername.setBounds(new Rectangle(15, 13, 123, 25));
		pfPsw.setBounds(new Rectangle(15, 41, 123, 25));
		cbSave.setBounds(new Rectangle(60, 73, 250, 25));
		btnOK.setBounds(new Rectangle(15, 104, 93, 25));
		}

		}
		// Prefills from the frame's last entered credentials, which OK overwrites.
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

	public void actionPerformed(ActionEvent e) {
		String strStyle = "";
		
		APNFunctionBean.getInstance();
		if (APNFunctionBean.isBEncrypt()) {
			strStyle = "0x10000001";
		} else {
			strStyle = "0x00000001";
		}
		

		if (e.getSource() == btnOK) {
			AppFrame.bRegResult = true;
			// The user name is trimmed but the password is kept exactly as typed; the char array
			// from getPassword is turned into a String here.
			appFrm.userName = tfUsername.getText().trim();
			appFrm.password = String.copyValueOf(pfPsw.getPassword());
			
			appFrm.apnEvent.setUsername(appFrm.userName);
			appFrm.apnEvent.setPassword(appFrm.password);
			// The password is stored as typed, so a profile with no style gets the plain marker.
			if ("".equals(appFrm.apnEvent.getStyle()))
			{
				appFrm.apnEvent.setStyle("0x00000001");
			}
			
			// Both branches build the same 20 values, passed alongside
			// ConfigInterface.APN_PROPERTIES_NAME_REQUEST in updateAPNNode, so their order must
			// stay in step with that name list. Only the user name and password slots differ.
			if (cbSave.isSelected()) {
				appFrm.apnEvent.setRemember("true");
				String[] advanceApn_req = {
						appFrm.apnEvent.getNetworkName(),
						appFrm.apnEvent.getProfType(),
						APNEvent.booleanToString(appFrm.apnEvent.isReadOnly()),
						appFrm.apnEvent.getDevice(),
						appFrm.apnEvent.getUsername(),
						appFrm.apnEvent.getPassword(),
						appFrm.apnEvent.getPhoneNumber(),
						APNEvent.booleanToString(appFrm.apnEvent.isApnFlag()),
						appFrm.apnEvent.getApn(),
						APNEvent.booleanToString(appFrm.apnEvent.isChap()),
						APNEvent.booleanToString(appFrm.apnEvent.isPap()),
						appFrm.apnEvent.getIp(),
						appFrm.apnEvent.getDnsPreferred(),
						appFrm.apnEvent.getDnsStandby(),
						appFrm.apnEvent.getWinsPreferred(),
						appFrm.apnEvent.getWinsStandby(),
						appFrm.apnEvent.getImsi(),
						appFrm.apnEvent.getPopusername(),
						appFrm.apnEvent.getRemember(), appFrm.apnEvent.getStyle() };
				String selectBoxStr = appFrm.apnEvent.getNetworkName();
				updateAPNNode(selectBoxStr, advanceApn_req);
			} else {
				// When not saving, the file gets an empty user name and password. The in-memory
				// profile is cleared only after the write, while appFrm.userName and
				// appFrm.password keep the values just entered.
				appFrm.apnEvent.setRemember("false");
				String[] advanceApn_req = {
						appFrm.apnEvent.getNetworkName(),
						appFrm.apnEvent.getProfType(),
						APNEvent.booleanToString(appFrm.apnEvent.isReadOnly()),
						appFrm.apnEvent.getDevice(),
						"",
						"",
						appFrm.apnEvent.getPhoneNumber(),
						APNEvent.booleanToString(appFrm.apnEvent.isApnFlag()),
						appFrm.apnEvent.getApn(),
						APNEvent.booleanToString(appFrm.apnEvent.isChap()),
						APNEvent.booleanToString(appFrm.apnEvent.isPap()),
						appFrm.apnEvent.getIp(),
						appFrm.apnEvent.getDnsPreferred(),
						appFrm.apnEvent.getDnsStandby(),
						appFrm.apnEvent.getWinsPreferred(),
						appFrm.apnEvent.getWinsStandby(),
						appFrm.apnEvent.getImsi(),
						appFrm.apnEvent.getPopusername(),
						appFrm.apnEvent.getRemember(), appFrm.apnEvent.getStyle() };
				String selectBoxStr = appFrm.apnEvent.getNetworkName();
				updateAPNNode(selectBoxStr, advanceApn_req);
				appFrm.apnEvent.setUsername("");
				appFrm.apnEvent.setPassword("");
			}
		
		// Hiding rather than disposing ends the modal wait and leaves the dialog object for its
		// caller.
		setVisible(false);
		}
	}

	

	

	/**
	 * Rewrites the attributes of the dial-up profile whose name equals path, in
	 * userdata/UserProfile.prof under ParameterConfigServer.userdata_dir. It returns false if the
	 * file cannot be opened, and otherwise whatever updateNodeMultiPropertiesValue reports.
	 */
	public boolean updateAPNNode(String path, String[] value) {

		String deleteNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";

		XMLTool comm = null;
		try {
			XMLTool.setImportExport(true);
			log
					.info("The path of delete file: "
							+ ParameterConfigServer.userdata_dir
							+ "userdata/UserProfile.prof");
			comm = new XMLTool(ParameterConfigServer.userdata_dir
					+ "userdata/UserProfile.prof");
		} catch (Exception ex) {
			log.error("read UserProfile.xml fail : [" + ex.toString() + "]");
			return false;
		}

		log.info("APN name : [" + path + "]");
		// Example: the path MyNet gives
		// utpsdoc/ProfileGroup[@type="DialUp"]/Profile[@name="MyNet"].
		deleteNodePath = deleteNodePath + path + "\"]";
		log.info("deleteNodePath : " + deleteNodePath);
		boolean updateFlag = false;
		updateFlag = comm.updateNodeMultiPropertiesValue(deleteNodePath,
				ConfigInterface.APN_PROPERTIES_NAME_REQUEST, value);
		comm = null;
		return updateFlag;

	}

}
