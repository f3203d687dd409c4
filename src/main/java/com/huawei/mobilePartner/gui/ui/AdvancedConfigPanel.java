/*
 * Builds a Swing panel for the advanced part of a dial profile, with IP, authentication, DNS and
 * WINS sections and an OK/Cancel row. Both constructors read the static OptionPanel.advanceFlag
 * and OptionPanel.advanceEditFlag to pick which shared APNEvent this panel edits, and to decide
 * whether the controls start read-only. Each section getter creates its controls, fills them from
 * that event and attaches radio listeners that toggle and refill the text fields. OK checks each
 * static address with Tools.verdictIp, writes the results back into the same event object and
 * closes the dialog. Cancel closes the dialog without writing. The OptionPanel flags and events
 * must be set before construction, because they are read only once while the panel is built.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJRadioButton;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The public radio and text fields are created by the section getters, not at declaration, so they
 * stay null until initPanel has run. OK and the key-length handlers depend on that.
 */
public class AdvancedConfigPanel extends RTLJPanel{

	/**
	 * Reassigned to a new panel on every getIpPanel call.
	 */
	private JPanel ipPanel;

	/**
	 * Set only by the one-argument constructor. A successful OK and Cancel both call dispose on
	 * it.
	 */
	private JDialog dialog;

	// IP Settings Components
	public JRadioButton ipStaticRadio;

	/**
	 * Selected means a dynamic IP, which matches apnEvent.isIpFlag() being true and is written
	 * back as ipFlag "true".
	 */
	public JRadioButton ipActiveRadio;

	/**
	 * Holds a static IP. It is cleared and disabled while the dynamic radio is selected.
	 */
	public JTextField ipText;

	// Check Settings Components
	public JRadioButton chapRadio;

	/**
	 * Selected whenever the event's isChap() is false. OK writes chap "false" whenever CHAP is not
	 * selected.
	 */
	public JRadioButton papRadio;

	// DNS Settings Components
	public JRadioButton dnsStaticRadio;

	/**
	 * Dynamic DNS radio, tied to the event's dnsFlag in the same way as the IP radios.
	 */
	public JRadioButton dnsActiveRadio;

	/**
	 * Preferred DNS address. Only this field decides whether OK treats the static DNS choice as
	 * dynamic.
	 */
	public JTextField dnsText1;

	/**
	 * Standby DNS address. It is validated only after the preferred address has passed.
	 */
	public JTextField dnsText2;

	// WINS Settings Components
	public JRadioButton winsActiveRadio;

	/**
	 * Static WINS radio. It pairs with winsActiveRadio in one ButtonGroup.
	 */
	public JRadioButton winsStaticRadio;

	/**
	 * Preferred WINS address. Like DNS, only this field decides whether OK treats static WINS as
	 * dynamic.
	 */
	public JTextField winsText1;

	public JTextField winsText2;

	/**
	 * This default instance is replaced in both constructors by a reference to an OptionPanel
	 * event. OK therefore mutates that shared object in place, and the caller sees the result
	 * after the dialog closes.
	 */
	public APNEvent apnEvent = new APNEvent();

	/**
	 * Supplies every label, button text and error message. It is read during field initialisation,
	 * before either constructor body runs.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	String path = "";
	
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Choice of event: if advanceFlag is set, advanceApnEvent is used. If it is clear,
	 * advanceEditFlag chooses newApnEvent when set and advanceApnEvent when clear. Read-only mode
	 * is the single case where both flags are set.
	 */
	public AdvancedConfigPanel(JDialog dialog) {

		this.dialog = dialog;

		if (OptionPanel.advanceFlag) {
			// when user click advanced on right
			// ,remember the latest data user operates(edit or add)
			// which are saved in advanceApnEvent
			apnEvent = OptionPanel.advanceApnEvent;
		} else {
			if (!OptionPanel.advanceEditFlag) {
				// when user click
				// advanced(add,rename,edit) in left panel ,there is only default
				// data
				// which are saved in advanceApnEvent
				apnEvent = OptionPanel.advanceApnEvent;
			} else {
				// when uer click advanced(save) in left panel ,remember the
				// latest
				// data user operates
				// which are saved in newApnEvent
				apnEvent = OptionPanel.newApnEvent;
			}
		}

		// Must run after apnEvent is chosen, because every section getter fills its fields from
		// apnEvent.
		this.initPanel();

	}

	/**
	 * initPanel runs after apnEvent is chosen here, so the IP, DNS and WINS fields are filled
	 * from the chosen event. That event is the one the radio listeners and OK then read and write.
	 */
	public AdvancedConfigPanel() {
		// Same event choice as the one-argument constructor, but dialog stays unset.
		if (OptionPanel.advanceFlag) {
			// when user click advanced on right
			// ,remember the latest data user operates(edit or add)
			// which are saved in advanceApnEvent
			apnEvent = OptionPanel.advanceApnEvent;
		} else {
			if (!OptionPanel.advanceEditFlag) {
				apnEvent = OptionPanel.advanceApnEvent;
			} else {
				// when uer click advanced(save) in left panel ,remember the
				// latest
				// data user operates
				// which are saved in newApnEvent
				apnEvent = OptionPanel.newApnEvent;
			}
		}
		this.initPanel();
	}

	/**
	 * Building order matters: the getters create the public controls that the read-only block at
	 * the end and ok_Button_ActionCommand later read.
	 */
	private void initPanel() {
		XMLTool.setImportExport(true);
		new XMLTool();
		// The image path is built from the class path, then passed through TextUtil.replaceStr1
		// twice: once for the backslash-slash sequence and once for a single backslash, each
		// paired with a forward slash.
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.setLayout(new GridBagLayout());
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// The five sections stack in one column at gridy 0 to 4 with equal weights. Only the
		// button row uses different insets.
		this.add(this.getIpPanel(), new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(2, 10, 2,
								10), 0, 0));
		this.add(this.getCheckPanel(), new GridBagConstraints(0, 1, 1, 1,
						12.0, 12.0, GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(2, 10, 2, 10),
						0, 0));
		this.add(this.getDNSPanel(), new GridBagConstraints(0, 2, 1, 1, 12.0,
						12.0, GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(2, 10, 2, 10),
						0, 0));
		this.add(this.getWINSPanel(), new GridBagConstraints(0, 3, 1, 1, 12.0,
						12.0, GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(2, 10, 2, 10),
						0, 0));
		this.add(this.getSouthPanel(), new GridBagConstraints(0, 4, 1, 1, 12.0,
						12.0, GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(2, 10, 10,
								2), 0, 0));
		// Runs after every sub-panel is built. In read-only mode the IP, DNS and WINS controls
		// start disabled; otherwise they keep the states chosen in the getters. The CHAP/PAP
		// radios keep the state their getter set.
		if (OptionPanel.advanceFlag && OptionPanel.advanceEditFlag) {
			this.ipStaticRadio.setEnabled(false);
			this.ipActiveRadio.setEnabled(false);
			this.ipText.setEnabled(false);

			this.dnsStaticRadio.setEnabled(false);
			this.dnsActiveRadio.setEnabled(false);
			this.dnsText1.setEnabled(false);
			this.dnsText2.setEnabled(false);

			this.winsActiveRadio.setEnabled(false);
			this.winsStaticRadio.setEnabled(false);
			this.winsText1.setEnabled(false);
			this.winsText2.setEnabled(false);
		}
	}

	/**
	 * This getter is public and rebuilds ipPanel, both IP radios and ipText each time it is
	 * called, so a second call replaces the fields that OK reads.
	 */
	public JPanel getIpPanel() {
		ipPanel = new RTLJPanel(new GridBagLayout());
		ipPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		ipPanel.setBorder(BorderFactory.createTitledBorder(lb.getTools_5_ProfileManagement_Advanced_IPSettings()));
		ipPanel.setFont(Tools.setFont());
		ipStaticRadio = new RTLJRadioButton(lb
				.getTools_5_ProfileManagement_DialUP_APN_Static());
		ipStaticRadio.setFont(Tools.setFont());
		ipStaticRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		ipActiveRadio = new RTLJRadioButton(lb
				.getTools_5_ProfileManagement_DialUP_APN_Dynamic());
		ipActiveRadio.setFont(Tools.setFont());
		ipActiveRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		ipText = new RTLJTextField(15);
		// The listener is built with this panel. iP_Field_KeyListener below holds the length rule
		// for this field.
		ipText.addKeyListener(new IpFieldKeyListener(this));
		// group the radio button
		ButtonGroup group = new ButtonGroup();
		group.add(ipStaticRadio);
		group.add(ipActiveRadio);
		// The panel has three states: read-only (both flags set), editable from the advanced view
		// (advanceFlag only), and editable from the left panel (advanceFlag clear). The two
		// editable states fill the fields the same way.
		if (OptionPanel.advanceFlag) {
			if (OptionPanel.advanceEditFlag) {
				if (this.apnEvent.isIpFlag()) {
					this.ipActiveRadio.setSelected(true);
				} else {
					this.ipStaticRadio.setSelected(true);
				}
				// In read-only mode the stored IP is shown as-is, even when the dynamic radio is
				// selected and no placeholder is substituted.
				this.ipText.setText(this.apnEvent.getIp());
				this.ipActiveRadio.setEnabled(false);
				this.ipStaticRadio.setEnabled(false);
				this.ipText.setEnabled(false);
			} else {
				if (this.apnEvent.isIpFlag()) {
					this.ipActiveRadio.setSelected(true);
					this.ipText.setText(this.apnEvent.getIp());
					this.ipText.setEnabled(false);
				} else {
					this.ipStaticRadio.setSelected(true);
					if ("".equals(this.apnEvent.getIp())) {
						this.ipText.setText("0.0.0.0");
					} else {
						this.ipText.setText(this.apnEvent.getIp());
					}
					this.ipText.setEnabled(true);
				}
				this.ipActiveRadio.setEnabled(true);
				this.ipStaticRadio.setEnabled(true);
			}
		} else {
			// Same rules as the editable advanced branch: dynamic clears and disables the field,
			// static shows the stored IP or the placeholder and enables it.
			if (this.apnEvent.isIpFlag()) {
				this.ipActiveRadio.setSelected(true);
				this.ipText.setText(this.apnEvent.getIp());
				this.ipText.setEnabled(false);
			} else {
				this.ipStaticRadio.setSelected(true);
				if ("".equals(this.apnEvent.getIp())) {
					this.ipText.setText("0.0.0.0");
				} else {
					this.ipText.setText(this.apnEvent.getIp());
				}
				this.ipText.setEnabled(true);
			}
			this.ipActiveRadio.setEnabled(true);
			this.ipStaticRadio.setEnabled(true);
		}

		// add the ActionListener
		ipStaticRadio.addActionListener(new ActionListener() {

			// Either branch refills ipText from the IP stored in apnEvent. That value changes only
			// when OK runs, so switching back to static restores the saved address, not anything
			// typed earlier.
			public void actionPerformed(ActionEvent e) {
				if (OptionPanel.advanceFlag) {
					if ("".equals(apnEvent.getIp())) {
						ipText.setText("0.0.0.0");
					} else {
						ipText.setText(apnEvent.getIp());
					}
				} else {
					if ("".equals(apnEvent.getIp())) {
						ipText.setText("0.0.0.0");
					} else {
						ipText.setText(apnEvent.getIp());
					}
				}
				ipText.setEnabled(true);
			}

		});
		ipActiveRadio.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Clearing the text is what makes OK store an empty IP for the dynamic choice.
				ipText.setEnabled(false);
				ipText.setText("");

			}

		});

		JLabel lable = new RTLJLabel(lb
				.getTools_5_ProfileManagement_Advanced_IPSettings_IP());
		lable.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		lable.setFont(Tools.setFont());
		// The dynamic radio sits in column 0 and the static radio in column 1 of row 0. The label
		// and text field share row 1.
		ipPanel.add(ipStaticRadio, new GridBagConstraints(1, 0, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 12, 2, 2), 0, 0));
		ipPanel.add(ipActiveRadio, new GridBagConstraints(0, 0, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 12, 2, 12), 0, 0));
		ipPanel.add(lable, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						2, 12, 2, 2), 0, 0));
		ipPanel.add(ipText, new GridBagConstraints(1, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						2, 12, 2, 12), 0, 0));
		return ipPanel;
	}

	/**
	 * When advanceFlag is set, the choice is read from OptionPanel.advanceApnEvent, which the
	 * constructor bound as this.apnEvent; otherwise it is read from this.apnEvent.
	 */
	private JPanel getCheckPanel() {
		JPanel checkPanel = new RTLJPanel(new GridBagLayout());
		checkPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		checkPanel.setBorder(BorderFactory.createTitledBorder(lb
				.getTools_5_ProfileManagement_Advanced_Authenication()));
		checkPanel.setFont(Tools.setFont());
		chapRadio = new RTLJRadioButton(lb
				.getTools_5_ProfileManagement_Advanced_Authenication_CHAP());
		chapRadio.setFont(Tools.setFont());
		chapRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		papRadio = new RTLJRadioButton(lb
				.getTools_5_ProfileManagement_Advanced_Authenication_PAP());
		papRadio.setFont(Tools.setFont());
		papRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// group the radio button
		ButtonGroup group = new ButtonGroup();
		group.add(chapRadio);
		group.add(papRadio);
		if (OptionPanel.advanceFlag) {
			if (OptionPanel.advanceEditFlag) {
				// advanceApnEvent is the same object the constructor bound to this.apnEvent when
				// advanceFlag is set, so both sources agree here.
				if (OptionPanel.advanceApnEvent.isChap()) {
					this.chapRadio.setSelected(true);
				} else {
					this.papRadio.setSelected(true);
				}

				// In read-only mode this getter disables the CHAP/PAP radios itself, because
				// initPanel's read-only block does not touch them.
				this.chapRadio.setEnabled(false);
				this.papRadio.setEnabled(false);
			} else {
				if (OptionPanel.advanceApnEvent.isChap()) {
					this.chapRadio.setSelected(true);
				} else {
					this.papRadio.setSelected(true);
				}
				this.chapRadio.setEnabled(true);
				this.papRadio.setEnabled(true);
			}
		} else {
			if (this.apnEvent.isChap()) {
				this.chapRadio.setSelected(true);
			} else {
				this.papRadio.setSelected(true);
			}
			this.chapRadio.setEnabled(true);
			this.papRadio.setEnabled(true);
		}
		checkPanel.add(this.chapRadio, new GridBagConstraints(0, 0, 1, 1,
				12.0, 12.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 12, 2, 2), 0, 0));
		checkPanel.add(this.papRadio, new GridBagConstraints(1, 0, 1, 1,
				12.0, 12.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 12, 2, 12), 0, 0));
		return checkPanel;
	}

	/**
	 * Builds the DNS section with the same three-state rules as the IP section, but with two
	 * address fields that each fall back to the placeholder on their own.
	 */
	private JPanel getDNSPanel() {
		JPanel dnsPanel = new RTLJPanel(new GridBagLayout());
		dnsPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		dnsPanel.setBorder(BorderFactory.createTitledBorder(lb
				.getTools_5_ProfileManagement_Advanced_DNSSettings()));
		dnsPanel.setFont(Tools.setFont());

		dnsStaticRadio = new RTLJRadioButton(lb
				.getTools_5_ProfileManagement_DialUP_APN_Static());
		dnsStaticRadio.setFont(Tools.setFont());
		dnsStaticRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		dnsActiveRadio = new RTLJRadioButton(lb
				.getTools_5_ProfileManagement_DialUP_APN_Dynamic());
		dnsActiveRadio.setFont(Tools.setFont());
		dnsActiveRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// group the radio button
		ButtonGroup group = new ButtonGroup();
		group.add(dnsStaticRadio);
		group.add(dnsActiveRadio);

		dnsText1 = new RTLJTextField(15);
		// Each DNS field gets its own key listener, matching dns_Preffered_Field_KeyListener and
		// dns_Standby_Field_KeyListener below.
		dnsText1.addKeyListener(new DNS_Prefered_FieldKeyListener(this));
		dnsText2 = new RTLJTextField(15);
		dnsText2.addKeyListener(new DNS_Standby_FieldKeyListener(this));
		if (OptionPanel.advanceFlag) {
			if (OptionPanel.advanceEditFlag) {
				if (this.apnEvent.isDnsFlag()) {
					this.dnsActiveRadio.setSelected(true);
					this.dnsText1.setText("");
					this.dnsText2.setText("");
				} else {
					this.dnsStaticRadio.setSelected(true);
					this.dnsText1.setText(this.apnEvent.getDnsPreferred());
					this.dnsText2.setText(this.apnEvent.getDnsStandby());
				}
				//edit, edit dns, do not need to make an effect
				this.dnsActiveRadio.setEnabled(false);
				this.dnsStaticRadio.setEnabled(false);
				this.dnsText1.setEnabled(false);
				this.dnsText2.setEnabled(false);
			} else {
				if (this.apnEvent.isDnsFlag()) {
					this.dnsActiveRadio.setSelected(true);
					this.dnsText1.setText("");
					this.dnsText2.setText("");
					this.dnsText1.setEnabled(false);
					this.dnsText2.setEnabled(false);
				} else {
					this.dnsStaticRadio.setSelected(true);
					if ("".equals(this.apnEvent.getDnsPreferred())) {
						this.dnsText1.setText("0.0.0.0");
					} else {
						this.dnsText1.setText(this.apnEvent.getDnsPreferred());
					}
					if ("".equals(this.apnEvent.getDnsStandby())) {
						this.dnsText2.setText("0.0.0.0");
					} else {
						this.dnsText2.setText(this.apnEvent.getDnsStandby());
					}
					this.dnsText1.setEnabled(true);
					this.dnsText2.setEnabled(true);
				}
				this.dnsActiveRadio.setEnabled(true);
				this.dnsStaticRadio.setEnabled(true);
			}
		} else {
			// The dynamic/static choice and the addresses shown in the static case both come
			// from this.apnEvent, the event OK writes back.
			if (this.apnEvent.isDnsFlag()) {
				this.dnsActiveRadio.setSelected(true);
				this.dnsText1.setText("");
				this.dnsText2.setText("");
				this.dnsText1.setEnabled(false);
				this.dnsText2.setEnabled(false);
			} else {
				this.dnsStaticRadio.setSelected(true);
				if ("".equals(this.apnEvent.getDnsPreferred())) {
					this.dnsText1.setText("0.0.0.0");
				} else {
					this.dnsText1.setText(this.apnEvent.getDnsPreferred());
				}
				if ("".equals(this.apnEvent.getDnsStandby())) {
					this.dnsText2.setText("0.0.0.0");
				} else {
					this.dnsText2.setText(this.apnEvent.getDnsStandby());
				}
				this.dnsText1.setEnabled(true);
				this.dnsText2.setEnabled(true);
			}
			this.dnsActiveRadio.setEnabled(true);
			this.dnsStaticRadio.setEnabled(true);
		}
		// Refills both fields from the saved event values, using the placeholder for any empty
		// one, then enables them.
		dnsStaticRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (OptionPanel.advanceFlag) {
					if ("".equals(apnEvent.getDnsPreferred())) {
						dnsText1.setText("0.0.0.0");
					} else {
						dnsText1.setText(apnEvent.getDnsPreferred());
					}
					if ("".equals(apnEvent.getDnsStandby())) {
						dnsText2.setText("0.0.0.0");
					} else {
						dnsText2.setText(apnEvent.getDnsStandby());
					}
				} else {
					if ("".equals(apnEvent.getDnsPreferred())) {
						dnsText1.setText("0.0.0.0");
					} else {
						dnsText1.setText(apnEvent.getDnsPreferred());
					}
					if ("".equals(apnEvent.getDnsStandby())) {
						dnsText2.setText("0.0.0.0");
					} else {
						dnsText2.setText(apnEvent.getDnsStandby());
					}
				}
				dnsText1.setEnabled(true);
				dnsText2.setEnabled(true);
			}
		});
		dnsActiveRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Emptying both fields lets OK take the dynamic path without validating them.
				dnsText1.setText("");
				dnsText2.setText("");
				dnsText1.setEnabled(false);
				dnsText2.setEnabled(false);
			}
		});
		JLabel lable = new RTLJLabel(lb
				.getTools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS());
		lable.setFont(Tools.setFont());
		lable.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		JLabel lable2 = new RTLJLabel(lb
				.getTools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS());
		lable2.setFont(Tools.setFont());
		lable2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// The grid matches the IP section: radios on row 0, then the preferred row and the standby
		// row, each with a label in column 0 and a field in column 1.
		dnsPanel.add(dnsStaticRadio, new GridBagConstraints(1, 0, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 12, 2, 2), 0, 0));
		dnsPanel.add(dnsActiveRadio, new GridBagConstraints(0, 0, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 12, 2, 12), 0, 0));
		dnsPanel.add(lable, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						2, 12, 2, 2), 0, 0));
		dnsPanel.add(dnsText1, new GridBagConstraints(1, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						2, 12, 2, 12), 0, 0));
		dnsPanel.add(lable2, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						2, 12, 2, 2), 0, 0));
		dnsPanel.add(dnsText2, new GridBagConstraints(1, 2, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						2, 12, 2, 12), 0, 0));
		return dnsPanel;
	}

	/**
	 * Builds the WINS section with the same field-filling and radio rules as the DNS section,
	 * reading the event's WINS flag and addresses.
	 */
	private JPanel getWINSPanel() {
		JPanel winsPanel = new RTLJPanel(new GridBagLayout());
		winsPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		winsPanel.setBorder(BorderFactory.createTitledBorder(lb
				.getTools_5_ProfileManagement_Advanced_WINSSettings()));
		winsPanel.setFont(Tools.setFont());

		winsStaticRadio = new RTLJRadioButton(lb
				.getTools_5_ProfileManagement_DialUP_APN_Static());
		winsStaticRadio.setFont(Tools.setFont());
		winsStaticRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		winsActiveRadio = new RTLJRadioButton(lb
				.getTools_5_ProfileManagement_DialUP_APN_Dynamic());
		winsActiveRadio.setFont(Tools.setFont());
		winsActiveRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// group the radio button
		ButtonGroup group = new ButtonGroup();
		group.add(winsStaticRadio);
		group.add(winsActiveRadio);
		winsText1 = new RTLJTextField(15);
		winsText1.addKeyListener(new WINS_Prefered_FieldKeyListener(this));
		winsText2 = new RTLJTextField(15);
		winsText2.addKeyListener(new WINS_Standby_FieldKeyListener(this));
		if (OptionPanel.advanceFlag) {
			if (OptionPanel.advanceEditFlag) {
				// Read-only WINS shows the stored addresses without placeholders and disables all
				// four controls.
				if (this.apnEvent.isWinsFlag()) {
					this.winsActiveRadio.setSelected(true);
					this.winsText1.setText("");
					this.winsText2.setText("");
				} else {
					this.winsStaticRadio.setSelected(true);
					this.winsText1.setText(this.apnEvent.getWinsPreferred());
					this.winsText2.setText(this.apnEvent.getWinsStandby());
				}
				this.winsActiveRadio.setEnabled(false);
				this.winsStaticRadio.setEnabled(false);
				this.winsText1.setEnabled(false);
				this.winsText2.setEnabled(false);
			} else {
				if (this.apnEvent.isWinsFlag()) {
					this.winsActiveRadio.setSelected(true);
					this.winsText1.setText("");
					this.winsText2.setText("");
					this.winsText1.setEnabled(false);
					this.winsText2.setEnabled(false);
				} else {
					this.winsStaticRadio.setSelected(true);
					if ("".equals(this.apnEvent.getWinsPreferred())) {
						this.winsText1.setText("0.0.0.0");
					} else {
						this.winsText1.setText(this.apnEvent.getWinsPreferred());
					}
					if ("".equals(this.apnEvent.getWinsStandby())) {
						this.winsText2.setText("0.0.0.0");
					} else {
						this.winsText2.setText(this.apnEvent.getWinsStandby());
					}
					this.winsText1.setEnabled(true);
					this.winsText2.setEnabled(true);
				}
				this.winsActiveRadio.setEnabled(true);
				this.winsStaticRadio.setEnabled(true);
			}
		} else {
			if (this.apnEvent.isWinsFlag()) {
				this.winsActiveRadio.setSelected(true);
				this.winsText1.setText("");
				this.winsText2.setText("");
				this.winsText1.setEnabled(false);
				this.winsText2.setEnabled(false);
			} else {
				this.winsStaticRadio.setSelected(true);
				if ("".equals(this.apnEvent.getWinsPreferred())) {
					this.winsText1.setText("0.0.0.0");
				} else {
					this.winsText1.setText(this.apnEvent.getWinsPreferred());
				}
				if ("".equals(this.apnEvent.getWinsStandby())) {
					this.winsText2.setText("0.0.0.0");
				} else {
					this.winsText2.setText(this.apnEvent.getWinsStandby());
				}
				this.winsText1.setEnabled(true);
				this.winsText2.setEnabled(true);
			}
			this.winsActiveRadio.setEnabled(true);
			this.winsStaticRadio.setEnabled(true);
		}
		// Both branches restore the saved WINS values from apnEvent, with the placeholder for
		// empty ones, and enable both fields.
		winsStaticRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (OptionPanel.advanceFlag) {
					if ("".equals(apnEvent.getWinsPreferred())) {
						winsText1.setText("0.0.0.0");
					} else {
						winsText1.setText(apnEvent.getWinsPreferred());
					}
					if ("".equals(apnEvent.getWinsStandby())) {
						winsText2.setText("0.0.0.0");
					} else {
						winsText2.setText(apnEvent.getWinsStandby());
					}
				} else {
					if ("".equals(apnEvent.getWinsPreferred())) {
						winsText1.setText("0.0.0.0");
					} else {
						winsText1.setText(apnEvent.getWinsPreferred());
					}
					if ("".equals(apnEvent.getWinsStandby())) {
						winsText2.setText("0.0.0.0");
					} else {
						winsText2.setText(apnEvent.getWinsStandby());
					}
				}
				winsText1.setEnabled(true);
				winsText2.setEnabled(true);
			}
		});
		winsActiveRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Disabling and clearing the fields means OK writes empty WINS addresses together
				// with winsFlag "true".
				winsText1.setEnabled(false);
				winsText2.setEnabled(false);
				winsText1.setText("");
				winsText2.setText("");
			}

		});
		JLabel lable = new RTLJLabel(lb
				.getTools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS());
		lable.setFont(Tools.setFont());
		lable.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		JLabel lable2 = new RTLJLabel(lb
				.getTools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS());
		lable2.setFont(Tools.setFont());
		lable2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		winsPanel.add(winsStaticRadio, new GridBagConstraints(1, 0, 1, 1,
				12.0, 12.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 12, 2, 2), 0, 0));
		winsPanel.add(winsActiveRadio, new GridBagConstraints(0, 0, 1, 1,
				12.0, 12.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 12, 2, 12), 0, 0));
		winsPanel.add(lable, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						2, 12, 2, 2), 0, 0));
		winsPanel.add(winsText1, new GridBagConstraints(1, 1, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 12, 2, 12), 0, 0));
		winsPanel.add(lable2, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						2, 12, 2, 2), 0, 0));
		winsPanel.add(winsText2, new GridBagConstraints(1, 2, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 12, 2, 12), 0, 0));
		return winsPanel;
	}

	/**
	 * An "LTR" layout style, compared ignoring case, right-aligns the buttons. Any other style
	 * left-aligns them. Both use 12-pixel gaps.
	 */
	private JPanel getSouthPanel() {
		JPanel southPanel=null;
		if(lb!=null){
		   if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
				southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
				}else{
					southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
				}
		}
		
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		JButton ok = new JButton(lb.getTools_3_OK());
		GetButtonBackground.setButtonBackground(ok);
		ok.setFont(Tools.setFont());
		ok.setActionCommand("ok");
		ok.addActionListener(new ButtonEvent());
		// Pressing Enter while OK has focus runs the same save path as clicking it.
		ok.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					ok_Button_ActionCommand();
				}
			}
		});
		JButton cancel = new JButton(lb.getTools_3_Cancel());
		GetButtonBackground.setButtonBackground(cancel);
		cancel.setFont(Tools.setFont());
		cancel.setActionCommand("cancel");
		cancel.addActionListener(new ButtonEvent());
		// Enter on Cancel closes the dialog without writing anything to apnEvent.
		cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					dialog.dispose();
				}
			}
		});
		// Tools.macButton is handed the panel and both buttons. It is the only call in this code
		// that could place the buttons on southPanel.
		Tools.macButton(southPanel, ok, cancel);
		return southPanel;
	}

	/**
	 * Dispatches on the action commands "ok" and "cancel" that getSouthPanel gave the two buttons.
	 * Any other command does nothing.
	 */
	private class ButtonEvent implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().equals("ok")) {
				ok_Button_ActionCommand();
			} else if (e.getActionCommand().equals("cancel")) {
				dialog.dispose();
			}
		}
	}

	/**
	 * Sections are processed in the order IP, authentication, DNS, WINS. Each section writes into
	 * apnEvent as it goes. On the first address that fails Tools.verdictIp, an error prompt is
	 * shown and the method returns with the dialog still open, so sections processed before that
	 * point have already been written.
	 */
	public void ok_Button_ActionCommand() {

		if (this.ipActiveRadio.isSelected()
				|| (this.ipStaticRadio.isSelected() && ("0.0.0.0"
						.equals(this.ipText.getText()) || "".equals(this.ipText
						.getText())))) {
			this.apnEvent.setIpFlag("true");
			this.apnEvent.setIp("");

		} else {
			this.apnEvent.setIpFlag("false");

			// Only a real static address reaches validation. The placeholder and empty text never
			// do.
			if (!Tools.verdictIp(this.ipText.getText())) {
				PinPrompt.showConfirmDialog(this, lb
						.getTools_5_ip_error(), "",
						JOptionPane.OK_CANCEL_OPTION);
				return;
			}

			this.apnEvent.setIp(this.ipText.getText());
		}

		// The authentication choice has no validation and is always written once the IP section
		// passes.
		if (this.chapRadio.isSelected()) {
			this.apnEvent.setChap("true");
		} else {
			this.apnEvent.setChap("false");
		}

		if (this.dnsActiveRadio.isSelected()
				|| (this.dnsStaticRadio.isSelected() && ("0.0.0.0"
						.equals(this.dnsText1.getText()) || "".equals(this.dnsText1
						.getText())))) {
			this.apnEvent.setDnsFlag("true");
			this.apnEvent.setDnsPreferred("");
			this.apnEvent.setDnsStandby("");

		} else {

			this.apnEvent.setDnsFlag("false");

			// The preferred address is validated and stored before the standby address is checked.
			if (!Tools.verdictIp(this.dnsText1.getText())) {
				PinPrompt.showConfirmDialog(this, lb
						.getTools_5_dns_ip_error(), "",
						JOptionPane.OK_CANCEL_OPTION);
				return;
			}

			this.apnEvent.setDnsPreferred(this.dnsText1.getText());

			if (!Tools.verdictIp(this.dnsText2.getText())) {
				PinPrompt.showConfirmDialog(this, lb
						.getTools_5_dns_ip_error(), "",
						JOptionPane.OK_CANCEL_OPTION);
				return;
			}

			this.apnEvent.setDnsStandby(this.dnsText2.getText());

		}

	
		// Same rule as DNS: the preferred WINS field alone decides whether the static choice
		// counts as dynamic.
		if (this.winsActiveRadio.isSelected()
				|| (this.winsStaticRadio.isSelected() && ("0.0.0.0"
						.equals(this.winsText1.getText()) || "".equals(this.winsText1
						.getText())))) {
			this.apnEvent.setWinsFlag("true");
			this.apnEvent.setWinsPreferred("");
			this.apnEvent.setWinsStandby("");
		} else {
			this.apnEvent.setWinsFlag("false");

			this.apnEvent.setWinsPreferred(this.winsText1.getText());
			this.apnEvent.setWinsStandby(this.winsText2.getText());

			// The preferred WINS address is validated first, then the standby address. A failure
			// at either check returns before the dialog is disposed.
			if (!Tools.verdictIp(this.winsText1.getText())) {
				PinPrompt.showConfirmDialog(this, lb
						.getTools_5_wins_ip_error(), "",
						JOptionPane.OK_CANCEL_OPTION);
				return;
			}

			this.apnEvent.setWinsPreferred(this.winsText1.getText());

			if (!Tools.verdictIp(this.winsText2.getText())) {
				PinPrompt.showConfirmDialog(this, lb
						.getTools_5_wins_ip_error(), "",
						JOptionPane.OK_CANCEL_OPTION);
				return;
			}

		 
			this.apnEvent.setWinsStandby(this.winsText2.getText());

		}

		// Reached only when every static address has passed validation. The dialog closes with
		// apnEvent holding the new values.
		this.dialog.dispose();
	}

	public void iP_Field_KeyListener(KeyEvent key) {
		int userLength = this.ipText.getText().length();
		if (userLength >= 15 && key.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
			String username = this.ipText.getText().substring(0, 14);
			this.ipText.setText(username);
		}
	}

	/**
	 * Same 15-character check and 14-character cut as the IP field, applied to the preferred DNS
	 * field.
	 */
	public void dns_Preffered_Field_KeyListener(KeyEvent key) {
		int userLength = this.dnsText1.getText().length();
		if (userLength >= 15 && key.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
			String username = this.dnsText1.getText().substring(0, 14);
			this.dnsText1.setText(username);
		}
	}

	/**
	 * Same length rule, applied to the standby DNS field.
	 */
	public void dns_Standby_Field_KeyListener(KeyEvent key) {
		int userLength = this.dnsText2.getText().length();
		if (userLength >= 15 && key.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
			String username = this.dnsText2.getText().substring(0, 14);
			this.dnsText2.setText(username);
		}
	}

	/**
	 * Same length rule, applied to the preferred WINS field.
	 */
	public void wins_Preffered_Field_KeyListener(KeyEvent key) {
		int userLength = this.winsText1.getText().length();
		if (userLength >= 15 && key.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
			String username = this.winsText1.getText().substring(0, 14);
			this.winsText1.setText(username);
		}
	}

	/**
	 * Same length rule, applied to the standby WINS field. Backspace is the only key that skips
	 * the cut.
	 */
	public void wins_Standby_Field_KeyListener(KeyEvent key) {
		int userLength = this.winsText2.getText().length();
		if (userLength >= 15 && key.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
			String username = this.winsText2.getText().substring(0, 14);
			this.winsText2.setText(username);
		}
	}
}
