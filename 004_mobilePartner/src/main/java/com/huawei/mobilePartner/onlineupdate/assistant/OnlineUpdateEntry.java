/*
 * Entry point for the online update UI, selected by a command code. Command 0 shows the update
 * configuration dialog, disposing and re-obtaining it if one already exists. Command 1 disposes an
 * open update dialog and resets the UI state engine to 0 when a check is already underway. It then
 * disables the check-update control, writes the rule parameters and fires a type-1 `uiEvent` to
 * start the update. Any other command does nothing.
 */
package com.huawei.mobilePartner.onlineupdate.assistant;

import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.onlineupdate.event.uiEvent;
import com.huawei.mobilePartner.onlineupdate.event.uiEventSource;
import com.huawei.mobilePartner.onlineupdate.ui.UpdateConfigDialog;
import com.huawei.mobilePartner.onlineupdate.ui.uiStateEngine;

public class OnlineUpdateEntry {

	private static UpdateConfigDialog dlg = null;
	
	/**
     * @param command
     *            操作类型：0x0=升级配置界面弹出，0x1=启动升级操作
     */
	public static void excute(int command){
		if (command == 0) {
			if (dlg != null)
            {
                dlg.dispose();
                dlg = UpdateConfigDialog.getUpdateConfigDlgInit();
            }
            if(dlg == null)
                dlg = UpdateConfigDialog.getUpdateConfigDlgInit();
            dlg.setVisible(true);
		} else if (1 == command) {
			AppFrame appframe = AppFrame.getAppFrameInit();
			uiStateEngine uistateengine = uiStateEngine.getuiStateEngine();
			// A disabled control together with an existing `updateDlg` means an earlier run is
			// still shown. That dialog is closed and the state is reset to 0 before the new run
			// starts.
			if(appframe.checkupdate.isEnabled() == false && uistateengine.updateDlg != null){				
				uistateengine.updateDlg.dispose();
				uistateengine.changeState(0);
			}
			appframe.checkupdate.setEnabled(false);	
			
			writeRuleParamAndUpdateInfo.WriteRuleParam();
						
			uiEvent ue = new uiEvent(new OnlineUpdateEntry(), 1, null);
			uiEventSource.getuiEventSource().activeuiEvent(ue);
		}
	}
	
	public static void main(String[] args) {
		excute(1);
	}
}
