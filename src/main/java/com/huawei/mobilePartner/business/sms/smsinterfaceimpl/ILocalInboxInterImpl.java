/*
 * Handles the local inbox actions, none of which keeps state between calls. sendMessage,
 * backMessage and transmitMessage each copy the map's "number" and "content" values into a new
 * SmsParametersBean and return the result of SimMessageSendServer.SimMessageSend. If anything
 * throws, they print the stack trace and return false. savePhone passes the whole map to
 * SavePhoneToLocalServer.savePhone under the same catch. saveMessage, deleteMessage and clearPhone
 * return true without reading their argument, and readAllMessage returns null.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

import com.huawei.mobilePartner.business.sms.commserver.SavePhoneToLocalServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalInboxInter;
import com.huawei.mobilePartner.common.util.Tools;

import java.util.HashMap;
import java.util.List;

/*
 * 短信操作接口实现类*/
public class ILocalInboxInterImpl implements ILocalInboxInter {

    /*保存短信*/
    public boolean saveMessage(HashMap map) {
        return true;
    }

    /*删除短信*/
    public boolean deleteMessage(HashMap map) {

        return true;
    }

    /*发送短信*/
    public boolean sendMessage(HashMap map) {
        boolean returnflag = false;

        try {
            // A map lacking "number" or "content" throws here. The catch returns false.
            SmsParametersBean smsbean = new SmsParametersBean();
            smsbean.setMobileNumber((map.get("number").toString()));
            smsbean.setSmsContent(map.get("content").toString());

            // The return value is exactly what the send reports.
            returnflag = SimMessageSendServer.SimMessageSend(smsbean);

        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }

        return returnflag;
    }

    /*保存联系人*/
    public boolean savePhone(HashMap map) {
        // The initial true never reaches the caller, because the save result or false from the
        // catch replaces it.
        boolean returnflag = true;
        try {
            returnflag = SavePhoneToLocalServer.savePhone(map);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }

        return returnflag;
    }

    public boolean clearPhone(List list) {
        return true;
    }

    /**
     * Null, not an empty list, is what callers get here.
     */
    public List readAllMessage(HashMap map) {
        return null;
    }

    /**
     * A reply is sent to whatever the map holds under "number", with the same steps as a new
     * message, so the caller must put the reply address under that key. A missing "number" or
     * "content" throws on toString, and the catch returns false.
     */
    public boolean backMessage(HashMap map) {
        boolean returnflag = false;

        try {
            SmsParametersBean smsbean = new SmsParametersBean();
            smsbean.setMobileNumber(map.get("number").toString());
            smsbean.setSmsContent(map.get("content").toString());

            returnflag = SimMessageSendServer.SimMessageSend(smsbean);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;

    }

    /**
     * 转发本地收件箱里面的一条短信
     * 
     * @param map
     * @return boolean
     *  true：表示短信发送成功
     *  false：表示短信发送失败
     */
    public boolean transmitMessage(HashMap map) {
        // Forwarding sends the map's content to the map's number. Apart from the name, it is the
        // same as sendMessage and backMessage.
        boolean returnflag = false;
        try {
            SmsParametersBean smsbean = new SmsParametersBean();
            smsbean.setMobileNumber((map.get("number").toString()));
            smsbean.setSmsContent(map.get("content").toString());

            returnflag = SimMessageSendServer.SimMessageSend(smsbean);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }

}
