package com.huawei.mobilePartner.gui.ui.statistics;

import com.huawei.mobilePartner.common.interfaces.RestoreExecute;
import com.huawei.mobilePartner.common.interfaces.RestoreRefreshUIInterf;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.VolumeLimitTools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;

import java.awt.Graphics;

/**
 * This is the statistics panel in the main UI
 * 
 */
public class StatisticsPanel extends RTLJPanel implements RestoreRefreshUIInterf{
	
	/**
	 * The instance of the AppFrame.
	 */
	private AppFrame frame = null;
	
	/**
     * The instance of the LogConFig.
     */
    private LogConfig log = Log.getLog(StatisticsPanel.class);
	/**
	 * Initializes a new object of the StatisticsPanel.
	 */
	public StatisticsPanel() {
		//Create AppFrame instance
		frame = AppFrame.getAppFrameInit();
		// Registers this panel with the shared RestoreExecute instance as a
		// RestoreRefreshUIInterf, which is how refreshUI is reached.
		RestoreExecute restoreExecute = RestoreExecute.getInstance();
		restoreExecute.register(this);
	}

	public void refreshUI() {
		try {
			// Any failure while reloading the usage limits is ignored here, so the data and tree
			// refresh below still run.
			try {
				// Set before the XMLTool is built, so the tool is created with import/export off.
				XMLTool.setImportExport(false);
				XMLTool comm = new XMLTool("config/fluxData/UsageLimitInfoConfig.xml");
				VolumeLimitTools.getInstance().setXmlTool(comm);
				VolumeLimitTools.getInstance().readVolumeLimitValue();
			}catch (Exception e) {
			}
			// Runs before both trees are rebuilt from frame.list and frame.map.
			frame.executeData ();
			
			frame.setModelTree(frame.list);
        
			frame.setModel2Tree(frame.map,frame.list);
		}catch(Exception ee) {
			// Only this message is logged; the exception itself is not recorded.
			log.info("StatisticsPanel refreshUI is failed.");
		}
	}
	
	
	/**
     * Paints Statistics panel
     * 
     * @param g
     *            the Graphics context in which to paint
     * 
     * @see java.awt.Container#paint
     */
	public void paint(Graphics g) {
		super.paint(g);
	}

}
