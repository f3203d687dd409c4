/*
 * Writes each row of smsVector as a root/local node in the XML file named by
 * SmsConfigInfo.SaveSelectNodePath. It updates the shared progress label and bar after each row.
 * The file is saved once after the loop, then the progress dialog shows OK for four seconds and is
 * closed. The loop ends early if JProgressBarPanel.stopFlag is set. The rows written are returned
 * only if the save succeeded; otherwise an empty Vector is returned.
 */
package com.huawei.mobilePartner.business.sms.copysmsinfo;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;

import java.util.Vector;

/**
 * 短信内容写入本地PC.
 *
 */
public class CopySmsContent {

	/** 需要保存的短信列表 */
	Vector smsVector = new Vector();

	/** 日志文件 */
	public LogConfig log = null;

	/** XMLTool工具类 */
	XMLTool comm = null;

	/**
	 * Count of rows whose node was created; never reset, so a second call on the same instance
	 * keeps counting from the earlier total.
	 */
	public int sumFlag = 0;

	Vector returnVector = new Vector();

	/** 进度条面板 */
	JProgressBarPanel progressBar = null;

	private static String configXmlPath = Tools.getClassPath() + "/";

	/**
	 * 构造方法
	 * 
	 * @param smsVector
	 *            Vector 需要保存短信的列表信息
	 */
	public CopySmsContent(Vector smsVector, JProgressBarPanel progressBar) {
		this.smsVector = smsVector;
		this.progressBar = progressBar;
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
		log = Log.getLog(CopySmsContent.class);
	}

	/**
	 * 将短信写入本地xml,返回成功写入的行.
	 */
	public Vector createSmsContent() {
		// Clearing the shared stop flag first keeps an earlier cancel from ending this run at
		// once; a cancel during the loop stops it but still saves the rows done so far.
		JProgressBarPanel.stopFlag = false;
		boolean saveFlag = false;
		String[] strPropertiesValue = null;
		Vector rowVector = null;
		long l;
		try {

			XMLTool.setImportExport(true);
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			loop: for (int smsIdIndex = 0; smsIdIndex < smsVector.size(); smsIdIndex++) {
				if (JProgressBarPanel.stopFlag) {
					break loop;
				}
				rowVector = (Vector) smsVector.get(smsIdIndex);
				// Slots 0 to 7 are filled in the order of PROPERTIES_NAME, taking row columns 4,
				// 8, 1, 2, 5 and 6 for slots 1 to 6.
				strPropertiesValue = new String[SmsConfigInfo.PROPERTIES_NAME.length];
				Tools.logToControl("out", "rowVector===" + rowVector);
				
				// 生成id属性值.
				strPropertiesValue[0] = String.valueOf(Tools
						.getTransactionID());
				// 生成vType
				strPropertiesValue[1] = Tools.checkNull(rowVector.get(4));
				// 生成tab
				strPropertiesValue[2] = Tools.checkNull(rowVector.get(8));
				// 生成number
				strPropertiesValue[3] = Tools.checkNull(rowVector.get(1));
				// 生成date
				l = DateFormatUtil.stringParselong(Tools.checkNull(rowVector.get(2)),
						PublicConfig.dateTimeFormat);

				strPropertiesValue[4] = String.valueOf(l);
				// 生成state
				strPropertiesValue[5] = Tools.checkNull(rowVector.get(5));
				// 生成content
				strPropertiesValue[6] = Tools.checkNull(rowVector.get(6));
				strPropertiesValue[7] = SmsConfigInfo.dndAddStr;

				// 短信内容写入xml

				if (comm.createNodePropertiesValueToDoc("root/local",
						SmsConfigInfo.PROPERTIES_NAME, strPropertiesValue)) {
					// Only created nodes are counted, so with 5 rows and one failure the label
					// ends at "4/5".
					sumFlag++;
					returnVector.add(rowVector);
				}
				// 修改前面的值
				JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)
						+ "/" + String.valueOf(smsVector.size()));
				JProgressBarPanel.jProgressBar.setValue(sumFlag);
				JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(
						sumFlag, smsVector.size()));
			}
			
			saveFlag = comm.saveFile();
			// Runs on the calling thread and blocks it for four seconds before the dialog is
			// disposed.
			setPauseTime();
			this.progressBar.dispose();
		} catch (Exception ex) {
			// After an exception saveFlag stays false, so an empty Vector is returned even if some
			// nodes were created.
			log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
			this.progressBar.dispose();
		}
		comm = null;
		if (saveFlag) {
			return returnVector;
		} else {
			return new Vector();
		}
	}

	/**
	 * Relabels the shared cancel button with the language bean's OK text, enables it, then sleeps
	 * 4000 ms.
	 */
	public void setPauseTime() {

		LanguageBean lb = CustomizeInit.getLanguageBean();
		JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
		JProgressBarPanel.canceljButton.setEnabled(true);
		try {
			Thread.sleep(4000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
