/*
 * Builds a panel with a localized PIN prompt label above an AWT text field, plus an empty south
 * panel. Label colors are read from the shared CustomizeBean each time the panel is built.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.TextField;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class PinFailterMessagePanel extends JPanel {
	private JButton cancel;

	private JDialog dialog;

	private AppFrame appFrame = null;

	private TextField enablePINText = null;

	private static PinManage pinManage;

	private HashMap hashMap;

	private JButton ok;

	private char[] c = null;

	private char[] cnew = null;

	private char[] cnewcon = null;

	/**
	 * Loaded once per class and shared by all instances.
	 */
	static LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * Logs under EnablePINPanel's class, so entries from this panel appear with that name.
	 */
	private static LogConfig log = Log.getLog(EnablePINPanel.class);

	/**
	 * Keeps the host dialog and looks up the application frame; the no-argument constructor leaves
	 * both null.
	 */
	public PinFailterMessagePanel(JDialog dialog) {
		this.dialog = dialog;
		appFrame = AppFrame.getAppFrameInit();
		initPanel();
	}
	public PinFailterMessagePanel() {
		initPanel();
	}
	private void initPanel() {
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(3, 12, 0, 12));
		// A failure while building the center is logged as text only. The south panel is still
		// added, so the panel can show without its input area.
		try {
			add(getEnablePINPanel(), BorderLayout.CENTER);
		} catch (Exception e) {
			log.error(e.toString());
		}
		add(getSouthPanel(), BorderLayout.SOUTH);
	}

	private JPanel getEnablePINPanel() throws Exception {
		// An AWT TextField rather than a Swing one, so it is a heavyweight component drawn by the
		// platform.
		enablePINText = new TextField();
		enablePINText.setMinimumSize(new Dimension(60, 22));
		JLabel lbEnterPin;
		JPanel enablePINPanel = new JPanel(new BorderLayout());
		enablePINPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		lbEnterPin = new JLabel(lb.getTools_3_EnterPin());
		lbEnterPin.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		lbEnterPin.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getDefault_foreground_Color()));
		enablePINPanel.add(lbEnterPin, BorderLayout.NORTH);
		enablePINPanel.add(enablePINText, BorderLayout.CENTER);

		JPanel numberLabPanel = new JPanel();
		numberLabPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		numberLabPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
		JLabel lbNumPin = new JLabel(lb.getTools_2_2_numberPINStr());
		lbNumPin.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		lbNumPin.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getDefault_foreground_Color()));
		numberLabPanel.add(lbNumPin);
		return enablePINPanel;
	}

	private JPanel getSouthPanel() {
		// Returns an empty panel; no buttons are placed in it.
		JPanel southPanel = new JPanel();
		return southPanel;
	}
}
