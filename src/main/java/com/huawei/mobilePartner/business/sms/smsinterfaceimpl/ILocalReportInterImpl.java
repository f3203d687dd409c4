/*
 * Implements ILocalReportInter. Only savePhone does work, handing its map to
 * SavePhoneToLocalServer. The other methods return fixed values without reading their arguments:
 * true for saving, deleting and clearing, and null for reading.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

import com.huawei.mobilePartner.business.sms.commserver.SavePhoneToLocalServer;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalReportInter;

import java.util.HashMap;
import java.util.List;

/*
 *短信息操作实现类 
 * */
public class ILocalReportInterImpl implements ILocalReportInter {

    /*
     * @see com.huawei.mobilePartner.business.sms.smsinterface.ILocalReportInter#saveMessage(java.util.HashMap)
     */
    public boolean saveMessage(HashMap map) {
        return true;
    }

    /*
     * @see com.huawei.mobilePartner.business.sms.smsinterface.ILocalReportInter#deleteMessage(java.util.HashMap)
     */
    public boolean deleteMessage(HashMap map) {
        return true;
    }

    /*
     * @see com.huawei.mobilePartner.business.sms.smsinterface.ILocalReportInter#savePhone(java.util.HashMap)
     */
    public boolean savePhone(HashMap map) {
        // Any exception from the helper becomes false, so callers get a result instead of an
        // exception. The starting true is always replaced.
        boolean returnflag = true;
        try {
            returnflag = SavePhoneToLocalServer.savePhone(map);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }

        return returnflag;
    }

    /*
     * @see com.huawei.mobilePartner.business.sms.smsinterface.ILocalReportInter#clearPhone(java.util.List)
     */
    public boolean clearPhone(List list) {
        return true;
    }

    /**
     * Returns null rather than an empty list, so callers must check for null before they iterate.
     */
    public List readAllMessage(HashMap map) {
        return null;
    }

}
