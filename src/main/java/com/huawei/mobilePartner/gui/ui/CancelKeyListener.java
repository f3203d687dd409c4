package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**.
 * 
 *  File description: 重置选项卡控件按钮监听事件
 *  Package list:
 */
class CancelKeyListener implements KeyListener
{
	/**
	 *选项卡对象
	 */
	private OptionPanel optionPanel;
	
	/**
	 * 构造函数
	 */
	public CancelKeyListener(OptionPanel optionPanel)
	{
		this.optionPanel = optionPanel;
	}

	  // Overrides
	/**
	 * Method:键盘按下事件监听接口处理方法
	 * 
	 * operate: 按下回车键时执行取消操作
	 * @param e KeyEvent
	 */
	public void keyPressed(KeyEvent e)
	{
		// Only Enter on key press reaches cancelEnterKeyListener; release and typed events are
		// ignored.
		if(e.getKeyCode()==KeyEvent.VK_ENTER)
		{
			optionPanel.cancelEnterKeyListener();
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
   * Method:键盘输入事件监听接口处理方法
   * @param e KeyEvent
   */
  public void keyTyped(KeyEvent e)
  {
  }
}
