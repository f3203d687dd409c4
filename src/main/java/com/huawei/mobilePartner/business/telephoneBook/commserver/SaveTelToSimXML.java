/*
 * Adds and edits contacts on the SIM card through the telephone book interface from ATFactory. It
 * keeps shared state in step: the PublicConfig entry count, the highest used index, the
 * selected-id list, and the NetworkThread.telHomeList cache that queryEmptyIndex scans for a free
 * slot. savePhone cleans and checks the fields before adding, while savePhoneOne adds them as
 * given and only when a current server exists. A new id is the highest index plus one, or the
 * highest free slot once that would pass the card capacity while entries still fit. On an
 * exception, each save and edit method shows its message in a warning dialog and then rethrows it.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

/**
 * 保存SIM卡联系人到XML文件
 * 
 */
public class SaveTelToSimXML {
    /**
     * Logger used by savePhoneOne to note when the card write and the memory update return.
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
        // Sends the edited contact to the card with editSimTel. On a true result it hands the same
        // map to TeleManageSim.updateContact; a false result is returned as is.
        boolean returnflag = true;
        try {
            String[] strPropertiesName = ParameterConfigServer.simTelBookPropertiesName;
            String name = (String) map.get("name");
            String mobileNumber = (String) map.get("mobileNumber");
            String officeNumber = (String) map.get("officeNumber");
            String emailAddress = (String) map.get("emailAddress");
            // Only the id goes through Tools.checkNull; the other fields are copied from the
            // caller's map as they are, null included.
            String strid = Tools.checkNull(map.get("id"));
            HashMap mapCard = new HashMap();
            // The id enters the selected-id list before the card call, so it is listed whether or
            // not the edit succeeds.
            PublicConfig.simSelectIdList.append("," + strid);
            mapCard.put("id", strid);
            mapCard.put("mobileNumber", mobileNumber);
            mapCard.put("officeNumber", officeNumber);
            mapCard.put("officeNumberType", PublicConfig.officeNumberType);
            mapCard.put("name", name);
            mapCard.put("simNumberType", PublicConfig.simNumberType);
            // index is passed through from the caller unchanged, next to the id.
            mapCard.put("index", map.get("index"));
            HashMap mapCard1 = new HashMap();
            mapCard1.put("id", strid);
            mapCard1.put("mobileNumber", mobileNumber);
            mapCard1.put("officeNumber", officeNumber);
            mapCard1.put("officeNumberType", PublicConfig.officeNumberType);
            mapCard1.put("name", name);
            mapCard1.put("simNumberType", PublicConfig.simNumberType);
            returnflag = ATFactory.getATFactory().getITelBookInterImpl().editSimTel(mapCard);
            Tools.logToControl("err", "returnflag===========999==================" + returnflag);
            if (returnflag) {
                TeleManageSim.updateContact(strid, mapCard);
            }
        } catch (Exception ex) {
            returnflag = false;
            AppFrame appFrame = AppFrame.getAppFrameInit();
            PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
            CustomizeInit.getCustomizeBean();
            // The exception message is shown in a warning dialog before the exception is printed
            // and rethrown to the caller.
            PinPrompt.showConfirmDialog(null, ex.getMessage(), "", JOptionPane.WARNING_MESSAGE);
            ex.printStackTrace();
            throw ex;
        }
        return returnflag;
    }

    /**
     * 保存条目 如果保存失败抛异常 <br>
     * 
     * @param map
     * @return boolean
     * @throws Exception
     *             抛出异常，由调用者捕获处理。<br>
     * 
     */
    public static boolean savePhone(HashMap map) throws Exception {
        // Adds a contact to the card after cleaning its fields and picking a slot, then records it
        // in memory. It returns false without any card call when name and both numbers are empty.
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
            int codingFormat = teleHomecode.getStrigLength(name, PublicConfig.simNameMaxLength);
            // 名称长度
            if (name.length() > codingFormat) {
                // Names longer than the cutoff from getStrigLength for the SIM name limit are cut
                // to it; for example, a cutoff of 14 keeps the first 14 characters.
                name = name.substring(0, codingFormat);
            }
            String mobileNumber = (String) map.get("mobileNumber");
            String officeNumber = (String) map.get("officeNumber");
            String strid = PublicConfig.maxTelHomeIndex;
            if (mobileNumber == null || "null".equalsIgnoreCase(mobileNumber)) {
                mobileNumber = "";
            }
            if (officeNumber == null || "null".equalsIgnoreCase(officeNumber)) {
                officeNumber = "";
            }
            // At least one of name, mobile number and office number must be non-empty for anything
            // to reach the card.
            if (!"".equals(name) || !"".equals(mobileNumber) || !"".equals(officeNumber)) {
                String strcount = PublicConfig.userAccessSize;
                int id = 1;
                if (strid != null && !"".equals(strid)) {
                    // The next id is one past the highest used index, or 1 when none is recorded;
                    // a non-numeric value throws NumberFormatException, which the catch reports
                    // and rethrows.
                    id = Integer.parseInt(strid) + 1;
                }
                int count = 0;
                if (strcount != null && !"".equals(strcount)) {
                    // count is the entry count this add would reach: the stored count plus 1, or 0
                    // when no count is stored.
                    count = Integer.parseInt(strcount) + 1;
                }
                int simCardSize = 0;
                if (!"".equals(PublicConfig.accessMaxSize)) {
                    simCardSize = Integer.parseInt(PublicConfig.accessMaxSize);
                }
                // Example: capacity 250, highest index 250 and count 100 give id 251 and count 101
                // < 251, so queryEmptyIndex picks the slot. With count 250 the condition fails and
                // id stays 251.
                if (id > simCardSize && count < simCardSize + 1) {
                    id = queryEmptyIndex();
                }
                HashMap mapCard = new HashMap();
                mapCard.put("id", String.valueOf(id));
                mapCard.put("mobileNumber", mobileNumber);
                mapCard.put("officeNumber", officeNumber);
                mapCard.put("officeNumberType", PublicConfig.officeNumberType);
                mapCard.put("name", name);
                mapCard.put("simNumberType", PublicConfig.simNumberType);
                // The card is written before memory; a false result skips every in-memory update
                // below.
                returnflag = ATFactory.getATFactory().getITelBookInterImpl().addSimTel(mapCard);
                // 同步內存數據
                if (returnflag) {
                    PublicConfig.simSelectIdList.append("," + String.valueOf(id));
                    // Uses the count read before the card call, with null or empty taken as 0; for
                    // example, a stored 100 becomes 101.
                    int userAccessSize = (strcount != null && !"".equals(strcount)) ? Integer.parseInt(strcount) : 0;
                    userAccessSize = userAccessSize + 1;
                    PublicConfig.userAccessSize = String.valueOf(userAccessSize);
                    if (NetworkThread.telHomeList == null) {
                        NetworkThread.telHomeList = new ArrayList();
                    }
                    HashMap mapCard1 = new HashMap();
                    mapCard1.put("id", String.valueOf(id));
                    mapCard1.put("mobileNumber", mobileNumber);
                    mapCard1.put("officeNumber", officeNumber);
                    mapCard1.put("officeNumberType", PublicConfig.officeNumberType);
                    mapCard1.put("name", name);
                    mapCard1.put("simNumberType", PublicConfig.simNumberType);
                    // The cache gets the same map sent to the card, so the next queryEmptyIndex
                    // call sees this id as used.
                    NetworkThread.telHomeList.add(mapCard);
                    // The highest index is left alone once it equals the card capacity, which
                    // sends every later add through queryEmptyIndex.
                    if (!PublicConfig.maxTelHomeIndex.equalsIgnoreCase(PublicConfig.accessMaxSize)) {
                        PublicConfig.maxTelHomeIndex = String.valueOf(id);
                    }
                }
            } else {
                returnflag = false;
            }
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            AppFrame appFrame = AppFrame.getAppFrameInit();
            PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
            CustomizeInit.getCustomizeBean();
            PinPrompt.showConfirmDialog(null, ex.getMessage(), "", JOptionPane.WARNING_MESSAGE);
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
        // Adds the caller's fields to the card as given, with no cleanup, truncation or empty
        // check, using the same slot rule as savePhone. It records the entry in memory when the
        // card call returns true.
        boolean returnflag = true;
        try {
            String[] strPropertiesName = ParameterConfigServer.simTelBookPropertiesName;
            String name = (String) map.get("name");
            String mobileNumber = (String) map.get("mobileNumber");
            String officeNumber = (String) map.get("officeNumber");
            String strid = PublicConfig.maxTelHomeIndex;
            String strcount = PublicConfig.userAccessSize;
            int id = 1;
            if (strid != null && !"".equals(strid)) {
                id = Integer.parseInt(strid) + 1;
            }
            int count = 0;
            if (strcount != null && !"".equals(strcount)) {
                count = Integer.parseInt(strcount) + 1;
            }
            int simCardSize = 0;
            if (!"".equals(PublicConfig.accessMaxSize)) {
                simCardSize = Integer.parseInt(PublicConfig.accessMaxSize);
            }
            // Same slot rule as savePhone: a free slot is searched once the next id passes the
            // capacity while the count still fits.
            if (id > simCardSize && count < simCardSize + 1) {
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
            // With no current server nothing is written, and the entry is not added to memory.
            returnflag = MutiDeviceService.curServer != null
                    && ATFactory.getATFactory().getITelBookInterImpl().addSimTel(mapCard);
            log.info("savePhone to simcard  come back  time:" + System.currentTimeMillis());

            // 同步內存數據
            if (returnflag) {
                // The count read before the card call is raised by one; null or empty is taken as
                // 0.
                int userAccessSize = (strcount != null && !"".equals(strcount)) ? Integer.parseInt(strcount) : 0;
                userAccessSize = userAccessSize + 1;
                PublicConfig.userAccessSize = String.valueOf(userAccessSize);
                PublicConfig.simSelectIdList.append("," + String.valueOf(id));
                if (NetworkThread.telHomeList == null) {
                    NetworkThread.telHomeList = new ArrayList();
                }
                HashMap mapCard1 = new HashMap();
                mapCard1.put("id", String.valueOf(id));
                mapCard1.put("mobileNumber", mobileNumber);
                mapCard1.put("officeNumber", officeNumber);
                mapCard1.put("officeNumberType", PublicConfig.officeNumberType);
                mapCard1.put("name", name);
                mapCard1.put("simNumberType", PublicConfig.simNumberType);
                // Caching the map sent to the card lets the next queryEmptyIndex call treat this
                // id as taken.
                NetworkThread.telHomeList.add(mapCard);
                // The highest index stays at the card capacity once reached, so later adds keep
                // searching for free slots.
                if (!PublicConfig.maxTelHomeIndex.equalsIgnoreCase(PublicConfig.accessMaxSize)) {
                    PublicConfig.maxTelHomeIndex = String.valueOf(id);
                }
                log.info("savePhone to memory  come back  time:" + System.currentTimeMillis());
            }
        } catch (Exception ex) {
            returnflag = false;
            // The exception message is shown in a warning dialog, then the stack trace is printed
            // and the exception rethrown.
            PinPrompt.showConfirmDialog(null, ex.getMessage(), "", JOptionPane.WARNING_MESSAGE);
            ex.printStackTrace();
            throw ex;
        }
        return returnflag;
    }

    /**
     * 添加联系人时查找空的联系人index
     */
    public static int queryEmptyIndex() {
        // Returns the highest slot from 1 to the card capacity that no cached entry uses. It
        // returns 0 when every slot is used, or when accessMaxSize is empty or 0.
        int ret = 0;
        int simCardSize = 0;
        if (!"".equals(PublicConfig.accessMaxSize)) {
            simCardSize = Integer.parseInt(PublicConfig.accessMaxSize);
        }
        // Slots are 1-based and run up to the capacity inclusive; the whole cache is scanned for
        // each slot.
        for (int i = 1; i < simCardSize + 1; i++) {
            boolean hasId = false;
            String I = String.valueOf(i);
            ArrayList telList = NetworkThread.telHomeList;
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
                // Each free slot overwrites ret, so the last free one is returned. For example,
                // capacity 5 with ids 1, 2 and 4 gives 5, and a null or empty cache gives the
                // capacity itself.
                ret = i;
            }
            // Logs the current candidate once per slot, not only the final result.
            Tools.logToControl("out", "----------------ret----------------" + ret);
        }

        return ret;
    }

}
