/*
 * Shows a modal, always-on-top message box owned by the application frame, with an icon beside the
 * message text and a single OK button below. Each constructor resolves the shared image folder,
 * configures the dialog and ends by calling init, which builds the panels, sizes the window and
 * makes it visible. Because the dialog is modal, the constructor does not return until the dialog
 * is closed. The outcome is kept in the static buttonId: 0 for OK or Enter, and 1 for the window's
 * close box.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

/**
 * path and buttonId are static, so every instance shares them, and a dialog closed later
 * overwrites the result left by an earlier one.
 */
@SuppressWarnings("serial")
public class JconformDialog extends JDialog {

	/**
	 * <p>Parent component</p>
	 */
	public Component parentComponent = null;

	/**
	 * <p>Message</p>
	 */
	protected transient String message;

	/**
	 * <p>Title</p>
	 */
	String title;

	/**
	 * <p>Path of image</p>
	 */
	static String path;

	/** Id of the button that closed the dialog */
	public static int buttonId = 0;

	/**
	 * <p>Dialog</p>
	 */
	JDialog dialog;

	/** Two lines height */
	private static final int height = 133;

	/** LanguageBean */
	LanguageBean lb = CustomizeInit.getLanguageBean();

	/** CustomizeBean */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * <p>Constructor</p>
	 */
	public JconformDialog() {
		// The owner is always the application frame. setVisible later reads this owner's graphics
		// to measure the message.
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		this.setModal(true);
		this.dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		// This constructor rebuilds the image folder from the class path every time. The other
		// constructor does so only while path is still null.
		XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		// replace for windows file separator
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		// With an empty message the measured text width is 0, so setVisible makes the dialog 200
		// by 133.
		this.message = "";
		this.init();
	}

	/**
	 * <p>Constructor</p>
	 * @param parentComponent parent component
	 * @param message The description of the dialog box to be displayed.
	 * @param title The title string for the dialog.
	 */

	public JconformDialog(Component parentComponent, String message, String title) {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		
		// Because path is static, once it is set, later dialogs built here reuse it without
		// resolving it again.
		if (JconformDialog.path == null) {
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			// replace for windows file separator
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		this.setModal(true);
		this.dialog = this;
		this.setAlwaysOnTop(true);

		this.pack();
		// message must not be null here, since init splits it.
		this.message = message;
		this.setTitle(title);
		this.parentComponent = parentComponent;
		// init must come last because it shows the modal dialog and blocks, so anything placed
		// after it would run only once the dialog is closed.
		this.init();
	}

	/**
	 * <p>Process window event</p>
	 * */
	protected void processWindowEvent(WindowEvent e) {
		// Closing through the title bar records 1 and disposes the dialog directly. Every other
		// window event goes to the default handling.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			buttonId = 1;
			dispose();
		} else {
			super.processWindowEvent(e);
		}
	}

	/**
	 * <p>Init</p>
	 * */
	public void init() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
		getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
		// This sets a first size: width is 125 plus six per message byte, divided by the number of
		// "<br>"-separated parts. For "ab<br>cd" (8 bytes in an ASCII-compatible charset, 2 parts)
		// that is 125 + 48/2 = 149. "<br>" alone splits into zero parts and takes the else branch:
		// 85 + 4*6 = 109.
		String[] messageArr = this.message.split("<br>");
		if(messageArr.length>0){
			setSize(125 +this.message.getBytes().length*6/messageArr.length, height);
		}else{
			setSize(85 +this.message.getBytes().length*6, height);
		}
		
		// This setVisible(true) call goes to the override below and, since the dialog is modal,
		// blocks.
		Tools.showWindowCenter(this);
		setResizable(false);
		setVisible(true);
	}

	/**
	 * 
	 * <p>SetVisible</p>
	 * @param isVisible is visible
	 */
	public void setVisible(boolean isVisible) {
		if (isVisible) {
			this.pack();
			super.setVisible(true);
			// The width is recomputed as the message's pixel width in the owner's font plus 200,
			// with the height fixed at 133. A message 150 pixels wide gives 350 by 133.
			Graphics g = this.getOwner().getGraphics();
			FontMetrics fm = g.getFontMetrics();
			int wordWid = 0;
			if (this.message != null) {
				wordWid=fm.stringWidth(this.message);
			}
			int wid = wordWid + 200;
			this.setSize(new Dimension(wid, height));
			this.setPreferredSize(new Dimension(wid, height));
			this.pack();
		} else {
			super.setVisible(false);
		}
	}

	/**
	 * get CenterPanel
	 */
	private JPanel getCenterPanel() {
		// The icon button sits left of the message label in a split pane with a zero-width
		// divider, so the user cannot drag them apart. A resize weight of 0.3 gives the left side
		// 30 percent of any extra width.
		JPanel CenterPanel = new JPanel(new BorderLayout());
		JLabel jtextArea = new JLabel(this.message);
		jtextArea.setBackground(CenterPanel.getBackground());
		jtextArea.setBorder(BorderFactory
				.createMatteBorder(
						10,
						10,
						10,
						50,
						ChangeColor
								.getColor(CustomizeInit.getCustomizeBean()
										.getAppFrame_createConnManagePanel_2())));
		jtextArea.setAlignmentX(0.75f);
		jtextArea.setFocusable(false);
		JButton newContactButton = new JButton();
		GetButtonBackground.setButtonBackground(newContactButton);
		// The icon is loaded from the static path joined with the configured image name, and both
		// constructors set path before init runs.
		newContactButton.setIcon(new ImageIcon(path + cb.getImages_mobile()));
		newContactButton.setMaximumSize(new Dimension(29, 28));
		newContactButton.setBorder(BorderFactory.createMatteBorder(10, 20, 0,
				10, ChangeColor.getColor(CustomizeInit.getCustomizeBean()
						.getAppFrame_createConnManagePanel_2())));
		newContactButton.setOpaque(false);
		newContactButton.setContentAreaFilled(false);
		// This button has no listener and cannot take focus, so it only displays the icon.
		newContactButton.setFocusable(false);
		JSplitPane phoneBookSplitPane = new JSplitPane();
		phoneBookSplitPane.setDividerSize(0);
		phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		phoneBookSplitPane.setResizeWeight(0.3);
		phoneBookSplitPane.setLeftComponent(newContactButton);
		phoneBookSplitPane.setRightComponent(jtextArea);
		phoneBookSplitPane.setBackground(ChangeColor
				.getColor(CustomizeInit.getCustomizeBean()
						.getAppFrame_createConnManagePanel_2()));
		CenterPanel.add(phoneBookSplitPane, BorderLayout.CENTER);
		return CenterPanel;
	}

	/**
	 * <p>showWindowCenter</p>
	 * @param dailog JDialog
	 */
	public static void showWindowCenter(JDialog dailog) {
		// Extended state 6 is MAXIMIZED_BOTH; in that case the dialog is centred within the
		// frame's size measured from the origin. Otherwise the frame's x and y are added. For a
		// frame at (100, 50) sized 800 by 600 and a dialog 300 by 133, the dialog goes to x = 100
		// + 250 = 350, y = 50 + 233 = 283.
		Dimension screenSize = com.huawei.mobilePartner.gui.ui.AppFrame
				.getAppFrameInit().getSize();
		Dimension frameSize = dailog.getSize();
		if (com.huawei.mobilePartner.gui.ui.AppFrame.getAppFrameInit()
				.getExtendedState() == 6) {
			dailog.setLocation((screenSize.width - frameSize.width) / 2,
					(screenSize.height - frameSize.height) / 2);
		} else {
			dailog.setLocation(
					(com.huawei.mobilePartner.gui.ui.AppFrame
							.getAppFrameInit().getX() + (screenSize.width - frameSize.width) / 2),
					(com.huawei.mobilePartner.gui.ui.AppFrame
							.getAppFrameInit().getY() + (screenSize.height - frameSize.height) / 2));
		}
	}

	/**
	 * <p>Get SouthPane</p>
	 * @return JPanel
	 */
	private JPanel getSouthPanel() {
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 12,
				12));
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		JButton okButton = new JButton(lb.getTools_3_OK());
		GetButtonBackground.setButtonBackground(okButton);
		// Clicking OK, or pressing Enter while OK has focus, records 0 and disposes the dialog,
		// which ends the modal wait in the constructor.
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = 0;
				dialog.dispose();
			}
		});
		okButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				int code = e.getKeyCode();
				switch (code) {
				case KeyEvent.VK_ENTER: {
					buttonId = 0;
					dialog.dispose();
					break;
				}
				}
			}
		});
		if (CommServerThread.currentSystem.equals("Mac OS X")) {
			southPanel.add(okButton);
		} else {
			southPanel.add(okButton);
		}
		return southPanel;
	}

	/**
	 * <p>An method to show a standard confirm dialog</p>
	 * @param parentComponent parentComponent
	 * @param message message
	 * @param title title
	 * @param messageType messageType
	 * @throws HeadlessException
	 * @return return buttonId
	 */
	public static int showConfirmDialog(Component parentComponent,
			String message, String title, int messageType)
			throws HeadlessException {
		// Returns the value the static buttonId holds once the JUTPSOptionDialog constructor has
		// returned.
		new JUTPSOptionDialog(parentComponent,
				message, title);
		return JconformDialog.buttonId;
	}

	/**
	 * <p>An method to show a standard confirm dialog</p>
	 * @param parentComponent parentComponent
	 * @param message message
	 * @param title title
	 * @param OK_CANCEL_OPTION OK_CANCEL_OPTION
	 * @param messageType messageType
	 * @throws HeadlessException
	 * @return int buttonId
	 */
	public static int showConfirmDialog(Component parentComponent,
			String message, String title, int OK_CANCEL_OPTION,
			int messageType) throws HeadlessException {
		// Same as the four-argument form: returns buttonId as it stands after the
		// JUTPSOptionDialog constructor returns.
		new JUTPSOptionDialog(parentComponent,
				message, title);
		return JconformDialog.buttonId;
	}

}
