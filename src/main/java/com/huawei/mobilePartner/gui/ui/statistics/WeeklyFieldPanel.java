package com.huawei.mobilePartner.gui.ui.statistics;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJSpinner;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class represents a weekly field a text field (displaying the day of
 * week) plus a spinner to change the day
 */
public class WeeklyFieldPanel extends RTLJPanel {
    private static final long serialVersionUID = 1L;

    private int index = 0;

    // UI components
    private JSpinner spinner = new RTLJSpinner();

    private JTextField textField = new RTLJTextField();

    //Language bean   
    private LanguageBean lb;

    // Localized day names, Sunday first
    public String[] WEEK_STRING;

    /**
     * Constructor
     */
    public WeeklyFieldPanel() {

        // Get the bean from configuration file
        CustomizeInit.getCustomizeInit();
        lb = CustomizeInit.getLanguageBean();

        // Index 0 is Sunday through 6 for Saturday. setValue and setText rely on this order and on
        // a length of seven.
        WEEK_STRING = new String[] { lb.getTools_operation_2_Sunday(),
                lb.getTools_operation_2_Monday(),
                lb.getTools_operation_2_Tuesday(),
                lb.getTools_operation_2_Wednesday(),
                lb.getTools_operation_2_Thursday(),
                lb.getTools_operation_2_Friday(),
                lb.getTools_operation_2_Saturday() };

        if (lb != null) {
            // Left-to-right layout: the spinner is placed right of the
            // text field
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                // Absolute bounds, as the panel uses no layout manager: a 100-pixel text field
                // beside a 16-pixel spinner, 116 pixels wide in all.
                spinner.setBounds(100, 0, 16, 20);
                textField.setBounds(0, 0, 100, 20);
                textField.setHorizontalAlignment(JTextField.RIGHT);
            }
            // Otherwise the spinner is placed left of the text field
            else {
                spinner.setBounds(0, 0, 16, 20);
                textField.setBounds(16, 0, 100, 20);
                textField.setHorizontalAlignment(JTextField.LEFT);

            }
        }

        // Not editable
        textField.setEditable(false);

        // Set up the week component - a spinner plus a label
        spinner.setOpaque(false);

        //Do not use the Layout
        setLayout(null);
        // The bounds above decide placement, and only the add order differs by direction. With no
        // language bean neither component is added.
        if (lb != null) {
            // Left-to-right layout: the spinner is placed right of the
            // text field
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                add(spinner);
                add(textField);
            }
            // Otherwise the spinner is placed left of the text field
            else {
                add(textField);
                add(spinner);
            }
        }

        //Listener for the Spinner
        spinner.addChangeListener(new ChangeListener() {
            // setText may reset the spinner value, which fires this listener again. The new value
            // is 0 or 6, so the second pass only updates the text.
            public void stateChanged(ChangeEvent e) {
                try {
                    // A value that is not an integer is ignored and the text is left as it was.
                    setText();
                } catch (NumberFormatException nfe) {

                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Sets the day of week by its index (0 = Sunday)
     */
    public void setValue(int week) {
        index = week;
        // If is abnormal, default value is 0
        if (index < 0 || 6 < index) {
            // Out-of-range values fall back to Sunday: setValue(9) shows index 0.
            index = 0;
        }

        // Change the format
        String str_week = WEEK_STRING[index];
        // Setting the spinner fires the change listener, which also updates the text.
        spinner.setValue(index);
        textField.setText(str_week);
    }

    /**
     * Gets the number for the weekly field
     * 
     * @return Object the weekly number
     */
    public Object getValue() {
        try {
            // Pushes typed editor text into the model. If it does not parse, the editor is reset
            // to the last valid value.
            spinner.commitEdit();
        } catch (ParseException pe) {
            JComponent editor = spinner.getEditor();
            if (editor instanceof JSpinner.DefaultEditor) {
                ((JSpinner.DefaultEditor) editor).getTextField().setValue(
                        spinner.getValue());
            }
        }

        return spinner.getValue();
    }

    /**
     * set component state
     * 
     */
    public void setComponentEnable(boolean isEnable) {
        spinner.setEnabled(isEnable);
        textField.setEnabled(isEnable);
    }

    /**
     * Shows the day name for the spinner value, wrapping around the week
     * 
     */
    private void setText() {

        // Judge the data effectiveness
        int value;
        // A null or empty value counts as 0 (Sunday).
        if ((spinner.getValue() != null) && (!"".equals(spinner.getValue())))
            value = Integer.parseInt(spinner.getValue().toString());
        else
            value = 0;

        // Wrap around the week so the spinner arrows cycle: -1 becomes 6 (Saturday) and 7 becomes
        // 0 (Sunday).
        if (value < 0) {
            spinner.setValue(6);
            textField.setText(WEEK_STRING[6]);
            return;
        }
        if (value > 6) {
            spinner.setValue(0);
            textField.setText(WEEK_STRING[0]);
            return;
        }
        // Change the format
        textField.setText(WEEK_STRING[value]);
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.getContentPane().add(new WeeklyFieldPanel());
        frame.setSize(new Dimension(500, 200));
        frame.setVisible(true);
    }
}
