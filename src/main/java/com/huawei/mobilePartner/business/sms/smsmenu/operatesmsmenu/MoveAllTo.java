package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.commserver.SmsMaxValue;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu.DeleteAllSms;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.SmsIsFullPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class MoveAllTo implements ICommand {
    private SmsContentPanel smsCon = null;

    private AppFrame appFrame = AppFrame.getAppFrameInit();

    public CommonMethodBySMS commonMethodBySMS = null;

    LanguageBean lb = CustomizeInit.getLanguageBean();

    private Vector rowsSms;

    @SuppressWarnings("unused")
    private Vector smsIdList;

    @SuppressWarnings("unchecked")
    private XMLTool comm = null;

    private PduPack smsPack;

    private CommServer server = null;

    private int count = 0;

    private String language = "";

    public MoveAllTo(SmsContentPanel smsCon)
    {
        this.smsCon = smsCon;
        smsPack = new PduPack();
        try
        {
            if (MutiDeviceService.curServer != null)
            {
                server = MutiDeviceService.getCurrentServer();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void execute()
    {
        if (MutiDeviceService.curServer != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
        {
            language = lb.getMove_all_to_device();
        }
        else
        {
            language = lb.getMove_all_to_sim();
        }

        if (JUTPSOptionDialog.showConfirmDialog(appFrame, language, lb
                .getHelp_1_Prompt(), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.YES_OPTION)
        {
            return;
        }
        else
        {
            ParameterConfigServer.cycleFlag = true;
            if (MutiDeviceService.curServer != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
            {
                moveAllToDevice();
            }
            else
            {
                moveAllToSim();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void moveAllToDevice()
    {
        rowsSms = smsCon.rowContent;

        final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0, rowsSms.size());

        test.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
        JProgressBarPanel.jProgressBar.setString("0%");
        if (rowsSms.size() <= 1)
        {
            JProgressBarPanel.canceljButton.setEnabled(false);
        }
        else
        {
            JProgressBarPanel.canceljButton.setEnabled(true);
        }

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

                String smsLevel = "";

                String index = "";

                @SuppressWarnings("unchecked")
                public void run()
                {
                    for (int smsIdIndex = 0; smsIdIndex < rowsSms.size(); smsIdIndex++)
                    {
                        try
                        {
                            Thread.sleep(50);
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
                        Vector content = (Vector) rowsSms.get(smsIdIndex);
                        smsNumber = content.get(8).toString();
                        smsConetent = content.get(1).toString();
                        smsDate = content.get(2).toString();
                        smsLevel = content.get(4).toString();
                        smsSate = content.get(6).toString();
                        index = content.get(5).toString();

                        if ("".equals(smsLevel) || "name".equals(smsLevel))
                        {
                            smsLevel = "0";
                        }
                        if ("3".equals(PublicConfig.simMenuListValue) || "2".equals(smsSate))
                        {

                        }
                        else
                        {
                            smsSate = "3";
                        }

                        tempFlag = writeSmsToDevice(smsNumber, smsConetent, smsDate, smsLevel, smsSate, content);
                        if (!tempFlag)
                        {
                            test.dispose();
                            break;
                        }

                        sumFlag++;

                        IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();

                        if ("6".equals(PublicConfig.simMenuListValue))
                        {
                            iShortMessage.deleteSim(index);

                            CommonMethodBySMS.getCommonMethodBySMS().readSMSList.remove(0);
                            NewSimTipServer
                                    .responseSmsInboxContent1(CommonMethodBySMS.getCommonMethodBySMS().readSMSList);
                        }
                        else if ("7".equals(PublicConfig.simMenuListValue))
                        {
                            iShortMessage.deleteSim(index);
                            CommonMethodBySMS.getCommonMethodBySMS().sendSMSList.remove(0);
                            NewSimTipServer
                                    .responseSmsInboxContent1(CommonMethodBySMS.getCommonMethodBySMS().sendSMSList);
                        }
                        else
                        {
                            comm.batchDeleteNode("root/local[@id=\"" + deleteSms.get(3).toString() + "\"]");
                            comm.saveFile();
                        }

                        JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                + String.valueOf(rowsSms.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, rowsSms.size()));
                    }

                    comm = null;
                    JProgressBarPanel.canceljButton.setText(lb.getUpdate_OK_Button());
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime();
                    if ("3".equals(PublicConfig.simMenuListValue) || "5".equals(PublicConfig.simMenuListValue))
                    {
                        new DeleteAllSms(smsCon).setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
                    }
                    test.dispose();
                }
            });

            thread.start();

            test.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @SuppressWarnings("unchecked")
    private void moveAllToSim()
    {
        rowsSms = smsCon.rowContent;

        final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0, rowsSms.size());

        test.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
        JProgressBarPanel.jProgressBar.setString("0%");
        if (rowsSms.size() <= 1)
        {
            JProgressBarPanel.canceljButton.setEnabled(false);
        }
        else
        {
            JProgressBarPanel.canceljButton.setEnabled(true);
        }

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

                String index = "";

                public void run()
                {
                    boolean isInbox = true;
                    if ("3".equals(PublicConfig.simMenuListValue) || "8".equals(PublicConfig.simMenuListValue))
                    {
                        isInbox = true;
                    }
                    else
                    {
                        isInbox = false;
                    }
                    for (int smsIdIndex = 0; smsIdIndex < rowsSms.size(); smsIdIndex++)
                    {
                        try
                        {
                            Thread.sleep(50);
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
                        Vector content = (Vector) rowsSms.get(smsIdIndex);

                        smsNumber = content.get(8).toString();
                        smsConetent = content.get(1).toString();
                        smsDate = content.get(2).toString();
                        smsSate = content.get(6).toString();
                        index = content.get(5).toString();

                        System.err.println("isInbox=" + isInbox);
                        if (isInbox)
                        { // inbox移动到SIM
                            tempFlag = writeSmsToSimPdu(smsNumber, smsConetent, smsDate, smsSate, content);
                            if (!tempFlag)
                            {
                                test.dispose();
                                break;
                            }

                            sumFlag++;

                            if ("8".equals(PublicConfig.simMenuListValue))
                            {
                                DeviceShortMessageImplByCDMA deviceShortMessageCDMA = new DeviceShortMessageImplByCDMA();

                                deviceShortMessageCDMA.deleteSim(index);
                                NetworkThread.cdmaMsgList.remove(0);
                                NewSimTipServer.responseSmsInboxContent1(NetworkThread.cdmaMsgList);
                            }
                            else
                            {
                                comm.batchDeleteNode("root/local[@id=\"" + deleteSms.get(3).toString() + "\"]");
                                comm.saveFile();
                            }
                        }
                        else
                        { // outbox移动到SIM
                            tempFlag = writeSmsToOutbox(smsNumber, smsConetent, smsDate, smsSate, content);
                            if (!tempFlag)
                            {
                                test.dispose();
                                break;
                            }

                            sumFlag++;

                            if ("9".equals(PublicConfig.simMenuListValue))
                            {
                                DeviceShortMessageImplByCDMA deviceShortMessageCDMA = new DeviceShortMessageImplByCDMA();
                                deviceShortMessageCDMA.deleteSim(index);
                                DeviceShortMessageImplByCDMA.outBoxList.remove(0);
                                NewSimTipServer.responseSmsInboxContent1(DeviceShortMessageImplByCDMA.outBoxList);
                            }
                            else
                            {
                                comm.batchDeleteNode("root/local[@id=\"" + deleteSms.get(3).toString() + "\"]");
                                comm.saveFile();
                            }
                        }

                        JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                + String.valueOf(rowsSms.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, rowsSms.size()));
                    }

                    JProgressBarPanel.canceljButton.setText(lb.getUpdate_OK_Button());
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime();
                    if ("3".equals(PublicConfig.simMenuListValue) || "5".equals(PublicConfig.simMenuListValue))
                    {
                        new DeleteAllSms(smsCon).setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
                    }
                    test.dispose();
                }
            });

            thread.start();

            test.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    public boolean writeSmsToOutbox(String number, String content, String date, String smsState, Vector sms)
    {
        List smsFullPduList = new ArrayList();

        SmsParametersBean smsBean = new SmsParametersBean();

        smsBean.setSmsContent(content);// 短信内容
        smsBean.setMobileNumber(number);

        String[] isMore = SmsCommService.getInstance().isMore(smsBean);

        boolean flage = false;

        String pduString = "";
        String smsLength = "";
        String temp = "";
        String atReceive = "";
        int state = 0;
        String sms_State = "";

        List<String> smsTemp = new ArrayList<String>();

        if (smsState.equals("1"))
        {
            sms_State = "1";
        } // 已读状态
        else if (smsState.equals("0"))
        {
            sms_State = "3";
        } // 已发送状态
        else if (smsState.equals("2"))
        {
            sms_State = "2";
        }

        smsPack.isLongFlag = false;
        List longSMSList = new ArrayList();
        if (smsPack.msgContentCode(smsBean.getSmsContent()).equals("00"))
        {
            smsTemp = SMSHelper.splitSms(content, "153");

            String tempByServentBit = smsPack.getServentBitContent(smsBean.getSmsContent());
            if (tempByServentBit.length() > 320)
            {
                smsPack.isLongFlag = true;
                longSMSList = SMSHelper.longSMS("00", tempByServentBit);
            }

        }
        else
        {
            if (smsBean.getSmsContent().toCharArray().length > 70)
            {
                smsPack.isLongFlag = true;
                smsTemp = SMSHelper.splitSms(content, "67");
                longSMSList = SMSHelper.longSMS("08", smsBean.getSmsContent());
            }
        }

        System.err.println("(smsPack.msgContentJudgment(smsBean.getSmsContent())="
                + smsPack.msgContentJudgment(smsBean.getSmsContent()) + "   smsPack.isLongFlag="
                + smsPack.isLongFlag);

        String atCSCA = "AT+CSCA?\r";
        OutgoingMessage atSend = new OutgoingMessage();
        atSend.setContent(atCSCA + (char) Integer.parseInt("1a", 16) + "z");
        IncomingMessage receiveMsg = (server == null) ? null : server.send(atSend, 30);
        if (receiveMsg == null)
        {
            return false;
        }
        String receiveContextCSCA = receiveMsg.getContent();
        if (receiveContextCSCA.indexOf("+CSCA:") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(receiveContextCSCA.indexOf("+CSCA:") + 6);
        }
        if (receiveContextCSCA.indexOf("\"") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(receiveContextCSCA.indexOf("\"") + 1);
        }
        if (receiveContextCSCA.indexOf("\",") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(0, receiveContextCSCA.indexOf("\",")).trim();
        }

        smsPack.setSmsc(receiveContextCSCA);

        for (int i = 0; i < isMore.length; i++)
        {
            try
            {
                smsPack.setAddr(isMore[i]);
                if (smsPack.isLongFlag)
                {
                    String agreementBegin = SMSHelper.getAgreementBegin();
                    for (int j = 0; j < longSMSList.size(); j++)
                    {
                        String index = Integer.toHexString(j + 1);
                        if (index.length() < 2)
                        {
                            index = "0" + index;
                        }
                        index = index.toUpperCase();

                        String all = Integer.toHexString(longSMSList.size());
                        if (all.length() < 2)
                        {
                            all = "0" + all;
                        }
                        all = all.toUpperCase();

                        SMSHelper.setLongSMSFlag(agreementBegin + all + index);
                        if (j == longSMSList.size() - 1)
                        {
                            smsPack.isLastSMS = 1;
                        }
                        System.err.println("longSMSList.get(j).toString()=" + longSMSList.get(j).toString());
                        smsPack.setMsgContent(longSMSList.get(j).toString());

                        pduString = smsPack.getCodedResult(date);
                        // 包含数据头和短信中心的内容
                        temp = pduString.substring(0, 2);
                        state = Integer.parseInt(temp, 16);
                        temp = pduString.substring(state * 2 + 2, pduString.length());
                        smsLength = String.valueOf((temp.length()) / 2); // 短信内容长度
                        String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        System.err.println("1atReceive=" + atReceive);
                        cpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        System.err.println("2atReceive=" + atReceive);
                        String[] limit = atReceive.split(",");
                        if (limit[2].equals(limit[3]))
                        {
                            SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(), "SIM");
                            return false;
                        }

                        synchronized (CommServer.readWriteLock)
                        {

                            cpms = "AT+CMGW=" + smsLength + "," + sms_State + "\r";
                            System.err.println("cmgw=" + cpms);
                            atSend = new OutgoingMessage();
                            atSend.setContent(cpms);
                            receiveMsg = server.send(atSend, 30);
                            atReceive = receiveMsg.getContent();
                            System.err.println("3atReceive=" + atReceive);
                            atSend = new OutgoingMessage();
                            atSend.setContent(pduString + (char) Integer.parseInt("1a", 16) + "z");
                            boolean timerFlage = false;
                            receiveMsg = server.send(atSend, 30);

                            if (receiveMsg != null && !"".equals(receiveMsg))
                            {
                                atReceive = receiveMsg.getContent();
                                System.err.println("4atReceive=" + atReceive);
                                if (atReceive != null && atReceive.toUpperCase().indexOf("OK") > -1)
                                {
                                    flage = true;
                                    count = 0;
                                    timerFlage = true;
                                    SmsMaxValue.refreshSmsTableSim(sms, atReceive, isMore[i], smsTemp.get(j));
                                }
                                else
                                {
                                    flage = false;
                                    count = 0;
                                    timerFlage = false;
                                }
                            }
                            else
                            {
                                return false;
                            }
                        }
                    }
                }
                else
                {
                    smsPack.setMsgContent(content);
                    pduString = smsPack.getCodedResult(date);
                    // 包含数据头和短信中心的内容
                    temp = pduString.substring(0, 2);
                    state = Integer.parseInt(temp, 16);
                    temp = pduString.substring(state * 2 + 2, pduString.length());
                    smsLength = String.valueOf((temp.length()) / 2); // 短信内容长度
                    String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(cpms);
                    receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();
                    System.err.println("1atReceive=" + atReceive);
                    cpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(cpms);
                    receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();
                    System.err.println("2atReceive=" + atReceive);
                    String[] limit = atReceive.split(",");
                    if (limit[2].equals(limit[3]))
                    {
                        SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(), "SIM");
                        return false;
                    }

                    synchronized (CommServer.readWriteLock)
                    {

                        cpms = "AT+CMGW=" + smsLength + "," + sms_State + "\r";
                        System.err.println("cmgw=" + cpms);
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        System.err.println("3atReceive=" + atReceive);

                        atSend = new OutgoingMessage();
                        atSend.setContent(pduString + (char) Integer.parseInt("1a", 16) + "z");
                        System.err.println("pduString=" + pduString + (char) Integer.parseInt("1a", 16) + "z");
                        receiveMsg = server.send(atSend, 30);
                        if (receiveMsg != null && !"".equals(receiveMsg))
                        {
                            atReceive = receiveMsg.getContent();
                            atReceive = receiveMsg.getContent();
                            System.err.println("4atReceive=" + atReceive);
                            if (atReceive != null && atReceive.toUpperCase().indexOf("OK") > -1)
                            {
                                flage = true;
                                count = 0;
                                SmsMaxValue.refreshSmsTableSim(sms, atReceive, isMore[i], content);
                            }
                            else
                            {
                                flage = false;
                                count = 0;
                            }

                        }
                        else
                        {
                            return false;
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                flage = false;
            }
        }
        return flage;
    }

    public boolean writeSmsToSimPdu(String number, String content, String date, String smsState, Vector sms)

    {
        SmsParametersBean smsBean = new SmsParametersBean();

        smsBean.setSmsContent(content);// 短信内容
        smsBean.setMobileNumber(number);

        String[] isMore = SmsCommService.getInstance().isMore(smsBean);

        boolean flage = false;

        String pduString = "";
        String smsLength = "";
        String temp = "";
        String atReceive = "";
        int state = 0;
        String sms_State = "";

        List<String> smsTemp = new ArrayList<String>();

        if (smsState.equals("1"))
        {
            sms_State = "1";
        } // 已读状态
        else if (smsState.equals("0"))
        {
            sms_State = "0";
        } // 未读状态
        else if (smsState.equals("2"))
        {
            sms_State = "2";
        }

        smsPack.isLongFlag = false;
        List longSMSList = new ArrayList();
        if (smsPack.msgContentCode(smsBean.getSmsContent()).equals("00"))
        {
            String tempByServentBit = smsPack.getServentBitContent(smsBean.getSmsContent());
            smsTemp = SMSHelper.splitSms(content, "153"); // 需要去掉数据头的长度

            if (tempByServentBit.length() > 320)
            {
                smsPack.isLongFlag = true;
                longSMSList = SMSHelper.longSMS("00", tempByServentBit);
            }

        }
        else
        {
            if (smsBean.getSmsContent().toCharArray().length > 70)
            {
                smsPack.isLongFlag = true;
                smsTemp = SMSHelper.splitSms(content, "67");
                longSMSList = SMSHelper.longSMS("08", smsBean.getSmsContent());
            }
        }

        System.err.println("PID=" + smsPack.msgContentJudgment(smsBean.getSmsContent()) + "   smsPack.isLongFlag="
                + smsPack.isLongFlag);

        String atCSCA = "AT+CSCA?\r";
        OutgoingMessage atSend = new OutgoingMessage();
        atSend.setContent(atCSCA + (char) Integer.parseInt("1a", 16) + "z");
        IncomingMessage receiveMsg = (server == null) ? null : server.send(atSend, 30);
        if (receiveMsg == null)
        {
            return false;
        }
        String receiveContextCSCA = receiveMsg.getContent();
        if (receiveContextCSCA.indexOf("+CSCA:") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(receiveContextCSCA.indexOf("+CSCA:") + 6);
        }
        if (receiveContextCSCA.indexOf("\"") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(receiveContextCSCA.indexOf("\"") + 1);
        }
        if (receiveContextCSCA.indexOf("\",") > -1)
        {
            receiveContextCSCA = receiveContextCSCA.substring(0, receiveContextCSCA.indexOf("\",")).trim();
        }

        smsPack.setSmsc(receiveContextCSCA);

        for (int i = 0; i < isMore.length; i++)
        {
            try
            {
                smsPack.setAddr(isMore[i]);
                if (smsPack.isLongFlag)
                {
                    String agreementBegin = SMSHelper.getAgreementBegin();
                    for (int j = 0; j < longSMSList.size(); j++)
                    {
                        String index = Integer.toHexString(j + 1);
                        if (index.length() < 2)
                        {
                            index = "0" + index;
                        }
                        index = index.toUpperCase();

                        String all = Integer.toHexString(longSMSList.size());
                        if (all.length() < 2)
                        {
                            all = "0" + all;
                        }
                        all = all.toUpperCase();

                        SMSHelper.setLongSMSFlag(agreementBegin + all + index);
                        if (j == longSMSList.size() - 1)
                        {
                            smsPack.isLastSMS = 1;
                        }

                        smsPack.setMsgContent(longSMSList.get(j).toString());

                        pduString = smsPack.getCodedResult(date);
                        // 包含数据头和短信中心的内容
                        temp = pduString.substring(0, 2);
                        state = Integer.parseInt(temp, 16);
                        temp = pduString.substring(state * 2 + 2, pduString.length());
                        smsLength = String.valueOf((temp.length()) / 2); // 短信内容长度
                        String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        cpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        String[] limit = atReceive.split(",");
                        if (limit[2].equals(limit[3]))
                        {
                            SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(), "SIM");
                            return false;
                        }

                        synchronized (CommServer.readWriteLock)
                        {

                            cpms = "AT+CMGW=" + smsLength + "," + sms_State + "\r";
                            System.err.println("cmgw=" + cpms);
                            atSend = new OutgoingMessage();
                            atSend.setContent(cpms);
                            receiveMsg = server.send(atSend, 30);
                            atReceive = receiveMsg.getContent();
                            atSend = new OutgoingMessage();
                            atSend.setContent(pduString + (char) Integer.parseInt("1a", 16) + "z");
                            boolean timerFlage = false;
                            receiveMsg = server.send(atSend, 30);
                            if (receiveMsg != null && !"".equals(receiveMsg))
                            {
                                atReceive = receiveMsg.getContent();
                                atReceive = receiveMsg.getContent();
                                if (atReceive != null && atReceive.toUpperCase().indexOf("OK") > -1)
                                {
                                    flage = true;
                                    count = 0;
                                    timerFlage = true;
                                    SmsMaxValue.refreshSmsTableSim(sms, atReceive, isMore[i], smsTemp.get(j).toString());
                                }
                                else
                                {
                                    flage = false;
                                    count = 0;
                                    timerFlage = false;
                                }
                            }
                            else
                            {
                                return false;
                            }
                        }
                    }
                }
                else
                {
                    smsPack.setMsgContent(content);

                    pduString = smsPack.getCodedResult(date);
                    // 包含数据头和短信中心的内容
                    temp = pduString.substring(0, 2);
                    state = Integer.parseInt(temp, 16);
                    temp = pduString.substring(state * 2 + 2, pduString.length());
                    smsLength = String.valueOf((temp.length()) / 2); // 短信内容长度
                    String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(cpms);
                    receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();
                    cpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(cpms);
                    receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();
                    String[] limit = atReceive.split(",");
                    if (limit[2].equals(limit[3]))
                    {
                        SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(), "SIM");
                        return false;
                    }

                    synchronized (CommServer.readWriteLock)
                    {

                        cpms = "AT+CMGW=" + smsLength + "," + sms_State + "\r";
                        System.err.println("cmgw=" + cpms);
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();

                        atSend = new OutgoingMessage();
                        atSend.setContent(pduString + (char) Integer.parseInt("1a", 16) + "z");
                        boolean timerFlage = false;
                        receiveMsg = server.send(atSend, 30);
                        if (receiveMsg != null && !"".equals(receiveMsg))
                        {
                            atReceive = receiveMsg.getContent();
                            atReceive = receiveMsg.getContent();
                            if (atReceive != null && atReceive.toUpperCase().indexOf("OK") > -1)
                            {
                                flage = true;
                                timerFlage = true;
                                count = 0;
                                SmsMaxValue.refreshSmsTableSim(sms, atReceive, isMore[i], content);
                            }
                            else
                            {
                                flage = false;
                                timerFlage = false;
                                count = 0;
                            }
                        }
                        else
                        {
                            return false;
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                flage = false;
            }
        }
        return flage;
    }

    public boolean writeSmsToDevice(String oaNumber, String smsContent, String smsDate, String smsLevel, String smsSate,
            Vector sms)
    {
        boolean flage = false;

        SmsMaxValue smsLimit = new SmsMaxValue();

        SmsParametersBean smsBean = new SmsParametersBean();
        smsBean.setMobileNumber(oaNumber);
        String[] isMore = SmsCommService.getInstance().isMore(smsBean);
        smsBean.setSmsContent(smsContent);

        String msgCoding = "1";
        List longSMSList = new ArrayList();

        List<String> smsTemp = new ArrayList<String>();

        SMSHelper sh = new SMSHelper();
        if (smsPack.msgContentJudgmentByCDMA(smsBean.getSmsContent()).equals("01"))
        {
            int smsLength = SMSHelper.GSM7_LEN;
            if (smsBean.getSmsContent().toCharArray().length > smsLength)
            {
                smsTemp = SMSHelper.splitSms(smsContent, smsLength + "");
                smsPack.isLongFlag = true;
                longSMSList = SMSHelper.longSMS("01", smsBean.getSmsContent());
            }
            else
            {
                smsPack.isLongFlag = false;
            }

        }
        else if (smsPack.msgContentJudgmentByCDMA(smsBean.getSmsContent()).equals("3"))
        {
            if (smsBean.getSmsContent().toCharArray().length > 140)
            {
                smsPack.isLongFlag = true;
                smsTemp = SMSHelper.splitSms(smsContent, "140");
                longSMSList = SMSHelper.longSMS("3", smsBean.getSmsContent());
            }
            else
            {
                smsPack.isLongFlag = false;
            }

        }
        else
        {
            int smsLength = SMSHelper.UCS2_LEN;
            if (smsBean.getSmsContent().toCharArray().length > smsLength)
            {
                smsPack.isLongFlag = true;
                smsTemp = SMSHelper.splitSms(smsContent, smsLength + "");
                longSMSList = SMSHelper.longSMS("08", smsBean.getSmsContent());
            }
            else
            {
                smsPack.isLongFlag = false;
            }
        }
        smsPack.setAddr("");
        smsPack.setSmsc("");
        msgCoding = smsPack.getMsgCoding(); // 需要根据短信内容计算，结果为01/3/08
        if (msgCoding.equals("01"))
        {
            msgCoding = "1";
        }
        else if (msgCoding.equals("3"))
        {
            msgCoding = "3";
        }
        else
        {
            msgCoding = "6";
        }

        int longSmsSeq = 0;
        for (int i = 0; i < isMore.length; i++)
        {
            try
            {
                if (smsPack.isLongFlag)
                {
                    longSmsSeq = 0;
                    for (int j = 0; j < longSMSList.size(); j++)
                    {
                        String longSmsIndex = "";
                        longSmsSeq++;

                        if (longSMSList.size() >= 10)
                        {
                            if (longSmsSeq >= 10)
                            {
                                longSmsIndex = "[" + longSmsSeq + "/" + longSMSList.size() + "]"
                                        + longSMSList.get(j).toString();
                            }
                            else
                            {
                                longSmsIndex = "[0" + longSmsSeq + "/" + longSMSList.size() + "]"
                                        + longSMSList.get(j).toString();
                            }
                        }
                        else
                        {
                            longSmsIndex = "[" + longSmsSeq + "/" + longSMSList.size() + "]"
                                    + longSMSList.get(j).toString();
                        }

                        smsPack.setMsgContentByCDMA(longSmsIndex);

                        OutgoingMessage atSend = null;
                        String atReceive = "";
                        String parseDate = parseDate(smsDate);

                        String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        IncomingMessage receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        System.err.println("atReceive1=" + atReceive);
                        String limitSms = smsLimit.smsMeMax()[1];
                        String currentSms = smsLimit.smsMeMax()[0];
                        if (currentSms.indexOf(limitSms) > -1)
                        {
                            SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(), "Device");
                            return false;
                        }

                        synchronized (CommServer.readWriteLock)
                        {
                            String hcmgw = "AT^HCMGW=\"" + isMore[i] + "\"" + "," + "0" + "," + smsSate + "," + smsLevel
                                    + "," + "0" + "," + msgCoding + "," + "0" + "," + parseDate + "\r";

                            atSend = new OutgoingMessage();
                            atSend.setContent(hcmgw);
                            receiveMsg = server.send(atSend, 30);
                            atReceive = receiveMsg.getContent();
                            atSend = new OutgoingMessage();
                            smsContent = smsPack.getMsgContent();
                            if (TelHomeCode.isChinaCode(smsBean.getSmsContent()))
                            {
                                atSend.setContent(smsContent + '\u0000' + (char) 26);
                            }
                            else
                            {
                                atSend.setContent(smsContent + (char) 26);
                            }
                            boolean timerFlage = false;
                            receiveMsg = server.send(atSend, 120);
                            if (receiveMsg != null && !"".equals(receiveMsg))
                            {
                                atReceive = receiveMsg.getContent();
                                atReceive = receiveMsg.getContent();
                                if (atReceive != null && atReceive.toUpperCase().indexOf("OK") > -1)
                                {
                                    flage = true;
                                    timerFlage = true;
                                    count = 0;
                                    SmsMaxValue.refreshSmsTableDevice(sms, atReceive, isMore[i], longSmsIndex);
                                }
                                else
                                {
                                    flage = false;
                                    timerFlage = false;
                                    count = 0;
                                }
                            }
                            else
                            {
                                return false;
                            }
                        }
                    }
                }
                else
                {
                    smsPack.setMsgContentByCDMA(smsBean.getSmsContent());

                    OutgoingMessage atSend = null;
                    String atReceive = "";
                    String parseDate = parseDate(smsDate);

                    String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(cpms);
                    IncomingMessage receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();
                    String limitSms = smsLimit.smsMeMax()[1];
                    String currentSms = smsLimit.smsMeMax()[0];
                    if (currentSms.indexOf(limitSms) > -1)
                    {
                        SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(), "Device");
                        return false;
                    }

                    synchronized (CommServer.readWriteLock)
                    {
                        String hcmgw = "AT^HCMGW=\"" + isMore[i] + "\"" + "," + "0" + "," + smsSate + "," + smsLevel
                                + "," + "0" + "," + msgCoding + "," + "0" + "," + parseDate + "\r";

                        atSend = new OutgoingMessage();
                        atSend.setContent(hcmgw);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        atSend = new OutgoingMessage();
                        String temp = smsContent;
                        smsContent = smsPack.getMsgContent();
                        if (TelHomeCode.isChinaCode(temp))
                        {
                            atSend.setContent(smsContent + '\u0000' + (char) 26);
                        }
                        else
                        {
                            atSend.setContent(smsContent + (char) 26);
                        }

                        boolean timerFlage = false;// 是否超时的标志
                        receiveMsg = server.send(atSend, 120);
                        if (receiveMsg != null && !"".equals(receiveMsg))
                        {
                            atReceive = receiveMsg.getContent();
                            atReceive = receiveMsg.getContent();
                            if (atReceive != null && atReceive.toUpperCase().indexOf("OK") > -1)
                            {
                                flage = true;
                                timerFlage = true;
                                count = 0;
                                SmsMaxValue.refreshSmsTableDevice(sms, atReceive, isMore[i], temp);
                            }
                            else
                            {
                                flage = false;
                                timerFlage = false;
                                count = 0;
                            }
                        }
                        else
                        {
                            return false;
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return false;
            }
        }

        return flage;
    }

    public boolean writeSmsToCDMASim(String oaNumber, String smsContent, String smsDate, String smsLevel,
            String smsSate, Vector sms)
    {
        boolean flage = false;

        SmsParametersBean smsBean = new SmsParametersBean();

        smsBean.setMobileNumber(oaNumber);
        String[] isMore = SmsCommService.getInstance().isMore(smsBean);
        smsBean.setSmsContent(smsContent);

        String msgCoding = "1";
        List longSMSList = new ArrayList();

        List<String> smsTemp = new ArrayList<String>();

        SMSHelper sh = new SMSHelper();

        smsPack.isLongFlag = false;
        if (smsPack.msgContentJudgmentByCDMA(smsBean.getSmsContent()).equals("01"))
        {
            int smsLength = SMSHelper.GSM7_LEN;
            if (smsBean.getSmsContent().toCharArray().length > smsLength)
            {
                smsPack.isLongFlag = true;
                smsTemp = SMSHelper.splitSms(smsContent, smsLength + "");
                longSMSList = SMSHelper.longSMS("01", smsBean.getSmsContent());
            }

        }
        else if (smsPack.msgContentJudgmentByCDMA(smsBean.getSmsContent()).equals("3"))
        {
            if (smsBean.getSmsContent().toCharArray().length > 140)
            {
                smsPack.isLongFlag = true;
                smsTemp = SMSHelper.splitSms(smsContent, "140");
                longSMSList = SMSHelper.longSMS("3", smsBean.getSmsContent());
            }

        }
        else
        {
            int smsLength = SMSHelper.UCS2_LEN;
            if (smsBean.getSmsContent().toCharArray().length > smsLength)
            {
                smsPack.isLongFlag = true;
                smsTemp = SMSHelper.splitSms(smsContent, smsLength + "");
                longSMSList = SMSHelper.longSMS("08", smsBean.getSmsContent());
            }
        }

        smsPack.setAddr("");
        smsPack.setSmsc("");
        msgCoding = smsPack.getMsgCoding();
        if (msgCoding.equals("01"))
        {
            msgCoding = "1";
        }
        else if (msgCoding.equals("3"))
        {
            msgCoding = "3";
        }
        else
        {
            msgCoding = "6";
        }

        int longSmsSeq = 0;
        for (int i = 0; i < isMore.length; i++)
        { // 每个号码分别发送。
            try
            {
                if (smsPack.isLongFlag)
                {
                    longSmsSeq = 0;
                    for (int j = 0; j < longSMSList.size(); j++)
                    { // 分条发送。
                        String longSmsIndex = "";
                        longSmsSeq++;

                        if (longSMSList.size() >= 10)
                        {
                            if (longSmsSeq >= 10)
                            {
                                longSmsIndex = "[" + longSmsSeq + "/" + longSMSList.size() + "]"
                                        + longSMSList.get(j).toString();
                            }
                            else
                            {
                                longSmsIndex = "[0" + longSmsSeq + "/" + longSMSList.size() + "]"
                                        + longSMSList.get(j).toString();
                            }
                        }
                        else
                        {
                            longSmsIndex = "[" + longSmsSeq + "/" + longSMSList.size() + "]"
                                    + longSMSList.get(j).toString();
                        }

                        smsPack.setMsgContentByCDMA(longSmsIndex);

                        OutgoingMessage atSend = null;
                        String atReceive = "";
                        String parseDate = parseDate(smsDate);

                        String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        IncomingMessage receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();

                        System.err.println("atReceive1=" + atReceive);
                        cpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z";
                        atSend = new OutgoingMessage();
                        atSend.setContent(cpms);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        System.err.println("setCpms=" + cpms);

                        String[] limit = atReceive.split(",");
                        if (limit[2].indexOf(limit[3]) > -1)
                        {
                            SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(), "SIM");
                            return false;
                        }

                        synchronized (CommServer.readWriteLock)
                        {
                            String hcmgw = "AT^HCMGW=\"" + isMore[i] + "\"" + "," + "0" + "," + smsSate + "," + smsLevel
                                    + "," + "0" + "," + msgCoding + "," + "0" + "," + parseDate + "\r";

                            System.err.println("hcmgw=" + hcmgw);

                            atSend = new OutgoingMessage();
                            atSend.setContent(hcmgw);
                            receiveMsg = server.send(atSend, 30);
                            atReceive = receiveMsg.getContent();

                            atSend = new OutgoingMessage();
                            smsContent = smsPack.getMsgContent();
                            if (TelHomeCode.isChinaCode(smsBean.getSmsContent()))
                            {
                                atSend.setContent(smsContent + '\u0000' + (char) 26);
                            }
                            else
                            {
                                atSend.setContent(smsContent + (char) 26);
                            }

                            boolean timerFlage = false;// 是否超时的标志
                            Timer timer = new Timer();
                            receiveMsg = server.send(atSend, 60 * 2);
                            if (receiveMsg != null && !"".equals(receiveMsg))
                            {
                                atReceive = receiveMsg.getContent();
                                atReceive = receiveMsg.getContent();
                                if (atReceive != null && atReceive.toUpperCase().indexOf("OK") > -1)
                                {
                                    flage = true;
                                    timerFlage = true;
                                    count = 0;
                                    SmsMaxValue.refreshSmsTableSim(sms, atReceive, isMore[i], longSmsIndex);
                                }
                                else
                                {
                                    flage = false;
                                    timerFlage = false;
                                    count = 0;
                                }
                            }
                            else
                            {
                                return false;
                            }
                        }
                    }
                }
                else
                {
                    smsPack.setMsgContentByCDMA(smsBean.getSmsContent());

                    OutgoingMessage atSend = null;
                    String atReceive = "";
                    String parseDate = parseDate(smsDate);

                    String cpms = "AT+CPMS?\r" + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(cpms);
                    IncomingMessage receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();
                    cpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z";
                    atSend = new OutgoingMessage();
                    atSend.setContent(cpms);
                    receiveMsg = server.send(atSend, 30);
                    atReceive = receiveMsg.getContent();
                    String[] limit = atReceive.split(",");
                    if (limit[2].indexOf(limit[3]) > -1)
                    {
                        SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(), "SIM");
                        return false;
                    }
                    System.err.println("atReceive2=" + atReceive);
                    synchronized (CommServer.readWriteLock)
                    {
                        String hcmgw = "AT^HCMGW=\"" + isMore[i] + "\"" + "," + "0" + "," + smsSate + "," + smsLevel
                                + "," + "0" + "," + msgCoding + "," + "0" + "," + parseDate + "\r";

                        atSend = new OutgoingMessage();
                        atSend.setContent(hcmgw);
                        receiveMsg = server.send(atSend, 30);
                        atReceive = receiveMsg.getContent();
                        atSend = new OutgoingMessage();
                        String tempContent = smsContent;
                        smsContent = smsPack.getMsgContent();
                        if (TelHomeCode.isChinaCode(tempContent))
                        {
                            atSend.setContent(smsContent + '\u0000' + (char) 26);
                        }
                        else
                        {
                            atSend.setContent(smsContent + (char) 26);
                        }

                        boolean timerFlage = false;// 是否超时的标志
                        receiveMsg = server.send(atSend, 60 * 2);
                        if (receiveMsg != null && !"".equals(receiveMsg))
                        {
                            atReceive = receiveMsg.getContent();
                            atReceive = receiveMsg.getContent();
                            if (atReceive != null && atReceive.toUpperCase().indexOf("OK") > -1)
                            {
                                flage = true;
                                timerFlage = true;
                                count = 0;
                                SmsMaxValue.refreshSmsTableSim(sms, atReceive, isMore[i], tempContent);
                            }
                            else
                            {
                                flage = false;
                                timerFlage = false;
                                count = 0;
                            }
                        }
                        else
                        {
                            return false;
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return false;
            }
        }

        return flage;
    }

    private static String parseDate(String date)
    {
        date = DateFormatUtil.dateFormat(date);
        StringBuilder timeString = new StringBuilder();
        try
        {
            if (date != null && "" != date)
            {
                timeString.append(
                /* year */
                date.subSequence(6, 10) + ",")
                // month
                    .append(date.subSequence(3, 5) + ",")
                    // day
                    .append(date.subSequence(0, 2) + ",")
                    // hour
                    .append(date.subSequence(11, 13) + ",")
                    // min
                    .append(date.subSequence(14, 16) + ",")
                    // sec
                    .append(date.subSequence(17, 19));
                if (!timeString.toString().matches("^[\\d,]+$"))
                {
                    timeString.delete(0, timeString.length());
                    timeString.append("2009,01,01,00,00,00");
                }
            }
            else
            {
                timeString.append("2009,01,01,00,00,00");
            }
        }
        catch (Exception ex)
        {
            timeString.append("2009,01,01,00,00,00");
            ex.printStackTrace();
        }
        return timeString.toString();
    }
}
