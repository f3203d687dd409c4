/*
 * Shows a date as day-month-year text in a read-only field, with a button beside it that opens a
 * borderless modal DatePicker dialog just below the field. The constructor works out the image
 * folder before init builds the layout, because init loads the button icon from that folder. A
 * click creates a fresh DatePicker seeded from the field's text. The inner listener copies the
 * picked date back into the field when the picker is hidden, then disposes the dialog. getDate and
 * setDate convert through the same dd-MM-yyyy pattern.
 */
package com.huawei.mobilePartner.gui.ui.statistics;

import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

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
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * DateFieldPanel is a panel consisting of a text field and a button.
 * Clicking on the button opens a DatePicker dialog.
 */
public final class DateFieldPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * getDate parses this field's text, so anything written here directly must follow the
     * dd-MM-yyyy pattern.
     */
    public final JTextField dateText = new JTextField(12);

    private final CommandButton dropdownButton = new CommandButton();
    
    private DatePicker dp;

    private JDialog dlg ;
    /**
     * Mouse-press point inside the dialog, kept so that a drag moves the dialog by the pointer's
     * offset from it.
     */
    Point origin = new Point();
    //Customize
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
    /**
     * Image folder path, filled in by the constructor before init reads it.
     */
    String path = "";
    XMLTool xmltool = null;
    /* Listener for DatePicker */
    final class Listener extends ComponentAdapter {
        @Override
		public void componentHidden(ComponentEvent evt) {
            // A null date leaves the field unchanged, but the dialog is disposed in either case.
            Date dt = ((DatePicker) evt.getSource()).getDate();

            if (dt != null) {
                DateFieldPanel.this.dateText.setText(dateToString(dt));
            }
            dlg.dispose();
        }
    }

    /** Constructor of DateFieldPanel */
    public DateFieldPanel() {

    	XMLTool.setImportExport(true);
    	xmltool = new XMLTool();
	     path = XMLTool.getClassPath()+"/config/images/";
	     path =  TextUtil.replaceStr1(path,"\\/", "/");
	     path =  TextUtil.replaceStr1(path,"\\", "/");
    	// Must come after path is set, since init builds the icon from path plus the customized
    	// image name.
    	init();
    }

    /** Constructor with initial date */
    public DateFieldPanel(Date initialDate) {
        this();
        dateText.setText(dateToString(initialDate));
    }

    /** Get the date selected in the text field */
    public Date getDate() {
        // Returns null for empty or unparseable text.
        return stringToDate(dateText.getText());
    }

    /** Set the date in the text field */
    public void setDate(Date date) {
        String strDate = dateToString(date);
        // dateToString returns null for a null date, so a null argument clears the field.
        if (strDate == null) {
            strDate = "";
        }
        dateText.setText(strDate);
    }

    /**
     * Initiate the panel. Also add and manage listeners, if any.
     */
    private void init() {
        setLayout(new BorderLayout());
        // Read-only, so the text changes only through the picker or setDate.
        dateText.setEditable(false);
        dateText.setBackground (new Color(255, 255, 255));
        add(dateText, BorderLayout.CENTER);
        ImageIcon icon = new ImageIcon(path+cb.getSelectDate());
        dropdownButton.setIcon(icon);
        dropdownButton.setOpaque(true);
        dropdownButton.setMargin(new Insets(0,0,0,0));
        
        //设置按钮的背景色
        GetButtonBackground.setButtonBackground(dropdownButton);
        
        dropdownButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                onButtonClick(evt);
            }
        });
        add(dropdownButton, BorderLayout.EAST);
    }

    private void onButtonClick(ActionEvent evt) {
        if ("".equals(dateText.getText())) {
            dp = new DatePicker();
        } else {
            dp = new DatePicker(stringToDate(dateText.getText()));
        }
        dp.addComponentListener(new Listener());
        Point p = dateText.getLocationOnScreen();
        // Puts the dialog's top edge one pixel above the field's bottom edge: a field at y=200
        // with height 20 gives y=219.
        p.setLocation(p.getX(), p.getY() - 1 + dateText.getSize().getHeight());
        // Modal, so setVisible below blocks until the dialog is hidden or disposed.
        dlg = new JDialog(new JFrame(), true);
        // 无边框对话框支持鼠标拖动
        dlg.addMouseListener(new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent e) {
				origin.x = e.getX();
				origin.y = e.getY();
			}
        });
        dlg.addMouseMotionListener(new MouseMotionAdapter(){
			@Override
			public void mouseDragged(MouseEvent e) {
				Point p = dlg.getLocation();
				// Pressing at (10,5) and dragging to (30,8) moves the dialog right by 20 and down
				// by 3.
				dlg.setLocation(p.x + e.getX() - origin.x, p.y + e.getY() - origin.y);
			}
        });
        dlg.setLocation(p);
        
        dlg.setResizable(false);
        // Swing requires this before the dialog becomes displayable, which is why it precedes
        // setVisible.
        dlg.setUndecorated(true);
        dlg.getContentPane().add(dp);
        
        dlg.setSize(new Dimension(520, 230));
        dlg.setVisible(true);
    }

    /** Convert a date into a string */
    private static String dateToString(Date dt) {
    	if(dt!=null){
	        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
	        SimpleDateFormat simple = new SimpleDateFormat("dd-MM-yyyy"); 
	          String date = simple.format(dt);
	        return date;
        }else{
        	return null;
        }
    }

    /** Convert a string into a date */
    private static Date stringToDate(String s) {
        try {
            SimpleDateFormat simple = new SimpleDateFormat("dd-MM-yyyy"); 
              // The formatter is lenient by default, so a day of 32 rolls over into the next month
              // instead of failing.
              Date date = simple.parse(s);

            return date;
        } catch (ParseException e) {
        }
        // Reached only when parsing throws ParseException.
        return null;
    }
    
    public void setComponentEnable(boolean enabled){
        dateText.setEnabled(enabled);
        dropdownButton.setEnabled(enabled);
    }

    /**
     * Standalone demo that shows the panel in a modal dialog and prints the chosen date once the
     * dialog closes.
     */
    public static void main(String[] args) {
        JDialog dlg = new JDialog(new JFrame(), true);
        DateFieldPanel df = new DateFieldPanel();
        dlg.getContentPane().add(df);
        dlg.setVisible(true);
        System.out.println(df.getDate().toString());
        System.exit(0);
    }
}
