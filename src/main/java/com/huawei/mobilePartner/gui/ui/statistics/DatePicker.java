/*
 * Month grid panel. The month calendar always sits on day 1 of the shown month; the arrow buttons
 * move it by one month, and fillDays rebuilds the label and day buttons from it. Picking a day
 * stores a date and hides the panel, and getDate returns null until then.
 */
package com.huawei.mobilePartner.gui.ui.statistics;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A month calendar for DateFieldPanel. Choosing a day stores it and hides the picker; the panel's
 * ComponentListener then reads getDate() and closes its dialog.
 */
public class DatePicker extends JPanel
{
    private static final long serialVersionUID = 1L;

    private final Calendar month = Calendar.getInstance();

    private final JLabel monthLabel = new JLabel("", SwingConstants.CENTER);

    private final JPanel daysPanel = new JPanel(new GridLayout(0, 7));

    private Date date = null;

    public DatePicker()
    {
        this(new Date());
    }

    public DatePicker(Date d)
    {
        super(new BorderLayout());
        // A null date starts on today; the time of day of the given date is kept and carries into
        // the chosen date.
        month.setTime(d == null ? new Date() : d);
        // Fixed at day 1 so that adding months never clamps the day (31 January plus one month
        // would otherwise land on the 28th or 29th), and so the first weekday can be read
        // directly.
        month.set(Calendar.DAY_OF_MONTH, 1);
        JButton previous = new JButton("<");
        JButton next = new JButton(">");
        previous.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                month.add(Calendar.MONTH, -1);
                fillDays();
            }
        });
        next.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                month.add(Calendar.MONTH, 1);
                fillDays();
            }
        });
        JPanel head = new JPanel(new BorderLayout());
        head.add(previous, BorderLayout.WEST);
        head.add(monthLabel, BorderLayout.CENTER);
        head.add(next, BorderLayout.EAST);
        add(head, BorderLayout.NORTH);
        add(daysPanel, BorderLayout.CENTER);
        fillDays();
    }

    public Date getDate()
    {
        return date;
    }

    private void fillDays()
    {
        daysPanel.removeAll();
        monthLabel.setText(new SimpleDateFormat("MM-yyyy").format(month.getTime()));
        // Empty cells before day 1: a month starting on Wednesday (4), with weeks starting on
        // Sunday (1), gives (4 - 1 + 7) % 7 = 3; the + 7 keeps the result non-negative when weeks
        // start on Monday.
        int blank = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        for (int i = 0; i < blank; i++)
        {
            daysPanel.add(new JLabel());
        }
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++)
        {
            final int chosen = day;
            JButton dayButton = new JButton(String.valueOf(day));
            dayButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // A clone, so month stays on day 1 for later navigation.
                    Calendar c = (Calendar) month.clone();
                    c.set(Calendar.DAY_OF_MONTH, chosen);
                    date = c.getTime();
                    // date is set before hiding, so a listener reacting to the hide already sees
                    // the choice.
                    setVisible(false);
                }
            });
            daysPanel.add(dayButton);
        }
        // Needed because the grid's children change after the grid may already be on screen.
        daysPanel.revalidate();
        daysPanel.repaint();
    }
}
