/*
 * Builds and runs the add-or-edit form for one local phone-book contact shown inside a
 * ContactDialog. The constructor sets the contact id, a prefill number and the phone-book handles,
 * then initPanel builds the field grid through getCenterPanel and the OK/Cancel row through
 * getSouthPanel. Key events in any field call setOkButtonEnable, which enables OK only while at
 * least one field has text. OK runs okButton_actionPerformed, which validates, checks new contacts
 * for duplicate numbers, and hands off to updatexml. updatexml inserts or edits the record,
 * refreshes the phone book panel's tree and list, and disposes the dialog. An empty id means
 * insert and any other id means edit, in every method that reads it.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.telephoneBook.commserver.SaveTelToLocalXML;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

/**
 * Local contact edit pane
 */
public class ContactPanel extends JPanel implements KeyListener {
	/**
	 * Customization source for background and text colors, read once when the pane is created.
	 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Cancel button
	 */
	private JButton cancel;

	/**
	 * Dialog hosting this pane
	 */
	private ContactDialog dialog;

	/**
	 * Nick name label
	 */
	private JLabel nameLabel = new JLabel(lb.getOperation_4_Name() );

	/**
	 * Nick name text box
	 */
	private TelNameJTextField nameText = null;

	/**
	 * Cell phone label
	 */
	private JLabel mobileLabel = new JLabel(lb.getOperation_4_MobileNumber());

	/**
	 * Cell phone text box
	 */
	private TelNumJTextField mobileText = null;

	/**
	 * Company phone label
	 */
	private JLabel officeLabel = new JLabel(lb.getOperation_4_OfficeNumber());

	/**
	 * Company phone text box
	 */
	private TelNumJTextField officeText = null;

	/**
	 * Family phone label
	 */
	private JLabel homeLabel = new JLabel(lb.getOperation_4_HomeNumber());

	/**
	 * Family phone text box
	 */
	private TelNumJTextField homeText = null;

	/**
	 * E_mail Label
	 */
	private JLabel emaileLabel = new JLabel(lb.getOperation_4_EmailAddress());

	/**
	 * E_mail text box
	 */
	private TelNameJTextField emaileText = null;

	/**
	 * Remarks label
	 */
	private JLabel remarksLabel = new JLabel(lb.getOperation_4_Remarks());

	/**
	 * Remarks label empty character
	 */
	private JTextField remarksLabelnull = new JTextField("");

	/**
	 * Remarks presentation box
	 */
	private TelPanelRemark remarksText = null;

	/**
	 * OK button
	 */
	private JButton okButton;

	/**
	 * Language Bean
	 */
	static LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * logInfo
	 */
	private static LogConfig log = Log.getLog(ContactPanel.class);

	SmsCommService smsCommService = SmsCommService.getInstance();

	String text1 = "";

	/**
	 * Id of the contact being edited, empty when adding a new one
	 */
	String id = "";

	/**
	 * Number to prefill into the cell phone field
	 */
	String number = "";

	/**
	 * Parent for message and confirm dialogs, and the source of phoneBookPanel.
	 */
	private AppFrame frame = null;

	/**
	 * Copied from the frame by the full constructor and null with the no-argument one; OK handling
	 * and updatexml skip all tree and list work when it is null.
	 */
	PhoneBookPanel phoneBookPanel;

	/**
	 * Phone book handle management categories
	 */
	TeleManageLocal teleManage = null;

	/**
	 * The dialog argument is cast to ContactDialog, so any other JDialog subclass throws
	 * ClassCastException here. All fields are assigned before initPanel because getCenterPanel
	 * reads id, number and teleManage.
	 */
	public ContactPanel(JDialog dialog, AppFrame frame, String id, String number) {
		// Created first because getCenterPanel queries stored contacts through it.
		teleManage = new TeleManageLocal();

		this.dialog = (ContactDialog) dialog;
		this.frame = frame;
		this.id = id;
		this.number = number;
		phoneBookPanel = frame.phoneBookPanel;
		initPanel();
	}

	/**
	 * Leaves id and number at "" and frame, dialog and teleManage null, so the stored-contact
	 * query in getCenterPanel throws and initPanel only logs it.
	 */
	public ContactPanel() {
		initPanel();
	}

	/**
	 * initial panel
	 */
	private void initPanel() {
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(3, 12, 0, 12));

		setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));

		// If building the field grid throws, for example on a failed query or a null value from
		// the stored contact, the error is logged and the pane shows only the button row.
		try {
			add(getCenterPanel(), BorderLayout.CENTER);
		} catch (Exception e) {
			log.error(e.toString());
		}

		// Must run before the font and size lines below, because getSouthPanel is what creates
		// cancel and okButton.
		add(getSouthPanel(), BorderLayout.SOUTH);

		// Set font
		nameLabel.setFont(Tools.setFont());
		mobileLabel.setFont(Tools.setFont());
		emaileLabel.setFont(Tools.setFont());
		homeLabel.setFont(Tools.setFont());
		officeLabel.setFont(Tools.setFont());
		remarksLabel.setFont(Tools.setFont());

		// Set font color
		nameLabel.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		mobileLabel.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		emaileLabel.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		homeLabel.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		officeLabel.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		remarksLabel.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));

		// set button's font
		cancel.setFont(Tools.setFont());
		okButton.setFont(Tools.setFont());
		// Both buttons get the same fixed 78 by 29 preferred size so the right-aligned row stays
		// even.
		cancel.setPreferredSize(new Dimension(78, 29));
		okButton.setPreferredSize(new Dimension(78, 29));

	}

	/**
	 * structure of CenterPanel
	 * 
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private JPanel getCenterPanel() throws Exception {

		// Load the stored fields of the contact with this id

		String name = "";
		String mobileNumber = "";
		String officeNumber = "";
		String homeNumber = "";
		String emailAddress = "";
		String remark = "";

		// Query text passed unchanged to queryContract; for id "7" it is root/local[@id="7".
		String queStr = "root" + "/" + "local" + "[@id=\"" + id + "\"";

		List contactList = teleManage.queryContract(queStr, "");

		// A null result leaves every field "". If several records match, each loop pass overwrites
		// the values, so the last map wins.
		if (contactList != null) {
			for (int i = 0; i < contactList.size(); i++) {
				// Values are cast to String; a key missing from the map yields null, and the
				// length call on name below then throws into initPanel's catch.
				HashMap contactMap = (HashMap) contactList.get(i);
				name = (String) contactMap.get("name");
				mobileNumber = (String) contactMap.get("mobileNumber");
				officeNumber = (String) contactMap.get("officeNumber");
				homeNumber = (String) contactMap.get("homeNumber");
				emailAddress = (String) contactMap.get("emailAddress");
				remark = (String) contactMap.get("remark");
			}

		}

		// The stored name is cut to 48 characters before it is shown, so a 60-character name keeps
		// its first 48. The document listener is attached after setText, so it does not see the
		// initial text.
		nameText = new TelNameJTextField(48);
		if(name.length()>48)
		{
			name = name.substring(0, 48);
		}
		nameText.setText(name);
		nameText.setMinimumSize(new Dimension(180, 18));
		nameText.setBorder(BorderFactory.createLoweredBevelBorder());
		nameText.getDocument().addDocumentListener(
				new TelNameJTextFieldListener(nameText));
		// Only key release re-evaluates OK, once the typed character is already in the field.
		nameText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				name_KeyListener(e);
			}

			public void keyTyped(KeyEvent e) {
			}
		});

		// A non-empty prefill number replaces the stored mobile number, for example when a contact
		// is created from a known number.
		if (!"".equals(number)) {
			mobileNumber = number;
		}
		mobileText = new TelNumJTextField(24);
		// Mobile is cut to 24 characters, so a 30-digit value keeps its first 24. Office and home
		// values below are not cut.
		if(mobileNumber.length()>24)
		{
			mobileNumber = mobileNumber.substring(0, 24);
		}
		mobileText.setText(mobileNumber);
		mobileText.setMinimumSize(new Dimension(180, 18));
		mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
		mobileText.getDocument().addDocumentListener(
				new TelNumJTextFieldListener(mobileText));
		// Both typed and released events re-evaluate OK. The released event is the one that sees
		// the final text.
		mobileText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				mobile_KeyListener(e);
			}

			public void keyTyped(KeyEvent e) {
				mobile_KeyListener(e);
			}
		});
		// Set up the same way as the mobile field, but the stored value is shown without cutting.
		officeText = new TelNumJTextField(24);
		officeText.setText(officeNumber);
		officeText.setMinimumSize(new Dimension(180, 18));
		officeText.setBorder(BorderFactory.createLoweredBevelBorder());
		officeText.getDocument().addDocumentListener(
				new TelNumJTextFieldListener(officeText));
		officeText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				office_KeyListener(e);
			}

			public void keyTyped(KeyEvent e) {
				office_KeyListener(e);
			}
		});
		
		homeText = new TelNumJTextField(24);
		homeText.setText(homeNumber);
		homeText.setMinimumSize(new Dimension(180, 18));
		homeText.setBorder(BorderFactory.createLoweredBevelBorder());
		homeText.getDocument().addDocumentListener(
				new TelNumJTextFieldListener(homeText));
		homeText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				home_KeyListener(e);
			}

			public void keyTyped(KeyEvent e) {
				home_KeyListener(e);
			}
		});
		
		emaileText = new TelNameJTextField(128);
		emaileText.setText(emailAddress);
		emaileText.setMinimumSize(new Dimension(180, 18));
		emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
		emaileText.getDocument().addDocumentListener(
				new TelNameJTextFieldListener(emaileText));
		// Tab in the email field makes the remarks area focusable, so focus traversal can continue
		// into it.
		emaileText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_TAB) {
					remarksText.setFocusable(true);
				}
			}

			public void keyReleased(KeyEvent e) {
				emaile_KeyListener(e);
			}

			public void keyTyped(KeyEvent e) {
			}
		});
		
		// Remarks area with line wrapping. Its document listener is attached before setText,
		// unlike the fields above, so it sees the loaded remark. The caret is set to 0 so the view
		// starts at the top of long text.
		remarksText = new TelPanelRemark(200);
		remarksText.setLineWrap(true);

		remarksText.getDocument().addDocumentListener(
				new TelPanelRemarkListener(remarksText));

		remarksText.setText(remark);
		remarksText.setCaretPosition(0);

		remarksText.setMinimumSize(new Dimension(265, 120));

		remarksText.setBorder(BorderFactory.createLoweredBevelBorder());

		// A mouse click also makes the remarks area focusable, so it can be entered without
		// tabbing from email.
		remarksText.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {

				remarksText.setFocusable(true);
			}

		});
		// Tab in the remarks area moves focus to the next component.
		remarksText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_TAB) {
					remarksText.transferFocus();
				}
			}

			public void keyReleased(KeyEvent e) {
				remarks_KeyListener(e);
			}

			public void keyTyped(KeyEvent e) {
			}
		});

		// Set the size of labels
		nameLabel.setSize(new Dimension(60, 22));
		mobileLabel.setSize(new Dimension(60, 22));
		officeLabel.setSize(new Dimension(60, 22));
		homeLabel.setSize(new Dimension(60, 22));
		emaileLabel.setSize(new Dimension(60, 22));
		remarksLabel.setSize(new Dimension(60, 18));
		remarksLabelnull.setSize(new Dimension(160, 10));

		// Disabled, borderless text field painted in the panel color. It fills the right column on
		// the remarks row so the label and field columns keep the same number of rows.
		remarksLabelnull.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		remarksLabelnull.setEnabled(false);
		remarksLabelnull.setBorder(null);
		// Wraps the remarks area in a scroll pane that never scrolls horizontally, so long lines
		// wrap and only vertical scrolling applies.
		JPanel thirdPanel = new JPanel(new GridBagLayout());
		thirdPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		thirdPanel
				.add(remarksText, new GridBagConstraints(0, 0, 7, 6, 12.0,
						12.0, GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		JScrollPane thirdScroll = new JScrollPane();
		thirdScroll
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		JScrollBar verticalBar = thirdScroll.getVerticalScrollBar();
		verticalBar.setUI(new HScrollBarUI());
		thirdScroll.setViewportView(thirdPanel);

		// <--Put each element to CenterNorthPanel
		JPanel CenterNorthPanel = new JPanel(new GridBagLayout());
		CenterNorthPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		JPanel CenterNorthPanelleft = new JPanel(new GridBagLayout());
		CenterNorthPanelleft.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		JPanel CenterNorthPanelright = new JPanel(new GridBagLayout());
		CenterNorthPanelright.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		// /----nickname----->
		CenterNorthPanelleft
				.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(2, 0, 2, 2), 0, 0));
		CenterNorthPanelright.add(nameText, new GridBagConstraints(1, 0, 6, 1,
				12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 0), 0, 0));
		// /<--nickname--

		// /----cell phone----->
		CenterNorthPanelleft.add(mobileLabel, new GridBagConstraints(0, 1, 1,
				1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 0, 2, 2), 0, 0));
		CenterNorthPanelright.add(mobileText, new GridBagConstraints(1, 1, 6,
				1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 0), 0, 0));
		// /<--cell phone--

		// /----company phone----->
		CenterNorthPanelleft.add(officeLabel, new GridBagConstraints(0, 2, 1,
				1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 0, 2, 2), 0, 0));
		CenterNorthPanelright.add(officeText, new GridBagConstraints(1, 2, 6,
				1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 0), 0, 0));
		// /<--company phone--

		// /----family phone--->
		CenterNorthPanelleft.add(homeLabel, new GridBagConstraints(0, 3, 1, 1,
				12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 0, 2, 2), 0, 0));
		CenterNorthPanelright.add(homeText, new GridBagConstraints(1, 3, 6, 1,
				12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 0), 0, 0));
		// /<-----family phone-

		// /----E_mail--->
		CenterNorthPanelleft.add(emaileLabel, new GridBagConstraints(0, 4, 1,
				1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 0, 2, 2), 0, 0));
		CenterNorthPanelright.add(emaileText, new GridBagConstraints(1, 4, 6,
				1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 0), 0, 0));

		// /<----remarks!

		CenterNorthPanelleft.add(remarksLabel, new GridBagConstraints(0, 5, 1,
				1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 0, 2, 2), 0, 0));
		// An extra right inset of 12 keeps the filler narrower than the input fields above it.
		CenterNorthPanelright.add(remarksLabelnull, new GridBagConstraints(1, 5,
				6, 1, 12.0, 12.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));

		// The label column and the input column are placed side by side in one row.
		CenterNorthPanel.add(CenterNorthPanelleft, new GridBagConstraints(0, 0,
				1, 1, 12.0, 12.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 2, 2, 0), 0, 0));
		CenterNorthPanel.add(CenterNorthPanelright, new GridBagConstraints(1,
				0, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));

		// <Put each element to CenterNorthPanel

		// put CenterNorthPanel and the remarks scroll pane to CenterPanel

		JPanel CenterPanel = new JPanel(new GridBagLayout());
		
		CenterPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		// The field grid is stacked above the remarks scroll pane, with equal weights.
		CenterPanel.add(CenterNorthPanel, new GridBagConstraints(0, 0, 1, 1,
				12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 12, 2, 2), 0, 0));

		CenterPanel.add(thirdScroll, new GridBagConstraints(0, 1, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 12, 2, 2), 0, 0));
		return CenterPanel;
	}

	/**
	 * structure of SouthPanel
	 * 
	 * @return the panel holding the OK and Cancel buttons
	 */
	private JPanel getSouthPanel() {
		// Buttons are right-aligned with 12-pixel gaps.
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
		southPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));

		okButton = new JButton(lb.getTools_3_OK());
		// OK starts disabled even when a stored contact is loaded; it turns on only after a key
		// event in a field calls setOkButtonEnable.
		okButton.setEnabled(false);
		GetButtonBackground.setButtonBackground(okButton);
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButton_actionPerformed();
			}
		});
		// Enter on the focused OK button runs the same path as a click.
		okButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					okButton_actionPerformed();
				}
			}
		});
		cancel = new JButton(lb.getTools_3_Cancel());
		GetButtonBackground.setButtonBackground(cancel);

		// Cancel, by click or by Enter, closes the dialog without saving.
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					dialog.dispose();
				}
			}
		});
		Tools.macButton(southPanel, okButton, cancel);

		return southPanel;
	}

	/**
	 * The response action after you click the OK button
	 */
	@SuppressWarnings("unchecked")
	public void okButton_actionPerformed() {

		String info = "";

		// The default path is AppFrame.localPath, which is used when there is no phone book panel.
		// Otherwise the tree selection replaces it.
		TreePath path = AppFrame.localPath;

		if (null != phoneBookPanel) {

			path = phoneBookPanel.tree.getSelectionPath();
			// The group name comes from the selected node's text with any trailing count removed:
			// "Friends(3)" becomes "Friends". The local root label, compared ignoring case,
			// becomes "", meaning no group.
			info = path.getLastPathComponent().toString();
			if (info.indexOf("(") > -1) {
				info = info.substring(0, info.lastIndexOf("("));
			}
			if (info.equalsIgnoreCase(lb.getOperation_3_Local())) {
				info = "";
			}

		}

		// The group is set on teleManage before any query or refresh that follows.
		teleManage.setXmlGroup(info);

		String name = nameText.getText();
		String mobile = mobileText.getText();
		String office = officeText.getText();
		String home = homeText.getText();
		String email = emaileText.getText();
		String remarks = remarksText.getText();

		// If all six fields are empty, do nothing
		if (name.length() == 0 && mobile.length() == 0 && office.length() == 0
				&& home.length() == 0 && email.length() == 0
				&& remarks.length() == 0) {
			// An all-empty form returns without saving and leaves the dialog open.
			return;
		}

		// The alert message appears when the format of email address is
		// inaccurate and return
		if (email.length() > 0 && email.indexOf("@") < 0) {
			Object[] obj = { lb.getTools_3_OK() };
			Tools.showMessage(frame, lb.getPrompt_error_email(), lb
					.getTools_5_ProfileManagement_Delete_Prompt(), null, obj,
					obj[0].toString());
			return;
		}

		// Keys match those read back in getCenterPanel, plus "group"; updatexml adds "id" when
		// editing.
		HashMap map = new HashMap();
		map.put("name", name);
		map.put("group", info);
		map.put("mobileNumber", mobile);
		map.put("officeNumber", office);
		map.put("homeNumber", home);
		map.put("emailAddress", email);
		map.put("remark", remarks);

		String dot = "root"+"/"+"local";

		// The duplicate-number check applies only to inserts; edits go straight to updatexml.
		if ("".equals(id)) {
			// When inserting a contact whose number already exists, the user
			// is asked to confirm
			List mobileList = new ArrayList();
			List officeList = new ArrayList();
			List homeList = new ArrayList();
			String mobilecon ;
			String officecon ;
			String homecon ;
			if (!"".equals(mobile) && mobile.length() > 0) {
				mobilecon = dot + "[@mobileNumber=\"" + mobile + "\"";
				mobileList = teleManage.queryContract(mobilecon, "");
			}
			if (!"".equals(office) && office.length() > 0) {
				officecon = dot + "[@officeNumber=\"" + office + "\"";
				officeList = teleManage.queryContract(officecon, "");
			}
			if (!"".equals(home) && home.length() > 0) {
				homecon = dot + "[@homeNumber=\"" + home + "\"";
				homeList = teleManage.queryContract(homecon, "");
			}

			// Any match on mobile, office or home asks YES/NO. YES saves anyway; NO or closing the
			// prompt returns with nothing saved and the dialog open.
			if (mobileList.size() > 0 || officeList.size() > 0
					|| homeList.size() > 0) {
				Object[] obj = { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
				if (JUTPSOptionDialog.showConfirmDialog(frame, lb
						.getPrompt_exists_phone(), lb
						.getTools_5_ProfileManagement_Delete_Prompt(),
						JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					updatexml(map, info, path);
				}
				mobileList = null;
				officeList = null;
				homeList = null;
			} else {
				updatexml(map, info, path);
			}

		} else {
			updatexml(map, info, path);
		}

	}

	/**
	 * refresh xml file
	 */
	public void updatexml(HashMap map, String info, TreePath path) {
		SmsObjectFactory smsFactory = SmsObjectFactory.getSmsObjectFactory();
		boolean saved = false;
		// One-element array holding the affected contact id; it is passed to freshContact under
		// the key "id".
		String[] addId = new String[1];
		if ("".equals(id)) {

			// Insert the data to LocalTelBook.xml
			String xmlpath = "userdata/telbook/LocalTelBook.xml";

			XMLTool comm = null;
			XMLTool.setImportExport(false);
			try {

				comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
						new String[] { "1" });

				// The new id is computed as the root's stored seqid plus one, read before
				// savePhone runs: seqid "41" gives "42". If reading or parsing fails, addId[0]
				// stays null and the save still goes ahead.
				addId[0] = String.valueOf(Integer.parseInt(comm
						.getNodePropertiesValue("root", "seqid")) + 1);
			} catch (Exception e) {

				e.printStackTrace();
			} finally {
				comm = null;
			}

			// The insert itself goes through the SMS object factory's local interface; its boolean
			// result controls the refresh below.
			saved = smsFactory.getILocalDraftInterImpl().savePhone(map);

		} else // Modify
		{

			try {
				// For edits the existing id is both the refresh id and the map key that editPhone
				// uses. An exception leaves saved false.
				addId[0] = id;
				map.put("id", id);
				saved = SaveTelToLocalXML.editPhone(map);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// The tree and list are refreshed only after a successful save, but the dialog is disposed
		// either way, including on failure.
		if (saved) {
			// Refresh the group tree and the contact list
			if (phoneBookPanel != null) {
				// Marks the panel as changed and disables its edit, delete and send buttons before
				// rebuilding the tree. Both branches below make the same freshLocalTree call.
				phoneBookPanel.isChangeCall = true;
				phoneBookPanel.editContactButton.setEnabled(false);
				phoneBookPanel.delContactButton.setEnabled(false);
				phoneBookPanel.sendButton.setEnabled(false);

				if ("".equals(id)) {
					teleManage.freshLocalTree(phoneBookPanel, path,
							phoneBookPanel.tree);
				} else {
					teleManage.freshLocalTree(phoneBookPanel, path,
							phoneBookPanel.tree);
				}
				HashMap map1 = new HashMap();
				map1.put("panel", phoneBookPanel);
				map1.put("id", addId);

				// Reloads the contact list with the panel and the id array.
				teleManage.freshContact(map1);
				phoneBookPanel.updateUI();

			}
		}

		dialog.dispose();
	}

	/**
	 * Keyboard events of the Nick Name the text box
	 */
	public void name_KeyListener(KeyEvent key) {
		setOkButtonEnable();
	}

	/**
	 * Keyboard events of the Family Phone the text box
	 */
	public void home_KeyListener(KeyEvent key) {

		setOkButtonEnable();
	}

	/**
	 * Keyboard events of the Company Phone text box
	 */
	public void office_KeyListener(KeyEvent key) {

		setOkButtonEnable();
	}

	/**
	 * Keyboard events of the Cell Phone text box
	 */
	public void mobile_KeyListener(KeyEvent key) {

		setOkButtonEnable();
	}

	/**
	 * Keyboard events of the Remarks text box
	 */
	public void remarks_KeyListener(KeyEvent key) {

		setOkButtonEnable();
	}

	/**
	 * Keyboard events of the E_mail text box
	 */
	public void emaile_KeyListener(KeyEvent key) {

		setOkButtonEnable();
	}

	/**
	 * Set the activation state of OK button
	 */
	private void setOkButtonEnable() {
		// Lengths are never negative, so the sum is zero only when every field is empty; any
		// single character enables OK. The button background is reapplied after each change.
		if (nameText.getText().length() + homeText.getText().length()
				+ officeText.getText().length() + mobileText.getText().length()
				+ emaileText.getText().length()
				+ remarksText.getText().length() == 0) {
			okButton.setEnabled(false);
		} else {
			okButton.setEnabled(true);
		}
		GetButtonBackground.setButtonBackground(okButton);
	}

	/**
	 * The Cancel key code closes the dialog without saving.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_CANCEL) {
			dialog.dispose();
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

}
