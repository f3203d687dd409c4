package com.huawei.mobilePartner.onlineupdate.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JList;

/**
 * A click or the space key on the component list checks or unchecks the selected component;
 * the dialog's Next (download) button is enabled while at least one component is checked.
 */
public class CheckListener implements MouseListener, KeyListener {
	private OnlineUpdateDlg dlg;

	public CheckListener(OnlineUpdateDlg dlg) {
		this.dlg = dlg;
	}

	private void toggle(JList list) {
		int index = list.getSelectedIndex();
		if (index < 0) {
			return;
		}
		InstallData data = (InstallData) list.getModel().getElementAt(index);
		data.setSelected(!data.isSelected());
		list.repaint();
		dlg.setBtnNextEnabled(!dlg.getSelectedComponents().isEmpty());
	}

	public void mouseClicked(MouseEvent e) {
		toggle((JList) e.getSource());
	}

	public void keyTyped(KeyEvent e) {
		if (e.getKeyChar() == ' ') {
			toggle((JList) e.getSource());
		}
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}
}
