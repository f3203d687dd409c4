/*
 * Handles draft-box SMS actions for the ILocalDraftInter contract. sendMessage removes the draft
 * by its id through SimMessageSendServer, then sends a new message built from the map's number and
 * content. savePhone passes the map to SavePhoneToLocalServer. The other methods return fixed
 * values without reading their arguments: true for save, edit, delete and clearPhone, null for
 * readAllMessage, and false for copyMessage.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

import com.huawei.mobilePartner.business.sms.commserver.SavePhoneToLocalServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalDraftInter;
import com.huawei.mobilePartner.common.util.Tools;

import java.util.HashMap;
import java.util.List;

public class ILocalDraftInterImpl implements ILocalDraftInter
{

    /**
     * 保存短信
     * 
     * @param map
     *        Hashmap
     * @return boolean
     *            boolean
     */
    public boolean saveMessage(HashMap map) {
        return true;
    }

    /**
     * editMessage
     * 
     * @return boolean
     *            boolean
     */
    public boolean editMessage(HashMap map) {
        return true;
    }

    /**
     * 草稿箱短信删除（仅输出日志）
     */
    public boolean deleteMessage(HashMap map) {
        Tools.logToControl("out", "===ILocalDraftInterImpl===/*\u00c2\u00e0\u2020\u00c8\u00f4\u00a7\u2030\u220f\u00c4\u00ca\u00f9\u00b0\u00c1\u00fc\u2260\u2030\u00f8\u00b0*/=====");
        return true;
    }

    /**
     * 短信的发送
     */
    public boolean sendMessage(HashMap map) {
        boolean returnflag = false;
        try {
            // This id selects the draft deleted before sending. The deletion result is only
            // logged, so the send goes ahead even when deletion fails.
            String id = Tools.checkNull(map.get("id"));
            // delete迁箱实现
            boolean deleteflag = SimMessageSendServer.deleteMessageToLocalBox(id, "0");
            Tools.logToControl("out", "==ILocalDraftInterImpl===sendMessage====deleteflag====" + deleteflag);
            
            // 发送实现
            SmsParametersBean smsBean = new SmsParametersBean();
            // A missing "number" or "content" key makes toString throw, and the catch below turns
            // that into false.
            smsBean.setMobileNumber(map.get("number").toString()); // 设定
                                                                    // 手机号码
            smsBean.setSmsContent(map.get("content").toString()); // 设定
                                                                   // 短信内容
            returnflag = SimMessageSendServer.SimMessageSend(smsBean);
        }
        catch (Exception ex) {
            // Any exception, including one from the deletion call, makes the result false.
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }

    /**
     * 保存联系人信息
     */
    public boolean savePhone(HashMap map) {
        // 保存联系人
        boolean returnflag = true;
        try {
            // The initial true is always replaced, either by the server's result or by false on an
            // exception.
            returnflag = SavePhoneToLocalServer.savePhone(map);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }

    /**
     * clearPhone
     * 
     * @param list
     *        list
     * @return return value
     */
    public boolean clearPhone(List list) {
        return true;
    }

    /**
     * readAllMessage
     * 
     * @return list
     *            list
     */
    public List readAllMessage(HashMap map) {

        // Callers receive null here, not an empty list.
        return null;
    }

    /**
     * 短信复制
     */
    public boolean copyMessage(List messageContent, String sourcePath, String aimPath) {
        return false;
    }

}
