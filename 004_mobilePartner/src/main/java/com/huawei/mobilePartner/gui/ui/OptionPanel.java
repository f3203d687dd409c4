package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.DeleteAPN;
import com.huawei.mobilePartner.business.apn.InitAPNManagement;
import com.huawei.mobilePartner.business.apn.NewAPN;
import com.huawei.mobilePartner.business.apn.SetDefaultAPN;
import com.huawei.mobilePartner.business.call.options.CallAuditionSoundFile;
import com.huawei.mobilePartner.business.call.options.CallCueEvent;
import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsset.AuditionSoundFile;
import com.huawei.mobilePartner.business.sms.smsset.SmsCueEvent;
import com.huawei.mobilePartner.business.sms.smsset.SmsCueOperation;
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
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.call.CallConfigMessPanel;
import com.huawei.mobilePartner.shell.TimerCall;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import sun.audio.AudioPlayer;

/**
 * Implements ActionListener only to serve the APN-mode and CHAP/PAP radio pairs registered with
 * this panel; every other button is handled by ButtonAction or an anonymous listener.
 */
public class OptionPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	private static final int width = 680;

	private static final int height = 480;

	private JButton ok_button;

	private JButton cancel_button;

	public JButton create_button;

	public JButton delete_button;

	public JButton editor_button;

	public JButton save_button;

	public JButton undo_button;

	public JButton default_button;

	public JRadioButton chapRadio;

	public JRadioButton papRadio;

	private JButton import_button;

	private JButton export_button;

	/**
	 * Dial-up request checkbox, created here rather than in getCenterPanel, so a rebuilt profile
	 * page reuses this same box and re-adds it only when profile_request_con is not "0".
	 */
	private JCheckBox checkRequest = new JCheckBox();

	private APNNumberTextField number_field;

	private APNUserNameTextField user_field;

	private APNPasswordField password_field;

	private JRadioButton apnStaticButton;

	private JRadioButton apnActivebutton;

	private APNTextField apnField;

	/**
	 * Profile list whose items are profile names, the default one with lb.getDefault_Network()
	 * appended, so every lookup strips that suffix before comparing with APNEvent names.
	 */
	public JComboBox box;

	private JPanel totalPanel;

	private JPanel jPane;

	private JDialog dialog;

	private APNEvent apnEvent;

	/**
	 * Combo text of the profile being edited, captured by the Edit handler and including any
	 * default suffix; editEvent, paneChange and Undo use it to find the original profile.
	 */
	private String editStr = "";

	private static LogConfig log = Log.getLog(OptionPanel.class);

	/**
	 * Decides whether OK closes the dialog; each rejected save sets it false so the dialog stays
	 * open after the message is shown.
	 */
	public boolean editFlag = true;

	/**
	 * The profile currently shown, set by setAPNInit, the combo listener and Undo; editEvent
	 * writes edited values into this object and the Edit handler reads its APN mode and CHAP
	 * choice. Static, so one value is shared by every instance.
	 */
	public static APNEvent advanceApnEvent = new APNEvent();

	/**
	 * Profile object that createEvent fills and passes to NewAPN.createAPN; the New handler
	 * repoints it at each template entry it reads.
	 */
	public static APNEvent newApnEvent = new APNEvent();

	/**
	 * False while a create or edit is pending; paneChange asks whether to save only in that state,
	 * and the combo listener keeps Delete and Edit disabled while it is false.
	 */
	public static boolean advanceFlag = true;

	/**
	 * Set false by the Edit handler and true again on save, undo or cancel; together with
	 * advanceFlag it keeps Delete and Edit disabled in the combo listener and in the Undo restore.
	 */
	public static boolean advanceEditFlag = true;

	private APNEvent defaultApnEvent;

	private NewAPN newAPN;

	private DeleteAPN deleteAPN;

	/**
	 * Selected profile name without the default suffix, as computed by the combo listener.
	 */
	private String getSelectStr;

	/**
	 * Index of the default profile in the last AModel built, or the earlier value when no profile
	 * matched a default entry; loadAPN and getCenterPanel select it only when it is above 0 and
	 * below the item count.
	 */
	public static int number = 0;

	private SetDefaultAPN defaultANP;

	/**
	 * True after New and false after Edit; Save and paneChange use it to choose between
	 * createEvent and editEvent.
	 */
	private boolean createOrEditFlag = false;

	private InitAPNManagement initAPN;

	/**
	 * Dial-up profiles (APNEvent objects) reloaded by every AModel constructor; lookups, duplicate
	 * checks and the import and export dialogs use whatever the latest model loaded.
	 */
	private List netConnList;

	/**
	 * Shared handler built without a panel, so its optionPanel stays null; OK gets its own
	 * ButtonAction(this) because the OK branch dereferences optionPanel.
	 */
	private ButtonAction action = new ButtonAction();

	/**
	 * Localized UI strings, including the default-network suffix that marks the default profile in
	 * the combo.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();

	private String message = lb.getTools_5_apn();

	private JPanel contentPanel;

	private TextMessPanel textMessPanel;

	private CallConfigMessPanel callMessPanel;

	/**
	 * When true, selecting the profile page rebuilds the dial-up panel from scratch; only a
	 * confirmed save in paneChange sets it false, which keeps the current panel.
	 */
	public boolean cancelFlag = true;

	/**
	 * Value of profile_request_con that hides the request checkbox and drops the request value
	 * from the array editEvent saves.
	 */
	private final String requestClose = "0";

	NetCommService netcomm = NetCommService.getInstance();

	public APNConfigTextField textBox = null;

	/**
	 * Name of the selected tree page; the OK handlers compare it with the text-message and call
	 * labels to decide which page's settings to save.
	 */
	public String selectNodeName = "";

	public JTree tree;

	/**
	 * Customization values: the colours used throughout and the profile_request_con switch.
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Image directory computed in getWestPanel and read by initPanel for the tree renderer icon,
	 * so getWestPanel must run first.
	 */
	String path = "";

	/**
	 * Keeps the owning dialog, which the Advanced, import and export dialogs are parented to and
	 * which dispose closes, and then builds the whole panel.
	 */
	public OptionPanel(JDialog dialog, Frame frame) {

		this.dialog = dialog;

		initPanel();

	}

	/**
	 * Accepts an empty APN; otherwise the first and last characters must be ASCII letters or
	 * digits, so "cmnet" passes while "-cmnet" or "cmnet." show the APN prompt and return false.
	 * Save calls it before createEvent or editEvent.
	 */
	private boolean checkApnValid() {
		String apnInfo = apnField.getText();
		if (apnInfo.equals("")) {
			return true;
		}
		// Each end character is tested alone against a negated class, so a match means that
		// character is not a letter or digit.
		String startApnInfo = apnInfo.substring(0, 1);
		String endApnInfo = apnInfo.substring(apnInfo.length() - 1,
				apnInfo.length());
		if (startApnInfo.matches("[^a-zA-Z0-9]$")
				|| endApnInfo.matches("[^a-zA-Z0-9]$")) {
			PinPrompt.showConfirmDialog(this, lb.getTools_5_apn(), "prompt",
					JOptionPane.OK_CANCEL_OPTION);
			return false;
		}
		return true;
	}

	/**
	 * Selecting static APN unlocks the APN field, selecting dynamic clears and locks it, and each
	 * pick recolours its pair so the chosen radio uses the radio selection colour and the other
	 * the default foreground.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == apnStaticButton) {

			apnField.setEnabled(true);
			apnField.setFocusable(true);
			apnStaticButton.setForeground(ChangeColor.getColor(cb
					.getRadio_sel_color()));
			apnActivebutton.setForeground(ChangeColor.getColor(cb
					.getDefault_foreground_Color()));

		} else if (e.getSource() == apnActivebutton) {

			// A dynamic APN carries no text, so the field is emptied before it is disabled.
			apnField.setText("");
			apnField.setEnabled(false);
			apnActivebutton.setForeground(ChangeColor.getColor(cb
					.getRadio_sel_color()));
			apnStaticButton.setForeground(ChangeColor.getColor(cb
					.getDefault_foreground_Color()));

		} else if (e.getSource() == papRadio) {

			papRadio.setForeground(ChangeColor.getColor(cb
					.getRadio_sel_color()));
			chapRadio.setForeground(ChangeColor.getColor(cb
					.getDefault_foreground_Color()));

		} else if (e.getSource() == chapRadio) {

			chapRadio.setForeground(ChangeColor.getColor(cb
					.getRadio_sel_color()));
			papRadio.setForeground(ChangeColor.getColor(cb
					.getDefault_foreground_Color()));

		}

	}

	/**
	 * Order matters: getWestPanel creates the tree and the image path, getContentPanel builds the
	 * profile page, and only then are the tree renderer and the initial selection applied.
	 */
	private void initPanel() {

		setLayout(new BorderLayout(2, 2));

		add(getWestPanel(), BorderLayout.WEST);

		add(getContentPanel(), BorderLayout.CENTER);

		// Empty filler in the east slot, painted with the panel background.
		JPanel jp = new JPanel();
		jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		add(jp, BorderLayout.EAST);

		add(getSouthPanel(), BorderLayout.SOUTH);

		setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));

		// The renderer icon comes from the image directory computed in getWestPanel.
		tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path
				+ cb.getImages_local()), false, true, false, false));

		// With the root hidden, row 0 is the first page; when the text-message page is present it
		// takes row 0, so row 1 selects profile management, otherwise row 0 does. The selection
		// fires the listener added in getWestPanel.
		if (!PublicConfig.notSimAndTelFlag.equals("1")) {

			tree.setSelectionRow(1);

		} else {

			tree.setSelectionRow(0);

		}

		// Moves keyboard focus to OK whenever the mouse enters or presses on the tree.
		tree.addMouseListener(new MouseAdapter() {

			public void mouseEntered(MouseEvent e) {

				ok_button.grabFocus();

			}

			public void mousePressed(MouseEvent e) {

				ok_button.grabFocus();

			}

		});

		GetButtonBackground.setButtonBackground(create_button);
		GetButtonBackground.setButtonBackground(delete_button);
		GetButtonBackground.setButtonBackground(editor_button);
		GetButtonBackground.setButtonBackground(save_button);
		GetButtonBackground.setButtonBackground(undo_button);
		GetButtonBackground.setButtonBackground(default_button);

	}

	/**
	 * Cached profile page; profile_Tree_SelectionListener reuses it unless cancelFlag asks for a
	 * rebuild.
	 */
	JPanel dialUpPanel = null;

	/**
	 * Builds the profile page; getCenterPanel runs before getEastPanel and creates the combo whose
	 * AModel loads netConnList, and both run before the selection check so all buttons exist when
	 * it disables them.
	 */
	private JPanel getDialUp() {

		dialUpPanel = new JPanel(new BorderLayout(2, 2));

		dialUpPanel.setBorder(new EmptyBorder(0, 0, 8, 0));

		dialUpPanel.add(getCenterPanel(), BorderLayout.CENTER);

		dialUpPanel.add(getEastPanel(), BorderLayout.EAST);

		dialUpPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		// An empty combo means no profiles were found, so the buttons and inputs are cleared and
		// locked and setAPNInit is skipped.
		if (box.getSelectedItem() == null) {

			editor_button.setEnabled(false);
			delete_button.setEnabled(false);
			save_button.setEnabled(false);
			undo_button.setEnabled(false);

			apnActivebutton.setEnabled(false);
			apnStaticButton.setEnabled(false);

			apnField.setText("");
			apnField.setEnabled(false);

			number_field.setText("");
			number_field.setEnabled(false);

			user_field.setText("");
			user_field.setEnabled(false);

			password_field.setText("");
			password_field.setEnabled(false);

			chapRadio.setEnabled(false);
			papRadio.setEnabled(false);

			return dialUpPanel;
		}

		setAPNInit();

		return dialUpPanel;
	}

	/**
	 * Finds the profile named by the combo text, dropping everything from the default suffix on,
	 * by case-insensitive comparison with netConnList, and copies it into the controls; read-only
	 * profiles keep Delete and Edit disabled. When nothing matches, the controls keep their
	 * previous values.
	 */
	public void setAPNInit() {
		String selectAPNContent = "";
		String selectAPN = "";

		if (box.getSelectedItem() != null) {
			selectAPNContent = box.getSelectedItem().toString();
		}

		// Example: with suffix S, the item "Work"+S yields "Work"; an item without the suffix is
		// used whole.
		if (selectAPNContent.indexOf(lb.getDefault_Network()) > -1) {
			selectAPN = (selectAPNContent.substring(0, selectAPNContent
					.indexOf(lb.getDefault_Network()))).toString();
		} else {
			selectAPN = selectAPNContent;
		}

		boolean apnFlag = false;

		APNEvent apnEvent = null;

		for (int i = 0; i < netConnList.size(); i++) {

			apnEvent = (APNEvent) netConnList.get(i);

			if (selectAPN.equalsIgnoreCase(apnEvent.getNetworkName())) {

				advanceApnEvent = apnEvent;

				if (apnEvent.isReadOnly()) {

					delete_button.setEnabled(false);
					editor_button.setEnabled(false);

				} else {

					delete_button.setEnabled(true);
					editor_button.setEnabled(true);

				}

				number_field.setText(apnEvent.getPhoneNumber());
				user_field.setText(apnEvent.getUsername());
				password_field.setText(apnEvent.getPassword());


				// Any request value other than "false" in any case, including a missing one, ticks
				// the checkbox.
				if ("false".equalsIgnoreCase(apnEvent.getDialupRequest())) {
					checkRequest.setSelected(false);
				} else {
					checkRequest.setSelected(true);
				}
				// An APN flag of true means dynamic APN, so the APN text is cleared; false selects
				// static and shows the stored APN.
				apnFlag = apnEvent.isApnFlag();
				if (apnFlag) {
					apnActivebutton.setSelected(true);
					apnActivebutton.setForeground(ChangeColor.getColor(cb
							.getRadio_sel_color()));
					apnStaticButton.setForeground(ChangeColor.getColor(cb
							.getDefault_foreground_Color()));
					apnField.setText("");
				} else {
					apnStaticButton.setSelected(true);
					apnStaticButton.setForeground(ChangeColor.getColor(cb
							.getRadio_sel_color()));
					apnActivebutton.setForeground(ChangeColor.getColor(cb
							.getDefault_foreground_Color()));
					apnField.setText(apnEvent.getApn());
				}

				if (apnEvent.isChap()) {

					chapRadio.setSelected(apnEvent.isChap());
					chapRadio.setForeground(ChangeColor.getColor(cb
							.getRadio_sel_color()));
					papRadio.setForeground(ChangeColor.getColor(cb
							.getDefault_foreground_Color()));

				} else {
					papRadio.setSelected(true);
					papRadio.setForeground(ChangeColor.getColor(cb
							.getRadio_sel_color()));
					chapRadio.setForeground(ChangeColor.getColor(cb
							.getDefault_foreground_Color()));
				}

				break;
			}

		}

		// Moves each field's caret back to position 0 so the start of long values is in view.
		apnField.moveCaretPosition(0);
		number_field.moveCaretPosition(0);
		user_field.moveCaretPosition(0);
		password_field.moveCaretPosition(0);
	}

	/**
	 * totalPanel is the swappable centre area; it starts with the profile page, and the
	 * *_Tree_SelectionListener methods later replace its child.
	 */
	private JPanel getContentPanel() {

		totalPanel = new JPanel(new BorderLayout());

		totalPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		totalPanel.add(getDialUp());

		return totalPanel;
	}

	/**
	 * Builds the navigation tree: text message only when notSimAndTelFlag is not "1", then profile
	 * management and network, and the call page only when the main frame loads call support. It
	 * also computes the image path and registers the tree selection listener.
	 */
	private JPanel getWestPanel() {
		JPanel westPanel = new JPanel(new GridBagLayout());

		westPanel.setBorder(new EmptyBorder(0, 5, 8, 0));

		westPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		DefaultMutableTreeNode root = new DefaultMutableTreeNode();

		DefaultMutableTreeNode node1 = new DefaultMutableTreeNode(
				lb.getTools_5_General());

		DefaultMutableTreeNode node2 = new DefaultMutableTreeNode(
				lb.getTools_5_TextMessage());

		DefaultMutableTreeNode node3 = new DefaultMutableTreeNode(
				lb.getTools_5_ProfileManagement());

		DefaultMutableTreeNode node4 = new DefaultMutableTreeNode(
				lb.getTools_5_Network());

		DefaultMutableTreeNode node5 = new DefaultMutableTreeNode(
				lb.getCallInfo());

		if (!(PublicConfig.notSimAndTelFlag.equals("1"))) {

			root.add(node2);

		}

		root.add(node3);

		root.add(node4);

		// AppFrame.frame must already exist when this panel is built.
		if (AppFrame.frame.isLoadCall())
			root.add(node5);

		tree = new JTree(root);

		JScrollPane scrollPane = new JScrollPane();

		JScrollBar bar1 = scrollPane.getHorizontalScrollBar();
		JScrollBar bar2 = scrollPane.getVerticalScrollBar();
		bar1.setUI(new VScrollBarUI());
		bar2.setUI(new VScrollBarUI());
		scrollPane.setBackground(Color.WHITE);
		scrollPane.setViewportView(tree);
		scrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1, true));
		tree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		new XMLTool();
		// Image directory under the class path; the two replaceStr1 calls are given
		// backslash-slash and then a single backslash, each with "/" as replacement.
		path = XMLTool.getClassPath() + "/config/images/";

		path = TextUtil.replaceStr1(path, "\\/", "/");

		path = TextUtil.replaceStr1(path, "\\", "/");

		// Option_TreeSelectionListener receives this panel, whose public *_Tree_SelectionListener
		// methods each swap the content area.
		tree.addTreeSelectionListener(new Option_TreeSelectionListener(this));

		tree.setRootVisible(false);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		westPanel.add(scrollPane, new GridBagConstraints(0, 0, 1, 1, 12.0,
				12.0, GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
				new Insets(20, 14, 10, 10), 0, 0));
		// The minimum size stops GridBagLayout from squeezing the tree below 226 by 480 pixels.
		scrollPane.setMinimumSize(new Dimension(226, 480));

		return westPanel;
	}

	/**
	 * Builds the dial-up tab: name row, APN mode, number, user and password, CHAP/PAP, the
	 * Advanced button and, when configured, the request checkbox. Every control it creates
	 * replaces the matching field, so after a rebuild all handlers work on the new controls.
	 */
	private JPanel getCenterPanel() {

		JPanel centerPanel = new JPanel(new GridBagLayout());

		centerPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		JPanel configP = new JPanel(new GridBagLayout());
		configP.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		TitledBorder tbConfig = BorderFactory
				.createTitledBorder(lb.getTools_5_ProfileManagement_DialUP_ProfileName());
		tbConfig.setTitleColor(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));

		configP.setBorder(tbConfig);
		configP.setFont(Tools.setFont());

		// Name editor shown in place of the combo during New and Edit; the 48 passed here equals
		// the name length cut applied on save.
		textBox = new APNConfigTextField(48);

		// Constructing AModel reloads netConnList and sets number to the default profile's index.
		ComboBoxModel mode = new AModel();

		box = new JComboBox(mode);
		box.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
		box
				.setForeground(ChangeColor.getColor(cb
						.getDefault_foreground_Color()));
		// DefaultComboBoxModel already selects index 0 when its first item is added, so only a
		// positive index needs selecting.
		if (box.getItemCount() > 0 && box.getItemCount() > number && number > 0) {
			box.setSelectedIndex(number);
		}

		box.setEditable(false);
		box.setFont(Tools.setFont());
		// ComboboxEvent refreshes the controls whenever the user or code selects another item.
		box.addItemListener(new ComboboxEvent());

		configP.add(box, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(6, 2, 6, 2), 0, 0));

		// Placed in the same grid cell as the combo; only one of the two is visible at a time.
		configP.add(textBox, new GridBagConstraints(0, 0, 1, 1, 20.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(6, 2, 6, 2), 0, 0));

		textBox.setVisible(false);

		textBox.getDocument()
				.addDocumentListener(
						new APNConfigDocumentListener(textBox));
		textBox.setBorder(BorderFactory.createLoweredBevelBorder());

		box.setOpaque(true);

		JPanel apnPanel = new JPanel(new GridBagLayout());

		TitledBorder tbApn = BorderFactory
				.createTitledBorder(lb.getTools_5_ProfileManagement_DialUP_APN());
		tbApn.setTitleColor(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));

		apnPanel.setBorder(tbApn);

		apnPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		apnPanel.setFont(Tools.setFont());

		// The 100 passed here equals the APN length cut applied on save.
		apnField = new APNTextField(100);
		apnField.setBorder(BorderFactory.createLoweredBevelBorder());

		apnField.setEnabled(false);
		apnField.getDocument().addDocumentListener(
				new APNDocumentListener(apnField));


		JLabel lable = new JLabel(lb.getTools_5_ProfileManagement_DialUP_APN2());
		lable.setFont(Tools.setFont());
		lable.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		lable.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));

		apnStaticButton = new JRadioButton(lb
				.getTools_5_ProfileManagement_DialUP_APN_Static());
		apnStaticButton.setFont(Tools.setFont());
		apnStaticButton.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		apnStaticButton.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		apnStaticButton.addActionListener(this);
		apnStaticButton.setEnabled(false);

		apnActivebutton = new JRadioButton(lb
				.getTools_5_ProfileManagement_DialUP_APN_Dynamic());
		apnActivebutton.setFont(Tools.setFont());
		apnActivebutton.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		apnActivebutton.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		apnActivebutton.addActionListener(this);
		apnActivebutton.setEnabled(false);

		ButtonGroup group = new ButtonGroup();
		group.add(apnStaticButton);
		group.add(apnActivebutton);

		// Dynamic sits at column 0 and static at column 1, so dynamic is shown first; CHAP and PAP
		// below follow the same pattern.
		apnPanel.add(apnStaticButton, new GridBagConstraints(1, 0, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 6, 0), 0, 0));

		apnPanel.add(apnActivebutton, new GridBagConstraints(0, 0, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 6, 0), 0, 0));

		apnPanel.add(lable, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 4, 2, 2), 0, 0));

		apnPanel.add(apnField, new GridBagConstraints(1, 1, 1, 1, 28.0, 28.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 6, 2, 2), 0, 5));

		JPanel checkPanel = new JPanel(new GridBagLayout());
		checkPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		TitledBorder tb = BorderFactory
				.createTitledBorder(lb.getTools_5_ProfileManagement_DialUP_Authentication());
		tb.setTitleColor(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));

		checkPanel.setBorder(tb);

		checkPanel.setFont(Tools.setFont());

		JLabel number = new JLabel(lb
				.getTools_5_ProfileManagement_DialUP_Authentication_AccessNumber()
				+ " ");

		number.setFont(Tools.setFont());

		number.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		number.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));

		JLabel user = new JLabel(
				lb
						.getTools_5_ProfileManagement_DialUP_Authentication_UserName());
		user.setFont(Tools.setFont());
		user.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		user.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));

		JLabel password = new JLabel(
				lb
						.getTools_5_ProfileManagement_DialUP_Authentication_Password());
		password.setFont(Tools.setFont());
		password.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		password.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));

		// The 25 here and the 48s for user and password equal the cuts applied to those values on
		// save.
		number_field = new APNNumberTextField(25);
		number_field.setBorder(BorderFactory.createLoweredBevelBorder());
		number_field.setName("number");
		number_field.setEnabled(false);

		number_field.getDocument().addDocumentListener(
				new APNNumberDocumentListener(number_field));

		user_field = new APNUserNameTextField(48);
		user_field.setName("user");
		user_field.setBorder(BorderFactory.createLoweredBevelBorder());
		user_field.getDocument().addDocumentListener(
				new APNUserNameDocumentListener(user_field));
		user_field.setEnabled(false);

		password_field = new APNPasswordField(48);
		password_field.setName("password");
		password_field.setEnabled(false);
		password_field.setBorder(BorderFactory.createLoweredBevelBorder());
		password_field.getDocument().addDocumentListener(
				new APNPasswordDocumentListener(password_field));

		checkPanel.add(number, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 4, 2, 2), 0, 0));

		checkPanel.add(number_field, new GridBagConstraints(1, 0, 1, 1, 90.0,
				90.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 0, 2, 2), 0, 5));

		checkPanel.add(user, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 4, 2, 2), 0, 0));

		checkPanel.add(user_field, new GridBagConstraints(1, 1, 1, 1, 90.0,
				90.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 0, 2, 2), 0, 5));

		checkPanel.add(password, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 4, 2, 2), 0, 0));

		checkPanel.add(password_field, new GridBagConstraints(1, 2, 1, 1, 90.0,
				90.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 0, 2, 2), 0, 5));

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 2));

		buttonPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		JButton advancedButton = new JButton(
				lb.getTools_5_ProfileManagement_Advanced());
		GetButtonBackground.setButtonBackground(advancedButton);
		advancedButton.setFont(Tools.setFont());
		// Opens AdvancedDialog parented to the options dialog and centres it through UICommon.
		advancedButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {

				AdvancedDialog advancedDialog = new AdvancedDialog(dialog);

				UICommon.centerWindow(advancedDialog);

			}

		});

		setButtonSize(advancedButton);

		buttonPanel.add(advancedButton);

		JPanel advancedPanel = new JPanel(new GridBagLayout());

		advancedPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		TitledBorder tbAdv = BorderFactory
				.createTitledBorder(lb.getTools_5_ProfileManagement_Advanced_Authenication());
		tbAdv.setTitleColor(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));

		advancedPanel.setBorder(tbAdv);
		advancedPanel.setFont(Tools.setFont());

		chapRadio = new JRadioButton(
				lb
						.getTools_5_ProfileManagement_Advanced_Authenication_CHAP());

		chapRadio.setFont(Tools.setFont());
		chapRadio.setEnabled(false);
		chapRadio.addActionListener(this);
		chapRadio.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		chapRadio.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		papRadio = new JRadioButton(
				lb.getTools_5_ProfileManagement_Advanced_Authenication_PAP());

		papRadio.setFont(Tools.setFont());
		papRadio.addActionListener(this);
		papRadio.setEnabled(false);
		papRadio.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		papRadio.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		ButtonGroup groupRadio = new ButtonGroup();

		groupRadio.add(chapRadio);

		groupRadio.add(papRadio);

		advancedPanel.add(papRadio, new GridBagConstraints(1, 0, 1, 1, 16.0,
				16.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 6, 0), 0, 0));

		advancedPanel.add(chapRadio, new GridBagConstraints(0, 0, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 6, 0), 0, 0));

		JPanel requestPanel = new JPanel(new GridLayout(1, 1));

		requestPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		checkRequest.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		checkRequest.setFont(Tools.setFont());

		checkRequest.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDefault_foreground_Color()));
		checkRequest.setText(lb
				.getTools_5_ProfileManagement_Request_Conn());
		checkRequest.setEnabled(false);

		requestPanel.add(checkRequest);

		centerPanel.add(configP, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(2, 2, 2, 2), 0, 0));

		centerPanel.add(apnPanel, new GridBagConstraints(0, 1, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(2, 2, 2, 2), 0, 0));

		centerPanel.add(checkPanel, new GridBagConstraints(0, 2, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(2, 2, 2, 2), 0, 0));

		centerPanel.add(advancedPanel, new GridBagConstraints(0, 3, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(2, 2, 2, 2), 0, 0));

		String cfgRequest = cb.getProfile_request_con();

		// The request checkbox appears only when profile_request_con is not "0"; editEvent uses
		// the same test to decide whether the saved array includes the request value.
		if (!requestClose.equals(cfgRequest)) {

			centerPanel.add(requestPanel, new GridBagConstraints(0, 4, 1, 1,
					12.0, 12.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));

		}

		JTabbedPane tabbed = new JTabbedPane();
		tabbed.addTab(lb.getTools_5_ProfileManagement_DialUP(), centerPanel);

		tabbed.setFont(Tools.setFont());
		tabbed.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));

		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		panel.add(tabbed, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
				GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(
						5, 0, 0, 2), 0, 0));

		return panel;

	}

	/**
	 * Builds the button column: New, Delete, Edit, Save, Undo, then after a gap Set as default,
	 * Import and Export. Delete, Edit, Save and Undo start disabled; setAPNInit later enables
	 * Delete and Edit for an editable profile. New and Edit each carry a ButtonAction and an
	 * anonymous listener that switches the controls into editing mode.
	 */
	private JPanel getEastPanel() {

		JPanel eastPanel = new JPanel(new GridBagLayout());

		eastPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		create_button = new JButton(
				lb.getTools_5_ProfileManagement_New());
		create_button.setFont(Tools.setFont());
		create_button.addActionListener(new ButtonAction(this));
		setButtonSize(create_button);

		// Enters create mode: advanceFlag false, dynamic APN preselected with the APN field
		// locked, CHAP preselected, number, user, password and request unlocked, and only Save and
		// Undo left enabled.
		create_button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				advanceFlag = false;

				apnStaticButton.setEnabled(true);
				apnStaticButton.setForeground(ChangeColor.getColor(cb
						.getDefault_foreground_Color()));
				apnActivebutton.setEnabled(true);
				apnActivebutton.setSelected(true);
				apnActivebutton.setForeground(ChangeColor.getColor(cb
						.getRadio_sel_color()));
				apnField.setEnabled(false);
				number_field.setEnabled(true);
				user_field.setEnabled(true);
				password_field.setEnabled(true);

				chapRadio.setSelected(true);
				chapRadio.setForeground(ChangeColor.getColor(cb
						.getRadio_sel_color()));
				chapRadio.setEnabled(true);

				papRadio.setEnabled(true);
				papRadio.setForeground(ChangeColor.getColor(cb
						.getDefault_foreground_Color()));

				checkRequest.setEnabled(true);

				create_button.setEnabled(false);
				delete_button.setEnabled(false);
				editor_button.setEnabled(false);
				save_button.setEnabled(true);
				undo_button.setEnabled(true);
				default_button.setEnabled(false);
				import_button.setEnabled(false);
				export_button.setEnabled(false);

				GetButtonBackground.setButtonBackground(create_button);
				GetButtonBackground.setButtonBackground(delete_button);
				GetButtonBackground.setButtonBackground(editor_button);
				GetButtonBackground.setButtonBackground(save_button);
				GetButtonBackground.setButtonBackground(undo_button);
				GetButtonBackground.setButtonBackground(default_button);
				GetButtonBackground.setButtonBackground(import_button);
				GetButtonBackground.setButtonBackground(export_button);


			}

		});

		delete_button = new JButton(
				lb.getTools_5_ProfileManagement_Delete());
		delete_button.setEnabled(false);
		delete_button.setFont(Tools.setFont());
		delete_button.addActionListener(action);
		setButtonSize(delete_button);

		editor_button = new JButton(
				lb.getTools_5_ProfileManagement_Edit());
		editor_button.setEnabled(false);
		editor_button.setFont(Tools.setFont());
		editor_button.addActionListener(action);
		setButtonSize(editor_button);

		// Enters edit mode: hides the combo behind textBox, unlocks the inputs, restores the APN
		// field state and CHAP/PAP choice from advanceApnEvent, and leaves only Save and Undo
		// enabled.
		editor_button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				advanceFlag = true;

				advanceEditFlag = false;

				box.setEditable(true);

				ComboBoxEditor editor = box.getEditor();


				box.setEditor(editor);



				box.setVisible(false);
				textBox.setVisible(true);

				apnStaticButton.setEnabled(true);
				apnActivebutton.setEnabled(true);
				if (advanceApnEvent.isApnFlag()) {
					apnField.setEnabled(false);
				} else {
					apnField.setEnabled(true);
				}

				if (advanceApnEvent.isChap()) {
					chapRadio.setSelected(true);
				} else {
					papRadio.setSelected(true);
				}

				number_field.setEnabled(true);
				user_field.setEnabled(true);
				password_field.setEnabled(true);
				checkRequest.setEnabled(true);
				create_button.setEnabled(false);
				delete_button.setEnabled(false);
				editor_button.setEnabled(false);
				default_button.setEnabled(false);

				save_button.setEnabled(true);
				undo_button.setEnabled(true);
				import_button.setEnabled(false);
				export_button.setEnabled(false);

				GetButtonBackground.setButtonBackground(create_button);
				GetButtonBackground.setButtonBackground(delete_button);
				GetButtonBackground.setButtonBackground(editor_button);
				GetButtonBackground.setButtonBackground(save_button);
				GetButtonBackground.setButtonBackground(undo_button);
				GetButtonBackground.setButtonBackground(default_button);
				GetButtonBackground.setButtonBackground(import_button);
				GetButtonBackground.setButtonBackground(export_button);
			}

		});

		save_button = new JButton(lb
				.getTools_5_ProfileManagement_Save());
		save_button.setFont(Tools.setFont());
		save_button.setEnabled(false);
		save_button.addActionListener(action);
		setButtonSize(save_button);

		undo_button = new JButton(
				lb.getTools_5_ProfileManagement_Undo());
		undo_button.setFont(Tools.setFont());
		undo_button.setEnabled(false);
		undo_button.addActionListener(action);
		setButtonSize(undo_button);

		// Handles the control side of Undo: locks every input and re-enables New, Delete, Edit,
		// Set as default, Import and Export, while ButtonAction's Undo branch restores the values.
		undo_button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				advanceFlag = true;

				advanceEditFlag = true;

				apnStaticButton.setEnabled(false);
				apnActivebutton.setEnabled(false);
				apnField.setEnabled(false);
				number_field.setEnabled(false);
				user_field.setEnabled(false);
				password_field.setEnabled(false);
				chapRadio.setEnabled(false);
				papRadio.setEnabled(false);
				checkRequest.setEnabled(false);
				create_button.setEnabled(true);
				delete_button.setEnabled(true);
				editor_button.setEnabled(true);
				default_button.setEnabled(true);

				undo_button.setEnabled(false);
				save_button.setEnabled(false);
				import_button.setEnabled(true);
				export_button.setEnabled(true);

				GetButtonBackground.setButtonBackground(create_button);
				GetButtonBackground.setButtonBackground(delete_button);
				GetButtonBackground.setButtonBackground(editor_button);
				GetButtonBackground.setButtonBackground(save_button);
				GetButtonBackground.setButtonBackground(undo_button);
				GetButtonBackground.setButtonBackground(default_button);
				GetButtonBackground.setButtonBackground(import_button);
				GetButtonBackground.setButtonBackground(export_button);

			}

		});
		default_button = new JButton(lb
				.getTools_5_ProfileManagement_SetAsDefault());
		GetButtonBackground.setButtonBackground(default_button);
		default_button.setFont(Tools.setFont());
		default_button.addActionListener(action);
		setButtonSize(default_button);

		default_button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

			}

		});
		import_button = new JButton(
				lb.getTools_5_ProfileManagement_Import());
		GetButtonBackground.setButtonBackground(import_button);
		import_button.setFont(Tools.setFont());
		import_button.addActionListener(action);
		setButtonSize(import_button);

		// Import_ActionListener receives this panel, which offers Import_Button_ActionListener to
		// open the import dialog; Export works the same way.
		import_button.addActionListener(new Import_ActionListener(this));

		export_button = new JButton(
				lb.getTools_5_ProfileManagement_Export());
		GetButtonBackground.setButtonBackground(export_button);
		export_button.setFont(Tools.setFont());
		export_button.addActionListener(action);
		setButtonSize(export_button);

		export_button.addActionListener(new Export_ActionListener(this));





		// Rows 0 to 4 hold the editing buttons; row 5 stays empty and the 22-pixel insets around
		// it separate Set as default, Import and Export in rows 6 to 8.
		eastPanel.add(create_button, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				new Insets(38, 6, 6, 4), 0, 0));


		eastPanel.add(delete_button, new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				new Insets(6, 6, 6, 4), 0, 0));


		eastPanel.add(editor_button, new GridBagConstraints(0, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				new Insets(6, 6, 6, 4), 0, 0));


		eastPanel.add(save_button, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				new Insets(6, 6, 6, 4), 0, 0));


		eastPanel.add(undo_button, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				new Insets(6, 6, 22, 4), 0, 0));



		eastPanel.add(default_button, new GridBagConstraints(0, 6, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(22, 6, 6, 4), 0, 0));



		eastPanel.add(import_button, new GridBagConstraints(0, 7, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(6, 12, 6, 12), 0, 0));


		eastPanel.add(export_button, new GridBagConstraints(0, 8, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(6, 12, 6, 12), 0, 0));

		GetButtonBackground.setButtonBackground(create_button);
		GetButtonBackground.setButtonBackground(delete_button);
		GetButtonBackground.setButtonBackground(editor_button);
		GetButtonBackground.setButtonBackground(save_button);
		GetButtonBackground.setButtonBackground(undo_button);
		GetButtonBackground.setButtonBackground(default_button);
		GetButtonBackground.setButtonBackground(import_button);
		GetButtonBackground.setButtonBackground(export_button);

		return eastPanel;

	}

	/**
	 * OK uses its own ButtonAction(this) so the OK branch can read optionPanel; Tools.macButton
	 * places OK and Cancel in the panel.
	 */
	private JPanel getSouthPanel() {

		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));

		ok_button = new JButton(lb.getTools_3_OK());
		GetButtonBackground.setButtonBackground(ok_button);
		ok_button.setFont(Tools.setFont());
		ok_button.addActionListener(new ButtonAction(this));
		// OkKeyListener and CancelKeyListener receive this panel, which offers okEnterKeyListener
		// and cancelEnterKeyListener.
		ok_button.addKeyListener(new OkKeyListener(this));
		setButtonSize(ok_button);

		cancel_button = new JButton(lb.getTools_3_Cancel());
		GetButtonBackground.setButtonBackground(cancel_button);
		cancel_button.setFont(Tools.setFont());
		cancel_button.addActionListener(action);
		cancel_button.addKeyListener(new CancelKeyListener(this));
		setButtonSize(cancel_button);

		Tools.macButton(southPanel, ok_button, cancel_button);
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		return southPanel;
	}

	/**
	 * Fixes preferred, minimum and maximum size at 190 by 25 pixels so every action button has the
	 * same size.
	 */
	private void setButtonSize(JButton button) {
		button.setPreferredSize(new Dimension(190, 25));
		button.setMaximumSize(new Dimension(190, 25));
		button.setMinimumSize(new Dimension(190, 25));
	}

	/**
	 * Returns the page to browse mode: clears the pending flags, locks the inputs and re-enables
	 * New, Delete, Edit, Set as default, Import and Export. Unlike the Undo path it leaves the
	 * request checkbox and the button backgrounds alone.
	 */
	public void buttonChange() {
		advanceFlag = true;

		advanceEditFlag = true;

		apnStaticButton.setEnabled(false);
		apnActivebutton.setEnabled(false);
		apnField.setEnabled(false);
		number_field.setEnabled(false);
		user_field.setEnabled(false);
		password_field.setEnabled(false);

		chapRadio.setEnabled(false);
		papRadio.setEnabled(false);

		create_button.setEnabled(true);
		delete_button.setEnabled(true);
		editor_button.setEnabled(true);
		default_button.setEnabled(true);

		undo_button.setEnabled(false);
		save_button.setEnabled(false);
		import_button.setEnabled(true);
		export_button.setEnabled(true);

	}

	/**
	 * Runs first on OK: when a create or edit is pending (advanceFlag false) it asks whether to
	 * keep the changes. Yes saves through createEvent or editEvent as createOrEditFlag chooses and
	 * sets cancelFlag false so a later visit keeps the current profile page; a rejected save
	 * leaves editFlag false, so OK keeps the dialog open. Any other answer resets the flags and
	 * lets OK close.
	 */
	public void paneChange(String flag) {

		if (!advanceFlag) {
			Object[] obj = { lb.getTools_3_OK(),
					lb.getTools_3_Cancel() };
			int i = JUTPSOptionDialog
					.showConfirmDialog(
							OptionPanel.this,
							lb
									.getTools_5_apn_modify(),
							lb
									.getTools_5_ProfileManagement_Delete_Prompt(),
							JOptionPane.YES_NO_OPTION);

			if (i == JOptionPane.YES_OPTION) {
				if (createOrEditFlag) {
					createEvent();

				} else {
					editEvent(editStr);
				}
				cancelFlag = false;

			} else {

				editFlag = true;
				cancelFlag = true;
				advanceFlag = true;
				advanceEditFlag = true;
			}

		}

	}

	/**
	 * Validates the edited controls, writes them into advanceApnEvent and passes the old name and
	 * new values to DeleteAPN.updateAPNNode. Each rejection shows a message and sets editFlag and
	 * advanceFlag false, keeping edit mode and the dialog open.
	 */
	private void editEvent(String boxStr) {

		String selectBoxStr = "";
		// Here the suffix is cut only when it is found after position 0, so text that begins with
		// the suffix is kept whole.
		if (boxStr.indexOf(lb.getDefault_Network()) > 0) {
			selectBoxStr = boxStr.substring(0, boxStr
					.indexOf(lb.getDefault_Network()));
		} else {
			selectBoxStr = boxStr;
		}
		String networkName = textBox.getText().trim();
		if (!"".equals(networkName)) {
			String strName = "";
			// Each character is tested alone; every part of the pattern is optional, so a
			// one-character string matches only when it is one of \ / : * ? [ ] ( ) < > | or a
			// dot. Example: "my.net" is rejected at the dot.
			for (int i = 0; i < networkName.length(); i++) {
				strName = String.valueOf(networkName.charAt(i));

				if (strName
						.matches("^[\\\\]*[/]*[:]*[*]*[?]*[\\[]*[]]*[(]*[)]*[<]*[>]*[|]*[.]*$")) {

					Object ok[] = new Object[1];
					ok[0] = lb.getTools_3_OK();
					String messgae1 = lb.getTools_5_new();
					String title = lb
							.getTools_5_ProfileManagement_Delete_Prompt();
					Tools.showMessage(dialog, messgae1, Tools
							.titleToISO(title), null, ok, ok[0].toString());
					editFlag = false;
					advanceFlag = false;
					advanceEditFlag = true;
					return;
				}
			}
			// Rejects renaming to a name another profile already uses, comparing trimmed names
			// case-sensitively; keeping the original name never triggers this check.
			for (int i = 0; i < netConnList.size(); i++) {
				APNEvent apn = (APNEvent) netConnList.get(i);
				if (!selectBoxStr.equals(networkName.trim())
						&& apn.getNetworkName().toString().trim().equals(
								networkName.trim())) {
					Object ok[] = new Object[1];
					ok[0] = lb.getTools_3_OK();
					String messgae1 = lb.getTools_5_new1();
					String title = lb
							.getTools_5_ProfileManagement_Delete_Prompt();
					Tools.showMessage(dialog, messgae1, Tools
							.titleToISO(title), null, ok, ok[0].toString());
					editFlag = false;
					advanceFlag = false;
					advanceEditFlag = true;
					return;
				}
			}
			// Names are cut to 48 characters only after validation, so the duplicate check saw the
			// full text.
			if (networkName.length() > 48) {
				networkName = networkName.substring(0, 48);
			}
			advanceApnEvent.setNetworkName(networkName);
			String apn_Field = apnField.getText();

			// Dynamic mode, or static mode with an empty field, stores flag "true" and an empty
			// APN; the empty static case also switches the radio to dynamic.
			if (apnActivebutton.isSelected()) {

				advanceApnEvent.setApnFlag("true");
				advanceApnEvent.setApn("");
				apnField.setText("");

			} else {

				if ("".equals(apn_Field)) {
					advanceApnEvent.setApnFlag("true");
					advanceApnEvent.setApn("");
					apnField.setText("");
					apnActivebutton.setSelected(true);

				} else {

					// A static APN ending in "." or "-" is rejected after the new name is already
					// in advanceApnEvent; a valid one is cut to 100 characters.
					if (apn_Field.endsWith(".") || apn_Field.endsWith("-")) {

						Object ok[] = new Object[1];
						ok[0] = lb.getTools_3_OK();
						String messgae1 = lb.getTools_5_apn();
						String title = lb
								.getTools_5_ProfileManagement_Delete_Prompt();
						Tools.showMessage(dialog, messgae1, Tools
								.titleToISO(title), null, ok, ok[0].toString());

						editFlag = false;
						advanceFlag = false;
						advanceEditFlag = true;

						return;
					}
					if (apn_Field.length() > 100) {
						apn_Field = apn_Field.substring(0, 100);
					}
					advanceApnEvent.setApnFlag("false");
					advanceApnEvent.setApn(apn_Field);

				}
			}

			// Number, user and password are cut to 25, 48 and 48 characters; the password comes
			// from the field's tempPass array rather than getPassword.
			String number = number_field.getText();
			if (number.length() > 25) {
				number = number.substring(0, 25);
			}
			advanceApnEvent.setPhoneNumber(number);
			String user = user_field.getText();
			if (user.length() > 48) {
				user = user.substring(0, 48);
			}
			advanceApnEvent.setUsername(user);
			String password = String.valueOf(password_field.tempPass);
			if (password.length() > 48) {
				password = password.substring(0, 48);
			}
			advanceApnEvent.setPassword(password);

			// By this check the name, APN, number, user and password have all been written into
			// advanceApnEvent, so a rejection here leaves those values in that object.
			if ("".equals(number_field.getText())) {

				Object ok[] = new Object[1];
				ok[0] = lb.getTools_3_OK();
				String messgae1 = lb.getTools_5_number_empty();
				String title = lb
						.getTools_5_ProfileManagement_Delete_Prompt();
				Tools.showMessage(dialog, messgae1, Tools.titleToISO(title),
						null, ok, ok[0].toString());
				editFlag = false;
				advanceFlag = false;
				advanceEditFlag = true;
			} else {
				// CHAP, PAP and the request flag are stored as the strings "true" or "false" taken
				// from their controls.
				advanceApnEvent.setChap(String.valueOf(chapRadio.isSelected()));
				advanceApnEvent.setPap(String.valueOf(papRadio.isSelected()));

				if (checkRequest.isSelected()) {
					advanceApnEvent.setDialupRequest("true");
				} else {
					advanceApnEvent.setDialupRequest("false");
				}

				boolean flag = false;

				deleteAPN = new DeleteAPN();


				// Seventeen values in a fixed order, from name to IMSI; advanceApn_req repeats
				// them and appends the dial-up request as an eighteenth.
				String advanceApn[] = { advanceApnEvent.getNetworkName(),
						advanceApnEvent.getProfType(),
						APNEvent.booleanToString(advanceApnEvent.isReadOnly()),
						advanceApnEvent.getDevice(),
						advanceApnEvent.getUsername(),
						advanceApnEvent.getPassword(),
						advanceApnEvent.getPhoneNumber(),
						APNEvent.booleanToString(advanceApnEvent.isApnFlag()),
						advanceApnEvent.getApn(),
						APNEvent.booleanToString(advanceApnEvent.isChap()),
						APNEvent.booleanToString(advanceApnEvent.isPap()),
						advanceApnEvent.getIp(),
						advanceApnEvent.getDnsPreferred(),
						advanceApnEvent.getDnsStandby(),
						advanceApnEvent.getWinsPreferred(),
						advanceApnEvent.getWinsStandby(),
						advanceApnEvent.getImsi() 
						};

				String advanceApn_req[] = { advanceApnEvent.getNetworkName(),
						advanceApnEvent.getProfType(),
						APNEvent.booleanToString(advanceApnEvent.isReadOnly()),
						advanceApnEvent.getDevice(),
						advanceApnEvent.getUsername(),
						advanceApnEvent.getPassword(),
						advanceApnEvent.getPhoneNumber(),
						APNEvent.booleanToString(advanceApnEvent.isApnFlag()),
						advanceApnEvent.getApn(),
						APNEvent.booleanToString(advanceApnEvent.isChap()),
						APNEvent.booleanToString(advanceApnEvent.isPap()),
						advanceApnEvent.getIp(),
						advanceApnEvent.getDnsPreferred(),
						advanceApnEvent.getDnsStandby(),
						advanceApnEvent.getWinsPreferred(),
						advanceApnEvent.getWinsStandby(),
						advanceApnEvent.getImsi() ,
						advanceApnEvent.getDialupRequest()
				};

				String cfgRequest = CustomizeInit.getCustomizeBean()
						.getProfile_request_con();

				if (!requestClose.equals(cfgRequest)) {

					// The old name, selectBoxStr, is passed together with the new values.
					flag = deleteAPN.updateAPNNode(selectBoxStr,
							advanceApn_req);

				} else {

					flag = deleteAPN.updateAPNNode(selectBoxStr, advanceApn);
				}

				if (flag) {

					advanceFlag = true;
					advanceEditFlag = true;
					apnStaticButton.setEnabled(false);
					apnActivebutton.setEnabled(false);
					apnField.setEnabled(false);
					number_field.setEnabled(false);
					user_field.setEnabled(false);
					password_field.setEnabled(false);
					checkRequest.setEnabled(false);

					chapRadio.setEnabled(false);
					papRadio.setEnabled(false);

					create_button.setEnabled(true);
					delete_button.setEnabled(true);
					editor_button.setEnabled(true);
					default_button.setEnabled(true);

					save_button.setEnabled(false);
					undo_button.setEnabled(false);
					import_button.setEnabled(true);
					export_button.setEnabled(true);

					box.setEditable(false);
					box.setVisible(true);
					textBox.setVisible(false);

					// After a rename the old item, including any default suffix, is removed and
					// the new name is inserted at the top without a suffix; otherwise the same
					// item is reselected.
					if (!selectBoxStr.equals(networkName)) {
						box.removeItem(boxStr);
						box.insertItemAt(networkName, 0);
						box.setSelectedIndex(0);
					} else {
						box.setSelectedItem(boxStr);
					}

					// Rebuilds the main window's connection combo from a fresh AppFrame.AModel and
					// restores its selection: the dialled APN when dialUpFlag is set, otherwise
					// AppFrame.number. The getItemCount() > -1 test is always true, so dialUpFlag
					// alone decides.
					AppFrame appFrame = AppFrame.getAppFrameInit();

					if (appFrame.connComboBox != null) {

						appFrame.connComboBox.setModel(appFrame.new AModel());
						// configSelectFlagTrue and configSelectFlagFalse bracket the programmatic
						// selection, and the catch clears the flag too so an exception from the
						// selection cannot leave it set.
						try {
							if (appFrame.connComboBox.getItemCount() > -1
									&& appFrame.dialUpFlag) {
								Tools.configSelectFlagTrue();
								appFrame.connComboBox
										.setSelectedItem(appFrame.dialUpAPN);
								Tools.configSelectFlagFalse();

							} else {
								Tools.configSelectFlagTrue();
								appFrame.connComboBox
										.setSelectedIndex(AppFrame.number);
								Tools.configSelectFlagFalse();

							}
						} catch (Exception e) {
							Tools.configSelectFlagFalse();

							log.info("this apn already not exist "
									+ e.toString());
						}

						appFrame.connComboBox.setEditable(false);
					}
					advanceEditFlag = true;
					advanceEditFlag = true;
				}

				// Reached after any attempt that passed validation, so OK may close the dialog
				// even when updateAPNNode returned false.
				editFlag = true;
			}

		} else {

			// An empty or all-space name is rejected with its own message.
			Object ok[] = new Object[1];
			ok[0] = lb.getTools_3_OK();
			String messgae1 = lb.getTools_5_Network_Name();
			String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
			Tools.showMessage(dialog, messgae1, Tools.titleToISO(title), null,
					ok, ok[0].toString());
			editFlag = false;
			advanceFlag = false;
			advanceEditFlag = true;
		}

	}


	/**
	 * Validates the create-mode controls, fills newApnEvent and asks NewAPN.createAPN to store it;
	 * on success the profile is appended to netConnList, shown at the top of the combo and the
	 * main window's combo is rebuilt. Rejections show a message and set editFlag and advanceFlag
	 * false, keeping create mode.
	 */
	private void createEvent() {

		String networkName = textBox.getText().trim();
		// getPassword returns a char array, copied into a String before any validation.
		String password = String.copyValueOf(password_field.getPassword());

		if (!"".equals(networkName)) {
			String strName = "";
			for (int i = 0; i < networkName.length(); i++) {
				strName = String.valueOf(networkName.charAt(i));

				if (strName
						.matches("^[\\\\]*[/]*[:]*[*]*[?]*[\\[]*[]]*[(]*[)]*[<]*[>]*[|]*[.]*$")) {

					Object ok[] = new Object[1];
					ok[0] = lb.getTools_3_OK();
					String messgae1 = lb.getTools_5_new();
					String title = lb
							.getTools_5_ProfileManagement_Delete_Prompt();
					Tools.showMessage(dialog, messgae1, Tools
							.titleToISO(title), null, ok, ok[0].toString());
					editFlag = false;
					advanceFlag = false;
					advanceEditFlag = true;
					return;
				}
			}

			// Any existing profile with the same trimmed name, compared case-sensitively, blocks
			// the create.
			for (int i = 0; i < netConnList.size(); i++) {
				APNEvent apn = (APNEvent) netConnList.get(i);
				if (apn.getNetworkName().toString().trim().equals(
						networkName.trim())) {
					Object ok[] = new Object[1];
					ok[0] = lb.getTools_3_OK();
					String messgae1 = lb.getTools_5_new1();
					String title = lb
							.getTools_5_ProfileManagement_Delete_Prompt();
					Tools.showMessage(dialog, messgae1, Tools
							.titleToISO(title), null, ok, ok[0].toString());
					editFlag = false;
					advanceFlag = false;
					advanceEditFlag = true;
					return;
				}

			}
			if (networkName.length() > 48) {
				networkName = networkName.substring(0, 48);
			}

			String apn_Field = apnField.getText();

			newApnEvent.setNetworkName(networkName);

			// Same APN rules as editEvent: dynamic or empty static stores flag "true" and an empty
			// APN, a trailing "." or "-" is rejected, longer values are cut to 100; an empty
			// static APN does not switch the radio here.
			if (apnActivebutton.isSelected()) {
				newApnEvent.setApnFlag("true");
				apnField.setText("");
				newApnEvent.setApn("");

			} else {
				if ("".equals(apn_Field)) {
					newApnEvent.setApnFlag("true");
					apnField.setText("");
					newApnEvent.setApn("");
				} else {
					if (apn_Field.endsWith(".") || apn_Field.endsWith("-")) {
						Object ok[] = new Object[1];
						ok[0] = lb.getTools_3_OK();
						String messgae1 = lb.getTools_5_apn();
						String title = lb
								.getTools_5_ProfileManagement_Delete_Prompt();
						Tools.showMessage(dialog, messgae1, Tools
								.titleToISO(title), null, ok, ok[0].toString());
						editFlag = false;
						advanceFlag = false;
						advanceEditFlag = true;
						return;
					}
					if (apn_Field.length() > 100) {
						apn_Field = apn_Field.substring(0, 100);
					}
					newApnEvent.setApnFlag("false");
					newApnEvent.setApn(apn_Field);

				}
			}

			// An empty number is rejected before number, user and password are stored in
			// newApnEvent.
			if ("".equals(number_field.getText())) {
				Object ok[] = new Object[1];
				ok[0] = lb.getTools_3_OK();
				String messgae1 = lb.getTools_5_number_empty();
				String title = lb
						.getTools_5_ProfileManagement_Delete_Prompt();
				Tools.showMessage(dialog, messgae1, Tools.titleToISO(title),
						null, ok, ok[0].toString());
				editFlag = false;
				advanceFlag = false;
				advanceEditFlag = true;
				return;
			}

			String number = number_field.getText();
			if (number.length() > 25) {
				number = number.substring(0, 25);
			}
			newApnEvent.setPhoneNumber(number);
			String user = user_field.getText();
			if (user.length() > 48) {
				user = user.substring(0, 48);
			}
			newApnEvent.setUsername(user);

			newApnEvent.setPassword(password);
			// With no device configured the profile's device stays empty; otherwise it records
			// MutiDeviceService's current device type.
			String device2 = PublicConfig.device;
			if ("".equals(device2)) {
				newApnEvent.setDevice("");
			} else {
				String device = MutiDeviceService.getCurrentDeviceType();
				newApnEvent.setDevice(device);
			}
			newApnEvent.setChap(String.valueOf(chapRadio.isSelected()));
			newApnEvent.setPap(String.valueOf(papRadio.isSelected()));

			if (checkRequest.isSelected()) {
				newApnEvent.setDialupRequest("true");
			} else {
				newApnEvent.setDialupRequest("false");
			}
			newAPN = new NewAPN();
			// On false nothing else changes and create mode stays on, though editFlag is still set
			// true below.
			boolean status = newAPN.createAPN(newApnEvent);
			if (status) {
				// The filled object itself is added, so netConnList and newApnEvent refer to the
				// same profile until an AModel reloads the list.
				netConnList.add(newApnEvent);
				advanceFlag = true;
				advanceEditFlag = true;
				apnStaticButton.setEnabled(false);
				apnActivebutton.setEnabled(false);
				apnField.setEnabled(false);
				number_field.setEnabled(false);
				user_field.setEnabled(false);
				password_field.setEnabled(false);
				checkRequest.setEnabled(false);

				chapRadio.setEnabled(false);
				papRadio.setEnabled(false);

				create_button.setEnabled(true);
				delete_button.setEnabled(true);
				editor_button.setEnabled(true);
				default_button.setEnabled(true);

				save_button.setEnabled(false);
				undo_button.setEnabled(false);
				import_button.setEnabled(true);
				export_button.setEnabled(true);

				// New profiles go to index 0 of the combo; selecting it fires ComboboxEvent, which
				// looks the name up in netConnList and refills the controls.
				box.insertItemAt(networkName, 0);
				box.setSelectedIndex(0);
				box.setEditable(false);

				AppFrame appFrame = AppFrame.getAppFrameInit();
				if (appFrame.connComboBox != null) {
					appFrame.connComboBox.setModel(appFrame.new AModel());

					try {
						if (appFrame.connComboBox.getItemCount() > -1
								&& appFrame.dialUpFlag) {
							Tools.configSelectFlagTrue();
							appFrame.connComboBox
									.setSelectedItem(appFrame.dialUpAPN);
							Tools.configSelectFlagFalse();

						} else {
							Tools.configSelectFlagTrue();
							appFrame.connComboBox
									.setSelectedIndex(AppFrame.number);
							Tools.configSelectFlagFalse();

						}
					} catch (Exception e) {
						Tools.configSelectFlagFalse();

						log.info("this apn already not exist " + e.toString());
					}

					appFrame.connComboBox.setEditable(false);
					// Enables the main window's connect button and menu item now that at least one
					// profile exists.
					appFrame.connButton.setEnabled(true);
					appFrame.connctMenuItem.setEnabled(true);

					GetButtonBackground.setButtonBackground(appFrame.connButton);
				}

				advanceFlag = true;
				advanceEditFlag = true;

				box.setVisible(true);
				textBox.setVisible(false);

			}

			editFlag = true;

		} else {
			Object ok[] = new Object[1];
			ok[0] = lb.getTools_3_OK();
			String messgae1 = lb.getTools_5_Network_Name();
			String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
			Tools.showMessage(dialog, messgae1, Tools.titleToISO(title), null,
					ok, ok[0].toString());
			editFlag = false;
			advanceFlag = false;
			advanceEditFlag = true;
		}

	}

	/**
	 * Reads provider registration from NetCommService.getRegisterInfo. It returns null when the
	 * text is empty or lacks a quote in all three polls, an empty list when the registration flag
	 * is not "1" or later reads "0", and otherwise four strings: the first four comma-separated
	 * fields once quotes are removed.
	 */
	private static List getProvide() {

		String temp = "";
		List listProvider = new ArrayList();

		NetCommService netCommService = NetCommService.getInstance();

		temp = netCommService.getRegisterInfo();

		if ("".equals(temp)) {

			return null;
		}

		// The first character is a registration flag; anything but "1" ends the query with an
		// empty list.
		String flag = temp.substring(0, 1);

		if (!("1".equals(flag))) {

			return listProvider;
		}
		// Polls the registration info up to three times until it carries the quoted provider fields
		for (int i = 0; i < 3; i++) {

			if (temp.indexOf("\"") > -1) {

				try {

					String tempFlag = temp.substring(0, 1);

					if ("0".equals(tempFlag)) {

						return listProvider;
					}

					temp = temp.replace("\"", "");

					// Only quotes are removed, so field 0 still begins with the flag character;
					// fewer than four fields throw an index exception, which is logged before the
					// loop sleeps and polls again.
					String tempArray[] = temp.split(",");

					String tempNetProvider = tempArray[0];

					String tempNetworkType = tempArray[1];

					String tempNativeProvider = tempArray[2];

					String campType = tempArray[3];

					listProvider.add(tempNetProvider);
					listProvider.add(tempNetworkType);
					listProvider.add(tempNativeProvider);
					listProvider.add(campType);
					
					return listProvider;
				} catch (RuntimeException r) {
					log.error(r.toString());
				}

			}

			try {

				// Each pass without a usable answer waits one second and re-reads, so one call can
				// block about three seconds; the callers in this class run it on new threads.
				Thread.sleep(1000);
				temp = netCommService.getRegisterInfo();
				log
						.info(i
								+ "query registerInfo by OptionPanel==-----------------------------"
								+ temp);

			} catch (InterruptedException e) {
				log.error(e.toString());
			}

		}

		return null;
	}

	/**
	 * Stores the provider list in NetWorkPanel.listProvider: a list with more than one entry is
	 * stored, an empty list sets it to null, and a null result triggers one more getProvide before
	 * leaving listProvider unchanged. Being static synchronized, overlapping OK and Cancel threads
	 * query one at a time, each taking up to about six seconds.
	 */
	public static synchronized void queryProvide() {

		List tempList = getProvide();

		if (tempList != null) {
			if (tempList.size() > 1) {
				NetWorkPanel.listProvider = tempList;
			} else {
				NetWorkPanel.listProvider = null;
			}

		} else {

			tempList = getProvide();

			if (tempList != null) {
				if (tempList.size() > 1) {
					NetWorkPanel.listProvider = tempList;
				} else {
					NetWorkPanel.listProvider = null;
				}

			}

		}
	}

	/**
	 * True after New and false after Edit; Undo reloads the whole list after a create but restores
	 * the edited profile after an edit.
	 */
	public boolean editCreateFlag = true;

	/**
	 * Handles OK, Cancel and the profile buttons by comparing the event source with each field, so
	 * it must be registered on the current button instances; after any branch that does not return
	 * early it restyles the eight profile buttons and makes every button unfocusable.
	 */
	private class ButtonAction implements ActionListener {

		/**
		 * Set only by the one-argument constructor; the OK branch dereferences it, so OK must use
		 * a ButtonAction built with the panel.
		 */
		OptionPanel optionPanel = null;

		ButtonAction() {
		}

		ButtonAction(JPanel optionPanel) {

			this.optionPanel = (OptionPanel) optionPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {

			// OK: paneChange first settles any pending create or edit, then the text-message
			// centre number is checked and sent to the SIM, the dialog closes if editFlag allows,
			// a provider query starts when needed, and the page settings are saved.
			if (e.getSource().equals(ok_button)) {

				paneChange("true");

				// The centre number is checked and sent only with a connected device while the
				// text-message page is selected; an empty number shows a prompt and returns before
				// the dialog closes or any page settings are saved.
				if (MutiDeviceService.curServer != null && optionPanel.selectNodeName
						.equals(optionPanel.lb.getTools_5_TextMessage())) {


					XMLTool.setImportExport(true);

					new XMLTool();
					String path = XMLTool.getClassPath() + "/config/images/";


					path = TextUtil.replaceStr1(path, "\\/", "/");
					path = TextUtil.replaceStr1(path, "\\", "/");
					CustomizeInit.getCustomizeBean();

					if (textMessPanel.simCenterField.getText().trim().equals("")) {
						PinPrompt.showConfirmDialog(dialog, lb
								.getCentre_Number_Not_Empty(), "",
								JOptionPane.OK_CANCEL_OPTION);
						return;
					}

					String simCenterValue2 = textMessPanel.simCenterField
							.getText().trim();

					HashMap map = new HashMap();

					map.put("centerTel", simCenterValue2);

					boolean flag1 = SmsObjectFactory.getSmsObjectFactory()
							.getISimInfoConfigImpl().setSmsCenterTel(map);
					Tools.logToControl("out", "flag1=" + flag1);

				}

				// A rejected save in paneChange left editFlag false, so the dialog stays open with
				// the edit pending.
				if (editFlag) {

					dialog.hide();
					dispose();
				}
				if(MutiDeviceService.curServer != null)
				{
					// Only WCDMA devices with a nonzero TimerCall.statusCall requery provider and
					// band; the query sleeps between polls, so it runs on a new thread instead of
					// the Swing event thread.
					if (DeviceCommService.productType.equals("WCDMA")
							&& TimerCall.statusCall != 0) {

						Thread thr = new Thread(new Runnable() {

							@Override
							public void run() {
								log
										.info("OptionPanel.queryProvide() by OptionPanel----------ok_button-------------------------------");
								queryProvide();
								NetWorkPanel.setOrderAndBand(netcomm
										.getcurrentOrderAndBand());
								log
										.info("OptionPanel.queryProvide()2 by OptionPanel---------ok_button--------------------------------");

							}

						});

						thr.start();

					}				
					
				}
					
					

				// Prompt settings for the text-message page are saved whenever that page is
				// selected, with or without a connected device.
				if (optionPanel.selectNodeName.equals(optionPanel.lb.getTools_5_TextMessage())) {
					SmsCueEvent smsCue = new SmsCueEvent();
					SmsCueOperation smsCueOper = new SmsCueOperation();
					if (textMessPanel.playCheckBox.isSelected())
						smsCue.setEarCue("true");
					else
						smsCue.setEarCue("false");
					if (textMessPanel.showCheckBox.isSelected())
						smsCue.setVisionCue("true");
					else
						smsCue.setVisionCue("false");
					smsCue.setEarCuePath(textMessPanel.soundTextField.getText());
					smsCueOper.saveSmsCueMode(smsCue);
				}
				if (MutiDeviceService.curServer != null && optionPanel.selectNodeName
						.equals(optionPanel.lb.getTools_5_TextMessage())) {

					TextMessPanel textMessPanel = optionPanel.textMessPanel;
					String simCenterValue = textMessPanel.simCenterField
							.getText().trim();
					// The validity choice keeps its first two characters, so an entry starting
					// "24" gives "24"; the entry equal to getSmsDisabledDateValue4 maps to "40".
					String SmsDisabledDate = textMessPanel.combo1
							.getSelectedItem().toString();

					if(!(lb.getSmsDisabledDateValue4().equalsIgnoreCase(SmsDisabledDate))) 
						SmsDisabledDate = SmsDisabledDate.substring(0, 2);
					else
						SmsDisabledDate = "40";
					
					boolean simNotifyflae = textMessPanel.SmsNotifyCheckBox
							.isSelected();
					String simNotify = null;
					if (simNotifyflae)
						simNotify = "1";
					else
						simNotify = "0";

					String simLever = "";
					DeviceService dev = DeviceService.getInstance();
					// Only when the product network type is CDMA, ignoring case, is the level
					// taken from combo2.
					String devstr = Tools.checkNull(dev.getProductNetType());
					if ("CDMA".equalsIgnoreCase(devstr))
						simLever = textMessPanel.combo2.getSelectedItem()
								.toString();

					XMLTool.setImportExport(false);
					try {
						// Stores centre number, validity, notify flag ("1" or "0") and the
						// CDMA-only level under root/simConfig with the property names from
						// ParameterConfigServer, and mirrors the centre number in
						// PublicConfig.simtelhome.
						XMLTool comm = new XMLTool(
								"userdata/sim/SimInfoConfig.xml");
						String strPropertiesValue[] = { simCenterValue,
								SmsDisabledDate, simNotify, simLever };
						PublicConfig.simtelhome = simCenterValue;
						comm.updateNodeMultiPropertiesValue("root/simConfig",
								ParameterConfigServer.strPropertiesName,
								strPropertiesValue);
						SmsObjectFactory smsObjectFactory = SmsObjectFactory
								.getSmsObjectFactory();

						if ("24".equalsIgnoreCase(SmsDisabledDate))
							SmsDisabledDate = "167";
						if ("12".equalsIgnoreCase(SmsDisabledDate))
							SmsDisabledDate = "143";
						if ("30".equalsIgnoreCase(SmsDisabledDate))
							SmsDisabledDate = "196";
						HashMap fdnEvent = new HashMap();
						if ("CDMA".equalsIgnoreCase(devstr)) {
							simLever = textMessPanel.combo2.getSelectedItem()
									.toString();
							if (!Tools.isEmpty(simLever))
								simLever = simLever.split("--")[0].toString();
						}


						boolean flag4 = false;

						// setSmsStateReport receives the fdnEvent map, which nothing here fills.
						flag4 = smsObjectFactory.getISimInfoConfigImpl()
								.setSmsStateReport(fdnEvent);
						Tools.logToControl("out",
								"=================SmsStateReport============="
										+ flag4);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				
				// Call page: ring tone, visual prompt and sound path are saved through the
				// CallCueOperation singleton.
				if (optionPanel.selectNodeName
						.equals(optionPanel.lb.getCallInfo())) {
					CallCueEvent callCue = new CallCueEvent();
					CallCueOperation callCueOper = CallCueOperation
							.getInstance();
					if (callMessPanel.isSelect_RingTone())
						callCue.setEarCue("true");
					else
						callCue.setEarCue("false");
					if (callMessPanel.isSelect_VisualPrompt())
						callCue.setVisionCue("true");
					else
						callCue.setVisionCue("false");
					callCue.setEarCuePath(callMessPanel.getSoundFieldText());
					callCueOper.saveCueMode(callCue);

				}

			} else if (e.getSource().equals(cancel_button)) {

				// Cancel resets both static flags so no create or edit stays pending, closes the
				// dialog after stopping test sounds, and starts the same provider query as OK.
				advanceFlag = true;
				advanceEditFlag = true;
				dispose();

				if(MutiDeviceService.curServer != null)
				{
					if (DeviceCommService.productType.equals("WCDMA")
							&& TimerCall.statusCall != 0) {

						Thread thr = new Thread(new Runnable() {

							@Override
							public void run() {
								log
										.info("OptionPanel.queryProvide() by OptionPanel------cancel_button-----------------------------------");
								queryProvide();
								NetWorkPanel.setOrderAndBand(netcomm
										.getcurrentOrderAndBand());
								log
										.info("OptionPanel.queryProvide()2 by OptionPanel--------cancel_button---------------------------------");

							}

						});

						thr.start();

					}
				}
				

			} else if (e.getSource().equals(create_button)) {

				// New: this branch proposes a default name and loads template values, while the
				// anonymous listener on the same button unlocks the controls.
				editCreateFlag = true;

				advanceFlag = false;

				box.setEditable(true);

				ComboBoxEditor editor = box.getEditor();

				box.configureEditor(editor, lb.getDefaultMessage());


				box.setVisible(false);

				// Templates come from config/data/SysProfile.xml; the existing profiles are read
				// separately, only to find which default-name numbers are taken.
				InitAPNManagement initAPN = new InitAPNManagement();
				List apnInitList = initAPN
						.queryAPNInitParameter(
								"utpsdoc/ProfileGroup[@type=\"DialUp\"]/Template",
								"config/data/SysProfile.xml");

				new InitAPNManagement();

				List tempNetConnList = initAPN
						.getUserOrSystemProfile("utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile");
				List apnList = new ArrayList();

				// Collects the integer after the default-name prefix in each profile name; names
				// whose remainder is not an integer are skipped through the caught parse
				// exception.
				for (int i = 0; i < tempNetConnList.size(); i++) {

					APNEvent newApnEvent = (APNEvent) tempNetConnList.get(i);
					String tempNewApn = newApnEvent.getNetworkName();

					if (tempNewApn.indexOf(lb.getDefaultMessage()) > -1) {

						String tempApn = tempNewApn.substring(tempNewApn
								.indexOf(lb.getDefaultMessage())
								+ lb.getDefaultMessage().length());

						try {

							apnList.add(Integer.parseInt(tempApn));

						} catch (Exception ex) {

							log.debug("add apn to list error");

						}

					}

				}

				Collections.sort(apnList);

				String tempNetwork = "";

				boolean tempFlag = true;

				// Picks the first unused number in the default-name sequence
				for (int i = 0; i < apnList.size(); i++) {

					// Example: numbers [1, 2, 4] fail at i = 2 (3 is not 4) and propose 3; [1, 2,
					// 3] has no gap and proposes 4 below; an empty list proposes 1. With a
					// repeated number such as [1, 1, 2] the test stops at i = 1 and proposes 2.
					if (!((i + 1) == Integer.parseInt(apnList.get(i)
							.toString()))) {

						tempNetwork = String.valueOf(i + 1);
						tempFlag = false;

						break;
					}

				}

				if (apnList.size() > 0) {

					if (tempFlag) {

						int tempValue = Integer.parseInt(apnList.get(
								apnList.size() - 1).toString()) + 1;

						textBox.setText(lb.getDefaultMessage() + tempValue);

					} else {

						textBox.setText(lb.getDefaultMessage() + tempNetwork);

					}

				} else {

					textBox.setText(lb.getDefaultMessage() + "1");

				}

				textBox.setVisible(true);

				// Each template overwrites the controls in turn, so the last entry wins, and
				// newApnEvent is left pointing at that entry for createEvent.
				for (int i = 0; i < apnInitList.size(); i++) {
					newApnEvent = (APNEvent) apnInitList.get(i);

					// A template with the dynamic flag or an empty APN selects dynamic; otherwise
					// its APN is shown as static and the field unlocked.
					if (newApnEvent.isApnFlag() || "".equals(newApnEvent.getApn())) {

						apnStaticButton.setEnabled(true);
						apnActivebutton.setSelected(true);
						apnActivebutton.setEnabled(true);
						apnField.setText("");

					} else {
						apnStaticButton.setEnabled(true);
						apnStaticButton.setSelected(true);
						apnActivebutton.setEnabled(true);
						apnField.setText(newApnEvent.getApn());
						apnField.setEnabled(true);
					}

					number_field.setText(newApnEvent.getPhoneNumber());
					user_field.setText(newApnEvent.getUsername());
					password_field.setText(newApnEvent.getPassword());

					if (newApnEvent.isChap()) {

						chapRadio.setSelected(newApnEvent.isChap());
						chapRadio.setForeground(ChangeColor.getColor(cb
								.getRadio_sel_color()));

						papRadio.setForeground(ChangeColor.getColor(cb
								.getDefault_foreground_Color()));

					} else {
						papRadio.setSelected(true);
						papRadio.setForeground(ChangeColor.getColor(cb
								.getRadio_sel_color()));
						chapRadio.setForeground(ChangeColor.getColor(cb
								.getDefault_foreground_Color()));
					}

					if ("fasle".equalsIgnoreCase(newApnEvent
							.getDialupRequest())) {
						checkRequest.setSelected(false);
					} else {
						checkRequest.setSelected(true);
					}

				}

				// Whatever the templates set, the request checkbox ends up enabled and cleared.
				checkRequest.setEnabled(true);
				checkRequest.setSelected(false);

				createOrEditFlag = true;

			} else if (e.getSource().equals(delete_button)) {

				// Delete: after a Yes (result 0) the profile named by the combo, minus any default
				// suffix, is deleted; deleting the default profile also calls
				// updateDefaultAPNNode.
				if (box.getSelectedItem() == null) {

					return;
				}

				deleteAPN = new DeleteAPN();

				int result = JUTPSOptionDialog.showConfirmDialog(
						dialog, lb.getSuggestive_Message(), lb
								.getSuggestive_Title(),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE);
				boolean flag = false;
				boolean defaultFlag = false;

				if (result == 0) {

					String comBoBox = box.getSelectedItem().toString();
					String comboboxStr = "";

					if (comBoBox.indexOf(lb.getDefault_Network()) > -1) {

						comboboxStr = comBoBox.substring(0, comBoBox
								.indexOf(lb.getDefault_Network()));
						defaultFlag = true;
					} else {

						comboboxStr = comBoBox;

					}

					for (int i = 0; i < netConnList.size(); i++) {

						APNEvent apnEvent = (APNEvent) netConnList.get(i);

						// Matching here is case-insensitive and stops at the first hit.
						if (comboboxStr.equalsIgnoreCase(apnEvent
								.getNetworkName())) {

							flag = deleteAPN.deleteAPNNode(apnEvent);

							if (defaultFlag) {

								deleteAPN.updateDefaultAPNNode();

							}

							break;

						}
					}

					if (flag) {


						for (int i = 0; i < netConnList.size(); i++) {

							APNEvent apn = (APNEvent) netConnList.get(i);
							if ((apn.getNetworkName()).equals(comboboxStr)) {
								netConnList.remove(apn);
							}

						}

						// loadAPN rebuilds the combo, reloading netConnList and number, and
						// refills the controls.
						loadAPN();

						AppFrame appFrame = AppFrame.getAppFrameInit();

						if (appFrame.connComboBox != null) {

							appFrame.connComboBox.setModel(appFrame.new AModel());

							// The main combo is reselected only when number is positive and at
							// most its item count: the dialled APN if dialUpFlag is set and that
							// name is still in the new model, otherwise index number.
							if (appFrame.connComboBox.getItemCount() > 0) {
								DefaultComboBoxModel defau;
								if (appFrame.connComboBox.getItemCount() >= number
										&& number > 0) {

									try {
										if (appFrame.connComboBox
												.getItemCount() > -1
												&& appFrame.dialUpFlag) {
											defau = (DefaultComboBoxModel) appFrame.connComboBox
													.getModel();
											boolean tempFlag = false;
											for (int j = 0; j < defau.getSize(); j++) {

												String tempObj = defau
														.getElementAt(j)
														.toString();
												if (appFrame.dialUpAPN
														.equals(tempObj)) {
													tempFlag = true;
													break;
												}
											}

											if (tempFlag) {
												Tools.configSelectFlagTrue();
												appFrame.connComboBox
														.setSelectedItem(appFrame.dialUpAPN);
												Tools.configSelectFlagFalse();

											} else {
												Tools.configSelectFlagTrue();
												appFrame.connComboBox
														.setSelectedIndex(number);
												Tools.configSelectFlagFalse();

											}
										} else {
											Tools.configSelectFlagTrue();
											appFrame.connComboBox
													.setSelectedIndex(number);
											Tools.configSelectFlagFalse();

										}
									} catch (Exception ex) {
										Tools.configSelectFlagFalse();

										log
												.info(appFrame.dialUpAPN
														+ " already not exist "
														+ ex.toString());
									}

								}
								appFrame.connComboBox.setEditable(false);
								appFrame.connButton.setEnabled(true);
								appFrame.connctMenuItem.setEnabled(true);
							} else {
								// With no profiles left the connect menu item is disabled, and the
								// connect button too while its name is "ok".
								if (appFrame.connButton.getName().equalsIgnoreCase("ok"))
								{									
									appFrame.connButton.setEnabled(false);
								}
								appFrame.connctMenuItem.setEnabled(false);
							}
							GetButtonBackground
									.setButtonBackground(appFrame.connButton);

						}

					}

				}

			} else if (e.getSource().equals(editor_button)) {
				// Edit: records the combo text and puts the name without the default suffix into
				// textBox; the anonymous listener on the same button swaps textBox in and unlocks
				// the inputs.
				editCreateFlag = false;
				createOrEditFlag = false;

				advanceFlag = false;

				advanceEditFlag = false;

				String editTextBox = "";
				// editStr keeps the full combo text, suffix included, so Undo and editEvent can
				// match the original item.
				editStr = (String) box.getSelectedItem();

				if ((editStr != null)
						&& (editStr.indexOf(lb.getDefault_Network()) > -1)) {

					editTextBox = editStr.substring(0, editStr
							.indexOf(lb.getDefault_Network()));
				} else {
					editTextBox = editStr;
				}

				textBox.setText(editTextBox.trim());


			} else if (e.getSource().equals(save_button)) {

				// Save runs checkApnValid first, then createEvent after New or editEvent after
				// Edit.
				if (!checkApnValid()) {
					return;
				}
				if (createOrEditFlag) {
					createEvent();
				} else {

					editEvent(editStr);
				}

			} else if (e.getSource().equals(undo_button)) {

				// Undo: after New the list is simply reloaded; after Edit the model is rebuilt and
				// the edited profile is restored into the controls.
				editFlag = true;

				advanceFlag = true;

				advanceEditFlag = true;

				Tools.logToControl("out", "-------------:[" + editCreateFlag + "]");
				
				if(editCreateFlag){
					
					loadAPN();

				}else{
					
					String selectStr = "";
					
					// A fresh AModel reloads netConnList and selects its first item, so values are
					// copied here only when that item is the edited one; otherwise
					// setSelectedItem(editStr) changes the selection and ComboboxEvent refills the
					// controls.
					ComboBoxModel mode = new AModel();
					box.setModel(mode);
					
					if (editStr.equals(box.getSelectedItem())) {


						if (editStr.indexOf(lb.getDefault_Network()) > -1) {

							selectStr = (editStr.substring(0, editStr
									.indexOf(lb.getDefault_Network()))).trim();
							
						}else{
							
							selectStr = editStr;
							
						}


						APNEvent apnEvent = null;

						for (int i = 0; i < netConnList.size(); i++) {

							apnEvent = (APNEvent) netConnList.get(i);

							log.info("getSelectStr : " + selectStr);
							log.info("apnEvent : " + apnEvent);
							log.info("apnEvent.getNetworkName() : "
									+ apnEvent.getNetworkName());
							if (selectStr.equalsIgnoreCase(apnEvent
									.getNetworkName())) {

								advanceApnEvent = apnEvent;

								// Both flags were just set true, so only a read-only profile
								// disables Delete and Edit here, and the lines after the lookup
								// enable both again.
								if (apnEvent.isReadOnly() || !advanceFlag
										|| !advanceEditFlag) {

									delete_button.setEnabled(false);
									editor_button.setEnabled(false);

								} else {

									delete_button.setEnabled(true);
									editor_button.setEnabled(true);

								}

								apnField.setText(apnEvent.getApn());
								number_field.setText(apnEvent.getPhoneNumber());
								user_field.setText(apnEvent.getUsername());
								password_field.setText(apnEvent.getPassword());

								if (apnEvent.isChap()) {

									chapRadio.setSelected(apnEvent.isChap());
									chapRadio.setForeground(ChangeColor
											.getColor(cb.getRadio_sel_color()));

									papRadio.setForeground(ChangeColor
											.getColor(cb
													.getDefault_foreground_Color()));

								} else {

									papRadio.setSelected(true);
									papRadio.setForeground(ChangeColor
											.getColor(cb.getRadio_sel_color()));

									chapRadio.setForeground(ChangeColor
											.getColor(cb
													.getDefault_foreground_Color()));
								}

								boolean apnFlag = apnEvent.isApnFlag();
								if (apnFlag) {
									apnActivebutton.setSelected(true);
									apnActivebutton
											.setForeground(ChangeColor
													.getColor(cb
															.getRadio_sel_color()));

									apnStaticButton
											.setForeground(ChangeColor
													.getColor(cb
															.getDefault_foreground_Color()));

								} else {

									apnStaticButton.setSelected(true);
									apnStaticButton
											.setForeground(ChangeColor
													.getColor(cb
															.getRadio_sel_color()));

									apnActivebutton
											.setForeground(ChangeColor
													.getColor(cb
															.getDefault_foreground_Color()));
								}

								break;
							}

						}

					} else {
						try {
						box.setSelectedItem(editStr);
						}catch (Exception ex){
							Tools.logToControl("out","select apn name error : [" + editStr + "]");
						}
					}

					editor_button.setEnabled(true);

					delete_button.setEnabled(true);

					apnActivebutton.setEnabled(false);
					apnStaticButton.setEnabled(false);
					apnField.setEnabled(false);
					number_field.setEnabled(false);
					user_field.setEnabled(false);
					password_field.setEnabled(false);
					chapRadio.setEnabled(false);
					papRadio.setEnabled(false);
					chapRadio.setEnabled(false);
					papRadio.setEnabled(false);
					checkRequest.setEnabled(false);

				}
				
				box.setVisible(true);
				box.setEditable(false);
				textBox.setVisible(false);
				box.setVisible(true);
				textBox.setVisible(false);
			} else if (e.getSource().equals(default_button)) {

				// Set as default: returns when nothing is selected or the item already carries the
				// default suffix; otherwise each profile with exactly that name is tried until
				// SetDefaultAPN.defaultAPN succeeds.
				defaultANP = new SetDefaultAPN();

				if (box.getSelectedItem() == null) {

					return;
				}

				String comboboxStr = box.getSelectedItem().toString();

				Tools.logToControl("out","================comboboxStr========================"+comboboxStr);
				
				if (comboboxStr.indexOf(lb.getDefault_Network()) > -1)
					return;


				// The suffixed text is not yet an item of the model, so the visible default marker
				// comes from the loadAPN rebuild below, which also moves number to the new
				// default.
				box.setSelectedItem(comboboxStr + lb.getDefault_Network());



				for (int i = 0; i < netConnList.size(); i++) {

					APNEvent apnEvent = (APNEvent) netConnList.get(i);
					if (comboboxStr.equals(apnEvent.getNetworkName())) {

						// defaultAPN receives the profile and the dial-up tab label; the loop
						// stops at the first true result.
						if (defaultANP.defaultAPN(apnEvent, lb
								.getTools_5_ProfileManagement_DialUP())) {

							break;
						}
					}
				}

				loadAPN();

				AppFrame appFrame = AppFrame.getAppFrameInit();
				if (appFrame.connComboBox != null) {

					appFrame.connComboBox.setModel(appFrame.new AModel());

					try {
						if (appFrame.connComboBox.getItemCount() > -1
								&& appFrame.dialUpFlag) {
							Tools.configSelectFlagTrue();
							appFrame.connComboBox
									.setSelectedItem(appFrame.dialUpAPN);
							Tools.configSelectFlagFalse();

						} else {
							Tools.configSelectFlagTrue();
							appFrame.connComboBox
									.setSelectedIndex(AppFrame.number);
							Tools.configSelectFlagFalse();

						}
					} catch (Exception e2) {
						Tools.configSelectFlagFalse();

						log.info(appFrame.dialUpAPN + " already not exist "
								+ e2.toString());
					}

					appFrame.connComboBox.setEditable(false);
				}
			}
			// Runs after every branch that did not return early, restyling the eight profile
			// buttons for their new enabled state.
			GetButtonBackground.setButtonBackground(create_button);
			GetButtonBackground.setButtonBackground(delete_button);
			GetButtonBackground.setButtonBackground(editor_button);
			GetButtonBackground.setButtonBackground(save_button);
			GetButtonBackground.setButtonBackground(undo_button);
			GetButtonBackground.setButtonBackground(default_button);
			GetButtonBackground.setButtonBackground(import_button);
			GetButtonBackground.setButtonBackground(export_button);

			buttonLoseFocus();
		}

		/**
		 * Makes all ten buttons unfocusable, so after the first handled click none of them takes
		 * keyboard focus again.
		 */
		public void buttonLoseFocus() {

			ok_button.setFocusable(false);
			cancel_button.setFocusable(false);
			create_button.setFocusable(false);
			delete_button.setFocusable(false);
			editor_button.setFocusable(false);
			save_button.setFocusable(false);
			undo_button.setFocusable(false);
			default_button.setFocusable(false);
			import_button.setFocusable(false);
			export_button.setFocusable(false);

		}

		/**
		 * Replaces the combo model with a fresh AModel and selects the default profile when number
		 * is from 1 to the item count minus one; with nothing selected every control is cleared
		 * and locked, otherwise setAPNInit refills them.
		 */
		public void loadAPN() {

			ComboBoxModel mode = new AModel();
			box.setModel(mode);

			if (box.getItemCount() > 0 && box.getItemCount() > number
					&& number > 0) {

				box.setSelectedIndex(number);

			}
			box.setEditable(false);
			if (box.getSelectedItem() == null) {

				editor_button.setEnabled(false);
				delete_button.setEnabled(false);
				save_button.setEnabled(false);
				undo_button.setEnabled(false);
				apnActivebutton.setEnabled(false);
				apnStaticButton.setEnabled(false);
				apnField.setText("");
				apnField.setEnabled(false);

				number_field.setText("");
				number_field.setEnabled(false);

				user_field.setText("");
				user_field.setEnabled(false);

				password_field.setText("");
				password_field.setEnabled(false);

				chapRadio.setEnabled(false);
				papRadio.setEnabled(false);

				chapRadio.setEnabled(false);
				papRadio.setEnabled(false);
				checkRequest.setEnabled(false);
				checkRequest.setSelected(false);

				return;
			}

			setAPNInit();

		}

	}

	private class TreeSelectEvent implements TreeSelectionListener {

		@Override
		public void valueChanged(TreeSelectionEvent e) {

			JTree tree = (JTree) e.getSource();
			
			DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) tree
					.getLastSelectedPathComponent();

			if (selectionNode.isLeaf()) {

				String nodeName = selectionNode.toString();

				if (nodeName.equals(lb.getTools_5_ProfileManagement())) {

					((CardLayout) totalPanel.getLayout()).show(totalPanel, "3");

				}

				if (nodeName.equals(lb.getTools_5_Network())) {

					((CardLayout) totalPanel.getLayout()).show(totalPanel, "4");

				}

			}

		}

	}

	/**
	 * On each SELECTED item, strips the default suffix, finds the profile case-insensitively,
	 * makes it advanceApnEvent and copies its values into the controls. Delete and Edit are
	 * enabled only for an editable profile while neither create nor edit is pending; the caret
	 * reset at the end also runs on deselection events.
	 */
	private class ComboboxEvent implements ItemListener {

		@Override
		public void itemStateChanged(ItemEvent e) {

			if (e.getStateChange() == ItemEvent.SELECTED) {

				String selectAPN = String.valueOf(e.getItem());

				// Text from the default suffix on is dropped and the rest trimmed, so "Work" plus
				// the suffix gives "Work".
				if ((selectAPN.indexOf(lb.getDefault_Network())) > -1) {

					getSelectStr = (selectAPN.substring(0, selectAPN
							.indexOf(lb.getDefault_Network()))).trim();

				} else {

					getSelectStr = selectAPN;

				}

				for (int i = 0; i < netConnList.size(); i++) {

					APNEvent apnEvent = (APNEvent) netConnList.get(i);
					log.info("getSelectStr : " + getSelectStr);
					if (getSelectStr.equalsIgnoreCase(apnEvent
							.getNetworkName())) {

						advanceApnEvent = apnEvent;

						if (apnEvent.isReadOnly() || !advanceFlag
								|| !advanceEditFlag) {

							delete_button.setEnabled(false);
							editor_button.setEnabled(false);

						} else {

							delete_button.setEnabled(true);
							editor_button.setEnabled(true);

						}

						GetButtonBackground.setButtonBackground(editor_button);
						GetButtonBackground.setButtonBackground(delete_button);
						apnField.setText(apnEvent.getApn());
						number_field.setText(apnEvent.getPhoneNumber());
						user_field.setText(apnEvent.getUsername());
						password_field.setText(apnEvent.getPassword());

						boolean apnFlag = apnEvent.isApnFlag();

						// Only the selection changes here; the APN radios keep their previous
						// colours.
						if (apnFlag) {
							apnActivebutton.setSelected(true);
						} else {
							apnStaticButton.setSelected(true);
						}

						if (apnEvent.isChap()) {

							chapRadio.setSelected(apnEvent.isChap());
							chapRadio.setForeground(ChangeColor.getColor(cb
									.getRadio_sel_color()));

							papRadio.setForeground(ChangeColor.getColor(cb
									.getDefault_foreground_Color()));

						} else {

							papRadio.setSelected(true);
							papRadio.setForeground(ChangeColor.getColor(cb
									.getRadio_sel_color()));

							chapRadio.setForeground(ChangeColor.getColor(cb
									.getDefault_foreground_Color()));
						}

						String requestFlag = apnEvent.getDialupRequest();
						if ("false".equalsIgnoreCase(requestFlag)) {

							checkRequest.setSelected(false);

						} else {

							checkRequest.setSelected(true);

						}

						break;
					}

				}

			}
			apnField.moveCaretPosition(0);
			number_field.moveCaretPosition(0);
			user_field.moveCaretPosition(0);
			password_field.moveCaretPosition(0);
		}
	}

	/**
	 * Combo model of dial-up profile names. Its constructor reloads netConnList into the enclosing
	 * panel and, for the first profile whose trimmed name equals a default entry from
	 * utpsdoc/Default, records its index in number and appends the default suffix. Example:
	 * profiles A, B, C with default B give items A, B plus suffix, C and number 1.
	 */
	public class AModel extends DefaultComboBoxModel {
		String networkName = "";

		String initAPNStr = "";

		AModel() {

			try {

				initAPN = new InitAPNManagement();

				netConnList = initAPN
						.getUserOrSystemProfile("utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile");

				// With no profiles the model stays empty and the editing controls are cleared and
				// locked.
				if (netConnList.size() == 0) {
					editor_button.setEnabled(false);
					delete_button.setEnabled(false);
					save_button.setEnabled(false);
					undo_button.setEnabled(false);
					apnActivebutton.setEnabled(false);
					apnStaticButton.setEnabled(false);
					apnField.setText("");
					apnField.setEnabled(false);

					number_field.setText("");
					number_field.setEnabled(false);

					user_field.setText("");
					user_field.setEnabled(false);

					password_field.setText("");
					password_field.setEnabled(false);

					chapRadio.setEnabled(false);
					papRadio.setEnabled(false);

					return;
				}

				List defaultList = initAPN
						.getUserOrSystemDefaultProfile("utpsdoc/Default");

				boolean flag = false;

				// The first profile matching a default entry gets the default-network suffix
				for (int i = 0; i < netConnList.size(); i++) {

					// The loop also overwrites the enclosing apnEvent and defaultApnEvent fields
					// as it goes.
					apnEvent = (APNEvent) netConnList.get(i);
					networkName = apnEvent.getNetworkName().trim();

					if (!flag) {

						for (int j = 0; j < defaultList.size(); j++) {
							defaultApnEvent = (APNEvent) defaultList.get(j);
							initAPNStr = defaultApnEvent.getNetworkName()
									.trim();

							if (initAPNStr.equals(networkName)) {

								number = i;
								networkName = networkName + lb.getDefault_Network();
								flag = true;
								break;
							}
						}
					}
					addElement(networkName);
				}
			} catch (RuntimeException r) {

				log.error(r.toString());

			}

		}
	}

	/**
	 * Opens ImportDialog with the current profile list and this panel, centred through UICommon;
	 * the export method below works the same way.
	 */
	public void Import_Button_ActionListener() {

		ImportDialog importDialog = new ImportDialog(dialog, netConnList, this);
		UICommon.centerWindow(importDialog);
	}

	public void Export_Button_ActionListener() {

		ExportDialog exportDialog = new ExportDialog(dialog, netConnList, this);

		UICommon.centerWindow(exportDialog);

	}

	/**
	 * Swaps the content area: the loop keeps the position and reference of the last child of
	 * totalPanel, which is then replaced by a newly built StartUpPanel.
	 */
	public void general_Tree_SelectionListener() {

		int panelWidth = 0, panelHeight = 0;

		Component[] com = totalPanel.getComponents();

		for (int i = 0; i < com.length; i++) {

			panelWidth = com[i].getX();

			panelHeight = com[i].getY();

			jPane = (JPanel) com[i];

		}

		contentPanel = new StartUpPanel();

		contentPanel.setLocation(panelWidth, panelHeight);

		totalPanel.getGraphics();

		totalPanel.remove(jPane);

		totalPanel.add(contentPanel);

		totalPanel.updateUI();

	}

	/**
	 * Same swap with the text-message page, created once and reused so its entries survive page
	 * changes; the test button gets its label and the name "test".
	 */
	public void sms_Tree_SelectionListener() {

		int panelWidth = 0, panelHeight = 0;

		Component[] com = totalPanel.getComponents();

		for (int i = 0; i < com.length; i++) {

			panelWidth = com[i].getX();

			panelHeight = com[i].getY();

			jPane = (JPanel) com[i];

		}
		if(textMessPanel == null)
		{
			textMessPanel = new TextMessPanel();
		}
		contentPanel = textMessPanel;

		textMessPanel.testButton.setText(lb.getTools_5_TextMessage_Test());

		textMessPanel.testButton.setName("test");

		contentPanel.setLocation(panelWidth, panelHeight);

		totalPanel.getGraphics();

		totalPanel.remove(jPane);

		totalPanel.add(contentPanel);

		totalPanel.updateUI();

	}

	/**
	 * Same swap with the dial-up page, rebuilt when first needed or while cancelFlag is true; a
	 * rebuild recreates the combo, fields and buttons and reloads the profile list, while after a
	 * confirmed save in paneChange the existing page is kept.
	 */
	public void profile_Tree_SelectionListener() {
		int panelWidth = 0, panelHeight = 0;

		Component[] com = totalPanel.getComponents();

		for (int i = 0; i < com.length; i++) {

			panelWidth = com[i].getX();

			panelHeight = com[i].getY();

			jPane = (JPanel) com[i];

		}

		if (dialUpPanel == null) {

			dialUpPanel = getDialUp();

		} else {

			if (cancelFlag) {

				dialUpPanel = getDialUp();

			}

		}

		dialUpPanel.setLocation(panelWidth, panelHeight);

		totalPanel.getGraphics();

		totalPanel.remove(jPane);

		totalPanel.add(dialUpPanel);

		totalPanel.updateUI();
	}

	/**
	 * Same swap with a new NetWorkPanel for the options dialog on every visit.
	 */
	public void network_Tree_SelectionListener() {

		int panelWidth = 0, panelHeight = 0;

		Component[] com = totalPanel.getComponents();

		for (int i = 0; i < com.length; i++) {

			panelWidth = com[i].getX();

			panelHeight = com[i].getY();

			jPane = (JPanel) com[i];

		}

		contentPanel = new NetWorkPanel(dialog);

		contentPanel.setLocation(panelWidth, panelHeight);

		totalPanel.getGraphics();

		totalPanel.remove(jPane);

		totalPanel.add(contentPanel);

		totalPanel.updateUI();

	}

	/**
	 * Creates the call prompt XML through CallCueOperation first, then swaps in the call page,
	 * which is created once and reused.
	 */
	public void call_Tree_SelectionListener() {
		CallCueOperation.getInstance().createCallCueXml();
		int panelWidth = 0, panelHeight = 0;

		Component[] com = totalPanel.getComponents();

		for (int i = 0; i < com.length; i++) {

			panelWidth = com[i].getX();

			panelHeight = com[i].getY();

			jPane = (JPanel) com[i];

		}
		if(callMessPanel == null){
			callMessPanel = new CallConfigMessPanel();
		}
		callMessPanel.setTestButtonAttribute(
				lb.getTools_5_TextMessage_Test(), "test");

		contentPanel = callMessPanel;

		contentPanel.setLocation(panelWidth, panelHeight);

		totalPanel.remove(jPane);

		totalPanel.add(contentPanel);

		totalPanel.updateUI();

	}

	/**
	 * Mirrors the OK branch of ButtonAction in the same order: paneChange, centre-number check and
	 * SIM update, close when editFlag allows, provider query, then settings saves. Here the
	 * text-message prompt settings are saved only with a connected device, PublicConfig.simtelhome
	 * is not updated and setSmsStateReport is not called.
	 */
	public void okEnterKeyListener() {


		
		paneChange("true");

		if (MutiDeviceService.curServer != null && selectNodeName.equals(lb.getTools_5_TextMessage())) {

			if (textMessPanel.simCenterField.getText().trim().equals("")) {
				PinPrompt.showConfirmDialog(dialog, lb
						.getCentre_Number_Not_Empty(), "",
						JOptionPane.OK_CANCEL_OPTION);
				return;
			}
			
			String simCenterValue2 = textMessPanel.simCenterField.getText()
					.trim();

			HashMap map = new HashMap();

			map.put("centerTel", simCenterValue2);

			boolean flag1 = SmsObjectFactory.getSmsObjectFactory()
					.getISimInfoConfigImpl().setSmsCenterTel(map);
			Tools.logToControl("out", "flag1=" + flag1);

		}

		if (editFlag) {
			dialog.hide();
			dispose();
		}
		if(MutiDeviceService.curServer != null)
		{		
			if (DeviceCommService.productType.equals("WCDMA")
					&& TimerCall.statusCall != 0) {
	
				Thread thr = new Thread(new Runnable() {
	
					@Override
					public void run() {
						log
								.info("OptionPanel.queryProvide() by OptionPanel----------ok_button-------------------------------");
						queryProvide();
						NetWorkPanel
								.setOrderAndBand(netcomm.getcurrentOrderAndBand());
						log
								.info("OptionPanel.queryProvide()2 by OptionPanel---------ok_button--------------------------------");
	
					}
	
				});
	
				thr.start();
	
			}
		}
		

		if (MutiDeviceService.curServer != null && selectNodeName
				.equals(lb.getTools_5_TextMessage())) {
			String simCenterValue = textMessPanel.simCenterField.getText()
					.trim();
			String SmsDisabledDate = textMessPanel.combo1.getSelectedItem()
					.toString();
			// Same validity rule as the OK branch: the first two characters, or "40" for the
			// getSmsDisabledDateValue4 entry.
			if(!(lb.getSmsDisabledDateValue4().equalsIgnoreCase(SmsDisabledDate)))
				SmsDisabledDate = SmsDisabledDate.substring(0, 2);
			else
				SmsDisabledDate = "40";
			boolean simNotifyflae = textMessPanel.SmsNotifyCheckBox
					.isSelected();
			String simNotify = null;
			if (simNotifyflae)
				simNotify = "1";
			else
				simNotify = "0";

			String simLever = "";
			DeviceService dev = DeviceService.getInstance();
			String devstr = Tools.checkNull(dev.getProductNetType());
			if ("CDMA".equalsIgnoreCase(devstr))
				simLever = textMessPanel.combo2.getSelectedItem().toString();

			XMLTool.setImportExport(false);
			try {
				XMLTool comm = new XMLTool("userdata/sim/SimInfoConfig.xml");
				String strPropertiesValue[] = { simCenterValue,
						SmsDisabledDate, simNotify, simLever };
				comm.updateNodeMultiPropertiesValue(
						"root/simConfig",
						ParameterConfigServer.strPropertiesName,
						strPropertiesValue);
				SmsObjectFactory.getSmsObjectFactory();
				if ("24".equalsIgnoreCase(SmsDisabledDate))
					SmsDisabledDate = "167";
				if ("12".equalsIgnoreCase(SmsDisabledDate))
					SmsDisabledDate = "143";
				if ("30".equalsIgnoreCase(SmsDisabledDate))
					SmsDisabledDate = "196";

				if ("CDMA".equalsIgnoreCase(devstr)) {
					simLever = textMessPanel.combo2.getSelectedItem()
							.toString();
					if (!Tools.isEmpty(simLever))
						simLever = simLever.split("--")[0].toString();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			SmsCueEvent smsCue = new SmsCueEvent();
			SmsCueOperation smsCueOper = new SmsCueOperation();
			if (textMessPanel.playCheckBox.isSelected())
				smsCue.setEarCue("true");
			else
				smsCue.setEarCue("false");
			if (textMessPanel.showCheckBox.isSelected())
				smsCue.setVisionCue("true");
			else
				smsCue.setVisionCue("false");
			smsCue.setEarCuePath(textMessPanel.soundTextField.getText());
			smsCueOper.saveSmsCueMode(smsCue);

		}

		if (selectNodeName.equals(lb.getCallInfo())) {
			CallCueEvent callCue = new CallCueEvent();
			CallCueOperation callCueOper = CallCueOperation.getInstance();
			if (callMessPanel.isSelect_RingTone())
				callCue.setEarCue("true");
			else
				callCue.setEarCue("false");
			if (callMessPanel.isSelect_VisualPrompt())
				callCue.setVisionCue("true");
			else
				callCue.setVisionCue("false");
			callCue.setEarCuePath(callMessPanel.getSoundFieldText());
			callCueOper.saveCueMode(callCue);
		}

	}

	/**
	 * Mirrors the Cancel branch: resets the pending flags, stops test sounds, closes the dialog
	 * and starts the provider query for WCDMA devices.
	 */
	public void cancelEnterKeyListener() {
		advanceFlag = true;
		advanceEditFlag = true;
		dispose();

		if(MutiDeviceService.curServer != null)
		{		
			if (DeviceCommService.productType.equals("WCDMA")
					&& TimerCall.statusCall != 0) {
	
				Thread thr = new Thread(new Runnable() {
	
					@Override
					public void run() {
						log
								.info("OptionPanel.queryProvide() by OptionPanel------cancel_button-----------------------------------");
						queryProvide();
						NetWorkPanel
								.setOrderAndBand(netcomm.getcurrentOrderAndBand());
						log
								.info("OptionPanel.queryProvide()2 by OptionPanel--------cancel_button---------------------------------");
	
					}
	
				});
	
				thr.start();
	
			}
		}
		
	}

	/**
	 * Stops any test sound playing on the shared static streams of AuditionSoundFile and
	 * CallAuditionSoundFile and closes them; an exception is printed and logged, and one thrown on
	 * the text-message stream skips the call stream.
	 */
	protected void stopTestSoundFile() {
		try {
			if (AuditionSoundFile.as != null && AuditionSoundFile.in != null) {
				AudioPlayer.player.stop(AuditionSoundFile.as);
				AuditionSoundFile.in.close();
				AuditionSoundFile.as.close();
			}
			if (CallAuditionSoundFile.as != null
					&& CallAuditionSoundFile.in != null) {
				AudioPlayer.player.stop(CallAuditionSoundFile.as);
				CallAuditionSoundFile.in.close();
				CallAuditionSoundFile.as.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.info("stopTestSoundFile() is exception " + e.getMessage());
		}
	}
	
	/**
	 * Every close path in this class comes here, so test sounds stop before the dialog is
	 * disposed; this private method does not touch the panel itself.
	 */
	private void dispose() {
		stopTestSoundFile();
		dialog.dispose();
	}

}
