/*
 * Builds the content of the options dialog and manages the dial-up profiles shown on one of its
 * pages. The constructor assembles a settings tree, an initially empty BorderLayout content area
 * and an OK/Cancel row. The tree's selection listener is given this panel, and the public
 * *_Tree_SelectionListener methods each swap the page in the content area; some pages are cached
 * for the life of the dialog. The profile page fills its controls from netConnList, which every
 * AModel construction reloads from the profile store while also setting the static default index
 * number. Create, edit, save, undo, delete and set-as-default run through ButtonAction, with the
 * static advanceFlag and advanceEditFlag marking a pending creation or edit so paneChange can
 * offer to save it when OK is pressed. OK then writes the settings of each page that was visited,
 * closes the dialog when editFlag allows, and may start a background refresh of the provider list
 * and band.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.APNFunctionBean;
import com.huawei.mobilePartner.business.apn.APNTempleteBean;
import com.huawei.mobilePartner.business.apn.DeleteAPN;
import com.huawei.mobilePartner.business.apn.InitAPNManagement;
import com.huawei.mobilePartner.business.apn.InitializationAPN;
import com.huawei.mobilePartner.business.apn.NewAPN;
import com.huawei.mobilePartner.business.apn.PromptPwdBean;
import com.huawei.mobilePartner.business.apn.SetDefaultAPN;
import com.huawei.mobilePartner.business.call.options.CallAuditionSoundFile;
import com.huawei.mobilePartner.business.call.options.CallCueEvent;
import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.NetworkTypeChoice;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsset.AuditionSoundFile;
import com.huawei.mobilePartner.business.sms.smsset.SmsCueEvent;
import com.huawei.mobilePartner.business.sms.smsset.SmsCueOperation;
import com.huawei.mobilePartner.business.statistics.RecurrenceBean;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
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
import com.huawei.mobilePartner.data.comm.service.NdisCommService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.data.comm.service.ProfileService;
import com.huawei.mobilePartner.encrypt.Encrypt;
import com.huawei.mobilePartner.gui.ui.call.CallConfigMessPanel;
import com.huawei.mobilePartner.gui.ui.connectionset.ConnectionSetBean;
import com.huawei.mobilePartner.gui.ui.connectionset.ConnectionSetPanel;
import com.huawei.mobilePartner.gui.ui.ndis.ConnectTypePanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJCheckBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJComboBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJRadioButton;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTabbedPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTree;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.SaveSmsToLocalOrSim;
import com.huawei.mobilePartner.gui.ui.smsui.SmsLevelRadio;
import com.huawei.mobilePartner.gui.ui.statistics.VolumeLimitPanel;
import com.huawei.mobilePartner.shell.TimerCall;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import sun.audio.AudioPlayer;

/**
 * Main panel of the options dialog: a settings tree on one side, the selected
 * settings page in the center and OK / Cancel buttons below. It also manages
 * the dial-up profiles (create, delete, edit, save, undo, set as default,
 * import and export).
 */
public class OptionPanel extends RTLJPanel
{
    private static final long serialVersionUID = 1L;

    /**
     * Panel width
     */
    private static final int width = 680;

    /**
     * Panel height
     */
    private static final int height = 480;

    /**
     * Confirm button
     */
    private JButton ok_button;

    /**
     * Cancel button
     */
    private JButton cancel_button;

    /**
     * Create button
     */
    public JButton create_button;

    /**
     * delete button
     */
    public JButton delete_button;

    /**
     * edit button
     */
    public JButton editor_button;

    /**
     * Save button
     */
    public JButton save_button;

    /**
     * Undo button
     */
    public JButton undo_button;

    /**
     * Set the default button
     */
    public JButton default_button;

    /**
     * CHAP button
     */
    public JRadioButton chapRadio;

    /**
     * PAP button
     */
    public JRadioButton papRadio;

    /**
     * Import button
     */
    private JButton import_button;

    /**
     * Export button
     */
    private JButton export_button;

    /**
     * Request user name and password on connect
     */
    private JCheckBox checkRequest = new RTLJCheckBox();

    /**
     * Row of the tree selected initially
     */
    private int treeNodeAddNumber = 0;

    /**
     * Connection Setting the panel
     */
    public ConnectionSetPanel connPanel = null;

    /**
     * Access number input box
     */
    private APNNumberTextField number_field;

    /**
     * User name input box
     */
    private APNUserNameTextField user_field;

    /**
     * Password input box
     */
    private APNPasswordField password_field;

    /**
     * Static APN button
     */
    private JRadioButton apnStaticButton;

    /**
     * Dynamic APN button
     */
    private JRadioButton apnActivebutton;

    /**
     * APN input box
     */
    private APNTextField apnField;

    /**
     * APN Combo box
     */
    public JComboBox box;

    /**
     * The panel content
     */
    private JPanel totalPanel;

    /**
     * Panel currently shown in the content area
     */
    private JPanel jPane;

    /**
     * Dialog box
     */
    private JDialog dialog;

    /**
     * APN event
     */
    private APNEvent apnEvent;

    /**
     * Name of the profile being edited
     */
    private String editStr = "";

    /**
     * log interface
     */
    private static LogConfig log = Log.getLog(OptionPanel.class);

    /**
     * Whether the dialog may close after saving
     */
    public boolean editFlag = true;

    /**
     * Switch NDIS and PPP mark
     */
    public boolean AddNDISandPPP = false;

    /**
     * Profile currently selected or being edited
     */
    public static APNEvent advanceApnEvent = new APNEvent();

    /**
     * Profile being created
     */
    public static APNEvent newApnEvent = new APNEvent();

    /**
     * Whether no profile creation or edit is pending
     */
    public static boolean advanceFlag = true;

    /**
     * Whether no profile edit is in progress
     */
    public static boolean advanceEditFlag = true;

    /**
     * APN Default event
     */
    private APNEvent defaultApnEvent;

    /**
     * Profile creator
     */
    private NewAPN newAPN;

    /**
     * Profile deleter
     */
    private DeleteAPN deleteAPN;

    /**
     * Get the chosen APN name
     */
    private String getSelectStr;

    /**
     * Index of the default profile in the combo box
     */
    public static int number = 0;

    /**
     * Sets the default profile
     */
    private SetDefaultAPN defaultANP;

    /**
     * True when saving creates a profile, false when it edits one
     */
    private boolean createOrEditFlag = false;

    /**
     * Profile loader
     */
    private InitAPNManagement initAPN;

    /**
     * List
     */
    private List netConnList;

    /**
     * Shared button listener
     */
    private ButtonAction action = new ButtonAction();

    /**
     * Language Object
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Invalid APN prompt text
     */
    private String message = lb.getTools_5_apn();

    /**
     * Panel content universally
     */
    private JPanel contentPanel;

    /**
     * Panel short message
     */
    private TextMessPanel textMessPanel;

    /**
     * Panel calls
     */
    private CallConfigMessPanel callMessPanel;

    /**
     * Quick link panel
     */
    private QuickLinkPanel quickLinkPanel;

    /**
     * Network panel
     */
    private NetWorkPanel netWorkPanel;

    /**
     * Volume Setting panel
     */
    private VolumeLimitPanel volumeLimitPanel;

    /**
     * Back up and restore panel
     */
    private BackupAndRestorePanel backAndRestorePnl;

    /**
     * Whether to cancel the operation
     */
    public boolean cancelFlag = true;

    /**
     * Request connections when logged in
     */
    private final String requestClose = "0";

    /**
     *@ See {@link ProfileService}
     */
    private ProfileService profileService = ProfileService.getInstance();

    /**
     * Data Interaction object
     */
    NetCommService netcomm = NetCommService.getInstance();

    /**
     * APN Name input box
     */
    public APNConfigTextField textBox = null;

    /**
     * Choose the name of the tree node
     */
    public String selectNodeName = "";

    /**
     * Tree node
     */
    public JTree tree;

    /**
     * Custom control bean
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Connection Setting the object
     */
    ConnectionSetBean connSetBean = ConnectionSetBean.getInstance();

    /**
     * Image directory path
     */
    String path = "";

    /**
     * Local database access network type
     */
    public static String nettypevalue = "";

    /**
     * Device local database access to the network mode
     */
    public static String registrationmodevalue = "";

    /**
     * Network connection mode
     */
    ConnectTypePanel ndisPanel = new ConnectTypePanel();

    /**
     * Constructor
     * 
     * @param dialog
     *            Dialog
     * @param frame
     *            Parent window
     */
    public OptionPanel(JDialog dialog, Frame frame)
    {
        // The dialog is stored before initPanel runs because handlers built there use it as the
        // owner of their message boxes and of the advanced, import and export dialogs, and dispose
        // closes it.
        this.dialog = dialog;
        // advanceFlag is static, so it can still hold a pending state from an earlier options
        // dialog; it is reset to idle before any page or handler reads it.
        advanceFlag = true;
        initPanel();
    }

    /**
     * Check the APN leftmost or rightmost character is valid
     * 
     * @return True: the input is valid; False: invalid input
     */
    private boolean checkApnValid()
    {
        // Only the first and last characters are tested here; inner characters are not.
        // createEvent and editEvent additionally refuse an APN ending in a period or hyphen.
        String apnInfo = apnField.getText();

        // An empty APN passes because both save routines treat empty text as a dynamic APN,
        // storing apnFlag "true" and an empty APN.
        if (apnInfo.equals(""))
        {
            return true;
        }

        // For a one-character APN both substrings hold the same character, so "a" passes and "-"
        // fails.
        String startApnInfo = apnInfo.substring(0, 1);      // Get the leftmost character
        String endApnInfo = apnInfo.substring(
                apnInfo.length() - 1, apnInfo.length());    // Get the rightmost character
        // The first and the last character must be in [a-zA-Z0-9]
        if (startApnInfo.matches("[^a-zA-Z0-9]$") || endApnInfo.matches("[^a-zA-Z0-9]$"))
        {
            // Reached when either end is not an ASCII letter or digit: "internet" passes,
            // "internet." fails on its last character and "_web" on its first. The prompt's answer
            // is ignored; returning false makes the Save branch return before createEvent or
            // editEvent runs.
            PinPrompt.showConfirmDialog(this, lb.getTools_5_apn(), "prompt", JOptionPane.OK_CANCEL_OPTION);
            return false;
        }

        return true;
    }

    /**
     * Initialization panel
     */
    private void initPanel()
    {
        // BorderLayout with 2-pixel gaps: the tree on one side, the current page in the center, an
        // empty colored filler on the other side and the OK/Cancel row at the south.
        setLayout(new BorderLayout(2, 2));

        // The side of the tree follows IDS_LAYOUT_STYLE: "LTR", compared ignoring case, puts it on
        // the west and any other value on the east. With lb null neither the tree panel nor the
        // filler is added.
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                add(getWestPanel(), "West");
            }
            else
            {
                add(getWestPanel(), "East");
            }
        }

        // Panel content
        add(getContentPanel(), "Center");

        // Empty panel in the background color that balances the tree on the opposite side; its
        // side is mirrored together with the tree's.
        JPanel jp = new RTLJPanel();
        jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));

        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                add(jp, "East");
            }
            else
            {
                add(jp, "West");
            }
        }

        // Button panel
        add(getSouthPanel(), "South");

        setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        // The renderer's icon is loaded from path, which getWestPanel sets, so this call and the
        // tree calls below depend on getWestPanel having run first.
        tree.setCellRenderer(new OptionPanelTree(new ImageIcon(path
                        + cb.getImages_local()), false, false, false,
                        false, true, false, false, false, false));

        tree.setName("OptionPanelTree");
        // treeNodeAddNumber counts the nodes getWestPanel placed before the profile node, so this
        // row is the profile management node whenever that node exists. Example: General hidden,
        // text messages and connection settings shown gives 2, the third row. Selecting it
        // notifies the listener registered in getWestPanel; totalPanel already exists at this
        // point because getContentPanel ran above.
        tree.setSelectionRow(treeNodeAddNumber);

        // Entering or pressing on the tree hands keyboard focus to ok_button, so key presses
        // afterwards go to the OkKeyListener attached in getSouthPanel rather than to the tree.
        tree.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                ok_button.grabFocus();
            }

            public void mousePressed(MouseEvent e)
            {
                ok_button.grabFocus();
            }

        });

        // new JButton
        GetButtonBackground.setButtonBackground(create_button);

        // Delete JButton
        GetButtonBackground.setButtonBackground(delete_button);

        // edit JButton
        GetButtonBackground.setButtonBackground(editor_button);

        // Save JButton
        GetButtonBackground.setButtonBackground(save_button);

        // Undo JButton
        GetButtonBackground.setButtonBackground(undo_button);

        // Set the default
        GetButtonBackground.setButtonBackground(default_button);
    }

    /** The panel dialing */
    JPanel dialUpPanel = null;

    /**
     * dialing
     * 
     * @return panel
     */
    private JPanel getDialUp()
    {
        // Builds a new dialing page on each call. profile_Tree_SelectionListener calls this when
        // dialUpPanel is null or cancelFlag is true, and each call recreates box, textBox, its
        // AModel and every profile input field through getCenterPanel and getEastPanel.
        dialUpPanel = new RTLJPanel(new BorderLayout(2, 2));
        dialUpPanel.setBorder(new EmptyBorder(0, 0, 8, 0));
        dialUpPanel.setBorder(null);

        // Configuration information
        dialUpPanel.add(getCenterPanel(), "Center");

        // Build / delete panel
        if (lb != null)
        {
            // The button column goes east for "LTR" and west otherwise, on the same side as the
            // content filler rather than the tree.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                dialUpPanel.add(getEastPanel(), "East");
            }
            else
            {
                dialUpPanel.add(getEastPanel(), "West");
            }
        }

        dialUpPanel.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        // For various elements enabled the set
        if (box.getSelectedItem() == null)
        {
            // No selected item means AModel found no profiles: the editing controls are cleared
            // and disabled, while create, set-as-default, import and export keep the state
            // getEastPanel gave them.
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

        // With a selected item the fields are filled from the matching profile, because the item
        // listener was registered only after the initial selection was made.
        setAPNInit();

        return dialUpPanel;
    }

    /**
     * Initialize APN function
     */
    public void setAPNInit()
    {
        // Copies the profile matching the combo box selection into the controls and makes it
        // advanceApnEvent. The lookup compares display names from changeNetworkName ignoring case,
        // and stops at the first match; when nothing matches, only the carets move.
        String selectAPNContent = "";
        String selectAPN = "";
        if (box.getSelectedItem() != null)
        {
            selectAPNContent = box.getSelectedItem().toString();
        }

        // The default marker appended by AModel is cut off before matching. Example: item
        // "internet<marker>" becomes "internet", the text before the first occurrence of the
        // marker; an item without it is used whole.
        if (selectAPNContent.indexOf(lb.getDefault_Network()) > -1)
        {
            selectAPN = selectAPNContent.substring(0, selectAPNContent
                    .indexOf(lb.getDefault_Network())).toString();
        }
        else
        {
            selectAPN = selectAPNContent;
        }

        boolean apnFlag = false;
        String changeNetworkName;
        for (int i = 0; i < netConnList.size(); i++)
        {
            APNEvent apnEvent = (APNEvent) (netConnList.get(i));
            changeNetworkName = changeNetworkName(apnEvent);
            if (selectAPN.equalsIgnoreCase(changeNetworkName))
            {
                // advanceApnEvent is the very object held in netConnList, so editEvent later
                // renames and updates this list entry in place.
                advanceApnEvent = apnEvent;
                // Read-only profiles cannot be deleted or edited. Unlike ComboboxEvent, pending
                // create or edit flags are not consulted here.
                if (apnEvent.isReadOnly())
                {
                    delete_button.setEnabled(false);
                    editor_button.setEnabled(false);
                }
                else
                {
                    delete_button.setEnabled(true);
                    editor_button.setEnabled(true);
                }

                number_field.setText(apnEvent.getPhoneNumber());
                user_field.setText(apnEvent.getUsername());
                password_field.setText(apnEvent.getPassword());

                // Only "true", ignoring case, ticks the request box; null or any other value
                // clears it.
                if ("true".equalsIgnoreCase(apnEvent.getPopusername()))
                {
                    checkRequest.setSelected(true);
                }
                else
                {
                    checkRequest.setSelected(false);
                }

                // apnFlag true means a dynamic APN: the dynamic radio is selected and the field
                // emptied even if the profile still stores APN text. Otherwise the static radio is
                // selected and the stored APN shown.
                apnFlag = apnEvent.isApnFlag();
                if (apnFlag)
                {
                    apnActivebutton.setSelected(true);
                    apnField.setText("");
                }
                else
                {
                    apnStaticButton.setSelected(true);
                    apnField.setText(apnEvent.getApn());
                }
                // Selecting one radio of the ButtonGroup deselects the other, so a CHAP profile
                // selects chapRadio and any other selects papRadio; the stored PAP value itself is
                // not read.
                if (apnEvent.isChap())
                {
                    chapRadio.setSelected(apnEvent.isChap());
                }
                else
                {
                    papRadio.setSelected(true);
                }

                break;
            }
        }

        // Moves each caret to position 0 so a long value is shown from its first character rather
        // than its end.
        apnField.moveCaretPosition(0);
        number_field.moveCaretPosition(0);
        user_field.moveCaretPosition(0);
        password_field.moveCaretPosition(0);
    }

    /**
     * Multilingual support APN
     * 
     * @param apnEvent
     *            APN the events
     * @return a translation of the name
     */
    public static String changeNetworkName(APNEvent apnEvent)
    {
        // Returns the name shown for a profile: the localized text for its langId when one is set,
        // else the stored network name. A langId missing from languageMap makes get return null,
        // toString then throws, and the catch falls back to the stored name and logs an error.
        String networkName = apnEvent.getNetworkName();
        String langId = apnEvent.getLangId();
        String changeNetworkName = "";

        try
        {
            // A blank langId such as "  " counts as none, so the stored name is used directly.
            if (langId == null || "".equals(langId.trim()))
            {
                changeNetworkName = networkName;
            }
            else
            {
                changeNetworkName = CustomizeInit.languageMap
                        .get(langId).toString();
            }
        }
        catch (Exception ex)
        {
            changeNetworkName = networkName;
            log.error("OptionPanel get NetworkName failed.");
        }
        return changeNetworkName;

    }

    /**
     * Gets the panel content
     * 
     * @return the corresponding Panel
     */
    private JPanel getContentPanel()
    {
        // Panel content
        totalPanel = new RTLJPanel(new BorderLayout());
        // totalPanel uses BorderLayout, so each page added later without a constraint becomes the
        // center component; the page-switch methods remove the previous page before adding the
        // next.
        totalPanel.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        // Starts empty; a page appears once a tree selection leads to one of the page-switch
        // methods.
        return totalPanel;
    }

    /**
     * The root node
     */
    private DefaultMutableTreeNode root = null;

    /**
     * Access to the configuration information
     */
    public static String getQuickLinkFlag()
    {
        // Reads the name/value attribute pairs under QUICKLINK_NODEPATH in the main config and
        // returns the value of the entry named "QuickLink", or null when none exists. The loop
        // does not stop at a match, so with several such entries the last one wins; getBackupFlag
        // stops at the first instead.
        String flag = null;
        XMLTool xmltool = null;
        
        try
        {
            xmltool = new XMLTool(ConfigInterface.CONFIG_PATH);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        String[] valueStr = { "name", "value" };
        List tempList = xmltool.quertyNodePropertiesValueByPath(
                ConfigInterface.QUICKLINK_NODEPATH, valueStr);
        HashMap map = null;

        for (int i = 0; i < tempList.size(); i++)
        {
            map = (HashMap) tempList.get(i);
            if ("QuickLink".equals(map.get("name").toString()))
            {
                flag = map.get("value").toString();
            }
        }
        return flag;
    }
    
    /**
     * Access to data backup and restore configuration information
     */
    public static String getBackupFlag()
    {
        // Same lookup as getQuickLinkFlag over the same node path, for the entry named "Backup";
        // the first match ends the loop. getWestPanel adds the backup node only when the result is
        // exactly "true".
        String flag = null;
        XMLTool xmltool = null;
        
        try
        {
            xmltool = new XMLTool(ConfigInterface.CONFIG_PATH);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        String[] valueStr = { "name", "value" };
        List tempList = xmltool.quertyNodePropertiesValueByPath(
                ConfigInterface.QUICKLINK_NODEPATH, valueStr);
        HashMap map = null;

        for (int i = 0; i < tempList.size(); i++)
        {
            map = (HashMap) tempList.get(i);
            if ("Backup".equals(map.get("name").toString()))
            {
                flag = map.get("value").toString();
                break;
            }
        }
        return flag;
    }

    /**
     * Generate tree
     * 
     * @return the corresponding tree
     */
    private JPanel getWestPanel()
    {
        // Builds the settings tree. Nodes are added in a fixed order, each only when its feature
        // applies, and treeNodeAddNumber counts those placed before the profile node so initPanel
        // can select it. The method also stores the network type and registration mode in the
        // static nettypevalue and registrationmodevalue, and sets path, which initPanel uses for
        // the tree icon.
        JPanel westPanel = new RTLJPanel(new GridBagLayout());
        westPanel.setBorder(new EmptyBorder(0, 5, 8, 0));
        westPanel.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        // The root node
        root = new DefaultMutableTreeNode();
        // Quick Setup
        DefaultMutableTreeNode node1 = new DefaultMutableTreeNode(lb
                .gettabTitle_quickLink());

        // short message
        DefaultMutableTreeNode node2 = new DefaultMutableTreeNode(lb
                .getTools_5_TextMessage());

        // Profile management
        DefaultMutableTreeNode node3 = new DefaultMutableTreeNode(lb
                .getTools_5_ProfileManagement());

        // net
        DefaultMutableTreeNode node4 = new DefaultMutableTreeNode(lb
                .getTools_5_Network());

        // Call
        DefaultMutableTreeNode node5 = new DefaultMutableTreeNode(lb
                .getCallInfo());

        // volume limit
        DefaultMutableTreeNode node6 = new DefaultMutableTreeNode(lb
                .getVolumeInfo());

        // General
        DefaultMutableTreeNode node7 = new DefaultMutableTreeNode(lb
                .getTools_5_General());

        // Connection Settings
        DefaultMutableTreeNode node8 = new DefaultMutableTreeNode(lb
                .getConnection_Set());

        // Data backup and restoration
        DefaultMutableTreeNode node9 = new DefaultMutableTreeNode(lb
                .getData_Backup_Restoration());

        // General
        if (isShowAutorun())
        {
            // General appears when ChangeData.xml enables startwithdev. Otherwise, for
            // DEVICE_DIAL_TYPE 2 only, it appears on Linux when /etc/issue contains a listed
            // distribution string (isShow), and on Mac OS X unconditionally.
            root.add(node7);
            // Every node added before the profile node increments treeNodeAddNumber, which
            // therefore equals the row index the profile node will take.
            treeNodeAddNumber++;
        }
        else if (PublicConfig.DEVICE_DIAL_TYPE == 2)
        {
            // os.name is compared ignoring case with the exact strings "Linux" and "Mac OS X"; any
            // other system adds no General node on this path.
            if (System.getProperty("os.name").equalsIgnoreCase("Linux")
                    && isShow())
            {
                root.add(node7);
                treeNodeAddNumber++;
            }
            else if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
            {
                root.add(node7);
                treeNodeAddNumber++;
            }
        }

        // Judging whether to support text messages
        if (PublicConfig.textFlag)
        {
            // The text message node depends on PublicConfig.textFlag and also counts toward the
            // profile node's row.
            root.add(node2);
            treeNodeAddNumber++;
        }

        // Connection settings node, when supported
        if (ConnectionSetBean.getInstance().isConnSetIsShow())
        {
            // Connection settings sit above the profile node, so they count toward
            // treeNodeAddNumber as well.
            root.add(node8);
            treeNodeAddNumber++;
        }

        // Profile management node, when dialing is supported
        if (PublicConfig.connectFlag)
        {
            // The profile node does not increment the counter: its own row index is the count
            // reached so far.
            root.add(node3);
        }

        // The list holds two maps, the network type first and the registration mode second, each
        // read under "value"; TD_SCDMA products use the second query method. Fewer than two
        // entries would make get(1) throw while the tree is being built.
        NetworkTypeChoice net = new NetworkTypeChoice();
        List nlist = new ArrayList();
        
        if ("TD_SCDMA".equals(DeviceCommService.productType))
        {
            nlist = net.getNetworkAndRegistrationList2();
        }
        else
        {
            nlist = net.getNetworkAndRegistrationList();
        }

        HashMap networktype = null;
        HashMap registrationmode = null;
        networktype = (HashMap) nlist.get(0);
        registrationmode = (HashMap) nlist.get(1);
        // Both values go into public static fields, shared by every OptionPanel instance and
        // readable after the tree is built.
        nettypevalue = networktype.get("value").toString();
        registrationmodevalue = registrationmode.get("value").toString();

        // Network node, only with a device present
        if ("CDMA".equals(DeviceCommService.productType)
                && MutiDeviceService.curServer != null)
        {
            // For CDMA with a device, the network node is added unless the build is CDMA-only. For
            // other types it needs a device and at least one of the two values different from "0".
            // Example: "0" and "2" add the node; "0" and "0" hide it.
            if (!PublicConfig.isCDMAONLY)
            {
                root.add(node4);
            }
        }
        else if (!(nettypevalue.equals("0") && registrationmodevalue
                .equals("0"))
                && MutiDeviceService.curServer != null)
        {
            root.add(node4);
        }

        // Shown only when the value is exactly "true"; null or "TRUE" hides the quick link node.
        String flagQuickLink = getQuickLinkFlag();
        if ("true".equals(flagQuickLink))
        {
            // Quick Setup
            root.add(node1);
        }

        // Call
        if (AppFrame.frame.isLoadCall())
        {
            // AppFrame.frame must already exist when this dialog is built, since isLoadCall is
            // read from it.
            root.add(node5);
        }

        // The volume node needs the volume list enabled, at least one of the data or time volume
        // bars shown, and the settings UI enabled.
        if (RecurrenceBean.getRecurrenceBean().getIsVolumeList()
                && (RecurrenceBean.getRecurrenceBean().getShowDataVolumeBar() 
                        || RecurrenceBean.getRecurrenceBean().getShowTimeVolumeBar())
                && RecurrenceBean.getRecurrenceBean().getShowSetUI())
        {
            root.add(node6);
        }
        
        String flagBackup = getBackupFlag();
        if ("true".equals(flagBackup))
        {
            root.add(node9);
        }

        // Build a tree structure
        tree = new RTLJTree(root);
        // add the scroll pane
        JScrollPane scrollPane = new JScrollPane();

        // Custom scroll bars except on Mac or with a custom skin
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
                && !SkinCustomVariable.skin_type
                        .equalsIgnoreCase("skin_custom_enable"))
        {
            // The custom VScrollBarUI is installed on both bars except on Mac OS X or when the
            // skin type is "skin_custom_enable".
            JScrollBar bar1 = scrollPane.getHorizontalScrollBar();
            JScrollBar bar2 = scrollPane.getVerticalScrollBar();
            bar1.setUI(new VScrollBarUI());
            bar2.setUI(new VScrollBarUI());
        }

        scrollPane.setBackground(Color.WHITE);
        scrollPane.setViewportView(tree);
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
        {
            // Skins other than mac_skin get a one-pixel rounded border in the configured default
            // border color; mac_skin gets a plain gray line.
            scrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb
                    .getDefault_border()), 1, true));
        }
        else
        {
            scrollPane.setBorder(BorderFactory
                    .createLineBorder(java.awt.Color.gray));
        }

        // Using a single selection model
        tree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
        XMLTool xt = new XMLTool();
        // path is the images directory under the class path; the two replaceStr1 calls rewrite the
        // backslash-slash and backslash sequences with "/" before initPanel appends an image name
        // from CustomizeBean.
        path = xt.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");

        // Select Add listener to the tree node
        tree.addTreeSelectionListener(new Option_TreeSelectionListener(this));

        // Hiding the root leaves the top-level leaves as the only rows, so row i is root child i;
        // setVolumeLimitTree relies on this mapping.
        tree.setRootVisible(false);

        if (lb != null)
        {
            // Both branches place the scroll pane with the same constraints and sizes and differ
            // only in component orientation.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                scrollPane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                westPanel.add(scrollPane, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
                        GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(20, 14, 10, 10), 0, 0));
                scrollPane.setPreferredSize(new Dimension(140, 480));
                scrollPane.setMinimumSize(new Dimension(226, 480));
            }
            else
            {
                scrollPane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                westPanel.add(scrollPane, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
                        GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(20, 14, 10, 10), 0, 0));
                scrollPane.setPreferredSize(new Dimension(140, 480));
                scrollPane.setMinimumSize(new Dimension(226, 480));
            }
        }

        return westPanel;

    }

    /**
     * Selects the volume limit node in the tree
     */
    public void setVolumeLimitTree()
    {        
        // Selects the row labelled with the volume node text, which notifies the selection
        // listener just as a click would; nothing happens when the node is absent. Row i maps to
        // root child i because the root is hidden and every node is a leaf.
        for (int i = 0; i < tree.getRowCount(); i++)
        {   
            String node = root.getChildAt(i).toString();
            if (node.equals(lb.getVolumeInfo()))
            {
                tree.setSelectionRow(i);
                return;
            }
        }        
    }

    /**
     * Gets the dialup configuration information columns
     * 
     * @return panel
     */
    private JPanel getCenterPanel()
    {
        // Builds the dial-up page: a profile name combo box with a hidden text field in the same
        // cell, then the APN, authentication, protocol and optional request sections stacked in a
        // GridBagLayout, all inside one tab. It creates box, textBox and every profile input field
        // that the button handlers later read, fill and enable.
        JPanel panel = null;
        JPanel centerPanel = new RTLJPanel(new GridBagLayout());
        centerPanel.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        JPanel configP = new RTLJPanel(new GridBagLayout());
        configP.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        configP.setBorder(BorderFactory.createTitledBorder(lb
                .getTools_5_ProfileManagement_DialUP_ProfileName()));
        configP.setFont(Tools.setFont());
        // textBox is sized for 48 columns, matching the 48-character cap that createEvent and
        // editEvent apply to profile names.
        textBox = new APNConfigTextField(48);

        // Constructing AModel reloads netConnList from the profile store and sets the static
        // number to the index of the default profile.
        ComboBoxModel mode = new AModel();

        JPanel tmpPanel = new RTLJPanel(new BorderLayout());
        tmpPanel.setBorder(null);

        box = new RTLJComboBox(mode);

        tmpPanel.add(box, "Center");
        
        // Each action on the combo box reapplies the component orientation chosen by
        // IDS_LAYOUT_STYLE and repaints the wrapper panel.
        box.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                if (lb != null)
                {
                    if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                    {
                        box.applyComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
                        tmpPanel.repaint();
                    }
                    else
                    {
                        box.applyComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
                        tmpPanel.repaint();                
                    }
                }
            }
        });

        // Index 0 needs no call because DefaultComboBoxModel selects its first added element. A
        // number at or beyond the item count is ignored. Example: three profiles with the default
        // at index 2 select the third item.
        if (box.getItemCount() > 0 && box.getItemCount() > number && number > 0)
        {
            box.setSelectedIndex(number);
        }

        box.setEditable(false);

        box.setFont(Tools.setFont());
        // The item listener is added after the initial selection, so ComboboxEvent does not see
        // it; getDialUp fills the fields for that first selection through setAPNInit instead.
        box.addItemListener(new ComboboxEvent());

        configP.add(tmpPanel, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new java.awt.Insets(6, 2, 6, 2), 0, 0));
        // box and textBox occupy the same grid cell and only one is visible at a time: textBox
        // during create or edit, box otherwise.
        configP.add(textBox, new GridBagConstraints(0, 0, 1, 1, 20.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new java.awt.Insets(6, 2, 6, 2), 0, 0));
        // Hidden until the create or edit handlers show it and hide box.
        textBox.setVisible(false);

        textBox.getDocument().addDocumentListener(
                new APNConfigDocumentListener(textBox));

        textBox.setBorder(BorderFactory.createLoweredBevelBorder());
        box.setOpaque(true);
        
        /* ****************APN Setting******************************* */
        JPanel apnPanel = new RTLJPanel();
        // Null layout: the radios, label and field below are positioned only by the setBounds
        // calls chosen for the layout direction.
        apnPanel.setLayout(null);
        apnPanel.setBorder(BorderFactory.createTitledBorder(lb
                .getTools_5_ProfileManagement_DialUP_APN()));
        apnPanel.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        apnPanel.setFont(Tools.setFont());

        // name
        apnField = new APNTextField(100);
        apnField.setBorder(BorderFactory.createLoweredBevelBorder());
        apnField.setEnabled(false);
        apnField.setPreferredSize(new Dimension(100, 23));

        apnField.getDocument().addDocumentListener(
                new APNDocumentListener(apnField));

        JLabel lable = new RTLJLabel(lb
                .getTools_5_ProfileManagement_DialUP_APN2());
        lable.setFont(Tools.setFont());
        lable.setBackground(ChangeColor.getColor(
                        CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));        

        // Static
        apnStaticButton = new RTLJRadioButton(lb
                .getTools_5_ProfileManagement_DialUP_APN_Static());
        apnStaticButton.setFont(Tools.setFont());
        apnStaticButton
                .setBackground(ChangeColor.getColor(
                        CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Choosing a static APN enables the field for typing and keeps any text already in it.
        apnStaticButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                apnField.setEnabled(true);
                apnField.setFocusable(true);
            }
        });
        // Disabled until the create or edit handlers enable both APN radios.
        apnStaticButton.setEnabled(false);
        
        // Dynamic
        apnActivebutton = new RTLJRadioButton(lb
                .getTools_5_ProfileManagement_DialUP_APN_Dynamic());
        apnActivebutton.setFont(Tools.setFont());
        apnActivebutton.setBackground(ChangeColor.getColor(
                        CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Choosing a dynamic APN clears and disables the field, matching how saving stores an
        // empty APN with apnFlag "true".
        apnActivebutton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                apnField.setText("");
                apnField.setEnabled(false);
            }
        });
        apnActivebutton.setEnabled(false);
        
        // The group makes static and dynamic mutually exclusive.
        ButtonGroup group = new ButtonGroup();
        group.add(apnStaticButton);
        group.add(apnActivebutton);

        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                // In LTR the dynamic radio sits at x=10 and the static one at x=130 with the field
                // under it; the right-to-left branch swaps their x positions and moves the label
                // to the right.
                apnActivebutton.setBounds(new Rectangle(10, 25, 120, 23));
                apnStaticButton.setBounds(new Rectangle(130, 25, 120, 23));
                lable.setBounds(new Rectangle(10, 60, 100, 23));
                apnField.setBounds(new Rectangle(130, 60, 175, 23));
            }
            else
            {
                apnActivebutton.setBounds(new Rectangle(200, 25, 120, 23));
                apnStaticButton.setBounds(new Rectangle(30, 25, 120, 23));
                lable.setBounds(new Rectangle(200, 60, 120, 23));
                apnField.setBounds(new Rectangle(30, 60, 180, 23));
            }
        }
       
        apnPanel.setPreferredSize(new Dimension(150, 100));
        apnPanel.setMaximumSize(new Dimension(150, 100));
        apnPanel.setMinimumSize(new Dimension(150, 100));
        apnPanel.setSize(new Dimension(150, 100));
        apnPanel.add(apnActivebutton, null);
        apnPanel.add(apnStaticButton, null);
        apnPanel.add(lable, null);
        apnPanel.add(apnField, null);

        // certification for access the Number user name password
        JPanel checkPanel = new RTLJPanel();
        checkPanel.setLayout(null);
        checkPanel.setPreferredSize(new Dimension(150, 150));
        checkPanel.setMaximumSize(new Dimension(150, 150));
        checkPanel.setMinimumSize(new Dimension(150, 150));
        checkPanel.setSize(new Dimension(150, 150));

        checkPanel.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        checkPanel.setBorder(BorderFactory.createTitledBorder(lb
                .getTools_5_ProfileManagement_DialUP_Authentication()));
        checkPanel.setFont(Tools.setFont());

        // Access number label
        JLabel number = new RTLJLabel(
                lb.getTools_5_ProfileManagement_DialUP_Authentication_AccessNumber()
                        + " ");
        number.setFont(Tools.setFont());
        number.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        // User name label
        JLabel user = new RTLJLabel(
                lb.getTools_5_ProfileManagement_DialUP_Authentication_UserName());
        user.setFont(Tools.setFont());
        user.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        // Password prompt
        JLabel password = new RTLJLabel(
                lb.getTools_5_ProfileManagement_DialUP_Authentication_Password());
        password.setFont(Tools.setFont());
        password.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        // Access number input box
        number_field = new APNNumberTextField(25);
        // The 25-column access number field matches the 25-character cap applied when a profile is
        // saved.
        number_field.setBorder(BorderFactory.createLoweredBevelBorder());
        number_field.setName("number");
        number_field.setEnabled(false);
        number_field.getDocument().addDocumentListener(
                new APNNumberDocumentListener(number_field));

        // User name input box
        user_field = new APNUserNameTextField(48);
        user_field.setName("user");
        user_field.setBorder(BorderFactory.createLoweredBevelBorder());
        user_field.getDocument().addDocumentListener(
                new APNUserNameDocumentListener(user_field));
        user_field.setEnabled(false);

        // Password input box
        password_field = new APNPasswordField(48);
        password_field.setName("password");
        password_field.setEnabled(false);
        password_field.setBorder(BorderFactory.createLoweredBevelBorder());
        password_field.getDocument().addDocumentListener(
                new APNPasswordDocumentListener(password_field));

        // authentication selection buttons
        chapRadio = new RTLJRadioButton(lb
                .getTools_5_ProfileManagement_Advanced_Authenication_CHAP());
        chapRadio.setFont(Tools.setFont());
        chapRadio.setEnabled(false);
        chapRadio
                .setBackground(ChangeColor.getColor(
                        CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        // authenticationPAP radio button
        papRadio = new RTLJRadioButton(lb
                .getTools_5_ProfileManagement_Advanced_Authenication_PAP());
        papRadio.setFont(Tools.setFont());
        papRadio.setEnabled(false);
        papRadio.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        // The choice of authentication group
        ButtonGroup groupRadio = new ButtonGroup();
        // CHAP and PAP are mutually exclusive; saving stores both isSelected values as strings.
        groupRadio.add(chapRadio);
        groupRadio.add(papRadio);
        
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                // checkPanel holds three label and field rows 45 pixels apart (y 25, 70, 115). The
                // chap and pap bounds are relative to protocolPanel, where the radios are added,
                // not to checkPanel.
                number.setBounds(new Rectangle(10, 25, 120, 23));
                number_field.setBounds(new Rectangle(130, 25, 175, 23));
                user.setBounds(new Rectangle(10, 70, 120, 23));
                user_field.setBounds(new Rectangle(130, 70, 175, 23));
                password.setBounds(new Rectangle(10, 115, 120, 23));
                password_field.setBounds(new Rectangle(130, 115, 175, 23));
                
                chapRadio.setBounds(new Rectangle(10, 20, 120, 23));
                papRadio.setBounds(new Rectangle(130, 20, 120, 23));
            }
            else
            {
                number.setBounds(new Rectangle(200, 25, 120, 23));
                number_field.setBounds(new Rectangle(30, 25, 175, 23));
                user.setBounds(new Rectangle(200, 70, 120, 23));
                user_field.setBounds(new Rectangle(30, 70, 175, 23));
                password.setBounds(new Rectangle(200, 115, 120, 23));
                password_field.setBounds(new Rectangle(30, 115, 175, 23));
                
                chapRadio.setBounds(new Rectangle(200, 20, 120, 23));
                papRadio.setBounds(new Rectangle(30, 20, 120, 23));                
            }
        }

        // Only the three labels and fields go into checkPanel; the authentication radios are added
        // to protocolPanel below.
        checkPanel.add(number);
        checkPanel.add(number_field);
        checkPanel.add(user);
        checkPanel.add(user_field);
        checkPanel.add(password);
        checkPanel.add(password_field);

        JPanel protocolPanel = new RTLJPanel();
        protocolPanel.setLayout(null);
        protocolPanel.setPreferredSize(new Dimension(150, 50));
        protocolPanel.setMaximumSize(new Dimension(150, 50));
        protocolPanel.setMinimumSize(new Dimension(150, 50));
        protocolPanel.setSize(new Dimension(150, 50));

        protocolPanel.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        protocolPanel
                .setBorder(
                    BorderFactory.createTitledBorder(
                            lb.getTools_5_ProfileManagement_Advanced_Authenication()));

        protocolPanel.setFont(Tools.setFont());
        
        protocolPanel.add(chapRadio);
        protocolPanel.add(papRadio);

        // Advanced button
        JPanel buttonPanel = null;
        
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                buttonPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 2));
            }
            else
            {
                buttonPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 2));
            }
        }
        
        buttonPanel.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        JButton advancedButton = new JButton(lb
                .getTools_5_ProfileManagement_Advanced());
        GetButtonBackground.setButtonBackground(advancedButton);
        advancedButton.setFont(Tools.setFont());
        // Every click opens a new AdvancedDialog owned by the options dialog and centers it on the
        // screen.
        advancedButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                // Advanced settings dialog box
                AdvancedDialog advancedDialog = new AdvancedDialog(dialog);

                // Center it on the screen
                UICommon.centerWindow(advancedDialog);
            }
        });
        setButtonSize(advancedButton);
        buttonPanel.add(advancedButton);

        // Need a connection
        JPanel requestPanel = new RTLJPanel(new GridLayout(1, 1));
        requestPanel
                    .setBackground(ChangeColor.getColor(
                            CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        checkRequest
                    .setBackground(ChangeColor.getColor(
                            CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        checkRequest.setFont(Tools.setFont());
        checkRequest.setText(lb.getTools_5_ProfileManagement_Request_Conn());
        // The request box stays disabled until create or edit; setAPNInit and ComboboxEvent still
        // set its tick while it is disabled.
        checkRequest.setEnabled(false);
        requestPanel.add(checkRequest);

        centerPanel.add(configP, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0, 
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
                new Insets(2, 2, 2, 2), 0, 0));
        
        // The APN section is omitted for CDMA: with no device it appears unless showDeviceType is
        // set, and with a device it appears unless the product network type equals "CDMA" ignoring
        // case.
        if (MutiDeviceService.curServer == null)
        {
            if (!PublicConfig.showDeviceType) {
                centerPanel.add(apnPanel, new GridBagConstraints(0, 1, 1, 1, 
                    12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
                    new Insets(2, 2, 2, 2), 0, 0));
            }
        } else {
            String netWorkType = DeviceService.getInstance().getProductNetType();
            if (!"CDMA".equalsIgnoreCase(netWorkType))
            {   
                centerPanel.add(apnPanel, new GridBagConstraints(0, 1, 1, 1, 
                        12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
                        new Insets(2, 2, 2, 2), 0, 0));
            }
        }
        centerPanel.add(checkPanel, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0,
                 GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));

        centerPanel.add(protocolPanel, new GridBagConstraints(0, 3, 1, 1,
                12.0, 12.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));

        // The request-on-connect row is shown only when both PromptPwdBean flags are set;
        // checkRequest exists either way, so the handlers can toggle and read it while it is
        // hidden.
        if (PromptPwdBean.getInstance().isBPromptPwd() 
                && PromptPwdBean.getInstance().isBUserCheck())
        {
            centerPanel
                    .add(
                        requestPanel, 
                        new GridBagConstraints(0, 4, 1, 1, 12.0, 12.0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
                            new Insets(2, 2, 2, 2), 0, 0));
        }

        // The whole page sits in a single dial-up tab.
        JTabbedPane tabbed = new RTLJTabbedPane();
        tabbed.addTab(lb.getTools_5_ProfileManagement_DialUP(), centerPanel);

        tabbed.setFont(Tools.setFont());
        tabbed.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));

        panel = new RTLJPanel(new GridBagLayout());
        panel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        panel.add(tabbed, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
                GridBagConstraints.EAST, GridBagConstraints.BOTH,
                new java.awt.Insets(11, 0, 0, 2), 0, 0));

        return panel;
    }

    /**
     * Create / Delete / Edit / Save / Undo / Set as default / Import /
     * Export buttons
     * 
     * @return panels
     */
    private JPanel getEastPanel()
    {
        // Builds the profile action column. create, edit and undo each get a ButtonAction and an
        // anonymous listener that sets control states. AbstractButton notifies listeners from the
        // last added to the first, so for one click the anonymous handler runs before the matching
        // ButtonAction branch.
        JPanel eastPanel = new RTLJPanel(new GridBagLayout());
        eastPanel
                .setBackground(ChangeColor.getColor(
                        CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        // Create button
        create_button = new JButton(lb.getTools_5_ProfileManagement_New());
        ProfileService profileService = ProfileService.getInstance();
        // User name and password come from ProfileService once, when the column is built; the
        // anonymous create handler reuses this snapshot, while the ButtonAction create branch
        // fetches them again.
        final String[] str = profileService.getUserAndPsw();
        create_button.setFont(Tools.setFont());  
        // This ButtonAction carries optionPanel, unlike the shared action field; its create branch
        // fills the proposed name and template values after the anonymous handler below.
        create_button.addActionListener(new ButtonAction(this));
        setButtonSize(create_button);
        create_button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                // advanceFlag false marks a creation as pending, so paneChange will ask to save it
                // when OK is pressed.
                advanceFlag = false;
                apnStaticButton.setEnabled(true);
                apnActivebutton.setEnabled(true);
                // The APN field stays disabled here; the ButtonAction create branch, which runs
                // afterwards, enables it when the template holds a static APN.
                apnField.setEnabled(false);
                number_field.setEnabled(true);

                // A one-element result sets only the user name and leaves the password field as it
                // was; a null or empty result clears both fields.
                if (str != null && str.length >= 1)
                {
                    user_field.setText(str[0]);
                    if (str.length >= 2)
                        password_field.setText(str[1]);
                }
                else
                {
                    user_field.setText("");
                    password_field.setText("");
                }
                user_field.setEnabled(true);
                password_field.setEnabled(true);
                // A new profile starts as CHAP; the template applied afterwards by the
                // ButtonAction branch may switch it to PAP.
                chapRadio.setSelected(true);
                chapRadio.setEnabled(true);
                papRadio.setEnabled(true);
                checkRequest.setEnabled(true);
                // While a creation is pending only Save and Undo stay usable among the profile
                // buttons.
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

        // Delete button
        delete_button = new JButton(lb
                .getTools_5_ProfileManagement_Delete());
        delete_button.setEnabled(false);
        delete_button.setFont(Tools.setFont());
        delete_button.addActionListener(action);
        setButtonSize(delete_button);

        // The edit button
        editor_button = new JButton(lb
                .getTools_5_ProfileManagement_Edit());
        editor_button.setEnabled(false);
        editor_button.setFont(Tools.setFont());
        editor_button.addActionListener(action);
        setButtonSize(editor_button);
        editor_button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {

                // Runs before the shared action's editor branch, which then sets advanceFlag to
                // false and records editStr; the net state while editing is both flags false.
                advanceFlag = true;
                advanceEditFlag = false;
                // The combo box is made editable and hidden; textBox takes its place and the
                // editor branch fills it with the selected name.
                box.setEditable(true);
                box.setEditor(box.getEditor());
                box.setVisible(false);
                textBox.setVisible(true);
                apnStaticButton.setEnabled(true);
                apnActivebutton.setEnabled(true);
                chapRadio.setEnabled(true);
                papRadio.setEnabled(true);
                // The APN field is enabled only for a profile with a static APN.
                if (advanceApnEvent.isApnFlag())
                {
                    apnField.setEnabled(false);
                }
                else
                {
                    apnField.setEnabled(true);
                }

                if (advanceApnEvent.isChap())
                {
                    chapRadio.setSelected(true);
                }
                else
                {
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

        // The Save button
        save_button = new JButton(lb
                .getTools_5_ProfileManagement_Save());
        save_button.setFont(Tools.setFont());
        save_button.setEnabled(false);
        save_button.addActionListener(action);
        setButtonSize(save_button);

        // The Undo buttons
        undo_button = new JButton(lb
                .getTools_5_ProfileManagement_Undo());
        undo_button.setFont(Tools.setFont());
        undo_button.setEnabled(false);
        undo_button.addActionListener(action);
        setButtonSize(undo_button);
        // Runs before the shared action's undo branch, which restores the combo box and fields;
        // this handler resets both flags, disables the inputs and returns the buttons to their
        // idle state.
        undo_button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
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

        // Set the default button
        default_button = new JButton(lb
                .getTools_5_ProfileManagement_SetAsDefault());
        GetButtonBackground.setButtonBackground(default_button);
        default_button.setFont(Tools.setFont());

        default_button.addActionListener(action);
        setButtonSize(default_button);

        default_button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            }
        });

        // Import button
        import_button = new JButton(lb
                .getTools_5_ProfileManagement_Import());
        GetButtonBackground.setButtonBackground(import_button);
        import_button.setFont(Tools.setFont());
        import_button.addActionListener(action);
        setButtonSize(import_button);
        // Import and export also carry the shared action, which matches none of its branches for
        // them and so only refreshes button colors, focus and the progress bar.
        import_button.addActionListener(new Import_ActionListener(this));

        // Export button
        export_button = new JButton(lb
                .getTools_5_ProfileManagement_Export());
        GetButtonBackground.setButtonBackground(export_button);
        export_button.setFont(Tools.setFont());
        export_button.addActionListener(action);
        setButtonSize(export_button);
        export_button.addActionListener(new Export_ActionListener(this));

        // All buttons share one column. Grid row 5 is unused, and the wider insets around rows 4
        // and 6 separate the editing buttons from set-as-default, import and export.
        eastPanel.add(create_button, new GridBagConstraints(0, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                new Insets(38, 6, 6, 4), 0, 0));

        eastPanel.add(delete_button, new GridBagConstraints(0, 1, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                new Insets(6, 6, 6, 4), 0, 0));

        eastPanel.add(editor_button, new GridBagConstraints(0, 2, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                new Insets(6, 6, 6, 4), 0, 0));

        eastPanel.add(save_button, new GridBagConstraints(0, 3, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                new Insets(6, 6, 6, 4), 0, 0));

        eastPanel.add(undo_button, new GridBagConstraints(0, 4, 1, 1,
                0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                new Insets(6, 6, 22, 4), 0, 0));

        eastPanel.add(default_button, new GridBagConstraints(0, 6, 1, 1,
                0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(22, 6, 6, 4), 0, 0));

        // Import and export are placed only when the import function is enabled, but both buttons
        // are created either way, so the enable calls elsewhere work whether they are visible or
        // not.
        if (APNFunctionBean.getInstance().isBImport())
        {
            eastPanel.add(import_button, new GridBagConstraints(0, 7, 1, 1,
                    0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(6, 12, 6, 12), 0, 0));

            eastPanel.add(export_button, new GridBagConstraints(0, 8, 1, 1,
                    0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(6, 12, 6, 12), 0, 0));
        }
        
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
     * OK and Cancel buttons
     * 
     * @return panels
     */
    private JPanel getSouthPanel()
    {
        JPanel southPanel = null;

        if (lb != null)
        {
            // The OK/Cancel row is right-aligned for "LTR" and left-aligned otherwise, with
            // 12-pixel gaps.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
            }
            else
            {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
            }
        }        

        // The confirm button
        ok_button = new JButton(lb.getTools_3_OK());
        GetButtonBackground.setButtonBackground(ok_button);
        ok_button.setFont(Tools.setFont());
        // OK must be wired with the constructor that stores this panel, because ButtonAction's OK
        // branch calls methods on optionPanel, which stays null in the shared action used by
        // Cancel.
        ok_button.addActionListener(new ButtonAction(this));
        ok_button.addKeyListener(new OkKeyListener(this));
        setButtonSize(ok_button);

        // The Cancel button
        cancel_button = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(cancel_button);
        cancel_button.setFont(Tools.setFont());
        cancel_button.addActionListener(action);
        cancel_button.addKeyListener(new CancelKeyListener(this));
        setButtonSize(cancel_button);

        // The buttons are not added here directly; Tools.macButton receives the panel together
        // with both buttons.
        Tools.macButton(southPanel, ok_button, cancel_button);

        southPanel.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        return southPanel;
    }

    /**
     * Sets a fixed button size
     * 
     * @param button
     *            button
     */
    private void setButtonSize(JButton button)
    {
        // Every action button gets the same fixed 170 by 25 size so the columns line up.
        button.setPreferredSize(new Dimension(170, 25));
        button.setMaximumSize(new Dimension(170, 25));
        button.setMinimumSize(new Dimension(170, 25));
    }

    /**
     * Button Status Changed
     */
    public void buttonChange()
    {
        // Returns the profile page to idle: no pending create or edit, inputs disabled, list
        // actions enabled, Save and Undo disabled. Unlike the undo listener it leaves checkRequest
        // and the button colors as they are.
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
     * Asks whether a pending profile change should be saved
     * 
     * @param flag
     *            not used
     */
    public void paneChange(String flag)
    {
        // Acts only while a creation or edit is pending (advanceFlag false). Answer 0 is the first
        // option, Yes, which saves through createEvent or editEvent depending on createOrEditFlag;
        // any other returned value drops the pending change by resetting the flags.
        if (!advanceFlag)
        {
            Object[] obj = new Object[2];
            obj[0] = lb.getTools_5_ProfileManagement_Delete_Yes();
            obj[1] = lb.getTools_5_ProfileManagement_Delete_No();
            int i = JUTPSOptionDialog.showConfirmDialog(this, lb
                    .getTools_5_apn_modify(), lb
                    .getTools_5_ProfileManagement_Delete_Prompt(),
                    JOptionPane.YES_NO_OPTION, obj);

            if (i == 0)
            {
                if (createOrEditFlag)
                {
                    // Create
                    createEvent();
                }
                else
                {
                    // edit
                    editEvent(editStr);
                }
                // cancelFlag false stops profile_Tree_SelectionListener from rebuilding the
                // dialing page on its next visit, so the saved state stays on screen.
                cancelFlag = false;
            }
            else
            {
                // editFlag true lets the OK handler close the dialog once this returns.
                editFlag = true;
                cancelFlag = true;
                advanceFlag = true;
                advanceEditFlag = true;
            }
        }
    }

    /**
     * Saves the changes to the edited profile
     * 
     * @param boxStr
     *            Name shown in the combo box
     */
    private void editEvent(String boxStr)
    {
        // Validates the edited fields, copies them into advanceApnEvent (the list entry selected
        // when editing began) and writes the profile through DeleteAPN.updateAPNNode under its old
        // name, then refreshes this combo box and the main window's. Each validation failure shows
        // a message and sets editFlag and advanceFlag false, so the edit stays pending and OK
        // leaves the dialog open.
        String selectBoxStr = "";
        // boxStr is the combo item recorded when editing began; the default marker is cut off to
        // get the stored name. The test is greater than 0, so a marker at position 0 would stay in
        // the name.
        if (boxStr.indexOf(lb.getDefault_Network()) > 0)
        {
            selectBoxStr = boxStr
                    .substring(0, boxStr.indexOf(lb.getDefault_Network()));
        }
        else
        {
            selectBoxStr = boxStr;
        }
        // The trimmed content of the text box is the new name.
        String networkName = textBox.getText().trim();
        if ("".equals(networkName))
        {
            Object[] obj = new Object[1];
            obj[0] = lb.getTools_3_OK();
            String message = lb.getTools_5_Network_Name();
            String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
            Tools.showMessage(dialog, message, Tools.titleToISO(title), null,
                    obj, obj[0].toString());
            editFlag = false;
            advanceFlag = false;
            advanceEditFlag = true;

            return;
        }

        else
        {
            String strName = "";

            for (int j = 0; j < networkName.length(); j++)
            {
                // Each character is tested alone; the pattern matches it only when it is one of
                // the listed reserved symbols, such as backslash, slash, colon, asterisk, question
                // mark, angle brackets, pipe or period. Example: "my.net" is refused at the
                // period.
                strName = String.valueOf(networkName.charAt(j));

                // Reject names containing reserved characters
                if (strName.matches("^[\\\\]*[/]*[:]*[*]*[?]*[\\[]*[]]*[(]*[)]*[<]*[>]*[|]*[.]*$"))
                {
                    Object[] obj = new Object[1];
                    obj[0] = lb.getTools_3_OK();
                    String message = lb.getTools_5_new();
                    String title = lb
                            .getTools_5_ProfileManagement_Delete_Prompt();
                    Tools.showMessage(dialog, message, Tools.titleToISO(title),
                            null, obj, obj[0].toString());
                    editFlag = false;
                    advanceFlag = false;
                    advanceEditFlag = true;
                    return;
                }
            }
        }

        // A renamed profile must not take the name of another one
        for (int i = 0; i < netConnList.size(); i++)
        {
            APNEvent apn = (APNEvent) netConnList.get(i);
            // The duplicate check runs only when the name changed, and compares raw stored names,
            // not translated ones, exactly. Keeping the name, or changing only its case, therefore
            // passes.
            if (!selectBoxStr.equals(networkName.trim()))
            {
                if (apn.getNetworkName().toString().trim().equals(
                        networkName.trim()))
                {
                    Object[] obj = new Object[1];
                    obj[0] = lb.getTools_3_OK();
                    String message = lb.getTools_5_new1();
                    String title = lb
                            .getTools_5_ProfileManagement_Delete_Prompt();
                    Tools.showMessage(dialog, message, Tools.titleToISO(title),
                            null, obj, obj[0].toString());

                    editFlag = false;
                    advanceFlag = false;
                    advanceEditFlag = true;

                    return;
                }
            }
        }

        // Names over 48 characters are cut: a 60-character name keeps its first 48.
        if (networkName.length() > 48)
        {
            networkName = networkName.substring(0, 48);
        }

        // advanceApnEvent is modified from here on; a later validation failure returns with the
        // new name, APN, number, user and password already set on this shared object.
        advanceApnEvent.setNetworkName(networkName);
        String apn_Field = apnField.getText();

        // A dynamic selection and an empty static APN both store apnFlag "true" with an empty APN;
        // in the empty case the radio is also switched to dynamic.
        if (apnActivebutton.isSelected())
        {
            advanceApnEvent.setApnFlag("true");
            advanceApnEvent.setApn("");
            apnField.setText("");
        }
        else
        {
            if ("".equals(apn_Field))
            {
                advanceApnEvent.setApnFlag("true");
                advanceApnEvent.setApn("");
                apnField.setText("");
                apnActivebutton.setSelected(true);
            }
            else
            {
                // A static APN ending in a period or hyphen is refused. checkApnValid has already
                // tested the ends on the Save path, but paneChange reaches this method without
                // that check.
                if (apn_Field.endsWith(".") || apn_Field.endsWith("-"))
                {
                    Object[] obj = new Object[1];
                    obj[0] = lb.getTools_3_OK();
                    String message = lb.getTools_5_apn();
                    String title = lb
                            .getTools_5_ProfileManagement_Delete_Prompt();
                    Tools.showMessage(dialog, message, Tools.titleToISO(title),
                            null, obj, obj[0].toString());
                    editFlag = false;
                    advanceFlag = false;
                    advanceEditFlag = true;

                    return;
                }

                // APN text over 100 characters is cut to its first 100.
                if (apn_Field.length() > 100)
                {
                    apn_Field = apn_Field.substring(0, 100);
                }
                advanceApnEvent.setApnFlag("false");
                advanceApnEvent.setApn(apn_Field);
            }
        }

        // The access number is cut to 25 characters and stored before the empty test further
        // below.
        String number = number_field.getText();
        if (number.length() > 25)
        {
            number = number.substring(0, 25);
        }

        advanceApnEvent.setPhoneNumber(number);
        String user = user_field.getText();
        if (user.length() > 48)
        {
            user = user.substring(0, 48);
        }

        advanceApnEvent.setUsername(user);
        // getPassword returns a char array; the text is cut to 48 characters and stored encrypted
        // when APNFunctionBean enables encryption, otherwise as is.
        String password = String.valueOf(password_field.getPassword());
        if (password.length() > 48)
        {
            password = password.substring(0, 48);
        }

        if (APNFunctionBean.getInstance().isBEncrypt())
        {
            Encrypt encrypt = new Encrypt();
            advanceApnEvent.setPassword(encrypt.EncryptStr(password));
        }
        else
        {
            advanceApnEvent.setPassword(password);
        }

        // The empty test reads the field again, so an empty number is refused only after the other
        // values are already on advanceApnEvent.
        if ("".equals(number_field.getText()))
        {
            Object[] obj = new Object[1];
            obj[0] = lb.getTools_3_OK();
            String message = lb.getTools_5_number_empty();
            String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
            Tools.showMessage(dialog, message, Tools.titleToISO(title), null,
                    obj, obj[0].toString());
            editFlag = false;
            advanceFlag = false;
            advanceEditFlag = true;

            return;
        }

        // Both radio states are stored as "true" or "false" strings.
        advanceApnEvent.setChap(String.valueOf(chapRadio.isSelected()));
        advanceApnEvent.setPap(String.valueOf(papRadio.isSelected()));

        if (checkRequest.isSelected())
        {
            advanceApnEvent.setPopusername("true");
        }
        else
        {
            advanceApnEvent.setPopusername("false");
        }

        boolean flag = false;
        deleteAPN = new DeleteAPN();
        String strStyle = "";
        if (APNFunctionBean.getInstance().isBEncrypt())
        {
            // The style value depends only on the encryption setting and is applied only when the
            // profile has none, so an existing style is kept.
            strStyle = "0x10000001";
        }
        else
        {
            strStyle = "0x00000001";
        }
        if ("".equals(advanceApnEvent.getStyle()))
        {
            advanceApnEvent.setStyle(strStyle);
        }
        String[] advanceApn = {
                advanceApnEvent.getNetworkName(),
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
                advanceApnEvent.getImsi()};
        // Positional record passed to updateAPNNode: name, type, read-only, device, user,
        // password, number, apnFlag, APN, CHAP, PAP, IP, DNS and WINS pairs and IMSI, then
        // popusername, remember, langId and style, 21 values in all.
        String[] advanceApn_req = {
                advanceApnEvent.getNetworkName(),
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
                advanceApnEvent.getImsi(),
                advanceApnEvent.getPopusername(),
                advanceApnEvent.getRemember(),
                advanceApnEvent.getLangId(),
                advanceApnEvent.getStyle()};
        // selectBoxStr, the name before editing, identifies which stored profile receives the
        // record.
        flag = deleteAPN.updateAPNNode(selectBoxStr, advanceApn_req);

        // On success the page returns to idle and the combo box shows the result; on failure
        // everything below is skipped except setting editFlag true.
        if (flag)
        {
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
            // The combo box becomes read-only and visible again and replaces textBox.
            box.setEditable(false);
            box.setVisible(true);
            textBox.setVisible(false);
            // A renamed profile is removed and reinserted at index 0. If it was the default, it
            // gets the marker again and is set as default in the store, found through
            // changeNetworkName on the already renamed list entry. Example: "old<marker>" renamed
            // to "new" becomes "new<marker>" at the top.
            if (!selectBoxStr.equals(networkName))
            {
                box.removeItem(boxStr);
                if (boxStr.indexOf(lb.getDefault_Network()) > 0)
                {
                    box.insertItemAt(networkName + lb.getDefault_Network(), 0);
                    defaultANP = new SetDefaultAPN();
                    for (int i = 0; i < netConnList.size(); i++)
                    {
                        APNEvent apnEvent = (APNEvent) netConnList.get(i);
                        String changeNetworkName = changeNetworkName(apnEvent);
                        if (networkName.equals(changeNetworkName) 
                            && defaultANP.defaultAPN(apnEvent, 
                                    lb.getTools_5_ProfileManagement_DialUP()))
                        {
                            break;
                        }
                    }
                }
                else
                {
                    box.insertItemAt(networkName, 0);
                }
                box.setSelectedIndex(0);
            }
            else
            {
                // With the name unchanged the same item is simply reselected.
                box.setSelectedItem(boxStr);
            }

            // The main window's connection combo box is rebuilt from a fresh AppFrame.AModel and
            // its selection restored.
            AppFrame appFrame = AppFrame.getAppFrameInit();
            if (appFrame.connComboBox != null)
            {
                appFrame.connComboBox.setModel(appFrame.new AModel());
                try
                {
                    // With dialUpFlag the previously chosen dial-up profile is reselected by name;
                    // otherwise the index AppFrame.number is used.
                    if (appFrame.connComboBox.getItemCount() > -1
                            && appFrame.dialUpFlag)
                    {
                        // configSelectFlagTrue and configSelectFlagFalse bracket the programmatic
                        // selection; the catch also calls configSelectFlagFalse so an exception
                        // cannot leave the flag set.
                        Tools.configSelectFlagTrue();
                        appFrame.connComboBox.setSelectedItem(appFrame.dialUpAPN);
                        Tools.configSelectFlagFalse();
                    }
                    else
                    {
                        Tools.configSelectFlagTrue();
                        appFrame.connComboBox.setSelectedIndex(AppFrame.number);
                        Tools.configSelectFlagFalse();
                    }
                }
                catch (Exception ex)
                {
                    Tools.configSelectFlagFalse();
                    log.info("this apn already not exist " + ex.toString());
                }
                appFrame.connComboBox.setEditable(false);
            }
            
            advanceEditFlag = true;
            advanceEditFlag = true;

        }

        // Validation failures return before this point, so editFlag becomes true only after the
        // store update was attempted.
        editFlag = true;
    }

    /**
     * Saves a new profile
     */
    private void createEvent()
    {
        // Validates the page and creates a profile from newApnEvent, which the ButtonAction create
        // branch seeded from the template. The rules match editEvent except that any existing name
        // blocks creation, the number is checked before it is stored, and the password is stored
        // as typed. On success the profile is appended to netConnList, shown first in the combo
        // box, and the main window list is rebuilt.
        String networkName = textBox.getText().trim();
        String password = String.copyValueOf(password_field.getPassword());

        if ("".equals(networkName))
        {
            Object[] obj = new Object[1];
            obj[0] = lb.getTools_3_OK();
            String message = lb.getTools_5_Network_Name();
            String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
            Tools.showMessage(dialog, message, Tools.titleToISO(title),
                    null, obj, obj[0].toString());

            editFlag = false;
            advanceFlag = false;
            advanceEditFlag = true;

            return;
        }
        else
        {
            String strName = "";
            // Same per-character reserved-symbol test as in editEvent.
            for (int j = 0; j < networkName.length(); j++)
            {
                strName = String.valueOf(networkName.charAt(j));
                if (strName
                        .matches("^[\\\\]*[/]*[:]*[*]*[?]*[\\[]*[]]*[(]*[)]*[<]*[>]*[|]*[.]*$"))
                {
                    Object[] obj = new Object[1];
                    obj[0] = lb.getTools_3_OK();
                    String message = lb.getTools_5_new();
                    String title = lb
                            .getTools_5_ProfileManagement_Delete_Prompt();
                    Tools.showMessage(dialog, message, Tools
                            .titleToISO(title), null, obj, obj[0]
                            .toString());

                    editFlag = false;
                    advanceFlag = false;
                    advanceEditFlag = true;

                    return;
                }
            }
        }

        // Any stored name equal to the trimmed new name refuses creation; the comparison is exact
        // and uses raw, not translated, names.
        for (int i = 0; i < netConnList.size(); i++)
        {
            APNEvent apn = (APNEvent) netConnList.get(i);

            if (apn.getNetworkName().toString().trim().equals(
                    networkName.trim()))
            {
                Object[] obj = new Object[1];
                obj[0] = lb.getTools_3_OK();
                String message = lb.getTools_5_new1();
                String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
                Tools.showMessage(dialog, message, Tools.titleToISO(title),
                        null, obj, obj[0].toString());

                editFlag = false;
                advanceFlag = false;
                advanceEditFlag = true;

                return;
            }
        }

        // Names over 48 characters are cut to 48, as in editEvent.
        if (networkName.length() > 48)
        {
            networkName = networkName.substring(0, 48);
        }

        String apn_Field = apnField.getText();        
        newApnEvent.setNetworkName(networkName);

        // Dynamic selection or an empty static APN stores apnFlag "true" with an empty APN; here
        // the radio is left as it is.
        if (apnActivebutton.isSelected())
        {
            newApnEvent.setApnFlag("true");
            apnField.setText("");
            newApnEvent.setApn("");
        }
        else
        {
            if ("".equals(apn_Field))
            {
                newApnEvent.setApnFlag("true");
                apnField.setText("");
                newApnEvent.setApn("");
            }
            else
            {
                // A static APN ending in "." or "-" is refused, and one over 100 characters is cut
                // to 100.
                if (apn_Field.endsWith(".") || apn_Field.endsWith("-"))
                {
                    Object[] obj = new Object[1];
                    obj[0] = lb.getTools_3_OK();
                    String message = lb.getTools_5_apn();
                    String title = lb
                            .getTools_5_ProfileManagement_Delete_Prompt();
                    Tools.showMessage(dialog, message, Tools.titleToISO(title),
                            null, obj, obj[0].toString());

                    editFlag = false;
                    advanceFlag = false;
                    advanceEditFlag = true;
                    return;
                }
                if (apn_Field.length() > 100)
                {
                    apn_Field = apn_Field.substring(0, 100);
                }
                newApnEvent.setApnFlag("false");
                newApnEvent.setApn(apn_Field);
            }
        }

        // Unlike editEvent, the number is checked before it is stored and then cut to 25
        // characters.
        if ("".equals(number_field.getText()))
        {
            Object[] obj = new Object[1];
            obj[0] = lb.getTools_3_OK();
            String message = lb.getTools_5_number_empty();
            String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
            Tools.showMessage(dialog, message, Tools.titleToISO(title), null,
                    obj, obj[0].toString());

            editFlag = false;
            advanceFlag = false;
            advanceEditFlag = true;

            return;
        }
        else
        {
            String number = number_field.getText();
            if (number.length() > 25)
            {
                number = number.substring(0, 25);
            }
            newApnEvent.setPhoneNumber(number);
        }

        String user = user_field.getText();
        if (user.length() > 48)
        {
            user = user.substring(0, 48);
        }
        newApnEvent.setUsername(user);
        newApnEvent.setPassword(password);

        // An empty PublicConfig.device leaves the profile without a device; otherwise the current
        // device type from MutiDeviceService is recorded.
        String device2 = PublicConfig.device;
        if ("".equals(device2))
        {
            newApnEvent.setDevice("");
        }
        else
        {
            String device = MutiDeviceService.getCurrentDeviceType();
            newApnEvent.setDevice(device);
        }
        newApnEvent.setChap(String.valueOf(chapRadio.isSelected()));
        newApnEvent.setPap(String.valueOf(papRadio.isSelected()));
        if (checkRequest.isSelected())
        {
            newApnEvent.setPopusername("true");
        }
        else
        {
            newApnEvent.setPopusername("false");
        }
        // remember password or not
        newApnEvent.setRemember(APNTempleteBean.getInstance().getRemember());
        // createAPN reports whether the store accepted the profile; false skips the block below,
        // so the page stays in its editing state, though editFlag becomes true.
        newAPN = new NewAPN();
        boolean status = newAPN.createAPN(newApnEvent);

        if (status)
        {
            // The static newApnEvent itself is appended, so this list entry is that shared object.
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
            
            // Insert a new profile to the drop-down box
            box.insertItemAt(networkName, 0);
            // The new name is inserted at the top of the combo box and selected.
            box.setSelectedIndex(0);
            box.setEditable(false);

            AppFrame appFrame = AppFrame.getAppFrameInit();
            if (appFrame.connComboBox != null)
            {
                appFrame.connComboBox.setModel(appFrame.new AModel());
                
                try
                {
                    
                    if (appFrame.connComboBox.getItemCount() > -1
                            && appFrame.dialUpFlag)
                    {
                        Tools.configSelectFlagTrue();
                        appFrame.connComboBox.setSelectedItem(appFrame.dialUpAPN);
                        Tools.configSelectFlagFalse();
                    }
                    else
                    {
                        Tools.configSelectFlagTrue();
                        appFrame.connComboBox.setSelectedIndex(AppFrame.number);
                        Tools.configSelectFlagFalse();
                    }
                }
                catch (Exception ex)
                {
                    Tools.configSelectFlagFalse();                    
                    log.info("this apn already not exist " + ex.toString());
                }
                appFrame.connComboBox.setEditable(false);
                // After a creation at least one profile exists, so the main window's connect
                // button is enabled and recolored.
                appFrame.connButton.setEnabled(true);
                GetButtonBackground.setButtonBackground(appFrame.connButton);
            }

            advanceFlag = true;
            advanceEditFlag = true;

            box.setVisible(true);
            textBox.setVisible(false);
        }

        editFlag = true;
    }

    /**
     * Gets the Register list
     * 
     * @return List corresponding listProvider
     */
    private static List getProvide()
    {
        // Queries the registration info and, when it starts with "1" and contains quotes, returns
        // its first four comma-separated fields with quotes removed. Example: 1,"A","B","C" gives
        // [1, A, B, C]. Without usable quotes it re-queries after one second, up to three
        // attempts, then returns null. An empty first reply returns null at once, and a reply not
        // starting with "1" returns an empty list.
        List listProvider = new ArrayList();
        NetCommService netCommService = NetCommService.getInstance();
        String temp = netCommService.getRegisterInfo();

        if (!"".equals(temp))
        {
            if ("1".equals(temp.substring(0, 1)))
            {
                for (int i = 0; i < 3; i++)
                {
                    if (temp.indexOf("\"") > -1)
                    {
                        try
                        {
                            // A re-queried reply that contains a quote but starts with "0" ends
                            // the retries and leaves the list empty rather than null.
                            if ("0".equals(temp.substring(0, 1)))
                            {
                                break;
                            }

                            temp = temp.replace("\"", "");
                            String[] providerInfo = temp.split(",");
                            // Fewer than four fields throw before any add, so the list cannot hold
                            // a partial result; the catch logs and the loop retries.
                            String provider1 = providerInfo[0];
                            String provider2 = providerInfo[1];
                            String provider3 = providerInfo[2];
                            String provider4 = providerInfo[3];

                            listProvider.add(provider1);
                            listProvider.add(provider2);
                            listProvider.add(provider3);
                            listProvider.add(provider4);
                            break;
                        }
                        catch (RuntimeException e)
                        {
                            log.info(e.toString());
                        }                    
                            
                    }
                    try
                    {
                        // Waits one second between attempts, blocking the calling thread; the OK
                        // and Cancel paths in this class call it from a new thread.
                        Thread.sleep(1000);
                        temp = netCommService.getRegisterInfo();
                        log.info(i
                                + "query registerInfo by OptionPanel==-----------------------------"
                                + temp);
                    }
                    catch (InterruptedException e)
                    {
                        log.info(e.toString());
                    }

                    // After the third attempt without a parsed result the method returns null.
                    if (i == 2)
                    {
                        listProvider = null;
                    }
                }
            }
        }
        else
        {
            listProvider = null;
        }

        return listProvider;
    }

    /**
     * Queries the network provider list
     */
    public synchronized static void queryProvide()
    {
        // Publishes the provider list to NetWorkPanel.listProvider: a list of more than one entry
        // is stored, and an empty or one-entry list stores null. A null result triggers one more
        // getProvide call; if that is null too, the previous value stays. Being static
        // synchronized, concurrent refresh threads run it one at a time.
        List tempList = getProvide();

        if (tempList != null)
        {
            if (tempList.size() > 1)
            {
                NetWorkPanel.listProvider = tempList;
            }
            else
            {
                NetWorkPanel.listProvider = null;
            }
        }
        else
        {
            tempList = getProvide();
            if (tempList != null)
            {
                if (tempList.size() > 1)
                {
                    NetWorkPanel.listProvider = tempList;
                }
                else
                {
                    NetWorkPanel.listProvider = null;
                }
            }
        }
    }

    /**
     * True if the last profile action was create, false if it was edit
     */
    public boolean editCreateFlag = true;

    /**
     * Listener for the panel buttons
     */
    private class ButtonAction implements ActionListener
    {
        /** An object */
        OptionPanel optionPanel = null;

        /** A constructor */
        ButtonAction()
        {

        }

        /**
         * Constructor
         * 
         * @param optionPanel
         *            An object
         */
        ButtonAction(JPanel optionPanel)
        {
            // The cast requires an OptionPanel; this constructor is used for the OK and create
            // buttons.
            this.optionPanel = (OptionPanel) optionPanel;
        }

        /**
         * Implement ActionListener Interface
         * 
         * @param event
         *            Java Incidents
         */
        public void actionPerformed(ActionEvent event)
        {
            // Dispatches on the event source, one branch per button. Clicks that do not return
            // early then refresh the button colors, make every button non-focusable and refresh
            // the main window progress bar.
            if (event.getSource().equals(ok_button))
            {
                // A pending profile creation or edit is offered for saving first; a failed save
                // leaves editFlag false, which later keeps the dialog open.
                paneChange("true");
                // An invalid volume limit ends the handler with the dialog open and nothing else
                // saved; a valid one is kept and its page released.
                boolean isValid = optionPanel.modifyVolumeLimitInfo();
                if (!isValid)
                {
                    return;
                }

                // Connection settings are written only when that page was opened in this dialog
                // and reports a change.
                if (connSetBean.isConnSetIsShow() && connPanel != null 
                            && connPanel.judgeViewIfChange())
                {
                    Tools.setConnectionSetConfig();
                }

                // Gets the device capabilities
                DeviceService dev = DeviceService.getInstance();
                // devstr is reused by centreNumberRefused and by the SIM save further below.
                String devstr = Tools.checkNull(dev.getProductNetType());

                // Short message
                if (MutiDeviceService.curServer != null
                        && optionPanel.selectNodeName.equals(optionPanel.lb
                           .getTools_5_TextMessage())
                        && textMessPanel.simCenterField != null)
                {
                    // Reached only when a device is present, the SMS node is the selected one and
                    // its page has a center field.
                    XMLTool.setImportExport(true);
                    XMLTool xmltool = new XMLTool();
                    String path = xmltool.getClassPath() + "/config/images/";
                    path = TextUtil.replaceStr1(path, "\\/", "/");
                    path = TextUtil.replaceStr1(path, "\\", "/");
                    CustomizeBean cb = CustomizeInit.getCustomizeBean();

                    // The SMS center number must not be empty. Returning here keeps the dialog
                    // open and skips every later save in this branch, including autorun and dial
                    // mode.
                    if (centreNumberRefused(devstr))
                    {
                        return;
                    }

                    // SMSC modified
                    String simCenterValue2 = textMessPanel.simCenterField.getText().trim();
                    // The center number is sent through the SMS factory; the returned flag is only
                    // logged, so a failed write does not stop the save.
                    HashMap map = new HashMap();
                    map.put("centerTel", simCenterValue2);
                    SmsObjectFactory factory2 = SmsObjectFactory.getSmsObjectFactory();
                    boolean centerTelFlag = factory2.getISimInfoConfigImpl()
                            .setSmsCenterTel(map);
                    Tools.logToControl("out", "flag1=" + centerTelFlag);
                }

                // editFlag false, left by a failed profile save in paneChange, keeps the dialog
                // open. The dialog is hidden and disposed here, yet the handler continues and the
                // saves below still run.
                if (editFlag)
                {
                    dialog.hide();
                    dispose();
                }

                // The short message storage location modified
                if (textMessPanel != null)
                {
                    // The SMS storage choice is read from the static
                    // SaveSmsToLocalOrSim.smsSaveFlage and saved whenever the SMS page was built
                    // in this dialog.
                    String flag = SaveSmsToLocalOrSim.smsSaveFlage;
                    SmsCueOperation smsCueOperSave = new SmsCueOperation();
                    smsCueOperSave.saveSmsFlage(flag);
                }

                // Refresh the provider list and band
                if (MutiDeviceService.curServer != null 
                        && (DeviceCommService.productType.equals("WCDMA") 
                            || DeviceCommService.productType.equals("TD_SCDMA")) 
                        && TimerCall.statusCall != 0)
                {
                    // For WCDMA or TD_SCDMA devices with statusCall not 0, the provider list and
                    // band are refreshed on a new thread, since getProvide can sleep for seconds.
                    Thread thr = new Thread(new Runnable()
                    {
                        public void run()
                        {
                            log.info("OptionPanel.queryProvide() by OptionPanel----------ok_button-------------------------------");
                            queryProvide();
                            DeviceService device = DeviceService.getInstance();
                            String curDeviceType = device.getProductNetType();
                            // TD_SCDMA devices whose Config.xml sets SysConfigFun to "true" read
                            // order and band through the sysconfig query; other devices use the
                            // plain query.
                            if (curDeviceType.equalsIgnoreCase("TD_SCDMA")
                                    && Tools.getConfigValueFromXML(
                                            "config/data/Config.xml",
                                            "utpsdoc/function/item",
                                            "SysConfigFun")
                                            .equals("true"))
                            {
                                NetWorkPanel
                                        .setOrderAndBand(netcomm
                                                .getcurrentOrderAndBandApplySysconfig());
                            }
                            else
                            {
                                NetWorkPanel.setOrderAndBand(netcomm
                                        .getcurrentOrderAndBand());
                            }
                            log.info("OptionPanel.queryProvide()2 by OptionPanel---------ok_button--------------------------------");
                        }
                    });
                    thr.start();
                }

                // if it is short message interface
                if (optionPanel.textMessPanel != null)
                {
                    // SMS cue settings are saved whenever the SMS page exists, as "true"/"false"
                    // strings plus the sound file path.
                    SmsCueEvent smsCue = new SmsCueEvent();
                    SmsCueOperation smsCueOper = new SmsCueOperation();

                    if (textMessPanel.playCheckBox.isSelected())
                    {
                        smsCue.setEarCue("true");
                    }
                    else
                    {
                        smsCue.setEarCue("false");
                    }
                    if (textMessPanel.showCheckBox.isSelected())
                    {
                        smsCue.setVisionCue("true");
                    }
                    else
                    {
                        smsCue.setVisionCue("false");
                    }
                    smsCue.setEarCuePath(textMessPanel.soundTextField.getText());

                    smsCueOper.saveSmsCueMode(smsCue);
                }

                // Save the SMS center settings
                if (MutiDeviceService.curServer != null 
                        && optionPanel.textMessPanel != null 
                        && textMessPanel.simCenterField != null)
                {
                    TextMessPanel textMessPanel = optionPanel.textMessPanel;
                    String simCenterValue = textMessPanel.simCenterField.getText().trim();

                    // The expiry value is the first two characters of the chosen item, or "40" for
                    // the item equal to getSmsDisabledDateValue4. Example: an item starting "24"
                    // stores "24".
                    String SmsDisabledDate = textMessPanel.combo1.getSelectedItem().toString();
                    
                    if (!lb.getSmsDisabledDateValue4().equalsIgnoreCase(SmsDisabledDate))
                    {
                        SmsDisabledDate = SmsDisabledDate.substring(0, 2);
                    }
                    else
                    {
                        SmsDisabledDate = "40";
                    }
                    
                    boolean simNotifyflae = textMessPanel.SmsNotifyCheckBox.isSelected();
                    String simNotify = null;

                    // The notification checkbox is stored as "1" or "0".
                    if (simNotifyflae)
                    {
                        simNotify = "1";
                    }
                    else
                    {
                        simNotify = "0";
                    }

                    // The SMS level is taken only for CDMA devices; other devices store an empty
                    // level.
                    String simLever = "";
                    if ("CDMA".equalsIgnoreCase(devstr))
                    {
                        simLever = SmsLevelRadio.smsLevelToLocal;
                    }
                    XMLTool.setImportExport(true);
                    try
                    {
                        XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir
                                + "userdata/sim/SimInfoConfig.xml");
                        String[] strPropertiesValue = {simCenterValue,
                                SmsDisabledDate, simNotify, simLever};
                        
                        // PublicConfig.simtelhome is updated before the XML write, so it holds the
                        // new number even if the write throws.
                        PublicConfig.simtelhome = simCenterValue;
                        
                        // Writes the four values in order to root/simConfig under the property
                        // names listed in ParameterConfigServer.strPropertiesName.
                        comm.updateNodeMultiPropertiesValue(
                                "root/simConfig",
                                ParameterConfigServer.strPropertiesName,
                                strPropertiesValue);                        
                        
                        // The local value is remapped after the XML write (24, 12 and 30 to 167,
                        // 143 and 196); the file keeps the two-character value.
                        if ("24".equalsIgnoreCase(SmsDisabledDate))
                        {
                            SmsDisabledDate = "167";
                        }
                        if ("12".equalsIgnoreCase(SmsDisabledDate))
                        {
                            SmsDisabledDate = "143";
                        }
                        if ("30".equalsIgnoreCase(SmsDisabledDate))
                        {
                            SmsDisabledDate = "196";
                        }
                        if ("CDMA".equalsIgnoreCase(devstr))
                        {
                            simLever = SmsLevelRadio.smsLevelToLocal;
                        }

                        SmsObjectFactory smsObjectFactory = SmsObjectFactory
                                .getSmsObjectFactory();     
                                              
                        // Report the SMS state
                        HashMap map = new HashMap();
                        // The state report call is made with an empty map and its result is
                        // logged.
                        boolean stateReportFlag = smsObjectFactory
                                .getISimInfoConfigImpl().setSmsStateReport(map);
                        Tools.logToControl("out",
                                "=================SmsStateReport=============" +
                                    stateReportFlag);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    
                }

                // Set up voice calls tone
                if (optionPanel.callMessPanel != null)
                {
                    // Call cue settings are saved whenever the call page was built in this dialog.
                    saveCallCue();
                }

                // Autorun setting
                if (ndisPanel.autorunCheckBox.isSelected())
                {
                    // ndisPanel exists from construction, so its autorun checkbox is read even if
                    // the General page was never shown. On Mac OS X mv moves the file at
                    // MAC_AUTORUN_CONFIG_DISABLE to MAC_AUTORUN_CONFIG_ENABLE; on Linux
                    // SHELL_SET_AUTORUN runs with "true"; other systems do nothing. Runtime.exec
                    // starts the command without waiting for it to finish.
                    System.err.println("======autorun:=true======");                    
                    if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
                    {              
                        String[] cmd = new String[3];
                        cmd[0] = "mv";
                        cmd[1] = PublicConfig.MAC_AUTORUN_CONFIG_DISABLE;
                        cmd[2] = PublicConfig.MAC_AUTORUN_CONFIG_ENABLE;
                        Runtime run = Runtime.getRuntime();
                        try
                        {
                            run.exec(cmd);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else if (System.getProperty("os.name").equalsIgnoreCase("Linux"))
                    {
                        String path = PublicConfig.SHELL_SET_AUTORUN;
                        String[] cmd = new String[2];
                        cmd[0] = path;
                        cmd[1] = "true";
                        System.err.println("===cmd[0]===" + cmd[0]);
                        System.err.println("===cmd[1]===" + cmd[1]);
                        Runtime run = Runtime.getRuntime();
                        try
                        {
                            run.exec(cmd);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                else
                {
                    // Disabling reverses the Mac move, from the enable path to the disable path,
                    // and passes "false" to the Linux script.
                    System.err.println("======autorun:=false======");
                    if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
                    {             
                        String[] cmd = new String[3];
                        cmd[0] = "mv";
                        cmd[1] = PublicConfig.MAC_AUTORUN_CONFIG_ENABLE;
                        cmd[2] = PublicConfig.MAC_AUTORUN_CONFIG_DISABLE;
                        Runtime run = Runtime.getRuntime();
                        try
                        {
                            run.exec(cmd);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else if (System.getProperty("os.name").equalsIgnoreCase("Linux"))
                    {
                        String path = PublicConfig.SHELL_SET_AUTORUN;
                        String[] cmd = new String[2];
                        cmd[0] = path;
                        cmd[1] = "false";
                        Runtime run = Runtime.getRuntime();
                        try
                        {
                            run.exec(cmd);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                // The dial mode changes only when the connection type panel is shown and its NDIS
                // radio is enabled: radioFlag 1 or -1 sets DIALMODE 1, 0 sets DIALMODE 0, and any
                // other value leaves it.
                if (ConnectTypePanel.isShowNidsPanel 
                        && ndisPanel.ndisRadioButton.isEnabled())
                {
                    if (ndisPanel.radioFlag == 1 || ndisPanel.radioFlag == -1)
                    {
                        // NDIS mode or nothing chosen
                        PublicConfig.DIALMODE = 1;
                    }
                    else if (ndisPanel.radioFlag == 0)
                    {
                        // PPP mode
                        PublicConfig.DIALMODE = 0;
                    }
                }

                // Store the dial mode on NDIS devices
                if (PublicConfig.DEVICE_DIAL_TYPE == 2)
                {
                    // For DEVICE_DIAL_TYPE 2 the current DIALMODE is written through
                    // NdisCommService even when it did not change above.
                    NdisCommService.getNdisCommServiceInstance().updateDialmode(
                            PublicConfig.DIALMODE);
                }

            }
            else if (event.getSource().equals(cancel_button))
            {
                // Cancel drops any pending profile change without saving, closes the dialog and
                // starts the same provider and band refresh as OK.
                advanceFlag = true;
                advanceEditFlag = true;
                dispose();
                
                if (MutiDeviceService.curServer != null 
                        && (DeviceCommService.productType.equals("WCDMA") 
                            || DeviceCommService.productType.equals("TD_SCDMA")) 
                        && TimerCall.statusCall != 0)
                {
                    Thread thr = new Thread(new Runnable()
                    {
                        public void run()
                        {
                            log.info("OptionPanel.queryProvide() by OptionPanel------cancel_button-----------------------------------");
                            queryProvide();
                            
                            DeviceService device = DeviceService
                                    .getInstance();
                            String curDeviceType = device
                                    .getProductNetType();
                            
                            if (curDeviceType
                                    .equalsIgnoreCase("TD_SCDMA")
                                    && Tools
                                            .getConfigValueFromXML(
                                                    "config/data/Config.xml",
                                                    "utpsdoc/function/item",
                                                    "SysConfigFun")
                                            .equals("true"))
                            {
                                NetWorkPanel
                                        .setOrderAndBand(netcomm
                                                .getcurrentOrderAndBandApplySysconfig());
                            }
                            else
                            {
                                NetWorkPanel.setOrderAndBand(netcomm
                                        .getcurrentOrderAndBand());
                            }
                            log.info("OptionPanel.queryProvide()2 by OptionPanel--------cancel_button---------------------------------");
                        }
                    });
                    thr.start();
                }
                
                // dispose has already unregistered the volume page through close; clearing the
                // field lets the next use build a fresh one.
                volumeLimitPanel = null;
            }
            else if (event.getSource().equals(create_button))
            {
                // editCreateFlag true makes undo reload the list rather than restore an edited
                // entry.
                editCreateFlag = true;
                // Creation in progress
                advanceFlag = false;
                box.setEditable(true);

                ComboBoxEditor editor = box.getEditor();
                // The combo box editor is configured with the default name text before the combo
                // box is hidden and textBox shows the proposed name.
                box.configureEditor(editor, lb.getDefaultMessage());

                box.setVisible(false);
                InitAPNManagement initAPN = new InitAPNManagement();
                // Templates come from the DialUp Template group of SysProfile.prof under the class
                // path; the existing profiles are then read again to find the default names
                // already used.
                List apnInitList = initAPN
                        .queryAPNInitParameter(
                            "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Template", 
                            XMLTool.getClassPath() + "/"
                                + "config/data/SysProfile.prof");

                new InitAPNManagement();

                List tempNetConnList = initAPN
                        .getUserOrSystemProfile("utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile");
                List apnList = new ArrayList();
                for (int apnIndex = 0; apnIndex < tempNetConnList.size(); apnIndex++)
                {
                    APNEvent newApnEvent = (APNEvent) tempNetConnList.get(apnIndex);
                    String tempNewApn = newApnEvent.getNetworkName();
                    // Collects the numeric suffix of each profile whose name contains the default
                    // name text. Example: with that text written as <text>, "<text>3" gives 3, and
                    // "<text>3a" fails to parse and is skipped.
                    if (tempNewApn.indexOf(lb.getDefaultMessage()) > -1)
                    {
                        String tempApn = tempNewApn.substring(tempNewApn
                                .indexOf(lb.getDefaultMessage())
                                + lb.getDefaultMessage().length());
                        try
                        {
                            apnList.add(Integer.parseInt(tempApn));
                        }
                        catch (Exception ex)
                        {
                            log.debug("add apn to list error");
                        }
                    }
                }

                // Propose the first free default name number
                Collections.sort(apnList);
                String tempNetwork = "";
                boolean tempFlag = true;
                for (int i = 0; i < apnList.size(); i++)
                {
                    // After sorting, the first position whose value is not index plus one gives
                    // the free number. Example: [1, 2, 4] stops at index 2 and proposes 3; [1, 2,
                    // 3] has no gap, so the last value plus one, 4, is used; an empty list
                    // proposes 1.
                    if ((i + 1) != Integer.parseInt(apnList.get(i).toString()))
                    {
                        tempNetwork = String.valueOf(i + 1);
                        tempFlag = false;
                        break;
                    }
                }
                if (apnList.size() > 0)
                {
                    if (tempFlag)
                    {
                        int tempValue = Integer.parseInt(apnList.get(
                                apnList.size() - 1).toString()) + 1;
                        textBox.setText(lb.getDefaultMessage() + tempValue);
                    }
                    else
                    {
                        textBox.setText(lb.getDefaultMessage() + tempNetwork);
                    }
                }
                else
                {
                    textBox.setText(lb.getDefaultMessage() + "1");
                }

                textBox.setVisible(true);

                // Each template in turn sets the APN mode, number, user, password, authentication
                // and request box, so with several templates the last one wins.
                for (int index = 0; index < apnInitList.size(); index++)
                {

                    // Reassigns the static newApnEvent to the template object itself; createEvent
                    // later fills and stores that object.
                    newApnEvent = (APNEvent) apnInitList.get(index);

                    // A template with apnFlag set or an empty APN selects dynamic; otherwise its
                    // APN is shown with static selected and the field enabled.
                    if (newApnEvent.isApnFlag() || "".equals(newApnEvent.getApn()))
                    {
                        apnStaticButton.setEnabled(true);
                        apnActivebutton.setEnabled(true);
                        apnActivebutton.setSelected(true);
                        apnField.setText("");                        
                    }
                    else
                    {
                        apnStaticButton.setEnabled(true);
                        apnStaticButton.setSelected(true);
                        apnActivebutton.setEnabled(true);
                        apnField.setText(newApnEvent.getApn());
                        apnField.setEnabled(true);
                    }
                    
                    ProfileService profileService = ProfileService.getInstance();
                    System.err.println("@2@2@@2@@@2@@@@@@2@@@@@2@@@@2@@@@2@@2@@");
                    final String[] str = profileService.getUserAndPsw();
                    number_field.setText(newApnEvent.getPhoneNumber());

                    // Same handling as the anonymous create listener: a one-element result sets
                    // only the user name.
                    if (str != null && str.length >= 1)
                    {
                        user_field.setText(str[0]);
                        if (str.length >= 2)
                            password_field.setText(str[1]);
                    }
                    else
                    {
                        user_field.setText("");
                        password_field.setText("");
                    }

                    if (newApnEvent.isChap())
                    {
                        chapRadio.setSelected(newApnEvent.isChap());
                    }
                    else
                    {
                        papRadio.setSelected(true);
                    }

                    if ("true".equalsIgnoreCase(newApnEvent.getPopusername()))
                    {
                        checkRequest.setSelected(true);
                    }
                    else
                    {
                        checkRequest.setSelected(false);
                    }
                }

                checkRequest.setEnabled(true);
                // createOrEditFlag true routes Save and paneChange to createEvent.
                createOrEditFlag = true;
            }
            else if (event.getSource().equals(delete_button))
            {
                // Delete needs a selected profile; the confirmation result 0 means Yes.
                if (box.getSelectedItem() == null)
                {
                    return;
                }

                deleteAPN = new DeleteAPN();
                int result = JUTPSOptionDialog.showConfirmDialog(dialog,
                        lb.getSuggestive_Message(), lb.getSuggestive_Title(),
                        JOptionPane.YES_NO_OPTION, 1);

                boolean flag = false;
                boolean defaultFlag = false;

                if (result == 0)
                {
                    String comBoBox = box.getSelectedItem().toString();
                    String comboboxStr = "";
                    // An item carrying the default marker is the default profile; after deleting
                    // it updateDefaultAPNNode runs.
                    if (comBoBox.indexOf(lb.getDefault_Network()) > -1)
                    {
                        comboboxStr = comBoBox.substring(0, comBoBox
                                .indexOf(lb.getDefault_Network()));
                        defaultFlag = true;
                    }
                    else
                    {
                        comboboxStr = comBoBox;
                    }

                    String changeNetworkName;
                    for (int i = 0; i < netConnList.size(); i++)
                    {
                        APNEvent apnEvent = (APNEvent) netConnList.get(i);
                        changeNetworkName = changeNetworkName(apnEvent);
                        // The first profile whose translated name matches ignoring case is
                        // deleted, and the loop stops there.
                        if (comboboxStr.equalsIgnoreCase(changeNetworkName))
                        {
                            flag = deleteAPN.deleteAPNNode(apnEvent);

                            if (defaultFlag)
                            {
                                deleteAPN.updateDefaultAPNNode();
                            }                            
                            break;
                        }
                    }

                    if (flag)
                    {
                        // Entries whose raw name equals the selected text are dropped from
                        // netConnList; loadAPN then rebuilds the model, which reloads netConnList
                        // from the store anyway.
                        for (int index = 0; index < netConnList.size(); index++)
                        {
                            APNEvent apn = (APNEvent) netConnList.get(index);

                            if (apn.getNetworkName().equals(comboboxStr))
                            {
                                netConnList.remove(apn);
                            }
                        }

                        loadAPN();

                        // With the IMSIAPN function enabled and its profile present in the model,
                        // that profile becomes the default and is selected, and number takes its
                        // index. The model index matches the netConnList index because AModel adds
                        // one item per profile in list order.
                        InitializationAPN initAPNConfig = new InitializationAPN();
                        boolean bIMSIAPN = initAPNConfig
                                .isFunctionEnabled("IMSIAPN");

                        AModel tempModel = (AModel) box.getModel();
                        String strIMSIAPNName = "";
                        if (bIMSIAPN)
                        {
                            strIMSIAPNName = initAPNConfig.getIMSIAPNName();
                            if (!"".equals(strIMSIAPNName)
                                    && tempModel.getIndexOf(strIMSIAPNName) > -1)
                            {
                                number = tempModel
                                        .getIndexOf(strIMSIAPNName);
                                SetDefaultAPN defaultAPN = new SetDefaultAPN();
                                APNEvent apnEvent = (APNEvent) netConnList.get(number);
                                defaultAPN.defaultAPN(apnEvent, 
                                        lb.getTools_5_ProfileManagement_DialUP());
                                box.setSelectedIndex(number);
                            }
                        }

                        AppFrame appFrame = AppFrame.getAppFrameInit();
                        if (appFrame.connComboBox != null)
                        {
                            appFrame.connComboBox.setModel(appFrame.new AModel());
                            // When profiles remain and number is positive and at most the item
                            // count, the main list selection is restored: by dialUpAPN when
                            // dialUpFlag is set and that name is still listed, otherwise by index
                            // number. With no profiles left, a connect button named "ok" is
                            // disabled.
                            if (appFrame.connComboBox.getItemCount() > 0)
                            {
                                if (appFrame.connComboBox.getItemCount() >= number && number > 0)
                                {
                                    
                                    try
                                    {
                                        if (appFrame.connComboBox.getItemCount() > -1
                                                && appFrame.dialUpFlag)
                                        {
                                                DefaultComboBoxModel defau = 
                                                        (DefaultComboBoxModel) appFrame.connComboBox
                                                            .getModel();
                                            boolean tempFlag = false;
                                            for (int tempIndex = 0; tempIndex < defau
                                                    .getSize(); tempIndex++)
                                            {
                                                String tempObj = defau
                                                        .getElementAt(tempIndex)
                                                        .toString();
                                                if (appFrame.dialUpAPN.equals(tempObj))
                                                {
                                                    tempFlag = true;
                                                    break;
                                                }    
                                                
                                            }
                                            if (tempFlag)
                                            {
                                                Tools.configSelectFlagTrue();
                                                appFrame.connComboBox.setSelectedItem(appFrame.dialUpAPN);
                                                Tools.configSelectFlagFalse();
                                            }
                                            else
                                            {
                                                Tools.configSelectFlagTrue();
                                                appFrame.connComboBox
                                                        .setSelectedIndex(number);
                                                Tools.configSelectFlagFalse();
                                            }
                                        }
                                        else
                                        {
                                            Tools.configSelectFlagTrue();
                                            appFrame.connComboBox
                                                    .setSelectedIndex(number);
                                            Tools.configSelectFlagFalse();
                                        }
                                    }
                                    catch (Exception ex)
                                    {
                                        Tools.configSelectFlagFalse();
                                        log.info(appFrame.dialUpAPN + " already not exist "
                                                + ex.toString());
                                    }
                                }
                                appFrame.connComboBox.setEditable(false);
                                appFrame.connButton.setEnabled(true);
                            }
                            else
                            {
                                if (appFrame.connButton.getName().equalsIgnoreCase("ok"))
                                {
                                    appFrame.connButton.setEnabled(false);
                                }
                            }
                            GetButtonBackground.setButtonBackground(appFrame.connButton);
                        }
                    }
                }
            }

            else if (event.getSource().equals(editor_button))
            {
                // editCreateFlag false makes undo restore the edited entry, and both flags false
                // mark an edit as pending. editStr keeps the item as shown, marker included, for
                // editEvent and undo.
                editCreateFlag = false;
                // Editing in progress
                createOrEditFlag = false;
                advanceFlag = false;
                advanceEditFlag = false;

                String editTextBox = "";
                editStr = (String) box.getSelectedItem();
                if (editStr != null
                        && editStr.indexOf(lb.getDefault_Network()) > -1)
                {
                    // The name before the default marker, trimmed, is what the user edits in
                    // textBox.
                    editTextBox = editStr.substring(0, editStr
                            .indexOf(lb.getDefault_Network()));
                }
                else
                {
                    editTextBox = editStr;
                }
                textBox.setText(editTextBox.trim());
            }
            else if (event.getSource().equals(save_button))
            {
                // Check APN valid
                if (!checkApnValid())
                {
                    // A failed APN end check stops Save before any validation in createEvent or
                    // editEvent.
                    return;
                }
                
                // createOrEditFlag, set by the create and edit branches, chooses which save
                // routine runs.
                if (createOrEditFlag)
                {
                    // Create
                    createEvent();
                }
                else
                {
                    // edit
                    editEvent(editStr);
                }

            }
            else if (event.getSource().equals(undo_button))
            {
                // Undo clears the pending state; editFlag true lets OK close the dialog
                // afterwards.
                editFlag = true;
                advanceFlag = true;
                advanceEditFlag = true;

                Tools.logToControl("out", "-------------:[" + editCreateFlag
                        + "]");
                // Undo a creation
                if (editCreateFlag)
                {
                    // After a cancelled creation the list is reloaded and the default profile
                    // shown.
                    loadAPN();
                }
                else        // Undo an edit
                {
                    // After a cancelled edit the model is rebuilt from the store. If the edited
                    // item is the one now selected, its stored values are copied back into the
                    // fields; otherwise it is selected by name, which lets ComboboxEvent fill
                    // them.
                    ComboBoxModel mode = new AModel();
                    box.setModel(mode);

                    if (editStr.equals(box.getSelectedItem()))
                    {
                        String selectStr = "";
                        if (editStr.indexOf(lb.getDefault_Network()) > -1)
                        {
                            selectStr = editStr
                                    .substring(0, editStr.indexOf(lb.getDefault_Network())).trim();
                        }
                        else
                        {
                            selectStr = editStr;
                        }
                        String changeNetworkName;
                        for (int i = 0; i < netConnList.size(); i++)
                        {
                            APNEvent apnEvent = (APNEvent) netConnList.get(i);
                            changeNetworkName = changeNetworkName(apnEvent);
                            log.info("getSelectStr : " + selectStr);
                            log.info("apnEvent : " + apnEvent);
                            log.info("apnEvent.getNetworkName() : " + apnEvent.getNetworkName());
                            if (selectStr.equalsIgnoreCase(changeNetworkName))
                            {
                                advanceApnEvent = apnEvent;

                                // Both flags were set true at the start of this branch, so only
                                // the read-only status decides here.
                                if (apnEvent.isReadOnly()
                                        || !advanceFlag
                                        || !advanceEditFlag)
                                {
                                    delete_button.setEnabled(false);
                                    editor_button.setEnabled(false);
                                }
                                else
                                {
                                    delete_button.setEnabled(true);
                                    editor_button.setEnabled(true);
                                }

                                apnField.setText(apnEvent.getApn());
                                number_field.setText(apnEvent.getPhoneNumber());
                                user_field.setText(apnEvent.getUsername());
                                password_field.setText(apnEvent.getPassword());

                                if (apnEvent.isChap())
                                {
                                    chapRadio.setSelected(apnEvent.isChap());
                                }
                                else
                                {
                                    papRadio.setSelected(true);
                                }

                                boolean apnFlag = apnEvent.isApnFlag();
                                if (apnFlag)
                                {
                                    apnActivebutton.setSelected(true);
                                }
                                else
                                {
                                    apnStaticButton.setSelected(true);
                                }

                                break;
                            }
                        }
                    }
                    else
                    {
                        // Any exception from the selection is logged so the controls below are
                        // still reset.
                        try
                        {
                            box.setSelectedItem(editStr);
                        }
                        catch (Exception ex)
                        {                            
                            Tools.logToControl("out", 
                                    "select apn name error : [" + editStr + "]");                            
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

                // Show the drop-down box again
                box.setVisible(true);
                box.setEditable(false);

                textBox.setVisible(false);
                box.setVisible(true);
                textBox.setVisible(false);
            }
            else if (event.getSource().equals(default_button))
            {
                // Marks the selected profile as default. An item already carrying the marker ends
                // the handler early, which also skips the color, focus and progress bar refresh
                // after the branches.
                defaultANP = new SetDefaultAPN();
                if (box.getSelectedItem() == null)
                {
                    return;
                }
                String comboboxStr = box.getSelectedItem().toString();
                Tools.logToControl("out",
                        "================comboboxStr========================" + comboboxStr);
                if (comboboxStr.indexOf(lb.getDefault_Network()) > -1)
                {
                    return;
                }
                else
                {
                    // The marked text is selected before the store update; loadAPN below rebuilds
                    // the model with the marker on the new default.
                    box.setSelectedItem(comboboxStr + lb.getDefault_Network());
                }

                String changeNetworkName;
                for (int i = 0; i < netConnList.size(); i++)
                {
                    APNEvent apnEvent = (APNEvent) netConnList.get(i);
                    changeNetworkName = changeNetworkName(apnEvent);
                    // Matches the exact translated name; the loop ends at the first profile whose
                    // defaultAPN call returns true.
                    if (comboboxStr.equals(changeNetworkName))
                    {
                        if (defaultANP.defaultAPN(apnEvent, 
                                lb.getTools_5_ProfileManagement_DialUP()))
                        {
                            break;
                        }
                    }
                }
                // loadAPN reloads netConnList through a new AModel, which also moves number to the
                // new default's index.
                loadAPN();
                AppFrame appFrame = AppFrame.getAppFrameInit();
                if (appFrame.connComboBox != null)
                {
                    appFrame.connComboBox.setModel(appFrame.new AModel());
                    try
                    {
                        if (appFrame.connComboBox.getItemCount() > -1
                                && appFrame.dialUpFlag)
                        {
                            Tools.configSelectFlagTrue();
                            appFrame.connComboBox.setSelectedItem(appFrame.dialUpAPN);
                            Tools.configSelectFlagFalse();
                        }
                        else
                        {
                            Tools.configSelectFlagTrue();
                            appFrame.connComboBox.setSelectedIndex(AppFrame.number);
                            Tools.configSelectFlagFalse();
                        }
                    }
                    catch (Exception ex)
                    {
                        Tools.configSelectFlagFalse();
                        log.info(appFrame.dialUpAPN + " already not exist "
                                + ex.toString());
                    }
                    appFrame.connComboBox.setEditable(false);
                }
            }
            
            // Change button color
            GetButtonBackground.setButtonBackground(create_button);
            GetButtonBackground.setButtonBackground(delete_button);
            GetButtonBackground.setButtonBackground(editor_button);
            GetButtonBackground.setButtonBackground(save_button);
            GetButtonBackground.setButtonBackground(undo_button);
            GetButtonBackground.setButtonBackground(default_button);
            GetButtonBackground.setButtonBackground(import_button);
            GetButtonBackground.setButtonBackground(export_button);

            // Every button of the dialog is made non-focusable after each handled click.
            buttonLoseFocus();
            
            // Refresh the main window progress bar
            if (AppFrame.frame.progressBarPanel != null)
            {
                // The main window progress bar refreshes its maximum after each handled click.
                AppFrame.frame.progressBarPanel.setMaxValue();
            }
        }

        /**
         * Loses the focus
         */
        public void buttonLoseFocus()
        {
            // All ten buttons become non-focusable.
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
         * APN Loading information
         */
        public void loadAPN()
        {
            // Rebuilds the profile model, which reloads netConnList and recomputes number, then
            // selects the default when its index is above 0, since index 0 is selected by the
            // model itself. With no selection every profile input is cleared and disabled and
            // checkRequest unticked; otherwise setAPNInit fills the fields.
            ComboBoxModel mode = new AModel();
            box.setModel(mode);
            
            if (box.getItemCount() > 0 && box.getItemCount() > number && number > 0)
            {
                box.setSelectedIndex(number);
            }
            
            box.setEditable(false);
            if (box.getSelectedItem() == null)
            {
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

            }
            else
            {
                setAPNInit();
            }
        }
    }

    /**
     * Within the tree node selection listener
     */
    private class TreeSelectEvent implements TreeSelectionListener
    {
        /**
         * Within the tree node selection events occur corresponding
         * 
         * @param e
         *            An event
         * @see TreeSelectionListener
         */
        public void valueChanged(TreeSelectionEvent e)
        {
            JTree tree = (JTree) e.getSource();
            // Get the selected node
            DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) tree
                    .getLastSelectedPathComponent();

            if (selectionNode.isLeaf())
            {
                String nodeName = selectionNode.toString();

                if (nodeName.equals(lb.getTools_5_ProfileManagement()))
                {
                    ((CardLayout) totalPanel.getLayout()).show(totalPanel, "3");
                }

                if (nodeName.equals(lb.getTools_5_Network()))
                {
                    ((CardLayout) totalPanel.getLayout()).show(totalPanel, "4");
                }
            }
        }
    }

    /**
     * Sets the APN drop-down box events
     */
    private class ComboboxEvent implements ItemListener
    {
        /**
         *Choice to react to events
         * 
         * @param e
         *            Java Incidents
         */
        public void itemStateChanged(ItemEvent e)
        {
            // Item selected
            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                // Fills the page from the profile matching a newly selected item; deselection
                // events skip the lookup but still move the carets. While a creation or edit is
                // pending, delete and edit stay disabled whichever profile is chosen.
                String selectAPN = String.valueOf(e.getItem());
                if (selectAPN.indexOf(lb.getDefault_Network()) > -1)
                {
                    // The marker is cut and the rest trimmed; setAPNInit does not trim.
                    getSelectStr = selectAPN.substring(0, selectAPN
                            .indexOf(lb.getDefault_Network())).trim();
                }
                else
                {
                    getSelectStr = selectAPN;
                }

                String changeNetworkName;
                for (int i = 0; i < netConnList.size(); i++)
                {
                    APNEvent apnEvent = (APNEvent) netConnList.get(i);
                    log.info("getSelectStr : " + getSelectStr);

                    changeNetworkName = changeNetworkName(apnEvent);
                    if (getSelectStr.equalsIgnoreCase(changeNetworkName))
                    {
                        advanceApnEvent = apnEvent;
                        // Read-only profiles cannot be edited or deleted
                        if (apnEvent.isReadOnly() || !advanceFlag
                                || !advanceEditFlag)
                        {
                            delete_button.setEnabled(false);
                            editor_button.setEnabled(false);
                        }
                        else
                        {
                            delete_button.setEnabled(true);
                            editor_button.setEnabled(true);
                        }

                        GetButtonBackground.setButtonBackground(editor_button);
                        GetButtonBackground.setButtonBackground(delete_button);

                        // Unlike setAPNInit, the stored APN text is shown even for a dynamic
                        // profile.
                        apnField.setText(apnEvent.getApn());
                        number_field.setText(apnEvent.getPhoneNumber());
                        user_field.setText(apnEvent.getUsername());
                        password_field.setText(apnEvent.getPassword());

                        boolean apnFlag = apnEvent.isApnFlag();
                        if (apnFlag)
                        {
                            apnActivebutton.setSelected(true);
                        }
                        else
                        {
                            apnStaticButton.setSelected(true);
                        }

                        if (apnEvent.isChap())
                        {
                            chapRadio.setSelected(apnEvent.isChap());
                        }
                        else
                        {
                            papRadio.setSelected(true);
                        }

                        // Any value other than "false" ignoring case, null included, ticks the
                        // request box, whereas setAPNInit ticks it only for "true".
                        String requestFlag = apnEvent.getPopusername();
                        if ("false".equalsIgnoreCase(requestFlag))
                        {
                            checkRequest.setSelected(false);
                        }
                        else
                        {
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
     * Subclassing DefaultComboBoxModel
     */
    public class AModel extends DefaultComboBoxModel
    {

        /**
         * Network name of the profile
         */
        String networkName;

        /**
         * Network name of the default profile
         */
        String initAPNStr;
        
        /**
         * Language id of the profile name
         */
        String langId;
        
        /**
         * Profile Name displayed
         */
        String showNetworkName;

        /**
         * Constructor
         */
        AModel()
        {

            // Each construction reloads netConnList from the user or system DialUp profiles and
            // adds one display name per profile, appending the default marker to the first profile
            // whose stored name equals a name in the default list; number becomes that index. When
            // no profile matches, number keeps its earlier value. A RuntimeException while loading
            // is logged and leaves the items added so far.
            super();

            networkName = "";
            initAPNStr = "";
            langId = "";
            showNetworkName = "";

            try
            {
                initAPN = new InitAPNManagement();

                netConnList = initAPN
                        .getUserOrSystemProfile("utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile");

                // Shown empty profile
                if (netConnList.size() == 0)
                {
                    // With no profiles the editing controls are cleared and disabled and the model
                    // stays empty.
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

                for (int i = 0; i < netConnList.size(); i++)
                {
                    // Assigns the outer apnEvent field, which ends up holding the last profile
                    // read.
                    apnEvent = (APNEvent) netConnList.get(i);

                    networkName = apnEvent.getNetworkName().trim();
                    langId = apnEvent.getLangId();
                    try
                    {
                        // A missing langId falls back to the plain name
                        langId = apnEvent.getLangId().trim();
                        System.err.println("langId=======================================" + langId);
                        // A null langId has already thrown on trim above and landed in the catch;
                        // this test handles a blank one, such as an empty attribute.
                        if (langId == null || "".equals(langId.trim()))
                        {
                            showNetworkName = networkName;
                        }
                        else
                        {
                            showNetworkName = CustomizeInit.languageMap
                                    .get(langId).toString();
                        }
                    }
                    catch (Exception ex)
                    {
                        showNetworkName = networkName;
                        log.error("OptionPanel profile change language failed.");
                    }
                    

                    // Only the first matching profile gets the marker; once flag is set, later
                    // profiles skip the default lookup.
                    if (!flag)
                    {
                        for (int j = 0; j < defaultList.size(); j++)
                        {
                            defaultApnEvent = (APNEvent) defaultList.get(j);
                            initAPNStr = defaultApnEvent.getNetworkName()
                                    .trim();

                            if (initAPNStr.equals(networkName))
                            {
                                number = i; // The line number

                                showNetworkName += lb.getDefault_Network();
                                flag = true;
                                break;
                            }
                        }
                    }

                    // One element per profile in list order, so a model index is also a
                    // netConnList index.
                    addElement(showNetworkName);
                }
            }
            catch (RuntimeException e)
            {
                log.info(e.toString());
            }
        }
    }
    
    /**
     * Opens the profile import dialog
     */
    public void Import_Button_ActionListener()
    {
        // The import dialog receives the live netConnList and this panel.
        ImportDialog importDialog = new ImportDialog(dialog,
                netConnList, this);
        UICommon.centerWindow(importDialog);
    }

    /**
     * Opens the profile export dialog
     */
    public void Export_Button_ActionListener()
    {
        // The export dialog receives the live netConnList and this panel.
        ExportDialog exportDialog = new ExportDialog(dialog,
                netConnList, this);
        UICommon.centerWindow(exportDialog);
    }

    /**
     * Quick link settings panel
     */
    public void general_Tree_SelectionListener()
    {
        // Swaps the content to the QuickLinkPanel singleton. The last child of totalPanel is taken
        // as the current page; its location is copied to the new page, and it is removed before
        // the new one is added, because BorderLayout lays out a single center component.
        int panelWidth = 0;
        int panelHeight = 0;
        Component[] components = totalPanel.getComponents();
        
        if (components != null)
        {
            for (int i = 0; i < components.length; i++)
            {
                panelWidth = components[i].getX();
                panelHeight = components[i].getY();
                jPane = (JPanel) components[i];
            }
        }
        else
        {
            jPane = null;
        }
        quickLinkPanel = QuickLinkPanel.getInstance();
        contentPanel = quickLinkPanel;
        contentPanel.setLocation(panelWidth, panelHeight);

        totalPanel.getGraphics();
        if (jPane != null)
        {
            totalPanel.remove(jPane);
        }
        totalPanel.add(contentPanel);
        // updateUI reinstalls the panel's UI delegate, which also revalidates and repaints, so the
        // new page is laid out and shown.
        totalPanel.updateUI();
    }

    /**
     * General settings panel
     */
    public void ndis_Tree_SelectionListener()
    {
        // Shows the connection type page, the ndisPanel built with this object. Its two radios are
        // enabled according to statusCall: on Mac OS X the values 0, 2 and 3 disable them,
        // elsewhere only 0 does.
        int panelWidth = 0;
        int panelHeight = 0;
        Component[] components = totalPanel.getComponents();
        
        if (components != null)
        {
            for (int i = 0; i < components.length; i++)
            {
                panelWidth = components[i].getX();
                panelHeight = components[i].getY();
                jPane = (JPanel) components[i];
            }
        }
        else
        {
            jPane = null;
        }
        contentPanel = ndisPanel;
        System.err.println("=================TimerCall.statusCall=================" + TimerCall.statusCall);
        if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
        {
            if (TimerCall.statusCall == 0
                    || TimerCall.statusCall == 2
                    || TimerCall.statusCall == 3)
            {
                ndisPanel.ndisRadioButton.setEnabled(false);
                ndisPanel.radRadioButton.setEnabled(false);
            }
            else
            {
                ndisPanel.ndisRadioButton.setEnabled(true);
                ndisPanel.radRadioButton.setEnabled(true);
            }
        }
        else
        {
            if (TimerCall.statusCall == 0)
            {
                ndisPanel.ndisRadioButton.setEnabled(false);
                ndisPanel.radRadioButton.setEnabled(false);
            }
            else
            {
                ndisPanel.ndisRadioButton.setEnabled(true);
                ndisPanel.radRadioButton.setEnabled(true);
            }
        }
        
        contentPanel.setLocation(panelWidth, panelHeight);

        totalPanel.getGraphics();
        if (jPane != null)
        {
            totalPanel.remove(jPane);
        }
        totalPanel.add(contentPanel);
        totalPanel.updateUI();
    }

    /**
     * Text message settings panel
     */
    public void sms_Tree_SelectionListener()
    {
        // Shows the SMS page and, after half a second on a background thread, reselects the expiry
        // combo's current item and repaints.
        int panelWidth = 0;
        int panelHeight = 0;
        Component[] components = totalPanel.getComponents();
        
        if (components != null)
        {
            for (int i = 0; i < components.length; i++)
            {
                panelWidth = components[i].getX();
                panelHeight = components[i].getY();
                jPane = (JPanel) components[i];
            }
        }
        else
        {
            jPane = null;
        }
        // The SMS page is built once per dialog, so its edits survive switching pages until OK or
        // Cancel reads them.
        if (textMessPanel == null)
        {
             textMessPanel = new TextMessPanel();
        }
        contentPanel = textMessPanel;
        
        textMessPanel.testButton.setText(lb.getTools_5_TextMessage_Test());
        textMessPanel.testButton.setName("test");

        contentPanel.setLocation(panelWidth, panelHeight);

        totalPanel.getGraphics();

        if (jPane != null)
        {
            totalPanel.remove(jPane);
        }
        
        totalPanel.add(contentPanel);
        totalPanel.updateUI();
        totalPanel.repaint();
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    Thread.sleep(500);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                // Reselect the current item so the combo box repaints
                if (textMessPanel.combo1 != null && textMessPanel.combo1.getItemCount() > 0)
                {
                    textMessPanel.combo1.setSelectedItem(textMessPanel.combo1.getSelectedItem());
                    totalPanel.updateUI();
                    totalPanel.repaint();
                }
            }
        }).start();
    }

    /**
     * Profile settings panel
     */
    public void profile_Tree_SelectionListener()
    {
        // Rebuilds the dialing page on the first visit and whenever cancelFlag is true. paneChange
        // sets cancelFlag false after a pending change was saved, which keeps the current page; a
        // rebuild recreates box and every profile control and discards unsaved input.
        int panelWidth = 0;
        int panelHeight = 0;
        Component[] components = totalPanel.getComponents();
        
        if (components != null)
        {
            for (int i = 0; i < components.length; i++)
            {
                panelWidth = components[i].getX();
                panelHeight = components[i].getY();
                jPane = (JPanel) components[i];
            }
        }
        else
        {
            jPane = null;
        }
        if (dialUpPanel == null)
        {
            
            dialUpPanel = getDialUp();  
        } 
        else if (cancelFlag)
        {
            
            dialUpPanel = getDialUp();
        }
        
        dialUpPanel.setLocation(panelWidth, panelHeight);

        totalPanel.getGraphics();

        if (jPane != null)
        {
            totalPanel.remove(jPane);
        }

        totalPanel.add(dialUpPanel);
        totalPanel.updateUI();
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    Thread.sleep(500);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                // Reselect the current item so the combo box repaints
                if (box != null && box.getItemCount() > 0)
                {                 
                    // Runs half a second after the switch, on a background thread.
                    box.setSelectedItem(box.getSelectedItem());
                }
            }
        }).start();
    }

    /**
     * Net work settings panel
     */
    public void network_Tree_SelectionListener()
    {
        // A new NetWorkPanel is built on every visit; 300 ms later a background thread reselects
        // the current network and band items and repaints.
        int panelWidth = 0;
        int panelHeight = 0;
        Component[] components = totalPanel.getComponents();
        
        if (components != null)
        {
            for (int i = 0; i < components.length; i++)
            {
                panelWidth = components[i].getX();
                panelHeight = components[i].getY();
                jPane = (JPanel) components[i];
            }
        }
        else
        {
            jPane = null;
        }
        netWorkPanel = new NetWorkPanel(dialog);
        netWorkPanel.setLocation(panelWidth, panelHeight);

        totalPanel.getGraphics();

        if (jPane != null)
        {
            totalPanel.remove(jPane);
        }

        totalPanel.add(netWorkPanel);
        totalPanel.updateUI();

        new Thread(new Runnable()
        {
            public void run()
            {
                if (netWorkPanel != null)
                {
                    try
                    {
                        Thread.sleep(300);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }

                    if (netWorkPanel.networkBox != null 
                            && netWorkPanel.networkBox.getItemCount() > 0)
                    {
                        netWorkPanel.networkBox.setSelectedItem(netWorkPanel.networkBox
                                .getSelectedItem());
                        netWorkPanel.updateUI();
                        netWorkPanel.repaint();
                    }

                    if (netWorkPanel.bandBox != null 
                            && netWorkPanel.bandBox.getItemCount() > 0)
                    {
                        netWorkPanel.bandBox.setSelectedItem(netWorkPanel.bandBox.getSelectedItem());
                        netWorkPanel.updateUI();
                        netWorkPanel.repaint();
                    }
                }
            }
        }).start();

    }

    /**
     * Connection Setting the panel
     */
    public void conn_Set_Tree_SelectionListener()
    {
        // A new ConnectionSetPanel replaces connPanel on every visit; the OK handler asks this
        // latest instance whether anything changed.
        int panelWidth = 0;
        int panelHeight = 0;
        Component[] components = totalPanel.getComponents();
        
        if (components != null)
        {
            for (int i = 0; i < components.length; i++)
            {
                panelWidth = components[i].getX();
                panelHeight = components[i].getY();
                jPane = (JPanel) components[i];
            }
        }
        else
        {
            jPane = null;
        }
        connPanel = new ConnectionSetPanel();
        connPanel.setLocation(panelWidth, panelHeight);
        if (jPane != null)
        {
            totalPanel.remove(jPane);
        }

        totalPanel.add(connPanel);
        totalPanel.updateUI();

        new Thread(new Runnable()
        {
            public void run()
            {
                // Reselect the current items so the combo boxes repaint
                if (connPanel != null)
                {
                    try
                    {
                        Thread.sleep(300);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }

                    if (connPanel.disConnComboBox != null
                            && connPanel.disConnComboBox.getItemCount() > 0)
                    {
                        connPanel.disConnComboBox.setSelectedItem(connPanel.disConnComboBox
                                .getSelectedItem());
                        connPanel.updateUI();
                        connPanel.repaint();
                    }
                    
                    if (connPanel.autoNumberComboBox != null
                            && connPanel.autoNumberComboBox.getItemCount() > 0)
                    {
                        connPanel.autoNumberComboBox.setSelectedItem(connPanel.autoNumberComboBox
                                .getSelectedItem());
                        connPanel.updateUI();
                        connPanel.repaint();
                    }                    
                }
            }
        }).start();
    }
    
    /**
     * Call settings panel
     */
    public void call_Tree_SelectionListener()
    {
        // The call cue XML is created through CallCueOperation before the page is shown.
        // CallConfigMessPanel is built once per dialog, and its test button label is reset on
        // every visit.
        CallCueOperation.getInstance().createCallCueXml();
        int panelWidth = 0;
        int panelHeight = 0;
        Component[] components = totalPanel.getComponents();
        
        if (components != null)
        {
            for (int i = 0; i < components.length; i++)
            {
                panelWidth = components[i].getX();
                panelHeight = components[i].getY();
                jPane = (JPanel) components[i];
            }
        }
        else
        {
            jPane = null;
        }
        if (callMessPanel == null) {
            callMessPanel = new CallConfigMessPanel();
        }            
        callMessPanel.setTestButtonAttribute(lb
                .getTools_5_TextMessage_Test(), "test");
        contentPanel = callMessPanel;
        
        contentPanel.setLocation(panelWidth, panelHeight);
        if (jPane != null)
        {
            totalPanel.remove(jPane);
        }

        totalPanel.add(contentPanel);
        totalPanel.updateUI();
    } 
    
    /**
     * Volume limit settings panel
     */
    public void volumeList_Tree_SelectionListener()
    {
        // VolumeLimitPanel is built once and reused until OK accepts its values or Cancel clears
        // it.
        int panelWidth = 0;
        int panelHeight = 0;
        Component[] components = totalPanel.getComponents();
        
        if (components != null)
        {
            for (int i = 0; i < components.length; i++)
            {
                panelWidth = components[i].getX();
                panelHeight = components[i].getY();
                jPane = (JPanel) components[i];
            }
        }
        else
        {
            jPane = null;
        }
        
        if (volumeLimitPanel == null)
        {
            volumeLimitPanel = new VolumeLimitPanel();
        }
        contentPanel = volumeLimitPanel;
        contentPanel.setLocation(panelWidth, panelHeight);
        
        if (jPane != null)
        {
            totalPanel.remove(jPane);
        }

        totalPanel.add(contentPanel);
        totalPanel.updateUI();
    }     
    
    /**
     * Data backup and restoration
     */
    public void dataBackup_Tree_SelectionListener()
    {
        // BackupAndRestorePanel is built once with this panel as its owner and reused afterwards.
        int panelWidth = 0;
        int panelHeight = 0;
        Component[] components = totalPanel.getComponents();
        
        if (components != null)
        {
            for (int i = 0; i < components.length; i++)
            {
                panelWidth = components[i].getX();
                panelHeight = components[i].getY();
                jPane = (JPanel) components[i];
            }
        }
        else
        {
            jPane = null;
        }
        
        if (backAndRestorePnl == null)
        {
            backAndRestorePnl = new BackupAndRestorePanel(this);
        }
        contentPanel = backAndRestorePnl;
        contentPanel.setLocation(panelWidth, panelHeight);
        
        if (jPane != null)
        {
            totalPanel.remove(jPane);
        }

        totalPanel.add(contentPanel);
        totalPanel.updateUI();
    }
    
    /**
     * Modify the volume limit panel configuration information
     */
    public boolean modifyVolumeLimitInfo()
    {
        // Returns true when the volume page was never opened. Otherwise the result of
        // setVolumeLimitValue is returned; on true the panel is unregistered and dropped, on false
        // it is kept for correction and the OK handler returns with the dialog open.
        boolean isValid = true;
        if (volumeLimitPanel != null)
        {
            isValid = volumeLimitPanel.setVolumeLimitValue();
        }
        
        if (isValid && volumeLimitPanel != null)
        {
            volumeLimitPanel.unRegister();
            volumeLimitPanel = null;
        }
        return isValid;
    }
    
    /**
     * okEnterKeyListener
     */
    public void okEnterKeyListener()
    {
        // Keyboard counterpart of OK with a narrower save: a pending profile is offered for
        // saving, SMS center, SIM settings and SMS cues are saved when the SMS node is selected,
        // and call cues when that page exists. Volume limits, connection settings, SMS storage,
        // autorun and dial mode are not handled, and no SMS state report is sent.
        paneChange("true");

        // This test does not check simCenterField, so with a device present and the SMS node
        // selected, textMessPanel must already be built.
        if (MutiDeviceService.curServer != null 
           && selectNodeName.equals(lb.getTools_5_TextMessage()))
        {
            // The SMS center number must not be empty, as on the OK click
            if (centreNumberRefused(Tools.checkNull(DeviceService.getInstance().getProductNetType())))
            {
                return;
            }
            // SMSC modified
            String simCenterValue2 = textMessPanel.simCenterField.getText().trim();
            HashMap map = new HashMap();
            map.put("centerTel", simCenterValue2);
            SmsObjectFactory factory2 = SmsObjectFactory.getSmsObjectFactory();
            boolean centerTelFlag = factory2.getISimInfoConfigImpl()
                    .setSmsCenterTel(map);
            Tools.logToControl("out", "flag1=" + centerTelFlag);
        }

        if (editFlag)
        {
            dialog.hide();
            dispose();
        }

        // Refresh the provider list and band
        if (MutiDeviceService.curServer != null 
                && (DeviceCommService.productType.equals("WCDMA") 
                   || DeviceCommService.productType.equals("TD_SCDMA")) 
                && TimerCall.statusCall != 0)
        {
            Thread thr = new Thread(new Runnable()
            {
                public void run()
                {
                    log.info("OptionPanel.queryProvide() by OptionPanel----------ok_button-------------------------------");
                    
                    queryProvide();
                    DeviceService device = DeviceService.getInstance();
                    String curDeviceType = device.getProductNetType();

                    if (curDeviceType.equalsIgnoreCase("TD_SCDMA") 
                        && Tools.getConfigValueFromXML(
                                "config/data/Config.xml",
                                "utpsdoc/function/item",
                                "SysConfigFun").equals("true"))
                    {
                        NetWorkPanel
                            .setOrderAndBand(netcomm.getcurrentOrderAndBandApplySysconfig());
                    }
                    else
                    {
                        NetWorkPanel.setOrderAndBand(netcomm.getcurrentOrderAndBand());
                    }
                    log.info("OptionPanel.queryProvide()2 by OptionPanel---------ok_button--------------------------------");
                }
            });
            thr.start();
        }

        // Save the SMS center settings
        if (MutiDeviceService.curServer != null 
                && selectNodeName.equals(lb.getTools_5_TextMessage()))
        {
            // Unlike the click path, PublicConfig.simtelhome is not updated here.
            String simCenterValue = textMessPanel.simCenterField.getText().trim();

            String SmsDisabledDate = textMessPanel.combo1.getSelectedItem().toString();

            if (!lb.getSmsDisabledDateValue4().equalsIgnoreCase(SmsDisabledDate))
            {
                SmsDisabledDate = SmsDisabledDate.substring(0, 2);
            }
            else
            {
                SmsDisabledDate = "40";
            }
        
            boolean simNotifyflae = textMessPanel.SmsNotifyCheckBox.isSelected();
            String simNotify = null;

            if (simNotifyflae)
            {
                simNotify = "1";
            }
            else
            {
                simNotify = "0";
            }

            String simLever = "";
            DeviceService dev = DeviceService.getInstance();
            String devstr = Tools.checkNull(dev.getProductNetType());
            if ("CDMA".equalsIgnoreCase(devstr))
            {
                simLever = SmsLevelRadio.smsLevelToLocal;
            }
            XMLTool.setImportExport(true);
            try
            {
                XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir
                        + "userdata/sim/SimInfoConfig.xml");
                String[] strPropertiesValue = {simCenterValue, 
                        SmsDisabledDate, simNotify, simLever};
                comm.updateNodeMultiPropertiesValue(
                        "root/simConfig",
                        ParameterConfigServer.strPropertiesName,
                        strPropertiesValue);
                SmsObjectFactory smsObjectFactory = SmsObjectFactory
                        .getSmsObjectFactory();

                if ("24".equalsIgnoreCase(SmsDisabledDate))
                {
                    SmsDisabledDate = "167";
                }
                if ("12".equalsIgnoreCase(SmsDisabledDate))
                {
                    SmsDisabledDate = "143";
                }
                if ("30".equalsIgnoreCase(SmsDisabledDate))
                {
                    SmsDisabledDate = "196";
                }
                if ("CDMA".equalsIgnoreCase(devstr))
                {
                    simLever = SmsLevelRadio.smsLevelToLocal;
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            
            SmsCueEvent smsCue = new SmsCueEvent();
            SmsCueOperation smsCueOper = new SmsCueOperation();

            if (textMessPanel.playCheckBox.isSelected())
            {
                smsCue.setEarCue("true");
            }
            else
            {
                smsCue.setEarCue("false");
            }
            if (textMessPanel.showCheckBox.isSelected())
            {
                smsCue.setVisionCue("true");
            }
            else
            {
                smsCue.setVisionCue("false");
            }
            smsCue.setEarCuePath(textMessPanel.soundTextField.getText());

            smsCueOper.saveSmsCueMode(smsCue);
        }

        // Set up voice calls tone, as on the OK click
        if (callMessPanel != null)
        {
            saveCallCue();
        }
    }

    /**
     * An empty SMS center number is refused only for non-CDMA devices and only when the PIN state
     * is one of those listed in pinStateFlag; the prompt is shown and true returned.
     */
    private boolean centreNumberRefused(String devstr)
    {
        if ("".equals(textMessPanel.simCenterField.getText().trim())
            && !"CDMA".equalsIgnoreCase(devstr)
            && TextUtil.checkContainStr(
                    PublicConfig.PinStatus,
                    PublicConfig.pinStateFlag))
        {
            // The dialog's answer is ignored; either choice returns true and leaves the dialog
            // open.
            PinPrompt.showConfirmDialog(dialog, lb
                    .getCentre_Number_Not_Empty(), "",
                    JOptionPane.OK_CANCEL_OPTION);
            return true;
        }
        return false;
    }

    /**
     * Saves the voice call cue settings of the call page.
     */
    private void saveCallCue()
    {
        // Builds a cue event from the call page's ring tone and visual prompt checkboxes, as
        // "true"/"false", plus its sound path, and saves it through the CallCueOperation
        // singleton.
        CallCueEvent callCue = new CallCueEvent();
        CallCueOperation callCueOper = CallCueOperation
                .getInstance();

        if (callMessPanel.isSelect_RingTone())
        {
            callCue.setEarCue("true");
        }
        else
        {
            callCue.setEarCue("false");
        }

        if (callMessPanel.isSelect_VisualPrompt())
        {
            callCue.setVisionCue("true");
        }
        else
        {
            callCue.setVisionCue("false");
        }

        callCue.setEarCuePath(callMessPanel.getSoundFieldText());
        callCueOper.saveCueMode(callCue);
    }
    
    /**
     * cancel fun
     */
    public void cancelEnterKeyListener()
    {
        // Keyboard counterpart of Cancel: drops pending profile changes, closes the dialog and
        // starts the same provider and band refresh; unlike the click path it leaves
        // volumeLimitPanel set.
        advanceFlag = true;
        advanceEditFlag = true;
        dispose();
        if (MutiDeviceService.curServer != null 
                && (DeviceCommService.productType.equals("WCDMA") 
                   || DeviceCommService.productType.equals("TD_SCDMA")) 
                && TimerCall.statusCall != 0)
        {
            Thread thr = new Thread(new Runnable()
            {
                public void run()
                {
                    log.info("OptionPanel.queryProvide() by OptionPanel------cancel_button-----------------------------------");
                    queryProvide();
                    
                    DeviceService device = DeviceService.getInstance();
                    String curDeviceType = device.getProductNetType();
                    
                    if (curDeviceType.equalsIgnoreCase("TD_SCDMA")
                        && Tools.getConfigValueFromXML(
                            "config/data/Config.xml",       
                            "utpsdoc/function/item",
                            "SysConfigFun")
                       .equals("true"))
                    {
                        NetWorkPanel
                            .setOrderAndBand(netcomm.getcurrentOrderAndBandApplySysconfig());
                    }
                    else
                    {
                        NetWorkPanel.setOrderAndBand(netcomm.getcurrentOrderAndBand());
                    }
                    log.info("OptionPanel.queryProvide()2 by OptionPanel--------cancel_button---------------------------------");
                }
            });
            thr.start();
        }
    }    
    
    /**
     * stopTestSoundFile
     */
    protected void stopTestSoundFile()
    {
        try
        {
            // Stops and closes the SMS or call test sound only when both its stream and input are
            // set; any exception is printed and logged so dispose still closes the dialog.
            if (AuditionSoundFile.as != null && AuditionSoundFile.in != null)
            {      
                AudioPlayer.player.stop(AuditionSoundFile.as);
                AuditionSoundFile.in.close();
                AuditionSoundFile.as.close();
            }                      
            if (CallAuditionSoundFile.as != null && CallAuditionSoundFile.in != null)
            {      
                AudioPlayer.player.stop(CallAuditionSoundFile.as);
                CallAuditionSoundFile.in.close();
                CallAuditionSoundFile.as.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.info("stopTestSoundFile() is exception " + e.getMessage());
        }
    }
    
    /**
     * Stops sound tests, unregisters the panels and closes the dialog
     */
    private void dispose()
    {
        // Order matters: test sounds stop first, then the SMS, call and volume pages unregister,
        // and only then is the dialog disposed. Both OK and Cancel close the dialog through here.
        stopTestSoundFile();
        close();
        dialog.dispose();
    }
 
    /**
     * getOsName
     */
    public static String getOsName()
    {
        // Concatenates every line of /etc/issue with no separator. A missing file returns the
        // empty string, and a read error returns whatever was read before it.
        StringBuilder sb = new StringBuilder();
        try
        {
            BufferedReader buffer = new BufferedReader(new FileReader(
                    "/etc/issue"));
            
            String str = buffer.readLine();
            while (str != null)
            {
                System.err.println("***********====" + str);
                sb.append(str);
                str = buffer.readLine();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return sb.toString();
    }
 
    /**
     * isShowAutorun
     */
    public static boolean isShowAutorun()
    {
        // True only when startwithdev in ChangeData.xml equals "1"; a missing file or node ends in
        // the catch and returns false.
        boolean value = false;
        XMLTool xmltool = null;
        XMLTool.setImportExport(true);
        Map map = new HashMap();
        String path1 = XMLTool.getClassPath() + "/" + "config/data/ChangeData.xml";
        path1 = TextUtil.replaceStr1(path1, "\\/", "/");
        path1 = TextUtil.replaceStr1(path1, "\\", "/");        
        try
        {
            xmltool = new XMLTool(path1);
            map = xmltool.quertyNodeTextValueByPath("/changeData/startwithdev");
            String str = map.get("startwithdev").toString();
            if ("1".equals(str))
            {
                value = true;
            }
            else
            {
                value = false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return value;
    }
    
    /**
     * isCDMADevice
     */
    public static boolean isCDMADevice()
    {
        // True when devicetype in ChangeData.xml trims to "CDMA". A missing node returns false,
        // and a read error is logged and returns false. This path is used without the replaceStr1
        // rewriting the other two readers apply.
        boolean value = false;
        XMLTool xmltool = null;
        XMLTool.setImportExport(true);
        Map map = new HashMap();
        String path1 = XMLTool.getClassPath() + "/" + "config/data/ChangeData.xml";
        try
        {
            xmltool = new XMLTool(path1);
            map = xmltool.quertyNodeTextValueByPath("/changeData/devicetype");
            if (map.get("devicetype") == null)
            {
                return false;
            }

            String str = map.get("devicetype").toString();
            if (str != null && "CDMA".equals(str.trim()))
            {
                value = true;
            }
            else
            {
                value = false;
            }
        }
        catch (Exception e)
        {
            log.info("OptionPanel 4480 for not found devicetype Nodes "
                    + e.getMessage());
        }
        return value;
    }
 
    /**
     * isShow
     */
    public static boolean isShow()
    {
        // Checks whether the /etc/issue text contains any entry under linux_NDIS in
        // ChangeData.xml. Entries are read by the keys linux1, linux2 and so on up to the map
        // size, so they must be numbered without gaps; a missing key throws and the catch returns
        // the result so far. Example: keys linux1 and linux2 check two strings and stop at the
        // first one found.
        String os = getOsName();
        XMLTool xmltool = null;
        XMLTool.setImportExport(true);
        Map map = new HashMap();
        String temp = null;
        boolean bool = false;
        
        String path1 = XMLTool.getClassPath() + "/" + "config/data/ChangeData.xml";
        path1 = TextUtil.replaceStr1(path1, "\\/", "/");
        path1 = TextUtil.replaceStr1(path1, "\\", "/");          
        try
        {
            xmltool = new XMLTool(path1);
            map = xmltool.quertyNodeTextValueByPath("/changeData/linux_NDIS/*");
            System.err.println("map===========" + map.size());
            for (int i = 0; i < map.size(); i++)
            {
                temp = map.get("linux" + (i + 1)).toString();
                System.err.println("os==" + os);
                System.err.println("iter.next()==" + temp);
                if (TextUtil.checkContainStr(os, temp))
                {
                    bool = true;
                    break;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return bool;
    }
    
    /**
     * close OptionPanel
     */
    public void close()
    {
        // Unregisters each cached page that was built in this dialog; pages never opened are null
        // and skipped.
        if (textMessPanel != null)
        {
            textMessPanel.unRegister();
        }
        if (callMessPanel != null)
        {
            callMessPanel.unRegister();
        }
        if (volumeLimitPanel != null)
        {
            volumeLimitPanel.unRegister();
        }
    }
}
