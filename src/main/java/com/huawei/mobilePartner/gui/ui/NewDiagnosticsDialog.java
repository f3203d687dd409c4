/*
 * Shows device diagnostics in a modal dialog with up to four tabs (device, SIM/USIM, network
 * status and network settings) and saves the listed rows to a UTF-8 text file. The tab config list
 * decides which tabs appear, and the row config list decides which rows appear; each entry in both
 * lists is a map with a name and a show flag. Each panel builder lays out its rows by moving one
 * shared row cursor through a fixed index range. As it goes, it appends label/value pairs to two
 * parallel lists, and writeTXT prints those lists. Data loads on background threads through
 * DiagnosisService: the result replaces AppFrame.diagnosisInfoManageMap and is cached per tab.
 * Save rebuilds the two lists from those caches before writing.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DiagnosisService;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTabbedPane;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;

import java.awt.Frame;
import java.awt.Rectangle;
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

public class NewDiagnosticsDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Gates the Refresh button: okActionPerformed starts its worker only while this is true. It
     * starts true and nothing in this class sets it false, so a caller that wants to block
     * refreshing must clear it before the click.
     */
    public boolean flag = true;

    /**
     * Root panel with a null layout, built once by getJContentPane, so every child is placed by
     * explicit bounds rather than a layout manager.
     */
    public JPanel jContentPane = null;

    /**
     * Holds the visible tabs. Its titles are the localized strings, and both the change listener
     * and refreshDiagnosis decide which data set to load by comparing the selected title with
     * those strings.
     */
    public JTabbedPane jTabbedPane = null;

    /**
     * Labelled with the refresh text from the language bean; clicking it reloads the selected tab
     * instead of closing the dialog.
     */
    public JButton okButton = null;

    public JButton cancelButton = null;

    public JButton saveButton = null;

    /**
     * Per-tab content panels, created lazily: jPanel is Device, jPanel1 SIM/USIM, jPanel2 network
     * status and jPanel3 network settings. A panel stays null when the tab config hides its tab,
     * because its builder is then never called.
     */
    public JPanel jPanel = null;

    public JPanel jPanel1 = null;

    public JPanel jPanel2 = null;

    public JPanel jPanel3 = null;

    /**
     * Each caption label is a per-instance field created in its panel builder. The matching value
     * label is static final, so one object is shared by every dialog of this class. Building a new
     * panel resets its text and bounds and adds it to the new panel; Swing gives a component only
     * one parent, so this removes it from any earlier dialog.
     */
    public JLabel deviceNameLable = null;

    public static final JLabel deviceName = new RTLJLabel();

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
     * Field initializers run before either constructor body, so cb and all the snapshot strings
     * below are read when the dialog object is created, before lb is assigned. cb supplies the
     * background colour key used for the dialog, the tab pane and every panel.
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    // 获取文件中的值

    List diagnosticsTabValueList = Tools.getDiagnosticsTabValueList();

    /**
     * Row config of Map entries with "name" and "show" keys, addressed by index through isShow.
     * The builders assume a fixed index layout: 0–5 device rows, 6–12 SIM rows, 13–27 network
     * status rows, and 28 to the end network settings. saveDiagn always walks all four ranges, so
     * this list needs at least 28 entries. The tab config read just above has the same entry
     * shape.
     */
    List diagnosticsValueList = Tools.getDiagnosticsValueList();

    /**
     * Parallel lists printed by writeTXT: entry i of the label list pairs with entry i of the
     * value list, so every add to one must be matched by an add to the other. The panel builders
     * fill them first, and saveDiagn clears and refills them before a save.
     */
    List currendDiagnosticsTabValueList = new ArrayList();

    List currendDiagnosticsValueList = new ArrayList();

    /**
     * Shared cursor into the row config. Each builder loops it up to its range's upper bound and
     * leaves it there, so the next builder starts where the previous one stopped. When a tab is
     * hidden its builder never runs, so the next shown tab scans that range too. Example: with
     * Device hidden, getJPanel1 runs from 0 to 12, and rows 0–5 match none of its names and add
     * nothing.
     */
    int rowIndex = 0;

    /**
     * Snapshot of the diagnosis map taken through Tools.checkNull when the dialog object is
     * created. The panels display these strings and put them into the initial lists. saveDiagn
     * reads the map afresh instead, so a saved file can hold newer values than the panels show.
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
     * Comes from Tools.getAPN rather than from the diagnosis map. An empty value makes both the
     * APN panel and getNetSetting use lb.getUnknown() instead.
     */
    String strApn = Tools.checkNull(Tools.getAPN());

    String strIccid = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("iccid"));

    String strPinCode = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("pinCode"));

    String strSmsc = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("smsc"));

    String strIsmi = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("smsc"));

    /**
     * Language bean assigned in each constructor before the content pane is built. Every caption,
     * every tab title and the unknown placeholder come from it. Tabs are told apart by comparing
     * titles, so if two titles were equal the first matching branch of each if-else chain would
     * win.
     */
    LanguageBean lb;

    /**
     * Builds and shows the dialog owned by the given frame. The fixed 519 by 537 size and
     * setResizable(false) keep the absolute bounds used below in place: the tab pane spans 511 by
     * 455 from y 1, and the buttons sit at y 469.
     */
    public NewDiagnosticsDialog(Frame owner) {
        super(owner);
        CustomizeInit.getCustomizeInit();
        lb = CustomizeInit.getLanguageBean();
        setTitle(lb.getDiagnosis_Promt());
        this.setResizable(false);
        this.setSize(519, 537);
        this.setModal(true);
        // Building the content pane here also builds every shown panel and starts the first tab's
        // background load, all before the dialog is centred and shown.
        this.setContentPane(getJContentPane());

        Tools.showWindowCenter(this);
        setTitle(lb.getDiagnosis_Promt());

        setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
        // The dialog is modal, so this call does not return until the dialog is disposed; the
        // constructor, and whoever called it, waits until then.
        this.setVisible(true);
    }

    /**
     * This is the default constructor
     */
    public NewDiagnosticsDialog() {
        // Same setup without an owner frame, as used by main; the only difference from the other
        // constructor is that no owner is passed to JDialog.
        CustomizeInit.getCustomizeInit();
        lb = CustomizeInit.getLanguageBean();
        setTitle(lb.getDiagnosis_Promt());
        this.setResizable(false);
        this.setSize(519, 537);
        this.setModal(true);
        this.setContentPane(getJContentPane());

        Tools.showWindowCenter(this);
        setTitle(lb.getDiagnosis_Promt());

        setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
        this.setVisible(true);
    }

    /**
     * This method initializes jContentPane
     */
    private JPanel getJContentPane() {
        // Built once. Adding the tab pane calls getJTabbedPane, which builds every shown panel and
        // so fills the initial label/value lists before the three buttons are added at their fixed
        // bounds.
        if (jContentPane == null) {

            jContentPane = new RTLJPanel();
            jContentPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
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
     */
    private JTabbedPane getJTabbedPane() {
        // Adds one tab for each tab-config entry whose show is "true", in list order, and builds
        // that tab's panel on the spot. Each panel builder advances the shared row cursor, so the
        // panels' row ranges only line up when the tabs appear in device, SIM, network status,
        // network settings order.
        if (jTabbedPane == null) {
            jTabbedPane = new RTLJTabbedPane();
            jTabbedPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
            jTabbedPane.setBounds(new Rectangle(0, 1, 511, 455));
            Map tabMap = new HashMap();
            for (int i = 0; i < diagnosticsTabValueList.size(); i++) {
                // Matching here is exact and case-sensitive for both name and show. isShow works
                // differently: it parses show with Boolean.valueOf and so also accepts "TRUE".
                tabMap = (Map) diagnosticsTabValueList.get(i);
                // 选择显示的从此就开始
                if (tabMap.get("name").equals("Device") && tabMap.get("show").equals("true")) {
                    jTabbedPane.addTab(lb.getOperation_3_Device(), null, getJPanel(), null);
                }
                if (tabMap.get("name").equals("SIM/USIM") && tabMap.get("show").equals("true")) {
                    jTabbedPane.addTab(lb.getOperation_3_Sim(), null, getJPanel1(), null);
                }
                if (tabMap.get("name").equals("Network status") && tabMap.get("show").equals("true")) {
                    jTabbedPane.addTab(lb.getDiagnostics_NetworkStatus(), null, getJPanel2(), null);
                }
                if (tabMap.get("name").equals("Network settings") && tabMap.get("show").equals("true")) {
                    jTabbedPane.addTab(lb.getDiagnostics_NetworkSettings(), null, getJPanel3(), null);
                }
            }

            // Registered only after the tabs exist, so selecting the first tab during addTab does
            // not reach it; the first tab's data is loaded explicitly after this block.
            jTabbedPane.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {
                    // Each branch runs the matching DiagnosisService call on a new thread, passing
                    // a fresh map and the localized unknown text. It stores the returned map both
                    // as AppFrame.diagnosisInfoManageMap and in that tab's cache field, which
                    // saveDiagn later prefers over fetching again. Every selection change starts a
                    // new thread, even for a tab that is already loaded.
                    final int i = jTabbedPane.getSelectedIndex();
                    if (lb.getOperation_3_Device().equals(jTabbedPane.getTitleAt(i))) {
                        Thread thread = new Thread(new Runnable() {
                            public void run() {
                                String receiveContext = lb.getUnknown();
                                AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                                        .diagnosisPutMapDevice(new HashMap<String, String>(), receiveContext);
                                deviceMap = AppFrame.diagnosisInfoManageMap;
                            }
                        });
                        thread.start();
                    } else if (lb.getOperation_3_Sim().equals(jTabbedPane.getTitleAt(i))) {
                        Thread thread = new Thread(new Runnable() {
                            public void run() {
                                String receiveContext = lb.getUnknown();
                                AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                                        .diagnosisPutMapSim(new HashMap<String, String>(), receiveContext);
                                simMap = AppFrame.diagnosisInfoManageMap;
                            }
                        });
                        thread.start();
                    } else if (lb.getDiagnostics_NetworkStatus().equals(jTabbedPane.getTitleAt(i))) {
                        Thread thread = new Thread(new Runnable() {
                            public void run() {
                                String receiveContext = lb.getUnknown();
                                AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                                        .diagnosisPutMapNetStatus(new HashMap<String, String>(), receiveContext);
                                networkStatusMap = AppFrame.diagnosisInfoManageMap;
                            }
                        });
                        thread.start();
                    } else if (lb.getDiagnostics_NetworkSettings().equals(jTabbedPane.getTitleAt(i))) {
                        Thread thread = new Thread(new Runnable() {
                            public void run() {
                                String receiveContext = lb.getUnknown();
                                AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                                        .diagnosisPutMapNetSettings(new HashMap<String, String>(), receiveContext);
                                networkSettingsMap = AppFrame.diagnosisInfoManageMap;
                            }
                        });
                        thread.start();
                    }
                }
            });
        }
        // Loads the data of the first tab, which the change listener does not cover. It needs at
        // least one shown tab, because getTitleAt(0) on an empty tab pane throws
        // IndexOutOfBoundsException.
        if (lb.getOperation_3_Device().equals(jTabbedPane.getTitleAt(0))) {
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    String receiveContext = lb.getUnknown();
                    AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                            .diagnosisPutMapDevice(new HashMap<String, String>(), receiveContext);
                    deviceMap = AppFrame.diagnosisInfoManageMap;
                }
            });
            thread.start();
        } else if (lb.getOperation_3_Sim().equals(jTabbedPane.getTitleAt(0))) {
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    String receiveContext = lb.getUnknown();
                    AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                            .diagnosisPutMapSim(new HashMap<String, String>(), receiveContext);
                    simMap = AppFrame.diagnosisInfoManageMap;
                }
            });
            thread.start();
        } else if (lb.getDiagnostics_NetworkStatus().equals(jTabbedPane.getTitleAt(0))) {
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    String receiveContext = lb.getUnknown();
                    AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                            .diagnosisPutMapNetStatus(new HashMap<String, String>(), receiveContext);
                    networkStatusMap = AppFrame.diagnosisInfoManageMap;
                }
            });
            thread.start();
        } else if (lb.getDiagnostics_NetworkSettings().equals(jTabbedPane.getTitleAt(0))) {
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    String receiveContext = lb.getUnknown();
                    AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                            .diagnosisPutMapNetSettings(new HashMap<String, String>(), receiveContext);
                    networkSettingsMap = AppFrame.diagnosisInfoManageMap;
                }
            });
            thread.start();
        }
        return jTabbedPane;
    }

    /**
     * This method initializes okButton
     */
    private JButton getOkButton() {
        // The refresh button sits at x 190 in both layout directions, between Save and Cancel,
        // which trade sides.
        if (okButton == null) {
            okButton = new JButton();
            if (null != lb) {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    okButton.setBounds(new Rectangle(190, 469, 130, 25));

                } else {
                    okButton.setBounds(new Rectangle(190, 469, 130, 25));
                }
            }
            okButton.setText(lb.getTools_5_Network_RegistrationMode_Refresh());
            // Clicking delegates to okActionPerformed, which moves the reload off the event
            // dispatch thread.
            okButton.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent e) {
                    okActionPerformed();
                }
            });
            GetButtonBackground.setButtonBackground(okButton);
        }
        return okButton;
    }

    /**
     * This method initializes cancelButton
     */
    private JButton getCancelButton() {
        // Cancel sits on the right (x 370) for LTR and on the left (x 10) otherwise, mirroring
        // Save.
        if (cancelButton == null) {
            cancelButton = new JButton();
            if (null != lb) {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    cancelButton.setBounds(new Rectangle(370, 469, 130, 25));

                } else {
                    cancelButton.setBounds(new Rectangle(10, 469, 130, 25));
                }
            }
            cancelButton.setText(lb.getTools_3_Cancel());
            GetButtonBackground.setButtonBackground(cancelButton);
        }
        // Clicking closes through a CloseActionListener given this dialog. Pressing Enter (key
        // code 10, KeyEvent.VK_ENTER) while the button has focus disposes the dialog held in
        // AppFrame.diagnosisDialog, not this instance directly.
        cancelButton.addActionListener(new CloseActionListener(this));
        cancelButton.addKeyListener(new java.awt.event.KeyAdapter() {

            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                if (e.getKeyCode() == 10) {
                    AppFrame.diagnosisDialog.dispose();
                }
            }
        });
        return cancelButton;
    }

    /**
     * This method initializes SaveButton
     */
    private JButton getSaveButton() {
        // Save takes the left slot (x 10) for LTR and the right slot (x 370) otherwise, the mirror
        // image of Cancel.
        if (saveButton == null) {
            saveButton = new JButton();
            if (null != lb) {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    saveButton.setBounds(new Rectangle(10, 469, 130, 25));

                } else {
                    saveButton.setBounds(new Rectangle(370, 469, 130, 25));
                }
            }
            saveButton.setText(lb.getOperation_3_Save());
            GetButtonBackground.setButtonBackground(saveButton);
        }
        saveButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {
                saveActionPerformed();
            }
        });
        return saveButton;
    }

    /**
     * 保存诊断信息
     */
    void saveActionPerformed() {
        // saveDiagn rebuilds the two current lists on its own thread while the file chooser is
        // open. The write below waits for that rebuild to finish.
        Thread thread = new Thread(new Runnable() {
            // Holding the dialog's monitor means that two rebuilds started by back-to-back Save
            // clicks run one after the other instead of interleaving on the shared lists and the
            // shared row cursor.
            public void run() {
                synchronized (NewDiagnosticsDialog.this) {
                    saveDiagn();
                }
            }
        });
        thread.start();
        // The chooser offers a .txt filter built with the project's own FileNameExtensionFilter.
        FileFilter filter = new FileNameExtensionFilter("txt");
        // With the custom skin enabled, the system look and feel is installed only for the file
        // chooser. The Synth look and feel with CustomSynthStyleFactory is put back right after
        // the chooser closes, whichever button was pressed. A failure to switch is only printed.
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            try {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            } catch (InstantiationException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (UnsupportedLookAndFeelException e1) {
                e1.printStackTrace();
            }
        }
        CustomizeFileChooser fileChooser = new CustomizeFileChooser();
        fileChooser.addChoosableFileFilter(filter);

        // 系统默认文件路径
        String filePath = fileChooser.getCurrentDirectory().toString();

        String sep = System.getProperty("file.separator");
        // 带文件名后的所以的路径
        String str = filePath + sep + "*.txt";

        fileChooser.setSelectedFile(new File(str));
        int result = fileChooser.showSaveDialog(this);
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            try {
                UIManager.setLookAndFeel(new SynthLookAndFeel());
            } catch (UnsupportedLookAndFeelException e1) {
                e1.printStackTrace();
            }
            SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
        }
        // 如果选择保存
        if (result != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File txtFile = fileChooser.getSelectedFile();

        // The suffix check is case-sensitive: "report" becomes "report.txt", while "report.TXT"
        // becomes "report.TXT.txt".
        if (!txtFile.toString().endsWith(".txt")) {
            txtFile = new File(txtFile + ".txt");
        }

        try {
            // An interruption is only printed. The write then goes ahead with whatever the lists
            // hold at that moment.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            // FileOutputStream creates the chosen file or truncates an existing one. A
            // FileNotFoundException, for example when the path is a directory, is printed and
            // nothing is written. writeTXT closes the stream.
            FileOutputStream os = new FileOutputStream(txtFile);
            writeTXT(currendDiagnosticsTabValueList, currendDiagnosticsValueList, os);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存文件
     * 
     */
    public void writeTXT(List currentTabList, List currentList, FileOutputStream fos) {

        // Writes one line per index: the label, a space, then the value, encoded as UTF-8 and
        // ended by BufferedWriter.newLine. It walks the label list's length and reads the same
        // index from the value list, so the value list must be at least as long. For lists from
        // saveDiagn, a header pair writes "Device " with a trailing space, a data pair with label
        // L and value V writes "L V", a separator pair writes three spaces, and the final empty
        // pair writes a single space.
        OutputStreamWriter osw = null;
        BufferedWriter out = null;

        try {
            // UTF-8 is a charset every Java platform must support, so this catch does not fire in
            // practice; the BufferedWriter is still built from osw afterwards.
            osw = new OutputStreamWriter(fos, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        out = new BufferedWriter(osw);

        String label = new String();

        String value = new String();

        // toString is called on each entry, so a null in either list at index i throws
        // NullPointerException and stops the write.
        for (int i = 0; i < currentTabList.size(); i++) {
            label = currentTabList.get(i).toString();
            value = currentList.get(i).toString();
            StringBuffer sb = new StringBuffer();
            sb.append(label + " " + value);
            try {
                // A failed write of one line is printed and the loop moves on to the next pair, so
                // the file can end up with lines missing.
                out.write(sb.toString());// 用写字符串方式写入txt 文件

                out.newLine();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        try {
            // Closing the BufferedWriter flushes it and also closes the wrapped OutputStreamWriter
            // and the FileOutputStream passed in, so the caller must not use that stream
            // afterwards.
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Per-tab caches of the last map DiagnosisService returned, set by the tab listener and by the
     * first-tab load in getJTabbedPane. A null cache means that tab was never loaded, and
     * saveDiagn then fetches that tab's data synchronously on its own thread.
     */
    HashMap networkSettingsMap = null;
    HashMap networkStatusMap = null;
    HashMap deviceMap = null;
    HashMap simMap = null;
    /**
     * Starts refreshDiagnosis on a new thread so the button press returns at once. The thread
     * object is created even when flag is false, but it is then never started.
     */
    void okActionPerformed() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                refreshDiagnosis();
            }
        });
        if (flag == true)
           thread.start();
    }

    /**
     * Reloads only the selected tab's data. The diagnosisPutMap* call sets that tab's labels and
     * writes into DiagnosisService's one shared map, which AppFrame.diagnosisInfoManageMap and the
     * per-tab caches used by saveDiagn already hold after the first load, so Save gets the new
     * values too. Any exception here is swallowed.
     */
    public void refreshDiagnosis() {
        // Runs on the worker from okActionPerformed and hands the service call to yet another new
        // thread, so it returns before the reload completes. Unlike the tab listener, these
        // branches do not write the per-tab cache fields.
        try {
            int i = jTabbedPane.getSelectedIndex();
            if (lb.getOperation_3_Device().equals(jTabbedPane.getTitleAt(i))) {
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        String receiveContext = lb.getUnknown();
                        AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                                .diagnosisPutMapDevice(new HashMap<String, String>(), receiveContext);
                    }
                });
                thread.start();
            } else if (lb.getOperation_3_Sim().equals(jTabbedPane.getTitleAt(i))) {
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        String receiveContext = lb.getUnknown();
                        AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                                .diagnosisPutMapSim(new HashMap<String, String>(), receiveContext);
                    }
                });
                thread.start();
            } else if (lb.getDiagnostics_NetworkStatus().equals(jTabbedPane.getTitleAt(i))) {
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        String receiveContext = lb.getUnknown();
                        AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                                .diagnosisPutMapNetStatus(new HashMap<String, String>(), receiveContext);
                    }
                });
                thread.start();
            } else if (lb.getDiagnostics_NetworkSettings().equals(jTabbedPane.getTitleAt(i))) {
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        String receiveContext = lb.getUnknown();
                        AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance()
                                .diagnosisPutMapNetSettings(new HashMap<String, String>(), receiveContext);
                    }
                });
                thread.start();
            }
        } catch (Exception e) {

        }

    }

    /**
     * True when the row-config entry at itemValue has exactly the given name and a show value that
     * Boolean.valueOf reads as true, so "true" passes in any letter case and a missing show counts
     * as false. Example: for {name=IMEI number, show=TRUE} at index 3, isShow(3, "IMEI number") is
     * true and isShow(3, "Serial number") is false. An index past the end of the list throws
     * IndexOutOfBoundsException.
     */
    private boolean isShow(int itemValue, String name) {
        Map item = new HashMap();
        item = (Map) diagnosticsValueList.get(itemValue);
        boolean nameMatches = ((String) item.get("name")).equals(name);
        boolean showFlag = Boolean.valueOf((String) item.get("show"));
        if (showFlag && nameMatches) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds both lists from scratch for the file and resets the row cursor to 0. For each of
     * the four sections in fixed order, it points AppFrame.diagnosisInfoManageMap at that
     * section's cached map, or fetches one synchronously if the tab was never loaded. It then runs
     * the matching section writer, which reads the global map, so each assignment must come before
     * its writer. Tab visibility is not consulted, so all four sections reach the file.
     */
    public void saveDiagn() {
        // Logs the size of the global map to standard output, once before the rebuild and once
        // after it.
        System.out.println("-----------------++++++++++++++++++++++++++++++++++++++++++++++++++"+AppFrame.diagnosisInfoManageMap.size());
        AppFrame.diagnosisInfoManageMap.size();
        currendDiagnosticsTabValueList.clear();
        currendDiagnosticsValueList.clear();
        rowIndex = 0;
        // The localized unknown text is passed to each DiagnosisService call, just as the tab
        // listener does.
        String receiveContext = lb.getUnknown();
        if(deviceMap != null){
        	AppFrame.diagnosisInfoManageMap = deviceMap;
        }else{
        	AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance().diagnosisPutMapDevice(new HashMap<String, String>(), receiveContext);
        }
        getDevice();
        if(simMap != null){
        	AppFrame.diagnosisInfoManageMap = simMap;
        }else{
        	AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance().diagnosisPutMapSim(new HashMap<String, String>(), receiveContext);
        }
        getSim();
        if(networkStatusMap != null){
        	AppFrame.diagnosisInfoManageMap = networkStatusMap;
        }else{
        	AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance().diagnosisPutMapNetStatus(new HashMap<String, String>(), receiveContext);
        }
        getNetwork();
        if(networkSettingsMap != null){
        	AppFrame.diagnosisInfoManageMap = networkSettingsMap;
        }else{
        	AppFrame.diagnosisInfoManageMap = (HashMap<String, String>) DiagnosisService.getInstance().diagnosisPutMapNetSettings(new HashMap<String, String>(), receiveContext);
        }
        // After this call the global map is left pointing at the network-settings data, not at
        // whatever tab is selected.
        getNetSetting();
        System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++"+AppFrame.diagnosisInfoManageMap.size());
    }

    /*******************************************************************************
     * Method: getDevice 获取界面中显示的值
     */
    public void getDevice() {
        // Appends the Device section: a header pair of the tab title and an empty value, then one
        // pair per shown row among indices 0–5 read from the current global map, then a separator
        // pair of single spaces. It expects rowIndex to be 0 on entry and leaves it at 6.
        currendDiagnosticsTabValueList.add(lb.getOperation_3_Device());
        currendDiagnosticsValueList.add("");
        // The else-if chain tests each name against the row at the current index, so the output
        // order follows the row config's index order, not the order of the branches. For example,
        // "IMEI number" at index 0 and "Device name" at index 1 write IMEI first.
        while (rowIndex < 6) {

            if (isShow(rowIndex, "Device name")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_DeviceName());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("DEVTYPE")));
            } else if (isShow(rowIndex, "Application port")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_ApplicationPort());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("port")));
            } else if (isShow(rowIndex, "Serial number")) {
                currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Serial());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("SN")));
            } else if (isShow(rowIndex, "IMEI number")) {
                currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Imei());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMEI")));
            } else if (isShow(rowIndex, "Hardware version")) {
                currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Edition());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("hardwareVer")));
            } else if (isShow(rowIndex, "Firmware version")) {
                currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Version());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("firmwareVer")));
            }
            rowIndex++;
        }
        currendDiagnosticsTabValueList.add(" ");
        currendDiagnosticsValueList.add(" ");
    }

    /*******************************************************************************
     * Method: getSim
     */
    public void getSim() {
        // Appends the SIM/USIM section in the same way, scanning from the cursor (6 after
        // getDevice) up to index 12 and reading the SIM keys from the global map.
        currendDiagnosticsTabValueList.add(lb.getOperation_3_Sim());
        currendDiagnosticsValueList.add("");
        while (rowIndex < 13) {
            if (isShow(rowIndex, "IMSI number")) {
                currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Imsi());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI")));
            } else if (isShow(rowIndex, "Own number(MSISDN)")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_OwnNumberMSISDN());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("msisdn")));
            } else if (isShow(rowIndex, "Messages in SIM/USIM")) {
                currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Sms());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simInfoCount")));
            } else if (isShow(rowIndex, "Contacts in SIM/USIM")) {
                currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Peoper());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simManCount")));
            } else if (isShow(rowIndex, "SMSC(Message center number)")) {
                currendDiagnosticsTabValueList.add(lb.getSimCenter());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("smsc")));
            } else if (isShow(rowIndex, "PIN code status")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_PINCodeStatus());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("pinCode")));
            } else if (isShow(rowIndex, "ICCID")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_ICCID());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("iccid")));
            }
            rowIndex++;
        }
        currendDiagnosticsTabValueList.add(" ");
        currendDiagnosticsValueList.add(" ");
    }

    /*******************************************************************************
     * Method: getNetwork
     */
    public void getNetwork() {
        // Appends the network status section in the same way for indices up to 27. The signal
        // strength value is read from the key "singal", spelled that way in the map.
        currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkStatus());
        currendDiagnosticsValueList.add("");
        while (rowIndex < 28) {
            if (isShow(rowIndex, "Network name")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkName());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("networkName")));
            } else if (isShow(rowIndex, "Network type")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkType());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("networkType")));
            } else if (isShow(rowIndex, "Signal strength")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_SignalStrength());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("singal")));
            } else if (isShow(rowIndex, "RSSI")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_RSSI());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("rssi")));
            } else if (isShow(rowIndex, "RXQUAL(BER)")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_RXQUALBER());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("rxqual")));
            } else if (isShow(rowIndex, "RSCP")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_RSCP());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("rscp")));
            } else if (isShow(rowIndex, "Ec/Io")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_EcIo());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("ecio")));
            } else if (isShow(rowIndex, "Ec/No")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_EcNo());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("ecno")));
            } else if (isShow(rowIndex, "Cell ID")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_CellID());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("cellId")));
            } else if (isShow(rowIndex, "LAC Code")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_LACCode());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("lacCode")));
            } else if (isShow(rowIndex, "CS network registration")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_CSNetworkRegistration());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("cs")));
            } else if (isShow(rowIndex, "PS network registration")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_PSNetworkRegistration());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("pSNetworkRegistration")));
            } else if (isShow(rowIndex, "PS network attachment")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_PSNetworkAttachment());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("psNetworkAttachment")));
            } else if (isShow(rowIndex, "IP address")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_IPAddress());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("ip")));
            } else if (isShow(rowIndex, "DNS server")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_DNSServer());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("dns")));
            }
            rowIndex++;
        }
        currendDiagnosticsTabValueList.add(" ");
        currendDiagnosticsValueList.add(" ");
    }

    /*******************************************************************************
     * Method: getNetSetting
     */
    public void getNetSetting() {
        // Last section: it scans from the cursor to the end of the row config, so every row past
        // index 27 is read here. It ends with a pair of empty strings instead of single spaces.
        currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkSettings());
        currendDiagnosticsValueList.add("");
        while (rowIndex < diagnosticsValueList.size()) {

            if (isShow(rowIndex, "APN")) {
                // In non-LTR layouts, a caption that contains a colon gets a colon appended and
                // then loses its first character; for example, ":APN" becomes ":APN:" and then
                // "APN:". The panel in getJPanel3 shows the caption before this change.
                String apnLabe = lb.getTools_5_ProfileManagement_DialUP_APN2();
                if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) && apnLabe.trim() != ""
                        && apnLabe.trim().indexOf(":") > -1) {
                    apnLabe += ":";
                    apnLabe = apnLabe.substring(1);
                }
                currendDiagnosticsTabValueList.add(apnLabe);
                // The emptiness check uses the APN snapshot taken at construction, but the value
                // written is a fresh Tools.getAPN() call, so it can differ from what the panel
                // shows.
                if (strApn != null && !strApn.equals("")) {
                    currendDiagnosticsValueList.add(Tools.checkNull(Tools.getAPN()));
                } else {
                    currendDiagnosticsValueList.add(lb.getUnknown());
                }
            } else if (isShow(rowIndex, "Network selection mode")) {
                currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkSelectionMode());
                currendDiagnosticsValueList.add(Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("network selection mode")));
            }
            rowIndex++;
        }
        currendDiagnosticsTabValueList.add("");
        currendDiagnosticsValueList.add("");
    }

    /**
     * This method initializes jPanel
     */
    private JPanel getJPanel() {
        // Builds the Device panel once. It fills the static value labels from the
        // construction-time snapshot, then walks rows 0–5; for each shown row it places the
        // caption and the value side by side and appends the pair to the lists. It also adds the
        // section header and a closing pair of empty strings, where saveDiagn's getDevice uses
        // single spaces.
        if (jPanel == null) {

            int labelX = 21;

            int Y = 10;

            int valueX = 240;

            // The columns swap for any layout style other than LTR (compared ignoring case):
            // labels at x 21 and values at x 240 in LTR, the reverse otherwise.
            if (null != lb) {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    labelX = 21;
                    valueX = 240;
                } else {
                    labelX = 240;
                    valueX = 21;
                }
            }
            // Each row is 204 wide and 24 high, and Y steps by 26 per shown row, leaving a 2-pixel
            // gap. For example, with the first two rows shown they sit at y 10 and 36.
            int weight = 204;

            int height = 24;
            // Displayed values carry three leading spaces, while the lists get the raw snapshot
            // value without that padding.
            firmwareVersion.setText("   " + firmware);
            firmwareVersionLabel = new RTLJLabel();
            firmwareVersionLabel.setText(lb.getTools_3_EnterPin_Version());
            hardwareVersion.setText("   " + hardware);
            hardwareVersionLabel = new RTLJLabel();
            hardwareVersionLabel.setText(lb.getTools_3_EnterPin_Edition());
            imeiNumber.setText("   " + imei);
            imeiNumberLabel = new RTLJLabel();
            imeiNumberLabel.setText(lb.getTools_3_EnterPin_Imei());
            serialNunber.setText("   " + sn);
            serialNumberLabel = new RTLJLabel();
            serialNumberLabel.setText(lb.getTools_3_EnterPin_Serial());
            port.setText("   " + portIDStr);
            portLable = new RTLJLabel();
            portLable.setText(lb.getDiagnostics_ApplicationPort());
            deviceName.setText("   " + model);
            deviceNameLable = new RTLJLabel();
            deviceNameLable.setDisplayedMnemonic(0);
            deviceNameLable.setText(lb.getDiagnostics_DeviceName());
            jPanel = new RTLJPanel();
            jPanel.setLayout(null);
            jPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));

            /*******************************************************************************
             * 通过isShow函数来显示, Diagnostics. 获取Tab标签值和Value值
             */
            currendDiagnosticsTabValueList.add(lb.getOperation_3_Device());
            currendDiagnosticsValueList.add("");

            // Hidden rows consume no Y slot, so the shown rows stack without gaps whatever their
            // indices.
            while (rowIndex < 6) {

                if (isShow(rowIndex, "Device name")) {
                    deviceNameLable.setBounds(labelX, Y, weight, height);
                    deviceName.setBounds(valueX, Y, weight, height);
                    jPanel.add(deviceNameLable, null);
                    jPanel.add(deviceName, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_DeviceName());
                    currendDiagnosticsValueList.add(model);
                } else if (isShow(rowIndex, "Application port")) {
                    portLable.setBounds(labelX, Y, weight, height);
                    port.setBounds(valueX, Y, weight, height);
                    jPanel.add(portLable, null);
                    jPanel.add(port, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_ApplicationPort());
                    currendDiagnosticsValueList.add(portIDStr);

                } else if (isShow(rowIndex, "Serial number")) {
                    serialNumberLabel.setBounds(labelX, Y, weight, height);
                    serialNunber.setBounds(valueX, Y, weight, height);
                    jPanel.add(serialNumberLabel, null);
                    jPanel.add(serialNunber, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Serial());
                    currendDiagnosticsValueList.add(sn);

                } else if (isShow(rowIndex, "IMEI number")) {
                    imeiNumberLabel.setBounds(labelX, Y, weight, height);
                    imeiNumber.setBounds(valueX, Y, weight, height);
                    jPanel.add(imeiNumberLabel, null);
                    jPanel.add(imeiNumber, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Imei());
                    currendDiagnosticsValueList.add(imei);

                } else if (isShow(rowIndex, "Hardware version")) {
                    hardwareVersionLabel.setBounds(labelX, Y, weight, height);
                    hardwareVersion.setBounds(valueX, Y, weight, height);
                    jPanel.add(hardwareVersionLabel, null);
                    jPanel.add(hardwareVersion, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Edition());
                    currendDiagnosticsValueList.add(hardware);

                } else if (isShow(rowIndex, "Firmware version")) {
                    firmwareVersionLabel.setBounds(labelX, Y, weight, height);
                    firmwareVersion.setBounds(valueX, Y, weight, height);
                    jPanel.add(firmwareVersionLabel, null);
                    jPanel.add(firmwareVersion, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Version());
                    currendDiagnosticsValueList.add(firmware);
                }
                rowIndex++;
            }
            currendDiagnosticsTabValueList.add("");
            currendDiagnosticsValueList.add("");

        }
        return jPanel;
    }

    /**
     * This method initializes jPanel1
     */
    private JPanel getJPanel1() {
        // SIM panel built the same way over indices up to 12. The columns are at 21 and 260, the
        // rows are 224 by 23, and the first row starts at y 13.
        if (jPanel1 == null) {

            int labelX = 21;

            int valueX = 260;

            int Y = 13;

            if (null != lb) {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    labelX = 21;
                    valueX = 260;
                } else {
                    labelX = 260;
                    valueX = 21;
                }
            }

            int weight = 224;

            int height = 23;
            iccid.setText("   " + strIccid);
            iccidLable = new RTLJLabel();
            iccidLable.setText(lb.getDiagnostics_ICCID());
            pinCodeStatus.setText("   " + strPinCode);
            pinCodeStatusLable = new RTLJLabel();
            pinCodeStatusLable.setText(lb.getDiagnostics_PINCodeStatus());
            smsc.setText("   " + strSmsc);
            smscLabel = new RTLJLabel();
            smscLabel.setText(lb.getSimCenter());
            contactsInSIM.setText("   " + con);
            contactsInSIMLable = new RTLJLabel();
            contactsInSIMLable.setText(lb.getTools_3_EnterPin_Peoper());
            messagesInSIM.setText("   " + sms);
            messagesInSIMLable = new RTLJLabel();
            messagesInSIMLable.setText(lb.getTools_3_EnterPin_Sms());
            ownNumber.setText("   " + msisdn);
            ownnumberLable = new RTLJLabel();
            ownnumberLable.setText(lb.getDiagnostics_OwnNumberMSISDN());
            imsiNumber.setText("   " + imsi);
            imsiNumberLable = new RTLJLabel();
            imsiNumberLable.setText(lb.getTools_3_EnterPin_Imsi());
            jPanel1 = new RTLJPanel();
            jPanel1.setLayout(null);
            jPanel1.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
            currendDiagnosticsTabValueList.add(lb.getOperation_3_Sim());
            currendDiagnosticsValueList.add("");
            // Starts at 6 when the Device panel was built first, or at 0 when the Device tab is
            // hidden; in that case the device rows are scanned but match none of the names here.
            while (rowIndex < 13) {

                if (isShow(rowIndex, "IMSI number")) {
                    imsiNumberLable.setBounds(labelX, Y, weight, height);
                    imsiNumber.setBounds(valueX, Y, weight, height);
                    jPanel1.add(imsiNumberLable, null);
                    jPanel1.add(imsiNumber, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Imsi());
                    currendDiagnosticsValueList.add(imsi);
                } else if (isShow(rowIndex, "Own number(MSISDN)")) {
                    ownnumberLable.setBounds(labelX, Y, weight, height);
                    ownNumber.setBounds(valueX, Y, weight, height);
                    jPanel1.add(ownnumberLable, null);
                    jPanel1.add(ownNumber, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_OwnNumberMSISDN());
                    currendDiagnosticsValueList.add(msisdn);
                } else if (isShow(rowIndex, "Messages in SIM/USIM")) {
                    messagesInSIMLable.setBounds(labelX, Y, weight, height);
                    messagesInSIM.setBounds(valueX, Y, weight, height);
                    jPanel1.add(messagesInSIMLable, null);
                    jPanel1.add(messagesInSIM, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Sms());
                    currendDiagnosticsValueList.add(sms);
                } else if (isShow(rowIndex, "Contacts in SIM/USIM")) {
                    contactsInSIMLable.setBounds(labelX, Y, weight, height);
                    contactsInSIM.setBounds(valueX, Y, weight, height);
                    jPanel1.add(contactsInSIMLable, null);
                    jPanel1.add(contactsInSIM, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Peoper());
                    currendDiagnosticsValueList.add(con);
                } else if (isShow(rowIndex, "SMSC(Message center number)")) {
                    smscLabel.setBounds(labelX, Y, weight, height);
                    smsc.setBounds(valueX, Y, weight, height);
                    jPanel1.add(smscLabel, null);
                    jPanel1.add(smsc, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getSimCenter());
                    currendDiagnosticsValueList.add(strSmsc);
                } else if (isShow(rowIndex, "PIN code status")) {
                    pinCodeStatusLable.setBounds(labelX, Y, weight, height);
                    pinCodeStatus.setBounds(valueX, Y, weight, height);
                    jPanel1.add(pinCodeStatusLable, null);
                    jPanel1.add(pinCodeStatus, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_PINCodeStatus());
                    currendDiagnosticsValueList.add(strPinCode);
                } else if (isShow(rowIndex, "ICCID")) {
                    iccidLable.setBounds(labelX, Y, weight, height);
                    iccid.setBounds(valueX, Y, weight, height);
                    jPanel1.add(iccidLable, null);
                    jPanel1.add(iccid, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_ICCID());
                    currendDiagnosticsValueList.add(strIccid);
                }
                rowIndex++;
            }
            currendDiagnosticsTabValueList.add("");
            currendDiagnosticsValueList.add("");
        }
        return jPanel1;
    }

    /**
     * This method initializes jPanel2
     */
    private JPanel getJPanel2() {
        // Network status panel built the same way over indices up to 27, with columns at 21 and
        // 255. Each row's bounds are 47 high while Y steps by 26, so the first three shown rows
        // start at y 5, 31 and 57.
        if (jPanel2 == null) {
            int labelX = 21;

            int valueX = 255;

            int Y = 5;

            if (null != lb) {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    labelX = 21;
                    valueX = 255;
                } else {
                    labelX = 255;
                    valueX = 21;
                }
            }

            int weight = 204;

            int height = 47;
            rxqual.setText("   " + strrxqual);
            rxqualLable = new RTLJLabel();
            rxqualLable.setText(lb.getDiagnostics_RXQUALBER());
            ecno.setText("   " + strecno);
            ecnoLable = new RTLJLabel();
            ecnoLable.setText(lb.getDiagnostics_EcNo());
            dnsServer.setText("   " + dns);
            dnsServerLable = new RTLJLabel();
            dnsServerLable.setText(lb.getDiagnostics_DNSServer());
            ipAddress.setText("   " + ip);
            ipAddressLable = new RTLJLabel();
            ipAddressLable.setText(lb.getDiagnostics_IPAddress());
            psNetworkAttachment.setText("   " + strPsNetworkAttachment);
            psNetworkAttachmentLable = new RTLJLabel();
            psNetworkAttachmentLable.setText(lb.getDiagnostics_PSNetworkAttachment());
            psNetworkRegistration.setText("   " + pSNetworkRegistration);
            psNetworkRegistrationLable = new RTLJLabel();
            psNetworkRegistrationLable.setText(lb.getDiagnostics_PSNetworkRegistration());
            csNetworkRegistration.setText("   " + cs);
            csNetworkRegistrationLable = new RTLJLabel();
            csNetworkRegistrationLable.setText(lb.getDiagnostics_CSNetworkRegistration());
            lacCode.setText("   " + strLacCode);
            lacCodeLable = new RTLJLabel();
            lacCodeLable.setText(lb.getDiagnostics_LACCode());
            cellID.setText("   " + cellId);
            cellIDLable = new RTLJLabel();
            cellIDLable.setText(lb.getDiagnostics_CellID());
            ecio.setText("   " + strecio);
            ecioLable = new RTLJLabel();
            ecioLable.setText(lb.getDiagnostics_EcIo());
            rscp.setText("   " + strrscp);
            rscpLable = new RTLJLabel();
            rscpLable.setText(lb.getDiagnostics_RSCP());
            rssi.setText("   " + rrssi);
            rssiLable = new RTLJLabel();
            // For non-LTR layouts, a caption that contains a colon is rebuilt with the colon moved
            // to the front and any text after it dropped; for example, "RSSI:" becomes ":RSSI".
            // Only the displayed caption changes, and the lists get lb.getDiagnostics_RSSI()
            // unchanged.
            String rrssiLable = lb.getDiagnostics_RSSI();
            if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) && rrssiLable.trim() != ""
                    && rrssiLable.trim().indexOf(":") > -1) {
                rrssiLable = ":" + rrssiLable.substring(0, rrssiLable.trim().indexOf(":"));
            }

            rssiLable.setText(rrssiLable);

            signalStrength.setText("   " + singal);
            signalStrengthLable = new RTLJLabel();
            signalStrengthLable.setText(lb.getDiagnostics_SignalStrength());
            networkType.setText("   " + networktype);
            networkTypeLable = new RTLJLabel();
            networkTypeLable.setText(lb.getDiagnostics_NetworkType());
            networkName.setText("   " + networkname);
            networkNameLable = new RTLJLabel();
            networkNameLable.setText(lb.getDiagnostics_NetworkName());
            jPanel2 = new RTLJPanel();
            jPanel2.setLayout(null);
            jPanel2.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
            currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkStatus());
            currendDiagnosticsValueList.add("");
            // Scans up to index 27, starting at 13 when both earlier tabs were built.
            while (rowIndex < 28) {


                if (isShow(rowIndex, "Network name")) {
                    networkNameLable.setBounds(labelX, Y, weight, height);
                    networkName.setBounds(valueX, Y, weight, height);
                    jPanel2.add(networkNameLable, null);
                    jPanel2.add(networkName, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkName());
                    currendDiagnosticsValueList.add(networkname);
                } else if (isShow(rowIndex, "Network type")) {
                    networkTypeLable.setBounds(labelX, Y, weight, height);
                    networkType.setBounds(valueX, Y, weight, height);
                    jPanel2.add(networkTypeLable, null);
                    jPanel2.add(networkType, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkType());
                    currendDiagnosticsValueList.add(networktype);
                } else if (isShow(rowIndex, "Signal strength")) {
                    signalStrengthLable.setBounds(labelX, Y, weight, height);
                    signalStrength.setBounds(valueX, Y, weight, height);
                    jPanel2.add(signalStrengthLable, null);
                    jPanel2.add(signalStrength, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_SignalStrength());
                    currendDiagnosticsValueList.add(singal);
                } else if (isShow(rowIndex, "RSSI")) {
                    rssiLable.setBounds(labelX, Y, weight, height);
                    rssi.setBounds(valueX, Y, weight, height);
                    jPanel2.add(rssiLable, null);
                    jPanel2.add(rssi, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_RSSI());
                    currendDiagnosticsValueList.add(rrssi);
                } else if (isShow(rowIndex, "RXQUAL(BER)")) {
                    rxqualLable.setBounds(labelX, Y, weight, height);
                    rxqual.setBounds(valueX, Y, weight, height);
                    jPanel2.add(rxqualLable, null);
                    jPanel2.add(rxqual, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_RXQUALBER());
                    currendDiagnosticsValueList.add(strrxqual);
                } else if (isShow(rowIndex, "RSCP")) {
                    rscpLable.setBounds(labelX, Y, weight, height);
                    rscp.setBounds(valueX, Y, weight, height);
                    jPanel2.add(rscpLable, null);
                    jPanel2.add(rscp, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_RSCP());
                    currendDiagnosticsValueList.add(strrscp);
                } else if (isShow(rowIndex, "Ec/Io")) {
                    ecioLable.setBounds(labelX, Y, weight, height);
                    ecio.setBounds(valueX, Y, weight, height);
                    jPanel2.add(ecioLable, null);
                    jPanel2.add(ecio, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_EcIo());
                    currendDiagnosticsValueList.add(strecio);
                } else if (isShow(rowIndex, "Ec/No")) {
                    ecnoLable.setBounds(labelX, Y, weight, height);
                    ecno.setBounds(valueX, Y, weight, height);
                    jPanel2.add(ecnoLable, null);
                    jPanel2.add(ecno, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_EcNo());
                    currendDiagnosticsValueList.add(strecno);
                } else if (isShow(rowIndex, "Cell ID")) {
                    cellIDLable.setBounds(labelX, Y, weight, height);
                    cellID.setBounds(valueX, Y, weight, height);
                    jPanel2.add(cellIDLable, null);
                    jPanel2.add(cellID, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_CellID());
                    currendDiagnosticsValueList.add(cellId);
                } else if (isShow(rowIndex, "LAC Code")) {
                    lacCodeLable.setBounds(labelX, Y, weight, height);
                    lacCode.setBounds(valueX, Y, weight, height);
                    jPanel2.add(lacCodeLable, null);
                    jPanel2.add(lacCode, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_LACCode());
                    currendDiagnosticsValueList.add(strLacCode);
                } else if (isShow(rowIndex, "CS network registration")) {
                    csNetworkRegistrationLable.setBounds(labelX, Y, weight, height);
                    csNetworkRegistration.setBounds(valueX, Y, weight, height);
                    jPanel2.add(csNetworkRegistrationLable, null);
                    jPanel2.add(csNetworkRegistration, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_CSNetworkRegistration());
                    currendDiagnosticsValueList.add(cs);
                } else if (isShow(rowIndex, "PS network registration")) {
                    psNetworkRegistrationLable.setBounds(labelX, Y, weight, height);
                    psNetworkRegistration.setBounds(valueX, Y, weight, height);
                    jPanel2.add(psNetworkRegistrationLable, null);
                    jPanel2.add(psNetworkRegistration, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_PSNetworkRegistration());
                    currendDiagnosticsValueList.add(pSNetworkRegistration);
                } else if (isShow(rowIndex, "PS network attachment")) {
                    psNetworkAttachmentLable.setBounds(labelX, Y, weight, height);
                    psNetworkAttachment.setBounds(valueX, Y, weight, height);
                    jPanel2.add(psNetworkAttachmentLable, null);
                    jPanel2.add(psNetworkAttachment, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_PSNetworkAttachment());
                    currendDiagnosticsValueList.add(strPsNetworkAttachment);
                } else if (isShow(rowIndex, "IP address")) {
                    ipAddressLable.setBounds(labelX, Y, weight, height);
                    ipAddress.setBounds(valueX, Y, weight, height);
                    jPanel2.add(ipAddressLable, null);
                    jPanel2.add(ipAddress, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_IPAddress());
                    currendDiagnosticsValueList.add(ip);
                } else if (isShow(rowIndex, "DNS server")) {
                    dnsServerLable.setBounds(labelX, Y, weight, height);
                    dnsServer.setBounds(valueX, Y, weight, height);
                    jPanel2.add(dnsServerLable, null);
                    jPanel2.add(dnsServer, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_DNSServer());
                    currendDiagnosticsValueList.add(dns);
                }
                rowIndex++;
            }
            currendDiagnosticsTabValueList.add("");
            currendDiagnosticsValueList.add("");

        }
        return jPanel2;
    }

    /**
     * This method initializes jPanel3
     */
    private JPanel getJPanel3() {
        // Network settings panel over the rest of the row config, with columns at 21 and 273 and
        // rows starting at y 31. The APN value shows the construction-time APN, or the unknown
        // text when that is empty.
        if (jPanel3 == null) {

            int labelX = 21;

            int valueX = 273;

            int Y = 31;

            if (null != lb) {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    labelX = 21;
                    valueX = 273;
                } else {
                    labelX = 273;
                    valueX = 21;
                }
            }

            int weight = 204;

            int height = 23;
            networkselectionmode.setText("   " + networkSelectMode);
            networkselectionmodeLable = new RTLJLabel();
            networkselectionmodeLable.setText(lb.getDiagnostics_NetworkSelectionMode());
            if (strApn != null && !strApn.equals("")) {
                apn.setText("   " + strApn);
            } else {
                apn.setText("   " + lb.getUnknown());
            }

            apnLable = new RTLJLabel();
            String apnLabe = lb.getTools_5_ProfileManagement_DialUP_APN2();
            apnLable.setText(apnLabe);

            jPanel3 = new RTLJPanel();
            jPanel3.setLayout(null);
            jPanel3.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
            currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkSettings());
            currendDiagnosticsValueList.add("");
            // The bound is the list size rather than a fixed number, so rows appended past index
            // 27 in the config are still examined here.
            while (rowIndex < diagnosticsValueList.size()) {
                if (isShow(rowIndex, "APN")) {
                    apnLable.setBounds(labelX, Y, weight, height);
                    apn.setBounds(valueX, Y, weight, height);
                    jPanel3.add(apnLable, null);
                    jPanel3.add(apn, null);
                    Y = Y + 26;
                    // The panel caption was set before this point, so only the list entry gets the
                    // non-LTR colon adjustment; for example, ":APN" is stored as "APN:".
                    if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) && apnLabe.trim() != ""
                            && apnLabe.trim().indexOf(":") > -1) {
                        apnLabe += ":";
                        apnLabe = apnLabe.substring(1);
                    }
                    currendDiagnosticsTabValueList.add(apnLabe);
                    if (strApn != null && !strApn.equals("")) {
                        currendDiagnosticsValueList.add(strApn);
                    } else {
                        currendDiagnosticsValueList.add(lb.getUnknown());
                    }
                } else if (isShow(rowIndex, "Network selection mode")) {
                    networkselectionmodeLable.setBounds(labelX, Y, weight, height);
                    networkselectionmode.setBounds(valueX, Y, weight, height);
                    jPanel3.add(networkselectionmodeLable, null);
                    jPanel3.add(networkselectionmode, null);
                    Y = Y + 26;
                    currendDiagnosticsTabValueList.add(lb.getDiagnostics_NetworkSelectionMode());
                    currendDiagnosticsValueList.add(networkSelectMode);
                }
                rowIndex++;
            }
            currendDiagnosticsTabValueList.add("");
            currendDiagnosticsValueList.add("");
        }
        return jPanel3;
    }

    /**
     * Disposes this dialog, which also ends the modal setVisible(true) call in the constructor
     * that showed it.
     */
    public void closeDialog() {
        dispose();
    }

    /**
     * Opens the dialog without an owner. The call returns only after the dialog closes, because
     * the constructor shows it modally. The field initializers still read
     * AppFrame.diagnosisInfoManageMap and the Tools lists, as in any other construction.
     */
    public static void main(String[] args) {
        new NewDiagnosticsDialog();
    }

}
