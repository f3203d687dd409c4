/*
 * Shows a read-only date field in dd-MM-yyyy form with a button that opens a DatePicker in an
 * undecorated modal dialog just below the field. When the picker is hidden, Listener copies its
 * date, if there is one, into the field and disposes the dialog. getDate and setDate convert
 * through the same pattern, so the text is the only stored state. The constructor must set the
 * image path before init, because init loads the button icon from it.
 */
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
 * use DateFieldPanel
 */
public final class DateFieldPanel extends RTLJPanel
{

	private static final long serialVersionUID = 1L;

	/** date string text box. */
	public final JTextField dateText = new RTLJTextField(12);

	/** dropdown button. */
	private final CommandButton dropdownButton = new CommandButton();

	/** language bean. */
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	/** DatePicker instance.. */
	private DatePicker dp;

	/** JDialog instance. */
	private JDialog dlg;

	/** mouse motion listener origin point. */
	Point origin = new Point();

	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Set in the constructor before init runs, because init appends the icon file name to it.
	 */
	String path = "";

	XMLTool xmltool = null;

	/** DateListener. */
	final class Listener extends ComponentAdapter
	{

		/**
		 * When panel is hidden, close DatePicker panel and set date selected.
		 * @param evt ComponentEvent
		 */
		public void componentHidden(ComponentEvent evt)
		{
			// The cast holds because this listener is attached only to dp in onButtonClick.
			final Date dt = ((DatePicker) evt.getSource()).getDate();
			// A null date leaves the field's existing text unchanged.
			if (dt != null)
			{
				dateText.setText(dateToString(dt));
			}

			dlg.dispose();
		}
	}

	/**
	 * Constructor.
	 */
	public DateFieldPanel()
	{
		XMLTool.setImportExport(true);
		xmltool = new XMLTool();
		// Images are loaded from a config/images folder under the class path.
		path = XMLTool.getClassPath() + "/config/images/";

		// The two replacements rewrite separators toward forward slashes before the icon file name
		// is appended.
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");

		this.init();
	}

	/**
	 * Constructor with initial date.
	 * @param initialDate initial date.
	 */
	public DateFieldPanel(final Date initialDate)
	{
		// this() runs the full initialization before the initial date is written.
		this();

		this.dateText.setText(dateToString(initialDate));
	}

	/**
	 * get date.
	 * @return date.
	 */
	public Date getDate()
	{
		// Returns null when the text does not parse, including when the field is empty, because
		// parsing "" throws ParseException.
		return stringToDate(this.dateText.getText());
	}

	/**
	 * set date.
	 * @param date date.
	 */
	public void setDate(final Date date)
	{
		String strDate = dateToString(date);
		// A null date clears the field instead of writing the text "null".
		if (strDate == null)
		{
			strDate = "";
		}

		this.dateText.setText(strDate);
	}

	/**
	 * Initialize components.
	 */
	private void init()
	{

		this.setLayout(new BorderLayout());
		// The field is not editable, so only the picker or setDate change the text, which keeps it
		// in the pattern stringToDate expects.
		this.dateText.setEditable(false);

		this.dateText.setBackground(new Color(255, 255, 255));
		this.add(this.dateText, BorderLayout.CENTER);

		ImageIcon icon = Tools.pictureLevelRetroflexion(path + cb.getSelectDate());
		this.dropdownButton.setIcon(icon);
		this.dropdownButton.setOpaque(true);
		this.dropdownButton.setMargin(new Insets(0, 0, 0, 0));
		GetButtonBackground.setButtonBackground(dropdownButton);
		this.dropdownButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(final ActionEvent evt)
			{
				DateFieldPanel.this.onButtonClick(evt);
			}
		});
		// If lb is null, the dropdown button is never added to the panel.
		if (lb != null)
		{
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
			{
				this.add(this.dropdownButton, BorderLayout.EAST);
			}
			else
			{
				this.add(this.dropdownButton, BorderLayout.WEST);
			}
		}
	}

	/**
	 * Do when button is clicked.
	 * @param evt ActionEvent
	 */
	private void onButtonClick(final ActionEvent evt)
	{
		// An empty field opens the picker with its default date; otherwise it opens on the current
		// value.
		if ("".equals(this.dateText.getText()))
		{
			this.dp = new DatePicker();
		}
		else
		{
			this.dp = new DatePicker(stringToDate(this.dateText.getText()));
		}

		this.dp.addComponentListener(new Listener());

		final Point p = this.dateText.getLocationOnScreen();
		// The dialog's top edge goes one pixel above the field's bottom edge; for a field at
		// screen y=100 with height 20, the dialog is placed at y=119.
		p.setLocation(p.getX(), p.getY() - 1 + this.dateText.getSize().getHeight());

		// Because the dialog is modal, setVisible(true) below blocks until the dialog is disposed
		// by Listener.
		this.dlg = new JDialog(new JFrame(), true);

		this.dlg.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				// Records the press point inside the dialog so a drag can move it by the same
				// offset; the undecorated dialog has no title bar to drag.
				DateFieldPanel.this.origin.x = e.getX();
				DateFieldPanel.this.origin.y = e.getY();
			}
		});

		this.dlg.addMouseMotionListener(new MouseMotionAdapter()
		{
			public void mouseDragged(MouseEvent e)
			{
				final Point p = DateFieldPanel.this.dlg.getLocation();
				// New position = current location + (drag point − press point); for example, a
				// press at (10,10) dragged to (30,15) moves the dialog 20 right and 5 down.
				DateFieldPanel.this.dlg.setLocation(p.x + e.getX() - DateFieldPanel.this.origin.x, p.y + e.getY()
					- DateFieldPanel.this.origin.y);
			}
		});

		this.dlg.setLocation(p);
		this.dlg.setResizable(false);
		this.dlg.setUndecorated(true);

		this.dlg.getContentPane().add(this.dp);
		this.dlg.setSize(new Dimension(520, 230));
		this.dlg.setVisible(true);
	}

	/**
	 * Converts java Date instance to string date.
	 * @param dt java date.
	 * @return string date.
	 */
	private static String dateToString(final Date dt)
	{
		if (dt != null)
		{
			// dd-MM-yyyy is day, month, then four-digit year. Parsing uses the default lenient
			// mode, so day 32 rolls into the next month instead of failing.
			final SimpleDateFormat simple = new SimpleDateFormat("dd-MM-yyyy");

			return simple.format(dt);

		}

		return null;
	}

	/**
	 * Converts String date to java time.
	 * 
	 * @param s
	 *            string date.
	 * @return java time instance.
	 */
	private static Date stringToDate(final String s)
	{
		try
		{
			final SimpleDateFormat simple = new SimpleDateFormat("dd-MM-yyyy");
			return simple.parse(s);
		}
		catch (final ParseException e)
		{
			return null;
		}
	}

	/**
	 * The text field and button are switched together, so a disabled panel also cannot open the
	 * picker.
	 */
	public void setComponentEnable(boolean isEditable)
	{
		this.dateText.setEnabled(isEditable);
		this.dropdownButton.setEnabled(isEditable);
	}

	/**
	 * Test driver.
	 * 
	 * @param args
	 *            String[]
	 */
	public static void main(final String[] args)
	{
		// Shows an empty panel in a modal dialog; after the dialog closes, it logs the chosen date
		// and exits.
		final JDialog dlg = new JDialog(new JFrame(), true);
		final DateFieldPanel df = new DateFieldPanel();

		dlg.getContentPane().add(df);
		dlg.setVisible(true);
		Tools.logToControl("err", df.getDate().toString());
		System.exit(0);
	}
}
