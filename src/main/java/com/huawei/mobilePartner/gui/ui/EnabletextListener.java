/*
 * Forwards each key press to EnablePINPanel.judge, which caps the PIN text at 8 characters. The
 * constructor casts its argument, so any JPanel that is not an EnablePINPanel throws
 * ClassCastException.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

class EnabletextListener implements KeyListener {
	private EnablePINPanel enblePINPanel = null;

	public EnabletextListener(JPanel enblePINPanel) {
		this.enblePINPanel = (EnablePINPanel) enblePINPanel;
	}

	public void keyPressed(KeyEvent arg0) {

		enblePINPanel.judge(arg0);

	}

	public void keyReleased(KeyEvent arg0) {

	}

	public void keyTyped(KeyEvent arg0) {

	}

}
