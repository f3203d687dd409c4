/*
 * Handles actions on the local trash box and holds no state. sendMessage copies "number" and
 * "content" from the map into a new SmsParametersBean and returns the result of
 * SimMessageSendServer.SimMessageSend. savePhone passes the map on to
 * SavePhoneToLocalServer.savePhone. Both print any exception and return false for it. saveMessage,
 * editMessage, deleteMessage and clearPhone return true regardless of input, and readAllMessage
 * returns null.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

import com.huawei.mobilePartner.business.sms.commserver.SavePhoneToLocalServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalTrashInter;
import com.huawei.mobilePartner.common.util.Tools;

import java.util.HashMap;
import java.util.List;

/*
 * 短信操作接口实现*/
public class ILocalTrashInterImpl implements ILocalTrashInter {

    /*保存短信*/
    public boolean saveMessage(HashMap map) {
        return true;
    }

    /*编辑短信*/
    public boolean editMessage(HashMap map) {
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
            // Missing "number" or "content" keys throw here. The catch turns that into false.
            SmsParametersBean smsbean = new SmsParametersBean();
            smsbean.setMobileNumber((map.get("number").toString()));

            smsbean.setSmsContent(map.get("content").toString());

            // The method returns exactly what this send reports.
            returnflag = SimMessageSendServer.SimMessageSend(smsbean);

        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }

        return returnflag;

    }

    /*保存联系人*/
    public boolean savePhone(HashMap map) {
        // The initial true is always overwritten by the save result, or by false from the catch.
        boolean returnflag = true;
        try {
            // The map is passed through as is. Its required keys are set by
            // SavePhoneToLocalServer.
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

    public List readAllMessage(HashMap map) {
        // Returns null rather than an empty list.
        return null;
    }

}
