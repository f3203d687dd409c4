/*
 * Builds and drives the application's single main window: a navigation bar of page buttons, a
 * content area that shows one page at a time, menus read from an XML file, and a status bar. Other
 * classes reach the window through the static frame field and work on it through its public fields
 * and methods. Status threads write the status labels and the statistics tree nodes, the connect
 * button starts a platform-specific dial or hang-up on a worker thread, and a language change
 * relabels every page that exists. The private constructor only creates the shared components.
 * createAndShowGUI() must run after it to lay them out and show the window, and most pages are
 * built the first time they are shown.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.InitAPNManagement;
import com.huawei.mobilePartner.business.apn.InitializationAPN;
import com.huawei.mobilePartner.business.network.DialTread;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.statistics.FluxUnitBean;
import com.huawei.mobilePartner.business.statistics.QueryFluxStatManage;
import com.huawei.mobilePartner.business.statistics.RecurrenceBean;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.business.ussd.USSDShowMenu;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.OpenUrlLink;
import com.huawei.mobilePartner.data.comm.service.USSDCommand;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.NdisServer;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.eyetv.EyeTV;
import com.huawei.mobilePartner.gui.model.ProgressBarPanel;
import com.huawei.mobilePartner.gui.model.menuConfig.ChangeXMLtoMenu;
import com.huawei.mobilePartner.gui.ui.call.CallContentPanel;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;
import com.huawei.mobilePartner.gui.ui.connecthistory.ConnectHistoryPanel;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.UpdateSmsTreeNode;
import com.huawei.mobilePartner.gui.ui.statistics.StatisticsPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.ussd.ShowUssdTreePanel;
import com.huawei.mobilePartner.gui.ui.ussd.USSDCommonDialog;
import com.huawei.mobilePartner.gui.ui.ussd.USSDDialog;
import com.huawei.mobilePartner.gui.ui.ussd.USSDJPanel;
import com.huawei.mobilePartner.gui.ui.ussd.USSDStaticVariable;
import com.huawei.mobilePartner.shell.InspectSystemDialUp;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellCall;
import com.huawei.mobilePartner.shell.shellOff;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The main window. One instance, reached through getAppFrameInit() (creates it) or getInstance()
 * / frame (null until created). The constructor only creates the components other classes touch
 * (it may run off the event thread and before createAndShowGUI()); createAndShowGUI() builds the
 * menus (config/data/MenuConfig.xml), the navigation bar, the pages and the status bar and shows
 * the window. Pages are created the first time they are shown.
 */
public class AppFrame extends JFrame
{
    /** The main window; null until getAppFrameInit() is called the first time. */
    public static AppFrame frame = null;

    /** Diagnosis values by key; null until UIInit or the diagnosis queries fill it. */
    public static HashMap diagnosisInfoManageMap = null;

    /** true while no connect action runs; the connect action clears it on entry. */
    public static boolean connectionFlag = true;

    /** Set when the user pressed the connect button. */
    public static boolean connFlag = false;

    /** Result of the user name / password prompt (ConnReqDlg). */
    public static boolean bRegResult = false;

    public static boolean CONNECTION_DIALOG_FLAG = false;

    public static boolean REDIAL_DIALOG_FLAG = false;

    public static boolean REDIAL_BUTTON_FLAG = false;

    /** Set while the program closes; suppresses the connect history prompt. */
    public static boolean closeFlag = false;

    /** Counts the starts of the dial-up status poller (InspectSystemDialUp). */
    public static int dialUpStatus = 0;

    /** Index of the default profile in connComboBox (set by AModel). */
    public static int number = 0;

    /** Counts the dial attempts on Mac. */
    public static int macConFlag = 0;

    /** true while the current-connection tree is expanded by the user. */
    public static boolean expFlag1 = false;

    /** true while the history tree is expanded by the user. */
    public static boolean expFlag2 = false;

    /** Phone book node the phone book pages refresh from. */
    public static TreePath telBoolDefaultTreePath = null;

    /** Phone book node of the local contacts. */
    public static TreePath localPath = null;

    /** SIM toolkit menu item (none in the menu configuration: stays null). */
    public static JMenuItem STKMenuItem = null;

    /** SIM toolkit main menu (list of HashMap); null while unknown. */
    public static List stkMainManuList = null;

    /** The diagnosis dialog that is open. */
    public static JDialog diagnosisDialog = null;

    /** The phone book page; null until first shown. */
    public static PhoneBookPanel phoneBookPanel = null;

    /**
     * Source of every label text in this window, taken once in the constructor from CustomizeInit;
     * the relabelling in changeLanguageType reads the same bean after the switch.
     */
    public LanguageBean lb = null;

    /**
     * Customisation values (image file names, colours, limits, display switches), taken once in
     * the constructor.
     */
    private CustomizeBean cb = null;

    private LogConfig log = Log.getLog(AppFrame.class);

    /** Image folder: user.dir/config/images/ */
    public String path = "";

    public EyeTV eyetv = EyeTV.getInstance();

    // ---------------------------------------------------------------- dial-up

    public JButton connButton = null;

    /**
     * Profile selector; createConnectionPanel gives it an AModel, which lists the dial-up profile
     * names.
     */
    public JComboBox connComboBox = null;

    /** Profiles shown in connComboBox (filled by AModel). */
    public List netConnList = new ArrayList();

    /**
     * Settings of the profile in use; linuxCall reads isChap() from it to choose the
     * authentication switch of the dial script.
     */
    public APNEvent apnEvent = new APNEvent();

    public APNEvent oldAPN = null;

    /**
     * Profile stores; loadAPN creates new ones each time an AModel is built.
     */
    public InitAPNManagement initAPN = null;

    public InitializationAPN initAPNConfig = null;

    /**
     * APN of the current profile; on the NDIS path an empty or "NULL" value is turned into null
     * before connecting.
     */
    public String apn = "";

    /**
     * Number handed to the shell dial scripts; the NDIS path uses its own number argument.
     */
    public String phoneNumber = "";

    /**
     * Credentials: malCallTest rewrites empty values to "NULL" and, on the NDIS path, "NULL" back
     * to null, so after an NDIS dial these fields may hold null instead of the empty string.
     */
    public String userName = "";

    public String password = "";

    /** Authentication argument of the dial script. */
    public String prorocol = "";

    public String strStyle = "";

    public boolean bIsEncrypt = false;

    /** "true" when the profile asks for user name and password before dialling. */
    public String dialupReqest = "";

    /**
     * Device handed to the Linux dial script.
     */
    public String deviceName = "";

    /**
     * When "WCDMA" (any case), linuxCall first sets the APN by command and stops on a reply
     * without "ok".
     */
    public String deviceType = "";

    /** Reply of AT+CGDCONT. */
    public String context = "";

    /**
     * Result of the last Mac dial: true when MacCall succeeded or NDIS connect returned 1.
     */
    public boolean call = false;

    /**
     * Progress dialog of the dial attempt under way; closed once the attempt returns.
     */
    public DialInfoPanel conn = null;

    public Thread thr = null;

    /** Set when the user disconnects. */
    public boolean Flag = false;

    /**
     * false while linuxCall dials, true while it hangs up.
     */
    public boolean isCheckButtonFlag = false;

    /** true while connected; dialUpAPN then names the profile in use. */
    public boolean dialUpFlag = false;

    public String dialUpAPN = "";

    /** true while not connected (button offers "connect"). */
    public boolean connStatusFlag = true;

    public int j = 0;

    /**
     * Statistics updater; fetched on the first dial or hang-up if still null.
     */
    public ScheduledTask scheduledTask = null;

    /**
     * NDIS link object, kept in the field so the hang-up path reuses the instance the dial used;
     * fetched again only while null.
     */
    private NdisServer ndisServer = null;

    // ---------------------------------------------------------------- navigation

    public JPanel toolPanel = null;

    /**
     * Navigation buttons; each carries the action command given to createToolButton, and all share
     * one AppFrame_jButton_actionAdapter.
     */
    public JButton netButton = null;

    public JButton statButton = null;

    public JButton smsButton = null;

    public JButton phoneButton = null;

    public JButton callButton = null;

    public JButton callLogButton = null;

    public JButton ussdButton = null;

    public JButton recordButton = null;

    /**
     * Created only when the USSD configuration asks for it through createPrePaidToolButton; null
     * otherwise.
     */
    private JButton prePaidButton = null;

    /**
     * Created only through createPostPaidToolButton; null otherwise.
     */
    private JButton postPaidButton = null;

    /**
     * Page flags: every page switch except USSD calls setPanelFlags with exactly one of these
     * seven true; showing the USSD page leaves them naming the previous page.
     */
    public boolean conPanelFlag = true;

    public boolean statPanelFlag = false;

    public boolean smsPanelFlag = false;

    public boolean phoPanelFlag = false;

    public boolean callPanelFlag = false;

    public boolean calllogPanelFlag = false;

    public boolean recordPanelFlag = false;

    /** The statistics page, refreshed with the trees when it is shown. */
    public JPanel textPanel = null;

    /** Menu of the navigation buttons that do not fit the bar. */
    public JPopupMenu toolPanelPopupMenu = new JPopupMenu();

    public boolean pinPnlFlag = false;

    /** Set by every switch to a page other than SMS. */
    private boolean changePanel = false;

    // ---------------------------------------------------------------- pages

    /** Holds the page that is shown. */
    private JPanel contentPanel = null;

    /** The connection page (profile box, connect button, HTML page, usage bars). */
    public JPanel conContentPanel = null;

    /**
     * null when DialupUIConfig.xml names no page or loading failed; refreshHtml_DialUp then does
     * nothing.
     */
    private HtmlPanel htmlPanel = null;

    private String htmlPath = "";

    /**
     * null unless isLoadVolumeLimit() was true when the connection page was built.
     */
    public ProgressBarPanel progressBarPanel = null;

    public SmsContentPanel smsPanel = null;

    /**
     * Created once by createCallPanel and reused by every later visit and by changeLanguageType.
     */
    private CallContentPanel callPanel = null;

    /**
     * Built on the first visit; changeLanguageType refreshes the trees only when it exists.
     */
    private JPanel statisticsPanel = null;

    /**
     * Built on the first visit; changeLanguageType sets it back to null so it is rebuilt with the
     * new texts.
     */
    private JPanel ussdPanel = null;

    public ConnectHistoryPanel connectHistoryPanel = null;

    /** Number of the SMS centre / report sender (CDMA). */
    public String strNumber = "";

    // ---------------------------------------------------------------- menus

    public JMenuItem checkupdate = null;

    public JMenu quickLinkMenu = null;

    // ---------------------------------------------------------------- statistics

    public JTree connectTree = null;

    /**
     * History tree. Both trees exist from the constructor on, so their nodes can be updated before
     * the statistics page is first shown.
     */
    public JTree connectTree2 = null;

    /**
     * Leaf nodes whose texts are a label followed by a value; setModelTree and setModel2Tree
     * replace their user objects in place, so the tree shape never changes after creation.
     */
    public DefaultMutableTreeNode transferTime = null;

    public DefaultMutableTreeNode upload_Speed = null;

    public DefaultMutableTreeNode upload_data = null;

    public DefaultMutableTreeNode download_Speed = null;

    public DefaultMutableTreeNode download_data = null;

    public DefaultMutableTreeNode timeLastReset = null;

    public DefaultMutableTreeNode dayup = null;

    public DefaultMutableTreeNode daydown = null;

    public DefaultMutableTreeNode monthup = null;

    public DefaultMutableTreeNode monthdown = null;

    public DefaultMutableTreeNode yearup = null;

    public DefaultMutableTreeNode yeardown = null;

    /** Current connection values (QueryFluxStatManage.getNowLinkInfo()). */
    public List list = null;

    /** Period totals (QueryFluxStatManage.getHistoryStatInfo(day)). */
    public HashMap map = null;

    // ---------------------------------------------------------------- status bar

    public JPanel leftStatusPanel = null;

    /** Signal icon. */
    public JLabel leftStatusLabel = null;

    /** Network mode. */
    public JLabel leftStatusLabel2 = null;

    /** Operator name. */
    public JLabel leftStatusLabel3 = null;

    /**
     * Placed in the status bar unless customize simStatusDisplay is "0".
     */
    public JLabel simStatusLabel = null;

    /** New SMS icon. */
    public JLabel rigthSmsJlabel = null;

    /** Missed call icon (blinks). */
    public JLabel callBlinkLabel = null;

    /**
     * Connection icon; dialUpCutStatus switches between the two configured connect-status images.
     */
    public JLabel connectStatusLabel = null;

    /**
     * Speed labels, hidden until dialUpCutStatus runs with isDSFLOWRPT "1".
     */
    public JLabel upload = null;

    public JLabel uploadSpeed = null;

    public JLabel download = null;

    public JLabel downloadSpeed = null;

    /** Signal icon "no signal". */
    public ImageIcon mn = null;

    /**
     * Returns the main window, creating it on the first call.
     */
    public static synchronized AppFrame getAppFrameInit()
    {
        // Synchronised so two threads asking at once cannot build two windows. frame is assigned
        // only after the constructor returns, so a call to this method from code the constructor
        // runs would find null and start a second construction.
        if (frame == null)
        {
            frame = new AppFrame();
        }
        return frame;
    }

    /**
     * Returns the main window, or null before it was created.
     */
    public static AppFrame getInstance()
    {
        // Neither creates nor waits; callers that run before getAppFrameInit() get null and must
        // handle it.
        return frame;
    }

    /**
     * Creates every component other classes use; nothing here may call getAppFrameInit().
     */
    private AppFrame()
    {
        // Customisation and language beans are loaded before any component exists, because every
        // text and image below comes from them.
        CustomizeInit.getCustomizeInit();
        lb = CustomizeInit.getLanguageBean();
        cb = CustomizeInit.getCustomizeBean();
        // Image folder path, normalised to forward slashes: a "\/" pair, as left by a class path
        // ending in a backslash, becomes "/", then the remaining backslashes become "/". Every
        // image file name is appended to this path.
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");

        // dial-up
        connButton = new JButton(lb.getOperation_1_Connect());
        // The button name is the dial state: malCallTest and linuxCall dial when it is "ok", and
        // dialUpCutStatus renames it "Success" so the next click hangs up.
        connButton.setName("ok");
        connButton.setFont(Tools.setFont());
        connButton.addActionListener(new AppFrame_connectButton_Action(this));
        connComboBox = new JComboBox();
        connComboBox.setFont(Tools.setFont());
        connComboBox.setEditable(false);

        // navigation
        AppFrame_jButton_actionAdapter adapter = new AppFrame_jButton_actionAdapter(this);
        netButton = createToolButton(lb.getConnection_button(), cb.getImages_title1(), "connect", adapter);
        statButton = createToolButton(lb.getStatistics_button(), cb.getImages_stat(), "flow", adapter);
        smsButton = createToolButton(lb.getText_button(), cb.getImages_title4(), "sms", adapter);
        phoneButton = createToolButton(lb.getPhonebook_button(), cb.getImages_title5(), "phone", adapter);
        callButton = createToolButton(lb.getCall_Button(), cb.getImages_title_Call(), "call", adapter);
        callLogButton = createToolButton(lb.getCallLog_Button(), cb.getImages_title_CallLog(), "calllog",
                adapter);
        ussdButton = createToolButton(lb.getUssd(), cb.getImages_ussdIcon(), "ussd", adapter);
        recordButton = createToolButton(lb.getConnectHistory_button(), cb.getImages_title7(), "record", adapter);
        // The buttons are created here but only added to toolPanel, column by column, in
        // createAndShowGUI.
        toolPanel = new JPanel(new GridBagLayout());

        // statistics trees (ScheduledTask updates the nodes from the start)
        createStatisticsTrees();

        // status bar
        mn = Tools.pictureLevelRetroflexion(path + cb.getImages_statusBar_icon_singnal_0());
        leftStatusLabel = new JLabel();
        // The no-signal icon is the starting state of the signal label until a status update
        // replaces it.
        leftStatusLabel.setIcon(mn);
        leftStatusLabel2 = new JLabel();
        leftStatusLabel3 = new JLabel();
        simStatusLabel = new JLabel();
        rigthSmsJlabel = new JLabel();
        // The missed-call icon comes from the call log plug-in's own image folder, not from path;
        // it stays hidden until a missed call is signalled.
        callBlinkLabel = new JLabel(new ImageIcon(XMLTool.getClassPath() + "/config/images/CallLogUIPlugin/"
                + cb.getCallLog_miss()));
        callBlinkLabel.setVisible(false);
        connectStatusLabel = new JLabel(Tools.pictureLevelRetroflexion(path + cb.getImages_connectStatus()));
        upload = new JLabel(lb.getOperation_2_UploadSpeed());
        uploadSpeed = new JLabel();
        download = new JLabel(lb.getOperation_2_DownloadSpeed());
        downloadSpeed = new JLabel();
        JLabel[] labels = { leftStatusLabel2, leftStatusLabel3, simStatusLabel, upload, uploadSpeed, download,
                downloadSpeed };
        // Only these text labels get the application font; the icon-only labels keep the default.
        for (int i = 0; i < labels.length; i++)
        {
            labels[i].setFont(Tools.setFont());
        }
        // The speed labels start hidden; only dialUpCutStatus with isDSFLOWRPT "1" shows them.
        upload.setVisible(false);
        uploadSpeed.setVisible(false);
        download.setVisible(false);
        downloadSpeed.setVisible(false);
        // Filled and placed in createAndShowGUI; created here so the field already exists before
        // the window is shown.
        leftStatusPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 2));
    }

    /**
     * A navigation button: icon over text, no border until selected.
     */
    private JButton createToolButton(String text, String image, String command, ActionListener listener)
    {
        // The image name is resolved against path, so path must be set before any button is
        // created, as the constructor does.
        JButton button = new JButton(text, Tools.pictureLevelRetroflexion(path + image));
        button.setFont(Tools.setFont());
        button.setVerticalTextPosition(SwingConstants.BOTTOM);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setFocusPainted(false);
        button.setContentAreaFilled(false);
        // No border by default; markButton gives the selected button a lowered bevel.
        button.setBorder(null);
        button.setActionCommand(command);
        // With a null listener the button does nothing on click; every caller here passes one.
        if (listener != null)
        {
            button.addActionListener(listener);
        }
        return button;
    }

    /**
     * Current connection tree (transfer time, upload, download) and history tree (last reset, day,
     * month, year); ConnectTreeRenderer(2) pick the icons by the node texts.
     */
    private void createStatisticsTrees()
    {
        // The starting texts use the current flux unit names, so an upload speed node starts as
        // the speed label, "0.00 " and the kbps unit text.
        FluxUnitBean flux = FluxUnitBean.getInstance();
        // Zero time with the configured separator, e.g. "00:00:00" when timeSeparator is ":".
        String zeroTime = "00" + PublicConfig.timeSeparator + "00" + PublicConfig.timeSeparator + "00";
        transferTime = new DefaultMutableTreeNode(lb.getOperation_2_TransferTime() + zeroTime);
        upload_Speed = new DefaultMutableTreeNode(lb.getOperation_2_Speed() + "0.00 "
                + flux.getFluxSpeedkbpsLang());
        upload_data = new DefaultMutableTreeNode(lb.getOperation_2_Data() + "0.00 " + flux.getFluxKBLang());
        download_Speed = new DefaultMutableTreeNode(lb.getOperation_2_Speed() + "0.00 "
                + flux.getFluxSpeedkbpsLang());
        download_data = new DefaultMutableTreeNode(lb.getOperation_2_Data() + "0.00 " + flux.getFluxKBLang());
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(lb.getOperation_2_Transfer());
        DefaultMutableTreeNode uploadNode = new DefaultMutableTreeNode(lb.getOperation_2_Upload());
        DefaultMutableTreeNode downloadNode = new DefaultMutableTreeNode(lb.getOperation_2_Download());
        // Tree shape: root, then transfer time, then upload (speed, data), then download (speed,
        // data); later updates only change the leaf texts.
        root.add(transferTime);
        uploadNode.add(upload_Speed);
        uploadNode.add(upload_data);
        downloadNode.add(download_Speed);
        downloadNode.add(download_data);
        root.add(uploadNode);
        root.add(downloadNode);
        // The renderer gets the transfer, upload, download and leaf icons, in that order.
        connectTree = new JTree(new DefaultTreeModel(root));
        connectTree.setCellRenderer(new ConnectTreeRenderer(Tools.pictureLevelRetroflexion(path
                + cb.getImages_transfer()), Tools.pictureLevelRetroflexion(path + cb.getImages_upload()), Tools
                .pictureLevelRetroflexion(path + cb.getImages_download()), Tools.pictureLevelRetroflexion(path
                + cb.getImages_leaf())));

        // The history leaves start with their labels only; setModel2Tree appends the values. Day,
        // month and year nodes share the same two label texts.
        timeLastReset = new DefaultMutableTreeNode(lb.getOperation_2_TimeLastReset());
        dayup = new DefaultMutableTreeNode(lb.getOperation_2_UploadedData());
        daydown = new DefaultMutableTreeNode(lb.getOperation_2_DownloadedData());
        monthup = new DefaultMutableTreeNode(lb.getOperation_2_UploadedData());
        monthdown = new DefaultMutableTreeNode(lb.getOperation_2_DownloadedData());
        yearup = new DefaultMutableTreeNode(lb.getOperation_2_UploadedData());
        yeardown = new DefaultMutableTreeNode(lb.getOperation_2_DownloadedData());
        DefaultMutableTreeNode root2 = new DefaultMutableTreeNode(lb.getOperation_2_Statistics());
        DefaultMutableTreeNode dayNode = new DefaultMutableTreeNode(lb.getOperation_2_Daily());
        DefaultMutableTreeNode monthNode = new DefaultMutableTreeNode(lb.getOperation_2_Monthly());
        DefaultMutableTreeNode yearNode = new DefaultMutableTreeNode(lb.getOperation_2_Yearly());
        root2.add(timeLastReset);
        dayNode.add(dayup);
        dayNode.add(daydown);
        monthNode.add(monthup);
        monthNode.add(monthdown);
        yearNode.add(yearup);
        yearNode.add(yeardown);
        root2.add(dayNode);
        root2.add(monthNode);
        root2.add(yearNode);
        connectTree2 = new JTree(new DefaultTreeModel(root2));
        // ConnectTreeRenderer2 gets the statistics, date, leaf, month and year icons, in that
        // order.
        connectTree2.setCellRenderer(new ConnectTreeRenderer2(Tools.pictureLevelRetroflexion(path
                + cb.getImages_stat()), Tools.pictureLevelRetroflexion(path + cb.getImages_date()), Tools
                .pictureLevelRetroflexion(path + cb.getImages_leaf()), Tools.pictureLevelRetroflexion(path
                + cb.getImages_monthIcon()), Tools.pictureLevelRetroflexion(path + cb.getImages_yearIcon())));

        // expFlag1/expFlag2 follow the user's expanding and collapsing; ScheduledTask removes
        // these listeners while it redraws the trees
        connectTree.addTreeExpansionListener(new TreeExpansionListener()
        {
            public void treeExpanded(TreeExpansionEvent event)
            {
                expFlag1 = true;
            }

            public void treeCollapsed(TreeExpansionEvent event)
            {
                expFlag1 = false;
            }
        });
        connectTree2.addTreeExpansionListener(new TreeExpansionListener()
        {
            public void treeExpanded(TreeExpansionEvent event)
            {
                expFlag2 = true;
            }

            public void treeCollapsed(TreeExpansionEvent event)
            {
                expFlag2 = false;
            }
        });
    }

    /**
     * Builds the window (menus, navigation bar, connection page, status bar) and shows it.
     */
    public void createAndShowGUI()
    {
        // Title, icon and size come first; the menu bar must exist before the navigation loop,
        // because button visibility is looked up in it.
        setFrameTitle();
        setIconImage(new ImageIcon(path + cb.getSystemIcon()).getImage());
        // The window does not close by itself; the listener added below routes closing through the
        // exit menu item.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setSize(800, 600);
        setMinimumSize(new Dimension(760, 560));
        getContentPane().setLayout(new BorderLayout());

        // A detached "Local(n)" node only forms the default phone book path; e.g. the label
        // "Local" and 12 contacts give "Local(12)". The path text is later searched for the local
        // label.
        TeleManageLocal telLocal = new TeleManageLocal();
        DefaultMutableTreeNode localCountNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "("
                + telLocal.getLocalTotal() + ")");
        localPath = new TreePath(localCountNode.getPath());
        telBoolDefaultTreePath = localPath;

        // Must run before the loop below: without a menu bar findMenuItem returns null and every
        // navigation button would be hidden.
        createMenuBar();

        // navigation bar
        JButton[] buttons = { netButton, statButton, smsButton, phoneButton, callButton, callLogButton,
                ussdButton, recordButton };
        // Menu action commands, in the same order as buttons; a page button is visible only if the
        // menu configuration holds an item with its command.
        String[] commands = { "connection", "statistics", "textMessage", "phonebook", "call", "callLog",
                "ussd", "connectHistory" };
        // Toolbar background from the customisation colour.
        toolPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
        for (int i = 0; i < buttons.length; i++)
        {
            buttons[i].setVisible(findMenuItem(commands[i]) != null);
            // Button i goes into column i (0 to 7); columns 8 and 9 are left for the prepaid and
            // postpaid buttons.
            toolPanel.add(buttons[i], new GridBagConstraints(i, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 1, 0, 1), 0, 0));
        }
        // An empty label with weight 1.0 in column buttons.length + 2 (10) takes the spare width,
        // so the buttons stay packed to the left.
        toolPanel.add(new JLabel(), new GridBagConstraints(buttons.length + 2, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // prepaid / postpaid buttons (USSDPluginConfig.xml toolbarshow)
        new USSDShowMenu().queryShow(this, USSDStaticVariable.STR_TOOL);
        getContentPane().add(toolPanel, BorderLayout.NORTH);

        // connection page
        createConnectionPanel();
        // contentPanel must exist before showPage is called.
        contentPanel = new JPanel(new BorderLayout());
        contentPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2()));
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        // The connection page is the start page, matching the initial true of conPanelFlag.
        showPage(conContentPanel);
        markButton(netButton);

        // status bar
        leftStatusPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createButtonPanel_1()));
        leftStatusPanel.add(leftStatusLabel);
        leftStatusPanel.add(leftStatusLabel2);
        leftStatusPanel.add(leftStatusLabel3);
        // Any value other than "0", including null, shows the SIM status label.
        if (!"0".equals(cb.getSimStatusDisplay()))
        {
            leftStatusPanel.add(simStatusLabel);
        }
        leftStatusPanel.add(rigthSmsJlabel);
        leftStatusPanel.add(callBlinkLabel);
        leftStatusPanel.add(connectStatusLabel);
        leftStatusPanel.add(upload);
        leftStatusPanel.add(uploadSpeed);
        leftStatusPanel.add(download);
        leftStatusPanel.add(downloadSpeed);
        getContentPane().add(leftStatusPanel, BorderLayout.SOUTH);

        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // the exit menu item runs the exit path (prompt, disconnect, close)
                JMenuItem exitItem = findMenuItem("exit");
                if (exitItem != null)
                {
                    // doClick fires the exit item's listeners as if the user chose it.
                    exitItem.doClick();
                }
                else
                {
                    // Without an exit item the program ends at once.
                    System.exit(0);
                }
            }
        });

        // Centred before setVisible, so the window appears at its final position.
        Tools.showWindowCenter(this);
        setVisible(true);
    }

    /**
     * System name, with " - " and the device name when customize.xml showDeviceName is "true"
     * and the device name is known (the same rule as the device handlers).
     */
    private void setFrameTitle()
    {
        String title = lb.getSystem_Name();
        String strDeviceName = PublicConfig.STR_TITLE;
        // The flag is compared ignoring case; an empty or null device name, or the language's
        // "unknown" text, leaves the plain system name. Example: device name "D1" gives the system
        // name followed by " - D1".
        if ("true".equalsIgnoreCase(cb.getShowDeviceName()) && strDeviceName != null
                && !"".equals(strDeviceName) && !lb.getUnknown().equals(strDeviceName))
        {
            title = title + " - " + strDeviceName;
        }
        setTitle(title);
    }

    /**
     * Menus from config/data/MenuConfig.xml (ChangeXMLtoMenu; commands handled by ActionPerformed).
     */
    private void createMenuBar()
    {
        // On any read or parse failure setJMenuBar is not called: the first build then has no menu
        // bar, and a rebuild keeps the old one.
        InputStream in = null;
        try
        {
            in = new FileInputStream(new File(XMLTool.getClassPath() + "/config/data/MenuConfig.xml"));
            // readMenuConfig may return null; then no menu bar is set and the USSD menu items are
            // not added.
            JMenuBar menuBar = ChangeXMLtoMenu.getInstance().readMenuConfig(in);
            if (menuBar != null)
            {
                setJMenuBar(menuBar);
                // prepaid / postpaid menu items (USSDPluginConfig.xml)
                new USSDShowMenu().queryShow(this, USSDStaticVariable.STR_MENU);
            }
        }
        catch (Exception e)
        {
            log.error("read MenuConfig.xml failed : " + e.toString());
        }
        finally
        {
            // Closed in finally so the stream is released whether or not parsing failed.
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
                log.error(e.toString());
            }
        }
        // Looked up after every build, so after a language change checkupdate refers to the item
        // of the new menu bar.
        checkupdate = findMenuItem("CheckNow");
        if (checkupdate == null)
        {
            // OnlineUpdateEntry keeps the "update running" state on this item
            checkupdate = new JMenuItem();
        }
    }

    /**
     * The menu item whose action command is command, or null.
     */
    private JMenuItem findMenuItem(String command)
    {
        // Searches the top-level menus in order and depth first; the first item whose action
        // command equals command, ignoring case, wins.
        JMenuBar menuBar = getJMenuBar();
        if (menuBar == null)
        {
            return null;
        }
        for (int i = 0; i < menuBar.getMenuCount(); i++)
        {
            JMenuItem item = findMenuItem(menuBar.getMenu(i), command);
            if (item != null)
            {
                return item;
            }
        }
        return null;
    }

    /**
     * Recurses into submenus; getItem returns null for separators, and those are skipped.
     */
    private JMenuItem findMenuItem(JMenu menu, String command)
    {
        if (menu == null)
        {
            return null;
        }
        for (int i = 0; i < menu.getItemCount(); i++)
        {
            JMenuItem item = menu.getItem(i);
            if (item instanceof JMenu)
            {
                JMenuItem found = findMenuItem((JMenu) item, command);
                if (found != null)
                {
                    return found;
                }
            }
            else if (item != null && command.equalsIgnoreCase(item.getActionCommand()))
            {
                return item;
            }
        }
        return null;
    }

    /**
     * Connection page: profile box and connect button, the HTML page named by the htmlPath item of
     * DialupUIConfig.xml (if any), the usage bars when a volume limit is shown.
     */
    private void createConnectionPanel()
    {
        // Page layout: profile row at the top, HTML page in the centre, usage bars at the bottom.
        conContentPanel = new ConContentPanel();
        conContentPanel.setName("conManage");
        conContentPanel.setLayout(new BorderLayout());
        conContentPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2()));

        // Building the AModel reloads the profile stores through loadAPN and, as its comment says,
        // sets AppFrame.number, so the index check below must follow it.
        connComboBox.setModel(new AModel());
        // Selects the default profile only when the index is in range; e.g. number 2 with only 2
        // profiles leaves the box's own selection.
        if (connComboBox.getItemCount() > AppFrame.number)
        {
            // The configuration-select flag brackets the programmatic selection; the true and
            // false calls must stay paired around it.
            Tools.configSelectFlagTrue();
            connComboBox.setSelectedIndex(AppFrame.number);
            Tools.configSelectFlagFalse();
        }
        // With no profiles the connect button is disabled.
        connButton.setEnabled(connComboBox.getItemCount() > 0);
        GetButtonBackground.setButtonBackground(connButton);

        JPanel connectBar = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
        connectBar.setOpaque(false);
        JLabel profileLabel = new JLabel(lb.getOperation_1_ProfileName());
        profileLabel.setFont(Tools.setFont());
        // Only the width is fixed at 240; the height stays the box's own preferred height.
        connComboBox.setPreferredSize(new Dimension(240, connComboBox.getPreferredSize().height));
        connectBar.add(profileLabel);
        connectBar.add(connComboBox);
        connectBar.add(connButton);
        conContentPanel.add(connectBar, BorderLayout.NORTH);

        try
        {
            HashMap htmlMap = Tools.getDialupUIHtmL();
            htmlPath = Tools.checkNull(htmlMap.get("htmlPath"));
            if (!"".equals(htmlPath))
            {
                String url = htmlPath;
                if (!htmlPath.startsWith("http"))
                {
                    url = "file:///" + XMLTool.getClassPath() + "/" + htmlPath;
                }
                htmlPanel = new HtmlPanel(url);
                conContentPanel.add(htmlPanel, BorderLayout.CENTER);
            }
        }
        catch (Exception e)
        {
            log.error("load dial-up page failed : " + e.toString());
        }

        // Usage bars are 120 pixels high and as wide as the window at this moment.
        if (isLoadVolumeLimit())
        {
            progressBarPanel = new ProgressBarPanel();
            progressBarPanel.setPreferredSize(new Dimension(getWidth(), 120));
            conContentPanel.add(progressBarPanel, BorderLayout.SOUTH);
        }
    }

    /**
     * Puts page into the content area.
     */
    private void showPage(JComponent page)
    {
        // Exactly one page is in the content area: the old one is removed, and revalidate plus
        // repaint are needed because the container changes after it was laid out.
        contentPanel.removeAll();
        contentPanel.add(page, BorderLayout.CENTER);
        contentPanel.revalidate();
        contentPanel.repaint();
    }

    /**
     * Callers other than the USSD page pass exactly one true, so the flags always name a single
     * page.
     */
    private void setPanelFlags(boolean con, boolean stat, boolean sms, boolean pho, boolean callFlag,
            boolean calllog, boolean record)
    {
        conPanelFlag = con;
        statPanelFlag = stat;
        smsPanelFlag = sms;
        phoPanelFlag = pho;
        callPanelFlag = callFlag;
        calllogPanelFlag = calllog;
        recordPanelFlag = record;
    }

    /**
     * Marks button as the selected navigation button (custom skin).
     */
    public void setButtonSelected(JButton button)
    {
        // With the custom skin, the selected state draws the marked button; exactly one button
        // ends up selected, or none when button is not a navigation button.
        JButton[] buttons = { netButton, statButton, smsButton, phoneButton, callButton, callLogButton,
                ussdButton, recordButton };
        for (int i = 0; i < buttons.length; i++)
        {
            buttons[i].setSelected(buttons[i] == button);
        }
    }

    /**
     * Paints the divider of splitPane in color.
     */
    public void setSplitPaneDividerColor(JSplitPane splitPane, final Color color)
    {
        if (splitPane == null || color == null)
        {
            return;
        }
        // Replaces the split pane's UI so the divider can be painted; the fill comes before
        // super.paint, so the divider's own decorations stay on top of the colour.
        splitPane.setUI(new BasicSplitPaneUI()
        {
            public BasicSplitPaneDivider createDefaultDivider()
            {
                return new BasicSplitPaneDivider(this)
                {
                    public void paint(Graphics g)
                    {
                        g.setColor(color);
                        g.fillRect(0, 0, getWidth(), getHeight());
                        super.paint(g);
                    }
                };
            }
        });
    }

    /**
     * Lowered border on button, none on the other navigation buttons (or setButtonSelected with
     * the custom skin).
     */
    private void markButton(JButton button)
    {
        // The built-in skins show the selection by border, compared ignoring case;
        // "skin_custom_enable" uses the selected state instead.
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            JButton[] buttons = { netButton, statButton, smsButton, phoneButton, callButton, callLogButton,
                    ussdButton, recordButton };
            for (int i = 0; i < buttons.length; i++)
            {
                if (buttons[i] == button)
                {
                    buttons[i].setBorderPainted(true);
                    buttons[i].setBorder(BorderFactory.createLoweredBevelBorder());
                }
                else
                {
                    buttons[i].setBorder(null);
                }
            }
        }
        else
        {
            setButtonSelected(button);
        }
    }

    // ==================================================================== page switching

    /**
     * Shows the connection page.
     */
    public void connManage_actionPerformed()
    {
        // true marks that a page other than SMS is shown; smsChangePanel reads it to know the SMS
        // page must be brought back.
        changePanel = true;
        try
        {
            // The connect button is relabelled from connStatusFlag before the page is shown, since
            // the link state may have changed while another page was visible.
            changePanelContent();
            showPage(conContentPanel);
            netButton.grabFocus();
            setPanelFlags(true, false, false, false, false, false, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Relabels the connection page.
     */
    private void changePanelContent()
    {
        // connStatusFlag true means not connected, so the button offers to connect
        if (connStatusFlag)
        {
            connButton.setText(lb.getOperation_1_Connect());
        }
        else
        {
            connButton.setText(lb.getOperation_1_Close_Connect());
        }
    }

    /**
     * Shows the statistics page (StatisticsPanel with both trees).
     */
    public void flowmeterManage_actionPerformed()
    {
        changePanel = true;
        try
        {
            // Built on the first visit only; later visits just refresh the data.
            if (statisticsPanel == null)
            {
                createStatisticsPanel();
            }
            // executeData must run first, because setModelTree and setModel2Tree read the list and
            // map it fills.
            executeData();
            setModelTree(list);
            setModel2Tree(map, list);
            showPage(statisticsPanel);
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        // Focus and flags are set even when loading failed, so the flags still name the statistics
        // page.
        statButton.grabFocus();
        setPanelFlags(false, true, false, false, false, false, false);
    }

    private void createStatisticsPanel()
    {
        // textPanel and statisticsPanel refer to the same page object.
        statisticsPanel = new StatisticsPanel();
        textPanel = statisticsPanel;
        statisticsPanel.setName("floxManage");
        statisticsPanel.setLayout(new BorderLayout());
        // Both trees take the connection page's background colour.
        Color background = ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2());
        connectTree.setBackground(background);
        connectTree2.setBackground(background);
        JScrollPane scroll1 = new JScrollPane(connectTree);
        JScrollPane scroll2 = new JScrollPane(connectTree2);
        // The two trees split the height half and half (resize weight 0.5).
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, scroll1, scroll2);
        split.setResizeWeight(0.5);
        split.setBorder(null);
        statisticsPanel.add(split, BorderLayout.CENTER);
        // The popup menu is wired to the trees once, on the first build, so the listeners are not
        // added twice.
        setPopupMenu();
        expandTree(connectTree, true);
        expandTree(connectTree2, true);
    }

    /**
     * Right-click menu of both trees: expand all, collapse all, reset statistics.
     */
    private void setPopupMenu()
    {
        // One popup serves both trees; the chosen action applies to the tree that opened it.
        final JPopupMenu popup = new JPopupMenu();
        JMenuItem expandItem = new JMenuItem(lb.getOperation_2_MouseRighKeytMenu_ExpandAll());
        JMenuItem collapseItem = new JMenuItem(lb.getOperation_2_MouseRighKeytMenu_CollapseAll());
        JMenuItem resetItem = new JMenuItem(lb.getOperation_2_MouseRighKeytMenu_ResetStatistics());
        expandItem.setFont(Tools.setFont());
        collapseItem.setFont(Tools.setFont());
        resetItem.setFont(Tools.setFont());
        popup.add(expandItem);
        popup.add(collapseItem);
        popup.addSeparator();
        popup.add(resetItem);
        // A one-element array holds the tree last right-clicked, since the anonymous listeners can
        // only capture final locals; the item actions then work on that tree.
        final JTree[] source = new JTree[1];
        expandItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                expandTree(source[0], true);
            }
        });
        collapseItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                expandTree(source[0], false);
            }
        });
        resetItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Object[] options = { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
                // Option 0 is OK; any other result, including closing the dialog, leaves the
                // statistics unchanged.
                int choice = Tools.showMessage(AppFrame.this,
                        lb.getOperation_2_MouseRighKeytMenu_ResetStatistics_information(),
                        lb.getOperation_2_MouseRighKeytMenu_ResetStatistics_Confirm(), new ImageIcon(
                                getIconImage()), options, options[0].toString());
                if (choice == 0)
                {
                    // After clearing, the data is read again and both trees are redrawn, so they
                    // show the reset values at once.
                    QueryFluxStatManage.getInstance().clearHistoryStatInfo();
                    executeData();
                    setModelTree(list);
                    setModel2Tree(map, list);
                }
            }
        });
        MouseAdapter mouse = new MouseAdapter()
        {
            // Checked on both press and release because platforms differ in which event is the
            // popup trigger.
            public void mousePressed(MouseEvent e)
            {
                show(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                show(e);
            }

            private void show(MouseEvent e)
            {
                if (e.isPopupTrigger())
                {
                    // The listener is only on the two trees, so the source is always one of them.
                    source[0] = (JTree) e.getSource();
                    popup.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        };
        connectTree.addMouseListener(mouse);
        connectTree2.addMouseListener(mouse);
    }

    /**
     * Current connection values into the first tree: link time, last reset, uploaded, downloaded,
     * upload speed, download speed (QueryFluxStatManage.getNowLinkInfo()).
     */
    public void setModelTree(List nowList)
    {
        // Needs at least six values, indexes 0 to 5; a null or shorter list leaves the tree as it
        // is. Index 1, the last reset time, goes to the history tree in setModel2Tree.
        if (nowList == null || nowList.size() < 6)
        {
            return;
        }
        // Each text is label plus value, e.g. a link time "00:12:05" at index 0 is appended to the
        // transfer time label.
        transferTime.setUserObject(lb.getOperation_2_TransferTime() + Tools.checkNull(nowList.get(0)));
        upload_data.setUserObject(lb.getOperation_2_Data() + Tools.checkNull(nowList.get(2)));
        download_data.setUserObject(lb.getOperation_2_Data() + Tools.checkNull(nowList.get(3)));
        upload_Speed.setUserObject(lb.getOperation_2_Speed() + Tools.checkNull(nowList.get(4)));
        download_Speed.setUserObject(lb.getOperation_2_Speed() + Tools.checkNull(nowList.get(5)));
        ((DefaultTreeModel) connectTree.getModel()).nodeStructureChanged((TreeNode) connectTree.getModel()
                .getRoot());
        // After the structure event the tree is expanded again; the expansion events this fires
        // set expFlag1.
        expandTree(connectTree, true);
    }

    /**
     * Period totals into the history tree (keys day_/month_/year_ uploadflux / adownflux); the
     * last reset time is nowList[1].
     */
    public void setModel2Tree(HashMap historyMap, List nowList)
    {
        // The reset time comes from the current-connection list at index 1, so it changes only
        // when that list has two or more entries.
        if (nowList != null && nowList.size() > 1)
        {
            timeLastReset.setUserObject(lb.getOperation_2_TimeLastReset() + Tools.checkNull(nowList.get(1)));
        }
        // A null map keeps the old period texts, but the tree is still redrawn and expanded below.
        if (historyMap != null)
        {
            dayup.setUserObject(lb.getOperation_2_UploadedData()
                    + Tools.checkFlexNull(historyMap.get("day_uploadflux")));
            daydown.setUserObject(lb.getOperation_2_DownloadedData()
                    + Tools.checkFlexNull(historyMap.get("day_adownflux")));
            monthup.setUserObject(lb.getOperation_2_UploadedData()
                    + Tools.checkFlexNull(historyMap.get("month_uploadflux")));
            monthdown.setUserObject(lb.getOperation_2_DownloadedData()
                    + Tools.checkFlexNull(historyMap.get("month_adownflux")));
            yearup.setUserObject(lb.getOperation_2_UploadedData()
                    + Tools.checkFlexNull(historyMap.get("year_uploadflux")));
            yeardown.setUserObject(lb.getOperation_2_DownloadedData()
                    + Tools.checkFlexNull(historyMap.get("year_adownflux")));
        }
        ((DefaultTreeModel) connectTree2.getModel()).nodeStructureChanged((TreeNode) connectTree2.getModel()
                .getRoot());
        expandTree(connectTree2, true);
    }

    /**
     * Expands (true) or collapses (false) every node of tree.
     */
    public static void expandTree(JTree tree, boolean expand)
    {
        if (tree == null)
        {
            return;
        }
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        if (root != null)
        {
            // Starts at the root; expandAll walks the whole tree depth first from there.
            expandAll(tree, new TreePath(root), expand);
        }
    }

    /**
     * Children are handled before their parent: when collapsing, inner nodes close before outer
     * ones; when expanding, opening a child path also opens its ancestors, and the final call
     * opens the parent itself.
     */
    private static void expandAll(JTree tree, TreePath parent, boolean expand)
    {
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        if (node.getChildCount() >= 0)
        {
            for (Enumeration e = node.children(); e.hasMoreElements();)
            {
                TreeNode n = (TreeNode) e.nextElement();
                expandAll(tree, parent.pathByAddingChild(n), expand);
            }
        }
        if (expand)
        {
            tree.expandPath(parent);
        }
        else
        {
            tree.collapsePath(parent);
        }
    }

    /**
     * Reloads the flux units' texts, the current connection values (list) and today's period
     * totals (map).
     */
    public void executeData()
    {
        // Unit texts are refreshed first, so the values read below carry the unit names of the
        // current language.
        reInitFluxUnit();
        QueryFluxStatManage manage = QueryFluxStatManage.getInstance();

        list = manage.getNowLinkInfo();
        // Today's date in the configured yyyyMMdd form is the argument of the period-totals query.
        String currdate3 = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
        try
        {
            map = manage.getHistoryStatInfo(currdate3);
        }
        catch (Exception e1)
        {
            // When the query fails, map keeps its previous value and the trees show the old
            // totals.
            e1.printStackTrace();
        }
    }

    /**
     * Only units whose language id is set get the text of the current language.
     */
    private void reInitFluxUnit()
    {
        // A unit whose language id is the empty string keeps its configured text; the others take
        // the text of the current language. Running this before each read carries a language
        // change into the unit names.
        FluxUnitBean bean = FluxUnitBean.getInstance();

        if (!"".equals(bean.getFluxKBLangID()))
        {
            bean.setFluxKBLang(lb.getOperation_2_MouseRighKeytMenu_KB());
        }
        if (!"".equals(bean.getFluxMBLangID()))
        {
            bean.setFluxMBLang(lb.getOperation_2_MouseRighKeytMenu_MB());
        }
        if (!"".equals(bean.getFluxGBLangID()))
        {
            bean.setFluxGBLang(lb.getOperation_2_MouseRighKeytMenu_GB());
        }
        if (!"".equals(bean.getFluxSpeedkbpsLangID()))
        {
            bean.setFluxSpeedkbpsLang(lb.getOperation_2_fluxspeed_kbps());
        }
        if (!"".equals(bean.getFluxSpeedMbpsLangID()))
        {
            bean.setFluxSpeedMbpsLang(lb.getOperation_2_fluxspeed_Mbps());
        }
    }

    /**
     * Shows the SMS page (created on first use).
     */
    public void smsManage_actionPerformed()
    {
        try
        {
            // false marks the SMS page as shown; every other page switch sets it back to true.
            changePanel = false;
            if (smsPanel == null)
            {
                // First visit: the page is shown first, then the unread counts are refreshed
                // through UpdateSmsTreeNode.
                smsPanel = new SmsContentPanel();
                showPage(smsPanel);
                // unread messages
                UpdateSmsTreeNode.updateDriveTreeNode();
            }
            else
            {
                // Later visits refresh the tree counts and reapply the column titles in the
                // current language.
                showPage(smsPanel);
                smsPanel.setSmsModelTreeNodeValue();
                setSmsTableHeader();
            }
            smsButton.grabFocus();
            setPanelFlags(false, false, true, false, false, false, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Column titles of the SMS table in the current language.
     */
    private void setSmsTableHeader()
    {
        // Copies only as many titles as both the header vector and the table have columns.
        Vector header = SmsContentPanel.getTableHeader();
        TableColumnModel colModel = smsPanel.boxTable.getColumnModel();
        for (int i = 0; i < header.size() && i < colModel.getColumnCount(); i++)
        {
            colModel.getColumn(i).setHeaderValue(header.get(i));
        }
        // The header is repainted because setHeaderValue alone does not redraw it.
        smsPanel.boxTable.getTableHeader().repaint();
    }

    /**
     * Removes the borders the phone book page leaves on the other navigation buttons when the SMS
     * page is opened from it, and marks the SMS button.
     */
    public void clickSmsButton()
    {
        markButton(smsButton);
    }

    /**
     * Marks the call button (the call page is opened from calls and the phone book too).
     */
    public void clickCallButton()
    {
        markButton(callButton);
    }

    /**
     * Shows the phone book page (created on first use).
     */
    public void phoneManage_actionPerformed()
    {
        changePanel = true;
        try
        {
            if (phoneBookPanel == null)
            {
                // Fetched once from PhoneBookPanel and kept in the static field for later visits.
                phoneBookPanel = PhoneBookPanel.getPhoneBookPanel();
            }
            showPage(phoneBookPanel);
            phoneButton.grabFocus();
            setPanelFlags(false, false, false, true, false, false, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the phone book tree after the device came or went.
     */
    public void phoneManage_fresh()
    {
        // Nothing to rebuild until the page exists.
        if (phoneBookPanel != null)
        {
            TeleManageLocal tele = new TeleManageLocal();
            // Refreshes from telBoolDefaultTreePath, the local or SIM node chosen last.
            tele.freshLocalTree(phoneBookPanel, telBoolDefaultTreePath, phoneBookPanel.tree);
        }
    }

    /**
     * The call page (one instance).
     */
    public CallContentPanel createCallPanel()
    {
        if (callPanel == null)
        {
            callPanel = new CallContentPanel(this);
        }
        return callPanel;
    }

    /**
     * Whether the call function is loaded (FunctionParameter.xml, PublicConfig.callShowFlag).
     */
    public boolean isLoadCall()
    {
        return PublicConfig.callShowFlag;
    }

    /**
     * Whether the usage bars of the volume limit are shown.
     */
    public boolean isLoadVolumeLimit()
    {
        RecurrenceBean bean = RecurrenceBean.getRecurrenceBean();
        // Example: volume list on with only the time bar enabled gives true; volume list off gives
        // false whatever the bar settings are.
        return bean.getIsVolumeList() && (bean.getShowDataVolumeBar() || bean.getShowTimeVolumeBar());
    }

    /**
     * Most recipients of one message (customize.xml maxLimitReceiver).
     */
    public int getMaxLimitReceiver()
    {
        // Blanks around the configured value are trimmed; a value that is not a whole number
        // raises NumberFormatException to the caller.
        return Integer.parseInt(cb.getMaxLimitReceiver().trim());
    }

    /**
     * Shows the call page.
     */
    public void callManage_actionPerformed()
    {
        changePanel = true;
        try
        {
            // createCallPanel builds the page on the first visit and returns the same one
            // afterwards.
            showPage(createCallPanel());
            callButton.grabFocus();
            setPanelFlags(false, false, false, false, true, false, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the call log page.
     */
    public void calllogManage_actionPerformed()
    {
        changePanel = true;
        try
        {
            showPage(CallLogContentPanel.getCallLogPanelInstance());
            callLogButton.grabFocus();
            setPanelFlags(false, false, false, false, false, true, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the USSD page: mode "3" the USSD tree, otherwise the plain USSD panel.
     */
    public void ussdManage_actionPerformed()
    {
        changePanel = true;
        try
        {
            if (ussdPanel == null)
            {
                // nodeValueFlag "3" picks the tree variant; the choice is made once and kept until
                // changeLanguageType drops the panel.
                if ("3".equals(USSDStaticVariable.nodeValueFlag))
                {
                    ussdPanel = new ShowUssdTreePanel();
                }
                else
                {
                    ussdPanel = new USSDJPanel().getUSSPJPanel(this);
                }
                ussdPanel.setName("ussdManage");
            }
            showPage(ussdPanel);
            // setPanelFlags is not called here, so the page flags still name the previous page.
            ussdButton.grabFocus();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Lays the window out again before the common USSD dialog is shown over it.
     */
    public void ussdCommonDisplayLayout()
    {
        validate();
        repaint();
    }

    /**
     * Shows the connection history page.
     */
    public void connectHistory_actionPerformed()
    {
        changePanel = true;
        try
        {
            connectHistoryPanel = ConnectHistoryPanel.getInstance();
            showPage(connectHistoryPanel);
            recordButton.grabFocus();
            setPanelFlags(false, false, false, false, false, false, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Opens the home page configured as logourl in Config.xml in the browser.
     */
    public void homePage_actionPerformed()
    {
        // showInBrowser reports success as a boolean, which is only logged.
        if (new OpenUrlLink().showInBrowser(Tools.getURLPath()))
        {
            log.info("Open home page success.");
        }
        else
        {
            log.error("Open home page error.");
        }
    }

    /**
     * Opens the common USSD dialog, as the common USSD menu item does.
     */
    public void commonUssdPop_actionPerformed()
    {
        USSDCommonDialog ussdCommon = new USSDCommonDialog(this);
        // The window is laid out again between creating the dialog and showing it.
        ussdCommonDisplayLayout();
        ussdCommon.setVisible(true);
    }

    /**
     * Opens the prepaid or postpaid USSD dialog (PublicConfig.USSD_PREPAID or USSD_POSTPAID), as the
     * prepaid and postpaid menu items do.
     */
    public void preOrpost_actionPerformend(String type)
    {
        // Any type other than USSD_PREPAID, including null, opens the postpaid dialog.
        if (PublicConfig.USSD_PREPAID.equals(type))
        {
            // The USSD mode is stored globally and setUSSD called before the dialog is created,
            // with the title taken from the language bean.
            ConfigInterface.strUSSDModel = "Prepaid";
            USSDCommand.getInstance().setUSSD();
            new USSDDialog(this, "Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
        }
        else
        {
            ConfigInterface.strUSSDModel = "Postpaid";
            USSDCommand.getInstance().setUSSD();
            new USSDDialog(this, "Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
        }
    }

    // ==================================================================== USSD tool buttons

    /**
     * Postpaid USSD button of the navigation bar (enabled or not).
     */
    public void createPostPaidToolButton(boolean enabled)
    {
        // Created once and placed in column 9, right of the prepaid column 8; later calls only
        // refresh the icon and the enabled state.
        if (postPaidButton == null)
        {
            postPaidButton = createToolButton(lb.getIDS_WINDOW_TETLE_POSTPAID(), cb.getImages_ussdIcon(),
                    "postPaid", new AppFrame_jButton_actionAdapter(this));
            toolPanel.add(postPaidButton, new GridBagConstraints(9, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 1, 0, 1), 0, 0));
        }
        postPaidButton.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_ussdIcon()));
        postPaidButton.setEnabled(enabled);
        // revalidate lays out a newly added button.
        toolPanel.revalidate();
    }

    /**
     * Prepaid USSD button of the navigation bar (enabled or not).
     */
    public void createPrePaidToolButton(boolean enabled)
    {
        // Created once and placed in column 8, left of the postpaid column 9; later calls only
        // refresh the icon and the enabled state.
        if (prePaidButton == null)
        {
            prePaidButton = createToolButton(lb.getIDS_WINDOW_TETLE_PREPAID(), cb.getImages_ussdIcon(),
                    "prePaid", new AppFrame_jButton_actionAdapter(this));
            toolPanel.add(prePaidButton, new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 1, 0, 1), 0, 0));
        }
        prePaidButton.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_ussdIcon()));
        prePaidButton.setEnabled(enabled);
        toolPanel.revalidate();
    }

    /**
     * Postpaid USSD button shown grey (not usable with this card).
     */
    public void createAshPostPaidToolButton()
    {
        createPostPaidToolButton(false);
        // The grey image is set as the disabled icon once the button exists and is disabled, so it
        // replaces the default disabled rendering.
        postPaidButton.setDisabledIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_disable_ussdIcon()));
    }

    /**
     * Prepaid USSD button shown grey (not usable with this card).
     */
    public void createAshPrePaidToolButton()
    {
        createPrePaidToolButton(false);
        prePaidButton.setDisabledIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_disable_ussdIcon()));
    }

    // ==================================================================== SMS prompt

    /**
     * Returns a list holding the number of unread SIM messages; empty if a row cannot be read.
     */
    private List getSIMNotReadInfo()
    {
        // Each row of readSMSList is a list whose index 6 holds the read flag, and "0" counts as
        // unread. Example: three rows with flags "0", "1", "0" give a list holding 2.
        CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        List simList = new ArrayList();
        try
        {
            List ltList = new ArrayList();
            for (int i = 0; i < commonMethodBySMS.readSMSList.size(); i++)
            {
                List msg = (List) commonMethodBySMS.readSMSList.get(i);
                String isRead2 = msg.get(6).toString();
                if ("0".equals(isRead2))
                {
                    ltList.add(msg);
                }
            }
            simList.add(Integer.valueOf(ltList.size()));
        }
        catch (Exception e)
        {
            // A bad row (too short, null flag) ends the count and returns the empty list, which
            // smsChangePanel reads as zero.
            return simList;
        }
        return simList;
    }

    /**
     * Switches between the two boxes on each call while both have unread messages.
     */
    private boolean unreadFlag = true;

    /**
     * Opens the SMS page and selects the box with unread messages (new SMS prompt).
     */
    public void smsChangePanel()
    {
        // The selection counter is reset before the SMS page is brought up.
        SmsListSelectionListener.selectionCount = 0;
        // doClick first runs the SMS button's own listener; the page is then shown directly when
        // it was never built or another page was showing (changePanel true).
        smsButton.doClick();
        if (smsPanel == null)
        {
            clickSmsButton();
            smsManage_actionPerformed();
        }
        else if (changePanel)
        {
            clickSmsButton();
            smsManage_actionPerformed();
        }
        try
        {
            // The SIM unread count is the first element when present, zero otherwise.
            List smsList = getSIMNotReadInfo();
            int nSmsLocal = 0;
            if (smsList.size() > 0)
            {
                nSmsLocal = Integer.parseInt(smsList.get(0).toString());
            }

            // The tree is addressed by fixed row numbers: row 1 for the local box count, row 6 for
            // the report box count, row 8 or 11 for SIM messages.
            JTree jt = smsPanel.smsTree;

            // When both counts are positive, successive prompts alternate row 1, row 6, row 1, and
            // so on, using unreadFlag.
            if (ParameterConfigServer.noReadSimCountbylocalocalbox > 0
                    && ParameterConfigServer.noReadSimCountbylocalreportbox > 0)
            {
                // both boxes hold unread messages: select them in turn
                if (unreadFlag)
                {
                    unreadFlag = false;
                    jt.setSelectionPath(jt.getPathForRow(1));
                    setSmsPanelTableSelect();
                }
                else
                {
                    unreadFlag = true;
                    jt.setSelectionPath(jt.getPathForRow(6));
                    setSmsPanelTableSelect();
                }
            }
            else if (ParameterConfigServer.noReadSimCountbylocalreportbox > 0)
            {
                jt.setSelectionPath(jt.getPathForRow(6));
                setSmsPanelTableSelect();
            }
            else if (ParameterConfigServer.noReadSimCountbylocalocalbox > 0)
            {
                jt.setSelectionPath(jt.getPathForRow(1));
                setSmsPanelTableSelect();
            }
            else if (nSmsLocal > 0)
            {
                // Row 8 is used when its path text contains the SIM label, otherwise row 11; a
                // missing row raises an exception that the catch below prints.
                TreePath tp = jt.getPathForRow(8);
                if (tp.toString().indexOf(lb.getOperation_3_Sim()) > -1)
                {
                    jt.setSelectionPath(jt.getPathForRow(8));
                    setSmsPanelTableSelect();
                }
                else
                {
                    jt.setSelectionPath(jt.getPathForRow(11));
                    setSmsPanelTableSelect();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setSmsPanelTableSelect()
    {
        try
        {
            // Selects the first message row; an empty table throws, and that is ignored so the box
            // stays selected with no message.
            smsPanel.boxTable.setRowSelectionInterval(0, 0);
        }
        catch (Exception e)
        {
        }
    }

    // ==================================================================== dial-up

    /**
     * Connected state: the button offers to close, and its name becomes "Success".
     */
    public void dialUpCutStatus()
    {
        // The name "Success" tells malCallTest and linuxCall that the next click hangs up.
        String strSuc = "Success";
        connButton.setText(lb.getOperation_1_Close_Connect());
        connStatusFlag = false;
        // TimerCall.statusCall: 0 here and after a successful NDIS dial, 2 while NDIS connects, 4
        // after a failed NDIS dial.
        TimerCall.statusCall = 0;

        // isDSFLOWRPT "1" shows the speed labels and the second status icon
        if (PublicConfig.isDSFLOWRPT.equals("1"))
        {
            upload.setVisible(true);
            uploadSpeed.setVisible(true);
            download.setVisible(true);
            downloadSpeed.setVisible(true);
            connectStatusLabel.setIcon(new ImageIcon(path + cb.getImages_connectStatus2()));
        }
        else
        {
            upload.setVisible(false);
            uploadSpeed.setVisible(false);
            download.setVisible(false);
            downloadSpeed.setVisible(false);
            connectStatusLabel.setIcon(new ImageIcon(path + cb.getImages_connectStatus()));
        }
        // The labels are only marked invalid; they are laid out on the next layout pass.
        connButton.invalidate();
        upload.invalidate();
        uploadSpeed.invalidate();
        download.invalidate();
        downloadSpeed.invalidate();
        connectStatusLabel.invalidate();
        log.info("In the AppFrame.java ,in the init ui,the connect flag is :[" + PublicConfig.isDSFLOWRPT + "]");

        connButton.setName(strSuc);
    }

    /**
     * Idle state: name "ok" makes the next click dial.
     */
    public void dialUpConnStatus()
    {
        connButton.setName("ok");
        connButton.setText(lb.getOperation_1_Connect());
        connStatusFlag = true;
    }

    /**
     * Connection failed: Redial / Cancel dialog.
     */
    public void dialUpFailStatus()
    {
        // Options: index 0 Redial, index 1 Cancel. getShellDialog stores the dialog in
        // ShellDialog.shellDialog, which is shown right after.
        Object[] mes = new String[2];
        mes[0] = lb.getOperation_1_Connect_Redial();
        mes[1] = lb.getOperation_1_Connect_Cancel();

        ShellDialog.getShellDialog(this, lb.getOperation_1_Connect_Fail(),
                lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                new ImageIcon(path + cb.getImages_connectIcon()), mes, "");
        ShellDialog.shellDialog.setVisible(true);
    }

    /**
     * Reloads the HTML page of the connection page after the dial status changed.
     */
    public void refreshHtml_DialUp()
    {
        // Nothing to reload when no page was configured or loading failed.
        if (htmlPanel != null)
        {
            htmlPanel.refresh(false, true, htmlPath);
        }
    }

    /**
     * Mac: dial (button "ok") or hang up. DIALMODE 0 dials through the shell, any other mode
     * through NDIS. Runs on its own thread.
     */
    public void malCallTest()
    {
        // Makes sure the statistics task exists before the link changes.
        if (scheduledTask == null)
        {
            scheduledTask = ScheduledTask.getScheduledTask();
        }

        Thread callThread = new Thread(new Runnable()
        {
            public void run()
            {
                shellCall maccall = new shellCall();

                // The button name, not its text, decides: "ok" dials and any other name hangs up.
                if (connButton.getName().equalsIgnoreCase("ok"))
                {
                    // Empty credentials become "NULL" for the shell call; NDIS turns them back
                    if ("".equals(password))
                    {
                        password = "NULL";
                    }
                    if ("".equals(userName))
                    {
                        userName = "NULL";
                    }

                    if (PublicConfig.DIALMODE == 0)
                    {
                        // Shell dial with user, password, number and authentication; macConFlag
                        // counts every attempt whatever its outcome.
                        call = maccall.MacCall(userName, password, phoneNumber, prorocol);
                        AppFrame.macConFlag++;
                    }
                    else
                    {
                        int retval = 0;
                        try
                        {
                            ndisServer = NdisServer.getInstance();
                        }
                        catch (Exception ex1)
                        {
                            ex1.printStackTrace();
                        }
                        ndisServer.ndisOpen();

                        // An empty or "NULL" APN and "NULL" user, password or protocol become null
                        // for NDIS, undoing the "NULL" values set above.
                        if (apn != null && ("NULL".equals(apn) || (apn.length() == 0)))
                        {
                            apn = null;
                        }
                        if (userName != null && (userName.equals("NULL")))
                        {
                            userName = null;
                        }
                        if (password != null && (password.equals("NULL")))
                        {
                            password = null;
                        }
                        if (prorocol != null && (prorocol.equals("NULL")))
                        {
                            prorocol = null;
                        }

                        // This local hides the static field number; its value goes into the number
                        // argument of addNDISSetting.
                        String number = "NDIS";
                        ndisServer.addNDISSetting(userName, password, number, prorocol);
                        // isNdisConnecting is true only from here until connect returns.
                        conn = new DialInfoPanel(AppFrame.this, lb.getOperation_1_Connecting());
                        InspectSystemDialUp.isNdisConnecting = true;
                        TimerCall.statusCall = 2;
                        // After the settings are stored the link is closed and opened again before
                        // connecting.
                        ndisServer.ndisClose();
                        ndisServer.ndisOpen();
                        // protocol "0" is passed as "2"
                        if ("0".equalsIgnoreCase(prorocol))
                        {
                            prorocol = "2";
                        }
                        // connect runs on this worker thread and may block; the progress dialog is
                        // closed only after it returns.
                        retval = ndisServer.connect(apn, userName, password, prorocol);

                        InspectSystemDialUp.isNdisConnecting = false;
                        conn.close();
                        conn.dispose();
                        // only 1 counts as connected
                        if (retval == 1)
                        {
                            call = true;
                            TimerCall.statusCall = 0;
                        }
                        else
                        {
                            TimerCall.statusCall = 4;
                            call = false;
                            // In mode 1 a failed attempt whose link status is not 0 is
                            // disconnected explicitly, so the next attempt starts from a dropped
                            // link.
                            if (1 == PublicConfig.DIALMODE)
                            {
                                int connStatus = -1;
                                NdisServer ndis = NdisServer.getInstance();
                                ndis.ndisOpen();
                                connStatus = ndis.getStatus();
                                if (connStatus != 0)
                                {
                                    ndis.disconnect();
                                }
                            }
                        }
                        AppFrame.macConFlag++;
                    }
                }
                else
                {
                    // Flag marks a user disconnect; the shell hang-up runs in every mode, and in
                    // mode 1 the NDIS link is also disconnected and closed.
                    Flag = true;
                    shellOff off = new shellOff();
                    off.MacOff();

                    if (PublicConfig.DIALMODE == 1)
                    {
                        DialInfoPanel connDial = null;

                        // The disconnecting dialog is created only when the button name is
                        // "success", compared ignoring case.
                        if (connButton.getName().toLowerCase().equals("success"))
                        {
                            connDial = new DialInfoPanel(AppFrame.this, lb.getOperation_disconnecting());
                        }
                        if (ndisServer == null)
                        {
                            ndisServer = NdisServer.getInstance();
                        }
                        ndisServer.ndisOpen();
                        ndisServer.disconnect();
                        ndisServer.ndisClose();
                        connDial.close();
                        connDial.dispose();
                    }
                }
            }
        });
        // Runs at maximum priority; the button name is read on this worker thread, not on the
        // event thread.
        callThread.setPriority(Thread.MAX_PRIORITY);
        callThread.start();
    }

    /**
     * Linux: dial through the pppd script (button "ok") or hang up (button "Success"). Runs on its
     * own thread and sets connectionFlag at the end.
     */
    public void linuxCall()
    {
        if (scheduledTask == null)
        {
            scheduledTask = ScheduledTask.getScheduledTask();
        }
        Thread callThread = new Thread(new Runnable()
        {
            public void run()
            {
                log.info("the connectButton name is : " + connButton.getName() + "]");
                if (connButton.getName().equalsIgnoreCase("ok"))
                {
                    isCheckButtonFlag = false;

                    // a new progress dialog for this attempt
                    DialInfoPanel.instance = null;
                    conn = DialInfoPanel.getDialInfoPanel(AppFrame.this, lb.getOperation_1_Connecting());

                    NetCommService instance = NetCommService.getInstance();
                    // Link state is queried by command before dialling, and again after a hang-up.
                    instance.getCGACT();

                    // WCDMA sets the APN first; a reply without "ok" ends the attempt
                    if ("WCDMA".equalsIgnoreCase(deviceType))
                    {
                        // context holds the reply to the APN command; success is judged by "ok"
                        // anywhere in it, ignoring case.
                        context = instance.getAPN(apn);

                        Object[] mes = new String[2];
                        mes[0] = lb.getOperation_1_Connect_Redial();
                        mes[1] = lb.getOperation_1_Connect_Cancel();
                        // Cleared so getShellDialog below builds a new failure dialog.
                        ShellDialog.shellDialog = null;
                        if (context.toLowerCase().indexOf("ok") < 0)
                        {
                            conn.dispose();
                            ShellDialog.getShellDialog(AppFrame.getAppFrameInit(),
                                    lb.getOperation_1_Connect_Fail(),
                                    lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(), new ImageIcon(
                                            path + "connectIcon.gif"), mes, "");

                            // connectionFlag is restored on this early return too, otherwise no
                            // further connect action would run.
                            AppFrame.connectionFlag = true;
                            return;
                        }
                        log.info("if wcdma ,end send at command :[" + context + "]");
                    }
                    else
                    {
                        // Other device types skip the APN step and count as "ok".
                        context = "ok";
                    }

                    // a marker left from an earlier session is removed before dialling
                    File f_ppp_up = new File("/dev/huawei_ppp_up");
                    // Removed before dialling so that the file being present again reflects this
                    // dial.
                    if (f_ppp_up.exists())
                    {
                        f_ppp_up.delete();
                    }

                    ShellDialog.shellDialog = null;

                    if (apnEvent.isChap())
                    {
                        prorocol = "-pap";
                    }
                    else
                    {
                        prorocol = "-chap";
                    }

                    shellCall shellcall = new shellCall();
                    // Starts the dial script with device, number, credentials and the
                    // authentication switch.
                    shellcall.call(deviceName, phoneNumber, userName, password, prorocol);
                }
                else if (connButton.getName().equalsIgnoreCase("Success"))
                {
                    isCheckButtonFlag = true;
                    final String strSuc = "Success";

                    Flag = true;

                    // the disconnect dialog is shown for about 1.5 s while the link is dropped
                    Thread disconnectThread = new Thread(new Runnable()
                    {
                        public void run()
                        {
                            DisconInfoPanel dia = DisconInfoPanel.getDialInfoPanel(AppFrame.frame,
                                    lb.getOperation_disconnecting());
                            try
                            {
                                Thread.sleep(1500);
                            }
                            catch (InterruptedException e)
                            {
                                log.info("the disconnect panel thread has err : " + e.toString());
                            }
                            try
                            {
                                dia.dispose();
                                DisconInfoPanel.instance = null;
                            }
                            catch (Exception e)
                            {
                                log.info("the disconnect is null : " + e.toString());
                            }
                            DialTread.instance = null;
                        }
                    });
                    disconnectThread.start();
                    ShellDialog dis = ShellDialog.getShellDialog();
                    dis.discon(strSuc);

                    NetCommService instance = NetCommService.getInstance();
                    instance.getCGACT();
                }
                // Reached after a dial, a hang-up, or a name that is neither "ok" nor "Success";
                // the connect action can run again.
                AppFrame.connectionFlag = true;
            }
        });

        callThread.setPriority(Thread.MAX_PRIORITY);
        callThread.start();
    }

    /**
     * Mac, once connected: the automatic online update check (Config.xml OnlineUpdate), as
     * CommServerThread.autoCheckOnLineLinux() does it on Linux.
     */
    public void update(boolean auto)
    {
        // With auto false nothing is checked.
        if (auto)
        {
            CommServerThread.autoCheckOnLineLinux();
        }
    }

    // ==================================================================== language

    /**
     * Switches the language (LanguageSelectAction) and relabels the window.
     */
    public void changeLanguageType(String languageType) throws Exception
    {
        // The phone book selection is remembered before the switch: its row (-1 becomes 0) and
        // whether it lies two levels below the root.
        DefaultMutableTreeNode node = null;
        boolean bone = false;
        int row = 0;
        if (phoneBookPanel != null && phoneBookPanel.tree.getSelectionPath() != null)
        {
            node = (DefaultMutableTreeNode) phoneBookPanel.tree.getSelectionPath().getLastPathComponent();
            row = phoneBookPanel.tree.getRowForPath(phoneBookPanel.tree.getSelectionPath());
            // a node two levels below the root keeps the default tree path
            if (node.getLevel() == 2)
            {
                bone = true;
            }
            if (row == -1)
            {
                row = 0;
            }
        }

        // "unknown" diagnosis values are marked before and relabelled after the switch
        beforeChangeDiagnosticLanguage();

        // The previous language is read before setRunInfoLanguageType overwrites it, and is handed
        // to setLanguageType.
        String oldLanguage = LanguageSelect.getRunInfoLanguageType2();
        LanguageSelect.setRunInfoLanguageType(languageType);
        LanguageSelect.setLanguageType(CustomizeInit.getCustomizeInit(), oldLanguage);

        Tools.changeSuccessFailLanguage();

        TeleManageLocal telLocal = new TeleManageLocal();
        // Default phone book path: the local node when no page exists or nothing but row 0 at
        // another level was selected; the SIM node for any other row not at level 2; a level-2
        // selection keeps the old path. Example: row 3 at level 1 gives "Sim(n)".
        if (phoneBookPanel == null || (!bone && row == 0))
        {
            DefaultMutableTreeNode tempNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "("
                    + telLocal.getLocalTotal() + ")");
            AppFrame.localPath = new TreePath(tempNode.getPath());
            AppFrame.telBoolDefaultTreePath = AppFrame.localPath;
        }
        else if (!bone)
        {
            DefaultMutableTreeNode tempNode = new DefaultMutableTreeNode(lb.getOperation_3_Sim() + "("
                    + telLocal.getSimCardTotal() + ")");
            AppFrame.telBoolDefaultTreePath = new TreePath(tempNode.getPath());
        }
        // The title is rebuilt with the new system name and the same device rule as at start.
        setFrameTitle();

        changePhoneSmsLangugae(row);
        // Runs after the language switch, so the marked values get the "unknown" text of the new
        // language.
        AfterChangeDiagnosticLanguage();

        // menus
        createMenuBar();
        // createMenuBar replaced the menu bar and found checkupdate again; revalidate lays out the
        // new bar.
        if (getJMenuBar() != null)
        {
            getJMenuBar().revalidate();
        }

        // pages
        changePanelContent();
        // Only pages that exist are refreshed; the others read the new texts when first built.
        if (statisticsPanel != null)
        {
            executeData();
            setModelTree(list);
            setModel2Tree(map, list);
        }
        if (ussdPanel != null)
        {
            // Whether the USSD page is on screen decides if it is rebuilt now; otherwise it is
            // rebuilt on the next visit.
            boolean shown = ussdPanel.getParent() == contentPanel;
            ussdPanel = null;
            if (shown)
            {
                ussdManage_actionPerformed();
            }
        }
        if (callPanel != null)
        {
            callPanel.changeCallLanguage();
        }

        // navigation and status bar
        netButton.setText(lb.getConnection_button());
        statButton.setText(lb.getStatistics_button());
        smsButton.setText(lb.getText_button());
        phoneButton.setText(lb.getPhonebook_button());
        callButton.setText(lb.getCall_Button());
        callLogButton.setText(lb.getCallLog_Button());
        ussdButton.setText(lb.getUssd());
        recordButton.setText(lb.getConnectHistory_button());
        upload.setText(lb.getOperation_2_UploadSpeed());
        download.setText(lb.getOperation_2_DownloadSpeed());
        // The mode code stays 8 when the network thread's value is missing or not a number, which
        // clears the label.
        String networkMode = "8";
        int newworkModeInt = 8;
        try
        {
            networkMode = NetworkThread.newworkFlag;
            newworkModeInt = Integer.parseInt(networkMode);
        }
        catch (Exception ex2)
        {
            log.error("format change error");
        }
        // Codes 1 to 7 give GSM, GPRS, EDGE, WCDMA, HSDPA, HSUPA and HSDPA, so 5 and 7 share the
        // HSDPA text; any other code gives an empty label.
        switch (newworkModeInt)
        {
            case 1:
                leftStatusLabel2.setText(lb.getTools_5_Network_NetworkType_GSM());
                break;
            case 2:
                leftStatusLabel2.setText(lb.getTools_5_Network_NetworkType_GPRS());
                break;
            case 3:
                leftStatusLabel2.setText(lb.getTools_5_Network_NetworkType_EDGE());
                break;
            case 4:
                leftStatusLabel2.setText(lb.getTools_5_Network_NetworkType_WCDMA());
                break;
            case 5:
                leftStatusLabel2.setText(lb.getTools_5_Network_NetworkType_HSDPA());
                break;
            case 6:
                leftStatusLabel2.setText(lb.getTools_5_Network_NetworkType_HSUPA());
                break;
            case 7:
                leftStatusLabel2.setText(lb.getTools_5_Network_NetworkType_HSDPA());
                break;
            default:
                leftStatusLabel2.setText("");
                break;
        }
        getContentPane().validate();
        repaint();
        // notifyAll requires the object's monitor, hence the synchronized blocks; any thread
        // waiting on these objects wakes up after the switch.
        if (CommServerThread.commServerThread != null)
        {
            synchronized (CommServerThread.commServerThread)
            {
                CommServerThread.commServerThread.notifyAll();
            }
        }
        if (NetworkThread.networkThread != null)
        {
            synchronized (NetworkThread.networkThread)
            {
                NetworkThread.networkThread.notifyAll();
            }
        }
    }

    /** Marks the diagnosis values that read "unknown" while the language changes. */
    private static final String UNKNOWN_MARK = "true";

    /**
     * Diagnosis keys whose values may read "unknown"; the marking pass and the relabelling pass
     * walk the same list.
     */
    private static final String[] DIAGNOSIS_KEYS = { "simInfoCount", "simManCount", "IMEI", "IMSI",
            "firmwareVer", "hardwareVer", "DEVTYPE", "SN" };

    /**
     * Marks the diagnosis values that read "unknown" in the old language.
     */
    private void beforeChangeDiagnosticLanguage()
    {
        // Nothing to mark until the diagnosis map has been filled.
        if (AppFrame.diagnosisInfoManageMap == null)
        {
            return;
        }
        for (int i = 0; i < DIAGNOSIS_KEYS.length; i++)
        {
            // Example: an IMEI reading the old "unknown" text becomes "true" here and the new
            // "unknown" text after the switch; a real IMEI is left as it is.
            String value = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get(DIAGNOSIS_KEYS[i]));
            if (value.equals(lb.getUnknown()))
            {
                AppFrame.diagnosisInfoManageMap.put(DIAGNOSIS_KEYS[i], UNKNOWN_MARK);
            }
        }
    }

    /**
     * Puts the "unknown" text of the new language into the marked diagnosis values.
     */
    private void AfterChangeDiagnosticLanguage()
    {
        if (AppFrame.diagnosisInfoManageMap == null)
        {
            return;
        }
        for (int i = 0; i < DIAGNOSIS_KEYS.length; i++)
        {
            String value = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get(DIAGNOSIS_KEYS[i]));
            if (value.equals(UNKNOWN_MARK))
            {
                AppFrame.diagnosisInfoManageMap.put(DIAGNOSIS_KEYS[i], lb.getUnknown());
            }
        }
    }

    /**
     * Relabels the phone book and SMS pages that exist.
     */
    private void changePhoneSmsLangugae(int row)
    {
        if (phoneBookPanel != null)
        {
            TeleManageLocal tele = new TeleManageLocal();
            TeleManageSim simAtion = new TeleManageSim();
            try
            {
                // The tree gets a new model and is relabelled at the remembered row.
                phoneBookPanel.tree.setModel(tele.getDefaultTreeModel());
                phoneBookPanel.tree.updateUI();
                tele.changeLanguagefreshLocalTree(phoneBookPanel, row, phoneBookPanel.tree);

                HashMap contactMap = new HashMap();
                contactMap.put("panel", phoneBookPanel);
                // local or SIM contacts, by the label of the default path
                if (AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Local()) > -1)
                {
                    contactMap.put("id", phoneBookPanel.ids);
                    tele.freshContact(contactMap);
                }
                else
                {
                    contactMap.put("id", null);
                    simAtion.freshContact(contactMap);
                }
                tele.setMenuItemLable();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // updateUI is called on the table and the page after the relabelling, whether or not
            // it succeeded.
            phoneBookPanel.boxTable.updateUI();
            phoneBookPanel.updateUI();
        }
        if (smsPanel != null)
        {
            smsPanel.setSmsModelTreeNodeValue();
            smsPanel.newSmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_New_Button());
            smsPanel.delSmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Delete_Button());
            smsPanel.sendSmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Send_Button());
            smsPanel.searchingSmsButton.setText(lb.getOperation_3_MouseRighKeytMenu_Search());
            smsPanel.replySmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Reply_Button());
            smsPanel.forwardSmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Forward_Button());
            smsPanel.searchSmsButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Search());
            smsPanel.callSmsButton.setToolTipText(lb.getCallInfo());
            smsPanel.boxInfoArea.setText("");
            setSmsTableHeader();
            smsPanel.updateUI();
        }
    }

    // ==================================================================== profile box model

    /**
     * Reads the profile stores anew for AModel.
     */
    private AppFrame loadAPN()
    {
        // Each call creates new stores, so each AModel sees the profiles as they are saved now.
        initAPN = new InitAPNManagement();
        initAPNConfig = new InitializationAPN();
        // Returns this so it can be called inside the super(...) argument of AModel, before the
        // superclass constructor runs.
        return this;
    }

    /**
     * Model of connComboBox: the dial-up profile names (mainui.AModel); also fills netConnList and
     * AppFrame.number.
     */
    public class AModel extends com.huawei.mobilePartner.gui.ui.mainui.AModel
    {
        public AModel()
        {
            // loadAPN runs on the enclosing frame before the mainui.AModel constructor, which
            // receives the frame with new profile stores.
            super(AppFrame.this.loadAPN());
        }
    }
}
