/*
 * Moves the selected SIM message to local storage after the user confirms. moviToLocal puts the
 * selected row's fields into the shared map, shows a progress panel and starts a worker thread.
 * The thread picks the SIM inbox or send-box implementation from PublicConfig.simMenuListValue. On
 * success it removes the row from the matching cached list in CommonMethodBySMS, re-sorts the rest
 * and installs a new table model. Every path through the thread ends by disposing the panel. State
 * passes between the steps through the public fields map and dest and the static PublicConfig
 * values.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

public class MoveSimToLocal implements ICommand {

	public SmsContentPanel smsCon=null;
	LanguageBean lb=CustomizeInit.getLanguageBean();
	AppFrame appFrame=AppFrame.getAppFrameInit();
	/**
	 * Target code passed to moveMessageToLacal. The single-move path sets it to "3".
	 */
	public String dest=null;
	/**
	 * Filled under the keys number, content, date, index, state and row. It is never cleared, so
	 * entries from an earlier call on the same instance stay.
	 */
	public HashMap  map=new HashMap();
	public MoveSimToLocal(SmsContentPanel smsCon)
	{
		this.smsCon=smsCon;
	}
	public void execute()
	{
		// Only a result of 0 starts the move. Any other answer leaves everything unchanged.
		if(JUTPSOptionDialog.showConfirmDialog(appFrame,lb.getMove_Sms_To_Local(), lb.getHelp_1_Prompt(), 2)==0)
		{
			moviToLocal();
		}
	}
	public void moviToLocal()
	{
		// Because the value is set to "0" right here, the single-move check below holds in this
		// call, and the worker thread reads the same static value again.
		PublicConfig.simMoveType="0";
		int row=smsCon.boxTable.getSelectedRow();
		Vector rowsSms=smsCon.rowContent;
		if("0".equals(PublicConfig.simMoveType)){//single move
			dest="3";
			// With no selection the map is not refreshed, yet the progress panel and thread still
			// run.
			if(row>-1)
			{
				Vector rowSms=(Vector)rowsSms.get(row);
				SmsEvent smsEvent=getSmsEvent(rowSms);
				map.put("number",Tools.checkNull(smsEvent.getNumber()));
				map.put("content",Tools.checkNull(smsEvent.getContent()));
				map.put("date",Tools.checkNull(smsEvent.getDate()));
				map.put("index",Tools.checkNull(smsEvent.getIndex()));
				map.put("state","1");
				// Stored as an Integer. The thread reads it back through checkNull and parseInt to
				// pick the cached list entry to remove, which assumes the cached list and the
				// table share an order.
				map.put("row",row);
				
			}
		}
		// The local panel is what gets disposed, while the static JProgressBarPanel.jProgressBar
		// and countjLabel fields are what get updated.
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, 1);
		JProgressBarPanel.jProgressBar.setString("0%");
		// ctrlFlag chooses only the copy or move title text, and the work done is the same.
		if(SmsContentPanel.ctrlFlag){
			jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());//title
		}else{
			jProgressBar.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());//title
		}
		// The thread is started before setVisible below.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				boolean returnflag=true;
				SmsObjectFactory smsObj=SmsObjectFactory.getSmsObjectFactory();
				// This branch needs menu value "6" and the next one needs "7", both with simMoveType
				// "0". With any other value, nothing is moved.
				if("0".equals(PublicConfig.simMoveType)&&"6".equalsIgnoreCase(PublicConfig.simMenuListValue)){
					// When the move returns false, the cached list and table stay unchanged and
					// only the panel is disposed.
					returnflag=smsObj.getISimInboxInterImpl().moveMessageToLacal(map,dest);
					if (returnflag) {
						List readSMSList=CommonMethodBySMS.getCommonMethodBySMS().readSMSList;
						int j = Integer.parseInt(Tools.checkNull(map.get("row")));
						// List.remove(int) removes by position and shifts later entries, so j must
						// be below the list size.
						readSMSList.remove(j);	
						Vector coloumVector = new Vector();
						// Each remaining entry is cast to Vector and copied into a new Vector,
						// which sortSimContent then orders for display.
						for(int i=0;i<readSMSList.size();i++)
						{
							coloumVector.add((Vector)readSMSList.get(i));
						}	
						Vector localAll = coloumVector;
						Vector sumRowContent=Tools.sortSimContent(localAll);

						// Replacing rowContent and rebuilding the header and model makes the table
						// drop the moved message.
						smsCon.rowContent=sumRowContent;						
						smsCon.tableHeader=smsCon.getTableHeader();
						
						TableModel defaultTableModel=new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
						smsCon.boxTable.setModel(defaultTableModel);							
						// The counter is reset to "0/1" and the bar to 0 before the panel closes.
						JProgressBarPanel.countjLabel.setText(String.valueOf(0)
								+ "/" + 1);
						JProgressBarPanel.jProgressBar.setValue(0);
						JProgressBarPanel.jProgressBar
								.setString(Tools.returnPercent(0, 1));
						jProgressBar.dispose();

					} else {
						jProgressBar.dispose();
					}
					// Returning here keeps the send-box branch below from also running.
					Tools.logToControl("out","==========MoveSimToLocal===收件箱==single===============returnflag="+returnflag);
					return ;
				}
				// This is the same sequence as above, applied to the SIM send list through the
				// send-box implementation.
				if("0".equals(PublicConfig.simMoveType)&&"7".equalsIgnoreCase(PublicConfig.simMenuListValue)){
					returnflag=smsObj.getISimSendBoxImpl().moveMessageToLacal(map,dest);
					if (returnflag) {
						List unSendSMSList=CommonMethodBySMS.getCommonMethodBySMS().sendSMSList;
						int j = Integer.parseInt(Tools.checkNull(map.get("row")));
						unSendSMSList.remove(j);	
						Vector coloumVector = new Vector();
						for(int i=0;i<unSendSMSList.size();i++)
						{
							coloumVector.add((Vector)unSendSMSList.get(i));
						}	
						Vector localAll = coloumVector;
						Vector sumRowContent=Tools.sortSimContent(localAll);

						smsCon.rowContent=sumRowContent;						
						smsCon.tableHeader=smsCon.getTableHeader();
						
						TableModel defaultTableModel=new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
						smsCon.boxTable.setModel(defaultTableModel);							
						JProgressBarPanel.countjLabel.setText(String.valueOf(0)
								+ "/" + 1);
						JProgressBarPanel.jProgressBar.setValue(0);
						JProgressBarPanel.jProgressBar
								.setString(Tools.returnPercent(0, 1));
						jProgressBar.dispose();

					} else {
						jProgressBar.dispose();
					}
					Tools.logToControl("out","==========MoveSimToLocal===发件箱==single===============returnflag="+returnflag);
					return ;
				}
				// With a menu value other than "6" or "7", only the panel is closed.
				jProgressBar.dispose();
			}
		});
		thread.start();
		jProgressBar.setVisible(true);
	}
	/**
	 * Uses the same column positions as SavePhone.getSmsEvent.
	 */
	public SmsEvent getSmsEvent(Vector rowSms){
		SmsEvent smsEvent = new SmsEvent();
		smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));
		smsEvent.setContent(Tools.checkNull(rowSms.get(1)));
		smsEvent.setDate(Tools.checkNull(rowSms.get(2)));
		smsEvent.setId(Tools.checkNull(rowSms.get(3)));
		smsEvent.setName("");
		smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
		smsEvent.setState(Tools.checkNull(rowSms.get(6)));
		smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));
		return smsEvent;
	}
}
