/*
 * Shows a modal yes/no/cancel confirmation with an icon beside a message, and reports the chosen
 * button as a JOptionPane option constant. showConfirmDialog builds the dialog, and the
 * constructor calls init, which lays out the center and south panels and makes the dialog visible.
 * Because the dialog is modal, that call blocks until a button click, Enter on a focused button,
 * or closing the window disposes it. Each of those handlers writes the static buttonId before
 * disposing, and showConfirmDialog then returns that value. The image folder path is also static
 * and is resolved from the class path.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class ThreeButtonOptionDialog extends JDialog {
	public Component parentComponent = null;

	protected transient String message;

	String title;

	/**
	 * Image folder under the class path with backslashes turned into forward slashes; the message
	 * constructor computes it only while it is still null, so later dialogs reuse it.
	 */
	static String path;

	/**
	 * Result of the most recently closed dialog, shared by every instance: YES_OPTION, NO_OPTION
	 * or CANCEL_OPTION; it keeps its earlier value until a handler writes it.
	 */
	static int buttonId = 0;

	/**
	 * Refers to this dialog so the anonymous button listeners can dispose it.
	 */
	JDialog dialog;

	/**
	 * Fixed dialog height in pixels, used by both sizing steps.
	 */
	private static final int height = 133;

	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	JButton okButton = new JButton(lb.getTools_5_ProfileManagement_Delete_Yes());

	JButton noButton = new JButton(lb.getTools_5_ProfileManagement_Delete_No());

	JButton cancel = new JButton(lb.getTools_3_Cancel());

	public ThreeButtonOptionDialog() {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		this.setModal(true);
		dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		init();
		XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
	}

	public ThreeButtonOptionDialog(Component parentComponent, String message,String title) {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		setBackground(ChangeColor.getColor(this.cb.getDialogBackground()));
		if (path == null) {
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		this.setModal(true);
		dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		this.message = message;
		this.setTitle(title);
		this.parentComponent = parentComponent;
		init();
	}

	/**
	 * Closing from the title bar counts as Cancel; the event is not passed to the superclass, so
	 * the dialog disposes itself here instead of through the default close handling.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			buttonId = JOptionPane.CANCEL_OPTION;
			this.dispose();
		} else
			super.processWindowEvent(e);
	}

	public void init() {

		// 设置按钮背景
		GetButtonBackground.setButtonBackground(okButton);
		GetButtonBackground.setButtonBackground(noButton);
		GetButtonBackground.setButtonBackground(cancel);
		// 按钮设置字体
		okButton.setFont(Tools.setFont());
		noButton.setFont(Tools.setFont());
		cancel.setFont(Tools.setFont());
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
		this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
		// Provisional width is 85 pixels plus 6 per message byte in the platform charset, so
		// multi-byte characters widen it more; a 20-byte message gives 205 by 133.
		this.setSize(85 + ((message == null ? 0 : message.getBytes().length) * 6), height);

		Tools.showWindowCenter(this);
		this.setResizable(false);
		// On a modal dialog this call blocks until one of the button or close handlers disposes
		// it.
		setVisible(true);
	}

	public void setVisible(boolean isVisible) {
		if (isVisible) {
			this.pack();
			super.setVisible(true);
			Graphics g = this.getOwner().getGraphics();
			FontMetrics fm = g.getFontMetrics();
			int wordWid = 0;
			if (message != null) {
				wordWid = fm.stringWidth(message);
			}
			// Width is the message's pixel width in the owner's font plus 200; a 250-pixel message
			// gives 450 by 133.
			int wid = wordWid + 200;
			this.setSize(new Dimension(wid, height));
			this.setPreferredSize(new Dimension(wid, height));
			this.pack();
		} else {
			super.setVisible(false);
		}
	}
	
	/**
	 * Places the icon button and the message label in a split pane with a zero-width divider; the
	 * layout-style setting decides which side each goes on and which side the label's 50-pixel
	 * border pad faces.
	 */
	private JPanel getCenterPanel() {
		JPanel CenterPanel = new RTLJPanel(new BorderLayout());

		JLabel jtextArea = new RTLJLabel(message);

		jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, 
				ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));

		jtextArea.setAlignmentX(0.75f);
		
		jtextArea.setFocusable(false);
		jtextArea.setFont(Tools.setFont());
		JButton newContactButton = new JButton();
		GetButtonBackground.setButtonBackground(newContactButton);
		newContactButton.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_mobile()));
		newContactButton.setMaximumSize(new Dimension(29, 28));
		newContactButton.setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		newContactButton.setOpaque(false);
		newContactButton.setContentAreaFilled(false);

		newContactButton.setFocusable(false);
		JSplitPane phoneBookSplitPane = new RTLJSplitPane();
		phoneBookSplitPane.setDividerSize(0);
		phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));

		// With no language bean neither component is added, leaving the split pane empty.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				jtextArea.setHorizontalAlignment(SwingConstants.LEFT);
				jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
				phoneBookSplitPane.setLeftComponent(newContactButton);
				phoneBookSplitPane.setRightComponent(jtextArea);
				// A resize weight of 0.3 gives the left component 30 percent of any extra width.
				phoneBookSplitPane.setResizeWeight(0.15 * 2);
			} else {
				// Any layout style other than LTR is treated as right-to-left: message on the left
				// aligned right, icon on the right.
				jtextArea.setHorizontalAlignment(SwingConstants.RIGHT);
				jtextArea.setBorder(BorderFactory.createMatteBorder(10, 50, 10, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
				phoneBookSplitPane.setLeftComponent(jtextArea);
				phoneBookSplitPane.setRightComponent(newContactButton);
				phoneBookSplitPane.setResizeWeight(0.15 * 2);
			}
		}
		phoneBookSplitPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		CenterPanel.add(phoneBookSplitPane, BorderLayout.CENTER);
		return CenterPanel;
	}

	/**
	 * Centers a dialog over the application frame; a 1000 by 800 frame at (100, 50) and a 400 by
	 * 133 dialog give (400, 383). When the frame is maximized its position is not added, so its
	 * origin is taken as the screen corner.
	 */
	public static void showWindowCenter(JDialog dailog) {
		Dimension screenSize = AppFrame.getAppFrameInit().getSize();
		Dimension frameSize = dailog.getSize();
		if (AppFrame.getAppFrameInit().getExtendedState() == Frame.MAXIMIZED_BOTH) {
			dailog.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		} else {
			dailog.setLocation(AppFrame.getAppFrameInit().getX() + (screenSize.width - frameSize.width) / 2,
							   AppFrame.getAppFrameInit().getY() + (screenSize.height - frameSize.height) / 2);
		}
	}

	private JPanel getSouthPanel() {
		JPanel southPanel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER,12, 12));
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));

		// A click fires the action listener; the key listener below makes Enter on the focused
		// button act the same way.
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = JOptionPane.YES_OPTION;
				dialog.dispose();
			}
		});

		okButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = JOptionPane.YES_OPTION;
					dialog.dispose();
				}
			}
		});
	
		noButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = JOptionPane.NO_OPTION;
				dialog.dispose();
			}
		});
	
		noButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = JOptionPane.NO_OPTION;
					dialog.dispose();
				}
			}
		});
		
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = JOptionPane.CANCEL_OPTION;
				dialog.dispose();
			}
		});

		cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = JOptionPane.CANCEL_OPTION;
					dialog.dispose();
				}
			}
		});
		
		/*OS兼容Mac OS*/
		if (CommServerThread.currentSystem.equals("Mac OS X")) {
			// On Mac OS X the buttons run Cancel, No, Yes from left to right; elsewhere they run
			// Yes, No, Cancel.
			southPanel.add(cancel);
			southPanel.add(noButton);
			southPanel.add(okButton);	
			// Every button gets the widest button's preferred size, so all three match.
			Dimension temp = getLengthMax();
			cancel.setPreferredSize(temp);
			noButton.setPreferredSize(temp);
			okButton.setPreferredSize(temp);
		} else {
			southPanel.add(okButton);
			southPanel.add(noButton);
			southPanel.add(cancel);
			Dimension temp = getLengthMax();
			cancel.setPreferredSize(temp);
			noButton.setPreferredSize(temp);
			okButton.setPreferredSize(temp);
		}
		
		return southPanel;
	}
	
	/**
	 * Returns the preferred size of the widest button, checking cancel, then no, then ok; a tie
	 * keeps the earlier one, and widths of 70, 60 and 80 return ok's size.
	 */
	private Dimension getLengthMax() {
		
		Dimension temp = cancel.getPreferredSize();
		temp = (temp.width > noButton.getPreferredSize().width) ? temp
				: noButton.getPreferredSize();
		temp = (temp.width > okButton.getPreferredSize().width) ? temp
				: okButton.getPreferredSize();
		return temp;
	}
	
	/**
	 * The constructor returns only after the dialog is disposed, so buttonId already holds the
	 * user's choice here.
	 */
	public static int showConfirmDialog(Component parentComponent,
			String message, String title, Object[] objs, Object obj) {
		new ThreeButtonOptionDialog(parentComponent, message,title);
		return buttonId;
	}
}
