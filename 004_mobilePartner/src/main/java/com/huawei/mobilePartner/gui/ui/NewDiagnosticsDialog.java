/*
 * Builds a modal dialog that shows modem diagnostics in up to four tabs: device, SIM/USIM, network
 * status and network settings. Each tab is included or left out according to
 * Tools.getDiagnosticsTabValueList, and each row within a tab according to
 * Tools.getDiagnosticsValueList. The text for each row is read once from
 * AppFrame.diagnosisInfoManageMap while the instance is being initialized. Selecting a tab,
 * opening the dialog, or pressing the refresh button starts a background thread that calls the
 * matching DiagnosisService method and stores its returned map back into
 * AppFrame.diagnosisInfoManageMap. The panel builders share the row cursor j, so the order in
 * which they run decides which rows each one can see.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DiagnosisService;

import java.awt.ComponentOrientation;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NewDiagnosticsDialog extends JDialog
{

	private static final long serialVersionUID = 1L;

	/**
	 * When true, the refresh button starts a refresh thread; when false, okActionPerformed does
	 * nothing.
	 */
	public boolean flag = true;

	public JPanel jContentPane = null;

	public JTabbedPane jTabbedPane = null;

	public JButton okButton = null;

	public JButton cancelButton = null;

	public JPanel jPanel = null;

	public JPanel jPanel1 = null;

	public JPanel jPanel2 = null;

	public JPanel jPanel3 = null;

	public JLabel deviceNameLable = null;

	/**
	 * The value labels are static and final, so every instance of this dialog shares them, and any
	 * code that can reach the class can set their text; each panel builder assigns a new text and
	 * new bounds before adding them.
	 */
	public static final JLabel deviceName = new JLabel();

	public JLabel portLable = null;

	public static final JLabel port = new JLabel();

	public JLabel serialNumberLabel = null;

	public static final JLabel serialNunber = new JLabel();

	public JLabel imeiNumberLabel = null;

	public static final JLabel imeiNumber = new JLabel();

	public JLabel hardwareVersionLabel = null;

	public static final JLabel hardwareVersion = new JLabel();

	public JLabel firmwareVersionLabel = null;

	public static final JLabel firmwareVersion = new JLabel();

	public JLabel apnLable = null;

	public static final JLabel apn = new JLabel();

	public JLabel networkselectionmodeLable = null;

	public static final JLabel networkselectionmode = new JLabel();

	public JLabel imsiNumberLable = null;

	public static final JLabel imsiNumber = new JLabel();

	public JLabel ownnumberLable = null;

	public static final JLabel ownNumber = new JLabel();

	public JLabel messagesInSIMLable = null;

	public static final JLabel messagesInSIM = new JLabel();

	public JLabel contactsInSIMLable = null;

	public static final JLabel contactsInSIM = new JLabel();

	public JLabel pinCodeStatusLable = null;

	public static final JLabel pinCodeStatus = new JLabel();

	public JLabel iccidLable = null;

	public static final JLabel iccid = new JLabel();

	public JLabel smscLabel = null;

	public static final JLabel smsc = new JLabel();

	public JLabel networkNameLable = null;

	public static final JLabel networkName = new JLabel();

	public JLabel networkTypeLable = null;

	public static final JLabel networkType = new JLabel();

	public JLabel signalStrengthLable = null;

	public static final JLabel signalStrength = new JLabel();

	public JLabel rssiLable = null;

	public static final JLabel rssi = new JLabel();

	public JLabel rscpLable = null;

	public static final JLabel rscp = new JLabel();

	public JLabel ecioLable = null;

	public static final JLabel ecio = new JLabel();

	public JLabel cellIDLable = null;

	public static final JLabel cellID = new JLabel();

	public JLabel lacCodeLable = null;

	public static final JLabel lacCode = new JLabel();

	public JLabel csNetworkRegistrationLable = null;

	public static final JLabel csNetworkRegistration = new JLabel();

	public JLabel psNetworkRegistrationLable = null;

	public static final JLabel psNetworkRegistration = new JLabel();

	public JLabel psNetworkAttachmentLable = null;

	public static final JLabel psNetworkAttachment = new JLabel();

	public JLabel ipAddressLable = null;

	public static final JLabel ipAddress = new JLabel();

	public JLabel dnsServerLable = null;

	public static final JLabel dnsServer = new JLabel();

	public static final JLabel rxqual = new JLabel();

	public JLabel rxqualLable = null;

	public static final JLabel ecno = new JLabel();

	public JLabel ecnoLable = null;

	/**
	 * Evaluated during field initialization, which runs before the constructor body calls
	 * CustomizeInit.getCustomizeInit.
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * List of maps, each with "name" and "show" keys; getJTabbedPane adds one tab per entry whose
	 * name matches a known tab and whose show value equals "true" exactly.
	 */
	List diagnosticsTabValueList = Tools.getDiagnosticsTabValueList();

	/**
	 * List of maps with "name" and "show" keys, read by index through isShow; the index ranges
	 * scanned by each panel builder are set by the shared cursor j.
	 */
	List diagnosticsValueList = Tools.getDiagnosticsValueList();

	/**
	 * Row cursor shared by all four panel builders and never reset. The device panel scans indexes
	 * 0 to 5, SIM continues to 12, network status to 27, and network settings to the end of
	 * diagnosticsValueList. A builder that runs after a later one finds j already past its range
	 * and adds no rows.
	 */
	int j = 0;

	/**
	 * These strings are captured once, when the dialog is constructed; later refresh threads
	 * replace AppFrame.diagnosisInfoManageMap but do not reassign these fields. Tools.checkNull is
	 * applied to each lookup before the value is shown.
	 */
	String sms = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simInfoCount"));

	String con = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simManCount"));

	String imei = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMEI"));

	String imsi = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI"));

	String firmware = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("firmwareVer"));

	String hardware = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("hardwareVer"));

	String model = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("DEVTYPE"));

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

	String pSNetworkRegistration = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("pSNetworkRegistration"));

	String strPsNetworkAttachment = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("psNetworkAttachment"));

	String ip = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("ip"));

	String dns = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("dns"));

	/**
	 * The APN comes from Tools.getAPN rather than from the diagnosis map; getJPanel3 shows the
	 * localized unknown text when it is null or empty.
	 */
	String strApn = Tools.checkNull(Tools.getAPN());

	String strIccid = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("iccid"));

	String strPinCode = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("pinCode"));

	String strSmsc = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("smsc"));

	String strIsmi = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("smsc"));

	/**
	 * Assigned in the constructor body before getJContentPane runs, because every builder reads
	 * its localized texts from it.
	 */
	LanguageBean lb;

	/**
	 * Sets up a fixed-size 519 by 537 dialog owned by the given frame. The language bean must be
	 * loaded before the content pane is built, because the builders read their texts from it.
	 * Because the dialog is modal, the final setVisible(true) blocks inside the constructor until
	 * the dialog is closed.
	 */
	public NewDiagnosticsDialog(Frame owner)
	{
		super(owner);
		// Called before getLanguageBean so that the bean read on the next line comes from the
		// loaded customization.
		CustomizeInit.getCustomizeInit();
		lb = CustomizeInit.getLanguageBean();
		setTitle(lb.getDiagnosis_Promt());
		setResizable(false);
		setSize(519, 537);
		setModal(true);
		this.setContentPane(getJContentPane());
		// Centering happens after setSize, so that the size used for centering is the final one.
		Tools.showWindowCenter(this);
		this.setTitle(lb.getDiagnosis_Promt());
		this.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
		this.setVisible(true);
	}

	/**
	 * Performs the same setup as the owner constructor, but with no owner frame; main uses it.
	 */
	public NewDiagnosticsDialog()
	{
		CustomizeInit.getCustomizeInit();
		lb = CustomizeInit.getLanguageBean();
		setTitle(lb.getDiagnosis_Promt());
		setResizable(false);
		setSize(519, 537);
		setModal(true);
		this.setContentPane(getJContentPane());
		Tools.showWindowCenter(this);
		this.setTitle(lb.getDiagnosis_Promt());
		this.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
		this.setVisible(true);
	}

	/**
	 * Builds the content pane once, with absolute positioning: the tab pane at the top and the
	 * refresh and cancel buttons below it. Because the tab pane is built here, that build also
	 * starts the first data refresh.
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jContentPane = new JPanel();
			jContentPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
			// A null layout means every child must receive explicit bounds, which the tab pane and
			// buttons set themselves.
			jContentPane.setLayout(null);
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(getOkButton(), null);
			jContentPane.add(getCancelButton(), null);
		}
		return jContentPane;
	}

	/**
	 * Creates the tab pane on the first call and adds each tab marked as shown, in the order of
	 * diagnosticsTabValueList. That order matters, because each panel builder advances the shared
	 * cursor j. Every call, not only the first, then starts a refresh thread for the tab at index
	 * 0; if no tab was added, getTitleAt(0) throws IndexOutOfBoundsException.
	 */
	private JTabbedPane getJTabbedPane()
	{
		if (jTabbedPane == null)
		{
			jTabbedPane = new JTabbedPane();
			jTabbedPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
			jTabbedPane.setBounds(new Rectangle(0, 1, 511, 455));
			// The empty map is replaced on each iteration by the list entry itself.
			Map tabMap = new HashMap();
			for (int i = 0; i < diagnosticsTabValueList.size(); i++)
			{
				tabMap = (Map) diagnosticsTabValueList.get(i);
				// Uses a case-sensitive equals on "true", unlike isShow, which uses
				// Boolean.valueOf and so ignores case.
				if (tabMap.get("name").equals("Device") && tabMap.get("show").equals("true"))
				{
					jTabbedPane.addTab(lb.getOperation_3_Device(), null, getJPanel(), null);
				}
				if (tabMap.get("name").equals("SIM/USIM") && tabMap.get("show").equals("true"))
				{
					jTabbedPane.addTab(lb.getOperation_3_Sim(), null, getJPanel1(), null);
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

			// 添加tabbed pane ChangeListener事件
			jTabbedPane.addChangeListener(new ChangeListener()
			{
				// Chooses the refresh by comparing the selected tab's localized title with each
				// language-bean title, so two tabs with identical titles would both trigger the
				// first matching branch.
				public void stateChanged(ChangeEvent e)
				{
					// Returns -1 when no tab is selected; getTitleAt then throws.
					int i = jTabbedPane.getSelectedIndex();
					if (lb.getOperation_3_Device().equals(jTabbedPane.getTitleAt(i)))
					{
						Thread thread = new Thread(new Runnable()
						{
							public void run()
							{
								// The localized unknown text is passed to the service, together
								// with a new empty map to fill.
								String receiveContext = lb.getUnknown();
								// The service result replaces the shared map reference from this
								// worker thread; this open dialog's labels were already filled
								// from the values it read at construction.
								AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapDevice(
										new HashMap(), receiveContext);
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
								AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapNetStatus(
										new HashMap(), receiveContext);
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
								AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapNetSettings(
										new HashMap(), receiveContext);
							}
						});
						thread.start();
					}

				}

			});

		}

		// 初始化数据，刷新第一个标签页
		if (lb.getOperation_3_Device().equals(jTabbedPane.getTitleAt(0)))
		{
			// Same title-based dispatch as the change listener, applied to the first tab, so the
			// data for the initially shown tab is fetched when the dialog opens.
			Thread thread = new Thread(new Runnable()
			{
				public void run()
				{
					String receiveContext = lb.getUnknown();
					AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapDevice(new HashMap(),
							receiveContext);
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
					AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapSim(new HashMap(),
							receiveContext);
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
					AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapNetStatus(new HashMap(),
							receiveContext);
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
					AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapNetSettings(new HashMap(),
							receiveContext);
				}
			});
			thread.start();
		}

		// The returned pane is the cached instance; the refresh thread above may still be running
		// when this returns.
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
			okButton.setBounds(new Rectangle(215, 469, 130, 25));
			// Despite its field name, this button is labeled and used as Refresh.
			okButton.setText(lb.getTools_5_Network_RegistrationMode_Refresh());
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Delegates to okActionPerformed, which moves the work off the event dispatch
					// thread.
					okActionPerformed();
				}
			});
			GetButtonBackground.setButtonBackground(okButton);
		}

		return okButton;
	}

	/**
	 * Creates the cancel button once and positions it 155 pixels to the right of the refresh
	 * button.
	 */
	private JButton getCancelButton()
	{
		if (cancelButton == null)
		{
			cancelButton = new JButton();
			cancelButton.setBounds(new Rectangle(370, 469, 130, 25));
			cancelButton.setText(lb.getTools_3_Cancel());
			GetButtonBackground.setButtonBackground(cancelButton);
		}
		// These listeners are attached outside the null check, so every call adds another pair;
		// getJContentPane calls this only once, because its own build is guarded.
		cancelButton.addActionListener(new CloseActionListener(this));
        cancelButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                int keyCode = e.getKeyCode();
                // Key code 10 is KeyEvent.VK_ENTER. Pressing Enter disposes
                // AppFrame.diagnosisDialog, which is a different reference from this.
                if (keyCode == 10) {
                    AppFrame.diagnosisDialog.dispose();
                }
	        }
        });
		return cancelButton;
	}

	/**
	 * Starts a thread that runs refreshDiagnosis, which then starts a second thread for the
	 * service call. The thread object is created even when flag is false, but it is only started
	 * when flag is true.
	 */
	void okActionPerformed()
	{

		Thread thread = new Thread(new Runnable()
		{
			public void run()
			{
				refreshDiagnosis();
			}
		});
		if (flag == true)
			thread.start();
	}

	/**
	 * Refreshes only the currently selected tab, choosing the service method by matching the tab
	 * title as the change listener does. Any exception thrown while reading the selection or the
	 * titles, such as index -1 with no selection, is caught and discarded.
	 */
	public void refreshDiagnosis()
	{

		try
		{
			// Read from the caller's thread; when invoked through okActionPerformed this is not
			// the event dispatch thread.
			int i = jTabbedPane.getSelectedIndex();
			if (lb.getOperation_3_Device().equals(jTabbedPane.getTitleAt(i)))
			{
				Thread thread = new Thread(new Runnable()
				{
					public void run()
					{
						String receiveContext = lb.getUnknown();
						AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapDevice(new HashMap(),
								receiveContext);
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
						AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapSim(new HashMap(),
								receiveContext);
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
						AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapNetStatus(new HashMap(),
								receiveContext);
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
						AppFrame.diagnosisInfoManageMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMapNetSettings(new HashMap(),
								receiveContext);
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
	 * Returns true only when the entry at itemValue has the given name and its show value parses
	 * as true. Throws IndexOutOfBoundsException if itemValue is beyond the list.
	 */
	private boolean isShow(int itemValue, String itemName)
	{

		Map item = new HashMap();
		item = (Map) diagnosticsValueList.get(itemValue);
		boolean boo = ((String) item.get("name")).equals(itemName);
		// Boolean.valueOf returns false for null or any text other than "true" (ignoring case), so
		// a missing show key hides the row.
		boolean bo = (Boolean.valueOf((String) item.get("show"))).booleanValue();
		if (bo && boo)
		{
			return true;
		}
		else
			return false;

	}

	/**
	 * Builds the device tab once. Rows are laid out in the order they appear in
	 * diagnosticsValueList, not in the order the labels are created here.
	 */
	private JPanel getJPanel()
	{

		if (jPanel == null)
		{
			// 初始化数据

			// /设置各个标签的X, Y坐标、长、高
			int X = 21;
			// Label column at X = 21, value column at W = 240; both are L = 204 wide and H = 24
			// high, and the first row starts at Y = 10.
			int Y = 10;
			int W = 240;
			int L = 204;
			int H = 24;

			// The row step is number * 8 = 40, so rows land at Y = 10, 50, 90 and so on.
			int number = 5;

			// /////////firmwareVersion///////
			firmwareVersion.setText("   " + firmware);
			// Value text is prefixed with three spaces, which indents it inside its label.
			firmwareVersionLabel = new JLabel();
			firmwareVersionLabel.setText(lb.getTools_3_EnterPin_Version());

			// ///////hardwareVersion//////
			hardwareVersion.setText("   " + hardware);
			hardwareVersionLabel = new JLabel();
			hardwareVersionLabel.setText(lb.getTools_3_EnterPin_Edition());

			// ///////imeiNumber///////
			imeiNumber.setText("   " + imei);
			imeiNumberLabel = new JLabel();
			imeiNumberLabel.setText(lb.getTools_3_EnterPin_Imei());

			// ///////serialNunber//////
			serialNunber.setText("   " + sn);
			serialNumberLabel = new JLabel();
			serialNumberLabel.setText(lb.getTools_3_EnterPin_Serial());

			// ///////port/////
			port.setText("   " + portIDStr);
			portLable = new JLabel();
			portLable.setText(lb.getDiagnostics_ApplicationPort());

			// ///////deviceName///////
			deviceName.setText("   " + model);
			deviceNameLable = new JLabel();
			deviceNameLable.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			deviceNameLable.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			deviceNameLable.setText(lb.getDiagnostics_DeviceName());

			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
			// Device rows occupy diagnosticsValueList indexes 0 to 5; the loop starts at the
			// current j, which is 0 only if no other panel builder has run first.
			int k = 6;
			while (j < k)
			{
				// At most one branch matches per index, and indexes whose name belongs to another
				// tab, or whose row is hidden, add nothing and leave Y unchanged, so shown rows
				// stay packed together.
				if (isShow(j, "Device name"))
				{
					deviceNameLable.setBounds(X, Y, L, H);
					deviceName.setBounds(W, Y, L, H);
					jPanel.add(deviceNameLable, null);
					jPanel.add(deviceName, null);
					Y = Y + number * 8;
				}
				else if (isShow(j, "Application port"))
				{
					portLable.setBounds(X, Y, L, H);
					port.setBounds(W, Y, L, H);
					jPanel.add(portLable, null);
					jPanel.add(port, null);
					Y = Y + number * 8;
				}
				else if (isShow(j, "Serial number"))
				{
					serialNumberLabel.setBounds(X, Y, L, H);
					serialNunber.setBounds(W, Y, L, H);
					jPanel.add(serialNumberLabel, null);
					jPanel.add(serialNunber, null);
					Y = Y + number * 8;
				}
				else if (isShow(j, "IMEI number"))
				{
					imeiNumberLabel.setBounds(X, Y, L, H);
					imeiNumber.setBounds(W, Y, L, H);
					jPanel.add(imeiNumberLabel, null);
					jPanel.add(imeiNumber, null);
					Y = Y + number * 8;
				}
				else if (isShow(j, "Hardware version"))
				{
					hardwareVersionLabel.setBounds(X, Y, L, H);
					hardwareVersion.setBounds(W, Y, L, H);
					jPanel.add(hardwareVersionLabel, null);
					jPanel.add(hardwareVersion, null);
					Y = Y + number * 8;
				}
				else if (isShow(j, "Firmware version"))
				{
					firmwareVersionLabel.setBounds(X, Y, L, H);
					firmwareVersion.setBounds(W, Y, L, H);
					jPanel.add(firmwareVersionLabel, null);
					jPanel.add(firmwareVersion, null);
					Y = Y + number * 8;
				}
				// j is left at 6 (or at its earlier value, if that was already 6 or more) for the
				// next builder.
				j++;
			}
		}
		return jPanel;
	}

	/**
	 * Builds the SIM/USIM tab once, using the same row scheme, over indexes from the current j up
	 * to 12.
	 */
	private JPanel getJPanel1()
	{

		if (jPanel1 == null)
		{
			// /////设置各个标签的X, Y坐标、宽、长
			int X = 21;
			int W = 260;
			int Y = 13;
			int L = 224;
			int H = 23;
			// Rows start at Y = 13 and advance by number * 5 = 35, giving 13, 48, 83 and so on,
			// with values at X = 260.
			int number = 7;

			// /////////////////iccidLable////////////
			iccid.setText("   " + strIccid);
			iccidLable = new JLabel();
			iccidLable.setText(lb.getDiagnostics_ICCID());

			// //////////////pinCodeStatus///////////////
			pinCodeStatus.setText("   " + strPinCode);
			pinCodeStatusLable = new JLabel();
			pinCodeStatusLable.setText(lb.getDiagnostics_PINCodeStatus());

			// //////////////smsc///////////////
			smsc.setText("   " + strSmsc);
			smscLabel = new JLabel();
			smscLabel.setText(lb.getSimCenter());

			// //////////////contactsInSIM///////////
			contactsInSIM.setText("   " + con);
			contactsInSIMLable = new JLabel();
			contactsInSIMLable.setText(lb.getTools_3_EnterPin_Peoper());

			// ///////// messagesInSIM//////////
			messagesInSIM.setText("   " + sms);
			messagesInSIMLable = new JLabel();
			messagesInSIMLable.setText(lb.getTools_3_EnterPin_Sms());

			// ///////ownNumber/////////
			ownNumber.setText("   " + msisdn);
			ownnumberLable = new JLabel();
			ownnumberLable.setText(lb.getDiagnostics_OwnNumberMSISDN());

			// ////////imsiNumber////////
			imsiNumber.setText("   " + imsi);
			imsiNumberLable = new JLabel();
			imsiNumberLable.setText(lb.getTools_3_EnterPin_Imsi());

			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			jPanel1.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
			// Upper bound 13 gives this tab indexes 6 to 12 when the device panel ran first; if
			// the device tab was hidden, j starts at 0 and the scan simply passes over the device
			// entries, whose names match no branch.
			int k = 13;
			while (j < k)
			{
				if (isShow(j, "IMSI number"))
				{
					imsiNumberLable.setBounds(X, Y, L, H);
					imsiNumber.setBounds(W, Y, L, H);
					jPanel1.add(imsiNumberLable, null);
					jPanel1.add(imsiNumber, null);
					// Only shown rows consume vertical space.
					Y = Y + number * 5;
				}
				else if (isShow(j, "Own number(MSISDN)"))
				{
					ownnumberLable.setBounds(X, Y, L, H);
					ownNumber.setBounds(W, Y, L, H);
					jPanel1.add(ownnumberLable, null);
					jPanel1.add(ownNumber, null);
					Y = Y + number * 5;
				}
				else if (isShow(j, "Messages in SIM/USIM"))
				{
					messagesInSIMLable.setBounds(X, Y, L, H);
					messagesInSIM.setBounds(W, Y, L, H);
					jPanel1.add(messagesInSIMLable, null);
					jPanel1.add(messagesInSIM, null);
					Y = Y + number * 5;
				}
				else if (isShow(j, "Contacts in SIM/USIM"))
				{
					contactsInSIMLable.setBounds(X, Y, L, H);
					contactsInSIM.setBounds(W, Y, L, H);
					jPanel1.add(contactsInSIMLable, null);
					jPanel1.add(contactsInSIM, null);
					Y = Y + number * 5;
				}
				else if (isShow(j, "SMSC(Message center number)"))
				{
					smscLabel.setBounds(X, Y, L, H);
					smsc.setBounds(W, Y, L, H);
					jPanel1.add(smscLabel, null);
					jPanel1.add(smsc, null);
					Y = Y + number * 5;
				}
				else if (isShow(j, "PIN code status"))
				{
					pinCodeStatusLable.setBounds(X, Y, L, H);
					pinCodeStatus.setBounds(W, Y, L, H);
					jPanel1.add(pinCodeStatusLable, null);
					jPanel1.add(pinCodeStatus, null);
					Y = Y + number * 5;
				}
				else if (isShow(j, "ICCID"))
				{
					iccidLable.setBounds(X, Y, L, H);
					iccid.setBounds(W, Y, L, H);
					jPanel1.add(iccidLable, null);
					jPanel1.add(iccid, null);
					Y = Y + number * 5;
				}
				j++;
			}
		}
		return jPanel1;
	}

	/**
	 * Builds the network status tab once, scanning diagnosticsValueList from the current j up to
	 * index 27.
	 */
	private JPanel getJPanel2()
	{

		if (jPanel2 == null)
		{

			int X = 21;
			int W = 255;
			int Y = 5;
			int L = 204;
			// Rows are 47 high but step only 26, so adjacent label bounds overlap; with a null
			// layout the text stays readable because labels center their text vertically.
			int H = 47;
			// The row step is number * 7 + 5 = 26, so rows start at Y = 5, 31, 57 and so on.
			int number = 3;

			// /////////////rxqual/////////
			rxqual.setText("   " + strrxqual);
			rxqualLable = new JLabel();
			rxqualLable.setText(lb.getDiagnostics_RXQUALBER());

			// /////////////ecno////////
			ecno.setText("   " + strecno);
			ecnoLable = new JLabel();
			ecnoLable.setText(lb.getDiagnostics_EcNo());

			// //////////////dnsServer//////////////
			dnsServer.setText("   " + dns);
			dnsServerLable = new JLabel();
			dnsServerLable.setText(lb.getDiagnostics_DNSServer());

			// /////////ipAddress////////
			ipAddress.setText("   " + ip);
			ipAddressLable = new JLabel();
			ipAddressLable.setText(lb.getDiagnostics_IPAddress());
			// ////////////psNetworkAttachment/////////////
			psNetworkAttachment.setText("   " + strPsNetworkAttachment);
			psNetworkAttachmentLable = new JLabel();
			psNetworkAttachmentLable.setText(lb.getDiagnostics_PSNetworkAttachment());

			// //////////// psNetworkRegistration////////////
			psNetworkRegistration.setText("   " + pSNetworkRegistration);
			psNetworkRegistrationLable = new JLabel();
			psNetworkRegistrationLable.setText(lb.getDiagnostics_PSNetworkRegistration());
			// //////////////csNetworkRegistration/////////
			csNetworkRegistration.setText("   " + cs);
			csNetworkRegistrationLable = new JLabel();
			csNetworkRegistrationLable.setText(lb.getDiagnostics_CSNetworkRegistration());

			// ///////////lacCode//////////
			lacCode.setText("   " + strLacCode);
			lacCodeLable = new JLabel();
			lacCodeLable.setText(lb.getDiagnostics_LACCode());

			// ////////////cellID//////////
			cellID.setText("   " + cellId);
			cellIDLable = new JLabel();
			cellIDLable.setText(lb.getDiagnostics_CellID());

			// ///////////ecio///////
			ecio.setText("   " + strecio);
			ecioLable = new JLabel();
			ecioLable.setText(lb.getDiagnostics_EcIo());

			// //////rscp///////
			rscp.setText("   " + strrscp);
			rscpLable = new JLabel();
			rscpLable.setText(lb.getDiagnostics_RSCP());

			// /////////rssi///////
			rssi.setText("   " + rrssi);
			rssiLable = new JLabel();
			rssiLable.setText(lb.getDiagnostics_RSSI());

			// /////////signalStrength////////
			signalStrength.setText("   " + singal);
			signalStrengthLable = new JLabel();
			signalStrengthLable.setText(lb.getDiagnostics_SignalStrength());

			// ////////networkType/////////
			networkType.setText("   " + networktype);
			networkTypeLable = new JLabel();
			networkTypeLable.setText(lb.getDiagnostics_NetworkType());

			// /////////networkName///////
			networkName.setText("   " + networkname);
			networkNameLable = new JLabel();
			networkNameLable.setText(lb.getDiagnostics_NetworkName());

			jPanel2 = new JPanel();
			jPanel2.setLayout(null);
			jPanel2.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
			// Upper bound 28 gives this tab up to 15 entries, indexes 13 to 27.
			int k = 28;
			while (j < k)
			{
				if (isShow(j, "Network name"))
				{
					networkNameLable.setBounds(X, Y, L, H);
					networkName.setBounds(W, Y, L, H);
					jPanel2.add(networkNameLable, null);
					jPanel2.add(networkName, null);
					// With all 15 rows shown, the last row starts at 5 + 14 * 26 = 369, which is
					// inside the 455-pixel-high tab pane.
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "Network type"))
				{
					networkTypeLable.setBounds(X, Y, L, H);
					networkType.setBounds(W, Y, L, H);
					jPanel2.add(networkTypeLable, null);
					jPanel2.add(networkType, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "Signal strength"))
				{
					signalStrengthLable.setBounds(X, Y, L, H);
					signalStrength.setBounds(W, Y, L, H);
					jPanel2.add(signalStrengthLable, null);
					jPanel2.add(signalStrength, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "RSSI"))
				{
					rssiLable.setBounds(X, Y, L, H);
					rssi.setBounds(W, Y, L, H);
					jPanel2.add(rssiLable, null);
					jPanel2.add(rssi, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "RXQUAL(BER)"))
				{
					rxqualLable.setBounds(X, Y, L, H);
					rxqual.setBounds(W, Y, L, H);
					jPanel2.add(rxqualLable, null);
					jPanel2.add(rxqual, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "RSCP"))
				{
					rscpLable.setBounds(X, Y, L, H);
					rscp.setBounds(W, Y, L, H);
					jPanel2.add(rscpLable, null);
					jPanel2.add(rscp, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "Ec/Io"))
				{
					ecioLable.setBounds(X, Y, L, H);
					ecio.setBounds(W, Y, L, H);
					jPanel2.add(ecioLable, null);
					jPanel2.add(ecio, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "Ec/No"))
				{
					ecnoLable.setBounds(X, Y, L, H);
					ecno.setBounds(W, Y, L, H);
					jPanel2.add(ecnoLable, null);
					jPanel2.add(ecno, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "Cell ID"))
				{
					cellIDLable.setBounds(X, Y, L, H);
					cellID.setBounds(W, Y, L, H);
					jPanel2.add(cellIDLable, null);
					jPanel2.add(cellID, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "LAC Code"))
				{
					lacCodeLable.setBounds(X, Y, L, H);
					lacCode.setBounds(W, Y, L, H);
					jPanel2.add(lacCodeLable, null);
					jPanel2.add(lacCode, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "CS network registration"))
				{
					csNetworkRegistrationLable.setBounds(X, Y, L, H);
					csNetworkRegistration.setBounds(W, Y, L, H);
					jPanel2.add(csNetworkRegistrationLable, null);
					jPanel2.add(csNetworkRegistration, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "PS network registration"))
				{
					psNetworkRegistrationLable.setBounds(X, Y, L, H);
					psNetworkRegistration.setBounds(W, Y, L, H);
					jPanel2.add(psNetworkRegistrationLable, null);
					jPanel2.add(psNetworkRegistration, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "PS network attachment"))
				{
					psNetworkAttachmentLable.setBounds(X, Y, L, H);
					psNetworkAttachment.setBounds(W, Y, L, H);
					jPanel2.add(psNetworkAttachmentLable, null);
					jPanel2.add(psNetworkAttachment, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "IP address"))
				{
					ipAddressLable.setBounds(X, Y, L, H);
					ipAddress.setBounds(W, Y, L, H);
					jPanel2.add(ipAddressLable, null);
					jPanel2.add(ipAddress, null);
					Y = Y + number * 7 + 5;
				}
				else if (isShow(j, "DNS server"))
				{
					dnsServerLable.setBounds(X, Y, L, H);
					dnsServer.setBounds(W, Y, L, H);
					jPanel2.add(dnsServerLable, null);
					jPanel2.add(dnsServer, null);
					Y = Y + number * 7 + 5;
				}
				j++;
			}
		}
		return jPanel2;
	}

	/**
	 * Builds the network settings tab once, scanning every remaining entry of diagnosticsValueList
	 * from the current j. The APN value falls back to the localized unknown text when strApn is
	 * null or empty.
	 */
	private JPanel getJPanel3()
	{

		if (jPanel3 == null)
		{

			int X = 21;
			int W = 273;
			int Y = 31;
			int L = 204;
			int H = 23;
			// Rows start at Y = 31 and step number * 9 = 45, with values at X = 273.
			int number = 5;

			// //////////networkselectionmode///////
			networkselectionmode.setText("   " + networkSelectMode);
			networkselectionmodeLable = new JLabel();
			networkselectionmodeLable.setText(lb.getDiagnostics_NetworkSelectionMode());

			// //////////apn///////
			if ((strApn) != null && !(strApn.equals("")))
				apn.setText("   " + strApn);
			else
				apn.setText("   " + lb.getUnknown());

			apnLable = new JLabel();
			apnLable.setText(lb.getTools_5_ProfileManagement_DialUP_APN2());

			jPanel3 = new JPanel();
			jPanel3.setLayout(null);
			jPanel3.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));

			// Unlike the other builders, this loop is bounded by the list size rather than a fixed
			// index, so it consumes all entries that remain.
			while (j < diagnosticsValueList.size())
			{
				if (isShow(j, "APN"))
				{
					apnLable.setBounds(X, Y, L, H);
					apn.setBounds(W, Y, L, H);
					jPanel3.add(apnLable, null);
					jPanel3.add(apn, null);
					// The same Y advance is used for both rows, so two shown rows sit at Y = 31
					// and 76.
					Y = Y + number * 9;
				}
				else if (isShow(j, "Network selection mode"))
				{
					networkselectionmodeLable.setBounds(X, Y, L, H);
					networkselectionmode.setBounds(W, Y, L, H);
					jPanel3.add(networkselectionmodeLable, null);
					jPanel3.add(networkselectionmode, null);
					Y = Y + number * 9;
				}
				j++;
			}
		}
		return jPanel3;
	}

	/**
	 * Disposes this dialog instance, releasing its native resources.
	 */
	public void closeDialog()
	{
		this.dispose();
	}

	/**
	 * Opens an ownerless dialog; because it is modal and shown in the constructor, this call
	 * returns only after the dialog is closed.
	 */
	public static void main(String[] args)
	{
		new NewDiagnosticsDialog();
	}

}
