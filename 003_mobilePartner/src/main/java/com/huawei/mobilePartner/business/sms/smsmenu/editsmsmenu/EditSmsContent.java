/*
 * Saves the text typed into a send dialog as a draft in a local XML file, either as a new node or
 * as an update to an existing node, and then reloads the draft table shown in the dialog's content
 * panel. execute chooses what to do from the save or close flag given at construction and from two
 * shared static values, PublicConfig.simSendType and PublicConfig.simMenuListValue. On save it
 * writes at once. On close it closes without writing when the dialog's save button is disabled,
 * and otherwise asks first with a three-button prompt. Writes go through creatSim or EditSim, each
 * of which picks one of two field-filling methods, and the dialog is disposed and the table
 * reloaded only after a write that reports success.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.editsmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.ThreeButtonOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.table.TableModel;

/**
 * Saves the message edited in the send dialog as a local draft, or asks
 * whether to save it when the dialog is closed.
 */

public class EditSmsContent implements ICommand
{
    /**
     * Cast from the JDialog given to the constructor, so any other dialog type throws
     * ClassCastException there. Every read of the typed number and content, the shared smsEvent
     * and the smsCont panel goes through this field.
     */
    private SendSmsDialog sendDialog = null;
    LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * Never assigned in this class, so it stays null unless set from outside; the catch blocks
     * check for null before logging.
     */
    public LogConfig log = null;
    /**
     * Compared case-insensitively with ParameterConfigServer.save and ParameterConfigServer.close.
     * The one-argument constructor leaves it null, and then neither comparison matches, so execute
     * does nothing.
     */
    private String savaorcloseFlag = null;
    public static CustomizeBean cb = CustomizeInit.getCustomizeBean();
    /**
     * Static and shared by all instances; each constructor rewrites it in place.
     */
    private static String configXmlPath = Tools.getClassPath() + "/";
    private static String path = TextUtil.replaceStr1(TextUtil.replaceStr1(XMLTool
            .getClassPath() + "/config/images/", "\\/", "/"), "\\", "/");

    public EditSmsContent(JDialog smsDialog)
    {
        super();
        sendDialog = (SendSmsDialog) smsDialog;
        // The backslash-slash pair is replaced before single backslashes, so a value such as
        // "C:\app\/" becomes "C:\app/" and then "C:/app/", rather than ending in a double slash.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    /**
     * The temp argument becomes the save or close flag that execute dispatches on.
     */
    public EditSmsContent(JDialog smsDialog, String temp)
    {
        this(smsDialog);
        this.savaorcloseFlag = temp;

    }

    /**
     * In the save block the else-if chain stops at the first match. In the close block the ifs are
     * separate, but each one tests a different simSendType value, so at most one of them runs.
     */
    public void execute()
    {
        Tools.logToControl("out", "===== this.savaorcloseFlag=" + savaorcloseFlag);

        if (ParameterConfigServer.save.equalsIgnoreCase(savaorcloseFlag))
        {

            Tools.logToControl("out", "===== /*\u00c1\u00ee\u00b5\u00cb\u00d8\u00f9\u00c2\u00e7\u00b0\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5*/====PublicConfig.simSendType="
                    + PublicConfig.simSendType);
            Tools.logToControl("out", "===== /*\u00c1\u00ee\u00b5\u00cb\u00d8\u00f9\u00c2\u00e7\u00b0\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5*/====PublicConfig.simMenuListValue="
                    + PublicConfig.simMenuListValue);
            // The pairs type 4 with list value 10 and type 5 with list value 11 are the same pairs
            // that creatSim and EditSim send to the field-filling methods that ignore smsEvent.
            // Type 4 or 5 with any other list value matches no branch here, so nothing is saved.
            if ("4".equals(PublicConfig.simSendType)
                    && "10".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                Tools.logToControl("out", "========== /*\u00c1\u00ee\u00b5\u00cb\u00d8\u00f9\u00c2\u00e7\u00b0\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5*/=========================");
                creatSim();
            }
            else if ("5".equals(PublicConfig.simSendType)
                    && "11".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                Tools.logToControl("out", "========== /*\u00c1\u00ee\u00b5\u00cb\u00d8\u00f9\u00c2\u00e7\u00b0\u00c2\u00ea\u00e7\u00c1\u00e2\u00e1\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5*/=========================");
                creatSim();
            }
            else if ("3".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5*/=========================");
                // "0" means an existing draft is being edited
                if ("0".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    EditSim();
                }
                else
                {
                    creatSim();
                }
            }
            else if ("1".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u00c2\u00f5\u00fb\u00c2\u00a7\u00e7*/=========================");
                creatSim();
            }
            else if ("2".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u00cb\u03a9\u00a8\u00c2\u00e8\u00eb*/=========================");
                creatSim();
            }
            else if ("6".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u00ca\u00f1\u221e\u00c2\u00aa\u222b*/=========================");
                creatSim();
            }
            else if ("7".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u00c1\u00ba\u00f1\u00cb\u00e6\u00eb*/=========================");
                // The shared type is changed to 6 before EditSim runs and keeps that value
                // afterwards, so a later close of the same dialog takes the type 6 branch, which
                // calls tipCreateSim, not tipEditSim.
                PublicConfig.simSendType = "6";
                EditSim();
            }
        }
        // For each type, a disabled save button closes the dialog without prompting. An enabled
        // one shows the three-button prompt. A type matching no branch leaves the dialog open.
        if (ParameterConfigServer.close.equalsIgnoreCase(savaorcloseFlag))
        {

            if ("4".equals(PublicConfig.simSendType)
                    && "10".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                Tools.logToControl("out", "========== /*\u00c1\u00ee\u00b5\u00cb\u00d8\u00f9\u00c2\u00e7\u00b0\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5*/=========================");
                if (sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    sendDialog.close();
                }
            }
            if ("5".equals(PublicConfig.simSendType)
                    && "11".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                Tools.logToControl("out", "========== /*\u00c1\u00ee\u00b5\u00cb\u00d8\u00f9\u00c2\u00e7\u00b0\u00c2\u00ea\u00e7\u00c1\u00e2\u00e1\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5*/=========================");
                if (sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    sendDialog.close();
                }
            }
            if ("3".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5*/=========================");
                if (sendDialog.SavejButton.isEnabled())
                {
                    if ("0".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        tipEditSim();
                    }
                    else
                    {
                        tipCreateSim();
                    }

                }
                else
                {
                    sendDialog.close();
                }

            }
            if ("1".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u00c2\u00f5\u00fb\u00c2\u00a7\u00e7*/=========================");
                if (sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    sendDialog.close();
                }
            }
            if ("2".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u00cb\u03a9\u00a8\u00c2\u00e8\u00eb*/=========================");

                if (sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    sendDialog.close();
                }
            }
            if ("6".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u00ca\u00f1\u221e\u00c2\u00aa\u222b*/=========================");

                if (sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    sendDialog.close();
                }
            }
            // Here the type stays 7 while tipEditSim may call EditSim. EditSim still uses
            // editSmsContent, because only the pairs 5/11 and 4/10 select the other method.
            if ("7".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u00c1\u00ba\u00f1\u00cb\u00e6\u00eb*/=========================");

                if (sendDialog.SavejButton.isEnabled())
                {
                    tipEditSim();
                }
                else
                {
                    sendDialog.close();
                }
            }
        }
    }

    /**
     * Shows the three-button prompt and acts on the chosen index. Any result other than 0, 1 or 2
     * falls through every branch and leaves the dialog open.
     */
    public void tipCreateSim()
    {
        Object[] obj =
        { lb.getTools_3_OK(), lb.getTools_5_ProfileManagement_Delete_No(),
                lb.getTools_3_Cancel() };
        // 0 = save, 1 = close without saving, 2 = cancel
        int i = ThreeButtonOptionDialog.showConfirmDialog(sendDialog, lb
                .getOperation_3_simChange(), lb
                .getTools_5_ProfileManagement_Delete_Prompt(), obj, obj[0]
                .toString());
        // Returning here keeps the dialog open with the typed text unchanged.
        if (i == 2)
        {
            return;
        }
        else if (i == 1)
        {
            sendDialog.close();
        }
        else if (i == 0)
        {
            creatSim();
        }
    }

    /**
     * Asks whether to save the changes to an existing draft.
     */
    private void tipEditSim()
    {
        // Same prompt as tipCreateSim, but choosing save updates the existing node through EditSim
        // instead of adding a new one.
        Object[] obj =
        { lb.getTools_3_OK(), lb.getTools_5_ProfileManagement_Delete_No(),
                lb.getTools_3_Cancel() };
        // 0 = save, 1 = close without saving, 2 = cancel
        int i = ThreeButtonOptionDialog.showConfirmDialog(sendDialog, lb
                .getOperation_3_simChange(), lb
                .getTools_5_ProfileManagement_Delete_Prompt(), obj, obj[0]
                .toString());

        if (i == 2)
        {
            return;
        }
        else if (i == 1)
        {
            sendDialog.close();
        }
        else if (i == 0)
        {
            EditSim();
        }
    }

    /**
     * Adds the message as a new local draft.
     */
    private void creatSim()
    {

        XMLTool comm = null;
        try
        {
            // The static import/export switch is set before the XMLTool is built, and nothing in
            // this class sets it back.
            XMLTool.setImportExport(true);
            String filePath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalDraft.xml";
            comm = new XMLTool(filePath);
            boolean createFlag = true;

            // && binds tighter than ||, so the test reads (type 5 and list 11) or (type 4 and list
            // 10).
            if ("5".equals(PublicConfig.simSendType)
                    && "11".equalsIgnoreCase(PublicConfig.simMenuListValue)
                    || "4".equals(PublicConfig.simSendType)
                    && "10".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                createFlag = this.createSmsContentBytelhome(comm);
                Tools.logToControl("out",
                        "------------------creatSim-\u00c2\u00dc\u00f4\u00cb\u00e7\u00e2\u00c1\u00ae\u00f8\u00c1\u00c6\u00b1\u00c1\u00aa\u00ec\u00ca\u00fb\u00fa---createSmsContentBytelhome--createFlag="
                                + createFlag);
            }
            else
            {
                createFlag = this.createSmsContent(comm);
                Tools.logToControl("out",
                        "------------------creatSim-\u00c2\u00dc\u00f4\u00cb\u00e7\u00e2\u00c1\u00ae\u00f8\u00c1\u00c6\u00b1\u00c1\u00aa\u00ec\u00ca\u00fb\u00fa---createSmsContent--createFlag="
                                + createFlag);
            }
            // If the write reports false, the dialog stays open and the table is not reloaded.
            // Exceptions are only printed and logged, with the same result.
            if (createFlag)
            {
                Tools.logToControl("out", "--------this.sendDialog.dispose();---------");
                // The dialog is disposed before the reload. setSmsTableModel still reaches the
                // panel through the sendDialog reference.
                this.sendDialog.dispose();
                // The table is reloaded from the file that was just written. EditSim reloads from
                // SmsConfigInfo.SaveSelectNodePath instead.
                this.setSmsTableModel("local",
                        ParameterConfigServer.userdata_dir
                                + "userdata/sim/LocalDraft.xml");
                Tools.logToControl("out", "--------setSmsTableModel(\"local\", SmsConfigInfo.LOCAL_DRAFT_PATH);---------");

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            if (log != null)
            {
                log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
            }
        }

    }

    /**
     * Updates the selected existing draft.
     */
    private void EditSim()
    {
        XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(true);
            // Edits open SmsConfigInfo.SaveSelectNodePath, not the LocalDraft.xml path that
            // creatSim builds.
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
            boolean editFlag = true;
            if ("5".equals(PublicConfig.simSendType)
                    && "11".equalsIgnoreCase(PublicConfig.simMenuListValue)
                    || "4".equals(PublicConfig.simSendType)
                    && "10".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                editFlag = editSmsContentByTelHome(comm);
            }
            else
            {
                editFlag = editSmsContent(comm);
            }
            // Unlike creatSim, the table is reloaded before the dialog is disposed.
            if (editFlag)
            {
                this.setSmsTableModel("local",
                        SmsConfigInfo.SaveSelectNodePath);
                sendDialog.dispose();
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            if (log != null)
            {
                log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
            }
        }
        comm = null;

    }

    /**
     * Writes the dialog's message as a new node under root/local.
     * 
     * @param comm
     *            XML file to write to
     */
    public boolean createSmsContent(XMLTool comm)
    {
        boolean returnfalg = true;
        try
        {
            // The trimmed number and content are stored in the dialog's shared smsEvent before the
            // write, so the event keeps them even when the write fails.
            sendDialog.smsEvent.setNumber(sendDialog.SendTojTextField.getText()
                    .trim());
            sendDialog.smsEvent.setContent(sendDialog.connectjTextField
                    .getText().trim());
            SmsEvent smsEvent = sendDialog.smsEvent;
            // The date is stored as the string form of the long from dateParselong, not in a
            // formatted date form.
            smsEvent.setDate(String.valueOf(DateFormatUtil.dateParselong()));

            // The new node's id comes from Tools.getTransactionID, not from smsEvent.id.
            long tempId = Tools.getTransactionID();
            Tools.logToControl("out", "==========createSmsContent========smsEvent=" + smsEvent);
            // Eight values in the order id, name, number, content, date, index, state "3", then
            // "0". Their count and order must match SmsConfigInfo.PROPERTIES_NAME.
            String[] strPropertiesValue = new String[]
            {

            String.valueOf(tempId), smsEvent.name, smsEvent.number,
                    smsEvent.content, smsEvent.date, smsEvent.index, "3", "0" };
            // Any exception, including one from the text fields or the date call, is caught, and
            // false is returned.
            returnfalg = comm.createNodeMultiPropertiesValue("root/local",
                    SmsConfigInfo.PROPERTIES_NAME, strPropertiesValue);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            returnfalg = false;
        }
        return returnfalg;
    }

    /**
     * Writes the typed number and content as a new node under root/local,
     * with an empty name and index.
     * 
     * @param comm
     *            XML file to write to
     */
    public boolean createSmsContentBytelhome(XMLTool comm)
    {

        // Unlike createSmsContent, this leaves smsEvent untouched and builds every value from the
        // text fields and constants.
        boolean returnfalg = true;
        try
        {
            String date, state, index, name, number, content;
            // The current date is taken as the long from dateParselong, written as a string.
            date = String.valueOf(DateFormatUtil.dateParselong());
            state = "3";
            index = "";
            name = "";
            number = sendDialog.SendTojTextField.getText().trim();
            content = sendDialog.connectjTextField.getText().trim();

            long tempId = Tools.getTransactionID();

            // Same eight-value layout as createSmsContent, but name and index are empty strings.
            String[] strPropertiesValue = new String[]
            {

            String.valueOf(tempId), name, number, content, date, index, state,
                    "0" };
            returnfalg = comm.createNodeMultiPropertiesValue("root/local",
                    SmsConfigInfo.PROPERTIES_NAME, strPropertiesValue);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            returnfalg = false;
        }
        return returnfalg;

    }

    /**
     * Updates the draft node with the dialog's message id.
     * 
     * @param comm
     *            XML file to write to
     */
    public boolean editSmsContent(XMLTool comm)
    {
        // This method has no try/catch. An exception here propagates to EditSim's catch, which
        // logs it and leaves the dialog open.
        sendDialog.smsEvent.setNumber(sendDialog.SendTojTextField.getText()
                .trim());
        sendDialog.smsEvent.setContent(sendDialog.connectjTextField.getText()
                .trim());

        SmsEvent smsEvent = sendDialog.smsEvent;
        // smsEvent.date is parsed with PublicConfig.dateTimeFormat and turned back into a long
        // string, so the node keeps the draft's original time rather than the current one.
        long l = DateFormatUtil.stringParselong(smsEvent.date,
                PublicConfig.dateTimeFormat);
        smsEvent.date = String.valueOf(l);

        // Keeps the event's own id and state. The eighth value is always "0".
        String[] strPropertiesValue = new String[]
        { smsEvent.id, smsEvent.name, smsEvent.number, smsEvent.content,
                smsEvent.date, smsEvent.index, smsEvent.state, "0" };

        // The node is chosen by its id attribute, so an id with no matching node is not written.
        return comm.updateNodeMultiPropertiesValue("root/local[@id=\""
                + smsEvent.id + "\"]", SmsConfigInfo.PROPERTIES_NAME,
                strPropertiesValue);

    }

    /**
     * Updates the draft node with the dialog's message id, resetting date,
     * state, index and name.
     * 
     * @param comm
     *            XML file to write to
     */
    public boolean editSmsContentByTelHome(XMLTool comm)
    {
        boolean returnfalg = true;
        try
        {
            sendDialog.smsEvent.setNumber(sendDialog.SendTojTextField.getText()
                    .trim());
            sendDialog.smsEvent.setContent(sendDialog.connectjTextField
                    .getText().trim());
            Tools.logToControl("out", "========editSmsContentByTelHome=============");
            SmsEvent smsEvent = sendDialog.smsEvent;

            // Unlike editSmsContent, this stamps the current time and overwrites state, index and
            // name on the shared smsEvent itself. Those changes remain in the event whether or not
            // the update succeeds.
            smsEvent.date = String.valueOf(DateFormatUtil.dateParselong());
            smsEvent.state = "1";
            smsEvent.index = "";
            smsEvent.name = "";

            // Here the eighth value is smsEvent.boxType instead of the constant "0" used by the
            // other three writers.
            String[] strPropertiesValue = new String[]
            { smsEvent.id, smsEvent.name, smsEvent.number, smsEvent.content,
                    smsEvent.date, smsEvent.index, smsEvent.state,
                    smsEvent.boxType };

            returnfalg = comm.updateNodeMultiPropertiesValue("root/local[@id=\""
                    + smsEvent.id + "\"]", SmsConfigInfo.PROPERTIES_NAME,
                    strPropertiesValue);
            Tools.logToControl("out", "==========editSmsContentByTelHome====returnfalg==========="
                    + returnfalg);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            returnfalg = false;
        }
        return returnfalg;
    }

    /**
     * Reloads the rows through the reader that SmsFactory returns for smsType, sorts them with
     * Tools.sortSimContent, and installs them as a new SmsTableModel on the panel's table.
     */
    private void setSmsTableModel(String smsType, String saveSelectNodePath)
    {
        try
        {

            SmsFactory smsFactory = new SmsFactory();
            ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
            Vector localAll = iSms.getSmsContent(saveSelectNodePath);
            Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
            // rowContent is replaced before the steps below, so a later exception leaves the panel
            // holding the new rows while the table still shows the old model.
            sendDialog.smsCont.rowContent = sumRowContent;
            sendDialog.smsCont.tableHeader = sendDialog.smsCont
                    .getTableHeader();
            // Column widths are saved before setModel and restored after it, because installing a
            // new model can rebuild the columns and lose the widths a user set.
            List temp = Tools.getTableWidth(sendDialog.smsCont.boxTable);

            TableModel defaultTableModel = new SmsTableModel(
                    sendDialog.smsCont.rowContent,
                    sendDialog.smsCont.tableHeader);
            sendDialog.smsCont.boxTable.setModel(defaultTableModel);
            // Selects the tree row at fixed position 3, the fourth visible row, whatever the tree
            // currently holds.
            sendDialog.smsCont.smsTree.setSelectionPath(sendDialog.smsCont.smsTree
                    .getPathForRow(3));
            Tools.setTableColumn(sendDialog.smsCont.rowContent,
                    sendDialog.smsCont.boxTable);
            Tools.setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Draft(),
                    sendDialog.smsCont);
            Tools.setTableWidth(sendDialog.smsCont.boxTable, temp);
            sendDialog.smsCont.boxTable.updateUI();
        }
        catch (Exception ex)
        {
            // Errors are printed and logged only; the caller gets no signal that the reload
            // failed.
            Tools.logToControl("out", "---------------setSmsTableModel-------error----------");
            ex.printStackTrace();
        }
    }
}
