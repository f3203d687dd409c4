/*
 * Handles the language Save button. It reads the action command of the selected radio button in
 * the shared ButtonGroup. Then, on a new maximum-priority thread, it compares that command with
 * the configured language type and passes it to AppFrameAction.changeLanguageType only if the two
 * differ.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.gui.ui.mainui.AppFrameAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

class LanguageSelAction implements ActionListener {
    private AppFrame appFrame;
    private String commContent = null;
    private LogConfig log = Log.getLog(LanguageSelAction.class);
    private ButtonGroup buttonGroup;

    public LanguageSelAction(AppFrame appFrame, ButtonGroup buttonGroup) {
        this.appFrame = appFrame;
        this.buttonGroup = buttonGroup;
    }
    public void actionPerformed(ActionEvent langAction) {
        	//设置当前选择的语言类型参数
        	commContent=buttonGroup.getSelection().getActionCommand();
           
            // The switch runs on its own thread, so the click handler returns at once. Any
            // exception thrown inside is logged at info level and the thread ends.
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    try {
                       //获取原参数配置的语言类型  
                       String temp=LanguageSelect.getRunInfoLanguageType2();
                       
                       // Saving with the already-configured language still selected does nothing.
                       if(temp.equals(commContent))
                       {
                          //当前语言类型与之前类型相同，直接返回
                          return;
                       }
                       AppFrameAction appFrameAction = new AppFrameAction(appFrame);
                       //进行语言转换
                      appFrameAction.changeLanguageType(commContent);
                      
                    } catch (Exception e) {
                        log.info(e.toString());
                    }
                }
            });
            //将此线程优先级设为最高
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
    }

}
