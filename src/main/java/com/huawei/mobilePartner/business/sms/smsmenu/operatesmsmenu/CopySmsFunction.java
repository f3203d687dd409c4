/*
 * Saves one SMS record into a local XML message store picked by a save-type code; the record comes
 * as a map of name, number, content, date, state and index. All three static methods follow the
 * same steps. They resolve the XML file from saveType, call ATFactory, build a property-value
 * array, and look up a TP-UD value for the message index in SMSUnite.TP_UDMap. For inbox saves on
 * non-CDMA products that have a TP-UD value, they hand the message to SMSUnite.uniteSMS, and they
 * write a "root/local" node through XMLTool only when that merge did not return true.
 * copySimAllMessageToLacal also stores the number in PublicConfig.simTelHome, and copyAllToLacal
 * traces its inputs to Tools.logToControl.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SMSUnite;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;

import java.util.HashMap;
import java.util.Vector;

public class CopySmsFunction {
    /**
     * Function description: 转存短信文件
     * 
     * @param mapLocal
     * @param saveType
     * @throws Exception
     * @return whether the message was saved
     */
    public static boolean copyMessageToLacal(HashMap mapLocal, String saveType)
            throws Exception {
        // Returns the node-creation result, or true when uniteSMS took the message and no node was
        // written. An exception from any step is printed and rethrown to the caller, so false is
        // never returned for a failure.
        boolean returnflag = true;
        boolean copyFlag = true;
        boolean smsUniteFalg = false;
        String xmlpath = null;
        // Save-type codes map to files under userdata_dir + "userdata/sim/": "0" LocalDraft, "1"
        // LocalFavorite, "2" LocalTrash, "3" LocalInbox, "4" LocalReport, "5" LocalSendBox. Any
        // other code leaves xmlpath null, and null is passed unchanged to the XMLTool constructor.
        if ("0".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalReport.xml";
        }
        if ("5".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalSendBox.xml";
        }

        String[] strPropertiesName;
        String name;
        String number;
        String id;
        String content;
        String date;
        String index;
        String tempTPUD;
        String state;
        String[] strPropertiesValue;
        String strNodeName ;
        try {
            // The implementation returned here is discarded; only the factory lookup itself runs
            // before the XML work.
            ATFactory.getATFactory().getDeviceShortMessageImpl();
            XMLTool.setImportExport(true);
            XMLTool comm = new XMLTool(xmlpath, "root");
            // xmlpath, 根目录
            id = Tools.checkNull(Tools.getTransactionID());
            // A fresh transaction ID becomes the record id. The property names are paired with
            // strPropertiesValue by position, so the value order id, name, number, content, date,
            // index, state, saveType must match simPropertiesName.
            strPropertiesName = ParameterConfigServer.simPropertiesName;
            name = Tools.checkNull(mapLocal.get("name"));
            number = Tools.checkNull(mapLocal.get("number"));
            content = Tools.checkNull(mapLocal.get("content"));
            // The date text is parsed with PublicConfig.dateTimeFormat, and the resulting long is
            // stored as text. The XML therefore keeps a numeric timestamp, not the displayed
            // string.
            date = Tools.checkNull(mapLocal.get("date"));
            date = String.valueOf(DateFormatUtil.stringParselong(date,
                    PublicConfig.dateTimeFormat));
            state = Tools.checkNull(mapLocal.get("state"));
            index = Tools.checkNull(mapLocal.get("index"));
            // 获取TPUD的值 TP-UD
            tempTPUD = "";
            // A non-empty TP-UD value for this index replaces name before the value array is
            // built, so the stored name field carries the TP-UD value.
            tempTPUD = SMSUnite.TP_UDMap.get(index);
            if (tempTPUD != null && !"".equals(tempTPUD)) {
                name = tempTPUD;
            }
            strPropertiesValue = new String[] { id, name, number, content,
                    date, index, state, saveType };

            strNodeName = "root/local";
            // A merge is tried only for inbox saves ("3") on products whose net type is not CDMA,
            // and only when a TP-UD value exists. Otherwise smsUniteFalg stays false and the node
            // is written directly.
            if ("3".equals(saveType)
                    && !CommonMethodBySMS.getProductNetType().equals("CDMA")) {
                // 调用短信合并方法
                Vector vecs = new Vector();// 创建vecs对象
                SMSUnite smsUnite = new SMSUnite();
                // uniteSMS gets its arguments in this order: number, content, empty charset, id,
                // TP-UD, index, state, saveType.
                vecs.add(number);
                vecs.add(content);
                vecs.add("");// chartSet quan空
                vecs.add(id);
                vecs.add(tempTPUD);
                vecs.add(index);
                vecs.add(state);
                vecs.add(saveType);
                // 根据TP-UD参数判断短信是否为长短信 情况短信合并接口
                if (tempTPUD != null && !"".equals(tempTPUD)) {
                    smsUniteFalg = smsUnite.uniteSMS(vecs, null);
                }
            }
            // When uniteSMS returned true the record is not written here, and copyFlag keeps its
            // initial true.
            if (!smsUniteFalg) {
                copyFlag = comm.createNodeMultiPropertiesValue(strNodeName,
                        strPropertiesName, strPropertiesValue);
            }
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            // The exception is rethrown after printing, so the false set just above never reaches
            // the caller.
            throw ex;
        }
        returnflag = copyFlag;
        return returnflag;
    }

    /**
     * Does the same save as copyMessageToLacal with extra tracing. There is no file for save type
     * "5" here, so xmlpath stays null for it. The value array is built before the TP-UD lookup, so
     * its name slot is overwritten explicitly.
     */
    public static boolean copyAllToLacal(HashMap mapLocal, String saveType)
            throws Exception {
        // 转存短信文件
        Tools.logToControl("err",
                "^^^^^^^^^^^^^^^^^^^^^^copyAllToLacal^^^^^^^^^^^^^^^^^^^^");
        boolean returnflag = true;
        boolean copyFlag = true;
        boolean smsUniteFalg = false;
        String xmlpath = null;
        // Only codes "0" to "4" resolve to a file in this method.
        if ("0".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalReport.xml";
        }

        String[] strPropertiesName;
        String name;
        String number;
        String id;
        String content;
        String date;
        String index;
        String tempTPUD;
        String state;
        String[] strPropertiesValue;

        String strNodeName ;
        try {
            ATFactory.getATFactory().getDeviceShortMessageImpl();
            XMLTool.setImportExport(true);
            XMLTool comm = new XMLTool(xmlpath, "root");
            // xmlpath, 根目录
            id = Tools.checkNull(Tools.getTransactionID());
            strPropertiesName = ParameterConfigServer.simPropertiesName;
            name = Tools.checkNull(mapLocal.get("name"));
            number = Tools.checkNull(mapLocal.get("number"));
            content = Tools.checkNull(mapLocal.get("content"));
            date = Tools.checkNull(mapLocal.get("date"));
            date = String.valueOf(DateFormatUtil.stringParselong(date,
                    PublicConfig.dateTimeFormat));
            state = Tools.checkNull(mapLocal.get("state"));
            index = Tools.checkNull(mapLocal.get("index"));
            // The array is built before the TP-UD lookup below. Updating the local name alone
            // afterwards would not change it, so that branch also writes slot 1.
            strPropertiesValue = new String[] { id, name, number, content,
                    date, index, state, saveType };

            strNodeName = "root/local";

            // 获取TPUD的值 TP-UD
            tempTPUD = "";
            tempTPUD = SMSUnite.TP_UDMap.get(index);
            if (tempTPUD != null && !"".equals(tempTPUD)) {
                name = tempTPUD;
                // Slot 1 is the name position; without this assignment the stored record would
                // keep the original name.
                strPropertiesValue[1] = name;
            }
            // Traces the index and the full input map to the "err" channel.
            Tools.logToControl("err", "=======index=" + index);
            Tools.logToControl("err", "SMSUnite MAP=" + mapLocal);

            // 收信箱存在TP-UD标记的
            if ("3".equals(saveType)
                    && !CommonMethodBySMS.getProductNetType().equals("CDMA")) {
                // 调用短信合并方法
                Vector vecs = new Vector();// 创建vecs对象
                SMSUnite smsUnite = new SMSUnite();
                vecs.add(number);
                vecs.add(content);
                vecs.add("");// chartSet quan空
                vecs.add(id);
                Tools.logToControl("err", "tempTP_UDtempTP_UD=" + tempTPUD);
                vecs.add(tempTPUD);
                vecs.add(index);
                vecs.add(state);
                vecs.add(saveType);
                // 根据TP-UD参数判断短信是否为长短信 如果dest=3则收信箱的所有信息全部走接口进行TPUD判断 若是短信就直接保存
                if (tempTPUD != null && !"".equals(tempTPUD)) {
                    // Even with the wider inbox condition, uniteSMS is reached only with a
                    // non-empty TP-UD. Plain inbox messages fall through to the direct node write.
                    smsUniteFalg = smsUnite.uniteSMS(vecs, null);
                }
            }
            // Records the save type, the merge outcome and the input, so you can see whether the
            // node write below was skipped.
            Tools.logToControl("err", "dest=" + saveType + " smsUniteFalg="
                    + smsUniteFalg + "  map=" + mapLocal);
            if (!smsUniteFalg) {
                copyFlag = comm.createNodeMultiPropertiesValue(strNodeName,
                        strPropertiesName, strPropertiesValue);
            }
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            throw ex;
        }
        // The node-creation result is returned, or true when the merge took the message.
        returnflag = copyFlag;
        return returnflag;
    }

    /**
     * Handles SIM messages in the same way as copyMessageToLacal, with three differences. It looks
     * up getShortMessageImpl instead of the device implementation. It records the number in the
     * shared static PublicConfig.simTelHome. It keeps the outcome in moveflag.
     */
    public static boolean copySimAllMessageToLacal(HashMap mapLocal,
            String saveType) throws Exception {
        boolean returnflag = true;
        boolean moveflag = true;
        boolean smsUniteFalg = false;
        String xmlpath = null;
        if ("0".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalReport.xml";
        }
        if ("5".equalsIgnoreCase(saveType)) {
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalSendBox.xml";
        }

        String[] strPropertiesName;
        String name;
        String number;
        String id;
        String content;
        String date;
        String index;
        String tempTPUD;
        String state;
        String[] strPropertiesValue;
        String strNodeName;
        try {

            // The plain short-message implementation is looked up here, not the device one used by
            // the other two methods, and its result is likewise discarded.
            ATFactory.getATFactory().getShortMessageImpl();
            XMLTool.setImportExport(true);
            XMLTool comm = new XMLTool(xmlpath, "root");
            // xmlpath, 根目录
            id = Tools.checkNull(Tools.getTransactionID());
            strPropertiesName = ParameterConfigServer.simPropertiesName;
            name = Tools.checkNull(mapLocal.get("name"));
            number = Tools.checkNull(mapLocal.get("number"));
            // Each call overwrites the static PublicConfig.simTelHome, so after a batch of calls
            // it holds the number of the last message saved.
            PublicConfig.simTelHome = number;
            content = Tools.checkNull(mapLocal.get("content"));
            date = Tools.checkNull(mapLocal.get("date"));
            date = String.valueOf(DateFormatUtil.stringParselong(date,
                    PublicConfig.dateTimeFormat));
            state = Tools.checkNull(mapLocal.get("state"));
            index = Tools.checkNull(mapLocal.get("index"));
            strPropertiesValue = new String[] { id, name, number, content,
                    date, index, state, saveType };
            // 获取TPUD的值 TP-UD
            tempTPUD = "";
            tempTPUD = SMSUnite.TP_UDMap.get(index);
            // As in copyAllToLacal, the array already exists, so slot 1 is assigned directly to
            // carry the TP-UD value.
            if (tempTPUD != null && !"".equals(tempTPUD)) {
                name = tempTPUD;
                strPropertiesValue[1] = name;
            }

            strNodeName = "root/local";
            if ("3".equals(saveType)
                    && !CommonMethodBySMS.getProductNetType().equals("CDMA")) {
                // 调用短信合并方法
                Vector vecs = new Vector();// 创建vecs对象
                SMSUnite smsUnite = new SMSUnite();
                vecs.add(number);
                vecs.add(content);
                vecs.add("");// chartSet quan空
                vecs.add(id);
                vecs.add(tempTPUD);
                vecs.add(index);
                vecs.add(state);
                vecs.add(saveType);
                // 根据TP-UD参数判断短信是否为长短信 情况短信合并接口
                if (tempTPUD != null && !"".equals(tempTPUD)) {
                    smsUniteFalg = smsUnite.uniteSMS(vecs, null);
                }
            }
            // When no merge took the message, the node is written, and the result of
            // createNodeMultiPropertiesValue becomes the return value.
            if (!smsUniteFalg) {
                moveflag = comm.createNodeMultiPropertiesValue(strNodeName,
                        strPropertiesName, strPropertiesValue);
            }
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            // The exception is printed and rethrown, so callers must handle it rather than test
            // for false.
            throw ex;
        }
        returnflag = moveflag;
        return returnflag;
    }
}
