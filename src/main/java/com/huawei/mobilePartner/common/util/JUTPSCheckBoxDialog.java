/*
 * Shows a modal message dialog with a mobile icon beside the message, an OK button, an optional
 * cancel button and a check box whose every click saves the roaming prompt setting through
 * NetWorkPanel. The constructors build and display the dialog themselves: init lays out the panels
 * and calls setVisible(true). Because the dialog is modal, that call, and so the constructor,
 * returns only after the dialog is disposed. Buttons, the Enter key and closing the window record
 * the choice in the static buttonId, which showConfirmDialog reads after construction. path,
 * buttonId and hasCancelButton are static, so all instances share them and the last dialog's
 * values remain for the next.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.business.sms.smsset.CommandCheckBox;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.NetWorkPanel;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

/**
 * Modal message dialog with an OK button, an optional cancel button and a
 * "do not prompt again" check box for the roaming setting.
 * 
 */
public class JUTPSCheckBoxDialog extends JDialog {
	/**
	 * Parent component passed by the caller.
	 */
	public Component parentComponent = null;

	/**
	 * prompt information
	 */
	protected transient String message;

	/**
	 * dialoig title
	 */
	String title;

	/***
	 * Path of the image directory
	 */
	static String path;
	
	/**
	 * Result of the last dialog: 0 for OK (click or Enter), 1 for cancel or closing the window.
	 * Being static, it holds only the most recent answer.
	 */
	public static int buttonId = 0;

	/**
	 * Self-reference used by the anonymous listeners to dispose this dialog.
	 */
	JDialog dialog;
	
	/**
	 * Fixed height used by both sizing passes; only the width follows the message.
	 */
	private static final int height = 150;
	
	LanguageBean lb = CustomizeInit.getLanguageBean();

    	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private JCheckBox checkBox = null ;
        
    /**
     * Written by the four-argument constructor and read by getCenterPanel; the no-argument
     * constructor leaves the previous dialog's value in place.
     */
    static boolean hasCancelButton = false;
	/**
	 * Creates the dialog without a cancel button.
	 */
	public JUTPSCheckBoxDialog() {
		super(AppFrame.getAppFrameInit());

		Tools.changeDialogAppearance(this);
		
		setModal(true);
		this.dialog = this;
		this.setAlwaysOnTop(true);
		pack();
		XMLTool.setImportExport(true);
		new XMLTool();
		// The no-argument constructor rebuilds the image directory every time, while the other
		// constructor computes it only once.
		path = XMLTool.getClassPath() + "/config/images/";
		// Passes the backslash-slash sequence, then a lone backslash, to replaceStr1 with '/' as
		// the replacement.
		this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
		this.path = TextUtil.replaceStr1(this.path, "\\", "/");
		// With an empty message, split gives one empty part, so init's width estimate becomes 125.
		this.message = "";
		init(false);
	}

	/**
	 * Build a new dailog content layout panel.
	 * 
	 * @param parentComponent
	 *            Father component
	 * @param message
	 *            Prompt the message bar
	 * @param title
	 *            Caption for the title of the bar
	 * @param hasCancelButton
	 *            whether a cancel button is shown
	 */
	public JUTPSCheckBoxDialog(Component parentComponent, String message,
			String title,boolean hasCancelButton) {
		super(AppFrame.getAppFrameInit());
                // Set before init because getCenterPanel reads the static field, not the
                // constructor parameter.
                this.hasCancelButton = hasCancelButton;
                
		Tools.changeDialogAppearance(this);

		// The image path is computed once and reused by all later dialogs.
		if (path == null) {
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
			this.path = TextUtil.replaceStr1(this.path, "\\", "/");
		}
		setModal(true);
		this.dialog = this;
		this.setAlwaysOnTop(true);
		pack();
		this.message = message;
		setTitle(title);
		this.parentComponent = parentComponent;
		
		// Blocks until the dialog is disposed, because init shows this modal dialog.
		init(hasCancelButton);
	}

	/**
	 * Closing the window counts as cancel.
	 */
	protected void processWindowEvent(WindowEvent e) {
		// Closing counts as cancel; super is not called for this event, so the default close
		// operation does not run.
		if (WindowEvent.WINDOW_CLOSING == e.getID()) {
			this.buttonId = 1;
			this.dispose();
		} else {
			super.processWindowEvent(e);
		}
	}

	/**
	 * Lays out the center and south panels and shows the dialog.
	 */
	public void init(boolean hasCancelButton) {
		getContentPane().setLayout(new BorderLayout());

		getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
		getContentPane().add(getSouthPanel(hasCancelButton), BorderLayout.SOUTH);
		
		// Width estimate before display: 6 px per byte of the message, divided by the number of
		// <br> parts, plus 125; for example, 40 bytes in two parts gives 125 + 240/2 = 245.
		// getBytes uses the platform charset, so multi-byte characters count more than once.
		String[] messageArr = message.split("<br>");
		if (messageArr.length > 0) {
			setSize(125 + (message.getBytes().length * 6)/messageArr.length, height);
		} else {
			// split drops trailing empty strings, so only a message made of nothing but <br> tags
			// reaches this branch with zero parts.
			setSize(85 + (message.getBytes().length * 6) , height);
		}
		
		// Positioned before setVisible, because that call blocks for this modal dialog.
		Tools.showWindowCenter(this);
		setResizable(false);
		setVisible(true);
	}

	/**
	 * show dialog
	 */
	public void setVisible(boolean isVisible) {
		if (isVisible) {
			// pack sizes the dialog to its components' preferred sizes, replacing the width set in
			// init.
			pack();
			/* show dialog */
			super.setVisible(true);
			// This runs only once super.setVisible(true) returns, which for a modal dialog is
			// after it has been closed. The width is the pixel width of the raw message, tags
			// included, in the owner's font plus 200; for example, 300 px gives 500.
			Graphics g = getOwner().getGraphics();
			FontMetrics fm = g.getFontMetrics();
			// Width of the message text
			int wid = 0;
			if (message != null) {
				wid = fm.stringWidth(message);
			}

			wid = wid + 200;

			/* Size the dialog to fit the message */
			this.setSize(new Dimension(wid, this.height));
			this.setPreferredSize(new Dimension(wid, this.height));
			// window repaint
			this.pack();
		} else {

			/* hidden dialog */
			super.setVisible(false);
		}
	}

	/**
	 * prompt information dialog's plececement
	 * 
	 * @return JPanel
	 */
	private JPanel getCenterPanel() {
		JPanel CenterPanel = new RTLJPanel (new java.awt.BorderLayout());

		// The whole message, HTML included, goes in one label unless the split case below applies.
		JLabel jtextArea = new RTLJLabel(message);
		jtextArea.setBackground(CenterPanel.getBackground());
		jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));

		/* Set Font */
		jtextArea.setAlignmentX(0.75F);
		jtextArea.setFocusable(false);
		jtextArea.setFont(Tools.setFont());

		// No listener is attached; this non-focusable, unfilled button only shows the mobile icon
		// from the image directory.
		JButton newContactButton = new JButton();
		GetButtonBackground.setButtonBackground(newContactButton);
		newContactButton.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_mobile()));
		newContactButton.setMaximumSize(new Dimension(29, 28));
		newContactButton.setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		newContactButton.setOpaque(false);
		newContactButton.setContentAreaFilled(false);
		newContactButton.setFocusable(false);
		newContactButton.setFont(Tools.setFont());

		final JSplitPane splitPane = new RTLJSplitPane();
		// A zero divider size and no border hide the split; a resize weight of 0.3 gives the icon
		// side 30 percent of any extra width.
		splitPane.setDividerSize(0);
		splitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		splitPane.setResizeWeight(0.3);
		splitPane.setLeftComponent(newContactButton);

		String[] messageArr = message.split("<br>");
		// The message stays in one label for LTR layouts, single-part messages or dialogs with a
		// cancel button; otherwise its first two <br> parts go into separate labels.
		if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()) || messageArr.length <= 1 || hasCancelButton ) {
			splitPane.setRightComponent(jtextArea);

		} else {

			final JPanel pa = new RTLJPanel();
			pa.setLayout(new BorderLayout());
			// Each part is closed or reopened as HTML so the two labels render separately, which
			// expects the message to start with <html><body> and end with the closing tags. Parts
			// after the second are not shown.
			final JLabel jtextArea1 = new RTLJLabel(messageArr[0] + "</body></html>");
			final JLabel jtextArea2 = new RTLJLabel("<html><body>" +messageArr[1] + " ");
			pa.add(jtextArea1, BorderLayout.NORTH);
			pa.add(jtextArea2, BorderLayout.SOUTH);
			pa.add(jtextArea2);
			/* Set appearance */
			jtextArea1.setBackground(CenterPanel.getBackground());
			jtextArea1.setBorder(BorderFactory.createMatteBorder(5, 5, 5, 25, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
			jtextArea1.setAlignmentX(0.35F);
			jtextArea1.setFocusable(false);
			jtextArea1.setFont(Tools.setFont());
			jtextArea2.setBackground(CenterPanel.getBackground());
			jtextArea2.setBorder(BorderFactory.createMatteBorder(5, 5, 5, 25, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
			jtextArea2.setAlignmentX(0.35F);
			jtextArea2.setFocusable(false);
			jtextArea2.setFont(Tools.setFont());

			splitPane.setRightComponent(pa);
		}
		splitPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		CenterPanel.add(splitPane, BorderLayout.CENTER);
		return CenterPanel;
	}

	/**
	 * Centers the dialog over the application frame.
	 * 
	 * @param dailog
	 *            window dialog
	 */
	public static void showWindowCenter(JDialog dailog) {
		// Centers over the application frame rather than the screen. When the frame is maximized
		// its origin is taken as 0,0; otherwise its position is added, so a frame of 800x600 at
		// (100, 50) and a dialog of 400x150 give (300, 275).
		Dimension screenSize = AppFrame.getAppFrameInit().getSize();
		Dimension frameSize = dailog.getSize();
		if (AppFrame.getAppFrameInit().getExtendedState() == Frame.MAXIMIZED_BOTH) {
			dailog
					.setLocation((screenSize.width - frameSize.width) / 2,
							(screenSize.height - frameSize.height) / 2);
		} else {
			dailog.setLocation(
					AppFrame.getAppFrameInit().getX()
							+ (screenSize.width - frameSize.width) / 2,
					AppFrame.getAppFrameInit().getY()
							+ (screenSize.height - frameSize.height) / 2);
		}
	}

	/**
	 * In the foot of the interface to add the button
	 * 
	 * @return panel
	 */
	private JPanel getSouthPanel(boolean hasCancelButton) {
		// Centered buttons with 12 px gaps
		JPanel southPanel = new RTLJPanel(
				new FlowLayout(FlowLayout.CENTER, 12, 12));
		// Same configured background color as the center panel and split pane.
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));

		JButton okButton = new JButton(lb.getTools_3_OK());
		okButton.setMaximumSize(new Dimension(100, 25));
		okButton.setMinimumSize(new Dimension(100, 25));
		okButton.setPreferredSize(new Dimension(120, 25));
		okButton.setFont(Tools.setFont());

		GetButtonBackground.setButtonBackground(okButton);
		// OK and Enter on the focused OK button both record 0 and dispose, which lets the blocked
		// constructor return.
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = 0;
				dialog.dispose();
			}
		});
		okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = 0;
                    dialog.dispose();
                }
            }
        });
        
		JButton cancel = new JButton(lb.getTools_3_Cancel());
		cancel.setMaximumSize(new Dimension(100, 25));
		cancel.setMinimumSize(new Dimension(100, 25));
		cancel.setPreferredSize(new Dimension(120, 25));
        cancel.setFont(Tools.setFont());
        
		GetButtonBackground.setButtonBackground(cancel);
		// Cancel and Enter on it record 1, the same value as closing the window.
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = 1;
				dialog.dispose();
			}
		});
        cancel.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = 1;
                    dialog.dispose();
                }
            }
        });
        
        // "Do not prompt again" check box for the roaming setting
        checkBox = new CommandCheckBox(lb.getRoaming_dialog_no_prompt(), southPanel);
        checkBox.setFont(Tools.setFont());
        checkBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Every toggle saves the roaming setting at once, whichever button is pressed afterwards.
        checkBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				NetWorkPanel.saveRoamSetting(checkBox, true);
			}
        });

        if (!hasCancelButton) {
		    // FlowLayout does not use the GridBagConstraints passed here, so the OK button is
		    // centered like the other buttons.
		    southPanel.add(okButton,new GridBagConstraints(0, 1, 1, 1, 12, 12,
				GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,	new Insets(6, 150, 6, 150), 0, 0));	
        } else {
            // When isRomingAlert is already true, the buttons read Yes/No instead of OK/Cancel.
            // The flag is then set to true, so only a cancel-style dialog shown while it is false
            // keeps the OK/Cancel labels.
            if (PublicConfig.isRomingAlert) {
                okButton.setText(lb.getTools_5_ProfileManagement_Delete_Yes());
                cancel.setText(lb.getTools_5_ProfileManagement_Delete_No());
            }
            PublicConfig.isRomingAlert = true;
            southPanel.add(okButton);
            southPanel.add(cancel);
        }
		return southPanel;
	}

    /**
     * Construction shows the dialog and blocks until it closes, so buttonId already holds this
     * dialog's answer when it is returned. parentComponent is only stored, since the dialog is
     * owned by the application frame.
     */
    public static int showConfirmDialog(Component parentComponent, String message,
    		String title, boolean hasCancelButton) throws HeadlessException {
    	new JUTPSCheckBoxDialog(parentComponent, message, title,
                           hasCancelButton);
        return buttonId;
    }
}
