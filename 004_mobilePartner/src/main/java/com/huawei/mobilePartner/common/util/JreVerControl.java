/*
 * Reads the java.version property, turns its first two parts into a number, and if that number is
 * below 15 shows a small non-modal warning window with a close button. The method then returns
 * true; otherwise it returns false. The warning window is this dialog itself, and close() disposes
 * it.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class JreVerControl extends JDialog {

	/**
	 * Both the raw version string and the parsed number are logged.
	 */
	private LogConfig log = Log.getLog(JreVerControl.class);
	/**
	 * 判断JRE版本是否低于1.5，低于时弹出提示框
	 */
	public boolean isUnderVer() {
		boolean under = false;
		// Joins the first two dot-separated parts into a number, e.g. "1.8.0_291" gives 18 and
		// passes, while "1.4.2" gives 14 and shows the warning. A missing dot is taken as the end of
		// the version string, and a missing minor part counts as 0, e.g. "17" gives 170.
		String jreVersion = System.getProperty("java.version");
		// 下面将字符串转换为int类型以比较版本
		log.error("jreVersion=============" + jreVersion);
		int ver = 0;
		String str1 = "";
		String str2 = "";
		if (!"".equals(jreVersion)) {
			int pstion1 = jreVersion.indexOf(".");
			if (pstion1 < 0) {
				pstion1 = jreVersion.length();
			}
			int pstion2 = jreVersion.indexOf(".", pstion1 + 1);
			if (pstion2 < 0) {
				pstion2 = jreVersion.length();
			}
			str1 = jreVersion.substring(0, pstion1);
			// Example: "1.5.0" gives str1 "1" and str2 "5", so ver is 15 and no warning is shown.
			str2 = pstion1 < pstion2 ? jreVersion.substring(pstion1 + 1, pstion2) : "0";
			// A part containing non-digit characters, such as "9-ea", makes parseInt throw
			// NumberFormatException.
			ver = Integer.parseInt((str1 + str2));
		}
		log.info("ver=============" + ver);
		if (ver < 15) {
			JTextArea jtextArea = new JTextArea(
					"The jre's version can't under than 1.5, Please  \r\n" + "install the higher version!");

			jtextArea.setBackground(Color.lightGray);
			jtextArea.setForeground(Color.BLUE);
			getContentPane().setLayout(new BorderLayout());
			getContentPane().add(jtextArea, BorderLayout.CENTER);
			// The window is placed at fixed screen coordinates (410, 310) with size 260 x 100,
			// regardless of screen size.
			setBounds(410, 310, 260, 100);
			getContentPane().add(getDownJpanel(), BorderLayout.SOUTH);
			this.dispose();
			this.setResizable(false);
			// JDialog defaults to non-modal, so this returns at once and the method reports true
			// while the warning stays open.
			setVisible(true);
			under = true;
		}
		return under;
	}

	/**
	 * 返回下面的panel用
	 */
	public JPanel getDownJpanel() {
		JPanel RightDownJpanel = new JPanel();
		RightDownJpanel.setBackground(Color.lightGray);
		final JButton jbutton = new JButton("close");
		GetButtonBackground.setButtonBackground(jbutton);
		// Captures this dialog so the anonymous listener can call close on it.
		final JreVerControl j = this;
		jbutton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				j.close();
			}
		});
		RightDownJpanel.add(jbutton);
		return RightDownJpanel;
	}

	/**
	 * close按钮的监听
	 */
	public void close() {
		this.dispose();
	}

}
