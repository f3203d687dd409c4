/*
 * Builds and drives a Swing call panel with a number field, a five-column call list, mute and
 * volume controls, and a keypad with call and hang-up buttons. User actions go out through the
 * ICallEvent instance from CallUILogic (dial, answer, close, DTMF), or straight to the device as
 * AT+CMUT and AT+CLVL commands. Device changes come back through refreshATStatus,
 * setComponentState and onCallPanel, which rewrite table rows and button states. Rows are matched
 * to calls by the call id of the CallInfoBean kept in a hidden last column, and that cell is set
 * to null when a call ends. Two java.util.Timer threads run beside the event thread: one ticks the
 * talk duration of the connected row each second, and the other hides the field and list after 40
 * idle seconds unless a handler resets timeAccumulate.
 */
package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.business.call.options.CallCueEvent;
import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterface.PhonebookObserver;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterfaceimpl.PhoneBookData;
import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallInfoBean;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.telbookui.SelectPhoneNumber;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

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
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Implements PhonebookObserver so that PhoneBookData, which this panel registers with in init, can
 * call update when contacts change and the displayed names are re-resolved.
 */
public class CallContentPanel extends JPanel implements PhonebookObserver {
	private AppFrame frame = null;
	private JPanel topPanel = new JPanel();
	private JPanel centerPanel = new JPanel();
	private JPanel bottomPanel = new JPanel();
	private JScrollPane scrollPane = null;
	/**
	 * The field's state is driven by the call flow: 0 when idle or ended, 1 while dialing or
	 * ringing, 2 while a call is connected.
	 */
	private CallNumberTextField inputTextField = new CallNumberTextField(24);

	private JTable phoneCodeInfoTable = new JTable();
	/**
	 * Every row the panel inserts is a five-element Vector in columnName order: display name,
	 * status text, duration text, raw number and CallInfoBean.
	 */
	private PhoneCodeModel model = new PhoneCodeModel();
	private JLabel micLabel = new JLabel();
	private JLabel volumeLabel = new JLabel();
	private JLabel plusVolumeLabel = new JLabel();
	private JLabel subVolumeLabel = new JLabel();
	private JSlider volumeSlider = null;
	private JButton zeroBtn = new JButton();
	private JButton oneBtn = new JButton();
	private JButton twoBtn = new JButton();
	private JButton threeBtn = new JButton();
	private JButton fourBtn = new JButton();
	private JButton fiveBtn = new JButton();
	private JButton sixBtn = new JButton();
	private JButton sevenBtn = new JButton();
	private JButton eightBtn = new JButton();
	private JButton nineBtn = new JButton();
	private JButton starBtn = new JButton();
	private JButton poundBtn = new JButton();
	private JButton callBtn = new JButton();
	private JButton hangupBtn = new JButton();
	private JButton phoneBookBtn = new JButton();
	private JButton deleteBtn = new JButton();
	private JButton plusBtn = new JButton();
	private JButton returnBtn = new JButton();
	private GridBagLayout bagLayout = new GridBagLayout();
	private XMLTool xmltool = new XMLTool();
	private String path = "";
	/**
	 * Static, so every instance shares the CustomizeBean last loaded in a constructor; all image
	 * names, colours and the key-sound file come from it.
	 */
	private static CustomizeBean cb = null;
	/**
	 * volumeMin, volumeMax and defaultVolumeValue stay 0 until setMicVolumeStatus reads them from
	 * the device, so the slider built in initCenterPanel starts with range 0..0.
	 */
	private int volumeMax = 0;
	private int volumeMin = 0;
	private int defaultVolumeValue = 0;
	/**
	 * btnGroup, btnStr and btnImage are parallel: index i gives a button, its action command and
	 * its icon file, so reordering one array without the others mismatches icons and keypad
	 * actions; ButtonListener also tests btnStr by fixed index 0..15.
	 */
	private JButton[] btnGroup = { oneBtn, twoBtn, threeBtn, fourBtn, fiveBtn,
			sixBtn, sevenBtn, eightBtn, nineBtn, zeroBtn, starBtn, poundBtn,plusBtn,returnBtn,phoneBookBtn,deleteBtn };
	private String[] btnStr = { "oneBtn", "twoBtn", "threeBtn", "fourBtn",
			"fiveBtn", "sixBtn", "sevenBtn", "eightBtn", "nineBtn", "zeroBtn",
			"starBtn", "poundBtn","plusBtn","returnBtn","phoneBookBtn","deleteBtn" };
	private String[] btnImage = null;
	private LogConfig log = null;
	private ICallEvent eventInstance = null;
	private LabelMouseAdapter labelAdapter = null;
	private SliderMouseMotionListener sliderMouseMotionListener = null;
	private SliderMouseListener sliderMouseListener = null;
	/**
	 * Only the first three columns are visible; initTopPanel shrinks "number" and "object" to zero
	 * width, and code reaches them as columnName.length - 2 and columnName.length - 1 (3 and 4).
	 */
	private String[] columnName = { "name", "status", "duration", "number",
			"object" };
	private String strTimer = "";
	/**
	 * Elapsed talk seconds, advanced by startOnTime once per tick and reset to 0 whenever a row
	 * becomes connected.
	 */
	private double m_dwSeconds = 0;
	/**
	 * The timer thread runs timerTask; the task is scheduled only once, on the first connected
	 * call, and pauses and resumes through timerFlag.
	 */
	private Timer timer = new Timer();
	private TimerTask timerTask = null;
	private CallInfoBean infoBean = new CallInfoBean();
	/**
	 * timerFlag lets startOnTime count; flag stays true until timerTask has been scheduled, so a
	 * second schedule of the same task never occurs.
	 */
	private boolean timerFlag = true;
	private boolean flag = true;
	/**
	 * Call type saved when a dialing update arrives and read when the CONF update follows, so that
	 * type 9 gets the emergency status texts; reset to -1 afterwards.
	 */
	private int callType = -1;
	/**
	 * Mute state read with AT+CMUT?; refreshMicVolumeStatus shows the normal mic icon only for 0,
	 * so the initial -1 shows the muted icon.
	 */
	private int iVoice = -1;
	private CallMessagePromptDialog tipDialog = null;
	/**
	 * Set from outside through setErrorResponse and read right after callNew; false makes the new
	 * row end by itself after five seconds.
	 */
	private boolean isSuccess = true;
	private JPopupMenu popup = new JPopupMenu();
	private JMenuItem callItem = new JMenuItem("Call");
	private JMenuItem deleteItem = new JMenuItem("Delete");
	private JMenuItem clearItem = new JMenuItem("Clear");
	/**
	 * False while any call is in progress; getCloseFrame exposes it and onCallPanel uses it to
	 * refuse dialing a new number.
	 */
	private boolean isCloseFrame = true;

	private CommonMethodByTelBook commonMethodByTelBook=new CommonMethodByTelBook();
	/**
	 * Mirror list of the row Vectors, appended in insertion order and capped at 20 by
	 * setCapability, which also trims the table.
	 */
	private List capabilityContainer=new ArrayList();
	
	/**
	 * isScreenProtect is true while the idle timer has hidden the field and list; timeAccumulate
	 * counts idle seconds and is reset to 0 by user input.
	 */
	private boolean isScreenProtect=false;
	private int timeAccumulate=0;
	/**
	 * Call id of the connected call, used as the target of every DTMF send; -1 until the first
	 * connected update.
	 */
	private int talkingID = -1;

	private String[] callStatusInfo = null;
	private String keyVoiceFileName = null;
	private CallCueOperation callCueOper = null;
	private AudioClip callAudioClip = null;
	private AudioClip keyAudioClip = null;
	/**
	 * Whether a device is present; setComponentState sets it, and it gates the Call button and
	 * menu item for ended rows.
	 */
	private boolean isDevice =  true;

	public CallContentPanel(AppFrame frame) {

		try {
			this.frame = frame;
			//set the eventInstance
			eventInstance = CallUILogic.getInstance();
			// cb must be assigned before the image array and keyVoiceFileName below, since both
			// read from it.
			cb = CustomizeInit.getCustomizeBean();
			log = Log.getLog(CallContentPanel.class);
			// The resulting folder holds both the button images and the key sound; the two
			// replaceStr1 calls rewrite the backslash forms in the class path to forward slashes
			// before the path is joined with file names.
			this.path = XMLTool.getClassPath() + "/config/images/CallUIPlugin/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			keyVoiceFileName = new StringBuilder(path).append(cb.getAudition_Sound_File()).toString();
			callCueOper = CallCueOperation.getInstance();

			btnImage = new String[] { cb.getImages_one_Call(),
					cb.getImages_two_Call(), cb.getImages_three_Call(),
					cb.getImages_four_Call(), cb.getImages_five_Call(),
					cb.getImages_six_Call(), cb.getImages_seven_Call(),
					cb.getImages_eight_Call(), cb.getImages_nine_Call(),
					cb.getImages_zero_Call(), cb.getImages_star_Call(),
					cb.getImages_pound_Call(),cb.getImages_plus_Call(),cb.getImages_return_Call(),cb.getImages_phonebook_Call(),cb.getImages_delete_Call()};
			
			// Created here but not started; refreshATStatus schedules it at a one-second period
			// when the first call connects, and it runs on the timer thread.
			timerTask = new TimerTask() {
				public void run() {
					startOnTime();
				}
			};

			// init needs btnImage, path and cb set first, because initBottomPanel and
			// initCenterPanel build icons from them.
			this.init();

		} catch (Exception error) {
			// Any exception while building leaves the panel partly initialised; it is only
			// printed.
			error.printStackTrace();
		}

	}

	private void init() throws Exception {

			// Registering first means call events and phonebook updates can reach this panel
			// before the components below exist.
			eventInstance.registerPanel(this);
			PhoneBookData.getInstance().registerObserver(this);
			
			//init the top panel
			initTopPanel();
			//init the center panel
			initCenterPanel();
			//init the bottom panel
			initBottomPanel();
			
			setName("callManage");
			setBackground(ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2()));
			setLayout(bagLayout);		

			// The three sub-panels stack in GridBag rows 0, 1 and 2; anchor 10 is
			// GridBagConstraints.CENTER, and the 10-pixel bottom insets space them apart.
			add(topPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,10,GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));			
			add(centerPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,10,GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));			
			add(bottomPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,10,GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));						

			// Starts the idle timer, so the screen-protect countdown begins as soon as the panel
			// is built.
			startScreenProtect();


	}

	private void initTopPanel() {

		inputTextField.setMaximumSize(new Dimension(276, 25));
		inputTextField.setMinimumSize(new Dimension(276, 25));
		inputTextField.setPreferredSize(new Dimension(276, 25));
		inputTextField.setHorizontalAlignment(SwingConstants.CENTER);
		inputTextField.setFont(Tools.setBoldFont());
		// Starts in the idle state 0; the panel reference set below lets the field call back into
		// this class.
		inputTextField.setState(0);
		inputTextField.setName("inputTextField");
		inputTextField.addKeyListener(new KeyTextFieldListener());
		inputTextField.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1, true));
		inputTextField.setPanel(this);

		// Selection changes drive selectEvent, which copies the selected row's number and sets the
		// button states.
		phoneCodeInfoTable.getSelectionModel().addListSelectionListener(
				new SelectedListListener());

		// TableMouseAdapter handles left clicks; the anonymous adapter added further down handles
		// right clicks for the popup, so both listeners see each click.
		phoneCodeInfoTable.addMouseListener(new TableMouseAdapter());
		
		phoneCodeInfoTable.setMaximumSize(new Dimension(276, 60));
		phoneCodeInfoTable.setMinimumSize(new Dimension(276, 60));
		phoneCodeInfoTable.setPreferredScrollableViewportSize(new Dimension(276, 60));

		phoneCodeInfoTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);

		phoneCodeInfoTable.setModel(model);
		model.setColumnIdentifiers(columnName);
		phoneCodeInfoTable.setShowGrid(false);
		// A header height of 0 hides the column titles while keeping the columns addressable by
		// name.
		phoneCodeInfoTable.getTableHeader().setPreferredSize(new Dimension(20, 0));

		String phoneColume = columnName[0];
		phoneCodeInfoTable.getColumn(phoneColume).setMaxWidth(105);
		phoneCodeInfoTable.getColumn(phoneColume).setMinWidth(105);
		phoneCodeInfoTable.getColumn(phoneColume).setPreferredWidth(105);

		String statusColume = columnName[1];
		phoneCodeInfoTable.getColumn(statusColume).setMaxWidth(93);
		phoneCodeInfoTable.getColumn(statusColume).setMinWidth(93);
		phoneCodeInfoTable.getColumn(statusColume).setPreferredWidth(93);

		
		phoneCodeInfoTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN );

		// hide the number column
		String lastSecondColume = columnName[columnName.length-2];
		// Zero width hides the number column while its value stays readable through the model.
		phoneCodeInfoTable.getColumn(lastSecondColume).setMaxWidth(0);
		phoneCodeInfoTable.getColumn(lastSecondColume).setMinWidth(0);
		phoneCodeInfoTable.getColumn(lastSecondColume).setPreferredWidth(0);
		
		// hide the call info column
		String lastColume = columnName[columnName.length-1];
		phoneCodeInfoTable.getColumn(lastColume).setMaxWidth(0);
		phoneCodeInfoTable.getColumn(lastColume).setMinWidth(0);
		phoneCodeInfoTable.getColumn(lastColume).setPreferredWidth(0);

		callItem.setFont(Tools.setFont());
		callItem.setActionCommand("callItem");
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
	    // showPopupMenu only acts when the click's modifiers are exactly the right button, so left
	    // clicks pass through to TableMouseAdapter alone.
	    phoneCodeInfoTable.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				showPopupMenu(e);
			}
	    });

		// The 70-pixel scroll pane shows a few rows; with up to 20 rows kept, older calls are
		// reached by scrolling.
		scrollPane = new JScrollPane(phoneCodeInfoTable);
		scrollPane.setMaximumSize(new Dimension(276, 70));
		scrollPane.setMinimumSize(new Dimension(276, 70));
		scrollPane.setPreferredSize(new Dimension(276, 70));
		scrollPane.getViewport().setBackground(inputTextField.getBackground());
		JScrollBar hBar = scrollPane.getHorizontalScrollBar();
		JScrollBar vBar = scrollPane.getVerticalScrollBar();
		// The horizontal bar receives VScrollBarUI and the vertical bar HScrollBarUI, as written.
		hBar.setUI(new VScrollBarUI());
		vBar.setUI(new HScrollBarUI());
		scrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1, true));

		topPanel.setMaximumSize(new Dimension(276, 95));
		topPanel.setMinimumSize(new Dimension(276, 95));
		topPanel.setPreferredSize(new Dimension(276, 95));
		topPanel.setBackground(ChangeColor.getColor(cb
				.getAppFrame_createButtonPanel_1()));
		topPanel.setLayout(new GridBagLayout());
		topPanel.add(inputTextField, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,10,GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		topPanel.add(scrollPane, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,10,GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));			

	}

	private void initCenterPanel() {
		// The label and slider listeners are created here but attached only by
		// refreshMicVolumeStatus during a CONF or connected call, so the controls do nothing while
		// idle.
		labelAdapter = new LabelMouseAdapter();
		sliderMouseMotionListener = new SliderMouseMotionListener();
		sliderMouseListener = new SliderMouseListener();
		micLabel.setMaximumSize(new Dimension(20, 20));
		micLabel.setMinimumSize(new Dimension(20, 20));
		micLabel.setPreferredSize(new Dimension(20, 20));
		micLabel.setIcon(new ImageIcon(this.path + cb.getImages_Mike_Call()));
		micLabel.setOpaque(true);
		// The label name doubles as the mute state: LabelMouseAdapter switches between
		// "micLabelEnable" and "micLabelDisable" and sends the matching AT+CMUT command.
		micLabel.setName("micLabelEnable");

		volumeLabel.setMaximumSize(new Dimension(20, 20));
		volumeLabel.setMinimumSize(new Dimension(20, 20));
		volumeLabel.setPreferredSize(new Dimension(20, 20));
		volumeLabel.setIcon(new ImageIcon(this.path + cb.getImages_volume_Call()));
		volumeLabel.setOpaque(true);

		subVolumeLabel.setMaximumSize(new Dimension(20, 20));
		subVolumeLabel.setMinimumSize(new Dimension(20, 20));
		subVolumeLabel.setPreferredSize(new Dimension(20, 20));
		subVolumeLabel.setIcon(new ImageIcon(this.path + cb.getImages_subVolume_Call()));
		subVolumeLabel.setName("subVolumeLabel");

		// Range and value are all still 0 here; refreshMicVolumeStatus later applies the device
		// range, e.g. min 0, max 5, current 3.
		volumeSlider = new JSlider(volumeMin, volumeMax, defaultVolumeValue);
		volumeSlider.setMaximumSize(new Dimension(100, 20));
		volumeSlider.setMinimumSize(new Dimension(100, 20));
		volumeSlider.setPreferredSize(new Dimension(100, 20));
		volumeSlider.setBackground(ChangeColor.getColor(cb
				.getAppFrame_createButtonPanel_1()));

		plusVolumeLabel.setMaximumSize(new Dimension(20, 20));
		plusVolumeLabel.setMinimumSize(new Dimension(20, 20));
		plusVolumeLabel.setPreferredSize(new Dimension(20, 20));
		plusVolumeLabel.setIcon(new ImageIcon(this.path
				+ cb.getImages_plusVolume_Call()));
		plusVolumeLabel.setName("plusVolumeLabel");

		centerPanel.setMaximumSize(new Dimension(200, 30));
		centerPanel.setMinimumSize(new Dimension(200, 30));
		centerPanel.setPreferredSize(new Dimension(200, 30));
		centerPanel.setBackground(ChangeColor.getColor(cb
				.getAppFrame_createButtonPanel_1()));
		centerPanel.setLayout(new GridBagLayout());
		// Negative left and right insets on the outer labels pull them past the panel edges;
		// anchor 13 on the plus label is GridBagConstraints.EAST.
		centerPanel.add(micLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, -10, 0, 35), 0, 0));

		centerPanel.add(volumeLabel, new GridBagConstraints(1, 0, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(0, 35, 0, 0), 0, 0));

		centerPanel.add(subVolumeLabel, new GridBagConstraints(2, 0, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));

		centerPanel.add(volumeSlider, new GridBagConstraints(3, 0, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));

		centerPanel.add(plusVolumeLabel, new GridBagConstraints(4, 0, 1, 1,0.0, 0.0, 13,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, -10), 0, 0));

	}

	private void initBottomPanel() {

		// Sets size, icon, listeners and action command for all 16 keypad buttons from the
		// parallel arrays; the call and hang-up buttons are configured separately below.
		for (int i = 0; i < btnGroup.length; i++) {
			btnGroup[i].setMaximumSize(new Dimension(52, 24));
			btnGroup[i].setMinimumSize(new Dimension(52, 24));
			btnGroup[i].setPreferredSize(new Dimension(52, 24));
			
			btnGroup[i].setBackground(ChangeColor.getColor(cb .getAppFrame_createButtonPanel_1()));
			btnGroup[i].setVerticalAlignment(SwingConstants.CENTER);

			btnGroup[i].setIcon(new ImageIcon(this.path + btnImage[i]));
			// Each button gets both listeners: ButtonListener handles the click, and
			// ButtonMouseListener only acts on press for the delete button.
			btnGroup[i].addActionListener(new ButtonListener());
			btnGroup[i].addMouseListener(new ButtonMouseListener());
			btnGroup[i].setActionCommand(btnStr[i]);
			btnGroup[i].setBorderPainted(true);
		}

		callBtn.setMaximumSize(new Dimension(52, 52));
		callBtn.setMinimumSize(new Dimension(52, 52));
		callBtn.setPreferredSize(new Dimension(52, 52));
		callBtn.setActionCommand("callBtn");
		callBtn.setName("callBtn");
		callBtn.setBackground(ChangeColor.getColor(cb .getAppFrame_createButtonPanel_1()));
		callBtn.setIcon(new ImageIcon(this.path + cb.getImages_callon_Call()));
		callBtn.setRolloverEnabled(true);
		callBtn.setOpaque(true);
		callBtn.addActionListener(new ButtonListener());

		hangupBtn.setMaximumSize(new Dimension(52, 52));
		hangupBtn.setMinimumSize(new Dimension(52, 52));
		hangupBtn.setPreferredSize(new Dimension(52, 52));
		hangupBtn.setActionCommand("hangupBtn");
		hangupBtn.setName("hangupBtn");
		hangupBtn.setBackground(ChangeColor.getColor(cb .getAppFrame_createButtonPanel_1()));
		hangupBtn.setIcon(new ImageIcon(this.path + cb.getImages_hangup_Call()));
		hangupBtn.addActionListener(new ButtonListener());

		// Five columns by four rows: digits in columns 0 to 2, call and hang-up in columns 3 and 4
		// spanning rows 0 and 1, phonebook and delete in row 2, and plus and return in row 3.
		bottomPanel.setLayout(new GridBagLayout());
		bottomPanel.setBackground(ChangeColor.getColor(cb .getAppFrame_createConnManagePanel_2()));
		
		// 1
		bottomPanel.add(oneBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				10, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 2), 0, 0));
		// 2
		bottomPanel.add(twoBtn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				10, GridBagConstraints.HORIZONTAL, new Insets(0, 2, 2, 2), 0, 0));
		// 3
		bottomPanel.add(threeBtn, new GridBagConstraints(2, 0, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(0, 2, 2, 2), 0, 0));
		// call
		bottomPanel.add(callBtn, new GridBagConstraints(3, 0, 1, 2, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(0, 2, 2, 2), 0, 0));
		// hangup
		bottomPanel.add(hangupBtn, new GridBagConstraints(4, 0, 1, 2,0.0, 0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(0, 2, 2, 0), 0, 0));
		// 4
		bottomPanel.add(fourBtn, new GridBagConstraints(0, 1, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 2), 0, 0));
		// 5
		bottomPanel.add(fiveBtn, new GridBagConstraints(1, 1, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		// 6
		bottomPanel.add(sixBtn, new GridBagConstraints(2, 1, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		// 7
		bottomPanel.add(sevenBtn, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 2), 0, 0));
		// 8
		bottomPanel.add(eightBtn, new GridBagConstraints(1, 2, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		// 9
		bottomPanel.add(nineBtn, new GridBagConstraints(2, 2, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		bottomPanel.add(phoneBookBtn, new GridBagConstraints(3, 2, 1, 1, 0.0,
				0.0, 10, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2),
				0, 0));
		bottomPanel.add(deleteBtn, new GridBagConstraints(4, 2, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 0), 0, 0));
		// *
		bottomPanel.add(starBtn, new GridBagConstraints(0, 3, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(2, 0, 0, 2), 0, 0));
		// 0
		bottomPanel.add(zeroBtn, new GridBagConstraints(1, 3, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		// #
		bottomPanel.add(poundBtn, new GridBagConstraints(2, 3, 1, 1, 0.0,0.0, 10,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		
		bottomPanel.add(plusBtn, new GridBagConstraints(3, 3, 1, 1, 0.0,
				0.0, 10, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2),
				0, 0));
		bottomPanel.add(returnBtn, new GridBagConstraints(4, 3, 1, 1, 0.0,
				0.0, 10, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 0),
				0, 0));

	}
	
	private void showPopupMenu(MouseEvent e){
		
		// Compares the full modifier mask, so a right click with Shift or Ctrl held opens no menu.
		if(e.getModifiers()==InputEvent.BUTTON3_MASK)
		{
			int row = phoneCodeInfoTable.getSelectedRow();
			if (row < 0) {
				return;
			}
			// Status text of the selected row; only ended rows, or rows ended by call control, can
			// be called again, deleted or cleared.
			String value=String.valueOf(phoneCodeInfoTable.getValueAt(row, 1));
			if(CommonConfigCallInfo.CALL_STATUS_CEND.equalsIgnoreCase(value) || CommonConfigCallInfo.CALL_CONTROL_CAUSE.equalsIgnoreCase(value))
			{
				// With every row ended, Call is offered only when a device is present; while
				// another call is live only Delete stays enabled, so a live row is never removed.
				if (isClosedStatus())
				{
					if (isDevice) {
						callItem.setEnabled(true);
					} else {
						callItem.setEnabled(false);
					}
					
					deleteItem.setEnabled(true);
					clearItem.setEnabled(true);
				} else {
					
					callItem.setEnabled(false);
					deleteItem.setEnabled(true);
					clearItem.setEnabled(false);
				}
	
			}else{
				callItem.setEnabled(false);
				deleteItem.setEnabled(false);
				clearItem.setEnabled(false);
			}
			// The menu is shown even when all its items end up disabled.
			popup.show(e.getComponent(), e.getX(), e.getY());
		}
		
	}

	/**
	 * Table model for the call list: rows are never editable in the table, and addRow appends at
	 * the bottom, whereas the panel itself inserts new calls at row 0.
	 */
	class PhoneCodeModel extends DefaultTableModel {

		public void addRow(Vector rowData) {

			insertRow(super.getRowCount(), rowData);
		}

		/**
		 * Returning false for every cell keeps status, duration and the hidden bean from being
		 * edited in the table.
		 */
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return false;
		}
	}

	/**
	 * Handles releases on the mic and volume labels; the label's name selects the action, and the
	 * UI changes only when the device replies "OK" (trimmed, any case).
	 */
	class LabelMouseAdapter extends MouseAdapter {
		String response = null;

		public void mouseReleased(MouseEvent e) {

			// mic label
			if ("micLabelEnable".equals(e.getComponent().getName())) {
				// A null reply returns without a UI change and without resetting the idle counter.
				response = ATFactory.getATFactory().getCallServiceImpl()
						.makeCMUT("AT+CMUT=1");
				if (response == null) {

					return;
				}
				// Only on "OK" does the label flip to the muted icon and name, so a failed command
				// leaves the label in step with the device.
				if (response.trim().toUpperCase().equals("OK")) {
					micLabel.setIcon(new ImageIcon(path
							+ cb.getImages_Mike_Lose_Call()));
					micLabel.setName("micLabelDisable");
				}

			} else if ("micLabelDisable".equals(e.getComponent().getName())) {

				response = ATFactory.getATFactory().getCallServiceImpl()
						.makeCMUT("AT+CMUT=0");
				if (response == null) {

					return;
				}
				if (response.trim().toUpperCase().equals("OK")) {
					micLabel.setIcon(new ImageIcon(path
							+ cb.getImages_Mike_Call()));
					micLabel.setName("micLabelEnable");
				}
				//volume label
			} else if ("plusVolumeLabel".equals(e.getComponent().getName())) {

				// At the limit nothing is sent; otherwise, for example, a slider at 3 with max 5
				// sends "AT+CLVL=4" and moves the slider to 4 on "OK".
				if (volumeMax == volumeSlider.getValue()) {
					return;
				}
				int value = volumeSlider.getValue() + 1;
				response = ATFactory.getATFactory().getCallServiceImpl()
						.makeCLVL("AT+CLVL=" + value);
				if (response == null) {

					return;
				}
				if (response.trim().toUpperCase().equals("OK")) {
					volumeSlider.setValue(value);

				}

			} else if ("subVolumeLabel".equals(e.getComponent().getName())) {

				// Mirror of the plus case: with min 0 and the slider at 1, "AT+CLVL=0" is sent and
				// the slider moves to 0 on "OK".
				if (volumeMin == volumeSlider.getValue()) {
					return;
				}
				int value = volumeSlider.getValue() - 1;
				response = ATFactory.getATFactory().getCallServiceImpl()
						.makeCLVL("AT+CLVL=" + value);
				if (response == null) {

					return;
				}
				if (response.trim().toUpperCase().equals("OK")) {
					volumeSlider.setValue(value);
				}

			}		
			// Only reached when the branch did not return early, so a null reply or a limit press
			// leaves the idle count running.
			setTimeAccumulate(0);
		}

	}

	/**
	 * While the slider is dragged, each drag event waits 100 ms on the event thread, then sends
	 * the slider's current value to the device with AT+CLVL.
	 */
	class SliderMouseMotionListener implements MouseMotionListener {
		public void mouseDragged(MouseEvent e) {
			try {
				Thread.sleep(100);
			} catch (Exception exep) {
			}
			int value = volumeSlider.getValue();

			// On "OK" the slider is set to the value it already holds; a failed command leaves the
			// slider where the user dragged it.
			String response = ATFactory.getATFactory().getCallServiceImpl()
					.makeCLVL("AT+CLVL=" + value);
			if (response == null) {
				return;
			}
			if (response.trim().toUpperCase().equals("OK")) {
				volumeSlider.setValue(value);
			}
			setTimeAccumulate(0);
		}

		public void mouseMoved(MouseEvent ee) {

		}
	}

	/**
	 * Same as the drag handler but for a single press on the slider track or knob.
	 */
	class SliderMouseListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {
			try {
				Thread.sleep(100);
			} catch (Exception exep) {
			}
			int value = volumeSlider.getValue();
			String response = ATFactory.getATFactory().getCallServiceImpl()
					.makeCLVL("AT+CLVL=" + value);
			if (response == null) {
				return;
			}
			if (response.trim().toUpperCase().equals("OK")) {
				volumeSlider.setValue(value);
			}
			setTimeAccumulate(0);
		}
	}

	class KeyTextFieldListener extends KeyAdapter {
		public void keyPressed(KeyEvent e) {
			String str = String.valueOf(e.getKeyChar());
			// The regex matches one character outside the dial set, so the negation plays the key
			// sound and sends DTMF only for +, digits, #, * or W, P and T in either case; sendDTMF
			// itself does nothing unless a row is connected.
			if (!str.matches("[^+0-9#*WwPpTt]$")) {
				playAuditionSound(keyVoiceFileName, true);
				sendDTMF(str);
			}

			// Enter and Ctrl+D both dial or answer, and Ctrl+H hangs up, each only when the
			// matching button is enabled, so the keyboard follows the same state rules as the
			// buttons.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				if (callBtn.isEnabled()) {
					callButtonActionPerformed();
				}
			} else if(e.isControlDown()&& e.getKeyCode()==KeyEvent.VK_D){ 
					if (callBtn.isEnabled()) {
						callButtonActionPerformed();
					}   
			} else if(e.isControlDown()&& e.getKeyCode()==KeyEvent.VK_H)
			{  
					if (hangupBtn.isEnabled()) {
						hangupButtonActionPerformed();
					}   
			}
			setTimeAccumulate(0);

		}
	}

	class ButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Focus goes back to the number field first, so typed keys keep reaching
			// KeyTextFieldListener after a button click.
			setCompontFocus(inputTextField);
			playAuditionSound(keyVoiceFileName, true);

			// The digit, star and pound buttons insert their character at the caret, replacing any
			// selection, and send it as DTMF, which takes effect only during a connected call.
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
			}

			else if (e.getActionCommand().equals(btnStr[12])) {
				// The plus sign is inserted only; no DTMF is sent for it.
				inputTextField.replaceSelection("+");
			}

			else if (e.getActionCommand().equals(btnStr[13])) {
				// the return button does nothing here
			}

			else if (e.getActionCommand().equals(btnStr[14])) {
				String str = "";
				try {
					// A HeadlessException is logged and str stays empty, so the method returns
					// below.
					str = SelectPhoneNumber.showConfirmDialog();
				} catch (HeadlessException ee) {
					log.error(ee.getMessage());
				}
				if("".equals(str))
				{
					return;
				}
				// The chosen number replaces the field only when no call is live, so an active
				// call's number is not overwritten.
				if(isClosedStatus())
				{
					inputTextField.setText(str);
				}			
			}else if (e.getActionCommand().equals(btnStr[15])) {
				// deleting is handled by ButtonMouseListener
			} else if (e.getActionCommand().equals("callBtn")) {
				// The first press after the idle screen appeared only restores the display; the
				// call or hang-up runs on the next press.
				timeAccumulate=0;
				if(isScreenProtect)
				{
					isScreenProtect=false;
					return ;
				}
				callButtonActionPerformed();
			} else if (e.getActionCommand().equals("hangupBtn")) {
				timeAccumulate=0;
				if(isScreenProtect)
				{
					isScreenProtect=false;
					return ;
				}
				hangupButtonActionPerformed();
			}

		}
	}

	/**
	 * Press-and-hold delete: a worker thread deletes every 500 ms, and releasing the button stops
	 * it through count.
	 */
	class ButtonMouseListener extends MouseAdapter {
		boolean isDelete = true;
		/**
		 * volatile so the worker thread sees the 3 written by mouseReleased on the event thread.
		 */
		volatile int count = 0;
		Thread thread = null;

		public void mousePressed(MouseEvent e) {
			count = 0;
			// Only the delete button starts the worker; other keypad buttons share this listener
			// but do nothing on press.
			if (((JButton) e.getSource()).getActionCommand().equals(btnStr[15])) {
				// keep deleting while pressed; the third step clears the whole field
				thread = new Thread(new Runnable() {
					public void run() {
						while (count < 3) {
							try {
								// On the third pass (count 2) the selection start moves to 0
								// before delete is called, so a hold of about a second removes
								// from the start of the field.
								if (2 == count) {
									inputTextField
											.setSelectionStart(0);
								}
								inputTextField.delete();
								Thread.sleep(500);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							count++;
						}
					}
				});
				thread.start();
			}

		}

		public void mouseReleased(MouseEvent e) {
			// Setting count to 3 ends the worker's loop at its next check; each press resets count
			// to 0 for a new run.
			count = 3;
			thread = null;
		}
	}

	/**
	 * Two modes: with isKeySound true it plays the given file once as the key click; otherwise it
	 * loops the ring cue configured in the call-cue XML until stopPlay.
	 */
	private void playAuditionSound(String fileName, boolean isKeySound) {
		try {
			if (isKeySound) {
				if (fileName != null) {			
					keyAudioClip = Applet.newAudioClip(new URL("file:///"+ fileName));
					keyAudioClip.play();
				}		
			} else {
				// The cue XML is created first and then read back through listToCueEvent, so the
				// current ear-cue setting and path are used.
				CallCueOperation.getInstance().createCallCueXml(); //create xml file
				CallCueEvent callCue = callCueOper.listToCueEvent();
				String earCue = callCue.getEarCue();
				// An ear cue of "false" means no ring sound at all.
				if ("false".equals(earCue.trim())) {
					return;
				}				
				fileName = callCue.getEarCuePath();
				// Stops a ring that is still looping before starting a new one, so only one ring
				// clip runs; any failure is logged and nothing plays.
				stopPlay();
				callAudioClip = Applet.newAudioClip(new URL(
						"file:///" + fileName));
				callAudioClip.loop();
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.info(new StringBuilder(
					"playAuditionSound is wrong :").append(e.getMessage())
					.toString());
		}
		
	}

	/**
	 * Stops and drops only the looping ring clip; key clicks are short and are not tracked here.
	 */
	private void stopPlay() {
		try {
			if (callAudioClip != null) {
				callAudioClip.stop();
				callAudioClip = null;
			}			
		}catch (SecurityException e) {
			e.printStackTrace();
		}
		
		
	}

	class PopupMenuItemListener implements ActionListener
	{
				
		public void actionPerformed(ActionEvent e)
		{
			// "callItem" reuses the Call button logic, so it dials the field's number or answers a
			// waiting call.
			if(e.getActionCommand().equals("callItem"))
			{
				callButtonActionPerformed();
			}else if(e.getActionCommand().equals("deleteItem"))
			{
				String message = CommonConfigCallInfo.DELETE_CALL_INFO_PROMPT;
				String title = CustomizeInit.getLanguageBean().getTools_5_ProfileManagement_Delete_Prompt();
				// The dialog result 0 is taken as confirmation; any other result leaves the list
				// unchanged.
				int result = Tools.showMessageDialog(frame,message,title,new ImageIcon(frame.getIconImage()),2);
				if(result==0)
				{
					// The menu is enabled only with a row selected, so row is the selected index;
					// the mirror entry at the same index is removed only when the list is long
					// enough.
					int row = phoneCodeInfoTable.getSelectedRow();
					model.removeRow(row);
					phoneCodeInfoTable.revalidate();
					try
					{
						if(capabilityContainer.size()> row)
						{
							capabilityContainer.remove(row);
						}
					}catch (Exception ee) {
						ee.printStackTrace();
					}				
				}
			}else if(e.getActionCommand().equals("clearItem"))
			{
				String message = CommonConfigCallInfo.CLEAR_CALL_INFO_PROMPT;
				String title = CustomizeInit.getLanguageBean().getTools_5_ProfileManagement_Delete_Prompt();
				int result = Tools.showMessageDialog(frame,message,title,new ImageIcon(frame.getIconImage()),2);
				if(result==0)
				{
					// Rows are removed from the last index down, so the indexes still to be
					// visited stay valid as rows disappear.
					for(int i=phoneCodeInfoTable.getRowCount()-1; i >= 0 ; i--)
					{
						model.removeRow(i);
						if(capabilityContainer.get(i)!=null)
						{
							capabilityContainer.remove(i);
						}						
					}
					phoneCodeInfoTable.revalidate();
				}
			}
		}
		
	}
	
	/**
	 * Dials or answers: when the device reports any call in its list, the call is answered;
	 * otherwise the field's number is dialed and shown as a new "calling" row at the top.
	 */
	private void callButtonActionPerformed() {

		// An open incoming-call prompt is closed first, whichever branch runs.
		if (tipDialog != null) {
			tipDialog.close();
			tipDialog = null;
		}
		if (eventInstance == null) {
			return;
		}
		// isCallAnswer asks the device list; any entry means a call is waiting, so Call acts as
		// Answer.
		boolean isAnswer = isCallAnswer();
		if (!isAnswer) {
			
			Vector data = new Vector();
			String time = "00:00:00";
			String phoneNum = inputTextField.getText().trim();
			
			// An empty or blank field dials nothing and adds no row.
			if(phoneNum==null || "".equals(phoneNum))
			{
				return ;
			}
			
			CallInfoBean callInfo=new CallInfoBean();
			callInfo.setStrPhoneNum(phoneNum);
			
			// Shows the contact name when the phonebook has one, else the number itself.
			String name= commonMethodByTelBook.getContactName(phoneNum);
			if(name==null || "".equals(name))
			{
				name=phoneNum;
			}
			
			// The bean holds only the number for now; the dialing update from refreshATStatus
			// later fills in the call id by finding this "calling" row.
			data.add(0, name);
			data.add(1, CommonConfigCallInfo.CALL_STATUS_CALLING);
			data.add(2, time);
			data.add(3, phoneNum);
			data.add(4, callInfo);
			
			// setCapability runs before the insert, so when the list is full it removes the bottom
			// row and the inserted row keeps the table at 20.
			setCapability(data);
			model.insertRow(0, data);
			phoneCodeInfoTable.setRowSelectionInterval(0, 0);
			phoneCodeInfoTable.revalidate();
			
			// callNew is issued after the row exists, so status updates for the new call find a
			// row to update.
			eventInstance.callNew(phoneNum);
			
			callBtn.setEnabled(false);
			hangupBtn.setEnabled(true);
			inputTextField.setState(1);
			isCloseFrame = false;
			// isSuccess holds the last value given to setErrorResponse; if false the call is
			// treated as failed and the row is ended after five seconds.
			if (!isSuccess) {				
				responseCallError();			
				isCloseFrame = true;
			}
			
		} else {
			
			// Answering adds no row; the incoming row already exists, and stopPlay ends the ring.
			eventInstance.callAnswer();
			
			callBtn.setEnabled(false);
			hangupBtn.setEnabled(true);
			inputTextField.setState(1);
			isCloseFrame = false;
			stopPlay();
		}

	}

	/**
	 * Stores the result flag that callButtonActionPerformed checks just after callNew.
	 */
	public void setErrorResponse(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	/**
	 * Runs on a new thread: after five seconds it marks the row selected at that moment as ended,
	 * clears its bean, and resets the buttons and field to idle.
	 */
	public void responseCallError() {
		Thread thre = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(5 * 1000);

				} catch (Exception e) {
					e.printStackTrace();
				}
				int row = phoneCodeInfoTable.getSelectedRow();
				model.setValueAt(CommonConfigCallInfo.CALL_STATUS_CEND, row,
						1);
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
	 * Closes the call of the selected row by passing its stored CallInfoBean to callClose; no
	 * selection means nothing happens.
	 */
	private void hangupButtonActionPerformed() {
		if (tipDialog != null) {
			tipDialog.close();
			tipDialog = null;
		}
		if (eventInstance == null) {
			return;
		}

		int row = phoneCodeInfoTable.getSelectedRow();
		if (row < 0) {
			return;
		}
		// This cell is null for rows that have already ended.
		CallInfoBean callInfoBean = (CallInfoBean) model.getValueAt(row,
				columnName.length - 1);
		eventInstance.callClose(callInfoBean);		
		// -1 is not a CALL_STATE ordinal, so the mic and volume controls are detached and reset at
		// once, without waiting for the end notification.
		refreshMicVolumeStatus(-1);
	}

	/**
	 * Used when a call connects: asks the main frame to show the call view through its two
	 * methods, shows the call as active and ends any prompt or ring.
	 */
	private void callOnPhone() {
		AppFrame.frame.clickCallButton();
		AppFrame.frame.callManage_actionPerformed();

		callBtn.setEnabled(false);
		hangupBtn.setEnabled(true);
		if (tipDialog != null) {
			tipDialog.close();
			tipDialog = null;
		}		
		stopPlay();
	}

	/**
	 * Answer mode is chosen purely by whether the device-side call list is non-empty.
	 */
	private boolean isCallAnswer() {

		boolean isAnswer = false;
		ArrayList list = ATFactory.getATFactory().getCallServiceImpl()
				.getListInfo();
		if (list.size() == 0) {
			isAnswer = false;
		} else {
			isAnswer = true;
		}

		return isAnswer;
	}

	/**
	 * Makes every child of the three sub-panels unfocusable and then restores focusability only
	 * for a component named "inputTextField", so buttons never take focus and typing stays in the
	 * number field.
	 */
	private void setCompontFocus(Component component) {

		for (int i = 0; i < topPanel.getComponentCount(); i++) {
			topPanel.getComponent(i).setFocusable(false);
		}

		for (int i = 0; i < centerPanel.getComponentCount(); i++) {
			centerPanel.getComponent(i).setFocusable(false);
		}

		for (int i = 0; i < bottomPanel.getComponentCount(); i++) {
			bottomPanel.getComponent(i).setFocusable(false);
		}

		if (component.getName().equals("inputTextField")) {
			component.setFocusable(true);
		}

		// Uses requestFocusInWindow, so focus is requested only within the panel's window.
		inputTextField.requestFocusInWindow();
	}

	private void setLookAndFeels(Component c) {
		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			SwingUtilities.updateComponentTreeUI(c);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reacts to device presence: null means the device is gone, so every tracked call is ended,
	 * logged and cleared; a non-null value enables dialing, reads volume and mute, and picks up
	 * calls already in progress.
	 */
	public void setComponentState(Object object) {
		
		// Walks every row that still has a bean, which means a call not yet ended.
		if (object == null) {
			for (int i = 0; i < model.getRowCount(); i++) {

				CallInfoBean callInfo = (CallInfoBean) model.getValueAt(i, model.getColumnCount() - 1);
				String strDuration=String.valueOf(model.getValueAt(i, 2));
				if (callInfo != null) {
					try {
						
						// The device-list bean with the same call id replaces the table's bean, so
						// the log entry uses the device's data when there is one.
						ArrayList list = ATFactory.getATFactory().getCallServiceImpl().getListInfo();
						for (int k = 0; k < list.size(); k++) {
							String strCallID = ((CallInfoBean) list.get(k)).getStrCallId().trim();
							if (callInfo.getStrCallId().trim().equals(strCallID)) {
								callInfo = (CallInfoBean) list.get(k);
							}
						}
						// Forcing the end state with reason "-1" and calling refreshATStatus
						// updates the row as if an end notification had arrived.
						callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CEND
								.ordinal());
						callInfo.setStrEndReason("-1");
						refreshATStatus(callInfo);
					} catch (Exception e) {
						e.printStackTrace();
					}	
					try
					{
						// A log id of -1 means none was assigned; missing duration takes the row's
						// displayed duration, and missing start time takes the current time in
						// "dd/MM/yyyy HH:mm:ss".
						if (-1L == callInfo.getICallLogID()) {
							callInfo.setICallLogID(Tools.getTransactionID());
						}					
						if("".equals(callInfo.getStrDuration()))
						{
							callInfo.setStrDuration(strDuration);
						}
						if("".equals(callInfo.getStrStartTime()))
						{
							callInfo.setStrStartTime(DateFormatUtil.getCurrentDateByFormat("dd/MM/yyyy HH:mm:ss"));
						}
						ATFactory.getATFactory().getCallServiceImpl().writeCallLog(callInfo);
										
					}catch(Exception ee)
					{
						ee.printStackTrace();
					}
	
				}

			}
			// The device list is emptied only after every row is logged, since the loop above
			// looks calls up in it.
			ATFactory.getATFactory().getCallServiceImpl().removeListInfo();
			micLabel.setIcon(new ImageIcon(path + cb.getImages_Mike_Call()));
			micLabel.removeMouseListener(labelAdapter);
			plusVolumeLabel.removeMouseListener(labelAdapter);
			subVolumeLabel.removeMouseListener(labelAdapter);
			volumeSlider.removeMouseMotionListener(sliderMouseMotionListener);
			volumeSlider.removeMouseListener(sliderMouseListener);
			// Listeners are detached before the slider is zeroed, so resetting its value sends no
			// AT+CLVL command.
			volumeSlider.setValue(0);
			volumeSlider.setValueIsAdjusting(false);
			
			callBtn.setEnabled(false);
			hangupBtn.setEnabled(false);
			returnBtn.setEnabled(false);
			inputTextField.setState(0);
			callItem.setEnabled(false);
			// With isDevice false, selectEvent and the popup keep Call disabled even for ended
			// rows.
			isDevice =  false;
		} else {
			
			callBtn.setEnabled(true);
			hangupBtn.setEnabled(false);
			returnBtn.setEnabled(false);
			isDevice = true;
			inputTextField.setState(0);
			// Must run before executeCallStatus, because refreshATStatus applies volumeMin,
			// volumeMax, defaultVolumeValue and iVoice through refreshMicVolumeStatus.
			setMicVolumeStatus();
			try
			{
				executeCallStatus();
			}catch (Exception e) {
				log.info(new StringBuilder("executeCallStatus is Exception")
						.append(e.getMessage()).toString());
				e.printStackTrace();
			}
				
		}
		this.revalidate();
	}
	
	
	/**
	 * Rebuilds calls already active on the device from the queryCallStatus lines, adds each to the
	 * device call list and the table, and routes it through refreshATStatus.
	 */
	private void executeCallStatus()throws Exception
	
	{
		callStatusInfo = eventInstance.queryCallStatus();
		if(callStatusInfo == null || "".equals(callStatusInfo))
		{
			return;
		}
			for(int i = 0; i<callStatusInfo.length; i++)
			{
				if(callStatusInfo[i] == null || "".equals(callStatusInfo[i])){
					continue;
				}
				
				// Each line is comma-separated: call id, direction, state, mode, number type,
				// quoted number, call type; e.g. 1,1,0,0,0,"5551234",0 gives id 1, direction 1,
				// state 0 (connected, log type 0), number 5551234, type 0.
				String[] info = callStatusInfo[i].split(",");
				
				CallInfoBean callInfo = new CallInfoBean();
				String strCallId = info[0].toString().trim();
				callInfo.setStrCallId(strCallId);
				int direction = Integer.parseInt(info[1].toString().trim());
				callInfo.setICallDirection(direction);

				int callState = Integer.parseInt(info[2].toString().trim());
				// States 0 and 1 map to connected, 4 to incoming (log type 1), 2 and 3 to CONF
				// (log type 2); any other state leaves the bean's state unset.
				if (0 == callState || 1 == callState)
				{
					callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN.ordinal());
					if(direction == 0){
						callInfo.setICallLogType(2);
					}
					else if (1 == direction)
					{
						callInfo.setICallLogType(0);
					}else{
						// unknown direction
						callInfo.setICallLogType(-1);
					}
				} else if (4 == callState)
				{
					callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING.ordinal());
					callInfo.setICallLogType(1);

				} else if (3 == callState || 2 == callState)
				{
					callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONF.ordinal());
					callInfo.setICallLogType(2);
					
				}
				
				// Only lines with mode 0 are used; other modes are skipped.
				int callMode = Integer.parseInt(info[3].toString().trim());
				if (callMode == 0) {
					
					int remoteNumberType = Integer.parseInt(info[4].toString().trim());
					String number = info[5].toString().trim();
					// The two replaceFirst calls strip the first two double quotes, turning
					// "5551234" with its quotes into 5551234.
					number=number.replaceFirst("\"", "");
					number=number.replaceFirst("\"", "");
					
					if (number == null || "".equals(number)) {
						continue;
					} else {
						callInfo.setStrPhoneNum(number);
						int callType = Integer.parseInt(info[6].toString()
								.trim());
						callInfo.setICallType(callType);
						String startTime = DateFormatUtil.getCurrentDateByFormat("dd/MM/yyyy HH:mm:ss");
						callInfo.setStrStartTime(startTime);
						long callLogID=Tools.getTransactionID();
						callInfo.setICallLogID(callLogID);
						
						ATFactory.getATFactory().getCallServiceImpl().addListInfo(callInfo);
						// Only connected calls get a row here; the incoming branch of
						// refreshATStatus inserts its own row, so doing both would list an
						// incoming call twice.
						if (callState == 0 || 1 == callState)
						{
							addRow(callInfo);
						}
						inputTextField.setText(number);
						refreshATStatus(callInfo);
						// Each restored call brings the call view forward and marks a call as
						// active.
						AppFrame.frame.clickCallButton();
						AppFrame.frame.callManage_actionPerformed();
						isCloseFrame = false;
					}
				}
			}
		
	}


	
	/**
	 * Reads the volume range, the current volume and the mute state from the device.
	 */
	private void setMicVolumeStatus() {

		String response = null;
		try {

			response = ATFactory.getATFactory().getCallServiceImpl().makeCLVL(
					"AT+CLVL=?");
			// The range reply is split on '-', so a reply of 0-5 gives volumeMin 0 and volumeMax
			// 5.
			String[] value = response.trim().split("-");
			volumeMin = Integer.parseInt(value[0]);
			volumeMax = Integer.parseInt(value[1]);

			response = ATFactory.getATFactory().getCallServiceImpl().makeCLVL(
					"AT+CLVL?");
			// Any failure here, such as a null reply or a non-numeric value, is logged, and the
			// values already read keep their new content while the rest keep their old.
			defaultVolumeValue = Integer.parseInt(response.trim());

			response = ATFactory.getATFactory().getCallServiceImpl().makeCMUT(
					"AT+CMUT?");
			iVoice = Integer.parseInt(response.trim());
		} catch (Exception e) {
			log.info(new StringBuilder(
					"CallContentPanel->setMicVolumeStatus:").append(
					e.getMessage()).toString());
		}
	}

	/**
	 * Enables the microphone and volume controls while a call is alerting or
	 * connected, and disables them otherwise.
	 */
	public void refreshMicVolumeStatus(int iStatus) {

		if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONF
				.ordinal()
				|| iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN
						.ordinal()) {
			// The label adapter is added only when the label has no mouse listener at all, so
			// repeated updates never stack it and one click never runs twice.
			if(micLabel.getMouseListeners().length<=0)
			{
				micLabel.addMouseListener(labelAdapter);
			}
			
			if(plusVolumeLabel.getMouseListeners().length<=0)
			{
				plusVolumeLabel.addMouseListener(labelAdapter);
			}
			
			if(subVolumeLabel.getMouseListeners().length<=0)
			{
				subVolumeLabel.addMouseListener(labelAdapter);
			}
			// Removing before adding keeps exactly one of each slider listener whatever the number
			// of updates.
			volumeSlider.removeMouseMotionListener(sliderMouseMotionListener);
			volumeSlider.removeMouseListener(sliderMouseListener);
			volumeSlider.addMouseMotionListener(sliderMouseMotionListener);
			volumeSlider.addMouseListener(sliderMouseListener);

			// Range and value are applied from the last device read, so they reflect
			// setMicVolumeStatus rather than the slider's previous state.
			volumeSlider.setMaximum(volumeMax);
			volumeSlider.setMinimum(volumeMin);
			volumeSlider.setValue(defaultVolumeValue);

			if (iVoice == 0) {

				micLabel.setIcon(new ImageIcon(path + cb.getImages_Mike_Call()));
			} else {

				micLabel.setIcon(new ImageIcon(path + cb.getImages_Mike_Lose_Call()));
			}

		} else
		{
			micLabel.removeMouseListener(labelAdapter);
			plusVolumeLabel.removeMouseListener(labelAdapter);
			subVolumeLabel.removeMouseListener(labelAdapter);
			
			volumeSlider.removeMouseMotionListener(sliderMouseMotionListener);
			volumeSlider.removeMouseListener(sliderMouseListener);

			// With range 0..0 the slider cannot be moved while no call is up.
			volumeSlider.setMaximum(0);
			volumeSlider.setMinimum(0);
			volumeSlider.setValue(0);

			micLabel.setIcon(new ImageIcon(path + cb.getImages_Mike_Call()));
		}

	}

	/**
	 * True when no call is in progress; set false on dialing, answering and every live state, true
	 * again when a call ends.
	 */
	public boolean getCloseFrame()
	{
		return isCloseFrame;
	}

	/**
	 * Applies one call-state update to the table and buttons: incoming inserts a row and rings,
	 * dialing and CONF update "calling" or matching rows, connected starts the timer, and end
	 * clears the row's bean; every branch then refreshes the mic and volume controls.
	 */
	public void refreshATStatus(CallInfoBean callInfo) throws Exception{

		String strNumber = null;
		String time = null;
		String name = null;
		
		Vector data = new Vector();
		int iStatus = callInfo.getICallState();
		// An incoming call always becomes a new top row, even if the number is already listed.
		if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING.ordinal())
		{
			strNumber = callInfo.getStrPhoneNum();
			if (strNumber == null || "".equals(strNumber.trim())) {
				// A missing number is shown as CALL_NO_NUMBER, and the phonebook is not queried
				// for it.
				strNumber = CommonConfigCallInfo.CALL_NO_NUMBER;
			} else {

				strNumber = strNumber.trim();
				strNumber=strNumber.replaceFirst("\"", "");
				strNumber=strNumber.replaceFirst("\"", "");				
				inputTextField.setText("");
				
				inputTextField.setText(strNumber);
				
				callInfo.setStrPhoneNum(strNumber);
			}
			time = "00:00:00";
			name="";
			
			if (!strNumber.equals(CommonConfigCallInfo.CALL_NO_NUMBER))
			{		
				name = commonMethodByTelBook.getContactName(strNumber);
			}
			if (name == null || "".equals(name.trim())) {
				name = strNumber;
			} 
			data.add(0, name);							
			data.add(1, CommonConfigCallInfo.CALL_STATUS_INCOMING);
			data.add(2, time);
			data.add(3, strNumber);
			data.add(4, callInfo);			
			
			// Trims the list to 20 before the insert, as in callButtonActionPerformed.
			setCapability(data);
			model.insertRow(0, data);
			phoneCodeInfoTable.setRowSelectionInterval(0, 0);
			
			callBtn.setEnabled(true);
			hangupBtn.setEnabled(true);
			isCloseFrame = false;
			// The prompt is shown only when its getShow returns true; it is closed on answer,
			// hang-up or end.
			tipDialog = new CallMessagePromptDialog(this,name);
			if(tipDialog.getShow())
			{
				tipDialog.setAlwaysOnTop(true);
				tipDialog.setVisible(true);
			}

			// Starts the looping ring according to the cue settings.
			playAuditionSound(null, false);	
		} else if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_ORIG.ordinal())// dialing
		{
			// Every row whose status is still "calling" receives this call id and type, linking
			// the row made on dialing to the device's call.
			String callID = callInfo.getStrCallId().trim();
			callType = callInfo.getICallType();
			int row = phoneCodeInfoTable.getRowCount();
			for (int i = 0; i < row; i++) {

				CallInfoBean info = (CallInfoBean) model.getValueAt(i, phoneCodeInfoTable.getColumnCount()-1);
				if (info != null && !"".equals(info)){
					String value = String.valueOf(model.getValueAt(i, 1));
					if(CommonConfigCallInfo.CALL_STATUS_CALLING.equals(value)){
						//表示对应的行是正在call
						info.setStrCallId(callID);
						info.setICallType(callType);
						
						// Type 9 relabels the row as an emergency call; the type is kept in
						// callType so the CONF branch can do the same.
						if (9 == callType)
						{
							model.setValueAt(CommonConfigCallInfo.CALL_STATUS_EMERGENCY_ORIG, i, 1);
						}					
						model.setValueAt(info, i, columnName.length - 1);						
					}
				}
			}
			isCloseFrame = false;
		} 
		else if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONF
						.ordinal()) 
		{
			String callID = callInfo.getStrCallId().trim();
			int row = phoneCodeInfoTable.getRowCount();
			for (int i = 0; i < row; i++) {
				CallInfoBean info = (CallInfoBean) model.getValueAt(i, phoneCodeInfoTable.getColumnCount()-1);
				if (info != null && !"".equals(info)) {
					if (callInfo.getStrCallId().trim().equals(info.getStrCallId().trim()))
					{

						// 是不是紧急呼叫
						info.setStrCallId(callInfo.getStrCallId().trim());
						// callType still holds the value from the dialing update, so an emergency
						// call keeps its emergency label after CONF.
						if (9 == callType)
						{
							model.setValueAt(CommonConfigCallInfo.CALL_STATUS_EMERGENCY_CONF,i, 1);
						} else {							
							model.setValueAt(CommonConfigCallInfo.CALL_STATUS_CONF, i, 1);
						}

						model.setValueAt(info, i, columnName.length - 1);

					}

				}
			}			
			callType = -1;
			isCloseFrame = false;
		} else if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN.ordinal())// talking
		{
			// Call ids here are parsed as integers; talkingID keeps this id so sendDTMF targets
			// the connected call.
			int callID = Integer.parseInt(callInfo.getStrCallId().trim());
			talkingID = callID;
			int row = phoneCodeInfoTable.getRowCount();
			for (int i = 0; i < row; i++) {
				CallInfoBean info = (CallInfoBean) model.getValueAt(i, phoneCodeInfoTable.getColumnCount()-1);
				if (info != null && !"".equals(info)) {
				int tableCallIDValue = Integer.parseInt(info.getStrCallId().trim());
				if (tableCallIDValue == callID)
				{
						callBtn.setEnabled(false);
						hangupBtn.setEnabled(true);
						
						// timerTask is scheduled only on the first connected call; later calls
						// restart counting by setting m_dwSeconds to 0 and timerFlag to true.
						if(flag)
						{
							flag=false;
							timer.schedule(timerTask, 0, 1000);	
						}						
						m_dwSeconds=0;
						timerFlag=true;
						model.setValueAt(CommonConfigCallInfo.CALL_STATUS_CONNECTION, i, 1);
						model.setValueAt(callInfo, i, columnName.length - 1);
					}
					
				}
			}
			inputTextField.setState(2);
			isCloseFrame = false;	
			strNumber = inputTextField.getText();
			// Brings the call view forward and stops any prompt and ring once the call is
			// connected.
			callOnPhone();
			
		} else if (iStatus == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CEND.ordinal())
		{
			// The end reason is parsed as an integer; callers such as setComponentState pass "-1".
			int callID = Integer.parseInt(callInfo.getStrCallId().trim());
			
			int reason = Integer.parseInt(callInfo.getStrEndReason());
			int callControlCause = callInfo.getICallControlCause();
			int row = phoneCodeInfoTable.getRowCount();
			for (int i = 0; i < row; i++) {
				CallInfoBean info = (CallInfoBean) model.getValueAt(i, columnName.length - 1);
				if (info != null && !"".equals(info)) {
					int tableCallIDValue = Integer.parseInt(info.getStrCallId().trim());
					// Rows with call id -1 also match, so a row whose id was never replaced by a
					// real one is closed with the call.
					if (tableCallIDValue == callID || tableCallIDValue == -1) 
					{
						if(timer ==null)
						{
							return;
						}
						timerFlag=false;
						// Control cause 28 gets its own status text; any other cause shows the
						// plain ended status.
						if(28 == callControlCause)
						{
							model.setValueAt(CommonConfigCallInfo.CALL_CONTROL_CAUSE,i, 1);
						}else{
							model.setValueAt(CommonConfigCallInfo.CALL_STATUS_CEND,i, 1);
						}
						// Clearing the bean cell means the row is never matched again and
						// startOnTime no longer updates its duration.
						callInfo = null;
						model.setValueAt(callInfo, i, columnName.length - 1);
					}	
				}
			}
			
			isCloseFrame = true;
			callBtn.setEnabled(true);
			hangupBtn.setEnabled(false);
			inputTextField.setState(0);
			// The number is left selected, so typing a new number replaces it.
			inputTextField.selectAll();
			
			if (tipDialog != null) {
				tipDialog.close();
				tipDialog = null;
			}
			stopPlay();
		}
		
		// Runs for every state, so the controls stay usable only while a CONF or connected update
		// is the latest.
		refreshMicVolumeStatus(iStatus);
	}

	/**
	 * Runs on the timer thread once a second; while timerFlag is set it adds one second and writes
	 * hh:mm:ss to the first row whose status is connected.
	 */
	private void  startOnTime() {
		if(!timerFlag)
		{
			return ;
		}
		m_dwSeconds += 1;
		int iSeconds = 0;
		int iMinutes = 0;
		int iHours = 0;
		
		// m_dwSeconds is a double, so the division is fractional and the int casts truncate: 3725
		// gives 5 seconds, 2 minutes, 1 hour, shown as 01:02:05.
		iSeconds = (int) (m_dwSeconds % 60);
		iMinutes = (int) ((m_dwSeconds / 60) % 60);
		iHours = (int) (m_dwSeconds / 3600);
		
		String strSeconds = Integer.toString(iSeconds);
		String strMinutes = Integer.toString(iMinutes);
		String strHours = Integer.toString(iHours);
		
		if (strSeconds.length() < 2)
		{
			strSeconds = new StringBuilder("0").append(strSeconds).toString();
		}
		if (strMinutes.length() < 2) 
		{
			strMinutes = new StringBuilder("0").append(strMinutes).toString();
		}
		if (strHours.length() < 2) 
		{
			strHours = new StringBuilder("0").append(strHours).toString();
		}
		strTimer = new StringBuilder(strHours).append(":").append(strMinutes).append(":").append(strSeconds).toString();
		
		int row = phoneCodeInfoTable.getRowCount();
		// Only the first connected row with a bean is updated, because of the break.
		for (int i = 0; i < row; i++) {
			CallInfoBean callInfo = (CallInfoBean) model.getValueAt(i, columnName.length - 1);
			if (callInfo != null) {
				String value = String.valueOf(model.getValueAt(i, 1));
				if (CommonConfigCallInfo.CALL_STATUS_CONNECTION.equals(value)) {
					//表示对应的行是正在talk
					model.setValueAt(strTimer, i, 2);
					break;
				}
			}
		}	
		phoneCodeInfoTable.revalidate();
	}

	/**
	 * Any selection change counts as activity: it resets the idle counter, leaves the idle screen
	 * and re-applies button states for the new row.
	 */
	class SelectedListListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			timeAccumulate=0;
			if(isScreenProtect)
			{
				isScreenProtect=false;
			}
			selectEvent();
		}
	}
	
	/**
	 * Left clicks copy the clicked row's hidden number into the field; the placeholder for an
	 * unknown number clears the field instead.
	 */
	class TableMouseAdapter extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			if(e.getModifiers()==InputEvent.BUTTON3_MASK)
			{
				return ;
			}
			phoneCodeInfoTable.setFocusable(false);
			int row = phoneCodeInfoTable.getSelectedRow();
			if (row < 0) {
				return;
			}
			// Rows always store the number as a String in this hidden column, so the cast holds
			// for rows built by this class.
			String selectPhoneNum = (String) model.getValueAt(row, columnName.length - 2);
			if (selectPhoneNum != null && !"".equals(selectPhoneNum)) {
				
				if(CommonConfigCallInfo.CALL_NO_NUMBER.equals(selectPhoneNum))
				{
					inputTextField.setText("");
				}else{
					inputTextField.setText(selectPhoneNum);
				}			
			}
		}
	}

	/**
	 * Copies the selected row's number into the field and sets Call, Hang up and the field state
	 * from that row's status text.
	 */
	private void selectEvent() {
		phoneCodeInfoTable.setFocusable(false);
		int row = phoneCodeInfoTable.getSelectedRow();
		if (row < 0) {
			return;
		}
		
		String selectPhoneNum = (String) model.getValueAt(row, columnName.length - 2);
		if (selectPhoneNum != null && !"".equals(selectPhoneNum)) {
			
			if(CommonConfigCallInfo.CALL_NO_NUMBER.equals(selectPhoneNum))
			{
				inputTextField.setText("");
			}else{
				inputTextField.setText(selectPhoneNum);
			}

			// For an ended row, Call is enabled only when every row is ended and the device is
			// present, and Hang up is always off.
			String selectStatus = (String) model.getValueAt(row, 1);
			boolean isClosed = isClosedStatus();
			
			if (CommonConfigCallInfo.CALL_STATUS_CEND.equals(selectStatus) 
					|| CommonConfigCallInfo.CALL_CONTROL_CAUSE.equals(selectStatus)) 
			{
				
				if (isClosed) 
				{
						if (isDevice) 
						{
							callBtn.setEnabled(true);
						} 
						else
						{
							callBtn.setEnabled(false);
						}
						
						hangupBtn.setEnabled(false);
					
				} else {
					
					callBtn.setEnabled(false);
					hangupBtn.setEnabled(false);
				}
				inputTextField.setState(0);
			} 
			else if (CommonConfigCallInfo.CALL_STATUS_INCOMING
					.equals(selectStatus)) 
			{
				callBtn.setEnabled(false);
				hangupBtn.setEnabled(true);
				inputTextField.setState(1);
			} 
			else if (CommonConfigCallInfo.CALL_STATUS_CONNECTION
					.equals(selectStatus)) 
			{
				callBtn.setEnabled(false);
				hangupBtn.setEnabled(true);
				inputTextField.setState(2);
			} 
			else 
			{
				
				// Any other status, such as calling, CONF or emergency, allows only Hang up and
				// leaves the field state unchanged.
				callBtn.setEnabled(false);
				hangupBtn.setEnabled(true);
			}
		}

	}
	
	

	/**
	 * True when every row's status is ended or ended by call control; an empty table counts as
	 * closed.
	 */
	private boolean isClosedStatus() {
		boolean isClosed = true;
		int rowCount=phoneCodeInfoTable.getRowCount();	
		for (int i = 0; i < rowCount; i++) {
			if (!CommonConfigCallInfo.CALL_STATUS_CEND
					.equals((String) model.getValueAt(i, 1)) 
					&& !CommonConfigCallInfo.CALL_CONTROL_CAUSE.equals((String) model
							.getValueAt(i, 1)))
			{
				isClosed = false;
				break;
			}
		}

		return isClosed;
	}

	/**
	 * True when at least one row shows the connected status; sendDTMF uses it to send tones only
	 * during a call.
	 */
	public boolean isTalkingStatus() {
		boolean isTalking = false;
		int rowCount = phoneCodeInfoTable.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			if (CommonConfigCallInfo.CALL_STATUS_CONNECTION.equals((String) model
					.getValueAt(i, 1))) {
				isTalking = true;
				break;
			}
		}

		return isTalking;
	}

	/**
	 * Sends one DTMF character to the call in talkingID; without a connected row nothing is sent,
	 * and failures are logged.
	 */
	public void sendDTMF(String str) {
		try {
			if (!isTalkingStatus()) {
				return;
			}
			// Only the first character is sent, so "12" sends "1".
			if (str.length() > 1) {
				str = str.substring(0, 1);
			}
			String strDigit = str;
			eventInstance.sendDTMF(talkingID, strDigit);
		} catch (Exception e) {
			e.printStackTrace();
			log.info(new StringBuilder(
					"sendDTMF() is failure.").append(e.getMessage())
					.toString());
		}
	}

	
	/**
	 * Builds a connected row at the top for a call found already active on the device, and fills
	 * the field with its number.
	 */
	private void addRow(CallInfoBean callInfo){
		Vector data = new Vector();
		String time="00:00:00";
		String strNumber=callInfo.getStrPhoneNum().trim();	
		
		String name= commonMethodByTelBook.getContactName(strNumber);
		if(name==null || "".equals(name.trim()))
		{
			name=strNumber;
		}
		
		data.add(0, name);
		data.add(1, CommonConfigCallInfo.CALL_STATUS_CONNECTION);
		data.add(2, time);
		data.add(3, strNumber);
		data.add(4, callInfo);			

		setCapability(data);
		model.insertRow(0, data);
		inputTextField.setText(strNumber);
		
		phoneCodeInfoTable.setRowSelectionInterval(0, 0);
		phoneCodeInfoTable.revalidate();
	}

	/**
	 * Entry point for external call requests: type 0 dials or answers like the Call button, 1
	 * hangs up the selected row, 2 dials the given number; other types do nothing.
	 */
	public void onCallPanel(int callType, String number){
		
		if (0 == callType) {
			if (AppFrame.frame != null) {
				callButtonActionPerformed();
			}

		} else if (1 == callType) {
			hangupButtonActionPerformed();
		} else if (2 == callType) {
			
			// A live call refuses a new number: it shows the not-idle prompt and sets the main
			// frame's close operation to 0, which is WindowConstants.DO_NOTHING_ON_CLOSE.
			if (!isCloseFrame) {
				String message = CommonConfigCallInfo.NOT_IDLE_CALL_PROMPT;
				String title = CustomizeInit.getLanguageBean()
						.getTools_5_ProfileManagement_Delete_Prompt();
				Tools.showMessageDialog(frame, message, title, new ImageIcon(
						frame.getIconImage()), 1);
				 AppFrame.frame.setDefaultCloseOperation(0);
				return ;
			}

			if (number == null || "".equals(number)) {
				log
						.info("setCallPanelStatus(int type , String number):number is null");
				return ;
			}

			// Shows the call view, puts the number in the field and dials it through the normal
			// Call path.
			AppFrame.frame.clickCallButton();
			AppFrame.frame.callManage_actionPerformed();
			inputTextField.setText(number);
			callButtonActionPerformed();
		}
	}

	/**
	 * Re-resolves display names after a phonebook change: it collects every real number in the
	 * table, asks for all names in one getContactNameList call and writes each name back to every
	 * row with that number.
	 */
	public void notifyCallPanel()
	{
		try{
		List tempList=new ArrayList();
		
		int row = phoneCodeInfoTable.getRowCount();
		for (int i = 0; i < row; i++) {

			String number = String.valueOf(model.getValueAt(i, phoneCodeInfoTable.getColumnCount() - 2));
			if(number!=null && !"".equals(number) && !CommonConfigCallInfo.CALL_NO_NUMBER.equals(number)){
				tempList.add(i, number);
			}
			
		}		
		
		Map map=null;
		// A null map leaves all names unchanged; a blank name falls back to the number itself.
		map= commonMethodByTelBook.getContactNameList(tempList);
		if(map == null){
			return ;
		}
		
			for(int k=0; k<tempList.size(); k++){
				String number = String.valueOf(tempList.get(k));
				String name= String.valueOf(map.get(number.trim()));
				if(name!=null)
				{
					if("".equals(name.trim())){
						name=number;
					}
				}else{
					continue;
				}
				
				
			// Every row with the same number gets the name, so repeated calls to one contact are
			// all updated.
			for (int j = 0; j < row; j++) {
	
				String strNumber = String.valueOf(model.getValueAt(j, phoneCodeInfoTable.getColumnCount() - 2));
				if (strNumber != null && !"".equals(strNumber) && !CommonConfigCallInfo.CALL_NO_NUMBER.equals(strNumber)) {
					if(number.equals(strNumber))
					{
						model.setValueAt(name, j, 0);
						phoneCodeInfoTable.revalidate();
					}
				}
			}
		}
		
		}catch (Exception e2) {
			log.info("notifyCallPanel() is exception");
			e2.printStackTrace();
		}
		
		
		
	}

	/**
	 * PhonebookObserver callback; the flag is ignored and the names are always refreshed.
	 */
	public void update(boolean bool) {
		
		notifyCallPanel();
		
	}

	/**
	 * Appends the new row Vector to capabilityContainer; when it already held 20 or more, the
	 * oldest entry and table row size-1 are removed before the caller inserts at row 0.
	 */
	private void setCapability(Vector element)
	{
		try
		{
			// Worked case: with 20 entries, size is 20, the add makes 21, removing index 0 returns
			// to 20, row 19 goes from the table, and the caller's insert at row 0 brings the table
			// back to 20.
			int size=capabilityContainer.size();
			capabilityContainer.add(size, element);
			
			// keep at most 20 entries in the call list
			if(size>=20)
			{
				capabilityContainer.remove(0);
				model.removeRow(size-1);
			}
						
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	
	}	
	
	// hides the number field and the call list after 40 idle seconds
	private void startScreenProtect()
	{
		// The idle timer ticks every second on its own thread for the life of the panel.
		Timer timerScreen=new Timer();
		TimerTask screenTask=new TimerTask() {
			
			public void run() {
				timeAccumulate=timeAccumulate+1;
				// At 40 or more idle seconds the field and list are hidden and isScreenProtect is
				// set; once a handler resets the counter, the next tick shows them again.
				if(timeAccumulate>=40)
				{
					inputTextField.setVisible(false);
					scrollPane.setVisible(false);
					isScreenProtect=true;
				}else
				{
					inputTextField.setVisible(true);
					scrollPane.setVisible(true);
					isScreenProtect=false;
				}
				
				topPanel.revalidate();
				// Focus is requested on every tick, so the field takes focus back whenever it is
				// visible.
				inputTextField.requestFocusInWindow();
			}
			
		};
		timerScreen.schedule(screenTask, 0, 1000);
	}
	
	/**
	 * Handlers pass 0 to restart the idle countdown after user activity.
	 */
	public void setTimeAccumulate(int timeAccumulate)
	{
		this.timeAccumulate=timeAccumulate;
	}
	
}
