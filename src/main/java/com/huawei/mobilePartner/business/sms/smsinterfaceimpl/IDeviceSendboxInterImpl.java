/*
 * Implements IDeviceSendboxInter with the same steps as the inbox implementation. Deletion calls
 * deleteSim on the IDeviceShortMessage from ATFactory. Sending, replying and forwarding fill an
 * SmsParametersBean from the map's "number" and "content" and hand it to
 * SimMessageSendServer.SimMessageSend. Copying to a local box goes through
 * MoveMessageToLacalServer. No method keeps state between calls, so they can be called in any
 * order. Each method turns any exception into a printed stack trace and a false result.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

import com.huawei.mobilePartner.business.sms.commserver.MoveMessageToLacalServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceSendboxInter;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IDeviceShortMessage;

import java.util.HashMap;

/*
 * 短信操作接口的实现*/

public class IDeviceSendboxInterImpl implements IDeviceSendboxInter {

    /*删除Sim卡发件箱内的信息*/

    public boolean deleteMessage(HashMap map) {
        boolean returnflag = false;

        try {
            // The device handler comes fresh from the factory singleton on each delete. Nothing is
            // cached in the class.
            IDeviceShortMessage iDeviceShortMessage = ATFactory.getATFactory()
                    .getDeviceShortMessageImpl();
            // Only the "index" entry matters for deletion, after it passes through
            // Tools.checkNull. A null map fails at this get and the method returns false.
            String index = Tools.checkNull(map.get("index"));
            returnflag = iDeviceShortMessage.deleteSim(index);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }

    /*
     * 发送发件箱的一条短信
     */
    public boolean sendMessage(HashMap map) {

        boolean returnflag = false;
        try {
            SmsParametersBean smsBean = new SmsParametersBean();
            // A map without "number" or "content" throws on toString. That ends as false.
            smsBean.setMobileNumber(map.get("number").toString());
            smsBean.setSmsContent(map.get("content").toString());

            // The return value is exactly what SimMessageSend reports. This class adds no retry
            // and no local bookkeeping.
            returnflag = SimMessageSendServer.SimMessageSend(smsBean);

        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }

        return returnflag;
    }

    /*
     * 回复发件箱的一条短信
     */
    public boolean backMessage(HashMap map) {

        boolean returnflag = false;

        try {
            SmsParametersBean smsBean = new SmsParametersBean();
            // As with sending, the reply target and text come only from the caller's map. The
            // stored outbox message is not read.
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
     * Forwarding repeats the sendMessage steps. The target is the map's "number".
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
     * 将发件箱里面的一条短信或多条短信转发到本地箱
     * 
     * @param map
     * @param dest
     * @return boolean
     *  true：表示短信存储成功
     *  false：表示短信存储失败
     */
    public boolean moveMessageToLacal(HashMap map, String dest) {
        // The initial true is always overwritten, either by the helper's result or by false in the
        // catch. The map and dest pass to MoveMessageToLacalServer as they are.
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
