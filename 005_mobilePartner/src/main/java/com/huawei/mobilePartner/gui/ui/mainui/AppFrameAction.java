package com.huawei.mobilePartner.gui.ui.mainui;

import com.huawei.mobilePartner.business.network.DialTread;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.statistics.FluxUnitBean;
import com.huawei.mobilePartner.business.statistics.QueryFluxStatManage;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.OpenUrlLink;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.NdisServer;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.AppFrameTitle;
import com.huawei.mobilePartner.gui.ui.DiagnosisPanel;
import com.huawei.mobilePartner.gui.ui.DialInfoPanel;
import com.huawei.mobilePartner.gui.ui.DisconInfoPanel;
import com.huawei.mobilePartner.gui.ui.OptionPanel;
import com.huawei.mobilePartner.gui.ui.ShellDialog;
import com.huawei.mobilePartner.gui.ui.help.HelpPanel;
import com.huawei.mobilePartner.gui.ui.setting.MyNumberPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.UpdateSmsTreeNode;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.Phone_smsPanel;
import com.huawei.mobilePartner.gui.ui.ussd.ShowUssdTreePanel;
import com.huawei.mobilePartner.gui.ui.ussd.USSDJPanel;
import com.huawei.mobilePartner.gui.ui.ussd.USSDStaticVariable;
import com.huawei.mobilePartner.gui.ui.ussd.USSDTreeJPanel;
import com.huawei.mobilePartner.shell.InspectSystemDialUp;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellCall;
import com.huawei.mobilePartner.shell.shellOff;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Acts for AppFrame: swaps the single panel inside tabbedPanePanel, relabels everything after a
 * language change, and drives dial-up connect and disconnect.
 */
public class AppFrameAction {

    public NdisServer ndisServer = null;

    AppFrame appFrame = null;

    private LogConfig log = Log.getLog(AppFrameAction.class);

    /**
     * Fetched once here. Texts read through this reference follow a language change only if the
     * bean is updated in place.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    CustomizeBean cb = CustomizeInit.getCustomizeBean();


    public AppFrameAction(AppFrame appFrame) {
        this.appFrame = appFrame;
    }

    /**
     * Stored on appFrame so other code reaches the same panel.
     */
    public JPanel createSmsPanel() {
        appFrame.smsPanel = new SmsContentPanel();
        return appFrame.smsPanel;
    }

    /**
     * The three column headers are relabelled, then the detail area is filled from the selection.
     * One selected row shows its details, none clears the details and shows the total, and several
     * clear them without touching the total.
     */
    public void setSmsTableHeader() {
        SmsContentPanel contentPanel = appFrame.smsPanel;
        contentPanel.headText.setText(CustomizeInit.getLanguageBean().getPersonal_folder());
        TableColumnModel colModel = appFrame.smsPanel.boxTable.getColumnModel();
        TableColumn column = colModel.getColumn(0);
        column.setHeaderValue(lb.getOperation_3_NameOrNumber());
        column = colModel.getColumn(1);
        column.setHeaderValue(lb.getOperation_3_Content());
        column = colModel.getColumn(2);
        column.setHeaderValue(lb.getOperation_3_Time());

        Vector rowsSms = appFrame.smsPanel.rowContent;
        int row = appFrame.smsPanel.boxTable.getSelectedRow();
        int[] selRows = appFrame.smsPanel.boxTable.getSelectedRows();
        if (selRows.length == 1) {
            // Row layout as used here: index 1 content, 4 name, 8 number, 9 the time shown in the
            // label. The name label reads name(number), e.g. a name "A" with number "123" gives
            // "A(123)".
            Vector rowSms = (Vector) rowsSms.get(row);
            StringBuffer tempSmsInfo = new StringBuffer();
            String[] smsTitle = new String[]{SmsContentPanel.lb.getOperation_4_Name() + " : ",
                    SmsContentPanel.lb.getOperation_4_Number() + " : ",
                    SmsContentPanel.lb.getOperation_3_Content() + " : ",
                    SmsContentPanel.lb.getOperation_3_Time() + " : "};
            tempSmsInfo.append(smsTitle[0]).append(rowSms.get(4)).append("\n");
            tempSmsInfo.append(smsTitle[1]).append(rowSms.get(8)).append("\n");
            tempSmsInfo.append(smsTitle[2]).append(rowSms.get(1)).append("\n");
            tempSmsInfo.append(smsTitle[3]).append(rowSms.get(2)).append("\n");
            contentPanel.boxInfoArea.setText(rowSms.get(1).toString()); // 内容
            contentPanel.lblInfoNameValue.setText((rowSms.get(4) + "(" + rowSms.get(8) + ")")); // 人名
            contentPanel.lblInfoTimeValue.setText(rowSms.get(9).toString()); // 时间
            // Moving the caret to 0 and then selecting 0..0 scrolls the text to the top and leaves
            // nothing highlighted.
            contentPanel.boxInfoArea.moveCaretPosition(0);
            contentPanel.boxInfoArea.select(0, 0);
        } else if (selRows.length == 0) {
            contentPanel.lblTotal.setText(lb.getOperation_3_TextMessageCount() + " "
                    + contentPanel.rowContent.size());
            contentPanel.boxInfoArea.setText("");
            contentPanel.lblInfoNameValue.setText("");
            contentPanel.lblInfoTimeValue.setText("");
        } else {

            contentPanel.boxInfoArea.setText("");// 内容
            contentPanel.lblInfoNameValue.setText("");// 人名
            contentPanel.lblInfoTimeValue.setText("");// 时间
        }
    }

    // 改变语言方法
    public void changeLanguageType(String languageType) throws Exception {
        // The default path is the starting node. When the phone book panel exists, its current
        // selection replaces it, so that panel is expected to have a selected path here.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) AppFrame.telBoolDefaultTreePath.getLastPathComponent();
        boolean bone = false;
        int row = 0;
        if (appFrame.phoneBookPanel != null) {
            node = (DefaultMutableTreeNode) appFrame.phoneBookPanel.tree.getSelectionPath().getLastPathComponent();
            row = appFrame.phoneBookPanel.tree.getRowForPath(appFrame.phoneBookPanel.tree.getSelectionPath());
            // A selected node two levels below the root sets bone. The default tree path is then
            // left as it was rather than rebuilt from the row.
            if (node.getLevel() == 2) {
                bone = true;
            }
            // getRowForPath gives -1 when the path is not shown. It is treated as row 0, which
            // rebuilds the default path from the local label.
            if (row == -1) {
                row = 0;
            }
        }

        // This must run before the language switch. It compares each diagnosis value with the old
        // language's "unknown" text and swaps matches for a marker, so
        // AfterChangeDiagnosticLanguage can put back the new language's text.
        beforeChangeDiagnosticLanguage();

        // The old language is read before the new one is stored, because setLanguageType receives
        // it as its second argument.
        String oldLanguage = LanguageSelect.getRunInfoLanguageType2();
        LanguageSelect.setRunInfoLanguageType(languageType);
        LanguageSelect.setLanguageType(CustomizeInit.getCustomizeInit(), oldLanguage);

        Tools.changeSuccessFailLanguage();

        {
            if (appFrame.phoneBookPanel == null) {
                TeleManageLocal telLocal = new TeleManageLocal();

                // The label is the local text plus the count in brackets, e.g. a local label
                // "Local" with 12 entries gives "Local(12)". The node is not attached to any tree,
                // so the path holds this one node. changePhoneSmsLangugae later finds it by text.
                DefaultMutableTreeNode tempNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "("
                        + telLocal.getLocalTotal() + ")");
                AppFrame.localPath = new javax.swing.tree.TreePath(tempNode.getPath());
                AppFrame.telBoolDefaultTreePath = AppFrame.localPath;
            } else {
                if (bone == false) {
                    if (row == 0) {
                        TeleManageLocal telLocal = new TeleManageLocal();

                        DefaultMutableTreeNode tempNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "("
                                + telLocal.getLocalTotal() + ")");
                        AppFrame.localPath = new javax.swing.tree.TreePath(tempNode.getPath());
                        AppFrame.telBoolDefaultTreePath = AppFrame.localPath;
                    } else {
                        TeleManageLocal telLocal = new TeleManageLocal();

                        // Any row other than 0 is taken as the SIM entry and labelled with the SIM
                        // count. Only telBoolDefaultTreePath changes here; AppFrame.localPath
                        // keeps its value.
                        DefaultMutableTreeNode tempNode = new DefaultMutableTreeNode(lb.getOperation_3_Sim() + "("
                                + telLocal.getSimCardTotal() + ")");
                        AppFrame.telBoolDefaultTreePath = new javax.swing.tree.TreePath(tempNode.getPath());

                    }
                }
            }

            AppFrameTitle.getAppFrameTitleInit(AppFrame.getAppFrameInit()).setTitle();
        }
        int x = 0;
        int y = 0;
        Component[] com = appFrame.tabbedPanePanel.getComponents();
        this.log.info("panel number : " + com.length);

        // The phone and SMS refresh runs after the default path has been rebuilt, because it picks
        // local or SIM contacts by searching that path's text for the local label.
        changePhoneSmsLangugae(row);
        // This restores "unknown" entries in the new language. It must come after the language
        // switch and after beforeChangeDiagnosticLanguage.
        AfterChangeDiagnosticLanguage();

        // Only the panel currently inside tabbedPanePanel matches one of these names. It is
        // rebuilt or relabelled at the same position. Every child must have a name, since
        // getName() is dereferenced directly.
        for (int i = 0; i < com.length; i++) {
            if (com[i].getName().equals("conManage")) {
                appFrame.statButton.setBorderPainted(false);
                appFrame.smsButton.setBorderPainted(false);
                appFrame.callButton.setBorderPainted(false);
                appFrame.callLogButton.setBorderPainted(false);
                x = com[i].getX();
                y = com[i].getY();
                appFrame.jPane = (JPanel) com[i];
                if (appFrame.connManagePanel == null) {
                    appFrame.createConnManagePanel();
                    appFrame.connManagePanel.setLocation(x, y);
                    appFrame.tabbedPanePanel.remove(appFrame.jPane);
                    appFrame.tabbedPanePanel.add(appFrame.connManagePanel);
                    appFrame.tabbedPanePanel.updateUI();
                } else {
                    changePanelContent();
                    appFrame.tabbedPanePanel.updateUI();
                    appFrame.tabbedPanePanel.repaint();
                }
                appFrame.flag = true;
            }
            if (com[i].getName().equals("floxManage")) {
                appFrame.netButton.setBorderPainted(false);
                appFrame.smsButton.setBorderPainted(false);
                appFrame.ussdButton.setBorderPainted(false);
                appFrame.callButton.setBorderPainted(false);
                appFrame.callLogButton.setBorderPainted(false);
                x = com[i].getX();
                y = com[i].getY();
                appFrame.jPane = (JPanel) com[i];
                if (appFrame.statisticsPanel == null) {
                    appFrame.createStatisticsPanel();
                    appFrame.connectPanel.setLocation(x, y);
                    appFrame.tabbedPanePanel.remove(appFrame.jPane);
                    appFrame.tabbedPanePanel.add(appFrame.statisticsPanel);
                    try {
                        // invokeAndWait throws an Error, not an Exception, when called on the
                        // event dispatch thread. The catch below does not cover that, so this
                        // method is expected to run on another thread.
                        SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                appFrame.connectTree.updateUI();
                                appFrame.connectTree2.updateUI();
                            }
                        });
                    } catch (Exception e) {
                        AppFrameAction.this.log.info("statisticsPanel is null:" + e.toString());
                    }
                } // end:if() --> appFrame.statisticsPanel==null
                else {
                    // Flux units and statistics data are reloaded before the trees are rebuilt
                    // from appFrame.list and appFrame.map. changeStaticsLang then reads the same
                    // list.
                    executeData();
                    appFrame.setModelTree(appFrame.list);
                    appFrame.setModel2Tree(appFrame.map, appFrame.list);
                    appFrame.setPopupMenu();

                    changeStaticsLang();

                    try {
                        SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                appFrame.connectTree.updateUI();
                                appFrame.connectTree2.updateUI();
                            }
                        });
                    } catch (Exception e) {
                        AppFrameAction.this.log.info("statisticsPanel is null:" + e.toString());
                    }
                    appFrame.tabbedPanePanel.updateUI();
                    appFrame.tabbedPanePanel.repaint();
                }

                appFrame.setVisible(true);
                appFrame.flag = true;
            }

            if (com[i].getName().equals("ussdManage")) {
                appFrame.netButton.setBorderPainted(false);
                appFrame.statButton.setBorderPainted(false);
                appFrame.smsButton.setBorderPainted(false);
                appFrame.connButton.setBorderPainted(false);
                appFrame.callButton.setBorderPainted(false);
                appFrame.callLogButton.setBorderPainted(false);
                x = com[i].getX();
                y = com[i].getY();
                appFrame.jPane = (JPanel) com[i];

                // Flag pair "1"/"1" shows the USSDJPanel view and "3"/"1" the tree view. Any other
                // combination leaves the USSD panel as it is.
                if (USSDStaticVariable.nodeValueFlag.equals("1") && USSDStaticVariable.buttonStyle.equals("1")) {
                    if (appFrame.ussdPanel == null) {
                        appFrame.createUSSDJPanel();
                        appFrame.connectPanel.setLocation(x, y);
                        appFrame.tabbedPanePanel.remove(appFrame.jPane);
                        appFrame.tabbedPanePanel.add(appFrame.ussdPanel);
                        appFrame.tabbedPanePanel.updateUI();
                        appFrame.tabbedPanePanel.repaint();
                    } else {
                        appFrame.connectPanel.setLocation(x, y);
                        appFrame.tabbedPanePanel.remove(appFrame.jPane);
                        // A new panel is built so its texts come out in the new language. Its name
                        // is set again so the next language change can still find it by
                        // "ussdManage".
                        USSDJPanel ussd = new USSDJPanel();
                        appFrame.ussdPanel = ussd.getUSSPJPanel();
                        appFrame.ussdPanel.setName("ussdManage");
                        appFrame.tabbedPanePanel.add(appFrame.ussdPanel);
                        executeData();
                        changeStaticsLang();
                        appFrame.tabbedPanePanel.updateUI();
                        appFrame.tabbedPanePanel.repaint();
                    }
                } else if (USSDStaticVariable.nodeValueFlag.equals("3") && USSDStaticVariable.buttonStyle.equals("1")) {
                    if (appFrame.ussdPanel == null) {
                        appFrame.createUSSDJPanel();
                        appFrame.connectPanel.setLocation(x, y);
                        appFrame.tabbedPanePanel.remove(appFrame.jPane);
                        appFrame.tabbedPanePanel.add(appFrame.ussdPanel);
                        appFrame.tabbedPanePanel.updateUI();
                    } else {
                        appFrame.connectPanel.setLocation(x, y);
                        appFrame.tabbedPanePanel.remove(appFrame.jPane);
                        ShowUssdTreePanel.ussdTree = USSDTreeJPanel.getInstance();
                        appFrame.ussdPanel = ShowUssdTreePanel.getInstance();
                        appFrame.ussdPanel.setName("ussdManage");
                        appFrame.tabbedPanePanel.add(appFrame.ussdPanel);
                        executeData();
                        changeStaticsLang();
                        appFrame.tabbedPanePanel.updateUI();
                        appFrame.tabbedPanePanel.repaint();
                    }
                }
            } // end: if(com[i].getName().equals("ussdManage"))

            if (com[i].getName().equals("Setting")) {
                appFrame.netButton.setBorderPainted(false);
                appFrame.statButton.setBorderPainted(false);
                appFrame.smsButton.setBorderPainted(false);
                appFrame.ussdButton.setBorderPainted(false);

                x = com[i].getX();
                y = com[i].getY();
                appFrame.jPane = (JPanel) com[i];
                if (appFrame.jPane == null)
                {
                    appFrame.optionPanel = OptionPanel.getOptionPanel();
                    appFrame.optionPanel.setLocation(x, y);
                    appFrame.tabbedPanePanel.remove(appFrame.jPane);
                    appFrame.tabbedPanePanel.add(appFrame.optionPanel);
                    appFrame.tabbedPanePanel.updateUI();
                } else {
                    // The settings panel is always rebuilt with a fresh JDialog as owner, so all
                    // its labels pick up the new language.
                    appFrame.optionPanel = new OptionPanel(new JDialog(), AppFrame.getAppFrameInit());

                    appFrame.optionPanel.ItemFocusChangeLanguage();
                    appFrame.optionPanel.language_Tree_SelectionListener();

                    appFrame.optionPanel.setLocation(x, y);
                    appFrame.tabbedPanePanel.remove(appFrame.jPane);
                    appFrame.tabbedPanePanel.add(appFrame.optionPanel);

                    appFrame.tabbedPanePanel.invalidate();
                    appFrame.optionPanel.updateUI();

                    // 重刷新短信设置
                    SimMessageSendServer.freshOptionField();
                }
                appFrame.flag = true;

                executeData();
                changeStaticsLang();
            }

            // This part is inside the loop, so it repeats for every child of tabbedPanePanel. With
            // the single shown panel it runs once.
            DiagnosisPanel diagnosisPanel = DiagnosisPanel.getDiagnosisPaneInstance();
            diagnosisPanel.changeDiagnosisLanguage();

            appFrame.netButton.setText(lb.getConnection_button());
            appFrame.statButton.setText(lb.getStatistics_button());
            appFrame.smsButton.setText(lb.getText_button());
            appFrame.ussdButton.setText(lb.getUssd());
            appFrame.callButton.setText(lb.getCall_Button());
            appFrame.callLogButton.setText(lb.getCallLog());
            appFrame.settingButton.setText(lb.getSetting_plugin());
            appFrame.helpButton.setText(lb.getHelp_0());
            appFrame.buttonPanel.updateLanguage();
            ShowUssdTreePanel.getInstance().updatetreeNodeName();
            USSDTreeJPanel.getInstance().changBackPanelLanguage();
            HelpPanel.getHelpContentPanel().changePanelLanguage();
            // 8 is the fallback and lands in the default branch, which blanks the label. The same
            // happens when the flag is null or not a number, since parseInt then throws and the
            // fallback stays.
            String networkMode = "8";
            int newworkModeInt = 8;
            try {
                networkMode = NetworkThread.newworkFlag;
                newworkModeInt = Integer.parseInt(networkMode);
            } catch (Exception ex2) {
                ex2.printStackTrace();
                log.error("format change error");
            }

            Tools.logToControl("err", "==============================:[" + newworkModeInt);
            // Codes 1 to 7 each pick a network type text. 5 and 7 both show the HSDPA text.
            switch (newworkModeInt) {
                case 1: {
                    appFrame.buttonPanel.leftStatusLabel3.setText(lb.getTools_5_Network_NetworkType_GSM());
                    break;
                }
                case 2: {
                    appFrame.buttonPanel.leftStatusLabel3.setText(lb.getTools_5_Network_NetworkType_GPRS());
                    break;
                }
                case 3: {
                    appFrame.buttonPanel.leftStatusLabel3.setText(lb.getTools_5_Network_NetworkType_EDGE());
                    break;
                }
                case 4: {
                    appFrame.buttonPanel.leftStatusLabel3.setText(lb.getTools_5_Network_NetworkType_WCDMA());
                    break;
                }
                case 5: {
                    appFrame.buttonPanel.leftStatusLabel3.setText(lb.getTools_5_Network_NetworkType_HSDPA());
                    break;
                }
                case 6: {
                    appFrame.buttonPanel.leftStatusLabel3.setText(lb.getTools_5_Network_NetworkType_HSUPA());
                    break;
                }
                case 7: {
                    appFrame.buttonPanel.leftStatusLabel3.setText(lb.getTools_5_Network_NetworkType_HSDPA());
                    break;
                }
                default: {
                    appFrame.buttonPanel.leftStatusLabel3.setText("");
                    break;
                }
            }
            appFrame.buttonPanel.createLeftPanel();
            if (CommServerThread.commServerThread != null) {
                synchronized (CommServerThread.commServerThread) {
                    CommServerThread.commServerThread.notifyAll();
                }
            }
            if (NetworkThread.networkThread != null) {
                synchronized (NetworkThread.networkThread) {
                    NetworkThread.networkThread.notifyAll();
                }
            }
        }

    }

    // 语言切换前把值为"未知"的诊断项标记出来，切换后再换成新语言的"未知"
    private void beforeChangeDiagnosticLanguage() {
        String simInfoCount = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simInfoCount"));
        String simManCount = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simManCount"));
        String imei = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMEI"));
        String imsi = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI"));
        String firmware = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("firmwareVer"));
        String hardware = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("hardwareVer"));
        String devtype = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("DEVTYPE"));
        String sn = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("SN"));
        // Tools.checkNull keeps missing keys from failing the comparison. A stored value that
        // really equals PublicConfig.strTrue would also be turned into "unknown" after the switch,
        // because the marker and the value cannot be told apart.
        if (simInfoCount.equals(lb.getUnknown())) {
            AppFrame.diagnosisInfoManageMap.put("simInfoCount", PublicConfig.strTrue);
        }
        if (simManCount.equals(lb.getUnknown())) {
            AppFrame.diagnosisInfoManageMap.put("simManCount", PublicConfig.strTrue);
        }
        if (imei.equals(lb.getUnknown())) {
            AppFrame.diagnosisInfoManageMap.put("IMEI", PublicConfig.strTrue);
        }
        if (imsi.equals(lb.getUnknown())) {
            AppFrame.diagnosisInfoManageMap.put("IMSI", PublicConfig.strTrue);
        }
        if (firmware.equals(lb.getUnknown())) {
            AppFrame.diagnosisInfoManageMap.put("firmwareVer", PublicConfig.strTrue);
        }
        if (hardware.equals(lb.getUnknown())) {
            AppFrame.diagnosisInfoManageMap.put("hardwareVer", PublicConfig.strTrue);
        }
        if (devtype.equals(lb.getUnknown())) {
            AppFrame.diagnosisInfoManageMap.put("DEVTYPE", PublicConfig.strTrue);
        }
        if (sn.equals(lb.getUnknown())) {
            AppFrame.diagnosisInfoManageMap.put("SN", PublicConfig.strTrue);
        }
    }

    private void AfterChangeDiagnosticLanguage() {
        String simInfoCount = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simInfoCount"));
        String simManCount = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simManCount"));
        String imei = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMEI"));
        String imsi = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI"));
        String firmware = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("firmwareVer"));
        String hardware = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("hardwareVer"));
        String devtype = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("DEVTYPE"));
        String sn = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("SN"));
        // The marker set before the switch is replaced with the "unknown" text of the language now
        // in effect.
        if (simInfoCount.equals(PublicConfig.strTrue)) {
            AppFrame.diagnosisInfoManageMap.put("simInfoCount", lb.getUnknown());
        }
        if (simManCount.equals(PublicConfig.strTrue)) {
            AppFrame.diagnosisInfoManageMap.put("simManCount", lb.getUnknown());
        }
        if (imei.equals(PublicConfig.strTrue)) {
            AppFrame.diagnosisInfoManageMap.put("IMEI", lb.getUnknown());
        }
        if (imsi.equals(PublicConfig.strTrue)) {
            AppFrame.diagnosisInfoManageMap.put("IMSI", lb.getUnknown());
        }
        if (firmware.equals(PublicConfig.strTrue)) {
            AppFrame.diagnosisInfoManageMap.put("firmwareVer", lb.getUnknown());
        }
        if (hardware.equals(PublicConfig.strTrue)) {
            AppFrame.diagnosisInfoManageMap.put("hardwareVer", lb.getUnknown());
        }
        if (devtype.equals(PublicConfig.strTrue)) {
            AppFrame.diagnosisInfoManageMap.put("DEVTYPE", lb.getUnknown());
        }
        if (sn.equals(PublicConfig.strTrue)) {
            AppFrame.diagnosisInfoManageMap.put("SN", lb.getUnknown());
        }
    }

    /**
     * With no SMS panel yet, the panel is simply created, and it gets the current language at
     * creation. Otherwise both the phone book and the SMS panel are relabelled in place, which
     * needs phoneBookPanel to be non-null.
     */
    private void changePhoneSmsLangugae(int row) {
        if (appFrame.smsPanel == null) {
            createSmsPanel();
            appFrame.phone_smsPanel = new Phone_smsPanel(appFrame);
        } else {
            TeleManageLocal tele = new TeleManageLocal();
            TeleManageSim simAtion = new TeleManageSim();
            try {

                // The model is replaced first, and changeLanguagefreshLocalTree then reselects the
                // row captured before the switch.
                appFrame.phoneBookPanel.tree.setModel(tele.getDefaultTreeModel());
                appFrame.phoneBookPanel.tree.updateUI();
                tele.changeLanguagefreshLocalTree(appFrame.phoneBookPanel, row, appFrame.phoneBookPanel.tree);

                HashMap map = new HashMap();
                map.put("panel", appFrame.phoneBookPanel);

                // The local or SIM contact list is chosen by looking for the new-language local
                // label in the default path's text. This relies on the path being rebuilt earlier
                // in changeLanguageType.
                if (AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Local()) > -1) {
                    map.put("id", appFrame.phoneBookPanel.ids);
                    tele.freshContact(map);
                } else {
                    map.put("id", null);
                    simAtion.freshContact(map);
                }
                tele.setMenuItemLable();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                tele = null;
                simAtion = null;
            }

            appFrame.phoneBookPanel.boxTable.updateUI();
            appFrame.phoneBookPanel.updateUI();

            // ***** smsPanel ****** 此处刷新短信语言 上面代码对短信处理只是初始化短信树
            appFrame.smsPanel.setSmsModelTreeNodeValue();

            // ------------------------ 刷新顶部按钮
            appFrame.smsPanel.newSmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_New_Button());
            appFrame.smsPanel.delSmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Delete_Button());
            appFrame.smsPanel.sendSmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Send_Button());
            appFrame.smsPanel.searchingSmsButton.setText(lb.getOperation_3_MouseRighKeytMenu_Search());

            appFrame.smsPanel.edtSmsButton.setToolTipText(lb.getTools_5_ProfileManagement_Edit());
            appFrame.smsPanel.replySmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Reply_Button());
            appFrame.smsPanel.forwardSmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Forward_Button());
            appFrame.smsPanel.searchSmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Search());
            appFrame.smsPanel.searchSmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Search());
            // ------------------------- 刷新右下角
            appFrame.smsPanel.boxInfoArea.setText("");
            appFrame.smsPanel.lblInfoNameValue.setText("");
            appFrame.smsPanel.lblInfoTimeValue.setText("");
            appFrame.smsPanel.lblTotal.setText(lb.getOperation_3_TextMessageCount() + " "
                    + appFrame.smsPanel.rowContent.size());
            appFrame.smsPanel.lblInfoName.setText(lb.getOperation_3_NameOrNumber() + ":");
            appFrame.smsPanel.lblInfoTime.setText(lb.getOperation_3_TextMessageReceived() + ":");
            // ------------------------- 刷新表头
            setSmsTableHeader();
            appFrame.smsPanel.updateUI();

            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        appFrame.smsPanel.boxTable.getTableHeader().updateUI();
                        appFrame.smsPanel.boxTable.getTableHeader().revalidate();
                        appFrame.smsPanel.revalidate();
                        appFrame.tabbedPanePanel.updateUI();
                        appFrame.tabbedPanePanel.revalidate();
                    }
                });
            } catch (Exception e) {
                AppFrameAction.this.log.info("statisticsPanel is null:" + e.toString());
            }

            appFrame.phone_smsPanel = new Phone_smsPanel(appFrame);
            // getLastSelectedPathComponent returns null when the SMS tree has no selection, so a
            // selection is expected here. The stored node name is in the new language.
            DefaultMutableTreeNode selectNode = (DefaultMutableTreeNode) appFrame.smsPanel.smsTree
                    .getLastSelectedPathComponent();
            SmsConfigInfo.treeNodeName = selectNode.toString();
            changeStaticsLang();
            appFrame.tabbedPanePanel.updateUI();
            appFrame.tabbedPanePanel.repaint();
        }// end:if() --> (appFrame.smsPanel == null)

    }

    /**
     * Relabels the statistics panel and rebuilds the result table headers in the new language,
     * then shows totals with thousands separators.
     */
    private void changeStaticsLang() {
        appFrame.fpCurLink.setHeadText(lb.getStatistic_period_curlink());

        appFrame.lblTime.setText(lb.getOperation_2_TransferTime());
        appFrame.lblUpSpeed.setText(lb.getOperation_2_UploadSpeed());
        appFrame.lblDownSpeed.setText(lb.getOperation_2_DownloadSpeed());
        appFrame.lblUpSize.setText(lb.getOperation_2_UploadedData());
        appFrame.lblDownSize.setText(lb.getOperation_2_DownloadedData());
        appFrame.lblTotalSize.setText(lb.getStatistic_curflux_total());

        appFrame.fpSearch.setHeadText(lb.getStatistic_period_head());
        appFrame.lblFrom.setText(lb.getStatistic_period_form());
        appFrame.lblTo.setText(lb.getStatistic_period_to());
        appFrame.btnShowResult.setText(lb.getStatistic_period_show());

        appFrame.initValue(appFrame.list); // init value

        // The date range is added to the title only when at least one end is set.
        if ("".equals(appFrame.strDateFrom) && "".equals(appFrame.strDateTo)) {
            appFrame.lblResultTitle.setText(lb.getStatistic_period_head());
        } else {
            appFrame.lblResultTitle.setText(lb.getStatistic_period_head() + " " + lb.getStatistic_result_from()
                    + " " + appFrame.strDateFrom + " " + lb.getStatistic_result_to() + " " + appFrame.strDateTo);
        }
        // isDSFLOWRPT "1" selects the alternate note text, the same rule as in
        // flowmeterManage_actionPerformed.
        if (PublicConfig.isDSFLOWRPT.equals("1")) {
            appFrame.epAddInfo.setText("<html><body>" + lb.getStatistic_result_addinfo1() + "</body></html>");
        } else {
            appFrame.epAddInfo.setText("<html><body>" + lb.getStatistic_result_addinfo() + "</body></html>");
        }

        appFrame.lblTableTotal.setText(lb.getStatistic_result_total());

        appFrame.vStatisticHead.removeAllElements();
        appFrame.vStatisticHead.add(lb.getStatistic_result_date());
        appFrame.vStatisticHead.add(lb.getStatistic_result_upsize());
        appFrame.vStatisticHead.add(lb.getStatistic_result_downsize());
        appFrame.vStatisticHead.add(lb.getStatistic_result_totalsize());

        DefaultTableModel dtm = (DefaultTableModel) appFrame.resultTable.getModel();
        dtm.setColumnIdentifiers(appFrame.vStatisticHead);

        appFrame.lblUpSizeTotal.setText(TextUtil.strFlowFormatWithKB(appFrame.dUpTotalSize));
        appFrame.lblDownSizeTotal.setText(TextUtil.strFlowFormatWithKB(appFrame.dDownTotalSize));
        appFrame.lblTableTotalSize.setText(TextUtil.strFlowFormatWithKB(appFrame.dFluxTotal));

        // 每三位插入一个逗号作为千位分隔
        String str = TextUtil.strFlowFormatWithKB(appFrame.dUpTotalSize);
        String result = "";
        int l = str.length();
        int j = 0;
        // Bounding the loop by the starting length is enough, because each pass removes three
        // characters and the break fires once three or fewer are left.
        for (int k = 0; k < l; k++) {
            j = str.length();
            if (str.length() <= 3) {
                result = str + result;
                break;
            }
            result = "," + str.substring(j - 3) + result;
            str = str.substring(0, j - 3);
        }

        String str2 = TextUtil.strFlowFormatWithKB(appFrame.dDownTotalSize);
        String result2 = "";
        int l2 = str2.length();
        int j2 = 0;
        for (int k2 = 0; k2 < l2; k2++) {
            j2 = str2.length();
            if (str2.length() <= 3) {
                result2 = str2 + result2;
                break;
            }
            result2 = "," + str2.substring(j2 - 3) + result2;
            str2 = str2.substring(0, j2 - 3);
        }

        String str3 = TextUtil.strFlowFormatWithKB(appFrame.dFluxTotal);
        String result3 = "";
        int l3 = str3.length();
        int j3 = 0;
        for (int k3 = 0; k3 < l3; k3++) {
            j3 = str3.length();
            if (str3.length() <= 3) {
                result3 = str3 + result3;
                break;
            }
            result3 = "," + str3.substring(j3 - 3) + result3;
            str3 = str3.substring(0, j3 - 3);
        }

        // These grouped strings replace the plain values set just above, so the labels end up
        // showing the comma form.
        appFrame.lblUpSizeTotal.setText(result);
        appFrame.lblDownSizeTotal.setText(result2);
        appFrame.lblTableTotalSize.setText(result3);

    }

    public void changePanelContent() {
        appFrame.connlabel.setText("");
        appFrame.connlabel.setText(lb.getOperation_1_ProfileName());
        appFrame.lbDailupTime.setText(lb.getDialup_connect_time());
        appFrame.lbFlux.setText(lb.getDialup_connect_statics());

        // connStatusFlag true means not connected, so the button offers to connect. False means
        // connected, so it offers to close.
        if (appFrame.connStatusFlag) {
            appFrame.connButton.setText("");
            appFrame.connButton.setText(lb.getOperation_1_Connect());
        } else {
            appFrame.connButton.setText("");
            appFrame.connButton.setText(lb.getOperation_1_Close_Connect());
        }
    }

    /**
     * Only units whose language id is non-empty get new text; an empty id keeps the current label.
     * A null id fails the "".equals test and is relabelled like a set one.
     */
    private void ReInitFluxUnit() {
        FluxUnitBean bean = appFrame.fluxInstance;

        if (!"".equals(appFrame.fluxInstance.getFluxBLangId())) {
            appFrame.fluxInstance.setFluxBLang(lb.getOperation_2_MouseRighKeytMenu_B());
        }
        if (!"".equals(appFrame.fluxInstance.getFluxKBLangID())) {
            appFrame.fluxInstance.setFluxKBLang(lb.getOperation_2_MouseRighKeytMenu_KB());
        }
        if (!"".equals(appFrame.fluxInstance.getFluxMBLangID())) {
            appFrame.fluxInstance.setFluxMBLang(lb.getOperation_2_MouseRighKeytMenu_MB());
        }
        if (!"".equals(appFrame.fluxInstance.getFluxGBLangID())) {
            appFrame.fluxInstance.setFluxGBLang(lb.getOperation_2_MouseRighKeytMenu_GB());
        }
        if (!"".equals(appFrame.fluxInstance.getFluxSpeedbpsLangId())) {
            appFrame.fluxInstance.setFluxSpeedbpsLang(lb.getOperation_2_fluxspeed_bps());
        }
        if (!"".equals(bean.getFluxSpeedkbpsLangID())) {
            bean.setFluxSpeedkbpsLang(lb.getOperation_2_fluxspeed_kbps());
        }
        if (!"".equals(bean.getFluxSpeedMbpsLangID())) {
            bean.setFluxSpeedMbpsLang(lb.getOperation_2_fluxspeed_Mbps());
        }
    }

    private void updatePhoneBookState() // 目前没有对电话本Panel打开情况的处理
    {
    }

    /**
     * Connected state: the button offers to close, and its name becomes "Success". linuxCall and
     * malCallTest read that name to choose the disconnect path.
     */
    public void dialUpCutStatus() {
        String strSuc = "Success";
        appFrame.connButton.setText(lb.getOperation_1_Close_Connect());
        appFrame.connStatusFlag = false;
        TimerCall.statusCall = 0;

        // isDSFLOWRPT "1" shows the upload and download speed labels and uses the second status
        // icon; any other value hides them.
        if (PublicConfig.isDSFLOWRPT.equals("1")) {
            appFrame.upload.setVisible(true);
            appFrame.uploadSpeed.setVisible(true);
            appFrame.download.setVisible(true);
            appFrame.downloadSpeed.setVisible(true);
            appFrame.connectStatusLabel.setIcon(new ImageIcon(appFrame.path + cb.getImages_connectStatus2()));
        } else {
            appFrame.upload.setVisible(false);
            appFrame.uploadSpeed.setVisible(false);
            appFrame.download.setVisible(false);
            appFrame.downloadSpeed.setVisible(false);
            appFrame.connectStatusLabel.setIcon(new ImageIcon(appFrame.path + cb.getImages_connectStatus()));
        }
        log.info("before invalidate(),connButton.getText() is :[" + appFrame.connButton.getText() + "]");
        log.info("before invalidate(),upload.isVisible() is :[" + appFrame.upload.isVisible() + "]");
        appFrame.connButton.invalidate();
        appFrame.upload.invalidate();
        appFrame.uploadSpeed.invalidate();
        appFrame.download.invalidate();
        appFrame.downloadSpeed.invalidate();
        appFrame.connectStatusLabel.invalidate();
        log.info("after invalidate(),upload.isVisible() is :[" + appFrame.upload.isVisible() + "]");
        log.info("after invalidate(),connButton.getText() is :[" + appFrame.connButton.getText() + "]");
        log.info("In the AppFrame.java ,in the init ui,the connect flag is :[" + PublicConfig.isDSFLOWRPT + "]");

        appFrame.connButton.setName(strSuc);
    }

    /**
     * Idle state: name "ok" makes the next click dial, and connStatusFlag true makes
     * changePanelContent show the connect text.
     */
    public void dialUpConnStatus() {
        appFrame.connButton.setName("ok");
        appFrame.connButton.setText(lb.getOperation_1_Connect());
        appFrame.connStatusFlag = true;
    }

    /**
     * The dialog offers two choices, redial and cancel, in that order.
     */
    public void dialUpFailStatus() {
        System.err.println("connect faild............");

        Object[] mes = new String[2];
        mes[0] = lb.getOperation_1_Connect_Redial();
        mes[1] = lb.getOperation_1_Connect_Cancel();

        ShellDialog.getShellDialog(appFrame, lb.getOperation_1_Connect_Fail(),
                lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                new ImageIcon(appFrame.path + cb.getImages_connectIcon()), mes, "");
        ShellDialog.shellDialog.setVisible(true);
    }

    public static long time = 0;

    public static boolean runFlag = false;

    public static boolean threadFlag = false;

    /**
     * The thread ticks once a second while runFlag is true, and the flag is checked before each
     * tick, so clearing it stops the thread within about a second. time is never reset here: the
     * first tick reports 0, and a restart continues from the last count. Each call starts a new
     * thread, and two running together would both advance time.
     */
    public void updateTimeThread() {
        new Thread(new Runnable() {
            public void run() {
                while (AppFrameAction.runFlag) {
                    ScheduledTask.refreshTime(time++);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * This runs on its own maximum-priority thread. Button name "ok" dials, and any other name
     * disconnects. DIALMODE 0 dials through the shell, and any other mode uses NDIS.
     */
    public void malCallTest() {

        if (appFrame.scheduledTask == null) {
            appFrame.scheduledTask = ScheduledTask.getScheduledTask();
        }

        Thread callThread = new Thread(new Runnable() {
            public void run() {
                shellCall maccall = new shellCall();

                if (appFrame.connButton.getName().equalsIgnoreCase("ok")) {
                    // Empty credentials become the literal "NULL" for the shell call. The NDIS
                    // branch turns "NULL", and an empty APN, back into null before use.
                    if ("".equals(appFrame.password))
                    {
                        appFrame.password = "NULL";
                    }
                    if ("".equals(appFrame.userName))
                    {
                        appFrame.userName = "NULL";
                    }

                    if (PublicConfig.DIALMODE == 0) {
                        appFrame.call = maccall.MacCall(appFrame.userName, appFrame.password, appFrame.phoneNumber,
                                appFrame.prorocol);
                        AppFrame.macConFlag++;
                    } else {
                        int retval = 0;
                        try {
                            ndisServer = NdisServer.getInstance();
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                        ndisServer.ndisOpen();

                        if (appFrame.apn != null && ("NULL".equals(appFrame.apn) || (appFrame.apn.length() == 0))) {
                            appFrame.apn = null;
                        }
                        if (appFrame.userName != null && (appFrame.userName.equals("NULL"))) {
                            appFrame.userName = null;
                        }
                        if (appFrame.password != null && (appFrame.password.equals("NULL"))) {
                            appFrame.password = null;
                        }
                        if (appFrame.prorocol != null && (appFrame.prorocol.equals("NULL"))) {
                            appFrame.prorocol = null;
                        }

                        String number = "NDIS";
                        ndisServer.addNDISSetting(appFrame.userName, appFrame.password, number, appFrame.prorocol);
                        appFrame.conn = new DialInfoPanel(appFrame, appFrame.lb.getOperation_1_Connecting());
                        // While the NDIS connect runs, isNdisConnecting is true and statusCall is
                        // 2. After it, success sets statusCall to 0 and failure sets it to 4.
                        InspectSystemDialUp.isNdisConnecting = true;
                        TimerCall.statusCall = 2;
                        // The handle is closed and reopened after the settings are written, so
                        // connect runs on a fresh open.
                        ndisServer.ndisClose();
                        ndisServer.ndisOpen();
                        // Protocol "0" is passed as "2". The new value is stored back in appFrame,
                        // so later dials see "2".
                        if ("0".equalsIgnoreCase(appFrame.prorocol)) {
                            appFrame.prorocol = "2";
                        }
                        retval = ndisServer.connect(appFrame.apn, appFrame.userName, appFrame.password,
                                appFrame.prorocol);

                        InspectSystemDialUp.isNdisConnecting = false;
                        appFrame.conn.close();
                        appFrame.conn.dispose();
                        // Only a return value of 1 counts as connected.
                        if (retval == 1) {
                            appFrame.call = true;
                            TimerCall.statusCall = 0;
                        } else {
                            TimerCall.statusCall = 4;
                            appFrame.call = false;
                            // On a failed dial in mode 1, any status other than 0 is followed by a
                            // disconnect. This local ndisServer hides the field.
                            if (1 == PublicConfig.DIALMODE) {
                                int connStatus = -1;
                                NdisServer ndisServer = NdisServer.getInstance();
                                ndisServer.ndisOpen();
                                connStatus = ndisServer.getStatus();
                                if (connStatus != 0) {
                                    ndisServer.disconnect();
                                }
                            }
                        }
                        // macConFlag goes up once per dial attempt, whether it succeeded or not.
                        AppFrame.macConFlag++;
                    }
                } else {
                    AppFrame app = AppFrame.getAppFrameInit();
                    app.Flag = true;
                    shellOff off = new shellOff();
                    off.MacOff();

                    if (PublicConfig.DIALMODE == 1) {
                        DialInfoPanel connDial = null;

                        if (appFrame.connButton.getName().toLowerCase().equals("success")) {
                            connDial = new DialInfoPanel(appFrame, appFrame.lb.getOperation_disconnecting());
                        }
                        log.info("============new DialInfoPanel================");
                        if (ndisServer == null) {
                            ndisServer = NdisServer.getInstance();
                        }
                        ndisServer.ndisOpen();
                        log.info("============ndisServer.disconnect================");
                        ndisServer.disconnect();
                        ndisServer.ndisClose();
                        log.info("============close DialInfoPanel================");
                        connDial.close();
                        connDial.dispose();
                    }
                }
            }
        });
        callThread.setPriority(Thread.MAX_PRIORITY);
        callThread.start();
    }

    /**
     * This is the dial path through the pppd shell. Name "ok" connects and "Success" disconnects.
     * Any other name does neither, but connectionFlag is still set at the end.
     */
    public void linuxCall() {
        log.info("start the scheduledTask : " + appFrame.scheduledTask + "]");
        if (appFrame.scheduledTask == null) {
            appFrame.scheduledTask = ScheduledTask.getScheduledTask();
        }
        log.info("end the scheduledTask : " + appFrame.scheduledTask + "]");
        Thread callThread = null;

        log.info("begin start the call thread");
        callThread = new Thread(new Runnable() {
            public void run() {
                log.info("the connectButton name is : " + appFrame.connButton.getName() + "]");
                if (appFrame.connButton.getName().equalsIgnoreCase("ok")) {

                    appFrame.isCheckButtonFlag = false;

                    // Clearing the singleton makes getDialInfoPanel build a new progress dialog
                    // for this attempt.
                    DialInfoPanel.instance = null;
                    log.info("open the connect panel : " + DialInfoPanel.instance + "]");
                    appFrame.conn = DialInfoPanel.getDialInfoPanel(appFrame, lb.getOperation_1_Connecting());
                    log.info("end the connect panel");

                    NetCommService instance = NetCommService.getInstance();
                    instance.getCGACT();

                    // Only WCDMA devices set the APN first. A reply without "ok" (any case) closes
                    // the progress dialog, shows the failure dialog, sets connectionFlag and
                    // returns before dialling. Other devices skip this step with context forced to
                    // "ok".
                    if ("WCDMA".equalsIgnoreCase(appFrame.deviceType)) {
                        log.info("if wcdma ,start send at command for apn :" + appFrame.deviceType + "] and ["
                                + appFrame.connButton.getName() + "]");
                        appFrame.context = instance.getAPN(appFrame.apn);

                        Object[] mes = new String[2];
                        mes[0] = lb.getOperation_1_Connect_Redial();
                        mes[1] = lb.getOperation_1_Connect_Cancel();
                        // Cleared so getShellDialog builds a fresh dialog instead of reusing one
                        // from an earlier attempt.
                        ShellDialog.shellDialog = null;
                        if (appFrame.context.toLowerCase().indexOf("ok") > -1) {
                            // do nothing;//continue
                        } else {
                            appFrame.conn.dispose();
                            ShellDialog.getShellDialog(AppFrame.getAppFrameInit(),
                                    lb.getOperation_1_Connect_Fail(),
                                    lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(), new ImageIcon(
                                            appFrame.path + "connectIcon.gif"), mes, "");

                            AppFrame_connectButton_Action.connectionFlag = true;
                            return;
                        }
                        log.info("if wcdma ,end send at command :[" + appFrame.context + "]");
                    } else {
                        appFrame.context = "ok";
                    }

                    // Any leftover file from an earlier session is removed before dialling.
                    File f_ppp_up = new File("/dev/huawei_ppp_up");
                    if (f_ppp_up.exists()) {
                        f_ppp_up.delete();
                    }

                    ShellDialog.shellDialog = null;

                    log.info("start the shellcall");
                    if (appFrame.apnEvent.isChap()) {
                        appFrame.prorocol = "-pap";
                    } else {
                        appFrame.prorocol = "-chap";
                    }

                    shellCall shellcall = new shellCall();
                    shellcall.call(appFrame.deviceName, appFrame.phoneNumber, appFrame.userName, appFrame.password,
                            appFrame.prorocol);

                    log.info("end the shellcall");

                } else if (appFrame.connButton.getName().equalsIgnoreCase("Success")) {

                    appFrame.isCheckButtonFlag = true;
                    final String strSuc = "Success";

                    AppFrame app = AppFrame.getAppFrameInit();
                    app.Flag = true;

                    // The disconnect dialog is shown on its own thread for about 1.5 seconds and
                    // then disposed, and the dial timer instance is cleared. Meanwhile this thread
                    // goes on to drop the link.
                    Thread thr = new Thread(new Runnable() {
                        public void run() {
                            log.info("open the disconnect panel : " + DisconInfoPanel.instance + "]");
                            DisconInfoPanel dia = DisconInfoPanel.getDialInfoPanel(AppFrame.frame,
                                    lb.getOperation_disconnecting());
                            log.info("end the disconnect panel");
                            try {
                                Thread.currentThread();
                                Thread.sleep(1500);
                            } catch (InterruptedException e) {
                                log.info("the disconnect panel thread has err : " + e.toString());
                                e.printStackTrace();
                            }
                            try {
                                dia.dispose();
                                DisconInfoPanel.instance = null;
                            } catch (Exception e) {
                                log.info("the disconnect is null : " + e.toString());
                            }
                            log.info("the time thread instance is not null:" + DialTread.instance + "]");
                            DialTread.instance = null;
                            log.info("the time thread instance is null:" + DialTread.instance + "]");
                        }
                    });
                    thr.start();
                    log.info("connected is not by button,and kill the pppd : ");
                    ShellDialog dis = ShellDialog.getShellDialog();
                    dis.discon(strSuc);

                    NetCommService instance = NetCommService.getInstance();
                    instance.getCGACT();
                }
                // This runs at the end of every path that reaches it, including button names other
                // than "ok" and "Success".
                AppFrame_connectButton_Action.connectionFlag = true;
            }
        });

        callThread.setPriority(Thread.MAX_PRIORITY);
        callThread.start();

        log.info("has start the call thread");

    }

    /**
     * Returns a list holding one Integer: the number of messages in readSMSList whose field 6 is
     * "0". On any exception, such as a short row or a null field, the list comes back empty, so
     * callers must check its size.
     */
    private List getSIMNotReadInfo() {
        CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        List simList = new ArrayList();
        try {

            List ltList = new ArrayList();
            for (int i = 0; i < commonMethodBySMS.readSMSList.size(); i++) {
                List msg = (List) commonMethodBySMS.readSMSList.get(i);
                String isRead2 = msg.get(6).toString();
                if ("0".equals(isRead2)) {
                    ltList.add(msg);
                }
            }
            simList.add(Integer.valueOf(ltList.size()));

        } catch (Exception e) {
            return simList;
        }
        return simList;
    }

    /**
     * Same count over NetworkThread.cdmaMsgList: one Integer on success, an empty list if reading
     * a row throws.
     */
    private List getDevNotReadInfo() {
        List devList = new ArrayList();
        try {
            // 得到status为0的记录条数，即为未读条数
            List ltList = new ArrayList();
            for (int i = 0; i < NetworkThread.cdmaMsgList.size(); i++) {
                List msg = (List) NetworkThread.cdmaMsgList.get(i);
                String isRead = msg.get(6).toString(); // 如果短信是已读或读过的数据列表是"1",未读或未读的短信数据列表中是"0"
                if ("0".equals(isRead)) {
                    ltList.add(msg);
                }
            }
            devList.add(Integer.valueOf(ltList.size()));

        } catch (Exception e) {
            return devList;
        }
        return devList;
    }

    /**
     * Switches between the two boxes on each call while both have unread messages.
     */
    public boolean unreadFlag = true;

    /**
     * The SMS tab is opened and one tree row is selected by unread counts. Rows 1 and 6 are the
     * two boxes, with 8 or 11 as the fallback. getPathForRow gives null for a row past the end,
     * which clears the selection or throws at the toString check; that is caught below.
     */
    public void smsChangePanel() {
        SmsListSelectionListener.temp = 0;
        appFrame.btns.get(2).doClick();
        if (appFrame.smsPanel == null) {
            clickSmsButton();
            smsManage_actionPerformed();
            updateSmsTreeState();

        } else if (appFrame.changePanel) // 如果发生切换
        {
            clickSmsButton();
            smsManage_actionPerformed();

        }
        try {
            List smsList = getSIMNotReadInfo();// SIM卡未读短信
            int nSmsLocal = 0;
            System.err.println("smsList = " + smsList);
            if (smsList.size() > 0) {
                // nSmsLocal stays 0 when the count list is empty.
                nSmsLocal = Integer.parseInt(smsList.get(0).toString());
            }

            JTree jt = appFrame.smsPanel.smsTree;

            if (ParameterConfigServer.noReadSimCountbylocalocalbox > 0
                    && ParameterConfigServer.noReadSimCountbylocalreportbox > 0) {
                // 两处都有未读短信时轮流选中
                if (unreadFlag) {
                    unreadFlag = false;
                    jt.setSelectionPath(jt.getPathForRow(1));
                    setSmsPanelTableSelect();
                } else {
                    if (!unreadFlag) {
                        unreadFlag = true;
                        jt.setSelectionPath(jt.getPathForRow(6));
                        setSmsPanelTableSelect();
                    }
                }
            } else if (ParameterConfigServer.noReadSimCountbylocalreportbox > 0) {
                jt.setSelectionPath(jt.getPathForRow(6));
                setSmsPanelTableSelect();
            } else if (ParameterConfigServer.noReadSimCountbylocalocalbox > 0) {
                jt.setSelectionPath(jt.getPathForRow(1));
                setSmsPanelTableSelect();
            } else if (nSmsLocal > 0) {
                TreePath tp = jt.getPathForRow(8);
                // Row 8 is used only if its path text contains the SIM label in the current
                // language; otherwise row 11 is selected.
                if (tp.toString().indexOf(lb.getOperation_3_Sim()) > -1) {
                    jt.setSelectionPath(jt.getPathForRow(8));
                    setSmsPanelTableSelect();
                } else {
                    jt.setSelectionPath(jt.getPathForRow(11));
                    setSmsPanelTableSelect();
                }
            }

            appFrame.phone_smsPanel.clickSMSButton();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setRowSelectionInterval throws when the table has no rows. That case is ignored, which
     * leaves nothing selected.
     */
    private void setSmsPanelTableSelect() {
        try {
            appFrame.smsPanel.boxTable.setRowSelectionInterval(0, 0);
        } catch (Exception e) {
        }
    }

    private void updateSmsTreeState()
    {
    }

    // 通过电话本界面切换到短信界面,会对界面有所改变，此方法是用以去掉改变后某些按钮带有的边框
    public void clickSmsButton() {
        appFrame.netButton.setBorder(null);
        appFrame.statButton.setBorder(null);
        appFrame.ussdButton.setBorder(null);
        appFrame.settingButton.setBorder(null);
        appFrame.helpButton.setBorder(null);
    }

    public void clickCallButton() {
    }

    public void ussdManage_actionPerformed() {
        appFrame.changePanel = true;
        int x = 0;
        int y = 0;
        Component[] com = appFrame.tabbedPanePanel.getComponents();
        try {
            // Only the last child's position and panel are kept. That child is the one panel shown
            // and the one replaced. With no children, x and y stay 0.
            for (int i = 0; i < com.length; i++) {
                x = com[i].getX();
                y = com[i].getY();
                appFrame.jPane = null;
                appFrame.jPane = (JPanel) com[i];
            }
            if (appFrame.ussdPanel == null) {
                appFrame.createUSSDJPanel();
                appFrame.connectPanel.setLocation(x, y);
                appFrame.tabbedPanePanel.remove(appFrame.jPane);
                appFrame.tabbedPanePanel.add(appFrame.ussdPanel);
                appFrame.tabbedPanePanel.updateUI();
            } else {
                appFrame.connectPanel.setLocation(x, y);
                appFrame.tabbedPanePanel.remove(appFrame.jPane);
                appFrame.tabbedPanePanel.add(appFrame.ussdPanel);

                ShowUssdTreePanel.getInstance().updateUSSDLeftPanel();
                appFrame.tabbedPanePanel.updateUI();

            }
            appFrame.setVisible(true);
            appFrame.ussdButton.grabFocus();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            com = null;
        }
    }

    /**
     * After the swap, exactly one panel flag is true: the connection one.
     */
    public void connManage_actionPerformed() {
        appFrame.changePanel = true;
        int x = 0;
        int y = 0;
        Component[] com = appFrame.tabbedPanePanel.getComponents();
        try {
            for (int i = 0; i < com.length; i++) {
                x = com[i].getX();
                y = com[i].getY();
                appFrame.jPane = null;
                appFrame.jPane = (JPanel) com[i];
            }

            if (appFrame.connManagePanel == null) {
                appFrame.createConnManagePanel();
            } else {
                changePanelContent();
            }
            appFrame.connManagePanel.setLocation(x, y);
            appFrame.tabbedPanePanel.remove(appFrame.jPane);
            appFrame.tabbedPanePanel.add(appFrame.connManagePanel);
            appFrame.tabbedPanePanel.updateUI();

            appFrame.show();
            appFrame.netButton.grabFocus();

            appFrame.conPanelFlag = true;
            appFrame.statPanelFlag = false;
            appFrame.smsPanelFlag = false;
            appFrame.phoPanelFlag = false;
            appFrame.callPanelFlag = false;
            appFrame.calllogPanelFlag = false;
            appFrame.settinfPanelFlag = false;
            appFrame.helpPanelFlag = false;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            com = null;
        }
    }

    public void flowmeterManage_actionPerformed() {

        appFrame.changePanel = true;
        int x = 0;
        int y = 0;
        Component[] com = appFrame.tabbedPanePanel.getComponents();
        for (int i = 0; i < com.length; i++) {
            x = com[i].getX();
            y = com[i].getY();
            appFrame.jPane = null;
            appFrame.jPane = (JPanel) com[i];
        }
        try {
            if (appFrame.statisticsPanel == null) {
                appFrame.createStatisticsPanel();
                appFrame.connectPanel.setLocation(x, y);
                appFrame.tabbedPanePanel.remove(appFrame.jPane);
                appFrame.tabbedPanePanel.add(appFrame.statisticsPanel);
                appFrame.tabbedPanePanel.updateUI();
            } else {
                appFrame.connectPanel.setLocation(x, y);
                appFrame.tabbedPanePanel.remove(appFrame.jPane);
                appFrame.tabbedPanePanel.add(appFrame.statisticsPanel);
                appFrame.tabbedPanePanel.updateUI();

                executeData();
                appFrame.setModelTree(appFrame.list);
                appFrame.setModel2Tree(appFrame.map, appFrame.list);
                appFrame.setPopupMenu();

            }

        } catch (Exception e) {
            log.info(e.toString());
        }

        if (PublicConfig.isDSFLOWRPT.equals("1")) {
            appFrame.epAddInfo.setText("<html><body>" + lb.getStatistic_result_addinfo1() + "</body></html>");
        } else {
            appFrame.epAddInfo.setText("<html><body>" + lb.getStatistic_result_addinfo() + "</body></html>");
        }
        appFrame.show();
        appFrame.statButton.grabFocus();

        appFrame.conPanelFlag = false;
        appFrame.statPanelFlag = true;
        appFrame.smsPanelFlag = false;
        appFrame.phoPanelFlag = false;
        appFrame.callPanelFlag = false;
        appFrame.calllogPanelFlag = false;
        appFrame.settinfPanelFlag = false;
        appFrame.helpPanelFlag = false;
    }

    public void smsManage_actionPerformed() {
        smsManage();

    }

    /**
     * Cleared on first use in smsManage. Later calls skip the phone book tree refresh until
     * something sets it back to true.
     */
    public static boolean flag = true;

    /**
     * The first call creates the SMS panel and marks unread nodes. Later calls put the existing
     * phone/SMS panel back and relabel its tree and headers. changePanel and appFrame.flag are
     * cleared in both cases.
     */
    public void smsManage() {
        TeleManageLocal tele = new TeleManageLocal();
        TeleManageSim sim = new TeleManageSim();
        HashMap map = new HashMap();
        Component[] com = appFrame.tabbedPanePanel.getComponents();
        try {
            appFrame.changePanel = false;
            for (int i = 0; i < com.length; i++) {
                appFrame.jPane = null;
                appFrame.jPane = (JPanel) com[i];
            }
            if (appFrame.phoneBookPanel == null) {
                appFrame.phoneBookPanel = PhoneBookPanel.getPhoneBookPanel();
            } else {
                if (flag) {
                    flag = false;
                    tele.freshLocalTree(appFrame.phoneBookPanel, AppFrame.telBoolDefaultTreePath,
                            appFrame.phoneBookPanel.tree);

                }
            }

            if (appFrame.smsPanel == null) {
                createSmsPanel();
                appFrame.phone_smsPanel = Phone_smsPanel.getPhone_smsPanel();
                appFrame.tabbedPanePanel.remove(appFrame.jPane);
                appFrame.tabbedPanePanel.add(appFrame.phone_smsPanel);
                appFrame.tabbedPanePanel.updateUI();
                // ---未读短信
                UpdateSmsTreeNode.updateDriveTreeNode();

            } else {
                appFrame.tabbedPanePanel.remove(appFrame.jPane);
                appFrame.tabbedPanePanel.add(appFrame.phone_smsPanel);
                appFrame.smsPanel.setSmsModelTreeNodeValue();
                setSmsTableHeader();
                appFrame.tabbedPanePanel.updateUI();
            }

            appFrame.flag = false;
            appFrame.show();
            appFrame.smsButton.grabFocus();
            appFrame.conPanelFlag = false;
            appFrame.statPanelFlag = false;
            appFrame.smsPanelFlag = true;
            appFrame.phoPanelFlag = false;
            appFrame.callPanelFlag = false;
            appFrame.calllogPanelFlag = false;
            appFrame.settinfPanelFlag = false;
            appFrame.helpPanelFlag = false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            tele = null;
            sim = null;
            com = null;
            map = null;

        }
    }

    public void homePage_actionPerformed() {
        String url = Tools.getURLPath();

        OpenUrlLink urlOpen = new OpenUrlLink();
        if (urlOpen.showInBrowser(url)) {
            log.error("Open home page success.");
        } else {
            log.error("Open home page error.");
        }

    }

    public void helpManage_actionPerformed() {

        Component[] com = appFrame.tabbedPanePanel.getComponents();
        try {
            appFrame.changePanel = true;
            int x = 0;
            int y = 0;
            for (int i = 0; i < com.length; i++) {
                x = com[i].getX();
                y = com[i].getY();
                appFrame.jPane = null;
                appFrame.jPane = (JPanel) com[i];
            }
            if (appFrame.helpPanel == null) {
                appFrame.helpPanel = HelpPanel.getHelpContentPanel();
            }
            appFrame.helpPanel.setLocation(x, y);
            appFrame.tabbedPanePanel.remove(appFrame.jPane);
            appFrame.tabbedPanePanel.add(appFrame.helpPanel);
            appFrame.tabbedPanePanel.updateUI();

            appFrame.show();
            appFrame.helpButton.grabFocus();
            appFrame.helpPanelFlag = true;
            appFrame.conPanelFlag = false;
            appFrame.statPanelFlag = false;
            appFrame.smsPanelFlag = false;
            appFrame.phoPanelFlag = false;
            appFrame.settinfPanelFlag = false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            com = null;
        }

    }

    /**
     * After showing the settings panel, the selected item is compared with current-language texts.
     * Diagnosis reruns its queries, profile management reruns its listener, and the number page
     * disables the fetch button when isDSFLOWRPT is "1".
     */
    public void settingManage_actionPerformed() {
        log.info("settingManage_actionPerformed come in time:" + System.currentTimeMillis());
        appFrame.changePanel = true;
        int x = 0;
        int y = 0;
        Component[] com = appFrame.tabbedPanePanel.getComponents();
        try {
            for (int i = 0; i < com.length; i++) {
                x = com[i].getX();
                y = com[i].getY();
                appFrame.jPane = (JPanel) com[i];
            }
            if (appFrame.optionPanel == null) {
                appFrame.optionPanel = OptionPanel.getOptionPanel();
            }
            appFrame.optionPanel.setLocation(x, y);
            appFrame.tabbedPanePanel.remove(appFrame.jPane);
            appFrame.tabbedPanePanel.add(appFrame.optionPanel);
            appFrame.tabbedPanePanel.updateUI();

            appFrame.show();
            appFrame.settingButton.grabFocus();
            appFrame.conPanelFlag = false;
            appFrame.statPanelFlag = false;
            appFrame.smsPanelFlag = false;
            appFrame.settinfPanelFlag = true;
            appFrame.callPanelFlag = false;
            appFrame.calllogPanelFlag = false;
            appFrame.helpPanelFlag = false;
            boolean isDiagnosis = appFrame.optionPanel.selectedStr.equals(lb.getTools_4());
            if (isDiagnosis) // 诊断
            {
                DiagnosisPanel.getDiagnosisPaneInstance().querySelectButton(); // 执行相关诊断
            }
            if (appFrame.optionPanel.selectedStr.equals(lb.getTools_5_ProfileManagement())) {
                OptionPanel.getOptionPanel().profile_Tree_SelectionListener();
            }

            if (appFrame.optionPanel.selectedStr.equals(lb.getUssd_First_Tree_Node4())) {
                if (PublicConfig.isDSFLOWRPT.equals("1")) {
                    MyNumberPanel.getNumberButton.setEnabled(false);
                } else {
                    MyNumberPanel.getNumberButton.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            com = null;
        }
    }

    // 初始化流量统计数据
    public void executeData() {
        ReInitFluxUnit();
        QueryFluxStatManage manage = QueryFluxStatManage.getInstance();

        appFrame.list = manage.getNowLinkInfo();
        String currdate3 = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
        try {
            appFrame.map = manage.getHistoryStatInfo(currdate3);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
