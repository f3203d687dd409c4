/*
 * Implements ILocalDraftInter for draft messages. Only sending and saving a contact do real work;
 * the other methods return fixed values. Sending calls SimMessageSendServer in three steps: it
 * adds the draft to a local box, deletes the draft by its id, and then sends the number and
 * content over the SIM. Saving a contact is passed to SavePhoneToLocalServer. Both working methods
 * catch any exception, print its stack trace and return false instead of throwing.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

import com.huawei.mobilePartner.business.sms.commserver.SavePhoneToLocalServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalDraftInter;
import com.huawei.mobilePartner.common.util.Tools;

import java.util.HashMap;
import java.util.List;

/*
 * 短信箱操作接口实现
 * */
public class ILocalDraftInterImpl implements ILocalDraftInter {

    /*
     * 保存草稿
     */
    public boolean saveMessage(HashMap map) {

        return true;
    }

    /*
     * 编辑草稿
     * 
     * @see com.huawei.mobilePartner.business.sms.smsinterface.ILocalDraftInter#editMessage(java.util.HashMap)
     */
    public boolean editMessage(HashMap map) {

        return true;
    }

    /*
     * 删除草稿
     */
    public boolean deleteMessage(HashMap map) {

        // Deleting only writes a log line. The map is never read and the result is always true.
        Tools.logToControl("out", "===ILocalDraftInterImpl===/*删除一条短信*/=====");
        return true;
    }

    /*
     * 发送草稿箱信息
     */
    public boolean sendMessage(HashMap map) {
        // The return value comes only from the SIM send. The add and delete results go only to the
        // log, so a false from either box step does not stop the send.
        boolean returnflag = false;

        try {
            // 发送信息到本地发件箱
            boolean addflag = SimMessageSendServer.addMessageToLocalBox(map, "5");
            Tools.logToControl("out",
                    "==ILocalDraftInterImpl===sendMessage====addflag====" + addflag);
            //删除草稿箱的信息
            String id = Tools.checkNull(map.get("id"));
            // The id passes through Tools.checkNull before the delete. This call passes box code
            // "0", while the add above passes "5".
            boolean deleteflag = SimMessageSendServer.deleteMessageToLocalBox(id, "0");
            Tools.logToControl("out",
                    "==ILocalDraftInterImpl===sendMessage====deleteflag====" + deleteflag);
            SmsParametersBean smsbean = new SmsParametersBean();
            // A missing "number" or "content" key throws on toString here, after the add and
            // delete have already run. The catch then turns the exception into false.
            smsbean.setMobileNumber((map.get("number").toString()));
            String content = (map.get("content").toString());
            smsbean.setSmsContent(content);
            returnflag = SimMessageSendServer.SimMessageSend(smsbean);

        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }

        return returnflag;

    }

    /*保存联系人功能*/
    public boolean savePhone(HashMap map) {
        boolean returnflag = true;
        try {
            // Any exception from SavePhoneToLocalServer becomes false. The starting true is always
            // replaced, so the caller never sees it.
            returnflag = SavePhoneToLocalServer.savePhone(map);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }

    /*
     * @see com.huawei.mobilePartner.business.sms.smsinterface.ILocalDraftInter#clearPhone(java.util.List)
     */
    public boolean clearPhone(List list) {
        return true;
    }

    /*
     * @see com.huawei.mobilePartner.business.sms.smsinterface.ILocalDraftInter#readAllMessage(java.util.HashMap)
     */
    public List readAllMessage(HashMap map) {
        // Returns null rather than an empty list, so callers must check for null before they
        // iterate.
        return null;
    }

    /*
     * @see com.huawei.mobilePartner.business.sms.smsinterface.ILocalDraftInter#copyMessage(java.util.List, java.lang.String, java.lang.String)
     */
    public boolean copyMessage(List messageContent, String sourcePath, String aimPath) {
        return false;
    }

}
