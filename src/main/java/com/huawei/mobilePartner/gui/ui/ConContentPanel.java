/*
 * Keeps the main frame's connection combo box in step with the stored profiles. The panel
 * registers with the shared RestoreExecute, and when refreshUI runs it installs a new profile
 * model and reselects a profile.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.RestoreExecute;
import com.huawei.mobilePartner.common.interfaces.RestoreRefreshUIInterf;
import com.huawei.mobilePartner.common.util.Tools;

public class ConContentPanel extends RTLJPanel implements RestoreRefreshUIInterf {
	private AppFrame frame = null;
	
	public ConContentPanel(){
		frame = AppFrame.getAppFrameInit();
		RestoreExecute execute = RestoreExecute.getInstance();
		execute.register(this);
	}

	
	public void refreshUI() {
		try{
			if(frame.connComboBox != null){
				// A fresh AModel from the frame replaces the old list.
				frame.connComboBox.setModel(frame.new AModel());
				
				try{
					// the first time startup profile
					if (frame.connComboBox.getItemCount() > -1 && frame.dialUpFlag){
						Tools.configSelectFlagTrue();
						frame.connComboBox.setSelectedItem(frame.dialUpAPN);
						Tools.configSelectFlagFalse();
					
					// select profile
					}else{
						Tools.configSelectFlagTrue();
						frame.connComboBox.setSelectedIndex(AppFrame.number);
						Tools.configSelectFlagFalse();
					}
				}catch(Exception ex){
					// An out-of-range index throws, so the flag is reset here instead of staying
					// set.
					Tools.configSelectFlagFalse();
				}
				
				// not input text
				frame.connComboBox.setEditable(false);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
