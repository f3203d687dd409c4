/*
 * Builds a Swing settings panel for a start date, a recurrence rule, data and time volume limits
 * and two limit warnings, fills it from the RecurrenceBean obtained at construction, and copies
 * edits back into that same bean. The constructor first reads stored values through
 * VolumeLimitTools, then initPanel creates every control, stacks the sub-panels in one
 * GridBagLayout column and calls setVolumeLimitInitValue to load the bean's lists into them. Inner
 * listener classes switch which inputs are enabled as the checkboxes, radios and spinner change.
 * setVolumeLimitValue validates the limits, writes the bean's lists in place and saves them on a
 * new thread, while refreshUI empties everything and rebuilds it through initPanel.
 */
package com.huawei.mobilePartner.gui.ui.statistics;

import com.huawei.mobilePartner.business.statistics.FluxUnitBean;
import com.huawei.mobilePartner.business.statistics.RecurrenceBean;
import com.huawei.mobilePartner.common.interfaces.RestoreExecute;
import com.huawei.mobilePartner.common.interfaces.RestoreRefreshUIInterf;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.VolumeLimitTools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJCheckBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJRadioButton;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJSpinner;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Implements RestoreRefreshUIInterf and registers itself with RestoreExecute in the constructor;
 * refreshUI rebuilds the whole panel, and unRegister removes the registration.
 */
public class VolumeLimitPanel extends RTLJPanel implements RestoreRefreshUIInterf {

    private static final long serialVersionUID = 1L;

    /**
     * The sub-panel containers are created once with the object and reused by every initPanel
     * call, so refreshUI must empty them before rebuilding or the old children would stay
     * alongside the new ones.
     */
    private JPanel setPeriodPanel = new RTLJPanel();

    private JLabel startDateLabel = null;

    /**
     * Its dateText holds the start date as dd-MM-yyyy; setStartTime converts from the bean's
     * yyyyMMdd form and setVolumeLimitValue converts back. It is disabled whenever recurrence is
     * switched on.
     */
    private DateFieldPanel dateboBox = null;

    private JPanel recurrencePanel = new RTLJPanel();

    private JCheckBox useRecurrenceCheckBox = null;

    /**
     * The three radios map to the code stored at index 2 of the recurrence list: monthly is 1,
     * weekly is 2 and daily is 3.
     */
    private JRadioButton dailyRadio = null;

    private JRadioButton weeklyRadio = null;

    private JRadioButton monthlyRadio = null;

    private WeeklyFieldPanel weeklyFieldPanel = null;

    /**
     * Holds the day of the month for monthly recurrence, stored at index 4 of the recurrence list;
     * setSpinnerValue wraps it so it stays between 1 and 28.
     */
    private JSpinner monthlySpinner = null;

    private JPanel setLimitPanel = new RTLJPanel();

    /**
     * Its label text is also its action command, which VolumeLimitActionListener compares with
     * lb.getDataVolumeLimit() to route clicks to data_Volume_Limit_ActionListener.
     */
    private JCheckBox dateVolumeLimitCheck = null;

    private SetLimitTextField dataVolumeTextField = null;

    private JLabel unitLabel = null;

    private JCheckBox timeVolumeLimitCheck = null;

    private SetLimitTextField timeVolumeTextField = null;

    private JLabel hoursLabel = null;

    private JPanel setWarningsPanel = new RTLJPanel();

    private JCheckBox warnBeforeLimitCheck = null;

    private JCheckBox warnExceededLimitCheck = null;

    private JPanel notePanel = new RTLJPanel();

    private JTextArea noteArea = null;

    /**
     * Supplies every label string and the layout style; a style equal to "LTR" (any case) selects
     * left-side coordinates throughout initPanel, anything else the mirrored ones.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    private LogConfig log = Log.getLog(VolumeLimitPanel.class);

    /**
     * Reads and writes the stored limit values, and provides the range strings that size the two
     * limit text fields.
     */
    private VolumeLimitTools volume = VolumeLimitTools.getInstance();

    /**
     * Backs every control: its lists are read by the loaders and listeners, and
     * setVolumeLimitValue edits those same lists in place before they are written out.
     */
    private RecurrenceBean recurrence = RecurrenceBean.getRecurrenceBean();

    private FluxUnitBean fluxInstance = FluxUnitBean.getInstance();

    
    /**
     * Stored values must be read before initPanel, because initPanel consults the bean both to
     * decide which rows exist and to fill the controls. A failed read is only logged, so the panel
     * is built from whatever the bean already holds.
     */
    public VolumeLimitPanel() {
        try {
            VolumeLimitTools.getInstance().readVolumeLimitValue();
        } catch (Exception ex) {
            log.info("VolumeLimitTools.getVolumeLimitValue() error");
        }
        initPanel();
        // Registration lets RestoreExecute reach this panel later; unRegister is the matching
        // removal.
        RestoreExecute execute = RestoreExecute.getInstance();
        execute.register(this);

    }

    /**
     * Creates every control, places each with absolute bounds inside null-layout sub-panels, then
     * stacks the sub-panels in one GridBagLayout column and loads values. The bean's four flags
     * (data limit, time limit, before warning, exceeded warning) decide which rows and sub-panels
     * are added. refreshUI calls this again after removing everything, so all controls are
     * recreated and the fields repointed to the new instances.
     */
    public void initPanel() {
        this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        if (lb != null) {
            // Each bounds choice in this method follows the same test: the LTR branch uses x
            // positions near the left edge, the other branch mirrors them toward the right.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                recurrencePanel.setBounds(10, 45, 310, 125);
            } else {
                recurrencePanel.setBounds(185, 45, 310, 125);
            }
        }
        // With no layout manager, the setBounds calls alone decide where each child appears.
        recurrencePanel.setLayout(null);
        recurrencePanel.setBorder(BorderFactory.createTitledBorder(lb.getRecurrence()));
        recurrencePanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        useRecurrenceCheckBox = new RTLJCheckBox(lb.getUseRecurrence());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                useRecurrenceCheckBox.setBounds(5, 22, 300, 18);
            } else {
                useRecurrenceCheckBox.setBounds(5, 22, 300, 18);
            }
        }
        useRecurrenceCheckBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Toggling recurrence calls change_RecurrenceActionListener, which switches between the
        // recurrence inputs and the start-date field.
        useRecurrenceCheckBox.addActionListener(new RecurrenceActionListener(this));
        useRecurrenceCheckBox.setFont(Tools.setFont());
        useRecurrenceCheckBox.setFocusable(false);

        dailyRadio = new RTLJRadioButton(lb.getRecurrenceDaily());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                dailyRadio.setBounds(18, 44, 110, 20);
            } else {
                dailyRadio.setBounds(182, 44, 110, 20);
            }
        }
        dailyRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        dailyRadio.setFont(Tools.setFont());
        dailyRadio.setFocusable(false);
        // All three radios share clickRadioButton, which enables only the input belonging to the
        // chosen radio.
        dailyRadio.addActionListener(new RadioButtonActionListener());

        weeklyRadio = new RTLJRadioButton(lb.getRecurrenceWeekly());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                weeklyRadio.setBounds(18, 69, 110, 20);
            } else {
                weeklyRadio.setBounds(182, 69, 110, 20);
            }
        }
        weeklyRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        weeklyRadio.setFont(Tools.setFont());
        weeklyRadio.setFocusable(false);
        weeklyRadio.addActionListener(new RadioButtonActionListener());

        weeklyFieldPanel = new WeeklyFieldPanel();
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                weeklyFieldPanel.setBounds(130, 69, 120, 20);
            } else {
                weeklyFieldPanel.setBounds(62, 69, 120, 20);
            }
        }
        weeklyFieldPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        weeklyFieldPanel.setFont(Tools.setFont());
        weeklyFieldPanel.setFocusable(false);

        monthlyRadio = new RTLJRadioButton(lb.getRecurrenceMonthly());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                monthlyRadio.setBounds(18, 94, 110, 20);
            } else {
                monthlyRadio.setBounds(182, 94, 110, 20);
            }
        }
        monthlyRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        monthlyRadio.setFont(Tools.setFont());
        monthlyRadio.setFocusable(false);
        monthlyRadio.addActionListener(new RadioButtonActionListener());

        monthlySpinner = new RTLJSpinner();
        // The editor's text field is made read-only and white, so the day can only change through
        // the spinner arrows while still looking like an input.
        JComponent editor = monthlySpinner.getEditor();
        if (editor instanceof JSpinner.DefaultEditor) {
            ((JSpinner.DefaultEditor) editor).getTextField().setEditable(false);
            ((JSpinner.DefaultEditor) editor).getTextField().setBackground(new Color(255, 255, 255));
        }
        // Every change runs setSpinnerValue, which wraps values outside 1 to 28.
        monthlySpinner.addChangeListener(new SpinnerChangeListener());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                monthlySpinner.setBounds(130, 94, 116, 20);
                editor.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            } else {
                monthlySpinner.setBounds(62, 94, 116, 20);
                editor.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
        monthlySpinner.setBackground(new Color(255, 255, 255));
        monthlySpinner.setFont(Tools.setFont());
        monthlySpinner.setFocusable(false);

        // The group makes the three radios mutually exclusive; it is local, and the radios stay
        // linked through it for their lifetime.
        ButtonGroup jg = new ButtonGroup();
        jg.add(dailyRadio);
        jg.add(weeklyRadio);
        jg.add(monthlyRadio);

        recurrencePanel.add(useRecurrenceCheckBox);
        recurrencePanel.add(dailyRadio);
        recurrencePanel.add(weeklyRadio);
        recurrencePanel.add(weeklyFieldPanel);
        recurrencePanel.add(monthlyRadio);
        recurrencePanel.add(monthlySpinner);

        setPeriodPanel.setLayout(null);
        setPeriodPanel.setBorder(BorderFactory.createTitledBorder(lb.getSetPeriod()));
        setPeriodPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        startDateLabel = new RTLJLabel(lb.getStartDate());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                startDateLabel.setBounds(10, 22, 130, 18);
            } else {
                startDateLabel.setBounds(365, 22, 130, 18);
            }
        }
        startDateLabel.setFont(Tools.setFont());
        startDateLabel.setFocusable(false);
        setPeriodPanel.add(startDateLabel);
        setPeriodPanel.add(recurrencePanel);
        setPeriodPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        dateboBox = new DateFieldPanel();
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                dateboBox.setBounds(110, 22, 131, 20);
            } else {
                dateboBox.setBounds(260, 22, 131, 20);
            }
        }
        setPeriodPanel.add(dateboBox);

        setLimitPanel.setBorder(BorderFactory.createTitledBorder(lb.getSetLimit()));
        setLimitPanel.setLayout(null);
        setLimitPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        dateVolumeLimitCheck = new RTLJCheckBox(lb.getDataVolumeLimit());
        dateVolumeLimitCheck.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                dateVolumeLimitCheck.setBounds(10, 22, 200, 18);
            } else {
                dateVolumeLimitCheck.setBounds(300, 22, 200, 18);
            }
        }
        dateVolumeLimitCheck.setFont(Tools.setFont());
        dateVolumeLimitCheck.setFocusable(false);
        dateVolumeLimitCheck.addActionListener(new VolumeLimitActionListener(this));
        String dataRange = volume.getDataVolumeLimitRange();
        // The text after "~" is taken as the range's upper bound; for a range "1~99999" it is
        // "99999", length 5. Without a "~", indexOf gives -1, so the whole string is used.
        String dataLang = dataRange.substring(dataRange.indexOf("~") + 1);
        // The length of that upper bound is the number passed to SetLimitTextField.
        dataVolumeTextField = new SetLimitTextField(dataLang.length());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                dataVolumeTextField.setBounds(220, 14, 169, 28);
            } else {
                dataVolumeTextField.setBounds(131, 14, 169, 28);
            }
        }
        dataVolumeTextField.getDocument().addDocumentListener(new SetLimitDocumentListener(dataVolumeTextField));
        unitLabel = new RTLJLabel();
        unitLabel.setText(fluxInstance.getFluxMBLang());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                unitLabel.setBounds(400, 24, 74, 18);
            } else {
                unitLabel.setBounds(48, 24, 74, 18);
            }
        }
        unitLabel.setFont(Tools.setFont());

        timeVolumeLimitCheck = new RTLJCheckBox(lb.getTimeVolumeLimit());
        timeVolumeLimitCheck.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                // When the data-limit row is shown it sits at y 22, so the time-limit row moves
                // down to y 52; with no data row the time row takes the first line. The text field
                // and hours label below shift the same way.
                if (recurrence.getDataLimitCheck()) {
                    timeVolumeLimitCheck.setBounds(10, 52, 200, 18);
                } else {
                    timeVolumeLimitCheck.setBounds(10, 22, 200, 18);
                }
            } else {
                if (recurrence.getDataLimitCheck()) {
                    timeVolumeLimitCheck.setBounds(300, 52, 200, 18);
                } else {
                    timeVolumeLimitCheck.setBounds(300, 22, 200, 18);
                }
            }
        }
        timeVolumeLimitCheck.setFont(Tools.setFont());
        timeVolumeLimitCheck.setFocusable(false);
        timeVolumeLimitCheck.addActionListener(new VolumeLimitActionListener(this));
        String timeRange = volume.getTimeVolumeLimitRange();
        String timeLang = timeRange.substring(timeRange.indexOf("~") + 1);
        timeVolumeTextField = new SetLimitTextField(timeLang.length());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                if (recurrence.getDataLimitCheck()) {
                    timeVolumeTextField.setBounds(220, 45, 169, 28);
                } else {
                    timeVolumeTextField.setBounds(220, 18, 169, 28);
                }
            } else {
                if (recurrence.getDataLimitCheck()) {
                    timeVolumeTextField.setBounds(131, 45, 169, 28);
                } else {
                    timeVolumeTextField.setBounds(131, 18, 169, 28);
                }
            }
        }
        timeVolumeTextField.getDocument().addDocumentListener(new SetLimitDocumentListener(timeVolumeTextField));

        hoursLabel = new RTLJLabel();
        hoursLabel.setText(lb.getTimeVolumeHours());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                if (recurrence.getDataLimitCheck()) {
                    hoursLabel.setBounds(400, 54, 74, 18);
                } else {
                    hoursLabel.setBounds(400, 24, 74, 18);
                }
            } else {
                if (recurrence.getDataLimitCheck()) {
                    hoursLabel.setBounds(48, 54, 74, 18);
                } else {
                    hoursLabel.setBounds(48, 24, 74, 18);
                }
            }
        }
        hoursLabel.setFont(Tools.setFont());

        // Only flagged rows are added to the panel, but the controls for a hidden row are still
        // created, still filled by setVolumeLimitInitValue and still read by setVolumeLimitValue.
        if (recurrence.getDataLimitCheck()) {
            setLimitPanel.add(dateVolumeLimitCheck);
            setLimitPanel.add(dataVolumeTextField);
            setLimitPanel.add(unitLabel);
        }

        if (recurrence.getTimeLimitCheck()) {
            setLimitPanel.add(timeVolumeLimitCheck);
            setLimitPanel.add(timeVolumeTextField);
            setLimitPanel.add(hoursLabel);
        }

        setWarningsPanel.setBorder(BorderFactory.createTitledBorder(lb.getSetWarnings()));
        setWarningsPanel.setLayout(null);

        setWarningsPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        warnBeforeLimitCheck = new RTLJCheckBox(lb.getWarnBeforeLimit());
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                warnBeforeLimitCheck.setBounds(10, 22, 380, 17);
            } else {
                warnBeforeLimitCheck.setBounds(120, 22, 380, 17);
            }
        }
        warnBeforeLimitCheck.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        warnBeforeLimitCheck.setFont(Tools.setFont());
        warnBeforeLimitCheck.setFocusable(false);
        warnExceededLimitCheck = new RTLJCheckBox(lb.getWarnReachedExceeded());
        warnExceededLimitCheck.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                // The before-limit checkbox occupies y 22 when shown, so the exceeded checkbox
                // drops to y 45; otherwise it takes y 22 itself. Add order below does not matter
                // because bounds fix positions.
                if (recurrence.getBeforeCheck()) {
                    warnExceededLimitCheck.setBounds(10, 45, 380, 17);
                } else {
                    warnExceededLimitCheck.setBounds(10, 22, 380, 17);
                }
            } else {
                if (recurrence.getBeforeCheck()) {
                    warnExceededLimitCheck.setBounds(120, 45, 380, 17);
                } else {
                    warnExceededLimitCheck.setBounds(120, 22, 380, 17);
                }
            }
        }

        warnExceededLimitCheck.setFont(Tools.setFont());
        warnExceededLimitCheck.setFocusable(false);
        if (recurrence.getExceededCheck()) {
            setWarningsPanel.add(warnExceededLimitCheck);
        }
        if (recurrence.getBeforeCheck()) {
            setWarningsPanel.add(warnBeforeLimitCheck);
        }

        notePanel.setLayout(null);
        notePanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        noteArea = new RTLJTextArea();
        noteArea.setColumns(62);
        noteArea.setEditable(false);
        noteArea.setLineWrap(true);
        noteArea.setWrapStyleWord(true);
        noteArea.setBounds(12, 10, 450, 40);
        noteArea.setText(lb.getNote_Three_Months_Prompt());
        noteArea.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        noteArea.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        notePanel.add(noteArea);

        this.setLayout(new GridLayout(3, 1, 0, 10));

        GridBagLayout gridbag = new GridBagLayout();
        // This GridBagLayout is the layout that takes effect; every later row is placed through
        // its constraints.
        setLayout(gridbag);

        int index = 0;

        getSize();

        setPeriodPanel.setMinimumSize(new Dimension(300, 180));
        setPeriodPanel.setPreferredSize(new Dimension(300, 180));

        // The limit panel is 80 pixels tall when both the data and time rows are shown and 60 when
        // at most one is; the warnings panel below follows the same rule for its two checkboxes.
        if (recurrence.getDataLimitCheck() && recurrence.getTimeLimitCheck()) {
            setLimitPanel.setMinimumSize(new Dimension(350, 80));
            setLimitPanel.setPreferredSize(new Dimension(350, 80));
            setLimitPanel.setMaximumSize(new Dimension(350, 80));
        } else {
            setLimitPanel.setMinimumSize(new Dimension(350, 60));
            setLimitPanel.setMaximumSize(new Dimension(350, 60));
            setLimitPanel.setPreferredSize(new Dimension(350, 60));
        }
        if (recurrence.getBeforeCheck() && recurrence.getExceededCheck()) {
            setWarningsPanel.setMinimumSize(new Dimension(350, 80));
            setWarningsPanel.setPreferredSize(new Dimension(350, 80));
            setWarningsPanel.setMaximumSize(new Dimension(350, 80));
        } else {
            setWarningsPanel.setMinimumSize(new Dimension(350, 60));
            setWarningsPanel.setPreferredSize(new Dimension(350, 60));
            setWarningsPanel.setMaximumSize(new Dimension(350, 60));
        }
        notePanel.setMinimumSize(new Dimension(500, 70));
        notePanel.setPreferredSize(new Dimension(500, 70));
        notePanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        // panel2 is an empty spacer row in the panel colour, added below the note only in the
        // cases tested further down.
        JPanel panel2 = new RTLJPanel();
        panel2.setMinimumSize(new Dimension(350, 70));
        panel2.setPreferredSize(new Dimension(300, 70));
        panel2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        int gridx = 0;
        int gridy = index;
        int gridwidth = 1;
        int gridheight = 1;
        double weightx = 10.0;
        double weighty = 10.0;
        int anchor = GridBagConstraints.CENTER;
        int fill = GridBagConstraints.HORIZONTAL;
        Insets inset = new Insets(10, 0, 0, 0);
        int ipadx = 0;
        int ipady = 0;
        // Each row sits in column 0 at row index, fills horizontally and shares extra space
        // through equal weights; only the period panel gets a 10-pixel top inset.
        GridBagConstraints c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
                fill, inset, ipadx, ipady);
        gridbag.setConstraints(setPeriodPanel, c);
        this.add(setPeriodPanel);
        // index counts the rows used so far, so each optional panel takes the next free row and
        // later panels close up behind any that are skipped.
        index++;

        // The limit panel gets a row only when at least one of its two rows is flagged.
        if (recurrence.getDataLimitCheck() || recurrence.getTimeLimitCheck()) {
            gridx = 0;
            gridy = index;
            gridwidth = 1;
            gridheight = 1;
            weightx = 10.0;
            weighty = 10.0;
            anchor = GridBagConstraints.CENTER;
            fill = GridBagConstraints.HORIZONTAL;
            inset = new Insets(0, 0, 0, 0);
            ipadx = 0;
            ipady = 0;
            c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, inset,
                    ipadx, ipady);
            gridbag.setConstraints(setLimitPanel, c);
            this.add(setLimitPanel);
            index++;
        }

        if (recurrence.getBeforeCheck() || recurrence.getExceededCheck()) {
            gridx = 0;
            gridy = index;
            gridwidth = 1;
            gridheight = 1;
            weightx = 10.0;
            weighty = 10.0;
            anchor = GridBagConstraints.CENTER;
            fill = GridBagConstraints.HORIZONTAL;
            inset = new Insets(0, 0, 0, 0);
            ipadx = 0;
            ipady = 0;
            c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, inset,
                    ipadx, ipady);
            gridbag.setConstraints(setWarningsPanel, c);
            this.add(setWarningsPanel);
            index++;
        }

        gridx = 0;
        gridy = index;
        gridwidth = 1;
        gridheight = 1;
        weightx = 10.0;
        weighty = 10.0;
        anchor = GridBagConstraints.CENTER;
        fill = GridBagConstraints.HORIZONTAL;
        inset = new Insets(0, 0, 0, 0);
        ipadx = 0;
        ipady = 0;
        c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, inset, ipadx,
                ipady);
        gridbag.setConstraints(notePanel, c);
        this.add(notePanel);
        index++;

        // The spacer is added when there is no limit row at all, or when at least one warning is
        // not flagged. With all four flags true the rows are period 0, limits 1, warnings 2, note
        // 3 and no spacer; with only the before warning off the spacer lands in row 4.
        if ((!(recurrence.getDataLimitCheck()) && !(recurrence.getTimeLimitCheck()))
                || (!(recurrence.getBeforeCheck()) || !(recurrence.getExceededCheck()))) {
            gridx = 0;
            gridy = index;
            gridwidth = 1;
            gridheight = 1;
            weightx = 10.0;
            weighty = 10.0;
            anchor = GridBagConstraints.CENTER;
            fill = GridBagConstraints.HORIZONTAL;
            inset = new Insets(0, 0, 0, 0);
            ipadx = 0;
            ipady = 0;
            c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, inset,
                    ipadx, ipady);
            gridbag.setConstraints(panel2, c);
            this.add(panel2);
            index++;
        }

        // When all four flags are false, both spacers are added: period 0, note 1, panel2 2 and
        // the taller panel3 3, filling the space the missing panels would use.
        if ((!(recurrence.getDataLimitCheck()) && !(recurrence.getTimeLimitCheck()))
                && (!(recurrence.getBeforeCheck()) && !(recurrence.getExceededCheck()))) {
            JPanel panel3 = new RTLJPanel();
            panel3.setMinimumSize(new Dimension(350, 100));
            panel3.setPreferredSize(new Dimension(300, 100));
            panel3.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
            gridx = 0;
            gridy = index;
            gridwidth = 1;
            gridheight = 1;
            weightx = 10.0;
            weighty = 10.0;
            anchor = GridBagConstraints.CENTER;
            fill = GridBagConstraints.HORIZONTAL;
            inset = new Insets(0, 0, 0, 0);
            ipadx = 0;
            ipady = 0;
            c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, inset,
                    ipadx, ipady);
            gridbag.setConstraints(panel3, c);
            this.add(panel3);
            index++;
        }
        // Values are loaded last, once every control they target exists.
        this.setVolumeLimitInitValue();
    }

    /**
     * Converts the bean's yyyyMMdd string into dd-MM-yyyy for the date field. If parsing fails the
     * message is logged and date stays null, so the format call throws and
     * setVolumeLimitInitValue's catch logs it.
     */
    private void setStartTime(String startTime) {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd");

        Date date = null;

        try {
            date = simpleDate.parse(startTime);
        } catch (ParseException e) {
            log.info("format failed");

        }
        SimpleDateFormat simple = new SimpleDateFormat("dd-MM-yyyy");
        String dateTimeStr = simple.format(date);
        dateboBox.dateText.setText(dateTimeStr);
    }

    /**
     * Reads the recurrence list as index 0 the on flag ("true" in any case), index 1 the default
     * type and index 2 the saved type. An empty or null list leaves the controls as built.
     */
    private void setRecurrenceCheckBox(RecurrenceBean recurrence) {
        List recuList = recurrence.getRecurrenceValueList();

        if (recuList != null && recuList.size() > 0) {
            if (recuList.get(0).toString().equalsIgnoreCase("true")) {
                useRecurrenceCheckBox.setSelected(true);
                dailyRadio.setEnabled(true);
                weeklyRadio.setEnabled(true);
                monthlyRadio.setEnabled(true);
                weeklyFieldPanel.setComponentEnable(true);
                monthlySpinner.setEnabled(true);
                // While recurrence is on, the start date cannot be edited.
                dateboBox.setComponentEnable(false);
                
                // Falls back to 1 (monthly) when index 1 is missing or not a number.
                int defaultType = 1;
                try {
                    defaultType = Integer.parseInt(recuList.get(1).toString());
                }
                catch(Exception eex) {
                    eex.printStackTrace();
                }
                
                // A blank index 2 takes the default type, and an unparseable one forces 1. For a
                // list starting "true", "2", "" the weekly radio ends up selected.
                int selectedType = 1;
                try {
                    if ( recuList.get(2) != null && !"".equals(recuList.get(2).toString().trim())) {
                        selectedType = Integer.parseInt(recuList.get(2).toString());
                    }
                    else {
                        selectedType = defaultType;
                    }
                    
                } catch (Exception e) {
                    selectedType = 1;
                    e.printStackTrace();
                }
                
                // A type outside 1 to 3 leaves the radios and their inputs as they were.
                if (1 == selectedType) {
                    dailyRadio.setSelected(false);
                    weeklyRadio.setSelected(false);
                    monthlyRadio.setSelected(true);
                    weeklyFieldPanel.setComponentEnable(false);
                    monthlySpinner.setEnabled(true);

                } else if (2 == selectedType) {
                    dailyRadio.setSelected(false);
                    weeklyRadio.setSelected(true);
                    monthlyRadio.setSelected(false);
                    weeklyFieldPanel.setComponentEnable(true);
                    monthlySpinner.setEnabled(false);
                } else if (3 == selectedType) {
                    dailyRadio.setSelected(true);
                    weeklyRadio.setSelected(false);
                    monthlyRadio.setSelected(false);
                    weeklyFieldPanel.setComponentEnable(false);
                    monthlySpinner.setEnabled(false);
                }
            } else {
                // With recurrence off, all recurrence inputs are disabled and cleared, and the
                // start-date field becomes editable instead.
                useRecurrenceCheckBox.setSelected(false);
                dailyRadio.setEnabled(false);
                weeklyRadio.setEnabled(false);
                monthlyRadio.setEnabled(false);
                dailyRadio.setSelected(false);
                weeklyRadio.setSelected(false);
                monthlyRadio.setSelected(false);
                weeklyFieldPanel.setComponentEnable(false);
                monthlySpinner.setEnabled(false);
                dateboBox.setComponentEnable(true);
            }
        }
    }

    /**
     * Loads index 3 of the recurrence list into the weekly field and index 4 into the day spinner;
     * a missing or blank value gives 0 for the weekly field and 1 for the day.
     */
    private void setRecurrenceSelectType(RecurrenceBean recurrence) {
        List recurrenceList = recurrence.getRecurrenceValueList();
        
        int reference = 0;
        if (recurrenceList != null && recurrenceList.get(3) != null && !"".equals(recurrenceList.get(3).toString())) {
        
            try {
                reference = Integer.parseInt(recurrenceList.get(3).toString());
            } catch (Exception e) {
                reference = 0;
            }
        }
        else {
            reference = 0;
        }
        
        weeklyFieldPanel.setValue(reference);
        
        int iMonthly = 1;
        if (recurrenceList != null && recurrenceList.get(4) != null && !"".equals(recurrenceList.get(4).toString())) {

            // Unlike the weekly value, this parse is not guarded, so a non-numeric day throws to
            // setVolumeLimitInitValue's catch after the weekly field has already been set.
            iMonthly = Integer.parseInt(recurrenceList.get(4).toString());
        }
        else {
            iMonthly = 1;
        }
        
        monthlySpinner.setValue(iMonthly);
    }

    /**
     * The list holds index 0 the on flag, index 1 the default limit and index 2 the saved limit. A
     * blank or non-integer saved limit is replaced by the default, so a list "true", "500", "abc"
     * shows 500 in an enabled field; when the flag is off the field is emptied and disabled.
     */
    private void setDataVolumeLimitValue(RecurrenceBean recurrence) {
        List volumeList = recurrence.getDataVolumeLimitList();

        if (volumeList != null && volumeList.size() > 0) {
            String value = volumeList.get(0).toString();
            String defaultValue = volumeList.get(1).toString();
            String limitValue = volumeList.get(2).toString();

            if ( limitValue == null || "".equals(limitValue.trim()))
            {
                limitValue = defaultValue;
            }
            else
            { 
                try 
                {
                    Integer.parseInt(limitValue);
                } 
                catch (Exception ex) 
                {
                    limitValue = defaultValue;
                    ex.printStackTrace();
                }
                
            }
              
            if (value.equalsIgnoreCase("true")) {
                dateVolumeLimitCheck.setSelected(true);
                dataVolumeTextField.setText(limitValue);
                dataVolumeTextField.setEnabled(true);
            } else {
                dateVolumeLimitCheck.setSelected(false);
                dataVolumeTextField.setText("");
                dataVolumeTextField.setEnabled(false);
            }
        }
    }

    /**
     * Follows the same flag, default, saved-limit layout and fallback as setDataVolumeLimitValue,
     * applied to the time limit row.
     */
    private void setTimeVolumeLimitValue(RecurrenceBean recurrence) {

        List volumeList = recurrence.getTimeVolumeLimitList();

        if (volumeList != null && volumeList.size() > 0) {
            String value = volumeList.get(0).toString();
            String defaultValue = volumeList.get(1).toString();
            String limitValue = volumeList.get(2).toString();
            
            if ( limitValue == null || "".equals(limitValue.trim())) {
                limitValue = defaultValue;
            }
            else {
                try {
                    Integer.parseInt(limitValue);
                } catch (Exception ex) {
                    limitValue = defaultValue;
                    ex.printStackTrace();
                }
                
            }
            
            if (value.equalsIgnoreCase("true")) {
                timeVolumeLimitCheck.setSelected(true);
                timeVolumeTextField.setText(limitValue);
                timeVolumeTextField.setEnabled(true);
            } else {
                timeVolumeLimitCheck.setSelected(false);
                timeVolumeTextField.setText("");
                timeVolumeTextField.setEnabled(false);
            }
        }
    }

    /**
     * Only index 0 of the list is read; any value other than "true" leaves the checkbox cleared.
     */
    private void setWarnBeforeLimitValue(RecurrenceBean recurrence) {
        List warnLimitList = recurrence.getBeforeLimitList();

        if (warnLimitList != null && warnLimitList.size() > 0) {
            String value = warnLimitList.get(0).toString();
            if (value.equalsIgnoreCase("true")) {
                warnBeforeLimitCheck.setSelected(true);
            } else {
                warnBeforeLimitCheck.setSelected(false);
            }
        }
    }

    /**
     * Same rule as the before-limit warning: only a "true" at index 0 selects the checkbox.
     */
    private void setWarnExceededLimitValue(RecurrenceBean recurrence) {

        List warnLimitList = recurrence.getExceededLimitList();

        if (warnLimitList != null && warnLimitList.size() > 0) {
            String value = warnLimitList.get(0).toString();
            if (value.equalsIgnoreCase("true")) {
                warnExceededLimitCheck.setSelected(true);
            } else {
                warnExceededLimitCheck.setSelected(false);
            }
        }
    }

    /**
     * Each loader runs in its own try, so an exception in one list still lets the remaining
     * controls be filled.
     */
    private void setVolumeLimitInitValue() {
        try {
            String startTime = recurrence.getStartTime();
            // A blank start time becomes the first day of the current month. Calendar.MONTH counts
            // from 0, hence the +1, and single digits are padded: month index 2 becomes 3 and then
            // "03", giving year + "03" + "01".
            if (!"".equals(startTime)) {
                setStartTime(startTime);
            } else {
                Calendar cal = Calendar.getInstance();
                String year = String.valueOf(cal.get(Calendar.YEAR));
                int monthInt = cal.get(Calendar.MONTH) + 1;
                String month = monthInt < 10 ? "0" + String.valueOf(monthInt) : String.valueOf(monthInt);
                String day = "01";
                String yearMonthDay = year + month + day;
                setStartTime(yearMonthDay);
            }
        } catch (Exception ex) {
            log.info("set startTime failed");
        }

        try {
            setRecurrenceCheckBox(recurrence);
        } catch (Exception ex) {
            log.info("VolumeLimitPanel setRecurrenceValue(recurrence);");
        }

        try {
            setRecurrenceSelectType(recurrence);
        } catch (Exception ex) {
            log.info("VolumeLimitPanel setRecurrenceValue(recurrence);");
        }

        try {
            setDataVolumeLimitValue(recurrence);
        } catch (Exception ex) {
            log.info("VolumeLimitPanel setDataVolumeLimitValue(recurrence);");
        }

        try {
            setTimeVolumeLimitValue(recurrence);
        } catch (Exception ex) {
            log.info("VolumeLimitPanel setTimeVolumeLimitValue(recurrence);");
        }

        try {
            setWarnBeforeLimitValue(recurrence);
        } catch (Exception ex) {
            log.info("volumeLimitPanel setWarnLimitValue(recurrence);");
        }

        try {
            setWarnExceededLimitValue(recurrence);
        } catch (Exception ex) {
            log.info("volumeLimitPanel setWarnLimitValue(recurrence);");
        }

    }

    /**
     * Checking the box restores the radio from the saved type at index 2 of the bean's list, not
     * the default at index 1; a blank or unparseable value leaves 1, so monthly is chosen.
     * Unchecking only disables the inputs and re-enables the start date, keeping the current radio
     * selection.
     */
    public void change_RecurrenceActionListener() {

        if (useRecurrenceCheckBox.isSelected()) {
            dateboBox.setComponentEnable(false);
            dailyRadio.setEnabled(true);
            weeklyRadio.setEnabled(true);
            monthlyRadio.setEnabled(true);
            int selectedRecurrence = 1;
            String strSelected = recurrence.getRecurrenceValueList().get(2).toString();
            if (strSelected != null && !"".equals(strSelected)) {
                try {
                    selectedRecurrence = Integer.parseInt(strSelected);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                selectedRecurrence = 1;
            }
            if (1 == selectedRecurrence) {
                dailyRadio.setSelected(false);
                weeklyRadio.setSelected(false);
                monthlyRadio.setSelected(true);
                monthlySpinner.setEnabled(true);
                weeklyFieldPanel.setComponentEnable(false);
            }
            if (2 == selectedRecurrence) {
                dailyRadio.setSelected(false);
                weeklyRadio.setSelected(true);
                monthlyRadio.setSelected(false);
                weeklyFieldPanel.setComponentEnable(true);
                monthlySpinner.setEnabled(false);
            }
            if (3 == selectedRecurrence) {
                dailyRadio.setSelected(true);
                weeklyRadio.setSelected(false);
                monthlyRadio.setSelected(false);
                monthlySpinner.setEnabled(false);
                weeklyFieldPanel.setComponentEnable(false);
            }
            
        } else {
            dailyRadio.setEnabled(false);
            weeklyRadio.setEnabled(false);
            monthlyRadio.setEnabled(false);
            weeklyFieldPanel.setComponentEnable(false);
            monthlySpinner.setEnabled(false);
            dateboBox.setComponentEnable(true);
        }
    }

    /**
     * On checking, the field is refilled from the saved limit at index 2 or, if that is blank or
     * not an integer, from the default at index 1. Because setVolumeLimitValue stores "" while the
     * box is unchecked, re-checking after a save shows the default. Unchecking empties and
     * disables the field.
     */
    public void data_Volume_Limit_ActionListener() {
        if (dateVolumeLimitCheck.isSelected()) {
            dataVolumeTextField.setEnabled(true);
                        
            String limitValue = recurrence.getDataVolumeLimitList().get(2).toString();

            if ( limitValue == null || "".equals(limitValue.trim())) {
                limitValue = recurrence.getDataVolumeLimitList().get(1).toString();
            }
            else { 
                try {
                    Integer.parseInt(limitValue);
                } catch (Exception ee) {
                    limitValue = recurrence.getDataVolumeLimitList().get(1).toString();
                    ee.printStackTrace();
                }
                
            }    
            
            dataVolumeTextField.setText(limitValue);
            
        } else {
            dataVolumeTextField.setEnabled(false);
            dataVolumeTextField.setText("");
        }
    }

    /**
     * Mirrors data_Volume_Limit_ActionListener for the time limit: saved value first, default when
     * blank or non-integer, and an empty disabled field when unchecked.
     */
    public void time_Volume_Limit_ActionListener() {

        if (timeVolumeLimitCheck.isSelected()) {
            timeVolumeTextField.setEnabled(true);

            String limitValue = recurrence.getTimeVolumeLimitList().get(2).toString();

            if ( limitValue == null || "".equals(limitValue.trim()))
            {
                limitValue = recurrence.getTimeVolumeLimitList().get(1).toString();
            }
            else { 
                try {
                    Integer.parseInt(limitValue);
                } catch (Exception ee) {
                    limitValue = recurrence.getTimeVolumeLimitList().get(1).toString();
                    ee.printStackTrace();
                }
                
            }    
            
            timeVolumeTextField.setText(limitValue);
            
        } else {
            timeVolumeTextField.setEnabled(false);
            timeVolumeTextField.setText("");
        }

    }

    /**
     * Returns false only when a checked limit is blank or zero, after showing a prompt and
     * clearing that field; otherwise it copies the date, recurrence, limits and warnings into the
     * bean and returns true. For a checked data limit of "0" the prompt appears and nothing is
     * saved.
     */
    public boolean setVolumeLimitValue() {
        try {
            String dataString = dataVolumeTextField.getText();
            String timeString = timeVolumeTextField.getText();
            // A non-numeric entry makes parseInt throw out of this block; the exception is logged
            // and the method carries on to save.
            if ((("".equals(dataString.trim())) || (Integer.parseInt(dataString.trim()) == 0))
                    && dateVolumeLimitCheck.isSelected()) {
                String message = lb.getPlease_Input_Data_volume_limit();
                String title = CustomizeInit.getLanguageBean().getTools_5_ProfileManagement_Delete_Prompt();
                Tools.showMessageDialog(AppFrame.frame, message, title, new ImageIcon(AppFrame.frame.getIconImage()),
                        JOptionPane.INFORMATION_MESSAGE);
                dataVolumeTextField.setText("");
                return false;
            }

            if ((("".equals(timeString)) || (Integer.parseInt(timeString) == 0)) && timeVolumeLimitCheck.isSelected()) {
                String message = lb.getPlease_Input_Time_volume_limit();
                String title = CustomizeInit.getLanguageBean().getTools_5_ProfileManagement_Delete_Prompt();
                Tools.showMessageDialog(AppFrame.frame, message, title, new ImageIcon(AppFrame.frame.getIconImage()),
                        JOptionPane.INFORMATION_MESSAGE);
                timeVolumeTextField.setText("");
                return false;
            }
        } catch (Exception exx) {
            log.info("setVolumeLimitValue is Exception:" + exx.getMessage());
        }
        try {
            // Reverses setStartTime: the displayed dd-MM-yyyy text is stored in the bean as
            // yyyyMMdd. A parse failure is logged and the bean keeps its previous start time.
            String dateTime = dateboBox.dateText.getText();
            SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy");

            Date date = null;

            date = simpleDate.parse(dateTime);
            SimpleDateFormat simple = new SimpleDateFormat("yyyyMMdd");
            String dateTimeStr = simple.format(date);
            recurrence.setStartTime(dateTimeStr);
        } catch (Exception ex) {
            log.info("set setStartTime(dateTimeStr) failed");
        }

        try {

            // Index 0 records the recurrence checkbox; index 2 takes the code of the selected
            // radio, and only that radio's own value (index 3 weekly, index 4 day) is overwritten,
            // so the other stays as stored. With no radio selected, indices 2 to 4 are left alone.
            List recurrenceList = recurrence.getRecurrenceValueList();
            recurrenceList.set(0, String.valueOf(useRecurrenceCheckBox.isSelected()));
            if (dailyRadio.isSelected()) {
                recurrenceList.set(2, String.valueOf(3));
            } else if (weeklyRadio.isSelected()) {
                recurrenceList.set(2, String.valueOf(2));
                recurrenceList.set(3, String.valueOf(weeklyFieldPanel.getValue()));
            } else if (monthlyRadio.isSelected()) {
                recurrenceList.set(2, String.valueOf(1));
                recurrenceList.set(4, String.valueOf(monthlySpinner.getValue().toString()));
            }
            recurrence.setRecurrenceValueList(recurrenceList);

            // A checked but blank limit is saved as the default at index 1; an unchecked limit is
            // saved as "", which the listeners and loaders later treat as "use the default".
            List dataLimitList = recurrence.getDataVolumeLimitList();
            if (dataLimitList != null && dataLimitList.size() > 0) {
                dataLimitList.set(0, String.valueOf(dateVolumeLimitCheck.isSelected()));

                if (dateVolumeLimitCheck.isSelected()) {
                    String dataVolume = dataVolumeTextField.getText().trim();

                    if (dataVolume == null || "".equals(dataVolume)) {
                        dataVolume = dataLimitList.get(1).toString();
                    }

                    dataLimitList.set(2, dataVolume);
                }
                else {
                    dataLimitList.set(2, "");
                }
            }
            recurrence.setDataVolumeLimitList(dataLimitList);

            List timeLimitList = recurrence.getTimeVolumeLimitList();
            if (timeLimitList != null && timeLimitList.size() > 0) {
                timeLimitList.set(0, String.valueOf(timeVolumeLimitCheck.isSelected()));

                if (timeVolumeLimitCheck.isSelected()) {
                    String timeVolume = timeVolumeTextField.getText().trim();

                    if (timeVolume == null || "".equals(timeVolume)) {
                        timeVolume = timeLimitList.get(1).toString();
                    }

                    timeLimitList.set(2, timeVolume);
                }
                else {
                    timeLimitList.set(2, "");
                }
            }
            recurrence.setTimeVolumeLimitList(timeLimitList);

            // Only the on flag at index 0 of each warning list is written; an exception here skips
            // the remaining steps, including the background write.
            List warnBeforeLimitList = recurrence.getBeforeLimitList();
            warnBeforeLimitList.set(0, String.valueOf(warnBeforeLimitCheck.isSelected()));
            recurrence.setBeforeLimitList(warnBeforeLimitList);

            List warnExceededLimitList = recurrence.getExceededLimitList();
            warnExceededLimitList.set(0, String.valueOf(warnExceededLimitCheck.isSelected()));
            recurrence.setExceededLimitList(warnExceededLimitList);

            // Dumps the updated lists through Tools.logToControl.
            Tools.logToControl("err", "recurrence.getRecurrenceValueList()" + recurrence.getRecurrenceValueList());
            Tools.logToControl("err", "recurrence.getDailyMonthlyList()" + recurrence.getDailyMonthlyList());
            Tools.logToControl("err", "recurrence.getSetLimitList()" + recurrence.getDataVolumeLimitList());
            Tools.logToControl("err", "recurrence.getReachingLimitList()" + recurrence.getBeforeLimitList());
            Tools.logToControl("err", "recurrence.isExceeded()" + recurrence.getExceededLimitList());
            
            
            // The write runs on a new thread, so this method returns without waiting for it; the
            // bean lists are already updated when it starts.
            new Thread(new Runnable() {
                public void run() {
                    VolumeLimitTools.getInstance().writeVolumeLimitValue();
                }
            }).start();
             
        } catch (Exception ex) {

            log.info("set statices failed");
        }

        // True here means validation passed, even if a later step failed and was only logged.
        return true;
    }

    /**
     * Both limit checkboxes share this listener class; the action command, which for these buttons
     * is their label text, tells them apart. If the two labels were equal, the data branch would
     * always win.
     */
    class VolumeLimitActionListener implements ActionListener {
        VolumeLimitPanel volumeLimitPanel;

        public VolumeLimitActionListener(VolumeLimitPanel volumeLimitPanel) {
            this.volumeLimitPanel = volumeLimitPanel;
        }

        public void actionPerformed(ActionEvent e) {
            if (e.getActionCommand().equals(lb.getDataVolumeLimit())) {
                volumeLimitPanel.data_Volume_Limit_ActionListener();
            } else if (e.getActionCommand().equals(lb.getTimeVolumeLimit())) {
                volumeLimitPanel.time_Volume_Limit_ActionListener();
            }
        }
    }

    /**
     * Each radio gets its own instance, all delegating to clickRadioButton.
     */
    class RadioButtonActionListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            clickRadioButton();
        }
    }

    /**
     * Enables only the input tied to the chosen radio: none for daily, the weekly field for
     * weekly, the spinner for monthly. With no radio selected nothing changes.
     */
    private void clickRadioButton() {
        if (dailyRadio.isSelected()) {
            weeklyFieldPanel.setComponentEnable(false);
            monthlySpinner.setEnabled(false);

        } else if (weeklyRadio.isSelected()) {
            weeklyFieldPanel.setComponentEnable(true);
            monthlySpinner.setEnabled(false);
        } else if (monthlyRadio.isSelected()) {
            weeklyFieldPanel.setComponentEnable(false);
            monthlySpinner.setEnabled(true);
        }
    }

    class SpinnerChangeListener implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            setSpinnerValue();
        }
    }

    /**
     * Wraps the day around the 1 to 28 range: stepping down from 1 gives 0, which becomes 28, and
     * stepping up from 28 gives 29, which becomes 1. The setValue call fires another change, which
     * then finds the value in range and stops.
     */
    private void setSpinnerValue() {
        int value = 1;
        
        if (monthlySpinner.getValue() != null && !"".equals(monthlySpinner.getValue())) {
            value = Integer.parseInt(monthlySpinner.getValue().toString());
        }
        else {
            value = 1;
        }
        
        if (value < 1) {
            monthlySpinner.setValue(28);
        }
        else if (value > 28) {
            monthlySpinner.setValue(1);
        }
    }

    /**
     * Forwards the recurrence checkbox's clicks to change_RecurrenceActionListener on the panel it
     * was given.
     */
    class RecurrenceActionListener implements ActionListener {
        VolumeLimitPanel volumeLimitPanel;

        public RecurrenceActionListener(VolumeLimitPanel volumeLimitPanel) {
            this.volumeLimitPanel = volumeLimitPanel;
        }

        public void actionPerformed(ActionEvent e) {
            volumeLimitPanel.change_RecurrenceActionListener();
        }
    }

    private void removeComponents(JComponent component) {
        int count = component.getComponentCount();

        for (int i = 0; i < count; i++) {
            if (component.getComponent(i) instanceof JPanel) {
                if ((component.getComponent(i) instanceof DateFieldPanel)
                        || (component.getComponent(i) instanceof WeeklyFieldPanel)) {
                    component.remove(component.getComponent(i));
                } else {
                    removeComponents((JComponent) component.getComponent(i));
                }
            } else {
                component.remove(component.getComponent(i));
            }
        }
    }

    /**
     * The sub-panels are fields reused by initPanel, so each is emptied before this panel itself;
     * initPanel then recreates every control and reloads values from the bean, replacing any edits
     * that were not yet saved. A failure is printed and logged.
     */
    public void refreshUI() {
        try {
            recurrencePanel.removeAll();
            setPeriodPanel.removeAll();
            setLimitPanel.removeAll();
            setWarningsPanel.removeAll();
            notePanel.removeAll();
            this.removeAll();
            initPanel();
        } catch (Exception e) {
            e.printStackTrace();
            log.info("VolumeLimitPanel refreshUI is failed.");
        }
    }

    /**
     * Removes the registration made in the constructor.
     */
    public void unRegister() {

        RestoreExecute execute = RestoreExecute.getInstance();
        execute.removeRegister(this);
    }
}
