/*
 * Collects modem and SIM diagnostics by sending AT commands through the current CommServer,
 * turning each reply into a display string, and storing the results in one shared map and in the
 * labels of NewDiagnosticsDialog. The diagnosisPutMap methods are the entry points. Each one calls
 * a set of getters, stores the results under fixed keys in the map field and, in the sectioned
 * variants, refreshes the dialog label for each value. Most getters send their command through
 * getReceiveAT, which turns exceptions and error replies into the localized Unknown text, and then
 * pass the cleaned reply to getFilterStr, which does the same for known error markers. The getters
 * share the instance fields receiveContext, server, outMsg, inMsg, filtermap and arr, and only the
 * synchronized methods hold the instance lock while they use them.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.NewDiagnosticsDialog;
import com.huawei.mobilePartner.spn.SendAtImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Right-to-left layouts are detected by comparing lb.getIDS_LAYOUT_STYLE() with LTR, ignoring
 * case. Several getters and put methods reverse fractions or move a minus sign when the layout is
 * not LTR, so display text and stored values can differ in order.
 */
public class DiagnosisService {
    /**
     * Source of every localized string used here. lb.getUnknown() is the text most getters return
     * for a failed or unreadable value, and callers detect failure by searching a reply for that
     * same text.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Logger for AT traffic; replies are logged at error level even on success, so this level
     * carries routine diagnostics as well as failures.
     */
    public LogATConfig log = Log.getATLog(DiagnosisService.class);

    /**
     * Holds the single instance once getInstance has created it.
     */
    private static DiagnosisService diagnosisService;

    /**
     * Result map filled by all the diagnosisPutMap methods. The field is never reassigned, so
     * entries from earlier calls remain until a later call overwrites them. Each put method
     * returns this same object unless an exception occurs.
     */
    private Map<String, String> map = new HashMap<String, String>();

    /**
     * Connection used for AT commands. getReceiveAT reloads it from MutiDeviceService on every
     * call, and getContactsInSIM sends on whatever server this field last held.
     */
    CommServer server = null;

    /**
     * One outgoing message object whose content is overwritten before each send, so two sends must
     * not overlap.
     */
    OutgoingMessage outMsg = new OutgoingMessage();

    /**
     * Reply to the most recent send; a null value here after getContactsInSIM's send means the
     * command went unanswered.
     */
    IncomingMessage inMsg = null;

    /**
     * Scratch buffer for the reply being parsed. Each getter overwrites it, so its value has
     * meaning only inside the getter that last set it.
     */
    private String receiveContext;

    /**
     * Last command sent, without the trailing carriage return; used in a log message when a send
     * returns null.
     */
    private String ATStr;

    private String ATStr1;

    /**
     * Result of the last getFilterStr call. An empty map means the reply passed the error check;
     * otherwise it holds Unknown under receiveContext.
     */
    private HashMap filtermap = new HashMap();

    /**
     * Comma-separated fields of the last storage reply parsed by getMessagesInSIM or
     * getContactsInSIM.
     */
    private String[] arr = null;

    /**
     * Substrings that mark a cleaned reply as an error in getFilterStr. The first one found makes
     * the value Unknown.
     */
    private String[] errorMarkers = { "+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error", "SIM failure", "+cme error: 13" };

    private String receStr = lb.getUnknown();

    /**
     * Creates the single instance on the first call and returns it on later calls. The private
     * constructor leaves every field at its initializer value.
     */
    public static DiagnosisService getInstance() {
        if (diagnosisService == null) {
            diagnosisService = new DiagnosisService();
        }
        return diagnosisService;
    }

    private DiagnosisService() {

    }

    /**
     * Change Null Value Into Unknown,and Show on UI
     * 
     * @param diagnosisInfoManageMap the Map of diagnosis info
     * @param unknownStr the String of Unknown
     */
    public synchronized void updateDiagnosis(Map diagnosisInfoManageMap, String unknownStr) {
        // Fills every dialog label from AppFrame.diagnosisInfoManageMap. The parameter is only
        // tested for null and is not read. Tools.changeNullToUnknown passes each value through,
        // three leading spaces are added, and updateUI follows each setText. Any exception, such
        // as a label that is still null, is swallowed. That stops the update, and the labels
        // already set keep their new text.
        try {
            if (diagnosisInfoManageMap != null) {

                // The keys read here must match the ones written by the diagnosisPutMap methods
                // exactly as spelled, including DEVTYPE, singal, pSNetworkRegistration and network
                // selection mode.
                NewDiagnosticsDialog.deviceName.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("DEVTYPE")));
                NewDiagnosticsDialog.deviceName.updateUI();

                NewDiagnosticsDialog.port.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("port")));
                NewDiagnosticsDialog.port.updateUI();

                NewDiagnosticsDialog.serialNunber.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("SN")));
                NewDiagnosticsDialog.serialNunber.updateUI();

                NewDiagnosticsDialog.imeiNumber.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("IMEI")));
                NewDiagnosticsDialog.imeiNumber.updateUI();

                NewDiagnosticsDialog.hardwareVersion.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("hardwareVer")));
                NewDiagnosticsDialog.hardwareVersion.updateUI();

                NewDiagnosticsDialog.firmwareVersion.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("firmwareVer")));
                NewDiagnosticsDialog.firmwareVersion.updateUI();

                NewDiagnosticsDialog.imsiNumber.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("IMSI")));
                NewDiagnosticsDialog.imsiNumber.updateUI();

                NewDiagnosticsDialog.ownNumber.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("msisdn")));
                NewDiagnosticsDialog.ownNumber.updateUI();

                NewDiagnosticsDialog.messagesInSIM.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("simInfoCount")));
                NewDiagnosticsDialog.messagesInSIM.updateUI();

                NewDiagnosticsDialog.contactsInSIM.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("simManCount")));
                NewDiagnosticsDialog.contactsInSIM.updateUI();

                NewDiagnosticsDialog.smsc.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("smsc")));
                NewDiagnosticsDialog.smsc.updateUI();

                NewDiagnosticsDialog.pinCodeStatus.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("pinCode")));
                NewDiagnosticsDialog.pinCodeStatus.updateUI();

                NewDiagnosticsDialog.iccid.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("iccid")));
                NewDiagnosticsDialog.iccid.updateUI();

                NewDiagnosticsDialog.networkName.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("networkName")));
                NewDiagnosticsDialog.networkName.updateUI();

                NewDiagnosticsDialog.networkType.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("networkType")));
                NewDiagnosticsDialog.networkType.updateUI();

                NewDiagnosticsDialog.signalStrength.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("singal")));
                NewDiagnosticsDialog.signalStrength.updateUI();

                NewDiagnosticsDialog.rssi.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("rssi")));
                NewDiagnosticsDialog.rssi.updateUI();

                NewDiagnosticsDialog.rxqual.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("rxqual")));
                NewDiagnosticsDialog.rxqual.updateUI();

                NewDiagnosticsDialog.rscp.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("rscp")));
                NewDiagnosticsDialog.rscp.updateUI();

                NewDiagnosticsDialog.ecio.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("ecio")));
                NewDiagnosticsDialog.ecio.updateUI();

                NewDiagnosticsDialog.ecno.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("ecno")));
                NewDiagnosticsDialog.ecno.updateUI();

                NewDiagnosticsDialog.cellID.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("cellId")));
                NewDiagnosticsDialog.cellID.updateUI();

                NewDiagnosticsDialog.lacCode.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("lacCode")));
                NewDiagnosticsDialog.lacCode.updateUI();

                NewDiagnosticsDialog.csNetworkRegistration.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("cs")));
                NewDiagnosticsDialog.csNetworkRegistration.updateUI();

                NewDiagnosticsDialog.psNetworkRegistration.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("pSNetworkRegistration")));
                NewDiagnosticsDialog.psNetworkRegistration.updateUI();

                NewDiagnosticsDialog.psNetworkAttachment.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("psNetworkAttachment")));
                NewDiagnosticsDialog.psNetworkAttachment.updateUI();

                NewDiagnosticsDialog.ipAddress.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("ip")));
                NewDiagnosticsDialog.ipAddress.updateUI();

                NewDiagnosticsDialog.dnsServer.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("dns")));
                NewDiagnosticsDialog.dnsServer.updateUI();

                NewDiagnosticsDialog.apn.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("apn")));
                NewDiagnosticsDialog.apn.updateUI();

                NewDiagnosticsDialog.networkselectionmode.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("network selection mode")));
                NewDiagnosticsDialog.networkselectionmode.updateUI();

            } else {
                // When no map is given, every label shows unknownStr instead of a stored value.
                if (unknownStr != null || !"".equals(unknownStr)) {
                    NewDiagnosticsDialog.deviceName.setText("   " + unknownStr);
                    NewDiagnosticsDialog.deviceName.updateUI();

                    NewDiagnosticsDialog.port.setText("   " + unknownStr);
                    NewDiagnosticsDialog.port.updateUI();

                    NewDiagnosticsDialog.serialNunber.setText("   " + unknownStr);
                    NewDiagnosticsDialog.serialNunber.updateUI();

                    NewDiagnosticsDialog.imeiNumber.setText("   " + unknownStr);
                    NewDiagnosticsDialog.imeiNumber.updateUI();

                    NewDiagnosticsDialog.hardwareVersion.setText("   " + unknownStr);
                    NewDiagnosticsDialog.hardwareVersion.updateUI();

                    NewDiagnosticsDialog.firmwareVersion.setText("   " + unknownStr);
                    NewDiagnosticsDialog.firmwareVersion.updateUI();

                    NewDiagnosticsDialog.imsiNumber.setText("   " + unknownStr);
                    NewDiagnosticsDialog.imsiNumber.updateUI();

                    NewDiagnosticsDialog.ownNumber.setText("   " + unknownStr);
                    NewDiagnosticsDialog.ownNumber.updateUI();

                    NewDiagnosticsDialog.messagesInSIM.setText("   " + unknownStr);
                    NewDiagnosticsDialog.messagesInSIM.updateUI();

                    NewDiagnosticsDialog.contactsInSIM.setText("   " + unknownStr);
                    NewDiagnosticsDialog.contactsInSIM.updateUI();

                    NewDiagnosticsDialog.smsc.setText("   " + unknownStr);
                    NewDiagnosticsDialog.smsc.updateUI();

                    NewDiagnosticsDialog.pinCodeStatus.setText("   " + unknownStr);
                    NewDiagnosticsDialog.pinCodeStatus.updateUI();

                    NewDiagnosticsDialog.iccid.setText("   " + unknownStr);
                    NewDiagnosticsDialog.iccid.updateUI();

                    NewDiagnosticsDialog.networkName.setText("   " + unknownStr);
                    NewDiagnosticsDialog.networkName.updateUI();

                    NewDiagnosticsDialog.networkType.setText("   " + unknownStr);
                    NewDiagnosticsDialog.networkType.updateUI();

                    NewDiagnosticsDialog.signalStrength.setText("    " + unknownStr);
                    NewDiagnosticsDialog.signalStrength.updateUI();

                    NewDiagnosticsDialog.rssi.setText("   " + unknownStr);
                    NewDiagnosticsDialog.rssi.updateUI();

                    NewDiagnosticsDialog.rxqual.setText("   " + unknownStr);
                    NewDiagnosticsDialog.rxqual.updateUI();

                    NewDiagnosticsDialog.rscp.setText("   " + unknownStr);
                    NewDiagnosticsDialog.rscp.updateUI();

                    NewDiagnosticsDialog.ecio.setText("   " + unknownStr);
                    NewDiagnosticsDialog.ecio.updateUI();

                    NewDiagnosticsDialog.ecno.setText("   " + unknownStr);
                    NewDiagnosticsDialog.ecno.updateUI();

                    NewDiagnosticsDialog.cellID.setText("   " + unknownStr);
                    NewDiagnosticsDialog.cellID.updateUI();

                    NewDiagnosticsDialog.lacCode.setText("   " + unknownStr);
                    NewDiagnosticsDialog.lacCode.updateUI();

                    NewDiagnosticsDialog.csNetworkRegistration.setText("   " + unknownStr);
                    NewDiagnosticsDialog.csNetworkRegistration.updateUI();

                    NewDiagnosticsDialog.psNetworkRegistration.setText("   " + unknownStr);
                    NewDiagnosticsDialog.psNetworkRegistration.updateUI();

                    NewDiagnosticsDialog.psNetworkAttachment.setText("   " + unknownStr);
                    NewDiagnosticsDialog.psNetworkAttachment.updateUI();

                    NewDiagnosticsDialog.ipAddress.setText("   " + unknownStr);
                    NewDiagnosticsDialog.ipAddress.updateUI();

                    NewDiagnosticsDialog.dnsServer.setText("   " + unknownStr);
                    NewDiagnosticsDialog.dnsServer.updateUI();

                    NewDiagnosticsDialog.apn.setText("   " + unknownStr);
                    NewDiagnosticsDialog.apn.updateUI();

                    NewDiagnosticsDialog.networkselectionmode.setText("   " + unknownStr);
                    NewDiagnosticsDialog.networkselectionmode.updateUI();
                }

            }
        } catch (Exception ex) {
        }
    }

    /**
     * put the info to Map; if the given map is null, put unknownStr to the map
     * 
     * @param diagnosisInfoManageMap the Map of diagnosis info
     * @param unknownStr the String of Unknown
     * @return map The Map of the Info to diagnose, an empty map on exception
     */

    public synchronized Map<String, String> diagnosisPutMap(Map<String, String> diagnosisInfoManageMap, String unknownStr) {
        // Queries every value in one pass. Each getter sends its own AT command. The array getters
        // are called once per element here, so AT+CSQ, AT^CSNR?, AT+CREG=2 and AT+CREG? are each
        // sent three times. If any getter throws, the caller gets a new empty map, but the shared
        // map keeps the entries already put.
        try {
            if (diagnosisInfoManageMap != null) {
                // API is set to the fixed text V100 in every branch that fills the map.
                map.put("API", "V100");
                map.put("DEVTYPE", getDeviceName());
                map.put("port", getPort());
                map.put("SN", getSN());
                map.put("IMEI", getIMEI());
                map.put("hardwareVer", getHardwareVersion());
                map.put("firmwareVer", getFirmwareVersion());
                map.put("IMSI", getImsiNumber());
                map.put("msisdn", getOwnNumber());
                map.put("simInfoCount", getMessagesInSIM());
                // getContactsInSIM sends on the server field loaded by the getReceiveAT calls
                // above, so it has to run after at least one of them.
                map.put("simManCount", getContactsInSIM());
                map.put("smsc", getSmsc());
                map.put("pinCode", getPinCodeStatus());
                map.put("iccid", getIccid());
                map.put("networkName", getNetworkName());
                map.put("networkType", getNetworkType());
                // getSignalStrength returns rxqual, RSSI and the whole cleaned reply in slots 0, 1
                // and 2. That is why singal takes slot 2 and rxqual takes slot 0.
                map.put("singal", getSignalStrength()[2]);
                map.put("rssi", getSignalStrength()[1]);
                map.put("rxqual", getSignalStrength()[0]);
                // getRscp returns rscp, ecio and fixed text in slots 0 to 2; ecno is stored from
                // the third slot.
                map.put("rscp", getRscp()[0]);
                map.put("ecio", getRscp()[1]);
                map.put("ecno", getRscp()[2]);
                // getCsNetworkRegistration returns state, LAC and cell ID in slots 0 to 2, and
                // they are stored here in reverse key order.
                map.put("cellId", getCsNetworkRegistration()[2]);
                map.put("lacCode", getCsNetworkRegistration()[1]);
                map.put("cs", getCsNetworkRegistration()[0]);
                map.put("pSNetworkRegistration", getPsNetworkRegistration());
                map.put("psNetworkAttachment", getPsNetworkAttachment());
                map.put("ip", getIpAddress());
                map.put("dns", getDnsServer());
                map.put("apn", getAPN());
                map.put("network selection mode", getNetworkselectionmode());
            } else {
                // Without a source map every key gets unknownStr, except API and apn, which still
                // come from the fixed version text and from getAPN.
                if (diagnosisInfoManageMap == null || unknownStr != null || !"".equals(unknownStr)) {
                    map.put("API", "V100");
                    map.put("DEVTYPE", unknownStr);
                    map.put("port", unknownStr);
                    map.put("SN", unknownStr);
                    map.put("IMEI", unknownStr);
                    map.put("hardwareVer", unknownStr);
                    map.put("firmwareVer", unknownStr);
                    map.put("IMSI", unknownStr);
                    map.put("msisdn", unknownStr);
                    map.put("simInfoCount", unknownStr);
                    map.put("simManCount", unknownStr);
                    map.put("smsc", unknownStr);
                    map.put("pinCode", unknownStr);
                    map.put("iccid", unknownStr);
                    map.put("networkName", unknownStr);
                    map.put("networkType", unknownStr);
                    map.put("singal", unknownStr);
                    map.put("rssi", unknownStr);
                    map.put("rxqual", unknownStr);
                    map.put("rscp", unknownStr);
                    map.put("ecio", unknownStr);
                    map.put("ecno", unknownStr);
                    map.put("cellId", unknownStr);
                    map.put("lacCode", unknownStr);
                    map.put("cs", unknownStr);
                    map.put("pSNetworkRegistration", unknownStr);
                    map.put("psNetworkAttachment", unknownStr);
                    map.put("ip", unknownStr);
                    map.put("dns", unknownStr);
                    map.put("apn", getAPN());
                    map.put("network selection mode", unknownStr);
                }
            }
        } catch (Exception ex) {
            // The shared map is not cleared here, so entries stored before the failure stay
            // visible to later callers of any put method.
            ex.printStackTrace();
            return new HashMap<String, String>();
        }
        // Returns the shared map itself, so a later put call changes what earlier callers hold.
        return map;
    }

    /**
     * put the device info to Map; if the given map is null, put unknownStr to the map
     * 
     * @param diagnosisInfoManageMap the Map of diagnosis info
     * @param unknownStr the String of Unknown
     * @return map The Map of the Info to diagnose, an empty map on exception
     */

    public synchronized Map<String, String> diagnosisPutMapDevice(Map<String, String> diagnosisInfoManageMap, String unknownStr) {
        // Device section: each map.put is followed by a refresh of the matching dialog label.
        try {
            if (diagnosisInfoManageMap != null) {
                map.put("API", "V100");
                map.put("DEVTYPE", getDeviceName());
                // The label reads AppFrame.diagnosisInfoManageMap rather than map. It shows the
                // value just stored only when both names refer to the same object, which
                // diagnosisPutMapSim arranges when the frame map is null.
                NewDiagnosticsDialog.deviceName.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("DEVTYPE")));
                NewDiagnosticsDialog.deviceName.updateUI();
                map.put("port", getPort());
                NewDiagnosticsDialog.port.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("port")));
                NewDiagnosticsDialog.port.updateUI();
                map.put("SN", getSN());
                NewDiagnosticsDialog.serialNunber.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("SN")));
                NewDiagnosticsDialog.serialNunber.updateUI();
                map.put("IMEI", getIMEI());
                NewDiagnosticsDialog.imeiNumber.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("IMEI")));
                NewDiagnosticsDialog.imeiNumber.updateUI();
                map.put("hardwareVer", getHardwareVersion());
                NewDiagnosticsDialog.hardwareVersion.setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("hardwareVer")));
                NewDiagnosticsDialog.hardwareVersion.updateUI();
                map.put("firmwareVer", getFirmwareVersion());
                NewDiagnosticsDialog.firmwareVersion.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("firmwareVer")));
                NewDiagnosticsDialog.firmwareVersion.updateUI();
            } else {
                // Null source map: the device keys get unknownStr and no label is touched.
                if (diagnosisInfoManageMap == null || unknownStr != null || !"".equals(unknownStr)) {
                    map.put("API", "V100");
                    map.put("DEVTYPE", unknownStr);
                    map.put("port", unknownStr);
                    map.put("SN", unknownStr);
                    map.put("IMEI", unknownStr);
                    map.put("hardwareVer", unknownStr);
                    map.put("firmwareVer", unknownStr);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return new HashMap<String, String>();
        }
        return map;
    }

    /**
     * put the sim info to Map; if the given map is null, put unknownStr to the map
     * 
     * @param diagnosisInfoManageMap the Map of diagnosis info
     * @param unknownStr the String of Unknown
     * @return map The Map of the Info to diagnose, an empty map on exception
     */
    public synchronized Map<String, String> diagnosisPutMapSim(Map<String, String> diagnosisInfoManageMap, String unknownStr) {
        // SIM section. If the frame map is still null, it is first seeded with unknownStr values
        // and then pointed at this shared map. From then on, writes to map are seen through
        // AppFrame.diagnosisInfoManageMap.
        try {
            if (AppFrame.diagnosisInfoManageMap == null) {
                map.put("API", "V100");
                map.put("IMSI", unknownStr);
                map.put("msisdn", unknownStr);
                map.put("simInfoCount", unknownStr);
                map.put("simManCount", unknownStr);
                map.put("smsc", unknownStr);
                map.put("pinCode", unknownStr);
                map.put("iccid", unknownStr);
                map.put("apn", getAPN());
                map.put("network selection mode", unknownStr);
                // The cast succeeds because map is created as a HashMap. After this line the frame
                // and the service share one object.
                AppFrame.diagnosisInfoManageMap = (HashMap) map;
            }
            // After the seeding above, the frame map is non-null here, so this branch depends on
            // the parameter being non-null.
            if (diagnosisInfoManageMap != null && AppFrame.diagnosisInfoManageMap != null) {
                map.put("API", "V100");
                map.put("IMSI", getImsiNumber());
                NewDiagnosticsDialog.imsiNumber
                        .setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("IMSI")));
                NewDiagnosticsDialog.imsiNumber.updateUI();
                map.put("msisdn", getOwnNumber());
                NewDiagnosticsDialog.ownNumber.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("msisdn")));
                NewDiagnosticsDialog.ownNumber.updateUI();
                // Two copies of the message count: str becomes the label text and split becomes
                // the stored value, so each can be reordered on its own.
                String str = getMessagesInSIM();
                String split = getMessagesInSIM();
                // right-to-left layouts show the count reversed on screen
                if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    // Example for a right-to-left layout, where getMessagesInSIM has already
                    // returned 50/3. Since 50 < 3 is false, split becomes 3/50 for the map and the
                    // label keeps 50/3. When this branch runs with two different numbers, the map
                    // holds the smaller number first and the label the larger. A parse failure is
                    // ignored and leaves both copies unchanged.
                    if (!(str.trim() == "") && !(str.trim().indexOf("/") <= -1)) {
                        try {
                            if (Integer.parseInt(str.split("/")[0]) < Integer.parseInt(str.split("/")[1])) {
                                str = str.split("/")[1] + "/" + str.split("/")[0];
                            } else {
                                split = str.split("/")[1] + "/" + str.split("/")[0];
                            }
                        } catch (Exception e) {
                        }                        
                    }
                }
                // The stored value is split, which may differ from the text shown on the label
                // just below.
                map.put("simInfoCount", split);
                NewDiagnosticsDialog.messagesInSIM.setText("   " + str);
                NewDiagnosticsDialog.messagesInSIM.updateUI();
                // Same reordering for the contact count. Here a non-numeric part throws
                // NumberFormatException with no inner catch, so the outer catch returns an empty
                // map.
                String split1 = getContactsInSIM();
                String split2 = getContactsInSIM();
                if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    if (!(split1.trim() == "") && !(split1.trim().indexOf("/") <= -1)) {
                        if (Integer.parseInt(split1.split("/")[0]) < Integer.parseInt(split1.split("/")[1])) {
                            split1 = split1.split("/")[1] + "/" + split1.split("/")[0];
                        } else {
                            split2 = split1.split("/")[1] + "/" + split1.split("/")[0];
                        }
                    }
                }
                map.put("simManCount", split2);
                NewDiagnosticsDialog.contactsInSIM.setText("   " + split1);
                NewDiagnosticsDialog.contactsInSIM.updateUI();
                // smsc, pinCode and iccid follow the plain pattern: store the value, then refresh
                // the label from the frame map.
                map.put("smsc", getSmsc());
                NewDiagnosticsDialog.smsc.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("smsc")));
                NewDiagnosticsDialog.smsc.updateUI();
                map.put("pinCode", getPinCodeStatus());
                NewDiagnosticsDialog.pinCodeStatus.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("pinCode")));
                NewDiagnosticsDialog.pinCodeStatus.updateUI();
                map.put("iccid", getIccid());
                NewDiagnosticsDialog.iccid
                        .setText("   " + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("iccid")));
                NewDiagnosticsDialog.iccid.updateUI();
            } else {
                // Null parameter while the frame map exists: only the SIM keys of the shared map
                // are reset to unknownStr, and the labels keep their previous text.
                if (diagnosisInfoManageMap == null || unknownStr != null || !"".equals(unknownStr)) {
                    map.put("API", "V100");
                    map.put("IMSI", unknownStr);
                    map.put("msisdn", unknownStr);
                    map.put("simInfoCount", unknownStr);
                    map.put("simManCount", unknownStr);
                    map.put("smsc", unknownStr);
                    map.put("pinCode", unknownStr);
                    map.put("iccid", unknownStr);
                    map.put("apn", getAPN());
                    map.put("network selection mode", unknownStr);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return new HashMap<String, String>();
        }
        return map;
    }

    /**
     * put the netStatus info to Map; if the given map is null, put unknownStr to the map
     * 
     * @param diagnosisInfoManageMap the Map of diagnosis info
     * @param unknownStr the String of Unknown
     * @return map The Map of the Info to diagnose, an empty map on exception
     */
    public synchronized Map<String, String> diagnosisPutMapNetStatus(Map<String, String> diagnosisInfoManageMap, String unknownStr) {
        // Network status section. The three array getters are called once each up front, so
        // AT+CSQ, AT^CSNR? and AT+CREG? go out one time per call here, not three times as in
        // diagnosisPutMap.
        try {
            if (diagnosisInfoManageMap != null) {
                // Slot 0 is rxqual, slot 1 the RSSI in dBm, slot 2 the whole cleaned reply; see
                // getSignalStrength.
                final String[] tempSignal = getSignalStrength();
                final String[] tempRscp = getRscp();
                final String[] tempCs = getCsNetworkRegistration();
                map.put("API", "V100");
                map.put("networkName", getNetworkName());
                NewDiagnosticsDialog.networkName.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("networkName")));
                NewDiagnosticsDialog.networkName.updateUI();
                map.put("networkType", getNetworkType());
                NewDiagnosticsDialog.networkType.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("networkType")));
                NewDiagnosticsDialog.networkType.updateUI();
                map.put("singal", tempSignal[2]);
                NewDiagnosticsDialog.signalStrength.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("singal")));
                NewDiagnosticsDialog.signalStrength.updateUI();
                String rrssi = tempSignal[1];
                System.err.println("tempSignal=======" + rrssi);
                // right-to-left layouts show the minus sign at the end
                if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    // Example: -83dBm becomes 83dBm- for the label. Only the label copy rrssi
                    // changes.
                    if (!(rrssi.trim() == "") && (rrssi.trim().charAt(0) == '-')) {
                        rrssi = rrssi.substring(1) + "-";
                    }
                }
                // The map keeps the original text from tempSignal[1], so stored values keep the
                // leading minus whatever the layout.
                map.put("rssi", tempSignal[1]);
                NewDiagnosticsDialog.rssi.setText("   " + rrssi);
                NewDiagnosticsDialog.rssi.updateUI();
                map.put("rxqual", tempSignal[0]);
                NewDiagnosticsDialog.rxqual.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("rxqual")));
                NewDiagnosticsDialog.rxqual.updateUI();
                map.put("rscp", tempRscp[0]);
                NewDiagnosticsDialog.rscp.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("rscp")));
                NewDiagnosticsDialog.rscp.updateUI();
                map.put("ecio", tempRscp[1]);
                NewDiagnosticsDialog.ecio.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("ecio")));
                NewDiagnosticsDialog.ecio.updateUI();
                map.put("ecno", tempRscp[2]);
                NewDiagnosticsDialog.ecno.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("ecno")));
                NewDiagnosticsDialog.ecno.updateUI();
                map.put("cellId", tempCs[2]);
                NewDiagnosticsDialog.cellID.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("cellId")));
                NewDiagnosticsDialog.cellID.updateUI();
                map.put("lacCode", tempCs[1]);
                NewDiagnosticsDialog.lacCode.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("lacCode")));
                NewDiagnosticsDialog.lacCode.updateUI();
                map.put("cs", tempCs[0]);
                NewDiagnosticsDialog.csNetworkRegistration.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("cs")));
                NewDiagnosticsDialog.csNetworkRegistration.updateUI();
                map.put("pSNetworkRegistration", getPsNetworkRegistration());
                NewDiagnosticsDialog.psNetworkRegistration.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("pSNetworkRegistration")));
                NewDiagnosticsDialog.psNetworkRegistration.updateUI();
                map.put("psNetworkAttachment", getPsNetworkAttachment());
                NewDiagnosticsDialog.psNetworkAttachment.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("psNetworkAttachment")));
                NewDiagnosticsDialog.psNetworkAttachment.updateUI();
                map.put("ip", getIpAddress());
                NewDiagnosticsDialog.ipAddress.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("ip")));
                NewDiagnosticsDialog.ipAddress.updateUI();
                map.put("dns", getDnsServer());
                NewDiagnosticsDialog.dnsServer.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("dns")));
                NewDiagnosticsDialog.dnsServer.updateUI();
            } else {
                // Null parameter: the network status keys get unknownStr and no label is
                // refreshed.
                if (diagnosisInfoManageMap == null || unknownStr != null || !"".equals(unknownStr)) {
                    map.put("API", "V100");
                    map.put("networkName", unknownStr);
                    map.put("networkType", unknownStr);
                    map.put("singal", unknownStr);
                    map.put("rssi", unknownStr);
                    map.put("rxqual", unknownStr);
                    map.put("rscp", unknownStr);
                    map.put("ecio", unknownStr);
                    map.put("ecno", unknownStr);
                    map.put("cellId", unknownStr);
                    map.put("lacCode", unknownStr);
                    map.put("cs", unknownStr);
                    map.put("pSNetworkRegistration", unknownStr);
                    map.put("psNetworkAttachment", unknownStr);
                    map.put("ip", unknownStr);
                    map.put("dns", unknownStr);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return new HashMap<String, String>();
        }
        return map;
    }

    /**
     * put the netSettings info to Map; if the given map is null, put unknownStr to the map
     * 
     * @param diagnosisInfoManageMap the Map of diagnosis info
     * @param unknownStr the String of Unknown
     * @return map The Map of the Info to diagnose, an empty map on exception
     */
    public synchronized Map<String, String> diagnosisPutMapNetSettings(Map<String, String> diagnosisInfoManageMap, String unknownStr) {
        try {
            // Network settings section: APN comes from Tools, the selection mode from AT+COPS?.
            // Each value is stored and then its label is refreshed.
            if (diagnosisInfoManageMap != null) {
                map.put("API", "V100");
                map.put("apn", getAPN());
                NewDiagnosticsDialog.apn.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("apn")));
                NewDiagnosticsDialog.apn.updateUI();
                map.put("network selection mode", getNetworkselectionmode());
                NewDiagnosticsDialog.networkselectionmode.setText("   "
                        + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("network selection mode")));
                NewDiagnosticsDialog.networkselectionmode.updateUI();
            } else {
                // Null parameter: apn is still read through getAPN and the selection mode becomes
                // unknownStr.
                if (diagnosisInfoManageMap == null || unknownStr != null || !"".equals(unknownStr)) {
                    map.put("API", "V100");
                    map.put("apn", getAPN());
                    map.put("network selection mode", unknownStr);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return new HashMap<String, String>();
        }
        return map;
    }

    /**
     * send AT to modem,and modem return the request
     * 
     * @param atComm the AT
     */
    public synchronized String getReceiveAT(String atComm) {
        // Clears the shared reply first, so a failed send cannot leave a previous command's reply
        // in place. The server is fetched again on every call. A null server, or a null reply
        // making getContent throw, lands in the catch, which logs the command and returns Unknown.
        receiveContext = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            // Commands go out ending in a carriage return, e.g. AT+CSQ is sent as AT+CSQ followed
            // by \r. ATStr1 keeps the bare form.
            ATStr = atComm + "\r";
            ATStr1 = atComm;
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
        } catch (Exception ex) {
            log.error("------" + atComm + "----has Exception----- return ---ERROR---");
            return lb.getUnknown();
        }
        // A reply containing upper-case ERROR or COMMAND NOT SUPPORT becomes Unknown. Callers that
        // search for lb.getUnknown() then treat a failed send and an error reply alike. Other
        // error wording is left to the getters' own checks.
        if (receiveContext.indexOf("ERROR") > -1 || receiveContext.indexOf("COMMAND NOT SUPPORT") > -1) {
            log.error("------" + atComm + "-------ERROR or COMMAND NOT SUPPORT---");
            return lb.getUnknown();
        }
        return receiveContext;
    }

    /**
     * get the Device Name of Diagnosis
     * 
     * @return the Device Name of Diagnosis
     */
    public String getDeviceName() throws Exception {
        // Model name from AT+CGMM. The reply is cut with TextUtil.rLeft1 at OK. Echo, prefix, line
        // breaks and quotes are removed, and the remaining text is upper-cased.
        receiveContext = getReceiveAT("AT+CGMM");
        receiveContext = TextUtil.rLeft1(receiveContext, "OK");
        String[] markers = { "\n", "\r", "AT+CGMM", "+CGMM:", "OK", "\"" };
        String[] sReplace = { "", "", "", "", "", "" };
        receiveContext = TextUtil.replaceStr(receiveContext, markers, sReplace);

        String[] errorPatterns = { "sim pin required",
                "sim pin required", "AT+CGMM: sim puk required",
                "AT+CPMS=\"SM\": sim puk required",
                "AT+CGMM:COMMAND NOT SUPPORT", "AT+CGMM:at return error", "AT+CPMS=\"SM\":SIM failure", "AT+CPMS=\"SM\":SIM failure" };

        // Empty or marker-matching text yields Unknown through filtermap; otherwise the cleaned
        // model text is used.
        filtermap = getFilterStr(errorPatterns, receiveContext, errorMarkers, lb);
        if (filtermap.isEmpty() == true) {
            // The upper-cased model is also written to PublicConfig.deviceType. An error reply
            // leaves that field as it was.
            PublicConfig.deviceType = receiveContext.toUpperCase();
            return receiveContext.toUpperCase();
        } else {
            return (String)filtermap.get("receiveContext");
        }
    }

    /**
     * get the Port of Diagnosis
     * 
     * @return the Port of Diagnosis
     */
    public String getPort() throws Exception {
        // Reads the port name of the current server with no AT traffic and trims the device path.
        // For example, /dev/ttyUSB0 gives ttyUSB0, and on macOS /dev/tty.usbmodem1 gives
        // usbmodem1.
        if (MutiDeviceService.curServer != null) {
            String os = System.getProperty("os.name").toLowerCase();
            receiveContext = MutiDeviceService.curServer.portIDStr;
            // The offset 5 is the length of /dev/, so the name starts just after it.
            if (receiveContext.indexOf("/dev/") > -1) {
                receiveContext = receiveContext.substring(receiveContext.indexOf("/dev/") + 5, receiveContext.length());
            }
            // The tty. prefix is cut only when os.name contains mac; on other systems a tty.
            // prefix is kept.
            if ((os.indexOf("mac") > -1) && receiveContext.indexOf("tty.") > -1) {
                receiveContext = receiveContext.substring(receiveContext.indexOf("tty.") + 4, receiveContext.length());
            }
            return receiveContext;
        }
        // No current server: Unknown.
        return lb.getUnknown();
    }

    /**
     * get the SN of Diagnosis
     * 
     * @return the SN of Diagnosis
     */
    public String getSN() throws Exception {
        // Serial number from AT^SN. Line breaks and OK are removed first so getBetweenString works
        // on one line. Then the echo, prefix and quotes are stripped.
        receiveContext = getReceiveAT("AT^SN");
        receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

        receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
        receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
        receiveContext = TextUtil.getBetweenString(receiveContext, "^SN:");
        String[] sMarkers = { "\n", "\r", "AT^SN", "^SN:", "OK", "\"" };
        String[] sReplace = { "", "", "", "", "", "" };
        receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace);

        String[] errorPatterns = { "sim pin required",
                "sim pin required", "AT^SN: sim puk required",
                "AT^SN: sim puk required",
                "AT^SN:COMMAND NOT SUPPORT", "AT^SN:at return error", "AT^SN:SIM failure", "AT^SN:SIM failure" };

        // An empty result or one holding any errorMarkers entry becomes Unknown; otherwise the
        // cleaned serial is returned as is.
        filtermap = getFilterStr(errorPatterns, receiveContext, errorMarkers, lb);
        if (filtermap.isEmpty() == true) {
            return receiveContext;
        } else {
           return (String)filtermap.get("receiveContext");
        }
    }

    /**
     * get the IMEI of Diagnosis
     * 
     * @return the IMEI of Diagnosis
     */
    public String getIMEI() throws Exception {
        // IMEI from AT+CGSN. The reply is cut at OK, then echo, prefix and line breaks are
        // stripped; quotes are not in this marker list.
        receiveContext = getReceiveAT("AT+CGSN");

        receiveContext = TextUtil.rLeft1(receiveContext, "OK");
        String[] sMarkers = { "\n", "\r", "AT+CGSN", "+CGSN:", "OK" };
        String[] sReplace = { "", "", "", "", "" };
        receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace);

        String[] errorPatterns = { "sim pin required",
                "sim pin required", "AT+CGSN: sim puk required",
                "AT+CPMS=\"SM\": sim puk required",
                "AT+CGSN:COMMAND NOT SUPPORT", "AT+CGSN: at return error", "AT+CPMS=\"SM\":SIM failure", "AT+CPMS=\"SM\":SIM failure" };

        filtermap = getFilterStr(errorPatterns, receiveContext, errorMarkers, lb);
        if (filtermap.isEmpty() == true) {
            return receiveContext;
        } else {
            return (String)filtermap.get("receiveContext");
        }

    }

    /**
     * get the HardwareVersion of Diagnosis
     * 
     * @return the HardwareVersion of Diagnosis
     */
    public String getHardwareVersion() throws Exception {
        // Hardware version from AT^HWVER, cleaned like the serial number and upper-cased on
        // success.
        receiveContext = getReceiveAT("AT^HWVER");

        receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
        receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
        receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
        receiveContext = TextUtil.getBetweenString(receiveContext, "^HWVER:");

        String[] sMarkers = { "\n", "\r", "AT^HWVER", "^HWVER:", "OK", "\"" };
        String[] sReplace = { "", "", "", "", "", "" };
        receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace);

        String[] errorPatterns = { "sim pin required",
                "sim pin required", "AT^HWVER: sim puk required",
                "AT^HWVER: sim puk required",
                "AT^HWVER:COMMAND NOT SUPPORT", "AT^HWVER at return error", "AT^HWVER: SIM failure", "AT^HWVER:SIM failure" };

        filtermap = getFilterStr(errorPatterns, receiveContext, errorMarkers, lb);
        if (filtermap.isEmpty() == true) {
            return receiveContext.toUpperCase();
        } else {
            return (String)filtermap.get("receiveContext");
        }
    }

    /**
     * get the FirmwareVersion of Diagnosis
     * 
     * @return the FirmwareVersion of Diagnosis
     */
    public String getFirmwareVersion() throws Exception {

        // Firmware version from AT+CGMR, cut with TextUtil.rLeft2 at OK and stripped of the same
        // markers as the other getters.
        receiveContext = getReceiveAT("AT+CGMR");
        receiveContext = TextUtil.rLeft2(receiveContext, "OK");
        String[] sMarkers = { "\n", "\r", "AT+CGMR", "+CGMR:", "OK", "\"" };
        String[] sReplace = { "", "", "", "", "", "" };
        receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace);

        String[] errorPatterns = { "sim pin required",
                "sim pin required", "AT+CGMR: sim puk required",
                "AT+CGMR: sim puk required",
                "AT+CGMR:COMMAND NOT SUPPORT", "AT+CGMR: at return error", "AT+CGMR:SIM failure", "AT+CGMR:SIM failure" };

        filtermap = getFilterStr(errorPatterns, receiveContext, errorMarkers, lb);
        if (filtermap.isEmpty() == true) {
            // On success the markers are stripped a second time before returning.
            receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace);
            return receiveContext;
        } else {
            // On an error reply, Tools.checkNull is applied to the map lookup before the value is
            // returned.
            receiveContext = Tools.checkNull(filtermap.get("receiveContext"));
            return receiveContext;
        }

    }

    /**
     * get the ImsiNumber of Diagnosis
     * 
     * @return the ImsiNumber of Diagnosis
     */
    public String getImsiNumber() throws Exception {

        // IMSI from AT+CIMI, cleaned like the model name.
        receiveContext = getReceiveAT("AT+CIMI");
        receiveContext = TextUtil.rLeft1(receiveContext, "OK");
        String[] sMarkers = { "\n", "\r", "AT+CIMI", "+CIMI:", "OK", "\"" };
        String[] sReplace = { "", "", "", "", "", "" };
        receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace);

        String[] errorPatterns = { "sim pin required",
                "sim pin required", "AT+CIMI: sim puk required",
                "AT+CIMI: sim puk required",
                "AT+CIMI:COMMAND NOT SUPPORT", "AT+CIMI:at return error", "AT+CIMI: SIM failure", "AT+CIMI:SIM failure" };

        filtermap = getFilterStr(errorPatterns, receiveContext, errorMarkers, lb);
        if (filtermap.isEmpty() == true) {
            // A valid IMSI is also published to ConfigInterface.imsiString. Error replies leave
            // that field untouched.
            ConfigInterface.imsiString = receiveContext;
            return receiveContext;
        } else {
            return (String)filtermap.get("receiveContext");
        }

    }

    /**
     * get the OwnNumber(CNUM) of Diagnosis
     * 
     * @return the OwnNumber(CNUM) of Diagnosis
     */
    public String getOwnNumber() throws Exception {

        // Returns the first non-empty number in the AT+CNUM reply. The reply is split on CNUM:,
        // and the second comma field of each entry is taken. For example, the entry "","12345",129
        // yields 12345 once the quotes are removed.
        String arrstr[] = null;
        String telhome = null;
        ArrayList<String> alist = null;
        String bolSend = "";

        receiveContext = getReceiveAT("AT+CNUM");
        log.error("------AT+CNUM----- return ------" + receiveContext);

        // getReceiveAT reports failure as Unknown, so finding that text anywhere in the reply ends
        // the method early.
        if (receiveContext == null || receiveContext.indexOf(lb.getUnknown()) > -1) {
            return lb.getUnknown();
        }

        arrstr = receiveContext.split("CNUM:");
        alist = new ArrayList<String>();
        if (arrstr != null && arrstr.length > 0) {
            // Index 0 is the text before the first CNUM:, so entries start at 1. An entry with no
            // comma throws ArrayIndexOutOfBoundsException out of the method.
            for (int i = 1; i < arrstr.length; i++) {
                telhome = Tools.checkNull(arrstr[i].split(",")[1]);
                alist.add(telhome);
            }
        }

        if (alist != null && alist.size() > 0) {
            for (int j = 0; j < alist.size(); j++) {
                telhome = Tools.checkNull(alist.get(j));
                if (!Tools.isEmpty(telhome)) {
                    telhome = TextUtil.replaceStr(telhome, "\"", "");
                    bolSend = telhome;
                    return telhome;
                }
            }
            // When every entry is empty, the result is the empty string rather than Unknown.
            return bolSend;
        } else {
            // A reply without any CNUM: entry gives Unknown.
            return lb.getUnknown();
        }
    }

    /**
     * get the MessagesInSIM of Diagnosis
     * 
     * @return the MessagesInSIM of Diagnosis
     */
    public String getMessagesInSIM() throws Exception {
        // Reads SIM message storage usage from AT+CPMS="SM" and returns used/total. For example,
        // fields 3,50 give 3/50, or 50/3 in a right-to-left layout. PublicConfig.IS_SHOW_SIM_CDMA
        // becomes 1 on the fraction path and 0 when the capacity is 0.
        try {
            receiveContext = getReceiveAT("AT+CPMS=\"SM\"");
            log.error("------AT+CPMS=\"SM\"----- return ------" + receiveContext);

            if (receiveContext == null || receiveContext.indexOf(lb.getUnknown()) > -1) {
                return lb.getUnknown();
            }
            // The reply is narrowed at +CPMS: before the markers are stripped, so the fields below
            // start with the used count.
            receiveContext = TextUtil.getBetweenString(receiveContext, "+CPMS:");
            String[] sMarkers = { "\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK" };
            String[] sReplace = { "", "", "", "", "" };
            receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace);

            String[] errorPatterns = { "sim pin required",
                    "sim pin required", "AT+CPMS=\"SM\": sim puk required",
                    "AT+CPMS=\"SM\": sim puk required",
                    "AT+CPMS:COMMAND NOT SUPPORT", "AT+CPMS=\"SM\":at return error", "AT+CPMS=\"SM\":SIM failure",
                    "AT+CPMS=\"SM\":SIM failure" };

            filtermap = getFilterStr(errorPatterns, receiveContext, errorMarkers, lb);
            // A non-empty filter result means an error reply, which is returned as Unknown.
            if (filtermap.isEmpty() == false) {
                return (String)filtermap.get("receiveContext");
            }

            // arr[0] is the used count and arr[1] the capacity. A reply with fewer than two fields
            // throws, and the catch returns the cleaned reply text.
            arr = TextUtil.split(receiveContext, ",");

            // If either field is not numeric, PublicConfig.smsNumber is cleared and Unknown is
            // returned.
            if (!Tools.isDigit(arr[0]) || !Tools.isDigit(arr[1])) {
                PublicConfig.smsNumber = "";
                return lb.getUnknown();
            } else {
                // A capacity of 0 skips the used/total form. Control falls through to store the
                // used count in smsNumber and return the whole cleaned reply.
                if (arr[1].equals("0")) {
                    PublicConfig.IS_SHOW_SIM_CDMA = "0";
                } else {
                    // The pattern accepts one or more digits only, so a capacity such as 50 takes
                    // the fraction path.
                    if (arr[1].matches("^[0-9]*[0-9][0-9]*$")) {
                        PublicConfig.IS_SHOW_SIM_CDMA = "1";
                        if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                            return (arr[0]+"/"+arr[1]);
                        } else {
                            return (arr[1]+"/"+arr[0]);
                        }
                        
                    }
                }
                // Reached only when the capacity is 0 or fails the digit pattern.
                PublicConfig.smsNumber = arr[0];
                return receiveContext;
            }
        } catch (Exception e) {
            return receiveContext;
        }
    }

    /**
     * get the ContactsInSIM of Diagnosis
     * 
     * @return the ContactsInSIM of Diagnosis
     */
    public String getContactsInSIM() throws Exception {
        // Sends AT+CPBS? directly on the server field instead of through getReceiveAT, so it uses
        // whichever server the last getReceiveAT call loaded. Called before any such call, server
        // is null and the exception propagates to the caller.
        receiveContext = null;
        String refresh = "true";
        ATStr = "AT+CPBS?" + "\r";
        ATStr1 = "AT+CPBS?";
        outMsg.setContent(ATStr);
        inMsg = server.send(outMsg, 30);
        // A null reply is logged as fatal and gives Unknown.
        if (inMsg == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:" + "  AT delay " + ATStr1 + " Object return is null");
            return lb.getUnknown();
        }
        receiveContext = inMsg.getContent();

        String[] sMarkers = { "\n", "\r", "AT+CPBS?", "+CPBS:", "OK" };
        String[] sReplace = { "", "", "", "", "" };
        // Quotes are not in this marker list, so the storage name in the first field keeps them;
        // only fields 1 and 2 are used below.
        receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace);
        // Replies that show a busy SIM, a PUK requirement or one of the listed error codes set
        // PublicConfig.doctureRefresh to true. Nothing in this method sets it back.
        String[] sore = { "+CME ERROR: SIM busy", "+CMS ERROR: 500", "+CME ERROR: 12", "SIM PUK required" };
        if (TextUtil.checkContainStr(receiveContext, sore) == true) {
            PublicConfig.doctureRefresh = "true";
        }

        String[] errorPatterns = { "sim pin required",
                "sim pin required", "AT+CPBS?: sim puk required",
                "AT+CPBS?: sim puk required",
                "AT+CPBS?:COMMAND NOT SUPPORT", "AT+CPBS?:at return error", "AT+CPBS?:SIM failure", "AT+CPBS?:SIM failure" };

        filtermap = getFilterStr(errorPatterns, receiveContext, errorMarkers, lb);
        if (filtermap.isEmpty() == true) {
            // For a cleaned reply such as "SM",12,250, arr[1]=12 is stored as userAccessSize and
            // arr[2]=250 as accessMaxSize. The result is 12/250, or 250/12 in a right-to-left
            // layout. Fewer than three fields throws out of the method.
            arr = TextUtil.split(receiveContext, ",");
            PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
            PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                return arr[1]+"/"+arr[2];
            } else {
                return arr[2]+"/"+arr[1];
            }
        } else {
            return (String)filtermap.get("receiveContext");
        }
    }

    /**
     * get the sim card smsc,if it's null return "Unknown"
     * 
     * @return the sim card smsc
     */
    public String getSmsc() throws Exception {

        // SMS centre address from AT+CSCA?. The line holding +CSCA: is picked, then its prefix,
        // quotes and spaces are removed and the first comma field is kept. For example, +CSCA:
        // "+12345",145 gives +12345.
        receiveContext = getReceiveAT("AT+CSCA?");
        log.error("------AT+CSCA?----- return ------" + receiveContext);

        if (receiveContext == null || receiveContext.indexOf(lb.getUnknown()) > -1) {
            return lb.getUnknown();
        }
        String[] arr = null;
        try {
            // The reply is split on the platform line separator. If no line contains +CSCA:, the
            // whole reply is cleaned in the same way.
            String s = System.getProperty("line.separator");
            String[] s1 = TextUtil.split(receiveContext, s);
            for (int i = 0; i < s1.length; i++) {
                if (s1[i].indexOf("+CSCA:") > -1) {
                    receiveContext = s1[i];
                    break;
                }
            }
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "AT+CSCA?", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "+CSCA:", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
            receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
            arr = receiveContext.split(",");
            receiveContext = Tools.checkNull(arr[0]);
            log.error("------getSmsc----- return ------" + receiveContext);
            return receiveContext;
        } catch (Exception e) {
            // A parsing failure gives Unknown.
            return lb.getUnknown();
        }
    }

    /**
     * get the sim card pin code status,if it's null return "Unknown"
     * 
     * @return the sim card pin code status
     */
    public String getPinCodeStatus() throws Exception {
        // Maps the AT+CPIN? reply to localized text. The reply is lower-cased before matching. sim
        // pin is tested before sim puk, and both before ready, so the first match in that order
        // wins. Anything else is Unknown.
        receiveContext = getReceiveAT("AT+CPIN?");
        log.error("------AT+CPIN?----- return ------" + receiveContext);

        if (receiveContext == null || receiveContext.indexOf(lb.getUnknown()) > -1) {
            return lb.getUnknown();
        }

        receiveContext = TextUtil.getBetweenString(receiveContext, "+CPIN:");
        String[] sMarkers = { "\n", "\r", "AT+CPIN?", "+CPIN:", "OK", "\"" };
        String[] sReplace = { "", "", "", "", "", "" };
        receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace).toLowerCase();
        if (receiveContext.indexOf("sim pin") > -1) {
            return lb.getIDS_LANG_PIN_REQUIRED();
        }
        if (receiveContext.indexOf("sim puk") > -1) {
            return lb.getIDS_LANG_PUK_REQUIRED();
        }
        if (receiveContext.indexOf("ready") > -1) {
            return lb.getIDS_LANG_READY();
        }
        return lb.getUnknown();
    }

    /**
     * get the iccid,if it contains an error return "Unknown"
     * 
     * @return the iccid
     */
    public String getIccid() throws Exception {
        try {
            // Reads the ICCID through a separate SendAtImpl rather than getReceiveAT, using the
            // fixed AT+CRSM command below with a carriage return appended.
            SendAtImpl sendAt = new SendAtImpl();
            String iccidComm = "AT+CRSM=176,12258,0,0,10" + "\r";
            String resultIccid = sendAt.atReturnResult(iccidComm);
            // ERROR anywhere in the reply gives Unknown. A null reply throws here, and the catch
            // returns the empty string.
            if (resultIccid.indexOf("ERROR") > -1) {
                return lb.getUnknown();
            } else {
                // The text between the first and last double quote is kept. With fewer than two
                // quotes the substring bounds are invalid, it throws, and the method returns the
                // empty string, not Unknown.
                String returnIccid = resultIccid.substring(resultIccid.indexOf("\"") + 1, resultIccid.lastIndexOf("\""));
                // The extracted digits are pair-swapped by getPhone before being returned.
                String changeIccid = getPhone(returnIccid);
                log.error("------getIccid----- return ------" + changeIccid);
                return changeIccid;
            }
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * change Iccid by swapping each pair of characters
     * 
     * @return the change iccid
     */
    public String getPhone(String iccid) {
        // Swaps each adjacent pair of characters. At index 1, 3, 5 and so on, the character is
        // removed and reinserted one place earlier. Trace for 1234: [1,2,3,4] becomes [2,1,3,4] at
        // index 1 and [2,1,4,3] at index 3, giving 2143. An odd last character stays in place. A
        // null input throws at length() and is returned unchanged by the catch.
        List iccidList = new ArrayList();
        StringBuffer strBuff = new StringBuffer();

        try {
            for (int index = 0; index < iccid.length(); index++) {
                iccidList.add(iccid.charAt(index));
            }
            for (int index = 1; index < iccidList.size(); index += 2) {
                String temp = iccidList.get(index).toString();
                iccidList.remove(index);
                iccidList.add(index - 1, temp);
            }
            for (int index = 0; index < iccidList.size(); index++) {
                strBuff.append(iccidList.get(index).toString());
            }
            return strBuff.toString();
        } catch (Exception ex) {
            return iccid;
        }

    }

    /**
     * get the networkName,if it's null return "Unknown"
     * 
     * @return the networkName
     */
    public String getNetworkName() throws Exception {
        // Taken from the status bar label, not from the modem. The trimmed text before the first (
        // is kept, so "Net (3G)" gives "Net " with its trailing space. Empty text, a missing label
        // or any exception give Unknown.
        try {
            if (AppFrame.getAppFrameInit().leftStatusLabel3 != null) {
                String leftStatusLabel3 = AppFrame.getAppFrameInit().leftStatusLabel3.getText().trim();
                String leftStatus = "";
                if (leftStatusLabel3.indexOf("(") > -1) {
                    leftStatus = leftStatusLabel3.substring(0, leftStatusLabel3.indexOf("("));
                } else {
                    leftStatus = leftStatusLabel3;
                }
                if (!leftStatus.equals("")) {
                    return leftStatus;
                } else {
                    return lb.getUnknown();
                }
            } else {
                return lb.getUnknown();
            }
        } catch (Exception ex) {
            return lb.getUnknown();
        }
    }

    /**
     * get the networktype,if it's null return "Unknown"
     * 
     * @return the networktype
     */
    public String getNetworkType() throws Exception {
        // Network type is the trimmed text of the second status bar label; empty text, a missing
        // label or any exception give Unknown.
        try {
            if (AppFrame.getAppFrameInit().leftStatusLabel2 != null) {
                String leftStatusLabel2 = AppFrame.getAppFrameInit().leftStatusLabel2.getText().trim();
                if (leftStatusLabel2.equals("")) {
                    return lb.getUnknown();
                } else {
                    return leftStatusLabel2;
                }
            } else {
                return lb.getUnknown();
            }
        } catch (Exception ex) {
            return lb.getUnknown();
        }
    }

    /**
     * get the signalstrength,if it's null return "Unknown"
     * 
     * @return the signalstrength
     */
    public String[] getSignalStrength() throws Exception {
        // Parses AT+CSQ into three slots. For a cleaned reply 15,99: slot 0 (rxqual) is 99, slot 1
        // is 2*(15-2)-109 = -83dBm, and slot 2 is the whole text 15,99.
        String csq[] = new String[3];

        receiveContext = getReceiveAT("AT+CSQ");
        log.error("------AT+CSQ----- return ------" + receiveContext);

        // A failed command gives three Unknown slots, so callers can index 0 to 2 without checks.
        if (receiveContext == null || receiveContext.indexOf(lb.getUnknown()) > -1) {
            return new String[] { lb.getUnknown(), lb.getUnknown(), lb.getUnknown() };
        }

        receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
        receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
        receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
        receiveContext = TextUtil.getBetweenString(receiveContext, "+CSQ:");
        String[] sMarkers = { "\n", "\r", "AT+CSQ", "+CSQ:", "OK", "\"" };
        String[] sReplace = { "", "", "", "", "", "" };
        receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace);

        // With no comma, indexOf gives -1, so rxqual is the whole text. The RSSI substring below
        // then throws, and slot 1 becomes Unknown.
        String rxqual = receiveContext.substring(receiveContext.indexOf(",") + 1, receiveContext.length());
        csq[0] = rxqual; // RXQUAL
        String strRSSI = "";
        try {
            strRSSI = receiveContext.substring(0, receiveContext.indexOf(","));
            // Codes without a branch, such as 50, leave the raw number text in slot 1 without a
            // dBm suffix.
            int intRSSI = Integer.parseInt(strRSSI);
            if (intRSSI == 0) {
                strRSSI = "-113 dBm";
            } else if (intRSSI == 1) {
                strRSSI = "-111 dBm";
            } else if (intRSSI <= 30 && intRSSI >= 2) {
                intRSSI = 2 * (intRSSI - 2) - 109;
                strRSSI = intRSSI + "dBm"; // between -109 and -53 dBm
            } else if (intRSSI == 31) {
                strRSSI = "-51 dBm";
            } else if (intRSSI == 99) {
                strRSSI = lb.getUnknown();
                receiveContext = lb.getUnknown();
                csq[0] = lb.getUnknown();
            } else if (100 == intRSSI) {
                strRSSI = "-116 dBm";
            } else if (101 == intRSSI) {
                strRSSI = "-115 dBm";
            } else if (intRSSI >= 102 && intRSSI <= 190) {
                // Example: 150 - 216 = -66dBm.
                intRSSI = (intRSSI - 216);
                strRSSI = intRSSI + "dBm"; // between -114 and -26 dBm
            } else if (191 == intRSSI) {
                strRSSI = "-25 dBm";
            } else if (199 <= intRSSI) {
                strRSSI = lb.getUnknown();
                receiveContext = lb.getUnknown();
                csq[0] = lb.getUnknown();
            }
            csq[1] = strRSSI; // RSSI
        } catch (Exception e) {
            csq[1] = lb.getUnknown();
        }
        // Slot 2 holds the cleaned reply, or Unknown after the 99 and 199-plus branches.
        csq[2] = receiveContext; // Signal Strength
        return csq;
    }

    /**
     * get rscp and ecio,if it's null return "Unknown"
     * 
     * @return rscp ecio
     */
    public String[] getRscp() throws Exception {
        // Parses AT^CSNR? into rscp and ecio, with dBm appended to each. For a cleaned value
        // -85,-6 with no colon left, indexOf(":") is -1, so rscp starts at 0: the results are
        // -85dBm and -6dBm. A reply without a comma throws out of the method.
        String temp = "";
        String rscp = "";
        String ecio = "";

        receiveContext = getReceiveAT("AT^CSNR?");
        log.error("------AT^CSNR?----- return ------" + receiveContext);
        if (receiveContext == null || receiveContext.indexOf(lb.getUnknown()) > -1) {
            return new String[] { lb.getUnknown(), lb.getUnknown(), lb.getUnknown() };
        }
        receiveContext = TextUtil.rLeft2(receiveContext, "OK");
        receiveContext = TextUtil.getBetweenString(receiveContext, "^CSNR:");

        String[] sMarkers = { "\n", "\r", "AT+CSQ", "+CSQ:", "OK", "\"" };
        String[] sReplace = { "", "", "", "", "", "" };
        temp = TextUtil.replaceAll(receiveContext, sMarkers, sReplace);
        // rscp is the text from just after the first colon up to the first comma; ecio is the text
        // after the last comma.
        rscp = temp.substring(temp.indexOf(":") + 1, temp.indexOf(",")) + "dBm";
        ecio = temp.substring(temp.lastIndexOf(",") + 1, temp.length()) + "dBm";

        log.error("------rscp----- return ------" + rscp);
        log.error("------ecio----- return ------" + ecio);
        // The third slot is fixed text, which callers store under ecno.
        return new String[] { rscp, ecio, "not implement" };
    }

    /**
     * get network Registration Info CS,CS network Registration Info=reg,lacCode,cellId "reg" CS network Registration State
     * 
     * @return cs lacCode cellId
     */
    public String[] getCsNetworkRegistration() throws Exception {
        // Sends AT+CREG=2 first and discards its reply, so the following AT+CREG? reply carries
        // location fields. Parsing is by position. For 2,1,AB,CD, the digit right after the first
        // comma is the state (1, registered). The text from three past that comma to the last
        // comma is the LAC (AB). The text after the last comma is the cell ID (CD).
        String temp1 = "";
        String temp2 = "";
        String temp3 = "";
        String cs = "";
        String lacCode = "";
        String cellId = "";

        getReceiveAT("AT+CREG=2");
        receiveContext = getReceiveAT("AT+CREG?");
        log.error("------AT+CREG?----- return ------" + receiveContext);
        if (receiveContext == null || receiveContext.indexOf(lb.getUnknown()) > -1) {
            return new String[] { lb.getUnknown(), lb.getUnknown(), lb.getUnknown() };
        }
        try {
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
            receiveContext = TextUtil.getBetweenString(receiveContext, "+CREG:");
            // This reads exactly one character, so the state must be a single digit directly after
            // the first comma.
            temp1 = receiveContext.substring(receiveContext.indexOf(",") + 1, receiveContext.indexOf(",") + 2);
            int intReceiveContext = Integer.parseInt(temp1);
            if (intReceiveContext == 0) {
                cs = lb.getIDS_LANG_NOT_REGISTERED();
            } else if (intReceiveContext == 1) {
                cs = lb.getIDS_LANG_REGISTERED();
            } else if (intReceiveContext == 2) {
                cs = lb.getIDS_LANG_REGISTERING();
            } else if (intReceiveContext == 3) {
                cs = lb.getIDS_LANG_REG_DENIED();
            } else if (intReceiveContext == 5) {
                cs = lb.getIDS_LANG_ROAMING();
            } else {
                cs = lb.getUnknown();
            }

            // The offset 3 skips the comma, the state digit and one separator, so it assumes a
            // single-digit state.
            temp2 = receiveContext.substring(receiveContext.indexOf(",") + 3, receiveContext.lastIndexOf(","));
            if (temp2 == null || temp2.equals("")) {
                lacCode = lb.getUnknown();
            } else {
                lacCode = temp2;
            }
            log.error("------lacCode----- return ------" + lacCode);

            String[] sMarkers = { "\n", "\r", "OK" };
            String[] sReplace = { "", "", "" };
            temp3 = TextUtil.replaceAll(receiveContext, sMarkers, sReplace);
            cellId = temp3.substring(temp3.lastIndexOf(",") + 1, temp3.length());
            log.error("------cellId----- return ------" + cellId);
            // A cell ID of a single space becomes Unknown; an empty one is kept as is.
            if (cellId == null || cellId.equals(" ")) {
                cellId = lb.getUnknown();
            }
        } catch (Exception e) {
        }
        // A parsing exception is swallowed, and slots not yet filled stay as empty strings. For
        // example, a non-numeric state leaves all three slots empty.
        return new String[] { cs, lacCode, cellId };
    }

    /**
     * get psNetworkRegistration,if it's null return "Unknown"
     * 
     * @return psNetworkRegistration
     */
    public String getPsNetworkRegistration() throws Exception {
        // Reads the PS registration state from AT+CGREG? using the same positional rule as the CS
        // state. The single character after the first comma is parsed.
        String temp = "";
        String ps = "";

        receiveContext = getReceiveAT("AT+CGREG?");
        log.error("------AT+CGREG?----- return ------" + receiveContext);
        if (receiveContext == null || receiveContext.indexOf(lb.getUnknown()) > -1) {
            return lb.getUnknown();
        }
        receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
        receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
        receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
        receiveContext = TextUtil.getBetweenString(receiveContext, "+CGREG:");
        String sMarkers[] = { "\n", "\r", "AT+CGREG?", "+CGREG:", "OK", "\"" };
        String sReplace[] = { "", "", "", "", "", "" };
        receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace);
        temp = receiveContext.substring(receiveContext.indexOf(",") + 1, receiveContext.indexOf(",") + 2);

        int intReceiveContext;
        try {
            // If that character is not a digit, the exception is swallowed and the method returns
            // the empty string instead of Unknown.
            intReceiveContext = Integer.parseInt(temp);
            if (intReceiveContext == 0) {
                ps = lb.getIDS_LANG_NOT_REGISTERED();
            } else if (intReceiveContext == 1) {
                ps = lb.getIDS_LANG_REGISTERED();
            } else if (intReceiveContext == 2) {
                ps = lb.getIDS_LANG_REGISTERING();
            } else if (intReceiveContext == 3) {
                ps = lb.getIDS_LANG_REG_DENIED();
            } else if (intReceiveContext == 5) {
                ps = lb.getIDS_LANG_ROAMING();
            } else {
                ps = lb.getUnknown();
            }
        } catch (Exception e) {
        }
        return ps;
    }

    /**
     * get PsNetworkAttachment,if it's null return "Unknown"
     * 
     * @return PsNetworkAttachment
     */
    public String getPsNetworkAttachment() throws Exception {
        // The whole cleaned AT+CGATT? value must parse as an integer: 1 is attached, 0 not
        // attached, and any other number or non-number gives Unknown.
        receiveContext = getReceiveAT("AT+CGATT?");
        log.error("------AT+CGATT?----- return ------" + receiveContext);

        if (receiveContext == null || receiveContext.indexOf(lb.getUnknown()) > -1) {
            return lb.getUnknown();
        }
        receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
        receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
        receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
        receiveContext = TextUtil.getBetweenString(receiveContext, "+CGATT:");
        String psAtta = "";
        String sMarkers[] = { "\n", "\r", "AT+CGATT", "+CGATT:", "OK", "\"" };
        String sReplace[] = { "", "", "", "", "", "" };
        receiveContext = TextUtil.replaceStr(receiveContext, sMarkers, sReplace);
        int intReceiveContext;
        try {
            intReceiveContext = Integer.parseInt(receiveContext);
            if (intReceiveContext == 0) {
                psAtta = lb.getIDS_LANG_NOT_ATTACHED();
            } else if (intReceiveContext == 1) {
                psAtta = lb.getIDS_LANG_ATTACHED();
            } else {
                psAtta = lb.getUnknown();
            }
        } catch (Exception e) {
            psAtta = lb.getUnknown();
        }
        return psAtta;
    }

    /**
     * get IpAddress,if it's null return "Unknown"
     * 
     * @return IpAddress
     */
    public String getIpAddress() throws Exception {
        // Taken from the frame's APN event, not from the modem. A null or empty address becomes
        // Unknown.
        try {
            String ip = AppFrame.getInstance().apnEvent.getIp();
            if ("".equals(ip) || ip == null) {
                ip = lb.getUnknown();
            }
            // The value is also written straight into AppFrame.diagnosisInfoManageMap. When that
            // map is null, the put throws and the method returns Unknown even though an address
            // was found.
            AppFrame.diagnosisInfoManageMap.put("ip", ip);
            return ip;
        } catch (Exception ex) {
            return lb.getUnknown();
        }
    }

    /**
     * get DnsServer,if it's null return "Unknown"
     * 
     * @return DnsServer
     */
    public String getDnsServer() throws Exception {
        // Preferred DNS from the frame's APN event, handled like the IP address: empty or null
        // becomes Unknown, the value is also put into the frame map, and a null frame map gives
        // Unknown.
        try {
            String dnsPreferred = AppFrame.getInstance().apnEvent.getDnsPreferred();
            if ("".equals(dnsPreferred) || dnsPreferred == null) {
                dnsPreferred = lb.getUnknown();
            }
            AppFrame.diagnosisInfoManageMap.put("dns", dnsPreferred);
            return dnsPreferred;
        } catch (Exception ex) {
            return lb.getUnknown();
        }
    }

    /**
     * get the APN,if it's null return "Unknown"
     * 
     * @return APN
     */
    public String getAPN() throws Exception {
        // Calls Tools.getAPN up to three times; a null or empty result gives Unknown.
        if (!(Tools.getAPN() == null) && !Tools.getAPN().equals("")) {
            return Tools.getAPN() + "";
        } else {
            return lb.getUnknown();
        }
    }

    /**
     * get the NETWORKSELECTIONMODE,if it's null return "Unknown"
     * 
     * @return NETWORKSELECTIONMODE
     */
    public String getNetworkselectionmode() throws Exception {
        // Only the first comma field of the AT+COPS? reply is used: 0 gives the automatic text, 1
        // manual, anything else Unknown. For example, 0,0,"Net",2 gives automatic.
        String net = "";
        receiveContext = getReceiveAT("AT+COPS?");
        log.error("------AT+COPS?----- return ------" + receiveContext);
        if (receiveContext == null || receiveContext.indexOf(lb.getUnknown()) > -1) {
            return lb.getUnknown();
        }

        receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
        receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
        receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
        receiveContext = TextUtil.getBetweenString(receiveContext, "+COPS:");
        try {
            String s = System.getProperty("line.separator");
            // Searches for a line still containing +COPS:. If none is found, the text already
            // narrowed above is used as is.
            String[] s1 = TextUtil.split(receiveContext, s);
            for (int i = 0; i < s1.length; i++) {
                if (s1[i].indexOf("+COPS:") > -1) {
                    receiveContext = s1[i];
                    break;
                }
            }

            receiveContext = TextUtil.replaceStr(receiveContext, "+COPS:", "");
            String[] strDivInfo = TextUtil.split(receiveContext, ",");
            if (strDivInfo.length >= 1) {
                if (("0").equals(strDivInfo[0].trim())) {
                    net = lb.getIDS_LANG_AUTOMATIC();
                } else if (("1").equals(strDivInfo[0].trim())) {
                    net = lb.getIDS_LANG_MANUAL();
                } else {
                    net = lb.getUnknown();
                }
                return net;
            } else {
                // An empty split result returns the empty string rather than Unknown.
                return net;
            }
        } catch (Exception e) {
            return lb.getUnknown();
        }
    }

    /**
     * Analyzes AT return info; the returned map holds "Unknown" under "receiveContext"
     * if the reply is empty or contains one of the error markers, otherwise it is empty.
     * 
     * @param errorPatterns String[]
     * @param receiveContext String
     * @param errorMarkers String[]
     * @param lb LanguageBean
     * 
     * @return map hashMap
     */

    private HashMap getFilterStr(String[] errorPatterns, String receiveContext, String[] errorMarkers, LanguageBean lb) throws Exception {

        // A new map is created on each call, so no earlier result carries over into filtermap. The
        // receiveContext parameter shadows the field, so the field is not changed here.
        HashMap map = new HashMap();

        // An empty reply, as judged by Tools.isEmpty, yields Unknown under receiveContext before
        // any marker is checked.
        if (Tools.isEmpty(receiveContext) == true) {
            receiveContext = lb.getUnknown();
            map.put("receiveContext", receiveContext);
            return map;
        }
        // The first errorMarkers entry found in the reply ends the scan with Unknown. For example,
        // a reply holding +CME ERROR: 11 maps to Unknown.
        for (int i = 0; i < errorMarkers.length; i++) {
            if (TextUtil.checkContainStr(receiveContext, errorMarkers[i]) == true) {
                receiveContext = lb.getUnknown();
                map.put("receiveContext", receiveContext);
                return map;
            }
        }

        // No marker found: the map is empty, and callers go on to use their own cleaned text.
        return map;
    }
}
