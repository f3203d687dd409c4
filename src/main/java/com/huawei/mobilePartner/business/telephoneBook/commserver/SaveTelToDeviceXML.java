/*
 * Adds and edits contacts in the device phone book through the telephone book interface from
 * ATFactory. It keeps shared static state in step with each write: the PublicConfig entry count,
 * the highest used index, the selected-id list, and the NetworkThread.telDeviceHomeList cache. A
 * new id is the highest index plus one. Once that id would pass the device capacity while the
 * entries still fit, it is instead the slot that queryEmptyIndex finds by scanning that cache.
 * Exceptions are printed and rethrown, so callers see failures as exceptions rather than as a
 * false result.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 保存内存联系人至XML文件
 * 
 * 
 */
public class SaveTelToDeviceXML {
    /**
     * Logger used only by savePhoneOne, to note when the device write returns.
     */
    private static LogConfig log = Log.getLog(SaveTelToSimXML.class);

    /**
     * 编辑条目<br>
     * 
     * @param map
     * @return boolean
     * @throws Exception
     *             抛出异常，由调用者捕获处理。<br>
     * 
     */
    public static boolean editPhone(HashMap map) throws Exception {
        // Sends the edited contact to the device with editDeviceTel. On a true result it hands the
        // same map to TeleManageDevice.updateContact; a false result is returned as is.
        boolean returnflag = true;
        try {
            String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/DeviceTelBook.xml";
            XMLTool.setImportExport(true);
            XMLTool xmlTool = new XMLTool(xmlpath, "root", new String[] { "seqid" },
                    new String[] { "1" });
            String[] strPropertiesName = ParameterConfigServer.simTelBookPropertiesName;
            String name = Tools.checkNull(map.get("name"));
            String mobileNumber = Tools.checkNull(map.get("mobileNumber"));
            String emailAddress = Tools.checkNull(map.get("emailAddress"));
            String strid = Tools.checkNull(map.get("id"));
            HashMap mapCard = new HashMap();
            // The id enters the selected-id list before the device call, so it is listed whether
            // or not the edit succeeds.
            PublicConfig.deviceSelectIdList.append("," + strid);
            mapCard.put("id", strid);
            mapCard.put("mobileNumber", mobileNumber);
            mapCard.put("name", name);
            // The number type here comes from PublicConfig.deviceNumberType, while both add
            // methods send PublicConfig.simNumberType.
            mapCard.put("simNumberType", PublicConfig.deviceNumberType);
            // index is passed through from the caller unchanged, next to the id.
            mapCard.put("index", map.get("index"));
            returnflag = ATFactory.getATFactory().getITelBookInterImpl().editDeviceTel(mapCard);
            if (returnflag) {
                TeleManageDevice.updateContact(strid, mapCard);
            }
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            // The flag is cleared, but the rethrow means the caller gets the exception, not false.
            throw ex;
        }
        return returnflag;
    }

    /**
     * 保存条目<br>
     * 
     * @param map
     * @return boolean
     * @throws Exception
     *             抛出异常，由调用者捕获处理。<br>
     * 
     */
    public static boolean savePhone(HashMap map) throws Exception {
        // Adds a contact after cleaning its fields and picking a slot, then records it in memory.
        // It returns false without any device call when name and both numbers are empty.
        boolean returnflag = true;
        try {
            String name = (String) map.get("name");
            // A null name or the text null, in any letter case, counts as empty; both numbers
            // below follow the same rule.
            if (name == null || "null".equalsIgnoreCase(name)) {
                name = "";
            }
            TelHomeCode teleHomecode = new TelHomeCode();
            // 按编码计算名称允许的最大长度
            int codingFormat = teleHomecode.getStrigLength(name, PublicConfig.deviceNameMaxLength);
            // 名称长度
            if (name.length() > codingFormat) {
                // Only names longer than the cutoff from getStrigLength are cut; for example, a
                // cutoff of 14 keeps the first 14 characters.
                name = name.substring(0, codingFormat);
            }
            String mobileNumber = (String) map.get("mobileNumber");
            String officeNumber = (String) map.get("officeNumber");
            String strid = PublicConfig.devicemaxTelHomeIndex;
            if (mobileNumber == null || "null".equalsIgnoreCase(mobileNumber)) {
                mobileNumber = "";
            }
            if (officeNumber == null || "null".equalsIgnoreCase(officeNumber)) {
                officeNumber = "";
            }
            // At least one of name, mobile number and office number must be non-empty for anything
            // to be written.
            if (!"".equals(name) || !"".equals(mobileNumber) || !"".equals(officeNumber)) {
                String strcount = PublicConfig.deviceuserAccessSize;
                int id = 1;
                if (strid != null && !"".equals(strid)) {
                    // The next id is one past the highest used index, or 1 when none is recorded;
                    // a non-numeric value throws NumberFormatException, which the catch rethrows.
                    id = Integer.parseInt(strid) + 1;
                }
                int count = 0;
                if (strcount != null && !"".equals(strcount)) {
                    // count is the entry count this add would reach: the stored count plus 1, or 0
                    // when no count is stored.
                    count = Integer.parseInt(strcount) + 1;
                }
                int deviceSize = 0;
                if (!"".equals(PublicConfig.deviceaccessMaxSize)) {
                    deviceSize = Integer.parseInt(PublicConfig.deviceaccessMaxSize);
                }
                // Example: capacity 250, highest index 250 and count 120 give id 251 and count
                // 121, so queryEmptyIndex picks the slot. With count 250, count becomes 251, which
                // is not below 251, and id stays 251.
                if (id > deviceSize && count < deviceSize + 1) {
                    id = queryEmptyIndex();
                }
                HashMap mapCard = new HashMap();
                mapCard.put("id", String.valueOf(id));
                mapCard.put("mobileNumber", mobileNumber);
                mapCard.put("officeNumber", officeNumber);
                mapCard.put("officeNumberType", PublicConfig.officeNumberType);
                mapCard.put("name", name);
                mapCard.put("simNumberType", PublicConfig.simNumberType);
                // The device is written before memory; a false result skips every in-memory update
                // below.
                returnflag = ATFactory.getATFactory().getITelBookInterImpl().addDeviceTel(mapCard);
                // 同步內存數據
                if (returnflag) {
                    PublicConfig.deviceSelectIdList.append("," + String.valueOf(id));
                    // The stored counter is re-read and raised by one, for example from 120 to
                    // 121.
                    int userAccessSize = Integer.parseInt(PublicConfig.deviceuserAccessSize);
                    userAccessSize = userAccessSize + 1;
                    PublicConfig.deviceuserAccessSize = String.valueOf(userAccessSize);
                    if (NetworkThread.telDeviceHomeList == null) {
                        NetworkThread.telDeviceHomeList = new ArrayList();
                    }
                    // The cache gets the same map sent to the device, so the next queryEmptyIndex
                    // call sees this id as used.
                    NetworkThread.telDeviceHomeList.add(mapCard);
                    // The highest index stops moving once it equals the capacity. Every later add
                    // then computes capacity plus one and goes through queryEmptyIndex.
                    if (!PublicConfig.devicemaxTelHomeIndex.equalsIgnoreCase(PublicConfig.deviceaccessMaxSize)) {
                        PublicConfig.devicemaxTelHomeIndex = String.valueOf(id);
                    }
                }
            } else {
                returnflag = false;
            }
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            throw ex;
        }
        return returnflag;
    }

    /**
     * 保存条目<br>
     * 
     * @param map
     * @return boolean
     * @throws Exception
     *             抛出异常，由调用者捕获处理。<br>
     * 
     */
    public static boolean savePhoneOne(HashMap map) throws Exception {
        // Adds the caller's fields as given, with no null cleanup, truncation or empty check,
        // using the same slot rule as savePhone. It records the entry in memory when returnflag is
        // true.
        boolean returnflag = true;
        try {
            String[] strPropertiesName = ParameterConfigServer.simTelBookPropertiesName;
            String name = (String) map.get("name");
            String mobileNumber = (String) map.get("mobileNumber");
            String officeNumber = (String) map.get("officeNumber");
            String strid = PublicConfig.devicemaxTelHomeIndex;
            String strcount = PublicConfig.deviceuserAccessSize;
            int id = 1;
            if (strid != null && !"".equals(strid)) {
                id = Integer.parseInt(strid) + 1;
            }
            int count = 0;
            if (strcount != null && !"".equals(strcount)) {
                count = Integer.parseInt(strcount) + 1;
            }
            int deviceTelSize = 0;
            if (!"".equals(PublicConfig.deviceaccessMaxSize)) {
                deviceTelSize = Integer.parseInt(PublicConfig.deviceaccessMaxSize);
            }
            // Same slot rule as savePhone: a free slot is searched once the next id passes the
            // capacity while the count still fits.
            if (id > deviceTelSize && count < deviceTelSize + 1) {
                id = queryEmptyIndex();
            }
            HashMap mapCard = new HashMap();
            Tools.logToControl("out", "SaveTelToSimXML.savePhone1()" + "String.valueOf(id)="
                    + String.valueOf(id));
            mapCard.put("id", String.valueOf(id));
            mapCard.put("mobileNumber", mobileNumber);
            mapCard.put("officeNumber", officeNumber);
            mapCard.put("officeNumberType", PublicConfig.officeNumberType);
            mapCard.put("name", name);
            mapCard.put("simNumberType", PublicConfig.simNumberType);
            // Without a current server no device write happens, yet returnflag stays true, so the
            // entry is still counted and cached below.
            if (MutiDeviceService.curServer != null) {
                returnflag = ATFactory.getATFactory().getITelBookInterImpl().addDeviceTel(mapCard);
            }
            log.info("savePhone to device  come back  time:" + System.currentTimeMillis());
            // 同步內存數據
            if (returnflag) {
                // Same memory update as savePhone: the count rises by one, the id is listed, the
                // map is cached, and the highest index advances unless it is at capacity.
                int userAccessSize = Integer.parseInt(PublicConfig.deviceuserAccessSize);
                userAccessSize = userAccessSize + 1;
                PublicConfig.deviceuserAccessSize = String.valueOf(userAccessSize);
                PublicConfig.deviceSelectIdList.append("," + String.valueOf(id));
                if (NetworkThread.telDeviceHomeList == null) {
                    NetworkThread.telDeviceHomeList = new ArrayList();
                }
                NetworkThread.telDeviceHomeList.add(mapCard);
                if (!PublicConfig.devicemaxTelHomeIndex.equalsIgnoreCase(PublicConfig.deviceaccessMaxSize)) {
                    PublicConfig.devicemaxTelHomeIndex = String.valueOf(id);
                }
                log.info("savePhone to device  come back  time:" + System.currentTimeMillis());
            }
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            throw ex;
        }
        return returnflag;
    }

    /**
     * 添加联系人时查找空的联系人index
     */
    public static int queryEmptyIndex() {
        // Returns the highest slot from 1 to the device capacity that no cached entry uses. It
        // returns 0 when every slot is used, or when deviceaccessMaxSize is empty or 0.
        int ret = 0;
        int simCardSize = 0;
        if (!"".equals(PublicConfig.deviceaccessMaxSize)) {
            simCardSize = Integer.parseInt(PublicConfig.deviceaccessMaxSize);
        }
        // Slots are 1-based and run up to the capacity inclusive; the whole cache is scanned for
        // each slot.
        for (int i = 1; i < simCardSize + 1; i++) {
            boolean hasId = false;
            String I = String.valueOf(i);
            ArrayList telList = NetworkThread.telDeviceHomeList;
            if (telList != null && telList.size() > 0) {
                for (int m = 0; m < telList.size(); m++) {
                    HashMap map = (HashMap) telList.get(m);
                    String id = (String) map.get("id");
                    // Ids are compared after trimming, so an entry with id " 3" takes slot 3.
                    if (I.equalsIgnoreCase(id.trim())) {
                        hasId = true;
                    }
                }
            }
            if (!hasId) {
                // Each free slot overwrites ret, so the last free one wins. For example, capacity
                // 5 with ids 1, 2 and 4 gives 5, and a null or empty cache gives the capacity
                // itself.
                ret = i;
            }
            // Logs the current candidate once per slot, not only the final result.
            Tools.logToControl("out", "----------------ret----------------" + ret);
        }

        return ret;
    }

}
