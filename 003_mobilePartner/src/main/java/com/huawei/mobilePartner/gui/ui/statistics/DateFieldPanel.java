package com.huawei.mobilePartner.gui.ui.statistics;

import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * This class represents a date field a label (displaying the formatted date)
 * plus a button to call a date picker dialog
 */
public final class DateFieldPanel extends RTLJPanel
{
    private static final long serialVersionUID = 1L;

    // UI components
    public final JTextField dateText = new RTLJTextField(12);

    private final CommandButton dropdownButton = new CommandButton();

    // Language bean
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    // Other members 
    private DatePicker dp;

    private JDialog dlg;

    Point origin = new Point();

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    String path = "";

    XMLTool xmltool = null;

    // Events
    final class Listener extends ComponentAdapter
    {
        /**
         * Runs when the date picker component is hidden. The picker's date is copied into the
         * field and the modal dialog is closed, which lets onButtonClick return.
         */
        @Override
        public void componentHidden(ComponentEvent evt)
        {
            // Get date & update the UI
            Date dt = ((DatePicker) evt.getSource()).getDate();

            // A null date leaves the current text unchanged.
            if (dt != null)
            {
                dateText.setText(dateToString(dt));
            }

            dlg.dispose(); // close the dialog
        }
    }

    /**
     * Constructor
     */
    public DateFieldPanel()
    {
        XMLTool.setImportExport(true);
        xmltool = new XMLTool();

        // Image directory under the class path. init() appends the icon file name from cb, so path
        // must be set before init() runs.
        path = XMLTool.getClassPath() + "/config/images/";

        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        init();
    }

    /**
     * Constructor
     * 
     * @param d
     *            the date displayed on this panel
     */
    public DateFieldPanel(Date d)
    {
        this();
        dateText.setText(dateToString(d));
    }

    /**
     * Gets the date for the date field
     * 
     * @return Date the field date
     */
    public Date getDate()
    {
        // Returns null when the text is empty or does not parse as dd-MM-yyyy.
        return stringToDate(dateText.getText());
    }

    /**
     * Sets the date for the date field
     * 
     * @param date the field date
     */
    public void setDate(Date date)
    {
        String strDate = dateToString(date);
        // dateToString gives null for a null date, and that clears the field.
        if (strDate == null)
        {
            strDate = "";
        }
        dateText.setText(strDate);
    }

    /**
     * Init method
     */
    private void init()
    {
        // Use a border layout for this panel
        setLayout(new BorderLayout());

        // Set up the date field - a button plus a label
        dateText.setEditable(false);
        dateText.setBackground(new Color(255, 255, 255));
        add(dateText, BorderLayout.CENTER);

        ImageIcon icon = Tools.pictureLevelRetroflexion(path
                + cb.getSelectDate());
        dropdownButton.setIcon(icon);
        dropdownButton.setOpaque(true);
        dropdownButton.setMargin(new Insets(0, 0, 0, 0));

        GetButtonBackground.setButtonBackground(dropdownButton);

        // Add a listener for when its clicked
        dropdownButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                onButtonClick(evt);
            }
        });

        // With no language bean the button is never added, so the picker cannot be opened.
        if (lb != null)
        {
            // Left-to-right layout: the button is placed right of the text field
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                add(dropdownButton, BorderLayout.EAST);
            }
            // Otherwise the button is placed left of the text field
            else
            {
                add(dropdownButton, BorderLayout.WEST);
            }

        }
    }

    /**
     * This method is called when the dropdown button is clicked
     * 
     * @param evt
     *            the event object
     */
    private void onButtonClick(ActionEvent evt)
    {
        // create a date picker, preset with the current field date if any
        if ("".equals(dateText.getText()))
        {
            dp = new DatePicker();
        }
        else
        {
            // Preset the picker with the field's current date.
            dp = new DatePicker(stringToDate(dateText.getText()));
        }
        dp.addComponentListener(new Listener());

        // Set the location of the dialog
        // Calculate best location of the dialog box i.e. just under the text
        // field
        Point p = dateText.getLocationOnScreen();
        // Place the dialog just below the field, overlapping its bottom edge by one pixel: a field
        // at screen y=300 with height 20 gives y=319.
        p.setLocation(p.getX(), p.getY() - 1 + dateText.getSize().getHeight());

        // All setup complete, now show the date field
        dlg = new JDialog(new JFrame(), true);
        dlg.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)// remember where the mouse was pressed inside the dialog
            {
                // Press position inside the dialog, used as the drag offset.
                origin.x = e.getX();
                origin.y = e.getY();
            }
        });
        dlg.addMouseMotionListener(new MouseMotionAdapter()
        {
            @Override
            public void mouseDragged(MouseEvent e)// move the undecorated dialog while dragging
            {
                Point p = dlg.getLocation();
                // Shift by how far the pointer moved from its press point: a dialog at x=100,
                // pressed at x=10 and dragged to x=25, moves to x=115.
                dlg.setLocation(
                        p.x + e.getX() - origin.x, p.y + e.getY()
                                - origin.y);
            }
        });

        dlg.setLocation(p);

        dlg.setResizable(false);
        // Must be set before the dialog becomes displayable, otherwise Swing throws
        // IllegalComponentStateException.
        dlg.setUndecorated(true);

        // add the date picker component to the dialog content
        dlg.getContentPane().add(dp);
        dlg.setSize(new Dimension(520, 230));

        // show the container
        dlg.setVisible(true);

    }

    /**
     * Get String format of Date
     * 
     * @param dt the date
     * @return String the string version of date, or null if dt is null
     */
    private static String dateToString(Date dt)
    {
        if (dt != null)
        {
            // A new formatter per call, since SimpleDateFormat is not thread-safe.
            SimpleDateFormat simple = new SimpleDateFormat("dd-MM-yyyy");
            String date = simple.format(dt);
            return date;
        }
        else
        {
            return null;
        }
    }

    /**
     * Get Date format of String
     * 
     * @param s
     *            the date string
     * @return Date, or null if s cannot be parsed
     */
    private static Date stringToDate(String s)
    {
        try
        {
            SimpleDateFormat simple = new SimpleDateFormat("dd-MM-yyyy");
            // Parsing is lenient: 31-02-2021 rolls over to 03-03-2021, and trailing text after the
            // date is ignored.
            Date date = simple.parse(s);
            return date;
        }
        catch (ParseException parseE)
        {
            return null;
        }
    }

    /**
     * Set Component Enable
     * 
     * @param enable
     */
    public void setComponentEnable(boolean enable)
    {
        dateText.setEnabled(enable);
        dropdownButton.setEnabled(enable);

    }

    /**
     * Just to test the code
     */
    public static void main(String args[])
    {
        // For testing purposes create a container and place the date field
        // inside it.

        JDialog dlg = new JDialog(new JFrame(), true);
        DateFieldPanel df = new DateFieldPanel();
        dlg.getContentPane().add(df);

        // Show the container
        dlg.setVisible(true);

        // Get the date and write out to screen
        System.out.println(df.getDate().toString());
        // Exit explicitly. The hidden owner frame is never disposed, so the AWT thread would keep
        // the JVM running.
        System.exit(0);
    }
}
