/*
 * Builds the Swing panel where a usage limit is configured: a start date, optional daily, weekly
 * or monthly recurrence, data and time limits, and two warning options. The constructor creates
 * every control but shows a limit or warning row only when the shared RecurrenceBean's flags
 * enable it, then calls setVolumeLimitInitValue to load the bean's stored lists into the controls.
 * Inner listener classes pass checkbox, radio and spinner events to panel methods that enable
 * related controls and restore saved or default values. setVolumeLimitValue is called from outside
 * the panel. It checks the limit fields, writes the control state back into the bean's lists, and
 * starts a thread that stores them through VolumeLimitTools.
 */
package com.huawei.mobilePartner.gui.ui.statistics;

import com.huawei.mobilePartner.business.statistics.FluxUnitBean;
import com.huawei.mobilePartner.business.statistics.RecurrenceBean;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.VolumeLimitTools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.Color;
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
 * volume limit panel
 */
public class VolumeLimitPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Outer "Set period" box that holds the start-date label and field plus the recurrence box;
     * all of them are placed by absolute bounds.
     */
    private JPanel setPeriodPanel = new JPanel();

    private JLabel startDateLabel = null;

    /**
     * Start-date picker. Its dateText shows the date as dd-MM-yyyy, converted from and back to the
     * yyyyMMdd form kept in the recurrence bean, and it is disabled while recurrence is in use.
     */
    private DateFieldPanel dateboBox = null;

    private JPanel recurrencePanel = new JPanel();

    /**
     * Master switch for recurrence. Its state is kept as "true" or "false" at index 0 of the
     * recurrence value list and decides whether the three radios or the start date can be edited.
     */
    private JCheckBox useRecurrenceCheckBox = null;

    private JRadioButton dailyRadio = null;

    private JRadioButton weeklyRadio = null;

    private JRadioButton monthlyRadio = null;

    /**
     * Day-of-week chooser for weekly recurrence; its value is loaded from and saved to index 3 of
     * the recurrence value list.
     */
    private WeeklyFieldPanel weeklyFieldPanel = null;

    /**
     * Day of month for monthly recurrence. It is saved at index 4 of the recurrence value list and
     * kept between 1 and 28 by setSpinnerValue.
     */
    private JSpinner monthlySpinner = null;

    private JPanel setLimitPanel = new JPanel();

    /**
     * Data limit switch. Its label text is also its action command, which
     * VolumeLimitActionListener compares to tell it apart from the time limit switch.
     */
    private JCheckBox dateVolumeLimitCheck = null;

    /**
     * Entry for the data limit. The list behind it holds the enabled flag at index 0, the default
     * at index 1 and the stored value at index 2.
     */
    private SetLimitTextField dataVolumeTextField = null;

    private JLabel unitLabel = null;
    
    private JCheckBox timeVolumeLimitCheck = null;

    private SetLimitTextField timeVolumeTextField = null;

    private JLabel hoursLabel = null;

    private JPanel setWarningsPanel = new JPanel();

    private JCheckBox warnBeforeLimitCheck = null;

    private JCheckBox warnExceededLimitCheck = null;

    private JPanel notePanel = new JPanel();

    private JTextArea noteArea = null;

    /**
     * Supplies every visible label, title and message text, so the panel's wording follows the
     * configured language.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    private LogConfig log = Log.getLog(VolumeLimitPanel.class);

    /**
     * Supplies the allowed ranges for both limit fields and performs the storage write after a
     * save.
     */
    private VolumeLimitTools volume = VolumeLimitTools.getInstance();

    /**
     * Shared settings object. Its flags decide which rows the constructor builds, its lists fill
     * the controls on load, and setVolumeLimitValue writes the controls back into the same lists.
     */
    private RecurrenceBean recurrence = RecurrenceBean.getRecurrenceBean();
    
    /**
     * Supplies the unit text shown after the data limit field.
     */
    private FluxUnitBean fluxInstance=FluxUnitBean.getInstance();

    /**
     * Builds every box and its controls, stacks the enabled boxes in one column with
     * GridBagLayout, and only then loads the stored values.
     */
    public VolumeLimitPanel() {
        // Every panel and control gets the same configured background colour, so the nested boxes
        // blend into this panel.
        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));

        recurrencePanel.setBounds(10, 45, 310, 125);
        // Null layout: each child below is placed by its setBounds rectangle, so moving or
        // resizing a control means editing those numbers.
        recurrencePanel.setLayout(null);
        recurrencePanel.setBorder(BorderFactory.createTitledBorder(lb
                .getRecurrence()));
        recurrencePanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        // use recurrence can selected;
        useRecurrenceCheckBox = new JCheckBox(lb.getUseRecurrence());
        useRecurrenceCheckBox.setBounds(5, 22, 300, 18);
        useRecurrenceCheckBox.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        // Toggling recurrence goes through change_RecurrenceActionListener, which enables the
        // radios and reselects the saved type.
        useRecurrenceCheckBox
                .addActionListener(new RecurrenceActionListener(this));
        useRecurrenceCheckBox.setFont(Tools.setFont());
        useRecurrenceCheckBox.setFocusable(false);

        // daily can selected;
        dailyRadio = new JRadioButton(lb.getRecurrenceDaily());
        dailyRadio.setBounds(18, 44, 120, 20);
        dailyRadio.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        dailyRadio.setFont(Tools.setFont());
        dailyRadio.setFocusable(false);
        // All three radios use the same listener type, which only enables the detail control that
        // belongs to the chosen radio.
        dailyRadio.addActionListener(new RadioButtonActionListener());

        // weekly can selected;
        weeklyRadio = new JRadioButton(lb.getRecurrenceWeekly());
        weeklyRadio.setBounds(18, 69, 120, 20);
        weeklyRadio.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        weeklyRadio.setFont(Tools.setFont());
        weeklyRadio.setFocusable(false);
        weeklyRadio.addActionListener(new RadioButtonActionListener());
        weeklyFieldPanel = new WeeklyFieldPanel();
        weeklyFieldPanel.setBounds(140, 69, 120, 20);
        weeklyFieldPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        weeklyFieldPanel.setFont(Tools.setFont());
        weeklyFieldPanel.setFocusable(false);
        // monthly can selected;
        monthlyRadio = new JRadioButton(lb.getRecurrenceMonthly());
        monthlyRadio.setBounds(18, 94, 120, 20);
        monthlyRadio.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        monthlyRadio.setFont(Tools.setFont());
        monthlyRadio.setFocusable(false);
        monthlyRadio.addActionListener(new RadioButtonActionListener());
        monthlySpinner = new JSpinner();
        JComponent editor = monthlySpinner.getEditor();
        // With the spinner's text field read-only, the value changes only through the arrows or
        // setValue, so every change passes through SpinnerChangeListener's wraparound.
        if (editor instanceof JSpinner.DefaultEditor) {
            ((JSpinner.DefaultEditor) editor).getTextField().setEditable(false);
            ((JSpinner.DefaultEditor) editor).getTextField().setBackground(
                    new Color(255, 255, 255));
        }
        monthlySpinner.addChangeListener(new SpinnerChangeListener());
        monthlySpinner.setBounds(140, 94, 116, 20);
        monthlySpinner.setBackground(new Color(255, 255, 255));
        monthlySpinner.setFont(Tools.setFont());
        monthlySpinner.setFocusable(false);
        // Grouping makes the three radios mutually exclusive.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(dailyRadio);
        buttonGroup.add(weeklyRadio);
        buttonGroup.add(monthlyRadio);

        recurrencePanel.add(useRecurrenceCheckBox);
        recurrencePanel.add(dailyRadio);
        recurrencePanel.add(weeklyRadio);
        recurrencePanel.add(weeklyFieldPanel);
        recurrencePanel.add(monthlyRadio);
        recurrencePanel.add(monthlySpinner);

        setPeriodPanel.setLayout(null);
        setPeriodPanel.setBorder(BorderFactory.createTitledBorder(lb
                .getSetPeriod()));
        setPeriodPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        startDateLabel = new JLabel(lb.getStartDate());
        startDateLabel.setBounds(10, 22, 130, 18);
        startDateLabel.setFont(Tools.setFont());
        startDateLabel.setFocusable(false);

        setPeriodPanel.add(startDateLabel);
        setPeriodPanel.add(recurrencePanel);
        setPeriodPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        // Placed to the right of the start-date label, on the same row.
        dateboBox = new DateFieldPanel();
        dateboBox.setBounds(110, 22, 131, 20);
        setPeriodPanel.add(dateboBox);

        // Set-limit box, also with a null layout. Its rows are positioned one by one, depending on
        // which limits are enabled.
        setLimitPanel.setBorder(BorderFactory.createTitledBorder(lb.getSetLimit()));
        setLimitPanel.setLayout(null);
        setLimitPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        dateVolumeLimitCheck = new JCheckBox(lb.getDataVolumeLimit());
        dateVolumeLimitCheck.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        dateVolumeLimitCheck.setBounds(10, 22, 200, 18);
        dateVolumeLimitCheck.setFont(Tools.setFont());
        dateVolumeLimitCheck.setFocusable(false);
        dateVolumeLimitCheck
                .addActionListener(new VolumeLimitActionListener(this));
        // The range text is split at its first "~", and the length of the part after it goes to
        // the field's constructor. For "1~999" the tail is "999", so the length is 3. Without a
        // "~", indexOf returns -1 and the whole string is used.
        String dataRange = volume.getDataVolumeLimitRange();
        String dataLang=dataRange.substring(dataRange.indexOf("~")+1);
        dataVolumeTextField=new SetLimitTextField(dataLang.length());
        dataVolumeTextField.setBounds(220, 14, 169, 28);
        dataVolumeTextField.getDocument().addDocumentListener(
                new SetLimitDocumentListener(dataVolumeTextField));
        // Unit caption placed after the data field on the first row.
        unitLabel = new JLabel();
        unitLabel.setText(fluxInstance.getFluxMBLang());
        unitLabel.setBounds(400, 24, 74, 18);
        unitLabel.setFont(Tools.setFont());


        timeVolumeLimitCheck = new JCheckBox(lb.getTimeVolumeLimit());
        timeVolumeLimitCheck.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        // When the data row is shown, the time row sits below it at y 52. Otherwise it moves up to
        // y 22 to take the first row, and the text field and hours label below follow the same
        // rule.
        if (recurrence.getDataLimitCheck()) {
            timeVolumeLimitCheck.setBounds(10, 52, 200, 18);
        } else {
            timeVolumeLimitCheck.setBounds(10, 22, 200, 18);
        }
        timeVolumeLimitCheck.setFont(Tools.setFont());
        timeVolumeLimitCheck.setFocusable(false);
        timeVolumeLimitCheck
                .addActionListener(new VolumeLimitActionListener(this));
        // Same split at "~" as for the data range, applied to the time range.
        String timeRange = volume.getTimeVolumeLimitRange();
        String timeLang=timeRange.substring(timeRange.indexOf("~")+1);
        timeVolumeTextField=new SetLimitTextField(timeLang.length());
        if (recurrence.getDataLimitCheck()) {
            timeVolumeTextField.setBounds(220, 45, 169, 28);
        } else {
            timeVolumeTextField.setBounds(220, 18, 169, 28);
        }
        timeVolumeTextField.getDocument().addDocumentListener(
                new SetLimitDocumentListener(timeVolumeTextField));
        hoursLabel = new JLabel();
        hoursLabel.setText(lb.getTimeVolumeHours());
        if (recurrence.getDataLimitCheck()) {
            hoursLabel.setBounds(400, 54, 74, 18);
        } else {
            hoursLabel.setBounds(400, 24, 74, 18);
        }
        hoursLabel.setFont(Tools.setFont());

        // A row is added only when the bean's flag enables it. A hidden limit still has its
        // controls built and loaded, but they are never displayed.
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

        // Warnings box with a null layout; each checkbox's line depends on which warnings are
        // enabled.
        setWarningsPanel
                .setBorder(BorderFactory.createTitledBorder(lb.getSetWarnings()));
        setWarningsPanel.setLayout(null);
        setWarningsPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        warnBeforeLimitCheck = new JCheckBox(lb.getWarnBeforeLimit());
        warnBeforeLimitCheck.setBounds(10, 22, 380, 17);
        warnBeforeLimitCheck.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        warnBeforeLimitCheck.setFont(Tools.setFont());
        warnBeforeLimitCheck.setFocusable(false);
        warnExceededLimitCheck = new JCheckBox(lb.getWarnReachedExceeded());
        warnExceededLimitCheck.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        // The exceeded warning drops to the second line only when the before-limit warning takes
        // the first. It is added first, but its bounds, not the add order, decide where it
        // appears.
        if (recurrence.getBeforeCheck()) {
            warnExceededLimitCheck.setBounds(10, 45, 380, 17);
        } else {
            warnExceededLimitCheck.setBounds(10, 22, 380, 17);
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
        notePanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        // Read-only, word-wrapping text area used as a multi-line label for the note.
        noteArea = new JTextArea();
        noteArea.setColumns(62);
        noteArea.setEditable(false);
        noteArea.setLineWrap(true);
        noteArea.setWrapStyleWord(true);
        noteArea.setBounds(12, 10, 450, 40);
        noteArea.setText(lb.getNote_Three_Months_Prompt());
        noteArea.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        noteArea.setForeground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getText_Foreground_Color()));
        notePanel.add(noteArea);

        setLayout(new GridLayout(3, 1, 0, 10));

        GridBagLayout gridbag = new GridBagLayout();
        // GridBagLayout stacks the boxes in one column. Each add below uses a fresh
        // GridBagConstraints whose gridy is taken from index.
        this.setLayout(gridbag);

        int gridx;
        int gridy;
        int gridwidth;
        int gridheight;
        double weightx;
        double weighty;
        int anchor;
        int fill;
        Insets inset;
        int ipadx;
        int ipady;
        GridBagConstraints c;
        getSize();

        // Fixed minimum and preferred sizes give the null-layout boxes a size, since a null layout
        // cannot work one out from its children.
        setPeriodPanel.setMinimumSize(new Dimension(300, 180));
        setPeriodPanel.setPreferredSize(new Dimension(300, 180));
        // Both limit rows need 80 pixels of height, and a single row fits in 60. The warnings box
        // below follows the same rule.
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
        notePanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        JPanel spacerPanel = new JPanel();
        spacerPanel.setMinimumSize(new Dimension(350, 70));
        spacerPanel.setPreferredSize(new Dimension(300, 70));
        spacerPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        // index is the next free grid row. Optional rows raise it only when they are added, so the
        // shown rows stay contiguous; for example, with no limit row the warnings box takes row 1.
        int index = 0;
        gridx = 0;
        gridy = index;
        gridwidth = 1;
        gridheight = 1;
        weightx = 10;
        weighty = 10;
        anchor = GridBagConstraints.CENTER;
        fill = GridBagConstraints.HORIZONTAL;
        // Only the first row has a 10-pixel top inset, separating it from this panel's top edge.
        inset = new Insets(10, 0, 0, 0);
        ipadx = 0;
        ipady = 0;
        c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx,
                weighty, anchor, fill, inset, ipadx, ipady);
        gridbag.setConstraints(setPeriodPanel, c);
        add(setPeriodPanel);
        index++;

        // The limit box is shown when at least one of the two limits is enabled.
        if (recurrence.getDataLimitCheck() || recurrence.getTimeLimitCheck()) {
            gridx = 0;
            gridy = index;
            gridwidth = 1;
            gridheight = 1;
            weightx = 10;
            weighty = 10;
            anchor = GridBagConstraints.CENTER;
            fill = GridBagConstraints.HORIZONTAL;
            inset = new Insets(0, 0, 0, 0);
            ipadx = 0;
            ipady = 0;
            c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight,
                    weightx, weighty, anchor, fill, inset, ipadx, ipady);
            gridbag.setConstraints(setLimitPanel, c);
            add(setLimitPanel);
            index++;
        }
        // The warnings box is shown when at least one of the two warnings is enabled.
        if (recurrence.getBeforeCheck() || recurrence.getExceededCheck()) {
            gridx = 0;
            gridy = index;
            gridwidth = 1;
            gridheight = 1;
            weightx = 10;
            weighty = 10;
            anchor = GridBagConstraints.CENTER;
            fill = GridBagConstraints.HORIZONTAL;
            inset = new Insets(0, 0, 0, 0);
            ipadx = 0;
            ipady = 0;
            c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight,
                    weightx, weighty, anchor, fill, inset, ipadx, ipady);
            gridbag.setConstraints(setWarningsPanel, c);
            add(setWarningsPanel);
            index++;
        }

        // The note row is always present and comes after the last optional row.
        gridx = 0;
        gridy = index;
        gridwidth = 1;
        gridheight = 1;
        weightx = 10;
        weighty = 10;
        anchor = GridBagConstraints.CENTER;
        fill = GridBagConstraints.HORIZONTAL;
        inset = new Insets(0, 0, 0, 0);
        ipadx = 0;
        ipady = 0;
        c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx,
                weighty, anchor, fill, inset, ipadx, ipady);
        gridbag.setConstraints(notePanel, c);
        add(notePanel);
        index++;

        // Because && binds tighter than ||, the spacer is added when both limits are hidden, or
        // when either warning is hidden. With every option shown it is left out.
        if (!recurrence.getDataLimitCheck() && !recurrence.getTimeLimitCheck()
                || !recurrence.getBeforeCheck()
                || !recurrence.getExceededCheck()) {
            gridx = 0;
            gridy = index;
            gridwidth = 1;
            gridheight = 1;
            weightx = 10;
            weighty = 10;
            anchor = GridBagConstraints.CENTER;
            fill = GridBagConstraints.HORIZONTAL;
            inset = new Insets(0, 0, 0, 0);
            ipadx = 0;
            ipady = 0;
            c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight,
                    weightx, weighty, anchor, fill, inset, ipadx, ipady);
            gridbag.setConstraints(spacerPanel, c);
            add(spacerPanel);
            index++;
        }

        // When all four options are hidden, a further 100-pixel filler is stacked after the spacer
        // to take the place of the missing boxes.
        if (!recurrence.getDataLimitCheck()
                && !recurrence.getTimeLimitCheck()
                && !recurrence.getBeforeCheck()
                && !recurrence.getExceededCheck()) {
            JPanel fillerPanel = new JPanel();
            fillerPanel.setMinimumSize(new Dimension(350, 100));
            fillerPanel.setPreferredSize(new Dimension(300, 100));
            fillerPanel.setBackground(ChangeColor.getColor(CustomizeInit
                    .getCustomizeBean().getNetWorkPanel_1()));

            gridx = 0;
            gridy = index;
            gridwidth = 1;
            gridheight = 1;
            weightx = 10;
            weighty = 10;
            anchor = GridBagConstraints.CENTER;
            fill = GridBagConstraints.HORIZONTAL;
            inset = new Insets(0, 0, 0, 0);
            ipadx = 0;
            ipady = 0;
            c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight,
                    weightx, weighty, anchor, fill, inset, ipadx, ipady);
            gridbag.setConstraints(fillerPanel, c);
            add(fillerPanel);
            index++;
        }
        // Loading runs last because the set methods write into the controls created above.
        setVolumeLimitInitValue();
    }

    /**
     * Parses the stored yyyyMMdd text and writes it into the date field as dd-MM-yyyy, the form
     * that setVolumeLimitValue reads back.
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
     * Applies the recurrence value list. Index 0 reading "true" turns recurrence on, index 2 picks
     * the type and index 1 is its default. Type 1 selects monthly, 2 weekly and 3 daily; any other
     * number leaves the radio choice as it was. A null or empty list changes nothing.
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
                // While recurrence is on, the fixed start date cannot be edited.
                dateboBox.setComponentEnable(false);
                // If index 1 cannot be parsed, its stack trace is printed and the default stays at
                // 1.
                int defaultType = 1;
                try {
                    defaultType = Integer.parseInt(recuList.get(1).toString());
                } catch (Exception eex) {
                    eex.printStackTrace();
                }
                // A blank index 2 falls back to the default, so "" with default "2" selects
                // weekly. An unparseable value, or a list too short to have index 2, forces 1,
                // which is monthly.
                int selectedType = 1;
                try {
                    if (recuList.get(2) != null
                            && !"".equals(recuList.get(2).toString().trim())) {
                        selectedType = Integer.parseInt(recuList.get(2)
                                .toString());
                    } else {
                        selectedType = defaultType;
                    }
                } catch (Exception e) {
                    selectedType = 1;
                    e.printStackTrace();
                }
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
                // Recurrence off: all radios are cleared and disabled along with both detail
                // controls, and the start date becomes editable again.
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
     * Loads the weekly value from index 3, using 0 when it is blank or unparseable, and the
     * monthly day from index 4, using 1 when it is blank. A non-numeric index 4 is not caught
     * here, so the exception reaches setVolumeLimitInitValue and the spinner keeps its value.
     */
    private void setRecurrenceSelectType(RecurrenceBean recurrence) {
        List recurrenceList = recurrence.getRecurrenceValueList();
        int reference = 0;
        if (recurrenceList != null && recurrenceList.get(3) != null
                && !"".equals(recurrenceList.get(3).toString())) {
            try {
                reference = Integer.parseInt(recurrenceList.get(3).toString());
            } catch (Exception e) {
                reference = 0;
            }
        } else {
            reference = 0;
        }
        weeklyFieldPanel.setValue(reference);
        int iMonthly = 1;
        if (recurrenceList != null && recurrenceList.get(4) != null
                && !"".equals(recurrenceList.get(4).toString())) {
            iMonthly = Integer.parseInt(recurrenceList.get(4).toString());
        } else {
            iMonthly = 1;
        }
        monthlySpinner.setValue(iMonthly);
    }

    /**
     * Fills the data limit row from its list. Index 0 reading "true" checks the box and shows the
     * value; otherwise the field is cleared and disabled. The value shown is index 2 when it
     * parses as an int, else the default at index 1, so stored "abc" with default "500" shows
     * "500".
     */
    private void setDataVolumeLimitValue(RecurrenceBean recurrence) {
        List volumeList = recurrence.getDataVolumeLimitList();
        if (volumeList != null && volumeList.size() > 0) {
            String value = volumeList.get(0).toString();
            String defaultValue = volumeList.get(1).toString();
            String limitValue = volumeList.get(2).toString();
            if (limitValue != null && !"".equals(limitValue.trim())) {
                try {
                    // Parsed only as a test; the result is discarded and the original text is
                    // kept.
                    Integer.parseInt(limitValue);
                } catch (Exception ex) {
                    limitValue = defaultValue;
                    ex.printStackTrace();
                }
            } else {
                limitValue = defaultValue;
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
     * Same rules as setDataVolumeLimitValue, applied to the time limit list and its field.
     */
    private void setTimeVolumeLimitValue(RecurrenceBean recurrence) {
        List volumeList = recurrence.getTimeVolumeLimitList();
        if (volumeList != null && volumeList.size() > 0) {
            String value = volumeList.get(0).toString();
            String defaultValue = volumeList.get(1).toString();
            String limitValue = volumeList.get(2).toString();
            if (limitValue != null && !"".equals(limitValue.trim())) {
                try {
                    Integer.parseInt(limitValue);
                } catch (Exception ex) {
                    limitValue = defaultValue;
                    ex.printStackTrace();
                }
            } else {
                limitValue = defaultValue;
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
     * Checks the before-limit warning when index 0 of its list reads "true", ignoring case. A null
     * or empty list leaves the box as it was built.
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
     * Same rule as setWarnBeforeLimitValue, applied to the exceeded warning's list.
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
     * Loads every control from the recurrence bean. Each step has its own try, so a malformed list
     * only logs a message and the remaining controls still load.
     */
    private void setVolumeLimitInitValue() {
        try {
            String startTime = recurrence.getStartTime();
            // With no stored start time, the default is the first day of the current month.
            if (!"".equals(startTime)) {
                setStartTime(startTime);
            } else {
                Calendar cal = Calendar.getInstance();
                String year = String.valueOf(cal.get(Calendar.YEAR));
                // Calendar counts months from 0, hence the +1. Months below 10 get a leading zero
                // so the string keeps the yyyyMMdd shape; for example, Calendar month 2 becomes
                // "03".
                int monthInt = cal.get(Calendar.MONTH) + 1;
                String month;
                if (monthInt < 10) {
                    month = "0" + String.valueOf(monthInt);
                } else {
                    month = String.valueOf(monthInt);
                }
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
     * Runs when the recurrence box is toggled. Turning it on enables the radios and reselects the
     * type saved at index 2 of the bean's list, not the last radio clicked. A blank value goes
     * straight to 1 without looking at the default at index 1, and an unparseable value keeps 1.
     */
    public void change_RecurrenceActionListener() {
        if (useRecurrenceCheckBox.isSelected()) {
            dateboBox.setComponentEnable(false);
            dailyRadio.setEnabled(true);
            weeklyRadio.setEnabled(true);
            monthlyRadio.setEnabled(true);
            int selectedRecurrence = 1;
            String strSelected = recurrence.getRecurrenceValueList().get(2).toString();
            if ((strSelected) != null && !"".equals(strSelected)) {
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
            // Turning recurrence off disables every recurrence control but leaves the radio
            // selection as it is, and makes the start date editable.
            dailyRadio.setEnabled(false);
            weeklyRadio.setEnabled(false);
            monthlyRadio.setEnabled(false);
            weeklyFieldPanel.setComponentEnable(false);
            monthlySpinner.setEnabled(false);
            dateboBox.setComponentEnable(true);
        }
    }

    /**
     * Checking the data box enables the field and refills it with the saved value at index 2, or
     * with the default at index 1 when that value is blank or not an int. Unchecking clears and
     * disables the field.
     */
    public void data_Volume_Limit_ActionListener() {
        if (dateVolumeLimitCheck.isSelected()) {
            dataVolumeTextField.setEnabled(true);
            String limitValue = recurrence.getDataVolumeLimitList().get(2).toString();
            if (limitValue != null && !"".equals(limitValue.trim())) {
                try {
                    Integer.parseInt(limitValue);
                } catch (Exception ee) {
                    limitValue = recurrence.getDataVolumeLimitList().get(1).toString();
                    ee.printStackTrace();
                }
            } else {
                limitValue = recurrence.getDataVolumeLimitList().get(1).toString();
            }
            dataVolumeTextField.setText(limitValue);
        } else {
            dataVolumeTextField.setEnabled(false);
            dataVolumeTextField.setText("");
        }
    }

    /**
     * Time-limit counterpart of data_Volume_Limit_ActionListener, working on the time limit list
     * and field.
     */
    public void time_Volume_Limit_ActionListener() {
        if (timeVolumeLimitCheck.isSelected()) {
            timeVolumeTextField.setEnabled(true);
            String limitValue = recurrence.getTimeVolumeLimitList().get(2).toString();
            if (limitValue != null && !"".equals(limitValue.trim())) {
                try {
                    Integer.parseInt(limitValue);
                } catch (Exception ee) {
                    limitValue = recurrence.getTimeVolumeLimitList().get(1).toString();
                    ee.printStackTrace();
                }
            } else {
                limitValue = recurrence.getTimeVolumeLimitList().get(1).toString();
            }
            timeVolumeTextField.setText(limitValue);
        } else {
            timeVolumeTextField.setEnabled(false);
            timeVolumeTextField.setText("");
        }
    }

    /**
     * Checks and saves the panel. It returns false, after showing a dialog and clearing the field,
     * when a checked limit is empty or 0. Otherwise it returns true, even when a later save step
     * only logged a failure.
     */
    public boolean setVolumeLimitValue() {
        try {
            String dataString = dataVolumeTextField.getText();
            String timeString = timeVolumeTextField.getText();
            // If parseInt throws on either field, the catch below only logs it and execution
            // continues to the save steps.
            if (("".equals(dataString.trim()) || Integer
                    .parseInt(dataString.trim()) == 0)
                    && dateVolumeLimitCheck.isSelected()) {
                String message = lb
                        .getPlease_Input_Data_volume_limit();
                String title = CustomizeInit.getLanguageBean()
                        .getTools_5_ProfileManagement_Delete_Prompt();
                Tools.showMessageDialog(AppFrame.frame, message, title,
                        new ImageIcon(AppFrame.frame.getIconImage()),
                        JOptionPane.INFORMATION_MESSAGE);
                dataVolumeTextField.setText("");
                return false;
            }
            if (("".equals(timeString) || Integer.parseInt(timeString) == 0)
                    && timeVolumeLimitCheck.isSelected()) {
                String message = lb
                        .getPlease_Input_Time_volume_limit();
                String title = CustomizeInit.getLanguageBean()
                        .getTools_5_ProfileManagement_Delete_Prompt();
                Tools.showMessageDialog(AppFrame.frame, message, title,
                        new ImageIcon(AppFrame.frame.getIconImage()),
                        JOptionPane.INFORMATION_MESSAGE);
                timeVolumeTextField.setText("");
                return false;
            }
        } catch (Exception exx) {
            log.info("setVolumeLimitValue is Exception:" + exx.getMessage());
        }
        try {
            // Reverses setStartTime: the dd-MM-yyyy text from the field becomes yyyyMMdd in the
            // bean. An unparseable date leaves the stored start time unchanged.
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
            // Index 0 always gets the checkbox state, and index 2 gets 3, 2 or 1 for daily, weekly
            // or monthly. Only the chosen type's detail is overwritten (index 3 for weekly, index
            // 4 for monthly), so the other keeps its old value. With no radio selected, index 2
            // stays as it was.
            List recurrenceList = recurrence.getRecurrenceValueList();
            recurrenceList.set(0, String.valueOf(useRecurrenceCheckBox
                    .isSelected()));
            if (dailyRadio.isSelected()) {
                recurrenceList.set(2, String.valueOf(3));
            } else if (weeklyRadio.isSelected()) {
                recurrenceList.set(2, String.valueOf(2));
                recurrenceList.set(3, String
                        .valueOf(weeklyFieldPanel.getValue()));
            } else if (monthlyRadio.isSelected()) {
                recurrenceList.set(2, String.valueOf(1));
                recurrenceList.set(4, String.valueOf(monthlySpinner.getValue()
                        .toString()));
            }
            recurrence.setRecurrenceValueList(recurrenceList);

            List dataLimitList = recurrence.getDataVolumeLimitList();
            // A checked data limit left blank stores the default from index 1; an unchecked one
            // stores "" at index 2.
            if (dataLimitList != null && dataLimitList.size() > 0) {
                dataLimitList.set(0, String
                        .valueOf(dateVolumeLimitCheck.isSelected()));
                if (dateVolumeLimitCheck.isSelected()) {
                    String dataVolume = dataVolumeTextField.getText().trim();
                    if (dataVolume == null || "".equals(dataVolume)) {
                        dataVolume = dataLimitList.get(1).toString();
                    }
                    dataLimitList.set(2,dataVolume);
                } else {
                    dataLimitList.set(2, "");
                }
            }
            recurrence.setDataVolumeLimitList(dataLimitList);

            List timeLimitList = recurrence.getTimeVolumeLimitList();
            // Same handling as for the data limit, applied to the time limit list.
            if (timeLimitList != null && timeLimitList.size() > 0) {
                timeLimitList.set(0, String
                        .valueOf(timeVolumeLimitCheck.isSelected()));
                if (timeVolumeLimitCheck.isSelected()) {
                    String timeVolume = timeVolumeTextField.getText().trim();
                    if (timeVolume == null || "".equals(timeVolume)) {
                        timeVolume = timeLimitList.get(1).toString();
                    }
                    timeLimitList.set(2, timeVolume);
                } else {
                    timeLimitList.set(2, "");
                }
            }
            recurrence.setTimeVolumeLimitList(timeLimitList);
            // Each warning list stores only its checkbox state at index 0.
            List warnBeforeLimitList = recurrence.getBeforeLimitList();
            warnBeforeLimitList.set(0, String.valueOf(warnBeforeLimitCheck.isSelected()));
            recurrence.setBeforeLimitList(warnBeforeLimitList);

            List warnExceededLimitList = recurrence.getExceededLimitList();
            warnExceededLimitList.set(0, String.valueOf(warnExceededLimitCheck.isSelected()));
            recurrence.setExceededLimitList(warnExceededLimitList);

            // Passes the updated lists to Tools.logToControl under the "err" tag before the write
            // starts.
            Tools.logToControl("err","recurrence.getRecurrenceValueList()"+ recurrence.getRecurrenceValueList());
            Tools.logToControl("err","recurrence.getDailyMonthlyList()"+ recurrence.getDailyMonthlyList());
            Tools.logToControl("err","recurrence.getSetLimitList()"+ recurrence.getDataVolumeLimitList());
            Tools.logToControl("err","recurrence.getReachingLimitList()"+ recurrence.getBeforeLimitList());
            Tools.logToControl("err","recurrence.isExceeded()"+ recurrence.getExceededLimitList());
            // The storage write runs on a new thread so the caller is not blocked. The method
            // returns true without waiting, so the write's outcome does not affect the return
            // value.
            new Thread(new Runnable() {
                public void run() {
                    VolumeLimitTools.getInstance().writeVolumeLimitValue();

                }
            }).start();
        } catch (Exception ex) {
            log.info("set statices failed");
        }

        return true;
    }

    /**
     * Shared by both limit checkboxes. It tells them apart by comparing the action command, which
     * defaults to the checkbox label, with the language bean's texts; if both labels were equal,
     * the data branch would always win.
     */
    class VolumeLimitActionListener implements java.awt.event.ActionListener {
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
     * Enables only the detail control of the selected radio: the weekday chooser for weekly, the
     * spinner for monthly and neither for daily. With no radio selected, nothing changes.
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

    // keeps the day of month between 1 and 28, wrapping around at both ends
    private void setSpinnerValue() {
        // A null or empty value counts as 1, which needs no correction.
        int value = 1;
        if (monthlySpinner.getValue() == null
                || "".equals(monthlySpinner.getValue())) {
            value = 1;
        } else {
            value = Integer.parseInt(monthlySpinner.getValue().toString());
        }
        // setValue fires stateChanged again, and that second pass sees an in-range value and
        // stops. For example, stepping up to 29 sets 1, and stepping down to 0 sets 28.
        if (value < 1) {
            monthlySpinner.setValue(28);
        } else if (value > 28) {
            monthlySpinner.setValue(1);
        }
    }

    /**
     * Applies the wraparound on every spinner change, including the setValue call made while
     * loading.
     */
    class SpinnerChangeListener implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            setSpinnerValue();
        }
    }

    /**
     * Re-evaluates which detail control is enabled after any radio click.
     */
    class RadioButtonActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            clickRadioButton();
        }
    }

    /**
     * Passes a click on the recurrence checkbox to change_RecurrenceActionListener on the panel
     * given to the constructor, which is the panel that created it.
     */
    class RecurrenceActionListener implements java.awt.event.ActionListener {
        VolumeLimitPanel volumeLimitPanel;
        public RecurrenceActionListener(VolumeLimitPanel volumeLimitPanel) {
            this.volumeLimitPanel = volumeLimitPanel;
        }
        public void actionPerformed(ActionEvent e) {
        	volumeLimitPanel.change_RecurrenceActionListener();
        }
    }
}
