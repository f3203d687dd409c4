/*
 * Handles the save or discard action of the send-SMS dialog and writes the message as a node in a
 * local XML file. The constructor flag picks the save or the close path. execute then reads the
 * global PublicConfig.simSendType and simMenuListValue to choose between appending a new node to
 * LocalDraft.xml (creatSim) and updating the node with the event's id in the SaveSelectNodePath
 * file (EditSim). On close, an enabled SendSmsDialog.SavejButton leads to a three-button prompt;
 * otherwise the dialog closes at once. After a successful write the dialog is disposed and the
 * draft list in the dialog's content panel is reloaded. The static configXmlPath and the
 * PublicConfig fields are shared by every instance.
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

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.table.TableModel;

/*******************************************************************************************************
 * Title: 编辑短信内容（保存或关闭发送短信对话框时，触发事件）
 * 
 ******************************************************************************************************/
public class EditSmsContent implements ICommand {

    /** 发短信对话框 */
    private SendSmsDialog sendDialog = null;
    /** 语言 */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Public and never assigned here, so it stays null unless a caller sets it. In that case the
     * catch blocks only print the stack trace.
     */
    public LogConfig log = null;

    /** 保存 or 全部放弃操作的标识 */
    private String savaorcloseFlag = null;

    public static CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /** Xml文件保存的配置文件路径 */
    private static String configXmlPath = Tools.getClassPath() + "/";
    /**
     * Builds the image folder path by passing the class path through TextUtil.replaceStr1 twice,
     * first with "\/" and then with "\" as the target and "/" as the replacement.
     */
    private static String path = TextUtil.replaceStr1(TextUtil.replaceStr1(
            XMLTool.getClassPath() + "/config/images/", "\\/", "/"), "\\",
            "/");

    /**
     * 构造函数
     * @param sendDialog 发短信对话框
     */
    public EditSmsContent(JDialog sendDialog) {
        // The cast fails with ClassCastException for any other JDialog. Later steps read smsEvent,
        // connectjTextField and smsCont from the SendSmsDialog.
        this.sendDialog = (SendSmsDialog) sendDialog;
        // configXmlPath is static, so every construction reruns these replacements on the one
        // shared value. The "\/" pair is handled before the lone "\", and file paths are built
        // from the result afterwards.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    /**
     * 构造函数
     * @param sendDialog 发短信对话框
     * @param flag 保存 or 全部放弃操作的标识
     */
    public EditSmsContent(JDialog sendDialog, String flag) {
        this.sendDialog = (SendSmsDialog) sendDialog;
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
        // The one-argument constructor leaves this null. execute then matches neither the save nor
        // the close constant, because equalsIgnoreCase(null) is false, so it only logs.
        savaorcloseFlag = flag;
    }

    /**
     * 处理全部放弃or保存操作
     */
    public void execute() {

        Tools.logToControl("out", "===== this.savaorcloseFlag="
                + savaorcloseFlag);

        // 保存操作
        if (ParameterConfigServer.save.equalsIgnoreCase(savaorcloseFlag)) {
            Tools.logToControl("out", "===== /*电话卡发送*/====PublicConfig.simSendType="
                    + PublicConfig.simSendType);
            Tools.logToControl("out", "===== /*电话卡发送*/====PublicConfig.simMenuListValue="
                    + PublicConfig.simMenuListValue);
            // Types 4 and 5 save only together with list value "10" or "11". Any other pairing,
            // such as type "4" with list value "0", matches none of the later branches either, so
            // nothing is saved.
            if ("4".equals(PublicConfig.simSendType)
                    && "10".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                Tools
                        .logToControl("out",
                                "========== /*电话卡发送*/=========================");
                creatSim();
                return;
            } else if ("5".equals(PublicConfig.simSendType)
                    && "11".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                Tools
                        .logToControl("out",
                                "========== /*电话卡名片发送*/=========================");
                creatSim();
                return;
            }

            else if ("3".equalsIgnoreCase(PublicConfig.simSendType)) {
                Tools.logToControl("out",
                        "========== /*发送*/=========================");
                // For type 3, list value "0" updates the existing node through EditSim; any other
                // value appends a new draft.
                if ("0".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                    // 编辑操作
                    EditSim();
                } else {
                    creatSim();
                }
                return;
            }
            // 回复操作
            else if ("1".equalsIgnoreCase(PublicConfig.simSendType)) {
                Tools.logToControl("out",
                        "========== /*回复*/=========================");
                // Reply (1), forward (2) and new (6) all append a fresh draft node rather than
                // updating one.
                creatSim();
                return;
            }
            // 转发操作
            else if ("2".equalsIgnoreCase(PublicConfig.simSendType)) {
                Tools.logToControl("out",
                        "========== /*转发*/=========================");
                creatSim();
                return;
            }
            // 新建操作
            else if ("6".equalsIgnoreCase(PublicConfig.simSendType)) {
                Tools.logToControl("out",
                        "========== /*新建*/=========================");
                creatSim();
                return;
            }
            // 编辑操作
            else if ("7".equalsIgnoreCase(PublicConfig.simSendType)) {
                Tools.logToControl("out",
                        "========== /*编辑*/=========================");
                // The global type is set to 6 before the update, so it stays 6 afterwards.
                // EditSim's own branch test only checks types 4 and 5, so this update still goes
                // through editSmsContent.
                PublicConfig.simSendType = "6";
                EditSim();
                return;
            }
        }
        // 全部放弃操作
        if (ParameterConfigServer.close.equalsIgnoreCase(savaorcloseFlag)) {
            // These are separate ifs rather than an else-if chain, but each one needs a different
            // simSendType, so at most one runs. If the type and list value match none of them, the
            // dialog simply stays open.
            if ("4".equals(PublicConfig.simSendType)
                    && "10".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                Tools
                        .logToControl("out",
                                "========== /*电话卡发送*/=========================");
                // An enabled save button leads to a prompt; a disabled one closes the dialog
                // without writing anything.
                if (SendSmsDialog.SavejButton.isEnabled()) {
                    tipCreateSim();
                } else {
                    sendDialog.close();
                }
            }

            if ("5".equals(PublicConfig.simSendType)
                    && "11".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                Tools
                        .logToControl("out",
                                "========== /*电话卡名片发送*/=========================");
                if (SendSmsDialog.SavejButton.isEnabled()) {
                    tipCreateSim();
                } else {
                    sendDialog.close();
                }
            }
            // 发送操作
            if ("3".equalsIgnoreCase(PublicConfig.simSendType)) {
                Tools.logToControl("out",
                        "========== /*发送*/=========================");
                // Same split as on the save path: list value "0" prompts for an update, any other
                // value prompts for a new draft.
                if (SendSmsDialog.SavejButton.isEnabled()) {
                    if ("0".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
                        // 编辑操作
                        tipEditSim();
                    } else {
                        tipCreateSim();
                    }

                } else {
                    sendDialog.close();
                }
            }
            // 回复操作
            if ("1".equalsIgnoreCase(PublicConfig.simSendType)) {
                Tools.logToControl("out",
                        "========== /*回复*/=========================");
                if (SendSmsDialog.SavejButton.isEnabled()) {
                    tipCreateSim();
                } else {
                    sendDialog.close();
                }
            }
            // 转发操作
            if ("2".equalsIgnoreCase(PublicConfig.simSendType)) {
                Tools.logToControl("out",
                        "========== /*转发*/=========================");
                if (SendSmsDialog.SavejButton.isEnabled()) {
                    tipCreateSim();
                } else {
                    sendDialog.close();
                }
            }
            // 新建操作
            if ("6".equalsIgnoreCase(PublicConfig.simSendType)) {
                Tools.logToControl("out",
                        "========== /*新建*/=========================");
                if (SendSmsDialog.SavejButton.isEnabled()) {
                    tipCreateSim();
                } else {
                    sendDialog.close();
                }
            }

            // Unlike the save path, this branch leaves simSendType at 7. It is only reset to 6 if
            // EditSim is reached directly from the save path.
            if ("7".equalsIgnoreCase(PublicConfig.simSendType)) {
                Tools.logToControl("out",
                        "========== /*编辑*/=========================");
                if (SendSmsDialog.SavejButton.isEnabled()) {
                    tipEditSim();
                } else {
                    sendDialog.close();
                }
            }
        }
    }

    /**
     * 选择是否放弃发短信，分三种情况：－　发送操作
     */
    public void tipCreateSim() {
        // The button order fixes the returned index: 0 is OK, 1 is No and 2 is Cancel.
        Object[] obj = new Object[] { lb.getTools_3_OK(),
                lb.getTools_5_ProfileManagement_Delete_No(),
                lb.getTools_3_Cancel()
        };

        // The OK label is passed as the initial choice. Index 2 keeps the dialog open, 1 closes it
        // without saving, 0 writes a new draft, and any other value does nothing.
        int i = ThreeButtonOptionDialog.showConfirmDialog(sendDialog, lb
                .getOperation_3_simChange(), lb
                .getTools_5_ProfileManagement_Delete_Prompt(), obj, obj[0]
                .toString());
        if (i == 2) {
            return;
        } else if (i == 1) {
            sendDialog.close();
        } else if (i == 0) {
            // 新建操作
            creatSim();
        }
    }

    /**
     * 选择是否放弃发短信，分三种情况：－　编辑操作
     */
    private void tipEditSim() {
        // Same three buttons and index meaning as tipCreateSim, but OK leads to an update of the
        // existing node instead of a new one.
        Object[] obj = new Object[] { lb.getTools_3_OK(),
                lb.getTools_5_ProfileManagement_Delete_No(),
                lb.getTools_3_Cancel()
        };

        int i = ThreeButtonOptionDialog.showConfirmDialog(sendDialog, lb
                .getOperation_3_simChange(), lb
                .getTools_5_ProfileManagement_Delete_Prompt(), obj, obj[0]
                .toString());
        if (i == 2) {
            return;
        } else if (i == 1) {
            sendDialog.close();
        } else if (i == 0) {
            // 编辑操作
            EditSim();
        }
    }

    /**
     * 新建短信内容（保存到草稿箱）
     */
    private void creatSim() {

        XMLTool comm = null;
        try {
            // Set before the XMLTool is constructed on the draft file.
            XMLTool.setImportExport(true);
            // 获取XML文件
            comm = new XMLTool(configXmlPath + "userdata/sim/LocalDraft.xml");

            // The initial true is always overwritten by one of the two branches below.
            boolean createFlag = true;
            // Same type and list-value pairs as in execute. The tel-home variant builds the record
            // from the text fields alone and ignores the dialog's smsEvent.
            if (("5".equals(PublicConfig.simSendType) && "11"
                    .equalsIgnoreCase(PublicConfig.simMenuListValue))
                    || ("4".equals(PublicConfig.simSendType) && "10"
                            .equalsIgnoreCase(PublicConfig.simMenuListValue))) {

                createFlag = createSmsContentBytelhome(comm);
                Tools
                        .logToControl("out",
                                "------------------creatSim-写草稿箱结果---createSmsContentBytelhome--createFlag="
                                        + createFlag);
            } else {
                createFlag = createSmsContent(comm);
                Tools
                        .logToControl("out",
                                "------------------creatSim-写草稿箱结果---createSmsContent--createFlag="
                                        + createFlag);
            }

            // On failure the dialog stays open and the error is only logged to the console, so the
            // user can retry.
            if (createFlag) {
                Tools.logToControl("out",
                        "--------this.sendDialog.dispose();---------");
                sendDialog.dispose();
                // The list is reloaded from the same LocalDraft.xml that was just written, so the
                // new draft appears in the table.
                setSmsTableModel("local", "userdata/sim/LocalDraft.xml");
                Tools
                        .logToControl("out",
                                "--------setSmsTableModel(\"local\", SmsConfigInfo.LOCAL_DRAFT_PATH);---------");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failures from XMLTool construction or from the create methods end here and are not
            // rethrown.
            if (log != null) {
                log.error("read UserProfile.xml fail : [" + ex.toString() + "]");
            }
        }
    }

    /**
     * 编辑短信(编辑的短信）
     */
    private void EditSim() {

        // The target file is named by SmsConfigInfo.SaveSelectNodePath rather than LocalDraft.xml.
        // The node with the event's id must exist in that file for the update to succeed.
        XMLTool comm = null;
        try {
            XMLTool.setImportExport(true);
            comm = new XMLTool(configXmlPath
                    + SmsConfigInfo.SaveSelectNodePath);

            boolean editFlag = true;
            if (("5".equals(PublicConfig.simSendType) && "11"
                    .equalsIgnoreCase(PublicConfig.simMenuListValue))
                    || ("4".equals(PublicConfig.simSendType) && "10"
                            .equalsIgnoreCase(PublicConfig.simMenuListValue))) {
                editFlag = editSmsContentByTelHome(comm);
            } else {
                editFlag = editSmsContent(comm);
            }

            // Here the table is reloaded before the dialog is disposed, the reverse of the order
            // used in creatSim.
            if (editFlag) {
                setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
                sendDialog.dispose();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (log != null) {
                log.error("read UserProfile.xml fail : [" + ex.toString() + "]");
            }
        }
        comm = null;
    }

    /**
     * 将新建的短息节点 添加修改到xml文件 （屏蔽了 电话卡 类型的 短信）
     * 
     * @param comm xml文件
     * @return boolean 操作成功否
     */
    public boolean createSmsContent(XMLTool comm) {
        // The trimmed number and content are written into the dialog's shared smsEvent before the
        // XML write, so the event keeps these values even if the write fails.
        boolean returnfalg = true;
        SmsEvent smsEvent;
        try {
            sendDialog.smsEvent.setNumber(SendSmsDialog.SendTojTextField
                    .getText().trim());
            sendDialog.smsEvent.setContent(sendDialog.connectjTextField
                    .getText().trim());
            smsEvent = sendDialog.smsEvent;
            // Only new messages (type 6) get the current time. Replies and forwards keep whatever
            // date the event already carried.
            if ("6".equalsIgnoreCase(PublicConfig.simSendType)) {
                smsEvent.setDate(DateFormatUtil
                        .getCurrentDateByFormat(PublicConfig.dataFormatStr));
            }
            // A fresh id is generated for the new node. It is not copied back into smsEvent.
            long tempId = Tools.getTransactionID();
            Tools.logToControl("out",
                    "==========createSmsContent========smsEvent=" + smsEvent);
            // The eight values must match the order of SmsConfigInfo.PROPERTIES_NAME: id, name,
            // number, content, date, index, then a fixed state "3" and a fixed "0".
            String[] strPropertiesValue = { String.valueOf(tempId),
                    smsEvent.name, smsEvent.number, smsEvent.content,
                    smsEvent.date, smsEvent.index, "3", "0" };
            // Appends a new node under root/local; the returned boolean becomes the method result.
            returnfalg = comm.createNodeMultiPropertiesValue(
                    "root/local", SmsConfigInfo.PROPERTIES_NAME,
                    strPropertiesValue);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnfalg = false;
        }
        return returnfalg;
    }

    /**
     * 将新建的短息节点 添加修改到xml文件 （电话卡 类型的 短信）
     * 
     * @param comm xml文件
     * @return boolean 操作成功否
     */
    public boolean createSmsContentBytelhome(XMLTool comm) {
        // Builds the record only from the two text fields, with the current date, empty name and
        // index, and state "3". The dialog's smsEvent is neither read nor changed.
        boolean returnfalg = true;
        try {
            String date = DateFormatUtil
                    .getCurrentDateByFormat(PublicConfig.dataFormatStr);
            String state = "3";
            String index = "";
            String name = "";
            String number = SendSmsDialog.SendTojTextField.getText().trim();
            String content = sendDialog.connectjTextField.getText().trim();
            long tempId = Tools.getTransactionID();
            String[] strPropertiesValue = { String.valueOf(tempId),
                    name, number, content, date, index, state, "0" };
            // Appended under root/local with a new transaction id, in the same value order as
            // createSmsContent.
            returnfalg = comm.createNodeMultiPropertiesValue(
                    "root/local", SmsConfigInfo.PROPERTIES_NAME,
                    strPropertiesValue);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnfalg = false;
        }
        return returnfalg;
    }

    /**
     * 将编辑后的短息节点 添加修改到xml文件 （屏蔽了 电话卡 类型的 短信）
     * 
     * @param comm - xml文件
     * @return boolean 操作成功否
     */
    public boolean editSmsContent(XMLTool comm) {
        // This method has no try/catch, so exceptions propagate to the catch block in EditSim.
        sendDialog.smsEvent.setNumber(SendSmsDialog.SendTojTextField.getText()
                .trim());
        sendDialog.smsEvent
                .setContent(sendDialog.connectjTextField.getText().trim());
        SmsEvent smsEvent = sendDialog.smsEvent;
        // Keeps the event's existing id, name, date, index and state, and fixes the last value to
        // "0".
        String[] strPropertiesValue = { smsEvent.id, smsEvent.name,
                smsEvent.number, smsEvent.content, smsEvent.date,
                smsEvent.index, smsEvent.state, "0" };
        // The node is selected by id. For example, id 12345 gives root/local[@id="12345"].
        return comm.updateNodeMultiPropertiesValue("root/local"
                + "[@id=\"" + smsEvent.id + "\"]",
                SmsConfigInfo.PROPERTIES_NAME, strPropertiesValue);
    }

    /**
     * 将编辑后的短息节点 添加修改到xml文件（电话卡 类型的 短信）
     * 
     * @param comm - xml文件
     * @return boolean 操作成功否
     */
    public boolean editSmsContentByTelHome(XMLTool comm) {
        // Unlike editSmsContent, this overwrites date, state, index and name on the shared event
        // before writing.
        boolean returnfalg = true;
        try {
            sendDialog.smsEvent.setNumber(SendSmsDialog.SendTojTextField
                    .getText().trim());
            sendDialog.smsEvent.setContent(sendDialog.connectjTextField
                    .getText().trim());
            Tools.logToControl("out",
                    "========editSmsContentByTelHome=============");

            SmsEvent smsEvent = sendDialog.smsEvent;
            // Date is set to now, state is forced to "1", and index and name are cleared. These
            // changes stay on sendDialog.smsEvent after the call.
            smsEvent.date = DateFormatUtil
                    .getCurrentDateByFormat(PublicConfig.dataFormatStr);
            // 电话卡
            smsEvent.state = "1";
            smsEvent.index = "";
            smsEvent.name = "";

            // The last value is the event's boxType, whereas editSmsContent writes a fixed "0"
            // there.
            String[] strPropertiesValue = { smsEvent.id, smsEvent.name,
                    smsEvent.number, smsEvent.content, smsEvent.date,
                    smsEvent.index, smsEvent.state, smsEvent.boxType };
            // The update targets root/local[@id="<event id>"] and returns the XMLTool result,
            // which is also logged.
            returnfalg = comm.updateNodeMultiPropertiesValue(
                    "root/local" + "[@id=\"" + smsEvent.id
                            + "\"]", SmsConfigInfo.PROPERTIES_NAME,
                    strPropertiesValue);
            Tools
                    .logToControl("out",
                            "==========editSmsContentByTelHome====returnfalg==========="
                                    + returnfalg);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnfalg = false;
        }
        return returnfalg;
    }

    /**
     * 根据短信类型刷新短信显示列表
     * 
     * @param smsType 短信类型（"电话卡","本地"短信列表）
     * @param filePath 短信文件路径
     */
    private void setSmsTableModel(String smsType, String filePath) {
        // Rebuilds the content panel's table from the file. The factory picks a reader by smsType,
        // and the rows are sorted by Tools.sortSimContent before display.
        try {
            SmsFactory smsFactory = new SmsFactory();
            ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
            Vector localAll = iSms.getSmsContent(filePath);
            Vector sumRowContent = Tools.sortSimContent(localAll);

            // rowContent is replaced with the sorted rows. CreateSms and EditSms index this vector
            // with the table's selected row, so it must stay in table order.
            sendDialog.smsCont.rowContent = sumRowContent;
            sendDialog.smsCont.tableHeader = sendDialog.smsCont
                    .getTableHeader();
            TableModel defaultTableModel = new SmsTableModel(
                    sendDialog.smsCont.rowContent, sendDialog.smsCont.tableHeader);
            sendDialog.smsCont.boxTable.setModel(defaultTableModel);
            // Selects the tree row at index 3.
            sendDialog.smsCont.smsTree.setSelectionPath(sendDialog.smsCont.smsTree
                    .getPathForRow(3));
            Tools.setTableColumn(sendDialog.smsCont.rowContent,
                    sendDialog.smsCont.boxTable);
            // Sets the panel's box info using the Draft label.
            Tools.setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Draft(),
                    sendDialog.smsCont);
            // 刷新短息列表
            sendDialog.smsCont.boxTable.updateUI();

        } catch (Exception ex) {
            // Errors are only logged, so a failed refresh leaves the old table in place while the
            // dialog is already gone.
            Tools.logToControl("out",
                    "---------------setSmsTableModel-------error----------");
            ex.printStackTrace();
        }
    }
}
