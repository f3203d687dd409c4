/*
 * Saves the SMS edit dialog's recipient and text as a draft record in an XML draft file when the
 * user saves or closes the dialog. execute chooses a path from the flag given to the constructor
 * and from the shared static PublicConfig.simSendType and simMenuListValue. Saving writes at once.
 * Closing first asks with a three-button dialog, but only while the dialog's save button is
 * enabled. New drafts go through creatSim into LocalDraft.xml under userdata_dir, while edits go
 * through EditSim, which updates the node with the event's id in the file at
 * SmsConfigInfo.SaveSelectNodePath. After a successful write the dialog is disposed and
 * setSmsTableModel reloads the draft rows into the dialog's content panel table.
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

public class EditSmsContent implements ICommand 
{
    
    /**
     * Every method reads the dialog's text fields, smsEvent, save button and smsCont panel through
     * this reference. The constructors cast the given JDialog to SendSmsDialog, so any other
     * dialog type fails with a ClassCastException at construction.
     */
    private SendSmsDialog sendDialog = null;
        
    /**
     * Supplies the localized button labels, title and prompt used by tipCreateSim and tipEditSim;
     * it is fetched once per instance when the field is initialized.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * The catch blocks in creatSim and EditSim check this for null before using it, so when no
     * logger is set a failure only prints a stack trace.
     */
    public LogConfig log = null;
    
    //保存时为save，关闭时为close
    private String savaorcloseFlag = null;
    
    public static CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    /**
     * savaorcloseFlag stays null with this constructor. equalsIgnoreCase returns false for a null
     * argument, so execute on such an instance enters neither the save nor the close branch and
     * does nothing.
     */
    public EditSmsContent(JDialog sendDialog)
    {
        super();
        this.sendDialog = (SendSmsDialog)sendDialog;
        
        // The static configXmlPath goes through TextUtil.replaceStr1 twice. The backslash-slash
        // pair is handled before a lone backslash, so the pair is mapped as a unit rather than
        // having its backslash handled on its own first. Because the field is static, every
        // construction runs this again on the already-processed value.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }
    
    //保存或关闭操作
    public EditSmsContent(JDialog sendDialog, String flag)
    {
        super();
        this.sendDialog = (SendSmsDialog)sendDialog;
        
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
        // execute compares this value without regard to case against ParameterConfigServer.save
        // and ParameterConfigServer.close.
        savaorcloseFlag = flag;
    }

    /**
     * In the save branch the first matching simSendType case writes and returns, so the close
     * branch never runs after a save. In the close branch each case is a separate if, but only one
     * can match because each tests a different simSendType. A combination that no case lists does
     * nothing: for example simSendType "4" with simMenuListValue "0" neither saves nor closes.
     */
    public void execute()
    {
        Tools.logToControl("out", "===== this.savaorcloseFlag="+this.savaorcloseFlag);
        //判断为保存按钮，则不用提示是创建新草稿还是修改原草稿
        if (ParameterConfigServer.save.equalsIgnoreCase(savaorcloseFlag))
        {
            Tools.logToControl("out", "===== /*\u7535\u8bdd\u5361\u53d1\u9001*/====PublicConfig.simSendType="+PublicConfig.simSendType);
            Tools.logToControl("out", "===== /*\u7535\u8bdd\u5361\u53d1\u9001*/====PublicConfig.simMenuListValue="+PublicConfig.simMenuListValue);
            //第一项保存，按保存键直接保存为草稿--电话卡发送
            if ("4".equals(PublicConfig.simSendType)
                && "10".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                Tools.logToControl("out", "========== /*\u7535\u8bdd\u5361\u53d1\u9001*/=========================");
                // Phone-card sends (type "4" with menu value "10") always create a new draft on
                // save and never update an existing one.
                creatSim();
                return;
            }
            //第一项保存，按保存键直接保存为草稿--电话卡名片发送
            else if ("5".equals(PublicConfig.simSendType)
                    && "11".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                Tools.logToControl("out", "========== /*\u7535\u8bdd\u5361\u540d\u7247\u53d1\u9001*/=========================");
                creatSim();
                return;
            }
            //第一项保存，按保存键直接保存为草稿--发送
            else if ("3".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u53d1\u9001*/=========================");
                //第一项保存
                if ("0".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    // With type "3", menu value "0" means the text is written over the existing
                    // draft. Any other menu value appends a new draft instead.
                    EditSim();
                }
                else
                {
                    creatSim();
                }
                return;
            }
            //第一项保存，按保存键直接保存为草稿--回复
            else if ("1".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u56de\u590d*/=========================");
                creatSim();
                return;
            }
            //第一项保存，按保存键直接保存为草稿--转发
            else if ("2".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u8f6c\u53d1*/=========================");
                creatSim();
                return;
            }
            //第一项保存，按保存键直接保存为草稿--新建
            else if ("6".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u65b0\u5efa*/=========================");
                creatSim();
                return;
            }
            //第一项保存，按保存键直接保存为草稿--编辑
            else if ("7".equalsIgnoreCase(PublicConfig.simSendType))// 编辑:7
            {
                Tools.logToControl("out", "========== /*\u7f16\u8f91*/=========================");
                //编辑命令后，类型又重置为新建
                PublicConfig.simSendType = "6";
                EditSim();
                return;
            }
        }
        
        //判断为关闭按钮，按钮可用时提示是否保存草稿
        if (ParameterConfigServer.close.equalsIgnoreCase(savaorcloseFlag))
        {
            //第一项关闭，提示是否保存--电话卡发送
            if ("4".equals(PublicConfig.simSendType)
                    && "10".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                Tools.logToControl("out", "========== /*\u7535\u8bdd\u5361\u53d1\u9001*/=========================");
                // If the save button is disabled, the dialog closes with no prompt and no write.
                if(sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    sendDialog.close();
                }
            }
            //第一项关闭，提示是否保存--电话卡名片发送
            if ("5".equals(PublicConfig.simSendType)
                    && "11".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                Tools.logToControl("out", "========== /*\u7535\u8bdd\u5361\u540d\u7247\u53d1\u9001*/=========================");
                if(sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    sendDialog.close();
                }
                
            }
            //发送:3 第一项关闭
            if ("3".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u53d1\u9001*/=========================");
                if(sendDialog.SavejButton.isEnabled())
                {
                    //第一项关闭
                    if ("0".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        // This matches the save branch: type "3" with menu value "0" offers to
                        // update the existing draft, and every other menu value offers to create a
                        // new one.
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
          //回复:1 第一项关闭
            if ("1".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u56de\u590d*/=========================");
                if(sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    sendDialog.close();
                }
            }
          //转发:2 第一项关闭
            if ("2".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u8f6c\u53d1*/=========================");
                if(sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    sendDialog.close();
                }
                
            }
          //新建:6 第一项关闭
            if ("6".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u65b0\u5efa*/=========================");
                if(sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    sendDialog.close();
                }
                
            }
          //编辑:7 第一项关闭
            if ("7".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*\u7f16\u8f91*/=========================");
                if(sendDialog.SavejButton.isEnabled())
                {
                    // Unlike the save branch for type "7", this path does not reset simSendType to
                    // "6" before editing.
                    tipEditSim();
                }
                else
                {
                    sendDialog.close();
                }
            }
        }
    }
    
    //弹出提示对话框:草稿箱中创建一个新草稿吗？
    public void tipCreateSim()
    {
        // The option order gives the meaning of the returned index: 0 writes the draft, 1 closes
        // the dialog without saving, and 2 leaves the dialog open. Any other return value matches
        // no branch, and the dialog stays open.
        Object[] obj = { 
                lb.getTools_3_OK(),
                lb.getTools_5_ProfileManagement_Delete_No(),
                lb.getTools_3_Cancel()
                };
        // obj[0], the OK label, is passed as the initially selected option. The title and message
        // come from lb.
        int i = ThreeButtonOptionDialog.showConfirmDialog(sendDialog,
               lb.getOperation_3_simChange(),
               lb.getTools_5_ProfileManagement_Delete_Prompt(),
                obj,
                obj[0].toString());
        if(i == 2)
        {
            return;
        }
        else if(i == 1)
        {
            sendDialog.close();
            return;
        }
        else if(i == 0)
        {
            creatSim();    
        }
    }
    
    //弹出提示对话框:修改现有草稿吗？
    private void tipEditSim()
    {
        Object[] obj = { 
                lb.getTools_3_OK(),
                lb.getTools_5_ProfileManagement_Delete_No(),
                lb.getTools_3_Cancel()
                };
        int i = ThreeButtonOptionDialog.showConfirmDialog(sendDialog,
               lb.getOperation_3_simChange(),
               lb.getTools_5_ProfileManagement_Delete_Prompt(),
                obj,
                obj[0].toString());
        if(i == 2)
        {
            return;
        }
        else if(i == 1)
        {
            sendDialog.close();
            return;
        }
        // This is a plain if rather than else if, but it behaves the same because the two earlier
        // branches return.
        if(i == 0)
        {
            EditSim();
        }
    }
    
    // ==================================
    // 方法名称：creatSim()
    // 功能描述：新建草稿并保存到本地草稿箱
    // 返回类型：void
    // ===================================
    private void creatSim()
    {
        XMLTool comm = null;
        try
        {
            // The import/export setting is turned on before each XMLTool is constructed, in both
            // creatSim and EditSim.
            XMLTool.setImportExport(true);
            // The path is userdata_dir joined directly to a relative path, so userdata_dir must
            // already end with a separator for the file to resolve under it.
            comm = new XMLTool(ParameterConfigServer.userdata_dir
                + "userdata/sim/LocalDraft.xml");
            boolean createFlag = true;
            //---创建一个草稿箱---电话号码名片
            if ("5".equals(PublicConfig.simSendType)
                    && "11".equalsIgnoreCase(PublicConfig.simMenuListValue)
                    || "4".equals(PublicConfig.simSendType)
                    && "10".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                // && binds tighter than ||, so the test reads as (type "5" and menu "11") or (type
                // "4" and menu "10"). These phone-card cases use the variant that ignores the
                // dialog's smsEvent.
                createFlag = createSmsContentBytelhome(comm);
                Tools.logToControl(
                        "out",
                        "------------------creatSim-\u5199\u8349\u7a3f\u7bb1\u7ed3\u679c---createSmsContentBytelhome--createFlag="
                                + createFlag);
            }
            else
            {
                createFlag = createSmsContent(comm);
                Tools.logToControl(
                        "out",
                        "------------------creatSim-\u5199\u8349\u7a3f\u7bb1\u7ed3\u679c---createSmsContent--createFlag="
                                + createFlag);
            }
            
            if (createFlag)
            {
                Tools.logToControl("out",
                        "--------this.sendDialog.dispose();---------");
                // The dialog is disposed only when the node was written, so a failed write leaves
                // it open with the user's text. The refresh below still reaches the panel through
                // sendDialog.smsCont after dispose.
                sendDialog.dispose();
                // The table is reloaded from the same file that was just written, so the new draft
                // appears in the list.
                setSmsTableModel("local", ParameterConfigServer.userdata_dir
                        + "userdata/sim/LocalDraft.xml");
                Tools.logToControl("out",
                        "--------setSmsTableModel(\"local\", SmsConfigInfo.LOCAL_DRAFT_PATH);---------");
            }
        }
        catch (Exception ex)
        {
            // Any exception, including one from the XMLTool constructor, skips both the dispose
            // and the refresh.
            ex.printStackTrace();
            if (log != null)
            {
                log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
            }
        }
    }
    
    // ==================================
    // 方法名称：EditSim()
    // 功能描述：修改草稿箱中选中的草稿并保存
    // 返回类型：void
    // ===================================
    private void EditSim()
    {
        XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(true);
            // The update targets whatever file SaveSelectNodePath names. The node is found by the
            // event's id, so the event must come from an existing draft in that file.
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
            boolean editFlag = true;
            if ("5".equals(PublicConfig.simSendType)
                    && "11".equalsIgnoreCase(PublicConfig.simMenuListValue)
                    || "4".equals(PublicConfig.simSendType)
                    && "10".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                // The phone-card edit path stamps the current time and overwrites state, name and
                // index. editSmsContent keeps the event's own values.
                editFlag = editSmsContentByTelHome(comm);
            }
            else
            {
                editFlag = editSmsContent(comm);
            }
            if (editFlag)
            {
                // Here the table is refreshed before the dialog is disposed, the reverse of the
                // order in creatSim.
                setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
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
    
    // ===================================
    // 方法名称：createSmsContent()
    // 功能描述：新建并保存草稿内容
    // 返回类型：boolean
    // ===================================
    public boolean createSmsContent(XMLTool comm)
    {
        // The trimmed text-field values are first copied into the dialog's shared smsEvent, so the
        // event is changed even if the XML write later fails.
        boolean returnfalg = true;
        try
        {
            sendDialog.smsEvent.setNumber(sendDialog.SendTojTextField.getText()
                    .trim());
            sendDialog.smsEvent.setContent(sendDialog.connectjTextField
                    .getText().trim());
            SmsEvent smsEvent = sendDialog.smsEvent;
            // The date is stored as the decimal string of the long returned by dateParselong, not
            // as formatted text.
            String date = String.valueOf(DateFormatUtil.dateParselong());
            smsEvent.setDate(date);
            // Each created draft gets a fresh transaction id. This id is the key that
            // editSmsContent and editSmsContentByTelHome later use to find the node.
            long tempId = Tools.getTransactionID();
            Tools.logToControl("out",
                    "==========createSmsContent========smsEvent=" + smsEvent);
            // 文件中插入数据
            String[] strPropertiesValue = { String.valueOf(tempId),
                    smsEvent.name, smsEvent.number, smsEvent.content,
                    smsEvent.date, smsEvent.index, "3",
                    "0"// 固定为0
                    };
            // The values are positional and must line up with SmsConfigInfo.PROPERTIES_NAME: id,
            // name, number, content, date, index, state "3", then "0". A new local node is
            // appended under root, and the write result becomes the return value.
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
    
    // ===================================
    // 方法名称：createSmsContentBytelhome()
    // 功能描述：电话号码名片--保存草稿内容
    // 返回类型：boolean
    // ===================================
    public boolean createSmsContentBytelhome(XMLTool comm)
    {
        // Unlike createSmsContent, this builds the record from the text fields alone and leaves
        // smsEvent unchanged. Name and index are empty, state is "3", and the date is the current
        // time.
        boolean returnfalg = true;
        try
        {
            // 新草稿的默认参数
            String date = String.valueOf(DateFormatUtil.dateParselong());
            String state = "3";
            String index = "";
            String name = "";
            String number = sendDialog.SendTojTextField.getText().trim();
            String content = sendDialog.connectjTextField.getText().trim();
            long tempId = Tools.getTransactionID();
            // 文件中插入数据
            String[] strPropertiesValue = { String.valueOf(tempId), name,
                    number, content, date, index, state,
                    "0"// 固定为0
                    };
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

    // ==================================
    // 方法名称：editSmsContent()
    // 功能描述：保存修改的草稿
    // 返回类型：boolean
    // ===================================
    public boolean editSmsContent(XMLTool comm)
    {
        // There is no try/catch here, so any exception reaches EditSim's catch, which leaves the
        // dialog open.
        boolean returnfalg = true;
        sendDialog.smsEvent.setNumber(sendDialog.SendTojTextField.getText()
                .trim());
        sendDialog.smsEvent.setContent(sendDialog.connectjTextField.getText()
                .trim());
        SmsEvent smsEvent = sendDialog.smsEvent;
        // smsEvent.date must hold text in PublicConfig.dateTimeFormat. It is overwritten in place
        // with the numeric string, so after this call the event no longer holds the formatted
        // date.
        long l = DateFormatUtil.stringParselong(smsEvent.date,
            PublicConfig.dateTimeFormat);
        smsEvent.date = String.valueOf(l);
        String[] strPropertiesValue = { smsEvent.id, smsEvent.name,
            smsEvent.number, smsEvent.content, smsEvent.date, smsEvent.index,
            smsEvent.state,
            "0"// 固定为0
            };
        // The selector matches the local node whose id attribute equals smsEvent.id. Because the
        // id is written back unchanged, the record is updated in place rather than duplicated.
        returnfalg = comm.updateNodeMultiPropertiesValue("root/local[@id=\""
            + smsEvent.id + "\"]", SmsConfigInfo.PROPERTIES_NAME,
            strPropertiesValue);
        return returnfalg;
    }
    
    // ==================================
    // 方法名称：editSmsContentByTelHome()
    // 功能描述：电话卡名片--编辑草稿(电话卡名片不用提示新建或者修改)
    // 返回类型：boolean
    // ===================================
    public boolean editSmsContentByTelHome(XMLTool comm)
    {
        // Unlike editSmsContent, this replaces the date with the current time, sets state to "1"
        // and clears index and name. It writes smsEvent.boxType as the eighth value instead of the
        // constant "0".
        boolean returnfalg = true;
        try
        {
            sendDialog.smsEvent.setNumber(sendDialog.SendTojTextField.getText()
                    .trim());
            sendDialog.smsEvent.setContent(sendDialog.connectjTextField
                    .getText().trim());
            Tools.logToControl("out", "========editSmsContentByTelHome============="); 
            SmsEvent smsEvent = sendDialog.smsEvent; 
            smsEvent.date = String.valueOf(DateFormatUtil.dateParselong());
            smsEvent.state = "1";
            smsEvent.index = "";
            smsEvent.name = "";
            // 文件中插入数据
            String[] strPropertiesValue = { smsEvent.id, smsEvent.name,
                    smsEvent.number, smsEvent.content, smsEvent.date,
                    smsEvent.index, smsEvent.state, smsEvent.boxType
            };
            returnfalg = comm.updateNodeMultiPropertiesValue("root/local[@id=\""
                    + smsEvent.id + "\"]", SmsConfigInfo.PROPERTIES_NAME,
                    strPropertiesValue);
            Tools.logToControl("out", "==========editSmsContentByTelHome====returnfalg==========="+returnfalg);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            returnfalg = false;
        }
        return returnfalg;
    }
    
    /**
     * smsType selects the reader from SmsFactory; both callers pass "local". The rows read from
     * filePath are sorted by Tools.sortSimContent before they become the table's row data. Any
     * exception is caught and logged, so a failed refresh does not undo the draft already written.
     */
    private void setSmsTableModel(String smsType, String filePath)
    {
        try
        {
            SmsFactory smsFactory = new SmsFactory();
            ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
            Vector localAll = iSms.getSmsContent(filePath);
            Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
            sendDialog.smsCont.rowContent = sumRowContent;
            sendDialog.smsCont.tableHeader = SmsContentPanel.getTableHeader();
            // Column widths are captured before the model is replaced and restored afterwards.
            // setModel on a JTable that auto-creates its columns rebuilds them and discards their
            // widths.
            List temp = Tools
                    .getTableWidth(sendDialog.smsCont.boxTable);
            TableModel defaultTableModel = new SmsTableModel(
                    sendDialog.smsCont.rowContent, sendDialog.smsCont.tableHeader);
            sendDialog.smsCont.boxTable.setModel(defaultTableModel);
            
            sendDialog.smsCont.smsTree.setSelectionPath(sendDialog.smsCont.smsTree.getPathForRow(3));// 3是草稿箱节点位置
            Tools.setTableColumn(sendDialog.smsCont.rowContent,
                    sendDialog.smsCont.boxTable);
            Tools.setBoxInfoContent(
                    SmsContentPanel.lb.getOperation_3_Draft(),
                    sendDialog.smsCont);
            Tools.setTableWidth(sendDialog.smsCont.boxTable, temp);
            // updateUI makes the table repaint with the new model and the restored widths.
            sendDialog.smsCont.boxTable.updateUI();
        }
        catch (Exception ex)
        {
            Tools.logToControl("out",
                    "---------------setSmsTableModel-------error----------");
            ex.printStackTrace();
        }
    }

    /**
     * Static field initializers and the static block run in textual order at class initialization.
     * So configXmlPath and path are set before the block below runs and before any constructor
     * touches configXmlPath.
     */
    private static String configXmlPath = Tools.getClassPath() + "/";
    private static String path = XMLTool.getClassPath() + "/config/images/";
    
    static
    {
        // path goes through the same two replaceStr1 calls as configXmlPath, but only once, when
        // the class is loaded.
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        
    }
    
}
