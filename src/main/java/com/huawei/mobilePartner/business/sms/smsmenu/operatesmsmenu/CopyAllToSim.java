/*
 * Copies every row of the SMS table in the given SmsContentPanel to the card once the user
 * confirms. execute chooses a CDMA or GSM path from the current device's network type, sets the
 * shared ParameterConfigServer.cycleFlag to true and calls copyAllCDMAToSim or copyAllToSim. Both
 * methods take smsCon.rowContent, open a JProgressBarPanel and an XMLTool on
 * SmsConfigInfo.SaveSelectNodePath, and start a worker thread. The worker writes the rows one by
 * one through a MoveAllTo and updates the static progress widgets. It stops at the first failed
 * write or once cycleFlag is false, and records in updateNode whether the source list value was
 * "3" (or "8" on the GSM path).
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * <p>
 * Title: CopyAllToSim
 * </p>
 * <p> SMS "copy all to sim"
 * </p>
 */
public class CopyAllToSim implements ICommand
{
    private SmsContentPanel smsCon = null;

    /**
     * Parent window for the confirmation dialog.
     */
    private AppFrame appFrame = AppFrame.getAppFrameInit();

    public CommonMethodBySMS commonMethodBySMS = null;

    LanguageBean lb = CustomizeInit.getLanguageBean();// Config file information of the language object

    /**
     * Rows to copy, taken from smsCon.rowContent at the start of each copy method. The worker
     * reads its size on every pass, so the loop bound follows this vector.
     */
    private Vector rowsSms;

    private Vector smsIdList;

    /**
     * Opened before the worker starts; only the CDMA worker resets it to null when it ends.
     */
    private XMLTool comm = null;

    private PduPack smsPack;

    private int count = 0;

    /**
     * Prompt text built by execute for the confirmation dialog.
     */
    String language = "";

    /**
     * Set by the workers. The GSM path sets it on every run from the list value, while the CDMA
     * path only ever sets it to true, so a true from an earlier CDMA run on the same instance
     * carries over to later CDMA runs.
     */
    private boolean updateNode = false;

    public CopyAllToSim(SmsContentPanel smsCon)
    {
        this.smsCon = smsCon;
        smsPack = new PduPack();
    }

    /**
     * Without a current server the GSM path is taken. Only a dialog answer of 0 starts a copy; any
     * other answer leaves everything as it was.
     */
    public void execute()
    {
        if ((MutiDeviceService.curServer != null)
                && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))// CDMA
        {// the function is different Under the same service interface
            // On CDMA the GSM prompt is reused with "SIM/USIM" replaced by "UIM". replaceAll takes
            // a regular expression, but this pattern has no special characters, so it matches
            // literally. Text without "SIM/USIM" is shown unchanged.
            language = lb.getCopy_all_to_sim().replaceAll("SIM/USIM", "UIM");
        }
        else//GSM
        {
            language = lb.getCopy_all_to_sim();
        }
        if (JUTPSOptionDialog.showConfirmDialog(appFrame, language, lb.getHelp_1_Prompt(), 2) == 0)
        {
            // Reset before each run so that a cancel from an earlier copy does not end this one at
            // its first row.
            ParameterConfigServer.cycleFlag = true;
            if ((MutiDeviceService.curServer != null)
                    && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))// CDMA
            {
                copyAllCDMAToSim();
            }
            else
            {
                copyAllToSim();
            }
        }
    }

    /**
     * "copy all to cdma sim"
     */
    private void copyAllCDMAToSim()
    {
        rowsSms = smsCon.rowContent;

        // The bar range is 0 to the row count, and each successful write adds one.
        JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0, rowsSms.size());
        test.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());// copy to local hard disk
        JProgressBarPanel.jProgressBar.setString("0%");
        // Cancel is disabled for zero or one row. With zero rows the worker leaves the loop at
        // once and closes the panel.
        if (rowsSms.size() <= 1)
        {
            JProgressBarPanel.canceljButton.setEnabled(false);
        }
        else
            JProgressBarPanel.canceljButton.setEnabled(true);

        try
        {
            XMLTool.setImportExport(true);
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);

            Thread thread = new Thread(new Runnable()
            {
                // Counts successful writes; it feeds the n/total label, the bar value and the
                // percent text.
                int sumFlag = 0;

                String smsNumber = "";

                String smsConetent = "";

                String smsDate = "";

                String smsSate = "";

                String smsLevel = "";

                public void run()
                {
                    MoveAllTo writeTo = new MoveAllTo(smsCon);
                    for (int smsIdIndex = 0; smsIdIndex < rowsSms.size(); smsIdIndex++)
                    {
                        try // wait  time
                        {
                            // 50 ms per row, so 200 rows take at least 10 seconds; an interrupt is
                            // only printed and the row is still written.
                            Thread.sleep(50L);// 50ms
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }

                        // A cancel is seen only here, before the next row; rows already written
                        // stay on the card and the cleanup after the loop still runs.
                        if (!ParameterConfigServer.cycleFlag)
                        {
                            break;
                        }
                        List deleteSms = (List) rowsSms.get(smsIdIndex);
                        boolean tempFlag = false;
                        // Cells are converted with toString and no null check, so columns 1, 2, 4,
                        // 6 and 8 must be non-null in every row.
                        Vector content = ((Vector)rowsSms.get(smsIdIndex));
                        smsNumber = content.get(8).toString();
                        smsConetent = content.get(1).toString();
                        smsDate = content.get(2).toString();
                        smsLevel = content.get(4).toString();
                        smsSate = content.get(6).toString();
                        // A missing level ("" or the literal "name") is sent as "0".
                        if ("".equals(smsLevel) || "name".equals(smsLevel))// if it is not set, set it to 0
                            smsLevel = "0";
                        // The state becomes "3" unless the list value is "3" or the row's state is
                        // "2"; lists "6" and "8" are not exempt here, unlike the device copy in
                        // CopyAllTo. Example: a row with state "1" from list "6" is written with
                        // "3".
                        if (!"3".equals(PublicConfig.simMenuListValue)// inbox
                                && !"2".equals(smsSate))// unsent :2
                            smsSate = "3";// unread : 3
                        // Only marks updateNode; the write below is the same for every list.
                        if ("3".equals(PublicConfig.simMenuListValue))// inbox
                            updateNode = true;
                        // A false return closes the panel and skips the remaining rows.
                        tempFlag = writeTo.writeSmsToCDMASim(smsNumber, smsConetent, smsDate, smsLevel, smsSate, content);
                        if (!tempFlag)
                        {
                            test.dispose();
                            break;
                        }
                        sumFlag++;
                        JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(sumFlag)) + "/"
                                + String.valueOf(rowsSms.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, rowsSms.size()));
                    }
                    // Reached after a full pass, a cancel or a failed write; the cancel button
                    // becomes an enabled OK button before setPauseTime and the closing of the
                    // panel.
                    comm = null;
                    JProgressBarPanel.canceljButton.setText(lb.getUpdate_OK_Button());// ok
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime();
                    test.dispose();
                }
            });
            thread.start();
            // Shown after the worker has started, so progress updates may begin before the panel
            // appears.
            test.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * "copy all to SIM"
     */
    private void copyAllToSim()
    {
        rowsSms = smsCon.rowContent;

        JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0, rowsSms.size());
        test.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());// copy to local hard disk
        JProgressBarPanel.jProgressBar.setString("0%");
        if (rowsSms.size() <= 1)
        {
            JProgressBarPanel.canceljButton.setEnabled(false);
        }
        else
            JProgressBarPanel.canceljButton.setEnabled(true);

        try
        {
            XMLTool.setImportExport(true);
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
            Thread thread = new Thread(new Runnable()
            {
                int sumFlag = 0;

                String smsNumber = "";

                String smsConetent = "";

                String smsDate = "";

                String smsSate = "";

                public void run()
                {
                    MoveAllTo writeTo = new MoveAllTo(smsCon);
                    // Rows from list "3" or "8" go to writeSmsToSimPdu and the rest go to
                    // writeSmsToOutbox. This is decided once when the worker starts, and the same
                    // test sets updateNode.
                    boolean isInbox = true;
                    if ("3".equals(PublicConfig.simMenuListValue)
                            || "8".equals(PublicConfig.simMenuListValue))
                    {
                        isInbox = true;
                        updateNode = true;
                    }
                    else
                    {
                        isInbox = false;
                        updateNode = false;
                    }
                    for (int smsIdIndex = 0; smsIdIndex < rowsSms.size(); smsIdIndex++)
                    {
                        try // wait  time
                        {
                            Thread.sleep(50L);// 50ms
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }

                        if (!ParameterConfigServer.cycleFlag)
                        {
                            break;
                        }
                        List deleteSms = (List) rowsSms.get(smsIdIndex);
                        boolean tempFlag = false;
                        Vector content = ((Vector)rowsSms.get(smsIdIndex));
                        smsNumber = content.get(8).toString();
                        smsConetent = content.get(1).toString();
                        smsDate = content.get(2).toString();
                        // The state is passed through as read; this path has no level column and
                        // no rewrite to "3".
                        smsSate = content.get(6).toString();

                        System.err.println("isInbox=" + isInbox);

                        // Both branches end the copy at the first false return, and sumFlag counts
                        // only rows that were written.
                        if (isInbox)
                        {
                            tempFlag = writeTo.writeSmsToSimPdu(smsNumber, smsConetent, smsDate, smsSate, content);
                            if (!tempFlag)
                            {
                                test.dispose();
                                break;
                            }
                            sumFlag++;
                        }
                        else
                        {
                            tempFlag = writeTo.writeSmsToOutbox(smsNumber, smsConetent, smsDate, smsSate, content);
                            if (!tempFlag)
                            {
                                test.dispose();
                                break;
                            }
                            sumFlag++;
                        }
                        JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(sumFlag)) + "/"
                                + String.valueOf(rowsSms.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, rowsSms.size()));
                    }
                    // Unlike CopyAllTo.copyAllToSim, no table reload follows; the panel is closed
                    // after setPauseTime.
                    JProgressBarPanel.canceljButton.setText(lb.getUpdate_OK_Button());// ok
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime();
                    test.dispose();
                }
            });
            thread.start();
            test.setVisible(true);
        }
        catch (Exception ex)
        {
            // Catches only failures while setting up; the worker thread's own exceptions are not
            // handled here.
            ex.printStackTrace();
        }
    }
}
