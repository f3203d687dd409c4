/*
 * Builds the add-or-edit contact form shown in a ContactDialog and saves the result to the local
 * XML phone book. A constructor stores the contact id and an optional number, then initPanel
 * builds the fields (getCenterPanel, prefilled from the stored contact) and the OK/Cancel row
 * (getSouthPanel). Key listeners on the fields call setOkButtonEnable, so OK is enabled only while
 * at least one field holds non-blank text. OK runs okButton_actionPerformed: it takes the group
 * from the phone-book tree selection, validates the email, and for a new contact asks before
 * saving a duplicate number. updatexml then writes the contact, refreshes the tree and closes the
 * dialog.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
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
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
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
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

public class ContactPanel extends RTLJPanel implements KeyListener
{

    /**
     * Supplies the skin color key used for every panel background in this form.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    private JButton cancel = null;

    /**
     * Owning dialog. It is null when the no-argument constructor is used, and it is disposed on
     * Cancel, on a completed save and on the key handled by keyPressed.
     */
    private ContactDialog dialog;

    private JLabel nameLabel = new RTLJLabel((ContactPanel.lb.getOperation_4_Name()));

    private TelNameJTextField nameText = null;

    private JLabel mobileLabel = new RTLJLabel((ContactPanel.lb.getOperation_4_MobileNumber()));

    private TelNumJTextField mobileText = null;

    private JLabel officeLabel = new RTLJLabel((ContactPanel.lb.getOperation_4_OfficeNumber()));

    private TelNumJTextField officeText = null;

    private JLabel homeLabel = new RTLJLabel((ContactPanel.lb.getOperation_4_HomeNumber()));

    private TelNumJTextField homeText = null;

    private JLabel emaileLabel = new RTLJLabel((ContactPanel.lb.getOperation_4_EmailAddress()));

    private TelNameJTextField emaileText = null;

    private JLabel remarksLabel = new RTLJLabel((ContactPanel.lb.getOperation_4_Remarks()));

    /**
     * Disabled, borderless text field painted in the panel color. It fills the field column beside
     * the remarks label so both label and field columns have six rows; the real remarks editor
     * sits in the scroll pane below.
     */
    private JTextField remarksLabelnull = new RTLJTextField("");

    private TelPanelRemark remarksText = null;

    private JButton okButton;

    /**
     * Static language bean that holds every label, button and prompt text. Because it is static,
     * it is ready before the instance field initializers above read it.
     */
    static LanguageBean lb = CustomizeInit.getLanguageBean();

    private static LogConfig log = Log.getLog(ContactPanel.class);

    SmsCommService smsCommService = SmsCommService.getInstance();

    String text1 = "";

    /**
     * Id of the contact being edited. An empty string means a new contact, which selects the
     * insert path, the duplicate check and the sequence-based id in updatexml.
     */
    String id = "";

    /**
     * Number to prefill into the mobile field. When it is non-empty it replaces the stored mobile
     * number.
     */
    String number = "";

    private AppFrame frame = null;
    /**
     * Phone-book view whose tree supplies the target group and which is refreshed after a save. It
     * is null for the no-argument constructor, and then the group stays empty and no refresh
     * happens.
     */
    PhoneBookPanel phoneBookPanel;

    TeleManageLocal teleManageLocal = null;
    JPanel thirdPanel;

    /**
     * The dialog argument is cast to ContactDialog, so any other JDialog subtype fails here with a
     * ClassCastException. id and number must be set before initPanel, because getCenterPanel reads
     * both to prefill the fields.
     */
    public ContactPanel(JDialog dialog, AppFrame frame, String id, String number)
    {
        teleManageLocal = new TeleManageLocal();
        this.dialog = (ContactDialog) dialog;
        this.frame = frame;
        this.id = id;
        this.number = number;
        this.phoneBookPanel = frame.phoneBookPanel;
        initPanel();
    }

    /**
     * Leaves id and number empty, so the form opens blank as a new contact with no dialog, frame
     * or phone-book panel attached.
     */
    public ContactPanel()
    {
        teleManageLocal = new TeleManageLocal();
        initPanel();
    }

    /**
     * Order matters: getSouthPanel creates cancel and okButton, so it must run before the font and
     * size calls below. A failure in getCenterPanel, such as a non-numeric length setting, is only
     * logged, and the panel then has no center form.
     */
    private void initPanel()
    {
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(3, 12, 0, 12));
        setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        try
        {
            add(getCenterPanel(), BorderLayout.CENTER);
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        add(getSouthPanel(), BorderLayout.SOUTH);

        nameLabel.setFont(Tools.setFont());
        mobileLabel.setFont(Tools.setFont());
        emaileLabel.setFont(Tools.setFont());
        homeLabel.setFont(Tools.setFont());
        officeLabel.setFont(Tools.setFont());
        remarksLabel.setFont(Tools.setFont());
        cancel.setFont(Tools.setFont());
        okButton.setFont(Tools.setFont());

        // In a right-to-left layout Cancel gets a fixed 100x25 size. In both layouts OK copies
        // Cancel's preferred size so the two buttons match.
        if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
        {
            cancel.setPreferredSize(new Dimension(100, 25));
        }
        okButton.setPreferredSize(cancel.getPreferredSize());
    }

    /**
     * Reads the stored contact, creates each input field with its length limit, listeners and
     * initial text, and arranges labels and fields in a label column, a field column and a
     * scrollable remarks area.
     */
    private JPanel getCenterPanel() throws Exception
    {
        String name = "";
        String mobileNumber = "";
        String officeNumber = "";
        String homeNumber = "";
        String emailAddress = "";
        String remark = "";
        String queStr = "root/local[@id=\"" + id + "\"";
        // Each result entry is a HashMap keyed by attribute name. The loop keeps the values of the
        // last entry, and when the query returns null every field starts empty.
        List contactList = teleManageLocal.queryContract(queStr, "");
        if (contactList != null)
        {
            for (int i = 0; i < contactList.size(); i++)
            {
                HashMap contactMap = (HashMap) contactList.get(i);
                name = (String) contactMap.get("name");
                mobileNumber = (String) contactMap.get("mobileNumber");
                officeNumber = (String) contactMap.get("officeNumber");
                homeNumber = (String) contactMap.get("homeNumber");
                emailAddress = (String) contactMap.get("emailAddress");
                remark = (String) contactMap.get("remark");
            }
        }

        // The maximum lengths come from config/data/UICustomize.xml. Integer.parseInt throws on a
        // missing or non-numeric value, and initPanel catches that.
        String mobileNameLen = Tools.getConfigValueFromXML("config/data/UICustomize.xml", "utpsdoc/function/item",
            "MaxPhoneBookNameLength");
        int length = Integer.parseInt(mobileNameLen);
        nameText = new TelNameJTextField(length);
        // Stored text longer than the limit is cut rather than rejected. For example, with a limit
        // of 20, a 25-character name keeps its first 20 characters.
        if (name.length() > length)
        {
            name = name.substring(0, length);
        }
        nameText.setText(name);

        nameText.setMinimumSize(new Dimension(200, 18));
        nameText.setBorder(BorderFactory.createLoweredBevelBorder());
        nameText.getDocument().addDocumentListener(new TelNameJTextFieldListener(nameText));
        // Both keyReleased and keyTyped recheck the OK state, so it tracks typing and keys such as
        // Delete that produce no typed event.
        nameText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {

            }

            public void keyReleased(KeyEvent e)
            {
                name_KeyListener(e);
            }

            public void keyTyped(KeyEvent e)
            {
                name_KeyListener(e);

            }
        });

        // A number passed by the caller, for example when a contact is created from a message
        // sender, takes priority over the stored mobile number.
        if (!"".equals(number))
        {
            mobileNumber = number;
        }
        String mobileTextLen = Tools.getConfigValueFromXML("config/data/UICustomize.xml", "utpsdoc/function/item",
            "MaxPhoneBookNumberLength");
        length = Integer.parseInt(mobileTextLen);
        mobileText = new TelNumJTextField(length);
        if (mobileNumber.length() > length)
        {
            mobileNumber = mobileNumber.substring(0, length);
        }
        mobileText.setText(mobileNumber);
        mobileText.setMinimumSize(new Dimension(200, 18));
        mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
        mobileText.getDocument().addDocumentListener(new TelNumJTextFieldListener(mobileText));
        mobileText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {

            }

            public void keyReleased(KeyEvent e)
            {
                mobile_KeyListener(e);
            }

            public void keyTyped(KeyEvent e)
            {
                mobile_KeyListener(e);
            }
        });

        // The office and home fields reuse the mobile number limit held in length. The email field
        // below gets its own limit, and its stored text is not truncated before setText.
        officeText = new TelNumJTextField(length);
        if (officeNumber.length() > length)
        {
            officeNumber = officeNumber.substring(0, length);
        }
        officeText.setText(officeNumber);
        officeText.setMinimumSize(new Dimension(200, 18));
        officeText.setBorder(BorderFactory.createLoweredBevelBorder());
        officeText.getDocument().addDocumentListener(new TelNumJTextFieldListener(officeText));
        officeText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {

            }

            public void keyReleased(KeyEvent e)
            {
                office_KeyListener(e);
            }

            public void keyTyped(KeyEvent e)
            {
                office_KeyListener(e);
            }
        });

        homeText = new TelNumJTextField(length);
        if (homeNumber.length() > length)
        {
            homeNumber = homeNumber.substring(0, length);
        }
        homeText.setText(homeNumber);
        homeText.setMinimumSize(new Dimension(200, 18));
        homeText.setBorder(BorderFactory.createLoweredBevelBorder());
        homeText.getDocument().addDocumentListener(new TelNumJTextFieldListener(homeText));
        homeText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {

            }

            public void keyReleased(KeyEvent e)
            {
                home_KeyListener(e);

            }

            public void keyTyped(KeyEvent e)
            {
                home_KeyListener(e);

            }
        });
        String emailTextLen = Tools.getConfigValueFromXML("config/data/UICustomize.xml", "utpsdoc/function/item",
            "MaxPhoneBookEmailLength");
        emaileText = new TelNameJTextField(Integer.parseInt(emailTextLen));
        emaileText.setText(emailAddress);
        emaileText.setMinimumSize(new Dimension(200, 18));
        emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
        emaileText.getDocument().addDocumentListener(new TelNameJTextFieldListener(emaileText));
        // The email field rechecks the OK state only on key release, because its keyTyped is
        // empty.
        emaileText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {

                // Key code 9 is KeyEvent.VK_TAB. Making remarksText focusable before the Tab is
                // processed lets focus move from the email field into the remarks area.
                if ((e.getKeyCode() == 9))
                {

                    remarksText.setFocusable(true);
                }
            }

            public void keyReleased(KeyEvent e)
            {
                emaile_KeyListener(e);
            }

            public void keyTyped(KeyEvent e)
            {

            }
        });

        // The document listener is attached before setText, so the prefilled remark already passes
        // through it. setCaretPosition(0) then scrolls a long remark back to its first line.
        remarksText = new TelPanelRemark(200);
        remarksText.setLineWrap(true);
        remarksText.getDocument().addDocumentListener(new TelPanelRemarkListener(remarksText));
        remarksText.setText(remark);
        remarksText.setCaretPosition(0);

        remarksText.setRows(10);
        remarksText.setMinimumSize(new Dimension(265, 120));
        remarksText.setBorder(BorderFactory.createLoweredBevelBorder());

        // A mouse click also makes the remarks area focusable, so it can be entered by clicking as
        // well as by tabbing from the email field.
        remarksText.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {

                remarksText.setFocusable(true);
            }
        });
        remarksText.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {

                // In the remarks area Tab moves focus to the next component instead of being
                // inserted as text.
                if ((e.getKeyCode() == 9))
                {

                    remarksText.transferFocus();
                }
            }

            public void keyReleased(KeyEvent e)
            {
                remarks_KeyListener(e);
            }

            public void keyTyped(KeyEvent e)
            {

            }
        });

        remarksText.addFocusListener(new FocusListener()
        {
            public void focusGained(FocusEvent e)
            {
            }

            public void focusLost(FocusEvent e)
            {
                // The UI refresh is queued with invokeLater, so it runs after the current focus
                // event has been fully processed on the event thread.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        remarksText.updateUI();
                    }
                });

            }
        });

        nameLabel.setSize(new Dimension(60, 22));
        mobileLabel.setSize(new Dimension(60, 22));
        officeLabel.setSize(new Dimension(60, 22));
        homeLabel.setSize(new Dimension(60, 22));
        emaileLabel.setSize(new Dimension(60, 22));
        remarksLabel.setSize(new Dimension(60, 18));
        remarksLabelnull.setSize(new Dimension(160, 10));
        remarksLabelnull.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        remarksLabelnull.setEnabled(false);
        remarksLabelnull.setBorder(null);

        // remarksText is added to thirdPanel here, but a Swing component has only one parent, so
        // the setViewportView call below moves it into the scroll pane's viewport.
        thirdPanel = new RTLJPanel(new GridBagLayout());
        thirdPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        thirdPanel.add(remarksText, new GridBagConstraints(0, 0, 7, 6, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        JScrollPane thirdScroll = new RTLJScrollPane();
        thirdScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // The custom HScrollBarUI is applied only when the OS is not Mac OS X and the custom skin
        // is not enabled. Otherwise the vertical bar keeps its default look.
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X") 
                && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            JScrollBar bar4 = thirdScroll.getVerticalScrollBar();
            bar4.setUI(new HScrollBarUI());
        }
        thirdScroll.setViewportView(remarksText);

        // Labels and fields sit in two separate GridBag panels. Rows 0 to 5 use the same gridy
        // values in both, so each label lines up with its field in the row beside it.
        JPanel CenterNorthPanel = new RTLJPanel(new GridBagLayout());
        CenterNorthPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JPanel CenterNorthPanelleft = new RTLJPanel(new GridBagLayout());
        CenterNorthPanelleft.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JPanel CenterNorthPanelright = new RTLJPanel(new GridBagLayout());
        CenterNorthPanelright.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        CenterNorthPanelleft.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        CenterNorthPanelright.add(nameText, new GridBagConstraints(1, 0, 6, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        CenterNorthPanelleft.add(mobileLabel, new GridBagConstraints(0, 1, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        CenterNorthPanelright.add(mobileText, new GridBagConstraints(1, 1, 6, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        CenterNorthPanelleft.add(officeLabel, new GridBagConstraints(0, 2, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        CenterNorthPanelright.add(officeText, new GridBagConstraints(1, 2, 6, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        CenterNorthPanelleft.add(homeLabel, new GridBagConstraints(0, 3, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        CenterNorthPanelright.add(homeText, new GridBagConstraints(1, 3, 6, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        CenterNorthPanelleft.add(emaileLabel, new GridBagConstraints(0, 4, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        CenterNorthPanelright.add(emaileText, new GridBagConstraints(1, 4, 6, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
        CenterNorthPanelleft.add(remarksLabel, new GridBagConstraints(0, 5, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        CenterNorthPanelright.add(remarksLabelnull, new GridBagConstraints(1, 5, 6, 1, 12.0D, 12.0D,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));

        CenterNorthPanel.add(CenterNorthPanelleft, new GridBagConstraints(0, 0, 1, 1, 12.0D, 12.0D,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 0), 0, 0));
        CenterNorthPanel.add(CenterNorthPanelright, new GridBagConstraints(1, 0, 1, 1, 12.0D, 12.0D,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));

        JPanel CenterPanel = new RTLJPanel(new GridBagLayout());
        CenterPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        CenterPanel.add(CenterNorthPanel, new GridBagConstraints(0, 0, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 12, 2, 2), 0, 0));
        CenterPanel.add(thirdScroll, new GridBagConstraints(0, 1, 1, 1, 12.0D, 12.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 12, 2, 2), 0, 0));
        return CenterPanel;

    }

    /**
     * Builds the button row. FlowLayout alignment 2 is RIGHT and 0 is LEFT, so the buttons sit at
     * the trailing edge in left-to-right layouts and at the leading edge otherwise.
     */
    private JPanel getSouthPanel()
    {

        JPanel southPanel = null;
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                southPanel = new RTLJPanel(new FlowLayout(2, 12, 12));
            }
            else
            {
                southPanel = new RTLJPanel(new FlowLayout(0, 12, 12));
            }
        }
        southPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));

        // OK starts disabled and is enabled only by setOkButtonEnable. The button background is
        // reapplied after each state change because it depends on the enabled state.
        okButton = new JButton(ContactPanel.lb.getTools_3_OK());
        okButton.setEnabled(false);

        GetButtonBackground.setButtonBackground(okButton);
        okButton.setEnabled(false);

        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {

                okButton_actionPerformed();

            }

        });

        okButton.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                // Key code 10 is KeyEvent.VK_ENTER, so pressing Enter while a button has focus
                // acts like clicking it.
                if ((e.getKeyCode() == 10))
                {
                    okButton_actionPerformed();
                }
            }
        });

        cancel = new JButton(ContactPanel.lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (dialog != null)
                {
                    dialog.dispose();
                }
            }
        });
        cancel.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                if ((e.getKeyCode() == 10) && (dialog != null))
                {
                    dialog.dispose();
                }
            }
        });
        // Neither button is added to southPanel directly here; both are passed together with the
        // panel to Tools.macButton.
        Tools.macButton(southPanel, okButton, cancel);
        return southPanel;
    }

    /**
     * Collects the form values and decides whether and how to save them. The empty-form check
     * returns silently, an invalid email shows an error and returns, and a new contact whose
     * number already exists is saved only after confirmation. When the user declines, the dialog
     * stays open for editing.
     */
    public void okButton_actionPerformed()
    {

        String info = "";
        // Without a phone-book panel, the tree path for the refresh defaults to AppFrame.localPath
        // and the group stays empty.
        TreePath path = AppFrame.localPath;
        if (phoneBookPanel != null)
        {
            path = phoneBookPanel.tree.getSelectionPath();
            info = path.getLastPathComponent().toString();
            // strip the "(count)" part from the selected group's label
            if ((info.indexOf("(") > -1) && (!AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf))
            {
                info = info.substring(0, info.lastIndexOf("("));

            }
            else
            {
                // When a leaf is selected, or a label has no "(", the count is removed by layout
                // direction. In LTR everything from the last "(" is dropped; in RTL everything up
                // to and including the first ")" is dropped, so "(3)Friends" becomes "Friends".
                if (lb != null)
                {
                    if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                    {
                        if (info.indexOf("(") > -1)
                        {
                            info = "".equals(info) ? "" : info.substring(0,
                                info.lastIndexOf("("));
                        }
                    }
                    else
                    {
                        if (info.indexOf(")") > -1)
                        {
                            info = "".equals(info) ? ""
                                : info.substring(info.indexOf(")") + 1,
                                    info.length());
                        }
                    }
                }
            }

            // Selecting the local root node itself, rather than a leaf under it, means no group,
            // which is stored as an empty string.
            if (((info.equalsIgnoreCase(lb.getOperation_3_Local())
                && (!AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf))))
            {
                info = "";
            }
        }
        teleManageLocal.setXmlGroup(info);
        String name = nameText.getText();
        String mobile = mobileText.getText();
        String office = officeText.getText();
        String home = homeText.getText();
        String email = emaileText.getText();
        String remarks = remarksText.getText();
        // This check uses untrimmed lengths, unlike setOkButtonEnable, so a field holding only
        // spaces counts as content here.
        if ((name.length() == 0) && (mobile.length() == 0)
            && (office.length() == 0) && (home.length() == 0)
            && (email.length() == 0) && (remarks.length() == 0))
        {
            return;
        }
        else if (!email.equals("")
            && !email.matches("[\\w.+-]+@[\\w-]+([.][\\w-]+)+"))
        {
            Object[] obj = {
                lb.getTools_3_OK()
            };
            Tools.showMessage(frame, lb.getPrompt_error_email(), lb.getTools_5_ProfileManagement_Delete_Prompt(), null, obj, obj[0].toString());

            return;
        }

        // The map keys match the attribute names read back in getCenterPanel, so an edited contact
        // reloads with the same fields.
        HashMap map = new HashMap();

        map.put("name", name);
        map.put("group", info);
        map.put("mobileNumber", mobile);
        map.put("officeNumber", office);
        map.put("homeNumber", home);
        map.put("emailAddress", email);
        map.put("remark", remarks);

        String dot = "root/local";
        // The duplicate check runs only for new contacts, and each non-empty number is looked up
        // in its own attribute. An edited contact is saved without this check.
        if ("".equals(id))
        {
            List mobileList = new ArrayList();
            List officeList = new ArrayList();
            List homeList = new ArrayList();
            if (!"".equals(mobile) && (mobile.length() > 0))
            {
                String mobilecon = dot + "[@mobileNumber=\"" + mobile + "\"";

                mobileList = teleManageLocal.queryContract(mobilecon, "");

            }
            if (!"".equals(office) && (office.length() > 0))
            {
                String officecon = dot + "[@officeNumber=\"" + office + "\"";

                officeList = teleManageLocal.queryContract(officecon, "");

            }
            if (!"".equals(home) && (home.length() > 0))
            {
                String homecon = dot + "[@homeNumber=\"" + home + "\"";
                homeList = teleManageLocal.queryContract(homecon, "");
            }

            if ((mobileList.size() <= 0) && (officeList.size() <= 0)
                && (homeList.size() <= 0))
            {
                updatexml(map, info, path);
            }
            else
            {
                Object[] obj = {
                    lb.getTools_3_OK(), lb.getTools_3_Cancel()
                };
                // JOptionPane.OK_OPTION and YES_OPTION are both 0, so choosing the first button of
                // the yes/no dialog saves the duplicate anyway.
                if (JUTPSOptionDialog
                    .showConfirmDialog(frame,
                        lb.getPrompt_exists_phone(),
                        lb.getTools_5_ProfileManagement_Delete_Prompt(),
                        JOptionPane.YES_NO_OPTION) == JOptionPane.OK_OPTION)
                {
                    updatexml(map, info, path);
                }
                officeList = null;
                mobileList = null;
                homeList = null;
            }
        }
        else
        {
            updatexml(map, info, path);
        }
    }

    /**
     * Inserts the contact when id is empty, otherwise updates it in place. On success with a
     * phone-book panel, it refreshes that panel's tree and contact list. The dialog is disposed
     * whether or not the save succeeded.
     */
    public void updatexml(HashMap map, String info, TreePath path)
    {
        SmsObjectFactory smsObjectFactory = SmsObjectFactory
            .getSmsObjectFactory();
        boolean bool = false;
        // One-element array that carries the affected contact id to freshContact after the save.
        String[] addId = new String[1];
        if ("".equals(id))
        {
            String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";
            XMLTool xmlTool;
            XMLTool.setImportExport(true);
            xmlTool = null;
            try
            {
                // The root element's seqid attribute, created with "1" when absent, holds the
                // running sequence. The new contact's id is taken as seqid + 1, so seqid "41"
                // gives "42". If reading fails, addId[0] stays null.
                xmlTool = new XMLTool(xmlpath, "root",
                    new String[]{"seqid"}, new String[]{"1"});
                // the new contact's id follows the stored sequence number
                String sqndata = xmlTool.getNodePropertiesValue("root",
                    "seqid");
                addId[0] = String.valueOf(Integer.parseInt(sqndata) + 1);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            // Returns whether the insert succeeded, and that flag alone decides whether the view
            // below is refreshed.
            bool = smsObjectFactory.getILocalDraftInterImpl().savePhone(map);
        }
        else
        {
            // update local telephonebook
            try
            {
                // Putting the id in the map tells editPhone which stored entry to replace. An
                // exception leaves bool false, so nothing is refreshed.
                addId[0] = id;
                map.put("id", id);
                bool = SaveTelToLocalXML.editPhone(map);
            }
            catch (Exception ex1)
            {
                ex1.printStackTrace();
            }
        }

        if (bool && (phoneBookPanel != null))
        {
            // Edit, delete and send are disabled because the refresh below rebuilds the tree and
            // the earlier selection no longer applies.
            phoneBookPanel.isChangeCall = true;

            phoneBookPanel.editContactButton.setEnabled(false);
            phoneBookPanel.delContactButton.setEnabled(false);
            phoneBookPanel.sendButton.setEnabled(false);
            if ("".equals(id))
            {
                // Both branches make the same refresh call, reloading the subtree at the path
                // chosen in okButton_actionPerformed.
                teleManageLocal.freshLocalTree(phoneBookPanel, path,
                    phoneBookPanel.tree);
            }
            else
            {
                teleManageLocal.freshLocalTree(phoneBookPanel, path,
                    phoneBookPanel.tree);
            }
            // freshContact receives the panel and the one-element id array under the keys "panel"
            // and "id".
            HashMap map1 = new HashMap();
            map1.put("panel", phoneBookPanel);
            map1.put("id", addId);
            teleManageLocal.freshContact(map1);
            phoneBookPanel.updateUI();
        }
        dialog.dispose();
    }

    /**
     * Each of these field handlers ignores its key event and only rechecks whether OK should be
     * enabled.
     */
    public void name_KeyListener(KeyEvent key)
    {
        setOkButtonEnable();
    }

    public void home_KeyListener(KeyEvent key)
    {
        setOkButtonEnable();
    }

    public void office_KeyListener(KeyEvent key)
    {
        setOkButtonEnable();
    }

    public void mobile_KeyListener(KeyEvent key)
    {
        setOkButtonEnable();
    }

    public void remarks_KeyListener(KeyEvent key)
    {
        setOkButtonEnable();
    }

    public void emaile_KeyListener(KeyEvent key)
    {
        setOkButtonEnable();
    }

    /**
     * OK is enabled when the trimmed lengths of the six fields add up to more than zero. A form
     * whose only content is spaces adds up to 0 and keeps OK disabled.
     */
    private void setOkButtonEnable()
    {
        if ((nameText.getText().trim().length() + homeText.getText().trim().length()
            + officeText.getText().trim().length() + mobileText.getText().trim().length()
            + emaileText.getText().trim().length() + remarksText.getText().trim().length()) == 0)
        {
            okButton.setEnabled(false);
        }
        else
        {
            okButton.setEnabled(true);
        }

        GetButtonBackground.setButtonBackground(okButton);
    }

    public void keyPressed(KeyEvent e)
    {
        // Key code 3 is KeyEvent.VK_CANCEL. Pressing it closes the dialog without saving.
        if (e.getKeyCode() == 3)
        {
            dialog.dispose();
        }
    }

    public void keyReleased(KeyEvent e)
    {

    }

    public void keyTyped(KeyEvent e)
    {

    }

    /**
     * On each paint the remarks area's preferred size is reset to 200x60 after painting, and
     * thirdPanel is revalidated so the size applies on the next layout pass.
     */
    @Override
    public void paint(Graphics g)
    {
        super.paint(g);
        remarksText.setPreferredSize(new Dimension(200, 60));
        thirdPanel.revalidate();

    }

}
