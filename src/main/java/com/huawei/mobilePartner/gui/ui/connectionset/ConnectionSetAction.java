/*
 * Sends action events from the connection settings checkboxes to the matching handler on the panel
 * given at construction, chosen by each event's action command, and ignores any other command.
 */
package com.huawei.mobilePartner.gui.ui.connectionset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 连接设置功能的监听类
 */
class ConnectionSetAction implements ActionListener
{
    // 设置界面Panel
    private ConnectionSetPanel connSetPanel = null;
    
    /** 
     * 构造方法介绍：构造方法
     * 功能描述:
     * @param connSetPanel：设置界面Panel    
     */
    public ConnectionSetAction(ConnectionSetPanel connSetPanel)
    {
        this.connSetPanel = connSetPanel;
    }

    /**
     * 功能描述 :对各复选框进行监听
     * 参数说明 :
     * @param e：事件对象
     * 返回类型: void
     */
    
    public void actionPerformed(ActionEvent e)
    {
        String actionCommand = e.getActionCommand();
        
        // The component's action command must equal this exact string, case included, for the
        // event to reach a handler.
        if("bootAutoCheckBox".equals(actionCommand))
        {
            connSetPanel.bootAutoCKBAction();
            
        }
        else if("disConnAutoCheckBox".equals(actionCommand))
        {
            connSetPanel.disConnAutoCKBAction();
        }
        
    }

}
