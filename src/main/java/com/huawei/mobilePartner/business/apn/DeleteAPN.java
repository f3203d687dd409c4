/*
 * Edits the user profile file on disk: it removes a dial-up Profile element by name, rewrites that
 * element's attributes, or resets the Default element. Each method opens the file afresh through
 * XMLTool, builds a path into it, and reports the result as a boolean. When the file cannot be
 * opened, the method logs and returns false instead of throwing. deleteAPNNode and updateAPNNode
 * turn profile names into path predicates in the same way, so any change to the quoting must be
 * made in both.
 */
package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;

public class DeleteAPN {
    /**
     * Prefix of the path to a Profile in the DialUp group; each caller appends the quoted name and
     * the closing bracket.
     */
    public String deleteNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=";

    public LogConfig log = null;

    private static String configXmlPath = XMLTool.getClassPath() + "/";

    private final String dailupReqClose = "0";

    public DeleteAPN() {
        log = Log.getLog(DeleteAPN.class);
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    /**
     * 根据指定的节点路径来删除指定节点
     * 
     * @param apnEvent
     * @return
     */
    public boolean deleteAPNNode(APNEvent apnEvent) {
        XMLTool comm = null;
        try {
            XMLTool.setImportExport(true);

            log.info("The path of delete file: " + ParameterConfigServer.userdata_dir + "userdata"
                    + "/UserProfile.prof");
            // The user data directory is joined to "userdata" with no separator, so
            // ParameterConfigServer.userdata_dir has to end in one for the path to resolve.
            comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata" + "/UserProfile.prof");
        } catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }

        log.info("APN name : [" + apnEvent.getNetworkName() + "]");
        // Never null here, because the field starts empty and its setter maps null to an empty
        // string.
        String profileName = apnEvent.getNetworkName();
        String nodePath;
        // names containing quotes are matched through an XPath concat() expression
        if (profileName.indexOf("\"") > -1 || profileName.indexOf("'") > -1) {
            // Double quotes are first masked with the placeholder ["] so that the single-quote
            // step, which inserts "'" with double quotes of its own, leaves them alone. The
            // placeholder then becomes '"'. For example a'b gives concat('a',"'",'b') and a"b
            // gives concat('a','"','b').
            profileName = profileName.replace("\"", "[\"]");
            profileName = profileName.replace("'", "',\"'\",'");
            profileName = profileName.replace("[\"]", "','\"','");
            String deleteProfileName_special = "concat(" + "'" + profileName + "')";
            nodePath = deleteNodePath + deleteProfileName_special + "]";
        
        } else {
            // A plain name is wrapped in double quotes, so Home gives Profile[@name="Home"].
            nodePath = deleteNodePath + "\"" + profileName + "\"]";
        }

        log.info("deleteNodePath : " + nodePath);

        boolean deleteFlag = comm.deleteNode(nodePath);
        comm = null;
        return deleteFlag;
    }

    /**
     * 根据指定的节点路径来更新节点值.
     * 
     * @param path
     * @param value
     * @return
     */
    public boolean updateAPNNode(String path, String[] value) {
        // Shadows the field of the same name, so the path built below is local to each call.
        String deleteNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=";
        XMLTool comm = null;
        try {
            XMLTool.setImportExport(true);

            log.info("The path of delete file: " + ParameterConfigServer.userdata_dir + "userdata"
                    + "/UserProfile.prof");
            comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata" + "/UserProfile.prof");
        } catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }

        // path holds a profile name rather than a full path; it is quoted below exactly as in
        // deleteAPNNode.
        log.info("APN name : [" + path + "]");
        if (path.indexOf("\"") > -1 || path.indexOf("'") > -1) {
            path = path.replace("\"", "[\"]");
            path = path.replace("'", "',\"'\",'");
            path = path.replace("[\"]", "','\"','");
            String deleteProfileName_special = "concat(" + "'" + path + "')";
            deleteNodePath = deleteNodePath + deleteProfileName_special + "]";
        } else {
            deleteNodePath = deleteNodePath + "\"" + path + "\"]";
        }

        log.info("deleteNodePath : " + deleteNodePath);

        boolean updateFlag = false;
        // value is handed to XMLTool alongside ConfigInterface.APN_PROPERTIES_NAME_REQUEST as the
        // attribute names, so the two arrays go in together.
        updateFlag = comm.updateNodeMultiPropertiesValue(deleteNodePath, ConfigInterface.APN_PROPERTIES_NAME_REQUEST,
                value);

        comm = null;
        return updateFlag;
    }

    /**
     * 根据指定的节点路径来更新默认的节点.
     * 
     * @return
     */
    public boolean updateDefaultAPNNode() {
        // Rewrites the Default element so that its name attribute becomes an empty string and its
        // type becomes DialUp, which clears the recorded default profile name.
        String defaultNodePath = "utpsdoc/Default";
        String[] defaultPro = { "name", "type" };
        String[] defaultValue = { "", "DialUp" };
        XMLTool comm = null;
        try {
            XMLTool.setImportExport(true);

            log.info("The path of delete file: " + ParameterConfigServer.userdata_dir + "userdata"
                    + "/UserProfile.prof");
            comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata" + "/UserProfile.prof");
        } catch (Exception ex) {
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }

        boolean updateFlag = comm.updateNodeMultiPropertiesValue(defaultNodePath, defaultPro, defaultValue);

        comm = null;
        return updateFlag;
    }

}
