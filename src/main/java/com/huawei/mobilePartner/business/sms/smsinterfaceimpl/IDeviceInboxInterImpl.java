/*
 * Implements IDeviceInboxInter for messages held on the SIM card. Deleting goes through the
 * IDeviceShortMessage that ATFactory supplies. Sending, replying and forwarding each build an
 * SmsParametersBean from the map and pass it to SimMessageSendServer.SimMessageSend. Moving a
 * message to a local box is delegated to MoveMessageToLacalServer. The three send methods have
 * identical bodies, so a change to how one of them fills the bean must be repeated in the other
 * two to keep them alike. Every method catches any exception, prints the stack trace and returns
 * false, so no exception reaches the caller.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

import com.huawei.mobilePartner.business.sms.commserver.MoveMessageToLacalServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceInboxInter;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IDeviceShortMessage;

import java.util.HashMap;

/**
 * 短信的收件箱的实现类
 */

public class IDeviceInboxInterImpl implements IDeviceInboxInter {

    /**
     * 删除Sim卡收件箱内的信息
     * 
     * @param map
     * @return boolean
     *  true表示成功
     *  false表示失败
     */

    @Override
    public boolean deleteMessage(HashMap map) {
        boolean returnflag = false;

        try {
            // The handler is fetched from the factory on every call rather than held in a field.
            IDeviceShortMessage iDeviceShortMessage = ATFactory.getATFactory()
                    .getDeviceShortMessageImpl();
            // deleteSim receives the map's "index" value after Tools.checkNull. A null map throws
            // here, which ends as false.
            String index = Tools.checkNull(map.get("index"));
            returnflag = iDeviceShortMessage.deleteSim(index);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }

    /*
     * 发送收件箱的一条短信
     */
    public boolean sendMessage(HashMap map) {

        boolean returnflag = false;

        try {
            // If the "number" or "content" key is missing, toString throws here. The catch then
            // returns false.
            SmsParametersBean smsBean = new SmsParametersBean();
            smsBean.setMobileNumber(map.get("number").toString());
            smsBean.setSmsContent(map.get("content").toString());

            // The result is SimMessageSend's own flag. Unlike the draft send, no local box is
            // updated before or after.
            returnflag = SimMessageSendServer.SimMessageSend(smsBean);

        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }

        return returnflag;
    }

    /*
     * 回复收件箱的一条短信
     */
    public boolean backMessage(HashMap map) {

        boolean returnflag = false;

        try {
            SmsParametersBean smsBean = new SmsParametersBean();
            // The reply goes to whatever the caller put under "number". Nothing is looked up from
            // the stored inbox message.
            smsBean.setMobileNumber(map.get("number").toString());
            smsBean.setSmsContent(map.get("content").toString());
            //发送短信
            returnflag = SimMessageSendServer.SimMessageSend(smsBean);

        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }

        return returnflag;
    }

    /**
     * Forwarding uses the same send steps as sendMessage and backMessage.
     */
    public boolean transmitMessage(HashMap map) {

        boolean returnflag = false;

        try {
            SmsParametersBean smsBean = new SmsParametersBean();
            smsBean.setMobileNumber(map.get("number").toString());
            smsBean.setSmsContent(map.get("content").toString());

            returnflag = SimMessageSendServer.SimMessageSend(smsBean);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }

    /**
     * 将收件箱里面的一条短信或多条短信转发到本地箱
     * 
     * @param map
     * @param dest
     * @return boolean
     *  true：表示短信存储成功
     *  false：表示短信存储失败
     */
    public boolean moveMessageToLacal(HashMap map, String dest) {
        // The starting true never reaches the caller, because the helper's result or the catch's
        // false always replaces it. The map and dest are handed on unchanged.
        boolean returnflag = true;
        try {
            //将信息转发到本地箱
            returnflag = MoveMessageToLacalServer.moveDeviceMessageToLacal(map, dest);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }

}
