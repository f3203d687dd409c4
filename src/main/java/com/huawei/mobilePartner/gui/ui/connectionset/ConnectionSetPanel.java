package com.huawei.mobilePartner.gui.ui.connectionset;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJComboBox;

import java.awt.ComponentOrientation;
import java.awt.GridBagConstraints;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Main panel of the connection setting service
 * 
 */
public class ConnectionSetPanel extends JPanel
{
    /** Serial version UID */
    private static final long serialVersionUID = 1L;

    /**
     * Log
     */
    private LogConfig log = Log.getLog(ConnectionSetPanel.class);

    /**
     * Custom language set
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /** setting area initialization data */
    ConnectionSetBean connSetBean = ConnectionSetBean.getInstance();

    /** action event command string */
    protected static final String BOOT_AUTO_CKB = "bootAutoCheckBox";

    protected static final String DIS_CONN_AUTO_CKB = "disConnAutoCheckBox";

    /** Auto-connect control area */
    private JPanel bootStrapAutoConnPanel = null;

    /** off the hook automatically redial the control area */
    private JPanel disConnAutoPanel = null;

    /** control the largest auto-connect area position */
    private int autoControlMaxValue = 0;

    /** off the hook automatically redial the largest controlled areas */
    private int disConnControlMaxValue = 0;

    /** closed off the hook automatically redial the current control component coordinates */
    private int disConnControlCoordinate = 0;

    /** automatically connect to the current coordinate control */
    private int autoConnControlCoordinate = 0;

    /** Component initialization coordinate */
    private int initCoordinate = 13;

    /** Component initial coordinate auto charge */
    private int disInitCoordinate = 0;

    /** Used to set the current connection, automatic, and auto-redial mode */
    private JCheckBox bootAutoCheckBox = null;

    /** used when the current network roaming, whether to automatically connect the network */
    private JCheckBox roamAutoConnCheckBox = null;

    /** Off the hook automatically redial */
    private JCheckBox disConnAutoCheckBox = null;

    /** Number of redial */
    private JLabel autoNumberLabel = null;

    /** How many seconds redial */
    private JLabel disConnLabel = null;

    /** Automatic redial, the current roam off the hook */
    private JCheckBox roamAutoCheckBox = null;

    /** After the busy off the hook number setting */
    public JComboBox autoNumberComboBox = null;

    /** After the busy off the hook redial intervals set */
    public JComboBox disConnComboBox = null;

    private JButton jButton = null;

    /**
     * This is the default constructor
     */
    public ConnectionSetPanel()
    {
        super();
        initialize();
    }

    /**
     * This method initializes this setting does not involve the refresh problem should set a static value
     * 
     */
    private void initialize()
    {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        this.setSize(526, 316);
        this.setLayout(null);

        // The panels, and all the check boxes and combo boxes inside them, must exist before the
        // setters below run, because those setters dereference the components. Hidden panels are
        // therefore still built and filled.
        JPanel autoPanel = this.getJPanel1();
        JPanel redialPanel = this.getJPanel2();
        this.add(autoPanel, null);
        this.add(redialPanel, null);
        
        if (!connSetBean.isAutoDialonStartIsShow())
        {
            autoPanel.setVisible(false);
        }
        
        if (!connSetBean.isRedialIsShow())
        {
            redialPanel.setVisible(false);
        }

        // Initialization
        this.setAutoConnView();
        this.setCutAutoDialUpView();
        this.setAutoDialNumberValue();
        this.setReDialIntervalTimeValue();
        
        /** set all controls coordinates */
        this.setControlBounds();
    }

    /**
     * set all controls coordinates
     */
    private void setControlBounds()
    {
        if (connSetBean.isAutoDialonStartIsShow())
        { // whether to show
            if (connSetBean.isEnableAutoIsShow())
            { // whether to show
                autoConnControlCoordinate = autoConnControlCoordinate + 20;

                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    bootAutoCheckBox.setBounds(new Rectangle(16, autoConnControlCoordinate, 300, 25));
                }
                else
                {
                    // right pan, making the beginning from right to X-axis 170 rectangle width 300
                    bootAutoCheckBox.setBounds(new Rectangle(170, autoConnControlCoordinate, 300, 25));
                }
                // The roaming row below uses this advanced coordinate. It is the last row, so its
                // own bounds do not move the coordinate.
                autoConnControlCoordinate = autoConnControlCoordinate + 35;
                autoControlMaxValue += 35;
            }
            else
            {
                // With the enable row hidden, the roaming row still starts 20 pixels from the top
                // of the panel, but the panel height does not count the missing row.
                autoConnControlCoordinate = autoConnControlCoordinate + 20;
            }

            if (connSetBean.isRoameAutoConnIsShow())
            {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    roamAutoConnCheckBox.setBounds(new Rectangle(32, autoConnControlCoordinate, 250, 25));
                }
                else
                {
                    // right pan, making the beginning from right to X-axis 210 rectangle width 250
                    roamAutoConnCheckBox.setBounds(new Rectangle(210, autoConnControlCoordinate, 250, 25));
                }
                autoControlMaxValue += 35;
            }

            autoControlMaxValue += 20;
            // Panel height is the rows' own heights plus a 20 pixel top margin. Example: both rows
            // shown gives 35 + 35 + 20 = 90, so the panel spans y = 13 to 103 and the redial panel
            // starts at 13 + 90 + 10 = 113.
            bootStrapAutoConnPanel.setBounds(new Rectangle(0, initCoordinate, 490, autoControlMaxValue));

            // back to the current maximum high value and
            // the spacing value are assigned to the next component's initial coordinate
            initCoordinate = initCoordinate + autoControlMaxValue + 10;
        }

        // If the auto-connect panel is hidden, initCoordinate is still 13 and the redial panel
        // takes its place at the top.
        if (connSetBean.isRedialIsShow())
        { // whether to show
            if (connSetBean.isEnableRedialIsShow())
            { // whether to show
                // Only the first redial row shown gets the 20 pixel top margin, because the
                // coordinate is no longer 0 after that. With all four rows shown they sit at y =
                // 20, 55, 90 and 125.
                addInitControlCoordinate();

                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    disConnAutoCheckBox.setBounds(new Rectangle(16, disConnControlCoordinate, 400, 25));
                }
                else
                {
                    // right pan, making the beginning from right to X-axis 130 rectangle width 350
                    disConnAutoCheckBox.setBounds(new Rectangle(130, disConnControlCoordinate, 350, 25));
                }
                disConnControlCoordinate = disConnControlCoordinate + 35;
                disConnControlMaxValue += 35;
            }

            if (connSetBean.isRedialNumberValueIsShow())
            { // whether to show
                addInitControlCoordinate();

                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    autoNumberLabel.setBounds(new Rectangle(34, disConnControlCoordinate, 212, 25));
                    autoNumberComboBox.setBounds(new Rectangle(255, disConnControlCoordinate, 94, 25));
                }
                else
                {
                    // right pan, making the beginning from right to X-axis 250 rectangle width 212
                    autoNumberLabel.setBounds(new Rectangle(250, disConnControlCoordinate, 212, 25));

                    // Needed because the label was created after its panel's orientation was
                    // applied.
                    autoNumberLabel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

                    // right pan, making the beginning from right to X-axis 120 rectangle width 94
                    autoNumberComboBox.setBounds(new Rectangle(120, disConnControlCoordinate, 94, 25));
                }

                disConnControlCoordinate = disConnControlCoordinate + 35;
                disConnControlMaxValue += 35;
            }

            if (connSetBean.isRedialIntervalValueIsShow())
            { // whether to show
                addInitControlCoordinate();

                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    disConnLabel.setBounds(new Rectangle(34, disConnControlCoordinate, 300, 25));
                    disConnComboBox.setBounds(new Rectangle(255, disConnControlCoordinate, 94, 25));
                }
                else
                {
                    // right pan, making the beginning from right to X-axis 250 rectangle width 212
                    disConnLabel.setBounds(new Rectangle(250, disConnControlCoordinate, 212, 25));

                    disConnLabel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

                    // right pan, making the beginning from right to X-axis 120 rectangle width 94
                    disConnComboBox.setBounds(new Rectangle(120, disConnControlCoordinate, 94, 25));
                }

                disConnControlCoordinate = disConnControlCoordinate + 35;
                disConnControlMaxValue += 35;
            }

            if (connSetBean.isRoameAutoRedialIsShow())
            { // whether to show
                addInitControlCoordinate();

                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    roamAutoCheckBox.setBounds(new Rectangle(32, disConnControlCoordinate, 250, 25));
                }
                else
                {
                    // right pan, making the beginning from right to X-axis 210 rectangle width 250
                    roamAutoCheckBox.setBounds(new Rectangle(210, disConnControlCoordinate, 250, 25));
                }
                disConnControlMaxValue += 35;
            }

            disConnControlMaxValue += 20;
            // With all four rows shown the height is 4 × 35 + 20 = 160.
            disConnAutoPanel.setBounds(new Rectangle(0, initCoordinate, 490, disConnControlMaxValue));
        }

    }

    /**
     * sentence breaks off the hook automatically connect, add initial coordinate
     */
    private void addInitControlCoordinate()
    {
        // A zero coordinate means no redial row has been placed yet.
        if (disConnControlCoordinate == 0)
        {
            disConnControlCoordinate = disConnControlCoordinate + 20;
        }
    }

    private void setAutoConnView()
    {
        // When automatic connection is off, the roaming option is forced unselected and disabled,
        // whatever the stored roaming value is.
        if (connSetBean.isOpenAutoConnection())
        {
            bootAutoCheckBox.setSelected(connSetBean.isOpenAutoConnection());
            this.roamAutoConnCKBPramSet(); // set roaming connections can be operated according to the status
        }
        else
        {
            roamAutoConnCheckBox.setSelected(false); // when disabled automatic connection, roaming connection must be
                                                     // false
            roamAutoConnCheckBox.setEnabled(false);
        }
    }

    /** CKB In roaming auto-connect parameter settings */
    private void roamAutoConnCKBPramSet()
    {
        roamAutoConnCheckBox.setSelected(connSetBean.isRoamAutoConnection());
        roamAutoConnCheckBox.setEnabled(true);
    }

    /**
     * This method initializes the current invalid current user's button= Initialize automatic redial options If it is
     * invalid during the current auto setting is invalid also , , off the hook automatically redial option is
     */
    private void setCutAutoDialUpView()
    {
        // Same rule as setAutoConnView: redial roaming is usable only while automatic redial is
        // on.
        if (connSetBean.isCutAutoReDial())
        {
            disConnAutoCheckBox.setSelected(connSetBean.isCutAutoReDial());
            roamAutoCheckBoxPramSet();
        }
        else
        {
            roamAutoCheckBox.setSelected(false);
            roamAutoCheckBox.setEnabled(false);
        }

    }

    /** CKB The current parameters when set roam button Can be set during the current roaming event true */
    private void roamAutoCheckBoxPramSet()
    {
        roamAutoCheckBox.setSelected(connSetBean.isRoamCutAutoReDial());
        roamAutoCheckBox.setEnabled(true);
    }

    
    /**
     * description set redial numerical number and when off the hook
     */
    private void setAutoDialNumberValue()
    {
        try
        {
            String maxReDialNumber = connSetBean.getMaxReDialNumber();
            String reDialNumber = connSetBean.getReDialNumber();
            
            // The digits-only check rejects null, empty, signed and non-numeric values. On
            // rejection the combo box is left empty. A digit string too large for an int still
            // fails in parseInt and is caught below.
            if ((maxReDialNumber == null) || !maxReDialNumber.matches("^[\\d]+$") || (reDialNumber == null)
                    || !reDialNumber.matches("^[\\d]+$"))
            {
                log.error("setAutoDialNumberValue set error .");
                return;
            }
            
            int autoMaxNumber = Integer.parseInt(maxReDialNumber);
            
            int autoNumber = Integer.parseInt(reDialNumber);
            
            int index;
            // Item 0 is the infinity label and items 1..max are the counts, so an item's index
            // equals the redial count it stands for. Example: max 5 gives [infinity, 1, 2, 3, 4,
            // 5], and a stored value of 3 selects index 3.
            for (index = 0; index <=  autoMaxNumber; index++)
            {
                if (index == 0)
                {
                    autoNumberComboBox.addItem(lb.getInfinity_Number());
                }
                else
                {
                    autoNumberComboBox.addItem(index);
                }
            }
            
            // This bound keeps setSelectedIndex in range. Otherwise the combo box keeps its
            // default selection, which is the first item added: the infinity entry.
            if (autoNumber <= autoMaxNumber)
            {
                autoNumberComboBox.setSelectedIndex(autoNumber);
            }
        }
        catch (Exception ex)
        {
            log.error("set dial number failed .");
        }
    }

    /**
     * description set redial time interval and when off the hook
     */
    private void setReDialIntervalTimeValue()
    {
        try
        {
            String maxReDialIntervalTime = connSetBean.getMaxReDialIntervalTime();
            String reDialIntervalTime = connSetBean.getReDialIntervalTime();
           
            if ((maxReDialIntervalTime == null) || !maxReDialIntervalTime.matches("^[\\d]+$")
                    || (reDialIntervalTime == null) || !reDialIntervalTime.matches("^[\\d]+$"))
            {
                log.error("setReDialIntervalTimeValue set error .");
                return;
            }
            
            int reMaxIntervalTime = Integer.parseInt(maxReDialIntervalTime);
            
            int IntervalTime = Integer.parseInt(reDialIntervalTime);
            
            int index;
            // Items run from 0, so each item's index equals its value in seconds.
            // judgeViewIfChange relies on this when it stores getSelectedIndex() as the interval.
            for (index = 0; index <= reMaxIntervalTime; index++)
            {
                disConnComboBox.addItem(index);
            }
            if (IntervalTime <= reMaxIntervalTime)
            {
                // Selection is by value. The autoboxed Integer equals the item added in the loop,
                // so a value up to the maximum is always found.
                disConnComboBox.setSelectedItem(IntervalTime);
            }
        }
        catch (Exception ex)
        {
            log.error("set dial interval time failed .");
        }

    }

    /**
     * This method initializes jPanel connect automatically
     * 
     */
    private JPanel getJPanel1()
    {
        if (bootStrapAutoConnPanel == null)
        {
            bootStrapAutoConnPanel = new JPanel();
            this.setLayoutByLanuage(bootStrapAutoConnPanel);
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.gridy = 0;
            bootStrapAutoConnPanel.setLayout(null);
            bootStrapAutoConnPanel.setBorder(BorderFactory.createTitledBorder(lb.getNetwork_Connection_Options()));
            bootStrapAutoConnPanel.add(getBootAutoCheckBox(), gridBagConstraints1);
            bootStrapAutoConnPanel.add(getRoamAutoConnCheckBox(), null);
        }
        return bootStrapAutoConnPanel;
    }

    /**
     * This method initializes jPanel solution characteristics of jPanel
     * 
     */
    private JPanel getJPanel2()
    {
        if (disConnAutoPanel == null)
        {
            // The panel is assigned before the combo boxes are created, so each ComboBoxAction
            // receives this panel and not null.
            disConnAutoPanel = new JPanel();
            this.setLayoutByLanuage(disConnAutoPanel);
            disConnAutoPanel.setLayout(null);
            disConnAutoPanel.setBorder(BorderFactory.createTitledBorder(lb.getCut_Auto_Redial()));
            disConnAutoPanel.setFont(Tools.setFont());
            // These labels are created after the panel's orientation was applied, so
            // they do not inherit it. In right-to-left layouts their orientation is set separately
            // in setControlBounds.
            disConnLabel = new JLabel();
            disConnLabel.setText(lb.getReDial_Interval_Time());
            autoNumberLabel = new JLabel();
            autoNumberLabel.setText(lb.getReDial_Number());

            disConnAutoPanel.add(getJCheckBox2(), null);
            disConnAutoPanel.add(autoNumberLabel, null);
            disConnAutoPanel.add(disConnLabel, null);
            disConnAutoPanel.add(getRoamAutoCheckBox(), null);
            disConnAutoPanel.add(getAutoNumberComboBox(), null);
            disConnAutoPanel.add(getDisConnComboBox(), null);
        }
        return disConnAutoPanel;
    }

    /**
     * This method initializes jCheckBox auto connect
     */
    private JCheckBox getBootAutoCheckBox()
    {
        if (bootAutoCheckBox == null)
        {
            bootAutoCheckBox = new JCheckBox();
            this.setLayoutByLanuage(bootAutoCheckBox);
            // ConnectionSetAction tells the two check boxes apart by these action commands. They
            // must match BOOT_AUTO_CKB and DIS_CONN_AUTO_CKB.
            bootAutoCheckBox.addActionListener(new ConnectionSetAction(this));
            bootAutoCheckBox.setActionCommand(BOOT_AUTO_CKB);
            bootAutoCheckBox.setText(lb.getOpen_Auto_Connection());
        }
        return bootAutoCheckBox;
    }

    /**
     * This method initializes jCheckBox Roam auto connect
     * 
     * 
     */
    private JCheckBox getRoamAutoConnCheckBox()
    {
        if (roamAutoConnCheckBox == null)
        {
            roamAutoConnCheckBox = new JCheckBox();
            this.setLayoutByLanuage(roamAutoConnCheckBox);
            roamAutoConnCheckBox.setText(lb.getRoam_Auto_Conn());
        }
        return roamAutoConnCheckBox;
    }

    /**
     * set the components according to the selection of the language layout
     * 
     * @param component components need to set
     */
    private void setLayoutByLanuage(JComponent component)
    {
        // Without a language bean the component keeps its default orientation. Any layout style
        // other than "LTR", ignoring case and including null, gives right-to-left.
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                component.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
            else
            {
                component.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
    }

    /**
     * This method initializes jCheckBox2 off the hook
     */
    private JCheckBox getJCheckBox2()
    {
        if (disConnAutoCheckBox == null)
        {
            disConnAutoCheckBox = new JCheckBox();
            this.setLayoutByLanuage(disConnAutoCheckBox);
            disConnAutoCheckBox.addActionListener(new ConnectionSetAction(this));
            disConnAutoCheckBox.setActionCommand(DIS_CONN_AUTO_CKB);
            disConnAutoCheckBox.setText(lb.getCut_Auto_Redial());
            
        }
        return disConnAutoCheckBox;
    }

    /**
     * This method initializes jCheckBox Roam off the hook auto
     */
    private JCheckBox getRoamAutoCheckBox()
    {
        if (roamAutoCheckBox == null)
        {
            roamAutoCheckBox = new JCheckBox();
            this.setLayoutByLanuage(roamAutoCheckBox);
            roamAutoCheckBox.setText(lb.getRoam_Cut_Auto_ReDial());
        }
        return roamAutoCheckBox;
    }

    /**
     * This method initializes the redial number combo box
     */
    private JComboBox getAutoNumberComboBox()
    {
        if (autoNumberComboBox == null)
        {
            autoNumberComboBox = new RTLJComboBox();
            this.setLayoutByLanuage(autoNumberComboBox);
            autoNumberComboBox.addActionListener(new ComboBoxAction(autoNumberComboBox, disConnAutoPanel));
        }
        return autoNumberComboBox;
    }

    /**
     * This method initializes the redial interval combo box
     */
    private JComboBox getDisConnComboBox()
    {
        if (disConnComboBox == null)
        {
            disConnComboBox = new RTLJComboBox();
            this.setLayoutByLanuage(disConnComboBox);
            disConnComboBox.addActionListener(new ComboBoxAction(disConnComboBox, disConnAutoPanel));
        }
        return disConnComboBox;
    }

    /**
     * description automatic click events, according to the selection status of the boot to determine if roaming
     * connections can be used
     */
    public void bootAutoCKBAction()
    {
        // Unchecking only disables the roaming box. Its current selection is kept.
        if (bootAutoCheckBox.isSelected())
        {
            this.roamAutoConnCKBPramSet();
        }
        else
        {
            roamAutoConnCheckBox.setEnabled(false);
        }

    }

    /**
     * description off the hook automatically redial click events, according to whether or not to select boot off the
     * hook in the case of automatic redial to determine whether you want to select the roam
     */
    public void disConnAutoCKBAction()
    {
        if (disConnAutoCheckBox.isSelected())
        {
            this.roamAutoCheckBoxPramSet();
        }
        else
        {
            roamAutoCheckBox.setEnabled(false);
        }

    }

    /**
     * description comparison view is changed and the change during a static change
     * 
     * @return true if the view differs from the stored settings
     */
    public boolean judgeViewIfChange()
    {
        // The method starts from "changed", so an exception before the comparison reports a
        // change.
        boolean changeFlag = true;
        try
        {
            String staticValue = connSetBean.toString();
            StringBuffer viewValue = new StringBuffer();
            viewValue.append(bootAutoCheckBox.isSelected());
            viewValue.append(roamAutoConnCheckBox.isSelected());
            viewValue.append(disConnAutoCheckBox.isSelected());
            viewValue.append(roamAutoCheckBox.isSelected());
            viewValue.append(String.valueOf(autoNumberComboBox.getSelectedIndex()));
            viewValue.append(String.valueOf(disConnComboBox.getSelectedIndex()));
            
            // The stored settings compare equal only if ConnectionSetBean.toString() emits the
            // same six values in this order: four check box states, then the two selected indices.
            if (viewValue.toString().equals(staticValue))
            {
                changeFlag = false;
            }
            
            // Besides comparing, this copies the current view into the bean and into PublicConfig
            // on every call, whether or not anything changed.
            connSetBean.setOpenAutoConnection(Tools.booleanToString(bootAutoCheckBox.isSelected()));
            connSetBean.setRoamAutoConnection(Tools.booleanToString(roamAutoConnCheckBox.isSelected()));
            connSetBean.setCutAutoReDial(Tools.booleanToString(disConnAutoCheckBox.isSelected()));
            connSetBean.setRoamCutAutoReDial(Tools.booleanToString(roamAutoCheckBox.isSelected()));
            // The selected index is the redial count itself, with 0 standing for the infinity
            // entry.
            connSetBean.setReDialNumber(String.valueOf(autoNumberComboBox.getSelectedIndex()));
            connSetBean.setReDialIntervalTime(String.valueOf(disConnComboBox.getSelectedIndex()));
            
            PublicConfig.STR_AUTO_REDIAL = Tools.booleanToString(disConnAutoCheckBox.isSelected());
            PublicConfig.STR_AUTO_CONNECTION = Tools.booleanToString(bootAutoCheckBox.isSelected());
        }
        catch (Exception ex)
        {
            log.error("judgeViewIfChange change view failed.");
        }
        
        return changeFlag;
    }

} // end declaration class
