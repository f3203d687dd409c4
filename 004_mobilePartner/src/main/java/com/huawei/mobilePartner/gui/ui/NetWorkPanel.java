/*
 * Builds the network-settings panel shown inside a dialog, and stores the chosen settings. With a
 * current server and a device type of "WCDMA", or with no server at all, it shows two tabs. One
 * holds network-type and band combo boxes and an Apply button. The other holds an automatic or
 * manual registration choice, an operator table, and Refresh and Register buttons. A device type
 * of "CDMA" gets a single tab of mode radio buttons instead. The combo models create the shared
 * NetworkBean nb and RegisterFashionChoice rfc that the button handlers read later, so the tabs
 * must be built before any handler runs. Slow device calls run on background threads while an info
 * dialog is shown, and each thread hides and disposes its dialog when done.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.CDMASelectNetWork;
import com.huawei.mobilePartner.business.network.ChannelBean;
import com.huawei.mobilePartner.business.network.NetworkTypeChoice;
import com.huawei.mobilePartner.business.network.RegisterFashionChoice;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.model.NetworkBean;
import com.huawei.mobilePartner.shell.TimerCall;

import java.awt.BorderLayout;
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Implements ChangeListener only to recolor tab titles when the selected tab changes. Only the
 * dialog constructor builds any content.
 */
public class NetWorkPanel extends JPanel implements ChangeListener {

  private static final long serialVersionUID = 1L;
  private JButton ok_button;
  /**
   * Invisible radio in the same ButtonGroup as the auto and manual radios. Selecting it clears
   * both visible choices, which the constructor does when the panel is locked.
   */
  private JRadioButton hide = new JRadioButton();

  private JButton cancel_button;
  /**
   * Replaced in the constructor before initPanel runs, so the listeners added by getApplPanel or
   * getCDMAPanel attach to that replacement button.
   */
  private JButton application_button = new JButton();

  private JButton refresh_button = new JButton();

  private JButton register_button = new JButton();

  private JComboBox networkBox = new JComboBox();

  private JComboBox bandBox = new JComboBox();

  private JTabbedPane tabbed = new JTabbedPane();

  private JLabel networkTypeLabel;

  private JLabel bandLabel;

  private JTable boxTable;

  private ButtonGroup group;

  private JDialog dialog;
  AppFrame frame = AppFrame.getAppFrameInit();

  private JRadioButton autoSearchRadio = new JRadioButton();

  private JRadioButton manualSearchRadio = new JRadioButton();

  /**
   * Preferred viewport width of the operator table. The height below is used the same way.
   */
  private static final int width = 485;

  private static final int height = 400;

  NetCommService netCommService = NetCommService.getInstance();

  /**
   * Created only by AModelA, and only while a server is current. Otherwise it stays null, which is
   * why the Refresh and Register handlers check MutiDeviceService.curServer before touching it.
   */
  NetworkBean nb = null;
  /**
   * Static, so every panel and the static setOrderAndBand read and persist through the same
   * NetworkTypeChoice.
   */
  static NetworkTypeChoice nt = new NetworkTypeChoice();

  /**
   * Also created by AModelA. It runs the manual search and the registration calls from the
   * background threads.
   */
  RegisterFashionChoice rfc = null;

  LanguageBean lb = CustomizeInit.getLanguageBean();

  CustomizeBean cb = CustomizeInit.getCustomizeBean();

  static LogConfig log = Log.getLog(NetWorkPanel.class);
  /**
   * When the customised net-state display setting equals this value, the operator table is built
   * without its network-state column.
   */
  final String net_state_undisplay = "0";
  /**
   * Outcome of the last registration attempt. Background threads write it, and the notice threads
   * reset it to false.
   */
  private boolean flag = false;
  /**
   * Operator codes for the rows of the table built from register info. They are parallel to
   * operatorMode by row index, and the register handler overwrites both with the search lists
   * after a refresh.
   */
  List operatorValue = new ArrayList();
  List operatorMode = new ArrayList();

  /**
   * Action command of the selected CDMA radio. The CDMA Apply button parses it as an int, so it
   * must hold a numeric code by then. While it is empty, Integer.parseInt throws
   * NumberFormatException.
   */
  private String cdmaMode = "";

  NetCommService netComm2 = NetCommService.getInstance();
  /**
   * Latest register-info string. The register threads poll it until it contains a double quote.
   */
  String registerInfo = "";

  /**
   * The default is overwritten first thing in the constructor, and getContextPanel chooses the
   * tabs from it.
   */
  private String device = "WCDMA";

  /**
   * The device type is read before initPanel because getContextPanel branches on it. Enable states
   * are applied only after the tabs exist, so they act on the components that are actually
   * displayed.
   */
  public NetWorkPanel(JDialog dialog) {
    device = DeviceService.getInstance().getProductNetType();
    application_button = new JButton(lb.getTools_5_Network_NetworkType_Apply());
    application_button.setEnabled(false);
    GetButtonBackground.setButtonBackground(application_button);
    application_button.setFont(Tools.setFont());
    this.dialog = dialog;
    initPanel();
    this.networkBox.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
    this.networkBox.setForeground(ChangeColor.getColor(cb
        .getDefault_foreground_Color()));
    this.bandBox.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
    this.bandBox.setForeground(ChangeColor.getColor(cb
        .getDefault_foreground_Color()));

    // Controls are enabled only when a server is current and PublicConfig.PinStatus does not
    // contain pinStateFlag3. Refresh is not enabled here; it keeps the state getTabbedTwo gave it.
    if ((MutiDeviceService.curServer != null)
        && (!TextUtil.checkContainStr(PublicConfig.PinStatus,
            PublicConfig.pinStateFlag3))) {
      this.autoSearchRadio.setEnabled(true);
      this.manualSearchRadio.setEnabled(true);
      this.networkBox.setEnabled(true);
      this.bandBox.setEnabled(true);
    } else {
      this.application_button.setEnabled(false);
      this.autoSearchRadio.setEnabled(false);
      this.manualSearchRadio.setEnabled(false);
      this.refresh_button.setEnabled(false);
      this.networkBox.setEnabled(false);
      this.bandBox.setEnabled(false);
    }

    // Runs after the check above and overrides it. A call status of 0, isDSFLOWRPT equal to "1",
    // or a call panel whose getCloseFrame is false disables every control. Selecting the hidden
    // radio also clears the auto and manual choice.
    if ((TimerCall.statusCall == 0)
        || PublicConfig.isDSFLOWRPT.equals("1")
        || (!frame.createCallPanel().getCloseFrame())) {

      this.hide.setSelected(true);
      this.application_button.setEnabled(false);
      this.autoSearchRadio.setEnabled(false);
      this.manualSearchRadio.setEnabled(false);
      this.refresh_button.setEnabled(false);
      this.networkBox.setEnabled(false);
      this.bandBox.setEnabled(false);

    }

  }

  /**
   * Leaves the panel empty: initPanel is not called, so no tabs, buttons or listeners are set up.
   */
  public NetWorkPanel() {
  }

  /**
   * Gives the selected tab title radio_sel_color and every other title the default foreground. For
   * example, with two tabs and index 1 selected, tab 0 gets the default color and tab 1 gets the
   * selection color.
   */
  public void stateChanged(ChangeEvent ce) {
    int selIndex = tabbed.getSelectedIndex();
    int tabCount = tabbed.getTabCount();

    for (int i = 0; i < tabCount; i++) {
      if (selIndex == i) {
        tabbed.setForegroundAt(i, ChangeColor
            .getColor(cb.getRadio_sel_color()));
      } else {
        tabbed.setForegroundAt(i, ChangeColor.getColor(cb
            .getDefault_foreground_Color()));
      }
    }

  }

  /**
   * BorderLayout without a constraint places the content panel in the center, so it fills the
   * whole panel.
   */
  private void initPanel() {
    setLayout(new BorderLayout());
    add(getContextPanel());

  }

  /**
   * Without a server, the two WCDMA tabs are built, and the constructor then disables their
   * controls. With a server, the device type picks the tabs case-insensitively, and any type other
   * than WCDMA or CDMA yields no tabs at all.
   */
  private JPanel getContextPanel() {

    final JPanel contextPanel = new JPanel(new BorderLayout());
    contextPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));

    tabbed.setFont(Tools.setFont());
    tabbed.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));

    // The listener is registered before any tab is added. Adding the first tab selects index 0 and
    // fires stateChanged, which colors that tab. The second tab is added after that event, so its
    // default color is set explicitly.
    tabbed.addChangeListener(this);
    if (MutiDeviceService.curServer == null) {
      tabbed.addTab(lb.getTools_5_Network_NetworkType(), getTabbedOne());
      tabbed.addTab(lb.getTools_5_Network_RegistrationMode(), getTabbedTwo());
      tabbed.setForegroundAt(1, ChangeColor.getColor(cb
          .getDefault_foreground_Color()));
    } else {
      if ("WCDMA".equalsIgnoreCase(device)) {
        tabbed.addTab(lb.getTools_5_Network_NetworkType(), getTabbedOne());
        tabbed.addTab(lb.getTools_5_Network_RegistrationMode(), getTabbedTwo());
        tabbed.setForegroundAt(1, ChangeColor.getColor(cb
            .getDefault_foreground_Color()));
      } else if ("CDMA".equalsIgnoreCase(device)) {
        tabbed.addTab(lb.getTools_5_Network_RegistrationMode(), getTabbedCDMA());
      }

    }

    contextPanel.add(tabbed);
    return contextPanel;

  }

  /**
   * Each entry from getNetworkType must contain a comma. The part before it becomes the radio's
   * action command and the part after it the label, so an entry "8,Mode X" yields a radio labeled
   * "Mode X" with command "8". Radios are stacked one per GridBag row.
   */
  private JPanel getTabbedCDMA() {
    final JPanel totalTabCDMAPanel = new JPanel(new BorderLayout(2, 2));
    totalTabCDMAPanel.setBackground(ChangeColor
        .getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    JPanel contentPanel = new JPanel(new GridBagLayout());
    contentPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    CDMASelectNetWork cdmaNetWork = new CDMASelectNetWork();
    List li = cdmaNetWork.getNetworkType();
    NetCommService netComm = NetCommService.getInstance();
    String networkMode = netComm.getCDMANetworkMod();
    ButtonGroup buttonGroup = new ButtonGroup();

    JRadioButton networkModeRadio = null;
    for (int i = 0; i < li.size(); i++) {
      String tempInfo = li.get(i).toString();
      String[] info = tempInfo.split(",");
      networkModeRadio = new JRadioButton(info[1]);
      networkModeRadio.setBackground(ChangeColor.getColor(CustomizeInit
          .getCustomizeBean().getNetWorkPanel_1()));
      networkModeRadio.setActionCommand(info[0]);
      networkModeRadio.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          cdmaMode = e.getActionCommand();
        }

      });
      contentPanel.add(networkModeRadio, new GridBagConstraints(0, i, 1, 1,
          12, 12, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
          new Insets(2, 12, 2, 2), 0, 0));
      // Preselects the radio whose code matches the device's current CDMA mode and seeds cdmaMode
      // with it. When no code matches, cdmaMode stays empty until the user clicks a radio.
      if (info[0].equals(networkMode)) {
        networkModeRadio.setSelected(true);
        cdmaMode = info[0];
      }

      buttonGroup.add(networkModeRadio);
    }

    totalTabCDMAPanel.add(contentPanel, BorderLayout.NORTH);
    totalTabCDMAPanel.add(getCDMAPanel(), BorderLayout.SOUTH);
    return totalTabCDMAPanel;
  }

  /**
   * Unlike the WCDMA Apply button, this one starts enabled and sends the chosen code on every
   * click.
   */
  private JPanel getCDMAPanel() {
    JPanel applicPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
    applicPanel.setBackground(ChangeColor
        .getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    application_button.setEnabled(true);
    application_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        NetCommService netComm = NetCommService.getInstance();
        netComm.srvCDMAPrefMod(Integer.parseInt(cdmaMode));
      }
    });
    setButtonSize(application_button);
    applicPanel.add(application_button);
    return applicPanel;
  }

  /**
   * Builds the network-type and band selectors in one column: the type label and combo, the band
   * label and combo, then a spacer. The Apply panel sits below them.
   */
  private JPanel getTabbedOne() {
    final JPanel totalTabOnePanel = new JPanel(new BorderLayout(2, 2));
    totalTabOnePanel.setBackground(ChangeColor
        .getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    JPanel tabbedOnePanel = new JPanel(new BorderLayout());
    tabbedOnePanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    JPanel contentPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    contentPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    JPanel tabOne = new JPanel(new GridBagLayout());
    tabOne.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
        .getNetWorkPanel_1()));
    networkTypeLabel = new JLabel(lb.getTools_5_Network_NetworkType2());
    networkTypeLabel.setForeground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getDefault_foreground_Color()));
    networkTypeLabel.setFont(Tools.setFont());

    // AModelA must be built before AModelB, because it creates nb and rfc and AModelB stores its
    // band list into nb.
    ComboBoxModel modea = new AModelA();
    networkBox = new JComboBox(modea);
    networkBox.setEditable(false);
    if (MutiDeviceService.curServer != null) {
      // When the stored settings can be read, the combo shows the first saved order entry. It uses
      // the entry's name when its langid is blank, and otherwise the languageMap translation,
      // matching how AModelA builds the combo items.
      if (nt.createOrUpdateXMLByBandAndOrderOrProvider(null, null)) {
        List listBand = nt.getOrder();
        Map tempmap = (Map) (listBand.get(0));
        String name = tempmap.get("name").toString();
        String langid = tempmap.get("langid").toString();
        if ("".equals(langid.trim())) {
          networkBox.setSelectedItem(name);
        } else {
          String str = CustomizeInit.languageMap.get(langid).toString();
          networkBox.setSelectedItem(str);
        }
      }
    }

    // The listener is attached after the preselection, so only a user change enables Apply.
    networkBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent event) {
        application_button.setEnabled(true);
        GetButtonBackground.setButtonBackground(application_button);
      }
    });
    bandLabel = new JLabel(lb.getTools_5_Network_NetworkType_Band());
    bandLabel.setForeground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getDefault_foreground_Color()));
    bandLabel.setFont(Tools.setFont());
    ComboBoxModel modeb = new AModelB();
    bandBox = new JComboBox(modeb);
    // Same preselection as the type combo above, using the first saved band entry.
    if (MutiDeviceService.curServer != null) {
      if (nt.createOrUpdateXMLByBandAndOrderOrProvider(null, null)) {
        List listBand = nt.getBand();
        Map tempmap = (Map) (listBand.get(0));
        String name = tempmap.get("name").toString();
        String langid = tempmap.get("langid").toString();
        if ("".equals(langid.trim())) {
          bandBox.setSelectedItem(name);
        } else {
          String str = CustomizeInit.languageMap.get(langid).toString();
          bandBox.setSelectedItem(str);
        }
      }
    }

    bandBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent event) {
        application_button.setEnabled(true);
        GetButtonBackground.setButtonBackground(application_button);
      }
    });
    // Disabled, empty text area of fixed 400 by 20 size that serves as a spacer under the band
    // combo.
    final JTextArea jTTemp = new JTextArea("");

    jTTemp.setBackground(ChangeColor.getColor(cb
        .getAppFrame_createConnManagePanel_2()));
    jTTemp.setEnabled(false);
    jTTemp.setPreferredSize(new Dimension(400, 20));

    tabOne.add(networkTypeLabel, new GridBagConstraints(0, 0, 1, 1, 12, 12,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6,
            12, 6, 12), 0, 0));
    tabOne
        .add(networkBox, new GridBagConstraints(0, 1, 1, 1, 12, 12,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
                6, 12, 6, 12), 0, 0));
    tabOne.add(bandLabel, new GridBagConstraints(0, 2, 1, 1, 12, 12,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6,
            12, 6, 12), 0, 0));
    tabOne.add(bandBox, new GridBagConstraints(0, 3, 1, 1, 12, 12,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6,
            12, 6, 12), 0, 0));
    tabOne.add(jTTemp, new GridBagConstraints(0, 4, 1, 1, 12, 12,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6,
            12, 6, 12), 0, 0));

    contentPanel.add(tabOne);
    tabbedOnePanel.add(contentPanel, BorderLayout.NORTH);
    tabbedOnePanel.add(getApplPanel(), BorderLayout.SOUTH);
    totalTabOnePanel.add(tabbedOnePanel, BorderLayout.WEST);
    return totalTabOnePanel;
  }

  /**
   * Hold the first two fields of the register info parsed while the registration tab is built.
   */
  String info1 = "";
  String info2 = "";
  /**
   * Static and shared by all instances. When non-null, it holds the four register-info fields
   * behind the single table row built at startup. When null, the table rows come from the last
   * manual search kept in nb.
   */
  public static List listProvider = null;

  /**
   * Builds the registration tab. It reads the current registration once to decide whether manual
   * mode and one operator row are shown, then wires Refresh, Register, and table selection to the
   * background search and registration threads.
   */
  private JPanel getTabbedTwo() {

    final JPanel tabTwo = new JPanel(new BorderLayout());
    tabTwo.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
        .getNetWorkPanel_1()));
    // The grid is filled row by row: auto and the hidden radio form the first row, and manual
    // starts the second.
    JPanel searchPanel = new JPanel(new GridLayout(2, 2));
    autoSearchRadio = new JRadioButton(lb
        .getTools_5_Network_RegistrationMode_Auto());
    autoSearchRadio.setFont(Tools.setFont());
    autoSearchRadio.setForeground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getDefault_foreground_Color()));
    autoSearchRadio.addActionListener(new RadioButtonAction());
    autoSearchRadio.setSelected(true);
    autoSearchRadio.setForeground(ChangeColor
        .getColor(cb.getRadio_sel_color()));
    autoSearchRadio.setOpaque(false);
    manualSearchRadio = new JRadioButton(lb
        .getTools_5_Network_RegistrationMode_Manual());
    manualSearchRadio.setFont(Tools.setFont());
    manualSearchRadio.addActionListener(new RadioButtonAction());
    manualSearchRadio.setOpaque(false);
    
    autoSearchRadio.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    manualSearchRadio.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    
    manualSearchRadio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
        .getDefault_foreground_Color()));
    group = new ButtonGroup();
    group.add(autoSearchRadio);
    group.add(manualSearchRadio);
    searchPanel.add(autoSearchRadio);
    searchPanel.add(hide);
    searchPanel.add(manualSearchRadio);
    searchPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    JPanel operatorPanel = new JPanel();
    operatorPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    hide.setVisible(false);
    group.add(hide);

    // The operator table is read-only. Rows are selected, never edited.
    DefaultTableModel defaultTableModel = new DefaultTableModel() {
      @Override
      public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
      }
    };
    Vector colNamesV = new Vector();
    colNamesV.add(lb.getTools_5_Network_RegistrationMode_OperatorName());
    String disState = cb.getNet_state_display().trim();
    if (!net_state_undisplay.equalsIgnoreCase(disState)) {
      colNamesV.add(lb.getTools_5_Network_RegistrationMode_NetworkState());
    }
    defaultTableModel.setColumnIdentifiers(colNamesV);
    this.refresh_button = new JButton(lb
        .getTools_5_Network_RegistrationMode_Refresh());
    this.refresh_button.setEnabled(false);
    GetButtonBackground.setButtonBackground(refresh_button);
    this.refresh_button.setFont(Tools.setFont());

    this.register_button = new JButton(lb
        .getTools_5_Network_RegistrationMode_Register());
    this.register_button.setEnabled(false);
    GetButtonBackground.setButtonBackground(register_button);
    this.register_button.setFont(Tools.setFont());
    this.refresh_button.setEnabled(false);
    this.register_button.setEnabled(false);

    // Current registration is read only under the same server and pin conditions the constructor
    // checks, and only when the call status is not 0.
    if ((MutiDeviceService.curServer != null)
        && (!TextUtil.checkContainStr(PublicConfig.PinStatus,
            PublicConfig.pinStateFlag3)) && TimerCall.statusCall != 0) {

      String temp = netCommService.getRegisterInfo();
      if (!"".equals(temp)) {
        // When the info starts with "1" and contains a double quote, the quotes are stripped and
        // the first four comma fields are kept. For example, 1,0,"abc",2 becomes the list [1, 0,
        // abc, 2]. When fewer than four fields exist, the exception is logged. Because
        // listProvider is static, an info that starts with "1" but has no quote leaves its earlier
        // value in place.
        if ("1".equals(temp.substring(0, 1))) {
          try {
            if (temp.indexOf("\"") > -1) {
              listProvider = new ArrayList();
              temp = temp.replace("\"", "");
              String[] provider2 = temp.split(",");
              listProvider.add(provider2[0]);
              listProvider.add(provider2[1]);
              listProvider.add(provider2[2]);
              listProvider.add(provider2[3]);
            }
          } catch (Exception e) {
            log.error(e.toString());
          }
        } else {
          listProvider = null;
        }
      }
      // Manual mode is preselected, and a single row is built. Field 2 is mapped through
      // getOperatorNameByNumber and gets "(2G)" when field 3 is "0", and "(3G)" otherwise. For [1,
      // 0, abc, 2], the row reads the operator name for abc followed by "(3G)". The raw code and
      // mode are stored at index 0 to match that row.
      if (listProvider != null) {
        this.manualSearchRadio.setSelected(true);
        this.manualSearchRadio.setForeground(ChangeColor
            .getColor(cb.getRadio_sel_color()));
        this.refresh_button.setEnabled(true);
        this.register_button.setEnabled(true);
        GetButtonBackground.setButtonBackground(refresh_button);
        GetButtonBackground.setButtonBackground(register_button);

        Vector rowDataV = new Vector();
        try {
          info1 = listProvider.get(0).toString();
          info2 = listProvider.get(1).toString();
          String info3 = listProvider.get(2).toString();
          String info4 = listProvider.get(3).toString();
          String gg = "(2G)";
          String ggg = "(3G)";
          String tempinfo3 = info3;
          tempinfo3 = CustomizeInit.getOperatorNameByNumber(info3);
          if (info4.equals("0")) {
            tempinfo3 = tempinfo3 + gg;
          } else {
            tempinfo3 = tempinfo3 + ggg;
          }
          rowDataV.add(tempinfo3);
          defaultTableModel.addRow(rowDataV);
          operatorValue.add(info3);
          operatorMode.add(info4);
        } catch (RuntimeException e1) {

          log.error(e1.toString());
        }
      }
    }

    // A freshly built table has no selected row, so this check always disables Register. The
    // selection listener re-enables it once a row is picked.
    boxTable = new JTable(defaultTableModel);

    boxTable.getTableHeader().setDefaultRenderer(new NetTableRender());
    log.info("the search net table has select : ["
        + boxTable.getSelectedRow() + "]");
    if (boxTable.getSelectedRow() > -1) {
      register_button.setEnabled(true);
    } else {
      register_button.setEnabled(false);
    }
    GetButtonBackground.setButtonBackground(register_button);
    GetButtonBackground.setButtonBackground(refresh_button);
    boxTable.setShowGrid(false);
    boxTable.setAutoscrolls(false);
    boxTable.setColumnSelectionAllowed(false);
    boxTable.setShowHorizontalLines(false);
    boxTable.setShowVerticalLines(false);

    // The table is built again on the same model. Only this second instance is put in the scroll
    // pane and gets the selection listener, styling and header renderer.
    boxTable = new JTable(defaultTableModel);
    boxTable.setShowGrid(false);
    boxTable.getTableHeader().setBackground(
        ChangeColor.getColor(CustomizeInit.getCustomizeBean()
            .getTable_header_Background()));
    boxTable.getTableHeader().setForeground(
        ChangeColor.getColor(CustomizeInit.getCustomizeBean()
            .getDefault_foreground_Color()));
    boxTable.getTableHeader().setDefaultRenderer(new NetTableRender());
    boxTable.getTableHeader().setReorderingAllowed(false);
    boxTable.setPreferredScrollableViewportSize(new Dimension(width, height));
    boxTable.setShowGrid(false);

    JScrollPane boxScrollPane = new JScrollPane(boxTable);

    JScrollBar bar3 = boxScrollPane.getHorizontalScrollBar();
    JScrollBar bar4 = boxScrollPane.getVerticalScrollBar();
    bar3.setUI(new VScrollBarUI());
    bar4.setUI(new HScrollBarUI());
    boxScrollPane.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getDefault_border()), 1, true));
    boxScrollPane.getViewport().setBackground(
        ChangeColor.getColor(CustomizeInit.getCustomizeBean()
            .getDefault_background_Color()));
    operatorPanel.add(boxScrollPane, BorderLayout.CENTER);
    boxScrollPane.setViewportView(boxTable);
    JPanel commandPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
    commandPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));

    // Refresh clears listProvider so the Register handler takes its operator lists from the new
    // search, not from the startup registration row.
    refresh_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (MutiDeviceService.curServer == null) {
          return;
        }
        DefaultTableModel defaultTableModel = new DefaultTableModel() {
          @Override
          public boolean isCellEditable(int rowIndex, int columnIndex) {
            return false;
          }
        };
        Vector colNamesV = new Vector();
        colNamesV.add(lb.getTools_5_Network_RegistrationMode_OperatorName());
        NetWorkPanel.listProvider = null;
        final ShowInfoDialog enterPINDialog = ShowInfoDialog.getShowInfoDialog(
            null, dialog, lb.getTools_5_Network_Search());
        // The search runs off the event thread, and the info dialog opened below is closed by this
        // thread when it finishes.
        Thread thr = new Thread(new Runnable() {
          public void run() {
            // The search result stored in nb is a list whose entries 3 and 4 are parallel lists of
            // operator codes and modes. When they are missing, the error is logged and the table
            // stays empty.
            nb.setOperatorName(rfc.searchNetworkManual(1));
            List listAll = nb.getOperatorName();
            List rowDataV = new ArrayList();
            List list3 = new ArrayList();
            List list4 = new ArrayList();
            try {
              list3 = (List) (listAll.get(3));
              list4 = (List) (listAll.get(4));
            } catch (Exception e1) {
              log.error(e1.toString());
            }
            String gg = "(2G)";
            String ggg = "(3G)";
            List list3Temp = new ArrayList();
            List list4Temp = new ArrayList();
            if (list3.size() > 0) {
              // an operator reported twice is shown once, marked as both 2G and 3G
              while (list3.size() > 0) {
                String temp = list3.get(0).toString();
                String mode = list4.get(0).toString();
                list3.remove(0);
                list4.remove(0);
                boolean flag = false;
                for (int k = 0; k < list3.size(); k++) {
                  if (temp.equals(list3.get(k).toString())) {
                    list3.remove(k);
                    list4.remove(k);
                    list3Temp.add(temp);
                    list4Temp.add(mode);
                    temp = CustomizeInit.getOperatorNameByNumber(temp);
                    rowDataV.add(temp + gg + ggg);
                    flag = true;
                  }
                }
                if (!flag) {
                  list3Temp.add(temp);
                  list4Temp.add(mode);
                  temp = CustomizeInit.getOperatorNameByNumber(temp);
                  if (mode.equals("0")) {
                    rowDataV.add(temp + gg);
                  } else {
                    rowDataV.add(temp + ggg);
                  }
                }
              }
            }
            // Swaps the last two entries of the search result for the deduplicated lists. When
            // entries 3 and 4 are those last two, their indices line up with the table rows, which
            // the Register handler relies on. A failure here is only logged.
            try {
              listAll.remove(listAll.size() - 1);
              listAll.remove(listAll.size() - 1);
              listAll.add(list3Temp);
              listAll.add(list4Temp);
            } catch (Exception e) {
              log.info("the device has not sim:" + e.toString());
            }

            defaultTableModel.setColumnIdentifiers(colNamesV);
            if (rowDataV != null) {
              for (int j = 0; j < rowDataV.size(); j++) {
                Vector rowDataV1 = new Vector();
                rowDataV1.add(rowDataV.get(j).toString());
                defaultTableModel.addRow(rowDataV1);
              }
            }
            // The new model replaces any earlier rows. Single selection guarantees that the
            // selected row maps to exactly one operator index.
            boxTable.setModel(defaultTableModel);
            boxTable.getTableHeader().setDefaultRenderer(new NetTableRender());
            boxTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            register_button.updateUI();

            enterPINDialog.setVisible(false);
            enterPINDialog.dispose();

          }
        });
        // The thread is started before the dialog is shown, and the thread hides and disposes the
        // dialog when the search completes.
        thr.start();
        enterPINDialog.setVisible(true);
        GetButtonBackground.setButtonBackground(register_button);
        GetButtonBackground.setButtonBackground(refresh_button);
      }
    });

    ListSelectionModel selectModel = boxTable.getSelectionModel();

    // Keeps Register enabled exactly while a table row is selected, and refreshes both buttons'
    // backgrounds after each change.
    selectModel.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent event) {
        log.info("the search net table has select :"
            + boxTable.getSelectedRow() + "]");
        if (boxTable.getSelectedRow() > -1) {
          register_button.setEnabled(true);
        } else {
          register_button.setEnabled(false);
        }
        GetButtonBackground.setButtonBackground(register_button);
        GetButtonBackground.setButtonBackground(refresh_button);
      }
    });
    // Registration needs a current server and a selected row. Either missing returns early with a
    // log line.
    register_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        if (MutiDeviceService.curServer == null) {
          log.info("MutiDeviceService.curServer----------------------------"
              + "null");
          return;
        }
        if (boxTable.getSelectedRow() < 0) {
          log.info("boxTable.getSelectedRow() < "
              + "----------------------------" + 0);
          return;
        } else {

          registerInfo = netComm2.getRegisterInfo();
          log.info("registerInfo==-----------------------------"
              + registerInfo);
        }

        final ShowInfoDialog enterPINDialog = ShowInfoDialog.getShowInfoDialog(
            null, dialog, lb.getTools_5_Network_Regist());

        Thread thr = new Thread(new Runnable() {
          public void run() {
            // Polls the register info up to five times, one second apart, and stops early once it
            // contains a double quote. The wait is therefore at most about five seconds.
            for (int i = 0; i < 5; i++) {
              if (registerInfo.indexOf("\"") > -1) {
                break;
              }
              try {
                Thread.sleep(1000);
                registerInfo = netComm2.getRegisterInfo();
                log.info(i + "registerInfo==-----------------------------"
                    + registerInfo);
              } catch (InterruptedException e) {
                log.error(e.toString());
              }
            }
            List listAll = nb.getOperatorName();
            // With no startup row, the selected row indexes the search lists, and the command is
            // code plus "," plus mode. For example, row 1 of [A, B] and [0, 2] gives "B,2".
            if (listProvider == null) {
              operatorValue = (List) (listAll.get(3));
              operatorMode = (List) (listAll.get(4));
              int w = boxTable.getSelectedRow();
              String temp1 = operatorValue.get(w).toString();
              String temp2 = operatorMode.get(w).toString();
              String operatorName = temp1 + "," + temp2;
              nb.setRegisterResult(rfc.registerResult(operatorName));
              flag = nb.isRegisterResult();
              log.info("if----" + flag);
            } else {
              // The startup-row path uses the stored code and mode, cutting any "(2G)" or "(3G)"
              // suffix from the code before it is sent.
              int w = boxTable.getSelectedRow();
              String temp1 = operatorValue.get(w).toString();
              if (temp1.indexOf("(2G)") > -1) {
                temp1 = temp1.substring(0, temp1.indexOf("(2G)"));
              }
              if (temp1.indexOf("(3G)") > -1) {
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
            // On failure, the user is asked whether to retry. Both system branches build the same
            // prompt, and a return of 0 starts the second, slower check.
            if (!flag) {
              int i = -1;
              if (CommServerThread.currentSystem.equals("Mac OS X")) {
                Object[] obj = { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
                String message = lb.getTools_5_Network_Return();
                String title = lb
                    .getTools_5_ProfileManagement_Delete_Prompt();
                i = JUTPSOptionDialog.showConfirmDialog(dialog,
                 message, title, 0);
              } else {

                Object[] obj = { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
                String message = lb.getTools_5_Network_Return();
                String title = lb
                    .getTools_5_ProfileManagement_Delete_Prompt();
                i = JUTPSOptionDialog.showConfirmDialog(dialog,
                   message, title, 0);
              }

              if (i == 0) {
                final ShowInfoDialog enterPINDialog = ShowInfoDialog
                    .getShowInfoDialog(null, dialog, lb
                        .getTools_5_Network_Regist());
                Thread thr = new Thread(new Runnable() {
                  public void run() {
                    // Polls up to five times, two seconds apart, then judges the outcome with
                    // registerResult2 on the latest info string.
                    for (int i = 0; i < 5; i++) {
                      if (registerInfo.indexOf("\"") > -1) {
                        break;
                      }
                      try {
                        Thread.sleep(2000);
                        registerInfo = netComm2.getRegisterInfo();
                        log.info(i
                            + "registerInfo==-----------------------------"
                            + registerInfo);
                      } catch (InterruptedException e) {
                        log.error(e.toString());
                      }
                    }
                    boolean tempboolan = false;
                    tempboolan = rfc.registerResult2(registerInfo);
                    // This thread can finish before the dialog below is made visible. Waiting for
                    // it to appear keeps the hide and dispose calls from running first and leaving
                    // the dialog stuck open.
                    while (!enterPINDialog.isVisible()) {
                      try {
                        Thread.sleep(100);
                      } catch (InterruptedException e) {
                        log.error(e.toString());
                      }
                    }
                    enterPINDialog.setVisible(false);
                    enterPINDialog.dispose();
                    // The success or failure notice closes itself after three seconds, and flag is
                    // reset to false.
                    if (tempboolan) {
                      final ShowInfoDialog enterPINDialog1 = ShowInfoDialog
                          .getShowInfoDialog(null, dialog, lb
                              .getTools_5_Network_Success());
                      Thread thr1 = new Thread(new Runnable() {
                        public void run() {
                          try {
                            Thread.sleep(3000);
                          } catch (InterruptedException e) {
                            log.error(e.toString());
                          }
                          flag = false;
                          enterPINDialog1.setVisible(false);
                          enterPINDialog1.dispose();
                        }
                      });
                      thr1.start();
                      enterPINDialog1.setVisible(true);
                    } else {

                      final ShowInfoDialog enterPINDialog1 = ShowInfoDialog
                          .getShowInfoDialog(null, dialog, lb
                              .getTools_5_Network_Regist_Fail());
                      Thread thr1 = new Thread(new Runnable() {
                        public void run() {
                          try {
                            Thread.sleep(3000);
                          } catch (InterruptedException e) {
                            log.error(e.toString());
                          }
                          flag = false;
                          enterPINDialog1.setVisible(false);
                          enterPINDialog1.dispose();
                        }
                      });
                      thr1.start();
                      enterPINDialog1.setVisible(true);
                    }
                  }
                });
                thr.start();
                enterPINDialog.setVisible(true);
              }
            } else {

              // A first-try success shows the success notice, which closes itself after three
              // seconds.
              final ShowInfoDialog enterPINDialog1 = ShowInfoDialog
                  .getShowInfoDialog(null, dialog, lb
                      .getTools_5_Network_Success());
              Thread thr1 = new Thread(new Runnable() {
                public void run() {
                  try {
                    Thread.sleep(3000);
                  } catch (InterruptedException e) {
                    log.error(e.toString());
                  }
                  enterPINDialog1.setVisible(false);
                  enterPINDialog1.dispose();
                }
              });
              thr1.start();
              enterPINDialog1.setVisible(true);
            }

          }
        });
        thr.start();
        enterPINDialog.setVisible(true);

      }

    });

    setButtonSize(refresh_button);
    setButtonSize(register_button);
    commandPanel.add(refresh_button);
    commandPanel.add(register_button);
    commandPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
    tabTwo.add(searchPanel, BorderLayout.NORTH);
    tabTwo.add(operatorPanel, BorderLayout.CENTER);
    tabTwo.add(commandPanel, BorderLayout.SOUTH);
    return tabTwo;
  }

  /**
   * The Apply button disables itself on every click, so it stays off until one of the combos
   * changes again.
   */
  private JPanel getApplPanel() {
    JPanel applicPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
    applicPanel.setBackground(ChangeColor.getColor(CustomizeInit
        .getCustomizeBean().getNetWorkPanel_1()));
    application_button.setEnabled(false);
    application_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        application_button.setEnabled(false);
        if (MutiDeviceService.curServer == null) {
          return;
        }
        // Combo indices map straight into nb's lists because AModelA and AModelB add items in list
        // order. An empty combo returns -1, and the list lookup then throws.
        int indexOrder = networkBox.getSelectedIndex();
        int indexBand = bandBox.getSelectedIndex();
        List list1 = nb.getNetworkType();
        List list2 = nb.getChannel();
        String networkType = "";
        String channel = "";
        ChannelBean mapOrder = (ChannelBean) list1.get(indexOrder);
        networkType = mapOrder.getValue();
        String[] strPropertiesValueOrder = { mapOrder.getAct(),
            mapOrder.getName(), mapOrder.getValue(), mapOrder.getLangid() };
        ChannelBean bandBean = (ChannelBean) list2.get(indexBand);
        channel = bandBean.getValue();
        String[] strPropertiesValueBand = { bandBean.getAct(),
            bandBean.getName(), bandBean.getValue(), bandBean.getLangid() };
        // The chosen type and band values are sent together. A failure only logs and shows an
        // error notice for three seconds.
        nb.setNetworkTypeRegister(nt.networkTypeRegister(networkType, channel));
        if (nb.isNetworkTypeRegister()) {
          log.info("NetworkType Register succeed");
        } else {
          log.info("NetworkType Register failed");
          final ShowInfoDialog enterPINDialog1 = ShowInfoDialog
              .getShowInfoDialog(null, dialog, lb
                  .getTools_5_Network_NetworkType_ApplyError());
          Thread thr1 = new Thread(new Runnable() {
            public void run() {
              try {
                Thread.sleep(3000);
              } catch (InterruptedException e) {
                log.error(e.toString());
              }
              enterPINDialog1.setVisible(false);
              enterPINDialog1.dispose();
            }
          });
          thr1.start();
          enterPINDialog1.setVisible(true);
        }
        // The selections are saved whether or not the device accepted them. Band goes in the first
        // argument and order in the second, the same convention setOrderAndBand uses.
        nt.createOrUpdateXMLByBandAndOrderOrProvider(strPropertiesValueBand,
            strPropertiesValueOrder);

      }
    });
    setButtonSize(application_button);
    applicPanel.add(application_button);
    return applicPanel;
  }

  /**
   * Fixes a button's preferred, minimum and maximum size to 130 by 25, so the buttons line up in
   * the right-aligned FlowLayout rows.
   */
  private void setButtonSize(JButton button) {
    button.setPreferredSize(new Dimension(130, 25));
    button.setMaximumSize(new Dimension(130, 25));
    button.setMinimumSize(new Dimension(130, 25));
  }

  /**
   * Fills the network-type combo and, as a side effect, creates nb and rfc. Without a server it
   * stays empty and both stay null. Every non-blank langid must be a key in languageMap, since its
   * translation is read with toString().
   */
  private class AModelA extends DefaultComboBoxModel {


    AModelA() {
      if (MutiDeviceService.curServer == null) {
        return;
      }
      nb = new NetworkBean();
      rfc = new RegisterFashionChoice();
      nb.setNetworkType(nt.getOrderByChannelBean());
      List list = nb.getNetworkType();
      ChannelBean channelBean = new ChannelBean();
      List listOrder = new ArrayList();
      for (int i = 0; i < list.size(); i++) {
        channelBean = (ChannelBean) (list.get(i));
        String act = channelBean.getAct();
        String name = channelBean.getName();
        String value = channelBean.getValue();
        String value2 = value;
        String langid = channelBean.getLangid();
        if ("".equals(langid.trim())) {
          listOrder.add(name);
        } else {
          String str = CustomizeInit.languageMap.get(langid).toString();
          listOrder.add(str);
        }
        if (value2.indexOf("0x") > -1) {
          value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
          value2 = String.valueOf(TextUtil.stringFormat(value2, 16));

        }
      }
      for (Iterator iterator = listOrder.iterator(); iterator.hasNext();) {
        addElement(iterator.next());
      }
    }
  }

  /**
   * Fills the band combo from nt and stores the same list in nb, so it must run after AModelA has
   * created nb. Labels follow the same name-or-translation rule as AModelA.
   */
  private class AModelB extends DefaultComboBoxModel {

    AModelB() {
      if (MutiDeviceService.curServer == null) {
        return;
      }
      nb.setChannel(nt.getBandByChannelBean());
      List list = nb.getChannel();
      ChannelBean channelBean = new ChannelBean();
      List listChannel = new ArrayList();
      for (int i = 0; i < list.size(); i++) {
        channelBean = (ChannelBean) (list.get(i));
        String act = channelBean.getAct();
        String name = channelBean.getName();
        String value = channelBean.getValue();
        String value2 = value;
        String langid = channelBean.getLangid();
        if ("".equals(langid.trim())) {
          listChannel.add(name);
        } else {
          String str = CustomizeInit.languageMap.get(langid).toString();
          listChannel.add(str);
        }
        if (value2.indexOf("0x") > -1) {
          value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
          value2 = TextUtil.parseStr(value2);
        }
      }

      for (Iterator iterator = listChannel.iterator(); iterator.hasNext();) {
        addElement(iterator.next());
      }
    }
  }

  private class ButtonAction implements ActionListener {
    ButtonAction() {
    }

    public void actionPerformed(ActionEvent event) {
      if (event.getSource().equals(ok_button)) {
      } else if (event.getSource().equals(cancel_button)) {
      }
    }
  }

  /**
   * Auto clears listProvider, disables both buttons, empties the table to a single operator
   * column, and starts an automatic search through nb. Manual enables only Refresh; Register waits
   * for a row selection. The radios are enabled only under the server condition in which AModelA
   * created nb.
   */
  private class RadioButtonAction implements ActionListener {
    RadioButtonAction() {
    }

    public void actionPerformed(ActionEvent event) {
      if (event.getSource().equals(autoSearchRadio)) {
        listProvider = null;
        autoSearchRadio.setForeground(ChangeColor.getColor(cb
            .getRadio_sel_color()));
        manualSearchRadio.setForeground(ChangeColor.getColor(cb
            .getDefault_foreground_Color()));
        refresh_button.setEnabled(false);
        register_button.setEnabled(false);
        DefaultTableModel defaultTableModel = new DefaultTableModel();
        Vector colNamesV = new Vector();
        colNamesV.add(lb.getTools_5_Network_RegistrationMode_OperatorName());
        defaultTableModel.setColumnIdentifiers(colNamesV);
        boxTable.setModel(defaultTableModel);
        boxTable.getTableHeader().setDefaultRenderer(new NetTableRender());
        nb.searchNetworkAuto(0);
      } else if (event.getSource().equals(manualSearchRadio)) {
        manualSearchRadio.setForeground(ChangeColor.getColor(cb
            .getRadio_sel_color()));
        autoSearchRadio.setForeground(ChangeColor.getColor(cb
            .getDefault_foreground_Color()));
        refresh_button.setEnabled(true);

      }
      GetButtonBackground.setButtonBackground(refresh_button);
      GetButtonBackground.setButtonBackground(register_button);
    }
  }

  /**
   * The string is comma-separated. When field 0 is "2", the order is field 1; otherwise it is
   * field 0. The band is always field 2. For example, "2,5,x" gives order "5" and band "x", while
   * "0,5,x" gives order "0". An empty string leaves both empty.
   */
  public static void setOrderAndBand(String receiveContext) {
    List list = nt.getOrderByChannelBean();
    ChannelBean channelBean = new ChannelBean();
    List listChannel = new ArrayList();
    List listOrder = new ArrayList();

    String order = "";
    String orderBand = receiveContext;
    if (!"".equals(orderBand)) {
      String[] temp = orderBand.split(",");
      if ("2".equals(temp[0])) {
        order = temp[1];
      } else {
        order = temp[0];
      }
    }
    String band = "";
    if (!"".equals(orderBand)) {
      String[] temp = orderBand.split(",");
      if (temp.length >= 2) {
        band = temp[2];
      } else {
        log.error("call netCommService.getcurrentOrderAndBand(),the result error");
      }
    }
    band = TextUtil.parseStr(band);

    list = nt.getOrderByChannelBean();
    // Each order entry whose value, after any "0x" prefix is stripped and converted with
    // TextUtil.stringFormat base 16, equals the order is saved. Every match saves, so when several
    // entries match, the last one is written last.
    for (int i = 0; i < list.size(); i++) {
      channelBean = (ChannelBean) (list.get(i));
      String act = channelBean.getAct();
      String name = channelBean.getName();
      String value = channelBean.getValue();
      String value2 = value;
      String langid = channelBean.getLangid();
      Tools.logToControl("out", "order2=" + i + " act=" + act + " name="
          + name + " value=" + value + " langid=" + langid);
      if ("".equals(langid.trim())) {
        listOrder.add(name);
      } else {
        String str = CustomizeInit.languageMap.get(langid).toString();
        listOrder.add(str);
      }
      if (value2.indexOf("0x") > -1) {
        value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
        value2 = String.valueOf(TextUtil.stringFormat(value2, 16));

      }
      if (value2.equals(order)) {
        String[] order2 = { act, name, value, langid };
        nt.createOrUpdateXMLByBandAndOrderOrProvider(null, order2);
      }
    }
    list = nt.getBandByChannelBean();
    // Band values carrying "0x" are stripped of the prefix and passed through TextUtil.parseStr,
    // the same function applied to band above, before comparison. A match is saved as the band
    // setting.
    for (int i = 0; i < list.size(); i++) {
      channelBean = (ChannelBean) (list.get(i));
      String act = channelBean.getAct();
      String name = channelBean.getName();
      String value = channelBean.getValue();
      String value2 = value;
      String langid = channelBean.getLangid();
      Tools.logToControl("out", "band2=" + i + " act=" + act + " name="
          + name + " value=" + value + " langid=" + langid);
      if ("".equals(langid.trim())) {
        listChannel.add(name);
      } else {
        String str = CustomizeInit.languageMap.get(langid).toString();
        listChannel.add(str);
      }
      if (value2.indexOf("0x") > -1) {
        value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
        value2 = TextUtil.parseStr(value2);
      }
      if (value2.equals(band)) {
        String[] band2 = { act, name, value, langid };
        nt.createOrUpdateXMLByBandAndOrderOrProvider(band2, null);
      }
    }
  }

}
