/*
 * Builds the form panel of a dialog for saving a contact from an SMS: name, mobile, office and
 * home number, email and a wrapping remarks area, above an OK/Cancel button row. The constructor
 * runs initPanel, which creates every field in getCenterPanel and the button row in getSouthPanel,
 * then fills the mobile field with the SmsEvent's number. Key listeners on the fields all lead to
 * setSavejButtonStatus, which keeps OK enabled only while some field holds text. OK carries a
 * SavePhoneContent command bound to this panel and the dialog, and Cancel disposes the dialog.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SavePhoneContent;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommandHolder;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNameJTextField;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNameJTextFieldListener;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNumJTextField;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNumJTextFieldListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class SavePhonePanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	/**
	 * Customization values read once per instance at construction; the panel and its sub-panels
	 * take their background from its NetWorkPanel_1 color.
	 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private JPanel SouthPanel = null;

	/**
	 * Must stay declared above the label fields: field initializers run in declaration order, so
	 * the JLabel initializers below read lb after it is set, and moving it lower would make them
	 * dereference null.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();

	private JLabel nameLabel = new JLabel(lb.getOperation_4_Name());

	private JLabel mobileLabel = new JLabel(lb.getOperation_4_MobileNumber());

	/**
	 * These public input fields are created in getCenterPanel rather than here, so they stay null
	 * until initPanel runs; SavePhoneContent is handed this whole panel in getSavejButton.
	 */
	public TelNameJTextField nameText = null;

	public TelNumJTextField mobileText = null;

	public TelNumJTextField officeText = null;

	public TelNumJTextField homeText = null;

	public SaveNumberRemarkText remarksText = null;

	private JLabel officeLabel = new JLabel(lb.getOperation_4_OfficeNumber());

	private JLabel homeLabel = new JLabel(lb.getOperation_4_HomeNumber());

	private JLabel emaileLabel = new JLabel(lb.getOperation_4_EmailAddress());

	public JTextField emaileText = null;

	private JLabel remarksLabel = new JLabel(lb.getOperation_4_Remarks());

	/**
	 * Disabled, borderless filler that takes the field column of the remarks row, since the
	 * remarks area itself sits in a scroll pane below the grid.
	 */
	private JTextField remarksLabelnull = new JTextField("");

	private JButton closejButton = null;

	private CommandButton SavejButton = null;

	private SavePhoneDialog dialog = null;

	public SmsContentPanel smsCont = null;

	static String text = "";

	String linux = "Linux";

	/**
	 * Compared with equals against the os.name system property to choose the Mac button order and
	 * positions; any other value, Linux included, takes the non-Mac branch.
	 */
	String mac = "Mac OS X";

	public SmsEvent smsEvent = new SmsEvent();

	/**
	 * The event supplies the number prefilled into the mobile field; a null event fails there with
	 * a NullPointerException.
	 */
	public SavePhonePanel(SavePhoneDialog dialog, JFrame jFrame, SmsEvent event)
	{
		this.dialog = dialog;
		// initPanel has to run first because it creates the text fields and buttons that the
		// following lines use.
		initPanel();

		// setText fires the document listener that getCenterPanel attached to mobileText, so the
		// prefilled number passes through it like typed input.
		mobileText.setText(event.getNumber());
		// The blanket enable is overridden at once by setSavejButtonStatus, so OK ends up enabled
		// only when the prefilled number, or another field, is non-empty.
		SavejButton.setEnabled(true);
		setSavejButtonStatus();
		GetButtonBackground.setButtonBackground(SavejButton);

		// The 78x29 preferred size is what the south panel's FlowLayout uses; it replaces the
		// setBounds rectangles from the button getters when the row is laid out.
		closejButton.setFont(Tools.setFont());
		SavejButton.setFont(Tools.setFont());
		closejButton.setPreferredSize(new Dimension(78, 29));
		SavejButton.setPreferredSize(new Dimension(78, 29));
	}

	private void initPanel()
	{
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(3, 12, 0, 12));
		setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));

		nameLabel.setFont(Tools.setFont());
		mobileLabel.setFont(Tools.setFont());
		officeLabel.setFont(Tools.setFont());
		homeLabel.setFont(Tools.setFont());
		emaileLabel.setFont(Tools.setFont());
		remarksLabel.setFont(Tools.setFont());

		nameLabel.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
		mobileLabel.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
		emaileLabel.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
		homeLabel.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
		officeLabel.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
		remarksLabel.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));

		// A failure while building the form is printed and swallowed, so the button row is still
		// added below.
		try
		{
			add(getCenterPanel(), BorderLayout.CENTER);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		add(getSouthPanel(), BorderLayout.SOUTH);

	}

	private JPanel getSouthPanel()
	{
		// Built only once; later calls return the same panel.
		if (SouthPanel == null)
		{
			SouthPanel = new JPanel();
			SouthPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
			// With a right-aligned FlowLayout the last added button sits rightmost: on Mac that is
			// OK, elsewhere Cancel.
			if (System.getProperty("os.name").equals(mac))
			{
				SouthPanel.add(getClosejButton(), null);
				SouthPanel.add(getSavejButton(), null);
			}
			else
			{
				SouthPanel.add(getSavejButton(), null);
				SouthPanel.add(getClosejButton(), null);
			}

			SouthPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
		}
		return SouthPanel;
	}

	private JPanel getCenterPanel()
	{

		// The name field reacts only on keyReleased, after the typed character is in the document,
		// so the OK state reflects the new text.
		nameText = new TelNameJTextField(48);
		nameText.setMinimumSize(new Dimension(200, 22));
		nameText.setBorder(BorderFactory.createLoweredBevelBorder());
		nameText.getDocument().addDocumentListener(new TelNameJTextFieldListener(nameText));
		nameText.addKeyListener(new KeyListener()
		{
			public void keyTyped(KeyEvent e)
			{
			}

			public void keyPressed(KeyEvent e)
			{
			}

			public void keyReleased(KeyEvent e)
			{
				name_KeyListener(e);
			}
		});

		mobileText = new TelNumJTextField(24);
		mobileText.setMinimumSize(new Dimension(200, 22));
		mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
		mobileText.getDocument().addDocumentListener(new TelNumJTextFieldListener(mobileText));

		// Number fields recompute the OK state on both keyTyped and keyReleased; keyTyped
		// listeners run before the text component inserts the character, so the keyReleased call
		// is the one that sees the updated text.
		mobileText.addKeyListener(new KeyListener()
		{
			public void keyTyped(KeyEvent e)
			{
				mobile_KeyListener(e);
			}

			public void keyPressed(KeyEvent e)
			{
			}

			public void keyReleased(KeyEvent e)
			{
				mobile_KeyListener(e);
			}
		});

		officeText = new TelNumJTextField(24);
		officeText.setMinimumSize(new Dimension(200, 22));
		officeText.setBorder(BorderFactory.createLoweredBevelBorder());
		officeText.getDocument().addDocumentListener(new TelNumJTextFieldListener(officeText));
		officeText.addKeyListener(new KeyListener()
		{
			public void keyTyped(KeyEvent e)
			{
				office_KeyListener(e);
			}

			public void keyPressed(KeyEvent e)
			{
			}

			public void keyReleased(KeyEvent e)
			{
				office_KeyListener(e);
			}
		});

		homeText = new TelNumJTextField(24);
		homeText.setMinimumSize(new Dimension(200, 22));
		homeText.setBorder(BorderFactory.createLoweredBevelBorder());
		homeText.getDocument().addDocumentListener(new TelNumJTextFieldListener(homeText));
		homeText.addKeyListener(new KeyListener()
		{
			public void keyTyped(KeyEvent e)
			{
				home_KeyListener(e);
			}

			public void keyPressed(KeyEvent e)
			{
			}

			public void keyReleased(KeyEvent e)
			{
				home_KeyListener(e);
			}
		});

		// For a plain JTextField the 64 is a column count that sets its preferred width; it does
		// not cap how much can be typed.
		emaileText = new JTextField(64);
		emaileText.setMinimumSize(new Dimension(200, 22));
		emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
		emaileText.addKeyListener(new KeyListener()
		{
			public void keyTyped(KeyEvent e)
			{
			}

			public void keyPressed(KeyEvent e)
			{
			}

			public void keyReleased(KeyEvent e)
			{
				emaile_KeyListener(e);
			}
		});

		// The remarks area is placed in its own grid panel inside a scroll pane, below the label
		// and field grid, with a 265x120 minimum size.
		remarksText = new SaveNumberRemarkText(64);
		remarksText.setMinimumSize(new Dimension(265, 120));
		remarksText.setBorder(BorderFactory.createLoweredBevelBorder());
		remarksText.setLineWrap(true);
		remarksText.getDocument().addDocumentListener(new SmsSaveNumberRemarkTextListener(remarksText));
		remarksText.addKeyListener(new KeyListener()
		{
			public void keyTyped(KeyEvent e)
			{
				remarks_KeyListener(e);
			}

			public void keyPressed(KeyEvent e)
			{
			}

			public void keyReleased(KeyEvent e)
			{
				remarks_KeyListener(e);
			}
		});

		nameLabel.setSize(new Dimension(60, 18));
		mobileLabel.setSize(new Dimension(60, 18));
		officeLabel.setSize(new Dimension(60, 18));
		homeLabel.setSize(new Dimension(60, 18));
		emaileLabel.setSize(new Dimension(60, 18));
		remarksLabel.setSize(new Dimension(60, 18));
		remarksLabelnull.setSize(new Dimension(160, 18));
		remarksLabelnull.setBorder(null);
		remarksLabelnull.setEnabled(false);
		remarksLabelnull.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		// The remarks area is the only component of thirdPanel and fills it in both directions.
		JPanel thirdPanel = new JPanel(new GridBagLayout());
		thirdPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		thirdPanel.add(remarksText, new GridBagConstraints(0, 0, 7, 6, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		JScrollPane thirdScroll = new JScrollPane();
		JScrollBar horizontalScrollBar = thirdScroll.getHorizontalScrollBar();
		JScrollBar verticalScrollBar = thirdScroll.getVerticalScrollBar();
		horizontalScrollBar.setUI(new VScrollBarUI());
		verticalScrollBar.setUI(new HScrollBarUI());
		thirdScroll.setViewportView(thirdPanel);

		// Labels and fields go into two separate GridBag panels placed side by side; their rows,
		// gridy 0 to 5, are sized independently, so a label lines up with its field only while
		// both rows have similar heights.
		JPanel CenterNorthPanel = new JPanel(new GridBagLayout());
		CenterNorthPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		JPanel CenterNorthPanelleft = new JPanel(new GridBagLayout());
		CenterNorthPanelleft.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		JPanel CenterNorthPanelright = new JPanel(new GridBagLayout());
		CenterNorthPanelright.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		CenterNorthPanelleft.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		// gridx 1 leaves column 0 of the right panel empty, and GridBagLayout gives an empty
		// column zero width; the 12-pixel right inset keeps each field off the panel edge.
		CenterNorthPanelright.add(nameText, new GridBagConstraints(1, 0, 6, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
		CenterNorthPanelleft.add(mobileLabel, new GridBagConstraints(0, 1, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		CenterNorthPanelright.add(mobileText, new GridBagConstraints(1, 1, 6, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
		CenterNorthPanelleft.add(officeLabel, new GridBagConstraints(0, 2, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		CenterNorthPanelright.add(officeText, new GridBagConstraints(1, 2, 6, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
		CenterNorthPanelleft.add(homeLabel, new GridBagConstraints(0, 3, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		CenterNorthPanelright.add(homeText, new GridBagConstraints(1, 3, 6, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
		CenterNorthPanelleft.add(emaileLabel, new GridBagConstraints(0, 4, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		CenterNorthPanelright.add(emaileText, new GridBagConstraints(1, 4, 6, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
		CenterNorthPanelleft.add(remarksLabel, new GridBagConstraints(0, 5, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		CenterNorthPanelright.add(remarksLabelnull, new GridBagConstraints(1, 5, 6, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));

		CenterNorthPanel.add(CenterNorthPanelleft, new GridBagConstraints(0, 0, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 0), 0, 0));
		CenterNorthPanel.add(CenterNorthPanelright, new GridBagConstraints(1, 0, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));

		// Equal weights on both rows split any extra height evenly between the form and the
		// remarks scroll pane.
		JPanel CenterPanel = new JPanel(new GridBagLayout());
		CenterPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		CenterPanel.add(CenterNorthPanel, new GridBagConstraints(0, 0, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 12, 2, 2), 0, 0));
		CenterPanel.add(thirdScroll, new GridBagConstraints(0, 1, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 12, 2, 2), 0, 0));

		return CenterPanel;

	}

	/**
	 * Unlike the Save getter, this creates a new button on every call and overwrites closejButton;
	 * getSouthPanel calls it once, inside its null check. Enter while the button has focus
	 * disposes the dialog directly, the same effect as a click through close().
	 */
	private JButton getClosejButton()
	{
		closejButton = new JButton();
		GetButtonBackground.setButtonBackground(closejButton);
		// The Mac and non-Mac x positions are swapped with the Save button's, matching the swapped
		// add order in getSouthPanel.
		if (System.getProperty("os.name").equals(mac))
		{
			closejButton.setBounds(new Rectangle(216, 185, 76, 29));
		}
		else
		{
			closejButton.setBounds(new Rectangle(306, 185, 76, 29));
		}
		closejButton.setText(lb.getTools_3_Cancel());
		closejButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{

				close();
			}
		});
		closejButton.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					dialog.dispose();
				}
			}
		});

		return closejButton;
	}

	/**
	 * Lazily creates the OK button as a CommandButton whose command is a SavePhoneContent built
	 * from this panel and the dialog; clicks go to an ActionExecutant listener.
	 */
	private JButton getSavejButton()
	{
		if (SavejButton == null)
		{
			SavejButton = new CommandButton();
			SavejButton.setText(lb.getTools_3_OK());
			if (System.getProperty("os.name").equals(mac))
			{
				SavejButton.setBounds(new Rectangle(306, 185, 76, 29));
			}
			else
			{
				SavejButton.setBounds(new Rectangle(216, 185, 76, 29));
			}
			SavePhoneContent savePhoneContent = new SavePhoneContent(this, dialog);
			SavejButton.setCommand(savePhoneContent);
			SavejButton.addActionListener(new ActionExecutant());

		}
		// This Enter handler is added outside the null check, so each call of the method attaches
		// one more; the cast requires the event source, this CommandButton, to be an
		// ICommandHolder, or it throws ClassCastException.
		SavejButton.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					ICommandHolder comd = (ICommandHolder) e.getSource();
					comd.getCommand().execute();
				}
			}
		});
		return SavejButton;
	}

	/**
	 * Enables the save button only when at least one field contains text.
	 */
	private void setSavejButtonStatus()
	{
		// Lengths are not trimmed, so a field holding only whitespace counts as text: a name of
		// one space has length 1 and enables OK.
		if (nameText.getText().length() > 0 || homeText.getText().length() > 0 || officeText.getText().length() > 0 || mobileText.getText().length() > 0 || remarksText.getText().length() > 0 || emaileText.getText().length() > 0)
		{
			SavejButton.setEnabled(true);
		}
		else
		{
			SavejButton.setEnabled(false);
		}
		// Reapplied after every enable or disable so the button background is set again for the
		// new state.
		GetButtonBackground.setButtonBackground(SavejButton);
	}

	/**
	 * The six per-field handlers ignore their KeyEvent and only recompute the OK state; the name,
	 * home and emaile handlers also reapply the background afterwards.
	 */
	public void name_KeyListener(KeyEvent key)
	{

		setSavejButtonStatus();
		GetButtonBackground.setButtonBackground(SavejButton);
	}

	public void home_KeyListener(KeyEvent key)
	{

		setSavejButtonStatus();
		GetButtonBackground.setButtonBackground(SavejButton);
	}

	public void office_KeyListener(KeyEvent key)
	{

		setSavejButtonStatus();
	}

	public void mobile_KeyListener(KeyEvent key)
	{

		setSavejButtonStatus();
	}

	public void remarks_KeyListener(KeyEvent key)
	{

		setSavejButtonStatus();
	}

	public void emaile_KeyListener(KeyEvent key)
	{

		setSavejButtonStatus();
		GetButtonBackground.setButtonBackground(SavejButton);
	}

	/**
	 * Used by the Cancel click; disposing the dialog takes this panel off screen with it.
	 */
	private void close()
	{
		dialog.dispose();
	}

}
