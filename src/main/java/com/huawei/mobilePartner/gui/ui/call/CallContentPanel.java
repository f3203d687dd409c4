/*
 * Builds a call panel with a number field, a call table, microphone and volume controls and a
 * keypad, and keeps them in step with call states. Call beans enter through refreshATStatus,
 * either from outside callers or from executeCallStatus when setComponentState reports a device.
 * Each state edits table rows, button states, the duration timer and the ring. Keypad, keyboard
 * and menu handlers go the other way, through callButtonActionPerformed and
 * hangupButtonActionPerformed to the ICallEvent instance. Row status text doubles as call state,
 * so many checks compare column 1 with language strings. Two one-second timers drive the duration
 * column and an idle screen saver.
 */
package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.business.call.options.CallCueEvent;
import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterface.PhonebookObserver;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterfaceimpl.PhoneBookData;
import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallInfoBean;
import com.huawei.mobilePartner.data.comm.service.CallServiceImpl;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.OptionDialog;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJMenuItem;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJPopupMenu;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.SelectPhoneNumber;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * 提供Call界面的操作性面板，包括显示通话状态和出来按钮事件。
 */

public class CallContentPanel extends RTLJPanel implements PhonebookObserver
{

    /**
     * APP 框架
     */
    private AppFrame frame = null;

    /**
     * 顶层面板对象
     */
    private JPanel topPanel = new RTLJPanel();

    /**
     * 中间面板对象
     */
    private JPanel centerPanel = new RTLJPanel();

    /**
     * 底部面板对象
     */
    private JPanel bottomPanel = new RTLJPanel();

    /**
     * 有滚动条的panel
     */
    private JScrollPane scrollPane = null;

    /**
     * 号码输入控件
     */
    private CallNumberTextField inputTextField = new CallNumberTextField(24);

    /**
     * Call表格接口
     */
    private JTable phoneCodeInfoTable = new RTLJTable();

    /**
     * Table的设置able模型
     */
    private PhoneCodeModel model = new PhoneCodeModel();

    /**
     * 话筒标签
     */
    private JLabel micLabel = new RTLJLabel();

    /**
     * 音量标签
     */
    private JLabel volumeLabel = new RTLJLabel();

    /**
     * 声音加标签
     */
    private JLabel plusVolumeLabel = new RTLJLabel();

    /**
     * 声音减标签
     */
    private JLabel subVolumeLabel = new RTLJLabel();

    /**
     * 声音调节滑块
     */
    private JSlider volumeSlider = null;

    /**
     * 数字键0按钮
     */
    private JButton zeroBtn = new JButton();

    /**
     * 数字键1按钮
     */
    private JButton oneBtn = new JButton();

    /**
     * 数字键2按钮
     */
    private JButton twoBtn = new JButton();

    /**
     * 数字键3按钮
     */
    private JButton threeBtn = new JButton();

    /**
     * 数字键4按钮
     */
    private JButton fourBtn = new JButton();

    /**
     * 数字键5按钮
     */
    private JButton fiveBtn = new JButton();

    /**
     * 数字键6按钮
     */
    private JButton sixBtn = new JButton();

    /**
     * 数字键7按钮
     */
    private JButton sevenBtn = new JButton();

    /**
     * 数字键8按钮
     */
    private JButton eightBtn = new JButton();

    /**
     * 数字键9按钮
     */
    private JButton nineBtn = new JButton();

    /**
     * 数字键*按钮
     */
    private JButton starBtn = new JButton();

    /**
     * 数字键#按钮
     */
    private JButton poundBtn = new JButton();

    /**
     * 数字键Call按钮
     */
    private JButton callBtn = new JButton();

    /**
     * 数字键Hangup按钮
     */
    private JButton hangupBtn = new JButton();

    /**
     * 数字键PN按钮
     */
    private JButton phoneBookBtn = new JButton();

    /**
     * 数字键D按钮
     */
    private JButton deleteBtn = new JButton();

    /**
     * 数字键+按钮
     */
    private JButton plusBtn = new JButton();

    /**
     * 数字键RTN按钮
     */
    private JButton returnBtn = new JButton();

    /**
     * 网格布局实例
     */
    private GridBagLayout bagLayout = new GridBagLayout();

    /**
     * 国际化Bean
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * XML工具类
     */
    private XMLTool xmltool = new XMLTool();

    /**
     * 图片路径
     */
    private String path = "";

    /**
     * 定制配置Bean
     */
    private static CustomizeBean cb = null;

    /**
     * 音量最大值
     */
    private int volumeMax = 0;

    /**
     * 音量最小值
     */
    private int volumeMin = 0;

    /**
     * 音量默认值
     */
    private int defaultVolumeValue = 0;

    /**
     * 创建按钮组
     */
    private JButton[] btnGroup = { oneBtn, twoBtn, threeBtn, fourBtn, fiveBtn, sixBtn, sevenBtn, eightBtn, nineBtn,
            zeroBtn, starBtn, poundBtn, plusBtn, returnBtn, phoneBookBtn, deleteBtn };

    /**
     * 按钮名称
     */
    private String[] btnStr = { "oneBtn", "twoBtn", "threeBtn", "fourBtn", "fiveBtn", "sixBtn", "sevenBtn", "eightBtn",
            "nineBtn", "zeroBtn", "starBtn", "poundBtn", "plusBtn", "returnBtn", "phoneBookBtn", "deleteBtn" };

    /**
     * 按钮图片名称
     */
    private String[] btnImage = null;

    /**
     * 日志类实例
     */
    private LogConfig log = null;

    /**
     * 接口调用
     */
    private ICallEvent eventInstance = null;

    /**
     * LabelMouseAdapter对象
     */
    private LabelMouseAdapter labelAdapter = null;

    /**
     * SliderChangeListener对象
     */
    private SliderChangeListener sliderChangeListener = null;

    /**
     * 表格的字段名称实体
     */
    private String[] columnName = { "name", "status", "duration", "number", "object" };

    /**
     * 通话时长显示字符串
     */
    private String strTimer = "";

    /**
     * 通话秒数
     */
    private double m_dwSeconds = 0;

    /**
     * 计时器
     */
    private Timer timer = new Timer();

    /**
     * 计时器任务
     */
    private TimerTask timerTask = null;

    /**
     * 通话信息实例化
     */
    private CallInfoBean infoBean = new CallInfoBean();

    /**
     * 计时器开关,默认为开
     */
    private boolean timerFlag = true;

    /**
     * 计时器线程开关
     */
    private boolean flag = true;

    /**
     * 呼叫类型
     */
    private int callType = -1;

    /**
     * 静音状态
     */
    private int iVoice = -1;

    /**
     * 来电提示窗口
     */
    private CallMessagePromptDialog tipDialog = null;

    /**
     * AT回复是否成功
     */
    private boolean isSuccess = true;

    /**
     * 右键菜单
     */
    private JPopupMenu popup = new RTLJPopupMenu();

    /**
     * 通话信息菜单
     */
    private JMenuItem callItem = new RTLJMenuItem(CustomizeInit.getLanguageBean().getCallInfo());

    /**
     * 删除菜单
     */
    private JMenuItem deleteItem = new RTLJMenuItem(CustomizeInit.getLanguageBean().getCallLog_del());

    /**
     * 清空菜单
     */
    private JMenuItem clearItem = new RTLJMenuItem(CustomizeInit.getLanguageBean().getCallLog_clr());

    /**
     * 关闭窗口时关闭请求
     */
    private boolean isCloseFrame = true;

    /**
     * 电话簿类
     */
    private CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();

    /**
     * 来电的呼叫能力
     */
    private List capabilityContainer = new ArrayList();

    /**
     * 是否为屏保状态
     */
    private boolean isScreenProtect = false;

    /**
     * 屏保计时器
     */
    private int timeAccumulate = 0;

    /**
     * 通话中的呼叫ID
     */
    private int talkingID = -1;

    /**
     * 通话AT的回复信息
     */
    private String[] callStatusInfo = null;

    /**
     * 键盘音
     */
    private String keyVoiceFileName = null;

    /**
     * 来电提示音配置操作
     */
    private CallCueOperation callCueOper = null;

    /**
     * 接听声音文件的声音
     */
    private AudioClip callAudioClip = null;

    /**
     * 键盘音的声音
     */
    private AudioClip keyAudioClip = null;

    /**
     * 上电是否有设备存在
     */
    private boolean isDevice = true;

    /**
     * 构造函数
     * 
     * @param frame
     *            AppFrame指定AppFrame对象
     */
    public CallContentPanel(AppFrame frame) {
        try {
            this.frame = frame;
            this.eventInstance = CallUILogic.getInstance();
            cb = CustomizeInit.getCustomizeBean();
            this.log = Log.getLog(CallContentPanel.class);
            // The image folder comes from the class path, and "\/" and "\" are both turned into
            // "/" so the file names read from cb join into one forward-slash path;
            // keyVoiceFileName and every icon below are built from it.
            path = XMLTool.getClassPath() + "/config/images/CallUIPlugin/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
            keyVoiceFileName = path + cb.getAudition_Sound_File();
            callCueOper = CallCueOperation.getInstance();
            // btnImage is filled in the same order as btnGroup and btnStr, because initBottomPanel
            // and setCallButtonIcon pair the three arrays by index.
            btnImage = new String[] { cb.getImages_one_Call(), cb.getImages_two_Call(), cb.getImages_three_Call(),
                    cb.getImages_four_Call(), cb.getImages_five_Call(), cb.getImages_six_Call(),
                    cb.getImages_seven_Call(), cb.getImages_eight_Call(), cb.getImages_nine_Call(),
                    cb.getImages_zero_Call(), cb.getImages_star_Call(), cb.getImages_pound_Call(),
                    cb.getImages_plus_Call(), cb.getImages_return_Call(), cb.getImages_phonebook_Call(),
                    cb.getImages_delete_Call() };
            // The duration task is only created here. refreshATStatus schedules it on the first
            // connected call, guarded by flag, because a TimerTask may be scheduled only once.
            timerTask = new TimerTask() {

                 public void run() {
                      startOnTime();
                 }
            };
            // Runs before init(), and initCenterPanel reads PublicConfig.VOICE_MODE_CURRENT to
            // decide whether the microphone and volume labels get their mouse listener at once.
            CallUILogic.getInstance().getVoiceMode();
            init();
        } catch (Exception  e) {
            // Any failure during setup is only printed, so the panel can be left partly built and
            // the caller gets no exception.
            e.printStackTrace();
        }
    }


    /**
     * 进行初始化
     * 
     */
    private void init() throws Exception {
        // Registers with the call logic and with the phone book before any widget is built, so
        // call updates and contact changes reach this instance; update() then refreshes the name
        // column.
        this.eventInstance.registerPanel(this);
        // PhonebookObserver
        PhoneBookData.getInstance().registerObserver(this);
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
            this.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        }
        // Each init step fills its own sub-panel, and all three must finish before the panels are
        // added to the inner panel below.
        initTopPanel();
        initCenterPanel();
        initBottomPanel();
        this.setName("callManage");
        this.setBackground(ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2()));
        JPanel panel = new JPanel();
        this.setLayout(bagLayout);
        panel.setLayout(bagLayout);
        // The three sub-panels stack in one column of an inner panel, with 10-pixel gaps below the
        // top and middle ones and a 5-pixel empty border around all of them.
        panel.add(topPanel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 10, 0), 0, 0));
        panel.add(centerPanel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 10, 0), 0, 0));
        panel.add(bottomPanel, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        panel.setBorder(new EmptyBorder(5, 5, 5, 5));
        this.add(panel);
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
            this.setBackground(new Color(0.9098f, 0.9098f, 0.9098f));
        }
        // The idle timer starts last, after scrollPane and inputTextField exist, because its task
        // touches both on every tick.
        this.startScreenProtect();
    }

    /**
     * 创建Call上面板
     * 
     */
    private void initTopPanel() {
        // The number field, table and scroll pane share a fixed width of 276 pixels, matching the
        // fixed 276x95 size of the top panel.
        inputTextField.setMaximumSize(new Dimension(276, 25));
        inputTextField.setMinimumSize(new Dimension(276, 25));
        inputTextField.setPreferredSize(new Dimension(276, 25));
        inputTextField.setHorizontalAlignment(SwingConstants.CENTER);
        inputTextField.setFont(Tools.setBoldFont());
        // Text-field state 0 is the idle value; other methods set 1 while dialing or ringing and 2
        // while a call is connected.
        inputTextField.setState(0);
        inputTextField.setName("inputTextField");
        inputTextField.addKeyListener(new KeyTextFieldListener());
        inputTextField.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
        inputTextField.setPanel(this);
        // Selection changes copy the row's number into the field and set the button states; the
        // click listener below does the same for plain left clicks.
        phoneCodeInfoTable.getSelectionModel().addListSelectionListener(new SelectedListListener());
        phoneCodeInfoTable.addMouseListener(new TableMouseAdapter());
        phoneCodeInfoTable.setMaximumSize(new Dimension(276, 60));
        phoneCodeInfoTable.setMinimumSize(new Dimension(276, 60));
        phoneCodeInfoTable.setPreferredScrollableViewportSize(new Dimension(276, 60));
        phoneCodeInfoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        phoneCodeInfoTable.setModel(model);
        // The column identifiers come from columnName, so getColumn below finds each column by
        // these names, and each name's model index equals its position in that array.
        model.setColumnIdentifiers(columnName);
        phoneCodeInfoTable.setShowGrid(false);
        // A header height of 0 hides the table header.
        phoneCodeInfoTable.getTableHeader().setPreferredSize(new Dimension(20, 0));
        // 列宽设置
        String phoneColume = columnName[0];
        // The name and status columns are pinned to 105 and 93 pixels by equal minimum, maximum
        // and preferred widths.
        phoneCodeInfoTable.getColumn(phoneColume).setMaxWidth(105);
        phoneCodeInfoTable.getColumn(phoneColume).setMinWidth(105);
        phoneCodeInfoTable.getColumn(phoneColume).setPreferredWidth(105);

        String statusColume = columnName[1];
        phoneCodeInfoTable.getColumn(statusColume).setMaxWidth(93);
        phoneCodeInfoTable.getColumn(statusColume).setMinWidth(93);
        phoneCodeInfoTable.getColumn(statusColume).setPreferredWidth(93);
        
        phoneCodeInfoTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);

        String lastSecondColume = columnName[columnName.length - 2];
        // The number column (index 3) and the CallInfoBean column (index 4) are squeezed to zero
        // width: they stay in the model and are read by index, but are never seen.
        phoneCodeInfoTable.getColumn(lastSecondColume).setMaxWidth(0);
        phoneCodeInfoTable.getColumn(lastSecondColume).setMinWidth(0);
        phoneCodeInfoTable.getColumn(lastSecondColume).setPreferredWidth(0);

        String lastColume = columnName[columnName.length - 1];
        phoneCodeInfoTable.getColumn(lastColume).setMaxWidth(0);
        phoneCodeInfoTable.getColumn(lastColume).setMinWidth(0);
        phoneCodeInfoTable.getColumn(lastColume).setPreferredWidth(0);
        // 菜单设置
        callItem.setFont(Tools.setFont());
        callItem.setActionCommand("callItem");
        // Each menu item gets its own PopupMenuItemListener, which dispatches on the action
        // command set just above.
        callItem.addActionListener(new PopupMenuItemListener());
        deleteItem.setFont(Tools.setFont());
        deleteItem.setActionCommand("deleteItem");
        deleteItem.addActionListener(new PopupMenuItemListener());
        clearItem.setFont(Tools.setFont());
        clearItem.setActionCommand("clearItem");
        clearItem.addActionListener(new PopupMenuItemListener());

        popup.add(callItem);
        popup.addSeparator();
        popup.add(deleteItem);
        popup.add(clearItem);
        // A second mouse listener on the table handles only the popup; TableMouseAdapter returns
        // early for the same right-click modifier.
        phoneCodeInfoTable.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                showPopupMenu(e);
            }
        });

        scrollPane = new RTLJScrollPane(phoneCodeInfoTable);
        scrollPane.setMaximumSize(new Dimension(276, 70));
        scrollPane.setMinimumSize(new Dimension(276, 70));
        scrollPane.setPreferredSize(new Dimension(276, 70));
        scrollPane.getViewport().setBackground(inputTextField.getBackground());

        // Custom scroll bar UIs are applied only when os.name is not Mac OS X and the skin type is
        // not skin_custom_enable.
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
                && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            JScrollBar hBar = scrollPane.getHorizontalScrollBar();
            JScrollBar vBar = scrollPane.getVerticalScrollBar();
            hBar.setUI(new VScrollBarUI());
            vBar.setUI(new HScrollBarUI());
        }
        scrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
        this.topPanel.setMaximumSize(new Dimension(276, 95));
        this.topPanel.setMinimumSize(new Dimension(276, 95));
        this.topPanel.setPreferredSize(new Dimension(276, 95));
        this.topPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createButtonPanel_1()));
        
        this.topPanel.setLayout(new GridBagLayout());
        
        this.topPanel.add(this.inputTextField, new GridBagConstraints(0, 0, 1, 1, 0, 0, 
        		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 
        		0, 0));
        this.topPanel.add(this.scrollPane, new GridBagConstraints(0, 1, 1, 1, 0, 0, 
        		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 
        		0, 0));
        // Clicking the top panel wakes it from the screen saver at once and resets the idle count,
        // without waiting for the next timer tick.
        topPanel.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                inputTextField.setVisible(true);
                scrollPane.setVisible(true);
                isScreenProtect = false;
                timeAccumulate = 0;
            }
        });

    }

    /**
     * 创建界面的中间板块
     * 
     */
    private void initCenterPanel() {
        // Both listeners are created once and reused, so the later remove and add calls in
        // setMicVolumeStatus and refreshMicVolumeStatus detach and reattach the same objects.
        labelAdapter = new LabelMouseAdapter();
        sliderChangeListener = new SliderChangeListener();
        this.micLabel.setMaximumSize(new Dimension(20, 20));
        this.micLabel.setMinimumSize(new Dimension(20, 20));
        this.micLabel.setPreferredSize(new Dimension(20, 20));
        this.micLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Mike_Call()));
        this.micLabel.setOpaque(true);
        // The label name doubles as the mute state: "micLabelEnable" or "micLabelDisable" is what
        // LabelMouseAdapter reads to decide which way to toggle.
        this.micLabel.setName("micLabelEnable");
        this.micLabel.setOpaque(false);
        this.volumeLabel.setMaximumSize(new Dimension(20, 20));
        this.volumeLabel.setMinimumSize(new Dimension(20, 20));
        this.volumeLabel.setPreferredSize(new Dimension(20, 20));
        this.volumeLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_volume_Call()));
        this.volumeLabel.setOpaque(false);
        this.subVolumeLabel.setMaximumSize(new Dimension(20, 20));
        this.subVolumeLabel.setMinimumSize(new Dimension(20, 20));
        this.subVolumeLabel.setPreferredSize(new Dimension(20, 20));
        this.subVolumeLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_subVolume_Call()));
        this.subVolumeLabel.setName("subVolumeLabel");
        // volumeMin, volumeMax and defaultVolumeValue are still 0 here, so the slider starts with
        // range 0..0; setMicVolumeStatus or refreshMicVolumeStatus sets the real range later.
        this.volumeSlider = new JSlider(volumeMin, volumeMax, defaultVolumeValue);
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            this.volumeSlider.setMaximumSize(new Dimension(100, 30));
            this.volumeSlider.setMinimumSize(new Dimension(100, 30));
            this.volumeSlider.setPreferredSize(new Dimension(100, 30));
        } else {
            this.volumeSlider.setMaximumSize(new Dimension(100, 20));
            this.volumeSlider.setMinimumSize(new Dimension(100, 20));
            this.volumeSlider.setPreferredSize(new Dimension(100, 20));
        }
        this.volumeSlider.setBackground(ChangeColor.getColor(cb.getAppFrame_createButtonPanel_1()));
        // 兼容RTL
        if (null != lb) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                this.volumeSlider.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            } else {
                this.volumeSlider.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
        this.plusVolumeLabel.setMaximumSize(new Dimension(20, 20));
        this.plusVolumeLabel.setMinimumSize(new Dimension(20, 20));
        this.plusVolumeLabel.setPreferredSize(new Dimension(20, 20));
        this.plusVolumeLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_plusVolume_Call()));
        this.plusVolumeLabel.setName("plusVolumeLabel");
        this.centerPanel.setMaximumSize(new Dimension(200, 30));
        this.centerPanel.setMinimumSize(new Dimension(200, 30));
        this.centerPanel.setPreferredSize(new Dimension(200, 30));
        this.centerPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createButtonPanel_1()));
        // Negative outer insets of -10 on the microphone and plus labels pull them past the panel
        // edges, and the 35-pixel insets set the microphone apart from the volume group.
        this.centerPanel.setLayout(new GridBagLayout());
        // 兼容RTL
        this.centerPanel.add(micLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, -10, 0, 35), 0, 0));
        this.centerPanel.add(volumeLabel, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 35, 0, 0), 0, 0));
        this.centerPanel.add(subVolumeLabel, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        this.centerPanel.add(volumeSlider, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 5, 0, 0), 0, 0));
        this.centerPanel.add(plusVolumeLabel, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 5, 0, -10), 0, 0));

        // In voice mode "0" the labels are wired at once; in other modes they stay inert until
        // refreshMicVolumeStatus sees a connected or conference call.
        if (PublicConfig.VOICE_MODE_CURRENT.equalsIgnoreCase("0")) {
            this.micLabel.addMouseListener(labelAdapter);
            this.plusVolumeLabel.addMouseListener(labelAdapter);
            this.subVolumeLabel.addMouseListener(labelAdapter);
        }
    }

    /**
     * 创建下面板
     * 
     */
    private void initBottomPanel() {
        // btnGroup, btnStr and btnImage are parallel arrays of 16: index i gives the button, its
        // name and action command, and its image file. ButtonListener matches commands by btnStr
        // index, so all three must keep the same order and length.
        for (int i = 0; i < btnGroup.length; i++) {
            btnGroup[i].setMaximumSize(new Dimension(52, 24));
            btnGroup[i].setMinimumSize(new Dimension(52, 24));
            btnGroup[i].setPreferredSize(new Dimension(52, 24));
            btnGroup[i].setBackground(ChangeColor.getColor(cb.getAppFrame_createButtonPanel_1()));
            btnGroup[i].setVerticalAlignment(SwingConstants.CENTER);
            btnGroup[i].setIcon(Tools.pictureLevelRetroflexion(path + btnImage[i]));
            // Every keypad button gets an action listener for text and DTMF and a mouse listener
            // that only acts on a press of the delete button.
            btnGroup[i].addActionListener(new ButtonListener());
            btnGroup[i].addMouseListener(new ButtonMouseListener());
            btnGroup[i].setName(btnStr[i]);
            btnGroup[i].setActionCommand(btnStr[i]);
            btnGroup[i].setBorderPainted(true);
        }
        this.callBtn.setMaximumSize(new Dimension(52, 52));
        this.callBtn.setMinimumSize(new Dimension(52, 52));
        this.callBtn.setPreferredSize(new Dimension(52, 52));
        this.callBtn.setActionCommand("callBtn");
        this.callBtn.setName("callBtn");
        this.callBtn.setBackground(ChangeColor.getColor(cb.getAppFrame_createButtonPanel_1()));
        this.callBtn.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_callon_Call()));
        this.callBtn.setRolloverEnabled(true);
        this.callBtn.setOpaque(true);
        // Call and hang-up are outside btnGroup and get only the action listener; ButtonListener
        // matches their commands "callBtn" and "hangupBtn" by name.
        this.callBtn.addActionListener(new ButtonListener());

        this.hangupBtn.setMaximumSize(new Dimension(52, 52));
        this.hangupBtn.setMinimumSize(new Dimension(52, 52));
        this.hangupBtn.setPreferredSize(new Dimension(52, 52));
        this.hangupBtn.setActionCommand("hangupBtn");
        this.hangupBtn.setName("hangupBtn");
        this.hangupBtn.setBackground(ChangeColor.getColor(cb.getAppFrame_createButtonPanel_1()));
        this.hangupBtn.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_hangup_Call()));
        this.hangupBtn.addActionListener(new ButtonListener());
        bottomPanel.setLayout(new GridBagLayout());
        bottomPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2()));
        // The keypad grid has five columns and four rows. Digits 1-9 fill columns 0-2 of rows 0-2,
        // call and hang-up span rows 0-1 in columns 3 and 4, phone book and delete sit in row 2
        // beside the digits, and row 3 holds *, 0, #, + and return.
        bottomPanel.add(oneBtn, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 2, 2), 0, 0));
        bottomPanel.add(twoBtn, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 2, 2, 2), 0, 0));
        bottomPanel.add(threeBtn, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 2, 2, 2), 0, 0));
        bottomPanel.add(callBtn, new GridBagConstraints(3, 0, 1, 2, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 2, 2, 2), 0, 0));
        bottomPanel.add(hangupBtn, new GridBagConstraints(4, 0, 1, 2, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 2, 2, 0), 0, 0));
        bottomPanel.add(fourBtn, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 0, 2, 2), 0, 0));
        bottomPanel.add(fiveBtn, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 2, 2), 0, 0));
        bottomPanel.add(sixBtn, new GridBagConstraints(2, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 2, 2), 0, 0));
        bottomPanel.add(sevenBtn, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 0, 2, 2), 0, 0));
        bottomPanel.add(eightBtn, new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 2, 2), 0, 0));
        bottomPanel.add(nineBtn, new GridBagConstraints(2, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 2, 2), 0, 0));
        bottomPanel.add(phoneBookBtn, new GridBagConstraints(3, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 2, 2), 0, 0));
        bottomPanel.add(deleteBtn, new GridBagConstraints(4, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 2, 0), 0, 0));
        bottomPanel.add(starBtn, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 0, 0, 2), 0, 0));
        bottomPanel.add(zeroBtn, new GridBagConstraints(1, 3, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 0, 2), 0, 0));
        bottomPanel.add(poundBtn, new GridBagConstraints(2, 3, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 0, 2), 0, 0));
        bottomPanel.add(plusBtn, new GridBagConstraints(3, 3, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 0, 2), 0, 0));
        bottomPanel.add(returnBtn, new GridBagConstraints(4, 3, 1, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 0), 0, 0));
    }

    /**
     * 设置拨号键面板图标
     */
    public void setCallButtonIcon() {
        // Reads the image names again from cb and applies them to the buttons and labels; the
        // array order must match btnGroup.
        btnImage = new String[] { cb.getImages_one_Call(), cb.getImages_two_Call(), cb.getImages_three_Call(), cb.getImages_four_Call(),
                cb.getImages_five_Call(), cb.getImages_six_Call(), cb.getImages_seven_Call(), cb.getImages_eight_Call(),
                cb.getImages_nine_Call(), cb.getImages_zero_Call(), cb.getImages_star_Call(), cb.getImages_pound_Call(), cb.getImages_plus_Call(),
                cb.getImages_return_Call(), cb.getImages_phonebook_Call(), cb.getImages_delete_Call() };
        for (int i = 0; i < btnGroup.length; i++) {
            // The first 11 buttons (digits 1-9, 0 and *) load a plain ImageIcon, while indexes
            // 11-15 (#, +, return, phone book, delete) go through Tools.pictureLevelRetroflexion
            // as in initBottomPanel.
            if (i < 11) {
                btnGroup[i].setIcon(new ImageIcon(path + btnImage[i]));
            } else {
                btnGroup[i].setIcon(Tools.pictureLevelRetroflexion(path + btnImage[i]));
            }
        }

        this.plusVolumeLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_plusVolume_Call()));
        this.subVolumeLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_subVolume_Call()));
        this.volumeLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_volume_Call()));
        this.hangupBtn.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_hangup_Call()));
        this.callBtn.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_callon_Call()));
    }
    
    /**
     * 显示为左右风格
     * 
     */
    public void displayLTRStyle(){
    	// setComponentOrientation sets only the component it is called on, not its children, so
    	// each sub-panel and the slider are set one by one.
    	this.bottomPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    	this.centerPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    	this.topPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    	this.volumeSlider.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    }
    
    /**
     * 显示为右左风格
     * 
     */
    public void displayRTLStyle(){
    	this.bottomPanel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    	this.centerPanel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    	this.topPanel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    	this.volumeSlider.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    }
    
    private void showPopupMenu(MouseEvent e) {
        // Acts only when the modifiers equal Event.META_MASK, the same bit AWT reports for the
        // right mouse button, and only when a row is selected. The menu is shown even when every
        // item ends up disabled.
        if (e.getModifiers() == Event.META_MASK) {
            int row = phoneCodeInfoTable.getSelectedRow();
            if (row < 0) {
                return;
            }
            String value = String.valueOf(phoneCodeInfoTable.getValueAt(row, 1));
            // Items depend on the selected row's status text in column 1. For an ended row where
            // every row has ended, Call is enabled only with a device attached, and Delete and
            // Clear are on. If another call is still active, only Delete is on. Any other status
            // disables all three.
            if (lb.getCall_Status_Cend().equalsIgnoreCase(value) || lb.getCall_Control_Cause().equalsIgnoreCase(value)) {
                if (isClosedStatus()) {
                    if(isDevice){
                        callItem.setEnabled(true);
                    }else{
                        this.callItem.setEnabled(false);
                    }
                    deleteItem.setEnabled(true);
                    clearItem.setEnabled(true);
                } else {
                    this.callItem.setEnabled(false);
                    deleteItem.setEnabled(true);
                    clearItem.setEnabled(false);
                }
            } else {
                this.callItem.setEnabled(false);
                deleteItem.setEnabled(false);
                clearItem.setEnabled(false);
            }
            popup.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    /**
     * 将防止切换组件获得焦点
     * 
     */
    public void setCompontFocus() {
        // Makes every direct child of the three panels unfocusable. inputTextField is a child of
        // topPanel, so the last two lines turn it back on and give it focus, which lets keystrokes
        // reach KeyTextFieldListener.
        for (int i = 0; i < topPanel.getComponentCount(); i++) {
            topPanel.getComponent(i).setFocusable(false);
        }
        for (int i = 0; i < centerPanel.getComponentCount(); i++) {
            centerPanel.getComponent(i).setFocusable(false);
        }
        for (int i = 0; i < bottomPanel.getComponentCount(); i++) {
            bottomPanel.getComponent(i).setFocusable(false);
        }
        inputTextField.setFocusable(true);
        inputTextField.requestFocusInWindow();
    }

    /**
     * 方法的简要说明：设置相关组建的相关属性，以更改列表的表头样式
     * 
     * @param c:
     *            被设置的组件
     * @return :void
     */
    private void setLookAndFeels(Component c) {
        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            SwingUtilities.updateComponentTreeUI(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法的简要说明：开启键盘面板屏保功能
     * 
     * @param ：无
     * @return ：无
     * @exception ：无
     */
    private void startScreenProtect() {
        // Each call creates its own Timer thread that ticks every 1000 ms starting now. Each tick
        // adds one to timeAccumulate, and at 40 or more the field and table are hidden. When a
        // handler resets the count to 0, the next tick sees 1, below 40, and shows them again if
        // hidden. Example: 40 idle ticks hide them, then a key press resets the count and the
        // following tick restores them.
        Timer timerScreen = new Timer();
        TimerTask screenTask = new TimerTask() {

             public void run() {
                  timeAccumulate++;
                  if (timeAccumulate >= 40) {
                      inputTextField.setVisible(false);
                      scrollPane.setVisible(false);
                      isScreenProtect = true;
                  }else if (isScreenProtect) {
                      inputTextField.setVisible(true);
                      scrollPane.setVisible(true);
                      isScreenProtect = false;
                  }
                  topPanel.revalidate();
             }
        };
        timerScreen.schedule(screenTask, 0, 1000);
    }

    /**
     * 方法的简要说明:为屏保变量赋值
     * 
     * @param ：timeAccumulate，屏保计时值
     * @return ：无
     * @exception ：无
     */
    public void setTimeAccumulate(int timeAccumulate) {
        // Handlers pass 0 here to restart the idle count; the screen-saver task restores a hidden
        // view on its next tick.
        this.timeAccumulate = timeAccumulate;
    }

    /**
     * 方法的简要说明：设置按钮相关的状态
     * 
     * @param：Object，目前只判标识上传的设备信息是否为空。若为空，则进入序列卸载流程。
     * @return ：无
     * @exception ：无
     */

    public void setComponentState(Object object) {
        // A null argument means the device is gone: each open call in the table is closed and
        // logged, and the controls are disabled. Any other value means a device is present: the
        // call button is enabled, audio settings are reloaded and ongoing calls are picked up
        // through executeCallStatus.
        if (object == null) {
            // 在断开设备的时候，将通话记录记录到LOG数据库中
            for (int i = 0; i < model.getRowCount(); i++) {
                // 获取Call列表中的所有元素
                CallInfoBean callInfo = (CallInfoBean) model.getValueAt(i, model.getColumnCount() - 1);
                // The same elapsed counter m_dwSeconds, cut to whole seconds, is the fallback
                // duration for every row that has none. Rows whose hidden bean is null are already
                // ended and are skipped.
                String strDuration = Long.toString((long) m_dwSeconds);
                if (callInfo != null) {
                    try {
                        // The table's bean is swapped for the service list entry with the same
                        // trimmed call id, so the logged record carries the service's data. It is
                        // then forced to CEND with end reason "-1" and passed through
                        // refreshATStatus, which labels the row as ended and clears its bean.
                        ArrayList list = ATFactory.getATFactory().getCallServiceImpl().getListInfo();
                        for (int k = 0; k < list.size(); k++) {
                            String strCallID = ((CallInfoBean) list.get(k)).getStrCallId().trim();
                            if (callInfo.getStrCallId().trim().equals(strCallID)) {
                                callInfo = (CallInfoBean) list.get(k);
                            }
                        }
                        callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CEND.ordinal());
                        callInfo.setStrEndReason("-1");
                        this.refreshATStatus(callInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 将通话结果写入到数据库中
                    try {
                        // Before the log is written, a transaction id replaces a log id of -1, and
                        // an empty duration or start time gets the fallback value. Failures here
                        // are printed and the loop moves on to the next row.
                        if (-1 == callInfo.getICallLogID()) {
                            callInfo.setICallLogID(Tools.getTransactionID());
                        }
                        if ("".equals(callInfo.getStrDuration())) {
                            callInfo.setStrDuration(strDuration);
                        }
                        if ("".equals(callInfo.getStrStartTime())) {
                            callInfo.setStrStartTime(String.valueOf(DateFormatUtil.dateParselong()));
                        }
                        ATFactory.getATFactory().getCallServiceImpl().writeCallLog(callInfo);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
            // Once every row is handled the service call list is emptied, so isCallAnswer returns
            // false until new calls arrive.
            ATFactory.getATFactory().getCallServiceImpl().removeListInfo();
            micLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Mike_Call()));
            // In modes other than "0" the labels and slider lose their listeners; in mode "0" they
            // stay wired.
            if (!PublicConfig.VOICE_MODE_CURRENT.equalsIgnoreCase("0")) {
                micLabel.removeMouseListener(labelAdapter);
                plusVolumeLabel.removeMouseListener(labelAdapter);
                subVolumeLabel.removeMouseListener(labelAdapter);
                volumeSlider.removeChangeListener(sliderChangeListener);
            }
            // 停止播放有关所有的音频
            CallUILogic.getInstance().stopAudio();
            // The slider is forced to 0 and call, hang-up and return are disabled. isDevice false
            // keeps selectEvent and the popup from enabling Call.
            volumeSlider.setValue(0);
            volumeSlider.setValueIsAdjusting(false);
            callBtn.setEnabled(false);
            hangupBtn.setEnabled(false);
            returnBtn.setEnabled(false);
            inputTextField.setState(0);
            this.callItem.setEnabled(false);
            isDevice = false;
        } else {
            this.callBtn.setEnabled(true);
            this.hangupBtn.setEnabled(false);
            this.returnBtn.setEnabled(false);
            isDevice = true;
            inputTextField.setState(0);
            // Voice mode and audio settings are queried before executeCallStatus, so the slider
            // range and mute state are read before calls are restored.
            ATFactory.getATFactory().getCallServiceImpl().getVoiceMode();
            setMicVolumeStatus();
            // 一进来呼叫，先判断是否有呼入或呼出状态，有则打开窗口显示呼叫信息。
            try {
                // Failures while restoring calls are only logged, and the panel stays in the
                // device-present state set above.
                this.executeCallStatus();
            } catch (Exception e) {
                log.info("executeCallStatus is Exception" + e.getMessage());
                e.printStackTrace();
            }
        }
        this.revalidate();
    }

    /**
     * 方法的简要说明: 查询有关呼叫状态信息
     * 
     * @param:无
     * @return :无
     * @exception:Exception
     */
    private void executeCallStatus() throws Exception {
        // Each element of the status reply describes one call; a null reply ends the method at
        // once.
        callStatusInfo = eventInstance.queryCallStatus();
        if (null == callStatusInfo || "".equals(callStatusInfo)) {
            return;
        }
        // 查看有没有记录了呼入未接听的通话记录
        for (int i = 0; i < CallServiceImpl.getInstance().getListInfo().size(); i++) {
            // If the service list already holds a call in INCOMING state, the method returns
            // before parsing anything, so that incoming call is not added a second time.
            CallInfoBean cb = (CallInfoBean) CallServiceImpl.getInstance().getListInfo().get(i);
            if (CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING.ordinal() == cb.getICallState()) {
                return;
            }
        }
        for (int i = 0; i < callStatusInfo.length; i++) {
            log.info("AT+CLCC:" + callStatusInfo[i] + "...end");
            if (null == callStatusInfo[i] || "".equals(callStatusInfo[i])) {
                continue;
            }
            // Lines are split on commas and read by position: 0 call id, 1 direction, 2 state, 3
            // mode, 4 a number that is only parsed, 5 the phone number, 6 call type. A non-numeric
            // field throws NumberFormatException, which ends the whole method and is logged by
            // setComponentState.
            String[] info = callStatusInfo[i].split(",");
            CallInfoBean callInfo = new CallInfoBean();
            /*
             * [Step 1]. 设置呼叫ID[info[0]]
             */
            String strCallId = info[0].toString().trim();
            callInfo.setStrCallId(strCallId);
            /*
             * [Step 2]. 设置呼叫方向[info[1]]
             */
            int direction = Integer.parseInt(info[1].toString().trim());
            callInfo.setICallDirection(direction);
            /*
             * [Step 3]. 设置呼叫状态[info[2]]
             */
            int callState = Integer.parseInt(info[2].toString().trim());
            // States 0 and 1 map to CONN, 4 to INCOMING, 2 and 3 to CONF, and states 0 and 3 also
            // start audio. Any other state leaves the bean's default state. For CONN, direction 0
            // gives log type 2, 1 gives 0 and anything else -1; INCOMING uses 1 and CONF uses 2.
            if (0 == callState || 1 == callState) {
                if(callState == 0){
                    CallUILogic.getInstance().startAudio();
                }
                callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN.ordinal());
                if (0 == direction) {
                    callInfo.setICallLogType(2);
                } else if (1 == direction) {
                    callInfo.setICallLogType(0);
                } else {
                    callInfo.setICallLogType(-1);
                }
            } else if (4 == callState) {
                callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING.ordinal());
                callInfo.setICallLogType(1);
            } else if (3 == callState || 2 == callState) {
                if(callState == 3){
                    CallUILogic.getInstance().startAudio();
                }
                callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONF.ordinal());
                callInfo.setICallLogType(2);
            }
            /*
             * [Step 4]. 设置呼叫模式[info[3]]
             */
            int callMode = Integer.parseInt(info[3].toString().trim());
            // Only mode 0 lines go on; lines in other modes are parsed up to here and dropped.
            if (0 == callMode) {
                /*
                 * [Step 5]. 校验info[4]
                 */
                Integer.parseInt(info[4].toString().trim());
                /*
                 * [Step 6]. 设置电话号码[info[5]]
                 */
                String number = info[5].toString().trim().replaceFirst("\"", "");
                // replaceFirst runs twice to drop the first two quote characters, so a quoted 123
                // becomes plain 123.
                number = number.replaceFirst("\"", "");
                if (null != number) {
                    callInfo.setStrPhoneNum(number);
                    /*
                     * [Step 7]. 设置呼叫类型[info[6]]
                     */
                    int callType = Integer.parseInt(info[6].toString().trim());
                    callInfo.setICallType(callType);
                    /*
                     * [Step 8]. 设置开始时间
                     */
                    String startTime = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
                    // The start time is formatted with dateTimeFormat and parsed back to a long,
                    // so it is stored at that format's precision.
                    long lstartTime = DateFormatUtil.stringParselong(startTime, PublicConfig.dateTimeFormat);
                    callInfo.setStrStartTime(String.valueOf(lstartTime));
                    /*
                     * [Step 9]. 设置通话记录ID
                     */
                    long callLogID = Tools.getTransactionID();
                    callInfo.setICallLogID(callLogID);
                    /*
                     * [Step 10]. 将呼叫信息加入通话列表
                     */
                    ATFactory.getATFactory().getCallServiceImpl().addListInfo(callInfo);
                    // Worked line: 1,0,0,0,0,"555",129 gives call id 1, direction 0 and state 0,
                    // so audio starts and the call is CONN with log type 2, number 555 and type
                    // 129. Only CONN calls get a row here; an INCOMING call gets its row from
                    // refreshATStatus, while CONF only updates existing rows with the same id.
                    if (callState == 0 || 1 == callState) {
                        addRow(callInfo);
                    }
                    // The number is shown, the UI state is replayed through refreshATStatus and
                    // the call view is brought forward; isCloseFrame false marks a call in
                    // progress.
                    inputTextField.setText(number);
                    this.refreshATStatus(callInfo);
                    AppFrame.frame.clickCallButton();
                    AppFrame.frame.callManage_actionPerformed();
                    this.isCloseFrame = false;
                }
            }
        }
    }

    /**
     * 方法的简要说明: 设置即时通话的时候的话筒和音量的状态
     * 
     * @param: 无
     * @return : 无
     * @exception: 无
     */
    private void setMicVolumeStatus() {
        // Mode "0" takes the mute state and slider value from the saved call-cue settings and
        // mirrors them into PublicConfig; in this mode the slider range is fixed at 0..10.
        if (PublicConfig.VOICE_MODE_CURRENT.equalsIgnoreCase("0")) {
            CallCueOperation callCueOper = CallCueOperation.getInstance();
            CallCueEvent callCue = callCueOper.listToCueEvent();
            if ("true".equalsIgnoreCase(callCue.getStaticVolume())) {
                micLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Mike_Lose_Call()));
                micLabel.setName("micLabelDisable");
                PublicConfig.PCVOICE_STATIC_VOLUME = "true";
            } else {
                micLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Mike_Call()));
                micLabel.setName("micLabelEnable");
                PublicConfig.PCVOICE_STATIC_VOLUME = "false";
            }
            // A missing or non-numeric saved value is ignored, leaving the slider where it was.
            try {
                this.volumeSlider.setMaximum(10);
                this.volumeSlider.setMinimum(0);
                String sliderValue = callCue.getSliderValue().toString();
                PublicConfig.PCVOICE_VOLUME_VALUE = sliderValue;
                int intValue = Integer.parseInt(sliderValue);
                volumeSlider.setValue(intValue);
            } catch (Exception e) {
                
            }
            // A listener is added only when the label has no mouse listener at all, so repeated
            // calls don't stack copies; the slider's listener is removed and then re-added for the
            // same reason.
            if (micLabel.getMouseListeners().length <= 0) {
                micLabel.addMouseListener(labelAdapter);
            }
            if (plusVolumeLabel.getMouseListeners().length <= 0) {
                plusVolumeLabel.addMouseListener(labelAdapter);
            }
            if (subVolumeLabel.getMouseListeners().length <= 0) {
                subVolumeLabel.addMouseListener(labelAdapter);
            }
            volumeSlider.removeChangeListener(sliderChangeListener);
            volumeSlider.addChangeListener(sliderChangeListener);
        }
        // 获取当前最大音量和最小音量
        String response = null;
        try {
            // The range reply is split on "-": "0-5" gives volumeMin 0 and volumeMax 5. Mode "0"
            // then sets the device to the maximum. The current level becomes defaultVolumeValue
            // and the mute reply becomes iVoice. A failing command stops the chain, so fields not
            // yet reached keep their old values.
            response = ATFactory.getATFactory().getCallServiceImpl().makeCLVL("AT+CLVL=?");
            String[] value = response.trim().split("-");
            volumeMin = Integer.parseInt(value[0]);
            volumeMax = Integer.parseInt(value[1]);
            if (PublicConfig.VOICE_MODE_CURRENT.equalsIgnoreCase("0")) {
                response = ATFactory.getATFactory().getCallServiceImpl().makeCLVL("AT+CLVL=" + volumeMax);
            }
            response = ATFactory.getATFactory().getCallServiceImpl().makeCLVL("AT+CLVL?");
            defaultVolumeValue = Integer.parseInt(response.trim());
            response = ATFactory.getATFactory().getCallServiceImpl().makeCMUT("AT+CMUT?");
            iVoice = Integer.parseInt(response.trim());
        } catch (Exception e) {
            // 若命令返回错误,则不改变各状态
            log.info("CallContentPanel->setMicVolumeStatus:" + e.getMessage());
        }
    }

    /**
     * 方法的简要说明: 更新麦克音量状态
     * 
     * @param: iStatus，当前通话状态
     * @return : 无
     * @exception: 无
     */
    public void refreshMicVolumeStatus(int iStatus) {
        // Connected and conference states turn the microphone and volume controls on. Any other
        // value, such as the -1 passed after hang-up, turns them off in modes other than "0"; in
        // mode "0" this branch changes nothing.
        if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONF.ordinal() || iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN.ordinal()) {
            if (micLabel.getMouseListeners().length <= 0) {
                micLabel.addMouseListener(labelAdapter);
            }
            if (plusVolumeLabel.getMouseListeners().length <= 0) {
                plusVolumeLabel.addMouseListener(labelAdapter);
            }
            if (subVolumeLabel.getMouseListeners().length <= 0) {
                subVolumeLabel.addMouseListener(labelAdapter);
            }
            // Outside mode "0" the icon follows iVoice, where 0 shows the normal microphone and
            // other values the muted one, and the slider takes volumeMin..volumeMax and
            // defaultVolumeValue. The listener is attached before these setters, so a changed
            // value fires stateChanged and sends that level to the device.
            if (!PublicConfig.VOICE_MODE_CURRENT.equalsIgnoreCase("0")) {
                if (iVoice == 0) {
                    micLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Mike_Call()));
                } else {
                    micLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Mike_Lose_Call()));
                }
                volumeSlider.removeChangeListener(sliderChangeListener);
                volumeSlider.addChangeListener(sliderChangeListener);
                volumeSlider.setMaximum(volumeMax);
                volumeSlider.setMinimum(volumeMin);
                volumeSlider.setValue(defaultVolumeValue);
            }
        } else {
            // Turning off detaches the slider listener before zeroing the range and value, so
            // these setters send nothing to the device.
            if (!PublicConfig.VOICE_MODE_CURRENT.equalsIgnoreCase("0")) {
                micLabel.removeMouseListener(labelAdapter);
                plusVolumeLabel.removeMouseListener(labelAdapter);
                subVolumeLabel.removeMouseListener(labelAdapter);
                volumeSlider.removeChangeListener(sliderChangeListener);
                volumeSlider.setMaximum(0);
                volumeSlider.setMinimum(0);
                volumeSlider.setValue(0);
                micLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Mike_Call()));
            }
        }
    }

    /**
     * True means no call is in progress as far as this panel knows; refreshATStatus sets it false
     * for incoming, dialing, conference and connected states and true for CEND.
     */
    public boolean getCloseFrame() {
        return isCloseFrame;
    }

    /**
     * 方法的简要说明：刷新按钮和表格信息
     * 
     * @param：CallInfoBean，sm呼叫状态
     * @return：void
     * @exception：Exception
     */
    public void refreshATStatus(CallInfoBean callInfo) throws Exception {
        // Dispatches on the bean's state ordinal. Each branch edits table rows in place, matching
        // them by the bean in column 4 or by status text, and refreshMicVolumeStatus runs after
        // every branch.
        Vector data = new Vector();
        int iStatus = callInfo.getICallState();
        // 呼入状态
        if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING.ordinal()) {
            // An incoming call wakes the screen saver at once instead of waiting for the next
            // tick.
            if (isScreenProtect) {
                inputTextField.setVisible(true);
                scrollPane.setVisible(true);
                isScreenProtect = false;
                timeAccumulate = 0;
                topPanel.revalidate();
            }
            // A blank number becomes the no-number label, which is never looked up in the phone
            // book. Otherwise two quote characters are stripped, and the clean number is shown and
            // written back to the bean.
            String strNumber = callInfo.getStrPhoneNum();
            if (strNumber == null|| "".equals(strNumber.trim())) {
                strNumber = lb.getCall_No_Number();
            } else {
                strNumber = strNumber.trim();
                strNumber = strNumber.replaceFirst("\"", "");
                strNumber = strNumber.replaceFirst("\"", "");
                inputTextField.setText("");
                inputTextField.setText(strNumber);
                callInfo.setStrPhoneNum(strNumber);
            }
            String time = "00:00:00";
            String name = "";
            if (!strNumber.equals(lb.getCall_No_Number())) {
                name = this.commonMethodByTelBook.getContactName(strNumber);
            }
            if (name == null || "".equals(name.trim())) {
                name = strNumber;
            }
            // The new row goes on top with status Incoming and a zero duration; setCapability runs
            // first and may drop the oldest row.
            data.add(0, name);
            data.add(1, lb.getCall_Status_Incoming());
            data.add(2, time);
            data.add(3, strNumber);
            data.add(4, callInfo);
            this.setCapability(data);
            model.insertRow(0, data);
            phoneCodeInfoTable.setRowSelectionInterval(0, 0);
            callBtn.setEnabled(true);
            hangupBtn.setEnabled(true);
            this.isCloseFrame = false;
            // 呼入提示框
            tipDialog = new CallMessagePromptDialog(this, name);
            // The ring starts before the prompt is shown. The dialog is modal only when
            // PublicConfig.sms_send_end or OptionDialog.isOptionDialogVisible is true, and it
            // always stays on top.
            playAuditionSound(null, false);
            if (tipDialog.getShow()) {
                if (PublicConfig.sms_send_end || OptionDialog.isOptionDialogVisible) {
                    tipDialog.setModal(true);
                }
                tipDialog.setAlwaysOnTop(true);
                tipDialog.setVisible(true);
            }
        } else if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_ORIG.ordinal()) {
            // 呼出状态
            String callID = callInfo.getStrCallId().trim();
            // The call type is kept in callType until the CONF branch reads it. Every row whose
            // status is still Calling gets this call id and type, and type 9 relabels the row as
            // emergency originating.
            this.callType = callInfo.getICallType();
            int row = phoneCodeInfoTable.getRowCount();
            for (int i = 0; i < row; i++) {
                CallInfoBean info = (CallInfoBean) model.getValueAt(i, phoneCodeInfoTable.getColumnCount() - 1);
                if (info == null || "".equals(info)) {
                    continue;
                }
                String value = String.valueOf(model.getValueAt(i, 1));
                if (lb.getCall_Status_Calling().equals(value)) {
                    info.setStrCallId(callID);
                    info.setICallType(this.callType);
                    // 如果是紧急呼叫
                    if (9 == this.callType) {
                        model.setValueAt(lb.getCall_Status_Emergency_Orig(), i, 1);
                    }
                    model.setValueAt(info, i, this.columnName.length - 1);
                }
            }
            isCloseFrame = false;
        } else if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONF.ordinal()) {
            // 还在呼出中
            callInfo.getStrCallId().trim();
            // Rows whose bean has the same call id get the conference label, or the emergency one
            // when the type stored at ORIG was 9; callType then goes back to -1 for the next call.
            int row = phoneCodeInfoTable.getRowCount();
            for (int i = 0; i < row; i++) {
                CallInfoBean info = (CallInfoBean) model.getValueAt(i, phoneCodeInfoTable.getColumnCount() - 1);
                if (info == null || "".equals(info)) {
                    continue;
                }
                if (callInfo.getStrCallId().trim().equals(info.getStrCallId().trim())) {
                    info.setStrCallId(callInfo.getStrCallId().trim());
                    // 如果是紧急呼叫
                    if (9 == this.callType) {
                        model.setValueAt(lb.getCall_Status_Emergency_Conf(), i, 1);
                    } else {
                        model.setValueAt(lb.getCall_Status_Conf(), i, 1);
                    }
                    model.setValueAt(info, i, this.columnName.length - 1);
                }
            }
            this.callType = -1;
            isCloseFrame = false;
        } else if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN.ordinal()) {
            // 通话接通状态
            int callID = Integer.parseInt(callInfo.getStrCallId().trim());
            // talkingID is the id that sendDTMF later sends tones to.
            this.talkingID = callID;
            int row = phoneCodeInfoTable.getRowCount();
            for (int i = 0; i < row; i++) {
                CallInfoBean info = (CallInfoBean) model.getValueAt(i, phoneCodeInfoTable.getColumnCount() - 1);
                if (info == null || "".equals(info)) {
                    continue;
                }
                int tableCallIDValue = Integer.parseInt(info.getStrCallId().trim());
                // 找到当前的ID值并改变存储信息
                if (tableCallIDValue == callID) {
                    callBtn.setEnabled(false);
                    hangupBtn.setEnabled(true);
                    // flag lets the shared timerTask be scheduled only once per panel. Later
                    // connections just reset m_dwSeconds and reopen timerFlag, so the running task
                    // counts again from zero.
                    if (this.flag) {
                        this.flag = false;
                        this.timer.schedule(timerTask, 0, 1000);
                    }
                    this.m_dwSeconds = 0;
                    this.timerFlag = true;
                    model.setValueAt(lb.getCall_Status_Connection(), i, 1);
                    // The new bean replaces the row's bean, so later CEND matching uses its call
                    // id.
                    model.setValueAt(callInfo, i, this.columnName.length - 1);
                }
            }
            inputTextField.setState(2);
            this.isCloseFrame = false;
            inputTextField.getText();
            // Text-field state 2 marks a connected call; callOnPhone brings the call view forward
            // and stops any ring.
            this.callOnPhone();
        } else if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CEND.ordinal()) {
            // 编辑为可用，当前行记录改为CEND
            int callID = Integer.parseInt(callInfo.getStrCallId().trim());
            // The end reason must parse as an integer, or the method throws before touching any
            // row.
            Integer.parseInt(callInfo.getStrEndReason());
            int callControlCause = callInfo.getICallControlCause();
            int row = phoneCodeInfoTable.getRowCount();
            for (int i = 0; i < row; i++) {
                CallInfoBean info = (CallInfoBean) model.getValueAt(i, this.columnName.length - 1);
                if (info == null || "".equals(info)) {
                    continue;
                }
                // Rows with the same id, or whose bean id is -1, are ended. timerFlag false makes
                // the timer task return early without cancelling it. Cause 28 shows the
                // control-cause label and others the ended label. Nulling the bean makes later
                // lookups skip the row, and a hang-up on it passes null.
                int tableCallIDValue = Integer.parseInt(info.getStrCallId().trim());
                // 找到当前的ID值并改变存储信息
                if (tableCallIDValue == callID || tableCallIDValue == -1) {
                    if (this.timer == null) {
                        return;
                    }
                    this.timerFlag = false;
                    // 呼叫控制原因值为28时显示呼叫控制原因
                    if (28 == callControlCause) {
                        model.setValueAt(lb.getCall_Control_Cause(), i, 1);
                    } else {
                        model.setValueAt(lb.getCall_Status_Cend(), i, 1);
                    }
                    info = null;
                    model.setValueAt(info, i, this.columnName.length - 1);
                }
            }
            // After CEND the call button is live again and the number is selected so typing
            // replaces it; the prompt dialog and ring are closed.
            isCloseFrame = true;
            callBtn.setEnabled(true);
            hangupBtn.setEnabled(false);
            inputTextField.setState(0);
            inputTextField.selectAll();
            if (tipDialog != null) {
                tipDialog.close();
                tipDialog = null;
            }
            stopPlay();
        }
        this.refreshMicVolumeStatus(iStatus);
    }

    /**
     * 方法的简要说明：在系统休眠时，关闭正在呼叫的通道
     * 
     */
    public void closeCallOnSleep() {
        // Does nothing unless the call logic reports PC voice running. Otherwise it closes the
        // prompt, stops the duration count and closes only the call of the selected row; with no
        // selection the controls are left as they are.
        if (!CallUILogic.getInstance().runningPCVoice) {
            return;
        }
        if (tipDialog != null) {
            tipDialog.close();
            tipDialog = null;
        }
        this.timerFlag = false;
        if (eventInstance == null) {
            return;
        }
        int row = phoneCodeInfoTable.getSelectedRow();
        if (row < 0) {
            return;
        }
        CallInfoBean vt = (CallInfoBean) model.getValueAt(row, this.columnName.length - 1);
        eventInstance.onCallClosed(vt);
        refreshMicVolumeStatus(-1);
    }

    /**
     * 实现计时器
     * 
     */
    private void startOnTime() {
        // Runs once a second on the Timer thread. It adds one second and splits the total: 3725
        // seconds gives 1 hour, 2 minutes and 5 seconds, padded to 01:02:05 with
        // PublicConfig.timeSeparator between the parts. Hours are not capped, so 100 hours shows
        // as 100.
        if (!this.timerFlag) {
            return;
        }
        this.m_dwSeconds = this.m_dwSeconds + 1;
        int iSeconds = 0;
        int iMinutes = 0;
        int iHours = 0;
        iSeconds = (int) (m_dwSeconds % 60);
        iMinutes = (int) (m_dwSeconds / 60 % 60);
        iHours = (int) (m_dwSeconds / 3600);
        String strSeconds = Integer.toString(iSeconds);
        String strMinutes = Integer.toString(iMinutes);
        String strHours = Integer.toString(iHours);
        if (strSeconds.length() < 2) {
            strSeconds = "0" + strSeconds;
        }
        if (strMinutes.length() < 2) {
            strMinutes = "0" + strMinutes;
        }
        if (strHours.length() < 2) {
            strHours = "0" + strHours;
        }
        strTimer = strHours + PublicConfig.timeSeparator + strMinutes + PublicConfig.timeSeparator + strSeconds;
        // Only the first row whose bean is not null and whose status is Connection gets the new
        // time; the loop stops there.
        int row = this.phoneCodeInfoTable.getRowCount();
        for (int i = 0; i < row; i++) {
            CallInfoBean vt = (CallInfoBean) model.getValueAt(i, this.columnName.length - 1);
            if (vt == null) {
                continue;
            }
            String value = String.valueOf(model.getValueAt(i, 1));
            if (lb.getCall_Status_Connection().equals(value)) {
                model.setValueAt(strTimer, i, 2);
                break;
            }
        }
        this.phoneCodeInfoTable.revalidate();
    }

    /**
     * 获取通话时间
     * 
     */
    public String getCallTimes() {
        // Returns the elapsed whole seconds of the current or last connected call, so 65.0 becomes
        // "65".
        return Long.toString((long) this.m_dwSeconds);
    }

    /**
     * 关闭计时器开关
     * 
     */
    public void closeTimerFlag() {
        // Stops counting without cancelling the timer; m_dwSeconds keeps its value until the next
        // connection resets it.
        this.timerFlag = false;
    }

    /**
     * Call列表的默认 表格模型。
     * 
     */
    class PhoneCodeModel extends DefaultTableModel
    {

        /**
         * <p>Description: 表格的增加一行方法的处理</p>
         * 
         * @param rowData en:表格每个单元格的内容
         *            ch:表格的行内容的集合
         * @return 无
         * @throws
         */
        public void addRow(Vector rowData) {
            // Appends at the bottom, while the panel itself inserts new calls at row 0 with
            // insertRow.
            insertRow(super.getRowCount(), rowData);
        }

        /**
         * <p>Description: 表格设置为不可编辑</p>
         * 
         * @return false
         * @throws
         */
        public boolean isCellEditable(int row, int column) {
            // No cell can be edited, so a double click never opens an editor.
            return false;
        }
    }

    /**
     * 声音标签鼠标点击事件。
     * 
     */
    class LabelMouseAdapter extends MouseAdapter
    {

        /**
         * 设置通过返回消息。
         */
        String response = null;

        /**
         * <p>
         * Description: 麦克和声音键的鼠标事件响应
         * </p>
         * 
         * @param e
         *            en:Mouse instances
         *            ch:鼠标事件实例
         * @return 无
         * @throws
         */
        public void mouseReleased(MouseEvent e) {
            // Dispatches on the label name. Mode "0" toggles the microphone name and icon, writes
            // staticvolume to config/data/CallCue.xml and mirrors it in PublicConfig. Plus and
            // minus move the slider by one, which JSlider clamps to its range, and the slider
            // listener saves the value. Other modes send commands to the device and change the UI
            // only on an OK reply.
            if (PublicConfig.VOICE_MODE_CURRENT.equalsIgnoreCase("0")) {
                if ("micLabelEnable".equals(e.getComponent().getName())) {
                    micLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Mike_Lose_Call()));
                    micLabel.setName("micLabelDisable");
                    PublicConfig.PCVOICE_STATIC_VOLUME = "true";
                    try {
                        XMLTool.setImportExport(false);
                        XMLTool xmlTool = new XMLTool("config/data/CallCue.xml", "callcue");
                        CallCueOperation.getInstance().updateCueNodeContent(xmlTool, "true", "staticvolume");
                    } catch (Exception e1) {

                    }
                } else if ("micLabelDisable".equals(e.getComponent().getName())) {
                    micLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Mike_Call()));
                    micLabel.setName("micLabelEnable");
                    PublicConfig.PCVOICE_STATIC_VOLUME = "false";
                    try {
                        XMLTool.setImportExport(false);
                        XMLTool xmlTool = new XMLTool("config/data/CallCue.xml", "callcue");
                        CallCueOperation.getInstance().updateCueNodeContent(xmlTool, "false", "staticvolume");
                    } catch (Exception e1) {

                    }
                } else if ("plusVolumeLabel".equals(e.getComponent().getName())) {
                    volumeSlider.setValue(volumeSlider.getValue() + 1);
                } else if ("subVolumeLabel".equals(e.getComponent().getName())) {
                    volumeSlider.setValue(volumeSlider.getValue() - 1);
                }
            } else {
                // AT+CMUT=1 mutes and AT+CMUT=0 unmutes. A null reply returns before the idle
                // count is reset, and any reply other than OK leaves the icon unchanged.
                if ("micLabelEnable".equals(e.getComponent().getName())) {
                    response = ATFactory.getATFactory().getCallServiceImpl().makeCMUT("AT+CMUT=1");
                    if (response == null) {
                        return;
                    }
                    if (response.trim().toUpperCase().equals("OK")) {
                        micLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Mike_Lose_Call()));
                        micLabel.setName("micLabelDisable");
                    }
                } else if ("micLabelDisable".equals(e.getComponent().getName())) {
                    response = ATFactory.getATFactory().getCallServiceImpl().makeCMUT("AT+CMUT=0");
                    if (response == null) {
                        return;
                    }
                    if (response.trim().toUpperCase().equals("OK")) {
                        micLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Mike_Call()));
                        micLabel.setName("micLabelEnable");
                    }
                } else if ("plusVolumeLabel".equals(e.getComponent().getName())) {
                    // At the range limit nothing is sent. Otherwise the level one step away is
                    // sent with AT+CLVL, so slider 3 sends AT+CLVL=4, and the slider moves only on
                    // OK. Moving it fires SliderChangeListener if attached, which sends that level
                    // again.
                    if (volumeMax == volumeSlider.getValue()) {
                        return;
                    }
                    int value = volumeSlider.getValue();
                    value = value + 1;
                    response = ATFactory.getATFactory().getCallServiceImpl().makeCLVL("AT+CLVL=" + value);
                    if (response == null) {
                        return;
                    }
                    if (response.trim().toUpperCase().equals("OK")) {
                        volumeSlider.setValue(value);
                    }
                } else if ("subVolumeLabel".equals(e.getComponent().getName())) {
                    if (volumeMin == volumeSlider.getValue()) {
                        return;
                    }
                    int value = volumeSlider.getValue();
                    value = value - 1;
                    response = ATFactory.getATFactory().getCallServiceImpl().makeCLVL("AT+CLVL=" + value);
                    if (response == null) {
                        return;
                    }
                    if (response.trim().toUpperCase().equals("OK")) {
                        volumeSlider.setValue(value);
                    }
                }
            }
            // Any handled release restarts the idle count, except when an early return above was
            // taken.
            setTimeAccumulate(0);
        }
    }

    /**
     * 音量滑块变化监听，处理前先短暂延迟。
     * 
     */
    class SliderChangeListener implements ChangeListener
    {

         public void stateChanged(ChangeEvent e) {
              try {
                   // Sleeps 100 ms on the thread that fires the change, usually the event thread,
                   // before acting. Outside mode "0" the new value is sent with AT+CLVL; on OK,
                   // setValue with the same value changes nothing and fires no event. In mode "0"
                   // the value is saved as slidervalue in config/data/CallCue.xml and mirrored in
                   // PublicConfig.
                   Thread.sleep(100);
              } catch (Exception e1) {
              }
              if (!PublicConfig.VOICE_MODE_CURRENT.equalsIgnoreCase("0")) {
                  int value = volumeSlider.getValue();
                  String response = ATFactory.getATFactory().getCallServiceImpl().makeCLVL("AT+CLVL=" + value);
                  if (response == null) {
                      return;
                  }
                  if (response.trim().toUpperCase().equals("OK")) {
                      volumeSlider.setValue(value);
                  }
              } else {
                  try {
                      XMLTool.setImportExport(false);
                      XMLTool xmlTool = new XMLTool("config/data/CallCue.xml", "callcue");
                      CallCueOperation.getInstance().updateCueNodeContent(xmlTool, String.valueOf(volumeSlider.getValue()), "slidervalue");
                      PublicConfig.PCVOICE_VOLUME_VALUE = String.valueOf(volumeSlider.getValue());
                  } catch (Exception e1) {
                  }
              }
              setTimeAccumulate(0);
         }
    }

    /**
     * textField的操作事件。
     * 
     */
    class KeyTextFieldListener extends KeyAdapter
    {

        /**
         * <p>
         * Description: 文本框的按键事件处理
         * </p>
         * 
         * @param e
         *            en:Key event object
         *            ch:按键事件对象
         * @return 无
         * @throws
         */
        public void keyPressed(KeyEvent e) {
            // The pattern matches one character that is not a digit, +, #, *, W, P or T in either
            // case, so negating it lets dial characters through. Pressing 5 plays the key sound
            // and sends DTMF 5 when a call is connected; pressing a or Enter does neither.
            String str = String.valueOf(e.getKeyChar());
            if (!str.matches("[^+0-9#*WwPpTt]$")) {
                playAuditionSound(keyVoiceFileName, true);
                sendDTMF(str);
            }
            // Enter and Ctrl+D dial or answer only when the call button is enabled; Ctrl+H hangs
            // up only when hang-up is enabled.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                if (callBtn.isEnabled()) {
                    callButtonActionPerformed();
                }
            } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_D) {
                if (callBtn.isEnabled()) {
                    callButtonActionPerformed();
                }
            } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_H) {
                if (hangupBtn.isEnabled()) {
                    hangupButtonActionPerformed();
                }
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                // Down moves the selection one row and wraps from the last row to row 0, then
                // scrolls the new row into view; with no selection nothing moves.
                phoneCodeInfoTable.setAutoscrolls(true);
                if (phoneCodeInfoTable.getSelectedRowCount() <= 0) {
                    return;
                }
                int selectRow = phoneCodeInfoTable.getSelectedRow();
                if (selectRow == phoneCodeInfoTable.getRowCount() - 1) {
                    phoneCodeInfoTable.setRowSelectionInterval(0, 0);
                    Rectangle rect = phoneCodeInfoTable.getCellRect(0, 0, true);
                    phoneCodeInfoTable.scrollRectToVisible(rect);
                } else {
                    phoneCodeInfoTable.setRowSelectionInterval(selectRow + 1, selectRow + 1);
                    Rectangle rect = phoneCodeInfoTable.getCellRect(selectRow + 1, 0, true);
                    phoneCodeInfoTable.scrollRectToVisible(rect);
                }
                phoneCodeInfoTable.revalidate();
            } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                // Up is the mirror case: from row 0 it wraps to the last row.
                if (phoneCodeInfoTable.getSelectedRowCount() <= 0) {
                    return;
                }
                int selectRow = phoneCodeInfoTable.getSelectedRow();
                if (selectRow == 0) {
                    phoneCodeInfoTable.setRowSelectionInterval(phoneCodeInfoTable.getRowCount() - 1, phoneCodeInfoTable.getRowCount() - 1);
                    Rectangle rect = phoneCodeInfoTable.getCellRect(phoneCodeInfoTable.getRowCount() - 1, phoneCodeInfoTable.getRowCount() - 1,
                            true);
                    phoneCodeInfoTable.scrollRectToVisible(rect);
                } else {
                    phoneCodeInfoTable.setRowSelectionInterval(selectRow - 1, selectRow - 1);
                    Rectangle rect = phoneCodeInfoTable.getCellRect(selectRow - 1, selectRow - 1, true);
                    phoneCodeInfoTable.scrollRectToVisible(rect);
                }
                phoneCodeInfoTable.revalidate();
            }
            // Every key, handled or not, restarts the idle count, unless an arrow key returned
            // early.
            setTimeAccumulate(0);
        }
    }

    /**
     * 数字键盘的操作事件。
     * 
     */
    class ButtonListener implements ActionListener
    {

        /**
         * <p>
         * Description: 按钮选择的事件响应实现
         * </p>
         * 
         * @param ActionEvent
         *            e en:Properties
         *            ch:事件属性
         * @return 无
         * @throws
         */
        public void actionPerformed(ActionEvent e) {
            // Each button press restarts the idle count, shows a hidden view and plays the key
            // sound, even for call and hang-up. Digits, * and # replace the selection or go in at
            // the caret and are sent as DTMF, while + is only typed.
            timeAccumulate = 0;
            if (isScreenProtect) {
                isScreenProtect = false;
                inputTextField.setVisible(true);
                scrollPane.setVisible(true);
            }
            playAuditionSound(keyVoiceFileName, true);
            if (e.getActionCommand().equals(btnStr[0])) {
                inputTextField.replaceSelection("1");
                sendDTMF("1");
            } else if (e.getActionCommand().equals(btnStr[1])) {
                inputTextField.replaceSelection("2");
                sendDTMF("2");
            } else if (e.getActionCommand().equals(btnStr[2])) {
                inputTextField.replaceSelection("3");
                sendDTMF("3");
            } else if (e.getActionCommand().equals(btnStr[3])) {
                inputTextField.replaceSelection("4");
                sendDTMF("4");
            } else if (e.getActionCommand().equals(btnStr[4])) {
                inputTextField.replaceSelection("5");
                sendDTMF("5");
            } else if (e.getActionCommand().equals(btnStr[5])) {
                inputTextField.replaceSelection("6");
                sendDTMF("6");
            } else if (e.getActionCommand().equals(btnStr[6])) {
                inputTextField.replaceSelection("7");
                sendDTMF("7");
            } else if (e.getActionCommand().equals(btnStr[7])) {
                inputTextField.replaceSelection("8");
                sendDTMF("8");
            } else if (e.getActionCommand().equals(btnStr[8])) {
                inputTextField.replaceSelection("9");
                sendDTMF("9");
            } else if (e.getActionCommand().equals(btnStr[9])) {
                inputTextField.replaceSelection("0");
                sendDTMF("0");
            } else if (e.getActionCommand().equals(btnStr[10])) {
                inputTextField.replaceSelection("*");
                sendDTMF("*");
            } else if (e.getActionCommand().equals(btnStr[11])) {
                inputTextField.replaceSelection("#");
                sendDTMF("#");
            } else if (e.getActionCommand().equals(btnStr[12])) {
                inputTextField.replaceSelection("+");
            } else if (e.getActionCommand().equals(btnStr[13])) {
                // 返回键无操作
            } else if (e.getActionCommand().equals(btnStr[14])) {
                // The phone book picker result is used only if it is not empty and every table row
                // has ended, so a picked number never replaces one during a call.
                String str = "";
                try {
                    str = SelectPhoneNumber.showConfirmDialog();
                } catch (HeadlessException ee) {
                    log.error(ee.getMessage());
                }
                if (!"".equals(str)) {
                    if (isClosedStatus()) {
                        inputTextField.setText(str);
                    }
                }
            } else if (e.getActionCommand().equals(btnStr[15])) {
                // 删除由ButtonMouseListener处理
            } else if (e.getActionCommand().equals("callBtn")) {
                // Call and hang-up are matched by their own command names rather than by btnStr.
                callButtonActionPerformed();
            } else if (e.getActionCommand().equals("hangupBtn")) {
                hangupButtonActionPerformed();
            }
        }
    }

    /**
     * 为Delete按钮添加鼠标监听。
     * 
     */
    class ButtonMouseListener extends MouseAdapter
    {

        /**
         * 是否是删除线程。
         */
        boolean isDelete = true;

        /**
         * 计数。
         */
        volatile int count = 0;

        /**
         * 线程。
         */
        Thread thread = null;

        /**
         * <p>
         * Description: 删除按钮的鼠标按下事件响应实现
         * </p>
         * 
         * @param MouseEvent
         *            e en:MouseEvent
         *            ch:鼠标事件
         * @return 无
         * @throws
         */
        public void mousePressed(MouseEvent e) {
            // Delete acts on the mouse press rather than in ButtonListener: each press of the
            // delete button removes text through inputTextField.delete().
            count = 0;
            if (((JButton) e.getSource()).getActionCommand().equals(btnStr[15])) {
                inputTextField.delete();
            }
        }

        /**
         * <p>
         * Description: 鼠标放开时的事件响应
         * </p>
         * 
         * @param MouseEvent
         *            e en:MouseEvent
         *            ch:鼠标事件
         * @return 无
         * @throws
         */
        public void mouseReleased(MouseEvent e) {
            count = 3;
            thread = null;
        }
    }

    /**
     * 播放音频文件。
     * 
     * @param fileName
     *            参数类型参数说明： fileName:设置文件路径
     * @param isKeySound
     *            en:keySound or otherSound
     *            ch:键盘音或则其他
     */
    private void playAuditionSound(String fileName, boolean isKeySound) {
        try {
            // Key sounds load a new clip from the given file and play it once, and a null name
            // plays nothing. Ring sounds ignore fileName: the call-cue settings are rebuilt and
            // read, and unless earCue is "false" the configured file loops. The previous ring is
            // stopped first so two loops don't overlap.
            if (isKeySound) {
                if (fileName != null) {
                    keyAudioClip = Applet.newAudioClip(new URL("file:///" + fileName));
                    keyAudioClip.play();
                }
            } else {
                // 重新获取选择接听类型
                CallCueOperation.getInstance().createCallCueXml();
                CallCueEvent callCue = callCueOper.listToCueEvent();
                String earCue = callCue.getEarCue();
                if (!"false".equals(earCue.trim())) {
                    fileName = callCue.getEarCuePath();
                    stopPlay();
                    callAudioClip = Applet.newAudioClip(new URL("file:///" + fileName));
                    callAudioClip.loop();
                }
            }
        } catch (Exception  e) {
            // Any load or play failure is printed and logged, and no sound plays.
            e.printStackTrace();
            log.info("playAuditionSound is wrong :" + e.getMessage());
        }
    }

    /**
     * 停止播放声音。
     */
    private void stopPlay() {
        try {
            // Stops the looping ring and drops the clip, so a second call does nothing.
            if (this.callAudioClip != null) {
                this.callAudioClip.stop();
                this.callAudioClip = null;
            }
        } catch (SecurityException  e) {
            e.printStackTrace();
        }
    }

    /**
     * 右键事件
     * 
     */
    class PopupMenuItemListener implements ActionListener
    {

        /**
         * <p>
         * Description: 菜单选择的响应实现
         * </p>
         * 
         * @param ActionEvent
         *            e en:Event properties
         *            ch:事件属性
         * @return 无
         * @throws
         */
        public void actionPerformed(ActionEvent e) {
            // The Call item dials or answers like the call button. Delete and Clear first ask for
            // confirmation and act only when the dialog returns 0.
            if (e.getActionCommand().equals("callItem")) {
                callButtonActionPerformed();
            } else if (e.getActionCommand().equals("deleteItem")) {
                String message = lb.getDelete_Call_Info_Prompt();
                String title = (CustomizeInit.getLanguageBean()).getTools_5_ProfileManagement_Delete_Prompt();
                int result = Tools.showMessageDialog(frame, message, title, new ImageIcon(frame.getIconImage()), 2);
                if (result == 0) {
                    // Removes the selected row and, when the capability list is long enough, the
                    // entry at the same index.
                    int row = phoneCodeInfoTable.getSelectedRow();
                    model.removeRow(row);
                    phoneCodeInfoTable.revalidate();
                    try {
                        if (capabilityContainer.size() > row) {
                            capabilityContainer.remove(row);
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }

                }
            } else if (e.getActionCommand().equals("clearItem")) {
                String message = lb.getClear_Call_Info_Prompt();
                String title = (CustomizeInit.getLanguageBean()).getTools_5_ProfileManagement_Delete_Prompt();
                int result = Tools.showMessageDialog(frame, message, title, new ImageIcon(frame.getIconImage()), 2);
                if (result == 0) {
                    // Rows are removed from the last index down, so each index stays valid in the
                    // model, and the capability entry at the same index goes with its row.
                    for (int i = phoneCodeInfoTable.getRowCount() - 1; i >= 0; i--) {
                        model.removeRow(i);
                        if (capabilityContainer.get(i) != null) {
                            capabilityContainer.remove(i);
                        }
                    }
                    phoneCodeInfoTable.revalidate();
                }
            }
        }
    }

    /**
     * 方法的简要说明 ：call处理
     * 
     */
    private void callButtonActionPerformed() {
        // Closes any incoming prompt, then disables Call and enables hang-up before the work
        // starts. A non-empty service call list means a call is waiting, so the press answers it;
        // otherwise it dials the text in the number field.
        if (tipDialog != null) {
            tipDialog.close();
            tipDialog = null;
        }
        if (eventInstance == null) {
            return;
        }
        callBtn.setEnabled(false);
        hangupBtn.setEnabled(true);
        boolean isAnswer = isCallAnswer();
        if (!isAnswer) {
            Vector data = new Vector();
            String time = "00" + PublicConfig.timeSeparator + "00" + PublicConfig.timeSeparator + "00";
            String phoneNum = inputTextField.getText().trim();
            // An empty field puts the buttons back and dials nothing.
            if (phoneNum == null || "".equals(phoneNum)) {
                callBtn.setEnabled(true);
                hangupBtn.setEnabled(false);
                return;
            }
            CallInfoBean callInfo = new CallInfoBean();
            callInfo.setStrPhoneNum(phoneNum);
            String name = commonMethodByTelBook.getContactName(phoneNum);
            if (name == null || "".equals(name)) {
                name = phoneNum;
            }
            // A Calling row goes on top before callNew, so the ORIG state can find it by status
            // text and fill in the call id.
            data.add(0, name);
            data.add(1, lb.getCall_Status_Calling());
            data.add(2, time);
            data.add(3, phoneNum);
            data.add(4, callInfo);
            this.setCapability(data);
            model.insertRow(0, data);
            phoneCodeInfoTable.setRowSelectionInterval(0, 0);
            phoneCodeInfoTable.revalidate();
            eventInstance.callNew(phoneNum);
            inputTextField.setState(1);
            this.isCloseFrame = false;
            // isSuccess holds whatever setErrorResponse last stored; when it is false,
            // responseCallError ends the row after five seconds and the panel is marked free.
            if (!this.isSuccess) {
                this.responseCallError();
                this.isCloseFrame = true;
            }
        } else {
            this.stopPlay();
            // Answering stops the ring first; on failure the buttons go back to their idle state.
            boolean bResult = eventInstance.callAnswer();
            if (bResult) {
                inputTextField.setState(1);
                this.isCloseFrame = false;
            } else {
                callBtn.setEnabled(true);
                hangupBtn.setEnabled(false);
            }
        }
    }

    /**
     * 方法的功能：呼叫错误返回信息的判断
     * 
     * @param ：布尔值，当返回OK，值为真；错误为假
     * @return：void
     */
    public void setErrorResponse(boolean isSuccess) {
        // callButtonActionPerformed reads this flag right after callNew to decide whether to start
        // responseCallError.
        this.isSuccess = isSuccess;
    }

    /**
     * 方法的功能：呼叫错误返回信息的处理
     * 
     */
    public void responseCallError() {
        Thread thre = new Thread(new Runnable() {

              // Waits five seconds on its own thread, then ends whichever row is selected at that
              // moment: ended label, null bean, buttons back to idle and field state 0.
              public void run() {
                  try {
                      Thread.sleep(5000);
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  int row = phoneCodeInfoTable.getSelectedRow();
                  model.setValueAt(lb.getCall_Status_Cend(), row, 1);
                  model.setValueAt(null, row, columnName.length - 1);
                  phoneCodeInfoTable.setRowSelectionInterval(row, row);
                  callBtn.setEnabled(true);
                  hangupBtn.setEnabled(false);
                  inputTextField.setState(0);
              }
        });
        thre.start();
    }

    /**
     * 方法的简要说明：挂电话处理
     * 
     */
    public void hangupButtonActionPerformed() {
        // Hang-up is disabled first and stays disabled if nothing is selected. The ring and prompt
        // stop even when no call ends up closed.
        hangupBtn.setEnabled(false);
        if (tipDialog != null) {
            tipDialog.close();
            tipDialog = null;
        }
        stopPlay();
        if (eventInstance == null) {
            return;
        }
        int row = phoneCodeInfoTable.getSelectedRow();
        if (row < 0) {
            return;
        }
        // The bean comes from the hidden column of the selected row; for an ended row it is null
        // and is passed on as is. refreshMicVolumeStatus(-1) then turns the volume controls off
        // outside mode "0".
        CallInfoBean vt = (CallInfoBean) model.getValueAt(row, this.columnName.length - 1);
        eventInstance.callClose(vt);
        refreshMicVolumeStatus(-1);
    }

    /**
     * 方法的简要说明：在电话上呼叫
     * 
     * @param：无
     * @return：void
     */
    private void callOnPhone() {
        // Switches the main frame to the call view, sets the connected button states, and closes
        // any incoming prompt and ring.
        AppFrame.frame.clickCallButton();
        AppFrame.frame.callManage_actionPerformed();
        this.callBtn.setEnabled(false);
        this.hangupBtn.setEnabled(true);
        if (tipDialog != null) {
            tipDialog.close();
            tipDialog = null;
        }
        this.stopPlay();
    }

    /**
     * 方法的简要说明：判断当前是否有呼叫需要接听
     * 
     * @param：无
     * @return：布尔值，通话列表不为空返回为真；否则返回为假
     */
    private boolean isCallAnswer() {
        // True whenever the service's call list has any entry, whatever its state;
        // callButtonActionPerformed then answers instead of dialing.
        boolean isAnswer = false;
        ArrayList list = ATFactory.getATFactory().getCallServiceImpl().getListInfo();
        if (list.size() == 0) {
            isAnswer = false;
        } else {
            isAnswer = true;
        }
        return isAnswer;
    }

    /**
     * 方法的简要说明 ：保存呼叫能力
     * 
     * @param：element，表格行数据
     * @return ：void
     */
    private void setCapability(Vector element) {
        try {
            // Appends the row data to the capability list. When it already held 20 or more
            // entries, the oldest entry and table row size-1 are dropped. Example: with 20 rows
            // the list grows to 21 and loses index 0, row 19 at the bottom is removed, and the
            // caller's insert at row 0 brings the table back to 20 rows.
            int size = this.capabilityContainer.size();
            capabilityContainer.add(size, element);
            if (size >= 20) {
                capabilityContainer.remove(0);
                model.removeRow(size - 1);
            }
        } catch (Exception  e) {
            e.printStackTrace();
        }
    }

    /**
     * 表格监听器。
     * 
     */
    class SelectedListListener implements ListSelectionListener
    {

        /**
         * <p>
         * Description: 表格记录选择的事件响应实现
         * </p>
         * 
         * @param ListSelectionEvent
         *            e en:ListSelectionEvent信息
         * @return 无
         * @throws
         */
        public void valueChanged(ListSelectionEvent e) {
            // A selection change restarts the idle count and shows a hidden view before
            // selectEvent updates the field and buttons.
            timeAccumulate = 0;
            if (isScreenProtect) {
                isScreenProtect = false;
                inputTextField.setVisible(true);
                scrollPane.setVisible(true);
            }
            selectEvent();
        }
    }

    /**
     * Copies a left-clicked row's number into the field, leaving right clicks to the popup
     * listener.
     */
    class TableMouseAdapter extends MouseAdapter
    {

        /**
         * <p>
         * Description: 表格记录选择的事件响应实现
         * </p>
         * 
         * @param MouseEvent
         *            e en:MouseEvent
         *            ch:鼠标事件
         * @return 无
         * @throws
         */
        public void mouseClicked(MouseEvent e) {
            // The META_MASK check skips right clicks. The no-number label clears the field instead
            // of being copied.
            if (e.getModifiers() == Event.META_MASK) {
                return;
            }
            phoneCodeInfoTable.setFocusable(false);
            int row = phoneCodeInfoTable.getSelectedRow();
            if (row < 0) {
                return;
            }
            String selectPhoneNum = (String) model.getValueAt(row, columnName.length - 2);
            if (selectPhoneNum == null || "".equals(selectPhoneNum)) {
                return;
            }
            if (lb.getCall_No_Number().equals(selectPhoneNum)) {
                inputTextField.setText("");
            } else {
                inputTextField.setText(selectPhoneNum);
            }
        }
    }

    /**
     * 方法的简要说明 ：call列表的显示记录选取事件响应
     * 
     */
    private void selectEvent() {
        // 去焦点
        phoneCodeInfoTable.setFocusable(false);
        // Copies the selected row's number to the field, then sets the buttons from the row's
        // status text. For ended rows, Call is on only if every row has ended and a device is
        // present. Incoming turns hang-up on with field state 1, and Connection turns hang-up on
        // with state 2. Any other status, such as Calling or conference, turns hang-up on and
        // leaves the state as it is.
        int row = phoneCodeInfoTable.getSelectedRow();
        if (row < 0) {
            return;
        }
        String selectPhoneNum = (String) model.getValueAt(row, columnName.length - 2);
        if (selectPhoneNum == null || "".equals(selectPhoneNum)) {
            return;
        }
        if (lb.getCall_No_Number().equals(selectPhoneNum)) {
            inputTextField.setText("");
        } else {
            inputTextField.setText(selectPhoneNum);
        }
        String selectStatus = (String) model.getValueAt(row, 1);
        boolean isClosed = isClosedStatus();
        if (lb.getCall_Status_Cend().equals(selectStatus) || lb.getCall_Control_Cause().equals(selectStatus)) {
            if (isClosed) {
                if(this.isDevice){
                    this.callBtn.setEnabled(true);
                }else{
                    this.callBtn.setEnabled(false);
                }
                hangupBtn.setEnabled(false);
            } else {
                this.callBtn.setEnabled(false);
                hangupBtn.setEnabled(false);
            }
            inputTextField.setState(0);
        } else if (lb.getCall_Status_Incoming().equals(selectStatus)) {
            this.callBtn.setEnabled(false);
            hangupBtn.setEnabled(true);
            inputTextField.setState(1);
        } else if (lb.getCall_Status_Connection().equals(selectStatus)) {
            this.callBtn.setEnabled(false);
            hangupBtn.setEnabled(true);
            inputTextField.setState(2);
        } else {
            this.callBtn.setEnabled(false);
            hangupBtn.setEnabled(true);
        }
    }

    /**
     * 判断列表中所有通话是否均已结束
     * 
     * @return ：全部结束返回为真，否则为假
     */
    private boolean isClosedStatus() {
        // True when every row shows the ended or control-cause label; an empty table counts as all
        // ended.
        boolean isClosed = true;
        int rowCount = phoneCodeInfoTable.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            if (lb.getCall_Status_Cend().equals((String) model.getValueAt(i, 1))
                || lb.getCall_Control_Cause().equals((String) model.getValueAt(i, 1))) {
                continue;
            }
            isClosed = false;
            break;
        }
        return isClosed;
    }

    /**
     * 如果通话状态则为真，否则为假。
     * 
     * @return 参数类型参数说明： isTalking:返回通话状态
     */
    public boolean isTalkingStatus() {
        // True when any row shows the Connection label.
        boolean isTalking = false;
        int rowCount = phoneCodeInfoTable.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            if (lb.getCall_Status_Connection().equals((String) model.getValueAt(i, 1))) {
                isTalking = true;
                break;
            }
        }
        return isTalking;
    }

    /**
     * 发送响应的dtmf命令到服务器.
     * 
     * @param str
     *            参数类型参数说明： str:发送命令字
     */
    public void sendDTMF(String str) {
        try {
            // Sends nothing unless a row is connected, and only the first character: "12" sends
            // "1". The tone goes to talkingID, the id of the last connected call. Errors are
            // printed and logged.
            if (!isTalkingStatus()) {
                return;
            }
            if (str.length() > 1) {
                str = str.substring(0, 1);
            }
            eventInstance.sendDTMF(this.talkingID, str);
        } catch (Exception  e) {
            e.printStackTrace();
            log.info("sendDTMF() is failure." + e.getMessage());
        }
    }

    /**
     * 方法功能描述：向表格的第一行添加电话记录
     * 
     * @param：CallInfoBean，一个包含电话记录信息的类对象。
     * @return ：无。
     */
    private void addRow(CallInfoBean callInfo) {
        // Builds a Connection row for a call picked up from the device, names it from the phone
        // book or by its number, and puts it on top, selected.
        Vector data = new Vector();
        String time = "00:00:00";
        String strNumber = callInfo.getStrPhoneNum().trim();
        String name = commonMethodByTelBook.getContactName(strNumber);
        if (name == null || "".equals(name.trim())) {
            name = strNumber;
        }
        data.add(0, name);
        data.add(1, lb.getCall_Status_Connection());
        data.add(2, time);
        data.add(3, strNumber);
        data.add(4, callInfo);
        this.setCapability(data);
        model.insertRow(0, data);
        inputTextField.setText(strNumber);
        phoneCodeInfoTable.setRowSelectionInterval(0, 0);
        phoneCodeInfoTable.revalidate();
    }

    /**
     * 此方法负责通过AppFrame中的助记面板来控制键盘面板.
     * 
     * @param callType
     *            参数类型参数说明： callType:操作类型
     * @param number
     *            参数类型参数说明： number:电话号码（如果是呼出）
     */
    public void onCallPanel(int callType, String number) {
        // Type 0 dials or answers when the main frame exists, 1 hangs up and 2 dials the given
        // number; other values do nothing.
        if (callType == 0) {
            if (AppFrame.frame != null) {
                this.callButtonActionPerformed();
            }
        } else if (1 == callType) {
            this.hangupButtonActionPerformed();
        } else if (2 == callType) {
            // With a call in progress, type 2 shows a busy message and sets the main frame to
            // ignore its close button. An empty number is only logged. Otherwise the call view is
            // opened and the number dialed.
            if (!isCloseFrame) {
                String message = lb.getNot_Idle_Call_Prompt();
                String title = (CustomizeInit.getLanguageBean()).getTools_5_ProfileManagement_Delete_Prompt();
                Tools.showMessageDialog(frame, message, title, new ImageIcon(frame.getIconImage()), 1);
                AppFrame.frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                return;
            }
            if (number == null || "".equals(number)) {
                log.info("setCallPanelStatus(int type , String number):number is null");
                return;
            }
            AppFrame.frame.clickCallButton();
            AppFrame.frame.callManage_actionPerformed();
            inputTextField.setText(number);
            callButtonActionPerformed();
        }
    }

    /**
     * <p>
     * Description: 增加/删除语言选项的资源国际化更新
     * </p>
     * 
     * @param
     * @return 无
     * 
     */
    public void changeCallLanguage() {
        // Status texts are rewritten by comparing each row with the old strings kept in
        // CommonConfigCallInfo. setRource must run after this loop, since it stores the new
        // strings for the next change to match; run first, old-language rows would match nothing.
        String temp = "";
        for (int i = 0; i < model.getRowCount(); i++) {
            temp = model.getValueAt(i, 1).toString();
            if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_INCOMING)) {
                model.setValueAt(lb.getCall_Status_Incoming(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_CONNECTION)) {
                model.setValueAt(lb.getCall_Status_Connection(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_CEND)) {
                model.setValueAt(lb.getCall_Status_Cend(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_CONTROL_CAUSE)) {
                model.setValueAt(lb.getCall_Control_Cause(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_CALLING)) {
                model.setValueAt(lb.getCall_Status_Calling(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_EMERGENCY_ORIG)) {
                model.setValueAt(lb.getCall_Status_Emergency_Orig(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_EMERGENCY_CONF)) {
                model.setValueAt(lb.getCall_Status_Emergency_Conf(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_CONF)) {
                model.setValueAt(lb.getCall_Status_Conf(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_NO_NUMBER)) {
                model.setValueAt(lb.getCall_No_Number(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.DELETE_CALL_INFO_PROMPT)) {
                model.setValueAt(lb.getDelete_Call_Info_Prompt(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CLEAR_CALL_INFO_PROMPT)) {
                model.setValueAt(lb.getClear_Call_Info_Prompt(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALLING_NOT_CLOSING_PROMPT)) {
                model.setValueAt(lb.getCalling_Not_Closing_Prompt(), i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.NOT_IDLE_CALL_PROMPT)) {
                model.setValueAt(lb.getNot_Idle_Call_Prompt(), i, 1);
            }
        }
        // The menu labels are read fresh from the language bean.
        this.callItem.setText(CustomizeInit.getLanguageBean().getCallInfo());
        this.deleteItem.setText(CustomizeInit.getLanguageBean().getCallLog_del());
        this.clearItem.setText(CustomizeInit.getLanguageBean().getCallLog_clr());
        setRource();
        phoneCodeInfoTable.revalidate();
    }

    /**
     * <p>
     * Description: 国际化资源的设置
     * </p>
     * 
     * @param
     * @return 无
     * @tag
     */
    private void setRource() {
        // Copies the current language strings into the shared CommonConfigCallInfo fields that
        // changeCallLanguage matches against next time.
        CommonConfigCallInfo.CALL_STATUS_INCOMING = lb.getCall_Status_Incoming();
        CommonConfigCallInfo.CALL_STATUS_CONNECTION = lb.getCall_Status_Connection();
        CommonConfigCallInfo.CALL_STATUS_CEND = lb.getCall_Status_Cend();
        CommonConfigCallInfo.CALL_CONTROL_CAUSE = lb.getCall_Control_Cause();
        CommonConfigCallInfo.CALL_STATUS_CALLING = lb.getCall_Status_Calling();
        CommonConfigCallInfo.CALL_STATUS_EMERGENCY_ORIG = lb.getCall_Status_Emergency_Orig();
        CommonConfigCallInfo.CALL_STATUS_EMERGENCY_CONF = lb.getCall_Status_Emergency_Conf();
        CommonConfigCallInfo.CALL_STATUS_CONF = lb.getCall_Status_Conf();
        CommonConfigCallInfo.CALL_NO_NUMBER = lb.getCall_No_Number();
        CommonConfigCallInfo.DELETE_CALL_INFO_PROMPT = lb.getDelete_Call_Info_Prompt();
        CommonConfigCallInfo.CLEAR_CALL_INFO_PROMPT = lb.getClear_Call_Info_Prompt();
        CommonConfigCallInfo.CALLING_NOT_CLOSING_PROMPT = lb.getCalling_Not_Closing_Prompt();
        CommonConfigCallInfo.NOT_IDLE_CALL_PROMPT = lb.getNot_Idle_Call_Prompt();
    }

    /**
     * PhoneBookListener的更新。
     */
    public void notifyCallPanel() {
        try {
            // Collects the numbers from column 3, skipping blanks and the no-number label, and
            // asks the phone book for all names at once; a null map ends the refresh.
            List list = new ArrayList();
            int row = phoneCodeInfoTable.getRowCount();
            for (int i = 0; i < row; i++) {
                String number = String.valueOf(model.getValueAt(i, phoneCodeInfoTable.getColumnCount() - 2));
                if (number == null || "".equals(number)) {
                    continue;
                }
                if (lb.getCall_No_Number().equals(number)) {
                    continue;
                }
                list.add(number);
            }
            Map map = commonMethodByTelBook.getContactNameList(list);
            if (null == map) {
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                // Each listed number's name, or the number itself when the name is blank, is
                // written to column 0 of every row with that number; a number listed twice is
                // simply written twice.
                String number = String.valueOf(list.get(k));
                String name = String.valueOf(map.get(number.trim()));
                if (name != null) {
                    if ("".equals(name.trim())) {
                        name = number;
                    }
                    for (int j = 0; j < row; j++) {
                        String strNumber = String.valueOf(model.getValueAt(j, phoneCodeInfoTable.getColumnCount() - 2));
                        if (strNumber == null || "".equals(strNumber)) {
                            continue;
                        }
                        if (lb.getCall_No_Number().equals(strNumber)) {
                            continue;
                        }
                        if (number.equals(strNumber)) {
                            model.setValueAt(name, j, 0);
                            phoneCodeInfoTable.revalidate();
                        }
                    }
                }
            }
        } catch (Exception  e) {
            // Any failure is logged and the table keeps its current names.
            log.info("notifyCallPanel() is exception");
            e.printStackTrace();
        }
    }

    /**
     * 方法的功能：当电话簿记录发生变化时，通知消息观察者更新信息
     */
    public void update(boolean bool) {
        // Phone book change callback registered in init; it refreshes the name column.
        notifyCallPanel();
    }
}
