/*
 * Builds a modal Swing dialog that shows device, SIM/USIM, network status and network settings
 * diagnostics in tabs, and can save them as a UTF-8 text report. Values are read from the shared
 * static map AppFrame.diagnosisInfoManageMap. Background threads, started while the dialog is
 * built and again on a tab change or Refresh, replace that map with maps returned by
 * DiagnosisService. Which tabs exist comes from the tab list. Which rows appear comes from one
 * flat item list, walked by the shared index j and split into sections by DeviceDiaCount,
 * SimDiaCount and NetDiaCount. The panel builders and the report builders must run in section
 * order, each continuing where the previous one left j; saveDiagn resets j and rebuilds the
 * parallel label and value lists that writeTXT prints.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DiagnosisService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTabbedPane;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * Every child is placed with absolute bounds. The fields below are public, so code outside this
 * class can read or replace them.
 */
public class NewDiagnosticsDialog extends JDialog
{

	private static final long serialVersionUID = 1L;
	/**
	 * okActionPerformed starts a refresh only while this is true; it starts as true and nothing in
	 * this class changes it.
	 */
	public boolean flag = true;

	public JPanel jContentPane = null;

	public JTabbedPane jTabbedPane = null;

	public JButton okButton = null;

	public JButton cancelButton = null;

	public JButton saveButton = null;

	/**
	 * jPanel holds the Device tab, jPanel1 the SIM/USIM tab, jPanel2 the Network status tab and
	 * jPanel3 the Network settings tab; each is built once by its getter.
	 */
	public JPanel jPanel = null;

	public JPanel jPanel1 = null;

	public JPanel jPanel2 = null;

	public JPanel jPanel3 = null;

	public JLabel deviceNameLable = null;

	/**
	 * The value labels are static, so every instance of this dialog shares the same component
	 * objects. Building a second dialog rewrites their text and, because a Swing component has
	 * only one parent, moves them into the new panels.
	 */
	public static final JLabel deviceName = new RTLJLabel();

	public static final JLabel messagesInDevice = new RTLJLabel();

	public static final JLabel contacInDevice = new RTLJLabel();

	public static final JLabel voltageLabel = new RTLJLabel();

	public static final JLabel prlvErsion = new RTLJLabel();

	public static final JLabel esnLabel = new RTLJLabel();

	public static final JLabel pesnValue = new RTLJLabel();

	public static final JLabel mediValue = new RTLJLabel();

	public static JLabel carriersLabel = new RTLJLabel();

	/**
	 * The caption labels are instance fields that stay null until the matching panel getter
	 * creates them, so they are usable only after that getter has run.
	 */
	public JLabel portLable = null;

	public static final JLabel port = new RTLJLabel();

	public JLabel serialNumberLabel = null;

	public static final JLabel serialNunber = new RTLJLabel();

	public JLabel imeiNumberLabel = null;

	public static final JLabel imeiNumber = new RTLJLabel();

	public JLabel hardwareVersionLabel = null;

	public static final JLabel hardwareVersion = new RTLJLabel();

	public JLabel firmwareVersionLabel = null;

	public static final JLabel firmwareVersion = new RTLJLabel();

	public JLabel apnLable = null;

	public static final JLabel apn = new RTLJLabel();

	public JLabel networkselectionmodeLable = null;

	public static final JLabel networkselectionmode = new RTLJLabel();

	public JLabel imsiNumberLable = null;

	public static final JLabel imsiNumber = new RTLJLabel();

	public JLabel ownnumberLable = null;

	public static final JLabel ownNumber = new RTLJLabel();

	public JLabel messagesInSIMLable = null;

	public static final JLabel messagesInSIM = new RTLJLabel();

	public JLabel contactsInSIMLable = null;

	public static final JLabel contactsInSIM = new RTLJLabel();

	public JLabel pinCodeStatusLable = null;

	public static final JLabel pinCodeStatus = new RTLJLabel();

	public JLabel iccidLable = null;

	public static final JLabel iccid = new RTLJLabel();

	public JLabel smscLabel = null;

	public static final JLabel smsc = new RTLJLabel();

	public JLabel networkNameLable = null;

	public static final JLabel networkName = new RTLJLabel();

	public JLabel networkTypeLable = null;

	public static final JLabel networkType = new RTLJLabel();

	public JLabel signalStrengthLable = null;

	public static final JLabel signalStrength = new RTLJLabel();

	public JLabel rssiLable = null;

	public static final JLabel rssi = new RTLJLabel();

	public JLabel rscpLable = null;

	public static final JLabel rscp = new RTLJLabel();

	public JLabel ecioLable = null;

	public static final JLabel ecio = new RTLJLabel();

	public JLabel cellIDLable = null;

	public static final JLabel cellID = new RTLJLabel();

	public JLabel lacCodeLable = null;

	public static final JLabel lacCode = new RTLJLabel();

	public JLabel csNetworkRegistrationLable = null;

	public static final JLabel csNetworkRegistration = new RTLJLabel();

	public JLabel psNetworkRegistrationLable = null;

	public static final JLabel psNetworkRegistration = new RTLJLabel();

	public JLabel psNetworkAttachmentLable = null;

	public static final JLabel psNetworkAttachment = new RTLJLabel();

	public JLabel ipAddressLable = null;

	public static final JLabel ipAddress = new RTLJLabel();

	public JLabel dnsServerLable = null;

	public static final JLabel dnsServer = new RTLJLabel();

	public static final JLabel rxqual = new RTLJLabel();

	public JLabel rxqualLable = null;

	public static final JLabel ecno = new RTLJLabel();

	public JLabel ecnoLable = null;

	/**
	 * Supplies the background colour used for the dialog, content pane, tab pane and every panel.
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Each entry is a Map with string values under "name" and "show". A tab or report section is
	 * produced only when "show" equals "true" exactly, and entries are handled in list order.
	 */
	List diagnosticsTabValueList = Tools.getDiagnosticsTabValueList();

	/**
	 * Each entry is a Map with "name" and "show" and is read by index through isShow. The index
	 * ranges form sections. Without CDMA, Device covers 0 to 5, SIM 6 to 12, Network status 13 to
	 * 27 and Network settings 28 to the end. With CDMA the ranges are 0 to 12, 13 to 18, 19 to 34
	 * and 35 to the end.
	 */
	List diagnosticsValueList = Tools.getDiagnosticsValueList();

	/**
	 * Index i of this label list pairs with index i of currendDiagnosticsValueList. Every add in
	 * this class is made in pairs, which keeps the sizes equal as writeTXT requires.
	 */
	List currendDiagnosticsTabValueList = new ArrayList();

	List currendDiagnosticsValueList = new ArrayList();

	/**
	 * Cursor into diagnosticsValueList that is shared by all section scans. Each scan starts at
	 * the current value and leaves it at its own end bound, so the next scan continues from there.
	 */
	int j = 0;

	/**
	 * This field and the strings below are read once from AppFrame.diagnosisInfoManageMap when the
	 * object is created, before the constructor body runs. Later replacements of the map by the
	 * refresh threads do not change them.
	 */
	String imei = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMEI"));

	String imsi = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI"));

	String firmware = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("firmwareVer"));

	String hardware = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("hardwareVer"));

	String model = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("DEVTYPE"));// 设备型号

	String sn = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("SN"));

	String msisdn = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("msisdn"));

	String rrssi = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("rssi"));

	String portIDStr = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("port"));

	String networkSelectMode = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("network selection mode"));

	String networkname = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("networkName"));

	String networktype = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("networkType"));

	String singal = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("singal"));

	String strrxqual = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("rxqual"));

	String strrscp = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("rscp"));

	String strecio = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("ecio"));

	String strecno = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("ecno"));

	String cellId = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("cellId"));

	String strLacCode = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("lacCode"));

	String cs = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("cs"));

	String pSNetworkRegistration = Tools.checkNull(AppFrame.diagnosisInfoManageMap
			.get("pSNetworkRegistration"));

	String strPsNetworkAttachment = Tools.checkNull(AppFrame.diagnosisInfoManageMap
			.get("psNetworkAttachment"));

	String ip = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("ip"));

	String dns = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("dns"));

	/**
	 * Taken from Tools.getAPN at construction, not from the diagnosis map; the Network settings
	 * panel and report decide between it and the unknown text.
	 */
	String strApn = Tools.checkNull(Tools.getAPN());

	String strIccid = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("iccid"));

	String strPinCode = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("pinCode"));

	String strSmsc = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("smsc"));

	String strIsmi = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("smsc"));

	/**
	 * Source of every caption, button text and tab title, and of the unknown placeholder used for
	 * missing values.
	 */
	LanguageBean lb = CustomizeInit.getCustomizeInit().getLanguageBean();

	/**
	 * This count and the two below are exclusive end indices into diagnosticsValueList for the
	 * Device, SIM and Network status scans. The builders raise them for CDMA products, for example
	 * Device from 6 to 13.
	 */
	int DeviceDiaCount = 6;

	int SimDiaCount = 13;

	int NetDiaCount = 28;

	/**
	 * Its getProductNetType result, compared case-insensitively with "CDMA" or "WCDMA", selects
	 * tabs, item ranges and several row values.
	 */
	DeviceService DeSer = DeviceService.getInstance();

	/**
	 * Creates the diagnosis dialog for the given owner frame and refreshes
	 * the diagnosis information in the background.
	 * 
	 * @param owner
	 */
	public NewDiagnosticsDialog(Frame owner)
	{
		// Parents the dialog to the given frame before any other setup.
		super(owner);

		// In the non-CDMA branch the four DiagnosisService calls fill one new map, which then
		// replaces the shared reference AppFrame.diagnosisInfoManageMap. The thread runs
		// concurrently with the panel construction below.
		Thread thread = new Thread(new Runnable()
		{
			public void run()
			{
				// For CDMA products the thread only asks NetCommService to refresh and does not
				// assign the shared map itself.
				if ("CDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType()))
				{
					NetCommService.getInstance().checkRefreshSimAndDeviceInfo();
				}
				else
				{
				// The empty map is passed into each call and replaced by the call's return value.
				// Each return must be a HashMap, or the cast throws ClassCastException on this
				// thread.
				HashMap map = new HashMap();
				map = (HashMap) DiagnosisService.getInstance().diagnosisPutMapDevice(
						map, lb.getUnknown());
				map = (HashMap) DiagnosisService.getInstance().diagnosisPutMapSim(
						map, lb.getUnknown());
				map = (HashMap) DiagnosisService.getInstance().diagnosisPutMapNetSettings(
						map, lb.getUnknown());
				map = (HashMap) DiagnosisService.getInstance().diagnosisPutMapNetStatus(
						map, lb.getUnknown());
				// The shared reference changes in a single assignment, so readers see the previous
				// map until the four sections are all collected.
				AppFrame.diagnosisInfoManageMap = map;
				}
			}
		});
		// The thread starts before the panels are built, but the snapshot strings were read
		// earlier, so the values from this refresh do not reach the labels shown now.
		thread.start();

		setTitle(lb.getDiagnosis_Promt());
		this.setResizable(false);
		// 519 by 537 leaves room for the 511 by 455 tab pane at y 1 and the button row at y 469,
		// which is 25 high.
		this.setSize(519, 537);
		// Making the dialog modal before setVisible is what causes the blocking behaviour
		// described below.
		this.setModal(true);
		this.setContentPane(getJContentPane());
		// 显示窗口到屏幕中央
		Tools.showWindowCenter(this);
		this.setTitle(lb.getDiagnosis_Promt());
		this.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
		// On a modal dialog, setVisible(true) blocks the caller until the dialog is hidden or
		// disposed, so this constructor returns only after the user closes the dialog.
		this.setVisible(true);// 显示对话框
	}

	/**
	 * Same setup as the owner constructor but without an owner and without the refresh thread, so
	 * it shows whatever the shared map held when the fields were read.
	 */
	public NewDiagnosticsDialog()
	{
		setTitle(lb.getDiagnosis_Promt());
		this.setResizable(false);
		this.setSize(519, 537);
		this.setModal(true);
		this.setContentPane(getJContentPane());
		// 显示窗口到屏幕中央
		Tools.showWindowCenter(this);
		this.setTitle(lb.getDiagnosis_Promt());
		this.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
		this.setVisible(true);// 显示对话框

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		// The pane is built once; later calls return the same instance.
		if (jContentPane == null)
		{
			jContentPane = new RTLJPanel();
			jContentPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
			// With a null layout each child must set its own bounds, as the tab pane and the three
			// button getters do.
			jContentPane.setLayout(null);
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(getOkButton(), null);
			jContentPane.add(getCancelButton(), null);
			jContentPane.add(getSaveButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jTabbedPane
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private JTabbedPane getJTabbedPane()
	{
		if (jTabbedPane == null)
		{
			jTabbedPane = new RTLJTabbedPane();
			jTabbedPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
			// On Mac OS X the tab pane is shifted 4 pixels to the right; on other systems it
			// starts at x 0.
			if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
			{
				jTabbedPane.setBounds(new Rectangle(4, 1, 511, 455));
			}
			else
			{
				jTabbedPane.setBounds(new Rectangle(0, 1, 511, 455));
			}

			Map tabMap = new HashMap();
			for (int i = 0; i < diagnosticsTabValueList.size(); i++)
			{
				tabMap = (Map) diagnosticsTabValueList.get(i);
				// Every entry must carry both "name" and "show", or these equals calls throw
				// NullPointerException.
				if (tabMap.get("name").equals("Device") && tabMap.get("show").equals("true"))
				{
					// Tabs appear in the order of the tab list. Each panel getter advances j, so
					// the list must place Device before SIM/USIM, then Network status, then
					// Network settings for each panel to scan its own item range.
					jTabbedPane.addTab(lb.getOperation_3_Device(), null, getJPanel(), null);
				}
			if 	(tabMap.get("name").equals("SIM/USIM") && tabMap.get("show").equals("true")){
				// Non-CDMA products always get the SIM tab; CDMA products get it only when
				// PublicConfig.simNeedPIN is set. When it is skipped, getJPanel2 begins scanning
				// where the Device scan stopped, so a CDMA product without PIN scans items 13 to
				// 34 for network rows.
				if(("CDMA".equalsIgnoreCase(DeSer.getProductNetType())&&PublicConfig.simNeedPIN)||(!("CDMA".equalsIgnoreCase(DeSer.getProductNetType())))){
				jTabbedPane.addTab(lb.getOperation_3_Sim(), null, getJPanel1(), null);	
				}
			}
				if (tabMap.get("name").equals("Network status") && tabMap.get("show").equals("true"))
				{
					jTabbedPane.addTab(lb.getDiagnostics_NetworkStatus(), null, getJPanel2(), null);
				}
				if (tabMap.get("name").equals("Network settings") && tabMap.get("show").equals("true"))
				{
					jTabbedPane.addTab(lb.getDiagnostics_NetworkSettings(), null, getJPanel3(), null);
				}
			}
			// On every selection change, the selected tab's title is matched against the same
			// localized captions used in addTab, and the refresh for that section is started.
			jTabbedPane.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					int i = jTabbedPane.getSelectedIndex();
					if (lb.getOperation_3_Device().equals(jTabbedPane.getTitleAt(i)))
					{
						Thread thread = new Thread(new Runnable()
						{
							public void run()
							{
								String receiveContext = lb.getUnknown();
								// The whole shared map is replaced by the result for a fresh empty
								// HashMap, so afterwards it holds only what that one section call
								// returns. This thread does not touch any label, so the new values
								// show up in a later save or in a later dialog.
								AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance()
										.diagnosisPutMapDevice(new HashMap(), receiveContext);
							}
						});
						thread.start();
					}
					else if (lb.getOperation_3_Sim().equals(jTabbedPane.getTitleAt(i)))
					{
						Thread thread = new Thread(new Runnable()
						{
							public void run()
							{
								String receiveContext = lb.getUnknown();
								AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance()
										.diagnosisPutMapSim(new HashMap(), receiveContext);
							}
						});
						thread.start();
					}
					else if (lb.getDiagnostics_NetworkStatus().equals(jTabbedPane.getTitleAt(i)))
					{
						Thread thread = new Thread(new Runnable()
						{
							public void run()
							{
								String receiveContext = lb.getUnknown();
								AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance()
										.diagnosisPutMapNetStatus(new HashMap(), receiveContext);
							}
						});
						thread.start();
					}
					else if (lb.getDiagnostics_NetworkSettings().equals(jTabbedPane.getTitleAt(i)))
					{
						Thread thread = new Thread(new Runnable()
						{
							public void run()
							{
								String receiveContext = lb.getUnknown();
								AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance()
										.diagnosisPutMapNetSettings(new HashMap(), receiveContext);
							}
						});
						thread.start();
					}
				}
			});
		}
		// This block sits outside the null check and runs on every call. It needs at least one
		// tab, since getTitleAt(0) throws IndexOutOfBoundsException on an empty pane. The change
		// listener was registered after the tabs were added, so selecting tab 0 during addTab
		// fired no refresh; this block starts one explicitly for the first section.
		if (lb.getOperation_3_Device().equals(jTabbedPane.getTitleAt(0)))
		{
			Thread thread = new Thread(new Runnable()
			{
				public void run()
				{
					String receiveContext = lb.getUnknown();
					// This thread, the constructor thread and the panel threads all assign the
					// same static field, so whichever finishes last decides which map remains.
					AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapDevice(
							new HashMap(), receiveContext);
				}
			});
			thread.start();
		}
		else if (lb.getOperation_3_Sim().equals(jTabbedPane.getTitleAt(0)))
		{
			Thread thread = new Thread(new Runnable()
			{
				public void run()
				{
					String receiveContext = lb.getUnknown();
					AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapSim(
							new HashMap(), receiveContext);
				}
			});
			thread.start();
		}
		else if (lb.getDiagnostics_NetworkStatus().equals(jTabbedPane.getTitleAt(0)))
		{
			Thread thread = new Thread(new Runnable()
			{
				public void run()
				{
					String receiveContext = lb.getUnknown();
					AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapNetStatus(
							new HashMap(), receiveContext);
				}
			});
			thread.start();
		}
		else if (lb.getDiagnostics_NetworkSettings().equals(jTabbedPane.getTitleAt(0)))
		{
			Thread thread = new Thread(new Runnable()
			{
				public void run()
				{
					String receiveContext = lb.getUnknown();
					AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance()
							.diagnosisPutMapNetSettings(new HashMap(), receiveContext);
				}
			});
			thread.start();
		}

		return jTabbedPane;

	}

	/**
	 * This method initializes okButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getOkButton()
	{

		if (okButton == null)
		{
			okButton = new JButton();
			if (lb != null)
			{
				// Both branches use the same bounds, so the Refresh button sits at x 190 in either
				// layout, between the other two buttons.
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
				{
					okButton.setBounds(new Rectangle(190, 469, 130, 25));
				}
				else
				{
					okButton.setBounds(new Rectangle(190, 469, 130, 25));
				}
			}

			okButton.setText(lb.getTools_5_Network_RegistrationMode_Refresh());
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Runs a refresh of the selected tab's section in the background.
					okActionPerformed();
				}
			});
			GetButtonBackground.setButtonBackground(okButton);
		}
		return okButton;
	}

	/**
	 * This method initializes cancelButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCancelButton()
	{
		if (cancelButton == null)
		{
			cancelButton = new JButton();
			if (lb != null)
			{
				// Cancel sits on the right at x 370 in left-to-right layouts and on the left at x
				// 10 otherwise. The Save button mirrors this, so the two buttons swap sides.
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
				{
					cancelButton.setBounds(new Rectangle(370, 469, 130, 25));
				}
				else
				{
					cancelButton.setBounds(new Rectangle(10, 469, 130, 25));
				}
			}

			cancelButton.setText(lb.getTools_3_Cancel());
			GetButtonBackground.setButtonBackground(cancelButton);

		}
		// These listeners are added outside the null check, so each call to this getter attaches
		// another pair. Only getJContentPane calls it, once.
		cancelButton.addActionListener(new CloseActionListener(this));
		/* Enter on the cancel button closes the diagnosis dialog */
		cancelButton.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					// This disposes the dialog held in AppFrame.diagnosisDialog rather than this
					// instance, so it closes this dialog only when that field refers to it.
					AppFrame.diagnosisDialog.dispose();
				}
			}

		});
		return cancelButton;
	}

	/**
	 * This method initializes saveButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getSaveButton()
	{
		if (saveButton == null)
		{
			saveButton = new JButton();
			if (lb != null)
			{
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
				{
					saveButton.setBounds(new Rectangle(10, 469, 130, 25));
				}
				else
				{
					saveButton.setBounds(new Rectangle(370, 469, 130, 25));
				}
			}

			saveButton.setText(lb.getOperation_3_Save());
			GetButtonBackground.setButtonBackground(saveButton);
		}
		// Like the Cancel listeners, this is added on every call, so a second call would make one
		// click save twice.
		saveButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				saveActionPerformed();
			}
		});
		return saveButton;
	}

	/**
	 * Saves the diagnosis information to a text file chosen by the user.
	 */
	void saveActionPerformed()
	{
		// Rebuilds the report lists from the map as it is now, replacing the rows the panel
		// builders put there during construction.
		saveDiagn();
		FileFilter filter = new FileNameExtensionFilter("txt");
		// With the custom skin enabled, the platform look and feel is switched on so the chooser
		// created below uses it. Each failure is printed and the chooser opens with whatever look
		// and feel is active.
		if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
		{
			try
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
			catch (ClassNotFoundException e1)
			{
				e1.printStackTrace();
			}
			catch (InstantiationException e1)
			{
				e1.printStackTrace();
			}
			catch (IllegalAccessException e1)
			{
				e1.printStackTrace();
			}
			catch (UnsupportedLookAndFeelException e1)
			{
				e1.printStackTrace();
			}
		}

		CustomizeFileChooser fileChooser = new CustomizeFileChooser();
		fileChooser.addChoosableFileFilter(filter);

		String filePath = fileChooser.getCurrentDirectory().toString();

		String sep = System.getProperty("file.separator");

		// Preselects a file literally named "*.txt" in the chooser's current directory, so the
		// name field starts with that pattern.
		fileChooser.setSelectedFile(new File(filePath + sep + "*.txt"));

		int result = fileChooser.showSaveDialog(this);

		// The Synth look and feel and its style factory are restored right after showSaveDialog
		// returns and before the cancel check, so cancelling also restores the skin.
		if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))

		{
			try
			{
				UIManager.setLookAndFeel(new SynthLookAndFeel());
			}
			catch (UnsupportedLookAndFeelException e1)
			{
				e1.printStackTrace();
			}
			SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
		}

		// Any result other than approval, including cancel or an error, ends the save without
		// writing.
		if (result != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		File txtFile = fileChooser.getSelectedFile();
		// The suffix check is case-sensitive: "report" becomes "report.txt", and "report.TXT"
		// becomes "report.TXT.txt".
		if (!txtFile.toString().endsWith(".txt"))
		{
			txtFile = new File(txtFile + ".txt");
		}

		try
		{
			// Opening the stream creates the file or empties an existing one. If it cannot be
			// opened, the exception is printed and nothing is written. writeTXT closes this
			// stream.
			FileOutputStream os = new FileOutputStream(txtFile);
			writeTXT(currendDiagnosticsTabValueList, currendDiagnosticsValueList, os);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Writes one line per pair of entries, in the form label, space, value. A header row such as
	 * the Device title with an empty value becomes the title and a trailing space, and a separator
	 * pair of single spaces becomes a line of three spaces.
	 */
	public void writeTXT(List currentTabList, List currentList, FileOutputStream fos)
	{
		OutputStreamWriter osw = null;
		BufferedWriter out = null;
		/* 获取输出流 */
		try
		{
			// UTF-8 is a charset every Java platform must support, so this catch is not expected
			// to run.
			osw = new OutputStreamWriter(fos, "utf-8");
		}
		catch (UnsupportedEncodingException e1)
		{
			e1.printStackTrace();
		}
		/* 创建写人流 */
		out = new BufferedWriter(osw);

		String label = "";
		String value = "";
		/* 输入到文件中 */
		for (int i = 0; i < currentTabList.size(); i++)
		{
			label = currentTabList.get(i).toString();
			value = currentList.get(i).toString();
			StringBuffer sb = new StringBuffer();
			sb.append(label + " " + value);

			try
			{
				out.write(sb.toString());
				out.newLine();
			}
			catch (IOException e)
			{
				// A failed line is printed and skipped, and the loop continues with the next pair.
				e.printStackTrace();
			}
		}
		try
		{
			// Closing the BufferedWriter flushes it and closes the OutputStreamWriter and the
			// FileOutputStream beneath it, which is why the caller does not close the stream.
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes the diagnosis information in a background thread.
	 */
	void okActionPerformed()
	{
		// The outer thread only calls refreshDiagnosis, which starts its own thread and returns,
		// so each Refresh click runs two short-lived threads.
		Thread thread = new Thread(new Runnable()
		{
			public void run()
			{
				refreshDiagnosis();
			}
		});
		if (flag)
		{
			thread.start();
		}

	}

	/**
	 * @descption: refresh diagnosis function.
	 */
	public void refreshDiagnosis()
	{
		try
		{
			// If no tab is selected the index is -1, getTitleAt throws, and the empty catch below
			// turns the refresh into a no-op.
			int i = jTabbedPane.getSelectedIndex();
			// The branches repeat the per-section refreshes of the tab change listener, keyed on
			// the selected tab's title.
			if (lb.getOperation_3_Device().equals(jTabbedPane.getTitleAt(i)))
			{
				Thread thread = new Thread(new Runnable()
				{
					public void run()
					{
						String receiveContext = lb.getUnknown();
						AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance()
								.diagnosisPutMapDevice(new HashMap(), receiveContext);
					}
				});
				thread.start();
			}
			else if (lb.getOperation_3_Sim().equals(jTabbedPane.getTitleAt(i)))
			{
				Thread thread = new Thread(new Runnable()
				{
					public void run()
					{
						String receiveContext = lb.getUnknown();
						AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapSim(
								new HashMap(), receiveContext);
					}
				});
				thread.start();
			}
			else if (lb.getDiagnostics_NetworkStatus().equals(jTabbedPane.getTitleAt(i)))
			{
				Thread thread = new Thread(new Runnable()
				{
					public void run()
					{
						String receiveContext = lb.getUnknown();
						AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance()
								.diagnosisPutMapNetStatus(new HashMap(), receiveContext);
					}
				});
				thread.start();
			}
			else if (lb.getDiagnostics_NetworkSettings().equals(jTabbedPane.getTitleAt(i)))
			{
				Thread thread = new Thread(new Runnable()
				{
					public void run()
					{
						String receiveContext = lb.getUnknown();
						AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance()
								.diagnosisPutMapNetSettings(new HashMap(), receiveContext);
					}
				});
				thread.start();
			}
		}
		catch (Exception e1)
		{
		}

	}

	/**
	 * Returns true only when the item's "name" equals str exactly and its "show" parses as true.
	 * Boolean.valueOf ignores case, so "TRUE" counts, while null or "yes" do not. An index past
	 * the end throws IndexOutOfBoundsException, and a missing "name" throws NullPointerException.
	 */
	private boolean isShow(int itemValue, String str)
	{
		Map item = new HashMap();
		item = (Map) diagnosticsValueList.get(itemValue);
		boolean boo = ((String) item.get("name")).equals(str);
		boolean bo = Boolean.valueOf((String) item.get("show"));

		if (bo && boo)
		{
			return true;
		}
		return false;
	}

	public void saveDiagn()
	{
		// Logs the size of the current shared map at the "err" level before the report is rebuilt.
		Tools.logToControl("err", "-----------------++++++++++++++++++++++++++++++++++++++++++++++++++"
				+ AppFrame.diagnosisInfoManageMap.size());
		AppFrame.diagnosisInfoManageMap.size();
		currendDiagnosticsTabValueList.clear();
		currendDiagnosticsValueList.clear();

		// The reset is required: after the panels are built, j already sits at the end of the item
		// list, so without it every section scan would be empty and the file would hold only
		// headers.
		j = 0;

		lb.getUnknown();

		Map tabMap = null;

		// The same order rule applies as for the tabs: the sections must come in item-range order,
		// because each report builder continues from where the previous one left j.
		for (int i = 0; i < diagnosticsTabValueList.size(); i++)
		{
			tabMap = (Map) diagnosticsTabValueList.get(i);
			if (tabMap.get("name").equals("Device") && tabMap.get("show").equals("true"))
			{
				getDevice();
			}
			if (tabMap.get("name").equals("SIM/USIM") && tabMap.get("show").equals("true"))
			{
				// The report includes the SIM section for CDMA products with simNeedPIN or for
				// WCDMA products, which is narrower than the tab rule. For any other network type
				// the tab is shown but getSim is skipped, and getNetwork then starts scanning at
				// the Device end, item 6.
				if (("CDMA".equalsIgnoreCase(DeSer.getProductNetType()) && PublicConfig.simNeedPIN)
						|| ("WCDMA".equalsIgnoreCase(DeSer.getProductNetType())))
				{
					getSim();
				}
			}
			if (tabMap.get("name").equals("Network status") && tabMap.get("show").equals("true"))
			{
				getNetwork();
			}
			if (tabMap.get("name").equals("Network settings") && tabMap.get("show").equals("true"))
			{
				getNetSetting();
			}
		}
	}

	/**
	 * Collects the device entries for the saved report.
	 * 
	 */
	public void getDevice()
	{
		// The section title is written as its own row with an empty value.
		currendDiagnosticsTabValueList.add(lb.getOperation_3_Device());
		currendDiagnosticsValueList.add("");
		// The bound is reset on every call, then raised to 13 for CDMA, so the scan covers items 0
		// to 5 or 0 to 12 when it starts from zero.
		DeviceDiaCount = 6;
		if ("CDMA".equalsIgnoreCase(DeSer.getProductNetType()))
		{
			DeviceDiaCount = 13;
		}
		DeviceService.getInstance();
		// The else-if chain matches each item against at most one name. An item with an unlisted
		// name or a false "show" adds nothing but still advances j.
		while (j < DeviceDiaCount)
		{
			if (isShow(j, "Device name"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_DeviceName());
				// An empty string read from the map is replaced by the localized unknown text, so
				// the report never shows a blank value for this row.
				String DeviceValue = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("DEVTYPE"));
				if (DeviceValue.equals(""))
				{
					DeviceValue = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(DeviceValue);
			}
			else if (isShow(j, "IMSI number"))
			{
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Imsi());
				String IMSI = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI"));
				if (IMSI.equals(""))
				{
					IMSI = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(IMSI);
			}
			else if (isShow(j, "Application port"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_ApplicationPort());
				String port = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("port"));
				if (port.equals(""))
				{
					port = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(port);
			}
			else if (isShow(j, "Serial number"))
			{
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Serial());
				String SN = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("SN"));
				if (SN.equals(""))
				{
					SN = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(SN);
			}
			else if (isShow(j, "IMEI number"))
			{
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Imei());
				String IMEI = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMEI"));
				if (IMEI.equals(""))
				{
					IMEI = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(IMEI);
			}
			else if (isShow(j, "Hardware version"))
			{
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Edition());
				String hardwareVer = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("hardwareVer"));
				if (hardwareVer.equals(""))
				{
					hardwareVer = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(hardwareVer);
			}
			else if (isShow(j, "Firmware version"))
			{
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Version());
				String firmwareVer = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("firmwareVer"));
				if (firmwareVer.equals(""))
				{
					firmwareVer = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(firmwareVer);
			}
			else if (isShow(j, "Messages in device"))
			{
				currendDiagnosticsTabValueList.add(lb.getIDS_MAINFRM_NV_MESSAGE_CONTENT());
				// The count, voltage and PRL rows go through Tools.changeNullToUnknown instead of
				// the empty check used above.
				currendDiagnosticsValueList.add(Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
						.get("deviceSmsCount")));
			}
			else if (isShow(j, "Contacts in device"))
			{
				currendDiagnosticsTabValueList.add(lb.getIDS_MAINFRM_NV_CONTACT_CONTENT());
				currendDiagnosticsValueList.add(Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
						.get("deviceManCount")));
			}
			else if (isShow(j, "Voltage(Millivolt)"))
			{
				currendDiagnosticsTabValueList.add(lb.getIDS_MAINFRM_VOLTAGE());
				currendDiagnosticsValueList.add(Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
						.get("voltage")));
			}
			else if (isShow(j, "PRL version"))
			{
				currendDiagnosticsTabValueList.add(lb.getIDS_DIAGNOSE_PRL_VER());
				currendDiagnosticsValueList.add(Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
						.get("PRL")));
			}
			else if (isShow(j, "ESN") && PublicConfig.showMEDI == "0")
			{
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_ESN());
				currendDiagnosticsValueList.add(Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
						.get("ESN")));
			}
			else if (isShow(j, "PESN") && PublicConfig.showMEDI == "1")
			{
				currendDiagnosticsTabValueList.add(lb.getIDS_MAINFRM_PESN());
				currendDiagnosticsValueList.add(Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
						.get("ESN")));
			}

			j++;
		}

		// A separator pair of single spaces ends the section, which appears in the file as a line
		// of three spaces.
		currendDiagnosticsTabValueList.add(" ");

		currendDiagnosticsValueList.add(" ");
	}

	/**
	 * Collects the SIM/USIM entries for the saved report.
	 * 
	 */
	public void getSim()
	{
		currendDiagnosticsTabValueList.add(lb.getOperation_3_Sim());
		currendDiagnosticsValueList.add("");
		// The bound is 13, or 19 for CDMA, so starting from the Device end the scan covers items 6
		// to 12 or 13 to 18.
		SimDiaCount = 13;
		if ("CDMA".equalsIgnoreCase(DeSer.getProductNetType()))
		{
			SimDiaCount = 19;
		}
		while (j < SimDiaCount)
		{
			if (isShow(j, "IMSI number"))
			{
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Imsi());
				String IMSI = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI"));
				if (IMSI.equals(""))
				{
					IMSI = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(IMSI);
			}
			else if (isShow(j, "Own number(MSISDN)"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_OwnNumberMSISDN());
				String msisdn = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("msisdn"));
				if (msisdn.equals(""))
				{
					msisdn = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(msisdn);
			}
			else if (isShow(j, "Messages in SIM/USIM"))
			{
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Sms());
				String simInfoCount = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simInfoCount"));
				if (simInfoCount.equals(""))
				{
					simInfoCount = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(simInfoCount);
			}
			else if (isShow(j, "Contacts in SIM/USIM"))
			{
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Peoper());
				String simManCount = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simManCount"));
				if (simManCount.equals(""))
				{
					simManCount = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(simManCount);
			}
			else if (isShow(j, "SMSC(Message center number)"))
			{
				currendDiagnosticsTabValueList.add(lb.getSimCenter());
				String smsc = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("smsc"));
				if (smsc.equals(""))
				{
					smsc = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(smsc);
			}
			else if (isShow(j, "PIN code status"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_PINCodeStatus());
				String pinCode = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("pinCode"));
				if (pinCode.equals(""))
				{
					pinCode = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(pinCode);
			}
			else if (isShow(j, "ICCID"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_ICCID());
				String iccid = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("iccid"));
				if (iccid.equals(""))
				{
					iccid = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(iccid);
			}
			else if (isShow(j, "MEID") && PublicConfig.showMEDI == "1")
			{
				currendDiagnosticsTabValueList.add(lb.getIDS_DIAGNOSE_MEID());
				String MEDI = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("MEDI"));
				if (MEDI.equals(""))
				{
					MEDI = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(MEDI);
			}
			j++;
		}
		currendDiagnosticsTabValueList.add(" ");

		currendDiagnosticsValueList.add(" ");
	}

	/**
	 * Collects the network status entries for the saved report.
	 * 
	 */
	public void getNetwork()
	{
		currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkStatus());
		currendDiagnosticsValueList.add("");
		// This scan stores its bound in SimDiaCount: 28, or 35 for CDMA. getSim sets SimDiaCount
		// again before its own scan, so the next save is not affected.
		SimDiaCount = 28;
		if ("CDMA".equalsIgnoreCase(DeSer.getProductNetType()))
		{
			SimDiaCount = 35;
		}
		while (j < SimDiaCount)
		{
			if (isShow(j, "Network name"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkName());
				String networkName = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("networkName"));
				if (networkName.equals(""))
				{
					networkName = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(networkName);
			}
			else if (isShow(j, "Amount of Carriers"))
			{
				currendDiagnosticsTabValueList.add(lb.getIDS_NUM_CARRIERS_PROMPT());
				String carriers = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("carriers"));
				if (carriers.equals(""))
				{
					carriers = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(carriers);
			}
			else if (isShow(j, "Network type"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkType());
				String networkType = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("networkType"));
				if (networkType.equals(""))
				{
					networkType = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(networkType);
			}
			else if (isShow(j, "Signal strength"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_SignalStrength());
				String singal = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("singal"));
				if (singal.equals(""))
				{
					singal = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(singal);
			}
			else if (isShow(j, "RSSI"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_RSSI());
				String rssi = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("rssi"));
				if (rssi.equals(""))
				{
					rssi = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(rssi);
			}
			else if (isShow(j, "RXQUAL(BER)"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_RXQUALBER());
				String rxqual = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("rxqual"));
				if (rxqual.equals(""))
				{
					rxqual = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(rxqual);
			}
			else if (isShow(j, "RSCP"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_RSCP());
				String rscp = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("rscp"));
				if (rscp.equals(""))
				{
					rscp = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(rscp);
			}
			else if (isShow(j, "Ec/Io"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_EcIo());
				String ecio = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("ecio"));
				if (ecio.equals(""))
				{
					ecio = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(ecio);
			}
			else if (isShow(j, "Ec/No"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_EcNo());
				String ecno = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("ecno"));
				if (ecno.equals(""))
				{
					ecno = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(ecno);
			}
			else if (isShow(j, "Cell ID"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_CellID());
				String cellId = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("cellId"));
				if (cellId.equals(""))
				{
					cellId = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(cellId);
			}
			else if (isShow(j, "LAC Code"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_LACCode());
				String lacCode = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("lacCode"));
				if (lacCode.equals(""))
				{
					lacCode = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(lacCode);
			}
			else if (isShow(j, "CS network registration"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_CSNetworkRegistration());
				String cs = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("cs"));
				if (cs.equals(""))
				{
					cs = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(cs);
			}
			else if (isShow(j, "PS network registration"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_PSNetworkRegistration());
				String pSNetworkRegistration = Tools.checkNull(AppFrame.diagnosisInfoManageMap
						.get("pSNetworkRegistration"));
				if (pSNetworkRegistration.equals(""))
				{
					pSNetworkRegistration = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(pSNetworkRegistration);
			}
			else if (isShow(j, "PS network attachment"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_PSNetworkAttachment());
				String psNetworkAttachment = Tools.checkNull(AppFrame.diagnosisInfoManageMap
						.get("psNetworkAttachment"));
				if (psNetworkAttachment.equals(""))
				{
					psNetworkAttachment = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(psNetworkAttachment);
			}
			else if (isShow(j, "IP address"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_IPAddress());
				String ip = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("ip"));
				if (ip.equals(""))
				{
					ip = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(ip);
			}
			else if (isShow(j, "DNS server"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_DNSServer());
				String dns = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("dns"));
				if (dns.equals(""))
				{
					dns = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(dns);
			}
			j++;
		}
		currendDiagnosticsTabValueList.add(" ");

		currendDiagnosticsValueList.add(" ");
	}

	/**
	 * Collects the network settings entries for the saved report.
	 * 
	 */
	public void getNetSetting()
	{
		currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkSettings());
		currendDiagnosticsValueList.add("");
		// The settings section has no fixed count and scans to the end of the item list, so any
		// item past the Network status range is checked here.
		while (j < diagnosticsValueList.size())
		{
			if (isShow(j, "APN"))
			{
				String apnLabe = lb.getTools_5_ProfileManagement_DialUP_APN2();

				// In right-to-left layouts, a caption containing a colon loses its first character
				// and gains a trailing colon, so ":APN" becomes "APN:".
				if (!("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) && apnLabe.trim() != ""
						&& apnLabe.trim().indexOf(":") > -1)
				{
					apnLabe = apnLabe.substring(1) + ":";
				}

				currendDiagnosticsTabValueList.add(apnLabe);
				// The choice is made with the strApn snapshot, but the value written in the else
				// branch is read again from Tools.getAPN at save time.
				if ((strApn == null) || strApn.equals("") || ("CDMA".equalsIgnoreCase(DeSer.getProductNetType())))
				{
					currendDiagnosticsValueList.add(lb.getUnknown());
				}
				else
				{
					currendDiagnosticsValueList.add(Tools.checkNull(Tools.getAPN()));
				}
			}
			else if (isShow(j, "Network selection mode"))
			{
				currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkSelectionMode());
				String networkSelectionMode = Tools.checkNull(AppFrame.diagnosisInfoManageMap
						.get("network selection mode"));
				if (networkSelectionMode.equals(""))
				{
					networkSelectionMode = lb.getUnknown();
				}
				currendDiagnosticsValueList.add(networkSelectionMode);
			}
			j++;
		}
		// This section ends with an empty pair, which is written as a line holding a single space.
		currendDiagnosticsTabValueList.add("");

		currendDiagnosticsValueList.add("");

	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel()
	{
		if (jPanel == null)
		{
			// X1 is the caption column and X2 the value column. Right-to-left layouts swap them,
			// so captions start at x 240 and values at x 21.
			int X1 = 21;
			int Y = 10;
			int X2 = 240;
			if (lb != null)
			{
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
				{
					X1 = 21;
					X2 = 240;
				}
				else
				{
					X1 = 240;
					X2 = 21;
				}
			}

			// Rows are 204 wide and 24 high, and Y steps by 26, so rows have a 2-pixel gap: the
			// first three shown rows sit at y 10, 36 and 62.
			int weight = 204;
			int height = 24;

			// Each value is prefixed with three spaces. Firmware, hardware, IMEI and model are
			// shown as read, so an empty value leaves only the spaces.
			firmwareVersion.setText("   " + firmware);

			firmwareVersionLabel = new RTLJLabel();

			firmwareVersionLabel.setText(lb.getTools_3_EnterPin_Version());

			hardwareVersion.setText("   " + hardware);

			hardwareVersionLabel = new RTLJLabel();

			hardwareVersionLabel.setText(lb.getTools_3_EnterPin_Edition());

			imeiNumber.setText("   " + imei);

			imeiNumberLabel = new RTLJLabel();

			imeiNumberLabel.setText(lb.getTools_3_EnterPin_Imei());
			// Serial number and port, by contrast, show the unknown text when empty.
			if ("".equals(sn))
			{
				sn = lb.getUnknown();
			}
			serialNunber.setText("   " + sn);

			serialNumberLabel = new RTLJLabel();

			serialNumberLabel.setText(lb.getTools_3_EnterPin_Serial());

			if (portIDStr != null)
			{
				if ("".equals(portIDStr))
				{
					portIDStr = lb.getUnknown();
				}
			}

			port.setText("   " + portIDStr);

			portLable = new RTLJLabel();

			portLable.setText(lb.getDiagnostics_ApplicationPort());
			deviceName.setText("   " + model);

			deviceNameLable = new RTLJLabel();
			JLabel esnLabelLabel = new RTLJLabel();
			JLabel pesnValueLable = new RTLJLabel();

			JLabel messagesInDeviceLable = new RTLJLabel();
			JLabel contacInDeviceLabel = new RTLJLabel();
			JLabel voltageLabelLabel = new RTLJLabel();
			JLabel prlvErsionLabel = new RTLJLabel();
			// For CDMA a device refresh starts and the extra values are read right after start(),
			// so they may come from the map as it was before this refresh.
			if ("CDMA".equalsIgnoreCase(DeSer.getProductNetType()))
			{
				Thread thread = new Thread(new Runnable()
				{
					public void run()
					{
						AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance()
								.diagnosisPutMapDevice(new HashMap(), lb.getUnknown());
					}
				});
				thread.start();
				String msgInDev = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
						.get("deviceSmsCount"));
				String conInDev = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
						.get("deviceManCount"));
				String voltage = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("voltage"));
				String prl = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("PRL"));
				String esn = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("ESN"));
				// Raising the bound to 13 lets the Device scan include the CDMA-only rows below.
				DeviceDiaCount = 13;

				messagesInDevice.setText("   " + msgInDev);
				messagesInDeviceLable.setDisplayedMnemonic(0);
				messagesInDeviceLable.setText(lb.getIDS_MAINFRM_NV_MESSAGE_CONTENT());
				contacInDevice.setText("   " + conInDev);
				contacInDeviceLabel.setDisplayedMnemonic(0);
				contacInDeviceLabel.setText(lb.getIDS_MAINFRM_NV_CONTACT_CONTENT());
				voltageLabel.setText("   " + voltage);
				voltageLabelLabel.setDisplayedMnemonic(0);
				voltageLabelLabel.setText(lb.getIDS_MAINFRM_VOLTAGE());

				prlvErsion.setText("   " + prl);
				prlvErsionLabel.setDisplayedMnemonic(0);
				prlvErsionLabel.setText(lb.getIDS_DIAGNOSE_PRL_VER());
				if ("".equals(imsi))
				{
					imsi = lb.getUnknown();
				}
				imsiNumber.setText("   " + imsi);

				// The IMSI caption is created only in this CDMA branch; getJPanel1 creates another
				// one later and stores it in the same field.
				imsiNumberLable = new RTLJLabel();

				imsiNumberLable.setText(lb.getTools_3_EnterPin_Imsi());

				// showMEDI "1" fills the PESN pair and any other value fills the ESN pair; the row
				// loop then adds only the pair whose showMEDI test matches.
				if (PublicConfig.showMEDI == "1")
				{
					pesnValue.setText("   " + esn);
					pesnValueLable.setDisplayedMnemonic(0);
					pesnValueLable.setText(lb.getIDS_MAINFRM_PESN());
				}
				else
				{
					esnLabel.setText("   " + esn);
					esnLabelLabel.setDisplayedMnemonic(0);
					esnLabelLabel.setText(lb.getTools_3_EnterPin_ESN());
				}
			}
			deviceNameLable.setDisplayedMnemonic(0);
			deviceNameLable.setText(lb.getDiagnostics_DeviceName());
			jPanel = new RTLJPanel();
			jPanel.setLayout(null);
			jPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));

			// Panel-time report rows are added only for device name, port, serial number, IMEI and
			// the two versions. saveDiagn clears these lists before any save.
			currendDiagnosticsTabValueList.add(lb.getOperation_3_Device());
			currendDiagnosticsValueList.add("");
			// Starting from j 0, the loop leaves j at DeviceDiaCount, for example 6, which is
			// where getJPanel1 starts.
			while (j < DeviceDiaCount)
			{
				if (isShow(j, "Device name"))
				{
					deviceNameLable.setBounds(X1, Y, weight, height);
					deviceName.setBounds(X2, Y, weight, height);
					jPanel.add(deviceNameLable, null);
					jPanel.add(deviceName, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_DeviceName());
					currendDiagnosticsValueList.add(model);
				}
				else if (isShow(j, "Application port"))
				{
					portLable.setBounds(X1, Y, weight, height);
					port.setBounds(X2, Y, weight, height);
					jPanel.add(portLable, null);
					jPanel.add(port, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_ApplicationPort());
					currendDiagnosticsValueList.add(portIDStr);

				}
				else if (isShow(j, "Messages in device"))
				{
					messagesInDeviceLable.setBounds(X1, Y, weight, height);
					messagesInDevice.setBounds(X2, Y, weight, height);
					jPanel.add(messagesInDeviceLable, null);
					jPanel.add(messagesInDevice, null);
					Y = Y + 26;

				}
				else if (isShow(j, "Contacts in device"))
				{
					contacInDeviceLabel.setBounds(X1, Y, weight, height);
					contacInDevice.setBounds(X2, Y, weight, height);
					jPanel.add(contacInDeviceLabel, null);
					jPanel.add(contacInDevice, null);
					Y = Y + 26;

				}
				else if (isShow(j, "Voltage(Millivolt)"))
				{
					voltageLabelLabel.setBounds(X1, Y, weight, height);
					voltageLabel.setBounds(X2, Y, weight, height);
					jPanel.add(voltageLabelLabel, null);
					jPanel.add(voltageLabel, null);
					Y = Y + 26;

				}
				else if (isShow(j, "PRL version"))
				{
					prlvErsionLabel.setBounds(X1, Y, weight, height);
					prlvErsion.setBounds(X2, Y, weight, height);
					jPanel.add(prlvErsionLabel, null);
					jPanel.add(prlvErsion, null);
					Y = Y + 26;
				}
				else if (isShow(j, "ESN") && PublicConfig.showMEDI == "0")
				{
					esnLabelLabel.setBounds(X1, Y, weight, height);
					esnLabel.setBounds(X2, Y, weight, height);
					jPanel.add(esnLabelLabel, null);
					jPanel.add(esnLabel, null);
					Y = Y + 26;
				}
				else if (isShow(j, "PESN") && PublicConfig.showMEDI == "1")
				{
					pesnValueLable.setBounds(X1, Y, weight, height);
					pesnValue.setBounds(X2, Y, weight, height);
					jPanel.add(pesnValueLable, null);
					jPanel.add(pesnValue, null);
					Y = Y + 26;
				}
				else if (isShow(j, "Serial number"))
				{
					serialNumberLabel.setBounds(X1, Y, weight, height);
					serialNunber.setBounds(X2, Y, weight, height);
					jPanel.add(serialNumberLabel, null);
					jPanel.add(serialNunber, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Serial());
					currendDiagnosticsValueList.add(sn);

				}
				else if (isShow(j, "IMEI number"))
				{
					imeiNumberLabel.setBounds(X1, Y, weight, height);
					imeiNumber.setBounds(X2, Y, weight, height);
					jPanel.add(imeiNumberLabel, null);
					jPanel.add(imeiNumber, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Imei());
					currendDiagnosticsValueList.add(imei);
				}
				else if (isShow(j, "IMSI number"))
				{
					imsiNumberLable.setBounds(X1, Y, weight, height);
					imsiNumber.setBounds(X2, Y, weight, height);
					jPanel.add(imsiNumberLable, null);
					jPanel.add(imsiNumber, null);
					Y = Y + 26;
				}
				else if (isShow(j, "Hardware version"))
				{
					hardwareVersionLabel.setBounds(X1, Y, weight, height);
					hardwareVersion.setBounds(X2, Y, weight, height);
					jPanel.add(hardwareVersionLabel, null);
					jPanel.add(hardwareVersion, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Edition());
					currendDiagnosticsValueList.add(hardware);

				}
				else if (isShow(j, "Firmware version"))
				{
					firmwareVersionLabel.setBounds(X1, Y, weight, height);
					firmwareVersion.setBounds(X2, Y, weight, height);
					jPanel.add(firmwareVersionLabel, null);
					jPanel.add(firmwareVersion, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Version());
					currendDiagnosticsValueList.add(firmware);
				}
				j++;
			}
			currendDiagnosticsTabValueList.add("");

			currendDiagnosticsValueList.add("");
		}
		return jPanel;
	}

	/**
	 * This method initializes jPanel1(Sim)
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1()
	{
		if (jPanel1 == null)
		{
			// The SIM columns are 21 and 260, swapped for right-to-left. Rows are 224 by 23, start
			// at y 13 and step by 26.
			int X1 = 21;
			int X2 = 260;
			int Y = 13;
			if (lb != null)
			{
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
				{
					X1 = 21;
					X2 = 260;
				}
				else
				{
					X1 = 260;
					X2 = 21;
				}
			}
			int weight = 224;
			int height = 23;
			// ICCID, PIN status and SMSC show the unknown text when empty.
			if (strIccid != null)
			{
				if (strIccid.equals(""))
				{
					strIccid = lb.getUnknown();
				}
			}
			iccid.setText("   " + strIccid);

			iccidLable = new RTLJLabel();

			iccidLable.setText(lb.getDiagnostics_ICCID());
			if (strPinCode != null)
			{
				if (strPinCode.equals(""))
				{
					strPinCode = lb.getUnknown();
				}
			}
			pinCodeStatus.setText("   " + strPinCode);

			pinCodeStatusLable = new RTLJLabel();

			pinCodeStatusLable.setText(lb.getDiagnostics_PINCodeStatus());
			if (strSmsc != null)
			{
				if (strSmsc.equals(""))
				{
					strSmsc = lb.getUnknown();
				}
			}
			smsc.setText("   " + strSmsc);

			smscLabel = new RTLJLabel();

			smscLabel.setText(lb.getSimCenter());

			// A SIM refresh starts here, and the counts and MEID below are read immediately after,
			// so they may come from the map as it was before this refresh.
			Thread thread = new Thread(new Runnable()
			{
				public void run()
				{
					AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapSim(
							new HashMap(), lb.getUnknown());
				}
			});
			thread.start();
			JLabel mediValueLable = new RTLJLabel();
			String medi = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("MEDI"));
			String sms = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simInfoCount"));
			String con = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simManCount"));
			if ("".equals(con))
			{
				con = lb.getUnknown();
			}
			if ("".equals(sms))
			{
				sms = lb.getUnknown();
			}
			contactsInSIM.setText("   " + con);

			contactsInSIMLable = new RTLJLabel();

			contactsInSIMLable.setText(lb.getTools_3_EnterPin_Peoper());
			messagesInSIM.setText("   " + sms);

			messagesInSIMLable = new RTLJLabel();

			messagesInSIMLable.setText(lb.getTools_3_EnterPin_Sms());
			if ((msisdn != null) && msisdn.equals(""))
			{
				msisdn = lb.getUnknown();
			}
			ownNumber.setText("   " + msisdn);

			ownnumberLable = new RTLJLabel();

			ownnumberLable.setText(lb.getDiagnostics_OwnNumberMSISDN());

			// imsi holds the unknown text only if the CDMA branch of getJPanel ran first;
			// otherwise it is shown as read.
			imsiNumber.setText("   " + imsi);

			imsiNumberLable = new RTLJLabel();

			imsiNumberLable.setText(lb.getTools_3_EnterPin_Imsi());

			jPanel1 = new RTLJPanel();
			jPanel1.setLayout(null);
			jPanel1.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
			// For CDMA the SIM scan extends to item 18, and the MEID pair gets its text only when
			// showMEDI is "1".
			if ("CDMA".equalsIgnoreCase(DeSer.getProductNetType()))
			{
				SimDiaCount = 19;
				if (PublicConfig.showMEDI == "1")
				{
					mediValue.setText("   " + medi);
					mediValueLable.setDisplayedMnemonic(0);
					mediValueLable.setText(lb.getIDS_DIAGNOSE_MEID());
				}
			}
			// Without CDMA this covers items 6 to 12, continuing from the Device end.
			while (j < SimDiaCount)
			{
				if (isShow(j, "IMSI number"))
				{
					imsiNumberLable.setBounds(X1, Y, weight, height);
					imsiNumber.setBounds(X2, Y, weight, height);
					jPanel1.add(imsiNumberLable, null);
					jPanel1.add(imsiNumber, null);
					Y = Y + 26;

				}
				else if (isShow(j, "Own number(MSISDN)"))
				{
					ownnumberLable.setBounds(X1, Y, weight, height);
					ownNumber.setBounds(X2, Y, weight, height);
					jPanel1.add(ownnumberLable, null);
					jPanel1.add(ownNumber, null);
					Y = Y + 26;

				}
				else if (isShow(j, "MEID") && PublicConfig.showMEDI == "1")
				{
					mediValueLable.setBounds(X1, Y, weight, height);
					mediValue.setBounds(X2, Y, weight, height);
					jPanel1.add(mediValueLable, null);
					jPanel1.add(mediValue, null);
					Y = Y + 26;

				}
				else if (isShow(j, "Messages in SIM/USIM"))
				{
					messagesInSIMLable.setBounds(X1, Y, weight, height);
					messagesInSIM.setBounds(X2, Y, weight, height);
					jPanel1.add(messagesInSIMLable, null);
					jPanel1.add(messagesInSIM, null);
					Y = Y + 26;

				}
				else if (isShow(j, "Contacts in SIM/USIM"))
				{
					contactsInSIMLable.setBounds(X1, Y, weight, height);
					contactsInSIM.setBounds(X2, Y, weight, height);
					jPanel1.add(contactsInSIMLable, null);
					jPanel1.add(contactsInSIM, null);
					Y = Y + 26;

				}
				else if (isShow(j, "Contacts in SIM/USIM"))
				{
					contactsInSIMLable.setBounds(X1, Y, weight, height);
					contactsInSIM.setBounds(X2, Y, weight, height);
					jPanel1.add(contactsInSIMLable, null);
					jPanel1.add(contactsInSIM, null);
					Y = Y + 26;

				}
				else if (isShow(j, "SMSC(Message center number)"))
				{
					smscLabel.setBounds(X1, Y, weight, height);
					smsc.setBounds(X2, Y, weight, height);
					jPanel1.add(smscLabel, null);
					jPanel1.add(smsc, null);
					Y = Y + 26;

				}
				else if (isShow(j, "PIN code status"))
				{
					pinCodeStatusLable.setBounds(X1, Y, weight, height);
					pinCodeStatus.setBounds(X2, Y, weight, height);
					jPanel1.add(pinCodeStatusLable, null);
					jPanel1.add(pinCodeStatus, null);
					Y = Y + 26;

				}
				else if (isShow(j, "ICCID"))
				{
					iccidLable.setBounds(X1, Y, weight, height);
					iccid.setBounds(X2, Y, weight, height);
					jPanel1.add(iccidLable, null);
					jPanel1.add(iccid, null);
					Y = Y + 26;

				}
				j++;

			}
			// This panel adds no header or item rows to the panel-time report lists, only this
			// empty separator pair.
			currendDiagnosticsTabValueList.add("");

			currendDiagnosticsValueList.add("");
		}
		return jPanel1;
	}

	/**
	 * This method initializes jPanel2(Network Status)
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2()
	{
		if (jPanel2 == null)
		{
			// The network status columns are 21 and 255, swapped for right-to-left. Rows are 204
			// wide and 47 high but spaced 26 apart, so their bounds overlap by 21 pixels; the
			// first row starts at y 5.
			int X1 = 21;
			int X2 = 255;
			int Y = 5;

			if (lb != null)
			{
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
				{
					X1 = 21;
					X2 = 255;
				}
				else
				{
					X1 = 255;
					X2 = 21;
				}
			}
			int weight = 204;
			int height = 47;

			// RXQUAL, Ec/No, DNS, IP and signal strength are shown as read, without substituting
			// the unknown text for an empty value.
			rxqual.setText("   " + strrxqual);

			rxqualLable = new RTLJLabel();

			rxqualLable.setText(lb.getDiagnostics_RXQUALBER());

			// A network status refresh starts here; apart from the carriers value read below, the
			// labels use the snapshot strings, so this refresh does not change the text set here.
			Thread thread = new Thread(new Runnable()
			{
				public void run()
				{
					AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapNetStatus(
							new HashMap(), lb.getUnknown());
				}
			});
			thread.start();

			ecno.setText("   " + strecno);

			ecnoLable = new RTLJLabel();

			ecnoLable.setText(lb.getDiagnostics_EcNo());

			dnsServer.setText("   " + dns);

			dnsServerLable = new RTLJLabel();

			dnsServerLable.setText(lb.getDiagnostics_DNSServer());

			ipAddress.setText("   " + ip);

			ipAddressLable = new RTLJLabel();

			ipAddressLable.setText(lb.getDiagnostics_IPAddress());

			if (strPsNetworkAttachment != null)
			{
				if (strPsNetworkAttachment.equals(""))
				{
					strPsNetworkAttachment = lb.getUnknown();
				}
			}
			psNetworkAttachment.setText("   " + strPsNetworkAttachment);

			psNetworkAttachmentLable = new RTLJLabel();

			psNetworkAttachmentLable.setText(lb.getDiagnostics_PSNetworkAttachment());
			if (pSNetworkRegistration != null)
			{
				if (pSNetworkRegistration.equals(""))
				{
					pSNetworkRegistration = lb.getUnknown();
				}
			}
			psNetworkRegistration.setText("   " + pSNetworkRegistration);

			psNetworkRegistrationLable = new RTLJLabel();

			psNetworkRegistrationLable.setText(lb.getDiagnostics_PSNetworkRegistration());
			if (cs != null)
			{
				if (cs.equals(""))
				{
					cs = lb.getUnknown();
				}
			}
			csNetworkRegistration.setText("   " + cs);

			csNetworkRegistrationLable = new RTLJLabel();

			csNetworkRegistrationLable.setText(lb.getDiagnostics_CSNetworkRegistration());
			if (strLacCode != null)
			{
				if (strLacCode.equals(""))
				{
					strLacCode = lb.getUnknown();
				}
			}
			lacCode.setText("   " + strLacCode);

			lacCodeLable = new RTLJLabel();

			lacCodeLable.setText(lb.getDiagnostics_LACCode());
			if (cellId != null)
			{
				if (cellId.equals(""))
				{
					cellId = lb.getUnknown();
				}
			}
			cellID.setText("   " + cellId);

			cellIDLable = new RTLJLabel();

			cellIDLable.setText(lb.getDiagnostics_CellID());
			if (strecio != null)
			{
				if (strecio.equals(""))
				{
					strecio = lb.getUnknown();
				}
			}
			ecio.setText("   " + strecio);

			ecioLable = new RTLJLabel();

			ecioLable.setText(lb.getDiagnostics_EcIo());
			if (strrscp != null)
			{
				if (strrscp.equals(""))
				{
					strrscp = lb.getUnknown();
				}
			}
			rscp.setText("   " + strrscp);

			rscpLable = new RTLJLabel();

			rscpLable.setText(lb.getDiagnostics_RSCP());
			if ((rrssi != null) && rrssi.equals(""))
			{
				rrssi = lb.getUnknown();
			}
			rssi.setText("   " + rrssi);

			rssiLable = new RTLJLabel();
			String rrssiLable = lb.getDiagnostics_RSSI();
			// In right-to-left layouts, a caption containing a colon keeps the text before the
			// colon and gets the colon in front, so "RSSI:" becomes ":RSSI"; the report row below
			// uses the original caption.
			if (!("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) && rrssiLable.trim() != ""
					&& rrssiLable.trim().indexOf(":") > -1)
			{
				rrssiLable = ":" + rrssiLable.substring(0, rrssiLable.trim().indexOf(":"));

			}
			rssiLable.setText(rrssiLable);

			signalStrength.setText("   " + singal);

			signalStrengthLable = new RTLJLabel();

			signalStrengthLable.setText(lb.getDiagnostics_SignalStrength());

			if ((networktype != null) && networktype.equals(""))
			{
				networktype = lb.getUnknown();
			}
			networkType.setText("   " + networktype);

			networkTypeLable = new RTLJLabel();

			networkTypeLable.setText(lb.getDiagnostics_NetworkType());

			if ((networkname != null) && networkname.equals(""))
			{
				networkname = lb.getUnknown();
			}
			networkName.setText("   " + networkname);

			networkNameLable = new RTLJLabel();

			networkNameLable.setText(lb.getDiagnostics_NetworkName());

			jPanel2 = new RTLJPanel();
			jPanel2.setLayout(null);
			jPanel2.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
			currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkStatus());
			currendDiagnosticsValueList.add("");

			JLabel carriersSLabel = new RTLJLabel();
			// The Network status scan ends before item 35 for CDMA and before item 28 otherwise.
			if ("CDMA".equalsIgnoreCase(DeSer.getProductNetType()))
			{
				NetDiaCount = 35;
			}

			// Unlike the other rows, carriers is read from the current map when the panel is
			// built, not from a construction snapshot.
			String carriers = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("carriers"));

			carriersLabel.setText("   " + carriers);
			carriersSLabel.setText(lb.getIDS_NUM_CARRIERS_PROMPT());

			// Without CDMA and with the SIM tab present, this covers items 13 to 27; with CDMA it
			// covers 19 to 34.
			while (j < NetDiaCount)
			{
				if (isShow(j, "Network name"))
				{
					networkNameLable.setBounds(X1, Y, weight, height);
					networkName.setBounds(X2, Y, weight, height);
					jPanel2.add(networkNameLable, null);
					jPanel2.add(networkName, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkName());
					currendDiagnosticsValueList.add(networkname);
				}
				else if (isShow(j, "Amount of Carriers"))
				{
					carriersSLabel.setBounds(X1, Y, weight, height);
					carriersLabel.setBounds(X2, Y, weight, height);
					jPanel2.add(carriersSLabel, null);
					jPanel2.add(carriersLabel, null);
					Y = Y + 26;
				}
				else if (isShow(j, "Network type"))
				{
					networkTypeLable.setBounds(X1, Y, weight, height);
					networkType.setBounds(X2, Y, weight, height);
					jPanel2.add(networkTypeLable, null);
					jPanel2.add(networkType, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkType());
					currendDiagnosticsValueList.add(networktype);
				}
				else if (isShow(j, "Signal strength"))
				{
					signalStrengthLable.setBounds(X1, Y, weight, height);
					signalStrength.setBounds(X2, Y, weight, height);
					jPanel2.add(signalStrengthLable, null);
					jPanel2.add(signalStrength, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_SignalStrength());
					currendDiagnosticsValueList.add(singal);

				}
				else if (isShow(j, "RSSI"))
				{
					rssiLable.setBounds(X1, Y, weight, height);
					rssi.setBounds(X2, Y, weight, height);
					jPanel2.add(rssiLable, null);
					jPanel2.add(rssi, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_RSSI());
					currendDiagnosticsValueList.add(rrssi);
				}
				else if (isShow(j, "RXQUAL(BER)"))
				{
					rxqualLable.setBounds(X1, Y, weight, height);
					rxqual.setBounds(X2, Y, weight, height);
					jPanel2.add(rxqualLable, null);
					jPanel2.add(rxqual, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_RXQUALBER());
					currendDiagnosticsValueList.add(strrxqual);
				}
				else if (isShow(j, "RSCP"))
				{
					rscpLable.setBounds(X1, Y, weight, height);
					rscp.setBounds(X2, Y, weight, height);
					jPanel2.add(rscpLable, null);
					jPanel2.add(rscp, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_RSCP());
					currendDiagnosticsValueList.add(strrscp);

				}
				else if (isShow(j, "Ec/Io"))
				{
					ecioLable.setBounds(X1, Y, weight, height);
					ecio.setBounds(X2, Y, weight, height);
					jPanel2.add(ecioLable, null);
					jPanel2.add(ecio, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_EcIo());
					currendDiagnosticsValueList.add(strecio);

				}
				else if (isShow(j, "Ec/No"))
				{
					ecnoLable.setBounds(X1, Y, weight, height);
					ecno.setBounds(X2, Y, weight, height);
					jPanel2.add(ecnoLable, null);
					jPanel2.add(ecno, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_EcNo());
					currendDiagnosticsValueList.add(strecno);
				}
				else if (isShow(j, "Cell ID"))
				{
					cellIDLable.setBounds(X1, Y, weight, height);
					cellID.setBounds(X2, Y, weight, height);
					jPanel2.add(cellIDLable, null);
					jPanel2.add(cellID, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_CellID());
					currendDiagnosticsValueList.add(cellId);
				}
				else if (isShow(j, "LAC Code"))
				{
					lacCodeLable.setBounds(X1, Y, weight, height);
					lacCode.setBounds(X2, Y, weight, height);
					jPanel2.add(lacCodeLable, null);
					jPanel2.add(lacCode, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_LACCode());
					currendDiagnosticsValueList.add(strLacCode);
				}
				else if (isShow(j, "CS network registration"))
				{
					csNetworkRegistrationLable.setBounds(X1, Y, weight, height);
					csNetworkRegistration.setBounds(X2, Y, weight, height);
					jPanel2.add(csNetworkRegistrationLable, null);
					jPanel2.add(csNetworkRegistration, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_CSNetworkRegistration());
					currendDiagnosticsValueList.add(cs);
				}
				else if (isShow(j, "PS network registration"))
				{
					psNetworkRegistrationLable.setBounds(X1, Y, weight, height);
					psNetworkRegistration.setBounds(X2, Y, weight, height);
					jPanel2.add(psNetworkRegistrationLable, null);
					jPanel2.add(psNetworkRegistration, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_PSNetworkRegistration());
					currendDiagnosticsValueList.add(pSNetworkRegistration);
				}
				else if (isShow(j, "PS network attachment"))
				{
					psNetworkAttachmentLable.setBounds(X1, Y, weight, height);
					psNetworkAttachment.setBounds(X2, Y, weight, height);
					jPanel2.add(psNetworkAttachmentLable, null);
					jPanel2.add(psNetworkAttachment, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_PSNetworkAttachment());
					currendDiagnosticsValueList.add(strPsNetworkAttachment);
				}
				else if (isShow(j, "IP address"))
				{
					ipAddressLable.setBounds(X1, Y, weight, height);
					ipAddress.setBounds(X2, Y, weight, height);
					jPanel2.add(ipAddressLable, null);
					jPanel2.add(ipAddress, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_IPAddress());
					currendDiagnosticsValueList.add(ip);
				}
				else if (isShow(j, "DNS server"))
				{
					dnsServerLable.setBounds(X1, Y, weight, height);
					dnsServer.setBounds(X2, Y, weight, height);
					jPanel2.add(dnsServerLable, null);
					jPanel2.add(dnsServer, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_DNSServer());
					currendDiagnosticsValueList.add(dns);
				}

				j++;
			}
			currendDiagnosticsTabValueList.add("");

			currendDiagnosticsValueList.add("");
		}
		return jPanel2;
	}

	/**
	 * This method initializes jPanel3
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel3()
	{
		if (jPanel3 == null)
		{
			// The settings columns are 21 and 273, swapped for right-to-left. Rows are 204 by 23
			// and start lower, at y 31.
			int X1 = 21;
			int X2 = 273;
			int Y = 31;

			if (lb != null)
			{
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
				{
					X1 = 21;
					X2 = 273;
				}
				else
				{
					X1 = 273;
					X2 = 21;
				}
			}
			int weight = 204;
			int height = 23;
			// The selection mode falls back to the unknown text when it is null or empty.
			if ((networkSelectMode == null) || networkSelectMode.equals(""))
			{
				networkSelectMode = lb.getUnknown();

			}
			networkselectionmode.setText("   " + networkSelectMode);

			networkselectionmodeLable = new RTLJLabel();

			networkselectionmodeLable.setText(lb.getDiagnostics_NetworkSelectionMode());
			// The APN is shown only for non-CDMA products with a non-empty value; otherwise the
			// unknown text is shown.
			if ((strApn != null) && !strApn.equals("") && !("CDMA".equalsIgnoreCase(DeSer.getProductNetType())))
			{
				apn.setText("   " + strApn);
			}
			else
			{
				apn.setText("   " + lb.getUnknown());
			}

			apnLable = new RTLJLabel();
			String apnLabe = lb.getTools_5_ProfileManagement_DialUP_APN2();
			apnLable.setText(apnLabe);
			jPanel3 = new RTLJPanel();
			jPanel3.setLayout(null);
			jPanel3.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));

			// A network settings refresh starts, but the labels above were already filled from the
			// snapshot strings.
			Thread thread = new Thread(new Runnable()
			{
				public void run()
				{
					AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance()
							.diagnosisPutMapNetSettings(new HashMap(), lb.getUnknown());
				}
			});
			thread.start();
			currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkSettings());
			currendDiagnosticsValueList.add("");
			// This scan runs to the end of the item list, so afterwards j equals the list size,
			// which is why saveDiagn must reset it.
			while (j < diagnosticsValueList.size())
			{
				if (isShow(j, "APN"))
				{
					apnLable.setBounds(X1, Y, weight, height);
					apn.setBounds(X2, Y, weight, height);
					jPanel3.add(apnLable, null);
					jPanel3.add(apn, null);
					Y = Y + 26;
					// The caption swap applies only to the report row; the label on screen keeps
					// the text set above.
					if (!("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) && apnLabe.trim() != ""
							&& apnLabe.trim().indexOf(":") > -1)
					{
						apnLabe = apnLabe.substring(1) + ":";
					}

					currendDiagnosticsTabValueList.add(apnLabe);
					if ((strApn == null) || strApn.equals("") || ("CDMA".equalsIgnoreCase(DeSer.getProductNetType())))
					{
						currendDiagnosticsValueList.add(lb.getUnknown());
					}
					else
					{
						// Unlike getNetSetting, the panel-time report uses the construction
						// snapshot of the APN.
						currendDiagnosticsValueList.add(strApn);
					}
				}
				else if (isShow(j, "Network selection mode"))
				{
					networkselectionmodeLable.setBounds(X1, Y, weight, height);
					networkselectionmode.setBounds(X2, Y, weight, height);
					jPanel3.add(networkselectionmodeLable, null);
					jPanel3.add(networkselectionmode, null);
					Y = Y + 26;
					currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkSelectionMode());
					currendDiagnosticsValueList.add(networkSelectMode);

				}
				j++;

			}
			currendDiagnosticsTabValueList.add("");

			currendDiagnosticsValueList.add("");
		}
		return jPanel3;
	}

	/**
	 * Disposes this instance directly, unlike the Enter key handler on Cancel, which disposes the
	 * dialog held in AppFrame.
	 */
	public void closeDialog()
	{
		this.dispose();
	}

}
