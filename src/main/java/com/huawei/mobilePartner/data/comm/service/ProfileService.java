/*
 * Reads and sets the dial-up user name and password on the current device with the AT^PPPCFG
 * command. getUserAndPsw and setUserAndPsw build the command text and pass it to getReceiveAT.
 * getReceiveAT fetches the current CommServer from MutiDeviceService, sends the command with a
 * trailing carriage return, and returns either the reply or receStr. receStr acts as the failure
 * marker, so callers compare against it or look for OK. The single instance from getInstance keeps
 * its message objects and last reply in fields that every call overwrites.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.encrypt.Encrypt;

import java.util.HashMap;
import java.util.Map;

public class ProfileService {

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    public LogATConfig log = Log.getATLog(ProfileService.class);

    private static ProfileService profileService;

    private Map<String, String> map = new HashMap<String, String>();

    /**
     * 当前服务器
     */
    CommServer server = null;

    /**
     * 发送当前AT命令消息
     */
    OutgoingMessage outMsg = new OutgoingMessage();

    /**
     * 返回值
     */
    IncomingMessage inMsg = null;

    /**
     * 存放当前AT命令后返回字符串
     */
    private String receiveContext;

    /**
     * 带回车AT命令
     */
    private String ATStr;

    /**
     * 不带回车AT命令
     */
    private String ATStr1;

    private HashMap filtermap = new HashMap();

    private String[] arr = null;

    /**
     * 错误数组
     */
    private String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk",
            "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error", "SIM failure",
            "+cme error: 13" };

    /**
     * 单例
     *
     * @return ProfileService
     */
    public static ProfileService getInstance() {
        // Creates the instance on the first call; later calls return the same object, so all
        // callers share its reply and message fields.
        if (profileService == null) {
            profileService = new ProfileService();
        }
        return profileService;
    }

    /**
     * 构造
     */
    private ProfileService() {
    }

    /**
     * 获取用户名和密码（仅CDMA）
     *
     * @return String[] 用户名和密码
     */
    public String[] getUserAndPsw() {
        try {
            // Only a CDMA product queries ^PPPCFG; a null or different net type yields two empty
            // strings, as does any exception thrown below.
            if (CommonMethodBySMS.getProductNetType() != null) {
                if (CommonMethodBySMS.getProductNetType()
                        .equalsIgnoreCase("CDMA")) {

                    String at = "at^PPPCFG?";
                    receiveContext = getReceiveAT(at);
                    // getReceiveAT returns receStr instead of a reply when there is no device, the
                    // send throws, or the reply reports an error, so equality with it means the
                    // query failed.
                    if (receiveContext.equalsIgnoreCase(receStr))
                        return new String[] { "", "" };
                    // Narrows the reply with TextUtil helpers keyed on the OK terminator and the
                    // ^PPPCFG: prefix; the replace step below then strips any remaining markers,
                    // line breaks and quotes.
                    receiveContext = TextUtil.rLeft2(
                            receiveContext, "OK");
                    receiveContext = TextUtil.getBetweenString(
                            receiveContext, "^PPPCFG:");
                    String[] oldStrs = { "\n", "\r", "AT^PPPCFG", "^PPPCFG:",
                            "OK", "\"" };
                    String[] newStrs = { "", "", "", "", "", "" };
                    // Removing the quotes turns a payload such as "u","p" into u,p, which the
                    // split below turns into {"u", "p"}.
                    receiveContext = TextUtil.replaceStr(
                            receiveContext, oldStrs, newStrs);
                    // A user name or password that itself contains a comma yields more than two
                    // elements.
                    return receiveContext.split(",");
                } else {
                    return new String[] { "", "" };
                }
            } else {
                return new String[] { "", "" };
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new String[] { "", "" };
        }

    }

    /**
     * 设置用户名和密码
     *
     * @param userName
     *            用户名
     * @param password
     *            密码
     * @param bIsEncrypt
     *            密码是否已加密
     * @return boolean true or false
     */
    public boolean setUserAndPsw(String userName, String password,
                                 boolean bIsEncrypt) {
        // A stored, encrypted password is turned back into plain text by DecryptStr (Base64
        // decode, then XOR with 0x83) before it is put into the command.
        if (bIsEncrypt) {
            Encrypt encrypt = new Encrypt();
            password = encrypt.DecryptStr(password);
        }
        // Builds at^PPPCFG="user","password" with both values inserted as they are between the
        // quotes.
        String at = "at^PPPCFG=\"" + userName + "\",\"" + password + "\"";
        receiveContext = getReceiveAT(at);
        // Success is judged only by OK appearing in what getReceiveAT returned, and the outcome is
        // logged either way.
        if (TextUtil.checkContainStr(
                receiveContext, "OK")) {
            String logStr = "=============modify user and password============ ";
            log.info(logStr);
            return true;
        } else {
            String logStr = "=============modify user and password error============ ";
            log.info(logStr);
            return false;
        }
    }

    /**
     * 执行当前AT命令
     *
     * @param at
     *            AT命令
     * @return String 返回值
     */

    public synchronized String getReceiveAT(String at) {
        // The method is synchronized so that concurrent callers cannot interleave their use of the
        // shared outMsg, inMsg, server and receiveContext fields.
        receiveContext = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            // A null server is only logged here; the send below then throws on it and its catch
            // returns receStr, so a missing device and a failed send give the same result.
            if (server == null) {
                log.info("********************************NO device***************************************");
            }
        } catch (Exception ex) {
            // An exception while looking up the server returns the failure marker at once.
            log.info("*********************************NO Device***************************************");
            return receStr;
        }
        try {
            server = MutiDeviceService.getCurrentServer();
            // The command goes out with a carriage return appended; ATStr1 keeps the bare form.
            ATStr = at + "\r";
            ATStr1 = at;
            outMsg.setContent(ATStr);
            // Sends the reused outMsg with a timeout argument of 30; any exception here, including
            // the null-server case, is mapped to receStr.
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
        } catch (Exception e) {
            log.error("------" + at
                    + "----has Exception----- return ---ERROR---");
            return receStr;
        }
        // Replies containing ERROR (which includes +CME ERROR codes) or COMMAND NOT SUPPORT are
        // collapsed into receStr. indexOf is case-sensitive, so a lowercase error word passes
        // through as a normal reply.
        if (receiveContext.indexOf("ERROR") > -1
                || receiveContext.indexOf("COMMAND NOT SUPPORT") > -1) {
            log.error("------" + at
                    + "-------ERROR or COMMAND NOT SUPPORT---");
            return receStr;
        }

        return receiveContext;
    }

    /**
     * Failure marker taken from the language bean's unknown text. It can read lb because field
     * initializers run top to bottom, and lb is declared first.
     */
    private String receStr = lb.getUnknown();
}
