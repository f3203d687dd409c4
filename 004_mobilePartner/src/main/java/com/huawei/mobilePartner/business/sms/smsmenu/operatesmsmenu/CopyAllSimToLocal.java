/*
 * Copies every short message in the SIM or device box picked by PublicConfig.simMenuListValue into
 * local storage, once the user confirms. execute checks that value, asks for confirmation, raises
 * ParameterConfigServer.cycleFlag and hands off to one of the copy methods. Each copy method first
 * turns the source rows into maps with number, content, date, index and state keys, collected in
 * listMap. It then opens a JProgressBarPanel and starts a worker thread that copies the maps one
 * by one, counts successes on the bar and stops early once cycleFlag is false. After the loop the
 * worker closes the dialog and refreshes the panel's table, in every path but the 7 one by
 * reloading and sorting the box and installing a new SmsTableModel, while keeping column widths
 * and the selection taken in execute.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * Command that a menu runs; one instance keeps its maps, destination code and saved selection in
 * fields that the copy methods fill and the worker threads read.
 */
public class CopyAllSimToLocal implements ICommand
{
    /**
     * Panel whose boxTable, rowContent and tableHeader are read here and replaced after a copy
     * finishes.
     */
    private SmsContentPanel smsCon = null;

    /**
     * Destination code passed to every move call; the copy methods set it to "3" or "5" before any
     * map is built.
     */
    public String dest = null;

    /**
     * Per-message maps built on the calling thread and read by the worker thread by index; the
     * worker's total count is its size.
     */
    public List listMap = new ArrayList();

    /**
     * Holds the reference to commonMethodBySMS.readSMSList taken in the 6 and 12 paths.
     */
    private List readSMSList;

    /**
     * Holds the SIM list of unsent or sent messages taken in the 7 and 12 paths.
     */
    private List unSendSMSList;
    
    /**
     * Holds NetworkThread.cdmaMsgList in the 8 and 13 paths.
     */
    private List readDeviceList;
    
    /**
     * Holds DeviceShortMessageImplByCDMA.outBoxList in the 9 path; the 9 worker later reads rows
     * back from this reference.
     */
    private List unSendDeviceList;
    
    /**
     * List whose size sets the progress bar maximum and whether the cancel button starts out
     * enabled.
     */
    private List sourceList;

    /**
     * Static flag raised just before each single move or copy call and lowered right after it
     * returns, so other code can tell a bulk copy call is in progress.
     */
    public static boolean copyAllSimToLocalFlag = false;
    
    /**
     * Shared SMS helper fetched again at the start of each SIM or device copy method before its
     * lists are read.
     */
    public CommonMethodBySMS commonMethodBySMS = null;

    /**
     * Localized strings for the confirm dialog and the progress label.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * Parent frame for the confirm dialog and the progress dialog.
     */
    AppFrame appFrame = AppFrame.getAppFrameInit();
    /**
     * Table rows selected when execute started; every refresh passes them to Tools.setRowSelected
     * so the selection survives the model swap.
     */
    private int[] row = null;

    /**
     * Keeps the panel whose table and row data the copy paths update.
     */
    public CopyAllSimToLocal(SmsContentPanel smsCon)
    {
        this.smsCon = smsCon;
    }

    /**
     * Entry point: it takes the selection, filters by menu value, confirms with the user and then
     * picks one copy method from the same menu value.
     */
    public void execute()
    {
        // The selection is taken before any dialog opens so the refresh can restore it later.
        row = smsCon.boxTable.getSelectedRows();
        int result;
        // For menu values "12" and "13" the command ends here with no dialog and no copy.
        if (PublicConfig.simMenuListValue.equals("12")
                || PublicConfig.simMenuListValue.equals("13"))
        {
            return;
        }
        else
        {

            // Shows a confirm dialog with the copy-all prompt and help title over the main frame.
            result = JUTPSOptionDialog.showConfirmDialog(
                    appFrame, lb.getCopy_All_Sms_To_Local(), lb.getHelp_1_Prompt(),
                    2);
        }

        // Only a result of 0 goes on; any other answer ends the command before a single map is
        // built.
        if (result != 0)
        {
        
            return;
        }
        else
        {
        	// Every worker loop checks this flag before each message, so it must be true before
        	// the copy starts or nothing is copied.
        	ParameterConfigServer.cycleFlag = true;
            if ("12".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                moveSimToLocalFromInboxSendBoxAll();

            }
            else if ("13".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                moveDeviceToLocalFromInboxSendBoxAll();   
            }else
            if (!"6".equalsIgnoreCase(PublicConfig.simMenuListValue)
                    && !"7".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                // Any value other than 6 and 7 comes here; moveDeviceAllToLocal builds maps and
                // copies only for 8 and 9.
                moveDeviceAllToLocal();
            }
            else
            {
                // Values 6 and 7 are the SIM boxes.
                moveSimAllToLocal();
            }

       
              
              }
    }

    /**
     * Copies the SIM read box (value 6, destination "3") or the SIM box backed by sendSMSList
     * (value 7, destination "5"), then shows a progress dialog while a worker thread does the
     * moves.
     */
    public void moveSimAllToLocal()
    {
    	commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        // Set again here so that a direct call, not only one made through execute, starts with the
        // loop enabled.
        ParameterConfigServer.cycleFlag = true;
        if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue))
        {

            // Read SIM messages go to destination "3".
            dest = "3";

            // The row Vectors of the shared list are read in place; for each map, columns 0, 1, 2,
            // 5 and 6 give number, content, date, index and state.
            readSMSList = commonMethodBySMS.readSMSList;
            sourceList = readSMSList;
            for (int i = 0; i < readSMSList.size(); i++)
            {
                HashMap map = null;
                map = new HashMap();

                Vector smsRow = (Vector) readSMSList.get(i);

                // Tools.checkNull is applied to each column before it goes into the map.
                map.put("number", Tools.checkNull(smsRow.get(0)));
                map.put("content", Tools.checkNull(smsRow.get(1)));
                map.put("date", Tools.checkNull(smsRow.get(2)));
                map.put("index", Tools.checkNull(smsRow.get(5)));
                map.put("state", Tools.checkNull(smsRow.get(6)));

                listMap.add(map);
            }
        }

        if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue))
        {
            dest = "5";

            // Value 7 reads commonMethodBySMS.sendSMSList and sends to destination "5".
            unSendSMSList = commonMethodBySMS.sendSMSList;
            sourceList = unSendSMSList;
            System.err.println("unSendSMSList=" + unSendSMSList);
            for (int i = 0; i < unSendSMSList.size(); i++)
            {
                HashMap map = null;
                map = new HashMap();

                Vector smsRow = (Vector) unSendSMSList.get(i);

                map.put("number", Tools.checkNull(smsRow.get(0)));
                map.put("content", Tools.checkNull(smsRow.get(1)));
                map.put("date", Tools.checkNull(smsRow.get(2)));
                map.put("index", Tools.checkNull(smsRow.get(5)));
                map.put("state", Tools.checkNull(smsRow.get(6)));

                listMap.add(map);
            }
        }

        // The bar's range is 0 to the source size; a move counts only when it succeeds, so with 10
        // messages and 3 failures the bar stops at 7 of 10.
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, sourceList.size());
        // An empty source leaves nothing to cancel, so the button starts disabled.
        if (sourceList.size() < 1)
        {
            jProgressBar.canceljButton.setEnabled(false);
        }
        else
        {
            jProgressBar.canceljButton.setEnabled(true);
        }
        jProgressBar.jProgressBar.setString("0%");
        // Both values of ctrlFlag give the same label text.
        if (SmsContentPanel.ctrlFlag)
        {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }
        else
        {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }

        // The copying runs off the calling thread so the progress dialog can be shown while it
        // works.
        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                HashMap map = new HashMap();
                SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
                if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    // totalNum is the number of maps built for value 6, which is the denominator
                    // on the count label.
                    int totalNum = listMap.size();
                    int succeedNum = 0;

                    // The loop checks cycleFlag before each message, so clearing it stops after
                    // the current move and skips straight to the refresh.
                    for (int i = 0; i < listMap.size() && ParameterConfigServer.cycleFlag; i++)
                    {
                        map = (HashMap) listMap.get(i);
                        Tools.checkNull(map.get("index"));
                        // The flag is lowered right after the call; if moveMessageToLacal throws,
                        // the lowering and the rest of the loop are skipped.
                        copyAllSimToLocalFlag = true;
                        // Each map is handed to the SIM inbox implementation along with the
                        // destination code; only a true result counts as success.
                        boolean returnfalg = smsObj.getISimInboxInterImpl().moveMessageToLacal(map,
                                dest);
                        copyAllSimToLocalFlag = false;
                        if (returnfalg)
                        {
                            succeedNum++;

                            // The label shows successes over total, for example "7/10" after seven
                            // good moves out of ten; failed moves leave the label and bar
                            // unchanged.
                            jProgressBar.countjLabel.setText(String.valueOf(succeedNum) + "/"
                                    + totalNum);
                            jProgressBar.jProgressBar.setValue(succeedNum);
                            jProgressBar.jProgressBar.setString(Tools.returnPercent(succeedNum,
                                    totalNum));
                        }
                    }
                    // Once the loop ends the cancel button is relabelled "OK" and enabled, and the
                    // dialog is disposed a few steps later.
                    jProgressBar.canceljButton.setText("OK");
                    jProgressBar.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime();
                    
                    jProgressBar.dispose();
                    // After the copy, the table is rebuilt from the current read list, copied row
                    // by row into a new Vector so the sort works on its own container.
                    List readSMSList = commonMethodBySMS.readSMSList;
                    Vector localAll = new Vector();
                    Vector coloumVector;
                    for (int i = 0; i < readSMSList.size(); i++)
                    {
                        coloumVector = (Vector) readSMSList.get(i);
                        localAll.add(coloumVector);
                    }
                    // Tools.sortSimContent orders the rows; the result becomes the panel's row
                    // data before the model is built.
                    Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;

                    smsCon.tableHeader = smsCon.getTableHeader();
                    // The model swap for value 6 is posted to the Swing event thread.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            // Column widths are read before setModel and reapplied after it, so
                            // the user's widths carry over to the new model.
                            List temp = Tools.getTableWidth(smsCon.boxTable);
                            TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,
                                    smsCon.tableHeader);
                            smsCon.boxTable.setModel(defaultTableModel);
                            Tools.setTableWidth(smsCon.boxTable, temp);
                            Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                            smsCon.boxTable.updateUI();
                            // Reselects the rows saved in execute on the new model.
                            Tools.setRowSelected(smsCon, row, 1);
                        }
                    });
                }
                else if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    // Value 7 runs the same copy loop with destination "5".
                    int totalNum = listMap.size();
                    int succeedNum = 0;

                    for (int i = 0; i < listMap.size() && ParameterConfigServer.cycleFlag; i++)
                    {
                        map = (HashMap) listMap.get(i);
                        Tools.checkNull(map.get("index"));
                        copyAllSimToLocalFlag = true;
                        boolean returnfalg = smsObj.getISimInboxInterImpl().moveMessageToLacal(map,
                                dest);
                        copyAllSimToLocalFlag = false;
                        if (returnfalg)
                        {
                            succeedNum++;

                            jProgressBar.countjLabel.setText(String.valueOf(succeedNum) + "/"
                                    + totalNum);
                            jProgressBar.jProgressBar.setValue(succeedNum);
                            jProgressBar.jProgressBar.setString(Tools.returnPercent(succeedNum,
                                    totalNum));
                        }
                    }
                    jProgressBar.canceljButton.setText("OK");
                    jProgressBar.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime();
                    
                    jProgressBar.dispose();

                    // For value 7 the table is not rebuilt; it is only repainted and the saved
                    // rows are reselected.
                    smsCon.boxTable.updateUI();
                    Tools.setRowSelected(smsCon, row, 1);

                }

            }
        });
        // The worker starts before setVisible, so copying is already under way when the dialog
        // appears, and the worker closes it through dispose.
        thread.start();
        jProgressBar.setVisible(true);
    }

    /**
     * Copies both the SIM read list and the SIM unsent list in a single run, each map going
     * through CopySmsFunction instead of the inbox move call.
     */
    public void moveSimToLocalFromInboxSendBoxAll()
    {
    	// This method does not set cycleFlag itself; it relies on the flag already being true, as
    	// execute leaves it.
    	commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        // Both lists go to destination "3"; the state key alone tells the two kinds apart.
        dest = "3";

        readSMSList = commonMethodBySMS.readSMSList;

        for (int i = 0; i < readSMSList.size(); i++)
        {
            HashMap map = null;
            map = new HashMap();

            Vector smsRow = (Vector) readSMSList.get(i);

            map.put("number", Tools.checkNull(smsRow.get(0)));
            map.put("content", Tools.checkNull(smsRow.get(1)));
            map.put("date", Tools.checkNull(smsRow.get(2)));
            map.put("index", Tools.checkNull(smsRow.get(5)));
            // Every map from the read list gets state "1" whatever its stored state column holds.
            map.put("state", "1");

            listMap.add(map);
        }

        // The unsent list is read from commonMethodBySMS.unSendSMSList and appended after the read
        // maps.
        unSendSMSList = commonMethodBySMS.unSendSMSList;
        for (int i = 0; i < unSendSMSList.size(); i++)
        {
            HashMap map = null;
            map = new HashMap();

            Vector smsRow = (Vector) unSendSMSList.get(i);

            map.put("number", Tools.checkNull(smsRow.get(0)));
            map.put("content", Tools.checkNull(smsRow.get(1)));
            map.put("date", Tools.checkNull(smsRow.get(2)));
            map.put("index", Tools.checkNull(smsRow.get(5)));
            // Every map from the unsent list gets state "0".
            map.put("state", "0");

            listMap.add(map);
        }

        // Both lists feed one bar; with 4 read and 2 unsent messages the maximum is 6.
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
        if (listMap.size() < 1)
        {
            jProgressBar.canceljButton.setEnabled(false);
        }
        else
        {
            jProgressBar.canceljButton.setEnabled(true);
        }
        jProgressBar.jProgressBar.setString("0%");
        if (SmsContentPanel.ctrlFlag)
        {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }
        else
        {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }

        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                HashMap map = new HashMap();
                SmsObjectFactory.getSmsObjectFactory();

                int totalNum = listMap.size();
                int succeedNum = 0;

                // Same stop-on-flag loop as the other paths, over the combined maps.
                for (int i = 0; i < listMap.size() && ParameterConfigServer.cycleFlag; i++)
                {
                    map = (HashMap) listMap.get(i);
                    Tools.checkNull(map.get("index"));
                    copyAllSimToLocalFlag = true;
                    boolean returnfalg = false;
                    // A new CopySmsFunction is made for each message; any exception is printed and
                    // counted as a failure, so the loop goes on to the next map.
                    try {
                    	CopySmsFunction CopySms= new CopySmsFunction();    	
                        returnfalg = CopySms.copySimAllMessageToLacal(
                            map,
                            dest);
					} catch (Exception e) {
						e.printStackTrace();
						returnfalg = false;
					}
                    // Reached whether or not the copy threw, because the catch swallows the
                    // exception.
                    copyAllSimToLocalFlag = false;                	
                    if (returnfalg)
                    {
                        succeedNum++;

                        jProgressBar.countjLabel.setText(String.valueOf(succeedNum) + "/"
                                + totalNum);
                        jProgressBar.jProgressBar.setValue(succeedNum);
                        jProgressBar.jProgressBar.setString(Tools
                                .returnPercent(succeedNum, totalNum));
                    }
                }
                jProgressBar.canceljButton.setText("OK");
                jProgressBar.canceljButton.setEnabled(true);
                SmsTreeTransferHandler.setPauseTime();
                
                jProgressBar.dispose();
                // The table is refilled from the "simAll" content source, not from the lists the
                // maps were built from.
                SmsFactory smsFactory = new SmsFactory();
                ISmsContentInter iSms = smsFactory.getSmsContent("simAll");
                Vector localAll = iSms.getSmsAllContent();

                // Rows are sorted before they become the panel's row data.
                Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
                smsCon.rowContent = sumRowContent;

                smsCon.tableHeader = smsCon.getTableHeader();
                // Here the model is swapped directly on the worker thread, keeping column widths
                // around setModel.
                List temp = Tools.getTableWidth(smsCon.boxTable);
                TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,
                        smsCon.tableHeader);
                smsCon.boxTable.setModel(defaultTableModel);
                Tools.setTableWidth(smsCon.boxTable, temp);
                Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                // Diagnosis info is refreshed after the new model is in place.
                QueryDiagnosisInfoManage.refreshDiagnosisInfo();
                smsCon.boxTable.updateUI();
                Tools.setRowSelected(smsCon, row, 1);

            }
        });
        thread.start();
        jProgressBar.setVisible(true);
    }

    
    /**
     * Copies every device message in NetworkThread.cdmaMsgList to destination "3" and reloads the
     * table from the "deviceAll" source.
     */
    public void moveDeviceToLocalFromInboxSendBoxAll()
    {
        // Like the combined SIM method, this does not set cycleFlag and depends on it being true
        // already.
        dest = "3";

        // The live static list is read in place; its size at this moment fixes the number of maps.
        readDeviceList = NetworkThread.cdmaMsgList;

        for (int i = 0; i < readDeviceList.size(); i++)
        {
            HashMap map = null;
            map = new HashMap();

            Vector smsRow = (Vector) readDeviceList.get(i);

            map.put("number", Tools.checkNull(smsRow.get(0)));
            map.put("content", Tools.checkNull(smsRow.get(1)));
            map.put("date", Tools.checkNull(smsRow.get(2)));
            map.put("index", Tools.checkNull(smsRow.get(5)));
            // State is forced to "1" for every device message.
            map.put("state", "1");

            listMap.add(map);
        }



        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
        if (listMap.size() < 1)
        {
            jProgressBar.canceljButton.setEnabled(false);
        }
        else
        {
            jProgressBar.canceljButton.setEnabled(true);
        }
        jProgressBar.jProgressBar.setString("0%");
        if (SmsContentPanel.ctrlFlag)
        {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }
        else
        {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }

        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                HashMap map = new HashMap();
                SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();

                int totalNum = listMap.size();
                int succeedNum = 0;

                for (int i = 0; i < listMap.size() && ParameterConfigServer.cycleFlag; i++)
                {
                    map = (HashMap) listMap.get(i);
                    Tools.checkNull(map.get("index"));
                    copyAllSimToLocalFlag = true;
                    // Moves go through the SIM inbox implementation here too; only a true result
                    // advances the bar.
                    boolean returnfalg = smsObj.getISimInboxInterImpl().moveMessageToLacal(map,
                            dest);

                    copyAllSimToLocalFlag = false;
                    if (returnfalg)
                    {
                        succeedNum++;

                        jProgressBar.countjLabel.setText(String.valueOf(succeedNum) + "/"
                                + totalNum);
                        jProgressBar.jProgressBar.setValue(succeedNum);
                        jProgressBar.jProgressBar.setString(Tools
                                .returnPercent(succeedNum, totalNum));
                    }
                }
                jProgressBar.canceljButton.setText("OK");
                jProgressBar.canceljButton.setEnabled(true);
                SmsTreeTransferHandler.setPauseTime();

                jProgressBar.dispose();
                // The table reload uses getDeviceAllContent of the "deviceAll" source and then
                // sorts it.
                SmsFactory smsFactory = new SmsFactory();
                ISmsContentInter iSms = smsFactory.getSmsContent("deviceAll");
                Vector localAll = iSms.getDeviceAllContent();

                Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
                smsCon.rowContent = sumRowContent;

                smsCon.tableHeader = smsCon.getTableHeader();
                List temp = Tools.getTableWidth(smsCon.boxTable);
                TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,
                        smsCon.tableHeader);
                smsCon.boxTable.setModel(defaultTableModel);
                Tools.setTableWidth(smsCon.boxTable, temp);
                Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                QueryDiagnosisInfoManage.refreshDiagnosisInfo();
                smsCon.boxTable.updateUI();
                Tools.setRowSelected(smsCon, row, 1);

            }
        });
        thread.start();
        jProgressBar.setVisible(true);
    }
    /**
     * Copies the device read list (value 8, destination "3") or the device outbox (value 9,
     * destination "5"), then shows a progress dialog while a worker thread does the moves.
     */
    public void moveDeviceAllToLocal()
    {
    	commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        ParameterConfigServer.cycleFlag = true;
        if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
        {

            dest = "3";

            // The read path uses NetworkThread.cdmaMsgList as both the source of the maps and the
            // bar's size.
            readDeviceList = NetworkThread.cdmaMsgList;
            sourceList = readDeviceList;
            System.out.println("readDeviceList.size()=" + readDeviceList.size());
            for (int i = 0; i < readDeviceList.size(); i++)
            {
                HashMap map = null;
                map = new HashMap();

                Vector smsRow = (Vector) readDeviceList.get(i);

                map.put("number", Tools.checkNull(smsRow.get(0)));
                map.put("content", Tools.checkNull(smsRow.get(1)));
                map.put("date", Tools.checkNull(smsRow.get(2)));
                map.put("index", Tools.checkNull(smsRow.get(5)));
                // The state is copied from column 6 of each row as it stands.
                map.put("state", Tools.checkNull(smsRow.get(6)));

                listMap.add(map);
            }
        }

        // Value 9 copies the device outbox to destination "5".
        if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue))
        {
            dest = "5";

            unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
            sourceList = unSendDeviceList;
            Tools.logToControl("out", "unSendDeviceList.size()=" + unSendDeviceList.size());
            for (int i = 0; i < unSendDeviceList.size(); i++)
            {
                HashMap map = null;
                map = new HashMap();
                Vector smsRow = (Vector) unSendDeviceList.get(i);
                // Null or empty rows are skipped, so listMap can hold fewer entries than
                // sourceList; then the bar's maximum exceeds totalNum and cannot be reached.
                if (smsRow != null && smsRow.size() >= 1)
                {
                    map.put("number", Tools.checkNull(smsRow.get(0)));
                    map.put("content", Tools.checkNull(smsRow.get(1)));
                    map.put("date", Tools.checkNull(smsRow.get(2)));
                    map.put("index", Tools.checkNull(smsRow.get(5)));
                    map.put("state", Tools.checkNull(smsRow.get(6)));
                    listMap.add(map);
                }
            }
        }

        // The bar maximum comes from sourceList, not listMap, which for value 9 can differ because
        // of skipped rows.
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, sourceList.size());
        if (sourceList.size() < 1)
        {
            jProgressBar.canceljButton.setEnabled(false);
        }
        else
        {
            jProgressBar.canceljButton.setEnabled(true);
        }
        jProgressBar.jProgressBar.setString("0%");
        if (SmsContentPanel.ctrlFlag)
        {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }
        else
        {
            jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
        }

        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                HashMap map = new HashMap();
                SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
                // The worker reads the menu value again when it runs, so the branch it takes
                // depends on the value at that time.
                if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    int totalNum = listMap.size();
                    int succeedNum = 0;

                    for (int i = 0; i < listMap.size() && ParameterConfigServer.cycleFlag; i++)
                    {
                        map = (HashMap) listMap.get(i);
                        Tools.checkNull(map.get("index"));
                        copyAllSimToLocalFlag = true;
                        boolean returnfalg = smsObj.getISimInboxInterImpl().moveMessageToLacal(map,
                                dest);
                        copyAllSimToLocalFlag = false;
                        if (returnfalg)
                        {
                            succeedNum++;
                            jProgressBar.countjLabel.setText(String.valueOf(succeedNum) + "/"
                                    + totalNum);
                            jProgressBar.jProgressBar.setValue(succeedNum);
                            jProgressBar.jProgressBar.setString(Tools.returnPercent(succeedNum,
                                    totalNum));
                        }
                    }
                    jProgressBar.canceljButton.setText("OK");
                    jProgressBar.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime();
                    
                    jProgressBar.dispose();
                    // The read list used for the refresh depends on the tree selection: "device"
                    // (any letter case) uses NetworkThread.cdmaMsgList, any other value uses
                    // commonMethodBySMS.readDeviceList.
                    List readDeviceList = null;
                    if (SmsTreeSelectionListener.smsDevice.equalsIgnoreCase("device"))
                    {
                        readDeviceList = NetworkThread.cdmaMsgList;
                    }
                    else
                    {
                        readDeviceList = commonMethodBySMS.readDeviceList;
                    }
                    List localAll = new ArrayList();
                    for (int i = 0; i < readDeviceList.size(); i++)
                    {
                        localAll.add(readDeviceList.get(i));
                    }
                    // The copied rows are sorted and become the panel's new row data.
                    Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = sumRowContent;

                    smsCon.tableHeader = smsCon.getTableHeader();
                    List temp = Tools.getTableWidth(smsCon.boxTable);
                    TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,
                            smsCon.tableHeader);
                    smsCon.boxTable.setModel(defaultTableModel);
                    Tools.setTableWidth(smsCon.boxTable, temp);
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    smsCon.boxTable.updateUI();
                    Tools.setRowSelected(smsCon, row, 1);
                }
                else if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue))
    			{
    				// Value 9 runs the same copy loop over the outbox maps.
    				int totalNum = listMap.size();
                    int succeedNum = 0;

                    for (int i = 0; i < listMap.size() && ParameterConfigServer.cycleFlag; i++)
                    {
                        map = (HashMap) listMap.get(i);
                        Tools.checkNull(map.get("index"));
                        copyAllSimToLocalFlag = true;
                        boolean returnfalg = smsObj.getISimInboxInterImpl().moveMessageToLacal(map,
                                dest);
                        copyAllSimToLocalFlag = false;
                        if (returnfalg)
                        {
                            succeedNum++;

                            jProgressBar.countjLabel.setText(String.valueOf(succeedNum) + "/"
                                    + totalNum);
                            jProgressBar.jProgressBar.setValue(succeedNum);
                            jProgressBar.jProgressBar.setString(Tools.returnPercent(succeedNum,
                                    totalNum));
                        }
                    }
                    jProgressBar.canceljButton.setText("OK");
                    jProgressBar.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime();
                    
                    jProgressBar.dispose();
    			// The refresh loop counts rows from the current outBoxList but reads each row from
    			// the unSendDeviceList reference taken before the copy began.
    			List unSendSMSList = DeviceShortMessageImplByCDMA.outBoxList;
    			List localAll = new ArrayList();
    			for (int i = 0; i < unSendSMSList.size(); i++) {
    				localAll.add(unSendDeviceList.get(i));
     			}
    			
                // The outbox rows are sorted and installed with column widths kept around
                // setModel.
                Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);

                smsCon.rowContent = sumRowContent;
                smsCon.tableHeader = smsCon.getTableHeader();
                List temp = Tools.getTableWidth(smsCon.boxTable);
                TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,
                        smsCon.tableHeader);
                smsCon.boxTable.setModel(defaultTableModel);
                Tools.setTableWidth(smsCon.boxTable, temp);
                Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                smsCon.boxTable.updateUI();
                Tools.setRowSelected(smsCon, row, 1);
    			}
            }
        });
        thread.start();
        jProgressBar.setVisible(true);
    }

    /**
     * Builds an SmsEvent from one table row; the row must hold at least nine columns, since column
     * 8 is read and Vector.get throws for a missing index.
     */
    public SmsEvent getSmsEvent(Vector rowSms)
    {
        SmsEvent smsEvent = new SmsEvent();

        // The number comes from column 8, while the copy maps take it from column 0.
        smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));
        smsEvent.setContent(Tools.checkNull(rowSms.get(1)));
        smsEvent.setDate(Tools.checkNull(rowSms.get(2)));
        // Column 3 becomes the id and column 7 the box type; the copy maps use neither.
        smsEvent.setId(Tools.checkNull(rowSms.get(3)));

        // The name is always set to an empty string rather than read from the row.
        smsEvent.setName("");
        smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
        smsEvent.setState(Tools.checkNull(rowSms.get(6)));
        smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));
        return smsEvent;
    }
}
