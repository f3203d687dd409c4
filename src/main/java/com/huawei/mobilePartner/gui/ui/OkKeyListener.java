/*
 * Forwards an Enter key press on the OK button to optionPanel.okEnterKeyListener(); every other
 * key, and all release and typed events, are ignored.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Enter on the options dialog's OK button runs the OK action, as CancelKeyListener does for
 * Cancel.
 */
class OkKeyListener implements KeyListener
{
	private OptionPanel optionPanel;

	public OkKeyListener(OptionPanel optionPanel)
	{
		this.optionPanel = optionPanel;
	}

	public void keyPressed(KeyEvent e)
	{
		// Matched by key code, so the test does not depend on which character Enter produces.
		if(e.getKeyCode()==KeyEvent.VK_ENTER)
		{
			optionPanel.okEnterKeyListener();
		}
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
	}
}
