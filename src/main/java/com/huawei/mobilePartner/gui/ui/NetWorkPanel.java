/*
 * Builds the network settings panel shown inside a dialog. For WCDMA and TD_SCDMA devices it has a
 * network-type tab with mode and band combo boxes and an Apply button, plus a registration tab
 * with automatic or manual search, an operator table and Refresh and Register buttons. CDMA
 * devices get a single tab of mode radio buttons instead. The constructor picks tabs through
 * getContextPanel, then enables or disables controls from connection, call and SIM-lock state, and
 * a background thread rechecks that every second until the panel closes. The combo box models fill
 * the shared NetworkBean nb, which the Apply and Register handlers later read by selected index,
 * so list order and item order must agree.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.CDMASelectNetWork;
import com.huawei.mobilePartner.business.network.ChannelBean;
import com.huawei.mobilePartner.business.network.NetworkTypeChoice;
import com.huawei.mobilePartner.business.network.RegisterFashionChoice;
import com.huawei.mobilePartner.business.sms.smsset.CommandCheckBox;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.model.NetworkBean;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJCheckBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJComboBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJRadioButton;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTabbedPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.shell.TimerCall;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * <p>
 * Description:A class to display NetworkPanel.
 * </p>
 * 
 */

public class NetWorkPanel extends RTLJPanel
{

	private static final long serialVersionUID = 01L;

	private JButton ok_button;

	/**
	 * Invisible radio button that joins the registration ButtonGroup. The constructor selects it
	 * to clear both the auto and manual radios while the call state blocks changes.
	 */
	private JRadioButton hide = new RTLJRadioButton();

	private JButton cancel_button;

	/**
	 * The constructor replaces this instance before initPanel runs, so the listeners added in
	 * getApplPanel or getCDMAPanel end up on the constructor's button.
	 */
	private JButton application_button = new JButton();

	/**
	 * getTabbedTwo replaces this with the real Refresh button. For CDMA devices this instance
	 * stays in place, is never shown, and is still toggled by the monitor thread.
	 */
	private JButton refresh_button = new JButton();

	/**
	 * getTabbedTwo replaces this with the real Register button. Its enabled state follows the
	 * operator table selection.
	 */
	private JButton register_button = new JButton();

	/**
	 * getTabbedOne replaces this with a combo box backed by AModelA. Its selected index is used
	 * directly as an index into nb.getNetworkType() when Apply is pressed.
	 */
	public JComboBox networkBox = new RTLJComboBox();

	/**
	 * getTabbedOne replaces this with a combo box backed by AModelB. Its selected index is used as
	 * an index into nb.getChannel().
	 */
	public JComboBox bandBox = new RTLJComboBox();

	private JLabel networkTypeLabel;

	private JLabel bandLabel;

	/**
	 * Operator table of the registration tab. Its selected row is the index into operatorValue and
	 * operatorMode, or into the lists held in nb. It stays null for CDMA devices.
	 */
	public JTable boxTable;

	private ButtonGroup group;

	private JDialog dialog;

	AppFrame frame = AppFrame.getAppFrameInit();

	private JRadioButton autoSearchRadio = new RTLJRadioButton();

	private JRadioButton manualSearchRadio = new RTLJRadioButton();

	/**
	 * One radio button per CDMA network mode, built in getTabbedCDMA. It is null for other device
	 * types, which is why the constructor's CDMA branch sits inside a try block.
	 */
	private JRadioButton[] networkModeRadio;

	/**
	 * Preferred viewport width of the operator table, in pixels.
	 */
	private static final int width = 485;

	/**
	 * Preferred viewport height of the operator table, in pixels.
	 */
	private static final int height = 400;

	NetCommService netCommService = NetCommService.getInstance();
	/**
	 * Created by AModelA only when a device server is connected. It holds the network-type list,
	 * the channel list, the manual search results and the last register result, all shared by the
	 * handlers below.
	 */
	NetworkBean nb = null;

	/**
	 * Static, so it is shared by every panel and by the static setOrderAndBand. It reads and
	 * writes the stored order and band settings and sends network-type commands.
	 */
	static NetworkTypeChoice nt = new NetworkTypeChoice();
	/**
	 * Created together with nb in AModelA. It runs the manual network search and operator
	 * registration commands.
	 */
	RegisterFashionChoice rfc = null;

	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	static LogConfig log = Log.getLog(NetWorkPanel.class);

	/**
	 * When the customize setting for net state display equals this value, the state column is left
	 * out. Every operator table then has one column instead of two, and row data is not paired.
	 */
	final String net_state_undisplay = "0";

	/**
	 * Result of the last registration attempt. The register worker thread writes it and reads it
	 * right afterwards to choose between the success and failure paths.
	 */
	private boolean flag = false;
	/**
	 * Operator numbers, one per table row, kept parallel to operatorMode. It is seeded from the
	 * current registration in getTabbedTwo and replaced from nb's search results when a search
	 * result row is registered.
	 */
	List operatorValue = new ArrayList();

	/**
	 * Access-technology mode per table row, parallel to operatorValue. It is sent after a comma
	 * with the operator number when registering.
	 */
	List operatorMode = new ArrayList();

	/**
	 * Action command of the selected CDMA radio. It starts as the device's current mode and is
	 * parsed with Integer.parseInt when Apply is pressed, so it must hold a numeric code by then.
	 */
	private String cdmaMode = "";

	NetCommService netComm2 = NetCommService.getInstance();;
	/**
	 * Latest raw response of getRegisterInfo. The register worker polls and overwrites it until it
	 * contains a quote character.
	 */
	String registerInfo = "";

	/**
	 * The constructor overwrites this default with DeviceService's product net type before any
	 * control is built. That value then selects the WCDMA, TD_SCDMA or CDMA branch.
	 */
	private String device = "WCDMA";

	/**
	 * roaming dialog check
	 */
	public JCheckBox dialogControlBox = null;

	/**
	 * Attribute names written by saveRoamSetting. They pair by position with the proValue array,
	 * so "name" gets "IMSIROAM" and "value" gets the computed flag.
	 */
	private static final String[] proName = new String[]
	{ "name", "value" };

	/**
	 * Set only when the WCDMA-style tabs are built. They stay null for a connected CDMA device.
	 */
	public JPanel tabone = null;
	public JPanel tabtwo = null;

	/**
	 * Created in getTabbedOne only when STR_AUTO_CONNECTION_CHECKBOX is "1". Apply persists its
	 * state; the monitor thread disables it along with the other controls.
	 */
	public JCheckBox autoConnectionBox = null;

	/**
	 * 
	 * Description:display the GUI components on the panel
	 * 
	 * @param dialog : the dialog of PARENT
	 */
	public NetWorkPanel(JDialog dialog)
	{
		/**
		 * Get device.
		 */
		device = DeviceService.getInstance().getProductNetType();

		// Built before initPanel because getApplPanel and getCDMAPanel attach their listener to
		// this field and add it to the layout. Creating it afterwards would leave Apply without a
		// handler.
		this.application_button = new JButton(lb
				.getTools_5_Network_NetworkType_Apply());
		this.application_button.setEnabled(false);
		GetButtonBackground.setButtonBackground(this.application_button);
		application_button.setFont(Tools.setFont());

		// Stored before initPanel since every handler uses it as the owner of the progress, error
		// and confirm dialogs.
		this.dialog = dialog;
		initPanel();

		/**
		 * Enable or disable the controls depending on the device type and its
		 * current state.
		 */

		if ("WCDMA".equalsIgnoreCase(NetWorkPanel.this.device)
				|| "TD_SCDMA".equalsIgnoreCase(NetWorkPanel.this.device))
		{

			// Controls are enabled only with a connected device and a PIN status that does not
			// contain pinStateFlag3. Otherwise everything is disabled, including Refresh.
			if( (MutiDeviceService.curServer != null) && !(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag3)) )
			{
				this.autoSearchRadio.setEnabled(true);
				this.manualSearchRadio.setEnabled(true);
				this.networkBox.setEnabled(true);
				this.bandBox.setEnabled(true);
				if (dialogControlBox != null)
				{
					this.dialogControlBox.setEnabled(true);
				}
			}else
			{
				this.application_button.setEnabled(false);
				GetButtonBackground.setButtonBackground(this.application_button);
				this.autoSearchRadio.setEnabled(false);
				this.manualSearchRadio.setEnabled(false);
				this.refresh_button.setEnabled(false);
				this.networkBox.setEnabled(false);
				this.bandBox.setEnabled(false);
				if (dialogControlBox != null)
				{
					this.dialogControlBox.setEnabled(false);
				}
			}
			// Runs after the block above, so a zero call status or a DSFLOWRPT flag of "1" always
			// wins. It selects the hidden radio to clear the auto and manual choice, and disables
			// every control of both tabs.
			if (TimerCall.statusCall == 0
					|| PublicConfig.isDSFLOWRPT.equals("1"))
			{
				this.hide.setSelected(true);
				this.application_button.setEnabled(false);
				GetButtonBackground.setButtonBackground(this.application_button);
				this.autoSearchRadio.setEnabled(false);
				this.manualSearchRadio.setEnabled(false);
				this.refresh_button.setEnabled(false);
				this.networkBox.setEnabled(false);
				this.bandBox.setEnabled(false);
			}
		} else if ("CDMA".equalsIgnoreCase(NetWorkPanel.this.device))
		{
			try
			{
				// A CDMA device is locked when no server is connected or the call status is zero.
				// The mode radios and Apply are disabled; any exception, such as a missing radio
				// array, is printed and ignored.
				if (MutiDeviceService.curServer == null
						|| TimerCall.statusCall == 0)
				{
					for (int i = 0; i < this.networkModeRadio.length; i++)
					{
						this.networkModeRadio[i].setEnabled(false);
					}
					this.application_button.setEnabled(false);
					GetButtonBackground.setButtonBackground(this.application_button);
				}
			} catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		// Checked last, so a SIM-lock state of "1" disables the search radios even when the
		// earlier blocks enabled them.
		if (PublicConfig.simLockState.equals("1"))
		{
			this.autoSearchRadio.setEnabled(false);
			this.manualSearchRadio.setEnabled(false);
		}
	}

	/**
	 * Only the field initializers run here. No tabs, nb, rfc or handlers are created, and none of
	 * the instance methods above are prepared for use.
	 */
	public NetWorkPanel()
	{
	}

	/**
	 * display the GUI components on the panel.
	 * 
	 */
	private void initPanel()
	{
		this.setLayout(new BorderLayout());
		// The whole content goes into BorderLayout's center, so it fills the dialog area given to
		// this panel.
		this.add(getContextPanel());
	}

	/**
	 * 
	 * Description:a panel to display components of "Network Type" and
	 * "Registration mode".
	 * 
	 * @return
	 */
	private JPanel getContextPanel()
	{

		JPanel contextPanel = new RTLJPanel(new BorderLayout());
		contextPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		JTabbedPane tabbed = new RTLJTabbedPane();
		tabbed.setFont(Tools.setFont());
		tabbed.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		// With no device server, the WCDMA-style tabs are built whatever the device type, but
		// their combo models stay empty because AModelA and AModelB return early. Both tabs are
		// always built, even when an OptionPanel flag other than "1" keeps one from being added,
		// so boxTable and the buttons exist for later calls.
		if (MutiDeviceService.curServer == null)
		{
			tabone = getTabbedOne();
			tabtwo = getTabbedTwo();
			if (OptionPanel.nettypevalue.equals("1"))
			{
				tabbed.addTab(this.lb.getTools_5_Network_NetworkType(), tabone);
			}

			if (OptionPanel.registrationmodevalue.equals("1"))
			{
				tabbed.addTab(this.lb.getTools_5_Network_RegistrationMode(), tabtwo);
			}
		} else
		{
			if ("WCDMA".equalsIgnoreCase(DeviceService.getInstance()
					.getProductNetType()))
			{
				tabone = getTabbedOne();
				tabtwo = getTabbedTwo();
				if (OptionPanel.nettypevalue.equals("1"))
				{
					tabbed.addTab(this.lb.getTools_5_Network_NetworkType(), tabone);
				}

				if (OptionPanel.registrationmodevalue.equals("1"))
				{
					tabbed.addTab(this.lb.getTools_5_Network_RegistrationMode(),
							tabtwo);
				}
			} else if ("TD_SCDMA".equalsIgnoreCase(DeviceService.getInstance()
					.getProductNetType()))
			{
				tabone = getTabbedOne();
				tabtwo = getTabbedTwo();
				if (OptionPanel.nettypevalue.equals("1"))
				{
					tabbed.addTab(this.lb.getTools_5_Network_NetworkType(), tabone);
				}

				if (OptionPanel.registrationmodevalue.equals("1"))
				{
					tabbed.addTab(this.lb.getTools_5_Network_RegistrationMode(),
							tabtwo);
				}
			} else if ("CDMA".equalsIgnoreCase(DeviceService.getInstance()
					.getProductNetType()))
			{
				// CDMA gets a single tab from getTabbedCDMA. tabone, tabtwo and boxTable stay
				// null, and the Refresh and Register buttons keep their field-initializer
				// instances.
				tabbed.addTab(this.lb.getTools_5_Network_NetworkType(),
						getTabbedCDMA());
			}
		}

		JLabel label = new RTLJLabel();
		// Empty label used as an 11 pixel top spacer above the tabs; the south label below gives 8
		// pixels.
		label.setPreferredSize(new Dimension(20, 11));
		contextPanel.add(label, BorderLayout.NORTH);
		contextPanel.add(tabbed, BorderLayout.CENTER);

		JLabel southLabel = new RTLJLabel();
		southLabel.setPreferredSize(new Dimension(20, 8));

		contextPanel.add(southLabel, BorderLayout.SOUTH);

		// Monitor thread that re-evaluates control enablement once a second for as long as the
		// panel lives. It shares the button and table fields with the handlers, so its decisions
		// can override theirs within a second.
		new Thread(new Runnable()
		{
			private boolean shown = false;

			@Override
			public void run()
			{
				while (true)
				{
					try
					{
						Thread.sleep(1000);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
					// The loop ends only after the panel has been displayable at least once and
					// then stops being displayable, which is when the dialog is closed. Until the
					// dialog is first shown it keeps polling.
					if (NetWorkPanel.this.isDisplayable())
					{
						shown = true;
					} else if (shown)
					{
						break;
					}
					// The menu item named "tools_4" being disabled disables every control of both
					// tabs, including Apply and the optional check boxes. Enabling it again does
					// not re-enable Apply or the combo boxes here.
					JMenuItem menuItem = Tools.getMenuItem("tools_4");
					if (!menuItem.isEnabled())
					{
						manualSearchRadio.setEnabled(false);
						autoSearchRadio.setEnabled(false);
						if (boxTable != null)
						{
							boxTable.setEnabled(false);
						}
						refresh_button.setEnabled(false);
						register_button.setEnabled(false);

						networkBox.setEnabled(false);
						bandBox.setEnabled(false);
						application_button.setEnabled(false);
						if (dialogControlBox != null)
						{
							dialogControlBox.setEnabled(false);
						}
						if (autoConnectionBox != null)
						{
							autoConnectionBox.setEnabled(false);
						}
					} else if (menuItem.isEnabled()
							&& (TimerCall.statusCall == 0 || PublicConfig.isDSFLOWRPT
									.equals("1")))
					{
						manualSearchRadio.setEnabled(false);
						autoSearchRadio.setEnabled(false);
						if (boxTable != null)
						{
							boxTable.setEnabled(false);
						}
						register_button.setEnabled(false);
						refresh_button.setEnabled(false);
					} else
					{
						// In the normal state the tick acts only in manual mode: the radios, table
						// and Refresh come back on, and Register follows the table selection. In
						// auto mode nothing changes, so Refresh and Register stay as the radio
						// handler left them.
						if (manualSearchRadio.isSelected())
						{
							manualSearchRadio.setEnabled(true);
							autoSearchRadio.setEnabled(true);
							boxTable.setEnabled(true);
							if (boxTable.getSelectedRow() > -1)
							{
								register_button.setEnabled(true);
							} else
							{
								register_button.setEnabled(false);
							}
							refresh_button.setEnabled(true);
						}
					}
					// Button backgrounds are refreshed every tick so their painted look matches
					// whatever enabled state was just set.
					GetButtonBackground.setButtonBackground(register_button);
					GetButtonBackground.setButtonBackground(refresh_button);
				}
			}

		}).start();

		return contextPanel;
	}

	/**
	 * getTabbedCDMA
	 * 
	 * @return JPanel
	 */
	private JPanel getTabbedCDMA()
	{
		JPanel totalTabCDMAPanel = new RTLJPanel(new BorderLayout(2, 2));
		totalTabCDMAPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		JPanel contentPanel = new RTLJPanel(new GridBagLayout());
		contentPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		CDMASelectNetWork cdmaNetWork = new CDMASelectNetWork();

		// Each entry's string form is "code,label". The code before the comma becomes the radio's
		// action command and is compared with the device's current mode; the text after it is the
		// visible label.
		List li = cdmaNetWork.getNetworkType();
		NetCommService netComm = NetCommService.getInstance();
		String networkMode = netComm.getCDMANetworkMod();

		ButtonGroup buttonGroup = new ButtonGroup();
		// Buttons are placed one per GridBag row, at rows 0 through size minus 1, in list order.
		networkModeRadio = new RTLJRadioButton[li.size()];
		for (int i = 0; i < networkModeRadio.length; i++)
		{
			String tempInfo = li.get(i).toString();
			String[] info = tempInfo.split(",");
			networkModeRadio[i] = new RTLJRadioButton(info[1]);
			networkModeRadio[i].setBackground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getNetWorkPanel_1()));
			networkModeRadio[i].setActionCommand(info[0]);
			networkModeRadio[i].addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Selecting a radio records its code and enables Apply. Nothing is sent to the
					// device until Apply is pressed.
					cdmaMode = e.getActionCommand();
					application_button.setEnabled(true);
					GetButtonBackground.setButtonBackground(application_button);
				}
			});

			contentPanel.add(networkModeRadio[i], new GridBagConstraints(0, i, 1, 1,
					12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(2, 12, 2, 2), 0, 0));
			// Preselects the radio matching the mode read from the device and seeds cdmaMode.
			// Pressing Apply after touching only the roaming box then resends the current mode
			// instead of parsing an empty string.
			if (info[0].equals(networkMode))
			{
				networkModeRadio[i].setSelected(true);
				this.cdmaMode = info[0];
			}
			buttonGroup.add(networkModeRadio[i]);
		}

		// The box is always created, so the constructor and monitor thread can toggle it, but it
		// is added to the layout only when roaming alert control is "1".
		dialogControlBox = new CommandCheckBox(this.lb.getRoamig_dialog(), this);
		this.dialogControlBox.setFont(Tools.setFont());
		this.dialogControlBox.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		if ("1".equals(Tools.getRoamingAlertControl()))
		{
			contentPanel.add(dialogControlBox, new GridBagConstraints(0, 4, 1, 1,
					12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(6, 12, 6, 12), 0, 0));

			// Changing the roaming choice only enables Apply. The setting is written by the Apply
			// handler through saveRoamSetting.
			dialogControlBox.addActionListener(new ActionListener()
			{

				public void actionPerformed(ActionEvent arg0)
				{
					if (!application_button.isEnabled())
					{
						application_button.setEnabled(true);
						GetButtonBackground.setButtonBackground(application_button);
					}
				}
			});
			// The initial check state comes from Tools.getDialogControl. Only the exact string
			// "true" checks it.
			if (Tools.getDialogControl().equals("true"))
			{
				this.dialogControlBox.setSelected(true);
			} else
			{
				this.dialogControlBox.setSelected(false);
			}

		}

		totalTabCDMAPanel.add(contentPanel, BorderLayout.NORTH);
		totalTabCDMAPanel.add(getCDMAPanel(), BorderLayout.SOUTH);

		return totalTabCDMAPanel;
	}

	/**
	 * get application button panel
	 * 
	 * @return applicPanel
	 */
	private JPanel getCDMAPanel()
	{

		JPanel applicPanel = null;

		if (lb != null)
		{
			// With the "LTR" layout style the Apply button is right-aligned; any other style
			// left-aligns it, with 12 pixel gaps either way.
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
			{
				applicPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));

			} else
			{
				applicPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));

			}
		}

		applicPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		application_button.setEnabled(false);
		GetButtonBackground.setButtonBackground(application_button);
		// Apply disables itself, sends the preferred mode and reads the mode back from the device.
		// A read-back that differs from the requested code counts as failure.
		application_button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				application_button.setEnabled(false);
				GetButtonBackground.setButtonBackground(application_button);

				NetCommService netComm = NetCommService.getInstance();
				netComm.srvCDMAPrefMod(Integer.parseInt(cdmaMode));
				String curCDMAMode = netComm.getCDMANetworkMod();

				if (!cdmaMode.equalsIgnoreCase(curCDMAMode))
				{
					log.error("CDMA NetworkType Register failed");
					// An empty read-back leaves the radios as they are. Otherwise only the radio
					// whose code equals the device's actual mode stays selected, so the panel
					// shows what the device really uses.
					if (!"".equals(curCDMAMode))
					{
						for (int i = 0; i < networkModeRadio.length; i++)
						{
							if (networkModeRadio[i].getActionCommand()
									.equals(curCDMAMode))
							{
								networkModeRadio[i].setSelected(true);
							} else
							{
								networkModeRadio[i].setSelected(false);
							}
						}
					}

					final ShowInfoDialog enterPINDialog1 = ShowInfoDialog
							.getShowInfoDialog(null, dialog, lb
									.getTools_5_Network_NetworkType_ApplyError());
					// The closer thread is started before setVisible so the error dialog is hidden
					// and disposed about three seconds later, whether or not setVisible returns
					// before that.
					Thread thr1 = new Thread(new Runnable()
					{
						@Override
						public void run()
						{

							try
							{
								Thread.sleep(3000);
							} catch (InterruptedException e)
							{
								log.info(e.toString());
							}
							enterPINDialog1.setVisible(false);
							enterPINDialog1.dispose();
						}
					});
					thr1.start();
					enterPINDialog1.setVisible(true);
				}

				// The roaming choice is saved after every Apply, whether the mode change worked or
				// not. With isOnAlertWindow false, the stored value equals the check state.
				if ("1".equals(Tools.getRoamingAlertControl()))
				{
					saveRoamSetting(dialogControlBox, false);
				}
			}

		});

		setButtonSize(application_button);
		GetButtonBackground.setButtonBackground(application_button);

		applicPanel.add(application_button);
		return applicPanel;
	}

	/**
	 * 
	 * Description:A panel of "Network Type".
	 * 
	 * @return tabOne
	 */
	private JPanel getTabbedOne()
	{

		JPanel totalTabOnePanel = new RTLJPanel(new BorderLayout(2, 2));
		totalTabOnePanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		JPanel tabbedOnePanel = new RTLJPanel(new BorderLayout());
		tabbedOnePanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		// Flow alignment follows the layout style: "LTR" aligns left, anything else aligns right.
		// When lb is null the first left-aligned panel is kept.
		JPanel contentPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT));
		if (lb != null)
		{
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
			{
				contentPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT));

			} else
			{
				contentPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT));

			}
		}
		contentPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		JPanel tabOne = new RTLJPanel(new GridBagLayout());
		tabOne.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));

		networkTypeLabel = new RTLJLabel(lb.getTools_5_Network_NetworkType2());
		networkTypeLabel.setFont(Tools.setFont());

		// AModelA must be constructed before AModelB because it creates nb, which AModelB fills
		// with the channel list. Reversing the order would leave nb null there.
		ComboBoxModel modea = new AModelA();
		this.networkBox = new RTLJComboBox(modea);
		networkBox.setEditable(false);
		// Every selection re-applies component orientation from the layout style, so the popup
		// keeps left-to-right or right-to-left order after items change.
		networkBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (lb != null)
				{
					if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
					{
						networkBox.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

					} else
					{
						networkBox.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

					}
				}
			}
		});
		// When a device is connected and the stored settings can be created or updated, the first
		// stored order entry is preselected. An empty name adds and selects a blank item, so no
		// real mode looks chosen and Apply stays off. A non-empty langid shows the localized text
		// from languageMap instead of the raw name.
		if (null != MutiDeviceService.curServer
				&& nt.createOrUpdateXMLByBandAndOrderOrProvider(null, null))
		{
			List listBand = nt.getOrder();
			Map tempmap = (Map) listBand.get(0);
			String name = tempmap.get("name").toString();
			String langid = tempmap.get("langid").toString();
			if ("".equals(langid.trim()))
			{
				if ("".equals(name.trim()))
				{
					this.networkBox.addItem("");
					networkBox.setSelectedItem("");
				} else
				{
					networkBox.setSelectedItem(name);
				}
			} else
			{
				if ("".equals(name.trim()))
				{
					this.networkBox.addItem("");
					networkBox.setSelectedItem("");
				} else
				{
					String str = CustomizeInit.languageMap.get(langid)
							.toString();
					networkBox.setSelectedItem(str);
				}
			}
		}

		networkBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent arg0)
			{
				// The != comparison checks object identity against the literal "". It matches the
				// blank item added above because both are the same interned literal, so Apply
				// turns on only once neither box shows that blank.
				if (networkBox.getSelectedItem() != "" && bandBox.getSelectedItem() != "")
				{
					application_button.setEnabled(true);
				}
				// On TD_SCDMA devices with SysConfigFun set to "true", the band controls are
				// hidden. Picking a mode therefore forces the band to index 0 and enables Apply by
				// itself.
				String ResetVal = Tools.getConfigValueFromXML(
						"config/data/Config.xml", "utpsdoc/function/item",
						"SysConfigFun");
				if (ResetVal.equals("true")
						&& "TD_SCDMA".equalsIgnoreCase(DeviceService.getInstance()
								.getProductNetType()))
				{
					if (networkBox.getSelectedItem() != "")
					{
						bandBox.setSelectedIndex(0);
						application_button.setEnabled(true);
					}
				}

				GetButtonBackground.setButtonBackground(application_button);
				// Once any item change happens, the blank placeholder is removed so it cannot be
				// chosen again.
				networkBox.removeItem("");

			}
		});
		bandLabel = new RTLJLabel(lb.getTools_5_Network_NetworkType_Band());
		bandLabel.setFont(Tools.setFont());

		ComboBoxModel modeb = new AModelB();
		this.bandBox = new RTLJComboBox(modeb);
		// Band preselection works like the mode preselection above, but reads the current band
		// from the device with getCurrentBandFromAT rather than from stored settings.
		if (null != MutiDeviceService.curServer
				&& nt.createOrUpdateXMLByBandAndOrderOrProvider(null, null))
		{
			List listBand = new ArrayList();
			listBand = nt.getCurrentBandFromAT();
			Map tempmap = (Map) listBand.get(0);
			String name = tempmap.get("name").toString();
			String langid = tempmap.get("langid").toString();
			if ("".equals(langid.trim()))
			{
				if ("".equals(name.trim()))
				{
					this.bandBox.addItem("");
					bandBox.setSelectedItem("");
				} else
				{
					bandBox.setSelectedItem(name);
				}
			} else
			{
				if ("".equals(name.trim()))
				{
					this.bandBox.addItem("");
					bandBox.setSelectedItem("");
				} else
				{
					String str = CustomizeInit.languageMap.get(langid)
							.toString();
					bandBox.setSelectedItem(str);
				}
			}
		}

		bandBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (lb != null)
				{
					if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
					{
						bandBox.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

					} else
					{
						System.err
								.println("===================bandBox=====================");
						bandBox.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

					}
				}

			}
		});

		bandBox.addItemListener(new ItemListener()
		{
			// Same rule as the mode box: Apply turns on when neither box shows the blank
			// placeholder, and the placeholder is removed after the first change.
			public void itemStateChanged(ItemEvent arg0)
			{
				if (networkBox.getSelectedItem() != "" && bandBox.getSelectedItem() != "")
				{
					application_button.setEnabled(true);
				}
				GetButtonBackground.setButtonBackground(application_button);
				bandBox.removeItem("");
			}
		});

		// Disabled text area with a preferred width of 400 pixels. Placed in the single GridBag
		// column, it widens the column so the combo boxes stretch to that width.
		JTextArea jTTemp = new RTLJTextArea("");
		jTTemp.setBackground(ChangeColor.getColor(cb
				.getAppFrame_createConnManagePanel_2()));

		jTTemp.setEnabled(false);
		jTTemp.setPreferredSize(new Dimension(400, 20));

		// For WCDMA-style devices this is the instance the constructor and monitor thread toggle.
		// It is added to the tab only when roaming alert control is "1".
		dialogControlBox = new CommandCheckBox(this.lb.getRoamig_dialog(), this);
		this.dialogControlBox.setFont(Tools.setFont());
		this.dialogControlBox.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		tabOne.add(networkTypeLabel, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6,
						12, 6, 12), 0, 0));
		tabOne.add(this.networkBox, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6,
						12, 6, 12), 0, 0));

		// Hide the band controls for TD-SCDMA devices when SysConfigFun is on
		String ResetVal = Tools.getConfigValueFromXML("config/data/Config.xml",
				"utpsdoc/function/item", "SysConfigFun");
		// The hidden band controls stay in the layout and keep their selection, so Apply still
		// sends the band at bandBox's selected index.
		if (ResetVal.equals("true")
				&& "TD_SCDMA".equalsIgnoreCase(DeviceService.getInstance()
						.getProductNetType()))
		{
			bandLabel.setVisible(false);
			bandBox.setVisible(false);
		}

		tabOne.add(bandLabel, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6,
						12, 6, 12), 0, 0));
		tabOne.add(this.bandBox, new GridBagConstraints(0, 3, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6,
						12, 6, 12), 0, 0));
		if ("1".equals(Tools.getRoamingAlertControl()))
		{
			tabOne.add(dialogControlBox, new GridBagConstraints(0, 4, 1, 1, 12.0,
					12.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(6, 12, 6, 12), 0, 0));

			dialogControlBox.addActionListener(new ActionListener()
			{

				public void actionPerformed(ActionEvent arg0)
				{
					if (!application_button.isEnabled())
					{
						application_button.setEnabled(true);
						GetButtonBackground.setButtonBackground(application_button);
					}
				}
			});
			if (Tools.getDialogControl().equals("true"))
			{
				this.dialogControlBox.setSelected(true);
			} else
			{
				this.dialogControlBox.setSelected(false);
			}
		}

		// The check box exists only when the auto-connection option is "1". Its initial state
		// mirrors STR_AUTO_CONNECTION, and toggling it only enables Apply; Apply writes the value.
		if ("1".equals(PublicConfig.STR_AUTO_CONNECTION_CHECKBOX))
		{
			if ("1".equals(PublicConfig.STR_AUTO_CONNECTION))
			{
				this.autoConnectionBox = new RTLJCheckBox(this.lb
						.getIDS_AUTODIAL_ON_START(), true);
			} else
			{
				this.autoConnectionBox = new RTLJCheckBox(this.lb
						.getIDS_AUTODIAL_ON_START(), false);
			}
			this.autoConnectionBox.setFont(Tools.setFont());
			this.autoConnectionBox.setBackground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getNetWorkPanel_1()));
			tabOne.add(autoConnectionBox, new GridBagConstraints(0, 5, 1, 1, 12.0,
					12.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(6, 12, 6, 12), 0, 0));

			autoConnectionBox.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					if (!application_button.isEnabled())
					{
						application_button.setEnabled(true);
						GetButtonBackground.setButtonBackground(application_button);
					}
				}
			});
		}
		tabOne.add(jTTemp, new GridBagConstraints(0, 4, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(6, 12, 6, 12), 0, 0));
		contentPanel.add(tabOne);
		tabbedOnePanel.add(contentPanel, BorderLayout.NORTH);
		tabbedOnePanel.add(getApplPanel(), BorderLayout.SOUTH);

		// Placing the tab content WEST keeps it at its preferred width instead of stretching
		// across the dialog.
		totalTabOnePanel.add(tabbedOnePanel, BorderLayout.WEST);

		return totalTabOnePanel;
	}

	/**
	 * First two fields of the parsed current registration, filled in getTabbedTwo when a seeded
	 * row is built.
	 */
	String info1 = "";
	String info2 = "";
	/**
	 * Static, so it is shared by all panels. It holds the four fields parsed from a quoted
	 * manual-registration response. Non-null means the table shows that single seeded row, which
	 * changes how Register reads the selected operator; auto mode, Refresh and refreshState reset
	 * it to null.
	 */
	public static List listProvider = null;

	/**
	 * refreshState
	 * 
	 */
	public void refreshState()
	{
		// Called after a successful registration. It relabels the selected row as State_2 and any
		// other row already showing State_2 as State_1, always in the last column. Example: rows
		// [A, State_2] and [B, State_1] with row 1 selected become [A, State_1] and [B, State_2].
		if (null == MutiDeviceService.curServer)
		{
			return;
		}
		DefaultTableModel defaultTableModel = new DefaultTableModel()
		{
			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex)
			{
				return false;
			}

		};
		Vector colNamesV = new Vector();
		colNamesV.add(this.lb.getTools_5_Network_RegistrationMode_OperatorName());
		String disState = this.cb.getNet_state_display().trim();
		if (!net_state_undisplay.equalsIgnoreCase(disState))
		{
			String strStateValue = this.lb.getTools_5_Network_RegistrationMode_State_2();
			colNamesV.add(strStateValue);
		}
		// Clearing the seeded provider makes the next Register read the operator lists from nb.
		listProvider = null;

		// Relabelling happens only when the state column is shown. Without it, the last column is
		// the operator name and must not be overwritten.
		if (!net_state_undisplay.equalsIgnoreCase(disState))
		{
			int row = this.boxTable.getSelectedRow();
			int rows = this.boxTable.getRowCount();
			int columns = this.boxTable.getColumnCount();
			for (int i = 0; i < rows; i++)
			{
				if (((boxTable.getValueAt(i, columns - 1)).toString()).equals(lb
						.getTools_5_Network_RegistrationMode_State_2()))
				{
					boxTable.setValueAt(lb.getTools_5_Network_RegistrationMode_State_1(),
							i, columns - 1);
				}
			}
			boxTable.setValueAt(
					lb.getTools_5_Network_RegistrationMode_State_2(), row, columns - 1);
		}

		GetButtonBackground.setButtonBackground(register_button);
		GetButtonBackground.setButtonBackground(refresh_button);
	}

	/**
	 * 
	 * Description:A panel of "Registration mode".
	 * 
	 * @return tabTwo
	 */
	private JPanel getTabbedTwo()
	{

		JPanel tabTwo = new RTLJPanel(new BorderLayout());
		tabTwo.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));

		JPanel searchPanel = new RTLJPanel(new GridLayout(2, 1));

		this.autoSearchRadio = new RTLJRadioButton(this.lb
				.getTools_5_Network_RegistrationMode_Auto());
		this.autoSearchRadio.setSize(200, 26);
		this.autoSearchRadio.setFont(Tools.setFont());
		this.autoSearchRadio.addActionListener(new RadioButtonAction());
		// Automatic registration is the default until the device reports manual mode below.
		this.autoSearchRadio.setSelected(true);

		this.manualSearchRadio = new RTLJRadioButton(this.lb
				.getTools_5_Network_RegistrationMode_Manual());
		this.manualSearchRadio.setSize(200, 26);
		this.manualSearchRadio.setFont(Tools.setFont());
		this.manualSearchRadio.addActionListener(new RadioButtonAction());

		this.autoSearchRadio.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		this.manualSearchRadio.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		this.group = new ButtonGroup();
		this.group.add(this.autoSearchRadio);
		this.group.add(this.manualSearchRadio);

		searchPanel.add(this.autoSearchRadio);
		searchPanel.add(this.manualSearchRadio);
		searchPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		JPanel operatorPanel = new RTLJPanel();
		operatorPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		// Adding the invisible radio to the group lets the constructor deselect both visible
		// radios by selecting it.
		this.hide.setVisible(false);
		this.group.add(this.hide);

		// Cells are read-only; rows change only by replacing the whole model.
		DefaultTableModel defaultTableModel = new DefaultTableModel()
		{
			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex)
			{
				return false;
			}

		};
		Vector colNamesV = new Vector();
		colNamesV.add(this.lb.getTools_5_Network_RegistrationMode_OperatorName());
		String disState = this.cb.getNet_state_display().trim();
		if (!net_state_undisplay.equalsIgnoreCase(disState))
		{
			colNamesV.add(this.lb.getTools_5_Network_RegistrationMode_NetworkState());
		}
		defaultTableModel.setColumnIdentifiers(colNamesV);

		this.refresh_button = new JButton(this.lb
				.getTools_5_Network_RegistrationMode_Refresh());
		this.refresh_button.setEnabled(false);
		GetButtonBackground.setButtonBackground(this.refresh_button);
		this.refresh_button.setFont(Tools.setFont());
		this.register_button = new JButton(this.lb
				.getTools_5_Network_RegistrationMode_Register());
		this.register_button.setEnabled(false);
		GetButtonBackground.setButtonBackground(this.register_button);
		this.register_button.setFont(Tools.setFont());
		this.refresh_button.setEnabled(false);
		this.register_button.setEnabled(false);
		// The current registration is queried only with a connected device, a PIN status without
		// pinStateFlag3 and a non-zero call status. In any other case the table starts empty in
		// auto mode.
		if (MutiDeviceService.curServer != null && !(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag3)) && TimerCall.statusCall != 0 )
		{
			String temp = this.netCommService.getRegisterInfo();
			if (!"".equals(temp))
			{
				// A response starting with "1" switches the panel to manual mode and enables
				// Refresh and Register. Any other non-empty response clears listProvider.
				if ("1".equals(temp.substring(0, 1)))
				{
					this.manualSearchRadio.setSelected(true);
					this.refresh_button.setEnabled(true);
					this.register_button.setEnabled(true);
					GetButtonBackground.setButtonBackground(this.refresh_button);
					GetButtonBackground.setButtonBackground(this.register_button);
					try
					{
						// Only a quoted response carries the operator. Quotes are removed and the
						// first four comma fields kept; for example `1,0,"12345",2` gives [1, 0,
						// 12345, 2]. With fewer than four fields, the caught exception leaves a
						// short list, and the row building below then fails and is logged.
						if (temp.indexOf("\"") > -1)
						{
							listProvider = new ArrayList();
							temp = temp.replace("\"", "");
							String[] provider2 = temp.split(",");
							listProvider.add(provider2[0]);
							listProvider.add(provider2[1]);
							listProvider.add(provider2[2]);
							listProvider.add(provider2[3]);
						}
					} catch (Exception e)
					{
						log.info(e.toString());
					}
				} else
				{
					listProvider = null;
				}
			}

			if (listProvider != null)
			{
				Vector rowDataV = new Vector();

				try
				{
					info1 = listProvider.get(0).toString();
					info2 = listProvider.get(1).toString();

					String info3 = listProvider.get(2).toString();
					String info4 = listProvider.get(3).toString();
					// The fourth field chooses the suffix: "0" gives "(2G)" and any other value
					// gives "(3G)". In the example, 12345 with mode 2 becomes the operator name
					// looked up for 12345 plus "(3G)".
					String str2G = "(2G)";
					String str3G = "(3G)";
					String tempinfo3 = info3;
					tempinfo3 = CustomizeInit.getOperatorNameByNumber(info3);
					if (info4.equals("0"))
					{
						tempinfo3 = tempinfo3 + str2G;
					} else
					{
						tempinfo3 = tempinfo3 + str3G;
					}
					rowDataV.add(tempinfo3);
					if (!net_state_undisplay.equalsIgnoreCase(disState))
					{
						String strStateValue = this.lb
								.getTools_5_Network_RegistrationMode_State_2();
						rowDataV.add(strStateValue);
					}
					defaultTableModel.addRow(rowDataV);
					// The bare operator number and mode are stored at index 0, matching row 0 of
					// the table, which Register later reads.
					operatorValue.add(info3);
					operatorMode.add(info4);
				} catch (RuntimeException e)
				{
					log.info(e.toString());
				}
			}
		}
		this.boxTable = new RTLJTable(defaultTableModel);
		log.info("the search net table has select : [" + boxTable.getSelectedRow()
				+ "]");
		// A freshly built table has no selection, so Register starts disabled here. The selection
		// listener and the monitor thread turn it on later.
		if (boxTable.getSelectedRow() > -1)
		{
			this.register_button.setEnabled(true);
		} else
		{
			this.register_button.setEnabled(false);
		}
		GetButtonBackground.setButtonBackground(this.register_button);
		GetButtonBackground.setButtonBackground(this.refresh_button);

		this.boxTable.setShowGrid(false);
		this.boxTable.setAutoscrolls(false);
		this.boxTable.setColumnSelectionAllowed(false);
		this.boxTable.setShowHorizontalLines(false);
		this.boxTable.setShowVerticalLines(false);

		this.boxTable = new RTLJTable(defaultTableModel);
		this.boxTable.setShowGrid(false);

		this.boxTable.getTableHeader().setBackground(
				ChangeColor.getColor(CustomizeInit.getCustomizeBean()
						.getDefault_border()));
		this.boxTable.getTableHeader().setForeground(Color.BLACK);
		this.boxTable.getTableHeader().setReorderingAllowed(false);
		this.boxTable.setPreferredScrollableViewportSize(new Dimension(width, height));
		this.boxTable.setShowGrid(false);
		this.boxTable.updateUI();
		this.boxTable.repaint();
		JScrollPane boxScrollPane = new RTLJScrollPane(this.boxTable);

		// Custom scroll bar UIs are installed except on Mac OS X or when the custom skin is
		// enabled, where the default bars are kept.
		if (!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
				&& !(SkinCustomVariable.skin_type
						.equalsIgnoreCase("skin_custom_enable")))
		{
			JScrollBar bar3 = boxScrollPane.getHorizontalScrollBar();
			JScrollBar bar4 = boxScrollPane.getVerticalScrollBar();
			bar3.setUI(new VScrollBarUI());
			bar4.setUI(new HScrollBarUI());
		}

		boxScrollPane.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDefault_border()), 1, true));
		boxScrollPane.getViewport().setBackground(
				ChangeColor.getColor(CustomizeInit.getCustomizeBean()
						.getDefault_background_Color()));
		operatorPanel.add(boxScrollPane, BorderLayout.CENTER);
		boxScrollPane.setViewportView(this.boxTable);

		JPanel commandPanel = null;

		if (lb != null)
		{
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
			{
				// "LTR" right-aligns the Refresh and Register buttons; other layout styles
				// left-align them.
				commandPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));

			} else
			{
				commandPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));

			}
		}
		commandPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		this.refresh_button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Refresh does nothing without a connected device, because nb and rfc exist only
				// then.
				if (null == MutiDeviceService.curServer)
				{
					return;
				}
				DefaultTableModel defaultTableModel = new DefaultTableModel()
				{

					@Override
					public boolean isCellEditable(int rowIndex, int columnIndex)
					{
						return false;
					}

				};
				Vector colNamesV = new Vector();
				colNamesV.add(NetWorkPanel.this.lb
						.getTools_5_Network_RegistrationMode_OperatorName());
				String disState = NetWorkPanel.this.cb.getNet_state_display().trim();
				if (!net_state_undisplay.equalsIgnoreCase(disState))
				{
					String strStateValue = NetWorkPanel.this.lb
							.getTools_5_Network_RegistrationMode_NetworkState();
					colNamesV.add(strStateValue);
				}
				// Clearing the seeded provider makes a Register after this search read the
				// reorganized lists in nb instead of the startup row.
				listProvider = null;

				// A progress dialog covers the search. The worker thread hides and disposes it
				// after installing the new table model.
				final ShowInfoDialog enterPINDialog = ShowInfoDialog
						.getShowInfoDialog(null, dialog, NetWorkPanel.this.lb
								.getTools_5_Network_Search());

				Thread thr = new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						// The manual search results are stored in nb. Index 0 holds state codes,
						// index 3 operator numbers and index 4 access modes, all parallel; a
						// missing list leaves the matching empty default from the lines below.
						nb.setOperatorName(rfc.searchNetworkManual(1));
						List listAll = nb.getOperatorName();
						List rowDataV = new ArrayList();
						String disState = cb.getNet_state_display().trim();
						boolean bStateOpen = false;
						if (!net_state_undisplay.equalsIgnoreCase(disState))
						{
							bStateOpen = true;
						}

						List list0 = new ArrayList();
						List list3 = new ArrayList();
						List list4 = new ArrayList();
						try
						{
							list0 = (List) listAll.get(0);
							list0.iterator();
							list3 = (List) listAll.get(3);
							list3.iterator();
							list4 = (List) listAll.get(4);
							list4.iterator();
						} catch (Exception e)
						{
							log.info(e.toString());
						}
						String str2G = "(2G)";
						String str3G = "(3G)";
						List list3Temp = new ArrayList();
						List list4Temp = new ArrayList();
						if (list3.size() > 0)
						{
							// Consumes the three parallel lists from the front. The head entry is
							// removed, then the remaining entries are scanned for the same
							// operator number so one operator's entries are grouped together in
							// the output rows.
							while (list3.size() > 0)
							{
								String state0 = list0.get(0).toString();

								// State codes "0" to "3" become localized state labels. Any other
								// code is shown as received.
								if ("0".equals(state0))
								{
									state0 = lb
											.getTools_5_Network_RegistrationMode_State_0();
								} else if ("1".equals(state0))
								{
									state0 = lb
											.getTools_5_Network_RegistrationMode_State_1();
								} else if ("2".equals(state0))
								{
									state0 = lb
											.getTools_5_Network_RegistrationMode_State_2();
								} else if ("3".equals(state0))
								{
									state0 = lb
											.getTools_5_Network_RegistrationMode_State_3();
								}

								String temp = list3.get(0).toString();
								String tempName = "";
								String mode = list4.get(0).toString();
								list0.remove(0);
								list0.iterator();
								list3.remove(0);
								list3.iterator();
								list4.remove(0);
								list4.iterator();
								boolean flag = false;

								// Merge the remaining entries of the same operator
								for (int k = 0; k < list3.size(); k++)
								{
									if (temp.equals(list3.get(k).toString()))
									{
										String strStateK = list0.get(k).toString();
										if ("0".equals(strStateK))
										{
											strStateK = lb
													.getTools_5_Network_RegistrationMode_State_0();
										} else if ("1".equals(strStateK))
										{
											strStateK = lb
													.getTools_5_Network_RegistrationMode_State_1();
										} else if ("2".equals(strStateK))
										{
											strStateK = lb
													.getTools_5_Network_RegistrationMode_State_2();
										} else if ("3".equals(strStateK))
										{
											strStateK = lb
													.getTools_5_Network_RegistrationMode_State_3();
										}
										// A matching entry is removed from all three lists at the
										// same index so they stay aligned. Its mode is read only
										// after its state entry is removed, which is fine because
										// it comes from list4, not list0.
										list0.remove(k);
										String strModeK = list4.get(k).toString();
										list3.remove(k);
										list4.remove(k);
										tempName = CustomizeInit
												.getOperatorNameByNumber(temp);
										String str = CustomizeInit.getCustomizeBean()
												.getDiv_2g_3g();
										// When Div_2g_3g is "0", a matched operator produces one
										// combined "(2G)(3G)" row carrying the head entry's mode
										// and state.
										if ("0".equalsIgnoreCase(str))
										{
											list3Temp.add(temp);
											list4Temp.add(mode);
											rowDataV.add(tempName + str2G + str3G);
											if (bStateOpen)
											{
												rowDataV.add(state0);
											}
										} else
										{
											// With states shown, a matched pair produces two rows,
											// each with its own mode suffix and state. Example:
											// numbers [A, B, A], modes [0, 2, 2] and states [1, 1,
											// 2] give A(2G) State_1, A(3G) State_2, then B(3G)
											// State_1, with list4Temp [0, 2, 2].
											if (bStateOpen)
											{
												if ("0".equalsIgnoreCase(mode))
												{
													rowDataV.add(tempName + str2G);
													rowDataV.add(state0);
												} else
												{
													rowDataV.add(tempName + str3G);
													rowDataV.add(state0);
												}
												list3Temp.add(temp);
												list4Temp.add(mode);
												if ("0".equalsIgnoreCase(strModeK))
												{
													rowDataV.add(tempName + str2G);
													rowDataV.add(strStateK);
												} else
												{
													rowDataV.add(tempName + str3G);
													rowDataV.add(strStateK);
												}
												list3Temp.add(temp);
												list4Temp.add(strModeK);
											} else
											{
												// Without the state column, a matched operator
												// always yields a 2G row with mode "0" and a 3G row
												// with mode "2", whatever modes were reported.
												rowDataV.add(tempName + str2G);
												list3Temp.add(temp);
												list4Temp.add("0");

												rowDataV.add(tempName + str3G);
												list3Temp.add(temp);
												list4Temp.add("2");
											}
										}
										flag = true;
									}
								}
								// An operator with no duplicate gives one row, suffixed by its own
								// mode, plus its state when the state column is shown.
								if (!flag)
								{
									list3Temp.add(temp);
									list4Temp.add(mode);
									tempName = CustomizeInit
											.getOperatorNameByNumber(temp);

									if (mode.equals("0"))
									{
										rowDataV.add(tempName + str2G);
									} else
									{
										rowDataV.add(tempName + str3G);
									}
									if (bStateOpen)
									{
										rowDataV.add(state0);
									}
								}
							}
						}
						try
						{
							// Replaces the last two lists of the search result with the per-row
							// operator numbers and modes. Register's listAll.get(3) and get(4)
							// then index by table row; this assumes those two lists are the last
							// entries.
							listAll.remove(listAll.size() - 1);
							listAll.remove(listAll.size() - 1);
							listAll.add(list3Temp);
							listAll.add(list4Temp);
						} catch (Exception e)
						{
							log
									.info("the device has not sim:" + e.toString());
						}
						defaultTableModel.setColumnIdentifiers(colNamesV);
						if (rowDataV != null)
						{
							if (bStateOpen)
							{
								// With the state column shown, rowDataV alternates name and state,
								// so rows are built from consecutive pairs.
								for (int m = 0; m < rowDataV.size(); m += 2)
								{
									Vector rowDataV0 = new Vector();
									rowDataV0.add(rowDataV.get(m).toString());
									rowDataV0.add(rowDataV.get(m + 1).toString());
									defaultTableModel.addRow(rowDataV0);
								}
							} else
							{
								for (int j = 0; j < rowDataV.size(); j++)
								{
									Vector rowDataV1 = new Vector();
									rowDataV1.add(rowDataV.get(j).toString());
									defaultTableModel.addRow(rowDataV1);
								}
							}
						}
						// Installing a new model clears the selection, so the selection listener
						// disables Register until the user picks a row.
						boxTable.setModel(defaultTableModel);
						boxTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
						enterPINDialog.setVisible(false);
						enterPINDialog.dispose();

					}
				});

				// The worker starts before setVisible so the search runs even while setVisible is
				// showing the progress dialog.
				thr.start();
				enterPINDialog.setVisible(true);
				GetButtonBackground.setButtonBackground(register_button);
				GetButtonBackground.setButtonBackground(refresh_button);
			}
		});
		ListSelectionModel selectModel = boxTable.getSelectionModel();
		selectModel.addListSelectionListener(new ListSelectionListener()
		{
			// Keeps Register enabled exactly when a row is selected; -1 means no selection.
			public void valueChanged(ListSelectionEvent arg0)
			{
				log.info("the search net table has select :" + boxTable.getSelectedRow()
						+ "]");

				if (boxTable.getSelectedRow() > -1)
				{
					register_button.setEnabled(true);
				} else
				{
					register_button.setEnabled(false);
				}
				GetButtonBackground.setButtonBackground(register_button);
				GetButtonBackground.setButtonBackground(refresh_button);
			}
		});
		this.register_button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				if (null == MutiDeviceService.curServer)
				{
					return;
				}
				if (NetWorkPanel.this.boxTable.getSelectedRow() < 0)
				{
					return;
				}

				// Snapshot taken before the progress dialog appears. The worker keeps polling it
				// until it contains a quote character.
				registerInfo = netComm2.getRegisterInfo();
				log.info("registerInfo==-----------------------------" + registerInfo);
				final ShowInfoDialog enterPINDialog = ShowInfoDialog
						.getShowInfoDialog(null, dialog, lb
								.getTools_5_Network_Regist());
				Thread thr = new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						// Poll the register info for up to five seconds
						for (int i = 0; i < 5; i++)
						{
							if (!(registerInfo.indexOf("\"") > -1))
							{
								try
								{
									Thread.sleep(1000);
									registerInfo = netComm2.getRegisterInfo();
									log.info(i
											+ "registerInfo==-----------------------------"
											+ registerInfo);
								} catch (InterruptedException e)
								{
									log.info(e.toString());
								}
							} else
							{
								break;
							}
						}
						List listAll = nb.getOperatorName();
						// Without a seeded provider, the reorganized nb lists are used and become
						// operatorValue and operatorMode. The command is "number,mode" for the
						// selected row; in the trace above, row 1 sends "A,2".
						if (listProvider == null)
						{
							operatorValue = (List) listAll.get(3);
							operatorMode = (List) listAll.get(4);
							int w = boxTable.getSelectedRow();
							String temp1 = operatorValue.get(w).toString();
							String temp2 = operatorMode.get(w).toString();
							String operatorName = temp1 + "," + temp2;
							nb.setRegisterResult(rfc.registerResult(operatorName));
							flag = nb.isRegisterResult();
							log.info("if----" + flag);
						} else
						{
							// With a seeded provider, the selected row reads the stored number.
							// Any "(2G)" or "(3G)" suffix is cut off before "number,mode" is sent.
							int w = boxTable.getSelectedRow();
							String temp1 = operatorValue.get(w).toString();
							if (temp1.indexOf("(2G)") > -1)
							{
								temp1 = temp1.substring(0, temp1.indexOf("(2G)"));
							}
							if (temp1.indexOf("(3G)") > -1)
							{
								temp1 = temp1.substring(0, temp1.indexOf("(3G)"));
							}
							String temp2 = operatorMode.get(w).toString();
							String operatorName = temp1 + "," + temp2;
							nb.setRegisterResult(rfc.registerResult(operatorName));
							flag = nb.isRegisterResult();
							log.info("else----" + flag);
						}
						enterPINDialog.setVisible(false);
						enterPINDialog.dispose();
						if (!flag)
						{
							// i1 starts at 0, so the switch back to auto below runs unless the
							// confirm dialog returns a value other than 0. Both platform branches
							// follow the same rules.
							int i1 = 0;
							if (CommServerThread.currentSystem.equals("Mac OS X"))
							{
								String strManual_To_Auto = CustomizeInit
										.getCustomizeBean().getManual_faild_to_auto();
								// When Manual_faild_to_auto is "true", a failed manual
								// registration switches straight to auto search with an empty
								// table and no prompt.
								if ("true".equals(strManual_To_Auto.toLowerCase()))
								{

									autoSearchRadio.setSelected(true);
									refresh_button.setEnabled(false);
									register_button.setEnabled(false);

									DefaultTableModel defaultTableModel = new DefaultTableModel();
									Vector colNamesVector = new Vector();
									colNamesVector
											.add(lb
													.getTools_5_Network_RegistrationMode_OperatorName());
									String disState = cb.getNet_state_display()
											.trim();
									if (!net_state_undisplay.equalsIgnoreCase(disState))
									{
										String strStateValue = lb
												.getTools_5_Network_RegistrationMode_NetworkState();
										colNamesVector.add(strStateValue);
									}
									defaultTableModel
											.setColumnIdentifiers(colNamesVector);
									boxTable.setModel(defaultTableModel);
									nb.searchNetworkAuto(0);
								}

								else
								{
									// Otherwise the user is asked whether to return to automatic
									// mode; choosing the first option (OK) returns 0.
									Object[] obj =
									{ lb.getTools_3_OK(), lb.getTools_3_Cancel() };
									String message = lb.getTools_5_Network_Return();
									String title = lb
											.getTools_5_ProfileManagement_Delete_Prompt();
									i1 = JUTPSOptionDialog.showConfirmDialog(dialog,
											message, title, 0);
								}
							}

							else
							{
								String strManual_To_Auto = CustomizeInit
										.getCustomizeBean()
										.getManual_faild_to_auto();
								if ("true".equals(strManual_To_Auto.toLowerCase()))
								{

									autoSearchRadio.setSelected(true);
									refresh_button.setEnabled(false);
									register_button.setEnabled(false);

									DefaultTableModel defaultTableModel = new DefaultTableModel();
									Vector colNamesVector = new Vector();
									colNamesVector
											.add(lb
													.getTools_5_Network_RegistrationMode_OperatorName());
									String disState = cb
											.getNet_state_display().trim();
									if (!net_state_undisplay
											.equalsIgnoreCase(disState))
									{
										String strStateValue = lb
												.getTools_5_Network_RegistrationMode_NetworkState();
										colNamesVector.add(strStateValue);
									}
									defaultTableModel
											.setColumnIdentifiers(colNamesVector);
									boxTable.setModel(defaultTableModel);
									nb.searchNetworkAuto(0);
								} else
								{
									Object[] obj =
									{ lb.getTools_3_OK(), lb.getTools_3_Cancel() };
									String message = lb.getTools_5_Network_Return();
									String title = lb
											.getTools_5_ProfileManagement_Delete_Prompt();
									i1 = JUTPSOptionDialog.showConfirmDialog(dialog,
											message, title, 0);
								}
							}
							// Falling back to auto means selecting the auto radio, disabling both
							// buttons, showing an empty table with the same column layout and
							// starting an automatic search.
							if (i1 == 0)
							{
								autoSearchRadio.setSelected(true);
								refresh_button.setEnabled(false);
								register_button.setEnabled(false);

								DefaultTableModel defaultTableModel = new DefaultTableModel();
								Vector colNamesVector = new Vector();
								colNamesVector.add(lb
										.getTools_5_Network_RegistrationMode_OperatorName());
								String disState = cb.getNet_state_display().trim();
								if (!net_state_undisplay.equalsIgnoreCase(disState))
								{
									String strStateValue = lb
											.getTools_5_Network_RegistrationMode_NetworkState();
									colNamesVector.add(strStateValue);
								}
								defaultTableModel.setColumnIdentifiers(colNamesVector);
								boxTable.setModel(defaultTableModel);
								nb.searchNetworkAuto(0);
							}
						} else
						{
							// On success, a confirmation is shown for about three seconds and
							// refreshState marks the selected row as the registered one.
							final ShowInfoDialog enterPINDialog1 = ShowInfoDialog
									.getShowInfoDialog(null, dialog, lb
											.getTools_5_Network_Success());
							Thread thr1 = new Thread(new Runnable()
							{
								@Override
								public void run()
								{
									try
									{
										Thread.sleep(3000);
									} catch (InterruptedException e)
									{
										log.info(e.toString());
									}
									enterPINDialog1.setVisible(false);
									enterPINDialog1.dispose();
								}
							});
							thr1.start();
							enterPINDialog1.setVisible(true);
							refreshState();
						}
					}
				});
				thr.start();
				enterPINDialog.setVisible(true);
			}
		});

		setButtonSize(refresh_button);
		setButtonSize(register_button);

		commandPanel.add(this.refresh_button);
		commandPanel.add(this.register_button);
		commandPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

		tabTwo.add(searchPanel, BorderLayout.NORTH);
		// On the Mac OS X version checked here the operator table sits WEST at its preferred
		// width. Everywhere else it fills the center.
		if ((System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
				&& (System.getProperty("os.version").indexOf("10.5") > -1))
		{
			tabTwo.add(operatorPanel, BorderLayout.WEST);
		} else
		{
			tabTwo.add(operatorPanel, BorderLayout.CENTER);
		}
		tabTwo.add(commandPanel, BorderLayout.SOUTH);
		this.boxTable.getTableHeader().setForeground(Color.BLACK);
		return tabTwo;
	}

	/**
	 * getApplication button panel
	 * 
	 * @return applicPanel
	 */
	private JPanel getApplPanel()
	{
		JPanel applicPanel = null;

		if (lb != null)
		{
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
			{
				applicPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));

			} else
			{
				applicPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));

			}
		}

		applicPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		application_button.setEnabled(false);
		GetButtonBackground.setButtonBackground(application_button);
		application_button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				application_button.setEnabled(false);
				GetButtonBackground.setButtonBackground(application_button);
				// The auto-connection choice is written to ChangeData.xml and PublicConfig before
				// the device check, so it is saved even with no device connected. A failed file
				// update is only printed, and the in-memory flag still changes.
				if (autoConnectionBox != null)
				{
					if (autoConnectionBox.isSelected())
					{
						XMLTool.setImportExport(false);
						XMLTool tool;
						try
						{
							tool = new XMLTool("config/data/ChangeData.xml");
							tool.updateNodeTextValue(
									"/changeData/AUTODIALONSTART/enable", "1");
							tool.saveFile();
						} catch (Exception e1)
						{
							e1.printStackTrace();
						}
						PublicConfig.STR_AUTO_CONNECTION = "1";
					} else
					{
						XMLTool.setImportExport(false);
						XMLTool tool;
						try
						{
							tool = new XMLTool("config/data/ChangeData.xml");
							tool.updateNodeTextValue(
									"/changeData/AUTODIALONSTART/enable", "0");
							tool.saveFile();
						} catch (Exception e1)
						{
							e1.printStackTrace();
						}
						PublicConfig.STR_AUTO_CONNECTION = "0";
					}
				}
				if (null == MutiDeviceService.curServer)
				{
					return;
				}
				// The indices are valid for nb's lists because AModelA and AModelB add one item
				// per list entry in the same order. For example, mode index 2 selects the third
				// ChannelBean, and its value is the network type sent.
				int indexOrder = networkBox.getSelectedIndex();
				int indexBand = bandBox.getSelectedIndex();
				List list1 = nb.getNetworkType();
				List list2 = nb.getChannel();

				String networkType = "";
				String channel = "";

				ChannelBean mapOrder = (ChannelBean) list1.get(indexOrder);

				networkType = mapOrder.getValue();
				// Fields are gathered in the act, name, value, langid order expected by
				// createOrUpdateXMLByBandAndOrderOrProvider below.
				String[] strPropertiesValueOrder =
				{ mapOrder.getAct(), mapOrder.getName(), mapOrder.getValue(),
						mapOrder.getLangid() };

				ChannelBean bandBean = (ChannelBean) list2.get(indexBand);
				channel = bandBean.getValue();
				String[] strPropertiesValueBand =
				{ bandBean.getAct(), bandBean.getName(), bandBean.getValue(),
						bandBean.getLangid() };

				nb.setNetworkTypeRegister(nt.networkTypeRegister(networkType, channel));
				// Only failure is shown to the user, as an error dialog for about three seconds,
				// after which Apply is re-enabled so the attempt can be repeated.
				if (nb.isNetworkTypeRegister())
				{
					log.info("NetworkType Register succeed");

				} else
				{
					log.info("NetworkType Register failed");
					final ShowInfoDialog enterPINDialog1 = ShowInfoDialog
							.getShowInfoDialog(null, dialog, lb
									.getTools_5_Network_NetworkType_ApplyError());
					Thread thr1 = new Thread(new Runnable()
					{
						@Override
						public void run()
						{

							try
							{
								Thread.sleep(3000);
							} catch (InterruptedException e)
							{
								log.info(e.toString());
							}
							application_button.setEnabled(true);
							GetButtonBackground.setButtonBackground(application_button);
							enterPINDialog1.setVisible(false);
							enterPINDialog1.dispose();
							application_button.setEnabled(true);
							GetButtonBackground.setButtonBackground(application_button);
						}
					});
					thr1.start();
					enterPINDialog1.setVisible(true);

				}
				// The chosen band and order are stored whether or not the device accepted them.
				nt.createOrUpdateXMLByBandAndOrderOrProvider(strPropertiesValueBand,
						strPropertiesValueOrder);

				// The roaming choice is saved after the network-type command, whatever its result.
				if ("1".equals(Tools.getRoamingAlertControl()))
				{
					saveRoamSetting(dialogControlBox, false);
				}

			}
		});

		setButtonSize(application_button);

		applicPanel.add(application_button);
		return applicPanel;
	}

	/** * save Roaming dialog alert parameters to SmsCue.xml ***/
	public static void saveRoamSetting(JCheckBox dialogControlBox,
			boolean isOnAlertWindow)
	{
		XMLTool comm = null;
		try
		{
			XMLTool.setImportExport(false);
			comm = new XMLTool("config/data/SmsCue.xml", "smscue");
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// Builds the XPath-style selector smscue/cue[@name="IMSIROAM"], which picks the cue
		// element whose name attribute is IMSIROAM.
		String smsNodeProPath = "smscue/cue[@name" + "=" + "\"";
		smsNodeProPath = smsNodeProPath + "IMSIROAM" + "\"" + "]";

		String value = null;
		// The stored value is "true" when the check state and isOnAlertWindow differ: checked from
		// this panel gives "true", and unchecked from the alert window also gives "true". Equal
		// inputs give "false".
		if (dialogControlBox.isSelected())
		{
			if (!isOnAlertWindow)
			{
				value = "true";
			} else
			{
				value = "false";
			}

		} else
		{
			if (!isOnAlertWindow)
			{
				value = "false";
			} else
			{
				value = "true";
			}
		}

		String[] proValue =
		{ "IMSIROAM", value };
		Tools.logToControl("out", smsNodeProPath);
		comm.updateNodeMultiPropertiesValue(smsNodeProPath, proName, proValue);
	}

	/**
	 * set the preferred max min size of button.
	 * 
	 * @param button
	 */
	private void setButtonSize(JButton button)
	{
		// Preferred, maximum and minimum are all fixed at 130 by 25 pixels, so FlowLayout shows
		// every command button at the same size.
		button.setPreferredSize(new Dimension(130, 25));
		button.setMaximumSize(new Dimension(130, 25));
		button.setMinimumSize(new Dimension(130, 25));
	}

	/**
	 * 
	 * Description:Listener object created for all buttons.
	 * 
	 * 
	 */
	private class ButtonAction implements ActionListener
	{

		/**
		 * actionPerformed
		 * 
		 * @param event ActionEvent
		 */
		public void actionPerformed(ActionEvent event)
		{
			if (event.getSource().equals(NetWorkPanel.this.ok_button))
			{
			} else if (event.getSource().equals(NetWorkPanel.this.cancel_button))
			{
			}
		}
	}

	/**
	 * 
	 * Description:Listener object created for all radiobuttons.
	 * 
	 * 
	 */
	private class RadioButtonAction implements ActionListener
	{
		/**
		 * actionPerformed
		 * 
		 * @param event ActionEvent
		 */
		public void actionPerformed(ActionEvent event)
		{
			// Auto mode clears the seeded provider, disables both buttons, shows an empty table
			// with the usual columns and asks nb to search automatically.
			if (event.getSource().equals(NetWorkPanel.this.autoSearchRadio))
			{
				listProvider = null;
				NetWorkPanel.this.refresh_button.setEnabled(false);
				NetWorkPanel.this.register_button.setEnabled(false);
				DefaultTableModel defaultTableModel = new DefaultTableModel();
				Vector colNamesV = new Vector();
				colNamesV.add(NetWorkPanel.this.lb
						.getTools_5_Network_RegistrationMode_OperatorName());
				String disState = NetWorkPanel.this.cb.getNet_state_display().trim();
				if (!net_state_undisplay.equalsIgnoreCase(disState))
				{
					String strStateValue = NetWorkPanel.this.lb
							.getTools_5_Network_RegistrationMode_NetworkState();
					colNamesV.add(strStateValue);
				}
				defaultTableModel.setColumnIdentifiers(colNamesV);
				NetWorkPanel.this.boxTable.setModel(defaultTableModel);
				NetWorkPanel.this.nb.searchNetworkAuto(0);
			} else if (event.getSource().equals(NetWorkPanel.this.manualSearchRadio))
			{
				// Manual mode enables only Refresh. Register waits until a search fills the table
				// and a row is selected.
				NetWorkPanel.this.refresh_button.setEnabled(true);
			}
			GetButtonBackground.setButtonBackground(NetWorkPanel.this.refresh_button);
			GetButtonBackground.setButtonBackground(NetWorkPanel.this.register_button);
		}

	}

	/**
	 * 
	 * Description:ComboBoxModel created for Network Type
	 * 
	 * 
	 */
	private class AModelA extends DefaultComboBoxModel
	{

		AModelA()
		{
			// With no device server, the model stays empty and nb and rfc remain null. Every
			// handler that uses them first checks curServer.
			if (null == MutiDeviceService.curServer)
			{
				return;
			}
			// nb and rfc are created here, so this model must be built before AModelB and before
			// any handler runs.
			nb = new NetworkBean();
			rfc = new RegisterFashionChoice();

			nb.setNetworkType(nt.getOrderByChannelBean());

			List list = nb.getNetworkType();
			ChannelBean channelBean = new ChannelBean();
			List listOrder = new ArrayList();
			for (int i = 0; i < list.size(); i++)
			{
				channelBean = (ChannelBean) list.get(i);
				String act = channelBean.getAct();
				String name = channelBean.getName();
				String value = channelBean.getValue();
				String value2 = value;
				String langid = channelBean.getLangid();
				// The displayed text is the raw name when langid is blank, otherwise the localized
				// string from languageMap. Each entry adds exactly one item, keeping index
				// alignment with nb.getNetworkType().
				if ("".equals(langid.trim()))
				{
					listOrder.add(name);
				} else
				{
					String str = CustomizeInit.languageMap.get(langid).toString();
					listOrder.add(str);
				}
				if (value2.indexOf("0x") > -1)
				{
					value2 = value2.substring(value2.indexOf("0x") + 2, value2
							.length());
					value2 = String.valueOf(TextUtil.stringFormat(value2, 16));
				}

			}

			for (Iterator iterator = listOrder.iterator(); iterator.hasNext();)
			{
				addElement(iterator.next());
			}
		}

	}

	/**
	 * 
	 * Description:ComboBoxModel created for Band.
	 * 
	 * 
	 */
	private class AModelB extends DefaultComboBoxModel
	{

		AModelB()
		{
			if (null == MutiDeviceService.curServer)
			{
				return;
			}
			// Fills nb's channel list, relying on nb from AModelA. Items are added one per
			// ChannelBean in list order, so bandBox indices match nb.getChannel().
			nb.setChannel(nt.getBandByChannelBean());
			List list = nb.getChannel();
			ChannelBean channelBean = new ChannelBean();
			List listChannel = new ArrayList();
			for (int i = 0; i < list.size(); i++)
			{
				channelBean = (ChannelBean) list.get(i);
				String act = channelBean.getAct();
				String name = channelBean.getName();
				String value = channelBean.getValue();
				String value2 = value;
				String langid = channelBean.getLangid();
				if ("".equals(langid.trim()))
				{
					listChannel.add(name);
				} else
				{
					String str = CustomizeInit.languageMap.get(langid).toString();
					listChannel.add(str);
				}
				if (value2.indexOf("0x") > -1)
				{
					value2 = value2.substring(value2.indexOf("0x") + 2, value2
							.length());
					value2 = TextUtil.parseStr(value2);
				}

			}

			for (Iterator iterator = listChannel.iterator(); iterator.hasNext();)
			{
				addElement(iterator.next());
			}
		}

	}

	/**
	 * 
	 * @param receiveContext
	 */
	public static void setOrderAndBand(String receiveContext)
	{
		// Parses a device response of comma-separated fields. When the first field is "2" the
		// order code is field 1, otherwise field 0, and the band is field 2 when at least three
		// fields exist. Example: "2,5,x" gives order "5" and band from "x"; "7,1" gives order "7",
		// an empty band and a log line.
		List list = nt.getOrderByChannelBean();
		ChannelBean channelBean = new ChannelBean();
		List listChannel = new ArrayList();
		List listOrder = new ArrayList();

		String order = "";
		String orderBand = receiveContext;
		if (!"".equals(orderBand))
		{
			String[] temp = orderBand.split(",");
			if ("2".equals(temp[0]))
			{
				order = temp[1];
			} else
			{
				order = temp[0];
			}
		}
		String band = "";
		if (!"".equals(orderBand))
		{
			String[] temp = orderBand.split(",");
			if (temp.length >= 3)
			{
				band = temp[2];
			} else
			{
				log.info("call netCommService.getcurrentOrderAndBand(),the result error");
			}
		}
		band = TextUtil.parseStr(band);
		// Each device order entry is compared with the reported order. A value containing "0x" is
		// stripped to the text after it and passed through TextUtil.stringFormat with 16 first;
		// every entry that matches is stored as the current order.
		list = nt.getOrderByDevice();
		int i;
		for (i = 0; i < list.size(); i++)
		{
			channelBean = (ChannelBean) list.get(i);
			String act = channelBean.getAct();
			String name = channelBean.getName();
			String value = channelBean.getValue();
			String value2 = value;
			String langid = channelBean.getLangid();
			Tools
					.logToControl("out", "order2=" + i + " act=" + act + " name=" + name
							+ " value=" + value + " langid=" + langid);
			if ("".equals(langid.trim()))
			{
				listOrder.add(name);
			} else
			{
				String str = CustomizeInit.languageMap.get(langid).toString();
				listOrder.add(str);
			}
			if (value2.indexOf("0x") > -1)
			{
				value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
				value2 = String.valueOf(TextUtil.stringFormat(value2, 16));
			}

			if (value2.equals(order))
			{
				String[] order2 =
				{ act, name, value, langid };
				nt.createOrUpdateXMLByBandAndOrderOrProvider(null, order2);
			}

		}

		// Band entries are matched the same way, but "0x" values and the reported band both go
		// through TextUtil.parseStr, so both sides of the comparison use the same conversion.
		// Matches are stored as the current band.
		list = nt.getBandByDevice();
		for (i = 0; i < list.size(); i++)
		{
			channelBean = (ChannelBean) list.get(i);
			String act = channelBean.getAct();
			String name = channelBean.getName();
			String value = channelBean.getValue();
			String value2 = value;
			String langid = channelBean.getLangid();
			Tools.logToControl("out", "band2=" + i + " act=" + act + " name=" + name
					+ " value=" + value + " langid=" + langid);
			if ("".equals(langid.trim()))
			{
				listChannel.add(name);
			} else
			{
				String str = CustomizeInit.languageMap.get(langid).toString();
				listChannel.add(str);
			}
			if (value2.indexOf("0x") > -1)
			{
				value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
				value2 = TextUtil.parseStr(value2);
			}

			if (value2.equals(band))
			{
				String[] band2 =
				{ act, name, value, langid };
				nt.createOrUpdateXMLByBandAndOrderOrProvider(band2, null);
			}
		}

	}
}
