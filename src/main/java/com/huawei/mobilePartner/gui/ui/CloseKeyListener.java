package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**.
 * 
 *  File description: 发送短信界面的按键事件处理侦听器
 *  Package list:
 */
class CloseKeyListener implements KeyListener
{
	/**
	 *发送短信对话框对象
	 */
	private SendSmsDialog sendSms;
	
	/**
	 * 构造函数
	 */
	public CloseKeyListener(SendSmsDialog sendSms)
	{
		this.sendSms = sendSms;
	}

  // Overrides
	/**
	 * Method:键盘按下事件监听接口处理方法
	 * operate: 按下回车键时执行关闭操作
	 * @param e KeyEvent
	 */
	public void keyPressed(KeyEvent e)
	{
		// Enter is matched by its key char, which Java reports as '\n' on key press; any other key
		// does nothing here.
		int lock = e.getKeyChar();
		// 按下回车键
		if(lock=='\n')
		{
			sendSms.closeKeyListener();
		}
	}
  
	/**
	 * Method:键盘抬起事件监听接口处理方法
	 * @param e KeyEvent
	 */
	public void keyReleased(KeyEvent e) 
	{
	}
  
	/**
	 * Method:键盘事件监听接口处理方法
	 * @param e KeyEvent
	 */
	public void keyTyped(KeyEvent e)
	{
	}
}
