/*
 * Builds a Swing form that shows and edits the address and authentication settings held in an
 * APNEvent: IP, CHAP or PAP, two DNS servers and two WINS servers, each address group with a
 * static/dynamic radio pair. The constructor picks which APNEvent to bind from static OptionPanel
 * flags, then initPanel stacks five sub-panels whose builders create the controls, fill them from
 * that object and enable or lock them. The radio listeners refill or clear the text fields from
 * the stored values. OK validates the texts with Tools.verdictIp and writes them back to the same
 * object before disposing the dialog; Cancel disposes without writing.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Three modes drive every builder: read-only when OptionPanel.advanceFlag and advanceEditFlag are
 * both set, with all address controls disabled; editing when only advanceFlag is set; and the
 * plain case when advanceFlag is clear. The editing and plain cases fill and enable the controls
 * the same way.
 */
public class AdvancedConfigPanel extends javax.swing.JPanel {

    /**
     * Holds the panel from the latest getIpPanel call; each call builds a new one.
     */
    private JPanel ipPanel;

    /**
     * Set only by the one-argument constructor; every close path of this panel calls dispose on
     * it.
     */
    private JDialog dialog;
    /**
     * The builders that initPanel calls create these controls, so a builder that runs again
     * replaces the public fields with new instances.
     */
    public JRadioButton ipStaticRadio,ipActiveRadio;
    public JTextField ipText;
    public JRadioButton chapRadio,papRadio;
    public JRadioButton dnsStaticRadio,dnsActiveRadio;
    public JTextField dnsText1,dnsText2;
    public JRadioButton winsActiveRadio,winsStaticRadio;
    public JTextField winsText1,winsText2;
    /**
     * Read to fill the controls and written by OK. Every constructor branch replaces this initial
     * instance before initPanel runs.
     */
    public APNEvent apnEvent = new APNEvent();
    /**
     * Supplies every caption, button text and error message shown here.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * Image folder under the class path, built in initPanel with forward slashes.
     */
    String path = "";
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Binds apnEvent to OptionPanel.advanceApnEvent unless advanceFlag is clear and
	 * advanceEditFlag is set, in which case it binds newApnEvent. For example, advanceFlag false
	 * with advanceEditFlag true gives newApnEvent, while false/false gives advanceApnEvent. The
	 * binding must come before initPanel, since every builder reads apnEvent.
	 */
	public AdvancedConfigPanel(JDialog dialog) {
		this.dialog = dialog;
		if (OptionPanel.advanceFlag) {
			apnEvent = OptionPanel.advanceApnEvent;
		} else if (!OptionPanel.advanceEditFlag) {
			apnEvent = OptionPanel.advanceApnEvent;
		} else {
			apnEvent = OptionPanel.newApnEvent;
		}
		this.initPanel();
	}

    /**
     * Chooses apnEvent exactly as the dialog constructor does, but dialog keeps its default null.
     */
    public AdvancedConfigPanel() {
		if (OptionPanel.advanceFlag) {
			apnEvent = OptionPanel.advanceApnEvent;
		} else if (!OptionPanel.advanceEditFlag) {
			apnEvent = OptionPanel.advanceApnEvent;
		} else {
			apnEvent = OptionPanel.newApnEvent;
		}
    	this.initPanel();
    }

    private void initPanel()
    {
        XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath()+"/config/images/";
        // Both replaceStr1 calls use '/' as the replacement. The two-character backslash-slash
        // pattern is handled before the lone backslash; in the other order the pair would first
        // become two slashes.
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");

        // One column and five rows: IP, authentication, DNS, WINS, then the buttons. Each row
        // fills horizontally, and all rows share the same weights, so extra space is split evenly
        // among them.
        setLayout(new GridBagLayout());
        // Each panel, radio and label here takes its background from the same getNetWorkPanel_1
        // value.
        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        add(getIpPanel(),new GridBagConstraints(0, 0, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 10, 2, 10), 0, 0));
        add(getCheckPanel(),new GridBagConstraints(0, 1, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 10, 2, 10), 0, 0));
        add(getDNSPanel(),new GridBagConstraints(0, 2, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 10, 2, 10), 0, 0));
        add(getWINSPanel(),new GridBagConstraints(0, 3, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 10, 2, 10), 0, 0));
        // The button row gets a larger bottom inset (10) and a smaller right inset (2) than the
        // other rows.
        add(getSouthPanel(),new GridBagConstraints(0, 4, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 10, 10, 2), 0, 0));

        // This must run after the sub-panels are added, because the builders create these
        // controls. In read-only mode the address radios and fields start disabled. The
        // authentication radios keep the state their builder set.
        if (OptionPanel.advanceFlag && OptionPanel.advanceEditFlag) {
            ipStaticRadio.setEnabled(false);
            ipActiveRadio.setEnabled(false);
            ipText.setEnabled(false);

            dnsStaticRadio.setEnabled(false);
            dnsActiveRadio.setEnabled(false);
            dnsText1.setEnabled(false);
            dnsText2.setEnabled(false);

            winsActiveRadio.setEnabled(false);
            winsStaticRadio.setEnabled(false);
            winsText1.setEnabled(false);
            winsText2.setEnabled(false);
        }
    }

    /**
     * Builds a new IP sub-panel on each call, replacing ipStaticRadio, ipActiveRadio, ipText and
     * ipPanel. An IP flag of true means dynamic: it selects ipActiveRadio. This matches
     * ok_Button_ActionCommand, which sets the flag to true for a dynamic choice or for an empty
     * static address.
     */
    public JPanel getIpPanel() {
    	ipPanel = new JPanel(new GridBagLayout());
        ipPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        ipPanel.setBorder(BorderFactory.createTitledBorder(lb.getTools_5_ProfileManagement_Advanced_IPSettings()));
        ipPanel.setFont(Tools.setFont());
        ipStaticRadio = new JRadioButton(lb.getTools_5_ProfileManagement_DialUP_APN_Static());
        ipStaticRadio.setFont(Tools.setFont());
        ipStaticRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        ipActiveRadio = new JRadioButton(lb.getTools_5_ProfileManagement_DialUP_APN_Dynamic());
        ipActiveRadio.setFont(Tools.setFont());
        ipActiveRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        ipText = new JTextField(15);
        // Key handling is delegated to IpFieldKeyListener, which receives this panel.
        ipText.addKeyListener(new IpFieldKeyListener(this));

        // The group makes the two radios mutually exclusive; the initial selection is set below.
        ButtonGroup group = new ButtonGroup();
        group.add(ipStaticRadio);
        group.add(ipActiveRadio);

        if (OptionPanel.advanceFlag) {
        	// Read-only shows the stored address as it is, even an empty one under the static
        	// radio, then locks all three controls.
        	if (OptionPanel.advanceEditFlag) {
				if (apnEvent.isIpFlag()) {
					ipActiveRadio.setSelected(true);
				} else {
					ipStaticRadio.setSelected(true);
				}
				ipText.setText(apnEvent.getIp());
				ipActiveRadio.setEnabled(false);
				ipStaticRadio.setEnabled(false);
				ipText.setEnabled(false);
        	} else {
        		if (apnEvent.isIpFlag()) {
					ipActiveRadio.setSelected(true);
					ipText.setText(apnEvent.getIp());
					ipText.setEnabled(false);

				} else {
					ipStaticRadio.setSelected(true);
					if ("".equals(apnEvent.getIp())) {
						ipText.setText("0.0.0.0");
					} else {
						ipText.setText(apnEvent.getIp());
					}
					ipText.setEnabled(true);
				}
				ipActiveRadio.setEnabled(true);
				ipStaticRadio.setEnabled(true);
        	}
        } else {
			// The plain case fills exactly like the editing branch above.
			if (apnEvent.isIpFlag()) {
				ipActiveRadio.setSelected(true);
				ipText.setText(apnEvent.getIp());
				ipText.setEnabled(false);

			} else {
				ipStaticRadio.setSelected(true);
				if ("".equals(apnEvent.getIp())) {
					ipText.setText("0.0.0.0");
				} else {
					ipText.setText(apnEvent.getIp());
				}
				ipText.setEnabled(true);
			}
			ipActiveRadio.setEnabled(true);
			ipStaticRadio.setEnabled(true);
        }

        ipStaticRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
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

        // Choosing dynamic empties and locks the field, so OK sees empty text and stores the flag
        // as dynamic.
        ipActiveRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                ipText.setEnabled(false);
                ipText.setText("");
            }
        });

        JLabel lable = new JLabel(lb.getTools_5_ProfileManagement_Advanced_IPSettings_IP());
        lable.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        lable.setFont(Tools.setFont());
        // The dynamic radio sits in column 0 and static in column 1; the caption and text field
        // form the second row.
        ipPanel.add(ipStaticRadio,new GridBagConstraints(1, 0, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        ipPanel.add(ipActiveRadio,new GridBagConstraints(0, 0, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 12), 0, 0));
        ipPanel.add(lable,new GridBagConstraints(0, 1, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        ipPanel.add(ipText,new GridBagConstraints(1, 1, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 12), 0, 0));
        return ipPanel;
    }

    /**
     * Builds the CHAP/PAP pair. Any false isChap selects PAP, so one radio is always selected. No
     * listeners are attached, since OK reads the radios directly.
     */
    private JPanel getCheckPanel() {
        JPanel checkPanel = new JPanel(new GridBagLayout());
        checkPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        checkPanel.setBorder(BorderFactory
                .createTitledBorder(lb
                        .getTools_5_ProfileManagement_Advanced_Authenication()));
        checkPanel.setFont(Tools.setFont());
        chapRadio = new JRadioButton(lb.getTools_5_ProfileManagement_Advanced_Authenication_CHAP());
        chapRadio.setFont(Tools.setFont());
        chapRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        papRadio = new JRadioButton(lb.getTools_5_ProfileManagement_Advanced_Authenication_PAP());
        papRadio.setFont(Tools.setFont());
        papRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        ButtonGroup group = new ButtonGroup();
        group.add(chapRadio);
        group.add(papRadio);

        // When advanceFlag is set, the choice is read from OptionPanel.advanceApnEvent; otherwise
        // it comes from apnEvent. The radios are locked only in read-only mode.
        if (OptionPanel.advanceFlag) {
        	if (OptionPanel.advanceEditFlag) {
				// When advanceFlag is set, the constructor has already bound apnEvent to this same
				// object, so both sources agree unless OptionPanel.advanceApnEvent is reassigned
				// later.
				if (OptionPanel.advanceApnEvent.isChap()) {
					chapRadio.setSelected(true);
				} else {
					papRadio.setSelected(true);
				}
				chapRadio.setEnabled(false);
				papRadio.setEnabled(false);
        	} else {
				if (OptionPanel.advanceApnEvent.isChap()) {
					chapRadio.setSelected(true);
				} else {
					papRadio.setSelected(true);
				}
				chapRadio.setEnabled(true);
				papRadio.setEnabled(true);
        	}
        } else {
			if (apnEvent.isChap()) {
				chapRadio.setSelected(true);
			} else {
				papRadio.setSelected(true);
			}
			chapRadio.setEnabled(true);
			papRadio.setEnabled(true);
        }
        // CHAP in column 0 and PAP in column 1, on a single row.
        checkPanel.add(chapRadio,new GridBagConstraints(0, 0, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        checkPanel.add(papRadio,new GridBagConstraints(1, 0, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 12), 0, 0));
        return checkPanel;
    }

    /**
     * Builds the DNS group with the same three modes as the IP group, but with two address fields.
     * A true DNS flag means dynamic and blanks both fields in every mode.
     */
    private JPanel getDNSPanel() {
        JPanel dnsPanel = new JPanel(new GridBagLayout());
        dnsPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        dnsPanel.setBorder(BorderFactory
                .createTitledBorder(lb
                        .getTools_5_ProfileManagement_Advanced_DNSSettings()));
        dnsPanel.setFont(Tools.setFont());
        dnsStaticRadio = new JRadioButton(lb
                .getTools_5_ProfileManagement_DialUP_APN_Static());
        dnsStaticRadio.setFont(Tools.setFont());
        dnsStaticRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        dnsActiveRadio = new JRadioButton(lb
                .getTools_5_ProfileManagement_DialUP_APN_Dynamic());
        dnsActiveRadio.setFont(Tools.setFont());
        dnsActiveRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        ButtonGroup group = new ButtonGroup();
        group.add(dnsStaticRadio);
        group.add(dnsActiveRadio);
        dnsText1 = new JTextField(15);
        // The two fields have separate key listener classes, each given this panel.
        dnsText1.addKeyListener(new DNS_Prefered_FieldKeyListener(this));
        dnsText2 = new JTextField(15);
        dnsText2.addKeyListener(new DNS_Standby_FieldKeyListener(this));

        if (OptionPanel.advanceFlag) {
        	if (OptionPanel.advanceEditFlag) {
        		if (apnEvent.isDnsFlag()) {
    				dnsActiveRadio.setSelected(true);
    				dnsText1.setText("");
    				dnsText2.setText("");
    			} else {
    				dnsStaticRadio.setSelected(true);
    				dnsText1.setText(apnEvent.getDnsPreferred());
    				dnsText2.setText(apnEvent.getDnsStandby());
    			}
    			dnsActiveRadio.setEnabled(false);
    			dnsStaticRadio.setEnabled(false);
    			dnsText1.setEnabled(false);
    			dnsText2.setEnabled(false);
        	} else {
        		if (apnEvent.isDnsFlag()) {
    				dnsActiveRadio.setSelected(true);
    				dnsText1.setText("");
    				dnsText2.setText("");
    				dnsText1.setEnabled(false);
    				dnsText2.setEnabled(false);
    			} else {
    				dnsStaticRadio.setSelected(true);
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

    				dnsText1.setEnabled(true);
    				dnsText2.setEnabled(true);
    			}
    			dnsActiveRadio.setEnabled(true);
    			dnsStaticRadio.setEnabled(true);
        	}
        } else {
        	// The plain case fills exactly like the editing branch.
        	if (apnEvent.isDnsFlag()) {
    			dnsActiveRadio.setSelected(true);
    			dnsText1.setText("");
    			dnsText2.setText("");
    			dnsText1.setEnabled(false);
    			dnsText2.setEnabled(false);
    		} else {
    			dnsStaticRadio.setSelected(true);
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

    			dnsText1.setEnabled(true);
    			dnsText2.setEnabled(true);
    		}
    		dnsActiveRadio.setEnabled(true);
    		dnsStaticRadio.setEnabled(true);
        }

        // As with the IP radio, static reloads both stored addresses, dropping anything typed
        // before switching away. The advanceFlag test picks between two identical bodies.
        dnsStaticRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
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

        // Dynamic blanks both fields, and OK's empty-preferred test then records the group as
        // dynamic.
        dnsActiveRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dnsText1.setText("");
                dnsText2.setText("");
                dnsText1.setEnabled(false);
                dnsText2.setEnabled(false);
            }
        });

        JLabel lable = new JLabel(
                lb.getTools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS());
        lable.setFont(Tools.setFont());
        lable.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JLabel lable2 = new JLabel(
                lb.getTools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS());
        lable2.setFont(Tools.setFont());
        lable2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // The same grid as the IP group, with the secondary caption and field added as a third
        // row.
        dnsPanel.add(dnsStaticRadio,new GridBagConstraints(1, 0, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        dnsPanel.add(dnsActiveRadio,new GridBagConstraints(0, 0, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 12), 0, 0));
        dnsPanel.add(lable,new GridBagConstraints(0, 1, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        dnsPanel.add(dnsText1,new GridBagConstraints(1, 1, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 12), 0, 0));
        dnsPanel.add(lable2,new GridBagConstraints(0, 2, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        dnsPanel.add(dnsText2,new GridBagConstraints(1, 2, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 12), 0, 0));
        return dnsPanel;
    }

    /**
     * Mirrors getDNSPanel field for field, using the WINS flag and the two WINS addresses from
     * apnEvent.
     */
    private JPanel getWINSPanel() {
        JPanel winsPanel = new JPanel(new GridBagLayout());
        winsPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        winsPanel.setBorder(BorderFactory
                .createTitledBorder(lb
                        .getTools_5_ProfileManagement_Advanced_WINSSettings()));
        winsPanel.setFont(Tools.setFont());
        winsStaticRadio = new JRadioButton(lb
                .getTools_5_ProfileManagement_DialUP_APN_Static());
        winsStaticRadio.setFont(Tools.setFont());
        winsStaticRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        winsActiveRadio = new JRadioButton(lb
                .getTools_5_ProfileManagement_DialUP_APN_Dynamic());
        winsActiveRadio.setFont(Tools.setFont());
        winsActiveRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        ButtonGroup group = new ButtonGroup();
        group.add(winsStaticRadio);
        group.add(winsActiveRadio);
        winsText1 = new JTextField(15);
        winsText1.addKeyListener(new WINS_Prefered_FieldKeyListener(this));
        winsText2 = new JTextField(15);
        winsText2.addKeyListener(new WINS_Standby_FieldKeyListener(this));

        if (OptionPanel.advanceFlag) {
        	if (OptionPanel.advanceEditFlag) {
        		if (apnEvent.isWinsFlag()) {
    				winsActiveRadio.setSelected(true);
    				winsText1.setText("");
    				winsText2.setText("");
    			} else {
    				winsStaticRadio.setSelected(true);
    				winsText1.setText(apnEvent.getWinsPreferred());
    				winsText2.setText(apnEvent.getWinsStandby());
    			}
    			winsActiveRadio.setEnabled(false);
    			winsStaticRadio.setEnabled(false);
    			winsText1.setEnabled(false);
    			winsText2.setEnabled(false);
        	} else {
        		if (apnEvent.isWinsFlag()) {
    				winsActiveRadio.setSelected(true);
    				winsText1.setText("");
    				winsText2.setText("");
    				winsText1.setEnabled(false);
    				winsText2.setEnabled(false);
    			} else {
    				winsStaticRadio.setSelected(true);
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
    				winsText1.setEnabled(true);
    				winsText2.setEnabled(true);
    			}
    			winsActiveRadio.setEnabled(true);
    			winsStaticRadio.setEnabled(true);
        	}
        } else {
			if (apnEvent.isWinsFlag()) {
				winsActiveRadio.setSelected(true);
				winsText1.setText("");
				winsText2.setText("");
				winsText1.setEnabled(false);
				winsText2.setEnabled(false);
			} else {
				winsStaticRadio.setSelected(true);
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
				winsText1.setEnabled(true);
				winsText2.setEnabled(true);
			}
			winsActiveRadio.setEnabled(true);
			winsStaticRadio.setEnabled(true);
        }

        // Reloads both stored WINS addresses, discarding typed text; the two advanceFlag branches
        // are the same.
        winsStaticRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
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

        // Disabling before clearing gives the same end state as the reverse order used by the DNS
        // listener.
        winsActiveRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                winsText1.setEnabled(false);
                winsText2.setEnabled(false);
                winsText1.setText("");
                winsText2.setText("");
            }
        });

        JLabel lable = new JLabel(
                lb.getTools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS());
        lable.setFont(Tools.setFont());
        lable.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JLabel lable2 = new JLabel(
                lb.getTools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS());
        lable2.setFont(Tools.setFont());
        lable2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        winsPanel.add(winsStaticRadio,new GridBagConstraints(1, 0, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        winsPanel.add(winsActiveRadio,new GridBagConstraints(0, 0, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 12), 0, 0));
        winsPanel.add(lable,new GridBagConstraints(0, 1, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        winsPanel.add(winsText1,new GridBagConstraints(1, 1, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 12), 0, 0));
        winsPanel.add(lable2,new GridBagConstraints(0, 2, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        winsPanel.add(winsText2,new GridBagConstraints(1, 2, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 12), 0, 0));

        return winsPanel;
    }

    /**
     * Builds OK and Cancel, right-aligned with 12-pixel gaps. Each button reacts to its action
     * event through ButtonEvent and to Enter while focused through its own KeyAdapter.
     */
    private JPanel getSouthPanel() {
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JButton ok = new JButton(lb.getTools_3_OK());
        GetButtonBackground.setButtonBackground(ok);
        ok.setFont(Tools.setFont());
        // ButtonEvent compares against this command string, so the two must match.
        ok.setActionCommand("ok");
        ok.addActionListener(new ButtonEvent());
        ok.addKeyListener( new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Enter on OK runs the same validation and save as a click.
					ok_Button_ActionCommand();
				}
			}

        });
        JButton cancel = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel);
        cancel.setFont(Tools.setFont());
        cancel.setActionCommand("cancel");
        cancel.addActionListener(new ButtonEvent());
        cancel.addKeyListener( new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Enter on Cancel closes without touching apnEvent.
					dialog.dispose();
				}
			}

        });
       // The buttons are handed to Tools.macButton together with the panel rather than added here.
       Tools.macButton(southPanel, ok, cancel);
        return southPanel;
    }



    /**
     * Writes the form back into apnEvent group by group, in the order IP, authentication, DNS,
     * WINS, and disposes the dialog only if every check passes. Each failed check shows an error
     * prompt and returns at once. The dialog then stays open, and apnEvent keeps whatever the
     * earlier groups and setters already wrote. Flags are stored as the strings "true" and
     * "false".
     */
    public void ok_Button_ActionCommand() {
    	if (ipActiveRadio.isSelected()
						|| ipStaticRadio.isSelected()
						&& ("0.0.0.0".equals(ipText.getText()) || "".equals(ipText
								.getText()))) {
			apnEvent.setIpFlag("true");
			apnEvent.setIp("");
		} else {
			// The flag is written before the address is checked, so a rejected address leaves
			// ipFlag already set to "false".
			apnEvent.setIpFlag("false");

			if (!Tools.verdictIp(ipText.getText())) {
				PinPrompt.showConfirmDialog(this, lb.getTools_5_ip_error(),
						"", 2);
				return;
			} else {
				apnEvent.setIp(ipText.getText());
			}
		}

		// No check is made here: whichever radio is not CHAP counts as PAP.
		if (chapRadio.isSelected()) {
			apnEvent.setChap("true");
		} else {
			apnEvent.setChap("false");
		}

		if (dnsActiveRadio.isSelected()
				|| dnsStaticRadio.isSelected()
				&& ("0.0.0.0".equals(dnsText1.getText()) || "".equals(dnsText1
						.getText()))) {
			apnEvent.setDnsFlag("true");
			apnEvent.setDnsPreferred("");
			apnEvent.setDnsStandby("");
		} else {
			apnEvent.setDnsFlag("false");
			if (!Tools.verdictIp(dnsText1.getText())) {
				PinPrompt.showConfirmDialog(this,
						lb.getTools_5_dns_ip_error(), "",
						2);
				return;
			} else {
				apnEvent.setDnsPreferred(dnsText1.getText());
			}


			// The standby is checked only after the preferred address has already been stored.
			if (!Tools.verdictIp(dnsText2.getText())) {
				PinPrompt.showConfirmDialog(this,
						lb.getTools_5_dns_ip_error(), "",
						2);
				return;
			} else {
				apnEvent.setDnsStandby(dnsText2.getText());
			}
		}

		// As for DNS, only the preferred WINS text decides between dynamic and static.
		if (winsActiveRadio.isSelected()
				|| winsStaticRadio.isSelected()
				&& ("0.0.0.0".equals(winsText1.getText()) || "".equals(winsText1
						.getText()))) {
			apnEvent.setWinsFlag("true");
			apnEvent.setWinsPreferred("");
			apnEvent.setWinsStandby("");
		} else {
			apnEvent.setWinsFlag("false");
			// Both texts are stored before the checks below, so they are in apnEvent whether or
			// not the checks pass. The setters after each check write the same text again.
			apnEvent.setWinsPreferred(winsText1.getText());
			apnEvent.setWinsStandby(winsText2.getText());

			if (!Tools.verdictIp(winsText1.getText())) {
				PinPrompt.showConfirmDialog(this,
						lb.getTools_5_wins_ip_error(), "",
						2);
				return;
			} else {
				apnEvent.setWinsPreferred(winsText1.getText());
			}

			if (!Tools.verdictIp(winsText2.getText())) {
				PinPrompt.showConfirmDialog(this,
						lb.getTools_5_wins_ip_error(), "",
						2);
				return;
			} else {
				apnEvent.setWinsStandby(winsText2.getText());
			}
		}

		// Reached only when every group has passed, so this is the only close path that follows a
		// save.
		dialog.dispose();
    }

    /**
     * Shared by OK and Cancel and told apart by action command; any other command does nothing.
     */
    private class ButtonEvent implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            if (e.getActionCommand().equals("ok")) {
                ok_Button_ActionCommand();
            }
            // Cancel writes nothing to apnEvent.
            if (e.getActionCommand().equals("cancel")) {
                dialog.dispose();
            }
        }

    }

	// The address fields are cut back to 14 characters once they reach 15.
	public void iP_Field_KeyListener(KeyEvent key) {
		String username;
		int userLength = ipText.getText().length();
		if (userLength >= 15) {
			// Only Backspace is exempt; any other key, including arrows or Delete, triggers the
			// cut once the text has 15 or more characters.
			if (key.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
				username = ipText.getText().substring(0, 14);
				ipText.setText(username);
			}
		}
	}

	/**
	 * The same trim as iP_Field_KeyListener, applied to the preferred DNS field.
	 */
	public void dns_Preffered_Field_KeyListener(KeyEvent key) {
		String username;
		int userLength = dnsText1.getText().length();
		if (userLength >= 15) {
			if (key.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
				username = dnsText1.getText().substring(0, 14);
				dnsText1.setText(username);
			}
		}
	}

	/**
	 * The same trim, applied to the standby DNS field.
	 */
	public void dns_Standby_Field_KeyListener(KeyEvent key) {
		String username;
		int userLength = dnsText2.getText().length();
		if (userLength >= 15) {
			if (key.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
				username = dnsText2.getText().substring(0, 14);
				dnsText2.setText(username);
			}
		}
	}

	/**
	 * The same trim, applied to the preferred WINS field.
	 */
	public void wins_Preffered_Field_KeyListener(KeyEvent key) {
		String username;
		int userLength = winsText1.getText().length();
		if (userLength >= 15) {
			if (key.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
				username = winsText1.getText().substring(0, 14);
				winsText1.setText(username);
			}
		}
	}

	/**
	 * The same trim, applied to the standby WINS field.
	 */
	public void wins_Standby_Field_KeyListener(KeyEvent key) {
		String username;
		int userLength = winsText2.getText().length();
		if (userLength >= 15) {
			if (key.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
				username = winsText2.getText().substring(0, 14);
				winsText2.setText(username);
			}
		}
	}
}
